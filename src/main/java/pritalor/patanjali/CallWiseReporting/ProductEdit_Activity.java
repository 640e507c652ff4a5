/*
 * Shows the product lines of one order stored in the local "tempdatastore" table, lets the user
 * change case and piece quantities for each line, and books the order. onCreate reads user
 * details, location and the order id (chosen by the "TAG" extra), then prepareListData fills
 * parallel static lists that the adapter and the row-click handler index by position. For a
 * "previous" order with no copy for today, prepareListData also copies each line under a new order
 * id and switches current_orderid to it. Tapping a row opens showDialog, whose watchers recompute
 * the line value; saving writes it back and restarts the activity. Booking subtracts quantities
 * from Balance_Stock and marks the lines done, then productive stamps location and time and opens
 * a remarks dialog that leads to JarReturnActivity.
 */
package pritalor.patanjali.CallWiseReporting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.JarReturnActivity;
import pritalor.patanjali.R;
import pritalor.patanjali.geofancing.Geo_Fance;

public class ProductEdit_Activity extends Activity{
	
	private DataBaseManipulate db;
	private ContentValues cv;
	private Context mContext;
	private GPSTracker gps;
	private ListView listview;
	private ProductEdit_Adapter adapter;
	private TextView total_text;
	private LinearLayout total_sumValue_layout;
	/**
	 * The prod_* lists are parallel: index i in every list describes the same order line, appended
	 * together by prepareListData. They are static so getActivityarray can read ids without an
	 * instance, and initData replaces them on each creation.
	 */
	private static ArrayList<String> prod_namearray;
	private static ArrayList<String> prod_qtyarray;
	private static ArrayList<String> prod_pcs_qtyarray;
	private static ArrayList<String> prod_valuearray;
	private static ArrayList<String> prod_idarray;
	private static ArrayList<String> prod_pcs_rate;
	/**
	 * Holds the "TAG" extra, expected to be "current" or "previous"; it picks which preference
	 * supplies the order id and whether prepareListData copies lines. It is static so
	 * getActivity_Tag can read it.
	 */
	private static String Tag="";
	Dialog mDialog;
	Button mDialogAddRemarksButton;
	EditText mDialogRemarksEditText;
	String mRemarks="";
	String retailer_name="";
	String beat_id = "";
	String imei = "";
	String user_id = "";
	
	/**
	 * Id of the order whose lines are listed, edited and booked. prepareListData may replace it
	 * with a freshly generated id when it copies a previous order.
	 */
	private String current_orderid="";
	private String enter_qty="",enter_pcs_qty = "";
	private String value_str ="", prod_qty_str = "", prod_pcs_qty_str = "";
	private String retailer_id = "";
	
	private EditText prod_qty,prod_pcs_qty;
	private EditText prod_value;
	private String mcc_mnc_lac_cellId = "";
	/**
	 * Formats a line value with at most three decimals and no trailing zeros, e.g. 270.0 gives
	 * "270" and 12.3456 gives "12.346".
	 */
	private DecimalFormat df = new DecimalFormat("#.###");
	private File mediaFile=null;
	private Uri fileUri;
	private ImageView img_attendence;
	DecimalFormat desimal_format = new DecimalFormat("##.###");
	private final static int PICK_FROM_CAMERA = 1;
	private final static int PICK_FROM_GALLERY = 2;
	private static final int REQUEST_SELFIE =123;

	/**
	 * Stay 0.0 when GPS cannot give a fix; productive writes whatever these hold at booking time.
	 */
	private double latitude = 0.0 ;
	private double longitude = 0.0 ;
	/**
	 * Captured after prepareListData, so remarks go to the copied order id when a previous order
	 * was copied.
	 */
	String orderidForRemarks;
	String timeStamp;
	/**
	 * All three permissions are requested together under REQUEST_SELFIE; showDialog1 opens the
	 * camera only when every one is granted.
	 */
	private static String[] PERMISSIONS_SELFIE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA
	};
	private static ArrayList<String> prod_case_rate;
	String image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.productedit_activity);
		
		// Must run after setContentView, because initData looks up views, and before
		// prepareListData, because it creates the lists and reads retailer_id.
		initData();
		
		// Only the first user row is read; with no rows, imei and user_id stay empty strings.
		Cursor curse_data = db.getuserdetails();
		if(curse_data.getCount()>0){
			if(curse_data.moveToFirst()){
				 imei = curse_data.getString(curse_data.getColumnIndex("imei"));
				 user_id = curse_data.getString(curse_data.getColumnIndex("user_id"));
			}
		}
		curse_data.close();
		// Location and cell info are read once here and reused by productive, so a booking uses
		// the position from when the screen opened.
		getLatLongAndMccMncLac();
		retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");
		
		Intent intent = getIntent();
		Tag = intent.getStringExtra("TAG");
		beat_id = Constants.getPrefrence(mContext, "BEATID");
		// The activity must be started with a "TAG" extra. Any value other than "current" or
		// "previous" leaves current_orderid empty, so no lines load.
		if(Tag.equalsIgnoreCase("current")){
			current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
			System.out.println("currentorder_id"+current_orderid);

		}else if (Tag.equalsIgnoreCase("previous")){
			current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
			System.out.println("currentorder_id"+current_orderid);

		}
		// Has to run before orderidForRemarks and the size check below, because it fills the lists
		// and may switch current_orderid.
		prepareListData(current_orderid);
		orderidForRemarks = current_orderid;
		
		// An order with no lines hides the total row instead of showing a zero sum.
		if(prod_idarray.size()==0){
			total_sumValue_layout.setVisibility(View.GONE);
		}else{
			total_sumValue_layout.setVisibility(View.VISIBLE);
			setTotalValue();
		}
		
		setAdapter();
		// position indexes the parallel lists in the order prepareListData filled them. A rate or
		// value missing in the database becomes "0" before it reaches the dialog.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				String p_id = prod_idarray.get(position);
				String p_name = (String) listview.getItemAtPosition(position);
				String p_value = db.getproduct_value(p_id);
				String pcs_rate = db.getproduct_price_value(p_id);

				if (p_value == null || p_value.isEmpty()){
					p_value = "0";
				}
				String pcs_value = db.getproduct_order_value(p_id);
				if (pcs_value == null || pcs_value.isEmpty()){
					pcs_value = "0";
				}

				// pcs_value fills the dialog's value field; the quantities and the case and piece
				// rates come from the lists loaded for this order.
				showDialog(p_id, p_name, p_value, prod_qtyarray.get(position),prod_pcs_qtyarray.get(position),pcs_value
						,pcs_rate, prod_case_rate.get(position), prod_pcs_rate.get(position));
			}
		});
		
		// Before leaving, stores Tag as "BUTTON_TAG" for the next screen. For a previous order,
		// "preTOcurrent" is set to "true12" when same-date data already exists for this retailer
		// and order, otherwise "true".
		findViewById(R.id.addmore).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,AddSecondaryProduct.class);
				intent.putExtra("ACTIVITY_TAG", "productedit_activity");
				Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);
				if(Tag.equals("previous")){
					int previousOrderDataINsameDate = db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(),retailer_id,current_orderid);
					if(previousOrderDataINsameDate > 0){
						Constants.setPrefrence(mContext, "preTOcurrent", "true12");
					}else{
						Constants.setPrefrence(mContext, "preTOcurrent", "true");
					}
				}
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
			}
		});
		
		findViewById(R.id.bookorder).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// cv is shared by several methods, so it is cleared before each use to keep
				// columns from an earlier update out of this one.
				cv.clear();
				cv.put("temp_pro_orderstatus", "notdone");
				long addstatus = db.UpdateOrderStatus("tempdatastore", cv, retailer_id, "done");
				db.insertstatusofsyncdata();
				System.out.println("makingOrderbeforePrevious" + addstatus);
				// An order already marked "done" is not processed again, so its stock is not
				// subtracted twice.
				String order_status = db.checkOrderStatus(current_orderid);
				if (order_status.equals("done")) {
					ToastMessage.getInstance(mContext).showSmallMessage("You Already Booked this Order !!");

				} else {

					// Each line's case quantity (temp_pro_qty) is subtracted from its stock value
					// and written to Balance_Stock for that product code, e.g. stock "50" and qty
					// "3" store "47". Both strings must parse as whole numbers, otherwise
					// parseLong throws.
					Cursor curs_stock = db.get_Stock_value(current_orderid);
					if (curs_stock.getCount() > 0) {
						if (curs_stock.moveToFirst()) {

							do {

								String b_qty = curs_stock.getString(curs_stock.getColumnIndex("temp_pro_stock_value"));
								String code = curs_stock.getString(curs_stock.getColumnIndex("temp_pro_child_id"));
								String qty = curs_stock.getString(curs_stock.getColumnIndex("temp_pro_qty"));
								String pcs_qty = curs_stock.getString(curs_stock.getColumnIndex("temp_pro_pcs_qty"));
								long available_value = Long.parseLong(b_qty);

								long sold_qty = Long.parseLong(qty);

								long present_available_qty = available_value - sold_qty;

								String str_qty = Long.toString(present_available_qty);

								cv.clear();
								cv.put("balance_total_value", str_qty);
								db.UpdateData("Balance_Stock", cv, "balance_product_code_", code);
							} while (curs_stock.moveToNext());
						}
					}
					curs_stock.close();
					cv.clear();
					cv.put("temp_pro_orderstatus", "done");
					cv.put("temp_non_pro_list_id", "0");

					// Marks every line of the order done. Zero updated rows means the order has no
					// lines, so the user is asked to fill it first.
					long fetch_status = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
					if (fetch_status > 0) {
						productive();
					} else {
						ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Order First !");
					}
				}
			}
		});
	}
	/**
	 * Preparing product list data in list
	 * */
	private void prepareListData(String orderId){

		// Reads each stored line of orderId and appends its fields to the lists. One new order id
		// is generated per call, so every line copied in this call shares it.
		Cursor curse_pro = db.getAllfillProduct(orderId);
		String new_orderId = Validation.orderId();

		if(curse_pro.getCount()> 0){
			if(curse_pro.moveToFirst()){
				do{
					String emp_name = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_child_name"));
					String empQTY = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_pcs_qty"));
					String empQTY1 = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_case"));
					String tempProQty = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_qty"));
					String empQStr = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_total_value"));
					String emtpId = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_child_id"));
					String emp_dealerId = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_dealerid"));
					String emp_scheme = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_scheme"));
					String emp_rate = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_rate"));
					String emp_pcs_rate = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_pcs_rate"));
					String emp_pcs_mrp = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_pcs_mrp"));
					String emp_qty = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_qty"));
					String emp_total_value = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_total_value"));
					String emp_group_id = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_group_id"));
					String emp_child_id = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_child_id"));
					String emp_stock_value = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_stock_value"));
					String order_booked = curse_pro.getString(curse_pro.getColumnIndex("booked_order_type"));
					String group_child = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_grpId_childId"));
					String uid = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_uid"));
					String pre_current_order_id = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_order_id"));
					String rate = curse_pro.getString(curse_pro.getColumnIndex("temp_pro_rate"));

					// Unique line id is product id followed by the new order id, e.g. product "P7"
					// and order "O1" give "P7O1".
					String  uni_id = emtpId+""+new_orderId;

					if(Tag.equalsIgnoreCase("previous")){

						// Only for "previous" orders, and the check runs again for each row. When
						// no same-date copy exists, the line is copied as a booked line dated
						// today under the new id.
						int previousOrderDataINsameDate = db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(),
								retailer_id,orderId);
						if(previousOrderDataINsameDate <= 0){
							// Some keys are put twice; ContentValues keeps the later value, and
							// both values come from the same column.
							ContentValues mcv = new ContentValues();
							mcv.put("temp_pro_child_name", emp_name);
							mcv.put("temp_pro_qty", tempProQty);
							mcv.put("temp_pro_pcs_qty", empQTY);
							mcv.put("temp_pro_total_value", empQStr);
							mcv.put("temp_pro_child_id", emtpId);
							mcv.put("temp_pro_dealerid", emp_dealerId);
							mcv.put("temp_pro_scheme", emp_scheme);
							mcv.put("temp_pro_rate", emp_rate);
							mcv.put("temp_pro_beatid", beat_id);
							mcv.put("temp_pro_uid", uni_id);
							mcv.put("retailer_name", retailer_name);
							mcv.put("temp_pro_retailerid", retailer_id);
							mcv.put("temp_pro_order_id", new_orderId);
							mcv.put("temp_pro_orderstatus", "done");
							mcv.put("temp_pro_qty", emp_qty);
							mcv.put("temp_pro_total_value", emp_total_value);
							mcv.put("temp_pro_group_id", emp_group_id);
							mcv.put("temp_pro_child_id", emp_child_id);
							mcv.put("temp_pro_stock_value", emp_stock_value);
							mcv.put("booked_order_type", order_booked);
							mcv.put("temp_pro_current_date", Validation.getDate());
							mcv.put("temp_pro_grpId_childId", group_child);
							mcv.put("temp_pro_rate", rate);
							mcv.put("temp_pro_case", empQTY1);
							mcv.put("temp_pro_pcs_rate",emp_pcs_rate);
							mcv.put("temp_pro_pcs_mrp",emp_pcs_mrp);

							long status = db.InsertData("tempdatastore", mcv, "id");
							// After a successful insert, the preference and current_orderid move
							// to the copy, so later edits, totals and booking act on the new
							// order.
							if (status >0){
								Log.e("ProductEditActivity","Previous Data inserted");
								Constants.setPrefrence(mContext, "previous_orderid",new_orderId);
								current_orderid = new_orderId;
							}
						}
					}

					// All seven lists are appended together so their indices stay aligned with the
					// adapter rows.
					prod_namearray.add(emp_name);
					prod_qtyarray.add(tempProQty);
					prod_pcs_qtyarray.add(empQTY);
					prod_valuearray.add(empQStr);
					prod_idarray.add(emtpId);
					prod_case_rate.add(emp_rate);
					prod_pcs_rate.add(emp_pcs_rate);
				}while(curse_pro.moveToNext());
			}
		}
		curse_pro.close();
	}
	
	/**
	 * Dialog quantity + value
	 * */
	private void showDialog(String p_id, String p_name,String pro_value,String prod_qty_old,String prod_pcs_qty_old,String prod_value_old,String pcs_rate,String p_case_rate,String p_pcs_rate) {
		
		// Builds a full-width centred dialog. The EditTexts are kept in fields so each watcher can
		// read the other quantity field.
		final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.setContentView(R.layout.dialoglist);
		 WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		 wmlp.copyFrom(dialog.getWindow().getAttributes());
		 wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
         wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
         wmlp.gravity = Gravity.CENTER ;
         dialog.getWindow().setAttributes(wmlp);
         
         TextView textview = (TextView) dialog.findViewById(R.id.text_dialog);
         prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
         prod_pcs_qty = (EditText) dialog.findViewById(R.id.edit_pcs_qty);
         prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        // The value field is read-only; only the watchers below change it.
        prod_value.setEnabled(false);
         Button yes_btn = (Button) dialog.findViewById(R.id.btn_yes);
         Button no_btn = (Button) dialog.findViewById(R.id.btn_no);
         
         textview.setText(p_name);
         prod_qty.setText(prod_qty_old);
         prod_pcs_qty.setText(prod_pcs_qty_old);
        prod_value.setText(prod_value_old);
         
         // Line value = cases × case rate + pieces × piece rate. For example, case rate 120, piece
         // rate 10, 2 cases and 3 pieces give 240 + 30 = 270, shown as "270". An empty case field
         // counts as 0, and an empty or "0" piece field adds nothing. Piece text must be a whole
         // number for Integer.valueOf.
         prod_qty.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				enter_qty = s.toString();
				if(enter_qty.equals("")){
					enter_qty = "0";
				}
				double cost = 0;
				if(prod_pcs_qty.getText().toString().equals("") || prod_pcs_qty.getText().toString().equals("0")){
					cost = 0;
				}else{
					 Double p_rate = Double.valueOf(p_pcs_rate);
					 int pcs_qty = Integer.valueOf(prod_pcs_qty.getText().toString());
					 cost = pcs_qty * p_rate;
				}

				Double qty = Double.parseDouble(enter_qty);
				Double rate = Double.parseDouble(p_case_rate);
				Double totalRate = qty*rate;
				totalRate = totalRate+cost;

				prod_value.setText(String.valueOf (df.format(totalRate)));
			}
		});
         
         
         // Mirrors the case watcher with the roles swapped: typed pieces × piece rate plus current
         // cases × case rate. An empty piece field counts as 0, and case text must be a whole
         // number.
         prod_pcs_qty.addTextChangedListener(new TextWatcher() {
		
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {

				enter_pcs_qty = s.toString();

				if(enter_pcs_qty.equals("")){
					enter_pcs_qty = "0";
				}
				double cost = 0;
				if(prod_qty.getText().toString().equals("") || prod_qty.getText().toString().equals("0")){
					cost = 0;
				}else{
					Double p_rate = Double.valueOf(p_case_rate);
					int pcs_qty = Integer.valueOf(prod_qty.getText().toString());
					cost = pcs_qty * p_rate;
				}

				Double qty = Double.parseDouble(enter_pcs_qty);
				Double rate = Double.parseDouble(p_pcs_rate);
				Double totalRate = qty*rate;
				totalRate = totalRate + cost;
				prod_value.setText(String.valueOf (df.format(totalRate)));
			}
		});
         
         
         // Empty quantity fields are saved as "0". Because of that, the check below stops the save
         // only when the value field is empty.
         yes_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				String prod_qty1 = prod_qty.getText().toString();
				String prod_pcs_qty1 = prod_pcs_qty.getText().toString();
				String prod_value1 = prod_value.getText().toString();

				if(!prod_qty1.equals("")){
					prod_qty_str = prod_qty1;
				}else{
					prod_qty_str = "0";
				}
				if(!prod_pcs_qty1.equals("")){
					prod_pcs_qty_str = prod_pcs_qty1 ;
				}else {
					prod_pcs_qty_str = "0";
				}
				value_str = prod_value1 ;

				if((prod_qty_str.equals("") && prod_pcs_qty_str.equals("")) || value_str.equals("")){
					Toast.makeText(mContext, "Please Fill Case/Pcs !!", Toast.LENGTH_SHORT).show();
				}else{
					System.out.println(value_str +" \n "+prod_qty_str);
					cv.clear();
					cv.put("temp_pro_qty", prod_qty_str);
					cv.put("temp_pro_pcs_qty", prod_pcs_qty_str);
					cv.put("temp_pro_total_value", value_str);

					// Updates the line matched by order id and product id, resets its
					// delete_status to 0, then restarts this activity with the same Tag so the
					// lists and total reload from the database.
					long status = db.UpdateProduct("tempdatastore", cv, current_orderid, p_id);
					if(status > 0){
						ContentValues values = new ContentValues();
						values.put("delete_status", 0);
						db.UpdateTempProductLine(values,p_id,current_orderid);
						Intent intent = new Intent(mContext,ProductEdit_Activity.class);
						intent.putExtra("TAG", Tag);
						startActivity(intent);
						finish();
					}
					// Dismissed after any save attempt, even when no row was updated.
					dialog.dismiss();
				}
			}
		});
         
         no_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
         
         dialog.show();
	}

	@Override
	public void onBackPressed() {
		// Returns to AddSecondaryProduct with the same extra and "BUTTON_TAG" as the add-more
		// button, but without setting "preTOcurrent".
		Intent intent = new Intent(mContext,AddSecondaryProduct.class);
		intent.putExtra("ACTIVITY_TAG", "productedit_activity");
		Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
	}
	
	/**
	 * Returns the product id at an adapter position. It is valid only after prepareListData, for
	 * positions 0 to size − 1.
	 */
	public static String getActivityarray(int position){
		return prod_idarray.get(position);
	}
	
	/**
	 * Exposes the static Tag, so it reflects the most recently created instance.
	 */
	public static String getActivity_Tag(){
		return Tag;
	}
	
	/**
	 * Initialize value
	 * */
	private void initData() {
		// Creates fresh lists on every call, so a restarted activity never shows the previous
		// instance's rows. retailer_id is read here because prepareListData and booking need it.
		mContext = this;
		db = new DataBaseManipulate(mContext);
		cv = new ContentValues();
		gps = new GPSTracker(mContext);
		prod_namearray = new ArrayList<String>();
		prod_qtyarray = new ArrayList<String>();
		prod_pcs_qtyarray = new ArrayList<String>();
		prod_valuearray = new ArrayList<String>();
		prod_idarray = new ArrayList<String>();
		prod_case_rate = new ArrayList<>();
		prod_pcs_rate = new ArrayList<>();
		
		retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
		
		listview = (ListView)findViewById(R.id.mainlistview);
		total_sumValue_layout = (LinearLayout)findViewById(R.id.total_sum_value);
		total_text = (TextView)findViewById(R.id.totalvalurofallproduct);
	}
	
	private void setAdapter(){
		// The second call replaces the first, so row children never take focus. The adapter
		// receives the same list objects the activity fills.
		listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		adapter = new ProductEdit_Adapter(mContext, prod_namearray, prod_qtyarray,prod_pcs_qtyarray,prod_valuearray,prod_case_rate,prod_pcs_rate);
		listview.setAdapter(adapter);
	}
	
	/**
	 * Sum of all product amount
	 * */
	private void setTotalValue() {
		// The database sum for current_orderid is shown with two decimals, e.g. "270.5" becomes
		// "270.50". An empty or null sum shows "0".
		String value = db.getTotalsome(current_orderid);
		if(value != null && !value.isEmpty()){
			double vals=Double.valueOf(value);
			total_text.setText(String.format("%.2f",new BigDecimal(vals)));
		}else{
			total_text.setText("0");
		}
	}


	/**
	 * A "false" cell-id string means no SIM; the user is warned but the method continues. Any
	 * exception is printed and leaves the earlier values in place.
	 */
	private void getLatLongAndMccMncLac(){
		try {
			mcc_mnc_lac_cellId= Constants.getMcc_Mnc_Lac_CellId(mContext);
			if(mcc_mnc_lac_cellId.equalsIgnoreCase("false")){
				Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
			}
			if(gps.canGetLocation()){
				latitude = gps.getLatitude();
				longitude = gps.getLongitude();
			}else {
				latitude = 0.0;
				longitude = 0.0;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * save order
	 * */
	private void productive(){
		// Stamps location, cell info, date, time, retailer name and booked flag onto the order's
		// "done" lines.
		cv.clear();
		cv.put("temp_pro_latitude", latitude);
		cv.put("temp_pro_longitude", longitude);
		cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
		cv.put("temp_pro_current_date", Validation.getDate());
		cv.put("temp_pro_current_time", Validation.getTime());
		cv.put("retailer_name", Constants.getPrefrence(mContext, "RETAILERNAME"));

		cv.put("booked_order_type", "true");
		long addstatus = db.UpdateOrderLocationData("tempdatastore",cv,current_orderid,"done");

		// The remarks dialog opens before the result is checked, so it appears whether or not the
		// update succeeded.
		requestAddRemarksProductiveDialog();
		if(addstatus > 0){

			db.insertstatusofsyncdata();
			ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
			// Remembers the retailer of the last successful booking under
			// "RECENT_BOOKEDORDER_RETAILERID".
			Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID",
					Constants.getPrefrence(mContext, "RETAILERID"));


		}else{
			ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Order !!");
		}
	}

	private void push_geofancing_notification(){

		// Stores the current position as the retailer's geofence point only when none is recorded.
		// The geofence timer is then stopped, and its data is reloaded after 1000 ms.
		int fetch_status = db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));

		if (fetch_status <= 0) {
			cv.clear();
			cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext, "RETAILERID"));
			cv.put("latitude", latitude);
			cv.put("longitude", longitude);
			cv.put("role", 1);
			cv.put("name", Constants.getPrefrence(mContext, "RETAILERNAME"));
			long addstatus1 = db.InsertData("geo_fancing_table", cv, "id");
			if (addstatus1 > 0) {
				Geo_Fance.getInstance(mContext).stoptimertask();
				final Handler handle = new Handler();
				handle.postDelayed(new Runnable() {
					@Override
					public void run() {
						Geo_Fance.getInstance(mContext).prepareLatLongData();

					}
				}, 1000);
			}
		}
	}
	
	/**
	 * OPEN CAMERA
	 * */
	public void Camera_On() {
		// Does nothing on devices without a camera. Request code 100 must match the check in
		// onActivityResult, and the photo is written to the URI from getOutputMediaFile.
		try {
			if (getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA)) {
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				fileUri = getOutputMediaFile();
				intent.putExtra(MediaStore.EXTRA_OUTPUT,fileUri);
				startActivityForResult(intent, 100);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * IMAGE CREATION
	 * */
	private Uri getOutputMediaFile() {
		// Creates an empty JPEG named by the current time to the second (yyyyMMddHHmmss) under the
		// public Pictures/BaseProductAllImage folder. Two captures in the same second reuse one
		// file. The provider authority must match the app's FileProvider declaration.
		try{
			File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					"BaseProductAllImage");
			timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			mediaFile = new File(file.getPath() + File.separator + timeStamp + ".jpg");
			if (!mediaFile.exists()) {
				mediaFile.getParentFile().mkdirs();
				mediaFile.createNewFile();
			}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		return FileProvider.getUriForFile(this, "pritalor.patanjali.provider", mediaFile);
	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful capture with request code 100 is handled. The stored path comes from
		// the provider URI, or "0" without one.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			try {
				if (fileUri != null) {
					image = fileUri.getPath();
				} else {
					image = "0";
				}

				cv.clear();
				// The image is attached to the order id in the "New_OrderId456" preference, not to
				// current_orderid. A successful update moves to the dashboard.
				String neworder = Constants.getPrefrence(mContext, "New_OrderId456");
				cv.put("image",image);
				long addstatus = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", neworder);
				if (addstatus > 0) {
					startActivity(new Intent(mContext, DashActivity.class));
					finish();
					overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
		/*
		 *Order add remarks dialog 
		 */
	private void requestAddRemarksProductiveDialog()
		{
			// The dialog cannot be dismissed by touching outside it, so the user must pick one of
			// its two buttons. Each button closes this activity and opens JarReturnActivity.
			mContext=ProductEdit_Activity.this;
			mDialog = new Dialog(mContext);
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mDialog.setContentView(R.layout.dialog_addremarks);
			mDialog.setCanceledOnTouchOutside(false);
			WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
			wmlp.copyFrom(mDialog.getWindow().getAttributes());  
			wmlp.dimAmount=(float) 0.5;
			wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
			wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			wmlp.gravity = Gravity.CENTER ;
			mDialog.getWindow().setAttributes(wmlp);
			mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
			mDialogRemarksEditText=(EditText)mDialog.findViewById(R.id.addremarks_edittext);
			mDialogAddRemarksButton=(Button)mDialog.findViewById(R.id.addremarks_btn);
			final Button addexit_btn=(Button)mDialog.findViewById(R.id.addexit_btn);
			mDialog.show(); 
			// Exit leaves the order's remarks column unchanged.
			addexit_btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
					finish();
					Intent intent=new Intent(ProductEdit_Activity.this, JarReturnActivity.class);
					startActivity(intent);

					mDialog.dismiss();
				}
			});

			// Saves the typed remarks, or an empty string when blank, on every row of
			// orderidForRemarks before moving on.
			mDialogAddRemarksButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(!mDialogRemarksEditText.getText().toString().isEmpty()){
						mRemarks=mDialogRemarksEditText.getText().toString();
						cv.clear();
						cv.put("remarks", mRemarks);

						long update_status = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", orderidForRemarks);
						if(update_status>0)
						{
							Log.e("Productedit_activity", "DataUpdated");
						}
						mDialog.dismiss();
						finish();
						Intent intent=new Intent(ProductEdit_Activity.this, JarReturnActivity.class);
						startActivity(intent);
					}else {
						mRemarks="";
						cv.clear();
						cv.put("remarks", mRemarks);

						long update_status = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", orderidForRemarks);
						if(update_status>0)
						{
							Log.e("Productedit_activity", "DataUpdated");
						}
						mDialog.dismiss();
						finish();
						Intent intent=new Intent(ProductEdit_Activity.this, JarReturnActivity.class);
						startActivity(intent);
					}
				}
			});

		}

	/**
	 * Makes a circular copy of a non-null bitmap. A circle of radius height/2 is drawn at the
	 * centre first; SRC_IN then keeps bitmap pixels only inside that circle.
	 */
	public void setImage(Bitmap bitmap) {

		if (bitmap!=null) {
			Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
					bitmap.getHeight(), Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(output);

			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
					bitmap.getHeight() / 2, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, rect, rect, paint);
		}
	}

	/**
	 * All three permissions must be granted to open the camera; otherwise they are requested and
	 * this call returns without opening it.
	 */
	public void showDialog1()
	{
		int permission = ContextCompat.checkSelfPermission(mContext,
				Manifest.permission.READ_EXTERNAL_STORAGE);
		int permission1 = ContextCompat.checkSelfPermission(mContext,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int permission3 = ContextCompat.checkSelfPermission(mContext,
				Manifest.permission.CAMERA);

		if (permission != PackageManager.PERMISSION_GRANTED ||   permission1 != PackageManager.PERMISSION_GRANTED ||   permission3 != PackageManager.PERMISSION_GRANTED)
		{
			requestCameraAndExternalPermission();
		}
		else
		{
			Camera_On();
		}
	}
	private void requestCameraAndExternalPermission() {
		ActivityCompat.requestPermissions(this, PERMISSIONS_SELFIE, REQUEST_SELFIE);


	}

	public void clickImageOnOrderBooking(){
		// Builds a dialog that cannot be cancelled, so only Yes or No closes it. The title is set
		// twice, and the later "Capture Image" is shown.
		final Dialog mDialog = new Dialog(mContext, R.style.DialogSlideAnim);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setCancelable(false);
		mDialog.setContentView(R.layout.dialog);
		WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
		wmlp.copyFrom(mDialog.getWindow().getAttributes());
		wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wmlp.gravity = Gravity.CENTER ;
		mDialog.getWindow().setAttributes(wmlp);

		ImageView title_icon = (ImageView) mDialog.findViewById(R.id.title_icon);
		TextView txt_dialog_title = (TextView) mDialog.findViewById(R.id.txt_dialog_title);
		TextView txt_msg = (TextView) mDialog.findViewById(R.id.text_dialog);
		Button rightBtn = (Button) mDialog.findViewById(R.id.btn_cancel);
		Button leftBtn = (Button) mDialog.findViewById(R.id.Ok_btn);

		title_icon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
		txt_dialog_title.setText("Retailer Information");
		txt_dialog_title.setText("Capture Image");
		txt_msg.setText("Do you want to capture image ?");
		rightBtn.setText("No");
		leftBtn.setText("Yes");

		// Yes goes through the permission check and may open the camera. No goes straight to the
		// dashboard.
		leftBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mDialog.dismiss();
				showDialog1();
			}
		});

		rightBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				startActivity(new Intent(mContext, DashActivity.class));
				finish();
				overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
			}
		});
		mDialog.show();
	}
}
