/*
 * Keeps periodic tracking running by scheduling a repeating wake-up alarm that broadcasts to
 * TrackingAlarmReceiver every 45 minutes, starting at once. Each start replaces the previous alarm
 * rather than adding another. When the task is removed or the service is destroyed, it sets a
 * one-shot alarm that starts the service again, which in turn reschedules the tracking alarm.
 * Binding is not supported, so the service is used only through startService. The static time
 * helpers compare "HH:mm" strings.
 */
package pritalor.patanjali.NewTrack4;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;

@SuppressLint("SimpleDateFormat")
public class UserTrackingService  extends Service
{
	private String TAG = getClass().getSimpleName();
	// Broadcast that fires TrackingAlarmReceiver
	private PendingIntent alarmIntent;
	Context mCtx;
	DataBaseManipulate db;
	@Override
	public IBinder onBind(Intent arg0) 
	{
		// Binding always throws, so clients must start the service rather than bind to it.
		throw new UnsupportedOperationException("Not yet implemented");
	}
	@Override
	public void onCreate() 
	{
		mCtx = this;
		db = new DataBaseManipulate(mCtx);

	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// declare the AlarmManager object
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

		try {
			// The alarm is set whatever the time of this start: TrackingAlarmReceiver checks the
			// stored start and end times on each broadcast.
			// creates a new pending intent - sends out an intent which calls the TrackingAlarmReceiver class
			alarmIntent = PendingIntent.getBroadcast(
					this,
					0,
					new Intent(this, TrackingAlarmReceiver.class),
					0);

			if (am != null) {
				// repeat every 45 minutes
				am.setRepeating(AlarmManager.RTC_WAKEUP,
								System.currentTimeMillis(),

								1000*45*60,
						alarmIntent);



			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// START_STICKY asks the system to recreate the service after it is killed, and
		// onStartCommand then resets the alarm.
		return Service.START_STICKY; // run until explicitly stopped.

	}
	public void onTaskRemoved(Intent rootIntent)
	{
		super.onTaskRemoved(rootIntent);
		Intent restartService = new Intent(getApplicationContext(), this.getClass());
		restartService.setPackage(getPackageName());
		// Request code 1 keeps this restart PendingIntent apart from the tracking broadcast;
		// ELAPSED_REALTIME at the current time fires as soon as possible but does not wake a
		// sleeping device.
		PendingIntent restartServicePI = PendingIntent.getService(getApplicationContext(), 1, restartService, PendingIntent.FLAG_ONE_SHOT);
		AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), restartServicePI);
		Log.v(TAG, "Task Removed !!!");
	}

	public void onDestroy()
	{
		super.onDestroy();
		Intent restartService = new Intent(getApplicationContext(), this.getClass());
		restartService.setPackage(getPackageName());
		PendingIntent restartServicePI =PendingIntent.getService(getApplicationContext(), 1, restartService, PendingIntent.FLAG_ONE_SHOT);
		AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		// The restart is scheduled one second after destruction.
		alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, restartServicePI);
		Log.v(TAG, "Service Stopped !!!");
	}


	/**
	 * Strictly later at minute precision; unparseable input returns false.
	 */
	public static boolean compareTime(String userTime, String currentTime) {
		SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
		Date strDate;
		boolean decide = false;
		try {
			strDate = sdfs.parse(userTime);
			if (sdfs.parse(currentTime).after(strDate)) {
				System.out.println("To-Time is Greater than From-Time");
				decide = true;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return decide;
	}

	/**
	 * True only when both strings name the same hour and minute; seconds after "HH:mm" are
	 * ignored, and parse failures return false.
	 */
	public static boolean compareTimeEquality(String userTime, String currentTime) {
		SimpleDateFormat sdfs = new SimpleDateFormat("HH:mm");
		Date strDate;
		boolean decide = false;
		try {
			strDate = sdfs.parse(userTime);
			if (sdfs.parse(currentTime).equals(strDate)) {
				System.out.println("User-Time is Equals to Current-Time");
				decide = true;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return decide;
	}
	public void onLowMemory()
	{
		super.onLowMemory();
		Log.v(TAG, "onLowMemory");
	}

	public boolean onUnbind(Intent intent)
	{
		Log.v(TAG, "onUnbind");
		return super.onUnbind(intent);
	}

	public void onRebind(Intent intent)
	{
		super.onRebind(intent);
		Log.v(TAG, "onRebind");
	}

}
