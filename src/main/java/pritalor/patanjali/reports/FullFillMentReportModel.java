/*
 * Plain holder for one fulfillment report row: six string values set and read through getters and
 * setters, with no checks or conversions.
 */
package pritalor.patanjali.reports;

public class FullFillMentReportModel {

    /**
     * All values are strings and stay null until set. The fields are package-private, so code in
     * this package can also reach them directly.
     */
    String sale, totalproductive, location, totaldispatchqty, totalnonproductive;
    String fullfillmentId;

    public String getFullfillmentId() {
        return fullfillmentId;
    }

    public void setFullfillmentId(String fullfillmentId) {
        this.fullfillmentId = fullfillmentId;
    }

    public String getSale() {
        return sale;
    }

    /**
     * Whatever is passed is stored as the sale, whatever the parameter is called;
     * setTotalproductive below works the same way.
     */
    public void setSale(String sampleqty) {
        this.sale = sampleqty;
    }

    public String getTotalproductive() {
        return totalproductive;
    }

    public void setTotalproductive(String productivegraph) {
        this.totalproductive = productivegraph;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTotaldispatchqty() {
        return totaldispatchqty;
    }

    public void setTotaldispatchqty(String totaldispatchqty) {
        this.totaldispatchqty = totaldispatchqty;
    }

    public String getTotalnonproductive() {
        return totalnonproductive;
    }

    public void setTotalnonproductive(String totalnonproductive) {
        this.totalnonproductive = totalnonproductive;
    }
}
