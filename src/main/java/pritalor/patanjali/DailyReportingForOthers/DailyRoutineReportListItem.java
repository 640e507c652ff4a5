package pritalor.patanjali.DailyReportingForOthers;

/**
 * One row of the routine-reporting status list: a junior's name and whether that junior sent the
 * routine report ("0" = not sent; null or empty = unknown).
 */
public class DailyRoutineReportListItem {
	private String name;
	private String status;

	public DailyRoutineReportListItem(String name, String status) {
		this.name = name;
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}
}
