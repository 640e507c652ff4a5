/*
 * Shows a list of distributor orders in a RecyclerView, one primary_sale_tracking_details_wise row
 * per DistributorOrderReportModel. Each row shows dealer, order id, user, sale date and sale case,
 * plus a disabled SeekBar whose progress mirrors the order's status. Tapping the row's text area
 * reveals a tracking panel, and tapping that panel hides it again.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import pritalor.patanjali.R;

class DistributorOrderReportAdapter extends RecyclerView.Adapter<DistributorOrderReportAdapter.ViewAdapter> {
    /**
     * Kept by reference from the constructor; getItemCount and binding read it directly, so
     * changes the caller makes to the list appear only after a notify call.
     */
    private List<DistributorOrderReportModel> mListData;
    Context mCtx;
    DistributorOrderReportModel mDistributorOrderModel;
    int status;

    public DistributorOrderReportAdapter(Context mCtx, List<DistributorOrderReportModel> mListData) {
        this.mCtx = mCtx;
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.primary_sale_tracking_details_wise, viewGroup, false);
        return new ViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewAdapter viewAdapter, final int position) {
        viewAdapter.name.setText(mListData.get(position).getDealer_name());
        viewAdapter.order_id.setText(mListData.get(position).getOrder_id());
        viewAdapter.user_name.setText(mListData.get(position).getUsername());
        viewAdapter.sale_date.setText(mListData.get(position).getSale_date());
        viewAdapter.sale_case.setText(mListData.get(position).getSale_case());
        // Status 0 to 4 maps one-to-one onto SeekBar progress; any other value leaves the progress
        // from the holder's previous binding, since rows are recycled. Example: status 3 sets
        // progress 3.
        status = mListData.get(position).getStatus();
        if (status == 0) {
            viewAdapter.seekbar.setProgress(0);
        } else if (status == 1) {
            viewAdapter.seekbar.setProgress(1);
        } else if (status == 2) {
            viewAdapter.seekbar.setProgress(2);
        } else if (status == 3) {
            viewAdapter.seekbar.setProgress(3);
        } else if (status == 4) {
            viewAdapter.seekbar.setProgress(4);
        }

        // The text area shows the tracking panel and the panel hides itself when tapped, so the
        // two listeners toggle one row's panel without touching other rows.
        viewAdapter.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistributorOrderReportModel mData = mListData.get(position);
                viewAdapter.layout2.setVisibility(View.VISIBLE);
            }
        });

        viewAdapter.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewAdapter.layout2.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return mListData.size();
    }

    /**
     * Caches the row's views once at creation so binding only sets values; the SeekBar is disabled
     * so it only displays status and cannot be dragged.
     */
    public class ViewAdapter extends RecyclerView.ViewHolder {
        TextView name, textview1, textview2, textview3, textview4, textview5, sale_date, user_name, sale_case, order_id;
        LinearLayout layout1, layout2;
        SeekBar seekbar;

        public ViewAdapter(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dealername);
            order_id = itemView.findViewById(R.id.orderid);
            sale_date = itemView.findViewById(R.id.sale_date);
            user_name = itemView.findViewById(R.id.user_name);
            sale_case = itemView.findViewById(R.id.sale_case);
            textview1 = itemView.findViewById(R.id.tv_task_status_newly_developed);
            textview2 = itemView.findViewById(R.id.tv_task_status_developed);
            textview3 = itemView.findViewById(R.id.tv_task_status_in_progress);
            textview4 = itemView.findViewById(R.id.tv_task_status_completed);
            textview5 = itemView.findViewById(R.id.tv_order_punch);
            layout1 = itemView.findViewById(R.id.layout_text);
            layout2 = itemView.findViewById(R.id.order_tracking);
            seekbar = itemView.findViewById(R.id.seekBar);
            seekbar.setEnabled(false);
        }
    }
}
