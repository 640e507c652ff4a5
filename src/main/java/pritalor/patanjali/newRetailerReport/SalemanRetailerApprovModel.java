package pritalor.patanjali.newRetailerReport;

/**
 * A retailer a salesman created, with its approval status.
 */
public class SalemanRetailerApprovModel {

    private String retailerName;
    private String retailerShopName;
    private String status;
    private String mobileNo;

    public SalemanRetailerApprovModel(String retailerName, String retailerShopName, String status, String mobileNo) {
        this.retailerName = retailerName;
        this.retailerShopName = retailerShopName;
        this.status = status;
        this.mobileNo = mobileNo;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getRetailerShopName() {
        return retailerShopName;
    }

    public String getStatus() {
        return status;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
