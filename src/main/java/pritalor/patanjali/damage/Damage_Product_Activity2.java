/*
 * Lists damage products grouped by category in an expandable list, saves the entered quantities as
 * Damage_Product rows for the current order, and uploads them. onCreate needs initData to run
 * first: it reads the dealer id, order id and IMEI from preferences and creates the shared
 * containers. prepareData then fills those containers from the local database, and setAdapter
 * binds them to Damage_Expandable_Adapter2, which receives this activity through setActivity.
 * Entries reach arrmodel5 only through setValue8. On submit, the valid entries are inserted, the
 * order is marked Done, and DamageResponse posts the JSON built by getSyncDamageDetail.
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
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class Damage_Product_Activity2 extends Activity {

	private Context mContext;
	ConnectionDetector cd;
	/**
	 * Despite its name, this is the ExpandableListView itself; the adapter bound to it is
	 * damageadapter2.
	 */
	private ExpandableListView expendadapter;
	/**
	 * Dataheader (names) and Dataheader2 (group models) are parallel lists, so index i in each
	 * refers to the same category row; prepareData relies on this when it pairs each one with its
	 * children.
	 */
	private List<String> Dataheader;
	private List<DamageGrpModel> Dataheader2;
	/**
	 * Maps category name to category id. If two categories share a name, the later id overwrites
	 * the earlier one, and the product query for both uses that id.
	 */
	private HashMap<String, String> childdata;
	private HashMap<String, List<String>> allcategorystore;
	/**
	 * Holds the children for each group model; this is the map handed to the adapter, while
	 * allcategorystore holds the same grouping as product names.
	 */
	private HashMap<DamageGrpModel, List<DamageChildModel>> allcategorystore2;
	private Damage_Expandable_Adapter damageadapter;
	private Damage_Expandable_Adapter2 damageadapter2;
	/**
	 * Holds the position of the most recently expanded group, written by the expand listener. It
	 * stays -1 until a group expands, and submit uses it to collapse that group.
	 */
	private int prevoiusgrps = -1;

	private String dealer_id = "";
	private String order_id = "";

	/** Data Base Operation Object **/
	private DataBaseManipulate dm;
	/** Content Value For Database Interation **/
	ContentValues cv;

	String strImei = "";

	String dealer_name = "";

	Util util;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_damage_product);

		// Must run before prepareData and setAdapter, which fill and read the lists and the
		// database helper it creates.
		initData();
		cd = new ConnectionDetector(Damage_Product_Activity2.this);
		prepareData();
		setAdapter();

		findViewById(R.id.btn_submit_damageproduct).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View clk) {
						try {
							// When offline nothing is written, so the entries remain only in
							// arrmodel5.
							if (!cd.isConnectingToInternet()) {
								ToastMessage.getInstance(mContext)
										.showSmallMessage(
												"Connect to the WiFi or Mobile Data");
							} else {
								// Application Is Online

								if (expendadapter
										.isGroupExpanded(prevoiusgrps)) {
									expendadapter.collapseGroup(prevoiusgrps);
								}
								View view1 = getCurrentFocus();
								if (view1 != null) {
									view1.clearFocus();
								}

								for (DamageChildModel childModel : arrmodel5) {
									String childQty = childModel.getChildQty();
									String childTotalValue = childModel
											.getTotalValue();
									// Only the exact string "0" is rejected: qty "2" with total
									// "0" is skipped, but "" or "00" would pass.
									if (!"0".equals(childQty)
											&& !"0".equals(childTotalValue)) {
										String categoryId = childModel
												.getCategoryId();
										String categoryName = childModel
												.getCategoryName();
										String childName = childModel
												.getChildName();
										String childId = childModel
												.getChildId();
										String childRate = childModel
												.getChildRate();

										cv.put("damage_dealer_id", dealer_id);
										cv.put("damage_product_name", childName);
										cv.put("damage_product_quantity",
												childQty);
										cv.put("damage_product_mrp", childRate);
										cv.put("damage_product_sale_value",
												childTotalValue);
										cv.put("damage_catagory_id", categoryId);
										cv.put("damage_catagory_name",
												categoryName);
										cv.put("damage_product_code", childId);
										cv.put("damage_order_id", order_id);
										cv.put("damage_current_date",
												Validation.getDate());
										cv.put("damage_current_time",
												Validation.getTime());
										cv.put("imei", strImei);

										// A positive return value is treated as a successful
										// insert and records a pending sync through
										// insertstatusofsyncdata.
										long productstatus = dm.InsertData(
												"Damage_Product", cv,
												"damage_order_id");

										if (productstatus > 0) {
											dm.insertstatusofsyncdata();
										}
									}

								}
								if (!order_id.equals("")) {
									// Submission needs at least one stored row for this order, as
									// counted by checkuserfillanyDamageProduct.
									int ispro = dm
											.checkuserfillanyDamageProduct(order_id);
									if (ispro > 0) {
										// Mark the damage order as done
										cv.clear();
										// cv was cleared just above, so the status update carries
										// only this column; no order id is passed, so
										// UpdateDataStatus alone decides which rows change.
										cv.put("damage_order_status", "Done");
										long isFirstInserted = dm
												.UpdateDataStatus(
														"Damage_Product", cv);
										if (isFirstInserted > 0) {
											// The upload runs in the background, so Home is
											// started before the result toast and the local
											// delete in onPostExecute.
											new DamageResponse().execute(
													new Void[0]);
										}

										// Home is started whether or not the status update
										// succeeded, and this activity is not finished here.
										Intent next = new Intent(mContext,
												Home.class);
										startActivity(next);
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
									ToastMessage.getInstance(mContext)
											.showSmallMessage(
													"Order id Miss !!!");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

		expendadapter
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
					// Remembers the last expanded group for this listener only, to keep a single
					// group open. For example, expanding group 0 and then group 3 collapses 0, and
					// both this field and prevoiusgrps become 3.
					int prevoiusgrp = -1;

					@Override
					public void onGroupExpand(int groupPosition) {
						try {
							// save expanded position
							prevoiusgrps = groupPosition;

							if ((prevoiusgrp != -1)
									&& (groupPosition != prevoiusgrp)) {
								expendadapter.collapseGroup(prevoiusgrp);
							}
							prevoiusgrp = groupPosition;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

		// Clear focus when a group collapses
		expendadapter
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int arg0) {
						// Clearing focus stops an input inside the hidden group from keeping
						// focus.
						View view = getCurrentFocus();
						if (view != null) {
							view.clearFocus();
						}
					}
				});

		// for hide keyboard when scroll expendable list
		expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
				// Every scroll state change hides the soft keyboard while any view has focus.
				InputMethodManager regemail = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (getWindow().getCurrentFocus() != null) {
					regemail.hideSoftInputFromWindow(getWindow()
							.getCurrentFocus().getWindowToken(), 0);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

	}

	ArrayList<DamageChildModel> arrmodel5;

	/**
	 * Upserts one entry: every existing model with the same category id and child id is removed,
	 * then a new model with the given values is appended. arrmodel5 therefore holds at most one
	 * entry per pair. For example, calls with qty "1" and then "4" for child "12" in category "3"
	 * leave one entry, with qty "4".
	 */
	public void setValue8(String categoryName, String childRate,
			String childName, String childQty, String childId,
			String childTotalValue, String categoryId) {

		Iterator<DamageChildModel> iteratr5 = arrmodel5.iterator();
		while (iteratr5.hasNext()) {
			DamageChildModel model5 = iteratr5.next();
			if (model5.getCategoryId().equals(categoryId)
					&& model5.getChildId().equals(childId)) {
				Log.e("Detail", "EXAMPLE CORP");
				// Removing through the iterator avoids a ConcurrentModificationException during
				// the scan.
				iteratr5.remove();
			}
		}

		DamageChildModel model1 = new DamageChildModel(childId, categoryId,
				childTotalValue, childName, childQty, childRate, categoryName);
		arrmodel5.add(model1);

	}

	/**
	 * prepare Product Data
	 */

	private void prepareData() {
		try {
			dm = new DataBaseManipulate(mContext);

			// Get all damage categories
			Cursor categoryname = dm.getAlldamageProductCategory();
			// Each category row adds a name to Dataheader, a model to Dataheader2 and a name-to-id
			// entry, all in cursor order.
			if (categoryname.getCount() > 0) {
				if (categoryname.moveToFirst()) {
					do {

						String AlldamageProductCategoryId = categoryname
								.getString(categoryname
										.getColumnIndex("category_id"));
						String AlldamageProductCategoryName = categoryname
								.getString(categoryname
										.getColumnIndex("category_name"));
						DamageGrpModel gmodel = new DamageGrpModel(
								AlldamageProductCategoryId,
								AlldamageProductCategoryName);
						Dataheader.add(AlldamageProductCategoryName);
						Dataheader2.add(gmodel);
						childdata.put(AlldamageProductCategoryName,
								AlldamageProductCategoryId);

					} while (categoryname.moveToNext());
				}
			}
			categoryname.close();

			for (int i = 0; i < Dataheader.size(); i++) {
				List<String> data = new ArrayList<String>();
				List<DamageChildModel> data2 = new ArrayList<DamageChildModel>();

				String categoryName = Dataheader.get(i);
				// The id is looked up by name, so it depends on the name-to-id map built above.
				String categoryId = childdata.get(categoryName);

				// get product Regarding damage catagory from the databaz
				Cursor damage_product = dm
						.getdamageProductRegardingCategory(categoryId);

				if (damage_product.getCount() > 0) {
					if (damage_product.moveToFirst()) {
						do {
							String productName = damage_product
									.getString(damage_product
											.getColumnIndex("p_name"));
							String productId = damage_product
									.getString(damage_product
											.getColumnIndex("id"));
							String rate = damage_product.getString(damage_product
									.getColumnIndex("rate"));

							// Children are built without quantity or total; those values arrive
							// later through setValue8.
							DamageChildModel childModel = new DamageChildModel(
									productId, productName, rate, categoryId,
									categoryName);
							data2.add(childModel);
							data.add(productName);

						} while (damage_product.moveToNext());
					}

				}
				damage_product.close();
				// Both maps get an entry even when a category has no products, so that group still
				// appears, with no children.
				allcategorystore.put(Dataheader.get(i), data);
				allcategorystore2.put(Dataheader2.get(i), data2);

			}

		} catch (Exception e) {
			// Any exception stops loading, and the lists keep only what was added before it.
			e.printStackTrace();
		}
	}

	private void initData() {
		mContext = this;
		arrmodel5 = new ArrayList<>();
		expendadapter = (ExpandableListView) findViewById(R.id.list_damage_product_expand);
		Dataheader = new ArrayList<String>();
		Dataheader2 = new ArrayList<DamageGrpModel>();
		childdata = new HashMap<String, String>();
		allcategorystore = new HashMap<String, List<String>>();
		allcategorystore2 = new HashMap<DamageGrpModel, List<DamageChildModel>>();

		damageadapter = new Damage_Expandable_Adapter(mContext);

		util = new Util(mContext);

		/** for database opertaion **/
		cv = new ContentValues();
		dm = new DataBaseManipulate(mContext);

		/** Getting values stored in Preferences **/
		dealer_id = Constants.getPrefrence(mContext, "damage_dealerid");
		order_id = Constants.getPrefrence(mContext, "damage_orderid");
		strImei = util.imei();

	}

	/** Set All expandable Adapter **/
	private void setAdapter() {

		// Category Adapter
		expendadapter
				.setDescendantFocusability(android.widget.ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
		// A null indicator removes the default expand arrow from group rows.
		expendadapter.setGroupIndicator(null);
		damageadapter2 = new Damage_Expandable_Adapter2(mContext,
				Dataheader2, allcategorystore2);
		expendadapter.setAdapter(damageadapter2);
		damageadapter2.setActivity(Damage_Product_Activity2.this);

	}

	@Override
	public void onBackPressed() {
		// This flag string is passed unchanged to deleteNonbookedDamageProduct, together with the
		// order id.
		String deletion = "false";
		// delete data on back pressed
		int deletestatus = dm.deleteNonbookedDamageProduct("Damage_Product",
				order_id, deletion);

		System.out.println("deletestatus" + deletestatus);

		// super.onBackPressed is not called, so the dealer screen is opened and this activity is
		// finished explicitly.
		Intent next = new Intent(mContext, Damage_Dealer_Activity.class);
		startActivity(next);
		finish();

		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);

	}

	JSONObject finalobject;
	JSONObject parentobject;

	/**
	 * Builds parentobject as {"response": {...}} from every row that sync_common_method returns
	 * for Damage_Product. DamageArray gets one object per row, the other sections are sent as
	 * empty arrays, and imei and user_id are added. Product name, category id and category name
	 * are read but not sent.
	 */
	private void getSyncDamageDetail() {
		Cursor rs = null;
		try {
			// Damage product class Summary
			rs = dm.sync_common_method("Damage_Product");
			// get imei
			String strImei = util.imei();

			// get userid from preference
			String User_id = Constants.getPrefrence(Damage_Product_Activity2.this,
					"User_id");

			JSONArray DamageArray = new JSONArray();
			JSONArray SalesReporting = new JSONArray();
			JSONArray Mtp = new JSONArray();
			JSONArray CallWiseReason = new JSONArray();
			JSONArray GeoFancing = new JSONArray();
			JSONArray Compititor = new JSONArray();
			JSONArray Complaint = new JSONArray();
			JSONArray Checkoutlocation = new JSONArray();
			JSONArray ISRDetail = new JSONArray();
			JSONArray BalanceStock = new JSONArray();
			JSONArray PrimarySaleReprt = new JSONArray();
			JSONArray PrimarySaleOutstanding = new JSONArray();
			JSONArray PayCollect = new JSONArray();
			JSONArray Attendance = new JSONArray();
			JSONArray CallWisestore = new JSONArray();
			JSONArray CallWiseReporting = new JSONArray();
			JSONArray CreateCustomer = new JSONArray();
			JSONArray tracking = new JSONArray();
			JSONArray submitphonestaus = new JSONArray();
			JSONArray Expense = new JSONArray();

			JSONObject responses = new JSONObject();
			// parentobject is assigned before the rows are read, so after an exception it exists
			// but has no "response" key.
			parentobject = new JSONObject();

			if (rs.getCount() > 0) {
				if (rs.moveToFirst()) {
					// Counts the rows so that put(i, ...) fills indices 0, 1, 2 in order.
					int i = 0;
					do {
						String imei = rs.getString(rs.getColumnIndex("imei"));
						String CurrentDateTime = rs.getString(rs
								.getColumnIndex("damage_current_date"));
						String CurrentTime = rs.getString(rs
								.getColumnIndex("damage_current_time"));
						String DealerId = rs.getString(rs
								.getColumnIndex("damage_dealer_id"));
						rs.getString(rs.getColumnIndex("damage_product_name"));
						String DamageQty = rs.getString(rs
								.getColumnIndex("damage_product_quantity"));
						String DamageMrp = rs.getString(rs
								.getColumnIndex("damage_product_mrp"));
						String DamageSaleValue = rs.getString(rs
								.getColumnIndex("damage_product_sale_value"));
						rs.getString(rs.getColumnIndex("damage_catagory_id"));
						rs.getString(rs.getColumnIndex("damage_catagory_name"));

						String DamageOrderId = rs.getString(rs
								.getColumnIndex("damage_order_id"));

						String ProductCode = rs.getString(rs
								.getColumnIndex("damage_product_code"));

						// Joins the two columns with an underscore: date D and time T give "D_T".
						String date = CurrentDateTime + "_" + CurrentTime;

						/** product json formatting **/
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("date_time", date);
						jsonObject.put("dealer_id", DealerId);
						jsonObject.put("product_id", ProductCode);
						jsonObject.put("product_qty", DamageQty);
						jsonObject.put("product_mrp", DamageMrp);
						jsonObject.put("product_sale_value", DamageSaleValue);
						jsonObject.put("order_id", DamageOrderId);

						// add to array one by one
						DamageArray.put(i, jsonObject);

						i = i + 1;
					} while (rs.moveToNext());
				}
			}

			responses.put("DamageArray", DamageArray);
			responses.put("SalesReporting", SalesReporting);
			responses.put("Expense", Expense);
			responses.put("GeoFancing", GeoFancing);
			responses.put("CallWiseReason", CallWiseReason);
			responses.put("Mtp", Mtp);
			responses.put("Compititor", Compititor);
			responses.put("Complaint", Complaint);
			responses.put("Checkoutlocation", Checkoutlocation);
			responses.put("ISRDetail", ISRDetail);
			responses.put("BalanceStock", BalanceStock);
			responses.put("PrimarySaleDetail", PrimarySaleReprt);
			responses.put("PrimarySaleSummary", PrimarySaleOutstanding);
			responses.put("PaymentCollection", PayCollect);
			responses.put("Attandance", Attendance);
			responses.put("CallWiseReportingStatus", CallWisestore);
			responses.put("CallWiseReporting", CallWiseReporting);
			responses.put("CreateCustomer", CreateCustomer);
			responses.put("Tracking", tracking);
			responses.put("submitPhonestatus", submitphonestaus);
			responses.put("imei", strImei);
			responses.put("user_id", User_id);

			parentobject.put("response", responses);

			System.out.println("JsonDamage" + "-------"
					+ DamageArray.toString());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed even when building the JSON fails.
			if (rs != null) {
				rs.close();
			}
		}
	}

	/** ASync Task For Submitting Damage Products To Server **/

	public class DamageResponse extends AsyncTask<Void, Void, String> {
		private ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pd = new ProgressDialog(Damage_Product_Activity2.this);
			pd.setMessage("Please Wait...");
			pd.show();
			// Set after show, but still in effect: back presses cannot dismiss the dialog while
			// the upload runs.
			pd.setCancelable(false);
		}

		@Override
		protected String doInBackground(Void... params) {

			String response_resported = "";
			// Runs on the background thread and writes the shared parentobject, which the POST
			// reads on the next line.
			getSyncDamageDetail();

			response_resported = Constants.sendByPOSTJson(Variables.main_url
					+ "sync_post.php", parentobject);

			return response_resported;
		}

		@Override
		protected void onPostExecute(String result) {

			// Only the exact reply "Y" counts as success; any other reply keeps the local rows and
			// shows no message.
			if (result.equals("Y")) {

				/*
				 * Delete When Success Response from Server
				 */
				ToastMessage
						.getInstance(mContext)
						.showSmallMessage(
								"Damage Product has been Submitted Successfully");
				dm.damage_delete();
			}
			// The dialog is dismissed on both outcomes.
			pd.dismiss();
		}

	}
}
