/*
 * Lists stored notifications. The database marks them read, then each row from
 * getNotificationtocheck2 has any saved image decoded into a bitmap and becomes a model for
 * NotificationLayoutAdapter. The list and the database helper are set up in initialize, which must
 * run before the query.
 */
package pritalor.patanjali.Notification;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class NotificationLayoutActivity extends Activity {

    ListView mAllDataListview;
    Context context;
    ConnectionDetector cd;
    Util u;

    NotificationLayoutAdapter adapter;
    ArrayList<NotificationLayoutModel> arrayList;

    DataBaseManipulate db;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notificationlayoutactivity);

        initialize();

        String id, msg, title, time, delete_status, date, flag, image_path, imageName;
        Bitmap bitmap;

        db.UpdateNotificationsAsRead();
        ContentValues cv = new ContentValues();
        cv.put("flag", 1);
        Cursor getNotifications = db.getNotificationtocheck2();

        // A null cursor leaves the list view without an adapter; an empty cursor still gets an
        // adapter over an empty list.
        if (getNotifications != null) {

            if (getNotifications.moveToFirst()) {
                do {
                    id=getNotifications.getString(getNotifications.getColumnIndex("id"));
                    msg=getNotifications.getString(getNotifications.getColumnIndex("msg"));
                    title=getNotifications.getString(getNotifications.getColumnIndex("title"));
                    time=getNotifications.getString(getNotifications.getColumnIndex("time"));
                    date=getNotifications.getString(getNotifications.getColumnIndex("date"));
                    flag=getNotifications.getString(getNotifications.getColumnIndex("flag"));
                    image_path=getNotifications.getString(getNotifications.getColumnIndex("image_path"));
                    delete_status=getNotifications.getString(getNotifications.getColumnIndex("delete_status"));

                    //get File name

                    bitmap=null;
                    // bitmap is reset to null for every row, so a row without an image does not
                    // inherit the previous one. A path whose file no longer exists keeps its path
                    // but gets a null bitmap.
                    if(image_path!=null&&!image_path.isEmpty())
                    {
                        File imgFile = new File(image_path);
                        if(imgFile.exists())
                            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    }
                    else
                        image_path="";
                    // For example, "/storage/x/NotificationData/a1.png" gives "a1.png". An empty
                    // path gives "", because lastIndexOf returns -1 and substring(0) returns the
                    // whole empty string.
                    imageName = image_path.substring(image_path.lastIndexOf("/") + 1);

                    NotificationLayoutModel obj = new NotificationLayoutModel(id, title, msg, time, date, flag, bitmap,
                            delete_status, imageName, image_path);

                    arrayList.add(obj);
                    } while (getNotifications.moveToNext());
                }
            getNotifications.close();
            // The adapter keeps this same list object, so its deletions remove entries here too.
            adapter = new NotificationLayoutAdapter(arrayList, context);
            mAllDataListview.setAdapter(adapter);
        }

    }

    /**
     * Must follow setContentView, or findViewById returns null for the list view.
     */
    public void initialize() {
        context = NotificationLayoutActivity.this;
        db = new DataBaseManipulate(context);
        u = new Util(context);
        cd = new ConnectionDetector(context);

        arrayList = new ArrayList<NotificationLayoutModel>();
        mAllDataListview = (ListView) findViewById(R.id.lv_allData_NotificationLayoutActivity);
    }

}
