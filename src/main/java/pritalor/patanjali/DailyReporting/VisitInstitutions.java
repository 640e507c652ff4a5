/*
 * Records a visit to an institution. The submit handler collects institution, key parties and
 * remarks, and only when all three are non-empty does it insert them into visit_to_institutions,
 * together with date, time, the stored routine_id and an order id. A positive insert result
 * triggers insertstatusofdailyreportingsyncdata, a success toast and a return to
 * DailyReportingOthers. A failed insert or a missing field keeps the form open and shows a toast.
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

public class VisitInstitutions extends Activity {
EditText Institution,KeyParties,remark;
Button submit;
String routine_id;
private Context context;
private DataBaseManipulate dm;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.visitor_insti_layout);
	TextView head = (TextView)findViewById(R.id.header_text);
	head.setText("Visit To Institution");
	// initdata sets context and dm, so it must come before the preference read and before the
	// listener that uses dm.
	initdata();
	routine_id = Constants.getPrefrence(context, "routine_id");
	submit.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ContentValues cv = new ContentValues();
			String institution_txt = Institution.getText().toString();
			String key_parties_txt = KeyParties.getText().toString();
			String remark_txt = remark.getText().toString();
			
			String orderid = Validation.orderId();
			
			// The equals("") test rejects only fields that are truly empty; a field holding only
			// spaces passes and is stored.
			if(!institution_txt.equals("") && !key_parties_txt.equals("") && !remark_txt.equals(""))
			{
			
			cv.clear();
			cv.put("institution", institution_txt);
			cv.put("key_parties", key_parties_txt);
			cv.put("remarks", remark_txt);
			cv.put("date", Validation.getDate());
			cv.put("time", Validation.getTime());
			cv.put("routine_id", routine_id);
			cv.put("orderid", orderid);
			
			long resultvisitinstitution = dm.InsertData("visit_to_institutions", cv, "id");
			// Only a result above zero counts as a saved row; zero or a negative value falls
			// through to the "Data not Saved" toast.
			if(resultvisitinstitution>0)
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
			else{
				Toast.makeText(context, "Please fill all value", Toast.LENGTH_LONG).show();
			}
		}
	});
}
private void initdata() {
	context=this;
	dm = new DataBaseManipulate(context);
	Institution = (EditText)findViewById(R.id.institution);
	KeyParties = (EditText)findViewById(R.id.key_parties);
	remark = (EditText)findViewById(R.id.remarks);
	submit = (Button)findViewById(R.id.routine_submit_btn);	
}

@Override
public void onBackPressed() {
	// Back always lands on DailyReportingOthers rather than on whatever screen came before.
	startActivity(new Intent(context,DailyReportingOthers.class));
	finish();
	
}


}
