/*
 * Shows a searchable list of dealers read from the local database. onCreate builds the lists and
 * views, loads dealers for an empty search text, and then reloads on every change to the filter
 * field. Each reload refills four parallel lists and builds a new Dealer_adapter over the name
 * list. The id and division lists are static so Dealer_adapter can read them by row position
 * through the static getters. Index i means the same cursor row in all four lists. Pressing back
 * returns to DashActivity and finishes this screen.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class Dealer_Activity extends Activity {
    private DataBaseManipulate db;
    private TextView info_text;
    EditText filterdealer;
    String d_name = "";
    private ListView listview;

    private Context mContext;

    private Dealer_adapter dealer_adapter;
    Context mCtx;

    /**
     * Static, so they are shared with Dealer_adapter through getDealerId, getDealerDivision and
     * getProductDivision. Only prepareListData writes them, always in the same order as
     * Dealer_namearray.
     */
    public static ArrayList<String> Dealer_idarray, Dealer_dealer_division, Dealer_product_division;

    public ArrayList<String> Dealer_namearray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_call_wise_dealer_2);

        // initData must run first because it creates the database helper, the lists and the views
        // that prepareListData and the watcher use.
        initData();
        prepareListData("");
        filterdealer.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every keystroke queries the database again and replaces the adapter with a new one
            // over the refilled list.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    prepareListData(s.toString());
                    setDealers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The choice between the info text and the list is made once, from the initial load.
        if (Dealer_namearray.size() == 0) {
            info_text.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            info_text.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            setDealers();
        }

    }


    /**
     * All four lists are cleared first, so no entries from the previous search remain. Each cursor
     * row then appends one entry to every list, keeping the positions aligned.
     */
    private void prepareListData(String typedText) {
        Dealer_namearray.clear();
        Dealer_idarray.clear();
        Dealer_dealer_division.clear();
        Dealer_product_division.clear();
        Cursor dealercursor = db.getAllsearchDealers(typedText);
        if (dealercursor.getCount() > 0) {
            if (dealercursor.moveToFirst()) {
                do {
                    String dealerid = dealercursor.getString(dealercursor
                            .getColumnIndex("_id"));
                    d_name = dealercursor.getString(dealercursor
                            .getColumnIndex("DealerName"));
                    String dealerdivision = dealercursor.getString(dealercursor
                            .getColumnIndex("dealer_division"));

                    String productdivision = dealercursor.getString(dealercursor
                            .getColumnIndex("product_division"));

                    Dealer_dealer_division.add(dealerdivision);
                    Dealer_product_division.add(productdivision);

                    Dealer_namearray.add(d_name);
                    Dealer_idarray.add(dealerid);
                } while (dealercursor.moveToNext());
            }
        }
        // Every value has already been copied into the lists as a String, so the cursor can be
        // closed here.
        if (dealercursor != null) {
            dealercursor.close();
        }

    }


    /**
     * Back goes forward to DashActivity with the right-exit animation, and then this activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(mContext, DashActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * pos is a row position from the adapter. A position outside the current list size throws
     * IndexOutOfBoundsException.
     */
    public static String getDealerId(int pos) {
        return Dealer_idarray.get(pos);
    }

    public static String getDealerDivision(int pos) {
        return Dealer_dealer_division.get(pos);
    }

    public static String getProductDivision(int pos) {
        return Dealer_product_division.get(pos);
    }

    /**
     * mContext is assigned before the database helper is built, because DataBaseManipulate is
     * constructed with it.
     */
    private void initData() {
        mContext = this;
        db = new DataBaseManipulate(mContext);
        Dealer_namearray = new ArrayList<String>();

        Dealer_idarray = new ArrayList<String>();

        Dealer_dealer_division = new ArrayList<String>();
        Dealer_product_division = new ArrayList<String>();

        filterdealer = (EditText) findViewById(R.id.editdealer);
        listview = (ListView) findViewById(R.id.dealerlistview);
        info_text = (TextView) findViewById(R.id.dealerinfoText);
    }

    private void setDealers() {

        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // The second call replaces the first, so the list ends up blocking focus to its rows'
        // children.
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        dealer_adapter = new Dealer_adapter(mContext, Dealer_namearray);

        listview.setAdapter(dealer_adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This check runs on every resume. When automatic time is off, the date-time dialog is
        // shown.
        if (!Variables.isTimeAutomatic(this)) {
            Variables.dialogAutomaticDateTime(this);
        }
    }

}
