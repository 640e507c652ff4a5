/*
 * Collects a daily report or an attendance entry and posts it to the server; the stored
 * dailyreporting_attendence preference picks which of the two modes the screen runs in. Spinners
 * backed by local database cursors supply the schedule, working-with, distributor and beat values.
 * The selected schedule name decides which spinners are shown and which of text1, text2 and
 * working_With_str are cleared. On submit the click handler builds one report object, stores it in
 * the shared jsonobj field and starts PostDataAsyncTask, whose worker thread calls getPostResponse
 * to add imei and user_id and send it. Only a "Y" reply records sync status, stores the next day
 * as the check date, resets the override preference and opens the next screen; camera capture and
 * the AttendanceAsyncTask fetch form separate side paths.
 */
package pritalor.patanjali.DailyReportingOnline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import pritalor.patanjali.BalanceStock.Balance_Dealer_Activity;
import pritalor.patanjali.Beanclasses.CheckStatusVo;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.MTP.Mtp;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;
import pritalor.patanjali.damage.Damage_Dealer_Activity;
import pritalor.patanjali.distributorsaleReport.DistributorWiseReportModel;
import pritalor.patanjali.model.DistributorMod;
import pritalor.patanjali.model.LocationMod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyReportingOnline extends Activity {
    /**
     * Mode label set in initData, "Dailyreporting" or "Attendence", used as the prefix of the
     * success toast.
     */
    private String attenordailyrprt;
    /**
     * Read once at screen start by getLat_Long_Mcc_Mnc_Lac_Cellid; both are 0 when no location
     * provider is available, and every submit reuses them.
     */
    private double check_in_lat, check_in_long;
    /**
     * location is rebuilt from the coordinates on each submit; status_str is the selected schedule
     * row's _id as text; working_With_str is sent as "working_with".
     */
    private String location = "", status_str = "", working_With_str = "";
    private Context context;
    JSONArray user;
    private GPSTracker gps;
    ConnectionDetector mConnectionDetector;
    private Spinner work_status;
    private Spinner working_with, distributorName;
    private Spinner mBeatNameSpinner;
    private Util u;
    ArrayList<DistributorMod> arrdistribMod;
    ArrayList<LocationMod> arrlocationModel;
    /**
     * d_code and beat_code hold the _id of the selected distributor and beat rows; 0 means the
     * spinner has reported no row, and the submit handler then falls back to the first stored id.
     */
    int flag = 0, d_code, beat_code;
    /**
     * text1 is the value sent as "dealerid" and text2 holds the beat id as text; workingStatusName
     * is the selected schedule's name, compared against fixed names to pick the layout and the
     * next screen.
     */
    String userUrl = "", workingStatusName = "", text1 = "", text2 = "";
    private int working_With_ID;
    private int statusid;
    /**
     * jsonobj is created once in initData and reused: each submit replaces its
     * "ApprovRejectNewRetailer" key and getPostResponse adds "imei" and "user_id"; parent_object
     * wraps it under "response".
     */
    public JSONObject jsonobj, parent_object;
    private DataBaseManipulate dm;
    /**
     * Holds the cursors of the schedule and working-with adapters; they stay open because the
     * adapters keep reading rows from them.
     */
    private Cursor curser;
    TextView mDistributorTextView, mWorkingWithTextView, mScheduleTextView, mBeatNameTextView;
    private EditText remark;
    private Button atten_submit;
    int statuspos;
    String userId = "";
    /**
     * Cell identity text from Constants; "false" is the value the code treats as no SIM card.
     */
    private String check_mcc_mnc_lac_cellId = "";
    /**
     * Dealer ids in cursor order, read by index in the submit fallback; appended on each fallback
     * and never cleared, so index 0 keeps the first id loaded.
     */
    ArrayList<String> arrDistributorDanger;
    /**
     * Beat ids in cursor order, appended by getBeatData and by the submit fallback without
     * clearing.
     */
    ArrayList<String> arrlocDanger;
    /**
     * Schedule names in cursor order, indexed by the spinner position to find workingStatusName.
     */
    ArrayList<String> arrschedule;

    /**
     * These three are set by getOutputMediaFile just before the camera starts and read back in
     * onActivityResult and on submit.
     */
    private String timeStamp = "";
    private Uri fileUri;
    private ImageView img_attendence;
    private File mediaFile = null;

    /**
     * savedRecordCount becomes 1 for a "Y" reply and 0 for anything else.
     */
    long savedRecordCount, attn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dailyreporting5);

        // initData has to run first because it looks up every spinner and creates dm, and the
        // listeners below use both.
        initData();

        distributorName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For a SimpleCursorAdapter the item id is the row's _id column, so d_code is the
                // dealer id, not the spinner position.
                d_code = (int) distributorName.getSelectedItemId();
                text1 = d_code + "";


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Compares each stored distributor id with parent.getId(), the spinner's view id,
                // and copies a match into d_code; text1 is reset to d_code on every pass.
                int size = arrdistribMod.size();
                for (int i = 0; i < arrdistribMod.size(); i++) {
                    if ((Integer.parseInt(arrdistribMod.get(i).getDistributorid())) == parent.getId()) {
                        d_code = (Integer.parseInt(arrdistribMod.get(i).getDistributorid()));
                    }
                    text1 = d_code + "";
                }
            }
        });

        mBeatNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same as the distributor spinner: beat_code is the beat row's _id.
                beat_code = (int) mBeatNameSpinner.getSelectedItemId();
                text2 = beat_code + "";


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Fill the schedule and working-with spinners and read the location once; the submit
        // handler never reads the location again.
        getAttendanceStatus();
        getWorkingWithStatus();
        getLat_Long_Mcc_Mnc_Lac_Cellid();

        work_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                statuspos = position;
                // statusid is the schedule row's _id, while statuspos is the position used to look
                // up the name.
                statusid = (int) work_status.getSelectedItemId();
                status_str = String.valueOf(statusid);
                // Each selection rereads the schedule rows and appends their names, so the list
                // grows; while the rows don't change, a position still lands on the same name.
                // Rows A, B, C give A,B,C,A,B,C after two selections, and position 1 still gives
                // B.
                Cursor curser = dm.getAlldailyreproting();

                if (curser != null) {
                    if (curser.getCount() > 0) {

                        while (curser.moveToNext()) {
                            String search = curser.getString(curser
                                    .getColumnIndex("new_searching"));
                            arrschedule.add(search);
                        }

                        // workingStatusName changes only when rows exist; an empty result keeps
                        // the previous name.
                        workingStatusName = arrschedule.get(statuspos);
                    }
                    curser.close();
                }
                // Each schedule name shows its own inputs: distributor only, nothing, beat only,
                // or working-with for any other name.
                if (workingStatusName.equals("Current Distributor visit")) {
                    mDistributorTextView.setVisibility(View.VISIBLE);
                    distributorName.setVisibility(View.VISIBLE);
                    working_with.setVisibility(View.GONE);
                    mWorkingWithTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    // Loads dealers into the spinner; once it selects a row, the distributor
                    // listener sets d_code and text1.
                    getDistributorData();
                    // The working-with spinner is hidden, so its last value is cleared and not
                    // sent.
                    working_With_str = "";
                } else if (workingStatusName.equals("Distributor Replacement Monthly")) {
                    working_with.setVisibility(View.GONE);
                    working_With_str = "";
                    // Clearing text1 sends an empty dealerid for this schedule.
                    text1 = "";
                    mWorkingWithTextView.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                } else if (workingStatusName.equals("Distributor stock taking")) {
                    working_with.setVisibility(View.GONE);
                    mWorkingWithTextView.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    // text2 is cleared before the beat list is reloaded; getBeatData appends to
                    // the beat lists without clearing them.
                    text2 = "";
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.VISIBLE);
                    mBeatNameTextView.setVisibility(View.VISIBLE);
                    getBeatData("");
                } else {
                    working_with.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    // No dealer is chosen in this layout, so text1 is emptied and dealerid goes
                    // out empty.
                    text1 = "";
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        working_with.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                working_With_ID = (int) working_with.getSelectedItemId();

                // working_With_str briefly holds the id, then is replaced by column index 1 of the
                // selected cursor row, the text that is sent.
                working_With_str = String.valueOf(working_With_ID);

                Cursor c = (Cursor) working_with.getSelectedItem();
                working_With_str = c.getString(1).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        try {

            atten_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    // Fallback when no distributor id was reported: the dealers are reloaded, and
                    // since d_code is 0, text1 becomes arrDistributorDanger.get(0), the first id
                    // stored in that list.
                    if (workingStatusName.equals("Current Distributor visit")) {

                        if (d_code == 0) {

                            Cursor curser = dm.getAllDealers();
                            // Only arrdistribMod is cleared; arrDistributorDanger keeps growing,
                            // so its index 0 stays the first id ever loaded.
                            arrdistribMod.clear();
                            if (curser != null) {
                                if (curser.getCount() > 0) {

                                    while (curser.moveToNext()) {
                                        String id = curser.getString(curser
                                                .getColumnIndex("_id"));
                                        String distributorname = curser.getString(curser
                                                .getColumnIndex("DealerName"));
                                        DistributorMod distributorMod = new DistributorMod(id,
                                                distributorname);
                                        arrDistributorDanger.add(id);
                                        arrdistribMod.add(distributorMod);
                                    }
                                    text1 = arrDistributorDanger.get(d_code);
                                }
                                curser.close();
                            }
                        }
                    }

                    // Same fallback for stock taking: with beat_code 0, text2 becomes the first id
                    // in arrlocDanger, which getBeatData may already have filled.
                    if (workingStatusName.equals("Distributor stock taking")) {

                        if (beat_code == 0) {

                            Cursor curser = dm.check_location2();
                            if (curser != null) {
                                if (curser.getCount() > 0) {

                                    while (curser.moveToNext()) {
                                        String id = curser.getString(curser
                                                .getColumnIndex("_id"));
                                        String l_name = curser.getString(curser
                                                .getColumnIndex("l_name"));
                                        LocationMod model = new LocationMod(id,
                                                l_name);
                                        arrlocationModel.add(model);
                                        arrlocDanger.add(id);
                                    }
                                    text2 = arrlocDanger.get(beat_code);
                                }
                                curser.close();
                            }
                        }
                    }

                    try {
                        // Turns the coordinates captured at start into a place string; on failure
                        // location keeps its earlier value, "" on first use.
                        location = Constants.showLocatonString(check_in_lat,
                                check_in_long, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    String remark_str = remark.getText().toString();

                    String imei = u.imei();
                    // orderid is a 14-digit timestamp down to the second; a submit at 09:05:07
                    // gives digits ending in "090507".
                    String orderid = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());


                    try {

                        String image_path = "";
                        if (null != fileUri) {
                            image_path = fileUri.getPath().toString();
                        }

                        String date = Validation.getDate();
                        String time = Validation.getTime();
                        String deletedate = Validation.getDate_deleteRecord();
                        // latlng joins the two numbers with a comma, so with no location provider
                        // it is "0.0,0.0".
                        String latlng = check_in_lat + "," + check_in_long;
                        // date_time is Validation's date and time joined by one space.
                        String datetimetempone = date + " " + time;
                        Log.e("DailyReporting", "Text1==" + text1);
                        // Keys of the single report object; dealerid carries text1, and status
                        // carries the schedule name, not its id.
                        JSONObject jsonatteninsert = new JSONObject();

                        jsonatteninsert.put("status", workingStatusName);
                        jsonatteninsert.put("working_with", working_With_str);
                        jsonatteninsert.put("remark", remark_str);
                        jsonatteninsert.put("date_time", datetimetempone);
                        jsonatteninsert.put("dealerid", text1);
                        jsonatteninsert.put("im", imei);
                        jsonatteninsert.put("latlng", latlng);
                        jsonatteninsert.put("check_mcc_mnc_lac_cellId_final",
                                check_mcc_mnc_lac_cellId);
                        jsonatteninsert.put("location", location);
                        jsonatteninsert.put("orderid", orderid);

                        // Each post carries only this click's report, so a submit repeated
                        // after a failed one does not send the earlier report again.
                        JSONArray JsonDAilyReportOnline = new JSONArray();
                        JsonDAilyReportOnline.put(jsonatteninsert);
                        // getPostResponse adds imei and user_id to this same object and wraps it,
                        // giving {"response": {"ApprovRejectNewRetailer": [...], "imei": ...,
                        // "user_id": ...}}.
                        jsonobj.put("ApprovRejectNewRetailer",
                                JsonDAilyReportOnline);

                        // Anonymous subclass whose onPostExecute runs first and then calls the
                        // task's own onPostExecute through super.
                        PostDataAsyncTask mPostDataAsyncTask = new PostDataAsyncTask(
                                context) {
                            // The click handler returns at once. The result is handled here on
                            // the main thread, before the task's own toasts.
                            @Override
                            protected void onPostExecute(String result) {
                                // Only the exact reply "Y" counts as saved; "N", "" or any other
                                // text gives 0.
                                savedRecordCount = "Y".equals(result) ? 1 : 0;
                                try {
                        if (savedRecordCount > 0) {
                            // Records the successful sync locally before the toast and the screen
                            // change.
                            dm.insertstatusofsyncdata();
                            Toast.makeText(context,
                                    attenordailyrprt + " Submitted.",
                                    Toast.LENGTH_LONG).show();
                            remark.setText("");
                            // Today's date from Validation is parsed as yyyy-MM-dd and moved
                            // forward one day by Mtp.DateUtil.addDays.
                            String currentDateTimeString1 = Validation.getDate();
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Date d = null;
                            try {
                                d = format.parse(currentDateTimeString1);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Date updateddate = Mtp.DateUtil.addDays(d, 1);
                            // next_date first takes Date.toString text, then is replaced by the
                            // yyyy-MM-dd form that is stored through update_checkstatus.
                            String next_date = updateddate + "";
                            next_date = new SimpleDateFormat("yyyy-MM-dd").format(updateddate);

                            CheckStatusVo check = new CheckStatusVo(next_date);
                            dm.update_checkstatus(check);


                            // Resets "override" to "0" in the "getprefrance" file; commit writes
                            // it before the screen changes.
                            SharedPreferences mpref = getSharedPreferences("getprefrance", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mpref.edit();
                            editor.putString("override", "0");
                            editor.commit();

                            // Stock taking opens the balance screen, replacement opens the damage
                            // screen and any other schedule opens Home; each uses CLEAR_TOP and
                            // finishes this activity, so Back does not return here.
                            if (workingStatusName.equals("Distributor stock taking")) {
                                Intent intent = new Intent(context, Balance_Dealer_Activity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                finish();
                            } else if (workingStatusName.equals("Distributor Replacement Monthly")) {
                                Intent intent = new Intent(context, Damage_Dealer_Activity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                finish();
                            } else {

                                Intent i = new Intent(context, Home.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                finish();
                            }

                        } else {

                            // Shown for any reply other than "Y", in both attendance and daily
                            // reporting mode.
                            Toast.makeText(context,
                                    "Attendance Not Submitted.",
                                    Toast.LENGTH_LONG).show();

                        }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The task's own onPostExecute then dismisses the progress dialog
                                // and shows the reply toast.
                                super.onPostExecute(result);
                            }
                        };
                        // Started with no arguments; doInBackground reads the shared jsonobj field
                        // instead.
                        mPostDataAsyncTask.execute();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The camera icon starts a capture whose preview shows in img_attendence; initData hides
        // the icon in daily reporting mode.
        findViewById(R.id.camera_icon_image).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Camera_On();
            }
        });

    }

    private void initData() {
        context = this;
        // userId comes from stored preferences.
        userId = Constants.getPrefrence(context, "User_id");

        // The flag "1" selects daily reporting mode; any other value keeps the layout's texts and
        // sets the attendance label.
        String dailyReportingFlag = Constants.getPrefrence(context, "dailyreporting_attendence");
        if (dailyReportingFlag.equals("1")) {
            attenordailyrprt = "Dailyreporting";
            ((TextView) findViewById(R.id.header_text)).setText("Daily Reporting");
            ((TextView) findViewById(R.id.working_status)).setText("Schedule");
            // Daily reporting mode hides the camera icon, so no photo can be taken there.
            findViewById(R.id.camera_icon_image).setVisibility(View.GONE);
            ((Spinner) findViewById(R.id.attn_workstatus_spin)).setPrompt("Schedule");
        } else {
            attenordailyrprt = "Attendence";
            ((TextView) findViewById(R.id.header_text)).setText("Attendence");
        }

        atten_submit = (Button) findViewById(R.id.attandance_submit_btn);
        work_status = (Spinner) findViewById(R.id.attn_workstatus_spin);
        working_with = (Spinner) findViewById(R.id.attn_working_with_spin);
        // jsonobj lives for the whole activity, so each submit and each send overwrite the same
        // keys.
        jsonobj = new JSONObject();
        remark = (EditText) findViewById(R.id.atten_remark_edit);
        arrDistributorDanger = new ArrayList<>();
        mBeatNameTextView = (TextView) findViewById(R.id.tv_Beat45);
        mBeatNameSpinner = (Spinner) findViewById(R.id.cust_location_name45);
        mScheduleTextView = (TextView) findViewById(R.id.working_status);
        mDistributorTextView = (TextView) findViewById(R.id.tv_distributorName);
        mWorkingWithTextView = (TextView) findViewById(R.id.tv_workingwith);
        arrdistribMod = new ArrayList<>();
        arrlocationModel = new ArrayList<>();
        arrlocDanger = new ArrayList<>();
        arrschedule = new ArrayList<>();
        img_attendence = (ImageView) findViewById(R.id.image_attendence);
        distributorName = (Spinner) findViewById(R.id.sp_distributorName_spin);
        u = new Util(context);
        dm = new DataBaseManipulate(context);
        gps = new GPSTracker(context);
    }

    /**
     * Sets the schedule adapter only in daily reporting mode; in attendance mode this code gives
     * work_status no adapter.
     */
    private void getAttendanceStatus() {
        String dailyReportingFlag = Constants.getPrefrence(context, "dailyreporting_attendence");

        if (dailyReportingFlag.equals("1")) {
            // Rows show "new_searching"; the spinner's item id is the row's _id.
            curser = dm.getAlldailyreproting();
            SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(context,
                    R.layout.deptspinnerrow, curser, new String[]{
                    "new_searching", "_id"}, new int[]{R.id.txtDeptName}, 0);
            work_status.setAdapter(cursorAdapter);
        }
    }
    private void getDistributorData() {
        // The cursor is walked to its end to fill arrdistribMod, then handed to the adapter, which
        // moves it as needed, so it stays open.
        Cursor curser = dm.getAllDealers();
        arrdistribMod.clear();
        if (curser != null) {
            // The adapter is replaced only when dealers exist; an empty result leaves the
            // spinner's previous adapter.
            if (curser.getCount() > 0) {

                while (curser.moveToNext()) {
                    String id = curser.getString(curser.getColumnIndex("_id"));
                    String distributorname = curser.getString(curser
                            .getColumnIndex("DealerName"));
                    DistributorMod distributorMod = new DistributorMod(id, distributorname);
                    arrdistribMod.add(distributorMod);
                }
                SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(this,
                        R.layout.deptspinnerrow, curser, new String[]{
                        "DealerName", "_id"}, new int[]{R.id.txtDeptName},
                        0);
                distributorName.setAdapter(cursorAdapter);
            }
        }
    }

    /**
     * The location argument is not read; all beats from dm.check_location2 are listed.
     */
    public void getBeatData(String location) {
        SimpleCursorAdapter cursorAdapter = null;
        try {
            Cursor cursor = dm.check_location2();
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor
                                .getColumnIndex("_id"));
                        String l_name = cursor.getString(cursor
                                .getColumnIndex("l_name"));
                        LocationMod model = new LocationMod(id,
                                l_name);
                        arrlocationModel.add(model);
                        arrlocDanger.add(id);
                    }
                }

            }
            // The adapter is set even for a null or empty cursor, which leaves the beat spinner
            // with no rows.
            cursorAdapter = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow, cursor, new String[]{
                    "l_name", "_id"}, new int[]{R.id.txtDeptName},
                    0);

            mBeatNameSpinner.setAdapter(cursorAdapter);
        } catch (Exception e) {

            // Failures while loading beats are passed to SDCard_Location.SD instead of being
            // thrown.
            SDCard_Location.SD(e);

        }
    }
    private void getWorkingWithStatus() {

        // Rows show "working_name"; the listener reads column index 1 of the selected row.
        curser = dm.getWorkingWithStatus();
        SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(context,
                R.layout.deptspinnerrow, curser, new String[]{
                "working_name", "_id"}, new int[]{R.id.txtDeptName}, 0);
        working_with.setAdapter(cursorAdapter);
    }

    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
        // The "false" value is only logged; the string is still sent with the report as it is.
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }
        try {
            // The coordinates are zeroed only when all three GPS flags are false; if any one is
            // true they are read from the tracker.
            if (!gps.canGetLocation && !gps.isGPSEnabled && !gps.isNetworkEnabled) {
                check_in_lat = 0;
                check_in_long = 0;
            } else {
                check_in_lat = gps.getLatitude();
                check_in_long = gps.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the task's worker thread and reads jsonobj as the click handler left it; returns the
     * server's reply text, or "N".
     */
    public String getPostResponse() {

        String res = "N";
        JSONArray jsonarr = new JSONArray();
        try {
            String imei = "";
            String uid = "";
            Cursor cur3 = dm.getuserdetails();
            // Only the first user row is read; with no rows imei and user_id are sent as empty
            // strings.
            if (cur3.getCount() > 0 && cur3.moveToFirst()) {
                imei = cur3.getString(cur3.getColumnIndex("imei"));
                uid = cur3.getString(cur3.getColumnIndex("user_id"));

            }
            cur3.close();
            jsonobj.put("imei", imei);
            jsonobj.put("user_id", uid);
            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);
            String stufftosend = parent_object.toString();
            stufftosend = stufftosend.replace("null", " ");

            // The POST body is parent_object itself, sent to main_url plus
            // "submitDAilyReport.php".
            String response = Constants
                    .sendByPOSTJson(
                            (Variables.main_url + "submitDAilyReport.php"),
                            parent_object);
            // res stays "N" on a null response or an exception, and onPostExecute treats that as
            // the server's not-saved answer.
            if (response != null) {

                res = response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public class PostDataAsyncTask extends
            AsyncTask<String, String, String> {
        /**
         * The dialog uses the activity's context field when the task is constructed; the
         * constructor ignores its argument.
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

        @Override
        protected String doInBackground(String... arg0) {

            try {
                File exSdcard = Environment.getExternalStorageDirectory();

                // The network call runs here, off the main thread.
                String res = getPostResponse();


                return res;

            } catch (NullPointerException e) {
                // A NullPointerException anywhere in the send shows the toast below, and the
                // method then returns "".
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

            // "" is returned after any exception and takes the last branch in onPostExecute.
            return "";

        }

        @Override
        protected void onPostExecute(String reply) {
            // Dismisses first; the check only cancels the dialog if it is still showing.
            dialog.dismiss();
            if (dialog.isShowing()) {
                dialog.cancel();
            }

            // The server answers "Y" or "N"; a failed or null response is "N" too. Any other text
            // falls to the last branch.
            if (reply.equals("Y")) {
                Toast.makeText(
                        context,
                        "SuccessFully Uploaded Data Saved on Server",
                        Toast.LENGTH_SHORT).show();
                // The submit has already opened the next screen and finished this one.
            } else if (reply.equals("N")) {
                Toast.makeText(
                        context,
                        " Data not Saved on server due to internet speed slow",
                        Toast.LENGTH_LONG).show();
                // A "N" reply deletes BaseProductData/sync.txt under external storage, if it
                // exists.
                File sdCard = Environment.getExternalStorageDirectory();
                File freetouchsyncfile = new File(sdCard,
                        "/BaseProductData/sync.txt");
                freetouchsyncfile.delete();
            } else {
                // Any other reply, including "" from a failed send, deletes the same file and
                // shows "No File To Sync".
                File sdCard = Environment.getExternalStorageDirectory();
                File freetouchsyncfile = new File(sdCard,
                        "/BaseProductData/sync.txt");
                freetouchsyncfile.delete();
                Toast.makeText(
                        context,
                        "No File To Sync",
                        Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * Starts a capture only when the device reports a camera; otherwise the tap does nothing.
     */
    public void Camera_On() {

        try {

            if (getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);

                // The output file is created before launch so the camera writes into it; fileUri
                // and mediaFile keep pointing to it for the result.
                fileUri = getOutputMediaFile();

                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                // start the image capture Intent
                startActivityForResult(intent, 100);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Uri getOutputMediaFile() {

        try {
            // Photos go under the public Pictures folder in "BaseProductAllImage".
            File mediaStorageDir = new File(
                    Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "BaseProductAllImage");

            // The file name is a seconds-resolution timestamp, so two captures in the same second
            // share one file.
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date());

            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + timeStamp + ".jpg");
            // An existing file is reused; otherwise the folders and an empty file are created
            // first.
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(mediaFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 100 is the request code passed in Camera_On; a cancelled capture leaves the preview
        // unchanged.
        if (requestCode == 100
                && resultCode == RESULT_OK) {

            try {

                // Decodes the file written by the camera, not the returned intent data.
                Bitmap b1 = BitmapFactory.decodeFile(mediaFile
                        .toString());

                if (b1 != null) {

                    // Scales to a fixed 150 by 210 pixels whatever the photo's proportions.
                    Bitmap b = Bitmap.createScaledBitmap(b1,
                            150,
                            210, true);
                    // Only the scaled copy is shown, so the full-size bitmap is recycled to free
                    // its memory.
                    b1.recycle();


                    if (b != null) {
                        img_attendence.setImageBitmap(b);
                        img_attendence.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Back always goes to Home with CLEAR_TOP and finishes this screen, whether or not
        // anything was submitted.
        Intent i = new Intent(getApplicationContext(), Home.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    public void markAttendance() {
        // Connection detector code
        mConnectionDetector = new ConnectionDetector(context);
        // The request starts only with a connection; otherwise the no-internet string is shown as
        // a toast.
        if (mConnectionDetector.isConnectingToInternet()) {

            try {

                // userUrl is passed along, but doInBackground reads the field directly.
                new AttendanceAsyncTask().execute(userUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(context,
                    getResources().getString(R.string.attendance_nointernet),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches JSON from userUrl behind a dialog that can't be cancelled, then reads distributor
     * sales from its "result" array.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog before sending http request
            pDialog = new ProgressDialog(DailyReportingOnline.this.context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();
            // JSONParser does the request on the worker thread and returns the parsed object.
            return jParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            try {
                // Each entry in "result" is read as dealerid, dname and sale into a
                // DistributorWiseReportModel; a missing "result" is only logged.
                if (!json.isNull("result")) {
                    user = json.getJSONArray("result");
                    if (user != null || user.equals("null") || !user.equals("")) {
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject c = user.getJSONObject(i);
                            String dealerId = c.getString("dealerid");
                            String dealerName = c.getString("dname");
                            String sale = c.getString("sale");
                            DistributorWiseReportModel distributorWiseReportModel = new DistributorWiseReportModel(dealerId, dealerName, sale);
                        }
                    }

                } else {
                    Log.e("Distr", "Fail");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
