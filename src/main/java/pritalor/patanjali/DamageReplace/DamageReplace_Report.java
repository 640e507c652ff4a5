/*
 * Lets the user pick one date, downloads that date's damage and replace records for the logged-in
 * user, stores them in local tables, and lists the stored retailer names in a grid. Tapping a name
 * opens Damage_Report_preview for that retailer. onCreate wires the date picker and the button,
 * and the button leads to initSubmit and then to SyncFromServer. The task shows a progress dialog,
 * fetches and parses the JSON off the main thread, clears three tables and refills two of them,
 * then reloads the grid and picks a toast from its result string. currentDate is shared between
 * the picker and initSubmit, and contentValues is shared by every insert.
 */
package pritalor.patanjali.DamageReplace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;
import pritalor.patanjali.damage.Damage_Report_preview;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DamageReplace_Report extends Activity {

	private Context mContext;
	private Button report_button;
	 /**
	  * grid is static, so every instance of this activity shares it, and it holds the view set by
	  * the latest initData; LoadGridRetailername and closeGridCursor both work on it.
	  */
	 public static GridView grid;
	DataBaseManipulate dataBaseManipulate;
	private ProgressDialog dialog;
	private EditText date_edit;
	/**
	 * Value sent as s_date. It starts from Validation.getDate() and is replaced by
	 * Validation.dateFormat(...) on each pick, so it is built separately from the dd/MM/yyyy text
	 * shown in date_edit.
	 */
	String currentDate;
	private Util util;
	private ConnectionDetector connectionDetector;
	private JSONObject json;
	/**
	 * One instance is reused for every row insert, which is why doInBackground clears it before
	 * filling each row.
	 */
	ContentValues contentValues;
	/**
	 * Used only to format the text shown in date_edit; it is never read when building the request.
	 */
	Calendar myCalendar = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_damage_replace__report);
		// initData must run first, because initDate and the click listener below use date_edit,
		// mContext and report_button, which it assigns.
		initData();
		initDate();
		report_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			
				initSubmit();
			}
		});
	}

	// Initialize Variables
	private void initData() {
		mContext = this;
		((TextView) findViewById(R.id.header_text)).setText("Damage Report");
		date_edit = (EditText) findViewById(R.id.damage_date);
		report_button = (Button) findViewById(R.id.damage_report);
		grid = (GridView) findViewById(R.id.grid_retailer);

		// With focus off, a tap goes to the click listener set in initDate, so the date only
		// changes through the picker.
		date_edit.setFocusable(false);
		date_edit.requestFocus();
		
		currentDate = Validation.getDate();
		
	    String date=Validation.getDate1();
	    
	    date_edit.setText(date);

		// If any of these constructors throws, the exception is printed and that field and the
		// ones after it stay null.
		try {
			dataBaseManipulate = new DataBaseManipulate(mContext);
			util = new Util(mContext);
			connectionDetector = new ConnectionDetector(mContext);
			contentValues = new ContentValues();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Initialize Date Variables
	private void initDate() {
		final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
						Locale.US);
				currentDate = date;
				date_edit.setText(sdf.format(myCalendar.getTime()));
			}
		};
		

		date_edit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The picker always opens on today's date, not on the date picked last.
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(mContext, date, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
						.show();
			}

			
		});	


		}
	
	/**
	 * Fetches the response into json, then parses it and fills the two local tables from it.
	 */
	class SyncFromServer extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is stored in the activity field so onPostExecute can dismiss it; since it
			// is cancelable, Back hides it but does not stop the task.
			dialog = ProgressDialog.show(mContext, "", "In Progress...");

			dialog.setCancelable(true);

		}

		@Override
		protected String doInBackground(String... params) {
			// Stays "false" unless at least one insert returns a positive row id, or becomes
			// "server error" on a JSONException; onPostExecute picks its toast from this.
			String res = "false";
			try {
				// If this returns null, no table is cleared and res stays "false", so the user
				// sees "No Record Found" over the old grid rows.
				json = new JSONParser().getJSONFromUrl(params[0]);
				if (json != null) {
					// The tables are emptied before parsing starts, so a JSONException part way
					// through leaves only the rows inserted up to that point.
					dataBaseManipulate
					.Alldelete("damagereplaceretailer_datetable");
					dataBaseManipulate
					.Alldelete("damageproduct_datetable");
					dataBaseManipulate
					.Alldelete("replaceproduct_datetable");
					// In org.json, getJSONArray throws JSONException when the key is missing or is
					// not an array, which makes res "server error".
					JSONArray jsonarray = json.getJSONArray("result");

					if (jsonarray != null) {

						int len = jsonarray.length();
						for (int i = 0; i < len; i++) {

							JSONObject js = jsonarray.getJSONObject(i);

							if (js != null) {
								// Each element must carry both arrays: if "damageproduct" is
								// missing after two retailers were inserted, res turns from "true"
								// into "server error" and the rest of the elements are skipped.
								JSONArray jay_damagereplaceretailer = js
										.getJSONArray("damagereplaceretailer");
								if (jay_damagereplaceretailer != null) {
									for (int ci = 0; ci < jay_damagereplaceretailer
											.length(); ci++) {
										JSONObject js2 = jay_damagereplaceretailer
												.getJSONObject(ci);
										if (js2 != null) {
											String race_id = js2
													.getString("id");
											String race_name = js2
													.getString("name");
								
											contentValues.clear();
											// For example, {"id":"7","name":"X"} becomes a row
											// with retailer_id "7" and retailer_name "X".
											contentValues.put("retailer_id",
													race_id);
											contentValues.put("retailer_name",
													race_name);
											
											long status = dataBaseManipulate
													.InsertData(
															"damagereplaceretailer_datetable",
															contentValues, "id");

											// One positive row id anywhere is enough for "true";
											// if every insert fails, res stays "false".
											if (status > 0) {
												res = "true";
											}
										}

									}
								}

								JSONArray jay_damageproduct = js
										.getJSONArray("damageproduct");
								if (jay_damageproduct != null) {
									for (int cr = 0; cr < jay_damageproduct
											.length(); cr++) {
										JSONObject js1 = jay_damageproduct
												.getJSONObject(cr);
										if (js1 != null) {
											// Any of these six keys being absent throws
											// JSONException and ends parsing.
											String pid = js1.getString("pid");
											String name = js1.getString("name");
											String Quantity = js1
													.getString("quantity");
											String value = js1
													.getString("value");
											String mrp = js1.getString("mrp");
											String dealer_id = js1
													.getString("dealer_id");
									
											contentValues.clear();
											contentValues.put("damage_pid",
													pid);
											contentValues
													.put("damage_name", name);
											contentValues.put("damage_qty",
													Quantity);
											contentValues
													.put("damage_mrp", mrp);
											contentValues.put("damage_value",
													value);
											// The product's dealer_id is stored in the
											// damage_retailerid column.
											contentValues.put(
													"damage_retailerid",
													dealer_id);
											
											long status = dataBaseManipulate
													.InsertData(
															"damageproduct_datetable",
															contentValues, "id");

											if (status > 0) {
												res = "true";
											}
										}
									}
								}

							}
						}
					}
				}
			}

			catch (JSONException e) {

				// the error toast is shown by onPostExecute
				try {
					e.printStackTrace();
					
					// This overwrites any "true" set earlier, so a partial import is reported as a
					// server error.
					res = "server error";
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				
			}catch (Exception e) {

				e.printStackTrace();
			}
			
		
			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			if (dialog.isShowing()) {
				dialog.cancel();
			}
		
			// The grid is reloaded in every case and shows whatever the retailer table holds at
			// that point.
			LoadGridRetailername();

			// The checks run in this order: "true", then "server error", and anything else counts
			// as no records.
			if (result.contains("true")) {
				Toast.makeText(mContext, "Data Inserted Successfully",
						Toast.LENGTH_SHORT).show();
			} else if (result.equals("server error")) {
				Toast.makeText(mContext, "server error",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(mContext, "No Record Found",
						Toast.LENGTH_SHORT).show();

			}

		}
	}
	

	// Fetch the report data from the server
	private void initSubmit() {
		
		// An empty date stops the request with a toast; the connection check only runs for a
		// non-empty date.
		if (!currentDate.equalsIgnoreCase("")) {
			
	
			if (connectionDetector.isConnectingToInternet()) {
				try {
					// The user id comes from the stored "User_id" preference, and both values are
					// appended to the URL as they are.
					String url = Variables.main_url
							+ "damage_replace_detail.php?user_id="
							+ Constants.getPrefrence(this, "User_id") + "&s_date="
							+ currentDate;
					// The response is fetched and parsed in the task, off the main thread.
					new SyncFromServer().execute(url);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				Toast.makeText(mContext, "No Internet Connection",
						Toast.LENGTH_SHORT).show();
			}
		 

		} else {
			Toast.makeText(mContext, "Please Select Date !!",
					Toast.LENGTH_SHORT).show();
		}
	}

	// Load Grid data
			@SuppressLint("NewApi")
			private void LoadGridRetailername() {
			try {
			// The previous adapter's cursor is released before a new cursor is queried, so
			// repeated reports don't leave old cursors open.
			closeGridCursor();
			Cursor cursor= dataBaseManipulate.getAllDamageReplaceRetailerName();
			// The single retailer_name column fills the AllRetailername view of each
			// damagereplacereport1 cell.
			String[] columns = new String[] {"retailer_name" };
			
				  int[] to = new int[] { R.id.AllRetailername };
			      // create a cursor adapter for the retailer names
			      final SimpleCursorAdapter adapter = new SimpleCursorAdapter(
			        mContext, 
			        R.layout.damagereplacereport1, 
			        cursor, columns, to,
			        0);

			      // A flag of 0 turns off automatic requery. As with any CursorAdapter, the cursor
			      // needs an "_id" column.
			      grid.setAdapter(adapter);
			      grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					
						// getItem returns the adapter's cursor moved to the tapped row.
						Cursor c = (Cursor) adapter.getItem(position);

					    // Column 0 of that row is passed on as the retailer_id extra.
					    String retailerID = c.getString(0);
					     Intent i = new Intent(mContext, Damage_Report_preview.class);
					     i.putExtra("retailer_id", retailerID);
					     startActivity(i);
					    
					     overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					  
					      
					}
				});
			      
			      
			}
			catch (Exception e) {
				// The exception is handed to SDCard_Location.SD and also shown to the user in a
				// toast.
				SDCard_Location.SD(e);
				Toast.makeText(mContext, "Load Grid Eror="+e,
						Toast.LENGTH_SHORT).show();
			}
		}
	
	private void closeGridCursor() {
		// The instanceof check also covers a grid that has no adapter yet, because null is never
		// an instance of anything.
		if (grid.getAdapter() instanceof SimpleCursorAdapter) {
			((SimpleCursorAdapter) grid.getAdapter()).changeCursor(null);
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the grid's cursor before the activity is torn down.
		closeGridCursor();
		super.onDestroy();
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// super.onBackPressed() has already finished this activity, and ReportActivity is then
		// started in its place with the exit animation.
		Intent int1 = new Intent(mContext, ReportActivity.class);

		startActivity(int1);
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
		finish();
	}	
}
