/*
 * Shows a primary sale report as a list of dealers with their case totals, for either a date range
 * or a single day. onCreate binds the widgets through initData and the date pickers through
 * initDate, and the spinner switches between the range fields with one submit button and the
 * single-day field with the other. Each submit method puts a request URL into the shared userUrl
 * field and starts getResponseTaskData, which fetches it in the background and then fills
 * mPrimarySaleReportList, the list view and the total. Tapping a row opens
 * PrimarySaleDetailActivity for that dealer with the same dates and closes this screen.
 */
package pritalor.patanjali.NewReports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrimarySaleReport extends Activity {
	Context mContext;
	DataBaseManipulate db;
	String beatname;
	/**
	 * personrolevar and userid come from the last row of db.getPersonRole(), and d_id from the
	 * last row of db.getAllDealers(). Each submit reloads them before building the URL.
	 */
	String  d_id,personrolevar,userid;
	LinearLayout mLinearLayout;
	PrimarySaleReportModel mPrimarySaleReportModel;
	PrimarySaleReportAdapter mPrimarySaleReportAdapter;
	/**
	 * fromDate and toDate are the range's from and to dates, and datesingle is the one-day date;
	 * each stays null until picked.
	 */
	String user_id = "", datesingle,selectedUserId, fromDate, toDate,report;
	/**
	 * A new list is built for each response and read by the row-click handler, so a row position
	 * maps straight to the model the adapter shows for it.
	 */
	ArrayList<PrimarySaleReportModel> mPrimarySaleReportList;
	ProgressDialog dialog;
	/**
	 * Holds the spinner position: 0 for the periodic range and 1 for the single day, matching the
	 * order of the entries added in initData.
	 */
	int  spinnerid;
	TextView header_text,mTotalsaleValue;
	ListView mListView;
	 double saleSum = 0, saleNum, ffSum = 0, ffNum;
	EditText  date_e, date_e1, date_single;
	String totalCases;
	Util u;
	ConnectionDetector cd;
	Spinner mSpinnerTexSpinner;
	Button mSubmit1Button, mSubButton;
	ArrayList<String> mSpinnerArrayList;
	DecimalFormat df = new DecimalFormat("#.###");
	/**
	 * Shared by all three date listeners. Each one sets year, month and day, so the last pick
	 * overwrites the whole date.
	 */
	Calendar mycalendar = Calendar.getInstance();
	JSONArray user;
	/**
	 * Set by submitReport or submitReport1 just before the task starts, because doInBackground
	 * reads this field and not its argument.
	 */
	String userUrl;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.primary_sale_report);
		initData();
		initDate();

		mSpinnerTexSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
											   int position, long id) {

						// ArrayAdapter uses the position as the item id, so this is 0 for
						// "Periodic " and 1 for "For The Day".
						spinnerid = (int) mSpinnerTexSpinner.getSelectedItemId();

						// Day mode shows the single date field and its submit button, hides the
						// range layout and blanks the previous total.
						if (spinnerid == 1) {
							mSubmit1Button.setVisibility(View.VISIBLE);
							mLinearLayout.setVisibility(View.GONE);
							date_single.setVisibility(View.VISIBLE);
							mSubButton.setVisibility(View.GONE);
							mTotalsaleValue.setText("");
						}

						else {
							// Range mode clears the single date text, but datesingle keeps its
							// last value, and the row-click handler still reads it when the range
							// dates are unset.
							mSubmit1Button.setVisibility(View.GONE);
							mLinearLayout.setVisibility(View.VISIBLE);
							date_single.setVisibility(View.GONE);
							mSubButton.setVisibility(View.VISIBLE);
							date_single.setText("");
							mTotalsaleValue.setText("");
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		// The day-mode button. submitReport1 sends the single date as both ends of the range.
		findViewById(R.id.junioruserlist_submit1).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						mListView.setVisibility(View.VISIBLE);
						submitReport1();
					}
				});

		// The range-mode button, which needs both range dates picked.
		findViewById(R.id.junioruserlist_submit).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						mListView.setVisibility(View.VISIBLE);
						submitReport();

					}
				});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The mode chosen now decides which dates go to the detail screen, even if the
				// list was loaded in the other mode, unless that mode's dates were never picked.
				if (datesingle != null && (spinnerid == 1 || fromDate == null || toDate == null)) {
					// Connectivity is checked before leaving. When offline, only a toast is shown
					// and this screen stays open.
					cd = new ConnectionDetector(mContext);
					if (cd.isConnectingToInternet()) {
						// The position indexes mPrimarySaleReportList, the same list the current
						// adapter was built from in onPostExecute.
						String dealer_id = mPrimarySaleReportList.get(position)
								.getDealer_id();
						Intent intent = new Intent(mContext,
								PrimarySaleDetailActivity.class);
						intent.putExtra("dealer_id", dealer_id);
						// Spaces in the date text are encoded as %20, as in the report URL. The
						// single date fills both fromdate and todate.
						intent.putExtra("fromdate", datesingle.replace(" ","%20"));
						intent.putExtra("todate", datesingle.replace(" ","%20"));
						// user_id is the preference value read in initData, not the database
						// userid that the report request used.
						intent.putExtra("user_id", user_id);
						startActivity(intent);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);

						// finish() closes this screen once the detail screen starts, so the loaded
						// list and picked dates are not kept.
						finish();
					} else {
						Toast.makeText(
								mContext,
								getResources().getString(
										R.string.attendance_nointernet),
								Toast.LENGTH_LONG).show();
					}
				}

				else {
					cd = new ConnectionDetector(mContext);
					if (cd.isConnectingToInternet()) {
						String dealer_id = mPrimarySaleReportList.get(position)
								.getDealer_id();
						Intent intent = new Intent(mContext,
								PrimarySaleDetailActivity.class);
						intent.putExtra("dealer_id", dealer_id);
						// The range dates go to the detail screen. Both are set whenever a range
						// report has been submitted.
						intent.putExtra("fromdate", fromDate.replace(" ","%20"));
						intent.putExtra("todate", toDate.replace(" ","%20"));
						intent.putExtra("user_id", user_id);
						startActivity(intent);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					} else {
						Toast.makeText(
								mContext,
								getResources().getString(
										R.string.attendance_nointernet),
								Toast.LENGTH_LONG).show();
					}
				}

			}
		});
	}

	/**
	 * Binds the views and fills the spinner with the two modes in the order the spinnerid checks
	 * rely on. It also loads the preference user id and the database helper that the submit
	 * methods use.
	 */
	private void initData(){
		mContext = PrimarySaleReport.this;
		((TextView) findViewById(R.id.header_text)).setText("Primary Sale Report");
		mTotalsaleValue = (TextView) findViewById(R.id.junioruserlist_salevalue_txtview);
		date_single = (EditText) findViewById(R.id.junioruserlist_datesingle_edit);
		mSubmit1Button = (Button) findViewById(R.id.junioruserlist_submit1);
		mSubButton = (Button) findViewById(R.id.junioruserlist_submit);
		mSpinnerTexSpinner = (Spinner) findViewById(R.id.mDateCheckSpinner);
		mLinearLayout=(LinearLayout) findViewById(R.id.report_tablelayout);
		mSpinnerArrayList = new ArrayList<String>();
		mSpinnerArrayList.add("Periodic ");
		mSpinnerArrayList.add("For The Day");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mSpinnerArrayList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerTexSpinner.setAdapter(adapter);
		mListView = (ListView) findViewById(R.id.junioruserlist_listview);
		date_e1 = (EditText) findViewById(R.id.junioruserlist_date1_edit);
		date_e = (EditText) findViewById(R.id.junioruserlist_date_edit);
		// The range fields are not focusable, so a tap reaches the click listener that opens the
		// picker instead of the keyboard.
		date_e.setFocusable(false);
		date_e1.setFocusable(false);
		user_id = Constants.getPrefrence(mContext, "User_id");
		u = new Util(mContext);
		db=new DataBaseManipulate(mContext);
	}	

	 /**
	  * Attaches a DatePickerDialog to each of the three date fields. Each listener stores the
	  * picked date as the text Validation.dateFormat returns, both in its field and in fromDate,
	  * toDate or datesingle.
	  */
	 private void initDate() {
		
		/**
		 * from Date
		 */

		final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {

				// DatePicker supplies year, zero-based month and day, and they are passed on in
				// the order month, day, year.
				String showdate = Validation.dateFormat(arg2, arg3, arg1);
				
				mycalendar.set(Calendar.YEAR, arg1);
				mycalendar.set(Calendar.MONTH, arg2);
				mycalendar.set(Calendar.DAY_OF_MONTH, arg3);
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				fromDate = showdate;
				date_e.setText(sdf.format(mycalendar.getTime()));
				// The field and fromDate end up holding the Validation.dateFormat text, which is
				// what the request sends.
				date_e.setText(showdate);
				fromDate = date_e.getText().toString();
			}

		};

		date_e.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Each dialog opens on today's date, not on the date picked before.
				Calendar calendar=Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(mContext,
						odsl, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
				dialog.show();
			}

		});

		/**
		 * to date
		 */

		final DatePickerDialog.OnDateSetListener odsl1 = new DatePickerDialog.OnDateSetListener() {

			public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {

				String showdate = Validation.dateFormat(arg2, arg3, arg1);
				
				mycalendar.set(Calendar.YEAR, arg1);
				mycalendar.set(Calendar.MONTH, arg2);
				mycalendar.set(Calendar.DAY_OF_MONTH, arg3);
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				toDate = showdate;
				date_e1.setText(sdf.format(mycalendar.getTime()));
				date_e1.setText(showdate);
				toDate = date_e1.getText().toString();

			}

		};

		date_e1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calendar calendar=Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(mContext,
						odsl1, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

				dialog.show();
			}

		});

		/**
		 * Date single date
		 */
		final DatePickerDialog.OnDateSetListener odsl2 = new DatePickerDialog.OnDateSetListener() {

			public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {

				String showdate = Validation.dateFormat(arg2, arg3, arg1);
				mycalendar.set(Calendar.YEAR, arg1);
				mycalendar.set(Calendar.MONTH, arg2);
				mycalendar.set(Calendar.DAY_OF_MONTH, arg3);
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
				datesingle = showdate;
				date_single.setText(sdf.format(mycalendar.getTime()));
				date_single.setText(showdate);
				datesingle = date_single.getText().toString();

			}

		};

		date_single.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calendar calendar=Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(mContext,
						odsl2, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
				dialog.show();
			}

		});
	}


	/**
	 * Runs one report request. A cancelable progress dialog shows while JSONParser fetches userUrl
	 * in the background, then on the main thread the result rows become models and the list and
	 * total are replaced.
	 */
	public class getResponseTaskData extends AsyncTask<String, String, JSONObject> {

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(mContext, "", "Loading...");
			dialog.setCancelable(true);
		}
		@Override
		protected JSONObject doInBackground(String... Urls) {
			// The Urls argument is ignored, so userUrl must be set before execute, as both submit
			// methods do.
			return new JSONParser().getJSONFromUrl( userUrl);
		}
		@Override
		protected void onPostExecute(JSONObject json) {
			dialog.dismiss();
			// A fresh list is created each time, so the adapter and row clicks from an earlier
			// response no longer see its rows.
			mPrimarySaleReportList = new ArrayList<PrimarySaleReportModel>();
			mPrimarySaleReportList.clear();
			try {
				if (json != null) {
					// A missing or non-array "result" throws JSONException; the catch below empties
					// the list and tells the user.
					user = json.getJSONArray("result");
					if (user != null || !user.equals("null")
							|| !user.equals("")) {
						// Sums totalcases across the rows, skipping "" and "null". For example,
						// "12", "null" and "3.5" give 15.5, which the "##.00" pattern shows as
						// "15.50".
						double sum = 0;
						for (int i = 0; i < user.length(); i++) {
							JSONObject c = user.getJSONObject(i);
							mPrimarySaleReportModel = new PrimarySaleReportModel();
							String dealer_id = c.getString("dealer_id");
							String name = c.getString("dealername");
							// caseCount and totalCases hold the same text. The raw string goes to
							// the model, so the row shows it exactly as received.
							String caseCount = c.getString("totalcases");
							totalCases = c.getString("totalcases");
							if (!totalCases.equals("") && !totalCases.equals("null")) {
								sum = sum + Double.parseDouble(c.getString("totalcases"));
							}
							mPrimarySaleReportModel.setDealer_id(dealer_id);
							mPrimarySaleReportModel.setDealer_name(name);
							mPrimarySaleReportModel.setSale_value(caseCount);
							mPrimarySaleReportList.add(mPrimarySaleReportModel);
						}
						DecimalFormat formatter = new DecimalFormat("##.00");
						mTotalsaleValue.setText(String.valueOf(formatter.format(sum)));
						// A new adapter over the new list is set on each response rather than
						// updating the old one.
						mPrimarySaleReportAdapter = new PrimarySaleReportAdapter(mContext, mPrimarySaleReportList);
						mListView.setAdapter(mPrimarySaleReportAdapter);
						mPrimarySaleReportAdapter.notifyDataSetChanged();
					}
				} else {
					// When there is no response, the list, adapter and total are emptied and a
					// toast says there is no report for the date.
					mPrimarySaleReportList.clear();
			mPrimarySaleReportAdapter = new PrimarySaleReportAdapter(mContext, mPrimarySaleReportList);
			mListView.setAdapter(mPrimarySaleReportAdapter);
			// the adapter now holds the emptied list
			if (mPrimarySaleReportAdapter != null) {
				mPrimarySaleReportAdapter.notifyDataSetChanged();
			}
			mTotalsaleValue.setText("");
					Toast.makeText(mContext, "No Sale Rport On This Date", Toast.LENGTH_LONG).show();
				}

			} catch (JSONException e) {
				// A missing field or a non-array result lands here, and the screen is emptied just
				// as for a null response.
				e.printStackTrace();
				mPrimarySaleReportList.clear();
				mPrimarySaleReportAdapter = new PrimarySaleReportAdapter(mContext, mPrimarySaleReportList);
				mListView.setAdapter(mPrimarySaleReportAdapter);
				mTotalsaleValue.setText("");
				Toast.makeText(mContext, "No Sale Rport On This Date", Toast.LENGTH_LONG).show();
			}
		}
	}



	/**
	 * Range request. It needs both fromDate and toDate, then reads the role, user id and dealer id
	 * from the local database and sends them with the range.
	 */
	private void submitReport() {

		if (fromDate == null || toDate == null) {
			Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_LONG).show();

		}else{

			cd = new ConnectionDetector(mContext);

			// If there are several role rows, the values of the last one are kept.
			Cursor cursor=db.getPersonRole();
			if(cursor!=null && cursor.getCount()>0)
			{

				while (cursor.moveToNext()) {
					personrolevar =cursor.getString(cursor.getColumnIndex("personrole"));
					userid =cursor.getString(cursor.getColumnIndex("userId"));
				}}
			if (cursor != null) cursor.close();

			// After the loop, d_id holds the _id of the last dealer row, and only that dealer goes
			// into a DSM request.
			Cursor mCursor=db.getAllDealers();
			if (mCursor.getCount()>0)
			{
				if(mCursor.moveToFirst()){
					do {
						d_id=mCursor.getString(mCursor.getColumnIndex("_id"));
						mCursor.getString(mCursor.getColumnIndex("DealerName"));
					}while (mCursor.moveToNext());
				}
			}
			mCursor.close();

			if (cd.isConnectingToInternet()) {

				// A DSM user is reported by dealerid and anyone else by user_id. Either way,
				// spaces in the dates are replaced by %20.
				if (!personrolevar.equalsIgnoreCase("DSM")){

					try {
						userUrl = Variables.main_url+  "distributor_primary_sale_api.php?user_id="+userid+"&fromdate="+fromDate.replace(" ","%20")+"&todate="+toDate.replace(" ","%20");
						// execute returns at once, and the list updates later in onPostExecute.
						new getResponseTaskData().execute(userUrl);
					}
					catch (Exception e) {
						e.printStackTrace(); }
				}
				else {
					try {
						userUrl = Variables.main_url+ "distributor_primary_sale_api.php?dealerid="+d_id+"&fromdate="+fromDate.replace(" ","%20")+"&todate="+toDate.replace(" ","%20");
						new getResponseTaskData().execute(userUrl);
					}
					catch (Exception e) {
						e.printStackTrace(); }

				}}

			else {

				Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
			}}}


	/**
	 * Works like submitReport but for a single day: datesingle is sent as both fromdate and
	 * todate, so the request covers one date.
	 */
	private void submitReport1() {

		if(datesingle == null) {
			Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_LONG).show();

		}else{

			cd = new ConnectionDetector(mContext);

			Cursor cursor=db.getPersonRole();
			if(cursor!=null && cursor.getCount()>0)
			{

				while (cursor.moveToNext()) {
					personrolevar =cursor.getString(cursor.getColumnIndex("personrole"));
					userid =cursor.getString(cursor.getColumnIndex("userId"));
				}}
			if (cursor != null) cursor.close();

			Cursor mCursor=db.getAllDealers();
			if (mCursor.getCount()>0)
			{

				if(mCursor.moveToFirst()){
					do {
						d_id=mCursor.getString(mCursor.getColumnIndex("_id"));
						mCursor.getString(mCursor.getColumnIndex("DealerName"));
					}while (mCursor.moveToNext());
				}
			}
			mCursor.close();
			if (cd.isConnectingToInternet()) {
				if (!personrolevar.equalsIgnoreCase("DSM")){


					try {
						userUrl = Variables.main_url+ "distributor_primary_sale_api.php?user_id="+userid+"&fromdate="+datesingle.replace(" ","%20")+"&todate="+datesingle.replace(" ","%20");
						new getResponseTaskData().execute(userUrl);
					}
					catch (Exception e) {
						e.printStackTrace(); }

				}
				else {


					try {
						userUrl = Variables.main_url +"distributor_primary_sale_api.php?dealerid="+d_id+"&fromdate="+datesingle.replace(" ","%20")+"&todate="+datesingle.replace(" ","%20");
						new getResponseTaskData().execute(userUrl);
					}
					catch (Exception e) {
						e.printStackTrace(); }

				}}

			else {

				Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
			}}
	}

	/**
	 * Back starts ReportActivity with the exit animation and then finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(PrimarySaleReport.this, ReportActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);

		finish();
	}



}
