/*
 * Binds each dealer row map to the jar_name_list layout, showing distributor, retailer and beat
 * names. It reads the caller's list object directly, so its positions line up with the showingName
 * list in JarReturnReportActivity.
 */
package pritalor.patanjali;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class JarReturnReportAdapter extends BaseAdapter {
    Context context;
    private ArrayList<HashMap<String, String>> showingName;

    public JarReturnReportAdapter(Context c, ArrayList<HashMap<String, String>> b) {
        context = c;
        showingName = b;
    }

    @Override
    public int getCount() {
        return showingName.size();
    }

    @Override
    public Object getItem(int position) {
        return showingName.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not the dealer or retailer ids stored in the map.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its three TextViews are cached in a ViewHolder tag only when there
        // is no recycled view; later calls reuse that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.jar_name_list, null);

            holder.distributor_name = (TextView) convertView.findViewById(R.id.TV_distributor_name);
            holder.retailer_name=(TextView)convertView.findViewById(R.id.TV_retailer_name);
            holder.beat_name=(TextView)convertView.findViewById(R.id.TV_beatName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All three names are set on each call so a recycled row does not show another position's
        // text; the id keys in the map are not displayed.
        holder.distributor_name.setText(showingName.get(position).get("dealer_name"));
        holder.retailer_name.setText(showingName.get(position).get("retailer_name"));
        holder.beat_name.setText(showingName.get(position).get("beat_name"));

        return convertView;
    }

    private class ViewHolder {
        TextView distributor_name,retailer_name,beat_name;
    }

}
