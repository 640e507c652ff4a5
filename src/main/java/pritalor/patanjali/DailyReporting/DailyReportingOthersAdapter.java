/*
 * Turns each daily-reporting name into a button and sends a tap to the screen for that reporting
 * type. The id of a tapped row is fetched at click time from DailyReportingOthers by the same
 * position, so both rely on that activity's static id and name lists staying in the same order.
 * For each recognised id, the id is stored as the "routine_id" preference before its screen
 * starts. The hosting activity is then finished and a slide transition is applied.
 * CompetitorsActivity reads that preference back as its routine id.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.R;

public class DailyReportingOthersAdapter extends BaseAdapter {

	private Context mCtx;
	private ArrayList<String> mDailyReportingArrayListName;

	/**
	 * The id list argument is not kept; ids are read through DailyReportingOthers instead. mCtx
	 * must be an Activity, because the click handler casts it in order to finish it.
	 */
	public DailyReportingOthersAdapter(Context mCtx,
			ArrayList<String> mdailyreportingArrayListId,
			ArrayList<String> mDailyReportingArrayListName) {
		this.mCtx = mCtx;
		this.mDailyReportingArrayListName = mDailyReportingArrayListName;
	}

	@Override
	public int getCount() {
		// The row count follows the name list, which must match the static id list in size for
		// taps to resolve.
		return mDailyReportingArrayListName.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a data item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewPlaceHolder viewPlaceHolder;
		// A recycled row keeps its holder in the view's tag; a new row inflates the layout and
		// attaches a fresh holder.
		if(convertView==null)
		{
			viewPlaceHolder = new ViewPlaceHolder();
			LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.dailyreportingothersadapter, parent,false);
			convertView.setTag(viewPlaceHolder);
		}
		else
		{
			viewPlaceHolder = (ViewPlaceHolder) convertView.getTag();
		}
		// The button is looked up, and its text and listener are reset, on every call, so a
		// recycled row shows and opens the entry for its current position.
		viewPlaceHolder.daily_reporting_btn = (Button)convertView.findViewById(R.id.dailyreportingothers_btn);
		viewPlaceHolder.daily_reporting_btn.setText(mDailyReportingArrayListName.get(position));
		viewPlaceHolder.daily_reporting_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// position is final and captured, so a tap uses the row index this view was last
				// bound to.
				String daily_reporting_id = DailyReportingOthers.getDailyReportingOthersId(position);
				
				// Switching on a String needs a non-null id; values other than "1" to "14" fall to
				// default.
				switch (daily_reporting_id) {
				case "1":
					
					Intent intent = new Intent(mCtx, RoutineMrktActivity.class);
					// Each case stores the id before starting its screen, so the new screen can
					// read which reporting type it serves.
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					// Finishing the list removes it from the back stack, which is why
					// CompetitorsActivity starts it again on Back.
					mCtx.startActivity(intent);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "2":
					
					Intent intent2 = new Intent(mCtx, VisitInstitutions.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent2);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "3":
					
					Intent intent3 = new Intent(mCtx, RoutineVisitActivity.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent3);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "4":
					
					Intent intent4 = new Intent(mCtx, VisitForNewActivity.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent4);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "5":
					
					Intent intent5 = new Intent(mCtx, VisitForNewSuprActivity.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent5);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "6":
					
					Intent intent6 = new Intent(mCtx, ParticipationAtActivity.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent6);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				
				case "7":
					
					Intent intent7 = new Intent(mCtx, RoutineVisitSuperActivity.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent7);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "8":
					
					Intent intent8 = new Intent(mCtx, WeeklySalesReview.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent8);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "9":
					
					Intent intent9 = new Intent(mCtx, ReviewMeetingActivity.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent9);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "10":
					
					Intent intent10 = new Intent(mCtx, ReValueStockActivity.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent10);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "11":
					
					Intent intent11 = new Intent(mCtx, MarketWorkingActivity.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent11);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "12":
					
					// Id "12" opens CompetitorsActivity, which saves this "routine_id" value with
					// its report.
					Intent intent12 = new Intent(mCtx, CompetitorsActivity.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent12);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "13":
					
					Intent intent13 = new Intent(mCtx, TimeAtWhichActivity.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent13);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;
				case "14":
					
					Intent intent14 = new Intent(mCtx, MonthlyJourneyCycleMeet.class);
					Constants.setPrefrence(mCtx, "routine_id", daily_reporting_id);
					mCtx.startActivity(intent14);
					((Activity)mCtx).finish();
					((Activity)mCtx).overridePendingTransition (R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					break;

				// An unknown id leaves the list open and the preference unchanged.
				default:
					break;
				}
			}
		});
		return convertView;
	}


	/**
	 * Holds the row's button so getView can reach it through the view tag.
	 */
	public static class ViewPlaceHolder {
		Button daily_reporting_btn;
	}
}
