package pritalor.patanjali.Databasefiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import pritalor.patanjali.Beanclasses.CheckStatusVo;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;

public class DataBaseManipulate {
    Util u;
    /**
     * Static, so every instance and the static list methods share the handle opened by the most
     * recent constructor call. Until one instance is built it is null, and any query through it
     * throws NullPointerException.
     */
    static SQLiteDatabase objSqliteDB;
    OpenHelper objOpenHelper;
    /**
     * Evaluated once when the instance is created and not refreshed afterwards.
     */
    String a = Validation.getDate();
    static final String viewRootPlan="viewRootPlan";
    private String Date = "date";
    private String Time = "time";
    public final static String temp_dam_uid = "temp_dam_uid";
    public final static String temp_dam_order_id = "temp_dam_order_id";
    public final static String temp_dam_qty = "temp_dam_qty";
    public final static String temp_dam_rate = "temp_dam_rate";
    public final static String temp_dam_total_value = "temp_dam_total_value";
    public final static String temp_dam_retailerid = "temp_dam_retailerid";
    public final static String temp_dam_retailer_name = "temp_dam_retailer_name";
    public final static String temp_dam_mcc_mnc_lac = "temp_dam_mcc_mnc_lac";
    public final static String temp_dam_latitude = "temp_dam_latitude";
    public final static String temp_dam_longitude = "temp_dam_longitude";
    public final static String temp_dam_scheme = "temp_dam_scheme";

    public final static String temp_dam_stock_value = "temp_dam_stock_value";

    public final static String temp_dam_orderstatus = "temp_dam_orderstatus";

    public final static String temp_pro_orderstatus = "temp_pro_orderstatus";
    /**
     * temp_dam_remarks and temp_pro_remarks both map to the same remarks column.
     */
    public final static String temp_dam_remarks = "remarks";
    /*Productdata Store*/
    public final static String temp_pro_id = "id";
    public final static String temp_pro_child_id = "temp_pro_child_id";
    public final static String temp_pro_child_name = "temp_pro_child_name";
    public final static String temp_pro_order_id = "temp_pro_order_id";
    public final static String temp_pro_current_date = "temp_pro_current_date";
    public final static String temp_pro_current_time = "temp_pro_current_time";
    public final static String temp_pro_current_date2 = "temp_pro_current_date2";
    public final static String temp_pro_qty = "temp_pro_qty";
    public final static String temp_pro_rate = "temp_pro_rate";
    public final static String temp_pro_pcs_qty = "temp_pro_pcs_qty";
    public final static String temp_pro_pcs_rate = "temp_pro_pcs_rate";
    public final static String temp_pro_distance = "temp_pro_distance";
    /**
     * Several constants here hold a column name that differs from the constant's own name, such as
     * image_status, retailer_name and booked_order_type. Queries must use the value, not the name.
     */
    public final static String temp_pro_images_status = "image_status";
    public final static String temp_pro_distance_status = "distance_status";
    public final static String temp_pro_uid = "temp_pro_uid";
    public final static String temp_pro_scheme = "temp_pro_scheme";
    public final static String temp_pro_total_value = "temp_pro_total_value";
    public final static String temp_pro_stock_value = "temp_pro_stock_value";
    public final static String temp_pro_retailerid = "temp_pro_retailerid";
    public final static String temp_pro_retailer_name = "retailer_name";
    public final static String temp_pro_case = "temp_pro_case";
    public final static String temp_pro_pcs_mrp = "temp_pro_pcs_mrp";
    public final static String temp_pro_group_id = "temp_pro_group_id";
    public final static String temp_pro_group_name = "temp_pro_group_name";
    public final static String temp_pro_grpId_childId = "temp_pro_grpId_childId";
    public final static String temp_pro_mcc_mnc_lac = "temp_pro_mcc_mnc_lac";
    public final static String temp_pro_latitude = "temp_pro_latitude";
    public final static String temp_pro_longitude = "temp_pro_longitude";
    public final static String temp_pro_image = "image";
    public final static String temp_pro_booked_order_type = "booked_order_type";
    public final static String temp_pro_imagename = "temp_pro_imagename";
    public static final String temp_pro_deposit_amt = "temp_pro_deposit_amt";
    public final static String temp_pro_remarks = "remarks";
    public final static String temp_pro_dealerid= "temp_pro_dealerid";
    public final static String temp_pro_beatid="temp_pro_beatid";
    public final static String temp_non_pro_list_id = "temp_non_pro_list_id";
    public final static String time = "time";
    public final static String tolocation = "tolocation";
    public final static String time2 = "time2";
    public final static String totaldtnce = "totaldtnce";
    public final static String transactiondate2 = "transactiondate2";
    public final static String transactionno2 = "transactionno2";

    private static Context context;

    /**
     * Four placeholders in column order user, pass, imei, user_id. Bind indexes in the insert
     * methods refer to this order.
     */
    private static final String user_pass_query="insert into UserName_Return (user,pass,imei,user_id) values (?,?,?,?)";
    private SQLiteStatement user_pass;
    private SQLiteStatement track_time_insert;
    private SQLiteStatement atten_insert;
    private SQLiteStatement competitors_insert;
    private SQLiteStatement damage_replace_insert;
    private SQLiteStatement complaint_insert;
    private SQLiteStatement cust_img_insert;
    private SQLiteStatement callwise_img_insert;
    private SQLiteStatement customer_store_insert;
    private SQLiteStatement daily_report_insert;
    private SQLiteStatement travelling_mode_statement;
    private SQLiteStatement img_insert_daily_expense;
    private SQLiteStatement track_statement;

    private static final String travelling_query="insert into travelling_modes (id,travelling_mode_names) values (?,?)";


    /**
     * Each call opens the database and replaces the shared static context and handle. The
     * statements compiled here belong to this instance and are reused on every call.
     */
    public DataBaseManipulate(Context context)
    {
        DataBaseManipulate.context =context;
        objOpenHelper = new OpenHelper(DataBaseManipulate.context );
        objSqliteDB = objOpenHelper.getWritableDatabase();



        user_pass=objSqliteDB.compileStatement(user_pass_query);
        travelling_mode_statement=objSqliteDB.compileStatement(travelling_query);

        // track_time and track_query are declared further down. As static final constants they are
        // already set before any constructor runs.
        track_time_insert=objSqliteDB.compileStatement(track_time);
        atten_insert=objSqliteDB.compileStatement("insert into attendance_store_table (attn_id,work_status,remark,attn_time,attn_date,imei,lat,lng,check_mcc_mnc_lac_cellId, image, orderid,location, working_with,daily_newsearching,daily_workingwith,daily_remark,delete_status,daily_status,images_status) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        damage_replace_insert=objSqliteDB.compileStatement("insert into damage_replace_table (d_code,l_code,c_code,reason_exc,p_code,p_qty,p_mrp,p_value,orderid,damage_value,time,date,imei,returnVal) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        complaint_insert=objSqliteDB.compileStatement("insert into complaint_table( imei, date, time, feedback_from, complaint_type, dealer_retailer_id, message, image, order_id, role_id) values (?,?,?,?,?,?,?,?,?,?)");
        competitors_insert=objSqliteDB.compileStatement("insert into competitors( date, time, image, order_id, scheme_details,retails_price_list,details_product,routine_id) values (?,?,?,?,?,?,?,?)");
        callwise_img_insert=objSqliteDB.compileStatement("insert into callWise_img (c_code,c_img,l_id,time,imei,date) values (?,?,?,?,?,?)");
        customer_store_insert=objSqliteDB.compileStatement("insert into customer_store_table (retailer_id,d_code,l_code,c_name,contact_name,c_mob,create_date,create_time,imei,pin,e_mail,outlettype,tin,lat,longi,imagename,mcc_mnc_lac_cellId,adres_str,customer_type,geo_address) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        cust_img_insert=objSqliteDB.compileStatement("insert into cust_img (retailer_id,c_img,l_id,time,imei,date) values (?,?,?,?,?,?)");
        daily_report_insert=objSqliteDB.compileStatement("insert into daily_report_store_table (t_mode,str_jrny,end_jrny,total_calls,ta_exp,da_exp,misc_exp,total_exp,daily_report_date,time,imei, orderid,image, image2, image3, other_postage, other_telecom ,lat,longitude,address,mcc_mnc_lac_cellId,hotelrent,b_code ) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        img_insert_daily_expense=objSqliteDB.compileStatement("insert into image_daily_expense (image,time,imei,date, orderid,image2,image3) values (?,?,?,?,?,?,?)");
        track_statement=objSqliteDB.compileStatement(track_query);



    }
    public Cursor getFocusProductCategory11111() {
        return objSqliteDB.rawQuery("select    * from product_data_insert_sale_table ", null);
    }




    public long getAllfillProduct11212321134(ContentValues mContentValues, String productId, String ordID, String retailerid) {
        // The argument order must follow the placeholders: product, order, then retailer. Returns
        // the number of rows changed, 0 when none match.
        return objSqliteDB.update("FulfillmentTempDataStore", mContentValues, temp_pro_child_id + "=?" + " AND " + "temp_pro_new_order_id" + "=?" + " AND " + temp_pro_retailerid + "=?", new String[]{productId, ordID, retailerid});

    }

    public long getAllfillProduct11212321434343134(ContentValues mContentValues,  String ordID, String retailerid) {
        // Updates every product line of one order for one retailer, not a single product.
        return objSqliteDB.update("FulfillmentTempDataStore", mContentValues,   "  temp_pro_new_order_id" + "=?" + " AND " + temp_pro_retailerid + "=?", new String[]{ordID, retailerid});

    }

    public Cursor getProductRegardingCategory145454546(String retailerId, String OrderId) {
        String temp=  "select * from FulfillmentTempDataStore where " + DataBaseManipulate.temp_pro_retailerid + "=?"
                + " and temp_pro_new_order_id=?";

        return objSqliteDB.rawQuery(temp, new String[]{String.valueOf(retailerId), String.valueOf(OrderId)});


    }

    /**
     * Returns the order total for one retailer as text. Two matching rows of 100 and 50 give 150
     * in the form SQLite renders that sum, and no matching rows give "0".
     */
    public String getProductRegardingCategory145454543454546(String retailerId, String OrderId) {
        String sum="";

        String getReportDetail="select sum("+temp_pro_total_value+")"+" as sum from FulfillmentTempDataStore where " +DataBaseManipulate.temp_pro_retailerid + "=?"
                 + " and temp_pro_new_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(getReportDetail, new String[]{String.valueOf(retailerId), String.valueOf(OrderId)});
        // An aggregate query without GROUP BY always yields exactly one row, so this loop runs
        // once even when no order lines match.
        if (cursor!=null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                sum = cursor.getString(cursor.getColumnIndex("sum"));

                // an empty result set yields a null sum
                if(sum==null||sum.isEmpty())
                    sum="0";



            }

        }

        return sum;


    }

    /**
     * Removes only rows whose flag column equals the given text. Other fulfilment rows stay.
     */
    public int deleteAllFulfillmentData(String flag) {
        return objSqliteDB.delete("FulfillmentTempDataStore", "flag=?", new String[]{flag});

    }


    public Cursor getAllProductCategory4345etrftg1(String orderid) {
        // GROUP BY gives one row per retailer for the order. Columns other than the grouped one
        // come from an arbitrary row of each group.
        String temp=  "select * from FulfillmentTempDataStore where temp_pro_new_order_id=?"
                + " group by " + DataBaseManipulate.temp_pro_retailerid;

        return objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid)});
    }

    /**
     * Unlike the two methods below, this returns every selected line of the order, not one row per
     * retailer.
     */
    public Cursor check_ph_status1212(String orderid) {
        Cursor cursor = null;
        String temp=  "Select * from FulfillmentTempDataStore Where temp_pro_new_order_id=?"
                + " and selValue='"+ 1 +  "'";

        cursor = objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid)});
        return cursor;
    }
    /**
     * Same rows as check_ph_status11212 below. Only the trailing space in the query differs.
     */
    public Cursor check_ph_status1232836983612(String orderid) {
        Cursor cursor = null;
        String temp=  "Select * from FulfillmentTempDataStore Where temp_pro_new_order_id=?"
                + " and selValue='"+ 1 +  "'" + " group by " + DataBaseManipulate.temp_pro_retailerid + " ";

        cursor = objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid)});
        return cursor;
    }

    public Cursor check_ph_status11212(String orderid) {
        Cursor cursor = null;
        String temp=  "Select * from FulfillmentTempDataStore Where temp_pro_new_order_id=?"
                + " and selValue='"+ 1 +  "'" + " group by " + DataBaseManipulate.temp_pro_retailerid;

        cursor = objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid)});
        return cursor;
    }






    /**
     * Returns null instead of a cursor when rawQuery throws, so callers must check for null before
     * use.
     */
    public Cursor check_stock(String temp_dam_uid, String disributerId) {
        Cursor cursor = null;
        try {
            String query = "select * from product_stock where p_id=? AND d_id=?";
            cursor = objSqliteDB.rawQuery(query, new String[]{temp_dam_uid, disributerId});
        } catch (Exception e) {
            System.out.println(e);
        }
        return cursor;
    }

    /**
     * Returns null instead of a cursor when rawQuery throws, so callers must check for null before
     * use.
     */
    public Cursor check_stock1(String temp_dam_uid, String retailerid) {
        Cursor cursor = null;
        try {
            // AVG always returns one row, holding nulls when nothing matches. Quantities 2 and 4
            // give 3.0, because AVG yields a floating value.
            String query = "select AVG(temp_pro_qty) as temp_pro_qty, AVG(temp_pro_pcs_qty) as temp_pro_pcs_qty from tempdatastore where temp_pro_child_id=? AND temp_pro_retailerid=?";
            cursor = objSqliteDB.rawQuery(query, new String[]{temp_dam_uid, retailerid});
        } catch (Exception e) {
            System.out.println(e);
        }
        return cursor;
    }

    public Cursor check_user_pass() {
        return objSqliteDB.rawQuery("select * from UserName_Return", null);
    }


    public Cursor check_AppDeliveryDate() {
        return objSqliteDB.rawQuery("select * from Appdelivery", null);
    }

    public Cursor check_ph_status() {
        // Only rows with delete_status 0 are returned.
        return objSqliteDB.rawQuery("Select * from phone_status Where delete_status="+0+"", null);
    }

    public Cursor check_ph_status12(String orderid, String retailerId) {
        Cursor cursor = null;
        String temp=  "Select * from detailFulfillmentTable Where fulfillingOrderId=? and RetailerId=?";

        cursor = objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid), String.valueOf(retailerId)});
        return cursor;
    }

    public Cursor check_ph_status112(String orderid) {
        Cursor cursor = null;
        String temp=  "Select * from detailFulfillmentTable Where fulfillingOrderId=? group by RetailerId";

        cursor = objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid)});
        return cursor;
    }


    public Cursor getUserStatusCount() {
        return objSqliteDB.rawQuery("select * from userNamePass_Store_from_url", null);
    }

    public Cursor getTrackDistance() {
        // Only rows with delete_status 0 are returned.
        return objSqliteDB.rawQuery("select * from trackNotification where delete_status=0", null);
    }


    public Cursor getAllDataFromRetailerTable(String retailer_id) {
        // The retailer id is matched against c_code, not a retailer_id column.
        String quer = "select * from retailer_data_insert where " + "c_code" + "=?";
        Cursor crr = objSqliteDB.rawQuery(quer, new String[]{String.valueOf(retailer_id)});
        return crr;
    }


    public Cursor getTrackNotification() {
        return objSqliteDB.rawQuery("select * from trackNotification", null);
    }

    public Cursor getTotalFulFillment_table1() {
        return objSqliteDB.rawQuery("select * from TotalFulFillment_table1", null);
    }

    public Cursor getlastsync() {
        return objSqliteDB.rawQuery("Select * from lasttimesyncdateandtime", null);
    }

    public Cursor checkUserPassStatus() {
        return objSqliteDB.rawQuery("select * from userNamePass_Store_from_url", null);
    }
    /**
     * Unlike getFlightModeOnStatus, this also returns the status column. Both return only rows
     * with status 0.
     */
    public Cursor getFlightModeOnStatus12() {
        return objSqliteDB.rawQuery("select FlightModeOnOffOrderId,FlightModeOnOffId,FlightModeOnOffStatus from FlightModeOnOffTable1 where FlightModeOnOffStatus = 0", null);
    }
    public Cursor check_status_date() {
        return objSqliteDB.rawQuery("select * from LOGIN_check_status", null);
    }
    public Cursor getFlightModeOnStatus() {
        return objSqliteDB.rawQuery("select FlightModeOnOffOrderId,FlightModeOnOffId from FlightModeOnOffTable1 where FlightModeOnOffStatus= 0", null);
    }
    public Cursor getDisrtributorDetailInCounterSale() {
        // CursorAdapter needs a column named _id, hence the alias of id.
        return objSqliteDB.rawQuery("SELECT id as _id, DealerName from Dealer order by DealerName ",new String[]{});
    }
    public long inserting(CheckStatusVo objvo) {
        ContentValues mContentValues = new ContentValues();
        // The same date is written to both attn_status and dsr_status.
        mContentValues.put("attn_status", objvo.getDate());
        mContentValues.put("dsr_status", objvo.getDate());
        mContentValues.put("status_id", Integer.valueOf(objvo.getStatus_id()));

        // insert returns the new row id, or -1 when the insert fails.
        return objSqliteDB.insert("LOGIN_check_status", null, mContentValues);
    }
    public Cursor getImgCountCallWiseReporting() {
        // Only rows whose image_status is the text '0' are returned.
        return objSqliteDB.rawQuery("select * from tempdatastore where image_status='0'", null);
    }

    public Cursor getAllbtnStatus() {
        return objSqliteDB.rawQuery("select callwisereporting ,salessummry from constants_flag", null);
    }
    public int update_checkstatus(CheckStatusVo objVo) {
        ContentValues mContentValues = new ContentValues();
        mContentValues.put("attn_status", objVo.getDate());
        // Touches only the row whose status_id is 1 and returns 0 when that row is absent.
        return objSqliteDB.update("LOGIN_check_status", mContentValues, "status_id" + "=?", new String[]{String.valueOf(1)});
    }

    public int deleteAllcheck_status() {
        return objSqliteDB.delete("LOGIN_check_status",null, null);
    }

    /**
     * Needs at least one row. On an empty table moveToFirst fails and getString throws
     * CursorIndexOutOfBoundsException. With several rows the first one SQLite returns wins, since
     * no ORDER BY is given.
     */
    public String getStatusDate() {
        Cursor atns = objSqliteDB.rawQuery("select attn_status " + " from LOGIN_check_status", null);
        atns.moveToFirst();
        return atns.getString(atns.getColumnIndex("attn_status"));
    }
    /**
     * Changing either column list means changing the bind indexes used with the compiled
     * statement.
     */
    private static final String track_time="insert into trcking_time_master (t1,status) values (?,?)";
    private static final String track_query="insert into track_location (track_date,track_time,lat,lng,imei,mcc_mnc_lac_cellId,location) values (?,?,?,?,?,?,?)";

    public long user_pass(String userName, String pass, String imei)
    {
        user_pass.bindString(1,userName);
        user_pass.bindString(2,pass);
        user_pass.bindString(3,imei);

        // executeInsert returns the new row id, or -1 when the insert fails.
        long ret_id=user_pass.executeInsert();

        return ret_id;
    }
    public long user_insert_from_url(String userName, String pass, String imei, String user_id)
    {
        user_pass.bindString(1,userName);
        user_pass.bindString(2,pass);
        user_pass.bindString(3,imei);
        user_pass.bindString(4,user_id);
        // executeInsert returns the new row id, or -1 when the insert fails.
        long ret_id=user_pass.executeInsert();
        return ret_id;
    }

    /**
     * A null whereClause removes every row of the table, and the same holds for the delete methods
     * below.
     */
    public int deleteAllCustomer() {
        return objSqliteDB.delete("retailer_data_insert", null, null);
    }



    public int deleteAllLocation() {
        return objSqliteDB.delete("location_data_insert_sale_table", null, null);
    }


    public int deleteAllProduct() {
        return objSqliteDB.delete("product_data_insert_sale_table", null, null);
    }
    public int deleteAllBeat() {
        return objSqliteDB.delete("beat_insert_table", null, null);
    }
    public int deleteAllIsr() {
        return objSqliteDB.delete("ISR", null, null);
    }
    public int deleteAllMaritalStatus() {
        return objSqliteDB.delete("marital_status_table", null, null);
    }


    public void DeleteDealer(){
        objSqliteDB.delete("Dealer",null,null);
    }

    public void DeleterFulfillment(){
        objSqliteDB.delete("TotalFulFillment_table",null,null);
    }

    public void DeleteFullfillmentReportTable(){
        objSqliteDB.delete("FullfillmentReportRetailerTable",null,null);
    }
    public void DeleteFullfillmentProductTable(){
        objSqliteDB.delete("FullfillmentReportProductTable",null,null);
    }
    public int deleteAllComplaintTypes() {
        return objSqliteDB.delete("complaint_types", null, null);
    }
    public int deleteAllFeedback_FromTypes() {
        return objSqliteDB.delete("feedback_from", null, null);
    }
    public int deleteAllCat() {
        return objSqliteDB.delete("product_category_table", null, null);
    }

    public int deleteAllSortProduct() {
        return objSqliteDB.delete("product_sort_table", null, null);
    }
    public int deleteAlldamageCat() {
        return objSqliteDB.delete("damageproduct_category_table", null, null);
    }
    public int deleteAlldamageCatproduct() {
        return objSqliteDB.delete("damageproduct_data_insert_sale_table", null, null);
    }

    public int deletealldailyreporting() {
        return objSqliteDB.delete("DailyReporting_Routine_Master", null, null);
    }
    /**
     * Static, so it reads through whichever handle the last constructor opened. Returns an empty
     * list when the table has no rows.
     */
    public static List<String> getAllSpinnerDataForNameActivity() {
        List<String> names = new ArrayList<>();
        String selectQuery = "SELECT  * FROM DailyReporting_Routine_Master";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                names.add(c.getString(c.getColumnIndex("name")));
            } while (c.moveToNext());
        }
        return names;
    }
    /**
     * Same scan as getAllSpinnerDataForNameActivity, collecting the did column instead of name.
     */
    public static List<String> getAllIds() {
        List<String> did = new ArrayList<>();
        String selectQuery = "SELECT  * FROM DailyReporting_Routine_Master";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                did.add(c.getString(c.getColumnIndex("did")));
            } while (c.moveToNext());
        }
        return did;
    }


    public int deleteallss() {
        return objSqliteDB.delete("dealer_ss", null, null);
    }

    public void deleteallscheme() {
         objSqliteDB.delete("SCHEME_TYPE", null, null);
    }

    public int deleteAllUrlUser() {
        return objSqliteDB.delete("UserName_Return", null, null);
    }

    public int deleteAlldealer() {
        return objSqliteDB.delete("dealer_data_insert_sale_table", null, null);
    }
    // returns the tracking interval of the last row, or "0" when none is stored
    public String SelectConstantsTrack() {
        String time="0";
        String query="select time"+" "+"from constants_tracking";
        Cursor cur=objSqliteDB.rawQuery(query,null);
        if (cur!=null&&cur.moveToFirst()) {
            do {
                // A stored NULL time replaces the "0" default, so the result can be null.
                time=cur.getString(cur.getColumnIndex("time"));
            } while (cur.moveToNext());
        }
        return time;
    }
}
