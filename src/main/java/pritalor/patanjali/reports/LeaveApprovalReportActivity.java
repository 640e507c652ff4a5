/*
 * Lets the user choose a from date and a to date for the leave approval report, then opens
 * LeaveApprovalListActivity with them. Each date is kept in two forms: text shown in an EditText,
 * and a string in FromDate or ToDate that is sent as an intent extra. Both forms are filled from
 * Validation helpers in initData. A DatePickerDialog replaces both forms when the user picks a
 * date. onCreate must run initData before getFromAndToDate, because the latter registers click
 * listeners on the views that initData looks up. Pressing back finishes this screen and starts
 * ReportActivity.
 */
package pritalor.patanjali.reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.R;

public class LeaveApprovalReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are the values sent as the "fromDate" and "toDate" extras. They change only in
     * initData and the picker callbacks, never from what is typed into the fields.
     */
    private String ToDate = "",FromDate = "";
    private Context mContext;
    private String userId;
    private Button leave_approval_btn;
    private EditText leave_from_date,leave_to_date;
    /**
     * Each picker writes into its own Calendar. The Calendar is used only to format the text shown
     * in the matching field.
     */
    private Calendar myCalendarFrom = Calendar.getInstance();
    private Calendar myCalendarTo = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval_report);
        // initData must come first, since the method after it and the listener line below
        // dereference the views it finds.
        initData();
        getFromAndToDate();
        leave_approval_btn.setOnClickListener(this);
    }
    
    public void initData(){
        mContext = LeaveApprovalReportActivity.this;
        userId = Constants.getPrefrence(mContext, "User_id");
        leave_to_date = (EditText)findViewById(R.id.leave_to_date);
        leave_from_date = (EditText)findViewById(R.id.leave_from_date);
        leave_approval_btn = (Button)findViewById(R.id.leave_approval_btn);
        // The extras start from Validation.getDate while the on-screen text starts from
        // Validation.getDate1, so each form gets its own format for the same starting value.
        FromDate = Validation.getDate();
        ToDate = Validation.getDate();
        leave_from_date.setText(Validation.getDate1());
        leave_to_date.setText(Validation.getDate1());
    }

    /**
     * Builds one OnDateSetListener per field, once, and reuses it for every dialog that the field
     * opens later.
     */
    private void getFromAndToDate(){
        final DatePickerDialog.OnDateSetListener fromDateDialog = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, as Calendar.MONTH is, so it is stored unchanged. For
                // example, picking 5 March 2021 sets MONTH to 2 and shows "05/03/2021".
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DATE, dayOfMonth);
                String myFormat = "dd/MM/yyyy";

                // Locale.US keeps ASCII digits in the displayed date whatever the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                leave_from_date.setText(sdf.format(myCalendarFrom.getTime()));
                // The extra is built from the raw picker values, not from the Calendar, so its
                // format is whatever Validation.dateFormat returns.
                String fromDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                FromDate = fromDate;
            }
        };
        leave_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg) {
                // Each dialog opens on the current date, not on the date picked before.
                Calendar mcurrentDate=Calendar.getInstance();
                int mYear=mcurrentDate.get(Calendar.YEAR);
                int mMonth=mcurrentDate.get(Calendar.MONTH);
                int mDay=mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog=new DatePickerDialog(mContext, fromDateDialog,mYear, mMonth,mDay);
                datePickerDialog.show();
            }
        });
        final DatePickerDialog.OnDateSetListener toDateDialog = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DATE, dayOfMonth);
                String myFormat = "dd/MM/yyyy";

                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                leave_to_date.setText(sdf.format(myCalendarTo.getTime()));
                // The to-date extra is built the same way as the from-date extra, from the raw
                // picker values.
                String ToDate1 = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                ToDate = ToDate1;
            }
        };
        leave_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg) {
                Calendar mcurrentDate=Calendar.getInstance();
                int mYear=mcurrentDate.get(Calendar.YEAR);
                int mMonth=mcurrentDate.get(Calendar.MONTH);
                int mDay=mcurrentDate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog=new DatePickerDialog(mContext, toDateDialog,mYear, mMonth,mDay);
                datePickerDialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only leave_approval_btn is registered with this listener in onCreate, so the default
        // branch does nothing.
        switch (v.getId()) {
            case R.id.leave_approval_btn:
                Intent nextView = new Intent(mContext, LeaveApprovalListActivity.class);
                nextView.putExtra("fromDate",FromDate);
                nextView.putExtra("toDate",ToDate);
                startActivity(nextView);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                // finish removes this screen from the back stack once the list activity has been
                // started.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. ReportActivity is then started
        // explicitly so it can use the exit animation pair.
        super.onBackPressed();
        Intent mIntent = new Intent(mContext, ReportActivity.class);
        startActivity(mIntent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
