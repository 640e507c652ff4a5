/*
 * Renders one card per beat name. On tap it stores the chosen beat in preferences, opens a
 * retailer screen and finishes the beat screen. Id, name and type come from Beat_Activity's static
 * lists by row position, so those lists must match the list given here. The HOME_TO_BEAT_ACTIVITY
 * preference, read once in the constructor, picks one of two modes. When it is TRUE, only the row
 * whose id equals MTP_BEATID is highlighted and tappable. Otherwise every row is tappable and
 * beats of type W are highlighted. RETAILER_PROFILE chooses which retailer screen opens.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.CreateRetailer.Retailer_Activity12;
import pritalor.patanjali.R;

public class Beat_Adapter extends BaseAdapter {
	private ArrayList<String> _beatname_list;
	private Context _context;
	private String mtp_beat_id = "";
	private String mtp_tag = "";
	/**
	 * Index of the planned beat in Beat_Activity's id list, or -1 when absent, in which case no
	 * row matches in the restricted mode.
	 */
	private int mtp_bid_position = -1;

	public Beat_Adapter(Context mContext, ArrayList<String> beat_name_list) {
		_context = mContext;
		_beatname_list = beat_name_list;
		// Preferences are read only here, so later changes have no effect until a new adapter is
		// built, which is why Beat_Activity replaces the adapter after the override.
		mtp_tag = Constants.getPrefrence(_context, "HOME_TO_BEAT_ACTIVITY");
		mtp_beat_id = Constants.getPrefrence(_context, "MTP_BEATID");
		mtp_bid_position = Beat_Activity.getBeatIdPosition(mtp_beat_id);

	}

	@Override
	public int getCount() {
		return _beatname_list.size();
	}

	@Override
	public Object getItem(int position) {
		return _beatname_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewPlaceHolder holder = null;
		if (convertView == null) {
			holder = new ViewPlaceHolder();
			convertView = ((LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.common_adapter_list, parent, false);
			convertView.setTag(holder);
		} else {
			holder = (ViewPlaceHolder) convertView.getTag();
		}

		// The type comes from Beat_Activity's type list at the same position, not from this
		// adapter's list.
		final String Beat_type = Beat_Activity.getBeatNameType(position);
		if (mtp_tag.equals("TRUE")) {

			// Example: with MTP_BEATID found at index 2, row 2 gets the green card and a click
			// listener, and every other row gets the plain background and no listener.
			if (position == mtp_bid_position) {
				System.out.println(position + "condition if"
						+ mtp_bid_position);
				holder.beat_name = (TextView) convertView
						.findViewById(R.id.listview_text);
				holder.background_color = (LinearLayout) convertView
						.findViewById(R.id.adapter_background);
				holder.background_color
						.setBackgroundResource(R.drawable.selected_card_greenbackground);
				holder.beat_name.setText(_beatname_list.get(position));
				holder.beat_name.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final String Beat_id = Beat_Activity.getBeatId(position);
						Beat_Activity.getBeatName(position);

						// In this mode only BEATID is stored before the retailer screen opens; no
						// extras are added.
						if (!Beat_id.equals("")) {

							Intent in = new Intent(_context, Constants.getPrefrence(_context, "RETAILER_PROFILE")
									.equals("true") ? Retailer_Activity12.class : Retailer_Activity.class);
							Constants.setPrefrence(_context, "BEATID", Beat_id);
							// Finishing and setting the transition cast the context to Activity,
							// so the adapter must be built with an Activity, as Beat_Activity
							// passes itself.
							_context.startActivity(in);
							((Activity) _context).finish();
							((Activity) _context).overridePendingTransition(
									R.anim.animation_enter_from_right,
									R.anim.animation_leave_out_to_left);

						}

					}

				});
			} else {
				System.out
						.println(position + "condition else" + mtp_bid_position);
				// Rows other than the planned beat show their own name with no listener, and are
				// made non-clickable.
				holder.beat_name = (TextView) convertView
						.findViewById(R.id.listview_text);
				holder.background_color = (LinearLayout) convertView
						.findViewById(R.id.adapter_background);
				holder.background_color.setBackgroundResource(R.color.bg_home);
				holder.background_color.setClickable(false);
				holder.beat_name.setText(_beatname_list.get(position));
				// Clearing the listener matters because a recycled row view may still carry the
				// listener it got while showing the planned beat.
				holder.beat_name.setOnClickListener(null);

			}
		} else {
			holder.beat_name = (TextView) convertView
					.findViewById(R.id.listview_text);
			holder.background_color = (LinearLayout) convertView
					.findViewById(R.id.adapter_background);
			holder.background_color.setBackgroundResource(R.drawable.card_background);
			holder.beat_name.setText(_beatname_list.get(position));
			// Type W gets the green card and any other type the plain card, so a recycled row
			// never keeps a colour from an earlier position.
			if (Beat_type.equals("W")) {
				holder.background_color
						.setBackgroundResource(R.drawable.selected_card_greenbackground);
			} else {
				holder.background_color.setBackgroundResource(R.drawable.card_background);
			}

			holder.beat_name.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					final String Beat_id = Beat_Activity.getBeatId(position);
					final String Beat_name = Beat_Activity.getBeatName(position);
					Log.e("asas", "beatname" + Beat_name);

					// An empty id blocks navigation. Otherwise the id, name, row position and type
					// are saved as preferences. The position, name and id are also passed as
					// extras, with the position under the key BEAT_ID.
					if (!Beat_id.equals("")) {

						Intent in = new Intent(_context, Constants.getPrefrence(_context, "RETAILER_PROFILE")
								.equals("true") ? Retailer_Activity12.class : Retailer_Activity.class);
						Constants.setPrefrence(_context, "BEATID", Beat_id);
						Constants.setPrefrence(_context, "BEATNAME", Beat_name);
						Constants.setPrefrence(_context, "BEAT_POSITION", ""
								+ position);
						Constants.setPrefrence(_context, "Beat_type", ""
								+ Beat_type);

						in.putExtra("BEAT_ID", position);
						in.putExtra("Beat_name", Beat_name);
						in.putExtra("Beat_id5", Beat_id);

						_context.startActivity(in);
						((Activity) _context).finish();
						((Activity) _context).overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);

					}

				}

			});
		}
		// When the last row is drawn and there are at least eight rows, a toast says there are no
		// more beats; for example, 8 beats trigger it at position 7 and 5 beats never do, and
		// scrolling back to the end shows it again.
		if (position == _beatname_list.size() - 1) {
			if (position >= 7) {
				ToastMessage.getInstance(_context).showSmallMessage(
						"No More Beat's !!");
			}
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	/**
	 * Row views kept on the inflated view's tag; getView fills both fields on every call before
	 * using them.
	 */
	public static class ViewPlaceHolder {
		TextView beat_name;
		LinearLayout background_color;
	}
}
