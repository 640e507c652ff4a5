package pritalor.patanjali.DailyReporting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.LoginActivity;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;

/** Routine distributor reporting: the list of forms, one form, and the routine upload. */
@RunWith(RobolectricTestRunner.class)
public class RoutineReportingTest {
    private Context app;
    private DataBaseManipulate dm;

    @Rule
    public final BackEndRule backEnd = new BackEndRule();

    @Before
    public void logIn() throws Exception {
        // The routine types come with the login (signin.php's "routine"); rep2 (SO) may send them.
        app = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(app);
        LoginActivityTest.prepareDevice();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        LoginActivity login = LoginActivityTest.typeAndLogin("rep2", "rep234");
        LoginActivityTest.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @After
    public void forgetWork() throws Exception {
        LoginActivityTest.forgetQueuedWork();
    }

    private Activity openForm() {
        return openForm(1, "Visit To Institution", VisitInstitutions.class);
    }

    private Activity openForm(int position, String name, Class<? extends Activity> screen) {
        Activity list = Robolectric.buildActivity(DailyReportingOthers.class).setup().get();
        ListView rows = list.findViewById(R.id.dailyreportingothers_listview);
        assertEquals(14, rows.getCount());
        Button visit = rows.getAdapter().getView(position, null, rows).findViewById(R.id.dailyreportingothers_btn);
        assertEquals(name, visit.getText().toString());
        visit.performClick();
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(screen, form).setup().get();
    }

    @Test
    public void visitReportIsSavedAndUploaded() throws Exception {
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.institution)).setText("Gurukul Kangri");
        ((EditText) form.findViewById(R.id.key_parties)).setText("Canteen manager");
        ((EditText) form.findViewById(R.id.remarks)).setText("Wants monthly supply");
        form.findViewById(R.id.routine_submit_btn).performClick();
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(DailyReportingOthers.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, dm.sync_common_method("visit_to_institutions").getCount());

        // What Home's sync_dailyreportingothers_btn task runs for this form.
        GetSyncData sync = new GetSyncData(app);
        sync.getVisitToInstitutionKeyParties();
        assertEquals("Y", sync.getalldata1());
        assertEquals("2", backEnd.rows("Visit_to_Institution_and_key_party").get(0).get("routine_id").getAsString());
    }

    @Test
    public void competitorsReportNeedsThePhotoTheCameraTook() throws Exception {
        Activity form = openForm(11, "Competitors", CompetitorsActivity.class);
        ((EditText) form.findViewById(R.id.scheme_details)).setText("Buy 2 get 1");
        form.findViewById(R.id.camera_icon_compaint).performClick();
        // The camera is closed without a photo.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        form.findViewById(R.id.routine_submit_btn).performClick();
        assertEquals("Please capture image first..", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.sync_common_method("competitors").getCount());
    }

    @Test
    public void competitorsReportIsSentByHomesRoutineSync() throws Exception {
        Activity form = openForm(11, "Competitors", CompetitorsActivity.class);
        ((EditText) form.findViewById(R.id.scheme_details)).setText("Buy 2 get 1");
        form.findViewById(R.id.camera_icon_compaint).performClick();
        // The camera writes its photo to the file the form handed it.
        Uri photo = shadowOf(form).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        form.findViewById(R.id.routine_submit_btn).performClick();
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());

        // The routine sync asks for 20 MB free on the storage (4 KB blocks).
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        View sync = home.findViewById(R.id.sync_dailyreportingothers_btn);
        assertEquals(View.VISIBLE, sync.getVisibility());
        sync.performClick();
        LoginActivityTest.runUntil(() -> !backEnd.rows("Competitors_Activity").isEmpty());
        assertEquals("12", backEnd.rows("Competitors_Activity").get(0).get("routine_id").getAsString());

        // Sync Images sends the photo with its order id and marks the row sent; a second one sends nothing.
        Cursor row = dm.sync_common_method("competitors");
        row.moveToFirst();
        String orderId = row.getString(row.getColumnIndex("order_id"));
        for (int run = 0; run < 2; run++) {
            ShadowToast.reset();
            home.findViewById(R.id.sync_images_btn).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn).performClick();
            assertEquals("All images successfully uploaded", ShadowToast.getTextOfLatestToast());
            assertEquals(1, backEnd.rows("Competitors").size());
        }
        assertEquals(orderId, backEnd.rows("Competitors").get(0).get("order_id").getAsString());
        assertEquals(0, dm.getImgCountCompetitor().getCount());
    }

    @Test
    public void routineReportFormIsFilledWithTheUsersNameAndRole() {
        Activity form = Robolectric.buildActivity(MyFormActivity.class).setup().get();
        assertEquals("Second Rep (SO)", ((EditText) form.findViewById(R.id.user_name_deg)).getText().toString());
    }

    /** Picks Any Other Place (at place) on a review form, types the place and saves; returns the saved place. */
    private String savedOtherPlace(Activity form, int place, String table) {
        ((Spinner) form.findViewById(R.id.meeting_conducted)).setSelection(place);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Town Hall");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit_btn).performClick();
        Cursor row = dm.sync_common_method(table);
        row.moveToFirst();
        return row.getString(row.getColumnIndex("meet_conduct_at"));
    }

    @Test
    public void reviewsKeepTheOtherPlaceTyped() {
        assertEquals("Town Hall", savedOtherPlace(openForm(7, "Weekly Sales Review", WeeklySalesReview.class), 3, "weekly_sale_review"));
        assertEquals("Town Hall", savedOtherPlace(
                openForm(13, "Monthly Journey Cycle Meet", MonthlyJourneyCycleMeet.class), 2, "monthly_journey_cycle_meet"));
    }

    @Test
    public void incompleteFormIsNotSaved() {
        Activity form = openForm();
        ((EditText) form.findViewById(R.id.institution)).setText("Gurukul Kangri");
        form.findViewById(R.id.routine_submit_btn).performClick();
        assertEquals("Please fill all value", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.sync_common_method("visit_to_institutions").getCount());
    }
}
