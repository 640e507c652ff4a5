/*
 * Records a customer payment in the local database. Choosing a dealer reloads the location spinner
 * through dataShow1. Choosing a location reloads the customer autocomplete through set_customer
 * and clears the chosen customer. Picking a suggestion resolves cust_code by name. The radio group
 * only changes which input fields are visible. Submit requires an amount, falls back to the first
 * stored dealer when none is chosen, and stores the row with payment_collection2. On success it
 * records sync status, clears the text fields and opens Home.
 */
package pritalor.patanjali.PaymentCollection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;

public class Payment_Collection extends Activity  {
	Calendar cal;
	GPSTracker gps;
	RadioButton rd_cash,rd_rtgs,rd_cheque;
	RadioGroup rg;
	Button submitbutton1;
	AutoCompleteTextView customer;
	EditText cheqdate,amt,bbranch,cheqno,transdate,transno;
	Spinner dealer,location;
	DataBaseManipulate db;
 	/**
 	 * These hold the cursor _id values of the selected dealer and location. They stay 0 until a
 	 * selection is made, and the submit handler tests d_code against 0.
 	 */
 	int d_code,l_code;
	Context context;
	Util u;
	/**
	 * Holds the c_code of the picked customer as a string. Empty means no customer, and that is
	 * saved as 0.
	 */
	String cust_code="";
	String im=null;
	String paymentDealerId="";
	String paymentDealerName="";
	String ll=null;
	String date_c,time,chequeDate1,paymode,amount1,bankbranch1,chequeNo1,transno1,transdate1;
	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_collection);
		context = this;
		TextView hedaer=(TextView)findViewById(R.id.header_text);
		hedaer.setText("Payment Collection");
		u=new Util(this);
		dealer = (Spinner) findViewById(R.id.sec_sale_dealer_spin);
		location = (Spinner) findViewById(R.id.sec_sale_location_spin);
		db=new DataBaseManipulate(context);
		customer=(AutoCompleteTextView)findViewById(R.id.sec_sale_cust_name);
		submitbutton1=(Button)findViewById(R.id.dsr_report_submitbtn);
		amt=(EditText)findViewById(R.id.amount);
		bbranch=(EditText)findViewById(R.id.bank_branch);
		cheqno=(EditText)findViewById(R.id.cheque_no);
		transdate=(EditText)findViewById(R.id.transaction_date);
		transno=(EditText)findViewById(R.id.transaction_no);
		cheqdate=(EditText)findViewById(R.id.cheque_date);
		// With focus disabled, the keyboard never opens on these fields; they are filled only
		// through the date pickers attached below.
		cheqdate.setFocusable(false);
		transdate.setFocusable(false);
		rg=(RadioGroup)findViewById(R.id.radio_gp_payment);
		rd_cash=(RadioButton)findViewById(R.id.by_cash_payment);
		rd_rtgs=(RadioButton)findViewById(R.id.by_rtgs_payment);
		rd_cheque=(RadioButton)findViewById(R.id.by_cheque_payment);
		
		Cursor cursordealer= db.getAllDealers();
		// CursorAdapter rows need an "_id" column, and getSelectedItemId returns that value. So a
		// dealer row with _id 5 gives d_code 5, and locations are then queried with "5".
		SimpleCursorAdapter dealeradapter = new SimpleCursorAdapter( this ,R.layout.deptspinnerrow, cursordealer, new String[] {"DealerName","_id"} , new int[] { R.id.txtDeptName}, 0) ;
		dealer.setAdapter(dealeradapter);
		dealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		@Override
		 public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,	long arg3) {
			d_code = (int) dealer.getSelectedItemId();
			dataShow1(d_code);
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {}
		});
		location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				customer.setFocusableInTouchMode(true);
				l_code = (int) location.getSelectedItemId();
				ll=""+l_code;
				// A customer picked under the earlier location no longer counts.
				cust_code="";
				// The location id is passed as a string, e.g. l_code 3 becomes "3" for
				// getAllItemFilter.
				set_customer(ll);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}

		});
		customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 @Override
			 public void onItemClick(AdapterView < ? > parent, View view,int position, long id) {
		
			 // The suggestion is a plain customer name, so the code is looked up by name rather
			 // than by list position.
			 String cus_cname = parent.getItemAtPosition(position).toString();
			 try
			 {
				 Cursor cursor =db.check_customer_code(cus_cname);
				 if(cursor!=null)
					{
					 if (cursor.moveToFirst()) 
					 {
					    // If several rows share the name, the loop leaves cust_code at the c_code
					    // of the last row.
					    do 
					    {
					   	 cust_code= cursor.getString(cursor.getColumnIndex("c_code"));
					   	 System.out.println("cust_code========================="+cust_code);
					    } 
					    while (cursor.moveToNext()); 
					 } 
					 cursor.close();
			      }
			 }
			 catch (Exception e) 
			 {
			 e.printStackTrace();
			 }
			 }
			 });	 
		
		//**************************************************** For CHEQUE DATE ****************************************  
		 final DatePickerDialog.OnDateSetListener cheqdatelistener=new DatePickerDialog.OnDateSetListener() 
			{
				@Override
				public void onDateSet(DatePicker arg0, int year, int month,int date) 
				{
					// DatePicker reports a zero-based month, and it is passed to
					// Validation.dateFormat unchanged.
					String datechange = Validation.dateFormat(month, date, year);
					cheqdate.setText(datechange);
				}
			};
			cheqdate.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v) 
				{
					// Each picker opens on today's date, not on the date already in the field.
					Calendar c = Calendar.getInstance();
					int year = c.get(Calendar.YEAR);
					int month = c.get(Calendar.MONTH);
					int day = c.get(Calendar.DAY_OF_MONTH);
					DatePickerDialog dialog1=new DatePickerDialog(Payment_Collection.this, cheqdatelistener, year, month, day);
					dialog1.show();
					
					
				}  
			});
			//**************************************************** End ****************************************  
		
			//**************************************************** For TRANSACTION DATE ****************************************  
			 final DatePickerDialog.OnDateSetListener transactiondatelistener=new DatePickerDialog.OnDateSetListener() 
				{
					@Override
					public void onDateSet(DatePicker arg0, int year, int month,int date) 
					{
						String datechange = Validation.dateFormat(month, date, year);
						transdate.setText(datechange);
					}
			};
			transdate.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v) 
				{
					Calendar c = Calendar.getInstance();
					int year = c.get(Calendar.YEAR);
					int month = c.get(Calendar.MONTH);
					int day = c.get(Calendar.DAY_OF_MONTH);
					DatePickerDialog dialog1=new DatePickerDialog(Payment_Collection.this, transactiondatelistener, year, month, day);
					dialog1.show();
				}
			});
			
			
			
			rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The mode is chosen by the button's label text, so a label changed in the layout
				// would match none of the three branches below.
				RadioButton rb=(RadioButton)findViewById(checkedId);
				String str=rb.getText().toString();
				
				if(str.equals("By Cash"))
				{
					amt.setVisibility(View.VISIBLE);
					bbranch.setVisibility(View.GONE);
					cheqno.setVisibility(View.GONE);
					cheqdate.setVisibility(View.GONE);
					transdate.setVisibility(View.GONE);
					transno.setVisibility(View.GONE);
				}
				if(str.equals("By RTGS"))
				{
					bbranch.setVisibility(View.VISIBLE);
					amt.setVisibility(View.VISIBLE);
					transdate.setVisibility(View.VISIBLE);
					transno.setVisibility(View.VISIBLE);
					cheqdate.setVisibility(View.GONE);
					cheqno.setVisibility(View.GONE);
					}
				if(str.equals("By Cheque"))
				{
					bbranch.setVisibility(View.VISIBLE);
					cheqno.setVisibility(View.VISIBLE);
					cheqdate.setVisibility(View.VISIBLE);
					amt.setVisibility(View.VISIBLE);
					transdate.setVisibility(View.GONE);
					transno.setVisibility(View.GONE);	
					}
			     }
			});
			
			
			//**************************************** Submit Button ***********************************************
			submitbutton1.setOnClickListener(new View.OnClickListener() 
			{
			@Override
			public void onClick(View v) 
			{

				try 
				{
					im = u.imei();
					date_c=Validation.getDate();
					time=Validation.getTime();
					amount1=amt.getText().toString();
					// Amount is the only required field. The other fields are read even when
					// hidden, so text typed before switching modes is still saved.
					if(amount1.equals("") || amount1.equals(null))
					{
						amt.setError("Please fill the Amount");
						Toast.makeText(context, "Please fill the Amount", Toast.LENGTH_LONG).show();
						return;
					}
					bankbranch1=bbranch.getText().toString();
					chequeNo1=cheqno.getText().toString();
					chequeDate1=cheqdate.getText().toString();
					transno1=transno.getText().toString();
					transdate1=transdate.getText().toString();
					
					// paymode takes the label text of whichever button is checked; it is only
					// assigned here, at submit.
					if(rd_cash.isChecked())
					{
						paymode=rd_cash.getText().toString();
					}
					if(rd_cheque.isChecked())
					{
						paymode=rd_cheque.getText().toString();
					}
					if(rd_rtgs.isChecked())
					{
						paymode=rd_rtgs.getText().toString();
					}
						
					long cust_code1 = 0;
					if(!cust_code.equals(""))
					{
						// A non-numeric c_code makes parseLong throw, which lands in the catch
						// below and stores nothing.
						cust_code1 = Long.parseLong(cust_code);
					}
					if(d_code==0)
					{
						// no dealer selected: fall back to the first stored dealer
						Cursor dealerCursor = db.getAllDealers();
						if(dealerCursor!=null && dealerCursor.getCount()>0)
						{
							// A fresh cursor sits before its first row, so one moveToNext lands on
							// row 0. If there are no dealers, d_code stays 0.
							if (dealerCursor.moveToNext()) 
							{
								paymentDealerId = dealerCursor.getString(dealerCursor.getColumnIndex("_id"));
								paymentDealerName = dealerCursor.getString(dealerCursor.getColumnIndex("DealerName"));	
							}
							Log.e("PAyment_Collection","paymentcollection="+paymentDealerId);
							d_code = Integer.parseInt(paymentDealerId);
						}	
						if(dealerCursor!=null) dealerCursor.close();
						
					}
					
					// A result above 0 is treated as a successful insert. Anything else only shows
					// the generic failure toast, and the form keeps its input.
					long payment_collection=db.payment_collection2(d_code,l_code,cust_code1,paymode,amount1,bankbranch1,chequeNo1,chequeDate1,transno1,transdate1,date_c,time,im);
					if(payment_collection > 0)								 
				{
					db.insertstatusofsyncdata();
					// Spinner and customer selections are kept; only the typed fields are cleared.
					// Home is started without finishing this activity.
					bbranch.setText("");cheqno.setText("");cheqdate.setText("");transdate.setText("");transno.setText("");amt.setText("");
					Toast.makeText(context, "Data inserted successfuly in mobile", Toast.LENGTH_LONG).show();
					Intent intent = new Intent(
							context,
							Home.class);
					startActivity(intent);
					overridePendingTransition(
							R.anim.exit_animation_enter_from_right,
							R.anim.exit_animation_leave_to_right);
				 }
					
			else
			{
					Toast.makeText(context, "there is a problem", Toast.LENGTH_LONG).show();
			}
				} 
			
	        catch (Exception e)
			{
	        	// Errors are handed to SDCard_Location.SD and no message is shown to the user.
	        	SDCard_Location.SD(e);
			}
			}
		});
	}
	/**
	 * Replaces the location spinner's adapter with the locations of the given dealer.
	 */
	@SuppressLint("NewApi") public void dataShow1(int d_code)
	{
		 try
		 {
		 String code="";
		 code=""+d_code;
		 Cursor cursor = db.check_location(code);
			SimpleCursorAdapter locationAdapter = new SimpleCursorAdapter( this ,R.layout.deptspinnerrow, cursor, new String[] {"l_name","_id"} , new int[] { R.id.txtDeptName }, 0);
			// The old adapter is taken before the swap. Its cursor is released with
			// changeCursor(null), which closes it, and this runs only after the spinner already
			// points at the new cursor.
			SimpleCursorAdapter oldLocationAdapter = (SimpleCursorAdapter) location.getAdapter();
			location.setAdapter(locationAdapter);
			if (oldLocationAdapter != null) oldLocationAdapter.changeCursor(null);
		 } 
	 catch (Exception e) 
	 {
	 e.printStackTrace();
	 }
	 }
	/**
	 * The suggestions are rebuilt only when the customer table has rows; otherwise the previous
	 * adapter stays in place.
	 */
	public void set_customer(String l_code)
	{
		Cursor countCursor = db.getCustomerCount();
		int count = countCursor.getCount();
		countCursor.close();
		if (count> 0)
		{
			try 
			{
				String[] customer_array = db.getAllItemFilter(l_code);
				for (int i=0;i<customer_array.length-1;i++)
				{
					Log.i("customer name is=", customer_array[i]);
				}
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, customer_array);
			customer.setAdapter(dataAdapter);
			// A threshold of 1 makes suggestions appear after the first typed character.
			customer.setThreshold(1);	
		    }        
		    catch (Exception e) 
		    {
		 	e.printStackTrace();
		    }
		}
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		
	}
	@Override
	public void onBackPressed() 
	{
		// Back always leads to a fresh Home screen, and this activity is finished rather than kept
		// on the stack.
		Intent intent = new Intent(context, Home.class);
		startActivity(intent);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}
 }
