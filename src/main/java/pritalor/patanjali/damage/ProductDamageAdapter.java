package pritalor.patanjali.damage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

/**
 * Damage lines of DamageProductPreview: name, quantity and value lists are read at the same index
 * (as CallWiseReporting/ProductEdit_Adapter2 does for order lines).
 */
public class ProductDamageAdapter extends BaseAdapter {

    private ArrayList<String> _productlist, _product_qty, _product_value;
    private Context _context;

    public ProductDamageAdapter(Context c, ArrayList<String> productname,
                                ArrayList<String> qty, ArrayList<String> prodtvalue) {
        _context = c;
        _productlist = productname;
        _product_qty = qty;
        _product_value = prodtvalue;
    }

    public int getCount() {
        return _productlist.size();
    }

    public Object getItem(int position) {
        return _productlist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(_context).inflate(R.layout.list_itemcat, parent, false);
            // The preview edits a line by tapping it; this list removes nothing.
            v.findViewById(R.id.removebtn).setVisibility(View.GONE);
        }
        ((TextView) v.findViewById(R.id.product_name)).setText(_productlist.get(position));
        ((TextView) v.findViewById(R.id.product_qty)).setText(_product_qty.get(position));
        ((TextView) v.findViewById(R.id.product_value)).setText(_product_value.get(position));
        return v;
    }
}
