/*
 * Records one routine visit to a distributor as a single row in the routine_visit_to_distributor
 * table through DataBaseManipulate. onCreate binds the views, fills the distributor spinner from
 * dealer rows, then chains each distributor choice into a beat lookup that refills the beat
 * spinner. The selected row ids, the two radio group labels and the form text are read again only
 * when submit is pressed; the row is then inserted, and on success the screen moves to
 * DailyReportingOthers. Dialog helpers share one AlertDialog.Builder and write their results into
 * string fields. initdata must run before anything that touches context, dm or a view.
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

public class RoutineVisitActivity extends Activity {

    private Context context;
    private DataBaseManipulate dm;
    private Spinner distributor, superstokiest, spinner;
    Button submit;
    String workingStatusName = "";

    LinearLayout ll1;
    EditText PrimaryStatus, SecondaryStatus, StockPositionStatus;
    EditText townName;
    String text1 = "", text2 = "", text3 = "";
    ArrayList<DistributorMod> arrdistribMod, arrsuperstokiestMod, arruserMod;
    Spinner mBeatSpinner;
    /**
     * d_code and s_code are the _id values of the selected distributor and beat rows, narrowed
     * from long to int.
     */
    int u_code, d_code, s_code;
    List<String> allItems = new ArrayList<>();
    /**
     * did and bid are the string forms of d_code and s_code, saved as distributor_name and
     * town_name. Both stay null until their spinner reports a selection, and bid is set back to
     * null when a distributor has no beats.
     */
    String did, bid;
    private RadioGroup mCategoryRadioGroupNew;

    RadioGroup mCorrectPriceList, mTradeSchemeRadioGroup;
    String correctPriceList, tradeSchemeList;

    RadioButton mOkCorrectPriceListRadioButton,
            mRectifiedCorrectPriceListRadioButton, mIssuesCorrectPriceListRadioButton;
    RadioButton mOKTradeSchemeListRadioButton,
            mRectifiedTradeSchemeRadioButton, mIssuesTradeSchemeRadioButton;
    EditText mStockTakingEditText, mPrimaryOrderBookingOfDistributorEditText,
            mMarketOutStandingEditText, mDistributorStandingEditText;
    TextView mMarketObservationTextView;

    /**
     * checkdisBill1 is written by two sources: the stock-taking radio group and the "Correct Price
     * List" check dialog, so whichever ran last wins. The Activities_ fields are filled by
     * openEdittext. Submit reads none of these fields.
     */
    String checkdisBill1 = "", checkdisBill2 = "", Activities_StockTaking = "", Activities_PrimaryOrder = "", Activities_CheckingOnMarket = "", Activities_Discussions = "", PrimarySaleStatus = "", SecondarySaleStatus = "", StockSaleStatus = "";
    /**
     * One builder serves both openEdittext and chackingDistributors, so a setting made by one call
     * (for example setCancelable(false)) stays in effect for the next dialog built from it.
     */
    AlertDialog.Builder alert;

    /**
     * Labels offered by dialogForCkeckBoxes; a dialog item index maps straight to an index here.
     */
    protected CharSequence[] receivers = {"OK", "Rectified", "Issues"};
    /**
     * Holds the checked labels in the order they were checked. It is shared by both check dialogs,
     * so its contents survive from one dialog to the next.
     */
    protected ArrayList<CharSequence> selectedReceivers = new ArrayList<CharSequence>();
    /**
     * Loaded from preferences in onCreate and written unchanged into every saved row.
     */
    String routine_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routine_visit_distributor_layout);

        TextView tvHeader = (TextView) findViewById(R.id.header_text);
        tvHeader.setText("Routine Visit To Distributor");

        // initdata sets context, dm and every view reference; getDistributorData and the listeners
        // below dereference them, so this call has to come first.
        initdata();
        getDistributorData();


        // Read after initdata because context is assigned there.
        routine_id = Constants.getPrefrence(context, "routine_id");

        mCategoryRadioGroupNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);

                checkdisBill1 = rb.getText().toString();

                // A label of "Yes" shows the stock-taking field and "No" hides it. Any other label
                // leaves its visibility as it was.
                if (checkdisBill1.equals("Yes")) {
                    mStockTakingEditText.setVisibility(View.VISIBLE);
                }
                if (checkdisBill1.equals("No")) {
                    mStockTakingEditText.setVisibility(View.GONE);
                }

            }
        });


        distributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // With a SimpleCursorAdapter the item id is the row's _id column, so this is the
                // dealer id, not the list position. For example, choosing the second row whose _id
                // is 17 gives d_code 17 and did "17".
                d_code = (int) distributor.getSelectedItemId();

                did = "" + d_code;
                // Each distributor selection reloads the beat spinner, which in turn fires the
                // beat listener and updates bid.
                getBeatData(did);

            }

            @SuppressWarnings("unused")
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        mBeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                s_code = (int) mBeatSpinner.getSelectedItemId();
                bid = "" + s_code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mCorrectPriceList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);

                correctPriceList = radioButton.getText().toString();

                // The stored value is the button's label. Every choice keeps this group visible.
                // Until a button is checked, correctPriceList is null.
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
                RadioButton radioButton = (RadioButton) findViewById(checkedId);

                // Same scheme as the price list group: the label is stored as is, and
                // tradeSchemeList stays null until a button is checked.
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
            public void onClick(View v) {
                ContentValues value = new ContentValues();
                String distributor_name = did;
                String town_name = bid;
                // An empty field gives an empty string, not null. Nothing here checks for blank
                // input before saving.
                String stock_taking = mStockTakingEditText.getText().toString();
                String primary_order = mPrimaryOrderBookingOfDistributorEditText
                        .getText().toString();
                String market_outstanding = mMarketOutStandingEditText.getText()
                        .toString();
                String distributor_outstanding = mDistributorStandingEditText
                        .getText().toString();
                String correct_price_list = correctPriceList;
                String trade_scheme_list = tradeSchemeList;
                // Date and time come from Validation at the moment of submit, not from when the
                // screen opened.
                String dateVisited = Validation.getDate();
                String time = Validation.getTime();
                String strPrimary = PrimaryStatus.getText().toString();
                String strSecondary = SecondaryStatus.getText().toString();
                String strstockPosition = StockPositionStatus.getText()
                        .toString();

                String orderId = Validation.orderId();
                String strMarketObservation = mMarketObservationTextView
                        .getText().toString();
                value.clear();
                value.put("distributor_name", did);
                value.put("town_name", bid);
                value.put("routine_id", routine_id);
                value.put("orderid", orderId);
                value.put("date", dateVisited);
                value.put("time", time);
                value.put("market_observation", strMarketObservation);
                value.put("month_to_date_primary", strPrimary);
                value.put("month_to_date_secondary", strSecondary);
                value.put("month_to_date_stock_position", strstockPosition);
                // ContentValues keeps a null as a null entry, so an unanswered radio group is
                // inserted as null rather than as an empty string.
                value.put("correct_price", correct_price_list);
                value.put("trade_scheme", trade_scheme_list);
                value.put("stock_taking_acticities", stock_taking);
                value.put("primary_order_activity", primary_order);
                value.put("market_outstanding", market_outstanding);
                value.put("distributor_outstanding",
                        distributor_outstanding);


                // The insert result decides the outcome: a positive row id counts as saved, and
                // any other value shows the failure toast and keeps the form open.
                long rst = dm.InsertData(
                        "routine_visit_to_distributor", value,
                        "id");

                if (rst > 0) {
                    // Called only after a successful insert, so a failed save leaves the sync
                    // status untouched.
                    dm.insertstatusofdailyreportingsyncdata();
                    Toast.makeText(context, "Data Saved Successfully",
                            Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, DailyReportingOthers.class);
                    startActivity(intent);
                    // finish() drops this screen from the back stack, so Back from
                    // DailyReportingOthers does not return to a filled form.
                    finish();
                } else {
                    Toast.makeText(context, "Data not Saved", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

    }

    /**
     * Loads the beats for one distributor id into mBeatSpinner. The cursor becomes the adapter's
     * data, so it stays open here. With no rows the spinner is emptied and bid is cleared.
     */
    private void getBeatData(String dealId) {
        Cursor cs = dm.checkfilter_location(dealId);
        // The previous cursor is captured before the adapter is replaced and closed only at the
        // end. Closing it earlier would leave the spinner reading a closed cursor.
        Cursor oldCursor = null;
        if (mBeatSpinner.getAdapter() instanceof SimpleCursorAdapter) {
            oldCursor = ((SimpleCursorAdapter) mBeatSpinner.getAdapter()).getCursor();
        }
        // arrdistribMod is the same list getDistributorData fills with dealers. From here on it
        // holds beats for the chosen distributor instead.
        arrdistribMod.clear();


        if (cs != null && cs.getCount() > 0) {

            // The loop leaves the cursor past its last row. That is harmless, because the adapter
            // repositions the cursor for each row it binds.
            while (cs.moveToNext()) {
                String ls_id = cs.getString(cs
                        .getColumnIndex("_id"));
                String ls_name = cs.getString(cs
                        .getColumnIndex("l_name"));

                DistributorMod _em = new DistributorMod(ls_id, ls_name);

                arrdistribMod.add(_em);
            }
            // The adapter requires an _id column. Only the first "from" column, l_name, has a
            // matching view id, so only the beat name is shown.
            SimpleCursorAdapter beatMstrAdpt = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow, cs, new String[]{
                    "l_name",
                    "_id"}, new int[]{
                    R.id.txtDeptName}, 0);

            mBeatSpinner.setAdapter(beatMstrAdpt);

        } else {
            if (cs != null) {
                cs.close();
            }
            // An empty result clears the adapter so beats from a previous distributor can't stay
            // selectable.
            mBeatSpinner.setAdapter(null);
            bid = null;
        }
        if (oldCursor != null) {
            oldCursor.close();
        }
    }


    private void initdata() {
        context = this;
        dm = new DataBaseManipulate(context);
        alert = new AlertDialog.Builder(this);

        submit = (Button) findViewById(R.id.routine_submit_btn);
        distributor = (Spinner) findViewById(R.id.sp_distributorName_spin);
        mBeatSpinner = (Spinner) findViewById(R.id.beat_name_spin);
        mCorrectPriceList = (RadioGroup) findViewById(R.id.radio_gp_routinevisit_correct_price);
        mTradeSchemeRadioGroup = (RadioGroup) findViewById(R.id.radio_gp_routinevisit_trade_scheme);
        arrdistribMod = new ArrayList<DistributorMod>();

        mStockTakingEditText = (EditText) findViewById(R.id.primary_stock_taking);
        mPrimaryOrderBookingOfDistributorEditText = (EditText) findViewById(R.id.primary_order_booking_of_distributor);
        mMarketOutStandingEditText = (EditText) findViewById(R.id.market_outstanding);
        mDistributorStandingEditText = (EditText) findViewById(R.id.distributor_outstanding);

        mOkCorrectPriceListRadioButton = (RadioButton) findViewById(R.id.routine_visit_correct_ok);
        mRectifiedCorrectPriceListRadioButton = (RadioButton) findViewById(R.id.routine_visit_correct_rectified);
        mIssuesCorrectPriceListRadioButton = (RadioButton) findViewById(R.id.routine_visit_correct_issues);
        mOKTradeSchemeListRadioButton = (RadioButton) findViewById(R.id.routine_visit_trade_ok);
        mRectifiedTradeSchemeRadioButton = (RadioButton) findViewById(R.id.routine_visit_trade_rectified);
        mIssuesTradeSchemeRadioButton = (RadioButton) findViewById(R.id.routine_visit_trade_issues);


        mMarketObservationTextView = (TextView) findViewById(R.id.market_observation_remark);
        mCategoryRadioGroupNew = (RadioGroup) findViewById(R.id.radio_gp_stock_taking);

        ll1 = (LinearLayout) findViewById(R.id.month_to_date_sale_status);

        PrimaryStatus = (EditText) findViewById(R.id.primary_sale_status);
        SecondaryStatus = (EditText) findViewById(R.id.secondary_sale_status);
        StockPositionStatus = (EditText) findViewById(R.id.stock_position_status);
    }


    private void getDistributorData() {
        // The dealer cursor stays open as the adapter's data. When there are no rows no adapter is
        // set, no selection event fires, and did stays null.
        Cursor cs = dm.getAllDealers();
        arrdistribMod.clear();
        if (cs != null && cs.getCount() > 0) {

            while (cs.moveToNext()) {
                String ls_id = cs.getString(cs
                        .getColumnIndex("_id"));
                String ls_name = cs.getString(cs
                        .getColumnIndex("DealerName"));

                DistributorMod _em = new DistributorMod(ls_id, ls_name);

                arrdistribMod.add(_em);
            }
            // As with beats, only DealerName is paired with txtDeptName; the adapter needs the _id
            // column for item ids.
            SimpleCursorAdapter emstrAdapter = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow, cs, new String[]{
                    "DealerName",
                    "_id"}, new int[]{
                    R.id.txtDeptName}, 0);

            distributor.setAdapter(emstrAdapter);

        }
    }

    @SuppressWarnings("unused")
    private void getSuperStokiest(String distributorId) {
        Cursor cs = dm.getAllDealers_ss();
        arrsuperstokiestMod.clear();
        if (cs != null && cs.getCount() > 0) {

            while (cs.moveToNext()) {
                String ls_id = cs.getString(cs.getColumnIndex("_id"));
                String ls_name = cs.getString(cs
                        .getColumnIndex("ss_name"));

                DistributorMod _em = new DistributorMod(ls_id, ls_name);

                arrsuperstokiestMod.add(_em);
            }
            SimpleCursorAdapter emstrAdapter = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow, cs, new String[]{
                    "ss_name",
                    "_id"}, new int[]{
                    R.id.txtDeptName}, 0);

            superstokiest.setAdapter(emstrAdapter);

        }

    }


    /**
     * Reuses the shared builder, replacing its message, title, view and positive button on each
     * call. The entered text goes to one Activities_ field chosen by an exact match on the
     * message. Any other message only logs the text.
     */
    public void openEdittext(final String eidtMessage) {

        final EditText edittext = new EditText(this);
        alert.setMessage(eidtMessage);
        alert.setTitle("Title");

        alert.setView(edittext);

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                edittext.getText();
                String editvalue = edittext.getText().toString();

                // The match is on the full, case-sensitive string, so a caller must pass one of
                // these four prompts exactly for the value to be kept.
                if (eidtMessage.equals("Enter Stock Taking")) {
                    Activities_StockTaking = edittext.getText().toString();
                } else if (eidtMessage.equals("Enter Primary Order Booking of Distributer")) {
                    Activities_PrimaryOrder = edittext.getText().toString();
                } else if (eidtMessage.equals("Checking on Marketing Outstanding & Distributer's Outstanding")) {
                    Activities_CheckingOnMarket = edittext.getText().toString();
                } else if (eidtMessage.equals("Discussion regarding market observation & action plan drawn on the same")) {
                    Activities_Discussions = edittext.getText().toString();
                }

                Log.e("value", editvalue);


            }
        });


        alert.show();

    }

    /**
     * Builds a two-entry chooser. Tapping either label opens dialogForCkeckBoxes with the matching
     * title. The only button, labelled "Cancel", just closes the chooser.
     */
    public void chackingDistributors(final String msg) {

        alert.setTitle("Select..");
        final TextView txt1 = new TextView(this);
        final TextView txt2 = new TextView(this);
        txt1.setText("Correct Price List:");
        txt1.setTextSize(25);
        txt2.setText("Trade Scheme Operated:");
        txt2.setTextSize(25);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(txt1);
        layout.addView(txt2);
        alert.setView(layout);
        txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogForCkeckBoxes("Correct Price List");
            }
        });
        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogForCkeckBoxes("Trade Scheme Operated");
            }
        });

        // Made non-cancelable so Back or an outside tap won't dismiss it. Because the builder is
        // shared, later openEdittext dialogs keep this setting.
        alert.setCancelable(false);
        alert.setPositiveButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Canceled.
                    }
                });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(context, DailyReportingOthers.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows "OK", "Rectified" and "Issues" as a multi-choice list, pre-checked from
     * selectedReceivers. On OK it stores the first label in that list into checkdisBill1 or
     * checkdisBill2, chosen by the title; an empty list leaves the stored value unchanged.
     */
    protected void dialogForCkeckBoxes(final String alertmsg) {

        boolean[] checkedReceivers = new boolean[receivers.length];

        int count = receivers.length;

        // Initial check marks come from the shared list, so choices made under one title appear
        // already checked when the other title is opened.
        for (int i = 0; i < count; i++)
            checkedReceivers[i] = selectedReceivers
                    .contains(receivers[i]);

        DialogInterface.OnMultiChoiceClickListener receiversDialogListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which,
                                boolean isChecked) {
                if (isChecked) {
                    // Adds and removes keep check order. Removal works by equality against the
                    // same receivers entries.
                    selectedReceivers.add(receivers[which]);
                } else {
                    selectedReceivers.remove(receivers[which]);
                }
            }

        };

        AlertDialog.Builder receiversDialog = new AlertDialog.Builder(this);
        receiversDialog.setTitle(alertmsg)
                .setMultiChoiceItems(receivers, checkedReceivers,
                        receiversDialogListener).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the earliest still-checked label is kept. For example, checking
                        // "Issues" and then "OK" gives [Issues, OK], so checkdisBill1 becomes
                        // "Issues".
                        if (alertmsg.equals("Correct Price List") && !selectedReceivers.isEmpty()) {
                            checkdisBill1 = selectedReceivers.get(0).toString();
                        }
                        if (alertmsg.equals("Trade Scheme Operated") && !selectedReceivers.isEmpty()) {
                            checkdisBill2 = selectedReceivers.get(0).toString();
                        }

                        // Dismissal is explicit here, and setCancelable(false) means this button
                        // is the only way to close the dialog.
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = receiversDialog.create();

        dialog.show();
    }
}
