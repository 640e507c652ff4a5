/*
 * Lists the retailer's products that are not yet in the current order, and lets the user submit
 * quantities, start a new order or mark the visit non-productive. onCreate loads the order,
 * dealer, beat and retailer ids from preferences. It then builds the list through PrepareListData
 * and binds it to MustClassAdapter2. Submit writes every non-zero row to tempdatastore under
 * new_orderid and, if the order then has filled items, moves to ProductEdit_Activity. Choosing
 * "Non Productive" opens a remarks dialog, and confirming it replaces the order's rows with one
 * zero-valued row carrying location data, may register the retailer for geofencing and returns
 * Home.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.geofancing.Geo_Fance;

public class MustSalewithFocusProduct extends Activity implements
		AbsListView.OnScrollListener {
	/**
	 * Database helper; every read and write of order rows, stock and geofencing rows in this
	 * screen goes through it.
	 */
	DataBaseManipulate dm;
	ArrayList<ChildModel> arrmodel5;
	/**
	 * Initial quantity given to each listed product; PrepareListData sets it to "0" for every row.
	 */
	String qunty;
	String dealer_id;
	String beat_id;
	String retailer_id;
	String qunty1;
	TextView mTotalValueTextview;
	private String imei;
	/**
	 * Read from the first row of getuserdetails in onCreate and joined into each submitted row's
	 * temp_pro_uid, so it stays null if that cursor is empty.
	 */
	private String user_id;
	GPSTracker gpsTracker;
	/**
	 * Checked again when the remarks dialog is exited, which moves the radio group off "Non
	 * Productive".
	 */
	RadioButton mProductiveRadioButton;
	Context mCtx;
	Button mAddMoreButton, mSubmitButton;
	// creating variables
	ListView mListView;
	/**
	 * Adapter over mProductmustsaleArrayList; the submit handler reads the edited rows back
	 * through its getAllData.
	 */
	MustClassAdapter2 mustClassAdapter2;
	String Retailer;

	// For non-productive remarks
	Dialog mDialog;
	Button mDialogAddRemarksButton,exitbtnremark;
	EditText mDialogRemarksEditText;
	/**
	 * Remarks saved with the non-productive row; an empty string when nothing was typed.
	 */
	String mRemarks = "";

	/* ArrayList */
	ArrayList<ChildModel> mProductmustsaleArrayList;
	/**
	 * Order id read once from the "new_orderid" preference in onCreate; every row written, deleted
	 * or checked here uses it, and the add-more handler stores a fresh id in the preference before
	 * leaving this screen.
	 */
	String new_orderid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.productmustsale);
		mCtx = this;
		dm = new DataBaseManipulate(mCtx);
		Retailer = Constants.getPrefrence(mCtx, "RETAILERID");
		gpsTracker = new GPSTracker(this);
		// initialize arraylist
		mProductmustsaleArrayList = new ArrayList<>();
		mProductiveRadioButton = (RadioButton) findViewById(R.id.sec_sale_pro);
		mTotalValueTextview = (TextView) findViewById(R.id.tv_totalPrice_);

		// These preferences must be loaded before PrepareListData below, which filters products by
		// new_orderid and looks up stock by retailer_id.
		new_orderid = Constants.getPrefrence(mCtx, "new_orderid");
		dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
		beat_id = Constants.getPrefrence(mCtx, "BEATID");
		retailer_id = Constants.getPrefrence(mCtx, "RETAILERID");
		// initialize list data
		PrepareListData();
		mListView = (ListView) findViewById(R.id.productmustsaleListview);
		mSubmitButton = (Button) findViewById(R.id.btn_must_sale_submit);
		mAddMoreButton = (Button) findViewById(R.id.btn_addmore);
		arrmodel5 = new ArrayList<ChildModel>();
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio_gp);

		// Only a change to the button labelled "Non Productive" (in any case) opens the remarks
		// dialog; switching back to the other button does nothing here.
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup radioGroup,
							int checkedId) {
						RadioButton rb = (RadioButton) findViewById(checkedId);
						if ((rb.getText().toString()
								.equalsIgnoreCase("Non Productive"))) {
							requestAddRemarksNonProductiveDialog();
						}
					}
				});

		// Only the first user row is used; with an empty cursor imei and user_id stay null.
		Cursor cur = dm.getuserdetails();
		if (cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				imei = cur.getString(cur.getColumnIndex("imei"));
				user_id = cur.getString(cur.getColumnIndex("user_id"));

			}
		}
		cur.close();

		// Starts a new order: the id is the current time as 14 digits (year, month, day, hour,
		// minute, second), stored under both "New_OrderId456" and "new_orderid".
		// AddSecondaryProduct then opens and this activity finishes.
		mAddMoreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(mCtx, AddSecondaryProduct.class);
				intent.putExtra("ACTIVITY_TAG", "retailer_activity");

				String new_order_id = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date());

				Constants.setPrefrence(mCtx, "New_OrderId456", new_order_id);
				Constants.setPrefrence(mCtx, "new_orderid", new_order_id);

				mCtx.startActivity(intent);
				((Activity) mCtx).finish();
				((Activity) mCtx)
						.overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
			}
		});

		mSubmitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Each item carries the quantity the user edited in the list, so submit works from
				// the adapter's data rather than from the original query.
				List<ChildModel> prodeCategegory = mustClassAdapter2
						.getAllData();
				Iterator<ChildModel> itr = prodeCategegory.iterator();

				// The order-id check is part of the loop condition, so with no id nothing is
				// written and the loop ends at once; otherwise each product is visited once.
				while (new_orderid != null && !(new_orderid.isEmpty()) && itr.hasNext()) {
					ContentValues values = new ContentValues();
					ChildModel model = itr.next();

					String temp_pro_qty = model.getQuantity();

					// Only the exact string "0" is skipped; untouched products keep "0" from
					// PrepareListData and are never saved.
					if (!temp_pro_qty.equals("0")) {

						Validation.timeUniqueId();
						String temp_pro_child_id = model.getProductId();
						String temp_pro_child_name = model
								.getProdutName();
						String temp_pro_stock = model.getBalanceStock();
						String temp_pro_total_value = model
								.getProdTotalPrice();
						String rate = model.getProdBasePrice();

						String temp_pro_order_id = new_orderid;
						model.getProdMrp();
						model.getCategoryId();
						// Row key joins product id, order id and user id with no separator, e.g.
						// "P7", "42" and "u9" give "P742u9".
						String temp_pro_uid = temp_pro_child_id + temp_pro_order_id
								+ user_id;

						values.put("temp_pro_child_name", temp_pro_child_name);
						values.put("temp_pro_qty", temp_pro_qty);

						values.put("temp_pro_total_value", temp_pro_total_value);
						values.put("temp_pro_current_date",
								Validation.getDate());
						values.put("temp_pro_child_id", temp_pro_child_id);
						values.put("temp_pro_stock_value", temp_pro_stock);
						values.put("temp_pro_uid", temp_pro_uid);
						// "true" marks a booked item; the non-productive row written by
						// non_productive uses "false".
						values.put("booked_order_type", "true");
						values.put("temp_pro_rate", rate);
						values.put("temp_pro_order_id", temp_pro_order_id);
						values.put("temp_pro_order_id", new_orderid);
						values.put("temp_pro_dealerid", dealer_id);
						values.put("temp_pro_beatid", beat_id);
						values.put("temp_pro_retailerid", retailer_id);

						// Each successful insert also records a sync status entry through
						// insertstatusofsyncdata.
						if (dm.InsertData("tempdatastore",
								values, "id") > 0) {
							// save status for sync
							dm.insertstatusofsyncdata();
						}
					}
				}

				if (new_orderid != null && !(new_orderid.isEmpty())) {
					// Counts the rows of this order that the user filled; when it is zero the
					// screen stays open with no message.
					int checkuserFill = dm.checkuserfillanyproduct(new_orderid);
					// check productive or non productive
					if (checkuserFill > 0) {
						// Productive path: the order id is handed on through the
						// "orderid_callwise" preference, and ProductEdit_Activity opens with TAG
						// "current".
						Intent intent = new Intent(mCtx,
								ProductEdit_Activity.class);
						// for productive
						Constants.setPrefrence(mCtx, "orderid_callwise",
								new_orderid);
						intent.putExtra("TAG", "current");
						startActivity(intent);
						finish();
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
					}
				} else {
					// Reached only when new_orderid is null or empty, in which case the loop above
					// wrote nothing.
					ToastMessage.getInstance(mCtx).showSmallMessage(
							"Order id Miss !!!");
				}

			}

		});

		// Registering a click listener replaces any earlier one, so this handler is the one the
		// add-more button runs; it performs the same id creation and navigation.
		mAddMoreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(mCtx, AddSecondaryProduct.class);
				intent.putExtra("ACTIVITY_TAG", "retailer_activity");

				// new date
				String new_order_id = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date());
				Constants.setPrefrence(mCtx, "New_OrderId456", new_order_id);
				Constants.setPrefrence(mCtx, "new_orderid", new_order_id);

				mCtx.startActivity(intent);
				((Activity) mCtx).finish();
				((Activity) mCtx)
						.overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
			}
		});

		// set data and list adapter for(secondary order)
		mustClassAdapter2 = new MustClassAdapter2(mCtx,
				mProductmustsaleArrayList);
		// The adapter is created after PrepareListData filled its list, so products show on first
		// draw; the activity itself listens to scrolling so it can hide the keyboard.
		mListView.setAdapter(mustClassAdapter2);
		mListView.setOnScrollListener(this);
	}

	/**
	 * Builds a full-width remarks dialog that ignores back presses and outside touches, so only
	 * its two buttons close it.
	 */
	private void requestAddRemarksNonProductiveDialog() {

		mCtx = this;
		mDialog = new Dialog(mCtx);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_addremarks);
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(mDialog.getWindow().getAttributes());
		// Dims the screen behind the dialog by half.
		layoutParams.dimAmount = 0.5f;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		mDialog.getWindow().setAttributes(layoutParams);
		mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

		mDialogRemarksEditText = (EditText) mDialog
				.findViewById(R.id.addremarks_edittext);
		mDialogAddRemarksButton = (Button) mDialog
				.findViewById(R.id.addremarks_btn);
		exitbtnremark = (Button) mDialog.findViewById(R.id.addexit_btn);
		mDialog.show();

		// Add button handler
		mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Both branches save and close: an empty field gives "" and otherwise the typed
				// text is used, and non_productive then writes the row.
				if (mDialogRemarksEditText.getText().toString() == null
						|| mDialogRemarksEditText.getText().toString().isEmpty()) {
					mRemarks = ""; // default value
					non_productive(mRemarks);
					mDialog.dismiss();
				} else {

					mRemarks = mDialogRemarksEditText.getText().toString();
					non_productive(mRemarks);
					mDialog.dismiss();

				}
			}
		});

		// Cancel button handler
		exitbtnremark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Checking this button fires the group listener again, but its label is not "Non
				// Productive", so no new dialog opens.
				mProductiveRadioButton.setChecked(true);
				mDialog.dismiss();
			}
		});
	}

	/**
	 * Records a non-productive visit for new_orderid, tagged with GPS position, cell data, date
	 * and time.
	 */
	private void non_productive(String remarks) {

		// Clearing focus ends any field edit in progress before the order's rows are removed.
		View view = getCurrentFocus();

		if (view != null) {

			view.clearFocus();

		}

		// Deletes rows of new_orderid from tempdatastore through deleteNonbookedOrderAnyStatus;
		// the count is only logged, so a zero result does not stop the non-productive row from
		// being written.
		long status = dm.deleteNonbookedOrderAnyStatus("tempdatastore",
				new_orderid);
		if (status > 0) {

			Log.e("AddSecondaryProduct", "data deleted==" + status);

		}
		System.out.println("nonproductivedeletestatus" + status);
		mRemarks = remarks;

		// for final checking
		String latitude = String.valueOf(gpsTracker.getLatitude());

		if (latitude == null || latitude.isEmpty()) {

			latitude = "0.0";
		}

		String longitude = String.valueOf(gpsTracker.getLongitude());

		if (longitude == null || longitude.isEmpty()) {

			longitude = "0.0";
		}

		String mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(this);
		ContentValues values = new ContentValues();
		values.clear();
		// Zero product fields with booked_order_type "false" and status "done" mark a finished
		// visit with no sale; the uid is the order id plus "123", e.g. "42" becomes "42123".
		values.put("temp_pro_child_name", "0");
		values.put("temp_pro_qty", "0");
		values.put("temp_pro_total_value", "0");
		values.put("temp_pro_rate", "0");
		values.put("temp_pro_child_id", "0");
		values.put("remarks", mRemarks);
		values.put("temp_pro_order_id", new_orderid);
		values.put("temp_pro_dealerid",
				Constants.getPrefrence(mCtx, "DEALERID"));
		values.put("temp_pro_beatid", Constants.getPrefrence(mCtx, "BEATID"));
		values.put("temp_pro_retailerid",
				Constants.getPrefrence(mCtx, "RETAILERID"));
		values.put("retailer_name",
				Constants.getPrefrence(mCtx, "RETAILERNAME"));
		values.put("temp_pro_latitude", latitude);
		values.put("temp_pro_uid", new_orderid + "123");
		values.put("temp_pro_longitude", longitude);
		values.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
		values.put("temp_pro_current_date", Validation.getDate());
		values.put("temp_pro_current_time", Validation.getTime());
		values.put("booked_order_type", "false");
		values.put("temp_pro_orderstatus", "done");

		// On success the sync status is saved, the retailer is stored as
		// RECENT_BOOKEDORDER_RETAILERID, a geofence point is added if needed, and Home opens while
		// this screen finishes; on failure the user stays here with an error toast.
		if (dm.InsertData("tempdatastore",
				values, "id") > 0) {
			// save status for sync
			dm.insertstatusofsyncdata();
			Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID",
					Constants.getPrefrence(mCtx, "RETAILERID"));
			ToastMessage.getInstance(mCtx).showSmallMessage(
					"Order Booked Successfully");
			push_geofancing_notification(); // for geofancing
			startActivity(new Intent(mCtx, Home.class));
			finish();
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
		} else {
			ToastMessage.getInstance(mCtx).showSmallMessage(
					"Some Problem In Submitting Non-Productive !!");
		}

	}

	/**
	 * Stores the retailer's location for geofencing only when checkRetailerLat_Long returns 0 or
	 * less, using the current GPS reading and role 1.
	 */
	private void push_geofancing_notification() {

		int totaldata_count = dm.checkRetailerLat_Long(Constants
				.getPrefrence(mCtx, "RETAILERID"));
		String latitude = String.valueOf(gpsTracker.getLatitude());

		if (latitude == null || latitude.isEmpty()) {

			latitude = "0.0";
		}

		String longitude = String.valueOf(gpsTracker.getLongitude());

		if (longitude == null || longitude.isEmpty()) {

			longitude = "0.0";
		}

		Constants.getMcc_Mnc_Lac_CellId(this);

		if (totaldata_count <= 0) {
			ContentValues values = new ContentValues();
			values.clear();

			values.put("dealer_and_retailer_id",
					Constants.getPrefrence(mCtx, "RETAILERID"));
			values.put("latitude", latitude);
			values.put("longitude", longitude);
			values.put("role", 1);

			values.put("name", Constants.getPrefrence(mCtx, "RETAILERNAME"));

			long status = dm.InsertData("geo_fancing_table",
					values, "id");
			if (status > 0) {

				// Stops the running geofence timer, then asks Geo_Fance to prepare its latitude
				// and longitude data again after 1000 ms, posted on a Handler of the current
				// thread.
				Geo_Fance.getInstance(mCtx).stoptimertask();
				// prepare object for geofancing task and start it
				Handler handler1 = new Handler();
				handler1.postDelayed(new Runnable() {
					@Override
					public void run() {
						Geo_Fance.getInstance(mCtx).prepareLatLongData();
					}
				}, 1000);
				// end of geofancing task.

			}

		}
	}

	/* Prepare list for secondary */
	public void PrepareListData() {
		// Clearing first lets a repeat call rebuild the list instead of appending duplicates.
		mProductmustsaleArrayList.clear();

		// The query is keyed by retailer id and new_orderid; column indexes are looked up once and
		// reused for every row.
		Cursor cusror_focus_product_must = dm
				.getProductsNotInOrder(
						Constants.getPrefrence(mCtx, "RETAILERID"), new_orderid);

		int colpcode = cusror_focus_product_must.getColumnIndex("p_code");
		int colpname = cusror_focus_product_must.getColumnIndex("p_name");
		int colpvalue = cusror_focus_product_must.getColumnIndex("p_value");
		int colpmrp = cusror_focus_product_must.getColumnIndex("mrp");
		int colpreference_id = cusror_focus_product_must
				.getColumnIndex("categoryid");
		int colp_case_qty = cusror_focus_product_must
				.getColumnIndex("p_case_qty");
		int colpcs_rate = cusror_focus_product_must.getColumnIndex("pcs_rate");
		int colmrppcs = cusror_focus_product_must.getColumnIndex("pcs_mrp");

		int col_start_date = cusror_focus_product_must
				.getColumnIndex("f_start_date");
		int col_end_date = cusror_focus_product_must
				.getColumnIndex("f_end_date");

		// An empty result leaves the list empty; any exception inside the loop ends it but keeps
		// the rows already added.
		if (cusror_focus_product_must.getCount() > 0) {
			try {

				if (cusror_focus_product_must.moveToFirst()) {

					do {
						Calendar.getInstance()
								.getTimeInMillis();

						String pname = cusror_focus_product_must
								.getString(colpname);
						String pvalue = cusror_focus_product_must
								.getString(colpvalue);
						String pmrp = cusror_focus_product_must
								.getString(colpmrp);
						String pcategoryid = cusror_focus_product_must
								.getString(colpreference_id);
						String pcode = cusror_focus_product_must
								.getString(colpcode);

						String p_case_qty = cusror_focus_product_must
								.getString(colp_case_qty);
						String p_pcs_price = cusror_focus_product_must
								.getString(colpcs_rate);
						String pcs_mrp = cusror_focus_product_must
								.getString(colmrppcs);

						// the focus dates must be numeric, otherwise the rest of the list is skipped
						Long.parseLong(cusror_focus_product_must
								.getString(col_start_date));

						Long.parseLong(cusror_focus_product_must
								.getString(col_end_date));

						try {
							// Every product starts at quantity "0", so submit skips it unless the
							// user changes it.
							qunty = "0";

						} catch (Exception e) {
							e.printStackTrace();
						}
						Cursor stockqty = dm.check_stock1(pcode, retailer_id);
						if (stockqty.getCount() != 0) {
							if (stockqty.moveToFirst()) {
								do {

									qunty1 = stockqty.getString(stockqty
											.getColumnIndex("temp_pro_qty"));

								} while (stockqty.moveToNext());
							}
						} else {
							qunty1 = "";
						}
						stockqty.close();
						if (qunty1 == null) {
							qunty1 = "";
						}

						// The quantity passed here is always "0", and the last field is an empty
						// string.
						ChildModel model = new ChildModel(pcode, pname,
								pvalue, pmrp, pcategoryid, qunty, p_case_qty,
								p_pcs_price, pcs_mrp, "");

						mProductmustsaleArrayList.add(model);
					} while (cusror_focus_product_must.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cusror_focus_product_must.close();

			}
		}
		cusror_focus_product_must.close();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// Any change of scroll state hides the soft keyboard while a view holds focus, so typing a
		// quantity ends when the list moves.
		InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
		if (getWindow().getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(
					getWindow().getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Only scroll state changes matter here; scroll positions are ignored.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	/**
	 * Opens Retailer_Activity with the exit animation; super.onBackPressed is not called, so this
	 * activity is not finished here.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(mCtx, Retailer_Activity.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}
}
