/*
 * Shows a retailer's sales over a chosen date range, with an optional breakdown for one SKU.
 * Picking a dealer fills the location spinner from the local database, picking a location fills
 * the retailer autocomplete, and picking a retailer name resolves its code into retailer_code. The
 * first submit button fetches the retailer's total and SKU list from the server into the
 * category_retailer_wise table, then rebuilds the product spinner and zeroes the SKU totals. The
 * second button fetches quantity, piece quantity and value for the selected SKU. Both requests
 * need both dates picked first, and the values the background tasks fetch are put on screen in
 * their onPostExecute.
 */
package pritalor.patanjali.RetailerReport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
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
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Retailer_DateWise_Report extends Activity {
	DataBaseManipulate db;
	Util u;
	Context context;
	/**
	 * Row id of the selected dealer; with a cursor adapter this is the row's _id column.
	 */
	int dealer_code;
	JSONObject json;
	ProgressDialog dialog;
	Spinner dealer_name, Location_name, product_name;
	EditText total_quantity, total_pcs_quantity, total_sale_value,
			retailer_totalvalue, from_date, to_date;
	AutoCompleteTextView retailer_name;
	ConnectionDetector cd;
	Cursor cursor;
	TextView header_text;
	/**
	 * retailer_code is sent as retailer_id. It stays empty until a retailer name is picked, and it
	 * is reset to empty whenever the dealer or location changes.
	 */
	String retailername_str, sku_total_quantity, sku_total_pcs_quantity,
			retailer_totalsavevalue, retailer_code = "", sku_totalsavevalue;
	private DecimalFormat dcfr;
	/**
	 * The two date strings hold what Validation.dateFormat returns and go into the request URLs;
	 * each is null until its picker has been set. ll is the selected location code as text.
	 */
	String fromdate_data_str, todate_data_str, ll = "";
	/**
	 * Shared by both date listeners. Each listener sets year, month and day before formatting, so
	 * one picker's date never leaks into the other field's text.
	 */
	Calendar mycalendar = Calendar.getInstance();
	int location_code;
	Button report_submit_one, report_submit_two;
	/**
	 * Row id of the selected SKU, sent as product_id; 0 when the SKU list is empty.
	 */
	int product_code = 0;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retailer_date_wise_reporting);

		context = this;
		header_text = (TextView) findViewById(R.id.header_text);
		header_text.setText("Retailer Report");
		u = new Util(context);
		db = new DataBaseManipulate(context);
		cd = new ConnectionDetector(context);
		dealer_name = (Spinner) findViewById(R.id.report_dealer_spin);
		Location_name = (Spinner) findViewById(R.id.report_location_spin);
		product_name = (Spinner) findViewById(R.id.report_product_spin);
		total_quantity = (EditText) findViewById(R.id.report_total_qty);
		total_pcs_quantity = (EditText) findViewById(R.id.report_total_pcs_qty);
		total_sale_value = (EditText) findViewById(R.id.report_total_value);
		retailer_name = (AutoCompleteTextView) findViewById(R.id.retailer_name);
		from_date = (EditText) findViewById(R.id.report_todate_edit);
		to_date = (EditText) findViewById(R.id.report_fromdate_edit);
		report_submit_one = (Button) findViewById(R.id.report_submit_one);
		report_submit_two = (Button) findViewById(R.id.report_submit_two);
		retailer_totalvalue = (EditText) findViewById(R.id.retailer_value);
		dcfr = new DecimalFormat("0.00");

		// Not focusable, so a tap reaches the click listeners below and opens a date picker
		// instead of the keyboard.
		from_date.setFocusable(false);
		to_date.setFocusable(false);

		// The listener is registered before the adapter is set, so the spinner's first reported
		// selection also loads the locations for the first dealer.
		dealer_name.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// For example, a dealer row with _id 7 gives dealer_code 7, and dataShow1 then
				// queries check_location("7").
				dealer_code = (int) dealer_name.getSelectedItemId();
				retailer_code = "";
				dataShow1(dealer_code);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// The cursor stays open because the adapter reads from it for as long as the spinner shows
		// it.
		cursor = db.getAllDealers();
		String[] fromFieldNames = new String[] { "DealerName", "_id" };
		int[] toViewIDs = new int[] { R.id.txtDeptName };
		SimpleCursorAdapter myDataAdapterSpinner1 = new SimpleCursorAdapter(
				context, R.layout.deptspinnerrow, cursor, fromFieldNames,
				toViewIDs, 0);
		dealer_name.setAdapter(myDataAdapterSpinner1);

		retailer_name.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// The item is one of the name strings that set_customer put in the autocomplete
				// adapter.
				String st = arg0.getItemAtPosition(arg2).toString();

				try {

					Cursor cc = db.check_customer_code(st);

					if (cc != null) {
						if (cc.moveToFirst()) {

							// If several rows match the name, the loop keeps the last c_code. If
							// none match, retailer_code keeps its previous value.
							do {

								retailer_code = cc
										.getString(cc
												.getColumnIndex("c_code"));

							} while (cc.moveToNext());
						}
						cc.close();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		report_submit_two.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				String itemid;

				// Both branches give the decimal text of product_code, so an empty SKU list sends
				// product_id=0.
				if (product_code == 0) {

					itemid = String.valueOf(0);

				} else {

					itemid = String.valueOf(product_code);
				}

				if (cd.isConnectingToInternet()) {

					try {

						// Only spaces are escaped, as %20. A date that was never picked is null,
						// so replace throws, the catch below prints it, and no request is sent.
						String link = Variables.main_url
								+ "sku_date_wise_report.php?user_id="
								+ Constants.getPrefrence(
										Retailer_DateWise_Report.this,
										"User_id") + "&s_date="
								+ fromdate_data_str.replace(" ", "%20")
								+ "&e_date="
								+ todate_data_str.replace(" ", "%20")
								+ "&product_id=" + itemid.replace(" ", "%20")
								+ "&retailer_id="
								+ retailer_code.replace(" ", "%20");

						new getResponseTaskData11().execute(link);

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(context, "Please Connect to Internet",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		Location_name.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				// Typing a retailer name is enabled only once a location has been chosen.
				retailer_name.setFocusableInTouchMode(true);

				// A location row with _id 12 gives location_code 12 and ll "12", which filters the
				// retailer names.
				location_code = (int) Location_name.getSelectedItemId();
				retailer_code = "";

				ll = "" + location_code;

				set_customer(ll);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		OnDateSetListener odsl = new OnDateSetListener() {

			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// monthOfYear from DatePicker is zero-based and goes to Validation.dateFormat
				// unchanged. The displayed text goes through Calendar instead, so March arrives as
				// 2 and shows as 03.
				String date_check = Validation.dateFormat(monthOfYear,
						dayOfMonth, year);
				mycalendar.set(Calendar.YEAR, year);
				mycalendar.set(Calendar.MONTH, monthOfYear);
				mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				SimpleDateFormat mico = new SimpleDateFormat("dd/MM/yyyy",
						Locale.US);
				from_date.setText(mico.format(mycalendar.getTime()));

				fromdate_data_str = date_check;
			}
		};

		from_date.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The picker always opens on today's date, not on the date picked before.
				Calendar mCurrentDate = Calendar.getInstance();
				new DatePickerDialog(context, odsl,
						mCurrentDate.get(Calendar.YEAR),
						mCurrentDate.get(Calendar.MONTH),
						mCurrentDate.get(Calendar.DAY_OF_MONTH)).show();

			}
		});

		OnDateSetListener odsl1 = new OnDateSetListener() {

			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				String date_check = Validation.dateFormat(monthOfYear,
						dayOfMonth, year);
				mycalendar.set(Calendar.YEAR, year);
				mycalendar.set(Calendar.MONTH, monthOfYear);
				mycalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				SimpleDateFormat mico = new SimpleDateFormat("dd/MM/yyyy",
						Locale.US);
				to_date.setText(mico.format(mycalendar.getTime()));

				todate_data_str = date_check;

			}
		};

		to_date.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Calendar mCurrentDate = Calendar.getInstance();
				new DatePickerDialog(context, odsl1,
						mCurrentDate.get(Calendar.YEAR),
						mCurrentDate.get(Calendar.MONTH),
						mCurrentDate.get(Calendar.DAY_OF_MONTH)).show();

			}
		});

		report_submit_one.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				retailername_str = retailer_name.getText().toString();

				if (cd.isConnectingToInternet()) {

					try {

						// Same URL rules as the SKU request above, without product_id.
						String link = Variables.main_url
								+ "retailer_date_wise_report.php?user_id="
								+ Constants.getPrefrence(
										Retailer_DateWise_Report.this,
										"User_id") + "&s_date="
								+ fromdate_data_str.replace(" ", "%20")
								+ "&e_date="
								+ todate_data_str.replace(" ", "%20")
								+ "&retailer_id="
								+ retailer_code.replace(" ", "%20");

						new getResponseTaskData().execute(link);

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(context, "Please Connect to Internet",
							Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	/**
	 * Fetches the retailer report. It stores the total in retailer_totalsavevalue and the SKU list
	 * in the category_retailer_wise table, and then updates the screen.
	 */
	public class getResponseTaskData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			// Both tasks store their dialog in the same field, which onPostExecute dismisses.
			dialog = ProgressDialog
					.show(Retailer_DateWise_Report.this, "", "Loading...");
			dialog.setCancelable(true);

		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// The order is: show the total, then rebuild the SKU spinner from the refilled table,
			// then reset the SKU totals to "0". This runs even when the fetch failed, so the
			// screen shows an empty total and an empty SKU list.
			setname();
			setdata();
			setdata_bydefault();
		}

		@Override
		protected String doInBackground(String... params) {
			try {

				// A failed fetch or a reply without a total leaves the total empty and the SKU
				// list without rows, not the previous report's.
				retailer_totalsavevalue = "";
				db.Alldelete("category_retailer_wise");
				JSONParser jParser = new JSONParser();
				json = jParser.getJSONFromUrl(params[0]);

				if (json != null) {

					try {

						JSONArray results = json.getJSONArray("result");

						if (results != null) {

							for (int i = 0; i < results.length(); i++) {

								JSONObject c_user = results.getJSONObject(i);

								if (c_user != null) {

									// Each result overwrites the total, so with several results
									// the last one is shown.
									retailer_totalsavevalue = c_user
											.getString("total_sale_value");

									try {

										// This is read before the table is cleared, so a missing
										// "sku" key throws and leaves the list as it is. Each
										// result clears the table again, so only the last result's
										// SKUs remain.
										JSONArray results_category = c_user
												.getJSONArray("sku");

										// Replace the stored SKU list for this retailer
										db.Alldelete("category_retailer_wise");

										if (results_category != null) {

											for (int j = 0; j < results_category
													.length(); j++) {

												JSONObject c_user_cat = results_category
														.getJSONObject(j);

												if (c_user_cat != null) {

													String id = c_user_cat
															.getString("id");

													String cat_name = c_user_cat
															.getString("name");

													// A non-numeric id throws here. The catch below
													// shows a toast and skips the rest of this result's
													// SKUs, but rows already inserted stay in the table.
													int cat_id = Integer
															.valueOf(id);

													ContentValues cv = new ContentValues();
													cv.clear();

													cv.put("cat_id", cat_id);
													cv.put("catname_retailerwise",
															cat_name);

													db.InsertData(
															"category_retailer_wise",
															cv,
															"cat_id");

												}
											}
										}

									} catch (Exception e) {
										// doInBackground runs on a worker thread, so the toast is
										// shown on the UI thread.
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												Toast.makeText(
														Retailer_DateWise_Report.this
																.getApplicationContext(),
														" record not found please login again",
														Toast.LENGTH_LONG).show();
											}
										});
										e.printStackTrace();
									}

								}
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
						Log.d("Exce", "Exce" + e);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// The returned value is ignored by onPostExecute.
			return "false";
		}

	}

	/**
	 * Binds the product spinner to the SKU rows currently stored for the retailer. Both branches
	 * install the same kind of adapter and listener. When the list is empty, product_code is first
	 * reset to 0, so the SKU request asks for product 0.
	 */
	@SuppressLint("NewApi")
	public void setdata() {

		final Cursor showdata = db.getAllSkuRetailerwise();

		if (showdata.moveToFirst()) {

			String[] fromFieldNames_class = new String[] {

			"catname_retailerwise", "_id" };

			int[] toViewIDs_class = new int[] { R.id.txtDeptName };
			SimpleCursorAdapter myDataAdapterSpinner_class = new SimpleCursorAdapter(
					this, R.layout.deptspinnerrow, showdata, fromFieldNames_class,
					toViewIDs_class, 0);
			product_name.setAdapter(myDataAdapterSpinner_class);

			product_name.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

					// With a cursor adapter the selected id is the row's _id column, which is sent
					// as product_id.
					product_code = (int) product_name.getSelectedItemId();

				}

				@SuppressLint("NewApi")
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

		} else {

			product_code = 0;

			String[] fromFieldNames_class = new String[] {

			"catname_retailerwise",
					"_id" };

			int[] toViewIDs_class = new int[] { R.id.txtDeptName };
			SimpleCursorAdapter myDataAdapterSpinner_class = new SimpleCursorAdapter(
					this, R.layout.deptspinnerrow, showdata, fromFieldNames_class,
					toViewIDs_class, 0);
			product_name.setAdapter(myDataAdapterSpinner_class);

			product_name.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

					product_code = (int) product_name.getSelectedItemId();

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		}

	}

	/**
	 * Shows the SKU totals from the last SKU request, or the "0" values set after the last
	 * retailer request when no SKU request has run since.
	 */
	public void setname2() {

		if (product_name != null) {

			total_quantity.setText(sku_total_quantity);
			total_sale_value.setText(sku_totalsavevalue);
			total_pcs_quantity.setText(sku_total_pcs_quantity);

		} else {

			total_quantity.setText("0");
			total_pcs_quantity.setText("0");
			total_sale_value.setText("0");
		}

	}

	/**
	 * Fetches the totals for one SKU. Each result overwrites the three sku_ fields, so the last
	 * result wins. On a failed fetch the fields keep their previous values.
	 */
	public class getResponseTaskData11 extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog
					.show(Retailer_DateWise_Report.this, "", "Loading...");
			dialog.setCancelable(true);

		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// Only the three SKU total fields change; the retailer total and the SKU spinner are
			// left as they are.
			setname2();
		}

		@Override
		protected String doInBackground(String... params) {
			try {

				JSONParser jParser = new JSONParser();
				json = jParser.getJSONFromUrl(params[0]);

				if (json != null) {

					try {

						JSONArray results = json.getJSONArray("result");

						if (results != null) {

							for (int i = 0; i < results.length(); i++) {

								JSONObject c_user = results.getJSONObject(i);

								if (c_user != null) {

									// A result without one of these keys throws JSONException. Any
									// field assigned before the throw keeps its new value, and the
									// rest keep their old ones.
									sku_totalsavevalue = c_user
											.getString("total_sale_value");
									sku_total_quantity = c_user
											.getString("quantity");
									sku_total_pcs_quantity = c_user
											.getString("piece_quantity");

								}

							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
						Log.d("Exce", "Exce" + e);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return "false";
		}

	}

	/**
	 * Clears both the visible SKU totals and the fields behind them. A later setname2 therefore
	 * shows "0" until a SKU request succeeds.
	 */
	public void setdata_bydefault() {

		total_quantity.setText("0");
		total_pcs_quantity.setText("0");
		total_sale_value.setText("0");
		sku_totalsavevalue = "0";
		sku_total_quantity = "0";
		sku_total_pcs_quantity = "0";

	}

	/**
	 * Refills the retailer autocomplete with the names filtered by the given location code. When
	 * the customer table is empty, the previous adapter is left in place.
	 */
	public void set_customer(String str) {
		Cursor curCustomer = db.getCustomerCount();
		int customerCountCount = curCustomer.getCount();
		curCustomer.close();
		if (customerCountCount > 0) {
			try {
				// str is the location code as text, taken from ll.
				String[] customername = db.getAllItemFilter(str);

				for (int i = 0; i < customername.length - 1; i++) {
					Log.i("customer name is=", customername[i]);
				}

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_dropdown_item_1line,
						customername);
				retailer_name.setAdapter(adapter);

				// Suggestions appear after a single typed character.
				retailer_name.setThreshold(1);

			} catch (Exception e) {
				e.printStackTrace();

			}

		}

	}

	/**
	 * Loads the locations of the given dealer code into the location spinner.
	 */
	@SuppressLint("NewApi")
	public void dataShow1(int xx) {

		try {

			String str_dealer = "" + xx;
			final Cursor c_dealername = db.check_location(str_dealer);
			String[] fromFieldNamer_dealer = new String[] { "l_name", "_id" };
			int[] toViewIDs_dealer = new int[] { R.id.txtDeptName };
			SimpleCursorAdapter myDataAdapterSpinner_dealer = new SimpleCursorAdapter(
					context, R.layout.deptspinnerrow, c_dealername,
					fromFieldNamer_dealer, toViewIDs_dealer, 0);
			// The old adapter is read before the swap, and its cursor is closed only afterwards,
			// so the spinner is never bound to a closed cursor. On the first call there is no
			// adapter yet, which the null check covers.
			SimpleCursorAdapter oldAdapter = (SimpleCursorAdapter) Location_name.getAdapter();
			Location_name.setAdapter(myDataAdapterSpinner_dealer);
			if (oldAdapter != null && oldAdapter.getCursor() != null) {
				oldAdapter.getCursor().close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the total read by the last retailer request. The value is empty when that request
	 * failed or its reply had no results.
	 */
	public void setname() {

		retailer_totalvalue.setText(retailer_totalsavevalue);
	}

	/**
	 * Back opens the report menu with a slide animation and finishes this screen, so this screen
	 * is not kept on the back stack.
	 */
	@Override
	public void onBackPressed() {

		startActivity(new Intent(getApplicationContext(), ReportActivity.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();

	}

}
