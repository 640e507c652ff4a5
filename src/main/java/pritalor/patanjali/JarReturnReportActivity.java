/*
 * Lets the user pick two dates, then fetches dealer, retailer and beat rows for the logged-in user
 * in that range and lists them. Two date pickers write into separate Calendar fields and format
 * the chosen day into read-only text fields. The show button checks both fields and connectivity,
 * builds userUrl and runs GetResponseTaskData, which fills showingName for JarReturnReportAdapter.
 * Tapping a row opens JarReturnDetail with that row's ids and the same userUrl. Back goes to
 * ReportActivity rather than to the previous screen.
 */
package pritalor.patanjali;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JarReturnReportActivity extends AppCompatActivity {
    EditText ET_fromdate, ET_startdate;
    TextView header_text;
    Button BT_reportShow;
    /**
     * Each calendar keeps the last date picked in its dialog and seeds that dialog's starting date
     * the next time it opens; both start at the current time.
     */
    Calendar startCalender, fromCalender;
    /**
     * userUrl keeps the last query built so the row click can forward it; the distributor,
     * retailer and beat fields are rewritten for each parsed row and end up holding the last row's
     * values.
     */
    String userID = "", userUrl = "",Distributor_id="",Retailer_id="",Beat_id="",DistributorName="",RetailerName="",BeatName="";
    JSONObject json;
    ProgressDialog dialog;
    ConnectionDetector cd;
    /**
     * Rows parsed from dealer_dtl, shared by reference with the adapter and the item click
     * listener; cleared before each new fetch so repeated taps do not append duplicate rows.
     */
    ArrayList<HashMap<String, String>> showingName;
    ListView jarReturnListView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jar_return_report);

        header_text=(TextView)findViewById(R.id.header_text);
        header_text.setText("Jar Return Report");

        ET_startdate = (EditText) findViewById(R.id.ET_startdate);
        ET_fromdate = (EditText) findViewById(R.id.ET_fromdate);

        BT_reportShow = (Button) findViewById(R.id.BT_reportShow);

        jarReturnListView = (ListView)findViewById(R.id.jarReturnListView);

        dialog = new ProgressDialog(JarReturnReportActivity.this);

        showingName = new ArrayList<HashMap<String, String>>();

        cd = new ConnectionDetector(JarReturnReportActivity.this);

        // Read once in onCreate and reused for every query this activity builds.
        userID = Constants.getPrefrence(JarReturnReportActivity.this, "User_id");

        // Not focusable, so no keyboard opens and the text can only come from the date pickers
        // through the click listeners below.
        ET_startdate.setFocusable(false);
        ET_fromdate.setFocusable(false);

        startCalender = Calendar.getInstance();
        fromCalender = Calendar.getInstance();

        // The picker's monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged
        // before the label is formatted.
        final DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                startCalender.set(Calendar.YEAR, year);
                startCalender.set(Calendar.MONTH, monthOfYear);
                startCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        final DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                fromCalender.set(Calendar.YEAR, year);
                fromCalender.set(Calendar.MONTH, monthOfYear);
                fromCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel1();
            }
        };

        ET_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens at the date last set on startCalender, or at today before any pick.
                new DatePickerDialog(JarReturnReportActivity.this, startDateListener, startCalender
                        .get(Calendar.YEAR), startCalender.get(Calendar.MONTH),
                        startCalender.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        ET_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(JarReturnReportActivity.this, fromDateListener, fromCalender
                        .get(Calendar.YEAR), fromCalender.get(Calendar.MONTH),
                        fromCalender.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        BT_reportShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: ET_startdate, then ET_fromdate, then the network; the first
                // failure shows its toast and nothing is fetched. The toasts call ET_startdate the
                // From Date and ET_fromdate the To Date, matching from_date and to_date in the
                // URL.
                if (ET_startdate.getText().toString().isEmpty()) {
                    Toast.makeText(JarReturnReportActivity.this, "Please Select From Date", Toast.LENGTH_SHORT).show();
                } else if (ET_fromdate.getText().toString().isEmpty()) {
                    Toast.makeText(JarReturnReportActivity.this, "Please Select To Date", Toast.LENGTH_SHORT).show();
                } else {
                    if (!cd.isConnectingToInternet()) {
                        Toast.makeText(JarReturnReportActivity.this, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // Both dates go in as yyyy-MM-dd text taken from the fields and are
                            // appended to the query as they are, after the userID read from
                            // preferences.
                            userUrl = Variables.main_url + "jar_return_name.php?userid=" + userID + "&from_date=" + ET_startdate.getText().toString() + "&to_date=" + ET_fromdate.getText().toString();
                            // Clearing before execute empties the shared list; onPostExecute then
                            // builds a fresh adapter over this same list object.
                            showingName.clear();
                            new GetResponseTaskData().execute(userUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        jarReturnListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen receives the same userUrl used for this list, along with the
                // tapped row's ids.
                Intent i = new Intent(JarReturnReportActivity.this, JarReturnDetail.class);
                // position indexes showingName directly, which matches the displayed row because
                // the adapter was given this same list.
                HashMap<String, String> row = showingName.get(position);
                i.putExtra("dealer_id", row.get("dealer_id"));
                i.putExtra("retailer_id", row.get("retailer_id"));
                i.putExtra("beat_id", row.get("beat_id"));
                i.putExtra("url", userUrl);
                startActivity(i);
            }
        });
    }

    /**
     * Formats startCalender as a four-digit year, two-digit month and two-digit day joined by
     * hyphens; Locale.US keeps ASCII digits whatever the device locale.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        ET_startdate.setText(sdf.format(startCalender.getTime()));
    }

    /**
     * Same format as updateLabel, applied to fromCalender and written to ET_fromdate.
     */
    private void updateLabel1() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        ET_fromdate.setText(sdf.format(fromCalender.getTime()));
    }

    /**
     * Starts ReportActivity explicitly and finishes this one, so back always lands on
     * ReportActivity with the right-exit animation instead of following the default back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(JarReturnReportActivity.this, ReportActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Same three-step fetch as in JarReturnDetail, but it reads the dealer_dtl array and fills
     * showingName.
     */
    private class GetResponseTaskData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialog.setIndeterminate(true);
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Becomes data only after the whole response parses; a missing result object, a
            // missing dealer_dtl array or a missing key in any row throws JSONException first, so
            // the list is not shown and No Data Found is toasted.
            String result = "no_data";
            try {
                JSONParser jParser = new JSONParser();
                // Getting JSON from URL
                json = jParser.getJSONFromUrl(params[0]);
                if (json != null) {
                    try {
                        JSONObject mainJson = json.getJSONObject("result");
                        if (mainJson != null) {
                            JSONArray jsonArray = mainJson.getJSONArray("dealer_dtl");
                            if (jsonArray != null) {
                                // Each array element adds one map in order; an empty array still
                                // yields result data and an empty list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Getting JSON Object
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    if (json != null) {

                                        DistributorName = json.getString("dname");
                                        Distributor_id = json.getString("dealerid");
                                        RetailerName = json.getString("retailer_name");
                                        Retailer_id = json.getString("retailerid");
                                        BeatName = json.getString("beat_name");
                                        Beat_id = json.getString("beat_id");

                                        // Names that are null, the text null or empty are shown as
                                        // NA; the three ids are stored as received and passed on
                                        // to the detail screen unchanged.
                                        if (DistributorName == null || DistributorName.equals("null") || DistributorName.isEmpty()) {
                                            DistributorName = "NA";
                                        }
                                        if (RetailerName == null || RetailerName.equals("null") || RetailerName.isEmpty()) {
                                            RetailerName = "NA";
                                        }
                                        if (BeatName == null || BeatName.equals("null") || BeatName.isEmpty()) {
                                            BeatName = "NA";
                                        }
                                        // JarReturnReportAdapter reads the name keys, and the item
                                        // click listener reads the id keys.
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        map.put("dealer_name", DistributorName);
                                        map.put("dealer_id", Distributor_id);
                                        map.put("retailer_name", RetailerName);
                                        map.put("retailer_id", Retailer_id);
                                        map.put("beat_name", BeatName);
                                        map.put("beat_id", Beat_id);
                                        showingName.add(map);
                                    }
                                }
                            }
                        }
                        result = "data";
                    } catch (JSONException e) {
                        dialog.dismiss();
                        e.printStackTrace();
                        // The toast is posted to the UI thread because this code runs in the
                        // background.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(JarReturnReportActivity.this, "No Data Found!!!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    dialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JarReturnReportActivity.this, "No Data Found!!!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                dialog.dismiss();
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only data builds and sets a new adapter; the dialog is dismissed in both branches.
            if (result.equals("data")) {
                JarReturnReportAdapter adapter = new JarReturnReportAdapter(JarReturnReportActivity.this, showingName);
                jarReturnListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            } else {
                dialog.dismiss();
            }
        }
    }

}
