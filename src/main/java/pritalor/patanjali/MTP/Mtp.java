/*
 * Records a monthly tour plan one day at a time. Each entry holds a date, an attendance status, a
 * super stockist, a distributor, a beat, a travel mode, a call count, a sale value, a route and a
 * distance. When launched with extras it prefills the fields and spinner positions from an
 * existing record; otherwise the form starts blank. Choosing a super stockist reloads the
 * distributor spinner, choosing a distributor reloads the beat spinner, and choosing a beat fills
 * the call count. OK turns every spinner left at position 0 into the first database row, builds an
 * Emp, updates or inserts it, then moves the date forward one day.
 */
package pritalor.patanjali.MTP;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pritalor.patanjali.Beanclasses.Emp;
import pritalor.patanjali.Common.DrawView;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.R;

@SuppressLint("NewApi")
public class Mtp extends Activity {
	Context context;
	private String mode1;
	/**
	 * Today's day, month and year are captured once in onCreate. bufferdays is the minimum lead
	 * time for a plan date; it is loaded from the MTP constants in both onCreate and onResume.
	 */
	int crday, crmonth, cryear, bufferdays;
	Calendar cal;
	SimpleDateFormat sdf;
	String statusIdNoSel, day, mode_str;
	EditText total_sale_value_edit, date_edit_s, day_edt_s, total_call_edit,
			from, to, total_distance, mRemarksEditText;
	SimpleCursorAdapter statusAdapter, motspinAdapter, superstockistAdapter;
	DataBaseManipulate dm;
	Cursor cur;
	Spinner distributor, superstockist, beat, motspin, status;
	Util util;
	StringBuilder tmp;
	String ss_name, l_code, l_name, code, d_name, ss_code, modeIdNoSel = "";
	private String current_date;
	/**
	 * These hold spinner positions, not database ids. At save time a value of 0 means nothing was
	 * chosen, and the first row from the database is used instead.
	 */
	int dealerssid, dcodeid, statusid, beatid, d_code, code_id,
			travelimgmode;
	DrawView drawView;
	Emp em;
	Button next, ok, extention, savebtn;
	int sum = 0;
	List<EditText> allEds_cat, allEds_catvalue;
	String stat = "", categoryText = "", categories = "", ssdcode, ssid,
			modeid;
	int int_id = 0;
	String status1,status_id,beat_id;
	private String distri1 = null;
    private String editBeatName = null;
    private String sscode1 = null;
	EditText ed_cat, ed_value;
	String dealerSSidNoSel = "", dealerSSNameNoSel = "";
	LinearLayout llayout = null;
	Bundle extras;
	/**
	 * Set as a side effect by getDealer and read by datashow5; it always reflects the most
	 * recently loaded super stockist.
	 */
	String[] arr_nameddname = null;
	Map dealerItemsMap;
	/**
	 * Set as a side effect by getLocation and read by dataShowBeatsOfDealer.
	 */
	String[] arr_beatname = null;
	Map locationItemsMap;
	String locIdNotSel = "", locNameNotSel = "";
	/**
	 * In edit mode pos carries the record id from the extras; 0 means the next save is a new
	 * insert.
	 */
	int pos = 0, mtpextended, mtpapproverequire;
	List<String> catcodelist;

	String  DelaerInSsNoSelId = "", DalearInSsNoSelName = "";
	TextView header_text;
	GPSTracker gps;
	SharedPreferences preferences;
	Bundle intentExtras = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root__plan);
		context = this;
		((TextView) findViewById(R.id.header_text)).setText("Monthly Tour Plan");
		date_edit_s = (EditText) findViewById(R.id.mtp_date_edit);
		day_edt_s = (EditText) findViewById(R.id.mtp_Day_edt);
		mRemarksEditText = (EditText) findViewById(R.id.mtp_remark_edit);
		total_call_edit = (EditText) findViewById(R.id.mtp_total_call_edt);
		from = (EditText) findViewById(R.id.from);
		to = (EditText) findViewById(R.id.to);
		total_distance = (EditText) findViewById(R.id.totaldistance);
		distributor = (Spinner) findViewById(R.id.mtp_distributor_spin);
		motspin = (Spinner) findViewById(R.id.motspin);
		superstockist = (Spinner) findViewById(R.id.supestockistspin);
		status = (Spinner) findViewById(R.id.mtp_status_spin);
		ok = (Button) findViewById(R.id.mtp_ok);
		next = (Button) findViewById(R.id.mtp_Next);
		total_sale_value_edit = (EditText) findViewById(R.id.mtp_total_sale_value_edit);
		beat = (Spinner) findViewById(R.id.mtp_beat_spin);
		cal = Calendar.getInstance();

		crday = cal.get(Calendar.DAY_OF_MONTH);
		crmonth = cal.get(Calendar.MONTH);
		cryear = cal.get(Calendar.YEAR);
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		date_edit_s.setFocusable(false);
		date_edit_s.requestFocus();
		day_edt_s.setFocusable(false);
		util = new Util(context);
		tmp = new StringBuilder();
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		dm = new DataBaseManipulate(context);
		intentExtras= getIntent().getExtras();
		
		// When the constants query returns several rows, the loop overwrites the three values each
		// time, so the last row wins. The column name is spelled "buffurdays" to match the query.
		cur = dm.getMTPConstants();						
		if (cur != null && cur.moveToFirst()) {
			do {								
				mtpapproverequire = cur.getInt(cur.getColumnIndex("mtpapproverequire"));				
				mtpextended = cur.getInt(cur.getColumnIndex("mtpextended"));			
				bufferdays = cur.getInt(cur.getColumnIndex("buffurdays"));
			} while (cur.moveToNext());
		}
		if (cur != null) cur.close();
			
		try {

			// Edit mode: every value comes in as a string extra, including spinner positions. If a
			// position extra is missing or not numeric, Integer.valueOf throws, the catch below
			// takes it, and the remaining spinners in this block are left without adapters.
			if (intentExtras!= null) {
                String date = intentExtras.getString("date");
				stat = intentExtras.getString("status");
				distri1 = intentExtras.getString("distri");
				editBeatName= intentExtras.getString("beat");
				String Total_call = intentExtras.getString("tot_call");
				String TotalSaleValue = intentExtras.getString("tot_sale_val");
              code = intentExtras.getString("dcode");
				l_code = intentExtras.getString("l_code");
				// The category text is kept with a leading space and is saved again unchanged as
				// categories on OK.
				tmp = new StringBuilder();
                tmp.append(" " + intentExtras.getString("cat"));
                pos = intentExtras.getInt("pos");

                date_edit_s.setText(date);
				total_call_edit.setText(Total_call);
				total_sale_value_edit.setText(TotalSaleValue);
				mode1 = intentExtras.getString("mode");
                ss_code = intentExtras.getString("sscode");
				String day = intentExtras.getString("day");
				String from1 = intentExtras.getString("sfrom");
				String to1 = intentExtras.getString("sto");
				String totaldistance = intentExtras.getString("stotaldistnce");
				ssid= intentExtras.getString("dealerssid");
				ssdcode= intentExtras.getString("dcodeid");
				status_id= intentExtras.getString("statusid");
				beat_id= intentExtras.getString("beatid");
				modeid= intentExtras.getString("travelimgmode");
				
				day_edt_s.setText(day);
				from.setText(from1);
				to.setText(to1);
				total_distance.setText(totaldistance);
								
				Cursor cr_status = dm.getAllAttnStatus();
				statusAdapter = new SimpleCursorAdapter(context,R.layout.deptspinnerrow, cr_status, new String[] { "attn_status", "_id" },
						new int[] { R.id.txtDeptName }, 0);
				status.setAdapter(statusAdapter);
				// The stored value is a list position, so it restores the right row only if the
				// status query returns rows in the same order as when the record was saved.
				status.setSelection(Integer.valueOf(status_id));
				
				Cursor cr_superstockist = dm.getAllDealers_ss();
				superstockistAdapter = new SimpleCursorAdapter(context,R.layout.deptspinnerrow, cr_superstockist, new String[] { "ss_name", "_id" },
						new int[] { R.id.txtDeptName }, 0);
				superstockist.setAdapter(superstockistAdapter);
				superstockist.setSelection(Integer.valueOf(ssid));


				Cursor cr_mot = dm.getAllTravellingModes();
				motspinAdapter = new SimpleCursorAdapter(this,R.layout.deptspinnerrow, cr_mot, new String[] { "travelling_mode_names", "_id" },
						new int[] { R.id.txtDeptName }, 0);
				motspin.setAdapter(motspinAdapter);
				motspin.setSelection(Integer.valueOf(modeid));

				// ss_code and code come from the extras here, before any listener has run, so the
				// distributor and beat lists match the record being edited.
				ArrayAdapter<String> dist = new ArrayAdapter<String>(this,
						R.layout.deptspinnerrow, R.id.txtDeptName, getDealer(ss_code));
				distributor.setAdapter(dist);
				distributor.setSelection(Integer.valueOf(ssdcode));

				ArrayAdapter<String> beatval = new ArrayAdapter<String>(this,
						R.layout.deptspinnerrow, R.id.txtDeptName,
						getLocation(code));
				beat.setAdapter(beatval);
				beat.setSelection(Integer.valueOf(beat_id));
				
				
			} else {
								
				Cursor cr_status = dm.getAllAttnStatus();
				statusAdapter = new SimpleCursorAdapter(context,R.layout.deptspinnerrow, cr_status, new String[] { "attn_status", "_id" },
						new int[] { R.id.txtDeptName }, 0);
				status.setAdapter(statusAdapter);
				
				Cursor cr_superstockist = dm.getAllDealers_ss();			
                superstockistAdapter = new SimpleCursorAdapter(context,R.layout.deptspinnerrow, cr_superstockist, new String[] { "ss_name", "_id" },
						new int[] { R.id.txtDeptName }, 0);
				superstockist.setAdapter(superstockistAdapter);	
				
				cr_superstockist = dm.getAllDealers_ss();
				if (cr_superstockist != null && cr_superstockist.getCount() > 0) {
					if (cr_superstockist.moveToNext()) {
                        cr_superstockist.getString(cr_superstockist.getColumnIndex("_id"));
					}
				}
											
				Cursor cr_mot = dm.getAllTravellingModes();
				motspinAdapter = new SimpleCursorAdapter(this,R.layout.deptspinnerrow, cr_mot, new String[] { "travelling_mode_names", "_id" },
						new int[] { R.id.txtDeptName }, 0);
				motspin.setAdapter(motspinAdapter);			
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		// The picked date is accepted only when it falls strictly after today plus bufferdays. For
		// example, with bufferdays 5 and today the 10th, picking the 15th shows the warning toast
		// and picking the 16th fills the field.
		final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// Both strings are parsed with the yyyy-MM-dd format; a string that does not match
				// throws ParseException, which is caught and leaves the field unchanged.
				final String dat = Validation.dateFormat(monthOfYear, dayOfMonth, year);
				String current_date = Validation.getDate();				
				try {
					Date CurrentDate=sdf.parse(current_date);
					Date Datechanged= sdf.parse(dat);
					// Formatting and re-parsing the shifted date drops any time of day, so the
					// comparison below is by calendar date only.
					Date CurrentDatePlusFive=sdf.parse(sdf.format(DateUtil.addDays(CurrentDate, bufferdays)));
					int comparedate=Datechanged.compareTo(CurrentDatePlusFive);
					// only dates beyond the buffer days are accepted
					if (comparedate > 0) {
						date_edit_s.setText(dat);
				    } else {
				    	showStatus();
				    }
					
					
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		};
		date_edit_s.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// The picker always opens on today's date, even in edit mode.
				Calendar mcurrentTime = Calendar.getInstance();
				DatePickerDialog datePicker = new DatePickerDialog(Mtp.this,
						odsl, mcurrentTime.get(Calendar.YEAR),
						mcurrentTime.get(Calendar.MONTH),
						mcurrentTime.get(Calendar.DAY_OF_MONTH));

				datePicker.show();

			}

		});

		status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View v,
					int postion, long id) {

				// The position is kept so the save step can tell whether a status was chosen. stat
				// and status1 are read from columns 0 and 1 of the selected cursor row.
				statusid = postion;
				String statusid1 = String.valueOf(statusid);

				Cursor cur = (Cursor) statusAdapter.getItem(postion);
				if (cur != null) {

					stat = cur.getString(0);
					status1= cur.getString(1);
				}

				// For these non-working statuses the call count is forced to 0, which also
				// satisfies the non-empty check on OK.
				if (status1.equals("Sunday") || status1.equals("Holiday") || status1.equals("WeeklyOff") || status1.equals("Meeting") || status1.equals("Leave")) {
					total_call_edit.setText("0");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		motspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View v,
					int postion, long id) {

				travelimgmode = postion;
				// For a cursor-backed spinner the selected item id is the row's _id, so mode_str
				// holds the mode's id, not its label.
				mode_str = "" + (int) motspin.getSelectedItemId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		superstockist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View v,
					int postion, long id) {

				dealerssid = postion;
				// Column 0 of the row becomes ss_code, which drives both the distributor list and
				// the fallback dealer query at save time.
				Cursor cur = (Cursor) superstockistAdapter.getItem(postion);
				if (cur != null) {
					ss_code = cur.getString(0);
					ss_name = cur.getString(1);
				}

				// Rebuilding the distributor adapter triggers the distributor listener, which in
				// turn reloads the beats.
				datashow5(ss_code);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		beat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View v,
					int postion, long id) {

				beatid = postion;
				l_name = beat.getSelectedItem().toString();
				Map<String, String> beatmap = null;
				// The list is indexed by spinner position and then keyed by the displayed name.
				// This finds the code only when the list is in the same order getLocation used,
				// with one entry per map.
				beatmap = dm.getAllLocation(code).get(postion);
				l_code = beatmap.get(beat.getSelectedItem().toString());
				l_name = beat.getSelectedItem().toString();
				// Selecting a beat overwrites any call count typed earlier with the stored total
				// for that location.
				SetTotalCalls(l_code);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		try {
			distributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> adapter, View v,
						int position, long id) {
					dcodeid = position;

					final SharedPreferences.Editor editor = preferences.edit();
					// The chosen distributor position is written to default preferences under
					// "pos"; commit writes it before returning.
					editor.putString("pos", String.valueOf(position));
					editor.commit();
					Map<String, String> dialermap = null;
					// Same position-plus-name lookup as for beats, over the dealers of the current
					// ss_code.
					dialermap = dm.getAllDealer(ss_code).get(position);
					code = dialermap.get(distributor.getSelectedItem()
							.toString());
					d_name = distributor.getSelectedItem().toString();

					try {

						dataShowBeatsOfDealer(code);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

		} catch (Exception e) {

			e.printStackTrace();
		}

		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// current_date is taken from Validation.getDate and saved in the record alongside
				// the planned date.
				current_date = Validation.getDate();
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
				String date = date_edit_s.getText().toString();
				day = day_edt_s.getText().toString();
				String remarks = mRemarksEditText.getText().toString();
				String from_s = from.getText().toString();
				String to_s = to.getText().toString();
				String tot_dist = total_distance.getText().toString();
				String total_call = total_call_edit.getText().toString();
				// Prefixing "" turns the field text into a new string; an empty sale value is
				// saved as "0".
				String tot_sale = "" + total_sale_value_edit.getText().toString();
				if (tot_sale.equals("")) {
					tot_sale = "0";
				}
				// Only the date and call count are required. The comparisons with null are always
				// false for a non-null String, so they add nothing.
				if (!date.equals("") && !date.equals(null)
						&& !total_call.equals("") && !total_call.equals(null)) {

							categoryText = tmp.toString();
							categories = categoryText;

							// The id is pos when editing; otherwise it is one more than the
							// current maximum, or 1 when the table is empty. For example, a maxid
							// of 7 gives 8.
							int maxid = dm.getMtp_id();
							if (pos != 0) {
								int_id = pos;
							} else {

								if (maxid == 0) {
									int_id = 1;
								} else {
									int_id = maxid;
									if (int_id >= 1) {
										int_id += 1;
									}
								}
							}
							
							
							try {
								
								// Each fallback below replaces an unchosen spinner with the first
								// row of its query. For status, stat then holds that row's _id
								// value.
								if (statusid == 0) {
									
									Cursor cur=dm.getAllAttnStatus();
									if (cur != null && cur.getCount() > 0) {
										if (cur.moveToNext()) {
											statusIdNoSel=cur.getString(cur.getColumnIndex("_id"));		
										}
										stat = statusIdNoSel;
										Log.e("MTP", "stat="+stat);
									}
									if (cur != null) cur.close();
								}	
								
								if (travelimgmode == 0) {
									
									Cursor cur=dm.getAllTravellingModes();
									if (cur != null && cur.getCount() > 0) {
										if (cur.moveToNext()) {
											modeIdNoSel=cur.getString(cur.getColumnIndex("_id"));	
											Log.e("MTP", "mode_str="+mode_str);
										}
										mode_str = modeIdNoSel;
										Log.e("MTP", "mode_str="+mode_str);
									}
									if (cur != null) cur.close();
									
								}
								
								// The super stockist fallback runs before the dealer and beat
								// fallbacks because they are filtered by ss_code and code.
								// Reordering these blocks would make them query with stale keys.
								if (dealerssid == 0) {
									
									Cursor cur = dm.getAllDealers_ss();
									if (cur != null && cur.getColumnCount() > 0) {
										if (cur.moveToNext()) {
											dealerSSidNoSel = cur.getString(cur.getColumnIndex("_id"));
											dealerSSNameNoSel = cur.getString(cur.getColumnIndex("ss_name"));
										}
										ss_code = dealerSSidNoSel;
										Log.e("MTP", "ss_code="+ss_code);
										Log.e("MTP", "dealerSSNameNoSel="+dealerSSNameNoSel);
									}
									// Any exception in this block is swallowed, so a failed
									// fallback leaves the earlier values in place.
									if (cur != null) cur.close();
									

								}
							} catch (Exception e) {
							}
							
							try {
								 if (dcodeid == 0) {
									 // The dealer fallback reads columns "id" and "DealerName",
									 // not "_id".
									 Cursor cur=dm.getAllDealerNotSelected(ss_code);					
										if (cur != null && cur.getCount() > 0) {
											if (cur.moveToNext()) {
												DelaerInSsNoSelId = cur.getString(cur.getColumnIndex("id"));
												DalearInSsNoSelName = cur.getString(cur.getColumnIndex("DealerName"));
											}
											 code = DelaerInSsNoSelId;
											 d_name = DalearInSsNoSelName;
											 Log.e("MTP", "codeDealer="+code);
											 Log.e("MTP", "d_nameDealer="+d_name);
										}	
										if (cur != null) cur.close();
									 							
								   }
								
								 if (beatid == 0) {
									 // The beat fallback is filtered by the dealer code resolved
									 // just above.
									 Cursor cur=dm.getLocationNotSelected(code);					
										if (cur != null && cur.getCount() > 0) {
											if (cur.moveToNext()) {
												locIdNotSel = cur.getString(cur.getColumnIndex("l_code"));
												locNameNotSel = cur.getString(cur.getColumnIndex("l_name"));
											}
											l_name = locNameNotSel;
											 l_code = locIdNotSel;
											 Log.e("MTP", "l_name="+l_name);
											 Log.e("MTP", "l_code="+l_code);
										}	
										if (cur != null) cur.close();
									 							
								   }
							 } catch (Exception e) {
							}

							// The positions are stored together with the resolved codes so edit
							// mode can restore the spinners. The argument order must match Emp's
							// constructor.
							em = new Emp(tot_sale, total_call, int_id, d_name,
									l_name, date, stat, code, l_code,
									current_date, categories, mode_str,
									ss_code, from_s, to_s, tot_dist, day,
									dealerssid, dcodeid, statusid, beatid,
									travelimgmode, remarks);
							
							if(pos != 0){
								// Update path: on success a sync-status row is added, pos is reset
								// so the next save inserts, and the input fields are cleared.
								long value =  dm.dataInsert1(em,pos);
								if (value > 0) {
									dm.insertstatusofsyncdata();
									pos = 0;
									Toast.makeText(
											context,
											"PJP RECORD UPDATED",
											Toast.LENGTH_LONG).show();
									total_call_edit.setText(null);
									tmp.setLength(0);
									tmp.trimToSize();
									from.setText(null);
									to.setText(null);
									total_distance.setText(null);
									total_sale_value_edit.setText(null);
								}
								
							}
							else{

							// New records are refused when dataExist reports a nonzero count for
							// the date, so each date gets at most one plan row.
							int a = dm.dataExist(date);
							if (a != 0) {
								Toast.makeText(context,
										"You are  repeating on this date",
										Toast.LENGTH_LONG).show();
							} else {

								// dataInsert returns a long, and only a positive result counts as
								// success before the sync-status row is added and the fields are
								// cleared.
								long value = dm.dataInsert(em);
								if (value > 0) {
									dm.insertstatusofsyncdata();
									Toast.makeText(
											context,
											"PJP RECORD INSERTED",
											Toast.LENGTH_LONG).show();
									total_call_edit.setText(null);
									tmp.setLength(0);
									tmp.trimToSize();
									from.setText(null);
									to.setText(null);
									total_distance.setText(null);
									total_sale_value_edit.setText(null);
								}

							}
							}

							// move on to the next day
							String datefrom = date_edit_s.getText().toString();
							// The date advances whenever the required fields were filled, even if
							// the record was rejected as a duplicate or the insert failed. The day
							// rolls over months, so the 31st becomes the 1st.
							SimpleDateFormat sdfrom = new SimpleDateFormat(
									"yyyy-MM-dd");
							Date d = null;
							try {
								d = sdfrom.parse(datefrom);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							Date dt = DateUtil.addDays(d, 1);
							// Setting the text fires the TextWatcher, which recomputes the weekday
							// field.
							date_edit_s.setText("" + sdf.format(dt));

							total_call_edit.requestFocus();

					} else if (!date.equals("") && !date.equals(null)) {

						// Reached only when a date is present but the call count is empty.
						if (!total_call.equals("") && !total_call.equals(null)) {
							if (tot_sale.equals("") || tot_sale.equals(null)) {
								total_sale_value_edit
										.setError("Please fill total sale value");
								Toast.makeText(context,
										"Please fill total sale value",
										Toast.LENGTH_LONG).show();
							}
						} else {
							total_call_edit.setError("Please fill outlets");
							Toast.makeText(context, "Please fill outlets",
									Toast.LENGTH_LONG).show();
						}

					} else {
						date_edit_s.setError("Please fill date");
						Toast.makeText(context, "Please fill date",
								Toast.LENGTH_LONG).show();
					}


			}
		});

		// Recomputes the weekday name each time the date text changes, including changes made in
		// code. getWeekdays is indexed by DAY_OF_WEEK, where Sunday is 1, so a valid date never
		// hits the empty slot at index 0.
		date_edit_s.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				try {

					Calendar c = Calendar.getInstance();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					Date d = null;
					String date = date_edit_s.getText().toString();
					try {
						d = sdf.parse(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// If the text did not parse, d is null, setTime throws, and the outer catch
					// leaves the day field unchanged.
					c.setTime(d);

					DateFormatSymbols symbols = new DateFormatSymbols();
					String dayOfWeek = symbols.getWeekdays()[c
							.get(Calendar.DAY_OF_WEEK)];

					day_edt_s.setText(dayOfWeek);

				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The date field starts non-focusable so taps open the picker; once any text has
				// been set it becomes focusable.
				date_edit_s.setFocusable(true);
			}
		});

		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the preview screen with no extras.
				Intent i = new Intent(context,Mtp_Preview1.class);
				startActivity(i);
				overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);	
			}
		});

	}
	
	/**
	 * Fills the call count with the stored total for a location code, using "0" when the lookup
	 * returns an empty string.
	 */
	private void SetTotalCalls(String code) {

		String total_calls = dm.getTotalCalls(code);
		if (total_calls.equals("")) {
			total_calls = "0";
		}
		total_call_edit.setText(total_calls);

	}

	/**
	 * Rebuilds the beat spinner for a dealer code. In edit mode it restores the saved beat
	 * position when any loaded beat name contains the edited beat's name. A null editBeatName
	 * makes contains throw, and the catch takes it.
	 */
	private void dataShowBeatsOfDealer(String code2) {

		// Get spinner value
		ArrayAdapter<String> beatval = new ArrayAdapter<String>(this,
				R.layout.deptspinnerrow, R.id.txtDeptName, getLocation(code2));
		beat.setAdapter(beatval);

		// Get selected value in spinner
		try {
			if (intentExtras!= null) {

				if (arr_beatname != null) {

					for (String beatName : arr_beatname) {

						if (beatName.contains(editBeatName)) {
							// Set the value from getting in edit mode,
							beat.setSelection(Integer.valueOf(beat_id));

						}
					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}
	
	/**
	 * Flattens the keys of each dealer map into a name array and stores it in arr_nameddname. The
	 * array is sized by the number of maps, so it fits when each map holds a single name-to-code
	 * entry.
	 */
	public String[] getDealer(String sscode2) {
		
		String dealername1 = null;
		int count = 0;
		List<Map<String, String>> allDepartmentData = dm.getAllDealer(sscode2);
		Iterator iterator = allDepartmentData.iterator();
		arr_nameddname = new String[allDepartmentData.size()];
		while (iterator.hasNext()) {

			dealerItemsMap = (Map<String, String>) iterator.next();

			for (Map.Entry<String, String> entry : ((Map<String, String>) dealerItemsMap)
					.entrySet()) {

				dealername1 = entry.getKey();
				arr_nameddname[count++] = dealername1;
			}

		}
		return arr_nameddname;

	}


	
	/**
	 * Works like getDealer, but over the location maps for a dealer code; the result is kept in
	 * arr_beatname.
	 */
	public String[] getLocation(String code2) {
		String beatname1 = null;
		int count = 0;
		List<Map<String, String>> allDepartmentData = dm.getAllLocation(code2);
		Iterator iterator = allDepartmentData.iterator();
		arr_beatname = new String[allDepartmentData.size()];
		while (iterator.hasNext()) {

			locationItemsMap = (Map<String, String>) iterator.next();

			for (Map.Entry<String, String> entry : ((Map<String, String>) locationItemsMap)
					.entrySet()) {

				beatname1 = entry.getKey();
				arr_beatname[count++] = beatname1;
			}

		}
		return arr_beatname;

	}
	/**
	 * Replaces the status spinner with a one-item list holding status1.
	 */
	public void datashow1() {
		
		ArrayAdapter<String> sla = new ArrayAdapter<String>(this,
				R.layout.deptspinnerrow);
		sla.setDropDownViewResource(R.layout.deptspinnerrow);
		status.setAdapter(sla);
		sla.add(status1);
		
	}
	
	/**
	 * Replaces the distributor spinner with a one-item list holding the distributor name from the
	 * extras.
	 */
	public void datashow2(){
		
		ArrayAdapter<String> sla = new ArrayAdapter<String>(this,
				R.layout.deptspinnerrow, R.id.txtDeptName);
		sla.setDropDownViewResource(R.layout.deptspinnerrow);
		distributor.setAdapter(sla);
		sla.add(distri1);
	}
	
	/**
	 * Replaces the beat spinner with a one-item list holding the beat name from the extras.
	 */
	public void datashow3(){

        ArrayAdapter<String> beatval = new ArrayAdapter<String>(this,
                R.layout.deptspinnerrow, R.id.txtDeptName);
        beatval.setDropDownViewResource(R.layout.deptspinnerrow);
        beat.setAdapter(beatval);
        beatval.add(editBeatName);
	}
	
	/**
	 * Rebuilds the distributor spinner for a super stockist code. In edit mode it restores the
	 * saved distributor position when any name contains the edited distributor's name.
	 */
	public void datashow5(String code) {

		// Get spinner value
		ArrayAdapter<String> beatval = new ArrayAdapter<String>(this,
				R.layout.deptspinnerrow, R.id.txtDeptName,
				getDealer(code));
		distributor.setAdapter(beatval);

		// Get selected value in spinner
		try {
			if (intentExtras != null) {

				if (arr_nameddname != null) {

					for (String beatName : arr_nameddname) {

						if (beatName.contains(distri1)) {
							// Set the value from getting in edit mode,
							distributor.setSelection(Integer.valueOf(ssdcode));

						}
					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}

	/**
	 * Returns true only when an active network exists and reports itself connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isConnected();
	}

	/**
	 * Date arithmetic shared by the date picker check and the next-day step on OK.
	 */
	public static class DateUtil {   
	    /** 
	     * Adds a number of days to the date.
	     *   
	     * @param date 
	     * the date the days are added to
	     * @param days 
	     * number of days to add
	     * @return the resulting date   
	     */
		public static Date addDays(Date date, int days)
	    {
	        // Calendar.add rolls over month and year boundaries and keeps the time of day of the
	        // given date.
	        Calendar cal = Calendar.getInstance();
	        cal.setTime(date);
	        cal.add(Calendar.DATE, days); //minus number would decrement the days
	        return cal.getTime();
	    }
	}
	 
	 
	@Override
	public void onBackPressed(){
		// CLEAR_TOP brings back an existing dashboard instead of stacking a new one, and finish
		// removes this screen.
		Intent intent1 = new Intent(context, DashActivity.class);
					intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent1);
					overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
					finish();
					

	}
	
	@Override
	public void onResume() {
		// Re-reading the constants on resume keeps bufferdays current after returning from another
		// screen.
		super.onResume();
		
		cur = dm.getMTPConstants();						
		if (cur != null && cur.moveToFirst()) {
			do {								
				mtpapproverequire = cur.getInt(cur.getColumnIndex("mtpapproverequire"));				
				mtpextended = cur.getInt(cur.getColumnIndex("mtpextended"));			
				bufferdays = cur.getInt(cur.getColumnIndex("buffurdays"));
			} while (cur.moveToNext());
		}
		if (cur != null) cur.close();
	}

	@Override
	protected void onDestroy() {
		// changeCursor(null) closes each adapter's current cursor when the activity is destroyed.
		if (statusAdapter != null) statusAdapter.changeCursor(null);
		if (superstockistAdapter != null) superstockistAdapter.changeCursor(null);
		if (motspinAdapter != null) motspinAdapter.changeCursor(null);
		super.onDestroy();
	}
	
	
	
		
	/**
	 * Shown when the picked date is not later than today plus bufferdays.
	 */
	public void showStatus(){		
		Toast toast = Toast.makeText(Mtp.this, "Plz select proper date at least after "+ bufferdays +" days",Toast.LENGTH_LONG);
	    toast.show();		
	}

}
