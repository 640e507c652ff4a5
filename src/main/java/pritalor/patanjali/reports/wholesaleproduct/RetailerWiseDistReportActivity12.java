/*
 * Shows a retailer-wise sale list for the date range, dealer, salesperson and location passed in
 * the starting intent. onCreate reads the extras, initData binds the views and creates the empty
 * row list, and markAttendance builds the query URL and starts an AttendanceAsyncTask. That task
 * fetches JSON off the main thread, then in onPostExecute turns each "result" entry into a row
 * model, sums the sales into the total view and attaches a new adapter over the shared arrmodel
 * list. Tapping a row opens the product-wise report for that retailer, and Back opens the
 * location-wise report.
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

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.distributorsaleReport.RetailerWiseDistReportModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailerWiseDistReportActivity12 extends Activity implements AdapterView.OnItemClickListener {

    ListView mAllRetailerListView;
    RetailerWiseDistReportAdapter12 adapter;
    ArrayList<RetailerWiseDistReportModel> arrmodel;
    ConnectionDetector mConnectionDetector;
    /**
     * These values come from the intent extras and are forwarded both into the query URL and to
     * the next screen.
     */
    String userId,userUrl,fromdate,todate,distid,salemanId,locId;
    Context context;
    /**
     * Holds the last "result" array read by onPostExecute.
     */
    JSONArray user = null;
    TextView mTotalSale;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_retailerwisedistreportactivity12);
        // The extras are read under the keys fromDate and toDate, but onItemClick forwards them as
        // fromdate and todate, so each caller must use the key names its target reads.
        fromdate=getIntent().getStringExtra("fromDate");
        todate=getIntent().getStringExtra("toDate");
        distid=getIntent().getStringExtra("distId");
        locId=getIntent().getStringExtra("locId");
        salemanId=getIntent().getStringExtra("salemanId");
        // initData must run first, because markAttendance reads context and userId and the click
        // listener needs the list view that initData finds.
        initData();
        markAttendance();

        mAllRetailerListView.setOnItemClickListener(this);
    }
    public void initData() {

        context = this;
        // The user id comes from the stored preference "User_id" and is sent as the userid query
        // parameter.
        userId = Constants.getPrefrence(context, "User_id");
        mConnectionDetector = new ConnectionDetector(context);
        arrmodel=new ArrayList<>();
        mAllRetailerListView=(ListView)findViewById(R.id.lv_AllRetailer_RetailerWiseDistReport) ;
        mTotalSale=(TextView) findViewById(R.id.tv_AllRetailer_SalemanWise_totalcall_txtview);

    }



    /**
     * Starts the fetch only when the connection detector reports internet; otherwise a toast is
     * shown and the list stays empty. String concatenation turns a missing extra into the text
     * null in the URL.
     */
    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {

                userUrl = Variables.main_url+"list_all_retailers_for_dealerid_for_userid_for_locationid_with_total_sale.php?userid=" +userId
                        +"&fromdate="+fromdate+"&todate="+todate+"&dealerid="+distid+"&salespersonid="+salemanId+"&locationid="+locId;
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

    public void prepareData(){
        RetailerWiseDistReportModel model=new RetailerWiseDistReportModel("1", "Raj General Store", "50000");
         arrmodel.add(model);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes arrmodel directly, which works because the adapter is built over
        // this same list.
        String retId=arrmodel.get(position).getRetId();

        Intent mRetailerWiseDistReport = new Intent(context, ProductWiseDistReportActivity2.class);
        mRetailerWiseDistReport.putExtra("distId", distid);
        mRetailerWiseDistReport.putExtra("salemanId", salemanId);
        mRetailerWiseDistReport.putExtra("locId", locId);
        mRetailerWiseDistReport.putExtra("reTId", retId);
        mRetailerWiseDistReport.putExtra("fromdate", fromdate);
        mRetailerWiseDistReport.putExtra("todate", todate);

        startActivity(mRetailerWiseDistReport);
        overridePendingTransition(R.anim.animation_enter_from_right,
                R.anim.animation_leave_out_to_left);
        // Finishing after the transition means this screen is not kept on the back stack.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the location-wise report is then
        // started with the current dealer and salesperson under the keys DistId and salemanId.
        super.onBackPressed();
        Intent mLeadReport = new Intent(context, LocationWiseDistReportActivity2.class);
        mLeadReport.putExtra("fromDate", fromdate);
        mLeadReport.putExtra("todate", todate);
        mLeadReport.putExtra("DistId",distid);
        mLeadReport.putExtra("salemanId", salemanId);

        startActivity(mLeadReport);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }
    /**
     * Shows a modal progress dialog, loads the JSON in the background, and builds the rows on the
     * main thread once the result arrives.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            // Not cancelable, so the user cannot leave the dialog until onPostExecute dismisses
            // it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jParser = new JSONParser();
            // Reads the userUrl field rather than params[0]; both hold the same URL passed to
            // execute.
            return jParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // Dismissed before parsing, so the dialog closes even when parsing throws
            // JSONException.
            pDialog.dismiss();

            try {

                // Rows are built only when the response has a non-null "result" key.
                if (!json.isNull("result")) {
                    user = json.getJSONArray("result");

                    if (user != null || user.equals("null") || !user.equals("")) {

                        double  sale =0;

                        double total_sale =0;


                        for (int i = 0; i < user.length(); i++) {


                            JSONObject mOnj = user.getJSONObject(i);
                            String retid  = mOnj.getString("retailer_id");
                            String name           = mOnj.getString("retailer_name");

                            // An empty sale shows as 0 and adds nothing; an unparsable sale also
                            // becomes 0. For example, sales "120.5", "", "abc" and "79.5" give
                            // rows 120.5, 0.0, 0.0 and 79.5 and a total of 200.0.
                            if(!mOnj.getString("sale").equals("")) {

                                    try {
                                        sale = Double.parseDouble(mOnj.getString("sale"));
                                    } catch (NumberFormatException e) {
                                        sale = 0;
                                    }

                                    total_sale = total_sale +sale;

                            }else {
                                sale = 0;
                            }

                            // Updated on every row, so once the loop ends the view holds the full
                            // sum, formatted by String.valueOf, such as 200.0.
                            mTotalSale.setText(String.valueOf(total_sale));

                            // The sale is stored as String.valueOf of the parsed double, so
                            // "50000" is shown as 50000.0.
                            RetailerWiseDistReportModel model=new RetailerWiseDistReportModel(retid, name, String.valueOf(sale));
                            arrmodel.add(model);

                        }

                        // A new adapter over the filled list replaces any earlier one.
                        adapter = new RetailerWiseDistReportAdapter12(arrmodel, context);
                        mAllRetailerListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
