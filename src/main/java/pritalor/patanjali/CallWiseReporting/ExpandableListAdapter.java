/*
 * Backs an expandable list of product groups where the user types an order quantity for each
 * product. getChildView looks up each product's code, price, mrp and stock in the database. It
 * records them in maps keyed by the slotOf string for that row. Each quantity field has a watcher
 * that computes the row value as base price times quantity and keeps the typed text in arrays
 * indexed by slot. Collapsing a group writes that group's rows with a quantity into tempdatastore
 * and then clears them. A row's watcher can only price it after getChildView has stored that row's
 * base price. Saving on collapse casts the context to AddSecondaryProduct.
 */
package pritalor.patanjali.CallWiseReporting;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader;
    private HashMap<String, List<String>> _listDataChild;

    /**
     * Every map is keyed by the decimal string of slotOf. Quantity and value are filled by the
     * watcher, and the other four by the lookup in getChildView.
     */
    private HashMap<String, String> quantityhashmap = new HashMap<String, String>();
    private HashMap<String, String> valuehashmap = new HashMap<String, String>();
    private HashMap<String, String> basePricehashmap = new HashMap<String, String>();
    private HashMap<String, String> procodehmap = new HashMap<String, String>();
    private HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    private HashMap<String, String> balance_totalStock = new HashMap<String, String>();

    /**
     * Indexed by the slotOf integer. They hold the displayed quantity and value text, so a
     * recycled row view can be refilled with what was typed for its own row.
     */
    private String[] allQuntity_edit, alltotalvalueedit;

    private DataBaseManipulate db;

    /**
     * value, pro_code and qunty are scratch fields, overwritten for each row that getChildView
     * binds.
     */
    private String orderid = "", value = "", pro_code = "", qunty = "", remark = "";
    private ContentValues cv;

    /**
     * The pattern keeps exactly two decimals. For example, 12.5 × 3 = 37.5 is formatted as
     * "37.50".
     */
    private DecimalFormat dc = new DecimalFormat("0.00");

    /**
     * Set when at least one insert in the current collapse succeeds.
     */
    private boolean inserted = false;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData, String loderid, String remark) {

        orderid = loderid;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.remark = remark;

        // The arrays start with 4000 entries and grow in getChildView when a row key is larger.
        allQuntity_edit = new String[4000];

        alltotalvalueedit = new String[4000];

        db = new DataBaseManipulate(context);
        cv = new ContentValues();

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Every header must have an entry in the child map; otherwise the second get is called on
        // null.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(
                childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    String mrp;

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);
        // A fresh holder is made for every call. The view's tag holds the previous TextWatcher,
        // not a holder.
        final ViewPlaceHolder holder = new ViewPlaceHolder();
        LayoutInflater inflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_expenitem, parent,
                    false);
        }

        holder.product_name = (TextView) convertView
                .findViewById(R.id.callwise_product_name);
        holder.product_qty = (TextView) convertView
                .findViewById(R.id.product_qty);
        holder.prod_quantity = (EditText) convertView
                .findViewById(R.id.product_quantity);
        holder.prod_value = (EditText) convertView
                .findViewById(R.id.product_price);

        holder.prod_value.setEnabled(false);
        holder.prod_value.setFocusable(false);

        // Row key is the row's position counted across all groups, see slotOf
        String t = "" + slotOf(groupPosition, childPosition);
        int r = Integer.parseInt(t);
        // For example, a slot of 4005 with length 4000 grows both arrays to 4006, with the new
        // entries null.
        if (r >= allQuntity_edit.length) {
            allQuntity_edit = Arrays.copyOf(allQuntity_edit, r + 1);
            alltotalvalueedit = Arrays.copyOf(alltotalvalueedit, r + 1);
        }
        // The watcher from the view's previous binding is removed here. Otherwise the setText
        // below would fire it and write this row's text into the other row's slot.
        Object oldWatcher = holder.prod_quantity.getTag();
        if (oldWatcher instanceof TextWatcher) {
            holder.prod_quantity.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        holder.childposition_qty = r;
        holder.childposition_value = r;
        // A null entry, meaning the row was never typed in, shows as empty text.
        holder.prod_quantity.setText(allQuntity_edit[r]);
        holder.prod_value.setText(alltotalvalueedit[r]);

        Log.e("ExpandableListAdapter", "allQuntity_edit[Integer.parseint(" + groupPosition + childPosition + ")=" + allQuntity_edit[Integer.parseInt(t)]);

        holder.product_name.setText(childText);

        // pro_code, value and mrp are fields. They are reset before each lookup.
        try {
            pro_code = "";
            value = "";
            mrp = null;
            // If several rows match, the last row's code, price and mrp are kept.
            Cursor prodcursor = db.check_product_code(childText);
            if (prodcursor != null) {
                if (prodcursor.moveToFirst()) {
                    do {
                        pro_code = prodcursor.getString(prodcursor
                                .getColumnIndex("p_code"));
                        System.out.println("pro_code-----" + pro_code);
                        value = prodcursor.getString(prodcursor
                                .getColumnIndex("p_value"));
                        System.out.println("value-----" + value);

                        mrp = prodcursor.getString(prodcursor
                                .getColumnIndex("mrp"));

                    } while (prodcursor.moveToNext());
                }
                prodcursor.close();
            }

            Cursor productviewcursor = db.getAddProductQuantityStatus(pro_code);
            // With no status rows the stock is "0". Otherwise it is the last row's
            // balance_total_value.
            if (productviewcursor.getCount() != 0) {
                if (productviewcursor.moveToFirst()) {
                    do {
                        qunty = productviewcursor.getString(productviewcursor.getColumnIndex("balance_total_value"));
                    } while (productviewcursor.moveToNext());
                }
            } else {
                qunty = "0";
            }
            productviewcursor.close();
            // The product_qty view shows the mrp, not the stock.
            holder.product_qty.setText(mrp);


            // The stock, code, name and base price stored here are read by the watcher and by
            // onGroupCollapsed under the same slot key.
            balance_totalStock.put("" + slotOf(groupPosition, childPosition), qunty);
            procodehmap.put("" + slotOf(groupPosition, childPosition), pro_code);
            prodnamehashmap.put("" + slotOf(groupPosition, childPosition), childText);
            basePricehashmap.put("" + slotOf(groupPosition, childPosition), value);


        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Opens Product_Preview_Image with the code and name stored for this row's slot.
        holder.product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String pro_code = procodehmap
                        .get("" + slotOf(groupPosition, childPosition));

                String pro_name = prodnamehashmap.get("" + slotOf(groupPosition, childPosition));

                Intent inte = new Intent(_context, Product_Preview_Image.class);
                inte.putExtra("p_code", pro_code);
                inte.putExtra("p_name", pro_name);
                _context.startActivity(inte);

            }
        });

        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @SuppressWarnings({"unused", "static-access"})
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @SuppressWarnings({"unused", "static-access"})
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The raw text is stored before any parsing, so it is restored when the row is
                    // rebound even if the price calculation below fails.
                    allQuntity_edit[holder.childposition_qty] = s.toString();

                    Log.e("change data", "allQuntity_edit[" + holder.childposition_value + "]==" + allQuntity_edit[holder.childposition_value]);

                    String productquantity = holder.prod_quantity.getText()
                            .toString();

                    Log.e("ExpandableListAdapter", "prodqty=" + productquantity);

                    // Clearing the field removes the quantity and value from the maps.
                    if (!productquantity.equals("")) {

                        // For example, a base price of "12.5" and a quantity of "4" give 50.0,
                        // shown as "50.00". A missing price or a non-numeric quantity such as "."
                        // throws, and the exception is caught, so neither map is updated for that
                        // keystroke.
                        String produrate = basePricehashmap.get("" + slotOf(groupPosition, childPosition));
                        double prodprise = Double.parseDouble(produrate);
                        System.out.println("prodprises--------" + prodprise);
                        double totalvalue = prodprise
                                * Double.parseDouble(productquantity);

                        String totalvalue_user = String.valueOf(dc.format(totalvalue));

                        alltotalvalueedit[holder.childposition_value] = totalvalue_user;


                        Log.e("Expand", "alltotalvalueedit[" + groupPosition + "][" + childPosition + "]=");
                        holder.prod_value.setText(alltotalvalueedit[slotOf(groupPosition, childPosition)]);

                        // onGroupCollapsed treats a row as ordered only when it has an entry in
                        // quantityhashmap.
                        valuehashmap.put("" + slotOf(groupPosition, childPosition), totalvalue_user);
                        quantityhashmap.put("" + slotOf(groupPosition, childPosition), productquantity);
                    } else {
                        quantityhashmap.remove("" + slotOf(groupPosition, childPosition));
                        valuehashmap.remove("" + slotOf(groupPosition, childPosition));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The watcher is added after the text has been restored, so restoring the text does not
        // trigger it. The tag keeps the watcher so the next bind can remove it.
        holder.prod_quantity.addTextChangedListener(watcher);
        holder.prod_quantity.setTag(watcher);


        return convertView;
    }

    /**
     * Every key in this adapter comes from this one mapping, so maps, arrays and stored rows all
     * agree for the same row.
     */
    private int slotOf(int groupPosition, int childPosition) {
        return Constants.slotOf(this, groupPosition, childPosition);
    }

    private static class ViewPlaceHolder {
        private TextView product_name;
        private TextView product_qty;
        private EditText prod_quantity, prod_value;

        private int childposition_qty, childposition_value;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Saves the rows of this group that have a quantity to tempdatastore for this order, then
     * clears this group's quantities and values and all base prices.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        String grp = String.valueOf(groupPosition);

        // Reset for each collapse, so it reflects only this group's inserts.
        inserted = false;

        System.out.println("quantityhashmap values-------------" + quantityhashmap);

        int childcount = getChildrenCount(groupPosition);
        for (int i = 0; i < childcount; i++) {
            try {
                String totalvalue_user = valuehashmap
                        .get("" + slotOf(groupPosition, i));

                String prodcode = procodehmap
                        .get("" + slotOf(groupPosition, i));

                String productquantity = quantityhashmap
                        .get("" + slotOf(groupPosition, i));

                String prod_name = prodnamehashmap
                        .get("" + slotOf(groupPosition, i));

                String total_available_stock = balance_totalStock
                        .get("" + slotOf(groupPosition, i));

                String prod_Rate = basePricehashmap.get("" + slotOf(groupPosition, i));

                // Rows without a quantity entry are skipped and nothing is written for them.
                if (productquantity != null) {

                    // If checkProducts returns rows for this slot key and order id,
                    // deletepreviewdata is called with the same pair before the insert below.
                    Cursor dealercursor = db.checkProducts("" + slotOf(groupPosition, i), orderid);


                    if (dealercursor.getCount() != 0) {
                        db.deletepreviewdata("" + slotOf(groupPosition, i), orderid);
                    }
                    dealercursor.close();

                    // cv is shared across rows and collapses. Every column is put again for each
                    // row, so the values written are always this row's values.
                    cv.put("temp_pro_child_name", prod_name);
                    cv.put("temp_pro_qty", productquantity);
                    cv.put("temp_pro_total_value", totalvalue_user);
                    cv.put("temp_pro_rate", prod_Rate);
                    cv.put("remarks", remark);
                    cv.put("temp_pro_group_id", groupPosition);
                    // The group name column receives the group position, the same value as the
                    // group id.
                    cv.put("temp_pro_group_name", groupPosition);
                    cv.put("temp_pro_stock_value", total_available_stock);
                    cv.put("temp_pro_child_id", prodcode);

                    cv.put("temp_pro_order_id", orderid);
                    // If the context is not an AddSecondaryProduct, the cast throws inside the try
                    // block, so that row is not inserted.
                    cv.put("temp_pro_dealerid",
                            ((AddSecondaryProduct) _context).dealer_id);
                    cv.put("temp_pro_beatid",
                            ((AddSecondaryProduct) _context).beat_id);
                    cv.put("temp_pro_retailerid",
                            ((AddSecondaryProduct) _context).retailer_id);
                    cv.put("temp_pro_grpId_childId", "" + slotOf(groupPosition, i));

                    // A result greater than 0 is treated as a successful insert.
                    long insertVal = db.InsertData("tempdatastore", cv, "id");
                    if (insertVal > 0) {
                        inserted = true;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (inserted)
            System.out.println("value inserted");

        // Only the maps are cleared here. The text arrays keep their entries, so rows of this
        // group show their old text again when rebound.
        for (int i = 0; i < childcount; i++) {
            quantityhashmap.remove("" + slotOf(groupPosition, i));
            valuehashmap.remove("" + slotOf(groupPosition, i));
        }
        // All base prices are dropped, not only this group's. getChildView stores them again when
        // each row is bound.
        basePricehashmap.clear();

        // This rebinds the visible rows, and that binding refills basePricehashmap.
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so the list does not rely on them staying stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, parent,
                    false);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);

        final ImageView thumbnail = (ImageView) convertView
                .findViewById(R.id.expendicon);

        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        // The icon reflects the expanded state passed in for this binding.
        if (isExpanded)
            thumbnail.setImageDrawable(_context.getResources().getDrawable(
                    R.drawable.collapse));

        else
            thumbnail.setImageDrawable(_context.getResources().getDrawable(
                    R.drawable.expand));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
