/*
 * Lists the temp_pro_current_date values of the earlier records stored for the retailer under the
 * RETAILERID preference. Each row goes to DatewiseSellingrecordAdapter, which opens the matching
 * earlier order on tap. initData must run first because it creates the static lists, the database
 * helper and the views used by prepareListData and setDealers. The adapter reads the same static
 * list through getDealerId, so both see the same rows. Back returns to the home screen.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

public class DatewiseRetailerRecord extends Activity {
	private Context mContext;
	private ListView listview;
	private DatewiseSellingrecordAdapter dealer_adapter;
	private TextView info_text;
	private DataBaseManipulate db;
	EditText filterdealer;
	/**
	 * This list holds the values read from temp_pro_current_date; it is what the adapter shows and
	 * looks up by position.
	 */
	public static ArrayList<String> Dealer_namearray;
	public static ArrayList<String> Dealer_idarray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.datewiserecordcallwisereporting);
		initData();

		prepareListData("");
		setDealers();

		filterdealer.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				try {
					// Each text change rebuilds the list from the database and sets a fresh
					// adapter; an exception is printed instead of ending the screen.
					prepareListData(s.toString());
					setDealers();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// With no stored records, the info text is shown in place of the list.
		if (Dealer_namearray.size() == 0) {
			info_text.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		} else {
			info_text.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
			setDealers();
		}

	}

	/**
	 * Rebuilds the list from scratch on each call, so repeated calls never duplicate rows; rows
	 * are added in cursor order and the cursor is closed afterwards.
	 */
	private void prepareListData(String filter) {
		Dealer_namearray.clear();
		Dealer_idarray.clear();
		String retailer_Id = Constants.getPrefrence(mContext, "RETAILERID");
		Cursor dealer_cursor = db.checkPreviousRecordDate(retailer_Id);
		if (dealer_cursor.getCount() > 0) {
			if (dealer_cursor.moveToFirst()) {
				do {
					String Dealer_id = dealer_cursor.getString(dealer_cursor
							.getColumnIndex("temp_pro_current_date"));
					Dealer_namearray.add(Dealer_id);
				} while (dealer_cursor.moveToNext());
			}
		}
		if (dealer_cursor != null) {
			dealer_cursor.close();
		}
	}

	@Override
	public void onBackPressed() {
		Intent in = new Intent(mContext, Home.class);
		startActivity(in);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();

	}

	/**
	 * Returns the row's temp_pro_current_date value, which the adapter uses with the retailer id
	 * to look up the earlier order.
	 */
	public static String getDealerId(int dealerPosition) {
		return Dealer_namearray.get(dealerPosition);
	}

	private void initData() {
		mContext = this;
		db = new DataBaseManipulate(mContext);
		Dealer_namearray = new ArrayList<String>();
		Dealer_idarray = new ArrayList<String>();
		filterdealer = (EditText) findViewById(R.id.editdealer1);

		filterdealer.setVisibility(View.GONE);
		listview = (ListView) findViewById(R.id.dealerlistview1);
		info_text = (TextView) findViewById(R.id.dealerinfoText1);
	}

	private void setDealers() {
		// The second call replaces the first, so the list blocks focus for its rows while the row
		// text views keep their own click listeners.
		listview.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
		listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		dealer_adapter = new DatewiseSellingrecordAdapter(mContext,
				Dealer_namearray);
		listview.setAdapter(dealer_adapter);
	}

}
