/*
 * Feeds a list of LeaveInfoData to a list view, one layout_leave_infodataadapter row per record.
 * Each row shows the name, check-in date, senior name, remarks and a status label derived from
 * leave_status. A ViewHolder stored as the row's tag holds the looked-up TextViews, so a recycled
 * row skips findViewById. The adapter keeps the caller's list reference and reads it on every
 * call.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class LeaveInfroDataAdapter extends BaseAdapter {

    private ArrayList<LeaveInfoData> mList;
    private LeaveInfoData leaveApplyData;
    private ViewHolder mViewHolder = null;
    private Context mCtx;

    public LeaveInfroDataAdapter(Context mCtx, ArrayList<LeaveInfoData> mList) {
        this.mCtx = mCtx;
        // The list is referenced, not copied, so getCount and getView always reflect the caller's
        // current contents.
        this.mList = mList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mViewHolder = null;
        // This new holder is kept only when a row is inflated. For a recycled row it is replaced
        // by the holder stored in the view's tag.
        mViewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = mInflater.inflate(R.layout.layout_leave_infodataadapter, parent, false);

            mViewHolder.userName_tv45 = (TextView) convertView.findViewById(R.id.userName_tv45);

            mViewHolder.date_tv45 = (TextView) convertView.findViewById(R.id.date_tv45);

            mViewHolder.approval_name = (TextView) convertView.findViewById(R.id.approval_name);

            mViewHolder.status_tv45 = (TextView) convertView.findViewById(R.id.status_tv45);

            mViewHolder.remarks_tv45 = (TextView) convertView.findViewById(R.id.remarks_tv45);

            // Storing the holder in the tag is what lets the recycled-view branch below reuse the
            // found TextViews.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.userName_tv45.setText(mList.get(position).getFullname());
        mViewHolder.date_tv45.setText(mList.get(position).getCheckin_date());
        mViewHolder.approval_name.setText(mList.get(position).getSenior_name());
        mViewHolder.remarks_tv45.setText(mList.get(position).getRemarks());

        // Only "2", "1" and "0" set a label, and any other status value does not write
        // status_tv45. For example, "1" shows "Approved".
        if (mList.get(position).getLeave_status().equals("2")) {
            mViewHolder.status_tv45.setText("Not Approved");
        } else if (mList.get(position).getLeave_status().equals("1")) {
            mViewHolder.status_tv45.setText("Approved");
        } else if (mList.get(position).getLeave_status().equals("0")) {
            mViewHolder.status_tv45.setText("Pending");
        }

        return convertView;
    }

    /**
     * Cached TextViews for one row, attached to that row's view through setTag.
     */
    class ViewHolder {
        TextView userName_tv45, date_tv45, senior_name_tv45, senior_role_tv45, status_tv45, approval_name;

        TextView remarks_tv45;
    }
}
