package pritalor.patanjali.Common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.R;

/**
 * Dealer picker shared by the primary sale, ISR sale, balance stock and damage screens, on the
 * pattern of CallWiseReporting/Dealer_Activity: lists the dealers, filters them as the user types,
 * and on a tap hands the dealer and a new order id (yyyyMMddHHmmss) to the subclass, which stores
 * them in the preferences its next screen reads.
 */
public abstract class Base_Dealer_Activity extends Activity {
    protected DataBaseManipulate db;
    protected Context mContext;
    private EditText filterdealer;
    private ListView listview;
    private TextView info_text;
    // Parallel lists: index n is the same dealer in each.
    protected ArrayList<String> Dealer_namearray = new ArrayList<String>();
    protected ArrayList<String> Dealer_idarray = new ArrayList<String>();
    // The dealer column named by extraColumn(), when a subclass names one.
    protected ArrayList<String> Dealer_extra = new ArrayList<String>();

    /** Stores the picked dealer where the next screen reads it; returns that screen. */
    protected abstract Class<?> dealerPicked(int position, String dealerid, String orderid);

    /** A further dealer column the subclass needs, or null. */
    protected String extraColumn() {
        return null;
    }

    /** The screen the back key returns to. */
    protected Class<?> backScreen() {
        return DashActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_call_wise_dealer_2);

        mContext = this;
        db = new DataBaseManipulate(mContext);
        filterdealer = (EditText) findViewById(R.id.editdealer);
        listview = (ListView) findViewById(R.id.dealerlistview);
        info_text = (TextView) findViewById(R.id.dealerinfoText);

        prepareListData("");
        if (Dealer_namearray.size() == 0) {
            info_text.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            info_text.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            setDealers();
        }
        filterdealer.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                prepareListData(s.toString());
                setDealers();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String dealerid = Dealer_idarray.get(position);
                // A dealer with an empty id is not opened.
                if (!dealerid.equals("")) {
                    String orderid = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    startActivity(new Intent(mContext, dealerPicked(position, dealerid, orderid)));
                    finish();
                    overridePendingTransition(R.anim.animation_enter_from_right,
                            R.anim.animation_leave_out_to_left);
                }
            }
        });
    }

    private void prepareListData(String typedText) {
        Dealer_namearray.clear();
        Dealer_idarray.clear();
        Dealer_extra.clear();
        Cursor dealercursor = db.getAllsearchDealers(typedText);
        if (dealercursor.moveToFirst()) {
            do {
                Dealer_idarray.add(dealercursor.getString(dealercursor.getColumnIndex("_id")));
                Dealer_namearray.add(dealercursor.getString(dealercursor.getColumnIndex("DealerName")));
                if (extraColumn() != null) {
                    Dealer_extra.add(dealercursor.getString(dealercursor.getColumnIndex(extraColumn())));
                }
            } while (dealercursor.moveToNext());
        }
        dealercursor.close();
    }

    private void setDealers() {
        listview.setAdapter(new ArrayAdapter<String>(mContext, R.layout.common_adapter_list,
                R.id.listview_text, Dealer_namearray));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(mContext, backScreen()));
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(this)) {
            Variables.dialogAutomaticDateTime(this);
        }
    }
}
