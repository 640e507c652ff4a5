/*
 * Feeds product rows to a ListView, one view per row with name, quantity and value, reading
 * straight from the caller's list. Row views are recycled, and their three TextViews are cached in
 * a holder stored as the view's tag.
 */
package pritalor.patanjali.reports.wholesaleproduct;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;
import pritalor.patanjali.distributorsaleReport.ProductWiseDistributorModel;

public class ProductWiseDistReportAdapter2 extends BaseAdapter
{
	ArrayList<ProductWiseDistributorModel> arrmodel = new ArrayList<ProductWiseDistributorModel>();
	Context context;

	ViewHolderProductWise viewHolderProductWise;

	public ProductWiseDistReportAdapter2(ArrayList<ProductWiseDistributorModel> arrmodel, Context context)
	{
		// Keeps a reference to the caller's list, so rows the activity appends show once the
		// adapter is refreshed.
		this.arrmodel = arrmodel;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return arrmodel.size();
	}

	@Override
	public Object getItem(int position)
	{
		return arrmodel.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View rootview, ViewGroup parent)
	{
		// A fresh holder is made on each call and is dropped when a recycled view's tag supplies
		// one.
		viewHolderProductWise = new ViewHolderProductWise();

		if (rootview == null)
		{
			// A row is inflated only when no reusable view is offered, so the three lookups run
			// once per inflated view.
			rootview = View.inflate(context, R.layout.layout_productwisedistreportadapter2, null);

			viewHolderProductWise.mNameTextView = (TextView) rootview.findViewById(R.id.tv_name_productwisedistreportadapter);
			viewHolderProductWise.mQuantityTextView = (TextView) rootview.findViewById(R.id.tv_quantity_productwisedistreportadapter);
			viewHolderProductWise.mValueTextView = (TextView) rootview.findViewById(R.id.tv_value_productwisedistreportadapter);

			rootview.setTag(viewHolderProductWise);
		}
		else
		{
			viewHolderProductWise = (ViewHolderProductWise) rootview.getTag();
		}

		// All three texts are set on every call, so recycled rows show only the current position's
		// data.
		viewHolderProductWise.mNameTextView.setText(arrmodel.get(position).getProductName());
		viewHolderProductWise.mQuantityTextView.setText(arrmodel.get(position).getQuantity().toString());
		viewHolderProductWise.mValueTextView.setText(arrmodel.get(position).getProductValue().toString());

		return rootview;
	}

	/**
	 * Caches a row's three TextViews so that recycled views skip findViewById.
	 */
	public class ViewHolderProductWise
	{
		TextView mNameTextView, mQuantityTextView, mValueTextView;
	}
}
