/*
 * Turns circulars into system notifications from two sources. GenerateNotification first reposts
 * each row returned by db.getNotification, then, when a connection is found, starts AsyncNotify to
 * fetch the user's circular list from the server. AsyncNotify stores and notifies new text-only
 * items on its worker thread and collects new items with an image, which onPostExecute hands to
 * retrieveABC on the main thread. Picasso then delivers each image to a BitmapTarget, which saves
 * it, writes the database row and posts a big-picture notification. All these paths share db, cd,
 * mNotificationManager and the target set through one object.
 */
package pritalor.patanjali.Notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class Generate_Notification {

    /**
     * Set by the first getInstance call and kept in this static field, together with the Context
     * passed that time.
     */
    private static Generate_Notification instance = null;
    private Util u;
    /**
     * Each BitmapTarget removes itself in onBitmapLoaded or onBitmapFailed, so finished loads
     * leave the set; onPrepareLoad does not remove it.
     */
    private final Set<Target> protectedFromGarbageCollectorTargets = new HashSet<>();
     private DataBaseManipulate db = null;
     private ConnectionDetector cd = null;
    private Context mContext;

    /**
     * Public, so callers can also build separate objects outside getInstance. db and cd start null
     * on every new object, so both checks always create them.
     */
    public Generate_Notification(Context mContext) {

        this.mContext = mContext;
        u = new Util(mContext);

        if (db == null) {
            db = new DataBaseManipulate(mContext);
        }
        if (cd == null) {
            cd = new ConnectionDetector(mContext);
        }
    }

    /**
     * Returns the cached object; the context argument is used only on the first call, and later
     * calls ignore it.
     */
    public static Generate_Notification getInstance(Context context) {

        if (instance == null) {
            instance = new Generate_Notification(context);
        }
        return instance;
    }

    /**
     * Runs in two steps, the local repost loop and then the network fetch. An exception in the
     * first step is printed and also skips the fetch, since both share one try block.
     */
    public void GenerateNotification() {

        try {
            // The user id comes from the stored User_id preference and is appended to the query
            // string as stored.
            String notifyUrl = Variables.main_url+"circular.php?user_id="+ Constants.getPrefrence(mContext, "User_id");
            String message ;
            String dataid ;
            String title ;
            String imagetype ;
            String imagepath ;
            String fileUrl;

            // The count check runs the query once; the loop below runs it a second time to
            // iterate.
            if(db.getNotification().getCount()>0)
            {
                Cursor getNotification=db.getNotification();
                if(getNotification!=null)
                {
                    if(getNotification.moveToFirst()) {
                        do {
                            message=getNotification.getString(getNotification.getColumnIndex("msg"));
                            dataid=getNotification.getString(getNotification.getColumnIndex("id"));
                            title=getNotification.getString(getNotification.getColumnIndex("title"));
                            imagetype=getNotification.getString(getNotification.getColumnIndex("image_type"));
                            imagepath=getNotification.getString(getNotification.getColumnIndex("image_path"));
                            fileUrl=getNotification.getString(getNotification.getColumnIndex("fileUrl"));

                            // Rows without an id are skipped. The fileUrl column is passed in the
                            // imagePath slot, so a row saved by BitmapTarget reopens with image Y
                            // and the remote URL as path, and a row whose fileUrl is null or empty
                            // gets image N. The id plus 10 scheme makes each repost replace that
                            // row's earlier notification.
                            if(dataid!=null)
                                sendNotification(message, dataid, title, fileUrl, imagetype);


                        } while (getNotification.moveToNext());

                    }
                }
            }

            // The fetch runs whether or not the repost loop found rows.
            if (cd.isConnectingToInternet()) {
                new AsyncNotify().execute(notifyUrl);
            } else {
                System.out.println("No internet Connection !!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Send Notifications

     */
    private void sendNotification(String data, String id, String title, String imagePath, String imageType) {
        // The notification id is the server id plus 10 (id "5" gives 15). Posting the same id
        // again replaces the notification instead of adding one. A non-numeric id throws
        // NumberFormatException. It is also the PendingIntent request code, so each circular
        // keeps its own intent and extras instead of reusing an earlier one.
        int notificationId = Integer.valueOf(id) + 10;
        Intent intent = new Intent(mContext, Notifications_Activity.class);
        if (imagePath!=null&&!imagePath.isEmpty())
        {
            intent.putExtra("image", "Y");
            intent.putExtra("path", imagePath);
        }
        else
        {
            intent.putExtra("image", "N");
        }
        intent.putExtra("data", data);
        intent.putExtra("dataid", id);
        PendingIntent pIntent = PendingIntent.getActivity(mContext, notificationId, intent,0);
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder notificationBuilder = new Notification.Builder(mContext);
        notificationBuilder.setContentIntent(pIntent);
        // No content title is set on this path, unlike the image notification, so only the message
        // text shows.
        Notification n  = notificationBuilder
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentText(data)
                .setSmallIcon(R.drawable.logo)
                .setPriority(Notification.PRIORITY_MAX).build();
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(notificationId, n);
    }
    /**
     * Fetches the circular list in the background. New items with an image are kept in
     * imageItems, so onPostExecute can load each one after the loop.
     */
    class AsyncNotify extends AsyncTask<String, String, String> {

        /**
         * Holds the content of the item read last; doInBackground returns it.
         */
        String notification;
        /**
         * getid, getidserver, title, exist, imagePath and imageType are per-item working values
         * kept as fields and overwritten on each loop pass.
         */
        String getid = "0";
        String getidserver = "0";
        String title="0";
        String exist = "false";
        String imagePath="";
        String imageType="";
        // imagePath, title, content, id and imageType of each new item with an image.
        final ArrayList<String[]> imageItems = new ArrayList<String[]>();

        @Override
        protected String doInBackground(String... args) {

            // Stays the result when the response is null, the result array is empty, or parsing
            // fails before the first content is read.
            notification = "No New Notification";
            try {

                JSONParser jsonParser = new JSONParser();
                JSONObject jsonObject = jsonParser.getJSONFromUrl(args[0]);
                JSONObject job;
                JSONArray ja;

                if (jsonObject != null) {
                    try {
                        // Any missing key throws, and the catch below ends the whole loop at that
                        // item. Items before it keep their rows and notifications, and image items
                        // collected so far still reach onPostExecute.
                        ja = jsonObject.getJSONArray("result");

                        for (int i = 0; i < ja.length(); i++) {

                            job = ja.getJSONObject(i);
                            getidserver = job.getString("id");
                            notification = job.getString("content");
                            imagePath=job.getString("image_path");
                            imageType=job.getString("image_type");
                            title=job.getString("title");
                            Log.e("General_notification", "image_path="+imagePath);

                            ContentValues cv = new ContentValues();
                            exist = "false";
                            exist = "false";
                            // Only text-only items are stored and shown here. New items with an
                            // image are kept for onPostExecute.
                            if(!getidserver.equals("0")){

                                // Scans every row from getNotificationtocheck for each server
                                // item. For example, server id "12" checked against stored ids "7"
                                // and "12" sets exist to "true", and the item is skipped.
                                if(db.getNotificationtocheck().getCount()>0)
                                {
                                    Cursor getnotification=db.getNotificationtocheck();
                                    if(getnotification!=null)
                                    {
                                        if(getnotification.moveToFirst())
                                        {
                                            do{
                                                getid = getnotification.getString(getnotification.getColumnIndex("id"));
                                                if (getidserver.equals(getid)) {
                                                    exist = "true";
                                                }
                                            }while (getnotification.moveToNext());
                                        }
                                    }
                                }

                                // A new text-only item is stored with empty image fields, and its
                                // notification is posted only when InsertData returns a positive
                                // value.
                                if (exist.equals("false")&&(imagePath==null||imagePath.isEmpty())) {
                                    cv.clear();
                                    cv.put("date", Validation.getDate());
                                    cv.put("time", Validation.getTime());
                                    cv.put("title", title);
                                    cv.put("msg", notification);
                                    cv.put("id", getidserver);
                                    cv.put("image_type", "");
                                    cv.put("image_path", "");

                                    long a = db.InsertData("notification", cv, "id");
                                    if (a > 0) {
                                        sendNotification(notification, getidserver, title, imagePath, imageType);
                                    }
                                } else if (exist.equals("false")) {
                                    // Image items get no row here; their row is written only in
                                    // onBitmapLoaded, so an item whose image never loads is found
                                    // new again on the next fetch.
                                    imageItems.add(new String[]{imagePath, title, notification, getidserver, imageType});
                                }
                            }

                        }
                    } catch (Exception je) {
                        je.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return notification;
        }


        /**
         * After completing background task
         */
        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Runs on the main thread and starts a Picasso load for each new item with an image.
            for (String[] item : imageItems) {
                // item[0] goes in as both imagePath and fileUrl, so BitmapTarget uses the remote
                // URL both to name the saved file and to fill the fileUrl column.
                retrieveABC(item[0], item[1], item[2], item[3], item[0], item[4]);
            }

        }
    }


    private NotificationManager mNotificationManager;

    /**
     * Each call makes its own BitmapTarget carrying the text to show once the image arrives. Must
     * run on the main thread, since Picasso's into(Target) requires it.
     */
    public void retrieveABC(String imagePath, String title, String message, String dataid, String fileUrl, String imagetype) {
        final BitmapTarget target = new BitmapTarget(title, message, dataid, fileUrl, imagetype);
        // Keep a strong reference so the target is not collected before Picasso delivers the bitmap
        protectedFromGarbageCollectorTargets.add(target);

        Picasso.with(mContext)
                .load(imagePath)
                .into(target);
    }

    class BitmapTarget implements Target {
        String title1;
        String content1;
        String imageType;
        String imagePAth;
        String id;

        public BitmapTarget(String title, String content1, String id, String imagePAth, String imageType) {
            this.title1 = title;
            this.content1 = content1;
            this.imageType = imageType;
            this.imagePAth = imagePAth;
            this.id = id;
        }

        /**
         * Runs on the main thread once Picasso has the image. It saves the image, stores the row,
         * then posts the notification, which goes out even if saving or storing failed.
         */
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            Log.e("General_notification", "onBitmapLoaded");

            Bitmap.createScaledBitmap(bitmap,250,250,true);

            try {
                // Images go under BaseProductData/NotificationData on external storage; mkdirs
                // creates the folders on first use.
                File mypath = new File(Environment
                        .getExternalStorageDirectory() + "/BaseProductData/NotificationData/");

                if (!mypath.exists()) {
                    mypath.mkdirs();
                }
                // The file name is the last URL segment: ".../images/a1.png" gives "a1.png", so
                // two URLs ending in the same name write to the same file.
                String name = imagePAth.substring(imagePAth.lastIndexOf("/") + 1);

                File file = new File(mypath, name);

                FileOutputStream fos = new FileOutputStream(file);

                // Only png, jpg and jpeg, in any letter case, write image data; any other type
                // leaves the created file empty.
                if (imageType.equalsIgnoreCase("png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                            fos);

                } else if (imageType.equalsIgnoreCase("jpg") || imageType.equalsIgnoreCase("jpeg")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                            fos);

                }

                // The row keeps the remote URL in fileUrl and the local file in image_path;
                // NotificationLayoutActivity decodes image_path to show the picture.
                final ContentValues cv = new ContentValues();
                cv.clear();
                cv.put("date", Validation.getDate());
                cv.put("time", Validation.getTime());
                cv.put("msg", content1);
                cv.put("id", id);
                cv.put("title", title1);
                cv.put("image_type", imageType);
                cv.put("fileUrl", imagePAth);
                cv.put("image_path", file.getAbsolutePath());

                long a = db.InsertData("notification", cv, "id");
                if (a > 0) {
                   Log.e("General_Notification", "a=="+a);
                }

                fos.flush();
                fos.close();

            } catch (Exception e) {
                e.printStackTrace();

            }

            // Uses the same id plus 10 scheme as sendNotification, so a later repost of this row
            // replaces this notification.
            int notificationId = Integer.valueOf(id) + 10;
            Intent intent = new Intent(mContext, Notifications_Activity.class);
            intent.putExtra("image", "Y");
            intent.putExtra("data", content1);
            // The path here is the remote URL, not the saved file.
            intent.putExtra("path", imagePAth);
            intent.putExtra("dataid", id);
            PendingIntent pIntent = PendingIntent.getActivity(mContext, notificationId, intent,
                    0);
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification.Builder notificationBuilder = new Notification.Builder(mContext);
            notificationBuilder.setContentIntent(pIntent);
            Notification n  = notificationBuilder
                    .setContentTitle(title1)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentText(content1)
                    .setSmallIcon(R.drawable.logo)
                    .setLargeIcon(bitmap)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setStyle(new Notification.BigPictureStyle().bigPicture(bitmap)).build();
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotificationManager.notify(notificationId, n);


            protectedFromGarbageCollectorTargets.remove(this);

        }

        @Override
        public void onBitmapFailed(Drawable drawable) {
            Log.e("General_notification", "onBitmapFailed");
            // No row or notification is made on failure, so the item is treated as new on the next
            // fetch.
            protectedFromGarbageCollectorTargets.remove(this);

        }

        @Override
        public void onPrepareLoad(Drawable drawable) {
            Log.e("General_notification", "onPrepareLoad");
        }

    }
}
