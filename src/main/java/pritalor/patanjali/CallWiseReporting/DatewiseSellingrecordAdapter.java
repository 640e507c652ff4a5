/*
 * Shows one row per value from DatewiseRetailerRecord's list. On tap it looks up the earlier order
 * for the current retailer and that row's value, then opens ProductEdit_Activity2 to show it. The
 * order id travels in the previous_orderid preference, with a TAG extra of previous. The listing
 * screen is not finished, so it stays beneath.
 */
package pritalor.patanjali.CallWiseReporting;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class DatewiseSellingrecordAdapter extends BaseAdapter {
	private ArrayList<String> _dealername_list;
	private Context _context;

	public DatewiseSellingrecordAdapter(Context mContext,
			ArrayList<String> dealer_name_list) {
		_context = mContext;
		_dealername_list = dealer_name_list;

	}

	@Override
	public int getCount() {
		return _dealername_list.size();
	}

	@Override
	public Object getItem(int position) {
		return _dealername_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewPlaceHolder holder = null;
		if (convertView == null) {
			holder = new ViewPlaceHolder();
			convertView = ((LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.common_adapter_list, parent, false);
			convertView.setTag(holder);
		} else {
			holder = (ViewPlaceHolder) convertView.getTag();
		}
		holder.dealer_name = (TextView) convertView.findViewById(R.id.listview_text);
		holder.dealer_name.setText(_dealername_list.get(position));
		// When the last row is drawn and there are at least eight rows, a toast says there are no
		// more entries; for example, 8 rows trigger it at position 7 and 5 rows never do.
		if (position == _dealername_list.size() - 1) {
			if (position >= 7) {
				ToastMessage.getInstance(_context).showSmallMessage(
						"No More Dealer !!");
			}
		}

		holder.dealer_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Reads by position from the activity's static list, the same list this adapter
				// was given.
				final String dealerId = DatewiseRetailerRecord.getDealerId(position);
				final String retailerid = Constants.getPrefrence(_context,
						"RETAILERID");
				DataBaseManipulate db = new DataBaseManipulate(_context);

				Cursor prompotionOrderCursor = db.checkPreviousDateRecord(
						retailerid, dealerId);
				if (prompotionOrderCursor.getCount() > 0) {
					String  prev_orderid;
					if (prompotionOrderCursor.moveToFirst()) {
						// The loop overwrites prev_orderid on every row, so when several rows
						// match, the order id from the last row is the one opened.
						do {
							prev_orderid = prompotionOrderCursor
									.getString(prompotionOrderCursor
											.getColumnIndex("temp_pro_order_id"));
						} while (prompotionOrderCursor.moveToNext());
					} else {
						// A non-zero count whose cursor cannot move to the first row leaves an
						// empty id, which the toast below reports.
						prev_orderid = "";
					}
					prompotionOrderCursor.close();

					if (!prev_orderid.equals("")) {
						Intent intent = new Intent(_context,
								ProductEdit_Activity2.class);
						Constants.setPrefrence(_context, "previous_orderid",
								prev_orderid);
						intent.putExtra("TAG", "previous");
						_context.startActivity(intent);

					} else {
						ToastMessage.getInstance(_context).showSmallMessage(
								"Previous orderid miss!!");
					}

				} else {
					// With no matching rows, the cursor is still closed before the toast.
					prompotionOrderCursor.close();
					ToastMessage.getInstance(_context).showSmallMessage(
							"No Previous Order !!");
				}
			}
		});
		return convertView;
	}

	public static class ViewPlaceHolder {
		TextView dealer_name;
	}
}
