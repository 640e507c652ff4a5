/*
 * Monthly report screen: the user picks a date, the report button downloads that month's planned
 * and actual route data, and two grid buttons list the stored dates. The picker stores a
 * month/year string in currentDate. reporSubmit fetches the JSON into the shared json field and
 * then starts SyncFromServer. That task reads the same field in the background, then clears and
 * refills planned_datetable and actual_datetable. LoadGridPlanned and LoadGridActual query those
 * tables, and tapping a date opens Monthalywise_Mtp with a flag saying which table to read. The
 * grids only show new server data after a report run has finished.
 */
package pritalor.patanjali.MTPReport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MonthlymtpReport extends Activity {

    /**
     * This holds the month/year string from Validation.dateFormatmmyy and is sent as the date
     * parameter. It stays null until a date is picked, and while it is null the report button does
     * nothing.
     */
    String currentDate;
    Button report_button,planned_button,actual_btton;
    Context mContext;
    /**
     * Used only to format the picked day for the EditText. The picker itself always opens on
     * today's date.
     */
    Calendar myCalendar = Calendar.getInstance();
    EditText date_edit;
    ConnectionDetector cd;
    DataBaseManipulate db;
    /**
     * This single grid is shared by both loaders. Each load replaces its adapter and its item
     * click listener.
     */
    public static GridView grid;
    Util util;
    ProgressDialog dialog;

    /**
     * Written by reporSubmit and read by SyncFromServer.doInBackground, so the fetch must finish
     * before the task is executed.
     */
    JSONObject json;

    String imei;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monthlymtpreport);
        // initData must run first, because initDate attaches its click listener to date_edit,
        // which initData looks up.
        initData();

        initDate();

        // called when report button is click
        report_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reporSubmit();
            }
        });


        planned_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LoadGridPlanned();
            }
        });

        actual_btton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LoadGridActual();
            }
        });

    }

    @SuppressWarnings("deprecation")
    private void initData() {

        mContext = this;
        TextView header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText("Monthly Report");
        util = new Util(mContext);
        cd = new ConnectionDetector(mContext);

        db=new DataBaseManipulate(mContext);
        date_edit = (EditText) findViewById(R.id.date_editmtp);
        report_button = (Button) findViewById(R.id.report);
        planned_button = (Button) findViewById(R.id.plannedreport);
        actual_btton  = (Button) findViewById(R.id.actualreport);

        grid=(GridView) findViewById(R.id.grid_root_plan_preview);
        // Making the field non-focusable means a tap opens the date picker instead of the
        // keyboard. Its text is only ever set by the picker.
        date_edit.setFocusable(false);
        date_edit.requestFocus();
    }

    // This function is used for date picker dialog
    @SuppressWarnings("deprecation")
    private void initDate() {
        final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            @SuppressWarnings("deprecation")
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month arrives zero-based. In the dd/MM/yyyy display below, month 2 is
                // formatted as "03", while dateFormatmmyy receives the raw 2 together with the
                // year.
                String getDate = Validation.dateFormatmmyy(month, year);
                currentDate = getDate;

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat,
                        Locale.US);
                date_edit.setText(sdf.format(myCalendar.getTime()));
            }
        };

        date_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                // Each time the picker opens it starts on the current date, not on the last date
                // picked.
                new DatePickerDialog(MonthlymtpReport.this, odsl, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }


    // This function is called when report_button button is clicked
    private void reporSubmit() {
        // Without a picked date the click is ignored and no message is shown.
        if (currentDate != null) {
            if (cd.isConnectingToInternet()) {

                try {

                    // The user id is read from stored preferences, and currentDate is appended as
                    // the date query parameter.
                    String url = Variables.main_url + "planned_mtp_detail.php?user_id=" + Constants.getPrefrence(mContext, "User_id") + "&date=" + currentDate;
                    JSONParser JS = new JSONParser();
                    // The network request runs here, inside the click handler. The task is given
                    // the url, but it parses this stored json field.
                    json = JS.getJSONFromUrl(url);
                    // A null response shows "No Record Found" and no task is started.
                    if (json != null) {
                        new SyncFromServer().execute(url);
                    } else {
                        Toast.makeText(mContext, "No Record Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // this function is used for fetch data from server and insert this local database
    class SyncFromServer extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in a field so that onPostExecute can dismiss it.
            dialog = ProgressDialog.show(mContext, "", "Please Wait...");
            dialog.setCancelable(true);
        }

        @Override
        protected String doInBackground(String... params) {

            // This stays "false" unless at least one row is inserted in either section.
            // onPostExecute checks only this value.
            String response="false";
            try {
                if (json == null) {
                    return response;
                }

                // If the "pritalor" key is missing, getJSONObject throws JSONException. The outer
                // catch turns that into the "server error" toast.
                JSONObject jo_inside = json.getJSONObject("pritalor");

                if (jo_inside == null) {
                    return "false";
                }

                try {

                    // Planned and actual are parsed in separate try blocks, so a failure in the
                    // planned section still lets the actual section run.
                    JSONObject PLANNED = jo_inside.getJSONObject("planned");
                    JSONArray plan_names = PLANNED.names();

                    // names() is null for an empty object, so an empty "planned" section leaves
                    // the old rows in the table untouched.
                    if (plan_names != null) {
                        db.Alldelete("planned_datetable");
                        for (int i = 0; i < plan_names.length(); i++) {
                            JSONObject PlanObject = PLANNED.getJSONObject(plan_names.optString(i));
                            if (PlanObject != null) {

                                // A missing field throws at this point. The table has already been
                                // cleared, so rows inserted before the failure stay and the
                                // remaining entries are skipped.
                                String usr_id = PlanObject.getString("dealer_id");
                                String date = PlanObject.getString("date");
                                String dealer = PlanObject.getString("dealer_name");
                                String location = PlanObject.getString("location_name");
                                String totalcall = PlanObject.getString("total_calls");
                                String totalsale = PlanObject.getString("total_sales");
                                String tto = PlanObject.getString("to");
                                String tfrom = PlanObject.getString("from");
                                String status = PlanObject.getString("work_status");
                                String tmode = PlanObject.getString("travel_mode");
                                String distance = PlanObject.getString("distance");
                                String remarkValue;
								// isNull is true both for an absent key and for a JSON null, and
								// either case is stored as an empty string.
								if(!PlanObject.isNull("remarks")) {
									remarkValue = PlanObject.getString("remarks");
								}
								else {
									remarkValue = "";
								}
                                ContentValues planvalue = new ContentValues();
                                planvalue.clear();
                                planvalue.put("dealer_id", usr_id);
                                planvalue.put("date", date);
                                planvalue.put("dealer", dealer);
                                planvalue.put("location", location);
                                planvalue.put("totalcalls", totalcall);
                                planvalue.put("totalsale", totalsale);
                                planvalue.put("tto", tto);
                                planvalue.put("tfrom", tfrom);
                                planvalue.put("status", status);
                                planvalue.put("tmode", tmode);
                                planvalue.put("totaldistance", distance);
								planvalue.put("remarks", remarkValue);

                                db.InsertData("planned_datetable", planvalue, "dealer_id");
                                // This is set once per inserted row, so a single successful insert
                                // is enough to report success.
                                response = "true";

                            }
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // doInBackground runs on a worker thread, so the toast is shown on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "Problem in 'PLANNED' Json", Toast.LENGTH_SHORT).show();
                        }
                    });

                }



                try {

                    JSONObject ACTUAL = jo_inside.getJSONObject("actual");

                    JSONArray act_names = ACTUAL.names();
                    // Returning here skips clearing the actual table, and the planned result is
                    // kept as the response.
                    if (act_names == null) {
                        return response;
                    }

                    db.Alldelete("actual_datetable");
                    for (int x = 0; x < act_names.length(); x++) {
                        JSONObject ActualObject = ACTUAL.getJSONObject(act_names.optString(x));
                        if (ActualObject != null) {
                            String usr_id = ActualObject.getString("dealer_id");
                            String date = ActualObject.getString("date");
                            String dealer = ActualObject.getString("dealer_name");
                            String location = ActualObject.getString("location_name");
                            String totalcall = ActualObject.getString("total_calls");
                            String totalsale = ActualObject.getString("total_sales");

                            String remarkValue;
							// Actual entries carry their remarks under "att_remarks" rather than
							// "remarks".
							if(!ActualObject.isNull("att_remarks")) {
								remarkValue = ActualObject.getString("att_remarks");
							}
							else {
								remarkValue = "";
							}
                            ContentValues actualvalue = new ContentValues();
                            actualvalue.put("dealer_id", usr_id);
                            actualvalue.put("date", date);
                            actualvalue.put("dealer", dealer);
                            actualvalue.put("location", location);
                            actualvalue.put("totalcalls", totalcall);
                            actualvalue.put("totalsale", totalsale);
                            // Actual entries bring no route details, so "NA" fills the columns
                            // that Monthalywise_Mtp displays.
                            actualvalue.put("tto", "NA");
                            actualvalue.put("tfrom", "NA");
                            actualvalue.put("status", "NA");
                            actualvalue.put("tmode", "NA");
                            actualvalue.put("remarks", remarkValue);
                            actualvalue.put("totaldistance", "NA");
                            db.InsertData("actual_datetable", actualvalue, "dealer_id");
                            response = "true";

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext,"Problem in 'ACTUAL' Json",Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }catch (JSONException e1){
                e1.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "server error", Toast.LENGTH_LONG).show();
                    }
                });
            }catch (Exception e2){
                e2.printStackTrace();
            }
            // Every path reaches this return except the early returns above.
            return response;
        }



        @Override
        protected void onPostExecute(String result1) {
            super.onPostExecute(result1);
            dialog.dismiss();
            if(dialog.isShowing())
            {
                dialog.cancel();
            }
            // Success is judged by the response string containing "true". Anything else, including
            // a partial failure that inserted nothing, shows "No Record Found".
            if(result1.contains("true")){
                Toast.makeText(mContext, "Data Inserted Successfully", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(mContext, "No Record Found", Toast.LENGTH_SHORT).show();
            }

        }
    }


    // This function is used for load grid for plann data
    @SuppressLint("NewApi")
    public void LoadGridPlanned() {
        try {

            Cursor cursor_grid = db.getPlanned();
            String[] dispaly_items = new String[] { "date"};
            int[] views = new int[] { R.id.planned_date};
            // Flag 0 turns off automatic requerying. Layout mtpreport1 binds only the "date"
            // column to R.id.planned_date.
            final SimpleCursorAdapter sca = new SimpleCursorAdapter(mContext, R.layout.mtpreport1, cursor_grid, dispaly_items, views,0);
            grid.setAdapter(sca);

            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                    Cursor c = null;

                    c = (Cursor) sca.getItem(pos);
                    // getString(1) reads the second column of the row, so the query in getPlanned
                    // must return the date in that position.
                    String currentdate = c.getString(1);

                    Intent intent = new Intent(mContext, Monthalywise_Mtp.class);
                    intent.putExtra("date", currentdate);
                    // "1" tells Monthalywise_Mtp to read through its planned query.
                    intent.putExtra("actual", "1");
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            });
        }
        catch (Exception e) {
            // The error is written through SDCard_Location.SD and also shown to the user as a
            // toast.
            SDCard_Location.SD(e);
            Toast.makeText(mContext, "Load Grid Eror=" + e, Toast.LENGTH_SHORT).show();

        }
    }


    // This function is used for load grid for actual data
    public void LoadGridActual() {
        try {
            Cursor cursor_grid = db.getActual();
            String[] dispaly_items = new String[] { "date"};
            int[] views = new int[] { R.id.actual_date};
            // This mirrors LoadGridPlanned, but uses layout mtpreport2 and R.id.actual_date with
            // the cursor from getActual.
            final SimpleCursorAdapter sca = new SimpleCursorAdapter(MonthlymtpReport.this, R.layout.mtpreport2, cursor_grid, dispaly_items, views,0);
            grid.setAdapter(sca);

            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                    Cursor c = null;

                    c = (Cursor) sca.getItem(pos);
                    // As with the planned grid, the date is taken from the second column of the
                    // row returned by getActual.
                    String currentdate = c.getString(1);

                    Intent intent = new Intent(mContext, Monthalywise_Mtp.class);
                    intent.putExtra("date", currentdate);
                    // "2" is any value other than "1", which makes Monthalywise_Mtp use its
                    // actual-data query.
                    intent.putExtra("actual", "2");
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            });
        }
        catch (Exception e) {
            SDCard_Location.SD(e);
            Toast.makeText(mContext, "Load Grid Eror=" + e, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {

        // This opens a new ReportActivity and finishes this screen, so back never returns to the
        // grid.
        Intent intent = new Intent(mContext, ReportActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();

    }


}
