package pritalor.patanjali.JuniorReport;

/**
 * A junior's total sale for the chosen date or period.
 */
public class JuniorSalesRetailerWiseModel {

    private String id;
    private String fullname;
    private String date;
    private String sale;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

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
