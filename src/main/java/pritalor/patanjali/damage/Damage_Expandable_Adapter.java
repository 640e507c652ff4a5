package pritalor.patanjali.damage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * Damage entry list of Damage_Product_Activity: groups are damage category names, children the
 * product names of each. A typed quantity is saved at once as this order's Damage_Product row
 * (status "false" until the screen's submit marks the order Done), replacing the row's earlier
 * entry; value = rate × quantity.
 */
public class Damage_Expandable_Adapter extends Damage_Group_Adapter<String> {

    private String dealer_id = "", order_id = "", imei = "";
    private DataBaseManipulate dm;
    // Typed quantities by row key (see slotOf), kept while rows are rebuilt.
    private HashMap<String, String> qtyhashmap = new HashMap<String, String>();

    public Damage_Expandable_Adapter(Context context) {
    }

    public Damage_Expandable_Adapter(Context context, List<String> listDataHeader,
                                     HashMap<String, List<String>> listChildData,
                                     String dealer_id, String order_id, String imei) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.imei = imei;
        dm = new DataBaseManipulate(context);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh row each time, so no watcher of another row is left on it.
        convertView = LayoutInflater.from(_context).inflate(R.layout.damage_product_child, parent, false);
        final String name = (String) getChild(groupPosition, childPosition);
        final String key = "" + slotOf(groupPosition, childPosition);
        String id = "", rate = "0";
        Cursor c = dm.check_damage_product_code(name);
        if (c.moveToFirst()) {
            id = c.getString(c.getColumnIndex("id"));
            rate = c.getString(c.getColumnIndex("rate"));
        }
        c.close();
        final String productId = id, productRate = rate;
        ((TextView) convertView.findViewById(R.id.damage_proname_child)).setText(name);
        EditText mrp = (EditText) convertView.findViewById(R.id.damage_pro_mrp_child);
        mrp.setFocusable(false);
        mrp.setText(productRate);
        final EditText value = (EditText) convertView.findViewById(R.id.damage_pro_value_child);
        value.setFocusable(false);
        EditText qty = (EditText) convertView.findViewById(R.id.damage_pro_qty_child);
        String saved = qtyhashmap.get(key);
        if (saved != null) {
            qty.setText(saved);
            value.setText(String.valueOf(Double.valueOf(productRate) * Long.valueOf(saved)));
        }
        qty.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String q = s.toString();
                dm.previousDamageProductdelete(key, order_id);
                if (q.equals("")) {
                    qtyhashmap.remove(key);
                    value.setText("");
                    return;
                }
                qtyhashmap.put(key, q);
                String total = String.valueOf(Double.valueOf(productRate) * Long.valueOf(q));
                value.setText(total);
                ContentValues cv = new ContentValues();
                cv.put("damage_order_status", "false");
                cv.put("damage_catagory_id", "" + groupPosition);
                cv.put("damage_catagory_name", (String) getGroup(groupPosition));
                cv.put("damage_current_date", Validation.getDate());
                cv.put("damage_current_time", Validation.getTime());
                cv.put("damage_dealer_id", dealer_id);
                cv.put("damage_order_id", order_id);
                cv.put("damage_product_code", productId);
                cv.put("damage_product_mrp", productRate);
                cv.put("damage_product_name", name);
                cv.put("damage_product_quantity", q);
                cv.put("damage_product_sale_value", total);
                cv.put("imei", imei);
                cv.put("damage_grpID_childId", key);
                dm.InsertData("Damage_Product", cv, "damage_order_id");
            }
        });
        return convertView;
    }

    private int slotOf(int groupPosition, int childPosition) {
        return Constants.slotOf(this, groupPosition, childPosition);
    }
}
