/*
 * Binds product names to rows that each hold a quantity field and a read-only value field, and
 * remembers typed quantities by row position. One MyTextWatcher is attached when a row is first
 * inflated. getView tags the quantity field with the current position and restores its stored
 * text. The watcher writes edits back into _quantity_map under that tag. The map lives only as
 * long as this adapter instance.
 */
package pritalor.patanjali.CallWiseReporting;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.R;

public class SwapProductAdapter extends BaseAdapter {
    private Context _context;
    private ArrayList<String> _dealername_list;
    /**
     * Maps row position to the quantity text last seen in that row; an entry may hold "" because
     * restoring an empty field also fires the watcher.
     */
    private HashMap<Integer, String> _quantity_map = new HashMap<Integer, String>();

    public SwapProductAdapter(Context context, ArrayList<String> menulist) {

        this._context = context;
        this._dealername_list = menulist;
    }

    @Override
    public int getCount() {
        return _dealername_list.size();
    }

    @Override
    public Object getItem(int position) {
        return _dealername_list.get(position);
    }

    public static class ViewPlaceHolder {
        LinearLayout mLinearLayout;
        TextView mProductNameTextView;
        EditText mQuantityEditText, mTotalPriceEditText;
        EditText mQuantityEditText2, mTotalPriceEditText2;
    }


    final ViewPlaceHolder holder = new ViewPlaceHolder();

    Rect mHoverCellCurrentBounds;
    Rect mHoverCellOriginalBounds;


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewPlaceHolder holder;
        if (convertView == null) {
            holder = new ViewPlaceHolder();
            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The watcher and the empty text are set only when a row is first inflated. A recycled
            // row keeps its watcher, and its quantity field is restored per position below.
            convertView = inflater.inflate(R.layout.list_expenitem, parent, false);
            holder.mQuantityEditText = (EditText) convertView.findViewById(R.id.et_product_quantity1);
            holder.mQuantityEditText.setText("");
            holder.mQuantityEditText.addTextChangedListener(new MyTextWatcher(convertView));
            convertView.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewPlaceHolder) convertView.getTag();
        }

        holder.mLinearLayout = (LinearLayout) convertView.findViewById(R.id.main_layout);
        holder.mProductNameTextView = (TextView) convertView.findViewById(R.id.listview_text);
        holder.mProductNameTextView = (TextView) convertView.findViewById(R.id.callwise_product_name1);
        holder.mQuantityEditText = (EditText) convertView.findViewById(R.id.et_product_quantity1);
        holder.mTotalPriceEditText = (EditText) convertView.findViewById(R.id.et_product_value1);
        // The tag must be updated before setText, because setText fires the watcher. Otherwise
        // this position's text would be stored under the row's previous position. For example, a
        // row moving from position 2 (saved "5") to position 12 (nothing saved) would write ""
        // over position 2's quantity.
        holder.mQuantityEditText.setTag(position);
        String quantity = _quantity_map.get(position);
        holder.mQuantityEditText.setText(quantity == null ? "" : quantity);
        // The value field is display only: it can neither take focus nor respond to taps.
        holder.mTotalPriceEditText.setFocusable(false);
        holder.mTotalPriceEditText.setClickable(false);
        holder.mProductNameTextView.setText(_dealername_list.get(position));



        // Same rule as the retailer list: the toast appears when the last row of a list of eight
        // or more is bound.
        if (position == _dealername_list.size() - 1 && position >= 7) {
            ToastMessage.getInstance(_context).showSmallMessage("No More Product !!");
        }


        holder.mLinearLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so other handlers can still
                // act on it.
                return false;
            }
        });


        return convertView;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the row view it was created for. Typing a quantity stores it for the row's current
     * position and changes nothing else.
     */
    public class MyTextWatcher implements TextWatcher {
        View view;

        public MyTextWatcher(View view) {
            this.view = view;

        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The row's tag decides the key, not a position captured when the watcher was created,
            // since the row view is reused for other positions. The Integer check skips edits made
            // before any tag is set.
            Object tag = view.findViewById(R.id.et_product_quantity1).getTag();
            if (tag instanceof Integer) {
                _quantity_map.put((Integer) tag, editable.toString());
            }
        }
    }
}
