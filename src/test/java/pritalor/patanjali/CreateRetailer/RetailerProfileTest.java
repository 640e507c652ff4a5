package pritalor.patanjali.CreateRetailer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.CallWiseReporting.RetailerProfile;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/** Home's "Existing Retailer": pick the retailer, correct its profile, move its map location. */
@RunWith(RobolectricTestRunner.class)
public class RetailerProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DataBaseManipulate dm;

    @Before
    public void setUp() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        dm = new DataBaseManipulate(app);
        insert("Dealer", "id", "11", "DealerName", "Sharma Traders");
        insert("location_data_insert_sale_table", "l_code", "21", "l_name", "Civil Lines", "dis_id", "11", "beat_type", "R");
        insert("retailer_data_insert", "c_code", "31", "c_name", "Gupta Stores", "l_id", "21", "dealer_id", "11",
                "cust_number", "9811100000", "lat", "28.5", "long", "77.1");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void insert(String table, String... kv) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) {
            cv.put(kv[i], kv[i + 1]);
        }
        dm.InsertData(table, cv, null);
    }

    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent tapFirstRow(Activity screen, int list) {
        ((ListView) screen.findViewById(list)).getChildAt(0).findViewById(R.id.listview_text).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private Activity profile() {
        Activity dealers = open(new Intent(app, Dealer_Activity12.class));
        Activity beats = open(tapFirstRow(dealers, R.id.dealerlistview));
        Intent toRetailers = tapFirstRow(beats, R.id.beatlistview);
        assertEquals(Retailer_Activity12.class.getName(), toRetailers.getComponent().getClassName());
        Activity retailers = open(toRetailers);
        Intent toProfile = tapFirstRow(retailers, R.id.retailerlistview);
        assertEquals(RetailerProfile.class.getName(), toProfile.getComponent().getClassName());
        return open(toProfile);
    }

    private EditText field(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void profileAndMapLocationAreUpdated() {
        Activity profile = profile();
        assertEquals("Sharma Traders", field(profile, R.id.et_distributorName).getText().toString());
        field(profile, R.id.contact_no).setText("9811122222");
        field(profile, R.id.et_pin).setText("110054");
        profile.findViewById(R.id.save_button).performClick();

        Cursor saved = dm.sync_common_method("Retailer_profile");
        saved.moveToFirst();
        assertEquals("9811122222", saved.getString(saved.getColumnIndex("contact_number")));
        assertEquals("11", saved.getString(saved.getColumnIndex("dealer_id")));
        Cursor retailer = dm.getRetailerInformation("31");
        retailer.moveToFirst();
        assertEquals("110054", retailer.getString(retailer.getColumnIndex("pin_no")));
        assertEquals(Retailer_Activity12.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // The map screen: its centre goes to the phone's position; saving stores it for the retailer.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.61);
        here.setLongitude(77.21);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        profile.findViewById(R.id.save_latAndLong_button).performClick();
        Activity map = open(shadowOf(profile).getNextStartedActivity());
        map.findViewById(R.id.savelocation).performClick();
        Activity again = open(shadowOf(map).getNextStartedActivity());
        assertEquals("28.61", field(again, R.id.et_latitude).getText().toString());
        assertEquals("77.21", field(again, R.id.et_longitude).getText().toString());

        again.findViewById(R.id.save_latAndLong_button12).performClick();
        Cursor moved = dm.sync_common_method("retLatAndLongTable");
        moved.moveToFirst();
        assertEquals("31", moved.getString(moved.getColumnIndex("ret_id")));
        assertEquals("28.61", moved.getString(moved.getColumnIndex("lat")));
    }

    @Test
    public void overlongMobileNumberIsRefused() {
        Activity profile = profile();
        field(profile, R.id.contact_no).setText("981112222233333");
        profile.findViewById(R.id.save_button).performClick();
        assertEquals("Please fill valid mobile no. ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.sync_common_method("Retailer_profile").getCount());
    }
}
