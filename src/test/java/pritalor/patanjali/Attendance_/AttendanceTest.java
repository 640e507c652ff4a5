package pritalor.patanjali.Attendance_;

import pritalor.patanjali.TestStorage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/** Marking attendance: the photo, the working status and the row that unlocks the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private DataBaseManipulate dm;

    @Before
    public void seedMasters() throws Exception {
        // What the login leaves behind: the working statuses and the colleagues.
        dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        ContentValues cv = new ContentValues();
        cv.put("id", 3);
        cv.put("attn_status", "Market Working");
        dm.InsertData("attn_status_table", cv, "id");
        cv = new ContentValues();
        cv.put("working_id", "1");
        cv.put("working_name", "Self-Working");
        dm.InsertData("Working_With_Status", cv, "id");
        // A device always has these; Robolectric's has neither until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9f2c41d07a33b815");
        // On a device the public Pictures folder lies under external storage, the FileProvider root.
        TestStorage.alignExternalStorage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    private Activity open() {
        // The intent DashActivity's Attendance tile sends.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), Attendance.class).putExtra("is_camera_front", true);
        ActivityController<Attendance> controller = Robolectric.buildActivity(Attendance.class, tile);
        return controller.setup().get();
    }

    @Test
    public void photoAndStatusStoreTodaysAttendanceRow() throws Exception {
        Activity screen = open();
        screen.findViewById(R.id.camera_icon_image).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(1, camera.getIntExtra("android.intent.extras.CAMERA_FACING", 0));
        // The camera app writes the photo where it was asked to.
        File photo = TestStorage.takePhoto(camera);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        ((EditText) screen.findViewById(R.id.atten_remark_edit)).setText("beat 4");
        screen.findViewById(R.id.attandance_submit_btn).performClick();

        Cursor row = dm.getdatecount(Validation.getDate());
        assertTrue(row.moveToFirst());
        assertEquals("3", row.getString(row.getColumnIndex("work_status")));
        assertEquals("Self-Working", row.getString(row.getColumnIndex("working_with")));
        assertEquals("beat 4", row.getString(row.getColumnIndex("remark")));
        assertEquals(photo.getPath(), row.getString(row.getColumnIndex("image")));
        assertEquals(14, row.getString(row.getColumnIndex("orderid")).length());
        // Unsent: the sync's Attandance collector and the image upload pick it up.
        assertEquals(1, dm.sync_get_attendence("attendance_store_table").getCount());
        assertEquals(1, dm.getImgCountAttendence().getCount());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noPhotoNoAttendance() {
        Activity screen = open();
        screen.findViewById(R.id.attandance_submit_btn).performClick();
        assertEquals("Please take your photo first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.getdatecount(Validation.getDate()).getCount());
        assertTrue(!screen.isFinishing());
    }
}
