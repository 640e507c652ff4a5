/*
 * Mutable record of one leave entry under review, with fourteen string fields and a checked flag.
 * The constructor fills eight of the strings; the other six and the flag stay null or false until
 * their setters are called. LeaveApplyAdapter reads the name, remarks and date for display and
 * writes the status and reason back here.
 */
package pritalor.patanjali.reports;

public class LeaveApplyData {

/**
 * The fields are package-private, so classes in this package can bypass the accessors.
 */
String person_id_senior,senior_name,senior_role,fullname,rolename,working_status,checkin_time,checkin_date,strapprovelstutus,ch_id,id,approvelstutusremarks,
        remarks, order_id   ;
boolean isChecked;

    /**
     * Null until set. The adapter fills it as the reason is typed and empties it when the entry is
     * approved.
     */
    public String getApprovelstutusremarks() {
        return approvelstutusremarks;
    }

    public void setApprovelstutusremarks(String approvelstutusremarks) {
        this.approvelstutusremarks = approvelstutusremarks;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * The adapter treats "1" as approved, "2" as rejected, and any other value, null included, as
     * undecided.
     */
    public String getStrapprovelstutus() {
        return strapprovelstutus;
    }

    public void setStrapprovelstutus(String strapprovelstutus) {
        this.strapprovelstutus = strapprovelstutus;
    }

    public String getCh_id() {
        return ch_id;
    }

    public void setCh_id(String ch_id) {
        this.ch_id = ch_id;
    }

    /**
     * False by default; no constructor argument sets it.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;

    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    /**
     * All eight arguments are strings, in an order unlike the field list, so a swapped argument
     * still compiles. Callers pass name, remarks, date, ch_id, status, senior id, id and order id,
     * in that order.
     */
    public LeaveApplyData(String fullname, String remarks, String checkin_date, String ch_id, String strapprovelstutus, String person_id_senior, String id, String order_id) {
        this.fullname = fullname;
        this.remarks = remarks;
        this.checkin_date = checkin_date;
        this.ch_id = ch_id;
        this.strapprovelstutus = strapprovelstutus;
        this.person_id_senior = person_id_senior;
        this.id = id;
        this.order_id = order_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPerson_id_senior() {
        return person_id_senior;
    }

    public void setPerson_id_senior(String person_id_senior) {
        this.person_id_senior = person_id_senior;
    }

    public String getSenior_name() {
        return senior_name;
    }

    public void setSenior_name(String senior_name) {
        this.senior_name = senior_name;
    }

    public String getSenior_role() {
        return senior_role;
    }

    public void setSenior_role(String senior_role) {
        this.senior_role = senior_role;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getWorking_status() {
        return working_status;
    }

    public void setWorking_status(String working_status) {
        this.working_status = working_status;
    }

    public String getCheckin_time() {
        return checkin_time;
    }

    public void setCheckin_time(String checkin_time) {
        this.checkin_time = checkin_time;
    }

    public String getCheckin_date() {
        return checkin_date;
    }

    public void setCheckin_date(String checkin_date) {
        this.checkin_date = checkin_date;
    }


}
