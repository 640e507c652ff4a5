package pritalor.patanjali.reports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson target for one entry of the SKU-wise "response" array: one product sold by a user for a
 * dealer over the period. Values are kept as strings and shown as received.
 */
class DataModal1 implements Serializable {

    @SerializedName("product_name")
    String product_name;

    @SerializedName("qty")
    String qty;

    @SerializedName("pcs_qty")
    String pcs_qty;

    @SerializedName("total_sale_value")
    String total_sale_value;

    public String getProduct_name() {
        return product_name;
    }

    public String getQty() {
        return qty;
    }

    public String getPcs_qty() {
        return pcs_qty;
    }

    public String getTotal_sale_value() {
        return total_sale_value;
    }
}
