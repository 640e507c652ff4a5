/*
 * Lets the user pick a date, asks the server for a stock report for this device and date, caches
 * the returned users and SKU rows in local tables, and shows the users in a grid. The submit click
 * fetches the JSON on the calling thread into the shared json field. Only when the first element's
 * "response" is "TRUE" does it start getResponseTaskData, whose background step parses that same
 * field into balance_user_table and balance_sku_user_table. The task then reads the user table
 * back through a cursor into the grid, and tapping a grid cell opens DistributorReport_Preview
 * with that row's id.
 */
package pritalor.patanjali.BSUR;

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

import java.util.Calendar;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Report_Under_Balance_Stock extends Activity{
	
	private TextView header_text;
									// *====== All Variables =====*  //
	private Util util;
	private ProgressDialog dialog;
	private Context context;
	private Button reportunder;
	private EditText date_e;
	private DataBaseManipulate db;
	private ConnectionDetector cd;
	/**
	 * The submit handler writes this field and the task's doInBackground reads it, so the task
	 * must start only after it is set.
	 */
	private JSONObject json;
	/**
	 * This stays empty until a date is chosen, and an empty value blocks the submit.
	 */
	private String reportDate="";
	private String selectedUserId="";
	private String tapped_user_id="";

	/************************** Grid ***************************/
	public static GridView balance_report_grid_root_plan_priview;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_under_balance_stock);
		
		initData();

		final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {

			public void onDateSet(DatePicker arg0, int year, int month, int day) {

				// The chosen date is formatted, shown in the field and then copied from the field
				// into reportDate, which the submit handler checks.
				String user_date = Validation.dateFormat(month, day, year);		 
			    date_e.setText(user_date);
			   
			    reportDate=date_e.getText().toString();
			}
		};
		date_e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final Calendar c = Calendar.getInstance();
				// The picker opens on today's date each time, not on the date chosen before.
				new DatePickerDialog(Report_Under_Balance_Stock.this, odsl,c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		
		reportunder.setOnClickListener(new View.OnClickListener() {
			

			// This belongs to the listener object, so it keeps its value from one click to the
			// next.
			private String login_respo="";

			@Override
			public void onClick(View arg0) {
				
				if(reportDate==null || reportDate.isEmpty()){
				 
					Toast.makeText(context, "Please Select Date", Toast.LENGTH_LONG).show();
				}
				else{
					
					cd= new ConnectionDetector(context);
					if(cd.isConnectingToInternet()){

						try {

							// The request URL is built from the device identifier and the chosen
							// date, with spaces encoded as %20; the same URL is passed to the
							// task.
							String login_url =Variables.main_url+"user_stock_report.php?imei="+util.imei()+"&date="+reportDate.replace(" ", "%20");
							System.out.println("userurl----------------"+login_url);

							JSONParser json_parser = new JSONParser();
							// This fetch runs on the thread that handles the click.
							json =  json_parser.getJSONFromUrl(login_url);

							if(json !=null){

								try {
									
									JSONArray jArray = json.getJSONArray("pritalor");

									// Only the first element of "pritalor" is read for the response
									// flag. An empty array makes getJSONObject(0) throw, which
									// lands in the "No Record Found On Server" branch.
									for (int i = 0; i < 1; i++) {

										JSONObject json_data = jArray.getJSONObject(i);

										login_respo       =json_data.getString("response");	                   
									}

								} catch (JSONException e) {

									Toast.makeText(context, "No Record Found On Server", Toast.LENGTH_LONG).show();
									e.printStackTrace();
								}

								// Any value other than "TRUE" after trimming, including the empty
								// default, ends the click without loading the grid.
								if(login_respo.trim().toString().equals("TRUE")){

									// The task is given the URL, but it parses the json fetched
									// above rather than fetching again.
									new getResponseTaskData().execute(login_url);
								}

							}
							else{
								// This is reached when the fetch gave back null; no task starts
								// and the grid keeps its old content.
								Toast.makeText(context, "No Record Found", Toast.LENGTH_LONG).show();
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					else{
						Toast.makeText(context, "Please Connect to Internet", Toast.LENGTH_LONG).show();

					}

				}
				
			}
		});
		/****************************** report grid ******************************/
		
		balance_report_grid_root_plan_priview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 
			 @Override
			 public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				 // For a SimpleCursorAdapter the item id is the cursor's _id column, so selectedUserId and
				 // tapped_user_id always carry the same value.
				 balance_report_grid_root_plan_priview.setSelection((int) balance_report_grid_root_plan_priview.getAdapter().getItemId(position));
				 selectedUserId= String.valueOf(balance_report_grid_root_plan_priview.getAdapter().getItemId(position));
				 tapped_user_id=String.valueOf(balance_report_grid_root_plan_priview.getAdapter().getItemId(position));
				  System.out.println("id007-------"+selectedUserId);
				  System.out.println("dealer_id-----"+tapped_user_id);
				  
				  Toast.makeText(Report_Under_Balance_Stock.this, "You gridview ID "+balance_report_grid_root_plan_priview.getAdapter().getItemId(position), Toast.LENGTH_SHORT).show();
				  Toast.makeText(Report_Under_Balance_Stock.this, "You Clicked at "+	selectedUserId, Toast.LENGTH_SHORT).show();
				 
				  // The preview screen receives the tapped row's id under both extras.
				  Intent intent = new Intent(context, DistributorReport_Preview.class);
				  intent.putExtra("user_id", selectedUserId);
				  intent.putExtra("dealer_id", tapped_user_id);
				  startActivity(intent);
				  Report_Under_Balance_Stock.this.overridePendingTransition(R.anim.animation_enter_from_right,
						  R.anim.animation_leave_out_to_left);
			 }
		});
		
	
	}

	@Override
	public void onBackPressed() {
		
		Intent intent = new Intent(context, ReportActivity.class);
	      // CLEAR_TOP removes activities above an existing ReportActivity instead of stacking a
	      // new one.
	      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	      startActivity(intent);
	      overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
	      finish();
	  }

	/**
	 * This must run before onCreate attaches its listeners, since it finds the views they attach
	 * to and creates the util and db used later.
	 */
	private void initData() {
		
		context = this;
		
		header_text = (TextView) findViewById(R.id.header_text);
		header_text.setText("Distributor Stock Report");
		
		date_e = (EditText)findViewById(R.id.balance_report_date_edit);
		reportunder = (Button)findViewById(R.id.balance_report_submit);
		
		util = new Util(context);
		
		db = new DataBaseManipulate(context);
		
		
		/************************** Grid ***************************/
		
		balance_report_grid_root_plan_priview =(GridView) findViewById(R.id.balance_report_grid_preview);
		
		// The field is not focusable, so a tap opens the date picker instead of a keyboard.
		date_e.setFocusable(false);
		
	}
	
	/**
	 * The steps run in order: the dialog is shown on the UI thread, parsing and table writes
	 * happen on a worker thread, then the dialog is dismissed and the grid loaded back on the UI
	 * thread.
	 */
	public class getResponseTaskData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {

			// The dialog is cancelable and is dismissed in onPostExecute.
			dialog = ProgressDialog.show(context, "", "Loading...");
			dialog.setCancelable(true);
		}

		/**
		 * Walks every element of "pritalor"; each one may carry a "user" array and a "sku_details"
		 * array, parsed in separate try blocks so a failure in one still lets the other run. Every
		 * path returns "false", and onPostExecute loads the grid whatever the result.
		 */
		@Override
		protected String doInBackground(String... args) {			

			try {

				if(json ==null){
					return "false";
				}
				else{

					try {

						JSONArray pritalor_jarray = json.getJSONArray("pritalor");

						if(pritalor_jarray ==null){

							return "false";

						}else{


							for (int i = 0; i < pritalor_jarray.length(); i++) {

								JSONObject user_jobject = pritalor_jarray.getJSONObject(i);

								

								if(user_jobject !=null){
									


									try {

										JSONArray user_info = user_jobject.getJSONArray("user");

										if(user_info !=null){
											
											// The table is emptied before each insert pass. If
											// "pritalor" has several elements carrying "user", only
											// the last one's rows remain.
											db.Alldelete("balance_user_table");

											for (int j = 0; j < user_info .length(); j++) {

												JSONObject udetailobject = user_info.getJSONObject(j);

												if(udetailobject !=null){

													String u_id		= udetailobject.getString("u_id");
													String u_name	= udetailobject.getString("user");
													String u_design = udetailobject.getString("rolename");
													String d_id		= udetailobject.getString("d_id");
													String d_name   = udetailobject.getString("dealer");
													
													// A non-numeric id throws here; the catch below then
													// shows the 'User' toast, and the rows already
													// inserted in this pass stay in the table.
													int b_u_id	=  Integer.valueOf(u_id);
													int b_d_id	=  Integer.valueOf(d_id);
													
												    ContentValues CV = new ContentValues();

													CV.clear();
													CV.put("balance_user_id",  		b_u_id);
													CV.put("balance_user_name",       	u_name  );
													CV.put("balance_user_designation",	u_design);
													CV.put("balance_dealer_id",        b_d_id);
													CV.put("balance_dealer_name",      d_name);

													// Each row is written with balance_user_id given to
													// InsertData as the key column.
													db.InsertData("balance_user_table", CV, "balance_user_id");
												}
											}
											
										}
									} catch (Exception e) {
										// doInBackground runs on a worker thread, so the toast is
										// shown on the UI thread.
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(context, "Problem in 'User' Json", Toast.LENGTH_LONG).show();
											}
										});
									}

									try {

										JSONArray sku_info = user_jobject.getJSONArray("sku_details");

										if(sku_info !=null){

											// Like the user table, this table is cleared for each
											// element, so only the last element's SKU rows remain.
											db.Alldelete("balance_sku_user_table");

											for(int k = 0 ; k < sku_info.length() ; k ++){

												JSONObject skudetailobject = sku_info.getJSONObject(k);

												if(skudetailobject !=null){

													String s_user_id	= skudetailobject.getString("user_id");
													String s_product   	= skudetailobject.getString("product_name");
													String s_quantity   = skudetailobject.getString("quantity");
													String s_sheme	 	= skudetailobject.getString("scheme");
													String	s_d_id		= skudetailobject.getString("dealer_id");

													// Only the user id is converted to an int;
													// dealer_id, quantity and scheme are stored as
													// strings.
													int b_s_user_id	= Integer.valueOf(s_user_id); 
													
													
													ContentValues CV = new ContentValues();

													CV.clear();
													CV.put("balance_sku_user_id",						b_s_user_id	);
													CV.put("balance_sku_user_productname",              s_product  	);
													CV.put("balance_sku_user_quantity",                 s_quantity  	);
													CV.put("balance_sku_dealer_id",	     				s_d_id    		);
													CV.put("balance_sku_user_scheme", 					s_sheme    	);

													db.InsertData("balance_sku_user_table", CV, "balance_sku_user_id");

												}

											}
										}

									} catch (Exception e) {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(context, "Problem in 'sku_details' Json", Toast.LENGTH_LONG).show();
											}
										});
									}

								}
							}
						}
					} catch (JSONException e) {
						// This is reached when "pritalor" is missing or not an array, or when one
						// of its elements is not an object.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(context, "server error",Toast.LENGTH_LONG).show();
							}
						});
				 		e.printStackTrace();
				 		return "false";
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return "false";
			}

			
			return "false";
		}

		@Override
		protected void onPostExecute(String success) {

			dialog.dismiss();
			// The grid is loaded after the dialog is dismissed, on the UI thread, even if parsing
			// failed, so it then shows whatever the table already held.
			LoadGrid();

		}
		@SuppressLint("NewApi") public void LoadGrid() {
			
		try{	
			// The cursor comes from db.get_user_balancestock_reports; SimpleCursorAdapter needs an
			// _id column in it to produce the item ids used by the grid click.
			Cursor cursor = db.get_user_balancestock_reports();
				
				final String[] from = new String[] {
						
					"balance_user_name",                       
					"balance_user_designation",                
					"balance_dealer_name" };
				// The ids must match the from array position by position, so user name,
				// designation and dealer name go to the three text views in that order.
				int[] to = new int[] {
						R.id.balance_report1_name,							
						R.id.balance_report1_rolename,                       
						R.id.balance_report1_dealername};
				// Flag 0 registers no content observer, so the adapter shows the cursor as it
				// stands when the grid is loaded.
				SimpleCursorAdapter adapter = new SimpleCursorAdapter(
								Report_Under_Balance_Stock.this,
						R.layout.new_balance_person_report1, 
						cursor, 
						from,
						to, 0);// Flag
			
					balance_report_grid_root_plan_priview.setAdapter(adapter);

			}
		 catch (Exception e) {
			e.printStackTrace();
		}
	  }
	}						
}
