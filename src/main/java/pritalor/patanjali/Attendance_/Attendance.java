package pritalor.patanjali.Attendance_;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.R;

/**
 * Marks the day's attendance: a photo of the user, the working status (attn_status_table), who
 * the user works with (Working_With_Status) and a remark, saved with the position and cell id as
 * today's row of attendance_store_table. That row unlocks the dashboard tiles. Opened from both
 * dashboards; DashActivity asks for the front camera with the extra "is_camera_front".
 */
public class Attendance extends Activity {
    private Spinner work_status, working_with;
    private EditText remark;
    private ImageView img_attendence;
    private File mediaFile = null;
    private Context context;
    private DataBaseManipulate dm;
    private GPSTracker gps;
    private double check_in_lat, check_in_long;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        context = this;
        dm = new DataBaseManipulate(context);
        gps = new GPSTracker(context);
        work_status = (Spinner) findViewById(R.id.attn_workstatus_spin);
        working_with = (Spinner) findViewById(R.id.attn_working_with_spin);
        remark = (EditText) findViewById(R.id.atten_remark_edit);
        img_attendence = (ImageView) findViewById(R.id.image_attendence);
        if (savedInstanceState != null && savedInstanceState.getString("media_file") != null) {
            mediaFile = new File(savedInstanceState.getString("media_file"));
        }

        work_status.setAdapter(new SimpleCursorAdapter(context, R.layout.deptspinnerrow, dm.getAllAttnStatus(), new String[]{"attn_status", "_id"}, new int[]{R.id.txtDeptName}, 0));
        working_with.setAdapter(new SimpleCursorAdapter(context, R.layout.deptspinnerrow, dm.getWorkingWithStatus(), new String[]{"working_name", "_id"}, new int[]{R.id.txtDeptName}, 0));

        if (gps.canGetLocation()) {
            check_in_lat = gps.getLatitude();
            check_in_long = gps.getLongitude();
        }

        findViewById(R.id.camera_icon_image).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Camera_On();
            }
        });
        findViewById(R.id.attandance_submit_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAttendance();
            }
        });
    }

    /**
     * Saves today's row through atten_insert. Without a photo or a working status nothing is
     * saved. The order id (yyyyMMddHHmmss) ties the row to its photo and to the day's check-out.
     */
    private void submitAttendance() {
        if (mediaFile == null || mediaFile.length() == 0) {
            Toast.makeText(context, "Please take your photo first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (work_status.getSelectedItem() == null) {
            Toast.makeText(context, "Please select working status", Toast.LENGTH_SHORT).show();
            return;
        }
        String status = String.valueOf(work_status.getSelectedItemId());
        String workingWith = working_with.getSelectedItem() == null ? "" : ((Cursor) working_with.getSelectedItem()).getString(1);
        String location = Constants.showLocatonString(check_in_lat, check_in_long, context);
        String orderid = Validation.orderId();
        long row = dm.atten_insert(Validation.getDate_deleteRecord(), status, remark.getText().toString(), Validation.getTime(), Validation.getDate(),
                new Util(context).imei(), check_in_lat, check_in_long, Constants.getMcc_Mnc_Lac_CellId(context), mediaFile.getPath(), orderid,
                location, workingWith, "", "", "", "0", "0", "0");
        if (row > 0) {
            dm.insertstatusofsyncdata();
            Toast.makeText(context, "Attendence Submitted.", Toast.LENGTH_LONG).show();
            finish();
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        } else {
            Toast.makeText(context, "Attendence Not Submitted.", Toast.LENGTH_LONG).show();
        }
    }

    /** Asks the camera app to write the photo to Pictures/BaseProductAllImage, where the image sync reads it. */
    public void Camera_On() {
        PackageManager packageManager = this.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            try {
                File fm = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                fm.mkdirs();
                mediaFile = new File(fm, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", mediaFile));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (getIntent().getBooleanExtra("is_camera_front", false)) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                }
                startActivityForResult(intent, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mediaFile != null) {
            outState.putString("media_file", mediaFile.getPath());
        }
    }

    @Override
    protected void onDestroy() {
        ((SimpleCursorAdapter) work_status.getAdapter()).changeCursor(null);
        ((SimpleCursorAdapter) working_with.getAdapter()).changeCursor(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = BitmapFactory.decodeFile(mediaFile.toString());
            if (bitmap != null) {
                img_attendence.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 150, 210, true));
                img_attendence.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 100) {
            mediaFile = null;
        }
    }
}
