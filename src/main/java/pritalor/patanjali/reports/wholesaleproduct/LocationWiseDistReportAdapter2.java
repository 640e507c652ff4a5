/*
 * Feeds location rows to a ListView, showing each row's name and formatted sale value. It keeps a
 * reference to the caller's list, so rows appended there appear once the view refreshes, and it
 * reuses row views through a holder stored in the view's tag.
 */
package pritalor.patanjali.reports.wholesaleproduct;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;
import pritalor.patanjali.distributorsaleReport.LocationWiseDistReportModel;

public class LocationWiseDistReportAdapter2 extends BaseAdapter
{
    /**
     * This initial empty list is always replaced by the constructor argument.
     */
    ArrayList<LocationWiseDistReportModel> arrmodel = new ArrayList<LocationWiseDistReportModel>();
    Context context;

    ViewHolderLocationWise viewHolderLocationWise;

    public LocationWiseDistReportAdapter2(ArrayList<LocationWiseDistReportModel> arrmodel, Context context)
    {
        // Stores a reference to the caller's list rather than a copy, so appends made by the
        // activity are visible here.
        this.arrmodel = arrmodel;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return arrmodel.size();
    }

    @Override
    public Object getItem(int position)
    {
        return arrmodel.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View rootview, ViewGroup parent)
    {
        // A new holder is created on every call; for a recycled row it is discarded and replaced
        // by the one held in the tag.
        viewHolderLocationWise = new ViewHolderLocationWise();

        if (rootview == null)
        {
            // A row is inflated only when no view is offered for reuse, so findViewById runs once
            // per inflated row.
            rootview = View.inflate(context, R.layout.layout_locationwisedistreportadapter2, null);

            viewHolderLocationWise.mLocationNameTextView = (TextView) rootview.findViewById(R.id.tv_name_LocationWiseDistReportadapter);
            viewHolderLocationWise.mLocationValueTextView = (TextView) rootview.findViewById(R.id.tv_value_LocationWiseDistReportReportadapter);

            rootview.setTag(viewHolderLocationWise);
        }
        else
        {
            viewHolderLocationWise = (ViewHolderLocationWise) rootview.getTag();
        }

        // Both texts are set on every call, so a recycled row never keeps text from its previous
        // position.
        viewHolderLocationWise.mLocationNameTextView.setText(arrmodel.get(position).getLocName());

        viewHolderLocationWise.mLocationValueTextView.setText(arrmodel.get(position).getValue());

        return rootview;
    }

    /**
     * Caches the two TextViews of a row so that recycled views skip the lookups.
     */
    public class ViewHolderLocationWise
    {
        TextView mLocationNameTextView, mLocationValueTextView;
    }
}
