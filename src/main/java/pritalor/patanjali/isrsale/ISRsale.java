/*
 * Screen for recording a distributor's sale: call counts and a sale value in three fields, plus
 * per-product quantities in an expandable list of categories and products. onCreate reads the
 * order and dealer ids from preferences, builds the category-to-product lists from the database,
 * and attaches ISR_ExpandableListAdapter. Only one group stays open at a time, and collapsing a
 * group makes the adapter save its rows. The header values live in static fields that the adapter
 * reads while saving. The submit button stores them, collapses the open group, and marks the order
 * done before returning to the dashboard.
 */
package pritalor.patanjali.isrsale;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * Create list view by performing some action by user
 */
public class ISRsale extends Activity implements AbsListView.OnScrollListener
{

    private DataBaseManipulate db;

    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;

    /**
     * Maps a category name to its id so products can be fetched per category. Names are the keys,
     * so a repeated name keeps the last id, and a null name or id would make Hashtable throw.
     */
    private Hashtable<String, String> allCategoryRecord;
    /**
     * Static, so the adapter can read these through the getters below. Their values outlive a
     * single instance of this activity within the process.
     */
    static String order_id="";
    static String beat_id="";
    static String dealer_id = "";
    static String isr_nameid="";
    static String total_call="";
    static String productive_call="";
    static String sale_value="";

    private EditText Total_Call;
    private EditText Productive_Call;
    private EditText Sale_value;
    private ExpandableListView expListView;
    /**
     * Position of the most recently expanded group; -1 until one opens.
     */
    private int Group_position = -1;

    private ISR_ExpandableListAdapter listAdapter;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isrname);

        // Order matters: initData creates the database helper and category map and finds the views
        // that prepareListData and setAdapterData use.
        initData();
        prepareListData();
        setAdapterData();
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
            // Remembers which group this listener last opened, so it can close that group when
            // another opens.
            int prevoiusgrp = -1;
            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    Group_position = groupPosition;
                    if (prevoiusgrp != -1 && groupPosition != prevoiusgrp) {

                        // Collapsing the old group makes the adapter save its typed quantities
                        // before the new group is shown.
                        expListView.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = groupPosition;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.isr_submit).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // The header values are stored in the statics before the collapse below, because
                // the adapter's inserts read them through the getters during that collapse.
                total_call=Total_Call.getText().toString();
                productive_call=Productive_Call.getText().toString();
                sale_value=Sale_value.getText().toString();
                if (Group_position != -1 && expListView.isGroupExpanded(Group_position)) {
                    // Collapsing the open group makes the adapter write its typed rows, so the
                    // check that follows counts them.
                    expListView.collapseGroup(Group_position);
                }
                View v = ISRsale.this.getCurrentFocus();
                if (null != v) {
                    v.clearFocus();
                }

                // A result above zero leads to stamping the order's rows with the header values.
                // Otherwise the screen closes without writing them.
                int fillproducts_value =db.checkuserfillanyproduct_isr(order_id);

                if(fillproducts_value>0)
                {
                    ContentValues cv= new ContentValues();
                    cv.clear();
                    cv.put("isr_orderstatus", "done");
                    cv.put("total_call", total_call);
                    cv.put("Productive_call", productive_call);
                    cv.put("isr_sale_value", sale_value);
                    cv.put("isr_date", Validation.getDate());
                    // Marks every row of this order as done with the header values and today's
                    // date; only a result above zero counts as success.
                    long updatedata = db.UpdateData("ISR_Detail",cv,"isr_order_id",order_id);
                    if (updatedata > 0) {
                        db.insertstatusofsyncdata();
                        ToastMessage.getInstance(mContext).showSmallMessage("Distributor's Sale Submitted Successfully");
                        Intent dashActivity = new Intent(mContext, DashActivity.class);
                        startActivity(dashActivity);
                        finish();
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    }
                    else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Distributor's Sales Not Submitted Successfully");
                    }
                }
                else
                {
                    // With nothing filled, the same sync call, message and navigation run without
                    // any ISR_Detail update.
                    db.insertstatusofsyncdata();
                    ToastMessage.getInstance(mContext).showSmallMessage("Distributor's Sale Submitted Successfully");
                    Intent dashActivity = new Intent(mContext, DashActivity.class);
                    startActivity(dashActivity);
                    finish();
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                }

            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int y) {
                View v = ISRsale.this.getCurrentFocus();
                if (null != v) {
                    v.clearFocus();
                }
            }
        });
    }

    /**
     * Two passes: first the category names and ids, then the product names for each category id.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        Cursor allProductCategory = db.getAllProductCategory();
        if (allProductCategory.getCount() > 0) {
            if (allProductCategory.moveToFirst()) {
                do {
                    String categoryId = allProductCategory.getString(allProductCategory.getColumnIndex("category_id"));
                    String categoryName = allProductCategory.getString(allProductCategory.getColumnIndex("category_name"));
                    listDataHeader.add(categoryName);
                    allCategoryRecord.put(categoryName, categoryId);
                } while (allProductCategory.moveToNext());
            }
        }
        allProductCategory.close();

        // Adding child data
        for (int i = 0; i < listDataHeader.size(); i++) {
            List<String> category = new ArrayList<String>();
            String categoryName = listDataHeader.get(i);
            String CategoryId = allCategoryRecord.get(categoryName);
            Cursor allProductRegardingCategory = db.getProductRegardingCategory(CategoryId);
            if (allProductRegardingCategory.getCount() > 0) {
                if (allProductRegardingCategory.moveToFirst()) {
                    do {
                        String productName = allProductRegardingCategory.getString(allProductRegardingCategory.getColumnIndex("p_name"));
                        category.add(productName);
                    } while (allProductRegardingCategory.moveToNext());
                }
            }
            allProductRegardingCategory.close();
            // Keyed by category name, so two categories with the same name share one product list.
            listDataChild.put(listDataHeader.get(i), category); // Header, Child data
        }

    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // 1 is AbsListView's SCROLL_STATE_TOUCH_SCROLL, so focus leaves any quantity field as soon
        // as the user starts dragging the list.
        if (scrollState == 1)
        {
            View v = ISRsale.this.getCurrentFocus();
            if (null != v)
            {
                v.clearFocus();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back returns to the dealer screen and finishes this one, without collapsing the open
        // group first.
        Intent intent = new Intent(mContext, Isr_Dealer_Activity.class);
        startActivity(intent);
        finish();
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }
    private void initData() {
        mContext = this;

        Total_Call = findViewById(R.id.total_call);
        Total_Call.setImeOptions(EditorInfo.IME_ACTION_DONE);
        Productive_Call = findViewById(R.id.productive_call);
        Productive_Call.setImeOptions(EditorInfo.IME_ACTION_DONE);

        Sale_value = findViewById(R.id.sale_value);
        Sale_value.setImeOptions(EditorInfo.IME_ACTION_DONE);

        db = new DataBaseManipulate(mContext);
        allCategoryRecord = new Hashtable<String, String>();
        expListView = findViewById(R.id.isr_list_view);

        // The order and dealer ids are read from stored preferences and handed to the adapter for
        // every database write.
        order_id= Constants.getPrefrence(mContext,"ISR_ORDERID");
        dealer_id= Constants.getPrefrence(mContext,"ISR_DEALERID");
    }

    private void setAdapterData() {
        // The list takes focus before its rows do.
        expListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // The default indicator is removed because the adapter draws its own expand and collapse
        // icon.
        expListView.setGroupIndicator(null);
        listAdapter = new ISR_ExpandableListAdapter(ISRsale.this, listDataHeader, listDataChild,order_id,dealer_id);
        // setting list adapter
        expListView.setAdapter(listAdapter);
        expListView.setOnScrollListener(this);
    }

    /**
     * Read by the adapter during onGroupCollapsed to copy the header values into new rows.
     */
    public static String GetTotalCallvalue()
    {
        return total_call;
    }

    public static String GetProductiveCallvalue()
    {
        return productive_call;
    }

    public static String sale_value()
    {
        return sale_value;
    }

}
