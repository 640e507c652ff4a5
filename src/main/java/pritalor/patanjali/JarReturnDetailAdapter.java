/*
 * Binds each map of jar return product values to one row of the jar_detail_list layout, showing
 * name, quantity, forwarding, receiving and pending. The adapter keeps the caller's own list
 * object, so getCount and getView reflect changes the caller makes to it once the view refreshes.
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

public class JarReturnDetailAdapter extends BaseAdapter {
    Context context;
    /**
     * Same list object the constructor receives; every position argument indexes straight into it.
     */
    private ArrayList<HashMap<String, String>> jarReturnDetail;

    public JarReturnDetailAdapter(Context c, ArrayList<HashMap<String, String>> b) {
        context = c;
        jarReturnDetail = b;
    }

    @Override
    public int getCount() {
        return jarReturnDetail.size();
    }

    @Override
    public Object getItem(int position) {
        return jarReturnDetail.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so it changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available: a row is inflated and its five
        // TextViews are cached in a ViewHolder stored as the view's tag, so reused rows skip the
        // findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.jar_detail_list, null);
            holder.productName = (TextView) convertView.findViewById(R.id.TV_productName);
            holder.quantity=(TextView)convertView.findViewById(R.id.TV_quantity);
            holder.forwarding=(TextView)convertView.findViewById(R.id.TV_forwarding);
            holder.receiving=(TextView)convertView.findViewById(R.id.TV_receiving);
            holder.pending=(TextView)convertView.findViewById(R.id.TV_pending);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is set on each call, so a recycled row never keeps text from its previous
        // position; product_id is never displayed.
        holder.productName.setText(jarReturnDetail.get(position).get("productName"));
        holder.quantity.setText(jarReturnDetail.get(position).get("quantity"));
        holder.forwarding.setText(jarReturnDetail.get(position).get("forwarding"));
        holder.receiving.setText(jarReturnDetail.get(position).get("receiving"));
        holder.pending.setText(jarReturnDetail.get(position).get("pending"));

        return convertView;
    }

    private class ViewHolder {
        TextView productName,quantity,forwarding,receiving,pending;
    }

}
