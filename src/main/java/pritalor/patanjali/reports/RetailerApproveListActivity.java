/*
 * Full-screen list of the retailers in the beat saved under "RetailerBeatId", with a checkbox on
 * each row through RetailerAdapterApproveList. Submit writes a status "0" row into
 * retailer_approve_table for each checked retailer. The adapter and the submit handler share
 * arrayList, so checkbox changes show up in what Submit reads. The screen also fills static id and
 * name lists in the same order, so other classes can look retailers up by position. Those lists
 * are only usable after this activity's onCreate has run.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class RetailerApproveListActivity extends Activity {
    private Context mContext;
    private RetailerAdapterApproveList retailer_adapter;
    ArrayList<RetailerModelList> arrayList;
    private DataBaseManipulate db;
    private ListView listview;
    /**
     * Static fields: null until the first onCreate, and replaced with new lists on every later
     * creation. The static getters below throw NullPointerException if they are called before
     * that.
     */
    public static ArrayList<String> Retailer_namearray, Retailer_idarray;
    RetailerModelList modelList;
    private String beat_id = "";
    int retIdCount = 0;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; window features cannot be requested once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_retailer_activate1);
        // Must run first, because it creates db and the lists that prepareListData fills.
        initData();
        beat_id = Constants.getPrefrence(mContext, "RetailerBeatId");
        prepareListData(beat_id, "");
        setRetailers();

        submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                // The adapter's count is arrayList's size, so the loop index is valid for
                // arrayList. Each successful insert shows its own toast, so three checked rows can
                // give three toasts. With nothing checked, nothing is written and nothing is
                // shown.
                for (int i = 0; i < listview.getCount(); i++)
                {
                    if (arrayList.get(i).isChecked())
                    {
                        String Date = Validation.getDate();
                        String Time = Validation.getTime();
                        String retailer_id = arrayList.get(i).getRetailerid();
                        ContentValues cv = new ContentValues();
                        cv.put("date", Date);
                        cv.put("time", Time);
                        cv.put("retailer_id", retailer_id);
                        cv.put("beat_id", beat_id);
                        cv.put("status", "0");
                        long l = db.InsertData("retailer_approve_table", cv, "id");
                        if (l > 0)
                        {
                            Toast.makeText(mContext, "Data Saved Successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                
            }
        });

    }

    private void prepareListData(String beat_id, String bp_id_distributor) {
        // Only the two static lists are cleared here. arrayList is not, so a second call would
        // append the retailers again.
        Retailer_idarray.clear();
        Retailer_namearray.clear();
        Cursor cs = db.getRetailer(beat_id, bp_id_distributor);
        String Retailerid, Retailername;
        if (cs != null && cs.getCount() > 0) {
            if (cs.moveToFirst()) {
                do {
                    Retailerid = cs.getString(cs
                            .getColumnIndex("c_code"));
                    Retailername = cs.getString(cs
                            .getColumnIndex("c_name"));
                    retIdCount += 1;
                    modelList = new RetailerModelList(Retailerid, Retailername,
                            false);
                    // All three lists are appended in cursor order, so index i refers to the same
                    // retailer in each.
                    Retailer_idarray.add(Retailerid);
                    Retailer_namearray.add(Retailername);
                    arrayList.add(modelList);


                } while (cs.moveToNext());
            }
        }
        cs.close();

        if (cs != null) {
            cs.close();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
    }

    // get selected retailer id from its position
    public static String getRetailerId(int position) {
        return Retailer_idarray.get(position);
    }

    public static int getPosition(String retailer_id) {
        // Returns the first match, or -1 when the id is not in the list.
        return Retailer_idarray.indexOf(retailer_id);
    }

    public static String getRetailername(int position) {
        return Retailer_namearray.get(position);
    }

    private void initData() {
        mContext = this;
        db = new DataBaseManipulate(mContext);
        Retailer_namearray = new ArrayList<String>();
        Retailer_idarray = new ArrayList<String>();
        listview = (ListView) findViewById(R.id.beatlistview);
        submit = (Button) findViewById(R.id.submit_btn);
        arrayList = new ArrayList<RetailerModelList>();
    }

    // method to handle different UI components.
    private void setRetailers() {
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // The later setting replaces the one above: the list keeps focus, and row children cannot
        // take it.
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Gets arrayList itself, not a copy, which is why the submit loop sees the checkbox
        // states.
        retailer_adapter = new RetailerAdapterApproveList(mContext, arrayList);
        listview.setAdapter(retailer_adapter);

    }

}
