/*
 * Carries one day's row of a user's MTP detail report as eight strings.
 * MTPViewUserDetailReportActivity creates one per JSON object in the server's "result" array,
 * copies each same-named key in through the setters, and hands the list to MTPDetailReportAdapter.
 */
package pritalor.patanjali.NewReports;

public class MTPDetailViewReportModel {
    /**
     * Fields have package access, so code in this package can read or write them without the
     * accessors; all start null until set.
     */
    String working_date;
    String day;

    public String getWorking_date() {
        return working_date;
    }

    public void setWorking_date(String working_date) {
        this.working_date = working_date;
    }

    String from;
    String to;
    String location_name;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getHead_quarter() {
        return head_quarter;
    }

    public void setHead_quarter(String head_quarter) {
        this.head_quarter = head_quarter;
    }

    public String getObjectives() {
        return objectives;
    }

    public void setObjectives(String objectives) {
        this.objectives = objectives;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Filled from the head_quarter, objectives and remarks keys.
     */
    String head_quarter;
    String objectives;
    String remarks;
}
