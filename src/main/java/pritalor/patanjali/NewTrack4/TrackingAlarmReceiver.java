/*
 * Records a location point and then uploads pending data each time the tracking alarm fires, but
 * only inside the working window whose start and end times are stored in the database. onReceive
 * reads today's last tracking time, and if none exists or more than 45 minutes have passed, it
 * stores a new_track row. That row holds the cell identity, GPS coordinates, a location string and
 * a GPS-on flag. A successful insert starts PostDataAsyncTask, which runs the sync calls off the
 * main thread. When the server answers "Y", it marks the synced tables and removes last month's
 * sync file.
 */
package pritalor.patanjali.NewTrack4;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Notification.Generate_Notification;

public class TrackingAlarmReceiver extends BroadcastReceiver {
	Context mCtx;
	private String TAG = getClass().getSimpleName();
	DataBaseManipulate dm, dbhelper;
	GetSyncData syncdata;
	String time1 = "", mcc_mnc_cell_id = "", lat = "", lng = "", time = "", date = "", location = "";
	double lati = 0.0, longi = 0.0;
	/**
	 * Shared only with PostDataAsyncTask.onPostExecute, which clears it before reuse; both insert
	 * paths in onReceive build their own local ContentValues.
	 */
	ContentValues cv = new ContentValues();
	String gpsEnabledFlag;
	GPSTracker gps;
	DataBaseManipulate db;

	@Override
	public void onReceive(Context mContext, Intent mIntent) {
		mCtx = mContext;
		dm = new DataBaseManipulate(mCtx);
		dbhelper = new DataBaseManipulate(mCtx);
		syncdata = new GetSyncData(mCtx);
		gps = new GPSTracker(mCtx);
		db = new DataBaseManipulate(mCtx);

		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		Calendar cc2 = Calendar.getInstance();

		// Both stored times must have at least three colon-separated numeric parts, or the split
		// indexing or Integer.parseInt below throws and the broadcast ends without recording
		// anything.
		String starttime = db.checkStarttime();
		String endtiem = db.checkEndtime();


		String[] separated1 = starttime.split(":");
		String s1 = separated1[0];
		String b1 = separated1[1];
		String x1 = separated1[2];

		c1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(s1));
		c1.set(Calendar.MINUTE, Integer.parseInt(b1));
		c1.set(Calendar.SECOND, Integer.parseInt(x1));
		c1.set(Calendar.MILLISECOND, 0);


		String[] separated2 = endtiem.split(":");
		String s2 = separated2[0];
		String b2 = separated2[1];
		String x2 = separated2[2];

		c2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(s2));
		c2.set(Calendar.MINUTE, Integer.parseInt(b2));
		c2.set(Calendar.SECOND, Integer.parseInt(x2));
		c2.set(Calendar.MILLISECOND, 0);

		long millis2 = cc2.getTimeInMillis();
		long millis1 = c1.getTimeInMillis();
		long millis = c2.getTimeInMillis();
		String starttime1 = db.checkStarttime();
		String endtime1 = db.checkEndtime();

		// Both comparisons are strict and minute-precise, so a point is only taken when start <
		// now < end; at exactly the start or end minute nothing is recorded.
		if (compareTime(starttime1, Validation.getTime())) {

			if (compareTime(Validation.getTime(), endtime1)) {


				date = Validation.getDate();
				// Every row for today is walked, so time1 ends up with the time of the last row
				// the cursor returns.
				Cursor mListCursor = dm.getTracking(date);
				if (mListCursor != null && mListCursor.getCount() > 0) {
					while (mListCursor.moveToNext()) {
						mListCursor.getString(mListCursor
								.getColumnIndex("date"));
						time1 = mListCursor.getString(mListCursor
								.getColumnIndex("time"));
					}
				}
				if (mListCursor != null)
					mListCursor.close();
				if (time1 == null)
					time1 = "";
				String currenttime = Validation.getTime();
				// A non-empty time means a point already exists today and the 45-minute spacing
				// applies; otherwise the else branch records the first point of the day at once.
				if (!time1.equals("")) {

					// only record a new point once 45 minutes have passed since the last one
					long diff = Validation.getDiffernceMinute(time1,
							currenttime);
					// Strictly greater: a gap of 45 minutes is skipped and 46 minutes records a
					// point.
					if (diff > 45) {

						Generate_Notification.getInstance(mCtx)
								.GenerateNotification();
						mcc_mnc_cell_id = Constants
								.getMcc_Mnc_Lac_CellId(mCtx);
						lati = gps.getLatitude();
						longi = gps.getLongitude();
						location = Constants.showLocatonString(lati,
								longi, mCtx);
						date = Validation.getDate();
						time = Validation.getTime();

						LocationManager locationManager = (LocationManager) mCtx
								.getSystemService(Context.LOCATION_SERVICE);

						// Stored as "1"/"0" so the row shows whether the GPS provider was on when
						// the coordinates were read.
						if (locationManager
								.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
							gpsEnabledFlag = "1";
						} else {
							gpsEnabledFlag = "0";

						}
						ContentValues cv = new ContentValues();

						cv.put("mcc_mnc_cell_id", mcc_mnc_cell_id);
						cv.put("lati", String.valueOf(lati));
						cv.put("longi", String.valueOf(longi));
						cv.put("location", location);
						cv.put("date", date);
						cv.put("time", time);
						cv.put("gps", gpsEnabledFlag);
						// Sync is started only when the insert reports a positive row id; a failed
						// insert uploads nothing.
						if (dm.InsertData("new_track", cv, "id") > 0) {
							Log.e(TAG, "Data Saved");
							new PostDataAsyncTask().execute();
						}

					}

				} else {


					// Same recording steps as the 45-minute branch, without the notification.
					mcc_mnc_cell_id = Constants
							.getMcc_Mnc_Lac_CellId(mCtx);
					lati = gps.getLatitude();
					longi = gps.getLongitude();
					location = Constants.showLocatonString(lati,
							longi, mCtx);
					date = Validation.getDate();
					time = Validation.getTime();

					LocationManager locationManager = (LocationManager) mCtx
							.getSystemService(Context.LOCATION_SERVICE);

					if (locationManager
							.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
						gpsEnabledFlag = "1";
					} else {
						gpsEnabledFlag = "0";

					}
					ContentValues cv = new ContentValues();

					cv.put("mcc_mnc_cell_id", mcc_mnc_cell_id);
					cv.put("lati", String.valueOf(lati));
					cv.put("longi", String.valueOf(longi));
					cv.put("location", location);
					cv.put("date", date);
					cv.put("time", time);
					cv.put("gps", gpsEnabledFlag);
					if (dm.InsertData("new_track", cv, "id") > 0) {
						Log.e(TAG, "Data Saved");
						new PostDataAsyncTask().execute();
					}
				}
			}

		}
	}

	/**
	 * Parses both strings with "HH:mm", so any trailing seconds are ignored; "09:00:59" against
	 * "09:00:10" compares equal and returns false. Returns true only when currentTime is strictly
	 * later, and false if either string fails to parse.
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
	 * Runs the full upload on a worker thread and applies the result on the main thread, where the
	 * database updates and file deletion happen.
	 */
	public class PostDataAsyncTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... arg0) {
			String result = "";
			try {

				// The sync calls run one after another; an exception in any of them skips the
				// rest, including getalldata, and result stays "".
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
				// The upload outcome: "Y" for success and "N" for a negative answer; any other
				// value, including "" after an exception, counts as no response.
				result = syncdata.getalldata();

			} catch (NullPointerException ne) {
				ne.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onPostExecute(String result) {
			// Only a "Y" answer marks the local rows as synced; "N" or no response leaves every
			// table unchanged, so the data is sent again on a later run.
			if (result.equals("Y")) {
				System.out.println("Alarm Receiver response y------------");
				db.deletestatusofsyncdata();
				// Cleared first because the field is shared, so only delete_status is written by
				// each UpdateDataStatus call below.
				cv.clear();
				cv.put("delete_status", 1);
				db.UpdateDataStatus("track_location", cv);
				db.UpdateDataStatus("new_track", cv);
				db.UpdateDataStatus("gift_table", cv);
				db.UpdateDataStatus("Payment_Collection_Data", cv);
				db.UpdateDataStatus("daily_report_store_table", cv);
				db.UpdateDataStatus("Root_Plan", cv);
				db.UpdateDataStatus("Balance_Stock", cv);
				db.UpdateDataStatus("hr_feedback", cv);
				db.UpdateDataStatus("damage_replace_table", cv);
				db.UpdateDataStatus("attendance_store_table", cv);
				db.UpdateDataStatus("tempdatastore", cv);
				db.UpdateDataStatus("customer_store_table", cv);
				db.UpdateDataStatus("daily_report_store_table", cv);
				db.UpdateDataStatus("ISR_Detail", cv);
				db.UpdateDataStatus("check_out", cv);
				db.UpdateDataStatus("complaint_table", cv);
				db.UpdateDataStatus("Primary_Sale", cv);
				db.UpdateDataStatus("Compittior_Table", cv);

				db.UpdateDataStatus("geofancing_timedetails_table", cv);
				db.UpdateDataStatus("reason", cv);
				db.UpdateDataStatus("Daily_Sales_Report", cv);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM",
						Locale.getDefault());

				// delete the previous month's sync file
				try {
					// Formatting and re-parsing "yyyyMM" moves the date to the first of this
					// month, so subtracting one month never skips a short month. January therefore
					// rolls back to 12 of the previous year, and the file name becomes that yyyyMM
					// value plus "sync.txt".
					Calendar aCalendar = Calendar.getInstance();

					SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMM");
					String dt = sdf1.format(aCalendar.getTime());
					Date date = sdf.parse(String.valueOf(dt));
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);

					calendar.add(Calendar.MONTH, -1);
					dt = sdf.format(calendar.getTime());
					calendar.setTime(sdf.parse(String.valueOf(dt)));
					String fileName = dt + "sync.txt";
					File f = new File(Environment.getExternalStorageDirectory()
							+ "/BaseProductData/" + fileName);
					// A missing file is not an error; only an existing one is deleted.
					if (f.exists()) {
						f.delete();
					}

				} catch (ParseException e) {
					e.printStackTrace();
				}
		} else if(result.equals("N")) {
				System.out.println("Alarm Receiver response N------------");
			} else{
				System.out.println("Alarm Receiver response No Response------------");
			}
		}
	}
	}
