/*
 * Shows each JuniorSalesCreatedRetailerModel's name as one text row, working directly on the
 * caller's list so positions match the activity's click handler.
 */
package pritalor.patanjali.newRetailerReport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class NewRetailerJuniorReportAdapter extends BaseAdapter {


    Context context;
    ArrayList<JuniorSalesCreatedRetailerModel> arrmodel=new ArrayList<JuniorSalesCreatedRetailerModel>();
    ViewHolder viewHolder;

    public NewRetailerJuniorReportAdapter(ArrayList<JuniorSalesCreatedRetailerModel> arrmodel, Context context)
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
        // The row id is the position itself.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // This fresh holder is kept only when a row is inflated; a recycled row brings back its
        // own holder through the tag, so views are looked up once per row.
        viewHolder=new ViewHolder();
        if(view==null)
        {
            view=View.inflate(context, R.layout.layout_text23,null);
            viewHolder.mJuniorSalesTextView=(TextView)view.findViewById(R.id.groupview_tv);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder=(ViewHolder)view.getTag();
        }
        // Only the name is shown; the id stays in the model for the click handler.
        viewHolder.mJuniorSalesTextView.setText(arrmodel.get(i).getJuniorName());
        return view;
    }

    public class ViewHolder
    {
        TextView mJuniorSalesTextView;
    }

}
