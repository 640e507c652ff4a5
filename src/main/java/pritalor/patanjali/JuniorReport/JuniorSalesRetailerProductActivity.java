/*
 * Shows one retailer's per-product sales for a junior salesman. It takes the retailer id from the
 * launch intent or from stored preferences, builds a report URL from a single date or a date
 * range, and fetches the JSON off the main thread. The result fills a list and four totals.
 * bindView wires the views and picks the URL builder, and that builder writes the shared userUrl
 * field, which the async task reads in doInBackground, so the field must be set before execute is
 * called. Pressing back clears the stored retailer id.
 */
package pritalor.patanjali.JuniorReport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JuniorSalesRetailerProductActivity extends Activity {

    Context mCtx;
    ListView mListView;
    TextView mTotalQtyTextView;
    TextView mTotalPCSQtyTextView;
    TextView mTotalSaleTextView;
    TextView mTotalFullFillmentTextView;
    JuniorSaleRetailerProductAdapter mAdapter;
    EditText mFilterRetailerEditText;

    String salemanId;
    String retailerId;
    String currentDate;
    ConnectionDetector mConnectionDetector;
    JuniorSaleRetailerProductModel mJuniorRetailerProductModel;
    String userUrl;
    /**
     * Copied from preferences on every bindView call; they choose between a single-day and a
     * date-range query.
     */
    String firstdate,seconddate,singledate;
    ArrayList<JuniorSaleRetailerProductModel> juniorRetailerProductList;
    /**
     * Kept as a field and overwritten for each parsed row, so after the loop it reflects only the
     * final row's product id.
     */
    int flag1=0;

    /**
     * Holds the "result" array from the most recent response.
     */
    JSONArray user = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juniorreportretailerproduct);
        bindView();




    }

    /**
     * Called from both onCreate and onResume, so on first start and on every later resume the
     * views are looked up again, preferences are re-read and the report is fetched again.
     */
    private void bindView() {
        mCtx = this;

        mListView = (ListView) findViewById(R.id.juniorsalesretailerproduct_listview);
        mFilterRetailerEditText = (EditText) findViewById(R.id.juniorsalesretailerproduct_filter_edittext);
        mTotalQtyTextView = (TextView) findViewById(R.id.juniorsalesretailerproduct_totalqty_txtview);
        mTotalPCSQtyTextView = (TextView) findViewById(R.id.juniorsalesretailerproduct_pcs_totalqty_txtview);
        mTotalSaleTextView = (TextView) findViewById(R.id.juniorsalesretailerproduct_totalsale_txtview);
        mTotalFullFillmentTextView = (TextView) findViewById(R.id.juniorsalesretailerproduct_totalfullfillmentsale_txtview);

        Bundle bundle = getIntent().getExtras();
        // The retailer id is replaced and persisted only when extras are present. Otherwise the
        // value stored earlier stays in effect, because both URL builders read the preference
        // rather than their retailerId parameter.
        if (bundle != null && !bundle.isEmpty()) {
            retailerId = bundle.getString("retailerId");
            Constants.setPrefrence(mCtx,"retailerId",retailerId);
            Log.e("bundle values is:", "salesmanId:" + salemanId + " currentdate" + currentDate + " retailerID" + retailerId);
        }

        salemanId = Constants.getPrefrence(mCtx, "salesManId");
        currentDate = Constants.getPrefrence(mCtx, "date1996");
        final TextView  header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText(getResources().getString(R.string.report_juniorsale_retailerproduct_title));

        firstdate = Constants.getPrefrence(mCtx, "firstdate");
        seconddate = Constants.getPrefrence(mCtx, "seconddate");

        singledate= Constants.getPrefrence(mCtx, "singledate");

        // A non-empty singledate is sent as both from and to date. An empty one falls back to the
        // firstdate/seconddate range, for example from_date=A&to_date=B. A null singledate fetches
        // nothing and leaves the screen as it was.
        if(singledate != null){

            if(!singledate.equals("")){
                juniorSalesRetailerProductList1(retailerId,singledate,singledate,salemanId);
            }else{

                juniorSalesRetailerProductList1(retailerId,firstdate,seconddate,salemanId);
            }

        }
    }

    /**
     * Single-date variant of the request. Its retailerId and currentDate parameters are not used
     * in the URL; only salemanId is taken from the arguments.
     */
    public void juniorSalesRetailerProductList(String retailerId, String currentDate, String salemanId) {
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {

            try {
                String retailer_id;
                retailer_id =Constants.getPrefrence( mCtx, "retailerId");
                // the report date is taken from the field, not from the parameter
                userUrl = Variables.main_url
                        + "list_all_skus_sale_order_by_retailerid.php?retailerid="
                        + retailer_id
                        + "&report_date="
                        + this.currentDate
                        + "&userid=" + salemanId;

                new JuniorSalesRetailerProductListAsync().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Range variant: the from and to dates come from the arguments and the retailer id from the
     * stored preference, and the result is stored in userUrl before the task starts.
     */
    public void juniorSalesRetailerProductList1(String retailerId, String firstdate,String seconddate, String salemanId) {
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {

            try {
                String retailer_id;
                retailer_id =Constants.getPrefrence( mCtx, "retailerId");
                userUrl = Variables.main_url
                        + "list_all_skus_sale_order_by_retailerid_v15.php?retailerid="
                        + retailer_id
                        + "&from_date="
                        + firstdate
                        +"&to_date="
                        + seconddate
                        + "&userid=" + salemanId;

                new JuniorSalesRetailerProductListAsync().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Class JuniorSalesRetailerProductListAsync execute Async task
     * parse JSON and put the Json data in fields.
     * finally it add those fields to arraylist.
     */
    private class JuniorSalesRetailerProductListAsync extends AsyncTask<String, String, JSONObject> {
        /**
         * Created per task and not cancellable, so the user waits until onPostExecute dismisses
         * it.
         */
        private ProgressDialog pDialog;

        /**
         * {@inheritDoc}
         */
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

        /**
         * {@inheritDoc}
         */
        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jParser = new JSONParser();
            // Reads the userUrl field instead of params, so it fetches whatever URL was stored
            // last before execute.
            JSONObject obj = jParser.getJSONFromUrl(userUrl);

            return obj;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onPostExecute(JSONObject json) {
            // Dismissed before the null check, so a failed fetch still closes the dialog. A null
            // response returns early and leaves the previous list and totals on screen.
            pDialog.dismiss();
            if (json == null) {
                return;
            }
            try {
                user = json.getJSONArray("result");

                // A fresh list on every load keeps rows from piling up across repeated fetches
                // after resumes.
                juniorRetailerProductList = new ArrayList<JuniorSaleRetailerProductModel>();

                if (user != null || !user.equals("null") || !user.equals("")) {
                    // Running sum of sale_value over all rows; totalFF sums ff_amount, totalCASE
                    // sums cases and totalPcs sums piece.
                    double colors = 0.0;
                    double totalFF = 0.0;
                    int totalPcs = 0;
                    int totalCASE = 0;

                    for (int i = 0; i < user.length(); i++) {
                        JSONObject c = user.getJSONObject(i);

                        mJuniorRetailerProductModel = new JuniorSaleRetailerProductModel();
                        String product_id = c.getString("product_id");

                        if(product_id.equals("0")){
                            flag1=1;
                        }else
                        {
                            flag1=0;
                        }

                        String name = c.getString("product_name");
                        String quantity = c.getString("cases");
                        String pcs_qty = c.getString("piece");
                        String sale_value = c.getString("sale_value");
                        String parse = c.getString("ff_amount");
                        c.getString("ff_amount");
                        // The same fields are read again as numbers for the totals, while the
                        // string forms above go into the model for display.
                        int CASES = Integer.parseInt(c.getString("cases"));
                        int PCS = Integer.parseInt(c.getString("piece"));
                        double saleTotal = Double.parseDouble(c.getString("sale_value"));
                        double ffTotal = Double.parseDouble(c.getString("ff_amount"));


                        // The pattern pads to at least two integer digits and exactly two
                        // decimals; 5.5 becomes "05.50" and 1234.5 becomes "1234.50".
                        DecimalFormat df = new DecimalFormat("00.00");

                        totalCASE = totalCASE + CASES;
                        totalPcs = totalPcs + PCS;
                        colors = colors + saleTotal;
                        totalFF = totalFF + ffTotal;


                        String ff_final_amount=df.format(Double.parseDouble(parse));


                        mJuniorRetailerProductModel.setProduct_id(product_id);
                        mJuniorRetailerProductModel.setName(name);
                        mJuniorRetailerProductModel.setQuantity(quantity);
                        mJuniorRetailerProductModel.setPcs_qty(pcs_qty);

                            Double sale_final_value=Double.parseDouble(sale_value);
                            mJuniorRetailerProductModel.setSale_value(String.valueOf(df.format(sale_final_value)));


                        mJuniorRetailerProductModel.setFf_amount(ff_final_amount);

                        juniorRetailerProductList.add(mJuniorRetailerProductModel);

                    }

                    // a last product id of "0" means there are no products to show
                    if(flag1==1){
                        // Clearing happens after the loop has already summed every row, so the
                        // totals shown still include all rows read, even when the list is emptied.
                        juniorRetailerProductList.clear();
                    }

                    DecimalFormat df = new DecimalFormat("00.00");


                    // Cases and pieces are shown as plain integers, while sale and fulfillment
                    // totals use the same two-decimal pattern as the rows.
                    mTotalQtyTextView.setText(String.valueOf(totalCASE));
                    mTotalPCSQtyTextView.setText(String.valueOf(totalPcs));

                    mTotalSaleTextView.setText(String.valueOf(df.format(colors)));
                    mTotalFullFillmentTextView.setText(String.valueOf(df.format(totalFF)));

                    // A new adapter is built on each load and replaces the previous one on the
                    // ListView.
                    mAdapter = new JuniorSaleRetailerProductAdapter(
                            mCtx, juniorRetailerProductList);
                    mAdapter.notifyDataSetChanged();
                    mListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(mCtx, "Unable to load data", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the next launch without a retailerId extra builds its URL with an
        // empty retailer id.
        Constants.setPrefrence( mCtx, "retailerId", "" );
    }
}
