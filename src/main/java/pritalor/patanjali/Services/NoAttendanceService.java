/*
 * Fetches the current user's no-attendance report from the server and shows it as one expandable
 * notification. Each start command builds a URL from the stored User_id preference and the current
 * date, then runs getTrackingDistance. Its background step fills the shared notification field
 * from the JSON "result" array, and onPostExecute, on the main thread, hands it to
 * sendNotification. sendNotification clears all of this app's notifications before posting, so
 * only the newest report stays visible.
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

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.Notification.NotificationsAct;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoAttendanceService extends Service {
    private NotificationManager mNotificationManager;
    Notification.Builder builder;
    /**
     * String parsed by sendNotification as the notification id, so it must hold a decimal integer.
     */
    String getidserver = "0";
    /**
     * Shared between the service and its task; it keeps its last value across start commands
     * because the service instance persists.
     */
    String notification = "No New Notification";
    /**
     * This id is cancelled before each post, while the post itself uses the parsed dataId.
     */
    public static final int NOTIFICATION_ID = 1;
    /**
     * Holds the last parsed "result" array; it is written from the task's background thread.
     */
    JSONArray user = null;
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
        // Only spaces in the date are escaped as %20; the user id is appended as stored.
        String url = Variables.main_url + "user_no_attendence_report_v15.php?userid=" + Constants.getPrefrence(this, "User_id") + "&from_date=" + Validation.getDate().replace(" ", "%20");
        System.out.println("new url" + url);
        // A new task runs for every start command; AsyncTask.execute uses a serial executor, so
        // overlapping commands run one after another on the same shared fields.
        new getTrackingDistance().execute(url);

        return super.onStartCommand(intent, flags, startId);


    }

    /**
     * Runs the request off the main thread and returns the text that onPostExecute uses to decide
     * whether to post.
     */
    class getTrackingDistance extends AsyncTask<String, String, String> {

        String  exist = "false", getid = "0";

        @Override
        protected String doInBackground(String... sUrl) {

            Log.w("notification thread", "enter in");

            try {

                JSONParser jParser = new JSONParser();

                JSONObject json = jParser.getJSONFromUrl(sUrl[0]);
                // When the parser returns null this block is skipped and the current field is
                // returned, so the default text, or the previous run's report, is still posted.
                if (json != null) {
                    try {
                        // getJSONArray throws when "result" is missing or is not an array; the
                        // catch below then returns null and nothing is posted.
                        user = json.getJSONArray("result");
                        if (user != null || !user.equals("null") || !user.equals("")) {
                            // Each row adds its name, role and status to the notification text,
                            // except the id "0" row sent when nobody is missing; getidserver keeps
                            // its initial value.
                            StringBuilder report = new StringBuilder();
                            for (int i = 0; i < user.length(); i++) {
                                JSONObject c = user.getJSONObject(i);
                                // getString throws if any of the six keys is missing in any row,
                                // which abandons the whole report and leaves the field unchanged.
                                String id = c.getString("id");
                                id.equals("0");
                                String title = c.getString("fullname");
                                String messgae = c.getString("status");
                                String senior_role = c.getString("senior_role");
                                String senior_name = c.getString("senior_name");
                                String messgaeType = c.getString("rolename");
                                if (!id.equals("0")) {
                                    // Example: a row with fullname "A", rolename "R" and status
                                    // "Absent" appends "A (R) - Absent" plus a newline; trim later
                                    // drops the final newline.
                                    report.append(title).append(" (").append(messgaeType).append(") - ").append(messgae).append("\n");
                                }
                            }
                            // An empty array, or rows that all have id "0", give the default text.
                            notification = report.length() > 0 ? report.toString().trim() : "No New Notification";
                        }
                    } catch (Exception e) {
                        Log.e("get notify  error", "" + e);
                        return null;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

                Log.e("err", "" + e);
                return null;
            }

            // Any parse or network failure is logged and null is returned, so nothing is posted.
            return notification;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result comes only from the two catch blocks.
            if (result != null) {
                sendNotification(notification, getidserver);
            }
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
        // Integer.parseInt throws NumberFormatException for a non-numeric dataId; the "0" passed
        // from onPostExecute gives notification id 0.
        int id = Integer.parseInt(dataId);
        Notification.Builder mNotifyBuilder = new Notification.Builder(this);

        // Current milliseconds cut to an int give each post its own request code and action, so
        // PendingIntents for different notifications do not share extras.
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


        // BigTextStyle lets the multi-line report expand in the notification shade; auto-cancel is
        // also set directly on the built flags.
        Notification notification = new Notification.BigTextStyle(mNotifyBuilder).bigText(strtext).build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // cancel(1) followed by cancelAll removes every notification this app has posted before
        // the new one appears under id.
        mNotifyManager.cancel(NOTIFICATION_ID);
        mNotifyManager.cancelAll();
        mNotifyManager.notify(id, notification);
    }

}
