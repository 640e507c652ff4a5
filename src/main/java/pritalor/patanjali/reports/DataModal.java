/*
 * Holds one row of the counter sale summary as Gson decodes it from the server's "response" array,
 * with each field's @SerializedName giving its JSON key. Every value is a String, including
 * counts, quantity and sale value, so the rows show them exactly as received. Serializable allows
 * an instance to go into an Intent or Bundle, though the report screen forwards only user_id and
 * dealer_id.
 */
package pritalor.patanjali.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class DataModal implements Serializable{

    /**
     * Gson fills these fields by reflection; a key absent from the JSON leaves its field null.
     */
    @SerializedName("person_name")
    String person_name;

    @SerializedName("senior_name")
    String senior_name;

    /**
     * The JSON key is tot_calls, not the field name. Renaming the field is harmless, but changing
     * the annotation changes which key is read.
     */
    @SerializedName("tot_calls")
    String total_calls;

    @SerializedName("productive")
    String productive;

    @SerializedName("non_productive")
    String non_productive;

    @SerializedName("total_sale_value")
    String total_sale_value;

    /**
     * Forwarded by the report screen's row click as the "key" extra for the detail request.
     */
    @SerializedName("user_id")
    String user_id;

    /**
     * Forwarded by the row click as the "dealer_id" extra.
     */
    @SerializedName("dealer_id")
    String dealer_id;

    @SerializedName("dealer_name")
    String dealer_name;

    @SerializedName("sale_date")
    String sale_date;

    @SerializedName("l4_id")
    String l4_id;

    @SerializedName("zone_name")
    String zone_name;

    /**
     * Shown in the total_qty view of each list row.
     */
    @SerializedName("qty")
    String qty;

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }


    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getSenior_name() {
        return senior_name;
    }

    public void setSenior_name(String senior_name) {
        this.senior_name = senior_name;
    }

    public String getTotal_calls() {
        return total_calls;
    }

    public void setTotal_calls(String total_calls) {
        this.total_calls = total_calls;
    }

    public String getProductive() {
        return productive;
    }

    public void setProductive(String productive) {
        this.productive = productive;
    }

    public String getNon_productive() {
        return non_productive;
    }

    public void setNon_productive(String non_productive) {
        this.non_productive = non_productive;
    }

    public String getTotal_sale_value() {
        return total_sale_value;
    }

    public void setTotal_sale_value(String total_sale_value) {
        this.total_sale_value = total_sale_value;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }
    public String getSale_date() {
        return sale_date;
    }

    public void setSale_date(String sale_date) {
        this.sale_date = sale_date;
    }

    public String getL4_id() {
        return l4_id;
    }

    public void setL4_id(String l4_id) {
        this.l4_id = l4_id;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }


}
