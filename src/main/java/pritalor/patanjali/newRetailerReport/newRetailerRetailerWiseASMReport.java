/*
 * Shows the new retailers for one junior and location, fetched from the server, and posts an
 * approve or reject status for the rows the user checks. onCreate first runs initdata to set the
 * views, context, database and the shared jsonobj, then reads the intent extras, and then runs
 * loadNewRetailers. AttendanceAsyncTask fetches the list and binds it through the adapter. The
 * submit button builds an id/status array into jsonobj. PostDataAsyncTask then calls
 * getPostResponse on a worker thread and handles the server's answer on the UI thread. A "Y" reply
 * and the back key both return to NewRetailerBeatReport with the junior id.
 */
package pritalor.patanjali.newRetailerReport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is kept in fields that the async tasks and click listeners read later, so the order
 * in which they are set matters.
 */
public class newRetailerRetailerWiseASMReport extends Activity {


    EditText mSearchEditText;
    ListView mApprovalListView;
    NewRetailerRetailerWiseAdapter adapterASM;
    ArrayList<NewRetailerRetailerWiseModel> arrmodelASM;
    Spinner mApprovRejectSpinner;
    String locationId, juniorId, checkRetailerName, checkRetailerShopName,
            checkMobNo;

    ArrayList<NewRetailerRetailerWiseModel> arrCheckedData;
    Context context;
    Button mSubmitButton;
    ArrayList<String> arrSpinner;
    ConnectionDetector mConnectionDetector;
    String userUrl;
    DataBaseManipulate db;
    String userId;
    JSONArray user = null;
    String loginUserId;
    HashMap<String, NewRetailerRetailerWiseModel> hashqwe = new HashMap<String, NewRetailerRetailerWiseModel>();
    Cursor cursor;
    String text, textId, role;
    /**
     * Holds the spinner position. The default of 0 sends the approve status if no selection event
     * has arrived before submit.
     */
    int decisionPos;
    /**
     * Status codes sent to the server: approvId when position 0 is chosen, rejectId when position
     * 1 is chosen.
     */
    String approvId = "1";
    String rejectId = "2";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview56);
        // Must run first, because loadNewRetailers and the toasts use context, and the listeners
        // below are attached to the views found here.
        initdata();
        // Both extras must be read before loadNewRetailers, because they are built into the request
        // URL.
        locationId = getIntent().getStringExtra("BeatId");
        juniorId = getIntent().getStringExtra("juniorId");
        loadNewRetailers();
        // Adds "Approve" at position 0 and "Rejected" at position 1, which is the order the submit
        // handler's decisionPos checks assume.
        addSpinner();
        mApprovRejectSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        decisionPos = position;
                        text = arrSpinner.get(decisionPos);


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        mSubmitButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                JSONArray JsonArray = new JSONArray();
                // Maps the spinner position to a status code. For example, position 1 gives textId
                // "2" in every row of the payload.
                if (decisionPos == 0) {
                    text = "Approv";
                    textId = approvId;
                    Log.e("newRetailerRetailerWise", "textId==" + textId);
                } else if (decisionPos == 1) {
                    text = "Rejected";
                    textId = rejectId;
                    Log.e("newRetailerRetailerWise", "textId==" + textId);
                }
                // The adapter is only created after a successful list load, so without one a tap
                // does nothing.
                if (adapterASM == null) {
                    return;
                }
                // Only rows ticked in the adapter are sent. With none ticked, an empty array is
                // still posted.
                arrCheckedData = adapterASM.getAllCheckedData();
                int index = 0;
                try {
                    for (NewRetailerRetailerWiseModel row : arrCheckedData) {
                        String id = row.getRetailerId();
                        // These fields are overwritten on each pass, so after the loop they hold
                        // the last checked row's values.
                        checkRetailerName = row.getRetailerName();
                        checkRetailerShopName = row.getRetailershopname();
                        checkMobNo = row.getMobileNo();
                        JSONObject jobj = new JSONObject();
                        jobj.put("id", id);
                        jobj.put("status", textId);
                        // index grows by one per row, so each object lands at the next free slot,
                        // in checked order.
                        JsonArray.put(index, jobj);
                        index++;
                    }
                    // Goes into the shared jsonobj, which getPostResponse then extends with imei and
                    // user_id. For example:
                    // {"response":{"ApprovRejectNewRetailer":[{"id":"12","status":"1"}],"imei":"...","user_id":"..."}}.
                    jsonobj.put("ApprovRejectNewRetailer", JsonArray);

                    PostDataAsyncTask task = new PostDataAsyncTask(context);
                    // execute() returns at once; onPostExecute handles the result when it
                    // arrives.
                    task.execute();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sends the approval payload and returns the server's reply. It returns "N", the server's
     * not-saved answer, on a null reply or any exception.
     */
    public String getPostResponse() {
        JSONArray data_array = new JSONArray();
        String result_sync = "";
        String result = "N";
        try {
            // Only the first row of the local user details is used. If the table is empty, imei
            // and user_id are sent as empty strings.
            Cursor cursor = db.getuserdetails();
            String uid = "";
            String imei = "";
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    imei = cursor.getString(cursor.getColumnIndex("imei"));
                    uid = cursor.getString(cursor.getColumnIndex("user_id"));
                }
            }
            cursor.close();
            // jsonobj is shared across submits, so put replaces the previous imei and user_id
            // rather than adding new keys.
            jsonobj.put("imei", imei);
            jsonobj.put("user_id", uid);
            // A fresh wrapper is built on every call, so each post nests the current jsonobj under
            // "response".
            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);
            String parentResults1 = parent_object.toString().replace("null",
                    " ");
            String send_url = Variables.main_url
                    + "submitRetailerApproveReject.php";
            // Any non-null reply from this helper is passed straight to onPostExecute, not only
            // "Y" or "N".
            result_sync = Constants.sendByPOSTJson(send_url,
                    parent_object);
            if (result_sync != null) {
                return result_sync;
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return result;
    }

    public JSONObject parent_object;
    public JSONObject jsonobj;

    public class PostDataAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Built when the task object is created, from the outer context, so the task must be
         * created after initdata has set context.
         */
        private ProgressDialog dialog = new ProgressDialog(context);

        PostDataAsyncTask(Context context) {
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Please wait...");
            dialog.show();
            super.onPreExecute();
        }

        /**
         * Starts as "". If the call fails here, that empty value reaches the last branch of
         * onPostExecute, the "No File To Sync" case.
         */
        protected String doInBackground(String... aurl) {
            String result = "";
            try {
                File f1 = Environment.getExternalStorageDirectory();
                result = getPostResponse();
            } catch (NullPointerException e) {
                e.printStackTrace();
                // doInBackground runs on a worker thread, so the toast is shown on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "No Data Found To Sync",
                                Toast.LENGTH_LONG).show();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Three outcomes: "Y" navigates away, "N" reports a failed save, and any other text falls
         * to the last branch. Both non-"Y" branches delete the sync file.
         */
        protected void onPostExecute(String result) {
            dialog.dismiss();
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            if (result.equals("Y")) {
                Toast.makeText(context,
                        "SuccessFully Uploaded Data Saved on Server",
                        Toast.LENGTH_SHORT).show();
                // Passes the id under the key "JuniorId", which is the key the beat report screen
                // is given on both exit paths here.
                Intent i = new Intent(context, NewRetailerBeatReport.class);
                i.putExtra("JuniorId", juniorId);
                startActivity(i);
                finish();
            } else if (result.equals("N")) {
                Toast.makeText(context,
                        " Data not Saved on server due to internet speed slow",
                        Toast.LENGTH_LONG).show();
                File f = Environment.getExternalStorageDirectory();
                // The path is resolved under the external storage root. delete simply returns
                // false if the file is not there.
                File file = new File(f, "/BaseProductData/sync.txt");
                boolean deleted = file.delete();
            } else {
                File f = Environment.getExternalStorageDirectory();
                File file = new File(f, "/BaseProductData/sync.txt");
                boolean deleted = file.delete();
                Toast.makeText(context, "No File To Sync", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Needs context from initdata, and needs juniorId and locationId from the intent, because both
     * are built into the request.
     */
    public void loadNewRetailers() {

        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {

                // For example, juniorId "7" and locationId "3" give main_url +
                // "list_retailers_for_new_retailer.php?userid=7&locationid=3". The values are
                // inserted without URL encoding.
                userUrl = Variables.main_url
                        + "list_retailers_for_new_retailer.php?userid="
                        + juniorId + "&locationid=" + locationId;

                AttendanceAsyncTask task = new AttendanceAsyncTask();
                task.execute(userUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without a connection only a toast is shown and no adapter is created, so the submit
            // button stays inert.
            Toast.makeText(context,
                    getResources().getString(R.string.attendance_nointernet),
                    Toast.LENGTH_LONG).show();
        }
    }

    public void initdata() {
        context = this;
        mSubmitButton = (Button) findViewById(R.id.btn_newRetailer_savebtn);
        mApprovRejectSpinner = (Spinner) findViewById(R.id.sp_1);
        mApprovalListView = (ListView) findViewById(R.id.lv_111);
        db = new DataBaseManipulate(context);
        // Created once per activity, then filled by the submit handler and extended by
        // getPostResponse.
        jsonobj = new JSONObject();
        loginUserId = Constants.getPrefrence(context, "User_id");
        arrSpinner = new ArrayList<>();
        arrCheckedData = new ArrayList<>();
        arrmodelASM = new ArrayList<>();

    }

    /**
     * Appends seven fixed rows to arrmodelASM in the same argument order as the server rows: name,
     * shop name, mobile, id. Each row uses the string "null" as its id.
     */
    public void displayData() {

        NewRetailerRetailerWiseModel model = new NewRetailerRetailerWiseModel(
                "Raj General Store", "Raj", "7897897897", "null");

        arrmodelASM.add(model);

        NewRetailerRetailerWiseModel model1 = new NewRetailerRetailerWiseModel(
                "Sham General Store", "Sham", "1234454", "null");

        arrmodelASM.add(model1);

        NewRetailerRetailerWiseModel model2 = new NewRetailerRetailerWiseModel(
                "Radhe General Store", "Radhe", "1234454", "null");

        arrmodelASM.add(model2);

        NewRetailerRetailerWiseModel model3 = new NewRetailerRetailerWiseModel(
                "Sujeet General Store", "Sujeet", "1234454", "null");

        arrmodelASM.add(model3);

        NewRetailerRetailerWiseModel model4 = new NewRetailerRetailerWiseModel(
                "Rahul General Store", "Rahul", "1234454", "null");

        arrmodelASM.add(model4);

        NewRetailerRetailerWiseModel model5 = new NewRetailerRetailerWiseModel(
                "Rupak General Store", "Rupak", "1234454", "null");

        arrmodelASM.add(model5);

        NewRetailerRetailerWiseModel model6 = new NewRetailerRetailerWiseModel(
                "Prakash General Store", "Prakash", "1234454", "null");

        arrmodelASM.add(model6);
    }

// ------------------------- ---- ----------------------------- SPINNER DATA ------------------------------------------------------------------------------------------------------------------------

    public void addSpinner() {

        arrSpinner.add("Approve");
        arrSpinner.add("Rejected");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrSpinner);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mApprovRejectSpinner.setAdapter(dataAdapter);
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen. The beat report is then started explicitly
        // with the junior id.
        super.onBackPressed();

        Intent i = new Intent(context, NewRetailerBeatReport.class);
        i.putExtra("JuniorId", juniorId);
        startActivity(i);
        finish();
    }

    private class AttendanceAsyncTask extends
            AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable dialog blocks input until the list request returns.
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {

            JSONParser jParser = new JSONParser();
            // Reads the userUrl field rather than args, so loadNewRetailers must set userUrl before
            // execute.
            return jParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();

            try {
                // If "result" is missing or is not an array, getJSONArray throws JSONException,
                // which the catch below handles, and no adapter is set.
                user = json.getJSONArray("result");
                if (user != null || user.equals("null") || !user.equals("")) {
                    for (int i = 0; i < user.length(); i++) {
                        JSONObject jobj = user.getJSONObject(i);
                        // Maps the server fields into the model: "name" becomes the retailer name,
                        // "contact_per_name" the shop name slot, and "landline" the mobile number.
                        String retailerId = jobj.getString("id");
                        String retailerName = jobj.getString("name");
                        String retailerShopName = jobj
                                .getString("contact_per_name");
                        String mobileNo = jobj.getString("landline");

                        NewRetailerRetailerWiseModel model = new NewRetailerRetailerWiseModel(
                                retailerName, retailerShopName, mobileNo,
                                retailerId);

                        // Rows are appended to the list, which is not cleared in this class, so
                        // any rows already in it stay in front.
                        arrmodelASM.add(model);
                    }

                    // The adapter is created only here. Its presence is what enables the submit
                    // handler.
                    adapterASM = new NewRetailerRetailerWiseAdapter(
                            arrmodelASM, context);
                    mApprovalListView.setAdapter(adapterASM);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
