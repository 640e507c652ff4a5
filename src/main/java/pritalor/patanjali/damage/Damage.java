/*
 * Lets the user pick damaged products for an order. It reads the dealer id, order id and product
 * division from stored preferences, builds an expandable category-to-product list from the
 * database and rebuilds it as the search text changes. preparelistData1 fills listDataHeader and
 * listDataChild2, and setProductAdapter then wraps them in a new Expendible, so the two always run
 * in that order. Only one group stays open at a time, and focus is cleared on expand, collapse and
 * scroll. Submit moves to DamageProductPreview only when the database reports a filled product for
 * the current order.
 */
package pritalor.patanjali.damage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import pritalor.patanjali.CallWiseReporting.ChildModel;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.R;

public class Damage extends Activity implements
        AbsListView.OnScrollListener {

    /**
     * Maps each shown category name to its full product list. preparelistData1 rebuilds it.
     */
    private HashMap<String, List<ChildModel>> listDataChild2;
    private Context mContext;
    private List<String> listDataHeader;
    public String productcat_id = "";
    public String new_orderid = "";
    private Hashtable<String, String> allCategoryRecord;
    public String productcat_name = "";
    private HashMap<String, List<String>> listDataChild;
    private DataBaseManipulate db;
    private ContentValues cv;
    private ExpandableListView expListView;
    Expendible listAdapter2;
    Button damage_btn;
    private Button viewallproduct_btn;
    private Button previous_btn;
    EditText searchproducts;
    public String dealer_id = "";
    public String beat_id = "";
    public String retailer_id = "";
    /**
     * Last expanded group, or -1 if none. The submit button reads it to collapse that group.
     */
    private int Group_position = -1;
    /**
     * Holds what Constants.getMcc_Mnc_Lac_CellId returns. The text "false" is treated as no SIM.
     */
    public String mcc_mnc_lac_cellId = "";
    private Button mAddRemarksButton;
    public String mRemarks;
    Dialog mDialog;
    EditText mDialogRemarksEditText;
    private Button mDialogAddRemarksButton;
    private GPSTracker gps;
    /**
     * Both stay 0 when no location can be read.
     */
    double latitude = 0, longitude = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.damagepro);
        // initData must run first, because it sets mContext and gps, which the location lookup and
        // the preference reads need.
        this.initData();
        this.getLatLongAndMccMncLac();
        dealer_id = Constants.getPrefrence(mContext, "damage_dealerid");
        new_orderid = Constants.getPrefrence(mContext, "damage_orderid");
        String productdivision = Constants.getPrefrence(mContext, "damage_productdivision");
        // An empty search word keeps every category that has at least one product in this
        // division.
        preparelistData1("", productdivision);
        setProductAdapter();
        // on expanding particular group we are collapsing previous group
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Lives inside the listener, so it persists between expands and is separate from
            // Group_position. Example: expanding group 2 and then group 5 collapses 2 and leaves
            // this at 5.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    Group_position = groupPosition;

                    if ((prevoiusgrp != -1) && (groupPosition != prevoiusgrp)) {
                        expListView.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = groupPosition;
                    View v = getCurrentFocus();
                    if (v != null) {
                        v.clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int arg0) {
                View v = getCurrentFocus();
                if (v != null) {
                    v.clearFocus();
                }
            }
        });
        // This anonymous listener replaces any other scroll listener on the list. It hides the
        // soft keyboard on every scroll state change.
        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                final InputMethodManager inputMethodManager = (InputMethodManager) Damage.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (Damage.this.getWindow().getCurrentFocus() != null)
                    inputMethodManager.hideSoftInputFromWindow(Damage.this.getWindow().getCurrentFocus().getWindowToken(), 0);
            }

            public void onScroll(AbsListView view,
                                 int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {
            }
        });
        searchproducts.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {
                // Each keystroke rereads all categories and products and sets a new adapter. Any
                // open group therefore closes, while Group_position keeps its old value.
                preparelistData1(s.toString(), productdivision);
                setProductAdapter();
            }

            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        damage_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The open group is collapsed and focus dropped before the order is checked,
                    // so no field in the list holds focus when the screen is left.
                    if (Group_position != -1) {
                        if (expListView.isGroupExpanded(Group_position)) {
                            expListView
                                    .collapseGroup(Group_position);
                        }
                    }
                    View v1 = getCurrentFocus();
                    if (v1 != null) {
                        v1.clearFocus();
                    }
                    // Requires an order id from preferences and a positive count from
                    // checkuserfilldamproduct. The order id is then stored as orderid_callwise for
                    // the preview screen, which is started with TAG "current".
                    if (!new_orderid.equals("")) {
                        int prodcount = db
                                .checkuserfilldamproduct(new_orderid);
                        if (prodcount > 0) {
                            Intent itemcate = new Intent(mContext, DamageProductPreview.class);
                            Constants.setPrefrence(
                                    mContext,
                                    "orderid_callwise",
                                    new_orderid);
                            itemcate.putExtra("TAG", "current");
                            startActivity(itemcate);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        } else {
                            ToastMessage.getInstance(mContext).showSmallMessage(
                                    "Please Fill Some Product First !!");
                        }
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    private void initData() {
        try {
            mContext = this;
            db = new DataBaseManipulate(mContext);
            cv = new ContentValues();
            gps = new GPSTracker(mContext);
            TextView header_tv = (TextView) findViewById(R.id.header_text);
            header_tv.setText("Product");
            damage_btn = (Button) findViewById(R.id.dam_submit);
            searchproducts = (EditText) findViewById(R.id.searchitems1);
            expListView = (ExpandableListView) findViewById(R.id.categoryliastview1);
            // Sets BOOKING_ORDER_TYPE to PRODUCTIVE each time this screen is created. Setup errors
            // are caught and only printed, so a failure here leaves the later fields null.
            Constants.setPrefrence(
                    mContext,
                    "BOOKING_ORDER_TYPE",
                    "PRODUCTIVE");
            allCategoryRecord = new Hashtable<String, String>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setProductAdapter() {
        // Lets the list take focus before its children and hides the default group arrow. A new
        // Expendible is built on every call from the current headers, child map and order id.
        expListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expListView.setGroupIndicator(null);
        listAdapter2 = new Expendible(this, listDataHeader,
                listDataChild2, new_orderid);
        expListView.setAdapter(listAdapter2);
    }

    private void getLatLongAndMccMncLac() {
        // Both lookups are best effort. An exception is printed, and the coordinates keep their
        // earlier values, which are 0 if never set.
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                ToastMessage.getInstance(mContext).showSmallMessage("Please Insert The Sim !!");
            }
            // check if GPS enabled
            if (gps.canGetLocation()) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
            } else {
                // can't get location
                // GPS or Network is not enabled
                latitude = 0;
                longitude = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the header list and child map from scratch on every call, querying the products of
     * each category within the given division.
     */
    private void preparelistData1(String searchword, String productdivision) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        listDataChild2 = new HashMap<String, List<ChildModel>>();
        Cursor c_cat = db.getAllProductCategory1();
        // c_cat is used without a null check. It and every per-category product cursor are closed
        // after reading.
        if (c_cat.getCount() > 0) {
            if (c_cat.moveToFirst()) {
                int i = 0;
                do {
                    productcat_id = c_cat.getString(c_cat
                            .getColumnIndex("category_id"));
                    productcat_name = c_cat.getString(c_cat
                            .getColumnIndex("category_name"));
                    List<String> child = new ArrayList<String>();
                    List<ChildModel> child2 = new ArrayList<ChildModel>();
                    Cursor c_product = db
                            .getProductRegardingCategoryNonWBInDivisions(productcat_id, productdivision);
                    int mark = 1;
                    if (c_product.getCount() > 0) {
                        if (c_product.moveToFirst()) {
                            do {
                                String pname = c_product
                                        .getString(c_product
                                                .getColumnIndex("p_name"));
                                String pid = c_product
                                        .getString(c_product
                                                .getColumnIndex("p_code"));
                                String pprice = c_product
                                        .getString(c_product
                                                .getColumnIndex("mrp"));
                                String productivision = c_product.getString(c_product.getColumnIndex("product_Division"));
                                ChildModel Chill_model = new ChildModel();
                                Chill_model.setProdutName(pname);
                                Chill_model.setProductId(pid);
                                Chill_model.setProductDivision(productivision);
                                child2.add(Chill_model);
                                // Every product goes into child2, but only a name containing the
                                // search word, ignoring case, marks the category for display. For
                                // example, searching "oil" over "Hair Oil" and "Soap" shows that
                                // category with both products.
                                if (pname.toLowerCase().contains(searchword.toLowerCase())) {
                                    child.add(pname);
                                    mark = 0;
                                }
                            } while (c_product.moveToNext());
                        }
                    }
                    c_product.close();
                    if (mark == 0) {
                        listDataHeader.add(productcat_name);
                        // i counts the headers added, so listDataHeader.get(i) is the name just
                        // added. A repeated category name replaces the earlier product list under
                        // that key.
                        listDataChild2.put(listDataHeader.get(i), child2);
                        i++;
                    }
                } while (c_cat.moveToNext());
            }
        }
        c_cat.close();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, so focus is cleared when a drag begins. This
        // runs only for a list that has this activity as its scroll listener.
        if (1 == scrollState) {
            View v = getCurrentFocus();
            if (v != null) {
                v.clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem,
                         int visibleItemCount,
                         int totalItemCount) {

    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), Damage_Dealer_Activity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
