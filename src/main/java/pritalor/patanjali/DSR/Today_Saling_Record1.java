/*
 * Shows one retailer's product lines and totals for one date. LoadGrid reads the "cname" retailer
 * id and "time" from the launching intent, takes the totals from the last row of
 * get_all_grand_value, then builds list rows from today_sku2_unsummed and binds them through
 * Today_Saling_RecordAdapter. Back navigation returns to dsr_retailer_adapter with CLEAR_TOP and
 * SINGLE_TOP.
 */
package pritalor.patanjali.DSR;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**   
 * Today_Saling_Record1 
 *	<P><H3><U>Details</U></H3><UL>
 *	      <LI>This Activity contains the details of the retailers productivewise data.</UL>
 * */
public class Today_Saling_Record1 extends Activity {

	Context context;
	DataBaseManipulate db;
	TextView sku_pcs_qty,skuqty,skuval,header_text;
	public ListView grid;
	ArrayList<Today_Saling_RecordModel> arrayList;
	Today_Saling_RecordAdapter adapter;
	private ArrayList<HashMap<String, String>> dataList;
	String productwise;
	DecimalFormat dc = new DecimalFormat("#.##");
	Today_Saling_RecordModel model;
	private String proD_qty="",proD_pcs_qty="";
    private String prodD_tsrate="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.today_saleing_record1);
		context = this;
		header_text = (TextView) findViewById(R.id.header_text);
		skuqty = (TextView) findViewById(R.id.skuqty);
		sku_pcs_qty = (TextView) findViewById(R.id.skuqty_pcs);
		skuval = (TextView) findViewById(R.id.skuval);
		db = new DataBaseManipulate(context);
		grid = (ListView) findViewById(R.id.grid_pooja);
		arrayList = new ArrayList<Today_Saling_RecordModel>();
		LoadGrid();
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public void LoadGrid() {
         
	   String retailername = getIntent().getStringExtra("retailername");
       header_text.setText(retailername);
       
                
		Cursor c = null;
		try {
			
			String cname = getIntent().getStringExtra("cname");
			String time = getIntent().getStringExtra("time");
			
			c = db.get_all_grand_value(time, cname);
			// The last row wins for the totals; with no rows they keep their initial empty
			// strings, which show as "0" below.
			if (c.getCount() > 0) {
				if (c.moveToFirst()) {
					do {
						proD_qty = c.getString(c.getColumnIndex("quantity"));
						proD_pcs_qty = c.getString(c.getColumnIndex("pcs_quantity"));
						prodD_tsrate = c.getString(c.getColumnIndex("totalsalerate"));
					} while (c.moveToNext());
				}

			}
			// Its result is discarded. It runs before today_sku2_unsummed with the same time, cname and
			// "false".
			db.today_sku2(time, cname,"false").close();
					
			// The totals cursor is closed and nulled so that finally only closes the line cursor
			// assigned to c next.
			c.close();
			c = null;
			c=db.today_sku2_unsummed(time, cname,"false");
			if (c != null && c.getCount() > 0) {
				// A fresh cursor starts before its first row, so moveToNext alone visits every
				// line.
				while (c.moveToNext()) {
					String name = c.getString(c.getColumnIndex("temp_pro_child_name"));
					String quantity = c.getString(c.getColumnIndex("temp_pro_qty"));
					String pcsquantity = c.getString(c.getColumnIndex("temp_pro_pcs_qty"));
					String value = c.getString(c.getColumnIndex("temp_pro_total_value"));
					
					model = new Today_Saling_RecordModel();
					model.setName(name);
					model.setQuantity(quantity);
					model.setPcsquantity(pcsquantity);
					model.setValue(value);
					
					arrayList.add(model);
					
				}
				adapter = new Today_Saling_RecordAdapter(arrayList, this);
				grid.setAdapter(adapter);
			}

			if (proD_qty != null && !proD_qty.isEmpty()) {
				skuqty.setText(proD_qty);
			} else {
				// The view falls back to "0", but unlike the piece count the proD_qty field itself
				// stays empty.
				skuqty.setText("0");
			}

			if (proD_pcs_qty != null && !proD_pcs_qty.isEmpty()) {
				sku_pcs_qty.setText(proD_pcs_qty);
			} else {
				proD_pcs_qty = "0";
				sku_pcs_qty.setText(proD_pcs_qty);
			}

			if (prodD_tsrate != null && !prodD_tsrate.isEmpty()) {
				// Parsed as a double and printed with two decimals, so "99.999" shows 100.00; the
				// empty case shows a bare "0", not 0.00.
				skuval.setText(String.format("%.2f",new BigDecimal(Double.parseDouble(prodD_tsrate))));

			} else {
				skuval.setText("0");
			}

		} catch (Exception e) {
			// Any failure, such as a missing intent extra, column or number, shows an alert with
			// the exception text and a long toast.
			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setMessage(e.toString());
			ad.show();
			Toast.makeText(context, "Load Grid Eror=" + e, Toast.LENGTH_LONG)
					.show();
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// --Implementing the animation for backpress task--
		Intent i = new Intent(context, dsr_retailer_adapter.class);
		// Together these flags reuse an existing dsr_retailer_adapter instance in the task and
		// clear the activities above it, instead of stacking a new copy.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}
}
