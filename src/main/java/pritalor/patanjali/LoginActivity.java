/*
 * Signs a field user in, either online through a chain of server requests or offline against the
 * credentials kept in the local database, and then rebuilds the local tables from the server's
 * JSON reply. A button press checks the active network. Online, checklogindata starts CheckLogin,
 * and its TRUE reply starts LoadLoginData, which parses the reply, deletes and reinserts each
 * table through the shared DataBaseManipulate and ContentValues, starts the tracking service and
 * opens DashActivity. The other checklogindata variants reuse the same credential check to refresh
 * all data (LoadLoginData1) or only retailers (LoadLoginData2) without leaving the screen.
 * Tracking times from the reply are held in two arrays until setTrackingAlarm writes them, and
 * only when the stored tracking date is older than today.
 */
package pritalor.patanjali;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.StrictMode;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pritalor.patanjali.Beanclasses.CheckStatusVo;
import pritalor.patanjali.Beanclasses.Dealer;
import pritalor.patanjali.Beanclasses.ISRrole;
import pritalor.patanjali.Beanclasses.LocationVo;
import pritalor.patanjali.Beanclasses.RoleHelper;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.SimpleHTTPConnection;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.NewTrack4.UserTrackingService;
import pritalor.patanjali.Services.MyJobIntentService;
import pritalor.patanjali.Tracking.trackingDistanceReceiver;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;
import pritalor.patanjali.flightmode.FlightModeReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {

    /**
     * Request code sent with the whole batch of missing permissions in checkAndRequestPermissions,
     * not only with the camera permission, so a permission result carrying this code can refer to
     * any of the nine permissions checked there.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Both context and mCtx are set to this activity in initVariable. Dialogs, toasts and service
     * checks in the click handlers use them, so they must be set before the login button can be
     * pressed.
     */
    Context context;
    EditText u_name, u_pass;
    Button login_submit;
    TextView tv9;
    /**
     * name and pswd are copied from the edit fields, trimmed, on each button press. crunt_date
     * holds today's date as yyyy-MM-dd text once the offline login or setTrackingAlarm has set it,
     * and insertUserDetail1 passes that value on.
     */
    String name, pswd, imei, crunt_date = "";
    /**
     * Holds the last parsed reply of LoadLoginData, LoadLoginData1 or LoadLoginData2; each of them
     * overwrites it, so only the most recent reply is kept here.
     */
    JSONObject json;
    /**
     * Parses and formats the stored tracking date as yyyy-MM-dd. SimpleDateFormat is lenient by
     * default and reads one-digit months and days, so the fixed default date written to
     * constants_tracking still parses with this pattern.
     */
    SimpleDateFormat sdf;
    /**
     * Receives the return value of each insert in setTrackingAlarm; every pass of its loops
     * overwrites it, so after the method it holds only the result of the last insert.
     */
    long ss;
    DataBaseManipulate dm;
    /**
     * One ContentValues shared by the insert helpers below. Each helper clears it before filling a
     * row, so two helpers must not fill it at the same time, and a helper that skipped the clear
     * would carry the previous table's keys into its own insert.
     */
    ContentValues cv;
    Util u;
    ConnectionDetector cd;
    Validation v;
    /**
     * Delete-id values taken from the header object of LoadLoginData or LoadLoginData1 and
     * consumed by deleteAllTablesData after the response check. A value of "0" tells
     * deleteAllTablesData to skip that table.
     */
    String dealer_delete_ids = null, retailer_delete_ids = null, location_delete_ids = null;
    /**
     * user_id comes from person_id in the server reply, or from the stored user details in
     * CheckLogin112 and CheckLogin2, and is passed to fatch_UserName or built into the follow-up
     * URL. recent_bookedorder_retailerId keeps the retailer of the last order booked today.
     */
    String product_delete_ids = null, user_id = "", beat_delete_ids = null, recent_bookedorder_retailerId = "";
    /**
     * Read only in the failure branches of the CheckLogin tasks. When it is false, those branches
     * show an internet connection message in addition to the reply-specific messages.
     */
    boolean networkStatus = true;
    /**
     * Filled by insertTrackingInterval and insertTrackingTimeSlot from the server reply and
     * written to the database by setTrackingAlarm. They stay null when the reply has no such
     * entries, and setTrackingAlarm then skips the matching insert loop.
     */
    String[] startend_time_arr = null, time_arr = null;
    Context mCtx;
    /**
     * Set to "0" when stored credentials exist and to "1" otherwise, on each online button press.
     * It is then sent as the firstlogin parameter of the signin request built in CheckLogin and
     * CheckLogin1.
     */
    String firstlogin = "";
    SharedPreferences sharedpref;
    SharedPreferences.Editor editor;


    /**
     * Builds the screen and the helpers, requests permissions, then attaches the login handler.
     * initVariable must run after setContentView because it looks up the views. It must also run
     * before the listener is set, because the listener reads dm, cd, the view fields and sdf.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2);

        // u is created here and again in the checklogindata methods. Its imei() value is the
        // device id sent with the login request.
        u = new Util(LoginActivity.this);

        initVariable();

        // Exceptions from the permission request are only printed, so the login screen still loads
        // if the check fails.
        try {
            checkAndroidVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Two policies are built and set in turn. Only the last setThreadPolicy call stays in
        // effect, so this thread ends up with every check permitted and the detectAll policy has
        // no lasting effect.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .detectAll().penaltyLog().build();
        StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();

        StrictMode.setThreadPolicy(policy);
        StrictMode.setThreadPolicy(policy1);

        login_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // getActiveNetworkInfo returns null when no network is active, which leads to
                    // the offline dialog further down. Wi-Fi and mobile data take identical
                    // branches; any other network type matches neither branch and the press does
                    // nothing.
                    ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo mWifi = connManager.getActiveNetworkInfo();

                    if (mWifi != null) {

                        if (mWifi.getType() == ConnectivityManager.TYPE_WIFI) {
                            // Both fields are trimmed, so leading or trailing spaces in the typed
                            // name or password are neither sent to the server nor compared
                            // offline.
                            name = u_name.getText().toString().trim();
                            pswd = u_pass.getText().toString().trim();
                            Cursor cc = null;
                            try {
                                // Query the stored user credentials
                                cc = dm.check_user_pass();
                                // When several rows are stored, the loop keeps the last row's user
                                // and pass. Found credentials mark a repeat login (firstlogin
                                // "0"). No credentials mark a first login, which also resets
                                // constants_tracking to one row with id 1 and the fixed default
                                // date, so setTrackingAlarm rewrites the tracking times after the
                                // server reply.
                                if (cc.getCount() > 0) {
                                    String user = null, pass = null;
                                    if (cc != null) {
                                        if (cc.moveToFirst()) {
                                            do {
                                                user = cc.getString(cc
                                                        .getColumnIndex("user"));
                                                pass = cc.getString(cc
                                                        .getColumnIndex("pass"));
                                            } while (cc.moveToNext());
                                        }

                                        if (user != null && pass != null) {
                                            firstlogin = "0";
                                        } else {
                                            firstlogin = "1";
                                            // A stored row with a null user or pass is handled
                                            // like no row at all: the tracking date is reset so
                                            // the next successful sync refreshes the tracking
                                            // times.
                                            dm.Alldelete("constants_tracking");
                                            cv = new ContentValues();
                                            cv.put("time", "2014-1-1");
                                            cv.put("id", 1);
                                            dm.InsertData("constants_tracking", cv,
                                                    "id");
                                        }
                                    }
                                } else {
                                    // An empty credential table means this device has never
                                    // completed an online login, so the tracking date is reset the
                                    // same way as in the null-credential case.
                                    firstlogin = "1";
                                    dm.Alldelete("constants_tracking");
                                    cv = new ContentValues();
                                    cv.put("time", "2014-1-1");
                                    cv.put("id", 1);
                                    dm.InsertData("constants_tracking", cv, "id");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The cursor is closed whether or not the block above threw; cc stays
                            // null only if check_user_pass itself threw.
                            if (cc != null) {
                                cc.close();
                            }

                            // Fetch Data from Server when data connection available.
                            if (cd.isConnectingToInternet()) {
                                try {
                                    String url = Variables.main_url + "login_auth.php?imei="
                                            + u.imei() + "&uname="
                                            + name.replace(" ", "%20") + "&pass="
                                            + pswd.replace(" ", "%20");
                                    // Starts the asynchronous credential check. Login, the table
                                    // refresh and navigation all continue later in the CheckLogin
                                    // and LoadLoginData callbacks on the main thread. If cd
                                    // reports no connection even though a network is active, the
                                    // press has no visible effect.
                                    checklogindata(context, name, pswd, u.imei());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if (mWifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                            name = u_name.getText().toString().trim();
                            pswd = u_pass.getText().toString().trim();
                            Cursor cc = null;
                            try {
                                // Query the stored user credentials
                                cc = dm.check_user_pass();
                                // Same credential lookup as in the Wi-Fi branch: the last stored
                                // row decides firstlogin, and a first login resets
                                // constants_tracking to the fixed default date.
                                if (cc.getCount() > 0) {
                                    String user = null, pass = null;
                                    if (cc != null) {
                                        if (cc.moveToFirst()) {
                                            do {
                                                user = cc.getString(cc
                                                        .getColumnIndex("user"));
                                                pass = cc.getString(cc
                                                        .getColumnIndex("pass"));
                                            } while (cc.moveToNext());
                                        }

                                        if (user != null && pass != null) {
                                            firstlogin = "0";
                                        } else {
                                            firstlogin = "1";
                                            dm.Alldelete("constants_tracking");
                                            cv = new ContentValues();
                                            cv.put("time", "2014-1-1");
                                            cv.put("id", 1);
                                            dm.InsertData("constants_tracking", cv,
                                                    "id");
                                        }
                                    }
                                } else {
                                    firstlogin = "1";
                                    dm.Alldelete("constants_tracking");
                                    cv = new ContentValues();
                                    cv.put("time", "2014-1-1");
                                    cv.put("id", 1);
                                    dm.InsertData("constants_tracking", cv, "id");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (cc != null) {
                                cc.close();
                            }
                            // Fetch Data from Server
                            if (cd.isConnectingToInternet()) {
                                try {
                                    String url = Variables.main_url + "login_auth.php?imei="
                                            + u.imei() + "&uname="
                                            + name.replace(" ", "%20") + "&pass="
                                            + pswd.replace(" ", "%20");
                                    // Same asynchronous start as the Wi-Fi branch; the result is
                                    // handled in CheckLogin.onPostExecute.
                                    checklogindata(context, name, pswd, u.imei());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } else {
                        // With no active network, a dialog offers to turn mobile data on (Yes) or
                        // to log in offline (No). Because it cannot be cancelled by touch or by
                        // the back key, it closes only through these two buttons.
                        final Dialog dialog = new Dialog(context,
                                R.style.DialogSlideAnim);
                        dialog.requestWindowFeature(
                                Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog);

                        // set the custom dialog components - text, image and
                        // button
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        // Copies the current window attributes before changing them, so the other
                        // attributes keep their values while the dialog fills the screen width and
                        // is centred.
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.FILL_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.gravity = Gravity.CENTER;
                        dialog.getWindow().setAttributes(lp);
                        ImageView image = (ImageView) dialog.findViewById(R.id.title_icon);
                        TextView text = (TextView) dialog.findViewById(R.id.txt_dialog_title);
                        TextView text1 = (TextView) dialog.findViewById(R.id.text_dialog);
                        Button dialogButton = (Button) dialog
                                .findViewById(R.id.btn_cancel);
                        Button dialogButton2 = (Button) dialog
                                .findViewById(R.id.Ok_btn);
                        image.setImageDrawable(getResources().getDrawable(
                                R.drawable.internetalert));
                        text.setText("No Network Connection");
                        text1.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, "
                                + "or enable mobile data and try again. \n\n Press No for offline login.");

                        dialogButton.setText("No");
                        dialogButton2.setText("Yes");
                        dialogButton2
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // Asks Constants to switch mobile data on, then closes
                                            // the dialog. No login is attempted here, so the user
                                            // must press the login button again once the network
                                            // is up.
                                            Constants.DataConnectionOn(context, true);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        dialog.dismiss();
                                    }
                                });
                        // Offline login against the stored credentials
                        dialogButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The fields are read again here because the dialog may be
                                // answered after the user changed them; the values are trimmed
                                // exactly as in the online path.
                                name = u_name.getText().toString().trim();
                                pswd = u_pass.getText().toString().trim();

                                Toast.makeText(context, "Going Offline Welcome", Toast.LENGTH_SHORT).show();
                                // Each offline choice is recorded with the current date and time
                                // in track_internet_cancel before the credentials are checked, so
                                // the entry is written even when the check then fails.
                                ContentValues values = new ContentValues();
                                values.put("date", Validation.getDate());
                                values.put("time", Validation.getTime());
                                dm.InsertData("track_internet_cancel", values, "id");
                                Cursor cc = null;
                                try {
                                    // Query the stored user credentials
                                    cc = dm.check_user_pass();
                                    if (cc.getCount() > 0) {
                                        String user = null, pass = null;
                                        if (cc != null) {
                                            if (cc.moveToFirst()) {
                                                do {
                                                    user = cc.getString(cc
                                                            .getColumnIndex("user"));
                                                    pass = cc.getString(cc
                                                            .getColumnIndex("pass"));
                                                } while (cc.moveToNext());
                                            }
                                            // Offline success needs an exact, case-sensitive match
                                            // of the trimmed input against the last stored row. A
                                            // device that has never logged in online has no row
                                            // and gets the first-time message instead.
                                            if (user != null && pass != null) {
                                                if (name.equals(user) && pswd.equals(pass)) {
                                                    // From Android O on, tracking is enqueued as
                                                    // JobIntentService work; older versions start
                                                    // UserTrackingService directly. In both cases the
                                                    // running-service check stops a second instance from
                                                    // being started when one is already active.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        if (!Constants.isMyServiceRunning(mCtx, MyJobIntentService.class)) {
                                                            Intent intent = new Intent(mCtx, MyJobIntentService.class);
                                                            MyJobIntentService.enqueueWork(mCtx, intent);
                                                        }
                                                    } else {
                                                        if (!Constants.isMyServiceRunning(mCtx, UserTrackingService.class)) {
                                                            startService(new Intent(mCtx, UserTrackingService.class));
                                                        }
                                                    }
                                                    // DashActivity opens before the stored tracking date
                                                    // is updated below. This activity is not finished
                                                    // here, unlike after an online login.
                                                    Intent i = new Intent(context,
                                                            DashActivity.class);
                                                    startActivity(i);
                                                    overridePendingTransition(
                                                            R.anim.animation_enter_from_right,
                                                            R.anim.animation_leave_out_to_left);

                                                    // Compares today with the stored tracking date; a
                                                    // stored date that fails to parse falls back to the
                                                    // fixed default. When the stored date is yesterday,
                                                    // compareTo is positive, every trcking_time_master
                                                    // row's status is set to 0 and today becomes the
                                                    // stored date. A second offline login the same day
                                                    // gets 0 and changes nothing.
                                                    crunt_date = Validation.getDate();

                                                    String dt = dm.SelectConstantsTrack();

                                                    Date strDate = null, strDate1 = null;

                                                    try {
                                                        strDate = sdf.parse(crunt_date);
                                                        strDate1 = sdf.parse(dt);

                                                    } catch (Exception e1) {
                                                        e1.printStackTrace();
                                                        try {
                                                            strDate1 = sdf
                                                                    .parse("2014-1-1");
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    if (strDate.compareTo(strDate1) > 0) {
                                                        values.clear();
                                                        values.put("status", 0);
                                                        dm.UpdateDataStatus("trcking_time_master", values);

                                                        values.clear();
                                                        values.put("time", crunt_date);
                                                        dm.UpdateDataStatus("constants_tracking", values);
                                                    }
                                                } else {
                                                    // Wrong credentials clear both fields, so the user
                                                    // has to type the name and password again.
                                                    u_name.setText("");
                                                    u_pass.setText("");
                                                    Toast.makeText(getApplicationContext(), "Incorrect Username Or Password,Login Again", Toast.LENGTH_LONG).show();

                                                }

                                            } else {
                                                // A stored row with a null user or pass counts as no
                                                // online login yet, the same as an empty table.
                                                Toast.makeText(context, "Please Connect to Internet First Time,Login Again", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                    } else {
                                        Toast.makeText(context, "Please Connect to Internet First Time,Login Again", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (cc != null) {
                                    cc.close();
                                }
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }

                } catch (Exception e) {
                    // Any exception thrown in the click handler goes to SDCard_Location.SD and is
                    // not shown to the user.
                    SDCard_Location.SD(e);
                }
            }
        });
    }

    /**
     * Sets up the shared helpers and looks up the three views. It must run after setContentView;
     * otherwise findViewById returns null and setting the click listener throws a
     * NullPointerException.
     */
    private void initVariable() {
        context = this;
        mCtx = this;
        // sdf is replaced again by each checklogindata method, so its pattern has to stay
        // yyyy-MM-dd in every place it is created.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        v = new Validation();
        dm = new DataBaseManipulate(context);
        cv = new ContentValues();

        login_submit = (Button) findViewById(R.id.login_btn);
        u_name = (EditText) findViewById(R.id.username_edit_1);
        u_pass = (EditText) findViewById(R.id.password_edit_1);
        cd = new ConnectionDetector(context);
        sharedpref = getSharedPreferences("getprefrance", MODE_PRIVATE);

    }

    /**
     * Schedules FlightModeReceiver to run five minutes after this call and then every thirty
     * minutes. The times are measured on elapsed realtime, so changes to the wall clock do not
     * shift them, and the alarm wakes the device. Request code 0 with the same intent gives the
     * same PendingIntent, so a later call replaces this schedule rather than adding a second one.
     */
    protected void startalarmforsync1() {
        Intent intentAlarm = new Intent(this, FlightModeReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                intentAlarm, 0);

        // 1000 × 60 × 30 = 1,800,000 ms between runs; the initial delay is 1000 × 60 × 5 = 300,000
        // ms, added to the current elapsed realtime to get the first trigger.
        long interval = 1000 * 60 * 30; // SYNC FREQUENCY Every 30 minute
        final long initial_delay = 1000 * 60 * 5; // INITIAL DELAY
        long startTime = SystemClock.elapsedRealtime() + initial_delay;

        // create the object
        AlarmManager alarmManger = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // set the alarm
        alarmManger.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, startTime,
                interval, pendingIntent);
    }

    /**
     * Runtime permissions exist only from Android M (API 23) on; on older versions the
     * install-time grants apply and nothing is requested. The boolean returned by
     * checkAndRequestPermissions is ignored, so the screen carries on while the system dialog is
     * shown.
     */
    private void checkAndroidVersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        }
    }


    /**
     * Checks nine permissions and asks for the missing ones in a single system request. It returns
     * true when all are already granted and false when a request was sent. The user's answer
     * arrives later through the activity's permission result callback, not through this return
     * value.
     */
    private boolean checkAndRequestPermissions() {
        int permissionReadStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionReceiveBoot = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECEIVE_BOOT_COMPLETED);
        int permissionWriteStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadPhoneState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);
        int permissionWakeLock = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WAKE_LOCK);
        int permissionCoarseLocation = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionFineLocation = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        int permissionCamera = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        int permissionLocationHardware = ContextCompat.checkSelfPermission(this,
                Manifest.permission.LOCATION_HARDWARE);

        // Each permission that is not yet granted is added once, in the order of the checks below,
        // and the list becomes the array passed to requestPermissions.
        List<String> permissionNeeded = new ArrayList<String>();


        if (permissionReadStorage != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionReadPhoneState != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_PHONE_STATE);

        if (permissionFineLocation != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionWakeLock != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.WAKE_LOCK);

        if (permissionCoarseLocation != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        if (permissionReceiveBoot != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);

        if (permissionCamera != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.CAMERA);

        if (permissionLocationHardware != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.LOCATION_HARDWARE);


        // When every check passed, nothing is requested, so calls after all grants show no dialog.
        if (!permissionNeeded.isEmpty()) {

            ActivityCompat.requestPermissions(this,
                    permissionNeeded.toArray(new String[permissionNeeded.size()]), MY_PERMISSIONS_REQUEST_CAMERA);

            return false;
        }
        return true;
    }

    /**
     * Copies the interval strings from the server array into time_arr. Because k runs one ahead of
     * i, element 0 is read with key tm_time1, element 1 with tm_time2, and so on; three elements
     * fill a three-slot array from tm_time1 to tm_time3. A new array replaces the old one on each
     * call. If an element lacks its key, the JSONException stops the copy and the later slots stay
     * null.
     */
    public void insertTrackingInterval(JSONArray jCatagoryobj) {
        String dealer_id_delete1;
        try {
            time_arr = new String[jCatagoryobj.length()];
            int k = 0;
            for (int i = 0; i < jCatagoryobj.length(); i++) {
                k++;
                final JSONObject jobj = jCatagoryobj.getJSONObject(i);

                dealer_id_delete1 = jobj.getString("tm_time" + k);
                time_arr[i] = dealer_id_delete1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);
        }
    }

    /**
     * Same pattern as insertTrackingInterval, for start and end slots: element 0 is read with key
     * time1, element 1 with time2, into a new startend_time_arr. An absent key stops the copy and
     * leaves the remaining slots null.
     */
    public void insertTrackingTimeSlot(JSONArray jCatagoryobj) {
        String dealer_id_delete1;
        try {
            startend_time_arr = new String[jCatagoryobj.length()];
            int k = 0;
            for (int i = 0; i < jCatagoryobj.length(); i++) {
                k++;
                final JSONObject jobj = jCatagoryobj.getJSONObject(i);

                dealer_id_delete1 = jobj.getString("time" + k);
                startend_time_arr[i] = dealer_id_delete1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);
        }
    }

    /**
     * Despite its name, this sets no alarm. It writes the held tracking times to the database only
     * when the stored constants_tracking date is the fixed default or earlier than today. It
     * deletes all tracking times, inserts one row per interval through dm.track and one
     * startend_time row per slot, then stores today's date. A second call on the same day
     * therefore finds equal dates and does nothing.
     */
    public void setTrackingAlarm() {
        crunt_date = Validation.getDate();

        String dt = dm.SelectConstantsTrack();

        Date strDate = null, strDate1 = null;

        try {
            strDate = sdf.parse(crunt_date);
            strDate1 = sdf.parse(dt);

        } catch (Exception e1) {
            e1.printStackTrace();
            try {
                strDate1 = sdf.parse("2014-1-1");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Example: stored date yesterday and today's date later, so compareTo is positive and the
        // block runs; stored date today gives 0 and it is skipped unless the stored text is still
        // the default.
        if (dt.equals("2014-1-1")
                || strDate.compareTo(strDate1) > 0) {
            dm.deleteAllTrackingTime();

            // Each interval string goes to dm.track. When insertTrackingInterval was never called,
            // time_arr is null and no interval rows are written after the delete above.
            if (time_arr != null) {
                for (int k = 0; k < time_arr.length; k++) {
                    ss = dm.track(time_arr[k]);
                }

            }
            if (startend_time_arr != null) {
                // cv is cleared before the loop and after each insert, so every startend_time row
                // carries only its own t1 value.
                cv.clear();
                for (int k1 = 0; k1 < startend_time_arr.length; k1++) {
                    cv.put("t1", startend_time_arr[k1]);
                    ss = dm.InsertData("startend_time", cv, "id");

                    cv.clear();
                }
            }

            // Today's date is stored as sdf formats it, zero-padded yyyy-MM-dd, so the next
            // comparison parses it with the same pattern.
            String fmt = sdf.format(strDate);
            cv.clear();

            cv.put("time", fmt);
            dm.UpdateDataStatus("constants_tracking", cv);
        }

    }

    /**
     * Replaces the stored credential row with this user, the hashed password and the device id; cn
     * is not used. LoadLoginData calls it after a successful sync, so after the call the table
     * holds exactly one row, the one from this login.
     */
    public void insertUserDetail(Context cn, String use, String pass, String imei) {
        dm.Alldelete("userNamePass_Store_from_url");
        cv.clear();
        cv.put("user", use);
        cv.put("pass", Constants.hashPassword(pass));
        cv.put("imei", imei);
        dm.InsertData("userNamePass_Store_from_url", cv, "user");
    }

    /**
     * Does the same replacement as insertUserDetail, but first resets the check-status table when
     * u.getdiff() returns 0 or more than 1; a result of 1 keeps the existing entries. The reset
     * inserts a fresh CheckStatusVo dated with crunt_date, as set by setTrackingAlarm or the
     * offline login.
     */
    public void insertUserDetail1(Context cn, String use, String pass, String imei) {

        int c = u.getdiff();

        if (c == 0 || c > 1) {

            dm.deleteAllcheck_status();

            insert_checkstatus1(crunt_date);

        }

        dm.Alldelete("userNamePass_Store_from_url");
        cv.clear();
        cv.put("user", use);
        cv.put("pass", Constants.hashPassword(pass));
        cv.put("imei", imei);
        dm.InsertData("userNamePass_Store_from_url", cv, "user");
    }

    /**
     * Stores a CheckStatusVo for the given date. Both input fields are cleared only when
     * dm.inserting returns a positive row id, so a failed insert leaves the typed values in place.
     */
    public void insert_checkstatus(String date) {

        CheckStatusVo ct = new CheckStatusVo(date);

        long i = dm.inserting(ct);

        if (i > 0) {

            u_name.setText("");
            u_pass.setText("");

        }
    }

    /**
     * Same CheckStatusVo insert as insert_checkstatus, but the result is ignored and the input
     * fields are not touched.
     */
    public void insert_checkstatus1(String date) {

        CheckStatusVo ct = new CheckStatusVo(date);

        dm.inserting(ct);

    }

    /**
     * Passes the name, password, device id and server user id to dm.user_insert_from_url. Both
     * full loaders call it right after deleteAllUrlUser, so it writes into an emptied table.
     */
    public void fatch_UserName(String name, String pass, String imei, String user_id) {
        dm.user_insert_from_url(name, pass, imei, user_id);

    }

    /**
     * On every return to this screen, shows a dialog when the device's automatic date and time
     * setting is off. Login compares the device date with the stored tracking date, so a manually
     * set clock would change which refreshes run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(this)) {
            Variables.dialogAutomaticDateTime(this);
        }
    }

    /**
     * After the default back handling, launches the home screen in a new task and finishes this
     * activity, so pressing back on the login screen leaves the app.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);

        finish();
    }


    /**
     * First step of the interactive online login. It sends the login_auth request off the main
     * thread and, on a TRUE reply in any letter case, builds the signin URL, starts LoadLoginData
     * and registers the device account. The replies FALSE, EXIST and the empty string each clear
     * the fields and show their own message; other replies only close the progress dialog.
     */
    private class CheckLogin extends AsyncTask<String, Void, String> {

        private ProgressDialog dialog;

        private Context context;

        String name = "", pass = "", imei = "";

        /**
         * Receives the raw name and password, which onPostExecute encodes again when it builds the
         * signin URL. The ProgressDialog is created with the given context, so that context has to
         * be able to show a dialog.
         */
        CheckLogin(Context context, String name, String pass, String imei) {

            this.context = context;

            dialog = new ProgressDialog(this.context);

            this.name = name;

            this.pass = pass;

            this.imei = imei;

        }

        @Override
        protected void onPreExecute() {

            dialog.setMessage("Please wait...");

            dialog.show();

            super.onPreExecute();

        }

        /**
         * urls[0] is the complete login_auth URL built by checklogindata; the server's body is
         * returned as it is to onPostExecute.
         */
        @Override
        protected String doInBackground(String... urls) {
            return SimpleHTTPConnection.sendByGET(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // equalsIgnoreCase accepts TRUE in any letter case, while the failure checks below
                // compare the trimmed text exactly. A reply of "false" in lower case therefore
                // matches none of the messages and only closes the dialog.
                if (result != null && result.equalsIgnoreCase("TRUE")) {
                    int versionCode = Variables.getApplicationVersionCode(context);
                    String versionName = Variables.getApplicationVersionName(context);
                    dialog.dismiss();
                    // The installed app's version code and name go into the signin request
                    // together with firstlogin. encodeParam percent-encodes the name and password,
                    // so a password "a b+c" is sent as "a%20b%2Bc". The version name only has its
                    // spaces replaced.
                    String url = Variables.main_url + "signin.php?imei=" + imei
                            + "&uname=" + encodeParam(name) + "&pass="
                            + encodeParam(pass) + "&v_code="
                            + versionCode + "&v_name="
                            + versionName.replace(" ", "%20") + "&firstlogin=" + firstlogin;
                    // LoadLoginData receives the raw name and password; it stores them locally and
                    // sends them on to fatch_UserName and insertUserDetail.
                    new LoadLoginData(context, name, pass, imei).execute(url);
                    // The account is registered as soon as the credential check succeeds, before
                    // LoadLoginData has finished. The password is stored with the account, and the
                    // literal "authtoken" becomes its token value.
                    createAccount(getString(R.string.app_name), pass, "authtoken");
                } else {
                    dialog.dismiss();
                    if (!networkStatus) {
                        dialog.dismiss();
                        Toast.makeText(context, "Internet Connection problem",
                                Toast.LENGTH_SHORT).show();
                    }
                    // trim removes surrounding whitespace or line breaks from the server body, so
                    // "FALSE" followed by a newline still matches.
                    if (result.trim().toString().equals("FALSE")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(context,
                                "Please Try Again Username And Password Is Incorrect.",
                                Toast.LENGTH_LONG).show();
                    }

                    // EXIST means the server reports these credentials as logged in on another
                    // device; the fields are cleared so nothing is resent by accident.
                    if (result.trim().toString().equals("EXIST")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(
                                getApplicationContext(),
                                "Username and Password Allready Logged in an another device",
                                Toast.LENGTH_LONG).show();
                    }

                    // A blank body after trimming is reported as a slow connection rather than as
                    // a credential error.
                    if (result.trim().toString().equals("")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(getApplicationContext(),
                                "Internet speed slow please try again",
                                Toast.LENGTH_LONG).show();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Same credential check as CheckLogin, but a TRUE reply leads to LoadLoginData1, which
     * refreshes tables without storing credentials or leaving the screen, and no account is
     * created. There is no EXIST branch here, and in the signin URL only the spaces of the name
     * and password are replaced with %20.
     */
    private class CheckLogin1 extends AsyncTask<String, Void, String> {

        private ProgressDialog dialog;

        private Context context;

        String name = "", pass = "", imei = "";

        CheckLogin1(Context context, String name, String pass, String imei) {

            this.context = context;

            dialog = new ProgressDialog(this.context);

            this.name = name;

            this.pass = pass;

            this.imei = imei;

        }

        @Override
        protected void onPreExecute() {

            dialog.setMessage("Please wait...");

            dialog.show();

            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... urls) {
            return SimpleHTTPConnection.sendByGET(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Version code and name are added to the signin URL as in CheckLogin; firstlogin
                // keeps whatever the last button press set, "0" or "1", or its initial value if no
                // press happened.
                if (result != null && result.equalsIgnoreCase("TRUE")) {
                    int versionCode = Variables.getApplicationVersionCode(context);
                    String versionName = Variables.getApplicationVersionName(context);
                    dialog.dismiss();
                    String url = Variables.main_url + "signin.php?imei=" + imei
                            + "&uname=" + name.replace(" ", "%20") + "&pass="
                            + pass.replace(" ", "%20") + "&v_code="
                            + versionCode + "&v_name="
                            + versionName.replace(" ", "%20") + "&firstlogin=" + firstlogin;
                    new LoadLoginData1(context, name, pass, imei).execute(url);
                } else {
                    if (!networkStatus) {
                        dialog.dismiss();
                        Toast.makeText(context, "Internet Connection problem",
                                Toast.LENGTH_SHORT).show();
                    }
                    if (result.trim().toString().equals("FALSE")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(context,
                                "Please Try Again Username And Password Is Incorrect.",
                                Toast.LENGTH_LONG).show();
                    }

                    if (result.trim().toString().equals("")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(getApplicationContext(),
                                "Internet speed slow please try again",
                                Toast.LENGTH_LONG).show();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Fetches the sign-in data and replaces the local tables much like LoadLoginData, then stops
     * with a success message. It does not store the credentials, set the login preferences, start
     * tracking or open DashActivity. Before inserting the daily schedules it clears
     * daily_reporting, a step LoadLoginData does not take.
     */
    private class LoadLoginData1 extends AsyncTask<String, Void, String> {
        private Context context;
        private ProgressDialog dialogdata;
        String name = "", pass = "", imei = "";

        /**
         * The progress dialog is not cancelable, so the screen stays blocked until onPostExecute
         * dismisses it on one of its paths.
         */
        LoadLoginData1(Context context, String name, String pass, String imei) {
            this.context = context;
            dialogdata = new ProgressDialog(this.context);
            dialogdata.setCancelable(false);
            this.name = name;
            this.pass = pass;
            this.imei = imei;

        }

        @Override
        protected String doInBackground(String... urls) {
            return SimpleHTTPConnection.sendByGET(urls[0]);
        }

        @Override
        protected void onPreExecute() {
            dialogdata.setMessage("Loading Data...");
            dialogdata.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result != null) {
                    // The body must be a JSON object. Text that is not JSON makes the constructor
                    // throw, and the outer catch then shows the constants-not-loaded message.
                    json = new JSONObject(result);
                    if (json != null) {
                        String response = "", person_role = "";
                        String retailer_id_fetch = null, location_id_fetch = null, dealer_id_fetch = null, product_id_fetch = null, beat_id_fetch = null;
                        String constant_status = null, sync_status = null, callwise_reporting_status = "";
                        String dalilysales_summary_status = "";

                        String debug_on = "", track_at_sale = "", mtp_confirm_required = "", mtp_extended_status = "", mtp_buffer_days = "";

                        JSONArray jobj = null;
                        try {
                            // Only element 0 of the result array carries the header: the response
                            // flag, the sync and constant switches, the fetch and delete markers
                            // and the user's profile. The loop body therefore runs exactly once,
                            // for that element.
                            jobj = json.getJSONArray("result");
                            for (int i = 0; i < 1; i++) {
                                JSONObject obj = jobj.getJSONObject(i);
                                response = obj.getString("response");
                                sync_status = obj.getString("sync_status");
                                constant_status = obj.getString("constant_status");
                                person_role = obj.getString("person_role");
                                Log.e("LoginActivity", "person role==" + person_role);
                                dealer_id_fetch = obj.getString("dealer_id_fetch");
                                retailer_id_fetch = obj.getString("retailer_id_fetch");
                                location_id_fetch = obj.getString("location_id_fetch");
                                product_id_fetch = obj.getString("product_id_fetch");
                                beat_id_fetch = obj.getString("beat_id_fetch");
                                // The delete values go into the activity fields rather than local
                                // variables, because deleteAllTablesData reads them there after
                                // the response check.
                                dealer_delete_ids = obj.getString("dealer_id_delete");
                                retailer_delete_ids = obj.getString("retailer_id_delete");
                                location_delete_ids = obj.getString("location_id_delete");
                                product_delete_ids = obj.getString("product_id_delete");
                                callwise_reporting_status = obj.getString("callwise_reporting_status");
                                dalilysales_summary_status = obj.getString("dalilysales_summary_status");

                                debug_on = obj.getString("debug_on");
                                track_at_sale = obj.getString("track_at_sale");
                                mtp_confirm_required = obj.getString("mtp_confirm_required");
                                mtp_extended_status = obj.getString("mtp_extended_status");
                                mtp_buffer_days = obj.getString("mtp_buffer_days");

                                // person_id becomes user_id and the User_id preference before any
                                // table is touched, so later steps and other screens see the id
                                // even if the table refresh fails.
                                user_id = obj.getString("person_id");
                                String pName_Personfullname = obj.getString("person_fullname");
                                String pCity_Personcityid = obj.getString("person_city_id");
                                String pCityName_Personcityname = obj.getString("person_city_name");
                                Constants.setPrefrence(context, "User_id", user_id);
                                // constants_flag is emptied and rewritten as one row with id 1
                                // that holds the user's settings and profile, so it contains a
                                // single row after each successful header read.
                                dm.Alldelete("constants_flag");
                                cv.clear();
                                ContentValues values = new ContentValues();
                                values.put("id", 1);
                                values.put("callwisereporting", callwise_reporting_status);
                                values.put("personrole", person_role);
                                values.put("salessummry", dalilysales_summary_status);
                                values.put("debug_on", debug_on);
                                values.put("trackatsale", track_at_sale);
                                values.put("mtpapproverequire", mtp_confirm_required);
                                values.put("mtpextended", mtp_extended_status);
                                values.put("buffurdays", mtp_buffer_days);
                                values.put("userId", user_id);
                                values.put("person_fullname", pName_Personfullname);
                                values.put("person_cityid", pCity_Personcityid);
                                values.put("person_cityname", pCityName_Personcityname);
                                dm.InsertData("constants_flag", values, "id");
                            }

                        } catch (JSONException e) {
                            dialogdata.dismiss();
                            Toast.makeText(context, "No Record Found On Server", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();

                        }
                        // Nothing below runs unless the header's response equals TRUE in any
                        // letter case; otherwise the method just closes the dialog.
                        if (response.trim().toString().equalsIgnoreCase("TRUE")) {
                            // Remember the last retailer with an order booked today
                            Cursor cursor = dm.getRetailerIdOFCurrentDayBookedOrder(Validation.getDate());
                            // When several orders were booked today, the loop keeps the last row's
                            // retailer id. With none, the stored preference keeps its previous
                            // value.
                            if (cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        recent_bookedorder_retailerId = cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));
                                    } while (cursor.moveToNext());
                                    Constants.setPrefrence(context, "RECENT_BOOKEDORDER_RETAILERID", recent_bookedorder_retailerId);
                                }
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            // sync_status must parse as an integer: 0 and 1 both lead to a full
                            // refresh, any other number skips it, and non-numeric text throws into
                            // the outer catch.
                            int flag1 = Integer.valueOf(sync_status);
                            if (flag1 == 1 || flag1 == 0) {
                                // Deletes the ids listed in the header before new rows are
                                // inserted, so removals the server reports are applied even for
                                // lists that come back empty.
                                deleteAllTablesData();

                                if (jobj != null) {
                                    // Walks every element of result, not only the header. Each
                                    // element must hold all the arrays named below, because
                                    // getJSONArray throws on an absent key and that ends the whole
                                    // refresh in the outer catch.
                                    for (int i = 0; i < jobj.length(); i++) {
                                        JSONObject jobj1 = jobj.getJSONObject(i);
                                        if (jobj1 != null) {
                                            {
                                                {
                                                    // Most lists follow one rule: a non-empty array
                                                    // clears the matching table and reinserts it, while
                                                    // an empty array leaves the old rows. The dealer,
                                                    // location, beat and product lists also need their
                                                    // fetch markers from the header to be non-null.
                                                    if (dealer_id_fetch != null) {
                                                        JSONArray jDealerobj = jobj1.getJSONArray("dealer");
                                                        if (jDealerobj.length() > 0) {
                                                            dm.DeleteDealer();
                                                            insertDealer(jDealerobj);
                                                        }
                                                    }
                                                    {
                                                        if (location_id_fetch != null) {
                                                            JSONArray jLocationobj = jobj1.getJSONArray("location");
                                                            if (jLocationobj.length() > 0) {
                                                                dm.deleteAllLocation();
                                                                insertLocation(jLocationobj);
                                                            }
                                                        }
                                                    }
                                                    if (beat_id_fetch != null) {
                                                        JSONArray jBeatobj = jobj1.getJSONArray("beat");
                                                        if (jBeatobj.length() > 0) {
                                                            dm.deleteAllBeat();
                                                            insertBeat(jBeatobj);
                                                        }
                                                    }
                                                    JSONArray jComplaintobj = jobj1.getJSONArray("complaint");
                                                    if (jComplaintobj.length() > 0) {
                                                        dm.deleteAllComplaintTypes();
                                                        insertComplaint(jComplaintobj);
                                                    }
                                                    JSONArray jSSobj = jobj1.getJSONArray("ss");
                                                    if (jSSobj.length() > 0) {
                                                        dm.deleteallss();
                                                        insertDealerss(jSSobj);
                                                    }
                                                    JSONArray jSchemeobj = jobj1.getJSONArray("scheme");
                                                    if (jSchemeobj.length() > 0) {
                                                        dm.deleteallscheme();
                                                        insertScheme(jSchemeobj);
                                                    }

                                                    // getJSONArray never returns null; it throws when
                                                    // the key is absent. The geo-fencing table is
                                                    // therefore cleared and refilled whenever lat_lng
                                                    // exists, and an empty lat_lng array leaves it
                                                    // empty, unlike the lists above.
                                                    JSONArray jGeoobj = jobj1.getJSONArray("lat_lng");
                                                    if (jGeoobj != null) {
                                                        dm.deleteAllGeoFancingTableData();
                                                        insertfancing_data(jGeoobj);
                                                    }
                                                    JSONArray jUserCatagoryobj = jobj1.getJSONArray("user_category");
                                                    if (jUserCatagoryobj.length() > 0) {
                                                        dm.deleteAllFeedback_FromTypes();
                                                        insertUserCatagory(jUserCatagoryobj);
                                                    }
                                                    JSONArray jRetailerobj = jobj1.getJSONArray("retailer");
                                                    if (jRetailerobj.length() > 0) {
                                                        dm.deleteAllCustomer();
                                                        insertRetailer(jRetailerobj);
                                                    }
                                                }
                                                if (product_id_fetch != null) {
                                                    JSONArray jProductobj = jobj1.getJSONArray("product");
                                                    if (jProductobj.length() > 0) {
                                                        dm.deleteAllProduct();
                                                        insertProduct(jProductobj);
                                                    }
                                                }
                                                JSONArray jCatagoryobj = jobj1.getJSONArray("category");
                                                if (jCatagoryobj.length() > 0) {
                                                    dm.deleteAllCat();
                                                    insertProductCatagory(jCatagoryobj);
                                                }
                                                JSONArray jProdSortobj = jobj1.getJSONArray("sort_product");
                                                if (jProdSortobj.length() > 0) {
                                                    dm.deleteAllSortProduct();
                                                    insertProductSort(jProdSortobj);
                                                }
                                                JSONArray jDamCat = jobj1.getJSONArray("calssification");
                                                if (jDamCat.length() > 0) {
                                                    dm.deleteAlldamageCat();
                                                    insertDamgeProductCatagory(jDamCat);
                                                }
                                                JSONArray jDamCatPro = jobj1.getJSONArray("damage_product");
                                                if (jDamCatPro.length() > 0) {
                                                    dm.deleteAlldamageCatproduct();
                                                    insertDamaegProduct(jDamCatPro);
                                                }
                                                // The second half runs only when constant_status is
                                                // 1. It clears the constants, reloads the reference
                                                // lists, writes the tracking times and stores the
                                                // user. With any other value, the tables above are
                                                // still refreshed but these steps are skipped.
                                                int flag = Integer.valueOf(constant_status);

                                                if (flag == 1) {
                                                    dm.deleteAllConstants();

                                                    JSONArray jISRobj = jobj1.getJSONArray("isr");
                                                    if (jISRobj.length() > 0) {
                                                        dm.deleteAllIsr();
                                                        insertISR(jISRobj, context);
                                                    }
                                                    // No table-specific delete precedes the outlets,
                                                    // ownership, travelling mode, role, field
                                                    // experience, working status and market gift
                                                    // inserts; only deleteAllConstants ran before them.
                                                    JSONArray joutletobj = jobj1.getJSONArray("outlets");
                                                    if (joutletobj.length() > 0) {
                                                        insertOutlets(joutletobj);
                                                    }
                                                    JSONArray jnon_productive_list = jobj1.getJSONArray("non_productive_list");
                                                    if (jnon_productive_list.length() > 0) {
                                                        dm.deleteTable("non_productive_list");
                                                        insertNonProductiveList(jnon_productive_list);
                                                    }
                                                    JSONArray jOwnerShipType = jobj1.getJSONArray("ownership_types");
                                                    if (jOwnerShipType.length() > 0) {
                                                        insertOwnerShipType(jOwnerShipType);
                                                    }
                                                    JSONArray jTravellingModes1 = jobj1.getJSONArray("travelling_modes");
                                                    if (jTravellingModes1.length() > 0) {

                                                        insertTravellingModes(jTravellingModes1);
                                                    }
                                                    JSONArray jRole = jobj1.getJSONArray("role");
                                                    if (jRole.length() > 0) {

                                                        insertRole(jRole);
                                                    }
                                                    JSONArray jFieldExperience = jobj1.getJSONArray("field_experience");
                                                    if (jFieldExperience.length() > 0) {
                                                        insertFieldExperince(jFieldExperience);
                                                    }
                                                    JSONArray jWorkingStatus = jobj1.getJSONArray("working_status");
                                                    if (jWorkingStatus.length() > 0) {
                                                        insertWorkingStatus(jWorkingStatus);
                                                    }

                                                    JSONArray jDailySchedule = jobj1.getJSONArray("daily_schedule");
                                                    if (jDailySchedule.length() > 0) {
                                                        // daily_reporting is cleared before the schedule
                                                        // rows go in, so each refresh leaves only the
                                                        // server's current schedule names.
                                                        dm.deletetable("daily_reporting");
                                                        insertdailySchedule(jDailySchedule);
                                                    }
                                                    JSONArray jRoutine = jobj1.getJSONArray("routine");
                                                    if (jRoutine.length() > 0) {
                                                        dm.deletealldailyreporting();
                                                        insertRoutineMaster(jRoutine);
                                                    }

                                                    JSONArray jWorkingWith = jobj1.getJSONArray("working_with");
                                                    if (jWorkingWith.length() > 0) {
                                                        // Working_With_Status is cleared first because
                                                        // insertWorkingWith adds its fixed self entry on
                                                        // every call.
                                                        dm.deletetable("Working_With_Status");
                                                        insertWorkingWith(jWorkingWith);
                                                    }

                                                    JSONArray jPackType = jobj1.getJSONArray("packtype");
                                                    if (jPackType.length() > 0) {
                                                        dm.deletetable("primarysale_packtype_table");
                                                        insertPackType(jPackType);
                                                    }

                                                    JSONArray jMarketGift = jobj1.getJSONArray("market_gift");
                                                    if (jMarketGift.length() > 0) {
                                                        insertMarketGift(jMarketGift);
                                                    }

                                                    // marital_status is read but not stored
                                                    jobj1.getJSONArray("marital_status");
                                                    // The interval and slot arrays are only kept in
                                                    // memory by these two calls; setTrackingAlarm writes
                                                    // them later, so it must run after both.
                                                    JSONArray jtracking_interval = jobj1.getJSONArray("tracking_interval");
                                                    if (jtracking_interval.length() > 0) {
                                                        insertTrackingInterval(jtracking_interval);
                                                    }
                                                    JSONArray jtracking = jobj1.getJSONArray("tracking");
                                                    if (jtracking.length() > 0) {
                                                        insertTrackingTimeSlot(jtracking);
                                                    }
                                                    JSONArray jCompititor = jobj1.getJSONArray("compitator");
                                                    if (jCompititor.length() > 0) {
                                                        dm.deleteCompititor();
                                                        insertCompititor(jCompititor);
                                                    }
                                                    // setTrackingAlarm runs once the tracking arrays are
                                                    // filled. Then the URL user table is emptied and
                                                    // rewritten with the current name, password, device
                                                    // id and user_id.
                                                    setTrackingAlarm();
                                                    dm.deleteAllUrlUser();
                                                    fatch_UserName(name, pass, imei, user_id);
                                                    dialogdata.dismiss();
                                                    Toast.makeText(context, "Data has been updated successfully", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Closes the progress dialog on every path that reached this point without
                        // an exception, including a reply whose response is not TRUE or a sync
                        // that was skipped.
                        dialogdata.dismiss();
                    } else {
                        dialogdata.dismiss();
                        Toast.makeText(context, "No Record Found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    dialogdata.dismiss();
                    Toast.makeText(context, "No record Found", Toast.LENGTH_LONG).show();
                }

            } catch (Exception ex) {
                // Any failure, such as a non-numeric status, an absent list or a JSON error, ends
                // here with one generic message. Rows already written before the failure stay in
                // the database.
                dialogdata.dismiss();
                Toast.makeText(context, "constants not loaded successfully",
                        Toast.LENGTH_LONG).show();
            } finally {
                Message messagetoShowDataOnGrid = new Message();
                Bundle bundleTohandler = new Bundle();
                bundleTohandler.putString("message", "updatelist");

                messagetoShowDataOnGrid.setData(bundleTohandler);
            }
        }

        /**
         * Writes each ss entry into dealer_ss with its id as an integer. The try is inside the
         * loop, so a malformed element is skipped and the rest are still inserted.
         */
        private void insertDealerss(JSONArray jSSobj) {
            for (int i = 0; i < jSSobj.length(); i++) {
                try {
                    JSONObject jobj = jSSobj.getJSONObject(i);

                    if (jobj != null) {

                        String ss_id = jobj.getString("id");

                        String ss_name = jobj.getString("name");

                        int id = Integer.valueOf(ss_id);

                        cv.clear();
                        cv.put("ss_id", id);
                        cv.put("ss_name", ss_name);
                        dm.InsertData("dealer_ss", cv, "ss_id");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Credential check for a full data refresh. On TRUE it reads the device id and user id from
     * the stored user details, replacing the imei passed in, and requests signin_data_generate for
     * that user through LoadLoginData1. Without a stored row, user_id keeps its current value.
     */
    public class CheckLogin112 extends AsyncTask<String, Void, String> {

        private ProgressDialog dialog;

        private Context context;

        String name = "", pass = "", imei = "";

        CheckLogin112(Context context, String name, String pass, String imei) {

            this.context = context;

            dialog = new ProgressDialog(this.context);

            this.name = name;

            this.pass = pass;

            this.imei = imei;

        }

        @Override
        protected void onPreExecute() {

            dialog.setMessage("Please wait...");

            dialog.show();

            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... urls) {
            return SimpleHTTPConnection.sendByGET(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result != null && result.equalsIgnoreCase("TRUE")) {
                    int versionCode = Variables.getApplicationVersionCode(context);
                    String versionName = Variables.getApplicationVersionName(context);
                    dialog.dismiss();

                    // Only the first row of getuserdetails is read, and the cursor is closed
                    // before the follow-up request is started.
                    Cursor wcc = dm.getuserdetails();
                    if (wcc.getCount() > 0 && wcc.moveToFirst()) {

                        imei = wcc.getString(wcc.getColumnIndex("imei"));
                        user_id = wcc.getString(wcc.getColumnIndex("user_id"));

                    }
                    wcc.close();
                    {
                        // This URL carries only the user id; the name and password handed to
                        // LoadLoginData1 are used there for fatch_UserName, not for the request.
                        String url = Variables.main_url + "signin_data_generate.php?id="
                                + user_id;
                        new LoadLoginData1(context, name, pass, imei).execute(url);
                    }
                } else {
                    dialog.dismiss();
                    if (!networkStatus) {
                        dialog.dismiss();
                        Toast.makeText(context, "Internet Connection problem",
                                Toast.LENGTH_SHORT).show();
                    }
                    if (result.trim().toString().equals("FALSE")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(context,
                                "Please Try Again Username And Password Is Incorrect.",
                                Toast.LENGTH_LONG).show();
                    }

                    if (result.trim().toString().equals("")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(getApplicationContext(),
                                "Internet speed slow please try again",
                                Toast.LENGTH_LONG).show();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Credential check for a retailer-only update. On TRUE, the stored user id selects the
     * user_retailer_update_v15 request, and LoadLoginData2 handles its reply.
     */
    private class CheckLogin2 extends AsyncTask<String, Void, String> {

        private ProgressDialog dialog;

        private Context context;

        String name = "", pass = "", imei = "";

        CheckLogin2(Context context, String name, String pass, String imei) {

            this.context = context;

            dialog = new ProgressDialog(this.context);

            this.name = name;

            this.pass = pass;

            this.imei = imei;

        }

        @Override
        protected void onPreExecute() {

            dialog.setMessage("Please wait...");

            dialog.show();

            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... urls) {
            return SimpleHTTPConnection.sendByGET(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result != null && result.equalsIgnoreCase("TRUE")) {
                    int versionCode = Variables.getApplicationVersionCode(context);
                    String versionName = Variables.getApplicationVersionName(context);
                    dialog.dismiss();

                    // As in CheckLogin112, the first stored user-details row supplies the device
                    // id and user id that the retailer request uses.
                    Cursor wcc = dm.getuserdetails();
                    if (wcc.getCount() > 0 && wcc.moveToFirst()) {

                        imei = wcc.getString(wcc.getColumnIndex("imei"));
                        user_id = wcc.getString(wcc.getColumnIndex("user_id"));

                    }
                    wcc.close();
                    {
                        String urlretailer = Variables.main_url + "user_retailer_update_v15.php?" + "user_id=" + user_id;
                        new LoadLoginData2(context, name, pass, imei).execute(urlretailer);
                    }
                } else {
                    dialog.dismiss();
                    if (!networkStatus) {
                        dialog.dismiss();
                        Toast.makeText(context, "Internet Connection problem",
                                Toast.LENGTH_SHORT).show();
                    }
                    if (result.trim().toString().equals("FALSE")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(context,
                                "Please Try Again Username And Password Is Incorrect.",
                                Toast.LENGTH_LONG).show();
                    }

                    if (result.trim().toString().equals("")) {
                        dialog.dismiss();
                        u_name.setText("");
                        u_pass.setText("");
                        Toast.makeText(getApplicationContext(),
                                "Internet speed slow please try again",
                                Toast.LENGTH_LONG).show();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Replaces only the retailer table, taking the updated_retailers array of each result element;
     * an empty array keeps the current retailers. Unlike the full loaders it never compares the
     * response value and touches no other table.
     */
    private class LoadLoginData2 extends AsyncTask<String, Void, String> {
        private Context context;
        private ProgressDialog dialogdata;

        LoadLoginData2(Context context, String name, String pass, String imei) {
            this.context = context;
            dialogdata = new ProgressDialog(this.context);
            dialogdata.setCancelable(false);
            this.name = name;
            this.pass = pass;
            this.imei = imei;

        }


        String name = "", pass = "", imei = "";

        @Override
        protected String doInBackground(String... urls) {
            return SimpleHTTPConnection.sendByGET(urls[0]);
        }

        @Override
        protected void onPreExecute() {
            dialogdata.setMessage("Loading Data...");
            dialogdata.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result != null) {
                    json = new JSONObject(result);
                    if (json != null) {
                        try {
                            JSONArray jobj = json.getJSONArray("result");
                            for (int i = 0; i < 1; i++) {
                                // Reading response makes a reply without that key fail into the
                                // catch below; its value is not compared.
                                jobj.getJSONObject(i).getString("response");
                                for (int k = 0; k < jobj.length(); k++) {
                                    JSONObject jobj1 = jobj.getJSONObject(k);
                                    if (jobj1 != null) {

                                        JSONArray jRetailerobj = jobj1.getJSONArray("updated_retailers");
                                        if (jRetailerobj.length() > 0) {
                                            dm.deleteAllCustomer();
                                            insertRetailer(jRetailerobj);
                                        }

                                        // The dialog is dismissed and the success message shown
                                        // once for each result element.
                                        dialogdata.dismiss();
                                        Toast.makeText(context, "Retailer updated Successfully", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            dialogdata.dismiss();
                            Toast.makeText(context, "retailer not loaded successfully",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        dialogdata.dismiss();
                        Toast.makeText(context, "No Record Found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    dialogdata.dismiss();
                    Toast.makeText(context, "No Record Found", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                dialogdata.dismiss();
                Toast.makeText(context, "retailer not loaded successfully",
                        Toast.LENGTH_LONG).show();

            }
        }


        /**
         * Same per-element ss insert as in the full loaders; each bad element is skipped on its
         * own.
         */
        private void insertDealerss(JSONArray jSSobj) {
            for (int i = 0; i < jSSobj.length(); i++) {
                try {
                    JSONObject jobj = jSSobj.getJSONObject(i);

                    if (jobj != null) {

                        String ss_id = jobj.getString("id");

                        String ss_name = jobj.getString("name");

                        int id = Integer.valueOf(ss_id);

                        cv.clear();
                        cv.put("ss_id", id);
                        cv.put("ss_name", ss_name);
                        dm.InsertData("dealer_ss", cv, "ss_id");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores each outlet type with its id as an integer. The try wraps the whole loop, so the
     * first malformed element stops the remaining inserts and shows a single message.
     */
    public void insertOutlets(JSONArray joutletobj) {
        try {
            for (int i = 0; i < joutletobj.length(); i++) {
                JSONObject jobj = joutletobj.getJSONObject(i);

                if (jobj != null) {

                    String ss_id = jobj.getString("id");

                    String ss_name = jobj.getString("outlet_type");

                    int id = Integer.valueOf(ss_id);

                    cv.clear();
                    cv.put("id", id);
                    cv.put("outlet_names", ss_name);
                    dm.InsertData("outlets", cv, "table_id");
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for outlest, Please login again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The server id is stored as text in the lid column, and each row is written with the name.
     * The first failing element stops the loop with one message.
     */
    public void insertNonProductiveList(JSONArray jnon_productive_list) {
        try {
            for (int i = 0; i < jnon_productive_list.length(); i++) {
                JSONObject jobj = jnon_productive_list.getJSONObject(i);

                if (jobj != null) {
                    String ss_id = jobj.getString("id");
                    String ss_name = jobj.getString("name");

                    cv.clear();
                    cv.put("lid", ss_id);
                    cv.put("name", ss_name);
                    dm.InsertData("non_productive_list", cv, "id");
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Non Productive List, Please login again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each ownership type needs an integer id, otherwise Integer.valueOf throws and the remaining
     * entries are not inserted.
     */
    public void insertOwnerShipType(JSONArray jOwnerShipTypes) {
        try {
            for (int i = 0; i < jOwnerShipTypes.length(); i++) {
                JSONObject jobj = jOwnerShipTypes.getJSONObject(i);
                if (jobj != null) {
                    String id = jobj.getString("id");
                    String ownership_type = jobj.getString("ownership_type");

                    int table_id = Integer.valueOf(id);
                    cv.clear();
                    cv.put("id", table_id);
                    cv.put("ownership_type", ownership_type);

                    dm.InsertData("ownership_type", cv, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "records not found for ownership please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);
        }
    }


    /**
     * Inserts through dm.travelling_mode_insert instead of the shared ContentValues, so it leaves
     * cv untouched. A non-integer id stops the loop with one message.
     */
    public void insertTravellingModes(JSONArray jTravellingModes) {
        try {
            for (int i = 0; i < jTravellingModes.length(); i++) {
                JSONObject jobj = jTravellingModes.getJSONObject(i);
                if (jobj != null) {
                    String id = jobj.getString("id");
                    String md = jobj.getString("mode");
                    int table_id = Integer.valueOf(id);
                    dm.travelling_mode_insert(table_id, md);

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "records not found for travelling mode please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Log.d("Exce", "Exce" + e);
        }
    }

    /**
     * Builds a RoleHelper from the integer id and name and writes its id and role into role_table.
     * The first bad element stops the rest.
     */
    public void insertRole(JSONArray jRoletype) {
        try {
            for (int i = 0; i < jRoletype.length(); i++) {
                JSONObject jobj = jRoletype.getJSONObject(i);
                if (jobj != null) {
                    Integer id = Integer.valueOf(jobj.getString("id"));
                    String md = jobj.getString("name");
                    RoleHelper rV = new RoleHelper(id, md);
                    cv.clear();
                    cv.put("id", rV.getId());
                    cv.put("role", rV.getRole());
                    dm.InsertData("role_table", cv, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), " record not found for Role please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

    /**
     * Writes each entry's integer id and name into field_experience, under the column
     * filed_experience.
     */
    public void insertFieldExperince(JSONArray jFieldExperince) {
        try {
            for (int i = 0; i < jFieldExperince.length(); i++) {
                JSONObject jobj = jFieldExperince.getJSONObject(i);
                if (jobj != null) {
                    Integer id = Integer.valueOf(jobj.getString("id"));
                    String md = jobj.getString("name");
                    cv.clear();
                    cv.put("id", id);
                    cv.put("filed_experience", md);
                    dm.InsertData("field_experience", cv, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), " record not found  for field experince please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

    /**
     * Writes each working status's integer id and name into attn_status_table; a non-integer id
     * ends the loop with one message.
     */
    public void insertWorkingStatus(JSONArray jWorkingStatus) {
        try {
            for (int i = 0; i < jWorkingStatus.length(); i++) {
                JSONObject jobj = jWorkingStatus.getJSONObject(i);
                if (jobj != null) {
                    String id = jobj.getString("id");
                    String md = jobj.getString("name");
                    int table_id = Integer.valueOf(id);
                    cv.clear();
                    cv.put("id", table_id);
                    cv.put("attn_status", md);
                    dm.InsertData("attn_status_table", cv, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "working status record not found please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

    /**
     * With an array of two entries the loop runs three times: rows for elements 0 and 1, then the
     * fixed entry on the pass where i equals the length. The loaders call this only for a
     * non-empty array, so an empty list from the server adds no fixed entry either. Failures are
     * only printed, with no message.
     */
    public void insertWorkingWith(JSONArray jWorkingWith) {
        try {
            int i = 0;
            // One extra pass appends the "Self-Working" entry
            for (i = 0; i <= jWorkingWith.length(); i++) {
                cv.clear();
                if (i == jWorkingWith.length()) {

                    cv.put("working_id", "1");
                    cv.put("working_name", "Self-Working");

                } else {
                    JSONObject jobj = jWorkingWith.getJSONObject(i);
                    if (jobj != null) {
                        String id = jobj.getString("id");
                        String md = jobj.getString("senior_name");

                        cv.put("working_id", id);
                        cv.put("working_name", md);

                    }
                }
                dm.InsertData("Working_With_Status", cv, "id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both id and name are trimmed before they go into primarysale_packtype_table.
     */
    public void insertPackType(JSONArray jPackType) {
        try {
            for (int i = 0; i < jPackType.length(); i++) {
                JSONObject jobj = jPackType.getJSONObject(i);
                if (jobj != null) {
                    String id = jobj.getString("id").trim();
                    String name = jobj.getString("name").trim();

                    cv.clear();
                    cv.put("packtypeId", id);
                    cv.put("packtypeName", name);
                    dm.InsertData("primarysale_packtype_table", cv, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Primary Sale PAck Type record not found please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }


    /**
     * Stores each market gift with its integer id as gift_id; the first bad element ends the loop
     * with one message.
     */
    public void insertMarketGift(JSONArray jMarketGift) {

        try {
            for (int i = 0; i < jMarketGift.length(); i++) {
                JSONObject jobj = jMarketGift.getJSONObject(i);
                if (jobj != null) {
                    String id = jobj.getString("id");
                    String md = jobj.getString("name");
                    int table_id = Integer.valueOf(id);
                    cv.clear();
                    cv.put("gift_id", table_id);
                    cv.put("gift", md);
                    dm.InsertData("gifts", cv, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), " record not found for market gift please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

    /**
     * Writes each schedule's id and name into daily_reporting under new_searching. LoadLoginData1
     * calls it after clearing that table.
     */
    public void insertdailySchedule(JSONArray jDailySchedule) {
        try {
            for (int i = 0; i < jDailySchedule.length(); i++) {
                JSONObject jobj = jDailySchedule.getJSONObject(i);
                if (jobj != null) {
                    String id = jobj.getString("id");
                    String md = jobj.getString("schedule_name");

                    cv.clear();
                    cv.put("id", id);
                    cv.put("new_searching", md);
                    dm.InsertData("daily_reporting", cv, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), " record not found for schedule please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

    /**
     * Writes each marital status's integer id and name into marital_status_table; the first bad
     * element ends the loop.
     */
    public void insertMaritalStatus(JSONArray jmaritalstatus) {
        try {
            for (int i = 0; i < jmaritalstatus.length(); i++) {
                JSONObject jobj = jmaritalstatus.getJSONObject(i);
                if (jobj != null) {
                    String id = jobj.getString("id");
                    String md = jobj.getString("name");
                    int table_id = Integer.valueOf(id);
                    cv.clear();
                    cv.put("id", table_id);
                    cv.put("marital_status", md);
                    dm.InsertData("marital_status_table", cv, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), " record not found for maritial Status please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

    /**
     * Stores each competitor's id and name as text in competitor. Both loaders run
     * deleteCompititor first, so a refresh replaces the list.
     */
    private void insertCompititor(JSONArray jCompititor1) {
        try {
            for (int i = 0; i < jCompititor1.length(); i++) {
                JSONObject jobj = jCompititor1.getJSONObject(i);
                if (jobj != null) {
                    String id = jobj.getString("id");
                    String name = jobj.getString("competitor_name");
                    cv.clear();
                    cv.put("compititor_id", id);
                    cv.put("compititor_name", name);
                    dm.InsertData("competitor", cv, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), " record not found for maritial Status please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

    /**
     * Writes the same rows as insertdailySchedule. LoadLoginData calls this one without clearing
     * daily_reporting first.
     */
    private void insertDailySchedule(JSONArray jDailySchedule) {
        try {
            for (int i = 0; i < jDailySchedule.length(); i++) {
                JSONObject jobj = jDailySchedule.getJSONObject(i);
                if (jobj != null) {
                    String id = jobj.getString("id");
                    String md = jobj.getString("schedule_name");
                    cv.clear();
                    cv.put("id", id);
                    cv.put("new_searching", md);
                    dm.InsertData("daily_reporting", cv, "id");

                }
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), " record not found for maritial Status please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }
    }

    /**
     * Last step of the interactive online login. It fetches the signin reply and refreshes the
     * local tables in nearly the same order as LoadLoginData1. On success it also stores the
     * credentials and login preferences, starts tracking and opens DashActivity. When the
     * HometoLogin preference is set, it stays on this screen instead, shows a success message and
     * clears that flag.
     */
    private class LoadLoginData extends AsyncTask<String, Void, String> {
        private Context context;
        private ProgressDialog dialogdata;
        String name = "", pass = "", imei = "";

        LoadLoginData(Context context, String name, String pass, String imei) {
            this.context = context;
            dialogdata = new ProgressDialog(this.context);
            dialogdata.setCancelable(false);
            this.name = name;
            this.pass = pass;
            this.imei = imei;

        }

        @Override
        protected String doInBackground(String... urls) {
            return SimpleHTTPConnection.sendByGET(urls[0]);
        }

        @Override
        protected void onPreExecute() {
            dialogdata.setMessage("Loading Data...");
            dialogdata.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result != null) {
                    // As in LoadLoginData1, a body that is not a JSON object throws here and ends
                    // in the outer catch.
                    json = new JSONObject(result);
                    if (json != null) {
                        String response = "", person_role = "";
                        String retailer_id_fetch = null, location_id_fetch = null, dealer_id_fetch = null, product_id_fetch = null, beat_id_fetch = null;
                        String constant_status = null, sync_status = null, callwise_reporting_status = "";
                        String dalilysales_summary_status = "";

                        String debug_on = "", track_at_sale = "", mtp_confirm_required = "", mtp_extended_status = "", mtp_buffer_days = "";

                        JSONArray jobj = null;
                        try {
                            // Element 0 of result supplies the header values and user profile; the
                            // single-pass loop reads nothing from the other elements.
                            jobj = json.getJSONArray("result");
                            for (int i = 0; i < 1; i++) {
                                JSONObject obj = jobj.getJSONObject(i);
                                response = obj.getString("response");
                                sync_status = obj.getString("sync_status");
                                constant_status = obj.getString("constant_status");
                                person_role = obj.getString("person_role");
                                Log.e("LoginActivity", "person role==" + person_role);
                                dealer_id_fetch = obj.getString("dealer_id_fetch");
                                retailer_id_fetch = obj.getString("retailer_id_fetch");
                                location_id_fetch = obj.getString("location_id_fetch");
                                product_id_fetch = obj.getString("product_id_fetch");
                                beat_id_fetch = obj.getString("beat_id_fetch");
                                dealer_delete_ids = obj.getString("dealer_id_delete");
                                retailer_delete_ids = obj.getString("retailer_id_delete");
                                location_delete_ids = obj.getString("location_id_delete");
                                product_delete_ids = obj.getString("product_id_delete");
                                callwise_reporting_status = obj.getString("callwise_reporting_status");
                                dalilysales_summary_status = obj.getString("dalilysales_summary_status");

                                debug_on = obj.getString("debug_on");
                                track_at_sale = obj.getString("track_at_sale");
                                mtp_confirm_required = obj.getString("mtp_confirm_required");
                                mtp_extended_status = obj.getString("mtp_extended_status");
                                mtp_buffer_days = obj.getString("mtp_buffer_days");

                                user_id = obj.getString("person_id");
                                String pName_Personfullname = obj.getString("person_fullname");
                                String pCity_Personcityid = obj.getString("person_city_id");
                                String pCityName_Personcityname = obj.getString("person_city_name");
                                Constants.setPrefrence(context, "User_id", user_id);
                                dm.Alldelete("constants_flag");
                                cv.clear();
                                ContentValues values = new ContentValues();
                                values.put("id", 1);
                                values.put("callwisereporting", callwise_reporting_status);
                                values.put("personrole", person_role);
                                values.put("salessummry", dalilysales_summary_status);
                                values.put("debug_on", debug_on);
                                values.put("trackatsale", track_at_sale);
                                values.put("mtpapproverequire", mtp_confirm_required);
                                values.put("mtpextended", mtp_extended_status);
                                values.put("buffurdays", mtp_buffer_days);
                                values.put("userId", user_id);
                                values.put("person_fullname", pName_Personfullname);
                                values.put("person_cityid", pCity_Personcityid);
                                values.put("person_cityname", pCityName_Personcityname);
                                dm.InsertData("constants_flag", values, "id");
                            }

                        } catch (JSONException e) {
                            dialogdata.dismiss();
                            Toast.makeText(context, "No Record Found On Server", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();

                        }
                        // Without a TRUE response nothing is stored, the service is not started
                        // and the screen stays; only the dialog closes.
                        if (response.trim().toString().equalsIgnoreCase("TRUE")) {
                            // Remember the last retailer with an order booked today
                            Cursor cursor = dm.getRetailerIdOFCurrentDayBookedOrder(Validation.getDate());
                            if (cursor.getCount() > 0) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        recent_bookedorder_retailerId = cursor.getString(cursor.getColumnIndex("temp_pro_retailerid"));
                                    } while (cursor.moveToNext());
                                    Constants.setPrefrence(context, "RECENT_BOOKEDORDER_RETAILERID", recent_bookedorder_retailerId);
                                }
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                            // 0 and 1 both trigger the refresh; a non-numeric sync_status throws
                            // into the outer catch and leaves the user on this screen.
                            int flag1 = Integer.valueOf(sync_status);
                            if (flag1 == 1 || flag1 == 0) {
                                // Server-listed deletions are applied before any list is
                                // reinserted.
                                deleteAllTablesData();

                                if (jobj != null) {
                                    // Every element of result must contain all the arrays read
                                    // below; an absent one aborts the refresh and the login with
                                    // the generic message.
                                    for (int i = 0; i < jobj.length(); i++) {
                                        JSONObject jobj1 = jobj.getJSONObject(i);
                                        if (jobj1 != null) {
                                            {
                                                {
                                                    if (dealer_id_fetch != null) {
                                                        JSONArray jDealerobj = jobj1.getJSONArray("dealer");
                                                        if (jDealerobj.length() > 0) {
                                                            dm.DeleteDealer();
                                                            insertDealer(jDealerobj);
                                                        }
                                                    }
                                                    {
                                                        if (location_id_fetch != null) {
                                                            JSONArray jLocationobj = jobj1.getJSONArray("location");
                                                            if (jLocationobj.length() > 0) {
                                                                dm.deleteAllLocation();
                                                                insertLocation(jLocationobj);
                                                            }
                                                        }
                                                    }
                                                    if (beat_id_fetch != null) {
                                                        JSONArray jBeatobj = jobj1.getJSONArray("beat");
                                                        if (jBeatobj.length() > 0) {
                                                            dm.deleteAllBeat();
                                                            insertBeat(jBeatobj);
                                                        }
                                                    }
                                                    JSONArray jComplaintobj = jobj1.getJSONArray("complaint");
                                                    if (jComplaintobj.length() > 0) {
                                                        dm.deleteAllComplaintTypes();
                                                        insertComplaint(jComplaintobj);
                                                    }
                                                    JSONArray jSSobj = jobj1.getJSONArray("ss");
                                                    if (jSSobj.length() > 0) {
                                                        dm.deleteallss();
                                                        insertDealerss(jSSobj);
                                                    }
                                                    JSONArray jSchemeobj = jobj1.getJSONArray("scheme");
                                                    if (jSchemeobj.length() > 0) {
                                                        dm.deleteallscheme();
                                                        insertScheme(jSchemeobj);
                                                    }

                                                    // Because getJSONArray throws instead of returning
                                                    // null, the geo table is replaced whenever lat_lng
                                                    // is present, even when the array is empty.
                                                    JSONArray jGeoobj = jobj1.getJSONArray("lat_lng");
                                                    if (jGeoobj != null) {
                                                        dm.deleteAllGeoFancingTableData();
                                                        insertfancing_data(jGeoobj);
                                                    }
                                                    JSONArray jUserCatagoryobj = jobj1.getJSONArray("user_category");
                                                    if (jUserCatagoryobj.length() > 0) {
                                                        dm.deleteAllFeedback_FromTypes();
                                                        insertUserCatagory(jUserCatagoryobj);
                                                    }
                                                    JSONArray jRetailerobj = jobj1.getJSONArray("retailer");
                                                    if (jRetailerobj.length() > 0) {
                                                        dm.deleteAllCustomer();
                                                        insertRetailer(jRetailerobj);
                                                    }
                                                }
                                                if (product_id_fetch != null) {
                                                    JSONArray jProductobj = jobj1.getJSONArray("product");
                                                    if (jProductobj.length() > 0) {
                                                        dm.deleteAllProduct();
                                                        insertProduct(jProductobj);
                                                    }
                                                }
                                                JSONArray jCatagoryobj = jobj1.getJSONArray("category");
                                                if (jCatagoryobj.length() > 0) {
                                                    dm.deleteAllCat();
                                                    insertProductCatagory(jCatagoryobj);
                                                }
                                                JSONArray jProdSortobj = jobj1.getJSONArray("sort_product");
                                                if (jProdSortobj.length() > 0) {
                                                    dm.deleteAllSortProduct();
                                                    insertProductSort(jProdSortobj);
                                                }
                                                JSONArray jDamCat = jobj1.getJSONArray("calssification");
                                                if (jDamCat.length() > 0) {
                                                    dm.deleteAlldamageCat();
                                                    insertDamgeProductCatagory(jDamCat);
                                                }
                                                JSONArray jDamCatPro = jobj1.getJSONArray("damage_product");
                                                if (jDamCatPro.length() > 0) {
                                                    dm.deleteAlldamageCatproduct();
                                                    insertDamaegProduct(jDamCatPro);
                                                }
                                                // Only a constant_status of 1 reaches the credential
                                                // storage and navigation below, so with any other
                                                // value the user stays on this screen after the
                                                // tables are refreshed.
                                                int flag = Integer.valueOf(constant_status);

                                                if (flag == 1) {
                                                    dm.deleteAllConstants();

                                                    JSONArray jISRobj = jobj1.getJSONArray("isr");
                                                    if (jISRobj.length() > 0) {
                                                        dm.deleteAllIsr();
                                                        insertISR(jISRobj, context);
                                                    }
                                                    JSONArray joutletobj = jobj1.getJSONArray("outlets");
                                                    if (joutletobj.length() > 0) {
                                                        insertOutlets(joutletobj);
                                                    }
                                                    JSONArray jnon_productive_list = jobj1.getJSONArray("non_productive_list");
                                                    if (jnon_productive_list.length() > 0) {
                                                        dm.deleteTable("non_productive_list");
                                                        insertNonProductiveList(jnon_productive_list);
                                                    }
                                                    JSONArray jOwnerShipType = jobj1.getJSONArray("ownership_types");
                                                    if (jOwnerShipType.length() > 0) {
                                                        insertOwnerShipType(jOwnerShipType);
                                                    }
                                                    JSONArray jTravellingModes1 = jobj1.getJSONArray("travelling_modes");
                                                    if (jTravellingModes1.length() > 0) {

                                                        insertTravellingModes(jTravellingModes1);
                                                    }
                                                    JSONArray jRole = jobj1.getJSONArray("role");
                                                    if (jRole.length() > 0) {

                                                        insertRole(jRole);
                                                    }
                                                    JSONArray jFieldExperience = jobj1.getJSONArray("field_experience");
                                                    if (jFieldExperience.length() > 0) {
                                                        insertFieldExperince(jFieldExperience);
                                                    }
                                                    JSONArray jWorkingStatus = jobj1.getJSONArray("working_status");
                                                    if (jWorkingStatus.length() > 0) {
                                                        insertWorkingStatus(jWorkingStatus);
                                                    }

                                                    JSONArray jPackType = jobj1.getJSONArray("packtype");
                                                    if (jPackType.length() > 0) {
                                                        dm.deletetable("primarysale_packtype_table");
                                                        insertPackType(jPackType);
                                                    }

                                                    JSONArray jWorkingWith = jobj1.getJSONArray("working_with");
                                                    if (jWorkingWith.length() > 0) {
                                                        dm.deletetable("Working_With_Status");
                                                        insertWorkingWith(jWorkingWith);
                                                    }

                                                    JSONArray jMarketGift = jobj1.getJSONArray("market_gift");
                                                    if (jMarketGift.length() > 0) {
                                                        insertMarketGift(jMarketGift);
                                                    }

                                                    // marital_status is read but not stored
                                                    jobj1.getJSONArray("marital_status");
                                                    JSONArray jtracking_interval = jobj1.getJSONArray("tracking_interval");
                                                    if (jtracking_interval.length() > 0) {
                                                        insertTrackingInterval(jtracking_interval);
                                                    }
                                                    JSONArray jtracking = jobj1.getJSONArray("tracking");
                                                    if (jtracking.length() > 0) {
                                                        insertTrackingTimeSlot(jtracking);
                                                    }
                                                    JSONArray jCompititor = jobj1.getJSONArray("compitator");
                                                    if (jCompititor.length() > 0) {
                                                        dm.deleteCompititor();
                                                        insertCompititor(jCompititor);
                                                    }
                                                    // Schedules are inserted without clearing
                                                    // daily_reporting first, unlike in LoadLoginData1,
                                                    // so the new rows are added to whatever that table
                                                    // already holds.
                                                    JSONArray jDailySchedule = jobj1.getJSONArray("daily_schedule");
                                                    if (jDailySchedule.length() > 0) {
                                                        insertDailySchedule(jDailySchedule);
                                                    }
                                                    JSONArray jRoutine = jobj1.getJSONArray("routine");
                                                    if (jRoutine.length() > 0) {
                                                        dm.deletealldailyreporting();
                                                        insertRoutineMaster(jRoutine);
                                                    }
                                                    // setTrackingAlarm runs after both tracking arrays
                                                    // are filled, and only inside the constant_status
                                                    // branch.
                                                    setTrackingAlarm();
                                                    dm.deleteAllUrlUser();
                                                    fatch_UserName(name, pass, imei, user_id);
                                                    // Writes the credential row that the offline login
                                                    // later checks; insertUserDetail hashes the password
                                                    // before storing it.
                                                    insertUserDetail(context, name, pass, imei);
                                                    // The user name and a hashed password are also kept
                                                    // as preferences, and override is reset to "0" on
                                                    // each successful login.
                                                    Constants.setPrefrence(context, "user_name", name);
                                                    Constants.setPrefrence(context, "password", Constants.hashPassword(pswd));
                                                    Constants.setPrefrence(context, "override", "0");
                                                    dialogdata.dismiss();

                                                    String contextAct = String.valueOf(context);
                                                    String myActMainStr = String.valueOf(context);
                                                    // HometoLogin is read from the preferences; any
                                                    // non-empty value keeps this screen after the
                                                    // refresh instead of opening the dashboard.
                                                    String HometoLogin = Constants.getPrefrence(context, "HometoLogin");
                                                    Constants.getPrefrence(context, "HometoLogin");
                                                    Log.e("LoginActivity", "HometoLogin=" + HometoLogin);
                                                    Log.e("LoginActivity", "Context=" + contextAct);
                                                    // An empty HometoLogin value is an ordinary login:
                                                    // tracking starts and DashActivity opens with this
                                                    // activity finished, so back from the dashboard does
                                                    // not return here. Any other value shows the success
                                                    // message and resets the flag, so the next login
                                                    // navigates normally.
                                                    if (Constants.getPrefrence(context, "HometoLogin").equals("")) {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                            // From Android O on the tracking work is enqueued
                                                            // through MyJobIntentService; older versions start
                                                            // UserTrackingService. The running check avoids a
                                                            // second instance.
                                                            if (!Constants.isMyServiceRunning(context, MyJobIntentService.class)) {
                                                                Intent serviceIntent = new Intent(context, MyJobIntentService.class);
                                                                MyJobIntentService.enqueueWork(context, serviceIntent);
                                                            }
                                                        } else {
                                                            if (!Constants.isMyServiceRunning(context, UserTrackingService.class)) {
                                                                startService(new Intent(context, UserTrackingService.class));
                                                            }
                                                        }
                                                        Intent dashIntent = new Intent(context,
                                                                DashActivity.class);
                                                        startActivity(dashIntent);
                                                        finish();
                                                        overridePendingTransition(
                                                                R.anim.animation_enter_from_right,
                                                                R.anim.animation_leave_out_to_left);
                                                    } else {
                                                        Toast.makeText(context, "Data has been updated successfully", Toast.LENGTH_LONG).show();
                                                        Constants.setPrefrence(context, "HometoLogin", "");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        dialogdata.dismiss();
                    } else {
                        dialogdata.dismiss();
                        Toast.makeText(context, "No Record Found", Toast.LENGTH_LONG).show();
                    }
                } else {
                    dialogdata.dismiss();
                    Toast.makeText(context, "No record Found", Toast.LENGTH_LONG).show();
                }

            } catch (Exception ex) {
                // Any exception ends here with one generic message. The user stays on this screen,
                // and tables written before the failure keep their new rows.
                dialogdata.dismiss();
                Toast.makeText(context, "constants not loaded successfully",
                        Toast.LENGTH_LONG).show();
            } finally {
                Message messagetoShowDataOnGrid = new Message();
                Bundle bundleTohandler = new Bundle();
                bundleTohandler.putString("message", "updatelist");

                messagetoShowDataOnGrid.setData(bundleTohandler);
            }
        }

        /**
         * Same ss insert as the other two copies: an integer id, and each malformed element
         * skipped without stopping the loop.
         */
        private void insertDealerss(JSONArray jSSobj) {
            for (int i = 0; i < jSSobj.length(); i++) {
                try {
                    JSONObject jobj = jSSobj.getJSONObject(i);

                    if (jobj != null) {

                        String ss_id = jobj.getString("id");

                        String ss_name = jobj.getString("name");

                        int id = Integer.valueOf(ss_id);

                        cv.clear();
                        cv.put("ss_id", id);
                        cv.put("ss_name", ss_name);
                        dm.InsertData("dealer_ss", cv, "ss_id");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*Network Data Insert In Local Storage #Start */
    private void deleteAllTablesData() {

        // Each delete value from the header goes to delete_entries with the table and key column
        // it belongs to, and the value "0" skips that table. beat_delete_ids is the only one of
        // the five also checked for null.
        if (!"0".equals(retailer_delete_ids))
            dm.delete_entries("retailer_data_insert", retailer_delete_ids, "c_code");

        if (!"0".equals(location_delete_ids))
            dm.delete_entries("location_data_insert_sale_table", location_delete_ids, "l_code");

        if (!"0".equals(product_delete_ids))
            dm.delete_entries("product_data_insert_sale_table", product_delete_ids, "p_code");

        if (beat_delete_ids != null && !"0".equals(beat_delete_ids))
            dm.delete_entries("beat_insert_table", beat_delete_ids, "b_code");

        if (!"0".equals(dealer_delete_ids))
            dm.delete_entries("Dealer", dealer_delete_ids, "id");

    }

    /**
     * Reads each dealer's id, name, ss id, divisions and stock status, holds the id, name and ss
     * id in a Dealer, and writes a Dealer row from them. The id must be an integer, otherwise the
     * loop stops with the dealer message.
     */
    public void insertDealer(JSONArray jdealerobj) {

        try {
            for (int i = 0; i < jdealerobj.length(); i++) {
                JSONObject jobj = jdealerobj.getJSONObject(i);
                if (jobj != null) {
                    String d_id = jobj.getString("id");

                    String dealer_name = jobj.getString("name");

                    String ss_id = jobj.getString("ss_id");

                    String dealer_dilvision = jobj.getString("dealer_division");
                    String product_dilvision = jobj.getString("product_division");
                    String stockstatus = jobj.getString("stock_status");

                    int Did = Integer.valueOf(d_id);

                    Dealer dealer = new Dealer(Did, dealer_name, ss_id);

                    cv.clear();

                    cv.put("id", dealer.getID());
                    cv.put("DealerName", dealer.getName());
                    cv.put("stock_status", stockstatus);
                    cv.put("ss_id", dealer.getssid());
                    cv.put("dealer_division", dealer_dilvision);
                    cv.put("product_division", product_dilvision);
                    dm.deleteAlldealer();
                    dm.InsertData("Dealer", cv, "t_id");
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Dealer, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Both the location id and its dealer id must parse as integers. They pass through LocationVo
     * before being written with the name and beat type; did starts at 0, but a bad dealer id
     * throws rather than leaving that 0 in place.
     */
    public void insertLocation(JSONArray jlocationobj) {
        try {
            for (int i = 0; i < jlocationobj.length(); i++) {
                JSONObject jobj = jlocationobj.getJSONObject(i);

                if (jobj != null) {
                    String l_id = jobj.getString("id");

                    String location_name = jobj.getString("name");

                    String dealer_id = jobj.getString("dealer_id");

                    String beat_type = jobj.getString("beat_type");

                    int did = 0;
                    did = Integer.valueOf(dealer_id);

                    int id = Integer.valueOf(l_id);

                    LocationVo location = new LocationVo(id,
                            location_name, did);

                    cv.clear();

                    cv.put("l_code", location.getLoc_id());
                    cv.put("l_name", location.getLoc_name());
                    cv.put("dis_id", location.getDeal_id());
                    cv.put("beat_type", beat_type);
                    dm.InsertData("location_data_insert_sale_table", cv, "l_code");
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Location, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as insertLocation: the beat id and dealer id must be integers, and the first
     * bad element stops the remaining beats with one message.
     */
    public void insertBeat(JSONArray jbeatobj) {

        try {
            for (int i = 0; i < jbeatobj.length(); i++) {

                JSONObject jobj = jbeatobj.getJSONObject(i);
                if (jobj != null) {

                    String b_id = jobj.getString("id");

                    String beat_name = jobj.getString("name");

                    String dealer_id;

                    dealer_id = jobj.getString("dealer_id");

                    String beat_type = jobj.getString("beat_type");

                    int did = 0;
                    did = Integer.valueOf(dealer_id);

                    int id = Integer.valueOf(b_id);

                    cv.clear();
                    cv.put("b_code", id);
                    cv.put("b_name", beat_name);
                    cv.put("dis_id", did);
                    cv.put("beat_type", beat_type);

                    dm.InsertData("beat_insert_table", cv, "b_code");
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Beat, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes each complaint type's id and name as text into complaint_types; the first bad element
     * ends the loop with one message.
     */
    public void insertComplaint(JSONArray jcomplaintobj) {
        try {
            for (int i = 0; i < jcomplaintobj.length(); i++) {
                JSONObject jobj = jcomplaintobj.getJSONObject(i);

                if (jobj != null) {
                    String id = jobj.getString("id");

                    String complaint_name = jobj.getString("name");

                    cv.clear();
                    cv.put("com_Id", id);
                    cv.put("com_name", complaint_name);

                    dm.InsertData("complaint_types", cv, "id");

                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Complaint, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes each routine entry into DailyReporting_Routine_Master, with the server id in the did
     * column.
     */
    public void insertRoutineMaster(JSONArray jcomplaintobj) {
        try {
            for (int i = 0; i < jcomplaintobj.length(); i++) {
                JSONObject jobj = jcomplaintobj.getJSONObject(i);

                if (jobj != null) {
                    String id = jobj.getString("id");

                    String complaint_name = jobj.getString("name");

                    cv.clear();
                    cv.put("did", id);
                    cv.put("name", complaint_name);

                    dm.InsertData("DailyReporting_Routine_Master", cv, "id");

                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Complaint, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores one geo-fencing row per element with the id, the coordinates as the server's text,
     * the role and the name. Failures are only printed, and no message is shown.
     */
    public void insertfancing_data(JSONArray jGeoFencingobj) {
        try {
            int l = jGeoFencingobj.length();
            for (int i = 0; i < l; i++) {

                JSONObject jobj = jGeoFencingobj.getJSONObject(i);
                if (jobj != null) {
                    String id = jobj.getString("id");

                    String latitude = jobj.getString("latitude");
                    String longitude = jobj.getString("longitude");
                    String role = jobj.getString("role");
                    String name = jobj.getString("name");
                    cv.clear();
                    cv.put("dealer_and_retailer_id", id);
                    cv.put("latitude", latitude);
                    cv.put("longitude", longitude);

                    cv.put("role", role);
                    cv.put("name", name);
                    dm.InsertData("geo_fancing_table", cv, "id");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes each user category's id and name into feedback_from as feed_Id and feed_name.
     */
    public void insertUserCatagory(JSONArray jcomplaintobj) {

        try {
            for (int i = 0; i < jcomplaintobj.length(); i++) {
                JSONObject jobj = jcomplaintobj.getJSONObject(i);

                if (jobj != null) {

                    String id = jobj.getString("id");

                    String complaint_name = jobj.getString("name");

                    cv.clear();
                    cv.put("feed_Id", id);
                    cv.put("feed_name", complaint_name);

                    dm.InsertData("feedback_from", cv, "id");

                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for User Catagory, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Maps the server's retailer fields onto retailer_data_insert columns, several of them under
     * different names: loc_name to l_name, name to c_name, tin_no to gst, email to email_id and
     * track_address to addressOnBasisOfLatAndLong. Every row is marked with status "1". Both full
     * loaders and LoadLoginData2 use it.
     */
    public void insertRetailer(JSONArray jretailerobj) {

        try {
            for (int i = 0; i < jretailerobj.length(); i++) {
                JSONObject jobj = jretailerobj.getJSONObject(i);

                if (jobj != null) {

                    String id = jobj.getString("id");
                    String outlet_type_id = jobj.getString("outlet_type_id");

                    String dealer_id = jobj.getString("dealer_id");

                    String location_id = jobj.getString("location_id");


                    String track_address = jobj.getString("track_address");
                    String name = jobj.getString("loc_name");
                    String number = jobj.getString("number");

                    String c_name = jobj
                            .getString("name");

                    String contact_per_name = jobj.getString("contact_per_name");

                    String address = jobj.getString("address");

                    String pin_no = jobj.getString("pin_no");

                    String s = jobj.getString("sale");

                    String lat = jobj.getString("lat");
                    String lng = jobj.getString("long");

                    String tin_no = jobj.getString("tin_no");
                    String email = jobj.getString("email");
                    String category = jobj.getString("category");

                    cv.clear();

                    cv.put("dealer_id", dealer_id);
                    cv.put("c_code", id);
                    cv.put("l_name", name);
                    cv.put("category", category);
                    cv.put("addressOnBasisOfLatAndLong", track_address);
                    cv.put("outlet_type_id", outlet_type_id);
                    cv.put("pin_no", pin_no);
                    cv.put("address", address);

                    cv.put("c_name", c_name);
                    cv.put("l_id", location_id);

                    cv.put("cust_number", number);
                    cv.put("total_sale", s);

                    cv.put("status", "1");
                    cv.put("lat", lat);
                    cv.put("long", lng);

                    cv.put("contact_name", contact_per_name);
                    cv.put("gst", tin_no);
                    cv.put("email_id", email);
                    dm.InsertData("retailer_data_insert", cv, "id");
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Retailer, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Dates arrive as yyyy-MM-dd text and are stored as epoch milliseconds at local midnight; an
     * absent, empty or "null" date is stored as "0". The try wraps the whole loop, so one bad date
     * or id stops the remaining products.
     */
    public void insertProduct(JSONArray jproductobj) {

        try {
            for (int i = 0; i < jproductobj.length(); i++) {
                JSONObject jobj = jproductobj.getJSONObject(i);

                if (jobj != null) {
                    String p_code = jobj.getString("id");

                    String p_name = jobj.getString("name");
                    String f_start_date = jobj.getString("f_start_date");
                    String f_end_date = jobj.getString("f_end_date");

                    String p_base_price = jobj.getString("base_price");
                    String unit = jobj.getString("unit");

                    String mrp = jobj.getString("mrp");

                    String pcase = jobj.getString("case");

                    String casequantity = jobj.getString("case_quantity");

                    String piece_base_price = jobj.getString("piece_base_price");

                    String piece_product_mrp = jobj

                            .getString("piece_product_mrp");
                    String category = jobj.getString("category");
                    String focus_status = jobj.getString("focus_status");
                    String product_division = jobj.getString("product_division");

                    String s1 = jobj.getString("case");

                    // getString turns a JSON null into the text "null", so a product without a
                    // case size gets casevalue "1", while p_case keeps the raw text.
                    if (s1.equals("null")) {
                        s1 = "1";
                    }

                    String preference_id = jobj.getString("preference_id");

                    int id = Integer.valueOf(p_code);

                    cv.clear();

                    {
                        long s_datemilis = 0;
                        if (f_start_date != null && !f_start_date.isEmpty() && !f_start_date.equals("null")) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date convertedDate = simpleDateFormat.parse(f_start_date);
                            s_datemilis = convertedDate.getTime();
                        }
                        long e_datemilis = 0;
                        if (f_end_date != null && !f_end_date.isEmpty() && !f_end_date.equals("null")) {
                            SimpleDateFormat simpleDateFormatEndDate = new SimpleDateFormat("yyyy-MM-dd");
                            Date convertedEndDate1 = simpleDateFormatEndDate.parse(f_end_date);
                            e_datemilis = convertedEndDate1.getTime();
                        }
                        cv.put("p_code", id);
                        cv.put("p_name", p_name);
                        cv.put("f_start_date", String.valueOf(s_datemilis));
                        cv.put("f_end_date", String.valueOf(e_datemilis));
                        cv.put("p_value", p_base_price);
                        cv.put("unit", unit);
                        cv.put("categoryid", category);
                        cv.put("casevalue", s1);
                        cv.put("product_Division", product_division);
                        cv.put("prefpreference_id", preference_id);
                        cv.put("mrp", mrp);
                        cv.put("focus", focus_status);
                        cv.put("p_case", pcase);
                        cv.put("p_case_qty", casequantity);
                        cv.put("pcs_rate", piece_base_price);
                        cv.put("pcs_mrp", piece_product_mrp);

                        dm.InsertData("product_data_insert_sale_table", cv, "id");
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Product, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Unlike most helpers, the try sits inside the loop, so a malformed scheme is skipped without
     * a message and the rest are still inserted. startdate keeps the server's text, while enddate
     * and the two millisecond columns hold epoch milliseconds, or 0 when the date is absent.
     */
    public void insertScheme(JSONArray jschemeobj) {
        for (int i = 0; i < jschemeobj.length(); i++) {
            try {
                JSONObject jobj = jschemeobj.getJSONObject(i);
                if (jobj != null) {

                    String schid = jobj.getString("scheme_id");
                    String schname = jobj.getString("scheme_name");
                    String id = jobj.getString("id");
                    String product_id = jobj.getString("product_id");
                    String buyquantity = jobj.getString("buy_quantity");
                    String schemequantity = jobj.getString("scheme_quantity");
                    String f_start_date = jobj.getString("start_date");
                    String f_end_date = jobj.getString("end_date");

                    {

                        long s_datemilis = 0;
                        if (f_start_date != null && !f_start_date.isEmpty() && !f_start_date.equals("null")) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date convertedDate = simpleDateFormat.parse(f_start_date);
                            s_datemilis = convertedDate.getTime();
                        }
                        long e_datemilis = 0;
                        if (f_end_date != null && !f_end_date.isEmpty() && !f_end_date.equals("null")) {
                            SimpleDateFormat simpleDateFormatEndDate = new SimpleDateFormat("yyyy-MM-dd");
                            Date convertedEndDate1 = simpleDateFormatEndDate.parse(f_end_date);
                            e_datemilis = convertedEndDate1.getTime();
                        }

                        cv.clear();
                        cv.put("schid", schid);
                        cv.put("product_id", product_id);
                        cv.put("buyquantity", buyquantity);
                        cv.put("schemequantity", schemequantity);
                        cv.put("startdate", f_start_date);
                        cv.put("enddate", String.valueOf(e_datemilis));
                        cv.put("startdateInMillisecond", String.valueOf(s_datemilis));
                        cv.put("enddateinMillisecond", String.valueOf(e_datemilis));
                        cv.put("schname", schname);
                        dm.InsertData("SCHEME_TYPE", cv, "id");

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes each category's id, name and classification into product_category_table; the first
     * bad element ends the loop with one message.
     */
    public void insertProductCatagory(JSONArray jcatagoryobj) {

        try {
            for (int i = 0; i < jcatagoryobj.length(); i++) {
                JSONObject jobj = jcatagoryobj.getJSONObject(i);

                if (jobj != null) {
                    String id = jobj.getString("id");

                    String complaint_name = jobj.getString("name");
                    String classification = jobj.getString("classification");
                    cv.clear();
                    cv.put("category_id", id);
                    cv.put("category_name", complaint_name);
                    cv.put("classificationid", classification);

                    dm.InsertData("product_category_table", cv, "id");

                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Product Catagory, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes each sort entry's product id and name into product_sort_table in the order the server
     * lists them.
     */
    public void insertProductSort(JSONArray jprodsortobj) {

        try {
            for (int i = 0; i < jprodsortobj.length(); i++) {
                JSONObject jobj = jprodsortobj.getJSONObject(i);

                if (jobj != null) {
                    String id = jobj.getString("product_id");
                    String complaint_name = jobj.getString("product_name");
                    cv.clear();
                    cv.put("product_id", id);
                    cv.put("product_name", complaint_name);
                    dm.InsertData("product_sort_table", cv, "id");

                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Product Catagory, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes each damage category's id and name into damageproduct_category_table; the first bad
     * element stops the rest.
     */
    public void insertDamgeProductCatagory(JSONArray jcatagoryobj) {

        try {
            for (int i = 0; i < jcatagoryobj.length(); i++) {
                JSONObject jobj = jcatagoryobj.getJSONObject(i);

                if (jobj != null) {

                    String id = jobj.getString("id");

                    String complaint_name = jobj.getString("name");

                    cv.clear();
                    cv.put("category_id", id);
                    cv.put("category_name", complaint_name);

                    dm.InsertData("damageproduct_category_table", cv, "id");

                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for  Damege Product Catagory, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores each damage product's id, catalog name and rate, with the server's classification_id
     * in the p_code column.
     */
    public void insertDamaegProduct(JSONArray jproductobj) {

        try {
            for (int i = 0; i < jproductobj.length(); i++) {
                JSONObject jobj = jproductobj.getJSONObject(i);

                if (jobj != null) {

                    String id = jobj.getString("id");

                    String p_name = jobj.getString("catalog_product");

                    String p_code = jobj.getString("classification_id");


                    String rate = jobj.getString("rate");


                    cv.clear();

                    cv.put("id", id);
                    cv.put("p_name", p_name);
                    cv.put("p_code", p_code);
                    cv.put("rate", rate);
                    dm.InsertData("damageproduct_data_insert_sale_table", cv, "id");
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for Product, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Writes each ISR entry and saves its id in the isr_id preference as well; with several
     * entries, the preference ends up holding the last entry's id.
     */
    public void insertISR(JSONArray jISRobj, Context context) {
        try {
            for (int i = 0; i < jISRobj.length(); i++) {
                JSONObject jobj = jISRobj.getJSONObject(i);
                if (jobj != null) {
                    String d_id = jobj.getString("id");
                    String dealer_name = jobj.getString("name");
                    int Did = Integer.valueOf(d_id);
                    ISRrole dealer = new ISRrole(Did, dealer_name);
                    cv.clear();
                    cv.put("id", dealer.getID());
                    Constants.setPrefrence(context, "isr_id", d_id);

                    cv.put("DealerName", dealer.getName());
                    dm.InsertData("ISR", cv, "id");
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Record not found for ISR, Please login again", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /*Network Data Insert In Local Storage #End */

    public void checklogindata(Context cn, String username, String uspwd, String imei) {

        // Rebuilds the date format and helpers from cn, replacing those made in initVariable, then
        // sends the encoded login_auth URL through CheckLogin. The callbacks that follow write
        // through the dm and cv set here.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(cn);
        v = new Validation();
        dm = new DataBaseManipulate(cn);
        cd = new ConnectionDetector(cn);
        cv = new ContentValues();

        String url = Variables.main_url + "login_auth.php?imei=" + imei + "&uname="
                + encodeParam(username) + "&pass="
                + encodeParam(uspwd);

        new CheckLogin(cn, username, uspwd, imei).execute(url);

    }

    /**
     * URLEncoder applies form encoding, which turns a space into "+"; replacing "+" afterwards
     * gives "%20". A literal plus is already "%2B" by then and is left alone. Example: "a b&c"
     * becomes "a%20b%26c". Every Java platform must support UTF-8, so the fallback that only
     * replaces spaces is not expected to run.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value.replace(" ", "%20");
        }
    }

    /**
     * Same setup as checklogindata, but only the spaces in the name and password become %20 before
     * CheckLogin1 is started.
     */
    public void checklogindata1(Context cn, String username, String uspwd, String imei) {

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(cn);
        v = new Validation();
        dm = new DataBaseManipulate(cn);
        cd = new ConnectionDetector(cn);
        cv = new ContentValues();

        String url = Variables.main_url + "login_auth.php?imei=" + imei + "&uname="
                + username.replace(" ", "%20") + "&pass="
                + uspwd.replace(" ", "%20");

        new CheckLogin1(cn, username, uspwd, imei).execute(url);

    }

    /**
     * Same setup and encoded login_auth request as checklogindata; a TRUE reply leads through
     * CheckLogin2 to the retailer-only update.
     */
    public void checklogindataForRetailerUpdate(Context cn, String username, String uspwd, String imei) {

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(cn);
        v = new Validation();
        dm = new DataBaseManipulate(cn);
        cd = new ConnectionDetector(cn);
        cv = new ContentValues();

        String url = Variables.main_url + "login_auth.php?imei=" + imei + "&uname="
                + encodeParam(username) + "&pass="
                + encodeParam(uspwd);

        new CheckLogin2(cn, username, uspwd, imei).execute(url);

    }

    /**
     * Same setup and encoded login_auth request; a TRUE reply leads through CheckLogin112 to the
     * full data refresh in LoadLoginData1.
     */
    public void checklogindataForDataUpdate(Context cn, String username, String uspwd, String imei) {

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        u = new Util(cn);
        v = new Validation();
        dm = new DataBaseManipulate(cn);
        cd = new ConnectionDetector(cn);
        cv = new ContentValues();

        String url = Variables.main_url + "login_auth.php?imei=" + imei + "&uname="
                + encodeParam(username) + "&pass="
                + encodeParam(uspwd);

        new CheckLogin112(cn, username, uspwd, imei).execute(url);

    }

    /**
     * Sets a one-shot wall-clock alarm for trackingDistanceReceiver three minutes after today's
     * last tracking time. getLastTrack must return HH:mm:ss, so "18:30:00" sets the alarm for
     * 18:33:00 today. Fewer than three parts or non-numeric text throws and is only printed. A
     * time already past makes AlarmManager fire at once, and request code 0 replaces any earlier
     * alarm for the same intent.
     */
    public void setTrackingDistanceNotificationAlarm(Context context) {

        try {
            Calendar calendar = Calendar.getInstance();
            String LastTrack = dm.getLastTrack();
            String[] LastTrackValue = LastTrack.trim().split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(LastTrackValue[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(LastTrackValue[1]));
            calendar.set(Calendar.SECOND, Integer.parseInt(LastTrackValue[2]));
            calendar.set(Calendar.MILLISECOND, 0);

            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // 3 × 60 × 1000 = 180,000 ms, the three-minute offset added to the last tracking time.
            long franction_count = 3 * 60 * 1000;

            long Alarmtime = calendar.getTimeInMillis() + franction_count;

            // create the object
            Intent intentAlarm = new Intent(context, trackingDistanceReceiver.class);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    0, intentAlarm, 0);
            alarm.set(AlarmManager.RTC_WAKEUP, Alarmtime, pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registers a device account named after the app, stores the password with it and sets the
     * given value as its full_access token, then enables automatic and hourly periodic sync for
     * the pritalor.patanjali authority and requests one sync right away.
     */
    public void createAccount(String account_name, String pass, String userobjectid) {
        // Create an account with the given account name and the app's account type
        Account account = new Account(account_name,
                getString(R.string.account_type));
        // Get the instance of the Android Account Manager
        AccountManager am = AccountManager.get(this);

        // addAccountExplicitly returns false when the account already exists; that result is
        // ignored, and the token and sync settings below are applied to the same account either
        // way.
        am.addAccountExplicitly(account, pass, null); // add account in accounts list
        am.setAuthToken(account, "full_access", userobjectid); // set token
        ContentResolver.setIsSyncable(account,
                "pritalor.patanjali", 1); // allow sync automatic
        ContentResolver.setSyncAutomatically(account,
                "pritalor.patanjali", true); // set sync automatically
        Bundle params = new Bundle();
        // Set the amount of time between periodic syncs, in seconds
        long syncInterval = 3600L;

        // 3600 seconds gives one periodic sync per hour with empty extras; requestSync then asks
        // for a sync right away instead of waiting for the first period.
        ContentResolver.addPeriodicSync(account,
                "pritalor.patanjali",
                params, syncInterval);

        // Request the sync manually
        ContentResolver.requestSync(account,
                "pritalor.patanjali", new Bundle());
    }
}
