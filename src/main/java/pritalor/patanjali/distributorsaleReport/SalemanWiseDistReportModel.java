package pritalor.patanjali.distributorsaleReport;

/**
 * One salesman of a distributor with his sale.
 */
public class SalemanWiseDistReportModel {

    private String id;
    private String salemanName;
    private String salemanValue;

    public SalemanWiseDistReportModel(String id, String salemanName, String salemanValue) {
        this.id = id;
        this.salemanName = salemanName;
        this.salemanValue = salemanValue;
    }

    public String getId() {
        return id;
    }

    public String getSalemanName() {
        return salemanName;
    }

    public String getSalemanValue() {
        return salemanValue;
    }
}
