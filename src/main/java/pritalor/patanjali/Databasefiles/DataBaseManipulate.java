/*
 * Keeps the app's local SQLite store for orders, fulfilment, damage, attendance, tracking,
 * expenses and the lookup lists behind its screens. The constructor opens the database through the
 * nested OpenHelper and puts the connection in a static field. Every instance and the two static
 * list helpers share that field. The constructor also compiles reusable INSERT statements once.
 * Most methods run one query, insert, update or delete and hand back a Cursor for the caller to
 * close, a row count, a new row id, or one string read from the matching rows. Order lines live in
 * tempdatastore, damage lines in damage123 and fulfilment lines in FulfillmentTempDataStore, tied
 * together by order id, retailer id and status or delete_status flags. OpenHelper builds the
 * version-5 schema on a new install, and onUpgrade adds the later columns and tables for installs
 * at versions 2 to 4.
 */
package pritalor.patanjali.Databasefiles;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pritalor.patanjali.Beanclasses.CheckStatusVo;
import pritalor.patanjali.Beanclasses.DamageSetter;
import pritalor.patanjali.Beanclasses.Emp;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;

/*
 * Wraps the app's SQLite database with query, insert, update and delete helpers for
 * tracking, attendance, damage, complaint, competitor and ISR data.
 */
public class DataBaseManipulate {

    /**
     * File name databaseFile looks up. OpenHelper passes the same literal to SQLiteOpenHelper, so
     * a rename has to change both places or the two will point at different files.
     */
    private static final String DATABASE_NAME = "baseproduct.objSqliteDB";//Database name
    /**
     * Schema version. OpenHelper passes its own literal 5, and onUpgrade's branches are written
     * for a target of 5, so raising this means changing that literal and adding a matching upgrade
     * branch.
     */
    private static final int DATABASE_VERSION = 5;
    /**
     * Public constants may be used from any package. Constants without a modifier are visible only
     * inside pritalor.patanjali.Databasefiles.
     */
    public static final String LOGIN_CONSTANT_DELETE = "constants_flag";
    /**
     * Table whose time column SelectConstantsTrack reads as the tracking interval.
     */
    public static final String LOGIN_CONSTANT_TRACKING = "constants_tracking";
    /**
     * Rows written by track_location through the precompiled track_statement, read back by
     * check_tracking and getLastLatLong, and cleared by deleteAllTracking.
     */
    public final static String SYNC_TRACKING_DETAILS = "track_location";
    /**
     * Retailer photo rows written by cust_img_insert and counted through check_CustImg and
     * getCustImgCount.
     */
    public final static String SYNC_RETAILER_IMAGE_TABLE = "cust_img";
    static final String SYNC_RETAILER_BRAND = "retailer_brand";
    static final String SYNC_CALLWISE_IMAGE = "callWise_img";

    /**
     * Not-contacted reasons; NotContactedCount counts this table's rows per date and retailer.
     */
    public final static String SYNC_CallWiseReason = "reason";


    public final static String SYNC_GIFT_TABLE = "gift_table";
    public final static String SYNC_NOTIFICATION = "notification";
    /**
     * Daily expense report rows written by daily_report through the daily_report_insert statement.
     */
    public final static String SYNC_EXPENSE = "daily_report_store_table";
    public final static String SYNC_ISR_Detail = "ISR_Detail";

    public final static String SYNC_DAMAGE_REPLACE_TABLE = "damage_replace_table";
    public final static String SYNC_CREATE_RETAILER_TABLE = "customer_store_table";
    public final static String SYNC_CHECKOUT_TABLE = "check_out";
    public final static String SYNC_DAILYEXPENCE_IMAGE = "image_daily_expense";
    /**
     * Working copy of fulfilment lines. The update and query methods address its rows by
     * temp_pro_new_order_id together with temp_pro_retailerid, and by temp_pro_child_id for a
     * single product.
     */
    public final static String SYNC_Fulfillmenttempdatastore = "FulfillmentTempDataStore";
    /**
     * Order-line table used by most order, report and sync queries. Lines are keyed by
     * temp_pro_order_id, temp_pro_retailerid and temp_pro_child_id, and flagged by
     * booked_order_type, temp_pro_orderstatus and delete_status.
     */
    public final static String SYNC_tempdatastore = "tempdatastore";
    public final static String SYNC_balance_report_userTable = "balance_user_table";
    public final static String SYNC_balance_report_sku_userTable = "balance_sku_user_table";
    /**
     * Names the balance-stock entry screen's table; the queries in this class read and write
     * Balance_Stock, the next constant.
     */
    public final static String SYNC_BALANCESTOCK_TABLE = "balancestock";
    public final static String Balance_Stock = "Balance_Stock";
    public final static String balance_sku_today_date = "balance_sku_today_date";
    public final static String balance_sku_order_id = "balance_sku_order_id";
    public final static String balance_manu_date = "balance_manu_date";
    public final static String balance_sku_dealer_id = "balance_sku_dealer_id";



    /**
     * Complaint rows added by complaint_insert, with images_status 0 marking those
     * getImgCountComplaint returns.
     */
    public final static String SYNC_Complaint_Table = "complaint_table";
    /**
     * Damage lines keyed by temp_dam_order_id, counterpart of tempdatastore for damaged goods.
     */
    public final static String SYNC_Damage = "damage123";
    /**
     * Table read by getUserStatusCount and checkUserPassStatus; its columns in onCreate are imei,
     * pass and user.
     */
    public final static String LOGIN_USERDETAIL = "userNamePass_Store_from_url";
    /**
     * Distributor table. Its id column is TEXT, and the lookups match it either as a bound string
     * or as a pasted integer in getDealer.
     */
    public final static String LOGIN_DEALER_TABLE = "Dealer";
    public final static String LOGIN_ISR_TABLE = "ISR";
    public final static String LOGIN_PRODUCT_TABLE = "product_data_insert_sale_table";
    public final static String LOGIN_PRODUCT_CATAGORY_TABLE = "product_category_table";
    public final static String LOGIN_PRODUCT_SORT_TABLE = "product_sort_table";

    public final static String LOGIN_RETAILER_TABLE = "retailer_data_insert";
    public final static String LOGIN_LOCATION_TABLE = "location_data_insert_sale_table";
    static final String LOGIN_DEALER_SALE_TABLE = "dealer_data_insert_sale_table";
    public final static String LOGIN_BEAT_TABLE = "beat_insert_table";
    public final static String LOGIN_COMPETITIOR = "competitor";
    public final static String LOGIN_DAMAGEPRODUCT_TABLE = "damageproduct_data_insert_sale_table";
    public final static String LOGIN_OWNERSHIPTYPE = "ownership_type";
    public final static String LOGIN_TRAVELLINGMODE = "travelling_modes";
    /**
     * Tracking schedule rows: t1 holds a time and status moves from 0 to 1 through UpdateStatus.
     */
    public final static String LOGIN_TRACKINGTIME_MASTER = "trcking_time_master";
    public final static String LOGIN_TRACK_INTERNET = "track_internet_cancel";
    public final static String LOGIN_FEEDBACK_TABLE = "feedback_from";
    public final static String GEO_FANCING_TABLE = "geo_fancing_table";
    public final static String GEOFANCING_TIME_DATAILS_TABLE = "geofancing_timedetails_table";
    public final static String LOGIN_OUTLETS = "outlets";
    public final static String LOGIN_MARKETGIFT = "gifts";
    public final static String LOGIN_WORKING_WITH_STATUS = "Working_With_Status";
    public final static String LOGIN_FIELDEXPERINCE = "field_experience";
    /**
     * Login rows written by user_pass and user_insert_from_url; getUserid reads user_id from the
     * first row.
     */
    public final static String LOGIN_USERNAME_INSERT = "UserName_Return";
    /**
     * Table checkEndtime reads row id 2 from; deleteAllTrackingTime clears it and resets its id
     * counter.
     */
    public final static String LOGIN_TRACKING_STANDERDTIME = "startend_time";
    public final static String LOGIN_DAMAGEPRODUCT_CATAGORY_TABLE = "damageproduct_category_table";
    public final static String LOGIN_COMPLAINT_TABLE = "complaint_types";
    public final static String LOGIN_MARITIAL_STATUS = "marital_status_table";
    public final static String LOGIN_ROLE = "role_table";
    public final static String LOGIN_DAILY_REPORTING = "daily_reporting";
    public final static String PRIMARY_SALE_PACKTYPE = "primarysale_packtype_table";
    public final static String RETAILER_APPROVE_TABLE = "retailer_approve_table";

    /**
     * Column order here fixes what bind indexes 1 to 19 in atten_insert mean; the constructor
     * compiles the same text inline.
     */
    private final static String atten_insert_query = "insert into attendance_store_table (attn_id,work_status,remark,attn_time,attn_date,imei," +
            "lat,lng,check_mcc_mnc_lac_cellId, image, orderid," +
            "location, working_with,daily_newsearching,daily_workingwith,daily_remark,delete_status" +
            ",daily_status,images_status) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Six placeholders in the order callwise_img_insert binds them: c_code, c_img, l_id, time,
     * imei, date.
     */
    private final static String callwise_img_insert_query = "insert into callWise_img (c_code,c_img,l_id,time,imei,date) values (?,?,?,?,?,?)";

    /**
     * Actual-visit rows read by date in getRootPlanbydateActual and listed, with dealer_id aliased
     * to _id, by getActual.
     */
    public static final String actual_report_table = "actual_datetable";
    static final String actual_report_dealer_id = "dealer_id";
    static final String actual_report_table_id = "_id";
    static final String actual_report_table_dealer = "dealer";
    static final String actual_report_table_totalcalls = "totalcalls";
    static final String actual_report_table_totalsale = "totalsale";
    static final String actual_report_table_location = "location";
    static final String actual_report_table_status = "status";
    static final String actual_report_table_remarks = "remarks";
    static final String actual_report_table_tmode = "tmode";
    static final String actual_report_table_totaldistance = "totaldistance";
    static final String actual_report_table_tfrom = "tfrom";
    static final String actual_report_table_tto = "tto";
    public final static String actual_report_table_date = "date";
    static final String balance_report_userTable_id = "balance_user_table_id";
    static final String balance_report_userid = "balance_user_id";
    public final static String balance_report_username = "balance_user_name";
    public final static String balance_report_designation = "balance_user_designation";
    public final static String balance_report_dealername = "balance_dealer_name";
    public final static String balance_report_dealerid = "balance_dealer_id";
    static final String balance_report_sku_userTable_id = "balance_sku_user_table_id";
    static final String balance_report_sku_userid = "balance_sku_user_id";



    public final static String balance_report_sku_productname = "balance_sku_user_productname";
    public final static String balance_report_sku_quantity = "balance_sku_user_quantity";
    public final static String balance_report_sku_scheme = "balance_sku_user_scheme";

    public final static String Root_plan_s = "Root_Plan";
    /**
     * Root_plan_id is an INTEGER PRIMARY KEY without AUTOINCREMENT, and dataInsert supplies it
     * from Emp.getRoot_id, so a repeated id makes the insert fail. category defaults to 'No' and
     * delete_status to 0, the value getRootPlan1 and select_Root_Plan select.
     */
    public final static String Root_Plan_table = "create table Root_Plan(Root_plan_id Integer primary key ,date TEXT,distributor TEXT,beat TEXT,Total_call INTEGER,"
            + "Total_cell_value INTEGER ,status TEXT,DCode TEXT,LCode TEXT, c_date TEXT, mode TEXT, remarks TEXT, fromlocation TEXT," +
            " tolocation TEXT, totaldtnce TEXT, sscode TEXT, mtpday TEXT, dealerssid TEXT, dcodeid TEXT, statusid TEXT, beatid TEXT," +
            " travelimgmode TEXT, category Text DEFAULT 'No', delete_status Integer DEFAULT 0)";

    public final static String Root_plan_id = "Root_plan_id";
    public final static String Root_plan_date = "Date";

    public final static String Total_call_s = "Total_call";
    public final static String Total_cell_value_s = "Total_cell_value";
    public final static String beat_s = "beat";
    public final static String c_date = "c_date";
    /**
     * Table getTrackDistance and getTrackNotification read; onCreate gives it only a delete_status
     * column.
     */
    static final String NOTIFICATION = "trackNotification";

    public static final String DailyReporting_table = "DailyReportingTable";

    public final static String colDailyReportingId = "DailyReportingId";
    public final static String colDailyReportingOrderid = "DailyReportingOrderid";
    public final static String colDailyReportingname = "Reportingname";
    public final static String colDailyReportingbrandName = "ReportingbrandName";
    public final static String colDailyReportingbranding = "Reportingbranding";
    public final static String colDailyReportingspecialDiscount = "ReportingspecialDiscount";
    public final static String colDailyReportingsupport = "Reportingsupport";
    public final static String colDailyReportingsalesPerMonth = "ReportingsalesPerMonth";
    public final static String colDailyReportingcontactPerson = "ReportingcontactPerson";
    public final static String colDailyReportingcontactPersonNumber = "ReportingcontactPersonNumber";
    public final static String colDailyReportingaddress = "Reportingaddress";
    public final static String colDailyReportingprospect = "Reportingprospect";
    public final static String colDailyReportingremarksOther = "ReportingremarksOther";
    public final static String colDailyReportingBeatId = "DailyReportingBeatId";
    public final static String colDailyReportingcallStatus = "callStatus";
    public final static String colDailyDistributorId = "DailyReportingDistributorId";
    /**
     * Holds the column name DailyReportingDailyReportingId, a TEXT field of DailyReportingTable,
     * not the DailyReportingId autoincrement key.
     */
    public final static String colDailyReportingDailyReportingAttendanceId = "DailyReportingDailyReportingId";

    public final static String colDailyReportingDailyReportingWorkingWith = "DailyReportingDailyReportingWorkingWith";
    public final static String colDailyReportingWorkingWithName = "DailyReportingWorkingWithName";
    public final static String colDailyReportingDailyReportingDate = "DailyReportingDailyReportingDate";
    public final static String colDailyReportingDailyReportingTime = "DailyReportingDailyReportingTime";
    public final static String colDailyReportingDailyReportingLocation = "DailyReportingDailyReportingLocation";
    public final static String colDailyReportingDailyReportingCheckInLat = "DailyReportingDailyReportingCheckInLat";
    public final static String colDailyReportingDailyReportingCheckInLong = "DailyReportingDailyReportingCheckInLong";
    public final static String colDailyReportingDailyReportingMccMncLacCellid = "DailyReportingDailyReportingMccMncLacCellid";

    public final static String colDailyReportingRemark = "DailyReportingRemark";
    public final static String colDailyReportingIMEI = "DailyReportingIMEI";
    public final static String colDailyReportingDailyReportingStatus = "DailyReportingDailyReportingStatus";
    public final static String colDailyReportingScheduleID = "Schedule_id";



    public final static String CallwiseReportingImgTable = "CallwiseReportingImgTable";

    public final static String CallwiseReportingImgId = "Id";
    public final static String CallwiseReportingImg = "image";
    public final static String CallwiseReportingImgTime = "temp_pro_current_time";
    public final static String CallwiseReportingImgDate = "temp_pro_current_date";
    public final static String CallwiseReportingImgOrderId = "temp_pro_order_id";

    /**
     * image_status starts at 0 for each new row through the column default.
     */
    public static final String CreateCallWiseReportingtable = "create table " + CallwiseReportingImgTable + "(Id Integer primary key Autoincrement," +
            "image TEXT," +
            "temp_pro_current_time TEXT," +
            "temp_pro_current_date TEXT," +
            "temp_pro_order_id TEXT," +
            "image_status Integer DEFAULT 0)";


    public static final String CHECK_FOR_UPDATE_DATA = "check_for_update_data";
    public static final String CHECK_FOR_DAILY_REPORTING_UPDATE_DATA = "CHECK_FOR_DAILY_REPORTING_UPDATE_DATA";

    public static final String LOGIN_check_status = "LOGIN_check_status";

    /**
     * status_id is an INTEGER PRIMARY KEY. inserting writes it from CheckStatusVo, and
     * update_checkstatus rewrites only the row whose status_id is 1.
     */
    public static final String LOGIN_check_status_tabel ="create table " + LOGIN_check_status + "(status_id INTEGER primary key ,attn_status TEXT,dsr_status TEXT);";
    public static final String attn_status ="attn_status";


    public static final String Daily_Sales_Report_t = "Daily_Sales_Report";

    /**
     * Rows come from dsr_new_insert. delete_status starts at 0, and check_dailyStatus returns only
     * rows still at 0.
     */
    public static final String Daily_Sales_Report_table ="create table " + Daily_Sales_Report_t + "(dsr_id INTEGER primary key autoincrement," +
            "distributor TEXT,location TEXT,daily_totel_call INTEGER,daily_total_prod INTEGER,time TEXT,remark TEXT," +
            "current_date TEXT,daily_totalvalue INTEGER,latitude TEXT,longitude Text,override Text,mcc_mnc_lac_cellId Text,delete_status Integer DEFAULT 0);";

    public static final String Primary_Sale ="Primary_Sale";

    public static final String RetailerTableConditional = "retailerTableConditional";

    /**
     * Id autoincrements; delete_status defaults to 0 like the other sync tables.
     */
    public static final String RetailerTableNew = "create table "+ RetailerTableConditional +"(Id Integer primary key Autoincrement," +
            "CurrentTime TEXT," +
            "CurrentDate TEXT," +
            "OrderID TEXT," +
            "Latitude TEXT," +
            "Longitude TEXT," +
            "RetailerID TEXT," +
            "Address TEXT," +
            "MCC_MNC TEXT," +
            "delete_status Integer DEFAULT 0)";

    public static final String CurrentTime = "CurrentTime";
    public static final String CurrentDate = "CurrentDate";
    public static final String OrderID = "OrderID";
    public static final String Lat = "Latitude";
    public static final String Long = "Longitude";
    public static final String RetailerID = "RetailerID";
    public static final String RetailerName = "RetailerName";
    public static final String Address = "Address";
    public static final String MCC_MNC = "MCC_MNC";


    public final static String DamageReport_name = "damage_name";
    public final static String DamageReport_mrp = "damage_mrp";
    public final static String DamageReport_qty = "damage_qty";
    public final static String DamageReport_value = "damage_value";
    public final static String DamageReport_pid = "damage_pid";
    public final static String DamageReport_retailerid = "damage_retailerid";
    public final static String DamageReport_damage = "damageproduct_datetable";
    public final static String DamageReport_retailer = "damagereplaceretailer_datetable";
    public final static String Damage_Product = "Damage_Product";

    public final static String ReplaceReport_replace = "replaceproduct_datetable";
    public final static String ReplaceReport_name = "replace_name";
    public final static String ReplaceReport_mrp = "replace_mrp";
    public final static String ReplaceReport_qty = "replace_qty";
    public final static String ReplaceReport_value = "replace_value";
    public final static String ReplaceReport_pid = "replace_pid";
    public final static String ReplaceReport_retailerid = "replace_retailerid";

    /**
     * Table name ends in 1 and matches createFlightModeOnOffTable; the status queries return rows
     * whose FlightModeOnOffStatus is 0.
     */
    public static final String FlightModeOnOffTable = "FlightModeOnOffTable1";
    public static final String colFlightModeOnOffId = "FlightModeOnOffId";
    public static final String colFlightModeOnOffDate = "FlightModeOnOffDate";
    public static final String colFlightModeOnOffTime = "FlightModeOnOffTime";
    public static final String colFlightModeOnOffStatus = "FlightModeOnOffStatus";
    public static final String colFlightModeOnOffOrderId = "FlightModeOnOffOrderId";


    public static final String colAppdeliveryDate = "AppdeliveryDate";
    public static final String colAppdeliveryId = "AppdeliveryId";
    public static final String AppDeliveryTable = "Appdelivery";

    public static final String colCounterSaleId = "CounterSaleId";
    public static final String colCounterSaleDate = "CounterSaleDate";
    public static final String colCounterSaleDistributorTotalSale = "CounterSaleDistributorTotalSale";
    public static final String colCounterSaleDistributorId = "CounterSaleDistributorId";
    public static final String colCounterSaleDistributorRemarks = "CounterSaleDistributorRemarks";
    public static final String CounterSale_TABLE = "CounterSale_table";
    public static final String REPORT_RETAILER = "category_retailer_wise";

    public static final String FulFillmentReportTotalTable = "FulFillmentReportTotal";
    public static final String colFulFillmentReportDistributor = "FulFillmentReportDistributor";
    public static final String colFulFillmentReportTotalTable_sale = "FulFillmentReportTotalTable_Sale";
    public static final String colFulFillmentReportTotalTable_id = "FulFillmentReportTotal_id";
    public static final String colFulFillmentReportTotalTable_date1 = "FulFillmentReportTotalTable_date";
    public static final String colFulFillmentReportTotalTable_delete_status = "delete_status";


    public static final String TotalFulFillment_TABLE = "TotalFulFillment_table";
    public static final String TotalFulFillment_TABLE1 = "TotalFulFillment_table1";
    public static final String colFullfillmentReportproducrid = "FullfillmentReportproducrid";
    public static final String colFullfillmentReportproductname = "FullfillmentReportproductname";
    public static final String colFullfillmentReportproductquantity = "FullfillmentReportproductquantity";
    public static final String colFullfillmentReportproductffamount = "FullfillmentReportproductffamount";
    public static final String colFullfillmentReportproductsalevalue = "FullfillmentReportproductsalevalue";
    public static final String colFullfillmentReportproductRetailerId = "FullfillmentReportproductRetailerId";
    public static final String FullfillmentReportProductTable = "FullfillmentReportProductTable";


    public static final String ProductId = "ProductId";
    public static final String RetailerId = "RetailerId";
    public static final String FulfillQty = "FulfillQty";
    public static final String Rate = "Rate";
    public static final String SaleValue = "SaleValue";
    public static final String OrderId = "OrderId";

    public static final String colFullfillmentRetailerId = "FullfillmentReportRetailerId";
    public static final String colFullfillmentRetailerName = "FullfillmentRetailerName";
    public static final String FullfillmentReportRetailerTable = "FullfillmentReportRetailerTable";


    public static final String Payment_Collection_Data_t = "Payment_Collection_Data";

    /**
     * payment_collection2 fills these columns. The integer codes it receives are stored as text,
     * because every data column here is TEXT.
     */
    public static final String Payment_Collection_Data_table ="create table " + Payment_Collection_Data_t + "(data_id INTEGER primary key autoincrement," +
            "dealercode2 TEXT,locationcode2 TEXT,retailercode2 TEXT,paymode2 TEXT,amount2 TEXT," +
            "bbranch2 TEXT,chequeno2 TEXT,chequedate2 TEXT,transactionno2 TEXT,transactiondate2 TEXT,date2 Text,time2 Text," +
            "imei2 Text,delete_status Integer DEFAULT 0);";


    public static final String amount2 = "amount2";
    public static final String bbranch2 = "bbranch2";
    public static final String chequeno2 = "chequeno2";
    public static final String chequedate2 = "chequedate2";

    public static final String colRETAILERLATANDLONG_LAT = "lat";
    public static final String colRETAILERLATANDLONG_LONG = "long";
    public static final String RETAILERLATANDLONG_TABLE = "retLatAndLongTable";

    public static final String JarReturn_TABLE = "jarReturn_TABLE";
    public static final String JarReturn_TABLE_id = "id";
    public static final String JarReturn_TABLE_order_id = "order_id";
    public static final String JarReturn_TABLE_current_date = "current_date";
    public static final String JarReturn_TABLE_current_time = "current_time";
    public static final String JarReturn_TABLE_beat_id = "beatID";
    public static final String JarReturn_TABLE_dealer_id = "dealerID";
    public static final String JarReturn_TABLE_retailer_id = "retailerID";
    public static final String JarReturn_TABLE_product_id = "product_id";
    public static final String JarReturn_TABLE_quantity = "quantity";
    public static final String JarReturn_TABLE_forwarding = "forwarding";
    public static final String JarReturn_TABLE_receiving = "receiving";
    public static final String JarReturn_TABLE_pending = "pending";

    public static final String Compittior_Table = "Compittior_Table";
    public static final String SCHEME_TYPE = "SCHEME_TYPE";
    public static final String Retailer_profile = "Retailer_profile";

    public static final String DailyReporting_Routine_Master = "DailyReporting_Routine_Master";
    public static final String ROUTINE_VISIT_TO_SUPER_STOKIEST = "routine_visit_to_super_stokiest";
    public static final String ROUTINE_VISIT_TO_DISTRIBUTOR = "routine_visit_to_distributor";
    public static final String REVIEW_MEETING_WITH_SENIOR = "review_meeting_with_senior";
    public static final String PARTICIPATION_AT_PROMOTIONAL = "participation_at_promotional";
    public static final String MONTHLY_JOURNEY_CYCLE_MEET = "monthly_journey_cycle_meet";
    public static final String TIME_AT_WHICH_DAY = "time_at_which_day";
    public static final String VISIT_TO_INSTITUTIONS = "visit_to_institutions";
    public static final String DAILY_REPORTING_NEW = "daily_reporting_new";
    public static final String STOCK_DESTRUCTION = "stock_destruction";
    public static final String VISIT_NEW_DISTRIBUTOR_APPOINTMENT = "visit_new_distributor_appointment";
    public static final String WEEKLY_SALES_REVIEW = "weekly_sale_review";
    public static final String VISIT_NEW_SUPER_STOKIEST_APPOINTMENT = "visit_new_super_stokiest_appointment";
    public static final String MARKET_WORKING_PRODUCT_LAUNCHING = "market_working_product_launching";
    public static final String ROUTINE_MARKET_WORKING = "routine_market_working";
    public static final String HR_FEEDBACK = "hr_feedback";
    public static final String NEW_TRACKING = "new_track";
    public static final String COMPETITORS = "competitors";
    public static final String NON_PRODUCTIVE_LIST = "non_productive_list";



    public static final String LOGIN_ATTENDANCE_STATUS = "attn_status_table";
    public static final String ATTENDANCE_STORETABEL = "attendance_store_table";



    /**
     * Shared by all instances. Each constructor call replaces it, and databaseFile reads it, so
     * databaseFile needs an instance to have been built first.
     */
    private static Context context;

    /**
     * Parameters are bound by position, so cust_creation's n-th argument lands in the n-th column
     * listed here, whatever the parameter is called. The constructor compiles the same text
     * inline.
     */
    private static final String cust_creation_insert_query = "insert into customer_store_table (retailer_id,d_code,l_code,c_name,contact_name,c_mob,create_date,create_time,imei,pin,e_mail,outlettype,tin,lat,longi,imagename,mcc_mnc_lac_cellId,adres_str,customer_type,geo_address) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String cust_img_insert_query = "insert into cust_img (retailer_id,c_img,l_id,time,imei,date) values (?,?,?,?,?,?)";
    /**
     * Seven placeholders, matched by position to the seven arguments of img_insert_daily_expense.
     */
    private static final String img_insert_daily_expense_query = "insert into image_daily_expense (image,time,imei,date, orderid,image2,image3) values (?,?,?,?,?,?,?)";

    private static final String competitors_insert_query = "insert into competitors( date, time, image, order_id, scheme_details,retails_price_list,details_product,routine_id) values (?,?,?,?,?,?,?,?)";


    /**
     * Fourteen placeholders, matched by position to value1 through value14 of damage_replace.
     */
    private static final String damage_replace_query = "insert into damage_replace_table (d_code,l_code,c_code,reason_exc,p_code,p_qty,p_mrp,p_value,orderid,damage_value,time,date,imei,returnVal) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Twenty-three placeholders, matched by position to the 23 arguments of daily_report, from
     * t_mode through b_code.
     */
    private static final String daily_report_insert_query = "insert into daily_report_store_table (t_mode,str_jrny,end_jrny,total_calls,ta_exp,da_exp,misc_exp,total_exp,daily_report_date,time,imei, orderid,image, image2, image3, other_postage, other_telecom ,lat,longitude,address,mcc_mnc_lac_cellId,hotelrent,b_code ) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Ten placeholders, matched by position to value1 through value10 of complaint_insert, from
     * imei through role_id.
     */
    private static final String complaint_insert_query = "insert into complaint_table( imei, date, time, feedback_from, complaint_type, dealer_retailer_id, message, image, order_id, role_id) values (?,?,?,?,?,?,?,?,?,?)";

    /**
     * Connection shared by every instance and by the static helpers. The constructor sets it, and
     * several readers reassign it from objOpenHelper.getReadableDatabase(). Per SQLiteOpenHelper,
     * that call returns the already-open writable database unless it cannot be opened for writing,
     * so later writes keep working.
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
    public static final String date_s = "date";
    public static final String distributor_s = "distributor";
    public static final String current_date = "current_date";
    public static final String fromlocation = "fromlocation";
    public static final String mode = "mode";
    public static final String mtpday = "mtpday";
    public static final String override = "override";
    public static final String phone_status = "phone_status";
    public static final String remark = "remark";
    public static final String remarks123 = "remarks";
    public static final String isr_order_id = "isr_order_id";
    public static final String isr_orderstatus = "isr_orderstatus";
    public static final String mcc_mnc_lac_cellId = "mcc_mnc_lac_cellId";

    /**
     * TotalFulFillmentId autoincrements. The other names listed below map one to one to these
     * columns.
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
     * Jar return rows with an autoincrement id and delete_status 0 at creation.
     */
    public static final String create_JarReturn_TABLE = "create table jarReturn_TABLE(id Integer primary key Autoincrement,dealerID TEXT,retailerID TEXT,beatID TEXT,product_id TEXT,quantity INTEGER,forwarding INTEGER ,receiving TEXT,pending TEXT,current_date TEXT,current_time TEXT,order_id TEXT,delete_status Integer DEFAULT 0)";
 

    /**
     * The retailer id is the INTEGER primary key, so a second row with the same id is rejected and
     * InsertData returns -1 for it.
     */
    public static final String createFullfillmentReportRetailerTable = "create table FullfillmentReportRetailerTable(FullfillmentReportRetailerId INTEGER primary key ,FullfillmentRetailerName TEXT)";

    /**
     * No key is declared, so one retailer can have many product rows. getFullfillmentProduct and
     * getRetailerTotalFulfillAmount pick them by FullfillmentReportproductRetailerId.
     */
    public static final String createFullfillmentReportProductTable = "create table FullfillmentReportProductTable(FullfillmentReportproducrid INTEGER  ,FullfillmentReportproductname TEXT,FullfillmentReportproductquantity TEXT,FullfillmentReportproductsalevalue TEXT,FullfillmentReportproductRetailerId TEXT,FullfillmentReportproductffamount TEXT);";


    /**
     * Expense rows with three image paths, location, and user and order ids; delete_status starts
     * at 0.
     */
    public static final String createdailyExpenseNewTable = "create table dailyExpenseNewTable(id Integer primary key Autoincrement," +
            "date_feed_daily TEXT,from_daily_expense TEXT,to_daily_expense TEXT,kms_daily INTEGER,local_daily INTEGER ,ho_allowance_daily TEXT," +
            "ex_ho_allowance_daily TEXT,outstation_daily TEXT, courier_daily TEXT, misc_daily TEXT, total_daily TEXT, allowance_type_id TEXT, " +
            "current_date_daily TEXT, current_time_daily TEXT, str_lat_daily TEXT, str_lng_daily TEXT, imageFirst_daily TEXT," +
            " imageSecond_daily TEXT, imageThird_daily TEXT, mcc_mnc_daily TEXT, userid TEXT, orderid TEXT, current_address TEXT, delete_status Integer DEFAULT 0)";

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

    /**
     * getImgCountExpense reads every row of this table with no status filter.
     */
    public static final String createdailyExpenseImageNewTable = "create table dailyExpenseImageNewTable(id Integer primary key Autoincrement," +
            "image_firstImage TEXT,image_secondImage TEXT,image_thirdImage TEXT,image_date TEXT,image_current_time TEXT,image_orderID TEXT,image_userid TEXT,delete_status Integer DEFAULT 0)";

    public static final String daily_ExpenseImageNewTable = "dailyExpenseImageNewTable";
    public static final String daily_ExpenseImageNewTable_firstImage = "image_firstImage";
    public static final String daily_ExpenseImageNewTable_secondImage = "image_secondImage";
    public static final String daily_ExpenseImageNewTable_thirdImage = "image_thirdImage";
    public static final String daily_ExpenseImageNewTable_date_image = "image_date";
    public static final String daily_ExpenseImageNewTable_image_current_time = "image_current_time";
    public static final String daily_ExpenseImageNewTable_orderID = "image_orderID";
    public static final String daily_ExpenseImageNewTable_image_userid = "image_userid";

    public static final String colRETAILERLATANDLONG_TABLERetailerId = "ret_id";
    public static final String colRETAILERLATANDLONG_orderId = "orderId";
    public static final String colRETAILERLATANDLONG_addressOnBasisOfLatAndLong = "addressOnBasisOfLatAndLong";
    public static final String colRETAILERLATANDLONG_dealerID = "dealer_id";
    public static final String colRETAILERLATANDLONG_beatID = "beat_id";
    public static final String colRETAILERLATANDLONG_TABLEId = "id";
    /**
     * getAllFullfillment looks rows up by FulFillmentReportTotalTable_date and
     * FulFillmentReportDistributor.
     */
    private static final String createFulFillmentReportTotalTable = "CREATE TABLE FulFillmentReportTotal(FulFillmentReportTotal_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "FulFillmentReportTotalTable_date TEXT, FulFillmentReportTotalTable_Sale TEXT, FulFillmentReportDistributor TEXT, delete_status Integer DEFAULT 0);";


    // Table column
    public static final String colTotalFulFillmentId1 = "TotalFulFillmentId";
    public static final String colTotalFulFillmentRetailerId2 = "ProductId";
    public static final String colTotalFulFillmentRetailerId1 = "ProductName";
    /**
     * getTotalFulFillment_table1 reads this table whole.
     */
    public static final String createTotalFulFillmentTable1 = "create table TotalFulFillment_table1(TotalFulFillmentId Integer primary key Autoincrement,ProductName TEXT,ProductId TEXT,delete_status Integer DEFAULT 0)";

    // report
    static final String report_userTable_id = "user_table_id";
    static final String report_sku_userid = "sku_user_id";
    static final String report_userid = "user_id";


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
     * Fulfilment detail rows. check_fulfill_detail_of_retailer and
     * check_fulfill_detail_per_retailer read them by fulfillingOrderId, and
     * MakingPreviousToCurrent_OrderByFulfillingId rewrites them by fulfillingOrderId and
     * RetailerId.
     */
    public static final String createDetailFulfillmentTable = "create table detailFulfillmentTable(id INTEGER Primary Key Autoincrement,RetailerId TEXT,RetailerName TEXT,ProductId TEXT,fulfillingOrderId TEXT,OrderId TEXT,Date TEXT,FulfillQty TEXT,Rate TEXT,SaleValue TEXT,invoice TEXT,delete_status Integer DEFAULT 0)";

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


    public static final String tempFulfillment_invoice = "invoice";
    public static final String tempFulfillment_fulfillQty = "fulfillQty";
    public static final String tempFulfillment_fulfillPCSQty = "fulfillPCSQty";
    public static final String tempFulfillment_fulfillCaseQty = "fulfillCaseQty";

    /**
     * Working fulfilment table. selValue '1' marks a line the check_fulfill_selected queries
     * return, and flag is the key deleteAllFulfillmentData clears by. onUpgrade adds the pcs rate
     * and mrp columns for installs from version 2.
     */
    public static final String createFulfillmentTempDataStore = "create table FulfillmentTempDataStore(id INTEGER Primary Key Autoincrement,temp_pro_qty TEXT," +
            "temp_pro_pcs_qty TEXT,temp_pro_total_value TEXT,selStatus TEXT,temp_pro_rate TEXT,temp_pro_pcs_rate TEXT,temp_pro_pcs_mrp TEXT," +
            "temp_pro_group_id TEXT,selValue TEXT,temp_pro_child_id TEXT,temp_pro_child_name TEXT,temp_pro_order_id TEXT," +
            "temp_pro_dealerid TEXT,fulfillQty TEXT,fulfillPCSQty TEXT,fulfillCaseQty TEXT,invoice TEXT," +
            "temp_pro_beatid TEXT,temp_pro_retailerid TEXT,retailer_name TEXT,temp_pro_orderstatus TEXT," +
            "temp_pro_uid TEXT,mrp TEXT,flag TEXT,orderDate TEXT,temp_pro_current_time TEXT,temp_pro_new_order_id TEXT," +
            "temp_pro_current_date TEXT,booked_order_type TEXT,delete_status Integer DEFAULT 0)";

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
    public static final String temp_dam_booked_order_type = "booked_order_type";
    public static final String temp_dam_child_id = "temp_dam_child_id";
    public static final String temp_dam_child_name = "temp_dam_child_name";
    public static final String temp_dam_group_id = "temp_dam_group_id";
    public static final String temp_dam_grpId_childId = "temp_dam_grpId_childId";
    public static final String temp_dam_current_date2 = "temp_dam_current_date2";


    /**
     * CounterSaleId autoincrements. Remarks are declared INTEGER, so numeric-looking text is
     * stored as a number under SQLite affinity.
     */
    public static final String createCounterSale_TABLE = "create table CounterSale_table(CounterSaleId Integer primary key Autoincrement,CounterSaleDate TEXT,CounterSaleDistributorId TEXT,CounterSaleDistributorTotalSale TEXT,CounterSaleDistributorRemarks INTEGER,delete_status Integer DEFAULT 0)";
    /**
     * check_AppDeliveryDate reads this table whole.
     */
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
    public static final String damagereplaceretailer_name = "retailer_name";


    //=============== code start for createDailyReportingTable============

    public static final String createDailyReportingTable = "create table DailyReportingTable(DailyReportingId Integer primary key Autoincrement,DailyReportingDailyReportingId TEXT,DailyReportingDailyReportingTime TEXT,DailyReportingDailyReportingDate TEXT,DailyReportingIMEI TEXT,DailyReportingDailyReportingCheckInLat TEXT ," +
            "DailyReportingDailyReportingCheckInLong TEXT,DailyReportingDailyReportingMccMncLacCellid TEXT,DailyReportingOrderid TEXT, DailyReportingWorkingWithName TEXT, " +
            "DailyReportingDistributorId TEXT, DailyReportingDailyReportingLocation TEXT,DailyReportingDailyReportingStatus TEXT ,DailyReportingDailyReportingWorkingWith TEXT," +
            "DailyReportingRemark TEXT,DailyReportingBeatId TEXT,callStatus TEXT,Reportingname TEXT,Reportingaddress TEXT,ReportingcontactPerson TEXT," +
            "ReportingcontactPersonNumber TEXT,ReportingbrandName TEXT,ReportingsalesPerMonth TEXT,ReportingspecialDiscount TEXT,Reportingbranding TEXT," +
            "Reportingsupport TEXT,ReportingremarksOther TEXT,Reportingprospect TEXT,Schedule_id TEXT,delete_status Integer DEFAULT 0)";


    /**
     * Lat is TEXT but long is declared INTEGER, so a decimal longitude gets numeric affinity and
     * is stored as a real number.
     */
    public static final String createRETAILERLATANDLONG_TABLE = "create table retLatAndLongTable(id Integer primary key Autoincrement,ret_id TEXT,orderId TEXT,lat TEXT,dealer_id TEXT,beat_id TEXT,addressOnBasisOfLatAndLong TEXT,long INTEGER,delete_status Integer DEFAULT 0)";


    public static final String status = "status";


    public static final String status_id = "status_id";


    public static final String planned_report_table_date = "date";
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
     * FlightModeOnOffId is an INTEGER primary key. getFlightModeOnStatus and
     * getFlightModeOnStatusWithStatus return rows whose status is 0.
     */
    public static final String createFlightModeOnOffTable = "create table FlightModeOnOffTable1(FlightModeOnOffId INTEGER primary key " +
            ",FlightModeOnOffDate TEXT,FlightModeOnOffTime TEXT,FlightModeOnOffStatus TEXT,FlightModeOnOffOrderId TEXT,delete_status Integer DEFAULT 0)";


    /**
     * Each sync table starts rows at 0 through its column default. Readers such as
     * sync_common_method select only 0, and UpdateDataStatus1 sets 1, which removes rows from
     * those readers.
     */
    public static final String del_status = "delete_status";

    Util u;
    /**
     * One helper per instance while objSqliteDB is static. A reader that reassigns the connection
     * from its own helper changes it for every instance.
     */
    OpenHelper objOpenHelper;
    /**
     * Evaluated once when the instance is built and not refreshed afterwards.
     */
    String a = Validation.getDate();
    static final String viewRootPlan="viewRootPlan";
    /**
     * Date and Time hold the column names deleteAllReplace joins into its WHERE clause, "time=?
     * AND date=?".
     */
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


    /**
     * Four placeholders: user, pass, imei, user_id.
     */
    private static final String user_pass_query="insert into UserName_Return (user,pass,imei,user_id) values (?,?,?,?)";
    /**
     * Compiled once in the constructor and reused. Bound values stay on the statement between
     * executions until clearBindings or a new bind replaces them.
     */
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

    /**
     * Two placeholders, id and travelling_mode_names, bound by travelling_mode_insert.
     */
    private static final String travelling_query="insert into travelling_modes (id,travelling_mode_names) values (?,?)";


    /**
     * The database file, where the context of the latest instance keeps it.
     */
    public static File databaseFile() {
        // context is set only by the constructor, so this throws NullPointerException if no
        // instance exists yet.
        return context.getDatabasePath(DATABASE_NAME);
    }

    /**
     * Opens or creates the database, which runs OpenHelper.onCreate or onUpgrade as needed, then
     * compiles the insert statements. Every other instance method relies on this having run.
     */
    public DataBaseManipulate(Context context)
    {
        // Static assignment, so the most recent constructor's context is the one databaseFile
        // uses.
        DataBaseManipulate.context =context;
        objOpenHelper = new OpenHelper(DataBaseManipulate.context );
        // On a fresh install this is where onCreate builds the tables. When the stored version is
        // lower than 5, onUpgrade runs here first.
        objSqliteDB = objOpenHelper.getWritableDatabase();



        // Each statement is compiled against the connection opened above and reused for every call
        // of its insert method.
        user_pass=objSqliteDB.compileStatement(user_pass_query);
        travelling_mode_statement=objSqliteDB.compileStatement(travelling_query);

        // track_time and track_query are static finals declared further down. Static
        // initialisation finishes before any constructor runs, so they are set here.
        track_time_insert=objSqliteDB.compileStatement(track_time);
        // Same text as atten_insert_query; the 19 placeholders match the 19 bind calls in
        // atten_insert.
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
    /**
     * Every product row. The caller owns the cursor and closes it.
     */
    public Cursor getAllSaleProducts() {
        return objSqliteDB.rawQuery("select    * from product_data_insert_sale_table ", null);
    }




    /**
     * Arguments map in order to temp_pro_child_id, temp_pro_new_order_id and temp_pro_retailerid.
     * Returns the number of lines changed, 0 when none match.
     */
    public long UpdateFulfillProductLine(ContentValues mContentValues, String productId, String ordID, String retailerid) {
        return objSqliteDB.update("FulfillmentTempDataStore", mContentValues, temp_pro_child_id + "=?" + " AND " + "temp_pro_new_order_id" + "=?" + " AND " + temp_pro_retailerid + "=?", new String[]{productId, ordID, retailerid});

    }

    /**
     * Same as UpdateFulfillProductLine without the product filter, so every line of that retailer
     * in that fulfilment order gets the new values.
     */
    public long getAllfillProduct11212321434343134(ContentValues mContentValues,  String ordID, String retailerid) {
        return objSqliteDB.update("FulfillmentTempDataStore", mContentValues,   "  temp_pro_new_order_id" + "=?" + " AND " + temp_pro_retailerid + "=?", new String[]{ordID, retailerid});

    }

    /**
     * Lines of one retailer within one fulfilment order, addressed by temp_pro_new_order_id rather
     * than temp_pro_order_id.
     */
    public Cursor getFulfillProductsOfRetailer(String retailerId, String OrderId) {
        String temp=  "select * from FulfillmentTempDataStore where " + DataBaseManipulate.temp_pro_retailerid + "=?"
                + " and temp_pro_new_order_id=?";

        return objSqliteDB.rawQuery(temp, new String[]{String.valueOf(retailerId), String.valueOf(OrderId)});


    }

    public String getFulfillTotalOfRetailer(String retailerId, String OrderId) {
        String sum="";

        // SUM converts the TEXT totals numerically, so lines of '120.50' and '30' give 150.5.
        String getReportDetail="select sum("+temp_pro_total_value+")"+" as sum from FulfillmentTempDataStore where " +DataBaseManipulate.temp_pro_retailerid + "=?"
                 + " and temp_pro_new_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(getReportDetail, new String[]{String.valueOf(retailerId), String.valueOf(OrderId)});
        if (cursor!=null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                sum = cursor.getString(cursor.getColumnIndex("sum"));

                // an empty result set yields a null sum
                if(sum==null||sum.isEmpty())
                    sum="0";



            }

        }

        // An aggregate without GROUP BY yields exactly one row, so the loop runs once and the
        // result is the sum or the "0" set when it is null.
        return sum;


    }

    /**
     * Removes only the lines whose flag equals the argument and returns how many were removed.
     */
    public int deleteAllFulfillmentData(String flag) {
        return objSqliteDB.delete("FulfillmentTempDataStore", "flag=?", new String[]{flag});

    }


    /**
     * GROUP BY gives one row per retailer. The other columns come from one row of each group, and
     * SQLite does not specify which.
     */
    public Cursor getFulfillRetailersOfOrder(String orderid) {
        String temp=  "select * from FulfillmentTempDataStore where temp_pro_new_order_id=?"
                + " group by " + DataBaseManipulate.temp_pro_retailerid;

        return objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid)});
    }

    /**
     * The concatenation produces selValue='1', a text match against the TEXT column.
     */
    public Cursor check_fulfill_selected(String orderid) {
        String temp=  "Select * from FulfillmentTempDataStore Where temp_pro_new_order_id=?"
                + " and selValue='"+ 1 +  "'";

        return objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid)});
    }
    /**
     * Same rows as check_fulfill_selected_per_retailer below. Only the trailing space in the query differs.
     */
    public Cursor check_fulfill_summary_per_retailer(String orderid) {
        String temp=  "Select * from FulfillmentTempDataStore Where temp_pro_new_order_id=?"
                + " and selValue='"+ 1 +  "'" + " group by " + DataBaseManipulate.temp_pro_retailerid + " ";

        return objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid)});
    }

    /**
     * One row per retailer that has at least one selected line in the order; the non-grouped
     * columns come from an unspecified row of each group.
     */
    public Cursor check_fulfill_selected_per_retailer(String orderid) {
        String temp=  "Select * from FulfillmentTempDataStore Where temp_pro_new_order_id=?"
                + " and selValue='"+ 1 +  "'" + " group by " + DataBaseManipulate.temp_pro_retailerid;

        return objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid)});
    }






    /**
     * Returns null if rawQuery throws, for example when product_stock cannot be read, so callers
     * must check for null before using the cursor.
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
     * Averages the case and piece quantities of a product over all of that retailer's stored
     * lines. On no match the single row holds nulls, and on an exception the method returns null.
     */
    public Cursor check_stock1(String temp_dam_uid, String retailerid) {
        Cursor cursor = null;
        try {
            String query = "select AVG(temp_pro_qty) as temp_pro_qty, AVG(temp_pro_pcs_qty) as temp_pro_pcs_qty from tempdatastore where temp_pro_child_id=? AND temp_pro_retailerid=?";
            cursor = objSqliteDB.rawQuery(query, new String[]{temp_dam_uid, retailerid});
        } catch (Exception e) {
            System.out.println(e);
        }
        return cursor;
    }

    /**
     * All login rows. The caller closes the cursor.
     */
    public Cursor check_user_pass() {
        return objSqliteDB.rawQuery("select * from UserName_Return", null);
    }


    public Cursor check_AppDeliveryDate() {
        return objSqliteDB.rawQuery("select * from Appdelivery", null);
    }

    /**
     * The concatenation yields "delete_status=0", the not-yet-flagged rows.
     */
    public Cursor check_ph_status() {
        return objSqliteDB.rawQuery("Select * from phone_status Where delete_status="+0+"", null);
    }

    /**
     * Detail rows for one fulfilling order and one retailer.
     */
    public Cursor check_fulfill_detail_of_retailer(String orderid, String retailerId) {
        String temp=  "Select * from detailFulfillmentTable Where fulfillingOrderId=? and RetailerId=?";

        return objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid), String.valueOf(retailerId)});
    }

    /**
     * One row per retailer within the fulfilling order; the other columns come from an unspecified
     * row of each group.
     */
    public Cursor check_fulfill_detail_per_retailer(String orderid) {
        String temp=  "Select * from detailFulfillmentTable Where fulfillingOrderId=? group by RetailerId";

        return objSqliteDB.rawQuery(temp, new String[]{String.valueOf(orderid)});
    }


    public Cursor getUserStatusCount() {
        return objSqliteDB.rawQuery("select * from userNamePass_Store_from_url", null);
    }

    /**
     * Rows still at delete_status 0, the same filter the sync readers use.
     */
    public Cursor getTrackDistance() {
        return objSqliteDB.rawQuery("select * from trackNotification where delete_status=0", null);
    }


    /**
     * Matches on c_code, the retailer code the other retailer lookups also key on.
     */
    public Cursor getAllDataFromRetailerTable(String retailer_id) {
        String quer = "select * from retailer_data_insert where " + "c_code" + "=?";
        return objSqliteDB.rawQuery(quer, new String[]{String.valueOf(retailer_id)});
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
     * Same filter as getFlightModeOnStatus but also returns the status column.
     */
    public Cursor getFlightModeOnStatusWithStatus() {
        return objSqliteDB.rawQuery("select FlightModeOnOffOrderId,FlightModeOnOffId,FlightModeOnOffStatus from FlightModeOnOffTable1 where FlightModeOnOffStatus = 0", null);
    }
    public Cursor check_status_date() {
        return objSqliteDB.rawQuery("select * from LOGIN_check_status", null);
    }
    public Cursor getFlightModeOnStatus() {
        return objSqliteDB.rawQuery("select FlightModeOnOffOrderId,FlightModeOnOffId from FlightModeOnOffTable1 where FlightModeOnOffStatus= 0", null);
    }
    /**
     * Aliases id to _id, the column a CursorAdapter requires.
     */
    public Cursor getDisrtributorDetailInCounterSale() {
        return objSqliteDB.rawQuery("SELECT id as _id, DealerName from Dealer order by DealerName ",new String[]{});
    }
    /**
     * attn_status and dsr_status both get getDate(). status_id is the table's INTEGER primary key,
     * so inserting an existing id fails and returns -1.
     */
    public long inserting(CheckStatusVo objvo) {
        ContentValues mContentValues = new ContentValues();
        mContentValues.put("attn_status", objvo.getDate());
        mContentValues.put("dsr_status", objvo.getDate());
        mContentValues.put("status_id", Integer.valueOf(objvo.getStatus_id()));

        return objSqliteDB.insert("LOGIN_check_status", null, mContentValues);
    }
    /**
     * Order lines whose image has not yet been marked done: image_status '0' against an INTEGER
     * column matches stored 0 under SQLite's affinity rules.
     */
    public Cursor getImgCountCallWiseReporting() {
        return objSqliteDB.rawQuery("select * from tempdatastore where image_status='0'", null);
    }

    /**
     * The callwisereporting and salessummry switches from constants_flag; the caller reads and
     * closes the cursor.
     */
    public Cursor getAllbtnStatus() {
        return objSqliteDB.rawQuery("select callwisereporting ,salessummry from constants_flag", null);
    }
    /**
     * Targets status_id 1 only and changes only attn_status. Returns 0 when that row does not
     * exist.
     */
    public int update_checkstatus(CheckStatusVo objVo) {
        ContentValues mContentValues = new ContentValues();
        mContentValues.put("attn_status", objVo.getDate());
        return objSqliteDB.update("LOGIN_check_status", mContentValues, "status_id" + "=?", new String[]{String.valueOf(1)});
    }

    public int deleteAllcheck_status() {
        return objSqliteDB.delete("LOGIN_check_status",null, null);
    }

    /**
     * On an empty table moveToFirst fails and getString throws CursorIndexOutOfBoundsException.
     * The finally block closes the cursor either way.
     */
    public String getStatusDate() {
        Cursor atns = objSqliteDB.rawQuery("select attn_status " + " from LOGIN_check_status", null);
        try {
            atns.moveToFirst();
            return atns.getString(atns.getColumnIndex("attn_status"));
        } finally {
            atns.close();
        }
    }
    /**
     * Declared after the constructor that compiles it; being a static final, it is already set by
     * then.
     */
    private static final String track_time="insert into trcking_time_master (t1,status) values (?,?)";
    /**
     * Seven placeholders in the order track_location binds them: track_date, track_time, lat, lng,
     * imei, mcc_mnc_lac_cellId, location.
     */
    private static final String track_query="insert into track_location (track_date,track_time,lat,lng,imei,mcc_mnc_lac_cellId,location) values (?,?,?,?,?,?,?)";

    public long user_pass(String userName, String pass, String imei)
    {
        // clearBindings drops values left by an earlier call, so the fourth placeholder, user_id,
        // is inserted as NULL here.
        user_pass.clearBindings();
        user_pass.bindString(1,userName);
        user_pass.bindString(2,pass);
        user_pass.bindString(3,imei);

        // Returns the new rowid, or -1 if the insert fails.
        long ret_id=user_pass.executeInsert();

        return ret_id;
    }
    public long user_insert_from_url(String userName, String pass, String imei, String user_id)
    {
        // All four placeholders are rebound, so nothing carries over from a previous call.
        user_pass.bindString(1,userName);
        user_pass.bindString(2,pass);
        user_pass.bindString(3,imei);
        user_pass.bindString(4,user_id);
        long ret_id=user_pass.executeInsert();
        return ret_id;
    }

    /**
     * Deleting with a null WHERE removes every row and returns how many were removed.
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


    /**
     * Removes every dealer; no count is returned.
     */
    public void DeleteDealer(){
        objSqliteDB.delete("Dealer",null,null);
    }

    /**
     * Clears TotalFulFillment_table; its AUTOINCREMENT counter is kept, so new ids continue after
     * the old ones.
     */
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

    /**
     * Clears the routine list that getAllSpinnerDataForNameActivity, getAllIds and
     * getAllDailyReporting read.
     */
    public int deletealldailyreporting() {
        return objSqliteDB.delete("DailyReporting_Routine_Master", null, null);
    }
    /**
     * Static, so it needs objSqliteDB to have been set by a constructor first, or it throws
     * NullPointerException. There is no ORDER BY, so callers that pair this list with getAllIds by
     * index rely on both scans returning rows in the same order.
     */
    public static List<String> getAllSpinnerDataForNameActivity() {
        List<String> names = new ArrayList<>();
        String selectQuery = "SELECT  * FROM DailyReporting_Routine_Master";
        Cursor c = objSqliteDB.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                // One name per row; an empty table gives an empty list.
                names.add(c.getString(c.getColumnIndex("name")));
            } while (c.moveToNext());
        }
        c.close();
        return names;
    }
    /**
     * Ids from the same table as getAllSpinnerDataForNameActivity, in the same unordered scan.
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
        // The loop overwrites time for each row, so the last row's value is the one returned.
        if (cur!=null&&cur.moveToFirst()) {
            do {
                time=cur.getString(cur.getColumnIndex("time"));
            } while (cur.moveToNext());
        }
        return time;
    }

    public long travelling_mode_insert(int value1,String value2) {
        // The id column is TEXT, so the bound integer is stored as text, for example 3 becomes
        // "3".
        travelling_mode_statement.bindLong(1, value1);
        travelling_mode_statement.bindString(2,value2);
        return travelling_mode_statement.executeInsert();
    }

    /**
     * Deleting the sqlite_sequence entries resets the AUTOINCREMENT counters. The next rows get
     * ids 1, 2 and so on again, which checkStarttime's "id=1" and checkEndtime's "id=2" lookups
     * depend on.
     */
    public void deleteAllTrackingTime() {
        objSqliteDB.delete("startend_time", null, null);
        objSqliteDB.delete("trcking_time_master", null, null);
        // sqlite_sequence exists because these tables use AUTOINCREMENT; removing the row restarts
        // numbering at 1.
        objSqliteDB.execSQL("delete from sqlite_sequence where name='startend_time'");
        objSqliteDB.execSQL("delete from sqlite_sequence where name='trcking_time_master'");
    }
    /**
     * Adds a schedule time with status 0. getIdMini picks the oldest such row, UpdateStatus marks
     * it 1, and SelectId finds the newest marked row.
     */
    public long track(String value1) {

        track_time_insert.bindString(1, value1);
        track_time_insert.bindLong(2, 0);

        return track_time_insert.executeInsert();
    }

    /**
     * Returns t1 of the row with id 1, or "00:00:00" when that row does not exist.
     */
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

    /**
     * Reads the row with id 2 of startend_time; "00:00:00" when absent.
     */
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

    /**
     * Sets status to 1 for the single row whose id equals value1 and returns 1 on success or 0 if
     * no row has that id.
     */
    public long UpdateStatus(int value1) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("status", 1);
        return objSqliteDB.update("trcking_time_master", initialValues, "id=?", new String[]{String.valueOf(value1)});
    }



    /**
     * working_id is aliased to _id so the cursor can back a CursorAdapter.
     */
    public Cursor getWorkingWithStatus() {
        return objSqliteDB.rawQuery("SELECT working_id as _id, working_name from Working_With_Status", new String[]{});
    }

    public Cursor getAllAttnStatus() {
        return objSqliteDB.rawQuery("SELECT id as _id, attn_status from attn_status_table", new String[]{});
    }



    /**
     * Removes only the attendance rows whose attn_id equals value1.
     */
    public int deleteAllAttandance(String value1) {

        return objSqliteDB.delete("attendance_store_table", "attn_id=?", new String[]{value1});
    }

    public long atten_insert(String value1, String value2, String value3, String value4, String value5, String value6,
                             double value7, double value8, String value9, String value10, String value11, String value12, String value13, String value14, String value15,
                             String value16, String value17, String value18, String value19) {

        // Bound strictly by position: value1 to attn_id, value2 to work_status and on to value19
        // for images_status. value7 and value8 go in as doubles into the TEXT lat and lng columns.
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
        // value17 fills delete_status, so the caller's value replaces the column default. A string
        // "0" is stored as integer 0 through the INTEGER affinity.
        atten_insert.bindString(17, value17);
        atten_insert.bindString(18, value18);
        atten_insert.bindString(19, value19);

        return atten_insert.executeInsert();
    }

    /**
     * Clears whichever table is named and returns the number of rows removed.
     */
    public int Alldelete(String tabl) {
        return objSqliteDB.delete(tabl, null, null);
    }

    /**
     * name is the null-column hack: when values is empty SQLite needs one column to insert NULL
     * into. Returns the rowid, or -1 when the insert fails, for example on a duplicate primary
     * key.
     */
    public long InsertData(String tablename, ContentValues values, String name) {
        return objSqliteDB.insert(tablename, name, values);
    }


    public Cursor getPersonRole() {
        return objSqliteDB.rawQuery("Select * from constants_flag", null);
    }


    public Cursor getFullfillmentRetailer() {
        return objSqliteDB.rawQuery("Select * from FullfillmentReportRetailerTable", null);
    }

    /**
     * Products of one retailer, matched on FullfillmentReportproductRetailerId.
     */
    public Cursor getFullfillmentProduct(String rep) {
        return objSqliteDB.rawQuery("Select * from FullfillmentReportProductTable where FullfillmentReportproductRetailerId = ?", new String[]{rep});
    }


    /**
     * field becomes the column in "field=?" and cCom its bound value. Returns the number of rows
     * changed.
     */
    public long UpdateData(String tablenname, ContentValues values, String field, String cCom) {
        return objSqliteDB.update(tablenname, values, field + "=?", new String[]{cCom});
    }

    public void UpdateColumn(String tablenname, String id) {
        // Replaces the 'false' default that Balance_Stock gives balance_remove_unique_id with the
        // given id on every row still carrying it. deleteBalnckStock_ChildData later deletes rows
        // by that id.
        String selectQuery = "UPDATE " + tablenname + " SET balance_remove_unique_id = ? WHERE balance_remove_unique_id = 'false'";
        objSqliteDB.execSQL(selectQuery, new Object[]{id});
    }

    public long UpdateCountersale(String tablenname, String thirdary_value, String orderid, String productid, String dealerid, String isr_date) {
        // The table name is pasted into the SQL. The row is identified by order, product, dealer
        // and date together, and product_qty is set to the first argument.
        String selectQuery = "UPDATE " + tablenname + " SET product_qty = ? WHERE isr_order_id= ? and isr_child_id = ? and dealer_id= ? and isr_date = ?";
        return updateCount(selectQuery, new String[]{thirdary_value, orderid, productid, dealerid, isr_date});
    }

    public long UpdateCountersaleValue(String tablenname, String thirdary_value, String orderid, String productid, String dealerid, String isr_date) {
        // Same five-part key as UpdateCountersale, writing calculate_value instead of product_qty.
        String selectQuery = "UPDATE " + tablenname + " SET calculate_value = ? WHERE isr_order_id= ? and isr_child_id = ? and dealer_id= ? and isr_date = ?";
        return updateCount(selectQuery, new String[]{thirdary_value, orderid, productid, dealerid, isr_date});
    }

    // Runs an UPDATE and gives the number of rows it changed.
    private int updateCount(String updateQuery, String[] args) {
        // Compiled for this call only and closed in finally, so no statement outlives the update.
        SQLiteStatement statement = objSqliteDB.compileStatement(updateQuery);
        try {
            // A null args array, as the two status updates pass, binds nothing, which suits a
            // statement without placeholders.
            statement.bindAllArgsAsStrings(args);
            // Returns the number of rows the UPDATE changed.
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public long UpdateDataStatus(String tablenname, ContentValues values) {
        // No WHERE clause, so the values are written to every row of the table.
        return objSqliteDB.update(tablenname, values, null, null);
    }

    public int UpdateDataStatus1(String id) {
        // id is pasted into the IN list, so it must already be a valid SQL list such as 5,6,9 or
        // 'a','b'. Setting delete_status to 1 removes those lines from the delete_status=0
        // readers.
        String selectQuery = "Update tempdatastore set delete_status = 1 where temp_pro_uid in (" + id + ")";
        return updateCount(selectQuery, null);
    }
    public int UpdateDataStatusUnbooked() {
        // Marks every line not booked as an order, booked_order_type 'false', as flagged.
        String selectQuery = "Update tempdatastore set delete_status=1 where booked_order_type ='false'";
        return updateCount(selectQuery, null);
    }

    public int UpdateRetailerStatus(String tableName,String cCode) {
        // Setting status 0 takes the retailer out of getRetailerPendingApproval, which lists
        // status=1.
        String selectQuery = "Update retailer_data_insert set status=0 where c_code=?";
        return updateCount(selectQuery, new String[]{cCode});
    }

    public Cursor getTracking(String date) {
        String query = "select  * from new_track where date=?";
        return objSqliteDB.rawQuery(query, new String[]{date});
    }

    public void delete_entries(String tablename, String ids, String column) {
        // ids is pasted in as the IN list and column as the column name, so both must be valid SQL
        // fragments; no count is returned.
        String query = "delete from " + tablename + " where " + column + " in (" + ids + ")";

        objSqliteDB.execSQL(query);
    }

    public long damage_delete() {
        return objSqliteDB.delete("Damage_Product", null, null);
    }

    public long deleteTable(String tableName) {
        return objSqliteDB.delete(tableName, null, null);
    }

    /**
     * Clears nine lookup tables in turn and returns only the count removed from field_experience.
     */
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

    public Cursor getProductRegardingCategoryNotInOrderNonWB(String id, String cCode, String orderid, String Divisionid) {
        // The subquery drops products already on this retailer's order, and the filter drops
        // division WB; the result is sorted by name.
        String query = "select * from product_data_insert_sale_table where categoryid=? AND p_code not in ( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid=? AND temp_pro_order_id=?)  AND product_Division!='WB' order by  p_name";
        return objSqliteDB.rawQuery(query, new String[]{id, cCode, orderid});

    }

    public Cursor getProductRegardingCategoryNotInOrderNonWBInDivisions(String id, String cCode, String orderid, String Divisionid) {
        // Divisionid is pasted into the IN list, so it needs quoted SQL values such as 'A','B'.
        // getProductRegardingCategoryNotInOrderBoundDivisions binds the same list as arguments
        // instead.
        String query = "select * from product_data_insert_sale_table where categoryid=? AND p_code not in ( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid=? AND temp_pro_order_id=?)  AND product_Division!='WB' AND product_Division IN (" + Divisionid + ") order by  p_name";
        return objSqliteDB.rawQuery(query, new String[]{id, cCode, orderid});
    }

    public Cursor getProductRegardingCategoryNotInOrderWB(String id, String cCode, String orderid, String Divisionid) {
        // Same not-yet-ordered filter as the non-WB query, keeping only division WB.
        String query = "select * from product_data_insert_sale_table where categoryid=? AND p_code not in ( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid=? AND temp_pro_order_id=?)  AND product_Division='WB' order by  p_name";
        return objSqliteDB.rawQuery(query, new String[]{id, cCode, orderid});
    }

    public Cursor checkBalanceStock() {
        // Reassigns the shared connection, which every instance sees.
        objSqliteDB = objOpenHelper.getReadableDatabase();

        return objSqliteDB.rawQuery("select * from Balance_Stock where delete_status=0", null);
    }

    public Cursor sync_common_method(String tablename) {
        // tablename is pasted in, and the table must have a delete_status column or the query
        // throws.
        String query = "select * from " + tablename + " where delete_status=0";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor check_dailyStatus() {
        return objSqliteDB.rawQuery("select * from Daily_Sales_Report where delete_status=0", null);
    }

    public Cursor checkCallWiseReportingStatusByGroup() {
        objSqliteDB = objOpenHelper.getReadableDatabase();

        // One row per order with summed quantity and value. Lines whose temp_pro_orderstatus is
        // 'false' or NULL are left out, because a NULL comparison is never true.
        return objSqliteDB.rawQuery("select *,sum(temp_pro_qty) as total_prod_qty,sum(temp_pro_total_value) as total_sale_value from tempdatastore where delete_status=0 AND temp_pro_orderstatus !='false' group by temp_pro_order_id", null);
    }

    public Cursor checkDamageReportingStatusByGroup() {
        objSqliteDB = objOpenHelper.getReadableDatabase();

        // One row per damage order, summing temp_dam_qty and temp_dam_total_value over lines still
        // at delete_status 0.
        return objSqliteDB.rawQuery("select *,sum(temp_dam_qty) as total_dam_qty,sum(temp_dam_total_value) as total_sale_value from damage123 where delete_status=0  group by temp_dam_order_id", null);
    }

    public Cursor checkCallWiseReportingStatus() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        // Lines still at delete_status 0 that are not unbooked; a NULL booked_order_type is also
        // left out.
        return objSqliteDB.rawQuery("select * from tempdatastore where delete_status=0 AND booked_order_type !='false'", null);
    }

    public Cursor checkDamageReportingStatus() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        return objSqliteDB.rawQuery("select * from damage123 where delete_status=0 ", null);
    }

    public Cursor checkPrimaryOrderByGroup() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        // One row per primary order, with primary_total_value summed into ttl_prod_qty.
        return objSqliteDB.rawQuery("select *, sum(primary_total_value) as ttl_prod_qty from Primary_Sale where delete_status=0 group by primary_order_id ", null);
    }

    public Cursor check_ISRDetail() {
        // Completed ISR lines with a non-zero quantity that are still at delete_status 0.
        return objSqliteDB.rawQuery("select * from ISR_Detail where isr_orderstatus='done' AND product_qty!=0 AND delete_status=0", null);
    }

    public Cursor check_CustImg() {
        return objSqliteDB.rawQuery("select * from cust_img", null);
    }

    public Cursor getUser() {
        // The first constants_flag row's role and full name, with id aliased to _id.
        return objSqliteDB.rawQuery("SELECT  id as _id,personrole,person_fullname from constants_flag", new String[]{});
    }

    public Cursor checkTrackingStatus() {
        return objSqliteDB.rawQuery("select * from new_track", null);
    }

    public Cursor getAllDealers_ss() {
        return objSqliteDB.rawQuery("SELECT ss_id as _id, ss_name from dealer_ss", new String[]{});
    }

    public List<Map<String, String>> getAllDealer(String id) {
        // Each list entry is a one-entry map from dealer name to dealer id, so two dealers with
        // the same name remain separate entries.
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

    /**
     * Attendance rows whose images_status is still '0'.
     */
    public Cursor getImgCountAttendence() {
        return objSqliteDB.rawQuery("select * from attendance_store_table where images_status='0'", null);
    }

    public Cursor getImgCountPrimarySale() {
        // One row per primary order with images_status '0'.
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
        // groupId is converted to a string to match the TEXT isr_group_id column.
        return objSqliteDB.rawQuery("SELECT * from ISR_Detail where isr_group_id=? AND isr_order_id=?", new String[]{String.valueOf(groupId), outletisr});
    }

    public void deleteISRpreviewdata(String isrorderid, String outletid) {
        String deleteQuery = "DELETE from ISR_Detail WHERE isr_group_id = ? AND isr_order_id=?";
        // Binding order follows the SQL: outletid fills isr_group_id and isrorderid fills
        // isr_order_id, the reverse of the parameter order.
        objSqliteDB.execSQL(deleteQuery, new Object[]{outletid, isrorderid});
    }

    public int deleteNewRetailerData() {
        // rawQuery only runs its statement when the cursor is filled, which getCount triggers
        // here.
        return objSqliteDB.rawQuery("DELETE from retailer_data_insert WHERE cCom = '0'", null).getCount();
    }

    public boolean deleteTitle(String value1) {
        // True when at least one retailer row with that cCom was deleted.
        return objSqliteDB.delete("retailer_data_insert", "cCom=?", new String[]{value1}) > 0;
    }

    public int checkuserfillanyproduct_isr(String value1) {
        // Counts ISR lines of the order still at delete_status '0'; 0 means none are stored.
        String sql = "select * from ISR_Detail where isr_order_id=? and delete_status ='0' ";
        return objSqliteDB.rawQuery(sql, new String[]{value1}).getCount();
    }

    public Cursor checkuserfillanyproduct_isrdatewise(String isrdate, String dealerid) {
        String sql = "select * from ISR_Detail where isr_date=? and dealer_id=?";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{isrdate, dealerid});
        // getCount fills the cursor now, so the query has already run when the cursor is returned.
        cursor.getCount();
        return cursor;
    }

    public Cursor getAllIsr() {
        return objSqliteDB.rawQuery("SELECT id as _id, DealerName from ISR", new String[]{});
    }

    public int deleteIsrDataIfNotSubmitted(String tablename, String value1, String value2) {

        // Removes the rows of the given order that carry the given status from whichever table is
        // named.
        return objSqliteDB.delete(tablename, "isr_order_id=? AND isr_orderstatus=?", new String[]{value1, value2});
    }

    public long addDamageReplace(DamageSetter setter)
    {
        // Column names are fixed here, and each maps one getter of DamageSetter.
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
        // "d_code" is the null-column hack. Returns the rowid, or -1 if the insert fails.
        return objSqliteDB.insert("damage_replace_table", "d_code", values);
    }

    public int deleteAllReplace(String time,String date) {

        // Builds "time=? AND date=?" from the Time and Date fields and removes all replace rows
        // recorded at that time on that date.
        return objSqliteDB.delete("damage_replace_table", Time + "=? AND " + Date + "=?", new String[]{time, date});

    }

    public long damage_replace(String value1, String value2, String value3, String value4, String value5, String value6,
                               String value7, String value8, String value9,
                               String value10, String value11, String value12, String value13, String value14){

        // Bound by position: value1 to d_code through value14 to returnVal, as listed in
        // damage_replace_query.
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

    public Cursor getImgCountComplaint() {
        // Complaints whose image upload is still pending, images_status 0.
        return objSqliteDB.rawQuery("select * from complaint_table where images_status = 0 ", null);
    }

    public Cursor getImgCountCompetitor() {
        return objSqliteDB.rawQuery("select * from competitors where images_status = 0 ", null);
    }

    public long complaint_insert(String value1, String value2, String value3, String value4, String value5, String value6,
                                 String value7, String value8, String value9, String value10) {

        // Positional: value1 is imei, value2 date, value3 time and on to value10 role_id.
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

    public long competitors_insert(String value1, String value2, String value3, String value4, String value5, String value6,
                                   String value7, String value8) {

        // Positional: value1 date, value2 time, value3 image, value4 order_id, value5
        // scheme_details, value6 retails_price_list, value7 details_product, value8 routine_id.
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
        // com_Id is aliased to _id for adapter use.
        return objSqliteDB.rawQuery("SELECT com_Id as _id, com_name from complaint_types", new String[]{});
    }

    public Cursor Feedback_FromTypes() {
        return objSqliteDB.rawQuery("SELECT feed_Id as _id, feed_name from feedback_from", new String[]{});
    }

    public Cursor getAddProductQuantityStatus(String productcode) {
        // The column name ends with an underscore, balance_product_code_, exactly as Balance_Stock
        // declares it.
        String sql = "select balance_total_value from Balance_Stock where balance_product_code_=?";
        return objSqliteDB.rawQuery(sql, new String[]{productcode});
    }

    public String GetBalanceUserName(String userid) {
        String like = String.valueOf(userid);

        Cursor quality = objSqliteDB.query("balance_user_table", new String[]{"balance_user_table_id as _id",
                        "balance_user_name"},
                "balance_user_id=?",
                new String[]{like}, null, null, null);
        // With no matching row moveToFirst fails and getString throws, so this needs the user to
        // exist in balance_user_table.
        quality.moveToFirst();
        return quality.getString(quality.getColumnIndex("balance_user_name"));


    }
    public String GetUserDealerName(String userid) {
        String dealername = "";
        String like = String.valueOf(userid);

        Cursor quality = objSqliteDB.query("balance_user_table", new String[]{"balance_user_table_id as _id",
                        "balance_dealer_name"},
                "balance_user_id=?",
                new String[]{like}, null, null, null);
        // The last matching row's dealer name wins; "" when none match.
        if (quality.getCount() > 0) {
            if (quality.moveToFirst()) {
                do {
                    dealername = quality.getString(quality.getColumnIndex("balance_dealer_name"));
                } while (quality.moveToNext());
            }
        }

        return dealername;


    }




    public Cursor getUser_balancestock_sku_preview(String p_userID, String p_dealerId, String p_orderid) {
        String query = "SELECT * from balance_sku_user_table  WHERE balance_sku_user_id=? AND balance_sku_dealer_id=? AND balance_sku_order_id=?";

        // Arguments map in order to user, dealer and order id.
        return objSqliteDB.rawQuery(query, new String[]{p_userID, p_dealerId, p_orderid});
    }

    public Cursor get_user_balancestock_reports() {
        // balance_user_id is aliased to _id so the list can back an adapter.
        String query = "SELECT balance_user_id as _id, balance_user_name, balance_dealer_id " +
                ", balance_dealer_name  , balance_user_designation  from balance_user_table";

        return objSqliteDB.rawQuery(query, new String[]{});
    }
    public Cursor get_user_balancestock_sku_reports() {
        String query = "SELECT balance_sku_user_id as _id, balance_sku_user_productname, balance_sku_user_quantity, balance_sku_user_scheme  from balance_sku_user_table";

        return objSqliteDB.rawQuery(query, new String[]{});
    }

    public Cursor getAllDealers() {
        // Dealers sorted by name, id aliased to _id, with product_division for the division
        // filters.
        String query = "SELECT id as _id, DealerName,product_division from Dealer order by DealerName ";

        return objSqliteDB.rawQuery(query, new String[]{});
    }
    public Cursor getAllDealersStatus(String did) {
        String query = "SELECT * from Dealer where id=?";

        return objSqliteDB.rawQuery(query, new String[]{did});
    }
    public Cursor getAllDealersWithSsId() {
        String query = "SELECT DealerName,ss_id from Dealer order by DealerName ";

        return objSqliteDB.rawQuery(query, new String[]{});
    }

    public Cursor getSuperStokiest(String ss_id) {
        Cursor objCursor;

        String query = "SELECT ss_name,ss_id from dealer_ss where ss_id=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{ss_id});

        return objCursor;
    }

    public Cursor getAllsearchDealers(String sequenceOfChars) {
        String query = "SELECT id as _id, DealerName , ss_id,dealer_division , product_division from Dealer " +
                "Where DealerName like ? order by DealerName";

        // The text is wrapped in % so it matches anywhere in the name. SQLite LIKE ignores ASCII
        // case, and % or _ inside the text act as wildcards.
        return objSqliteDB.rawQuery(query, new String[]{"%" + sequenceOfChars + "%"});
    }

    public Cursor getDealerName() {
        String query = "SELECT DealerName from Dealer";

        return objSqliteDB.rawQuery(query, new String[]{});
    }

    public Cursor getAllsearchProduct(String sequenceOfChars) {
        String query = "SELECT id as _id,p_code,p_name from product_data_insert_sale_table " +
                "Where p_name like ? order by p_name";

        // Same substring match as getAllsearchDealers, applied to product names.
        return objSqliteDB.rawQuery(query, new String[]{"%" + sequenceOfChars + "%"});
    }


    public Cursor getAllReatailers() {
        // c_code is aliased to _id, so the adapter id is the retailer code.
        String query = "SELECT c_code as _id, c_name from retailer_data_insert";

        return objSqliteDB.rawQuery(query, new String[]{});
    }


    public Cursor getAllFullfillment(String date, String distributorId) {
        String Formatdate1 = date;
        // Only the date column is selected, so the row count tells whether a total was already
        // recorded for that date and distributor.
        String query = "SELECT FulFillmentReportTotalTable_date   from FulFillmentReportTotal" +
                " where FulFillmentReportTotalTable_date=?" + " AND " +
                "FulFillmentReportDistributor=?";

        return objSqliteDB.rawQuery(query, new String[]{Formatdate1, distributorId});
    }

    public Cursor getAllSale() {
        String query = "SELECT id as _id, temp_pro_rate,temp_pro_stock_value," +
                "temp_pro_qty from tempdatastore";

        return objSqliteDB.rawQuery(query, new String[]{});
    }


    public Cursor check_location(String disId) {
        Cursor objCursor = null;
        String query = null;
        try {
            // Beats of one distributor, l_code aliased to _id. The method returns null if the
            // query throws.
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
            // Case size and per-case quantity of one product; null when the query throws.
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
        String query = "SELECT id as _id, new_searching from daily_reporting";

        return objSqliteDB.rawQuery(query, new String[]{});
    }

    public String[] getallbeat() {
        Cursor objCursor;
        // Names come back sorted by l_name.
        String query = "select l_name ,l_code as _id  from location_data_insert_sale_table  order by l_name";
        String[] result = {};

        objCursor = objSqliteDB.rawQuery(query, new String[]{});
        // The array is sized from getCount before the loop; an empty table gives the empty array
        // declared above.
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
            // Beats of one distributor whose name contains the text, with beat_type; null when the
            // query throws.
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
        String query = "SELECT l_name from location_data_insert_sale_table";
        return objSqliteDB.rawQuery(query, new String[]{});
    }


    public int checkIfPreviousOrderDataExistInSameDate(String currentDate,
                                                       String temp_pro_retailerid,
                                                       String orderId) {
        Cursor objCursor;
        // Returns the number of matching lines; 0 means no line of that order exists for the
        // retailer on that date.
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
        // Retailers of one beat (l_id) whose name contains the typed text.
        String query = "select c_code, c_name from retailer_data_insert where " +
                "l_id=? AND c_name like ?";

        return objSqliteDB.rawQuery(query, new String[]{beatId, "%" + sequenceOfCharacters + "%"});
    }

    public Cursor getRetailerInformation(String retailerId) {
        String query = "select * from retailer_data_insert where " +
                "c_code=?";

        return objSqliteDB.rawQuery(query, new String[]{retailerId});
    }

    public Cursor getRetailerPendingApproval(String beatId, String sequenceOfCharacters) {
        // Only the beat filter and status=1 are applied; the typed text is not used in the query.
        String query = "select c_code, c_name from retailer_data_insert where " +
                "l_id=? AND status=1";

        return objSqliteDB.rawQuery(query, new String[]{beatId});
    }


    /**
     * Counts the stored order rows of a retailer on a date
     **/

    public int Retailercount(String date, String id) {
        int Retailercount;

        String countQuery = "Select * from tempdatastore where  temp_pro_current_date=? AND temp_pro_retailerid" + " = ?";
        Cursor mcursor = objSqliteDB.rawQuery(countQuery, new String[]{date, id});
        // The cursor is closed before returning, unlike most readers here, which leave closing to
        // the caller.
        Retailercount = mcursor.getCount();
        mcursor.close();
        return Retailercount;
    }

    public Cursor getRetailerLatAndLong(String id) {
        Cursor mcursor=null;
        // Selects the retailer's stored lat and long by c_code; the caller closes the cursor.
        String countQuery = "Select lat,long from retailer_data_insert where  c_code=?";
        mcursor = objSqliteDB.rawQuery(countQuery, new String[]{id});
        mcursor.getCount();
        return mcursor;
    }

    public Cursor setTempStore(String retailerid, String orderId, String date, String childId) {
        // This lookup compares temp_pro_current_date2, while setTempStore2 compares
        // temp_pro_current_date.
        String query = "select * from tempdatastore " +
                " where temp_pro_retailerid= ? " +
                "and temp_pro_order_id=? " +
                "and temp_pro_current_date2=? " +
                "and temp_pro_child_id=?";

        return objSqliteDB.rawQuery(query, new String[]{retailerid, orderId, date, childId});
    }

    public Cursor setTempStore2(String retailerid, String date, String orderId) {
        String query = "select * from tempdatastore " +
                " where temp_pro_retailerid= ? " +
                "and temp_pro_order_id=? " +
                "and temp_pro_current_date=?";

        // Arguments are bound in query order, retailerid, orderId, date, while the parameters are
        // declared as retailerid, date, orderId.
        return objSqliteDB.rawQuery(query, new String[]{retailerid, orderId, date});
    }

    public long UpdateTempProductLine(ContentValues cv, String child_id, String orderId) {
        // Changes every line of that product in that order and returns the number updated.
        return objSqliteDB.update("tempdatastore", cv,"temp_pro_child_id=? AND "+
                "temp_pro_order_id=?", new String[]{child_id, orderId});
    }


    public int NotContactedCount(String date, String id) {
        int Retailercount;

        // Counts not-contacted reasons for one retailer on one date.
        String countQuery = "Select * from reason where  date=? AND retailer_id" + " = ?";
        Cursor mcursor = objSqliteDB.rawQuery(countQuery, new String[]{date, id});
        Retailercount = mcursor.getCount();
        return Retailercount;

    }


    public Cursor getAllProductCategory() {

        String Query = "select category_id,category_name  from product_category_table ";
        return objSqliteDB.rawQuery(Query, null);
    }

    public Cursor getAllPreviousCounterSaleData() {

        // Reads the same category list as getAllProductCategory.
        String Query = "select category_id,category_name  from product_category_table ";
        return objSqliteDB.rawQuery(Query, null);
    }

    public String[] getProductScheme(String productId) {
        List<String> list = new ArrayList<String>();
        list.clear();
        // productId is pasted into the IN list, so it must be a valid list such as 12,15 or quoted
        // codes.
        String Query = "select schid,schname  from SCHEME_TYPE where product_id IN " +
                "(" + productId + ") ";
        Cursor cursor = objSqliteDB.rawQuery(Query, null);
        // The cursor is closed only when rows came back; an empty result gives an empty array.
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

        // Distinct group id and name pairs among this retailer's order lines.
        String Query = "select Distinct(temp_pro_group_id),(temp_pro_group_name)  from tempdatastore where temp_pro_retailerid=?";

        return objSqliteDB.rawQuery(Query, new String[]{retailerId});
    }

    public Cursor getAllDailyReporting() {

        String Query = "SELECT did, name from DailyReporting_Routine_Master";
        return objSqliteDB.rawQuery(Query, null);
    }

    public Cursor getAllProductCategory1() {
        String Query = "select category_id,category_name  from product_category_table ";
        return objSqliteDB.rawQuery(Query, null);
    }

    public Cursor getAlldamageProductCategory() {

        String Query = "select category_id,category_name  from damageproduct_category_table";
        return objSqliteDB.rawQuery(Query, null);
    }

    public String getTotalsome(String orderid) {
        Cursor objCursor;
        String total = "";
        // DISTINCT applies to the output row, and with SUM there is only one row, so every line of
        // the order is summed. getTotalsomeDistinct sums each distinct product and value pair
        // once.
        String Query = "select DISTINCT(temp_pro_child_id),SUM(temp_pro_total_value) as total_sum" +
                " from tempdatastore where temp_pro_order_id=?";
        objCursor = objSqliteDB.rawQuery(Query, new String[]{orderid});
        // Returns "" only if no row comes back; with no lines SUM gives NULL, and null is
        // returned.
        if (objCursor.getCount() > 0) {
            if (objCursor.moveToFirst()) {
                do {
                    total = objCursor.getString(objCursor.getColumnIndex("total_sum"));
                } while (objCursor.moveToNext());
            }
        }
        return total;
    }

    public String getTotalsomeDistinct(String orderid) {
        Cursor objCursor;
        // DISTINCT works on the (product, value) pair: two lines of product 7 both worth 50 count
        // once, while 50 and 60 count as 110.
        String Query = "select DISTINCT(temp_pro_child_id),temp_pro_total_value from tempdatastore where " +
                "temp_pro_order_id=?";

        objCursor = objSqliteDB.rawQuery(Query, new String[]{orderid});
        double sum_total = 0.0;
        if (objCursor.getCount() > 0) {
            if (objCursor.moveToFirst()) {
                do {
                    // parseDouble throws NullPointerException on a null total and
                    // NumberFormatException on non-numeric text.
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
        // Sums temp_dam_total_value over the damage lines of one order; null when there are none.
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
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " order by  p_name";

        return objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
    }


    public Cursor getProductRegardingCategoryNonWBInDivisions(String productcategoryid,String productDivision) {
        // productDivision is pasted into the IN list and must already be quoted SQL values, for
        // example 'A','B'.
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " AND product_Division!='WB'"+" AND product_Division IN ("+productDivision+")"+" order by  p_name";
        return objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
    }
    public Cursor getProductRegardingCategor112y(String productcategoryid,String productDivision) {
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " AND product_Division!='WB'"+" AND product_Division IN ("+productDivision+")"+" order by  p_name";
        return objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
    }
    public Cursor getProductRegardingCategoryInDivisions(String productcategoryid,String productDivision) {
        // Same pasted IN list as the non-WB variant, without excluding WB.
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " AND product_Division IN ("+productDivision+")"+" order by  p_name";
        return objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
    }
    public Cursor getProductRegardingCatego456ry12545453434(String productcategoryid,String retailerid,
                                                                   String orderId,String productDivision) {
        Cursor objCursor;
        // Products in the category, not already on this retailer's order, outside WB and inside
        // the pasted division list.
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " AND p_code not in "+
                "( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid"+"=?"+
                " AND temp_pro_order_id"+"=?)"+"  AND product_Division!='WB'"+" AND product_Division IN ("+productDivision+")"+" order by  p_name";
        objCursor = objSqliteDB.rawQuery(Query, new String[]{productcategoryid, retailerid, orderId});

        return objCursor;

    }
    public Cursor getProductRegardingCategoryNotInOrderInDivisions(String productcategoryid,String retailerid,
                                                                String orderId,String productDivision) {
        Cursor objCursor;
        // Same as the previous query but WB products are kept when their division is listed.
        String Query = "select * from product_data_insert_sale_table where categoryid=?" +
                " AND p_code not in "+
                "( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid"+"=?"+
                " AND temp_pro_order_id"+"=?)"+"  AND product_Division IN ("+productDivision+")"+" order by  p_name";
        objCursor = objSqliteDB.rawQuery(Query, new String[]{productcategoryid, retailerid, orderId});

       return objCursor;

    }

    //temp_pro_group_id
    public Cursor getSameProductRegardingCategory(String productcategoryid) {
        // Lines of one product group, sorted by product name.
        String Query = "select * from tempdatastore where temp_pro_group_id=?" + " order by  temp_pro_child_name";

        return objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
    }

    public Cursor getProductRegardingCategory1(String productcategoryid) {
        String Query = "select * from product_data_insert_sale_table where categoryid=?" + " order by  p_name";

        return objSqliteDB.rawQuery(Query, new String[]{productcategoryid});
    }


    public Cursor getdamageProductRegardingCategory(String p_code) {
        // Damage products with this p_code.
        String Query = "select * from damageproduct_data_insert_sale_table where p_code=?";

        return objSqliteDB.rawQuery(Query, new String[]{p_code});
    }

    public int deleteNonbookedOrder(String TABLE_NAME, String orderId, String status) {
        // Deletes the lines of one order that carry the given status from the named table and
        // returns the count.
        return objSqliteDB.delete(TABLE_NAME,
                "temp_pro_order_id=? AND temp_pro_orderstatus=?",
                new String[]{orderId, status});
    }

    public long deleteNonbookedOrderAnyStatus(String table, String orderId) {
        // Removes every line of the order from the named table, whatever its status.
        return objSqliteDB.delete(table, "temp_pro_order_id=?", new String[]{orderId});
    }


    /**
     * Number of stored lines for the order; 0 means nothing has been entered yet.
     */
    public int checkuserfillanyproduct(String orderId) {
        Cursor objCursor;
        String query = "select * from tempdatastore where " +
                "temp_pro_order_id=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{orderId});
        return objCursor.getCount();
    }


    /**
     * Same count for damage123 keyed by temp_dam_order_id.
     */
    public int checkuserfilldamproduct(String orderId) {
        Cursor objCursor;
        String query = "select * from damage123 where " +
                "temp_dam_order_id=?";

        objCursor = objSqliteDB.rawQuery(query, new String[]{orderId});
        return objCursor.getCount();
    }

    public Cursor checkPreviousRecord(String temp_pro_retailerid, String status) {
        // Order ids of this retailer's lines with the given status, one row per line, so ids
        // repeat.
        String query = "select temp_pro_order_id from tempdatastore where " +
                "temp_pro_retailerid=? " +
                "AND temp_pro_orderstatus=?";

        return objSqliteDB.rawQuery(query, new String[]{temp_pro_retailerid, status});
    }
    public Cursor checkPreviousDateRecord(String temp_pro_retailerid, String date) {
        String query = "select temp_pro_order_id from tempdatastore where " +
                "temp_pro_retailerid=? " +
                "AND temp_pro_current_date=?";

        return objSqliteDB.rawQuery(query, new String[]{temp_pro_retailerid, date});
    }

    public Cursor checkPreviousRecordDate(String temp_pro_retailerid) {
        // Each distinct date on which the retailer has stored lines.
        String query = "select Distinct (temp_pro_current_date) from tempdatastore where " +
                "temp_pro_retailerid=?" ;

        return objSqliteDB.rawQuery(query, new String[]{temp_pro_retailerid});
    }
    public Cursor checkPreviousRecordProductDetail(String temp_pro_retailerid) {
        // Distinct product id and name pairs ever stored for the retailer.
        String query = "select Distinct (temp_pro_child_id),(temp_pro_child_name) from tempdatastore where " +
                "temp_pro_retailerid=?" ;

        return objSqliteDB.rawQuery(query, new String[]{temp_pro_retailerid});
    }

    public Cursor checkPreviousRecord1(String temp_pro_retailerid, String status) {
        String query = "select temp_pro_order_id from tempdatastore where " +
                "temp_pro_retailerid=? " +
                "AND temp_pro_orderstatus=?";

        return objSqliteDB.rawQuery(query, new String[]{temp_pro_retailerid, status});
    }

    public long MakingPreviousToCurrent_Order(String TABLE_NAME, ContentValues cv,
                                              String orderId, String status) {

        // Rewrites the lines of one order that still carry the given status with the values in cv,
        // and returns the count changed.
        return objSqliteDB.update(TABLE_NAME, cv, "temp_pro_order_id=?" +" AND "+
                        "temp_pro_orderstatus=?",
                new String[]{orderId, status});
    }

    public Cursor check_product_code(String p_name) {
        // Exact name match; several products with the same name all come back.
        String query = "select * from product_data_insert_sale_table where " +
                "p_name=? order by  p_name";
        return objSqliteDB.rawQuery(query, new String[]{p_name});
    }

    public Cursor check_product_code_in_isr(String child_id,String dealer_id,String date) {
        Cursor objCursor;
        String query = "select * from ISR_Detail where " +
                "isr_child_id=?"+" and "+"dealer_id=?"+" and "
                +"isr_date=?";
        objCursor = objSqliteDB.rawQuery(query, new String[]{child_id, dealer_id, date});
        objCursor.getCount();
        return objCursor;
    }

    public Cursor check_product_code_in_isr(String child_id) {
        String query = "select * from ISR_Detail where " +
                "isr_child_id=?";
        return objSqliteDB.rawQuery(query, new String[]{child_id});
    }
    public Cursor check_product_code112(String p_code) {
        String query = "select * from product_data_insert_sale_table where " +
                "p_code=?"+" order by  p_name";

        return objSqliteDB.rawQuery(query, new String[]{p_code});
    }
    public Cursor check_product_code_by_p_code(String p_code) {
        String query = "select * from product_data_insert_sale_table where " +
                "p_code=?"+" order by  p_name";

        return objSqliteDB.rawQuery(query, new String[]{p_code});
    }

    public Cursor check_product_code2(String p_code) {
        String query = "select * from product_data_insert_sale_table where " +
                "p_code=?"+" order by  p_name";
        return objSqliteDB.rawQuery(query, new String[]{p_code});
    }

    public Cursor check_product_code4263(String pro_name) {
        String query = "select * from product_data_insert_sale_table where " +
                "p_name=?"+" order by  p_name";
        return objSqliteDB.rawQuery(query, new String[]{pro_name});
    }
    public Cursor check_scheme_code(String p_code) {
        // Scheme rows of one product_id.
        String query = "select * from SCHEME_TYPE where " +
                "product_id=?";
        return objSqliteDB.rawQuery(query, new String[]{p_code});
    }

    public Cursor check_Fullfillmentproduct_code(String pro_name) {
        String query = "select * from FullfillmentReportProductTable where " +
                "FullfillmentReportproductname=?"+" order by  FullfillmentReportproductname";

        return objSqliteDB.rawQuery(query, new String[]{pro_name});
    }
    public Cursor getRetailerInfo(String retailerName) {
        // Filters on FullfillmentRetailerName, which createFullfillmentReportProductTable does not
        // declare, so the query throws unless that column exists.
        String query = "select * from FullfillmentReportProductTable where " +
                "FullfillmentRetailerName=?";

        return objSqliteDB.rawQuery(query, new String[]{retailerName});
    }

    public Cursor getRetailerTotalFulfillAmount(String retailerName) {
        String query = "select * from FullfillmentReportProductTable where " +
                "FullfillmentReportproductRetailerId=?";

        return objSqliteDB.rawQuery(query, new String[]{retailerName});
    }

    public int deletetable( String TABLE_NAME) {
        return objSqliteDB.delete(TABLE_NAME,
                null
                ,
                null);
    }


    public Cursor check_damage_product_code(String pro_name) {
        String query = "select * from damageproduct_data_insert_sale_table where " +
                "p_name=?";
        return objSqliteDB.rawQuery(query, new String[]{pro_name});
    }

    public Cursor checkProducts(String temp_pro_grpId_childId, String temp_pro_order_id ){
        Cursor objCursor;

        // Lines of one group and product pair within an order.
        String query = "SELECT * from tempdatastore where temp_pro_grpId_childId" +
                "=? AND temp_pro_order_id=?" ;
        objCursor = objSqliteDB.rawQuery(query,new String[]{temp_pro_grpId_childId, temp_pro_order_id});

        return objCursor;
    }

    public void  deletepreviewdata(String temp_pro_grpId_childId, String temp_pro_order_id ) {
        // Removes those lines before the caller writes fresh ones; execSQL returns no count.
        String query = "DELETE from tempdatastore WHERE  temp_pro_grpId_childId" +
                " = ? AND temp_pro_order_id=?" ;
        objSqliteDB.execSQL(query, new Object[]{temp_pro_grpId_childId, temp_pro_order_id});

    }



    public String getproduct_value(String productCode){
        String query = "select p_value,p_case_qty from product_data_insert_sale_table where p_code=?";
        String s = "";
        Cursor cursor = objSqliteDB.rawQuery(query,new String[]{String.valueOf(productCode)});
        // The last matching row's p_value is returned, or "" when the code is unknown.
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
                // Price per piece from the case price: p_value 240 and p_case_qty 12 give 20.0. A
                // p_case_qty of 0 yields Infinity through double division, and non-numeric text
                // throws NumberFormatException.
                v = p_value / p_case_qty;
            }while (cursor.moveToNext());
        }
        // "0.0" when the product code is not found.
        return String.valueOf(v);
    }

    public long UpdateOrderStatus(String TABLE_PRODUCT, ContentValues values, String id12, String orderStatus) {

        // id12 is compared with temp_pro_retailerid, so this updates all of a retailer's lines
        // that carry the given status.
        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_pro_retailerid=? AND temp_pro_orderstatus=?", new String[]{String.valueOf(id12), String.valueOf(orderStatus)});
    }

    public long UpdateOrderStatus1(String TABLE_PRODUCT, ContentValues values, String id12, String orderStatus) {

        // Damage-table counterpart: id12 is matched against temp_dam_dealerid and orderStatus
        // against temp_dam_orderstatus.
        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_dam_dealerid=? AND temp_dam_orderstatus=?", new String[]{String.valueOf(id12), String.valueOf(orderStatus)});
    }

    public String checkOrderStatus(String name) {
        String str ="";
        String query = "select temp_pro_orderstatus from tempdatastore where temp_pro_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(name)});

        // The last row's status wins; a missing order or a NULL status gives "".
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                str = (cursor.getString(cursor.getColumnIndex("temp_pro_orderstatus")));

            } while (cursor.moveToNext());
        }
        if(str==null){
            str="";
        }
        return str;
    }
    public String checkOrderStatus1(String name) {
        String str = "";
        String query = "select temp_dam_orderstatus from damage123 where temp_dam_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(name)});

        // Damage counterpart reading temp_dam_orderstatus, with the same "" fallback.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                str = (cursor.getString(cursor.getColumnIndex("temp_dam_orderstatus")));

            } while (cursor.moveToNext());

        }

        if (str == null) {
            str = "";
        }
        return str;
    }

    public String getTotalsomeOrderBooking(String name) {

        String query = "select SUM(temp_pro_total_value) as total_sum from tempdatastore where temp_pro_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(name)});

        String str = "";

        // SUM yields one row even for an unknown order; its NULL is returned as null, not "".
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                str = (cursor.getString(cursor.getColumnIndex("total_sum")));

            } while (cursor.moveToNext());

        }

        return str;
    }

    public String getTotalsomeOrderBookingQty(String name) {

        // Same single-row SUM, over temp_pro_qty; null when the order has no lines.
        String query = "select SUM(temp_pro_qty) as total_qty from tempdatastore where temp_pro_order_id=?";

        Cursor cursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(name)});

        String str = "";

        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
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

    public Cursor getAllfillProductDistinctQtyValue(String id) {

        // DISTINCT applies to the whole selected tuple, so one product appears again when its qty
        // or value differ between lines.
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

        // Addressed by order id first and product id second, unlike UpdateTempProductLine.
        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_pro_order_id=? AND temp_pro_child_id=?", new String[]{String.valueOf(id), String.valueOf(id12)});
    }

    public long UpdateProduct1(String TABLE_PRODUCT, ContentValues values, String id, String id12) {

        // Damage counterpart keyed on temp_dam_order_id and temp_dam_child_id.
        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_dam_order_id=? AND temp_dam_child_id=?", new String[]{String.valueOf(id), String.valueOf(id12)});
    }

    public long deleteproductfrom_table(String TABLE_PRODUCT, String id, String id_child) {

        // Removes one product's lines from an order in the named table and returns the count.
        return objSqliteDB.delete(TABLE_PRODUCT, "temp_pro_order_id=? AND temp_pro_child_id=?", new String[]{String.valueOf(id), String.valueOf(id_child)});

    }

    public long UpdateOrderLocationData(String TABLE_PRODUCT, ContentValues values, String id, String retailerid) {

        // The fourth argument is compared with temp_pro_orderstatus, so only lines of the order
        // with that status take the location values.
        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_pro_order_id=? AND temp_pro_orderstatus=?", new String[]{String.valueOf(id), String.valueOf(retailerid)});
    }
    public long UpdateOrderLocationData1(String TABLE_PRODUCT, ContentValues values, String id, String retailerid) {

        // Damage counterpart comparing the fourth argument with temp_dam_orderstatus.
        return objSqliteDB.update(TABLE_PRODUCT, values, "temp_dam_order_id=? AND temp_dam_orderstatus=?", new String[]{String.valueOf(id), String.valueOf(retailerid)});
    }

    public long addGifts(String gift,String id,int qty,String customer,String time)
    {
        ContentValues newValues = new ContentValues();
        // The time argument is stored in the orderId column and qty goes into the TEXT quantity
        // column as text.
        newValues.put("gift", gift);
        newValues.put("gift_id", id);
        newValues.put("quantity",qty);
        newValues.put("Customer",customer);
        newValues.put("orderId",time);

        // "id" is the null-column hack for gift_table. Returns the rowid, or -1 on failure.
        return objSqliteDB.insert("gift_table", "id", newValues);

    }

    public long callwise_img_insert(String cust_code,String cust_path,String status,String date,
                                    String time,String currdate){
        // Bound by position: cust_code to c_code, cust_path to c_img, status to l_id, date to
        // time, time to imei, currdate to date.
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
        // Sized from getCount; no rows gives an empty array.
        if(cursor.getCount() > 0)
        {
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
        // Looks up the gift id by the exact gift name.
        String query = "select gift_id from gifts where gift=?";
        return objSqliteDB.rawQuery(query,new String[]{String.valueOf(gift_name)});
    }
    public int deleteAllImgCallWise() {
        return objSqliteDB.delete("callWise_img", null , null);
    }

    public Cursor getMobileNumberOfRetailer(String custcode) {
        Cursor cursor = null;
        try {
            // Matches cust_number against the argument and returns the retailer name; null when
            // the query throws.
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

        // Positional binding for indexes 1 to 19, from retailer_id through customer_type. The id
        // argument goes in with bindLong, and the rest as strings.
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
        // Positional: cust_cd to retailer_id, cust_path to c_img, status to l_id, date to time,
        // time to imei, currdate to date.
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
        String sql = "SELECT id as _id, outlet_names from outlets";
        return objSqliteDB.rawQuery(sql, new String[] {});
    }
    public Cursor getNonProductiveList(){
        // Every row of non_productive_list; the caller closes the cursor.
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
        String sql = "SELECT id as _id, travelling_mode_names from travelling_modes";
        return objSqliteDB.rawQuery(sql, new String[] {});
    }

    public Cursor checkAllValues(String servercurrentdate) {
        // Balance SKU rows whose balance_sku_today_date equals the given date.
        String sdfdata = "select * from balance_sku_user_table where balance_sku_today_date= ?";

        return objSqliteDB.rawQuery(sdfdata, new String[]{String.valueOf(servercurrentdate)});
    }

    //.............................................................daily report............................

    public long daily_report(String uid_null,String Date,String token_key,String attendance_type,String attendance_time,
                             String logout_time,String h_meter,String start_meter,String end_meter,String Tvr,
                             String dly_exp_btn,String dly_exp_eat,String shop_count,String time_dly_exp,String daily_latitude,
                             String daily_longitude,String daily_current_date,String daily_current_time,String daily_mcc_mnc_lac,
                             String dly_mcc_mnc_lac_offinit,String offline_days_dif,String login_time_offinit,String logout_time_offinit){
        // Bound strictly by position: the first argument fills t_mode, the second str_jrny, and so
        // on to the 23rd, b_code, whatever the parameter names say.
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
        // Returns the rowid, or -1 if the insert fails.
        return daily_report_insert.executeInsert();
    }

    public long img_insert_daily_expense(String token,String path,String status,String date,
                                         String time,String compressedpath,String currdate){
        // Positional: token to image, path to time, status to imei, date to date, time to orderid,
        // compressedpath to image2, currdate to image3.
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
        // One beat by l_code, with l_code aliased to _id.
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
        // Names of the retailers on one beat, in table order.
        Cursor cursor = objSqliteDB.query("retailer_data_insert", new String[] {
                "c_name"
        }, "l_id=?", new String[]{String.valueOf(locationid)}, null, null, null);
        String as[];
        // No rows yields an empty array; otherwise the array is sized from getCount and filled row
        // by row.
        if(cursor.getCount() > 0)
        {
            as = new String[cursor.getCount()];
            int i = 0;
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
        // Every product name, with the same sizing rule as getAllItemFilter.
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

        // Removes notification rows with that id and returns the count.
        return objSqliteDB.delete("notification",  "id=?", new String[]{stoke_id});
    }
    public String getDealer(int dealer_id) {
        String dealerName =null;
        // dealer_id is an int pasted into the SQL. It is compared with the TEXT id column, and
        // SQLite applies the column's affinity, so 7 matches "7". Returns null when no dealer
        // matches.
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
        // retailer_id is aliased to _id for adapter use.
        String sql = "SELECT retailer_id as _id, retailer_name from damagereplaceretailer_datetable";
        return objSqliteDB.rawQuery(sql, new String[] {});
    }

    public Cursor get_allDamageProduct(String retailer_id){

        // One row per product name for the retailer, with quantity, mrp and value summed across
        // its damage rows.
        String sql = "SELECT damage_pid as _id, damage_name, SUM(damage_qty) as  damage_qty,SUM(damage_mrp) as damage_mrp,SUM(damage_value) as damage_value from damageproduct_datetable where damage_retailerid=? group by damage_name";
        return objSqliteDB.rawQuery(sql, new String[] {String.valueOf(retailer_id)});
    }
    public Cursor getAllDamagePRoduct(String retailer_id){
        String quary = "select * from damageproduct_datetable where damage_retailerid=?";
        return objSqliteDB.rawQuery(quary,new String[]{String.valueOf(retailer_id)});
    }
    public Cursor get_allDamageProduct_unsummed(String retailer_id){
        // Grouped like get_allDamageProduct but not summed, so each product shows the values of
        // one unspecified row of its group.
        String sql = "SELECT damage_pid as _id, damage_name, damage_qty as  damage_qty,damage_mrp as damage_mrp,damage_value as damage_value from damageproduct_datetable where damage_retailerid=? group by damage_name";
        return objSqliteDB.rawQuery(sql, new String[] {String.valueOf(retailer_id)});
    }
    public Cursor get_allReplaceProduct(String retailer_id){

        String sql = "SELECT replace_pid as _id, replace_name, replace_qty, replace_mrp, replace_value from replaceproduct_datetable where replace_retailerid=?";
        return objSqliteDB.rawQuery(sql, new String[] {String.valueOf(retailer_id)});
    }

    public Cursor get_tolalValue_Damage(String retailer_id){

        // One row holding the retailer's total damage value; NULL when the retailer has none.
        String sql = "SELECT SUM(damage_value) as damagetotalvalue from damageproduct_datetable where damage_retailerid= ?";
        return objSqliteDB.rawQuery(sql, new String[] {String.valueOf(retailer_id)});
    }

    public Cursor get_tolalValue_Replace(String retailer_id){

        String sql = "SELECT SUM(replace_value) as replacetotalvalue from replaceproduct_datetable where replace_retailerid= ?";
        return objSqliteDB.rawQuery(sql, new String[] {String.valueOf(retailer_id)});
    }

    public Cursor TotalReport(String date) {

        // One row: the day's booked sale total and the number of distinct products sold.
        String selectQuery = "select SUM(temp_pro_total_value) as totalsale , COUNT(DISTINCT temp_pro_child_name) as sku from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true'";

        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        return cursor1;
    }

    public Cursor getTotalActual(String date) {

        // Distinct beat and dealer pairs with a booked order that day.
        String selectQuery = "select  DISTINCT temp_pro_beatid as locationcode,  temp_pro_dealerid as dealercode  from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true'";

        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        return cursor1;
    }

    public String getCount(String currentdatefromtable) {

        String selectQuery = "select count(DISTINCT temp_pro_order_id) as orderid from tempdatastore where temp_pro_current_date=? AND  booked_order_type= 'true'";

        String orderid = "0";

        Cursor cursor = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(currentdatefromtable)});

        // COUNT never gives NULL, so the result is a number string, for example "0" on a day
        // without booked orders.
        if (cursor.moveToFirst()) {
            orderid = cursor.getString(cursor.getColumnIndex("orderid"));
        }

        return orderid;
    }

    public String today_prod_nonprod(String date){

        String id ="0";
        // Counts the day's lines with booked_order_type 'false', the visits without an order.
        String selectQuery = "select count(id) as id from tempdatastore where temp_pro_current_date = ? AND booked_order_type ='false'";

        Cursor cursor = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        if (cursor.moveToFirst()) {
            id = cursor.getString(cursor.getColumnIndex("id"));
        }

        return id;

    }

    public Cursor totalsku1(String date,String dealerid)
    {

        // One row of totals for one dealer on one date, covering booked and unbooked lines alike.
        String selectQuery = "select SUM(temp_pro_total_value) as totalsale ,SUM(temp_pro_qty)as totalqty , COUNT(DISTINCT temp_pro_child_name) as sku from tempdatastore where temp_pro_current_date= ? AND temp_pro_dealerid = ?";

        Cursor cursor1 = objSqliteDB.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(dealerid)});

        return cursor1;

    }

    //-------------------------------------------------Today Customer----------------------------

    public Cursor today_cust_products(String dateget,String retailerName) {

        // id is aliased to _id so the cursor can feed an adapter.
        String[] columns = {"(id) as _id", "temp_pro_child_name", "temp_pro_qty", "temp_pro_total_value"};

        // Placeholder rows named "Non Productive" are excluded. The retailerName argument is matched
        // against the retailer_name column.
        String where = "temp_pro_current_date=? AND retailer_name=? AND temp_pro_child_name!=?";

        String[] whereArgs = new String[] {dateget, retailerName,"Non Productive"};

        Cursor cursor = objSqliteDB.query("tempdatastore",columns,where,whereArgs,null,null,null);

        return cursor;
    }

    public Cursor checkPreviousOrderHeadersOfDate(String date) {

        // One row per order on that date. The non-grouped columns, such as temp_pro_total_value,
        // come from an unspecified line of the order.
        String select = "select temp_pro_order_id,temp_pro_dealerid,temp_pro_beatid,temp_pro_retailerid,booked_order_type,temp_pro_total_value,temp_pro_latitude,temp_pro_longitude,temp_pro_mcc_mnc_lac,temp_pro_current_date,temp_pro_current_time,remarks,delete_status from tempdatastore where temp_pro_current_date=? group by temp_pro_order_id";
        Cursor objCursor = objSqliteDB.rawQuery(select, new String[]{String.valueOf(date)});

        return objCursor;
    }

    public Cursor checkPreviousOrderLinesOfDate (String date) {

        // Every line of that date with its order id, so the caller can match lines to the header
        // rows above.
        String select = "select temp_pro_order_id,temp_pro_child_id,temp_pro_rate,temp_pro_qty,temp_pro_total_value,delete_status from tempdatastore where temp_pro_current_date=?";
        Cursor objCursor = objSqliteDB.rawQuery(select, new String[]{String.valueOf(date)});

        return objCursor;
    }

    public Cursor today_sku2(String select_current_date, String get_complete_result_for_saletime, String booked_order) {
        // SQLite ignores the (12,2) in DECIMAL and applies NUMERIC affinity, so a sum of 10.456
        // stays 10.456 rather than being rounded.
        String sql="select temp_pro_order_id  as _id, SUM(temp_pro_qty) as temp_pro_qty, Cast(SUM(temp_pro_total_value) as DECIMAL(12,2)) as temp_pro_total_value ,SUM(temp_pro_scheme) as temp_pro_scheme ," +
                "temp_pro_child_name from tempdatastore where temp_pro_current_date=? " +
                "AND temp_pro_retailerid = ? AND booked_order_type != ? group by temp_pro_child_id " +
                "order by  temp_pro_child_id";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime), String.valueOf(booked_order)});
    }
    public Cursor today_sku2_unsummed(String select_current_date, String get_complete_result_for_saletime, String booked_order) {
        // Grouped per product but not summed, so each row shows one unspecified line of that
        // product.
        String sql="select temp_pro_order_id  as _id, temp_pro_qty, temp_pro_total_value  ,temp_pro_scheme  ,temp_pro_child_name,temp_pro_pcs_qty from tempdatastore where temp_pro_current_date=? " +
                "AND temp_pro_retailerid = ? " +
                "AND booked_order_type != ? group by temp_pro_child_id " +
                "order by  temp_pro_child_id";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime), String.valueOf(booked_order)});
    }
    public Cursor get_all_grand_value(String select_current_date, String get_complete_result_for_saletime) {
        // One row of totals for the retailer on that date, leaving out unbooked lines.
        String sql="SELECT temp_pro_child_id  as _id, SUM(temp_pro_qty) as quantity, SUM(temp_pro_total_value) as totalsalerate, " +
                "SUM(temp_pro_scheme) as proscheme, SUM(temp_pro_pcs_qty) as pcs_quantity   from tempdatastore Where temp_pro_current_date=? AND temp_pro_retailerid=? " +
                "and booked_order_type != 'false'";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
    }
    public Cursor today_sku1(String select_current_date, String get_complete_result_for_saletime) {
        // One row per product name for a dealer's booked lines on that date, with quantity and
        // value summed.
        String sql="select (id) as _id , SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value , temp_pro_child_name from tempdatastore where temp_pro_current_date=? " +
                "AND temp_pro_dealerid = ? AND booked_order_type='true'" +
                " group by temp_pro_child_name order by temp_pro_child_name";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
    }
    public String getproduct_order_value(String edid) {
        String select_child_totalvalue="select temp_pro_total_value from tempdatastore where temp_pro_child_id=?";
        // Reads every line of the product across all orders; the last row's value is returned, ""
        // when none.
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
    public Cursor today_sku1_with_pcs(String select_current_date, String get_complete_result_for_saletime) {
        String sql="select (id) as _id ,SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value , temp_pro_child_name,SUM(temp_pro_pcs_qty) as temp_pro_pcs_qty from tempdatastore where temp_pro_current_date=? " +
                "AND temp_pro_dealerid = ? AND booked_order_type='true'" +
                " group by temp_pro_child_name order by temp_pro_child_name";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
    }
    public Cursor get_all_grand_sku2(String select_current_date, String get_complete_result_for_saletime) {
        // One row of totals for the dealer on that date, booked or not, including pieces.
        String sql_grand1="SELECT id  as _id, SUM(temp_pro_qty) as temp_pro_qty, SUM(temp_pro_total_value) as temp_pro_total_value," +
                " SUM(temp_pro_pcs_qty) as temp_pro_pcs_qty from tempdatastore Where temp_pro_current_date=? AND temp_pro_dealerid=?";

        return objSqliteDB.rawQuery(sql_grand1, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
    }
    public Cursor get_all_grand_sku(String select_current_date, String get_complete_result_for_saletime) {
        String sql="SELECT id  as _id, SUM(temp_pro_qty) as quantity, SUM(temp_pro_total_value) as totalsalerate, SUM(temp_pro_pcs_qty) as pcs_quantity " +
                "from tempdatastore Where temp_pro_current_date=? AND  temp_pro_dealerid=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
    }
    public Cursor today_dealerwisecust_recordAll(String select_current_date, String get_complete_result_for_saletime) {
        // Distinct retailer name, id and booked flag combinations, so a retailer with both booked
        // and unbooked lines appears twice.
        String sql="select distinct(retailer_name) , temp_pro_retailerid,booked_order_type  from tempdatastore where temp_pro_current_date=? AND temp_pro_dealerid = ?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
    }
    public Cursor today_dealerwisecust_record(String select_current_date, String get_complete_result_for_saletime) {
        // Only retailers with booked lines; a retailer whose rows differ only by name still
        // appears once per name.
        String sql="select distinct(retailer_name) , temp_pro_retailerid ,booked_order_type  from tempdatastore where temp_pro_current_date=? AND temp_pro_dealerid = ? AND  booked_order_type='true'";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(select_current_date),
                String.valueOf(get_complete_result_for_saletime)});
    }
    public Cursor getMTPConstants() {
        // Reads the three MTP settings from constants_flag.
        return objSqliteDB.rawQuery(
                "select mtpapproverequire, mtpextended, buffurdays from constants_flag", null);
    }
    public Cursor getTotalCountDsrSale(String todayDate) {
        // Number of distinct retailers with any line that day.
        String Query1 = "select count(Distinct(temp_pro_retailerid)) as totalretailer from tempdatastore where temp_pro_current_date = ?" ;
        return objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(todayDate)});
    }
    public Cursor getProductiveCountDsrSale(String todayDate) {
        // Retailers with at least one line that is not unbooked that day, the productive count.
        String Query1 = "select count(Distinct(temp_pro_retailerid)) as totalproductiveretailer from tempdatastore where temp_pro_current_date = ? and booked_order_type != 'false'" ;
        return objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(todayDate)});
    }
    public String getDealerNameOrEmpty(String dealer) {
        String Query1 = "select * from Dealer where id=?";
        Cursor cur = objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(dealer)});
        String dealerName = "";
        // Last matching dealer's name; "" when the id is unknown.
        if(cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                dealerName = cur.getString(cur.getColumnIndex("DealerName"));
            }
        }
        return dealerName;
    }
    public List<String> getAllTravelMode() {
        List<String> labels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM travelling_modes";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);
        // Names of the travelling modes in table order.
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
        // Ids in the same scan order as getAllTravelMode, so the two lists line up by index.
        if (cursor.moveToFirst()) {
            do {
                labels.add(cursor.getString(cursor.getColumnIndex("id")));
            } while (cursor.moveToNext());
        }
        return labels;
    }
    public String getBeatName(String beat) {
        String Query1 = "select * from location_data_insert_sale_table where l_code=?";
        // Last matching beat's name; "" when the code is unknown.
        Cursor cur = objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(beat)});
        String beatName = "";
        if(cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                beatName = cur.getString(cur.getColumnIndex("l_name"));
            }
        }
        return beatName;
    }
    public Cursor getProductsNotInOrder(String retailerid, String orderid) {
        // Products not yet on this retailer's order, with no category or division filter.
        String sql="select * from product_data_insert_sale_table where p_code not in ( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid=?" +
                " AND temp_pro_order_id=?)";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(retailerid), String.valueOf(orderid)});
    }
    /**
     * Products of a category that are not yet on the retailer's order and whose division appears
     * in the list; unlike the pasted IN lists elsewhere, each division is bound as an argument.
     */
    public Cursor getProductRegardingCategoryNotInOrderBoundDivisions(String categoryid, String retailerid, String orderid, String divisions) {
        // divisions is a comma-separated list; each entry is bound as a value of the IN clause
        List<String> args = new ArrayList<>();
        // The first three arguments match the three fixed placeholders ahead of the IN list, so
        // their order must follow the SQL.
        args.add(String.valueOf(categoryid));
        args.add(String.valueOf(retailerid));
        args.add(String.valueOf(orderid));
        StringBuilder placeholders = new StringBuilder();
        if (divisions != null) {
            for (String item : divisions.split(",")) {
                String trimmed = item.trim();
                // Entries left empty by input such as "A,,B" or a trailing comma are skipped, so
                // no empty placeholder is added.
                if (trimmed.isEmpty()) {
                    continue;
                }
                if (placeholders.length() > 0) {
                    placeholders.append(',');
                }
                placeholders.append('?');
                // Stripped of SQL quoting, so 'A' and A both bind as A.
                args.add(unquoteListItem(trimmed));
            }
        }
        // With null or empty divisions the list becomes IN (), which SQLite accepts and which
        // matches no row, so the cursor is empty.
        String sql="select * from product_data_insert_sale_table where categoryid=?" +
                " AND p_code not in ( SELECT temp_pro_child_id from tempdatastore WHERE temp_pro_retailerid=?" +
                " AND temp_pro_order_id=?)  AND product_Division IN (" + placeholders + ") order by  p_name";
        return objSqliteDB.rawQuery(sql, args.toArray(new String[0]));
    }
    /**
     * Turns one quoted SQL literal back into its value: 'A''B' becomes A'B. Unquoted text is
     * returned unchanged.
     */
    private static String unquoteListItem(String item) {
        // The length check keeps a lone ' from being treated as both the opening and closing
        // quote.
        if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
            return item.substring(1, item.length() - 1).replace("''", "'");
        }
        return item;
    }
    public Cursor getNonSyncDsrSale(String todayDate) {
        // Total value of the day's lines still at delete_status 0; NULL when none.
        String Query1 = "select SUM(temp_pro_total_value) as temp_pro_total_value from tempdatastore where temp_pro_current_date = ? and delete_status= 0" ;
        return objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(todayDate)});
    }
    public List<Map<String, String>> getAllDealer() {
        // One-entry maps from dealer name to dealer id, one per dealer, in table order.
        List<Map<String, String>> map_son = new ArrayList<>();
        Cursor  cur = objSqliteDB.rawQuery("SELECT id,DealerName from Dealer", null);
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
        // One-entry maps from beat name to beat code for the distributor's beats.
        Cursor  cur = objSqliteDB.rawQuery("SELECT * from location_data_insert_sale_table where dis_id=?",
                new String[]{String.valueOf(edit)});
        if(cur != null && cur.moveToFirst()) {
            do {
                Map<String, String> map_daughter = new HashMap<>();
                String code = cur.getString(cur.getColumnIndex("l_code"));
                String name = cur.getString(cur.getColumnIndex("l_name"));
                map_daughter.put(name, code);
                map_son.add(map_daughter);
            } while (cur.moveToNext());
        }
        return map_son;
    }
    public Cursor getLocationNotSelected(String edit) {
        String Query1 = "SELECT * from location_data_insert_sale_table where dis_id=?";
        return objSqliteDB.rawQuery(Query1, new String[]{String.valueOf(edit)});
    }

    public int getMtp_id() {
        int y = 0;
        // "limit 0,1" is offset 0 and count 1, so only the highest Root_plan_id is read; 0 is
        // returned when the plan is empty.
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
     * Updates the plan row whose Root_plan_id equals id_pass and returns the number changed, 0
     * when no such row exists.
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
        // Root_plan_id is not put into the values, so the row keeps its key.
        return objSqliteDB.update("Root_Plan", initialValues, "Root_plan_id=?",
                new String[]{String.valueOf(id_pass) });
    }
    public long dataInsert(Emp obj) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("Total_cell_value", obj.getTotal_cell_value());
        initialValues.put("Total_call",obj.getTotal_call());
        // The caller supplies the key. An id already in Root_Plan makes insert return -1.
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
     * Returns the Root_plan_id of the last plan row on that date, or 0 when the date has no plan.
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
        // rid is an int concatenated into the SQL; only rows still at delete_status 0 come back.
        String query1="SELECT * from Root_Plan where delete_status=0 AND Root_plan_id="+rid;
        return objSqliteDB.rawQuery(query1, null);
    }
    public Cursor select_Root_Plan() {
        String[] columns={"_id","date","distributor","beat","Total_call"};
        // Reads through viewRootPlan, which onCreate defines with Root_plan_id aliased to _id, so
        // the cursor can feed an adapter.
        return objSqliteDB.query("viewRootPlan", columns,"delete_status=?", new String[] { "0" }, null, null, null);
    }
    public long UpdateStatusofPrimarySale(String table_name,ContentValues cv,String pk) {
        // Updates every Primary_Sale row of that primary order and returns the count.
        return objSqliteDB.update(table_name,cv,"primary_order_id=?",new String[]{String.valueOf(pk)});
    }
    public Cursor getRootPlanbydate(String date_pd) {
        String sql="SELECT * from planned_datetable where  date=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date_pd)});
    }
    public Cursor getRootPlanbydateActual(String date_pd) {
        String sql="SELECT * from actual_datetable where  date=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date_pd)});
    }
    public Cursor getPlanned() {
        String query = "SELECT _id as _id, date,dealer  from planned_datetable";
        return objSqliteDB.rawQuery(query, new String[]{});
    }

    public Cursor ReportRetailer(String select_date,String select_retid) {
        String sql_grand1="select  retailer_name  ,temp_pro_child_name,temp_pro_qty,temp_pro_total_value, " +
                "temp_pro_scheme from tempdatastore where temp_pro_current_date= ?" +
                " AND  temp_pro_retailerid= ? AND booked_order_type='true'";
        return objSqliteDB.rawQuery(sql_grand1, new String[]{String.valueOf(select_date), String.valueOf(select_retid)});
    }
    public Cursor ReportDealer(String select_date,String select_dealid) {
        String sql_grand1="select  retailer_name  ,temp_pro_child_name,temp_pro_qty,temp_pro_pcs_qty ,temp_pro_total_value, " +
                "temp_pro_scheme from tempdatastore where temp_pro_current_date= ?" +
                " AND  temp_pro_dealerid= ? AND booked_order_type='true'";

        return objSqliteDB.rawQuery(sql_grand1, new String[]{String.valueOf(select_date), String.valueOf(select_dealid)});
    }

    public Cursor getActual(){
        String query = "SELECT dealer_id as _id, date from actual_datetable";
        return objSqliteDB.rawQuery(query, new String[]{});
    }
    public Cursor getNotification(){
        String query = "select * from notification where delete_status=0";
        return objSqliteDB.rawQuery(query, null);
    }
    public Cursor getNotificationtocheck2(){
        String query = "select * from notification group by id";
        return objSqliteDB.rawQuery(query, null);
    }
    public long UpdateNotificationsAsRead() {
        ContentValues cv = new ContentValues();
        // Stored as text "1" in the INTEGER flag column, where affinity turns it into 1.
        cv.put("flag","1");
        // Sets every flag-0 notification to 1 at once and returns how many changed. After this,
        // getNotificationtocheckUnread finds none until new flag-0 rows appear.
        return objSqliteDB.update("notification",cv,"flag=0",null);
    }
    public Cursor getNotificationtocheckUnread(){
        String query = "select * from notification where flag=0";
        return objSqliteDB.rawQuery(query, null);
    }
    public Cursor getNotificationtocheckAll(){
        String query = "select * from notification";
        return objSqliteDB.rawQuery(query, null);
    }
    /**
     * Same rows as getNotificationtocheckAll.
     */
    public Cursor getNotificationtocheck(){
        String query = "select * from notification";
        return objSqliteDB.rawQuery(query, null);
    }
    public long payment_collection2(int dealercode, int locationcode, long retailercode, String paymode, String amount, String bbranch
            , String chequeno, String chequedate, String transactionno, String transactiondate, String date, String time, String imei) {
        ContentValues paymentValues = new ContentValues();
        // The int and long codes are stored as text in the TEXT columns.
        paymentValues.put("dealercode2", dealercode);
        paymentValues.put("locationcode2", locationcode);
        paymentValues.put("retailercode2", retailercode);
        paymentValues.put("paymode2",paymode);
        paymentValues.put("amount2", amount);
        paymentValues.put("bbranch2",bbranch);
        paymentValues.put("chequeno2",chequeno);
        paymentValues.put("chequedate2",chequedate);
        paymentValues.put("transactionno2",transactionno);
        paymentValues.put("transactiondate2",transactiondate);
        paymentValues.put("date2",date);
        paymentValues.put("time2",time);
        paymentValues.put("imei2",imei);
        // Returns the rowid, or -1 on failure; delete_status starts at 0.
        return objSqliteDB.insert("Payment_Collection_Data", null, paymentValues);
    }
    public Cursor getCustomerCount(){
        String query = "select * from retailer_data_insert";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getRootPlandetail(String date) {
        // Every plan row on the date, including flagged ones.
        String query1="select * from Root_Plan where date=? ";
        return objSqliteDB.rawQuery(query1, new String[]{String.valueOf(date)});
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
        // Reads consultant_name, the same column getAllRetailerName returns.
        String selectQuery = "SELECT  * FROM consultantTableAutoComplete";
        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                labels.add(cursor.getString(cursor.getColumnIndex("consultant_name")));
            } while (cursor.moveToNext());
        }
        return labels;
    }
    public String getTotalActualvalue(String str) {
        String query1="select SUM(temp_pro_total_value) as totalsale  from tempdatastore where temp_pro_current_date= ? AND booked_order_type='true'";
        String totalvalue= "0";
        Cursor cur = objSqliteDB.rawQuery(query1, new String[]{String.valueOf(str)});
        // The aggregate always returns one row, so the "0" default is replaced, by null when no
        // booked line exists for the date.
        if(cur.moveToFirst()) {
            totalvalue = cur.getString(cur.getColumnIndex("totalsale"));
        }
        return totalvalue;
    }
    public String getDealerName(String dealerid) {
        String query="select DealerName  from  Dealer where id= ?";
        Cursor cur = objSqliteDB.rawQuery(query, new String[]{String.valueOf(dealerid)});
        // "No Name" stays when the dealer id is unknown.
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
    public String getLocationName(String locationid) {
        String query="select l_name  from  location_data_insert_sale_table  where l_code= ?";
        Cursor cur = objSqliteDB.rawQuery(query, new String[]{String.valueOf(locationid)});
        // "No Name" stays when the location code is unknown.
        String result = "No Name";
        if (cur.moveToFirst()) {
            result = cur.getString(cur.getColumnIndex("l_name"));
        }
        return result;
    }
    public Cursor get_user_reports() {
        // user_id is aliased to _id for the report list.
        String sql="SELECT user_id as _id, user_name, user_totalcalls, user_totalprodcalls," +
                " user_totalsalevalue, full_fill, user_beat_name  from user_table";
        return objSqliteDB.rawQuery(sql, new String[]{});
    }
    public String GetUserName(String der) {
        String ret = String.valueOf(der);

        String selectSQL[] = new String[]{"user_table_id as _id", "user_name"};
        Cursor cur = objSqliteDB.query("user_table", selectSQL, "user_id=?", new String[]{ret}, null, null, null);
        // Throws when no user_table row has that user_id, because getString runs on an empty
        // cursor.
        cur.moveToFirst();
        return cur.getString(cur.getColumnIndex("user_name"));
    }

    public String GetUserLocation(String user_id) {
        String str_user_id = String.valueOf(user_id);
        // Same lookup as GetUserName, returning user_beat_name; it throws the same way when the
        // user is missing.
        Cursor c = objSqliteDB.query("user_table", new String[]{"user_table_id as _id", "user_beat_name"}, "user_id=?", new String[]{str_user_id}, null, null, null);
        c.moveToFirst();
        return c.getString(c.getColumnIndex("user_beat_name"));

    }

    public Cursor get_user_sku_reports() {
        // One row per product name with quantity and sale value summed.
        return objSqliteDB.rawQuery("SELECT sku_user_id as _id, sku_user_productname, SUM(sku_user_quantity) as sku_user_quantity ,SUM(sku_user_totalsalerate )as sku_user_totalsalerate" +
                        " from sku_user_table GROUP BY sku_user_productname"
                , new String[]{});
    }

    public Cursor get_user_sku_reports_unsummed() {
        // Grouped by product but not summed; each row shows one unspecified row of its group,
        // including the pieces column.
        return objSqliteDB.rawQuery("SELECT sku_user_id as _id, sku_user_productname,sku_user_quantity as sku_user_quantity ,sku_user_totalsalerate as sku_user_totalsalerate, sku_user_quantity_pcs" +
                        " from sku_user_table GROUP BY sku_user_productname"
                , new String[]{});
    }


    public Cursor getAllSkuRetailerwise() {


        // cat_id is aliased to _id for adapter use.
        return objSqliteDB.rawQuery("SELECT cat_id as _id, catname_retailerwise from category_retailer_wise"
                , new String[]{});
    }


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


        // Returns the rowid, or -1 on failure. The int totals are stored in the INTEGER columns
        // and the rest as given.
        return objSqliteDB.insert("Daily_Sales_Report", null, cv);
    }


    public String getDebugStatus() {
        String status = "";
        Cursor cursor = objSqliteDB.rawQuery("select  debug_on from constants_flag", null);
        // On an empty constants_flag table getString throws, so this needs the flags to have been
        // stored.
        cursor.moveToFirst();
        status = cursor.getString(cursor.getColumnIndex("debug_on"));

        return status;
    }

    public long track_location(String date, String time, double lat, double lng, String net, String m_id, String g_status) {
        // Positional: net fills imei, m_id fills mcc_mnc_lac_cellId and g_status fills location;
        // lat and lng go in as doubles.
        track_statement.bindString(1, date);
        track_statement.bindString(2, time);
        track_statement.bindDouble(3, lat);
        track_statement.bindDouble(4, lng);
        track_statement.bindString(5, net);
        track_statement.bindString(6, m_id);
        track_statement.bindString(7, g_status);
        return track_statement.executeInsert();
    }

    public Cursor check_tracking() {
        // Tracking rows still at delete_status 0.
        return objSqliteDB.rawQuery("select * from track_location where delete_status=0", null);
    }

    public Cursor getIdMini() {
        // Oldest schedule row not yet marked done, status 0.
        String query = "select id,t1 from trcking_time_master where status=0 order by id ASC limit 0,1 ";
        return objSqliteDB.rawQuery(query, null);
    }

    public Cursor getLastLatLong(String date) {
        // The earliest row of that day by its date column.
        String sql = "select lat,lng from track_location where track_date=? order by date ASC limit 0,1 ";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
    }


    public Cursor getAllSchemeType(String ProductId) {
        // All schemes of one product.
        String sql = "select *  from SCHEME_TYPE where  product_id=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(ProductId)});
    }


    public List<String> getAllProductName() {
        List<String> ProductName = new ArrayList<String>();

        String selectQuery = "SELECT  product_name FROM product_sort_table";

        Cursor cursor = objSqliteDB.rawQuery(selectQuery, null);

        // Product names in table order; getAllProductID reads the same table for ids.
        if (cursor.moveToFirst()) {
            do {
                ProductName.add(cursor.getString(cursor.getColumnIndex("product_name")));
            } while (cursor.moveToNext());
        }

        return ProductName;
    }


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
        // Exact name match; an empty cursor means the name is unknown.
        String sql = "select p_name from product_data_insert_sale_table where p_name = ? ";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(productname)});
    }


    public String getLastTrack() {
        String t = "";
        // t1 of the newest schedule row; "" when the table is empty.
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
        // Newest schedule row marked done, status 1; 0 when none exists.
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
        return objSqliteDB.delete("track_location", null, null);
    }

    public int getUserid() {
        // Reads the first login row; with no row getInt throws, so a login must have been stored.
        Cursor userIdCursor = objSqliteDB.rawQuery("select  user_id from UserName_Return", null);
        userIdCursor.moveToFirst();
        return userIdCursor.getInt(userIdCursor.getColumnIndex("user_id"));
    }

    public Cursor getuserdetails() {
        // Reassigns the shared connection before reading the login rows.
        objSqliteDB = objOpenHelper.getReadableDatabase();
        return objSqliteDB.rawQuery("SELECT * from UserName_Return", null);
    }

    public Cursor checkPreviousprimaryproduct(String grp_id, String primaryorderId) {
        // Primary lines of one group and product pair within a primary order.
        String sql = "SELECT * from Primary_Sale  where primary_grpId_childId=? AND primary_order_id =?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(grp_id), String.valueOf(primaryorderId)});
    }

    public void previousdatadelete(String grp_id, String primaryorderId) {
        // Removes those lines ahead of a fresh write; no count is returned.
        String sql = "DELETE from Primary_Sale WHERE primary_grpId_childId=? AND primary_order_id=?";
        objSqliteDB.execSQL(sql, new Object[]{String.valueOf(grp_id), String.valueOf(primaryorderId)});
    }

    public int checkuserfillanyPrimarySaleproduct(String primaryOrderId) {
        int countVal = 0;
        String sql = "select * from Primary_Sale where primary_order_id=?";
        Cursor c = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(primaryOrderId)});
        // 0 means the primary order has no lines yet.
        countVal = c.getCount();
        return countVal;
    }

    public int deleteNonbookedPrimarySaleOrder(String tableName, String orderId, String primaryorderstatus) {
        // Deletes the order's lines with that status from the named table.
        return objSqliteDB.delete(tableName, "primary_order_id=? AND primary_order_status =?", new String[]{String.valueOf(orderId), String.valueOf(primaryorderstatus)});
    }

    public Cursor checkChildViewProduct(String grp_id, String balanceorderId) {
        // Balance lines of one group and product pair within a balance order; same query as
        // checkPreviousBalanceStockproduct.
        String sql = "SELECT * from Balance_Stock  WHERE balance_grpID_childId=? AND balance_order_id=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(grp_id), String.valueOf(balanceorderId)});
    }

    public Cursor getFocusProducts() {
        // Products whose focus column equals 1.
        return objSqliteDB.rawQuery("select    * from product_data_insert_sale_table where focus=1", null);
    }

    public Cursor checkPreviousBalanceStockproduct(String grp_id, String balanceorderId) {
        String sql = "SELECT * from Balance_Stock  WHERE balance_grpID_childId=? AND balance_order_id=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(grp_id), String.valueOf(balanceorderId)});
    }

    public Cursor checkPreviousData(String fulfill_current_date) {
        // Beat ids of every line on that date, one per line.
        String sql = "select temp_pro_beatid from tempdatastore where temp_pro_current_date=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(fulfill_current_date)});
    }


    public void previousBalanceStockdatadelete(String grp_id, String balanceorderId) {
        String sql = "DELETE from Balance_Stock WHERE balance_grpID_childId =? AND balance_order_id=?";
        objSqliteDB.execSQL(sql, new Object[]{String.valueOf(grp_id), String.valueOf(balanceorderId)});
    }

    public int deleteBalnckStock_ChildData(String tableName, String orderId, String balcnestockGroup_child_position, String Orderg) {
        // Arguments map in order to balance_order_id, balance_remove_unique_id and
        // balance_grpID_childId. balance_remove_unique_id holds the value UpdateColumn stamped.
        return objSqliteDB.delete(tableName, "balance_order_id =?  AND balance_remove_unique_id " + "=?" + " AND " + "balance_grpID_childId" + " =?", new String[]{orderId, balcnestockGroup_child_position, Orderg});
    }

    public int checkuserfillanyBalanckStockproduct(String balancestockOrderId) {
        int countVal = 0;
        String sql = "select * from Balance_Stock where balance_order_id=?";
        // 0 means the balance order has no lines yet.
        Cursor c = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(balancestockOrderId)});
        countVal = c.getCount();
        return countVal;
    }

    /** An order's Balance_Stock rows under the column names NextPrimary's grid reads. */
    public Cursor getBalanceStockPreview(String balancestockOrderId) {
        return objSqliteDB.rawQuery("select rowid as _id, balance_product_code_ as prodcode, balance_product_name as product_name, balance_cases as qty, "
                + "balance_pieces as scheme_value, balance_dealer_id as dealer_id from Balance_Stock where balance_order_id=?", new String[]{balancestockOrderId});
    }

    /** An order's Primary_Sale rows under the column names NextPrimary's grid reads. */
    public Cursor getPrimarySalePreview(String primaryOrderId) {
        return objSqliteDB.rawQuery("select rowid as _id, primary_product_code as prodcode, primary_product_name as product_name, primary_cases as qty, "
                + "primary_pieces_scheme as scheme_value, primary_dealer_id as dealer_id from Primary_Sale where primary_order_id=?", new String[]{primaryOrderId});
    }


    public int deleteNonbookedBalanceStockOrder(String tableName, String orderId, String status) {
        // Deletes the balance order's lines with that status.
        return objSqliteDB.delete(tableName, "balance_order_id =?  AND balance_order_status =?", new String[]{orderId, status});
    }

    public Cursor getRetailerLatlong1(String c_id) {
        Cursor cursor = null;

        try {
            // Full retailer row by c_code; null when the query throws.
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
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(balance_product_code)});

    }

    public Cursor getMRPandBasePrice(String productCode) {
        String sql = "select * from product_data_insert_sale_table where p_code=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(productCode)});

    }

    public Cursor get_Stock_value(String orderId) {
        String sql = "select * from tempdatastore where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(orderId)});
    }

    public Cursor get_Stock_value2(String orderId) {
        // Reads damage_replace_table by its temp_dam_order_id column.
        String sql = "select * from damage_replace_table where temp_dam_order_id=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(orderId)});
    }

    public Cursor get_Stock_value1(String orderId) {
        String sql = "select * from tempdatastore where temp_pro_order_id=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(orderId)});
    }

    public Cursor sync_daily_report(String tablename) {
        // The concatenation builds daily_status='0', and the named table must have that column.
        String sql = "select * from " + tablename + " where daily_status" + "=" + "'" + 0 + "'";
        return objSqliteDB.rawQuery(sql, null);
    }


    public Cursor sync_get_attendence(String tablename) {
        // Builds delete_status='0' against the named table.
        String sql = "select * from " + tablename + " where delete_status" + "=" + "'" + 0 + "'";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor getCompetitors() {

        // compititor_id is aliased to _id for adapter use.
        String select_quary = "Select compititor_id as _id,compititor_name from competitor";
        return objSqliteDB.rawQuery(select_quary, null);
    }
    public void deleteCompititor(){
        objSqliteDB.delete("competitor",null,null);
    }

    public int deleteAllGeoFancingTableData() {
        return objSqliteDB.delete("geo_fancing_table", null, null);
    }


    public Cursor getLatLongOfAllDealer_AND_Retailer() {

        return objSqliteDB.rawQuery("select * from geo_fancing_table ", null);
    }

    public int checkId_inGeoTableforstatuswise(String dealerId, String status) {

        // Counts time rows of a dealer or retailer with the given status; 0 means none.
        String query = "select * from geofancing_timedetails_table where dealer_and_retailer_id=? AND status=?";
        Cursor c = objSqliteDB.rawQuery(query, new String[]{String.valueOf(dealerId), String.valueOf(status)});
        return c.getCount();

    }

    public long updateGeoTableforstatuswise(ContentValues cv, String dealerId, String status) {
        // Updates the time rows of that dealer or retailer with that status and returns the count.
        return objSqliteDB.update("geofancing_timedetails_table", cv, "dealer_and_retailer_id=? AND status=?", new String[]{dealerId, status});
    }

    public Cursor juniorsaledata(String uid, String totalvale) {
        String query = "select user_id,user_totalsalevalue from user_table where user_id=?" +
                " AND " + "user_totalsalevalue=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(uid), String.valueOf(totalvale)});
    }

    public Cursor juniorsaledata1(String uid) {
        String query = "select user_id,user_totalsalevalue from user_table where user_id=?";
        return objSqliteDB.rawQuery(query, new String[]{String.valueOf(uid)});
    }

    public Cursor check_geoFancing_data() {
        // Rows still at delete_status 0 whose status is 2.
        return objSqliteDB.rawQuery("select * from geofancing_timedetails_table" + " where " + "delete_status=" + 0 + " AND status=2", null);
    }

    public int checkRetailerLat_Long(String c_code) {
        String strquary = "select * from geo_fancing_table where dealer_and_retailer_id=?";
        // 0 means no geofence row exists for that code.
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
        // Last matching distributor id for the beat; "" when the beat is unknown. The cursor is
        // closed here.
        String query = "select dis_id from location_data_insert_sale_table where l_code=?";
        Cursor locationCursor = objSqliteDB.rawQuery(query, new String[]{String.valueOf(locationId)});
        if (locationCursor.getCount() > 0) {
            if (locationCursor.moveToFirst()) {
                do {
                    value = locationCursor.getString(locationCursor.getColumnIndex("dis_id"));
                } while (locationCursor.moveToNext());
            }
        }
        locationCursor.close();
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
        // Counts distinct retailer names on the beat, returned as a number string.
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
        // Damage lines of one group and product pair within a damage order.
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
        // 0 means the damage order has no lines yet.
        Cursor c = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(damageOrderId)});
        countVal = c.getCount();
        return countVal;
    }


    public int deleteNonbookedDamageProduct(String tableName, String orderId, String status) {
        // Deletes the damage order's lines with that status.
        return objSqliteDB.delete(tableName, "damage_order_id =?  AND damage_order_status =?", new String[]{orderId, status});
    }

    public Cursor getRootPlan1(String date) {

        objSqliteDB = objOpenHelper.getReadableDatabase();
        // Root plan ids on the date, skipping flagged rows.
        String sql = "SELECT Root_plan_id from Root_Plan where delete_status=0 AND date= ?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
    }

    public Cursor checkforsyncupdate() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        // A row with status 1 means an update flag was stored by insertstatusofsyncdata and not
        // yet cleared.
        String sql = "SELECT * from check_for_update_data where update__data_status=1";
        return objSqliteDB.rawQuery(sql, null);
    }

    public Cursor checkfordailyreportingsyncupdate() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        String sql = "SELECT * from CHECK_FOR_DAILY_REPORTING_UPDATE_DATA where update__data_status=1";
        return objSqliteDB.rawQuery(sql, null);
    }

    public long insertstatusofsyncdata() {
        objSqliteDB = objOpenHelper.getWritableDatabase();
        ContentValues dataToInsert = new ContentValues();
        // Adds one flag row; deletestatusofsyncdata clears them all.
        dataToInsert.put("update__data_status", 1);
        return objSqliteDB.insert("check_for_update_data", null, dataToInsert);
    }

    public long insertstatusofdailyreportingsyncdata() {
        objSqliteDB = objOpenHelper.getWritableDatabase();
        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put("update__data_status", 1);
        // Same flag mechanism for the daily-reporting table.
        return objSqliteDB.insert("CHECK_FOR_DAILY_REPORTING_UPDATE_DATA", null, dataToInsert);
    }

    public long deletestatusofsyncdata() {
        objSqliteDB = objOpenHelper.getReadableDatabase();
        // Runs the delete on the connection getReadableDatabase returns, normally the writable
        // one, and returns the rows removed.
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

        // Number of attendance rows for the date; 0 means none was recorded.
        return cursor.getCount();

    }

    public Cursor getdatecount(String date) {

        String sql = "Select * from attendance_store_table Where attn_date=?";
        return objSqliteDB.rawQuery(sql, new String[]{String.valueOf(date)});
    }


    public Cursor check_attendance(String current_date) {
        String sql = "select * from attendance_store_table where attn_date=?";
        Cursor cursor = objSqliteDB.rawQuery(sql, new String[]{String.valueOf(current_date)});

        // getCount fills the cursor so the query has already run when it is returned.
        cursor.getCount();
        return cursor;

    }


    public int getcount(String tablename) {
        // tablename is pasted in and must have a daily_status column.
        String sql = "select * from " + tablename + " where daily_status=0";
        Cursor c = objSqliteDB.rawQuery(sql, null);
        return c.getCount();
    }

    public Cursor getuserpass() {
        return objSqliteDB.rawQuery("select  * from UserName_Return", null);
    }

    public Cursor getBeatList() {
        return objSqliteDB.rawQuery("select  * from beat_insert_table", null);

    }


    public Cursor getApprovalList() {
        return objSqliteDB.rawQuery("select  * from retailer_approve_table", null);
    }

    public String getRetailerNameByCode(String code) {

        String name = "";

        String selectTemp = "select  c_name from retailer_data_insert where c_code=?";
        // Last matching retailer name; "" when the code is unknown.
        Cursor cursorTemp = objSqliteDB.rawQuery(selectTemp, new String[]{String.valueOf(code)});
        if (cursorTemp != null && cursorTemp.getCount() > 0) {
            while (cursorTemp.moveToNext()) {
                name = cursorTemp.getString(cursorTemp.getColumnIndex("c_name"));
            }

        }
        return name;
    }

    public long MakingPreviousToCurrent_OrderByFulfillingId(String table, ContentValues cv, String old_order_id, String retailerId) {
        // Rewrites detail rows of the old fulfilling order for one retailer with the values in cv.
        return objSqliteDB.update(table, cv, "fulfillingOrderId=? AND RetailerId=?", new String[]{String.valueOf(old_order_id), String.valueOf(retailerId)});
    }

    public long MakingPreviousToCurrent_OrderByFulfillQty(String table, ContentValues cv, String old_order_id, String retailerId) {
        // Matches lines whose fulfillQty equals the first id argument, for one retailer, in the
        // named table.
        return objSqliteDB.update(table, cv, "fulfillQty=? AND temp_pro_retailerid=?", new String[]{String.valueOf(old_order_id), String.valueOf(retailerId)});
    }

    public long UpdateFulfillRetailerLines(String table, ContentValues cv, String orderId, String retailerID) {
        // Updates FulfillmentTempDataStore rows where temp_pro_new_order_id equals orderId and
        // temp_pro_retailerid equals retailerID.
        return objSqliteDB.update("FulfillmentTempDataStore", cv, "temp_pro_new_order_id=? AND temp_pro_retailerid=?", new String[]{String.valueOf(orderId), String.valueOf(retailerID)});
    }


    public Cursor checkCounterSaleAvailable() {
        // One isr_date per ISR line; an empty cursor means nothing is stored.
        String query = "select isr_date from ISR_Detail";
        return objSqliteDB.rawQuery(query, null);
    }


    /**
     * Creates the schema on first open and migrates older stored versions; used only through
     * objOpenHelper.
     */
    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            // Same name and version as DATABASE_NAME and DATABASE_VERSION, given as literals.
            super(context,  "baseproduct.objSqliteDB", null, 5);
        }

        /**
         * Runs once, on a new install, and builds the version-5 schema: the CREATE constants of this
         * class, the two tables onUpgrade also creates, and one table for every other name the code
         * reads or writes, with the columns its inserts, updates and queries name. Columns are TEXT
         * except the ids SQLite fills and the status flags that rows start at 0.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // The CREATE constants come first. Their order does not matter, except that the view
            // at the end needs Root_Plan to exist.
            db.execSQL(Root_Plan_table);
            db.execSQL(CreateCallWiseReportingtable);
            db.execSQL(LOGIN_check_status_tabel);
            db.execSQL(Daily_Sales_Report_table);
            db.execSQL(RetailerTableNew);
            db.execSQL(Payment_Collection_Data_table);
            db.execSQL(createTotalFulFillmentTable);
            db.execSQL(create_JarReturn_TABLE);
            db.execSQL(createFullfillmentReportRetailerTable);
            db.execSQL(createFullfillmentReportProductTable);
            db.execSQL(createdailyExpenseNewTable);
            db.execSQL(createdailyExpenseImageNewTable);
            db.execSQL(createFulFillmentReportTotalTable);
            db.execSQL(createTotalFulFillmentTable1);
            db.execSQL(createDetailFulfillmentTable);
            db.execSQL(createFulfillmentTempDataStore);
            db.execSQL(createCounterSale_TABLE);
            db.execSQL(createAppDelivery_TABLE);
            db.execSQL(createDailyReportingTable);
            db.execSQL(createRETAILERLATANDLONG_TABLE);
            db.execSQL(createFlightModeOnOffTable);
            db.execSQL("CREATE TABLE non_productive_list (id INTEGER PRIMARY KEY AUTOINCREMENT, lid Text, name Text)");
            db.execSQL("create table primarysale_packtype_table(id INTEGER primary key Autoincrement,packtypeId TEXT,packtypeName TEXT);");
            db.execSQL("create table actual_datetable(_id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,dealer TEXT," +
                    "dealer_id TEXT,location TEXT,remarks TEXT,status TEXT,tfrom TEXT,tmode TEXT,totalcalls TEXT," +
                    "totaldistance TEXT,totalsale TEXT,tto TEXT)");
            // No key is declared, so several rows may share an attn_id, and deleteAllAttandance
            // removes them together.
            db.execSQL("create table attendance_store_table(attn_id TEXT,work_status TEXT,remark TEXT," +
                    "attn_time TEXT,attn_date TEXT,imei TEXT,lat TEXT,lng TEXT,check_mcc_mnc_lac_cellId TEXT," +
                    "image TEXT,orderid TEXT,location TEXT,working_with TEXT,daily_newsearching TEXT," +
                    "daily_workingwith TEXT,daily_remark TEXT,daily_status TEXT,images_status TEXT," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table attn_status_table(attn_status TEXT,id TEXT)");
            db.execSQL("create table balance_sku_user_table(balance_manu_date TEXT,balance_sku_dealer_id TEXT," +
                    "balance_sku_order_id TEXT,balance_sku_today_date TEXT,balance_sku_user_id TEXT," +
                    "balance_sku_user_productname TEXT,balance_sku_user_quantity TEXT," +
                    "balance_sku_user_scheme TEXT)");
            // balance_remove_unique_id starts as 'false', the marker UpdateColumn looks for when
            // stamping rows.
            db.execSQL("create table Balance_Stock(address TEXT,balance_cases TEXT,balance_catagory_id TEXT," +
                    "balance_catagory_name TEXT,balance_current_date TEXT,balance_current_time TEXT," +
                    "balance_dealer_id TEXT,balance_grpID_childId TEXT,balance_manuf_date TEXT," +
                    "balance_order_id TEXT,balance_pieces TEXT,balance_product_code_ TEXT," +
                    "balance_product_name TEXT,balance_total_value TEXT,imei TEXT,lat TEXT,lng TEXT," +
                    "mcc_mnc_lac_cellId TEXT,ss_id TEXT,balance_remove_unique_id TEXT DEFAULT 'false'," +
                    "image_status TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table balance_user_table(balance_user_table_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "balance_dealer_id TEXT,balance_dealer_name TEXT,balance_user_designation TEXT," +
                    "balance_user_id TEXT,balance_user_name TEXT)");
            db.execSQL("create table beat_insert_table(b_code TEXT,b_name TEXT,beat_type TEXT,dis_id TEXT)");
            db.execSQL("create table callWise_img(c_code TEXT,c_img TEXT,l_id TEXT,time TEXT,imei TEXT," +
                    "date TEXT)");
            db.execSQL("create table category_retailer_wise(cat_id TEXT,catname_retailerwise TEXT)");
            db.execSQL("create table CHECK_FOR_DAILY_REPORTING_UPDATE_DATA(update__data_status TEXT)");
            db.execSQL("create table check_for_update_data(update__data_status TEXT)");
            // image_status defaults to 0, which getImgCountCheckout selects.
            db.execSQL("create table check_out(image_status Integer DEFAULT 0,check_out TEXT,date TEXT,imei TEXT," +
                    "lat TEXT,loc TEXT,order_id TEXT,time TEXT,user_image Text,remarks TEXT," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table competitor(compititor_id TEXT,compititor_name TEXT)");
            db.execSQL("create table competitors(date TEXT,time TEXT,image TEXT,order_id TEXT,scheme_details TEXT," +
                    "retails_price_list TEXT,details_product TEXT,routine_id TEXT,images_status Integer DEFAULT 0," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table Compittior_Table(company_id TEXT,retailer_id TEXT,dealer_id TEXT," +
                    "sale_value TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table complaint_table(imei TEXT,date TEXT,time TEXT,feedback_from TEXT," +
                    "complaint_type TEXT,dealer_retailer_id TEXT,message TEXT,image TEXT,order_id TEXT," +
                    "role_id TEXT,images_status Integer DEFAULT 0,delete_status Integer DEFAULT 0)");
            db.execSQL("create table complaint_types(com_Id TEXT,com_name TEXT)");
            db.execSQL("create table constants_flag(buffurdays TEXT,callwisereporting TEXT,debug_on TEXT,id TEXT," +
                    "mtpapproverequire TEXT,mtpextended TEXT,person_cityid TEXT,person_cityname TEXT," +
                    "person_fullname TEXT,personrole TEXT,salessummry TEXT,trackatsale TEXT,userId TEXT)");
            db.execSQL("create table constants_tracking(id TEXT,time TEXT)");
            db.execSQL("create table consultantTableAutoComplete(consultant_name TEXT)");
            db.execSQL("create table cust_img(retailer_id TEXT,c_img TEXT,l_id TEXT,time TEXT,imei TEXT," +
                    "date TEXT)");
            db.execSQL("create table customer_store_table(retailer_id TEXT,d_code TEXT,l_code TEXT,c_name TEXT," +
                    "contact_name TEXT,c_mob TEXT,create_date TEXT,create_time TEXT,imei TEXT,pin TEXT,e_mail TEXT," +
                    "outlettype TEXT,tin TEXT,lat TEXT,longi TEXT,imagename TEXT,mcc_mnc_lac_cellId TEXT," +
                    "adres_str TEXT,customer_type TEXT,geo_address TEXT,comValue TEXT,track_address TEXT," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table daily_report_store_table(t_mode TEXT,str_jrny TEXT,end_jrny TEXT," +
                    "total_calls TEXT,ta_exp TEXT,da_exp TEXT,misc_exp TEXT,total_exp TEXT,daily_report_date TEXT," +
                    "time TEXT,imei TEXT,orderid TEXT,image TEXT,image2 TEXT,image3 TEXT,other_postage TEXT," +
                    "other_telecom TEXT,lat TEXT,longitude TEXT,address TEXT,mcc_mnc_lac_cellId TEXT," +
                    "hotelrent TEXT,b_code TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table daily_reporting(id TEXT,new_searching TEXT)");
            db.execSQL("create table daily_reporting_new(beat_name TEXT,distributor_name TEXT,job_function TEXT," +
                    "super_stokiest_name TEXT,town_name TEXT,user_name_deg TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table DailyReporting_Routine_Master(did TEXT,name TEXT)");
            db.execSQL("create table damage123(temp_dam_orderstatus TEXT,temp_dam_qty TEXT," +
                    "temp_dam_total_value TEXT,booked_order_type TEXT,temp_dam_current_date TEXT," +
                    "temp_dam_current_time TEXT,temp_dam_latitude TEXT,temp_dam_longitude TEXT," +
                    "temp_dam_mcc_mnc_lac TEXT,temp_dam_retailer_name TEXT,temp_dam_order_id TEXT," +
                    "temp_dam_dealerid TEXT,temp_dam_child_id TEXT,temp_dam_rate TEXT,temp_dam_child_name TEXT," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table Damage_Product(damage_order_status TEXT,damage_catagory_id TEXT," +
                    "damage_catagory_name TEXT,damage_current_date TEXT,damage_current_time TEXT," +
                    "damage_dealer_id TEXT,damage_order_id TEXT,damage_product_code TEXT,damage_product_mrp TEXT," +
                    "damage_product_name TEXT,damage_product_quantity TEXT,damage_product_sale_value TEXT," +
                    "imei TEXT,damage_grpID_childId TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table damage_replace_table(d_code TEXT,l_code TEXT,c_code TEXT,reason_exc TEXT," +
                    "p_code TEXT,p_qty TEXT,p_mrp TEXT,p_value TEXT,orderid TEXT,damage_value TEXT,time TEXT," +
                    "date TEXT,imei TEXT,returnVal TEXT,temp_dam_order_id TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table damageproduct_category_table(category_id TEXT,category_name TEXT)");
            db.execSQL("create table damageproduct_data_insert_sale_table(id TEXT,p_code TEXT,p_name TEXT," +
                    "rate TEXT)");
            db.execSQL("create table damageproduct_datetable(damage_mrp TEXT,damage_name TEXT,damage_pid TEXT," +
                    "damage_qty TEXT,damage_retailerid TEXT,damage_value TEXT)");
            db.execSQL("create table damagereplaceretailer_datetable(retailer_id TEXT,retailer_name TEXT)");
            db.execSQL("create table Dealer(DealerName TEXT,dealer_division TEXT,id TEXT,product_division TEXT," +
                    "ss_id TEXT,stock_status TEXT)");
            db.execSQL("create table dealer_data_insert_sale_table(id INTEGER PRIMARY KEY AUTOINCREMENT)");
            db.execSQL("create table dealer_ss(ss_id TEXT,ss_name TEXT)");
            db.execSQL("create table feedback_from(feed_Id TEXT,feed_name TEXT)");
            db.execSQL("create table field_experience(filed_experience TEXT,id TEXT)");
            db.execSQL("create table geo_fancing_table(dealer_and_retailer_id TEXT,latitude TEXT,longitude TEXT," +
                    "name TEXT,role TEXT)");
            db.execSQL("create table geofancing_timedetails_table(exit_time TEXT,status TEXT,current_date TEXT," +
                    "dealer_and_retailer_id TEXT,enter_time TEXT,role TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table gift_table(Customer TEXT,gift TEXT,gift_id TEXT,orderId TEXT,quantity TEXT," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table gifts(gift TEXT,gift_id TEXT)");
            db.execSQL("create table hr_feedback(id INTEGER PRIMARY KEY AUTOINCREMENT,message TEXT,date TEXT," +
                    "time TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table image_daily_expense(image TEXT,time TEXT,imei TEXT,date TEXT,orderid TEXT," +
                    "image2 TEXT,image3 TEXT)");
            db.execSQL("create table ISR(DealerName TEXT,id TEXT)");
            db.execSQL("create table ISR_Detail(product_qty TEXT,calculate_value TEXT,Productive_call TEXT," +
                    "dealer_id TEXT,isr_child_id TEXT,isr_date TEXT,isr_group_id TEXT,isr_order_id TEXT," +
                    "isr_sale_value TEXT,price_value TEXT,product_category TEXT,product_name TEXT,total_call TEXT," +
                    "isr_orderstatus TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table lasttimesyncdateandtime(date TEXT,time TEXT,image_status TEXT," +
                    "daily_status TEXT)");
            db.execSQL("create table location_data_insert_sale_table(beat_type TEXT,dis_id TEXT,l_code TEXT," +
                    "l_name TEXT)");
            db.execSQL("create table marital_status_table(id TEXT,marital_status TEXT)");
            db.execSQL("create table market_working_product_launching(call_made_day TEXT,date TEXT,newproduct TEXT," +
                    "orderid TEXT,outlet_made TEXT,productive_call_day TEXT,productive_call_outlet TEXT," +
                    "productivity_day TEXT,productivity_outlet TEXT,routine_id TEXT,time TEXT," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table monthly_journey_cycle_meet(call_made_individual1 TEXT," +
                    "call_made_individual2 TEXT,call_made_individual3 TEXT,call_made_productive1 TEXT," +
                    "call_made_productive2 TEXT,call_made_productive3 TEXT,call_made_productivity1 TEXT," +
                    "call_made_productivity2 TEXT,call_made_productivity3 TEXT,category_check TEXT," +
                    "category_individual TEXT,comi TEXT,date TEXT,focus_product TEXT,goly TEXT," +
                    "last_month_analysis TEXT,meet_conduct_at TEXT,new_outlet_made1 TEXT,new_outlet_made2 TEXT," +
                    "new_outlet_made3 TEXT,new_outlet_made_productive1 TEXT,new_outlet_made_productive2 TEXT," +
                    "new_outlet_made_productive3 TEXT,new_outlet_made_productivity1 TEXT," +
                    "new_outlet_made_productivity2 TEXT,new_outlet_made_productivity3 TEXT,orderid TEXT," +
                    "routine_id TEXT,se_name_individual TEXT,se_name_outlet TEXT,so_name_individual TEXT," +
                    "so_name_outlet TEXT,sp_name_individual TEXT,sp_name_outlet TEXT,time TEXT," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table new_track(date TEXT,gps TEXT,lati TEXT,location TEXT,longi TEXT," +
                    "mcc_mnc_cell_id TEXT,time TEXT,delete_status Integer DEFAULT 0)");
            // flag starts at 0, which getNotificationtocheckUnread selects until
            // UpdateNotificationsAsRead sets it to 1.
            db.execSQL("create table notification(flag Integer DEFAULT 0,date TEXT,id TEXT,image_path TEXT," +
                    "image_type TEXT,msg TEXT,time TEXT,title TEXT,fileUrl TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table outlets(id TEXT,outlet_names TEXT)");
            db.execSQL("create table ownership_type(id TEXT,ownership_type TEXT)");
            db.execSQL("create table participation_at_promotional(date TEXT,orderid TEXT,remarks TEXT," +
                    "routine_id TEXT,time TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table phone_status(date TEXT,id TEXT,status TEXT,time TEXT," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table planned_datetable(_id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,dealer TEXT," +
                    "dealer_id TEXT,location TEXT,remarks TEXT,status TEXT,tfrom TEXT,tmode TEXT,totalcalls TEXT," +
                    "totaldistance TEXT,totalsale TEXT,tto TEXT)");
            // images_status defaults to 0 as text, which getImgCountPrimarySale matches with '0'.
            db.execSQL("create table Primary_Sale(images_status Text DEFAULT 0,primary_cases TEXT," +
                    "primary_catagory_id TEXT,primary_catagory_name TEXT,primary_current_date TEXT," +
                    "primary_current_time TEXT,primary_dealer_id TEXT,primary_order_id TEXT,primary_pieces TEXT," +
                    "primary_pro_case_value TEXT,primary_product_code TEXT,primary_product_name TEXT," +
                    "primary_rate TEXT,primary_total_value TEXT,primary_order_status TEXT,pack_size Text," +
                    "pack_type_id Text,primary_grpId_childId TEXT,primary_pieces_scheme Text,total_amount Text," +
                    "payment_mode Text,image Text,remarks Text,delete_status Integer DEFAULT 0)");
            db.execSQL("create table product_category_table(category_id TEXT,category_name TEXT," +
                    "classificationid TEXT)");
            // The pcs_rate and pcs_mrp columns are here for new installs; onUpgrade adds them for
            // installs from version 2.
            db.execSQL("create table product_data_insert_sale_table(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "casevalue TEXT,categoryid TEXT,f_end_date TEXT,f_start_date TEXT,focus TEXT,mrp TEXT," +
                    "p_case TEXT,p_case_qty TEXT,p_code TEXT,p_name TEXT,p_value TEXT,pcs_mrp Text,pcs_rate Text," +
                    "prefpreference_id TEXT,product_Division TEXT,unit TEXT)");
            db.execSQL("create table product_sort_table(product_id TEXT,product_name TEXT)");
            db.execSQL("create table product_stock(p_id TEXT,d_id TEXT,stock_qty TEXT)");
            db.execSQL("create table reason(call_reason_orderid TEXT,date TEXT,dealer_id TEXT,location_id TEXT," +
                    "reason TEXT,retailer_id TEXT,time TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table replaceproduct_datetable(replace_pid TEXT,replace_value TEXT," +
                    "replace_name TEXT,replace_retailerid TEXT,replace_qty TEXT,replace_mrp TEXT)");
            db.execSQL("create table retailer_approve_table(beat_id TEXT,date TEXT,retailer_id TEXT,status TEXT," +
                    "time TEXT)");
            db.execSQL("create table retailer_brand(id INTEGER PRIMARY KEY AUTOINCREMENT)");
            db.execSQL("create table retailer_data_insert(status TEXT,address TEXT,c_name TEXT,contact_name TEXT," +
                    "cust_number TEXT,email_id TEXT,gst TEXT,pin_no TEXT,cCom TEXT,c_code TEXT,l_id TEXT," +
                    "addressOnBasisOfLatAndLong TEXT,category TEXT,dealer_id TEXT,l_name TEXT,lat TEXT,long TEXT," +
                    "outlet_type_id TEXT,total_sale TEXT)");
            db.execSQL("create table Retailer_profile(address TEXT,beat_id TEXT,contact_name TEXT," +
                    "contact_number TEXT,date TEXT,dealer_id TEXT,email_id TEXT,gst_no TEXT,orderid TEXT," +
                    "pin_no TEXT,retailer_id TEXT,retailer_name TEXT,time TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table review_meeting_with_senior(date TEXT,name_role TEXT,name_senior TEXT," +
                    "orderid TEXT,routine_id TEXT,superstockist TEXT,time TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table role_table(id TEXT,role TEXT)");
            db.execSQL("create table routine_market_working(Beat_id TEXT,action_initiated_remark TEXT," +
                    "action_planned_remark TEXT,call_made_day TEXT,date TEXT,dealer_id TEXT," +
                    "observation_remark TEXT,orderid TEXT,outlet_made TEXT,productive_call_day TEXT," +
                    "productive_call_outlet TEXT,productivity_day TEXT,productivity_outlet TEXT,routine_id TEXT," +
                    "time TEXT,total_call_worked TEXT,total_productive_call TEXT,total_productivity TEXT," +
                    "total_sec_sale TEXT,town TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table routine_visit_to_distributor(correct_price TEXT,date TEXT," +
                    "distributor_name TEXT,distributor_outstanding TEXT,market_observation TEXT," +
                    "market_outstanding TEXT,month_to_date_primary TEXT,month_to_date_secondary TEXT," +
                    "month_to_date_stock_position TEXT,orderid TEXT,primary_order_activity TEXT,routine_id TEXT," +
                    "stock_taking_acticities TEXT,time TEXT,town_name TEXT,trade_scheme TEXT," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table routine_visit_to_super_stokiest(PrimaryOrderBookingSuperstockist TEXT," +
                    "StockTaking TEXT,correct_price TEXT,date TEXT,market_observation TEXT,marketoutstanding TEXT," +
                    "month_to_date_primary TEXT,month_to_date_secondary TEXT,month_to_date_stock_position TEXT," +
                    "orderid TEXT,routine_id TEXT,superstockist_id TEXT,superstockist_outstanding TEXT,time TEXT," +
                    "trade_scheme TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table SCHEME_TYPE(buyquantity TEXT,enddate TEXT,enddateinMillisecond TEXT," +
                    "product_id TEXT,schemequantity TEXT,schid TEXT,schname TEXT,startdate TEXT," +
                    "startdateInMillisecond TEXT)");
            db.execSQL("create table sku_user_table(sku_user_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "sku_user_productname TEXT,sku_user_quantity TEXT,sku_user_quantity_pcs Text," +
                    "sku_user_rate TEXT,sku_user_totalsalerate TEXT)");
            // AUTOINCREMENT gives the table a sqlite_sequence entry, which deleteAllTrackingTime
            // removes to restart ids at 1.
            db.execSQL("create table startend_time(id INTEGER PRIMARY KEY AUTOINCREMENT,t1 TEXT)");
            db.execSQL("create table stock_destruction(action_initiated_remark TEXT,date TEXT," +
                    "mstockdestruction TEXT,observation_remark TEXT,orderid TEXT,routine_id TEXT," +
                    "superstockistid TEXT,time TEXT,delete_status Integer DEFAULT 0)");
            // Central order-line table. image_status and delete_status default to 0, the values
            // the pending and sync readers select.
            db.execSQL("create table tempdatastore(id INTEGER PRIMARY KEY AUTOINCREMENT,temp_pro_order_id TEXT," +
                    "temp_pro_orderstatus TEXT,booked_order_type TEXT,retailer_name TEXT,temp_pro_beatid TEXT," +
                    "temp_pro_case TEXT,temp_pro_child_id TEXT,temp_pro_child_name TEXT,temp_pro_current_date TEXT," +
                    "temp_pro_dealerid TEXT,temp_pro_deposit_amt Text,temp_pro_pcs_mrp Text,temp_pro_pcs_qty TEXT," +
                    "temp_pro_pcs_rate Text,temp_pro_qty TEXT,temp_pro_rate TEXT,temp_pro_retailerid TEXT," +
                    "temp_pro_stock_value TEXT,temp_pro_total_value TEXT,temp_pro_uid TEXT,remarks TEXT," +
                    "temp_non_pro_list_id Text,temp_pro_current_time TEXT,temp_pro_latitude TEXT," +
                    "temp_pro_longitude TEXT,temp_pro_mcc_mnc_lac TEXT,temp_pro_current_date2 TEXT," +
                    "temp_pro_group_id TEXT,temp_pro_group_name TEXT,temp_pro_grpId_childId TEXT," +
                    "temp_pro_imagename TEXT,temp_pro_scheme TEXT,image TEXT,image_status Integer DEFAULT 0," +
                    "delete_status Integer DEFAULT 0)");
            db.execSQL("create table time_at_which_day(date TEXT,orderid TEXT,remarks TEXT,routine_id TEXT," +
                    "time TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table track_internet_cancel(date TEXT,time TEXT)");
            db.execSQL("create table track_location(track_date TEXT,track_time TEXT,lat TEXT,lng TEXT,imei TEXT," +
                    "mcc_mnc_lac_cellId TEXT,location TEXT,date TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table trackNotification(delete_status Integer DEFAULT 0)");
            db.execSQL("create table travelling_modes(id TEXT,travelling_mode_names TEXT)");
            // AUTOINCREMENT ids let checkStarttime find the first row at id 1 once
            // deleteAllTrackingTime has reset the counter.
            db.execSQL("create table trcking_time_master(id INTEGER PRIMARY KEY AUTOINCREMENT,t1 TEXT," +
                    "status TEXT)");
            db.execSQL("create table user_table(user_table_id INTEGER PRIMARY KEY AUTOINCREMENT,full_fill TEXT," +
                    "report_date TEXT,user_beat_name TEXT,user_id TEXT,user_name TEXT,user_totalcalls TEXT," +
                    "user_totalprodcalls TEXT,user_totalsalevalue TEXT)");
            db.execSQL("create table UserName_Return(user TEXT,pass TEXT,imei TEXT,user_id TEXT)");
            db.execSQL("create table userNamePass_Store_from_url(imei TEXT,pass TEXT,user TEXT)");
            db.execSQL("create table visit_new_distributor_appointment(date TEXT,orderid TEXT,remarks TEXT," +
                    "routine_id TEXT,time TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table visit_new_super_stokiest_appointment(date TEXT,orderid TEXT,remarks TEXT," +
                    "routine_id TEXT,time TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table visit_to_institutions(date TEXT,institution TEXT,key_parties TEXT," +
                    "orderid TEXT,remarks TEXT,routine_id TEXT,time TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table weekly_sale_review(call_made_individual1 TEXT,call_made_individual2 TEXT," +
                    "call_made_individual3 TEXT,call_made_productive1 TEXT,call_made_productive2 TEXT," +
                    "call_made_productive3 TEXT,call_made_productivity1 TEXT,call_made_productivity2 TEXT," +
                    "call_made_productivity3 TEXT,category_check TEXT,category_individual TEXT,date TEXT," +
                    "distributor_name TEXT,focus_product TEXT,goly TEXT,last_month_analysis TEXT," +
                    "meet_conduct_at TEXT,new_outlet_made1 TEXT,new_outlet_made2 TEXT,new_outlet_made3 TEXT," +
                    "new_outlet_made_productive1 TEXT,new_outlet_made_productive2 TEXT," +
                    "new_outlet_made_productive3 TEXT,new_outlet_made_productivity1 TEXT," +
                    "new_outlet_made_productivity2 TEXT,new_outlet_made_productivity3 TEXT,orderid TEXT," +
                    "routine_id TEXT,se_name_individual TEXT,se_name_outlet TEXT,seno TEXT,so_name_individual TEXT," +
                    "so_name_outlet TEXT,sono TEXT,sp_name_individual TEXT,sp_name_outlet TEXT,spno TEXT," +
                    "super_stokiest_name TEXT,time TEXT,delete_status Integer DEFAULT 0)");
            db.execSQL("create table Working_With_Status(working_id TEXT,working_name TEXT)");
            // select_Root_Plan reads Root_Plan through this view, with Root_plan_id as _id.
            db.execSQL("create view viewRootPlan as select Root_plan_id as _id, * from Root_Plan");
        }

        // Applies the schema changes for each version step between the stored version and the new one, in order.
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs only for an install at exactly version 2. A stored version of 1 matches none of
            // the branches.
            if (oldVersion == 2 && newVersion >= 3) {
                db.execSQL("ALTER TABLE sku_user_table ADD COLUMN sku_user_quantity_pcs Text");
                db.execSQL("ALTER TABLE product_data_insert_sale_table ADD COLUMN pcs_rate Text");
                db.execSQL("ALTER TABLE product_data_insert_sale_table ADD COLUMN pcs_mrp Text");
                db.execSQL("ALTER TABLE tempdatastore ADD COLUMN temp_pro_pcs_rate Text");
                db.execSQL("ALTER TABLE tempdatastore ADD COLUMN temp_pro_pcs_mrp Text");
                db.execSQL("ALTER TABLE tempdatastore ADD COLUMN temp_pro_deposit_amt Text");
                db.execSQL("ALTER TABLE FulfillmentTempDataStore ADD COLUMN temp_pro_pcs_rate Text");
                db.execSQL("ALTER TABLE FulfillmentTempDataStore ADD COLUMN temp_pro_pcs_mrp Text");
            }
            // Runs for stored versions 2 and 3. Upgrading from 3 to 5 runs this block and the next
            // one, while upgrading from 2 runs all three.
            if (oldVersion >= 2 && oldVersion < 4 && newVersion >= 4) {
                db.execSQL("CREATE TABLE non_productive_list (id INTEGER PRIMARY KEY AUTOINCREMENT, lid Text, name Text)");
                db.execSQL("ALTER TABLE tempdatastore ADD COLUMN temp_non_pro_list_id Text");
                db.execSQL("ALTER TABLE check_out ADD COLUMN user_image Text");
                // The column is added without a declared type, with 0 as its default.
                db.execSQL("ALTER TABLE check_out ADD COLUMN image_status default 0");
            }
            // Runs for stored versions 2 to 4, adding the Primary_Sale payment, image and pack
            // columns, the pack type table and hr_feedback.
            if (oldVersion >= 2 && oldVersion < 5 && newVersion >= 5) {
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN primary_pieces_scheme Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN payment_mode Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN image Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN images_status Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN remarks Text");
                db.execSQL("CREATE TABLE hr_feedback (id INTEGER PRIMARY KEY AUTOINCREMENT,  message Text,delete_status Integer default 0 )");
                db.execSQL("create table primarysale_packtype_table(id INTEGER primary key Autoincrement,packtypeId TEXT,packtypeName TEXT);");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN pack_size Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN pack_type_id Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN total_amount Text");
            }
        }
    }

    public int DeleteSalesHeadNotifi() {
        return 1;
    }

    public long insertOtherCompanyDetails(String name, String spelling, String brand_name, String mfg_company_name,
                                          String mrp,
                                          String prod_category, int gst) {
        return 0L;
    }


}
