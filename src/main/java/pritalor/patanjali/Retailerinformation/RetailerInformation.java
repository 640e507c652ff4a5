/*
 * Looks up one retailer's details from the server and shows them in the form's edit boxes. The
 * data is reached through a chain of selections. Picking a dealer loads that dealer's locations
 * into the second spinner. Picking a location fills the name box with that location's customers
 * from the local database, and choosing a name turns it into retailer_code through its c_code.
 * Submit sends the user id and retailer_code to retailer_details.php on a background task, which
 * stores the reply in the *_str fields, and setname then copies them into the edit boxes.
 */
package pritalor.patanjali.Retailerinformation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailerInformation extends Activity {

	Context mContext;
	Util util;
	Spinner dealer_name, Location_name;
	EditText ret_shopname, ret_contpersonname, ret_contactno, ret_category,
			ret_outlet, ret_address, ret_pin, ret_email, ret_tin,ret_avg_permonth_purchase;

	
	/**
	 * Filled by getResponseTaskData on its worker thread and read by setname on the UI thread
	 * after the task finishes.
	 */
	String ret_shopname_str, ret_contpersonname_str, ret_contactno_str,
			ret_category_str, ret_outlet_str, ret_address_str, ret_pin_str,
			ret_email_str, ret_tin_str, ret_avg_permonth_purchase_str;

	AutoCompleteTextView retailer_name;
	Button retailer_submit_one;
	ConnectionDetector cd;
	DataBaseManipulate db;
	int dealer_code;
	/**
	 * retailer_code holds the c_code of the name last picked in the autocomplete box and is sent
	 * as retailer_id on submit; it is empty until a name is picked.
	 */
	String retailer_code = "", retailer_name_str = "0";
	int location_code;
	
	/**
	 * Selected location's _id as text, the filter passed to set_customer.
	 */
	String ll = "";

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retailer_information);
		initData();
		getDealers();
		dealer_name
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {

						// getSelectedItemId returns the _id column of the chosen cursor row, so
						// dealer_code is the dealer's row id, cast from long to int.
						dealer_code = (int) dealer_name.getSelectedItemId();
						// Cleared so that a retailer picked under the previous dealer is not sent
						// with the new selection.
						retailer_code = "";
						dataShow1(dealer_code);
					}

					public void onNothingSelected(AdapterView<?> parentView) {
					}

				});
		Location_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				
				// Lets the name box take focus by touch once a location is chosen.
				retailer_name.setFocusableInTouchMode(true);
				location_code = (int) Location_name.getSelectedItemId();
				retailer_code = "";
				
				// Location _id as text, e.g. 7 becomes "7".
				ll=""+ location_code;
				set_customer(ll);

			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
		retailer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> name, View view, int p,
					long p3) {
				
				// The displayed name is the lookup key; check_customer_code is queried by that
				// text.
				String item = name.getItemAtPosition(p).toString();
				
				try {
					Cursor dateCursor = db.check_customer_code(item);
					if (dateCursor != null) {
						if (dateCursor.moveToFirst()) {
							// With several matching rows the loop leaves the last row's c_code;
							// with none, retailer_code keeps its previous value.
							do {
								retailer_code = dateCursor.getString(dateCursor
										.getColumnIndex("c_code"));

							} while (dateCursor.moveToNext());
						}
						dateCursor.close();

					}
				} catch (Exception ce) {
					ce.printStackTrace();
				}

			}

		});

		retailer_submit_one.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Without a connection only a toast is shown and no request is made.
				if (cd.isConnectingToInternet()) {
					try {
						 
						// Only spaces in the code are escaped: a code "AB 12" is sent as
						// retailer_id=AB%2012. The user id is read by Constants.getPrefrence under
						// the key User_id.
						String retailerDetails_url = Variables.main_url
								+ "retailer_details.php?"+"user_id="+Constants.getPrefrence(RetailerInformation.this,"User_id")+"&retailer_id="
								+ retailer_code.replace(" ","%20");
						// The request runs off the UI thread; its results reach the form in
						// onPostExecute.
						new getResponseTaskData().execute(retailerDetails_url);

					} catch (Exception re) {
						re.printStackTrace();
					}
				} else {
					
					Toast.makeText(mContext,"Please Connect to Internet", Toast.LENGTH_LONG).show();
				}

			}

		});

	}

	/**
	 * Must run before getDealers and the listeners in onCreate, since they use db, mContext and
	 * the views bound here.
	 */
	private void initData() {

		mContext = this;
		
		TextView header  = (TextView)findViewById(R.id.header_text);
		header.setText("Retailer Information");

		cd = new ConnectionDetector(mContext);
		util = new Util(mContext);
		db = new DataBaseManipulate(mContext);

		dealer_name = (Spinner) findViewById(R.id.retailer_dealer_name);
		Location_name = (Spinner) findViewById(R.id.retailer_location_name);
		retailer_name = (AutoCompleteTextView) findViewById(R.id.retailer_complete_name);
		retailer_submit_one = (Button) findViewById(R.id.retailer_submitbutton);

		ret_shopname = (EditText) findViewById(R.id.retailer_shop_name);
		ret_contpersonname = (EditText) findViewById(R.id.retailer_contact_person_name);
		ret_contactno = (EditText) findViewById(R.id.retailer_Contact_no);
		ret_category = (EditText) findViewById(R.id.retailer_category_type);
		ret_outlet = (EditText) findViewById(R.id.retailer_outlet_type);
		ret_address = (EditText) findViewById(R.id.retailer_address);
		ret_pin = (EditText) findViewById(R.id.retailer_pin);
		ret_email = (EditText) findViewById(R.id.retailer_email);
		ret_tin = (EditText) findViewById(R.id.retailer_tin);

	}

	/**
	 * Binds the dealer spinner to the rows of getAllDealers, showing DealerName; the rows need an
	 * _id column because the selected item id is read from it.
	 */
	private void getDealers() {

		Cursor dateCursor = db.getAllDealers();
		SimpleCursorAdapter curAdapter = new SimpleCursorAdapter(mContext,
				R.layout.deptspinnerrow, dateCursor, new String[] {
						"DealerName", "_id" }, new int[] { R.id.txtDeptName },
				0);
		dealer_name.setAdapter(curAdapter);

	}

	/**
	 * Replaces the location spinner's cursor with the locations of the given dealer code, queried
	 * by its text form.
	 */
	@SuppressLint("NewApi")
	public void dataShow1(int dealer_code) {

		try {
			
			String ddl = "" + dealer_code;

			Cursor dateCursor = db.check_location(ddl);

			SimpleCursorAdapter a = new SimpleCursorAdapter(mContext,
					R.layout.deptspinnerrow, dateCursor, new String[] {
							"l_name", "_id" },
					new int[] { R.id.txtDeptName }, 0);
			// The old adapter is taken before the swap and its cursor is closed only afterwards,
			// so the spinner never holds a closed cursor.
			SimpleCursorAdapter oldAdapter = (SimpleCursorAdapter) Location_name.getAdapter();
			Location_name.setAdapter(a);
			if (oldAdapter != null && oldAdapter.getCursor() != null) {
				oldAdapter.getCursor().close();
			}

		} catch (Exception re) {
			re.printStackTrace();
		}
	}

	/**
	 * Fills the autocomplete name box with the customers for location code ll, but only when
	 * getCustomerCount returns at least one row; otherwise the previous list stays.
	 */
	public void set_customer(String ll) {

		Cursor curCustomer = db.getCustomerCount();
		int customerCountCount = curCustomer.getCount();
		curCustomer.close();
		if (customerCountCount > 0) {
			try {
				 
				String[] customer_array = db.getAllItemFilter(ll);

				
				for (int is = 0; is < customer_array.length - 1; is++) {
					

					Log.i("customer name is=", customer_array[is]);
				}

				ArrayAdapter<String> adpter_customer = new ArrayAdapter<String>(
						mContext, android.R.layout.simple_dropdown_item_1line,
						customer_array);

				retailer_name.setAdapter(adpter_customer);
				// Suggestions appear after one typed character.
				retailer_name.setThreshold(1);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Copies the fetched strings into the form; fields the reply did not set keep their earlier
	 * values, which are null before the first fetch.
	 */
	public void setname() {
		ret_shopname.setText(ret_shopname_str);
		ret_contpersonname.setText(ret_contpersonname_str);
		ret_contactno.setText(ret_contactno_str);
		ret_category.setText(ret_category_str);
		ret_outlet.setText(ret_outlet_str);
		ret_address.setText(ret_address_str);
		ret_pin.setText(ret_pin_str);
		ret_email.setText(ret_email_str);
		ret_tin.setText(ret_tin_str);
	}

	/**
	 * Fetches one retailer's record: a progress dialog opens first, the worker parses the JSON,
	 * and the form update follows.
	 */
	public class getResponseTaskData extends AsyncTask<String, String, String> {
		JSONObject json;
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(RetailerInformation.this, "",
					"Loading...");
			// Cancelable lets the user dismiss the dialog with Back; the request continues and
			// onPostExecute still fills the form.
			dialog.setCancelable(true);

		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// Shows whatever the fetch produced; the result string is not read.
			setname();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				 
				JSONParser jsonParser = new JSONParser();
				
				json = jsonParser.getJSONFromUrl(params[0]);
				
				if (json != null) {
					JSONArray array;
					try {
						// Expects a "result" array; if the key is missing, the JSONException is
						// caught below and the fields are left unchanged.
						array = json.getJSONArray("result");
						if (array != null) {
							// Each object overwrites the same fields, so with several objects the
							// last one is shown; getString throws on a missing key, ending the
							// loop with the fields set so far kept.
							for (int i = 0; i < array.length(); i++) {
								JSONObject obj = array.getJSONObject(i);

								if (obj != null) {
									ret_shopname_str = obj
											.getString("name");
									ret_contpersonname_str = obj
											.getString("contact_person");
									ret_contactno_str = obj
											.getString("contact_no");
									ret_category_str = obj
											.getString("category");
									ret_outlet_str = obj
											.getString("outlet_type");
									ret_address_str = obj
											.getString("address");
									ret_pin_str = obj
											.getString("pin_no");
									ret_email_str = obj
											.getString("email");
									ret_tin_str = obj
											.getString("tin_no");								

								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Log.d("Exce", "Exce" + e);
					}

				}

			} catch (Exception ee) {
				ee.printStackTrace();
			}

			// Always "false" whatever happened above.
			return "false";
		}

	}

	@Override
	public void onBackPressed() {

		// After the default back handling, opens ReportActivity with the exit animation and
		// finishes this screen.
		super.onBackPressed();
		Intent intent = new Intent(mContext, ReportActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
		finish();

	}

}
