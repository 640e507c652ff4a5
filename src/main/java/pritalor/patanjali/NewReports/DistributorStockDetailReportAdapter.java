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
 * Rows of a distributor's stock: product, cases, pieces, MRP, value and manufacturing date.
 */
public class DistributorStockDetailReportAdapter extends BaseAdapter {
    Context mCtx;
    private ArrayList<DistributorStockDetailModel> mListData;

    public DistributorStockDetailReportAdapter(Context ctx, ArrayList<DistributorStockDetailModel> mListData) {
        mCtx = ctx;
        this.mListData = mListData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.distributor_stock_detail_item, parent, false);
        }
        DistributorStockDetailModel model = mListData.get(position);
        ((TextView) view.findViewById(R.id.stock_product_name)).setText(model.getProductname());
        ((TextView) view.findViewById(R.id.stock_cases)).setText("Cases: " + model.getCases());
        ((TextView) view.findViewById(R.id.stock_pieces)).setText("Pieces: " + model.getPieces());
        ((TextView) view.findViewById(R.id.stock_mrp)).setText("MRP: " + model.getMrp());
        ((TextView) view.findViewById(R.id.stock_value)).setText("Value: " + model.getTotalsale_value());
        ((TextView) view.findViewById(R.id.stock_mfg_date)).setText("Mfg: " + model.getMfg_date());
        return view;
    }
}
