package pritalor.patanjali.newRetailerReport;

/**
 * A new retailer waiting for approval; firstChecked marks it as chosen in the list.
 */
public class NewRetailerRetailerWiseModel {

    private String retailerName;
    private String retailershopname;
    private String mobileNo;
    private String retailerId;
    private boolean firstChecked;

    public NewRetailerRetailerWiseModel(String retailerName, String retailershopname, String mobileNo, String retailerId) {
        this.retailerName = retailerName;
        this.retailershopname = retailershopname;
        this.mobileNo = mobileNo;
        this.retailerId = retailerId;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getRetailershopname() {
        return retailershopname;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public boolean isFirstChecked() {
        return firstChecked;
    }

    public void setFirstChecked(boolean firstChecked) {
        this.firstChecked = firstChecked;
    }
}
