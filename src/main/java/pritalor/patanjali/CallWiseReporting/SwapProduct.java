/*
 * Shows products loaded from the local database as a list whose rows take a quantity, with a
 * filter field that reloads the list on every change. prepareListData refills the parallel name
 * and code lists from a query. setDealers then wraps the names in a fresh SwapProductAdapter. The
 * code list is static, so getDealerId can read a code by row position from other classes.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

public class SwapProduct extends Activity {
    private ListView listview;
    private SwapProductAdapter dealer_adapter;
    private Context mContext;
    private TextView info_text;
    /**
     * Static, and replaced by initData each time the activity is created, so getDealerId reads the
     * list of the most recent instance.
     */
    public static ArrayList<String> Dealer_idarray;
    public ArrayList<String> Dealer_namearray;
    private DataBaseManipulate db;
    EditText filterdealer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_call_wise_dealer_);
        initData();



        // Loads every product before the empty check below by passing an empty search string to
        // the query.
        prepareListData("");

        // search functionality
        filterdealer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Each change reloads the lists and builds a new adapter, so quantities
                    // already typed in rows are dropped; errors are printed and ignored so typing
                    // does not crash the screen.
                    prepareListData(s.toString());

                    setDealers();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Checked only once here, so later searches that return nothing do not bring up the info
        // text.
        if (Dealer_namearray.size() == 0) {
            info_text.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            info_text.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            setDealers();
        }



        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });



        }

    private void prepareListData(String s) {
        // Both lists are cleared and then filled in the same loop, so index i in each refers to
        // the same cursor row (p_code and p_name).
        Dealer_namearray.clear();
        Dealer_idarray.clear();
        Cursor dealer_cursor = db.getAllsearchProduct(s);
        if (dealer_cursor.getCount() > 0) {
            if (dealer_cursor.moveToFirst()) {
                do {
                    final String dealer_id = dealer_cursor.getString(dealer_cursor.getColumnIndex("p_code"));
                    final String dealer_name = dealer_cursor.getString(dealer_cursor.getColumnIndex("p_name"));
                    Dealer_namearray.add(dealer_name);
                    Dealer_idarray.add(dealer_id);

                } while (dealer_cursor.moveToNext());
            }
        }
        if(dealer_cursor!=null){
            dealer_cursor.close();
        }



    }

    @Override
    public void onBackPressed() {
        // Back always goes to Home and closes this screen instead of returning to the previous
        // one.
        startActivity(new Intent(mContext, Home.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    public static String getDealerId(int postion) {
        return Dealer_idarray.get(postion);
    }

    private void initData() {
        mContext = SwapProduct.this;
        db = new DataBaseManipulate(mContext);
        Dealer_namearray = new ArrayList<String>();
        Dealer_idarray= new ArrayList<String>();
        filterdealer= (EditText)findViewById(R.id.editdealer);
        // The filter field is hidden, so the search watcher above runs only if its text is changed
        // some other way.
        filterdealer.setVisibility(View.GONE);
        listview = (ListView) findViewById(R.id.dealerlistview);
        info_text = (TextView) findViewById(R.id.dealerinfoText);
    }

    private void setDealers() {
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        dealer_adapter = new SwapProductAdapter(mContext, Dealer_namearray);
        listview.setAdapter(dealer_adapter);

    }


}
