/*
 * Screen for booking a retailer's secondary-sales order: it lists product categories and their
 * products from the local database in an expandable list, gathers entered lines in arrmodel5
 * through setValue8, and on preview writes each line with a non-"0" quantity to tempdatastore and
 * the sales log before opening ProductEdit_Activity2. onCreate must run initData, then the
 * location lookup, then resolve new_orderid from preferences, which may turn a previous order into
 * the current one, and only then build the list, because both the product filtering and the
 * adapter use that order id. Checking the "Non Productive" radio button opens a remarks dialog
 * instead. Submitting it replaces the order's unbooked rows with one placeholder row marked done,
 * stores the retailer's location for geofencing and returns to Home. The shared ContentValues cv,
 * the order id and the location captured at start are reused across these flows.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.WriteDataSales;
import pritalor.patanjali.geofancing.Geo_Fance;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the scroll-listener interface itself; its onScrollStateChanged clears focus when a
 * touch scroll starts, while onCreate registers a separate anonymous listener on the list that
 * hides the keyboard.
 */
public class AddSecondaryProduct2 extends Activity implements AbsListView.OnScrollListener {

    private Context mContext;
    private DataBaseManipulate db;
    /**
     * Product lines entered for this order; setValue8 keeps at most one entry per category and
     * product name, and the preview button books every entry whose quantity is not "0".
     * prepareListData builds a local list under the same name, so this field is not filled from
     * there.
     */
    ArrayList<ChildModel> arrmodel5;

    EditText mDialogRemarksEditText;
    Dialog mDialog;
    private Button mExitButton, mDialogAddRemarksButton;
    RadioButton mProductiveRadioButton;

    TextView mtsvbtn, mqtybtn;
    private Button previous_btn, viewallproduct_btn;
    private Hashtable<String, String> allCategoryRecord;
    /**
     * Stock balance of the product being read in prepareListData; each pass sets it either to the
     * last balance_total_value row or to "0".
     */
    String qunty = "";
    /**
     * 1 when the product already has a temp-store row for this retailer, order and today's date,
     * which keeps it out of the list; 0 otherwise.
     */
    int flag = 0;
    public String productcat_id = "";
    public String new_orderid = "";
    public String productcat_name = "";
    public String dealer_id = "";
    public String beat_id = "";
    public String retailer_id = "";
    public String mcc_mnc_lac_cellId = "";
    /**
     * Shared by the preview loop, the previous-to-current conversion, non_productive and the
     * geofence insert; all but the preview loop clear it first.
     */
    private ContentValues cv;
    /**
     * Index of the most recently expanded group, or -1 before any expansion; the preview button
     * collapses that group.
     */
    private int Group_position = -1;
    /**
     * Captured once in onCreate; both stay 0.0 without a GPS fix and are stored with the
     * non-productive row and the geofence entry.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    private GPSTracker gps;
    ExpandableListAdapter2 listAdapter2;
    ExpandableListAdapter4 listAdapter4;
    private ExpandableListView expListView;
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    private List<GrpModel> listDataHeader2;
    private HashMap<GrpModel, List<ChildModel>> listDataChild2;
    private Button mAddRemarksButton;
    /**
     * Remarks from the dialogs; null until one of them sets it, and put into every row the preview
     * loop books.
     */
    public String mRemarks;
    String log;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_secondary_product);
        initData();
        getLatLongAndMccMncLac();
        // The launching intent must carry ACTIVITY_TAG, since equals is called on it directly; any
        // value other than the two handled leaves new_orderid empty.
        String ACTIVITY_TAG = getIntent().getStringExtra("ACTIVITY_TAG");
        if (ACTIVITY_TAG.equals("retailer_activity")) {
            new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            Log.e("Retailor Activity", ">>>>>" + new_orderid);
        } else if (ACTIVITY_TAG.equals("productedit_activity")) {
            // BUTTON_TAG tells whether the edit screen was showing the current order or a previous
            // one.
            if (Constants.getPrefrence(mContext, "BUTTON_TAG").equals("current")) {
                new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            } else if (Constants.getPrefrence(mContext, "BUTTON_TAG").equals("previous")) {
                // preTOcurrent marks a previous order that must be reopened as the current one; it
                // is set back to "false" after a successful conversion so later visits do not
                // convert it again.
                if (Constants.getPrefrence(mContext, "preTOcurrent").equals("true")) {
                    String old_orderid = Constants.getPrefrence(mContext, "previous_orderid");
                    // Cleared so only the new order id and the "false" status are handed to the
                    // update.
                    cv.clear();
                    cv.put("temp_pro_order_id", Constants.getPrefrence(mContext, "new_orderid"));
                    cv.put("temp_pro_orderstatus", "false");
                    // The old order id and "done" are passed as selectors; if no rows change,
                    // new_orderid stays empty and the preview button later reports a missing order
                    // id.
                    long previoustocurrent = db.MakingPreviousToCurrent_Order("tempdatastore", cv, old_orderid, "done");
                    System.out.println("previoustocurrent" + previoustocurrent);
                    if (previoustocurrent > 0) {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                        ToastMessage.getInstance(mContext).showSmallMessage("Your Previous Order Become New Order");
                        Constants.setPrefrence(mContext, "preTOcurrent", "false");
                    }

                } else {
                    new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                }
            }
        }
        // These ids must be loaded before prepareListData, because its per-product temp-store
        // lookup filters on retailer_id and new_orderid.
        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        prepareListData();
        setProductAdapter();

        //Listening to Group Expand
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Remembers the last expanded group across calls to this listener.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    // Saved so the preview button can collapse the open group before it reads the
                    // entries.
                    Group_position = groupPosition;
                    if (prevoiusgrp != -1) {
                        int lastExpanded = prevoiusgrp;
                    }
                    prevoiusgrp = groupPosition;
                    // Focus is cleared whenever a group opens or closes, so no input field keeps
                    // focus across the change.
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Listening to Group Collapse
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        });

        previous_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finds this retailer's rows marked done; the loop keeps the order id of the last
                // row, so with several previous orders the cursor's final row decides which one is
                // opened.
                Cursor checkPreviousRecord = db.checkPreviousRecord1(retailer_id, "done");
                if (checkPreviousRecord.getCount() > 0) {
                    String orderid = "";
                    if (checkPreviousRecord.moveToFirst()) {
                        do {
                            orderid = checkPreviousRecord.getString(checkPreviousRecord.getColumnIndex("temp_pro_order_id"));

                        } while (checkPreviousRecord.moveToNext());
                        checkPreviousRecord.close();
                    }
                    if (!orderid.equals("")) {
                        Intent in = new Intent(mContext, ProductEdit_Activity2.class);
                        // The chosen id travels through a preference, not an extra; only the TAG
                        // extra marks it as a previous order.
                        Constants.setPrefrence(mContext, "previous_orderid", orderid);
                        in.putExtra("TAG", "previous");
                        startActivity(in);
                        finish();
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Previous orderid miss!!");
                    }
                } else {
                    ToastMessage.getInstance(mContext).showSmallMessage("No Previous Order !!");
                }
                checkPreviousRecord.close();
            }
        });
        viewallproduct_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Skipped while Group_position is still -1, meaning no group has been expanded
                    // yet.
                    if (Group_position != -1) {
                        if (expListView.isGroupExpanded(Group_position)) {
                            expListView.collapseGroup(Group_position);
                        }
                    }
                    // Walks the entries gathered through setValue8; only a quantity string exactly
                    // equal to "0" is skipped, so empty or other zero-like text is still booked.
                    for (ChildModel cq : arrmodel5) {
                        String ValueAndQty = cq.getQuantity();
                        if (!"0".equals(ValueAndQty)) {
                            String time = Validation.timeUniqueId();
                            String productId = cq.getProductId();
                            String ProductNAme = cq.getProdutName();
                            String currentStock = cq.getBalanceStock();
                            String prodTotalPrice = cq.getProdTotalPrice();
                            String prodBasePrice = cq.getProdBasePrice();
                            String orderId = new_orderid;
                            String prodMrp = cq.getProdMrp();
                            String catId = cq.getCategoryId();
                            // The row uid is the numeric sum of the time id and the product id;
                            // time 1500 and product 25 give "1525". Both must parse as int,
                            // otherwise the exception ends the whole handler in the catch below,
                            // before any navigation.
                            int uniqueInt = Integer.parseInt(time);
                            int ProId = Integer.parseInt(productId);
                            String uniqueTime = String.valueOf(uniqueInt + ProId);
                            // cv is not cleared between products; each pass overwrites the same
                            // keys with this product's values and the same order, dealer, beat and
                            // retailer ids.
                            cv.put("temp_pro_child_name", ProductNAme);
                            cv.put("temp_pro_qty", ValueAndQty);
                            cv.put("temp_pro_total_value", prodTotalPrice);
                            cv.put("temp_pro_current_date2", Validation.getDate());
                            cv.put("temp_pro_child_id", productId);
                            cv.put("temp_pro_stock_value", currentStock);
                            cv.put("temp_pro_uid", uniqueTime);
                            cv.put("remarks", mRemarks);
                            cv.put("temp_pro_rate", prodBasePrice);
                            cv.put("temp_pro_order_id", new_orderid);
                            cv.put("temp_pro_dealerid", dealer_id);
                            cv.put("temp_pro_beatid", beat_id);
                            cv.put("temp_pro_retailerid", retailer_id);
                            db.InsertData("tempdatastore", cv, "id");
                            // Holds only this product's object at index 0, so each log write
                            // carries a single line under SALEREPORTING; the second retailer_id
                            // put just replaces the first.
                            JsonSalesReport = new JSONArray();
                            JSONObject jobj = new JSONObject();
                            jobj.put("Time", time);
                            jobj.put("prodId", productId);
                            jobj.put("prodName", ProductNAme);
                            jobj.put("prodBalStockQty1", currentStock);
                            jobj.put("prodTotalPrice", prodTotalPrice);
                            jobj.put("prodBasePrice", prodBasePrice);
                            jobj.put("orderId", orderId);
                            jobj.put("prodMrp", prodMrp);
                            jobj.put("retailer_id", retailer_id);
                            jobj.put("beat_id", beat_id);
                            jobj.put("retailer_id", retailer_id);
                            jobj.put("date", Validation.getDate());
                            JsonSalesReport.put(0, jobj);
                            JSONObject obj = new JSONObject();
                            obj.put("SALEREPORTING", JsonSalesReport);
                            // Runs once per booked product. replace() swaps every occurrence of the
                            // text "null", including inside values, not only JSON nulls.
                            WriteDataSales.writeData1(obj.toString().replace("null", " "));
                        }
                    }
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                    // new_orderid is empty when onCreate could not resolve it, for instance after
                    // a previous-to-current conversion that changed no rows.
                    if (!new_orderid.equals("")) {
                        // Zero products for this order means nothing was booked, so the edit
                        // screen is not opened.
                        int NumberOfProductFilled = db.checkuserfillanyproduct(new_orderid);
                        if (NumberOfProductFilled > 0) {
                            Intent in = new Intent(mContext, ProductEdit_Activity2.class);
                            // The edit screen gets the order through the orderid_callwise
                            // preference; the TAG extra marks it as the current order.
                            Constants.setPrefrence(mContext, "orderid_callwise", new_orderid);
                            in.putExtra("TAG", "current");
                            startActivity(in);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        } else {
                            ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Some Product First !!");
                            // With nothing booked the screen restarts with the same intent, which
                            // reruns onCreate and rebuilds the list and the entry list from
                            // scratch.
                            finish();
                            startActivity(getIntent());
                        }
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RadioGroup grp = (RadioGroup) findViewById(R.id.radio_gp);
        grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = checkedId;
                // The checked button is found by id and its text compared case-insensitively; any
                // other selection does nothing here.
                RadioButton selectedRadioButton = (RadioButton) findViewById(selectedId);
                String text = selectedRadioButton.getText().toString();
                boolean mplants1 = text.equalsIgnoreCase("Non Productive");
                if (mplants1) {
                    // The dialog's Exit button re-checks the productive button, which fires this
                    // listener again without a match, so the dialog does not reopen.
                    requestAddRemarksNonProductiveDialog();
                }
            }
        });
        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll-state change hides the soft keyboard while some view has focus.
                InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null) {
                    mgr.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

    }

    /**
     * Opens a non-cancelable remarks dialog for a non-productive visit. It closes only through its
     * two buttons: Exit goes back to the productive choice, and Add submits the visit.
     */
    private void requestAddRemarksNonProductiveDialog() {
        // create a Dialog component
        mContext = AddSecondaryProduct2.this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // Copies the window's current attributes, then overrides only the dim amount, full width,
        // wrapped height and centering before applying them.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialog.getWindow().getAttributes());
        lp.dimAmount = 0.50f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mExitButton=(Button)mDialog.findViewById(R.id.addexit_btn);

        mDialog.show();

        mExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mProductiveRadioButton.setChecked(true);
            }
        });

        // if button is clicked, close the custom dialog
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches submit the non-productive visit and close the dialog; they differ
                // only in whether the typed text or an empty string becomes the remark.
                if (mDialogRemarksEditText.getText().toString() != null &&
                        !mDialogRemarksEditText.getText().toString().isEmpty()) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    non_productive(mRemarks);
                    mDialog.dismiss();
                } else {
                     mRemarks = "";
                    non_productive(mRemarks);
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a remarks dialog that can be cancelled with back, unlike the non-productive one, and
     * that only stores the typed text, or an empty string, in mRemarks without submitting
     * anything.
     */
    private void requestAddRemarksProductiveDialog() {
        // create a Dialog component
        mContext = AddSecondaryProduct2.this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialog.getWindow().getAttributes());
        lp.dimAmount = 0.50f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);

        // if button is clicked, close the custom dialog
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogRemarksEditText.getText().toString() != null &&
                        !mDialogRemarksEditText.getText().toString().isEmpty()) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    mDialog.dismiss();
                } else {
                    mRemarks = "";
                    mDialog.dismiss();
                }
            }
        });
    }


    /**
     * Builds two parallel models: category names with product names in
     * listDataHeader/listDataChild, and GrpModel-keyed ChildModel lists in
     * listDataHeader2/listDataChild2, which go to the adapter. Index i in both header lists is the
     * same category, since both are appended in one pass.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataHeader2 = new ArrayList<GrpModel>();
        listDataChild = new HashMap<String, List<String>>();
        listDataChild2 = new HashMap<GrpModel, List<ChildModel>>();
        Cursor allProductCategory = db.getAllProductCategory1();
        if (allProductCategory.getCount() > 0) {
            if (allProductCategory.moveToFirst()) {
                do {
                    productcat_id = allProductCategory.getString(allProductCategory.getColumnIndex("category_id"));
                    productcat_name = allProductCategory.getString(allProductCategory.getColumnIndex("category_name"));
                    GrpModel gm1 = new GrpModel(productcat_id, productcat_name);
                    listDataHeader2.add(gm1);
                    listDataHeader.add(productcat_name);
                    // Maps category name to id; if two categories share a name, the later id wins
                    // and both headers then load that id's products.
                    allCategoryRecord.put(productcat_name, productcat_id);
                } while (allProductCategory.moveToNext());
            }
        }
        allProductCategory.close();

        for (int i = 0; i < listDataHeader.size(); i++) {
            List<String> allProductName = new ArrayList<String>();
            // A local list for this category that hides the field of the same name; it feeds only
            // listDataChild2 and the fulfilment table.
            List<ChildModel> arrmodel5 = new ArrayList<ChildModel>();
            String catName = listDataHeader.get(i);
            String catId = allCategoryRecord.get(catName);
            Cursor getProductRegardingCategory = db.getProductRegardingCategory1(catId);
            if (getProductRegardingCategory.getCount() > 0) {
                if (getProductRegardingCategory.moveToFirst()) {
                    do {
                        String productName = getProductRegardingCategory.getString(getProductRegardingCategory.getColumnIndex("p_name"));
                        String productId = getProductRegardingCategory.getString(getProductRegardingCategory.getColumnIndex("p_code"));
                        String productPrice = getProductRegardingCategory.getString(getProductRegardingCategory.getColumnIndex("p_value"));
                        String productmrp = getProductRegardingCategory.getString(getProductRegardingCategory.getColumnIndex("mrp"));
                        String categoryid = getProductRegardingCategory.getString(getProductRegardingCategory.getColumnIndex("categoryid"));

                        String productCase_qty = getProductRegardingCategory.getString(getProductRegardingCategory.getColumnIndex("p_case_qty"));
                        String pcs_rate = getProductRegardingCategory.getString(getProductRegardingCategory.getColumnIndex("pcs_rate"));
                          String pcs_mrp = getProductRegardingCategory.getString(getProductRegardingCategory.getColumnIndex("pcs_mrp"));
                        // With several balance rows the last one wins; with none the quantity is
                        // "0".
                        Cursor getAddProductQuantity = db.getAddProductQuantityStatus(productId);
                        if (getAddProductQuantity.getCount() != 0) {
                            if (getAddProductQuantity.moveToFirst()) {
                                do {
                                    qunty = getAddProductQuantity.getString(getAddProductQuantity.getColumnIndex("balance_total_value"));
                                } while (getAddProductQuantity.moveToNext());
                            }
                        } else {
                            qunty = "0";
                        }
                        getAddProductQuantity.close();
                        //********************Checking the product fill flag****************
                        Cursor checkdatabaseCursor = db.setTempStore(retailer_id, new_orderid, Validation.getDate(),
                                productId);
                        int coutnum4 = checkdatabaseCursor.getCount();
                        int coutnum1 = checkdatabaseCursor.getCount();
                        if (checkdatabaseCursor != null) {
                            if (checkdatabaseCursor.getCount() > 0) {
                                while (checkdatabaseCursor.moveToNext()) {
                                    flag = 1;
                                }
                            } else {
                                flag = 0;
                            }
                        } else {
                            flag = 0;
                        }
                        checkdatabaseCursor.close();


                        if (flag == 0) {
                            ChildModel cq = new ChildModel(productId, productName, productPrice, productmrp,
                                    catId, qunty, productCase_qty, pcs_rate,pcs_mrp, "");
                            arrmodel5.add(cq);
                            allProductName.add(productName);
                        }
                    } while (getProductRegardingCategory.moveToNext());
                }
            }
            getProductRegardingCategory.close();
            // A category with no listed products still gets an entry here, as an empty list.
            listDataChild.put(listDataHeader.get(i), allProductName); // Header, Child data

            //**********Record each listed product in the fulfilment table********************
            int tempSize = arrmodel5.size();
            // Runs on every build of the list, calling InsertData once per listed product each
            // time this screen is created.
            for (ChildModel cq : arrmodel5) {
                String prodName = cq.getProdutName();
                String prodId = cq.getProductId();
                ContentValues tempVal = new ContentValues();
                tempVal.put("ProductName", prodName);
                tempVal.put("ProductId", prodId);
                db.InsertData("TotalFulFillment_table1", tempVal, "TotalFulFillmentId");
            }
            Log.e("AddSecondaryProduct2", "childlist_count==" + tempSize);
            // Keyed by the GrpModel at the same index as the category name, which keeps both maps
            // aligned.
            listDataChild2.put(listDataHeader2.get(i), arrmodel5); // Header, Child data
            Log.e("HashmapSize", "size=" + listDataChild.size());
        }
    }

    @Override
    public void onBackPressed() {
        // Removes this order's rows that still have status "false" before leaving, then starts the
        // retailer screen explicitly instead of returning to the previous entry on the back stack.
        int nonboookedorder = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");
        System.out.println("deletestatus" + nonboookedorder);
        Intent call_reporting = new Intent(mContext, Retailer_Activity.class);
        startActivity(call_reporting);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger-driven scroll clears focus; fling and idle states leave it as it is.
        if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            View currentFocus = this.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
    }

    /**
     * Rebuilt for every booked product in the preview loop.
     */
    JSONArray JsonSalesReport;

    /**
     * Takes a product line's current values, removes every entry with the same category id and
     * product name, then appends the new one. The list therefore keeps one entry per product, and
     * an updated entry moves to the end.
     */
    public void setValue8(String ProductNAme, String ProdutCode, String mrp, String productValue, String QntyView,
                          String TotalPrice, String ProductId, String categoryId, String productCase_qty, String pcs_rate, String pcs_mrp, String pcs_qty) {
        // Removing through the Iterator allows deletion while walking the list without a
        // ConcurrentModificationException.
        for (Iterator<ChildModel> it = arrmodel5.iterator(); it.hasNext(); ) {
            ChildModel item = it.next();
            if (item.getCategoryId().equals(categoryId) && item.getProdutName().equals(ProductNAme)) {
                Log.e("Detail", "ACME WORKS");
                it.remove();
            }
        }
        ChildModel clm = new ChildModel(ProdutCode, ProductNAme, ProductId,
                TotalPrice, mrp, productValue, QntyView, categoryId, productCase_qty, pcs_rate, pcs_mrp, pcs_qty, "");
        arrmodel5.add(clm);
    }

    /**
     * Sets up what onCreate relies on before any other step: database access, the entry list, the
     * shared cv, the views and the GPS tracker. It also resets BOOKING_ORDER_TYPE to PRODUCTIVE on
     * every start. An exception here is only printed, leaving the later fields null.
     */
    private void initData() {
        try {
            mContext = AddSecondaryProduct2.this;
            db = new DataBaseManipulate(mContext);
            arrmodel5 = new ArrayList<ChildModel>();
            cv = new ContentValues();
            mProductiveRadioButton = (RadioButton)findViewById(R.id.sec_sale_pro);
            gps = new GPSTracker(mContext);
            viewallproduct_btn = (Button) findViewById(R.id.btn_preview);
            previous_btn = (Button) findViewById(R.id.btn_previous);
            expListView = (ExpandableListView) findViewById(R.id.categoryliastview);
            Constants.setPrefrence(mContext, "BOOKING_ORDER_TYPE", "PRODUCTIVE");
            allCategoryRecord = new Hashtable<String, String>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ************************************listView**********************
    private void setProductAdapter() {
        // FOCUS_BEFORE_DESCENDANTS lets the list take focus ahead of its row views; a null
        // indicator removes the default expand arrow.
        expListView.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
        expListView.setGroupIndicator(null);
        // The adapter gets the order id resolved in onCreate and mRemarks as it is now, which is
        // still null unless a dialog has already set it.
        listAdapter4 = new ExpandableListAdapter4(this, listDataHeader2, listDataChild2, new_orderid, mRemarks);
        expListView.setAdapter(listAdapter4);
        listAdapter4.setActivity(AddSecondaryProduct2.this);
    }

    /**
     * Reads the cell identity and the position once. The literal "false" from
     * getMcc_Mnc_Lac_CellId is treated as no SIM: only a toast is shown, and the value is still
     * kept as is. Without a GPS fix both coordinates fall back to 0.0.
     */
    private void getLatLongAndMccMncLac() {
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                ToastMessage.getInstance(mContext).showSmallMessage("Please Insert The Sim !!");
            }
            if (gps.canGetLocation()) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
            } else {
                latitude = 0.0;
                longitude = 0.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Books a non-productive visit. It removes this order's rows with status "false", then inserts
     * one row with empty product fields, rate "0", the remark, retailer details, location, cell
     * id, date and time, marked done with booked_order_type "false".
     */
    private void non_productive(String remarks) {
        int nonboookedorder = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");
        System.out.println("nonproductivedeletestatus" + nonboookedorder);
        mRemarks = remarks;
        // cv may still hold product keys from the preview loop or the order-conversion update, so
        // it is cleared first.
        cv.clear();
        cv.put("temp_pro_child_name", "");
        cv.put("temp_pro_qty", "");
        cv.put("temp_pro_total_value", "");
        cv.put("temp_pro_rate", "0");
        cv.put("temp_pro_child_id", "");
        cv.put("remarks", mRemarks);

        cv.put("temp_pro_order_id", new_orderid);
        cv.put("temp_pro_dealerid", Constants.getPrefrence(mContext, "DEALERID"));
        cv.put("temp_pro_beatid", Constants.getPrefrence(mContext, "BEATID"));
        cv.put("temp_pro_retailerid", Constants.getPrefrence(mContext, "RETAILERID"));
        cv.put("retailer_name", Constants.getPrefrence(mContext, "RETAILERNAME"));

        cv.put("temp_pro_latitude", latitude);
        cv.put("temp_pro_longitude", longitude);
        cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
        cv.put("temp_pro_current_date", Validation.getDate());
        cv.put("temp_pro_current_time", Validation.getTime());
        cv.put("booked_order_type", "false");
        cv.put("temp_pro_orderstatus", "done");
        cv.put("temp_pro_pcs_qty","");
        long result = db.InsertData("tempdatastore", cv, "id");
        // Only a positive row id goes on: it records sync status, remembers the retailer as the
        // most recent booking, stores the geofence point and opens Home, finishing this screen.
        if (result > 0) {
            db.insertstatusofsyncdata();
            Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID", Constants.getPrefrence(mContext, "RETAILERID"));
            ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
            push_geofancing_notification();
            Intent in = new Intent(mContext, Home.class);
            startActivity(in);
            finish();
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

        } else {
            ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Non-Productive !!");
        }
    }

    // Stores the retailer's location for geofencing when none is saved yet
    private void push_geofancing_notification() {
        // A count of zero or less means this retailer has no stored coordinates yet; otherwise
        // nothing is written.
        int ab = db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));
        if (ab <= 0) {
            // Cleared because it still holds the non-productive row's keys.
            cv.clear();
            cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext, "RETAILERID"));
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("role", 1);
            cv.put("name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            long result = db.InsertData("geo_fancing_table", cv, "id");
            if (result > 0) {
                // The running geofence timer is stopped first; a Handler on the current thread
                // then reloads the coordinate data after 1000 ms.
                Geo_Fance.getInstance(this.mContext).stoptimertask();
                //******Running GeoFancing Service******
                Handler geoFhandler = new Handler();
                geoFhandler.postDelayed(new Runnable() {
                    public void run() {
                        Geo_Fance.getInstance(mContext).prepareLatLongData();
                    }
                }, 1000);
            }
        }
    }

}
