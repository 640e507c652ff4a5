/*
 * Shows each person's sale total for one dealer over a date range, fetched from a server, with a
 * grand total above the list. onCreate reads the dealer id and dates from the intent, initData
 * binds the views and loads the user id, and markAttendance builds the request URL and starts the
 * background task when a connection is reported. The task turns each "result" row into a model
 * whose sale is formatted to two decimals, adds it to a running total shown in the total TextView,
 * and binds a fresh adapter over the shared list. onDestroy closes a progress dialog that is still
 * showing.
 */
package pritalor.patanjali.DailyReportingForOthers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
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
import pritalor.patanjali.reports.wholesaleproduct.SalemanWiseDistAdapter12;
import pritalor.patanjali.distributorsaleReport.SalemanWiseDistReportModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportStatusActivity extends Activity{

	Context context;
    ConnectionDetector mConnectionDetector;
    ArrayList<SalemanWiseDistReportModel> arrmodel;
    SalemanWiseDistAdapter12 adapter;
    String distId;
    String userId;
    String fromDate;
    String ToDate;
    ListView mAllSalemanListView;
    TextView mTotalSale;
    
    /**
     * Request URL set by markAttendance and read by the task's doInBackground, which ignores its
     * own arguments, so it must be assigned before execute is called.
     */
    String userUrl;
    JSONArray user=null;
    /**
     * Kept so onDestroy can reach the running task's progress dialog.
     */
    AttendanceAsyncTask attendanceTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_reportstatusactivity);
		// Extra keys are case-sensitive ("DistId", "fromdate", "toDate"); a missing extra gives
		// null, which string concatenation turns into the text "null" inside the URL.
		distId=getIntent().getStringExtra("DistId");
		fromDate=getIntent().getStringExtra("fromdate");
		ToDate=getIntent().getStringExtra("toDate");
	    // initData must run first: it sets context, userId, both views and the empty list that
	    // markAttendance and the task rely on.
	    initData();
	    
	    markAttendance();
	    
	    // The list is bound at once to the still-empty arrmodel; onPostExecute later binds a new
	    // adapter over the same list when rows arrive.
	    adapter=new SalemanWiseDistAdapter12(arrmodel,context);
	    mAllSalemanListView.setAdapter(adapter);
	}
	
	public void prepareData(){
		SalemanWiseDistReportModel model =new SalemanWiseDistReportModel("1", "Ram", "5000");
		arrmodel.add(model);
		
	}
	/*********************************************** Attendance Async Task *************************************************/

    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject>
    {
        private ProgressDialog pDialog;

        protected void onPreExecute()
        {
            super.onPreExecute();
            // Not cancelable, so the user cannot dismiss it during the request; it is closed in
            // onPostExecute, or in onDestroy if the activity goes first.
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected JSONObject doInBackground(String... args)
        {
            JSONParser jParser = new JSONParser();
            return jParser.getJSONFromUrl(userUrl);
        }

        protected void onPostExecute(JSONObject json)
        {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            try
            {
                // isNull is true for a missing key as well as a JSON null, so either case skips
                // all processing and leaves the list and total unchanged.
                if(!json.isNull("result"))
                { 
                	user = json.getJSONArray("result");
                	
                    if (user != null || user.equals("null") || !user.equals("")) {
                    	// Running sum of every row's sale, e.g. sales "1200.5" and "300" give
                    	// 1500.5.
                    	double dd=0;
                        for (int i = 0; i < user.length(); i++) {
                            final JSONObject c = user.getJSONObject(i);
                            
                            String distid=c.getString("person_id");
                            String distName=c.getString("person_name");
                            c.getString("sale");
                            
                         // Create a new decimal formatter
                            DecimalFormat df = new DecimalFormat("##.00");
                            // sale must parse as a double. A NumberFormatException is handled by
                            // its own catch below.
                            double d = Double.parseDouble(c.getString("sale"));
                            dd += d;
                            // Rewritten on each row, so after the loop it shows the sum of all
                            // rows; "##.00" always prints two decimals and drops a zero integer
                            // part, so 1500.5 shows as "1500.50" and 0.5 as ".50".
                            mTotalSale.setText(String.valueOf(df.format(dd)));
                            // Each row keeps its own sale in the same format, e.g. "300" becomes
                            // "300.00".
                            SalemanWiseDistReportModel model =new SalemanWiseDistReportModel(distid, distName, String.valueOf(df.format(d)));
                            // Rows are appended to the list created in initData without clearing
                            // it first, so each completed run adds to what is already there.
                            arrmodel.add(model);
                            
                        }
                        // A new adapter over arrmodel replaces the one set in onCreate.
                        adapter=new SalemanWiseDistAdapter12(arrmodel,context);
        			    mAllSalemanListView.setAdapter(adapter);
        			    adapter.notifyDataSetChanged();
                        
                    } 
                   
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            catch (NumberFormatException e)
            {
                // A sale that does not parse stops the loop at that row; rows added before it stay
                // in arrmodel and are redrawn through the adapter from onCreate, and the total
                // keeps the sum so far.
                e.printStackTrace();
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    public void markAttendance()
    {
        // The task starts only when a connection is reported; otherwise a toast appears and the
        // list stays empty.
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet())
        {
            try
            {
                // Example: with user 7, dates a and b and dealer 3 this gives main_url +
                // "list_all_users_for_dealerid_with_total_sale.php?userid=7&fromdate=a&todate=b&dealerid=3".
                userUrl = Variables.main_url + "list_all_users_for_dealerid_with_total_sale.php?userid=" + userId + "&fromdate=" + fromDate + "&todate="+ ToDate +"&dealerid=" + distId;

                attendanceTask = new AttendanceAsyncTask();
                attendanceTask.execute(userUrl);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            Toast.makeText(context,getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }
	public void initData(){
		
		// Assigned before anything else because the preference lookup, the connection check and
		// the dialogs all take this context.
		context=this;
		userId=Constants.getPrefrence(context,"User_id");
		mConnectionDetector =new ConnectionDetector(context);
		mAllSalemanListView=(ListView)findViewById(R.id.lv_AllSaleman_SalemanWiseDistReport);
		mTotalSale=(TextView)findViewById(R.id.tv_AllSaleman_SalemanWise_totalcall_txtview);
		arrmodel=new ArrayList<SalemanWiseDistReportModel>();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	protected void onDestroy() {
		// Closes a dialog left showing when the activity is destroyed mid-request, since a dialog
		// still attached to a destroyed activity leaks its window.
		if (attendanceTask != null && attendanceTask.pDialog != null && attendanceTask.pDialog.isShowing()) {
			attendanceTask.pDialog.dismiss();
		}
		super.onDestroy();
	}
}
