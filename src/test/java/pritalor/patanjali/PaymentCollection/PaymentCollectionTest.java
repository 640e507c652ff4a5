package pritalor.patanjali.PaymentCollection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/** Payment collection from Home: cash, cheque or RTGS stored for the sync. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCollectionTest {
    private Context app;
    private DataBaseManipulate dm;
    private Activity screen;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        dm = new DataBaseManipulate(app);
        ContentValues cv = new ContentValues();
        cv.put("id", "41");
        cv.put("DealerName", "Mehta Sales");
        dm.InsertData("Dealer", cv, "id");
        // The intent Home's payment_collection button sends.
        screen = Robolectric.buildActivity(Payment_Collection.class,
                new Intent(app, Payment_Collection.class)).setup().get();
    }

    @Test
    public void chequePaymentIsStoredForTheDealer() {
        ((RadioButton) screen.findViewById(R.id.by_cheque_payment)).setChecked(true);
        ((EditText) screen.findViewById(R.id.amount)).setText("15000");
        ((EditText) screen.findViewById(R.id.bank_branch)).setText("SBI Haridwar");
        ((EditText) screen.findViewById(R.id.cheque_no)).setText("004512");
        screen.findViewById(R.id.dsr_report_submitbtn).performClick();

        assertEquals("Data inserted successfuly in mobile", ShadowToast.getTextOfLatestToast());
        Cursor c = dm.sync_common_method("Payment_Collection_Data");
        c.moveToFirst();
        assertEquals("41", c.getString(c.getColumnIndex("dealercode2")));
        assertEquals("By Cheque", c.getString(c.getColumnIndex("paymode2")));
        assertEquals("15000", c.getString(c.getColumnIndex("amount2")));
    }

    @Test
    public void customerPickedUnderAnEarlierLocationIsNotPaidAfterTheLocationChanges() {
        dm.InsertData("location_data_insert_sale_table", row("dis_id", "41", "l_code", "51", "l_name", "Market Road"), "l_code");
        dm.InsertData("location_data_insert_sale_table", row("dis_id", "41", "l_code", "52", "l_name", "Station Road"), "l_code");
        dm.InsertData("retailer_data_insert", row("c_code", "61", "c_name", "Gupta Stores", "l_id", "51"), "c_code");
        screen = Robolectric.buildActivity(Payment_Collection.class,
                new Intent(app, Payment_Collection.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView customer = screen.findViewById(R.id.sec_sale_cust_name);
        customer.setText("Gupta Stores");
        // The pick from the suggestion list under Market Road.
        ListView suggestions = new ListView(screen);
        suggestions.setAdapter(customer.getAdapter());
        customer.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        ((Spinner) screen.findViewById(R.id.sec_sale_location_spin)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) screen.findViewById(R.id.by_cash_payment)).setChecked(true);
        ((EditText) screen.findViewById(R.id.amount)).setText("500");
        screen.findViewById(R.id.dsr_report_submitbtn).performClick();

        Cursor c = dm.sync_common_method("Payment_Collection_Data");
        c.moveToFirst();
        assertEquals("52", c.getString(c.getColumnIndex("locationcode2")));
        assertEquals("0", c.getString(c.getColumnIndex("retailercode2")));
    }

    private static ContentValues row(String... pairs) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) cv.put(pairs[i], pairs[i + 1]);
        return cv;
    }

    @Test
    public void emptyAmountIsRefused() {
        ((RadioButton) screen.findViewById(R.id.by_cash_payment)).setChecked(true);
        screen.findViewById(R.id.dsr_report_submitbtn).performClick();
        assertEquals("Please fill the Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dm.sync_common_method("Payment_Collection_Data").getCount());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
