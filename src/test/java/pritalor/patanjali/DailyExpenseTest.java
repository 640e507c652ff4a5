package pritalor.patanjali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;


import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DailyExpenses.Daily_Expense;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;

/** The daily expense claim: DashActivity's form with its photos, and Home's older form. */
@RunWith(RobolectricTestRunner.class)
public class DailyExpenseTest {

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9f2c41d07a33b815");
        TestStorage.alignExternalStorage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ContentValues cv = new ContentValues();
        cv.put("id", "2");
        cv.put("travelling_mode_names", "Bus");
        new DataBaseManipulate(RuntimeEnvironment.getApplication()).InsertData("travelling_modes", cv, null);
    }

    private static Cursor rows(String table) {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("baseproduct.objSqliteDB").getPath(), null, 0)
                .rawQuery("select * from " + table, null);
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void fillNewForm(Activity screen) {
        screen.findViewById(R.id.ET_date_select).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.ET_from_select, "Northtown");
        type(screen, R.id.ET_to_select, "Mill Road");
        type(screen, R.id.ET_kms_select, "18");
        type(screen, R.id.ET_local_select, "120");
        type(screen, R.id.ET_ho_allowance, "200");
        type(screen, R.id.ET_ex_ho_allowance, "0");
        type(screen, R.id.ET_outstation_da, "0");
        type(screen, R.id.ET_courier, "35.5");
    }

    @Test
    public void expenseWithPhotoIsClaimed() throws Exception {
        Activity screen = Robolectric.buildActivity(DailyExpenseNew.class).setup().get();
        fillNewForm(screen);
        type(screen, R.id.ET_misc, "10");
        // The total adds the amounts as they are typed.
        assertEquals("365.5", ((EditText) screen.findViewById(R.id.ET_daily_total)).getText().toString());
        screen.findViewById(R.id.image_daily_expense).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        String path = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        TestStorage.takePhoto(camera);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        screen.findViewById(R.id.daily_report_submitbtn).performClick();

        Cursor claim = rows("dailyExpenseNewTable");
        assertTrue(claim.moveToFirst());
        assertEquals(Validation.getDate(), claim.getString(claim.getColumnIndex("date_feed_daily")));
        assertEquals("365.5", claim.getString(claim.getColumnIndex("total_daily")));
        assertEquals("2", claim.getString(claim.getColumnIndex("allowance_type_id")));
        assertEquals(path, claim.getString(claim.getColumnIndex("imageFirst_daily")));
        Cursor photos = rows("dailyExpenseImageNewTable");
        assertTrue(photos.moveToFirst());
        assertEquals(path, photos.getString(photos.getColumnIndex("image_firstImage")));
        assertEquals(DashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingAmountIsAskedFor() {
        Activity screen = Robolectric.buildActivity(DailyExpenseNew.class).setup().get();
        fillNewForm(screen);
        screen.findViewById(R.id.daily_report_submitbtn).performClick();
        assertEquals("Please fill Misc!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("dailyExpenseNewTable").getCount());
    }

    @Test
    public void homesExpenseFormStoresTheDay() {
        // No beat is picked from the Visited suggestions.
        Activity screen = Robolectric.buildActivity(Daily_Expense.class).setup().get();
        type(screen, R.id.daily_start_jrny, "Northtown");
        type(screen, R.id.daily_end_jrny, "Mill Road");
        type(screen, R.id.daily_totel_call_edit, "12");
        type(screen, R.id.daily_ta_edit, "80");
        type(screen, R.id.daily_da_edit, "150");
        screen.findViewById(R.id.daily_report_submitbtn).performClick();

        Cursor day = rows("daily_report_store_table");
        assertTrue(day.moveToFirst());
        assertEquals("2", day.getString(day.getColumnIndex("t_mode")));
        assertEquals("150", day.getString(day.getColumnIndex("da_exp")));
        // The total the screen shows: TA 80 + DA 150.
        assertEquals("230", day.getString(day.getColumnIndex("total_exp")));
        assertEquals("Daily Expense Report Submitted.", ShadowToast.getTextOfLatestToast());
        assertEquals(DashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
