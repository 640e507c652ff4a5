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
 * Rows of the distributor stock report: the distributors with a stock taking.
 */
public class DistributorStockReportAdapter extends BaseAdapter {
    Context mCtx;
    private ArrayList<PrimarySaleReportModel> mListData;

    public DistributorStockReportAdapter(Context ctx, ArrayList<PrimarySaleReportModel> mListData) {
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
            view = LayoutInflater.from(mCtx).inflate(R.layout.distributor_stock_report_item, parent, false);
        }
        PrimarySaleReportModel model = mListData.get(position);
        ((TextView) view.findViewById(R.id.stock_dealer_name)).setText(model.getDealer_name());
        return view;
    }
}
