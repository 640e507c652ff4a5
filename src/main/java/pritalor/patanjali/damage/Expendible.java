package pritalor.patanjali.damage;

import android.content.ContentValues;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.CallWiseReporting.ChildModel;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * Damage entry list of damage.Damage: groups are product categories, children the products
 * (ChildModel). A typed quantity is written at once as this order's damage123 line (rate = the
 * product's unit value, total = rate × quantity), updating the line when it already exists.
 */
public class Expendible extends Damage_Group_Adapter<ChildModel> {

    private String order_id;
    private DataBaseManipulate db;

    public Expendible(Context context, List<String> listDataHeader,
                      HashMap<String, List<ChildModel>> listChildData, String order_id) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.order_id = order_id;
        db = new DataBaseManipulate(context);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh row each time, so no watcher of another row is left on it.
        convertView = LayoutInflater.from(_context).inflate(R.layout.damage_product_child, parent, false);
        final ChildModel model = (ChildModel) getChild(groupPosition, childPosition);
        final String rate = db.getproduct_value(model.getProductId());
        ((TextView) convertView.findViewById(R.id.damage_proname_child)).setText(model.getProdutName());
        EditText mrp = (EditText) convertView.findViewById(R.id.damage_pro_mrp_child);
        mrp.setFocusable(false);
        mrp.setText(rate);
        final EditText value = (EditText) convertView.findViewById(R.id.damage_pro_value_child);
        value.setFocusable(false);
        EditText qty = (EditText) convertView.findViewById(R.id.damage_pro_qty_child);
        qty.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String q = s.toString().equals("") ? "0" : s.toString();
                String total = String.valueOf(Double.valueOf(rate) * Long.valueOf(q));
                value.setText(total);
                ContentValues cv = new ContentValues();
                cv.put("temp_dam_qty", q);
                cv.put("temp_dam_total_value", total);
                if (db.UpdateProduct1("damage123", cv, order_id, model.getProductId()) <= 0) {
                    cv.put("temp_dam_order_id", order_id);
                    cv.put("temp_dam_dealerid", Constants.getPrefrence(_context, "damage_dealerid"));
                    cv.put("temp_dam_child_id", model.getProductId());
                    cv.put("temp_dam_child_name", model.getProdutName());
                    cv.put("temp_dam_rate", rate);
                    cv.put("temp_dam_current_date", Validation.getDate());
                    cv.put("temp_dam_current_time", Validation.getTime());
                    db.InsertData("damage123", cv, "temp_dam_order_id");
                }
            }
        });
        return convertView;
    }
}
