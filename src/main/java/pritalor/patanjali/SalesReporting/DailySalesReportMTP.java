/*
 * Records the day's sales report in the local database for the distributor and beat taken from
 * today's tour plan. onCreate reads today's plan rows and fills the two disabled boxes; without a
 * plan it opens Daily_Sales_Report instead, and the override button does the same on demand.
 * Submit collects cell data from Constants, GPS coordinates, date, time, the remark and three
 * counts, checks the counts, and inserts them through dsr_new_insert with OVERRIDE "0". GPS
 * updates stop in onDestroy, and Back returns to Home.
 */
package pritalor.patanjali.SalesReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.Json.Json_Response1;
import pritalor.patanjali.R;

public class DailySalesReportMTP extends Activity {

	Context context;
	Button daily_report_submitbtn, overridebtn;
	EditText distributor, location, remark_dsr_edit,
			daily_totel_call_edit, daily_total_prod_edit, totalvalue_edit;
	TextView header_text;
	String distributor_edit_s, location_edit_s, remark_dsr_edit_s, date_c,
			daily_totel_call_edit_i, daily_total_prod_edit_i, totalvalue_edit_i;
	int  d_code,l_code;
	Json_Response1 re;
	DataBaseManipulate db;
	Util util;
	GPSTracker gpsTracker;
	String distributorCode, totalvalue_edit_str, value, time;
	String disname ="", locname = "";

	/**
	 * Sent as the override flag with each insert from this screen; it stays "0" here.
	 */
	private String OVERRIDE = "0";
	String locationCode=null;
	/**
	 * Replaced by Constants.getMcc_Mnc_Lac_CellId on each submit; "0" only until then.
	 */
	String mcc_mnc_lac_cellId="0";
	/**
	 * Zero until a submit reads the tracker.
	 */
	double latitude=0,longitude=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daily_sales_report_mtp);
		context = this;

		header_text = (TextView) findViewById(R.id.header_text);
		header_text.setText("Sales Reporting");

		util = new Util(context);

		gpsTracker = new GPSTracker(context);
		db = new DataBaseManipulate(context);

		distributor = (EditText) findViewById(R.id.sec_sale_dealer_edit);
		location = (EditText) findViewById(R.id.sec_sale_location_edit);

		daily_totel_call_edit = (EditText) findViewById(R.id.dsr_total_call_edit);
		totalvalue_edit = (EditText) findViewById(R.id.dsr_totalvalue_edit);
		daily_total_prod_edit = (EditText) findViewById(R.id.dsr_total_prod_edit);
		overridebtn = (Button) findViewById(R.id.overridebtn);

		// Distributor and location only display the tour plan values and cannot be edited.
		distributor.setFocusable(false);
		distributor.setEnabled(false);
		location.setFocusable(false);
		location.setEnabled(false);
		remark_dsr_edit = (EditText) findViewById(R.id.dsr_remark_edit);

		daily_report_submitbtn = (Button) findViewById(R.id.dsr_report_submitbtn);

		// Take distributor and beat from today's tour plan, else send the user to the plain report
		String cur_date = Validation.getDate();
		Cursor cur = db.getRootPlandetail(cur_date);
		if (cur != null) {

			if (cur.moveToFirst()) {
				do {
					// If several plan rows match today, the loop keeps the last row's values.
					disname = cur.getString(cur.getColumnIndex("distributor"));
					locname = cur.getString(cur.getColumnIndex("beat"));
					d_code = cur.getInt(cur.getColumnIndex("DCode"));
					locationCode = cur.getString(cur.getColumnIndex("LCode"));

				} while (cur.moveToNext());
			} else {

				// No row for today: Daily_Sales_Report is opened with CLEAR_TOP, which removes any
				// activities above an existing copy of it in the task.
				Intent in = new Intent(context, Daily_Sales_Report.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				overridePendingTransition(R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				Toast.makeText(getBaseContext(),
						"Please fill Tour Plan for Today", Toast.LENGTH_LONG)
						.show();
			}
			cur.close();
		} else {
			// A null cursor takes the same route, and this screen is also finished.
			Intent in = new Intent(context, Daily_Sales_Report.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(in);
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			finish();
			Toast.makeText(getBaseContext(),
					"Please fill Tour Plan for Today", Toast.LENGTH_LONG)
					.show();
		}

		// Empty strings when no plan row was read.
		distributor.setText(disname);
		location.setText(locname);

		overridebtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Leaves the planned distributor and beat and opens Daily_Sales_Report.
				Intent in = new Intent(context, Daily_Sales_Report.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				overridePendingTransition(R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				finish();
			}
		});

		daily_report_submitbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
				// The toast does not stop the submission; the returned string is stored as given.
				if(mcc_mnc_lac_cellId.equalsIgnoreCase("false"))
					Toast.makeText(context,"Please Insert The Sim", Toast.LENGTH_SHORT).show();
				// Zero coordinates are used only when the tracker reports no location and both GPS
				// and network are off; otherwise the tracker's current values are taken.
				if(!gpsTracker.canGetLocation() && !gpsTracker.isGPSEnabled && !gpsTracker.isNetworkEnabled){
					latitude = 0;
					longitude = 0;
				}else{
					latitude = gpsTracker.getLatitude();
					longitude = gpsTracker.getLongitude();
				}
				remark_dsr_edit_s = remark_dsr_edit.getText().toString();
				date_c = Validation.getDate();
				time = Validation.getTime();

				// d_code from the plan, 0 if no plan row was read.
				distributorCode = "" + d_code;
				daily_totel_call_edit_i = daily_totel_call_edit.getText()
						.toString();
				daily_total_prod_edit_i = daily_total_prod_edit.getText()
						.toString();
				totalvalue_edit_i = totalvalue_edit.getText().toString();

				// All three counts must be non-empty before parsing; the remark may be empty.
				if ((!daily_totel_call_edit_i.equals(""))
						&& (!daily_totel_call_edit_i.equals(null))
						&& (!daily_total_prod_edit_i.equals(""))
						&& (!daily_total_prod_edit_i.equals(null))
						&& (!totalvalue_edit_i.equals(""))
						&& (!totalvalue_edit_i.equals(null))) {

					// Counts must be whole numbers within int range; anything else is refused
					// with a toast.
					int daily_totel_call_edit_c, daily_total_prod_edit_i_c, totalvalue_edit_i_c;
					try {
						daily_totel_call_edit_c = Integer
								.parseInt(daily_totel_call_edit_i);
						daily_total_prod_edit_i_c = Integer
								.parseInt(daily_total_prod_edit_i);
						totalvalue_edit_i_c = Integer
								.parseInt(totalvalue_edit_i);
					} catch (NumberFormatException e) {
						Toast.makeText(context, "Please enter whole numbers",
								Toast.LENGTH_LONG).show();
						return;
					}

					long insertId = db.dsr_new_insert(distributorCode,
							locationCode, daily_totel_call_edit_c,
							daily_total_prod_edit_i_c, time, remark_dsr_edit_s,
							date_c, totalvalue_edit_i_c,
							String.valueOf(latitude),String.valueOf(longitude),mcc_mnc_lac_cellId,OVERRIDE);
					
					// Only a positive row id counts as stored: the inputs are cleared and a toast
					// confirms; otherwise the entered values stay and no message appears.
					if(insertId > 0){
						daily_totel_call_edit.setText("");
						daily_total_prod_edit.setText("");
						totalvalue_edit.setText("");
						remark_dsr_edit.setText("");

						Toast.makeText(context, "insert successfull in mobile",
								Toast.LENGTH_LONG).show();
					}

				} else {
					// Reports one missing field at a time, in the order total call, total value,
					// productive call. Example: calls "5", value "" and prod "" show only the
					// total value error.
					if ((!daily_totel_call_edit_i.equals(""))
							&& (!daily_totel_call_edit_i.equals(null))) {

						if ((!totalvalue_edit_i.equals(""))
								&& (!totalvalue_edit_i.equals(null))) {

							if ((daily_total_prod_edit_i.equals(""))
									|| (daily_total_prod_edit_i.equals(null))) {

								daily_total_prod_edit
										.setError("Please fill total prod. call value");
								Toast.makeText(context,
										"Please fill total prod. call value",
										Toast.LENGTH_LONG).show();
							}

						} else {
							totalvalue_edit.setError("Please fill total value");
							Toast.makeText(context,
									"Please fill total value",
									Toast.LENGTH_LONG).show();
						}

					} else {
						daily_totel_call_edit
								.setError("Please fill daily total call");
						Toast.makeText(context,
								"Please fill daily total call",
								Toast.LENGTH_LONG).show();
					}

				}

			}
		});
	}

	/**
	 * Stops the GPS tracker's updates when the screen is destroyed.
	 */
	@Override
	protected void onDestroy(){   
	    super.onDestroy();    
	    if(gpsTracker != null){
	    gpsTracker.stopUsingGPS();
	    Log.d("Stopppppp","gps");
	    }
	}
	@Override
	public void onBackPressed() {

		// Back skips the default handler; it opens Home with the exit animation and finishes this
		// screen.
		Intent in = new Intent(context, Home.class);
		startActivity(in);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();

	}
}
