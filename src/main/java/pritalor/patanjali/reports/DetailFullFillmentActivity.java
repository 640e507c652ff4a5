/*
 * Shows a date-based fulfilment screen. It fetches each retailer's ordered products as JSON from a
 * remote service, stores them as rows in a local table tagged with a generated order id, then
 * reads those rows back into an expandable list of retailers and their products. onCreate either
 * starts a fresh session, making new_orderid from the current time and saving it to preferences,
 * or, when returning from AddProductFulfillmentActivity, reloads the rows stored under the saved
 * id. The submit button writes each product's fulfil quantity and its retailer's selected state
 * back to the stored rows, then opens DetailFulfillmentInvoiceActivity with the same id.
 * new_orderid must be set before fetching, rebuilding the list or submitting, because all three
 * pass it to the database.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailFullFillmentActivity extends Activity {
	public JSONObject jsonobj;
	public JSONObject parent_object;
	TextView tv;
	Button mReportButton, mSubmitButton;
	EditText mDateEditText, productDispatchValue;
	TextView productName, productQty, productValue;
	AutoCompleteTextView mAutocompleteTextview;
	ExpandableListView mFullfillmentExpandableListView;
	Context mCtx;
	DetailFullFillmentModel mGroupModel;
	DetailFullFillmentChildModel mChildModel;
	String mDealerId, mLocationId, mRetailerId, mRetailerName, mCurrentDate,
			mProductName, mProductId, mProductQty,
			mProductPCSQty, mProductCaseQty, mProductSalesValue,
			mProductFFAmount, mOrderId;
	String mUserId ;
	String personrolevar;

	String userUrl, currentDate;
	JSONArray retailer, product, user;
	ConnectionDetector mConnectionDetector;
	/**
	 * Set to 0 when a fetched retailer has a non-null "name" and to 1 when it is null; it holds
	 * the value from the last retailer processed.
	 */
	int flag = 0;
	
	/**
	 * totalRetWise is recomputed from zero on every setValue8 call and ends as the sum for the
	 * retailer passed to that call.
	 */
	Double salevalue1, totalRetWise = 0.0;
	String quantity1;
	String d_id;
	/**
	 * Index of the most recently expanded group, or -1 until any group expands; the submit handler
	 * uses it to collapse that group.
	 */
	private int Group_position = -1;
	

	
	String orderDate = "";
	String retailerOrderId, productid1, productname1;
	String retName, retid;
	private ExpandableListAdapter2 ExpAdapter;
	private ExpandableListAdapter4 ExpAdapter4;
	
	
	private ExpandableListView ExpandList;

	/**
	 * Key shared by the insert in onPostExecute, the database reads in the prepareListData
	 * methods, the submit updates and the invoice screen; it stays "" until onCreate sets it.
	 */
	String new_orderid = "";
	DataBaseManipulate dm;

	String key67, key45, key;

	String key1;

	String groupPosSel;

	String retaileridSel, retailernameSel;

	ListView mRetailerListView;
	ListView listView;

	List<NLevelItem> list;

	int child1;

	

	// Expandable list variable
	LayoutInflater inflater;
	HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>> listDataChild;
	RetailerFulfillmentAdapter adapter;

	/**
	 * Maps each retailer group object to its product rows; rebuilt by both prepareListData methods
	 * and handed to whichever adapter is installed.
	 */
	HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>> listDataChild5;
	ArrayList<DetailFullFillmentChildModel> arrchildfulfillment0012312 = new ArrayList<DetailFullFillmentChildModel>();

	HashMap<String, DistRetModel> hashdistretModel = new HashMap<String, DistRetModel>();

	HashMap<String, DetailFullFillmentModel> arrfulmodel = new HashMap<String, DetailFullFillmentModel>();
	HashMap<String, DetailFullFillmentModel> arrhashpoi = new HashMap<String, DetailFullFillmentModel>();
	
	DistRet2 value89;
	HashMap<String, DistRet2> hashdist100= new HashMap<String, DistRet2>();
	HashMap<String, DistRet2> hashDistRetMode00897= new HashMap<String, DistRet2>();
	
	HashMap<String, DetailFullFillmentChildModel> arrhashmodel2 = new HashMap<String, DetailFullFillmentChildModel>();
	HashMap<String, DetailFullFillmentChildModel> arrhashmodel24 = new HashMap<String, DetailFullFillmentChildModel>();
	HashMap<String, ArrayList<DetailFullFillmentModel>> arrhashmodel = new HashMap<String, ArrayList<DetailFullFillmentModel>>();
	
	

	/**
	 * Retailer groups in the order the database cursor returned them; list positions from the
	 * group click listener index into it.
	 */
	ArrayList<DetailFullFillmentModel> groupList;
	ArrayList<DetailFullFillmentModel> value;
	ArrayList<DetailFullFillmentChildModel> value2;
	DetailFullFillmentModel value45;

	DetailFullFillmentChildModel value3, value4;

	char first, second;

	String grpZXC, grpZXC1, childZXC, childZXC1, key4 = "";
	String retailerId4 = "", retailerName4 = "",productname4 = "";
	int group1;

	/**
	 * Holds the last date picked, only to format the text shown in the date field.
	 */
	Calendar myCalendar = Calendar.getInstance();
	ExpandablePositionInterface expandablePositionInterface;
	
	/**
	 * Views, the database helper and the user id must exist before either branch runs, so initView
	 * comes first.
	 */
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detailfullfillment2);
		initView();
		// Without a "TAG" extra nothing is loaded and the list stays empty.
		if (getIntent().getStringExtra("TAG") != null) {
		String callerTag = getIntent().getStringExtra("TAG");
		if (callerTag.equalsIgnoreCase("Home")) {
			currentDate = Validation.getDate();
			mDateEditText.setText(currentDate);
			// The id is the current time down to the second as fourteen digits, so two sessions
			// started in the same second would share it.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			 new_orderid = sdf.format(new Date());
			// Saved under "new_orderid456" so a later return from AddProductFulfillmentActivity
			// reuses this id and finds the same stored rows.
			Constants.setPrefrence(DetailFullFillmentActivity.this, "new_orderid456", new_orderid);
			detailFullFillmentDetails();
		} else {
			if (callerTag
					.equalsIgnoreCase("AddProductFulfillmentActivity")) {
				new_orderid = Constants.getPrefrence(
						DetailFullFillmentActivity.this, "new_orderid456");
				// On this path the date comes from the "orderDate12" extra, not from today, and
				// nothing is fetched; the list is rebuilt from rows already stored.
				currentDate = getIntent().getStringExtra("orderDate12");
				mDateEditText.setText(currentDate);
				// Passing "1" keeps the stored rows; "0" would empty the list.
				prepareListDataStoredSelection("1");
				setAdapter2();

			}
		}

	}
final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// currentDate keeps Validation.dateFormat's output, which is what the report request
		// sends, while the field shows dd/MM/yyyy, so the two strings can differ in format.
		final String mDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
		// DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is set without
		// adjustment.
		myCalendar.set(Calendar.YEAR, year);
		myCalendar.set(Calendar.MONTH, monthOfYear);
		myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

		String myFormat = "dd/MM/yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
	
		// Picking a date only records it; the data is refetched when the Report button is pressed.
		currentDate = mDate;
		mDateEditText.setText(sdf.format(myCalendar.getTime()));
		Log.e("FulfillmentReport", "Date==" + currentDate);

	}

};


mDateEditText.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View v) {
	
	// Clearing the entered products means setValue8's running totals start over for the new date.
	arrEnteredProducts.clear();
	// The picker always opens on today, not on the date picked before.
	final Calendar c = Calendar.getInstance();
	int mYear = c.get(Calendar.YEAR);
	int mMonth = c.get(Calendar.MONTH);
	int mDay = c.get(Calendar.DAY_OF_MONTH);
	
	DatePickerDialog dialog = new DatePickerDialog(mCtx ,
			date, mYear, mMonth, mDay);
	
	 dialog.show();
}

});

mReportButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
	// Refetches for whatever currentDate holds, replacing the stored rows and the list.
	detailFullFillmentDetails();
}

});

/**
* Scroll listener on list for get current focus on edittext and remove
* focus from the edittext
*/

ExpandList.setOnScrollListener(new AbsListView.OnScrollListener() {

@Override
public void onScrollStateChanged(AbsListView view, int scrollState) {

// Drops focus from the focused view when scrolling starts, so an edit box in a recycled row does
// not keep focus and take input meant for another row.
View view2 = getCurrentFocus();
if (view2 != null) {
view2.clearFocus();
}

}

@Override
public void onScroll(AbsListView view, int firstVisibleItem,
	int visibleItemCount, int totalItemCount) {

}
});

//on Group Click listener
ExpandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

@Override
public boolean onGroupClick(ExpandableListView listview, View parent,
		int position, long id) {
	
	// Records the clicked retailer's id, name and position; returning false lets the list still
	// expand or collapse the group as usual.
	retaileridSel = groupList.get(position).getId();
	retailernameSel = groupList.get(position).getName();
	
	groupPosSel = "" + position;
	return false;
}
});

// for collapse the group from the list
ExpandList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

@Override
public void onGroupCollapse(int groupPosition) {
	// Collapsing a group hides its rows, so any focused edit box inside is unfocused first.
	View view2 = getCurrentFocus();
	if (view2 != null) {
		view2.clearFocus();
	}
}
});

// Keep only one group expanded at a time
ExpandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

// prevoiusgrp lives in this listener object and persists across expands; for example, expanding
// group 2 then group 5 collapses 2 and leaves prevoiusgrp at 5.
int previousItem = -1,prevoiusgrp = -1;

@Override
public void onGroupExpand(int groupPosition) {

	View v = getCurrentFocus();
	if (v != null) {
		v.clearFocus();
	}

	// Shared with the submit handler, which collapses this group after saving.
	Group_position = groupPosition;
	if (prevoiusgrp != -1) {
		// Re-expanding the group that is already recorded does not collapse anything.
		if (groupPosition != prevoiusgrp)
			ExpandList.collapseGroup(prevoiusgrp);
	}
	prevoiusgrp = groupPosition;
	
}
});

mSubmitButton.setOnClickListener(new View.OnClickListener() {

@Override
public void onClick(View arg0) {
	
	// Submit works only after setAdapter2 has installed ExpAdapter4. Before that, or with no
	// retailers, nothing is written.
	if (ExpAdapter4 != null && groupList.size() > 0) {
		int ExpGrpCount = ExpAdapter4.getGroupCount();
	
		boolean chosenornot = false;
		// chosenornot is recomputed per group but never reset to false. Once any group is found
		// selected, it stays true for the rest of the loop. If no group is selected, the toast is
		// raised once.
		for (int y = 0; y < ExpGrpCount; y++) {

			// Group y is the retailer whose products are written on this pass of the outer loop.
			DetailFullFillmentModel group = (DetailFullFillmentModel) ExpAdapter4.getGroup(y);

			// check whether any retailer is selected
			for (int j = 0; j < ExpGrpCount; j++ )
			{
				DetailFullFillmentModel groupToCheck
				= (DetailFullFillmentModel) ExpAdapter4.getGroup(j);
				if(groupToCheck.getSelected())
				{
					chosenornot = true;
					break;
				}
			}			
			if(chosenornot)
			{
				// Children of a selected retailer are stored with selValue "1" and selStatus
				// "true"; the else branch stores "0" and "false". Both branches write fulfillQty
				// from getFf_amount, for example an ff_amount of 12 becomes fulfillQty "12".
				if (group.getSelected()) {
					int ExpChildCount = ExpAdapter4.getChildrenCount(y);
					for (int j = 0; j < ExpChildCount; j++) {

						DetailFullFillmentChildModel child = (DetailFullFillmentChildModel) ExpAdapter4.getChild(y, j);
						String retailer_id = child.getRetailerId();
						String product_id = child.getProduct_id();
						String prodName = child.getChildName();
						String quan = child.getQuantity();
						String retailer_name = group.getName();
						Log.e("Detail", "retailer_name123==" + retailer_name);
						String orderId = child.getOrderId();
						String quantity = String.valueOf(child
								.getFf_amount());
						Double salevalue = child.getSale_value();

						Double totalRetailerWise = child
								.getTotalValueProductWise();

						Log.e("DetailFulfillment", "prodName==" + prodName
								+ ",quan==" + quantity + ",retId=="
								+ retailer_id);

						ContentValues newvalue = new ContentValues();
						newvalue.put("fulfillQty", quantity);
						newvalue.put("selValue", "1");
						newvalue.put("selStatus", "true");
						// Update the stored fulfilment row of this product
						long updateCount = dm
								.UpdateFulfillProductLine(
										newvalue, product_id,
										new_orderid,
										retailer_id);

						// A failed update is only logged; it stops neither the loop nor the
						// invoice launch.
						if (updateCount > 0) {
								Log.e("Detail", "Data updated 123");
						} else {
							Log.e("Detail", "Data not updated 123");
						}

					}
				} else if (!group.getSelected()) {
					int ExpChildCount = ExpAdapter4.getChildrenCount(y);
					for (int j = 0; j < ExpChildCount; j++) {

						DetailFullFillmentChildModel child = (DetailFullFillmentChildModel) ExpAdapter4
								.getChild(y, j);
						String retailer_id = child.getRetailerId();
						String product_id = child.getProduct_id();
						String prodName = child.getChildName();
						String quan = child.getQuantity();
						String retailer_name = group.getName();
						Log.e("Detail", "retailer_name123==" + retailer_name);
						String orderId = child.getOrderId();
						String quantity = String.valueOf(child
								.getFf_amount());
						Double salevalue = child.getSale_value();

						Double totalRetailerWise = child
								.getTotalValueProductWise();

						Log.e("DetailFulfillment", "prodName==" + prodName
								+ ",quan==" + quantity + ",retId=="
								+ retailer_id);

						ContentValues newvalue = new ContentValues();
						newvalue.put("fulfillQty", quantity);
						newvalue.put("selValue", "0");
						newvalue.put("selStatus", "false");

						// Update the stored fulfilment row of this product
						long updateCount = dm
								.UpdateFulfillProductLine(
										newvalue, product_id,
										new_orderid,
										retailer_id);
						if (updateCount > 0) {
							Log.e("Detail", "Data updated 123");
						} else {
							Log.e("Detail", "Data not updated 123");
						}

					}
				}

			}

			else if (y == 0) {
				Toast.makeText(DetailFullFillmentActivity.this, "Please select retailer",
						Toast.LENGTH_SHORT).show();
			}
		}

		// The invoice screen gets new_orderid so it can read the rows just updated.
		if (chosenornot) {
			Intent test = new Intent(DetailFullFillmentActivity.this,
					DetailFulfillmentInvoiceActivity.class);
			test.putExtra("fulfillingOrderId", new_orderid);
			startActivity(test);
		}
	}
	
	
	
	
	/* Collapse the currently expanded group */
	
	if (Group_position != -1) {
		if (ExpandList.isGroupExpanded(Group_position)) {
			ExpandList.collapseGroup(Group_position);
		}

	}
	
	View view = getCurrentFocus();
	if (view != null) {
		view.clearFocus();
	}

}
});	
	}

	/**
	 * Wires views, the database helper and the stored user id; onCreate calls it before any data
	 * is loaded.
	 */
	private void initView() {
		mCtx = DetailFullFillmentActivity.this;				
		mFullfillmentExpandableListView = (ExpandableListView) findViewById(R.id.exp_list);
		mDateEditText = (EditText) findViewById(R.id.detailfulfillment_date_edittext);
		jsonobj = new JSONObject();
		parent_object = new JSONObject();		
		mReportButton = (Button) findViewById(R.id.detailfullfillmentreport_report_btn);
		ExpandList = (ExpandableListView) findViewById(R.id.exp_list);
		// Later replaced by FOCUS_BEFORE_DESCENDANTS when either adapter is installed.
		ExpandList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		mSubmitButton = (Button) findViewById(R.id.detailfullfillmentreport_save_btn);
		// Instantiate the database manipulate class and other classes
		dm = new DataBaseManipulate(mCtx);		
		// mUserId becomes the "userid" request parameter for users whose role is not DSM.
		mUserId = Constants.getPrefrence(mCtx, "User_id");		
		TextView headerText = (TextView) findViewById(R.id.header_text);
		headerText.setText(getResources().getString(
				R.string.detailview_fullfillment_report));		
		Log.e("Current Date is ", "" + mCurrentDate);

	}

	/**
	 * Returns to the dashboard.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Starts a new DashActivity, not returning to whatever screen was below, and finishes this
		// one with a right-exit animation.
		startActivity(new Intent(mCtx, DashActivity.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}
	
	
	ArrayList<DetailFullFillmentChildModel> ch_list;
	ArrayList<DetailFullFillmentChildModel> ch_list2 = new ArrayList<DetailFullFillmentChildModel>();
	
	ArrayList<DetailFullFillmentModel> groupList2 = new ArrayList<DetailFullFillmentModel>();
	
	ArrayList<DistRetModel> arrDistRetModel2 = new ArrayList<DistRetModel>();
	// get all stored retailers and their skus for the current order
	
	private void prepareListDataStoredSelection(String selStatus)
	{
		// Rebuilds groupList and listDataChild5 from rows stored under new_orderid: one query for
		// the retailers, then one product query per retailer, so three retailers cost four
		// queries. A retailer's selected flag comes from its stored selStatus text through
		// Boolean.parseBoolean, so only "true", in any case, selects it, and null or any other
		// text leaves it unselected.
		listDataChild5 = new HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>>();
		
		Cursor retailerCursor = dm.getFulfillRetailersOfOrder(new_orderid);
		
		groupList = new ArrayList<DetailFullFillmentModel>();
		
		if(retailerCursor != null && retailerCursor.getCount() > 0)
		{
			if(retailerCursor.moveToFirst())
			{
				
				do {
					 String retName = "";
					
					// Retailer rows come back as stored by onPostExecute, where temp_pro_beatid
					// holds the JSON location_id.
					String id = retailerCursor.getString(retailerCursor.getColumnIndex("temp_pro_retailerid"));
					retName = retailerCursor.getString(retailerCursor.getColumnIndex("retailer_name"));
					String dealerId = retailerCursor.getString(retailerCursor.getColumnIndex("temp_pro_dealerid"));
					
					String beatId = retailerCursor.getString(retailerCursor.getColumnIndex("temp_pro_beatid"));
					String date = retailerCursor.getString(retailerCursor.getColumnIndex("orderDate"));
					String orderIds = retailerCursor.getString(retailerCursor.getColumnIndex("temp_pro_order_id"));
					String selectedStatus  = retailerCursor.getString(retailerCursor.getColumnIndex("selStatus"));
					
					DetailFullFillmentModel group = new DetailFullFillmentModel(id,retName);

					group.setBeat_id(beatId);
					group.setDealer_id(dealerId);
					group.setDate(date);
					group.setOrderid(orderIds);
					
					group.setSelected(Boolean.parseBoolean(selectedStatus));
					
					groupList.add(group);

					Log.e("DetailFulfill", "sizeqwerty==" + groupList.size());
				} while (retailerCursor.moveToNext());

			}
			

		}
		retailerCursor.close();		
		
		// Prepare the ListView
		for (int j = 0; j < groupList.size(); j++) {
			
			String groupRetailerName = groupList.get(j).getName();			
			String groupRetailerId = groupList.get(j).getId();			
			
			ArrayList<DetailFullFillmentChildModel> list = new ArrayList<DetailFullFillmentChildModel>();
				
			Log.e("DetailFulfillment12", "retailerId12345==" + groupRetailerId);	
			// Products are looked up by the group's retailer id plus new_orderid, the same pair
			// the submit update uses.
			Cursor productCursor = dm.getFulfillProductsOfRetailer(
				groupRetailerId, new_orderid);
			
		
			
		if (productCursor != null && productCursor.getCount() > 0) {
			if (productCursor.moveToFirst()) {
				do {
					String productName = productCursor.getString(productCursor
							.getColumnIndex("temp_pro_child_name"));
					String productId = productCursor.getString(productCursor
							.getColumnIndex("temp_pro_child_id"));
					String rate = productCursor.getString(productCursor
							.getColumnIndex("temp_pro_rate"));
					String pcsRate = productCursor.getString(productCursor
							.getColumnIndex("temp_pro_pcs_rate"));
					String mrp = productCursor.getString(productCursor
							.getColumnIndex("mrp"));
					String groupId = productCursor.getString(productCursor
							.getColumnIndex("temp_pro_group_id"));
					
					String productquantity = productCursor.getString(productCursor
							.getColumnIndex("temp_pro_qty"));
					
					String productpcsquantity = productCursor.getString(productCursor
							.getColumnIndex("temp_pro_pcs_qty"));
					
					String ffQuantity = productCursor.getString(productCursor
							.getColumnIndex("fulfillQty"));
					String ffPcsQuantity = productCursor.getString(productCursor
							.getColumnIndex("fulfillPCSQty"));
					String ffCaseQuantity = productCursor.getString(productCursor
							.getColumnIndex("fulfillCaseQty"));
					
					String totalValue = productCursor.getString(productCursor
							.getColumnIndex("temp_pro_total_value"));
					
					String retId = productCursor.getString(productCursor
							.getColumnIndex("temp_pro_retailerid"));
					
				
					DetailFullFillmentChildModel ch = new DetailFullFillmentChildModel();
					
					
					
					Log.e("DetailFulfillment12", "productName12=="
							+ productName + ",qty12=" + totalValue
							+ ",retailerId12==" + groupRetailerName);

					ch.setProduct_id(productId);
					
					ch.seChildtName(productName);
					ch.setRetailerId(groupRetailerId);
					// Double.parseDouble throws on a null or non-numeric column, which would end
					// the whole rebuild; the case rate is filled with the same stored rate.
					ch.setRate(Double.parseDouble(rate));					
					
					ch.setCase_rate(Double.parseDouble(rate));
					ch.setPcs_rate(Double.parseDouble(pcsRate));					
					ch.setProduct_id(productId);
					
					ch.seChildtName(productName);
					ch.setRetailerId(groupRetailerId);
					// quantity holds the ordered cases (JSON "cases"), while casequantity holds
					// fulfillCaseQty, which was filled from JSON "quantity" at insert.
					ch.setQuantity(productquantity);
					ch.setPcsquantity(productpcsquantity);
					ch.setCasequantity(ffCaseQuantity);
					// fulfillQty starts equal to the ordered cases at insert and then holds
					// whatever the last submit wrote, so a reload shows the saved fulfil amount.
					ch.setFf_amount(Integer.parseInt(ffQuantity));
					ch.setFf_pcs_amount(Integer.parseInt(ffPcsQuantity));
					ch.setSale_value(Double.parseDouble(totalValue));
					list.add(ch);

				} while (productCursor.moveToNext());

				
			}

		}
		productCursor.close();
		
			Log.e("HashmapSize","siz434erere name="+groupList.get(j).getName());
			// The map is keyed by the group object itself, so each adapter must look children up
			// with the same instances held in groupList.
			listDataChild5.put(groupList.get(j), list);
			
			// With "0", both collections are emptied after the first put, so groupList.size()
			// drops to 0 and the loop stops after j = 0; three stored retailers still yield an
			// empty list.
			if(selStatus.equals("0"))
			{
				listDataChild5.clear();
				groupList.clear();
			}
			
		}
		

		
	}


	private void prepareListDataAllSelected(String selStatus) {
	
		// Builds the same group-to-products map as prepareListDataStoredSelection from rows under
		// new_orderid, but sets fewer child fields: no piece or case rate, no piece quantity and
		// no case quantity are read.
		listDataChild5 = new HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>>();

		Cursor retailerCursor = dm.getFulfillRetailersOfOrder(new_orderid);
		// Ends holding the retailer id of the last cursor row, or "" when no rows are stored.
		String lastRetId="";
		groupList = new ArrayList<DetailFullFillmentModel>();
		if(retailerCursor != null && retailerCursor.getCount() > 0)
		{
			if(retailerCursor.moveToFirst())
			{
				do {
					String id = retailerCursor.getString(retailerCursor.getColumnIndex("temp_pro_retailerid"));
					 lastRetId = retailerCursor.getString(retailerCursor.getColumnIndex("temp_pro_retailerid"));
					String retName = retailerCursor.getString(retailerCursor.getColumnIndex("retailer_name"));
					String dealerId = retailerCursor.getString(retailerCursor.getColumnIndex("temp_pro_dealerid"));
					
					String beatId = retailerCursor.getString(retailerCursor.getColumnIndex("temp_pro_beatid"));
					String date = retailerCursor.getString(retailerCursor.getColumnIndex("orderDate"));
					String orderIds = retailerCursor.getString(retailerCursor.getColumnIndex("temp_pro_order_id"));
					
					DetailFullFillmentModel group = new DetailFullFillmentModel(id,retName);
				
					group.setBeat_id(beatId);
					group.setDealer_id(dealerId);
					group.setDate(date);
					group.setOrderid(orderIds);
					// Unlike prepareListDataStoredSelection, every retailer here is marked selected
					// whatever is stored. Both the fulfil amount and the piece amount are read
					// from fulfillQty.
					group.setSelected(true);
					
					groupList.add(group);

					Log.e("DetailFulfill", "sizeqwerty==" + groupList.size());
				} while (retailerCursor.moveToNext());

			}
			

		}
		retailerCursor.close();		
		
		// Prepare the ListView
					
	for (int j = 0; j < groupList.size(); j++) {
    	
    	String groupRetailerName = groupList.get(j).getName();			
    	String groupRetailerId = groupList.get(j).getId();			
    	
    	ArrayList<DetailFullFillmentChildModel> list = new ArrayList<DetailFullFillmentChildModel>();
    		
    	Log.e("DetailFulfillment12", "retailerId12345==" + groupRetailerId);	
    	Cursor productCursor = dm.getFulfillProductsOfRetailer(
    		groupRetailerId, new_orderid);
    	
    
    	
    if (productCursor != null && productCursor.getCount() > 0) {
    	if (productCursor.moveToFirst()) {
    		do {
    			String productName = productCursor.getString(productCursor
    					.getColumnIndex("temp_pro_child_name"));
    			String productId = productCursor.getString(productCursor
    					.getColumnIndex("temp_pro_child_id"));
    			String rate = productCursor.getString(productCursor
    					.getColumnIndex("temp_pro_rate"));
    			String mrp = productCursor.getString(productCursor
    					.getColumnIndex("mrp"));
    			String groupId = productCursor.getString(productCursor
    					.getColumnIndex("temp_pro_group_id"));
    			
    			String productquantity = productCursor.getString(productCursor
    					.getColumnIndex("temp_pro_qty"));
    			
    			String ffQuantity = productCursor.getString(productCursor
    					.getColumnIndex("fulfillQty"));
    			
    			String totalValue = productCursor.getString(productCursor
    					.getColumnIndex("temp_pro_total_value"));
    			
    			String retId = productCursor.getString(productCursor
    					.getColumnIndex("temp_pro_retailerid"));
    			
    		
    			DetailFullFillmentChildModel ch = new DetailFullFillmentChildModel();
    			
    			
    			
    			Log.e("DetailFulfillment12", "productName12=="
    					+ productName + ",qty12=" + totalValue
    					+ ",retailerId12==" + groupRetailerName);

    			ch.setProduct_id(productId);
    			
    			ch.seChildtName(productName);
    			ch.setRetailerId(groupRetailerId);
    			ch.setRate(Double.parseDouble(rate));
    			
    			ch.setProduct_id(productId);
    			
    			ch.seChildtName(productName);
    			ch.setRetailerId(groupRetailerId);
    			ch.setQuantity(productquantity);
    			
    			ch.setFf_amount(Integer.parseInt(ffQuantity));
    			ch.setFf_pcs_amount(Integer.parseInt(ffQuantity));
    			ch.setSale_value(Double.parseDouble(totalValue));
    			list.add(ch);

    		} while (productCursor.moveToNext());

    		
    	}

    }
    productCursor.close();
    
    	Log.e("HashmapSize","siz434erere name="+groupList.get(j).getName());
    	listDataChild5.put(groupList.get(j), list);
		
		// As in prepareListDataStoredSelection, "0" empties both collections after the first
		// retailer and ends the loop.
		if(selStatus.equals("0"))
		{
			listDataChild5.clear();
			groupList.clear();
		}
		
	}
	

	}
	
	/**
	 * Installs ExpandableListAdapter2 over the current groupList and listDataChild5; the submit
	 * handler reads its rows from ExpAdapter4, not from this adapter.
	 */
	public void setAdapter() {
		ExpandList
				.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
		// Instantiate the adapter.
		
		ExpAdapter = new ExpandableListAdapter2(groupList, listDataChild5,
				mCtx, group1, child1, mDealerId, mLocationId,
				new_orderid);
		// Set the adapter.
		ExpandList.setAdapter(ExpAdapter);
		ExpAdapter.setActivity(DetailFullFillmentActivity.this);
	}
	
	/**
	 * Must run after a prepareListData method, because it hands over the current groupList and
	 * listDataChild5. group1 and child1 go in as 0 unless assigned elsewhere, and mDealerId and
	 * mLocationId are the last fetched retailer's values, or null on the path from
	 * AddProductFulfillmentActivity where nothing is fetched.
	 */
	public void setAdapter2() {
		ExpAdapter4 = new ExpandableListAdapter4(groupList, listDataChild5,
				mCtx, group1, child1, mDealerId, mLocationId,
				new_orderid);
		// Set the adapter.
		ExpandList.setAdapter(ExpAdapter4);
		ExpandList
				.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
		ExpAdapter4.setActivity(DetailFullFillmentActivity.this);
	}
	
	/**
	 * Chooses the request by role: users whose role is not DSM are queried by their user id, DSM
	 * users by dealer id. Either way the report date is currentDate with spaces turned into %20,
	 * and the fetch runs in the background.
	 */
	public void detailFullFillmentDetails() {
		mConnectionDetector = new ConnectionDetector(mCtx);

		Cursor c10 = dm.getPersonRole();
		if (c10 != null && c10.getCount() > 0) {

			// Each row overwrites personrolevar, so the last row's role wins.
			while (c10.moveToNext()) {

				personrolevar = c10.getString(c10.getColumnIndex("personrole"));
			}
		}
		if (c10 != null) c10.close();
				
		Cursor c5 = dm.getAllDealers();
		if (c5.getCount() > 0) {
			if (c5.moveToFirst()) {
				
				do {
					String locationName = null;
					
						// Only the last dealer row's _id survives the loop; it becomes the
						// "dealerid" parameter for DSM users.
						d_id = c5.getString(c5.getColumnIndex("_id"));
						locationName = c5
								.getString(c5
										.getColumnIndex("DealerName"));
				} while (c5.moveToNext());
		}
           }
		c5.close();
			// Pass URL to getting details of Service.
		if (mConnectionDetector.isConnectingToInternet()) {
			if (!personrolevar.equalsIgnoreCase("DSM")) {

				try {
					userUrl = Variables.main_url+"list_all_skus_sale_order_by_userid_of_all_retailer_v5.php?userid="
							+ mUserId
							+ "&report_date=" + currentDate.replace(" ", "%20");
					// The URL is also passed to execute, but doInBackground reads the userUrl
					// field, so the field must be set before execute, as it is here.
					new DetailFullFillmentAsyncTask().execute(userUrl);
				} catch (Exception e) {

					e.printStackTrace();
				}
			} else {
				try {
					userUrl = Variables.main_url+"list_all_skus_sale_order_by_userid_of_all_retailer_v5.php?dealerid="
							+ d_id
							+ "&report_date="
							+ currentDate.replace(" ", "%20");
					new DetailFullFillmentAsyncTask().execute(userUrl);
				} catch (Exception e) {

					e.printStackTrace();
				}

			}

		} else {
			// Offline, only a toast is shown; the list and stored rows are left as they were.
			Toast.makeText(mCtx,
					getResources().getString(R.string.attendance_nointernet),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Fetches the report JSON off the main thread, then on the main thread replaces the stored
	 * rows for the first result element and rebuilds the list from the database.
	 */
	private class DetailFullFillmentAsyncTask extends
			AsyncTask<String, String, JSONObject> {

		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be dismissed by the user, so the screen is blocked until
			// onPostExecute runs.
			pDialog = new ProgressDialog(mCtx);
			pDialog.setMessage("Loading ...");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... args) {

			JSONParser jParser = new JSONParser();

			// Reads the userUrl field rather than args[0].
			return jParser.getJSONFromUrl(userUrl);
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			// Dismissed before parsing, so the dialog closes even when parsing fails below.
			pDialog.dismiss();
			
			// listDataChild is replaced with an empty map each time; the list itself is built from
			// listDataChild5.
			listDataChild = new HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>>();
			
			if (json != null) {
				try {
					if (json.length() > 0) {
						// A missing "result" array makes getJSONArray throw JSONException, which
						// goes to the handler below and leaves an empty list with an alert.
						user = json.getJSONArray("result");
						if (user == null && !user.equals("null")
								&& user.equals("")) {
							Toast.makeText(mCtx,
									getResources().getString(
											R.string.detailfullfillment_alert),
									Toast.LENGTH_SHORT).show();
						} else {
							// Stays "0" unless some retailer with a non-null "id" is processed.
							String selstatus = "0";
							boolean cleared = false;
							for (int i = 0; i < user.length(); i++) {
								if (!user.isNull(i)) {
									// universal distributor object.
									JSONObject user_object = user
											.getJSONObject(i);
									
									// Runs only for the first non-null element of "result",
									// before that element's retailers are inserted, so later
									// elements keep what earlier passes stored.
									long deletedCount = cleared ? 0 : dm.deleteAllFulfillmentData("0");
									cleared = true;
									if (deletedCount > 0) {

										Log.e("Detail", "Data deleted");							
									}

									// groupList is reset here, but the visible list is rebuilt
									// later from the database, not from this list.
									groupList = new ArrayList<DetailFullFillmentModel>();
									retailer = user_object
											.getJSONArray("retailer");

									if (retailer == null
											&& !retailer.equals("null")
											&& retailer.equals("")) {
										Toast.makeText(
												mCtx,
												getResources()
														.getString(
																R.string.detailfullfillment_alert),
												Toast.LENGTH_SHORT).show();
									} else {
										
										// Main json object for retailer

							                      for (int j = 0; j < retailer.length(); j++) {
							                    	  
							
								JSONObject retailer_object = retailer
										.getJSONObject(j);
								mGroupModel = new DetailFullFillmentModel();
								// Retailers whose "id" is null are skipped with all their
								// products.
								if (!retailer_object.isNull("id")) {
									
									
									
									Log.e("DetailFulfillment", "yes data");
									
										mRetailerId = retailer_object
											.getString("id");
								
									mRetailerName = retailer_object
											.getString("name");									
									
									mDealerId = retailer_object
											.getString("dealer_id");
									
									mLocationId = retailer_object
											.getString("location_id");
									
									orderDate = retailer_object
											.getString("date");

									retailerOrderId = retailer_object
											.getString("order_id");
									

									if (!retailer_object.isNull("name")) {
										flag = 0;
									} else {
										Log.e("DeTAil", "Success");
										flag = 1;
									}

								// Get Products object array from the
								// Retailer object.
								product = retailer_object
										.getJSONArray("products");
								// Each product becomes one inserted row, tied to the current
								// retailer's id, name, dealer and location.
								if (product != null
										|| product.equals("null")
										|| !product.equals("")) {

									for (int k = 0; k < product.length(); k++) {

										JSONObject product_object = product
												.getJSONObject(k);
										mChildModel = new DetailFullFillmentChildModel();

										mProductId = product_object
												.getString("product_id");

										mProductName = product_object
												.getString("name");
										
										
										
										
										String rate = product_object
												.getString("rate");
										
										
										String pieceRate = product_object
												.getString("piece_rate");
										String pieceMrp = product_object
												.getString("piece_product_mrp");
										
										
										mOrderId = product_object
												.getString("order_id");
																			

										mProductQty = product_object
												.getString("cases");

										mProductPCSQty = product_object
												.getString("piece_quantity");
										
										mProductCaseQty = product_object
												.getString("quantity");
										
										mProductSalesValue = product_object
												.getString("sale_value");
										
										// Double.valueOf throws NumberFormatException on a
										// non-numeric "sale_value", and the handler below catches
										// only JSONException.
										Double totalAmount = Double.valueOf(mProductSalesValue);

										mProductFFAmount = product_object
												.getString("ff_amount");

										String retailer_id = product_object
												.getString("retailer_id");

										// Integer.valueOf accepts only whole numbers, so an
										// ff_amount such as "12.5" throws NumberFormatException.
										int totalAmt = Integer
												.valueOf(mProductFFAmount);
										
										
										Log.e("DetailFulfillment",
												"productName=="
														+ mProductName
														+ ",qty="
														+ mProductQty
														+ ",retailerId=="
														+ mRetailerId);

										
										// Store all product data to
										// database

										
										

										ContentValues tempRowValues = new ContentValues();
										// Fulfil columns are seeded from the order itself: "cases"
										// goes to temp_pro_qty and fulfillQty, "piece_quantity" to
										// temp_pro_pcs_qty and fulfillPCSQty, "quantity" to
										// fulfillCaseQty. For example, cases "4" stores
										// temp_pro_qty "4" and fulfillQty "4".
										tempRowValues.put("temp_pro_child_name",
												mProductName);
										tempRowValues.put("temp_pro_qty", mProductQty);
										tempRowValues.put("temp_pro_pcs_qty",
												mProductPCSQty);
										tempRowValues.put("temp_pro_total_value",
												mProductSalesValue);
										tempRowValues.put("orderDate", orderDate);
										// Every row starts with selStatus "true", so after a fetch
										// every retailer shows as selected until a submit stores
										// otherwise.
										tempRowValues.put("selStatus", "true");
										tempRowValues.put("selValue", "0");
										tempRowValues.put("temp_pro_uid", "");
										tempRowValues.put("retailer_name",
												mRetailerName);
										tempRowValues.put("temp_pro_group_id", "");

										tempRowValues.put("temp_pro_child_id",
												mProductId); 
										tempRowValues.put("temp_pro_rate", rate); 

										tempRowValues.put("temp_pro_pcs_rate", pieceRate); 

										tempRowValues.put("temp_pro_pcs_mrp", pieceMrp); 

										tempRowValues.put("temp_pro_order_id", mOrderId); 
										tempRowValues.put("temp_pro_dealerid",
												mDealerId); 
										// Tags the row with this session's id; the list rebuild
										// and the submit update both pass new_orderid to find it
										// again.
										tempRowValues.put("temp_pro_new_order_id",
												new_orderid); 
										tempRowValues.put("fulfillQty",
												mProductQty); 
										tempRowValues.put("fulfillPCSQty",
												mProductPCSQty); 
										tempRowValues.put("fulfillCaseQty",
												mProductCaseQty); 
										// location_id is stored as temp_pro_beatid and read back
										// as the group's beat id.
										tempRowValues.put("temp_pro_beatid",
												mLocationId); 
										tempRowValues.put("temp_pro_retailerid",
												mRetailerId); 
										tempRowValues.put("temp_pro_current_time",
												Validation.getTime()); 
										tempRowValues.put("temp_pro_current_date",
												Validation.getDate()); 
										tempRowValues.put("booked_order_type",
												"true");
										tempRowValues.put("flag", "0");

										// Inserting productsTempData in
										// to local database
										long id1 = dm
												.InsertData(
														"FulfillmentTempDataStore",
														tempRowValues, "id");

										
										

									}

									

								} 
								// selstatus becomes "1" only after a retailer with a non-null "id"
								// is processed. If none is found, "0" is passed on and
								// prepareListDataStoredSelection leaves the list empty.
								selstatus = "1";
								}
				                      }
						
									}
							
								}

							}

							// Rebuilds the list from the database rather than from the JSON. The
							// rows were just stored under new_orderid, and they are read back
							// through that id.
							prepareListDataStoredSelection(selstatus);
							// Installs ExpAdapter4, the adapter whose rows the submit handler
							// writes back.
							setAdapter2();
							

							

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// On a parse error the list is emptied but the adapter is still installed, so
					// a later submit finds no groups and writes nothing.
					prepareListDataStoredSelection("0");
					setAdapter2();
					Toast.makeText(mCtx,
							getResources().getString(
									R.string.detailfullfillment_alert),
							Toast.LENGTH_SHORT).show();
				}

			}

		}
	}
	
	
	/**
	 * Records one product entry for a retailer and recomputes totalRetWise as the sum of
	 * getTotalValueProductWise() over all that retailer's entries; for example, entries reporting
	 * 300.0 and 150.0 give 450.0. Entries of other retailers are kept but not added.
	 */
	public void setValue8(String productid, String retid, String productname1,
            String  quantity1, Double salevalue1,

            int ffquantity1,int ffpcsquantity1, Double totalRetWise7,
			String retailerOrderId) {
		
		
		// Keeps one entry per retailer, product name and quantity string in arrEnteredProducts. A
		// matching earlier entry is removed before the new one is appended. An entry with a
		// different quantity string is kept, so the same product can appear twice.
		int totalRetailerSize = arrEnteredProducts.size();
		
		Iterator<DetailFullFillmentChildModel> iter = arrEnteredProducts
				.iterator();
		while (iter.hasNext()) {
			DetailFullFillmentChildModel str = iter.next();
		
			if (str.getRetailerId().equals(retid) && str.getChildName().equals(productname1)
					&& str.getQuantity().equals(quantity1)) {

				Log.e("Detail", "SAMPLE VENDOR");
				iter.remove();
				int newcount=arrEnteredProducts.size();
			}

		}
		
		
     
		
		// The new entry goes to the end, so re-entering an existing product moves it to the end of
		// the list.
		DetailFullFillmentChildModel newEntry = new DetailFullFillmentChildModel(productid,retid, productname1, quantity1, salevalue1, ffquantity1, ffpcsquantity1,totalRetWise7,retailerOrderId);
		
		arrEnteredProducts.add(newEntry);
		
		


			
			// Walks only this retailer's entries. Each product adds its
			// getTotalValueProductWise() to totalRetWise, which is zeroed before the loop.
			totalRetWise = 0.0;
			for (DetailFullFillmentChildModel ghc : arrEnteredProducts) {
				
				
				if (ghc.getRetailerId().equals(retid)) {


					
					// Both branches add the same value and differ only in logging, so the total
					// does not depend on which product was just entered.
					if (ghc.getChildName().equals(productname1)) {

						totalRetWise = totalRetWise + ghc.getTotalValueProductWise();
						
					} else {
						String retailerid = ghc.getRetailerId();
						String otherProductName = ghc.getChildName();
						Double totalvalue = ghc.getTotalValueProductWise();
						
						
						totalRetWise = totalRetWise + totalvalue;
						
						Log.e("Detail", "RetailerIdMam=" + retailerid);
						Log.e("Detail", "ProductName==" + otherProductName);
						Log.e("Detail", "TotalValuw==" + totalRetWise);
						
						int newcount2=arrEnteredProducts.size();
						
						Log.e("Detail", "Size==" + newcount2);
						


					}

                          }
			}
			
	}
	
	/**
	 * Filled only by setValue8 and cleared whenever the date picker is opened.
	 */
	ArrayList<DetailFullFillmentChildModel> arrEnteredProducts = new ArrayList<DetailFullFillmentChildModel>();
	
	ArrayList<DetailFullFillmentChildModel> arrEnteredProductsNew = new ArrayList<DetailFullFillmentChildModel>();
	
	
	
}
