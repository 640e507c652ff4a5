/*
 * Lists the retailers with sales for the stored distributor code and date, and opens a detail
 * screen for the tapped retailer. The "status" preference picks the query: "P" lists productive
 * retailers through dataShowProductive, and any other value lists all retailers through dataShow1.
 * Either loader fills c_code with names and retailerIds with ids in the same cursor order, so a
 * list position maps straight to a retailer id. Back navigation returns to Total_DSR.
 */
package pritalor.patanjali.DSR;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Helper;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * Today_Saleing_Record
 * <p>
 * <h3>
 * <u> Details </u>
 * </h3>
 * <ul>
 * <li>This is the Today_Saleing_Record Activity
 * </ul>
 */
public class Today_Saleing_Record extends Activity {

	Context context;
    TextView targetSellValue, targetCall,header_text,totalSellValue,totalCall;
    /**
     * Retailer names in cursor order, sized exactly by a counting pass before being filled.
     */
    String[] c_code=null;
    /** Retailer ids in the order of c_code; the detail screen looks a retailer up by id. */
    ArrayList<String> retailerIds = new ArrayList<String>();
    /**
     * Row count from the counting pass; the loaders fill the array using a separate local i.
     */
    int i=0;
    ListView listView;
    private String cust_code;
    String time;
	DataBaseManipulate db;
	String dcode,productive,outlet;
	ArrayList<String> stateList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.today_saleing_record);
		context = this;
		
		header_text = (TextView) findViewById(R.id.header_text);
		listView = (ListView) findViewById(R.id.list_selling);
		
		db = new DataBaseManipulate(context);
		dcode= Constants.getPrefrence(getApplicationContext(),"dcodeforsale");
		time= Constants.getPrefrence(getApplicationContext(),"dateforsale");
		
		productive=Constants.getPrefrence(getApplicationContext(),"status");
		
		// Only the exact string "P" selects the productive query.
		if (productive.equals("P")) {
			header_text.setText("Productive Wise");
			dataShowProductive(time, dcode);
			
		} else {
			header_text.setText("Total Sale");
			dataShow1(time, dcode);
		}
		
		//--Defining the ArrayList according to activity--
		stateList = new ArrayList<String>();
		//--add the catagory name to the stateList---
		for(String cName:c_code)
		{
			// Names are copied in order, so adapter positions match the indexes of c_code and
			// retailerIds.
			stateList.add(cName);
		}
		//--Converting the arrayList to String Array---
		String[] str=new String[stateList.size()];
		str=stateList.toArray(str);
		//--finally setting the string array in the listview
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, str));
		//--Implementing the Method to resize the listview---
		Helper.getListViewSize(listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String cname = (String) parent.getItemAtPosition(position);
				Intent i = new Intent(context, Today_Saling_Record1.class);
				// "cname" and "time" are the keys Today_Saling_Record1 reads: "cname" holds the
				// retailer id of the clicked name.
				i.putExtra("cname", retailerIds.get(position));
				i.putExtra("time", time);

				startActivity(i);
				overridePendingTransition(
						R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
			}
		});
	}
	
	public void dataShow1(String date, String dcode) {
		// Two passes over the same query: the first counts rows into the field i to size c_code,
		// and the second fills names and ids; for example, 3 rows give i = 3, then c_code[0] to
		// c_code[2] are filled.
		Cursor cursor = db.today_dealerwisecust_recordAll(date, dcode);

		if (cursor != null && cursor.moveToFirst()) {

			do {
				cust_code = cursor.getString(cursor.getColumnIndex("retailer_name"));
				i++;

			} while (cursor.moveToNext());
		}
		c_code = new String[i];
		// The second query must return no more rows than the first, or c_code[i] goes out of
		// bounds.
		if (cursor != null) cursor.close();
		cursor = db.today_dealerwisecust_recordAll(date, dcode);
		// This local i shadows the field, so indexing starts at 0 while the field keeps the count.
		int i = 0;
		if (cursor != null && cursor.moveToFirst()) {
			do {
				cust_code = cursor.getString(cursor.getColumnIndex("retailer_name"));
				c_code[i] = cust_code;
				retailerIds.add(cursor.getString(cursor.getColumnIndex("temp_pro_retailerid")));
				i++;

			} while (cursor.moveToNext());
		}
		if (cursor != null) cursor.close();

	}
	
	public void dataShowProductive(String date, String dcode) {
		// Same two-pass count-then-fill scheme as dataShow1, over the productive-only query.
		Cursor cursor = db.today_dealerwisecust_record(date, dcode);

		if (cursor != null && cursor.moveToFirst()) {

			do {
				cust_code = cursor.getString(cursor.getColumnIndex("retailer_name"));
				i++;

			} while (cursor.moveToNext());
		}
		c_code = new String[i];
		if (cursor != null) cursor.close();
		cursor = db.today_dealerwisecust_record(date, dcode);
		int i = 0;
		if (cursor != null && cursor.moveToFirst()) {
			do {
				cust_code = cursor.getString(cursor.getColumnIndex("retailer_name"));
				c_code[i] = cust_code;
				retailerIds.add(cursor.getString(cursor.getColumnIndex("temp_pro_retailerid")));
				i++;

			} while (cursor.moveToNext());
		}
		if (cursor != null) cursor.close();

	}

@Override
	public void onBackPressed() {
		super.onBackPressed();
		// --Implementing the animation for backpress task--
		Intent i = new Intent(context, Total_DSR.class);
		startActivity(i);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}
}
