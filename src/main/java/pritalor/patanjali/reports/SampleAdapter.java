/*
 * Supplies an ExpandableListView with groups taken from parentList and, for each group, child rows
 * taken from that group's getItems() list. Group views show the group's name; child views show a
 * child's name and quantity and carry an EditText whose focus changes are written back into the
 * bound child as isSelected. Both view kinds keep their widget lookups in a ViewHolder stored as
 * the view's tag, so a recycled view skips inflation and findViewById. The holder, childModel and
 * groupModel fields are shared scratch slots that every bind overwrites, so they only ever
 * describe the most recent bind.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.R;

public class SampleAdapter extends BaseExpandableListAdapter {

    private  Context context;
    ArrayList<DetailFullFillmentModel> parentList = new ArrayList<>();
    DetailFullFillmentChildModel childModel;
    DetailFullFillmentModel groupModel;
    ArrayList<DetailFullFillmentChildModel> childList = new ArrayList<>();
    TextView	mProductName,mProductQty,mProductSaleValue,mRetailerName,mTotalsalesValue;
    EditText mProductDispatchValue;
    private ViewHolder holder;

    /**
     * The lists are stored by reference, so rows change only when the caller edits parentList and
     * notifies the adapter; getChild, getChildrenCount and getGroupCount all read parentList.
     */
    public SampleAdapter(Context context,ArrayList<DetailFullFillmentModel> parentList,ArrayList<DetailFullFillmentChildModel> childArray)
    {
        this.context=context;
        this.parentList=parentList;
        this.childList=childArray;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children come from the group model's own list, so childPosition must be below
        // getChildrenCount(groupPosition) or get throws IndexOutOfBoundsException.
        return parentList.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the index inside the group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        childModel = (DetailFullFillmentChildModel) getChild(groupPosition, childPosition);
        // Only a fresh view is inflated and has its widgets looked up; a recycled view brings its
        // holder back through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater infalInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.detailfullfillment_childlistitem, null);
            holder.pName=(TextView)convertView.findViewById(R.id.detailfullfillment_productname_tv);
            holder.pQty=(TextView)convertView.findViewById(R.id.detailfullfillment_productqty_tv);
            holder.pValue=(TextView)convertView.findViewById(R.id.detailfullfillment_productvalue_tv);
            holder.pFullfillment=(EditText)convertView.findViewById(R.id.detailfullfillment_productdispatchvalue_edt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();

        }
        // toString() is called on the name and the quantity, so a null in either throws
        // NullPointerException.
        holder.pName.setText(childModel.getChildName().toString().trim());
        holder.pQty.setText(childModel.getQuantity().toString().trim());

        // The row's position counted across all groups.
        holder.ref = slotOf(groupPosition, childPosition);

        // Each bind replaces the listener left by the row's earlier use. The callback sets
        // isSelected on the child bound to this row by this call.
        final DetailFullFillmentChildModel boundChild = childModel;
        holder.pFullfillment.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @SuppressWarnings("unused")
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                final int position = groupPosition;

                groupModel = (DetailFullFillmentModel) getGroup(position);
                // boundChild is written rather than the childModel field, because by the time
                // focus changes childModel points at whichever child was bound last.
                boundChild.isSelected=hasFocus;

                EditText Caption = (EditText) view.findViewById(R.id.detailfullfillment_productdispatchvalue_edt);
            }
        });

        return convertView;
    }

    private int slotOf(int groupPosition, int childPosition) {
        return Constants.slotOf(this, groupPosition, childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the group's own item list, which is the list getChild indexes into.
        return parentList.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        groupModel = (DetailFullFillmentModel) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.detailfullfillment_listitem, null);
            holder = new ViewHolder();
            holder.groupTitle = (TextView) convertView.findViewById(R.id.groupview_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.groupTitle.setText(groupModel.getName());

        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds one row's looked-up widgets; group rows fill only groupTitle, while child rows fill
     * pName, pQty, pValue, pFullfillment and ref.
     */
    class ViewHolder {
        TextView pName,groupTitle,groupValue,pValue,pQty;
        EditText pFullfillment;
        int ref;
    }


}
