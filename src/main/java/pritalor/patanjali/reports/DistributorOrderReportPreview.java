/*
 * Shows a scrolling list of distributor orders for the date range passed in the launching intent.
 * onCreate reads the two dates and the stored user id. If a connection is available, it builds a
 * query URL and starts a background task. The task fetches JSON while a progress dialog blocks
 * input. On completion it turns each "result" row into a DistributorOrderReportModel, dismisses
 * the dialog and binds the list through DistributorOrderReportAdapter, or shows a "No Distributor"
 * toast.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributorOrderReportPreview extends Activity {
RecyclerView mListView;
	JSONArray user;
	ProgressDialog dialog;
	/**
	 * Set again from each parsed row's dealer_id and not reset between fetches, so after the loop
	 * only the last row decides. It starts at 1, so an empty result array still binds an empty
	 * list.
	 */
	int flag = 1;
	DecimalFormat df = new DecimalFormat("#.###");
	Util u;
	Context mContext;
	String userId,fromdate,todate;
	ConnectionDetector cd;
    DataBaseManipulate db;
    LinearLayoutManager layoutManager;

	ArrayList<DistributorOrderReportModel> mDistributorArrayList;
	DistributorOrderReportModel mDistributorOrderReportModel;
	DistributorOrderReportAdapter mDistributorOrderListAdapter;

	String userUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.primary_sale_tracking_list);
		init();
		// Date() starts the task before layoutManager exists. This works because onPostExecute is
		// posted to the main thread and runs only after onCreate returns.
		Date();
		layoutManager = new LinearLayoutManager(this);
	}

	private void init() {
        ((TextView) findViewById(R.id.header_text)).setText("Distributor Order Tracking");
		mContext = this;
		u = new Util(mContext);
		userId = Constants.getPrefrence(mContext, "User_id");	
	    db = new DataBaseManipulate(mContext);
		mListView = (RecyclerView) findViewById(R.id.distributororderlist_listview);

		// Both extras must be present: Date() calls replace on them, so a missing extra throws
		// inside its try, the exception is only logged, and no request is sent.
		fromdate=getIntent().getStringExtra("from_date");
		todate=getIntent().getStringExtra("to_date");

	}
	public void Date() {
		cd = new ConnectionDetector(mContext);
		if (cd.isConnectingToInternet()) {
			try {

				// Only spaces in the dates are escaped: a from_date of "x y" is sent as "x%20y",
				// and every other character goes out as is.
				userUrl = Variables.main_url + "user_wise_primary_order_status_v1.php?imei="+u.imei()+"&from_date="+
						fromdate.replace(" ", "%20")+"&to_date="+todate.replace(" ", "%20")+"&user_id="+userId;
				new getResponseTaskData().execute(userUrl);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Offline, no task runs and the list never gets an adapter.
			Toast.makeText(mContext, "Please Connect to Internet !!",
					Toast.LENGTH_LONG).show();

		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Supplies the slide-out-to-right animation for the closing transition.
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);

		finish();
	}
	private class getResponseTaskData extends AsyncTask<String, String, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Neither back nor an outside touch can close the dialog, so each exit path of
			// onPostExecute dismisses it itself.
			dialog = new ProgressDialog(DistributorOrderReportPreview.this);
			dialog.setMessage("Please wait ...");
			dialog.setIndeterminate(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... arg) {

			// Runs off the main thread; a null result goes to the else branch of onPostExecute.
			return new JSONParser().getJSONFromUrl(arg[0]);

		}

		@Override
		protected void onPostExecute(JSONObject json) {

			// A fresh list on each run, so rows from an earlier fetch are not kept.
			mDistributorArrayList = new ArrayList<DistributorOrderReportModel>();
			mDistributorArrayList.clear();
			try {
				if (json != null) {

					// Throws JSONException if "result" is missing or is not an array; the catch
					// below then only dismisses the dialog.
					user = json.getJSONArray("result");

					if (user != null || user.equals("null") || !user.equals("")) {

						for (int i = 0; i < user.length(); i++) {
							JSONObject child = user.getJSONObject(i);
							
							String dealerId=child.getString("dealer_id");
							
							// Example: rows with dealer_id "7" then "0" leave flag 0, so the whole
							// list, the "7" row included, is cleared after the loop. In the
							// reverse order flag ends at 1 and both rows show. Each "0" row also
							// raises its own toast.
							if(dealerId!=null && !dealerId.equals("0")){
                                flag=1;
							}
							else {
								flag=0;
								Toast.makeText(mContext, "No Distributor On This Date",
										Toast.LENGTH_LONG).show();
							}
							
							String dealerName=child.getString("dealer_name");
							String orderId=child.getString("order_id");
							String username=child.getString("username");
							String saleDate=child.getString("sale_date");
							// A non-numeric status throws JSONException and drops the whole batch,
							// rows already parsed included.
							int status=child.getInt("status");
							String totalcase=child.getString("totalcase");
							
							mDistributorOrderReportModel=new DistributorOrderReportModel(dealerId, dealerName, username, orderId, saleDate, status, totalcase);
							mDistributorArrayList.add(mDistributorOrderReportModel);

							
						}
						if (flag==0) {
							mDistributorArrayList.clear();
							dialog.dismiss();
							Toast.makeText(mContext, "No Distributor On This Date",
									Toast.LENGTH_LONG).show();
						} else {
							dialog.dismiss();
						}
						
						mDistributorOrderListAdapter = new DistributorOrderReportAdapter(DistributorOrderReportPreview.this,
								mDistributorArrayList);

						mListView.setLayoutManager(layoutManager);
						mListView.setAdapter(mDistributorOrderListAdapter);
						mDistributorOrderListAdapter.notifyDataSetChanged();
						// The cache size equals the row count, so every row view is kept rather
						// than rebound when it scrolls back into view.
						mListView.setItemViewCacheSize(mDistributorArrayList.size());

					}
				}
				else {
					mDistributorArrayList.clear();
					dialog.dismiss();
					Toast.makeText(mContext, "No Distributor On This Date",
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e1) {

				// No adapter is attached on this path, so the list keeps whatever it showed
				// before.
				dialog.dismiss();
				e1.printStackTrace();
			}

		}

	}
		
}
