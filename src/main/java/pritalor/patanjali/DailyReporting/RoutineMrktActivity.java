/*
 * Collects one day's routine market-working report. The user picks a distributor and then one of
 * its beats from spinners filled from the database, and enters call and outlet counts. The screen
 * works out productivity percentages and combined totals as the counts are typed. Text watchers
 * chain these derived fields: a count change re-sets the productive-call fields, whose watchers
 * recompute their section's percentage and, through the outlet watcher, the totals. The submit
 * handler joins the selection ids, a routine id read from preferences and the form values, saves
 * one row only when every required field is filled, then opens the other daily-reporting screen.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.model.DistributorMod;

public class RoutineMrktActivity extends Activity {

    private Context context;
    Button submit;
    EditText callMadeInDay, ProductiveCallDay, ProductivityDay, OutletMade, OutletProductiveCall, OutletProductivity,
            TotalCallWorked, TotalProductiveCalls, TotalProductivity, TotalSecondarySale, ObservationRemarks, ActionPlanned, ActionInitiated;
    EditText mTownNameEditTExt;

    Spinner mSpinnerDistributor, mSpinnerBeat;
    private DataBaseManipulate dm;
    /**
     * Filled and cleared by both loaders, so it holds the rows of whichever spinner was loaded
     * last; after a distributor pick it holds that distributor's beats.
     */
    ArrayList<DistributorMod> arrdistribMod;
    /**
     * Row id of the selected distributor, narrowed from the spinner's long item id; d_id is the
     * same value as text and is what gets stored as dealer_id.
     */
    int d_code;
    String d_id;
    /**
     * Same pair for the selected beat; l_id is set to null when the chosen distributor has no
     * beats.
     */
    int l_code;
    String l_id;
    /**
     * Read once in onCreate from preferences and copied into every saved row.
     */
    String routine_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routine_market_layout);
        setContentView(R.layout.routine_market_layout);

        TextView tv_head = (TextView) findViewById(R.id.header_text);
        tv_head.setText("Routine Market Working");
        // Must run first: it sets context, dm and every view that the following lines use.
        initdata();
        // Created before getDistributorData, which clears and fills it.
        arrdistribMod = new ArrayList<DistributorMod>();
       routine_id= Constants.getPrefrence(context,"routine_id");
        /**
         * get all distributor
         */
        getDistributorData();
        mSpinnerDistributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // With a SimpleCursorAdapter the item id is the row's _id column, so this is the
                // dealer's database id rather than the list position.
                d_code = (int) mSpinnerDistributor.getSelectedItemId();
                d_id = d_code + "";

                // Each distributor selection, including the automatic first one after the adapter
                // is set, reloads the beat spinner for that dealer.
                getBeatData(d_id);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        mSpinnerBeat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // As with the distributor, this is the beat row's _id, not its position.
                l_code = (int) mSpinnerBeat.getSelectedItemId();
                l_id = l_code + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Recomputes the day section: productivity is productive calls times 100 over calls made,
        // so 6 of 8 gives 75, shown as "75%", and 2 of 3 gives "66.67%".
        ProductiveCallDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                editable.toString();

                if (!ProductiveCallDay.getText().toString().equals("") && ProductiveCallDay != null) {
                    double callday, productivity, productivecall;
                    if (callMadeInDay.getText().toString() != null && !callMadeInDay.getText().toString().isEmpty())
                        callday = Double.parseDouble(callMadeInDay.getText().toString());
                    else
                        callday = 0;
                    productivecall = Double.parseDouble(ProductiveCallDay.getText().toString());
                    // An empty call count becomes 0, so the division yields Infinity, or NaN when
                    // productive calls are also 0. The field is left empty in that case.
                    productivity = (productivecall * 100) / callday;
                    ProductivityDay.setText(callday == 0 ? "" : new DecimalFormat("##.##").format(productivity) + "%");
                    // Installed again on each change; when Delete is pressed and either count is
                    // empty it clears the percentage. Returning false lets the field still handle
                    // the key as usual.
                    ProductiveCallDay.setOnKeyListener(new View.OnKeyListener()

                    {
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                                if ((ProductiveCallDay.getText().length() == 0) || (callMadeInDay.getText().length() == 0)) {
                                    ProductivityDay.setText("");
                                }
                            }
                            return false;
                        }
                    });
                } else {
                    // An empty productive-call field leaves no percentage to show.
                    ProductivityDay.setText("");
                }
                // The totals count the day's productive calls too.
                OutletProductiveCall.setText(OutletProductiveCall.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        // Recomputes the outlet section the same way, e.g. 5 productive of 12 outlets gives
        // "41.67%", then rebuilds the totals from both sections.
        OutletProductiveCall.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                editable.toString();
                if (!OutletProductiveCall.getText().toString().equals("") && OutletProductiveCall != null) {
                    double total_outlet, productiv_outlet, productive_outlet_call;
                    if (OutletMade.getText().toString() != null && !OutletMade.getText().toString().isEmpty())
                        total_outlet = Double.parseDouble(OutletMade.getText().toString());
                    else
                        total_outlet = 0;
                    productive_outlet_call = Double.parseDouble(OutletProductiveCall.getText().toString());
                    productiv_outlet = (productive_outlet_call * 100) / total_outlet;

                    // As in the day section, a missing or zero outlet count leaves the field empty
                    // instead of showing Infinity or NaN.
                    OutletProductivity.setText(total_outlet == 0 ? "" : new DecimalFormat("##.##").format(productiv_outlet) + "%");
                    String i1 = ProductiveCallDay.getText().toString();
                    String i2 = OutletProductiveCall.getText().toString();
                    String j1 = callMadeInDay.getText().toString();
                    String j2 = OutletMade.getText().toString();
                    // The totals are filled only when the day's productive calls and both call
                    // counts are entered; otherwise they are cleared.
                    if (i1.isEmpty() || j1.isEmpty() || j2.isEmpty()) {
                        TotalCallWorked.setText("");
                        TotalProductiveCalls.setText("");
                        TotalProductivity.setText("");
                    } else {
                        // With the numbers above: productive calls 6 + 5 = 11, calls worked 8 + 12
                        // = 20, total productivity 1100.0 / 20 = 55, shown as "55%".
                        int int1 = Integer.parseInt(i1);
                        int int2 = Integer.parseInt(i2);
                        int total_pro_call = int1 + int2;
                        int total_call_worked = Integer.parseInt(j1) + Integer.parseInt(j2);
                        // The percentage is computed in double and shown like the per-section
                        // fields, so 3 productive calls out of 7 gives "42.86%". A total of zero
                        // calls leaves the field empty.
                        double total_productivity = (total_pro_call * 100.0) / total_call_worked;

                        TotalCallWorked.setText(String.valueOf(total_call_worked));
                        TotalProductiveCalls.setText(String.valueOf(total_pro_call));
                        TotalProductivity.setText(total_call_worked == 0 ? "" : new DecimalFormat("##.##").format(total_productivity) + "%");
                    }
                    // Same Delete handling as the day field, but here an empty outlet count or
                    // productive-call field also clears all three totals.
                    OutletProductiveCall.setOnKeyListener(new View.OnKeyListener() {

                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                                if ((OutletProductiveCall.getText().length() == 0) || (OutletMade.getText().length() == 0)) {
                                    OutletProductivity.setText("");
                                    TotalCallWorked.setText("");
                                    TotalProductiveCalls.setText("");
                                    TotalProductivity.setText("");
                                }
                            }
                            return false;
                        }
                    });
                } else {
                    // An empty outlet productive-call field clears its percentage and every total,
                    // since the totals need it.
                    OutletProductivity.setText("");
                    TotalCallWorked.setText("");
                    TotalProductiveCalls.setText("");
                    TotalProductivity.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });

        // Shared by both count fields. None of these watchers writes to a field that triggers
        // itself, so the chain of setText calls ends after one pass.
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A changed call or outlet count refreshes the productivity and total fields.
                ProductiveCallDay.setText(ProductiveCallDay.getText().toString());
                OutletProductiveCall.setText(OutletProductiveCall.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        };
        // Attached after the productive-call watchers exist, so a count typed in either field
        // recalculates everything that depends on it.
        callMadeInDay.addTextChangedListener(countWatcher);
        OutletMade.addTextChangedListener(countWatcher);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentValues cv=new ContentValues();
                String call_made_day = callMadeInDay.getText().toString();
                String productive_call_day = ProductiveCallDay.getText().toString();
                String productivity_day = ProductivityDay.getText().toString();
                String outlet_made = OutletMade.getText().toString();
                String productive_call_outlet = OutletProductiveCall.getText().toString();
                String productivity_outlet = OutletProductivity.getText().toString();
                String total_call_worked = TotalCallWorked.getText().toString();
                String total_productive_call = TotalProductiveCalls.getText().toString();
                String total_productivity = TotalProductivity.getText().toString();
                String total_sec_sale = TotalSecondarySale.getText().toString();
                String observation_remark = ObservationRemarks.getText().toString();
                String action_planned_remark = ActionPlanned.getText().toString();
                String action_initiated_remark = ActionInitiated.getText().toString();
                // A new order id is generated on every press, even when the check below then
                // fails.
                String orderid = Validation.orderId();
                String townedittext = mTownNameEditTExt.getText().toString();
                // Every field except town must be non-empty. The derived fields stay empty
                // whenever a count is missing or zero, so such entries also end in "Please fill
                // all data".
                if (!call_made_day.equals("") && !productive_call_day.equals("") && !productivity_day.equals("") &&
                        !outlet_made.equals("") && !productive_call_outlet.equals("") && !productivity_outlet.equals("") &&
                        !total_call_worked.equals("") && !total_productive_call.equals("") && !total_productivity.equals("") &&
                        !total_sec_sale.equals("") && !observation_remark.equals("") &&
                        !action_planned_remark.equals("") && !action_initiated_remark.equals("") ){
                    cv.clear();
                    // Values are stored as the text on screen, so the percentages keep their "%"
                    // suffix.
                    cv.put("call_made_day", call_made_day);
                    cv.put("productive_call_day", productive_call_day);
                    cv.put("productivity_day", productivity_day);
                    cv.put("outlet_made", outlet_made);
                    cv.put("town",townedittext);
                    cv.put("productive_call_outlet", productive_call_outlet);
                    cv.put("productivity_outlet", productivity_outlet);
                    cv.put("total_call_worked", total_call_worked);
                    cv.put("total_productive_call", total_productive_call);
                    cv.put("total_productivity", total_productivity);
                    cv.put("total_sec_sale", total_sec_sale);
                    cv.put("orderid", orderid);
                    cv.put("observation_remark", observation_remark);
                    cv.put("action_planned_remark", action_planned_remark);
                    cv.put("action_initiated_remark", action_initiated_remark);
                    // Ids come from the latest spinner selections; l_id is null when the
                    // distributor has no beats.
                    cv.put("dealer_id", d_id);
                    cv.put("Beat_id", l_id);
                    cv.put("date", Validation.getDate());
                    cv.put("time",Validation.getTime());
                    cv.put("routine_id",routine_id);
                     // A positive row id counts as success; anything else shows the failure
                     // message and keeps the form as entered.
                     long id = dm.InsertData("routine_market_working", cv, "id");
                    if (id > 0){
                        // Called only after a successful insert.
                        dm.insertstatusofdailyreportingsyncdata();
                        Toast.makeText(context, "Data Saved Successfully", Toast.LENGTH_LONG).show();
                        // The next screen is started without finishing this one.
                        Intent intent = new Intent(context, DailyReportingOthers.class);
                        startActivity(intent);
                    }else{
                        Toast.makeText(context, "Data not Saved", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(context, "Please fill all data", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /* called ONCE to find Distributor frm db*/
    private void getDistributorData() {
        // The cursor is walked to the end to build the list, then handed to the adapter, which
        // positions it itself for each row it draws.
        Cursor cur = dm.getAllDealers();
        arrdistribMod.clear();
        // With no dealers no adapter is set, so neither spinner listener fires and d_id and l_id
        // stay null.
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                DistributorMod distributor = new DistributorMod(cur.getString(cur.getColumnIndex("_id")),
                        cur.getString(cur.getColumnIndex("DealerName")));
                arrdistribMod.add(distributor);
            }
            // The adapter needs the "_id" column; only DealerName is bound to the row's text view.
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cur, new String[]{"DealerName", "_id"}, new int[]{R.id.txtDeptName}, 0);
            mSpinnerDistributor.setAdapter(adapter);
        }
    }

    private void getBeatData(String d_id) {
        Cursor cur = dm.checkfilter_location(d_id);
        // The previous beat cursor is taken before the adapter is replaced and closed only
        // afterwards, so the spinner never holds a closed cursor.
        Cursor oldCur = mSpinnerBeat.getAdapter() != null ? ((SimpleCursorAdapter) mSpinnerBeat.getAdapter()).getCursor() : null;
        arrdistribMod.clear();
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                DistributorMod distributor = new DistributorMod(cur.getString(cur.getColumnIndex("_id")),
                        cur.getString(cur.getColumnIndex("l_name")));
                arrdistribMod.add(distributor);
            }
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cur, new String[]{"l_name", "_id"}, new int[]{R.id.txtDeptName}, 0);
            mSpinnerBeat.setAdapter(adapter);
        } else {
            // An empty result is closed here, since no adapter takes ownership of it.
            if (cur != null) cur.close();
            mSpinnerBeat.setAdapter(null);
            // Cleared so a beat from the previous distributor is not saved with the new one.
            l_id = null;
        }
        if (oldCur != null) oldCur.close();
    }

    private void initdata() {
        // Context and dm are set here because onCreate and all the listeners depend on them.
        context = RoutineMrktActivity.this;
        dm = new DataBaseManipulate(context);
        callMadeInDay = (EditText) findViewById(R.id.no_of_call_day);
        mSpinnerDistributor = (Spinner) findViewById(R.id.sp_distributorName_spin);
        mSpinnerBeat = (Spinner) findViewById(R.id.sp_BeatName_spin);
        mTownNameEditTExt = (EditText) findViewById(R.id.town_name);
        ProductiveCallDay = (EditText) findViewById(R.id.productive_call_day);
        ProductivityDay = (EditText) findViewById(R.id.productivity_day);
        OutletMade = (EditText) findViewById(R.id.no_of_outlet_made);
        OutletProductiveCall = (EditText) findViewById(R.id.productive_call_outlet);
        OutletProductivity = (EditText) findViewById(R.id.productivity_outlet);
        TotalCallWorked = (EditText) findViewById(R.id.total_call_worked);
        TotalProductiveCalls = (EditText) findViewById(R.id.total_productive_call);
        TotalProductivity = (EditText) findViewById(R.id.total_productivity_percent);
        TotalSecondarySale = (EditText) findViewById(R.id.total_sec_sale);
        ObservationRemarks = (EditText) findViewById(R.id.observation_remark);
        ActionPlanned = (EditText) findViewById(R.id.action_planned_remark);
        ActionInitiated = (EditText) findViewById(R.id.action_initiated_remark);
        submit = (Button) findViewById(R.id.routine_submit_btn);
    }

    @Override
    public void onBackPressed() {
        // Back opens the other daily-reporting screen and finishes this one, so it is not left in
        // the back stack.
        Intent intent = new Intent(context, DailyReportingOthers.class);
        startActivity(intent);
        finish();
    }
}
