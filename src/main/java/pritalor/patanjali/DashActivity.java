/*
 * Presents the app's dashboard: a grid of tiles opens the reporting, sales, attendance and report
 * screens, and a navigation drawer offers manual sync, image sync, database backup and restore, a
 * data refresh and logout. On every resume it reads today's attendance count from dm and, unless
 * the stored person role is "DSM", disables and dims most tiles until attendance has been
 * submitted. Several tiles first call getTracking, which appends a location row to new_track when
 * the newest one is at least 30 minutes old or the table is empty. Manual sync runs
 * PostDataAsyncTask, which pushes each pending table through GetSyncData and, on a "Y" response,
 * records the sync time and sets status flags on the local tables. At creation the activity also
 * starts a foreground service and, depending on API level, a queued job or a tracking service, and
 * each resume asks the framework's sync adapter for an expedited sync.
 */
package pritalor.patanjali;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.StrictMode;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Attendance_.DailyReporting;
import pritalor.patanjali.BalanceStock.Balance_Dealer_Activity;
import pritalor.patanjali.CallWiseReporting.Dealer_Activity;
import pritalor.patanjali.CallWiseReporting.Retailer_Activity;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.DataDump.DataDumpActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Gpsfile.LocationTracker;
import pritalor.patanjali.MTP.Mtp;
import pritalor.patanjali.NewReports.MTPViewReportActivity;
import pritalor.patanjali.NewTrack4.UserTrackingService;
import pritalor.patanjali.Notification.Generate_Notification;
import pritalor.patanjali.Notification.NotificationLayoutActivity;
import pritalor.patanjali.PrimarySale.Primary_Dealer_Activity;
import pritalor.patanjali.Receivers.NotifiReceiver;
import pritalor.patanjali.Attendance_.Attendance;
import pritalor.patanjali.Services.MyForeGroundService;
import pritalor.patanjali.Services.MyJobIntentService;
import pritalor.patanjali.complaint.ComplaintActivity;
import pritalor.patanjali.flightmode.FlightModeReceiver;
import pritalor.patanjali.hrfeedback.HRFeedBackActivity;
import pritalor.patanjali.isrsale.Isr_Dealer_Activity;
import pritalor.patanjali.reports.DetailFullFillmentActivity;
import pritalor.patanjali.reports.ReportActivity;
import pritalor.patanjali.sharedata.ShareDealerDataSecondary;
import pritalor.patanjali.syncadapter.SyncProvider;

import org.json.JSONObject;

/**
 * Acts as the listener for both the drawer menu and every tile registered in initData, so one
 * onClick switch dispatches all tile taps.
 */
public class DashActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Name of the SharedPreferences file that Logout_User empties.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Shared scratch ContentValues created in initData and reused by SyncImageData and
     * PostDataAsyncTask.onPostExecute; SyncImageData clears it before each change of key, and
     * onPostExecute clears it before its delete_status updates.
     */
    ContentValues cv;
    Button dashboard_btn, junior_data_btn;
    TextView mLastSyncTimeTextview, mAppVersionTextview;
    String time1;
    /**
     * Set to this activity in onCreate and initData, and written again by the PostDataAsyncTask
     * constructor with the context it is given.
     */
    private Context mContext;
    /**
     * Role read from dm.getPersonRole. The value "DSM" bypasses the attendance gate but keeps the
     * check-out and daily-reporting tiles disabled. It starts empty, so until the first read the
     * gate applies as for any role other than "DSM".
     */
    String personrolevar = "";
    DataBaseManipulate dm;
    ConnectionDetector cd;
    SlidingDrawer slidingDrawer;
    Button slideButton;
    /**
     * One spring shared by every tap handler. Each tap adds a listener and sets the end value to
     * 1, and the listeners turn the spring's current value into a tile scale.
     */
    Spring spring;
    SpringSystem springSystem;
    private static final String TAG = "HomeClass";
    private LinearLayout mtpLinearLayout;
    /**
     * Replaced by a new instance on each confirmed manual sync; PostDataAsyncTask calls the sync
     * steps through this field.
     */
    GetSyncData syncdata;
    private String todayFilledCounterDate;
    Util util;
    /**
     * Scratch values that getTracking overwrites on each call before copying them into a new_track
     * row.
     */
    String mcc_mnc_cell_id = "", time = "", date = "", location = "";
    double lati = 0.00, longi = 0.00;
    GPSTracker gps;
    LocationTracker loc;
    /**
     * Holds "1" when the GPS provider is enabled at the moment getTracking runs, and "0"
     * otherwise.
     */
    private String gpsEnabledFlag = "";

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash);
        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Calls the shared notification generator once at creation; the same call is repeated
        // after each sync attempt in SyncData and PostDataAsyncTask.
        Generate_Notification.getInstance(this).GenerateNotification();


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // Registering the toggle as the drawer listener makes the toolbar icon follow the drawer;
        // syncState then sets the icon to the drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // The header view at index 0 holds the last-sync and version labels that are filled
        // further down.
        View headerView = navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);

        // Must run before anything below that uses dm or cd: the last-sync cursor and the
        // dashboard button both depend on the objects initData creates.
        initData();

        // Runtime permission requests exist only from API 23; on older versions permissions are
        // granted at install, so the request is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        }

        // Started on every creation, whether or not it is already running; startService on a
        // running service delivers the new intent to that instance rather than creating a second
        // one.
        Intent startIntent = new Intent(this, MyForeGroundService.class);
        startIntent.setAction("ACTION_START_FOREGROUND_SERVICE");
        startService(startIntent);

        // From API 26, background services can't be started freely, so the job-queue service is
        // used there, while older versions start UserTrackingService directly. Both paths first
        // ask Constants.isMyServiceRunning, so a tracker that is already running is not enqueued
        // or started again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!Constants.isMyServiceRunning(mContext, MyJobIntentService.class)) {
                Intent jobintent = new Intent(mContext, MyJobIntentService.class);
                MyJobIntentService.enqueueWork(mContext, jobintent);
            }
        } else {
            if (!Constants.isMyServiceRunning(mContext, UserTrackingService.class)) {
                startService(new Intent(mContext, UserTrackingService.class));
            }
        }

        int appVersionCode = Variables.getApplicationVersionCode(this);
        String appVersionName = Variables.getApplicationVersionName(this);
        mLastSyncTimeTextview = (TextView) headerView.findViewById(R.id.lastsynctime);
        mAppVersionTextview = (TextView) headerView.findViewById(R.id.app_version);
        mAppVersionTextview.setText("Version Code/Version Name:" + String.valueOf(appVersionCode) + "/" + appVersionName);
        String date2 = "", time2 = "";
        // The loop keeps overwriting date2 and time2, so the label shows the last row the cursor
        // returns. With no rows, both stay empty and the label reads "Last synced : " followed by
        // a single space.
        Cursor cursor = dm.getlastsync();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                date2 = cursor.getString(cursor.getColumnIndex("date"));
                time2 = cursor.getString(cursor.getColumnIndex("time"));
            }
        }
        // Closed outside the count check, so an empty cursor is released too.
        if (cursor != null)
            cursor.close();
        mLastSyncTimeTextview.setText("Last synced : " + date2 + " " + time2);
        threadPolicy();
        dashboard_btn = findViewById(R.id.dashboard_btn);
        dashboard_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked at tap time, not at creation, so the web dashboard opens
                // only when cd reports a connection at that moment.
                if (cd.isConnectingToInternet()) {
                    Intent intent = new Intent(mContext, DashBoardWebview.class);
                    startActivity(intent);


                } else {
                    Toast.makeText(mContext, "Internet Connection not available", Toast.LENGTH_LONG).show();
                }
            }
        });
        junior_data_btn = findViewById(R.id.junior_data_btn);
        junior_data_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Collects each of the seven listed permissions that is not yet granted and asks for all of
     * them in one system dialog with request code 1. Returns true only when nothing is missing.
     * When a request is made, it returns false before the user has answered, because the answer
     * arrives later through the activity's permission-result callback.
     */
    private boolean checkAndRequestPermissions() {
        int storage2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int storage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int storage1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int locationco = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int locationfin = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readNetwork = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storage2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (storage1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (locationco != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (locationfin != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (readNetwork != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        // An empty list means all seven permissions are granted, so no request with an empty array
        // is made.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Branches are tested in order. An id that matches none of them still closes the drawer
        // and returns true, so the item is reported as handled.
        int id = item.getItemId();


        if (id == R.id.nav_sync) {
            SyncData();
        } else if (id == R.id.nav_backdb) {
            // backupDatabase reports success as the string "true", compared without case; any
            // other result shows nothing to the user.
            String bd = Constants.backupDatabase();
            if (bd.equalsIgnoreCase("true")) {
                Toast.makeText(mContext, "Backup is successful to SD card", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_datadump) {
            startActivity(new Intent(mContext, DataDumpActivity.class));
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        } else if (id == R.id.nav_sync_image) {
            SyncImageData();
        } else if (id == R.id.nav_imdb) {
            String s = Constants.importDatabase();
            if (s.equalsIgnoreCase("true")) {
                Toast.makeText(mContext, "Database Restored successfully", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.updateanapp) {
            // Tries the store app first. When no activity handles the market scheme, startActivity
            // throws ActivityNotFoundException and the store's web page is opened instead.
            String appPackageName = mContext.getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (item.getItemId() == R.id.updatedata) {
            updatedata();
        } else if (item.getItemId() == R.id.nav_share_data) {
            startActivity(new Intent(mContext, ShareDealerDataSecondary.class));
        } else if (item.getItemId() == R.id.nav_logut) {
            // The listener only reads the spring value. Logout does not wait for the animation,
            // because Logout_User runs straight after setEndValue.
            spring.addListener(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float mappedValue = (float) spring.getCurrentValue();
                }
            });
            spring.setEndValue(1);

            Logout_User();
        }
        // Runs for every item, including logout, where finish has already been called on this
        // activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Kept by startalarmforsync1, so the scheduled PendingIntent and the AlarmManager stay
     * reachable from the activity.
     */
    PendingIntent sender;
    AlarmManager am;

    /**
     * Schedules FlightModeReceiver broadcasts on the elapsed-realtime clock, which ignores
     * wall-clock changes and counts time asleep; the WAKEUP type wakes the device to deliver them.
     * Request code 0 with no flags makes a repeat call return the same PendingIntent, so a new
     * setRepeating replaces the earlier schedule instead of adding one.
     */
    protected void startalarmforsync1() {
        Intent intent = new Intent(this, FlightModeReceiver.class);
        sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        Log.e("Home", "Service");
        long firstMillis = SystemClock.elapsedRealtime();
        int intervalMillis = 30 * 60 * 1000; // 30 minutes
        am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // first run of alarm after five minutes
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstMillis + 5 * 60 * 1000, intervalMillis, sender);
    }

    private void threadPolicy() {

        // Builds a policy that detects every kind of violation and only logs it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build();

// Allow everything on this thread
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

// Apply the policies
        StrictMode.setThreadPolicy(policy);
        // setThreadPolicy replaces the whole policy rather than merging, so this permit-all policy
        // overrides the detect-all one set just before. The main thread therefore runs disk and
        // network calls with no StrictMode penalty, and the blocking execute().get() in
        // SyncImageData runs under this policy.
        StrictMode.setThreadPolicy(threadPolicy);
    }

    @SuppressLint("Range")
    private void initData() {

        mContext = this;
        double latitide = LocationTracker.getInstance(mContext).getLatitude();
        double longitude = LocationTracker.getInstance(mContext).getLongitude();
        // The spring system and its single spring are created once here and reused by every tap
        // handler in onClick and by the drawer's logout branch.
        springSystem = SpringSystem.create();
        spring = springSystem.createSpring();
        // Each view registered here routes its taps to onClick; a view left out of this list gets
        // no tap handling, even if onClick has a case for it.
        findViewById(R.id.check_out).setOnClickListener(this);
        findViewById(R.id.home_report_page).setOnClickListener(this);
        slideButton = (Button) findViewById(R.id.slideButton);
        slidingDrawer = (SlidingDrawer) findViewById(R.id.SlidingDrawer);

        findViewById(R.id.updateapplication_btn).setOnClickListener(this);
        findViewById(R.id.balace_stock).setOnClickListener(this);
        findViewById(R.id.call_wise_reporting).setOnClickListener(this);
        findViewById(R.id.primary_sale).setOnClickListener(this);
        findViewById(R.id.Isr_Sale).setOnClickListener(this);
        findViewById(R.id.countersale).setOnClickListener(this);
        findViewById(R.id.daily_expenses).setOnClickListener(this);
        findViewById(R.id.Attendance).setOnClickListener(this);
        findViewById(R.id.montly_tour_plan).setOnClickListener(this);
        findViewById(R.id.complaint_about).setOnClickListener(this);
        findViewById(R.id.updateanapp).setOnClickListener(this);
        findViewById(R.id.dailyreporting_attendence).setOnClickListener(this);
        findViewById(R.id.mtp_view).setOnClickListener(this);
        findViewById(R.id.hr_feedback_ll).setOnClickListener(this);

        // These helpers give the activity its database, network, GPS and sync access. Everything
        // below and every later handler expects dm, cd, gps and syncdata to be set here. An
        // exception is only printed, and the field that failed stays null.
        try {
            dm = new DataBaseManipulate(mContext);
            util = new Util(mContext);
            syncdata = new GetSyncData(mContext);
            gps = new GPSTracker(mContext);
            String date = Validation.getDate();
            cv = new ContentValues();
            cd = new ConnectionDetector(mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loop keeps the personrole of the last row. A null or empty cursor leaves the
        // previous value, which on the first run is the empty string.
        Cursor cc = dm.getPersonRole();

        if (cc != null && cc.getCount() > 0)
            while (cc.moveToNext()) {

                personrolevar = cc.getString(cc.getColumnIndex("personrole"));

            }


        String currentDate = Validation.getDate();

        // The number of rows dm.getdatecount returns for today's date decides the gate; zero means
        // attendance has not been submitted yet today.
        Cursor fd = dm.getdatecount(currentDate);
        crtstatusdiff = fd.getCount();
        fd.close();
        if (cc != null)
            cc.close();
        // Gate: with no attendance row today and a role other than "DSM", every work tile is
        // disabled and dimmed to alpha 0.4, and a toast asks for attendance first. onResume runs
        // right after onCreate and makes the same decision with its own count, so the state the
        // user sees is the one onResume sets.
        if (crtstatusdiff == 0 && !personrolevar.equals("DSM")) {
            findViewById(R.id.Attendance).setEnabled(true);
            findViewById(R.id.Attendance).setClickable(true);
            Toast.makeText(mContext, "Please submit Attendance First ", Toast.LENGTH_SHORT).show();

            findViewById(R.id.call_wise_reporting).setEnabled(false);
            findViewById(R.id.call_wise_reporting).setAlpha(0.4f);
            findViewById(R.id.countersale).setEnabled(false);
            findViewById(R.id.countersale).setAlpha(0.4f);
            findViewById(R.id.daily_expenses).setEnabled(false);
            findViewById(R.id.daily_expenses).setAlpha(0.4f);
            findViewById(R.id.montly_tour_plan).setEnabled(false);
            findViewById(R.id.montly_tour_plan).setAlpha(0.4f);
            findViewById(R.id.primary_sale).setEnabled(false);
            findViewById(R.id.primary_sale).setAlpha(0.4f);
            findViewById(R.id.balace_stock).setEnabled(false);
            findViewById(R.id.balace_stock).setAlpha(0.4f);
            findViewById(R.id.Isr_Sale).setEnabled(false);
            findViewById(R.id.Isr_Sale).setAlpha(0.4f);
            findViewById(R.id.home_report_page).setEnabled(false);
            findViewById(R.id.home_report_page).setAlpha(0.4f);
            findViewById(R.id.check_out).setEnabled(false);
            findViewById(R.id.check_out).setAlpha(0.4f);
            findViewById(R.id.complaint_about).setEnabled(false);
            findViewById(R.id.complaint_about).setAlpha(0.4f);
            findViewById(R.id.updateapplication_btn).setEnabled(false);
            findViewById(R.id.updateapplication_btn).setAlpha(0.4f);
            findViewById(R.id.updateanapp).setEnabled(false);
            findViewById(R.id.updateanapp).setAlpha(0.4f);
            findViewById(R.id.countersale).setEnabled(false);
            findViewById(R.id.countersale).setAlpha(0.4f);
            findViewById(R.id.dailyreporting_attendence).setEnabled(false);
            findViewById(R.id.dailyreporting_attendence).setAlpha(.40f);
        } else {
            // Attendance is done, or the role is "DSM": the attendance tile is greyed and made
            // non-clickable, and the work tiles are enabled.
            findViewById(R.id.Attendance).setClickable(false);

            findViewById(R.id.Attendance).setEnabled(false);
            findViewById(R.id.Attendance).setAlpha(10.0f);
            findViewById(R.id.Attendance).setBackgroundColor(getResources().getColor(R.color.grey));

            findViewById(R.id.call_wise_reporting).setEnabled(true);
            findViewById(R.id.call_wise_reporting).setAlpha(10.0f);
            findViewById(R.id.countersale).setEnabled(true);
            // countersale is dimmed here but set back to full alpha further down; the later
            // setAlpha call is the one that shows.
            findViewById(R.id.countersale).setAlpha(0.4f);
            findViewById(R.id.primary_sale).setEnabled(true);
            findViewById(R.id.primary_sale).setAlpha(10.0f);
            findViewById(R.id.daily_expenses).setEnabled(true);
            findViewById(R.id.daily_expenses).setAlpha(10.0f);

            findViewById(R.id.balace_stock).setEnabled(true);
            findViewById(R.id.balace_stock).setAlpha(10.0f);
            findViewById(R.id.Isr_Sale).setEnabled(true);
            findViewById(R.id.Isr_Sale).setAlpha(10.0f);
            findViewById(R.id.home_report_page).setEnabled(true);
            findViewById(R.id.home_report_page).setAlpha(10.0f);
            // The "DSM" role keeps check-out disabled even when the gate is open.
            if (personrolevar.equals("DSM")) {
                findViewById(R.id.check_out).setEnabled(false);
                findViewById(R.id.check_out).setAlpha(0.4f);
            } else {
                findViewById(R.id.check_out).setEnabled(true);
                findViewById(R.id.check_out).setAlpha(10.0f);
            }

            findViewById(R.id.complaint_about).setEnabled(true);
            findViewById(R.id.complaint_about).setAlpha(10.0f);
            findViewById(R.id.updateapplication_btn).setEnabled(true);
            findViewById(R.id.updateapplication_btn).setAlpha(10.0f);
            findViewById(R.id.updateanapp).setEnabled(true);
            findViewById(R.id.updateanapp).setAlpha(10.0f);
            findViewById(R.id.countersale).setEnabled(true);
            findViewById(R.id.countersale).setAlpha(10.0f);
            // The same role rule applies to the daily-reporting tile.
            if (personrolevar.equals("DSM")) {
                findViewById(R.id.dailyreporting_attendence).setEnabled(false);
                findViewById(R.id.dailyreporting_attendence).setAlpha(.40f);
            } else {
                findViewById(R.id.dailyreporting_attendence).setEnabled(true);
                findViewById(R.id.dailyreporting_attendence).setAlpha(10.0f);
            }
        }
    }

    /**
     * Logout empties the MyPrefs file, clears the "HometoLogin" preference through
     * Constants.clearpreference, and passes userNamePass_Store_from_url to dm.Alldelete, then
     * opens LoginActivity in a fresh task. commit writes synchronously, so the preferences are
     * already empty before the login screen starts.
     */
    private void Logout_User() {
        SharedPreferences preferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        Constants.clearpreference(mContext, "HometoLogin");
        dm.Alldelete("userNamePass_Store_from_url");

        // MyPrefs is emptied a second time after the two calls above, so it ends empty whatever
        // those calls stored in it.
        preferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        editor = preferences.edit();
        editor.clear();
        editor.commit();
        Intent i = new Intent(mContext, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task, so Back on the login screen
        // cannot return to this dashboard; finish also ends this instance.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Today's attendance row count, recomputed in initData and again on every onResume.
     */
    int crtstatusdiff;

    @SuppressLint({"NewApi", "Range"})
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        super.onResume();

        // Recounted on each resume, so returning from the Attendance screen after a submission
        // unlocks the tiles without restarting the activity.
        String currentDate = Validation.getDate();

        // Makes onPrepareOptionsMenu run again, so the unread-notification badge is recounted on
        // each resume.
        invalidateOptionsMenu();
        crtstatusdiff = dm.checkAttendenceTableCount(currentDate);
        // Same gate as in initData, but here mtp_view is also disabled in the locked branch, and
        // the unlocked branch re-enables montly_tour_plan and mtp_view, which initData leaves
        // untouched. The role tested is the value read before this call.
        if (crtstatusdiff == 0 && !personrolevar.equals("DSM")) {
            findViewById(R.id.Attendance).setEnabled(true);
            findViewById(R.id.Attendance).setClickable(true);
            Toast.makeText(mContext, "Please submit Attendance First ", Toast.LENGTH_SHORT).show();

            findViewById(R.id.call_wise_reporting).setEnabled(false);
            findViewById(R.id.call_wise_reporting).setAlpha(0.4f);
            findViewById(R.id.countersale).setEnabled(false);
            findViewById(R.id.countersale).setAlpha(0.4f);
            findViewById(R.id.primary_sale).setEnabled(false);
            findViewById(R.id.primary_sale).setAlpha(0.4f);
            findViewById(R.id.daily_expenses).setEnabled(false);
            findViewById(R.id.daily_expenses).setAlpha(0.4f);
            findViewById(R.id.montly_tour_plan).setEnabled(false);
            findViewById(R.id.montly_tour_plan).setAlpha(0.4f);
            findViewById(R.id.balace_stock).setEnabled(false);
            findViewById(R.id.balace_stock).setAlpha(0.4f);
            findViewById(R.id.Isr_Sale).setEnabled(false);
            findViewById(R.id.Isr_Sale).setAlpha(0.4f);
            findViewById(R.id.home_report_page).setEnabled(false);
            findViewById(R.id.home_report_page).setAlpha(0.4f);
            findViewById(R.id.check_out).setEnabled(false);
            findViewById(R.id.check_out).setAlpha(0.4f);
            findViewById(R.id.complaint_about).setEnabled(false);
            findViewById(R.id.complaint_about).setAlpha(0.4f);
            findViewById(R.id.updateapplication_btn).setEnabled(false);
            findViewById(R.id.updateapplication_btn).setAlpha(0.4f);
            findViewById(R.id.updateanapp).setEnabled(false);
            findViewById(R.id.updateanapp).setAlpha(0.4f);
            findViewById(R.id.countersale).setEnabled(false);
            findViewById(R.id.countersale).setAlpha(0.4f);
            findViewById(R.id.dailyreporting_attendence).setEnabled(false);
            findViewById(R.id.dailyreporting_attendence).setAlpha(.40f);
            findViewById(R.id.mtp_view).setEnabled(false);
            findViewById(R.id.mtp_view).setAlpha(0.4f);

            findViewById(R.id.mtp_view).setEnabled(false);
            findViewById(R.id.dailyreporting_attendence).setAlpha(.40f);
        } else {
            // The last calls win: Attendance ends enabled, because setEnabled(true) below undoes
            // setEnabled(false), but it is not clickable, and with clickable false a touch no
            // longer fires its click listener.
            findViewById(R.id.Attendance).setEnabled(false);
            findViewById(R.id.Attendance).setClickable(false);

            findViewById(R.id.Attendance).setAlpha(0.9f);
            findViewById(R.id.Attendance).setEnabled(true);
            findViewById(R.id.Attendance).setAlpha(10.0f);
            findViewById(R.id.call_wise_reporting).setEnabled(true);
            findViewById(R.id.call_wise_reporting).setAlpha(10.0f);
            findViewById(R.id.countersale).setEnabled(true);
            // As in initData, countersale is dimmed first and restored to full alpha further down.
            findViewById(R.id.countersale).setAlpha(0.4f);
            findViewById(R.id.primary_sale).setEnabled(true);
            findViewById(R.id.primary_sale).setAlpha(10.0f);
            findViewById(R.id.daily_expenses).setEnabled(true);
            findViewById(R.id.daily_expenses).setAlpha(10.0f);
            findViewById(R.id.montly_tour_plan).setEnabled(true);
            findViewById(R.id.montly_tour_plan).setAlpha(10.0f);

            findViewById(R.id.balace_stock).setEnabled(true);
            findViewById(R.id.balace_stock).setAlpha(10.0f);
            findViewById(R.id.Isr_Sale).setEnabled(true);
            findViewById(R.id.Isr_Sale).setAlpha(10.0f);

            findViewById(R.id.home_report_page).setEnabled(true);
            findViewById(R.id.home_report_page).setAlpha(10.0f);

            findViewById(R.id.mtp_view).setEnabled(true);
            findViewById(R.id.mtp_view).setAlpha(10.0f);

            if (personrolevar.equals("DSM")) {
                findViewById(R.id.check_out).setEnabled(false);
                findViewById(R.id.check_out).setAlpha(0.4f);
            } else {
                findViewById(R.id.check_out).setEnabled(true);
                findViewById(R.id.check_out).setAlpha(10.0f);
            }

            findViewById(R.id.complaint_about).setEnabled(true);
            findViewById(R.id.complaint_about).setAlpha(10.0f);
            findViewById(R.id.updateapplication_btn).setEnabled(true);
            findViewById(R.id.updateapplication_btn).setAlpha(10.0f);
            findViewById(R.id.updateanapp).setEnabled(true);
            findViewById(R.id.updateanapp).setAlpha(10.0f);
            findViewById(R.id.countersale).setEnabled(true);
            findViewById(R.id.countersale).setAlpha(10.0f);

            findViewById(R.id.mtp_view).setEnabled(true);
            findViewById(R.id.mtp_view).setAlpha(10.0f);
            if (personrolevar.equals("DSM")) {
                findViewById(R.id.dailyreporting_attendence).setEnabled(false);
                findViewById(R.id.dailyreporting_attendence).setAlpha(.40f);
            } else {
                findViewById(R.id.dailyreporting_attendence).setEnabled(true);
                findViewById(R.id.dailyreporting_attendence).setAlpha(10.0f);
            }
        }
        // The role is refreshed only after the gate has used the older value, so a changed role
        // takes effect from the next resume.
        Cursor cc2 = dm.getPersonRole();

        if (cc2 != null && cc2.getCount() > 0)
            while (cc2.moveToNext()) {

                personrolevar = cc2.getString(cc2.getColumnIndex("personrole"));

            }


        if (cc2 != null)
            cc2.close();
        // The observer watches SyncProvider.URI and its descendants on the main looper. onChange
        // only calls super, so it triggers nothing here. It is registered on each resume and
        // removed in onPause, which keeps at most one registration alive.
        contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
            }
        };
        getContentResolver().registerContentObserver(SyncProvider.URI, true, contentObserver);
        // Every resume asks for a sync, so returning to the dashboard from any screen queues one.
        sync();
    }

    /**
     * Non-null only between onResume and onPause.
     */
    ContentObserver contentObserver;

    @Override
    protected void onPause() {
        super.onPause();
        // The null check and reset pair with the registration in onResume, so a second onPause
        // cannot unregister the same observer again.
        if (contentObserver != null) {
            getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver = null;
        }
    }

    /**
     * Asks the framework to run the app's sync adapter now, for the first account of the
     * configured account type. MANUAL makes the request ignore the user's auto-sync setting and
     * any backoff, and EXPEDITED moves it ahead of queued syncs. At least one such account must
     * exist; with none, accounts[0] throws ArrayIndexOutOfBoundsException.
     */
    public void sync() {
        Account[] accounts = AccountManager.get(this).getAccountsByType(getString(R.string.account_type));
        Bundle settingsBundle = new Bundle();
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(accounts[0], "pritalor.patanjali", settingsBundle);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a Back press with the drawer shut shows the exit
        // dialog.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
            ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
            TextView dialog_alert_heading = (TextView) dialog.findViewById(R.id.txt_dialog_title);
            TextView dilog_text = (TextView) dialog.findViewById(R.id.text_dialog);
            Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button ok = (Button) dialog.findViewById(R.id.Ok_btn);

            title_icon.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_dialog_alert));
            dialog_alert_heading.setText("Exit");
            dilog_text.setText("Do you want to exit ?");
            cancel.setText("No");
            ok.setText("Yes");
            ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Yes sends the user to the home screen with a HOME intent; the activity is
                    // not finished and stays in its task.
                    Intent a = new Intent(Intent.ACTION_MAIN);
                    a.addCategory(Intent.CATEGORY_HOME);
                    a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(a);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    dialog.dismiss();

                }
            });
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    dialog.dismiss();

                }
            });

            dialog.show();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // menu_main4 is inflated on every prepare, and the invalidateOptionsMenu call in onResume
        // makes this method run on each resume.
        super.onPrepareOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_main4, menu);
        RelativeLayout menu_notifi_counter = (RelativeLayout) menu.findItem(R.id.menu_notificationcount).getActionView();
        RelativeLayout iconNotification = menu_notifi_counter.findViewById(R.id.rl_123);
        TextView counterView = menu_notifi_counter.findViewById(R.id.tv_21323e);
        // The badge shows the row count of getNotificationtocheckUnread, recounted each time the menu
        // is prepared.
        Cursor notifCursor = dm.getNotificationtocheckUnread();
        counterView.setText(String.valueOf(notifCursor.getCount()));
        notifCursor.close();
        iconNotification.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashActivity.this, NotificationLayoutActivity.class);
                startActivity(intent);
            }
        });
        // Returning true lets the menu be displayed.
        return true;
    }


    /**
     * Appends a location row to new_track when the newest row from dm.checkTrackingStatus is 30
     * minutes old or more, or when there is no row at all. Age is now minus that row's date and
     * time, joined with a space and parsed as yyyy-MM-dd HH:mm:ss, in whole minutes. For example,
     * a last row at 10:00:00 and a current time of 10:45:00 on the same day give 2,700,000 ms,
     * which is 45 minutes, so a row is written; at 10:20:00 the 20 minutes are under 30 and
     * nothing is stored.
     */
    private void getTracking() {
        Cursor cursor = dm.checkTrackingStatus();

        if (cursor.getCount() > 0) {
            if (cursor.moveToLast()) {
                // Only the last row is read, so the age check depends on the order in which
                // checkTrackingStatus returns its rows.
                String dategettime = cursor.getString(cursor.getColumnIndex("date"));
                String time = cursor.getString(cursor.getColumnIndex("time"));

                String getdatetime = dategettime + " " + time;
                Date currentDate = Calendar.getInstance().getTime();
                // The current time is formatted and parsed back with the same pattern, which drops
                // milliseconds, so both sides of the subtraction have whole-second precision.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDateinString = sdf.format(currentDate);
                Date d2 = null;
                Date d1 = null;
                try {
                    d1 = sdf.parse(currentDateinString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    d2 = sdf.parse(getdatetime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long diff = d1.getTime() - d2.getTime();
                // Integer division truncates: a gap of 29 minutes 59 seconds gives 29 and does not
                // yet produce a row.
                long diffminutes = diff / (60 * 1000);
                if (diffminutes >= 30) {
                    // The gps flag records whether the GPS provider is switched on right now,
                    // separately from whether gps returns a fix.
                    LocationManager service = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                    boolean enabled = service
                            .isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (enabled) {
                        gpsEnabledFlag = "1";
                    } else {
                        gpsEnabledFlag = "0";
                    }
                    // The row holds the cell identifiers, coordinates from gps, the location
                    // string Constants.showLocationString builds from those coordinates, and the
                    // current date and time from Validation, all stored as strings.
                    mcc_mnc_cell_id = Constants.getMcc_Mnc_Lac_CellId(mContext);
                    lati = gps.getLatitude();
                    longi = gps.getLongitude();
                    location = Constants.showLocationString(lati, longi, mContext);
                    date = Validation.getDate();
                    this.time = Validation.getTime();
                    ContentValues cv = new ContentValues();
                    cv.put("mcc_mnc_cell_id", mcc_mnc_cell_id);
                    cv.put("lati", String.valueOf(lati));
                    cv.put("longi", String.valueOf(longi));
                    cv.put("location", location);
                    cv.put("date", date);
                    cv.put("time", this.time);
                    cv.put("gps", gpsEnabledFlag);
                    // InsertData's result is only logged; a failed insert is not retried, and the
                    // caller still opens its next screen.
                    long l = dm.InsertData("new_track", cv, "id");
                    if (l > 0) {
                        Log.e(TAG, "Tracking Data Saved");
                    }
                }
            }
        } else {
            // With an empty tracking table, the first row is written at once, with the same fields
            // as in the branch above.
            LocationManager service = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = service
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (enabled) {
                gpsEnabledFlag = "1";
            } else {
                gpsEnabledFlag = "0";
            }
            mcc_mnc_cell_id = Constants.getMcc_Mnc_Lac_CellId(mContext);
            lati = gps.getLatitude();
            longi = gps.getLongitude();
            location = Constants.showLocationString(lati, longi, mContext);
            date = Validation.getDate();
            time = Validation.getTime();
            ContentValues cv = new ContentValues();
            cv.put("mcc_mnc_cell_id", mcc_mnc_cell_id);
            cv.put("lati", String.valueOf(lati));
            cv.put("longi", String.valueOf(longi));
            cv.put("location", location);
            cv.put("date", date);
            cv.put("time", time);
            cv.put("gps", gpsEnabledFlag);
            long l = dm.InsertData("new_track", cv, "id");
            if (l > 0) {
                Log.e(TAG, "Tracking Data Saved");
            }
        }
        // Sits after the if/else, so the cursor is closed on both paths.
        cursor.close();
    }

    /**
     * Single-button alert that both sync entries show when cd reports no connection. A touch
     * outside does not close it, but Back still can, because setCancelable is left at its default.
     */
    private void showNetworkAlert() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView dialog_alert_heading = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView dilog_text = (TextView) dialog.findViewById(R.id.text_dialog);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button ok = (Button) dialog.findViewById(R.id.Ok_btn);

        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        dialog_alert_heading.setText("No Network Connection");
        dilog_text.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        cancel.setVisibility(View.GONE);
        ok.setText("OK");
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dispatches every tile registered in initData. The primary_sale, Isr_Sale,
        // call_wise_reporting, countersale, daily_expenses, complaint_about and
        // dailyreporting_attendence cases call getTracking first, so a tracking row may be stored
        // before the next screen starts; the other cases open their screen directly.
        switch (v.getId()) {
            case R.id.montly_tour_plan:

                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        // Maps the spring value linearly to a scale: at 0 the tile is drawn at 1.2
                        // times its size, at 0.5 at 0.75, and at 1 at 0.3.
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.montly_tour_plan)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.montly_tour_plan)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                // startActivity only queues the new screen, so it opens while the spring animation
                // on this screen may still be running.
                startActivity(new Intent(mContext, Mtp.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                break;
            case R.id.Attendance:
                // Resets the "dailyreporting_attendence" preference to an empty value. The
                // daily-reporting case sets it to "1", so the stored value shows which of the two
                // entries was used last.
                Constants.setPrefrence(mContext, "dailyreporting_attendence", "");
                int currentapiVersion = Build.VERSION.SDK_INT;
                Intent i = new Intent(this, Attendance.class);
                // Attendance is asked to open the front camera for the attendance photo.
                i.putExtra("is_camera_front", true);
                startActivity(i);

                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.primary_sale:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.primary_sale)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.primary_sale)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                getTracking();
                startActivity(new Intent(mContext, Primary_Dealer_Activity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.Isr_Sale:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.Isr_Sale)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.Isr_Sale)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                getTracking();
                startActivity(new Intent(mContext, Isr_Dealer_Activity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.balace_stock:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.balace_stock)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.balace_stock)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                startActivity(new Intent(mContext, Balance_Dealer_Activity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.call_wise_reporting:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.call_wise_reporting)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.call_wise_reporting)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);

                getTracking();
                // sendingCallWiseIntent chooses between the retailer screen and the dealer screen
                // from today's orders, so this case has no fixed destination.
                sendingCallWiseIntent();

                break;
            case R.id.check_out:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        findViewById(R.id.check_out).setScaleX(scale);
                        findViewById(R.id.check_out).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                startActivity(new Intent(mContext, NewCheckOutActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.home_report_page:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.home_report_page)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.home_report_page)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                startActivity(new Intent(mContext, ReportActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.countersale:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.countersale)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.countersale)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                getTracking();
                Intent intent = new Intent(mContext, DetailFullFillmentActivity.class);
                intent.putExtra("TAG", "Home");
                startActivity(intent);

                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.daily_expenses:

                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.daily_expenses)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.daily_expenses)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                getTracking();

                startActivity(new Intent(mContext, DailyExpenseNew.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.complaint_about:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.complaint_about)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.complaint_about)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                getTracking();
                startActivity(new Intent(mContext, ComplaintActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.updateanapp:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                    }
                });
                // Runs the same refresh as the drawer's update-data item; a listener is added
                // here, but the spring's end value is not set.
                updatedata();
                break;
            case R.id.updateapplication_btn:
                // Uses the same store-app-then-web-page fallback as the drawer's update-app item.
                String appPackageName = mContext.getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.dailyreporting_attendence:

                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        findViewById(R.id.dailyreporting_attendence).setScaleX(scale);

                    }
                });
                getTracking();
                startActivity(new Intent(mContext, DailyReporting.class));
                // Marks that the daily-reporting entry was used; the Attendance case resets the
                // same preference to empty.
                Constants.setPrefrence(mContext, "dailyreporting_attendence", "1");
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.mtp_view:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.mtp_view)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.mtp_view)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                startActivity(new Intent(mContext, MTPViewReportActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
            case R.id.hr_feedback_ll:
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scale = 1.2f - (mappedValue * 0.9f);
                        ((LinearLayout) findViewById(R.id.hr_feedback_ll)).setScaleX(scale);
                        ((LinearLayout) findViewById(R.id.hr_feedback_ll)).setScaleY(scale);
                    }
                });
                spring.setEndValue(1);
                startActivity(new Intent(mContext, HRFeedBackActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                break;
        }
    }

    /**
     * Offers an image upload after a connection check. On Yes, it checks free space, runs
     * GetImageResponseTask and waits for its result through get(), then treats any "Y" in that
     * result as success and clears the local image copies and flags.
     */
    private void SyncImageData() {
        if (cd.isConnectingToInternet()) {
            final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
            ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
            TextView dialog_alert_heading = (TextView) dialog.findViewById(R.id.txt_dialog_title);
            TextView dilog_text = (TextView) dialog.findViewById(R.id.text_dialog);
            Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button ok = (Button) dialog.findViewById(R.id.Ok_btn);

            dialog_alert_heading.setText("Sync Images");
            dilog_text.setText("Do you want to Sync Images ?");
            cancel.setText("No");
            ok.setText("Yes");
            ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String valueString = "";
                        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        long blockSize, availableBlocks;
                        // The long-returning StatFs getters exist only from API 18; older versions
                        // use the int getters.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            blockSize = statFs.getBlockSizeLong();
                            availableBlocks = statFs.getAvailableBlocksLong();
                        } else {
                            blockSize = statFs.getBlockSize();
                            availableBlocks = statFs.getAvailableBlocks();
                        }
                        // Free space in whole MiB is block size times available blocks, divided by
                        // 1,048,576 with truncation. With 4,096-byte blocks and 5,000 free blocks,
                        // that is 20,480,000 bytes, or 19 MiB, which is under 20 and stops the
                        // upload with a toast.
                        long freeSpace = blockSize * availableBlocks;
                        long freeSpaceInMb = freeSpace / (1024 * 1024);

                        Log.i("", "Available MB : " + freeSpaceInMb);
                        if (freeSpaceInMb < 20) {
                            Toast.makeText(mContext, "Please delete some internal memory", Toast.LENGTH_LONG).show();
                        } else {
                            // get() blocks the main thread until the task returns its string; the
                            // rest of this tap handler runs only after that.
                            valueString = syncdata.new GetImageResponseTask().execute().get();
                            // Success is any "Y" anywhere in the returned string. Otherwise the
                            // message depends on the local image folder: files still present are
                            // reported as not saved, and an empty or missing folder means there
                            // was nothing to send.
                            if (!valueString.contains("Y")) {
                                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                                File file = new File(path, "BaseProductAllImage");

                                if (file.listFiles() != null && (file.listFiles()).length != 0) {
                                    Toast.makeText(mContext, "Images not saved due to low bandwidth", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, "You have no images to sync", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // On success, the local copies in Pictures/BaseProductAllImage are
                                // deleted file by file, and the folder itself is kept.
                                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                                if (dir.isDirectory()) {
                                    String[] children = dir.list();
                                    for (int i = 0; i < children.length; i++) {
                                        new File(dir, children[i]).delete();

                                    }
                                }
                                // Column names differ by table. attendance_store_table,
                                // complaint_table, competitors and Primary_Sale use "images_status", while
                                // check_out, tempdatastore and CallwiseReportingImgTable use
                                // "image_status". cv is shared, so it is cleared before each
                                // change of key to keep the old key out of the next update.
                                cv.clear();
                                cv.put("images_status", 1);
                                ContentValues cv12 = new ContentValues();
                                cv12.clear();
                                cv12.put("image_status", 1);
                                dm.UpdateDataStatus("attendance_store_table", cv);
                                dm.UpdateDataStatus("check_out", cv12);
                                dm.UpdateDataStatus("complaint_table", cv);
                                dm.UpdateDataStatus("competitors", cv);
                                cv.clear();
                                cv.put("image_status", "1");
                                dm.UpdateDataStatus("tempdatastore", cv);
                                ContentValues cv1 = new ContentValues();
                                cv1.put("image_status", "1");
                                dm.UpdateDataStatus("CallwiseReportingImgTable", cv1);
                                ContentValues cv3 = new ContentValues();
                                cv3.clear();
                                cv3.put("images_status", "1");
                                dm.UpdateDataStatus("Primary_Sale", cv3);

                                // Retailer and daily-expense images are removed through dm rather
                                // than flagged.
                                dm.deleteRetailerImg();
                                dm.deleteAllImgDailyExpense();
                                Toast.makeText(mContext, "All images successfully uploaded", Toast.LENGTH_SHORT).show();


                            }
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    // Reached after the try/catch, so the confirmation closes after success, low
                    // space or an exception alike.
                    dialog.dismiss();
                    dialog.dismiss();
                }

            });
            cancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();

                }
            });
            dialog.show();

        } else {
            showNetworkAlert();
        }
    }

    /**
     * Manual upload entry point. After a connection check and a Yes, it starts PostDataAsyncTask
     * when dm.checkforsyncupdate returns at least one pending row; otherwise it reports that there
     * is nothing to sync.
     */
    private void SyncData() {

        if (cd.isConnectingToInternet()) {
            final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
            ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
            TextView dialog_alert_heading = (TextView) dialog.findViewById(R.id.txt_dialog_title);
            TextView dilog_text = (TextView) dialog.findViewById(R.id.text_dialog);
            Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button ok = (Button) dialog.findViewById(R.id.Ok_btn);

            dialog_alert_heading.setText("Sync");
            dilog_text.setText("Do you want to Sync ?");
            cancel.setText("No");
            ok.setText("Yes");
            ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A new GetSyncData replaces the earlier one on each Yes, and
                    // PostDataAsyncTask calls through this field, so every run starts with a fresh
                    // instance.
                    syncdata = new GetSyncData(mContext);
                    String path = Environment.getExternalStorageDirectory().getPath();
                    StatFs statFs = new StatFs(path);
                    long blockSize, availableBlocks;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        blockSize = statFs.getBlockSizeLong();
                        availableBlocks = statFs.getAvailableBlocksLong();
                    } else {
                        blockSize = statFs.getBlockSize();
                        availableBlocks = statFs.getAvailableBlocks();
                    }
                    long freeSpace = blockSize * availableBlocks;
                    long freeSpaceInMb = freeSpace / (1024 * 1024);

                    Log.i("", "Available MB : " + freeSpaceInMb);
                    // Same 20 MiB floor as SyncImageData; below it, no pending-row check is made.
                    if (freeSpaceInMb < 20) {
                        Toast.makeText(mContext, "Please delete some internal memory", Toast.LENGTH_LONG).show();
                    } else
                    {
                        String value = "";
                        PostDataAsyncTask se;


                        try {
                            Cursor syncCursor = dm.checkforsyncupdate();
                            // Only the row count matters, so the cursor is closed before the
                            // decision.
                            int pendingCount = syncCursor.getCount();
                            syncCursor.close();
                            if (pendingCount > 0) {
                                se = new PostDataAsyncTask(mContext);
                                // execute() returns at once. doInBackground runs off the main
                                // thread, and onPostExecute is posted to the main looper when it
                                // ends.
                                se.execute();

                            } else {
                                Toast.makeText(mContext, "No file to Sync", Toast.LENGTH_LONG).show();
                                Generate_Notification.getInstance(mContext).GenerateNotification();
                            }


                            slidingDrawer.clearDisappearingChildren();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The confirmation closes right away; progress is then shown by the task's own
                    // ProgressDialog from onPreExecute.
                    dialog.dismiss();

                }
            });
            cancel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();

                }
            });
            dialog.show();

        } else {
            showNetworkAlert();
        }

    }


    /**
     * Schedules a NotifiReceiver broadcast at 10:00:00.000 local time today, repeating every
     * INTERVAL_DAY with RTC_WAKEUP; from API 19, repeating alarms are inexact. When that moment
     * has already passed, AlarmManager fires the first broadcast at once. Request code 0 with no
     * flags returns the same PendingIntent on later calls, so rescheduling replaces the alarm
     * rather than adding one. Any exception is printed and no alarm is set.
     */
    public void setTrackingDistanceNotificationAlarm2(Context mContext) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.get(Calendar.HOUR_OF_DAY);
            calendar.get(Calendar.MINUTE);

            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(ALARM_SERVICE);
            String time = Validation.getTime();

            Intent intent = new Intent(mContext, NotifiReceiver.class);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext,
                    0, intent, 0);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uploads all pending local data in the background while a horizontal ProgressDialog covers
     * the screen. doInBackground runs each GetSyncData step in a fixed order and returns the JSON
     * from getalldata. onPostExecute reads "response" and "unique_id" from it and, on "Y", records
     * the sync time and updates local status flags before filling the bar to 100.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog progress;
        private ProgressDialog dialog;
        int progressBarStatus = 0;
        /**
         * Created when the task is built on the main thread in SyncData, so it is bound to the
         * main looper, and posts from the background thread in onPostExecute reach the UI thread.
         */
        private Handler progressBarHandler = new Handler();

        /**
         * Writes the given context into the activity's mContext field, not a field of the task;
         * SyncData passes mContext itself, so the value does not change.
         */
        PostDataAsyncTask(Context con) {
            mContext = con;
            dialog = new ProgressDialog(mContext);
            progress = new ProgressDialog(mContext);
        }


        /**
         * Posts the toast to the UI thread, so it can be called from the plain Thread started in
         * onPostExecute.
         */
        public void showToast(final String toast) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * Expects the first value to be an integer string such as "40"; it runs only for values
         * passed to publishProgress.
         */
        public void onProgressUpdate(String... values) {
            progress.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPreExecute() {
            // Not cancelable, so the bar stays on screen until one of the onPostExecute paths
            // dismisses it.
            progress.setTitle("Please Wait!!");
            progress.setCancelable(false);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setProgress(0);
            progress.setMax(100);
            progress.show();
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... arg0) {

            // Starts empty. If any step throws, the empty string is returned, onPostExecute fails
            // to parse it as JSON, and the "please try after some time" toast appears.
            String responce = "";
            try {
                progress.setMessage("Uploading");
                // The steps run one after another on the background thread; only getalldata's
                // return value becomes the task result.
                syncdata.getSyncAttandance();
                syncdata.getSyncFireTracking1();
                syncdata.getSyncCreateCustomer();
                syncdata.getSyncCallWiseReporting();
                syncdata.getSyncExpense();
                syncdata.getLatAndLongData();
                syncdata.getSyncPrimarySale();
                syncdata.getDailyreporting();
                syncdata.getHRFEEDBACK();
                syncdata.getSyncTourPrograme();
                syncdata.getSyncBalanceStock();
                syncdata.getPaymentCollectionData();
                syncdata.getSyncISRDetail();
                syncdata.getProductWiseFulfillment();
                syncdata.checkoutlocation();
                syncdata.RetailerNewTableForProfile();
                syncdata.mobileDetails();
                syncdata.complaint();
                syncdata.getFlightModeOffDetail();
                syncdata.SyncCompititor();
                syncdata.Geo_Fancing_Data();
                syncdata.CallWiseReason();
                syncdata.WritTimeUrlINFile();
                syncdata.getCounterSale();
                syncdata.getSyncSalesReporting();
                syncdata.getSyncDamage();
                syncdata.getTotalFulfillmentReport();
                syncdata.getJarReturnJson();


                responce = syncdata.getalldata();
                File root = Environment.getExternalStorageDirectory();
                // Takes the bar's current value, 0 unless something has moved it, as the start
                // point for the fill animation in onPostExecute.
                progressBarStatus = progress.getProgress();

                progress.setProgress(progressBarStatus);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();

            }
            return responce;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground; the notification is refreshed before
            // the result is inspected.
            Generate_Notification.getInstance(DashActivity.this).GenerateNotification();
            try {
                // A missing "response" or "unique_id" key, or a result that is not JSON, throws
                // JSONException and goes to the catch at the end.
                JSONObject jsonObject = new JSONObject(result);
                String resultss = jsonObject.getString("response");
                String balanceUniqueid = jsonObject.getString("unique_id");
                if (balanceUniqueid == null) {
                    dm.UpdateDataStatus("Balance_Stock", cv);
                    balanceUniqueid = "";
                }
                // Only an exact "Y" runs the success path; "N" and every other value are handled
                // below.
                if (resultss.equals("Y")) {
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdfn = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                    try {
                        if (resultss != null && !resultss.equals("")) {
                            // unique_id is passed to UpdateDataStatus1 before the general status
                            // updates further down.
                            dm.UpdateDataStatus1(balanceUniqueid);
                            dm.UpdateDataStatusUnbooked();
                        }
                        // The sync date and time are inserted into lasttimesyncdateandtime through
                        // the shared cv.
                        String date = Validation.getDate1();
                        String time = Validation.getTime();
                        cv.put("date", date);
                        cv.put("time", time);
                        dm.InsertData("lasttimesyncdateandtime", cv, "id");
                        // Computes the previous month as yyyyMM: the current month is formatted,
                        // parsed back to the first day of that month, and moved back one month
                        // with Calendar.add, which rolls January back to December of the prior
                        // year. The file with that prefix followed by "sync.txt" under
                        // BaseProductData is then deleted if it exists.
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                        String currentDate = sdf.format(c.getTime());
                        Date d = null;
                        try {
                            d = sdfn.parse(String.valueOf(currentDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        cal.setTime(d);
                        cal.add(Calendar.MONTH, -1);
                        Date today1 = cal.getTime();
                        String dateString = sdfn.format(today1);
                        try {
                            cal.setTime(sdfn.parse(String.valueOf(dateString)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        File root = Environment.getExternalStorageDirectory();
                        File file = new File(root + "/BaseProductData/" + dateString + "sync.txt");

                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (android.net.ParseException e) {
                        e.printStackTrace();
                    }

                    // After the server accepts the data, local rows are cleaned up or flagged:
                    // delete_status 1 is set in each listed table, and attendance rows also get
                    // daily_status 1 when that table has any rows.
                    dm.deletestatusofsyncdata();

                    cv.clear();
                    cv.put("delete_status", 1);

                    dm.UpdateDataStatus("Balance_Stock", cv);
                    dm.UpdateDataStatus("track_location", cv);
                    dm.UpdateDataStatus("retailerTableConditional", cv);
                    dm.UpdateDataStatus("gift_table", cv);
                    dm.UpdateDataStatus("Payment_Collection_Data", cv);
                    dm.UpdateDataStatus("daily_report_store_table", cv);
                    dm.UpdateDataStatus("Root_Plan", cv);
                    dm.UpdateDataStatus("new_track", cv);
                    dm.UpdateDataStatus("damage_replace_table", cv);
                    dm.UpdateDataStatus("attendance_store_table", cv);
                    dm.UpdateDataStatus("Retailer_profile", cv);
                    dm.UpdateDataStatus("damage123", cv);
                    dm.UpdateDataStatus("customer_store_table", cv);
                    dm.UpdateDataStatus("retLatAndLongTable", cv);
                    dm.UpdateDataStatus("daily_report_store_table", cv);
                    dm.UpdateDataStatus("ISR_Detail", cv);
                    dm.UpdateDataStatus("check_out", cv);
                    dm.UpdateDataStatus("complaint_table", cv);
                    dm.UpdateDataStatus("Primary_Sale", cv);
                    dm.UpdateDataStatus("Compittior_Table", cv);
                    dm.UpdateDataStatus("geofancing_timedetails_table", cv);
                    dm.UpdateDataStatus("DailyReportingTable", cv);
                    dm.UpdateDataStatus("CounterSale_table", cv);
                    dm.UpdateDataStatus("Daily_Sales_Report", cv);
                    dm.UpdateDataStatus("TotalFulFillment_table", cv);
                    dm.UpdateDataStatus("FlightModeOnOffTable1", cv);
                    dm.UpdateDataStatus("reason", cv);
                    dm.UpdateDataStatus("FulFillmentReportTotal", cv);
                    int countattandence = dm.getcount("attendance_store_table");
                    if (countattandence > 0) {
                        cv.clear();
                        cv.put("daily_status", 1);
                        dm.UpdateDataStatus("attendance_store_table", cv);
                    }
                    File root = Environment.getExternalStorageDirectory();
                    // The current sync.txt is deleted on each response branch: success, "N" and
                    // any other value.
                    File file = new File(root, "/BaseProductData/sync.txt");
                    Generate_Notification.getInstance(mContext).GenerateNotification();
                    file.delete();
                    // The bar fills from progressBarStatus to 100 in steps of 1 every 60 ms, on a
                    // plain thread that posts each step through progressBarHandler. Starting from
                    // 0, that is 100 steps, about 6 seconds, followed by the success toast and a
                    // 2-second pause before the dialog closes.
                    Thread background = new Thread(new Runnable() {
                        public void run() {
                            while (progressBarStatus < 100) {
                                try {
                                    Thread.sleep(60);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                progressBarStatus++;
                                progressBarHandler.post(new Runnable() {
                                    public void run() {
                                        progress.setProgress(progressBarStatus);
                                    }
                                });
                            }
                            if (progressBarStatus >= 100) {
                                showToast("SuccessFully Uploaded Data Saved on Server");
                                try {
                                    Thread.sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                progress.dismiss();
                            }
                        }
                    });
                    background.start();

                } else if (resultss.equals("N")) {
                    // Response "N": a toast reports that the data was not saved on the server, and
                    // no local status flag is changed in this branch.
                    Toast.makeText(mContext, " Data not Saved on server due to internet speed slow", Toast.LENGTH_LONG).show();
                    progress.dismiss();
                    File root = Environment.getExternalStorageDirectory();
                    File file = new File(root, "/BaseProductData/sync.txt");
                    file.delete();
                } else {
                    // Any other response value is reported as nothing to sync.
                    File root = Environment.getExternalStorageDirectory();
                    File file = new File(root, "/BaseProductData/sync.txt");
                    file.delete();
                    Toast.makeText(mContext, "No File To Sync", Toast.LENGTH_LONG).show();
                    progress.dismiss();
                }

            } catch (Exception e) {
                // Parse or update failures close the bar with a retry message; flags set before
                // the failure stay set.
                e.printStackTrace();
                Toast.makeText(mContext, " Data not Saved on server.please try after some time", Toast.LENGTH_LONG).show();
                progress.dismiss();
            }
        }
    }

    /**
     * Chooses where call-wise reporting starts. When dm.checkCurrentDayOrder finds today's rows
     * for the retailer stored under RECENT_BOOKEDORDER_RETAILERID, the dealer and beat of the last
     * such row are saved as DEALERID and BEATID, and Retailer_Activity opens with
     * HOME_TO_RETAILER_ACTIVITY set to "TRUE". Otherwise, Dealer_Activity opens and both
     * HOME_TO_BEAT_ACTIVITY and the recent retailer id are cleared.
     */
    private void sendingCallWiseIntent() {

        String currentDate = Validation.getDate();
        Cursor c = dm.checkCurrentDayMtp(currentDate);
        if (c != null)
            c.close();
        String retailerId = Constants.getPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID");
        Cursor cCurrentOrder = dm.checkCurrentDayOrder(retailerId, currentDate);
        Intent intent;
        if (cCurrentOrder.getCount() > 0) {
            if (cCurrentOrder.moveToFirst()) {
                String dealerId = "";
                String beatId = "";
                // The loop walks every row, so the values kept are those of the last row.
                do {
                    dealerId = cCurrentOrder.getString(cCurrentOrder.getColumnIndex("temp_pro_dealerid"));
                    beatId = cCurrentOrder.getString(cCurrentOrder.getColumnIndex("temp_pro_beatid"));
                }
                while (cCurrentOrder.moveToNext());
                if (cCurrentOrder != null)
                    cCurrentOrder.close();
                Constants.setPrefrence(mContext, "DEALERID", dealerId);
                Constants.setPrefrence(mContext, "BEATID", beatId);
            }

            Intent intent1 = new Intent(mContext, Retailer_Activity.class);
            intent = intent1;
            Constants.setPrefrence(mContext, "HOME_TO_RETAILER_ACTIVITY", "TRUE");
        } else {
            cCurrentOrder.close();
            intent = new Intent(mContext, Dealer_Activity.class);
            Constants.setPrefrence(mContext, "HOME_TO_BEAT_ACTIVITY", "");
            Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID", "");
        }
        startActivity(intent);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

    }

    /**
     * Reads the user, pass and imei values of the first row from dm.getuserpass, sets HometoLogin
     * to "1", and passes those values to LoginActivity.checklogindataForDataUpdate. With no rows,
     * nothing happens.
     */
    public void updatedata() {
        Cursor c = dm.getuserpass();
        if (c.getCount() > 0) {
            String user = "", pass = "", storedImei = "";
            if (c.moveToFirst()) {
                user = c.getString(c.getColumnIndex("user"));
                pass = c.getString(c.getColumnIndex("pass"));
                storedImei = c.getString(c.getColumnIndex("imei"));

                Constants.setPrefrence(mContext, "HometoLogin", "1");
                LoginActivity l = new LoginActivity();
                l.checklogindataForDataUpdate(mContext, user, pass, storedImei);


            }
        }
    }
}
