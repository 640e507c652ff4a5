/*
 * Lists the distributors with stock data for a chosen date. The user picks a date in a
 * DatePickerDialog, which stores it in datesingle. The submit button runs submitReport1, which
 * reads userid from the local person-role table, builds the request URL and starts
 * getResponseTaskData. onPostExecute fills mJuniorUserArrayList with dealer ids and names shown by
 * DistributorStockReportAdapter. Tapping a row sends that dealer id, the date and userid to
 * DistributorStockDetailActivity, so the date pick and a submit must come before any row tap.
 */
package pritalor.patanjali.NewReports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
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

public class DistributorStockReport extends Activity {
    Context mContext;
    DataBaseManipulate db;
    ListView mListView;
    ProgressDialog dialog;
    DecimalFormat df = new DecimalFormat("#.###");
    Button mSubButton;
    Calendar mycalendar = Calendar.getInstance();
    EditText date_single;
    /**
     * datesingle stays null until a date is picked, which submitReport1 checks; userid is filled
     * by submitReport1 from the person-role table and passed on to the detail screen.
     */
    String datesingle, userid, personrolevar, totalsalevalue, d_id;
    DistributorStockReportAdapter mJuniorUserListAdapter;
    Util u;
    /**
     * Rebuilt on each response and handed to the adapter, so the row position in the item click
     * indexes straight into it.
     */
    ArrayList<PrimarySaleReportModel> mJuniorUserArrayList;
    PrimarySaleReportModel mJuniorReportUserModel;
    TextView mTotalsaleValue, header_text;
    JSONArray user;
    ConnectionDetector cd;
    String userUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distributor_stock_report);
        initData();
        initDate();
        // The list is made visible before the request returns; whatever adapter it holds stays
        // shown until onPostExecute replaces it.
        findViewById(R.id.junioruserlist_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.setVisibility(View.VISIBLE);
                submitReport1();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                String dealerId = mJuniorUserArrayList.get(i).getDealer_id();
                cd = new ConnectionDetector(mContext);
                if (cd.isConnectingToInternet()) {
                    Intent in = new Intent(mContext, DistributorStockDetailActivity.class);
                    in.putExtra("dealer_id", dealerId);
                    // datesingle is non-null here: rows exist only after a submit, which requires
                    // a picked date, and it is never reset to null.
                    String todate = datesingle;
                    // Spaces are escaped because the detail screen pastes this value straight into
                    // its request URL.
                    in.putExtra("fromdate", todate.replace(" ", "%20"));
                    in.putExtra("user_id", userid);
                    startActivity(in);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    // This screen finishes, so the detail screen's back handler starts a new
                    // instance and the date has to be picked again.
                    finish();
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    private void initData() {
        mContext = this;
        TextView header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText("Distributor Stock Report");
        mTotalsaleValue = (TextView) findViewById(R.id.junioruserlist_salevalue_txtview);
        date_single = (EditText) findViewById(R.id.junioruserlist_datesingle_edit);
        mSubButton = (Button) findViewById(R.id.junioruserlist_submit);
        mListView = (ListView) findViewById(R.id.junioruserlist_listview);
        // Not focusable, so a tap opens the date picker instead of the keyboard and the text can
        // only come from the picker.
        date_single.setFocusable(false);
        u = new Util(mContext);
        db = new DataBaseManipulate(mContext);
    }

    private void initDate() {
        final DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based; the date shown and submitted is whatever
                // Validation.dateFormat builds from these three values.
                String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, monthOfYear);
                mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                datesingle = date;
                date_single.setText(sdf.format(mycalendar.getTime()));
                date_single.setText(date);
                // datesingle ends as the field's final text, the Validation.dateFormat result.
                datesingle = date_single.getText().toString();
            }
        };
        date_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The picker always opens on today's date, not on the one chosen before.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mContext, listener, c.get(c.YEAR), c.get(c.MONTH), c.get(c.DAY_OF_MONTH));
                dialog.show();
            }
        });
    }

    private void submitReport1() {
        if (datesingle == null) {
            Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_LONG).show();
        } else {
            cd = new ConnectionDetector(mContext);
            // If the table has several rows, the last row's role and userId win; with none, userid
            // keeps its previous value, null before any successful read.
            Cursor dbCursor = db.getPersonRole();
            if (dbCursor != null && dbCursor.getCount() > 0) {
                while (dbCursor.moveToNext()) {
                    personrolevar = dbCursor.getString(dbCursor.getColumnIndex("personrole"));
                    userid = dbCursor.getString(dbCursor.getColumnIndex("userId"));
                }
            }
            if (dbCursor != null) {
                dbCursor.close();
            }
            Cursor cursor = db.getAllDealers();
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    d_id = cursor.getString(cursor.getColumnIndex("_id"));
                    String dealerName = cursor.getString(cursor.getColumnIndex("DealerName"));
                } while (cursor.moveToNext());
            }
            cursor.close();
            if (cd.isConnectingToInternet()) {
                try {
                    String date = datesingle;
                    // Only spaces in the date are escaped; the URL reads main_url +
                    // distributor_name_for_stock_api.php?user_id=U&report_date=D.
                    userUrl = Variables.main_url + "distributor_name_for_stock_api.php?" + "user_id=" + userid + "&report_date=" + date.replace(" ", "%20");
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
        // super.onBackPressed finishes this screen, then ReportActivity is started as a new
        // instance.
        super.onBackPressed();
        Intent intent = new Intent(mContext, ReportActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

    }

    public class getResponseTaskData extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(mContext, "", "Loading...");
            // Cancelling closes only the dialog; the request still completes and fills the list.
            dialog.setCancelable(true);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jParser = new JSONParser();
            return jParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            dialog.dismiss();
            // A new list for each response; the old adapter keeps its own list until it is
            // replaced below.
            mJuniorUserArrayList = new ArrayList<PrimarySaleReportModel>();
            mJuniorUserArrayList.clear();
            try {
                if (json != null) {
                    user = json.getJSONArray("result");
                    // A missing "result" throws JSONException, which the catch below handles by
                    // emptying the list and telling the user.
                    if (user != null || !user.equals("null") || !user.equals("")) {
                        // Each element needs dealer_id and dealername; a missing key throws, and
                        // the catch replaces the whole list with an empty one, including rows
                        // already parsed.
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject jsonObject1 = user.getJSONObject(i);
                            mJuniorReportUserModel = new PrimarySaleReportModel();
                            String dealerId = jsonObject1.getString("dealer_id");
                            String dealerName = jsonObject1.getString("dealername");
                            mJuniorReportUserModel.setDealer_id(dealerId);
                            mJuniorReportUserModel.setDealer_name(dealerName);
                            mJuniorUserArrayList.add(mJuniorReportUserModel);
                        }
                        // The adapter gets the same list the item click reads, which keeps
                        // positions aligned.
                        mJuniorUserListAdapter = new DistributorStockReportAdapter(mContext, mJuniorUserArrayList);
                        mListView.setAdapter(mJuniorUserListAdapter);
                        mJuniorUserListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null response attaches an adapter over the new empty list, blanks the total
                    // and tells the user nothing was found.
                    mJuniorUserArrayList.clear();
                    mJuniorUserListAdapter = new DistributorStockReportAdapter(mContext, mJuniorUserArrayList);
                    mListView.setAdapter(mJuniorUserListAdapter);
                    // the adapter was created just above
                    if (mJuniorUserListAdapter != null) {
                        mJuniorUserListAdapter.notifyDataSetChanged();
                    }
                    mTotalsaleValue.setText("");
                    Toast.makeText(mContext, "No Sale Rport On This Date", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Unlike the null branch, this path leaves the total-sale text as it was.
                mJuniorUserArrayList.clear();
                mJuniorUserListAdapter = new DistributorStockReportAdapter(mContext, mJuniorUserArrayList);
                mListView.setAdapter(mJuniorUserListAdapter);
                Toast.makeText(mContext, "No Sale Rport On This Date", Toast.LENGTH_LONG).show();
            }
        }
    }
}
