/*
 * Shows a daily routine status report per user for a chosen routine, over either a date range or a
 * single day. onCreate wires three things: a routine spinner filled from DataBaseManipulate, a
 * mode spinner that swaps which date fields and submit button are visible, and three date pickers
 * that store server-format dates in fields. Either submit button builds a query URL into userUrl
 * and runs AttendanceAsyncTask. That task fetches JSON off the main thread and fills arrmodel with
 * name and status pairs, which NameAdapter displays. Each request first checks for an internet
 * connection.
 */
package pritalor.patanjali.DailyReportingForOthers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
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

/**
 * Handles both submit buttons and the routine spinner; the mode spinner has its own anonymous
 * listener.
 */
public class NameActivity extends Activity implements View.OnClickListener,AdapterView.OnItemSelectedListener{
	Spinner mMasterStatus;
	EditText mFromDateEditText,mToDateEditText,mSelectEditText;
	Button mSubmitButton,mSubmitButton1;
	Context context;
	ArrayList<String> mSpinnerArrayList;
	Spinner mSpinnerTexSpinner;
	ListView mAllDistributorListView;
	NameAdapter adapter;
	int gradeIdByPos;
	/**
	 * Server id of the selected routine, looked up from id2 at the spinner position; it stays null
	 * until the spinner reports a selection.
	 */
	String idForGrade;
	/**
	 * Single-day date in the form Validation.dateFormat produces; null until picked, which
	 * markAttendance1 checks.
	 */
	String CurrntDate;
	int idd;
	
	
	/**
	 * Range bounds sent as to_date and from_date; set only by the to and from pickers.
	 */
	String ToDate = "";
	String FromDate = "";
	String userId = "";
	Calendar myCalendarFrom = Calendar.getInstance();
	Calendar myCalendarTo  = Calendar.getInstance();
	/**
	 * URL of the pending request; AttendanceAsyncTask reads this field instead of its execute
	 * argument, so it must be set before execute.
	 */
	String userUrl = "";
	int flag = 1;

	/**
	 * The same list instance is handed to NameAdapter, so clearing it here and notifying empties
	 * the visible list.
	 */
	ArrayList<DailyRoutineReportListItem> arrmodel;
	JSONArray user;
	ConnectionDetector mConnectionDetector;
	/**
	 * Routine ids parallel to the spinner labels: index i here belongs to label i.
	 */
	List<String> id2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_nameactivity);
		// initData must run before loadingData and the listener setup because it assigns context,
		// the mode spinner, the date fields and the buttons.
		initData();
		mMasterStatus=(Spinner)findViewById(R.id.mMasterStatus);
		mMasterStatus.setOnItemSelectedListener(this);
		loadingData();
		mSpinnerTexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// ArrayAdapter item ids equal positions, so 1 means the second entry, "For The
				// Day", and anything else means "Periodic".
				idd = (int) mSpinnerTexSpinner.getSelectedItemId();
				// Single-day mode shows one date field and the second submit button; range mode
				// shows the from and to fields and the first button.
				if (idd == 1) {
					mSelectEditText.setVisibility(View.VISIBLE);
					mFromDateEditText.setVisibility(View.GONE);
					mToDateEditText.setVisibility(View.GONE);
					mSubmitButton.setVisibility(View.GONE);
					mSubmitButton1.setVisibility(View.VISIBLE);
				} else {
					mFromDateEditText.setVisibility(View.VISIBLE);
					mSelectEditText.setVisibility(View.GONE);
					mToDateEditText.setVisibility(View.VISIBLE);
					mSubmitButton1.setVisibility(View.GONE);
					mSubmitButton.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		getFromAndToDate();
		mSubmitButton.setOnClickListener(this);
		mSubmitButton1.setOnClickListener(this);
	}

	private void loadingData() {
		// Labels and ids come from two separate calls and are paired by index in onItemSelected,
		// so both must return rows in the same order and count.
		List<String> categories = DataBaseManipulate.getAllSpinnerDataForNameActivity();
		 id2 = DataBaseManipulate.getAllIds();
		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
		// Drop down layout style - list view with radio button
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		mMasterStatus.setAdapter(dataAdapter);
	}

	private void getFromAndToDate() {

		// date picker dialog//

		DatePickerDialog.OnDateSetListener fromdate = new DatePickerDialog.OnDateSetListener() {

			// monthOfYear is zero-based like Calendar.MONTH, so picking March gives 2: the field
			// shows 03 through dd/MM/yyyy, while Validation.dateFormat receives the raw 2 for the
			// value sent to the server.
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

				myCalendarFrom.set(Calendar.YEAR, year);
				myCalendarFrom.set(Calendar.MONTH, monthOfYear);
				myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				String myFormat = "dd/MM/yyyy";
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

				mFromDateEditText.setText(sdf.format(myCalendarFrom.getTime()));

				String updateDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
				FromDate = updateDate;
			}

		};

		mFromDateEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar mcurrentDate = Calendar.getInstance();
				// The dialog opens on today's date each time, not on the date picked before.
				DatePickerDialog mDatePicker = new DatePickerDialog(context, fromdate, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH),
						mcurrentDate.get(Calendar.DAY_OF_MONTH));
				mDatePicker.show();
			}
		});

		// end//
		// date picker dialog//

		DatePickerDialog.OnDateSetListener todate = new DatePickerDialog.OnDateSetListener() {

			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

				myCalendarTo.set(Calendar.YEAR, year);
				myCalendarTo.set(Calendar.MONTH, monthOfYear);
				myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				String myFormat = "dd/MM/yyyy";
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
				mToDateEditText.setText(sdf.format(myCalendarTo.getTime()));

				String updateDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
				ToDate = updateDate;
			}
		};

		mToDateEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar mcurrentDate = Calendar.getInstance();
				DatePickerDialog mDatePicker = new DatePickerDialog(context, todate, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH),
						mcurrentDate.get(Calendar.DAY_OF_MONTH));
				mDatePicker.show();
			}
		});
		
		DatePickerDialog.OnDateSetListener selectdate = new DatePickerDialog.OnDateSetListener() {

			// Reuses myCalendarTo, so picking a single day also changes the calendar behind the
			// to-date field; only the text field and CurrntDate differ from the to-date listener.
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

				myCalendarTo.set(Calendar.YEAR, year);
				myCalendarTo.set(Calendar.MONTH, monthOfYear);
				myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				String myFormat = "dd/MM/yyyy";
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
				mSelectEditText.setText(sdf.format(myCalendarTo.getTime()));

				String updateDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
				CurrntDate = updateDate;
			}
		};

		mSelectEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar mcurrentDate = Calendar.getInstance();
				DatePickerDialog mDatePicker = new DatePickerDialog(context, selectdate, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH),
						mcurrentDate.get(Calendar.DAY_OF_MONTH));
				mDatePicker.show();
			}
		});

		// end//
	}

	@Override
	public void onBackPressed() {
		// ReportActivity is started explicitly, with a right-slide animation pair, so back from
		// here always leads to it.
		super.onBackPressed();
		startActivity(new Intent(NameActivity.this, ReportActivity.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
		finish();
	}

	public void initData() {
		context = NameActivity.this;

		// The User_id preference becomes the userid parameter of every report request.
		userId = Constants.getPrefrence(context, "User_id");

		mFromDateEditText = (EditText)findViewById(R.id.et_fromdate_distwisefromtoreport);
		mToDateEditText = (EditText)findViewById(R.id.et_todate_distwisefromtoreport);
	    mSelectEditText = (EditText)findViewById(R.id.et_selectdate_distwisefromtoreport);
		mSpinnerTexSpinner = (Spinner)findViewById(R.id.mDateCheckSpinner11);
		mSpinnerArrayList = new ArrayList<String>();
		// Order matters: position 1, "For The Day", is the value the mode listener tests for.
		mSpinnerArrayList.add("Periodic");
		mSpinnerArrayList.add("For The Day");
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(NameActivity.this, android.R.layout.simple_spinner_item, mSpinnerArrayList);
		dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerTexSpinner.setAdapter(dataAdapter1);
		

		mSubmitButton = (Button)findViewById(R.id.btn_submit_distwisefromtoreport);
		mSubmitButton1 = (Button)findViewById(R.id.btn_submit_distwisefromtoreport1);
		mConnectionDetector = new ConnectionDetector(context);
		mAllDistributorListView = (ListView)findViewById(R.id.lv_AllDistributor_DistributorWiseReport);
		arrmodel = new ArrayList<DailyRoutineReportListItem>();

	}

	@Override
	public void onClick(View v) {
		// Both buttons show the list before the request; the two request methods differ only in
		// which date parameters they send.
		switch (v.getId()) {
			case R.id.btn_submit_distwisefromtoreport:{
				mAllDistributorListView.setVisibility(View.VISIBLE);
				markAttendance();
			}
			break;
			case R.id.btn_submit_distwisefromtoreport1:{
				mAllDistributorListView.setVisibility(View.VISIBLE);
				markAttendance1();
			}
			break;
		}
	}
	
	public void markAttendance1() {

		// Single-day mode refuses to run until a date is picked; that same date is then sent as
		// both from_date and to_date.
		if (CurrntDate == null) {
			Toast.makeText(context, "Please select a date", Toast.LENGTH_SHORT).show();
			return;
		}
		// Clearing and notifying before the request removes the previous result while the new one
		// loads.
		arrmodel.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		mConnectionDetector = new ConnectionDetector(context);
		if (mConnectionDetector.isConnectingToInternet()) {
			try {
				// The query string is built by plain concatenation, so the dates go in exactly as
				// Validation.dateFormat built them.
				userUrl = Variables.main_url + "daily_routine_reporting_users_list.php?userid=" + userId + "&routine_id=" + idForGrade + "&from_date=" + CurrntDate + "&to_date=" + CurrntDate;
				new AttendanceAsyncTask().execute(userUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(context, "" + getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
		}
	}
	
	public void markAttendance() {

		// There is no date check here; FromDate and ToDate start as empty strings, so a bound that
		// was never picked is sent empty.
		arrmodel.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		mConnectionDetector = new ConnectionDetector(context);
		if (mConnectionDetector.isConnectingToInternet()) {
			try {
				userUrl = Variables.main_url + "daily_routine_reporting_users_list.php?userid=" + userId + "&routine_id=" + idForGrade + "&from_date=" + FromDate + "&to_date=" + ToDate;
				new AttendanceAsyncTask().execute(userUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(context, "" + getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// On selecting a spinner item
		switch (parent.getId()) {
		case R.id.mMasterStatus:
			// A spinner also fires this once for its initial selection after the adapter is set,
			// so idForGrade normally holds the first routine's id before any submit.
			gradeIdByPos = mMasterStatus.getSelectedItemPosition();
			idForGrade=id2.get(gradeIdByPos).toString();
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	// ----------------------------ATTENDANCE REPORT ASYNC TASK----------------//
	private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {
		/**
		 * The progress dialog cannot be cancelled, so it blocks the screen until onPostExecute
		 * dismisses it.
		 */
		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(context);
			pDialog.setMessage("Please wait ...");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... args) {
			JSONParser jParser = new JSONParser();
			String url = userUrl;
			// Runs off the main thread; onPostExecute treats a null return as failure.
			return jParser.getJSONFromUrl(url);
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			// Outcomes: a null response toasts "No Sale", a missing or null result key only logs,
			// an empty array toasts "No data found", and otherwise the rows are appended.
			pDialog.dismiss();
			try {
				if (json != null) {
					if (!json.isNull("result")) {
						user = json.getJSONArray("result");
						if (user != null && user.length() > 0) {
							for (int i = 0; i < user.length(); i++) {
								JSONObject c = user.getJSONObject(i);
								// Store JSON items in variables
								String name = c.getString("fullname");
								String status = c.getString("routine_status");
								// Each element needs fullname and routine_status; if one is
								// missing, JSONException ends the loop before any adapter is
								// attached.
								arrmodel.add(new DailyRoutineReportListItem(name, status));
							}
							// A new adapter wraps the shared arrmodel on every result; the earlier
							// clear has already emptied it, so rows do not pile up across
							// requests.
							adapter = new NameAdapter(arrmodel, context);
							mAllDistributorListView.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						} else {
							Toast.makeText(NameActivity.this, "No data found !!!", Toast.LENGTH_SHORT).show();
						}
					} else {
						Log.e("Distr","Fail");
					}
				} else {
					Toast.makeText(context, "No Sale ", Toast.LENGTH_LONG).show();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
