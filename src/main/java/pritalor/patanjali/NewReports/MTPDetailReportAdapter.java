package pritalor.patanjali.NewReports;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

/**
 * Binds each day of a junior's tour plan to one mtp_detail_report_listitem row: date and day,
 * from and to, location and head quarter, objectives and remarks.
 */
public class MTPDetailReportAdapter extends ReportRowAdapter<MTPDetailViewReportModel> {

    public MTPDetailReportAdapter(Context ctx, ArrayList<MTPDetailViewReportModel> list) {
        super(ctx, list, R.layout.mtp_detail_report_listitem);
    }

    @Override
    void bind(View view, MTPDetailViewReportModel model) {
        ((TextView) view.findViewById(R.id.mtp_detail_date)).setText(model.getWorking_date() + " " + model.getDay());
        ((TextView) view.findViewById(R.id.mtp_detail_route)).setText(model.getFrom() + " - " + model.getTo());
        ((TextView) view.findViewById(R.id.mtp_detail_location)).setText(model.getLocation_name() + " " + model.getHead_quarter());
        ((TextView) view.findViewById(R.id.mtp_detail_remarks)).setText(model.getObjectives() + " " + model.getRemarks());
    }
}
