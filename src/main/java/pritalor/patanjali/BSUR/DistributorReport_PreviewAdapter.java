/*
 * Binds four parallel string lists to rows of a list or grid view, one row per index, showing
 * product name, pieces, cases and manufacture date. getCount follows the product list alone, so
 * the other three lists must be at least as long, or getView throws on a missing index. Rows are
 * recycled through the view tag, and a short toast appears when the last row of a list of eight or
 * more items is drawn.
 */
package pritalor.patanjali.BSUR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.R;

public class DistributorReport_PreviewAdapter extends BaseAdapter {

	private Context _context;
	
	private ArrayList<String> _product_list;
	private ArrayList<String> _pieces_list;
	private ArrayList<String> _cases_list;
	private ArrayList<String> _manu_date_list;
	
	/**
	 * The lists are stored as given, with no copy, so later changes the caller makes to them show
	 * up on the next redraw.
	 */
	public DistributorReport_PreviewAdapter(Context context, ArrayList<String> product_list, ArrayList<String> pieces_list, 
	  ArrayList<String> cases_list, ArrayList<String> manu_date_list){
		
		this._context 	     = context;
		this._product_list   = product_list;
		this._pieces_list    = pieces_list;
		this._cases_list     = cases_list;
		this._manu_date_list = manu_date_list;
		
	}
	
	@Override
	public int getCount() {
		return _product_list.size();
	}

	@Override
	public Object getItem(int position) {
		return _product_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewPlaceHolder  viewhold = null;
		
		// A row is inflated only when there is no recycled view; a reused view gets back the
		// holder that was attached to its tag here.
		if (convertView == null) {
			
			viewhold = new ViewPlaceHolder();
			LayoutInflater inflater  = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView				 = inflater.inflate(R.layout.distributor_report_preview_adapter, parent, false);
			convertView.setTag(viewhold);
		} 
		else {
			viewhold = (ViewPlaceHolder) convertView.getTag();
		}
		// The text views are looked up again on every call, for new and recycled rows alike, so
		// the holder always points at this row's views.
		viewhold.product_name = (TextView)convertView.findViewById(R.id.disributor_pro_name	);
		viewhold.pieces 	  = (TextView)convertView.findViewById(R.id.disributor_pieces	    );
		viewhold.cases	      = (TextView)convertView.findViewById(R.id.disributor_cases	    );
		viewhold.manu_date 	  = (TextView)convertView.findViewById(R.id.disributor_man_date	);
		
		viewhold.product_name.setText(_product_list.get(position));
		viewhold.pieces.setText(_pieces_list.get(position));
		viewhold.cases.setText(_cases_list.get(position));
		viewhold.manu_date.setText(_manu_date_list.get(position));
		
		// This fires only on the last index and only when that index is 7 or more. For example, a
		// list of 8 items toasts at position 7, while a list of 7 items never toasts.
		if (position == _product_list.size() - 1) {
			if(position>=7){
			ToastMessage.getInstance(_context).showSmallMessage("No More Data !!");
			}
		} 
		return convertView;
	}
	
	/**
	 * This row holder is stored in each row's tag; getView fills its fields.
	 */
	public static class ViewPlaceHolder {
		LinearLayout 	 linear_content;
		
		TextView  product_name;
		TextView  pieces;
		TextView  cases;
		TextView  manu_date;
	}
}
