package pritalor.patanjali.Databasefiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one SQLite database for the app. The handle is static, so every instance shares it.
 * Several methods reassign it from objOpenHelper, and that changes it for all instances.
 */
public class DataBaseManipulate {
    /**
     * Has to be opened before any method that uses it directly runs. Only some methods reopen it
     * through objOpenHelper before querying.
     */
    static SQLiteDatabase objSqliteDB;
    OpenHelper objOpenHelper;
    /**
     * Compiled insert with seven positional parameters. It must be set before track_location is
     * called, which binds all seven in order.
     */
    private SQLiteStatement track_statement;

    public String GetUserLocation(String user_id) {
        String str_user_id = String.valueOf(user_id);
        // The key is aliased to _id because Android cursor adapters need a column with that name.
        // If no row matches user_id, the cursor stays unpositioned and getString throws.
        Cursor c = objSqliteDB.query("user_table", new String[]{"user_table_id as _id", "user_beat_name"}, "user_id=?", new String[]{str_user_id}, null, null, null);
        c.moveToFirst();
        String address = c.getString(c.getColumnIndex("user_beat_name"));
        return address;

    }

    public Cursor get_user_sku_reports() {
        // Gives one row per product name, with quantity and sale value summed over that name. For
        // example, rows with quantities 2 and 3 for one product give a single row with 5. The _id
        // value comes from one of the grouped rows.
        Cursor c = objSqliteDB.rawQuery("SELECT sku_user_id as _id, sku_user_productname, SUM(sku_user_quantity) as sku_user_quantity ,SUM(sku_user_totalsalerate )as sku_user_totalsalerate" +
                        " from sku_user_table GROUP BY sku_user_productname"
                , new String[]{});
        return c;
    }

    public Cursor get_user_sku_reports123() {
        // This query has no aggregate. GROUP BY therefore returns a single stored row per product
        // name, not totals as get_user_sku_reports does.
        Cursor c = objSqliteDB.rawQuery("SELECT sku_user_id as _id, sku_user_productname,sku_user_quantity as sku_user_quantity ,sku_user_totalsalerate as sku_user_totalsalerate, sku_user_quantity_pcs" +
                        " from sku_user_table GROUP BY sku_user_productname"
                , new String[]{});
        return c;
    }


    public Cursor getAllSkuRetailerwise() {


        // Aliased to _id so the cursor can feed an adapter directly.
        Cursor c = objSqliteDB.rawQuery("SELECT cat_id as _id, catname_retailerwise from category_retailer_wise"
                , new String[]{});
        return c;
    }


    /**
     * Returns the new row id, or -1 if the insert fails. The logitude argument goes into the
     * longitude column, and mcc_mnc_code goes into mcc_mnc_lac_cellId.
     */
    public long dsr_new_insert(String distributor, String location, int daily_totel_call, int daily_total_prod, String time, String remark, String current_date, int daily_totalvalue, String latitude, String logitude, String mcc_mnc_code, String override) {

        ContentValues cv = new ContentValues();
        cv.put("distributor", distributor);
        cv.put("location", location);
        cv.put("daily_totel_call", daily_totel_call);
        cv.put("daily_total_prod", daily_total_prod);
        cv.put("time", time);
        cv.put("remark", remark);
        cv.put("current_date", current_date);
        cv.put("daily_totalvalue", daily_totalvalue);
        cv.put("latitude", latitude);
        cv.put("longitude", logitude);
        cv.put("mcc_mnc_lac_cellId", mcc_mnc_code);
        cv.put("override", override);


        return objSqliteDB.insert("Daily_Sales_Report", null, cv);
    }


    public String getDebugStatus() {
        String status = "";
        // Reads only the first row. An empty constants_flag table makes getString throw.
        Cursor cursor = objSqliteDB.rawQuery("select  debug_on from constants_flag", null);
        cursor.moveToFirst();
        status = cursor.getString(cursor.getColumnIndex("debug_on"));

        return status;
    }

    /**
     * The bind positions must follow the placeholder order of track_statement: date, time, lat,
     * lng, net, m_id, g_status. Every call rebinds all seven values, so nothing carries over from
     * the previous insert. bindString throws if it is given a null String.
     */
    public long track_location(String date, String time, double lat, double lng, String net, String m_id, String g_status) {
        track_statement.bindString(1, date);
        track_statement.bindString(2, time);
        track_statement.bindDouble(3, lat);
        track_statement.bindDouble(4, lng);
        track_statement.bindString(5, net);
        track_statement.bindString(6, m_id);
        track_statement.bindString(7, g_status);
        // Returns the inserted row id, or -1 on failure.
        return track_statement.executeInsert();
    }

    public Cursor check_tracking() {
        return objSqliteDB.rawQuery("select * from track_location where delete_status=0", null);
    }

    public Cursor getIdMini() {
        // "limit 0,1" means offset 0 and count 1. This yields at most the single lowest id that
        // still has status 0.
        String query = "select id,t1 from trcking_time_master where status=0 order by id ASC limit 0,1 ";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getLastLatLong(String date) {
        // Returns at most one row: the earliest by the date column among the rows for the given
        // track_date.
        String sql = "select lat,lng from track_location where track_date=? order by date ASC limit 0,1 ";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
    }


    public Cursor getAllSchemeType(String ProductId) {
        String sql = "select *  from SCHEME_TYPE where  product_id=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(ProductId)});
    }


    /**
     * Returns an empty list when the table has no rows.
     */
    public List<String> getAllProductName() {
        List<String> ProductName = new ArrayList<String>();

        String selectQuery = "SELECT  product_name FROM product_sort_table";

        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                ProductName.add(cursor.getString(cursor.getColumnIndex("product_name")));
            } while (cursor.moveToNext());
        }

        return ProductName;
    }


    /**
     * Reads product_id from each row, in the same unsorted table scan as getAllProductName.
     */
    public List<String> getAllProductID() {
        List<String> ProductID = new ArrayList<String>();

        String selectQuery = "SELECT  * FROM product_sort_table";

        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                ProductID.add(cursor.getString(cursor.getColumnIndex("product_id")));
            } while (cursor.moveToNext());
        }

        return ProductID;
    }


    public Cursor matchingProductName(String productname) {
        String sql = "select p_name from product_data_insert_sale_table where p_name = ? ";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(productname)});
    }


    public String getLastTrack() {
        String t = "";
        // DESC with limit 1 makes the loop run at most once. The result is "" when the table is
        // empty.
        String checkQuery = "select t1 from trcking_time_master order by id DESC limit 1";
        Cursor c1 = objSqliteDB.rawQuery(checkQuery, null);
        if (c1 != null && c1.moveToFirst()) {
            do {
                t = c1.getString(c1.getColumnIndex("t1"));

            } while (c1.moveToNext());

        }

        return t;
    }

    public int SelectId() {
        int id = 0;
        // Returns the highest id whose status is 1, or 0 if there is none.
        String checkQuery = "select id from trcking_time_master where status=1 order by id DESC  limit 0,1";
        Cursor c1 = objSqliteDB.rawQuery(checkQuery, null);
        if (c1 != null && c1.moveToFirst()) {
            do {
                id = c1.getInt(c1.getColumnIndex("id"));
            } while (c1.moveToNext());
        }

        return id;
    }

    public int deleteAllTracking() {
        // Removes every row and returns how many were deleted.
        return objSqliteDB.delete("track_location", null, null);
    }

    public int getUserid() {
        // Reads only the first row. An empty UserName_Return table makes getInt throw.
        Cursor userInfo11 = objSqliteDB.rawQuery("select  user_id from UserName_Return", null);
        userInfo11.moveToFirst();
        int user_name_data = userInfo11.getInt(userInfo11.getColumnIndex("user_id"));

        return user_name_data;
    }

    public Cursor getuserdetails() {
        // Replaces the shared static handle before querying.
        objSqliteDB = objOpenHelper.getReadableDatabase();
        return objSqliteDB.rawQuery("SELECT * from UserName_Return", null);
    }

    public Cursor checkPreviousprimaryproduct(String grp_id, String primaryorderId) {
        String sql = "SELECT * from Primary_Sale  where primary_grpId_childId=? AND primary_order_id =?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(grp_id), String.valueOf(primaryorderId)});
    }

    public void previousdatadelete(String grp_id, String primaryorderId) {
        String sql = "DELETE from Primary_Sale WHERE primary_grpId_childId=? AND primary_order_id=?";
        objSqliteDB.execSQL(sql, new Object[]{String.valueOf(grp_id), String.valueOf(primaryorderId)});
    }

    public int checkuserfillanyPrimarySaleproduct(String primaryOrderId) {
        int countVal = 0;
        String sql = "select * from Primary_Sale where primary_order_id=?";
        Cursor c = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(primaryOrderId)});
        // A count of 0 means no Primary_Sale rows exist for this order id.
        countVal = c.getCount();
        return countVal;
    }

    public int deleteNonbookedPrimarySaleOrder(String tableName, String orderId, String primaryorderstatus) {
        // Works only for tables that have the primary_order_id and primary_order_status columns.
        // Returns the number of rows deleted.
        return objSqliteDB.delete(tableName, "primary_order_id=? AND primary_order_status =?", new String[]{String.valueOf(orderId), String.valueOf(primaryorderstatus)});
    }

    public Cursor checkChildViewProduct(String grp_id, String balanceorderId) {
        String sql = "SELECT * from Balance_Stock  WHERE balance_grpID_childId=? AND balance_order_id=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(grp_id), String.valueOf(balanceorderId)});
    }

    public Cursor getFocusProductCategory111() {
        Cursor cursor = objSqliteDB.rawQuery("select    * from product_data_insert_sale_table where focus=1", null);
        return cursor;
    }

    public Cursor checkPreviousBalanceStockproduct(String grp_id, String balanceorderId) {
        String sql = "SELECT * from Balance_Stock  WHERE balance_grpID_childId=? AND balance_order_id=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(grp_id), String.valueOf(balanceorderId)});
    }

    public Cursor checkPreviousData(String fulfill_current_date) {
        String sql = "select temp_pro_beatid from tempdatastore where temp_pro_current_date=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(fulfill_current_date)});
    }


    public void previousBalanceStockdatadelete(String grp_id, String balanceorderId) {
        String sql = "DELETE from Balance_Stock WHERE balance_grpID_childId =? AND balance_order_id=?";
        objSqliteDB.execSQL(sql, new Object[]{String.valueOf(grp_id), String.valueOf(balanceorderId)});
    }

    public int deleteBalnckStock_ChildData(String tableName, String orderId, String balcnestockGroup_child_position, String Orderg) {
        // Arguments bind in this order: orderId to balance_order_id,
        // balcnestockGroup_child_position to balance_remove_unique_id, and Orderg to
        // balance_grpID_childId.
        return objSqliteDB.delete(tableName, "balance_order_id =?  AND balance_remove_unique_id " + "=?" + " AND " + "balance_grpID_childId" + " =?", new String[]{orderId, balcnestockGroup_child_position, Orderg});
    }

    public int checkuserfillanyBalanckStockproduct(String balancestockOrderId) {
        int countVal = 0;
        String sql = "select * from Balance_Stock where balance_order_id=?";
        Cursor c = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(balancestockOrderId)});
        countVal = c.getCount();
        return countVal;
    }


    public int deleteNonbookedBalanceStockOrder(String tableName, String orderId, String status) {
        return objSqliteDB.delete(tableName, "balance_order_id =?  AND balance_order_status =?", new String[]{orderId, status});
    }

    /**
     * Returns null when the query throws, so callers need a null check before use.
     */
    public Cursor getRetailerLatlong1(String c_id) {
        Cursor cursor = null;

        try {
            String strcursor = "select * from retailer_data_insert where c_code=?";
            cursor = objSqliteDB.rawQuery(strcursor, new String[]{String.valueOf(c_id)});
        }catch (Exception e)
        {
            System.out.println(e);
        }


        return cursor;

    }

    public Cursor getBalanceStockProductTotalQty(String balance_product_code) {
        String sql = "select balance_total_value from Balance_Stock where balance_product_code_=?";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(balance_product_code)});
        return cursor;

    }

    public Cursor getMRPandBasePrice(String productCode) {
        String sql = "select * from product_data_insert_sale_table where p_code=?";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(productCode)});
        return cursor;

    }

    public Cursor get_Stock_value(String orderId) {
        String sql = "select * from tempdatastore where temp_pro_order_id=?";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(orderId)});
        return cursor;
    }

    public Cursor get_Stock_value2(String orderId) {
        String sql = "select * from damage_replace_table where temp_dam_order_id=?";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(orderId)});
        return cursor;
    }

    public Cursor get_Stock_value1(String orderId) {
        String sql = "select * from tempdatastore where temp_pro_order_id=?";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(orderId)});
        return cursor;
    }

    public Cursor sync_daily_report(String tablename) {
        // tablename is put into the SQL as given. For a table X this builds: select * from X where
        // daily_status='0'.
        String sql = "select * from " + tablename + " where daily_status" + "=" + "'" + 0 + "'";
        Cursor cursor = objSqliteDB.rawQuery(sql, null);
        return cursor;
    }


    public Cursor sync_get_attendence(String tablename) {
        // Same pattern as sync_daily_report, but filters on delete_status='0'.
        String sql = "select * from " + tablename + " where delete_status" + "=" + "'" + 0 + "'";
        Cursor cursor = objSqliteDB.rawQuery(sql, null);
        return cursor;
    }

    public Cursor getCompetitors() {

        String select_quary = "Select compititor_id as _id,compititor_name from competitor";
        Cursor cursor = objSqliteDB.rawQuery(select_quary, null);
        return cursor;
    }
    public void deleteCompititor(){
        objSqliteDB.delete("competitor",null,null);
    }

    public int deleteAllGeoFancingTableData() {
        return objSqliteDB.delete("geo_fancing_table", null, null);
    }


    public Cursor getLatLongOfAllDealer_AND_Retailer() {
        Cursor c;

        c = objSqliteDB.rawQuery("select * from geo_fancing_table ", null);
        return c;
    }

    public int checkId_inGeoTableforstatuswise(String dealerId, String status) {

        String query = "select * from geofancing_timedetails_table where dealer_and_retailer_id=? AND status=?";
        Cursor c = objSqliteDB.rawQuery(query, new String[]{String.valueOf(dealerId), String.valueOf(status)});
        return c.getCount();

    }

    public Cursor juniorsaledata(String uid, String totalvale) {
        String query = "select user_id,user_totalsalevalue from user_table where user_id=?" +
                " AND " + "user_totalsalevalue=?";
        Cursor c = objSqliteDB.rawQuery(query, new String[]{String.valueOf(uid), String.valueOf(totalvale)});
        return c;
    }

    public Cursor juniorsaledata1(String uid) {
        String query = "select user_id,user_totalsalevalue from user_table where user_id=?";
        Cursor c = objSqliteDB.rawQuery(query, new String[]{String.valueOf(uid)});
        return c;
    }

    public Cursor check_geoFancing_data() {
        // Picks rows that are not deleted and have status 2.
        Cursor cursor = objSqliteDB.rawQuery("select * from geofancing_timedetails_table" + " where " + "delete_status=" + 0 + " AND status=2", null);
        return cursor;
    }

    public int checkRetailerLat_Long(String c_code) {
        String strquary = "select * from geo_fancing_table where dealer_and_retailer_id=?";
        Cursor cursor = objSqliteDB.rawQuery(strquary, new String[]{String.valueOf(c_code)});
        return cursor.getCount();
    }

    public Cursor getRetailerBeat_and_name(String code) {

        String str_query = "select c_name, l_id  from retailer_data_insert where c_code=?";

        Cursor cursor = objSqliteDB.rawQuery(str_query, new String[]{String.valueOf(code)});

        return cursor;

    }

    public String getDealer_id(String locationId) {
        String value = "";
        String query = "select dis_id from location_data_insert_sale_table where l_code=?";
        Cursor locationCursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(locationId)});
        // If several rows match, the last one read wins. With no match the result is "".
        if (locationCursor.getCount() > 0) {
            if (locationCursor.moveToFirst()) {
                do {
                    value = locationCursor.getString(locationCursor.getColumnIndex("dis_id"));
                } while (locationCursor.moveToNext());
            }
        }
        return value;
    }


    public Cursor checkCurrentDayOrder(String retailerId, String fulfill_current_date) {
        String sql = "select * from tempdatastore where temp_pro_retailerid=?" +
                " AND temp_pro_current_date=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(retailerId), String.valueOf(fulfill_current_date)});
    }

    public Cursor getRetailerIdOFCurrentDayBookedOrder(String date) {
        String query = "select * from tempdatastore where temp_pro_current_date=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(date)});
    }

    public Cursor checkCurrentDayMtp(String date) {
        String sql = "select * from Root_Plan where date=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
    }

    public String getTotalCalls(String locationId) {
        String count = "0";
        // The COUNT aggregate gives exactly one row. For example, three retailers in the location
        // with two distinct names produce "2".
        String query = "select COUNT(DISTINCT c_name) as cname  from retailer_data_insert where l_id=?";
        Cursor locationCursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(locationId)});
        if (locationCursor.getCount() > 0) {
            if (locationCursor.moveToFirst()) {
                do {

                    count = locationCursor.getString(locationCursor.getColumnIndex("cname"));
                    System.out.println("count" + "----" + count);
                } while (locationCursor.moveToNext());
            } else {
                count = "";
            }
        }
        return count;
    }


    public Cursor checkPreviousDamageProduct(String grp_id, String damageorderId) {
        String sql = "SELECT * from Damage_Product  WHERE damage_grpID_childId=? AND damage_order_id=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(grp_id), String.valueOf(damageorderId)});
    }

    public void previousDamageProductdelete(String grp_id, String damageorderId) {
        String sql = "DELETE from Damage_Product WHERE damage_grpID_childId =? AND damage_order_id=?";
        objSqliteDB.execSQL(sql, new Object[]{String.valueOf(grp_id), String.valueOf(damageorderId)});
    }

    public int checkuserfillanyDamageProduct(String damageOrderId) {
        int countVal = 0;
        String sql = "select * from Damage_Product where damage_order_id=?";
        Cursor c = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(damageOrderId)});
        countVal = c.getCount();
        return countVal;
    }


    public int deleteNonbookedDamageProduct(String tableName, String orderId, String status) {
        return objSqliteDB.delete(tableName, "damage_order_id =?  AND damage_order_status =?", new String[]{orderId, status});
    }

    public Cursor getRootPlan1(String date) {

        // Reopens the shared handle before querying.
        objSqliteDB = objOpenHelper.getReadableDatabase();
        String sql = "SELECT Root_plan_id from Root_Plan where delete_status=0 AND date= ?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
    }

    public Cursor checkforsyncupdate() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        String sql = "SELECT * from check_for_update_data where update__data_status=1";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor checkfordailyreportingsyncupdate() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        String sql = "SELECT * from CHECK_FOR_DAILY_REPORTING_UPDATE_DATA where update__data_status=1";
        return objSqliteDB.rawQuery(sql, null);
    }

    public long insertstatusofsyncdata() {
        // Inserting a marker row with status 1 is what makes checkforsyncupdate return data.
        objSqliteDB = objOpenHelper.getWritableDatabase();
        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put("update__data_status", 1);
        return objSqliteDB.insert("check_for_update_data", null, dataToInsert);
    }

    public long insertstatusofdailyreportingsyncdata() {
        // Counterpart of insertstatusofsyncdata for the daily reporting marker table.
        objSqliteDB = objOpenHelper.getWritableDatabase();
        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put("update__data_status", 1);
        return objSqliteDB.insert("CHECK_FOR_DAILY_REPORTING_UPDATE_DATA", null, dataToInsert);
    }

    public long deletestatusofsyncdata() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        // Clears every marker row, so checkforsyncupdate then returns an empty cursor.
        return objSqliteDB.delete("check_for_update_data", null, null);
    }

    public long deletestatusofdailyreportingsyncdata() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        return objSqliteDB.delete("CHECK_FOR_DAILY_REPORTING_UPDATE_DATA", null, null);
    }

    public int checkAttendenceTableCount(String date) {

        objSqliteDB = objOpenHelper.getReadableDatabase();

        String sql = "SELECT * from attendance_store_table where attn_date =?";

        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});

        return cursor.getCount();

    }

    public Cursor getdatecount(String date) {

        String sql = "Select * from attendance_store_table Where attn_date=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
    }


    public Cursor check_attendance(String current_date) {
        String sql = "select * from attendance_store_table where attn_date=?";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(current_date)});

        // getCount makes the cursor run the query here, before it is returned.
        cursor.getCount();
        return cursor;

    }


    public int getcount(String tablename) {
        // tablename is put into the SQL as given, and the table must have a daily_status column.
        // Returns the number of rows still at daily_status 0.
        String sql = "select * from " + tablename + " where daily_status=0";
        Cursor c = objSqliteDB.rawQuery(sql, null);
        return c.getCount();
    }

    public Cursor getuserpass() {
        Cursor userInfo = objSqliteDB.rawQuery("select  * from UserName_Return", null);
        return userInfo;
    }

    public Cursor getBeatList() {
        Cursor cursor = objSqliteDB.rawQuery("select  * from beat_insert_table", null);
        return cursor;

    }


    public Cursor getApprovalList() {
        Cursor cursor = objSqliteDB.rawQuery("select  * from retailer_approve_table", null);
        return cursor;
    }

    public String getApprovalList11(String code) {

        String name = "";

        String selectTemp = "select  c_name from retailer_data_insert where c_code=?";
        Cursor cursorTemp = objSqliteDB.rawQuery(selectTemp, new String[]{String.valueOf(code)});
        if (cursorTemp != null && cursorTemp.getCount() > 0) {
            // While moveToNext advances, the name keeps being overwritten, so the last matching
            // row wins. With no match the result is "".
            while (cursorTemp.moveToNext()) {
                name = cursorTemp.getString(cursorTemp.getColumnIndex("c_name"));
            }

        }
        return name;
    }

    public long MakingPreviousToCurrent_Order122(String table, ContentValues cv, String old_order_id, String retailerId) {
        // Returns the number of rows updated, widened to long.
        return objSqliteDB.update(table, cv, "fulfillingOrderId=? AND RetailerId=?", new String[]{String.valueOf(old_order_id), String.valueOf(retailerId)});
    }

    public long MakingPreviousToCurrent_Order1223434(String table, ContentValues cv, String old_order_id, String retailerId) {
        // fulfillQty is matched against old_order_id, and temp_pro_retailerid against retailerId.
        return objSqliteDB.update(table, cv, "fulfillQty=? AND temp_pro_retailerid=?", new String[]{String.valueOf(old_order_id), String.valueOf(retailerId)});
    }

    public long getAllfillProduct1121434552321134(String table, ContentValues cv, String productId, String retailerID) {
        // Updates FulfillmentTempDataStore rows where temp_pro_new_order_id equals productId and
        // temp_pro_retailerid equals retailerID.
        return objSqliteDB.update("FulfillmentTempDataStore", cv, "temp_pro_new_order_id=? AND temp_pro_retailerid=?", new String[]{String.valueOf(productId), String.valueOf(retailerID)});
    }


    public Cursor checkCounterSaleAvailable() {
        String query = "select isr_date from ISR_Detail";
        return objSqliteDB.rawQuery(query, null);
    }


    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            // Version 5 is compared with the version stored in the database file each time the
            // helper opens it.
            super(context,  "baseproduct.objSqliteDB", null, 5);
        }
    }

    public int DeleteSalesHeadNotifi() {
        int a = 1;
        return a;
    }

    public long insertOtherCompanyDetails(String name, String spelling, String brand_name, String mfg_company_name,
                                          String mrp,
                                          String prod_category, int gst) {
        return 0L;
    }


}
