/*
 * Feeds the retailer-wise report list by binding each retailer model in the given list to a row
 * showing the retailer name and sale value. Rows are inflated once, and the looked-up text views
 * are kept in a holder stored as the row's tag, so recycled rows are filled without looking the
 * views up again.
 */
package pritalor.patanjali.reports.wholesaleproduct;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;
import pritalor.patanjali.distributorsaleReport.RetailerWiseDistReportModel;

/**
 * Adapter for the retailer wise sale report in Wholesale
 */
public class RetailerWiseDistReportAdapter12 extends BaseAdapter {


    ArrayList<RetailerWiseDistReportModel> arrmodel=new ArrayList<RetailerWiseDistReportModel>();
    Context context;
    public RetailerWiseDistReportAdapter12(ArrayList<RetailerWiseDistReportModel> arrmodel,
                                       Context contex) {
        // Keeps the caller's list reference, so rows the activity adds to that list appear after
        // notifyDataSetChanged.
        this.arrmodel=arrmodel;
        context=contex;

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
        // The row id is simply its position.
        return position;
    }

    /**
     * Reassigned on every getView call and only used within that call.
     */
    ViewHolderRetailerWise holderRetailerWise;

    @Override
    public View getView(int pos, View convertView, ViewGroup mviewgroup) {
        // This fresh holder is replaced by the tagged one when convertView is recycled.
        holderRetailerWise=new ViewHolderRetailerWise();
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.layout_retailerwisedistreportadapter12,
                    null);

            holderRetailerWise.mRetailerNameTextView=
                    (TextView) convertView.
                            findViewById(R.id.tv_name_retailerwisedistreportadapter);

            holderRetailerWise.mSaleValueTextView=
                    (TextView) convertView.
                            findViewById(R.id.tv_value_retailerwisedistreportadapter);


            // Stores the holder so a recycled row can reuse its two text views.
            convertView.setTag(holderRetailerWise);

        }
        else {
            holderRetailerWise = (ViewHolderRetailerWise) convertView.getTag();
        }


        holderRetailerWise.mRetailerNameTextView.setText(arrmodel.get(pos).getRetName());

        holderRetailerWise.mSaleValueTextView.setText(arrmodel.get(pos).getRetValue());




        return convertView;
    }


    public class ViewHolderRetailerWise {

        TextView mRetailerNameTextView;
        TextView mSaleValueTextView;

    }

}
