/*
 * Backs the report ListView with one row per DistributorWiseReportModel, showing name, sale,
 * fulfillment, counter sale and a row total of sale plus counter sale. It reads the list it was
 * given directly, so the activity's clearing or refilling of that list shows after
 * notifyDataSetChanged.
 */
package pritalor.patanjali.reports.wholesaleproduct;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;
import pritalor.patanjali.distributorsaleReport.DistributorWiseReportModel;

public class FromToReportAdapter12 extends BaseAdapter {
    ArrayList<DistributorWiseReportModel> arrmodel = new ArrayList<>();
    Context context;
    ViewHolder12 holder;


    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public FromToReportAdapter12(ArrayList<DistributorWiseReportModel> arrmodell, Context context) {
        this.arrmodel = arrmodell;
        this.context = context;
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on each call but is discarded for recycled views, which bring
        // theirs back through the tag.
        holder = new ViewHolder12();

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_fromtoreportadapter12, null);
            holder.mDistributorNameTextView = (TextView)convertView.findViewById(R.id.tv_name_distributorwisereportadapter);
            holder.mDistributorValueTextView = (TextView)convertView.findViewById(R.id.tv_value_distributorwisereportadapter);
            holder.mDistributorFullfillmentValue = (TextView)convertView.findViewById(R.id.tv_fullfillment_distributorwisereportadapter);
            holder.mCounterValue = (TextView)convertView.findViewById(R.id.tv_countersale_distributorwisereportadapter);
            holder.mTotalValue = (TextView)convertView.findViewById(R.id.tv_totalvalue_distributorwisereportadapter);

            convertView.setTag(holder);
        }
        else
        {

            holder = (ViewHolder12) convertView.getTag();
        }

        holder.mDistributorNameTextView.setText(arrmodel.get(position).getDistName().toString());
        holder.mDistributorValueTextView.setText(arrmodel.get(position).getDisttotalValue().toString());
        holder.mDistributorFullfillmentValue.setText(arrmodel.get(position).getFullfillment().toString());
        holder.mCounterValue.setText(arrmodel.get(position).getCountersale().toString());

        // The total is computed from the text just set: the sale must parse as a number, and an
        // empty counter sale counts as 0. Example: sale "100.0" and counter sale "10" give 110.0.
        double c=0;
        double a = Double.parseDouble(holder.mDistributorValueTextView.getText().toString());
        String b = holder.mCounterValue.getText().toString();
        if(b.equals("") || b==null)
        {
            b="0.0";
        }
        c = Double.parseDouble(b);
        double d = a+c;

        // String.valueOf prints the double as it is, so totals read like 110.0 rather than with
        // the two fixed decimals the activity's totals use.
        String total = String.valueOf(d);
        holder.mTotalValue.setText(total);


        return convertView;
    }

    /**
     * Caches the five row TextViews so a recycled row skips findViewById.
     */
    public class ViewHolder12 {

        TextView mDistributorNameTextView, mDistributorValueTextView, mTotalValue;
        TextView mDistributorFullfillmentValue,mCounterValue;


    }
}
