package pritalor.patanjali.Databasefiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import pritalor.patanjali.Beanclasses.Emp;

/**
 * Query and write helpers over the local SQLite tables. Methods that return a Cursor leave it
 * open; the caller reads and closes it.
 */
public class DataBaseManipulate {
    /**
     * Shared by every instance and used directly by every method, so it has to be open before any
     * call.
     */
    static SQLiteDatabase objSqliteDB;
    /**
     * Totals the retailer's lines for the date, one row per temp_pro_child_id. Rows whose type
     * equals booked_order are left out. The _id alias gives Android cursor adapters the column
     * name they need.
     */
    public Cursor today_sku2(String select_current_date, String get_complete_result_for_saletime, String booked_order) {
        String sql="select temp_pro_order_id  as _id, SUM(temp_pro_qty) as temp_pro_qty, Cast(SUM(temp_pro_total_value) as DECIMAL(12,2)) as temp_pro_total_value ,SUM(temp_pro_scheme) as temp_pro_scheme ," +
                "temp_pro_child_name from tempdatastore where temp_pro_current_date=? " +
                "AND temp_pro_retailerid = ? AND booked_order_type != ? group by temp_pro_child_id " +
                "order by  temp_pro_child_id";
        Cursor cur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime), String.valueOf(booked_order)});
        return cur;
    }
    /**
     * One row per temp_pro_child_id, with the unsummed columns taken from a row of that group.
     */
    public Cursor today_sku23(String select_current_date, String get_complete_result_for_saletime, String booked_order) {
        String sql="select temp_pro_order_id  as _id, temp_pro_qty, temp_pro_total_value  ,temp_pro_scheme  ,temp_pro_child_name,temp_pro_pcs_qty from tempdatastore where temp_pro_current_date=? " +
                "AND temp_pro_retailerid = ? " +
                "AND booked_order_type != ? group by temp_pro_child_id " +
                "order by  temp_pro_child_id";
        Cursor cur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime), String.valueOf(booked_order)});
        return cur;
    }
    /**
     * Without GROUP BY this always yields exactly one row, and the sums are NULL when nothing
     * matches. "!= 'false'" also drops rows whose booked_order_type is NULL.
     */
    public Cursor get_all_grand_value(String select_current_date, String get_complete_result_for_saletime) {
        String sql="SELECT temp_pro_child_id  as _id, SUM(temp_pro_qty) as quantity, SUM(temp_pro_total_value) as totalsalerate, " +
                "SUM(temp_pro_scheme) as proscheme, SUM(temp_pro_pcs_qty) as pcs_quantity   from tempdatastore Where temp_pro_current_date=? AND temp_pro_retailerid=? " +
                "and booked_order_type != 'false'";
        Cursor cur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
        return cur;
    }
    public Cursor today_sku1(String select_current_date, String get_complete_result_for_saletime) {
        // Scoped by dealer rather than retailer, only 'true' orders, with one row per product
        // name.
        String sql="select (id) as _id , SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value , temp_pro_child_name from tempdatastore where temp_pro_current_date=? " +
                "AND temp_pro_dealerid = ? AND booked_order_type='true'" +
                " group by temp_pro_child_name order by temp_pro_child_name";
        Cursor cur1 = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
        return cur1;
    }
    /**
     * Returns the value from the last matching row, or "" when none match; a NULL column gives
     * null.
     */
    public String getproduct_value789(String edid) {
        String select_child_totalvalue="select temp_pro_total_value from tempdatastore where temp_pro_child_id=?";
        Cursor cur = objSqliteDB.rawQuery(select_child_totalvalue, new String[]{String.valueOf(edid)});
        String selected_value = "";
        if (cur.getCount() > 0) {
            if(cur.moveToFirst()) {
                do {
                    selected_value = cur.getString(cur.getColumnIndex("temp_pro_total_value"));
                } while(cur.moveToNext());
            }
        }
        return selected_value;
    }
    public Cursor today_sku12121(String select_current_date, String get_complete_result_for_saletime) {
        String sql="select (id) as _id ,SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value , temp_pro_child_name,SUM(temp_pro_pcs_qty) as temp_pro_pcs_qty from tempdatastore where temp_pro_current_date=? " +
                "AND temp_pro_dealerid = ? AND booked_order_type='true'" +
                " group by temp_pro_child_name order by temp_pro_child_name";
        Cursor cur1 = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
        return cur1;
    }
    public Cursor get_all_grand_sku2(String select_current_date, String get_complete_result_for_saletime) {
        // Always one row; sums are NULL when the dealer has no rows on the date. The aliases match
        // the tempdatastore column names, unlike get_all_grand_sku.
        String sql_grand1="SELECT id  as _id, SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value," +
                " SUM(temp_pro_pcs_qty) as temp_pro_pcs_qty from tempdatastore Where temp_pro_current_date=? AND temp_pro_dealerid=?";

        Cursor cur = objSqliteDB.rawQuery(sql_grand1, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
        return cur;
    }
    public Cursor get_all_grand_sku(String select_current_date, String get_complete_result_for_saletime) {
        // Same totals as get_all_grand_sku2, but callers read quantity, totalsalerate and
        // pcs_quantity.
        String sql="SELECT id  as _id, SUM(temp_pro_qty) as quantity, SUM(temp_pro_total_value) as totalsalerate, SUM(temp_pro_pcs_qty) as pcs_quantity " +
                "from tempdatastore Where temp_pro_current_date=? AND  temp_pro_dealerid=?";
        Cursor cur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
        return cur;
    }
    public Cursor today_dealerwisecust_recordAll(String select_current_date, String get_complete_result_for_saletime) {
        // DISTINCT covers all three columns, so a retailer with both 'true' and other
        // booked_order_type rows on the date appears once per type.
        String sql="select distinct(retailer_name) , temp_pro_retailerid,booked_order_type  from tempdatastore where temp_pro_current_date=? AND temp_pro_dealerid = ?";
        Cursor cur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
        return cur;
    }
    public Cursor today_dealerwisecust_record(String select_current_date, String get_complete_result_for_saletime) {
        // Limited to booked_order_type 'true', so each retailer appears at most once here.
        String sql="select distinct(retailer_name) , temp_pro_retailerid ,booked_order_type  from tempdatastore where temp_pro_current_date=? AND temp_pro_dealerid = ? AND  booked_order_type='true'";
        Cursor cur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
        return cur;
    }
    public Cursor getMTPConstants() {
        Cursor result = objSqliteDB.rawQuery(
                "select mtpapproverequire, mtpextended, buffurdays from constants_flag", null);
        return result;
    }
    public Cursor getTotalCountDsrSale(String todayDate) {
        String Query1 = "select count(Distinct(temp_pro_retailerid)) as totalretailer from tempdatastore where temp_pro_current_date = ?" ;
        Cursor cur1 = objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(todayDate)});
        return cur1;
    }
    public Cursor getProductiveCountDsrSale(String todayDate) {
        // Counts each retailer once. Rows typed 'false' or NULL are left out, so this never
        // exceeds the total from getTotalCountDsrSale for the same date.
        String Query1 = "select count(Distinct(temp_pro_retailerid)) as totalproductiveretailer from tempdatastore where temp_pro_current_date = ? and booked_order_type != 'false'" ;
        Cursor cur1 = objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(todayDate)});
        return cur1;
    }
    /**
     * Returns DealerName of the last matching row, or "" when no dealer has this id.
     */
    public String getAllDealer1212(String dealer) {
        String Query1 = "select * from Dealer where id=?";
        Cursor cur = objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(dealer)});
        String districtName = "";
        if(cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                districtName = cur.getString(cur.getColumnIndex("DealerName"));
            }
        }
        return districtName;
    }
    public List<String> getAllTravelMode() {
        List<String> labels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM travelling_modes";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);
        // An empty table gives an empty list. Names and getAllTravelModeID ids come from the same
        // query in the same order.
        if (cursor.moveToFirst()) {
            do {
                labels.add(cursor.getString(cursor.getColumnIndex("travelling_mode_names")));
            } while (cursor.moveToNext());
        }
        return labels;
    }
    public List<String> getAllTravelModeID() {
        List<String> labels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM travelling_modes";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                labels.add(cursor.getString(cursor.getColumnIndex("id")));
            } while (cursor.moveToNext());
        }
        return labels;
    }
    /**
     * Returns l_name of the last matching row, or "" when the code is unknown.
     */
    public String getAllBeat1212(String beat) {
        String Query1 = "select * from location_data_insert_sale_table where l_code=?";
        Cursor cur = objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(beat)});
        String beatName = "";
        if(cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                beatName = cur.getString(cur.getColumnIndex("l_name"));
            }
        }
        return beatName;
    }
    public Cursor getFocusProductCategory1132321(String retailerid, String orderid) {
        // Leaves out products already in tempdatastore for this retailer and order. If any
        // temp_pro_child_id in that subquery is NULL, NOT IN is never true and no products come
        // back.
        String sql="select * from product_data_insert_sale_table where p_code not in ( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid=?" +
                " AND temp_pro_order_id=?)";
        Cursor cur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(retailerid), String.valueOf(orderid)});
        return cur;
    }
    public Cursor getProductRegardingCategory454512(String categoryid, String retailerid, String orderid, String divisions) {
        // divisions is a comma-separated list; each entry is bound as a value of the IN clause
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(categoryid));
        args.add(String.valueOf(retailerid));
        args.add(String.valueOf(orderid));
        // The three fixed arguments are added first because their placeholders come first in the
        // SQL; division values follow in the same order as their "?" marks. For example, "'A',
        // 'B'" gives placeholders "?,?" and args [categoryid, retailerid, orderid, A, B].
        StringBuilder placeholders = new StringBuilder();
        if (divisions != null) {
            for (String item : divisions.split(",")) {
                String trimmed = item.trim();
                // Blank items add no placeholder. If divisions is null or has no non-blank item,
                // the clause becomes "IN ()", which SQLite accepts and which matches no rows.
                if (trimmed.isEmpty()) {
                    continue;
                }
                if (placeholders.length() > 0) {
                    placeholders.append(',');
                }
                placeholders.append('?');
                args.add(unquoteListItem(trimmed));
            }
        }
        String sql="select * from product_data_insert_sale_table where categoryid=?" +
                " AND p_code not in ( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid=?" +
                " AND temp_pro_order_id=?)  AND product_Division IN (" + placeholders + ") order by  p_name";
        Cursor cur = objSqliteDB.rawQuery(sql, args.toArray(new String[0]));
        return cur;
    }
    /**
     * Strips one pair of surrounding single quotes and turns each doubled quote inside into a
     * single one, so "'a''b'" becomes "a'b". An item without both quotes, or a lone "'", is
     * returned unchanged.
     */
    private static String unquoteListItem(String item) {
        if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
            return item.substring(1, item.length() - 1).replace("''", "'");
        }
        return item;
    }
    public Cursor getNonSyncDsrSale(String todayDate) {
        // NULL when no row for the date has delete_status 0.
        String Query1 = "select SUM(temp_pro_total_value) as temp_pro_total_value from tempdatastore where temp_pro_current_date = ? and delete_status= 0" ;
        Cursor cur1 = objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(todayDate)});
        return cur1;
    }
    public List<Map<String, String>> getAllDealer() {
        List<Map<String, String>> map_son = new ArrayList<>();
        Cursor  cur = objSqliteDB.rawQuery("SELECT id,DealerName from Dealer", null);
        // Each row becomes its own single-entry map of name to id. Duplicate names therefore stay
        // as separate entries, in cursor order.
        if(cur != null && cur.moveToFirst()) {
            do {
                Map<String, String> map_daughter = new HashMap<>();
                String id = cur.getString(cur.getColumnIndex("id"));
                String name = cur.getString(cur.getColumnIndex("DealerName"));
                map_daughter.put(name, id);
                map_son.add(map_daughter);
            } while (cur.moveToNext());
        }
        return map_son;
    }
    public List<Map<String, String>> getAllLocation(String edit) {
        List<Map<String, String>> map_son = new ArrayList<>();
        Cursor  cur = objSqliteDB.rawQuery("SELECT * from location_data_insert_sale_table where dis_id=?",
                new String[]{String.valueOf(edit)});
        if(cur != null && cur.moveToFirst()) {
            do {
                Map<String, String> map_daughter = new HashMap<>();
                String code = cur.getString(cur.getColumnIndex("l_code"));
                String name = cur.getString(cur.getColumnIndex("l_name"));
                // Keyed by name, with the code as value, one map per location.
                map_daughter.put(name, code);
                map_son.add(map_daughter);
            } while (cur.moveToNext());
        }
        return map_son;
    }
    public Cursor getLocationNotSelected(String edit) {
        String Query1 = "SELECT * from location_data_insert_sale_table where dis_id=?";
        Cursor cur = objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(edit)});
        return cur;
    }

    public int getMtp_id() {
        int y = 0;
        // "limit 0,1" keeps only the highest Root_plan_id, so the loop runs at most once. Returns
        // 0 when root_plan is empty.
        Cursor cur = objSqliteDB.rawQuery("Select Root_plan_id from root_plan order by Root_plan_id DESC limit 0,1", null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    y = cur.getInt(cur.getColumnIndex("Root_plan_id"));
                } while (cur.moveToNext());
            }
        }
        return y;
    }
    /**
     * Updates the existing Root_Plan row with this id and returns the number of rows changed, 0 if
     * the id is absent. Root_plan_id itself is not changed.
     */
    public long dataInsert1(Emp obj, int id_pass) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("Total_cell_value", obj.getTotal_cell_value());
        initialValues.put("Total_call",obj.getTotal_call());
        initialValues.put("distributor", obj.getDistributor_s());
        initialValues.put("beat", obj.getBeat_s());
        initialValues.put("date", obj.getDate_s());
        initialValues.put("status", obj.getStatus());
        initialValues.put("DCode", obj.getD_code());
        initialValues.put("LCode", obj.getL_code());
        initialValues.put("c_date",obj.getc_date());
        initialValues.put("mode",obj.getmode());
        initialValues.put("fromlocation",obj.getsfrom());
        initialValues.put("tolocation",obj.getsto());
        initialValues.put("totaldtnce",obj.getstotdistnce());
        initialValues.put("sscode",obj.getsscode());
        initialValues.put("mtpday",obj.getday());
        initialValues.put("remarks",obj.getRemarks());
        initialValues.put("category",obj.getCategories());
        initialValues.put("dealerssid",Integer.valueOf(obj.getDealerssid()));
        initialValues.put("dcodeid",Integer.valueOf(obj.getDcodeid()));
        initialValues.put("statusid", Integer.valueOf(obj.getStatusid()));
        initialValues.put("beatid",Integer.valueOf(obj.getBeatid()));
        initialValues.put("travelimgmode",Integer.valueOf(obj.getTravelimgmode()));
        return objSqliteDB.update("Root_Plan", initialValues, "Root_plan_id=?",
                new String[]{String.valueOf(id_pass) });
    }
    /**
     * Unlike dataInsert1, this sets Root_plan_id from obj. Returns the new row id, or -1 if the
     * insert fails.
     */
    public long dataInsert(Emp obj) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("Total_cell_value", obj.getTotal_cell_value());
        initialValues.put("Total_call",obj.getTotal_call());
        initialValues.put("Root_plan_id",Integer.valueOf(obj.getRoot_id()));
        initialValues.put("distributor", obj.getDistributor_s());
        initialValues.put("beat", obj.getBeat_s());
        initialValues.put("date", obj.getDate_s());
        initialValues.put("status", obj.getStatus());
        initialValues.put("DCode", obj.getD_code());
        initialValues.put("LCode", obj.getL_code());
        initialValues.put("c_date",obj.getc_date());
        initialValues.put("remarks",obj.getRemarks());
        initialValues.put("mode",obj.getmode());
        initialValues.put("fromlocation",obj.getsfrom());
        initialValues.put("tolocation",obj.getsto());
        initialValues.put("totaldtnce",obj.getstotdistnce());
        initialValues.put("sscode",obj.getsscode());
        initialValues.put("mtpday",obj.getday());
        initialValues.put("category",obj.getCategories());
        initialValues.put("dealerssid",Integer.valueOf(obj.getDealerssid()));
        initialValues.put("dcodeid",Integer.valueOf(obj.getDcodeid()));
        initialValues.put("statusid", Integer.valueOf(obj.getStatusid()));
        initialValues.put("beatid",Integer.valueOf(obj.getBeatid()));
        initialValues.put("travelimgmode",Integer.valueOf(obj.getTravelimgmode()));
        return objSqliteDB.insert("Root_Plan", null, initialValues);
    }

    /**
     * Returns the id of the last row for that date in cursor order, or 0 when the date has no row.
     */
    public int dataExist(String date_s) {
        int y = 0;
        Cursor cur = objSqliteDB.rawQuery("Select Root_plan_id from root_plan where date=?", new String[]{String.valueOf(date_s)});
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    y= cur.getInt(cur.getColumnIndex("Root_plan_id"));
                } while (cur.moveToNext());
            }
        }
        return y;
    }
    public Cursor getRootPlan1(int rid) {
        // rid is an int, so it is written straight into the SQL text.
        String query1="SELECT * from Root_Plan where delete_status=0 AND Root_plan_id="+rid;
        Cursor cur = objSqliteDB.rawQuery(query1, null);
        return cur;
    }
    public Cursor select_Root_Plan() {
        String[] columns={"_id","date","distributor","beat","Total_call"};
        // Reads the viewRootPlan view, not the Root_Plan table, keeping only rows with
        // delete_status 0.
        return objSqliteDB.query("viewRootPlan", columns,"delete_status=?", new String[] { "0" }, null, null, null);
    }
    /**
     * The caller names the table; it must have a primary_order_id column. Returns the count of
     * rows changed.
     */
    public long UpdateStatusofPrimarySale(String table_name,ContentValues cv,String pk) {
        return objSqliteDB.update(table_name,cv,"primary_order_id=?",new String[]{String.valueOf(pk)});
    }
    public Cursor getRootPlanbydate(String date_pd) {
        String sql="SELECT * from planned_datetable where  date=?";
        Cursor cur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date_pd)});
        return cur;
    }
    public Cursor getRootPlanbydateActual(String date_pd) {
        String sql="SELECT * from actual_datetable where  date=?";
        Cursor cur = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date_pd)});
        return cur;
    }
    public Cursor getPlanned() {
        String query = "SELECT _id as _id, date,dealer  from planned_datetable";
        Cursor cur = objSqliteDB.rawQuery(query, new String[]{});
        return cur;
    }

    public Cursor ReportRetailer(String select_date,String select_retid) {
        String sql_grand1="select  retailer_name  ,temp_pro_child_name,temp_pro_qty,temp_pro_total_value, " +
                "temp_pro_scheme from tempdatastore where temp_pro_current_date= ?" +
                " AND  temp_pro_retailerid= ? AND booked_order_type='true'";
        Cursor cur = objSqliteDB.rawQuery(sql_grand1, new String[]{String.valueOf(select_date), String.valueOf(select_retid)});
        return cur;
    }
    public Cursor ReportDealer(String select_date,String select_dealid) {
        String sql_grand1="select  retailer_name  ,temp_pro_child_name,temp_pro_qty,temp_pro_pcs_qty ,temp_pro_total_value, " +
                "temp_pro_scheme from tempdatastore where temp_pro_current_date= ?" +
                " AND  temp_pro_dealerid= ? AND booked_order_type='true'";

        Cursor cur = objSqliteDB.rawQuery(sql_grand1, new String[]{String.valueOf(select_date), String.valueOf(select_dealid)});
        return cur;
    }

    public Cursor getActual(){
        String query = "SELECT dealer_id as _id, date from actual_datetable";
        Cursor cur = objSqliteDB.rawQuery(query, new String[]{});
        return cur;
    }
    public Cursor getNotification(){
        String query = "select * from notification where delete_status=0";
        Cursor cur = objSqliteDB.rawQuery(query, null);
        return cur;
    }
    public Cursor getNotificationtocheck2(){
        // Yields one row per notification id.
        String query = "select * from notification group by id";
        Cursor cur = objSqliteDB.rawQuery(query, null);
        return cur;
    }
    public long UpdateStatus434() {
        ContentValues cv = new ContentValues();
        cv.put("flag","1");
        // Sets every flag-0 notification to 1 at once and returns how many changed. After this,
        // getNotificationtocheck23 finds none until new flag-0 rows appear.
        return objSqliteDB.update("notification",cv,"flag=0",null);
    }
    public Cursor getNotificationtocheck23(){
        String query = "select * from notification where flag=0";
        Cursor cur = objSqliteDB.rawQuery(query, null);
        return cur;
    }
    public Cursor getNotificationtocheck244443(){
        String query = "select * from notification";
        Cursor cur = objSqliteDB.rawQuery(query, null);
        return cur;
    }
    public Cursor getNotificationtocheck(){
        String query = "select * from notification";
        Cursor cur = objSqliteDB.rawQuery(query, null);
        return cur;
    }
    /**
     * Column names carry a "2" suffix, and amount is stored as given text. Returns the new row id,
     * or -1 on failure.
     */
    public long payment_collection2(int dealercode, int locationcode, long retailercode, String paymode, String amount, String bbranch
            , String chequeno, String chequedate, String transactionno, String transactiondate, String date, String time, String imei) {
        ContentValues initialValues45 = new ContentValues();
        initialValues45.put("dealercode2", dealercode);
        initialValues45.put("locationcode2", locationcode);
        initialValues45.put("retailercode2", retailercode);
        initialValues45.put("paymode2",paymode);
        initialValues45.put("amount2", amount);
        initialValues45.put("bbranch2",bbranch);
        initialValues45.put("chequeno2",chequeno);
        initialValues45.put("chequedate2",chequedate);
        initialValues45.put("transactionno2",transactionno);
        initialValues45.put("transactiondate2",transactiondate);
        initialValues45.put("date2",date);
        initialValues45.put("time2",time);
        initialValues45.put("imei2",imei);
        return objSqliteDB.insert("Payment_Collection_Data", null, initialValues45);
    }
    public Cursor getCustomerCount(){
        String query = "select * from retailer_data_insert";
        Cursor cur = objSqliteDB.rawQuery(query, null);
        return cur;
    }

    public Cursor getRootPlandetail(String date) {
        String query1="select * from Root_Plan where date=? ";
        Cursor cur = objSqliteDB.rawQuery(query1, new String[]{String.valueOf(date)});
        return cur;
    }
    public List<String> getAllRetailerName() {
        List<String> labels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM consultantTableAutoComplete";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                labels.add(cursor.getString(cursor.getColumnIndex("consultant_name")));
            } while (cursor.moveToNext());
        }
        return labels;
    }
    public List<String> getAllRetailerID() {
        List<String> labels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM consultantTableAutoComplete";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                labels.add(cursor.getString(cursor.getColumnIndex("consultant_name")));
            } while (cursor.moveToNext());
        }
        return labels;
    }
    /**
     * The aggregate always returns one row, so moveToFirst succeeds. With no matching rows SUM is
     * NULL, and the method returns null rather than the "0" default.
     */
    public String getTotalActualvalue(String str) {
        String query1="select SUM(temp_pro_total_value) as totalsale  from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true'";
        String totalvalue= "0";
        Cursor cur = objSqliteDB.rawQuery(query1, new String[]{String.valueOf(str)});
        if(cur.moveToFirst()) {
            totalvalue = cur.getString(cur.getColumnIndex("totalsale"));
        }
        return totalvalue;
    }
    /**
     * Returns the first matching name, or "No Name" when the id is absent.
     */
    public String getDealerName(String dealerid) {
        String query="select DealerName  from  Dealer where id= ?";
        Cursor cur = objSqliteDB.rawQuery(query, new String[]{String.valueOf(dealerid)});
        String result = "No Name";
        if (cur.moveToFirst()) {
            result = cur.getString(cur.getColumnIndex("DealerName"));
        }
        return result;
    }
    public Cursor getDealerName1(String dealerid) {
        String query1="select DealerName  from  Dealer where id= ?";
        Cursor cur=objSqliteDB.rawQuery(query1,new String[]{String.valueOf(dealerid)});
        return cur;
    }
    /**
     * Returns the first matching l_name, or "No Name" when the code is absent.
     */
    public String getLocationName(String locationid) {
        String query="select l_name  from  location_data_insert_sale_table  where l_code= ?";
        Cursor cur = objSqliteDB.rawQuery(query, new String[]{String.valueOf(locationid)});
        String result = "No Name";
        if (cur.moveToFirst()) {
            result = cur.getString(cur.getColumnIndex("l_name"));
        }
        return result;
    }
    public Cursor get_user_reports() {
        String sql="SELECT user_id as _id, user_name, user_totalcalls, user_totalprodcalls," +
                " user_totalsalevalue, full_fill, user_beat_name  from user_table";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{});
        return cursor;
    }
    /**
     * Precondition: a user_table row with this user_id must exist. With no row, moveToFirst fails
     * and getString throws instead of returning a value.
     */
    public String GetUserName(String der) {
        String ret = String.valueOf(der);

        String selectSQL[] = new String[]{"user_table_id as _id", "user_name"};
        Cursor cur = objSqliteDB.query("user_table", selectSQL, "user_id=?", new String[]{ret}, null, null, null);
        cur.moveToFirst();
        String returnvalue = cur.getString(cur.getColumnIndex("user_name"));
        return returnvalue;
    }
}
