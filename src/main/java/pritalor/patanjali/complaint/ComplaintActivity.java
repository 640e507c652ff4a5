/*
 * Android screen for filing a complaint. The user picks who it is from, a complaint type and a
 * dealer or retailer, types a message and takes a photo, and the record is saved to the local
 * database. Spinners are filled from DataBaseManipulate cursors, and their selection listeners
 * copy the chosen row ids into string fields that the submit handler reads. The photo path lives
 * in mediaFile. It is created before the camera intent starts, kept across recreation through the
 * saved-state bundle, decoded for a preview when the camera returns, and required at submit.
 * initData must run before the spinners and listeners are set up, because it creates the database
 * helper and looks up the views.
 */
package pritalor.patanjali.complaint;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.R;

public class ComplaintActivity extends Activity {

    private EditText complaint_message;
    /**
     * Base name of the current photo file, set each time getOutputMediaFile runs.
     */
    private String timeStamp = "";
    private Context context;
    private Spinner feedback_from, complaint_type, dealer_retailer_spnr;
    private DataBaseManipulate db;
    private ContentValues cv;
    private Cursor cursor;
    private Util deviceUtil;
    /**
     * Set once in initData from the creation time, so every complaint submitted from this screen
     * instance carries the same value.
     */
    private String order_id = "";
    /**
     * Row ids of the selected feedback-from and complaint-type items; zero means no selection
     * reached the listener, and submit then falls back to the first table row.
     */
    int feedbackId, comTypeId;
    private String stfeedbackId = "";
    /**
     * _id of the selected dealer or retailer row; zero triggers the dealer-table fallback at
     * submit.
     */
    private long dealer_retailer_Id;
    private String dealer_retailer_str = "";
    private String strCmplntType = "";
    private String strCmplntMsg = "";
    private String image = "";
    /**
     * "1" when the dealer list is shown (feedback id 1), "2" when the retailer list is shown.
     */
    private String role_id = "";

    /**
     * fileUri is the content URI given to the camera app as the place to write the picture.
     */
    private Uri fileUri = null, uri_1 = null, uri_2 = null, uri_3 = null;
    ImageView loginback;
    /**
     * File the camera writes into; submission is allowed only when this file exists and is
     * non-empty.
     */
    private File mediaFile = null;
    File file;
    private GPSTracker gps;
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_GALLERY = 2;

    /**
     * Id and name of the first table row, filled at submit when the user made no selection in the
     * matching spinner.
     */
    String notselecteddealerid = "", notselecteddealername = "";
    String complaintNotSelId = "", complaintNoSelName = "";
    String dealerIdNoSel = "", dealerNameNoSel = "";

    /**
     * All three are requested together whenever any one of them is missing.
     */
    private static String[] PERMISSIONS_SELFIE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Request code passed along with the permission request.
     */
    private static final int REQUEST_SELFIE = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the photo path after the activity is recreated, for example while the camera
        // app was in front, so the result handler can still decode it.
        if (savedInstanceState != null && savedInstanceState.getString("mediaFile") != null) {
            mediaFile = new File(savedInstanceState.getString("mediaFile"));
        }
        setContentView(R.layout.complaint_activity);
        loginback = (ImageView) findViewById(R.id.loginback);
        loginback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // initData must come first: setSpinner and the listeners below use db and the spinner
        // fields it assigns.
        initData();
        setSpinner();
        feedback_from.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {

                // With a SimpleCursorAdapter, the item id is the row's _id column. For example, a
                // row with _id 1 selects role "1" and loads dealers; any other id loads retailers.
                feedbackId = (int) feedback_from.getSelectedItemId();
                stfeedbackId = feedbackId + "";
                // A Spinner normally reports its first item when it is first laid out, so the
                // dealer or retailer list gets filled without user action.
                if (stfeedbackId.equals("1")) {
                    role_id = "1";
                    getDealers();
                } else {
                    role_id = "2";
                    getRetailers();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        dealer_retailer_spnr.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {

                // Stored as text because complaint_insert takes the id as a string.
                dealer_retailer_Id = dealer_retailer_spnr.getSelectedItemId();
                dealer_retailer_str = dealer_retailer_Id + "";
                System.out.println("dealer_retailer_str-----" + dealer_retailer_str);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        complaint_type.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {

                comTypeId = (int) complaint_type.getSelectedItemId();
                strCmplntType = comTypeId + "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        findViewById(R.id.camera_icon_compaint).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showDialog1();
                    }
                });

        findViewById(R.id.complaint_submit).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Runs when feedbackId is still zero. It takes the first row of the
                        // feedback types and forces role "1", whatever that row is.
                        if(feedbackId == 0) {
                            Cursor c;
                            c = db.Feedback_FromTypes();
                            if (c != null && c.getCount() > 0) {


                                if (c.moveToNext()) {
                                    Log.e("ComplaintActivity", "in compalint/feedback from not selected");
                                    notselecteddealerid = c.getString(c.getColumnIndex("_id"));
                                    notselecteddealername = c.getString(c.getColumnIndex("feed_name"));
                                }
                                stfeedbackId = notselecteddealerid;
                                role_id = "1";
                            }
                            if (c != null) c.close();
                        }

                        // Same fallback for the complaint type: the first row's _id becomes the
                        // type.
                        if(comTypeId == 0) {
                            Cursor ct;
                            ct = db.complaint_Types();
                            if (ct != null && ct.getCount() > 0) {


                                if (ct.moveToNext()) {
                                    Log.e("ComplaintActivity", "In complaintType not selected");
                                    complaintNotSelId = ct.getString(ct.getColumnIndex("_id"));
                                    complaintNoSelName = ct.getString(ct.getColumnIndex("com_name"));
                                }
                                strCmplntType = complaintNotSelId;
                            }
                            if (ct != null) ct.close();
                        }

                        // The fallback reads the dealer table even when role_id is "2".
                        if(dealer_retailer_Id == 0) {
                            Cursor d;
                            d = db.getAllDealers();
                            if (d != null && d.getCount() > 0) {


                                if (d.moveToNext()) {
                                    Log.e("ComplaintActivity", "In Dealer/Retailer not selected");
                                    dealerIdNoSel = d.getString(d.getColumnIndex("_id"));
                                    dealerNameNoSel = d.getString(d.getColumnIndex("DealerName"));
                                }
                                dealer_retailer_str = dealerIdNoSel;
                            }
                            if (d != null) d.close();
                        }

                        strCmplntMsg = complaint_message.getText().toString();

                        String imei = deviceUtil.imei();
                        String date = Validation.getDate();
                        String time = Validation.getTime();

                        // An empty message stops submission before the image is checked.
                        if (!strCmplntMsg.equals("") && !strCmplntMsg.equals(null)) {
                            try {
                                // getOutputMediaFile creates an empty file before the camera runs.
                                // A cancelled capture leaves a zero-length file, which fails this
                                // check and shows the image prompt.
                                if (mediaFile != null && mediaFile.exists() && mediaFile.length() > 0) {

                                    image = mediaFile.getAbsolutePath();
                                    cv.clear();
                                    cv.put("imei", imei);
                                    cv.put("date", date);
                                    cv.put("time", time);
                                    cv.put("feedback_from", stfeedbackId);
                                    cv.put("complaint_type", strCmplntType);
                                    cv.put("dealer_retailer_id", dealer_retailer_str);
                                    cv.put("role_id", role_id);
                                    cv.put("message", strCmplntMsg);
                                    cv.put("image", image);
                                    cv.put("orderid", order_id);

                                    // A result above zero counts as success. The sync-status row
                                    // is written next, then the app returns to the dashboard and
                                    // this screen is closed.
                                    if (db.complaint_insert(imei, date, time, stfeedbackId, strCmplntType,
                                            dealer_retailer_str, strCmplntMsg, image, order_id, role_id) > 0) {

                                        db.insertstatusofsyncdata();
                                        Toast.makeText(context, "Complaint Submitted.",
                                                Toast.LENGTH_LONG).show();
                                        startActivity(new Intent(context, DashActivity.class));
                                        overridePendingTransition(
                                                R.anim.exit_animation_enter_from_right,
                                                R.anim.exit_animation_leave_to_right);
                                        finish();
                                    } else {
                                        Toast.makeText(context, "Complaint Not Submitted.",
                                                Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(context,
                                            "Please Submit Complaint Image",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(context, "Please Enter The Message",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Crops the bitmap to a circle. An opaque circle centred in the image, with radius half the
     * height, is drawn first; SRC_IN then keeps bitmap pixels only where that circle is. For a
     * 200x300 image, the circle has radius 150 at (100,150), so it touches the top and bottom and
     * spills past the left and right edges.
     */
    public void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rounded);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            paint.setAntiAlias(true);
            // Clears the new bitmap to fully transparent, so pixels outside the circle stay empty.
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                    bitmap.getHeight() / 2, paint);
            paint.setXfermode(new PorterDuffXfermode(
                    PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(bitmap, rect, rect, paint);

            ((ImageView) findViewById(R.id.complaint_image1)).setImageBitmap(rounded);
            ((ImageView) findViewById(R.id.complaint_image1)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * If any of the three permissions is missing, all of them are requested and the camera is not
     * opened on this tap. Otherwise the camera starts at once.
     */
    public void showDialog1() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestCameraAndExternalPermission();

        } else {
            Camera_On();
        }
    }

    /**
     * Asks for all three permissions together, under REQUEST_SELFIE.
     */
    private void requestCameraAndExternalPermission() {
        ActivityCompat
                .requestPermissions(
                        ComplaintActivity.this,
                        PERMISSIONS_SELFIE,
                        REQUEST_SELFIE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mediaFile != null) {
            outState.putString("mediaFile", mediaFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code used by Camera_On; other results are ignored.
        switch (requestCode) {

            case 100:
                if (resultCode == Activity.RESULT_OK) {

                    try {

                        // Decodes the full-size file. If mediaFile is null, the exception is
                        // caught and no preview appears.
                        Bitmap bitmap = BitmapFactory.decodeFile(mediaFile
                                .getAbsolutePath());
                        if (bitmap != null) {

                            ImageView iv_1 = (ImageView) findViewById(R.id.complaint_image1);
                            // The preview is a fixed 150 by 210 pixel copy, width then height.
                            iv_1.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 0x96, 0xd2, true));
                            iv_1.setVisibility(View.VISIBLE);

                            // Frees the full-size decode once the scaled copy has been made.
                            bitmap.recycle();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    public void Camera_On() {
        try {
            // On a device reporting no camera, nothing happens and no message is shown.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                // create Intent to take a picture and return control to the
                // calling application
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // Also sets mediaFile, which the result handler and the submit check read.
                fileUri = getOutputMediaFile();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                // start the image capture Intent
                startActivityForResult(intent, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a path under the public Pictures directory in the folder BaseProductAllImage, named
     * by a timestamp to the second. Two captures within the same second share one name, and the
     * existing file is reused.
     */
    private Uri getOutputMediaFile() {

        try {
            File mediaStorageDir = new File(
                    Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "BaseProductAllImage");

            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");
            // The parent folder and an empty file are created up front so there is a real file to
            // hand out as a content URI.
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The authority is the package name plus ".provider". If creating the file failed,
        // mediaFile is still set and a URI is built for it anyway.
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", mediaFile);
    }


    /**
     * Looks up the views and creates the helpers the rest of the screen depends on. Any failure is
     * only printed, which leaves the fields null.
     */
    private void initData() {
        try {
            context = this;

            feedback_from = (Spinner) findViewById(R.id.complaint_feedback_from);
            complaint_type = (Spinner) findViewById(R.id.complaint_type);
            dealer_retailer_spnr = (Spinner) findViewById(R.id.complaint_dealer_retailer_spnr);
            complaint_message = (EditText) findViewById(R.id.complaint_message);

            order_id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            deviceUtil = new Util(context);
            db = new DataBaseManipulate(context);
            cv = new ContentValues();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both cursors become adapter data and stay open for as long as the spinners show them.
     */
    private void setSpinner() {
        Cursor cursor = db.complaint_Types();
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
                R.layout.deptspinnerrow, cursor, new String[]{
                "com_name", "_id"}, new int[]{
                R.id.txtDeptName}, 0);
        complaint_type.setAdapter(adapter);

        cursor = db.Feedback_FromTypes();
        adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow,
                cursor, new String[]{"feed_name",
                "_id"}, new int[]{R.id.txtDeptName}, 0);
        feedback_from.setAdapter(adapter);
    }

    /**
     * Swaps the party spinner to the dealer list. The previous cursor is closed only after the new
     * adapter is set, so the spinner never shows a closed cursor.
     */
    private void getDealers() {

        ((TextView) findViewById(R.id.complaint_dealer_retailer)).setText("Dealers");
        dealer_retailer_spnr.setPrompt("Dealers");
        Cursor old = cursor;
        cursor = db.getAllDealers();

        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow,
                cursor, new String[]{"DealerName",
                "_id"}, new int[]{R.id.txtDeptName}, 0);
        dealer_retailer_spnr.setAdapter(adapter);
        if (old != null) old.close();
    }

    /**
     * Same as getDealers, but fills the spinner from the retailer table and shows its c_name
     * column.
     */
    private void getRetailers() {

        ((TextView) findViewById(R.id.complaint_dealer_retailer)).setText("Retailers");
        dealer_retailer_spnr.setPrompt("Retailers");
        Cursor old = cursor;
        cursor = db.getAllReatailers();

        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow,
                cursor, new String[]{"c_name",
                "_id"}, new int[]{R.id.txtDeptName}, 0);
        dealer_retailer_spnr.setAdapter(adapter);
        if (old != null) old.close();

    }

    @Override

    public void onBackPressed() {

        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing dashboard instance and removes screens
        // above it, instead of stacking a new copy.
        Intent callDashboard = new Intent(getApplicationContext(), DashActivity.class);
        callDashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(callDashboard);

        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();

    }

}
