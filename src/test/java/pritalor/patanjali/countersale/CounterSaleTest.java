package pritalor.patanjali.countersale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

/** Counter sale entry per distributor, kept for the sync. */
@RunWith(RobolectricTestRunner.class)
public class CounterSaleTest {
    private DataBaseManipulate dm;

    @Before
    public void storeADealer() {
        Context app = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(app);
        ContentValues cv = new ContentValues();
        cv.put("id", "27");
        cv.put("DealerName", "Om Traders");
        dm.InsertData("Dealer", cv, "id");
    }

    @Test
    public void daysCounterSaleIsStoredForTheDistributor() {
        Activity screen = Robolectric.buildActivity(CounterSale.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_totalsale_countersale)).setText("8800");
        ((EditText) screen.findViewById(R.id.et_remark_countersale)).setText("festival week");
        screen.findViewById(R.id.btn_sale_countersale).performClick();

        assertEquals("Data Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Cursor c = dm.sync_common_method("CounterSale_table");
        c.moveToFirst();
        assertEquals(Validation.getDate(), c.getString(c.getColumnIndex("CounterSaleDate")));
        assertEquals("27", c.getString(c.getColumnIndex("CounterSaleDistributorId")));
        assertEquals("8800", c.getString(c.getColumnIndex("CounterSaleDistributorTotalSale")));
    }

    @Test
    public void saveBeforeTheDealerPickerReportsStoresTheShownDealer() {
        // Created but not yet laid out, so the spinner has not reported its first item.
        Activity screen = Robolectric.buildActivity(CounterSale.class).create().get();
        ((EditText) screen.findViewById(R.id.et_totalsale_countersale)).setText("8800");
        screen.findViewById(R.id.btn_sale_countersale).performClick();

        Cursor c = dm.sync_common_method("CounterSale_table");
        c.moveToFirst();
        assertEquals("27", c.getString(c.getColumnIndex("CounterSaleDistributorId")));
    }
}
