package pritalor.patanjali.JuniorReport;

/**
 * One product a junior sold to a retailer: quantity, pieces, sale and fulfilment.
 */
public class JuniorSaleRetailerProductModel {

    private String product_id;
    private String name;
    private String quantity;
    private String pcs_qty;
    private String sale_value;
    private String ff_amount;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPcs_qty() {
        return pcs_qty;
    }

    public void setPcs_qty(String pcs_qty) {
        this.pcs_qty = pcs_qty;
    }

    public String getSale_value() {
        return sale_value;
    }

    public void setSale_value(String sale_value) {
        this.sale_value = sale_value;
    }

    public String getFf_amount() {
        return ff_amount;
    }

    public void setFf_amount(String ff_amount) {
        this.ff_amount = ff_amount;
    }
}
