/*
 * A ListView adapter that shows each DamageReportModel as one row with name, MRP, quantity and
 * total value. It inflates a row only when no recycled view is offered, and caches the row's
 * TextViews in a ViewHolder stored as the view's tag.
 */
package pritalor.patanjali.damage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class Damage_Report_previewAdapter extends BaseAdapter {
	Context context;
	ArrayList<DamageReportModel> arrDamageReportModel;

	public Damage_Report_previewAdapter(Context context,
			ArrayList<DamageReportModel> arrDamageReportModel) {
		super();
		this.context = context;
		this.arrDamageReportModel = arrDamageReportModel;
	}

	@Override
	public int getCount() {
		return arrDamageReportModel.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arrDamageReportModel.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position is used as the id, so ids are not stable if the list changes.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is created on every call but is replaced by the cached one when convertView
		// is recycled.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			// Inflating with a null parent means the root layout parameters from the XML are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_damage_report_previewadapter, null);

			holder.TV_productname_list = (TextView) convertView
					.findViewById(R.id.tv_name_123);

			holder.mMrpTextview = (TextView) convertView
					.findViewById(R.id.tv_mrp_123);

			holder.mQtyTextview = (TextView) convertView
					.findViewById(R.id.tv_qty_123);

			holder.mTotoalValueTextview = (TextView) convertView
					.findViewById(R.id.tv_totalValue_123);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every cached TextView is reset on each call, so a recycled row never shows the previous
		// item's values.
		DamageReportModel model = arrDamageReportModel.get(position);
		holder.TV_productname_list.setText(model.getDamage_pname());
		holder.mMrpTextview.setText(model.getDamage_pmrp());
		holder.mQtyTextview.setText(model.getDamage_pqty());
		holder.mTotoalValueTextview.setText(model.getDamage_pvalue());
		return convertView;

	}

	class ViewHolder {

		TextView TV_productname_list;
		TextView mQtyTextview;
		TextView mMrpTextview;
		TextView mTotoalValueTextview;

	}

}
