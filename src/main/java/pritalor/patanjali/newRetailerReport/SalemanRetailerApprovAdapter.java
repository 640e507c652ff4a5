/*
 * Fills one row per SalemanRetailerApprovModel with the retailer name, shop name and mobile number
 * from the list it is given. Row views are reused through a holder kept in the view's tag. The
 * status is written only when the holder has a status view.
 */
package pritalor.patanjali.newRetailerReport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class SalemanRetailerApprovAdapter extends BaseAdapter {

    ArrayList<SalemanRetailerApprovModel> arrmodel=new ArrayList<SalemanRetailerApprovModel>();
    Context context;
    Viewholder holder;


    public   SalemanRetailerApprovAdapter(ArrayList<SalemanRetailerApprovModel> arrmodel, Context context)
    {
        this.arrmodel=arrmodel;
        this.context=context;
    }
    @Override
    public int getCount() {
        return arrmodel.size();
    }

    @Override
    public Object getItem(int i) {
        return arrmodel.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The new holder is replaced by the stored one whenever a recycled row is passed in, so
        // lookups happen only on inflation.
        holder=new Viewholder();

        if(view==null)
        {
            view=View.inflate(context, R.layout.layout_retailerapprovaladapter56,null);
            holder.mRetailerNameTextView=(TextView)view.findViewById(R.id.tv_retailerName_SalemanRetailerApprovedAdapter);
            holder.mShopNameTextView=(TextView)view.findViewById(R.id.tv_retailershop__SalemanRetailerApprovedAdapter);
            holder.mMobileTextView=(TextView)view.findViewById(R.id.tv_mobileNo_SalemanRetailerApprovedAdapter);
            holder.mMobileTextView=(TextView)view.findViewById(R.id.tv_mobileNo_SalemanRetailerApprovedAdapter);
            view.setTag(holder);
        }
        else
        {
            holder=(Viewholder)view.getTag();
        }
        // Values are set on every call, recycled or not, so a reused row never keeps the previous
        // row's text.
        holder.mRetailerNameTextView.setText(arrmodel.get(i).getRetailerName());
        holder.mShopNameTextView.setText(arrmodel.get(i).getRetailerShopName());
        holder.mMobileTextView.setText(arrmodel.get(i).getMobileNo());
        // the status view is never looked up in the row layout
        if (holder.mStatusTextView != null) {
            holder.mStatusTextView.setText(arrmodel.get(i).getStatus());
        }
        return view;
    }

    /**
     * Holds the looked-up row views; it is stored with setTag so each row inflates and searches
     * its layout only once.
     */
    public class Viewholder
    {
        TextView mRetailerNameTextView;
        TextView mShopNameTextView;
        TextView mMobileTextView;
        TextView mStatusTextView;
    }
}
