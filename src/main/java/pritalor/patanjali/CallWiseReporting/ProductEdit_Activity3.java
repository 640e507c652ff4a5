/*
 * Lets a user review, edit and book the product lines of one order for the retailer chosen in
 * preferences. onCreate reads user details, location and preferences, picks the order id from the
 * "TAG" extra ("current" or "previous"), fills seven parallel lists from tempdatastore rows in
 * prepareListData, and shows them with a total. Tapping a row opens a dialog that recomputes the
 * line value from case and piece quantities and writes it back. Booking subtracts case quantities
 * from Balance_Stock, marks the rows done, stamps them with location and time in productive, then
 * asks for remarks before opening JarReturnActivity. Separate helpers handle camera permissions,
 * capture through a FileProvider URI, and storing the image path on an order.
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

/**
 * Each loaded order line is spread across seven static lists that share one index, so list
 * position i in every list describes the same product row.
 */
public class ProductEdit_Activity3 extends Activity {

    /**
     * One ContentValues instance serves stock, status, location, remarks, image and geofence
     * writes, so every write path clears it first to avoid carrying keys from an earlier update.
     */
    private ContentValues cv;
    private DataBaseManipulate db;
    private EditText prod_qty, prod_value, prod_pcs_qty;
    private LinearLayout total_sumValue_layout;
    private TextView total_text;
    private Context mContext;
    /**
     * Static so getActivityarray can read product ids without an instance; initData recreates them
     * on every onCreate, so rows never pile up across screen instances.
     */
    private static ArrayList<String> prod_namearray, prod_qtyarray, prod_valuearray, prod_idarray, prod_case_rate, prod_pcs_rate, prod_pcs_qtyarray;
    private ProductEdit_Adapter adapter;
    private ListView listview;
    /**
     * Chosen in onCreate from the preference that matches Tag; prepareListData may replace it with
     * a freshly generated id when it copies a previous order.
     */
    private String current_orderid = "";
    /**
     * Static and read through getActivity_Tag; only "current" and "previous" change behaviour in
     * this class.
     */
    private static String Tag = "";
    /**
     * The camera flow below starts and matches its result with request code 100, not with these
     * constants.
     */
    private static final int PICK_FROM_CAMERA = 1, PICK_FROM_GALLERY = 2;
    /**
     * Hold the last text typed into the case and piece fields, with an empty field stored as "0".
     */
    private String enter_qty = "", enter_pcs_qty = "";
    private String value_str = "";
    private String prod_qty_str = "", prod_pcs_qty_str = "";
    private String retailer_id = "";
    private String mcc_mnc_lac_cellId = "";
    /**
     * Formats a computed line value with at most three decimals and no trailing zeros, e.g.
     * 271.750 shows as "271.75" and 1.0/3 as "0.333".
     */
    private DecimalFormat df = new DecimalFormat("#.###");
    private GPSTracker gps;
    private File mediaFile = null;
    DecimalFormat desimal_format = new DecimalFormat("##.###");
    private ImageView img_attendence;
    /**
     * Stay 0 when GPS cannot give a location; productive and the geofence insert store whatever
     * values these hold.
     */
    private double latitude = 0, longitude = 0;
    /**
     * Content URI handed to the camera as EXTRA_OUTPUT; onActivityResult reads its path after
     * capture.
     */
    private Uri fileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.productedit_activity);
        initData();
        // Only the first user row is read; an empty cursor leaves imei and user_id at "".
        Cursor cr = db.getuserdetails();
        if (cr.getCount() > 0) {
            if (cr.moveToFirst()) {
                imei = cr.getString(cr.getColumnIndex("imei"));
                user_id = cr.getString(cr.getColumnIndex("user_id"));
            }
        }
        cr.close();
        // Location and cell data are sampled once here, not at booking time, so a long stay on
        // this screen books with the position from when it opened.
        getLatLongAndMccMncLac();

        // Remarks are written against this "new_orderid" preference, which is read separately from
        // the order id that booking uses.
        orderidForRemarks = Constants.getPrefrence(mContext, "new_orderid");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");

        /**
         * The caller tells whether the current or a previous order is edited
         */
        Intent in = getIntent();
        Tag = in.getStringExtra("TAG");
        beat_id = Constants.getPrefrence(mContext, "BEATID");

        if (Tag.equalsIgnoreCase("current")) {
            current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
            System.out.println("currentorder_id" + current_orderid);
        } else if (Tag.equalsIgnoreCase("previous")) {
            current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
            System.out.println("currentorder_id" + current_orderid);
        }
        // Must run before the total and adapter are set, because it fills the lists and may switch
        // current_orderid to a copied order.
        prepareListData(current_orderid);

        // An empty order hides the total bar instead of showing zero.
        if (prod_idarray.size() == 0) {
            total_sumValue_layout.setVisibility(View.GONE);
        } else {
            total_sumValue_layout.setVisibility(View.VISIBLE);
            setTotalValue();
        }
        setAdapter();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was built from these same lists in the same order, so the clicked
                // position indexes the matching id and quantities.
                String prod_id = prod_idarray.get(position);
                String productName = (String) listview.getItemAtPosition(position);
                String pro_value = db.getproduct_value(prod_id);
                String PriceLAndUpdate = db.getproduct_price_value(prod_id);
                // Missing values from the database become "0" so the dialog always gets a number
                // string.
                if (pro_value == null || pro_value.isEmpty()) {
                    pro_value = "0";
                }
                String pro_total_value = db.getproduct_order_value(prod_id);
                if (pro_total_value == null || pro_total_value.isEmpty()) {
                    pro_total_value = "0";
                }
                String prod_qty_str1 = prod_qtyarray.get(position);
                String prod_pcs_qty_str1 = prod_pcs_qtyarray.get(position);
                String case_rate_str = prod_case_rate.get(position);
                String pcs_rate_str = prod_pcs_rate.get(position);
                // The stored line total becomes the dialog's starting value, and the case rate and
                // piece rate become the two multipliers its text watchers use.
                showDialog(prod_id, productName, pro_value, prod_qty_str1, prod_pcs_qty_str1, pro_total_value, PriceLAndUpdate, case_rate_str, pcs_rate_str);
            }
        });

        findViewById(R.id.addmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns to the product picker; BUTTON_TAG tells that screen whether a current or
                // previous order is being extended.
                Intent intent = new Intent(mContext, AddSecondaryProduct.class);
                intent.putExtra("ACTIVITY_TAG", "productedit_activity");
                Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);

                /**
                 * Check Previous Order Data exist in this paticular date
                 */
                if (Tag.equals("previous")) {
                    // For a previous order, preTOcurrent records whether data already exists today
                    // for this retailer and order: "true12" when it does, "true" when it does not.
                    int checkexistCount = db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, current_orderid);
                    if (checkexistCount > 0) {
                        Constants.setPrefrence(mContext, "preTOcurrent", "true12");   // order exist
                    } else {
                        Constants.setPrefrence(mContext, "preTOcurrent", "true");   // order not exist
                    }
                }
                startActivity(intent);
                // Finishing removes this screen from the back stack, so the picker does not return
                // here on back.
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });


        findViewById(R.id.bookorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before the booked check, "notdone" is written through UpdateOrderStatus for this
                // retailer with "done" passed as the status argument, and a sync status row is
                // recorded.
                cv.clear();
                cv.put("temp_pro_orderstatus", "notdone");
                long makingOrderbeforePrevious = db.UpdateOrderStatus("tempdatastore", cv, retailer_id, "done");
                db.insertstatusofsyncdata();

                System.out.println("makingOrderbeforePrevious" + makingOrderbeforePrevious);

                // An order already marked "done" is not booked again; the stock and status updates
                // below run only otherwise.
                String productOrderStatus = db.checkOrderStatus(current_orderid);
                /**
                 * Check if this order already booked or not
                 */
                if (productOrderStatus.equals("done")) {
                    ToastMessage.getInstance(mContext).showSmallMessage("You Already Booked this Order !!");
                } else {
                    /**
                     * Update the product value back to Balance table
                     */
                    Cursor myCursor = db.get_Stock_value(current_orderid);


                    if (myCursor.getCount() > 0) {
                        if (myCursor.moveToFirst()) {
                            do {
                                String stock_val = myCursor.getString(myCursor.getColumnIndex("temp_pro_stock_value"));
                                String prod_code = myCursor.getString(myCursor.getColumnIndex("temp_pro_child_id"));
                                String prod_qty = myCursor.getString(myCursor.getColumnIndex("temp_pro_qty"));
                                myCursor.getString(myCursor.getColumnIndex("temp_pro_pcs_qty"));

                                // New balance is stock minus case quantity, e.g. stock "50" and
                                // quantity "4" write "46" for that product code; only temp_pro_qty
                                // is subtracted, and both columns must hold whole-number text for
                                // Long.parseLong.
                                long minus_stock_val_from_balance = Long.parseLong(stock_val) - Long.parseLong(prod_qty);
                                String update_stock_value = Long.toString(minus_stock_val_from_balance);
                                cv.clear();
                                cv.put("balance_total_value", update_stock_value);
                                db.UpdateData("Balance_Stock", cv, "balance_product_code_", prod_code);
                            } while (myCursor.moveToNext());
                        }
                    }
                    myCursor.close();
                    cv.clear();
                    cv.put("temp_pro_orderstatus", "done");
                    // The number of rows updated decides the outcome: zero means the order has no
                    // rows, so the user is told to fill it first.
                    long productive = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", current_orderid);
                    if (productive > 0) {
                        productive();
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Order First !");
                    }
                }
            }
        });
    }


    /**
     * Reads every filled row of the given order and appends it to the parallel lists; for a
     * previous order with nothing saved today it also copies each row into a new order.
     */
    private void prepareListData(String orderid) {
        Cursor cursor_check = db.getAllfillProduct(orderid);
        // Generated once per call, so every copied row shares the same new order id, and each
        // row's uid is product id plus that order id.
        String newOrderId = Validation.orderId();
        if (cursor_check.getCount() > 0) {
            if (cursor_check.moveToFirst()) {
                do {
                    String prod_str = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_child_name"));
                    String prod_pcs_qty = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_pcs_qty"));
                    String prod_pcs_case = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_case"));
                    String qty_str = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_qty"));
                    String value_str = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_total_value"));
                    String prod_id = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_child_id"));
                    String dealer_id = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_dealerid"));
                    String scheme = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_scheme"));
                    String product_rate = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_rate"));
                    String pro_pcs_rate = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_pcs_rate"));
                    String pro_pcs_mrp = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_pcs_mrp"));
                    String previous_pro_qty = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_qty"));
                    String previous_pro_value = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_total_value"));
                    String previous_pro_group_id = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_group_id"));
                    String prev_pro_child_id = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_child_id"));
                    String prev_pro_stock_value = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_stock_value"));
                    String order_booked_type = cursor_check.getString(cursor_check.getColumnIndex("booked_order_type"));
                    String group_grpChildId = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_grpId_childId"));
                    cursor_check.getString(cursor_check.getColumnIndex("temp_pro_uid"));
                    cursor_check.getString(cursor_check.getColumnIndex("temp_pro_order_id"));
                    String pro_rate = cursor_check.getString(cursor_check.getColumnIndex("temp_pro_rate"));
                    String UIDFORPRECURRENT = prod_id + newOrderId;
                    /**
                     * When a previous order is edited and nothing of it exists for today yet,
                     * its rows are copied into a new order
                     */
                    if (Tag.equalsIgnoreCase("previous")) {
                        // Checked with the order id passed in, not with current_orderid, which may
                        // already point at the copy.
                        int checkexistCount = db.checkIfPreviousOrderDataExistInSameDate(Validation.getDate(), retailer_id, orderid);

                        if (checkexistCount <= 0) {
                            ContentValues values = new ContentValues();
                            values.put("temp_pro_child_name", prod_str);
                            values.put("temp_pro_qty", qty_str);
                            values.put("temp_pro_pcs_qty", prod_pcs_qty);
                            values.put("temp_pro_total_value", value_str);
                            values.put("temp_pro_child_id", prod_id);
                            values.put("temp_pro_dealerid", dealer_id);
                            values.put("temp_pro_scheme", scheme);
                            values.put("temp_pro_rate", product_rate);
                            values.put("temp_pro_beatid", beat_id);
                            values.put("temp_pro_uid", UIDFORPRECURRENT);
                            values.put("retailer_name", retailer_name);
                            values.put("temp_pro_retailerid", retailer_id);
                            values.put("temp_pro_order_id", newOrderId);
                            // Copied rows are stored as already "done" and dated today, with the
                            // beat and retailer taken from preferences.
                            values.put("temp_pro_orderstatus", "done");
                            values.put("temp_pro_qty", previous_pro_qty);
                            values.put("temp_pro_total_value", previous_pro_value);
                            values.put("temp_pro_group_id", previous_pro_group_id);
                            values.put("temp_pro_child_id", prev_pro_child_id);
                            values.put("temp_pro_stock_value", prev_pro_stock_value);
                            values.put("booked_order_type", order_booked_type);
                            values.put("temp_pro_current_date", Validation.getDate());
                            values.put("temp_pro_grpId_childId", group_grpChildId);
                            values.put("temp_pro_rate", pro_rate);
                            /**
                             * Case and pcs columns, used to display those products whose qty is in Pcs Units
                             */
                            values.put("temp_pro_case", prod_pcs_case);
                            values.put("temp_pro_pcs_rate", pro_pcs_rate);
                            values.put("temp_pro_pcs_mrp", pro_pcs_mrp);

                            long successprevious = db.InsertData("tempdatastore", values, "id");
                            if (successprevious > 0) {
                                Log.e("ProductEditActivity", "Previous Data inserted");
                                // After a successful copy both the preference and current_orderid
                                // move to the new id, so the total, row edits and booking that
                                // follow work on the copy.
                                Constants.setPrefrence(mContext, "previous_orderid", newOrderId);
                                current_orderid = newOrderId;
                            }
                        }
                    }
                    // Values come from the source row either way; appending in cursor order keeps
                    // the same index across all seven lists.
                    prod_namearray.add(prod_str);
                    prod_qtyarray.add(qty_str);
                    prod_pcs_qtyarray.add(prod_pcs_qty);
                    prod_valuearray.add(value_str);
                    prod_idarray.add(prod_id);
                    prod_case_rate.add(product_rate);
                    prod_pcs_rate.add(pro_pcs_rate);
                } while (cursor_check.moveToNext());
            }
        }
        cursor_check.close();
    }

    /**
     * Builds the edit dialog for one order line; the three fields are stored in activity fields so
     * each text watcher can read the other quantity field.
     */
    private void showDialog(String prod_id, String productName, String pro_value, String prod_qty_str1, String prod_pcs_qty_str1, String updatestock, String up, String pro_case_rate, String case_pcs) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        TextView edit_note_text = (TextView) dialog.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_pcs_qty = (EditText) dialog.findViewById(R.id.edit_pcs_qty);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        // The value field cannot be typed into; it changes only through the watchers below.
        prod_value.setEnabled(false);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_yes);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_no);
        edit_note_text.setText(productName);
        prod_qty.setText(prod_qty_str1);
        prod_pcs_qty.setText(prod_pcs_qty_str1);
        // Starts with the stored line total, not a recomputed one, until a quantity is edited.
        prod_value.setText(updatestock);

        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Line value is pieces times piece rate plus cases times case rate, e.g. 2 cases
                // at 120 and 3 pcs at 10 give 240 + 30 = 270, shown as "270".
                enter_qty = s.toString();
                if (enter_qty.equals("")) {
                    enter_qty = "0";
                }
                double pcsValue = 0;
                // An empty piece field adds nothing, and an empty case field counts as 0 cases.
                if (!prod_pcs_qty.getText().toString().equals("")) {
                    pcsValue = (Double.valueOf(case_pcs) * Double.valueOf(prod_pcs_qty.getText().toString()));
                }
                double calculate_value = pcsValue + (Double.parseDouble(enter_qty) * Double.parseDouble(pro_case_rate));
                prod_value.setText(String.valueOf(df.format(calculate_value)));
            }
        });

        prod_pcs_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the case watcher with the roles swapped, so editing either field gives
                // the same total for the same pair of quantities.
                enter_pcs_qty = s.toString();
                if (enter_pcs_qty.equals("")) {
                    enter_pcs_qty = "0";
                }
                double pcsValue = 0;
                if (!prod_qty.getText().toString().equals("")) {
                    pcsValue = (Double.valueOf(pro_case_rate) * Double.valueOf(prod_qty.getText().toString()));
                }
                double calculate_value = pcsValue + (Double.parseDouble(enter_pcs_qty) * Double.parseDouble(case_pcs));
                prod_value.setText(String.valueOf(df.format(calculate_value)));
            }
        });


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String edit_qty = prod_qty.getText().toString();
                String pcs_qty = prod_pcs_qty.getText().toString();
                String edit_value = prod_value.getText().toString();
                // Empty quantities become "0" here, so the guard below turns away only an empty
                // value field.
                if (!(edit_qty.equals(""))) {
                    prod_qty_str = edit_qty;
                } else {
                    prod_qty_str = "0";
                }

                if (!(pcs_qty.equals(""))) {
                    prod_pcs_qty_str = pcs_qty;
                } else {
                    prod_pcs_qty_str = "0";
                }

                value_str = edit_value;

                if ((prod_qty_str.equals("") && prod_pcs_qty_str.equals("")) || value_str.equals("")) {
                    Toast.makeText(mContext, "Please Fill Case/Pcs !!", Toast.LENGTH_SHORT).show();
                } else {
                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    cv.put("temp_pro_qty", prod_qty_str);
                    cv.put("temp_pro_pcs_qty", prod_pcs_qty_str);
                    cv.put("temp_pro_total_value", value_str);
                    // Updates only this product's row in the current order; on success
                    // delete_status is reset and ProductEdit_Activity is opened with the same Tag
                    // while this screen stays on the back stack.
                    long suessFulUpdate = db.UpdateProduct("tempdatastore", cv, current_orderid, prod_id);
                    if (suessFulUpdate > 0) {
                        ContentValues cv1 = new ContentValues();
                        cv1.put("delete_status", 0);
                        db.UpdateTempProductLine(cv1, prod_id, current_orderid);
                        Intent in = new Intent(mContext, ProductEdit_Activity.class);
                        in.putExtra("TAG", Tag);
                        startActivity(in);
                    }
                    // The dialog closes whether or not the update changed a row.
                    dialog.dismiss();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Same navigation as the add-more button, but without setting the preTOcurrent preference.
        Intent intent = new Intent(mContext, AddSecondaryProduct.class);
        intent.putExtra("ACTIVITY_TAG", "productedit_activity");
        Constants.setPrefrence(mContext, "BUTTON_TAG", Tag);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    /**
     * Returns the product id at a list position; an index outside the loaded rows throws
     * IndexOutOfBoundsException.
     */
    public static String getActivityarray(int pos) {
        return prod_idarray.get(pos);
    }


    /**
     * Returns the mode set by the most recent onCreate of this class.
     */
    public static String getActivity_Tag() {
        return Tag;
    }


    /**
     * Must run after setContentView, since it looks up views, and before any database call in
     * onCreate.
     */
    private void initData() {
        mContext = this;
        db = new DataBaseManipulate(mContext);
        cv = new ContentValues();
        gps = new GPSTracker(mContext);
        prod_namearray = new ArrayList<String>();
        prod_qtyarray = new ArrayList<String>();
        prod_pcs_qtyarray = new ArrayList<String>();
        prod_valuearray = new ArrayList<String>();
        prod_idarray = new ArrayList<String>();
        prod_case_rate = new ArrayList<String>();
        prod_pcs_rate = new ArrayList<String>();
        // The retailer id from preferences scopes the previous-order check, the copied rows and
        // the booking status update.
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        listview = (ListView) findViewById(R.id.mainlistview);
        total_sumValue_layout = (LinearLayout) findViewById(R.id.total_sum_value);
        total_text = (TextView) findViewById(R.id.totalvalurofallproduct);
    }

    private void setAdapter() {
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // Blocking descendant focus keeps row children from taking focus, so taps reach the list's
        // item click listener.
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adapter = new ProductEdit_Adapter(mContext, prod_namearray, prod_qtyarray, prod_pcs_qtyarray, prod_valuearray, prod_case_rate, prod_pcs_rate);
        listview.setAdapter(adapter);
    }

    private void setTotalValue() {
        // The order total comes from the database rather than from the list values, e.g. a sum of
        // "1250.5" shows as "1250.50"; a null or empty sum shows "0".
        String getAllSomValue = db.getTotalsome(current_orderid);
        if (getAllSomValue != null && !getAllSomValue.isEmpty()) {
            double total = Double.valueOf(getAllSomValue);
            BigDecimal getsummary = new BigDecimal(total);
            total_text.setText(String.format("%.2f", getsummary));
        } else {
            total_text.setText("0");
        }
    }

    String retailer_name = "";
    String beat_id = "", imei = "";
    String user_id = "";

    private void getLatLongAndMccMncLac() {
        try {

            // A result of "false" only raises a toast; that text is still stored with the order
            // later.
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
            }
            // Any exception in this block is printed and leaves the earlier location and cell
            // values in place.
            if (gps.canGetLocation()) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
            } else {
                latitude = 0;
                longitude = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stamps the order's "done" rows with the sampled location, cell data, current date and time,
     * retailer name and booked_order_type "true".
     */
    private void productive() {
        cv.clear();
        cv.put("temp_pro_latitude", latitude);
        cv.put("temp_pro_longitude", longitude);
        cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
        cv.put("temp_pro_current_date", Validation.getDate());
        cv.put("temp_pro_current_time", Validation.getTime());
        cv.put("retailer_name", Constants.getPrefrence(mContext, "RETAILERNAME"));
        cv.put("booked_order_type", "true");

        long sucessfullProductive = db.UpdateOrderLocationData("tempdatastore", cv, current_orderid, "done");

        // The remarks dialog opens before the result toast and whatever the update returned; its
        // buttons finish this screen.
        requestAddRemarksProductiveDialog();               //For taking Remarks

        if (sucessfullProductive > 0) {
            db.insertstatusofsyncdata();
            ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
            // Remembers which retailer was booked last, only after the location update changed at
            // least one row.
            Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID", Constants.getPrefrence(mContext, "RETAILERID"));
        } else {
            ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Order !!");
        }
    }

    String mRemarks = "";
    EditText mDialogRemarksEditText;
    Button mDialogAddRemarksButton;
    Dialog mDialog;

    String orderidForRemarks;

    /**
     * Stores the current position for a retailer that has none yet (role 1), then stops the
     * geofence timer and reloads its points after one second.
     */
    private void push_geofancing_notification() {
        int chceck = db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));
        if (chceck <= 0) {
            cv.clear();
            cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext, "RETAILERID"));
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("role", 1);
            cv.put("name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            long max_lat_long_id = db.InsertData("geo_fancing_table", cv, "id");
            if (max_lat_long_id > 0) {
                Geo_Fance geo_fance = Geo_Fance.getInstance(mContext);
                geo_fance.stoptimertask();
                // Handler created on the main thread, so the reload runs on the UI thread after
                // the 1000 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Geo_Fance geo_fance1 = Geo_Fance.getInstance(mContext);
                        geo_fance1.prepareLatLongData();
                    }
                }, 1000);
            }
        }
    }


    /**
     * All three permissions are requested together whenever any one of them is missing.
     */
    private static String[] PERMISSIONS_SELFIE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private static final int REQUEST_SELFIE = 123;

    /**
     * Does nothing on a device without a camera; otherwise the camera writes the photo into the
     * file behind fileUri and replies with request code 100.
     */
    public void Camera_On() {
        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fileUri = getOutputMediaFile();
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(captureIntent, 100);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    String timeStamp;

    private Uri getOutputMediaFile() {
        try {
            // Photos go to a BaseProductAllImage folder under the public Pictures directory, named
            // by the capture time down to the second.
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

            //Get the time for image data timestamp yyyyMMddHHmmss
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

            // Two captures in the same second map to the same file name.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");

            // Creates the folder and an empty file before the camera writes to it.
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The authority must match a FileProvider declared for the app, otherwise getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(this, "pritalor.patanjali.provider", mediaFile);
    }

    String image;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture with request code 100 updates the order; cancel and failure
        // are ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            try {

                if (fileUri != null) {
                    // Stores the path part of the content URI, or "0" when no URI was kept.
                    image = fileUri.getPath();
                } else {
                    image = "0";
                }
                cv.clear();
                // The image is attached to rows of the order id in the "New_OrderId456"
                // preference, not to current_orderid.
                String newOrderId = Constants.getPrefrence(mContext, "New_OrderId456");
                cv.put("image", image);
                long sucessfullProductive = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", newOrderId);

                // Only when at least one row took the image does the app move to the dashboard.
                if (sucessfullProductive > 0) {
                    startActivity(new Intent(mContext, DashActivity.class));
                    finish();
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows a remarks dialog that ignores outside taps; both buttons end on JarReturnActivity, but
     * only the add button writes remarks.
     */
    private void requestAddRemarksProductiveDialog() {
        mContext = this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        Button add_exit_Button = (Button) mDialog.findViewById(R.id.addexit_btn);
        mDialog.show();

        add_exit_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                finish();
                Intent in = new Intent(ProductEdit_Activity3.this,JarReturnActivity.class);
                startActivity(in);
                mDialog.dismiss();

            }
        });
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is still written as an empty remarks value, so this order's previous
                // remarks are overwritten either way.
                if (!mDialogRemarksEditText.getText().toString().isEmpty()) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    cv.clear();
                    cv.put("remarks", mRemarks);
                    long update_remark = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", orderidForRemarks);
                    if (update_remark > 0) {
                        Log.e("Productedit_activity", "DataUpdated");
                    }
                    mDialog.dismiss();
                    finish();
                    Intent in = new Intent(ProductEdit_Activity3.this,JarReturnActivity.class);
                    startActivity(in);
                } else {
                    mRemarks = "";
                    cv.clear();
                    cv.put("remarks", mRemarks);
                    long update_remark = db.UpdateData("tempdatastore", cv, "temp_pro_order_id", orderidForRemarks);
                    if (update_remark > 0) {
                        Log.e("Productedit_activity", "DataUpdated");
                    }
                    mDialog.dismiss();
                    finish();
                    Intent in = new Intent(ProductEdit_Activity3.this,JarReturnActivity.class);
                    startActivity(in);
                }
            }
        });
    }

    /**
     * Draws a circular crop: the circle is painted first, then SRC_IN keeps bitmap pixels only
     * inside it, e.g. a 200×100 bitmap gets a circle centred at (100, 50) with radius 50.
     */
    public void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap bmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmap);
            Paint mPaint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            mPaint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getHeight() / 2, mPaint);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, mPaint);
        }
    }

    /**
     * The camera starts only when all three permissions are already granted; otherwise the
     * permissions are requested.
     */
    public void showDialog1() {
        int permissionINIT0 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionINIT1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCHECK = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (permissionINIT0 != PackageManager.PERMISSION_GRANTED || permissionINIT1 != PackageManager.PERMISSION_GRANTED || permissionCHECK != PackageManager.PERMISSION_GRANTED) {
            requestCameraAndExternalPermission();
        } else {
            Camera_On();
        }
    }

    private void requestCameraAndExternalPermission() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_SELFIE, REQUEST_SELFIE);
    }

    /**
     * A yes/no dialog that cannot be dismissed by back or outside taps: yes leads to the
     * permission check and camera, no returns to the dashboard.
     */
    public void clickImageOnOrderBooking() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ImageView img_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txt_dialog = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView edit_note_text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_yes = (Button) dialog.findViewById(R.id.Ok_btn);
        img_icon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        txt_dialog.setText("Retailer Information");
        // The second setText replaces the first, so the title shown is "Capture Image".
        txt_dialog.setText("Capture Image");
        edit_note_text.setText("Do you want to capture image ?");
        btn_ok.setText("No");
        btn_yes.setText("Yes");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showDialog1();

            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(mContext, DashActivity.class));
                finish();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        });
        dialog.show();
    }
}
