package pritalor.patanjali.distributorsaleReport;

/**
 * One distributor row of the distributor sale report: sale, fulfilment and counter sale.
 */
public class DistributorWiseReportModel {

    private String distId;
    private String distName;
    private String disttotalValue;
    private String fullfillment;
    private String countersale;

    public DistributorWiseReportModel(String distId, String distName, String disttotalValue) {
        this.distId = distId;
        this.distName = distName;
        this.disttotalValue = disttotalValue;
    }

    public DistributorWiseReportModel(String distId, String distName, String disttotalValue, String fullfillment, String countersale) {
        this.distId = distId;
        this.distName = distName;
        this.disttotalValue = disttotalValue;
        this.fullfillment = fullfillment;
        this.countersale = countersale;
    }

    public String getDistId() {
        return distId;
    }

    public String getDistName() {
        return distName;
    }

    public String getDisttotalValue() {
        return disttotalValue;
    }

    public String getFullfillment() {
        return fullfillment;
    }

    public String getCountersale() {
        return countersale;
    }
}
