package pritalor.patanjali.JuniorReport;

/**
 * One SKU line of a junior's sale: quantity, pieces and value.
 */
public class JuniorSaleReportPreviewModel {

    private String sku;
    private String qty;
    private String pcs_qty;
    private String total_value;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPcs_qty() {
        return pcs_qty;
    }

    public void setPcs_qty(String pcs_qty) {
        this.pcs_qty = pcs_qty;
    }

    public String getTotal_value() {
        return total_value;
    }

    public void setTotal_value(String total_value) {
        this.total_value = total_value;
    }
}
