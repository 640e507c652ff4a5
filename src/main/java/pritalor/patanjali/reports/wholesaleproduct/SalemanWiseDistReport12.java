/*
 * Lists the salesmen of one dealer with their sale totals over a date range taken from the
 * starting intent. onCreate reads the extras, initData binds the views and creates the row list,
 * and markAttendance starts an AttendanceAsyncTask; an adapter over the still-empty list is
 * attached at once. onPostExecute fills arrmodel from the "result" array, shows each sale and the
 * running total with two decimals, and attaches a new adapter. Tapping a row opens the
 * location-wise report for that salesman.
 */
package pritalor.patanjali.reports.wholesaleproduct;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.distributorsaleReport.SalemanWiseDistReportModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Salesman wise sale report for a distributor
 */
public class SalemanWiseDistReport12 extends Activity implements AdapterView.OnItemClickListener {

	Context context;
	ListView mAllSalemanListView;
	SalemanWiseDistAdapter12 adapter;
	ArrayList<SalemanWiseDistReportModel> arrmodel;

	ConnectionDetector mConnectionDetector;
	String userId,userUrl,distId,fromDate,ToDate;
	JSONArray user = null;
	TextView mTotalSale;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_salemanwisedistreport12);
		// The extras are read under the keys DistId, fromdate and toDate.
		distId=getIntent().getStringExtra("DistId");
		fromDate=getIntent().getStringExtra("fromdate");
		ToDate=getIntent().getStringExtra("toDate");
		initData();
		markAttendance();
		// Attached before the fetch finishes, so the list is empty until onPostExecute fills
		// arrmodel.
		adapter=new SalemanWiseDistAdapter12(arrmodel, context);
		mAllSalemanListView.setAdapter(adapter);


		mAllSalemanListView.setOnItemClickListener(this);
	}

	public void prepareData(){
		SalemanWiseDistReportModel model=new SalemanWiseDistReportModel("1", "Ram", "5000");
		arrmodel.add(model);

	}

	public void markAttendance() {
		mConnectionDetector = new ConnectionDetector(context);
		if (mConnectionDetector.isConnectingToInternet()) {
			try {

				// The user id, dates and dealer id are sent as query parameters to the salesman
				// sale listing.
				userUrl = Variables.main_url+"list_all_users_for_dealerid_with_total_sale_ws.php?userid=" +userId
						+"&fromdate="+fromDate+"&todate="+ToDate+"&dealerid="+distId;
				AttendanceAsyncTask mAttendanceAsyncTask = new AttendanceAsyncTask();
				mAttendanceAsyncTask.execute(userUrl);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(context,
					getResources().getString(R.string.attendance_nointernet),
					Toast.LENGTH_LONG).show();

		}
	}

	public void  initData(){
		context=SalemanWiseDistReport12.this;
		userId = Constants.getPrefrence(context, "User_id");
		mConnectionDetector = new ConnectionDetector(context);
		mAllSalemanListView=(ListView) findViewById(R.id.lv_AllSaleman_SalemanWiseDistReport);
		mTotalSale=(TextView) findViewById(R.id.tv_AllSaleman_SalemanWise_totalcall_txtview);
		arrmodel=new ArrayList<>();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The tapped row's person id becomes the salemanId for the location-wise report.
		String personid=arrmodel.get(position).getId();

		Intent mLocWiseDistReport = new Intent(context, LocationWiseDistReportActivity2.class);
		mLocWiseDistReport.putExtra("salemanId", personid);
		mLocWiseDistReport.putExtra("DistId", distId);
		mLocWiseDistReport.putExtra("fromDate", fromDate);
		mLocWiseDistReport.putExtra("todate", ToDate);


		startActivity(mLocWiseDistReport);
		overridePendingTransition(R.anim.animation_enter_from_right,
				R.anim.animation_leave_out_to_left);
		finish();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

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
		protected JSONObject doInBackground(String... params) {
			JSONParser jParser = new JSONParser();
			return jParser.getJSONFromUrl(userUrl);
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			pDialog.dismiss();

			try {

				if (!json.isNull("result")) {
					user = json.getJSONArray("result");

					// Rows are built only when "result" exists and is non-null.
					if (user != null || user.equals("null") || !user.equals("")) {

						double total_sale =0;

						for (int i = 0; i < user.length(); i++) {


							JSONObject mOnj = user.getJSONObject(i);
							String personid  = mOnj.getString("person_id");
							String name      = mOnj.getString("person_name");
							String sale      = mOnj.getString("sale");


							// The "##.00" pattern always prints two decimals and no grouping, so
							// 1234.5 becomes 1234.50 and 0.5 becomes .50.
							DecimalFormat format = new DecimalFormat("##.00");
							// An empty or non-numeric sale throws NumberFormatException here,
							// before the row is added.
							total_sale = total_sale +  Double.parseDouble(mOnj.getString("sale"));
							// Updated on every row, so after a failure the total covers only the
							// rows read before it.
							mTotalSale.setText(String.valueOf(format.format(total_sale)));

							// The sale is parsed again and formatted the same way for the row
							// text.
							SalemanWiseDistReportModel model=new SalemanWiseDistReportModel(personid, name, String.valueOf(format.format(Double.parseDouble(mOnj.getString("sale")))));
							arrmodel.add(model);

						}

						adapter = new SalemanWiseDistAdapter12(arrmodel, context);
						mAllSalemanListView.setAdapter(adapter);
						adapter.notifyDataSetChanged();

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				// A sale that is not a number ends the list at the rows read before it.
				e.printStackTrace();
				// The adapter created in onCreate wraps this same arrmodel list, so notifying it
				// shows the rows added before the failure.
				adapter.notifyDataSetChanged();
			}
		}
	}

}
