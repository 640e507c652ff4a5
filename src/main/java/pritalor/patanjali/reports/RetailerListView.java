/*
 * Read-only adapter that shows each DetailFullFillmentModel's name in a single TextView per row.
 * Inflated rows are reused through the ViewHolder stored in the row's tag.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class RetailerListView extends BaseAdapter {
    Context context;
    ArrayList<DetailFullFillmentModel> arrmodel = new ArrayList<DetailFullFillmentModel>();

    ViewHolder viewHolder;
    public class ViewHolder {
        TextView mRetailerName;

    }
    public RetailerListView(ArrayList<DetailFullFillmentModel> arrmodel,Context ctx)
    {
        this.arrmodel = arrmodel;
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return arrmodel.size();
    }

    @Override
    public Object getItem(int position) {
        return arrmodel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View vi, ViewGroup parent) {
        // This new holder is only kept for freshly inflated rows. Recycled rows replace it with
        // the holder from their tag, and the field is overwritten on every bind.
        viewHolder = new ViewHolder();
        if (vi == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout_ attributes on the row's root element are not
            // applied.
            vi = inflater.inflate(R.layout.detailfullfillment_listitem, null);
            viewHolder.mRetailerName = (TextView) vi.findViewById(R.id.groupview_tv);
            vi.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) vi.getTag();

        // Throws NullPointerException if a model's name is null.
        viewHolder.mRetailerName.setText(arrmodel.get(position).getName().toString());

        return vi;
    }
}
