/*
 * Shows a list of RetailerModelList rows, each with a text label and a checkbox, and writes every
 * checkbox change back into that row's model. getView reuses a recycled row through the
 * ViewPlaceHolder kept in its tag, but looks up the widgets again on every call. It then sets the
 * label from getBeatid, stores the row's model in the checkbox tag, attaches the listener and only
 * then restores the checked state. The caller reads the checked flags from the same list it passed
 * to the constructor.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class RetailerAdapterApproveList extends BaseAdapter {
    private Context _context;
    private ArrayList<RetailerModelList> _retailername_list;
    private DataBaseManipulate db;
    private String activity_tag = "", recent_bookedorder_retailerid = "";
    private int selected_position = -1;
    /**
     * Holder of the row bound most recently; it is overwritten on every getView call.
     */
    ViewPlaceHolder holder;
    ArrayList<String> Retailer_idarray;

    public static class ViewPlaceHolder {
        TextView dealer_name;
        CheckBox retailer_checkbox;
        LinearLayout background_color, background_color1;
    }

    public RetailerAdapterApproveList(Context context, ArrayList<RetailerModelList> modelList) {
        notifyDataSetChanged();
        this._context = context;

        this._retailername_list = modelList;
        this.db = new DataBaseManipulate(this._context);
    }

    public int getCount() {
        return this._retailername_list.size();
    }

    public Object getItem(int position) {
        return this._retailername_list.get(position);
    }

    public long getItemId(int p) {
        return p;
    }

    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View vi, ViewGroup parent) {
        RetailerModelList retailer = new RetailerModelList();

        if (vi == null) {
            holder = new ViewPlaceHolder();
            vi = ((LayoutInflater) _context.getSystemService(_context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_approve_retailer_list, parent, false);
            vi.setTag(holder);
        } else {

            holder = (ViewPlaceHolder) vi.getTag();
        }
        holder.dealer_name = (TextView) vi.findViewById(R.id.listview_text);
        holder.retailer_checkbox = (CheckBox) vi.findViewById(R.id.check_box);
        holder.background_color = (LinearLayout) vi.findViewById(R.id.adapter_background);
        // For rows built by RetailerApproveListActivity, beatid holds the retailer name, because
        // that screen passes the name as the model's second constructor argument.
        holder.dealer_name.setText(_retailername_list.get(position).getBeatid());

        // the check box carries the model of its row
        holder.retailer_checkbox.setTag(_retailername_list.get(position));
        holder.retailer_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                RetailerModelList module = (RetailerModelList) buttonView.getTag();
                module.setChecked(buttonView.isChecked());

            }
        });
        // Fires the listener just attached, which writes the same value back into this row's
        // model, so the flag is left unchanged.
        holder.retailer_checkbox.setChecked(_retailername_list.get(position).isChecked());
        return vi;
    }
}
