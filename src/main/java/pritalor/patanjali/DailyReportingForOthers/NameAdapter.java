/*
 * Supplies list rows for the daily routine report: each row shows an item's name and turns its
 * status into a coloured label. Rows are recycled through a ViewHolder12 kept as the view's tag.
 */
package pritalor.patanjali.DailyReportingForOthers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class NameAdapter extends BaseAdapter{
	Context context;
	ArrayList<DailyRoutineReportListItem> arrmodel=new ArrayList<DailyRoutineReportListItem>();
	ViewHolder12 holder;
	/**
	 * Keeps the caller's list itself rather than a copy of it, so the caller's changes appear
	 * after notifyDataSetChanged.
	 */
	public NameAdapter(ArrayList<DailyRoutineReportListItem> arrmodel2, Context context) {
		this.arrmodel = arrmodel2;
		this.context = context;
		
		
	}

	@Override
	public int getCount() {
		return arrmodel.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arrmodel.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, since items carry no id of their own.
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A holder is built on every call, but for recycled rows it is replaced by the tagged one;
		// only freshly inflated rows use it.
		holder=new ViewHolder12();
		if (convertView == null) {

			convertView = View.inflate(context, R.layout.distributor_status, null);
			holder.mDistributorNameTextView = (TextView)convertView.findViewById(R.id.NameForStatus);
			holder.mDistributorValueTextView = (TextView)convertView.findViewById(R.id.StatusForName);
			// The original text colours are saved at inflation so that a recycled row painted red
			// or green can be reset for a blank status.
			holder.mDefaultValueColors = holder.mDistributorValueTextView.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder12) convertView.getTag();
		}
		holder.mDistributorNameTextView.setText(arrmodel.get(position).getName());
		// Status mapping: null or empty shows "-" in the default colour, "0" shows a red NO, and
		// any other value, such as "1", shows a green YES.
		if (arrmodel.get(position).getStatus()==null || arrmodel.get(position).getStatus().isEmpty()) {
			holder.mDistributorValueTextView.setTextColor(holder.mDefaultValueColors);
			holder.mDistributorValueTextView.setText("-");
		} else {
			if (arrmodel.get(position).getStatus().equals("0")) {
				holder.mDistributorValueTextView.setTextColor(Color.RED);
				holder.mDistributorValueTextView.setText("NO");
			}
			else{
				holder.mDistributorValueTextView.setTextColor(Color.parseColor("#198c19"));
				holder.mDistributorValueTextView.setText("YES");
					}
		}
		
		return convertView;
	}
	/**
	 * Caches the two text views of a row and their original colours, once per inflated row.
	 */
	public class ViewHolder12 {
		TextView mDistributorNameTextView;
		TextView mDistributorValueTextView;
		ColorStateList mDefaultValueColors;
	}
}
