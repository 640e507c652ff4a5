package pritalor.patanjali.Databasefiles;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseManipulate {

    private static Context context;

    /**
     * Twenty columns match twenty placeholders and are bound by position. Argument 1 is
     * retailer_id and argument 20 is geo_address.
     */
    private static final String cust_creation_insert_query = "insert into customer_store_table (retailer_id,d_code,l_code,c_name,contact_name,c_mob,create_date,create_time,imei,pin,e_mail,outlettype,tin,lat,longi,imagename,mcc_mnc_lac_cellId,adres_str,customer_type,geo_address) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Six columns match six placeholders, bound by position.
     */
    private static final String cust_img_insert_query = "insert into cust_img (retailer_id,c_img,l_id,time,imei,date) values (?,?,?,?,?,?)";
    /**
     * Seven columns match seven placeholders, bound in listed order with image3 last.
     */
    private static final String img_insert_daily_expense_query = "insert into image_daily_expense (image,time,imei,date, orderid,image2,image3) values (?,?,?,?,?,?,?)";

    /**
     * Eight columns match eight placeholders, bound in listed order with routine_id last.
     */
    private static final String competitors_insert_query = "insert into competitors( date, time, image, order_id, scheme_details,retails_price_list,details_product,routine_id) values (?,?,?,?,?,?,?,?)";


    /**
     * Fourteen columns match fourteen placeholders in listed order, so returnVal is always the
     * last bound argument.
     */
    private static final String damage_replace_query = "insert into damage_replace_table (d_code,l_code,c_code,reason_exc,p_code,p_qty,p_mrp,p_value,orderid,damage_value,time,date,imei,returnVal) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * The 23 columns pair by position with the 23 placeholders, so values must be bound in exactly
     * this column order. A column added without a matching ? makes the statement fail to compile.
     */
    private static final String daily_report_insert_query = "insert into daily_report_store_table (t_mode,str_jrny,end_jrny,total_calls,ta_exp,da_exp,misc_exp,total_exp,daily_report_date,time,imei, orderid,image, image2, image3, other_postage, other_telecom ,lat,longitude,address,mcc_mnc_lac_cellId,hotelrent,b_code ) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Ten columns match ten placeholders, bound in listed order with role_id last.
     */
    private static final String complaint_insert_query = "insert into complaint_table( imei, date, time, feedback_from, complaint_type, dealer_retailer_id, message, image, order_id, role_id) values (?,?,?,?,?,?,?,?,?,?)";

    /**
     * Static, so one database handle is shared by every caller of this class.
     */
    static SQLiteDatabase objSqliteDB;


    public static final String id = "id";
    public static final String dsr_id = "dsr_id";
    public static final String dsr_status = "dsr_status";
    public static final String imei2 = "imei2";
    public static final String paymode2 = "paymode2";
    public static final String dealercode2 = "dealercode2";
    public static final String retailercode2 = "retailercode2";
    public static final String sscode = "sscode";
    public static final String locationcode2 = "locationcode2";
    public static final String dCode = "DCode";
    public static final String lCode = "LCode";
    public static final String data_id = "data_id";
    public static final String new_searching = "new_searching";
    public static final String date2 = "date2";
    /**
     * Same value as planned_report_table_date.
     */
    public static final String date_s = "date";
    public static final String distributor_s = "distributor";
    public static final String current_date = "current_date";
    public static final String fromlocation = "fromlocation";
    public static final String mode = "mode";
    public static final String mtpday = "mtpday";
    public static final String override = "override";
    public static final String phone_status = "phone_status";
    public static final String remark = "remark";
    /**
     * Same value as planned_report_table_remarks.
     */
    public static final String remarks123 = "remarks";
    public static final String isr_order_id = "isr_order_id";
    public static final String isr_orderstatus = "isr_orderstatus";
    public static final String mcc_mnc_lac_cellId = "mcc_mnc_lac_cellId";

    /**
     * The column names below must match this statement. delete_status defaults to 0.
     */
    public static final String createTotalFulFillmentTable = "create table TotalFulFillment_table(TotalFulFillmentId Integer primary key Autoincrement,TotalFulFillmentRetailerId TEXT,TotalFulFillmentRetailerName TEXT,TotalFulFillmentProductId TEXT,TotalFulFillmentProductName INTEGER,TotalFulFillmentOrderedQty INTEGER ,TotalFulFillmentFulfilledQty TEXT,TotalFulFillmentSaleValue TEXT,TotalFulFillmentTotalAmount TEXT, delete_status Integer DEFAULT 0)";
    // Table column
    public static final String colTotalFulFillmentId = "TotalFulFillmentId";
    public static final String colTotalFulFillmentRetailerId = "TotalFulFillmentRetailerId";
    public static final String colTotalFulFillmentRetailerName = "TotalFulFillmentRetailerName";
    public static final String colTotalFulFillmentProductId = "TotalFulFillmentProductId";
    public static final String colTotalFulFillmentProductName = "TotalFulFillmentProductName";
    public static final String colTotalFulFillmentOrderedQty = "TotalFulFillmentOrderedQty";
    public static final String colTotalFulFillmentFulfilledQty = "TotalFulFillmentFulfilledQty";
    public static final String colTotalFulFillmentSaleValue = "TotalFulFillmentSaleValue";
    public static final String colTotalFulFillmentTotalAmount = "TotalFulFillmentTotalAmount";


    /**
     * AUTOINCREMENT ids are never reused, even after rows are deleted; SQLite records the highest
     * one in sqlite_sequence.
     */
    public static final String create_JarReturn_TABLE = "create table jarReturn_TABLE(id Integer primary key Autoincrement,dealerID TEXT,retailerID TEXT,beatID TEXT,product_id TEXT,quantity INTEGER,forwarding INTEGER ,receiving TEXT,pending TEXT,current_date TEXT,current_time TEXT,order_id TEXT,delete_status Integer DEFAULT 0)";
 

    /**
     * FullfillmentReportRetailerId is the rowid alias. Inserting a retailer id that already exists
     * fails with a constraint error instead of adding a second row.
     */
    public static final String createFullfillmentReportRetailerTable = "create table FullfillmentReportRetailerTable(FullfillmentReportRetailerId INTEGER primary key ,FullfillmentRetailerName TEXT)";

    /**
     * With no primary key this table accepts duplicate rows, e.g. the same product inserted twice
     * for one retailer stays as two rows.
     */
    public static final String createFullfillmentReportProductTable = "create table FullfillmentReportProductTable(FullfillmentReportproducrid INTEGER  ,FullfillmentReportproductname TEXT,FullfillmentReportproductquantity TEXT,FullfillmentReportproductsalevalue TEXT,FullfillmentReportproductRetailerId TEXT,FullfillmentReportproductffamount TEXT);";


    public static final String createdailyExpenseNewTable = "create table dailyExpenseNewTable(id Integer primary key Autoincrement," +
            "date_feed_daily TEXT,from_daily_expense TEXT,to_daily_expense TEXT,kms_daily INTEGER,local_daily INTEGER ,ho_allowance_daily TEXT," +
            "ex_ho_allowance_daily TEXT,outstation_daily TEXT, courier_daily TEXT, misc_daily TEXT, total_daily TEXT, allowance_type_id TEXT, " +
            "current_date_daily TEXT, current_time_daily TEXT, str_lat_daily TEXT, str_lng_daily TEXT, imageFirst_daily TEXT," +
            " imageSecond_daily TEXT, imageThird_daily TEXT, mcc_mnc_daily TEXT, userid TEXT, orderid TEXT, current_address TEXT, delete_status Integer DEFAULT 0)";

    /**
     * Each value below must match a column name in createdailyExpenseNewTable. Renaming only one
     * side makes queries that use it fail with "no such column".
     */
    public static final String daily_ExpenseNewTable = "dailyExpenseNewTable";
    public static final String daily_ExpenseNewTable_date_feed = "date_feed_daily";
    public static final String daily_ExpenseNewTable_from_daily = "from_daily_expense";
    public static final String daily_ExpenseNewTable_to_daily = "to_daily_expense";
    public static final String daily_ExpenseNewTable_kms = "kms_daily";
    public static final String daily_ExpenseNewTable_local = "local_daily";
    public static final String daily_ExpenseNewTable_ho_allowance = "ho_allowance_daily";
    public static final String daily_ExpenseNewTable_ex_ho_allowance = "ex_ho_allowance_daily";
    public static final String daily_ExpenseNewTable_outstation = "outstation_daily";
    public static final String daily_ExpenseNewTable_courier = "courier_daily";
    public static final String daily_ExpenseNewTable_misc = "misc_daily";
    public static final String daily_ExpenseNewTable_total = "total_daily";
    public static final String daily_ExpenseNewTable_allowance_typeId = "allowance_type_id";
    public static final String daily_ExpenseNewTable_current_date = "current_date_daily";
    public static final String daily_ExpenseNewTable_current_time = "current_time_daily";
    public static final String daily_ExpenseNewTable_str_lat = "str_lat_daily";
    public static final String daily_ExpenseNewTable_str_lng = "str_lng_daily";
    public static final String daily_ExpenseNewTable_imageFirst = "imageFirst_daily";
    public static final String daily_ExpenseNewTable_imageSecond = "imageSecond_daily";
    public static final String daily_ExpenseNewTable_imageThird = "imageThird_daily";
    public static final String daily_ExpenseNewTable_mcc_mnc = "mcc_mnc_daily";
    public static final String daily_ExpenseNewTable_userid_daily = "userid";
    public static final String daily_ExpenseNewTable_orderid_daily = "orderid";
    public static final String daily_ExpenseNewTable_current_address_daily = "current_address";

    public static final String createdailyExpenseImageNewTable = "create table dailyExpenseImageNewTable(id Integer primary key Autoincrement," +
            "image_firstImage TEXT,image_secondImage TEXT,image_thirdImage TEXT,image_date TEXT,image_current_time TEXT,image_orderID TEXT,image_userid TEXT,delete_status Integer DEFAULT 0)";

    /**
     * Each value below must match a column in createdailyExpenseImageNewTable, as with the daily
     * expense constants above.
     */
    public static final String daily_ExpenseImageNewTable = "dailyExpenseImageNewTable";
    public static final String daily_ExpenseImageNewTable_firstImage = "image_firstImage";
    public static final String daily_ExpenseImageNewTable_secondImage = "image_secondImage";
    public static final String daily_ExpenseImageNewTable_thirdImage = "image_thirdImage";
    public static final String daily_ExpenseImageNewTable_date_image = "image_date";
    public static final String daily_ExpenseImageNewTable_image_current_time = "image_current_time";
    public static final String daily_ExpenseImageNewTable_orderID = "image_orderID";
    public static final String daily_ExpenseImageNewTable_image_userid = "image_userid";

    /**
     * These name columns of retLatAndLongTable from createRETAILERLATANDLONG_TABLE.
     */
    public static final String colRETAILERLATANDLONG_TABLERetailerId = "ret_id";
    public static final String colRETAILERLATANDLONG_orderId12 = "orderId";
    public static final String colRETAILERLATANDLONG_addressOnBasisOfLatAndLong = "addressOnBasisOfLatAndLong";
    public static final String colRETAILERLATANDLONG_dealerID = "dealer_id";
    public static final String colRETAILERLATANDLONG_beatID = "beat_id";
    public static final String colRETAILERLATANDLONG_TABLEId = "id";
    private static final String createFulFillmentReportTotalTable = "CREATE TABLE FulFillmentReportTotal(FulFillmentReportTotal_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "FulFillmentReportTotalTable_date TEXT, FulFillmentReportTotalTable_Sale TEXT, FulFillmentReportDistributor TEXT, delete_status Integer DEFAULT 0);";


    // Table column
    public static final String colTotalFulFillmentId1 = "TotalFulFillmentId";
    /**
     * These name columns of TotalFulFillment_table1 from createTotalFulFillmentTable1: ProductId
     * here and ProductName on the next line.
     */
    public static final String colTotalFulFillmentRetailerId2 = "ProductId";
    public static final String colTotalFulFillmentRetailerId1 = "ProductName";
    public static final String createTotalFulFillmentTable1 = "create table TotalFulFillment_table1(TotalFulFillmentId Integer primary key Autoincrement,ProductName TEXT,ProductId TEXT,delete_status Integer DEFAULT 0)";

    // report
    static final String report_userTable_id = "user_table_id";
    static final String report_sku_userid = "sku_user_id";
    static final String report_userid = "user_id";


    /**
     * report_userTable and report_sku_userTable name the report tables, and the constants after
     * each name their columns.
     */
    public final static String report_userTable = "user_table";

    public static final String report_username = "user_name";
    public static final String report_date = "report_date";
    public static final String report_user_beat_name = "user_beat_name";
    public static final String report_totalcalls = "user_totalcalls";
    public static final String report_totalprodcalls = "user_totalprodcalls";
    public static final String report_totalsalevalue = "user_totalsalevalue";


    public static final String report_sku_userTable = "sku_user_table";

    public static final String report_sku_productname = "sku_user_productname";
    public static final String report_sku_quantity = "sku_user_quantity";
    public static final String report_sku_rate = "sku_user_rate";
    public static final String report_sku_totalsalerate = "sku_user_totalsalerate";
    public static final String report_fullfillment = "full_fill";

    /**
     * detailFulfillmentTable, fulfillingOrderId and invoice below name this table and two of its
     * columns.
     */
    public static final String createDetailFulfillment123 = "create table detailFulfillmentTable(id INTEGER Primary Key Autoincrement,RetailerId TEXT,RetailerName TEXT,ProductId TEXT,fulfillingOrderId TEXT,OrderId TEXT,Date TEXT,FulfillQty TEXT,Rate TEXT,SaleValue TEXT,invoice TEXT,delete_status Integer DEFAULT 0)";

    public static final String detailFulfillmentTable = "detailFulfillmentTable";
    public static final String fulfillingOrderId = "fulfillingOrderId";
    public static final String invoice = "invoice";


    public static final String id12 = "id";

    // data table

    public static final String dealer_ss_table = "dealer_ss";

    public static final String dealer_ss_table_id = "id";
    public static final String ss_id = "ss_id";
    public static final String ss_name = "ss_name";
    public static final String distributor = "distributor";
    public static final String lasttimesyncdateandtime = "lasttimesyncdateandtime";


    /**
     * These four name columns of FulfillmentTempDataStore. tempFulfillment_invoice holds the same
     * value as invoice, a column of detailFulfillmentTable.
     */
    public static final String tempFulfillment_invoice = "invoice";
    public static final String tempFulfillment_fulfillQty = "fulfillQty";
    public static final String tempFulfillment_fulfillPCSQty = "fulfillPCSQty";
    public static final String tempFulfillment_fulfillCaseQty = "fulfillCaseQty";

    /**
     * Every column except id and delete_status is TEXT, so quantities and rates compare and sort
     * as strings unless cast, e.g. '10' sorts before '9'.
     */
    public static final String createFulfillmentTempDataStore = "create table FulfillmentTempDataStore(id INTEGER Primary Key Autoincrement,temp_pro_qty TEXT," +
            "temp_pro_pcs_qty TEXT,temp_pro_total_value TEXT,selStatus TEXT,temp_pro_rate TEXT,temp_pro_pcs_rate TEXT,temp_pro_pcs_mrp TEXT," +
            "temp_pro_group_id TEXT,selValue TEXT,temp_pro_child_id TEXT,temp_pro_child_name TEXT,temp_pro_order_id TEXT," +
            "temp_pro_dealerid TEXT,fulfillQty TEXT,fulfillPCSQty TEXT,fulfillCaseQty TEXT,invoice TEXT," +
            "temp_pro_beatid TEXT,temp_pro_retailerid TEXT,retailer_name TEXT,temp_pro_orderstatus TEXT," +
            "temp_pro_uid TEXT,mrp TEXT,flag TEXT,orderDate TEXT,temp_pro_current_time TEXT,temp_pro_new_order_id TEXT," +
            "temp_pro_current_date TEXT,booked_order_type TEXT,delete_status Integer DEFAULT 0)";

    /**
     * This is the id key of FulfillmentTempDataStore. Several constants in this class hold the
     * same "id" string for different tables.
     */
    public static final String tempFulfillment_pro_id = "id";
    public static final String tempFulfillment_pro_qty = "temp_pro_qty";
    public static final String tempFulfillment_pro_pcs_qty = "temp_pro_pcs_qty";
    public static final String tempFulfillment_pro_mrp = "mrp";
    public static final String tempFulfillment_pro_total_value = "temp_pro_total_value";
    public static final String tempFulfillment_pro_selStatus = "selStatus";
    public static final String tempFulfillment_pro_rate = "temp_pro_rate";
    public static final String tempFulfillment_pro_pcs_rate = "temp_pro_pcs_rate";
    public static final String tempFulfillment_pro_pcs_mrp = "temp_pro_pcs_mrp";
    public static final String tempFulfillment_pro_group_id = "temp_pro_group_id";
    public static final String tempFulfillment_pro_selValue = "selValue";
    public static final String tempFulfillment_pro_child_id = "temp_pro_child_id";
    public static final String tempFulfillment_pro_child_name = "temp_pro_child_name";
    public static final String tempFulfillment_pro_order_id = "temp_pro_order_id";
    public static final String tempFulfillment_pro_dealerid = "temp_pro_dealerid";
    public static final String tempFulfillment_pro_beatid = "temp_pro_beatid";
    public static final String tempFulfillment_pro_retailerid = "temp_pro_retailerid";
    public static final String tempFulfillment_pro_retailer_name = "retailer_name";
    public static final String tempFulfillment_pro_orderstatus = "temp_pro_orderstatus";
    public static final String tempFulfillment_pro_uid = "temp_pro_uid";
    public static final String tempFulfillment_pro_flag = "flag";
    public static final String tempFulfillment_pro_orderDate = "orderDate";
    public static final String tempFulfillment_pro_current_time = "temp_pro_current_time";
    public static final String tempFulfillment_pro_newOrderId = "temp_pro_new_order_id";
    public static final String tempFulfillment_pro_current_date = "temp_pro_current_date";
    public static final String tempFulfillment_pro_booked_order_type = "booked_order_type";

    public static final String temp_dam_id = "id";
    public static final String temp_dam_image = "image";
    public static final String temp_dam_imagename = "temp_dam_imagename";
    public static final String temp_dam_images_status = "image_status";


    public static final String temp_dam_dealerid = "temp_dam_dealerid";
    public static final String temp_dam_beatid = "temp_dam_beatid";
    public static final String temp_dam_current_date = "temp_dam_current_date";
    public static final String temp_dam_current_time = "temp_dam_current_time";
    /**
     * Same value as tempFulfillment_pro_booked_order_type.
     */
    public static final String temp_dam_booked_order_type = "booked_order_type";
    public static final String temp_dam_child_id = "temp_dam_child_id";
    public static final String temp_dam_child_name = "temp_dam_child_name";
    public static final String temp_dam_group_id = "temp_dam_group_id";
    public static final String temp_dam_grpId_childId = "temp_dam_grpId_childId";
    public static final String temp_dam_current_date2 = "temp_dam_current_date2";


    public static final String createCounterSale_TABLE = "create table CounterSale_table(CounterSaleId Integer primary key Autoincrement,CounterSaleDate TEXT,CounterSaleDistributorId TEXT,CounterSaleDistributorTotalSale TEXT,CounterSaleDistributorRemarks INTEGER,delete_status Integer DEFAULT 0)";
    public static final String createAppDelivery_TABLE = "create table Appdelivery(AppdeliveryId Integer primary key Autoincrement,AppdeliveryDate TEXT,delete_status Integer DEFAULT 0)";

    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String location = "location";

    public static final String primary_total_value = "primary_total_value";


    public static final String daily_totalvalue = "daily_totalvalue";


    public static final String daily_totel_call = "daily_totel_call";


    public static final String daily_total_prod = "daily_total_prod";

    public static final String packtypeId = "packtypeId";
    public static final String packtypeName = "packtypeName";
    public static final String packtypeAutoId = "id";
    // damagereplace fragment

    public static final String damagereplaceretailer_id = "retailer_id";
    /**
     * Same value as tempFulfillment_pro_retailer_name.
     */
    public static final String damagereplaceretailer_name = "retailer_name";


    //=============== code start for createDailyReportingTable============

    public static final String createDailyReportingTable = "create table DailyReportingTable(DailyReportingId Integer primary key Autoincrement,DailyReportingDailyReportingId TEXT,DailyReportingDailyReportingTime TEXT,DailyReportingDailyReportingDate TEXT,DailyReportingIMEI TEXT,DailyReportingDailyReportingCheckInLat TEXT ," +
            "DailyReportingDailyReportingCheckInLong TEXT,DailyReportingDailyReportingMccMncLacCellid TEXT,DailyReportingOrderid TEXT, DailyReportingWorkingWithName TEXT, " +
            "DailyReportingDistributorId TEXT, DailyReportingDailyReportingLocation TEXT,DailyReportingDailyReportingStatus TEXT ,DailyReportingDailyReportingWorkingWith TEXT," +
            "DailyReportingRemark TEXT,DailyReportingBeatId TEXT,callStatus TEXT,Reportingname TEXT,Reportingaddress TEXT,ReportingcontactPerson TEXT," +
            "ReportingcontactPersonNumber TEXT,ReportingbrandName TEXT,ReportingsalesPerMonth TEXT,ReportingspecialDiscount TEXT,Reportingbranding TEXT," +
            "Reportingsupport TEXT,ReportingremarksOther TEXT,Reportingprospect TEXT,Schedule_id TEXT,delete_status Integer DEFAULT 0)";


    public static final String createRETAILERLATANDLONG_TABLE = "create table retLatAndLongTable(id Integer primary key Autoincrement,ret_id TEXT,orderId TEXT,lat TEXT,dealer_id TEXT,beat_id TEXT,addressOnBasisOfLatAndLong TEXT,long INTEGER,delete_status Integer DEFAULT 0)";


    public static final String status = "status";


    public static final String status_id = "status_id";


    public static final String planned_report_table_date = "date";
    /**
     * "_id" is the column name Android's CursorAdapter expects for the row id.
     */
    static final String planned_report_table_id = "_id";
    static final String planned_report_dealer_id = "dealer_id";
    static final String planned_report_table_dealer = "dealer";
    static final String planned_report_table_status = "status";
    public static final String planned_report_table = "planned_datetable";
    static final String planned_report_table_tmode = "tmode";
    static final String planned_report_table_tfrom = "tfrom";
    static final String planned_report_table_location = "location";
    static final String planned_report_table_tto = "tto";
    static final String planned_report_table_totalcalls = "totalcalls";
    static final String planned_report_table_totalsale = "totalsale";
    static final String planned_report_table_totaldistance = "totaldistance";
    static final String planned_report_table_remarks = "remarks";
    /**
     * INTEGER PRIMARY KEY without AUTOINCREMENT makes FlightModeOnOffId an alias of SQLite's
     * rowid. An insert with a null id gets the current maximum plus one, so after the highest row
     * is deleted its id can be handed out again.
     */
    public static final String createFlightModeOnOffTable = "create table FlightModeOnOffTable1(FlightModeOnOffId INTEGER primary key " +
            ",FlightModeOnOffDate TEXT,FlightModeOnOffTime TEXT,FlightModeOnOffStatus TEXT,FlightModeOnOffOrderId TEXT,delete_status Integer DEFAULT 0)";


    /**
     * This is the delete_status column that the tables created here declare with DEFAULT 0, so a
     * row inserted without it holds 0.
     */
    public static final String del_status = "delete_status";

}
