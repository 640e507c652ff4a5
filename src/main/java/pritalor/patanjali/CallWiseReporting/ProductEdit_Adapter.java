/*
 * Backs a list of ordered products: each row shows a name, a case quantity, a piece quantity and a
 * value, all taken from parallel lists at the same position, plus a remove button. Tapping remove
 * deletes that product from the tempdatastore table for the order id saved under the
 * "orderid_callwise" preference. The product id comes from ProductEdit_Activity for the row's
 * position. After a successful delete the screen restarts with the same TAG, so the list is
 * rebuilt from the table. The context must be an Activity, because it is cast to one to finish the
 * current screen.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class ProductEdit_Adapter extends BaseAdapter {

	private ArrayList<String> _productlist, _product_qty, _product_pcs_qty;
	private Context _context;
	private DataBaseManipulate db;
	private ArrayList<String> _product_value,case_rate,pcs_rate;

	/**
	 * Keeps the lists as given. Every list is read at the same index as productname, so each must
	 * be at least as long as productname or getView throws IndexOutOfBoundsException.
	 */
	public ProductEdit_Adapter(Context c, ArrayList<String> productname,
			ArrayList<String> caseqty, ArrayList<String> pcsqty,
			ArrayList<String> prodtvalue,ArrayList<String> case_rate, ArrayList<String> pcs_rate) {

		_context = c;
		_productlist = productname;
		_product_qty = caseqty;
		_product_pcs_qty = pcsqty;
		_product_value = prodtvalue;
		this.case_rate =case_rate;
		this.pcs_rate = pcs_rate;
		db = new DataBaseManipulate(_context);

	}

	/**
	 * The row count follows only the name list; the other lists are never checked against it.
	 */
	public int getCount() {
		return _productlist.size();
	}

	public Object getItem(int position) {
		return _productlist.get(position);
	}

	public static class ViewPlaceHolder {

		TextView product_name, product_qty, product_pcs_qty, product_value;
		ImageView remove_btn;

	}

	/**
	 * The position doubles as the id, so ids shift whenever a row is removed and the list is
	 * rebuilt.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View v = convertView;
		ViewPlaceHolder viewplaceholderholder;

		// A row layout is inflated only when no recycled view is passed in. The holder is stored
		// as the view's tag so a recycled view brings it back.
		if (convertView == null) {

			viewplaceholderholder = new ViewPlaceHolder();
			LayoutInflater inflator = (LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflator.inflate(R.layout.list_itemcat, parent, false);
			v.setTag(viewplaceholderholder);

		} else {

			viewplaceholderholder = (ViewPlaceHolder) v.getTag();

		}

		viewplaceholderholder.product_name = (TextView) v
				.findViewById(R.id.product_name);
		viewplaceholderholder.product_qty = (TextView) v
				.findViewById(R.id.product_qty);

		viewplaceholderholder.product_pcs_qty = (TextView) v
				.findViewById(R.id.product_pcs_qty);
		viewplaceholderholder.product_value = (TextView) v
				.findViewById(R.id.product_value);

		viewplaceholderholder.remove_btn = (ImageView) v
				.findViewById(R.id.removebtn);
		viewplaceholderholder.product_name.setText(_productlist.get(position));
		viewplaceholderholder.product_qty.setText(_product_qty.get(position));
		viewplaceholderholder.product_pcs_qty.setText(_product_pcs_qty
				.get(position));
		viewplaceholderholder.product_value.setText(_product_value
				.get(position));

		viewplaceholderholder.remove_btn
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						try {
							String prefrence = Constants.getPrefrence(_context,"orderid_callwise");
							// The id is looked up in the activity by position, so this row order
							// must match the order the activity built its ids in. Otherwise a
							// different product is deleted.
							String activityarray = ProductEdit_Activity.getActivityarray(position);
							System.out.println("productid"+activityarray);
							// A result of zero means no row matched, and the screen stays as it is
							// with no message.
							if(db.deleteproductfrom_table("tempdatastore",prefrence,activityarray)>0){
								
								Intent inn = new Intent(_context, ProductEdit_Activity.class);
								inn.putExtra("TAG", ProductEdit_Activity.getActivity_Tag());
								_context.startActivity(inn);
								// The new copy of the screen replaces this one.
								((Activity) _context).finish();
								
							}
						} catch (Exception e) {
							// Any exception from the lookup, the delete or the restart is only
							// printed.
							e.printStackTrace();
						}
					}

				});

		return v;

	}
}
