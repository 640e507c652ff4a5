package pritalor.patanjali.Receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.NewTrack4.UserTrackingService;
import pritalor.patanjali.Services.OrderBookingServices;

/**
 * Device events through the manifest: flight mode on/off, shutdown and boot are recorded and go
 * to the back end with the next sync, whose reply goes into the month's sync log.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceEventsTest {

    @Rule
    public final BackEndRule server = new BackEndRule();
    private Context context;
    private DataBaseManipulate dm;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(context);
        ContentValues cv = new ContentValues();
        cv.put("userId", "102");
        dm.InsertData("constants_flag", cv, null);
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
    public void flightModeShutdownAndBootReachTheBackEnd() throws Exception {
        flightMode(1);
        flightMode(0);
        send(Intent.ACTION_SHUTDOWN);
        send(Intent.ACTION_BOOT_COMPLETED);

        GetSyncData sync = new GetSyncData(context);
        sync.getFlightModeOffDetail();
        sync.WritTimeUrlINFile();
        String reply = sync.getalldata();

        assertTrue(reply, reply.contains("\"response\":\"Y\""));
        String month = new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
        File log = new File(Environment.getExternalStorageDirectory(), "BaseProductData/" + month + "sync.txt");
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Data response:" + reply));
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
    public void dateChangeRestartsTheAppAndTrackingAndSchedulesOrderBooking() throws Exception {
        dm.track("09:00:00");
        ContentValues cv = new ContentValues();
        cv.put("status", 1);
        dm.UpdateDataStatus("trcking_time_master", cv);
        send(Intent.ACTION_DATE_CHANGED);

        Cursor times = dm.getTrackTimeDelay();
        times.moveToFirst();
        assertEquals(0, times.getInt(times.getColumnIndex("status")));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals("pritalor.patanjali.LoginActivity", app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(UserTrackingService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        shadowOf(am).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OrderBookingServices.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootWithoutAnEarlierShutdownRecordsNothing() {
        send(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(0, dm.check_ph_status().getCount());
    }
}
