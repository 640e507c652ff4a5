/*
 * Shows products read from the database so the user can enter case and piece quantities for a
 * fulfilment order, then inserts each entered row into FulfillmentTempDataStore and opens
 * DetailFullFillmentActivity. onCreate reads the retailer, dealer, location, order, status, name
 * and date extras, wires the search box to the adapter's filter and the submit button to the save
 * loop, and last calls PrepareListData, which builds the rows and attaches
 * AddProductFulfillmentAdapter. The save loop and the search box both reach the adapter, so it
 * must be set before either is used; it is assigned at the end of onCreate, before any input can
 * arrive. A back press also goes to DetailFullFillmentActivity with the same tag and date.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pritalor.patanjali.CallWiseReporting.ChildModel;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class AddProductFulfillmentActvity extends Activity {

    Context context;
    EditText mSearchEditText;
    ArrayList<ChildModel> mProductmustsaleArrayList;
    ListView mALlDataListview;
    AddProductFulfillmentAdapter addProductFulfillmentAdapter;

    TextView mHeaderTextview;

    DataBaseManipulate dm;
    /**
     * Set from the intent extras in onCreate and copied into every inserted row; the "" starting
     * values are replaced, and getStringExtra yields null for an absent extra.
     */
    String retailer_id, dealer_id, loc_Id, orderId, retailerName = "", orderDate = "";
    /**
     * Read from preferences under "new_orderid456" and stored as temp_pro_new_order_id on each
     * saved row.
     */
    String pref_new_orderid = "";
    String selStatus = "";
    Button mSubmitButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_addproductfulfillmentactivity);
        // Must run first: context, dm, the search box and the submit button are all set here and
        // used by the lines below.
        initialize();

        mHeaderTextview = findViewById(R.id.header_text);
        mHeaderTextview.setText("Product Details");

        pref_new_orderid = Constants.getPrefrence(context, "new_orderid456");

        Intent intent = getIntent();
        retailer_id = intent.getStringExtra("retailerId");
        dealer_id = intent.getStringExtra("dealerId");
        loc_Id = intent.getStringExtra("locationId");
        orderId = intent.getStringExtra("orderId");
        selStatus = intent.getStringExtra("selStatus");
        retailerName = intent.getStringExtra("retailerName");
        orderDate = intent.getStringExtra("orderDate");
        // Each edit reruns the adapter's filter on the whole search text; the Filter matches on a
        // worker thread and swaps the adapter's list back on the UI thread.
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter is assigned by PrepareListData at the end of onCreate, so it exists
                // before any text can be typed.
                addProductFulfillmentAdapter.getFilter().filter(editable.toString());
            }
        });


        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the rows that pass the current search text are saved, because getFilteredData
                // returns the filtered list.
                List<ChildModel> savingDataModel = addProductFulfillmentAdapter.getFilteredData();
                // A null or empty filtered list saves nothing and also skips the navigation below,
                // so the click then does nothing visible.
                if (savingDataModel != null && !savingDataModel.isEmpty() && savingDataModel.size() > 0) {
                    for (ChildModel record : savingDataModel) {
                        // Rows with no piece quantity are skipped entirely, even when a case
                        // quantity was entered.
                        if (record.getQuantity() != null && !record.getQuantity().isEmpty()) {
                            // A cleared case box holds ""; it is stored as no cases, "0", as the
                            // fulfilment screens read the stored quantity as a whole number.
                            String tempCaseQty = record.getCasequantity().isEmpty() ? "0" : record.getCasequantity();
                            String tempPcsQty = record.getQuantity();

                            String tempProdTotalPrice = record.getProdTotalPrice();
                            String produtName = record.getProdutName();
                            String group_id = record.getCategoryId();
                            String child_id = record.getProductId();
                            String prodBasePrice = record.getProdBasePrice();
                            String productCase = record.getProductcase();
                            String prodMRPprice = record.getProdMrp();

                            String pcsrate = record.getPcsrate();
                            String pcsmrp = record.getPcsmrp();
                            // Prefixes the case quantity text to the value from
                            // Validation.orderId(); for 3 cases the uid starts with "3".
                            String pro_uid = tempCaseQty + Validation.orderId();
                            ContentValues values = new ContentValues();

                            // A row with both quantities "0" is skipped and not inserted.
                            if (tempCaseQty.equals("0") && tempPcsQty.equals("0")) {
                                continue;
                            } else {
                                values.put("temp_pro_child_name", produtName);
                                values.put("temp_pro_qty", tempCaseQty);
                                values.put("temp_pro_pcs_qty", tempPcsQty);
                                values.put("temp_pro_total_value", tempProdTotalPrice);
                                values.put("temp_pro_uid", pro_uid);
                                values.put("mrp", prodMRPprice);
                                values.put("selStatus", selStatus);
                                values.put("retailer_name", retailerName);
                                values.put("temp_pro_group_id", group_id);
                                values.put("temp_pro_child_id", child_id);
                                values.put("temp_pro_rate", prodBasePrice);
                                values.put("temp_pro_pcs_rate", pcsrate);
                                values.put("temp_pro_pcs_mrp", pcsmrp);
                                values.put("temp_pro_order_id", orderId);
                                values.put("temp_pro_dealerid", dealer_id);
                                values.put("selValue", "0");
                                values.put("temp_pro_new_order_id", pref_new_orderid);
                                values.put("flag", "1");
                                values.put("temp_pro_beatid", loc_Id);
                                values.put("temp_pro_retailerid", retailer_id);
                                values.put("temp_pro_current_time", Validation.getTime());
                                values.put("temp_pro_current_date", Validation.getDate());

                                // The fulfil columns repeat the entered case and piece quantities;
                                // fulfillCaseQty takes the product's p_case_qty value, not an
                                // entered figure.
                                values.put("fulfillQty", tempCaseQty);
                                values.put("fulfillPCSQty", tempPcsQty);
                                values.put("fulfillCaseQty", productCase);
                                values.put("booked_order_type", "true");
                                values.put("orderDate", orderDate);
                            }
                            // One insert per row; the toast appears once per successful insert, so
                            // three saved rows queue three "Data Saved" toasts.
                            long val = dm.InsertData("FulfillmentTempDataStore", values, "id");

                            if (val > 0) {
                                Toast.makeText(context, "Data Saved", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Runs after the loop whatever the inserts returned, as long as the filtered
                    // list was not empty.
                    Intent intent = new Intent(context, DetailFullFillmentActivity.class);
                    intent.putExtra("TAG", "AddProductFulfillmentActivity");
                    intent.putExtra("orderDate12", orderDate);
                    startActivity(intent);
                }
            }
        });
        // The list and ListView must exist before PrepareListData, which clears and fills the list
        // and attaches the adapter to the view.
        mProductmustsaleArrayList = new ArrayList<>();
        mALlDataListview = findViewById(R.id.USFK_spares_listView);
        PrepareListData();
    }


    /**
     * Sets the fields the rest of the activity depends on; the database helper is built on this
     * activity's context.
     */
    public void initialize() {
        context = this;
        mSearchEditText = findViewById(R.id.spare_kit_search_view);
        dm = new DataBaseManipulate(context);
        mSubmitButton = findViewById(R.id.btn_submit_AddProductFulfillmentActvity);
    }

    /**
     * Builds one ChildModel per row of the focus product cursor. The adapter is created and
     * attached after the rows are read, even when the cursor has none.
     */
    public void PrepareListData() {
        // Clearing first lets a repeat call rebuild the rows without duplicates.
        mProductmustsaleArrayList.clear();
        ArrayList<ChildModel> mHeaderArraylist = new ArrayList<>();
        Cursor productCursor = dm.getAllSaleProducts();
        // An empty cursor skips reading but is still closed, and an empty adapter is attached
        // below.
        if (productCursor.getCount() > 0) {
            try {
                if (productCursor.moveToFirst()) {
                    do {
                        // Column lookups use getColumnIndex on each row, so the query must return
                        // columns with exactly these names.
                        String prodName = productCursor.getString(productCursor.getColumnIndex("p_name"));
                        String prodBasePrice = productCursor.getString(productCursor.getColumnIndex("p_value"));
                        String prodMRP = productCursor.getString(productCursor.getColumnIndex("mrp"));
                        String pcs_mrp = productCursor.getString(productCursor.getColumnIndex("pcs_mrp"));
                        String pcs_rate = productCursor.getString(productCursor.getColumnIndex("pcs_rate"));
                        String catId = productCursor.getString(productCursor.getColumnIndex("categoryid"));
                        String prodId = productCursor.getString(productCursor.getColumnIndex("p_code"));

                        String p_case_qty = productCursor.getString(productCursor.getColumnIndex("p_case_qty"));

                        // Stays "" if check_stock throws, becomes "0" when the dealer has no stock
                        // row, and otherwise holds the last row's stock_qty, because each row
                        // overwrites the one before.
                        String balance_stock = "";
                        try {
                            Cursor stockCursor = dm.check_stock(prodId, dealer_id);
                            if (stockCursor != null && stockCursor.getCount() != 0) {
                                if (stockCursor.moveToFirst()) {
                                    do {
                                        balance_stock = stockCursor.getString(stockCursor.getColumnIndex("stock_qty"));
                                    } while (stockCursor.moveToNext());
                                }

                            } else {
                                balance_stock = "0";
                            }
                            if (stockCursor != null) {
                                stockCursor.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // "0" when the retailer has no temporary row, else the last row's
                        // temp_pro_qty; a null column value is turned back into "0" below.
                        String tempqty = "0";
                        Cursor pro_qty = dm.check_stock1(prodId, retailer_id);
                        if (pro_qty.getCount() != 0) {
                            if (pro_qty.moveToFirst()) {
                                do {
                                    tempqty = pro_qty.getString(pro_qty.getColumnIndex("temp_pro_qty"));
                                    String temp_pro_case = pro_qty.getString(pro_qty.getColumnIndex("temp_pro_pcs_qty"));
                                } while (pro_qty.moveToNext());
                            } else {
                                tempqty = "";
                            }
                        } else {
                            tempqty = "0";
                        }
                        pro_qty.close();
                        if (tempqty == null) {
                            tempqty = "0";
                        }
                        // Rounds half up to a whole number, so "2.5" becomes "3"; text that is not
                        // a number makes new BigDecimal throw, which ends reading at the outer
                        // catch.
                        String valueststring = String.format("%.0f", new BigDecimal(tempqty));

                        // Quantities and total are not set here; the adapter's watchers set them
                        // on this same object as the user types.
                        ChildModel childModel = new ChildModel();
                        childModel.setProductId(prodId);
                        childModel.setProdutName(prodName);
                        childModel.setProdBasePrice(prodBasePrice);
                        childModel.setProdMrp(prodMRP);
                        childModel.setCategoryId(catId);
                        childModel.setBalanceStock(balance_stock);
                        childModel.setProductcase(p_case_qty);
                        childModel.setPcsmrp(pcs_mrp);
                        childModel.setPcsrate(pcs_rate);
                        mProductmustsaleArrayList.add(childModel);
                    } while (productCursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                productCursor.close();
            }

        } else {
            productCursor.close();
        }
        // Set after the rows are read, also when there are none or reading stops part-way, so the
        // list always has an adapter.
        addProductFulfillmentAdapter = new AddProductFulfillmentAdapter(context, mProductmustsaleArrayList);
        mALlDataListview.setAdapter(addProductFulfillmentAdapter);
    }

    @Override
    public void onBackPressed() {

        // Without a call to super, this press only starts DetailFullFillmentActivity, so this
        // activity is not finished and stays on the back stack.
        orderDate = getIntent().getStringExtra("orderDate");
        Intent intent = new Intent(AddProductFulfillmentActvity.this, DetailFullFillmentActivity.class);
        intent.putExtra("TAG", "AddProductFulfillmentActivity");
        intent.putExtra("orderDate12", orderDate);
        startActivity(intent);
    }
}
