/*
 * Shows the damage entries for one retailer, whose id arrives as the "retailer_id" intent extra,
 * along with that retailer's total damage value. setALlData copies each row from
 * getAllDamagePRoduct into a DamageReportModel for Damage_Report_previewAdapter. It then reads
 * damagetotalvalue from get_tolalValue_Damage into the total text view. Back returns to
 * DamageReplace_Report.
 */
package pritalor.patanjali.damage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.DamageReplace.DamageReplace_Report;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;

public class Damage_Report_preview extends Activity {
	Context context;
	String damage_str = "";
	String Retailer_id = "";
	GridView damage_grid;
	Damage_Report_previewAdapter damage_report_previewAdapter;
	ArrayList<DamageReportModel> arrayList;
	ListView mAllDataListview;

	DataBaseManipulate db;
	TextView damage_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		arrayList = new ArrayList<DamageReportModel>();
		// On Android, requestWindowFeature must be called before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		/** full screen window **/

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.damage_report_preview);
		mAllDataListview = (ListView) findViewById(R.id.damage_grid_preview);
		context = this;
		db = new DataBaseManipulate(context);
		TextView mHeader = (TextView) findViewById(R.id.header_text);
		mHeader.setText("Damage Report Preview");
		damage_text = (TextView) findViewById(R.id.damage_totalvalue);
		Intent i = getIntent();
		// Passed unchanged to both queries in setALlData.
		Retailer_id = i.getStringExtra("retailer_id");
		setALlData();
	}

	/**
	 * The adapter is set only when the cursor has rows, so with no data the list stays empty.
	 */
	public void setALlData() {
		Cursor rs = db.getAllDamagePRoduct(Retailer_id);
		if (rs != null && rs.getCount() > 0) {
			// The cursor starts before the first row, so moveToNext also reads row one.
			while (rs.moveToNext()) {
				String damagep_name = rs.getString(rs
						.getColumnIndex("damage_name"));
				String damage_qty = rs.getString(rs
						.getColumnIndex("damage_qty"));
				String damage_mrp = rs.getString(rs
						.getColumnIndex("damage_mrp"));
				String damage_value = rs.getString(rs
						.getColumnIndex("damage_value"));
				DamageReportModel model = new DamageReportModel();
				model.setDamage_pname(damagep_name);
				model.setDamage_pqty(damage_qty);
				model.setDamage_pmrp(damage_mrp);
				model.setDamage_pvalue(damage_value);
				arrayList.add(model);
			}
			damage_report_previewAdapter = new Damage_Report_previewAdapter(
					this, arrayList);
			mAllDataListview.setAdapter(damage_report_previewAdapter);
		}
		if (rs != null) {
			rs.close();
		}

		Cursor tltal = db.get_tolalValue_Damage(Retailer_id);
		// If several rows come back, the last row's damagetotalvalue is shown; with no rows
		// damage_str keeps its earlier value, initially "".
		if (tltal.getCount() > 0) {
			if (tltal.moveToFirst()) {
				do {
					damage_str = tltal.getString(tltal
							.getColumnIndex("damagetotalvalue"));

				} while (tltal.moveToNext());
			}
		}
		tltal.close();
		damage_text.setText(damage_str);
	}

	/**
	 * Binds rows straight from the cursor to R.layout.damagereplacegrid1 through
	 * SimpleCursorAdapter, mapping the four columns to the four views in order. The cursor stays
	 * open because the adapter reads it; flag 0 turns off automatic requery. Any failure is passed
	 * to SDCard_Location.SD and shown in a long toast.
	 */
	@SuppressLint("NewApi")
	private void LoaddamageGrid(String ret_id) {
		try {
			Cursor cursor = db.get_allDamageProduct_unsummed(ret_id);
			int i_row = cursor.getCount();

			String[] columns = new String[] { "damage_name", "damage_qty",
					"damage_mrp", "damage_value" };
			int[] to = new int[] { R.id.prod_name, R.id.prod_qty,
					R.id.prod_mrp, R.id.prod_value };

			SimpleCursorAdapter mAdapter = new SimpleCursorAdapter(this,
					R.layout.damagereplacegrid1, cursor, columns, to, 0);
			damage_grid.setAdapter(mAdapter);

			Cursor tltal = db.get_tolalValue_Damage(ret_id);
			if (tltal.getCount() > 0) {
				if (tltal.moveToFirst()) {
					do {
						damage_str = tltal.getString(tltal
								.getColumnIndex("damagetotalvalue"));

					} while (tltal.moveToNext());
				}
			}

			damage_text.setText(damage_str);

		} catch (Exception e) {
			/** generate Sd Catalog **/
			SDCard_Location.SD(e);
			Toast.makeText(context, "Load Grid Eror=" + e, Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity before DamageReplace_Report is
		// started.
		super.onBackPressed();
		Intent in = new Intent(context, DamageReplace_Report.class);
		startActivity(in);
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}

}
