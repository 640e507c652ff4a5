/*
 * Shows one salesman's sales per retailer for either a single date or a date range passed in the
 * launching intent. bindView stores those dates and the salesman id as preferences and calls
 * juniorSalesRetailerList1. That method writes the request URL into the shared userUrl field and
 * starts JuniorSalesRetailerListAsync. The task fetches the JSON, builds juniorRetailerReportList,
 * writes the summed sale into the total text view and installs a new adapter. onResume runs the
 * same fetch again, so on first start the request is sent once from bindView and once from
 * onResume.
 */
package pritalor.patanjali.JuniorReport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row clicks come here; the click handler reads juniorRetailerReportList, which only onPostExecute
 * fills.
 */
public class JuniorSaleRetailerActivity extends Activity implements AdapterView.OnItemClickListener {

	Context mCtx;
	JuniorSaleRetailerAdapter mAdapter;
	TextView mRetailerJuniorSaleTextView;
	String salemanId, currentDate;
	ListView mListView;
	ArrayList<JuniorSalesRetailerModel> juniorRetailerReportList;
	JuniorSalesRetailerModel mJuniorRetailerModel;
	ConnectionDetector mConnectionDetector;
	EditText mFilterRetailerEditText;
	/**
	 * Set once per row in onPostExecute, so after the loop it reflects only the last row of the
	 * response.
	 */
	int flag = 0;
	JSONArray user = null;

	String rangeFromDate, rangeToDate, singleDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_juniorsaleretailer);
		bindView();
	}

	private void bindView() {
		mCtx = this;
		mRetailerJuniorSaleTextView = (TextView) findViewById(R.id.juniorsales1_totalsale_txtview);
		mListView = (ListView) findViewById(R.id.juniorsalesretailer_listview);
		mFilterRetailerEditText = (EditText) findViewById(R.id.juniorsalesretailer_filter_edittext);

		Bundle mBundle = getIntent().getExtras();
		if (mBundle != null && !mBundle.isEmpty()) {
			salemanId = mBundle.getString("salesManId");

			rangeFromDate = mBundle.getString("daterrr");
			rangeToDate = mBundle.getString("daterrr1");
			singleDate = mBundle.getString("daterrr11");

			Constants.setPrefrence(mCtx, "salesManId", salemanId);

			Log.e("bundle values is:", "salesmanId:" + salemanId + " currentdate" + currentDate);
		}

		TextView mTitleTextView = (TextView) findViewById(R.id.header_text);
		mTitleTextView.setText(getResources().getString(R.string.report_juniorsale_retailer_title));

		Constants.setPrefrence(mCtx, "firstdate", rangeFromDate);
		Constants.setPrefrence(mCtx, "seconddate", rangeToDate);
		Constants.setPrefrence(mCtx, "singledate", singleDate);

		// Read from a preference written elsewhere; the log line above runs before this
		// assignment.
		currentDate = Constants.getPrefrence(mCtx, "current date");

		// A non-empty single date is sent as both ends of the range, and an empty one fetches
		// nothing. A null single date falls back to the range, so singleDate "2" fetches 2..2 and
		// null fetches rangeFromDate..rangeToDate.
		if (singleDate != null) {
			if (!singleDate.equals("")) {
				juniorSalesRetailerList1(salemanId, singleDate, singleDate);
			}
		} else {
			juniorSalesRetailerList1(salemanId, rangeFromDate, rangeToDate);
		}

		mListView.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The same choice as bindView, repeated on every resume so the list is reloaded after
		// returning from the product screen.
		if (singleDate == null || !singleDate.equals("")) {
			juniorSalesRetailerList1(salemanId, singleDate != null ? singleDate : rangeFromDate, singleDate != null ? singleDate : rangeToDate);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	String userUrl;

	public void juniorSalesRetailerList(String salemanId, String currentDate) {
		mConnectionDetector = new ConnectionDetector(mCtx);
		if (mConnectionDetector.isConnectingToInternet()) {
			try {
				String salesmanId = Constants.getPrefrence(mCtx, "salesManId");
				userUrl = Variables.main_url + "list_all_retailers_with_total_sale_v15.php?userid=" + salesmanId + "&report_date=" + rangeFromDate;
				new JuniorSalesRetailerListAsync().execute(userUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
		}
	}

	public void juniorSalesRetailerList1(String salemanId, String fromdate, String todate) {
		mConnectionDetector = new ConnectionDetector(mCtx);
		if (mConnectionDetector.isConnectingToInternet()) {
			try {
				String salesmanId = Constants.getPrefrence(mCtx, "salesManId");
				// The userid comes from the preference that bindView wrote, not from the salemanId
				// argument.
				userUrl = Variables.main_url + "list_all_retailers_with_total_sale_v15.php?userid=" + salesmanId + "&from_date=" + fromdate + "&to_date=" + todate;
				new JuniorSalesRetailerListAsync().execute(userUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		mConnectionDetector = new ConnectionDetector(mCtx);
		if (mConnectionDetector.isConnectingToInternet()) {
			// Only rows whose status is "P" in any case open the product breakdown; any other
			// status just shows the non-productive toast.
			if (juniorRetailerReportList.get(arg2).getStatus().equalsIgnoreCase("P")) {
				String retailerId = juniorRetailerReportList.get(arg2).getId();
				Log.e("sales man Id:", "" + retailerId);
				Bundle mBundle = new Bundle();
				Intent mIntent = new Intent(mCtx, JuniorSalesRetailerProductActivity.class);
				// The product screen receives only the retailer id; the salesman and dates it may
				// need are left in the preferences set in bindView.
				mBundle.putString("retailerId", retailerId);
				mIntent.putExtras(mBundle);
				startActivity(mIntent);
				overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

			} else {
				Toast.makeText(mCtx, getResources().getString(R.string.report_juniorsale_retailer_nonproductive), Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * doInBackground ignores its argument and reads userUrl when it runs, so it fetches whichever
	 * URL was assigned last.
	 */
	private class JuniorSalesRetailerListAsync extends AsyncTask<String, String, JSONObject> {

		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(mCtx);
			pDialog.setMessage("Please wait ...");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			// Not cancelable, so the screen is blocked until onPostExecute dismisses it, including
			// when the response is null.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... args) {
			JSONParser jParser = new JSONParser();
			// Getting JSON from URL
			return jParser.getJSONFromUrl(userUrl);
		}

		@SuppressWarnings("unused")
		@Override
		protected void onPostExecute(JSONObject json) {
			pDialog.dismiss();
			if (json == null) {
				return;
			}
			try {
				// A response without "result" throws JSONException and is caught below, leaving
				// the previous list and adapter in place.
				user = json.getJSONArray("result");
				juniorRetailerReportList = new ArrayList<JuniorSalesRetailerModel>();
				if (user != null || !user.equals("null") || !user.equals("")) {
					double totalsale = 0;
					for (int i = 0; i < user.length(); i++) {
						JSONObject c = user.getJSONObject(i);
						mJuniorRetailerModel = new JuniorSalesRetailerModel();
						String mId = c.getString("id");
						// an id of "0" marks a placeholder row, so the list gets emptied below
						if (mId.equals("0")) {
							// Overwritten on every row, so only the last row decides the clearing
							// below. Ids 0 then 5 leave the list intact, while 5 then 0 empty it.
							flag = 1;
						} else {
							flag = 0;
						}
						String mFullname = c.getString("fullname");
						String mSale = c.getString("sale");
						String mBeat = c.getString("beat");
						String mStatus = c.getString("status");
						double mTotal = 0.0;
						// Only an empty sale counts as zero; any other value must parse as a
						// double.
						if (!mSale.equals("")) {
							mTotal = Double.parseDouble(c.getString("sale"));
						}
						// Added before any clearing, so the total still includes rows from a
						// response that ends with id "0".
						totalsale = totalsale + mTotal;
						mJuniorRetailerModel.setId(mId);
						mJuniorRetailerModel.setFullname(mFullname);
						mJuniorRetailerModel.setSale(mSale);
						mJuniorRetailerModel.setBeat(mBeat);
						mJuniorRetailerModel.setStatus(mStatus);
						juniorRetailerReportList.add(mJuniorRetailerModel);
					}
					if (flag == 1) {
						juniorRetailerReportList.clear();
					}

					// "##.00" has no required integer digit and rounds half-even. For example,
					// 1234.5 prints "1234.50" and 0 prints ".00".
					DecimalFormat f = new DecimalFormat("##.00");
					mRetailerJuniorSaleTextView.setText(String.valueOf(f.format(totalsale)));
					mAdapter = new JuniorSaleRetailerAdapter(mCtx, juniorRetailerReportList);
					mAdapter.notifyDataSetChanged();
					mListView.setAdapter(mAdapter);
					mAdapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
