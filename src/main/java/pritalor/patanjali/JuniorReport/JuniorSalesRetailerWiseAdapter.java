/*
 * Binds a list of JuniorSalesRetailerWiseModel rows to list items that show a name, a date and a
 * sale value. getView inflates a row layout only when no recycled view is offered. It keeps the
 * row's three text views in a ViewHolder stored as the view's tag and reads the holder back from
 * that tag on reuse.
 */
package pritalor.patanjali.JuniorReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pritalor.patanjali.R;

public class JuniorSalesRetailerWiseAdapter extends BaseAdapter {
    Context mCtx;
    /**
     * Model of the row being bound; getView overwrites it on every call, so it only has meaning
     * during one binding.
     */
    JuniorSalesRetailerWiseModel mJuniorSaleModel;
    private List<JuniorSalesRetailerWiseModel> mListData;
    String mCheckIn, mCheckOut;

    public JuniorSalesRetailerWiseAdapter(Context ctx, List<JuniorSalesRetailerWiseModel> mListData) {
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
        // The position itself serves as the id, so an item's id changes if rows before it are
        // added or removed.
        return position;
    }

    class ViewHolder {
        TextView name, date, sale;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        mJuniorSaleModel = (JuniorSalesRetailerWiseModel) getItem(position);
        ViewHolder holder = null;
        // A null convertView means the list has no row to recycle, so a new one is inflated and
        // its view lookups happen once, here.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mCtx);
            view = inflater.inflate(R.layout.juniorsaleretailerwise_listitem, null);
            holder = new ViewHolder();

            holder.name = (TextView) view.findViewById(R.id.juniorsaleretailerwise_usernamelistitem_txtview);
            holder.date = (TextView) view.findViewById(R.id.juniorsaleretailerwise_date_txtview);
            holder.sale = (TextView) view.findViewById(R.id.juniorsaleretailerwise_totalsalelistitem_txtview);
            view.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Null or empty text is set to an empty string rather than skipped, because a recycled row
        // would otherwise keep showing the previous row's value; sale and date below follow the
        // same rule.
        if (mJuniorSaleModel.getFullname() != null && !mJuniorSaleModel.getFullname().isEmpty()) {
            holder.name.setText(mJuniorSaleModel.getFullname());
        } else {
            holder.name.setText("");
        }
        if (mJuniorSaleModel.getSale() != null && !mJuniorSaleModel.getSale().isEmpty()) {
            holder.sale.setText(mJuniorSaleModel.getSale());
        } else {
            holder.sale.setText("");
        }
        if (mJuniorSaleModel.getDate() != null && !mJuniorSaleModel.getDate().isEmpty()) {
            holder.date.setText(mJuniorSaleModel.getDate());
        } else {
            holder.date.setText("");
        }


        return view;
    }
}
