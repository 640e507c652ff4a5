/*
 * Holds one line of a distributor's stock detail as strings, exactly as the server JSON gave them;
 * DistributorStockDetailActivity fills each field through its setter and the detail adapter reads
 * it back, with no parsing or checking in between.
 */
package pritalor.patanjali.NewReports;

public class DistributorStockDetailModel {
    String order_id;
    String dealer_id;
    String productname;
    String product_id;
    /**
     * Quantities stay as text, so a caller doing arithmetic has to parse them and deal with
     * non-numeric values.
     */
    String cases;
    /**
     * Prices and the total sale value are unparsed strings too, so formatting and rounding fall to
     * whatever displays them.
     */
    String mrp;
    String base_price;
    String totalsale_value;
    /**
     * Dates keep the server's text format; nothing here converts them.
     */
    String mfg_date;
    String sale_date;
    String date_time;
    String pieces;
    public String getPieces() {
        return pieces;
    }

    public void setPieces(String pieces) {
        this.pieces = pieces;
    }
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCases() {
        return cases;
    }

    public void setCases(String cases) {
        this.cases = cases;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getBase_price() {
        return base_price;
    }

    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    public String getTotalsale_value() {
        return totalsale_value;
    }

    public void setTotalsale_value(String totalsale_value) {
        this.totalsale_value = totalsale_value;
    }

    public String getMfg_date() {
        return mfg_date;
    }

    public void setMfg_date(String mfg_date) {
        this.mfg_date = mfg_date;
    }

    public String getSale_date() {
        return sale_date;
    }

    public void setSale_date(String sale_date) {
        this.sale_date = sale_date;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

}
