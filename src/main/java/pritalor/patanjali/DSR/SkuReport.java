/*
 * Shows a SKU-wise sales report: a list of per-product rows and three totals (quantity, piece
 * quantity, value) for the distributor code and sale date stored in the "dcodeforsale" and
 * "dateforsale" preferences. onCreate fills the screen once with LoadGrid. The button reruns the
 * loading with LoadGrid1 for the date held in date_e, which is set through a date picker. Both
 * loaders share skuList and the three total strings as fields, clear the list before filling it
 * from DataBaseManipulate cursors, and close those cursors in finally. Back navigation returns to
 * Total_DSR.
 */
package pritalor.patanjali.DSR;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * SkuReport
 * <P>
 * <H3>
 * <U> Details </U>
 * </H3>
 * <UL>
 * <LI>This is the SkuReport Activity
 * </UL>
 */
public class SkuReport extends Activity {

	Context context;
	public ListView grid;
	DataBaseManipulate db;
	ArrayList<Today_Saling_RecordModel> skuList;
	SkuReportAdapter adapter;
	TextView skuqty, header_text, skuval, sku_pcs_qty;
	String dcode, time;
	/**
	 * Totals taken from the grand-total cursor; the loaders replace an empty or null value with
	 * "0" before showing it, so the total views never stay blank.
	 */
	String proD_qty = "", proD_pcs_qty = "";
	String prodD_tsrate = "";
	Button summart_btn;
	EditText date_e;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sku_report);
		context = this;
		header_text = (TextView) findViewById(R.id.header_text);
		header_text.setText(" Total Sku Wise  ");
		skuList = new ArrayList<Today_Saling_RecordModel>();
		date_e = (EditText) findViewById(R.id.date_editsku);
		// Not focusable, so a tap reaches the click listener that opens the picker instead of the
		// keyboard; the text changes through onDateSet.
		date_e.setFocusable(false);
		skuqty = (TextView) findViewById(R.id.skuqty);
		sku_pcs_qty = (TextView) findViewById(R.id.sku_pcs_qty);
		skuval = (TextView) findViewById(R.id.skuval);
		summart_btn = (Button) findViewById(R.id.reportsku);
		dcode = Constants.getPrefrence(getApplicationContext(), "dcodeforsale");
		time = Constants.getPrefrence(getApplicationContext(), "dateforsale");
		db = new DataBaseManipulate(context);
		grid = (ListView) findViewById(R.id.grid_sku);
		// LoadGrid also reads the time field, so time must be set before this first load.
		LoadGrid(dcode);

		summart_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current text of date_e is passed unchanged, including an empty string when
				// no date has been picked yet.
				String date = date_e.getText().toString();
				LoadGrid1(date);
			}
		});
		DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// The picker's monthOfYear is zero-based, as in Calendar; the arguments go to
				// dateFormat in month, day, year order.
				String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
				date_e.setText(date);

			}
		};
		date_e.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				// The picker always opens on today's date, not on the date already shown in
				// date_e.
				new DatePickerDialog(SkuReport.this, odsl, c.get(Calendar.YEAR),
						c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
						.show();
			}
		});

	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public void LoadGrid(String code) {
		// Cleared first so a reload does not append to the rows of an earlier load.
		skuList.clear();
		Cursor c = null, skuCursor = null;
		try {

			c = db.get_all_grand_sku(time, code);
			// Each row overwrites all three totals, so only the last row's values remain; with no
			// rows the fields keep what they held before.
			if (c.getCount() > 0) {
				if (c.moveToFirst()) {
					do {
						proD_qty = c.getString(c.getColumnIndex("quantity"));
						proD_pcs_qty = c.getString(c
								.getColumnIndex("pcs_quantity"));
						prodD_tsrate = c.getString(c
								.getColumnIndex("totalsalerate"));
					} while (c.moveToNext());
				}

			}
			skuCursor = db.today_sku1_with_pcs(time, code);
			// A new SkuReportAdapter over skuList is bound only when the cursor has rows.
			if (skuCursor != null && skuCursor.getCount() > 0) {
				while (skuCursor.moveToNext()) {
					String name = skuCursor.getString(skuCursor
							.getColumnIndex("temp_pro_child_name"));
					String value = skuCursor.getString(skuCursor
							.getColumnIndex("temp_pro_total_value"));
					String quantity = skuCursor.getString(skuCursor
							.getColumnIndex("temp_pro_qty"));
					String pcsquantity = skuCursor.getString(skuCursor
							.getColumnIndex("temp_pro_pcs_qty"));
					Today_Saling_RecordModel model = new Today_Saling_RecordModel();
					model.setName(name);
					model.setValue(value);
					model.setQuantity(quantity);
					model.setPcsquantity(pcsquantity);
					skuList.add(model);
				}
				adapter = new SkuReportAdapter(skuList, this);
				grid.setAdapter(adapter);
			}

			if (proD_qty != null && !proD_qty.isEmpty()) {
				skuqty.setText(proD_qty);
			} else {
				proD_qty = "0";
				skuqty.setText(proD_qty);
			}

			if (proD_pcs_qty != null && !proD_pcs_qty.isEmpty()) {
				sku_pcs_qty.setText(proD_pcs_qty);
			} else {
				proD_pcs_qty = "0";
				sku_pcs_qty.setText(proD_pcs_qty);
			}

			if (prodD_tsrate != null && !prodD_tsrate.isEmpty()) {
				// The value is parsed as a double and printed with two decimals, so "1234.5" shows
				// as 1234.50; non-numeric text throws and is reported by the catch block.
				skuval.setText(String.format("%.2f",
						new BigDecimal(Double.parseDouble(prodD_tsrate))));
			} else {
				prodD_tsrate = "0";
				skuval.setText(String.format("%.2f",
						new BigDecimal(Double.parseDouble(prodD_tsrate))));
			}
		} catch (Exception e) {
			// Any failure, such as a missing column or an unparsable number, shows both an alert
			// with the exception text and a long toast.
			AlertDialog.Builder ad = new AlertDialog.Builder(context);
			ad.setMessage(e.toString());
			ad.show();
			Toast.makeText(context, "Load Grid Eror=" + e, Toast.LENGTH_LONG)
					.show();
		} finally {
			// Closed in finally so both cursors are released even when reading or parsing fails
			// partway.
			if (c != null) {
				c.close();
			}
			if (skuCursor != null) {
				skuCursor.close();
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void LoadGrid1(String time1) {
		skuList.clear();
		// Totals are reset before querying so a date with no rows shows "0" instead of the
		// previous figures.
		proD_qty = "";
		prodD_tsrate = "";
		Cursor c = null, skuCursor = null;
		try {
			proD_qty = "";
			proD_pcs_qty = "";
			prodD_tsrate = "";
			c = db.get_all_grand_sku2(time1, dcode);

			// A fresh cursor starts before its first row, so moveToNext alone visits every row;
			// the last row's values win.
			while (c.moveToNext()) {
				proD_qty = c.getString(c.getColumnIndex("temp_pro_qty"));
				proD_pcs_qty = c.getString(c.getColumnIndex("temp_pro_pcs_qty"));
				prodD_tsrate = c.getString(c
						.getColumnIndex("temp_pro_total_value"));
			}

			skuCursor = db.today_sku1_with_pcs(time, dcode);
			if (skuCursor != null && skuCursor.getCount() > 0) {
				while (skuCursor.moveToNext()) {
					String name = skuCursor.getString(skuCursor
							.getColumnIndex("temp_pro_child_name"));
					String value = skuCursor.getString(skuCursor
							.getColumnIndex("temp_pro_total_value"));
					String quantity = skuCursor.getString(skuCursor
							.getColumnIndex("temp_pro_qty"));
					String pcsquantity = skuCursor.getString(skuCursor
							.getColumnIndex("temp_pro_pcs_qty"));
					Today_Saling_RecordModel model = new Today_Saling_RecordModel();
					model.setName(name);
					model.setValue(value);
					model.setQuantity(quantity);
					model.setPcsquantity(pcsquantity);
					skuList.add(model);
				}
				adapter = new SkuReportAdapter(skuList, this);
				adapter.notifyDataSetChanged();
				grid.setAdapter(adapter);
			}

			if (proD_qty != null && !proD_qty.isEmpty()) {
				skuqty.setText(proD_qty);
			} else {
				proD_qty = "0";
				skuqty.setText(proD_qty);
			}

			if (proD_pcs_qty != null && !proD_pcs_qty.isEmpty()) {
				sku_pcs_qty.setText(proD_pcs_qty);
			} else {
				proD_pcs_qty = "0";
				sku_pcs_qty.setText(proD_pcs_qty);
			}

			if (prodD_tsrate != null && !prodD_tsrate.isEmpty()) {
				// Unlike LoadGrid, the value is shown exactly as stored, without two-decimal
				// formatting.
				skuval.setText(prodD_tsrate);
			} else {
				prodD_tsrate = "0";
				skuval.setText(prodD_tsrate);
			}
		} catch (Exception e) {
			AlertDialog.Builder ad = new AlertDialog.Builder(context);
			ad.setMessage(e.toString());
			ad.show();
			Toast.makeText(context, "Load Grid Eror=" + e, Toast.LENGTH_LONG)
					.show();
		} finally {
			if (c != null) {
				c.close();
			}
			if (skuCursor != null) {
				skuCursor.close();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this screen; Total_DSR is then started explicitly with a
		// right-slide transition.
		super.onBackPressed();
		// --Implementing the animation for backpress task--
		Intent i = new Intent(context, Total_DSR.class);
		startActivity(i);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}
}
