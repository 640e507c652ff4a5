package pritalor.patanjali.sharedata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.TestStorage;

/** The drawer's "Share Data": today's secondary orders of one dealer as an Excel sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareDealerDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestStorage.alignExternalStorage();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        DataBaseManipulate dm = new DataBaseManipulate(app);
        insert(dm, "Dealer", "id", "11", "DealerName", "Sharma Traders");
        String[][] lines = {{"Gupta Stores", "Ghee 1L", "2", "0", "960"}, {"Verma Store", "Honey 500g", "1", "6", "254"}};
        for (String[] l : lines) {
            insert(dm, "tempdatastore", "temp_pro_dealerid", "11", "booked_order_type", "true",
                    "temp_pro_current_date", Validation.getDate(), "retailer_name", l[0], "temp_pro_child_name", l[1],
                    "temp_pro_qty", l[2], "temp_pro_pcs_qty", l[3], "temp_pro_total_value", l[4]);
        }
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void insert(DataBaseManipulate dm, String table, String... kv) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) {
            cv.put(kv[i], kv[i + 1]);
        }
        dm.InsertData(table, cv, null);
    }

    private Activity tapDealer() {
        Activity screen = Robolectric.buildActivity(ShareDealerDataSecondary.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) screen.findViewById(R.id.dealerlistview)).getChildAt(0).findViewById(R.id.listview_text).performClick();
        return screen;
    }

    @Test
    public void dealersOrdersAreSharedAsExcelOnWhatsApp() throws Exception {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        Activity screen = tapDealer();

        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        Sheet sheet = Workbook.getWorkbook(new File(Environment.getExternalStorageDirectory(), "dsrretailer.todo/RetailerList.xls")).getSheet(0);
        assertEquals("Verma Store", sheet.getCell(0, 2).getContents());
        assertEquals("6", sheet.getCell(3, 2).getContents());
        assertEquals("TOTAL AMOUNT", sheet.getCell(3, 3).getContents());
        assertEquals("1214.0", sheet.getCell(4, 3).getContents());
    }

    @Test
    public void withoutWhatsAppItSaysSoAndGoesHome() {
        Activity screen = tapDealer();
        assertEquals("Please Install Whatsapp", ShadowToast.getTextOfLatestToast());
        assertEquals(DashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
