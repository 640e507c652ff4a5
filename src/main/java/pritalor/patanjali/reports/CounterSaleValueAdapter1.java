package pritalor.patanjali.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pritalor.patanjali.R;

/**
 * Binds DataModal1 rows (one product each) to counter_sale_list1. The list is held by reference.
 */
public class CounterSaleValueAdapter1 extends BaseAdapter {
    private List<DataModal1> modalList;
    private Context context;
    private ViewHolder holder;

    CounterSaleValueAdapter1(List<DataModal1> modalList, Context context) {
        this.modalList = modalList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return modalList.size();
    }

    @Override
    public DataModal1 getItem(int position) {
        return modalList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DataModal1 model = getItem(position);
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.counter_sale_list1, viewGroup, false);
            holder.tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            holder.total_qty = (TextView) view.findViewById(R.id.total_qty);
            holder.total_pcs_qty = (TextView) view.findViewById(R.id.total_pcs_qty);
            holder.total_sale_value = (TextView) view.findViewById(R.id.total_sale_value);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_product_name.setText(model.getProduct_name());
        holder.total_qty.setText(model.getQty());
        holder.total_pcs_qty.setText(model.getPcs_qty());
        holder.total_sale_value.setText(model.getTotal_sale_value());
        return view;
    }

    private class ViewHolder {
        TextView tv_product_name, total_qty, total_pcs_qty, total_sale_value;
    }
}
