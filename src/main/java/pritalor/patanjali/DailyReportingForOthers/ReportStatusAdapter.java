/*
 * List adapter that shows one row per distributor model, with its name and total value, read from
 * the list given to the constructor. getView inflates layout_reportstatusadapter only when no view
 * is recycled and caches the two TextViews in a ViewHolder12 stored as the view's tag.
 */
package pritalor.patanjali.DailyReportingForOthers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;
import pritalor.patanjali.distributorsaleReport.DistributorWiseReportModel;

public class ReportStatusAdapter extends BaseAdapter {
	
	/**
	 * The initial list is replaced by the constructor argument, so the adapter reads the caller's
	 * list and later changes to it appear after notifyDataSetChanged.
	 */
	ArrayList<DistributorWiseReportModel> arrmodel=new ArrayList<DistributorWiseReportModel>();
    Context context;
    ViewHolder12 holder;
    public ReportStatusAdapter(ArrayList<DistributorWiseReportModel>arrmodel,Context context)
    {
    	this.arrmodel=arrmodel;
    	this.context=context;
    	
    }
	@Override
	public int getCount() {
		return arrmodel.size();
	}

	@Override
	public Object getItem(int position) {
		return arrmodel.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The fresh holder is kept only when inflating; for a recycled view it is replaced by the
		// holder stored in the tag.
		holder = new ViewHolder12();
		if (view == null) {
			view = View.inflate(context,R.layout.layout_reportstatusadapter,
					null);
			holder.mDistributorNameTextView = (TextView) view.findViewById(R.id.tv_name_distributorwisereportadapter);
			holder.mDistributorValueTextView = (TextView) view.findViewById(R.id.tv_value_distributorwisereportadapter);
						
			view.setTag(holder);
		} else {
			holder = (ViewHolder12) view.getTag();
		}
		// getDistName and getDisttotalValue must not return null, since toString is called on
		// both.
		holder.mDistributorNameTextView.setText(arrmodel.get(position).getDistName().toString());
		holder.mDistributorValueTextView.setText(arrmodel.get(position).getDisttotalValue().toString());
		Double.parseDouble(holder.mDistributorValueTextView.getText().toString());
		return view;
	}
	
	public class ViewHolder12 {

		TextView mDistributorNameTextView,mDistributorValueTextView;

	}

}
