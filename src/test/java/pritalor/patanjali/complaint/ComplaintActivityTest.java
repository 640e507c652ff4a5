package pritalor.patanjali.complaint;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.TestStorage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.LoginActivity;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;

/** A complaint with a photo, from the dashboard's complaint_about tile. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();
    private DataBaseManipulate dm;

    @Before
    public void setUp() throws Exception {
        LoginActivityTest.prepareDevice();
        TestStorage.alignExternalStorage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // The login's masters: who complains, about what, and the dealers.
        LoginActivity login = LoginActivityTest.typeAndLogin("rep", "rep123");
        LoginActivityTest.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
    }

    private static void choose(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void complaintWithPhotoIsStored() throws Exception {
        Activity screen = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        Cursor from = (Cursor) ((Spinner) screen.findViewById(R.id.complaint_feedback_from)).getSelectedItem();
        assertEquals("Distributor", from.getString(1));
        choose(screen, R.id.complaint_type, 1);
        choose(screen, R.id.complaint_dealer_retailer_spnr, 1);
        ((EditText) screen.findViewById(R.id.complaint_message)).setText("Ten cases arrived broken");
        screen.findViewById(R.id.camera_icon_compaint).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = TestStorage.takePhoto(camera);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        screen.findViewById(R.id.complaint_submit).performClick();

        Cursor row = dm.getImgCountComplaint();
        assertTrue(row.moveToFirst());
        assertEquals("1", row.getString(row.getColumnIndex("feedback_from")));
        assertEquals("2", row.getString(row.getColumnIndex("complaint_type")));
        assertEquals("2", row.getString(row.getColumnIndex("dealer_retailer_id")));
        assertEquals("Ten cases arrived broken", row.getString(row.getColumnIndex("message")));
        assertEquals(photo.getAbsolutePath(), row.getString(row.getColumnIndex("image")));
        assertEquals("Complaint Submitted.", ShadowToast.getTextOfLatestToast());
        assertEquals(DashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoTakenBeforeTheScreenIsRecreatedIsStored() throws Exception {
        ActivityController<ComplaintActivity> controller = Robolectric.buildActivity(ComplaintActivity.class).setup();
        controller.get().findViewById(R.id.camera_icon_compaint).performClick();
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        File photo = TestStorage.takePhoto(camera);
        Activity screen = controller.recreate().get();
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        ((EditText) screen.findViewById(R.id.complaint_message)).setText("Seal broken");
        screen.findViewById(R.id.complaint_submit).performClick();

        Cursor row = dm.getImgCountComplaint();
        assertTrue(row.moveToFirst());
        assertEquals(photo.getAbsolutePath(), row.getString(row.getColumnIndex("image")));
    }

    @Test
    public void emptyMessageIsRefused() {
        Activity screen = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        screen.findViewById(R.id.complaint_submit).performClick();
        assertEquals("Please Enter The Message", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.getImgCountComplaint().getCount());
    }
}
