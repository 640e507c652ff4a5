/*
 * Singleton that polls the device location and records arrivals at and departures from dealer and
 * retailer sites. prepareLatLongData loads each site's coordinates, id, role and name into static
 * parallel lists and starts a timer if none is running. After a 10 second delay, and then every 15
 * seconds, the timer posts work to a static Handler that runs compareThem with the current GPS
 * fix. compareThem opens or closes rows in the geofencing time table and calls sendNotification,
 * whose notification opens GeoFance_Activity. stoptimertask cancels the timer so a later
 * prepareLatLongData can start a fresh one.
 */
package pritalor.patanjali.geofancing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Notification.Generate_Notification;
import pritalor.patanjali.R;

public class Geo_Fance {

    private Context mContext;
    private GPSTracker gps;
    private DataBaseManipulate dm;
    private ContentValues cv;
    /**
     * A Handler made with no arguments binds to the looper of the thread that first loads this
     * class, so every pass of compareThem runs on that thread instead of the Timer thread.
     */
    private static final Handler handler = new Handler();
    /**
     * Index i of each of these lists describes the same site; they are filled together and must
     * stay the same length.
     */
    private static ArrayList<String> myLatList = new ArrayList<String>();
    private static ArrayList<String> myLongList = new ArrayList<String>();
    private static ArrayList<String> myIdList = new ArrayList<String>();
    private static ArrayList<String> myRoleList = new ArrayList<String>();
    private static ArrayList<String> myNameList = new ArrayList<String>();
    /**
     * Holds the distance to the site being checked, overwritten for each site; it is compared with
     * 50 and 10 in whatever unit Constants.distFrom returns.
     */
    private double totalDistance = 0;
    // Ids whose visit was closed and not opened again since; cleared beyond 50.
    private final ArrayList<String> leftIds = new ArrayList<String>();

    /**
     * A null timer means polling is stopped; prepareLatLongData and stoptimertask both rely on
     * this.
     */
    private static Timer timer;
    private static TimerTask timerTask;
    private static Geo_Fance instance;

    private Geo_Fance(Context context) {
        mContext = context;
        dm = new DataBaseManipulate(mContext);
        cv = new ContentValues();
        gps = new GPSTracker(mContext);
    }

    /**
     * Not synchronized; the context from the first call is kept, and contexts passed in later
     * calls are ignored.
     */
    public static Geo_Fance getInstance(Context mContext) {
        if (instance == null)
            instance = new Geo_Fance(mContext);
        return instance;
    }

    public synchronized void prepareLatLongData() {
        Cursor crs = dm.getLatLongOfAllDealer_AND_Retailer();
        // The lists are cleared only when the query returns rows, so an empty result keeps the
        // sites loaded earlier.
        if (crs.getCount() > 0) {
            myLatList.clear();
            myLongList.clear();
            myIdList.clear();
            myRoleList.clear();
            myNameList.clear();
            if (crs.moveToFirst()) {
                do {
                    String latitude = crs.getString(crs.getColumnIndex("latitude"));
                    String longitude = crs.getString(crs.getColumnIndex("longitude"));
                    String id = crs.getString(crs.getColumnIndex("dealer_and_retailer_id"));
                    String role = crs.getString(crs.getColumnIndex("role"));
                    String name = crs.getString(crs.getColumnIndex("name"));

                    myLatList.add(latitude);
                    myLongList.add(longitude);
                    myIdList.add(id);
                    myRoleList.add(role);
                    myNameList.add(name);
                } while (crs.moveToNext());
            }
        }
        if (crs != null) {
            crs.close();
        }

        // The name list is not checked here, but it is filled in the same loop as the others.
        if (!myLatList.isEmpty() && !myLongList.isEmpty() && !myIdList.isEmpty() && !myRoleList.isEmpty())
            if (timer == null)
                startTimer();
    }


    public void compareThem(double locat, double longt) {
        try {

            int size = myIdList.size();
            for (int i = 0; i < size; i++) {

                String mlat = myLatList.get(i);
                String mlong = myLongList.get(i);
                String mid = myIdList.get(i);
                String mrole = myRoleList.get(i);
                String mname = myNameList.get(i);

                // Sites whose stored coordinates are the exact string "0.0" are skipped and only
                // logged.
                if (!mlat.equalsIgnoreCase("0.0") && !mlong.equalsIgnoreCase("0.0")) {

                    double doublemlat = Double.parseDouble(mlat);
                    double doublemlong = Double.parseDouble(mlong);

                    totalDistance = Constants.distFrom(doublemlat, doublemlong, locat, longt);

                    // Bands: beyond 50 only clears the left marker; from 10 to 50 an open row
                    // (status 1) is closed; under 10 an open row is left alone. Example: at 30
                    // with an open row, the row gets status 2 and the id goes into leftIds. A
                    // later fix at 30 then does nothing, and a fix at 5 opens a new row.
                    if (totalDistance <= 50) {
                        if (dm.checkId_inGeoTableforstatuswise(mid, "1") > 0) {
                            if (totalDistance >= 10) {
                                cv.clear();
                                cv.put("exit_time", Validation.getTime());
                                cv.put("status", 2);
                                long insert = dm.updateGeoTableforstatuswise(cv, mid, "1");
                                // The id is marked as left even if the update touched no row.
                                leftIds.add(mid);
                                if (insert > 0) {
                                    sendNotification(mname, mid, mrole, "update");
                                    System.out.println("update successfully");
                                }
                            } else {
                                System.out.println("checking");
                            }
                        } else if (totalDistance < 10 || !leftIds.contains(mid)) {
                            // No open row: the first fix within 50 opens one with status 1 and
                            // exit_time "0". After a close, only a fix under 10 or a return from
                            // beyond 50 opens a new one.
                            leftIds.remove(mid);
                            cv.clear();
                            cv.put("dealer_and_retailer_id", mid);
                            cv.put("enter_time", Validation.getTime());
                            cv.put("exit_time", "0");
                            cv.put("role", mrole);
                            cv.put("current_date", Validation.getDate());
                            cv.put("status", 1);
                            long insert = dm.InsertData("geofancing_timedetails_table", cv, "id");
                            if (insert > 0) {
                                sendNotification(mname, mid, mrole, "insert");
                                System.out.println("inserted successfullyyy");
                            }
                        }
                    } else {
                        leftIds.remove(mid);
                    }
                } else {
                    System.out.println(mlat + "Lat & Long" + mlong);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendNotification(String name, String r_id, String role, String check) {


        int notificationId = 1;
        NotificationManager notificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Ids longer than 7 characters keep only their last 6, e.g. "123456789" becomes 456789;
        // shorter ids are parsed whole. One site therefore reuses one notification id, so its
        // newer notification replaces the older one.
        if (r_id.length() > 7) {
            String id_number = r_id.length() > 6 ? r_id.substring(r_id.length() - 6) : r_id;
            notificationId = Integer.parseInt(id_number);
        } else {
            notificationId = Integer.parseInt(r_id);
        }
        String data = "";
        String entring_flag = "false";
        long when = System.currentTimeMillis();         // notification time
        // The millisecond clock cut to an int serves as both the request code and the action
        // suffix, so each notification gets its own PendingIntent with its own extras.
        int requestID = (int) System.currentTimeMillis();
        // Any check other than "insert" is treated as leaving; only an entry for role "1" sets
        // entring_flag to "true", which enables booking in GeoFance_Activity.
        if (check.equalsIgnoreCase("insert")) {
            if (role.equals("1")) {
                data = "Your are entering in :- " + name;
                entring_flag = "true";
            } else {
                data = "Your are entering in :- " + name;
            }

        } else {

            if (role.equals("1")) {
                data = "You are leaving " + name;
            } else {
                data = "You are leaving " + name;
            }
        }



                /* init notification */
        Notification notification = new Notification(R.drawable.msell_logo1,
                "Msell Notification", when);

                /* put intent into pendingIntent */
        Intent intent = new Intent(mContext, GeoFance_Activity.class);
        intent.putExtra("data", data);
        intent.putExtra("dataid", r_id);
        intent.putExtra("role", role);
        intent.putExtra("entring_status", entring_flag);
        intent.setAction("myString" + requestID);

        notification.contentIntent = PendingIntent.getActivity(mContext, requestID    // requestCode
                , intent, 0);                // flags

        intent.setData(Uri.parse("mystring" + requestID));

                /* set flag */
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags &= ~Notification.FLAG_SHOW_LIGHTS;

        notificationManager.notify(notificationId, notification);
    }

    private void startTimer() {

        timer = new Timer();
        initializeTimerTask();
        // The first pass runs 10 seconds after start, and later passes follow every 15 seconds.
        timer.schedule(timerTask, 10000, 15000);

    }

    /**
     * timer is set back to null so that the next prepareLatLongData starts a new Timer; a
     * cancelled Timer cannot be scheduled again.
     */
    public void stoptimertask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {

                        // With no location available the pass is skipped, and the site rows are
                        // left unchanged.
                        if (gps.canGetLocation()) {
                            compareThem(gps.getLatitude(),
                                    gps.getLongitude());
                            try {
                                // Runs on every pass that has a location, after compareThem; any
                                // exception it throws is only logged.
                                Generate_Notification.getInstance(mContext).GenerateNotification();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            System.out.println("Lat & Long Not Found");
                        }
                    }
                });
            }
        };
    }
}
