/*
 * Adapter for a list of Retailer items that shows each one's name, with a filter that narrows the
 * list by name prefix. It keeps two copies of the given list. mDepartmentsAll stays complete and
 * is what the filter searches. mDepartments is what getCount, getItem and getView expose, and it
 * is rewritten on every filter result. Filtering runs performFiltering and then publishResults,
 * and only publishResults changes the list that is shown.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.patanjali.R;

public class RetailerAdapter extends ArrayAdapter<Retailer> {

	private final Context mContext;
	private final int mLayoutResourceId;
	private final List<Retailer> mDepartments;
	private final List<Retailer> mDepartmentsAll;

	@SuppressWarnings("unchecked")
	public RetailerAdapter(final Context context, final int layoutResourceId,
                           final List<Retailer> departments) {

		super(context, layoutResourceId, departments);
		mContext = context;
		mLayoutResourceId = layoutResourceId;
		// Both are copies, so later changes to the caller's list do not reach this adapter, and
		// filtering never removes anything from mDepartmentsAll.
		mDepartments = new ArrayList<Retailer>(departments);
		mDepartmentsAll = new ArrayList<Retailer>(departments);
	}

	/**
	 * Overridden so the count follows the filtered copy rather than the list passed to super.
	 */
	public int getCount() {
		return mDepartments.size();
	}

	public Retailer getItem(final int position) {
		return mDepartments.get(position);
	}

	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		try {
			if (convertView == null) {
				// The cast requires the context to be an Activity. Any exception in this block is
				// printed and convertView is returned as it stands.
				final LayoutInflater layoutInflater = ((Activity) mContext)
						.getLayoutInflater();
				convertView = layoutInflater.inflate(mLayoutResourceId, parent,
						false);
			}

			final Retailer department = getItem(position);
			final TextView name = (TextView) convertView
					.findViewById(R.id.spinner_item);
			name.setText(department.name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			public String convertResultToString(final Object resultValue) {
				// The text used for a chosen result is the retailer's name.
				return ((Retailer) (resultValue)).name;
			}

			@Override
			protected FilterResults performFiltering(
					final CharSequence constraint) {
				final FilterResults filterResults = new FilterResults();
				// A null constraint leaves the results empty with count 0, which publishResults
				// treats as show all. Matching is a case-insensitive prefix test: "ra" keeps "Ram
				// Stores" but not "Kiran".
				if (constraint != null) {

					final List<Retailer> departmentsSuggestion = new ArrayList<Retailer>();
					for (final Retailer department : mDepartmentsAll) {
						if (department.name.toLowerCase().startsWith(
								constraint.toString().toLowerCase())) {
							departmentsSuggestion.add(department);
						}
					}
					filterResults.values = departmentsSuggestion;
					filterResults.count = departmentsSuggestion.size();
				}
				return filterResults;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(final CharSequence contraint,
					final FilterResults results) {
				// The list is cleared first, so a non-null constraint with no matches leaves the
				// adapter empty, and only a null constraint restores the full list.
				mDepartments.clear();
				if (results != null && results.count > 0) {
					for (final Object object : (List<?>) results.values) {
						if (object instanceof Retailer) {

							mDepartments.add((Retailer) object);
						}
					}
					notifyDataSetChanged();
				} else if (contraint == null) {
					// no filter, add entire original list back in
					mDepartments.addAll(mDepartmentsAll);
					notifyDataSetInvalidated();
				} else {
					notifyDataSetInvalidated();
				}
			}
		};
	}
}
