/*
 * Binds the report's parallel lists to rows showing user name, designation and dealer name, and
 * turns a row click into a move to DistributorReport_Preview. The row count comes from the dealer
 * list while getView also indexes the name and designation lists, so all three must be the same
 * length. Clicks do not use the adapter's own lists. They read DistributorReport's static lists by
 * position and pass five values as extras.
 */
package pritalor.patanjali.BSUR;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.R;

public class DistributorReport_Adapter extends BaseAdapter {
	private Context _context;
	private ArrayList<String> _name_list;
	private ArrayList<String> _designaiton_list;
	private ArrayList<String> _dealername_list;
	/**
	 * Filled only on a click, just before the intent is built; each click overwrites them.
	 */
	private String D_id = "";
	private String D_Name = "";
	private String U_id = "";
	private String U_Name = "";
	private String uorderid = "";

	public DistributorReport_Adapter(Context context, ArrayList<String> name,
			ArrayList<String> designation, ArrayList<String> dealername) {
		_context = context;
		_name_list = name;
		_designaiton_list = designation;
		_dealername_list = dealername;
	}

	@Override
	public int getCount() {
		return _dealername_list.size();
	}

	@Override
	public Object getItem(int position) {
		return _dealername_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewPlaceHolder viewPlaceHolder = null;
		// A new row keeps its holder in the tag and a recycled row reuses it, but the views are
		// looked up again either way.
		if (convertView == null) {
			viewPlaceHolder = new ViewPlaceHolder();
			convertView = ((LayoutInflater) _context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.distributor_report_adapter, parent, false);
			convertView.setTag(viewPlaceHolder);
		} else
			viewPlaceHolder = (ViewPlaceHolder) convertView.getTag();

		viewPlaceHolder.user_name = (TextView) convertView
				.findViewById(R.id.disributor_adp_name);
		viewPlaceHolder.designaton = (TextView) convertView
				.findViewById(R.id.disributor_adp_designation);
		viewPlaceHolder.dealer_name = (TextView) convertView
				.findViewById(R.id.disributor_adp_dealer_name);
		viewPlaceHolder.linear_content = (LinearLayout) convertView
				.findViewById(R.id.header_dirstributor_adp_content);

		viewPlaceHolder.user_name.setText(_name_list.get(position));
		viewPlaceHolder.designaton.setText(_designaiton_list.get(position));
		viewPlaceHolder.dealer_name.setText(_dealername_list.get(position));

		// Shown when the last row is drawn and there are at least eight rows; with ten rows, for
		// example, it appears as position 9 comes into view.
		if ((position == _dealername_list.size() - 1) && (position >= 7))
			ToastMessage.getInstance(_context).showSmallMessage(
					"No More Dealer !!");
		viewPlaceHolder.linear_content
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						D_id = DistributorReport.getDealerId(position);
						D_Name = DistributorReport.getDealerName(position);
						U_id = DistributorReport.getUserId(position);
						U_Name = DistributorReport.getUserName(position);
						uorderid = DistributorReport.getUserorderid(position);

					    // The preview opens only when both ids and both names are non-empty; the
					    // order id is passed without a check. The extra keys must match the ones
					    // DistributorReport_Preview reads.
					    if (!D_id.equals("") && !U_id.equals("")
								&& !D_Name.equals("") && !U_Name.equals("")) {

							Intent intent = new Intent(_context,
									DistributorReport_Preview.class);
							intent.putExtra("distributor_dealer_id", D_id);
							intent.putExtra("distriboutor_dealer_name", D_Name);
							intent.putExtra("distriboutor_user_id", U_id);
							intent.putExtra("distriboutor_user_nme", U_Name);
							intent.putExtra("distriboutor_user_orderid", uorderid);

							// _context must be an Activity for the casts below. The report screen
							// is finished, so going back from the preview builds a new one.
							_context.startActivity(intent);
							((Activity) _context).finish();
							((Activity) _context).overridePendingTransition(
									R.anim.animation_enter_from_right,
									R.anim.animation_leave_out_to_left);
						}
					}
				});
		return convertView;
	}

	public static class ViewPlaceHolder {

		TextView user_name;
		TextView designaton;
		TextView dealer_name;
		LinearLayout linear_content;
	}
}
