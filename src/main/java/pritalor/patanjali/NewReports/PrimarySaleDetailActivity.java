/*
 * Lists per-product sale rows, with cases and sale value, for one dealer over a date range.
 * onCreate reads user_id, fromdate, todate and dealer_id from the intent and at once calls
 * submitReport1, which builds userUrl from them and starts getResponseTaskData. The task fetches
 * the JSON off the main thread, maps each "result" entry to a PrimarySaleDetailModel, and either
 * shows them through a PrimarySaleDetailReportAdapter or, when there are none, a toast. Back
 * always leads to PrimarySaleReport.
 */
package pritalor.patanjali.NewReports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrimarySaleDetailActivity extends Activity {
Context mContext;
    Calendar mycalendar = Calendar.getInstance();
    PrimarySaleDetailModel mJuniorReportUserModel;
    ConnectionDetector cd;
    String datesingle;
    JSONArray user;
    int spinnerid;

    ArrayList<PrimarySaleDetailModel> mJuniorUserArrayList;
    PrimarySaleDetailReportAdapter mJuniorUserListAdapter;
    ListView mListView;
    String userUrl;
    String user_id;
    String userid;

    ProgressDialog dialog;
    String fromdate="";
    String todate="";
    String dealer_id="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.primary_sale_list);

        initData();
         submitReport1();

    }

    private void initData() {
        mContext = this;
        user_id = getIntent().getStringExtra("user_id");
        fromdate = getIntent().getStringExtra("fromdate");
        todate = getIntent().getStringExtra("todate");
        // All four extras are appended to the URL as given, with no encoding; a missing one
        // becomes the text "null".
        dealer_id = getIntent().getStringExtra("dealer_id");
        mListView = (ListView) findViewById(R.id.junioruserlist_listview);

    }

    private void submitReport1() {

            cd = new ConnectionDetector(mContext);

            // Offline, only a toast is shown; the list stays empty.
            if (cd.isConnectingToInternet()) {
                try {
                    userUrl = Variables.main_url + "distributor_sale_productwise_api.php?user_id=" + user_id +
                            "&fromdate=" + fromdate + "&todate=" + todate + "&dealer_id=" + dealer_id;
                    new getResponseTaskData().execute(userUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();

            }


        }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back starts PrimarySaleReport fresh and finishes this screen, whatever screen opened it.
        Intent intent=new Intent(PrimarySaleDetailActivity.this,PrimarySaleReport.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    public class getResponseTaskData extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(mContext, "", "Loading...");
            // Cancelable, so back can close the dialog; the request keeps running and
            // onPostExecute still handles its result.
            dialog.setCancelable(true);
        }

        @Override
        protected JSONObject doInBackground(String... urlArray) {
            JSONParser jParser = new JSONParser();
            // Uses the userUrl field, which is the same value passed to execute.
            return jParser.getJSONFromUrl(userUrl);
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            dialog.dismiss();
            // A new list each response, so nothing from an earlier load is kept.
            mJuniorUserArrayList = new ArrayList<PrimarySaleDetailModel>();
            mJuniorUserArrayList.clear();
            try {

                if (json != null) {
                    user = json.getJSONArray("result");
                    if (user != null || !user.equals("null") || !user.equals("")) {
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject object = user.getJSONObject(i);
                            mJuniorReportUserModel = new PrimarySaleDetailModel();
                            final String id = object.getString("id");
                            final String name = object.getString("name");
                            // The server's cases value becomes the model's qty and id becomes the
                            // product id; all four stay strings.
                            final String cases = object.getString("cases");
                            // getString throws if any key is missing, so one incomplete row sends
                            // the whole response to the catch and no row is shown.
                            final String sale_value = object.getString("sale_value");

                            mJuniorReportUserModel.setProduct_id(id);
                            mJuniorReportUserModel.setProduct_name(name);
                            mJuniorReportUserModel.setQty(cases);
                            mJuniorReportUserModel.setSale_value(sale_value);
                            mJuniorUserArrayList.add(mJuniorReportUserModel);

                        }
                        // Unlike the MTP screens, an empty "result" array is reported with a toast
                        // instead of an empty adapter.
                        if(mJuniorUserArrayList.isEmpty())
                        {
                            Toast.makeText(mContext,"No Report Found",Toast.LENGTH_LONG).show();
                        }
                        else {
                            mJuniorUserListAdapter = new PrimarySaleDetailReportAdapter(mContext, mJuniorUserArrayList);

                            mListView.setAdapter(mJuniorUserListAdapter);
                            mJuniorUserListAdapter.notifyDataSetChanged();
                        }


                    }
                } else {
                    // A null response shows the same message as an empty result.
                    Toast.makeText(mContext,"No Report Found",Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {


                // Parse errors are only logged; no message is shown and the list stays without an
                // adapter.
                e.printStackTrace();
            }
        }

    }
}
