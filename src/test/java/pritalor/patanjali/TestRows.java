package pritalor.patanjali;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;

/** Test set-up shared by the dealer-based jobs: master rows, and the dealer picker's first dealer. */
public final class TestRows {
    private TestRows() {
    }

    /** Inserts one row into table from column/value pairs. */
    public static void insert(DataBaseManipulate dm, String table, String... kv) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) {
            cv.put(kv[i], kv[i + 1]);
        }
        dm.InsertData(table, cv, null);
    }

    /** Opens the picker as its tile does, taps the first dealer; returns the intent it starts. */
    public static Intent pickFirstDealer(Class<? extends Activity> picker) {
        Activity screen = Robolectric.buildActivity(picker,
                new Intent(RuntimeEnvironment.getApplication(), picker)).setup().get();
        shadowOf((ListView) screen.findViewById(R.id.dealerlistview)).performItemClick(0);
        return shadowOf(screen).getNextStartedActivity();
    }
}
