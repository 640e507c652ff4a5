/*
 * Lists competitor company names, one row each with a name label and a sales-value input. Each
 * position is given its own view type, so a row view is only reused for the same position.
 */
package pritalor.patanjali.CallWiseReporting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.CompetitorBrandsListItem;
import pritalor.patanjali.R;

public class CompetitorBrandsAdapter extends BaseAdapter{

    Context context;
    ArrayList<CompetitorBrandsListItem> companyName;

    public CompetitorBrandsAdapter(Context context, ArrayList<CompetitorBrandsListItem> companyName) {
        this.context = context;
        this.companyName = companyName;
    }

    @Override
    public int getCount() {
        return companyName.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the list element.
        return position;
    }

    @Override
    public int getViewTypeCount() {
       // With one view type per position, the ListView only hands back a recycled view for that
       // same position, so a value typed into a row's EditText stays with that row; an empty list
       // falls back to the base count because the type count must be at least one.
       if(getCount()>0) {
           return getCount();
       }
       return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.create_new_retailer_new_layout, null);
            holder.TV_company_name_list = (TextView) convertView.findViewById(R.id.TV_company_name_list);
            holder.ET_total_sale_value = (EditText) convertView.findViewById(R.id.ET_total_sale_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CompetitorBrandsListItem obj = companyName.get(position);
        // Only the name is bound; the sales-value field keeps whatever its own row view already
        // holds.
        holder.TV_company_name_list.setText(obj.getCompanyName());

        return convertView;
    }

    class ViewHolder {
        TextView TV_company_name_list;
        EditText ET_total_sale_value;
    }
}
