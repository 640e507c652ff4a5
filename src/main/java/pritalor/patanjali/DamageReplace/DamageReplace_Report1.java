/*
 * Works like DamageReplace_Report but takes a from date and a to date, and only refills the
 * damage-replace retailer table. initSubmit first reads the person role and a dealer id from local
 * tables; a "DSM" role sends the dealer id, and any other role sends the device IMEI.
 * SyncFromServer fetches and parses the JSON, inserts retailer rows and reloads the grid. Tapping
 * a name opens Damage_Report_preview with that retailer's id. The fields currentDate,
 * currentDate2, personrolevar and d_id carry state between the pickers, initSubmit and the task.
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

public class DamageReplace_Report1 extends Activity {

	private Context mContext;
	private Button report_button;
	 /**
	  * Static, so every instance shares it; it holds the grid from the latest initData.
	  */
	 public static GridView grid;
	 DataBaseManipulate dataBaseManipulate;
	private ProgressDialog dialog;
	private EditText date_edit,date_edit2;
	/**
	 * currentDate is sent as from_date and currentDate2 as to_date; each picker replaces only its
	 * own value.
	 */
	String currentDate,currentDate2;
	private Util util;
	private ConnectionDetector connectionDetector;
	private JSONObject json;
	ContentValues contentValues;
	/**
	 * Both pickers share this calendar, and it is used only to format the text shown in the
	 * fields.
	 */
	Calendar myCalendar = Calendar.getInstance();
	/**
	 * Both are filled in initSubmit from local tables and decide the request URL.
	 */
	String personrolevar,d_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_damage_replace__report);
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
		date_edit2 = (EditText) findViewById(R.id.damage_date2);
		report_button = (Button) findViewById(R.id.damage_report);
		grid = (GridView) findViewById(R.id.grid_retailer);

		date_edit.setFocusable(false);
		date_edit.requestFocus();
		
		// Both dates start from today, as DamageReplace_Report's one date does; the pickers
		// change them.
		currentDate = Validation.getDate();
		currentDate2 = currentDate;
		
	    String date=Validation.getDate1();
	    
	    date_edit.setText(date);
	    date_edit2.setText(date);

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
		// Sets the from date only. Nothing here checks that it comes before the to date.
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
				Calendar c = Calendar.getInstance();
				// Each picker opens on today's date, not on the value chosen last.
				new DatePickerDialog(mContext, date, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
						.show();
			}

			
		});	
		
		
		// Sets the to date, in the same way the first listener sets the from date.
		final DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
						Locale.US);
				currentDate2 = date;
				date_edit2.setText(sdf.format(myCalendar.getTime()));
			}
		};
		

		date_edit2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(mContext, date2, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
						.show();
			}

			
		});	

		}
	
	/**
	 * Fetches the response into json, then parses it and refills the retailer table from it; the
	 * task returns "true" once any insert yields a positive row id.
	 */
	class SyncFromServer extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(mContext, "", "In Progress...");

			dialog.setCancelable(true);

		}

		@Override
		protected String doInBackground(String... params) {
			String res = "false";
			try {
				// A null response leaves the table untouched and res at "false".
				json = new JSONParser().getJSONFromUrl(params[0]);
				if (json != null) {
					// The table is cleared only after a response has arrived, so a failed fetch
					// keeps the earlier rows on screen.
					dataBaseManipulate
					.Alldelete("damagereplaceretailer_datetable");
					// A missing "result" key throws JSONException, which leads to the server error
					// toast.
					JSONArray jsonarray = json.getJSONArray("result");

					if (jsonarray != null) {

						int len = jsonarray.length();
						for (int i = 0; i < len; i++) {

							JSONObject js = jsonarray.getJSONObject(i);

							if (js != null) {
								JSONArray jay_damagereplaceretailer = js
										.getJSONArray("damagereplaceretailer");
								if (jay_damagereplaceretailer != null) {
									for (int ci = 0; ci < jay_damagereplaceretailer
											.length(); ci++) {
										JSONObject js2 = jay_damagereplaceretailer
												.getJSONObject(ci);
										if (js2 != null) {
											String retailer_id = js2
													.getString("id");
											String retailer_name = js2
													.getString("name");
											// Even though the date is not stored, a row without
											// "date" still throws JSONException and ends parsing.
											String created_date = js2
													.getString("date");
									
											

											// contentValues is one shared instance, so it is
											// cleared before each row; the table keeps only the
											// retailer id and name, not the date.
											contentValues.clear();
											contentValues.put("retailer_id",
													retailer_id);
											contentValues.put("retailer_name",
													retailer_name);

											long status = dataBaseManipulate
													.InsertData(
															"damagereplaceretailer_datetable",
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

				// doInBackground runs on a worker thread, so the toast is shown on the UI thread.
				try {
					e.printStackTrace();
					
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(mContext, "server error",
									Toast.LENGTH_LONG).show();
						}
					});
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				
			}catch (Exception e) {

				// Any other exception is only printed, and res keeps the value it had.
				e.printStackTrace();
			}
			
		
			// After a JSONException res is unchanged, so onPostExecute shows a second toast: a
			// failure after one good insert shows "server error" and then "Data Inserted
			// Successfully".
			return res;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog was assigned to the activity field in onPreExecute.
			dialog.dismiss();
			if (dialog.isShowing()) {
				dialog.cancel();
			}
		
			// The grid reloads whatever the result, so after a failed fetch it still lists the
			// earlier rows.
			LoadGridRetailername();

			if (result.contains("true")) {
				Toast.makeText(mContext, "Data Inserted Successfully",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(mContext, "No Record Found",
						Toast.LENGTH_SHORT).show();

			}

		}
	}
	

	// Fetch the report data from the server
	private void initSubmit() {
		
		// When the role table has several rows, the last row's value wins; personrolevar is
		// assigned only when the cursor has rows.
		Cursor cursor = dataBaseManipulate.getPersonRole();
		if(cursor != null && cursor.getCount() > 0)
		{
		while (cursor.moveToNext())
		{
			personrolevar = cursor.getString(cursor.getColumnIndex("personrole"));
		}
		}
		if (cursor != null) cursor.close();
		
		Cursor cursor1 = dataBaseManipulate
				.getAllDealers();

		// The loop keeps only the last dealer's _id in d_id; dealername is read but never used.
		if (cursor1.getCount() > 0) {
			if (cursor1.moveToFirst()) {
				do {
					d_id = cursor1.getString(cursor1
							.getColumnIndex("_id"));
					String dealername = cursor1.getString(cursor1
							.getColumnIndex("DealerName"));		
				} while (cursor1.moveToNext());
			
			}
		}
		cursor1.close();

		// The request goes ahead when at least one of the two dates is non-empty.
		if (!currentDate.equalsIgnoreCase("") || !currentDate2.equalsIgnoreCase("")) {
			
	
			if (connectionDetector.isConnectingToInternet()) {
				
				// Any role other than "DSM", compared without regard to case, sends imei=...; a
				// "DSM" role sends dealerid=d_id. Both send the same from_date and to_date.
				if(!personrolevar.equalsIgnoreCase("DSM"))
				{
				
				try {
					String url = Variables.main_url
							+ "damage_replace.php?imei="
							+ util.imei() + "&from_date="
							+ currentDate+"&to_date="
							+ currentDate2;
					
					
					new SyncFromServer().execute(url);

				} catch (Exception e) {
					e.printStackTrace();
				}
				}
				else
				{
					// This branch has no try block around building and starting the task.
					String url = Variables.main_url
							+ "damage_replace.php?dealerid="
							+ d_id + "&from_date="
							+ currentDate+"&to_date="
							+ currentDate2;
					
					
					new SyncFromServer().execute(url);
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
			// A new adapter is built on a fresh cursor for each load and replaces the previous one
			// on the grid.
			Cursor cursor= dataBaseManipulate.getAllDamageReplaceRetailerName();
			String[] columns = new String[] {"retailer_name" };
			
				  int[] to = new int[] { R.id.AllRetailername };
			      // create a cursor adapter for the retailer names
			      final SimpleCursorAdapter adapter = new SimpleCursorAdapter(
			        mContext, 
			        R.layout.damagereplacereport1, 
			        cursor, columns, to,
			        0);

			      // A flag of 0 turns off automatic requery, and the cursor needs an "_id" column
			      // as any CursorAdapter requires.
			      grid.setAdapter(adapter);
			      grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					
						// getItem returns the adapter's cursor moved to the tapped row.
						Cursor c = (Cursor) adapter.getItem(position);

					    // Column 0 of that row becomes the retailer_id extra for the preview
					    // screen.
					    String retailerID = c.getString(0);
					
                 
					     Intent i = new Intent(mContext, Damage_Report_preview.class);
					     i.putExtra("retailer_id", retailerID);
					     startActivity(i);
					    
					     overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					  
				
					  
					      
					}
				});
			      
			      
			}
			catch (Exception e) {
				// The exception is handed to SDCard_Location.SD and also shown in a toast.
				SDCard_Location.SD(e);
				Toast.makeText(mContext, "Load Grid Eror="+e,
						Toast.LENGTH_SHORT).show();
			}
		}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// super.onBackPressed() has already finished this activity, and ReportActivity is started
		// in its place.
		Intent int1 = new Intent(mContext, ReportActivity.class);

		startActivity(int1);
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
		finish();
	}	
}
