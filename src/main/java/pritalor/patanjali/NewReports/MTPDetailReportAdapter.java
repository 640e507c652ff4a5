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
 * Binds each day of a junior's tour plan to one mtp_detail_report_listitem row: date and day,
 * from and to, location and head quarter, objectives and remarks.
 */
public class MTPDetailReportAdapter extends BaseAdapter {
    Context mContext;
    private ArrayList<MTPDetailViewReportModel> mList;

    public MTPDetailReportAdapter(Context context, ArrayList<MTPDetailViewReportModel> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mtp_detail_report_listitem, parent, false);
        }
        MTPDetailViewReportModel m = mList.get(position);
        ((TextView) convertView.findViewById(R.id.mtp_detail_date)).setText(m.getWorking_date() + " " + m.getDay());
        ((TextView) convertView.findViewById(R.id.mtp_detail_route)).setText(m.getFrom() + " - " + m.getTo());
        ((TextView) convertView.findViewById(R.id.mtp_detail_location)).setText(m.getLocation_name() + " " + m.getHead_quarter());
        ((TextView) convertView.findViewById(R.id.mtp_detail_remarks)).setText(m.getObjectives() + " " + m.getRemarks());
        return convertView;
    }
}
