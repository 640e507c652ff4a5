/*
 * Lets the user choose a from date and a to date, then opens the daily report screen for that
 * range. initData binds the views and presets both dates from Validation helpers, and
 * getFromAndToDate attaches a date picker to each field. Each picker writes a dd/MM/yyyy display
 * value into its field and stores a value from Validation.dateFormat in FromDate or ToDate. Submit
 * sends those stored values, not the field text, to dailyreportonlinereport; back starts
 * ReportActivity.
 */
package pritalor.patanjali.DailyReportingOnline;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import pritalor.patanjali.reports.ReportActivity;

public class DailyReportfromToDate extends Activity implements View.OnClickListener{

	EditText mFromDateEditText,mToDateEditText;
	Button mSubmitButton;
	
	Context context;
	
	
	String userId;
	
	/**
	 * Values sent as the date extras; they are preset in initData and change only when a date is
	 * picked, and their format can differ from what the fields show.
	 */
	String ToDate = "";
	String FromDate = "";
	
	
	
	/**
	 * Separate calendars keep the two picks independent; each holds only the last date chosen for
	 * its field.
	 */
	Calendar myCalendarFrom =Calendar.getInstance();
    Calendar myCalendarTo =Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dailyreportfromtodate);
		initData();
		// Must follow initData, which assigns the EditTexts these listeners are attached to.
		getFromAndToDate();
		mSubmitButton.setOnClickListener(this);
		}

	



private void getFromAndToDate(){
		
		DatePickerDialog.OnDateSetListener fromDate=new DatePickerDialog.OnDateSetListener() {
			
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				myCalendarFrom.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored as given; index 4
                // is May.
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                
                String myformate = "dd/MM/yyyy";
                SimpleDateFormat sdf=new SimpleDateFormat(myformate, Locale.US);
                // Display only, e.g. day 5, month index 4, year Y shows as "05/05/Y"; submit does
                // not read this text.
                mFromDateEditText.setText(sdf.format(myCalendarFrom.getTime()));
				
                // The value sent on submit comes from Validation.dateFormat with the raw picker
                // numbers, separate from the display text.
                String date = Validation.dateFormat(monthOfYear,dayOfMonth,year);
    	        
    	        FromDate = date;
			}
		};
		
		mFromDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker always opens on the current date, not on the date picked before.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

               new DatePickerDialog(context, fromDate,mYear, mMonth, mDay).show();
            }
        });
		
		
		
		
		DatePickerDialog.OnDateSetListener toDate=new DatePickerDialog.OnDateSetListener() {
			
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myformate = "dd/MM/yyyy";
                SimpleDateFormat sdf=new SimpleDateFormat(myformate, Locale.US);
                mToDateEditText.setText(sdf.format(myCalendarTo.getTime()));
				
                
                String date = Validation.dateFormat(monthOfYear,dayOfMonth,year);
    	        
    	        ToDate = date;
                
			}
		};
		
		
		mToDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

               new DatePickerDialog(context, toDate,mYear, mMonth, mDay).show();    
                        
            }
        });
		
		
		
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, ReportActivity is started with the reverse slide
		// animation and this screen is finished.
		Intent exitintent =new Intent(context,ReportActivity.class);
        startActivity(exitintent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
		
	}
	
	
	public void initData(){
		context=this;
		userId=Constants.getPrefrence(context,"User_id");
		
		mFromDateEditText=(EditText)findViewById(R.id.et_fromdate_dailyreportfromtoreport);
		mToDateEditText=(EditText)findViewById(R.id.et_todate_dailyreportfromtoreport);
		mSubmitButton=(Button)findViewById(R.id.btn_submit_dailyreportfromtoreport);
		
		// The stored value and the shown text come from two different Validation helpers, so they
		// need not share a format.
		FromDate=Validation.getDate();
		mFromDateEditText.setText(Validation.getDate1());
		
		ToDate=Validation.getDate();
		mToDateEditText.setText(Validation.getDate1());
	  
	}

	@Override
	public void onClick(View v) {
		
		// The id check keeps the listener tied to the submit button only.
		if(v.getId()==R.id.btn_submit_dailyreportfromtoreport){
			
			Intent intent =new Intent(context, dailyreportonlinereport.class);
			// The report screen reads the "fromDate" and "toDate" keys, so these names must match
			// there.
			intent.putExtra("salemanToDist",  "2");
			intent.putExtra("fromDate", FromDate);
			intent.putExtra("toDate", ToDate);
			  startActivity(intent);
		        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
		        // Finished so the report screen's own back handling recreates this screen instead
		        // of returning to an old copy.
		        finish();
		}
	}
}
