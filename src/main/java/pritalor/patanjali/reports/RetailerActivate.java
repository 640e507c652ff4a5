/*
 * Lists beats from the local database for retailer activation. onCreate rebuilds two static
 * parallel lists of beat ids and names through prepareListData. setBeats then hands only the names
 * to a RetailerApproveBeatAdapter. The static getters let other code map a list position back to a
 * beat id or name, or an id back to its position. prepareListData must run before setBeats,
 * because the adapter is given the very name list it fills.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class RetailerActivate extends Activity {

    Context mContext;
    DataBaseManipulate dm;
    private RetailerApproveBeatAdapter beat_adapter;
    /**
     * Static so the getters work without an instance. Each onCreate replaces both lists, so they
     * hold the beats of the most recently created screen.
     */
    public static ArrayList<String> Beat_namearray;
    public static ArrayList<String> Beat_idarray;
    ArrayList<String> beatArrayList;
    ListView beatListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_activate);
        mContext = this;
        dm = new DataBaseManipulate(RetailerActivate.this);
        beatListView = (ListView) findViewById(R.id.beatlistview);
        beatArrayList = new ArrayList<>();
        Beat_namearray = new ArrayList<>();
        Beat_idarray = new ArrayList<>();
        prepareListData();
        setBeats();
    }

    private void prepareListData() {
        Beat_namearray.clear();
        Beat_idarray.clear();
        // Each row adds its _id and l_name at the same index in the two lists, keeping position i
        // of both on the same beat.
        Cursor temp = dm.getBeatList1();
        String beatid, beatname;
        if (temp.getCount() > 0) {
            if (temp.moveToFirst()) {
                do {
                    beatid = temp.getString(temp.getColumnIndex("_id"));
                    beatname = temp.getString(temp.getColumnIndex("l_name"));
                    Beat_namearray.add(beatname);
                    Beat_idarray.add(beatid);
                } while (temp.moveToNext());
            }
        }
        if (temp != null) {
            temp.close();
        }
    }

    private void setBeats() {
        // The second call overrides the first, so the rows themselves take focus rather than their
        // child views.
        beatListView.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
        beatListView
				.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        beat_adapter = new RetailerApproveBeatAdapter(mContext, Beat_namearray);
        beatListView.setAdapter(beat_adapter);
    }

    public static String getBeatId(int pos) {
        // Throws IndexOutOfBoundsException for a pos outside 0 to size-1.
        return Beat_idarray.get(pos);
    }

    public static int getBeatIdPosition(String s) {
        // Returns -1 when no beat has this id.
        return Beat_idarray.indexOf(s);
    }

    public static String getBeatName(int pos) {
        return Beat_namearray.get(pos);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and the exit animation then applies to the return to the
        // previous screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
    }
}
