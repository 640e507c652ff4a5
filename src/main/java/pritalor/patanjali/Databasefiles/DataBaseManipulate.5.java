package pritalor.patanjali.Databasefiles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DataBaseManipulate {

    static SQLiteDatabase objSqliteDB;


    public Cursor getUser_balancestock_sku_preview(String p_userID, String p_dealerId, String p_orderid) {
        Cursor objCursor;
        String query = "SELECT * from balance_sku_user_table  WHERE balance_sku_user_id=? AND balance_sku_dealer_id=? AND balance_sku_order_id=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{p_userID, p_dealerId, p_orderid});
        return objCursor;
    }

    public Cursor get_user_balancestock_reports() {
        Cursor objCursor;
        String query = "SELECT balance_user_id as _id, balance_user_name, balance_dealer_id " +
                ", balance_dealer_name  , balance_user_designation  from balance_user_table";

        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        return objCursor;
    }
    public Cursor get_user_balancestock_sku_reports() {
        Cursor objCursor;
        String query = "SELECT balance_sku_user_id as _id, balance_sku_user_productname, balance_sku_user_quantity, balance_sku_user_scheme  from balance_sku_user_table";

        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        return objCursor;
    }

    public Cursor getAllDealers() {
        Cursor objCursor;
        String query = "SELECT id as _id, DealerName,product_division from Dealer order by DealerName ";

        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        return objCursor;
    }
    public Cursor getAllDealersStatus(String did) {
        Cursor objCursor;
        String query = "SELECT * from Dealer where id=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{did});
        return objCursor;
    }
    public Cursor getAllDealers12() {
        Cursor objCursor;
        String query = "SELECT DealerName,ss_id from Dealer order by DealerName ";

        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        return objCursor;
    }

    public Cursor getSuperStokiest(String ss_id) {
        Cursor objCursor;

        String query = "SELECT ss_name,ss_id from dealer_ss where ss_id=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{ss_id});

        return objCursor;
    }

    public Cursor getAllsearchDealers(String sequenceOfChars) {
        Cursor objCursor;
        String query = "SELECT id as _id, DealerName , ss_id,dealer_division , product_division from Dealer " +
                "Where DealerName like ? order by DealerName";

        objCursor = objSqliteDB.rawQuery(query, new String[]{"%" + sequenceOfChars + "%"});
        return objCursor;
    }

    public Cursor getDealerName() {
        Cursor objCursor;
        String query = "SELECT DealerName from Dealer";

        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        return objCursor;
    }

    public Cursor getAllsearchProduct(String sequenceOfChars) {
        Cursor objCursor;
        String query = "SELECT id as _id,p_code,p_name from product_data_insert_sale_table " +
                "Where p_name like ? order by p_name";

        objCursor = objSqliteDB.rawQuery(query, new String[]{"%" + sequenceOfChars + "%"});
        return objCursor;
    }


    public Cursor getAllReatailers() {
        Cursor objCursor;
        String query = "SELECT c_code as _id, c_name from retailer_data_insert";

        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        return objCursor;
    }


    public Cursor getAllFullfillment(String date, String distributorId) {
        Cursor objCursor;
        String Formatdate1 = date;
        String query = "SELECT FulFillmentReportTotalTable_date   from FulFillmentReportTotal" +
                " where FulFillmentReportTotalTable_date=?" + " AND " +
                "FulFillmentReportDistributor=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{Formatdate1, distributorId});
        return objCursor;
    }

    public Cursor getAllSale() {
        Cursor objCursor;
        String query = "SELECT id as _id, temp_pro_rate,temp_pro_stock_value," +
                "temp_pro_qty from tempdatastore";

        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        return objCursor;
    }


    public Cursor check_location(String disId) {
        Cursor objCursor = null;
        String query = null;
        try {
            query = "select l_name ,l_code as _id  from location_data_insert_sale_table " +
                    "where dis_id=?";

            objCursor = objSqliteDB.rawQuery(query, new String[]{disId});

        } catch (Exception e) {
            System.out.println(e);
        }
        return objCursor;
    }

    public Cursor getProductCaseQty(String productCode) {
        Cursor objCursor = null;
        String query = null;
        try {
            query = "select p_case ,p_case_qty" +
                    " from product_data_insert_sale_table where p_code=?";
            objCursor = objSqliteDB.rawQuery(query, new String[]{productCode});
        } catch (Exception e) {
            System.out.println(e);
        }
        return objCursor;
    }

    public Cursor check_location2() {
        Cursor objCursor = null;
        String query = null;
        try {
            query = "select l_name ,l_code as _id  from location_data_insert_sale_table";

            objCursor = objSqliteDB.rawQuery(query, new String[]{});

        } catch (Exception e) {
            System.out.println(e);
        }
        return objCursor;
    }


    public Cursor getAlldailyreproting() {
        Cursor objCursor;
        String query = "SELECT id as _id, new_searching from daily_reporting";

        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        return objCursor;
    }

    public String[] getallbeat() {
        Cursor objCursor;
        String query = "select l_name ,l_code as _id  from location_data_insert_sale_table  order by l_name";
        String[] result = {};

        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        if (objCursor.getCount() > 0) {
            int i = 0;
            result = new String[objCursor.getCount()];
            while (objCursor.moveToNext()) {
                result[i] = objCursor.getString(objCursor.getColumnIndex("l_name"));
                i++;
            }
        }
        return result;
    }

    public Cursor checkfilter_location(String disId) {
        Cursor objCursor = null;
        String query = null;
        try {
            query = "select l_name ,l_code as _id  from location_data_insert_sale_table where dis_id=" +
                    "?";
            objCursor = objSqliteDB.rawQuery(query, new String[]{disId});

        } catch (Exception e) {
            System.out.println(e);
        }
        return objCursor;
    }


    public Cursor checkfilter_location(String disId, String name) {
        Cursor objCursor = null;
        String query = null;
        try {
            query = "select l_name ,l_code as _id ,beat_type from location_data_insert_sale_table " +
                    "where dis_id=?  AND l_name like ?";

            objCursor = objSqliteDB.rawQuery(query, new String[]{disId, "%" + name + "%"});

        } catch (Exception e) {
            System.out.println(e);
        }
        return objCursor;
    }


    //-----------------------Order Taking Queries------------------------------


    public Cursor beatNameSelect() {
        Cursor objCursor;
        String query = "SELECT l_name from location_data_insert_sale_table";
        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        return objCursor;
    }


    public int checkIfPreviousOrderDataExistInSameDate(String currentDate,
                                                       String temp_pro_retailerid,
                                                       String orderId) {
        Cursor objCursor;
        String query = "select * from tempdatastore where temp_pro_current_date=?" +
                " and temp_pro_retailerid=?" +
                " and temp_pro_order_id=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{currentDate, temp_pro_retailerid, orderId});
        return objCursor.getCount();
    }

    public Cursor getBeatList1() {
        Cursor objCursor = null;
        String query = null;
        try {
            query = "select l_name ,l_code as _id  from location_data_insert_sale_table";
            objCursor = objSqliteDB.rawQuery(query, new String[]{});
        } catch (Exception e) {
            System.out.println(e);
        }
        return objCursor;
    }

    public Cursor getRetailer(String beatId, String sequenceOfCharacters) {
        Cursor objCursor;
        String query = "select c_code, c_name from retailer_data_insert where " +
                "l_id=? AND c_name like ?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{beatId, "%" + sequenceOfCharacters + "%"});
        return objCursor;
    }

    public Cursor getRetailerInformation(String retailerId) {
        Cursor objCursor;
        String query = "select * from retailer_data_insert where " +
                "c_code=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{retailerId});
        return objCursor;
    }

    public Cursor getRetailer111(String beatId, String sequenceOfCharacters) {
        Cursor objCursor;
        String query = "select c_code, c_name from retailer_data_insert where " +
                "l_id=? AND status=1";

        objCursor = objSqliteDB.rawQuery(query, new String[]{beatId});
        return objCursor;
    }


    /**
     * Counts the stored order rows of a retailer on a date
     **/

    public int Retailercount(String date, String id) {
        int Retailercount;

        String countQuery = "Select * from tempdatastore where  temp_pro_current_date=? AND temp_pro_retailerid" + " = ?";
        Cursor mcursor = objSqliteDB.rawQuery(countQuery, new String[]{date, id});
        Retailercount = mcursor.getCount();
        return Retailercount;
    }

    public Cursor Retailercount123(String id) {
        Cursor mcursor=null;
        String countQuery = "Select lat,long from retailer_data_insert where  c_code=?";
        mcursor = objSqliteDB.rawQuery(countQuery, new String[]{id});
        mcursor.getCount();
        return mcursor;
    }

    public Cursor setTempStore(String retailerid, String date, String orderId, String childId) {
        Cursor objCursor;
        String query = "select * from tempdatastore " +
                " where temp_pro_retailerid= ? " +
                "and temp_pro_order_id=? " +
                "and temp_pro_current_date2=? " +
                "and temp_pro_child_id=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{retailerid, date, orderId, childId});
        return objCursor;
    }

    public Cursor setTempStore2(String retailerid, String date, String orderId) {
        Cursor objCursor;
        String query = "select * from tempdatastore " +
                " where temp_pro_retailerid= ? " +
                "and temp_pro_order_id=? " +
                "and temp_pro_current_date=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{retailerid, date, orderId});
        return objCursor;
    }

    public long getAllfillProduct11122211134(ContentValues cv, String child_id, String orderId) {
        return objSqliteDB.update("tempdatastore", cv,"temp_pro_child_id=? AND "+
                "temp_pro_order_id=?", new String[]{child_id, orderId});
    }


    public int NotContactedCount(String date, String id) {
        int Retailercount;

        String countQuery = "Select * from reason where  date=? AND retailer_id" + " = ?";
        Cursor mcursor = objSqliteDB.rawQuery(countQuery, new String[]{date, id});
        Retailercount = mcursor.getCount();
        return Retailercount;

    }


    public Cursor getAllProductCategory() {
        Cursor objCursor;

        String Query = "select category_id,category_name  from product_category_table ";
        objCursor = objSqliteDB.rawQuery(Query, null);
        return objCursor;
    }

    public Cursor getAllPreviousCounterSaleData() {
        Cursor objCursor;

        String Query = "select category_id,category_name  from product_category_table ";
        objCursor = objSqliteDB.rawQuery(Query, null);
        return objCursor;
    }

    public String[] getProductScheme(String productId) {
        List<String> list = new ArrayList<String>();
        list.clear();
        String Query = "select schid,schname  from SCHEME_TYPE where product_id IN " +
                "(" + productId + ") ";
        Cursor cursor = objSqliteDB.rawQuery(Query, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.getString(cursor.getColumnIndex("schname")));
                } while (cursor.moveToNext());
            }
            cursor.close();

        }

        return list.toArray(new String[list.size()]);
    }


    public Cursor getAllSameProductCategory(String retailerId) {
        Cursor objCursor;

        String Query = "select Distinct(temp_pro_group_id),(temp_pro_group_name)  from tempdatastore where temp_pro_retailerid=?";

        objCursor = objSqliteDB.rawQuery(Query, new String[]{retailerId});
        return objCursor;
    }

    public Cursor getAllDailyReporting() {
        Cursor objCursor;

        String Query = "SELECT did, name from DailyReporting_Routine_Master";
        objCursor = objSqliteDB.rawQuery(Query, null);
        return objCursor;
    }

    public Cursor getAllProductCategory1() {
        Cursor objCursor;
        String Query = "select category_id,category_name  from product_category_table ";
        objCursor = objSqliteDB.rawQuery(Query, null);
        return objCursor;
    }

    public Cursor getAlldamageProductCategory() {
        Cursor objCursor;

        String Query = "select category_id,category_name  from damageproduct_category_table";
        objCursor = objSqliteDB.rawQuery(Query, null);
        return objCursor;
    }

    public String getTotalsome(String orderid) {
        Cursor objCursor;
        String total = "";
        String Query = "select DISTINCT(temp_pro_child_id),SUM(temp_pro_total_value) as total_sum" +
                " from tempdatastore where temp_pro_order_id=?";
        objCursor = objSqliteDB.rawQuery(Query, new String[]{orderid});
        if (objCursor.getCount() > 0) {
            if (objCursor.moveToFirst()) {
                do {
                    total = objCursor.getString(objCursor.getColumnIndex("total_sum"));
                } while (objCursor.moveToNext());
            }
        }
        return total;
    }

    public String getTotalsome12(String orderid) {
        Cursor objCursor;
        String Query = "select DISTINCT(temp_pro_child_id),temp_pro_total_value from tempdatastore where " +
                "temp_pro_order_id=?";

        objCursor = objSqliteDB.rawQuery(Query, new String[]{orderid});
        double sum_total = 0.0;
        if (objCursor.getCount() > 0) {
            if (objCursor.moveToFirst()) {
                do {
                    double temp_pro_total_price = Double.parseDouble(objCursor.getString(objCursor.getColumnIndex("temp_pro_total_value")));
                    sum_total = sum_total + temp_pro_total_price;
                } while (objCursor.moveToNext());
            }
        }
        return String.valueOf(sum_total);
    }

    public String getTotalsome1(String orderid) {
        Cursor objCursor;
        String total = "";
        String Query = "select SUM(temp_dam_total_value) as total_sum" +
                " from damage123 where temp_dam_order_id=?";
        objCursor = objSqliteDB.rawQuery(Query, new String[]{orderid});
        if (objCursor.getCount() > 0) {
            if (objCursor.moveToFirst()) {
                do {
                    total = objCursor.getString(objCursor.getColumnIndex("total_sum"));
                } while (objCursor.moveToNext());
            }
        }
        return total;
    }

    public Cursor getProductRegardingCategory(String productcategoryid) {
        Cursor objCursor;
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " order by  p_name";

        objCursor = objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
        return objCursor;
    }


    public Cursor getProductRegardingCategor3232y(String productcategoryid,String productDivision) {
        Cursor objCursor;
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " AND product_Division!='WB'"+" AND product_Division IN ("+productDivision+")"+" order by  p_name";
        objCursor = objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
        return objCursor;
    }
    public Cursor getProductRegardingCategor112y(String productcategoryid,String productDivision) {
        Cursor objCursor;
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " AND product_Division!='WB'"+" AND product_Division IN ("+productDivision+")"+" order by  p_name";
        objCursor = objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
        return objCursor;
    }
    public Cursor getProductRegardingCategor11254545y(String productcategoryid,String productDivision) {
        Cursor objCursor;
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " AND product_Division IN ("+productDivision+")"+" order by  p_name";
        objCursor = objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
        return objCursor;
    }
    public Cursor getProductRegardingCatego456ry12545453434(String productcategoryid,String retailerid,
                                                                   String orderId,String productDivision) {
        Cursor objCursor;
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " AND p_code not in "+
                "( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid"+"=?"+
                " AND temp_pro_order_id"+"=?)"+"  AND product_Division!='WB'"+" AND product_Division IN ("+productDivision+")"+" order by  p_name";
        objCursor = objSqliteDB.rawQuery(Query, new String[]{productcategoryid, retailerid, orderId});

        return objCursor;

    }
    public Cursor getProductRegardingCategory12(String productcategoryid,String retailerid,
                                                                String orderId,String productDivision) {
        Cursor objCursor;
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " AND p_code not in "+
                "( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid"+"=?"+
                " AND temp_pro_order_id"+"=?)"+"  AND product_Division IN ("+productDivision+")"+" order by  p_name";
        objCursor = objSqliteDB.rawQuery(Query, new String[]{productcategoryid, retailerid, orderId});

       return objCursor;

    }

    //temp_pro_group_id
    public Cursor getSameProductRegardingCategory(String productcategoryid) {
        Cursor objCursor;
        String Query = "select * from tempdatastore where temp_pro_group_id=?" + " order by  temp_pro_child_name";

        objCursor = objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
        return objCursor;
    }

    public Cursor getProductRegardingCategory1(String productcategoryid) {
        Cursor objCursor;
        String Query = "select * from product_data_insert_sale_table where categoryid=?" + " order by  p_name";

        objCursor = objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
        return objCursor;
    }


    public Cursor getdamageProductRegardingCategory(String p_code) {
        Cursor objCursor;
        String Query = "select * from damageproduct_data_insert_sale_table where p_code=?";

        objCursor = objSqliteDB.rawQuery(Query, new String[]{p_code});
        return objCursor;
    }

    public int deleteNonbookedOrder(String TABLE_NAME, String orderId, String status) {
        int delete_previous = objSqliteDB.delete(TABLE_NAME,
                "temp_pro_order_id=? AND temp_pro_orderstatus=?",
                new String[]{orderId, status});
        return delete_previous;
    }

    public long deleteNonbookedOrder23(String table, String orderId) {
        long delete = objSqliteDB.delete(table, "temp_pro_order_id=?", new String[]{orderId});
        return delete;
    }


    public int checkuserfillanyproduct(String orderId) {
        Cursor objCursor;
        String query = "select * from tempdatastore where " +
                "temp_pro_order_id=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{orderId});
        return objCursor.getCount();
    }


    public int checkuserfilldamproduct(String orderId) {
        Cursor objCursor;
        String query = "select * from damage123 where " +
                "temp_dam_order_id=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{orderId});
        return objCursor.getCount();
    }

    public Cursor checkPreviousRecord(String temp_pro_retailerid, String status) {
        Cursor objCursor;
        String query = "select temp_pro_order_id from tempdatastore where " +
                "temp_pro_retailerid=? " +
                "AND temp_pro_orderstatus=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{temp_pro_retailerid, status});
        return objCursor;
    }
    public Cursor checkPreviousDateRecord(String temp_pro_retailerid, String date) {
        Cursor objCursor;
        String query = "select temp_pro_order_id from tempdatastore where " +
                "temp_pro_retailerid=? " +
                "AND temp_pro_current_date=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{temp_pro_retailerid, date});
        return objCursor;
    }

    public Cursor checkPreviousRecordDate(String temp_pro_retailerid) {
        Cursor objCursor;
        String query = "select Distinct (temp_pro_current_date) from tempdatastore where " +
                "temp_pro_retailerid=?" ;

        objCursor = objSqliteDB.rawQuery(query, new String[]{temp_pro_retailerid});
        return objCursor;
    }
    public Cursor checkPreviousRecordProductDetail(String temp_pro_retailerid) {
        Cursor objCursor;
        String query = "select Distinct (temp_pro_child_id),(temp_pro_child_name) from tempdatastore where " +
                "temp_pro_retailerid=?" ;

        objCursor = objSqliteDB.rawQuery(query, new String[]{temp_pro_retailerid});
        return objCursor;
    }

    public Cursor checkPreviousRecord1(String temp_pro_retailerid, String status) {
        Cursor objCursor;
        String query = "select temp_pro_order_id from tempdatastore where " +
                "temp_pro_retailerid=? " +
                "AND temp_pro_orderstatus=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{temp_pro_retailerid, status});
        return objCursor;
    }

    public long MakingPreviousToCurrent_Order(String TABLE_NAME, ContentValues cv,
                                              String orderId, String status) {

        return objSqliteDB.update(TABLE_NAME, cv, "temp_pro_order_id=?" +" AND "+
                        "temp_pro_orderstatus=?",
                new String[]{orderId, status});
    }

    public Cursor check_product_code(String p_name) {
        Cursor objCursor;
        String query = "select * from product_data_insert_sale_table where " +
                "p_name=? order by  p_name";
        objCursor = objSqliteDB.rawQuery(query, new String[]{p_name});
        return objCursor;
    }

    public Cursor check_product_code11(String child_id,String dealer_id,String date) {
        Cursor objCursor;
        String query = "select * from ISR_Detail where " +
                "isr_child_id=?"+" and "+"dealer_id=?"+" and "
                +"isr_date=?";
        objCursor = objSqliteDB.rawQuery(query, new String[]{child_id, dealer_id, date});
        objCursor.getCount();
        return objCursor;
    }

    public Cursor check_product_code11(String child_id) {
        Cursor objCursor;
        String query = "select * from ISR_Detail where " +
                "isr_child_id=?";
        objCursor = objSqliteDB.rawQuery(query, new String[]{child_id});
        return objCursor;
    }
    public Cursor check_product_code112(String p_code) {
        Cursor objCursor;
        String query = "select * from product_data_insert_sale_table where " +
                "p_code=?"+" order by  p_name";

        objCursor = objSqliteDB.rawQuery(query, new String[]{p_code});
        return objCursor;
    }
    public Cursor check_product_code123(String p_code) {
        Cursor objCursor;
        String query = "select * from product_data_insert_sale_table where " +
                "p_code=?"+" order by  p_name";

        objCursor = objSqliteDB.rawQuery(query, new String[]{p_code});
        return objCursor;
    }

    public Cursor check_product_code2(String p_code) {
        Cursor objCursor;
        String query = "select * from product_data_insert_sale_table where " +
                "p_code=?"+" order by  p_name";
        objCursor = objSqliteDB.rawQuery(query, new String[]{p_code});
        return objCursor;
    }

    public Cursor check_product_code4263(String pro_name) {
        Cursor objCursor;
        String query = "select * from product_data_insert_sale_table where " +
                "p_name=?"+" order by  p_name";
        objCursor = objSqliteDB.rawQuery(query, new String[]{pro_name});
        return objCursor;
    }
    public Cursor check_scheme_code(String p_code) {
        Cursor objCursor;
        String query = "select * from SCHEME_TYPE where " +
                "product_id=?";
        objCursor = objSqliteDB.rawQuery(query, new String[]{p_code});
        return objCursor;
    }

    public Cursor check_Fullfillmentproduct_code(String pro_name) {
        Cursor objCursor;
        String query = "select * from FullfillmentReportProductTable where " +
                "FullfillmentReportproductname=?"+" order by  FullfillmentReportproductname";

        objCursor = objSqliteDB.rawQuery(query, new String[]{pro_name});
        return objCursor;
    }
    public Cursor getRetailerInfo(String retailerName) {
        Cursor objCursor;
        String query = "select * from FullfillmentReportProductTable where " +
                "FullfillmentRetailerName=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{retailerName});
        return objCursor;
    }

    public Cursor getRetailerTotalFulfillAmount(String retailerName) {
        Cursor objCursor;
        String query = "select * from FullfillmentReportProductTable where " +
                "FullfillmentReportproductRetailerId=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{retailerName});
        return objCursor;
    }

    public int deletetable( String TABLE_NAME) {
        int delete_previous = objSqliteDB.delete(TABLE_NAME,
                null
                ,
                null);
        return delete_previous;
    }


    public Cursor check_damage_product_code(String pro_name) {
        Cursor objCursor;
        String query = "select * from damageproduct_data_insert_sale_table where " +
                "p_name=?";
        objCursor = objSqliteDB.rawQuery(query, new String[]{pro_name});
        return objCursor;
    }

    public Cursor checkProducts(String temp_pro_grpId_childId, String temp_pro_order_id ){
        Cursor objCursor;

        String query = "SELECT * from tempdatastore where temp_pro_grpId_childId" +
                "=? AND temp_pro_order_id=?" ;
        objCursor = objSqliteDB.rawQuery(query,new String[]{temp_pro_grpId_childId, temp_pro_order_id});

        return objCursor;
    }

    public void  deletepreviewdata(String temp_pro_grpId_childId, String temp_pro_order_id ) {
        String query = "DELETE from tempdatastore WHERE  temp_pro_grpId_childId" +
                " = ? AND temp_pro_order_id=?" ;
        objSqliteDB.execSQL(query, new Object[]{temp_pro_grpId_childId, temp_pro_order_id});

    }

}
