/*
 * Holds one day's field-visit record: call totals, route id, distributor, beat and date labels,
 * status and remarks, codes, categories, travel mode, from and to places with total distance, and
 * a day label. Several values come both as text and as separate int ids, and these are stored
 * independently; changing one never updates the other. The single constructor takes all 23 values
 * at once, and setters change them afterwards. Two getter and setter pairs are aliases: `getmode`
 * and `setmode` act on `mode_str` like `getMode_str`, and `getsscode` and `setsscode` act on
 * `ss_code` like `getSs_code`.
 */
package pritalor.patanjali.Beanclasses;

public class Emp {
    /**
     * The fields below are package-private, so classes in this package can read or write them
     * without going through the accessors.
     */
    String day;
    String status, remarks;
    int root_id;
    String d_code, Distributor_s, l_code, c_date,categories;
    String beat_s, date_s;
    /**
     * Int ids default to 0 and are never checked here, so 0 cannot be told apart from an unset
     * value.
     */
    int dealerssid, dcodeid, statusid, beatid, travelimgmode;
    /**
     * Totals and distance are kept as strings, and nothing in this class parses or sums them.
     */
    String total_cell_value, total_call, mode_str, ss_code, sfrom, sto, stotdistnce;

    public String getMode_str() {
        return mode_str;
    }

    public void setMode_str(String mode_str) {
        this.mode_str = mode_str;
    }

    public String getSs_code() {
        return ss_code;
    }

    public void setSs_code(String ss_code) {
        this.ss_code = ss_code;
    }

    public int getDealerssid() {
        return dealerssid;
    }

    public void setDealerssid(int dealerssid) {
        this.dealerssid = dealerssid;
    }

    public int getDcodeid() {
        return dcodeid;
    }

    public void setDcodeid(int dcodeid) {
        this.dcodeid = dcodeid;
    }

    public int getStatusid() {
        return statusid;
    }

    public void setStatusid(int statusid) {
        this.statusid = statusid;
    }

    public int getBeatid() {
        return beatid;
    }

    public void setBeatid(int beatid) {
        this.beatid = beatid;
    }

    public int getTravelimgmode() {
        return travelimgmode;
    }

    public void setTravelimgmode(int travelimgmode) {
        this.travelimgmode = travelimgmode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Parameter order differs from the field declaration order: the two totals come first, `day`
     * comes after `stotdistnce`, and `remarks` is last. Callers must follow this order; swapping
     * two `String` or two `int` arguments still compiles and stores the values in the wrong
     * fields.
     */
    public Emp(String total_cell_value, String total_call,
               int root_id, String Distributor_s, String beat_s, String date_s, String status, String d_code, String l_code,
               String c_date, String categories, String mode_str, String ss_code, String sfrom, String sto, String stotdistnce,
               String day, int dealerssid, int dcodeid, int statusid, int beatid, int travelimgmode, String remarks) {
        this.total_cell_value = total_cell_value;
        this.total_call = total_call;


        // Every one of the 23 fields is assigned here, so no field is left at its default after
        // construction.
        this.root_id = root_id;
        this.Distributor_s = Distributor_s;
        this.beat_s = beat_s;
        this.date_s = date_s;
        this.status = status;
        this.d_code = d_code;
        this.remarks = remarks;
        this.l_code = l_code;
        this.c_date = c_date;
        this.categories = categories;
        this.mode_str = mode_str;
        this.ss_code = ss_code;
        this.sfrom = sfrom;
        this.sto = sto;
        this.stotdistnce = stotdistnce;
        this.dealerssid = dealerssid;
        this.dcodeid = dcodeid;
        this.statusid = statusid;
        this.beatid = beatid;
        this.travelimgmode = travelimgmode;
        this.day = day;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    /**
     * Lower-case accessor names such as `getday` and `getc_date` do not follow bean naming, so
     * tools that look for `getDay` will not find them.
     */
    public String getday() {
        return this.day;
    }

    public void setday(String day) {
        this.day = day;
    }

    public String getc_date() {
        return this.c_date;
    }

    public void setc_date(String c_date) {
        this.c_date = c_date;
    }

    public String getD_code() {
        return this.d_code;
    }

    public void setD_code(String d_code) {
        this.d_code = d_code;
    }

    public String getL_code() {
        return this.l_code;
    }

    public void setL_code(String l_code) {
        this.l_code = l_code;
    }

    public String getDate_s() {
        return this.date_s;
    }

    public void setDate_s(String date_s) {
        this.date_s = date_s;
    }

    public String getDistributor_s() {
        return this.Distributor_s;
    }

    public void setDistributor_s(String Distributor_s) {
        this.Distributor_s = Distributor_s;
    }

    public String getBeat_s() {
        return this.beat_s;
    }

    public void setBeat_s(String beat_s) {
        this.beat_s = beat_s;
    }

    public String getTotal_call() {
        return this.total_call;
    }

    public void setTotal_call(String total_call) {
        this.total_call = total_call;
    }

    public String getTotal_cell_value() {
        return this.total_cell_value;
    }

    public void setTotal_cell_value(String total_cell_value) {
        this.total_cell_value = total_cell_value;
    }

    /**
     * Alias of `getMode_str`; both read the same field.
     */
    public String getmode() {
        return this.mode_str;
    }

    public void setmode(String mode_str) {
        this.mode_str = mode_str;
    }

    /**
     * Alias of `getSs_code`; both read the same field.
     */
    public String getsscode() {
        return this.ss_code;
    }

    public void setsscode(String ss_code) {
        this.ss_code = ss_code;
    }

    public String getsfrom() {
        return this.sfrom;
    }

    public void setsfrom(String sfrom) {
        this.sfrom = sfrom;
    }

    public String getsto() {
        return this.sto;
    }

    public void setsto(String sto) {
        this.sto = sto;
    }

    /**
     * Returns the distance exactly as stored, with no unit or parsing applied.
     */
    public String getstotdistnce() {
        return this.stotdistnce;
    }

    public void setstotdistnce(String stotdistnce) {
        this.stotdistnce = stotdistnce;
    }

    public int getRoot_id() {
        return root_id;
    }

    public void setRoot_id(int root_id) {
        this.root_id = root_id;
    }


}
