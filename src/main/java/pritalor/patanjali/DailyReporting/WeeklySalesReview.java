/*
 * Shows a weekly sales review form, keeps the user's picks and typed values in fields, and saves
 * them as one row in the weekly_sale_review table. onCreate first binds views through initdata and
 * fills the distributor and super stockist spinners from database cursors. It then wires
 * listeners: two radio groups and a Done/Pending dialog write status text, and six watchers turn
 * productive counts into percentages. A topic spinner shows tables or opens text dialogs whose
 * answers land in fields. The submit click reads every field and view into one ContentValues and
 * inserts it, and the spinner cursors stay open for their adapters until onDestroy closes them.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.model.DistributorMod;

/**
 * Keeps all form state in instance fields, so whatever listeners and dialogs set while the screen
 * is open is what the submit handler saves.
 */
public class WeeklySalesReview extends Activity {
    private Context context;
    Button submit;
    private Spinner spinner, meetSpinner, distributor, superstokiest;
    private DataBaseManipulate dm;
    TableLayout t1, t2;
    LinearLayout ll2;
    AlertDialog.Builder alert;
    int u_code;
    /**
     * Set by the distributor spinner's listeners as an int copy; the value actually saved comes
     * from text1.
     */
    int d_code;
    /**
     * Set in the super stockist spinner's listeners; text2, not this field, is what gets saved.
     */
    int s_code;
    EditText NameSEIndividual, NameSOIndividual, NameSPIndividual, NameSEOutlet, NameSOOutlet, NameSPOutlet,
            callMadeIndividual1, callMadeIndividual2, callMadeIndividual3, callMadeProductive1,
            callMadeProductive2, callMadeProductive3, callMadeProductivity1, callMadeProductivity2,
            callMadeProductivity3, newOutletMade1, newOutletMade2, newOutletMade3,
            newOutletMadeProductive1, newOutletMadeProductive2, newOutletMadeProductive3,
            newOutletMadeProductivity1, newOutletMadeProductivity2, newOutletMadeProductivity3;

    /**
     * Built from the same cursor rows, in the same order, that back the distributor spinner, so a
     * spinner position indexes straight into this list.
     */
    ArrayList<DistributorMod> arrdistribMod;
    /**
     * Same pairing as arrdistribMod, but for the super stockist spinner's cursor rows.
     */
    ArrayList<DistributorMod> arrsuperstokiestMod;
    ArrayList<DistributorMod> arruserMod;
    EditText seNo, soNo, spNo;
    /**
     * These three fields are written by openEdittext when its matching dialog is confirmed, and
     * submit reads their text.
     */
    EditText mLastMonthanalysisEditText;
    EditText mGolyEditText;
    EditText mFocusProductEditText;
    RadioButton mDoneRadioButton;
    RadioButton mPendingRadioButton;
    RadioGroup mCategoryRadioGroup;
    private RadioGroup mCategoryRadioGroupNew;
    /**
     * Set only by the second radio group; it stays null until one of its Done or Pending buttons
     * is checked, and is saved as category_individual.
     */
    private String statusNew;

    List<String> allItems = new ArrayList<String>();
    /**
     * Labels for the meeting place spinner; the listener looks up the chosen label by position.
     */
    List<String> meetList = new ArrayList<String>();
    //Types of check-boxes
    protected CharSequence[] receivers = {"Done", "Pending"};
    //Arrays to add Check-boxes data.
    protected ArrayList<CharSequence> selectedReceivers = new ArrayList<CharSequence>();
    EditText mTeamWiseSale;
    EditText mCategoryTeamWiseEditText;
    EditText mSuperstockistwiseSale;
    EditText mLastMonthsalesanalysis;

    /**
     * Each of these holds the text from one openEdittext dialog, chosen by that dialog's message
     * string.
     */
    String CategoryWiseIndividual = "";
    String LastMonthAnalysis = "";
    String GOLY = "";
    String LastMontAnalysisRemark = "";

    /**
     * Written by both radio groups and by the OK button of dialogForCkeckBoxes, so whichever ran
     * last decides what submit saves as category_check.
     */
    String checkdisBill1 = "";
    String checkdisBill2 = "";
    String OtherRemark = "";
    String productNameSKU="";
    String workingStatusName="";
    String routine_id;

    /**
     * text1 and text2 hold the selected distributor and super stockist ids as strings; they start
     * empty and are set once a spinner selection fires.
     */
    String text1 = "";
    String text2= "";
    String text3 = "";
    /**
     * Meeting place saved on submit: either the chosen spinner label or the free text typed for
     * 'Any Other Place'.
     */
    String MeetConduct = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weekly_sale_review);
        ((TextView) findViewById(R.id.header_text)).setText
                ("Weekly Sales Review");
        // Must run before anything below, since every listener here is attached to a view that
        // initdata looks up, and the loaders need dm.
        initdata();

        mLastMonthanalysisEditText = (EditText) findViewById(R.id.lastmonth_salesanalysis);
        mGolyEditText = (EditText) findViewById(R.id.goly);
        mFocusProductEditText = (EditText) findViewById(R.id.focus_products_sku_shortlisted);

        mCategoryRadioGroup = (RadioGroup) findViewById(R.id.radio_gp_routinevisit_correct_price1);
        mCategoryRadioGroupNew = (RadioGroup) findViewById(R.id.radio_gp_categorywisesales_individual);
        mDoneRadioButton = (RadioButton) findViewById(R.id.routine_visit_correct_done1);
        mPendingRadioButton = (RadioButton) findViewById(R.id.routine_visit_correct_pending);
        // The loaders run after initdata because they use dm and set adapters on the spinners it
        // found. Once laid out, each spinner reports its first row as selected, so text1 and text2
        // get a value without any tap.
        getDistributorData();
        getSuperStokiest("");

        // routine_id is read from stored preferences and copied unchanged into the saved row.
        routine_id= Constants.getPrefrence(context,"routine_id");

        mCategoryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is the id of the button just checked, so that button's label decides
                // the status.
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
                // Stores the label itself, 'Done' or 'Pending', which submit saves as
                // category_check.
                checkdisBill1 = checkedRadioButton.getText().toString();

                // Only makes the matching button visible; neither branch hides the other one.
                if (checkdisBill1.equals("Done")) {
                    mDoneRadioButton.setVisibility(View.VISIBLE);
                }

                if (checkdisBill1.equals("Pending")) {
                    mPendingRadioButton.setVisibility(View.VISIBLE);
                }
            }
        });




        // Same label check as the first group, but the result goes to statusNew. checkdisBill1 is
        // overwritten here too, so this group also changes what is saved as category_check.
        mCategoryRadioGroupNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
                checkdisBill1 = checkedRadioButton.getText().toString();

                if (checkdisBill1.equals("Done")) {
                    statusNew="Done";
                }

                if (checkdisBill1.equals("Pending")) {
                    statusNew="Pending";
                }
            }
        });



        //perform calculation for indidvidual1

        callMadeProductive1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            // Runs after every edit of the productive count and recomputes the percentage from
            // scratch. The calls-made field has no watcher, so changing it alone leaves the old
            // percentage showing.
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();

                // If either count is empty, the percentage is cleared and a toast asks for calls
                // made. Deleting the last digit of the productive count therefore shows the toast
                // as well.
                if (callMadeProductive1.getText().toString().equals("") || callMadeProductive1 == null || callMadeIndividual1.getText().toString().equals("")) {
                    Toast.makeText(context, "Please fill No. of call Made first", Toast.LENGTH_LONG).show();
                    callMadeProductivity1.setText("");
                } else {
                    double callMade, productive;

                    if (callMadeIndividual1.getText().toString() != null && !callMadeIndividual1.getText().toString().isEmpty()) {
                        callMade = Double.parseDouble(callMadeIndividual1.getText().toString());
                    } else {

                        callMade = 0;
                    }

                   if (callMadeProductive1.getText().toString() != null && !callMadeProductive1.getText().toString().isEmpty()) {

                        productive = Double.parseDouble(callMadeProductive1.getText().toString());
                    } else {
                        productive = 0;
                    }

                    // Percentage of productive calls: 7 productive of 20 calls gives 7*100/20 =
                    // 35, shown as 35%.
                    double stkValue_onSave =productive*100/callMade ;
                    // The pattern keeps at most two decimals, so 2 productive of 3 calls gives
                    // 66.666…, shown as 66.67%.
                    DecimalFormat format = new DecimalFormat("##.##");
                    callMadeProductivity1.setText( format.format(stkValue_onSave) + "%");
                    // Each valid edit sets a new key listener in place of the previous one, so one
                    // is attached at a time. It clears the percentage when a delete key leaves
                    // either count empty.
                    callMadeProductive1.setOnKeyListener(new View.OnKeyListener() {
                        public boolean onKey(View v, int keyCode, KeyEvent event) {


                            if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                                if (callMadeProductive1.getText().length() == 0 || callMadeIndividual1.getText().length() == 0) {
                                    callMadeProductivity1.setText("");

                                }

                            }
                            // Returning false lets the delete key still reach the field and remove
                            // the character.
                            return false;
                        }
                    });

                }
            }
        });


        // Same rule as row 1, using row 2's calls-made, productive and productivity fields.
        callMadeProductive2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();

                if (callMadeProductive2.getText().toString().equals("") || callMadeProductive2 == null || callMadeIndividual2.getText().toString().equals("")) {
                    Toast.makeText(context, "Please fill No. of call Made first", Toast.LENGTH_LONG).show();
                    callMadeProductivity2.setText("");
                } else {
                    double callMade, productive;

                    if (callMadeIndividual2.getText().toString() != null && !callMadeIndividual2.getText().toString().isEmpty()) {
                        callMade = Double.parseDouble(callMadeIndividual2.getText().toString());
                    } else {

                        callMade = 0;
                    }

                    if (callMadeProductive2.getText().toString() != null && !callMadeProductive2.getText().toString().isEmpty()) {

                        productive = Double.parseDouble(callMadeProductive2.getText().toString());
                    } else {
                        productive = 0;
                    }

                    double stkValue_onSave =productive*100/callMade ;
                    DecimalFormat format = new DecimalFormat("##.##");
                    callMadeProductivity2.setText( format.format(stkValue_onSave) + "%");
                    callMadeProductive2.setOnKeyListener(new View.OnKeyListener() {
                        public boolean onKey(View v, int keyCode, KeyEvent event) {


                            if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                                if (callMadeProductive2.getText().length() == 0 || callMadeIndividual2.getText().length() == 0) {
                                    callMadeProductivity2.setText("");

                                }

                            }
                            return false;
                        }
                    });

                }
            }
        });



        // Row 3 follows the same rule as rows 1 and 2.
        callMadeProductive3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();

                if (callMadeProductive3.getText().toString().equals("") || callMadeProductive3 == null || callMadeIndividual3.getText().toString().equals("")) {
                    Toast.makeText(context, "Please fill No. of call Made first", Toast.LENGTH_LONG).show();
                    callMadeProductivity3.setText("");
                } else {
                    double callMade, productive;


                    // Both fields are parsed directly here, so once the empty check passes each
                    // must hold a plain number for parseDouble.
                    callMade = Double.parseDouble(callMadeIndividual3.getText().toString());
                    productive = Double.parseDouble(callMadeProductive3.getText().toString());

                    double stkValue_onSave =productive*100/callMade ;
                    DecimalFormat format = new DecimalFormat("##.##");
                    callMadeProductivity3.setText(format.format(stkValue_onSave) + "%");
                    callMadeProductive3.setOnKeyListener(new View.OnKeyListener() {
                        public boolean onKey(View v, int keyCode, KeyEvent event) {


                            if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                                if (callMadeProductive3.getText().length() == 0 || callMadeIndividual3.getText().length() == 0) {
                                    callMadeProductivity3.setText("");

                                }

                            }
                            return false;
                        }
                    });

                }
            }
        });


        //-------Outlet Table productivity
        newOutletMadeProductive1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            // Outlet rows use the same steps: 5 productive of 8 new outlets gives 5*100/8 = 62.5,
            // shown as 62.5%.
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();

                // Needs both the outlet count and the productive count; otherwise the percentage
                // is cleared and a toast is shown.
                if (newOutletMadeProductive1.getText().toString().equals("") || newOutletMadeProductive1 == null || newOutletMade1.getText().toString().equals("")) {
                    Toast.makeText(context, "Please fill No. of outlet Made first", Toast.LENGTH_LONG).show();
                    newOutletMadeProductivity1.setText("");
                } else {
                    double outletMade, productiveOutlet;


                    outletMade = Double.parseDouble(newOutletMade1.getText().toString());
                    productiveOutlet = Double.parseDouble(newOutletMadeProductive1.getText().toString());

                    double stkValue_onSave =productiveOutlet*100/outletMade ;
                    DecimalFormat format = new DecimalFormat("##.##");
                    newOutletMadeProductivity1.setText(format.format(stkValue_onSave) + "%");
                    newOutletMadeProductive1.setOnKeyListener(new View.OnKeyListener() {
                        public boolean onKey(View v, int keyCode, KeyEvent event) {


                            if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                                if (newOutletMadeProductive1.getText().length() == 0 || newOutletMade1.getText().length() == 0) {
                                    newOutletMadeProductivity1.setText("");

                                }

                            }
                            return false;
                        }
                    });

                }
            }
        });


        // Outlet row 2 follows the same steps as outlet row 1, using its own three fields.
        newOutletMadeProductive2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();

                if (newOutletMadeProductive2.getText().toString().equals("") || newOutletMadeProductive2 == null || newOutletMade2.getText().toString().equals("")) {
                    Toast.makeText(context, "Please fill No. of outlet Made first", Toast.LENGTH_LONG).show();
                    newOutletMadeProductivity2.setText("");
                } else {
                    double outletMade, productiveOutlet;


                    outletMade = Double.parseDouble(newOutletMade2.getText().toString());
                    productiveOutlet = Double.parseDouble(newOutletMadeProductive2.getText().toString());

                    double stkValue_onSave =productiveOutlet*100/outletMade ;
                    DecimalFormat format = new DecimalFormat("##.##");

                    newOutletMadeProductivity2.setText( format.format(stkValue_onSave) + "%");
                    newOutletMadeProductive2.setOnKeyListener(new View.OnKeyListener() {
                        public boolean onKey(View v, int keyCode, KeyEvent event) {


                            if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                                if (newOutletMadeProductive2.getText().length() == 0 || newOutletMade2.getText().length() == 0) {
                                    newOutletMadeProductivity2.setText("");

                                }

                            }
                            return false;
                        }
                    });

                }
            }
        });


        // Outlet row 3 follows the same steps as outlet row 1, using its own three fields.
        newOutletMadeProductive3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();

                if (newOutletMadeProductive3.getText().toString().equals("") || newOutletMadeProductive3 == null || newOutletMade3.getText().toString().equals("")) {
                    Toast.makeText(context, "Please fill No. of outlet Made first", Toast.LENGTH_LONG).show();
                    newOutletMadeProductivity3.setText("");
                } else {
                    double outletMade, productiveOutlet;


                    outletMade = Double.parseDouble(newOutletMade3.getText().toString());
                    productiveOutlet = Double.parseDouble(newOutletMadeProductive3.getText().toString());

                    double stkValue_onSave =productiveOutlet*100/outletMade ;
                    DecimalFormat format = new DecimalFormat("##.##");
                    newOutletMadeProductivity3.setText(format.format(stkValue_onSave) + "%");
                    newOutletMadeProductive3.setOnKeyListener(new View.OnKeyListener() {
                        public boolean onKey(View v, int keyCode, KeyEvent event) {


                            if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                                if (newOutletMadeProductive3.getText().length() == 0 || newOutletMade3.getText().length() == 0) {
                                    newOutletMadeProductivity3.setText("");

                                }

                            }
                            return false;
                        }
                    });

                }
            }
        });


        //==============distributor spinner
        distributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // With a SimpleCursorAdapter, the selected item id is the _id of the cursor row at
                // that position.
                d_code=(int)distributor.getSelectedItemId();

                 text1 =  d_code+"";
                // The first assignment is replaced at once. text1 ends as the _id string from
                // arrdistribMod at position i, which relies on that list matching the cursor
                // order.
                text1 = arrdistribMod.get(i).getDistributorid();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Compares each listed id with the spinner view's id and writes d_code into text1
                // on every pass. When nothing matches, text1 gets the d_code it already had; with
                // an empty list, text1 is left unchanged.
                for(int i=0;i<arrdistribMod.size();i++){
                    if(Integer.parseInt(arrdistribMod.get(i).getDistributorid())==adapterView.getId()){
                        d_code = Integer.parseInt(arrdistribMod.get(i).getDistributorid());
                    }
                    text1 =""+d_code;

                }
            }
        });


        //-----------superstockiest----

        superstokiest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                s_code=(int)distributor.getSelectedItemId();

                text2 =  s_code+"";
                // As with the distributor, text2 ends as the _id string of the super stockist row
                // at position i.
                text2 = arrsuperstokiestMod.get(i).getDistributorid();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Same scan as the distributor version, writing s_code and text2.
                for(int i=0;i<arrsuperstokiestMod.size();i++){
                    if(Integer.parseInt(arrsuperstokiestMod.get(i).getDistributorid())==adapterView.getId()){
                        s_code = Integer.parseInt(arrsuperstokiestMod.get(i).getDistributorid());
                    }
                    text2 =""+s_code;

                }
            }
        });

        // The order here fixes the spinner positions, since the listener looks labels up by
        // position.
        meetList.add("Distributor Points");
        meetList.add("Super Stokiest Points");
        meetList.add("Company Office");
        meetList.add("Any Other Place");

        // Once laid out, the spinner reports position 0, so MeetConduct starts as 'Distributor
        // Points' without a tap.
        ArrayAdapter meetadapter = new ArrayAdapter(this, R.layout.spinner_item, meetList);
        meetSpinner.setAdapter(meetadapter);
        meetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                String selectedmeet = meetList.get(position);
                // Only "Any Other Place" asks for free text, and openEdittext puts that text in
                // MeetConduct in place of the label.
                MeetConduct = selectedmeet;
                if (selectedmeet.equals("Any Other Place")) {
                    openEdittext("Any Other Place");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Position 0 is a placeholder the spinner selects on start. The switch does nothing for
        // it, so no dialog opens on launch.
        allItems.add("Please Select Option");
        allItems.add("Category Wise,Division Wise Primary & Secondary Sales Target Bifurcation Individual & Team Wise");
        allItems.add("Category Wise,Division Wise Primary & Secondary Sales Target Bifurcation Distributor wise," +
                "Super Stokiest Wise & Area /State Wise");
        allItems.add("Last Month's Sales Analysis");
        allItems.add("Category Wise GOLY(Growth Over Last Year) & Business Contribution");
        allItems.add("Individual Productivity Performance");
        allItems.add("Number of New Outlets added During the week");
        allItems.add("Focus Product/SKU shortlisted for the month");


        ArrayAdapter jobfunctionadapter = new ArrayAdapter(this, R.layout.spinner_item, allItems);
        spinner.setAdapter(jobfunctionadapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                android.util.Log.e("position here", position + "");

                // Each topic either shows at most one of the layout ll2, the individual table t1
                // and the outlet table t2, or opens a dialog whose answer fills a field.
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        // Position 1 only shows the layout ll2 and hides both tables.
                        ll2.setVisibility(View.VISIBLE);
                        t2.setVisibility(View.GONE);
                        t1.setVisibility(View.GONE);

                        break;
                    case 2:
                        ll2.setVisibility(View.GONE);
                        t2.setVisibility(View.GONE);
                        t1.setVisibility(View.GONE);
                        // The dialog message is the position 1 label, which openEdittext matches
                        // to store the answer in CategoryWiseIndividual.
                        openEdittext("Category Wise,Division Wise Primary & Secondary Sales Target Bifurcation Individual & Team Wise");
                        break;

                    case 3:
                        ll2.setVisibility(View.GONE);
                        t2.setVisibility(View.GONE);
                        t1.setVisibility(View.GONE);
                        // On OK, the answer is copied into mLastMonthanalysisEditText, which
                        // submit saves as last_month_analysis.
                        openEdittext("Last Month's Sales Analysis");
                        break;

                    case 4:
                        ll2.setVisibility(View.GONE);
                        t2.setVisibility(View.GONE);
                        t1.setVisibility(View.GONE);
                        // On OK, the answer goes to GOLY and mGolyEditText, and is saved as goly.
                        openEdittext("Category Wise GOLY(Growth Over Last Year) & Business Contribution");
                        break;

                    case 5:
                        ll2.setVisibility(View.GONE);
                        t2.setVisibility(View.GONE);
                        // Position 5 shows the individual productivity table and also opens the
                        // Done/Pending dialog, titled with the position 2 label.
                        t1.setVisibility(View.VISIBLE);
                        dialogForCkeckBoxes("Category Wise,Division Wise Primary & Secondary Sales Target Bifurcation Distributor wise," +
                                "Super Stokiest Wise & Area /State Wise");

                        break;

                    case 6:
                        ll2.setVisibility(View.GONE);
                        t1.setVisibility(View.GONE);
                        // Position 6 shows only the new outlet table.
                        t2.setVisibility(View.VISIBLE);

                        break;

                    case 7:
                        // The answer fills mFocusProductEditText, which submit saves as
                        // focus_product.
                        openEdittext("Focus Product/SKU shortlisted for the month");
                        ll2.setVisibility(View.GONE);
                        t2.setVisibility(View.GONE);
                        t1.setVisibility(View.GONE);
                        break;

                    case 8:

                        openEdittext("Focus Product/SKU shortlisted for the month");
                        ll2.setVisibility(View.GONE);
                        t2.setVisibility(View.GONE);
                        t1.setVisibility(View.GONE);
                        break;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //--------------- Save Click
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing here checks that fields are filled; empty views are saved as empty
                // strings.
                ContentValues values = new ContentValues();

                 String distri=text1;
                 String superstoki=text2;
                 String sE_Number=seNo.getText().toString();
                 String s_Number=soNo.getText().toString();
                 String sP_No=spNo.getText().toString();
                 String MeetAt= MeetConduct;
                // statusNew is null unless the second radio group was used, and ContentValues
                // stores that null as it is.
                String statusCategoryWise=statusNew;
                // checkdisBill1 is empty unless a radio group or the Done/Pending dialog has set
                // it.
                String statusChecking=checkdisBill1;
                String LastMonthSaleAnalysis=mLastMonthanalysisEditText.getText().toString();
                 String GOLY=mGolyEditText.getText().toString();
                String focusProductSku=mFocusProductEditText.getText().toString();
                 String NameSE_Individual=NameSEIndividual.getText().toString();
                 String NameSO_Individual=NameSOIndividual.getText().toString();
                 String NameSP_Individual=NameSPIndividual.getText().toString();

                 String NameSE_Outlet=NameSEOutlet.getText().toString();
                 String NameSO_outlet=NameSOOutlet.getText().toString();
                 String NameSP_outlet=NameSPOutlet.getText().toString();

                 String callmade_individual1=callMadeIndividual1.getText().toString();
                 String callmade_individual2=callMadeIndividual2.getText().toString();
                 String callmade_individual3=callMadeIndividual3.getText().toString();

                 String productive_callmade1= callMadeProductive1.getText().toString();
                 String productive_callmade2= callMadeProductive2.getText().toString();
                 String productive_callmade3= callMadeProductive3.getText().toString();

                 // The productivity texts are saved exactly as shown, with the trailing % sign,
                 // for example '35%'.
                 String callMade_Productivity1= callMadeProductivity1.getText().toString();
                 String callMade_Productivity2= callMadeProductivity2.getText().toString();
                 String callMade_Productivity3= callMadeProductivity3.getText().toString();

                 String new_OutletMade1= newOutletMade1.getText().toString();
                 String new_OutletMade2= newOutletMade2.getText().toString();
                 String new_OutletMade3= newOutletMade3.getText().toString();


                 String new_OutletMadeProductive1=newOutletMadeProductive1.getText().toString();
                 String new_OutletMadeProductive2=newOutletMadeProductive2.getText().toString();
                 String new_OutletMadeProductive3=newOutletMadeProductive3.getText().toString();

                 String new_OutletMadeProductivity1=newOutletMadeProductivity1.getText().toString();
                 String new_OutletMadeProductivity2=newOutletMadeProductivity2.getText().toString();
                 String new_OutletMadeProductivity3=newOutletMadeProductivity3.getText().toString();

                 String date = Validation.getDate();
                 String time = Validation.getTime();

                 String orderid = Validation.orderId();
                values.clear();
                values.put("date", date);
                values.put("time", time);
                values.put("orderid", orderid);
                values.put("routine_id",routine_id);
                // distributor_name and super_stokiest_name receive text1 and text2, which hold the
                // selected rows' _id strings rather than display names.
                values.put("distributor_name",distri);
                values.put("super_stokiest_name",superstoki);
                values.put("seno",sE_Number);
                values.put("sono",s_Number);
                values.put("spno",sP_No);
                values.put("meet_conduct_at",MeetAt);
                values.put("category_individual",statusCategoryWise);
                values.put("category_check",statusChecking);
                values.put("last_month_analysis",LastMonthSaleAnalysis);
                values.put("goly",GOLY);
                values.put("focus_product",focusProductSku);


                values.put("se_name_individual",NameSE_Individual);
                values.put("so_name_individual",NameSO_Individual);
                values.put("sp_name_individual",NameSP_Individual);

                values.put("se_name_outlet",NameSE_Outlet);
                values.put("so_name_outlet",NameSO_outlet);
                values.put("sp_name_outlet",NameSP_outlet);

                values.put("call_made_individual1",callmade_individual1);
                values.put("call_made_individual2",callmade_individual2);
                values.put("call_made_individual3",callmade_individual3);

                values.put("call_made_productive1",productive_callmade1);

                values.put("call_made_productive2",productive_callmade2);

                values.put("call_made_productive3",productive_callmade3);
                values.put("call_made_productivity1",callMade_Productivity1);

                values.put("call_made_productivity2",callMade_Productivity2);

                values.put("call_made_productivity3",callMade_Productivity3);
                values.put("new_outlet_made1",new_OutletMade1);

                values.put("new_outlet_made2",new_OutletMade2);

                values.put("new_outlet_made3",new_OutletMade3);

                values.put("new_outlet_made_productive1",new_OutletMadeProductive1);

                values.put("new_outlet_made_productive2",new_OutletMadeProductive2);

                values.put("new_outlet_made_productive3",new_OutletMadeProductive3);

                values.put("new_outlet_made_productivity1",new_OutletMadeProductivity1);

                values.put("new_outlet_made_productivity2",new_OutletMadeProductivity2);

                values.put("new_outlet_made_productivity3",new_OutletMadeProductivity3);

                // A result above 0 is treated as a saved row. Anything else shows the failure
                // toast and leaves the form as it is.
                long indexreg=dm.InsertData("weekly_sale_review",values,"id");
                if(indexreg>0){
                    // Called only after a successful insert.
                    dm.insertstatusofdailyreportingsyncdata();
                    Toast.makeText(context, "Data Saved Successfully", Toast.LENGTH_LONG).show();
                    // Opens DailyReportingOthers without finishing this screen, unlike
                    // onBackPressed, which does finish it.
                    Intent next=new Intent(context,DailyReportingOthers.class);
                    startActivity(next);

                }else{
                    Toast.makeText(context, "Data Not Saved", Toast.LENGTH_LONG).show();
                }

            }
        });

    }



    // initialize all the view here
    private void initdata() {
        // context must be set first, since listeners and dialogs use it for toasts and intents.
        context = this;
        // dm is the one database helper used by both spinner loaders and by the submit insert.
        dm = new DataBaseManipulate(context);
        spinner = (Spinner) findViewById(R.id.job_fnctn);
        // One builder is shared by openEdittext and chackingDistributors, so settings made by one
        // carry into the next dialog built from it.
        alert = new AlertDialog.Builder(this);
        ll2 = (LinearLayout) findViewById(R.id.meet_Conduct);
        distributor = (Spinner) findViewById(R.id.sp_distributorName_spin);
        superstokiest = (Spinner) findViewById(R.id.super_stockiest_name_spin);
        // The lists are created here so the loaders can clear and refill them.
        arrdistribMod = new ArrayList<>();
        arrsuperstokiestMod = new ArrayList<>();

        meetSpinner = (Spinner) findViewById(R.id.meeting_conducted);
        t1 = (TableLayout) findViewById(R.id.individual_layout);
        t2 = (TableLayout) findViewById(R.id.newOutlet_layout);
        submit = (Button) findViewById(R.id.submit_btn);

        NameSEIndividual= (EditText) findViewById(R.id.name_se_individual);
        NameSOIndividual= (EditText) findViewById(R.id.name_so_individual);
        NameSPIndividual= (EditText) findViewById(R.id.name_sp_individual);

        NameSEOutlet= (EditText) findViewById(R.id.name_se_outlet);
        NameSOOutlet= (EditText) findViewById(R.id.name_so_outlet);
        NameSPOutlet= (EditText) findViewById(R.id.name_sp_outlet);


        callMadeIndividual1= (EditText) findViewById(R.id.call1_individual);
        callMadeIndividual2= (EditText) findViewById(R.id.call2_individual);
        callMadeIndividual3= (EditText) findViewById(R.id.call3_individual);

        callMadeProductive1= (EditText) findViewById(R.id.productive1_individual);
        callMadeProductive2= (EditText) findViewById(R.id.productive2_individual);
        callMadeProductive3= (EditText) findViewById(R.id.productive3_individual);

        callMadeProductivity1= (EditText) findViewById(R.id.productivity1_individual);
        callMadeProductivity2= (EditText) findViewById(R.id.productivity2_individual);
        callMadeProductivity3= (EditText) findViewById(R.id.productivity3_individual);


        newOutletMade1= (EditText) findViewById(R.id.outlet1_outlet);
        newOutletMade2= (EditText) findViewById(R.id.outlet2_outlet);
        newOutletMade3= (EditText) findViewById(R.id.outlet3_outlet);


        newOutletMadeProductive1= (EditText) findViewById(R.id.productive1_outlet);
        newOutletMadeProductive2= (EditText) findViewById(R.id.productive2_outlet);
        newOutletMadeProductive3= (EditText) findViewById(R.id.productive3_outlet);

        newOutletMadeProductivity1= (EditText) findViewById(R.id.productivity1_outlet);
        newOutletMadeProductivity2= (EditText) findViewById(R.id.productivity2_outlet);
        newOutletMadeProductivity3= (EditText) findViewById(R.id.productivity3_outlet);

        seNo = (EditText) findViewById(R.id.number_of_se);
        soNo = (EditText) findViewById(R.id.number_of_so);
        spNo = (EditText) findViewById(R.id.no_of_sp);
    }


    /**
     * Reads every dealer row into arrdistribMod, then hands the same cursor to a
     * SimpleCursorAdapter, which keeps list and spinner positions aligned.
     */
    private void getDistributorData() {
        Cursor csr = dm.getAllDealers();
        arrdistribMod.clear();

        if (csr != null && csr.getCount() > 0) {
            while (csr.moveToNext()) {
                // Looking columns up by name requires the cursor to have _id and DealerName
                // columns.
                String distributorid = csr.getString(csr.getColumnIndex("_id"));
                String distributorname = csr.getString(csr.getColumnIndex("DealerName"));

                DistributorMod distributorMod = new DistributorMod(distributorid, distributorname);
                arrdistribMod.add(distributorMod);
            }
            // A CursorAdapter needs an _id column. The cursor stays open because the adapter reads
            // from it, and onDestroy closes it; only the first from/to pair, DealerName, fills the
            // row text.
            SimpleCursorAdapter adaptor_distid = new SimpleCursorAdapter(
                    this,
                    R.layout.deptspinnerrow,
                    csr,
                    new String[]{"DealerName", "_id"},
                    new int[]{R.id.txtDeptName}, 0
            );
            distributor.setAdapter(adaptor_distid);
        } else if (csr != null) {
            csr.close();
        }
    }


    /**
     * Same pattern as getDistributorData: it reads _id and ss_name from the super stockist query
     * into arrsuperstokiestMod and the spinner adapter.
     */
    private void getSuperStokiest(String distributorId) {
        Cursor csr = dm.getAllDealers_ss();
        arrsuperstokiestMod.clear();

        if (csr != null && csr.getCount() > 0) {
            while (csr.moveToNext()) {
                String superstokiestid = csr.getString(csr.getColumnIndex("_id"));
                String superstokiestname = csr.getString(csr.getColumnIndex("ss_name"));

                DistributorMod superstockiestmod = new DistributorMod(superstokiestid, superstokiestname);
                arrsuperstokiestMod.add(superstockiestmod);
            }
            SimpleCursorAdapter superstokiestdetails = new SimpleCursorAdapter(
                    this,
                    R.layout.deptspinnerrow,
                    csr,
                    new String[]{"ss_name", "_id"},
                    new int[]{R.id.txtDeptName}, 0
            );
            superstokiest.setAdapter(superstokiestdetails);
        } else if (csr != null) {
            csr.close();
        }
    }


    /**
     * Shows a text-input dialog. The message labels the dialog and also picks, on OK, which field
     * receives the text, so callers must pass one of the exact strings compared below.
     */
    public void openEdittext(final String message) {

        // A new EditText is made for each dialog, so no earlier answer carries over.
        final EditText et = new EditText(this);
        alert.setMessage(message);
        alert.setTitle("Title");

        // setView on the shared builder replaces any view that an earlier dialog set.
        alert.setView(et);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                Editable alertValue = et.getText();
               String value = et.getText().toString();

                // A message that matches none of these branches only logs the value.
                if(message.equals("Category Wise,Division Wise Primary & Secondary Sales Target Bifurcation Individual & Team Wise")){
                    CategoryWiseIndividual= et.getText().toString();
                }
                else if(message.equals("Enter Primary Order Booking of Distributer")){
                    LastMonthAnalysis= et.getText().toString();
                }
                else if(message.equals("Category Wise GOLY(Growth Over Last Year) & Business Contribution")){
                    GOLY= et.getText().toString();
                    // The visible field is updated too, because submit reads the EditText and not
                    // the string field.
                    mGolyEditText.setText(GOLY);
                }
                else if(message.equals("Any Other Place")){
                    OtherRemark= et.getText().toString();
                    // The typed place replaces the 'Any Other Place' label that the meeting
                    // spinner put in MeetConduct.
                    MeetConduct= OtherRemark;
                }
                else if(message.equals("Focus Product/SKU shortlisted for the month")){
                    productNameSKU= et.getText().toString();
                    mFocusProductEditText.setText(productNameSKU);
                }
                else if(message.equals("Last Month's Sales Analysis")){
                    LastMontAnalysisRemark= et.getText().toString();
                    mLastMonthanalysisEditText.setText(LastMontAnalysisRemark);
                }

                Log.e("value", value);
            }
        });


        // show() creates a fresh dialog from the builder's current settings and displays it.
        alert.show();
    }


    /**
     * Offers two tappable labels in one dialog. Each opens dialogForCkeckBoxes with its own title,
     * so both write to the same checkdisBill1.
     */
    public void chackingDistributors(String value) {

        alert.setTitle("Select..");
        final TextView myText = new TextView(this);
        TextView myText2 = new TextView(this);
        myText.setText("Correct Price List:");
        myText.setTextSize(25);
        myText2.setText("Trade Scheme Operated:");
        myText2.setTextSize(25);
        // stack both options vertically inside the dialog
        LinearLayout llA = new LinearLayout(this);
        llA.setOrientation(LinearLayout.VERTICAL);
        llA.addView(myText);
        llA.addView(myText2);
        alert.setView(llA);

        myText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialogForCkeckBoxes("Correct Price List");
            }
        });

        myText2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialogForCkeckBoxes("Trade Scheme Operated");
            }
        });
        // Not cancelable, so the 'Cancel' button, which only closes the dialog, is the way out.
        // These settings stay on the shared builder for later dialogs built from alert.
        alert.setCancelable(false);
        alert.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    // multi-choice dialog for Done/Pending; the first selected entry is stored in checkdisBill1
    protected void dialogForCkeckBoxes(String value) {


        // Pre-checks each box from selectedReceivers, which lives across calls, so the dialog
        // reopens with the earlier choice.
        boolean[] checkedReceivers = new boolean[receivers.length];

        int count = receivers.length;

        for (int i = 0; i < count; i++)
            checkedReceivers[i] = selectedReceivers.contains(receivers[i]);

        DialogInterface.OnMultiChoiceClickListener receiversDialogListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                // Entries are added and removed in click order, so checking Pending and then Done
                // gives [Pending, Done].
                if (isChecked)
                    selectedReceivers.add(receivers[which]);
                else
                    selectedReceivers.remove(receivers[which]);


            }
        };

        AlertDialog.Builder receiversDialog = new AlertDialog.Builder(this);
        receiversDialog.setTitle(value)
                .setMultiChoiceItems(receivers, checkedReceivers, receiversDialogListener)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Takes the first checked entry, for example Pending from [Pending, Done].
                        // With nothing checked, checkdisBill1 keeps its earlier value.
                        if (!selectedReceivers.isEmpty()) {
                            checkdisBill1 = selectedReceivers.get(0).toString();
                        }
                        dialog.dismiss();

                    }
                });

        receiversDialog.create().show();
    }


    @Override
    public void onBackPressed() {

        // Skips super.onBackPressed and instead opens DailyReportingOthers and finishes this
        // screen, so back does not return to the screen that came before.
        Intent next = new Intent(context,DailyReportingOthers.class);
        startActivity(next);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cursors that the spinner adapters kept open after the loaders ran.
        closeSpinnerCursor(distributor);
        closeSpinnerCursor(superstokiest);
    }

    private void closeSpinnerCursor(Spinner s) {
        // Checks the adapter type first, since a spinner whose loader found no rows has no
        // adapter; a cursor that is already closed is left alone.
        if (s != null && s.getAdapter() instanceof SimpleCursorAdapter) {
            Cursor c = ((SimpleCursorAdapter) s.getAdapter()).getCursor();
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
    }


}
