/*
 * Records a review meeting with a senior person: a super stockist chosen from a spinner, plus the
 * senior's name and role. onCreate binds the views, reads routine_id and loads the spinner from
 * dm.getAllDealers_ss. The selection listener tracks the chosen id in sid. Submit inserts into
 * review_meeting_with_senior with a generated order id, date and time, then marks daily reporting
 * sync status and returns to DailyReportingOthers. The spinner's cursor is closed in onDestroy.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.model.DistributorMod;

public class ReviewMeetingActivity extends Activity {
	ArrayList<DistributorMod> arruserMod, arrdistribMod, arrsuperstokiestMod;

	EditText name, role;
	Button submit;

	Spinner mSuperStockistSpinner;
	int s_code;
	String sid;

	private DataBaseManipulate dm;
	private Context context;

	String routine_id, l_id, d_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.review_mtng_snr_layout);
		TextView textView = (TextView) findViewById(R.id.header_text);
		textView.setText("Review Meeting");
		// initdata must precede the preference read and the spinner load, since both depend on the
		// context and dm it assigns.
		initdata();

		// getSuperStokiest clears this list, so it has to be created before that call.
		arrsuperstokiestMod = new ArrayList<DistributorMod>();

		routine_id = Constants.getPrefrence(context, "routine_id");
		getSuperStokiest();

		mSuperStockistSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// The selected id is the _id column of the chosen cursor row, turned into
						// a string. For example, _id 7 gives sid "7". sid stays null when the
						// spinner has no adapter.
						s_code = (int) mSuperStockistSpinner.getSelectedItemId();
						sid = "" + s_code;
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ContentValues cv = new ContentValues();
				String name1 = name.getText().toString();
				String role1 = role.getText().toString();
				String date = Validation.getDate();
				String time = Validation.getTime();
				String orderid = Validation.orderId();

				// Only the senior's name is mandatory. An empty role and a null sid are still
				// written to the row.
				if (!(name1.equals(""))) {
					cv.clear();
					cv.put("superstockist", sid);
					cv.put("name_senior", name1);
					cv.put("name_role", role1);
					cv.put("date", date);
					cv.put("time", time);
					cv.put("orderid", orderid);
					cv.put("routine_id", routine_id);

					long id = dm.InsertData("review_meeting_with_senior", cv,
							"id");
					// A returned id above zero is the success signal. Otherwise the form stays
					// open so the user can retry.
					if (id > 0) {
						dm.insertstatusofdailyreportingsyncdata();
						Toast.makeText(context, "Saved Successfully",
								Toast.LENGTH_LONG).show();

						Intent viewnewdealer = new Intent(context,
								DailyReportingOthers.class);
						startActivity(viewnewdealer);
						finish();
					} else {
						Toast.makeText(context, "Data not Saved",
								Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(context, "Please fill Senior name",
							Toast.LENGTH_LONG).show();
				}

			}
		});

	}

	/**
	 * Builds DistributorMod entries from each row's _id and ss_name, then gives the same cursor to
	 * a SimpleCursorAdapter. The adapter needs an _id column and repositions the cursor itself, so
	 * the loop ending past the last row is harmless.
	 */
	private void getSuperStokiest() {
		Cursor cdealers = dm.getAllDealers_ss();
		arrsuperstokiestMod.clear();
		if (cdealers != null && cdealers.getCount() > 0) {
			while (cdealers.moveToNext()) {

				String id = cdealers.getString(cdealers
						.getColumnIndex("_id"));
				String name = cdealers.getString(cdealers
						.getColumnIndex("ss_name"));

				DistributorMod mdLink = new DistributorMod(id, name);
				arrsuperstokiestMod.add(mdLink);
			}
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(
					ReviewMeetingActivity.this, R.layout.deptspinnerrow,
					cdealers, new String[] { "ss_name",
							"_id" },
					new int[] { R.id.txtDeptName }, 0);
			mSuperStockistSpinner.setAdapter(adapter);

		} else if (cdealers != null) {
			cdealers.close();
		}
	}

	private void initdata() {
		context = this;
		dm = new DataBaseManipulate(context);

		// Spinner declaration
		mSuperStockistSpinner = (Spinner) findViewById(R.id.superstockist_seniorreview_visit);
		name = (EditText) findViewById(R.id.senior_person_name);
		role = (EditText) findViewById(R.id.designation_name);
		submit = (Button) findViewById(R.id.routine_submit_btn);

	}

	@Override
	protected void onDestroy() {
		// The cursor is closed only if getSuperStokiest attached an adapter. Otherwise it was
		// already closed there.
		if (mSuperStockistSpinner.getAdapter() instanceof SimpleCursorAdapter) {
			Cursor c = ((SimpleCursorAdapter) mSuperStockistSpinner.getAdapter()).getCursor();
			if (c != null) {
				c.close();
			}
		}
		super.onDestroy();
	}

	/**
	 * Back opens a fresh DailyReportingOthers and finishes this screen instead of popping to
	 * whatever lies below.
	 */
	@Override
	public void onBackPressed() {
		Intent home = new Intent(context, DailyReportingOthers.class);
		startActivity(home);
		finish();

	}
}
