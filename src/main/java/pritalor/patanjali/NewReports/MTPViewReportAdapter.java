package pritalor.patanjali.NewReports;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

/**
 * Binds each junior of the MTP view report to one mtp_view_report_listitem row showing the name.
 */
public class MTPViewReportAdapter extends ReportRowAdapter<MTPViewReportModel> {

    public MTPViewReportAdapter(Context ctx, ArrayList<MTPViewReportModel> list) {
        super(ctx, list, R.layout.mtp_view_report_listitem);
    }

    @Override
    void bind(View view, MTPViewReportModel model) {
        ((TextView) view.findViewById(R.id.mtp_view_report_name)).setText(model.getFullname());
    }
}
