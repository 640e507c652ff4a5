/*
 * Plain holder for one distributor order row shown by DistributorOrderReportAdapter; status is an
 * int that the adapter turns into SeekBar progress for the values 0 to 4.
 */
package pritalor.patanjali.reports;

class DistributorOrderReportModel {
    String dealer_id,dealer_name, sale_date, sale_case,username;
    String order_id;
    int status;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSale_case() {
        return sale_case;
    }

    public void setSale_case(String sale_case) {
        this.sale_case = sale_case;
    }

    /**
     * Arguments come in the order dealer id, dealer name, username, order id, sale date, status,
     * sale case, which differs from the field declaration order, so callers must match it exactly;
     * all strings are stored as given.
     */
    public DistributorOrderReportModel(String dealer_id,String dealer_name, String username, String order_id, String sale_date, int status, String sale_case) {
        this.dealer_id = dealer_id;
        this.dealer_name = dealer_name;
        this.username = username;
        this.order_id = order_id;
        this.sale_date = sale_date;
        this.status = status;
        this.sale_case = sale_case;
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

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSale_date() {
        return sale_date;
    }

    public void setSale_date(String sale_date) {
        this.sale_date = sale_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
