/*
 * Records a visit to a prospective super stockist. The submit handler reads one remark, adds the
 * routine_id stored in preferences plus the order id, date and time from Validation, and inserts
 * one row into visit_new_super_stokiest_appointment. On success it calls
 * insertstatusofdailyreportingsyncdata and returns to DailyReportingOthers; otherwise it keeps the
 * form open.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class VisitForNewSuprActivity extends Activity {
EditText remark;
Button submit;
String routine_id;
private Context context;
private DataBaseManipulate dm;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.visit_new_super);
	
	TextView head = (TextView)findViewById(R.id.header_text);
	head.setText("Visit For New SuperStockiest");
	// initdata must run first because it assigns context, dm and the views that the preference
	// read and the click listener use.
	initdata();
	routine_id =Constants.getPrefrence(context, "routine_id");
	submit.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ContentValues cv = new ContentValues(); 
			String remark_txt = remark.getText().toString();
			
			String orderid = Validation.orderId();
			String date = Validation.getDate();
			String time = Validation.getTime();
			
			cv.clear();
			
			// No emptiness check is made here, so an empty remark is saved as an empty string.
			cv.put("remarks", remark_txt);
			cv.put("routine_id", routine_id);
			cv.put("orderid", orderid);
			cv.put("date", date);
			cv.put("time", time);
			
			long resultvisitname = dm.InsertData("visit_new_super_stokiest_appointment", cv, "id");
			// Any insert result above zero counts as success; any other value shows a toast and
			// leaves the user on the form to retry.
			if(resultvisitname>0)
			{
				dm.insertstatusofdailyreportingsyncdata();
				Toast.makeText(context, "Saved Successfully", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(context,DailyReportingOthers.class);
				startActivity(intent);
				finish();
			}
			else
			{
				Toast.makeText(context, "Data not Saved", Toast.LENGTH_LONG).show();
			}
		}
	});
}
private void initdata() {
	context=this;
	dm = new DataBaseManipulate(context);	
	remark = (EditText)findViewById(R.id.visit_new_super_stockiest);
	submit = (Button)findViewById(R.id.routine_submit_btn);
}

@Override
public void onBackPressed() {
	// Back always opens DailyReportingOthers explicitly instead of popping the stack, and finish
	// removes this form.
	startActivity(new Intent(context,DailyReportingOthers.class));
	finish();
	
}

}
