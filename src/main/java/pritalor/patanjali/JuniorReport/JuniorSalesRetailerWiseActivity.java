/*
 * Shows a junior sales report, either for a from/to date range or for a single day, fetched as
 * JSON from a server and listed with a running total. A spinner switches between the two modes by
 * toggling which date fields and report button are visible, and date pickers store the chosen
 * dates in fields that the report methods later read. Each report method reads the person role and
 * dealer id from the local database, builds a request URL into the shared userUrl field, then
 * starts an AsyncTask that reads that field, parses the result array into model rows, sums the
 * sale values and installs a new list adapter. Tapping a row opens a detail screen with that row's
 * id and all three stored dates.
 */
package pritalor.patanjali.JuniorReport;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click handler for both report buttons and its own item handler for the result
 * list.
 */
public class JuniorSalesRetailerWiseActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ListView mListView;
    EditText mDateReportEditText, mDateReportEditText1, mSelectEditText;
    Button mDateReportButton, mDateReportButton1;
    DataBaseManipulate dm;
    /**
     * Rows of the latest response, replaced by each completed request; onItemClick indexes it by
     * position.
     */
    ArrayList<JuniorSalesRetailerWiseModel> juniorReportList;
    ConnectionDetector mConnectionDetector;
    /**
     * Set for each parsed row to 1 when that row's id is "0" and to 0 otherwise, so after a parse
     * only the last row's value decides whether the list is emptied.
     */
    int flag = 0;
    JSONArray user = null;
    Context mCtx;
    /**
     * Request URL built by the report methods; the async tasks read this field in doInBackground
     * rather than their execute argument, so it must be assigned before execute, as both report
     * methods do.
     */
    String userUrl;
    JuniorSalesRetailerWiseAdapter mAdapter;
    JuniorSalesRetailerWiseModel mJuniorModel;
    LinearLayout mLinearLayout;
    Spinner mSpinnerTexSpinner;
    String id;
    TextView mNoRecordTextView, mTotalSaleVale;
    /**
     * Both are filled from the last row of the dealer and person-role cursors; personrolevar
     * decides between the userid and dealerid forms of the request.
     */
    String d_id, personrolevar;
    /**
     * userId comes from the saved preference and is what goes into the URL; userid is read from
     * the role cursor.
     */
    String userId, userid;
    ArrayList<String> mSpinnerArrayList;
    /**
     * One calendar shared by all three date listeners; each sets year, month and day before
     * formatting, so an earlier pick never shows through in the displayed text.
     */
    Calendar mycalendar = Calendar.getInstance();
    String dateValue;
    /**
     * currentDate and currentDate1 hold the from and to dates of the periodic request and
     * currentDate3 the single day, each as returned by Validation.dateFormat; each stays null
     * until its date is picked.
     */
    String currentDate, currentDate1, currentDate3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juniorsales_retailerwise);
        // Must run before the listener below is attached, because it is what finds the spinner
        // view.
        bindView();

        mSpinnerTexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // With an ArrayAdapter the item id equals the position, so 1 means "For The Day"
                // and 0 means "Periodic".
                int spinner_checkvalue = (int) mSpinnerTexSpinner.getSelectedItemId();

                // For The Day shows the single date field and the second report button and hides
                // the range layout and the first button; the else branch does the reverse for
                // Periodic.
                if (spinner_checkvalue == 1) {

                    mDateReportButton1.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.GONE);
                    mSelectEditText.setVisibility(View.VISIBLE);
                    mDateReportButton.setVisibility(View.GONE);
                } else {
                    mDateReportButton1.setVisibility(View.GONE);

                    mLinearLayout.setVisibility(View.VISIBLE);
                    mSelectEditText.setVisibility(View.GONE);
                    mDateReportButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }

    /**
     * Looks up every view, creates the helpers and wires the listeners. It is also called from
     * onResume, so each time the screen comes back it re-creates the spinner adapter, connection
     * detector and database helper and reloads the saved user id.
     */
    private void bindView() {
        mCtx = this;
        TextView header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText(getResources().getString(R.string.report_junior_salesman_title));
        mDateReportEditText = (EditText) findViewById(R.id.juniorsales_retailerwise_date_edittext);
        mSelectEditText = (EditText) findViewById(R.id.juniorsales_retailerwise_selectdate_edittext);
        mTotalSaleVale = (TextView) findViewById(R.id.juniorsales1_retailerwise_totalsale_txtview);
        mDateReportEditText1 = (EditText) findViewById(R.id.juniorsales_retailerwise_date1_edittext);
        mDateReportButton = (Button) findViewById(R.id.juniorsales_retailerwise_report_btn);
        mDateReportButton1 = (Button) findViewById(R.id.juniorsales_retailerwise_report_btn1);
        mListView = (ListView) findViewById(R.id.juniorsales_retailerwise_listview);
        mConnectionDetector = new ConnectionDetector(mCtx);
        dm = new DataBaseManipulate(mCtx);
        mNoRecordTextView = (TextView) findViewById(R.id.attendance_listnotfound_txt);
        userId = Constants.getPrefrence(mCtx, "User_id");
        initDate();
        Log.e("User Id is:", "" + userId);
        mSpinnerTexSpinner = (Spinner) findViewById(R.id.mDateJuniorsaleCheckSpinner);
        mLinearLayout = (LinearLayout) findViewById(R.id.a1234555);
        // Order matters: index 0 is Periodic and index 1 is For The Day, which is what the spinner
        // check in onCreate relies on.
        mSpinnerArrayList = new ArrayList<String>();
        mSpinnerArrayList.add("Periodic");
        mSpinnerArrayList.add("For The Day");

        ArrayAdapter<String> spinAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mSpinnerArrayList);
        spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerTexSpinner.setAdapter(spinAdapter);
        mDateReportButton.setOnClickListener(this);
        mDateReportButton1.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Builds the periodic request from currentDate and currentDate1 and starts the fetch. The role
     * and dealer cursors are walked to their end, so with several rows the last row's values are
     * used. Without a connection only a toast is shown.
     */
    public void juniorSalesRetailerWise(String mDate) {
        mConnectionDetector = new ConnectionDetector(mCtx);
        Cursor personRole;
        personRole = dm.getPersonRole();
        if (personRole != null && personRole.getCount() > 0) {
            while (personRole.moveToNext()) {
                personrolevar = personRole.getString(personRole
                        .getColumnIndex("personrole"));
                userid = personRole.getString(personRole
                        .getColumnIndex("userId"));

            }

        }
        if (personRole != null) personRole.close();
        Cursor allDealers;
        allDealers = dm.getAllDealers();

        // moveToFirst plus do-while visits every dealer row; only _id is kept, so the last
        // dealer's id ends up in d_id.
        if (allDealers.getCount() > 0 && allDealers.moveToFirst())
            do {
                d_id = allDealers.getString(allDealers
                        .getColumnIndex("_id"));
                allDealers.getString(allDealers
                        .getColumnIndex("DealerName"));

            } while (allDealers.moveToNext());
        allDealers.close();

        if (mConnectionDetector.isConnectingToInternet()) {

            // Roles other than DSM, compared ignoring case, query by the saved user id; DSM
            // queries by the dealer id.
            if (!personrolevar.equalsIgnoreCase("DSM")) {
                try {


                    // The URL is Variables.main_url followed by the c1 endpoint and userid,
                    // from_date and to_date parameters. For example, with from text A and to text
                    // B the query ends in from_date=A&to_date=B.
                    userUrl = Variables.main_url + "list_all_juniors_with_total_sale_new_c1.php?" + "userid=" + userId
                            + "&from_date=" + currentDate + "&to_date=" + currentDate1;
                    new JuniorSalesRetailerWiseAsync().execute(userUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // DSM form: same endpoint and dates, with dealerid taken from the last dealer row.
                userUrl = Variables.main_url + "list_all_juniors_with_total_sale_new_c1.php?" + "dealerid=" + d_id
                        + "&from_date=" + currentDate + "&to_date=" + currentDate1;
                new JuniorSalesRetailerWiseAsync().execute(userUrl);

            }
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as juniorSalesRetailerWise, but for one day: it calls the endpoint without the c1
     * suffix and passes currentDate3 as both from_date and to_date.
     */
    public void juniorSalesRetailerWise1(String mDate) {
        mConnectionDetector = new ConnectionDetector(mCtx);
        Cursor personRole;
        personRole = dm.getPersonRole();
        if (personRole != null && personRole.getCount() > 0) {
            while (personRole.moveToNext()) {
                personrolevar = personRole.getString(personRole
                        .getColumnIndex("personrole"));
                userid = personRole.getString(personRole
                        .getColumnIndex("userId"));

            }

        }
        if (personRole != null) personRole.close();
        Cursor allDealers;
        allDealers = dm.getAllDealers();

        if (allDealers.getCount() > 0 && allDealers.moveToFirst())
            do {
                d_id = allDealers.getString(allDealers
                        .getColumnIndex("_id"));
                allDealers.getString(allDealers
                        .getColumnIndex("DealerName"));

            } while (allDealers.moveToNext());
        allDealers.close();

        if (mConnectionDetector.isConnectingToInternet()) {

            if (!personrolevar.equalsIgnoreCase("DSM")) {
                try {
                    userUrl = Variables.main_url + "list_all_juniors_with_total_sale_new.php?" + "userid=" + userId
                            + "&from_date=" + currentDate3 + "&to_date=" + currentDate3;
                    new JuniorSalesRetailerWiseAsync().execute(userUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                userUrl = Variables.main_url + "list_all_juniors_with_total_sale_new.php?" + "dealerid=" + d_id
                        + "&from_date=" + currentDate3 + "&to_date=" + currentDate3;
                new JuniorSalesRetailerWiseAsync().execute(userUrl);

            }
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Installs one date picker per date field. Each picker opens on today's date and, when a date
     * is set, writes dd/MM/yyyy text into its edit field and the Validation.dateFormat result into
     * its matching date field.
     */
    private void initDate() {

        // ---------------------------from date---------------------

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, so monthOfYear 2 means March; this same
                // zero-based value goes to Validation.dateFormat and to Calendar.MONTH.
                String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);

                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DATE, dayOfMonth);

                // Locale.US keeps Western digits whatever the device locale. For example, day 5
                // with monthOfYear 2 is shown as 05/03/ followed by the four-digit year.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                mDateReportEditText.setText(sdf.format(mycalendar.getTime()));
                // The request URL uses this value, not the text shown in the field.
                currentDate = date;

            }
        };

        mDateReportEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mCtx, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        //---------------------to date-----------------------------
        final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);

                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DATE, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                mDateReportEditText1.setText(sdf.format(mycalendar.getTime()));
                // Read as to_date by the periodic request and passed on as daterrr1 when a row is
                // tapped.
                currentDate1 = date;

            }
        };

        mDateReportEditText1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mCtx, date1, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        //------------for the day------------------------------
        final DatePickerDialog.OnDateSetListener date3 = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);

                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DATE, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                mSelectEditText.setText(sdf.format(mycalendar.getTime()));
                // Used as both ends of the single-day request and passed on as daterrr11 when a
                // row is tapped.
                currentDate3 = date;

            }
        };

        mSelectEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mCtx, date3, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });


    }

    /**
     * Back returns to ReportActivity with a right-exit animation and finishes this screen, so it
     * does not stay on the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(mCtx, ReportActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding here refreshes the saved user id and re-attaches the click listeners.
        bindView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.juniorsales_retailerwise_report_btn:
                // The list is made visible before validation, so earlier results stay on screen
                // even when a check fails.
                mListView.setVisibility(View.VISIBLE);
                // A blank from-date shows the date alert. A blank to-date, checked next, starts
                // nothing and shows no message.
                if (mDateReportEditText.getText().toString() == null || mDateReportEditText.getText().toString().isEmpty()) {
                    Toast.makeText(mCtx, getResources().getString(R.string.attendance_date_alert),
                            Toast.LENGTH_LONG).show();
                } else {
                    if (mDateReportEditText1.getText().toString() == null || mDateReportEditText1.getText().toString().isEmpty()) {

                    } else {
                        juniorSalesRetailerWise(mDateReportEditText.getText()
                                .toString());
                    }
                }
                break;

            // Single-day button: a blank day shows the same date alert; otherwise the single-day
            // request starts.
            case R.id.juniorsales_retailerwise_report_btn1:
                mListView.setVisibility(View.VISIBLE);
                if (mSelectEditText.getText().toString() == null || mSelectEditText.getText().toString().isEmpty()) {
                    Toast.makeText(mCtx, getResources().getString(R.string.attendance_date_alert),
                            Toast.LENGTH_LONG).show();
                } else {
                    if (mSelectEditText.getText().toString() == null || mSelectEditText.getText().toString().isEmpty()) {
                    } else {
                        juniorSalesRetailerWise1(mSelectEditText.getText()
                                .toString());
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens JuniorSaleRetailerActivity for the tapped row, passing its id and all three stored
     * date strings. The dates of the mode not in use pass null or an earlier pick. Without a
     * connection only a toast is shown.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {
            // The position indexes juniorReportList directly, which works because each adapter is
            // built over that same list.
            String salesManId = juniorReportList.get(position).getId();
            String dateValue = juniorReportList.get(position).getDate();
            Log.e("sales man Id:", "" + salesManId);
            Bundle bundle = new Bundle();
            Intent i = new Intent(mCtx, JuniorSaleRetailerActivity.class);
            bundle.putString("salesManId", salesManId);
            bundle.putString("daterrr", currentDate);
            bundle.putString("daterrr1", currentDate1);
            bundle.putString("daterrr11", currentDate3);
            i.putExtras(bundle);
            startActivity(i);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches userUrl off the main thread and fills the list. A progress dialog that cannot be
     * cancelled blocks input until onPostExecute dismisses it.
     */
    private class JuniorSalesRetailerWiseAsync extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(mCtx);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jsonParser = new JSONParser();
            // params is ignored; the URL comes from the userUrl field.
            return jsonParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            pDialog.dismiss();
            try {

                // A fresh list for each response, so onItemClick always indexes the rows currently
                // on screen.
                juniorReportList = new ArrayList<JuniorSalesRetailerWiseModel>();
                if (result != null) {

                    // A response without a result key throws JSONException, which the catch below
                    // handles.
                    user = result.getJSONArray("result");
                    juniorReportList.clear();
                    if (user != null || !user.equals("null") || !user.equals("")) {
                        // Running total across rows. For example, sales "10.5" and "2" give 12.5,
                        // shown as 12.50 by the ##.00 pattern; a total of 0.5 shows as .50,
                        // because ## requires no integer digit.
                        double total_sale1 = 0;
                        for (int i = 0; i < user.length(); i++) {

                            JSONObject c = user.getJSONObject(i);

                            mJuniorModel = new JuniorSalesRetailerWiseModel();

                            String id = c.getString("id");
                            if (id.equals("0")) {
                                flag = 1;
                            } else {
                                flag = 0;
                            }

                            String full_name = c.getString("fullname");
                            String sale = c.getString("sale");
                            String date = c.getString("date");
                            DecimalFormat df = new DecimalFormat("##.00");

                            // A non-numeric "sale" throws NumberFormatException, which the
                            // handler below catches.
                            double totalSale = Double.parseDouble(c
                                    .getString("sale"));
                            total_sale1 = total_sale1 + totalSale;

                            // Updated on every row, so the label ends with the sum of all parsed
                            // rows; if an exception stops the loop early, it keeps the partial
                            // sum.
                            mTotalSaleVale.setText(String.valueOf(df.format(total_sale1)));

                            mJuniorModel.setId(id);
                            mJuniorModel.setFullname(full_name);
                            // Stores the parsed double as text, so a sale of "2" is kept as "2.0".
                            mJuniorModel.setSale(String.valueOf(totalSale));
                            mJuniorModel.setDate(date);


                            juniorReportList.add(mJuniorModel);

                        }

                        // Only the last row's id decides here: if it is "0" the list is emptied,
                        // while the total label keeps its value.
                        if (flag == 1) {
                            juniorReportList.clear();
                        }

                        mAdapter = new JuniorSalesRetailerWiseAdapter(mCtx, juniorReportList);
                        mListView.setAdapter(mAdapter);
                    }

                } else {
                    // A null response clears the list and the total label and tells the user there
                    // is no report for the date.
                    juniorReportList.clear();
                    mAdapter = new JuniorSalesRetailerWiseAdapter(mCtx, juniorReportList);
                    mListView.setAdapter(mAdapter);
                    mTotalSaleVale.setText("");
                    Toast.makeText(mCtx, "No Sale Rport On This Date",
                            Toast.LENGTH_LONG).show();

                }

            } catch (JSONException | NumberFormatException e) {
                // On a JSON or number error, the rows parsed before the failing one are still
                // shown through a new adapter.
                e.printStackTrace();
                mAdapter = new JuniorSalesRetailerWiseAdapter(mCtx, juniorReportList);
                mListView.setAdapter(mAdapter);
            }

        }
    }

    /**
     * Variant of the task above with the same fetch, flag rule and running total, but it reads no
     * date field, keeps the sale text as received and has no separate branch for a null response.
     */
    private class JuniorSalesRetailerWiseAsync1 extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(mCtx);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jsonParser = new JSONParser();
            return jsonParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            pDialog.dismiss();
            try {
                user = result.getJSONArray("result");
                juniorReportList = new ArrayList<JuniorSalesRetailerWiseModel>();
                juniorReportList.clear();
                if (user == null && user.equals("null") && user.equals("")) {
                    juniorReportList.clear();
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    mTotalSaleVale.setText("");
                } else {

                    double total_sale1 = 0;

                    for (int i = 0; i < user.length(); i++) {

                        JSONObject c = user.getJSONObject(i);
                        mJuniorModel = new JuniorSalesRetailerWiseModel();

                        String id = c.getString("id");
                        if (id.equals("0")) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }

                        String full_name = c.getString("fullname");
                        String sale = c.getString("sale");
                        DecimalFormat df = new DecimalFormat("##.00");

                        double totalSale = Double.parseDouble(c.getString("sale"));
                        total_sale1 = total_sale1 + totalSale;

                        // Same running total and ##.00 display as the first task, rewritten on
                        // every row.
                        mTotalSaleVale.setText(String.valueOf(df.format(total_sale1)));

                        mJuniorModel.setId(id);
                        mJuniorModel.setFullname(full_name);
                        // The raw sale string is kept, so "2" stays "2".
                        mJuniorModel.setSale(sale);


                        juniorReportList.add(mJuniorModel);

                    }

                    // As in the first task, a last row with id "0" empties the list while the
                    // total label keeps its value.
                    if (flag == 1) {
                        juniorReportList.clear();
                    }

                    mAdapter = new JuniorSalesRetailerWiseAdapter(mCtx, juniorReportList);
                    mListView.setAdapter(mAdapter);

                }

            } catch (JSONException e) {
                // Parse errors are only logged. Because the adapter is set after the loop, rows
                // added before the error are not shown.
                e.printStackTrace();
            }

        }
    }
}
