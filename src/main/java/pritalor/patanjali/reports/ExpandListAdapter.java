/*
 * Backs an expandable list of groups whose child rows show a product's name, quantity and sale
 * value plus an editable dispatch value. Each group's rows come from its getItems(). The childList
 * given to the constructor is replaced by whichever group's items were read last. Typed dispatch
 * text lives in a fixed array keyed by a row's position across all groups, and it is written back
 * into the EditText on each bind.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class ExpandListAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList<DetailFullFillmentModel> parentList;
	private ArrayList<DetailFullFillmentChildModel> childList;
	DetailFullFillmentChildModel childModel;
	DetailFullFillmentModel groupModel;

	/**
	 * Dispatch text per flat row slot. The total of child rows across all groups must stay below
	 * 4000, or indexing throws ArrayIndexOutOfBoundsException. Slots start null, which setText
	 * shows as empty.
	 */
	private String[] arrtemp;

	public ExpandListAdapter(Context context,
			ArrayList<DetailFullFillmentModel> llist,
			ArrayList<DetailFullFillmentChildModel> cllist) {
		this.context = context;
		parentList = llist;
		childList = cllist;
		arrtemp = new String[4000];
		notifyDataSetChanged();
	}

	public DetailFullFillmentChildModel getChild(int groupPosition,
			int childPosition) {
		// Overwrites the shared childList field as a side effect; getChildrenCount does the same.
		childList = parentList.get(groupPosition).getItems();
		return childList.get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	// A row's slot is its position counted across all groups in order, so rows of different
	// groups never share one (group 1, child 23 and group 12, child 3 both used slot 123).
	private int slotOf(int groupPosition, int childPosition) {
		// Example: with groups of 3 and 5 items, group 2, child 1 gives 1 + 3 + 5 = 9. The cost
		// grows with groupPosition, since every earlier group is summed on each call.
		int index = childPosition;
		for (int g = 0; g < groupPosition; g++) {
			index += parentList.get(g).getItems().size();
		}
		return index;
	}

	/**
	 * Adapter-wide and reassigned on every child bind. The TextWatcher reads childposition_value
	 * from whatever holder this field points to when the text changes.
	 */
	private ViewHolder viewHolder;
	private Holder holder;

	// ViewHolder for child
	class ViewHolder {
		int childposition_value;
		EditText mProductDispatchValue;
		TextView mProductName, mProductQty, mProductSaleValue;

	}

	// Holder for Group/Parent
	class Holder {
		TextView mRetailerName;
	}

	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The holder is not stored as a view tag, so the views are looked up again on every bind,
		// even when convertView is reused.
		viewHolder = new ViewHolder();
		DetailFullFillmentChildModel pdm = parentList.get(groupPosition)
				.getItems().get(childPosition);
		childModel = getChild(groupPosition, childPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with no parent means the layout's root ignores parent layout params.
			convertView = infalInflater.inflate(
					R.layout.detailfullfillment_childlistitem, null);
		}

		viewHolder.mProductName = ((TextView) convertView
				.findViewById(R.id.detailfullfillment_productname_tv));
		viewHolder.mProductQty = ((TextView) convertView
				.findViewById(R.id.detailfullfillment_productqty_tv));
		viewHolder.mProductSaleValue = ((TextView) convertView
				.findViewById(R.id.detailfullfillment_productvalue_tv));
		viewHolder.mProductDispatchValue = ((EditText) convertView
				.findViewById(R.id.detailfullfillment_productdispatchvalue_edt));

		// The row's position counted across all groups. The same key is used for reading below
		// and for writing in the TextWatcher.
		viewHolder.childposition_value = slotOf(groupPosition, childPosition);
		viewHolder.mProductName.setText(pdm.getChildName());
		viewHolder.mProductSaleValue.setText(childModel.getSale_value()
				.toString().trim());
		viewHolder.mProductQty.setText(childModel.getQuantity().toString());
		// Restores the text saved for this row's slot, so typed values survive the view being
		// reused for another row.
		viewHolder.mProductDispatchValue
				.setText(arrtemp[slotOf(groupPosition, childPosition)]);
		Log.e("ExpandableListAdapter",
				"arrtemp[Integer.parseint(" + groupPosition + childPosition
						+ ")="
						+ arrtemp[slotOf(groupPosition, childPosition)]);
		// Each bind adds one more watcher, and a reused EditText keeps the watchers from earlier
		// binds.
		viewHolder.mProductDispatchValue
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

						// Saves on every edit rather than on focus loss, so the array always holds
						// the latest text.
						arrtemp[viewHolder.childposition_value] = s.toString();
						Log.e("In TextWatcher",
								"arrtemp["
										+ viewHolder.childposition_value
										+ "]=="
										+ arrtemp[viewHolder.childposition_value]);
					}
				});
		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		childList = parentList.get(groupPosition).getItems();

		return childList.size();
	}

	public DetailFullFillmentModel getGroup(int groupPosition) {
		return parentList.get(groupPosition);
	}

	public int getGroupCount() {
		return parentList.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Group rows, like child rows, get a fresh holder and a fresh view lookup on each bind.
		holder = new Holder();

		groupModel = getGroup(groupPosition);

		if (convertView == null) {
			LayoutInflater inf = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inf.inflate(R.layout.detailfullfillment_listitem,
					null, false);
		}
		holder.mRetailerName = (TextView) convertView
				.findViewById(R.id.groupview_tv);
		holder.mRetailerName.setText(groupModel.getName());
		return convertView;
	}

	public boolean hasStableIds() {
		// Ids are plain positions, which the list is told stay stable across data changes.
		return true;
	}

	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
