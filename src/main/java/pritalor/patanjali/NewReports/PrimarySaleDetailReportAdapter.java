package pritalor.patanjali.NewReports;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

/**
 * Rows of a distributor's primary sale: product, cases and value.
 */
public class PrimarySaleDetailReportAdapter extends ReportRowAdapter<PrimarySaleDetailModel> {

    public PrimarySaleDetailReportAdapter(Context ctx, ArrayList<PrimarySaleDetailModel> mListData) {
        super(ctx, mListData, R.layout.primary_sale_detail_item);
    }

    @Override
    void bind(View view, PrimarySaleDetailModel model) {
        ((TextView) view.findViewById(R.id.primarysale_product_name)).setText(model.getProduct_name());
        ((TextView) view.findViewById(R.id.primarysale_product_cases)).setText(model.getQty());
        ((TextView) view.findViewById(R.id.primarysale_product_value)).setText(model.getSale_value());
    }
}
