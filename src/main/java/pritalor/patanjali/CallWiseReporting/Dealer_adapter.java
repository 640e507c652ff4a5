/*
 * Adapts a list of dealer names to a ListView with one text row per dealer. Tapping a name reads
 * that row's id and divisions from Dealer_Activity's static lists at the same position. It stores
 * them as preferences, opens Beat_Activity and finishes the host activity. Row positions here line
 * up with those static lists only because Dealer_Activity fills the name list and the static lists
 * together.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.CreateRetailer.Dealer_Activity12;
import pritalor.patanjali.R;

public class Dealer_adapter extends BaseAdapter {

    private ArrayList<String> _dealername_list;
    private Context _context;

    public Dealer_adapter(Context context, ArrayList<String> dealerlist) {
        _context = context;
        // The list is kept by reference, so getCount and getView always read its current contents.
        _dealername_list = dealerlist;
    }

    @Override
    public int getCount() {
        return _dealername_list.size();
    }

    @Override
    public Object getItem(int position) {
        return _dealername_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewPlaceHolder holder;

        if (convertView == null) {
            holder = new ViewPlaceHolder();
            LayoutInflater dealerinflator = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = dealerinflator.inflate(R.layout.common_adapter_list,
                    parent, false);

            convertView.setTag(holder);

        } else {
            holder = (ViewPlaceHolder) convertView.getTag();

        }

        // The holder is tagged on the view, but the TextView is still looked up on every bind.
        holder.dealer_name = (TextView) convertView
                .findViewById(R.id.listview_text);
        holder.dealer_name.setText((_dealername_list.get(position)));

         // The toast appears only when the last row is bound and its index is at least 7, so the
         // list must have 8 or more dealers. For example, with 5 dealers the last index is 4, and
         // no toast appears. The toast can repeat each time the last row is bound again while
         // scrolling.
         if (position == _dealername_list.size() - 1) {
             if(position >= 7){
                 ToastMessage.getInstance(_context).showSmallMessage("No More Dealer !!");
             }
        }

        // A new listener is set on every bind and captures this bind's position.
        holder.dealer_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String dealerid = Dealer_Activity.getDealerId(position);
                String dealerdivision = Dealer_Activity.getDealerDivision(position);
                String productdivision = Dealer_Activity.getProductDivision(position);

                // An empty id skips everything, so no preferences are written and no navigation
                // happens.
                if (!dealerid.equals("")) {
                    Intent i = new Intent(_context, Beat_Activity.class);
                    Constants.setPrefrence(_context, "DEALERID", dealerid);
                    Constants.setPrefrence(_context, "dealerDivision", dealerdivision);
                    Constants.setPrefrence(_context, "productDivision", productdivision);
                    // The position is stored as a String, for example "3".
                    Constants.setPrefrence(_context, "dealer_position", "" + position);
                    // "true" when picked in CreateRetailer.Dealer_Activity12 (retailer profiles)
                    Constants.setPrefrence(_context, "RETAILER_PROFILE", "" + (_context instanceof Dealer_Activity12));
                    // The casts below require the context to be an Activity.
                    _context.startActivity(i);
                    ((Activity) _context).finish();
                    ((Activity) _context).overridePendingTransition(
                            R.anim.animation_enter_from_right,
                            R.anim.animation_leave_out_to_left);
                }

            }
        });

        return convertView;
    }

    public static class ViewPlaceHolder {
        TextView dealer_name;

    }
}
