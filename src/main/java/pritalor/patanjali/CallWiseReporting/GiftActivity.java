/*
 * Lists every gift name from the local database as a read-only row with a number-only quantity
 * field, saves the quantities typed in against the current order and retailer, and then closes the
 * visit with or without a photo. onCreate calls initData, ShowallGifts and getLatLongAndMccMncLac
 * in that order. The OK button writes the gift rows and then opens a dialog: Yes goes through
 * Camera_On and onActivityResult, No goes straight to submitData. submitData writes the visit row,
 * lets push_geofancing_notification store the retailer's location if none is stored yet, and
 * returns to Home. The shared ContentValues cv is cleared and refilled by each writer, and Back is
 * blocked, so the screen can only be left by submitting.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pritalor.patanjali.Beanclasses.ViewId;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.DrawView;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.geofancing.Geo_Fance;

public class GiftActivity extends Activity {

    private Context mContext;
    private Util util;
    /**
     * Read from the CURRENT_ORDERID intent extra; it keys both the gift rows and the tempdatastore
     * update.
     */
    private String order_id = "";
    private String retailer_id = "";
    private TextView header_text;
    private int quant;
    private LinearLayout llayout;

    /**
     * One ContentValues shared by submitData and push_geofancing_notification; each clears it
     * before filling, so neither may run while the other's values are still needed.
     */
    private ContentValues cv;
    private DataBaseManipulate db;
    private String qnty = "";
    /**
     * Set by getOutputMediaFile and used both as the photo file name and as the image name saved
     * by submitData. If no photo was taken it keeps its starting value, so the stored name is just
     * the extension.
     */
    private String timeStamp = "";
    private EditText ed_giftname, ed_qty;
    /**
     * The three lists grow in step inside ShowallGifts, one entry per gift, so an index means the
     * same gift in each of them.
     */
    private List<EditText> allEds_giftname;
    private List<EditText> allEds_qty;
    private List<String> giftidList;
    private String mcc_mnc_lac_cellId = "";
    /**
     * Holds the last id read by ShowallGifts. A gift whose lookup returns no row keeps the id of
     * the gift before it.
     */
    private String gift_Id = "";

    private GPSTracker gps;
    private String beat_id = "";

    /**
     * Read once in onCreate and left at 0 when GPS cannot give a fix; submitData and the geofence
     * insert store whatever these hold.
     */
    double latitude = 0, longitude = 0;
    /**
     * Set just before the camera is launched and read back in onActivityResult to get the saved
     * file path.
     */
    private Uri fileUri;
    private DrawView drawView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.giftlist);
        // initData must run first, because it creates db, llayout and the lists that ShowallGifts
        // fills.
        initData();
        ShowallGifts();
        getLatLongAndMccMncLac();

        findViewById(R.id.customer_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three lists are filled together in ShowallGifts(), so index i refers to the
                // same gift in each. Rows with an empty name or quantity are skipped. A saved row
                // has its quantity cleared, so a later OK does not add it again.
                for (int i = 0; i < allEds_giftname.size(); i++) {
                    // This is the display text set in ShowallGifts(); the "1 ~  " style numbering
                    // prefix is cut off before saving.
                    String gift_name = allEds_giftname.get(i).getText().toString();
                    // For the text "3 ~  Pen", indexOf returns 1, and 1 + 4 = 5, so substring(5)
                    // gives "Pen".
                    gift_name = gift_name.substring(gift_name.indexOf(" ~  ") + 4);
                    qnty = allEds_qty.get(i).getText().toString();
                    String gift_id = giftidList.get(i);
                    if (!qnty.equals("") && !gift_name.equals("")) {
                        try {
                            // Parsing can still fail on a value too large for an int, such as
                            // twelve nines. Returning then stops the loop, so rows already saved
                            // stay saved and cleared, and no dialog is shown.
                            quant = Integer.parseInt(qnty);
                        } catch (NumberFormatException e) {
                            ToastMessage.getInstance(mContext).showSmallMessage("Please Enter Valid Quantity !!");
                            return;
                        }
                        db.addGifts(gift_name, gift_id, quant, retailer_id, order_id);
                        allEds_qty.get(i).setText("");
                    }
                }


                try {
                    // The dialog can't be cancelled or closed by touching outside it, so the user
                    // must pick Yes or No to move on.
                    final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                    dialog.getWindow().setAttributes(layoutParams);

                    ImageView status_icon = (ImageView) dialog.findViewById(R.id.title_icon);
                    TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                    TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
                    Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                    Button Ok_btn = (Button) dialog.findViewById(R.id.Ok_btn);


                    status_icon.setImageDrawable(getResources().getDrawable(R.drawable.cameraicon));
                    txt_dialog_title.setText("Capture Image");
                    text_dialog.setText("Do you want to capture image ?");
                    btn_cancel.setText("No");
                    Ok_btn.setText("Yes");

                    Ok_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // If the device has no camera, Camera_On does nothing and submitData
                            // is not reached; the user stays on this screen.
                            Camera_On();
                        }
                    });

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            submitData();
                        }
                    });

                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void Camera_On() {

        try {
            PackageManager pm = getPackageManager();
            // Checking for the camera feature first means the capture intent is only sent on
            // devices that report a camera.
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent i0 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // getOutputMediaFile also sets timeStamp, which the image row and submitData both
                // rely on, so it has to run before the capture.
                fileUri = getOutputMediaFile();
                i0.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // Request code 100 is the only one onActivityResult handles.
                startActivityForResult(i0, 100);
                // The image row is written in onActivityResult() once the capture succeeds.
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            // A cancelled or failed capture falls through here without doing anything, leaving the
            // user free to press OK again.
            if (resultCode == RESULT_OK) {
                try {
                    // The image row is inserted before any submit, so the count check below can
                    // see it.
                    db.callwise_img_insert(retailer_id, fileUri.getPath().toString(), beat_id, timeStamp, util.imei(), Validation.getDate());
                    // When EXTRA_OUTPUT is given, camera apps often return no data Intent. In that
                    // case submit goes ahead only if getImgCount returns at least one row.
                    if (data == null) {
                        Cursor imgCursor = db.getImgCount();
                        int imgCount = imgCursor.getCount();
                        imgCursor.close();
                        if (imgCount > 0) {
                            try {
                                submitData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        submitData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Uri getOutputMediaFile() {
        File mediaFile = null;
        try {
            // Photos go under the public Pictures directory in the BaseProductAllImage folder.
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
            // The pattern gives a 14-digit name down to the second, so two captures in the same
            // second share one file name. The exists check then skips creating the file again.
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");
            if (!mediaFile.exists()) {
                // mkdirs creates the folder on first use; createNewFile makes an empty file for
                // the camera app to write into.
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(mediaFile);
    }

    /**
     * Branches on the BOOKING_ORDER_TYPE preference. NONPRODUCTIVE inserts a new tempdatastore row
     * with empty product fields and booked_order_type "false". Any other value updates the
     * existing row for order_id, marking it done with location, time and image name and setting
     * booked_order_type "true". A result above 0 counts as success.
     */
    public void submitData() {
        if ((Constants.getPrefrence(mContext, "BOOKING_ORDER_TYPE")).equalsIgnoreCase("NONPRODUCTIVE")) {
            String imagename = timeStamp + ".jpg";
            cv.clear();
            cv.put("temp_pro_child_name", "");
            cv.put("temp_pro_qty", "");
            cv.put("temp_pro_total_value", "");
            cv.put("temp_pro_child_id", "");
            cv.put("temp_pro_order_id", order_id);
            cv.put("temp_pro_dealerid", Constants.getPrefrence(mContext, "DEALERID"));
            cv.put("temp_pro_beatid", Constants.getPrefrence(mContext, "BEATID"));
            cv.put("temp_pro_retailerid", Constants.getPrefrence(mContext, "RETAILERID"));
            cv.put("retailer_name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            cv.put("temp_pro_latitude", latitude);
            cv.put("temp_pro_longitude", longitude);
            cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
            cv.put("temp_pro_current_date", Validation.getDate());
            cv.put("temp_pro_current_time", Validation.getTime());
            cv.put("temp_pro_imagename", imagename);
            cv.put("booked_order_type", "false");
            cv.put("temp_pro_orderstatus", "done");
            // The returned row id is tested against 0 to decide success; the failure branch shows
            // a toast and stays on the screen.
            long Id = db.InsertData("tempdatastore", cv, "id");
            if (Id > 0) {
                Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID", Constants.getPrefrence(mContext, "RETAILERID"));
                ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
                ToastMessage.getInstance(mContext).showSmallMessage("Gift Add Successfully");
                // Runs after the insert has used cv, because push_geofancing_notification clears
                // and refills that same object.
                push_geofancing_notification();
                Intent i = new Intent(mContext, Home.class);
                startActivity(i);
                // finish removes this screen, so Back from Home does not come back here.
                finish();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Gift !!");
            }
        } else {
            String imagename = timeStamp + ".jpg";
            cv.clear();
            cv.put("temp_pro_latitude", latitude);
            cv.put("temp_pro_longitude", longitude);
            cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
            cv.put("temp_pro_current_date", Validation.getDate());
            cv.put("temp_pro_current_time", Validation.getTime());
            cv.put("retailer_name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            cv.put("temp_pro_imagename", imagename);
            cv.put("booked_order_type", "true");
            long Id = db.UpdateOrderLocationData("tempdatastore", cv, order_id, "done");
            if (Id > 0) {
                ToastMessage.getInstance(mContext).showSmallMessage("Gift Add Successfully");
                Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID", Constants.getPrefrence(mContext, "RETAILERID"));
                push_geofancing_notification();
                Intent i = new Intent(mContext, Home.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Gift !!");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen; it only shows a toast.
        ToastMessage.getInstance(mContext).showSmallMessage("Please Submit Gift First !!");
    }

    private void ShowallGifts() {
        try {
            String[] name;
            // Each returned name becomes one name field and one quantity field, added to llayout
            // in the same order.
            name = db.getAllGift();
            for (int i = 0; i < name.length; i++) {
                String gift_name = name[i];

                try {
                    Cursor cursor = db.check_gift_code(gift_name);
                    // If several rows match, the loop leaves gift_Id holding the last one's
                    // gift_id.
                    if ((cursor != null) && (cursor.moveToFirst())) {
                        do {
                            gift_Id = cursor.getString(cursor.getColumnIndex("gift_id"));
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ed_giftname = new EditText(this);
                ed_qty = new EditText(this);
                ed_qty.setHint("quantity");

                ViewId viewId = new ViewId();
                // View.generateViewId is only available from API 17, which is what "greater than
                // JELLY_BEAN" selects. Older devices get ids from ViewId instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    ed_giftname.setId(View.generateViewId());
                    ed_qty.setId(View.generateViewId());
                } else {
                    ed_giftname.setId(viewId.getUniqueId());
                    ed_qty.setId(viewId.getUniqueId());
                }

                drawView = new DrawView(mContext);
                drawView.setBackgroundResource(R.drawable.gradieant_background1);
                drawView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 2));
                drawView.setPadding(10, 0, 10, 0);


                // The three adds must stay together and in this order; the OK handler pairs
                // entries by index.
                allEds_giftname.add(ed_giftname);
                allEds_qty.add(ed_qty);
                giftidList.add(gift_Id);

                ed_giftname.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ed_giftname.setBackgroundColor(Color.parseColor("#ffab91"));
                ed_giftname.setTextColor(Color.parseColor("#FFFFFF"));

                ed_qty.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                ed_qty.setHintTextColor(Color.parseColor("#F7BE81"));
                ed_qty.setTextColor(Color.parseColor("#f5db6103"));
                ed_qty.setPadding(13, 13, 13, 13);
                ed_qty.setInputType(InputType.TYPE_CLASS_NUMBER);


                // The name field is display only; its text, with the number in front, is what the
                // OK handler cuts apart.
                ed_giftname.setFocusable(false);
                ed_giftname.setEnabled(false);
                // Numbering starts at 1, so the first gift reads "1 ~  " followed by its name.
                ed_giftname.setText((i + 1) + " ~  " + gift_name);

                llayout.addView(ed_giftname);
                llayout.addView(ed_qty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates started by the GPSTracker created in initData.
        if (gps != null) {
            gps.stopUsingGPS();
            Log.d("Stopppppp", "gps");
        }
    }

    private void initData() {
        mContext = this;
        header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText("Gift");
        order_id = getIntent().getStringExtra("CURRENT_ORDERID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");

        gps = new GPSTracker(mContext);
        util = new Util(mContext);
        cv = new ContentValues();
        db = new DataBaseManipulate(mContext);
        llayout = (LinearLayout) findViewById(R.id.gift_main);

        allEds_giftname = new ArrayList<>();
        allEds_qty = new ArrayList<>();
        giftidList = new ArrayList<>();
    }

    private void getLatLongAndMccMncLac() {
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
            // The helper returns the text "false" when no SIM data is available. The user is
            // warned, but that text is still what gets stored as the cell field.
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                Toast.makeText(GiftActivity.this, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
            }
            // No location means 0 for both coordinates instead of an error, so saving can still go
            // ahead.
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
     * Adds the current retailer to geo_fancing_table, with role 1 and the location taken in
     * onCreate, only when checkRetailerLat_Long returns 0 or less. After a successful insert it
     * stops the geofence timer and, one second later on this thread's Handler, has Geo_Fance
     * reload its location data.
     */
    private void push_geofancing_notification() {

        int c = db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));
        if (c <= 0) {
            cv.clear();
            cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext, "RETAILERID"));
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("role", 1);
            cv.put("name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            long Id = db.InsertData("geo_fancing_table", cv, "id");
            if (Id > 0) {
                Geo_Fance.getInstance(mContext).stoptimertask();
                // The reload runs on a Handler made on the UI thread, so prepareLatLongData is
                // called there, 1000 ms after the timer stops.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Geo_Fance.getInstance(mContext).prepareLatLongData();
                    }
                }, 1000);
            }
        }


    }

}
