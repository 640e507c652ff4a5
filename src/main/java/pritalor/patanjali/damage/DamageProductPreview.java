/*
 * Shows the damaged-product lines already saved for one order, lets the user change a line's
 * quantity, and books the order. onCreate picks the order id from a preference chosen by the TAG
 * extra, loads rows from the damage123 table into four parallel static lists, shows the stored
 * total and binds the list. A row tap opens an edit dialog whose save writes quantity and value
 * back, then restarts this screen so it reloads. The book button marks the order done, and
 * productive() stamps it with location, cell id, date, time and retailer name. A separate chain
 * runs a remarks dialog, then an image prompt, then the camera, and finally stores the photo path.
 */
package pritalor.patanjali.damage;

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
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.geofancing.Geo_Fance;

public class DamageProductPreview extends Activity {

    private LinearLayout total_sumValue_layout;
    private TextView total_text;
    private ListView listview;
    private ProductDamageAdapter adapter;
    /**
     * The four lists are static and parallel: index i in each describes the same product row, and
     * getActivityarray lets other classes read ids by position. initData replaces them with new
     * lists on each onCreate, so rows from an earlier instance do not pile up.
     */
    private static ArrayList<String> prod_idarray;
    private static ArrayList<String> prod_qtyarray;
    private static ArrayList<String> prod_valuearray;
    private static ArrayList<String> prod_namearray;
    private EditText prod_qty;
    private EditText prod_value;
    private Context mContext;
    private DataBaseManipulate db;
    private ContentValues cv;
    private GPSTracker gps;
    /**
     * Static so getActivity_Tag can hand other classes the mode this screen was opened with; it is
     * also passed on when the screen restarts and saved when going back.
     */
    private static String Tag = "";
    /**
     * The order whose damage rows are shown, edited and booked; it stays empty when TAG is neither
     * "current" nor "previous".
     */
    private String current_orderid = "";
    private String enter_qty = "";
    private String value_str = "";
    private String prod_qty_str = "";
    private String retailer_id = "";
    private String mcc_mnc_lac_cellId = "";
    /**
     * Formats line values with at most three decimals and no trailing zeros, so 37.5 shows as
     * "37.5" rather than "37.500".
     */
    private DecimalFormat df = new DecimalFormat("#.###");
    private File mediaFile = null;
    DecimalFormat desimal_format = new DecimalFormat("##.###");
    /**
     * Both stay 0.0 when GPS cannot supply a fix; productive() and the geofence insert store them
     * as they are.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    //camera
    String image;
    String timeStamp;
    /**
     * The provider URI handed to the camera as its output target; onActivityResult reads its path
     * back.
     */
    private Uri fileUri;
    String mRemarks = "";
    EditText mDialogRemarksEditText;
    Button addmore1, mDialogAddRemarksButton;
    Dialog mDialog;
    /**
     * orderidForRemarks comes from the new_orderid preference and keys the remarks update;
     * dealer_id comes from damage_dealerid and is passed to UpdateOrderStatus1 when booking.
     */
    String orderidForRemarks,dealer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.productedit_activity);

        // initData must run first, because it sets mContext, db, gps and the lists that every
        // later step uses.
        initData();
        getLatLongAndMccMncLac();
        orderidForRemarks = Constants.getPrefrence(mContext,"new_orderid");
        Intent i = getIntent();
        // TAG picks the preference that holds the order id; any other value leaves current_orderid
        // empty, so no rows load.
        Tag = i.getStringExtra("TAG");
        if(Tag.equalsIgnoreCase("current")) {
            current_orderid = Constants.getPrefrence(mContext, "orderid_callwise");
            System.out.println("currentorder_id"+current_orderid);
        }
        else if(Tag.equalsIgnoreCase("previous")) {
            current_orderid = Constants.getPrefrence(mContext, "previous_orderid");
            System.out.println("currentorder_id"+current_orderid);
        }
        prepareListData(current_orderid);
        // The total strip is shown only when the order has at least one row.
        if (prod_idarray.size() == 0) {
            total_sumValue_layout.setVisibility(View.GONE);
        } else {
            total_sumValue_layout.setVisibility(View.VISIBLE);
            setTotalValue();
        }
        setAdapter();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes the parallel lists, so the id and quantity match the tapped
                // row. The per-unit value is read fresh from the database so the dialog can
                // multiply it by a new quantity.
                String _id = prod_idarray.get(position);
                String _name = (String) listview.getItemAtPosition(position);
                String _ptvlu = db.getproduct_value(_id);
                String _qty = prod_qtyarray.get(position);
                showDialog(_id,_name,_ptvlu,_qty);
            }
        });

        findViewById(R.id.bookorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the order is checked, UpdateOrderStatus1 is called on damage123 with
                // status notdone, the dealer id and "done", and the sync status is recorded. Any
                // exception is printed and booking still goes on.
                cv.clear();
                cv.put("temp_dam_orderstatus", "notdone");
                try {
                    long order_cus = db.UpdateOrderStatus1("damage123", cv, dealer_id, "done");
                    db.insertstatusofsyncdata();
                    System.out.println("makingOrderbeforePrevious" + order_cus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A status of "done" means the order was already booked, so nothing is written.
                String booked = db.checkOrderStatus1(current_orderid);
                if (booked.equals("done")) {
                    ToastMessage.getInstance(mContext).showSmallMessage("You Already Booked this Order !!");
                } else {
                    cv.clear();
                    cv.put("temp_dam_orderstatus", "done");
                    // Marks every damage123 row of this order done. A count of zero means the
                    // order has no rows yet, so the user is told to fill it first.
                    long orde = db.UpdateData("damage123", cv, "temp_dam_order_id", current_orderid);
                    if (orde > 0) {
                        productive();
                    } else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Order First !");
                    }
                    // Once the status check passes, Home is opened whether or not productive()
                    // succeeded.
                    Intent intent = new Intent(mContext, Home.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Appends one entry to each list per cursor row, which keeps the four lists aligned by index.
     * An empty cursor leaves them empty, and the cursor is closed in either case.
     */
    private void prepareListData(String or_no) {
        Cursor c = db.getAllDamagefillProduct(or_no);
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String pr_name = c.getString(c.getColumnIndex("temp_dam_child_name"));
                    String pr_qty = c.getString(c.getColumnIndex("temp_dam_qty"));
                    String pr_uni_vlu =c.getString(c.getColumnIndex("temp_dam_total_value"));
                    String pr_id = c.getString(c.getColumnIndex("temp_dam_child_id"));
                    prod_namearray.add(pr_name);
                    prod_qtyarray.add(pr_qty);
                    prod_valuearray.add(pr_uni_vlu);
                    prod_idarray.add(pr_id);
                } while (c.moveToNext());
            }
        }
        c.close();
    }

    /**
     * ptvlu is the per-unit value and c the current quantity. The dialog's boxes are stored in the
     * prod_qty and prod_value fields, so the watcher and the save button act on the dialog opened
     * last.
     */
    private void showDialog(String id, String name, final String ptvlu, String c) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoglist);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        final TextView productName = (TextView) dialog.findViewById(R.id.text_dialog);
        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty);
        prod_value = (EditText) dialog.findViewById(R.id.edit_value);
        // The value box is read-only; the watcher below derives it from the quantity.
        prod_value.setEnabled(false);
        final Button yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button no = (Button) dialog.findViewById(R.id.btn_no);
        productName.setText(name);
        prod_qty.setText(c);
        prod_value.setText(ptvlu);
        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box counts as 0, which gives a value of 0. For example, quantity 3 with
                // unit value 12.5 gives 37.5, shown through df as "37.5".
                enter_qty = editable.toString();
                if (enter_qty.equals("")) {
                    enter_qty = "0";
                }
                double fo = Double.parseDouble(enter_qty);
                double so = Double.parseDouble(ptvlu);
                double fovalue = fo * so;
                prod_value.setText(String.valueOf(df.format(fovalue)));
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                // Both boxes must be non-empty before anything is written.
                if (prod_qty_str.equals("") || (value_str.equals("")) ) {
                    Toast.makeText(mContext, "Please Fill Quantity !!", Toast.LENGTH_SHORT).show();
                } else {
                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    cv.put("temp_dam_qty", prod_qty_str);
                    cv.put("temp_dam_total_value", value_str);
                    // Updates the row that matches this order and product id. On success the
                    // screen restarts with the same TAG so the list and total reload from the
                    // database; on failure the dialog just closes.
                    long lup = db.UpdateProduct1("damage123", cv, current_orderid, id);
                    if (lup > 0) {
                        Intent intent = new Intent(mContext, DamageProductPreview.class);
                        intent.putExtra("TAG", Tag);
                        startActivity(intent);
                        finish();
                    }
                    dialog.dismiss();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Returns to the Damage screen, telling it which screen it came from and saving the
        // current mode under BUTTON_TAG.
        Intent i = new Intent(mContext,Damage.class);
        i.putExtra("ACTIVITY_TAG","productedit_activity");
        Constants.setPrefrence(mContext,"BUTTON_TAG",Tag);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    /**
     * Reads the static id list, so it returns ids of the most recently created instance; location
     * must be within that list's size.
     */
    public static String getActivityarray(int location) {
        return prod_idarray.get(location);
    }

    public static String getActivity_Tag(){
        return Tag;
    }

    private void initData() {
        mContext = DamageProductPreview.this;
        db = new DataBaseManipulate(mContext);
        cv = new ContentValues();
        gps = new GPSTracker(mContext);
        prod_namearray = new ArrayList<>();
        prod_qtyarray = new ArrayList<>();
        prod_valuearray = new ArrayList<>();
        prod_idarray = new ArrayList<>();
        dealer_id = Constants.getPrefrence(mContext,"damage_dealerid");

        listview = (ListView) findViewById(R.id.mainlistview);
        addmore1 = (Button) findViewById(R.id.addmore);
        addmore1.setVisibility(View.GONE);
        total_sumValue_layout = (LinearLayout) findViewById(R.id.total_sum_value);
        total_text = (TextView) findViewById(R.id.totalvalurofallproduct);
    }

    private void setAdapter() {
        // The second call overrides the first, so child views in rows cannot take focus and taps
        // reach the list's item listener.
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The adapter shares the name, quantity and value lists. The id list stays outside it and
        // is read by position in the click listener.
        adapter = new ProductDamageAdapter(mContext,prod_namearray,prod_qtyarray,prod_valuearray);
        listview.setAdapter(adapter);
    }

    private void setTotalValue() {
        // The order's total comes back as text, and null or empty shows "0". Otherwise it is
        // rounded to two places, so "123.456" becomes "123.46".
        String tot = db.getTotalsome1(current_orderid);
        if (tot != null && !tot.isEmpty()) {
            double last = Double.valueOf(tot);
            BigDecimal bd = new BigDecimal(last);
            String new_tot = String.format("%.2f", bd);
            total_text.setText(new_tot);
        } else {
            total_text.setText("0");
        }
    }

    private void getLatLongAndMccMncLac() {
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
            // A result of "false" from the helper is treated as no SIM, which only raises a toast;
            // loading continues.
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
            }
            // Without a fix both coordinates fall back to 0.0. An exception anywhere here leaves
            // the earlier values unchanged.
            if (gps.canGetLocation()) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
            } else {
                latitude = 0.0;
                longitude = 0.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after the rows are marked done. It writes location, cell id, date, time, retailer
     * name and booked_order_type "true" to this order's rows through UpdateOrderLocationData1 with
     * "done". A positive count records sync status, shows a success toast and closes the screen.
     */
    private void productive() {
        cv.clear();
        cv.put("temp_dam_latitude", latitude);
        cv.put("temp_dam_longitude", longitude);
        cv.put("temp_dam_mcc_mnc_lac", mcc_mnc_lac_cellId);
        cv.put("temp_dam_current_date", Validation.getDate());
        cv.put("temp_dam_current_time", Validation.getTime());
        cv.put("temp_dam_retailer_name", Constants.getPrefrence(mContext, "RETAILERNAME"));
        cv.put("booked_order_type", "true");
        long ll = db.UpdateOrderLocationData1("damage123", cv, current_orderid, "done");
        if (ll > 0) {
            db.insertstatusofsyncdata();
            ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
            Intent i = new Intent(mContext, Home.class);
            i.putExtra("CURRENT_ORDERID", current_orderid);
            finish();
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        } else {
            ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Order !!");
        }
    }

    /**
     * Adds a geofence point for the current retailer only when checkRetailerLat_Long reports none.
     * After a successful insert the geofence timer is stopped, and one second later on this
     * thread's looper the points are reloaded, so the new point is included.
     */
    private void push_geofancing_notification() {
        long count_lat_long = db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));
        if (count_lat_long <= 0) {
            cv.clear();
            cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext, "RETAILERID"));
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("role", 1);
            cv.put("name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            long val = db.InsertData("geo_fancing_table", cv, "id");
            if (val > 0) {
                Geo_Fance.getInstance(mContext).stoptimertask();
                Handler ha = new Handler();
                ha.postDelayed(new Runnable() {
                    public void run() {
                        Geo_Fance.getInstance(mContext).prepareLatLongData();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Starts only when the device reports a camera. Request code 100 is the code that
     * onActivityResult matches. Any exception sends the user home and closes this screen.
     */
    public void Camera_On() {
        try {
            PackageManager pm = getPackageManager();
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fileUri = getOutputMediaFile();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(cameraIntent, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(mContext,Home.class));
            finish();
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        }
    }

    /**
     * Builds a photo file in the BaseProductAllImage folder under public Pictures, named
     * yyyyMMddHHmmss.jpg from the current time, and creates the folders and file if needed. It
     * returns a FileProvider URI with this app's authority so the camera app can write to it.
     */
    private Uri getOutputMediaFile() {
        try {
            String folder_main = "BaseProductAllImage";
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder_main);
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FileProvider.getUriForFile(mContext, "pritalor.patanjali.provider", mediaFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request 100 with RESULT_OK is handled; a cancelled capture leaves this
        // screen open.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                try {
                    if (fileUri != null) {
                        // Stores the path part of the provider URI, or "0" when no URI was made,
                        // in the tempdatastore row keyed by the New_OrderId456 preference. Only a
                        // successful update moves on to Home.
                        image = fileUri.getPath().toString();
                    } else {
                        image = "0";
                    }
                    cv.clear();
                    String orderid = Constants.getPrefrence(mContext,"New_OrderId456");
                    cv.put("image",image);
                    long ll = db.UpdateData("tempdatastore",cv,"temp_pro_order_id",orderid);
                    if(ll > 0){
                        startActivity(new Intent(mContext,Home.class));
                        finish();
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens a remarks dialog that touching outside does not close. Blank text is saved as an empty
     * remark; either way the dialog closes and the image prompt follows.
     */
    private void requestAddRemarksProductiveDialog() {
        mContext = DamageProductPreview.this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialog.getWindow().getAttributes());
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        mDialogRemarksEditText = (EditText)mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button)mDialog.findViewById(R.id.addremarks_btn);
        mDialog.show();

        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialogRemarksEditText.getText().toString() != null && !mDialogRemarksEditText.getText().toString().isEmpty()) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    cv.clear();
                    cv.put("remarks",mRemarks);
                    // Keyed by orderidForRemarks, which is read in onCreate; a zero count only
                    // skips the log line.
                    long ll = db.UpdateData("tempdatastore",cv,"temp_pro_order_id",orderidForRemarks);
                    if(ll > 0){
                        Log.e("Productedit_activity","DataUpdated");
                    }
                    mDialog.dismiss();
                    clickImageOnOrderBooking();
                } else {
                    mRemarks = "";
                    cv.clear();
                    cv.put("remarks",mRemarks);
                    long ll = db.UpdateData("tempdatastore",cv,"temp_pro_order_id",orderidForRemarks);
                    if(ll > 0){
                        Log.e("Productedit_activity","DataUpdated");
                    }
                    mDialog.dismiss();
                    clickImageOnOrderBooking();
                }
            }
        });
    }

    /**
     * Asks whether to photograph the order. The dialog cannot be cancelled, so one of the two
     * buttons must be used: Yes opens the camera, No goes home and closes this screen.
     */
    public void clickImageOnOrderBooking() {

        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView image = (ImageView) dialog.findViewById(R.id.title_icon);
        final TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView msg = (TextView) dialog.findViewById(R.id.text_dialog);
        Button no = (Button) dialog.findViewById(R.id.btn_cancel);
        Button yes = (Button) dialog.findViewById(R.id.Ok_btn);

        image.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        title.setText("Retailer Information");
        title.setText("Capture Image");
        msg.setText("Do you want to capture image ?");
        no.setText("No");
        yes.setText("Yes");

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Camera_On();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(mContext,Home.class));
                finish();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        });
        dialog.show();
    }
}
