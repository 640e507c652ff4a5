/*
 * Turns each JuniorSalesRetailerModel into a list row showing the retailer name, the sale, and the
 * beat with the status. The row views are recycled, and a ViewHolder stored in the view's tag
 * keeps their TextViews. The adapter keeps the list object it is given, so it reads that same list
 * and never copies it.
 */
package pritalor.patanjali.JuniorReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pritalor.patanjali.R;

public class JuniorSaleRetailerAdapter extends BaseAdapter {
	private List<JuniorSalesRetailerModel> mListData;
	Context mCtx;
	JuniorSalesRetailerModel mJuniorRetailerModel;
	String mCheckIn, mCheckOut;

	public JuniorSaleRetailerAdapter(Context mCtx, List<JuniorSalesRetailerModel> mListData) {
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
		// The position doubles as the row id; the model's own id is not used here.
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The field is overwritten on every call and only holds the row currently being bound.
		mJuniorRetailerModel = (JuniorSalesRetailerModel) getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mCtx).inflate(R.layout.juniorsaleretailer_listitem, null);
			holder = new ViewHolder();

			holder.name = (TextView) convertView.findViewById(R.id.juniorsaleretailer_usernamelistitem_txtview);
			holder.sale = (TextView) convertView.findViewById(R.id.juniorsaleretailer_totalsalelistitem_txtview);
			holder.beat = (TextView) convertView.findViewById(R.id.juniorsaleretailer_beatlistitem_txtview);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Empty or null values set "" explicitly, because a recycled row would otherwise keep the
		// previous retailer's text.
		if (mJuniorRetailerModel.getFullname() != null && !mJuniorRetailerModel.getFullname().isEmpty()) {
			holder.name.setText(mJuniorRetailerModel.getFullname());
		} else {
			holder.name.setText("");
		}
		if (mJuniorRetailerModel.getSale() != null && !mJuniorRetailerModel.getSale().isEmpty()) {
			holder.sale.setText(mJuniorRetailerModel.getSale());
		} else {
			holder.sale.setText("");
		}
		if (mJuniorRetailerModel.getBeat() != null && !mJuniorRetailerModel.getBeat().isEmpty()) {
			// The status is joined to the beat with four tabs and is shown only when the beat is
			// non-empty.
			holder.beat.setText(mJuniorRetailerModel.getBeat() + "\t\t\t\t" + mJuniorRetailerModel.getStatus());
		} else {
			holder.beat.setText("");
		}

		return convertView;
	}

	class ViewHolder {
		TextView name, sale, beat;
	}
}
