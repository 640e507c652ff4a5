package pritalor.patanjali.NewReports;

/**
 * One product line of a distributor's primary sale.
 */
public class PrimarySaleDetailModel {

    private String product_id;
    private String product_name;
    private String qty;
    private String sale_value;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSale_value(String sale_value) {
        this.sale_value = sale_value;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getQty() {
        return qty;
    }

    public String getSale_value() {
        return sale_value;
    }
}
