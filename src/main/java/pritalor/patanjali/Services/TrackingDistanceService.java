/*
 * Asks the server's distance-notification endpoint for this device and date and posts the answer
 * as a notification. onStartCommand builds the URL from util.imei() and the current date, then
 * runs getTrackingDistance. Its background step copies id and distance from the "result" rows into
 * the service's getidserver and notification fields. onPostExecute posts those fields through
 * sendNotification, which clears the app's other notifications first. Errors are only logged, so a
 * post is made even after a failed fetch, using whatever the fields hold.
 */
package pritalor.patanjali.Services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.Notification.NotificationsAct;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackingDistanceService extends Service {
    private NotificationManager mNotificationManager;
    Notification.Builder builder;
    /**
     * Parsed by sendNotification as the notification id, so it must stay a decimal integer string.
     */
    String getidserver = "0";
    /**
     * Text posted when no row arrives; both fields keep their values across start commands.
     */
    String notification = "No New Notification";
    public static final int NOTIFICATION_ID = 1;
    Util util;
    Validation validation;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        util = new Util(this.getApplicationContext());
        validation = new Validation();
        // The date is appended as Validation.getDate returns it, without URL encoding.
        String url = Variables.main_url + "trackDistanceNotification.php?imei=" + util.imei() + "&date=" + Validation.getDate();
        System.out.println("new url" + url);
        // A new task runs for every start command; a later run that fails reposts the previous
        // run's distance from the shared fields.
        new getTrackingDistance().execute(url);

        return super.onStartCommand(intent, flags, startId);


    }

    class getTrackingDistance extends AsyncTask<String, String, String> {

        String  exist = "false", getid = "0";

        @Override
        protected String doInBackground(String... sUrl) {

            Log.w("notification thread", "enter in");

            try {

                JSONParser jParser = new JSONParser();

                JSONObject json = jParser.getJSONFromUrl(sUrl[0]);
                if (json != null) {
                    try {
                        System.out.print("result");
                        JSONArray jArray = json.getJSONArray("result");

                        // Each row overwrites both fields, so only the last row counts: rows with
                        // ids "3" and "7" post notification id 7 with the second row's distance.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject c = jArray.getJSONObject(i);

                            getidserver = c.getString("id");
                            notification = c.getString("distance");
                            exist = "false";



                        }

                    } catch (Exception e) {
                        Log.e("get notify  error", "" + e);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

                Log.e("err", "" + e);
            }

            // The field is returned even after an error, so the result is never null.
            return notification;


        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The fields are posted rather than result; they hold the same text, because
            // doInBackground returns notification.
            sendNotification(notification, getidserver);

        }
    }


    /**
     * Posts a bare notification built with the old Notification constructor, keyed by the numeric
     * userid.
     */
    private void sendNotification1(String msg, String userid) {
        mNotificationManager = (NotificationManager)
                this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        int id = Integer.parseInt(userid);
        PendingIntent contentIntent;

        CharSequence tickerText = getString(R.string.doodle_alert);
        long when = System.currentTimeMillis();
        int actionCode = (int) System.currentTimeMillis();

        Notification notification = new Notification(R.drawable.msell,
                tickerText, when);
        final Intent scrap = new Intent(this.getApplicationContext(), NotificationsAct.class);
        scrap.putExtra("data", msg);
        scrap.putExtra("dataid", userid);
        scrap.setAction("myString" + actionCode);

        contentIntent = PendingIntent.getActivity(this.getApplicationContext(), actionCode, scrap, 0);
        scrap.setData(Uri.parse("mystring" + actionCode));
        notification.flags += Notification.FLAG_ONGOING_EVENT;
        notification.flags += Notification.FLAG_AUTO_CANCEL;
        notification.flags -= Notification.FLAG_SHOW_LIGHTS;

        mNotificationManager.notify(id, notification);

    }

    public void sendNotification(String data, String dataId) {

        NotificationManager mNotifyManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // A non-numeric id from the server makes Integer.parseInt throw NumberFormatException
        // here, on the main thread.
        int id = Integer.parseInt(dataId);
        Notification.Builder mNotifyBuilder = new Notification.Builder(this);

        // Current milliseconds cut to an int give each post its own request code and action,
        // keeping each notification's PendingIntent and extras separate.
        int actionCode = (int) System.currentTimeMillis();
        final Intent scrap = new Intent(this, NotificationsAct.class);
        scrap.putExtra("data", data);
        scrap.putExtra("dataid", dataId);
        scrap.setAction("myString" + actionCode);
        final PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), actionCode, scrap, 0);

        mNotifyBuilder.setContentIntent(pendingIntent);
        scrap.setData(Uri.parse("mystring" + actionCode));
        // Set Notification Title
        String strtitle = "If not submit attandance,please mark it";
        // Set Notification Text
        String strtext = data;

        // Set Icon
        mNotifyBuilder.setContentTitle(strtitle).setSmallIcon(R.drawable.msell).setAutoCancel(true).setWhen(System.currentTimeMillis()).setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL);


        // BigTextStyle shows the full distance text when expanded; auto-cancel is also set
        // directly on the built flags.
        Notification notification = new Notification.BigTextStyle(mNotifyBuilder).bigText(strtext).build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // cancel(1) followed by cancelAll removes all of this app's notifications, so only the
        // newest distance stays visible.
        mNotifyManager.cancel(NOTIFICATION_ID);
        mNotifyManager.cancelAll();
        mNotifyManager.notify(id, notification);
    }

}
