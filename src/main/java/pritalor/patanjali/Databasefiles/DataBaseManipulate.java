package pritalor.patanjali.Databasefiles;

/**
 * Table names, column names and CREATE statements for the app's SQLite tables. Every value here is
 * an SQL identifier or statement, so changing a value changes which table or column callers reach.
 * Only the CREATE statements defined here fix a column layout.
 */
public class DataBaseManipulate {

    private static final String DATABASE_NAME = "baseproduct.objSqliteDB";//Database name
    private static final int DATABASE_VERSION = 5;
    /**
     * Public constants may be used from any package. Constants without a modifier are visible only
     * inside pritalor.patanjali.Databasefiles.
     */
    public static final String LOGIN_CONSTANT_DELETE = "constants_flag";
    public static final String LOGIN_CONSTANT_TRACKING = "constants_tracking";
    public final static String SYNC_TRACKING_DETAILS = "track_location";
    public final static String SYNC_RETAILER_IMAGE_TABLE = "cust_img";
    /**
     * Package-private: only classes in this package can read it.
     */
    static final String SYNC_RETAILER_BRAND = "retailer_brand";
    static final String SYNC_CALLWISE_IMAGE = "callWise_img";

    public final static String SYNC_CallWiseReason = "reason";


    public final static String SYNC_GIFT_TABLE = "gift_table";
    public final static String SYNC_NOTIFICATION = "notification";
    public final static String SYNC_EXPENSE = "daily_report_store_table";
    public final static String SYNC_ISR_Detail = "ISR_Detail";

    public final static String SYNC_DAMAGE_REPLACE_TABLE = "damage_replace_table";
    public final static String SYNC_CREATE_RETAILER_TABLE = "customer_store_table";
    public final static String SYNC_CHECKOUT_TABLE = "check_out";
    public final static String SYNC_DAILYEXPENCE_IMAGE = "image_daily_expense";
    public final static String SYNC_Fulfillmenttempdatastore = "FulfillmentTempDataStore";
    public final static String SYNC_tempdatastore = "tempdatastore";
    public final static String SYNC_balance_report_userTable = "balance_user_table";
    public final static String SYNC_balance_report_sku_userTable = "balance_sku_user_table";
    public final static String SYNC_BALANCESTOCK_TABLE = "balancestock";
    public final static String Balance_Stock = "Balance_Stock";
    /**
     * These balance_sku columns belong with the balance tables above. They are matched by string
     * value only.
     */
    public final static String balance_sku_today_date = "balance_sku_today_date";
    public final static String balance_sku_order_id = "balance_sku_order_id";
    public final static String balance_manu_date = "balance_manu_date";
    public final static String balance_sku_dealer_id = "balance_sku_dealer_id";



    /**
     * "complaint_table" differs from LOGIN_COMPLAINT_TABLE, which is "complaint_types". They are
     * separate tables.
     */
    public final static String SYNC_Complaint_Table = "complaint_table";
    public final static String SYNC_Damage = "damage123";
    public final static String LOGIN_USERDETAIL = "userNamePass_Store_from_url";
    public final static String LOGIN_DEALER_TABLE = "Dealer";
    public final static String LOGIN_ISR_TABLE = "ISR";
    public final static String LOGIN_PRODUCT_TABLE = "product_data_insert_sale_table";
    public final static String LOGIN_PRODUCT_CATAGORY_TABLE = "product_category_table";
    public final static String LOGIN_PRODUCT_SORT_TABLE = "product_sort_table";

    public final static String LOGIN_RETAILER_TABLE = "retailer_data_insert";
    public final static String LOGIN_LOCATION_TABLE = "location_data_insert_sale_table";
    /**
     * Package-private, unlike the other LOGIN_ names around it.
     */
    static final String LOGIN_DEALER_SALE_TABLE = "dealer_data_insert_sale_table";
    public final static String LOGIN_BEAT_TABLE = "beat_insert_table";
    public final static String LOGIN_COMPETITIOR = "competitor";
    public final static String LOGIN_DAMAGEPRODUCT_TABLE = "damageproduct_data_insert_sale_table";
    public final static String LOGIN_OWNERSHIPTYPE = "ownership_type";
    public final static String LOGIN_TRAVELLINGMODE = "travelling_modes";
    public final static String LOGIN_TRACKINGTIME_MASTER = "trcking_time_master";
    public final static String LOGIN_TRACK_INTERNET = "track_internet_cancel";
    public final static String LOGIN_FEEDBACK_TABLE = "feedback_from";
    public final static String GEO_FANCING_TABLE = "geo_fancing_table";
    public final static String GEOFANCING_TIME_DATAILS_TABLE = "geofancing_timedetails_table";
    public final static String LOGIN_OUTLETS = "outlets";
    public final static String LOGIN_MARKETGIFT = "gifts";
    public final static String LOGIN_WORKING_WITH_STATUS = "Working_With_Status";
    public final static String LOGIN_FIELDEXPERINCE = "field_experience";
    public final static String LOGIN_USERNAME_INSERT = "UserName_Return";
    public final static String LOGIN_TRACKING_STANDERDTIME = "startend_time";
    public final static String LOGIN_DAMAGEPRODUCT_CATAGORY_TABLE = "damageproduct_category_table";
    public final static String LOGIN_COMPLAINT_TABLE = "complaint_types";
    public final static String LOGIN_MARITIAL_STATUS = "marital_status_table";
    public final static String LOGIN_ROLE = "role_table";
    public final static String LOGIN_DAILY_REPORTING = "daily_reporting";
    public final static String PRIMARY_SALE_PACKTYPE = "primarysale_packtype_table";
    public final static String RETAILER_APPROVE_TABLE = "retailer_approve_table";

    /**
     * Bindings are positional: 19 columns and 19 placeholders, so callers bind values in exactly
     * this column order. Adding a column needs a matching "?" in the same position, or every later
     * value lands in the wrong column.
     */
    private final static String atten_insert_query = "insert into attendance_store_table (attn_id,work_status,remark,attn_time,attn_date,imei," +
            "lat,lng,check_mcc_mnc_lac_cellId, image, orderid," +
            "location, working_with,daily_newsearching,daily_workingwith,daily_remark,delete_status" +
            ",daily_status,images_status) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Six columns and six placeholders, bound in this order. The table name is the same literal as
     * SYNC_CALLWISE_IMAGE, so renaming one means renaming the other.
     */
    private final static String callwise_img_insert_query = "insert into callWise_img (c_code,c_img,l_id,time,imei,date) values (?,?,?,?,?,?)";

    public static final String actual_report_table = "actual_datetable";
    /**
     * The actual_report_table_* column names are package-private, while actual_report_table itself
     * and actual_report_table_date are public.
     */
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
    /**
     * The id and user id columns of both balance tables are package-private. The name and value
     * columns below are public.
     */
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

    /**
     * Must equal the table name written literally in Root_Plan_table. The two strings are not
     * linked, so change both together.
     */
    public final static String Root_plan_s = "Root_Plan";
    /**
     * Root_plan_id is declared Integer primary key without autoincrement. SQLite makes it the
     * rowid alias, so a null id gets the current maximum plus one, and the id of a deleted last
     * row can be handed out again. Rows inserted without category get 'No', and rows without
     * delete_status get 0.
     */
    public final static String Root_Plan_table = "create table Root_Plan(Root_plan_id Integer primary key ,date TEXT,distributor TEXT,beat TEXT,Total_call INTEGER,"
            + "Total_cell_value INTEGER ,status TEXT,DCode TEXT,LCode TEXT, c_date TEXT, mode TEXT, remarks TEXT, fromlocation TEXT," +
            " tolocation TEXT, totaldtnce TEXT, sscode TEXT, mtpday TEXT, dealerssid TEXT, dcodeid TEXT, statusid TEXT, beatid TEXT," +
            " travelimgmode TEXT, category Text DEFAULT 'No', delete_status Integer DEFAULT 0)";

    /**
     * These column constants must spell the names used in Root_Plan_table, because the CREATE text
     * uses literals rather than these constants.
     */
    public final static String Root_plan_id = "Root_plan_id";
    /**
     * "Date" still resolves to the date column of Root_Plan, since SQLite matches column names
     * without regard to case.
     */
    public final static String Date12 = "Date";

    public final static String Total_call_s = "Total_call";
    public final static String Total_cell_value_s = "Total_cell_value";
    public final static String beat_s = "beat";
    public final static String c_date = "c_date";
    /**
     * A different string from SYNC_NOTIFICATION, so the two constants name different things.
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

    /**
     * These values must match the column names written literally in CreateCallWiseReportingtable.
     */
    public final static String CallwiseReportingImgId = "Id";
    public final static String CallwiseReportingImg = "image";
    public final static String CallwiseReportingImgTime = "temp_pro_current_time";
    public final static String CallwiseReportingImgDate = "temp_pro_current_date";
    public final static String CallwiseReportingImgOrderId = "temp_pro_order_id";

    /**
     * AUTOINCREMENT keeps Id values from ever being reused, even after the newest row is deleted.
     * image_status has no name constant here and starts at 0 unless an insert sets it.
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
     * status_id is the rowid alias, so a null id takes the next free value. Only attn_status has a
     * name constant below.
     */
    public static final String LOGIN_check_status_tabel ="create table " + LOGIN_check_status + "(status_id INTEGER primary key ,attn_status TEXT,dsr_status TEXT);";
    /**
     * Must match the attn_status column in LOGIN_check_status_tabel.
     */
    public static final String attn_status ="attn_status";


    public static final String Daily_Sales_Report_t = "Daily_Sales_Report";

    /**
     * Rows inserted without delete_status start at 0. The same default appears in the other CREATE
     * statements that carry this column.
     */
    public static final String Daily_Sales_Report_table ="create table " + Daily_Sales_Report_t + "(dsr_id INTEGER primary key autoincrement," +
            "distributor TEXT,location TEXT,daily_totel_call INTEGER,daily_total_prod INTEGER,time TEXT,remark TEXT," +
            "current_date TEXT,daily_totalvalue INTEGER,latitude TEXT,longitude Text,override Text,mcc_mnc_lac_cellId Text,delete_status Integer DEFAULT 0);";

    public static final String Primary_Sale ="Primary_Sale";

    public static final String RetailerTableConditional = "retailerTableConditional";

    /**
     * The column constants below are matched to this table by their string values, not by their
     * Java names.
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

    public static final String CurrentTime = "CurrentDate";
    public static final String CurrentDate = "CurrentTime";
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
     * The table name ends in 1, unlike the constant. SQL must use the value, not the field name.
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
    /**
     * Same column name as the delete_status used in the CREATE statements of this class.
     */
    public static final String colFulFillmentReportTotalTable_delete_status = "delete_status";


    /**
     * Two distinct table names that differ only by the trailing 1.
     */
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
     * amount2 and the cheque and transaction dates are stored as TEXT. Ordering by them compares
     * text, so "100" sorts before "9" unless a query casts the value.
     */
    public static final String Payment_Collection_Data_table ="create table " + Payment_Collection_Data_t + "(data_id INTEGER primary key autoincrement," +
            "dealercode2 TEXT,locationcode2 TEXT,retailercode2 TEXT,paymode2 TEXT,amount2 TEXT," +
            "bbranch2 TEXT,chequeno2 TEXT,chequedate2 TEXT,transactionno2 TEXT,transactiondate2 TEXT,date2 Text,time2 Text," +
            "imei2 Text,delete_status Integer DEFAULT 0);";


    /**
     * Same spellings, including the trailing 2, as the columns in Payment_Collection_Data_table.
     */
    public static final String amount2 = "amount2";
    public static final String bbranch2 = "bbranch2";
    public static final String chequeno2 = "chequeno2";
    public static final String chequedate2 = "chequedate2";

    /**
     * Plain column names "lat" and "long". Other tables in this class use Latitude and Longitude
     * for the same kind of data.
     */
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
    /**
     * Same literal as the table named in atten_insert_query. A rename has to touch both.
     */
    public static final String ATTENDANCE_STORETABEL = "attendance_store_table";


}
