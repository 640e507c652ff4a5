/*
 * Records damaged or expired products for a dealer's customer, then hands the collected order to
 * the Replacement screen. Selections cascade: the dealer spinner fills the location spinner, and
 * the location spinner fills the customer suggestions. Picking a customer starts a new order id
 * and resets the running total. Each OK press validates the entry fields, stores one line through
 * DataBaseManipulate.addDamageReplace and adds its value to the total. The submit button moves on
 * only after a line was saved, passing names, codes, order id and total as intent extras; spinner
 * positions persist in default SharedPreferences under "pos" and "loc_pos".
 */
package pritalor.patanjali.DamageReplace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import pritalor.patanjali.Beanclasses.DamageSetter;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;

public class Damage extends Activity {
	Context context;

	DataBaseManipulate db;
	/**
	 * Collects the codes picked so far (dealer, location, customer, product) and the current order
	 * id; getvalue reads them to build the saved row.
	 */
	DamageSetter damageSetter = new DamageSetter();
	Validation validation;
	GPSTracker gps;
	Util u;
	SharedPreferences preferences;
	String damageReasonSpinner_str, damageDealerSpinner_str,
			damageLocationSpinner_str;
	/**
	 * Hold the _id of the selected dealer and location rows, which the cursor adapters report as
	 * the item id.
	 */
	int dealerCode, locationCode;
	/**
	 * Once a customer is picked, orderString holds the customer code, an underscore and the order
	 * id; it is stored with every line and sent on as ORDER.
	 */
	String customerName, locationName,DealerName, damageQty_str,
			damageMrp_str, damageValue_str, orderString;
	/**
	 * Running sum of saved line values; reset to 0 whenever a new customer is picked.
	 */
	double tot = 0;
	/**
	 * The order of this array sets the reason spinner entries; the selected text is saved as the
	 * line's reason.
	 */
	String reason_arrey[] = { "EXPIRY", "DAMAGE" };
	Spinner damageReasonSpinner, damageDealerSpinner, damageLocationSpinner;
	Button damageSubmitButton, damageOkButton;
	AutoCompleteTextView damageCustomer, damageProduct;
	EditText damageQty, damageMrp, damageValue, damageTotal;
	TextView header_text;

	/**
	 * Set only after addDamageReplace returns a positive id; the submit button checks it to choose
	 * between validating and opening Replacement.
	 */
	boolean damageSaved = false;
	/**
	 * Set on every OK press, even when saving fails; submit uses it only to pick its last hint
	 * toast.
	 */
	boolean okPressed = false;
	/**
	 * Formats the computed value with at most three decimals and no trailing zeros, e.g. 3 times
	 * 12.5 shows 37.5.
	 */
	DecimalFormat df = new DecimalFormat("#.###");

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getDealerName() {
		return DealerName;
	}

	public void setDealerName(String dealerName) {
		DealerName = dealerName;
	}
	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public int getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(int locationCode) {
		this.locationCode = locationCode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.damage);
		context = this;
		header_text = (TextView) findViewById(R.id.header_text);
		header_text.setText("Damage / Replace");
		u = new Util(context);
		db = new DataBaseManipulate(context);
		validation = new Validation();
		damageSubmitButton = (Button) findViewById(R.id.damage_to_replace);
		damageOkButton = (Button) findViewById(R.id.ec_ok);
		damageCustomer = (AutoCompleteTextView) findViewById(R.id.ec_cust_name);
		damageProduct = (AutoCompleteTextView) findViewById(R.id.ec_product);
		damageQty = (EditText) findViewById(R.id.ec_qty);
		damageMrp = (EditText) findViewById(R.id.ec_mrp);
		damageValue = (EditText) findViewById(R.id.ec_value);
		damageTotal = (EditText) findViewById(R.id.ec_total);
		damageDealerSpinner = (Spinner) findViewById(R.id.ec_dealer_spin);
		damageLocationSpinner = (Spinner) findViewById(R.id.ec_location_spin);
		damageReasonSpinner = (Spinner) findViewById(R.id.reason_spinner);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// The total starts at zero, the dealer spinner is filled (which starts the cascade) and
		// the product list loads once for the whole screen.
		totalShow("0.0");
		dealerShow();
		productShow();
		/*
		 * Item selected spinner dealer name ( based on this the location
		 * spinner will show)
		 */
		damageDealerSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// For a cursor adapter the selected item id is the row's _id; it serves as
						// the dealer code for the name lookup, the location query and the saved
						// row.
						dealerCode = (int) damageDealerSpinner
								.getSelectedItemId();
						setDealerName(db.getDealer(dealerCode));
						try {
							locationShow(dealerCode);
							damageSetter.setDcode(Long.valueOf(String
									.valueOf(dealerCode)));
							SharedPreferences.Editor editor = preferences
									.edit();
							// Storing the position lets dealerShow restore this dealer after the
							// adapter is rebuilt in onStart or on a later visit.
							editor.putString("pos", String.valueOf(arg2));
							editor.commit();
						} catch (Exception e) {
							SDCard_Location.SD(e);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		/*
		 * Item selected spinner Location name ( based on this spinner customer
		 * name will show)
		 */
		damageLocationSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						setLocationCode((int) damageLocationSpinner
								.getSelectedItemId());
						try {
							// Looks the location up by its _id; if several rows come back, the
							// last row's l_name wins.
							Cursor cursor = db
									.check_location_name(""
											+ (int) damageLocationSpinner
													.getSelectedItemId());
							if (cursor != null && cursor.moveToFirst()) {
								do {
									String compname = "";
									compname = cursor
											.getString(cursor
													.getColumnIndex("l_name"));
									long l_code = damageLocationSpinner
											.getSelectedItemId();
									setLocationName(compname);
									damageSetter.setLcode(l_code);
								} while (cursor.moveToNext());
								SharedPreferences.Editor editor = preferences
										.edit();
								editor.putString("loc_pos",
										String.valueOf(arg2));
								editor.commit();
							}
							if (cursor != null)
								cursor.close();
						} catch (Exception e) {
							SDCard_Location.SD(e);
						}
						// Runs even when the lookup failed, so the customer suggestions always
						// follow the location code just set.
						customerName();

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// customer picked: new order id and customer code
		damageCustomer
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Object item = parent.getItemAtPosition(position);
						String custName = item.toString();
						setCustomerName(custName);
						try {
							// Every customer pick starts a fresh order id, so lines saved before
							// switching customers keep the previous id.
							damageSetter.setOrderID(Validation.orderId());
							orderString = damageSetter.getOrderID();
							Cursor cursor = db.check_customer_code(getCustomerName());
							String c_code = null;
							if (cursor != null) {
								if (cursor.moveToFirst())
									do {
										c_code = cursor.getString(cursor
												.getColumnIndex("c_code"));
										damageSetter.setCcode(c_code);
									} while (cursor.moveToNext());
								// With customer code C12 and order id X this yields C12_X; if the
								// cursor is null, the bare order id stays in orderString.
								orderString = c_code + "_"
										+ damageSetter.getOrderID();
								cursor.close();
							}
							// The running total restarts for the new order.
							damageTotal.setText("");
							tot = 0;
						} catch (Exception e) {
							SDCard_Location.SD(e);
						}

					}
				});
		ArrayAdapter<String> replace_adapter = new ArrayAdapter<String>(context,
				R.layout.spinner_item, reason_arrey);
		damageReasonSpinner.setAdapter(replace_adapter);

		damageReasonSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						try {
							// Re-reads the customer code for the current customer name whenever
							// the reason changes, keeping the last matching row's code.
							Cursor cursor = db.check_customer_code(getCustomerName());
							if (cursor != null) {
								if (cursor.moveToFirst()) {
									do {
										String c_code = cursor.getString(cursor
												.getColumnIndex("c_code"));
										damageSetter.setCcode(c_code);
									} while (cursor.moveToNext());
								}
								cursor.close();
							}

						} catch (Exception e) {
							SDCard_Location.SD(e);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		// product filter
		damageProduct
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Object item = parent.getItemAtPosition(position);
						String custName = item.toString();

						try {
							// Looks up the chosen product's code and value; with several matching
							// rows, the last row's values remain.
							Cursor cursor = db.check_product_code(custName);
							String p_code = null;
							String p_value = null;
							if (cursor != null) {
								if (cursor.moveToFirst())
									do {
										p_code = cursor.getString(cursor
												.getColumnIndex("p_code"));
										p_value = cursor.getString(cursor
												.getColumnIndex("p_value"));
										damageSetter.setPvalue(p_value);
										damageSetter.setPcode(p_code);
									} while (cursor.moveToNext());
								cursor.close();
							}

						} catch (Exception e) {
							SDCard_Location.SD(e);
						}

					}
				});

		// replace quantity entered OK button function
		damageOkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					okPressed = true;
					damageReasonSpinner_str = damageReasonSpinner
							.getSelectedItem().toString();
					damageQty_str = damageQty.getText().toString();
					damageMrp_str = damageMrp.getText().toString();
					damageValue_str = damageValue.getText().toString();
					// getvalue validates and saves using the strings captured just above, so they
					// must be read first.
					getvalue();
					// getvalue() clears the value field only when the line is saved.
					if (damageValue.getText().toString().equals("")) {
						// Example: saving a line worth 37.5 with tot at 12.5 shows 50.0. If the
						// field was already empty before saving, parsing fails and the exception
						// goes to SDCard_Location.SD.
						tot = tot + Double.valueOf(damageValue_str);
						totalShow(String.valueOf(tot));
					}
				} catch (Exception e) {
					SDCard_Location.SD(e);
				}

			}
		});
		// opens the replacement screen once a damage entry was saved
		damageSubmitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent;
				// Before any line is saved, the button only reports the first missing field, in
				// the same order getvalue checks them.
				if (!damageSaved) {// if nothing inserted in damage screen
					// CHECK SOME VALIDATION IF STILL PRODUCT , QTY AND MRP ARE
					// NOT EMPTY
					damageQty_str = damageQty.getText().toString();
					damageMrp_str = damageMrp.getText().toString();
					damageValue_str = damageValue.getText().toString();
					String ec_customer = damageCustomer.getText().toString();
					String ec_product = damageProduct.getText().toString();

					if (ec_customer.equals("") || ec_customer.equals(null))
						Toast.makeText(getApplicationContext(),
								"please select customer", Toast.LENGTH_LONG)
								.show();
					else {
						if (ec_product.equals("") || ec_product.equals(null))
							Toast.makeText(getApplicationContext(),
									"please select product", Toast.LENGTH_LONG)
									.show();
						else {
							if (damageQty_str.equals("")
									|| damageQty_str == null)
								Toast.makeText(getApplicationContext(),
										"please fill quantity",
										Toast.LENGTH_LONG).show();
							else {
								if (damageMrp_str.equals("")
										|| damageMrp_str.equals(null))
									Toast.makeText(getApplicationContext(),
											"please fill Mrp",
											Toast.LENGTH_LONG).show();
								else {
									if (damageValue_str.equals("")
											|| damageValue_str.equals(null))
										Toast.makeText(
												getApplicationContext(),
												"please fill value",
												Toast.LENGTH_LONG).show();
									else {
										// With every field filled but no OK press yet, the user is
										// told to press OK; nothing is saved here.
										if (!okPressed) {
											Toast.makeText(
													context,
													"Please press on OK button to continue",
													Toast.LENGTH_LONG).show();
										}
									}
								}
							}
						}
					}

				} else {// data inseted in damage screen
					// Passes display names, codes, order id and total as string extras; dealer and
					// location codes are stringified longs, and the customer code is sent as
					// stored.
					intent = new Intent(getApplicationContext(),
							Replacement.class);
					intent.putExtra("DEL", getDealerName());
					intent.putExtra("LOC", getLocationName());
					intent.putExtra("CUST", getCustomerName());
					intent.putExtra("ORDER", orderString);
					intent.putExtra("TOT", String.valueOf(tot));
					intent.putExtra("DELCODE",
							String.valueOf(damageSetter.getDcode()));
					intent.putExtra("LOCCODE",
							String.valueOf(damageSetter.getLcode()));
					intent.putExtra("CUSTCODE", damageSetter.getCcode());
					startActivity(intent);
					overridePendingTransition(R.anim.animation_enter_from_right,
							R.anim.animation_leave_out_to_left);
					// finish removes this screen, so Back from Replacement does not return here.
					finish();
				}

			}
		});
		/*
		 * Value is computed from quantity and MRP
		 */

		damageMrp.addTextChangedListener(new TextWatcher() {
			// Value is recomputed only when MRP changes, not quantity; an empty or non-numeric
			// field makes parsing throw, which is caught and leaves the value field as it was.
			@Override
			public void afterTextChanged(Editable arg0) {
				try {
					String qty = damageQty.getText().toString();
					String mrp = damageMrp.getText().toString();
					double value = (Double.valueOf(qty) * Double.valueOf(mrp));
					String location = "";
					location += df.format(value);
					damageValue.setText(location);
				} catch (Exception e) {
					SDCard_Location.SD(e);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

		});

	}

	/**
	 * Validates customer, product, quantity, MRP and value in that order, toasting the first gap,
	 * then inserts one row of type "D" with the current date, time and device imei. On success it
	 * marks damageSaved and clears the product and amount fields, which the OK handler reads as
	 * the signal to add to the total; customer and order id stay for the next line.
	 */
	public void getvalue() {
		String imei = u.imei();
		String date = Validation.getDate();
		String time = Validation.getTime();
		String dcode = String.valueOf(damageSetter.getDcode());
		String lcode = String.valueOf(damageSetter.getLcode());
		String ccode = damageSetter.getCcode();
		String pcode = damageSetter.getPcode();
		String reason_spinner_str = damageReasonSpinner_str;
		String qty = damageQty_str;
		String mrp = damageMrp_str;
		String value = damageValue_str;
		String ordr_id = orderString;
		String cust_name = damageCustomer.getText().toString();
		String product = damageProduct.getText().toString();

		if (cust_name.equals("") || cust_name.equals(null))
			Toast.makeText(getApplicationContext(), "please select customer",
					Toast.LENGTH_LONG).show();
		else {
			if (product.equals("") || product.equals(null))
				Toast.makeText(getApplicationContext(),
						"please select product", Toast.LENGTH_LONG).show();
			else {
				if (damageQty_str.equals("") || damageQty_str.equals(null))
					Toast.makeText(getApplicationContext(),
							"please fill quantity", Toast.LENGTH_LONG).show();
				else {
					if (damageMrp_str.equals("") || damageMrp_str.equals(null))
						Toast.makeText(getApplicationContext(),
								"please fill Mrp", Toast.LENGTH_LONG).show();
					else {
						if (damageValue_str.equals("")
								|| damageValue_str.equals(null))
							Toast.makeText(getApplicationContext(),
									"please fill value", Toast.LENGTH_LONG)
									.show();
						else {
							if (db == null) {
								tToast("Database is not ready.");
								return;
							}
							DamageSetter ec;
							// Dealer and location codes are parsed back from their string form;
							// reason, quantity, value and MRP are stored as the entered text.
							ec = new DamageSetter(Long.parseLong(dcode),
									Long.parseLong(lcode), ccode, pcode,
									reason_spinner_str, qty, value, mrp, "D",
									time, "0.0", date, imei, ordr_id);
							long ec_id = db.addDamageReplace(ec);
							// Clearing MRP here fires the MRP watcher while quantity is already
							// empty, so its parse failure is caught; clearing value afterwards
							// leaves that field empty.
							if (ec_id > 0) {
								damageSaved = true;
								damageProduct.setText("");
								damageQty.setText("");
								damageMrp.setText("");
								damageValue.setText("");
							}
						}
					}
				}
			}
		}

	}

	@Override
	public void onStart() {
		super.onStart();
		// Rebuilds the dealer adapter whenever the screen becomes visible again, restoring the
		// stored position.
		dealerShow();
	}

	private void tToast(String mst) {
		Toast t = Toast.makeText(getApplicationContext(), mst,
				Toast.LENGTH_LONG);
		t.show();
	}

	// Dealers on spinner
	@SuppressLint("NewApi")
	public void dealerShow() {
		// Swaps in a fresh cursor adapter showing DealerName; the old adapter's cursor is closed
		// via changeCursor(null) only after the spinner stops using it.
		Cursor cursor = db.getAllDealers();
		SimpleCursorAdapter spinnerAdapter = new SimpleCursorAdapter(this,
				R.layout.deptspinnerrow, cursor, new String[] { "DealerName",
						"_id" }, new int[] { R.id.txtDeptName }, 0);
		SpinnerAdapter oldAdapter = damageDealerSpinner.getAdapter();
		damageDealerSpinner.setAdapter(spinnerAdapter);
		if (oldAdapter instanceof SimpleCursorAdapter)
			((SimpleCursorAdapter) oldAdapter).changeCursor(null);
		// A stored position is applied only if it is within the new row count, e.g. "5" with three
		// dealers is ignored.
		String position = preferences.getString("pos", "");
		if (!position.equalsIgnoreCase("")) {
			int pos = Integer.parseInt(position);
			if (pos < damageDealerSpinner.getCount())
				damageDealerSpinner.setSelection(pos);
		}
	}

	// Location on spinner
	@SuppressLint("NewApi")
	public void locationShow(int dealercode_int) {
		// Lists the locations of the given dealer, using the same swap-then-close order as
		// dealerShow.
		Cursor cursorLocation = db.check_location(""
				+ dealercode_int);
		SimpleCursorAdapter spinnerAdapterLocation = new SimpleCursorAdapter(
				this, R.layout.deptspinnerrow, cursorLocation, new String[] {
						"l_name", "_id" }, new int[] { R.id.txtDeptName }, 0);
		SpinnerAdapter oldAdapter = damageLocationSpinner.getAdapter();
		damageLocationSpinner.setAdapter(spinnerAdapterLocation);
		if (oldAdapter instanceof SimpleCursorAdapter)
			((SimpleCursorAdapter) oldAdapter).changeCursor(null);
		// loc_pos is shared across dealers, so a location index saved under one dealer is
		// reapplied under another when it is in range.
		String position = preferences.getString("loc_pos", "");
		if (!position.equalsIgnoreCase("")) {
			int pos = Integer.parseInt(position);
			if (pos < damageLocationSpinner.getCount())
				damageLocationSpinner.setSelection(pos);
		}
	}

	// Customer Name
	public void customerName() {
		// Customer suggestions come from the current location code and appear after one typed
		// character.
		int lcode = getLocationCode();
		String cust_name[] = db.getAllItemFilter(""
				+ lcode);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, cust_name);
		damageCustomer.setAdapter(adapter);
		damageCustomer.setThreshold(1);
	}

	// Product Name
	public void productShow() {
		try {
			// Products are not filtered by dealer or location; failures go to SDCard_Location.SD
			// and leave the field without suggestions.
			String[] product_str = db.getAllProd();
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, product_str);
			damageProduct.setAdapter(adapter);
			damageProduct.setThreshold(1);
		} catch (Exception e) {
			SDCard_Location.SD(e);
		}
	}

	public void totalShow(String totPrice) {
		damageTotal.setText(totPrice);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity; Home is then started explicitly with the
		// exit animation.
		super.onBackPressed();
		Intent intent = new Intent(Damage.this, Home.class);
		startActivity(intent);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}

}
