/*
 * Plain holder for one daily report entry: user name, date, dealer name, beat, work status,
 * work-with and remarks, all strings set through the constructor and read through getters and
 * setters. Values are stored as given with no checks, so null or the text "null" reach the adapter
 * that displays and filters them unchanged.
 */
package pritalor.patanjali.DailyReportingOnline;

public class DailyOnlineReportModel {

	String userName;
	String date,dealerName,beat,workStatus,workWith,remarks;

	/**
	 * All seven parameters are strings, so swapping two still compiles but puts values into the
	 * wrong fields; keep the order user name, date, dealer name, beat, work status, work-with,
	 * remarks.
	 */
	public DailyOnlineReportModel(String userName, String date,
			String dealerName, String beat, String workStatus, String workWith,
			String remarks) {
		super();
		this.userName = userName;
		this.date = date;
		this.dealerName = dealerName;
		this.beat = beat;
		this.workStatus = workStatus;
		this.workWith = workWith;
		this.remarks = remarks;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public String getBeat() {
		return beat;
	}

	public void setBeat(String beat) {
		this.beat = beat;
	}

	public String getWorkStatus() {
		return workStatus;
	}

	public void setWorkStatus(String workStatus) {
		this.workStatus = workStatus;
	}

	public String getWorkWith() {
		return workWith;
	}

	public void setWorkWith(String workWith) {
		this.workWith = workWith;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
