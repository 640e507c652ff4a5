/*
 * Shows one list row per JuniorReportUserModel with the user's and senior's names, call counts,
 * sale value, date and fulfilment figure. getView recycles rows through a ViewHolder kept in the
 * view's tag and copies the text fields straight from the model. The sale value and fulfilment are
 * parsed as doubles and reformatted with df.
 */
package pritalor.patanjali.JuniorReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.R;

public class JuniorUserListAdapter extends BaseAdapter {
    JuniorReportUserModel mAttendanceModel;
    private List<JuniorReportUserModel> mListData;
    Context mCtx;
    Util u = new Util(mCtx);
    /**
     * Pattern "#.##" keeps at most two decimals and drops trailing zeros: 1234.567 prints as
     * 1234.57 and 12.0 prints as 12.
     */
    DecimalFormat df =new DecimalFormat("#.##");
    public JuniorUserListAdapter(Context ctx, List<JuniorReportUserModel> mListData) {
        mCtx=ctx;
        this.mListData=mListData;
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
    class ViewHolder {
        TextView seniorname,name,totalcall,totalsalevalue,productivecall,date,fullfillment;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Model of the row being bound; replaced on every getView call.
        mAttendanceModel = (JuniorReportUserModel) getItem(position);
        ViewHolder holder = null;
        // A new row is inflated only when none is offered for reuse, and all seven text views are
        // looked up once and kept in the holder.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mCtx);
            view = inflater.inflate(R.layout.junioruserlistitem, null);
            holder = new ViewHolder();

            holder.name = (TextView) view.findViewById(R.id.juniorlistitem_usernamelistitem_txtview);
            holder.totalcall = (TextView) view.findViewById(R.id.juniorlistitem_totalcalllistitem_txtview);
            holder.totalsalevalue = (TextView) view.findViewById(R.id.juniorlistitem_totalsalelistitem_txtview);
            holder.productivecall = (TextView) view.findViewById(R.id.juniorlistitem_productivecalllistitem_txtview);
            holder.date = (TextView) view.findViewById(R.id.juniorlistitem_datelistitem_txtview);
            holder.fullfillment= (TextView) view.findViewById(R.id.juniorlistitem_fullfillmentlistitem_txtview);
            holder.seniorname= (TextView) view.findViewById(R.id.juniorlistitem_userseniornamenamelistitem_txtview);

            view.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

            holder.seniorname.setText(mAttendanceModel.getSeniorname());

        holder.name.setText(mAttendanceModel.getName());
        holder.totalcall.setText(mAttendanceModel.getTotalcalls());
        // The sale value text must parse as a double: null makes parseDouble throw
        // NullPointerException and non-numeric text throws NumberFormatException, either of which
        // leaves getView. For example, "250.50" shows as 250.5.
        holder.totalsalevalue.setText(df.format(Double.parseDouble(mAttendanceModel.getTotalsalevalue())));
        holder.productivecall.setText(mAttendanceModel.getProductivecalls());
            holder.date.setText(mAttendanceModel.getSaledate());
        // Fulfilment follows the same parse-and-format path as the sale value, so "87.456" shows
        // as 87.46.
        holder.fullfillment.setText(df.format(Double.parseDouble(mAttendanceModel.getFullfillment())));
        return view;
    }

}
