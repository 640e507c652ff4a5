/*
 * Binds a list of attendance records to list rows, one AttendanceReportModel per row, for an
 * AdapterView that calls getCount, getItem and getView. getView inflates the attendance_listitem
 * layout only when no recycled row is passed in, caches its nine TextViews in a ViewHolder stored
 * as the row's tag, then fills every cell from the record. Missing values become empty strings.
 * The check-in cell combines the status with a check-in time converted from 24-hour to 12-hour
 * form. The field mAttendanceModel is overwritten by each getView call, so it only holds the
 * record currently being bound.
 */
package pritalor.patanjali.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pritalor.patanjali.Attendance_.AttendanceReportModel;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.R;

public class AttendanceReportAdapter extends BaseAdapter {
    Context mCtx;
    AttendanceReportModel mAttendanceModel;
    private List<AttendanceReportModel> mListData;
    Util u = new Util(mCtx);
    String mCheckIn;
    String mCheckOut;

    /**
     * Stores the caller's list reference itself rather than a copy, so the row count and contents
     * follow whatever the caller later does to that list.
     */
    public AttendanceReportAdapter(Context ctx, List<AttendanceReportModel> mList){
        this.mCtx = ctx;
        this.mListData = mList;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reassigned on every call; the rest of getView reads this position's record through this
        // field.
        mAttendanceModel = (AttendanceReportModel) getItem(position);
        ViewHolder holder;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views are looked up once. A recycled row hands back its ViewHolder through getTag, which
        // avoids repeating the findViewById calls.
        if (convertView == null){
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.attendance_listitem, null);
            holder = new ViewHolder();
            holder.name =(TextView) convertView.findViewById(R.id.attendance_usernamelistitem_txtview);
            holder.checkin = (TextView) convertView.findViewById(R.id.attendance_checkinlistitem_txtview);
            holder.checkout = (TextView) convertView.findViewById(R.id.attendance_checkoutlistitem_txtview);
            holder.remarks = (TextView) convertView.findViewById(R.id.attendance_remarkslistitem_txtview);
            holder.date = (TextView) convertView.findViewById(R.id.attendance_datelistitem_txtview);
            holder.firstcall = (TextView) convertView.findViewById(R.id.attendance_firstcalllistitem_txtview);
            holder.senior_name = (TextView) convertView.findViewById(R.id.senior_name);
            holder.senior_role = (TextView) convertView.findViewById(R.id.senior_role);
            holder.user_role = (TextView) convertView.findViewById(R.id.role);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();

        // Every cell is written on every call, with an empty string for null or empty values,
        // because a recycled row still shows the text of the record it last displayed.
        if(mAttendanceModel.getName()!=null && !mAttendanceModel.getName().isEmpty())
            holder.name.setText(mAttendanceModel.getName());
        else
            holder.name.setText("");

        // The check-in cell has three cases. With a status and a check-in, it shows the status, a
        // line break and the 12-hour time; for example, "Present" and "09:15" give "Present" over
        // "09:15 AM". With a status only, it shows the status alone. With no status, it shows the
        // raw check-in text, or an empty string when that is null.
        if (mAttendanceModel.getStatus()!=null && !mAttendanceModel.getStatus().isEmpty()){
            if (mAttendanceModel.getCheckin()!=null && !mAttendanceModel.getCheckin().isEmpty()){
                String time = mAttendanceModel.getCheckin();
                if (time ==null ||time=="")
                    return convertView;
                // check-in time arrives as 24-hour, shown as 12-hour
                SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
                // Neither format is given a Locale, so the AM/PM marker follows the device's
                // default locale.
                SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
                Date _24HourDt = null;
                try {
                    // DateFormat.parse reads from the start of the string and may ignore trailing
                    // text, so "14:05:30" still parses as 14:05 and becomes "02:05 PM" in an
                    // English locale. Unreadable text throws ParseException and leaves the date
                    // null.
                    _24HourDt = _24HourSDF.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // When parsing failed, the stored check-in text is shown unchanged instead of a
                // formatted time.
                mCheckIn = _24HourDt != null ? _12HourSDF.format(_24HourDt) : time;
                holder.checkin.setText(mAttendanceModel.getStatus() +"\n"+ mCheckIn);
            }
            else
                holder.checkin.setText("" + mAttendanceModel.getStatus());
        }
        else
            holder.checkin.setText(mAttendanceModel.getCheckin() != null ? mAttendanceModel.getCheckin() : "");

        if(mAttendanceModel.getRemarks()!=null && !mAttendanceModel.getRemarks().isEmpty())
            holder.remarks.setText(mAttendanceModel.getRemarks());
        else
            holder.remarks.setText("");

        if(mAttendanceModel.getCheckinDate()!=null && !mAttendanceModel.getCheckinDate().isEmpty())
            holder.date.setText(mAttendanceModel.getCheckinDate());
        else
            holder.date.setText("");

        // Unlike check-in, the check-out time is shown exactly as stored, with no 12-hour
        // conversion.
        if (mAttendanceModel.getCheckout()!=null && !mAttendanceModel.getCheckout().isEmpty())
            holder.checkout.setText(mAttendanceModel.getCheckout());
        else
            holder.checkout.setText("");

        if(mAttendanceModel.getFirstcall()!=null && !mAttendanceModel.getFirstcall().isEmpty())
            holder.firstcall.setText(mAttendanceModel.getFirstcall());
        else
            holder.firstcall.setText("");

        if(mAttendanceModel.getSeniorName()!=null && !mAttendanceModel.getSeniorName().isEmpty())
            holder.senior_name.setText(mAttendanceModel.getSeniorName());
        else
            holder.senior_name.setText("");

        if(mAttendanceModel.getSeniorRole()!=null && !mAttendanceModel.getSeniorRole().isEmpty())
            holder.senior_role.setText(mAttendanceModel.getSeniorRole());
        else
            holder.senior_role.setText("");

        if(mAttendanceModel.getUserRole()!=null && !mAttendanceModel.getUserRole().isEmpty())
            holder.user_role.setText(mAttendanceModel.getUserRole());
        else
            holder.user_role.setText("");

        return convertView;
    }

    /**
     * Holds the nine TextViews of one row so a recycled row can be refilled without looking them
     * up again.
     */
    class ViewHolder{
        TextView name, checkin, checkout, remarks, date, firstcall, senior_name, senior_role, user_role;

    }

}
