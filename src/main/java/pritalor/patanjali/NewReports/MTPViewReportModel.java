package pritalor.patanjali.NewReports;

/**
 * One junior in the MTP view report: the user id sent on to the detail screen and the name shown.
 * The junior sale models extend it for the same id and name.
 */
public class MTPViewReportModel {
    String id;
    String fullname;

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
}
