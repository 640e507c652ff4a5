/*
 * Records one fulfillment sale value for a chosen dealer and day in the local database. onCreate
 * binds the views, fills the dealer spinner from a dealer cursor and wires the date field to a
 * picker. The spinner listener keeps the selected row id in d_id, and the picker rewrites the date
 * field. Save reads the field text and rejects a day more than seven days back, a day in the
 * future, a day already booked for that dealer, or an empty or "0" value. Otherwise it inserts a
 * row, records a sync status and returns to the dashboard.
 */
package pritalor.patanjali.reports;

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
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.model.DistributorMod;

public class FullFillMentReportActivity2 extends Activity implements View.OnClickListener {

    Context mCtx;
    /**
     * Holds the last picked day. It only feeds the text written into the date field, and Save
     * reads that text instead.
     */
    Calendar myCalendar = Calendar.getInstance();
    EditText mDateEditText;
    String mUserId;
    Button mSubmitButton;
    DataBaseManipulate dm;
    EditText mFulfillmentSaleEditText;
    SimpleDateFormat sdf;
    /**
     * Starts as Validation.getDate() and is replaced on each pick. Save reads the date field, not
     * this value.
     */
    String currentDate;
    ArrayList<DistributorMod> arrdistribMod;
    Spinner mDistributorSpinner;
    int d_code, bufferdays;
    /**
     * The spinner row id as text. It is used both for the duplicate lookup and as the dealer
     * column of the new row, and stays null until the spinner reports a selection.
     */
    String d_id;
    String  date="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fulfillmentreport2);

        // bindView must run first, because it creates dm, which getDistributorData queries, and it
        // binds the views that Save reads.
        bindView();
        arrdistribMod = new ArrayList<>();
        // The spinner is looked up before getDistributorData, which sets its adapter on it.
        mDistributorSpinner = findViewById(R.id.distributor_spinner_fullfillment);
        getDistributorData();

        mDistributorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // With a SimpleCursorAdapter the item id is the row's _id column, so this is the
                // dealer's _id.
                d_code = (int) mDistributorSpinner.getSelectedItemId();
                d_id = d_code+"";

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSubmitButton.setOnClickListener(this);
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // The picker's month is zero-based like Calendar.MONTH, so it is set without
                // adding 1. The field shows dd/MM/yyyy, the form Save parses, while currentDate
                // keeps the format from Validation.dateFormat.
                String date = Validation.dateFormat(monthOfYear,dayOfMonth,year);
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                currentDate = date ;
                mDateEditText.setText(dateFormat.format(myCalendar.getTime()));
                Log.e("FulfillmentReport", "Date==" + currentDate);
            }
        };

        mDateEditText.setOnClickListener(new View.OnClickListener() {

            Calendar mcurrentDate;
            int mYear, mMonth, mDay;

            @Override
            public void onClick(View view) {
                // The picker opens on today each time, not on the last picked day, because the
                // calendar is rebuilt on every click.
                mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(FullFillMentReportActivity2.this, dateSetListener, mYear, mMonth, mDay
                );


                mDatePicker.show();
            }
        });

    }

    private void bindView() {
        mCtx = this;

        mUserId = Constants.getPrefrence(mCtx, "User_id");

        TextView mHeader_textview = (TextView) findViewById(R.id.header_text);
        mHeader_textview.setText(getResources().getString(R.string.fullfillment_title));
        mDateEditText = (EditText) findViewById(R.id.et_date);
        mFulfillmentSaleEditText = (EditText) findViewById(R.id.et_fullfillment_totalfullfillmentvalue_edittext);
        mSubmitButton = (Button) findViewById(R.id.btn_fullfillment_save_btn);
        // Both defaults come from Validation. getDate1 also supplies the value Save compares
        // against as today, so the first shown date parses the same way.
        currentDate = Validation.getDate();
        mDateEditText.setText(Validation.getDate1());
        dm = new DataBaseManipulate(mCtx);


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen. The dashboard is then started
        // explicitly with the exit animation.
        super.onBackPressed();
        Intent i = new Intent(mCtx, DashActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_fullfillment_save_btn:
                // The date comes from the field text, so a picked day and the default reach the
                // checks the same way. dateString is today in the same form.
                String date=mDateEditText.getText().toString();
                String dateString = Validation.getDate1();

                String sale=mFulfillmentSaleEditText.getText().toString();

                // Any existing row for this date and dealer blocks the save. The cursor is closed
                // as soon as its count is read.
                Cursor fullfillmentCursor = dm.getAllFullfillment(date,d_id);
                int checkfullfillment = fullfillmentCursor.getCount();
                fullfillmentCursor.close();

                // number of days between the selected date and today
                long difference = 0;
                SimpleDateFormat myFormat = new SimpleDateFormat(
                        "dd/MM/yyyy");
                // If either string fails to parse, difference stays at 0, so the age checks then
                // pass.
                try {
                    Date date2 = myFormat.parse(date);

                    Date date1 = myFormat.parse(dateString);


                    // Today minus the picked day, truncated to whole days. A day three days back
                    // gives 3, and a future day gives a negative number.
                    long millis = date1.getTime() - date2.getTime();
                    difference = TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS);
                    System.out.println("Days: "
                            + TimeUnit.DAYS.convert(millis, TimeUnit.MILLISECONDS));

                } catch (ParseException e1) {
                    e1.printStackTrace();
                }


                // The date is split into three parts on "-" or "/" (the field holds dd/MM/yyyy,
                // as first shown and as the picker writes it). Fewer than three parts throws
                // ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
                String[] selecteddate = date.split("[-/]");
                String[] systemdate = dateString.split("[-/]");

                String day = selecteddate[0];
                String month = selecteddate[1];
                String year = selecteddate[2];

                String syear = systemdate[2];
                String smonth = systemdate[1];
                String sday = systemdate[0];

                int sd = Integer.parseInt(day);
                int ssyear = Integer.parseInt(syear);
                int sm = Integer.parseInt(month);
                int ssmonth = Integer.parseInt(smonth);
                int sy = Integer.parseInt(year);
                int ssday = Integer.parseInt(sday);


                // The checks run in this order: too old, in the future, already booked, empty
                // value. A row is inserted only when all of them pass, and exactly seven days back
                // is still allowed.
                if (difference > 7) {

                    Toast.makeText(mCtx, "Fulfillment value should not be entered more than 7 Days", Toast.LENGTH_LONG).show();
                    return;
                } else {


                    // A future day shows a message and then falls through to break, so nothing is
                    // saved.
                    if (difference < 0) {

                        Toast.makeText(mCtx, "Fulfillment value should not be entered more than 7 Day", Toast.LENGTH_LONG).show();
                    } else {

                        if (checkfullfillment > 0) {


                            Toast.makeText(mCtx, "Fulfillment  already booked on this day and dealer", Toast.LENGTH_LONG).show();
                            return;
                        }

                        else {

                            // Only the exact strings "0" and "" are rejected here; "00" or "0.5"
                            // pass.
                            if (sale.equals("0") || sale == null || sale.equals("")) {
                                Toast.makeText(mCtx, "Please fill fullfillment value", Toast.LENGTH_LONG).show();
                                return;
                            } else {

                                String date2 = currentDate;
                                ContentValues cv = new ContentValues();
                                cv.put("FulFillmentReportTotalTable_date", date);
                                cv.put("FulFillmentReportTotalTable_Sale", sale);
                                cv.put("FulFillmentReportDistributor",d_id);
                                // The row holds the field's date text, the sale text and the
                                // dealer id. Only a positive result counts as saved, and any other
                                // result leaves the screen open with no message.
                                long insertresult = dm.InsertData("FulFillmentReportTotal", cv, "FulFillmentReportTotal_id");
                                if (insertresult > 0) {
                                    dm.insertstatusofsyncdata();
                                    Toast.makeText(mCtx, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
                                    Intent i = new Intent(this, DashActivity.class);
                                    startActivity(i);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    private void getDistributorData() {

        // all dealers
        Cursor cc = dm.getAllDealers();

        // Cleared first so that repeated loads don't stack rows. The list mirrors the cursor, but
        // the spinner shows the cursor itself.
        arrdistribMod.clear();

        if ((cc != null) && (cc.getCount() > 0)) {

            // This loop leaves the cursor after its last row. The adapter repositions it by row as
            // it draws, so the spinner still lists every dealer.
            while (cc.moveToNext()) {

                String id = cc.getString(cc.getColumnIndex("_id"));
                String dept_name = cc.getString(cc.getColumnIndex("DealerName"));

                DistributorMod mms = new DistributorMod(id, dept_name);
                arrdistribMod.add(mms);

            }

            // With no dealers the spinner gets no adapter, so no selection is reported and d_id
            // stays null.
            SimpleCursorAdapter customAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow,
                    cc, new String[]{"DealerName","_id"},
                    new int[]{R.id.txtDeptName}, 0);

            mDistributorSpinner.setAdapter(customAdapter);

        }


    }

}
