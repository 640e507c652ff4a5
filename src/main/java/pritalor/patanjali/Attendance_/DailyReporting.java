/*
 * Records one daily-report (or attendance) entry in the local database, built from a schedule
 * spinner, a set of dependent inputs and the device's position. When a schedule is picked, its row
 * id decides which inputs are shown: the working-with spinner, the distributor spinner, the beat
 * spinner, or a prospect form of twelve text fields. These listeners store their choices in shared
 * fields such as workingStatusId, text1, text2 and working_With_str. The submit button reads those
 * fields, fills in fallback distributor or beat ids, and writes one row to DailyReportingTable.
 * After a successful insert it updates check-status and preference state and returns to the
 * dashboard. initData must run before any listener is attached, because it assigns the views and
 * helpers that every later step uses.
 */
package pritalor.patanjali.Attendance_;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.patanjali.Beanclasses.CheckStatusVo;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.MTP.Mtp;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;
import pritalor.patanjali.model.ColleagueModel;
import pritalor.patanjali.model.DistributorMod;
import pritalor.patanjali.model.LocationMod;

/**
 * Cursor-backed spinners share one layout row. Cursors handed to the distributor and beat adapters
 * are closed when those adapters are replaced and again in onDestroy.
 */
public class DailyReporting extends Activity {
    private Spinner work_status, working_with,distributorName;
    private Button atten_submit;
    private EditText remark;
    /**
     * statusid is the _id of the chosen schedule row; working_With_ID is the _id of the chosen
     * working-with row. Both are read from the spinner's selected item id.
     */
    private int statusid,working_With_ID;
    /**
     * location starts as "" and keeps its last value if geocoding fails at submit.
     * attenordailyrprt is the mode label used in the success toast.
     */
    private String check_mcc_mnc_lac_cellId="", location="", status_str="", working_With_str="", timeStamp="",attenordailyrprt;
    long attn;
    private ImageView img_attendence;
    private File mediaFile = null;
    private Uri fileUri;
    private Context context;
    private Util util;
    private GPSTracker gps;
    /**
     * Position captured once in onCreate by getLat_Long_Mcc_Mnc_Lac_Cellid. It is 0.0/0.0 when no
     * location source is available, and both values are stored with the report.
     */
    private double check_in_lat, check_in_long;
    /**
     * Reused by getAttendanceStatus and then getWorkingWithStatus, so after onCreate it refers to
     * the working-with cursor. The schedule adapter keeps its own reference to the first cursor.
     */
    private Cursor curser;
    private DataBaseManipulate dm;
    /**
     * Row id returned by the last insert; a value above zero is treated as success at submit.
     */
    long insertedRowId;
    ArrayList<DistributorMod> arrdistribMod;
    ArrayList<LocationMod> arrlocationModel;
    /**
     * Dealer _id strings in query order, filled only by the submit fallback for schedule "2" and
     * read at index 0.
     */
    ArrayList<String> arrDistributorDanger;
    /**
     * Beat _id strings in query order, filled by getBeatData and the submit fallback for schedule
     * "4".
     */
    ArrayList<String> arrlocDanger;
    /**
     * Schedule names appended each time a schedule is picked, indexed by spinner position to find
     * workingStatusName.
     */
    ArrayList<String> arrschedule;

    /**
     * Selected distributor and beat _ids cast to int; 0 means the listener has not stored a
     * choice, which triggers the fallback at submit.
     */
    int d_code,  beat_code;
    TextView mBeatNameTextView,mDistributorTextView,mWorkingWithTextView,mScheduleTextView;
    private Spinner mBeatNameSpinner;
    ArrayList<ColleagueModel> colleagueModels;
    int colleague_code;
    String workingStatusName="";
    ImageView dailyR_back;
    TextView tv_callStatus,tv_namefield,tv_completeAddress,tv_contactPerson,tv_contactPersonNumber,tv_brandName,tv_sales_per_month,tv_special_discount,tv_branding_to_be_done,tv_support_required_to_done,tv_prospect_update,tv_remarks,remarks_text;
    EditText ET_callStatus,ET_namefield,ET_completeAddress,ET_contactPerson,ET_contactPersonNumber,ET_brandName,ET_sales_per_month,ET_special_discount,ET_branding_to_be_done,ET_support_required_to_done,ET_prospect_update,ET_remarks;

    /**
     * text1 is the distributor id and text2 the beat id, both as strings, written to
     * DailyReportingDistributorId and DailyReportingBeatId. Some schedule branches reset them to
     * "".
     */
    String text1="",text2="";
    /**
     * Schedule _id strings collected in step with arrschedule, so index i in both lists describes
     * the same row.
     */
    ArrayList<String> arrScheduleId;
    String schedule_id="";
    /**
     * Spinner position of the last schedule pick, used to index arrschedule and arrScheduleId.
     */
    int statuspos;
    /**
     * Row id of the chosen schedule as text ("1" to "12"). It drives which inputs are shown and is
     * stored as Schedule_id. It stays "" until a schedule is picked, so no numbered branch matches
     * before then.
     */
    String workingStatusId="";
    /**
     * Inflates the layout, binds the prospect-form views, runs initData, attaches the spinner and
     * button listeners, and loads the schedule, working-with and location data. The listeners
     * depend on initData having assigned the spinners, so that call has to come before any
     * setOnItemSelectedListener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dailyreporting5);

        // The header back arrow goes through onBackPressed, so it takes the same route to
        // DashActivity as the system back key.
        dailyR_back= (ImageView) findViewById(R.id.dailyR_back);
        dailyR_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Labels and inputs of the prospect form. They are shown only for schedule "12" and hidden
        // by every other numbered branch.
        tv_callStatus=(TextView)findViewById(R.id.tv_callStatus);
        tv_namefield=(TextView)findViewById(R.id.tv_namefield);
        tv_completeAddress=(TextView)findViewById(R.id.tv_completeAddress);
        tv_contactPerson=(TextView)findViewById(R.id.tv_contactPerson);
        tv_contactPersonNumber=(TextView)findViewById(R.id.tv_contactPersonNumber);
        tv_brandName=(TextView)findViewById(R.id.tv_brandName);
        tv_sales_per_month=(TextView)findViewById(R.id.tv_sales_per_month);
        tv_special_discount=(TextView)findViewById(R.id.tv_special_discount);
        tv_branding_to_be_done=(TextView)findViewById(R.id.tv_branding_to_be_done);
        tv_support_required_to_done=(TextView)findViewById(R.id.tv_support_required_to_done);
        tv_prospect_update=(TextView)findViewById(R.id.tv_prospect_update);
        tv_remarks=(TextView)findViewById(R.id.tv_remarks);
        ET_callStatus=(EditText) findViewById(R.id.ET_callStatus);
        ET_namefield=(EditText) findViewById(R.id.ET_namefield);
        ET_completeAddress=(EditText) findViewById(R.id.ET_completeAddress);
        ET_contactPerson=(EditText) findViewById(R.id.ET_contactPerson);
        ET_contactPersonNumber=(EditText) findViewById(R.id.ET_contactPersonNumber);
        ET_brandName=(EditText) findViewById(R.id.ET_brandName);
        ET_sales_per_month=(EditText) findViewById(R.id.ET_sales_per_month);
        ET_special_discount=(EditText) findViewById(R.id.ET_special_discount);
        ET_branding_to_be_done=(EditText) findViewById(R.id.ET_branding_to_be_done);
        ET_support_required_to_done=(EditText) findViewById(R.id.ET_support_required_to_done);
        ET_prospect_update=(EditText) findViewById(R.id.ET_prospect_update);
        ET_remarks=(EditText) findViewById(R.id.ET_remarks);
        remarks_text=(TextView) findViewById(R.id.remarks_text);



        // Assigns context, the spinners, the lists, the database helper and GPSTracker. Without
        // this call, distributorName below would be null and throw.
        initData();
        // Keeps d_code and text1 in step with the chosen dealer. For a cursor adapter the selected
        // item id is the row's _id, so text1 holds the dealer id, not the position.
        distributorName.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                d_code = (int) distributorName.getSelectedItemId();
                text1=d_code+"";
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Compares each loaded dealer id with the spinner view's id and copies a match
                // into d_code; text1 is then set from whatever d_code holds.
                for (int i = 0; i < arrdistribMod.size(); i++) {
                    int chDepartmentCode = Integer.parseInt(arrdistribMod.get(i).getDistributorid());
                    if (chDepartmentCode == parent.getId()) {
                        d_code = Integer.parseInt(arrdistribMod.get(i).getDistributorid());
                    }
                    text1=d_code+"";
                }
            }
        });
        // Same pattern for beats: the selected row's _id goes into beat_code, and its string form
        // into text2.
        mBeatNameSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                beat_code = (int) mBeatNameSpinner.getSelectedItemId();
                text2=beat_code+"";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Schedule adapter first, then working-with, then position. These fill the spinners whose
        // first automatic selection fires the listeners attached below.
        getAttendanceStatus();
        getWorkingWithStatus();
        getLat_Long_Mcc_Mnc_Lac_Cellid();


        // Central switch of the screen. Each pick resolves the schedule row, sets
        // workingStatusName and workingStatusId, then shows and hides views for that schedule id.
        work_status.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                statuspos=position;
                statusid = (int) work_status.getSelectedItemId();
                status_str =  statusid + "";
                // Re-queries the same schedule rows the adapter was built from. Position-based
                // lookup below relies on this query returning rows in the same order as the
                // adapter's cursor.
                Cursor scheduleCursor = dm.getAlldailyreproting();

             if(scheduleCursor!=null && scheduleCursor.getCount()>0){
                    while (scheduleCursor.moveToNext()){
                        String sceduleName = scheduleCursor.getString(scheduleCursor.getColumnIndex("new_searching"));
                        schedule_id = scheduleCursor.getString(scheduleCursor.getColumnIndex("_id"));
                        arrschedule.add(sceduleName);
                        arrScheduleId.add(schedule_id);
                    }
                    // Runs only when the query returned rows. With none, workingStatusName and
                    // workingStatusId keep their previous values.
                    workingStatusName = arrschedule.get(statuspos);
                    workingStatusId = arrScheduleId.get(statuspos);
                }
                // This cursor is local to the listener and not held by any adapter, so closing it
                // here has no effect on the spinner.
                if (scheduleCursor != null) scheduleCursor.close();

                // Schedule "1": only the working-with spinner and its label remain among the
                // selection rows. The distributor, beat and prospect views are hidden, and
                // working_With_str is cleared until a colleague is picked again.
                if (workingStatusId.equals("1")) {
                    mDistributorTextView.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    working_with.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.VISIBLE);
                    remarks_text.setVisibility(View.VISIBLE);

                    working_With_str = "";
                    distributorName.setSelected(false);
                        mBeatNameSpinner.setSelected(false);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);



                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);

                } else
                if (workingStatusId.equals("2")) {
                    mDistributorTextView.setVisibility(View.VISIBLE);
                    distributorName.setVisibility(View.VISIBLE);
                    remarks_text.setVisibility(View.VISIBLE);
                    ET_remarks.setVisibility(View.VISIBLE);
                    working_with.setVisibility(View.GONE);
                    mWorkingWithTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    // Replaces the distributor adapter; its first automatic selection then sets
                    // d_code and text1 through the listener above.
                    getDistributorData();
                    working_With_str = "";
                    mBeatNameSpinner.setSelected(false);
                    working_with.setSelected(false);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);

                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);

                }else if (workingStatusId.equals("3")) {

                    working_with.setVisibility(View.VISIBLE);
                    remark.setVisibility(View.VISIBLE);
                    tv_remarks.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setText("Meeting With");
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setSelected(false);
                    distributorName.setSelected(false);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);

                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);


                }
                else if (workingStatusId.equals("4")) {

                    working_with.setVisibility(View.GONE);
                    mWorkingWithTextView.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    text2 = "";
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.VISIBLE);
                    mBeatNameTextView.setVisibility(View.VISIBLE);
                    getBeatData("");
                    working_with.setSelected(false);
                    distributorName.setSelected(false);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);

                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);
                }


                else if (workingStatusId.equals("5")) {


                        working_with.setVisibility(View.GONE);
                        working_With_str="";
                        remarks_text.setVisibility(View.VISIBLE);
                        remark.setVisibility(View.VISIBLE);

                        text1="";
                        working_with.setSelected(false);
                        mBeatNameSpinner.setSelected(false);
                        distributorName.setSelected(false);
                        mWorkingWithTextView.setVisibility(View.GONE);
                        distributorName.setVisibility(View.GONE);
                        mDistributorTextView.setVisibility(View.GONE);
                        mBeatNameSpinner.setVisibility(View.GONE);
                        mBeatNameTextView.setVisibility(View.GONE);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);

                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);

                }
                else if (workingStatusId.equals("6")) {

                    working_with.setVisibility(View.VISIBLE);
                    remark.setVisibility(View.VISIBLE);
                    tv_remarks.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setSelected(false);
                    distributorName.setSelected(false);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);

                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);
                } else if (workingStatusId.equals("7")) {

                    working_with.setVisibility(View.VISIBLE);
                    remark.setVisibility(View.VISIBLE);
                    tv_remarks.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setSelected(false);
                    distributorName.setSelected(false);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);

                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);
                }else if (workingStatusId.equals("8")) {

                    working_with.setVisibility(View.VISIBLE);
                    remark.setVisibility(View.VISIBLE);
                    tv_remarks.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setSelected(false);
                    distributorName.setSelected(false);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);

                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);
                }else if (workingStatusId.equals("9")) {

                    working_with.setVisibility(View.VISIBLE);
                    remark.setVisibility(View.VISIBLE);
                    tv_remarks.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setSelected(false);
                    distributorName.setSelected(false);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);

                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);
                }
                else if (workingStatusId.equals("10")) {

                    working_with.setVisibility(View.VISIBLE);
                    remark.setVisibility(View.VISIBLE);
                    tv_remarks.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setSelected(false);
                    distributorName.setSelected(false);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);

                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);
                }
                else if (workingStatusId.equals("11")) {

                    working_with.setVisibility(View.VISIBLE);
                    remark.setVisibility(View.VISIBLE);
                    tv_remarks.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setSelected(false);
                    distributorName.setSelected(false);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    tv_callStatus.setVisibility(View.GONE);
                    tv_namefield.setVisibility(View.GONE);
                    tv_completeAddress.setVisibility(View.GONE);
                    tv_contactPerson.setVisibility(View.GONE);
                    tv_contactPersonNumber.setVisibility(View.GONE);
                    tv_brandName.setVisibility(View.GONE);
                    tv_sales_per_month.setVisibility(View.GONE);
                    tv_special_discount.setVisibility(View.GONE);
                    tv_branding_to_be_done.setVisibility(View.GONE);
                    tv_support_required_to_done.setVisibility(View.GONE);
                    tv_prospect_update.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);

                    ET_callStatus.setVisibility(View.GONE);
                    ET_namefield.setVisibility(View.GONE);
                    ET_completeAddress.setVisibility(View.GONE);
                    ET_contactPerson.setVisibility(View.GONE);
                    ET_contactPersonNumber.setVisibility(View.GONE);
                    ET_brandName.setVisibility(View.GONE);
                    ET_sales_per_month.setVisibility(View.GONE);
                    ET_special_discount.setVisibility(View.GONE);
                    ET_branding_to_be_done.setVisibility(View.GONE);
                    ET_support_required_to_done.setVisibility(View.GONE);
                    ET_prospect_update.setVisibility(View.GONE);
                    ET_remarks.setVisibility(View.GONE);
                }


                else if (workingStatusId.equals("12")) {

                    working_with.setVisibility(View.GONE);
                    mWorkingWithTextView.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    remark.setVisibility(View.GONE);
                    tv_remarks.setVisibility(View.GONE);
                    remarks_text.setVisibility(View.GONE);
                    mBeatNameSpinner.setSelected(false);
                    distributorName.setSelected(false);
                    working_with.setSelected(false);

                    tv_callStatus.setVisibility(View.VISIBLE);
                    tv_namefield.setVisibility(View.VISIBLE);
                    tv_completeAddress.setVisibility(View.VISIBLE);
                    tv_contactPerson.setVisibility(View.VISIBLE);
                    tv_contactPersonNumber.setVisibility(View.VISIBLE);
                    tv_brandName.setVisibility(View.VISIBLE);
                    tv_sales_per_month.setVisibility(View.VISIBLE);
                    tv_special_discount.setVisibility(View.VISIBLE);
                    tv_branding_to_be_done.setVisibility(View.VISIBLE);
                    tv_support_required_to_done.setVisibility(View.VISIBLE);
                    tv_prospect_update.setVisibility(View.VISIBLE);
                    tv_remarks.setVisibility(View.VISIBLE);

                    ET_callStatus.setVisibility(View.VISIBLE);
                    ET_namefield.setVisibility(View.VISIBLE);
                    ET_completeAddress.setVisibility(View.VISIBLE);
                    ET_contactPerson.setVisibility(View.VISIBLE);
                    ET_contactPersonNumber.setVisibility(View.VISIBLE);
                    ET_brandName.setVisibility(View.VISIBLE);
                    ET_sales_per_month.setVisibility(View.VISIBLE);
                    ET_special_discount.setVisibility(View.VISIBLE);
                    ET_branding_to_be_done.setVisibility(View.VISIBLE);
                    ET_support_required_to_done.setVisibility(View.VISIBLE);
                    ET_prospect_update.setVisibility(View.VISIBLE);
                    ET_remarks.setVisibility(View.VISIBLE);
                }
                else{
                    working_with.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    text1="";
                    text2="";
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);


                }


            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Stores the chosen colleague. The first assignment is overwritten straight away by column
        // 1 of the selected cursor row, so the stored value is that column's text.
        working_with.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                working_With_ID = (int) working_with.getSelectedItemId();
                working_With_str = working_With_ID + "";
                working_With_str = ((Cursor) working_with.getSelectedItem()).getString(1);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



        // Submit flow: fill missing ids, collect every input, insert one row, then on success
        // update follow-up state and leave the screen.
        try {
            atten_submit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    // For schedule "2" with no distributor stored (d_code 0), the dealer list is
                    // reloaded and the first dealer's id is used. Example: dealers with _id "7"
                    // and "9" give text1 = "7".
                    if(workingStatusId.equals("2")){
                        if (d_code == 0) {
                            Cursor cursor = dm.getAllDealers();

                            arrdistribMod.clear();
                            if (cursor != null && cursor.getCount()>0) {
                                while (cursor.moveToNext()) {
                                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                                    String distParent = cursor.getString(cursor.getColumnIndex("DealerName"));
                                    DistributorMod distModel = new DistributorMod(id, distParent);
                                    arrDistributorDanger.add(id);
                                    arrdistribMod.add(distModel);
                                }
                                // Runs only inside the count check, so arrDistributorDanger has at
                                // least one entry and index 0 exists.
                                text1=arrDistributorDanger.get(d_code);
                            }
                            if (cursor != null) cursor.close();
                        }

                    }
                    // Same fallback for schedule "4": with beat_code 0, the first row from
                    // check_location2 supplies text2.
                    if(workingStatusId.equals("4")){
                        if (beat_code == 0) {
                            Cursor cursor = dm.check_location2();

                            if (cursor != null && cursor.getCount()>0) {
                                while (cursor.moveToNext()) {
                                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                                    String location = cursor.getString(cursor.getColumnIndex("l_name"));
                                    LocationMod locModel = new LocationMod(id, location);
                                    arrlocationModel.add(locModel);
                                    arrlocDanger.add(id);
                                }

                                text2=arrlocDanger.get(beat_code);
                            }
                            if (cursor != null) cursor.close();
                        }

                    }


                    try {
                        // Turns the stored coordinates into a location string through Constants.
                        // Any exception is logged and the earlier location value is kept.
                        location = Constants.showLocatonString(check_in_lat, check_in_long, context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String remarks = remark.getText().toString();
                    String check_in_imei = util.imei();
                    // Fourteen-digit yyyyMMddHHmmss timestamp, stored as DailyReportingOrderid.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    String currentDateandTime = sdf.format(new Date());
                    try {
                        if (fileUri != null) {
                            fileUri.getPath();
                        }
                        try {
                            // Date, time and record id all come from Validation. The date is later
                            // parsed as yyyy-MM-dd, so its format must match that pattern.
                            String check_in_date = Validation.getDate();
                            String check_in_time = Validation.getTime();
                            String check_In_id = Validation.getDate_deleteRecord();
                            Log.e("DailyReporting","Text1=="+text1);


                            // Every prospect field is read whatever the schedule, so for schedules
                            // other than "12" these are the hidden inputs' current text, often
                            // empty.
                            String callStatus = ET_callStatus.getText().toString();
                            String reportingnameField = ET_namefield.getText().toString();
                            String address = ET_completeAddress.getText().toString();
                            String cpersoncontact = ET_contactPerson.getText().toString();
                            String cpersonnumb = ET_contactPersonNumber.getText().toString();
                            String brandname = ET_brandName.getText().toString();
                            String salePerMonth = ET_sales_per_month.getText().toString();
                            String specialdiscnt = ET_special_discount.getText().toString();
                            String branding_to_be_done = ET_branding_to_be_done.getText().toString();
                            String supprtFrm_Distribtr_tobedone = ET_support_required_to_done.getText().toString();
                            String orderupdate = ET_prospect_update.getText().toString();
                            String other_remarks = ET_remarks.getText().toString();

                            // One row for DailyReportingTable. Status columns come from fields set
                            // by the listeners, and Schedule_id takes workingStatusId rather than
                            // statusid.
                            ContentValues cv = new ContentValues();
                            cv.put("DailyReportingDailyReportingId", check_In_id);
                            cv.put("DailyReportingDailyReportingTime", check_in_time);
                            cv.put("DailyReportingDailyReportingDate", check_in_date);
                            cv.put("DailyReportingIMEI", check_in_imei);
                            cv.put("DailyReportingDailyReportingCheckInLat", check_in_lat);
                            cv.put("DailyReportingDailyReportingCheckInLong", check_in_long);
                            cv.put("DailyReportingDailyReportingMccMncLacCellid", check_mcc_mnc_lac_cellId);
                            cv.put("DailyReportingOrderid", currentDateandTime);
                            cv.put("DailyReportingDailyReportingLocation", location);
                            cv.put("DailyReportingDailyReportingStatus", status_str);
                            cv.put("DailyReportingWorkingWithName", workingStatusName);
                            cv.put("DailyReportingDailyReportingWorkingWith", working_With_str);
                            cv.put("DailyReportingRemark", remarks);
                            cv.put("DailyReportingBeatId", text2);
                            cv.put("DailyReportingDistributorId", text1);


                            cv.put("callStatus", callStatus);
                            cv.put("Reportingname", reportingnameField);
                            cv.put("Reportingaddress", address);
                            cv.put("ReportingcontactPerson", cpersoncontact);
                            cv.put("ReportingcontactPersonNumber", cpersonnumb);
                            cv.put("ReportingbrandName", brandname);
                            cv.put("ReportingsalesPerMonth", salePerMonth);
                            cv.put("ReportingspecialDiscount", specialdiscnt);
                            cv.put("Reportingbranding", branding_to_be_done);
                            cv.put("Reportingsupport", supprtFrm_Distribtr_tobedone);
                            cv.put("Reportingprospect", orderupdate);
                            cv.put("ReportingremarksOther", other_remarks);
                            cv.put("Schedule_id", workingStatusId);



                            // Inserts through the helper. Only a positive row id counts as
                            // success; zero or negative shows the failure toast.
                            insertedRowId = dm.InsertData("DailyReportingTable", cv, "DailyReportingId");
                            if (insertedRowId > 0) {
                                // Follow-up steps run only after a saved row. remark is cleared,
                                // but the other inputs keep their text until the activity
                                // finishes.
                                dm.insertstatusofsyncdata();
                                Toast.makeText(context, attenordailyrprt + " Submitted.", Toast.LENGTH_LONG).show();
                                remark.setText("");

                                // Parses today's yyyy-MM-dd date, adds one day through
                                // Mtp.DateUtil, formats it back in the same pattern and stores it
                                // with update_checkstatus.
                                String getCheckDate = Validation.getDate();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date date = null;
                                // A parse failure is only logged, which leaves date null when it
                                // reaches addDays.
                                try {
                                    date = simpleDateFormat.parse(getCheckDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Date dateAddDays = Mtp.DateUtil.addDays(date, 1);
                                SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
                                getCheckDate = simpleDate.format(dateAddDays)+"";

                                CheckStatusVo cusVo = new CheckStatusVo(getCheckDate);
                                dm.update_checkstatus(cusVo);

                                // Resetting "override" to "0" happens only
                                // after a successful insert.
                                SharedPreferences pref = getSharedPreferences("getprefrance", MODE_PRIVATE);
                                SharedPreferences.Editor editor_override = pref.edit();
                                editor_override.putString("override", "0");
                                editor_override.apply();

                                // Schedules "4" and "5" and every other schedule all return to
                                // DashActivity with CLEAR_TOP and the exit animation, then finish
                                // this screen.
                                if(workingStatusId.equals("4")){
                                    Intent i=new Intent(context,DashActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                    }
                                else if(workingStatusId.equals("5")){
                                    Intent i=new Intent(context,DashActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                }


                                else{
                                    Intent i=new Intent(context,DashActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();

                                    }



                            } else {
                                // The activity stays open after a failed insert, so the user can
                                // correct input and submit again.
                                Toast.makeText(context, "Daily Report Not Submitted.", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens the camera for a photo preview. initData hides this icon in daily-reporting mode.
        findViewById(R.id.camera_icon_image).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Camera_On();
            }
        });

    }

    /**
     * Chooses the mode from the dailyreporting_attendence preference, binds views, creates the
     * lists, and builds the Util, database and GPS helpers. Everything later in the class reads
     * the fields set here.
     */
    private void initData() {
        context = this;
        // Value "1" selects daily-reporting mode: header "Daily Reporting", the schedule label and
        // prompt, and the camera icon hidden. Any other value selects attendance mode and only
        // changes the header.
        if (Constants.getPrefrence(context, "dailyreporting_attendence").equals("1")) {
            attenordailyrprt = "Dailyreporting";
            TextView heder_text = (TextView) findViewById(R.id.header_text);
            heder_text.setText("Daily Reporting");
            TextView attn_work_status = (TextView) findViewById(R.id.working_status);
            attn_work_status.setText("Schedule");
            View camera_icon = findViewById(R.id.camera_icon_image);
            camera_icon.setVisibility(View.GONE);
            Spinner attn_workstatus_spin = (Spinner) findViewById(R.id.attn_workstatus_spin);
            attn_workstatus_spin.setPrompt("Schedule");

        } else {
            attenordailyrprt = "Attendence";
            TextView heder_text= (TextView)findViewById(R.id.header_text);
            heder_text.setText("Attendence");
        }
        atten_submit = (Button) findViewById(R.id.attandance_submit_btn);
        work_status = (Spinner) findViewById(R.id.attn_workstatus_spin);
        working_with = (Spinner) findViewById(R.id.attn_working_with_spin);
        remark = (EditText) findViewById(R.id.atten_remark_edit);
        // The lists are created empty here and only ever appended to or cleared later, so they are
        // never null after this method.
        arrDistributorDanger=new ArrayList<>();
        mBeatNameTextView = (TextView) findViewById(R.id.tv_Beat45);
        mBeatNameSpinner = (Spinner) findViewById(R.id.cust_location_name45);
        mScheduleTextView = (TextView) findViewById(R.id.working_status);

        mDistributorTextView = (TextView) findViewById(R.id.tv_distributorName);
        mWorkingWithTextView = (TextView) findViewById(R.id.tv_workingwith);
        arrdistribMod = new ArrayList<>();
        arrlocationModel = new ArrayList<>();
        arrlocDanger= new ArrayList<>();
        arrschedule = new ArrayList<>();
        arrScheduleId=new ArrayList<>();
        colleagueModels = new ArrayList<>();
        img_attendence = (ImageView) findViewById(R.id.image_attendence);
        distributorName = (Spinner) findViewById(R.id.sp_distributorName_spin);
        util = new Util(context);//Utility class, used to get the imei number
        dm = new DataBaseManipulate(context);
        gps=new GPSTracker(context);


    }



    /**
     * Fills the schedule spinner only in daily-reporting mode, showing the new_searching column.
     * In attendance mode the spinner gets no adapter here, so its listener does not fire.
     */
    private void getAttendanceStatus() {
        if (Constants.getPrefrence(context, "dailyreporting_attendence").equals("1")) {
            curser = dm.getAlldailyreproting();
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, curser, new String[]{"new_searching", "_id"}, new int[]{R.id.txtDeptName}, 0);
            work_status.setAdapter(adapter);
        }
    }
    /**
     * Reloads dealers into arrdistribMod and gives the cursor to a new adapter on distributorName.
     * The old adapter's cursor is closed only after the swap, so the spinner never holds a closed
     * cursor. If the query returns no rows, the cursor is closed and the previous adapter stays.
     */
    private void getDistributorData() {
        Cursor distData = dm.getAllDealers();
        arrdistribMod.clear();
        if (distData != null && distData.getCount()>0) {
            while (distData.moveToNext()) {
                String id = distData.getString(distData.getColumnIndex("_id"));
                String distParent = distData.getString(distData.getColumnIndex("DealerName"));

                DistributorMod distModel = new DistributorMod(id, distParent);
                arrdistribMod.add(distModel);
            }
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, distData, new String[]{"DealerName", "_id"}, new int[]{R.id.txtDeptName}, 0);
            SpinnerAdapter oldAdapter = distributorName.getAdapter();
            distributorName.setAdapter(adapter);
            closeAdapterCursor(oldAdapter);
        } else if (distData != null) {
            distData.close();
        }
    }
    /**
     * Loads beats from check_location2 into the location lists and installs a new adapter showing
     * l_name, closing the old adapter's cursor after the swap. Unlike the distributor case, the
     * adapter is installed even when the cursor has no rows. Exceptions go to SDCard_Location.SD.
     */
    public void getBeatData(String query) {
        try{
            Cursor locData = dm.check_location2();
            if (locData != null && locData.getCount()>0) {
                while (locData.moveToNext()) {
                    String locations = locData.getString(locData.getColumnIndex("_id"));
                    String location = locData.getString(locData.getColumnIndex("l_name"));

                    LocationMod locModel = new LocationMod(locations, location);
                    arrlocationModel.add(locModel);
                    arrlocDanger.add(locations);
                }
            }
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, locData, new String[]{"l_name", "_id"}, new int[]{R.id.txtDeptName}, 0);
            SpinnerAdapter oldAdapter = mBeatNameSpinner.getAdapter();
            mBeatNameSpinner.setAdapter(adapter);
            closeAdapterCursor(oldAdapter);
        }catch (Exception e){
            SDCard_Location.SD(e);

        }
    }
    /**
     * Builds the working-with spinner from getWorkingWithStatus, showing working_name. The adapter
     * keeps this cursor open for the spinner's lifetime.
     */
    private void getWorkingWithStatus() {
        curser = dm.getWorkingWithStatus();
        SimpleCursorAdapter working_with_adapter = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, curser, new String[]{"working_name", "_id"}, new int[]{R.id.txtDeptName}, 0);
        working_with.setAdapter(working_with_adapter);
    }
    /**
     * Captures the network cell string and a one-time position fix. A cell string of "false" only
     * logs that there is no SIM; it is still stored as is.
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }
        try {
            // Falls back to 0.0/0.0 only when GPSTracker reports no location ability, GPS off and
            // network off all at once. Otherwise its latitude and longitude are read.
            if (!gps.canGetLocation && !gps.isGPSEnabled && !gps.isNetworkEnabled) {
                check_in_lat = 0.0;
                check_in_long = 0.0;
            } else {
                check_in_lat = gps.getLatitude();
                check_in_long = gps.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts the system camera with EXTRA_OUTPUT pointing at a new file. Request code 100 must
     * match the check in onActivityResult. Nothing happens on devices without a camera feature.
     */
    public void Camera_On() {
        try {
            PackageManager packageManager = this.getPackageManager();
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fileUri = getOutputMediaFile();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates an empty timestamped .jpg under Pictures/BaseProductAllImage, making the folder if
     * needed. It sets mediaFile, which onActivityResult later decodes, and returns its file Uri.
     */
    private Uri getOutputMediaFile() {
        try {
            File fm = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            timeStamp = sdf.format(new Date());
            mediaFile = new File(fm.getPath() + File.separator + timeStamp + ".jpg");
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(mediaFile);
    }

    /**
     * For request 100 with RESULT_OK, decodes the photo written to mediaFile, scales it to 150x210
     * for the preview, and recycles the full bitmap. A null decode leaves the preview unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(mediaFile.toString());
                if (bitmap != null) {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 210, true);
                    bitmap.recycle();
                    if (scaledBitmap != null) {
                        img_attendence.setImageBitmap(scaledBitmap);
                        img_attendence.setVisibility(View.VISIBLE);

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Closes the cursor of a cursor-backed adapter if it is still open. A null or other adapter
     * fails the instanceof check and is ignored.
     */
    private void closeAdapterCursor(SpinnerAdapter adapter) {
        if (adapter instanceof SimpleCursorAdapter) {
            Cursor old = ((SimpleCursorAdapter) adapter).getCursor();
            if (old != null && !old.isClosed()) old.close();
        }
    }

    /**
     * Releases the distributor and beat cursors before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        closeAdapterCursor(distributorName.getAdapter());
        closeAdapterCursor(mBeatNameSpinner.getAdapter());
        super.onDestroy();
    }

    /**
     * Back always goes to DashActivity with CLEAR_TOP and the exit animation, then finishes, the
     * same exit as a successful submit.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(getApplicationContext(),DashActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
