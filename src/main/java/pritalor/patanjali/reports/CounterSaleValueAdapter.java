/*
 * Binds a list of DataModal summary rows to the counter_sale_list row layout, one row per list
 * element. getView inflates a row only when no recycled view is passed in, caches its eight
 * TextViews in a ViewHolder stored as the view's tag, and otherwise reuses that holder. It then
 * writes the row's string fields into the views. The list is kept by reference, not copied.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pritalor.patanjali.R;

public class CounterSaleValueAdapter extends BaseAdapter {
    private List<DataModal> modalList;
    private Context context;
    /**
     * Reassigned in every getView call, so it refers to the row being bound only during that call.
     */
    private ViewHolder holder;

    CounterSaleValueAdapter(List<DataModal> modalList, Context context) {
        this.modalList = modalList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return modalList.size();
    }

    @Override
    public DataModal getItem(int position) {
        return modalList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions, which is why the report screen's row click can use its position
        // argument to index the list.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DataModal model = getItem(position);
        // A recycled view already carries its holder as a tag, so inflation and the lookups happen
        // only once per created row.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.counter_sale_list, viewGroup, false);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_total_calls = (TextView) view.findViewById(R.id.tv_total_calls);
            holder.tv_distribuotor=(TextView)view.findViewById(R.id.tv_distribuotor);
            holder.tv_total_productive_calls = (TextView) view.findViewById(R.id.tv_total_productive_calls);
            holder.tv_sr_name = (TextView) view.findViewById(R.id.tv_sr_name);
            holder.total_sale_value = (TextView) view.findViewById(R.id.total_sale_value);
            holder.no_productive = (TextView) view.findViewById(R.id.no_productive);
            holder.total_qty=(TextView)view.findViewById(R.id.total_qty);




            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every value is the server's string as received, with no number or currency formatting.
        holder.tv_name.setText(model.getPerson_name());
        holder.tv_total_calls.setText(model.getTotal_calls());
        holder.tv_total_productive_calls.setText(model.getProductive());
        holder.tv_sr_name.setText(model.getSenior_name());
        holder.tv_distribuotor.setText(model.getDealer_name());
        holder.total_sale_value.setText(model.getTotal_sale_value());
        holder.no_productive.setText(model.getNon_productive());
        holder.total_qty.setText(model.getQty());


        return view;

    }


    private class ViewHolder {
        TextView tv_name, tv_sr_name, tv_total_calls, tv_total_productive_calls,tv_distribuotor, total_sale_value,no_productive,total_qty;

    }
}
