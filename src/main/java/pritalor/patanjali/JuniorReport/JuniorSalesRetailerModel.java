package pritalor.patanjali.JuniorReport;

import pritalor.patanjali.NewReports.MTPViewReportModel;

/**
 * One retailer of a junior: beat, sale and status ("P" = productive).
 */
public class JuniorSalesRetailerModel extends MTPViewReportModel {

    private String beat;
    private String sale;
    private String status;

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
