/*
 * Shows one user's planned and actual figures for a chosen day, each as dealer, location, total
 * calls, total sales and remarks. Picking a date stores it in currentdate, and the report button
 * then builds a planned URL and an actual URL from it. Two AsyncTasks each fetch one URL's JSON in
 * the background and fill their read-only fields on the UI thread. The URLs travel through the
 * plannedurl and Actualurl fields rather than through the task arguments. SyncFromServer is a
 * second route: view_detail parses a response into the server_* fields, and the task's
 * onPostExecute copies them into one group of fields chosen by a tag in the result string.
 */
package pritalor.patanjali.PvA;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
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

public class PlanVsActual extends Activity {

    Context mContext;
    DataBaseManipulate db;
    JSONArray user;
    EditText actualtotalcalls_edit, actualtotalsale_edit, actualdealer_edit, actualLocation_edit;
    private final String PLANNED = "planned", ACTUAL = "actual";
    /**
     * The server_* fields are written by view_detail on the background thread and read by
     * SyncFromServer.onPostExecute, so their values hold the last record view_detail parsed.
     */
    String plannedurl = "", server_disname = "", server_locname = "",
            server_totalcall = "", server_totalsalevalue = "", disname = "",
            locname = "", totalcall = "", totalsalevalue = "", Actualurl = "";
    Util u;
    ConnectionDetector cd;
    /**
     * Null until the user picks a date; reportPlan does nothing while it is null.
     */
    String currentdate;
    StringBuilder dtemp, ltemp;
    EditText mActualRemarksEditText;
    EditText mPlannedRemarksEdittext;
    Calendar myCalendar;

    public PlanVsActual() {
        // Created once per activity; onDateSet changes this same instance in place each time a
        // date is picked.
        myCalendar = Calendar.getInstance();
    }

    EditText plantotalcalls_edit, plantotalsale_edit, plandealer_edit,
            planLocation_edit, date_editplan;
    Button reportplan;

    /**
     * initData must run before the listeners are attached, because it is what binds date_editplan
     * and reportplan; attaching a listener to an unbound view would throw a NullPointerException.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_vs_actual);
        initData();

        DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // currentdate is the form sent to the server, built by Validation.dateFormat from
                // the picker's zero-based month, while the text field below shows a separate
                // dd/MM/yyyy form.
                currentdate = Validation.dateFormat(monthOfYear, dayOfMonth, year);

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                // For example, day 5 with monthOfYear 2 is shown as "05/03/" followed by the
                // four-digit year, because SimpleDateFormat turns the zero-based month 2 into
                // "03".
                date_editplan.setText(sdf.format(myCalendar.getTime()));

            }
        };
        date_editplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date from a fresh Calendar, not on the
                // previously chosen date held in myCalendar.
                Calendar c = Calendar.getInstance();

                DatePickerDialog myDatePicker = new DatePickerDialog(mContext, odsl, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                myDatePicker.show();
            }
        });

        reportplan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reportPlan();

            }
        });

    }

    /**
     * Binds every view and helper that the listeners and tasks use, so it has to run before any of
     * them.
     */
    private void initData() {
        mContext = PlanVsActual.this;
        ((TextView) findViewById(R.id.header_text)).setText("Planned Vs Actual");
        db = new DataBaseManipulate(mContext);
        u = new Util(mContext);
        cd = new ConnectionDetector(mContext);
        mPlannedRemarksEdittext = (EditText) findViewById(R.id.remarks_edit);

        date_editplan = (EditText) findViewById(R.id.date_editplanvsactual);
        plandealer_edit = (EditText) findViewById(R.id.plandealer_edit);
        planLocation_edit = (EditText) findViewById(R.id.planLocation_edit);
        plantotalcalls_edit = (EditText) findViewById(R.id.plantotalcalls_edit);
        plantotalsale_edit = (EditText) findViewById(R.id.plantotalsale_edit);

        mActualRemarksEditText = (EditText) findViewById(R.id.actualremarks_edit);
        actualtotalsale_edit = (EditText) findViewById(R.id.actualtotalsale_edit);
        actualdealer_edit = (EditText) findViewById(R.id.actualdealer_edit);
        actualLocation_edit = (EditText) findViewById(R.id.actualLocation_edit);
        actualtotalcalls_edit = (EditText) findViewById(R.id.actualtotalcalls_edit);

        reportplan = (Button) findViewById(R.id.reportplan);

        // These fields only display server values, so they are disabled for editing.
        plandealer_edit.setEnabled(false);
        planLocation_edit.setEnabled(false);
        plantotalcalls_edit.setEnabled(false);
        plantotalsale_edit.setEnabled(false);
        actualtotalsale_edit.setEnabled(false);
        actualdealer_edit.setEnabled(false);
        actualLocation_edit.setEnabled(false);
        actualtotalcalls_edit.setEnabled(false);
        // Not focusable, so a tap reaches the click listener that opens the date picker instead of
        // bringing up the keyboard.
        date_editplan.setFocusable(false);

    }

    /**
     * Starts both fetches for the chosen date; each task reads its URL field, so the fields must
     * be assigned before execute is called.
     */
    private void reportPlan() {
        if (currentdate != null) {
            String user_id = Constants.getPrefrence(PlanVsActual.this, "User_id");

            // The user id comes from stored preferences, and the date goes into the query string
            // exactly as currentdate holds it.
            plannedurl = Variables.main_url + "planned_mtp.php?user_id=" + user_id + "&date=" + currentdate + "&type=planned";
            Actualurl = Variables.main_url + "actual_mtp.php?user_id=" + user_id + "&date=" + currentdate + "&type=actual";

            // Connectivity is checked separately for each request; when offline, the planned
            // fields are blanked and a toast is shown once per request, so two toasts appear.
            if (cd.isConnectingToInternet()) {
                // The planned task starts first; with the platform's default serial executor for
                // AsyncTask.execute, the actual task's background work runs after it.
                new AttendanceAsyncTask().execute(plannedurl);

            } else {
                Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
                plandealer_edit.setText("");
                planLocation_edit.setText("");
                plantotalcalls_edit.setText("");
                plantotalsale_edit.setText("");
            }


            try {
                if (cd.isConnectingToInternet()) {
                    new AttendanceAsyncTask2().execute(Actualurl);
                } else {
                    Toast.makeText(mContext, "No Internet Connection",
                            Toast.LENGTH_LONG).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Opens ReportActivity explicitly and finishes this activity instead of relying on the
        // back stack.
        startActivity(new Intent(mContext, ReportActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Parses the JSON object that JSONParser.getJSONFromUrl returns for u into the server_* fields
     * and the planned fields. response starts as "false" and no line here changes it; when json is
     * null, nothing is touched.
     */
    public String view_detail(String u) {
        String response = "false";
        JSONParser jsonParser = new JSONParser();
        JSONObject json = jsonParser.getJSONFromUrl(u);
        if (json != null) {
            try {
                JSONArray user = json.getJSONArray("pritalor");
                // Each element overwrites the same fields, so with two records the second one's
                // values are the ones left showing.
                for (int i = 0; i < user.length(); i++) {
                    JSONObject jb = user.getJSONObject(i);

                    server_disname = jb.getString("dealer");
                    server_locname = jb.getString("location");
                    server_totalcall = jb.getString("total_call");
                    server_totalsalevalue = jb.getString("totalsales");

                    plandealer_edit.setText(server_disname);
                    planLocation_edit.setText(server_locname);
                    plantotalcalls_edit.setText(server_totalcall);
                    plantotalsale_edit.setText(server_totalsalevalue);

                }

            } catch (JSONException e) {
                Toast.makeText(mContext, " record not found ", Toast.LENGTH_LONG).show();
                SDCard_Location.SD(e);
                e.printStackTrace();
            } finally {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("message", "updatelist");
                message.setData(bundle);
            }
        }
        return response;
    }

    /**
     * Fetches and shows the actual figures for the chosen date, blocking input with a
     * non-cancelable progress dialog while the request runs.
     */
    private class AttendanceAsyncTask2 extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(PlanVsActual.this);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected JSONObject doInBackground(String... args) {

            JSONParser jsonParser = new JSONParser();
            // Reads the Actualurl field, which reportPlan assigns just before execute, instead of
            // args[0].
            return jsonParser.getJSONFromUrl(Actualurl);

        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // The dialog is dismissed before parsing, so it closes even when parsing throws.
            pDialog.dismiss();

            // A null response, as from a failed fetch, leaves the fields as they were and shows no
            // message.
            if (json != null) {
                try {

                    // The fields are cleared before parsing. An empty "pritalor" array therefore
                    // leaves them blank rather than showing the previous date's values.
                    actualdealer_edit.setText("");
                    actualLocation_edit.setText("");
                    actualtotalcalls_edit.setText("");
                    actualtotalsale_edit.setText("");
                    mActualRemarksEditText.setText("");

                    JSONArray user = json.getJSONArray("pritalor");
                    // The last element wins: every record overwrites the same five fields.
                    for (int i = 0; i < user.length(); i++) {
                        JSONObject jb = user.getJSONObject(i);

                        String server_disname = jb.getString("dealer");
                        String server_locname = jb.getString("location");
                        String server_totalcall = jb.getString("total_call");
                        String server_totalsalevalue = jb.getString("totalsales");
                        // getString throws JSONException when "att_remarks" is missing, which
                        // lands in the catch below; the fields then keep whatever this loop had
                        // set so far, or stay blank if it failed on the first record.
                        String att_remarks = jb.getString("att_remarks");

                        actualdealer_edit.setText(server_disname);
                        actualLocation_edit.setText(server_locname);
                        actualtotalcalls_edit.setText(server_totalcall);
                        // A totalsales that does not parse as a double is shown as received.
                        // "1234.5" shows as "1234.50". The
                        // default locale decides the decimal separator.
                        try {
                            actualtotalsale_edit.setText(String.format("%.2f", new BigDecimal(Double.parseDouble(server_totalsalevalue))));
                        } catch (NumberFormatException e) {
                            actualtotalsale_edit.setText(server_totalsalevalue);
                        }
                        mActualRemarksEditText.setText(att_remarks);
                    }

                } catch (JSONException e) {
                    Toast.makeText(mContext, " record not found ",
                            Toast.LENGTH_LONG).show();
                    SDCard_Location.SD(e);
                    e.printStackTrace();
                } finally {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("message", "updatelist");
                    message.setData(bundle);
                }

            }

        }
    }

    /**
     * Planned counterpart of AttendanceAsyncTask2: same dialog, clearing and last-record-wins
     * loop, but it fills the plan fields and treats remarks as optional.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(PlanVsActual.this);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected JSONObject doInBackground(String... args) {

            JSONParser jsonParser = new JSONParser();
            // Like the actual task, this reads the plannedurl field set in reportPlan rather than
            // its argument.
            return jsonParser.getJSONFromUrl(plannedurl);

        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();

            if (json != null) {
                try {

                    // Cleared first for the same reason as the actual fields, so an empty array
                    // leaves the planned side blank.
                    plandealer_edit.setText("");
                    planLocation_edit.setText("");
                    plantotalcalls_edit.setText("");
                    plantotalsale_edit.setText("");
                    mPlannedRemarksEdittext.setText("");

                    JSONArray user = json.getJSONArray("pritalor");
                    for (int i = 0; i < user.length(); i++) {
                        JSONObject jb = user.getJSONObject(i);

                        String server_disname = jb.getString("dealer");
                        String server_locname = jb.getString("location");
                        String server_totalcall = jb.getString("total_call");
                        String server_totalsalevalue = jb.getString("totalsales");
                        String remarks = "N/A";
                        // isNull is true both for a missing key and for a JSON null, so either
                        // case shows "N/A" instead of throwing.
                        if (!jb.isNull("remarks"))
                            remarks = jb.getString("remarks");

                        plandealer_edit.setText(server_disname);
                        planLocation_edit.setText(server_locname);
                        plantotalcalls_edit.setText(server_totalcall);
                        try {
                            // Formatted to two decimals in the same way as the actual total,
                            // falling back to the raw text when it is not a number.
                            plantotalsale_edit.setText(String.format("%.2f", new BigDecimal(Double.parseDouble(server_totalsalevalue))));
                        } catch (NumberFormatException e) {
                            plantotalsale_edit.setText(server_totalsalevalue);
                        }
                        mPlannedRemarksEdittext.setText(remarks);
                    }

                } catch (JSONException e) {
                    Toast.makeText(mContext, " record not found ",
                            Toast.LENGTH_LONG).show();
                    SDCard_Location.SD(e);
                    e.printStackTrace();
                } finally {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("message", "updatelist");
                    message.setData(bundle);
                }

            }

        }
    }

    /**
     * Runs view_detail in the background for one URL, then tags the result with the side the URL
     * belongs to, so onPostExecute knows which group of fields to update.
     */
    class SyncFromServer extends AsyncTask<String, String, String> {
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(PlanVsActual.this, "", "In Progress...");
            dialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... param) {

            String response = "false";
            String url = param[0];
            try {

                // A failure inside view_detail turns response into "", so the result then carries
                // only a tag and matches neither the "false" nor the "true" branch below.
                response = view_detail(param[0]);
            } catch (Exception e) {
                e.printStackTrace();
                response = "";
            }
            // The side is chosen by substring: for example, a planned URL with response "false"
            // yields "false##planned", and an empty response yields "##planned".
            if (url.contains("planned")) {
                response = response + "##planned";
            }
            if (url.contains("actual")) {
                response = response + "##actual";
            }


            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            if (dialog.isShowing()) {
                dialog.cancel();

            }
            // The two tag checks are independent, so a result holding both tags updates both
            // sides.
            if (result.contains("false")) {

                // For "false##planned", the planned fields are blanked and a "No Record Found For
                // Planned" toast is shown.
                if (result.contains("##planned")) {

                    plandealer_edit.setText("");
                    planLocation_edit.setText("");
                    plantotalcalls_edit.setText("");
                    plantotalsale_edit.setText("");
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    Toast.makeText(mContext, "No Record Found For Planned",
                            Toast.LENGTH_LONG).show();

                }
                if (result.contains("##actual")) {

                    actualtotalsale_edit.setText("");
                    actualdealer_edit.setText("");
                    actualLocation_edit.setText("");
                    actualtotalcalls_edit.setText("");

                    Toast.makeText(mContext, "No Record Found For Actual",
                            Toast.LENGTH_LONG).show();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

            }
            // In this branch the fields are filled from the server_* values that view_detail
            // stored on the background thread.
            if (result.contains("true")) {

                if (result.contains("##planned")) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    plandealer_edit.setText(server_disname);
                    planLocation_edit.setText(server_locname);
                    plantotalcalls_edit.setText(server_totalcall);
                    plantotalsale_edit.setText(String.format("%.2f", new BigDecimal(Double.parseDouble(server_totalsalevalue))));
                }
                if (result.contains("##actual")) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // The same server_* values feed both sides, so whichever URL view_detail
                    // parsed last decides what is shown.
                    actualtotalsale_edit.setText(String.format("%.2f", new BigDecimal(Double.parseDouble(server_totalsalevalue))));
                    actualdealer_edit.setText(server_disname);
                    actualLocation_edit.setText(server_locname);
                    actualtotalcalls_edit.setText(server_totalcall);
                }
            }
            // Dismissing again here covers results that match neither branch, such as a bare tag
            // after an exception.
            if (dialog != null) {
                dialog.dismiss();
            }

        }

    }
}
