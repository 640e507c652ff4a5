/*
 * Records a competitor report made of three free-text fields and one camera photo, and saves it as
 * a row through DataBaseManipulate. Tapping the camera icon checks storage and camera permissions,
 * then starts the system camera with an output file under the public Pictures folder. The result
 * handler loads that file and shows a 150x210 thumbnail. The photo path lives in mediaFile and
 * fileUri, which are saved and restored across recreation so the photo survives the camera round
 * trip. Submit checks the inputs and the photo, inserts the row with the order id made at startup
 * and the routine id read from preferences, marks daily-reporting data for sync, and returns to
 * DailyReportingOthers.
 */
package pritalor.patanjali.DailyReporting;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.R;

public class CompetitorsActivity extends Activity {
    EditText detailsProduct, schemeDetails, retilPriceList;
    Button submit;
    private Cursor cursor;
    private ContentValues cv;
    private DataBaseManipulate db;
    private Context context;
    /**
     * fileUri is the Uri handed to the camera as EXTRA_OUTPUT and later checked by submit; it
     * stays null until the camera has been opened once.
     */
    private Uri fileUri = null, uri_1 = null, uri_2 = null, uri_3 = null;
    private File mediaFile = null;
    /**
     * order_id is fixed once per screen in initData, so every insert from this instance uses the
     * same value; image holds the photo path at submit time.
     */
    String order_id = "", timeStamp = "", image = "", routine_id = "";
    // Storage Permissions variables
    private static final int REQUEST_SELFIE = 123;
    /**
     * All three permissions are checked in showDialog1 and requested together under
     * REQUEST_SELFIE.
     */
    private static String[] PERMISSIONS_SELFIE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private GPSTracker gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.competitors_actvity_layout);
        initData();
        // The camera app can run while this activity is destroyed; restoring the path and Uri lets
        // onActivityResult decode the photo and lets submit find it afterwards.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("mediaFile");
            if (path != null) {
                mediaFile = new File(path);
            }
            fileUri = savedInstanceState.getParcelable("fileUri");
        }
        // routine_id comes from the preference the list adapter writes before opening this screen;
        // the entry that leads here stores "12".
        routine_id = Constants.getPrefrence(context, "routine_id");
        findViewById(R.id.camera_icon_compaint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog1();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = Validation.getDate();
                String time = Validation.getTime();

                String Pdetail = detailsProduct.getText().toString();
                String Sdetail = schemeDetails.getText().toString();
                String Rlist = retilPriceList.getText().toString();
                // Rejects only when all three fields are empty; a single filled field passes this
                // check.
                if (Pdetail.equals("") && Sdetail.equals("") && Rlist.equals("")) {
                    Toast.makeText(context,
                            "Please fill all value", Toast.LENGTH_LONG).show();
                } else if (fileUri != null && new File(fileUri.getPath()).length() > 0) {
                    image = fileUri.getPath().toString();

                    cv.clear();
                    cv.put("date", date);
                    cv.put("time", time);
                    cv.put("image", image);
                    cv.put("order_id", order_id);
                    cv.put("scheme_details", Sdetail);
                    cv.put("retails_price_list", Rlist);
                    cv.put("details_product", Pdetail);
                    cv.put("routine_id", routine_id);
                    // The values go to the insert as separate arguments; a result above zero
                    // counts as success, and zero or a negative value counts as failure.
                    long c_competitors = db.competitors_insert(date, time, image, order_id, Sdetail, Rlist, Pdetail, routine_id);
                    if (c_competitors > 0) {
                        // Runs only after a successful insert.
                        db.insertstatusofdailyreportingsyncdata();
                        Toast.makeText(context, "Saved Successfully", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(context, DailyReportingOthers.class));
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        // Finishing removes the filled form, so Back from the list does not return
                        // to it.
                        finish();
                    } else {
                        Toast.makeText(context, "Data not Submitted.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context,
                            "Please capture image first..", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private void initData() {
        context = this;
        db = new DataBaseManipulate(context);
        cv = new ContentValues();
        // Formats the current moment as 14 digits: a four-digit year, then month, day, hour
        // (0-23), minute and second.
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
        order_id = s.format(new Date());
        submit = (Button) findViewById(R.id.routine_submit_btn);
        detailsProduct = (EditText) findViewById(R.id.details_of_product_sku);
        schemeDetails = (EditText) findViewById(R.id.scheme_details);
        retilPriceList = (EditText) findViewById(R.id.retail_price_list);
    }

    public void showDialog1() {
        // If any one of the three permissions is missing, all three are requested; the camera
        // opens only when all of them are granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Camera or storage permission has not been granted.
            requestCameraAndExternalPermission();
        } else {
            Camera_On();
        }
    }

    private void requestCameraAndExternalPermission() {
        ActivityCompat.requestPermissions(CompetitorsActivity.this, PERMISSIONS_SELFIE, REQUEST_SELFIE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code Camera_On uses; a cancelled capture returns another result code
        // and leaves the preview unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            try {

                // Decodes the file the camera wrote at mediaFile; a null bitmap, from an empty or
                // unreadable file, skips the preview.
                Bitmap bitmap = BitmapFactory.decodeFile(mediaFile.toString());

                if (bitmap != null) {
                    // Scales to exactly 150x210 pixels whatever the photo's aspect ratio, then
                    // recycles the full-size bitmap to free its memory, because only the thumbnail
                    // is shown.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 210, true);
                    bitmap.recycle();
                    if (scaledBitmap != null) {
                        ImageView opImage = (ImageView) findViewById(R.id.product_image);
                        opImage.setImageBitmap(scaledBitmap);
                        opImage.setVisibility(View.VISIBLE);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void Camera_On() {
        try {
            // Without a camera feature nothing happens, and fileUri keeps its earlier value.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // create a file to save the image
                fileUri = getOutputMediaFile();
                // set the image file name
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // start the image capture Intent
                startActivityForResult(intent, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Uri getOutputMediaFile() {
        try {
            // Photos go under a BaseProductAllImage folder in the public Pictures directory;
            // mkdirs creates it on first use.
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
            SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
            // The file name has one-second resolution, so a capture at 09:30:12 ends in
            // 093012.jpg. Two captures within the same second reuse the same file name.
            timeStamp = s.format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");

            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(mediaFile);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mediaFile is null before the first capture, so a path is stored only when one exists;
        // fileUri is stored as a Parcelable even when null.
        if (mediaFile != null) {
            outState.putString("mediaFile", mediaFile.getPath());
        }
        outState.putParcelable("fileUri", fileUri);
    }

    @Override
    public void onBackPressed() {
        // Back reopens the reporting list explicitly because the list finished itself when it
        // opened this screen.
        startActivity(new Intent(context, DailyReportingOthers.class));
        finish();
    }
}
