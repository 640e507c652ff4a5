/*
 * Fetches a per-user sales summary for a chosen date range, caches it in the local user_table, and
 * shows it in a grid with totals for calls, productive calls and sale value. Two date pickers set
 * fromDate and toDate, and a submit click checks both before it builds the request URL from the
 * role and user id stored in the database. getResponseTaskData downloads the JSON on a background
 * thread, replaces the table rows and rebuilds the running totals in shared fields. Its
 * onPostExecute then calls LoadGrid, which reads those totals. Tapping a grid row opens
 * JuniorSaleReportPreview for that user, passing the same dates and the row's sale value.
 */
package pritalor.patanjali;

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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.JuniorReport.JuniorSaleReportPreview;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSROnline extends Activity {

    Util u;
    DataBaseManipulate db;
    Context mContext;
    ProgressDialog dialog;
    /**
     * Static, so the grid stays reachable through the class, but it is only assigned in initData.
     */
    public static GridView report_grid_root_plan_priview;
    /**
     * Per-row values parsed in doInBackground just before they are added to the sums below.
     */
    int qtyNum;
    double saleNum;
    double ffNum;
    int qtyNumtotalcll;
    TextView mTotalcall;
    TextView mProductivecall;
    TextView mTotalsaleValue;
    /**
     * These running totals are reset whenever a fetch replaces the rows in user_table, so they
     * cover only the latest fetch.
     */
    int qtysumtotalcall = 0;
    int qtySum = 0;
    double saleSum = 0;
    double ffSum = 0;
    /**
     * totalsalevalue is written by both the fetch task and the row-click handler, so it holds
     * whichever wrote last.
     */
    String fromDate, totalsalevalue;
    String toDate;
    String selectedUserId;
    JSONObject json;
    TextView header_text;
    EditText date_e, date_e1;
    DecimalFormat df = new DecimalFormat("#.###");
    Calendar mycalendar = Calendar.getInstance();
    ConnectionDetector cd;
    String report, beatname, d_id;
    String personrolevar, userid;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junior_sales_report);

        initData();
        initDate();

        findViewById(R.id.report_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReport();
            }


        });

        report_grid_root_plan_priview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // A SimpleCursorAdapter's item id is the value of the cursor's "_id" column, so
                // the id passed on is that column's value for the tapped row, not its position.
                report_grid_root_plan_priview.setSelection((int) report_grid_root_plan_priview.getAdapter().getItemId(position));
                selectedUserId = String.valueOf(report_grid_root_plan_priview.getAdapter().getItemId(position));

                // If this cursor has several rows, the last one's sale value wins. If it has none,
                // totalsalevalue keeps the value left by the last fetch, which came from the final
                // JSON row.
                Cursor cur = db.juniorsaledata1(selectedUserId);
                if (cur != null && cur.getCount() > 0) {
                    while (cur.moveToNext()) {

                        totalsalevalue = cur.getString(cur.getColumnIndex("user_totalsalevalue"));
                    }
                }
                // The cursor is closed before the activity switch. The value it produced was
                // already copied into a String.
                if (cur != null) cur.close();
                Intent report_sku = new Intent(mContext, JuniorSaleReportPreview.class);
                report_sku.putExtra("salesManId", selectedUserId);
                report_sku.putExtra("from_date", fromDate);
                report_sku.putExtra("to_date", toDate);
                report_sku.putExtra("totalsale", totalsalevalue);
                startActivity(report_sku);
                // Slides the preview in from the right, matching the reverse animation used in
                // onBackPressed.
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
            }
        });
    }

    private void initData() {
        mContext = JSROnline.this;
        ((TextView) findViewById(R.id.header_text)).setText("Junior's Sales Report");
        mTotalcall = (TextView) findViewById(R.id.juniorsales11_totalcall_txtview);
        mProductivecall = (TextView) findViewById(R.id.juniorsales11_productivecall_txtview);
        mTotalsaleValue = (TextView) findViewById(R.id.juniorsales11_salevalue_txtview);

        date_e1 = (EditText) findViewById(R.id.report_date1_edit);
        date_e = (EditText) findViewById(R.id.report_date_edit);
        // The first date field is looked up twice. The second assignment finds the same view, so
        // the result is unchanged.
        date_e1 = (EditText) findViewById(R.id.report_date1_edit);
        // Not focusable, so a tap fires the click listener that opens the picker instead of
        // bringing up the keyboard.
        date_e1.setFocusable(false);
        date_e.setFocusable(false);
        u = new Util(mContext);
        db = new DataBaseManipulate(mContext);

        report_grid_root_plan_priview = (GridView) findViewById(R.id.report_grid_preview);

    }

    private void initDate() {

        // Listener for the first date field. Submitting requires fromDate to be set, and it is only
        // set by these listeners.
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                String fmon = Validation.dateFormat(monthOfYear, dayOfMonth, year);//For calendar format
                // mycalendar is shared by both listeners. Each listener overwrites all three date
                // fields, so neither one leaks into the other.
                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                date_e.setText(sdf.format(mycalendar.getTime()));
                fromDate = fmon;
                // This replaces the dd/MM/yyyy text written above, so the field and fromDate end up
                // holding whatever Validation.dateFormat returns. DatePicker months are
                // zero-based.
                date_e.setText(fmon);
                fromDate = date_e.getText().toString();

            }
        };

        // Each tap opens a picker preset to today, not to the date already chosen.
        date_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                DatePickerDialog date = new DatePickerDialog(mContext, dateSetListener, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                date.show();
            }
        });


        // Listener for the second date field. It mirrors the first, with toDate and date_e1 in
        // place of fromDate and date_e.
        final DatePickerDialog.OnDateSetListener dateSetListener1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                String fmon = Validation.dateFormat(monthOfYear, dayOfMonth, year);//For calendar format
                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                date_e1.setText(sdf.format(mycalendar.getTime()));
                toDate = fmon;
                date_e1.setText(fmon);
                toDate = date_e1.getText().toString();

            }
        };

        date_e1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                DatePickerDialog date1 = new DatePickerDialog(mContext, dateSetListener1, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                date1.show();

            }
        });

    }

    /**
     * Requires both dates. It reads the role and user id from the local database, then builds
     * one of two request URLs depending on the role.
     */
    private void submitReport() {

        // Neither date is cleared anywhere, so after the first full selection this check only
        // blocks submits made before both pickers were used. The order of the two dates is not
        // checked.
        if (fromDate == null || toDate == null) {
            Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_LONG)
                    .show();
        } else {
            cd = new ConnectionDetector(mContext);
            // When the role table holds several rows, the loop keeps the last row's role and user
            // id.
            Cursor personrole = db.getPersonRole();
            if (personrole != null && personrole.getCount() > 0) {
                while (personrole.moveToNext()) {
                    personrolevar = personrole.getString(personrole.getColumnIndex("personrole"));
                    userid = personrole.getString(personrole.getColumnIndex("userId"));
                }
            }
            if (personrole != null) personrole.close();
            // Only the final dealer's _id survives the loop, so a DSM request is built for that
            // one dealer. The DealerName read is discarded.
            Cursor cur = db.getAllDealers();

            if (cur.getCount() > 0) {

                if (cur.moveToFirst()) {
                    do {
                        d_id = cur.getString(cur.getColumnIndex("_id"));
                        cur.getString(cur.getColumnIndex("DealerName"));

                    } while (cur.moveToNext());
                }
            }
            cur.close();


            if (cd.isConnectingToInternet()) {

                // Any role other than DSM, compared without regard to case, queries by the
                // logged-in user id. DSM queries by dealer id.
                if (!personrolevar.equalsIgnoreCase("DSM")) {

                    try {
                        // Only spaces in the dates are escaped as %20. Any other character
                        // returned by Validation.dateFormat goes into the query string as it is.
                        String purl = Variables.main_url + "user_wise_sales_report_ff_new.php?user_id=" + userid + "&from_date=" + fromDate.replace(" ", "%20") + "&to_date=" + toDate.replace(" ", "%20");
                        new getResponseTaskData().execute(purl);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {


                    try {
                        String url = Variables.main_url + "user_wise_sales_report_ff_new.php?dealerid=" + d_id + "&from_date=" + fromDate.replace(" ", "%20") + "&to_date=" + toDate.replace(" ", "%20");
                        new getResponseTaskData().execute(url);
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
            } else {
                Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();

            }
        }

    }

    /**
     * Runs the fetch off the main thread. It writes the sum fields and the database there, and
     * onPostExecute reads them back on the main thread through LoadGrid.
     */
    public class getResponseTaskData extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(mContext, "", "Loading...");
            // Cancelling the dialog does not stop the task, and onPostExecute still refreshes the
            // grid when the task finishes.
            dialog.setCancelable(true);
        }

        @Override
        protected String doInBackground(String... url) {
            try {

                JSONParser jsonParser = new JSONParser();
                json = jsonParser.getJSONFromUrl(url[0]);

                if (json != null) {

                    try {
                        // getJSONArray throws if "result" is absent. The catch below then skips
                        // the delete, so the old rows and totals stay as they were.
                        JSONArray result = json.getJSONArray("result");

                        if (result != null) {
                            // The old rows are wiped and the sums zeroed only once a result array
                            // is in hand, so a failed download leaves the previous report intact.
                            db.Alldelete("user_table");
                            qtysumtotalcall = 0;
                            qtySum = 0;
                            saleSum = 0;
                            ffSum = 0;

                            for (int i = 0; i < result.length(); i++) {

                                JSONObject res = result.getJSONObject(i);

                                if (res != null) {

                                    String name = res.getString("name");
                                    String tcalls = res.getString("tot_calls");
                                    String pcalls = res.getString("productive");
                                    String date = res.getString("sale_date");
                                    res.getString("non_productive");
                                    totalsalevalue = res.getString("total_sale_value");
                                    String ffval = res.getString("ff");
                                    String user_id = res.getString("user_id");
                                    String user_beat_name = res.getString("user_location");
                                    // A non-numeric user_id or count throws NumberFormatException,
                                    // which is caught by the outer catch. Rows inserted before the
                                    // bad row remain, and the sums hold only those rows.
                                    int userIdInt = Integer.valueOf(user_id);

                                    qtyNumtotalcll = Integer.parseInt(res.getString("tot_calls"));
                                    // Example: rows with tot_calls "5" and "3" give
                                    // qtysumtotalcall 8, which LoadGrid shows as the total calls.
                                    qtysumtotalcall = qtysumtotalcall + qtyNumtotalcll;

                                    qtyNum = Integer.parseInt(res.getString("productive"));
                                    qtySum = qtySum + qtyNum;

                                    saleNum = Double.parseDouble(res.getString("total_sale_value"));
                                    // The sale total is a double, so LoadGrid prints it with
                                    // String.valueOf. A sum such as 150.5 shows as "150.5", and
                                    // large sums can appear in exponent form.
                                    saleSum = saleSum + saleNum;

                                    ffNum = Double.parseDouble(res.getString("ff"));
                                    ffSum = ffSum + saleNum;

                                    ContentValues cv = new ContentValues();
                                    cv.clear();
                                    cv.put("report_date", date);
                                    cv.put("user_id", userIdInt);
                                    cv.put("user_name", name);
                                    cv.put("user_totalcalls", tcalls);
                                    cv.put("user_totalprodcalls", pcalls);
                                    cv.put("user_totalsalevalue", totalsalevalue);
                                    cv.put("user_beat_name", user_beat_name);
                                    cv.put("full_fill", ffval);

                                    // The stored values are the raw strings from the response. The
                                    // sums above come from the parsed numbers.
                                    db.InsertData("user_table", cv, "user_id");

                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The return value is not used. onPostExecute always reloads the grid, whether or not
            // the fetch succeeded.
            return "false";
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed before the grid is loaded, so any error toast from LoadGrid
            // appears without the spinner.
            dialog.dismiss();
            LoadGrid();
        }
    }

    @SuppressLint("NewApi")
    public void LoadGrid() {
        try {
            // The new cursor stays open while the adapter uses it. It is closed when a later
            // LoadGrid replaces this adapter.
            Cursor cursor = db.get_user_reports();

            String[] from = {"user_name", "user_totalcalls", "user_totalprodcalls", "user_totalsalevalue", "full_fill"};
            int[] to = {R.id.report1_name, R.id.report1_tcalls, R.id.report1_tpcalls, R.id.report1_tsalevalue, R.id.report1_tfullfillment};
            SimpleCursorAdapter gradeAdapter = new SimpleCursorAdapter(JSROnline.this, R.layout.new_persons_report1, cursor, from, to, 0);
            // The old adapter is captured before setAdapter, and its cursor is closed only after
            // the grid has switched. The grid therefore never binds to a closed cursor.
            SimpleCursorAdapter oldAdapter = report_grid_root_plan_priview.getAdapter() instanceof SimpleCursorAdapter
                    ? (SimpleCursorAdapter) report_grid_root_plan_priview.getAdapter() : null;
            report_grid_root_plan_priview.setAdapter(gradeAdapter);
            if (oldAdapter != null && oldAdapter.getCursor() != null) oldAdapter.getCursor().close();
            mTotalsaleValue.setText("0");
            // The totals come from the fields filled by the last fetch, not from the cursor. Both
            // reflect the same fetch only when it stored every row.
            mTotalsaleValue.setText(String.valueOf(saleSum));
            mProductivecall.setText(String.valueOf(qtySum));
            mTotalcall.setText(String.valueOf(qtysumtotalcall));
        } catch (Exception e) {
            // Errors are passed to SDCard_Location.SD and shown in a toast instead of being
            // thrown.
            SDCard_Location.SD(e);
            Toast.makeText(mContext, "Load Grid Eror=" + e, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. ReportActivity is then started
        // explicitly, so the user always returns to it, whatever screen opened this one.
        super.onBackPressed();
        Intent inetrnet = new Intent(mContext,
                ReportActivity.class);
        startActivity(inetrnet);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }
}
