package pritalor.patanjali.NewReports;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

/**
 * Rows of the primary sale report: distributor and its cases.
 */
public class PrimarySaleReportAdapter extends ReportRowAdapter<PrimarySaleReportModel> {

    public PrimarySaleReportAdapter(Context ctx, ArrayList<PrimarySaleReportModel> mListData) {
        super(ctx, mListData, R.layout.primary_sale_report_item);
    }

    @Override
    void bind(View view, PrimarySaleReportModel model) {
        ((TextView) view.findViewById(R.id.primarysale_dealer_name)).setText(model.getDealer_name());
        ((TextView) view.findViewById(R.id.primarysale_cases)).setText(model.getSale_value());
    }
}
