package pritalor.patanjali;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;

/**
 * Day-end check-out, opened by DashActivity's check_out tile. Does what Home.CheckOutData does:
 * stores a check_out row (position, cell id, today's attendance order id), then runs the full
 * sync when a network is available.
 */
public class NewCheckOutActivity extends Activity {
    private Context mContext;
    private DataBaseManipulate dm;

    /** Tables whose rows the sync has sent once the server answers "Y". */
    private static final String[] SYNCED_TABLES = {"Balance_Stock", "track_location", "retailerTableConditional",
            "gift_table", "Payment_Collection_Data", "daily_report_store_table", "Root_Plan", "new_track", "hr_feedback",
            "damage_replace_table", "attendance_store_table", "Retailer_profile", "damage123", "customer_store_table",
            "retLatAndLongTable", "ISR_Detail", "check_out", "complaint_table", "Primary_Sale", "Compittior_Table",
            "geofancing_timedetails_table", "DailyReportingTable", "CounterSale_table", "TotalFulFillment_table",
            "FlightModeOnOffTable1", "reason", "FulFillmentReportTotal", "Daily_Sales_Report"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_check_out);
        mContext = this;
        dm = new DataBaseManipulate(mContext);
        findViewById(R.id.check_out_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckOutData();
            }
        });
    }

    private void CheckOutData() {
        String latitude = "0.0", longitude = "0.0", orderId = "";
        GPSTracker gps = new GPSTracker(mContext);
        if (gps.canGetLocation()) {
            latitude = Double.toString(gps.getLatitude());
            longitude = Double.toString(gps.getLongitude());
        }
        Cursor checkin = dm.check_attendance(Validation.getDate());
        if (checkin.getCount() == 0) {
            Toast.makeText(mContext, "Please Submit attendence for " + Validation.getDate(), Toast.LENGTH_LONG).show();
            checkin.close();
            return;
        }
        while (checkin.moveToNext()) {
            orderId = checkin.getString(checkin.getColumnIndex("orderid"));
        }
        checkin.close();
        ContentValues cv = new ContentValues();
        cv.put("imei", new Util(mContext).imei());
        cv.put("date", Validation.getDate());
        cv.put("time", Validation.getTime());
        cv.put("lat", latitude);
        cv.put("loc", longitude);
        cv.put("check_out", Constants.getMcc_Mnc_Lac_CellId(mContext));
        cv.put("order_id", orderId);
        if (dm.InsertData("check_out", cv, "id") > 0) {
            dm.insertstatusofsyncdata();
            Toast.makeText(mContext, "Check Out Data has been submitted ", Toast.LENGTH_SHORT).show();
            if (new ConnectionDetector(mContext).isConnectingToInternet()) {
                new PostDataAsyncTask().execute();
            } else {
                finish();
            }
        } else {
            Toast.makeText(mContext, "Check Out Data did not Submit", Toast.LENGTH_SHORT).show();
        }
    }

    /** The full sync of the dashboards (sync_post_v19.php); on "Y" the sent rows are marked. */
    private class PostDataAsyncTask extends AsyncTask<String, String, String> {
        private final ProgressDialog progress = new ProgressDialog(mContext);
        private final GetSyncData syncdata = new GetSyncData(mContext);

        @Override
        protected void onPreExecute() {
            progress.setTitle("Please Wait!!");
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                syncdata.getSyncAttandance();
                syncdata.getSyncFireTracking1();
                syncdata.getSyncCreateCustomer();
                syncdata.getSyncCallWiseReporting();
                syncdata.getSyncExpense();
                syncdata.getLatAndLongData();
                syncdata.getSyncPrimarySale();
                syncdata.getDailyreporting();
                syncdata.getHRFEEDBACK();
                syncdata.getSyncTourPrograme();
                syncdata.getSyncBalanceStock();
                syncdata.getPaymentCollectionData();
                syncdata.getSyncISRDetail();
                syncdata.getProductWiseFulfillment();
                syncdata.checkoutlocation();
                syncdata.RetailerNewTableForProfile();
                syncdata.mobileDetails();
                syncdata.complaint();
                syncdata.getFlightModeOffDetail();
                syncdata.SyncCompititor();
                syncdata.Geo_Fancing_Data();
                syncdata.CallWiseReason();
                syncdata.WritTimeUrlINFile();
                syncdata.getCounterSale();
                syncdata.getSyncSalesReporting();
                syncdata.getSyncDamage();
                syncdata.getTotalFulfillmentReport();
                syncdata.getJarReturnJson();
                return syncdata.getalldata();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            progress.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getString("response").equals("Y")) {
                    dm.UpdateDataStatus1(jsonObject.getString("unique_id"));
                    dm.UpdateDataStatusUnbooked();
                    dm.deletestatusofsyncdata();
                    ContentValues cv = new ContentValues();
                    cv.put("delete_status", 1);
                    for (String table : SYNCED_TABLES) {
                        dm.UpdateDataStatus(table, cv);
                    }
                    cv.clear();
                    cv.put("daily_status", 1);
                    dm.UpdateDataStatus("attendance_store_table", cv);
                    Toast.makeText(mContext, "SuccessFully Uploaded Data Saved on Server", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, " Data not Saved on server due to internet speed slow", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(mContext, " Data not Saved on server.please try after some time", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }
}
