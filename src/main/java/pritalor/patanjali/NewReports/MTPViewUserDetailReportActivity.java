/*
 * Shows one user's MTP detail rows for a date as a list. It is opened from MTPViewReportActivity
 * with salesmanId and from_date extras; onCreate reads them and at once calls submitReport1, which
 * builds userUrl and starts getResponseTaskData. That task fetches the JSON off the main thread,
 * turns each "result" entry into an MTPDetailViewReportModel and sets a new MTPDetailReportAdapter
 * on the list.
 */
package pritalor.patanjali.NewReports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTPViewUserDetailReportActivity extends Activity {
Context mContext;
    Calendar mycalendar = Calendar.getInstance();
    MTPDetailViewReportModel mJuniorReportUserModel;
    ConnectionDetector cd;
    String datesingle;
    JSONArray user;
    int spinnerid;

    ArrayList<MTPDetailViewReportModel> mJuniorUserArrayList;
    MTPDetailReportAdapter mJuniorUserListAdapter;
    ListView mListView;
    String userUrl;
    String user_id;
    String userid;

    ProgressDialog dialog;
    String date="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtp_view_user_list);

        initData();
         // The request runs on every creation with no user step, so the intent must carry both
         // extras before this screen starts.
         submitReport1();

    }

    private void initData() {
        mContext = this;
        user_id = getIntent().getStringExtra("salesmanId");
        // The sender already replaced spaces with %20, so the value goes into the URL unchanged; a
        // null extra would be appended as the text "null".
        date = getIntent().getStringExtra("from_date");
        mListView = (ListView) findViewById(R.id.junioruserlist_listview);

    }

    private void submitReport1() {

            cd = new ConnectionDetector(mContext);

            // Offline, only a toast is shown and the list stays empty; there is no retry.
            if (cd.isConnectingToInternet()) {
                try {
                    userUrl = Variables.main_url + "user_wise_mtp_details_api.php?user_id=" + user_id + "&fromdate=" + date;
                    new getResponseTaskData().execute(userUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();

            }


        }

    @Override
    protected void onDestroy() {
        // Closes a still-open progress dialog when the activity is destroyed before the response
        // arrives, so the dialog does not outlive its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Unlike the list screen, back here starts no activity, so it returns to the screen below
        // in the stack.
        super.onBackPressed();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    public class getResponseTaskData extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(mContext, "", "Loading...");
            dialog.setCancelable(true);
        }

        @Override
        protected JSONObject doInBackground(String... urlArray) {
            JSONParser jParser = new JSONParser();
            // Uses the userUrl field, the same value passed to execute.
            return jParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            dialog.dismiss();
            // A fresh list per response; rows added before a parse error are dropped because the
            // adapter is only set after the loop.
            mJuniorUserArrayList = new ArrayList<MTPDetailViewReportModel>();
            mJuniorUserArrayList.clear();
            try {

                if (json != null) {
                    user = json.getJSONArray("result");
                    if (user != null || !user.equals("null") || !user.equals("")) {
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject object = user.getJSONObject(i);
                            mJuniorReportUserModel = new MTPDetailViewReportModel();
                            // All eight keys are read with getString, which throws if any is
                            // missing, so one incomplete row leaves the list as it was.
                            final String working_date = object.getString("working_date");
                            final String day = object.getString("day");
                            final String from = object.getString("from");
                            final String to = object.getString("to");
                            final String location_name = object.getString("location_name");
                            final String head_quarter = object.getString("head_quarter");
                            final String objectives = object.getString("objectives");
                            final String remarks = object.getString("remarks");

                            mJuniorReportUserModel.setWorking_date(working_date);
                            mJuniorReportUserModel.setDay(day);
                            mJuniorReportUserModel.setFrom(from);
                            mJuniorReportUserModel.setTo(to);
                            mJuniorReportUserModel.setLocation_name(location_name);
                            mJuniorReportUserModel.setHead_quarter(head_quarter);
                            mJuniorReportUserModel.setObjectives(objectives);
                            mJuniorReportUserModel.setRemarks(remarks);
                            mJuniorUserArrayList.add(mJuniorReportUserModel);

                        }


                        // An empty "result" array still sets an adapter, showing an empty list
                        // with no message.
                        mJuniorUserListAdapter = new MTPDetailReportAdapter(mContext, mJuniorUserArrayList);

                        mListView.setAdapter(mJuniorUserListAdapter);
                        mJuniorUserListAdapter.notifyDataSetChanged();


                    }
                } else {
                    // Only a null response gets this message; JSON errors are just logged in the
                    // catch below.
                    Toast.makeText(mContext,"No Report Found",Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {


                e.printStackTrace();
            }
        }

    }
}
