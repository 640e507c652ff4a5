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
 * Rows of a distributor's primary sale: product, cases and value.
 */
public class PrimarySaleDetailReportAdapter extends BaseAdapter {
    Context mCtx;
    private ArrayList<PrimarySaleDetailModel> mListData;

    public PrimarySaleDetailReportAdapter(Context ctx, ArrayList<PrimarySaleDetailModel> mListData) {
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
            view = LayoutInflater.from(mCtx).inflate(R.layout.primary_sale_detail_item, parent, false);
        }
        PrimarySaleDetailModel model = mListData.get(position);
        ((TextView) view.findViewById(R.id.primarysale_product_name)).setText(model.getProduct_name());
        ((TextView) view.findViewById(R.id.primarysale_product_cases)).setText(model.getQty());
        ((TextView) view.findViewById(R.id.primarysale_product_value)).setText(model.getSale_value());
        return view;
    }
}
