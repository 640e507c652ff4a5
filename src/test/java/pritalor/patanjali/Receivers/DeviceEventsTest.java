package pritalor.patanjali.Receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.stub.BackEnd;

/**
 * Device events through the manifest: flight mode on/off, shutdown and boot are recorded and go
 * to the back end with the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceEventsTest {

    private BackEnd server;
    private Context context;
    private DataBaseManipulate dm;

    @Before
    public void setUp() throws Exception {
        server = BackEnd.start(0);
        Variables.main_url = server.url();
        context = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(context);
        ContentValues cv = new ContentValues();
        cv.put("userId", "102");
        dm.InsertData("constants_flag", cv, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void flightMode(int on) {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on);
        send(Intent.ACTION_AIRPLANE_MODE_CHANGED);
    }

    @Test
    public void flightModeShutdownAndBootReachTheBackEnd() {
        flightMode(1);
        flightMode(0);
        send(Intent.ACTION_SHUTDOWN);
        send(Intent.ACTION_BOOT_COMPLETED);

        GetSyncData sync = new GetSyncData(context);
        sync.getFlightModeOffDetail();
        sync.WritTimeUrlINFile();
        sync.getalldata();

        List<JsonObject> flight = server.rows("FlightModeOff");
        assertEquals(2, flight.size());
        assertEquals("1", flight.get(0).get("Status").getAsString());
        assertEquals("0", flight.get(1).get("Status").getAsString());
        List<JsonObject> phone = server.rows("submitPhonestatus");
        assertEquals(2, phone.size());
        assertEquals("0", phone.get(0).get("status").getAsString());
        assertEquals("1", phone.get(1).get("status").getAsString());
    }

    @Test
    public void onlyAChangeOfFlightModeIsRecordedAndBothRowsShareTheOrderId() {
        flightMode(0);
        flightMode(1);
        flightMode(1);
        flightMode(0);

        Cursor c = dm.sync_common_method("FlightModeOnOffTable1");
        assertEquals(2, c.getCount());
        c.moveToFirst();
        String orderId = c.getString(c.getColumnIndex("FlightModeOnOffOrderId"));
        c.moveToNext();
        assertEquals(orderId, c.getString(c.getColumnIndex("FlightModeOnOffOrderId")));
    }

    @Test
    public void bootWithoutAnEarlierShutdownRecordsNothing() {
        send(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(0, dm.check_ph_status().getCount());
    }
}
