/*
 * Turns each JuniorSaleRetailerProductModel into a list row with five text fields: the product
 * name, the quantity, the piece quantity, the sale value and the fulfilment amount. It uses the
 * same recycling scheme as the retailer adapter, where a ViewHolder kept in the row's tag holds
 * the inflated TextViews. Each field is cleared when its value is null or empty, so recycled rows
 * never show stale text. Only the sale value is reformatted; the name is trimmed and the other
 * fields are shown as received.
 */
package pritalor.patanjali.JuniorReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import pritalor.patanjali.R;

public class JuniorSaleRetailerProductAdapter extends BaseAdapter {
	private List<JuniorSaleRetailerProductModel> mListData;
	Context mCtx;
	JuniorSaleRetailerProductModel mJuniorRetailerProductModel;
	String mCheckIn, mCheckOut;

	public JuniorSaleRetailerProductAdapter(Context mCtx, List<JuniorSaleRetailerProductModel> mListData) {
		this.mCtx = mCtx;
		this.mListData = mListData;
	}

	@Override
	public int getCount() {
		return mListData.size();
	}

	@Override
	public Object getItem(int position) {

		return mListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Reassigned on each call; it holds only the row being bound, not shared state.
		mJuniorRetailerProductModel = (JuniorSaleRetailerProductModel) getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mCtx).inflate(R.layout.juniorsaleretailerproduct_listitem, null);
			holder = new ViewHolder();

			holder.name = (TextView) convertView.findViewById(R.id.juniorsaleretailerproduct_productnamelistitem_txtview);
			holder.qty = (TextView) convertView.findViewById(R.id.juniorsaleretailerproduct_productqtylistitem_txtview);
			holder.pcs_qty = (TextView) convertView.findViewById(R.id.juniorsaleretailerproduct_pcs_productqtylistitem_txtview);
			holder.sale = (TextView) convertView.findViewById(R.id.juniorsaleretailerproduct_totalsalelistitem_txtview);
			holder.fullfillment = (TextView) convertView.findViewById(R.id.juniorsaleretailerproduct_fullfillmentsalelistitem_txtview);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (mJuniorRetailerProductModel.getName() != null && !mJuniorRetailerProductModel.getName().isEmpty()) {
			// Only the name is trimmed; the other fields are displayed exactly as stored.
			holder.name.setText(mJuniorRetailerProductModel.getName().trim());
		} else {
			holder.name.setText("");
		}
		if (mJuniorRetailerProductModel.getQuantity() != null && !mJuniorRetailerProductModel.getQuantity().isEmpty()) {
			holder.qty.setText(mJuniorRetailerProductModel.getQuantity());
		} else {
			holder.qty.setText("");
		}
		
		if (mJuniorRetailerProductModel.getPcs_qty() != null && !mJuniorRetailerProductModel.getPcs_qty().isEmpty()) {
			holder.pcs_qty.setText(mJuniorRetailerProductModel.getPcs_qty());
		} else {
			holder.pcs_qty.setText("");
		}
		
		if (mJuniorRetailerProductModel.getSale_value() != null && !mJuniorRetailerProductModel.getSale_value().isEmpty()) {
			
			// The string is parsed as a BigDecimal and printed with two decimals using half-up
			// rounding and the default locale. For example, "12.345" becomes "12.35" and "7"
			// becomes "7.00". A value that does not parse throws NumberFormatException.
			holder.sale.setText(String.format("%.2f", new BigDecimal(mJuniorRetailerProductModel.getSale_value())));
		} else {
			holder.sale.setText("");
		}
		if (mJuniorRetailerProductModel.getFf_amount() != null && !mJuniorRetailerProductModel.getFf_amount().isEmpty()) {
			// Unlike the sale value, the fulfilment amount is shown without any numeric
			// formatting.
			holder.fullfillment.setText(mJuniorRetailerProductModel.getFf_amount());
		} else {
			holder.fullfillment.setText("");
		}

		return convertView;
	}

	class ViewHolder {
		TextView name, qty, sale, pcs_qty, fullfillment;
	}
}
