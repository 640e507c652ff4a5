/*
 * Lists the juniors for the user id saved under "User_id" in preferences, so a new-retailer report
 * can be drilled into. When online, markAttendance fetches list_users_for_new_retailer.php for
 * that id in the background. onPostExecute turns each "id"/"fullname" pair of the "result" array
 * into a JuniorSalesCreatedRetailerModel and shows it through NewRetailerJuniorReportAdapter.
 * Tapping a junior opens NewRetailerBeatReport with the id under "JuniorId", and Back returns to
 * ReportActivity.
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
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewRetailerJuniorReport extends Activity implements AdapterView.OnItemClickListener {


    Context context;
    EditText mSearchEditText;
    ListView mJuniorSalesListView;
    ArrayList<JuniorSalesCreatedRetailerModel> arrmodel;
    NewRetailerJuniorReportAdapter adapter;
    ConnectionDetector mConnectionDetector;
    String userUrl;
    String userId;
    JSONArray user = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview60);
        // initdata must run first: markAttendance needs context for the connection check and
        // userId for the URL, and the click listener needs the list view.
        initdata();
        markAttendance();
        mJuniorSalesListView.setOnItemClickListener(this);
    }

    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);
        // When offline, no request is sent and the list stays empty apart from the toast.
        if (mConnectionDetector.isConnectingToInternet()) {
            try {

                userUrl = Variables.main_url + "list_users_for_new_retailer.php?userid="+userId;
                // The task's doInBackground reads the userUrl field, not this argument.
                new AttendanceAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet),Toast.LENGTH_LONG).show();
        }
    }

    public void initdata()
    {
        context=NewRetailerJuniorReport.this;
        userId=Constants.getPrefrence(context, "User_id");
        mJuniorSalesListView=(ListView)findViewById(R.id.lv_111);
        arrmodel=new ArrayList<JuniorSalesCreatedRetailerModel>();

    }

    public void displayData()
    {
        JuniorSalesCreatedRetailerModel model=new JuniorSalesCreatedRetailerModel("1","Vikas Kumar");
        arrmodel.add(model);

        JuniorSalesCreatedRetailerModel model1=new JuniorSalesCreatedRetailerModel("2","Mohan Kumar");
        arrmodel.add(model1);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Position i indexes arrmodel itself, which the adapter shares, so the row tapped and the
        // id sent agree.
        String Juniorid=arrmodel.get(i).getJuniorid();
        Intent retailerlist=new Intent(this, NewRetailerBeatReport.class);
        // The key must stay "JuniorId", which NewRetailerBeatReport reads in onCreate.
        retailerlist.putExtra("JuniorId",Juniorid);
        startActivity(retailerlist);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, and then the report menu is started anew with
        // the exit animation.
        super.onBackPressed();
        Intent intent=new Intent(context, ReportActivity.class);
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
            // The user cannot dismiss the dialog, so it blocks until the response is handled.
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

            // Dismissed first so the dialog closes even if parsing throws.
            pDialog.dismiss();
            //parse data here
            try
            {
                    // A missing or non-array "result" raises JSONException, which is caught below,
                    // leaving an empty list with no adapter.
                    user = jsonObject.getJSONArray("result");

                    if (user != null && !user.equals("null") && !user.equals("")) {
                        for (int obj = 0; obj < user.length(); obj++) {

                            JSONObject json_data = user.getJSONObject(obj);

                            String id = json_data.getString("id");
                            // A row without "id" or "fullname" throws, which ends the loop before
                            // the adapter is attached.
                            String fullname = json_data.getString("fullname");
                            // The id goes first and the name second, matching the model's
                            // constructor order.
                            JuniorSalesCreatedRetailerModel model=new JuniorSalesCreatedRetailerModel(id,fullname);
                            arrmodel.add(model);

                        }
                        adapter = new NewRetailerJuniorReportAdapter(arrmodel, context);
                        mJuniorSalesListView.setAdapter(adapter);
                    }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }



}
