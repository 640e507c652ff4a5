package pritalor.patanjali.NewReports;

/**
 * A distributor in the primary sale and stock reports, with its sale value.
 */
public class PrimarySaleReportModel {

    private String dealer_id;
    private String dealer_name;
    private String sale_value;

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public void setSale_value(String sale_value) {
        this.sale_value = sale_value;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public String getSale_value() {
        return sale_value;
    }
}
