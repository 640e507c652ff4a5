/*
 * Shows, for the retailer id passed in the intent, the saved damage rows and the saved replace
 * rows in two grids, each with its total value underneath. Each grid is bound straight to a
 * database cursor through a SimpleCursorAdapter, and each total is read from a second query.
 * onCreate loads both grids. Any error while loading is written out through SDCard_Location.SD and
 * shown in a toast. Back returns to DamageReplace_Report.
 */
package pritalor.patanjali.DamageReplace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;

public class DamageReplace_ReportPreview extends Activity {
	GridView damage_grid,replace_grid;
	TextView damage_text,replace_text;
	String damage_str = "", replace_str = "";
	DataBaseManipulate db;
	Context context;
	/**
	 * Stays null when the intent has no "retailer_id" extra, because getStringExtra returns null
	 * for a missing key.
	 */
	String Retailer_id="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to run before setContentView, so these calls must
		// stay in this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_damage_replace__report_preview);
		context = this;
		db = new DataBaseManipulate(context);
		damage_grid = (GridView) findViewById(R.id.damage_grid_preview);
		replace_grid = (GridView) findViewById(R.id.Replace_grid_preview);
		damage_text = (TextView) findViewById(R.id.damage_totalvalue);
		replace_text = (TextView) findViewById(R.id.Replace_totalvalue);
		Retailer_id=getIntent().getStringExtra("retailer_id");
		LoaddamageGrid(Retailer_id);
		LoadReplaceGrid(Retailer_id);
		
	}

	@SuppressLint("NewApi")
	private void LoaddamageGrid(String Retailer_Id) {
		try {
			Cursor cur = db.get_allDamageProduct(Retailer_Id);
			String[] columns = new String[] { "damage_name", "damage_qty",
					"damage_mrp", "damage_value", };
			int[] to = new int[] { R.id.prod_name, R.id.prod_qty, R.id.prod_mrp,
					R.id.prod_value };

			// The adapter keeps using this cursor for as long as the grid shows it, so it is not
			// closed here, unlike cur1 below.
			SimpleCursorAdapter sc = new SimpleCursorAdapter(this,
					R.layout.damagereplacegrid1, cur, columns, to, 0);
			damage_grid.setAdapter(sc);
			
			Cursor cur1 = db.get_tolalValue_Damage(Retailer_Id);
			cur1.getCount();
			if (cur1 != null) {
				if (cur1.moveToFirst()) {
					// Every row overwrites damage_str, so the last row's value is shown; with no
					// rows the text keeps its earlier value, which starts as "".
					do {
						damage_str = cur1.getString(cur1.getColumnIndex("damagetotalvalue"));
					} while (cur1.moveToNext());
				}
				cur1.close();
			}
			damage_text.setText(damage_str);
		} catch (Exception e) {
			SDCard_Location.SD(e);
			Toast.makeText(context, "Load Grid Eror=" + e, Toast.LENGTH_LONG).show();
		}
	}
	
	@SuppressLint("NewApi")
	private void LoadReplaceGrid(String Retailer_Id) {
		try {
			Cursor cur = db.get_allReplaceProduct(Retailer_Id);
			String[] columns = new String[] { "replace_name", "replace_qty",
					"replace_mrp", "replace_value", };
			int[] to = new int[] { R.id.replace_prod_name, R.id.replace_prod_qty, R.id.replace_prod_mrp,
					R.id.replace_prod_value };

			SimpleCursorAdapter sc = new SimpleCursorAdapter(this,
					R.layout.damagereplacegrid2, cur, columns, to, 0);
			replace_grid.setAdapter(sc);
			
			Cursor cur1 = db.get_tolalValue_Replace(Retailer_Id);
			cur1.getCount();
			if (cur1 != null) {
				if (cur1.moveToFirst()) {
					do {
						replace_str = cur1.getString(cur1.getColumnIndex("replacetotalvalue"));
					} while (cur1.moveToNext());
				}
				cur1.close();
			}
			replace_text.setText(replace_str);
		} catch (Exception e) {
			SDCard_Location.SD(e);
			Toast.makeText(context, "Load Grid Eror=" + e, Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Opens DamageReplace_Report again with a right-slide animation rather than only leaving
		// the report screen.
		Intent prev = new Intent(context, DamageReplace_Report.class);
		startActivity(prev);
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
		finish();
	}
}
