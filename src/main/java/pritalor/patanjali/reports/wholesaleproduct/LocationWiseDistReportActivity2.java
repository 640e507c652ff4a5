/*
 * Shows per-location sale totals for one distributor and salesman over a date range, fetched from
 * a web service, and lets the user open a location's detail. onCreate reads the intent extras,
 * initData binds the views and creates the empty list, and markAttendance builds the query URL and
 * starts the background request; the adapter is attached at once over the still-empty list. When
 * the JSON arrives, onPostExecute appends each entry to the shared arrmodel list, writes the
 * running total into the header TextView and binds a fresh adapter. Tapping a row forwards the
 * location id and the same filters to the retailer report, and Back opens the salesman-wise
 * report.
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
import pritalor.patanjali.distributorsaleReport.LocationWiseDistReportModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationWiseDistReportActivity2 extends Activity implements AdapterView.OnItemClickListener
{

    ListView mAllLocationListview;
    Context context;

    ArrayList<LocationWiseDistReportModel> arrmodel;
    LocationWiseDistReportAdapter2 adapter;
    ConnectionDetector mConnectionDetector;
    JSONArray user;

    String distId, salemanId, fromdate, todate;

    String userId, userUrl;

    TextView mTotalSale;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_locationwisedistreportactivity2);

        // Extras are read under the keys "DistId", "salemanId", "fromDate" and "todate"; a missing
        // key leaves the field null, and concatenation then puts the text "null" into the request
        // URL.
        distId = getIntent().getStringExtra("DistId");
        salemanId = getIntent().getStringExtra("salemanId");
        fromdate = getIntent().getStringExtra("fromDate");
        todate = getIntent().getStringExtra("todate");

        // initData has to run before markAttendance because it sets context and userId, which are
        // both needed to build and start the request.
        initData();
        markAttendance();

        // The adapter wraps the same list instance that the async task later fills; the task then
        // binds a new adapter over that list.
        adapter = new LocationWiseDistReportAdapter2(arrmodel, context);

        mAllLocationListview.setAdapter(adapter);
        mAllLocationListview.setOnItemClickListener(this);
    }

    public void initData()
    {
        context = this;

        // userId is read from stored preferences under "User_id" and becomes the userid query
        // parameter.
        userId = Constants.getPrefrence(context, "User_id");

        mAllLocationListview = (ListView) findViewById(R.id.lv_AllDistributor_LocationWiseDistReport);
        mTotalSale = (TextView) findViewById(R.id.tv_AllDistributor_SalemanWise_totalcall_txtview);

        // A single list is shared by the adapter and the async task; rows are only ever appended,
        // so each response adds to whatever is already there.
        arrmodel = new ArrayList<LocationWiseDistReportModel>();

        mConnectionDetector = new ConnectionDetector(context);
    }

    public void prepareData()
    {
        LocationWiseDistReportModel model = new LocationWiseDistReportModel("1", "Kotla", "70100");

        arrmodel.add(model);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes arrmodel directly, in the same order the adapter's getItem uses.
        String locId = arrmodel.get(position).getLocId().toString();

        // Passes all filters plus the chosen location to the retailer-level report under the keys
        // "locId", "distId", "salemanId", "fromDate" and "toDate".
        Intent intent = new Intent(context, RetailerWiseDistReportActivity12.class);
        intent.putExtra("locId", locId);
        intent.putExtra("distId", distId);
        intent.putExtra("salemanId", salemanId);
        intent.putExtra("fromDate", fromdate);
        intent.putExtra("toDate", todate);
        startActivity(intent);

        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        // finish removes this screen, so the retailer screen replaces it instead of stacking on
        // top of it.
        finish();
    }

    public void markAttendance()
    {
        mConnectionDetector = new ConnectionDetector(context);

        // Without a connection only a toast is shown; no request is sent and the list stays empty.
        if (mConnectionDetector.isConnectingToInternet())
        {
            try
            {
                // Values are inserted into the query string as they are, by plain concatenation
                // with no URL encoding.
                userUrl = Variables.main_url + "list_all_locations_for_dealerid_for_userid" + "_with_total_sale_ws.php?" + "userid=" + userId + "&fromdate=" + fromdate + "&todate=" + todate + "&dealerid=" + distId + "&salespersonid=" + salemanId;

                // The URL is also kept in userUrl, which doInBackground reads instead of its
                // argument.
                new AttendanceAsyncTask().execute(userUrl);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        // Back opens the salesman-wise report with the date range and distributor id under the
        // keys "fromdate", "toDate" and "DistId".
        Intent intent = new Intent(context, SalemanWiseDistReport12.class);
        intent.putExtra("fromdate", fromdate);
        intent.putExtra("toDate", todate);
        intent.putExtra("DistId", distId);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Runs the request off the main thread; onPreExecute and onPostExecute run on the UI thread,
     * so the dialog and views are only touched there.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject>
    {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            // The user cannot dismiss the dialog, so the screen stays blocked until onPostExecute
            // dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args)
        {
            JSONParser jParser = new JSONParser();

            // Getting JSON from URL
            return jParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject json)
        {
            // The dialog is dismissed before parsing, so it closes even when the parsing below
            // ends in a JSONException.
            pDialog.dismiss();

            try
            {
                // If the "result" key is missing or JSON null, all parsing is skipped and the list
                // and total stay unchanged.
                if (!json.isNull("result"))
                {
                    user = json.getJSONArray("result");

                    if (user != null || !user.equals("null") || !user.equals(""))
                    {
                        // Running sum of every location's sale in this response.
                        double totalQty = 0;

                        for (int i = 0; i < user.length(); i++)
                        {
                            JSONObject c = user.getJSONObject(i);

                            String locationId = c.getString("location_id");
                            String locationName = c.getString("location_name");
                            String saleValue = c.getString("sale");
                            DecimalFormat df = new DecimalFormat("##.00");
                            double locationValue = 0;

                            // An empty "sale" string counts as zero: it adds nothing to the total
                            // and shows as ".00", because "##.00" requires no integer digit.
                            if (!saleValue.equals(""))
                            {
                                // Sale text such as "1234.5" is parsed here and later shown as
                                // "1234.50".
                                locationValue = Double.parseDouble(c.getString("sale"));
                                totalQty += locationValue;
                            }
                            // The total is rewritten on each pass, so after the loop it shows the
                            // full sum; for example, sales of 100 and 250.5 show "100.00" and then
                            // "350.50".
                            mTotalSale.setText(String.valueOf(df.format(totalQty)));

                            LocationWiseDistReportModel model = new LocationWiseDistReportModel(locationId, locationName, String.valueOf(df.format(locationValue)));

                            arrmodel.add(model);
                        }

                        // Binding a new adapter over the filled list makes the ListView redraw
                        // with the parsed rows.
                        adapter = new LocationWiseDistReportAdapter2(arrmodel, context);
                        mAllLocationListview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
