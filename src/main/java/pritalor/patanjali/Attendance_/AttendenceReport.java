/*
 * Lets the user pick a from date and a to date, then fetches attendance records for this device's
 * IMEI over HTTP GET and hands the parsed rows to AttendenceReportPreview. onCreate wires up the
 * views, attaches date pickers to the two non-focusable fields and binds the submit button to
 * reportSubmit. reportSubmit checks both dates and connectivity, builds the query URL and runs
 * ReportAsynk, which fetches in the background and parses the JSON on the UI thread. Parsed values
 * build up in six parallel list fields, one entry per attendance row, and those lists travel to
 * the preview as intent extras. Back navigation opens ReportActivity instead of returning to the
 * previous screen.
 */
package pritalor.patanjali.Attendance_;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.SimpleHTTPConnection;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendenceReport extends Activity {

	Context mContext;
	EditText ed_freom_date, ed_to_date;
	/**
	 * Set only by the date picker callbacks. An empty string means that date has not been picked
	 * yet, which is what reportSubmit checks for.
	 */
	String str_fromDate = "", str_toDate = "";
	/**
	 * Parallel lists: index i in each one holds one field of the same attendance row, so they must
	 * stay equal in length and order.
	 */
	ArrayList<String> arr_date, arr_time, arr_workStatus, arr_remarks,
			arr_working_with;
	ArrayList<String> dist_array;
	/**
	 * Created fresh on each from-date pick and read by updateLabel, so updateLabel must run only
	 * after it is set.
	 */
	Calendar myCalendar;
	boolean networkStatus = true;

	Util u;

	ConnectionDetector cd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendence_report);

		initData();

		getFromAndToDate();

		findViewById(R.id.btn_report_attendence).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						reportSubmit();

					}
				});

	}

	private void initData() {
		mContext = this;
		cd = new ConnectionDetector(mContext);
		u = new Util(mContext);
		((TextView) findViewById(R.id.header_text))
				.setText("Attendence Report");
		ed_freom_date = (EditText) findViewById(R.id.ed_report_freom_date);
		ed_to_date = (EditText) findViewById(R.id.ed_report_to_date);
		// These fields are not focusable, so the keyboard never opens and the only way to fill
		// them is through the click listeners that open date pickers.
		ed_freom_date.setFocusable(false);
		ed_to_date.setFocusable(false);

		arr_date = new ArrayList<String>();
		arr_time = new ArrayList<String>();
		arr_workStatus = new ArrayList<String>();
		arr_remarks = new ArrayList<String>();
		arr_working_with = new ArrayList<String>();
		dist_array = new ArrayList<String>();

	}

	private void getFromAndToDate() {

		final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				// DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
				// unchanged; 0 is then printed as 01 by the MM pattern.
				myCalendar = Calendar.getInstance();
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel();
				// Read back from the field after updateLabel writes it, so str_fromDate holds the
				// MM/dd/yy text.
				str_fromDate = ed_freom_date.getText().toString();
			}

		};

		ed_freom_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each time a picker opens it starts at today's date, not at the date chosen
				// before.
				Calendar mcurrentDate = Calendar.getInstance();
				int mYear = mcurrentDate.get(Calendar.YEAR);
				int mMonth = mcurrentDate.get(Calendar.MONTH);
				int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

				new DatePickerDialog(mContext, date, mYear, mMonth, mDay)
						.show();

			}
		});

		final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// The to date is formatted by Validation.dateFormat, not by updateLabel, so its
				// text is whatever that helper returns.
				String date = Validation.dateFormat(monthOfYear, dayOfMonth,
						year);
				ed_to_date.setText(date);
				str_toDate = ed_to_date.getText().toString();
			}

		};

		ed_to_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Calendar mcurrentDate = Calendar.getInstance();
				int mYear = mcurrentDate.get(Calendar.YEAR);
				int mMonth = mcurrentDate.get(Calendar.MONTH);
				int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

				new DatePickerDialog(mContext, date1, mYear, mMonth, mDay)
						.show();
			}
		});

	}

	private void updateLabel() {
		String myFormat = "MM/dd/yy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		ed_freom_date.setText(sdf.format(myCalendar.getTime()));
	}

	private void reportSubmit() {

		// Both fields are checked separately so that a single tap marks every empty field with its
		// own error.
		if (str_fromDate.equals("") || str_toDate.equals("")) {
			if (str_fromDate.equals("")) {
				ed_freom_date.setError("Please fill From Date");
			}
			if (str_toDate.equals("")) {
				ed_to_date.setError("Please fill To Date");
			}
		}

		else {

			if (!str_fromDate.equals("") && !str_toDate.equals("")) {

				if (cd.isConnectingToInternet()) {

					try {
						// Only spaces are percent-encoded; the IMEI and the date text otherwise go
						// into the query unchanged.
						String strurl = Variables.main_url
								+ "attendanceReport.php?imei="
								+ u.imei() + "&from_date="
								+ str_fromDate.replace(" ", "%20")
								+ "&to_date="
								+ str_toDate.replace(" ", "%20");

						new ReportAsynk().execute(strurl);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(mContext, "Please Connect to Internet !!",
							Toast.LENGTH_LONG).show();
				}

			}
		}
	}

	private class ReportAsynk extends AsyncTask<String, String, String> {
		ProgressDialog dialogdata;
		JSONObject json;

		@Override
		protected void onPreExecute() {
			// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it on
			// one of its exit paths.
			dialogdata = ProgressDialog.show(mContext, "", "Please Wait...");
			dialogdata.setCancelable(false);

		}

		@Override
		protected String doInBackground(String... arg0) {

			// Runs off the UI thread; the returned string is then passed to onPostExecute on the
			// UI thread.
			return SimpleHTTPConnection.sendByGET(arg0[0]);
		}

		@Override
		protected void onPostExecute(String response) {
			try {

				// If the response is null, this call throws, and the outermost catch turns that
				// into the No Data Found toast.
				if (!response.equals("")) {
					json = new JSONObject(response);
					if (json != null) {
						try {
							JSONArray jsonArray_result = json
									.getJSONArray("result");

							JSONObject jsobj_response = jsonArray_result
									.getJSONObject(0);

							// Only the first element's response flag decides whether any element
							// is parsed.
							String str_status = jsobj_response
									.getString("response");
							if (str_status.trim().toString()
									.equalsIgnoreCase("TRUE")) {

								for (int i = 0; i < jsonArray_result.length(); i++) {
									JSONObject jsonObject_record = jsonArray_result
											.getJSONObject(i);

									if (jsonObject_record != null) {

										// This lookup sits outside the inner try, so an element
										// with no attendance array raises a JSONException that the
										// later catch reports as no record found.
										JSONArray jsonArray_attendence = jsonObject_record
												.getJSONArray("attendance");

										try {
											for (int j = 0; j < jsonArray_attendence
													.length(); j++) {
												JSONObject jsonObject_record_attendence = jsonArray_attendence
														.getJSONObject(j);

												if (jsonObject_record_attendence != null) {

													String str_fullDate = jsonObject_record_attendence
															.getString("work_date");

													// work_date is split into a date part and a time
													// part at the space. If there is no space, index 1
													// throws, the inner catch shows the attendance
													// toast, and rows already added are kept.
													String[] str_date_time = str_fullDate
															.split(" ");
													String str_date = str_date_time[0];
													String str_time = str_date_time[1];

													String str_work_status = jsonObject_record_attendence
															.getString("work_status");
													String str_remarks = jsonObject_record_attendence
															.getString("remarks");
													String str_work_with = jsonObject_record_attendence
															.getString("working_with");

													String str_distance = jsonObject_record_attendence
															.getString("distance");

													arr_date.add(str_date);
													arr_time.add(str_time);
													arr_workStatus
															.add(str_work_status);
													arr_remarks
															.add(str_remarks);
													arr_working_with
															.add(str_work_with);

													dist_array
															.add(str_distance);

												}

											}
										} catch (Exception e) {

											Toast.makeText(
													mContext,
													"Record not found for Attendence",
													Toast.LENGTH_LONG).show();
											e.printStackTrace();
										}

										// The lists are checked and forwarded only after the last
										// result element, so rows from every element are collected
										// first.
										if (i < jsonArray_result.length() - 1) {
											continue;
										}

										if (arr_date.isEmpty()
												|| arr_time.isEmpty()
												|| arr_workStatus.isEmpty()
												|| arr_remarks.isEmpty()
												|| arr_working_with.isEmpty()) {

											dialogdata.dismiss();
											Toast.makeText(mContext,
													"No Record Found ON Server !!",
													Toast.LENGTH_SHORT).show();

										} else {

											// These extra keys must match the keys that
											// AttendenceReportPreview reads.
											Intent intent = new Intent(mContext,
													AttendenceReportPreview.class);

											intent.putExtra("array_date", arr_date);
											intent.putExtra("array_time", arr_time);
											intent.putExtra("array_work_status",
													arr_workStatus);
											intent.putExtra("array_remarks",
													arr_remarks);
											intent.putExtra("array_working_with",
													arr_working_with);
											intent.putStringArrayListExtra("dist",
													dist_array);
											dialogdata.dismiss();
											startActivity(intent);
											// This screen is finished here, so going back from the
											// preview depends on the preview's own onBackPressed.
											finish();
											overridePendingTransition(
													R.anim.animation_enter_from_right,
													R.anim.animation_leave_out_to_left);

										}

									}

								}

							} else {
								dialogdata.dismiss();
								Toast.makeText(mContext,
										"No Record Found On Server",
										Toast.LENGTH_SHORT).show();

							}
						} catch (JSONException e) {

							dialogdata.dismiss();
							Toast.makeText(mContext,
									"No Record Found On Server",
									Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}

					} else {
						dialogdata.dismiss();
						Toast.makeText(mContext, "No Record Found ON Server !!",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					dialogdata.dismiss();
					Toast.makeText(mContext, "No Record Found ON Server !!",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				dialogdata.dismiss();
				Toast.makeText(mContext, "No Data Found", Toast.LENGTH_LONG)
						.show();
			}

			finally {
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("message", "updatelist");
				msg.setData(bundle);
			}

		}
	}

	@Override
	public void onBackPressed() {
		// Opens ReportActivity directly and finishes this screen, instead of relying on the back
		// stack.
		Intent i = new Intent(mContext, ReportActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
		finish();
	}
}
