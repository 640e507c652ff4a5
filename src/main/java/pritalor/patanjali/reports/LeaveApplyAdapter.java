/*
 * Shows leave entries in a RecyclerView and lets the reviewer approve or reject each one. Each row
 * shows the person's name, their remarks ("NA" when empty) and the date, with a radio group and a
 * reason field. Choices are written straight into the LeaveApplyData items of the list passed in:
 * "1" for approve, or "2" for reject with the typed reason. The caller therefore reads the
 * decisions from its own list once the reviewer is done.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class LeaveApplyAdapter extends RecyclerView.Adapter<LeaveApplyAdapter.ViewAdapter> {

    private Context mCtx;
    private ArrayList<LeaveApplyData> mList;
    private LeaveApplyData leaveApplyData;

    /**
     * The caller's list object itself is kept, so row edits change the caller's items. Any later
     * change in its size has to be followed by a notify call.
     */
    public LeaveApplyAdapter(Context mCtx, ArrayList<LeaveApplyData> mList) {
        this.mCtx = mCtx;
        this.mList = mList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public LeaveApplyAdapter.ViewAdapter onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_leaveapplyadapter, viewGroup, false);
        return new ViewAdapter(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final LeaveApplyAdapter.ViewAdapter mViewHolder, final int i) {
        mViewHolder.userName_tv45.setText(mList.get(i).getFullname());
        // remarks must be non-null, or equals throws here. An empty string shows as NA.
        if (mList.get(i).getRemarks().equals("")) {
            mViewHolder.remarks_tv45.setText("NA");

        } else {
            mViewHolder.remarks_tv45.setText(mList.get(i).getRemarks());
        }
        mViewHolder.date_tv45.setText(mList.get(i).getCheckin_date());

        // A recycled row shows this item's own decision and reason, not those of the item it
        // showed before; -1 clears the check of an undecided item. The old listener is removed
        // first, as it would write the change into the item the row showed before.
        mViewHolder.RG_leave.setOnCheckedChangeListener(null);
        mViewHolder.RG_leave.check("1".equals(mList.get(i).getStrapprovelstutus()) ? R.id.rb_leave_yes
                : "2".equals(mList.get(i).getStrapprovelstutus()) ? R.id.rb_leave_no : -1);
        // The reason field is hidden only for approved items; rejected and undecided items show
        // it.
        mViewHolder.remark_leave_notapprove.setVisibility("1".equals(mList.get(i).getStrapprovelstutus()) ? View.GONE : View.VISIBLE);

        mViewHolder.RG_leave.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Approving clears the stored reason, while rejecting keeps whatever was typed.
                // Both write through the position captured in this bind.
                if (checkedId == R.id.rb_leave_yes) {

                    mList.get(i).setStrapprovelstutus("1");
                    mList.get(i).setApprovelstutusremarks("");

                    mViewHolder.remarks_tv45.setVisibility(View.VISIBLE);
                    mViewHolder.remark_leave_notapprove.setVisibility(View.GONE);

                }if (checkedId == R.id.rb_leave_no) {

                    mList.get(i).setStrapprovelstutus("2");

                    mViewHolder.remarks_tv45.setVisibility(View.VISIBLE);
                    mViewHolder.remark_leave_notapprove.setVisibility(View.VISIBLE);

                }
            }
        });

        // The previous bind's watcher is detached before setText. Otherwise loading this item's
        // reason would be copied into the item the row showed before.
        if (mViewHolder.remarkWatcher != null) {
            mViewHolder.remark_leave_notapprove.removeTextChangedListener(mViewHolder.remarkWatcher);
        }
        mViewHolder.remark_leave_notapprove.setText(mList.get(i).getApprovelstutusremarks());
        mViewHolder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Every keystroke copies the whole field text into the item, so the list
                    // always holds the latest reason.
                    mList.get(i).setApprovelstutusremarks(mViewHolder.remark_leave_notapprove.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        mViewHolder.remark_leave_notapprove.addTextChangedListener(mViewHolder.remarkWatcher);

        }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's views and its current reason watcher, which is kept so the next bind can
     * detach it. The decision is read and set through RG_leave by the radio button ids.
     */
    public class ViewAdapter extends RecyclerView.ViewHolder {
        TextView userName_tv45, date_tv45, remarks_tv45;
        EditText remark_leave_notapprove;
        TextWatcher remarkWatcher;
        RadioButton rb_leave_yes, rb_leave_no;
        RadioGroup RG_leave;

        public ViewAdapter(@NonNull View itemView) {
            super(itemView);
            userName_tv45 = itemView.findViewById(R.id.userName_tv45);
            date_tv45 = itemView.findViewById(R.id.date_tv45);
            rb_leave_yes = itemView.findViewById(R.id.rb_leave_yes);
            rb_leave_no = itemView.findViewById(R.id.rb_leave_no);
            remark_leave_notapprove = itemView.findViewById(R.id.remark_leave);
            remarks_tv45 = itemView.findViewById(R.id.remarks_tv45);
            RG_leave = itemView.findViewById(R.id.RG_leave);


        }
    }
}
