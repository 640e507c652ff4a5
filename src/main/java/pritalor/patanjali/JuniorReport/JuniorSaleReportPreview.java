/*
 * Shows the per-product sales breakdown for one salesman over the date range passed in by the
 * launching intent. It first fills header fields from intent extras, then sends a request keyed by
 * device IMEI, dates and user id. The background task stores each product row in the local
 * sku_user_table, and onPostExecute calls LoadGrid. LoadGrid reads the table back into models for
 * the list adapter and sums the case and piece quantities for the header. The sale value total is
 * taken from the intent as it is, not computed from the rows.
 */
package pritalor.patanjali.JuniorReport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JuniorSaleReportPreview extends Activity {
    Util u;
    DataBaseManipulate db;
    ConnectionDetector cd;
    Context mContext;
    ProgressDialog dialog;
    public ListView report_sku_grid_priview;
    JSONObject json;
    TextView mQty, mPCSQty, mTotalValue;
    EditText beatname,sku_user;
    Button reportunder;
    String fromdate, todate;
    String report007, user_sale_date;

    /**
     * cv is shared by every insert in the background task and cleared before each row, so one
     * row's values never carry into the next.
     */
    ContentValues cv;

    ArrayList<JuniorSaleReportPreviewModel> arrayList;
    JuniorSaleReportPreviewAdapter adapter;
    String salesman_id, user_location007, user_totalsalevalue;
    int pos;
    /**
     * isNet is never read here. The connection check calls cd directly.
     */
    Boolean isNet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junior_sales_report_preview);

        initData();
        initJsonData();
    }

    private void initData() {
        mContext = this;
        ((TextView) findViewById(R.id.header_text)).setText("Junior's Sales Report Preview");
        arrayList = new ArrayList<JuniorSaleReportPreviewModel>();
        cd = new ConnectionDetector(mContext);
        cv = new ContentValues();
        beatname = (EditText) findViewById(R.id.report_beat_name);
        sku_user = (EditText) findViewById(R.id.report_sku_user_edit);
        mQty = (TextView) findViewById(R.id.juniorsales_totalqty_txtview);
        mPCSQty = (TextView) findViewById(R.id.juniorsales_pcs_totalqty_txtview);
        mTotalValue = (TextView) findViewById(R.id.juniorsales_totalsale_txtview);
        db = new DataBaseManipulate(mContext);
        report_sku_grid_priview = (ListView) findViewById(R.id.report_sku_grid_preview);
        u = new Util(mContext);

        salesman_id = getIntent().getStringExtra("salesManId");
        user_sale_date = getIntent().getStringExtra("date1234");
        fromdate = getIntent().getStringExtra("from_date");
        todate = getIntent().getStringExtra("to_date");
        user_totalsalevalue = getIntent().getStringExtra("totalsale");
        // The total sale value is shown as the caller formatted it. LoadGrid does not recompute it
        // from the product rows.
        mTotalValue.setText(user_totalsalevalue);
        String salesmannameintent = getIntent().getStringExtra("salesmanname");
        String salesmanbeat = getIntent().getStringExtra("beat005");
        sku_user.setEnabled(false);
        // The name and beat fields are for display only. Disabled and unfocusable, they cannot be
        // edited.
        sku_user.setFocusable(false);
        beatname.setEnabled(false);
        beatname.setFocusable(false);
        sku_user.setText(salesmannameintent);
        // When the intent lacks the salesmanname or beat005 extras, both fields show empty text.
        beatname.setText(salesmanbeat);
    }

    private void initJsonData() {
        if (cd.isConnectingToInternet()) {

            try {
                // If from_date, to_date or salesManId is absent, replace throws a
                // NullPointerException. The catch absorbs it, so no request is sent and the list
                // stays empty.
                String purl = Variables.main_url + "user_wise_sales_report_data_c15.php?imei=" + u.imei() + "&from_date=" + fromdate.replace(" ", "%20") + "&to_date=" + todate.replace(" ", "%20") + "&user_id=" + salesman_id.replace(" ", "%20");
                // The table is cleared before the request starts, so even if the fetch fails, the
                // table holds no rows from an earlier salesman.
                db.Alldelete("sku_user_table");
                new getResponseTaskData().execute(purl);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, "Please Connect to Internet", Toast.LENGTH_LONG).show();
        }
    }

    public class getResponseTaskData extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(JuniorSaleReportPreview.this, "", "Loading...");
            dialog.setCancelable(true);
        }

        @Override
        protected String doInBackground(String... url) {
            try {

                JSONParser jsonParser = new JSONParser();
                json = jsonParser.getJSONFromUrl(url[0]);
                if (json != null) {
                    try {
                        JSONArray result = json.getJSONArray("result");
                        if (result != null) {
                            // The table is cleared a second time once a result array has arrived.
                            // That covers writes made between the launch and the response.
                            db.Alldelete("sku_user_table");
                            for (int i = 0; i < result.length(); i++) {

                                JSONObject res = result.getJSONObject(i);

                                if (res != null) {
                                    String skuname = res.getString("product_name");
                                    // Cases and pieces stay strings here. LoadGrid later parses
                                    // them as integers for the totals.
                                    String sku_qty = res.getString("cases");
                                    String sku_pcs_qty = res.getString("piece");
                                    String sku_rate = res.getString("cases_rate");
                                    String skutotalsale = res.getString("total_sale_value");
                                    cv.clear();
                                    cv.put("sku_user_productname", skuname);
                                    cv.put("sku_user_quantity", sku_qty);
                                    cv.put("sku_user_rate", sku_rate);
                                    cv.put("sku_user_totalsalerate", skutotalsale);
                                    cv.put("sku_user_quantity_pcs", sku_pcs_qty);
                                    db.InsertData("sku_user_table", cv, "s0e");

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
            // The return value is ignored. onPostExecute always dismisses the dialog and loads the
            // list.
            return "false";
        }

        @Override
        protected void onPostExecute(String result) {
            dialog.dismiss();
            LoadGrid();
        }
    }

    @SuppressLint("NewApi")
    public void LoadGrid() {
        Cursor cursor = null;
        try {
            cursor = db.get_user_sku_reports_unsummed();
            String mGetSku;
            String mGetSkuQty, mGetSkuPcsQty, mGetSkuTotalVLaue;
            int totalqty = 0, totalpcs_qty = 0;
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    // Each row becomes a model appended to arrayList, and the list is never
                    // cleared. This matches LoadGrid being called once, from onPostExecute.
                    while (cursor.moveToNext()) {
                        mGetSku = cursor.getString(cursor.getColumnIndex("sku_user_productname"));
                        mGetSkuQty = cursor.getString(cursor.getColumnIndex("sku_user_quantity"));
                        mGetSkuPcsQty = cursor.getString(cursor.getColumnIndex("sku_user_quantity_pcs"));
                        mGetSkuTotalVLaue = cursor.getString(cursor.getColumnIndex("sku_user_totalsalerate"));

                        totalqty = totalqty + Integer.parseInt(mGetSkuQty);
                        // Example: rows with cases "2" and "3" and pieces "10" and "4" give
                        // totalqty 5 and totalpcs_qty 14. A value such as "2.5" or "" makes
                        // parseInt throw, so the catch shows a toast and the totals keep their
                        // layout text.
                        totalpcs_qty = totalpcs_qty + Integer.parseInt(mGetSkuPcsQty);

                        JuniorSaleReportPreviewModel model = new JuniorSaleReportPreviewModel();
                        model.setSku(mGetSku);
                        model.setQty(mGetSkuQty);
                        model.setPcs_qty(mGetSkuPcsQty);
                        model.setTotal_value(mGetSkuTotalVLaue);
                        arrayList.add(model);
                    }
                    // The adapter is attached only when rows exist. With an empty table the list
                    // keeps no adapter, but both totals are still set to 0 below.
                    adapter = new JuniorSaleReportPreviewAdapter(arrayList, JuniorSaleReportPreview.this);
                    report_sku_grid_priview.setAdapter(adapter);
                }

                mQty.setText(String.valueOf(totalqty));
                mPCSQty.setText(String.valueOf(totalpcs_qty));
            }
        } catch (Exception e) {
            SDCard_Location.SD(e);
            Toast.makeText(mContext, "Load Grid Eror=" + e, Toast.LENGTH_LONG).show();
        } finally {
            // The cursor is closed in finally because every row has already been copied into
            // models, and the adapter never uses the cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
