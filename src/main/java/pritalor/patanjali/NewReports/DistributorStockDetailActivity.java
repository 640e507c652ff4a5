/*
 * Shows the stock lines for one distributor on one date. initData reads the user id, date and
 * dealer id from the launching intent, and submitReport1 builds a GET URL from them and, when
 * online, starts getResponseTaskData. That task fetches JSON in the background and, on the main
 * thread, turns each element of "result" into a DistributorStockDetailModel bound to the list
 * through DistributorStockDetailReportAdapter. Back navigation returns to a new
 * DistributorStockReport and finishes this screen.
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

public class DistributorStockDetailActivity extends Activity {

    ListView mListView;
    Context mContext;
    int spinnerid;
    String userUrl;
    ProgressDialog dialog;
    DistributorStockDetailReportAdapter mJuniorUserListAdapter;
    ArrayList<DistributorStockDetailModel> mJuniorUserArrayList;
    DistributorStockDetailModel mJuniorReportUserModel;
    String user_id,dealer_id="",todate="",datesingle,userid,fromdate="";
    JSONArray user;
    ConnectionDetector cd;
    Calendar mycalendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distributor_stock_list);
        // initData must run first, because submitReport1 builds its URL from the fields it fills.
        initData();
        submitReport1();

    }

    private void initData(){
        mContext = this;
        user_id = getIntent().getStringExtra("user_id");
        // The list screen sends the report date under the key fromdate, with spaces already
        // replaced by %20.
        todate = getIntent().getStringExtra("fromdate");
        dealer_id=getIntent().getStringExtra("dealer_id");
        mListView = (ListView) findViewById(R.id.junioruserlist_listview);
    }

    private void submitReport1() {
        cd = new ConnectionDetector(mContext);
        if (cd.isConnectingToInternet()) {
            try {
                // Values are appended as they are, with no further encoding, giving main_url +
                // distributor_wise_stock_api.php?user_id=U&todate=D&dealer_id=K.
                userUrl = Variables.main_url + "distributor_wise_stock_api.php?"+"user_id="+user_id+"&todate="+todate+"&dealer_id="+dealer_id;
                // doInBackground reads the userUrl field, not the passed argument, so the field
                // has to be set before execute.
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
        // super.onBackPressed already finishes this screen; a new DistributorStockReport is then
        // started, because that screen finished itself when it opened this one.
        super.onBackPressed();
        Intent intent = new Intent(mContext, DistributorStockReport.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    public class getResponseTaskData extends AsyncTask<String, String, JSONObject> {
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(mContext, "", "Loading...");
            // Cancelling only closes the dialog; the request keeps running and onPostExecute still
            // fills the list.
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
            // A new list is built for each response, so rows never pile up across calls.
            mJuniorUserArrayList = new ArrayList<DistributorStockDetailModel>();
            mJuniorUserArrayList.clear();
            try {
                // A null response shows a toast and leaves any current list in place.
                if(json!=null) {
                    // A missing or non-array result throws JSONException, which is caught below
                    // with only a stack trace, so the user sees no message.
                    user = json.getJSONArray("result");
                    if (user != null || !user.equals("null") || !user.equals("")) {
                        // Each getString throws when its key is missing, which abandons the whole
                        // batch: the adapter is set only after the loop, so rows parsed before the
                        // bad element are not shown either.
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject jsonObject1 = user.getJSONObject(i);
                            mJuniorReportUserModel = new DistributorStockDetailModel();
                            String dealerOrderId = jsonObject1.getString("order_id");
                            String dealerId = jsonObject1.getString("dealer_id");
                            String productName = jsonObject1.getString("productname");
                            String productId = jsonObject1.getString("product_id");
                            String cases = jsonObject1.getString("cases");
                            String pieces = jsonObject1.getString("pieces");
                            String mrp = jsonObject1.getString("mrp");
                            String basePrice = jsonObject1.getString("base_price");
                            String totalSaleValue = jsonObject1.getString("totalsale_value");
                            String mfgDate = jsonObject1.getString("mfg_date");
                            String saleDate = jsonObject1.getString("sale_date");
                            String dateTime = jsonObject1.getString("date_time");
                            mJuniorReportUserModel.setOrder_id(dealerOrderId);
                            mJuniorReportUserModel.setDealer_id(dealerId);
                            mJuniorReportUserModel.setProductname(productName);
                            mJuniorReportUserModel.setProduct_id(productId);
                            mJuniorReportUserModel.setCases(cases);
                            mJuniorReportUserModel.setPieces(pieces);
                            mJuniorReportUserModel.setMrp(mrp);
                            mJuniorReportUserModel.setBase_price(basePrice);
                            mJuniorReportUserModel.setTotalsale_value(totalSaleValue);
                            mJuniorReportUserModel.setMfg_date(mfgDate);
                            mJuniorReportUserModel.setSale_date(saleDate);
                            mJuniorReportUserModel.setDate_time(dateTime);
                            mJuniorUserArrayList.add(mJuniorReportUserModel);
                        }
                        // An empty result array still attaches an adapter over an empty list,
                        // clearing any earlier rows.
                        mJuniorUserListAdapter = new DistributorStockDetailReportAdapter(mContext, mJuniorUserArrayList);
                        mListView.setAdapter(mJuniorUserListAdapter);
                        mJuniorUserListAdapter.notifyDataSetChanged();
                    }
                }else{

                    Toast.makeText(mContext, "No Report Found", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
