package pritalor.patanjali.Databasefiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import pritalor.patanjali.Beanclasses.DamageSetter;

/*
 * Wraps the app's SQLite database with query, insert, update and delete helpers for
 * tracking, attendance, damage, complaint, competitor and ISR data.
 */
public class DataBaseManipulate {
    OpenHelper objOpenHelper;
    private SQLiteStatement track_time_insert;
    private SQLiteStatement travelling_mode_statement;
    private SQLiteStatement atten_insert;
    static SQLiteDatabase objSqliteDB;
    private String Time = "time",Date = "date";

    public long travelling_mode_insert(int value1,String value2) {
        travelling_mode_statement.bindLong(1, value1);
        travelling_mode_statement.bindString(2,value2);
        return travelling_mode_statement.executeInsert();
    }

    public void deleteAllTrackingTime() {
        objSqliteDB.delete("startend_time", null, null);
        objSqliteDB.delete("trcking_time_master", null, null);
        objSqliteDB.execSQL("delete from sqlite_sequence where name='startend_time'");
        objSqliteDB.execSQL("delete from sqlite_sequence where name='trcking_time_master'");
    }
    public long track(String value1) {

        track_time_insert.bindString(1, value1);
        track_time_insert.bindLong(2, 0);

        return track_time_insert.executeInsert();
    }

    public String checkStarttime() {
        Cursor checkcursor = objSqliteDB.rawQuery("select t1 from trcking_time_master where id=1", null);

        String st = "00:00:00";
        if (checkcursor != null) {
            if (checkcursor.moveToFirst()) {
                do {
                    st = checkcursor.getString(checkcursor.getColumnIndex("t1"));

                } while (checkcursor.moveToNext());

            }

        }
        return st;
    }

    public String checkEndtime() {
        Cursor checkcursor = objSqliteDB.rawQuery("select t1 from startend_time where id=2", null);

        String st = "00:00:00";
        if (checkcursor != null) {
            if (checkcursor.moveToFirst()) {
                do {
                    st = checkcursor.getString(checkcursor.getColumnIndex("t1"));

                } while (checkcursor.moveToNext());

            }

        }
        return st;
    }

    public Cursor getTrackTimeDelay() {

        return objSqliteDB.rawQuery("select * from trcking_time_master", null);
    }

    public long UpdateStatus(int value1) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("status", 1);
        return objSqliteDB.update("trcking_time_master", initialValues, "id=?", new String[]{String.valueOf(value1)});
    }



    public Cursor getWorkingWithStatus() {
        return objSqliteDB.rawQuery("SELECT working_id as _id, working_name from Working_With_Status", new String[]{});
    }

    public Cursor getAllAttnStatus() {
        return objSqliteDB.rawQuery("SELECT id as _id, attn_status from attn_status_table", new String[]{});
    }



    public int deleteAllAttandance(String value1) {

        int delete = objSqliteDB.delete("attendance_store_table", "attn_id=?", new String[]{value1});
        return delete;
    }

    public long atten_insert(String value1, String value2, String value3, String value4, String value5, String value6,
                             double value7, double value8, String value9, String value10, String value11, String value12, String value13, String value14, String value15,
                             String value16, String value17, String value18, String value19) {

        atten_insert.bindString(1, value1);
        atten_insert.bindString(2, value2);
        atten_insert.bindString(3, value3);
        atten_insert.bindString(4, value4);
        atten_insert.bindString(5, value5);
        atten_insert.bindString(6, value6);
        atten_insert.bindDouble(7, value7);
        atten_insert.bindDouble(8, value8);
        atten_insert.bindString(9, value9);
        atten_insert.bindString(10, value10);
        atten_insert.bindString(11, value11);
        atten_insert.bindString(12, value12);
        atten_insert.bindString(13, value13);
        atten_insert.bindString(14, value14);
        atten_insert.bindString(15, value15);
        atten_insert.bindString(16, value16);
        atten_insert.bindString(17, value17);
        atten_insert.bindString(18, value18);
        atten_insert.bindString(19, value19);

        return atten_insert.executeInsert();
    }

    public int Alldelete(String tabl) {
        return objSqliteDB.delete(tabl, null, null);
    }

    public long InsertData(String tablename, ContentValues values, String name) {
        return objSqliteDB.insert(tablename, name, values);
    }


    public Cursor getPersonRole() {
        return objSqliteDB.rawQuery("Select * from constants_flag", null);
    }


    public Cursor getFullfillmentRetailer() {
        return objSqliteDB.rawQuery("Select * from FullfillmentReportRetailerTable", null);
    }

    public Cursor getFullfillmentProduct(String rep) {
        return objSqliteDB.rawQuery("Select * from FullfillmentReportProductTable where FullfillmentReportproductRetailerId = ?", new String[]{rep});
    }


    public long UpdateData(String tablenname, ContentValues values, String field, String cCom) {
        return objSqliteDB.update(tablenname, values, field + "=?", new String[]{cCom});
    }

    public void UpdateColumn(String tablenname, String id) {
        String selectQuery = "UPDATE " + tablenname + " SET balance_remove_unique_id = ? WHERE balance_remove_unique_id = 'false'";
        objSqliteDB.execSQL(selectQuery, new Object[]{id});
    }

    public long UpdateCountersale(String tablenname, String thirdary_value, String orderid, String productid, String dealerid, String isr_date) {
        String selectQuery = "UPDATE " + tablenname + " SET product_qty = ? WHERE isr_order_id= ? and isr_child_id = ? and dealer_id= ? and isr_date = ?";
        int getcount = objSqliteDB.rawQuery(selectQuery, new String[]{thirdary_value, orderid, productid, dealerid, isr_date}).getCount();
        return getcount;
    }

    public long UpdateCountersale1111(String tablenname, String thirdary_value, String orderid, String productid, String dealerid, String isr_date) {
        String selectQuery = "UPDATE " + tablenname + " SET calculate_value = ? WHERE isr_order_id= ? and isr_child_id = ? and dealer_id= ? and isr_date = ?";
        int getcount = objSqliteDB.rawQuery(selectQuery, new String[]{thirdary_value, orderid, productid, dealerid, isr_date}).getCount();
        return getcount;
    }

    public long UpdateDataStatus(String tablenname, ContentValues values) {
        return objSqliteDB.update(tablenname, values, null, null);
    }

    public int UpdateDataStatus1(String id) {
        String selectQuery = "Update tempdatastore set delete_status = 1 where temp_pro_uid in (" + id + ")";
        int getcount = objSqliteDB.rawQuery(selectQuery, null).getCount();
        return getcount;
    }
    public int UpdateDataStatus1ww() {
        String selectQuery = "Update tempdatastore set delete_status=1 where booked_order_type ='false'";
        int getcount = objSqliteDB.rawQuery(selectQuery, null).getCount();
        return getcount;
    }

    public int UpdateRetailerStatus(String id,String cCode) {
        String selectQuery = "Update retailer_data_insert set status=0 where c_code=?";
        int getcount = objSqliteDB.rawQuery(selectQuery, new String[]{cCode}).getCount();
        return getcount;
    }

    public Cursor getTracking(String date) {
        String query = "select  * from new_track where date=?";
        return objSqliteDB.rawQuery(query, new String[]{date});
    }

    public Cursor delete_entries(String tablename, String ids, String column) {
        String query = "delete from " + tablename + " where " + column + " in (" + ids + ")";

        return objSqliteDB.rawQuery(query, null);
    }

    public long damage_delete() {
        return objSqliteDB.delete("Damage_Product", null, null);
    }

    public long deleteTable(String tableName) {
        return objSqliteDB.delete(tableName, null, null);
    }

    public int deleteAllConstants() {
        objSqliteDB.delete("outlets", null, null);
        objSqliteDB.delete("travelling_modes", null, null);
        objSqliteDB.delete("ownership_type", null, null);
        objSqliteDB.delete("gifts", null, null);
        objSqliteDB.delete("attn_status_table", null, null);
        objSqliteDB.delete("primarysale_packtype_table", null, null);
        objSqliteDB.delete("role_table", null, null);
        objSqliteDB.delete("daily_reporting", null, null);
        return objSqliteDB.delete("field_experience", null, null);
    }

    public Cursor getProductRegardingCategory123434(String id, String cCode, String orderid, String Divisionid) {
        String query = "select * from product_data_insert_sale_table where categoryid=? AND p_code not in ( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid=? AND temp_pro_order_id=?)  AND product_Division!='WB' order by  p_name";
        return objSqliteDB.rawQuery(query, new String[]{id, cCode, orderid});

    }

    public Cursor getProductRegardingCategory12545453434(String id, String cCode, String orderid, String Divisionid) {
        String query = "select * from product_data_insert_sale_table where categoryid=? AND p_code not in ( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid=? AND temp_pro_order_id=?)  AND product_Division!='WB' AND product_Division IN (" + Divisionid + ") order by  p_name";
        return objSqliteDB.rawQuery(query, new String[]{id, cCode, orderid});
    }

    public Cursor getProductRegardingCategory13243432(String id, String cCode, String orderid, String Divisionid) {
        String query = "select * from product_data_insert_sale_table where categoryid=? AND p_code not in ( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid=? AND temp_pro_order_id=?)  AND product_Division='WB' order by  p_name";
        return objSqliteDB.rawQuery(query, new String[]{id, cCode, orderid});
    }

    public Cursor checkBalanceStock() {
        objSqliteDB = objOpenHelper.getReadableDatabase();

        return objSqliteDB.rawQuery("select * from Balance_Stock where delete_status=0", null);
    }

    public Cursor sync_common_method(String tablename) {
        String query = "select * from " + tablename + " where delete_status=0";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor check_dailyStatus() {
        return objSqliteDB.rawQuery("select * from Daily_Sales_Report where delete_status=0", null);
    }

    public Cursor checkCallWiseReportingStatusByGroup() {
        objSqliteDB = objOpenHelper.getReadableDatabase();

        return objSqliteDB.rawQuery("select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_total_value) as total_sale_value from tempdatastore where delete_status=0 AND temp_pro_orderstatus !='false' group by temp_pro_order_id", null);
    }

    public Cursor checkDamageReportingStatusByGroup() {
        objSqliteDB = objOpenHelper.getReadableDatabase();

        return objSqliteDB.rawQuery("select *,sum(temp_dam_qty) as total_dam_qty,sum(temp_dam_total_value) as total_sale_value from damage123 where delete_status=0  group by temp_dam_order_id", null);
    }

    public Cursor checkCallWiseReportingStatus() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        return objSqliteDB.rawQuery("select * from tempdatastore where delete_status=0 AND booked_order_type !='false'", null);
    }

    public Cursor checkDamageReportingStatus() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        return objSqliteDB.rawQuery("select * from damage123 where delete_status=0 ", null);
    }

    public Cursor checkPrimaryOrderByGroup() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        return objSqliteDB.rawQuery("select *, sum(primary_total_value) as ttl_prod_qty from Primary_Sale where delete_status=0 group by primary_order_id ", null);
    }

    public Cursor check_ISRDetail() {
        return objSqliteDB.rawQuery("select * from ISR_Detail where isr_orderstatus='done' AND product_qty!=0 AND delete_status=0", null);
    }

    public Cursor check_CustImg() {
        return objSqliteDB.rawQuery("select * from cust_img", null);
    }

    public Cursor getUser() {
        return objSqliteDB.rawQuery("SELECT  id as _id,personrole from constants_flag", new String[]{});
    }

    public Cursor checkTrackingStatus() {
        return objSqliteDB.rawQuery("select * from new_track", null);
    }

    public Cursor getAllDealers_ss() {
        return objSqliteDB.rawQuery("SELECT ss_id as _id, ss_name from dealer_ss", new String[]{});
    }

    public List<Map<String, String>> getAllDealer(String id) {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        Cursor dealer_value;
        dealer_value = objSqliteDB.rawQuery("SELECT id,DealerName from Dealer where ss_id =?", new String[]{id});

        // each entry maps a dealer name to its id
        if (dealer_value != null) {
            if (dealer_value.moveToFirst()) {
                do {
                    Map<String, String> datum = new HashMap<String, String>(2);
                    String id1 = dealer_value.getString(dealer_value.getColumnIndex("id"));
                    String customerCategory = dealer_value.getString(dealer_value.getColumnIndex("DealerName"));
                    datum.put(customerCategory, id1);
                    data.add(datum);

                } while (dealer_value.moveToNext());
            }
        }
        return data;
    }

    public Cursor getAllDealerNotSelected(String id) {
        return objSqliteDB.rawQuery("SELECT id,DealerName from Dealer where ss_id =?", new String[]{id});
    }

    public Cursor getallPackTypeList() {
        return objSqliteDB.rawQuery("SELECT * from primarysale_packtype_table", null);
    }

    public Cursor getImgCountAttendence() {
        return objSqliteDB.rawQuery("select * from attendance_store_table where images_status='0'", null);
    }

    public Cursor getImgCountPrimarySale() {
        return objSqliteDB.rawQuery("select * from Primary_Sale where images_status='0' group by primary_order_id", null);
    }

    public Cursor getImgCountCheckout() {
        return objSqliteDB.rawQuery("select * from check_out where image_status=0", null);
    }

    public Cursor getImgCountExpense() {
        return objSqliteDB.rawQuery("select * from dailyExpenseImageNewTable", null);
    }

    public Cursor check_Img() {
        return objSqliteDB.rawQuery("select * from callWise_img", null);
    }

    public Cursor checkISRProducts(int groupId, String outletisr) {
        return objSqliteDB.rawQuery("SELECT * from ISR_Detail where isr_group_id=? AND isr_order_id=?", new String[]{String.valueOf(groupId), outletisr});
    }

    public void deleteISRpreviewdata(String isrorderid, String outletid) {
        String deleteQuery = "DELETE from ISR_Detail WHERE isr_group_id = ? AND isr_order_id=?";
        objSqliteDB.execSQL(deleteQuery, new Object[]{outletid, isrorderid});
    }

    public int deleteNewRetailerData() {
        return objSqliteDB.rawQuery("DELETE from retailer_data_insert WHERE cCom = '0'", null).getCount();
    }

    public boolean deleteTitle(String value1) {
        return objSqliteDB.delete("retailer_data_insert", "cCom=?", new String[]{value1}) > 0;
    }

    public int checkuserfillanyproduct_isr(String value1) {
        String sql = "select * from ISR_Detail where isr_order_id=? and delete_status ='0' ";
        int count = objSqliteDB.rawQuery(sql, new String[]{value1}).getCount();
        return count;
    }

    public Cursor checkuserfillanyproduct_isrdatewise(String isrdate, String dealerid) {
        String sql = "select * from ISR_Detail where isr_date=? and dealer_id=?";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{isrdate, dealerid});
        cursor.getCount();
        return cursor;
    }

    public Cursor getAllIsr() {
        return objSqliteDB.rawQuery("SELECT id as _id, DealerName from ISR", new String[]{});
    }

    public int deleteIsrDataIfNotSubmitted(String tablename, String value1, String value2) {

        int delete = objSqliteDB.delete(tablename, "isr_order_id=? AND isr_orderstatus=?", new String[]{value1, value2});
        return delete;
    }

    public long addDamageReplace(DamageSetter setter)
    {
        ContentValues values = new ContentValues();
        values.put("d_code",setter.getDcode());
        values.put("l_code",setter.getLcode());
        values.put("c_code",setter.getCcode());
        values.put("reason_exc",setter.getReasonofexchange());
        values.put("p_code",setter.getPcode());
        values.put("p_qty",setter.getPqty());
        values.put("p_mrp",setter.getPmrp());
        values.put("p_value",setter.getPvalue());
        values.put("orderid",setter.getOrderID());
        values.put("damage_value",setter.getDamageValue());
        values.put("time",setter.getTime());
        values.put("date",setter.getDate());
        values.put("imei",setter.getImei());
        values.put("returnVal",setter.getReturnValue());
        return objSqliteDB.insert("damage_replace_table", "d_code", values);
    }

    public int deleteAllReplace(String time,String date) {

        return objSqliteDB.delete("damage_replace_table", Time + "=? AND " + Date + "=?", new String[]{time, date});

    }

    public long damage_replace(String value1, String value2, String value3, String value4, String value5, String value6,
                               String value7, String value8, String value9,
                               String value10, String value11, String value12, String value13, String value14){

        damage_replace_insert.bindString(1,value1);
        damage_replace_insert.bindString(2,value2);
        damage_replace_insert.bindString(3,value3);
        damage_replace_insert.bindString(4,value4);
        damage_replace_insert.bindString(5,value5);
        damage_replace_insert.bindString(6,value6);
        damage_replace_insert.bindString(7,value7);
        damage_replace_insert.bindString(8,value8);
        damage_replace_insert.bindString(9,value9);
        damage_replace_insert.bindString(10,value10);
        damage_replace_insert.bindString(11,value11);
        damage_replace_insert.bindString(12,value12);
        damage_replace_insert.bindString(13,value13);
        damage_replace_insert.bindString(14,value14);
        return damage_replace_insert.executeInsert();

    }

    private SQLiteStatement damage_replace_insert;
    public Cursor getImgCountComplaint() {
        return objSqliteDB.rawQuery("select * from complaint_table where images_status = 0 ", null);
    }

    public Cursor getImgCountCompetitor() {
        return objSqliteDB.rawQuery("select * from competitors where images_status = 0 ", null);
    }

    public long complaint_insert(String value1, String value2, String value3, String value4, String value5, String value6,
                                 String value7, String value8, String value9, String value10) {

        complaint_insert.bindString(1, value1);
        complaint_insert.bindString(2, value2);
        complaint_insert.bindString(3, value3);
        complaint_insert.bindString(4, value4);
        complaint_insert.bindString(5, value5);
        complaint_insert.bindString(6, value6);
        complaint_insert.bindString(7, value7);
        complaint_insert.bindString(8, value8);
        complaint_insert.bindString(9, value9);
        complaint_insert.bindString(10, value10);

        return complaint_insert.executeInsert();
    }

    private SQLiteStatement complaint_insert;
    private SQLiteStatement competitors_insert;
    public long competitors_insert(String value1, String value2, String value3, String value4, String value5, String value6,
                                   String value7, String value8) {

        competitors_insert.bindString(1, value1);
        competitors_insert.bindString(2, value2);
        competitors_insert.bindString(3, value3);
        competitors_insert.bindString(4, value4);
        competitors_insert.bindString(5, value5);
        competitors_insert.bindString(6, value6);
        competitors_insert.bindString(7, value7);
        competitors_insert.bindString(8, value8);
        return competitors_insert.executeInsert();
    }

    public Cursor complaint_Types() {
        return objSqliteDB.rawQuery("SELECT com_Id as _id, com_name from complaint_types", new String[]{});
    }

    public Cursor Feedback_FromTypes() {
        return objSqliteDB.rawQuery("SELECT feed_Id as _id, feed_name from feedback_from", new String[]{});
    }

    public Cursor getAddProductQuantityStatus(String productcode) {
        String sql = "select balance_total_value from Balance_Stock where balance_product_code_=?";
        return objSqliteDB.rawQuery(sql, new String[]{productcode});
    }

    public String GetBalanceUserName(String userid) {
        String like = String.valueOf(userid);

        Cursor quality = objSqliteDB.query("balance_user_table", new String[]{"balance_user_table_id as _id",
                        "balance_user_name"},
                "balance_user_id=?",
                new String[]{like}, null, null, null);
        quality.moveToFirst();
        String post = quality.getString(quality.getColumnIndex("balance_user_name"));
        return post;


    }
    public String GetUserDealerName(String userid) {
        String dealername = "";
        String like = String.valueOf(userid);

        Cursor quality = objSqliteDB.query("balance_user_table", new String[]{"balance_user_table_id as _id",
                        "balance_dealer_name"},
                "balance_user_id=?",
                new String[]{like}, null, null, null);
        if (quality.getCount() > 0) {
            if (quality.moveToFirst()) {
                do {
                    dealername = quality.getString(quality.getColumnIndex("balance_dealer_name"));
                } while (quality.moveToNext());
            }
        }

        return dealername;


    }

}
