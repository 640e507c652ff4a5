package pritalor.patanjali.NewReports;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

/**
 * Rows of the distributor stock report: the distributors with a stock taking.
 */
public class DistributorStockReportAdapter extends ReportRowAdapter<PrimarySaleReportModel> {

    public DistributorStockReportAdapter(Context ctx, ArrayList<PrimarySaleReportModel> mListData) {
        super(ctx, mListData, R.layout.distributor_stock_report_item);
    }

    @Override
    void bind(View view, PrimarySaleReportModel model) {
        ((TextView) view.findViewById(R.id.stock_dealer_name)).setText(model.getDealer_name());
    }
}
