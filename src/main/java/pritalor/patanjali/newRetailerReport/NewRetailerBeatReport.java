/*
 * Shows the beats (locations) for one junior, whose id arrives as the "JuniorId" intent extra.
 * When online, markAttendance starts a background fetch of list_locations_for_new_retailer.php for
 * that id. onPostExecute turns each "id"/"location" pair of the "result" array into a
 * BeatCreatedRetailerModel and attaches an adapter over arrmodel. Tapping a row passes the junior
 * id and that row's beat id to newRetailerRetailerWiseASMReport, and Back returns to
 * NewRetailerJuniorReport.
 */
package pritalor.patanjali.newRetailerReport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class   NewRetailerBeatReport extends Activity implements AdapterView.OnItemClickListener {

    Context context;
    EditText mSearchEditText;

    ListView mJuniorSalesListView;
    ArrayList<BeatCreatedRetailerModel> arrmodel;
    NewRetailerBeatReportAdapter adapter;
    ConnectionDetector mConnectionDetector;
    String userUrl;
    String userId;
    String JuniorId;
     JSONArray user = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview57);
        initdata();
         // Read after initdata and before markAttendance, because the request URL is built from
         // this field; without the extra it is null, and string concatenation puts the text "null"
         // into the query.
         JuniorId=getIntent().getStringExtra("JuniorId");
        markAttendance();

        mJuniorSalesListView.setOnItemClickListener(this);

    }

    public void initdata()
    {
        context=NewRetailerBeatReport.this;
        userId=Constants.getPrefrence(context, "User_id");
        mJuniorSalesListView=(ListView)findViewById(R.id.lv_111);

        arrmodel=new ArrayList<BeatCreatedRetailerModel>();

    }

    public void displayData()
    {
        BeatCreatedRetailerModel model=new BeatCreatedRetailerModel("Lajpat Nagar","1");
                arrmodel.add(model);

        BeatCreatedRetailerModel model1=new BeatCreatedRetailerModel("Kotla","2");
                arrmodel.add(model1);
    }
    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);
        // When offline no request is made, so the list stays empty and only a toast is shown.
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                userUrl = Variables.main_url + "list_locations_for_new_retailer.php?userid="+JuniorId;
                // doInBackground reads the userUrl field instead of its argument, so the field has
                // to be set before execute.
                new AttendanceAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet),Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The position indexes arrmodel directly, which works because the adapter is built over
        // this same list.
        String BeatId=arrmodel.get(i).getId();
        Intent retailerlist = new Intent(context, newRetailerRetailerWiseASMReport.class);
        retailerlist.putExtra("juniorId",JuniorId);
        retailerlist.putExtra("BeatId",BeatId);
        startActivity(retailerlist);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and then the junior list is started as a new
        // activity with the exit animation.
        super.onBackPressed();
        Intent intent=new Intent(context, NewRetailerJuniorReport.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
    private class AttendanceAsyncTask extends AsyncTask<String,String,JSONObject> {

        private ProgressDialog pDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            // Neither Back nor an outside touch dismisses the dialog, so it stays up until
            // onPostExecute.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... strings)
        {
            JSONParser jsonParser = new JSONParser();
            return jsonParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {

            // Dismissed before parsing so the dialog closes even when the JSON handling below
            // throws.
            pDialog.dismiss();
            //parse data here
            try
            {
                // getJSONArray throws JSONException when "result" is missing or is not an array;
                // that is caught below and the list stays empty.
                user = jsonObject.getJSONArray("result");

                if (user != null && !user.equals("null") && !user.equals("")) {
                    for (int obj = 0; obj < user.length(); obj++) {

                        JSONObject json_data = user.getJSONObject(obj);

                        // getString throws if a row lacks "id" or "location"; the loop then stops
                        // and the adapter is never attached, so rows already added are not shown.
                        String id = json_data.getString("id");
                        String location = json_data.getString("location");
                        // The location goes in first and the id second; the adapter shows getName
                        // and the click handler reads getId.
                        BeatCreatedRetailerModel model=new BeatCreatedRetailerModel(location,id);
                        arrmodel.add(model);


                    }
                    adapter = new NewRetailerBeatReportAdapter(arrmodel, context);
                    mJuniorSalesListView.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

}
