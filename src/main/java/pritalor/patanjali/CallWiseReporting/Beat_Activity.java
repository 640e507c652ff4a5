/*
 * Shows the beats for the dealer saved under the DEALERID preference and lets the user narrow them
 * by typing. The beats are loaded from the local database into three parallel static lists.
 * onCreate must call initData before prepareListData, because initData creates the lists, the
 * database helper and the views. Each text change reloads the lists and rebuilds the adapter.
 * Beat_Adapter reads the same static lists by row position through the static getters, so the
 * three lists must keep the same length and order. The override button and the back key both
 * rewrite the HOME_TO_BEAT_ACTIVITY preference, which decides how the adapter renders rows.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class Beat_Activity extends Activity {
	private Context mContext;
	private ListView listview;
	private Beat_Adapter beat_adapter;
	private TextView info_text;
	private DataBaseManipulate db;
	EditText filterbeat;
	/**
	 * Static so that Beat_Adapter can reach rows by position; index i in the name, id and type
	 * lists describes the same beat.
	 */
	public static ArrayList<String> Beat_namearray;
	public static ArrayList<String> Beat_idarray;
	private String Dealer_id = "";
	public static ArrayList<String> Beat_Typearray;
	private Button override;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_beat2);

		initData();
		// Created here rather than in initData, but still before prepareListData, which clears it
		// first; the other order would fail on a null list.
		Beat_Typearray = new ArrayList<String>();
		Dealer_id = Constants.getPrefrence(mContext, "DEALERID");
		prepareListData(Dealer_id, "");
		filterbeat.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				try {
					// Each keystroke re-queries with the whole current text and then builds a new
					// adapter, which reads the freshly filled lists; an exception here is printed
					// instead of ending the screen.
					prepareListData(Dealer_id, s.toString());
					setBeats();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		if (Beat_namearray.size() == 0) {
			info_text.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		} else {
			info_text.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);

			// When HOME_TO_BEAT_ACTIVITY is TRUE the adapter only lets the planned beat be chosen,
			// so the override button is offered to lift that restriction.
			if (Constants.getPrefrence(mContext, "HOME_TO_BEAT_ACTIVITY")
					.equals("TRUE")) {
				override.setVisibility(View.VISIBLE);
			} else {
				override.setVisibility(View.GONE);
			}

			setBeats();
		}

		override.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The preference must be FALSE before the new adapter is built, because
				// Beat_Adapter reads it once in its constructor; the new adapter then makes every
				// row selectable and colours rows by beat type.
				Constants.setPrefrence(mContext, "HOME_TO_BEAT_ACTIVITY", "FALSE");
				override.setVisibility(View.GONE);
				beat_adapter = new Beat_Adapter(mContext, Beat_namearray);
				listview.setAdapter(beat_adapter);
			}
		});
	}

	/**
	 * Clears all three lists and refills them from the cursor in row order, so indexes stay
	 * aligned; with no matching rows the lists are left empty, and the cursor is closed after
	 * reading.
	 */
	private void prepareListData(String DealerId, String filter) {
		Beat_namearray.clear();
		Beat_idarray.clear();
		Beat_Typearray.clear();
		Cursor beat_cursor = db.checkfilter_location(DealerId, filter);
		if (beat_cursor.getCount() > 0) {
			if (beat_cursor.moveToFirst()) {
				do {
					String Beat_id = beat_cursor.getString(beat_cursor
							.getColumnIndex("_id"));
					String Beat_name = beat_cursor.getString(beat_cursor
							.getColumnIndex("l_name"));
					String Beat_type = beat_cursor.getString(beat_cursor
							.getColumnIndex("beat_type"));
					Beat_namearray.add(Beat_name);
					Beat_idarray.add(Beat_id);
					Beat_Typearray.add(Beat_type);
				} while (beat_cursor.moveToNext());
			}
		}
		beat_cursor.close();
	}

	@Override
	public void onBackPressed() {
		// After back, the preference is TRUE whenever it held TRUE or FALSE, and any other stored
		// value is left as it was; then the dealer screen opens and this one finishes.
		if (Constants.getPrefrence(mContext, "HOME_TO_BEAT_ACTIVITY").equals(
				"TRUE")) {
			Constants.setPrefrence(mContext, "HOME_TO_BEAT_ACTIVITY", "TRUE");
		} else if (Constants.getPrefrence(mContext, "HOME_TO_BEAT_ACTIVITY")
				.equals("FALSE")) {
			Constants.setPrefrence(mContext, "HOME_TO_BEAT_ACTIVITY", "TRUE");
		}
		Intent in = new Intent(mContext, Dealer_Activity.class);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}

	public static String getBeatId(int BeatPosition) {
		return Beat_idarray.get(BeatPosition);
	}

	/**
	 * Returns -1 when the id is not in the list, for example when MTP_BEATID names a beat that the
	 * current dealer or filter did not load.
	 */
	public static int getBeatIdPosition(String BeatIdPosition) {
		return Beat_idarray.indexOf(BeatIdPosition);

	}

	public static String getBeatName(int BeatPosition) {
		return Beat_namearray.get(BeatPosition);
	}

	public static String getBeatNameType(int BeatPosition) {
		return Beat_Typearray.get(BeatPosition);
	}

	private void initData() {
		mContext = this;
		db = new DataBaseManipulate(mContext);
		Beat_namearray = new ArrayList<String>();
		Beat_idarray = new ArrayList<String>();
		filterbeat = (EditText) findViewById(R.id.editbeat);
		listview = (ListView) findViewById(R.id.beatlistview);
		info_text = (TextView) findViewById(R.id.beatinfoText);
		override = (Button) findViewById(R.id.override_btn);
	}

	private void setBeats() {
		// The second call replaces the first, so the list blocks focus for its rows; the row text
		// views still get their own click listeners from the adapter.
		listview.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
		listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		beat_adapter = new Beat_Adapter(mContext, Beat_namearray);
		listview.setAdapter(beat_adapter);
	}

}
