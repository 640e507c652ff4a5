/*
 * Shows the retailer rows of one fulfilling order, lets the user type an invoice value for each
 * row, and uploads the order's fulfillment data. onCreate loads rows from the local database into
 * arrayList and the list adapter. The submit click writes each typed invoice back to the
 * FulfillmentTempDataStore table, then reads two cursors to fill jsonobj with a product array and
 * a per-retailer summary array. PostDataAsyncTask then calls getPostResponse off the UI thread,
 * which adds the user's imei and id to the same jsonobj, wraps it and posts it, and onPostExecute
 * acts on the reply. jsonobj is the state shared between the click handler and the background
 * call, so both arrays are built before the task starts.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailFulfillmentInvoiceActivity extends Activity
{

    /**
     * Both context and mCtx hold this activity. context feeds the database helper, the list
     * adapter and the task constructor. mCtx is read by PostDataAsyncTask for its dialog and
     * toasts, so it must be set before any task is created.
     */
    Context context;

    ListView mAllDataListview;
    /**
     * jsonobj collects the request: the click handler puts ProductFulfillment and
     * ProductSummaryFulfillment, and getPostResponse adds imei and user_id. It lives across
     * clicks, so a second submit replaces those keys rather than adding new ones.
     */
    public JSONObject parent_object, jsonobj;
    Button mSubmitButton;
    Context mCtx;

    DataBaseManipulate dm;
    /**
     * Holds one model per row from check_fulfill_selected_per_retailer, in cursor order. The
     * submit loop relies on index i here matching list position i.
     */
    ArrayList<DetailFullFillmentChildModel> arrayList;
    DetailFulfillmentInvoiceAdapter detailFulfillmentInvoiceAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created before anything reads it. If the cursor below is empty, the list stays empty, no
        // adapter is set, and the submit loop runs zero times.
        arrayList = new ArrayList<>();
        setContentView(R.layout.layout_detailfulfillmentinvoiceactivity);

        mAllDataListview = findViewById(R.id.lv_123);

        context = this;
        dm = new DataBaseManipulate(context);

        parent_object = new JSONObject();
        jsonobj = new JSONObject();
        // Read once and captured by the click listener. The same id keys the invoice update and
        // all three queries. A missing extra gives null, which is passed on unchanged.
        String fulfillingOrderId = getIntent().getStringExtra("fulfillingOrderId");

        mCtx = this;
        mSubmitButton = findViewById(R.id.btn_submit_ww);

        mSubmitButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Fresh arrays are made on every click, so a repeated submit never carries rows
                // over from an earlier one.
                JSONArray productArray = new JSONArray();
                JSONArray summaryArray = new JSONArray();
                String invoiceValue="";
                // Here the code to store value of invoice to temp table
                for (int i=0;i<arrayList.size();i++){
                    // Row views are fetched by position rather than kept. Visible rows come from
                    // the ListView, and rows scrolled out of view are built anew by the adapter.
                    EditText editText=getViewByPosition(i,mAllDataListview).findViewById(R.id.ET_total_sale_value);
                     invoiceValue=editText.getText().toString();
                    String rId = arrayList.get(i).getRetailerId();
                    ContentValues invoiceValues=new ContentValues();
                    invoiceValues.put("invoice",invoiceValue);
                    // The update is keyed by order id plus this row's retailer id. Its count is
                    // only logged; a zero result does not stop the submit.
                    long l = dm.UpdateFulfillRetailerLines("FulfillmentTempDataStore", invoiceValues, fulfillingOrderId, rId);
                    if(l>0){
                        Log.e("DetailFulfillment","Data updated");
                    }
                }

                try
                {
                    // Each row of this cursor becomes one product line in productArray.
                    Cursor c = dm.check_fulfill_selected(fulfillingOrderId);
                    if (c != null && c.getCount() > 0)
                    {
                        // i starts at 0 and rises by one per row, so put(i, object) fills a dense
                        // array, the same as appending. For example, three rows give indexes 0, 1
                        // and 2.
                        int i = 0;
                        while (c.moveToNext())
                        {
                            String retId = (c.getString(c.getColumnIndex("temp_pro_retailerid")));
                            String childId = (c.getString(c.getColumnIndex("temp_pro_child_id")));
                            String orderId = (c.getString(c.getColumnIndex("temp_pro_order_id")));
                            String od = (c.getString(c.getColumnIndex("orderDate")));
                            String currentDate = (c.getString(c.getColumnIndex("temp_pro_current_date")));
                            String quantity = (c.getString(c.getColumnIndex("fulfillQty")));
                            String rate = (c.getString(c.getColumnIndex("temp_pro_rate")));
                            String fillPCsQty = (c.getString(c.getColumnIndex("fulfillPCSQty")));
                            String pcsRate = (c.getString(c.getColumnIndex("temp_pro_pcs_rate")));
                            String invoice = c.getString(c.getColumnIndex("invoice"));
                            String dealerId = (c.getString(c.getColumnIndex("temp_pro_dealerid")));
                            dm.getRetailerNameByCode(retId);

                            String totalValue = (c.getString(c.getColumnIndex("temp_pro_total_value")));
                            String new_order_id = (c.getString(c.getColumnIndex("temp_pro_new_order_id")));

                            // Values go in as the cursor's strings. With org.json on Android,
                            // putting a null value removes the key, so a null column is simply
                            // left out of that object.
                            JSONObject object = new JSONObject();
                            object.put("ProductId", childId);
                            object.put("OrderId", orderId);
                            object.put("DealerId", dealerId);
                            object.put("FulfillQty", quantity);
                            object.put("Rate", rate);
                            object.put("FulfillPCSQty", fillPCsQty);
                            object.put("PCSRate", pcsRate);
                            object.put("SaleValue", totalValue);

                            productArray.put(i, object);
                            i++;
                        }
                    }
                    if (c != null)
                    {
                        c.close();
                    }
                    // A null or empty cursor still stores an empty array under this key, so the
                    // key is present whenever no JSONException occurs.
                    jsonobj.put("ProductFulfillment", productArray);

                    Log.v("Json_Product", String.valueOf(jsonobj));


                }
                catch (JSONException e)
                {
                    // A JSON error here leaves the product array unstored, but the summary block
                    // and the post still run.
                    e.printStackTrace();
                }
                try
                {
                    // A second pass over the temp data builds one summary object per row, holding
                    // retailer, order, dealer, beat and invoice.
                    Cursor c = dm.check_fulfill_summary_per_retailer(fulfillingOrderId);
                    if (c != null && c.getCount() > 0)
                    {
                        int i = 0;
                        while (c.moveToNext())
                        {
                            String retailerId = (c.getString(c.getColumnIndex("temp_pro_retailerid")));
                            String productId = (c.getString(c.getColumnIndex("temp_pro_child_id")));
                            String dealerId = (c.getString(c.getColumnIndex("temp_pro_dealerid")));
                            String beatId = (c.getString(c.getColumnIndex("temp_pro_beatid")));
                            String orderId = (c.getString(c.getColumnIndex("temp_pro_order_id")));
                            String od = (c.getString(c.getColumnIndex("orderDate")));
                            String currentDate = (c.getString(c.getColumnIndex("temp_pro_current_date")));
                            String quantity = (c.getString(c.getColumnIndex("fulfillQty")));

                            String rate = (c.getString(c.getColumnIndex("temp_pro_rate")));
                            String invoices = c.getString(c.getColumnIndex("invoice"));
                            dm.getRetailerNameByCode(retailerId);

                            String totalValue = (c.getString(c.getColumnIndex("temp_pro_total_value")));
                            String new_order_id = (c.getString(c.getColumnIndex("temp_pro_new_order_id")));

                            JSONObject object = new JSONObject();
                            object.put("RetailerId", retailerId);
                            object.put("OrderId", orderId);
                            object.put("orderdate", od);
                            // currentDate is the device date at submit time from
                            // Validation.getDate(), not the temp_pro_current_date column read
                            // above.
                            object.put("currentDate", Validation.getDate());
                            object.put("dealerId", dealerId);
                            object.put("beatId", beatId);
                            object.put("invoice", invoices);

                            summaryArray.put(i, object);
                            i++;
                        }
                    }
                    if (c != null)
                    {
                        c.close();
                    }
                    // This replaces any summary array stored by an earlier click.
                    jsonobj.put("ProductSummaryFulfillment", summaryArray);

                    Log.v("Json_Response", String.valueOf(jsonobj));


                }
                catch (JSONException e)
                {
                    e.printStackTrace();

                }

                // The task is started from the click handler on the UI thread. Its onPreExecute
                // shows the dialog before getPostResponse reads jsonobj, which is fully built by
                // this point.
                try
                {
                    //here the code for calling the data helper classfunction
                    new PostDataAsyncTask(context).execute();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // The initial load runs once in onCreate, and each cursor row becomes one list item.
        Cursor c = dm.check_fulfill_selected_per_retailer(fulfillingOrderId);
        if (c != null && c.getCount() > 0)
        {
            while (c.moveToNext())
            {
                String retailerId = (c.getString(c.getColumnIndex("temp_pro_retailerid")));
                String productId = (c.getString(c.getColumnIndex("temp_pro_child_id")));
                String prodName = (c.getString(c.getColumnIndex("temp_pro_child_name")));
                String orderId = (c.getString(c.getColumnIndex("temp_pro_order_id")));
                String appliedDate = (c.getString(c.getColumnIndex("orderDate")));
                String currentDate = (c.getString(c.getColumnIndex("temp_pro_current_date")));
                String quantity = (c.getString(c.getColumnIndex("fulfillQty")));
                String rateTemp = (c.getString(c.getColumnIndex("temp_pro_rate")));
                // A null or empty rate becomes "0" so that parseDouble below gets a number. For
                // example, "" becomes "0" and then 0.0.
                if (rateTemp != null && !rateTemp.isEmpty())
                {
                }
                else
                {
                    rateTemp = "0";
                }
                Log.e("DetailFulfillment", "prodName12==" + prodName + ",quan12==" + quantity + ",retId12==" + retailerId);
                String invoice = c.getString(c.getColumnIndex("invoice"));
                String retailerName = c.getString(c.getColumnIndex("retailer_name"));
                String totalValue = (c.getString(c.getColumnIndex("temp_pro_total_value")));
                String new_order_id = (c.getString(c.getColumnIndex("temp_pro_new_order_id")));

                // here the model class for storing the data
                DetailFullFillmentChildModel model = new DetailFullFillmentChildModel();
                model.setRetailerId(retailerId);
                model.setProduct_id(productId);
                model.setOrderId(orderId);
                model.setDate(appliedDate);
                // fulfillQty must be an integer string: "12" gives 12, while "12.5", "" or null
                // throws and ends onCreate. temp_pro_total_value likewise must parse as a double,
                // with no default applied.
                model.setFf_amount(Integer.parseInt(quantity));
                model.setRetailerName(retailerName);
                // sale_value takes the unit rate from temp_pro_rate, not a line total; the total
                // goes into totalValueProductWise.
                model.setSale_value(Double.parseDouble(rateTemp));
                model.setTotalValueProductWise(Double.parseDouble(totalValue));
                arrayList.add(model);

            }
            // The adapter gets this same list instance. It is only set when at least one row was
            // read.
            detailFulfillmentInvoiceAdapter = new DetailFulfillmentInvoiceAdapter(context, arrayList);
            mAllDataListview.setAdapter(detailFulfillmentInvoiceAdapter);
        }
        // Closes the cursor whether or not it had rows.
        if (c != null)
        {
            c.close();
        }

    }

    /**
     * Returns the row view at a position: the live child when the row is on screen, else a new
     * view from the adapter that is not attached to the list. For example, first visible position
     * 5 with 4 children gives a visible range of 5 to 8. Position 7 then maps to child index 2,
     * while position 10 goes to the adapter.
     */
    public static View getViewByPosition(int position, ListView listView)
    {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (position < firstListItemPosition || position > lastListItemPosition)
        {
            // A null convertView makes the adapter inflate a fresh row, so this view shows only
            // what the adapter and the layout set.
            return listView.getAdapter().getView(position, null, listView);
        }
        else
        {
            final int childIndex = position - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Adds the user's imei and user_id to jsonobj, wraps it under "response", and posts it.
     * Returns "N", the server's not-saved answer, when the call fails or yields null.
     */
    public String getPostResponse()
    {
        String response = "N";

        try
        {
            String userId = "";
            String imei_no = "";
            // Only the first user row is used. With no rows, imei and user_id are sent as empty
            // strings. A null cursor throws here, and the general catch below returns "N".
            Cursor c = dm.getuserdetails();
            if (c.getCount() > 0 && c.moveToFirst())
            {
                imei_no = c.getString(c.getColumnIndex("imei"));
                userId = c.getString(c.getColumnIndex("user_id"));
            }
            c.close();
            // put replaces the values left by an earlier call, since jsonobj persists across
            // posts.
            jsonobj.put("imei", imei_no);
            jsonobj.put("user_id", userId);

            // A new wrapper is made on each call, so earlier wrappers are never nested inside it.
            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);

            // Only this logged copy has each "null" substring replaced with a space; the posted
            // object is unchanged.
            WriteDataFille.writeData("Fulfillment Response==" + parent_object.toString().replace("null", " "));

            //To get the response from web service
            String result = Constants.sendByPOSTJson(Variables.main_url + "order_fulfillment_prod_wise_v5.php", parent_object);

            // A null reply leaves the default "N". Any other reply, including an empty string, is
            // returned as is.
            if (result != null)
            {
                response = result;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * The class is inner, not static, so it can call the activity's getPostResponse,
     * runOnUiThread, startActivity and finish.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String>
    {
        /**
         * The dialog is built from mCtx when the task is constructed. onCreate sets mCtx before
         * the button can be clicked.
         */
        private ProgressDialog dialog = new ProgressDialog(mCtx);

        PostDataAsyncTask(Context context)
        {
            return;
        }

        /**
         * Runs on the UI thread before doInBackground, so the dialog is up while the post is in
         * flight.
         */
        public void onPreExecute()
        {
            this.dialog.setMessage("Please wait...");
            this.dialog.show();
            super.onPreExecute();
        }

        /**
         * Always returns a non-null string: getPostResponse's result, or "" on any exception.
         */
        protected String doInBackground(String... f_url)
        {
            try
            {
                File SDCardRoot = Environment.getExternalStorageDirectory();
                return getPostResponse();
            }
            catch (NullPointerException e)
            {
                e.printStackTrace();
                // doInBackground runs on a worker thread, so the toast is shown on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mCtx, "No Data Found To Sync", Toast.LENGTH_LONG).show();
                    }
                });
                return "";
            }
            catch (Exception e2)
            {
                e2.printStackTrace();
                return "";
            }
        }

        /**
         * "Y" opens the dashboard and closes this screen. "N", also returned after a failed post,
         * keeps the screen and deletes sync.txt. Any other value deletes sync.txt and reports no
         * file.
         */
        public void onPostExecute(String file_url)
        {
            // The dialog is dismissed first, and cancel runs only if it still shows.
            this.dialog.dismiss();
            if (this.dialog.isShowing())
            {
                this.dialog.cancel();
            }
            // The match is exact: "y" or "Y " fall through to the last branch.
            if (file_url.equals("Y"))
            {
                Toast.makeText(mCtx, "SuccessFully Uploaded Data Saved on Server", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mCtx, DashActivity.class));
                // Sets the transition animation between this screen and the dashboard.
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                // Calling finish after starting the dashboard removes this screen from the back
                // stack.
                finish();
                return;
            }
            if (file_url.equals("N"))
            {
                Toast.makeText(mCtx, " Data not Saved on server due to internet speed slow", Toast.LENGTH_LONG).show();
                File SDCardRoot = Environment.getExternalStorageDirectory();
                // The path is relative to the external storage root. The delete's result is
                // ignored, so a missing file changes nothing.
                new File(SDCardRoot, "/BaseProductData/sync.txt").delete();
                return;
            }
            // Any reply other than "Y" or "N" ends here, including the "" that doInBackground
            // returns after an exception.
            File SDCardRoot = Environment.getExternalStorageDirectory();
            new File(SDCardRoot, "/BaseProductData/sync.txt").delete();
            Toast.makeText(mCtx, "No File To Sync", Toast.LENGTH_LONG).show();
        }
    }
}
