/*
 * Shows one row per DetailFullFillmentModel, with the retailer name and an editable amount. Typed
 * amounts are kept in arrtemp by position, so they survive when rows are recycled. A single shared
 * TextWatcher writes into arrtemp[editingPosition], and focus listeners keep editingPosition
 * pointing at the row being typed in. getView removes the watcher before restoring a row's text
 * and adds it back afterwards, so the restored text is not written into another row's slot.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

@SuppressWarnings("ALL")
public class RetailerFulfillmentAdapter extends BaseAdapter {

    Context context;
    ArrayList<DetailFullFillmentModel> groupList = new ArrayList<DetailFullFillmentModel>();

    ViewHoder holder;
    String arrtemp[];

    public RetailerFulfillmentAdapter(ArrayList<DetailFullFillmentModel> groupList, Context ctx) {
        this.groupList = groupList;
        this.context = ctx;
        // Sized once from the starting list. Rows added later would go past the end, and
        // arrtemp[position] would throw. Empty entries are null, which setText shows as an empty
        // field.
        arrtemp = new String[groupList.size()];
    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @Override
    public Object getItem(int position) {
        return groupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ViewHoder {
        TextView mRetailerNameTextView;
        EditText mRetailerFulfillmentValueEditText;
        int ref;
    }

    /**
     * This is the row shown by the focused field. The shared watcher writes into this slot.
     */
    private int editingPosition = 0;

    // stores the typed amount for the row that currently has focus
    private TextWatcher watcher = new TextWatcher() {
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Stores the whole current text. Typing "12" while row 3 has focus leaves arrtemp[3] =
            // "12".
            arrtemp[editingPosition] = charSequence.toString();
            Log.e("adapter", "arrtemp["+editingPosition+"]" +arrtemp[editingPosition]);
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {


        }
    };


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on every call, but it is thrown away when a recycled view
        // supplies its own through the tag.
        holder = new ViewHoder();
        View v = convertView;
        if (v == null) {
            v = View.inflate(context, R.layout.layout_detailretailerfulfillmentinfo,
                    null);
            holder.mRetailerNameTextView = (TextView) v.findViewById(R.id.tv_retailerName);
            holder.mRetailerFulfillmentValueEditText = (EditText) v.findViewById(R.id.et_retailerFulfillmentAmount);
            v.setTag(holder);
        } else {
            holder = (ViewHoder) v.getTag();
        }
        holder.ref = position;

        // Detached first, so the setText below does not fire the watcher and copy this row's
        // stored value into the slot of the row that last had focus.
        holder.mRetailerFulfillmentValueEditText.removeTextChangedListener(watcher);

        holder.mRetailerNameTextView.setText(groupList.get(position).getName());

        holder.mRetailerFulfillmentValueEditText.setText(arrtemp[position]);

        // Replaced on every bind, so focus gives the position this view is showing now, not the
        // one it showed before it was recycled.
        holder.mRetailerFulfillmentValueEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editingPosition = position;
                }
            }
        });

        // A recycled field may still hold focus; this moves the target slot to its new position
        // before the watcher is added again.
        if (holder.mRetailerFulfillmentValueEditText.hasFocus()) {
            editingPosition = position;
        }

        holder.mRetailerFulfillmentValueEditText.addTextChangedListener(watcher);

        return v;

    }

}
