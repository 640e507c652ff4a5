package pritalor.patanjali.distributorsaleReport;

/**
 * One product sold to a retailer: quantity and sale value.
 */
public class ProductWiseDistributorModel {

    private String productId;
    private String productName;
    private String quantity;
    private String productValue;
    private String saleQuantity;

    public ProductWiseDistributorModel(String productId, String productName, String quantity, String productValue, String saleQuantity) {
        this.productId = productId;
        this.productName = productName;
        this.quantity = quantity;
        this.productValue = productValue;
        this.saleQuantity = saleQuantity;
    }

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getProductValue() {
        return productValue;
    }
}
