package pritalor.patanjali.CreateRetailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;


import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.MapsRetailer.RetailersOnMap;
import pritalor.patanjali.NewCompetitorBrands;
import pritalor.patanjali.R;

/** A new retailer: the form, the address picked on the map, the competitors' sales. */
@RunWith(RobolectricTestRunner.class)
public class CreateRetailerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DataBaseManipulate dm;

    @Before
    public void setUp() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9f2c41d07a33b815");
        dm = new DataBaseManipulate(app);
        insert("Dealer", "id", "11", "DealerName", "Sharma Traders");
        insert("location_data_insert_sale_table", "l_code", "21", "l_name", "Civil Lines", "dis_id", "11");
        insert("outlets", "id", "3", "outlet_names", "Kirana");
        insert("competitor", "compititor_id", "61", "compititor_name", "Other Ghee Co");
        insert("competitor", "compititor_id", "62", "compititor_name", "Hill Honey");
        // Home's "New Retailer". (From the retailer list the form re-selects the dealer inside its
        // own selection listener, which Robolectric's spinner answers by calling it again, endlessly.)
        Constants.setPrefrence(app, "ACTIVITY_TAG_RETAILER", "HOME_ACTIVITY");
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

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void fill(Activity form, String pin) {
        type(form, R.id.cust_firm_name, "Verma General Store");
        type(form, R.id.cust_owner_name, "R. Verma");
        form.findViewById(R.id.samebtn).performClick();
        type(form, R.id.cust_Contact_no, "9876501234");
        type(form, R.id.cust_address, "12 Mall Road");
        type(form, R.id.cust_pin, pin);
    }

    private Activity pickAddressOnMap(Activity form) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.61);
        here.setLongitude(77.21);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        form.findViewById(R.id.geoAddressButton).performClick();
        Intent toMap = shadowOf(form).getNextStartedActivity();
        assertEquals(RetailersOnMap.class.getName(), toMap.getComponent().getClassName());
        Activity map = Robolectric.buildActivity(RetailersOnMap.class, toMap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The address the geocoder gives for the map's centre (Robolectric's geocoder knows none).
        ((TextView) map.findViewById(R.id.dragg_result)).setText("12 Mall Road, Civil Lines  India");
        map.findViewById(R.id.savelocation).performClick();
        return map;
    }

    /** A geocoder that names a sea for every point: an address line and no country. */
    @Implements(Geocoder.class)
    public static class ShadowSeaGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address sea = new Address(Locale.US);
            sea.setAddressLine(0, "Gulf of Guinea");
            return Collections.singletonList(sea);
        }
    }

    @Test
    @Config(shadows = ShadowSeaGeocoder.class)
    public void mapCentredOverTheSeaKeepsItsAddressText() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity map = Robolectric.buildActivity(RetailersOnMap.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) map.findViewById(R.id.dragg_result)).getText().toString());
    }

    @Test
    public void newRetailerWithMapAddressAndCompetitorSales() {
        ActivityController<CreateRetailer> controller = Robolectric.buildActivity(CreateRetailer.class).setup();
        Activity form = controller.get();
        pickAddressOnMap(form);
        controller.pause().resume();
        assertEquals("12 Mall Road, Civil Lines  India", ((EditText) form.findViewById(R.id.ET_geoAddress)).getText().toString());
        // Leaving the form once more keeps the address that is stored as well.
        controller.pause().resume();

        fill(form, "110001");
        form.findViewById(R.id.cust_submit_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();   // "No" photo

        Cursor customer = dm.sync_common_method("customer_store_table");
        assertEquals(1, customer.getCount());
        customer.moveToFirst();
        assertEquals("Verma General Store[R. Verma]", customer.getString(customer.getColumnIndex("c_name")));
        assertEquals("21", customer.getString(customer.getColumnIndex("l_code")));
        assertEquals("12 Mall Road, Civil Lines  India", customer.getString(customer.getColumnIndex("geo_address")));
        String retailerId = customer.getString(customer.getColumnIndex("retailer_id"));
        assertEquals(1, dm.checkRetailerLat_Long(retailerId));

        Intent toBrands = shadowOf(form).getNextStartedActivity();
        assertEquals(NewCompetitorBrands.class.getName(), toBrands.getComponent().getClassName());
        assertEquals("11", toBrands.getStringExtra("dealer_id"));
        Activity brands = Robolectric.buildActivity(NewCompetitorBrands.class, toBrands).setup().get();
        LinearLayout rows = brands.findViewById(R.id.competitor_list);
        assertEquals(2, rows.getChildCount());
        ((EditText) rows.getChildAt(1).findViewById(R.id.ET_total_sale_value)).setText("15000");
        brands.findViewById(R.id.competitor_submit_btn).performClick();

        Cursor sale = dm.sync_common_method("Compittior_Table");
        assertEquals(1, sale.getCount());
        sale.moveToFirst();
        assertEquals("62", sale.getString(sale.getColumnIndex("company_id")));
        assertEquals(retailerId, sale.getString(sale.getColumnIndex("retailer_id")));
        assertEquals("11", sale.getString(sale.getColumnIndex("dealer_id")));
        assertEquals("15000", sale.getString(sale.getColumnIndex("sale_value")));
        assertEquals(DashActivity.class.getName(), shadowOf(brands).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortPinIsRefused() {
        Activity form = Robolectric.buildActivity(CreateRetailer.class).setup().get();
        fill(form, "1100");
        form.findViewById(R.id.cust_submit_btn).performClick();
        assertEquals("Please fill valid pin number", ((EditText) form.findViewById(R.id.cust_pin)).getError().toString());
        assertEquals(0, dm.sync_common_method("customer_store_table").getCount());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
