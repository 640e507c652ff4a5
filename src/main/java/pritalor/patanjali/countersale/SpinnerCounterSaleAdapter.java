/*
 * Plays the same role as SpinnerAdapter, with the constructor arguments in the other order. It
 * shows each DistributorMod name in a detailfullfillment_listitem row, keeps the caller's list by
 * reference and uses the position as item id. Both the closed spinner and its dropdown go through
 * getCustomView, so they share one layout.
 */
package pritalor.patanjali.countersale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;
import pritalor.patanjali.model.DistributorMod;

public class SpinnerCounterSaleAdapter extends BaseAdapter{

    /**
     * Starts empty but is replaced by the caller's list in the constructor.
     */
    ArrayList<DistributorMod> arrmodel = new ArrayList<DistributorMod>();
    ViewHolder viewHolder=null;
    Context context;public SpinnerCounterSaleAdapter(Context applicationContext,
                                                     ArrayList<DistributorMod> arrdistributorMode) {
        context = applicationContext;
        arrmodel = arrdistributorMode;

    }
    @Override
    public int getCount() {
        return   arrmodel.size();
    }

    @Override
    public Object getItem(int position) {
        return  arrmodel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
    /**
     * A new row is inflated only when convertView is null; the call goes to the static
     * View.inflate, which Java allows through a null reference. For a recycled row the holder is
     * read back from the tag, and the name at this position is written into its TextView.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = convertView.inflate(context, R.layout.detailfullfillment_listitem,
                    null);
            viewHolder.tv_textspinner = (TextView)convertView.findViewById(R.id.groupview_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_textspinner.setText(arrmodel.get(position).getDistributorname());
        notifyDataSetChanged();
        return convertView;
    }
    private class ViewHolder {
        TextView tv_textspinner;
    }

}
