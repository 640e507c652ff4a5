/*
 * Runs the main menu screen of a field-sales app. It reads the user's role, city and today's
 * attendance from the local database through DataBaseManipulate, then enables, dims or hides the
 * menu tiles. Tile clicks lead to other activities, open chooser dialogs or start uploads. Uploads
 * go through two AsyncTask subclasses that call GetSyncData collectors in the background, then
 * mark local tables as sent when the server answers "Y". initData must run first because it
 * creates the database helper and views that later code uses, and onResume recomputes the tile
 * state every time the screen returns.
 */
package pritalor.patanjali;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Attendance_.Attendance;
import pritalor.patanjali.Attendance_.DailyReporting;
import pritalor.patanjali.BalanceStock.Balance_Dealer_Activity;
import pritalor.patanjali.CallWiseReporting.Dealer_Activity;
import pritalor.patanjali.CallWiseReporting.Retailer_Activity;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.CreateRetailer.CreateRetailer;
import pritalor.patanjali.CreateRetailer.Dealer_Activity12;
import pritalor.patanjali.DailyExpenses.Daily_Expense;
import pritalor.patanjali.DailyReporting.DailyReportingOthers;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Gpsfile.LocationTracker;
import pritalor.patanjali.MTP.Mtp;
import pritalor.patanjali.Notification.Generate_Notification;
import pritalor.patanjali.Notification.NotificationLayoutActivity;
import pritalor.patanjali.PaymentCollection.Payment_Collection;
import pritalor.patanjali.PrimarySale.Primary_Dealer_Activity;
import pritalor.patanjali.Receivers.OrderBookingReceiver;
import pritalor.patanjali.Tracking.trackingDistanceReceiver;
import pritalor.patanjali.complaint.ComplaintActivity;
import pritalor.patanjali.damage.Damage_Dealer_Activity;
import pritalor.patanjali.flightmode.FlightModeReceiver;
import pritalor.patanjali.isrsale.Isr_Dealer_Activity;
import pritalor.patanjali.reports.DetailFullFillmentActivity;
import pritalor.patanjali.reports.FullFillMentReportActivity2;
import pritalor.patanjali.reports.ReportActivity;

import org.json.JSONObject;

/**
 * The activity is its own click listener for most tiles, so onClick routes by view id; the
 * notification row, helpline text and drawer use separate anonymous listeners.
 */
public class Home extends Activity implements OnClickListener {

	/**
	 * One spring system and one spring serve every tile; each tile click adds another listener to
	 * the same spring, so listeners from earlier clicks stay attached and keep resizing their own
	 * views whenever the spring moves.
	 */
	SpringSystem springSystem;
	Spring spring;
	Button slideButton;
	SlidingDrawer slidingDrawer;
	/**
	 * Declared but never assigned here; initData uses the LocationTracker singleton directly
	 * instead.
	 */
	LocationTracker locationTracker;
	private Context mContext;
	ConnectionDetector cd;
	DataBaseManipulate dm;
	GetSyncData syncdata;
	ContentValues cv;
	Util util;
	GPSTracker gps;
	/**
	 * Count of today's attendance rows. Zero means attendance is not submitted yet, and the screen
	 * then locks most tiles. initData sets it from the getdatecount cursor size and onResume from
	 * checkAttendenceTableCount.
	 */
	int crtstatusdiff;
	/**
	 * Name of the private SharedPreferences file that Logout_User empties.
	 */
	public static final String MyPREFERENCES = "MyPrefs";
	private static final String TAG = "HomeClass";
	/**
	 * Set only by startalarmforsync1, which keeps the PendingIntent and AlarmManager of the
	 * repeating alarm it schedules.
	 */
	PendingIntent sender;
	AlarmManager am;
	String time1;

	/**
	 * Role and city id from the person role table. They start empty, so when the table has no rows
	 * every role or city comparison below is false and the non-city-1 layout is chosen.
	 */
	String personrolevar = "";
	String personrolevar12 = "";
	String cityid12 = "";
	String cityid = "";
	RelativeLayout mAllDataRelativeLayout;
	TextView mNotificationCountTextview;

	/**
	 * initData must come before the drawer listeners and the notification count, because it
	 * creates dm and looks up slideButton and slidingDrawer.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home);
		initData();

		mAllDataRelativeLayout = (RelativeLayout) findViewById(R.id.rl_123);
		mNotificationCountTextview = (TextView) findViewById(R.id.tv_21323e);

		mAllDataRelativeLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Home.this,
						NotificationLayoutActivity.class);
				startActivity(intent);
			}
		});

		// Shows unread over total notifications; for example 3 unread rows out of 10 stored rows
		// gives the text "3/10".
		String impression_a = String.valueOf(dm
				.getNotificationtocheckUnread().getCount());
		String impression_b = String.valueOf(dm
				.getNotificationtocheckAll().getCount());
		mNotificationCountTextview.setText(impression_a + "/" + impression_b);

		Generate_Notification.getInstance(mContext).GenerateNotification();

		// The role is read again here; when the cursor has several rows the loop leaves the value
		// from the last row.
		Cursor h_cursorRole = dm.getPersonRole();
		if (h_cursorRole != null) {
			if (h_cursorRole.getCount() > 0) {
				while (h_cursorRole.moveToNext()) {
					personrolevar = h_cursorRole.getString(h_cursorRole
							.getColumnIndex("personrole"));
				}
			}
		}
		// StrictMode here detects every thread-policy violation but only logs it, so disk or
		// network work on the main thread, such as the blocking execute().get() calls below, is
		// reported in the log without stopping the app.
		threadPolicy();

		// The drawer handle swaps between close and open arrow images so its icon always matches
		// the drawer state.
		slidingDrawer
				.setOnDrawerOpenListener(new OnDrawerOpenListener() {

					@Override
					public void onDrawerOpened() {
						slideButton.setBackgroundResource(R.drawable.closearrow);
					}
				});

		slidingDrawer.setOnDrawerCloseListener(new OnDrawerCloseListener() {

			@Override
			public void onDrawerClosed() {
				slideButton.setBackgroundResource(R.drawable.openarrow);
			}
		});
	}

	/**
	 * Schedules a repeating ELAPSED_REALTIME_WAKEUP alarm that broadcasts to FlightModeReceiver.
	 * It first fires 5 × 60 × 1000 = 300,000 ms after now and then every 30 × 60 × 1000 =
	 * 1,800,000 ms, and it keeps firing while the device sleeps.
	 */
	protected void startalarmforsync1() {
		Intent intent = new Intent(this, FlightModeReceiver.class);
		// Request code 0 with no flags yields the same PendingIntent on every call, so calling
		// this method again replaces the existing alarm rather than adding a second one.
		sender = PendingIntent.getBroadcast(this, 0, intent, 0);
		Log.e("Home", "Service");
		long firstTime = SystemClock.elapsedRealtime();
		// Schedule the alarm!
		firstTime += (5 * 60 * 1000);
		am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime,
				(30 * 60 * 1000), sender);
	}

	/**
	 * Applies the detect-all, log-only policy to the calling thread, which is the main thread when
	 * onCreate calls it.
	 */
	private void threadPolicy() {
		StrictMode.ThreadPolicy fails = new StrictMode.ThreadPolicy.Builder()
				.detectAll().penaltyLog().build();
		StrictMode.setThreadPolicy(fails);
	}

	/**
	 * Builds the helpers, wires the tile listeners and reads the role, city and last sync time. It
	 * then locks or unlocks tiles depending on whether an attendance row exists for today, and
	 * finally applies role rules that override that choice.
	 */
	private void initData() {
		mContext = Home.this;
		dm = new DataBaseManipulate(mContext);
		LocationTracker.getInstance(mContext).getLatitude();
		LocationTracker.getInstance(mContext).getLongitude();

		// The spring starts at rest at value 0; the click handlers later move it toward 1 to
		// resize the tapped tile.
		springSystem = SpringSystem.create();
		spring = springSystem.createSpring();
		String version = Variables.getApplicationVersionName(mContext);
		TextView tv = (TextView) findViewById(R.id.version);
		tv.setText(version);
		findViewById(R.id.check_out).setOnClickListener(this);
		findViewById(R.id.home_report_page).setOnClickListener(this);

		slideButton = (Button) findViewById(R.id.slideButton);
		slidingDrawer = (SlidingDrawer) findViewById(R.id.SlidingDrawer);

		findViewById(R.id.logout_btn).setOnClickListener(this);
		findViewById(R.id.backup_btn).setOnClickListener(this);
		findViewById(R.id.import_btn).setOnClickListener(this);
		findViewById(R.id.sync_data_btn).setOnClickListener(this);
		findViewById(R.id.sync_images_btn).setOnClickListener(this);
		findViewById(R.id.sync_dailyreportingothers_btn).setOnClickListener(
				this);

		// The first of several reads of the role table in this method. For each row the loop
		// overwrites personrolevar and cityid, so the last row decides both.
		Cursor p_cursor = dm.getPersonRole();

		if (p_cursor != null) {
			if (p_cursor.getCount() > 0) {
				while (p_cursor.moveToNext()) {
					personrolevar = p_cursor.getString(p_cursor
							.getColumnIndex("personrole"));
					cityid = p_cursor.getString(p_cursor
							.getColumnIndex("person_cityid"));

				}
			}
		}
		// The tile for syncing "daily reporting others" is hidden for city id "1" or role "SR"
		// (case ignored) and shown for everyone else.
		if (cityid.equalsIgnoreCase("1") || personrolevar.equalsIgnoreCase("SR")) {
			findViewById(R.id.sync_dailyreportingothers_btn).setVisibility(
					View.GONE);
		} else {
			findViewById(R.id.sync_dailyreportingothers_btn).setVisibility(
					View.VISIBLE);
		}
		// A DSM user can never open Attendance. This check is case-sensitive, whereas the later
		// DSM checks ignore case.
		if (personrolevar.equals("DSM"))
		{
			findViewById(R.id.Attendance).setEnabled(false);
			findViewById(R.id.Attendance).setClickable(false);
			findViewById(R.id.Attendance).setBackgroundColor(
					getResources().getColor(R.color.grey));
		}

		findViewById(R.id.payment_collection).setOnClickListener(this);
		findViewById(R.id.primary_sale).setOnClickListener(this);
		findViewById(R.id.updateapplication_btn).setOnClickListener(this);
		findViewById(R.id.balace_stock).setOnClickListener(this);
		findViewById(R.id.call_wise_reporting).setOnClickListener(this);
		findViewById(R.id.new_retailer).setOnClickListener(this);
		findViewById(R.id.damage_replace).setOnClickListener(this);
		findViewById(R.id.update_retailer).setOnClickListener(this);
		findViewById(R.id.daily_expenses).setOnClickListener(this);
		findViewById(R.id.Attendance).setOnClickListener(this);
		findViewById(R.id.montly_tour_plan).setOnClickListener(this);
		findViewById(R.id.complaint_about).setOnClickListener(this);
		findViewById(R.id.Isr_Sale).setOnClickListener(this);
		findViewById(R.id.updateanapp).setOnClickListener(this);
		findViewById(R.id.countersale).setOnClickListener(this);
		findViewById(R.id.dailyreporting_attendence).setOnClickListener(this);
		findViewById(R.id.distributor_reporting).setOnClickListener(this);

		// The helpers are created in order inside one try block; if a constructor throws, the
		// helpers after it stay null, and any later click that uses them fails.
		try {
			util = new Util(mContext);
			syncdata = new GetSyncData(mContext);
			gps = new GPSTracker(mContext);

			String curDate = Validation.getDate();
			cv = new ContentValues();

			cd = new ConnectionDetector(mContext);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Cursor h_cursorRoleCity = dm.getPersonRole();
		if (h_cursorRoleCity != null) {
			if (h_cursorRoleCity.getCount() > 0) {
				while (h_cursorRoleCity.moveToNext()) {
					personrolevar = h_cursorRoleCity.getString(h_cursorRoleCity
							.getColumnIndex("personrole"));
					cityid = h_cursorRoleCity.getString(h_cursorRoleCity
							.getColumnIndex("person_cityid"));
				}
			}
		}
		// Shows the last row of the sync log; when nothing has been synced, both parts stay empty
		// and the label reads "Last synced :  " with no values.
		String lasttime = "";
		String lastdate = "";
		Cursor h_cursori = dm.getlastsync();
		if (h_cursori != null) {
			if (h_cursori.getCount() > 0) {
				while (h_cursori.moveToNext()) {
					lastdate = h_cursori.getString(h_cursori
							.getColumnIndex("date"));
					lasttime = h_cursori.getString(h_cursori
							.getColumnIndex("time"));

				}
			}
		}
		TextView lastsyncdate = (TextView) findViewById(R.id.lastsynctime);
		TextView helpline = (TextView) findViewById(R.id.helplinenumber);
		lastsyncdate.setText("Last synced" + " : " + lastdate + " " + lasttime);

		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
		// the call.
		helpline.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String Number = "+91 5550100000";
				Intent intent1 = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + Number));
				startActivity(intent1);
			}
		});

		String curDate = Validation.getDate();

		// Attendance gate. With no row for today and a role other than DSM (case ignored),
		// Attendance stays usable and the other tiles are disabled and dimmed to alpha 0.4. With
		// at least one row, the else branch enables them.
		Cursor h_cursor = dm.getdatecount(curDate);
		crtstatusdiff = h_cursor.getCount();
		if (crtstatusdiff == 0 && !personrolevar.equalsIgnoreCase("DSM")) {
			findViewById(R.id.Attendance).setEnabled(true);
			findViewById(R.id.Attendance).setClickable(true);
			Toast.makeText(mContext, "Please submit Attendance First ",
					Toast.LENGTH_SHORT).show();

			findViewById(R.id.new_retailer).setEnabled(false);
			findViewById(R.id.new_retailer).setAlpha(0.4f);
			findViewById(R.id.call_wise_reporting).setEnabled(false);
			findViewById(R.id.call_wise_reporting).setAlpha(0.4f);
			findViewById(R.id.daily_expenses).setEnabled(false);
			findViewById(R.id.daily_expenses).setAlpha(0.4f);
			findViewById(R.id.montly_tour_plan).setEnabled(false);
			findViewById(R.id.montly_tour_plan).setAlpha(0.4f);
			findViewById(R.id.payment_collection).setEnabled(false);
			findViewById(R.id.payment_collection).setAlpha(0.4f);
			findViewById(R.id.damage_replace).setEnabled(false);
			findViewById(R.id.damage_replace).setAlpha(0.4f);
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
			// Chooses which reporting tile to show: city id "1" or role "1" shows
			// dailyreporting_attendence; any other value shows distributor_reporting and hides the
			// daily one. In this locked branch the visible tile is disabled and dimmed.
			if (cityid.equalsIgnoreCase("1") || personrolevar.equalsIgnoreCase("1")) {

				findViewById(R.id.dailyreporting_attendence).setVisibility(
						View.VISIBLE);
				findViewById(R.id.dailyreporting_attendence).setEnabled(false);
				findViewById(R.id.dailyreporting_attendence).setAlpha(0.4f);

			} else {
				findViewById(R.id.distributor_reporting).setVisibility(
						View.VISIBLE);
				findViewById(R.id.dailyreporting_attendence).setVisibility(
						View.GONE);

				findViewById(R.id.distributor_reporting).setEnabled(false);
				findViewById(R.id.distributor_reporting).setAlpha(0.4f);

			}

			findViewById(R.id.update_retailer).setEnabled(false);
			findViewById(R.id.update_retailer).setAlpha(0.4f);

		} else {

			// Attendance is already in for today, so the Attendance tile is disabled and painted
			// grey, and the other tiles get back a full alpha in place of the 0.4 lock.
			findViewById(R.id.Attendance).setClickable(false);
			findViewById(R.id.Attendance).setEnabled(false);

			findViewById(R.id.Attendance).setAlpha(10f);
			findViewById(R.id.Attendance).setBackgroundColor(
					getResources().getColor(R.color.grey));

			findViewById(R.id.new_retailer).setEnabled(true);
			findViewById(R.id.new_retailer).setAlpha(10f);
			findViewById(R.id.call_wise_reporting).setEnabled(true);
			findViewById(R.id.call_wise_reporting).setAlpha(10f);
			findViewById(R.id.daily_expenses).setEnabled(true);
			findViewById(R.id.daily_expenses).setAlpha(10f);
			findViewById(R.id.montly_tour_plan).setEnabled(true);
			findViewById(R.id.montly_tour_plan).setAlpha(10f);
			findViewById(R.id.damage_replace).setEnabled(true);
			findViewById(R.id.damage_replace).setAlpha(10f);
			findViewById(R.id.primary_sale).setEnabled(true);
			findViewById(R.id.primary_sale).setAlpha(10f);
			findViewById(R.id.balace_stock).setEnabled(true);
			findViewById(R.id.balace_stock).setAlpha(10f);
			findViewById(R.id.Isr_Sale).setEnabled(true);
			findViewById(R.id.Isr_Sale).setAlpha(10f);
			findViewById(R.id.home_report_page).setEnabled(true);
			findViewById(R.id.home_report_page).setAlpha(10f);
			// Check-out stays disabled in this branch; onResume, which always runs after onCreate,
			// enables it when attendance exists.
			findViewById(R.id.check_out).setEnabled(false);
			findViewById(R.id.check_out).setAlpha(10f);
			findViewById(R.id.payment_collection).setEnabled(true);
			findViewById(R.id.payment_collection).setAlpha(10f);
			findViewById(R.id.complaint_about).setEnabled(true);
			findViewById(R.id.complaint_about).setAlpha(10f);
			findViewById(R.id.updateapplication_btn).setEnabled(true);
			findViewById(R.id.updateapplication_btn).setAlpha(10f);
			findViewById(R.id.updateanapp).setEnabled(true);
			findViewById(R.id.updateanapp).setAlpha(10f);
			findViewById(R.id.update_retailer).setEnabled(true);
			findViewById(R.id.update_retailer).setAlpha(10f);
			findViewById(R.id.countersale).setEnabled(true);
			findViewById(R.id.countersale).setAlpha(10f);
			// Same city or role rule as the locked branch, but here the chosen reporting tile is
			// enabled.
			if (cityid.equalsIgnoreCase("1") || personrolevar.equalsIgnoreCase("1")) {

				findViewById(R.id.dailyreporting_attendence).setVisibility(
						View.VISIBLE);
				findViewById(R.id.dailyreporting_attendence).setEnabled(true);
				findViewById(R.id.dailyreporting_attendence).setAlpha(10f);

			} else {
				findViewById(R.id.dailyreporting_attendence).setVisibility(
						View.GONE);
				findViewById(R.id.distributor_reporting).setVisibility(
						View.VISIBLE);
				findViewById(R.id.distributor_reporting).setEnabled(true);
				findViewById(R.id.distributor_reporting).setAlpha(10f);
			}
		}

		// For role SR (case ignored), both reporting tiles end disabled, unclickable and grey,
		// whatever the attendance branch set above.
		if (personrolevar.equalsIgnoreCase("SR")
				|| personrolevar.equalsIgnoreCase("SR")) {
			findViewById(R.id.dailyreporting_attendence).setEnabled(false);
			findViewById(R.id.dailyreporting_attendence).setClickable(false);
			findViewById(R.id.dailyreporting_attendence).setBackgroundColor(
					getResources().getColor(R.color.grey));
			findViewById(R.id.distributor_reporting).setEnabled(false);
			findViewById(R.id.distributor_reporting).setClickable(false);
			findViewById(R.id.distributor_reporting).setBackgroundColor(
					getResources().getColor(R.color.grey));

		}
		// The DSM role gets the same lock on both reporting tiles.
		if (personrolevar.equalsIgnoreCase("DSM")
				|| personrolevar.equalsIgnoreCase("DSM")) {
			findViewById(R.id.dailyreporting_attendence).setEnabled(false);
			findViewById(R.id.dailyreporting_attendence).setClickable(false);
			findViewById(R.id.dailyreporting_attendence).setBackgroundColor(
					getResources().getColor(R.color.grey));

			findViewById(R.id.distributor_reporting).setEnabled(false);
			findViewById(R.id.distributor_reporting).setClickable(false);
			findViewById(R.id.distributor_reporting).setBackgroundColor(
					getResources().getColor(R.color.grey));
		}
		// The distributor reporting tile always ends hidden, even where a branch above made it
		// visible; for example city "2" with role "ASM" sets it VISIBLE and then this line sets it
		// GONE.
		findViewById(R.id.distributor_reporting).setVisibility(View.GONE);

	}

	/**
	 * Logs the user out. It empties MyPrefs, clears the "HometoLogin" preference through
	 * Constants, deletes every stored credential row, then opens LoginActivity and finishes this
	 * screen.
	 */
	private void Logout_User() {
		SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit;
		edit = sharedpreferences.edit();
		edit.clear();
		edit.commit();
		Constants.clearpreference(mContext, "HometoLogin");
		// With these rows removed, updatedata and updateRetailer find no credentials until the
		// user logs in again.
		dm.Alldelete("userNamePass_Store_from_url");
		edit.clear();
		edit.commit();
		Intent intent = new Intent(mContext, LoginActivity.class);
		// NEW_TASK with CLEAR_TASK makes LoginActivity the only activity in a fresh task, so Back
		// from the login screen cannot return to Home.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();

	}

	/**
	 * Runs after onCreate and every time the screen comes back, for example after the Attendance
	 * screen, so the tile state set here is what the user finally sees. It recomputes the
	 * attendance count, role and city from the database.
	 */
	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onResume() {
		super.onResume();
		// The date-based gating trusts the device clock, so when automatic date and time is off,
		// the user is shown a dialog about it.
		if (!Variables.isTimeAutomatic(this)) {
			Variables.dialogAutomaticDateTime(this);
		}
		String curDate = Validation.getDate();
		// This count comes from checkAttendenceTableCount, while initData counts the rows of the
		// getdatecount cursor.
		crtstatusdiff = dm.checkAttendenceTableCount(curDate);
		Cursor h_cursorRoleCity = dm.getPersonRole();
		if (h_cursorRoleCity != null) {
			if (h_cursorRoleCity.getCount() > 0) {
				while (h_cursorRoleCity.moveToNext()) {
					personrolevar = h_cursorRoleCity.getString(h_cursorRoleCity
							.getColumnIndex("personrole"));
					cityid = h_cursorRoleCity.getString(h_cursorRoleCity
							.getColumnIndex("person_cityid"));
				}
			}
			// This role cursor is closed after reading; the last row again sets personrolevar and
			// cityid.
			h_cursorRoleCity.close();
		}
		if (personrolevar.equals("DSM")) {
			findViewById(R.id.Attendance).setEnabled(false);
			findViewById(R.id.Attendance).setClickable(false);
			findViewById(R.id.Attendance).setBackgroundColor(
					getResources().getColor(R.color.grey));
		}
		// Same lock as in initData, but this DSM check is case-sensitive, so a role stored as
		// "dsm" would still be locked here.
		if (crtstatusdiff == 0 && !personrolevar.equals("DSM")) {
			findViewById(R.id.Attendance).setEnabled(true);
			findViewById(R.id.Attendance).setClickable(true);
			Toast.makeText(mContext, "Please submit Attendance First ",
					Toast.LENGTH_SHORT).show();

			findViewById(R.id.new_retailer).setEnabled(false);
			findViewById(R.id.new_retailer).setAlpha(0.4f);
			findViewById(R.id.call_wise_reporting).setEnabled(false);
			findViewById(R.id.call_wise_reporting).setAlpha(0.4f);
			findViewById(R.id.daily_expenses).setEnabled(false);
			findViewById(R.id.daily_expenses).setAlpha(0.4f);
			findViewById(R.id.montly_tour_plan).setEnabled(false);
			findViewById(R.id.montly_tour_plan).setAlpha(0.4f);
			findViewById(R.id.payment_collection).setEnabled(false);
			findViewById(R.id.payment_collection).setAlpha(0.4f);
			findViewById(R.id.damage_replace).setEnabled(false);
			findViewById(R.id.damage_replace).setAlpha(0.4f);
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
			findViewById(R.id.update_retailer).setEnabled(false);
			findViewById(R.id.update_retailer).setAlpha(0.4f);

			if (cityid.equalsIgnoreCase("1")
					|| personrolevar.equalsIgnoreCase("1")) {

				findViewById(R.id.dailyreporting_attendence).setVisibility(
						View.VISIBLE);
				findViewById(R.id.dailyreporting_attendence).setEnabled(false);
				findViewById(R.id.dailyreporting_attendence).setAlpha(0.4f);

			} else {
				findViewById(R.id.distributor_reporting).setVisibility(
						View.VISIBLE);
				findViewById(R.id.dailyreporting_attendence).setVisibility(
						View.GONE);

				findViewById(R.id.distributor_reporting).setEnabled(false);
				findViewById(R.id.distributor_reporting).setAlpha(0.4f);

			}

		} else {

			// The net state of the Attendance tile here is enabled, not clickable and fully
			// opaque, because the later setEnabled(true) and setAlpha(10f) override the two
			// earlier lines, and setClickable(false) is never undone.
			findViewById(R.id.Attendance).setEnabled(false);
			findViewById(R.id.Attendance).setClickable(false);
			findViewById(R.id.Attendance).setAlpha(0.9f);
			findViewById(R.id.Attendance).setEnabled(true);
			findViewById(R.id.Attendance).setAlpha(10f);

			findViewById(R.id.new_retailer).setEnabled(true);
			findViewById(R.id.new_retailer).setAlpha(10f);
			findViewById(R.id.call_wise_reporting).setEnabled(true);
			findViewById(R.id.call_wise_reporting).setAlpha(10f);
			findViewById(R.id.daily_expenses).setEnabled(true);
			findViewById(R.id.daily_expenses).setAlpha(10f);
			findViewById(R.id.montly_tour_plan).setEnabled(true);
			findViewById(R.id.montly_tour_plan).setAlpha(10f);
			findViewById(R.id.damage_replace).setEnabled(true);
			findViewById(R.id.damage_replace).setAlpha(10f);
			findViewById(R.id.primary_sale).setEnabled(true);
			findViewById(R.id.primary_sale).setAlpha(10f);
			findViewById(R.id.balace_stock).setEnabled(true);
			findViewById(R.id.balace_stock).setAlpha(10f);
			findViewById(R.id.Isr_Sale).setEnabled(true);
			findViewById(R.id.Isr_Sale).setAlpha(10f);
			findViewById(R.id.home_report_page).setEnabled(true);
			findViewById(R.id.home_report_page).setAlpha(10f);
			// Unlike initData, check-out is enabled once attendance exists.
			findViewById(R.id.check_out).setEnabled(true);
			findViewById(R.id.check_out).setAlpha(10f);
			findViewById(R.id.payment_collection).setEnabled(true);
			findViewById(R.id.payment_collection).setAlpha(10f);
			findViewById(R.id.complaint_about).setEnabled(true);
			findViewById(R.id.complaint_about).setAlpha(10f);
			findViewById(R.id.updateapplication_btn).setEnabled(true);
			findViewById(R.id.updateapplication_btn).setAlpha(10f);
			findViewById(R.id.updateanapp).setEnabled(true);
			findViewById(R.id.updateanapp).setAlpha(10f);
			findViewById(R.id.countersale).setEnabled(true);
			findViewById(R.id.countersale).setAlpha(10f);
			findViewById(R.id.update_retailer).setEnabled(true);
			findViewById(R.id.update_retailer).setAlpha(10f);
			if (cityid.equalsIgnoreCase("1")
					|| personrolevar.equalsIgnoreCase("1")) {

				findViewById(R.id.dailyreporting_attendence).setVisibility(
						View.VISIBLE);
				findViewById(R.id.dailyreporting_attendence).setEnabled(true);
				findViewById(R.id.dailyreporting_attendence).setAlpha(10f);

			} else {
				findViewById(R.id.distributor_reporting).setVisibility(
						View.VISIBLE);
				findViewById(R.id.dailyreporting_attendence).setVisibility(
						View.GONE);

				findViewById(R.id.distributor_reporting).setEnabled(true);
				findViewById(R.id.distributor_reporting).setAlpha(10f);

			}
		}

		// disable daily reporting and distributor reporting menu for
		// SR/DSM
		if (personrolevar.equalsIgnoreCase("SR")
				|| personrolevar.equalsIgnoreCase("SR")) {
			findViewById(R.id.dailyreporting_attendence).setEnabled(false);
			findViewById(R.id.dailyreporting_attendence)
					.setClickable(false);
			findViewById(R.id.dailyreporting_attendence)
					.setBackgroundColor(
							getResources().getColor(R.color.grey));
			findViewById(R.id.distributor_reporting).setEnabled(false);
			findViewById(R.id.distributor_reporting).setClickable(false);
			findViewById(R.id.distributor_reporting).setBackgroundColor(
					getResources().getColor(R.color.grey));

		}
		if (personrolevar.equalsIgnoreCase("DSM")
				|| personrolevar.equalsIgnoreCase("DSM")) {
			findViewById(R.id.dailyreporting_attendence).setEnabled(false);
			findViewById(R.id.dailyreporting_attendence)
					.setClickable(false);
			findViewById(R.id.dailyreporting_attendence)
					.setBackgroundColor(
							getResources().getColor(R.color.grey));

			findViewById(R.id.distributor_reporting).setEnabled(false);
			findViewById(R.id.distributor_reporting).setClickable(false);
			findViewById(R.id.distributor_reporting).setBackgroundColor(
					getResources().getColor(R.color.grey));
		}
		// As in initData, distributor reporting ends hidden after every branch.
		findViewById(R.id.distributor_reporting).setVisibility(View.GONE);

	}

	// ALERT BOX TO CONFIRM WHEATHER USER REALLY WANT TO EXIT OR NOT
	public void onBackPressed() {
		// Back does not close the screen; it shows a Yes/No dialog, and Yes sends the user to the
		// launcher home screen while this activity stays in the back stack.
		final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);

		ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
		TextView tvTitle = (TextView) dialog
				.findViewById(R.id.txt_dialog_title);
		TextView tvTextDialog = (TextView) dialog.findViewById(R.id.text_dialog);
		Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		Button btnOk = (Button) dialog.findViewById(R.id.Ok_btn);

		icon.setImageDrawable(getResources().getDrawable(
				android.R.drawable.ic_dialog_alert));

		tvTitle.setText("Exit");
		tvTextDialog.setText("Do you want to exit ?");
		btnCancel.setText("No");
		btnOk.setText("Yes");

		btnOk.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(intent);

				overridePendingTransition(R.anim.exit_animation_enter_from_right,
						R.anim.exit_animation_leave_to_right);
				dialog.dismiss();
			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * One-button dialog shown when there is no connection; the cancel button is hidden and a touch
	 * outside does not close it, so only OK dismisses it.
	 */
	private void showNetworkAlert() {
		final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		dialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);

		ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
		TextView tvTitle = (TextView) dialog
				.findViewById(R.id.txt_dialog_title);
		TextView tvTextDialog = (TextView) dialog.findViewById(R.id.text_dialog);
		Button btnCancelOffer = (Button) dialog.findViewById(R.id.btn_cancel);
		Button btnOkOffer = (Button) dialog.findViewById(R.id.Ok_btn);

		icon.setImageDrawable(getResources().getDrawable(
				R.drawable.internetalert));

		tvTitle.setText("No Network Connection");
		tvTextDialog
				.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");

		btnCancelOffer.setVisibility(View.GONE);
		btnOkOffer.setText("OK");

		btnOkOffer.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Most tile cases add a spring listener that scales the tile to 1.2 − value × 0.9, set the
	 * spring's end value to 1, and start the target screen. At value 0 the scale is 1.2 and at 1
	 * it is 1.2 − 0.9 = 0.3.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.logout_btn:

			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((Button) findViewById(R.id.logout_btn))
							.setScaleX(mappedValue);
					((Button) findViewById(R.id.logout_btn))
							.setScaleY(mappedValue);
				}
			});

			// Logout_User finishes the activity right after the animation starts, so the button
			// may never visibly shrink.
			spring.setEndValue(1);
			Logout_User();

			break;
		case R.id.updateapplication_btn:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.updateapplication_btn))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.updateapplication_btn))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);
			// Tries the Play Store app first through a market: URI; if no app can handle it, the
			// catch opens the same package's details page over https.
			final String appPackageName = mContext.getPackageName();
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ appPackageName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
						+ appPackageName)));
			}
			break;
		// The listener added here resizes the logout button, not this tile, and the spring's end
		// value is not changed in this case; the work is done by updatedata.
		case R.id.updateanapp:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((Button) findViewById(R.id.logout_btn))
							.setScaleX(mappedValue);
					((Button) findViewById(R.id.logout_btn))
							.setScaleY(mappedValue);
				}
			});
			updatedata();

			break;
		// The plain sync button uploads without a confirmation dialog through syncdatap.
		case R.id.sync_data_btn:
			syncdatap();
			break;
		case R.id.sync_dailyreportingothers_btn:
			syncdatareportingothers();
			break;
		case R.id.update_retailer:
			updateRetailer();
			break;

		case R.id.Isr_Sale:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.Isr_Sale))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.Isr_Sale))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);

			startActivity(new Intent(mContext, Isr_Dealer_Activity.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;

		// Opens a chooser between the date-wise and SKU-wise fulfillment reports.
		case R.id.countersale:
			FulfillmentPage();
			break;

		// Opens a chooser between existing and new retailer before any screen starts.
		case R.id.new_retailer:
			FulfillmentPage2();
			break;
		case R.id.Attendance:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.Attendance))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.Attendance))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);
			// The "dailyreporting_attendence" preference records which tile opened attendance:
			// empty here for the Attendance tile and "1" for the daily reporting tile.
			Constants.setPrefrence(mContext, "dailyreporting_attendence", "");
			startActivity(new Intent(mContext, Attendance.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;
		case R.id.check_out:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.check_out))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.check_out))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);
			// Check-out stores a row and may upload it; see CheckOutData.
			CheckOutData();
			break;
		case R.id.payment_collection:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.payment_collection))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.payment_collection))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);

			startActivity(new Intent(mContext, Payment_Collection.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;
		case R.id.primary_sale:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.primary_sale))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.primary_sale))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);
			startActivity(new Intent(mContext, Primary_Dealer_Activity.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);

			break;
		case R.id.damage_replace:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.damage_replace))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.damage_replace))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);
			startActivity(new Intent(mContext, Damage_Dealer_Activity.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;

		case R.id.complaint_about:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.complaint_about))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.complaint_about))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);

			startActivity(new Intent(mContext, ComplaintActivity.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);

			break;
		case R.id.backup_btn:
			// Only the exact text "true" (case ignored) produces the success toast; any other
			// response gives no message.
			String response = Constants.backupDatabase();
			if (response.equalsIgnoreCase("true"))
				Toast.makeText(mContext, "Backup is successful to SD card",
						Toast.LENGTH_SHORT).show();

			break;
		case R.id.import_btn:
			response = Constants.importDatabase();
			if (response.equalsIgnoreCase("true"))
				Toast.makeText(mContext, "Database Restored successfully",
						Toast.LENGTH_SHORT).show();
			break;
		// This listener only scales the X axis and the spring end value is not changed here; the
		// preference is set to "1" so the attendance flow knows it came from daily reporting.
		case R.id.dailyreporting_attendence:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					findViewById(R.id.dailyreporting_attendence).setScaleX(
							mappedValue);

				}
			});
			startActivity(new Intent(mContext, DailyReporting.class));
			Constants.setPrefrence(mContext, "dailyreporting_attendence", "1");
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;
		case R.id.distributor_reporting:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.distributor_reporting))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.distributor_reporting))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);
			startActivity(new Intent(mContext, DailyReportingOthers.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;
		case R.id.call_wise_reporting:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.call_wise_reporting))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.call_wise_reporting))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);
			// The call-wise screen depends on whether an order was booked today for the last
			// retailer; sendingCallWiseIntent picks the target screen.
			sendingCallWiseIntent();
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;
		case R.id.montly_tour_plan:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.montly_tour_plan))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.montly_tour_plan))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);

			startActivity(new Intent(mContext, Mtp.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;
		case R.id.balace_stock:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.balace_stock))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.balace_stock))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);
			startActivity(new Intent(mContext, Balance_Dealer_Activity.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;
		case R.id.home_report_page:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.home_report_page))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.home_report_page))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);
			startActivity(new Intent(mContext, ReportActivity.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;
		case R.id.daily_expenses:
			spring.addListener(new SimpleSpringListener() {

				@Override
				public void onSpringUpdate(Spring spring) {
					float mappedValue = 1.2f - (float) spring.getCurrentValue() * 0.9f;

					((LinearLayout) findViewById(R.id.daily_expenses))
							.setScaleX(mappedValue);
					((LinearLayout) findViewById(R.id.daily_expenses))
							.setScaleY(mappedValue);
				}
			});

			spring.setEndValue(1);
			startActivity(new Intent(mContext, Daily_Expense.class));
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);
			break;

		case R.id.sync_images_btn:
			// Image upload is separate from data sync and has its own confirmation and space
			// check.
			SyncImageData();
			break;

		}

	}

	/**
	 * Builds one check-out record from the device id, current date and time, GPS position and the
	 * string from Constants.getMcc_Mnc_Lac_CellId, linked to today's attendance order id. When GPS
	 * cannot give a fix, latitude and longitude stay "0.0".
	 */
	private void CheckOutData() {
		String imei = "", date = "", time = "", latitude = "0.0", longitude = "0.0", check_in, orderId = "";

		check_in = "";
		imei = util.imei();

		date = Validation.getDate();
		time = Validation.getTime();
		boolean canGetLocation = gps.canGetLocation();
		if (canGetLocation) {
			latitude = Double.toString(gps.getLatitude());
			longitude = Double.toString(gps.getLongitude());
		}
		check_in = Constants.getMcc_Mnc_Lac_CellId(mContext);

		// Without an attendance row for today the user is warned and nothing is stored. With
		// several rows the last order id wins.
		Cursor checkin = dm.check_attendance(Validation.getDate());
		// The early return leaves the check_out table untouched and closes the cursor first.
		if (checkin.getCount() == 0) {
			Toast.makeText(getApplicationContext(),
					"Please Submit attendence for " + Validation.getDate(),
					Toast.LENGTH_LONG).show();
			checkin.close();
			return;
		} else {
			if (checkin.moveToFirst()) {
				do {
					orderId = checkin.getString(checkin
							.getColumnIndex("orderid"));
				} while (checkin.moveToNext());

			}
		}
		checkin.close();

		// cv is a shared field, so it is cleared before use to drop columns left over from any
		// earlier insert or update.
		cv.clear();
		cv.put("imei", imei);
		cv.put("date", date);
		cv.put("time", time);
		cv.put("lat", latitude);
		cv.put("loc", longitude);
		cv.put("check_out", check_in);
		cv.put("order_id", orderId);

		// InsertData returns the new row id; only a positive id is treated as success.
		long row = dm.InsertData("check_out", cv, "id");
		if (row > 0) {
			// Records that unsent data now exists; the sync paths later count these status rows
			// through checkforsyncupdate.
			dm.insertstatusofsyncdata();

			try {
				if (cd.isConnectingToInternet()) {
					// execute() runs onPreExecute, which shows the progress dialog, and get() then
					// blocks the main thread until doInBackground returns; onPostExecute runs only
					// after this click handler finishes.
					new PostDataAsyncTask(mContext).execute().get();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Stops the tile's spring where it is, so the shrink animation does not continue after
			// submission.
			spring.setAtRest();
			Toast.makeText(mContext, "Check Out Data has been submitted ",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(mContext, "Check Out Data did not Submit",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Uploads pending images after a Yes/No confirmation. It needs a connection and at least 20 MB
	 * free in external storage, and on success it empties the local image folder and marks image
	 * rows as sent.
	 */
	private void SyncImageData() {
		// CHECK INTERNET CONNECTION FOR EACH INDIVIDUAL SYNC

		if (cd.isConnectingToInternet()) {

			final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCanceledOnTouchOutside(false);
			// Neither Back nor a touch outside closes the dialog; the user must choose Yes or No.
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.dialog);
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(dialog.getWindow().getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.CENTER;
			dialog.getWindow().setAttributes(lp);

			ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
			TextView tvTitle = (TextView) dialog
					.findViewById(R.id.txt_dialog_title);
			TextView tvTextDialog = (TextView) dialog
					.findViewById(R.id.text_dialog);

			Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
			Button btnOk = (Button) dialog.findViewById(R.id.Ok_btn);

			tvTitle.setText("Sync Images");
			tvTextDialog.setText("Do you want to Sync Images ?");
			btnCancel.setText("No");
			btnOk.setText("Yes");

			btnOk.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					try {
						File path1 = Environment.getExternalStorageDirectory();
						String path = path1.getPath();

						StatFs stat = new StatFs(path);
						long availSize;
						long blockSize;

						// API 18 and later use the long getters. On older versions the int block
						// count is multiplied by the long blockSize, so the product is computed in
						// long and does not overflow int.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
							blockSize = stat.getBlockSizeLong();
							availSize = stat.getAvailableBlocksLong()
									* blockSize;
						} else {
							blockSize = stat.getBlockSize();
							availSize = stat.getAvailableBlocks() * blockSize;
						}
						// Integer division rounds down. For example 5,000 free blocks × 4,096
						// bytes = 20,480,000 bytes, and 20,480,000 / 1,048,576 = 19, which is
						// below 20, so the upload is refused.
						long mb = (1024 * 1024);
						long availableMegs = availSize / mb;
						Log.i("", "Available MB : " + availableMegs);

						if (availableMegs < 20) {
							Toast.makeText(mContext,
									"Please delete some internal memory",
									Toast.LENGTH_LONG).show();
						} else {

							// get() blocks the main thread until the image task finishes and
							// returns its response text.
							String s = syncdata.new GetImageResponseTask()
									.execute().get();
							// A null or empty response shows no message; the dialog just closes.
							if (s != null && !s.isEmpty()) {
								// Any response containing a capital "Y" counts as success.
								if (s.contains("Y")) {
									try {

										File picturesPath = Environment
												.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
										File dir = new File(picturesPath,
												"BaseProductAllImage");
										if (dir.isDirectory()) {
											String[] children = dir.list();
											// Deletes each entry directly inside
											// BaseProductAllImage; this runs only when the path is
											// an existing directory.
											for (int i = 0; i < children.length; i++) {
												new File(dir, children[i])
														.delete();
											}
										}
										// Three tables get images_status set to the integer 1, and
										// tempdatastore then gets image_status set to the text "1"
										// after cv is cleared.
										cv.clear();
										cv.put("images_status", 1);
										dm.UpdateDataStatus(
												"attendance_store_table", cv);

										dm.UpdateDataStatus("complaint_table",
												cv);
										dm.UpdateDataStatus("competitors", cv);

										cv.clear();
										cv.put("image_status", "1");
										dm.UpdateDataStatus("tempdatastore", cv);
										ContentValues values = new ContentValues();
										values.put("image_status", "1");
										// Checki for call wise reporting
										dm.UpdateDataStatus(
												"CallwiseReportingImgTable",
												values);
										// Retailer and daily-expense images are removed from the
										// database once everything is marked uploaded.
										dm.deleteRetailerImg();
										dm.deleteAllImgDailyExpense();
										Toast.makeText(
												mContext,
												"All images successfully uploaded",
												Toast.LENGTH_SHORT).show();

									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									File picturesPath = Environment
											.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
									File dir = new File(picturesPath,
											"BaseProductAllImage");
									// If the folder does not exist, listFiles returns null; the
									// exception that follows is caught by the outer catch, and
									// only the dialog closes.
									if (dir.listFiles().length == 0) {
										Toast.makeText(mContext,
												"You have no images to sync",
												Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(
												mContext,
												"Images not saved due to low bandwidth",
												Toast.LENGTH_SHORT).show();
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Reached after every branch, including caught exceptions, so Yes always
					// closes the dialog.
					dialog.dismiss();
					dialog.dismiss();
				}
			});

			btnCancel.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();

		} else {
			showNetworkAlert();
		}

	}

	/**
	 * Same checks as syncdatap, but behind a confirmation dialog, and it waits for the upload with
	 * get().
	 */
	private void SyncData() {

		if (cd.isConnectingToInternet()) {

			final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.dialog);
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(dialog.getWindow().getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.CENTER;
			dialog.getWindow().setAttributes(lp);

			ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
			TextView tvTitle = (TextView) dialog
					.findViewById(R.id.txt_dialog_title);
			TextView tvTextDialog = (TextView) dialog
					.findViewById(R.id.text_dialog);

			ProgressBar mProgress = (ProgressBar) dialog
					.findViewById(R.id.waitProgressBar);
			Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
			Button btnOk = (Button) dialog.findViewById(R.id.Ok_btn);

			tvTitle.setText("Sync");
			tvTextDialog.setText("Do you want to Sync ?");
			btnCancel.setText("No");
			btnOk.setText("Yes");

			btnOk.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {

					// A fresh GetSyncData is put in the shared field because PostDataAsyncTask
					// reads syncdata when it runs.
					syncdata = new GetSyncData(mContext);

					File path1 = Environment.getExternalStorageDirectory();
					String path = path1.getPath();

					StatFs stat = new StatFs(path);
					long availSize;
					long blockSize;

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
						blockSize = stat.getBlockSizeLong();
						availSize = stat.getAvailableBlocksLong() * blockSize;
					} else {
						blockSize = stat.getBlockSize();
						availSize = stat.getAvailableBlocks() * blockSize;
					}
					long mb = (1024 * 1024);
					long availableMegs = availSize / mb;
					Log.i("", "Available MB : " + availableMegs);

					if (availableMegs < 20) {
						Toast.makeText(mContext,
								"Please delete some internal memory",
								Toast.LENGTH_LONG).show();
					} else {

						try {

							Cursor c = dm.checkforsyncupdate();
							// A positive count means unsent rows exist; with none, the user is
							// told and notifications are regenerated instead.
							if (c.getCount() > 0) {
								new PostDataAsyncTask(mContext).execute().get();
							} else {
								Toast.makeText(mContext, "No file to Sync",
										Toast.LENGTH_LONG).show();
								Generate_Notification.getInstance(mContext).GenerateNotification();

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					dialog.dismiss();
				}
			});
			btnCancel.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		} else {
			showNetworkAlert();
		}
	}

	/**
	 * Picks where call-wise reporting starts. If an order exists today for the retailer id saved
	 * in "RECENT_BOOKEDORDER_RETAILERID", the user resumes at the retailer list with that order's
	 * dealer and beat; otherwise the user starts at the dealer list with the retailer id cleared.
	 */
	private void sendingCallWiseIntent() {
		dm.checkCurrentDayMtp(Validation.getDate());
		String retilerId = Constants.getPrefrence(mContext,
				"RECENT_BOOKEDORDER_RETAILERID");

		Cursor t_cursor = dm.checkCurrentDayOrder(retilerId,
				Validation.getDate());

		Intent intent = null;
		// With several matching rows, the loop keeps the dealer and beat ids from the last row.
		if (t_cursor.getCount() > 0) {
			if (t_cursor.moveToFirst()) {
				String dealerId = "", beatId = "";
				do {
					dealerId = t_cursor.getString(t_cursor
							.getColumnIndex("temp_pro_dealerid"));
					beatId = t_cursor.getString(t_cursor
							.getColumnIndex("temp_pro_beatid"));
				} while (t_cursor.moveToNext());

				if (t_cursor != null)
					t_cursor.close();
				Constants.setPrefrence(mContext, "DEALERID", dealerId);
				Constants.setPrefrence(mContext, "BEATID", beatId);
			}
			// "HOME_TO_RETAILER_ACTIVITY" set to "TRUE" tells the retailer screen it was opened
			// from Home with the saved dealer and beat.
			intent = new Intent(mContext, Retailer_Activity.class);
			Constants.setPrefrence(mContext, "HOME_TO_RETAILER_ACTIVITY",
					"TRUE");
			startActivity(intent);
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);

		} else {
			// In this branch the cursor is closed here, because the close in the other branch is
			// never reached.
			t_cursor.close();
			intent = new Intent(mContext, Dealer_Activity.class);
			Constants.setPrefrence(mContext, "HOME_TO_BEAT_ACTIVITY", "");
			Constants.setPrefrence(mContext, "RECENT_BOOKEDORDER_RETAILERID",
					"");
			startActivity(intent);
			overridePendingTransition(R.anim.animation_enter_from_right,
					R.anim.animation_leave_out_to_left);

		}

	}

	/**
	 * Sets a repeating RTC_WAKEUP alarm to OrderBookingReceiver, starting today at 01:00:00.000
	 * local time and repeating every 15 × 60 × 1000 = 900,000 ms. If 01:00 has already passed, the
	 * first trigger time is in the past and AlarmManager fires it immediately.
	 */
	public void setOrderStatus(Context context) {

		try {
			Calendar calendarOrderBookingStart = Calendar.getInstance();
			calendarOrderBookingStart.set(Calendar.HOUR_OF_DAY, 01);
			calendarOrderBookingStart.set(Calendar.MINUTE, 0);
			calendarOrderBookingStart.set(Calendar.SECOND, 0);
			calendarOrderBookingStart.set(Calendar.MILLISECOND, 0);

			int hour = calendarOrderBookingStart.get(Calendar.HOUR_OF_DAY);
			int minute = calendarOrderBookingStart.get(Calendar.MINUTE);

			AlarmManager amTrackingDistance = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);

			String Time = Validation.getTime();
			Intent intentOrderStatus = new Intent(context,
					OrderBookingReceiver.class);
			// Request code 0 and flags 0 mean another call reuses the same PendingIntent and
			// replaces this alarm.
			PendingIntent prOrderStatus = PendingIntent.getBroadcast(context,
					0, intentOrderStatus, 0);
			amTrackingDistance.setRepeating(AlarmManager.RTC_WAKEUP,
					calendarOrderBookingStart.getTimeInMillis(),
					15 * 60 * 1000, prOrderStatus);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uses the first stored credential row. It sets "HometoLogin" to "1" and passes user, pass and
	 * imei to LoginActivity's checklogindataForDataUpdate with this screen's context; if no row
	 * exists, nothing happens.
	 */
	public void updatedata() {

		Cursor c = dm.getuserpass();
		if (c.getCount() > 0) {
			if (c.moveToFirst()) {
				String user = "", pass = "", imei = "";
				user = c.getString(c.getColumnIndex("user"));
				pass = c.getString(c.getColumnIndex("pass"));
				imei = c.getString(c.getColumnIndex("imei"));
				Constants.setPrefrence(mContext, "HometoLogin", "1");
				new LoginActivity().checklogindataForDataUpdate(mContext, user, pass, imei);

			}
		}

	}

	/**
	 * The main data upload without confirmation. It needs a connection and at least 20 MB free,
	 * and it starts PostDataAsyncTask only when checkforsyncupdate reports pending rows.
	 */
	public void syncdatap() {

		if (cd.isConnectingToInternet()) {
			// The shared field is replaced before the task starts, because doInBackground calls
			// the collectors on whatever syncdata holds at that moment.
			syncdata = new GetSyncData(mContext);

			File path1 = Environment.getExternalStorageDirectory();
			String path = path1.getPath();

			StatFs stat = new StatFs(path);
			long availSize;
			long blockSize;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				blockSize = stat.getBlockSizeLong();
				availSize = stat.getAvailableBlocksLong() * blockSize;
			} else {
				blockSize = stat.getBlockSize();
				availSize = stat.getAvailableBlocks() * blockSize;
			}
			long mb = (1024 * 1024);
			long availableMegs = availSize / mb;
			Log.i("", "Available MB : " + availableMegs);

			if (availableMegs < 20) {
				Toast.makeText(mContext, "Please delete some internal memory",
						Toast.LENGTH_LONG).show();
			} else {

				try {

					Cursor c = dm.checkforsyncupdate();
					if (c.getCount() > 0) {
						// The upload calls run in the background while the progress dialog from
						// onPreExecute is shown; onPostExecute applies the result on the UI thread.
						new PostDataAsyncTask(mContext).execute();
					} else {
						Toast.makeText(mContext, "No file to Sync",
								Toast.LENGTH_LONG).show();
						Generate_Notification.getInstance(mContext).GenerateNotification();

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			showNetworkAlert();
		}

	}

	/**
	 * Same steps as updatedata, but calls checklogindataForRetailerUpdate instead.
	 */
	public void updateRetailer() {

		Cursor c = dm.getuserpass();
		if (c.getCount() > 0) {
			if (c.moveToFirst()) {
				String user = "", pass = "", imei = "";
				user = c.getString(c.getColumnIndex("user"));
				pass = c.getString(c.getColumnIndex("pass"));
				imei = c.getString(c.getColumnIndex("imei"));
				Constants.setPrefrence(mContext, "HometoLogin", "1");
				new LoginActivity().checklogindataForRetailerUpdate(mContext, user, pass, imei);

			}
		}

	}

	/**
	 * Uploads every sales table through GetSyncData and handles the JSON reply. On "Y" it records
	 * the sync time, marks the sent rows, deletes sync files and animates the progress bar to 100
	 * before closing it.
	 */
	public class PostDataAsyncTask extends AsyncTask<String, String, String> {
		/**
		 * Progress value shared between the counting thread started in onPostExecute and the
		 * runnables it posts to the handler.
		 */
		int progressBarStatus = 0;
		/**
		 * The Handler is bound to the thread that builds the task, which is the main thread for
		 * every caller shown here, so its runnables update the dialog on that thread.
		 */
		private Handler progressBarHandler = new Handler();

		private ProgressDialog dialog;

		ProgressDialog progress;

		/**
		 * Replaces the outer mContext with the given context; every caller shown here passes
		 * mContext itself, so the value stays the same.
		 */
		PostDataAsyncTask(Context context) {
			mContext = context;

			dialog = new ProgressDialog(mContext);
			progress = new ProgressDialog(mContext);
		}

		/**
		 * Can be called from any thread, because the toast is posted to the activity's UI thread.
		 */
		public void showToast(final String toast) {
			Home.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
				}
			});
		}

		public void onProgressUpdate(String... args) {
			progress.setProgress(Integer.parseInt(args[0]));
		}

		/**
		 * Shows a non-cancellable horizontal progress dialog from 0 to 100 before the background
		 * work starts.
		 */
		protected void onPreExecute() {
			progress.setTitle("Please Wait!!");
			progress.setCancelable(false);
			progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progress.setProgress(0);
			progress.setMax(100);
			progress.show();
			super.onPreExecute();

		}

		/**
		 * Calls each GetSyncData collector in a fixed order, then getalldata, whose reply is the
		 * result. If any call throws, the exception is printed and the result stays "", which
		 * onPostExecute cannot parse as JSON, so the user gets the "try after some time" message.
		 */
		@Override
		protected String doInBackground(String... arg0) {
			String result = "";

			try {
				progress.setMessage("Uploading");

				syncdata.getSyncAttandance();
				syncdata.getSyncFireTracking1();
				syncdata.getSyncCreateCustomer();
				syncdata.getSyncCallWiseReporting();
				syncdata.getSyncExpense();
				syncdata.getLatAndLongData();
				syncdata.getSyncPrimarySale();
				syncdata.getDailyreporting();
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

				result = syncdata.getalldata();

				Environment.getExternalStorageDirectory();

				// progressBarStatus takes the dialog's current value, 0 right after onPreExecute,
				// so the success animation counts up from there.
				progressBarStatus = progress.getProgress();

				progress.setProgress(progressBarStatus);

			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		/**
		 * Expects a JSON object with "response" and "unique_id". A missing key or text that is not
		 * JSON throws and goes to the outer catch, which shows the failure toast and closes the
		 * dialog.
		 */
		@Override
		protected void onPostExecute(String result) {
			Generate_Notification.getInstance(Home.this).GenerateNotification();
			try {

				JSONObject jsonObj = new JSONObject(result);
				String st = jsonObj.getString("response");
				String imgId = jsonObj.getString("unique_id");
				if (imgId == null)
					imgId = "";

				// "Y" is the only reply that marks local rows as sent and starts the success
				// animation.
				if (st.equals("Y")) {

					Calendar calendar = Calendar.getInstance();
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
							"yyyyMM", Locale.getDefault());

					Date currentMonth = null;
					try {
						if (st != null && !st.equals("")) {
							// st is already known to be "Y" here, so UpdateDataStatus1 always runs
							// with the unique_id returned by the server.
							dm.UpdateDataStatus1(imgId);
						}
						cv.clear();
						String syncDate = Validation.getDate1();
						final String getTime = Validation.getTime();
						cv.put("date", syncDate);
						cv.put("time", getTime);
						// Adds a row to the sync log; initData shows the last row of this log as
						// "Last synced".
						dm.InsertData("lasttimesyncdateandtime", cv, "id");
						Calendar cal1 = Calendar.getInstance();
						// Gets the current month as yyyyMM, parses it and steps back one month. In
						// January of year N this gives (N−1) followed by 12, so the previous
						// month's "<yyyyMM>sync.txt" file is deleted.
						SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
						String dateNow = sdf.format(cal1.getTime());

						try {
							currentMonth = simpleDateFormat.parse(String
									.valueOf(dateNow));
						} catch (ParseException e) {
							e.printStackTrace();
						}

						calendar.setTime(currentMonth);
						calendar.add(Calendar.MONTH, -1);
						String dbber1 = simpleDateFormat.format(calendar
								.getTime());
						try {
							calendar.setTime(simpleDateFormat.parse(String
									.valueOf(dbber1)));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						File sdCard = Environment.getExternalStorageDirectory();
						File aFile = new File(sdCard + "/BaseProductData/"
								+ dbber1 + "sync.txt");
						if (aFile.exists()) {
							aFile.delete();
						}
					} catch (android.net.ParseException e) {
						e.printStackTrace();
					}

					// After status rows are removed, each listed table gets delete_status = 1 so
					// the rows are not sent again.
					dm.deletestatusofsyncdata();
					cv.clear();
					cv.put("delete_status", 1);
					dm.UpdateDataStatus("track_location", cv);
					dm.UpdateDataStatus("retailerTableConditional", cv);
					dm.UpdateDataStatus("gift_table", cv);
					dm.UpdateDataStatus("Payment_Collection_Data", cv);
					dm.UpdateDataStatus("daily_report_store_table", cv);
					dm.UpdateDataStatus("Root_Plan", cv);
					dm.UpdateDataStatus("new_track", cv);
					dm.UpdateDataStatus("Balance_Stock", cv);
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
					// daily_status is set to 1 only when the attendance table has rows, and cv is
					// cleared first so only that column changes.
					if (dm.getcount("attendance_store_table") > 0) {
						cv.clear();
						cv.put("daily_status", 1);
						dm.UpdateDataStatus("attendance_store_table", cv);
					}

					// The current sync.txt is deleted after a "Y" reply, as it is after "N" and
					// any other reply.
					File sdCard = Environment.getExternalStorageDirectory();
					File aFile = new File(sdCard, "/BaseProductData/sync.txt");
					Generate_Notification.getInstance(mContext).GenerateNotification();
					aFile.delete();

					// Counts from progressBarStatus to 100, one step every 60 ms, so from 0 this
					// takes 100 × 60 = 6,000 ms. It then shows the success toast, waits 2,000 ms
					// and closes the dialog, about 8 seconds in all.
					new Thread(new Runnable() {

						public void run() {

							while (progressBarStatus < 100) {

								try {
									Thread.sleep(60);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}

								progressBarStatus = progressBarStatus + 1;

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
					}).start();

				}

				else if (st.equals("N")) {
					Toast.makeText(
							mContext,
							" Data not Saved on server due to internet speed slow",
							Toast.LENGTH_LONG).show();
					File sdCard = Environment.getExternalStorageDirectory();
					File aFile = new File(sdCard, "/BaseProductData/sync.txt");
					aFile.delete();
				}

				else {
					File sdCard = Environment.getExternalStorageDirectory();
					File aFile = new File(sdCard, "/BaseProductData/sync.txt");
					aFile.delete();
					Toast.makeText(mContext, "No File To Sync",
							Toast.LENGTH_LONG).show();
					progress.dismiss();

				}
			}
			catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(mContext,
						" Data not Saved on server.please try after some time",
						Toast.LENGTH_LONG).show();
				progress.dismiss();

			}

		}

	}

	/**
	 * Daily-reporting-others counterpart of PostDataAsyncTask. It uses a different set of
	 * collectors and tables, and the server reply is compared as plain text instead of JSON.
	 */
	public class PostDataAsyncTask1 extends AsyncTask<String, String, String> {

		int progressBarStatus = 0;
		private Handler progressBarHandler = new Handler();

		private ProgressDialog dialog;

		ProgressDialog progress;

		PostDataAsyncTask1(Context context) {
			mContext = context;

			dialog = new ProgressDialog(mContext);
			progress = new ProgressDialog(mContext);
		}

		public void showToast(final String toast) {
			Home.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
				}
			});
		}

		public void onProgressUpdate(String... args) {
			progress.setProgress(Integer.parseInt(args[0]));
		}

		protected void onPreExecute() {
			progress.setTitle("Please Wait!!");
			progress.setCancelable(false);
			progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progress.setProgress(0);
			progress.setMax(100);
			progress.show();
			super.onPreExecute();

		}

		/**
		 * Collects each daily-reporting category in order and returns getalldata1's reply. A
		 * NullPointerException also shows a "No File Found To Sync" toast through showToast.
		 */
		@Override
		protected String doInBackground(String... arg0) {
			String result = "";

			try {

				progress.setMessage("Uploading");

				syncdata.getRoutineMarketWorking();
				syncdata.getVisitToInstitutionKeyParties();
				syncdata.getRoutineVisitToDistributor();
				syncdata.getVisitNewDistributorAppointment();
				syncdata.getVisitNewSuperStokiestAppointment();
				syncdata.getParticipationAtPromotionalActivity();
				syncdata.getRoutineVisitToSuperStokiest();

				syncdata.getReviewMeetingWithSeniors();
				syncdata.getStockDestuction();
				syncdata.getMarketWorkingNewProductLaunch();

				syncdata.getTimeAtWhichDaysWork();

				syncdata.getCompetitorsActivity();
				syncdata.getWeeklySalesReview();
				syncdata.getMonthlyJourneyCycleMeet();
				Environment.getExternalStorageDirectory();
				result = syncdata.getalldata1();

				Log.v("result", result);

				progressBarStatus = progress.getProgress();

				progress.setProgress(progressBarStatus);

			} catch (NullPointerException e) {
				e.printStackTrace();
				showToast("No File Found To Sync.Some data missing.");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		/**
		 * Only an exact "Y" marks rows sent and animates; "N", any other text and exceptions all
		 * return early, so deleteNewRetailerData runs only after a "Y" reply.
		 */
		@Override
		protected void onPostExecute(String result) {
			Log.v("MAIN_RESPONSE", result);
			try {

				switch (result) {
				case "Y":
					Calendar calendar = Calendar.getInstance();
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
							"yyyyMM", Locale.getDefault());

					Date currentMonth = null;
					try {
						cv.clear();
						String syncDate = Validation.getDate1();
						final String getTime = Validation.getTime();
						cv.put("date", syncDate);
						cv.put("time", getTime);
						dm.InsertData("lasttimesyncdateandtime", cv, "id");
						Calendar cal1 = Calendar.getInstance();
						SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
						String dateNow = sdf.format(cal1.getTime());

						try {
							currentMonth = simpleDateFormat.parse(String
									.valueOf(dateNow));
						} catch (ParseException e) {
							e.printStackTrace();
						}

						calendar.setTime(currentMonth);
						calendar.add(Calendar.MONTH, -1);
						String dbber1 = simpleDateFormat.format(calendar
								.getTime());
						try {
							calendar.setTime(simpleDateFormat.parse(String
									.valueOf(dbber1)));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						File sdCard = Environment.getExternalStorageDirectory();
						File aFile = new File(sdCard + "/BaseProductData/"
								+ dbber1 + "sync.txt");
						if (aFile.exists()) {
							aFile.delete();
						}
					} catch (android.net.ParseException e) {
						e.printStackTrace();
					}
					// Removes the daily-reporting sync status rows, then sets delete_status = 1 on
					// each daily-reporting table sent.
					dm.deletestatusofdailyreportingsyncdata();
					cv.clear();
					cv.put("delete_status", 1);
					dm.UpdateDataStatus("routine_market_working", cv);
					dm.UpdateDataStatus("visit_to_institutions", cv);
					dm.UpdateDataStatus("routine_visit_to_distributor", cv);
					dm.UpdateDataStatus("visit_new_distributor_appointment", cv);
					dm.UpdateDataStatus("visit_new_super_stokiest_appointment",
							cv);
					dm.UpdateDataStatus("participation_at_promotional", cv);
					dm.UpdateDataStatus("routine_visit_to_super_stokiest", cv);
					dm.UpdateDataStatus("weekly_sale_review", cv);
					dm.UpdateDataStatus("monthly_journey_cycle_meet", cv);
					dm.UpdateDataStatus("review_meeting_with_senior", cv);
					dm.UpdateDataStatus("stock_destruction", cv);
					dm.UpdateDataStatus("market_working_product_launching", cv);
					dm.UpdateDataStatus("competitors", cv);
					dm.UpdateDataStatus("time_at_which_day", cv);
					dm.UpdateDataStatus("daily_reporting_new", cv);
					dm.UpdateDataStatus("new_track", cv);

					File externalStorage = Environment.getExternalStorageDirectory();
					File syncTxtFile = new File(externalStorage, "/BaseProductData/sync.txt");
					syncTxtFile.delete();
					// Same timed count to 100 as in PostDataAsyncTask: 60 ms per step, then a
					// toast, a 2-second wait and the dialog closing.
					new Thread(new Runnable() {

						public void run() {

							while (progressBarStatus < 100) {

								try {
									Thread.sleep(60);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}

								progressBarStatus = progressBarStatus + 1;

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
					}).start();
					break;

				// Unlike PostDataAsyncTask, this branch closes no dialog after "N".
				case "N":
					Toast.makeText(
							mContext,
							" Data not Saved on server due to internet speed slow",
							Toast.LENGTH_LONG).show();
					File sdCard1 = Environment.getExternalStorageDirectory();
					File aFile = new File(sdCard1, "/BaseProductData/sync.txt");
					aFile.delete();
					return;

				default:
					File sdCard2 = Environment.getExternalStorageDirectory();
					File syncFile = new File(sdCard2, "/BaseProductData/sync.txt");
					syncFile.delete();
					progress.dismiss();
					return;
				}

			}
			catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(mContext,
						" Data not Saved on server.please try after some time",
						Toast.LENGTH_LONG).show();
				progress.dismiss();
				return;

			}
			// Reached only after "Y"; a failure while deleting new retailer data is ignored.
			try {
				if (dm.deleteNewRetailerData() > 0) {
					Log.e("Home", "Data deleted successfully");
				}
			} catch (Exception e) {

			}

		}

	}

	/**
	 * Chooser between retailer flows: the OK button opens the existing-retailer dealer list, and
	 * the cancel button opens CreateRetailer with "ACTIVITY_TAG_RETAILER" set to "HOME_ACTIVITY".
	 * Both choices finish Home.
	 */
	public void FulfillmentPage2() {
		final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);

		ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
		TextView tvTitle = (TextView) dialog
				.findViewById(R.id.txt_dialog_title);
		TextView tvTextDialog = (TextView) dialog
				.findViewById(R.id.text_dialog);

		Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		Button btnOk = (Button) dialog.findViewById(R.id.Ok_btn);

		icon.setImageDrawable(getResources().getDrawable(
				android.R.drawable.ic_dialog_alert));

		tvTitle.setText("Choose Option");

		btnCancel.setText("New Retailer");
		btnOk.setText("Existing Retailer");

		btnOk.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				Intent intent = new Intent(mContext, Dealer_Activity12.class);
				startActivity(intent);
				overridePendingTransition(
						R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				finish();
				dialog.dismiss();

			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CreateRetailer.class);
				Constants.setPrefrence(mContext, "ACTIVITY_TAG_RETAILER",
						"HOME_ACTIVITY");
				startActivity(intent);
				overridePendingTransition(
						R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				finish();
				dialog.dismiss();
			}

		});

		dialog.show();

	}

	/**
	 * Chooser between fulfillment reports: "Date Wise" opens FullFillMentReportActivity2 and
	 * finishes Home, while "SKU Wise" opens the detail report with extra TAG "Home" and keeps Home
	 * open.
	 */
	public void FulfillmentPage() {

		final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);

		ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
		TextView tvTitle = (TextView) dialog
				.findViewById(R.id.txt_dialog_title);
		TextView tvTextDialog = (TextView) dialog
				.findViewById(R.id.text_dialog);

		Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		Button btnOk = (Button) dialog.findViewById(R.id.Ok_btn);

		icon.setImageDrawable(getResources().getDrawable(
				android.R.drawable.ic_dialog_alert));

		tvTitle.setText("Choose Option");

		btnCancel.setText("SKU Wise");
		btnOk.setText("Date Wise");

		btnOk.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				startActivity(new Intent(mContext,
						FullFillMentReportActivity2.class));
				overridePendingTransition(
						R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				finish();
				dialog.dismiss();

			}
		});

		btnCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(mContext,
						DetailFullFillmentActivity.class);
				intent.putExtra("TAG", "Home");
				startActivity(intent);
				overridePendingTransition(
						R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				dialog.dismiss();
			}

		});

		dialog.show();

	}

	/**
	 * Same connection and 20 MB checks as syncdatap, but for the daily-reporting tables. It counts
	 * pending rows with checkfordailyreportingsyncupdate and blocks on PostDataAsyncTask1 with
	 * get().
	 */
	public void syncdatareportingothers() {

		if (cd.isConnectingToInternet()) {
			syncdata = new GetSyncData(mContext);

			File path1 = Environment.getExternalStorageDirectory();
			String path = path1.getPath();

			StatFs stat = new StatFs(path);
			long availSize;
			long blockSize;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				blockSize = stat.getBlockSizeLong();
				availSize = stat.getAvailableBlocksLong() * blockSize;
			} else {
				blockSize = stat.getBlockSize();
				availSize = stat.getAvailableBlocks() * blockSize;
			}
			long mb = (1024 * 1024);
			long availableMegs = availSize / mb;
			Log.i("", "Available MB : " + availableMegs);

			if (availableMegs < 20) {
				Toast.makeText(mContext, "Please delete some internal memory",
						Toast.LENGTH_LONG).show();
			} else {

				try {

					Cursor c = dm.checkfordailyreportingsyncupdate();
					if (c.getCount() > 0) {
						// get() holds the main thread until the background upload returns; the
						// result handling in onPostExecute runs after this method returns.
						new PostDataAsyncTask1(mContext).execute().get();
					} else {
						Toast.makeText(mContext, "No file to Sync",
								Toast.LENGTH_LONG).show();
						Generate_Notification.getInstance(mContext).GenerateNotification();

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			showNetworkAlert();
		}

	}

	/**
	 * Sets a one-shot RTC_WAKEUP alarm to trackingDistanceReceiver three minutes after today's
	 * copy of the last tracked time. The value from getLastTrack must split on ":" into at least
	 * three integers, or the exception is printed and no alarm is set.
	 */
	public void setTrackingDistanceNotificationAlarm(Context context) {

		try {
			Calendar calendarTrackingDistanceStatus = Calendar.getInstance();

			String lastSystemTime = dm.getLastTrack().trim();
			String[] stringArray = lastSystemTime.split(":");
			calendarTrackingDistanceStatus.set(Calendar.HOUR_OF_DAY,
					Integer.parseInt(stringArray[0]));
			calendarTrackingDistanceStatus.set(Calendar.MINUTE,
					Integer.parseInt(stringArray[1]));
			calendarTrackingDistanceStatus.set(Calendar.SECOND,
					Integer.parseInt(stringArray[2]));
			calendarTrackingDistanceStatus.set(Calendar.MILLISECOND, 0);

			AlarmManager amTrackingDistance = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			// fires three minutes after the last tracked time
			Long timeOfALarm = (3 * 60 * 1000) + calendarTrackingDistanceStatus.getTimeInMillis();

			// For example, a last track of "14:05:30" sets today 14:05:30.000, and adding 180,000
			// ms gives a trigger at 14:08:30; a time already past fires at once.
			Intent intentOrderStatus = new Intent(context,
					trackingDistanceReceiver.class);
			PendingIntent prOrderStatus = PendingIntent.getBroadcast(context,
					0, intentOrderStatus, 0);
			// Request code 0 with no flags means a new call replaces any alarm set earlier by this
			// method.
			amTrackingDistance.set(AlarmManager.RTC_WAKEUP,
					timeOfALarm, prOrderStatus);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
