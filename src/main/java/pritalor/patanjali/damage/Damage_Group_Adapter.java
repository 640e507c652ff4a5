package pritalor.patanjali.damage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.R;

/**
 * Groups of the damage entry lists (Damage_Expandable_Adapter, Expendible): a category name per
 * group, the list of children C under it; the subclass draws the child rows.
 */
public abstract class Damage_Group_Adapter<C> extends BaseExpandableListAdapter {

    protected Context _context;
    protected List<String> _listDataHeader;
    protected HashMap<String, List<C>> _listDataChild;

    @Override
    public int getGroupCount() {
        return _listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return _listDataChild.get(_listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return _listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return _listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.damage_expandable_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.damage_product_header_text)).setText((String) getGroup(groupPosition));
        ((ImageView) convertView.findViewById(R.id.damage_product_header_image)).setImageResource(
                isExpanded ? R.drawable.collapse : R.drawable.expand);
        return convertView;
    }
}
