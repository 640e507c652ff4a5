/*
 * Lets a user record primary-sale quantities for a dealer's order, per product, grouped by product
 * category, and saves the non-empty entries to the Primary_Sale table. At creation, initData reads
 * the dealer id, order id, date and time and builds the collections; prepareData fills the
 * category headers and their product lists from the database; and setAdapter binds them to an
 * expandable list. setValue8 keeps one ChildModel per category and product pair in arrmodel5. The
 * submit button inserts those rows, marks the order Done and returns home. Pressing back deletes
 * the order's unbooked rows.
 */
package pritalor.patanjali.PrimarySale;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

public class PrimarySale2 extends Activity {
	private Context mContext;
	private HashMap<String,String> childdata;
	private ExpandableListView expendadapter;
	/**
	 * Position of the most recently expanded group, so the submit handler can collapse it; it
	 * stays -1 until a group has been expanded.
	 */
	private int prevoiusgrps=-1;
	private  List<String> Dataheader;
	/**
	 * Holds the same categories as Dataheader, at the same indexes, but as GrpModel objects; these
	 * are the keys of allcategorystore2 and the group list given to the adapter.
	 */
	private  List<GrpModel> Dataheader2;
	private HashMap<String, List<String>> allcategorystore;

	private HashMap<GrpModel,List<ChildModel>> allcategorystore2;
	/**
	 * The pending edits, holding at most one entry per category id and product code because
	 * setValue8 removes the old entry before adding the new one; it is emptied after each submit.
	 */
	ArrayList<ChildModel> arrmodel5=new ArrayList<ChildModel>();
	private PrimarySaleDataAdapter dataadapter;
	private PrimarySaleDataAdapter2 dataadapter2;
	private DataBaseManipulate db;
	private String dealer_id="",order_id="", current_date="", current_time="";
	/**
	 * A shared instance used only for the status update on submit, so it is cleared before use;
	 * each insert builds its own local ContentValues instead.
	 */
	ContentValues cv;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.primary_sale);

		// initData must run first, because prepareData and setAdapter use the collections,
		// database helper and list view it creates.
		initData();
		prepareData();
		setAdapter();

		findViewById(R.id.btn_submit_primarysale).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Collapses the open group and clears focus before the pending entries are
					// read.
					if(expendadapter.isGroupExpanded(prevoiusgrps)){
			            expendadapter.collapseGroup(prevoiusgrps);
			        }
					View current = getCurrentFocus();
					if (current != null) current.clearFocus();

					for(ChildModel model: arrmodel5){
						String str_childmodel_case_qty = model.getChildCaseQty();
						String str_childmodel_piece_qty = model.getChildPieceQty();
						// A product is saved if either its case or its piece quantity differs from
						// "0"; setValue8 stores empty or null quantities as "0", so untouched
						// products are skipped.
						if(!str_childmodel_case_qty.equals("0") || !str_childmodel_piece_qty.equals("0")){
							String str_childmodel_case_value = model.getChildCaseVAlue();
							String str_childmodel_piece_value = model.getChildPieceValue();
							String str_childmodel_id = model.getChildId();
							String str_childmodel_name = model.getChildName();
							String str_childmodel_total_amnt = model.getTotalQty();
							String str_childmodel_catagory_id = model.getChildCategoryId();

							ContentValues cv=new ContentValues();
							cv.put("primary_dealer_id", dealer_id);
							cv.put("primary_product_name", str_childmodel_name);
							cv.put("primary_cases", str_childmodel_case_qty);
							cv.put("primary_pieces", str_childmodel_piece_qty);
							cv.put("primary_total_value", str_childmodel_total_amnt);
							cv.put("primary_catagory_id", str_childmodel_catagory_id);
							cv.put("primary_catagory_name", "");
							cv.put("primary_product_code", str_childmodel_id);
							cv.put("primary_order_id", order_id);
							cv.put("primary_current_date", current_date);
							cv.put("primary_current_time", current_time);
							cv.put("primary_pro_case_value", str_childmodel_case_value);
							cv.put("primary_rate", str_childmodel_piece_value);

							db.InsertData("Primary_Sale", cv, "id");
						}
					}
					// Saved entries are dropped, so submitting again does not insert them twice.
					arrmodel5.clear();

					// An empty order id means the preference was never set, so nothing is marked
					// as submitted.
					if(!order_id.equals("")){
						// The count comes from the database rather than from arrmodel5, which has
						// just been cleared, so rows saved by an earlier press of submit also
						// count.
						int numrow= db.checkuserfillanyPrimarySaleproduct(order_id);
						if(numrow>0){
                            cv.clear();
							cv.put("primary_order_status", "Done");
							db.UpdateDataStatus("Primary_Sale", cv);
							// Called after the status is set to Done, to record that there is data
							// to sync.
							db.insertstatusofsyncdata();
							ToastMessage.getInstance(mContext).showSmallMessage("Primary Sale Submitted Successfully... ");
                            Intent iPrimarySale = new Intent(mContext, Home.class);
							startActivity(iPrimarySale);
							overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

						} else {
							ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Some Product First !!");
						}
					} else{
						ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});	

		expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			// The listener's own copy of the last expanded group, kept apart from the outer
			// prevoiusgrps field that the submit handler reads.
			int prevoiusgrp=-1;
			@Override
			public void onGroupExpand(int groupPosition) {
				try {
					prevoiusgrps=groupPosition;
					// keep only one group expanded at a time
					if (prevoiusgrp!=-1 && groupPosition!=prevoiusgrp) {
						expendadapter.collapseGroup(prevoiusgrp);


					}
					prevoiusgrp=groupPosition;

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				// Drops focus from any field inside the collapsing group's rows.
				View current = getCurrentFocus();
				if (current != null) current.clearFocus();
				
			}
		});

		expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) { 
				// Hides the soft keyboard when the scroll state changes, but only when some view
				// in the window has focus.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (getWindow().getCurrentFocus() != null)
					imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});


	}

	private void prepareData() {
		try {
			// The first pass reads every category, adding its name to Dataheader, a GrpModel to
			// Dataheader2, and a name-to-id entry to childdata.
			Cursor c = db.getAllProductCategory();
			if(c.getCount()>0){
				if(c.moveToFirst()){
					do {
						String id = c.getString(c.getColumnIndex("category_id"));
						String namecatagory = c.getString(c.getColumnIndex("category_name"));
						GrpModel pmodel = new GrpModel(id,namecatagory);
						Dataheader.add(namecatagory);
						Dataheader2.add(pmodel);
						childdata.put(namecatagory, id);
					} while (c.moveToNext());
				}
			}
			c.close();

			// The second pass runs one product query per category, looking up the id again by name
			// in childdata.
			int count = Dataheader.size();
			for(int i=0;i<count;i++){
				ArrayList<String> al = new ArrayList<String>();
				ArrayList<ChildModel> al2 = new ArrayList<ChildModel>();
				String namecatagory = Dataheader.get(i);
				String id = childdata.get(namecatagory);
				Cursor cursor = db.getProductRegardingCategory(id);
				if(cursor.getCount()>0){
					if(cursor.moveToFirst()){
						do {
							String pname = cursor.getString(cursor.getColumnIndex("p_name"));
							String pcode = cursor.getString(cursor.getColumnIndex("p_code"));
							String pvalue = cursor.getString(cursor.getColumnIndex("p_value"));
							String p_casevalue = cursor.getString(cursor.getColumnIndex("casevalue"));
							String p_grpid = cursor.getString(cursor.getColumnIndex("categoryid"));

							ChildModel cmodel = new ChildModel(pcode,pname,pvalue,p_casevalue,p_grpid);

							al2.add(cmodel);
							al.add(pname);
						} while (cursor.moveToNext());				
					}
				}
				// A category with no products still gets an empty list, so every header has an
				// entry in both maps.
				allcategorystore.put(Dataheader.get(i), al);
				allcategorystore2.put(Dataheader2.get(i), al2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Initialize data
	 */
	private void initData(){
		mContext=PrimarySale2.this;
		arrmodel5 = new ArrayList<ChildModel>();
		expendadapter = (ExpandableListView) findViewById(R.id.expenddata);
		
		childdata = new HashMap<String, String>();
		allcategorystore = new HashMap<String, List<String>>();
		Dataheader = new ArrayList<String>();

		allcategorystore2 = new HashMap<GrpModel, List<ChildModel>>();	
		Dataheader2 = new ArrayList<GrpModel>();

		dataadapter = new PrimarySaleDataAdapter(mContext);
		dataadapter2 = new PrimarySaleDataAdapter2(mContext);
		db = new DataBaseManipulate(mContext);

		cv = new ContentValues();
		current_date = Validation.getDate();
		current_time = Validation.getTime();
		// The dealer and order ids come from preferences stored before this screen opens, and they
		// are read once for the whole session.
		dealer_id= Constants.getPrefrence(mContext, "PRIMARYSALE_DEALERID");
		order_id= Constants.getPrefrence(mContext, "PRIMARYSALE_ORDERID");
	}

	/**
	 * set adapter
	 */
	private void setAdapter(){
		expendadapter.setDescendantFocusability(ExpandableListView.
				FOCUS_BEFORE_DESCENDANTS );
		expendadapter.setGroupIndicator(null);
		// Replaces the adapter built in initData with one that holds the loaded groups and
		// products, and passes this activity to it.
		dataadapter2 = new PrimarySaleDataAdapter2(allcategorystore2, Dataheader2, mContext);
		expendadapter.setAdapter(dataadapter2);
		dataadapter2.setActivity(PrimarySale2.this);
	}

	/**
	 * Records the quantities entered for one product and works out its total amount. A null or
	 * empty case value, case quantity, piece value or total becomes "0". A value that is not a
	 * whole number makes Long.valueOf throw NumberFormatException, and that exception reaches the
	 * caller.
	 */
	public void setValue8(String categoryid,String pname, String pcode, String caseValue, String pieceValue,String totalAmnt,String casequantity){

		String productcaseqty = "",productpiceqty = "",productcode = "",totalqty = "",productname = "",casevalue = "",productcatid = "",totalamount = "";
		long numcaseqty=0;
		long  numtotalamnt=0, numcasevalue=0;
		boolean result=false;
		int tempsize= arrmodel5.size();
		if(tempsize==0) {
			result=false;
		}else{
			result=true;
		}


		if(caseValue == null || caseValue.isEmpty()){
			casevalue="0";
		} else {
			casevalue=caseValue;
		}

		numcasevalue=Long.valueOf(casevalue);

		productcaseqty=casequantity;
		if(productcaseqty == null || productcaseqty.isEmpty()){
			productcaseqty="0";
		}

		productpiceqty=pieceValue;
		if(productpiceqty == null || productpiceqty.isEmpty()){
			productpiceqty="0";
		}

		totalqty=totalAmnt;
		if(totalqty == null || totalqty.isEmpty()){
			totalqty="0";
		}

		productcode = pcode;
		productcatid = categoryid;

		productname = pname;
		numtotalamnt = Long.valueOf(totalqty);
		numcaseqty=Long.valueOf(productcaseqty);

		// When the loop ends, result is true only if some entry matches both the category id and
		// the product code; it stays false when the list is empty.
		Iterator<ChildModel> p2 = arrmodel5.iterator();
		while(p2.hasNext()){
			ChildModel st = p2.next();
			boolean b = st.getChildCategoryId().equals(productcatid) && st.getChildId().equals(productcode);
			if(b){
				result=true;
				Log.e("PrimarySale2", "Data found");
				break;
			} else {
				result=false;
				Log.e("PrimarySale2", "Data not found");
			}
		}


        // drop the previous entry for this product so it is replaced below
        Iterator<ChildModel> iterator = arrmodel5.iterator();
        while(iterator.hasNext()){
            ChildModel cm2 = iterator.next();
            if(cm2.getChildCategoryId().equals(productcatid)){
                if(cm2.getChildId().equals(productcode)){
                    Log.e("Detail","EXAMPLE SOFTWARE");
                    iterator.remove();
                    // The total is the case quantity times the case value plus totalAmnt. For
                    // example, casequantity "2", caseValue "50" and totalAmnt "30" give 2 * 50 +
                    // 30 = 130.
                    totalamount= String.valueOf(numcaseqty * numcasevalue + numtotalamnt);
                    result = true;
                }
            }
        }
		// With no earlier entry, the total is computed by the same formula, so a first edit and a
		// later edit give the same result for equal inputs.
		if(result==false){
			String str="";
			str=String.valueOf(numcaseqty * numcasevalue + numtotalamnt);
			if(str!= null && str.isEmpty()){
				str="0";
			}
			totalamount=str;
		}
		// totalqty, which holds the totalAmnt argument, is passed where the constructor used in
		// prepareData took the price, and the computed total is passed last; the submit handler
		// reads the latter through getTotalQty.
		ChildModel cmodel = new ChildModel(productcode, productname, totalqty,productcaseqty,productpiceqty,casevalue,categoryid,totalamount);
		arrmodel5.add(cmodel);
	}

	@Override
	public void onBackPressed() {
		// Deletes this order's Primary_Sale rows that carry the "false" flag before going back to
		// the dealer screen.
		int delete_status = db.deleteNonbookedPrimarySaleOrder("Primary_Sale",order_id,"false");
		System.out.println("delete_status------"+delete_status);
		Intent iHome = new Intent(mContext, Primary_Dealer_Activity.class);
		startActivity(iHome);
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
	}

}
