/*
 * Feeds the salesman-wise report list by binding each salesman model in the given list to a row
 * showing name and sale value. Each inflated row keeps its two text views in a holder stored as
 * its tag, which recycled rows reuse in getView.
 */
package pritalor.patanjali.reports.wholesaleproduct;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;
import pritalor.patanjali.distributorsaleReport.SalemanWiseDistReportModel;

/**
 * For Showing List of User
 */
public class SalemanWiseDistAdapter12 extends BaseAdapter {



	ArrayList<SalemanWiseDistReportModel> arrmodel=new ArrayList<SalemanWiseDistReportModel>();
	Context context;
	public SalemanWiseDistAdapter12(ArrayList<SalemanWiseDistReportModel> arrmodel,
				   Context contex) {
		// Keeps the caller's list reference, so changes to it show after notifyDataSetChanged.
		this.arrmodel=arrmodel;
		context=contex;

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
		// The row id is simply its position.
		return position;
	}

	ViewHolderSalemanWise viewHolderSalemanWise;

	@Override
	public View getView(int pos, View convertView, ViewGroup mviewgroup) {
		// Replaced by the tagged holder whenever convertView is recycled.
		viewHolderSalemanWise=new ViewHolderSalemanWise();
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.layout_salemanwisedistadapter12,
					null);

			viewHolderSalemanWise.mSalemanNameTextView=
					(TextView) convertView.
							findViewById(R.id.tv_name_salemanWiseDistReportadapter);

			viewHolderSalemanWise.mSalemanValueTextView=
					(TextView) convertView.
							findViewById(R.id.tv_value_salemanWiseDistReportadapter);


			// The tag lets a recycled row reuse its text views.
			convertView.setTag(viewHolderSalemanWise);

		}
		else {
			viewHolderSalemanWise = (ViewHolderSalemanWise) convertView.getTag();
		}


		viewHolderSalemanWise.mSalemanNameTextView.setText(arrmodel.get(pos).getSalemanName().toString());
		viewHolderSalemanWise.mSalemanValueTextView.setText(arrmodel.get(pos).getSalemanValue().toString());

		return convertView;
	}


	public class  ViewHolderSalemanWise {

		TextView mSalemanNameTextView;
		TextView mSalemanValueTextView;



	}

}
