/*
 * Shows one text row per BeatCreatedRetailerModel, reading the list object the caller passes in,
 * so the count and rows follow that list.
 */
package pritalor.patanjali.newRetailerReport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class NewRetailerBeatReportAdapter extends BaseAdapter {


    Context context;
    ArrayList<BeatCreatedRetailerModel> arrmodel=new ArrayList<BeatCreatedRetailerModel>();
    ViewHolder viewholder;

    public NewRetailerBeatReportAdapter(ArrayList<BeatCreatedRetailerModel> arrmodel, Context context)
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
        // Row ids are just positions, so they do not stay fixed if the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new holder is made on each call, but it is replaced by the one stored on the view when
        // a recycled row is passed in, so findViewById runs only on inflation.
        viewholder=new ViewHolder();
        if(view==null)
        {
            view=View.inflate(context, R.layout.layout_text23,null);
            viewholder.mJuniorSalesTextView=(TextView)view.findViewById(R.id.groupview_tv);
            view.setTag(viewholder);
        }
        else
        {
            viewholder=(ViewHolder)view.getTag();
        }
        viewholder.mJuniorSalesTextView.setText(arrmodel.get(i).getName());
        return view;
    }

    public class ViewHolder
    {
        TextView mJuniorSalesTextView;
    }

}
