package pritalor.patanjali.AllSyncMethod;

import android.database.Cursor;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.WriteExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each get method reads one local table through sync_common_method, turns every row into a
 * JSONObject and stores the resulting array in jsonobj under a fixed key. jsonobj must be assigned
 * before any of these methods runs, since every method puts into it.
 */
public class GetSyncData {
	Util u;

	Cursor cursor = null;
	private DataBaseManipulate db;

	/**
	 * Ends each error record written to the error file.
	 */
	String seaprater = "##|##";
	/**
	 * Separates the fields inside one error record.
	 */
	String errseaprater = "#=#";

	public JSONObject jsonobj = null;

	// ===== Get Routine Visit To Distributor =====

	public void getRoutineVisitToDistributor() {
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;

			// A null cursor or an empty table still writes the key, with an empty array.
			Cursor c = db.sync_common_method("routine_visit_to_distributor");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						// Columns are looked up by name, so these strings must match the table
						// schema exactly. An unknown name gives index -1, getString then throws,
						// and the method logs the error and writes no key at all.
						String distributor_name = c.getString(c
								.getColumnIndex("distributor_name"));
						String town_name = c.getString(c
								.getColumnIndex("town_name"));
						String stock_taking = c.getString(c
								.getColumnIndex("stock_taking_acticities"));
						String primary_order = c.getString(c
								.getColumnIndex("primary_order_activity"));
						String market_outstanding = c.getString(c
								.getColumnIndex("market_outstanding"));
						String distributor_outstanding = c.getString(c
								.getColumnIndex("distributor_outstanding"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						c.getString(c.getColumnIndex("distributor_outstanding"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						String correct_price = c.getString(c
								.getColumnIndex("correct_price"));
						String trade_scheme = c.getString(c
								.getColumnIndex("trade_scheme"));
						String month_to_date_secondary = c.getString(c
								.getColumnIndex("month_to_date_secondary"));
						String month_to_date_stock_position = c.getString(c
								.getColumnIndex("month_to_date_stock_position"));
						String month_to_date_primary = c.getString(c
								.getColumnIndex("month_to_date_primary"));
						String market_observation = c.getString(c
								.getColumnIndex("market_observation"));
						// JSONObject.put with a null value removes the key, so NULL columns are
						// left out of the row object rather than sent as null.
						JSONObject jobj = new JSONObject();
						// The JSON keys are not always the column names: distributor_name is sent
						// as distributor_id and town_name as beat_id. The receiving side reads the
						// JSON key names.
						jobj.put("distributor_id", distributor_name);
						jobj.put("StockTaking", stock_taking);
						jobj.put("PrimaryOrderBookingDistributor", primary_order);
						jobj.put("marketoutstanding", market_outstanding);
						jobj.put("distributor_outstanding", distributor_outstanding);
						jobj.put("routine_id", routine_id);
						jobj.put("date", date);
						jobj.put("time", time);
						jobj.put("month_to_date_primary", month_to_date_primary);
						jobj.put("market_observation", market_observation);
						jobj.put("beat_id", town_name);
						jobj.put("correct_price", correct_price);
						jobj.put("trade_scheme", trade_scheme);
						jobj.put("month_to_date_secondary", month_to_date_secondary);
						jobj.put("month_to_date_stock_position",
								month_to_date_stock_position);
						// put(i, ...) acts as an append only while i starts at 0 and goes up by
						// one per row. If i skipped ahead, JSONArray would fill the gap with
						// nulls.
						jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}

			}
			// Calling this again replaces the earlier array under the same key.
			jsonobj.put("Routine_Visit_To_Distributor", jarray);
		} catch (Exception e) {

			// Any failure while reading or building is written to the error file instead of being
			// thrown. Example record:
			// "moberr#=#<imei>#=#<date><time>#=#Routine_Visit_To_Distributor Exception<e>##|##".
			// Date and time are joined with no separator. If this runs, the key is not added to
			// jsonobj.
			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + "Routine_Visit_To_Distributor Exception"
					+ e + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ===== Get Visit new Distributor appointment =====

	public void getVisitNewDistributorAppointment() {
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;

			Cursor c = db.sync_common_method("visit_new_distributor_appointment");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						// This variable holds the remarks column and is sent as "remarks".
						String distributor_id = c
								.getString(c.getColumnIndex("remarks"));
						String routineid = c.getString(c
								.getColumnIndex("routine_id"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						JSONObject jobj = new JSONObject();
						jobj.put("remarks", distributor_id);
						 jobj.put("routine_id", routineid);
						jobj.put("date", date);
						jobj.put("time", time);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}

			}
			// The same empty-array and error rules apply here as in getRoutineVisitToDistributor.
			jsonobj.put("Visit_to_new_Distributor_appointment",jarray);
		} catch (Exception e) {

			WriteDataFille
					.writeData("moberr" + errseaprater + u.imei()
							+ errseaprater + Validation.getDate()
							+ Validation.getTime() + errseaprater
							+ "Visit_to_new_Distributor_appointment Exception"
							+ e + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ===== Get Visit new Super Stokiest appointment =====

	public void getVisitNewSuperStokiestAppointment() {
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;
			Cursor c = db.sync_common_method("visit_new_super_stokiest_appointment");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String remarks = c
								.getString(c.getColumnIndex("remarks"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						JSONObject jobj = new JSONObject();
						jobj.put("remarks", remarks);
						 jobj.put("routine_id", routine_id);
						jobj.put("date", date);
						jobj.put("time", time);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}

			}
			jsonobj.put("Visit_new_Super_Stokiest_appointment",jarray);
		} catch (Exception e) {

			WriteDataFille
					.writeData("moberr" + errseaprater + u.imei()
							+ errseaprater + Validation.getDate()
							+ Validation.getTime() + errseaprater
							+ "Visit_new_Super_Stokiest_appointment Exception"
							+ e + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ===== Get Participation At Promotional Activity =====

	public void getParticipationAtPromotionalActivity() {
		try {
			JSONArray jarray = new JSONArray();
			int i = 0;
			Cursor c = db.sync_common_method("participation_at_promotional");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String remarks = c
								.getString(c.getColumnIndex("remarks"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						JSONObject jobj = new JSONObject();
						jobj.put("remarks", remarks);
						 jobj.put("routine_id", routine_id);
						jobj.put("date", date);
						jobj.put("time", time);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
			}
			jsonobj.put("Participation_At_Promotional",jarray);
		} catch (Exception e) {

			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + "Participation_At_Promotional Exception"
					+ e + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ==== Get Routine Visit To SuperStokiest =======

	public void getRoutineVisitToSuperStokiest() {
		try {
			JSONArray jarray = new JSONArray();

			Cursor c = db.sync_common_method("routine_visit_to_super_stokiest");

			if (c != null) {

				if (c.moveToFirst()) {
					// Here the row index is declared inside the moveToFirst branch. It still
					// starts at 0 for each call, so the array is filled in the same way.
					int i = 0;
					do {
						String stock_taking = c.getString(c
								.getColumnIndex("StockTaking"));
						String superstockist_id = c.getString(c
								.getColumnIndex("superstockist_id"));
						String primary_order = c.getString(c
								.getColumnIndex("PrimaryOrderBookingSuperstockist"));
						String market_outstanding = c.getString(c
								.getColumnIndex("marketoutstanding"));
						String superstockist_outstanding = c.getString(c
								.getColumnIndex("superstockist_outstanding"));
						String correct_price = c.getString(c
								.getColumnIndex("correct_price"));
						String trade_scheme = c.getString(c
								.getColumnIndex("trade_scheme"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						String month_to_date_primary = c.getString(c
								.getColumnIndex("month_to_date_primary"));
						String month_to_date_secondary = c.getString(c
								.getColumnIndex("month_to_date_secondary"));
						String month_to_date_stock_position = c.getString(c
								.getColumnIndex("month_to_date_stock_position"));
						String market_observation = c.getString(c
								.getColumnIndex("market_observation"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						JSONObject jobj = new JSONObject();
						// The column names on this table already match the JSON keys, apart from
						// the order in which they are put.
						jobj.put("superstockist_id", superstockist_id);
						jobj.put("StockTaking", stock_taking);
						jobj.put("PrimaryOrderBookingSuperstockist", primary_order);
						jobj.put("marketoutstanding", market_outstanding);
						jobj.put("superstockist_outstanding", superstockist_outstanding);
						jobj.put("correct_price", correct_price);
						jobj.put("trade_scheme", trade_scheme);
						jobj.put("date", date);
						jobj.put("time", time);
						jobj.put("month_to_date_primary", month_to_date_primary);
						jobj.put("month_to_date_secondary", month_to_date_secondary);
						jobj.put("month_to_date_stock_position",
								month_to_date_stock_position);
						jobj.put("market_observation", market_observation);
						jobj.put("routine_id", routine_id);
						jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
			}
			jsonobj.put("Routine_Visit_To_Super_Stokiest", jarray);

		} catch (Exception e) {

			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + "Routine_Visit_To_Super_Stokiest Exception"
					+ e + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ==== Get Review Meeting With Seniors =======

	public void getReviewMeetingWithSeniors() {
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;
			Cursor c = db.sync_common_method("review_meeting_with_senior");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String superstockist = c.getString(c
								.getColumnIndex("superstockist"));
						String name_senior = c.getString(c
								.getColumnIndex("name_senior"));
						String name_role = c.getString(c
								.getColumnIndex("name_role"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						c.getString(c.getColumnIndex("orderid"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						JSONObject jobj = new JSONObject();
						// The superstockist column is sent under the key "superstockistid".
						jobj.put("superstockistid", superstockist);
						jobj.put("name_senior", name_senior);
						jobj.put("name_role", name_role);

						jobj.put("date", date);
						jobj.put("time", time);
						 jobj.put("routine_id", routine_id);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
			}
			jsonobj.put("Review_Meeting_With_Seniors",jarray);
		} catch (Exception e) {

			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + "Review_Meeting_With_Seniors Exception" + e
					+ seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ===== Get Stock Destuction =====

	public void getStockDestuction() {
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;

			Cursor c = db.sync_common_method("stock_destruction");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String observation_remark = c.getString(c
								.getColumnIndex("observation_remark"));
						String action_initiated_remark = c.getString(c
								.getColumnIndex("action_initiated_remark"));
						String superstockistid = c.getString(c
								.getColumnIndex("superstockistid"));

						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						c.getString(c.getColumnIndex("orderid"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						String mstockdestruction = c.getString(c
								.getColumnIndex("mstockdestruction"));

						JSONObject jobj = new JSONObject();
						jobj.put("observation_remark", observation_remark);
						jobj.put("action_initiated_remark",
								action_initiated_remark);
						jobj.put("superstockistid", superstockistid);
						jobj.put("date", date);
						jobj.put("time", time);
						jobj.put("routine_id", routine_id);
						// The mstockdestruction column is sent under the key "stockdestruction".
						jobj.put("stockdestruction", mstockdestruction);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
			}
			jsonobj.put("Stock_Destruction",jarray);
		} catch (Exception e) {
			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + "Stock_Destruction Exception" + e
					+ seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ===== Get Time At Which Days Work =====

	public void getTimeAtWhichDaysWork() {
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;

			Cursor c = db.sync_common_method("time_at_which_day");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String remarks = c.getString(c
								.getColumnIndex("remarks"));
						String routineid = c.getString(c
								.getColumnIndex("routine_id"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						c.getString(c.getColumnIndex("orderid"));

						JSONObject jobj = new JSONObject();
						jobj.put("remarks", remarks);
						jobj.put("routine_id", routineid);
						jobj.put("date", date);
						jobj.put("time", time);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}

			}
			// The key is written only after every row has been read. A failure on any row leaves
			// this key out entirely, not partly filled.
			jsonobj.put("Time_At_Which_Days_Work",jarray);
		} catch (Exception e) {
			WriteDataFille
					.writeData("moberr"
							+ errseaprater
							+ u.imei()
							+ errseaprater
							+ Validation.getDate()
							+ Validation.getTime()
							+ errseaprater
							+ "Time_At_Which_Days_Work Exception"
							+ e
							+ seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

}
