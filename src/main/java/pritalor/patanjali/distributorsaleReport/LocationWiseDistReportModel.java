package pritalor.patanjali.distributorsaleReport;

/**
 * One location (beat) of a salesman and distributor with its sale.
 */
public class LocationWiseDistReportModel {

    private String locId;
    private String locName;
    private String value;

    public LocationWiseDistReportModel(String locId, String locName, String value) {
        this.locId = locId;
        this.locName = locName;
        this.value = value;
    }

    public String getLocId() {
        return locId;
    }

    public String getLocName() {
        return locName;
    }

    public String getValue() {
        return value;
    }
}
