/*
 * Lets the user pick a from date and a to date, then opens LeaveApplyListActivity for that range.
 * Each date field opens a DatePickerDialog whose listener writes two forms of the choice:
 * dd/MM/yyyy text shown in the EditText, and the Validation.dateFormat string kept in FromDate or
 * ToDate. Only the kept strings travel as the "fromDate" and "toDate" extras. Back leads to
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

/**
 * This class is used for approving leaves of employees
 */
public class LeaveApprovalActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * ToDate and FromDate hold the values sent as extras; these can differ in format from the text
     * shown in the fields.
     */
    private String ToDate = "";
    private String FromDate = "";
    private Button leave_approval_btn;
    /**
     * These calendars only feed the display text; the pickers open on the current date, not on a
     * value stored here.
     */
    private Calendar myCalendarFrom = Calendar.getInstance();
    private Calendar myCalendarTo = Calendar.getInstance();
    private Context mContext;
    private String userId;
    private EditText leave_to_date,leave_from_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);
        initData();
        getFromAndToDate();
        // Registered after initData, because that is where the button is looked up.
        leave_approval_btn.setOnClickListener(this);
    }

    public void initData() {
        mContext = this;
        userId = Constants.getPrefrence(mContext, "User_id");
        leave_to_date = (EditText) findViewById(R.id.leave_to_date);
        leave_from_date = (EditText) findViewById(R.id.leave_from_date);
        leave_approval_btn = (Button) findViewById(R.id.leave_approval_btn);
        // Both ends start from Validation.getDate(), so pressing the button without picking
        // anything still sends values.
        FromDate = Validation.getDate();
        ToDate = Validation.getDate();
        // The fields show Validation.getDate1() text, which can be formatted differently from the
        // values kept above.
        leave_from_date.setText(Validation.getDate1());
        leave_to_date.setText(Validation.getDate1());
    }

    private void getFromAndToDate() {
        DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker gives a zero-based month, the same as Calendar.MONTH, so it is set
                // directly; the third month arrives as 2 and shows as 03.
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                // Locale.US keeps the digits ASCII whatever the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                leave_from_date.setText(sdf.format(myCalendarFrom.getTime()));
                // Validation.dateFormat receives the raw zero-based month, with arguments in
                // month, day, year order.
                String formatteddate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                FromDate = formatteddate;
            }

        };
        leave_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                // The dialog opens on today each time, not on the last date picked.
                new DatePickerDialog(mContext, date1, mcurrentDate.get(Calendar.YEAR),
                        mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH)).show();
            }

        });


        DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                leave_to_date.setText(sdf.format(myCalendarTo.getTime()));
                String formatteddate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                ToDate = formatteddate;
            }

        };
        leave_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local calendar hides the myCalendarTo field, so opening the dialog leaves
                // the field as it was.
                Calendar myCalendarTo = Calendar.getInstance();
                new DatePickerDialog(mContext, date2, myCalendarTo.get(Calendar.YEAR),
                        myCalendarTo.get(Calendar.MONTH), myCalendarTo.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.leave_approval_btn)
        {
            Intent in=new Intent(mContext,LeaveApplyListActivity.class);
            // The receiving activity reads these exact extra keys and puts the values into its
            // request URL.
            in.putExtra("fromDate", FromDate);
            in.putExtra("toDate", ToDate);
            startActivity(in);
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            // Finishing here is paired with LeaveApplyListActivity's back handler, which starts
            // this screen again.
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back goes to ReportActivity instead of to a previous screen.
        Intent in=new Intent(mContext,ReportActivity.class);
        startActivity(in);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
