package pritalor.patanjali.syncadapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * Sync of pending data through the account's sync: a booked order goes to the back end, and on
 * its Y the order is marked sent and the sync time kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Rule
    public final BackEndRule server = new BackEndRule();
    private Context context;
    private DataBaseManipulate dm;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(context);
        ContentValues cv = new ContentValues();
        cv.put("user", "rep");
        cv.put("imei", "0000");
        cv.put("user_id", "102");
        dm.InsertData("UserName_Return", cv, null);
        // A booked order line as the order screen stores it, and the pending-sync marker.
        cv = new ContentValues();
        cv.put("temp_pro_order_id", "20261217101500");
        cv.put("temp_pro_uid", "101542");
        cv.put("temp_pro_child_id", "42");
        cv.put("temp_pro_qty", "3");
        cv.put("temp_pro_total_value", "150");
        cv.put("temp_pro_retailerid", "501");
        cv.put("temp_pro_dealerid", "1");
        cv.put("temp_pro_current_date", Validation.getDate());
        cv.put("booked_order_type", "true");
        cv.put("temp_pro_orderstatus", "true");
        dm.InsertData("tempdatastore", cv, "id");
        dm.insertstatusofsyncdata();
    }

    private void sync() throws InterruptedException {
        new SyncAdapter(context, true).onPerformSync(new Account("rep", context.getString(R.string.account_type)),
                new Bundle(), "pritalor.patanjali", null, new SyncResult());
        for (int i = 0; i < 100 && dm.checkforsyncupdate().getCount() > 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void accountSyncUploadsThePendingOrderAndMarksItSent() throws Exception {
        sync();

        assertEquals(1, server.rows("CallWiseReporting").size());
        assertEquals("150", server.rows("CallWiseReporting").get(0).get("total_sale_value").getAsString());
        assertEquals("101542", server.rows("CallWiseReportingStatus").get(0).get("unique_id").getAsString());
        assertEquals(0, dm.checkCallWiseReportingStatus().getCount());
        assertEquals(0, dm.checkforsyncupdate().getCount());
        assertEquals(1, dm.getlastsync().getCount());
    }

    @Test
    public void withoutTheBackEndTheOrderStaysPending() throws Exception {
        server.stop();
        sync();

        assertEquals(1, dm.checkCallWiseReportingStatus().getCount());
        assertEquals(1, dm.checkforsyncupdate().getCount());
        assertEquals(0, dm.getlastsync().getCount());
    }
}
