/*
 * Shows an attendance report, chosen with a spinner, either for a from-to date range or for a
 * single day. Three date pickers write the visible dd/MM/yyyy text and, separately, the request
 * dates currentDate, currentDate2 and currentDate3. The report buttons check the visible text, and
 * then markAttendance or markAttendance1 reads the person role and dealer id from the local
 * database, builds the request URL into userUrl and starts AttendanceAsyncTask. The task fetches
 * JSON off the main thread, turns each element of its result array into an AttendanceReportModel
 * and hands the list to a fresh AttendanceReportAdapter on the list view.
 */
package pritalor.patanjali.Attendance_;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.patanjali.Adapters.AttendanceReportAdapter;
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

public class AttendanceActivity extends Activity implements View.OnClickListener {

	Context mCtx;
	EditText mDateReportEditText, mToEditText,mSelectDate;
	Button mDateReportButton,mSubmitButton1;
	Spinner mSpinnerTexSpinner;
	ArrayList<String> mSpinnerArrayList;
	String userUrl;
	LinearLayout mlinearLayout;
	ArrayList<AttendanceReportModel> attendanceReportList;
	AttendanceReportModel mAttendanceModel;
	AttendanceReportAdapter mAdapter;
	ListView mListView;
	 /**
	  * Set for each parsed row in onPostExecute, so after the loop it reflects only the last row;
	  * a value of 1 there empties the list.
	  */
	 int flag=0;
	/**
	 * Request dates from Validation.dateFormat: the start and end of the range, and the single
	 * day. Each stays null until its picker is used.
	 */
	String currentDate, currentDate2,currentDate3;
	JSONArray user = null;
	String personrolevar;
	String d_id;
	DataBaseManipulate dm;
	ConnectionDetector mConnectionDetector;
	String userId;
	TextView mNoRecordTextView;

	/**
	 * Shared by all three date listeners, which overwrite its year, month and day; it is used only
	 * to format the picked date for display.
	 */
	Calendar myCalendar = Calendar.getInstance();

	Util u;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attendancereport);
		// bindView must run first, since it assigns the spinner and the views that the listener
		// below toggles.
		bindView();
		
		
		// The spinner's item id is its position in the ArrayAdapter. 1 (For The Day) shows the
		// single-date field and its submit button, 0 (Periodic) shows the range layout and its
		// button, and both hide the list until a report is fetched.
		mSpinnerTexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				int mValue = (int) mSpinnerTexSpinner
						.getSelectedItemId();
				if (mValue == 1) {
					
					mSubmitButton1.setVisibility(View.VISIBLE);
					mlinearLayout.setVisibility(View.GONE);
					mSelectDate.setVisibility(View.VISIBLE);
					mDateReportButton.setVisibility(View.GONE);
					mListView.setVisibility(View.GONE);
					
				} else if (mValue == 0) {
					
					mSubmitButton1.setVisibility(View.GONE);
					mlinearLayout.setVisibility(View.VISIBLE);
					mSelectDate.setVisibility(View.GONE);
					mDateReportButton.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
					
				}

			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
		
	}

	private void bindView() {
		mCtx = this;
		
		((TextView) findViewById(R.id.header_text)).setText("Attendence Report");
		
		mSpinnerTexSpinner = (Spinner) findViewById(R.id.mDateCheckSpinnerAttandance);
		mDateReportEditText = (EditText) findViewById(R.id.attendance_date_edittext);
		mToEditText = (EditText) findViewById(R.id.attendance_todate_edittext);
		mDateReportButton = (Button) findViewById(R.id.attendence_report_btn);
		mSelectDate = (EditText) findViewById(R.id.attendance_singledate_edittext);
		mSubmitButton1 = (Button) findViewById(R.id.attendence_onereport_btn);
		mlinearLayout = (LinearLayout) findViewById(R.id.attandance_rport_layout);
		mListView = (ListView) findViewById(R.id.attendance_listview);
		mConnectionDetector = new ConnectionDetector(mCtx);
		mNoRecordTextView = (TextView) findViewById(R.id.attendance_listnotfound_txt);
        // This stored user id goes into the userid parameter of every non-DSM request.
        userId = Constants.getPrefrence(mCtx, "User_id");
		
		// Wires the three date fields to their pickers, so the EditTexts must already be bound
		// here.
		initDate();
		
		u = new Util(mCtx);
		
		Log.e("User Id is:", "" + userId);

		dm = new DataBaseManipulate(mCtx);
		
		// Order matters: positions 0 and 1 are the values the spinner listener in onCreate tests.
		mSpinnerArrayList = new ArrayList<String>();
		mSpinnerArrayList.add("Periodic");
		mSpinnerArrayList.add("For The Day");

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, mSpinnerArrayList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerTexSpinner.setAdapter(adapter);
		
		mDateReportButton.setOnClickListener(this);
		mSubmitButton1.setOnClickListener(this);

	}

	
	/**
	 * Fetches the range report from currentDate to currentDate2. It is called only from onClick,
	 * after both fields are filled and the range is checked.
	 */
	public void markAttendance() {
		
		mListView.setVisibility(View.VISIBLE);
		
		
		// If several rows come back, personrolevar keeps the last one's personrole; with no rows
		// it keeps its earlier value, which is null on first use.
		Cursor cursor = dm.getPersonRole();
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				personrolevar = cursor.getString(cursor
						.getColumnIndex("personrole"));
			}
		}

		if (cursor != null) {
			cursor.close();
		}

		// Walks every dealer but keeps only the last _id in d_id; the DealerName read changes no
		// state.
		Cursor cursor2 = dm.getAllDealers();
		
		if (cursor2.getCount() > 0) {
			if (cursor2.moveToFirst()) {
				do {

					d_id = cursor2.getString(cursor2.getColumnIndex("_id"));
					cursor2.getString(cursor2.getColumnIndex("DealerName"));
				} while (cursor2.moveToNext());
			}

		}
		cursor2.close();
		
		
		
	//if else for checking connectivity of internet
			mConnectionDetector = new ConnectionDetector(mCtx);
			
	//true-false for comparing mconnection for internet is available or not 
			if (mConnectionDetector.isConnectingToInternet()) {
				 // DSM users query by dealer_id and everyone else by their own userid; spaces in
				 // the dates are sent as %20.
				 if(!personrolevar.equalsIgnoreCase("DSM")){
					
					try {
						userUrl = Variables.main_url+"user_daily_attendence_report_v15.php?userid="+userId+"&from_date="+currentDate.replace(" ", "%20")+"&to_date="+currentDate2.replace(" ", "%20");
						// userUrl is set before execute because doInBackground reads that field,
						// not its url argument.
						new AttendanceAsyncTask().execute(new String[] { userUrl });
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					}else{
						userUrl = Variables.main_url+"user_daily_attendence_report_v15.php?dealer_id="+d_id+"&from_date="+currentDate.replace(" ", "%20")+"&to_date="+currentDate2.replace(" ", "%20");
						new AttendanceAsyncTask().execute(new String[]{userUrl});
					}
			
			}
			
			// if there is no internet connection, show alert
				else{
				// Without a connection no request is made, and the list stays visible with its
				// previous adapter.
				Toast.makeText(mCtx,getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
			
			}
	
	}
	
	/**
	 * Same flow as markAttendance, but for a single day: currentDate3 is sent as both from_date
	 * and to_date.
	 */
	public void markAttendance1() {
		
	mListView.setVisibility(View.VISIBLE);
		
		
		Cursor cursor = dm.getPersonRole();
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				personrolevar = cursor.getString(cursor
						.getColumnIndex("personrole"));
			}
		}
		if (cursor != null) {
			cursor.close();
		}

		Cursor cursor2 = dm.getAllDealers();
		
		if (cursor2.getCount() > 0) {
			if (cursor2.moveToFirst()) {
				do {

					d_id = cursor2.getString(cursor2.getColumnIndex("_id"));
					cursor2.getString(cursor2.getColumnIndex("DealerName"));
				} while (cursor2.moveToNext());
			}

		}
		cursor2.close();
		
		
		
	//if else for checking connectivity of internet
			mConnectionDetector = new ConnectionDetector(mCtx);
			
	//true-false for comparing mconnection for internet is available or not 
			if (mConnectionDetector.isConnectingToInternet()) {
				 if(!personrolevar.equalsIgnoreCase("DSM")){
					
					try {
						userUrl = Variables.main_url+"user_daily_attendence_report_v15.php?userid="+userId+"&from_date="+currentDate3.replace(" ", "%20")+"&to_date="+currentDate3.replace(" ", "%20");
						new AttendanceAsyncTask().execute(new String[] { userUrl });
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					}else{
						userUrl = Variables.main_url+"user_daily_attendence_report_v15.php?dealer_id="+d_id+"&from_date="+currentDate3.replace(" ", "%20")+"&to_date="+currentDate3.replace(" ", "%20");
						new AttendanceAsyncTask().execute(new String[]{userUrl});
					}
			
			}
			
			// if there is no internet connection, show alert
				else{
				Toast.makeText(mCtx,getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
			
			}
	
	}

	/**
	 * Runs one report request. A blocking progress dialog shows while JSONParser fetches userUrl
	 * on a background thread, then parsing and the list update happen on the main thread.
	 */
	private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(mCtx);
			pDialog.setMessage("Please wait ...");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			// Neither back nor an outside touch closes the dialog; only onPostExecute dismisses
			// it.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... url) {
			JSONParser jParser = new JSONParser();
			// Getting JSON from URL
			return jParser.getJSONFromUrl(userUrl);

		}

		@Override
		protected void onPostExecute(JSONObject json) {
			pDialog.dismiss();

			try {
				// A missing result key, or any missing field key below, throws the JSONException
				// caught at the end. In that case the adapter is not replaced and the list keeps
				// its earlier rows.
				user = json.getJSONArray("result");
				attendanceReportList = new ArrayList<AttendanceReportModel>();
				attendanceReportList.clear();

				if (user != null || user.equals("null") || !user.equals("")) {

					for (int i = 0; i < user.length(); i++) {
						JSONObject c = user.getJSONObject(i);
						mAttendanceModel = new AttendanceReportModel();

						String id = c.getString("id");
						// An id of "0" marks a no-record row. Because flag is overwritten on every
						// row, only the last row decides.
						if(id.equals("0"))
						{
							flag=1;
						}
						else
						{
							flag=0;
						}
						
						
						String name = c.getString("fullname");
						String working_status = c.getString("working_status");
						String checkin = c.getString("checkin_time");
						
						String checkout = c.getString("cho_time");
						String senior_role = c.getString("senior_role");
						String senior_name = c.getString("senior_name");
						String user_role = c.getString("rolename");
						String remarks = c.getString("remarks");
						String checkdate=c.getString("checkin_date");
						String workdate=c.getString("wdate");
						String firstcall=c.getString("first_call_time");

						mAttendanceModel.setId(id);
						mAttendanceModel.setName(name);
						mAttendanceModel.setCheckin(checkin);
						mAttendanceModel.setStatus(working_status);

						// The text null sent for checkout is shown as an empty string.
						if (checkout.equals("null")) {
							mAttendanceModel.setCheckout("");
						} else {
							mAttendanceModel.setCheckout(checkout);
						}
						
						mAttendanceModel.setRemarks(remarks);
						mAttendanceModel.setSeniorName(senior_name);
						mAttendanceModel.setSeniorRole(senior_role);
						mAttendanceModel.setUserRole(user_role);
						mAttendanceModel.setCheckinDate(checkdate);
						mAttendanceModel.setWorkdate(workdate);
						mAttendanceModel.setFirstcall(firstcall);
						attendanceReportList.add(mAttendanceModel);

					}
					// Example: rows with ids 12 then 0 leave flag at 1 and clear the list, while
					// ids 0 then 12 leave it at 0 and show both rows, including the id 0 row.
					if(flag==1)
					{
						attendanceReportList.clear();
					}

					// A new adapter is built for each result, so earlier rows are fully replaced.
					mAdapter = new AttendanceReportAdapter(mCtx,
							attendanceReportList);
					mAdapter.notifyDataSetChanged();
					mListView.setAdapter(mAdapter);
					mAdapter.notifyDataSetChanged();
				} 

			} catch (JSONException e) {
				e.printStackTrace();
				
			}

		}

	}
	
	/**
	 * Each of the three pickers opens on today's date rather than the last one chosen. Each writes
	 * dd/MM/yyyy into its EditText for the button checks and stores the Validation.dateFormat
	 * output in its own request date field.
	 */
	private void initDate() {

		final DatePickerDialog.OnDateSetListener fromDate = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {

				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
						Locale.US);
				mDateReportEditText.setText(sdf.format(myCalendar.getTime()));
				// monthOfYear is zero-based, as DatePicker supplies it, and is passed to
				// Validation.dateFormat unchanged.
				String date = Validation.dateFormat(monthOfYear, dayOfMonth,
						year);
				currentDate = date;
			}

		};

		// from date
		mDateReportEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(mCtx, fromDate, c.get(Calendar.YEAR), c
						.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
						.show();

			}
		});

		// to date

		final DatePickerDialog.OnDateSetListener toDate = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {

				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
						Locale.US);
				mToEditText.setText(sdf.format(myCalendar.getTime()));
				String date = Validation.dateFormat(monthOfYear, dayOfMonth,
						year);
				currentDate2 = date;
			}

		};

		mToEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(mCtx, toDate, c.get(Calendar.YEAR), c
						.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
						.show();

			}
		});
		
		
		//single date
		
		final DatePickerDialog.OnDateSetListener singleDate = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
				
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
				mSelectDate.setText(sdf.format(myCalendar.getTime()));
				String date = Validation.dateFormat(monthOfYear, dayOfMonth,year);
				currentDate3 = date;
			}

		};

		// single date
		mSelectDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(mCtx, singleDate, c.get(Calendar.YEAR), c
						.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
						.show();

			}
		});

	}

	
	@Override
	public void onBackPressed() {
		// Back always starts ReportActivity with the exit animation and then finishes this screen.
		startActivity(new Intent(mCtx, ReportActivity.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
		finish();
		
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.attendence_report_btn:
			
			// Both range fields must be non-empty before the dates are compared.
			if (mDateReportEditText.getText().toString() != null	&& !mDateReportEditText.getText().toString().isEmpty() && mToEditText.getText().toString() != null	&& !mToEditText.getText().toString().isEmpty()) {
			
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				Date date = null;
				Date date2 = null;
				try {
					 date = dateFormat.parse(mDateReportEditText.getText().toString());
					 date2 = dateFormat.parse(mToEditText.getText().toString());


				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Example: a to date one day after the from date gives a diff of 86,400,000 ms and
				// days of 1. The same date gives 0, which is accepted, and any earlier to date
				// gives a negative count and the error toast.
				long diff = date2.getTime() - date.getTime();
				long days = diff / (1000 * 60 * 60 * 24);
				if(days>=0){
				markAttendance();
				}
				else
				{
				Toast.makeText(mCtx, "insert correct from & to date", Toast.LENGTH_LONG).show();
				}
			
		}
			else{
				Toast.makeText(mCtx,getResources().getString(R.string.attendance_date_alert), Toast.LENGTH_LONG).show();		

			}
			break;

		case R.id.attendence_onereport_btn:
			// Only the single-day field is checked; markAttendance1 sends its stored currentDate3.
			if (mSelectDate.getText().toString() != null	&& !mSelectDate.getText().toString().isEmpty()) {
				
				markAttendance1();
		
	}
		else{
			Toast.makeText(mCtx,getResources().getString(R.string.attendance_date_alert), Toast.LENGTH_LONG).show();		

		}
			break;

		default:
			break;
		}
	}

}
