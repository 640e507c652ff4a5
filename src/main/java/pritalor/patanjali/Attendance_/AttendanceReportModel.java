/*
 * Holds one row of the attendance report as plain strings, with a getter and setter for each field
 * and no checks or conversion.
 */
package pritalor.patanjali.Attendance_;

public class AttendanceReportModel {
	
	/**
	 * AttendanceActivity sets each field from one key of a result element, for example status from
	 * working_status, workdate from wdate and firstcall from first_call_time. Checkout holds an
	 * empty string when the server sent the text null.
	 */
	String id,name,status,checkin,remarks,checkout,seniorName,seniorRole,UserRole,checkinDate,workdate,firstcall;

	
	public String getCheckinDate() {
		return checkinDate;
	}

	public void setCheckinDate(String checkinDate) {
		this.checkinDate = checkinDate;
	}

	public String getWorkdate() {
		return workdate;
	}

	public void setWorkdate(String workdate) {
		this.workdate = workdate;
	}

	public String getFirstcall() {
		return firstcall;
	}

	public void setFirstcall(String firstcall) {
		this.firstcall = firstcall;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCheckin() {
		return checkin;
	}

	public void setCheckin(String checkin) {
		this.checkin = checkin;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getCheckout() {
		return checkout;
	}

	public void setCheckout(String checkout) {
		this.checkout = checkout;
	}

	public String getSeniorName() {
		return seniorName;
	}

	public void setSeniorName(String seniorName) {
		this.seniorName = seniorName;
	}

	public String getSeniorRole() {
		return seniorRole;
	}

	public void setSeniorRole(String seniorRole) {
		this.seniorRole = seniorRole;
	}

	public String getUserRole() {
		return UserRole;
	}

	/**
	 * UserRole is assigned without this because the field name differs from the parameter only in
	 * case.
	 */
	public void setUserRole(String userRole) {
		UserRole = userRole;
	}

}
