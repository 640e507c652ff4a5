/*
 * Backs a searchable list of daily report entries. Two references are kept: mList, the full list
 * from the constructor, and mFilterListData, the list on screen; both start as the same list.
 * getFilter matches typed text case-insensitively against fields of each entry in mList and swaps
 * the displayed list in publishResults, after which getCount, getItem and getView read only the
 * filtered list. Each row shows user with date, dealer with beat, work status with work-with, and
 * remarks.
 */
package pritalor.patanjali.DailyReportingOnline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class DailyOnlineReportAdapter extends BaseAdapter implements Filterable{


	Context mCtx;
	/**
	 * mList is the unfiltered source every search scans; mFilterListData is what getCount, getItem
	 * and getView read.
	 */
	ArrayList<DailyOnlineReportModel> mFilterListData,mList;
	
	ViewHolder mViewHolder;
	
	public DailyOnlineReportAdapter(Context mCtx,ArrayList<DailyOnlineReportModel> mFilterListdata){
		
		this.mCtx=mCtx;
		this.mFilterListData=mFilterListdata;
		this.mList=mFilterListdata;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mFilterListData.size();
	}

	@Override
	public Object getItem(int position) {
		return mFilterListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		// A fresh holder is made on each call but kept only when a new view is inflated; recycled
		// views take their holder from the tag.
		mViewHolder =null;
		
		if(mViewHolder==null){
			mViewHolder=new ViewHolder();
		}
		
		if(view==null){
			LayoutInflater inflater = (LayoutInflater)mCtx.
	                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with false gives the row the parent's layout params without attaching
			// it; the ListView attaches it itself.
			view = inflater.inflate(R.layout.layout_dailyonlinereportadapter, parent, false);
			mViewHolder.mUserNameTextView=(TextView)view.findViewById(R.id.userName_tv45);
			mViewHolder.mDealerNameTextView=(TextView)view.findViewById(R.id.dealerName_tv45);
			mViewHolder.mWorkStatusTextView=(TextView)view.findViewById(R.id.workingStatus_tv45);
			mViewHolder.mRemarksTextView=(TextView)view.findViewById(R.id.remarks_tv45);
			
			view.setTag(mViewHolder);
		}
		
		else{
			
			   mViewHolder=(ViewHolder) view.getTag();
		}
		
		DailyOnlineReportModel models = mFilterListData.get(position);
		// Each of the first three views shows two fields on separate lines, e.g. user "Ram" with
		// date "X" shows "Ram/" above "X".
		mViewHolder.mUserNameTextView.setText(models.getUserName()+"/"+ "\n"+models.getDate());
		mViewHolder.mDealerNameTextView.setText(models.getDealerName()+"/"+"\n"+models.getBeat());
		mViewHolder.mWorkStatusTextView.setText(models.getWorkStatus()+"/"+"\n"+models.getWorkWith());
		mViewHolder.mRemarksTextView.setText(models.getRemarks());
		
		return view;
	}
	
	
@Override
	public Filter getFilter() {
		Filter filter = new Filter() {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

				// constraint must not be null, since toString is called on it.
				String charString = constraint.toString();
				ArrayList<DailyOnlineReportModel> resultList;
				
				// Empty text restores the full list, so clearing the search shows every entry
				// again.
				if (charString.isEmpty()) {
					resultList=mList;
					
				} else {
					ArrayList<DailyOnlineReportModel> filteredList = new ArrayList<DailyOnlineReportModel>();
					
					// An entry is kept if any checked field contains the text; remarks are not
					// searched, and each getter used must return non-null or toLowerCase throws.
					// Example: "ra" matches user "Ram" and also dealer "Sharma".
					for (DailyOnlineReportModel mModelData : mList) {
						
						String mDealerName=mModelData.getDealerName().toLowerCase();
							String mUserName=mModelData.getUserName().toLowerCase();
							String mWorkStatus=mModelData.getWorkStatus().toLowerCase();
							String mWorkWith=mModelData.getWorkWith().toLowerCase();
							String mDate=mModelData.getDate().toLowerCase();
							
							String mBeat=mModelData.getUserName().toLowerCase();
							String mTPBeat=mModelData.getBeat().toLowerCase();
							
										
							if (mDealerName.toLowerCase().contains(charString.toLowerCase())|| 
									mUserName.toLowerCase().contains(charString.toLowerCase())
									||mWorkStatus.toLowerCase().contains(charString.toLowerCase())
									||mWorkWith.toLowerCase().contains(charString.toLowerCase())
									||mDate.toLowerCase().contains(charString.toLowerCase())
									||mBeat.toLowerCase().contains(charString.toLowerCase())
									||mTPBeat.toLowerCase().contains(charString.toLowerCase())) {

									filteredList.add(mModelData);
							}
						
					}

					// This runs on the filter's worker thread. publishResults assigns this
					// list on the UI thread before notifying.
					resultList = filteredList;
				}

				// Only values carries the list to publishResults; count is left unset because
				// nothing reads it.
				FilterResults filterResults = new FilterResults();
				filterResults.values = resultList;
				return filterResults;
				
			
		}


		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// Replaces only the displayed list; mList stays whole so later searches still cover
			// every entry.
			mFilterListData = (ArrayList<DailyOnlineReportModel>) results.values;
			notifyDataSetChanged();
		}
	};
	return filter;

	}
	
	class ViewHolder{
		TextView mUserNameTextView;
		TextView mDealerNameTextView;
		TextView mRemarksTextView;
		TextView mWorkStatusTextView;
	}
}
