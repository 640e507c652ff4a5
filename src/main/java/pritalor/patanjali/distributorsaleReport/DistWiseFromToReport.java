/*
 * Shows each dealer's sale, fulfillment and counter-sale figures for one chosen period, with
 * running totals, in one of two modes picked in a spinner: a from/to range or a single day.
 * Picking dates fills string fields. A submit button then builds the request URL in userUrl and
 * records the mode in loadedIdd. AttendanceAsyncTask fetches the JSON, fills arrmodel and the four
 * total fields, and binds a new adapter. A row tap then opens SalemanWiseDistReport12 with that
 * dealer's id and the dates of the list being shown.
 */
package pritalor.patanjali.distributorsaleReport;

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
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.wholesaleproduct.FromToReportAdapter12;
import pritalor.patanjali.reports.ReportActivity;
import pritalor.patanjali.reports.wholesaleproduct.SalemanWiseDistReport12;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists dealers with sale totals, either for a from/to period or for a single day as chosen in the
 * spinner. Tapping a row opens SalemanWiseDistReport12 with the same dates.
 */
public class DistWiseFromToReport extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	EditText mFromDateEditText, mToDateEditText,mSelectEditText;
	Spinner mSpinnerTexSpinner;
	ArrayList<String> mSpinnerArrayList;
	Button mSubmitButton,mSubmitButton1;

	ListView mAllDistributorListView;
	TextView mTotalSale,mTotalSale1, mCounterSale, mTotalValuesale;
	String userId;
	ArrayList<DistributorWiseReportModel> arrmodel;
	Context context;
	ConnectionDetector mConnectionDetector;
	JSONArray user;
	String userUrl = "";
	FromToReportAdapter12 adapter;
	/**
	 * Set for each row in onPostExecute from whether its dealerid is JSON null. After the loop it
	 * holds the value of the last row, and 0 there empties the list.
	 */
	int flag = 1;
	/**
	 * These hold the yyyy-MM-dd strings picked in periodic mode. They stay empty until a date is
	 * chosen and go into the URL as they are.
	 */
	String ToDate="",FromDate="";
	/**
	 * This is the day picked in "For The Day" mode. It stays null until a day is picked, which
	 * markAttendance1 checks before loading.
	 */
	String CurrntDate;
	/**
	 * Selected spinner position: 0 is "Periodic" and 1 is "For The Day", in the order initData
	 * adds them.
	 */
	int idd;
	/** Spinner position of the last submit; onItemClick reads it to pick which dates to pass on. */
	int loadedIdd;
	Calendar myCalendarFrom = Calendar.getInstance();
	/**
	 * Both the To-date listener and the single-day listener write myCalendarTo, so the two pickers
	 * share it. Every picker still opens at today's date rather than at these calendars.
	 */
	Calendar myCalendarTo = Calendar.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.distributerlist);
		initData();
		mAllDistributorListView.setOnItemClickListener(this);
		mSpinnerTexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				 // ArrayAdapter uses positions as item ids, so the selected id here equals the
				 // spinner position.
				 idd = (int) mSpinnerTexSpinner.getSelectedItemId();
				// Each mode shows only its own date fields and submit button and blanks the four
				// totals, so figures from the other mode do not stay on screen. The list itself
				// keeps its rows until the next submit.
				if (idd == 1) {

					mSelectEditText.setVisibility(View.VISIBLE);

					mFromDateEditText.setVisibility(View.GONE);
					mToDateEditText.setVisibility(View.GONE);
					mSubmitButton.setVisibility(View.GONE);
					mSubmitButton1.setVisibility(View.VISIBLE);
					mTotalSale.setText("");
					mTotalSale1.setText("");
					mCounterSale.setText("");
					mTotalValuesale.setText("");
				} else {

					mFromDateEditText.setVisibility(View.VISIBLE);
					mSelectEditText.setVisibility(View.GONE);

					mToDateEditText.setVisibility(View.VISIBLE);
					mSubmitButton1.setVisibility(View.GONE);
					mSubmitButton.setVisibility(View.VISIBLE);
					mTotalSale.setText("");
					mTotalSale1.setText("");
					mCounterSale.setText("");
					mTotalValuesale.setText("");

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Listeners are attached after initData has looked up the views; attaching them earlier
		// would dereference null fields.
		getFromAndToDate();
		mSubmitButton.setOnClickListener(this);
		mSubmitButton1.setOnClickListener(this);


	}

	/**
	 * Attaches one date picker to each of the three date fields. Each listener formats the pick as
	 * yyyy-MM-dd with Locale.US and stores it in the string field the matching submit method
	 * reads.
	 */
	private void getFromAndToDate() {
		final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year,
								  int monthOfYear, int dayOfMonth) {
				myCalendarFrom.set(Calendar.YEAR, year);
				myCalendarFrom.set(Calendar.MONTH, monthOfYear);
				myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				String myFormat="yyyy-MM-dd";
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
				mFromDateEditText.setText(sdf.format(myCalendarFrom.getTime()));
				// The field text is read back as the stored value. monthOfYear is zero-based, so
				// March arrives as 2 and prints as 03.
				FromDate= mFromDateEditText.getText().toString();



			}

		};
		mFromDateEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(context, date, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DATE)).show();
			}
		});



		final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year,
								  int monthOfYear, int dayOfMonth) {
				myCalendarTo.set(Calendar.YEAR, year);
				myCalendarTo.set(Calendar.MONTH, monthOfYear);
				myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				String myFormat="yyyy-MM-dd";
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
				mToDateEditText.setText(sdf.format(myCalendarTo.getTime()));
				ToDate= mToDateEditText.getText().toString();



			}
		};
		mToDateEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(context, date1, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH),c.get(Calendar.DATE)).show();
			}
		});

		final DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year,
								  int monthOfYear, int dayOfMonth) {
				myCalendarTo.set(Calendar.YEAR, year);
				myCalendarTo.set(Calendar.MONTH, monthOfYear);
				myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				String myFormat="yyyy-MM-dd";
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
				mSelectEditText.setText(sdf.format(myCalendarTo.getTime()));
				CurrntDate= mSelectEditText.getText().toString();



			}
		};
		mSelectEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(context, date2, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH),c.get(Calendar.DATE)).show();
			}
		});
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Uses loadedIdd rather than idd, so the dates sent match the list on screen even if the
		// spinner changed after loading. A day list sends the same day as both bounds.
		if(loadedIdd==1){

			// position indexes arrmodel directly, which holds because the adapter is built over
			// this same list.
			String disId=arrmodel.get(position).getDistId().toString();
		Intent intentdis = new Intent(context, SalemanWiseDistReport12.class);
		intentdis.putExtra("DistId",disId);
			intentdis.putExtra("fromdate",CurrntDate);
			intentdis.putExtra("toDate",CurrntDate);
		startActivity(intentdis);
		overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
	}else{
		String disId=arrmodel.get(position).getDistId().toString();
		Intent intentdis = new Intent(context, SalemanWiseDistReport12.class);
		intentdis.putExtra("DistId",disId);
		intentdis.putExtra("fromdate",FromDate);
		intentdis.putExtra("toDate",ToDate);
		startActivity(intentdis);
		overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
	}
	}

	@Override
	public void onBackPressed() {
		// super finishes this activity; ReportActivity is then started explicitly with the exit
		// animations.
		super.onBackPressed();

		Intent com = new Intent(context,
				ReportActivity.class);
		startActivity(com);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}

	public void initData() {
		context = this;
		userId = Constants.getPrefrence(context, "User_id");
		mFromDateEditText = (EditText) findViewById(R.id.et_fromdate_distwisefromtoreport);
		mToDateEditText = (EditText) findViewById(R.id.et_todate_distwisefromtoreport);
		mSelectEditText = (EditText) findViewById(R.id.et_selectdate_distwisefromtoreport);
		mSpinnerTexSpinner = (Spinner) findViewById(R.id.mDateCheckSpinner11);
		mSpinnerArrayList = new ArrayList<String>();
		// The order of these items fixes the spinner positions that idd and loadedIdd depend on.
		mSpinnerArrayList.add("Periodic");
		mSpinnerArrayList.add("For The Day");

		ArrayAdapter<String> mSpinnerArrayAdapter;
		mSpinnerArrayAdapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, mSpinnerArrayList);
		mSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinnerTexSpinner.setAdapter(mSpinnerArrayAdapter);

		mSubmitButton = (Button) findViewById(R.id.btn_submit_distwisefromtoreport);
		mSubmitButton1 = (Button) findViewById(R.id.btn_submit_distwisefromtoreport1);
		userId = Constants.getPrefrence(context, "User_id");
		mConnectionDetector = new ConnectionDetector(context);
		mAllDistributorListView = (ListView) findViewById(R.id.lv_AllDistributor_DistributorWiseReport);
		mTotalSale = (TextView) findViewById(R.id.tv_printvalue_distributorValue_totalcall_txtview);
		mTotalSale1 = (TextView) findViewById(R.id.tv_printvalue_distributorValue_fullfillment_txtview);
		mCounterSale = (TextView) findViewById(R.id.tv_printvalue_distributorValue_counter_txtview);
		mTotalValuesale = (TextView) findViewById(R.id.tv_printvalue_distributorValue_total_txtview);
		arrmodel = new ArrayList<DistributorWiseReportModel>();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_submit_distwisefromtoreport:
				mAllDistributorListView.setVisibility(View.VISIBLE);
				markAttendance();
				break;
			case R.id.btn_submit_distwisefromtoreport1:
				mAllDistributorListView.setVisibility(View.VISIBLE);
				markAttendance1();
				break;
			default:
				break;
		}

	}
	public void markAttendance1() {
		// Only null is checked; CurrntDate becomes non-null as soon as a day is picked.
		if (CurrntDate == null) {
			Toast.makeText(context, "Please select a date", Toast.LENGTH_SHORT).show();
			return;
		}
		// Clearing and notifying first empties the visible list while the new request runs.
		arrmodel.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// This is recorded before the request, so taps on the new rows pass CurrntDate.
		loadedIdd = 1;
		mConnectionDetector = new ConnectionDetector(context);

		if (mConnectionDetector.isConnectingToInternet()) {
			try {

				// Both bounds are CurrntDate.
				userUrl = Variables.main_url + "list_all_dealers_with_total_sale_v15_1.php?userid="
						+userId + "&fromdate="+CurrntDate+"&todate="+CurrntDate;

				// The task reads userUrl from the field rather than from its argument, so the
				// field must be set before execute.
				new AttendanceAsyncTask().execute(userUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			Toast.makeText(context,
					getResources().getString(R.string.attendance_nointernet),
					Toast.LENGTH_LONG).show();
		}

	}
	public void markAttendance() {
		arrmodel.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// The value 0 makes onItemClick pass FromDate and ToDate.
		loadedIdd = 0;
		mConnectionDetector = new ConnectionDetector(context);

		if (mConnectionDetector.isConnectingToInternet()) {
			try {

				userUrl = Variables.main_url + "list_all_dealers_with_total_sale_v15_1.php?userid="
						+userId + "&fromdate="+FromDate+"&todate="+ToDate;

				new AttendanceAsyncTask().execute(userUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			Toast.makeText(context,
					getResources().getString(R.string.attendance_nointernet),
					Toast.LENGTH_LONG).show();
		}

	}

	/** Loads the dealer-wise sale list in the background and fills the list and totals. */
	private class AttendanceAsyncTask extends
			AsyncTask<String, String, JSONObject> {
		/**
		 * The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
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

			// This runs off the UI thread and only returns the parsed object; all view updates
			// wait for onPostExecute.
			JSONParser jParser = new JSONParser();

			// Getting JSON from URL
			return jParser.getJSONFromUrl(userUrl);
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			// The dialog is dismissed first, so it closes on every path, including a null response
			// or a JSONException.
			pDialog.dismiss();
			try {
				if (json != null) {
					// A missing or null result array is only logged. The list stays empty from the
					// submit method's clear, and the totals keep their earlier text.
					if (!json.isNull("result")) {
						user = json.getJSONArray("result");

						if (user != null || user.equals("null")
								|| !user.equals("")) {
							double tmpTotalSale = 0.0;
							double tmpFullfillment = 0.0;
							double tmpCounterSale = 0.0;

							// Each row adds its sale, fulfillment and counter sale to running
							// sums. For example, rows with sale 100.5 and 200 and counter sale 50
							// and 0 end with total sale 300.5, counter 50 and total value 350.5.
							for (int i = 0; i < user.length(); i++) {
								JSONObject jsonObject = user.getJSONObject(i);
								String dealerId = jsonObject
										.getString("dealerid");
								// a null dealer id in the last row means there is no data
								if (!jsonObject.isNull("dealerid")) {
									flag = 1;
								} else {
									flag = 0;
								}

								String name = jsonObject.getString("dname");
								String TotalSale = jsonObject.getString("sale");
								String Fulfillment = jsonObject.getString("fulfillment");
								String CounterSale = jsonObject
										.getString("counter_sale");

								// Empty strings and JSON nulls become "0.0" so parseDouble gets a number.
								if ((TotalSale.equals("") || TotalSale.equals("null"))) {
									TotalSale = "0.0";
								}
								if ((Fulfillment.equals("") || Fulfillment.equals("null"))) {
									Fulfillment = "0.0";
								}
								if ((CounterSale.equals("") || CounterSale.equals("null"))) {
									CounterSale = "0.0";
								}

								int positionId = arrmodel.size();

								// Non-numeric text other than the replaced cases makes parseDouble
								// throw NumberFormatException, which the JSONException catch below
								// does not handle.
								double totalSaleValue = Double.parseDouble(TotalSale);
								tmpTotalSale += totalSaleValue;
								tmpFullfillment += Double.parseDouble(Fulfillment);
								tmpCounterSale += Double.parseDouble(CounterSale);

								// The sale is stored as the parsed double's string, so "100"
								// becomes "100.0". Fulfillment and counter sale are stored as
								// received, or as "0.0".
								DistributorWiseReportModel arrlist = new DistributorWiseReportModel(
										dealerId, name, String.valueOf(totalSaleValue),Fulfillment, CounterSale);
								arrmodel.add(arrlist);

								DecimalFormat df = new DecimalFormat("##.##");
								mTotalSale.setText(String.valueOf(df.format(tmpTotalSale)));
								mTotalSale1.setText(String.valueOf(df.format(tmpFullfillment)));
							}

							// Only the last row decides this. When its dealerid is null the rows
							// are dropped, but the sums already gathered from them are still
							// shown.
							if (flag == 0) {
								arrmodel.clear();
							}

							// The ##.## pattern keeps at most two decimals and drops trailing
							// zeros, so 1234.567 shows as 1234.57 and 300.50 as 300.5.
							DecimalFormat df = new DecimalFormat("##.##");
							mTotalSale.setText(String.valueOf(df
									.format(tmpTotalSale )));
							mTotalSale1.setText(String.valueOf(df
									.format(tmpFullfillment)));
							mCounterSale.setText(String.valueOf(df
									.format(tmpCounterSale)));


							// Total value is sale plus counter sale; fulfillment is shown but not
							// added in.
							mTotalValuesale.setText(String.valueOf(df
									.format((tmpTotalSale + tmpCounterSale))));

							// A new adapter is bound on each load, so the adapter field always
							// refers to the latest list.
							adapter = new FromToReportAdapter12(
									arrmodel, context);
							mAllDistributorListView.setAdapter(adapter);
							adapter.notifyDataSetChanged();

						}
					} else {
						Log.e("Distr","Fail");
					}
				} else {
					// A null parser result, such as from a failed request, is reported to the user
					// as no sale.
					Toast.makeText(context, "No Sale ", Toast.LENGTH_LONG)
							.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

}
