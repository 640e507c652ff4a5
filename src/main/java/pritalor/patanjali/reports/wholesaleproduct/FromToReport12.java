/*
 * Shows a per-dealer sales report for the signed-in user over either a from/to date range or a
 * single day, chosen through a two-entry spinner. The spinner toggles which date fields and which
 * submit button are visible, and date pickers write yyyy-MM-dd strings into FromDate, ToDate or
 * CurrntDate. Each submit clears arrmodel, records its mode in loadedIdd and starts
 * AttendanceAsyncTask, which fetches JSON, rebuilds arrmodel, fills the four total TextViews and
 * attaches a new FromToReportAdapter12 over the same list. Tapping a row opens
 * SalemanWiseDistReport12 with that dealer's id and the dates of the last submit.
 */
package pritalor.patanjali.reports.wholesaleproduct;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.distributorsaleReport.DistributorWiseReportModel;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FromToReport12 extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    Context context;
    TextView mCounterSale,mTotalSale1,mTotalValuesale;
    EditText mFromDateEditText, mToDateEditText,mSelectEditText;
    Button mSubmitButton, mSubmitButton1;
    ConnectionDetector mConnectionDetector;
    Spinner mSpinnerTexSpinner;
    ArrayList<String> mSpinnerArrayList = new ArrayList<>();
    String CurrntDate;
    ListView mAllDistributorListView;
    TextView mTotalSale;
    int idd;
    /**
     * Unlike idd, this does not change when the spinner moves, so row taps keep using the dates
     * the shown list was loaded with.
     */
    int loadedIdd;

    FromToReportAdapter12 adapter;
    String userId;
    /**
     * A single list object is used: it is cleared and refilled, and each adapter is built over it,
     * so clearing it and notifying the current adapter empties the screen.
     */
    ArrayList<DistributorWiseReportModel> arrmodel;

    /**
     * Holds the result array of the latest response and is overwritten by each one.
     */
    JSONArray user = null;
    /**
     * The range dates start as empty strings, so a Periodic submit before picking sends empty
     * fromdate and todate parameters; userUrl is read back by AttendanceAsyncTask in the
     * background.
     */
    String ToDate = "", FromDate = "", userUrl = "";
    Calendar myCalendarFrom = Calendar.getInstance();
    Calendar myCalendarTo = Calendar.getInstance();

    /**
     * Set for every row from whether dealerid is JSON null, so only its value after the last row
     * counts.
     */
    int flag=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fromtoreport12);
        // Must follow setContentView because it looks up views in that layout, and must precede
        // the listener setup below that uses them.
        initData();
        mAllDistributorListView.setOnItemClickListener(this);

        mSpinnerTexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // ArrayAdapter uses the position as the item id, so idd is the index of the chosen
                // entry.
                long idd1 = mSpinnerTexSpinner.getSelectedItemId();
                idd = (int) idd1;
                // For The Day shows the single date field and the second submit button; both
                // branches blank the four totals so figures from the other mode do not stay on
                // screen.
                if(idd == 1)
                {
                    mSelectEditText.setVisibility(View.VISIBLE);
                    mFromDateEditText.setVisibility(View.GONE);
                    mToDateEditText.setVisibility(View.GONE);
                    mSubmitButton.setVisibility(View.GONE);
                    mSubmitButton1.setVisibility(View.VISIBLE);

                    mTotalSale.setText("");
                    mTotalSale1.setText("");
                    mCounterSale.setText("");
                    mTotalValuesale.setText("");
                }
                else
                {
                    mFromDateEditText.setVisibility(View.VISIBLE);
                    mSelectEditText.setVisibility(View.GONE);
                    mToDateEditText.setVisibility(View.VISIBLE);
                    mSubmitButton1.setVisibility(View.GONE);
                    mSubmitButton.setVisibility(View.VISIBLE);

                    mTotalSale.setText("");
                    mTotalSale1.setText("");
                    mCounterSale.setText("");
                    mTotalValuesale.setText("");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs after initData because it attaches listeners to the EditTexts that initData looks
        // up.
        getFromAndToDate();

        mSubmitButton.setOnClickListener(this);
        mSubmitButton1.setOnClickListener(this);
    }





    private void getFromAndToDate() {
        // Each date field has its own OnDateSetListener, which writes the picked day into a
        // Calendar, formats it and stores the text in the matching date string.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Locale.US keeps the digits ASCII whatever the device locale; monthOfYear is
                // zero-based, as Calendar.MONTH expects, so 0 prints as 01.
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                mFromDateEditText.setText(sdf.format(myCalendarFrom.getTime()));
                FromDate = mFromDateEditText.getText().toString();
            }
        };

        mFromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each dialog opens on today's date, not on the date picked before.
                Calendar cal = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(context, date, cal
                        .get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                        .get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                mToDateEditText.setText(sdf.format(myCalendarTo.getTime()));
                ToDate = mToDateEditText.getText().toString();

            }

        };

        mToDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar cal = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(context, date1, cal
                        .get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                        .get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });


        // The single-day picker fills CurrntDate, which markAttendance1 sends as both fromdate and
        // todate.
        final DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                mSelectEditText.setText(sdf.format(myCalendarTo.getTime()));
                CurrntDate = mSelectEditText.getText().toString();

            }

        };

        mSelectEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar cal = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(context, date2, cal
                        .get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                        .get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // loadedIdd is the mode of the last submit, and it decides which dates go to the detail
        // screen. "For The Day" sends the one date as both fromdate and todate.
        if(loadedIdd == 1)
        {
            // position indexes arrmodel directly, which matches the screen because the shown
            // adapter wraps that same list.
            String distId = arrmodel.get(position).getDistId().toString();
            Intent in = new Intent(context, SalemanWiseDistReport12.class);
            in.putExtra("DistId", distId);
            in.putExtra("fromdate", CurrntDate);
            in.putExtra("toDate", CurrntDate);
            startActivity(in);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

        }
        else
        {
            String distId = arrmodel.get(position).getDistId().toString();
            Intent in = new Intent(context, SalemanWiseDistReport12.class);
            in.putExtra("DistId", distId);
            in.putExtra("fromdate", FromDate);
            in.putExtra("toDate", ToDate);
            startActivity(in);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; ReportActivity is then started
        // explicitly with a right-exit animation.
        super.onBackPressed();

        startActivity(new Intent(context, ReportActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }


    /**
     * Looks up every view, loads the user id from preferences, fills the spinner and creates the
     * arrmodel list.
     */
    public void initData() {
        context = this;
        userId= Constants.getPrefrence(context,"User_id");
        mFromDateEditText = (EditText) findViewById(R.id.et_fromdate_distwisefromtoreport);
        mToDateEditText = (EditText) findViewById(R.id.et_todate_distwisefromtoreport);
        mSelectEditText = (EditText) findViewById(R.id.et_selectdate_distwisefromtoreport);

        mSpinnerTexSpinner = (Spinner) findViewById(R.id.mDateCheckSpinner11);

        mSpinnerArrayList = new ArrayList<>();
        // The index of each entry becomes idd, so reordering these changes which mode idd == 1
        // selects.
        mSpinnerArrayList.add("Periodic");
        mSpinnerArrayList.add("For The Day");

        ArrayAdapter<String> mSpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mSpinnerArrayList);
        mSpinnerArrayAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        mSpinnerTexSpinner.setAdapter(mSpinnerArrayAdapter);

        mSubmitButton = (Button) findViewById(R.id.btn_submit_distwisefromtoreport);
        mSubmitButton1 = (Button) findViewById(R.id.btn_submit_distwisefromtoreport1);

        userId= Constants.getPrefrence(context,"User_id");

        mConnectionDetector = new ConnectionDetector(context);

        mAllDistributorListView = (ListView) findViewById(R.id.lv_AllDistributor_DistributorWiseReport);

        mTotalSale = (TextView)findViewById(R.id.tv_printvalue_distributorValue_totalcall_txtview);

        mTotalSale1 = (TextView)findViewById(R.id.tv_printvalue_distributorValue_fullfillment_txtview);
        mCounterSale = (TextView)findViewById(R.id.tv_printvalue_distributorValue_counter_txtview);

        mTotalValuesale = (TextView)findViewById(R.id.tv_printvalue_distributorValue_total_txtview);
        arrmodel = new ArrayList<>();
    }


    @Override
    public void onClick(View v) {
        // Each submit button makes the list visible and runs the request for its own mode.
        switch (v.getId()) {
            case R.id.btn_submit_distwisefromtoreport:
            {
                mAllDistributorListView.setVisibility(View.VISIBLE);
                markAttendance();
            }
            break;
            case R.id.btn_submit_distwisefromtoreport1:
            {
                mAllDistributorListView.setVisibility(View.VISIBLE);
                markAttendance1();
            }
            break;


            default:
                break;

        }
    }



    /**
     * Requests the single-day report: it refuses to run until a day is picked, then empties the
     * shown rows before fetching so old rows do not stay visible while the request runs.
     */
    public void markAttendance1() {

        if (CurrntDate == null) {
            Toast.makeText(context, "Please select a date", Toast.LENGTH_SHORT).show();
            return;
        }
        arrmodel.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Set before the request starts, so row taps send CurrntDate for both dates.
        loadedIdd = 1;
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                // The same date fills fromdate and todate, making the range one day; the task
                // reads this text back from the userUrl field.
                userUrl =Variables.main_url+ "list_all_dealers_with_total_sale_ws.php?userid="+userId+"&fromdate="+CurrntDate+"&todate="+CurrntDate;
                new AttendanceAsyncTask().execute(userUrl);


            }
            catch (Exception e)
            {
                // Failures while building the URL or starting the task are only printed and no
                // message is shown.
                e.printStackTrace();
            }

        }
        else {
            Toast.makeText(context,getResources().getString(R.string.attendance_nointernet),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a blocking progress dialog, downloads the report JSON off the main thread, then parses
     * it in onPostExecute on the main thread, where it can update the views.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        private ProgressDialog pDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... strings) {

            JSONParser jsonParser = new JSONParser();
            // Uses the userUrl field rather than strings[0]; both hold the same text because each
            // caller sets the field just before execute.
            return jsonParser.getJSONFromUrl(userUrl);
        }
        @Override
        protected void onPostExecute(JSONObject json) {
            // Dismissed before anything else so the dialog closes on every outcome below,
            // including the JSONException path.
            pDialog.dismiss();

            try {
                // A null response shows No Sale; a response whose result is missing or JSON null
                // is only logged.
                if (json != null) {
                    if (!json.isNull("result")) {

                        user = json.getJSONArray("result");


                        if (user != null) {
                            if (!user.equals("null"))
                            {if (!user.equals(""))
                            {
                                String distId = "";
                                String distName = "";
                                String distValue = "";
                                String distFulfillment = "";
                                String distCounterSale = "";

                                // d, d1 and d2 are running sums of sale, fulfillment and counter
                                // sale over all rows; ddd and dddd hold the current row's values.
                                double ddd=0.0, dddd=0.0;
                                double d = 0.0, d1 = 0.0, d2 = 0.0;
                                for (int i = 0; i < user.length(); i++) {


                                    JSONObject list = user.getJSONObject(i);

                                    // getString throws JSONException when a key is missing, which
                                    // ends parsing for the whole response, keeps the rows added so
                                    // far and skips the totals and adapter update below.
                                    distId = list.getString("dealerid");
                                    if (list.isNull("dealerid")) {
                                         flag = 0;
                                    } else {
                                         flag = 1;
                                    }

                                    distName = list.getString("dname");
                                    distValue = list.getString("sale");
                                    distFulfillment = list.getString("fulfillment");
                                    distCounterSale = list.getString("counter_sale");

                                    // An empty or JSON null field counts as zero so
                                    // Double.parseDouble does not throw on it.
                                    if (distValue.equals("") || distValue.equals("null")) {
                                        distValue = "0.0";
                                    }
                                    if (distFulfillment.equals("") || distFulfillment.equals("null")) {
                                        distFulfillment = "0.0";
                                    }
                                    if (distCounterSale.equals("") || distCounterSale.equals("null"))
                                    {
                                        distCounterSale = "0.0";
                                    }

                                    int pos = arrmodel.size();

                                    // Example: rows with sale 100 and 50.5 give d = 150.5; with
                                    // counter sales 10 and 0, d2 = 10.
                                    double dgvalue = Double.parseDouble(distValue);
                                    d += dgvalue;
                                    ddd = Double.parseDouble(distFulfillment);
                                    d1 += ddd;
                                    dddd = Double.parseDouble(distCounterSale);
                                    d2 +=dddd;


                                    // The sale is stored as String.valueOf of the parsed number,
                                    // so "100" becomes "100.0", while fulfillment and counter sale
                                    // keep their own text or "0.0"; FromToReportAdapter12 parses
                                    // the sale back.
                                    DistributorWiseReportModel distributorWiseReportModelList = new DistributorWiseReportModel(distId, distName, String.valueOf(dgvalue), distFulfillment, distCounterSale);
                                    arrmodel.add(distributorWiseReportModelList);

                                    // The "##.00" pattern always prints two decimals and no
                                    // grouping, so 150.5 shows as 150.50 and 1234.5 as 1234.50.
                                    DecimalFormat df = new DecimalFormat("##.00");

                                    mTotalSale.setText(String.valueOf(df.format(d)));
                                    // mTotalSale1 is also rewritten after the loop, so an empty
                                    // result array shows zero.
                                    mTotalSale1.setText(String.valueOf(df.format(d1)));

                                }
                                // a null dealer id in the last row means the report has no entries to list
                                if(flag == 0)
                                {
                                    arrmodel.clear();
                                }
                                DecimalFormat df = new DecimalFormat("##.00");


                                // Rewriting the totals after the loop means they are set even
                                // when the array is empty.
                                mTotalSale.setText(String.valueOf(df.format(d)));
                                mTotalSale1.setText(String.valueOf(df.format(d1)));
                                mCounterSale.setText(String.valueOf(df.format(d2)));
                                // The grand total adds counter sales to sales and leaves
                                // fulfillment out, so the example gives 160.50.
                                mTotalValuesale.setText(String.valueOf(df.format(d+d2)));

                                // A new adapter is built each time around the same arrmodel; the
                                // next submit's clear and notify on it is what empties the list.
                                adapter = new FromToReportAdapter12(arrmodel, context);
                                mAllDistributorListView.setAdapter(adapter);

                                adapter.notifyDataSetChanged();

                            }}
                        }

                    } else {
                        Log.e("Distr", "Fail");
                    }
                } else {
                    Toast.makeText(context, "No Sale ", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e)
            {
                // Only JSONException is handled here; a number field holding other text makes
                // Double.parseDouble throw NumberFormatException, which passes out of this method.
                e.printStackTrace();
            }
        }
    }


    /**
     * Requests the Periodic report with FromDate and ToDate; unlike markAttendance1 it does not
     * check that dates were picked and sends whatever strings are set.
     */
    public void markAttendance() {

        arrmodel.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // 0 makes row taps send FromDate and ToDate.
        loadedIdd = 0;
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                userUrl =Variables.main_url+ "list_all_dealers_with_total_sale_ws.php?userid="+userId+"&fromdate="+FromDate+"&todate="+ToDate;
                new AttendanceAsyncTask().execute(userUrl);


            }
            catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(context,getResources().getString(R.string.attendance_nointernet),Toast.LENGTH_LONG).show();
        }
    }

}
