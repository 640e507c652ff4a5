/*
 * Shows, for a chosen date, a list of users who have no attendance on record, fetched from a web
 * endpoint. A spinner switches between two input modes. Position 0 shows the date layout with its
 * report button, and position 1 shows a single date field with its own submit button. Each button
 * checks its field, then markAttendance or markAttendance1 reads the person role and a dealer id
 * from the local database, builds a query URL and starts AttendanceAsyncTask. The task downloads
 * JSON off the UI thread, then binds the "result" rows to the list view; the URL travels through
 * the shared userUrl field.
 */
package pritalor.patanjali.Attendance_;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Adapters.AttendanceReportAdapter15;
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

public class NoAttendanceActivity extends Activity implements View.OnClickListener {

	Context mCtx;
	EditText mDateReportEditText;
	EditText mSelectDate;
	EditText mToEditText;
	Spinner mSpinnerTexSpinner;
	Button mDateReportButton;
	Button mSubmitButton1;
	LinearLayout mlinearLayout;
	TextView mNoRecordTextView;
	AttendanceReportModel mAttendanceModel;
	ArrayList<AttendanceReportModel> attendanceReportList;
	AttendanceReportAdapter15 mAdapter;
	ConnectionDetector mConnectionDetector;
	Util util;
	String userUrl, userId;
	/**
	 * Each date field is filled by its own picker: currentDate by the first date field,
	 * currentDate2 by the to-date field and currentDate3 by the single-date field. Each holds the
	 * Validation.dateFormat string and stays null until its picker fires.
	 */
	String currentDate, currentDate2,currentDate3, d_id, personrolevar;
	ArrayList<String> mSpinnerArrayList;
	ListView mListView;
	DataBaseManipulate dm;
	private ProgressDialog pDialog;
	/**
	 * Set once per parsed row in onPostExecute, so after the loop it reflects only the last row's
	 * id.
	 */
	int flag = 0;
	JSONArray user = null;
	/**
	 * All three pickers share this calendar; each onDateSet overwrites its year, month and day
	 * before formatting, so no picker depends on another's earlier value.
	 */
	Calendar myCalendar = Calendar.getInstance();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noattendance);
		bindView();

		mSpinnerTexSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// For an ArrayAdapter the item id equals the position, so 0 is the first
						// entry added in bindView and 1 the second.
						int position = (int) mSpinnerTexSpinner
								.getSelectedItemId();

						// Hiding the list on every mode switch keeps a result from the other mode
						// out of view until a new request runs.
						if (position == 1) {
                            mSubmitButton1.setVisibility(View.VISIBLE);
							mlinearLayout.setVisibility(View.GONE);
							mSelectDate.setVisibility(View.VISIBLE);
							mDateReportButton.setVisibility(View.GONE);
							mListView.setVisibility(View.GONE);
						} else if (position == 0) {

                            mSubmitButton1.setVisibility(View.GONE);
							mlinearLayout.setVisibility(View.VISIBLE);
							mSelectDate.setVisibility(View.GONE);
							mDateReportButton.setVisibility(View.VISIBLE);
							mListView.setVisibility(View.GONE);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
	}

	/**
	 * Bind all view
	 */
	private void bindView() {
		// mCtx must be set before anything below, because the connection detector, preference
		// lookup, Util and database helper all take it.
		mCtx = NoAttendanceActivity.this;
		((TextView) findViewById(R.id.header_text))
				.setText("No Attendence Report");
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
		userId = Constants.getPrefrence(mCtx, "User_id");
		// Must run after the three date EditTexts are found, since it attaches click listeners to
		// them.
		initDate();
		util = new Util(mCtx);
		Log.e("User Id is:", userId + "");
		dm = new DataBaseManipulate(mCtx);
		// The order of these entries fixes the positions tested in onItemSelected.
		mSpinnerArrayList = new ArrayList<String>();
		mSpinnerArrayList.add("Commutative");
		mSpinnerArrayList.add("Tentative");
		ArrayAdapter<String> mTexSpinnerAdapter = new ArrayAdapter<String>(
				NoAttendanceActivity.this, android.R.layout.simple_spinner_item,
				mSpinnerArrayList);
		mTexSpinnerAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerTexSpinner.setAdapter(mTexSpinnerAdapter);
		// Both buttons route to this activity's onClick, which switches on the view id.
		mDateReportButton.setOnClickListener(this);
        mSubmitButton1.setOnClickListener(this);
	}

	/**
	 * Mark attendance method
	 */
	public void markAttendance() {

		// The list is shown at once; the async task fills it later, or leaves the previous adapter
		// if no rows come back.
		mListView.setVisibility(View.VISIBLE);
		Cursor mCursor2 = dm.getPersonRole();
		if (mCursor2 != null) {
			if (mCursor2.getCount() > 0) {
				// The loop leaves personrolevar holding the last row's role; with no rows it keeps
				// its earlier value, or null on the first run.
				while (mCursor2.moveToNext()) {
					personrolevar = mCursor2.getString(mCursor2
							.getColumnIndex("personrole"));
				}
			}
			mCursor2.close();
		}

		Cursor mCursor1 = dm.getAllDealers();
		if (mCursor1.getCount() > 0) {
			if (mCursor1.moveToFirst()) {
				do {

					// Each pass overwrites d_id, so after the loop it holds the id of the last
					// dealer row; the dealer name read below is not kept.
					d_id = mCursor1.getString(mCursor1
							.getColumnIndex("_id"));
					mCursor1
							.getString(mCursor1
									.getColumnIndex("DealerName"));
				} while (mCursor1.moveToNext());
			}
		}
		mCursor1.close();

		mConnectionDetector = new ConnectionDetector(mCtx);
		// Without a connection only a toast is shown and no request is made.
		if (mConnectionDetector.isConnectingToInternet()) {

			// equalsIgnoreCase matches "dsm" in any case and returns false for null, so a missing
			// role takes the userid branch. Example: role "DSM" and last dealer id 12 produce a
			// URL ending in dealer_id=12&from_date= followed by the encoded date.
			if (!"DSM".equalsIgnoreCase(personrolevar)) {
				try {
					userUrl = Variables.main_url
							+ "user_no_attendence_report_v15.php?" + "userid="
							+ userId + "&from_date="
							+ currentDate.replace(" ", "%20");

					new AttendanceAsyncTask().execute(userUrl);

				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {

				userUrl = Variables.main_url
						+ "user_no_attendence_report_v15.php?" + "dealer_id="
						+ d_id + "&from_date="
						+ currentDate.replace(" ", "%20");

				new AttendanceAsyncTask().execute(userUrl);

			}
		} else {
			Toast.makeText(
					mCtx,
					getResources().getString(
							R.string.attendance_nointernet), Toast.LENGTH_LONG)
					.show();

		}
	}
    
    /**
     * Same flow as markAttendance, but sends currentDate3 from the single-date field shown in
     * spinner position 1.
     */
    public void markAttendance1() {

        mListView.setVisibility(View.VISIBLE);
        Cursor mCursor2 = dm.getPersonRole();
        if (mCursor2 != null) {
            if (mCursor2.getCount() > 0) {
                while (mCursor2.moveToNext()) {
                    personrolevar = mCursor2.getString(mCursor2
                            .getColumnIndex("personrole"));
                }
            }
            mCursor2.close();
        }

        Cursor mCursor1 = dm.getAllDealers();
        if (mCursor1.getCount() > 0) {
            if (mCursor1.moveToFirst()) {
                do {

                    d_id = mCursor1.getString(mCursor1
                            .getColumnIndex("_id"));
                    mCursor1
                            .getString(mCursor1
                                    .getColumnIndex("DealerName"));
                } while (mCursor1.moveToNext());
            }
        }
        mCursor1.close();

        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {

            if (!"DSM".equalsIgnoreCase(personrolevar)) {
                try {
                    userUrl = Variables.main_url
                            + "user_no_attendence_report_v15.php?" + "userid="
                            + userId + "&from_date="
                            + currentDate3.replace(" ", "%20");

                    new AttendanceAsyncTask().execute(userUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                userUrl = Variables.main_url
                        + "user_no_attendence_report_v15.php?" + "dealer_id="
                        + d_id + "&from_date="
                        + currentDate3.replace(" ", "%20");

                new AttendanceAsyncTask().execute(userUrl);

            }
        } else {
            Toast.makeText(
                    mCtx,
                    getResources().getString(
                            R.string.attendance_nointernet), Toast.LENGTH_LONG)
                    .show();

        }
    }

	/**
	 * Initialise the date when user select the date
	 */
	private void initDate() {
		final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker arg0, int year, int month, int day) {

				// DatePicker months are zero-based like Calendar.MONTH, so the value is stored
				// without adjustment.
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, month);
				myCalendar.set(Calendar.DAY_OF_MONTH, day);

				String myFormat = "dd/MM/yyyy";
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
				// The field shows dd/MM/yyyy; day 5 of month index 2 appears as "05/03/" followed
				// by the four-digit year.
				mDateReportEditText.setText(sdf.format(myCalendar.getTime())
						.toString());

				// The month is passed zero-based as received; this formatted string, not the
				// displayed text, is what the request URL carries.
				String date = Validation.dateFormat(month + 0, day, year);
				currentDate = date;

			}
		};
		mDateReportEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();

				// The picker always opens on today's date, not on the date chosen last.
				DatePickerDialog d = new DatePickerDialog(mCtx, date,
						c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				d.show();

			}
		});
		// Same pattern as the first listener, writing the to-date field and currentDate2.
		final DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker arg0, int year, int month, int day) {

				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, month);
				myCalendar.set(Calendar.DAY_OF_MONTH, day);

				String myFormat = "dd/MM/yyyy";
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
				mToEditText.setText(sdf.format(myCalendar.getTime()).toString());

				String date = Validation.dateFormat(month + 0, day, year);
				currentDate2 = date;

			}
		};
		mToEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();

				DatePickerDialog d = new DatePickerDialog(mCtx, date2,
						c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				d.show();

			}
		});
		
	     // Same pattern again for the single-date field; currentDate3 is what markAttendance1
	     // sends.
	     final DatePickerDialog.OnDateSetListener date3 = new DatePickerDialog.OnDateSetListener() {

	            @Override
	            public void onDateSet(DatePicker arg0, int year, int month, int day) {

	                myCalendar.set(Calendar.YEAR, year);
	                myCalendar.set(Calendar.MONTH, month);
	                myCalendar.set(Calendar.DAY_OF_MONTH, day);

	                String myFormat = "dd/MM/yyyy";
	                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
	                mSelectDate.setText(sdf.format(myCalendar.getTime()).toString());

	                String date = Validation.dateFormat(month + 0, day, year);
	                currentDate3 = date;

	            }
	        };
	        mSelectDate.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                Calendar c = Calendar.getInstance();

	                DatePickerDialog d = new DatePickerDialog(mCtx, date3,
	                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	                d.show();

	            }
	        });
	}

	/**
	 * On back pressed method come back on previous activity
	 */
	@Override
	public void onBackPressed() {
		// ReportActivity is started explicitly and this activity finished, so back always leads to
		// the report screen with a right-hand slide animation.
		Intent ii = new Intent(mCtx, ReportActivity.class);
		startActivity(ii);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}

	/**
	 * Handles the report button clicks
	 * 
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.attendence_report_btn:
			// Only emptiness of the visible text is checked; the field is filled through the date
			// picker.
			if (mDateReportEditText.getText().toString() != null
					&& !mDateReportEditText.getText().toString().isEmpty()) {
				markAttendance();

			} else {
				Toast.makeText(
						mCtx,
						getResources().getString(R.string.attendance_date_alert),
						Toast.LENGTH_LONG).show();
			}

			break;
            
        // The single-date mode has its own button, so its request reads currentDate3 and not
        // currentDate.
        case R.id.attendence_onereport_btn:
            if (mSelectDate.getText().toString() != null
                    && !mSelectDate.getText().toString().isEmpty()) {
                markAttendance1();

            } else {
                Toast.makeText(
                        mCtx,
                        getResources().getString(R.string.attendance_date_alert),
                        Toast.LENGTH_LONG).show();
            }

            break;    
		}
	}

	/**
	 * Async task Class
	 * 
	 */
	private class AttendanceAsyncTask extends
			AsyncTask<String, String, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled by touch or back, which blocks the screen until
			// onPostExecute dismisses it.
			pDialog = new ProgressDialog(mCtx);
			pDialog.setMessage("Please wait ...");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected JSONObject doInBackground(String... url) {
			JSONParser jParser = new JSONParser();
			// Fetches the URL held in userUrl, which the calling method set to the same string it
			// passed to execute.
			return jParser.getJSONFromUrl(userUrl);
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			pDialog.dismiss();

			try {
				// getJSONArray throws JSONException when "result" is missing; the catch below then
				// leaves the list with its previous adapter.
				user = json.getJSONArray("result");

				// A fresh list per request keeps rows from an earlier report from piling up.
				attendanceReportList = new ArrayList<AttendanceReportModel>();
				if (user != null && user.length() > 0) {
					for (int i = 0; i < user.length(); i++) {
						JSONObject c = user.getJSONObject(i);
						mAttendanceModel = new AttendanceReportModel();

						// getString throws if any of these keys is missing, which ends parsing for
						// the whole response in the catch.
						String id = c.getString("id");
						if (id.equals("0")) {
							flag = 1;
						} else {
							flag = 0;
						}

						String fullName = c.getString("fullname");
						String status = c.getString("working_status");

						String senior_role = c.getString("senior_role");
						String senior_name = c.getString("senior_name");
						String designation = c.getString("rolename");

						mAttendanceModel.setId(id);
						mAttendanceModel.setName(fullName);
						mAttendanceModel.setStatus(status);
						mAttendanceModel.setSeniorName(senior_name);
						mAttendanceModel.setSeniorRole(senior_role);
						mAttendanceModel.setUserRole(designation);
						attendanceReportList.add(mAttendanceModel);

					}
					// The server answers a day without absentees with one row whose id is "0".
					if (flag == 1) {
						attendanceReportList.clear();
						Toast.makeText(mCtx, "No data found !!!",
								Toast.LENGTH_SHORT).show();
					}
					// A new adapter is bound on every success; when the id-0 case cleared the
					// list, binding it empties the view.
					mAdapter = new AttendanceReportAdapter15(mCtx,
							attendanceReportList);
					mAdapter.notifyDataSetChanged();
					mListView.setAdapter(mAdapter);
					mAdapter.notifyDataSetChanged();

				} else {
					// An empty array shows a toast but leaves the previously bound adapter in
					// place.
					Toast.makeText(mCtx, "No data found !!!",
							Toast.LENGTH_SHORT).show();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
