/*
 * Records a daily sales report for a dealer and location and then returns to the Home screen. The
 * dealer spinner is filled from the database when the screen is created. Choosing a dealer refills
 * the location spinner with that dealer's locations through dataShow1. The spinner listeners store
 * the selected row ids in the fields d_code and locationCode, and the submit handler reads them
 * from there. On submit the handler reads the cell identity and coordinates, checks and parses the
 * three number fields, and inserts one row with db.dsr_new_insert.
 */
package pritalor.patanjali.SalesReporting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

public class Daily_Sales_Report extends Activity {

	EditText daily_totel_call_edit, remark_dsr_edit,
			daily_total_prod_edit,totalvalue_edit;

	String daily_totel_call_edit_i, remark_dsr_edit_s,
			daily_total_prod_edit_i,totalvalue_edit_i;
	Spinner distributor, location;
	/**
	 * Row ids of the selected dealer and location, taken from the cursor's _id column and cast to
	 * int.
	 */
	int d_code, l_code;

	String distributorCode;

	Context context;
	String value;
	/**
	 * Stays null until the location spinner reports a selection, and is passed to the insert as it
	 * is.
	 */
	String locationCode = null;
	Button daily_report_submitbtn;
	String date_c;
	String time;
	String distributor_edit_s;
	String location_edit_s;
	TextView header_text;
	/**
	 * Fixed value passed as the last argument of every insert from this screen.
	 */
	private String OVERRIDE = "1";
	GPSTracker gpsTracker;
	DataBaseManipulate db;
	Util util;
	String totalvalue_edit_str;
	/**
	 * Cell identity string and coordinates, overwritten each time submit is pressed.
	 */
	String mcc_mnc_lac_cellId = "";
	double latitude = 0.0;
	double longitude = 0.0;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily__sales__report);
		context = this;
		header_text = (TextView) findViewById(R.id.header_text);
		header_text.setText("Sales Reporting");
	
		util=new Util(context);
		// Set Database instance
		db = new DataBaseManipulate(context);
		
		gpsTracker=new GPSTracker(context);
		distributor = (Spinner) findViewById(R.id.dsr_dealer_spinner);
		location = (Spinner) findViewById(R.id.dsr_location_spinner);

		daily_totel_call_edit = (EditText) findViewById(R.id.dsr_total_call_edit);
		
		totalvalue_edit=(EditText)findViewById(R.id.dsr_totalvalue_edit);
		
		
		daily_total_prod_edit = (EditText) findViewById(R.id.dsr_total_prod_edit);

		remark_dsr_edit = (EditText) findViewById(R.id.dsr_remark_edit);

		daily_report_submitbtn = (Button) findViewById(R.id.dsr_report_submitbtn);

		// SimpleCursorAdapter needs an _id column, which is what getSelectedItemId later returns;
		// DealerName is shown in txtDeptName.
		Cursor d_data = db.getAllDealers();
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				R.layout.deptspinnerrow, d_data, new String[] { "DealerName",
						"_id" }, new int[] { R.id.txtDeptName }, 0);

		distributor.setAdapter(adapter);
		distributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Each dealer selection replaces the location list, so a location picked earlier
				// can belong to another dealer until the location spinner fires again.
				d_code = (int) distributor.getSelectedItemId();
				
				dataShow1(d_code);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				l_code = (int) location.getSelectedItemId();
				// Turns the id into text, for example id 7 becomes "7".
				locationCode = "" + l_code;

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		daily_report_submitbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				//--------------------get lat and long-------------------------
				
				mcc_mnc_lac_cellId = Constants
						.getMcc_Mnc_Lac_CellId(context);

				// Only warns; submission continues and the string "false" is stored as the cell
				// identity.
				if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
					Toast.makeText(context, "Please Insert The Sim",
							Toast.LENGTH_SHORT).show();

				} 
				// Coordinates are read when the tracker can locate or when either provider is
				// enabled; otherwise 0,0 is stored.
				if (gpsTracker.canGetLocation()) {
					
					latitude = gpsTracker.getLatitude();
					longitude = gpsTracker
							.getLongitude();

				}else if (gpsTracker.isGPSEnabled || gpsTracker.isNetworkEnabled) {
					latitude = gpsTracker.getLatitude();
					longitude = gpsTracker
							.getLongitude();

				} else {
					latitude = 0;
					longitude = 0;

				}
				
				//--------------------get lat and long------------------------------
				
				remark_dsr_edit_s = remark_dsr_edit.getText()
						.toString();
				// Date and time are taken at the moment of submit, not when the screen opened.
				date_c = Validation.getDate();
				time = Validation.getTime();
				
				distributorCode = "" + d_code;

				daily_totel_call_edit_i = daily_totel_call_edit.getText()
						.toString();
				daily_total_prod_edit_i = daily_total_prod_edit.getText()
						.toString();
				totalvalue_edit_i=totalvalue_edit.getText().toString();

				// Fields are checked in the order total calls, total value, productive calls. Only
				// the first empty field gets an error and a toast, and nothing is saved.
				if (daily_totel_call_edit_i.equals("")
						|| daily_totel_call_edit_i.equals(null)) {
					daily_totel_call_edit.setError("Please fill daily total call");
					Toast.makeText(context,"Please fill daily total call", Toast.LENGTH_LONG).show();

				} else if (totalvalue_edit_i.equals("")
						|| totalvalue_edit_i.equals(null)) {
					totalvalue_edit.setError("Please fill total value");
					Toast.makeText(context,"Please fill total value", Toast.LENGTH_LONG).show();
				}
				else if (daily_total_prod_edit_i.equals("")
						|| daily_total_prod_edit_i.equals(null)) {
					daily_total_prod_edit
							.setError("Please fill total prod. call value");
					Toast.makeText(context,"Please fill total prod. call value", Toast.LENGTH_LONG).show();
				}
				
				
				else if (!daily_totel_call_edit_i.equals("")
						&& !daily_totel_call_edit_i.equals(null)
						&& !daily_total_prod_edit_i.equals("")
						&& !daily_total_prod_edit_i.equals(null)
						
						&& !totalvalue_edit_i.equals("")
						&& !totalvalue_edit_i.equals(null)) {

					// This branch is reached only when all three number fields are non-empty.
					int call, prod_call, total_va;
					// All three values are parsed before any insert. Input such as "12.5", or a
					// number outside the int range, hits the catch and returns, so no row is
					// written.
					try {
						call = Integer.parseInt(daily_totel_call_edit_i);
						prod_call = Integer.parseInt(daily_total_prod_edit_i);
						
						total_va=Integer.parseInt(totalvalue_edit_i);
					} catch (NumberFormatException e) {
						Toast.makeText(context,"Please enter whole numbers only", Toast.LENGTH_LONG).show();
						return;
					}

					// Ids are sent as strings, coordinates as String.valueOf text (for example
					// "0.0" when no fix was found), and the counts as ints.
					long insert = db.dsr_new_insert(distributorCode,
							locationCode, call, prod_call, time,
							remark_dsr_edit_s, date_c,total_va, String
									.valueOf(latitude), String
									.valueOf(longitude),mcc_mnc_lac_cellId, OVERRIDE);

					// A positive return counts as success. Any other value shows nothing and
					// leaves the fields filled so the user can retry.
					if (insert > 0) {
						daily_totel_call_edit.setText("");
						daily_total_prod_edit.setText("");
						totalvalue_edit.setText("");
						remark_dsr_edit.setText("");
						Toast.makeText(context, "Successfully Insert",
								Toast.LENGTH_LONG).show();
						Intent intent = new Intent(context, Home.class);
						// CLEAR_TOP removes activities above an existing Home instance instead of
						// stacking a new one over this screen.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						overridePendingTransition(
								R.anim.exit_animation_enter_from_right,
								R.anim.exit_animation_leave_to_right);
						finish();
					}

				}

			}
		});

	}
	/**
	 * Builds a location adapter from check_location for the dealer and shows l_name. The new
	 * adapter is set before the old cursor is closed with changeCursor(null), so the spinner never
	 * holds a closed cursor. Any exception is only printed and the old list stays.
	 */
	@SuppressLint("NewApi")
	protected void dataShow1(int d_code) {   
		
		try {
			String dealerCode="" + d_code;
			Cursor d_data = db.check_location(dealerCode);
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
					R.layout.deptspinnerrow, d_data, new String[] { "l_name",
							"_id" }, new int[] { R.id.txtDeptName }, 0);
			SimpleCursorAdapter oldAdapter = (SimpleCursorAdapter) location.getAdapter();
			location.setAdapter(adapter);
			if (oldAdapter != null) {
				oldAdapter.changeCursor(null);
			}
						
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Back navigation takes the same route to Home as a successful submit.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(context, Home.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
		
	}
	/**
	 * changeCursor(null) closes the cursor each spinner still holds, and GPS updates are stopped
	 * when the screen is destroyed.
	 */
	@Override
	protected void onDestroy(){
		super.onDestroy();
		if (distributor != null && distributor.getAdapter() != null) {
			((SimpleCursorAdapter) distributor.getAdapter()).changeCursor(null);
		}
		if (location != null && location.getAdapter() != null) {
			((SimpleCursorAdapter) location.getAdapter()).changeCursor(null);
		}
		if(gpsTracker!=null)
		{
			gpsTracker.stopUsingGPS();
			Log.d("Stopppppp","gps");
		}
	}
}
