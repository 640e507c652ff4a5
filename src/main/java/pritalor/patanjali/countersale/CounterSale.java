/*
 * Records a counter sale against a dealer. Dealers come from the local database into a spinner,
 * the user picks a date and types a total and remarks, and the save button inserts one row into
 * CounterSale_table and returns to Home. onCreate must call initdata first, because initdata binds
 * the views and creates the DataBaseManipulate that both the dealer query and the save handler
 * use. The spinner listener keeps d_code and dl, the date listener keeps currentDate, and onClick
 * reads them together with the two text fields. The cursor behind the spinner stays open for the
 * adapter's use and is closed in onDestroy.
 */
package pritalor.patanjali.countersale;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.model.DistributorMod;

public class CounterSale extends Activity implements
        View.OnClickListener {

    Context context;
    Calendar myCalendar = Calendar.getInstance();
    Button mSaveButton;
    Spinner mDistributorSaleSpinner;
    EditText mTotalSaleEditText, mDateEditText, mRemarksEditText;
    /**
     * dl is the selected dealer id as text, and it is the value that gets saved. currentDate is
     * the stored sale date, kept apart from the dd/MM/yyyy text shown in the date field.
     */
    String dl, totalSale, remarks, currentDate;
    DataBaseManipulate dm;
    ArrayList<DistributorMod> arrdistMod;
    ArrayList<DistributorMod> arrdistribMod;
    /**
     * Dealer id taken from the spinner. A value of 0 means none has been read yet, and onClick
     * then falls back to the first dealer.
     */
    int d_code;

    SpinnerAdapter adapter;
    DistributorMod model;
    String firstDealerid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_countersale);


        initdata();
        mSaveButton.setOnClickListener(this);

        // Walks the dealer cursor once to fill arrdistribMod, then hands the same cursor to a
        // SimpleCursorAdapter. The adapter repositions the cursor itself, so having read it to the
        // end does no harm. An empty cursor is closed at once and the spinner gets no adapter.
        Cursor cursor = dm.getAllDealers();

        arrdistribMod.clear();
        if (cursor != null) {
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    String dealerId = cursor.getString(cursor.getColumnIndex("_id"));
                    String dealerName = cursor.getString(cursor.getColumnIndex("DealerName"));
                    DistributorMod model = new DistributorMod(dealerId, dealerName);
                    arrdistribMod.add(model);
                    Log.e("CreateRetailer", "arrdistMod=" + arrdistribMod.size());

                }


                // A cursor adapter reports each row's _id column as its item id, which is how the
                // selection listener gets the dealer id directly.
                SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cursor, new String[]{"DealerName", "_id"}, new int[]{R.id.txtDeptName}, 0);
                mDistributorSaleSpinner.setAdapter(adapter);
            } else {
                cursor.close();
            }
        }


        final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker arg0,
                                  int theyear, int themonth, int thedate) {
                // DatePicker months are zero-based, and Validation.dateFormat and Calendar.MONTH
                // both receive them that way. For example, day 5 of the third month arrives as
                // themonth 2, and the field shows 05/03 followed by the year.
                currentDate = Validation.dateFormat(themonth, thedate, theyear);
                myCalendar.set(Calendar.YEAR, theyear);
                myCalendar.set(Calendar.MONTH, themonth);
                myCalendar.set(Calendar.DAY_OF_MONTH, thedate);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                mDateEditText.setText(sdf.format(myCalendar.getTime()));
            }
        };

        mDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //To show current date in the picker
                Calendar mcurrentDate = Calendar.getInstance();

                // The picker always opens on today's date rather than on the date chosen last,
                // because a fresh Calendar is built on every click.
                DatePickerDialog mDatePicker = new DatePickerDialog(context, odsl, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));

                mDatePicker.show();
            }
        });

        mDistributorSaleSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {

                // With the cursor adapter this is the dealer's _id cast to int. Its string copy in
                // dl is the value written on save.
                d_code = (int) mDistributorSaleSpinner.getSelectedItemId();
                Log.e("CounterSale", "d_code==" + d_code);
                dl = d_code + "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.e("CreateRetailer", "In Nothing Selected");
                // Looks for a stored dealer whose numeric id equals the spinner view's id and, on
                // a match, puts it in d_code; dl is not touched here. Integer.parseInt throws if
                // any stored id is not numeric.
                int i;
                int count = arrdistribMod.size();

                for (i = 0; i < arrdistribMod.size(); i++) {


                    if (Integer.parseInt(arrdistribMod.get(i).getDistributorid()) == arg0.getId()) {
                        d_code = Integer.parseInt(arrdistribMod.get(i).getDistributorid());
                    }
                }
            }

        });


    }

    /**
     * Binds the views and creates the objects the listeners share. currentDate and the visible
     * date both start from Validation, so saving without opening the picker stores today's value.
     * This must run before any listener or query in onCreate.
     */
    public void initdata() {
        context = this;
        mSaveButton = (Button) findViewById(R.id.btn_sale_countersale);
        mTotalSaleEditText = (EditText) findViewById(R.id.et_totalsale_countersale);
        mDateEditText = (EditText) findViewById(R.id.et_date_CounterSale);
        mRemarksEditText = (EditText) findViewById(R.id.et_remark_countersale);
        mDistributorSaleSpinner = (Spinner) findViewById(R.id.sp_dealer_countersale);

        currentDate = Validation.getDate();
        mDateEditText.setText(Validation.getDate1());
        arrdistribMod = new ArrayList<>();
        dm = new DataBaseManipulate(context);
        arrdistMod = new ArrayList<>();
    }

    /**
     * Recreates the database helper and an empty arrdistMod, leaving the views and the other lists
     * as they are.
     */
    public void initialize() {
        dm = new DataBaseManipulate(context);
        arrdistMod =
                new ArrayList<DistributorMod>();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sale_countersale) {
            // If no selection has set d_code, the first row of getAllDealers is used. For example,
            // a first row with _id "7" gives d_code 7 and dl "7". With no dealers, d_code stays 0
            // and dl keeps its previous value. The cursor is closed either way.
            if (d_code == 0) {
                if (d_code == 0) {
                    Cursor mCursor = dm.getAllDealers();
                    if (mCursor != null && mCursor.getCount() > 0) {
                        if (mCursor.moveToNext()) {
                            firstDealerid = mCursor.getString(mCursor.getColumnIndex("_id"));
                        }
                        d_code = Integer.parseInt(firstDealerid);
                        dl = d_code + "";
                    }
                    if (mCursor != null) {
                        mCursor.close();
                    }
                }

            }

            // Total and remarks are stored exactly as typed.
            totalSale = mTotalSaleEditText.getText().toString();
            remarks = mRemarksEditText.getText().toString();


            ContentValues values = new ContentValues();
            values.put("CounterSaleDate", currentDate);
            values.put("CounterSaleDistributorId", dl);
            values.put("CounterSaleDistributorTotalSale", totalSale);
            values.put("CounterSaleDistributorRemarks", remarks);
            // Only a result above zero shows the success message and leaves the screen. Any other
            // result leaves the form as it is, with no message.
            long insertVal = dm.InsertData("CounterSale_table", values, "CounterSaleId");


            if (insertVal > 0) {
                Log.e("CounterSale", "Data inserted");

                Toast.makeText(context, "Data Saved Successfully", Toast.LENGTH_SHORT).show();


                // Called only after a successful insert, before switching to Home.
                dm.insertstatusofsyncdata();

                Intent inte = new Intent(context, Home.class);
                startActivity(inte);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                // finish removes this screen from the back stack, so Back from Home does not
                // return to the filled form.
                finish();
            }

        }

    }

    /**
     * Fills arrdistMod from getDisrtributorDetailInCounterSale and sets a SpinnerAdapter instead
     * of the cursor adapter. SpinnerAdapter uses the position as item id, so getSelectedItemId
     * would then give the row position, not a dealer id. Rows are appended, so a second call lists
     * every dealer twice.
     */
    public void setSpinner() {
        Cursor mcursor = dm.getDisrtributorDetailInCounterSale();
        if (mcursor != null) {
            if (mcursor.getCount() > 0) {
                while (mcursor.moveToNext()) {
                    String Distributorid = mcursor.getString(mcursor.getColumnIndex("_id"));
                    String Distributorname = mcursor.getString(mcursor.getColumnIndex("DealerName"));
                    DistributorMod model = new DistributorMod(Distributorid, Distributorname);
                    arrdistMod.add(model);

                }
            }
        }


        mDistributorSaleSpinner.setAdapter(new SpinnerAdapter(arrdistMod, context));


    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, Home.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        CounterSale.this.finish();
    }

    @Override
    protected void onDestroy() {
        // Only a SimpleCursorAdapter holds a cursor here. That cursor was left open in onCreate
        // and is closed before the activity is destroyed.
        if (mDistributorSaleSpinner != null && mDistributorSaleSpinner.getAdapter() instanceof SimpleCursorAdapter) {
            Cursor c = ((SimpleCursorAdapter) mDistributorSaleSpinner.getAdapter()).getCursor();
            if (c != null) {
                c.close();
            }
        }
        super.onDestroy();
    }
}
