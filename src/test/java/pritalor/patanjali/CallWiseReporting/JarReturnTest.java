package pritalor.patanjali.CallWiseReporting;

import pritalor.patanjali.TestStorage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.JarReturnActivity;
import pritalor.patanjali.R;

/** Jar returns after an order: the return line, the order photo, the order shared as Excel. */
@RunWith(RobolectricTestRunner.class)
public class JarReturnTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DataBaseManipulate dm;

    @Before
    public void setUp() throws Exception {
        TestStorage.alignExternalStorage();
        dm = OrderSeed.seed(app);
        OrderSeed.insert(dm, "product_sort_table", "product_id", "43", "product_name", "Water Can 20 l");
        OrderSeed.insert(dm, "product_data_insert_sale_table", "p_code", "43", "p_name", "Water Can 20 l");
        // The order just booked at Gupta Stores, and what the booking left in the preferences.
        OrderSeed.insert(dm, "tempdatastore", "temp_pro_order_id", "20261217093000", "temp_pro_orderstatus", "done",
                "booked_order_type", "true", "temp_pro_retailerid", "31", "retailer_name", "Gupta Stores",
                "temp_pro_child_name", "Ghee 1L", "temp_pro_qty", "2", "temp_pro_total_value", "960",
                "temp_pro_current_date", Validation.getDate());
        String[] prefs = {"DEALERID", "11", "BEATID", "21", "BEATNAME", "Civil Lines", "RETAILERID", "31",
                "RETAILERNAME", "Gupta Stores", "orderid_callwise", "20261217093000", "New_OrderId456", "20261217093000"};
        for (int i = 0; i < prefs.length; i += 2) {
            Constants.setPrefrence(app, prefs[i], prefs[i + 1]);
        }
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity open() {
        return Robolectric.buildActivity(JarReturnActivity.class).setup().get();
    }

    @Test
    public void returnLineIsStoredAndTheOrderSharedAsExcel() throws Exception {
        Activity jar = open();
        assertEquals("Sharma Traders", ((EditText) jar.findViewById(R.id.distributorTown_mode_edittext)).getText().toString());
        // The picked suggestion is second in the product list but first among those matching "Wat".
        AutoCompleteTextView product = jar.findViewById(R.id.productJarName);
        product.setText("Wat");
        product.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        product.setListSelection(0);
        product.performCompletion();
        assertEquals("Water Can 20 l", product.getText().toString());
        // Then the other product's name is typed in full: that name's id is stored.
        product.setText("Ghee 1L");
        String[][] fields = {{"" + R.id.ET_qty, "5"}, {"" + R.id.ET_forwarding, "5"}, {"" + R.id.ET_receiving, "3"}, {"" + R.id.ET_pending, "2"}};
        for (String[] f : fields) {
            ((EditText) jar.findViewById(Integer.parseInt(f[0]))).setText(f[1]);
        }
        jar.findViewById(R.id.jar_return_submitbtn).performClick();

        Cursor row = dm.sync_common_method("jarReturn_TABLE");
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("41", row.getString(row.getColumnIndex("product_id")));
        assertEquals("2", row.getString(row.getColumnIndex("pending")));
        assertEquals("20261217093000", row.getString(row.getColumnIndex("order_id")));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();   // no photo
        ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn).performClick();       // share
        Intent chooser = shadowOf(jar).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Workbook book = Workbook.getWorkbook(new File(Environment.getExternalStorageDirectory(), "Patanjaliretailer.todo/RetailerList.xls"));
        Sheet sheet = book.getSheet(0);
        assertEquals("Gupta Stores", sheet.getCell(0, 1).getContents());
        assertEquals("Ghee 1L", sheet.getCell(1, 1).getContents());
        assertEquals("960.0", sheet.getCell(4, 2).getContents());
    }

    @Test
    public void skippedOrderIsSharedAsAnExcelFile() {
        Activity jar = open();
        jar.findViewById(R.id.jar_return_skip_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();   // no photo
        ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn).performClick();       // share
        Intent share = shadowOf(jar).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri sheet = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getContentResolver().getType(sheet), share.getType());
    }

    @Test
    public void productMustBeOneOfTheList() {
        Activity jar = open();
        ((AutoCompleteTextView) jar.findViewById(R.id.productJarName)).setText("Ghee 5L");
        jar.findViewById(R.id.jar_return_submitbtn).performClick();
        assertEquals("Please Select Existing Product Name !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.sync_common_method("jarReturn_TABLE").getCount());
    }

    @Test
    public void orderPhotoIsKeptWithTheOrder() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity jar = open();
        jar.findViewById(R.id.jar_return_skip_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Ok_btn).performClick();       // take a photo
        Intent camera = shadowOf(jar).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(jar).receiveResult(camera, Activity.RESULT_OK, null);

        Cursor row = dm.getAllfillProduct("20261217093000");
        row.moveToFirst();
        assertTrue(row.getString(row.getColumnIndex("image")).endsWith(".jpg"));
        assertEquals(DashActivity.class.getName(), shadowOf(jar).getNextStartedActivity().getComponent().getClassName());
    }
}
