/*
 * Loads the leave entries for a date range from the server and posts an approval status for each
 * entry back. onCreate reads the stored user id and the fromDate and toDate extras, then
 * markAttendance builds a GET URL and starts LeaveApplyAsyncTask, which turns the "result" array
 * into LeaveApplyData models in arrmodel and binds them to the RecyclerView through
 * LeaveApplyAdapter. The submit button calls leaveApproved, which turns every model in arrmodel
 * into one JSON entry, wraps the entries in responseObject and starts LeaveApprovelStatusAsyncTask
 * to POST it. Both tasks share the pDialog field, and they read their URL and payload from fields
 * that must be set before the task starts. A reply that parses moves the user to ReportActivity.
 */
package pritalor.patanjali.reports;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveApplyListActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView leave_user_listview;
    /**
     * Holds the "result" array from the last fetch; it is replaced on each fetch.
     */
    JSONArray user = null;
    Button leave_submit_btn;
    /**
     * Server message from the submit reply, shown as a toast before leaving the screen.
     */
    String response = "";
    /**
     * responseObject is the body that gets POSTed, and mainDataObject is the object stored under
     * its "response" key.
     */
    JSONObject responseObject, mainDataObject;
    String data;
    ConnectionDetector mConnectionDetector;
    private ProgressDialog pDialog;
    String unique_id = "";
    String userUrl="";
    String userId="";
    String fromDate = "";
    String toDate = "";
    /**
     * One model per fetched row; the adapter displays this same list and leaveApproved reads it at
     * submit time.
     */
    ArrayList<LeaveApplyData> arrmodel;
    LeaveApplyAdapter adapter;
    Util u;
    /**
     * Holds the raw reply string from the submit POST, not a URL.
     */
    String userUrl1="";
    String userName = "";
    String remarks = "";
    /**
     * Scratch fields that are overwritten for each row in the fetch loop; only the models keep the
     * values.
     */
    String checkin_date = "";
    String ch_id="";
    String id="";
    String persion_id="";
    String order_id="";
    LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_apply_list);
        // initData must run before markAttendance, because it creates u, whose imei() call is used
        // to build the URL.
        initData();
        userId = Constants.getPrefrence(this, "User_id");
        layoutManager = new LinearLayoutManager(this);
        // A missing extra leaves the field null, and string concatenation then puts the text null
        // into the URL.
        if(getIntent()!=null){
            fromDate = getIntent().getStringExtra("fromDate");
            toDate = getIntent().getStringExtra("toDate");
        }
        markAttendance();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leave_submit_btn) {
            leaveApproved();
        }
    }

    //Defining all interface of given layout
    public void initData() {
        leave_user_listview = (RecyclerView) this.findViewById(R.id.leave_user_listview);
        leave_submit_btn = (Button) this.findViewById(R.id.leave_submit_btn);
        arrmodel = new ArrayList<LeaveApplyData>();
        u = new Util(this);
        leave_submit_btn.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // Back relaunches LeaveApprovalActivity, where the date range is picked, instead of
        // returning to a previous screen.
        super.onBackPressed();
        Intent in=new Intent(this, LeaveApprovalActivity.class);
        startActivity(in);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Fetches the leave list for the selected date range
     */
    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(this);
        // When offline only a toast is shown; the list stays empty and nothing retries the fetch.
        if (!mConnectionDetector.isConnectingToInternet()) {
            Toast.makeText(this, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();

        } else {
            try {
                userUrl = Variables.main_url + "user_wise_daily_attendence_leave_status_v1.php?imei=" + u.imei() + "&from_date=" + fromDate + "&to_date=" + toDate + "&user_id=" + userId;
                new LeaveApplyAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*Submits the approval status of all listed leaves to the server */
    public void leaveApproved() {
        JSONArray url = new JSONArray();
        // Every model becomes an entry, whether or not its status was changed.
        for (int i = 0; i < arrmodel.size(); i++) {
            LeaveApplyData mydata = arrmodel.get(i);
            JSONObject ob = new JSONObject();
            try {
                ob.put("person_id", mydata.getId());
                ob.put("remark", mydata.getRemarks());
                ob.put("checkin_time", mydata.getCheckin_date());
                // org.json drops a key when put is given null, so an empty string keeps
                // "not_approve_remarks" present in every entry.
                if(mydata.getApprovelstutusremarks()==null){
                    ob.put("not_approve_remarks", "");
                }
                else {
                    ob.put("not_approve_remarks", mydata.getApprovelstutusremarks());
                }
                ob.put("ch_id", mydata.getCh_id());
                ob.put("ch_status", mydata.getStrapprovelstutus());
                ob.put("order_id", mydata.getOrder_id());
                url.put(ob);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        responseObject = new JSONObject();
        mainDataObject = new JSONObject();
        try {
            mainDataObject.put("imei", u.imei());
            mainDataObject.put("user_id", userId);
            mainDataObject.put("leavestatus", url);
            // Resulting shape: {"response":{"imei":...,"user_id":...,"leavestatus":[...]}}.
            responseObject.put("response", mainDataObject);
            data = responseObject.toString();
            // The replace acts on the whole text, including inside values; a remark "nullify"
            // would become "ify" here.
            data = data.replace("null", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //connection should be good with internet
        mConnectionDetector = new ConnectionDetector(this);
        // Offline means nothing is sent and the user stays on the list.
        if (!mConnectionDetector.isConnectingToInternet()) {
            Toast.makeText(this, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();

        } else {
            try {
                // The POST runs in the task, which keeps its result in userUrl1.
                new LeaveApprovelStatusAsyncTask().execute(userUrl1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * This async task is for get leave status report
     *
     */
    private class LeaveApplyAsyncTask extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each task creates its own dialog but stores it in the shared pDialog field, which
            // onPostExecute later dismisses.
            pDialog = new ProgressDialog(LeaveApplyListActivity.this);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(true);
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jsonParser = new JSONParser();
            // The URL comes from the userUrl field that markAttendance sets just before execute,
            // not from params.
            return jsonParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            try {
                // getJSONArray throws if "result" is missing or not an array; the catch below
                // dismisses the dialog but shows no toast.
                user = jsonObject.getJSONArray("result");
                if(user!=null){
                    if((user != null)|| (user.equals("null")) ||!(user.equals(""))){
                        // getString throws for any missing key, which stops the loop, and rows
                        // added before that point are never bound.
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject obj = user.getJSONObject(i);
                            userName = obj.getString("fullname");
                            remarks = obj.getString("remarks");
                            checkin_date= obj.getString("checkin_date");
                            ch_id = obj.getString("ch_id");
                            persion_id = obj.getString("person_id_senior");
                            id = obj.getString("id");
                            order_id = obj.getString("order_id");

                            // Argument order: fullname, remarks, checkin_date, ch_id, an empty
                            // string, person_id_senior, id, order_id.
                            LeaveApplyData model = new LeaveApplyData(userName,remarks,
                                    checkin_date,ch_id ,"",persion_id,id,order_id);
                            arrmodel.add(model);
                        }
                        // An empty "result" array leaves arrmodel empty, so only the toast appears
                        // and no adapter is set.
                        if (arrmodel.isEmpty()) {
                            pDialog.dismiss();
                            Toast.makeText(LeaveApplyListActivity.this,"no record found",Toast.LENGTH_LONG).show();
                        }

                        else {
                            pDialog.dismiss();
                            // The adapter receives the arrmodel instance itself, so leaveApproved
                            // sees the same objects that the list shows.
                            adapter = new LeaveApplyAdapter(LeaveApplyListActivity.this,arrmodel);
                            leave_user_listview.setLayoutManager(layoutManager);
                            leave_user_listview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    pDialog.dismiss();
                    Toast.makeText(LeaveApplyListActivity.this,"no record found",Toast.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                pDialog.dismiss();
                e.printStackTrace();
            }

        }

    }

    /**
     * This Asynck task is for get response of approved and not approved leaves
     */
    private class LeaveApprovelStatusAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(LeaveApplyListActivity.this);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // The request runs here, off the UI thread, and its result goes to onPostExecute.
            try {
                // Sends the responseObject that leaveApproved built before starting this task; the
                // reply is kept in userUrl1 and also returned.
                userUrl1 = Constants.sendByPOSTJson(Variables.main_url + "user_wise_daily_leave_submit_v1.php", responseObject);
            } catch (Exception e) {
                e.printStackTrace();
                // A null result makes onPostExecute only close the dialog, so a failed POST leaves
                // the user on this screen with no message.
                return null;
            }
            return userUrl1;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed before any parsing, so it closes on every path, including
            // null and bad replies.
            pDialog.dismiss();

            if (result != null) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // The reply needs both "response" and "unique_id"; if either is missing,
                    // getString throws and no navigation happens.
                    response = obj.getString("response");
                    unique_id=obj.getString("unique_id");
                    // On success ReportActivity opens, the server message is toasted and this
                    // screen finishes.
                    Intent in=new Intent(LeaveApplyListActivity.this, ReportActivity.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    Toast.makeText(LeaveApplyListActivity.this,response,Toast.LENGTH_LONG).show();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }
}
