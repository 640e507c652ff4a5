package pritalor.patanjali.NewReports;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

/**
 * Rows of a distributor's stock: product, cases, pieces, MRP, value and manufacturing date.
 */
public class DistributorStockDetailReportAdapter extends ReportRowAdapter<DistributorStockDetailModel> {

    public DistributorStockDetailReportAdapter(Context ctx, ArrayList<DistributorStockDetailModel> mListData) {
        super(ctx, mListData, R.layout.distributor_stock_detail_item);
    }

    @Override
    void bind(View view, DistributorStockDetailModel model) {
        ((TextView) view.findViewById(R.id.stock_product_name)).setText(model.getProductname());
        ((TextView) view.findViewById(R.id.stock_cases)).setText("Cases: " + model.getCases());
        ((TextView) view.findViewById(R.id.stock_pieces)).setText("Pieces: " + model.getPieces());
        ((TextView) view.findViewById(R.id.stock_mrp)).setText("MRP: " + model.getMrp());
        ((TextView) view.findViewById(R.id.stock_value)).setText("Value: " + model.getTotalsale_value());
        ((TextView) view.findViewById(R.id.stock_mfg_date)).setText("Mfg: " + model.getMfg_date());
    }
}
