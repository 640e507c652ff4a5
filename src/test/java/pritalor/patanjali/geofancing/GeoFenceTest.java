package pritalor.patanjali.geofancing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import pritalor.patanjali.CallWiseReporting.AddSecondaryProduct;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/** The alert near a retailer: entering posts it, the alert screen books an order there. */
@RunWith(RobolectricTestRunner.class)
public class GeoFenceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DataBaseManipulate dm;
    private Geo_Fance fence;

    @Before
    public void setUp() throws Exception {
        // Geo_Fance is a singleton; each test has a fresh application.
        Field instance = Geo_Fance.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        dm = new DataBaseManipulate(app);
        insert("location_data_insert_sale_table", "l_code", "21", "l_name", "Civil Lines", "dis_id", "11");
        insert("retailer_data_insert", "c_code", "31", "c_name", "Gupta Stores", "l_id", "21");
        // The point stored when the retailer's first order was booked.
        insert("geo_fancing_table", "dealer_and_retailer_id", "31", "latitude", "28.61", "longitude", "77.21",
                "role", "1", "name", "Gupta Stores");
        fence = Geo_Fance.getInstance(app);
        fence.prepareLatLongData();
    }

    @After
    public void tearDown() {
        fence.stoptimertask();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void insert(String table, String... kv) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) {
            cv.put(kv[i], kv[i + 1]);
        }
        dm.InsertData(table, cv, null);
    }

    private Intent alertIntent() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification alert = shadowOf(nm).getNotification(31);
        return shadowOf(alert.contentIntent).getSavedIntent();
    }

    @Test
    public void enteringNearARetailerAlertsAndBooksThere() {
        fence.compareThem(28.6101, 77.2100);    // about 11 m away
        Cursor visit = dm.sync_common_method("geofancing_timedetails_table");
        visit.moveToFirst();
        assertEquals("1", visit.getString(visit.getColumnIndex("status")));

        Intent alert = alertIntent();
        assertEquals("Your are entering in :- Gupta Stores", alert.getStringExtra("data"));
        Activity screen = Robolectric.buildActivity(GeoFance_Activity.class, alert).setup().get();
        screen.findViewById(R.id.bookorderbuttonnotification).performClick();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddSecondaryProduct.class.getName(), order.getComponent().getClassName());
        assertEquals("retailer_activity", order.getStringExtra("ACTIVITY_TAG"));
        assertEquals("31", Constants.getPrefrence(app, "RETAILERID"));
        assertEquals("11", Constants.getPrefrence(app, "DEALERID"));
        assertEquals("21", Constants.getPrefrence(app, "BEATID"));
    }

    @Test
    public void leavingUpdatesTheVisitAndCannotBook() {
        fence.compareThem(28.6101, 77.2100);
        fence.compareThem(28.6103, 77.2100);    // about 33 m away: leaving
        Cursor visit = dm.sync_common_method("geofancing_timedetails_table");
        visit.moveToFirst();
        assertEquals("2", visit.getString(visit.getColumnIndex("status")));

        Intent alert = alertIntent();
        assertEquals("You are leaving Gupta Stores", alert.getStringExtra("data"));
        Activity screen = Robolectric.buildActivity(GeoFance_Activity.class, alert).setup().get();
        screen.findViewById(R.id.bookorderbuttonnotification).performClick();
        assertEquals("You aren't able to Book Order", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stayingNearAfterLeavingOpensNoNewVisit() {
        fence.compareThem(28.6101, 77.2100);
        fence.compareThem(28.6103, 77.2100);
        fence.compareThem(28.6103, 77.2100);    // still about 33 m away on the next tick
        Cursor visit = dm.sync_common_method("geofancing_timedetails_table");
        assertEquals(1, visit.getCount());
        visit.moveToFirst();
        assertEquals("2", visit.getString(visit.getColumnIndex("status")));
    }

    @Test
    public void leavingKeepsTheExitTimeOfAnEarlierVisit() {
        insert("geofancing_timedetails_table", "dealer_and_retailer_id", "31", "enter_time", "09:00:00",
                "exit_time", "09:30:00", "role", "1", "current_date", "2024-03-04", "status", "2");
        fence.compareThem(28.6101, 77.2100);
        fence.compareThem(28.6103, 77.2100);
        Cursor visits = dm.sync_common_method("geofancing_timedetails_table");
        assertEquals(2, visits.getCount());
        visits.moveToFirst();    // the earlier visit, stored first
        assertEquals("09:30:00", visits.getString(visits.getColumnIndex("exit_time")));
    }
}
