/*
 * Lets the signed-in user pick a date, fetches the junior users tied to that date from the server,
 * and lists them; tapping a row opens MTPViewUserDetailReportActivity for that user. onCreate
 * wires the views, the date picker and two listeners; the picker stores the chosen text in
 * datesingle, the submit button builds userUrl from it and the stored user id, and
 * getResponseTaskData fetches the JSON off the main thread and rebuilds mJuniorUserArrayList and
 * its adapter. The item listener depends on that list, because row positions index into it.
 */
package pritalor.patanjali.NewReports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTPViewReportActivity extends Activity {
Context mContext;
    Calendar mycalendar = Calendar.getInstance();
    Util util;
    DataBaseManipulate db;
    MTPViewReportModel mJuniorReportUserModel;
    MTPViewReportAdapter mJuniorUserListAdapter;
    ArrayList<MTPViewReportModel> mJuniorUserArrayList;
    TextView mTotalsaleValue;
    EditText date_single;
    ListView mListView;
    ConnectionDetector cd;
    /**
     * Stays null until the picker sets it; submitReport1 treats null as no date chosen.
     */
    String datesingle;
    String userid;
    String userUrl;
    JSONArray user;
    int spinnerid;
    ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtp_view_user);
        initData();
        initDate();
        findViewById(R.id.junioruserlist_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is shown before the request returns; the response handler hides it
                // again when nothing is found.
                mListView.setVisibility(View.VISIBLE);
               submitReport1();

            }
        });
// Position indexes the list from the latest response, and the same date text is forwarded with
// spaces sent as %20.
mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        cd = new ConnectionDetector(mContext);

        if (cd.isConnectingToInternet()) {
            String userId = mJuniorUserArrayList.get(position).getId();
            Intent intent = new Intent(mContext, MTPViewUserDetailReportActivity
                    .class);
            intent.putExtra("salesmanId", userId);
            intent.putExtra("from_date", datesingle.replace(" ","%20"));
            startActivity(intent);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }
});
    }

    private void initData() {
        mContext = this;
        TextView tv = (TextView) findViewById(R.id.header_text);
        tv.setText("MTP/PJP Report");
        date_single = (EditText) findViewById(R.id.junioruserlist_datesingle_edit);
        mListView = (ListView) findViewById(R.id.junioruserlist_listview);
        // Unfocusable, so the field can't be typed in and a tap goes to the click listener set in
        // initDate instead.
        date_single.setFocusable(false);
        util = new Util(mContext);
        db = new DataBaseManipulate(mContext);
        // Read once here; every request sends this id as user_id.
        userid = Constants.getPrefrence(mContext, "User_id");
    }

    private void initDate() {
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The value kept comes from Validation.dateFormatyyyymm, which is given only the
                // month and year; the dd/MM/yyyy text set just below is replaced by it, so
                // datesingle and the field both end with that value.
                String datePicker = Validation.dateFormatyyyymm(monthOfYear, year);
                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                datesingle = datePicker;
                date_single.setText(sdf.format(mycalendar.getTime()));
                date_single.setText(datePicker);
                datesingle = date_single.getText().toString();

            }

        };

        date_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date every time, not on the last date picked.
                final Calendar c = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(mContext, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

    }

    private void submitReport1() {


        // Only null counts as missing; any text set by the picker passes.
        if (datesingle == null) {
            Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_LONG).show();
        } else {

            cd = new ConnectionDetector(mContext);

            if (cd.isConnectingToInternet()) {
                try {
                    // Only spaces in the date are encoded; the id and the rest of the date are
                    // appended as they are.
                    userUrl = Variables.main_url + "user_junior_details_mtp_api.php?user_id=" + userid + "&fromdate=" + datesingle.replace(" ", "%20");
                    new getResponseTaskData().execute(userUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();

            }


        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to DashActivity: it is started fresh and this screen finished.
        super.onBackPressed();
        Intent intent = new Intent(mContext, DashActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    public class getResponseTaskData extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            // Cancelable, so the user can close the dialog with back; that does not stop the
            // request, and onPostExecute still runs and dismisses it.
            dialog = ProgressDialog.show(mContext, "", "Loading...");
            dialog.setCancelable(true);
        }

        @Override
        protected JSONObject doInBackground(String... urlArray) {
            JSONParser jParser = new JSONParser();
            // Reads the userUrl field rather than urlArray; the two match because submitReport1
            // passes that same field to execute.
            return jParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            dialog.dismiss();
            // Each response starts from a fresh list, so rows from an earlier date never carry
            // over.
            mJuniorUserArrayList = new ArrayList<MTPViewReportModel>();
            mJuniorUserArrayList.clear();
            try {

                if (json != null) {
                    // getJSONArray throws if "result" is missing or not an array. The list is then
                    // emptied and hidden below, and a toast is shown.
                    user = json.getJSONArray("result");
                    if (user != null || !user.equals("null") || !user.equals("")) {
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject object = user.getJSONObject(i);
                            mJuniorReportUserModel = new MTPViewReportModel();
                            // getString throws if a row lacks id or fullname, sending the whole
                            // response to the catch block below.
                            final String id = object.getString("id");
                            final String fullname = object.getString("fullname");

                            mJuniorReportUserModel.setFullname(fullname);
                            mJuniorReportUserModel.setId(id);
                            mJuniorUserArrayList.add(mJuniorReportUserModel);

                        }


                        // An empty "result" array reaches here as well, giving a visible but empty
                        // list and no toast.
                        mJuniorUserListAdapter = new MTPViewReportAdapter(mContext, mJuniorUserArrayList);

                        mListView.setAdapter(mJuniorUserListAdapter);
                        mJuniorUserListAdapter.notifyDataSetChanged();

                    }
                } else {
                    // The list was created empty above, so a null response hides the list and
                    // shows the toast.
                    if (mJuniorUserArrayList.isEmpty()) {
                        mListView.setVisibility(View.GONE);
                        Toast.makeText(mContext, "Data is not found on this date ", Toast.LENGTH_SHORT).show();

                    } else {
                        mJuniorUserArrayList.clear();
                        mListView.setAdapter(mJuniorUserListAdapter);

                        mJuniorUserListAdapter.notifyDataSetChanged();
                    }

                }
            } catch (JSONException e) {
                // A fresh empty adapter is set so the list matches the now-empty data before it is
                // hidden.
                mJuniorUserArrayList.clear();
                mJuniorUserListAdapter = new MTPViewReportAdapter(mContext, mJuniorUserArrayList);
                mListView.setAdapter(mJuniorUserListAdapter);
                mListView.setVisibility(View.GONE);
                Toast.makeText(mContext, "Data is not found on this date ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }
}
