/*
 * Backs a three-column list of ordered products, showing name, case quantity and value from
 * parallel lists, each row with a remove button. Remove deletes the product from tempdatastore for
 * the "orderid_callwise" order, using the id that ProductEdit_Activity2 gives for the row's
 * position. On success it reopens ProductEdit_Activity2 with its current TAG and finishes the
 * calling Activity, so the rebuilt screen reflects the table.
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

public class ProductEdit_Adapter2 extends BaseAdapter {

	private ArrayList<String> _productlist, _product_qty, _product_value;
	private Context _context;
	private DataBaseManipulate db;

	/**
	 * All three lists are indexed by the same position, so caseqty and prodtvalue must be at least
	 * as long as productname.
	 */
	public ProductEdit_Adapter2(Context c, ArrayList<String> productname,
			ArrayList<String> caseqty,ArrayList<String> prodtvalue) {

		_context = c;
		_productlist = productname;
		_product_qty = caseqty;
		_product_value = prodtvalue;
		db = new DataBaseManipulate(_context);

	}

	/**
	 * Only the name list sets how many rows are shown.
	 */
	public int getCount() {
		return _productlist.size();
	}

	public Object getItem(int position) {
		return _productlist.get(position);
	}

	public static class ViewPlaceHolder {

		TextView product_name, product_qty, product_value;
		ImageView remove_btn;

	}

	/**
	 * Ids are plain positions and carry no product identity.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View v = convertView;
		ViewPlaceHolder viewplaceholderholder;

		// Only a missing convertView causes inflation; a recycled row keeps its holder in its tag.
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

		viewplaceholderholder.product_value = (TextView) v
				.findViewById(R.id.product_value);

		viewplaceholderholder.remove_btn = (ImageView) v
				.findViewById(R.id.removebtn);
		viewplaceholderholder.product_name.setText(_productlist.get(position));
		viewplaceholderholder.product_qty.setText(_product_qty.get(position));
		viewplaceholderholder.product_value.setText(_product_value
				.get(position));

		viewplaceholderholder.remove_btn
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						try {
							String prefrence = Constants.getPrefrence(_context,"orderid_callwise");
							// The id and the row must share the same order in
							// ProductEdit_Activity2, or the wrong product is removed.
							String activityarray = ProductEdit_Activity2.getActivityarray(position);
							System.out.println("productid"+activityarray);
							// Zero deleted rows leaves the screen unchanged with no feedback.
							if(db.deleteproductfrom_table("tempdatastore",prefrence,activityarray)>0){
								Intent inn = new Intent(_context, ProductEdit_Activity2.class);
								inn.putExtra("TAG", ProductEdit_Activity2.getActivity_Tag());
								_context.startActivity(inn);
								// The new copy of the screen replaces this one.
								((Activity) _context).finish();
								
							}
						} catch (Exception e) {
							// Failures anywhere in the removal are printed and otherwise ignored.
							e.printStackTrace();
						}
					}

				});

		return v;

	}
}
