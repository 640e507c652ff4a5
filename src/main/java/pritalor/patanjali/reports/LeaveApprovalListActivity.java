/*
 * Shows a read-only list of leave approval states for a date range. onCreate reads the stored user
 * id and the date extras, then markAttendance builds a GET URL and starts LeaveApprovedAsyncTask.
 * That task parses the "result" array into LeaveInfoData models in arrmodel and binds them to a
 * ListView through LeaveInfroDataAdapter. The remarks kept for each row depend on its
 * leave_status. Back goes to LeaveApprovalReportActivity.
 */
package pritalor.patanjali.reports;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ListView;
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

public class LeaveApprovalListActivity extends AppCompatActivity {

    ListView leave_user_listview;
    /**
     * Holds the "result" array from the fetch.
     */
    JSONArray jsonData = null;
    Button leave_submit_btn;
    ConnectionDetector mConnectionDetector;
    private ProgressDialog pDialog;
    String userUrl="";
    String userId="";
    String fromDate = "";
    String toDate = "";
    /**
     * One model per result row; it is filled once and handed to the adapter.
     */
    ArrayList<LeaveInfoData> arrmodel;
    LeaveInfroDataAdapter adapter;
    Util u;
    /**
     * Scratch fields overwritten for each row in the parse loop.
     */
    String leave_status ="";
    String senior_name = "";
    String senior_role = "";
    String fullname = "";
    String working_status = "";
    String checkin_date = "";
    String remarks="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval_list);
        // initData must come before markAttendance, because it creates u, whose imei() call
        // markAttendance uses.
        initData();
        userId = Constants.getPrefrence(this, "User_id");
        // The fromDate and toDate extras are expected from the launching screen; a missing one
        // becomes the text null in the URL.
        if(getIntent()!=null){
            fromDate = getIntent().getStringExtra("fromDate");
            toDate = getIntent().getStringExtra("toDate");
        }
        markAttendance();
    }

    /**
     * Fetches the leave approval list for the selected date range
     */
    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(this);
        // Offline shows a toast and loads nothing; nothing retries the fetch.
        if (!mConnectionDetector.isConnectingToInternet()) {
            Toast.makeText(this, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();

        } else {
            try {
                // Same query parameters as the leave status list, but a different endpoint.
                userUrl = Variables.main_url + "user_wise_daily_attendence_leave_approval_status_v1.php?imei=" + u.imei() + "&from_date=" + fromDate + "&to_date=" + toDate + "&user_id=" + userId;
                new LeaveApprovedAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Defining all interface of given layout
    public void initData() {
        leave_user_listview = (ListView) this.findViewById(R.id.leave_user_listview);
        leave_submit_btn = (Button) this.findViewById(R.id.leave_submit_btn);
        arrmodel = new ArrayList<LeaveInfoData>();
        u = new Util(this);
    }

    /**
     * This async task is for get leave status report
     *
     */
    private class LeaveApprovedAsyncTask extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(LeaveApprovalListActivity.this);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jsonParser = new JSONParser();
            // Reads the URL from the userUrl field set in markAttendance, not from params.
            return jsonParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            try {
                // If "result" is missing or is not an array, this throws, and the catch
                // dismisses the dialog and shows a toast.
                jsonData = jsonObject.getJSONArray("result");
                if(jsonData!=null){
                    if((jsonData != null)|| (jsonData.equals("null")) ||!(jsonData.equals(""))){
                        for (int i = 0; i < jsonData.length(); i++) {
                            JSONObject obj = jsonData.getJSONObject(i);
                            leave_status = obj.getString("leave_status");
                            // Only the string "2" switches to leave_approval_remarks; a row with
                            // "1" or any other value keeps its plain remarks.
                            if(leave_status.equals("2")){
                                remarks = obj.getString("leave_approval_remarks");
                            }else {
                                remarks = obj.getString("remarks");
                            }
                            fullname = obj.getString("fullname");
                            working_status = obj.getString("working_status");
                            senior_name= obj.getString("leave_approved_name");
                            checkin_date = obj.getString("checkin_date");

                            // Of the fourteen arguments, only positions 4, 7, 9, 11, 13 and 14 are
                            // filled, with leave_status, leave_approved_name, fullname,
                            // working_status, checkin_date and remarks; the rest are empty
                            // strings.
                            LeaveInfoData model = new LeaveInfoData("","","",
                                    leave_status,"","",senior_name,
                                    "",fullname,"",
                                    working_status,"",checkin_date,
                                    remarks);
                            arrmodel.add(model);
                        }

                        // An empty array still gets an adapter, just with an empty list and no
                        // toast.
                        pDialog.dismiss();
                        adapter = new LeaveInfroDataAdapter(LeaveApprovalListActivity.this,arrmodel);
                        leave_user_listview.setAdapter(adapter);
                    }
                }else {
                    pDialog.dismiss();
                    Toast.makeText(LeaveApprovalListActivity.this,"no record found",Toast.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                // A missing key in any row also lands here, so rows parsed before it are never
                // shown.
                pDialog.dismiss();
                Toast.makeText(LeaveApprovalListActivity.this,"no record found",Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back opens LeaveApprovalReportActivity and finishes this screen.
        Intent in=new Intent(this, LeaveApprovalReportActivity.class);
        startActivity(in);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
