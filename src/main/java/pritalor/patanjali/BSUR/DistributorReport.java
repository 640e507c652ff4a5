/*
 * Shows a stock report for the logged-in user on a chosen date. A submit builds a request URL from
 * the saved User_id and the date, fetches JSON inside the click handler, and starts
 * getResponseTaskData only when the first element's response is TRUE. The task parses the shared
 * json field rather than its URL argument. It appends each user row to six parallel lists and
 * rewrites the balance_sku_user_table cache from the sku_details rows. onPostExecute binds the
 * lists to DistributorReport_Adapter, whose row clicks read them back through the static getters
 * by position.
 */
package pritalor.patanjali.BSUR;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributorReport extends Activity {

	private ListView listview;

	private DistributorReport_Adapter distri_adapter;

	private Context mContext;
	private ConnectionDetector cd;
	private DataBaseManipulate db;
	private Util u;
	/**
	 * One ContentValues is reused for every cached row; doInBackground clears it before filling
	 * each row, so no column carries over from the row before.
	 */
	ContentValues cv;
	/**
	 * Set by the click handler and read later by the task, so the task parses the same response
	 * the handler checked.
	 */
	private JSONObject json;
	private EditText date_e;

	/**
	 * Date string in Validation.dateFormat form; it is sent to the server, stored with each cached
	 * row and passed to checkAllValues.
	 */
	private String reportDate = "";

	/**
	 * Six parallel lists in which index i of each belongs to the same user row of the response.
	 * Only Designation_namearray is per instance; the rest are static so the adapter can reach
	 * them through the getters.
	 */
	public ArrayList<String> Designation_namearray;
	public static ArrayList<String> Dealer_namearray;
	public static ArrayList<String> Dealer_idarray;
	public static ArrayList<String> User_namearray;
	public static ArrayList<String> User_idarray;
	public static ArrayList<String> Userorder_idarray;

	/**
	 * Holds the picked day only so it can be formatted for the date field.
	 */
	Calendar myCalendar = Calendar.getInstance();

	JSONArray user = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_distributor_report);
		initData();
		initDate();
		findViewById(R.id.distributor_report_submit).setOnClickListener(
				new View.OnClickListener() {
					private String login_respo = "";

					@Override
					public void onClick(View v) {
						if (reportDate == null)
							Toast.makeText(mContext, "Please Select Date",
									Toast.LENGTH_LONG).show();
						else {
							if (cd.isConnectingToInternet()) {
								String urls;
								try {
									// Spaces in the date are turned into %20 by hand; no other
									// character of the date or the user id is encoded.
									urls = Variables.main_url
											+ "user_stock_report.php?user_id="
											+ Constants.getPrefrence(mContext,
													"User_id") + "&date="
											+ reportDate.replace(" ", "%20");
									System.out.println("userurl----------------"
											+ urls);

									JSONParser l = new JSONParser();
									// The request runs here, before any task starts; a null result
									// shows No Record Found and leaves the lists and the list view
									// as they were.
									json = l.getJSONFromUrl(urls); // getting
																	// JSON
																	// string
																	// from URL

									if (json != null) {

										try {

											// Only the first element of "pritalor" is read here,
											// and its "response" must be "TRUE" for the full parse
											// to run. Clearing first drops rows from an earlier
											// submit, because the task only appends; the list lets
											// go of them too, so it never shows rows the lists no
											// longer hold, and the task fills lists no view reads.
											// An empty array throws, shows the toast and leaves
											// login_respo as it was.
											JSONArray pritalor = json
													.getJSONArray("pritalor");
											for (int i = 0; i < 1; i++) {
												Dealer_namearray.clear();
												Dealer_idarray.clear();
												User_namearray.clear();
												User_idarray.clear();
												Designation_namearray.clear();
												Userorder_idarray.clear();
												listview.setAdapter(null);
												login_respo = pritalor
														.getJSONObject(i)
														.getString("response");
											}
										} catch (JSONException e) {
											Toast.makeText(mContext,
													"No Record Found On Server",
													Toast.LENGTH_LONG).show();
											e.printStackTrace();
										}
										// Only an exact TRUE after trimming starts the task. The
										// URL is passed to it, but the task works on the json
										// field.
										if (login_respo.trim().toString()
												.equals("TRUE")) {
											new getResponseTaskData().execute(urls);

										}
									} else {
										Toast.makeText(mContext,
												"No Record Found",
												Toast.LENGTH_LONG).show();
									}
								} catch (Exception e3) {
									e3.printStackTrace();
								}
							} else {
								Toast.makeText(mContext,
										"Please Connect to Internet",
										Toast.LENGTH_LONG).show();
							}
						}
					}
				});
	}

	/**
	 * Wires the date field to a picker; on a pick, both date forms are updated together so the
	 * shown date and the sent date agree.
	 */
	private void initDate() {

		// Two date forms are kept. reportDate, from Validation.dateFormat, goes to the server and
		// into the cache rows, while the field shows dd/MM/yyyy.
		final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
			// when dialog box is closed, below method will be called.
			@Override
			public void onDateSet(DatePicker view, int selectedYear,
					int selectedMonth, int selectedDay) {
				// Validation.dateFormat takes month, day and year in that order, and the month is
				// the picker's zero-based value passed unchanged.
				String dt = Validation.dateFormat(selectedMonth, selectedDay,
						selectedYear);
				myCalendar.set(Calendar.YEAR, selectedYear);
				myCalendar.set(Calendar.MONTH, selectedMonth);
				myCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);
				String myFormat = "dd/MM/yyyy"; // set date format as you like
				SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

				reportDate = dt;
				date_e.setText(sdf.format(myCalendar.getTime()));
			}
		};
		date_e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog opens on the current date each time, not on the last pick, since
				// myCalendar is not used here.
				Calendar cal = Calendar.getInstance();
				DatePickerDialog datePickerDialog = new DatePickerDialog(
						mContext, datePickerListener, cal.get(Calendar.YEAR),
						cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
				datePickerDialog.show();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back always goes to ReportActivity and finishes this screen, so it is not kept on the
		// stack.
		startActivity(new Intent(mContext, ReportActivity.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}

	/**
	 * Must run before initDate and before any submit: it sets mContext, cd, db, date_e and
	 * listview that both use, and replaces the static lists with new empty ones.
	 */
	private void initData() {
		mContext = this;
		cd = new ConnectionDetector(mContext);
		db = new DataBaseManipulate(mContext);
		u = new Util(mContext);
		cv = new ContentValues();
		Dealer_namearray = new ArrayList<String>();
		Dealer_idarray = new ArrayList<String>();
		User_namearray = new ArrayList<String>();
		User_idarray = new ArrayList<String>();
		Designation_namearray = new ArrayList<String>();
		Userorder_idarray = new ArrayList<String>();
		TextView header_txt = (TextView) findViewById(R.id.header_text);
		header_txt.setText("Distributor Stock Report");
		date_e = (EditText) findViewById(R.id.distributor_report_date_edit);
		// reportDate and the field start from today's date, so submit works without picking one.
		reportDate = Validation.getDate();
		date_e.setText(Validation.getDate1());
		listview = (ListView) findViewById(R.id.distributor_report_list_preview);
	}

	/**
	 * The getters read the static lists by position. The adapter passes its row position, which
	 * matches because it shows these same lists in the same order; a position past the end throws
	 * IndexOutOfBoundsException.
	 */
	public static String getDealerId(int position) {
		return Dealer_idarray.get(position);
	}

	public static String getDealerName(int position) {
		return Dealer_namearray.get(position);
	}

	public static String getUserId(int position) {
		return User_idarray.get(position);
	}

	public static String getUserName(int position) {
		return User_namearray.get(position);
	}

	public static String getUserorderid(int position) {
		return Userorder_idarray.get(position);
	}

	/**
	 * A new adapter is built over the same list objects each time, so it shows whatever the task
	 * appended. The second focusability call replaces the first, leaving FOCUS_BLOCK_DESCENDANTS.
	 */
	private void setAdapter() {
		listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		distri_adapter = new DistributorReport_Adapter(mContext,
				User_namearray, Designation_namearray, Dealer_namearray);
		distri_adapter.notifyDataSetChanged();
		listview.setAdapter(distri_adapter);
		listview.setVisibility(View.VISIBLE);
	}

	/**
	 * Started only after the click handler has checked json; its String argument is not read.
	 */
	public class getResponseTaskData extends AsyncTask<String, String, String> {
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			// Not cancelable: a submit while the task still fills the lists would clear them
			// under it.
			dialog = ProgressDialog.show(mContext, "", "Please Wait...");
			dialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				if (json == null) {
					Toast.makeText(mContext, "No Record Found",
							Toast.LENGTH_SHORT).show();
					return "false";
				}
				try {
					JSONArray pritalor = json.getJSONArray("pritalor");
					pritalor.length();

					if (pritalor == null)
						return "false";
					// Every element of the array is handled. Its user and sku_details parts are
					// parsed in separate try blocks, so a failure in one still lets the other run.
					for (int i = 0; i < pritalor.length(); i++) {
						JSONObject c = pritalor.getJSONObject(i);
						if (c == null)
							continue;

							try {
								JSONArray user = c.getJSONArray("user");

								if (user == null || user.equals("")){
									Toast.makeText(mContext, "No Record Found",
											Toast.LENGTH_SHORT).show();
								} else {
									for (int bhi = 0; bhi < user.length(); bhi++) {
										JSONObject fg = user.getJSONObject(bhi);
										if (fg == null) {
											Toast.makeText(mContext, "No Record Found",
													Toast.LENGTH_SHORT).show();
											continue;
										}

										// All six keys are read before any list is touched, so a
										// missing key throws before a partial row is added and the
										// lists stay the same length. The catch below then skips
										// the rest of this user array.
										String user_id = fg.getString("u_id");
										String user_name = fg.getString("user");
										String designation = fg
												.getString("rolename");
										String dealer_id = fg.getString("d_id");
										String dealer_name = fg
												.getString("dealer");
										String order_id = fg
												.getString("order_id");

										User_idarray.add(user_id);
										User_namearray.add(user_name);
										Designation_namearray.add(designation);
										Dealer_idarray.add(dealer_id);
										Dealer_namearray.add(dealer_name);
										Userorder_idarray.add(order_id);
									}
								}

							} catch (Exception e) {
								// doInBackground runs on a worker thread, so the toast is shown on
								// the UI thread.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(mContext,
												"Problem in 'User' Json",
												Toast.LENGTH_LONG).show();
									}
								});
							}

						try {
							JSONArray sku_details = c
									.getJSONArray("sku_details");

							if (sku_details == null || sku_details.equals("")){
								Toast.makeText(mContext, "No Record Found",
										Toast.LENGTH_SHORT).show();
								continue;	
							}
							// The table is emptied each time an element has at least one sku row,
							// so after the loop it holds only the rows of the last such element.
							// An empty sku_details leaves earlier cache rows in place.
							if (sku_details.length() > 0) {
								db.Alldelete("balance_sku_user_table");
								for (int bhi = 0; bhi < sku_details.length(); bhi++) {
									JSONObject fg = sku_details
											.getJSONObject(bhi);

									if (fg == null) {
										Toast.makeText(mContext, "No Record Found",
												Toast.LENGTH_SHORT).show();
										continue;	
									} else {
										String a_id = fg.getString("user_id");
										String user_productname = fg
												.getString("pro_name");
										String pieces = fg.getString("pieces");
										String cases = fg.getString("cases");
										String m_date = fg.getString("m_date");
										String dealer_id = fg
												.getString("dealer_id");
										String order_id = fg.getString("order_id");
										// user_id must parse as an int. Otherwise
										// NumberFormatException goes to the catch below, leaving
										// the table cleared and holding only the rows inserted
										// before this one.
										int id = Integer.valueOf(a_id);
										cv.clear();
										cv.put("balance_sku_user_id", id);
										cv.put("balance_sku_user_productname",
												user_productname);
										cv.put("balance_sku_user_quantity",
												pieces);
										cv.put("balance_manu_date", m_date);
										cv.put("balance_sku_dealer_id",
												dealer_id);
										cv.put("balance_sku_order_id",
												order_id);
										cv.put("balance_sku_user_scheme", cases);
										// Each row is stamped with reportDate, the same value
										// onPostExecute passes to checkAllValues.
										cv.put("balance_sku_today_date",
												reportDate);

										db.InsertData(
												"balance_sku_user_table", cv,
												"balance_sku_user_id");
									}
								}
							}

						} catch (Exception n) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(mContext,
											"Problem in 'sku_details' Json",
											Toast.LENGTH_LONG).show();
								}
							});

						}
					}
				} catch (JSONException e1) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(mContext, "server error", Toast.LENGTH_LONG)
									.show();
						}
					});
					e1.printStackTrace();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			// Every path returns false and onPostExecute does not read it; the filled lists and
			// table are what the task produces.
			return "false";
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// With no user row parsed, the toast shows only if checkAllValues(reportDate) returns an
			// empty cursor. The list is set either way.
			if (User_idarray.size() == 0) {
				Cursor checkall = db.checkAllValues(reportDate);
				if (checkall != null && checkall.getCount() <= 0)
					Toast.makeText(DistributorReport.this, "No Data Found",
							Toast.LENGTH_SHORT).show();
				if (checkall != null) checkall.close();
			}
			// Runs even when nothing was parsed, leaving an empty list on screen.
			setAdapter();
		}
	}
}
