/*
 * Records replacement lines against the dealer, location, customer and order passed in as intent
 * extras. The product box suggests names from db.getAllProd. Picking a name stores its code, and
 * editing the MRP recomputes the line value. The Ok button checks the inputs and keeps the running
 * replace total at or below the "TOT" extra. It then resolves the product code, saves the row
 * through addDamageReplace, adds its value to the totals and clears the inputs. Submit opens
 * Damage only after at least one row has been saved.
 */
package pritalor.patanjali.DamageReplace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import pritalor.patanjali.Beanclasses.DamageSetter;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;

public class Replacement extends Activity {
	Context context;
	TextView replaceDealerSpinner, replaceDealerSpinner_Code,
			replaceLocationSpinner, replaceLocationSpinner_Code,
			replaceCustomer, replaceCustomer_Code,header_text;
	Button replaceOkButton, replaceSubmitButton;
	AutoCompleteTextView replaceProduct;
	EditText replaceQty, replaceValue, repalceMrp, replace_Total;
	String replaceQty_str,replaceVal_str,replaceMrp_str;
	DataBaseManipulate db;
	/**
	 * Holds the code of the product picked last, and that code goes into the next saved row while
	 * the product field still shows the name picked last; a name typed in full is looked up.
	 */
	DamageSetter damageSetter = new DamageSetter();
	String proValue = null;
	String pickedName = null;
	/**
	 * Both start at zero for each new screen and both grow by the same amount per saved row: tot
	 * is what the total field shows, and replaceTotal is what the limit check uses.
	 */
	double replaceTotal=0.0,tot=0.0;
	/**
	 * Set by the first successful save; Submit refuses to move on until it is true.
	 */
	boolean savedOnce=false;
	/**
	 * Keeps up to three decimals and drops trailing zeros: 3 × 12.5 gives "37.5", and 2 × 1.33335
	 * gives "2.667".
	 */
	DecimalFormat df = new DecimalFormat("#.###");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.replace);
		context = this;
		header_text=(TextView)findViewById(R.id.header_text);
		header_text.setText("Replace");
		db = new DataBaseManipulate(context);
		replaceSubmitButton = (Button) findViewById(R.id.replace_to_damage);
		replaceOkButton = (Button) findViewById(R.id.rc_ok);
		replaceCustomer = (TextView) findViewById(R.id.rc_cust_name);
		replaceProduct = (AutoCompleteTextView) findViewById(R.id.rc_product);
		replaceQty = (EditText) findViewById(R.id.rc_qty);
		replaceValue = (EditText) findViewById(R.id.rc_value);
		repalceMrp = (EditText) findViewById(R.id.rec_mrp);
		replace_Total = (EditText) findViewById(R.id.rec_total);

		replaceDealerSpinner = (TextView) findViewById(R.id.rc_dealer_spin);
		replaceLocationSpinner = (TextView) findViewById(R.id.rc_location_spin);
		
		replaceDealerSpinner.setText(getIntent().getStringExtra("DEL"));
		
		replaceLocationSpinner.setText(getIntent().getStringExtra("LOC"));
		
		replaceCustomer.setText(getIntent().getStringExtra("CUST"));
		
		
		productShow();

		replaceProduct
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						String str = parent.getItemAtPosition(position).toString();
						try {
							Cursor cur = db.check_product_code(str);
							if (cur != null && cur.moveToFirst()) {
								// When several products share the name, each row overwrites the
								// code, so the last one wins.
								do {
									String pCode = cur
											.getString(cur
													.getColumnIndex("p_code"));
									proValue = cur
											.getString(cur
													.getColumnIndex("p_value"));

									damageSetter.setPcode(pCode);
									// Recording the picked text lets the Ok handler tell whether
									// the box still shows this pick or has been retyped since.
									pickedName = str;

								} while (cur.moveToNext());
							}
							if (cur != null) {
								cur.close();
							}

						} catch (Exception e) {
							SDCard_Location.SD(e);
						}
					}
				});

		// Recompute the line value as quantity * MRP whenever the MRP changes
		repalceMrp.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only an MRP edit triggers this, so a quantity changed afterwards leaves the
				// value as it was. Quantity "4" and MRP "25" give "100". An empty or non-numeric
				// field makes Double.valueOf throw; the error is logged and the value field is
				// left unchanged.
				try {
					String qty = replaceQty.getText().toString();

					String mrp = repalceMrp.getText().toString();

					double valu = Double.valueOf(qty) * Double.valueOf(mrp);
					String v = df.format(valu);
					replaceValue.setText(v);
				} catch (Exception e) {
					SDCard_Location.SD(e);
				}

			}
		});

		replaceOkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util util = new Util(getApplicationContext());

				String imei = util.imei();

				String createDate = Validation.getDate();
				String createTime = Validation.getTime();

				// DELCODE and LOCCODE must hold numeric text, because Long.parseLong parses them
				// when the row is built.
				String Dcode = getIntent().getStringExtra("DELCODE");
				String Lcode = getIntent().getStringExtra("LOCCODE");
				String cCode = getIntent().getStringExtra("CUSTCODE");
				String oNo = getIntent().getStringExtra("ORDER");
				String total=getIntent().getStringExtra("TOT");
				
				// TOT must be present and numeric; it is the damage value that the replace total
				// may not go past.
				double toValue=Double.valueOf(total);
				
				String mrp=repalceMrp.getText().toString();

				replaceQty_str = replaceQty.getText().toString();
				replaceVal_str = replaceValue.getText().toString();
				replaceMrp_str = repalceMrp.getText().toString();

				String customerName = replaceProduct.getText().toString();
				// Product, quantity and value are checked in that order, and only the first empty
				// one gets its toast.
				if (!customerName.equals("") && !customerName.equals(null)) {
					if (!replaceQty_str.equals("")
							&& !replaceQty_str.equals(null)) {
						if (!replaceVal_str.equals("")
								&& !replaceVal_str.equals(null)) {
							// The check includes this line's value, so a line that would take the
							// running total past the damage value is refused.
							if(replaceTotal + Double.valueOf(replaceVal_str) > toValue){
								tToast("Replace value excceded from Damage Value");
							}else{
								if (!(db == null)) {

									// The stored code is trusted only while the box text still
									// equals the picked name; any other text falls through to a
									// lookup by name.
									String pcode = customerName.equals(pickedName) ? damageSetter.getPcode() : null;
									if (pcode == null) {
										// As a pick does, the last product of that name wins.
										Cursor pc = db.check_product_code(customerName);
										// moveToLast returns false when no product has that name,
										// so pcode stays null and the save is refused.
										if (pc.moveToLast()) {
											pcode = pc.getString(pc.getColumnIndex("p_code"));
										}
										pc.close();
									}
									if (pcode == null) {
										tToast("please select product");
										return;
									}
									// The literals "Not Avalable", "R" and "0.0" go into every row
									// this screen saves; the MRP comes from the mrp read above.
									DamageSetter setter = new DamageSetter(Long.parseLong(Dcode),
											Long.parseLong(Lcode), cCode,
											pcode, "Not Avalable",
											replaceQty_str, replaceVal_str,
											mrp, "R", createTime, "0.0",
											createDate, imei, oNo);

									long replaceId = db
											.addDamageReplace(setter);
									// Any positive id returned by addDamageReplace counts as a
									// successful save.
									if (replaceId > 0) {
										savedOnce=true;
										String s1 = replaceValue.getText()
												.toString();
										double va = Double.valueOf(s1);
										tot = tot + va;
										replaceTotal += va;
										// String.valueOf prints the raw double rather than using
										// df, so the total may show more decimals than the line
										// values.
										String totalText = String.valueOf(tot);
										
										totalShow(totalText);

										// Clearing the MRP fires its watcher while quantity is
										// already empty; that parse fails and is only logged, so
										// the value field stays empty.
										replaceProduct.setText("");
										replaceQty.setText("");
										replaceValue.setText("");
										repalceMrp.setText("");

									} else {
										tToast("Database is not ready.");
									}
								}
							}
						} else {
							tToast("please fill value");
						}
					} else {
						tToast("please fill quantity");
					}

				} else {
					tToast("please select product");
				}

			}
		});

		replaceSubmitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if(savedOnce){
					// Leaves for the Damage screen and finishes this one, so the saved rows and
					// totals of this screen are not kept.
					Intent i = new Intent(getApplicationContext(), Damage.class);
					startActivity(i);
					overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
					finish();
				}else{
					Toast.makeText(context, "Press Ok Button For One Time ", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		Intent prev = new Intent(Replacement.this, Home.class);
		prev.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		prev.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(prev);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
	}

	private void tToast(String data) {
		Toast.makeText(getApplicationContext(), data, Toast.LENGTH_LONG).show();
	}

	public void totalShow(String data) {
		replace_Total.setText(data);
	}

	/**
	 * A threshold of 1 starts suggestions after the first typed character. If getAllProd throws,
	 * no adapter is set and the box offers no suggestions.
	 */
	public void productShow() {
		try {
			String[] prod = db.getAllProd();
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, prod);
			replaceProduct.setAdapter(adapter);
			replaceProduct.setThreshold(1);
		} catch (Exception e) {
			SDCard_Location.SD(e);
		}
	}
}
