/*
 * Renders Today_Saling_RecordModel rows into gridrow1 views with name, quantity, piece quantity
 * and a two-decimal value, with the same layout and binding as SkuReportAdapter. The list is kept
 * by reference, so changes made to that same list appear on the next redraw. Rows are recycled
 * through a ViewHolder kept as the view's tag.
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
 * Today_Saling_RecordAdapter
 * <p>
 * <h3>
 * <u>Details</u>
 * </h3>
 * <ul>
 * <li>This AdapterClass Set Data to the ListView 
 * </ul>
 * */

public class Today_Saling_RecordAdapter extends BaseAdapter {

	ArrayList<Today_Saling_RecordModel> arrayList;
	Context mCtx;

	/**
	 * Overwritten on every getView call, so it holds no state between rows.
	 */
	ViewHolder holder;
	public class ViewHolder {
		TextView mProductNameTextview;
		TextView mProductQuantityTextview;
		TextView mProductPCSQuantityTextview;
		TextView mProductTotalValueTextview;
	}
	public Today_Saling_RecordAdapter(ArrayList<Today_Saling_RecordModel> arrayList,Context mCtx) {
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
		// The position is used as the id, so ids are not stable across reloads.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is discarded when a recycled view already carries its own tagged
		// holder.
		holder=new ViewHolder();
		if (convertView == null) {
			convertView = View.inflate(mCtx, R.layout.gridrow1, null);
			holder.mProductNameTextview= (TextView) convertView.findViewById(R.id.productName_pooja);
			holder.mProductQuantityTextview= (TextView) convertView.findViewById(R.id.productqty_pooja);
			holder.mProductPCSQuantityTextview= (TextView) convertView.findViewById(R.id.productqty_pcs_pooja);
			holder.mProductTotalValueTextview= (TextView) convertView.findViewById(R.id.productvalue_pooja);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		
		holder.mProductNameTextview.setText(arrayList.get(position).getName());
		holder.mProductQuantityTextview.setText(arrayList.get(position).getQuantity());
		holder.mProductPCSQuantityTextview.setText(arrayList.get(position).getPcsquantity());
		// The value text is parsed by BigDecimal, so "7" prints 7.00; null or non-numeric text
		// throws here.
		holder.mProductTotalValueTextview.setText(String.format("%.2f",
				new BigDecimal(arrayList.get(position).getValue())));
		return convertView;
	}
}
