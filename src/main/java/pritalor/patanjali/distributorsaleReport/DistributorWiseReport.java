/*
 * Opens straight into a dealer-wise sale report for the period given in the starting Intent and
 * fetches it once in onCreate. The dates come from the "fromDate" and "toDate" extras and go into
 * the dealer-list URL together with the user id from preferences. AttendanceAsyncTask then parses
 * each row into arrmodel, sums sale, fulfillment and counter sale, and binds the list. Back leads
 * to DistWiseFromToReport.
 */
package pritalor.patanjali.distributorsaleReport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.wholesaleproduct.FromToReportAdapter12;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributorWiseReport extends Activity implements
		AdapterView.OnItemClickListener {

	String userId;
	ArrayList<DistributorWiseReportModel> arrmodel;
	Context context;
	ConnectionDetector mConnectionDetector;
	ListView mAllDistributorListView;
	TextView mTotalSale,mTotalSale1, mCounterSale, mTotalValuesale;
	JSONArray user;
	String userUrl = "";
	FromToReportAdapter12 adapter;
	int flag = 1;
	String fromDate = "";
	String toDate = "";
	String fromDateBack = "";
	String toDateBack = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_distributorwisereport);
		initData();
		// The extras are read after initData but before markAttendance, which builds the URL from
		// them. A missing extra is null and is concatenated into the URL as the text "null".
		fromDate = getIntent().getStringExtra("fromDate");
		toDate = getIntent().getStringExtra("toDate");
		markAttendance();
		mAllDistributorListView.setOnItemClickListener(this);

	}

	/**
	 * Builds the URL into userUrl and starts the task. Without a connection only a toast is shown
	 * and the list stays empty.
	 */
	public void markAttendance() {

		mConnectionDetector = new ConnectionDetector(context);

		if (mConnectionDetector.isConnectingToInternet()) {
			try {
				userUrl = Variables.main_url
						+ "list_all_dealers_with_total_sale_v15.php?userid="
						+ userId + "&fromdate=" +
                        fromDate + "&todate=" + toDate;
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

	public void PrepareData() {

		DistributorWiseReportModel arrlist = new DistributorWiseReportModel(
				"1", "Demo Dealer", "10000");

		arrmodel.add(arrlist);

	}

	/** Loads the dealer-wise sale list in the background and fills the list and totals. */
	private class AttendanceAsyncTask extends
			AsyncTask<String, String, JSONObject> {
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

			// Reads userUrl, which markAttendance sets just before execute.
			JSONParser jParser = new JSONParser();

			// Getting JSON from URL
			return jParser.getJSONFromUrl(userUrl);
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			// The dialog is dismissed before parsing, so it closes even when the result is missing
			// or parsing fails.
			pDialog.dismiss();
			try {
				if (json != null) {
					if (!json.isNull("result")) {
						user = json.getJSONArray("result");

						if (user != null || user.equals("null")
								|| !user.equals("")) {
							double tmpTotalSale = 0.0;
							double tmpFullfillment = 0.0;
							double tmpCounterSale = 0.0;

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

								// isNull tests for JSON null directly, and getString renders that
								// as "null", which parseDouble would reject. Both empty and null
								// count as 0.0.
								if ((TotalSale.equals("") || jsonObject.isNull("sale"))) {
									TotalSale = "0.0";
								}
								if ((Fulfillment.equals("") || jsonObject.isNull("fulfillment"))) {
									Fulfillment = "0.0";
								}
								if ((CounterSale.equals("") || jsonObject.isNull("counter_sale"))) {
									CounterSale = "0.0";
								}

								// All three amounts are stored in the model as received, so "100"
								// stays "100".
								DistributorWiseReportModel arrlist = new DistributorWiseReportModel(dealerId,name,TotalSale,Fulfillment,CounterSale);
								arrmodel.add(arrlist);

								tmpTotalSale += Double.parseDouble(TotalSale);
								tmpFullfillment += Double.parseDouble(Fulfillment);
								tmpCounterSale += Double.parseDouble(CounterSale);
								mTotalSale.setText(String.valueOf(tmpTotalSale));
								mTotalSale1.setText(String.valueOf(tmpFullfillment));
							}

							// Only the last row's dealerid decides this. A null there empties the
							// list, while the totals already summed are kept.
							if (flag == 0) {
								arrmodel.clear();
							}

							
							// Totals use String.valueOf and are not rounded, so 0.1 + 0.2 shows as
							// 0.30000000000000004. mTotalSale1 keeps the fulfillment sum set
							// inside the loop.
							mTotalSale.setText(String.valueOf(tmpTotalSale
									));
							mCounterSale.setText(String.valueOf(tmpCounterSale));
							mTotalValuesale.setText(String.valueOf((tmpTotalSale + tmpCounterSale)));

							adapter = new FromToReportAdapter12(arrmodel, context);
							mAllDistributorListView.setAdapter(adapter);
							adapter.notifyDataSetChanged();

						}
					} else {

						Log.e("Distr","Fail");
					}
				} else {
					Toast.makeText(context, "No Sale ", Toast.LENGTH_LONG)
							.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	public void initData() {
		context = this;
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
	public void onBackPressed() {
		// super finishes this screen, and DistWiseFromToReport is then started with a new Intent
		// and the exit animations.
		super.onBackPressed();

				Intent com = new Intent(context,
						DistWiseFromToReport.class);
				startActivity(com);
				overridePendingTransition(R.anim.exit_animation_enter_from_right,
						R.anim.exit_animation_leave_to_right);
				finish();


	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

}
