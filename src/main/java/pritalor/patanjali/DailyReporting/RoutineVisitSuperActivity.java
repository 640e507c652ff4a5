/*
 * Records a routine visit to a super stockist as one row of the routine_visit_to_super_stokiest
 * table. onCreate calls initdata to bind the views and open the DataBaseManipulate helper, reads
 * the routine_id preference, fills the spinner through getSuperStokiest, then installs listeners
 * that copy each radio or spinner choice into fields. The submit handler reads those fields and
 * the text inputs into ContentValues, inserts them, and on success updates sync status and moves
 * to DailyReportingOthers. The spinner's cursor stays open while the adapter uses it and is closed
 * in onDestroy.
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
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.model.DistributorMod;

/**
 * This class is used for super stokiest which we want to visit routine basis or routine superstockist visit otherwise
 */
public class RoutineVisitSuperActivity extends Activity {

    LinearLayout ll1;
    EditText PrimaryStatus, SecondaryStatus, StockPositionStatus,mStockTakingEditText,mPrimaryOrderBookingOfDistributorEditText,
              mMarketOutStandingEditText,mDistributorStandingEditText,townName;


    private Context context;
    private DataBaseManipulate dm;
    private Spinner distributor, spinner,superstokiest;
    String workingStatusName = "";
    String text1 = "";
    String text2 = "";
    String text3 = "";
    List<String> allItems = new ArrayList<String>();
    /**
     * checkdisBill1 is written both by the stock-taking Yes/No listener and by the Correct Price
     * List dialog, so it holds whichever of them ran last; checkdisBill2 is written only by the
     * Trade Scheme Operated dialog.
     */
    String checkdisBill1 = "", checkdisBill2 = "";
    int d_code;
    int u_code;
    /**
     * correctPriceList and tradeSchemeList hold the label of the checked button in their radio
     * groups; each stays null until its group is first checked, and submit stores it as
     * correct_price or trade_scheme just as it stands.
     */
    String correctPriceList;
    String tradeSchemeList;

    /**
     * These four are filled only by the OK button of openEdittext, each picked by an exact match
     * on the prompt message.
     */
    String Activities_StockTaking = "";
    String Activities_PrimaryOrder = "";
    String Activities_CheckingOnMarket = "";
    String Activities_Discussions = "";
    String PrimarySaleStatus = "";
    String SecondarySaleStatus = "";
    String StockSaleStatus = "";
    Button submit;
    TextView mMarketObservationTextView;
    RadioGroup mCorrectPriceList,mTradeSchemeRadioGroup;
    private RadioGroup mCategoryRadioGroupNew;
    /**
     * These are the labels offered by dialogForCkeckBoxes; selectedReceivers keeps the ticked ones
     * in the order they were ticked and is shared by both dialog titles.
     */
    protected CharSequence[] receivers = {"OK", "Rectified", "Issues"};
    protected ArrayList<CharSequence> selectedReceivers = new ArrayList<CharSequence>();
    ArrayList<DistributorMod> arruserMod, arrdistribMod, arrsuperstokiestMod;
    AlertDialog.Builder alert;
    /**
     * This is the string form of the chosen spinner row's id; it stays empty when no super
     * stockist is loaded, because then no selection event fires.
     */
    String sid = "";
    int s_code;

    RadioButton mOkCorrectPriceListRadioButton,mRectifiedCorrectPriceListRadioButton,mIssuesCorrectPriceListRadioButton,mOKTradeSchemeListRadioButton,mRectifiedTradeSchemeRadioButton,mIssuesTradeSchemeRadioButton;
    Spinner mSuperStockistSpinner;
    /**
     * This is read from the routine_id preference in onCreate and stamped on the inserted row.
     */
    String routine_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routine_visit_stokiest_layout);
        TextView tv_header = (TextView) findViewById(R.id.header_text);
        tv_header.setText("Routine Visit To Distributor");

        // initdata must come first, because it sets context and dm, which the preference read and
        // getSuperStokiest both use.
        initdata();
        // The list is created before getSuperStokiest, which clears it and then refills it.
        arrsuperstokiestMod = new ArrayList<DistributorMod>();

        routine_id = Constants.getPrefrence(context, "routine_id");

        getSuperStokiest();
        mCategoryRadioGroupNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = mCategoryRadioGroupNew.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) findViewById(selectedId);
                // The checked label decides the stock-taking field: Yes shows it, and No removes
                // it from the layout with GONE. Its text is still read at submit even when it is
                // hidden.
                checkdisBill1 = radioButton.getText().toString();

                if (checkdisBill1.equals("Yes")) {
                    mStockTakingEditText.setVisibility(View.VISIBLE);
                }

                if (checkdisBill1.equals("No")) {
                    mStockTakingEditText.setVisibility(View.GONE);
                }
            }
        });

        mSuperStockistSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // With a SimpleCursorAdapter the item id is the row's _id column value, so
                // choosing a row whose _id is 12 gives s_code 12 and sid "12".
                s_code = (int) mSuperStockistSpinner.getSelectedItemId();
                sid = s_code + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mCorrectPriceList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = mCorrectPriceList.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) findViewById(selectedId);
                // Only the label is kept for submit; every branch sets the group VISIBLE, so the
                // group's visibility does not depend on which choice was made.
                correctPriceList = radioButton.getText().toString();

                if (correctPriceList.equals("OK")) {
                    mCorrectPriceList.setVisibility(View.VISIBLE);
                }
                if (correctPriceList.equals("Rectified")) {
                    mCorrectPriceList.setVisibility(View.VISIBLE);
                }
                if (correctPriceList.equals("Issues")) {
                    mCorrectPriceList.setVisibility(View.VISIBLE);
                }
            }
        });
        mTradeSchemeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = mTradeSchemeRadioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) findViewById(selectedId);
                // This follows the same pattern as the price list group: the checked label goes
                // into tradeSchemeList for submit.
                tradeSchemeList = radioButton.getText().toString();

                if (tradeSchemeList.equals("OK")) {
                    mTradeSchemeRadioGroup.setVisibility(View.VISIBLE);
                }
                if (tradeSchemeList.equals("Rectified")) {
                    mTradeSchemeRadioGroup.setVisibility(View.VISIBLE);
                }
                if (tradeSchemeList.equals("Issues")) {
                    mTradeSchemeRadioGroup.setVisibility(View.VISIBLE);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fields are taken as they stand, with no emptiness check, so blank inputs are
                // stored as empty strings and an unchecked radio group is stored as null.
                ContentValues contentValues = new ContentValues();
                String superstockist_id = sid;
                String stockTaking = mStockTakingEditText.getText().toString();
                String primaryOrder = mPrimaryOrderBookingOfDistributorEditText.getText().toString();
                String marketoutstanding = mMarketOutStandingEditText.getText().toString();
                String superstockist_outstanding = mDistributorStandingEditText.getText().toString();
                String correct_price = correctPriceList;
                String trade_scheme = tradeSchemeList;
                // Date, time and order id come from Validation at the moment of submit, not from
                // when the screen opened.
                String date = Validation.getDate();
                String time = Validation.getTime();
                String mDisStatus = PrimaryStatus.getText().toString();
                String mDisStus = SecondaryStatus.getText().toString();
                String mStkStatus = StockPositionStatus.getText().toString();
                String orderid = Validation.orderId();
                String mark_obs = mMarketObservationTextView.getText().toString();

                contentValues.clear();
                contentValues.put("superstockist_id",superstockist_id);
                contentValues.put("StockTaking", stockTaking);
                contentValues.put("PrimaryOrderBookingSuperstockist", primaryOrder);
                contentValues.put("marketoutstanding", marketoutstanding);
                contentValues.put("superstockist_outstanding", superstockist_outstanding);
                contentValues.put("correct_price", correct_price);
                contentValues.put("trade_scheme", trade_scheme);
                contentValues.put("date", date);
                contentValues.put("time", time);
                contentValues.put("month_to_date_primary", mDisStatus);
                contentValues.put("month_to_date_secondary", mDisStus);
                contentValues.put("month_to_date_stock_position", mStkStatus);
                contentValues.put("market_observation",mark_obs);
                // routine_id ties this visit row to the current routine kept in preferences.
                contentValues.put("routine_id",routine_id);
                contentValues.put("orderid",orderid);
                // The return of InsertData is treated as the new row id, and any value above zero
                // counts as saved.
                final long d_id = dm.InsertData("routine_visit_to_super_stokiest", contentValues, "id");

                if (d_id > 0) {

                    // This runs only after a successful insert; on failure the screen stays open
                    // with its input for another try.
                    dm.insertstatusofdailyreportingsyncdata();
                    Toast.makeText(context, "Data Saved Successfully", Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(context, DailyReportingOthers.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(context, "Data not Saved", Toast.LENGTH_LONG).show();

                }

            }
        });
    }

    /**
     * This binds every widget from routine_visit_stokiest_layout; calling it before setContentView
     * would leave every view null.
     */
    private void initdata() {
        context = this;
        dm = new DataBaseManipulate(context);
        submit = (Button) findViewById(R.id.routine_submit_btn);
        mSuperStockistSpinner = (Spinner) findViewById(R.id.superstockist_routine_visit);
        mCorrectPriceList = (RadioGroup) findViewById(R.id.radio_gp_routinevisit_correct_price_ss);
        mTradeSchemeRadioGroup = (RadioGroup) findViewById(R.id.radio_gp_routinevisit_trade_scheme_ss);
        arrdistribMod = new ArrayList<DistributorMod>();
        mStockTakingEditText = (EditText) findViewById(R.id.primary_stock_taking_superstockist);
        mPrimaryOrderBookingOfDistributorEditText = (EditText) findViewById(R.id.primary_order_booking_of_superstockist);
        mMarketOutStandingEditText = (EditText) findViewById(R.id.market_outstanding_ss);
        mDistributorStandingEditText = (EditText) findViewById(R.id.distributor_outstanding_ss);

        mOkCorrectPriceListRadioButton = (RadioButton)findViewById(R.id.routine_visit_correct_ok_ss);
        mRectifiedCorrectPriceListRadioButton = (RadioButton)findViewById(R.id.routine_visit_correct_rectified_ss);
        mIssuesCorrectPriceListRadioButton = (RadioButton)findViewById(R.id.routine_visit_correct_issues_ss);

        mOKTradeSchemeListRadioButton = (RadioButton)findViewById(R.id.routine_visit_trade_ok_ss);
        mRectifiedTradeSchemeRadioButton = (RadioButton)findViewById(R.id.routine_visit_trade_rectified_ss);
        mIssuesTradeSchemeRadioButton = (RadioButton)findViewById(R.id.routine_visit_trade_issues_ss);
        mMarketObservationTextView = (TextView) findViewById(R.id.market_observation_remark_ss);
        mCategoryRadioGroupNew = (RadioGroup) findViewById(R.id.radio_gp_stock_taking);
        ll1 = (LinearLayout) findViewById(R.id.month_to_date_sale_status);
        PrimaryStatus = (EditText) findViewById(R.id.primary_sale_status);
        SecondaryStatus = (EditText) findViewById(R.id.secondary_sale_status);
        StockPositionStatus = (EditText) findViewById(R.id.stock_position_status);
    }

    //********get spinner values of superstockists*******
    private void getSuperStokiest() {

        // One DistributorMod is built per row into arrsuperstokiestMod, and the same cursor is
        // then bound to the spinner. A null cursor leads to nothing; an empty cursor is closed and
        // the spinner keeps no adapter.
        final Cursor cursor_superdistributors;
        cursor_superdistributors = dm.getAllDealers_ss();
        arrsuperstokiestMod.clear();

        if (cursor_superdistributors != null && cursor_superdistributors.getCount() > 0) {

            // The loop leaves the cursor past its last row; the adapter moves it to each position
            // itself when drawing items.
            while (cursor_superdistributors.moveToNext()) {

                String dbid = cursor_superdistributors.getString(cursor_superdistributors.getColumnIndex("_id"));
                String sdbname = cursor_superdistributors.getString(cursor_superdistributors.getColumnIndex("ss_name"));

                DistributorMod dbMod = new DistributorMod(dbid, sdbname);

                arrsuperstokiestMod.add(dbMod);

            }

            // 1st param = context
            // 2nd param = layout
            // 3rd param = db cursor
            // 4th param = db table column names that you wanna fill in spinner's items
            // 5th param = layout's TextView's id, in which you want to fill your db-column-data
            // 0 = no adapter flags

            @SuppressWarnings("deprecation")
            SimpleCursorAdapter cursorAdapter_supertokst = new SimpleCursorAdapter(this,R.layout.deptspinnerrow, cursor_superdistributors,
                    new String[] { "ss_name",
                            "_id" },
                    new int[] { R.id.txtDeptName}, 0);
            // The adapter now holds the open cursor; it is closed in onDestroy, not here.
            mSuperStockistSpinner.setAdapter(cursorAdapter_supertokst);
        } else if (cursor_superdistributors != null) {
            cursor_superdistributors.close();
        }

    }

    /**
     * This shows a text prompt on the shared alert builder; OK stores the text in one of the four
     * Activities_ fields, chosen by an exact message match, and any other message only logs the
     * value.
     */
    public void openEdittext(final String message) {
        final EditText edittext = new EditText(this);
        alert.setMessage(message);
        alert.setTitle("Title");

        alert.setView(edittext);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                edittext.getText();
                String value = edittext.getText().toString();
                if (message.equals("Enter Stock Taking")) {
                    Activities_StockTaking = edittext.getText().toString();
                } else if (message.equals("Enter Primary Order Booking of Distributer")) {
                    Activities_PrimaryOrder = edittext.getText().toString();
                } else if (message.equals("Checking on Distributors Outstanding & Distributer's Outstanding")) {
                    Activities_CheckingOnMarket = edittext.getText().toString();
                } else if (message.equals("Discussion regarding market observation & action plan drawn on the same")) {
                    Activities_Discussions = edittext.getText().toString();
                }
                Log.e("value", value);
            }
        });

        alert.show();

    }

    /**
     * This shows a non-cancelable chooser with two tappable labels; each one opens
     * dialogForCkeckBoxes under its own title, and the single button only closes the chooser.
     */
    public void chackingDistributors(final String title) {

        alert.setTitle("Select..");

        TextView text5 = new TextView(this);
        TextView text6 = new TextView(this);
        text5.setText("Correct Price List:");
        text5.setTextSize(25);
        text6.setText("Trade Scheme Operated:");
        text6.setTextSize(25);

        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(text5);
        ll.addView(text6);
        alert.setView(ll);

        text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForCkeckBoxes("Correct Price List");

            }
        });
        text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForCkeckBoxes("Trade Scheme Operated");

            }
        });

        alert.setCancelable(false);
        alert.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }

        });

        alert.create().show();

    }

    protected void dialogForCkeckBoxes(final String title) {
        // where we track the selected items
        boolean[] checkedItems = new boolean[receivers.length];

        // Each option already in selectedReceivers is pre-ticked, so ticks made under one title
        // also show up under the other.
        for (int ri = 0, rl = receivers.length; ri < rl; ri++) {
            checkedItems[ri] = selectedReceivers.contains(receivers[ri]);
        }

        DialogInterface.OnMultiChoiceClickListener coreDialogListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which,
                                boolean isChecked) {
                if (isChecked) {
                    // List order follows tick order: ticking Issues and then OK gives [Issues,
                    // OK].
                    selectedReceivers.add(receivers[which]);
                } else {
                    selectedReceivers.remove(receivers[which]);
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title).setMultiChoiceItems(receivers, checkedItems,
                        coreDialogListener).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The first item of selectedReceivers is kept, which is the earliest label
                        // still ticked; with [Issues, OK] the result is Issues.
                        if (title.equals("Correct Price List")) {
                            checkdisBill1 = selectedReceivers.get(0)
                                    .toString();
                        }
                        if (title.equals("Trade Scheme Operated")) {
                            checkdisBill2 = selectedReceivers.get(0)
                                    .toString();
                        }
                        dialog.dismiss();
                    }
                });

        final AlertDialog alert = builder.create();

        alert.show();

    }

    @Override
    public void onBackPressed() {
        // Back always opens DailyReportingOthers and finishes this screen instead of just popping
        // the stack.
        Intent intemp = new Intent(context, DailyReportingOthers.class);
        startActivity(intemp);
        finish();
    }

    @Override
    protected void onDestroy() {
        // This closes the cursor left open by getSuperStokiest; the instanceof check also covers
        // the case where no adapter was set because the list was empty.
        if (mSuperStockistSpinner != null && mSuperStockistSpinner.getAdapter() instanceof SimpleCursorAdapter) {
            Cursor cursor = ((SimpleCursorAdapter) mSuperStockistSpinner.getAdapter()).getCursor();
            if (cursor != null) {
                cursor.close();
            }
        }
        super.onDestroy();
    }

}
