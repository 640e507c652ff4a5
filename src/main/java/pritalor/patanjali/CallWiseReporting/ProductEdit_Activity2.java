/*
 * Shows the product lines of one stored order, lets the user change a line's quantity, and books
 * the order. onCreate picks the order id from preferences according to the "TAG" extra ("current"
 * or "previous"). It then fills four static parallel lists from tempdatastore, shows the order
 * total and binds the list. Booking runs in a fixed chain: the stock balances are reduced, the
 * rows are marked "done", productive() writes location and time, then come the remarks dialog, the
 * capture-image prompt and the camera, and onActivityResult stores the photo path and returns to
 * Home.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.PrimarySale.PrimarySalePackTypeSpinnerModel;
import pritalor.patanjali.R;
import pritalor.patanjali.geofancing.Geo_Fance;

public class ProductEdit_Activity2 extends Activity 
{
	private Context mContext;
	private DataBaseManipulate db;
	private ContentValues cv;

	/**
	 * Parallel lists in which index i of each list describes the same order row. They are static
	 * so that getActivityarray can read ids without an instance, and initData replaces them with
	 * new empty lists every time the activity is created.
	 */
	private static ArrayList<String> prod_namearray, prod_qtyarray,prod_valuearray,prod_idarray;
	private ListView listview;
	private ProductEdit_Adapter2 adapter;
	private TextView total_text;
	private LinearLayout total_sumValue_layout;
	private String current_orderid="";
	/**
	 * Static so getActivity_Tag can expose it. It holds the launching intent's "TAG" extra, which
	 * the list click, add-more and back paths pass on to the next screen.
	 */
	private static String Tag = "";
	private EditText prod_qty, prod_value;
	private String enter_qty = "";
	private String value_str = "";
	private String prod_qty_str = "";
	private String retailer_id = "";
	private GPSTracker gps;
	private String mcc_mnc_lac_cellId = "";
	/**
	 * Formats a recomputed line value to at most three decimals, e.g. 2.5 * 3.3333 = 8.33325
	 * becomes "8.333".
	 */
	private DecimalFormat df = new DecimalFormat("#.###");
	private File mediaFile = null;
	private Uri fileUri;
	private ImageView img_attendence;
	DecimalFormat desimal_format = new DecimalFormat("##.###");
	private double latitude = 0.0;
	private double longitude = 0.0;

	Dialog mDialog;
	EditText mDialogRemarksEditText;
	Button mDialogAddRemarksButton,mExitButton;
	String mRemarks = "";
	ArrayList<PrimarySalePackTypeSpinnerModel> arrayList123;
	ArrayList<String> arrPackTypeName,arrPackTypeId;
	/**
	 * Read from the "new_orderid" preference in onCreate. The remarks dialog updates the rows
	 * under this id, not under current_orderid.
	 */
	String orderidForRemarks;
	String image;
	String timeStamp;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.productedit_activity);

		// Must run before everything else, because it creates mContext, db, cv, the parallel lists
		// and the view references used by the later steps.
		initData(); 
		// Location and cell id are captured once, at creation. productive() later writes these
		// same values when the order is booked.
		getLatLongAndMccMncLac();

		orderidForRemarks=Constants.getPrefrence(mContext,"new_orderid");

		Tag = getIntent().getStringExtra("TAG");
		// "current" reads the "orderid_callwise" preference and "previous" reads
		// "previous_orderid". Any other value leaves current_orderid as the empty string.
		if(Tag.equalsIgnoreCase("current"))
		{
			current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
			System.out.println("currentorder_id"+current_orderid);
		}
		else if(Tag.equalsIgnoreCase("previous"))
		{
			current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
			System.out.println("currentorder_id"+current_orderid);
		}

		prepareListData(current_orderid);

		// An order with no rows hides the total row. Otherwise the total is read from the database
		// rather than summed from prod_valuearray.
		if (prod_idarray.size()  == 0)
		{
			total_sumValue_layout.setVisibility(View.GONE);
		}
		else
		{
			total_sumValue_layout.setVisibility(View.VISIBLE);
			setTotalValue();
		}
		setAdapter();

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The id and quantity come from the parallel lists at the clicked position and the
				// name comes from the adapter. The unit price is fetched from db, and the dialog
				// multiplies it by the quantity.
				String p_id=prod_idarray.get(position);
				String clickproduct_name = (String) listview.getItemAtPosition(position);
				String clickproduct_value =db.getproduct_value(p_id);	
				String Clicked_productqty = prod_qtyarray.get(position);
				showDialog(p_id,clickproduct_name, clickproduct_value,Clicked_productqty);
			}
		});

		// Opens AddSecondaryProduct2 and saves Tag under "BUTTON_TAG". For a previous order it
		// also sets "preTOcurrent" to "true". finish() removes this screen from the back stack.
		findViewById(R.id.addmore).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,AddSecondaryProduct2.class);
				intent.putExtra("ACTIVITY_TAG", "productedit_activity");
				Constants.setPrefrence(mContext, "BUTTON_TAG",Tag);
				if(Tag.equals("previous"))
				{
					Constants.setPrefrence(mContext, "preTOcurrent","true");
				}
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.exit_animation_enter_from_right,
						R.anim.exit_animation_leave_to_right);
			}
		});
		findViewById(R.id.bookorder).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Before booking, tempdatastore rows are updated through UpdateOrderStatus with
				// status "notdone" for retailer_id and "done", and the sync status is recorded.
				// The returned count is only printed.
				cv.clear();
				cv.put("temp_pro_orderstatus", "notdone");
				long makingOrderbeforePrevious=db.UpdateOrderStatus("tempdatastore", cv,retailer_id, "done");
				db.insertstatusofsyncdata();
				System.out.println("makingOrderbeforePrevious"+makingOrderbeforePrevious);



				// An order already marked "done" is refused, so its quantities are never
				// subtracted from the stock a second time.
				if(db.checkOrderStatus(current_orderid).equals("done"))
				{
					ToastMessage.getInstance(mContext).showSmallMessage("You Already Booked this Order !!");
				}
				else
				{
					// For each row of the order, the new balance is stock value minus quantity,
					// e.g. stock "50" and qty "12" give "38". It is written to Balance_Stock keyed
					// by product id. Long.parseLong throws on values such as "2.5".
					Cursor ct1 = db.get_Stock_value1(current_orderid);
					String stked_value="0",prod_id="0",qty="0";

					if (ct1.getCount() > 0 && ct1.moveToFirst()) {

						do {
							stked_value = ct1.getString(ct1.getColumnIndex("temp_pro_stock_value"));
							prod_id = ct1.getString(ct1.getColumnIndex("temp_pro_child_id"));
							qty = ct1.getString(ct1.getColumnIndex("temp_pro_qty"));

							long minus_result=Long.parseLong(stked_value)-Long.parseLong(qty);
							String balnce_total=Long.toString(minus_result);
							cv.clear();
							cv.put("balance_total_value", balnce_total);
							db.UpdateData("Balance_Stock", cv, "balance_product_code_",prod_id);

						} while (ct1.moveToNext());
					}
					ct1.close();

					// The rows are marked "done" only after the stock has been deducted. An update
					// count of zero means the order has no rows, so a fill-order message is shown
					// and productive() is not called.
					cv.clear();
					cv.put("temp_pro_orderstatus", "done");
					long is_inserted = db.UpdateData("tempdatastore", cv,"temp_pro_order_id", current_orderid);
					if(is_inserted>0)
					{
						productive();
					}
					else
					{
						ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Order First !");
					}
				}


			}
		});

	}
	/**
	 * Appends each row's name, quantity, total value and id in cursor order. It does not clear the
	 * lists first and relies on initData having just created them. An empty cursor leaves all four
	 * lists empty.
	 */
	private void prepareListData(String c_orderid) 
	{

		Cursor ct1 = db.getAllfillProduct1(c_orderid);

		if (ct1.getCount() > 0 && ct1.moveToFirst()) 
		{
			do
			{
				String prod_name = ct1.getString(ct1.getColumnIndex("temp_pro_child_name"));
				String prod_qty = ct1.getString(ct1.getColumnIndex("temp_pro_qty"));
				String prod_value = ct1.getString(ct1.getColumnIndex("temp_pro_total_value"));
				String prod_id = ct1.getString(ct1.getColumnIndex("temp_pro_child_id"));
				prod_namearray.add(prod_name);
				prod_qtyarray.add(prod_qty);
				prod_valuearray.add(prod_value);
				prod_idarray.add(prod_id);

			} while (ct1.moveToNext());
		}
		ct1.close();		 
	}

	/**
	 * product_value is the unit price. The value field is disabled, so it only changes through the
	 * quantity watcher below.
	 */
	private void showDialog(final String p_id,final String p_name,final String product_value,final String FETCH_qty) {

		final Dialog dialog = new Dialog(mContext,R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialoglist);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.copyFrom(dialog.getWindow().getAttributes());
		params.width=LayoutParams.MATCH_PARENT;
		params.height=LayoutParams.WRAP_CONTENT;
		params.gravity=Gravity.CENTER;
		dialog.getWindow().setAttributes(params);
		TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
		prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
		prod_value = (EditText) dialog.findViewById(R.id.edit_value);
		prod_value.setEnabled(false);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		text_dialog.setText(p_name);
		prod_qty.setText(FETCH_qty);
		prod_value.setText(product_value);
		prod_qty.addTextChangedListener(new TextWatcher() 
		{

			@Override 
			public void afterTextChanged(Editable s)
			{
				// An empty quantity counts as 0, so the value shows "0". For example, qty "4" with
				// price "12.5" gives "50". Text that is not a number makes parseDouble throw.
				enter_qty = s.toString();

				if (enter_qty.equals("")) 
				{
					enter_qty = "0";
				}
				
				Double floatqty = Double.parseDouble(enter_qty);
				Double productvalue = Double.parseDouble(product_value);

				Double calculate = floatqty * productvalue ;

				String product_value_price = String.valueOf(df.format(calculate));
				prod_value.setText(product_value_price);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}
		});

		btn_yes.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{

				value_str = prod_value.getText().toString();
				prod_qty_str = prod_qty.getText().toString();

				// Once the quantity is cleared, the watcher sets the value to "0", so in practice
				// this check catches an empty quantity.
				if (prod_qty_str.equals("") || value_str.equals("")) 
				{
					Toast.makeText(mContext, "Please Fill Quantity !!", Toast.LENGTH_SHORT).show();
				}
				else
				{

					System.out.println(value_str +" \n "+ prod_qty_str);

					cv.clear();
					cv.put("temp_pro_qty", prod_qty_str);
					cv.put("temp_pro_total_value", value_str);
					// Updates only the row that matches both current_orderid and p_id. On success
					// it opens ProductEdit_Activity with the same TAG. The dialog closes whether
					// or not a row changed.
					long is_inserted = db.UpdateProduct("tempdatastore", cv, current_orderid, p_id);
					if (is_inserted > 0) 
					{
						Intent intent = new Intent(mContext, ProductEdit_Activity.class);
						intent.putExtra("TAG",Tag);
						startActivity(intent);
					}
					dialog.dismiss();
				}

			}
		});

		btn_no.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	@Override
	public void onBackPressed() 
	{
		// Same navigation as add-more, but it never sets the "preTOcurrent" flag.
		Intent intent=new Intent(mContext, AddSecondaryProduct2.class);
		intent.putExtra("ACTIVITY_TAG", "productedit_activity");
		Constants.setPrefrence(mContext, "BUTTON_TAG",Tag);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}

	public static String getActivityarray(int position) {

		// Reads the shared static list, so it reflects whichever instance ran initData last. A
		// position outside the list throws IndexOutOfBoundsException.
		return prod_idarray.get(position);
	}

	public static String getActivity_Tag() {
		return Tag;
	}
	private void initData()
	{
		mContext = this;
		db = new DataBaseManipulate(mContext);
		cv = new ContentValues();
		gps = new GPSTracker(mContext);
		prod_namearray = new ArrayList<String>();
		prod_qtyarray = new ArrayList<String>();
		prod_valuearray = new ArrayList<String>();
		prod_idarray = new ArrayList<String>();
		retailer_id=Constants.getPrefrence(mContext, "RETAILERID");

		listview = (ListView) findViewById(R.id.mainlistview);
		total_sumValue_layout = (LinearLayout) findViewById(R.id.total_sum_value);
		total_text = (TextView) findViewById(R.id.totalvalurofallproduct);

	}

	private void setAdapter() 
	{

		listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		// This second call replaces the first. Row child views cannot take focus, so row taps
		// reach the list's onItemClick.
		listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		// The adapter gets names, quantities and values but not ids. The ids stay in prod_idarray
		// at matching positions, and the click handler relies on that alignment.
		adapter = new ProductEdit_Adapter2(mContext, prod_namearray, prod_qtyarray,prod_valuearray);
		listview.setAdapter(adapter);
	}
	private void setTotalValue()
	{
		// The database total is shown with two decimals, e.g. "123.456" becomes "123.46". A null
		// or empty result shows "0".
		String value = db.getTotalsome(current_orderid);
		if (value != null && !value.isEmpty())
		{
			double price = Double.valueOf(value);
			total_text.setText(String.format("%.2f", (new BigDecimal(price))));}
		else
		{
			total_text.setText("0");
		}
	}


	private void getLatLongAndMccMncLac()
	{
		try 
		{
			mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
			// A "false" result means no SIM. The code only shows a toast and continues. Without
			// GPS the coordinates fall back to 0.0, 0.0, and an exception leaves the fields
			// unchanged.
			if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) 
			{
				Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
			}

			if (gps.canGetLocation()) 
			{
				latitude = gps.getLatitude();
				longitude = gps.getLongitude();
			} 
			else 
			{
				latitude = 0.0;
				longitude = 0.0;

			}

		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	private void productive()
	{
		// Writes the captured location, cell id, date, time, retailer name and the booked flag to
		// the current order's rows through UpdateOrderLocationData with "done".
		cv.clear();
		cv.put("temp_pro_latitude", latitude);
		cv.put("temp_pro_longitude", longitude);
		cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
		cv.put("temp_pro_current_date", Validation.getDate());
		cv.put("temp_pro_current_time", Validation.getTime());
		cv.put("retailer_name",Constants.getPrefrence(mContext, "RETAILERNAME"));
		cv.put("booked_order_type","true");

		long is_data_updated = db.UpdateOrderLocationData("tempdatastore", cv,current_orderid,"done");

		// The remarks dialog opens before the update result is checked, so it appears even when
		// the update failed.
		requestAddRemarksProductiveDialog();

		if (is_data_updated > 0) 
		{
			db.insertstatusofsyncdata();
			ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
			// Only after a successful update is the current RETAILERID stored as
			// "RECENT_BOOKEDORDER_RETAILERID".
			Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID",Constants.getPrefrence(mContext, "RETAILERID"));
		} 
		else 
		{
			ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Order !!");
		}
	}

	private void push_geofancing_notification() {
		// Acts only when checkRetailerLat_Long returns zero or less. It inserts the retailer's
		// current coordinates with role 1 into geo_fancing_table.
		long chheckretailer_id = db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));
		if (chheckretailer_id <= 0) 
		{
			cv.clear();
			cv.put("dealer_and_retailer_id",Constants.getPrefrence(mContext, "RETAILERID"));
			cv.put("latitude",latitude);
			cv.put("longitude",longitude);
			cv.put("role",1);
			cv.put("name",Constants.getPrefrence(mContext, "RETAILERNAME"));

			long is_inserted_retailerLatLong = db.InsertData("geo_fancing_table", cv, "id");	
			if (is_inserted_retailerLatLong > 0) 
			{
				// The Geo_Fance timer is stopped, and one second later Geo_Fance is told to reload
				// its location data from the table on this thread's Handler.
				Geo_Fance.getInstance(mContext).stoptimertask();
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						Geo_Fance.getInstance(mContext).prepareLatLongData();
					}
				}, 1000);

			}

		}

	}
	public void Camera_On() 
	{
		try 
		{
			// Without a camera feature nothing happens, and the user stays on this screen. Request
			// code 100 is the one onActivityResult checks.
			if (getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA)) {
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				fileUri = getOutputMediaFile();
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
				startActivityForResult(cameraIntent, 100);

			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while starting the camera sends the user to Home and closes this screen.
			startActivity(new Intent(mContext,Home.class));
			finish();
			overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
		}
	}

	private Uri getOutputMediaFile() {

		try 
		{
			// The photo goes into the public Pictures directory under "BaseProductAllImage". Its
			// name is the 14-digit yyyyMMddHHmmss timestamp plus ".jpg", and missing parent
			// folders are created first.
			File mediaStorageDir = new File(
					Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					"BaseProductAllImage");

			// Create a media file name
			timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
			.format(new Date());
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ timeStamp + ".jpg");

			if (!mediaFile.exists()) {
				mediaFile.getParentFile().mkdirs();
				mediaFile.createNewFile();
			}

		}
		catch (Exception e) 
		{
			e.printStackTrace();

		}

		// If creating the file throws, mediaFile keeps its earlier value, which is null before the
		// first successful call.
		return Uri.fromFile(mediaFile);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Handles only a successful result for request code 100. A null fileUri stores "0" as the
		// image.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

			try 
			{
				if (fileUri != null) {
					image = fileUri.getPath();
				} else {
					image = "0";
				}
				cv.clear();
				// The image path is saved under the "New_OrderId456" preference id, both on
				// tempdatastore rows and as a new CallwiseReportingImgTable row with the time and
				// date.
				String orderid = Constants.getPrefrence(mContext,"New_OrderId456");
				cv.put("image", image);

				long is_order_id = db.UpdateData("tempdatastore", cv,"temp_pro_order_id", orderid);
				
				ContentValues cvv = new ContentValues();
				cvv.put("image",image);
				cvv.put("temp_pro_current_time", Validation.getTime());
				cvv.put("temp_pro_current_date", Validation.getDate());
				cvv.put("temp_pro_order_id", orderid);

				db.InsertData("CallwiseReportingImgTable", cvv, "temp_pro_order_id");


				// Home opens only when the tempdatastore update changed a row. Otherwise the user
				// stays here, although the image-table row was still inserted.
				if (is_order_id > 0) 
				{
					Intent in=new Intent(mContext, Home.class);
					startActivity(in);
					finish();
					overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
				}
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}


	private void requestAddRemarksProductiveDialog() 
	{
		mContext = this;
		mDialog = new Dialog(mContext);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_addremarks);
		// Outside touches cannot close this dialog. Exit only dismisses it and skips the image
		// prompt.
		mDialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.copyFrom(mDialog.getWindow().getAttributes());
		params.dimAmount=0.5f;
		params.width=LayoutParams.MATCH_PARENT;
		params.height=LayoutParams.WRAP_CONTENT;
		params.gravity=Gravity.CENTER;
		mDialog.getWindow().setAttributes(params);
		mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

		mDialogRemarksEditText=(EditText)mDialog.findViewById(R.id.addremarks_edittext);
		mDialogAddRemarksButton=(Button)mDialog.findViewById(R.id.addremarks_btn); 
		mExitButton=(Button) mDialog.findViewById(R.id.addexit_btn);  
		mDialog.show();

		mExitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				mDialog.dismiss();

			}
		});


		mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) 
			{
				// Both branches write the remarks to the rows under orderidForRemarks, dismiss the
				// dialog and open the image prompt. They differ only in whether the typed text or
				// "" is stored.
				if(mDialogRemarksEditText.getText().toString()!=null && !mDialogRemarksEditText.getText().toString().isEmpty())
				{
					mRemarks = mDialogRemarksEditText.getText().toString();

					cv.clear();
					cv.put("remarks",mRemarks);
					long updatedDatacount=db.UpdateData("tempdatastore",cv,"temp_pro_order_id",orderidForRemarks);
					if(updatedDatacount>0)
					{
						Log.e("Productedit_activity","DataUpdated");
					}
					mDialog.dismiss();
					clickImageOnOrderBooking();
				}
				else
				{
					mRemarks = "";

					cv.clear();
					cv.put("remarks",mRemarks);
					long updatedDatacount=db.UpdateData("tempdatastore",cv,"temp_pro_order_id",orderidForRemarks);
					if(updatedDatacount>0)
					{
						Log.e("Productedit_activity","DataUpdated");
					}
					mDialog.dismiss();
					clickImageOnOrderBooking();
				}
			}
		});
	}
	public void clickImageOnOrderBooking()
	{
		final Dialog dialog = new Dialog(mContext,R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The dialog cannot be cancelled, so the user must answer. Yes launches the camera, and No
		// goes to Home and finishes.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog);
		{
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.copyFrom(dialog.getWindow().getAttributes());
			params.width=LayoutParams.MATCH_PARENT;
			params.height=LayoutParams.WRAP_CONTENT;
			params.gravity=Gravity.CENTER;
			dialog.getWindow().setAttributes(params);
		}

		ImageView img_title_icon=(ImageView)dialog.findViewById(R.id.title_icon);
		TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
		TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
		Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
		Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);
		img_title_icon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
		txt_dialog_title.setText("Retailer Information");
		// This call replaces the previous title, so the dialog shows "Capture Image".
		txt_dialog_title.setText("Capture Image");
		text_dialog.setText("Do you want to capture image ?");
		btn_cancel.setText("No");
		btn_ok.setText("Yes");

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Camera_On();
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				startActivity(new Intent(mContext,Home.class));
				finish();
				overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
			}
		});
		dialog.show();
	}
}
