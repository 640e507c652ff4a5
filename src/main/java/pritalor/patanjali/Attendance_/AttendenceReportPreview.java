/*
 * Shows the attendance rows fetched by AttendenceReport in a list. onCreate sets the header and
 * list view, reads six string lists from the launching intent's extras and passes them to
 * Att_Adapter. The extra keys match the ones AttendenceReport puts, and each list holds one entry
 * per row at the same index.
 */
package pritalor.patanjali.Attendance_;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class AttendenceReportPreview extends Activity {

	private Context mContext;
	Button btn_submit;
	private ListView listview;
	Att_Adapter att_adapter;
	ArrayList<String> mlist_Date, mlist_time, mlist_workStaus, mlist_remarks,
			mlist_working_with;
	ArrayList<String> distancearray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendence_report_preview);
		initData();

		setAttendenceReport();

	}

	private void initData() {
		mContext = this;

		((TextView) findViewById(R.id.header_text))
				.setText("Attendence Report Preview");

		listview = (ListView) findViewById(R.id.att_report_listview);

		getDataForIntent();

	}

	private void getDataForIntent() {
		// Each of these reads the same extras of the launching intent. A list stays null when the
		// bundle is null or its key is missing.
		Bundle bd_get_date = getIntent().getExtras();
		Bundle bd_get_time = getIntent().getExtras();
		Bundle bd_get_workStatus = getIntent().getExtras();
		Bundle bd_get_remarks = getIntent().getExtras();
		Bundle bd_get_workWith = getIntent().getExtras();
		Bundle bd_get_dist = getIntent().getExtras();

		if (bd_get_date != null) {
			mlist_Date = bd_get_date.getStringArrayList("array_date");
			System.out.println("date_array_list------ " + mlist_Date);
		}
		if (bd_get_time != null) {
			mlist_time = bd_get_time.getStringArrayList("array_time");
			System.out.println("time_array_list------ " + mlist_time);
		}
		if (bd_get_workStatus != null) {
			mlist_workStaus = bd_get_workStatus
					.getStringArrayList("array_work_status");
			System.out.println("work_status_array_list------ " + mlist_workStaus);
		}
		if (bd_get_remarks != null) {
			mlist_remarks = bd_get_remarks.getStringArrayList("array_remarks");
			System.out.println("remarks_array_list------ " + mlist_remarks);
		}

		if (bd_get_workWith != null) {
			mlist_working_with = bd_get_remarks
					.getStringArrayList("array_working_with");
			System.out
					.println("mlist_working_with------ " + mlist_working_with);
		}
		if (bd_get_dist != null) {
			distancearray = bd_get_remarks.getStringArrayList("dist");
		}
	}

	private void setAttendenceReport() {

		listview.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
		// This second call replaces the first, so focus goes to the rows and never to views inside
		// them.
		listview.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
		// The adapter takes the distances third, between times and work statuses, which is not the
		// order the lists were read in.
		att_adapter = new Att_Adapter(mContext, mlist_Date, mlist_time,
				distancearray, mlist_workStaus, mlist_remarks,
				mlist_working_with);
		listview.setAdapter(att_adapter);

	}

	@Override
	public void onBackPressed() {
		// Starts a new AttendenceReport, whose dates and lists begin empty, and finishes this
		// screen.
		Intent i = new Intent(mContext, AttendenceReport.class);
		startActivity(i);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}
}
