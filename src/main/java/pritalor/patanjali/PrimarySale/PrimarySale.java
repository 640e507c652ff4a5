/*
 * Lists product categories from the database as expandable groups, each holding its product names.
 * It passes them to PrimarySaleDataAdapter with the dealer id and order id from preferences and
 * the date and time taken at creation. initData must run first because it creates the collections
 * and the database helper; prepareData fills them before setAdapter hands them over. Submit opens
 * the payment mode screen only when an order id exists and the database reports a filled product
 * for it. Back deletes this order's unbooked rows and returns to the dealer screen.
 */
package pritalor.patanjali.PrimarySale;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class PrimarySale extends Activity{

	private ExpandableListView expendadapter;
	/**
	 * Replaced in setAdapter by an instance that carries the category data.
	 */
	private PrimarySaleDataAdapter dataadapter;
	private Context mContext;
	private List<String> Dataheader;
	/**
	 * Maps each category name to its product names. childdata maps the name to its category id, so
	 * a repeated name keeps only the last id read.
	 */
	private HashMap<String, List<String>> allcategorystore;
	private DataBaseManipulate db;
	private HashMap<String, String> childdata;
	/**
	 * Position of the most recently expanded group, or -1 before any expansion. Submit collapses
	 * it.
	 */
	private int prevoiusgrps = -1;
	ContentValues cv;
	private String dealer_id = "";
	private String order_id = "";
	private String current_date = "";
	private String current_time = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.primary_sale2);
		initData();
		prepareData();
		setAdapter();
		findViewById(R.id.btn_submit_primarysale).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Collapses the open group and drops focus before the filled-product count is
					// taken.
					if (expendadapter.isGroupExpanded(prevoiusgrps)) {
						expendadapter.collapseGroup(prevoiusgrps);
					}
					View currentFocusedView = getCurrentFocus();
					if (null != currentFocusedView) {
						currentFocusedView.clearFocus();
					}
					// Both conditions must hold: an order id from preferences and a count above
					// zero. Otherwise a toast explains which one failed.
					if (!order_id.equals("")) {
						int count = db.checkuserfillanyPrimarySaleproduct(order_id);
						if (count>0) {
							Intent i = new Intent(mContext, PrimarySalePaymentMode.class);
							startActivity(i);
							PrimarySale.this.overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
						}else {
							ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Some Product First !!");
						}
					}else {
						ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			// The listener's own record of the previously expanded group. For example, expanding
			// group 2 and then 5 collapses 2, so at most one group stays open.
			int prevoiusgrp = -1;
			@Override
			public void onGroupExpand(int groupPosition) {
				try {
					prevoiusgrps = groupPosition;
					if (prevoiusgrp != -1 && groupPosition != prevoiusgrp) {
						expendadapter.collapseGroup(prevoiusgrp);
					} 
					prevoiusgrp = groupPosition;
					View currentFocusedView = getCurrentFocus();
					if (null != currentFocusedView) {
						currentFocusedView.clearFocus();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				View currentFocusedView = getCurrentFocus();
				if (null != currentFocusedView) {
					currentFocusedView.clearFocus();
				}
			}
		});

		expendadapter.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
				// Hides the keyboard on any scroll state change while a view has focus.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (getWindow().getCurrentFocus() != null) {
					imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
				}
			}
			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

			}

		});

	}

	private void prepareData() {

		try {
			Cursor c = db.getAllProductCategory();
			// Headers keep the category cursor's order. An empty result leaves Dataheader empty,
			// and the list shows no groups.
			if (c.getCount() > 0) {
				if (c.moveToFirst()) {
					do {
						String categoriId = c.getString(c.getColumnIndex("category_id"));
						String categoriName = c.getString(c.getColumnIndex("category_name"));
						Dataheader.add(categoriName);
						childdata.put(categoriName, categoriId);
					} while (c.moveToNext());
				}
			}
			c.close();
			int headersize = Dataheader.size();
			// One product query per category. A category without products still gets an empty
			// list, so every header has an entry in allcategorystore.
			for (int i = 0; i < headersize; i++) {
				List<String> childproductstore = new ArrayList<String>();
				String headername = Dataheader.get(i);
				String categoryid = childdata.get(headername);
				Cursor cursor = db.getProductRegardingCategory(categoryid);
				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						do {
							String productname = cursor.getString(cursor.getColumnIndex("p_name"));
							childproductstore.add(productname);
						} while (cursor.moveToNext());
					}
				}
				cursor.close();
				allcategorystore.put(Dataheader.get(i), childproductstore);
			}

		} catch(Exception e) {
			// Any failure leaves the lists partly filled, and the adapter then shows only what was
			// added.
			e.printStackTrace();
		}
	}

	private void initData() {
		mContext = this;
		expendadapter = (ExpandableListView) findViewById(R.id.expenddata);
		Dataheader = new ArrayList<String>();
		childdata = new HashMap<String, String>();
		allcategorystore = new HashMap<String, List<String>>();
		dataadapter = new PrimarySaleDataAdapter(mContext);
		db = new DataBaseManipulate(mContext);
		cv = new ContentValues();
		// Date and time are taken once at creation and reused for every row the adapter saves.
		current_date = Validation.getDate();
		current_time = Validation.getTime();
		dealer_id = Constants.getPrefrence(mContext,"PRIMARYSALE_DEALERID");
		order_id = Constants.getPrefrence(mContext, "PRIMARYSALE_ORDERID");
	}

	private void setAdapter() {
		expendadapter.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
		expendadapter.setGroupIndicator(null);
		dataadapter = new PrimarySaleDataAdapter(mContext, Dataheader,
				allcategorystore, dealer_id, order_id, current_date, current_time);
		expendadapter.setAdapter(dataadapter);
	}
	
	@Override
	public void onBackPressed() {
		// Deletes this order's Primary_Sale rows carrying the "false" flag before leaving. The
		// returned count is only printed.
		int del_status = db.deleteNonbookedPrimarySaleOrder("Primary_Sale", order_id, "false");
		System.out.println("delete_status------"+del_status);
		startActivity(new Intent(mContext, Primary_Dealer_Activity.class));
		finish();
		// The exit animation is set after finish so it plays on leaving this screen.
		PrimarySale.this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
	}
	
	
}
