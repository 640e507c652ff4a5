/*
 * Backs the product list: holds the activity's full list plus a filtered view of it, draws each
 * row with case and piece quantity boxes, and recomputes the row total whenever either box
 * changes. getView sets the row's ChildModel as the tag of both boxes, so the per-view
 * TextWatchers find and update the model the view currently shows. The watchers write quantities
 * and total into those models, which are the same objects the activity holds and later saves
 * through getFilteredData. The search filter matches product names case-insensitively and replaces
 * filteredList, which getCount, getItem and getView read.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pritalor.patanjali.CallWiseReporting.ChildModel;
import pritalor.patanjali.R;

public class AddProductFulfillmentAdapter extends BaseAdapter implements Filterable {

    Context mCtx;
    /**
     * The same list object the activity passed in; the filter searches it and an empty search
     * hands it back whole.
     */
    ArrayList<ChildModel> mProductArraylist;
    /**
     * Created once in the constructor and set as the tag of every inflated row, so all rows and
     * both watchers work through this single holder; getView reloads its view fields from the
     * current row each time.
     */
    ChildViewHolder childViewHolder;
    private CustomFilter customFilter;
    /**
     * Starts as a copy of all items; after filtering it is the filter's new list, or the full
     * product list itself when the search is empty.
     */
    private List<ChildModel> filteredList;

    /**
     * Each watcher adds the new row total minus the old one, so a row going from 240 to 270 adds
     * 30.
     */
    Double orderTotal = 0.0;


    AddProductFulfillmentAdapter(Context context, ArrayList<ChildModel> productArrayList) {
        mCtx = context;
        mProductArraylist = productArrayList;
        childViewHolder = new ChildViewHolder();
        filteredList = new ArrayList<>();
        filteredList.addAll(mProductArraylist);
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the filtered order, so the same product can get a different id after a
        // search.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ChildModel recordItem = filteredList.get(position);
        MyTextWatcher myTextWatcher;
        MyPCSTextWatcher myPCSTextWatcher;
        // Watchers are attached only when a view is inflated; a recycled view keeps its own pair,
        // so each box never gets a second watcher.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_addproductfulfillmentadapter, parent, false);
            childViewHolder.mQuantityEditText = view.findViewById(R.id.et_product_quantity1);

            myTextWatcher = new MyTextWatcher(view);
            childViewHolder.mQuantityEditText.addTextChangedListener(myTextWatcher);

            childViewHolder.mPCSQuantityEditText = view.findViewById(R.id.et_product_pcs_quantity1);
            myPCSTextWatcher = new MyPCSTextWatcher(view);
            childViewHolder.mPCSQuantityEditText.addTextChangedListener(myPCSTextWatcher);
            view.setTag(childViewHolder);
        } else {
            view = convertView;
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        childViewHolder.mProductNameTextView = view.findViewById(R.id.callwise_product_name1);
        childViewHolder.mBasePriceTextView = view.findViewById(R.id.callwise_product_mrp);
        childViewHolder.mPCSMrpTextView = view.findViewById(R.id.callwise_product_pcs_mrp);
        childViewHolder.mQuantityEditText = view.findViewById(R.id.et_product_quantity1);
        childViewHolder.mPCSQuantityEditText = view.findViewById(R.id.et_product_pcs_quantity1);
        // Tagging both boxes with the current item is what points a recycled view's watchers at
        // the right model.
        childViewHolder.mQuantityEditText.setTag(recordItem);
        childViewHolder.mPCSQuantityEditText.setTag(recordItem);
        childViewHolder.mTotalPriceEditText = view.findViewById(R.id.et_product_value1);
        // Not focusable, so the total changes only through the watchers.
        childViewHolder.mTotalPriceEditText.setFocusable(false);

        // setText fires the box's watcher; when the text equals the model's stored value, the
        // watcher's equality check leaves the model and total untouched.
        if (recordItem.getProdTotalPrice() != null && !recordItem.getProdTotalPrice().isEmpty()) {
            childViewHolder.mTotalPriceEditText.setText(recordItem.getProdTotalPrice());
        } else {
            childViewHolder.mTotalPriceEditText.setText("");
        }
        if (recordItem.getCasequantity() != null && !recordItem.getCasequantity().isEmpty()) {
            childViewHolder.mQuantityEditText.setText(recordItem.getCasequantity());
        } else {
            childViewHolder.mQuantityEditText.setText("");
        }
        if (recordItem.getQuantity() != null && !recordItem.getQuantity().isEmpty()) {
            childViewHolder.mPCSQuantityEditText.setText(recordItem.getQuantity());
        } else {
            childViewHolder.mPCSQuantityEditText.setText("");
        }

        String productName = recordItem.getProdutName();
        // String concatenation shows "₹null" if the model has no MRP.
        String price = "₹" + recordItem.getProdMrp();
        String pcs_Price = "₹" + recordItem.getPcsmrp();

        childViewHolder.mBasePriceTextView.setText(price);
        childViewHolder.mPCSMrpTextView.setText(pcs_Price);
        childViewHolder.mProductNameTextView.setText(productName);
        return view;
    }

    @Override
    public Filter getFilter() {
        // One filter is built lazily and reused for every search.
        if (customFilter == null) {
            customFilter = new CustomFilter();
        }
        return customFilter;
    }

    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty search returns mProductArraylist itself rather than a copy.
            if (constraint != null && constraint.length() > 0) {
                List<ChildModel> tempList = new ArrayList<>();

                // search content in product list
                for (ChildModel child : mProductArraylist) {
                    // Both sides are lowercased, so "oa" matches both "Soap" and "SOAP".
                    if (child.getProdutName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        tempList.add(child);
                    }
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;
            } else {
                filterResults.count = mProductArraylist.size();
                filterResults.values = mProductArraylist;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the list that getCount, getView and getFilteredData read.
            filteredList = (List<ChildModel>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    private class ChildViewHolder {

        LinearLayout mProductLayout;
        TextView mProductNameTextView;
        TextView mBasePriceTextView;
        TextView mPCSMrpTextView;
        EditText mQuantityEditText, mQuantityEditText2;
        EditText mPCSQuantityEditText, mPCSQuantityEditText2;
        EditText mTotalPriceEditText, mTotalPriceEditText2;
    }

    /**
     * Watches the case quantity box of the one row view it was created with.
     */
    private class MyTextWatcher implements TextWatcher {
        View view;

        MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            DecimalFormat df = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
            final String eventName = editable.toString();

            childViewHolder.mQuantityEditText2 = view.findViewById(R.id.et_product_quantity1);
            childViewHolder.mTotalPriceEditText2 = view.findViewById(R.id.et_product_value1);
            // The tag set by getView is the model this view shows now, even after recycling.
            ChildModel record = (ChildModel) childViewHolder.mQuantityEditText2.getTag();

            String strValue;
            // A blank box counts as "0" for the comparison and the sum, but the raw text, possibly
            // "", is what gets stored.
            if (editable.toString().trim().equals("")) {
                strValue = "0";
            } else {
                strValue = editable.toString().trim();
            }

            Double total_temp = 0.0;
            // Recomputes only when the value differs from the stored case quantity; typing the
            // same "2" again changes nothing.
            if (!record.getCasequantity().equals(strValue)) {
                // Text that is not a whole number, such as "1.5", makes parseInt throw.
                int enter_qty = Integer.parseInt(strValue);
                String produtPrice = record.getProdBasePrice();
                Double val_rate = Double.parseDouble(produtPrice);
                String str_finl_total = record.getProdTotalPrice();
                // The model's stored total must already hold a number, since parseDouble cannot
                // read null or "".
                Double finl_total = Double.parseDouble(str_finl_total);
                Double pcsRate = Double.valueOf(record.getPcsrate());
                // case total = case quantity * case rate + piece quantity * piece rate
                if (record.getQuantity() != null) {
                    if (!record.getQuantity().isEmpty()) {
                        int pcsQty = Integer.valueOf(record.getQuantity());
                        total_temp = (double) pcsQty * pcsRate;
                    }
                }
                // With case rate 120, 2 cases, piece rate 10 and 3 pieces: 240 + 30 = 270, and
                // "0.##" formats it as "270".
                double valu = val_rate * enter_qty + total_temp;
                Double currentvalue = valu - finl_total;
                Double sub_Total = Double.valueOf(df.format(currentvalue));
                String str_sub_total = df.format(valu);
                orderTotal = orderTotal + sub_Total;

                record.setCasequantity(editable.toString());
                record.setProdTotalPrice(str_sub_total);

                childViewHolder.mTotalPriceEditText2.setText(record.getProdTotalPrice());
            }
        }
    }

    /**
     * Mirrors MyTextWatcher for the piece box; both compute case quantity times case rate plus
     * piece quantity times piece rate, so either box yields the same row total.
     */
    private class MyPCSTextWatcher implements TextWatcher {
        View view;

        MyPCSTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            DecimalFormat df = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
            final String eventName = editable.toString();

            childViewHolder.mPCSQuantityEditText2 = view.findViewById(R.id.et_product_pcs_quantity1);
            childViewHolder.mTotalPriceEditText2 = view.findViewById(R.id.et_product_value1);
            ChildModel recordItem = (ChildModel) childViewHolder.mPCSQuantityEditText2.getTag();
            String strValue;
            if (editable.toString().trim().equals("")) {
                strValue = "0";
            } else {
                strValue = editable.toString().trim();
            }

            Double pcsprice = 0.0;
            Double itemCaseTotal = 0.0;
            // The stored piece quantity must be non-null for this comparison.
            if (!recordItem.getQuantity().equals(strValue)) {
                int enter_qty = Integer.parseInt(strValue);
                String productPrice = recordItem.getProdBasePrice();

                pcsprice = Double.parseDouble(recordItem.getPcsrate());
                String str_finl_total = recordItem.getProdTotalPrice();

                Double finl_total = Double.parseDouble(str_finl_total);
                Double val_rate1 = Double.valueOf(productPrice);
                if (recordItem.getCasequantity() != null) {
                    if (!recordItem.getCasequantity().isEmpty()) {
                        int caseQty = Integer.valueOf(recordItem.getCasequantity());
                        itemCaseTotal = caseQty * val_rate1;
                    }
                }
                // With 3 pieces at 10 and 2 cases at 120: 30 + 240 = 270, the same total the case
                // watcher gives.
                double valu = pcsprice * enter_qty + itemCaseTotal;
                Double currentvalue = valu - finl_total;
                Double sub_Total = Double.valueOf(df.format(currentvalue));
                String str_sub_total = df.format(valu);
                orderTotal = orderTotal + sub_Total;

                // Raw text is kept, so a cleared box stores "" and the activity's save loop then
                // skips the row.
                recordItem.setQuantity(editable.toString());
                recordItem.setProdTotalPrice(str_sub_total);

                childViewHolder.mTotalPriceEditText2.setText(recordItem.getProdTotalPrice());
            }
        }
    }

    /**
     * Walks the full list regardless of the search, keeping rows with at least one non-empty
     * quantity unless both are "0"; case "" with 4 pieces is kept, "0" and "0" is not.
     */
    public ArrayList<ChildModel> getAllData() {
        ArrayList<ChildModel> savingDataModel = new ArrayList<>();
        for (ChildModel rowItem : mProductArraylist) {
            if ((rowItem.getCasequantity() != null && !rowItem.getCasequantity().isEmpty()) ||
                    (rowItem.getQuantity() != null && !rowItem.getQuantity().isEmpty())) {
                if (!(rowItem.getCasequantity().equals("0") && rowItem.getQuantity().equals("0"))) {
                    savingDataModel.add(rowItem);
                }
            }
        }
        return savingDataModel;
    }

    /**
     * Returns the live list that publishResults replaces, so the caller sees only rows that pass
     * the current search.
     */
    public List<ChildModel> getFilteredData() {
        return filteredList;
    }
}
