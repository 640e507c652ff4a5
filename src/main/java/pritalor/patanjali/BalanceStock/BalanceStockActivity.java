package pritalor.patanjali.BalanceStock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.CallWiseReporting.ChildModel;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.PrimarySale.NextPrimary;
import pritalor.patanjali.R;

/**
 * Balance (closing) stock entry for the dealer picked in Balance_Dealer_Activity: one group per
 * product category, rows filled through BalanceStockAdapter, which writes Balance_Stock when a
 * group collapses. Submit opens the preview (NextPrimary, type "B").
 */
public class BalanceStockActivity extends Activity {

    private ExpandableListView expendadapter;
    private BalanceStockAdapter dataadapter;
    private Context mContext;
    private List<String> Dataheader = new ArrayList<String>();
    private HashMap<String, List<ChildModel>> allcategorystore = new HashMap<String, List<ChildModel>>();
    private DataBaseManipulate db;
    private int prevoiusgrps = -1;
    private String dealer_id = "", dealer_name = "", order_id = "", ss_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance_stock);
        mContext = this;
        db = new DataBaseManipulate(mContext);
        expendadapter = (ExpandableListView) findViewById(R.id.expenddata);
        dealer_id = Constants.getPrefrence(mContext, "BALANCE_DEALERID");
        dealer_name = Constants.getPrefrence(mContext, "BALANCE_DEALERNAME");
        order_id = Constants.getPrefrence(mContext, "BALANCE_ORDERID");
        ss_id = Constants.getPrefrence(mContext, "BALANCE_SS_ID");
        prepareData();
        setAdapter();

        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                prevoiusgrps = groupPosition;
                if (prevoiusgrp != -1 && groupPosition != prevoiusgrp) {
                    expendadapter.collapseGroup(prevoiusgrp);
                }
                prevoiusgrp = groupPosition;
            }
        });

        findViewById(R.id.btn_submit_balancestock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing the open group makes the adapter save its rows.
                if (expendadapter.isGroupExpanded(prevoiusgrps)) {
                    expendadapter.collapseGroup(prevoiusgrps);
                }
                View current = getCurrentFocus();
                if (current != null) current.clearFocus();
                if (order_id.equals("")) {
                    ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
                } else if (db.checkuserfillanyBalanckStockproduct(order_id) > 0) {
                    db.insertstatusofsyncdata();
                    ToastMessage.getInstance(mContext).showSmallMessage("Balance Stock Submitted Successfully");
                    Intent i = new Intent(mContext, NextPrimary.class);
                    i.putExtra("type", "B");
                    i.putExtra("del", dealer_name);
                    i.putExtra("code", dealer_id);
                    i.putExtra("order", order_id);
                    startActivity(i);
                    finish();
                } else {
                    ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Some Product First !!");
                }
            }
        });
    }

    private void prepareData() {
        Cursor c = db.getAllProductCategory();
        if (c.moveToFirst()) {
            do {
                String categoryId = c.getString(c.getColumnIndex("category_id"));
                String categoryName = c.getString(c.getColumnIndex("category_name"));
                List<ChildModel> products = new ArrayList<ChildModel>();
                Cursor cursor = db.getProductRegardingCategory(categoryId);
                if (cursor.moveToFirst()) {
                    do {
                        ChildModel model = new ChildModel();
                        model.setProductId(cursor.getString(cursor.getColumnIndex("p_code")));
                        model.setProdutName(cursor.getString(cursor.getColumnIndex("p_name")));
                        products.add(model);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                Dataheader.add(categoryName);
                allcategorystore.put(categoryName, products);
            } while (c.moveToNext());
        }
        c.close();
    }

    private void setAdapter() {
        GPSTracker gps = new GPSTracker(mContext);
        String lat = "0", lng = "0";
        if (gps.canGetLocation()) {
            lat = "" + gps.getLatitude();
            lng = "" + gps.getLongitude();
        }
        expendadapter.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);
        dataadapter = new BalanceStockAdapter(mContext, Dataheader, allcategorystore, dealer_id,
                order_id, lat, lng, Constants.getMcc_Mnc_Lac_CellId(mContext), "",
                new Util(mContext).imei(), ss_id);
        expendadapter.setAdapter(dataadapter);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(mContext, Balance_Dealer_Activity.class));
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }
}
