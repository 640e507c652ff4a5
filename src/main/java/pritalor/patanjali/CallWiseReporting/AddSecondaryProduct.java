/*
 * Shows the products the selected retailer has not yet put in the current order and saves the
 * quantities entered for them into the local table "tempdatastore". From there it either moves to
 * ProductEdit_Activity for a preview, or, when the "Non Productive" radio button is chosen,
 * records a single non-productive row for the visit and returns to DashActivity. onCreate first
 * runs initData, which creates the shared ContentValues, the product list and the views. It then
 * resolves new_orderid from preferences and only after that builds the product list. Every
 * database read, insert and delete in the class is keyed on new_orderid, so it has to be settled
 * before the list is loaded or any button is used.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Notification.Generate_Notification;
import pritalor.patanjali.R;
import pritalor.patanjali.geofancing.Geo_Fance;

/**
 * The activity is also the scroll listener of its own product list and receives totals through the
 * DataTransferInterface callback setvalues.
 */
public class AddSecondaryProduct extends Activity implements DataTransferInterface, AbsListView.OnScrollListener {
    /**
     * productcat_id and productcat_name are overwritten on each pass of the category loops, so
     * after a loop they hold the last category read.
     */
    public String productcat_id = "";
    /**
     * Empty until onCreate resolves it. If it stays empty, the preview button shows "Order id Miss
     * !!!" and no ProductEdit_Activity is opened.
     */
    public String new_orderid = "";
    public String productcat_name = "";
    public String dealer_id = "";
    public String beat_id = "";
    public String retailer_id = "";
    /**
     * Filled once from Constants.getMcc_Mnc_Lac_CellId. The value "false" makes
     * getLatLongAndMccMncLac show the insert-sim message, and the same string is then stored with
     * a non-productive row.
     */
    public String mcc_mnc_lac_cellId = "";
    ExpandableListAdapter2 listAdapter2;
    ExpandableListAdapter4 listAdapter4;
    TextView TV_Total, TV_Number, TV_PCS_Number, sumtv;
    EditText mDialogRemarksEditText;
    EditText searchproducts;
    Dialog mDialog;
    MustClassAdapter2 mustClassAdapter2;
    ArrayList<ChildModel> mProductmustsaleArrayList;
    private Button viewallproduct_btn, exitbtnremark, previous_btn, sameButton;
    private DataBaseManipulate db;
    private Context mContext;
    private HashMap<String, List<String>> listDataChild;
    private List<String> listDataHeader;
    /**
     * Shared ContentValues reused by the previous-to-current update, non_productive and
     * push_geofancing_notification. Each of these clears it before filling it, so a key left over
     * from an earlier use cannot reach a later insert.
     */
    private ContentValues cv;
    private GPSTracker gps;
    private String total_sum;
    private Button mAddRemarksButton, mDialogAddRemarksButton;
    ListView mAllDataListview;
    /**
     * Maps a category name to its id and is filled by prepareListData. Because Hashtable.put
     * replaces the value for an existing key, two categories with the same name keep only the id
     * read last. A null name or id makes put throw.
     */
    private Hashtable<String, String> allCategoryRecord;
    private double totalSaleValue = 0;
    String productDivision = "";
    private HashMap<String, List<ChildModel>> listDataChild2;
    private int Group_position = -1;
    /**
     * Captured once by getLatLongAndMccMncLac during onCreate. They stay 0.0 when GPSTracker
     * reports that no location is available.
     */
    double latitude = 0.0;
    double longitude = 0.0;

    // Non productive reason list
    private int nonProductiveListId = 0;
    /**
     * Selected non-productive reason. It is set from the spinner and reset to 0 whenever a radio
     * button other than "Non Productive" is checked, and it is stored as text in
     * temp_non_pro_list_id.
     */
    private Spinner nonProductiveList;
    /**
     * The id list and the name list are filled in step, so index i in both refers to the same
     * reason. The spinner position is used directly as an index into the id list.
     */
    private ArrayList<String> nonProductiveReasonId = new ArrayList<>();
    private ArrayList<String> nonProductiveReasonName = new ArrayList<>();

    /**
     * This method call on activity to start and create it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_secondary_product2);
        // The database helper is created before initData, and everything that follows reads from
        // or writes to it.
        db = new DataBaseManipulate(this);

        TV_Total = (TextView) findViewById(R.id.TV_Total);
        // Must run before the order-id logic below, because that logic uses mContext and cv, and
        // both are only assigned inside initData.
        initData();
        Generate_Notification.getInstance(AddSecondaryProduct.this).GenerateNotification();
        // Location and cell data are read only here, so a non-productive row carries the position
        // from when the screen opened, not from when it was submitted.
        getLatLongAndMccMncLac();

        // Callers must pass ACTIVITY_TAG. getStringExtra gives null for a missing extra, and
        // calling equals on it would throw before any list is built.
        String activity_tag = getIntent().getStringExtra("ACTIVITY_TAG");
        if (activity_tag.equals("retailer_activity")) {
            new_orderid = Constants.getPrefrence(mContext, "new_orderid");
            Log.e("Retailor Activity", ">>>>>" + new_orderid);
        } else if (activity_tag.equals("productedit_activity")) {
            // Coming back from the edit screen, BUTTON_TAG tells whether the current order or the
            // retailer's previous order was being edited.
            if (Constants.getPrefrence(mContext, "BUTTON_TAG").equals("current")) {

                new_orderid = Constants.getPrefrence(mContext, "new_orderid");

            } else if (Constants.getPrefrence(mContext, "BUTTON_TAG").equals("previous")) {
                // preTOcurrent selects the case. "true" moves the previous order's rows onto the
                // new order id. "true12" keeps working on the previous order under its own id. Any
                // other value uses the new order id.
                String survey_status = Constants.getPrefrence(mContext, "preTOcurrent");
                if (survey_status.equals("true")) {
                    String previous_order_id_store = Constants.getPrefrence(mContext, "previous_orderid");
                    // cv is shared, so it is cleared before holding only the two columns that the
                    // update writes.
                    cv.clear();
                    cv.put("temp_pro_order_id", Constants.getPrefrence(mContext, "new_orderid"));
                    cv.put("temp_pro_orderstatus", "false");

                    // The rows of previous_order_id_store with status "done" are updated with cv,
                    // which gives them the new order id and status "false". A result above 0 means
                    // rows were moved. If it is 0, new_orderid stays "", and the preview button
                    // later reports a missing order id.
                    long previous_to_current_status = db.MakingPreviousToCurrent_Order("tempdatastore", cv, previous_order_id_store, "done");
                    System.out.println("previoustocurrent" + previous_to_current_status);
                    if (previous_to_current_status > 0) {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                        ToastMessage.getInstance(mContext).showSmallMessage("Your Previous Order Become New Order");
                        // The flag is reset after a successful move so that reopening the screen
                        // does not move the rows a second time.
                        Constants.setPrefrence(mContext, "preTOcurrent", "false");
                    }
                } else if (survey_status.equals("true12")) {
                    new_orderid = Constants.getPrefrence(mContext, "previous_orderid");
                } else {
                    new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                }
            }
        }
        // These retailer, dealer, beat and division values are read after the order id and are
        // used by the product queries and by the rows saved from this screen.
        Beat_type = Constants.getPrefrence(mContext, "Beat_type");
        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        productDivision = Constants.getPrefrence(mContext, "productDivision");

        // Whichever value Beat_type has, the same not-in-order product list is built.
        if (Beat_type.equalsIgnoreCase("W")) {
            PrepareListDataNotInOrder();
        } else {
            PrepareListDataNotInOrder();
        }

        // Looks up the retailer's orders with status "done" and opens the newest one found for
        // editing. The loop keeps the order id of the last cursor row, so with several rows the
        // last one in cursor order wins.
        previous_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String order = "";
                Cursor c = db.checkPreviousRecord1(retailer_id, "done");
                if (c.getCount() > 0) {
                    if (c.moveToFirst()) {
                        do {
                            order = c.getString(c.getColumnIndex("temp_pro_order_id"));
                        } while (c.moveToNext());
                        c.close();
                    }

                    // An empty order id from the row means no usable previous order, so the user
                    // only gets a message.
                    if (!order.equals("")) {
                        Intent intent1 = new Intent(mContext, ProductEdit_Activity.class);
                        // ProductEdit_Activity receives the previous order through the
                        // previous_orderid preference together with the TAG extra "previous".
                        Constants.setPrefrence(mContext, "previous_orderid", order);
                        intent1.putExtra("TAG", "previous");
                        startActivity(intent1);
                        finish();
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Previous orderid miss!!");
                    }
                } else {
                    ToastMessage.getInstance(mContext).showSmallMessage("No Previous Order !!");
                }
                c.close();
            }
        });

        // Opens ProductOnRetailer without calling finish, so pressing back there returns to this
        // screen with its list intact.
        sameButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, ProductOnRetailer.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        });

        // Saves every product row that has a non-zero quantity into tempdatastore under
        // new_orderid. It then opens the preview only if at least one row exists for that order.
        viewallproduct_btn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try {
                    String imei = "", user_id = "";
                    // Only the first row of the user details is read. Its user_id becomes part of
                    // each saved row's uid.
                    Cursor c = db.getuserdetails();
                    if (c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            imei = c.getString(c.getColumnIndex("imei"));
                            user_id = c.getString(c.getColumnIndex("user_id"));

                        }
                    }
                    c.close();

                    View focus = getCurrentFocus();
                    // With no adapter, which happens when no products were loaded, the loop is
                    // skipped and only the row-count check below runs.
                    if (mustClassAdapter2 != null)
                    for (ChildModel model : mustClassAdapter2.getAllData()) {
                        ContentValues cv = new ContentValues();
                        String qty = model.getQuantity();
                        String caseQty = model.getCasequantity();
                        String deposit_amt = model.getDeposit_amt();
                        // A row is saved when either the piece or the case quantity differs from
                        // "0". For example, pieces "0" and cases "2" is saved, while "0" and "0"
                        // is skipped. A null quantity would throw here and abort the whole save
                        // through the outer catch.
                        if (!(qty.equals("0")) || !(caseQty.equals("0"))) {

                            String uid = Validation.timeUniqueId();

                            String pro_id = model.getProductId();
                            String item_child_name = model.getProdutName();
                            String stock = model.getBalanceStock();
                            String amount = model.getProdTotalPrice();
                            String rate = model.getProdBasePrice();
                            String orderid = new_orderid;
                            String mrp = model.getProdMrp();
                            String categoryID = model.getCategoryId();
                            String caseValue = model.getProductcase();
                            String pcsValue = model.getPcsrate();
                            String pcsmrp = model.getPcsmrp();
                            // The time-based id is replaced by product id + order id + user id.
                            // For example, "P12"+"ORD5"+"U3" gives "P12ORD5U3", so saving the same
                            // product of the same order twice produces the same uid.
                            uid = pro_id + orderid + user_id;

                            cv.put("temp_pro_child_name", item_child_name);
                            // The case quantity goes to temp_pro_qty and the piece quantity to
                            // temp_pro_pcs_qty.
                            cv.put("temp_pro_qty", caseQty);
                            cv.put("temp_pro_pcs_qty", qty);
                            cv.put("temp_pro_total_value", amount);
                            cv.put("temp_pro_current_date", Validation.getDate());
                            cv.put("temp_pro_child_id", pro_id);
                            cv.put("temp_pro_group_id", categoryID);
                            cv.put("temp_pro_stock_value", stock);
                            cv.put("temp_pro_uid", uid);
                            // "true" marks a booked product row. non_productive writes "false" in
                            // this column for its single row.
                            cv.put("booked_order_type", "true");
                            cv.put("temp_pro_rate", rate);
                            cv.put("temp_pro_order_id", orderid);
                            cv.put("temp_pro_order_id", new_orderid);
                            cv.put("temp_pro_dealerid", dealer_id);
                            cv.put("retailer_name", Constants.getPrefrence(mContext, "RETAILERNAME"));
                            cv.put("temp_pro_beatid", beat_id);
                            cv.put("temp_pro_retailerid", retailer_id);
                            cv.put("temp_pro_case", caseValue);
                            cv.put("temp_pro_pcs_rate", pcsValue);
                            cv.put("temp_pro_pcs_mrp", pcsmrp);
                            cv.put("temp_pro_deposit_amt", deposit_amt);
                            // Only a positive result from InsertData leads to the
                            // db.insertstatusofsyncdata() call.
                            long n = db.InsertData("tempdatastore", cv, "id");

                            if (n > 0) {
                                db.insertstatusofsyncdata();
                            }
                        }
                    }


                    if (focus != null) {
                        focus.clearFocus();
                    }

                    if (!new_orderid.equals("")) {
                        // Counts the rows stored for this order. Zero means nothing was entered,
                        // neither now nor earlier, so the preview is not opened.
                        int order_count = db.checkuserfillanyproduct(new_orderid);
                        if (order_count > 0) {
                            Intent intent1 = new Intent(mContext, ProductEdit_Activity.class);
                            // "true12" means the previous order was being edited. The flag is
                            // cleared on the way out, and the edit screen is told to treat the
                            // order as previous. Otherwise the order id is kept under
                            // orderid_callwise for the current order.
                            if (Constants.getPrefrence(mContext, "preTOcurrent").equals("true12")) {
                                intent1.putExtra("TAG", "previous");
                                Constants.setPrefrence(mContext, "preTOcurrent", "false");
                            } else {
                                intent1.putExtra("TAG", "current");
                                Constants.setPrefrence(mContext, "orderid_callwise", new_orderid);
                            }
                            startActivity(intent1);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        } else {
                            ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Some Product First !!");
                        }
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Listeners
        RadioGroup order_type = (RadioGroup) findViewById(R.id.radio_gp);
        // The choice is made by the radio button's visible text, compared ignoring case, not by
        // its id.
        order_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton selected_radiobutton_object = (RadioButton) findViewById(checkedId);
                String selected_radiobutton_value = selected_radiobutton_object.getText().toString();
                if (selected_radiobutton_value.equalsIgnoreCase("Non Productive")) {
                    // Ask for the non productive reason and remarks
                    requestAddRemarksNonProductiveDialog();
                } else {
                    // Choosing any other option discards a reason picked earlier. Because of this,
                    // the exit button of the non-productive dialog also resets the reason when it
                    // re-checks the productive button.
                    nonProductiveListId = 0;
                }
            }
        });

    }

    /**
     * Builds a modal dialog that cannot be dismissed by back or by an outside touch. It loads the
     * reasons into the spinner. The OK button always submits through non_productive, and the exit
     * button returns to the productive option without saving anything.
     */
    private void requestAddRemarksNonProductiveDialog() {
        mContext = AddSecondaryProduct.this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_non_productive);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialog.getWindow().getAttributes());
        // Dims the screen behind the dialog to half strength and stretches the dialog to the full
        // width.
        lp.dimAmount = 0.50f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        exitbtnremark = (Button) mDialog.findViewById(R.id.addexit_btn);
        nonProductiveList = (Spinner) mDialog.findViewById(R.id.non_productive_list);

        Cursor cc1 = db.getNonProductiveList();
        // The reason lists are replaced only when the query returns rows. With no rows the spinner
        // gets no adapter, and nonProductiveListId keeps its current value, which is normally 0.
        if (cc1.getCount() > 0) {
            nonProductiveReasonId.clear();
            nonProductiveReasonName.clear();
            if (cc1.moveToFirst()) {
                do {
                    nonProductiveReasonId.add(cc1.getString(cc1.getColumnIndex("lid")));
                    nonProductiveReasonName.add(cc1.getString(cc1.getColumnIndex("name")));
                } while (cc1.moveToNext());
            }
            ArrayAdapter<String> non_productive_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, nonProductiveReasonName);
            nonProductiveList.setAdapter(non_productive_adapter);
        }
        cc1.close();
        mDialog.show();
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank text is stored as an empty remark. Both branches submit the non-productive
                // row and close the dialog, so remarks are optional.
                if (mDialogRemarksEditText.getText().toString() != null && !(mDialogRemarksEditText.getText().toString().isEmpty())) {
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

        nonProductiveList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The reason id is parsed from the "lid" string, so a non-numeric id would throw
                // here. Android reports the first item as selected once the adapter is shown, so
                // the first reason is taken if the user picks nothing.
                nonProductiveListId = Integer.valueOf(nonProductiveReasonId.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        exitbtnremark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the productive button fires the radio group listener, which sets
                // nonProductiveListId back to 0 before the dialog closes.
                mProductiveRadioButton.setChecked(true);
                mDialog.dismiss();
            }
        });
    }

    //Dialog for Remarks
    private void requestAddRemarksProductiveDialog() {
        // This remarks dialog only stores the entered text in mRemarks, or "" when it is blank,
        // and saves nothing. Unlike the non-productive dialog, it can still be closed with back.
        mContext = AddSecondaryProduct.this;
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
        mDialog.show();
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mDialogRemarksEditText.getText().toString() != null && !(mDialogRemarksEditText.getText().toString().isEmpty())) {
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
     * Works in two passes. First it collects the category names and fills the name-to-id map. Then
     * it queries the product names of each category by the id from that map and stores them under
     * the category name, so every category appears, even one with no products.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        Cursor cc = db.getAllProductCategory();
        if (cc.getCount() > 0) {
            if (cc.moveToFirst()) {
                do {
                    productcat_id = cc.getString(cc.getColumnIndex("category_id"));
                    productcat_name = cc.getString(cc.getColumnIndex("category_name"));
                    listDataHeader.add(productcat_name);
                    allCategoryRecord.put(productcat_name, productcat_id);
                } while (cc.moveToNext());
            }
            cc.close();
        }

        for (int i = 0; i < listDataHeader.size(); i++) {
            List<String> ProductListino = new ArrayList<String>();
            String catnames = listDataHeader.get(i);
            String categoryID = allCategoryRecord.get(catnames);
            Cursor c = db.getProductRegardingCategory(categoryID);
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String pro_names = c.getString(c.getColumnIndex("p_name"));
                        ProductListino.add(pro_names);
                    } while (c.moveToNext());
                }
            }
            listDataChild.put(listDataHeader.get(i), ProductListino);
            Log.e("HashmapSize", "size=" + listDataChild.size());

        }
    }

    /**
     * Builds grouped lists that contain only categories with at least one product whose
     * lower-cased name contains CODE. CODE is matched as given, so it must already be lower case.
     * An empty CODE matches every product.
     */
    private void preparelistDataForWBBeat(String CODE) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        listDataChild2 = new HashMap<String, List<ChildModel>>();

        Cursor cc = db.getAllProductCategory1();
        if (cc.getCount() > 0) {
            if (cc.moveToFirst()) {
                int headerPosition = 0;
                do {
                    productcat_id = cc.getString(cc.getColumnIndex("category_id"));
                    productcat_name = cc.getString(cc.getColumnIndex("category_name"));

                    List<String> ProductListino = new ArrayList<String>();
                    List<ChildModel> ProductListino2 = new ArrayList<ChildModel>();

                    // flag stays true while no product of this category has matched, and a
                    // category with no matches is left out of the headers.
                    boolean flag = true;
                    Cursor c = null;
                    try {
                        c = db.getProductRegardingCategoryNotInOrderWB(productcat_id, retailer_id, new_orderid, productDivision);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If the query threw, c is still null at this point, and getCount would throw
                    // as well.
                    if (c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            do {
                                String pro_names = c.getString(c.getColumnIndex("p_name"));
                                String pro_code = c.getString(c.getColumnIndex("p_code"));
                                String mrp = c.getString(c.getColumnIndex("mrp"));
                                // This local productDivision shadows the field. The query above
                                // uses the field, and each model gets the value read from its own
                                // row.
                                String productDivision = c.getString(c.getColumnIndex("product_Division"));

                                if (pro_names.toLowerCase().contains(CODE)) {
                                    ChildModel m = new ChildModel();
                                    m.setProdutName(pro_names);
                                    m.setProductId(pro_code);
                                    m.setProductDivision(productDivision);
                                    ProductListino2.add(m);

                                    ProductListino.add(pro_names);
                                    flag = false;
                                }

                            } while (c.moveToNext());
                        }

                    }
                    if (!flag) {
                        listDataHeader.add(productcat_name);
                        // headerPosition is always the index of the header that was just added.
                        // For example, with categories A (match), B (none) and C (match), the
                        // headers are [A, C] and the keys are put at positions 0 and 1.
                        listDataChild.put(listDataHeader.get(headerPosition), ProductListino);
                        listDataChild2.put(listDataHeader.get(headerPosition), ProductListino2);
                        headerPosition++;
                    }
                } while (cc.moveToNext());
            }

            cc.close();
        }

    }

    /**
     * Rebuilds the product list from the products that are not yet in the current order for the
     * retailer. Every model gets a stock of "0". A new adapter is set only when the query returns
     * rows, so with no rows the list view keeps its previous adapter and mustClassAdapter2 keeps
     * its previous value.
     */
    public void PrepareListDataNotInOrder() {
        // The list is created in initData, so this method must only run after initData.
        mProductmustsaleArrayList.clear();
        String prdvalue = "";
        List<String> ProductListino = new ArrayList<String>();
        Cursor c = db.getProductsNotInOrder(Constants.getPrefrence(mContext, "RETAILERID"), new_orderid);
        if (c.getCount() > 0) {
            try {
                if (c.moveToFirst()) {
                    do {
                        String pro_names = c.getString(c.getColumnIndex("p_name"));
                        String pro_value = c.getString(c.getColumnIndex("p_value"));
                        String pro_mrp = c.getString(c.getColumnIndex("mrp"));
                        String pro_category_id = c.getString(c.getColumnIndex("categoryid"));
                        String pro_id = c.getString(c.getColumnIndex("p_code"));
                        String pro_case_id = c.getString(c.getColumnIndex("p_case_qty"));
                        String pro_pcs_rate = c.getString(c.getColumnIndex("pcs_rate"));
                        String pro_pcs_mrp = c.getString(c.getColumnIndex("pcs_mrp"));
                        String ACTUALSTOCK = "0";

                        // The stock rows of this product are read for the retailer, but
                        // ACTUALSTOCK stays "0" whatever they contain.
                        Cursor cur = db.check_stock1(pro_id, retailer_id);

                        if (cur.getCount() != 0 && cur.moveToFirst()) {

                            do {
                                cur.getString(cur.getColumnIndex("temp_pro_qty"));
                            } while (cur.moveToNext());

                        }
                        cur.close();

                        // Last parameter of ChildModel is productCase
                        prdvalue = pro_value;
                        ChildModel m = new ChildModel(pro_id, pro_names, prdvalue, pro_mrp, pro_category_id, ACTUALSTOCK, pro_case_id, pro_pcs_rate, pro_pcs_mrp, "");
                        mProductmustsaleArrayList.add(m);
                    } while (c.moveToNext());
                    // The adapter is built once, after all rows have been added, and is then set
                    // on the list.
                    mustClassAdapter2 = new MustClassAdapter2(mContext, mProductmustsaleArrayList);
                    mAllDataListview.setAdapter(mustClassAdapter2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        c.close();
    }

    /**
     * Same filtering and grouping as preparelistDataForWBBeat, except that the products come from
     * the non-WB query across divisions. Categories without a matching name are skipped, and
     * headerPosition again points at the header just added.
     */
    private void preparelistData1(String CODE) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        listDataChild2 = new HashMap<String, List<ChildModel>>();

        Cursor cc = db.getAllProductCategory1();
        if (cc.getCount() > 0) {
            if (cc.moveToFirst()) {
                int headerPosition = 0;
                do {
                    productcat_id = cc.getString(cc.getColumnIndex("category_id"));
                    productcat_name = cc.getString(cc.getColumnIndex("category_name"));

                    List<String> ProductListino = new ArrayList<String>();
                    List<ChildModel> ProductListino2 = new ArrayList<ChildModel>();

                    boolean flag = true;
                    Cursor c = null;
                    try {
                        c = db.getProductRegardingCategoryNotInOrderNonWBInDivisions(productcat_id, retailer_id, new_orderid, productDivision);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (c.getCount() > 0) {
                        if (c.moveToFirst()) {
                            do {
                                String pro_names = c.getString(c.getColumnIndex("p_name"));
                                String pro_code = c.getString(c.getColumnIndex("p_code"));
                                String mrp = c.getString(c.getColumnIndex("mrp"));
                                String productDivision = c.getString(c.getColumnIndex("product_Division"));

                                if (pro_names.toLowerCase().contains(CODE)) {
                                    ChildModel m = new ChildModel();
                                    m.setProdutName(pro_names);
                                    m.setProductId(pro_code);
                                    m.setProductDivision(productDivision);
                                    ProductListino2.add(m);

                                    ProductListino.add(pro_names);
                                    flag = false;
                                }

                            } while (c.moveToNext());
                        }

                    }
                    if (!flag) {
                        listDataHeader.add(productcat_name);
                        listDataChild.put(listDataHeader.get(headerPosition), ProductListino);
                        listDataChild2.put(listDataHeader.get(headerPosition), ProductListino2);
                        headerPosition++;
                    }
                } while (cc.moveToNext());
            }

            cc.close();
        }
    }

    /**
     * This method call on device back key pressed
     */
    @Override
    public void onBackPressed() {
        // Delete the unbooked rows of this order from the local table
        long deletedUnbookedRows = db.deleteNonbookedOrder("tempdatastore", new_orderid, "false");
        // After the cleanup, the screen goes back to Retailer_Activity and finishes, so it is not
        // left on the back stack.
        System.out.println("deletestatus" + deletedUnbookedRows);
        Intent in = new Intent(mContext, Retailer_Activity.class);
        startActivity(in);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    /**
     * This method call on parent view group scroll
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Drop the focus when the user starts scrolling by touch
        if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            // Only a touch scroll clears the focus. Flings and the idle state leave the focused
            // field alone.
            View focusView = getCurrentFocus();
            if (focusView != null) {
                focusView.clearFocus();
            }
        }
    }

    /**
     * Required by AbsListView.OnScrollListener. Only scroll-state changes are handled.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Read from the "Beat_type" preference in onCreate.
     */
    String Beat_type;

    /**
     * This method initilize local array, variable and view of layout
     */
    private void initData() {

        // Any exception while binding views is only printed, so a missing view leaves its field
        // null for the later code.
        try {
            mContext = AddSecondaryProduct.this;
            cv = new ContentValues();
            gps = new GPSTracker(mContext);
            mAllDataListview = (ListView) findViewById(R.id.productmustsaleListview);
            // Registers this activity as the list's scroll listener, so onScrollStateChanged can
            // clear the focus.
            mAllDataListview.setOnScrollListener(this);
            mProductiveRadioButton = (RadioButton) findViewById(R.id.sec_sale_pro);
            viewallproduct_btn = (Button) findViewById(R.id.btn_preview);
            previous_btn = (Button) findViewById(R.id.btn_previous);
            searchproducts = (EditText) findViewById(R.id.searchitems);
            TV_Number = (TextView) findViewById(R.id.TV_Number);
            TV_PCS_Number = (TextView) findViewById(R.id.TV_PCS_Number);

            // Must exist before PrepareListDataNotInOrder, which clears this list and fills it
            // again.
            mProductmustsaleArrayList = new ArrayList<ChildModel>();

            sameButton = (Button) findViewById(R.id.btn_same);
            String filll = Constants.getPrefrence(mContext, "ycuh");


            sumtv = (TextView) findViewById(R.id.kkk);
            // Every time this screen is created, the booking type is set back to "PRODUCTIVE".
            Constants.setPrefrence(mContext, "BOOKING_ORDER_TYPE", "PRODUCTIVE");
            allCategoryRecord = new Hashtable<String, String>();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cell identifiers and the location into the fields used by non_productive. If
     * reading fails, the exception is only printed and the fields keep their defaults.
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

    RadioButton mProductiveRadioButton;

    public String mRemarks;

    /**
     * Replaces the whole order with one non-productive row. It deletes every row of new_orderid
     * regardless of status, then inserts a row with empty product columns, the remarks, the reason
     * id, the location and status "done". On success it updates the geofence data and opens the
     * dashboard. On failure it shows an error and stays on this screen.
     */
    private void non_productive(String s) {
        View focus = getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
        // The delete runs before the insert, so quantities saved for this order earlier do not
        // remain next to the non-productive row.
        long deletedOrderRows = db.deleteNonbookedOrderAnyStatus("tempdatastore", new_orderid);
        if (deletedOrderRows > 0) Log.e("AddSecondaryProduct", "data deleted==" + deletedOrderRows);

        System.out.println("nonproductivedeletestatus" + deletedOrderRows);
        mRemarks = s;

        String imei = "", user_id = "";
        Cursor c = db.getuserdetails();
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                imei = c.getString(c.getColumnIndex("imei"));
                user_id = c.getString(c.getColumnIndex("user_id"));

            }
        }
        c.close();

        // cv is shared, so it is cleared before this insert to keep out any columns left from an
        // earlier use.
        cv.clear();
        cv.put("temp_pro_child_name", "");
        cv.put("temp_pro_qty", "");
        cv.put("temp_pro_pcs_qty", "");
        cv.put("temp_pro_total_value", "");
        cv.put("temp_pro_rate", "0");
        cv.put("temp_pro_child_id", "");
        cv.put("remarks", mRemarks);
        // Unlike booked rows, this row's order id is the order id followed by the user id. For
        // example, "ORD5" with user "U3" gives "ORD5U3".
        cv.put("temp_pro_order_id", new_orderid + user_id);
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
        cv.put("temp_pro_case", "");
        cv.put("temp_pro_pcs_rate", "0");
        cv.put("temp_pro_pcs_mrp", "");
        // 0 is stored when no reason was selected.
        cv.put("temp_non_pro_list_id", String.valueOf(nonProductiveListId));

        long store = db.InsertData("tempdatastore", cv, "id");

        if (store > 0) {
            db.insertstatusofsyncdata();
            // The retailer's id is stored only after the row has been inserted successfully.
            Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID", Constants.getPrefrence(mContext, "RETAILERID"));
            ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
            
            // Store the retailer location for geofencing
            push_geofancing_notification();

            // This activity is finished here, so it does not stay on the back stack beneath the
            // dashboard.
            Intent in = new Intent(mContext, DashActivity.class);
            startActivity(in);
            finish();
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        } else {
            ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Non-Productive !!");
        }
    }

    /**
     * Stores the retailer's position only if the retailer has no location stored yet. It uses the
     * coordinates captured when the screen opened, which can be 0.0 and 0.0 without a GPS fix. The
     * geofence timer is stopped, and the geofence data is prepared again one second later.
     */
    private void push_geofancing_notification() {

        int chk_retailer = db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));
        // A count of 0 or less means the retailer has no stored location. An existing location is
        // never overwritten here.
        if (chk_retailer <= 0) {
            cv.clear();
            cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext, "RETAILERID"));
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("role", 1);
            cv.put("name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            long matching_id = db.InsertData("geo_fancing_table", cv, "id");
            if (matching_id > 0) {
                Geo_Fance.getInstance(mContext).stoptimertask();

                Handler handler = new Handler();
                // The reload runs one second later on the main thread through a Handler. By then
                // non_productive has already started the dashboard and finished this activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Geo_Fance.getInstance(mContext).prepareLatLongData();
                    }
                }, 1000);
            }
        }

    }

    /**
     * DataTransferInterface callback. Each call creates a new ExpandableListAdapter2 and writes
     * the given sum into the total TextView.
     */
    @Override
    public void setvalues(String sum) {
        listAdapter2 = new ExpandableListAdapter2(this, this);
        sumtv = (TextView) findViewById(R.id.kkk);
        sumtv.setText(sum);
    }
}
