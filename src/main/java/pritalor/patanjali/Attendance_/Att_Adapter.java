/*
 * Shows one attendance row per entry of several parallel string lists, using rows inflated from
 * the att_adapter layout. Row i takes the i-th element of each list: date, time, work status,
 * working-with, distance and remark. The row count comes from the date list alone, so every other
 * list must hold at least as many entries. Rows are recycled through convertView, with a
 * ViewPlaceHolder kept as each row's tag.
 */
package pritalor.patanjali.Attendance_;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.R;

public class Att_Adapter extends BaseAdapter {
	  
    private Context _context;
    private ArrayList<String> _date_list;
    private ArrayList<String> _time_list;
    private ArrayList<String> _working_with_list;
    private ArrayList<String> _workSts_list;
    private ArrayList<String> Distance;
    private ArrayList<String> _remark_list; 
 
    /**
     * Arguments are positional in this order: date, time, distance, status, remark, working-with.
     * The lists are kept by reference, so later changes by the caller show up on the next getView.
     */
    public Att_Adapter(Context context, ArrayList<String> date_list,
            ArrayList<String> time_list, ArrayList<String> distance,ArrayList<String> workSts_list, ArrayList<String> remar_list,ArrayList<String> working_with_list) {
        this._context = context;
        this._date_list = date_list;
        this._time_list = time_list;
        this._workSts_list=workSts_list;
        this._remark_list=remar_list;
        this._working_with_list=working_with_list; 
        this.Distance = distance;
    }
 
    public int getCount() {
    	
        return this._date_list.size();
    }
 
    /**
     * Returns the row's date string, not a model object; getItemId returns the position itself.
     */
    public Object getItem(int position) {
    	 
        return this._date_list.get(position);
    }
 
    public View getView(int position, View convertView, ViewGroup parent)
    {
          ViewPlaceHolder holder;
    	  View rowView = null;
    	
          // A new row is inflated without attaching it to parent, because the ListView adds it
          // itself; a recycled row gets its holder back from its tag.
          if (convertView == null)
          {
        	  holder = new ViewPlaceHolder();
        	    LayoutInflater vi = (LayoutInflater) _context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.att_adapter, parent, false);
                convertView.setTag(holder);

              rowView = convertView;

          }
          else
          {
              holder = (ViewPlaceHolder) convertView.getTag();
              rowView = convertView;
          }

          // The six views are looked up again on every call, for new and recycled rows alike,
          // before the texts for this position are filled in.
          holder.date = (TextView) rowView.findViewById(R.id.att_list_date);
          holder.distt = (TextView) rowView.findViewById(R.id.trackdistanc);
          holder.time = (TextView) rowView.findViewById(R.id.att_list_time);
          holder.work_status  = (TextView) rowView.findViewById(R.id.att_list_work_sts);
          holder.remark = (TextView) rowView.findViewById(R.id.att_list_remark);
          holder.working_with = (TextView) rowView.findViewById(R.id.att_list_working_with);	
    	  
    	  holder.date.setText(_date_list.get(position));
          holder.time.setText(_time_list.get(position));
          holder.work_status.setText(_workSts_list.get(position));
          holder.working_with.setText(_working_with_list.get(position));
          holder.distt.setText(Distance.get(position));
          if(!_remark_list.equals(null))
          holder.remark.setText(_remark_list.get(position));
    	  
        return convertView;
    	
    }

	public static class ViewPlaceHolder
    {

        TextView distt ,date, time,work_status,working_with,remark;

    }
    


	public long getItemId(int position) {
		return position;
	}

}
