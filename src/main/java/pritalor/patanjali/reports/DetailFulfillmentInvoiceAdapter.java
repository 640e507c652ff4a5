/*
 * Binds each model to a list row that shows the retailer name, with an invoice EditText that the
 * activity reads back by position. The activity passes in its own list, so rows follow the same
 * models in the same order.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class DetailFulfillmentInvoiceAdapter extends BaseAdapter
{

    Context context;
    ArrayList<DetailFullFillmentChildModel> companyName;

    public DetailFulfillmentInvoiceAdapter(Context c, ArrayList<DetailFullFillmentChildModel> companyName)
    {
        this.context = c;
        this.companyName = companyName;
    }

    @Override
    public int getCount()
    {
        return companyName.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the model; the model is taken from companyName by index
        // instead.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each position is its own view type, and getViewTypeCount matches the row count. As a
        // result, the ListView only hands back as convertView a view that last showed this same
        // position.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        // With no rows it falls back to the base count, since a ListView needs at least one view
        // type.
        if (this.getCount() > 0)
        {
            return this.getCount();
        }
        return super.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = new ViewHolder();
        if (convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            // inflate the row layout and assign it to convertView
            convertView = inflater.inflate(R.layout.layout_detailfulfillmentadapter, null);

            holder.TV_company_name_list = convertView.findViewById(R.id.TV_company_name_list);
            holder.ET_total_sale_value = convertView.findViewById(R.id.ET_total_sale_value);
            convertView.setTag(holder);
        }
        else
        {
            // reuse the ViewHolder stored with setTag()
            holder = (ViewHolder) convertView.getTag();
        }
        DetailFullFillmentChildModel model = companyName.get(position);


        // Only the name is set. The EditText is left as inflated, or as it was when this view last
        // showed the row.
        holder.TV_company_name_list.setText((model.getRetailerName()));

        return convertView;
    }

    class ViewHolder
    {

        TextView TV_company_name_list;
        EditText ET_total_sale_value;

    }

    /**
     * Returns the held list itself, which is the one the constructor received.
     */
    public ArrayList<DetailFullFillmentChildModel> getAllDAta()
    {
        return companyName;
    }

}
