/*
 * Backs an expandable list in which each group title maps to a list of product names, and each
 * product row takes a case quantity and shows its computed value. Rows are keyed by a slot number
 * from slotOf. getChildView looks up each product's code, unit price and piece rate in the
 * database under that key, and its text watcher keeps the entered quantities and totals in the
 * slot arrays and maps. When a group collapses, onGroupCollapsed tries to write each of its
 * children that has an entered quantity into the tempdatastore table for the current order, then
 * clears the entered quantities.
 */
package pritalor.patanjali.CallWiseReporting;

import android.content.ContentValues;
import android.content.Context;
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
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class ProductOnRetailerAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    private DataBaseManipulate db;
    /**
     * Written as it stands into the remarks column of every saved row; this class never assigns it
     * another value.
     */
    String remark = "";

    /**
     * Entered quantity per slot key. Only children with a key here are saved on collapse, and the
     * map is emptied after each collapse.
     */
    HashMap<String, String> quantityhashmap = new HashMap<String, String>();
    /**
     * Row total per slot key, already formatted to two decimals.
     */
    HashMap<String, String> valuehashmap = new HashMap<String, String>();
    HashMap<String, String> procodehmap = new HashMap<String, String>();
    HashMap<String, String> schemehashmap = new HashMap<String, String>();
    HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    /**
     * Balance per slot key, which getChildView sets to "0".
     */
    HashMap<String, String> product_balance_qty = new HashMap<String, String>();
    /**
     * Unit price per slot key, taken from the p_value column and multiplied by the quantity.
     */
    HashMap<String, String> productpricehashmap = new HashMap<String, String>();
    HashMap<String, String> productpcsratehashmap = new HashMap<String, String>();

    /**
     * Per-slot text that outlives the row views: getChildView builds new views each time and
     * refills them from these arrays.
     */
    private String[] allQuntity_edit;
    private String[] alltotalvalueedit;
    private String[] Allproscheme;
    private String value = "";
    private String pro_code = "";
    private String qunty = "";
    private String scheme = "";
    private String mrp = "";
    /**
     * Always keeps two decimals, so 50 prints as "50.00".
     */
    DecimalFormat dc = new DecimalFormat("0.00");
    /**
     * One ContentValues is reused for every insert; each put overwrites its key, so a row carries
     * the current child's values.
     */
    ContentValues cv;

    /**
     * Set when any insert in the latest collapse returns a positive row id.
     */
    boolean inserted = false;
    String orderid;

    public ProductOnRetailerAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData, String orderid, String scheme) {
        // Tags every row this adapter saves, and scopes the delete done before each save.
        this.orderid = orderid;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        db = new DataBaseManipulate(_context);
        // Each slot index is the child's position counted across all groups in order, so group 1,
        // child 0 follows the last child of group 0.
        allQuntity_edit = new String[20000];
        alltotalvalueedit = new String[20000];
        Allproscheme = new String[20000];
        Log.e("Parent size", " " + _listDataHeader.size());
        Log.e("Parent size", " " + _listDataChild.size());
        cv = new ContentValues();
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String child = (String) getChild(groupPosition, childPosition);
        final String childCopy = (String) getChild(groupPosition, childPosition);
        noOp();
            // A new row is inflated on every call rather than reusing convertView, which is why
            // the typed text is restored from the slot arrays.
            final ViewPlaceHolder holder = new ViewPlaceHolder();
            LayoutInflater inflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.list_expenitem, parent, false);
            holder.product_name=(TextView)convertView.findViewById(R.id.callwise_product_name1);
            holder.prod_quantity = (EditText) convertView.findViewById(R.id.et_product_quantity1);
            holder.prod_value = (EditText) convertView.findViewById(R.id.et_product_value1);
            holder.prod_value.setEnabled(false);
            holder.prod_value.setFocusable(false);
            // This list saves cases alone: the layout's pieces field with its arrows and its deposit stay hidden.
            for (int id : new int[]{R.id.iv_minus_pcs_expandablelistadapter2, R.id.et_product_pcs_quantity1,
                    R.id.iv_plus_pcs_expandablelistadapter2, R.id.et_product_deposit1}) {
                convertView.findViewById(id).setVisibility(View.GONE);
            }
            final int slot = slotOf(groupPosition, childPosition);
            final String key = "" + slot;
            holder.childposition_qty = slot;
            holder.childposition_scheme = slot;
            holder.childposition_value = slot;

            // Restores text typed before the row was last rebuilt. A slot of 20000 or more throws
            // here, outside any try block.
            holder.prod_quantity.setText(allQuntity_edit[slot]);
            holder.prod_value.setText(alltotalvalueedit[slot]);


            holder.product_name.setText(childCopy);


        try {
            // Reset first so that a product missing from the table stores an empty code and price,
            // not the previous row's.
            pro_code = "";
            value = "";
            mrp = "";
            // The product name shown in the row is the lookup key.
            Cursor cursor = db.check_product_code(child);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // If several rows match, the last one's values are kept.
                    do {
                        pro_code = cursor.getString(cursor.getColumnIndex("p_code"));
                        value = cursor.getString(cursor.getColumnIndex("p_value"));
                        mrp = cursor.getString(cursor.getColumnIndex("mrp"));
                        productpcsratehashmap.put(key, cursor.getString(cursor.getColumnIndex("pcs_rate")));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            Cursor c = db.getAddProductQuantityStatus(pro_code);
            c.getCount();
            c.close();
            // The balance recorded for every product in this step is "0".
            qunty = "0";

            // These maps hold code, name, balance and unit price under the same slot key
            // that onGroupCollapsed reads back.
            procodehmap.put(key, pro_code);
            prodnamehashmap.put(key, childCopy);
            product_balance_qty.put(key, qunty);
            productpricehashmap.put(key, value);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each freshly inflated quantity field gets its own watcher, bound to this row's slot and
        // key.
        holder.prod_quantity.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The raw text is saved first, so it is kept even when the parsing below
                    // fails, for example on "." .
                    allQuntity_edit[holder.childposition_qty] = s.toString();
                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");
                    String quantity = holder.prod_quantity.getText().toString();
                    // Example: a unit price of "12.5" and a quantity of "4" give 50.0, stored as
                    // "50.00". A missing price or non-numeric text throws and is only logged.
                    // Clearing the field skips this block, so the maps keep the last non-empty
                    // quantity and total.
                    if (!quantity.equals("")) {
                        double totalVal = Double.parseDouble(productpricehashmap.get(key)) * Double.parseDouble(quantity);
                        String totalValue = String.valueOf(dc.format(totalVal));
                        alltotalvalueedit[holder.childposition_value] = totalValue;
                        holder.prod_value.setText(alltotalvalueedit[slot]);
                        valuehashmap.put(key, totalValue);
                        quantityhashmap.put(key, quantity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        return convertView;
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

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Reset so the message below reflects only this collapse.
        inserted = false;
        String time = String.valueOf(groupPosition);
        System.out.println("quantityhashmap values=======================" + quantityhashmap);
        int count = getChildrenCount(groupPosition);
        for (int k = 0; k < count; k++) {
            try {
                String timeUid = Validation.timeUniqueId();
                // The same slot key that getChildView used, so values typed in this group are
                // found here.
                String key = "" + slotOf(groupPosition, k);
                String totla_value = valuehashmap.get(key);
                String productid = procodehmap.get(key);
                String productqunatyt = quantityhashmap.get(key);
                String productName = prodnamehashmap.get(key);
                String pro_senior = product_balance_qty.get(key);
                // The uid is the numeric sum of the product code and the time id, so both must
                // parse as int. Otherwise the catch skips this child.
                String uid = String.valueOf(Integer.parseInt(productid) + Integer.parseInt(timeUid));
                String prorate = productpricehashmap.get(key);

                // Children whose quantity was not entered since the last collapse are skipped.
                if (productqunatyt != null) {
                    // An earlier row of this product in this order is replaced, so the product
                    // keeps one stored row.
                    db.deleteproductfrom_table("tempdatastore", orderid, productid);
                    cv.put("temp_pro_child_name", productName);
                    cv.put("temp_pro_qty", productqunatyt);
                    cv.put("temp_pro_total_value", totla_value);
                    cv.put("temp_pro_uid", uid);
                    cv.put("temp_pro_group_id", _listDataHeader.get(groupPosition));
                    cv.put("temp_pro_child_id", productid);
                    cv.put("temp_pro_stock_value",pro_senior);
                    // String concatenation, not a sum: group 1, child 2 gives "12".
                    cv.put("temp_pro_grpId_childId",""+groupPosition+k);
                    cv.put("remarks",remark);
                    cv.put("temp_pro_rate", prorate);
                    cv.put("temp_pro_pcs_rate", productpcsratehashmap.get(key));
                    cv.put("temp_pro_order_id",orderid);
                    // Dealer, beat and retailer ids are read from saved preferences under these
                    // names.
                    cv.put("temp_pro_dealerid", Constants.getPrefrence(_context, "DEALERID"));
                    cv.put("temp_pro_beatid", Constants.getPrefrence(_context, "BEATID"));
                    cv.put("temp_pro_retailerid", Constants.getPrefrence(_context, "RETAILERID"));
                    cv.put("temp_pro_grpId_childId","" + groupPosition + k);
                    // A positive return is treated as a successful insert.
                    long d = db.InsertData("tempdatastore", cv, "id");

                    if (d > 0) {
                        inserted = true;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (inserted) {
            System.out.println("value inserted");
        }
        // Only the quantities are cleared, so the next collapse saves just the rows edited again.
        // Totals, codes and prices stay in their maps.
        quantityhashmap.clear();
        schemehashmap.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        LayoutInflater inflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.list_group, parent, false);
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        ImageView volume = (ImageView) convertView.findViewById(R.id.expendicon);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        // The icon follows the group's state: collapse when open, expand when closed.
        if (isExpanded) {
            volume.setImageDrawable(_context.getResources().getDrawable(R.drawable.collapse));
        } else {
            volume.setImageDrawable(_context.getResources().getDrawable(R.drawable.expand));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void noOp() {
    }

    /**
     * Maps a group and child pair to its slot through Constants.slotOf, which is passed this
     * adapter.
     */
    private int slotOf(int groupPosition, int childPosition) {
        return Constants.slotOf(this, groupPosition, childPosition);
    }

    /**
     * Holds one row's views. The three position fields are all set to the same slot.
     */
    private static class ViewPlaceHolder {
        private EditText prod_value;
        private EditText prod_quantity;
        private EditText prod_scheme;
        private TextView product_name;
        private TextView product_qty;
        private TextView product_price;
        private int childposition_qty;
        private int childposition_scheme;
        private int childposition_value;
    }
}
