/*
 * Shows a damage-product entry screen for one dealer order and uploads what was entered.
 * Categories and their products come from the local database into an expandable list, and the
 * list's adapter also gets the dealer id, order id and device IMEI read from preferences. Submit
 * checks connectivity, the order id and that damage rows exist, marks the rows "Done", starts a
 * background upload and then opens Home. The upload turns the Damage_Product rows into JSON and
 * posts it to sync_post.php, deleting the local damage data when the reply is "Y". Back deletes
 * rows for the order and returns to the dealer screen.
 */
package pritalor.patanjali.damage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class Damage_Product_Activity extends Activity {

	/**
	 * This field holds this instance of the activity.
	 */
	private Context mContext;
	/**
	 * Index of the group that was expanded last, set by the expand listener and -1 until one
	 * opens; submit collapses that group if it is still open.
	 */
	private int prevoiusgrps = -1;
	private ExpandableListView expendadapter;
	/**
	 * Category names in cursor order; these are the list's group headers.
	 */
	private List<String> Dataheader;
	/**
	 * Category name to category id, used to load each header's products; two categories with the
	 * same name would keep only the later id.
	 */
	private HashMap<String, String> childdata;
	/**
	 * Product names per category name, built in prepareData and handed to the adapter.
	 */
	private HashMap<String, List<String>> allcategorystore;
	private Damage_Expandable_Adapter damageadapter;
	private String dealer_id = "";
	/**
	 * Both ids start empty and are set from preferences in initData; submit refuses to go on while
	 * order_id is empty.
	 */
	private String order_id = "";
	private DataBaseManipulate dm;
	Util util;
	ConnectionDetector cd;
	ContentValues cv;
	String strImei = "";
	String dealer_name = "";
	/**
	 * parentobject is filled by getSyncDamageDetail as {"response": {...}} and is the body that
	 * DamageResponse posts.
	 */
	JSONObject parentobject, finalobject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_damage_product);
		// initData must run first because prepareData and setAdapter use the collections, database
		// helper and ids it sets; setAdapter comes after prepareData so the adapter gets filled
		// lists.
		initData();
		cd = new ConnectionDetector(Damage_Product_Activity.this);
		prepareData();
		setAdapter();
		findViewById(R.id.btn_submit_damageproduct).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// Checks run in order (connection, then order id, then stored rows),
							// and each failure shows its own toast.
							if (cd.isConnectingToInternet()) {
								if (expendadapter
										.isGroupExpanded(prevoiusgrps)) {
									expendadapter.collapseGroup(prevoiusgrps);
								}
								View view = getCurrentFocus();
								if (view != null) {
									view.clearFocus();
								}
								if (!order_id.equals("")) {
									// Number of damage rows stored for this order; at least one is
									// needed before the order can be submitted.
									int userorder = dm
											.checkuserfillanyDamageProduct(order_id);
									if (userorder > 0) {

										// cv is a shared field, so it is cleared first and the
										// update writes only the status column.
										cv.clear();
										cv.put("damage_order_status", "Done");
										long status = dm.UpdateDataStatus(
												"Damage_Product", cv);
										if (status > 0) {
											DamageResponse damage = new DamageResponse();
											// The status is marked "Done" before the upload, and
											// the upload runs only if that update changed at least
											// one row. The handler does not wait for the task's
											// result before it moves on to Home.
											damage.execute();
										}
										Intent i1 = new Intent(mContext,
												Home.class);
										startActivity(i1);

										overridePendingTransition(
												R.anim.animation_enter_from_right,
												R.anim.animation_leave_out_to_left);
									} else {
										ToastMessage
												.getInstance(mContext)
												.showSmallMessage(
														"Please Fill Some Product First !!");
									}
								} else {
									ToastMessage
											.getInstance(mContext)
											.showSmallMessage("Order id Miss !!!");
								}
							} else {
								ToastMessage
										.getInstance(mContext)
										.showSmallMessage(
												"Connect to the WiFi or Mobile Data");
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

		expendadapter
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					// Listener-local copy of the last expanded group, used to keep one group open:
					// expanding 2 and then 5 collapses 2 and leaves both trackers at 5.
					int prevoiusgrp = -1;

					@Override
					public void onGroupExpand(int groupPosition) {
						try {
							prevoiusgrps = groupPosition;
							if (prevoiusgrp != -1
									&& groupPosition != prevoiusgrp) {
								expendadapter.collapseGroup(prevoiusgrp);
							}
							prevoiusgrp = groupPosition;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

		expendadapter
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {
						// Clears focus from any field in the group as it closes.
						View view = getCurrentFocus();
						if (view != null) {
							view.clearFocus();
						}
					}
				});

		expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Hides the soft keyboard whenever the scroll state changes and a view has focus.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (getWindow().getCurrentFocus() != null) {
					imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
							.getWindowToken(), 0);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
	}

	/**
	 * Works in two passes: first it reads every category into Dataheader and childdata, then it
	 * queries products for each category by id. An exception is only printed, which can leave the
	 * lists partly filled.
	 */
	private void prepareData() {
		try {
			dm = new DataBaseManipulate(mContext);
			Cursor mcategory = dm.getAlldamageProductCategory();
			if (mcategory.getCount() > 0) {
				if (mcategory.moveToFirst()) {
					do {
						String category_id = mcategory.getString(mcategory
								.getColumnIndex("category_id"));
						String category_name = mcategory.getString(mcategory
								.getColumnIndex("category_name"));
						Dataheader.add(category_name);
						childdata.put(category_name, category_id);
					} while (mcategory.moveToNext());
				}
			}
			mcategory.close();
			// Size is taken after the category pass, so the loop covers each category once.
			int count = Dataheader.size();

			for (int i = 0; i < count; i++) {
				List<String> product = new ArrayList<String>();
				String dataheader = Dataheader.get(i);
				String category_id = childdata.get(dataheader);
				Cursor mproduct = dm
						.getdamageProductRegardingCategory(category_id);
				if (mproduct.getCount() > 0) {
					if (mproduct.moveToFirst()) {
						do {
							String product_name = mproduct.getString(mproduct
									.getColumnIndex("p_name"));
							product.add(product_name);
						} while (mproduct.moveToNext());
					}
				}
				mproduct.close();
				// An empty product list is still stored, so every header has an entry.
				allcategorystore.put(Dataheader.get(i), product);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initData() {
		mContext = this;
		expendadapter = (ExpandableListView) findViewById(R.id.list_damage_product_expand);
		Dataheader = new ArrayList<String>();
		childdata = new HashMap<String, String>();
		allcategorystore = new HashMap<String, List<String>>();
		damageadapter = new Damage_Expandable_Adapter(mContext);
		util = new Util(mContext);
		cv = new ContentValues();
		dm = new DataBaseManipulate(mContext);
		// Dealer and order ids come from preferences under these keys; a missing value leaves
		// whatever getPrefrence returns.
		dealer_id = Constants.getPrefrence(mContext, "damage_dealerid");
		order_id = Constants.getPrefrence(mContext, "damage_orderid");
		strImei = util.imei();
	}

	private void setAdapter() {

		// Lets the list itself take focus before its child views.
		expendadapter
				.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		// Removes the default expand indicator from group rows.
		expendadapter.setGroupIndicator(null);
		damageadapter = new Damage_Expandable_Adapter(mContext, Dataheader,
				allcategorystore, dealer_id, order_id, strImei);
		expendadapter.setAdapter(damageadapter);

	}

	@Override
	public void onBackPressed() {

		// Passes the table, the current order id and "false" to the delete; the number returned is
		// only printed.
		int i = dm.deleteNonbookedDamageProduct("Damage_Product", order_id,
				"false");
		System.out.println("deletestatus" + i);
		Intent i1 = new Intent(mContext, Damage_Dealer_Activity.class);
		startActivity(i1);
		// Finishing after the start keeps this screen off the back stack when returning to the
		// dealer list.
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}

	// Send Damage Details to Server using Post method
	public class DamageResponse extends AsyncTask<Void, Void, String> {
		/**
		 * Modal dialog shown while the upload runs, dismissed in onPostExecute.
		 */
		private ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new ProgressDialog(Damage_Product_Activity.this);
			pd.setMessage("Please Wait...");
			pd.show();
			// Set non-cancelable so the user cannot dismiss it before the reply arrives.
			pd.setCancelable(false);
		}

		@Override
		protected String doInBackground(Void... params) {
			// Builds parentobject on the background thread just before it is posted, so the rows
			// sent reflect the table at that moment.
			getSyncDamageDetail();
			return Constants.sendByPOSTJson(
					Variables.main_url + "sync_post.php", parentobject);
		}

		@Override
		protected void onPostExecute(String receiveddamageResponse) {
			// Only the exact reply "Y" counts as success; any other reply leaves the local damage
			// data in place and just closes the dialog.
			if (receiveddamageResponse.equals("Y")) {
				ToastMessage.getInstance(mContext).showSmallMessage(
						"Damage Product has been Submitted Successfully");
				// Local damage data is cleared only after the server accepted it.
				dm.damage_delete();
			}
			pd.dismiss();
		}
	}

	/**
	 * Reads all Damage_Product rows through sync_common_method and turns each into an object with
	 * date_time, dealer, product, quantity, MRP, sale value and order id. The objects go into
	 * DamageArray inside a payload that also carries imei and user_id. Exceptions are printed and
	 * leave parentobject as far as it was built.
	 */
	private void getSyncDamageDetail() {
		try {
			Cursor c = dm.sync_common_method("Damage_Product");
			String strImei = util.imei();
			String userid = Constants.getPrefrence(Damage_Product_Activity.this, "User_id");
			// Every other section is sent as an empty array, so each key is present in the
			// payload.
			JSONArray DamageArray = new JSONArray();
			JSONArray SalesReportingArray = new JSONArray();
			JSONArray GeoFancingArray = new JSONArray();
			JSONArray CallWiseReasonArray = new JSONArray();
			JSONArray MtpArray = new JSONArray();
			JSONArray CompititorArray = new JSONArray();
			JSONArray ComplaintArray = new JSONArray();
			JSONArray CheckoutlocationArray = new JSONArray();
			JSONArray ISRDetailArray = new JSONArray();
			JSONArray BalanceStockArray = new JSONArray();
			JSONArray PrimarySaleDetailArray = new JSONArray();
			JSONArray PrimarySaleSummaryArray = new JSONArray();
			JSONArray PaymentCollectionArray = new JSONArray();
			JSONArray AttandanceArray = new JSONArray();
			JSONArray CallWiseReportingStatusArray = new JSONArray();
			JSONArray CallWiseReportingArray = new JSONArray();
			JSONArray CreateCustomerArray = new JSONArray();
			JSONArray TrackingArray = new JSONArray();
			JSONArray submitPhonestatusArray = new JSONArray();
			JSONArray ExpenseArray = new JSONArray();

			JSONObject finalobject = new JSONObject();
			parentobject = new JSONObject();
			if (c.getCount() > 0) {
				if (c.moveToFirst()) {
					// Running index so each row object is placed at the next array position in
					// cursor order.
					int i1 = 0;
					do {
						String imei = c.getString(c.getColumnIndex("imei"));
						String current_date = c.getString(c
								.getColumnIndex("damage_current_date"));
						String current_time = c.getString(c
								.getColumnIndex("damage_current_time"));
						String user_dealer_id = c.getString(c
								.getColumnIndex("damage_dealer_id"));
						String product_name = c.getString(c
								.getColumnIndex("damage_product_name"));
						String product_quantity = c.getString(c
								.getColumnIndex("damage_product_quantity"));
						String product_mrp = c.getString(c
								.getColumnIndex("damage_product_mrp"));
						String product_sale_value = c.getString(c
								.getColumnIndex("damage_product_sale_value"));
						String catagory_id = c.getString(c
								.getColumnIndex("damage_catagory_id"));
						String catagory_name = c.getString(c
								.getColumnIndex("damage_catagory_name"));
						String order_id = c.getString(c
								.getColumnIndex("damage_order_id"));
						String product_id = c.getString(c
								.getColumnIndex("damage_product_code"));

						// Date and time are joined with an underscore, so date "D" and time "T"
						// give "D_T".
						String date_time = current_date + "_" + current_time;
						JSONObject DamageObject;

						DamageObject = new JSONObject();
						DamageObject.put("date_time", date_time);
						DamageObject.put("dealer_id", user_dealer_id);
						DamageObject.put("product_id", product_id);
						DamageObject.put("product_qty", product_quantity);
						DamageObject.put("product_mrp", product_mrp);
						DamageObject.put("product_sale_value",
								product_sale_value);
						DamageObject.put("order_id", order_id);
						DamageArray.put(i1, DamageObject);
						i1++;

					} while (c.moveToNext());
				}
			}
			c.close();
			finalobject.put("DamageArray", DamageArray);
			finalobject.put("SalesReporting", SalesReportingArray);
			finalobject.put("Expense", ExpenseArray);
			finalobject.put("GeoFancing", GeoFancingArray);
			finalobject.put("CallWiseReason", CallWiseReasonArray);
			finalobject.put("Mtp", MtpArray);
			finalobject.put("Compititor", CompititorArray);
			finalobject.put("Complaint", ComplaintArray);
			finalobject.put("Checkoutlocation", CheckoutlocationArray);
			finalobject.put("ISRDetail", ISRDetailArray);
			finalobject.put("BalanceStock", BalanceStockArray);
			finalobject.put("PrimarySaleDetail", PrimarySaleDetailArray);
			finalobject.put("PrimarySaleSummary", PrimarySaleSummaryArray);
			finalobject.put("PaymentCollection", PaymentCollectionArray);
			finalobject.put("Attandance", AttandanceArray);
			finalobject.put("CallWiseReportingStatus",
					CallWiseReportingStatusArray);
			finalobject.put("CallWiseReporting", CallWiseReportingArray);
			finalobject.put("CreateCustomer", CreateCustomerArray);
			finalobject.put("Tracking", TrackingArray);
			finalobject.put("submitPhonestatus", submitPhonestatusArray);
			// The payload's imei is the device value from Util, not the imei column read from each
			// row.
			finalobject.put("imei", strImei);
			finalobject.put("user_id", userid);
			// The whole payload sits under the single key "response".
			parentobject.put("response", finalobject);
			System.out.println("JsonDamage-------" + DamageArray.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
