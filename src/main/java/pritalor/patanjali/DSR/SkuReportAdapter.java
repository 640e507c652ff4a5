/*
 * Binds each Today_Saling_RecordModel in the given list to a gridrow1 row showing name, quantity,
 * piece quantity and value. The list is kept by reference, so rows the activity adds to or removes
 * from that same list appear on the next redraw. Rows are recycled through a ViewHolder stored as
 * the view's tag.
 */
package pritalor.patanjali.DSR;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import pritalor.patanjali.R;

/**
 * SkuReportAdapter 
 *	<P><H3><U>
 *	    Details
 *	    </U></H3>
 *	    <UL>
 *	      <LI>This is the AdapterClass for Load Data listView</UL>
 */
public class SkuReportAdapter extends BaseAdapter {

	public class ViewHolder {
		TextView mProductNameTextview;
		TextView mProductQuantityTextview;
		TextView mProductPCSQuantityTextview;
		TextView mProductTotalValueTextview;
	}
	ArrayList<Today_Saling_RecordModel> arrayList;
	Context mCtx;
	/**
	 * A scratch slot for getView; every call overwrites it, so it carries nothing between rows.
	 */
	ViewHolder holder;
	
	public SkuReportAdapter(ArrayList<Today_Saling_RecordModel> arrayList,
			Context mCtx) {
		super();
		this.arrayList = arrayList;
		this.mCtx = mCtx;
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the list contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call but is replaced when a recycled view supplies its own
		// tagged holder.
		holder = new ViewHolder();
		if (convertView == null) {
			convertView = View.inflate(mCtx, R.layout.gridrow1, null);
			holder.mProductNameTextview= (TextView) convertView.findViewById(R.id.productName_pooja);
			holder.mProductQuantityTextview= (TextView) convertView.findViewById(R.id.productqty_pooja);
			holder.mProductPCSQuantityTextview= (TextView) convertView.findViewById(R.id.productqty_pcs_pooja);
			holder.mProductTotalValueTextview= (TextView) convertView.findViewById(R.id.productvalue_pooja);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.mProductNameTextview.setText(arrayList.get(position).getName());
		holder.mProductQuantityTextview.setText(arrayList.get(position).getQuantity());
		holder.mProductPCSQuantityTextview.setText(arrayList.get(position).getPcsquantity());
		// The value string goes straight into BigDecimal, so "12.5" prints 12.50; null or
		// non-numeric text throws here.
		holder.mProductTotalValueTextview.setText(String.format("%.2f",
				new BigDecimal(arrayList.get(position).getValue())));
		return convertView;
	}
}
