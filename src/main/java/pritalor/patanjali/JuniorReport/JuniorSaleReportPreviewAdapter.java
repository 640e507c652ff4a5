/*
 * Binds JuniorSaleReportPreviewModel entries to rows that show product name, case quantity, piece
 * quantity and sale value. It reuses row views through a tag-stored ViewHolder and formats the
 * sale value to two decimal places. Item ids are list positions.
 */
package pritalor.patanjali.JuniorReport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import pritalor.patanjali.R;

public class JuniorSaleReportPreviewAdapter extends BaseAdapter {

    ArrayList<JuniorSaleReportPreviewModel> arrayList;
    Context context;
    /**
     * Holds only the holder from the latest getView call, which is replaced on every call.
     */
    ViewHolder viewHolder;


    public JuniorSaleReportPreviewAdapter(ArrayList<JuniorSaleReportPreviewModel> arrayList, Context context) {

        this.arrayList = arrayList;
        this.context = context;

    }

    @Override
    public int getCount() {

        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {

        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Positions serve as ids, so ids are stable only while the list is not changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        viewHolder = new ViewHolder();

        if (convertView == null) {
            // On a fresh view, the four TextViews are looked up once and cached in the tag.
            // Recycled views take the cached holder instead of searching again.
            convertView = View.inflate(context, R.layout.new_person_sku_report1, null);
            viewHolder.mProductNameTextview = (TextView) convertView.findViewById(R.id.report1_sku_product);
            viewHolder.mQtyTextview = (TextView) convertView.findViewById(R.id.report1_sku_qty);
            viewHolder.mQtyPCSTextview = (TextView) convertView.findViewById(R.id.report1_sku_pcs_qty);
            viewHolder.mTotalValueTextview = (TextView) convertView.findViewById(R.id.report1_sku_totalvalue);


            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mProductNameTextview.setText(arrayList.get(position).getSku());
        viewHolder.mQtyTextview.setText(arrayList.get(position).getQty());
        viewHolder.mQtyPCSTextview.setText(arrayList.get(position).getPcs_qty());
        // The value string is parsed as a double and formatted to two decimals in the default
        // locale, so "1234.5" shows as "1234.50". A null or non-numeric value throws from
        // parseDouble.
        viewHolder.mTotalValueTextview.setText(String.format("%.2f", (new BigDecimal(Double.parseDouble(arrayList.get(position).getTotal_value())))));

        return convertView;
    }

    public class ViewHolder {
        TextView mProductNameTextview, mQtyTextview, mQtyPCSTextview, mTotalValueTextview;

    }

}
