package pritalor.patanjali.Databasefiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class DataBaseManipulate {
    private SQLiteStatement daily_report_insert;
    private SQLiteStatement customer_store_insert;
    private SQLiteStatement cust_img_insert;
    private SQLiteStatement img_insert_daily_expense;
    private SQLiteStatement callwise_img_insert;

    /**
     * Static, so every instance shares the same database handle.
     */
    static SQLiteDatabase objSqliteDB;

    public String getproduct_value(String productCode){
        String query = "select p_value,p_case_qty from product_data_insert_sale_table where p_code=?";
        String s = "";
        Cursor cursor = objSqliteDB.rawQuery(query,new String[]{String.valueOf(productCode)});
        // If several rows share the code, the value from the last row wins. Returns "" when none
        // match, and null if the column is NULL.
        if(cursor.getCount()>0&&cursor.moveToFirst()){
            do{
                s =cursor.getString(cursor.getColumnIndex("p_value"));
            }while (cursor.moveToNext());
        }
        return s;
    }

    public String getproduct_price_value(String pcode){
        String query = "select p_value,p_case_qty from product_data_insert_sale_table where p_code=?";
        double v = 0.0;
        Cursor cursor = objSqliteDB.rawQuery(query,new String[]{String.valueOf(pcode)});
        if(cursor.getCount()>0&&cursor.moveToFirst()){
            do{
                double p_value =   Double.valueOf(cursor.getString(cursor.getColumnIndex("p_value")));
                int p_case_qty = Integer.valueOf(cursor.getString(cursor.getColumnIndex("p_case_qty"))).intValue();
                // Unit price is the case value divided by the case quantity, e.g. p_value "120"
                // and p_case_qty "12" give 10.0, returned as "10.0". A quantity of 0 gives
                // Infinity, or NaN when the value is also 0. A non-numeric or null column throws.
                // When no product matches, "0.0" is returned.
                v = p_value / p_case_qty;
            }while (cursor.moveToNext());
        }
        return String.valueOf(v);
    }

    public long UpdateOrderStatus(String TABLE_PRODUCT, ContentValues values, String id12, String retailerid12) {

        // The first argument is matched against temp_pro_retailerid and the second against
        // temp_pro_orderstatus, whatever the parameter names say. Returns the number of rows
        // updated.
        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_pro_retailerid=? AND temp_pro_orderstatus=?", new String[]{String.valueOf(id12), String.valueOf(retailerid12)});
    }

    public long UpdateOrderStatus1(String TABLE_PRODUCT, ContentValues values, String id12, String retailerid12) {

        // Damage-table counterpart: id12 is matched against temp_dam_dealerid and retailerid12
        // against temp_dam_orderstatus.
        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_dam_dealerid=? AND temp_dam_orderstatus=?", new String[]{String.valueOf(id12), String.valueOf(retailerid12)});
    }

    public String checkOrderStatus(String name) {
        String str ="";
        String query = "select temp_pro_orderstatus from tempdatastore where temp_pro_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(name)});

        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                str = (cursor.getString(cursor.getColumnIndex("temp_pro_orderstatus")));

            } while (cursor.moveToNext());
        }
        // A NULL status column is normalised to "" so callers can compare without a null check.
        if(str==null){
            str="";
        }
        return str;
    }
    public String checkOrderStatus1(String name) {
        String str = "";
        String query = "select temp_dam_orderstatus from damage123 where temp_dam_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(name)});

        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                str = (cursor.getString(cursor.getColumnIndex("temp_dam_orderstatus")));

            } while (cursor.moveToNext());

        }

        // Same normalisation as checkOrderStatus: no match and a NULL status both give "".
        if (str == null) {
            str = "";
        }
        return str;
    }

    public String getTotalsomeOrderBooking(String name) {

        String query = "select SUM(temp_pro_total_value) as total_sum from tempdatastore where temp_pro_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(name)});

        String str = "";

        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                // SUM always yields one row, but it is NULL when no rows match, so this returns
                // null rather than "". Callers must handle null before parsing.
                str = (cursor.getString(cursor.getColumnIndex("total_sum")));

            } while (cursor.moveToNext());

        }

        return str;
    }

    public String getTotalsomeOrderBooking12(String name) {

        String query = "select SUM(temp_pro_qty) as total_qty from tempdatastore where temp_pro_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(name)});

        String str = "";

        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                // Same as the total above: a null result means the order has no rows yet.
                str = (cursor.getString(cursor.getColumnIndex("total_qty")));

            } while (cursor.moveToNext());

        }

        return str;
    }

    public Cursor getAllfillProduct(String id) {
        String query = "select * from tempdatastore where temp_pro_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(id)});

        return cursor;
    }

    public Cursor getAllfillProduct12(String id) {

        // DISTINCT applies to the whole selected row, not only to temp_pro_child_id. Two rows for
        // the same child with different qty or value both come back.
        String query = "select DISTINCT(temp_pro_child_id),temp_pro_qty,temp_pro_total_value,temp_pro_child_name from tempdatastore where temp_pro_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(id)});

        return cursor;
    }

    public Cursor getAllDamagefillProduct(String id) {
        String query = "select * from damage123 where temp_dam_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(id)});

        return cursor;
    }

    public Cursor getAllfillProduct1(String id) {
        String query = "select * from tempdatastore where temp_pro_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(id)});

        return cursor;
    }

    public long UpdateProduct(String TABLE_PRODUCT, ContentValues values, String id, String id12) {

        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_pro_order_id=? AND temp_pro_child_id=?", new String[]{String.valueOf(id), String.valueOf(id12)});
    }

    public long UpdateProduct1(String TABLE_PRODUCT, ContentValues values, String id, String id12) {

        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_dam_order_id=? AND temp_dam_child_id=?", new String[]{String.valueOf(id), String.valueOf(id12)});
    }

    public long deleteproductfrom_table(String TABLE_PRODUCT, String id, String id_child) {

        // Deletes a single child line of an order. Returns the number of rows removed, 0 if none
        // matched.
        return objSqliteDB.delete(TABLE_PRODUCT, "temp_pro_order_id=? AND temp_pro_child_id=?", new String[]{String.valueOf(id), String.valueOf(id_child)});

    }

    public long UpdateOrderLocationData(String TABLE_PRODUCT, ContentValues values, String id, String retailerid) {

        // The retailerid argument is compared with temp_pro_orderstatus, so only rows of this
        // order still in that status are updated.
        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_pro_order_id=? AND temp_pro_orderstatus=?", new String[]{String.valueOf(id), String.valueOf(retailerid)});
    }
    public long UpdateOrderLocationData1(String TABLE_PRODUCT, ContentValues values, String id, String retailerid) {

        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_dam_order_id=? AND temp_dam_orderstatus=?", new String[]{String.valueOf(id), String.valueOf(retailerid)});
    }

    public long addGifts(String gift,String id,int qty,String customer,String time)
    {
        ContentValues newValues = new ContentValues();
        newValues.put("gift", gift);
        newValues.put("gift_id", id);
        newValues.put("quantity",qty);
        newValues.put("Customer",customer);
        newValues.put("orderId",time);

        // "id" is only used as the null-column hack for an empty insert. The time argument is
        // stored in the orderId column.
        return objSqliteDB.insert("gift_table", "id", newValues);

    }

    public long callwise_img_insert(String cust_code,String cust_path,String status,String date,
                                    String time,String currdate){
        // Bind indexes must follow the column order of the compiled statement. Every index is
        // rebound on each call, so no value carries over from the previous insert. bindString
        // rejects null, so every argument must be non-null.
        callwise_img_insert.bindString(1,cust_code);
        callwise_img_insert.bindString(2,cust_path);
        callwise_img_insert.bindString(3,status);
        callwise_img_insert.bindString(4,date);
        callwise_img_insert.bindString(5,time);
        callwise_img_insert.bindString(6,currdate);
        return callwise_img_insert.executeInsert();
    }

    public Cursor getImgCount(){
        String query = "select * from callWise_img";
        return objSqliteDB.rawQuery(query,null);
    }

    public String[] getAllGift()
    {
        String str[] = new String[0];
        Cursor cursor = objSqliteDB.query("gifts", new String[]{"gift"}, null, null, null, null, null);
        if(cursor.getCount() > 0)
        {
            // The array is sized from the row count. The cursor starts before the first row, so
            // moveToNext fills the slots in query order.
            str = new String[cursor.getCount()];
            int i = 0;
            while(cursor.moveToNext()) 
                str[i++] = cursor.getString(cursor.getColumnIndex("gift"));
        } else
        {
            str = new String[0];
        }
        return str;
    }

    public Cursor check_gift_code(String gift_name){
        String query = "select gift_id from gifts where gift=?";
        return objSqliteDB.rawQuery(query,new String[]{String.valueOf(gift_name)});
    }
    public int deleteAllImgCallWise() {
        // A null where clause deletes every row. The deleted row count is returned.
        return objSqliteDB.delete("callWise_img", null , null);
    }

    public Cursor getMobileNumberOfRetailer(String custcode) {
        Cursor cursor = null;
        // If the query throws, the exception is printed and null is returned, so callers must
        // check for a null cursor.
        try {
            String sql =  "select c_name from retailer_data_insert where cust_number =?";
            cursor = objSqliteDB.rawQuery(sql,new String[] {String.valueOf(custcode)});
        }catch (Exception e){
            System.out.println(e);
        }
        return cursor;
    }

    public long cust_creation(long id, String auth_key,String distributor_code,String distributor_name,
                              String beat_code,String beat_name,String cust_code_n,String cust_code,String cust_name,
                              String cust_fname,String cust_mob,String shop_add,String outlet,String time,String date,
                              String lat,String lng,String po_br_sh,String status){

        // Index 1 is bound as a long, and the rest as text, in the statement's column order.
        customer_store_insert.bindLong(1,id);
        customer_store_insert.bindString(2,auth_key);
        customer_store_insert.bindString(3,distributor_code);
        customer_store_insert.bindString(4,distributor_name);
        customer_store_insert.bindString(5,beat_code);
        customer_store_insert.bindString(6,beat_name);
        customer_store_insert.bindString(7,cust_code_n);
        customer_store_insert.bindString(8,cust_code);
        customer_store_insert.bindString(9,cust_name);
        customer_store_insert.bindString(10,cust_fname);
        customer_store_insert.bindString(11,cust_mob);
        customer_store_insert.bindString(12,shop_add);
        customer_store_insert.bindString(13,outlet);
        customer_store_insert.bindString(14,time);
        customer_store_insert.bindString(15,date);
        customer_store_insert.bindString(16,lat);
        customer_store_insert.bindString(17,lng);
        customer_store_insert.bindString(18,po_br_sh);
        customer_store_insert.bindString(19,status);

        return customer_store_insert.executeInsert();
    }

    public long cust_img_insert(String cust_cd,String cust_path,String status,String date,
                                String time,String currdate){
        cust_img_insert.bindString(1,cust_cd);
        cust_img_insert.bindString(2,cust_path);
        cust_img_insert.bindString(3,status);
        cust_img_insert.bindString(4,date);
        cust_img_insert.bindString(5,time);
        cust_img_insert.bindString(6,currdate);
        return cust_img_insert.executeInsert();
    }

    public Cursor getCustImgCount(){
        String query = "select * from cust_img";
        return objSqliteDB.rawQuery(query,null);
    }

    public Cursor getAllOutletTypes(){
        // CursorAdapter needs a column named _id, hence the alias.
        String sql = "SELECT id as _id, outlet_names from outlets";
        return objSqliteDB.rawQuery(sql, new String[] {});
    }
    public Cursor getNonProductiveList(){
        String sql = "SELECT * from non_productive_list";
        return objSqliteDB.rawQuery(sql, new String[] {});
    }

    public int deleteRetailerImg() {
        return objSqliteDB.delete("cust_img", null , null);
    }
    public int deleteAllBrand() {
        return objSqliteDB.delete("retailer_brand", null , null);
    }

    public Cursor getAllTravellingModes(){
        // The _id alias lets the cursor back a CursorAdapter.
        String sql = "SELECT id as _id, travelling_mode_names from travelling_modes";
        return objSqliteDB.rawQuery(sql, new String[] {});
    }

    public Cursor checkAllValues(String servercurrentdate) {
        String sdfdata = "select * from balance_sku_user_table where balance_sku_today_date= ?";

        Cursor cursor = objSqliteDB.rawQuery(sdfdata, new String[]{String.valueOf(servercurrentdate)});
        return cursor;
    }

    //.............................................................daily report............................

    public long daily_report(String uid_null,String Date,String token_key,String attendance_type,String attendance_time,
                             String logout_time,String h_meter,String start_meter,String end_meter,String Tvr,
                             String dly_exp_btn,String dly_exp_eat,String shop_count,String time_dly_exp,String daily_latitude,
                             String daily_longitude,String daily_current_date,String daily_current_time,String daily_mcc_mnc_lac,
                             String dly_mcc_mnc_lac_offinit,String offline_days_dif,String login_time_offinit,String logout_time_offinit){
        // All 23 placeholders are rebound on each call, and each value must be non-null for
        // bindString. The order must match the compiled insert exactly.
        daily_report_insert.bindString(1,uid_null);
        daily_report_insert.bindString(2,Date);
        daily_report_insert.bindString(3,token_key);
        daily_report_insert.bindString(4,attendance_type);
        daily_report_insert.bindString(5,attendance_time);
        daily_report_insert.bindString(6,logout_time);
        daily_report_insert.bindString(7,h_meter);
        daily_report_insert.bindString(8,start_meter);
        daily_report_insert.bindString(9,end_meter);
        daily_report_insert.bindString(10,Tvr);
        daily_report_insert.bindString(11,dly_exp_btn);
        daily_report_insert.bindString(12,dly_exp_eat);
        daily_report_insert.bindString(13,shop_count);
        daily_report_insert.bindString(14,time_dly_exp);
        daily_report_insert.bindString(15,daily_latitude);
        daily_report_insert.bindString(16,daily_longitude);
        daily_report_insert.bindString(17,daily_current_date);
        daily_report_insert.bindString(18,daily_current_time);
        daily_report_insert.bindString(19,daily_mcc_mnc_lac);
        daily_report_insert.bindString(20,dly_mcc_mnc_lac_offinit);
        daily_report_insert.bindString(21,offline_days_dif);
        daily_report_insert.bindString(22,login_time_offinit);
        daily_report_insert.bindString(23,logout_time_offinit);
        return daily_report_insert.executeInsert();
    }

    public long img_insert_daily_expense(String token,String path,String status,String date,
                                         String time,String compressedpath,String currdate){
        // Returns the new row id, or -1 if the insert fails.
        img_insert_daily_expense.bindString(1,token);
        img_insert_daily_expense.bindString(2,path);
        img_insert_daily_expense.bindString(3,status);
        img_insert_daily_expense.bindString(4,date);
        img_insert_daily_expense.bindString(5,time);
        img_insert_daily_expense.bindString(6,compressedpath);
        img_insert_daily_expense.bindString(7,currdate);

        return img_insert_daily_expense.executeInsert();
    }

    public int deleteAllImgDailyExpense() {
        return objSqliteDB.delete("image_daily_expense", null , null);

    }
    public Cursor check_location_name(String loc_code){
        String sql = "select l_name ,l_code as _id  from location_data_insert_sale_table where l_code=?";
        return objSqliteDB.rawQuery(sql,new String[]{String.valueOf(loc_code)});
    }

    public Cursor check_customer_code(String c_name){
        String sql = "select c_code from retailer_data_insert where c_name=?";
        return objSqliteDB.rawQuery(sql,new String[]{String.valueOf(c_name)});
    }

    public Cursor check_beat_code(String beat_name){
        String sql = "select l_code from location_data_insert_sale_table where l_name=?";
        return objSqliteDB.rawQuery(sql,new String[]{String.valueOf(beat_name)});
    }

    public String[] getAllItemFilter(String locationid)
    {
        Cursor cursor = objSqliteDB.query("retailer_data_insert", new String[] {
                "c_name"
        }, "l_id=?", new String[]{String.valueOf(locationid)}, null, null, null);
        String as[];
        if(cursor.getCount() > 0)
        {
            as = new String[cursor.getCount()];
            int i = 0;
            // Fills one slot per row, in cursor order, starting from before-first.
            for(; cursor.moveToNext();)
            {
                as[i] = cursor.getString(cursor.getColumnIndex("c_name"));
                i++;
            }

        } else
        {
            as = new String[0];
        }
        return as;
    }

    public String[] getAllProd()
    {
        Cursor cursor = objSqliteDB.query("product_data_insert_sale_table", new String[] {
                "p_name"
        }, null, null, null, null, null);
        String as[];
        if(cursor.getCount() > 0)
        {
            as = new String[cursor.getCount()];
            int i = 0;
            for(; cursor.moveToNext();)
            {
                as[i] = cursor.getString(cursor.getColumnIndex("p_name"));
                i++;
            }

        } else
        {
            as = new String[0];
        }
        return as;
    }
    public int deleteNotification(String stoke_id) {

        return objSqliteDB.delete("notification",  "id=?", new String[]{stoke_id});
    }
    public String getDealer(int dealer_id) {
        String dealerName =null;
        // dealer_id is an int, so only a number can enter the query text. Returns null when no
        // dealer row exists, otherwise the name from the last matching row.
        String selectquery = "Select DealerName from Dealer where id="+dealer_id;
        Cursor cursor = objSqliteDB.rawQuery(selectquery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                dealerName = cursor.getString(cursor.getColumnIndex("DealerName"));
            } while(cursor.moveToNext());
        }
        return dealerName;
    }

    //...............................damage_product............................................

    public Cursor getAllDamageReplaceRetailerName(){
        // The _id alias is required by CursorAdapter.
        String sql = "SELECT retailer_id as _id, retailer_name from damagereplaceretailer_datetable";
        return objSqliteDB.rawQuery(sql, new String[] {});
    }

    public Cursor get_allDamageProduct(String retailer_id){

        // One row per damage_name, with qty, mrp and value summed across entries, e.g. quantities
        // 2 and 3 give 5. The _id comes from one row of the group, so it is not unique per entry.
        String sql = "SELECT damage_pid as _id, damage_name, SUM(damage_qty) as  damage_qty,SUM(damage_mrp) as damage_mrp,SUM(damage_value) as damage_value from damageproduct_datetable where damage_retailerid=? group by damage_name";
        return objSqliteDB.rawQuery(sql, new String[] {String.valueOf(retailer_id)});
    }
    public Cursor getAllDamagePRoduct(String retailer_id){
        String quary = "select * from damageproduct_datetable where damage_retailerid=?";
        Cursor objCursor = objSqliteDB.rawQuery(quary,new String[]{String.valueOf(retailer_id)});
        return objCursor;
    }
    public Cursor get_allDamageProduct12(String retailer_id){
        // There are no aggregates here, so each damage_name group returns one row with qty, mrp
        // and value taken from a single row of the group, not summed.
        String sql = "SELECT damage_pid as _id, damage_name, damage_qty as  damage_qty,damage_mrp as damage_mrp,damage_value as damage_value from damageproduct_datetable where damage_retailerid=? group by damage_name";
        return objSqliteDB.rawQuery(sql, new String[] {String.valueOf(retailer_id)});
    }
    public Cursor get_allReplaceProduct(String retailer_id){

        String sql = "SELECT replace_pid as _id, replace_name, replace_qty, replace_mrp, replace_value from replaceproduct_datetable where replace_retailerid=?";
        return objSqliteDB.rawQuery(sql, new String[] {String.valueOf(retailer_id)});
    }

    public Cursor get_tolalValue_Damage(String retailer_id){

        String sql = "SELECT SUM(damage_value) as damagetotalvalue from damageproduct_datetable where damage_retailerid= ?";
        return objSqliteDB.rawQuery(sql, new String[] {String.valueOf(retailer_id)});
    }

    public Cursor get_tolalValue_Replace(String retailer_id){

        String sql = "SELECT SUM(replace_value) as replacetotalvalue from replaceproduct_datetable where replace_retailerid= ?";
        return objSqliteDB.rawQuery(sql, new String[] {String.valueOf(retailer_id)});
    }

    public Cursor TotalReport(String date) {

        // booked_order_type is stored as the text 'true'/'false', not as a boolean. SUM is NULL
        // when no booked rows exist for the date.
        String selectQuery = "select SUM(temp_pro_total_value) as totalsale , COUNT(DISTINCT temp_pro_child_name) as sku from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true'";

        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        return cursor1;
    }

    public Cursor getTotalActual(String date) {

        String selectQuery = "select  DISTINCT temp_pro_beatid as locationcode,  temp_pro_dealerid as dealercode  from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true'";

        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        return cursor1;
    }

    public String getCount(String currentdatefromtable) {

        String selectQuery = "select count(DISTINCT temp_pro_order_id) as orderid from tempdatastore where temp_pro_current_date=? AND  booked_order_type= 'true'";

        String orderid = "0";

        Cursor cursor = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(currentdatefromtable)});

        // COUNT always yields one row, so the "0" default is replaced by the count as text, "0"
        // when nothing matches.
        if (cursor.moveToFirst()) {
            orderid = cursor.getString(cursor.getColumnIndex("orderid"));
        }

        return orderid;
    }

    public String today_prod_nonprod(String date){

        String id ="0";
        // Rows with booked_order_type 'false' are counted, giving the non-booked entries for the
        // date.
        String selectQuery = "select count(id) as id from tempdatastore where temp_pro_current_date = ? AND booked_order_type ='false'";

        Cursor cursor = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        if (cursor.moveToFirst()) {
            id = cursor.getString(cursor.getColumnIndex("id"));
        }

        return id;

    }

    public Cursor totalsku1(String date,String dealerid)
    {

        // Not filtered on booked_order_type, so both booked and 'false' rows of the dealer count
        // towards the totals.
        String selectQuery = "select SUM(temp_pro_total_value) as totalsale ,SUM(temp_pro_qty)as totalqty , COUNT(DISTINCT temp_pro_child_name) as sku from tempdatastore where temp_pro_current_date= ? AND temp_pro_dealerid = ?";

        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(dealerid)});

        return cursor1;

    }

    //-------------------------------------------------Today Customer----------------------------

    public Cursor today_cust_code11(String dateget,String retailerid) {

        String[] table = {"(id) as _id", "temp_pro_child_name", "temp_pro_qty", "temp_pro_total_value"};

        // Placeholder rows named "Non Productive" are excluded. The retailerid argument is matched
        // against the retailer_name column.
        String where = "temp_pro_current_date=? AND retailer_name=? AND temp_pro_child_name!=?";

        String[] whereArgs = new String[] {dateget, retailerid,"Non Productive"};

        Cursor cursor = objSqliteDB.query("tempdatastore",table,where,whereArgs,null,null,null);

        return cursor;
    }

    public Cursor checkIfPreviousOrderDataE3439746xistInSameDate(String date) {

        // Grouping by order id gives one row per order. The header fields, such as totals and
        // location, come from one row of each group.
        String select = "select temp_pro_order_id,temp_pro_dealerid,temp_pro_beatid,temp_pro_retailerid,booked_order_type,temp_pro_total_value,temp_pro_latitude,temp_pro_longitude,temp_pro_mcc_mnc_lac,temp_pro_current_date,temp_pro_current_time,remarks,delete_status from tempdatastore where temp_pro_current_date=? group by temp_pro_order_id";
        Cursor objCursor = objSqliteDB.rawQuery(select, new String[]{String.valueOf(date)});

        return objCursor;
    }

    public Cursor checkIfPreviousOrderDataE343954545746xistInSameDate (String date) {

        // Not grouped: one row per line item, for pairing with the per-order rows above.
        String select = "select temp_pro_order_id,temp_pro_child_id,temp_pro_rate,temp_pro_qty,temp_pro_total_value,delete_status from tempdatastore where temp_pro_current_date=?";
        Cursor objCursor = objSqliteDB.rawQuery(select, new String[]{String.valueOf(date)});

        return objCursor;
    }

}
