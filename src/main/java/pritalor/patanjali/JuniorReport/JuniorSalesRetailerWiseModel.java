package pritalor.patanjali.JuniorReport;

import pritalor.patanjali.NewReports.MTPViewReportModel;

/**
 * A junior's total sale for the chosen date or period.
 */
public class JuniorSalesRetailerWiseModel extends MTPViewReportModel {

    private String date;
    private String sale;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }
}
