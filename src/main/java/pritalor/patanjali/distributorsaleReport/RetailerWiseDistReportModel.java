package pritalor.patanjali.distributorsaleReport;

/**
 * One retailer of a location with its sale.
 */
public class RetailerWiseDistReportModel {

    private String retId;
    private String retName;
    private String retValue;

    public RetailerWiseDistReportModel(String retId, String retName, String retValue) {
        this.retId = retId;
        this.retName = retName;
        this.retValue = retValue;
    }

    public String getRetId() {
        return retId;
    }

    public String getRetName() {
        return retName;
    }

    public String getRetValue() {
        return retValue;
    }
}
