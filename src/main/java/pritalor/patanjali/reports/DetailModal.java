/*
 * Holds six text fields for a sale record (date, person, total value, dealer id, user id and
 * dealer name), each with a getter and setter. All start null, and no value is checked or
 * converted when set.
 */
package pritalor.patanjali.reports;

class DetailModal {


    private String sale_date;
    private String person_name;
    /**
     * The sale total is kept as text, so whoever reads it must parse it and handle null.
     */
    private String total_sale_value;
    private String dealer_id;
    private String user_id;
    private String dealer_name;


    public String getSale_date() {
        return sale_date;
    }

    public void setSale_date(String sale_date) {
        this.sale_date = sale_date;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getTotal_sale_value() {
        return total_sale_value;
    }

    public void setTotal_sale_value(String total_sale_value) {
        this.total_sale_value = total_sale_value;
    }

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

}
