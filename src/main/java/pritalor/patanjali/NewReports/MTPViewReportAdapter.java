package pritalor.patanjali.NewReports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

/**
 * Binds each junior of the MTP view report to one mtp_view_report_listitem row showing the name.
 */
public class MTPViewReportAdapter extends BaseAdapter {
    Context mContext;
    private ArrayList<MTPViewReportModel> mList;

    public MTPViewReportAdapter(Context context, ArrayList<MTPViewReportModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mtp_view_report_listitem, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.mtp_view_report_name)).setText(mList.get(position).getFullname());
        return convertView;
    }
}
