package pritalor.patanjali.AllSyncMethod;

import android.database.Cursor;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.WriteExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads pending rows from several local tables and puts each table into the shared jsonobj as a
 * JSON array of row objects. db, jsonobj and u must be set before any getter is called. None of
 * them is assigned here.
 */
public class GetSyncData {


    /**
     * Used only in the catch blocks. If u is null, the error logging throws, and that exception
     * leaves the getter after the finally block runs.
     */
    Util u;
    /**
     * This is a shared field rather than a local, so the getters must not run at the same time.
     * One call could close the cursor another is still reading.
     */
    Cursor cursor;
    private DataBaseManipulate db;
    /**
     * Each getter writes one top-level key here. Calling a getter again replaces that key's array
     * instead of adding to it.
     */
    public JSONObject jsonobj;
    /**
     * Ends each error record in the log file, so records can be split apart on this separator.
     */
    String seaprater = "##|##";
    /**
     * Separates the fields inside one error record. The date and time are joined with no separator
     * between them.
     */
    String errseaprater = "#=#";
    
    /**
     * Builds the "Competitors_Activity" array from the competitors table. It uses one object per
     * row, in cursor order.
     */
    public void getCompetitorsActivity() {
        try {

            JSONArray jArray = new JSONArray();
            // Any exception from here on drops the whole section. jsonobj then gets no
            // "Competitors_Activity" key at all, not even a partial array.
            cursor = db.sync_common_method("competitors");
            int i = 0;
            // A null cursor or an empty table skips the loop. An empty array is still put under
            // the key, so the key is present with no entries.
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    // getColumnIndex gives -1 for an unknown column and getString(-1) throws. A
                    // renamed column therefore loses the entire section, not just one field.
                    String d_ate = cursor.getString(cursor.getColumnIndex("date"));
                    String t_ime = cursor.getString(cursor.getColumnIndex("time"));
                    cursor.getString(cursor.getColumnIndex("image"));
                    String oder_id = cursor.getString(cursor.getColumnIndex("order_id"));
                    String scheme_details = cursor.getString(cursor.getColumnIndex("scheme_details"));
                    String retails_price_list = cursor.getString(cursor.getColumnIndex("retails_price_list"));
                    String details_product = cursor.getString(cursor.getColumnIndex("details_product"));

                    JSONObject jobj = new JSONObject();
                    // JSONObject.put with a null value removes the key. A NULL column is left out
                    // of the row object rather than sent as JSON null.
                    jobj.put("date", d_ate);
                    jobj.put("time", t_ime);
                    jobj.put("order_id", oder_id);
                    jobj.put("scheme_details", scheme_details);

                    jobj.put("retails_price_list", retails_price_list);
                    jobj.put("details_product", details_product);
                    // i always equals the array's current length, so this appends in cursor order.
                    // Writing to a larger index would pad the gap with nulls.
                    jArray.put(i, jobj);
                    i++;
                } while (cursor.moveToNext());
            }

            // This is put only after every row has been read, so a failure partway through never
            // leaves a half-filled array in jsonobj.
            jsonobj.put("Competitors_Activity", jArray);

        } catch (Exception e) {
            // The record has the form moberr#=#<imei>#=#<date><time>#=#<message><exception>##|##.
            // The log parser depends on this field order and on both separators.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "Competitors_Activity Exception" + e + seaprater);
        } finally {

            // Runs on both success and failure. If sync_common_method threw, the field still holds
            // the cursor from an earlier call.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds the "Market_Working_New_Product_Launch" array from the
     * market_working_product_launching table. It has one object per row and the same empty and
     * failure rules as the competitors getter.
     */
    public void getMarketWorkingNewProductLaunch() {
        try {
            JSONArray jArray = new JSONArray();
            cursor = db.sync_common_method("market_working_product_launching");
            int i = 0;
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    String call_made_day = cursor.getString(cursor.getColumnIndex("call_made_day"));
                    String productive_call_day = cursor.getString(cursor.getColumnIndex("productive_call_day"));
                    String productivity_day = cursor.getString(cursor.getColumnIndex("productivity_day"));
                    String outlet_made = cursor.getString(cursor.getColumnIndex("outlet_made"));
                    String productive_call_outlet = cursor.getString(cursor.getColumnIndex("productive_call_outlet"));
                    String productivity_outlet = cursor.getString(cursor.getColumnIndex("productivity_outlet"));
                    // The column is named newproduct, but it is sent under the key
                    // "newproductnumber". The table column and the JSON key must be renamed
                    // separately.
                    String product = cursor.getString(cursor.getColumnIndex("newproduct"));
                    String rout_id = cursor.getString(cursor.getColumnIndex("routine_id"));
                    String da_te = cursor.getString(cursor.getColumnIndex("date"));
                    String ti_me = cursor.getString(cursor.getColumnIndex("time"));
                    cursor.getString(cursor.getColumnIndex("orderid"));

                    JSONObject jobj = new JSONObject();

                    jobj.put("call_made_day", call_made_day);
                    jobj.put("productive_call_day", productive_call_day);
                    jobj.put("productivity_day", productivity_day);
                    jobj.put("outlet_made", outlet_made);
                    jobj.put("productive_call_outlet", productive_call_outlet);
                    jobj.put("productivity_outlet", productivity_outlet);
                    jobj.put("newproductnumber", product);
                    jobj.put("routine_id", rout_id);
                    jobj.put("date", da_te);
                    jobj.put("time", ti_me);
                    jArray.put(i, jobj);
                    i++;
                } while (cursor.moveToNext());
            }
            // The key differs from the table name. The receiver reads this key, not the table
            // name.
            jsonobj.put("Market_Working_New_Product_Launch", jArray);

        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "Market_Working_New_Product_Launch Exception" + e + seaprater);
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds the "Weekly_Sale_Review" array from the weekly_sale_review table. Each row carries
     * distributor and stockist names, the seno/sono/spno values, routine_id and the meet fields
     * with their numbered 1 to 3 columns.
     */
    public void getWeeklySalesReview() {
        try {
            JSONArray jArray = new JSONArray();
            cursor = db.sync_common_method("weekly_sale_review");
            int i = 0;
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String distributor_name = cursor.getString(cursor.getColumnIndex("distributor_name"));
                    String super_stokiest_name = cursor.getString(cursor.getColumnIndex("super_stokiest_name"));
                    String seno = cursor.getString(cursor.getColumnIndex("seno"));
                    String sono = cursor.getString(cursor.getColumnIndex("sono"));
                    String spno = cursor.getString(cursor.getColumnIndex("spno"));

                    String meet_conduct_at = cursor.getString(cursor.getColumnIndex("meet_conduct_at"));
                    String category_individual = cursor.getString(cursor.getColumnIndex("category_individual"));
                    String category_check = cursor.getString(cursor.getColumnIndex("category_check"));
                    String last_month_analysis = cursor.getString(cursor.getColumnIndex("last_month_analysis"));
                    String goly = cursor.getString(cursor.getColumnIndex("goly"));
                    String focus_product = cursor.getString(cursor.getColumnIndex("focus_product"));
                    String se_name_individual = cursor.getString(cursor.getColumnIndex("se_name_individual"));
                    String so_name_individual = cursor.getString(cursor.getColumnIndex("so_name_individual"));
                    String sp_name_individual = cursor.getString(cursor.getColumnIndex("sp_name_individual"));
                    String se_name_outlet = cursor.getString(cursor.getColumnIndex("se_name_outlet"));
                    String so_name_outlet = cursor.getString(cursor.getColumnIndex("so_name_outlet"));
                    String sp_name_outlet = cursor.getString(cursor.getColumnIndex("sp_name_outlet"));
                    // The local variables add an underscore before the digit, but the columns and
                    // JSON keys do not: call_made_individual1, not call_made_individual_1.
                    String call_made_individual_1 = cursor.getString(cursor.getColumnIndex("call_made_individual1"));
                    String call_made_individual_2 = cursor.getString(cursor.getColumnIndex("call_made_individual2"));
                    String call_made_individual_3 = cursor.getString(cursor.getColumnIndex("call_made_individual3"));
                    String call_made_productive_1 = cursor.getString(cursor.getColumnIndex("call_made_productive1"));
                    String call_made_productive_2 = cursor.getString(cursor.getColumnIndex("call_made_productive2"));
                    String call_made_productive_3 = cursor.getString(cursor.getColumnIndex("call_made_productive3"));
                    String call_made_productivity_1 = cursor.getString(cursor.getColumnIndex("call_made_productivity1"));
                    String call_made_productivity_2 = cursor.getString(cursor.getColumnIndex("call_made_productivity2"));
                    String call_made_productivity_3 = cursor.getString(cursor.getColumnIndex("call_made_productivity3"));
                    String new_outlet_made_1 = cursor.getString(cursor.getColumnIndex("new_outlet_made1"));
                    String new_outlet_made_2 = cursor.getString(cursor.getColumnIndex("new_outlet_made2"));
                    String new_outlet_made_3 = cursor.getString(cursor.getColumnIndex("new_outlet_made3"));
                    String new_outlet_made_productive1 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productive1"));
                    String new_outlet_made_productive2 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productive2"));
                    String new_outlet_made_productive3 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productive3"));
                    String new_outlet_made_productivity1 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productivity1"));
                    String new_outlet_made_productivity2 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productivity2"));
                    String new_outlet_made_productivity3 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productivity3"));
                    /*Storing data for date and time*/
                    String d_ate = cursor.getString(cursor.getColumnIndex("date"));
                    String t_ime = cursor.getString(cursor.getColumnIndex("time"));
                    String rout_id = cursor.getString(cursor.getColumnIndex("routine_id"));

                    JSONObject jobj = new JSONObject();
                    // The key order here does not matter to the output. JSONObject does not keep
                    // insertion order as part of its contract.
                    jobj.put("distributor_name", distributor_name);
                    jobj.put("super_stokiest_name", super_stokiest_name);
                    jobj.put("seno", seno);
                    jobj.put("sono", sono);
                    jobj.put("spno", spno);
                    /*Storing date and time*/
                    jobj.put("date", d_ate);
                    jobj.put("time", t_ime);
                    jobj.put("routine_id", rout_id);

                    jobj.put("meet_conduct_at", meet_conduct_at);
                    jobj.put("category_individual", category_individual);
                    jobj.put("category_check", category_check);
                    jobj.put("last_month_analysis", last_month_analysis);
                    jobj.put("goly", goly);
                    jobj.put("focus_product", focus_product);
                    jobj.put("se_name_individual", se_name_individual);
                    jobj.put("so_name_individual", so_name_individual);
                    jobj.put("sp_name_individual", sp_name_individual);
                    jobj.put("se_name_outlet", se_name_outlet);
                    jobj.put("so_name_outlet", so_name_outlet);
                    jobj.put("sp_name_outlet", sp_name_outlet);
                    jobj.put("call_made_individual1", call_made_individual_1);
                    jobj.put("call_made_individual2", call_made_individual_2);
                    jobj.put("call_made_individual3", call_made_individual_3);
                    jobj.put("call_made_productive1", call_made_productive_1);
                    jobj.put("call_made_productive2", call_made_productive_2);
                    jobj.put("call_made_productive3", call_made_productive_3);
                    jobj.put("call_made_productivity1", call_made_productivity_1);
                    jobj.put("call_made_productivity2", call_made_productivity_2);
                    jobj.put("call_made_productivity3", call_made_productivity_3);
                    jobj.put("new_outlet_made1", new_outlet_made_1);
                    jobj.put("new_outlet_made2", new_outlet_made_2);
                    jobj.put("new_outlet_made3", new_outlet_made_3);
                    jobj.put("new_outlet_made_productive1", new_outlet_made_productive1);
                    jobj.put("new_outlet_made_productive2", new_outlet_made_productive2);
                    jobj.put("new_outlet_made_productive3", new_outlet_made_productive3);
                    jobj.put("new_outlet_made_productivity1", new_outlet_made_productivity1);
                    jobj.put("new_outlet_made_productivity2", new_outlet_made_productivity2);
                    jobj.put("new_outlet_made_productivity3", new_outlet_made_productivity3);
                    jArray.put(i, jobj);
                    i++;
                } while (cursor.moveToNext());
            }
            // Present with an empty array when the table has no rows. Absent only when an
            // exception was thrown.
            jsonobj.put("Weekly_Sale_Review", jArray);
        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "Weekly_Sale_Review Exception" + e + seaprater);
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds the "Monthly_Journey_Cycle" array from the monthly_journey_cycle_meet table. It has
     * the same meet fields as the weekly review, without the distributor and staff number columns,
     * plus a commitment value.
     */
    public void getMonthlyJourneyCycleMeet() {
        try {
            JSONArray jArray = new JSONArray();
            cursor = db.sync_common_method("monthly_journey_cycle_meet");
            int i = 0;
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String meet_conduct_at = cursor.getString(cursor.getColumnIndex("meet_conduct_at"));
                    String category_individual = cursor.getString(cursor.getColumnIndex("category_individual"));
                    String category_check = cursor.getString(cursor.getColumnIndex("category_check"));
                    String last_month_analysis = cursor.getString(cursor.getColumnIndex("last_month_analysis"));
                    String goly = cursor.getString(cursor.getColumnIndex("goly"));
                    String focus_product = cursor.getString(cursor.getColumnIndex("focus_product"));
                    String se_name_individual = cursor.getString(cursor.getColumnIndex("se_name_individual"));
                    String so_name_individual = cursor.getString(cursor.getColumnIndex("so_name_individual"));
                    String sp_name_individual = cursor.getString(cursor.getColumnIndex("sp_name_individual"));
                    String se_name_outlet = cursor.getString(cursor.getColumnIndex("se_name_outlet"));
                    String so_name_outlet = cursor.getString(cursor.getColumnIndex("so_name_outlet"));
                    String sp_name_outlet = cursor.getString(cursor.getColumnIndex("sp_name_outlet"));
                    String call_made_individual_1 = cursor.getString(cursor.getColumnIndex("call_made_individual1"));
                    String call_made_individual_2 = cursor.getString(cursor.getColumnIndex("call_made_individual2"));
                    String call_made_individual_3 = cursor.getString(cursor.getColumnIndex("call_made_individual3"));
                    String call_made_productive_1 = cursor.getString(cursor.getColumnIndex("call_made_productive1"));
                    String call_made_productive_2 = cursor.getString(cursor.getColumnIndex("call_made_productive2"));
                    String call_made_productive_3 = cursor.getString(cursor.getColumnIndex("call_made_productive3"));
                    String call_made_productivity_1 = cursor.getString(cursor.getColumnIndex("call_made_productivity1"));
                    String call_made_productivity_2 = cursor.getString(cursor.getColumnIndex("call_made_productivity2"));
                    String call_made_productivity_3 = cursor.getString(cursor.getColumnIndex("call_made_productivity3"));
                    String new_outlet_made_1 = cursor.getString(cursor.getColumnIndex("new_outlet_made1"));
                    String new_outlet_made_2 = cursor.getString(cursor.getColumnIndex("new_outlet_made2"));
                    String new_outlet_made_3 = cursor.getString(cursor.getColumnIndex("new_outlet_made3"));
                    String new_outlet_made_productive1 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productive1"));
                    String new_outlet_made_productive2 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productive2"));
                    String new_outlet_made_productive3 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productive3"));
                    String new_outlet_made_productivity1 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productivity1"));
                    String new_outlet_made_productivity2 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productivity2"));
                    String new_outlet_made_productivity3 = cursor.getString(cursor.getColumnIndex("new_outlet_made_productivity3"));
                    String d_ate = cursor.getString(cursor.getColumnIndex("date"));
                    String t_ime = cursor.getString(cursor.getColumnIndex("time"));
                    String rout_id = cursor.getString(cursor.getColumnIndex("routine_id"));
                    // The column is named comi, but it is sent under the key "commitment".
                    String commitment = cursor.getString(cursor.getColumnIndex("comi"));
                    JSONObject jobj = new JSONObject();
                    jobj.put("date", d_ate);
                    jobj.put("time", t_ime);
                    jobj.put("routine_id", rout_id);
                    jobj.put("meet_conduct_at", meet_conduct_at);
                    jobj.put("category_individual", category_individual);
                    jobj.put("category_check", category_check);
                    jobj.put("last_month_analysis", last_month_analysis);
                    jobj.put("goly", goly);
                    jobj.put("focus_product", focus_product);
                    jobj.put("se_name_individual", se_name_individual);
                    jobj.put("so_name_individual", so_name_individual);
                    jobj.put("sp_name_individual", sp_name_individual);
                    jobj.put("se_name_outlet", se_name_outlet);
                    jobj.put("so_name_outlet", so_name_outlet);
                    jobj.put("sp_name_outlet", sp_name_outlet);
                    jobj.put("call_made_individual1", call_made_individual_1);
                    jobj.put("call_made_individual2", call_made_individual_2);
                    jobj.put("call_made_individual3", call_made_individual_3);
                    jobj.put("call_made_productive1", call_made_productive_1);
                    jobj.put("call_made_productive2", call_made_productive_2);
                    jobj.put("call_made_productive3", call_made_productive_3);
                    jobj.put("call_made_productivity1", call_made_productivity_1);
                    jobj.put("call_made_productivity2", call_made_productivity_2);
                    jobj.put("call_made_productivity3", call_made_productivity_3);
                    jobj.put("new_outlet_made1", new_outlet_made_1);
                    jobj.put("new_outlet_made2", new_outlet_made_2);
                    jobj.put("new_outlet_made3", new_outlet_made_3);
                    jobj.put("new_outlet_made_productive1", new_outlet_made_productive1);
                    jobj.put("new_outlet_made_productive2", new_outlet_made_productive2);
                    jobj.put("new_outlet_made_productive3", new_outlet_made_productive3);
                    jobj.put("new_outlet_made_productivity1", new_outlet_made_productivity1);
                    jobj.put("new_outlet_made_productivity2", new_outlet_made_productivity2);
                    jobj.put("new_outlet_made_productivity3", new_outlet_made_productivity3);
                    jobj.put("commitment", commitment);
                    jArray.put(i, jobj);
                    i++;
                } while (cursor.moveToNext());
            }
            // The key is not the table name. A receiver that looks up "monthly_journey_cycle_meet"
            // will not find this section.
            jsonobj.put("Monthly_Journey_Cycle", jArray);
        } catch (Exception e) {
            // The message text names the JSON key rather than the table, the same way as the other
            // getters.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "Monthly_Journey_Cycle Exception" + e + seaprater);
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
