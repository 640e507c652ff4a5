/*
 * Lists the retailers for a dealer code and date taken from shared preferences. onCreate calls
 * initData to create fresh static lists and read the preferences. prepareListData then fills three
 * parallel lists from one of two database queries, chosen by the "status" preference. An empty
 * result shows an info text; otherwise the lists are bound to dsr_adapter, whose click handler
 * reads ids and names back through the static getters.
 */
package pritalor.patanjali.DSR;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class dsr_retailer_adapter extends Activity {
    String dcode;
    private Context mContext;
    String[] c_code = null;
    private ListView listview;
    private DataBaseManipulate db;
    private dsr_adapter retailer_adapter;
    private String cust_code;
    private String temp_pro_retailerid;
    private String temp_pro_booked_order_type;
    private String beat_id = "";
    /**
     * Parallel lists where entry i of each list describes the same retailer. They are static so
     * dsr_adapter can reach them, and each onCreate replaces them.
     */
    public static ArrayList<String> Retailer_idarray, Retailer_namearray, bookoredertype;
    String time, productive;
    private TextView info_text;
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dsractivity_retailer);

        // initData must run before prepareListData, because it creates the lists and sets dcode,
        // time and productive, which the query uses.
        initData();
        prepareListData();
        if (Retailer_idarray.size() == 0) {
            info_text.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            info_text.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            setRetailers();
        }
    }

    private void prepareListData() {
        // A status of "P" selects the productive query; any other value loads the full record
        // query.
        if (productive.equals("P"))
            dataShowProductive(time, dcode);
        else
            dataShow1(time, dcode);
    }

    @Override
    public void onBackPressed() {
        // Instead of calling the default back handling, this opens Total_DSR with a right-exit
        // transition.
        startActivity(new Intent(mContext, Total_DSR.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
    }

    public static String getRetailerId(int positionClicked) {
        return Retailer_idarray.get(positionClicked);
    }

    public static int getPosition(String item) {
        // Returns -1 when the id is not in the list.
        return Retailer_idarray.indexOf(item);
    }

    public static String getRetailername(int positionClicked) {
        return Retailer_namearray.get(positionClicked);
    }

    private void initData() {

        mContext = dsr_retailer_adapter.this;
        db = new DataBaseManipulate(mContext);
        Retailer_namearray = new ArrayList<String>();
        Retailer_idarray = new ArrayList<String>();
        bookoredertype = new ArrayList<String>();

        listview = (ListView) findViewById(R.id.retailerlistview);
        info_text = (TextView) findViewById(R.id.retailerinfoText);
        // Dealer code, date and status come from preferences that another screen stores under
        // these keys.
        dcode = Constants.getPrefrence(getApplicationContext(), "dcodeforsale");
        time = Constants.getPrefrence(getApplicationContext(), "dateforsale");
        productive = Constants.getPrefrence(getApplicationContext(), "status");

    }

    public void dataShowProductive(String time, String dcode) {

        Cursor c = db.today_dealerwisecust_record(time, dcode);
        // Clearing first means a reload replaces the rows instead of appending duplicates.
        Retailer_idarray.clear();
        bookoredertype.clear();
        Retailer_namearray.clear();
        // A null cursor or one with no rows leaves all three lists empty, which makes onCreate
        // show the info text.
        if (c != null && c.moveToFirst()) {

            do {
                temp_pro_retailerid = c
                        .getString(c.getColumnIndex("temp_pro_retailerid"));
                cust_code = c.getString(c.getColumnIndex("retailer_name"));
                temp_pro_booked_order_type = c.getString(c.getColumnIndex("booked_order_type"));

                // Each row adds to all three lists together so their indices stay aligned.
                Retailer_idarray.add(temp_pro_retailerid);
                Retailer_namearray.add(cust_code);
                bookoredertype.add(temp_pro_booked_order_type);

            } while (c.moveToNext());
        }
        if (c != null)
            c.close();

    }

    public void dataShow1(String time, String dcode) {

        Retailer_idarray.clear();
        bookoredertype.clear();
        Retailer_namearray.clear();
        // Filled the same way as dataShowProductive, but from the today_dealerwisecust_recordAll
        // query.
        Cursor c = db.today_dealerwisecust_recordAll(time, dcode);
        if (c != null && c.moveToFirst()) {
            do {

                temp_pro_retailerid = c.getString(c
                        .getColumnIndex("temp_pro_retailerid"));
                cust_code = c.getString(c.getColumnIndex("retailer_name"));
                temp_pro_booked_order_type = c.getString(c.getColumnIndex("booked_order_type"));
                Retailer_idarray.add(temp_pro_retailerid);
                Retailer_namearray.add(cust_code);
                bookoredertype.add(temp_pro_booked_order_type);

            } while (c.moveToNext());
        }
        if (c != null)
            c.close();

    }

    private void setRetailers() {

        listview.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
        listview.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
        // The adapter receives the same list objects the static getters read, so a tapped position
        // resolves to the id and name shown in that row.
        retailer_adapter = new dsr_adapter(mContext, Retailer_namearray,
                bookoredertype);
        listview.setAdapter(retailer_adapter);

    }
}
