/*
 * Records a free-text remark about taking part in a promotional activity. onCreate binds the views
 * through initdata and reads the routine_id preference. The submit handler stores the remark with
 * a generated order id, date and time in participation_at_promotional. After a successful insert
 * it updates the daily reporting sync status and returns to DailyReportingOthers.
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

public class ParticipationAtActivity extends Activity {

	EditText remark;

	Button submit;
	private DataBaseManipulate dm;
	private Context context;

	String routine_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.participation_at_layout);
		TextView textView = (TextView) findViewById(R.id.header_text);
		textView.setText("Participation at Promotional Activity");

		
		// initdata must run first because it assigns context, which the preference read on the
		// next line passes to getPrefrence.
		initdata();
		routine_id = Constants.getPrefrence(context, "routine_id");
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ContentValues cv = new ContentValues();
				String mremark = remark.getText().toString();
				String orderid = Validation.orderId();
				String date = Validation.getDate();
				String time = Validation.getTime();

				// Only an exactly empty string blocks saving, so a remark made only of spaces is
				// accepted.
				if (!mremark.equals("")) {
					cv.clear();
					cv.put("remarks", mremark);
					cv.put("routine_id", routine_id);
					cv.put("orderid", orderid);
					cv.put("date", date);
					cv.put("time", time);

					long id = dm.InsertData(
							"participation_at_promotional", cv, "id");
					// Any returned id of zero or below is treated as a failed insert, and the user
					// stays on the form with the text intact.
					if (id > 0) {
						dm.insertstatusofdailyreportingsyncdata();
						Toast.makeText(context, "Saved Successfully",
								Toast.LENGTH_LONG).show();

						Intent viewnewdealer = new Intent(context,
								DailyReportingOthers.class);
						startActivity(viewnewdealer);
						// Finishing removes this form from the back stack, so pressing back from
						// DailyReportingOthers does not reopen the saved entry.
						finish();
					} else {
						Toast.makeText(context, "Data not Saved",
								Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(context, "Please fill all value",
							Toast.LENGTH_LONG).show();
				}

			}
		});

	}

	private void initdata() {
		context = this;
		dm = new DataBaseManipulate(context);
		remark = (EditText) findViewById(R.id.participation_promotional);

		submit = (Button) findViewById(R.id.submit_btn);
	}

	/**
	 * Instead of the default pop, back starts a new DailyReportingOthers and closes this screen,
	 * matching what a successful save does.
	 */
	@Override
	public void onBackPressed() {
		Intent home = new Intent(context, DailyReportingOthers.class);
		startActivity(home);
		finish();

	}
}
