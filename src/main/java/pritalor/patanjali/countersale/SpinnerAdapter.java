/*
 * Adapts a list of DistributorMod entries for a spinner, showing each entry's name in a
 * detailfullfillment_listitem row. The list is held by reference, so changes the caller makes show
 * up on the next refresh. The item id is the list position, not a distributor id.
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

public class SpinnerAdapter extends BaseAdapter {
    Context context;
    Viewholder holder;
    ArrayList<DistributorMod> arrdistributorModel;
    DistributorMod model;

    public SpinnerAdapter(ArrayList<DistributorMod> arrdistMod,
                          Context application) {
        arrdistributorModel = arrdistMod;
        this.context = application;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return arrdistributorModel.size();
    }

    @Override
    public Object getItem(int position) {
        return arrdistributorModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        holder = new Viewholder();
        if (view == null) {
            view = view.inflate(context, R.layout.detailfullfillment_listitem,
                    null);
            holder.mDealerNameTextView = (TextView) view
                    .findViewById(R.id.groupview_tv);
            view.setTag(holder);
        } else {
            holder = (Viewholder) view.getTag();
        }

        holder.mDealerNameTextView.setText(arrdistributorModel.get(position).getDistributorname().toString());
        return view;
    }

    public class Viewholder {
        TextView mDealerNameTextView;
    }

}
