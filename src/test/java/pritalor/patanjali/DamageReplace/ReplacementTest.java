package pritalor.patanjali.DamageReplace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/** The older damage/replace pair: a replacement line against the damage entered for a customer. */
@RunWith(RobolectricTestRunner.class)
public class ReplacementTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private Activity open() {
        // What Damage's damage_to_replace sends after a damage line was saved.
        Intent fromDamage = new Intent(app, Replacement.class).putExtra("DEL", "Om Traders")
                .putExtra("LOC", "Jwalapur").putExtra("CUST", "Sharma General Store")
                .putExtra("DELCODE", "27").putExtra("LOCCODE", "305").putExtra("CUSTCODE", "9001")
                .putExtra("ORDER", "20261217110000").putExtra("TOT", "500");
        return Robolectric.buildActivity(Replacement.class, fromDamage).setup().get();
    }

    @Test
    public void replacementLineIsStoredThenBackToDamage() {
        ContentValues product = new ContentValues();
        product.put("p_name", "Neem Soap");
        product.put("p_code", "611");
        new DataBaseManipulate(app).InsertData("product_data_insert_sale_table", product, "p_code");
        Activity screen = open();
        ((EditText) screen.findViewById(R.id.rc_product)).setText("Neem Soap");
        ((EditText) screen.findViewById(R.id.rc_qty)).setText("4");
        ((EditText) screen.findViewById(R.id.rec_mrp)).setText("25");
        screen.findViewById(R.id.rc_ok).performClick();
        Cursor c = new DataBaseManipulate(app).sync_common_method("damage_replace_table");
        c.moveToFirst();
        assertEquals("27", c.getString(c.getColumnIndex("d_code")));
        assertEquals("9001", c.getString(c.getColumnIndex("c_code")));
        assertEquals("611", c.getString(c.getColumnIndex("p_code")));
        // quantity × MRP, as the MRP watcher computes it
        assertEquals("100", c.getString(c.getColumnIndex("p_value")));
        assertEquals("R", c.getString(c.getColumnIndex("damage_value")));
        screen.findViewById(R.id.replace_to_damage).performClick();
        assertEquals(Damage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeAnyLineIsRefused() {
        Activity screen = open();
        screen.findViewById(R.id.replace_to_damage).performClick();
        assertEquals("Press Ok Button For One Time ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
