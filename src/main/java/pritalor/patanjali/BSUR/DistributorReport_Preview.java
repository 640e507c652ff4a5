/*
 * Lists the cached stock rows for one user, dealer and order picked on the report screen. initData
 * reads the ids and names from the intent extras and must run first, since LoadGrid queries with
 * them through db. LoadGrid copies four columns of each row into parallel lists and binds them to
 * DistributorReport_PreviewAdapter. The user and dealer names are only shown in the header.
 */
package pritalor.patanjali.BSUR;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class DistributorReport_Preview extends Activity {

	private Context mContext;
	private DataBaseManipulate db;

	private String user_id = "";
	private String user_name = "";
	private String dealer_id = "";
	private String dealer_name = "";
	private String order_id = "";
	private DistributorReport_PreviewAdapter preview_adapter;
	/**
	 * Parallel lists, where index i in each holds one cached row.
	 */
	private ArrayList<String> _product_list, _manu_date_list;
	private ArrayList<String> _pieces_list, _cases_list;
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_balance_sku_report);
		initData();
		LoadGrid();
	}

	@SuppressLint("NewApi")
	public void LoadGrid() {
		Cursor getNewBalanceUserSkuList = null;
		try {

			// The columns read below carry the names DistributorReport's task writes for each sku
			// row.
			getNewBalanceUserSkuList = db.getUser_balancestock_sku_preview(
							user_id, dealer_id, order_id); // Get Sku Details From DB Table
			// With no rows the adapter is still set, over empty lists. Any exception, including
			// one from a null cursor, is printed and leaves the list without an adapter.
			if (getNewBalanceUserSkuList.getCount() > 0) {
				if (getNewBalanceUserSkuList.moveToFirst()) {
					do {
						String productName = getNewBalanceUserSkuList
								.getString(getNewBalanceUserSkuList
										.getColumnIndex("balance_sku_user_productname"));
						// Pieces come from the quantity column and cases from the scheme column,
						// matching how the report task stored them.
						String pieces = getNewBalanceUserSkuList
								.getString(getNewBalanceUserSkuList
										.getColumnIndex("balance_sku_user_quantity"));
						String cases = getNewBalanceUserSkuList
								.getString(getNewBalanceUserSkuList
										.getColumnIndex("balance_sku_user_scheme"));
						String manu_date = getNewBalanceUserSkuList
								.getString(getNewBalanceUserSkuList
										.getColumnIndex("balance_manu_date"));

						_product_list.add(productName);
						_pieces_list.add(pieces);
						_cases_list.add(cases);
						_manu_date_list.add(manu_date);

					} while (getNewBalanceUserSkuList.moveToNext()); // End Do
																		// While
																		// Loop
				}
			}
			preview_adapter = new DistributorReport_PreviewAdapter(mContext,
					_product_list, _pieces_list, _cases_list,
					_manu_date_list);
			listView.setAdapter(preview_adapter);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The cursor is closed on every path, after its values have been copied into the
			// lists.
			if (getNewBalanceUserSkuList != null) {
				getNewBalanceUserSkuList.close();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back starts a fresh DistributorReport, which resets the date to today and empties its
		// lists.
		startActivity(new Intent(mContext, DistributorReport.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}

	private void initData() {
		mContext = this;
		db = new DataBaseManipulate(mContext);
		_product_list = new ArrayList<String>();
		_pieces_list = new ArrayList<String>();
		_cases_list = new ArrayList<String>();
		_manu_date_list = new ArrayList<String>();
		TextView header_txt = (TextView) findViewById(R.id.header_text);
		header_txt.setText("Distributor Stock Report Preview");
		listView = (ListView) findViewById(R.id.balance_report_sku_grid_preview);

		// A missing extra gives null here; these keys must match the ones the adapter puts.
		user_id = getIntent().getStringExtra("distriboutor_user_id");
		user_name = getIntent().getStringExtra("distriboutor_user_nme");
		dealer_id = getIntent().getStringExtra("distributor_dealer_id");
		dealer_name = getIntent().getStringExtra("distriboutor_dealer_name");
		order_id	= getIntent().getStringExtra("distriboutor_user_orderid");

		TextView user_txt = (TextView) findViewById(R.id.balance_report_sku_user_txt);
		user_txt.setText(user_name);
		TextView dealer_txt = (TextView) findViewById(R.id.balance_report_dealer_name_txt);
		dealer_txt.setText(dealer_name);
	}
}
