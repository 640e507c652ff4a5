/*
 * Renders one card per retailer name and colours it by a parallel list of booked-order flags.
 * Tapping a booked card opens Today_Saling_Record1, and tapping any other card shows a toast.
 * Click handling reads ids and names through dsr_retailer_adapter's static getters, so those
 * static lists must be index-aligned with the lists given to this adapter.
 */
package pritalor.patanjali.DSR;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class dsr_adapter extends BaseAdapter {

    private Context _context;
    private ArrayList<String> _retailername_list;
    /**
     * Per-position flag strings in the same order as the name list; only the exact string "true"
     * marks a row as having a booked order.
     */
    private ArrayList<String> bookoredertype;
    private DataBaseManipulate db;

    public dsr_adapter(Context context,
                       ArrayList<String> retailername_list, ArrayList<String> bookoredertype) {
        this._context = context;
        this.bookoredertype = bookoredertype;
        this._retailername_list = retailername_list;
        db = new DataBaseManipulate(_context);

    }

    @Override
    public int getCount() {
        // The row count comes from the name list alone, so the flag list must be at least as long
        // or getView throws IndexOutOfBoundsException for later positions.
        return this._retailername_list.size();
    }

    @Override
    public Object getItem(int position) {
        return this._retailername_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewPlaceHolder viewPlaceHolder;
        LayoutInflater inflater;

        // A new row gets a fresh holder stored in its tag; a recycled row gets its holder back
        // from that tag.
        if (convertView == null) {
            viewPlaceHolder = new ViewPlaceHolder();
            inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.dsr_adapter_list, parent, false);
            convertView.setTag(viewPlaceHolder);
        } else
            viewPlaceHolder = (ViewPlaceHolder) convertView.getTag();

        viewPlaceHolder.dealer_name = (TextView) convertView.findViewById(R.id.dsrlistview_text);
        viewPlaceHolder.background_color = (LinearLayout) convertView.findViewById(R.id.adapter_background);

        viewPlaceHolder.dealer_name.setText((_retailername_list.get(position)));

        // The background is set in both branches because a recycled view can still carry the
        // background of the row it showed before.
        if (bookoredertype.get(position).equals("true")) {
            viewPlaceHolder.background_color.setBackgroundResource(R.drawable.selected_card_background);
        } else {
            viewPlaceHolder.background_color.setBackgroundResource(R.drawable.card_background);
        }

        // The toast appears whenever the last row is bound and the list has at least eight rows.
        // For example, with 8 names it fires at position 7, and with 5 names it never fires. It
        // can fire again each time that row is rebound.
        if (position == (_retailername_list.size()-1) && position >= 7){
            ToastMessage.getInstance(_context).showSmallMessage("No More Retailer !!");
        }

        viewPlaceHolder.dealer_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and name come from the activity's static lists rather than this adapter's
                // fields, so they match the tapped row only while those are the same lists,
                // unchanged.
                String ret_id = dsr_retailer_adapter.getRetailerId(position);
                String ret_name = dsr_retailer_adapter.getRetailername(position);

                // A booked row passes the retailer name, the id under "cname" and the stored
                // "dateforsale" preference as "time".
                if (bookoredertype.get(position).equals("true")){
                    Intent in2 = new Intent(_context, Today_Saling_Record1.class);
                    in2.putExtra("retailername", ret_name);
                    in2.putExtra("cname", ret_id);
                    in2.putExtra("time", Constants.getPrefrence(_context, "dateforsale"));
                    _context.startActivity(in2);
                }
                else{
                    Toast.makeText(_context,ret_name+" having non productive sale",Toast.LENGTH_SHORT).show();
                }
            }
        });

        return convertView;
    }

    public static class ViewPlaceHolder {
        TextView dealer_name;
        LinearLayout background_color;
    }
}
