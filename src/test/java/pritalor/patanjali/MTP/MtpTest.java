package pritalor.patanjali.MTP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.TestRows;

/** The monthly tour plan: plan days into Root_Plan, list them, reopen one to edit it. */
@RunWith(RobolectricTestRunner.class)
public class MtpTest {
    private DataBaseManipulate dm;

    @Before
    public void seedMasters() {
        dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        // As the login leaves them; the server asks for plans at least 3 days ahead.
        TestRows.insert(dm, "constants_flag", "buffurdays", "3", "mtpextended", "0", "mtpapproverequire", "0");
        TestRows.insert(dm, "attn_status_table", "id", "1", "attn_status", "Market working");
        TestRows.insert(dm, "travelling_modes", "id", "1", "travelling_mode_names", "Bike");
        TestRows.insert(dm, "dealer_ss", "ss_id", "1", "ss_name", "Central Stockist");
        TestRows.insert(dm, "Dealer", "id", "5", "DealerName", "North Traders", "ss_id", "1");
        TestRows.insert(dm, "location_data_insert_sale_table", "l_code", "7", "l_name", "Mill Road", "dis_id", "5");
        TestRows.insert(dm, "retailer_data_insert", "c_name", "Ram Stores", "l_id", "7");
        TestRows.insert(dm, "retailer_data_insert", "c_name", "Shiv Traders", "l_id", "7");
    }

    private static String pickDate(Activity screen, int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        screen.findViewById(R.id.mtp_date_edit).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    @Test
    public void plannedDayIsStoredListedAndReopened() {
        Activity mtp = Robolectric.buildActivity(Mtp.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String date = pickDate(mtp, 4);
        EditText dateField = mtp.findViewById(R.id.mtp_date_edit);
        assertEquals(date, dateField.getText().toString());
        // The beat's retailers give the planned calls.
        assertEquals("2", ((EditText) mtp.findViewById(R.id.mtp_total_call_edt)).getText().toString());
        mtp.findViewById(R.id.mtp_ok).performClick();
        assertEquals("PJP RECORD INSERTED", ShadowToast.getTextOfLatestToast());

        Cursor plan = dm.select_Root_Plan();
        assertTrue(plan.moveToFirst());
        assertEquals(date, plan.getString(plan.getColumnIndex("date")));
        assertEquals("North Traders", plan.getString(plan.getColumnIndex("distributor")));
        assertEquals("Mill Road", plan.getString(plan.getColumnIndex("beat")));

        mtp.findViewById(R.id.mtp_Next).performClick();
        Intent next = shadowOf(mtp).getNextStartedActivity();
        assertEquals(Mtp_Preview1.class.getName(), next.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(Mtp_Preview1.class, next).setup().get();
        GridView grid = preview.findViewById(R.id.grid_root_plan_preview);
        assertEquals(1, grid.getAdapter().getCount());
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(date, edit.getStringExtra("date"));
        assertEquals("North Traders", edit.getStringExtra("distri"));
    }

    @Test
    public void theDayAfterAnEditedPlanIsAddedBesideIt() {
        Activity mtp = Robolectric.buildActivity(Mtp.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pickDate(mtp, 4);
        mtp.findViewById(R.id.mtp_ok).performClick();
        mtp.findViewById(R.id.mtp_Next).performClick();
        Activity preview = Robolectric.buildActivity(Mtp_Preview1.class, shadowOf(mtp).getNextStartedActivity()).setup().get();
        GridView grid = preview.findViewById(R.id.grid_root_plan_preview);
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(0), 0, grid.getAdapter().getItemId(0));
        Activity edit = Robolectric.buildActivity(Mtp.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.mtp_ok).performClick();
        assertEquals("PJP RECORD UPDATED", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.mtp_total_call_edt)).setText("2");
        edit.findViewById(R.id.mtp_ok).performClick();
        assertEquals("PJP RECORD INSERTED", ShadowToast.getTextOfLatestToast());
        assertEquals(2, dm.select_Root_Plan().getCount());
    }

    @Test
    public void backFromTheListReturnsToTheOpenPlan() {
        Activity preview = Robolectric.buildActivity(Mtp_Preview1.class).setup().get();
        preview.onBackPressed();
        Intent back = shadowOf(preview).getNextStartedActivity();
        assertEquals(Mtp.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void dateInsideTheBufferDaysIsRefused() {
        Activity mtp = Robolectric.buildActivity(Mtp.class).setup().get();
        pickDate(mtp, 3);
        assertEquals("Plz select proper date at least after 3 days", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) mtp.findViewById(R.id.mtp_date_edit)).getText().toString());
    }
}
