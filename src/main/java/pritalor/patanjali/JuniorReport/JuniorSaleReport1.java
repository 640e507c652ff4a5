/*
 * Shows a sales report for the user's juniors, either over a picked date range or for a single
 * day. A spinner switches between the two modes, and each mode has its own date fields and submit
 * button. A submit reads the role, user id and dealer id from the local database, builds the
 * report URL into the shared userUrl field and runs getResponseTaskData. That task fetches the
 * JSON, sums calls, sales and fulfilment into four total views and fills the list. Tapping a row
 * opens JuniorSaleReportPreview with that row's data and the dates of the current mode.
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

import pritalor.patanjali.Common.Util;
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
 * All screen state lives in fields shared by the listeners, the submit methods and the background
 * task. Every callback here runs on the main thread except doInBackground.
 */
public class JuniorSaleReport1 extends Activity {
    Context mContext;
    EditText date_e, date_e1, date_single;
    TextView mTotalsaleValue, mTotalcall, mFullfillmentValue, mProductivecall;
    TextView header_text;
    ConnectionDetector cd;
    Util u;
    /**
     * fromDate, toDate and datesingle stay null until their picker sets them, and the submit
     * methods test for null to detect a date that was never picked.
     */
    String personrolevar, fromDate, toDate, datesingle, totalsalevalue, d_id;
    /**
     * userUrl is written by a submit method just before the task starts, and doInBackground reads
     * it from this field rather than from its argument.
     */
    String userid, userUrl;
    JSONObject json;
    JSONArray user;
    String selectedUserId, beatname;
    int qtysumtotalcall = 0, qtySum = 0;
    /**
     * Set once per JSON row in onPostExecute: 1 when that row's user_id is "0", otherwise 0, so
     * after a load it reflects the last row.
     */
    int flag1 = 0;
    int qtyNum, qtyNumtotalcll;
    double saleSum = 0, ffSum = 0, ffNum, saleNum;
    DecimalFormat df = new DecimalFormat("#.###");
    /**
     * Rows behind the list. Item clicks index into it by position, so it has to match the list the
     * installed adapter was built from.
     */
    ArrayList<JuniorReportUserModel> mJuniorUserArrayList;
    JuniorUserListAdapter mJuniorUserListAdapter;
    JuniorReportUserModel mJuniorReportUserModel;
    ListView mListView;
    Spinner mSpinnerTexSpinner;
    ArrayList<String> mSpinnerArrayList;
    /**
     * Spinner position, where 1 means "For The Day" and any other value means periodic. The item
     * click handler reads it to decide which dates to forward.
     */
    int spinnerid;
    LinearLayout mLinearLayout;
    Button mSubmit1Button, mSubButton;
    ProgressDialog dialog;
    DataBaseManipulate db;

    /**
     * Calender code
     **/
    Calendar mycalendar = Calendar.getInstance();
    String report;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junioruserlist);
        // initData has to run first, because it looks up the views that initDate and the listeners
        // below attach to.
        initData();
        initDate();

        mSpinnerTexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // ArrayAdapter reports an item's position as its id, so this is 0 for "Periodic "
                // and 1 for "For The Day".
                spinnerid = (int) mSpinnerTexSpinner.getSelectedItemId();

                // Day mode shows the single date field and its button and hides the range fields.
                // It also blanks the list and the totals, so no report from the other mode stays
                // on screen.
                if(spinnerid == 1){
                    mSubmit1Button.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.GONE);
                    date_single.setVisibility(View.VISIBLE);
                    mSubButton.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                    mTotalcall.setText("");
                    mTotalsaleValue.setText("");
                    mProductivecall.setText("");
                    mFullfillmentValue.setText("");
                }else{
                    mSubmit1Button.setVisibility(View.GONE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    date_single.setVisibility(View.GONE);
                    mSubButton.setVisibility(View.VISIBLE);
                    // Leaving day mode discards the single date, so returning to it needs a new
                    // pick. fromDate and toDate are kept when switching in either direction.
                    date_single.setText("");
                    datesingle = null;
                    mListView.setVisibility(View.GONE);
                    mTotalcall.setText("");
                    mTotalsaleValue.setText("");
                    mProductivecall.setText("");
                    mFullfillmentValue.setText("");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The day and periodic buttons are wired separately. Each one shows the list and runs its
        // own submit method.
        findViewById(R.id.junioruserlist_submit1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is made visible before the request is sent, and its contents change
                // only when the task finishes.
                mListView.setVisibility(View.VISIBLE);
                submitReport1();
            }
        });

        findViewById(R.id.junioruserlist_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setVisibility(View.VISIBLE);
                submitReport();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Both branches send the same row fields and differ only in the dates. Day mode
                // sends the single date as both from_date and to_date, while periodic mode sends
                // the picked range.
                if(spinnerid == 1){
                    cd = new ConnectionDetector(mContext);
                    if (cd.isConnectingToInternet()) {
                        // arg2 is the tapped position. It is a valid index because the adapter was
                        // built from this same list.
                        String id = mJuniorUserArrayList.get(arg2).getId();
                        String saledate = mJuniorUserArrayList.get(arg2).getSaledate();
                        String totalsale = mJuniorUserArrayList.get(arg2).getTotalsalevalue();
                        String salesmanbeat = mJuniorUserArrayList.get(arg2).getUserlocation();
                        String salesmanname = mJuniorUserArrayList.get(arg2).getName();
                        Log.e("sales man Id:", "" + id);
                        Bundle b = new Bundle();
                        Intent i = new Intent(mContext, JuniorSaleReportPreview.class);
                        b.putString("salesManId", id);
                        b.putString("date1234", saledate);
                        b.putString("totalsale", totalsale);
                        b.putString("from_date", datesingle);
                        b.putString("to_date", datesingle);
                        b.putString("beat005", salesmanbeat);
                        b.putString("salesmanname", salesmanname);
                        i.putExtras(b);
                        startActivity(i);
                        overridePendingTransition(R.anim.animation_enter_from_right,
                                R.anim.animation_leave_out_to_left);
                    } else {
                        // The preview is opened only while a connection is detected; otherwise a
                        // toast is shown and the tap is ignored.
                        Toast.makeText(mContext, getResources().getString(R.string.attendance_nointernet),
                                Toast.LENGTH_LONG).show();
                    }

                }else{
                    cd = new ConnectionDetector(mContext);
                    if (cd.isConnectingToInternet()) {
                        String id = mJuniorUserArrayList.get(arg2).getId();
                        String saledate = mJuniorUserArrayList.get(arg2).getSaledate();
                        String totalsale = mJuniorUserArrayList.get(arg2).getTotalsalevalue();
                        String salesmanbeat = mJuniorUserArrayList.get(arg2).getUserlocation();
                        String salesmanname = mJuniorUserArrayList.get(arg2).getName();
                        Log.e("sales man Id:", "" + id);
                        Bundle b = new Bundle();
                        Intent i = new Intent(mContext, JuniorSaleReportPreview.class);
                        b.putString("salesManId", id);
                        b.putString("date1234", saledate);
                        b.putString("from_date", fromDate);
                        b.putString("to_date", toDate);
                        b.putString("totalsale", totalsale);
                        b.putString("beat005", salesmanbeat);
                        b.putString("salesmanname", salesmanname);
                        i.putExtras(b);
                        startActivity(i);
                        overridePendingTransition(R.anim.animation_enter_from_right,
                                R.anim.animation_leave_out_to_left);
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.attendance_nointernet),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    private void initData() {
        // Set before anything else, because Util, the database helper, the adapters and the
        // dialogs all take this context.
        mContext = this;
        ((TextView) findViewById(R.id.header_text)).setText("Junior's Sales Report");
        mTotalcall = (TextView) findViewById(R.id.junioruserlist_totalcall_txtview);
        mTotalsaleValue = (TextView) findViewById(R.id.junioruserlist_salevalue_txtview);
        date_single = (EditText) findViewById(R.id.junioruserlist_datesingle_edit);
        mSubmit1Button = (Button) findViewById(R.id.junioruserlist_submit1);
        mSubButton = (Button) findViewById(R.id.junioruserlist_submit);
        mProductivecall = (TextView) findViewById(R.id.junioruserlist_productivecall_txtview);
        mFullfillmentValue = (TextView) findViewById(R.id.junioruserlist_ffvalue_txtview);
        mFullfillmentValue = (TextView) findViewById(R.id.junioruserlist_ffvalue_txtview);

        mSpinnerTexSpinner = (Spinner) findViewById(R.id.mDateCheckSpinner);
        mLinearLayout = (LinearLayout) findViewById(R.id.report_tablelayout);
        // Order matters here: "For The Day" has to sit at position 1 for the spinnerid checks
        // elsewhere to work.
        mSpinnerArrayList = new ArrayList<String>();
        mSpinnerArrayList.add("Periodic ");
        mSpinnerArrayList.add("For The Day");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mSpinnerArrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerTexSpinner.setAdapter(dataAdapter);

        mListView = (ListView) findViewById(R.id.junioruserlist_listview);
        date_e1 = (EditText) findViewById(R.id.junioruserlist_date1_edit);
        date_e = (EditText) findViewById(R.id.junioruserlist_date_edit);
        // Not focusable, so a tap reaches the click listener that opens a picker instead of
        // placing a cursor for typing.
        date_e.setFocusable(false);
        date_e1.setFocusable(false);
        u = new Util(mContext);
        db = new DataBaseManipulate(mContext);
    }



    private void initDate() {
        // Each of the three listeners writes one date field and its matching String field.
        // mycalendar is shared by all three, but it only feeds the dd/MM/yyyy text that is
        // immediately replaced.
        final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based as DatePicker delivers it, and it is passed to
                // Validation.dateFormat unchanged.
                String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);

                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                fromDate = date;
                date_e.setText(sdf.format(mycalendar.getTime()));
                // This replaces the dd/MM/yyyy text just set. The field and fromDate both end up
                // holding Validation.dateFormat's output, which is the value later sent to the
                // server.
                date_e.setText(date);
                fromDate = date_e.getText().toString();
            }
        };
        date_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker opens on today's date, not on the date last chosen.
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(mContext, odsl, cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                        .show();
            }
        });

        final DatePickerDialog.OnDateSetListener odsl2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);

                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                toDate = date;
                date_e1.setText(sdf.format(mycalendar.getTime()));
                date_e1.setText(date);
                // toDate is read back from the field, so it holds the Validation.dateFormat string
                // that the URL will later carry.
                toDate = date_e1.getText().toString();
            }
        };
        date_e1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(mContext, odsl2, cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                        .show();
            }
        });

        final DatePickerDialog.OnDateSetListener odsl3 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);

                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                datesingle = date;
                date_single.setText(sdf.format(mycalendar.getTime()));
                date_single.setText(date);
                // datesingle takes the Validation.dateFormat string. submitReport1 sends it as
                // both ends of the range, and the periodic branch of the spinner resets it to
                // null.
                datesingle = date_single.getText().toString();
            }
        };
        date_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(mContext, odsl3, cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                        .show();
            }
        });
    }

    /**
     * Runs the periodic query. Both fromDate and toDate stay null until picked, so both pickers
     * must have been used first. Role, user id and dealer id are re-read from the local database
     * on every submit.
     */
    private void submitReport() {
        if (fromDate == null || toDate == null) {
            Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_LONG).show();

        } else {
            cd = new ConnectionDetector(mContext);

            // When getPersonRole returns several rows, the loop leaves the last row's role and
            // user id in the fields.
            Cursor personRole = db.getPersonRole();
            if (personRole != null && personRole.getCount() > 0) {
                while (personRole.moveToNext()) {
                    personrolevar = personRole.getString(personRole.getColumnIndex("personrole"));
                    userid = personRole.getString(personRole.getColumnIndex("userId"));
                }
            }
            if (personRole != null) {
                personRole.close();
            }
            // d_id ends up as the _id of the last dealer row. With no rows it keeps whatever value
            // it held before, which is null on first use.
            Cursor dealer = db.getAllDealers();
            if (dealer.getCount() > 0) {
                if (dealer.moveToFirst()) {
                    do {
                        d_id = dealer.getString(dealer.getColumnIndex("_id"));
                        String dealername = dealer.getString(dealer.getColumnIndex("DealerName"));
                    } while (dealer.moveToNext());
                }
            }
            dealer.close();

            if (cd.isConnectingToInternet()) {
                // The role decides the query key. A DSM role, in any letter case, is queried by
                // dealer id; every other role is queried by user id.
                if (!personrolevar.equalsIgnoreCase("DSM")) {
                    try {
                        // Only spaces in the dates are escaped, each becoming %20, so a date "a b"
                        // is sent as "a%20b"; every other character goes into the query string as
                        // it is.
                        userUrl = Variables.main_url
                                + "user_wise_sales_report_ff_c15.php?user_id="
                                + userid + "&from_date=" + fromDate.replace(" ", "%20") + "&to_date=" + toDate.replace(" ", "%20");

                        // The task runs asynchronously, and its result arrives in onPostExecute on
                        // the main thread.
                        new getResponseTaskData().execute(userUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        userUrl = Variables.main_url
                                + "user_wise_sales_report_ff_c15.php?dealerid="
                                + d_id + "&from_date=" + fromDate.replace(" ", "%20") + "&to_date=" + toDate.replace(" ", "%20");
                        new getResponseTaskData().execute(userUrl);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(mContext, "Please Connect to Internet !!",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Single-day version of submitReport. It does the same role, user and dealer lookup, but sends
     * datesingle as both from_date and to_date, so the server receives a one-day range.
     */
    private void submitReport1() {
        if (datesingle == null) {
            Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_LONG).show();

        } else {
            cd = new ConnectionDetector(mContext);
            Cursor personRole = db.getPersonRole();
            if (personRole != null && personRole.getCount() > 0) {
                while (personRole.moveToNext()) {
                    personrolevar = personRole.getString(personRole.getColumnIndex("personrole"));
                    userid = personRole.getString(personRole.getColumnIndex("userId"));
                }
            }
            if (personRole != null) {
                personRole.close();
            }
            Cursor dealer = db.getAllDealers();
            if (dealer.getCount() > 0) {
                if (dealer.moveToFirst()) {
                    do {
                        d_id = dealer.getString(dealer.getColumnIndex("_id"));
                        String dealername = dealer.getString(dealer.getColumnIndex("DealerName"));
                    } while (dealer.moveToNext());
                }
            }
            dealer.close();

            // The database reads happen before the connectivity check, so the role and ids are
            // refreshed even when offline.
            if (cd.isConnectingToInternet()) {
                if (!personrolevar.equalsIgnoreCase("DSM")) {
                    try {
                        userUrl = Variables.main_url
                                + "user_wise_sales_report_ff_c15.php?user_id="
                                + userid + "&from_date=" + datesingle.replace(" ", "%20") + "&to_date=" + datesingle.replace(" ", "%20");
                        new getResponseTaskData().execute(userUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        userUrl = Variables.main_url + "user_wise_sales_report_ff_c15.php?dealerid=" + d_id
                                + "&from_date=" + datesingle.replace(" ", "%20") + "&to_date=" + datesingle.replace(" ", "%20");
                        new getResponseTaskData().execute(userUrl);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(mContext, "Please Connect to Internet !!",
                        Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Fetches the report JSON and rebuilds the list and totals. A new instance is created for each
     * request, since an AsyncTask can be executed only once.
     */
    public class getResponseTaskData extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            // The dialog is cancelable, so the user can close it while the request keeps running.
            // onPostExecute still calls dismiss on it.
            dialog = ProgressDialog.show(mContext, "", "Loading...");
            dialog.setCancelable(true);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jParser = new JSONParser();
            // Reads the userUrl field, which equals the argument both submit methods pass to
            // execute. A null result from the parser is handled in onPostExecute as "no report".
            JSONObject json = jParser.getJSONFromUrl(userUrl);

            return json;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            dialog.dismiss();
            // The list the current adapter was built from, restored if parsing fails.
            ArrayList<JuniorReportUserModel> shownList = mJuniorUserArrayList;
            try {
                // A fresh list is used, so the list behind the adapter still on screen is left
                // unchanged while parsing.
                mJuniorUserArrayList = new ArrayList<JuniorReportUserModel>();
                if (result != null) {
                    // getJSONArray throws JSONException when "result" is missing or is not an
                    // array, and that ends in the catch below.
                    user = result.getJSONArray("result");
                    mJuniorUserArrayList.clear();
                    // Fulfilment value of the current row, zero when it has none
                    double ffnum = 0;

                    if (user != null || !user.equals("null") || !user.equals("")) {
                        // These locals shadow the same-named fields, so every response is summed
                        // from zero and the fields themselves stay unchanged.
                        double saleSum = 0, ffSum = 0;
                        int qtysumtotalcall = 0;
                        int qtySum = 0;
                        for (int i = 0; i < user.length(); i++) {
                            // Each getString throws JSONException on a missing key, which abandons
                            // the whole response rather than skipping just that row.
                            JSONObject c = user.getJSONObject(i);
                            mJuniorReportUserModel = new JuniorReportUserModel();
                            String id = c.getString("user_id");
                            if (id.equals("0")) {
                                flag1 = 1;
                            } else {
                                flag1 = 0;
                            }
                            String name = c.getString("name");
                            String totalcalls = c.getString("tot_calls");
                            String productivecalls = c.getString("productive");
                            String saledate = c.getString("sale_date");
                            String nonproductivecalls = c.getString("non_productive");
                            String seniorname = c.getString("senior_name");
                            totalsalevalue = c.getString("total_sale_value");
                            String fullfillment = c.getString("ff");
                            String userlocation = c.getString("user_location");

                            if (!id.equals("")) {
                                Integer.valueOf(id);
                            }
                            if (!totalcalls.equals("")) {
                                // Empty strings are left out of every sum. For example, tot_calls
                                // values "5", "" and "3" give a total of 8.
                                qtysumtotalcall = qtysumtotalcall + Integer.parseInt(c.getString("tot_calls"));
                            }
                            if (!productivecalls.equals("")) {
                                qtySum = qtySum + Integer.parseInt(c.getString("productive"));
                            }
                            if (!totalsalevalue.equals("")) {
                                saleSum = saleSum + Double.parseDouble(c.getString("total_sale_value"));
                            }
                            // ffnum stays zero when the row has an empty "ff".
                            ffnum = 0;
                            if (!fullfillment.equals("")) {
                                ffnum = Double.parseDouble(c.getString("ff"));
                                ffSum = ffSum + ffnum;
                            }

                            mJuniorReportUserModel.setId(id);
                            // Stored as String.valueOf of a double, so "12.5" stays "12.5", "12"
                            // becomes "12.0", and an empty ff becomes "0.0".
                            mJuniorReportUserModel.setFullfillment(String.valueOf(ffnum));
                            mJuniorReportUserModel.setSeniorname(seniorname);
                            mJuniorReportUserModel.setProductivecalls(productivecalls);
                            mJuniorReportUserModel.setNonproductivecalls(nonproductivecalls);
                            mJuniorReportUserModel.setSaledate(saledate);
                            // The raw server string is kept for the row, unlike fulfilment, so an
                            // empty total_sale_value stays empty in the model even though the sum
                            // skips it.
                            mJuniorReportUserModel.setTotalsalevalue(String.valueOf(totalsalevalue));
                            mJuniorReportUserModel.setUserlocation(userlocation);
                            mJuniorReportUserModel.setTotalcalls(totalcalls);
                            mJuniorReportUserModel.setName(name);
                            mJuniorUserArrayList.add(mJuniorReportUserModel);

                        }
                        // The pattern ##.00 always shows two decimals but can drop the integer
                        // part: 100.5 shows as 100.50, while 0 shows as .00. Call counts are shown
                        // as plain integers.
                        DecimalFormat df = new DecimalFormat("##.00");
                        mTotalcall.setText(String.valueOf(qtysumtotalcall));
                        mTotalsaleValue.setText(String.valueOf(df.format(saleSum)));
                        mProductivecall.setText(String.valueOf(qtySum));
                        mFullfillmentValue.setText(String.valueOf(df.format(ffSum)));

                        // The adapter is replaced only after every row has parsed, so a failure
                        // part way through leaves the previous adapter and the previous totals on
                        // screen.
                        mJuniorUserListAdapter = new JuniorUserListAdapter(mContext, mJuniorUserArrayList);
                        mListView.setAdapter(mJuniorUserListAdapter);
                        mJuniorUserListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null result blanks all four totals and shows a toast. The list is given an
                    // adapter over the new empty list.
                    mJuniorUserArrayList.clear();
                    mJuniorUserListAdapter = new JuniorUserListAdapter(mContext, mJuniorUserArrayList);
                    mListView.setAdapter(mJuniorUserListAdapter);
                    if (mJuniorUserListAdapter != null) {
                        mJuniorUserListAdapter.notifyDataSetChanged();
                    }
                    mTotalcall.setText("");
                    mTotalsaleValue.setText("");
                    mProductivecall.setText("");
                    mFullfillmentValue.setText("");

                    Toast.makeText(mContext, "No Sale Rport On This Date", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Puts back the list the still-installed adapter shows, so row clicks keep
                // matching what is on screen. The four totals keep their previous text.
                mJuniorUserArrayList = shownList;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens ReportActivity explicitly with the exit animation and then finishes this
        // screen.
        super.onBackPressed();
        startActivity(new Intent(mContext, ReportActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }
}
