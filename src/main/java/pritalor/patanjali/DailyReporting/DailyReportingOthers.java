/*
 * Shows the daily-reporting types read from the database as a list with one button per row.
 * prepareListData copies each row's id and name into two static lists in the same order. The
 * adapter reads names by position and looks up ids through the static getters when a button is
 * tapped.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

public class DailyReportingOthers extends Activity {

	Context mCtx;
	ListView mdailyReportingOthersListView;
	DataBaseManipulate db;

	DailyReportingOthersAdapter mDailyReportingOthersAdapter;
	/**
	 * These lists are static so the adapter can resolve a row's id by position; index i in both
	 * lists comes from the same cursor row.
	 */
	static ArrayList<String> mdailyreportingArrayListId ;
	static ArrayList<String> mdailyreportingArrayListName ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailyreportingothers);
		mCtx = DailyReportingOthers.this;
		db = new DataBaseManipulate(mCtx);
		((TextView)findViewById(R.id.header_text)).setText("Daily Reporting");
		// The lists are recreated on every onCreate, replacing any lists left by an earlier
		// instance.
		mdailyreportingArrayListId = new ArrayList<String>();
		mdailyreportingArrayListName = new ArrayList<String>();

		prepareListData();

		mdailyReportingOthersListView = (ListView)findViewById(R.id.dailyreportingothers_listview);
		mDailyReportingOthersAdapter = new DailyReportingOthersAdapter(mCtx,mdailyreportingArrayListId,mdailyreportingArrayListName);
		mdailyReportingOthersListView.setAdapter(mDailyReportingOthersAdapter);
	}

	/**
	 * position must be below the current list size, or get throws IndexOutOfBoundsException.
	 */
	public static String getDailyReportingOthersId(int position) {
		return mdailyreportingArrayListId.get(position);
	}

	public static String getDailyReportingOthersName(int position) {
		return mdailyreportingArrayListName.get(position);
	}

	private void prepareListData() {
		mdailyreportingArrayListId.clear();
		mdailyreportingArrayListName.clear();
		Cursor cursor = db.getAllDailyReporting();
		// An empty result adds nothing, and the list view stays empty.
		if(cursor.getCount()>0 && cursor.moveToFirst())
		{
			String daily_reporting_id,daily_reporting_name;
			do{
				// Columns "did" and "name" are looked up by name; the id and the name are appended
				// in the same iteration so positions stay paired.
				daily_reporting_id = cursor.getString(cursor.getColumnIndex("did"));
				daily_reporting_name = cursor.getString(cursor.getColumnIndex("name"));
				mdailyreportingArrayListName.add(daily_reporting_name);
				mdailyreportingArrayListId.add(daily_reporting_id);
			}while (cursor.moveToNext());
		}

		if(cursor!=null)
		{
			cursor.close();
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes to Home explicitly and finishes this screen.
		startActivity(new Intent(mCtx, Home.class));
		finish();
	}

}
