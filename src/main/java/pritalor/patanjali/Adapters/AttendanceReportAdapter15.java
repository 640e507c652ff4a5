/*
 * Adapts a list of attendance records to rows built from the no_attendance_listitem layout, one
 * AttendanceReportModel per position. getView reuses a recycled row and its tagged ViewHolder when
 * one is passed in; otherwise it inflates the row and caches its nine TextViews. It then writes
 * each cell from the record, with an empty string for absent values. The check-in cell joins the
 * status with the check-in time reformatted to 12-hour form. The whole list is also written to the
 * verbose log each time a row is bound. mAttendanceModel is shared state that each getView call
 * replaces with its own record.
 */
package pritalor.patanjali.Adapters;

import android.content.Context;
import android.util.Log;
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

public class AttendanceReportAdapter15 extends BaseAdapter {
    Context mCtx;
    AttendanceReportModel mAttendanceModel;
    private List<AttendanceReportModel> mListData;
    Util u = new Util(mCtx);
    String mCheckIn;
    String mCheckOut;

    /**
     * Keeps the list reference as passed, not a copy, so later changes the caller makes to it are
     * what getCount and getView see.
     */
    public AttendanceReportAdapter15(Context ctx, List<AttendanceReportModel> mList){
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
        // Ids are positions, so they shift when earlier items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Overwritten per call; every later line in getView reads the current record through this
        // field.
        mAttendanceModel = (AttendanceReportModel) getItem(position);
        ViewHolder holder;

        // Inflation and view lookup happen only for new rows. A recycled row carries its
        // ViewHolder as its tag, so getTag restores the cached TextViews.
        if (convertView == null){
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.no_attendance_listitem, null);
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
        // Runs on every row bind and logs the list size, a line break and the list's toString
        // under the tag "LIST_DATA" at verbose level.
        Log.v("LIST_DATA",String.valueOf(mListData.size())+"\n"+mListData.toString());
        // Each cell is set on every pass, falling back to an empty string, so a recycled row
        // cannot keep text from its previous record.
        if(mAttendanceModel.getName()!=null && !mAttendanceModel.getName().isEmpty())
            holder.name.setText(mAttendanceModel.getName());
        else
            holder.name.setText("");

        // With a status and a check-in time, the cell reads status, a line break and the 12-hour
        // time; for example, "Absent" with "18:40" gives "Absent" over "06:40 PM". A status
        // without a check-in shows the status only. Without a status, the raw check-in text or an
        // empty string is shown.
        if (mAttendanceModel.getStatus()!=null && !mAttendanceModel.getStatus().isEmpty()){
            if (mAttendanceModel.getCheckin()!=null && !mAttendanceModel.getCheckin().isEmpty()){
                String time = mAttendanceModel.getCheckin();
                if (time ==null ||time=="")
                    return convertView;
                // check-in time arrives as 24-hour, shown as 12-hour
                SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
                // No Locale is passed, so the AM/PM text comes from the device's default locale.
                SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
                Date _24HourDt = null;
                try {
                    // Parsing starts at the beginning of the text and can stop before its end, so
                    // "08:30:00" reads as 08:30. Text that cannot be read at all raises
                    // ParseException, and the date stays null.
                    _24HourDt = _24HourSDF.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A failed parse falls back to showing the check-in string exactly as stored.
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

        // Check-out is displayed as stored; only check-in goes through the 24-hour to 12-hour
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
     * Caches the nine TextViews of one row for reuse when the row is recycled.
     */
    class ViewHolder{
        TextView name, checkin, checkout, remarks, date, firstcall, senior_name, senior_role, user_role;

    }

}
