/*
 * Holds one leave record as fourteen String fields, all set through the constructor and each
 * replaceable through a setter. LeaveInfroDataAdapter reads fullname, checkin_date, senior_name,
 * remarks and leave_status to fill one list row. The other fields are only stored and returned
 * here. Values are kept exactly as passed, with no parsing or checks.
 */
package pritalor.patanjali.reports;

public class LeaveInfoData {

    /**
     * The fields are package-private, so other classes in this package can also read and write
     * them directly, bypassing the accessors.
     */
    String id,order_id,ch_id,leave_status,leave_approved_by,person_id_senior;
    String senior_name,senior_role,fullname,rolename,working_status,checkin_time;
    String checkin_date,remarks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCh_id() {
        return ch_id;
    }

    public void setCh_id(String ch_id) {
        this.ch_id = ch_id;
    }

    /**
     * The adapter maps "0", "1" and "2" to Pending, Approved and Not Approved. It calls equals on
     * this value, so it must not be null when a row is bound.
     */
    public String getLeave_status() {
        return leave_status;
    }

    public void setLeave_status(String leave_status) {
        this.leave_status = leave_status;
    }

    public String getLeave_approved_by() {
        return leave_approved_by;
    }

    public void setLeave_approved_by(String leave_approved_by) {
        this.leave_approved_by = leave_approved_by;
    }

    public String getPerson_id_senior() {
        return person_id_senior;
    }

    public void setPerson_id_senior(String person_id_senior) {
        this.person_id_senior = person_id_senior;
    }

    public String getSenior_name() {
        return senior_name;
    }

    public void setSenior_name(String senior_name) {
        this.senior_name = senior_name;
    }

    public String getSenior_role() {
        return senior_role;
    }

    public void setSenior_role(String senior_role) {
        this.senior_role = senior_role;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getWorking_status() {
        return working_status;
    }

    public void setWorking_status(String working_status) {
        this.working_status = working_status;
    }

    public String getCheckin_time() {
        return checkin_time;
    }

    public void setCheckin_time(String checkin_time) {
        this.checkin_time = checkin_time;
    }

    /**
     * The adapter shows this string as the row's date text exactly as stored, with no
     * reformatting.
     */
    public String getCheckin_date() {
        return checkin_date;
    }

    public void setCheckin_date(String checkin_date) {
        this.checkin_date = checkin_date;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * All parameters are Strings and are matched by position, in the same order the fields are
     * declared. Swapping two arguments at a call site still compiles and silently fills the wrong
     * fields.
     */
    public LeaveInfoData(String id, String order_id, String ch_id,String leave_status,
                         String leave_approved_by,String person_id_senior,String senior_name,
                         String senior_role,String fullname,String rolename,String working_status,
                         String checkin_time,String checkin_date,String remarks){
        this.id = id;
        this.order_id = order_id;
        this.ch_id = ch_id;
        this.leave_status = leave_status;
        this.leave_approved_by = leave_approved_by;
        this.person_id_senior = person_id_senior;
        this.senior_name = senior_name;
        this.senior_role = senior_role;
        this.fullname = fullname;
        this.rolename = rolename;
        this.working_status = working_status;
        this.checkin_time = checkin_time;
        this.checkin_date = checkin_date;
        this.remarks = remarks;
    }

}
