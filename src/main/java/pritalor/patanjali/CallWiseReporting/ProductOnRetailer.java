/*
 * Shows an expandable list for the retailer saved under the "RETAILERID" preference: its groups
 * are product category ids and its children are product names, both read from the local database.
 * onCreate must run initData, prepareListData and setProductAdapter in that order. initData
 * creates the database helper and the maps, prepareListData fills them, and setProductAdapter
 * hands them to ProductOnRetailerAdapter with the "new_orderid" order id. Listeners keep one group
 * open at a time and drop focus. The submit button passes the order id on to ProductEdit_Activity
 * once the database reports products filled for it.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

public class ProductOnRetailer extends Activity implements AbsListView.OnScrollListener {

    Button addmore;
    private ExpandableListView expListView;
    EditText filterdealer;
    private Context mContext;
    /*************
     * dealers variables
     *************/
    private ListView listview;
    public ArrayList<String> Dealer_namearray;
    /**
     * Static, so it is shared by every instance and by getDealerId. initData replaces it with an
     * empty list each time the screen is created.
     */
    public static ArrayList<String> Dealer_idarray;
    private DataBaseManipulate db;
    private Dealer_adapter dealer_adapter;
    String new_orderid = "", mRemarks = "";
    /*********
     * category variables
     *********/
    String productcat_name = "", productcat_id = "";
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    ProductOnRetailerAdapter listAdapter2;
    Button sameProductSubmit;
    /**
     * Stays -1 until a group is expanded; after that it holds the last expanded group, which
     * submit collapses.
     */
    private int Group_position = -1;

    /**
     * Maps each category id to itself; prepareListData reads it back to get the id for the child
     * query.
     */
    private Hashtable<String, String> allCategoryRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.productsame);

        initData();

        prepareListData();

        setProductAdapter();

        // Read again after setProductAdapter has already read it; the submit button checks this
        // copy.
        new_orderid = Constants.getPrefrence(mContext, "new_orderid");

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // The listener's own memory of the last expanded group, -1 before the first expansion.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    Group_position = groupPosition;
                    // Collapsing the previous group keeps at most one open: expanding group 2 and
                    // then group 5 collapses 2 and leaves prevoiusgrp at 5.
                    if (prevoiusgrp != -1) {
                        if (groupPosition != prevoiusgrp) {
                            expListView.collapseGroup(prevoiusgrp);
                        }
                    }
                    prevoiusgrp = groupPosition;

                    View view = ProductOnRetailer.this.getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                View view = ProductOnRetailer.this.getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        });

        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                // The keyboard can be hidden only through a focused view's window token, so
                // nothing happens when no view has focus.
                if (getWindow().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        sameProductSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    // Collapses the group that was opened last, if it is still open, and drops
                    // focus before the order is checked.
                    if (Group_position != -1) {
                        if (expListView.isGroupExpanded(Group_position)) {
                            expListView.collapseGroup(Group_position);
                        }
                    }
                    View view = ProductOnRetailer.this.getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                    String temp_orderid = new_orderid;
                    // An empty order id shows "Order id Miss !!!". A non-empty one still needs at
                    // least one filled product in the database before moving on.
                    if (!new_orderid.equals("")) {
                        if (db.checkuserfillanyproduct(temp_orderid) > 0) {

                            Intent ie = new Intent(mContext, ProductEdit_Activity.class);
                            // Saved under "orderid_callwise", the key the ProductEdit adapters
                            // read when removing a product.
                            Constants.setPrefrence(mContext, "orderid_callwise", temp_orderid);
                            ie.putExtra("TAG", "current");
                            startActivity(ie);
                            // Finishing removes this screen from the back stack, so going back
                            // from the edit screen does not return here.
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);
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
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 1 is SCROLL_STATE_TOUCH_SCROLL, so focus is cleared only when a finger drag
        // starts, not on a fling or when scrolling stops.
        if (1 == scrollState) {
            View view1 = ProductOnRetailer.this.getCurrentFocus();
            if (view1 != null) {
                view1.clearFocus();
            }
        }
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        String retailer_cat = Constants.getPrefrence(mContext, "RETAILERID");
        Cursor c = db.getAllSameProductCategory(retailer_cat);

        // An empty cursor leaves the header list empty, so the adapter receives no groups; the
        // cursor is closed either way.
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    productcat_id = c.getString(c.getColumnIndex("temp_pro_group_id"));
                    productcat_name = c.getString(c.getColumnIndex("temp_pro_group_name"));

                    // Each group is keyed and labelled by its category id.
                    listDataHeader.add(productcat_id);
                    allCategoryRecord.put(productcat_id, productcat_id);
                } while (c.moveToNext());
            }
        }
        c.close();

        // One child query runs per header, and the result lists are keyed by the header string.
        for (int i = 0; i < listDataHeader.size(); i++) {
            List<String> item = new ArrayList<String>();

            String header = listDataHeader.get(i);
            String get_categoryId = allCategoryRecord.get(header);

            Cursor cursor = db.getSameProductRegardingCategory(get_categoryId);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        item.add(cursor.getString(cursor.getColumnIndex("temp_pro_child_name")));
                    } while (cursor.moveToNext());
                }

            }
            cursor.close();
            // If the same category id came back twice, the header list holds it twice but the map
            // keeps one entry, so both groups show the same children.
            listDataChild.put(listDataHeader.get(i), item); // Header, Child data
            Log.e("HashmapSize", "size=" + listDataChild.size());

        }
    }

    /*
     * Method to set the product adapter
     */
    private void setProductAdapter() {
        // The list takes focus before its child views are offered it. A null group indicator
        // removes the default expand arrow.
        expListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expListView.setGroupIndicator(null);
        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
        // mRemarks is still the empty string here.
        listAdapter2 = new ProductOnRetailerAdapter(this, listDataHeader, listDataChild, new_orderid, mRemarks);
        expListView.setAdapter(listAdapter2);
    }

    @Override
    public void onBackPressed() {
        // Back always goes to Home with an exit animation and finishes this screen, not returning
        // to whatever opened it.
        startActivity(new Intent(mContext, Home.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Pos must be within Dealer_idarray, or get throws IndexOutOfBoundsException.
     */
    public static String getDealerId(int Pos) {
        return Dealer_idarray.get(Pos);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    private void initData() {

        mContext = this;
        db = new DataBaseManipulate(mContext);

        Dealer_namearray = new ArrayList<String>();
        Dealer_idarray = new ArrayList<String>();
        allCategoryRecord = new Hashtable<String, String>();

        filterdealer = (EditText) findViewById(R.id.product_sale_editdealer);
        // The filter box from the layout stays hidden on this screen.
        filterdealer.setVisibility(View.GONE);
        sameProductSubmit = (Button) findViewById(R.id.btn_preview1);
        expListView = (ExpandableListView) findViewById(R.id.product_sale_dealerlistview);

        TextView txtview = (TextView) findViewById(R.id.product_sale_infoText);
    }

    /**
     * show dealer Fetch from Dealer class
     */
    private void setDealers() {
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // Only the last setting takes effect, so no row or its children can receive focus.
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        dealer_adapter = new Dealer_adapter(mContext, Dealer_namearray);
        listview.setAdapter(dealer_adapter);
    }

}
