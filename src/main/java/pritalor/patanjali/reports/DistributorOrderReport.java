/*
 * Lets the user pick a date range or a single day for a distributor order report, then opens
 * DistributorOrderReportPreview with the chosen dates as the from_date and to_date extras.
 * onCreate calls initData, which binds the views and fills the mode spinner, before initDate,
 * which attaches the date pickers, because the pickers need the views initData looks up. The
 * spinner toggles between a from/to pair with one submit button and a single date field with
 * another. Each date picker writes its result into a shared Calendar and a String field that the
 * submit handlers check for null, and Back returns to ReportActivity.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.R;

public class DistributorOrderReport extends Activity {
    /**
     * Shared by all three date listeners; each one overwrites year, month and day, so it only
     * reflects the most recent pick from any field.
     */
    Calendar mycalendar = Calendar.getInstance();
    /**
     * Null until the matching picker sets them; the submit handlers rely on that null to detect a
     * date that was never picked.
     */
    String fromDate,toDate,datesingle;
    EditText date_e,date_single,date_e1;
    Button mSubButton, mSubmit1Button;
    Context mContext;
    LinearLayout mLinearLayout;
    Spinner mSpinnerTexSpinner;
    /**
     * Holds the spinner's selected item id, which for an ArrayAdapter equals the position: 0 for
     * Periodic, 1 for For The Day.
     */
    int spinnerid;
    ArrayList<String> mSpinnerArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distributor_wise_report);
        initData();
        initDate();

        mSpinnerTexSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 (For The Day) shows the single date field and its submit button and
                // hides the from/to layout; any other position does the reverse. Example: choosing
                // For The Day gives spinnerid 1, so distributorlist_submit1 becomes visible and
                // distributorlist_submit is gone.
                spinnerid = (int) mSpinnerTexSpinner.getSelectedItemId();
                if (spinnerid == 1) {
                    mSubmit1Button.setVisibility(View.VISIBLE);
                    mLinearLayout.setVisibility(View.GONE);
                    date_single.setVisibility(View.VISIBLE);
                    mSubButton.setVisibility(View.GONE);

                } else {
                    mSubmit1Button.setVisibility(View.GONE);
                    mLinearLayout.setVisibility(View.VISIBLE);
                    date_single.setVisibility(View.GONE);
                    mSubButton.setVisibility(View.VISIBLE);
                    // Clears the single-date field's text when switching back to periodic mode.
                    date_single.setText("");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        findViewById(R.id.distributorlist_submit1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-day mode sends the same date as both from_date and to_date, so the
                // preview is asked for a range of one day.
                if (datesingle == null) {
                    Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(mContext, DistributorOrderReportPreview.class);
                    intent.putExtra("from_date", datesingle);
                    intent.putExtra("to_date", datesingle);
                    startActivity(intent);
                    // The slide-in animation has to be set right after startActivity to apply to
                    // this transition.
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            }
        });
        findViewById(R.id.distributorlist_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends of the range must have been picked; the two dates are passed on in the
                // fields they were chosen in.
                if (fromDate == null || toDate == null) {
                    Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(mContext, DistributorOrderReportPreview.class);
                    intent.putExtra("from_date", fromDate);
                    intent.putExtra("to_date", toDate);
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                }
            }
        });
    }

    private void initData() {
        mContext = this;
        TextView header_text = findViewById(R.id.header_text);
        header_text.setText("Distributor Order Report");
        date_single = findViewById(R.id.distributorlist_datesingle_edit);
        mSubmit1Button = findViewById(R.id.distributorlist_submit1);
        mSubButton = findViewById(R.id.distributorlist_submit);
        mSpinnerTexSpinner = findViewById(R.id.mDateCheckSpinner);
        mLinearLayout = findViewById(R.id.report_tablelayout);
        mSpinnerArrayList = new ArrayList<>();
        // Item order defines the positions tested in onItemSelected: index 0 is Periodic, index 1
        // is For The Day, so reordering these changes which mode each choice triggers.
        mSpinnerArrayList.add("Periodic ");
        mSpinnerArrayList.add("For The Day");
        ArrayAdapter<String> mSpinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mSpinnerArrayList);
        mSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerTexSpinner.setAdapter(mSpinnerArrayAdapter);
        date_e1 = findViewById(R.id.distributorlist_date1_edit);
        date_e = findViewById(R.id.distributorlist_date_edit);
        // Not focusable, so a tap fires the click listener that opens a date picker instead of
        // bringing up the keyboard for typing.
        date_e.setFocusable(false);
        date_e1.setFocusable(false);
    }

    /**
     * Wires three pickers, one per date field, each with its own listener so the result lands in
     * the right field and String: date_e to fromDate, date_e1 to toDate, date_single to
     * datesingle.
     */
    private void initDate() {
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // DatePicker months are zero-based (January is 0); Validation.dateFormat receives
                // that raw month alongside day and year.
                String selectedDate = Validation.dateFormat(month, dayOfMonth, year);
                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, month);
                mycalendar.set(Calendar.DATE, dayOfMonth);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                fromDate = selectedDate;
                date_e.setText(simpleDateFormat.format(mycalendar.getTime()));
                // The dd/MM/yyyy text is replaced straight away by the Validation.dateFormat
                // result, so the field and fromDate both end up holding that string; fromDate is
                // read back from the field after it is set.
                date_e.setText(selectedDate);
                fromDate = date_e.getText().toString();
            }
        };
        date_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                // The dialog always opens on today's date, not on the date picked before.
                new DatePickerDialog(mContext, dateSetListener, mYear, mMonth, mDay).show();
            }
        });

        final DatePickerDialog.OnDateSetListener dateSetListener1 = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                String selectedDate = Validation.dateFormat(month, dayOfMonth, year);
                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, month);
                mycalendar.set(Calendar.DATE, dayOfMonth);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                toDate = selectedDate;
                date_e1.setText(simpleDateFormat.format(mycalendar.getTime()));
                date_e1.setText(selectedDate);
                toDate = date_e1.getText().toString();
            }
        };
        date_e1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, dateSetListener1, mYear, mMonth, mDay).show();
            }
        });

        final DatePickerDialog.OnDateSetListener dateSetListener3 = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                String selectedDate = Validation.dateFormat(month, dayOfMonth, year);
                mycalendar.set(Calendar.YEAR, year);
                mycalendar.set(Calendar.MONTH, month);
                mycalendar.set(Calendar.DATE, dayOfMonth);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                datesingle = selectedDate;
                date_single.setText(simpleDateFormat.format(mycalendar.getTime()));
                date_single.setText(selectedDate);
                datesingle = date_single.getText().toString();
            }
        };
        date_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mContext, dateSetListener3, mYear, mMonth, mDay).show();
            }
        });

    }

    /**
     * super.onBackPressed finishes this activity; ReportActivity is then started explicitly with
     * an exit animation, and finish is called again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intentrep = new Intent(mContext, ReportActivity.class);
        startActivity(intentrep);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

}
