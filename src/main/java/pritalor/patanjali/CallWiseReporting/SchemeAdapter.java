/*
 * Shows a list of schemes, one row per name, with its start and end dates taken from two parallel
 * lists at the same index.
 */
package pritalor.patanjali.CallWiseReporting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class SchemeAdapter extends BaseAdapter {
    private Context _context;
    private ArrayList<String> schemenamelist;
    private ArrayList<String> startdate;
    private ArrayList<String> enddate;
    public static class ViewPlaceHolder{
        TextView schemelistname;
        TextView startdate;
        TextView enddate;
    }

    //  constructor
    public SchemeAdapter(Context context,ArrayList<String> schemenamelist1,ArrayList<String> startdate1,ArrayList<String> enddate1) {

        // The three lists are kept as given, not copied, and must be in the same order so one
        // index describes one scheme.
        this._context = context;
        this.schemenamelist = schemenamelist1;
        this.startdate = startdate1;
        this.enddate = enddate1;
    }

    @Override
    public int getCount() {
        // The row count comes from the name list alone, so both date lists need at least as many
        // entries or getView fails for the later rows.
        return schemenamelist.size();
    }

    @Override
    public Object getItem(int i) {
        return schemenamelist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh holder is made on every call; for a recycled row it is replaced by the one in
        // the view's tag, and its views are looked up again below either way.
        SchemeAdapter.ViewPlaceHolder holder = new SchemeAdapter.ViewPlaceHolder();
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.schemelist, parent, false);

            convertView.setTag(holder);
        } else {
            holder = (SchemeAdapter.ViewPlaceHolder)convertView.getTag();
        }

        holder.schemelistname = (TextView)convertView.findViewById(R.id.schemename_list);
        holder.startdate = (TextView)convertView.findViewById(R.id.schemedate_list);
        holder.enddate = (TextView)convertView.findViewById(R.id.end_list);

        holder.schemelistname.setText(schemenamelist.get(position));
        holder.startdate.setText(startdate.get(position));
        holder.enddate.setText(enddate.get(position));

        return convertView;
    }
}
