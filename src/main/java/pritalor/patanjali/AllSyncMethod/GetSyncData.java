/*
 * Reads records from many local SQLite tables through DataBaseManipulate and turns each table's
 * rows into a JSON array of objects, stored under a fixed key in the shared jsonobj; photo rows go
 * the same way into imageObject as shrunken Base64 JPEG text. The collector methods share one
 * Cursor field and one accumulator, so they are meant to run one after another on the same
 * instance, and every collector must run before the method that sends jsonobj. syncAllData runs a
 * fixed list of collectors and posts {"response": jsonobj} through Retrofit; when the server
 * answers "Y" it records the sync time, sets status flags on a list of tables and deletes the sync
 * log files. getalldata, getalldata1 and getApprovalList post the same accumulator through
 * Constants.sendByPOSTJson instead, and GetImageResponseTask posts imageObject from a background
 * thread. A failure inside a collector is caught there, usually written to the log through
 * WriteDataFille, and leaves that section's key out of the payload.
 */
package pritalor.patanjali.AllSyncMethod;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import pritalor.patanjali.Common.Base64;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ImageSenderClass;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Notification.Generate_Notification;
import pritalor.patanjali.WriteExternalStorage.WriteDataFille;
import pritalor.patanjali.rest.ApiClient;
import pritalor.patanjali.rest.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collects sync payloads from the local database into a single JSONObject.
 * Each method reads its rows and puts them under a named JSON key.
 */
/**
 * Reads pending rows from several local tables and puts each table into the shared jsonobj as a
 * JSON array of row objects. db, jsonobj and u must be set before any getter is called. None of
 * them is assigned here.
 */
// Collects pending records from the local database into JSON and uploads them to the server.
@SuppressWarnings("deprecation")
public class GetSyncData {
    /**
     * Static, so every GetSyncData instance shares it: each constructor call replaces it, and
     * methods that read context for preferences, address lookup or notifications use the most
     * recently passed Context.
     */
    private static Context context;
    /**
     * Sent by getalldata under the appDelivery key; it starts as an empty string.
     */
    String appdelivery = "";
    // Separators used in the error log lines
    /** Separators used when writing error records. */
    String seaprater = "##|##";
    /**
     * An error record is built as moberr, errseaprater, device id, errseaprater, date immediately
     * followed by time, errseaprater, message plus exception text, then seaprater to end it. The
     * log therefore holds records split by ##|## whose fields are split by #=#.
     */
    String errseaprater = "#=#";
    /**
     * Envelope built by GetImageResponseTask as {"response": imageObject} just before the image
     * upload; it stays null until that task runs.
     */
    public JSONObject image_prntObject;
    /**
     * Shared accumulator for every collector. It is created once in the constructor and never
     * cleared, so each collector's put replaces only its own key, and a second sync on the same
     * instance still carries keys left from the first.
     */
    public JSONObject jsonobj;
    /**
     * Accumulator for the image sections, one key per image method, wrapped and posted by
     * GetImageResponseTask; like jsonobj it is never cleared.
     */
    public JSONObject imageObject;
    /**
     * One cursor reused by most collectors: each assigns it, reads it and closes it in its finally
     * block. Two collectors on the same instance must therefore not run at the same time, or one
     * could close the cursor the other is reading.
     */
    Cursor cursor;
    /**
     * Set by getApprovalList to the userId of the last row returned by getPersonRole, then sent as
     * user_id.
     */
    String userId;
    /**
     * Supplies the device identifier through imei(), used in every error record and in a few
     * payload rows.
     */
    Util u;
    JSONArray image_sales;
    /**
     * image_callwisereporting through image_competitors are each replaced with a new JSONArray
     * when their image method starts, filled, and then stored in imageObject under that method's
     * key.
     */
    JSONArray image_callwisereporting;
    JSONArray image_complaint;
    JSONArray image_expense;
    JSONArray image_cust;
    /**
     * image_att is reused by the attendance, primary-sale and checkout image methods; each stores
     * the array in imageObject before the next one replaces the field, so every key keeps its own
     * array.
     */
    JSONArray image_att;
    JSONArray image_competitors;
    JSONArray finalresult;
    StringBuffer sb;
    /**
     * Provides ShrinkBitmap, which the image methods use to load and scale a photo before JPEG
     * compression; callers that check its result treat null as a photo that could not be loaded.
     */
    ImageSenderClass ims;
    private DataBaseManipulate db;
    /**
     * Envelope {"response": jsonobj}. getalldata1 reuses this instance and replaces its response
     * key, while getApprovalList, getalldata and syncAllData build a new one first.
     */
    private JSONObject parent_object = new JSONObject();

    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * The static context is assigned first because the next two lines read it back to build the
     * database helper and Util; the accumulators then start empty for the collectors to fill.
     */
    public GetSyncData(Context context) {
        GetSyncData.context = context;
        db = new DataBaseManipulate(GetSyncData.context);
        u = new Util(GetSyncData.context);
        ims = new ImageSenderClass();
        jsonobj = new JSONObject();
        imageObject = new JSONObject();
        finalresult = new JSONArray();
        sb = new StringBuffer();

    }


    /**
     * Turns the rows of check_dailyStatus into the SalesReporting array. The three counters are
     * read as ints and sent twice, once as JSON numbers and once as text: a row whose
     * daily_totel_call is 7 produces "daily_total_call": 7 and "daily_total_call1": "7". Every row
     * also carries the current device id under im1.
     */
    public void getSyncSalesReporting()//Sales Reporting
    {
        try {
            try {
                int i = 0;
                JSONArray totalsalesReporting = new JSONArray();
                JSONObject objsales;

                // A null cursor would throw at getCount; the inner catch then writes a log record
                // and SalesReporting is not added to jsonobj.
                cursor = db.check_dailyStatus();
                if (cursor.getCount() > 0) {
                    // moveToFirst followed by do/while visits each row once, the first included;
                    // the getCount check above already rules out the empty case.
                    if (cursor.moveToFirst())
                        do {
                            String distributor = cursor.getString(cursor
                                    .getColumnIndex("distributor"));
                            String location = cursor.getString(cursor.getColumnIndex("location"));
                            // The table column is spelled daily_totel_call, while the output key
                            // is daily_total_call.
                            int daily_total_call = cursor.getInt(cursor
                                    .getColumnIndex("daily_totel_call"));
                            int daily_total_prod = cursor.getInt(cursor
                                    .getColumnIndex("daily_total_prod"));
                            // Text columns go out under keys with an _s suffix (distributor_s,
                            // location_s, remark_s, totalvalue_s), and the time and current_date
                            // columns become tim and date_str.
                            String remarks = cursor.getString(cursor
                                    .getColumnIndex("remark"));
                            int daily_totalvalue = cursor.getInt(cursor
                                    .getColumnIndex("daily_totalvalue"));
                            String latitude = cursor.getString(cursor
                                    .getColumnIndex("latitude"));
                            String longitude = cursor.getString(cursor
                                    .getColumnIndex("longitude"));

                            String time = cursor.getString(cursor
                                    .getColumnIndex("time"));

                            String date = cursor.getString(cursor
                                    .getColumnIndex("current_date"));
                            String override = cursor.getString(cursor
                                    .getColumnIndex("override"));
                            String mcc_mnc_lac_cellId = cursor.getString(cursor
                                    .getColumnIndex("mcc_mnc_lac_cellId"));
                            // String copies of the three counters, sent beside the numeric ones
                            // under daily_total_call1, daily_total_prod1 and totalvalue_s1.
                            String daily_total_call1 = daily_total_call + "";
                            String daily_total_prod1 = daily_total_prod + "";
                            String daily_totalvalue1 = daily_totalvalue + "";

                            // The device id is fetched per row rather than read from the table, so
                            // every row carries the id of the phone doing the sync.
                            String im = u.imei();
                            objsales = new JSONObject();
                            objsales.put("distributor_s", distributor);
                            objsales.put("location_s", location);
                            objsales.put("daily_total_call", daily_total_call);
                            objsales.put("daily_total_prod", daily_total_prod);
                            objsales.put("remark_s", remarks);
                            objsales.put("totalvalue_s", daily_totalvalue);
                            objsales.put("latitude", latitude);
                            objsales.put("longitude", longitude);
                            objsales.put("tim", time);
                            objsales.put("date_str", date);
                            objsales.put("override", override);
                            objsales.put("mcc_mnc_lac_cellId_final",
                                    mcc_mnc_lac_cellId);
                            objsales.put("daily_total_call1", daily_total_call1);
                            objsales.put("daily_total_prod1", daily_total_prod1);
                            objsales.put("totalvalue_s1", daily_totalvalue1);
                            objsales.put("im1", im);
                            // i equals the array's current length at every put, so put(i, obj)
                            // appends; the same counter pattern is used by every collector below.
                            totalsalesReporting.put(i, objsales);
                            i++;
                        } while (cursor.moveToNext());
                }
                // Written after the loop, so an empty table still sends an empty array, while an
                // exception anywhere above skips this put and leaves the key out.
                jsonobj.put("SalesReporting", totalsalesReporting);
            } catch (Exception e) {
                // Recorded in the moberr format described at the separator fields; the date and
                // time are joined with no separator between them.
                WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " Error in salereporting" + e + seaprater);
            }
        } finally {
            // The outer try/finally closes the shared cursor whether the inner block finished or
            // its catch ran.
            if (cursor != null)
                cursor.close();
        }

    }

    //counter sales

    public void getCounterSale() {
        // Builds the TotalCounterSale array from the CounterSale_table rows returned by
        // sync_common_method, copying the four columns under shorter keys: Date, DistributorId,
        // TotalSale and Remarks.
        JSONArray totalcounterSale = new JSONArray();
        JSONObject objcounterSale;
        int i = 0;
        String CounterSaleDate, CounterSaleDistributorId, CounterSaleDistributorTotalSale, CounterSaleDistributorRemarks;

        try {
            cursor = db.sync_common_method("CounterSale_table");

            if (cursor != null && cursor.getCount() > 0) {
                // A freshly returned cursor sits before its first row, so moveToNext alone reaches
                // every row; the getCount check only skips the loop when nothing came back.
                while (cursor.moveToNext()) {
                    CounterSaleDate = cursor.getString(cursor.getColumnIndex("CounterSaleDate"));
                    CounterSaleDistributorId = cursor.getString(cursor.getColumnIndex("CounterSaleDistributorId"));

                    CounterSaleDistributorTotalSale = cursor.getString(cursor.getColumnIndex("CounterSaleDistributorTotalSale"));
                    CounterSaleDistributorRemarks = cursor.getString(cursor.getColumnIndex("CounterSaleDistributorRemarks"));


                    objcounterSale = new JSONObject();
                    objcounterSale.put("Date", CounterSaleDate);
                    objcounterSale.put("DistributorId", CounterSaleDistributorId);
                    objcounterSale.put("TotalSale", CounterSaleDistributorTotalSale);
                    objcounterSale.put("Remarks", CounterSaleDistributorRemarks);

                    totalcounterSale.put(i, objcounterSale);

                    i++;
                }
            }
            // Put after the loop; any exception is swallowed by the empty catch without a log
            // record, so a failure shows only as a missing TotalCounterSale key in the upload.
            jsonobj.put("TotalCounterSale", totalcounterSale);
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }


    // JarReturn

    public void getJarReturnJson() {
        // Builds the JarReturn array from jarReturn_TABLE: dealer, retailer, beat and product ids,
        // quantity, the forwarding, receiving and pending counts, the order id, and one combined
        // date_time.
        JSONArray totalReturntable = new JSONArray();
        JSONObject objTotalReturn;
        int i = 0;
        String dealer_id_s, retailer_id_s, beat_id_s, product_id_s, quantity_s, forwarding_s, receiving_s, pending_s, tim, order_id_s;


        try {
            cursor = db.sync_common_method("jarReturn_TABLE");

            if (cursor != null && cursor.getCount() > 0) {

                while (cursor.moveToNext()) {
                    dealer_id_s = cursor.getString(cursor.getColumnIndex("dealerID"));
                    retailer_id_s = cursor.getString(cursor.getColumnIndex("retailerID"));
                    beat_id_s = cursor.getString(cursor.getColumnIndex("beatID"));
                    product_id_s = cursor.getString(cursor.getColumnIndex("product_id"));
                    quantity_s = cursor.getString(cursor.getColumnIndex("quantity"));
                    forwarding_s = cursor.getString(cursor.getColumnIndex("forwarding"));
                    receiving_s = cursor.getString(cursor.getColumnIndex("receiving"));
                    pending_s = cursor.getString(cursor.getColumnIndex("pending"));
                    String tim1 = cursor.getString(cursor.getColumnIndex("current_date"));
                    String tim2 = cursor.getString(cursor.getColumnIndex("current_time"));
                    order_id_s = cursor.getString(cursor.getColumnIndex("order_id"));
                    // Date and time joined with one space, e.g. a time of 10:15:00 ends up after
                    // the date and a space; a NULL in either column becomes the text null inside
                    // date_time, since Java string concatenation prints null.
                    tim = tim1 + " " + tim2;
                    objTotalReturn = new JSONObject();
                    objTotalReturn.put("dealer_id", dealer_id_s);
                    objTotalReturn.put("retailer_id", retailer_id_s);
                    objTotalReturn.put("beat_id", beat_id_s);
                    objTotalReturn.put("product_id", product_id_s);
                    objTotalReturn.put("quantity", quantity_s);
                    objTotalReturn.put("forwarding", forwarding_s);
                    objTotalReturn.put("receiving", receiving_s);
                    objTotalReturn.put("pending", pending_s);
                    objTotalReturn.put("order_id", order_id_s);
                    objTotalReturn.put("date_time", tim);

                    totalReturntable.put(i, objTotalReturn);

                    i++;
                }
            }
            jsonobj.put("JarReturn", totalReturntable);
        } catch (Exception e) {
            // Errors here go to standard error through printStackTrace rather than to the
            // WriteDataFille log used by most collectors.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

//>>>>>>>>>>>FLIGHT MODE JSON<<<<<<<<

    public void getFlightModeOffDetail() {
        // Builds the FlightModeOff array from FlightModeOnOffTable1: one object per stored row
        // with its Date, Time and Status text.
        JSONArray totalFlight = new JSONArray();
        JSONObject objFlightMode;
        int i = 0;
        String dateS, timeS, statusS;

        try {
            cursor = db.sync_common_method("FlightModeOnOffTable1");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    dateS = cursor.getString(cursor.getColumnIndex("FlightModeOnOffDate"));
                    timeS = cursor.getString(cursor.getColumnIndex("FlightModeOnOffTime"));
                    statusS = cursor.getString(cursor.getColumnIndex("FlightModeOnOffStatus"));
                    objFlightMode = new JSONObject();
                    objFlightMode.put("Date", dateS);
                    objFlightMode.put("Time", timeS);
                    objFlightMode.put("Status", statusS);

                    totalFlight.put(i, objFlightMode);

                    i++;
                }
            }
            // Written even when no rows exist; the empty catch below means a failure drops the key
            // with no log record.
            jsonobj.put("FlightModeOff", totalFlight);

        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }

    }

//=====Daily Reporting=====


    public void getDailyreporting() {
        // Builds DailyReporting from DailyReportingTable and renames columns to the payload keys:
        // the beat id goes out as location_id, the distributor id as dealerid, the device id as
        // im, and the call status, name, address, contact, brand, sales, discount, branding,
        // support, prospect and remark fields under other_ prefixes.
        JSONArray totaldailyReport = new JSONArray();
        JSONObject objdailyReport;
        int i = 0;
        String dailyReportingworkingWith, dailyReportingRemark, dailyReportingDate, dailyReportingTime, dailyReportingDistributorId, dailyReportingIMEI, dailyReportingDistributorCheckInLat, dailyReportingDistributorCheckInLong, dailyReportingMccMncLacCellId, dailyReportingLocation, dailyReportingDailyReportingOrderid, dailyReportingDailyReportingBeatId, dailyReportingCallStatus, dailyReportingName, dailyReportingAddress, dailyReportingContactPerson, dailyReportingContactNumber, dailyReportingBrandName, dailyReportingSalesPerMonth, dailyReportingspecialDiscount, dailyReportingbranding, dailyReportingsupport, dailyReportingProspect, dailyReportingremarksOther, Schedule_ID;

        try {
            // Nested try: the inner catch swallows errors silently and the outer finally closes
            // the shared cursor in every case.
            try {
                cursor = db.sync_common_method("DailyReportingTable");
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {


                        // the working-with name is read but not sent
                        cursor.getString(cursor
                                .getColumnIndex("DailyReportingWorkingWithName"));
                        dailyReportingworkingWith = cursor.getString(cursor
                                .getColumnIndex("DailyReportingDailyReportingWorkingWith"));
                        dailyReportingRemark = cursor.getString(cursor
                                .getColumnIndex("DailyReportingRemark"));
                        dailyReportingDate = cursor.getString(cursor
                                .getColumnIndex("DailyReportingDailyReportingDate"));
                        dailyReportingTime = cursor.getString(cursor
                                .getColumnIndex("DailyReportingDailyReportingTime"));
                        dailyReportingDistributorId = cursor.getString(cursor
                                .getColumnIndex("DailyReportingDistributorId"));
                        dailyReportingIMEI = cursor.getString(cursor
                                .getColumnIndex("DailyReportingIMEI"));
                        dailyReportingDistributorCheckInLat = cursor.getString(cursor
                                .getColumnIndex("DailyReportingDailyReportingCheckInLat"));
                        dailyReportingDistributorCheckInLong = cursor.getString(cursor
                                .getColumnIndex("DailyReportingDailyReportingCheckInLong"));
                        dailyReportingMccMncLacCellId = cursor.getString(cursor
                                .getColumnIndex("DailyReportingDailyReportingMccMncLacCellid"));
                        dailyReportingLocation = cursor.getString(cursor
                                .getColumnIndex("DailyReportingDailyReportingLocation"));
                        dailyReportingDailyReportingOrderid = cursor.getString(cursor
                                .getColumnIndex("DailyReportingOrderid"));
                        dailyReportingDailyReportingBeatId = cursor.getString(cursor
                                .getColumnIndex("DailyReportingBeatId"));
                        dailyReportingCallStatus = cursor.getString(cursor
                                .getColumnIndex("callStatus"));
                        dailyReportingName = cursor.getString(cursor
                                .getColumnIndex("Reportingname"));
                        dailyReportingAddress = cursor.getString(cursor
                                .getColumnIndex("Reportingaddress"));
                        dailyReportingContactPerson = cursor.getString(cursor
                                .getColumnIndex("ReportingcontactPerson"));
                        dailyReportingContactNumber = cursor.getString(cursor
                                .getColumnIndex("ReportingcontactPersonNumber"));
                        dailyReportingBrandName = cursor.getString(cursor
                                .getColumnIndex("ReportingbrandName"));
                        dailyReportingSalesPerMonth = cursor.getString(cursor
                                .getColumnIndex("ReportingsalesPerMonth"));
                        dailyReportingspecialDiscount = cursor.getString(cursor
                                .getColumnIndex("ReportingspecialDiscount"));
                        dailyReportingbranding = cursor.getString(cursor
                                .getColumnIndex("Reportingbranding"));
                        dailyReportingsupport = cursor.getString(cursor
                                .getColumnIndex("Reportingsupport"));
                        dailyReportingProspect = cursor.getString(cursor
                                .getColumnIndex("Reportingprospect"));
                        dailyReportingremarksOther = cursor.getString(cursor
                                .getColumnIndex("ReportingremarksOther"));
                        Schedule_ID = cursor.getString(cursor
                                .getColumnIndex("Schedule_id"));

                        // Latitude and longitude are sent as one "lat,long" string built by text
                        // concatenation, e.g. 12.5 and 45.25 give "12.5,45.25"; a NULL column puts
                        // the text null in that position.
                        String latLng = dailyReportingDistributorCheckInLat + "," + dailyReportingDistributorCheckInLong;
                        // The separate date and time columns are joined with one space into
                        // date_time.
                        String dateTime = dailyReportingDate + " " + dailyReportingTime;
                        objdailyReport = new JSONObject();
                        objdailyReport.put("working_with", dailyReportingworkingWith);
                        objdailyReport.put("remark", dailyReportingRemark);
                        objdailyReport.put("date_time", dateTime);
                        objdailyReport.put("dealerid", dailyReportingDistributorId);
                        objdailyReport.put("location_id", dailyReportingDailyReportingBeatId);
                        objdailyReport.put("im", dailyReportingIMEI);
                        objdailyReport.put("latlng", latLng);
                        objdailyReport.put("check_mcc_mnc_lac_cellId_final", dailyReportingMccMncLacCellId);
                        objdailyReport.put("location", dailyReportingLocation);
                        objdailyReport.put("orderid", dailyReportingDailyReportingOrderid);
                        objdailyReport.put("other_call_status", dailyReportingCallStatus);
                        objdailyReport.put("other_name", dailyReportingName);
                        objdailyReport.put("other_comp_address", dailyReportingAddress);
                        objdailyReport.put("other_contact_person", dailyReportingContactPerson);
                        objdailyReport.put("other_contact_number", dailyReportingContactNumber);
                        objdailyReport.put("other_brand_name", dailyReportingBrandName);
                        objdailyReport.put("other_sale_per_month", dailyReportingSalesPerMonth);
                        objdailyReport.put("other_special_discount", dailyReportingspecialDiscount);
                        objdailyReport.put("other_branding", dailyReportingbranding);
                        objdailyReport.put("other_support", dailyReportingsupport);
                        objdailyReport.put("other_prospect", dailyReportingProspect);
                        objdailyReport.put("other_remarks", dailyReportingremarksOther);
                        objdailyReport.put("schedule_id", Schedule_ID);
                        totaldailyReport.put(i, objdailyReport);


                        i++;
                    }
                }
                // Put only after every row has been read; an error in any row, such as a column
                // the cursor does not have, abandons the whole section.
                jsonobj.put("DailyReporting", totaldailyReport);
            } catch (Exception e) {
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

    }
//HR FeedBACK

    public void getHRFEEDBACK() {
        // Builds HRFEEDBACK from hr_feedback. The three locals keep reporting-style names but
        // hold, in order, the message, date and time columns, which are sent under the keys
        // message, date and time.
        JSONArray totaldailyReport = new JSONArray();
        JSONObject objdailyReport;
        int i = 0;
        String dailyReportingworkingWith, dailyReportingRemark, dailyReportingdateTime;

        try {
            try {
                cursor = db.sync_common_method("hr_feedback");
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {

                        dailyReportingworkingWith = cursor.getString(cursor
                                .getColumnIndex("message"));
                        dailyReportingRemark = cursor.getString(cursor
                                .getColumnIndex("date"));
                        dailyReportingdateTime = cursor.getString(cursor
                                .getColumnIndex("time"));
                        objdailyReport = new JSONObject();
                        objdailyReport.put("message", dailyReportingworkingWith);
                        objdailyReport.put("date", dailyReportingRemark);
                        objdailyReport.put("time", dailyReportingdateTime);


                        totaldailyReport.put(i, objdailyReport);


                        i++;
                    }
                }
                // An empty table gives an empty array; the empty catch leaves the key out on any
                // failure.
                jsonobj.put("HRFEEDBACK", totaldailyReport);
            } catch (Exception e) {
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

    }

//Product Wise Fulfillment

    public void getProductWiseFulfillment() {
        // Builds TotalProductWiseFullfillmentReport from TotalFulFillment_table: one object per
        // row with the retailer id as fulProdRetailerId, product id as fulProdPRoductId, fulfilled
        // quantity as fulprodFulFillmentQty and total amount as fulprodtotalSaleValue.
        JSONArray totalpwo = new JSONArray();
        JSONObject objpwo;
        String TotalFulFillmentRetailerId, TotalFulFillmentRetailerName, TotalFulFillmentProductId, TotalFulFillmentFulfilledQty, TotalFulFillmentTotalAmount;
        int i = 0;
        try {
            try {
                cursor = db.sync_common_method("TotalFulFillment_table");
                if (cursor != null && cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {
                        TotalFulFillmentRetailerId = cursor.getString(cursor
                                .getColumnIndex("TotalFulFillmentRetailerId"));
                        TotalFulFillmentRetailerName = cursor.getString(cursor
                                .getColumnIndex("TotalFulFillmentRetailerName"));
                        TotalFulFillmentProductId = cursor.getString(cursor
                                .getColumnIndex("TotalFulFillmentProductId"));
                        TotalFulFillmentFulfilledQty = cursor.getString(cursor
                                .getColumnIndex("TotalFulFillmentFulfilledQty"));
                        TotalFulFillmentTotalAmount = cursor.getString(cursor
                                .getColumnIndex("TotalFulFillmentTotalAmount"));

                        objpwo = new JSONObject();
                        objpwo.put("fulProdRetailerId",
                                TotalFulFillmentRetailerId);

                        objpwo.put("fulProdPRoductId", TotalFulFillmentProductId);
                        objpwo.put("fulprodFulFillmentQty",
                                TotalFulFillmentFulfilledQty);
                        objpwo.put("fulprodtotalSaleValue",
                                TotalFulFillmentTotalAmount);
                        totalpwo.put(i, objpwo);
                        i++;
                    }
                }
                // The key is spelled with a double l as written here; changing it changes the
                // field name in the payload.
                jsonobj
                        .put("TotalProductWiseFullfillmentReport", totalpwo);
            } catch (Exception e) {
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }


    //Total Report

    public void getTotalFulfillmentReport() {
        // Builds TotalFullfillmentReport from FulFillmentReportTotal: date, total fulfilment sale
        // and the FulFillmentReportDistributor column, sent as dealer_id.
        JSONArray totalFullfil = new JSONArray();
        JSONObject objFullFill;
        int i = 0;
        String Date, TotalFulfillmentSale, dealer_Id;
        try {
            try {
                cursor = db.sync_common_method("FulFillmentReportTotal");

                totalFullfil = new JSONArray();

                if ((cursor != null)
                        && (cursor.getCount() > 0)) {
                    while (cursor.moveToNext()) {
                        Date = cursor.getString(cursor
                                .getColumnIndex("FulFillmentReportTotalTable_date"));
                        TotalFulfillmentSale = cursor.getString(cursor
                                .getColumnIndex("FulFillmentReportTotalTable_Sale"));
                        dealer_Id = cursor.getString(cursor
                                .getColumnIndex("FulFillmentReportDistributor"));
                        objFullFill = new JSONObject();
                        objFullFill.put("date", Date);
                        objFullFill.put("totalfulfillmentSale",
                                TotalFulfillmentSale);
                        objFullFill.put("dealer_id", dealer_Id);
                        totalFullfil.put(i, objFullFill);
                        i++;
                    }
                }
                jsonobj.put("TotalFullfillmentReport", totalFullfil);
            } catch (Exception e) {
                // Failures are both printed and written to the log file, tagged as no data for
                // TotalFulfillmentReport.
                e.printStackTrace();
                WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "No data for TotalFulfillmentReport " + e + seaprater);

            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Builds UpdateRetailerLatlong from retLatAndLongTable: each row's coordinates, retailer id,
     * order id, the dealer and beat it is tagged to (tag_dealer_id, tag_beat_id), and the stored
     * addressOnBasisOfLatAndLong text as track_address.
     */
    public void getLatAndLongData() {
        try {
            cursor = db.sync_common_method("retLatAndLongTable");
            JSONArray jsonarray = new JSONArray();
            int i = 0;
            // getCount is checked before moveToFirst so an empty table skips the do/while; a null
            // cursor throws at getCount and is logged by the catch.
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                do {
                    String lat=cursor.getString(cursor.getColumnIndex("lat"));
                    // The column is literally named long and is sent as longitude.
                    String longg=cursor.getString(cursor.getColumnIndex("long"));
                    String ret_id =cursor.getString(cursor.getColumnIndex("ret_id"));
                    String orderId =cursor.getString(cursor.getColumnIndex("orderId"));
                    String dealer_id =cursor.getString(cursor.getColumnIndex("dealer_id"));
                    String beat_id =cursor.getString(cursor.getColumnIndex("beat_id"));
                    String  addressOnBasisOfLatAndLong=cursor.getString(cursor.getColumnIndex("addressOnBasisOfLatAndLong"));

                    JSONObject json = new JSONObject();
                    json.put("latitude",lat);
                    json.put("track_address",addressOnBasisOfLatAndLong);
                    json.put("longitude",longg);
                    json.put("ret_id",ret_id);
                    json.put("orderId", orderId);
                    json.put("tag_dealer_id", dealer_id);
                    json.put("tag_beat_id", beat_id);
                    jsonarray.put(i,json);
                    i++;

                }while(cursor.moveToNext());

            }
            jsonobj.put("UpdateRetailerLatlong", jsonarray);
        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater +"No data for UpdatedLatAndLong"+ e +seaprater);

        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Builds the Expense array from dailyExpenseNewTable: date, from, to, distance and allowance
     * type of the trip, each allowance and expense amount as text, the total, the submit date and
     * time joined into exp_submit_date_time, coordinates, cell data and an order id.
     */
    public void getSyncExpense() {
        try {
            cursor = db.sync_common_method("dailyExpenseNewTable");
            JSONArray jsonarray = new JSONArray();
            int i = 0;
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                do {
                    String Daily_Date = cursor.getString(cursor.getColumnIndex("date_feed_daily"));
                    String Daily_From = cursor.getString(cursor.getColumnIndex("from_daily_expense"));
                    String Daily_To = cursor.getString(cursor.getColumnIndex("to_daily_expense"));
                    String Daily_Dis = cursor.getString(cursor.getColumnIndex("kms_daily"));
                    String Daily_Type = cursor.getString(cursor.getColumnIndex("allowance_type_id"));
                    String Daily_Local = cursor.getString(cursor.getColumnIndex("local_daily"));
                    String Daily_HO_Allow = cursor.getString(cursor.getColumnIndex("ho_allowance_daily"));
                    String Daily_Ex_HO_Allow = cursor.getString(cursor.getColumnIndex("ex_ho_allowance_daily"));
                    String Daily_Outstation = cursor.getString(cursor.getColumnIndex("outstation_daily"));
                    String Daily_Courier = cursor.getString(cursor.getColumnIndex("courier_daily"));
                    String Daily_Misc = cursor.getString(cursor.getColumnIndex("misc_daily"));
                    String Daily_Total = cursor.getString(cursor.getColumnIndex("total_daily"));
                    String Current_date_daily = cursor.getString(cursor.getColumnIndex("current_date_daily"));
                    String Current_time_daily = cursor.getString(cursor.getColumnIndex("current_time_daily"));
                    // Read as doubles, so lat_lng uses Java's double formatting: 12.5 and 45.0
                    // become "12.5,45.0" even when the column held the text 45.
                    Double Lat_Daily = cursor.getDouble(cursor.getColumnIndex("str_lat_daily"));
                    Double Long_Daily = cursor.getDouble(cursor.getColumnIndex("str_lng_daily"));
                    String mcc_mnc_daily = cursor.getString(cursor.getColumnIndex("mcc_mnc_daily"));
                    // The order id is the user id followed directly by the stored order id, e.g.
                    // user 12 and order 345 give "12345". SendingDailyExpenseImage builds the same
                    // value, so a photo object and its expense object carry equal orderid values.
                    String orderId = cursor.getString(cursor.getColumnIndex("userid")) + cursor.getString(cursor.getColumnIndex("orderid"));

                    String current_Date_Time = Current_date_daily + " " + Current_time_daily;
                    String Lat_Long = Lat_Daily + "," + Long_Daily;

                    JSONObject json = new JSONObject();
                    json.put("exp_date",Daily_Date);
                    json.put("exp_from",Daily_From);
                    json.put("exp_to",Daily_To);
                    json.put("exp_distance",Daily_Dis);
                    json.put("exp_t_mode",Daily_Type);
                    json.put("local_exp",Daily_Local);
                    json.put("hq_allowance_exp",Daily_HO_Allow);
                    json.put("ex_hq_allowance_exp",Daily_Ex_HO_Allow);
                    json.put("outstation_da_exp",Daily_Outstation);
                    json.put("courier_exp",Daily_Courier);
                    json.put("misc_exp",Daily_Misc);
                    json.put("total_exp",Daily_Total);
                    json.put("exp_submit_date_time",current_Date_Time);
                    json.put("lat_lng",Lat_Long);
                    json.put("mcc_mnc",mcc_mnc_daily);
                    json.put("orderid",orderId);
                    jsonarray.put(i,json);
                    i++;
                }while(cursor.moveToNext());
            }
            jsonobj.put("Expense", jsonarray);

        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater +"No data for Expence Data"+ e +seaprater);

        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Builds the Mtp array from Root_Plan: plan date and status, the DCode and LCode columns as
     * distri and beat, call and sale totals, travel mode, from and to places, distance, remarks,
     * and sscode as ss.
     */
    public void getSyncTourPrograme() {
        try {
            JSONArray jsonarray = new JSONArray();
            int i = 0;
            u.imei();
            cursor = db.sync_common_method("Root_Plan");
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                do {

                    String  date = cursor.getString(cursor.getColumnIndex("date"));
                    String  status = cursor.getString(cursor.getColumnIndex("status"));
                    String  distri = cursor.getString(cursor.getColumnIndex("DCode"));
                    String  beat = cursor.getString(cursor.getColumnIndex("LCode"));
                    String  tot_call = cursor.getString(cursor.getColumnIndex("Total_call"));
                    String  c1_date = cursor.getString(cursor.getColumnIndex("c_date"));
                    String   total_sale = cursor.getString(cursor.getColumnIndex("Total_cell_value"));
                    String   travel_mode = cursor.getString(cursor.getColumnIndex("mode"));
                    String    from = cursor.getString(cursor.getColumnIndex("fromlocation"));
                    String    to = cursor.getString(cursor.getColumnIndex("tolocation"));
                    String    travel_distance = cursor.getString(cursor.getColumnIndex("totaldtnce"));
                    String    ss = cursor.getString(cursor.getColumnIndex("sscode"));
                    String remarks = cursor.getString(cursor.getColumnIndex("remarks"));
                    JSONObject json = new JSONObject();
                    json.put("date",date);
                    json.put("status",status);
                    json.put("distri",distri);
                    json.put("beat",beat);
                    json.put("tot_call",tot_call);
                    json.put("c1_date",c1_date);
                    json.put("total_sale",total_sale);
                    json.put("travel_mode",travel_mode);
                    json.put("from",from);
                    json.put("remarks",remarks);
                    json.put("to",to);
                    json.put("travel_distance",travel_distance);
                    json.put("ss",ss);
                    jsonarray.put(i,json);
                    i++;

                }while(cursor.moveToNext());
            }
            jsonobj.put("Mtp", jsonarray);
            // Prints the whole accumulator, including every section collected before this one, to
            // standard output.
            System.out.println("jsonobj=====>>>" +jsonobj);
        }
        catch (Exception e) {

            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + "Exception in TourPlan" + e + seaprater);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Builds Tracking from new_track rows fetched with sync_get_attendence instead of
     * sync_common_method; each point sends date as dat, time as tim, coordinates as latlng, cell
     * data, location text, and the gps column as GPSStatus.
     */
    public void getSyncFireTracking1() {
        try {
            cursor = db.sync_get_attendence("new_track");
            int c = cursor.getCount();
            JSONArray jsonarray = new JSONArray();
            int i = 0;
            if (c != 0 && cursor.moveToFirst())
            {
                do {
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    String time = cursor.getString(cursor.getColumnIndex("time"));
                    String lati = cursor.getString(cursor.getColumnIndex("lati"));
                    String longi = cursor.getString(cursor.getColumnIndex("longi"));
                    String location = cursor.getString(cursor.getColumnIndex("location"));
                    String mcc_mnc_cellId = cursor.getString(cursor.getColumnIndex("mcc_mnc_cell_id"));
                    String gpsStatus = cursor.getString(cursor.getColumnIndex("gps"));
                    // Plain text concatenation, so stored coordinates go out exactly as written,
                    // e.g. "12.5" and "45.25" give "12.5,45.25"; compare getSyncExpense, which
                    // reformats through doubles.
                    String latlng = lati + "," + longi;

                    JSONObject json = new JSONObject();
                    json.put("dat", date);
                    json.put("tim", time);
                    json.put("latlng", latlng);
                    json.put("mcc_mnc_lac_cellId_final", mcc_mnc_cellId);
                    json.put("location", location);
                    json.put("GPSStatus", gpsStatus);
                    jsonarray.put(i, json);
                    i++;

                } while (cursor.moveToNext());
            }
            jsonobj.put("Tracking", jsonarray);

        }
        catch (Exception e) {

            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + "tracking Exception" + e + seaprater);

        }
        finally {
            if (cursor != null)
            cursor.close();
        }
    }
    /**
     * Collects retailer approval rows, adds user_id and Reject_Retailer to the shared jsonobj and
     * posts the whole accumulator to submit_Retailer_Reject.php at once, returning the server's
     * text, or "" on a null reply or any exception. Because jsonobj is shared, sections collected
     * earlier go out in this request too, and these two keys stay in jsonobj for later uploads.
     */
    public String getApprovalList() {
        String result = "";
        try {
            cursor = db.getApprovalList();
            int c = cursor.getCount();
            Variables.getApplicationVersionCode(context);
            JSONArray jsonarray = new JSONArray();
            int i = 0;
            if (c != 0 && cursor.moveToFirst()) {
                do {
                    String Ldate = cursor.getString(cursor.getColumnIndex("date"));
                    String time = cursor.getString(cursor.getColumnIndex("time"));
                    String retailer_id = cursor.getString(cursor.getColumnIndex("retailer_id"));
                    cursor.getString(cursor.getColumnIndex("beat_id"));
                    String status = cursor.getString(cursor.getColumnIndex("status"));
                    JSONObject json = new JSONObject();
                    json.put("id", retailer_id);
                    json.put("status", status);
                    // Each approval carries the retailer id as id, the status text, and date and
                    // time joined with one space as date_time.
                    json.put("date_time", Ldate + " " + time);
                    jsonarray.put(i, json);
                    i++;

                } while (cursor.moveToNext());
            }
            // user_id comes from the last row getPersonRole returns. With no rows, userId keeps
            // its earlier value, null on a new instance, and put with a null value removes the
            // key, so user_id is then left out.
            Cursor cur = db.getPersonRole();
            if (cur != null && cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    userId = cur.getString(cur.getColumnIndex("userId"));
                }
            }

            jsonobj.put("user_id", userId);
            jsonobj.put("Reject_Retailer", jsonarray);

            // A new envelope replaces parent_object, so this request carries only the current
            // jsonobj under response.
            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);
            parent_object.toString().replace("null", " ");
            // Posted with Constants.sendByPOSTJson; a null reply leaves result as the empty
            // string.
            String response = Constants.sendByPOSTJson(Variables.main_url + "submit_Retailer_Reject.php", parent_object);
            if (response != null)
                result = response;
        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + "Reject_Retailer Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();

        }

        return result;
    }
    /**
     * Builds CreateCustomer from customer_store_table: one object per outlet with its id, stored
     * device id, distributor and beat codes, name, contact name and number, creation date and
     * time, outlet type, category, pin, email, tin, coordinates, image name, cell data and the
     * address strings.
     */
    public void getSyncCreateCustomer() {
        try {
            cursor = db.sync_common_method("customer_store_table");
            JSONArray jsonarray1 = new JSONArray();
            int k = 0;
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                do {

                    String retailer_id = cursor.getString(cursor
                            .getColumnIndex("retailer_id"));
                    String im = cursor.getString(cursor
                            .getColumnIndex("imei"));
                    String d_code = cursor.getString(cursor
                            .getColumnIndex("d_code"));
                    String l_code = cursor.getString(cursor
                            .getColumnIndex("l_code"));
                    String r_name = cursor.getString(cursor
                            .getColumnIndex("c_name"));

                    cursor.getString(cursor
                            .getColumnIndex("comValue"));

                    String cont_name = cursor.getString(cursor
                            .getColumnIndex("contact_name"));
                    String contmob = cursor.getString(cursor
                            .getColumnIndex("c_mob"));
                    String crdt = cursor.getString(cursor
                            .getColumnIndex("create_date"));
                    String crtim = cursor.getString(cursor
                            .getColumnIndex("create_time"));

                    String outlet = cursor.getString(cursor
                            .getColumnIndex("outlettype"));

                    String geo_address = cursor.getString(cursor
                            .getColumnIndex("geo_address"));

                    String category = cursor.getString(cursor
                            .getColumnIndex("customer_type"));
                    String pin = cursor.getString(cursor.getColumnIndex("pin"));

                    String e_mail = cursor.getString(cursor
                            .getColumnIndex("e_mail"));
                    String tin = cursor.getString(cursor.getColumnIndex("tin"));
                    String lat = cursor.getString(cursor.getColumnIndex("lat"));
                    String longss = cursor.getString(cursor
                            .getColumnIndex("longi"));

                    String imagename = cursor.getString(cursor
                            .getColumnIndex("imagename"));

                    String mcc_mnc_lac_cellId_final = cursor.getString(cursor
                            .getColumnIndex("mcc_mnc_lac_cellId"));

                    // These three are not stored per outlet; every row sends currac, bankid and
                    // swipe as the text 0.
                    String currac = "0";
                    String bankid = "0";
                    String swipe = "0";
                    String adres_str = cursor.getString(cursor
                            .getColumnIndex("adres_str"));

                    // track_address goes out as full_address and adres_str as add_str, beside
                    // geo_address under its own name.
                    String track_address = cursor.getString(cursor.getColumnIndex("track_address"));
                    // A NULL column passes null to put, which leaves that key out of the row's
                    // object rather than sending a JSON null.
                    JSONObject json = new JSONObject();
                    json.put("im", im);
                    json.put("d_code", d_code);
                    json.put("l_code", l_code);
                    json.put("r_name", r_name);
                    json.put("cont_name", cont_name);
                    json.put("r_contact_no", contmob);
                    json.put("cr_date", crdt);
                    json.put("cr_time", crtim);
                    json.put("r_type", outlet);
                    json.put("r_pin_no", pin);
                    json.put("r_email", e_mail);
                    json.put("image_name", imagename);
                    json.put("r_tin", tin);
                    json.put("lat", lat);
                    json.put("swipe", swipe);
                    json.put("currac", currac);
                    json.put("bankid", bankid);
                    json.put("long", longss);
                    json.put("category", category);
                    json.put("mccmnclaccellid", mcc_mnc_lac_cellId_final);
                    json.put("id", retailer_id);
                    json.put("full_address", track_address);
                    json.put("add_str", adres_str);

                    json.put("geo_address", geo_address);

                    jsonarray1.put(k, json);
                    k = k + 1;

                } while (cursor.moveToNext());
            }
            jsonobj.put("CreateCustomer", jsonarray1);

        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater + "Exception retailer" + e + seaprater);
        }
        finally {
            if (cursor != null)
                cursor.close();
        }
    }

	/**
	 * Builds two arrays for call-wise reporting: CallWiseReporting from the grouped query
	 * checkCallWiseReportingStatusByGroup, and CallWiseReportingStatus from the product-level
	 * query checkCallWiseReportingStatus; objects in both carry order_id.
	 */
	public void getSyncCallWiseReporting(){
		// Local cursors for the two queries, closed in the finally block together with the shared
		// cursor field.
		Cursor cr = null, cr1 = null;
		 try 
		 {
			 cr = db.checkCallWiseReportingStatusByGroup();
			 JSONArray jsonArr = new JSONArray();
			 int pos = 0;
			 if( cr.getCount()> 0 && cr.moveToFirst()) 
			 {
				  do{
						String product_id = cr.getString(cr.getColumnIndex("temp_pro_child_id"));
						// org.json's put removes a key when given null, so values that may be NULL
						// are turned into "" first and the key stays present in every object.
						if(product_id == null || product_id.isEmpty()){ product_id = "";}
						
						String retailer_id = cr.getString(cr.getColumnIndex("temp_pro_retailerid"));
						String dealer_id = cr.getString(cr.getColumnIndex("temp_pro_dealerid"));
						String beat_id = cr.getString(cr.getColumnIndex("temp_pro_beatid"));
						String date = cr.getString(cr.getColumnIndex("temp_pro_current_date"));
						String order_id = cr.getString(cr.getColumnIndex("temp_pro_order_id"));
						String time = cr.getString(cr.getColumnIndex("temp_pro_current_time"));
						String latitude = cr.getString(cr.getColumnIndex("temp_pro_latitude"));
						// Latitude and longitude fall back to "0.0" when NULL, empty or the
						// literal text null, so these fields never hold null or an empty string.
						if(latitude== null || latitude.isEmpty() || latitude.equals("null")){ latitude = "0.0";}
						
						String longitude = cr.getString(cr.getColumnIndex("temp_pro_longitude"));
						if(longitude== null || longitude.isEmpty() || longitude.equals("null")){ longitude = "0.0";}
						
						String total_product_qty = cr.getString(cr.getColumnIndex("total_prod_qty"));
						if(total_product_qty== null || total_product_qty.isEmpty()){ total_product_qty = "";}
						
						String mcc_mnc_lac_cellId = cr.getString(cr.getColumnIndex("temp_pro_mcc_mnc_lac"));
						if(mcc_mnc_lac_cellId== null || mcc_mnc_lac_cellId.isEmpty()){ mcc_mnc_lac_cellId = "";}
						
						String total_sale_value = cr.getString(cr.getColumnIndex("total_sale_value"));
						if(total_sale_value== null || total_sale_value.isEmpty()){ total_sale_value = "";}
						
						String bookedordertype = cr.getString(cr.getColumnIndex("booked_order_type"));
						String remarks = cr.getString(cr.getColumnIndex("remarks"));
						// Read with getInt and sent as a JSON number under status_reason.
						int reason_id = cr.getInt(cr.getColumnIndex("temp_non_pro_list_id"));
						
						JSONObject SAVconfirm = new JSONObject();
						SAVconfirm.put("product_id", product_id);
						SAVconfirm.put("retailer_id", retailer_id);
						SAVconfirm.put("dealer_id", dealer_id);
						SAVconfirm.put("beat_id", beat_id);
						SAVconfirm.put("date", date);
						SAVconfirm.put("order_id", order_id);
						SAVconfirm.put("time",time);
						SAVconfirm.put("remarks",remarks);
						SAVconfirm.put("latitude",latitude);
						SAVconfirm.put("longitude",longitude);	
						SAVconfirm.put("total_product_qty", total_product_qty);
						// geo_status is the text 1 and address is empty for every row built here.
						SAVconfirm.put("geo_status","1");
						SAVconfirm.put("mcc_mnc_lac_cellId", mcc_mnc_lac_cellId);
						SAVconfirm.put("total_sale_value", total_sale_value);
						SAVconfirm.put("booked_order_type", bookedordertype);
						SAVconfirm.put("address", "");
						SAVconfirm.put("status_reason", reason_id);
						jsonArr.put(pos, SAVconfirm);
						pos++;

				   }while(cr.moveToNext());
			 }
			 // Put before the product query runs, so if that query or its loop fails the grouped
			 // array is still sent without its product lines.
			 jsonobj.put("CallWiseReporting", jsonArr);
			 
			 JSONArray jsonArr1 = new JSONArray();
			 // Product-level rows: a unique_id per line, product id, quantity and piece quantity,
			 // rate and piece rate, deposit amount, line value and order id.
			 cr1 = db.checkCallWiseReportingStatus();
			 int pos1 = 0;
			 if(cr1.getCount() > 0 && cr1.moveToFirst()){
				 do{
					String  unique_id = cr1.getString(cr1.getColumnIndex("temp_pro_uid"));
					String  product_id = cr1.getString(cr1.getColumnIndex("temp_pro_child_id"));
					String  product_qty = cr1.getString(cr1.getColumnIndex("temp_pro_qty"));
					String  product_pcs_qty = cr1.getString(cr1.getColumnIndex("temp_pro_pcs_qty"));
					String  product_value = cr1.getString(cr1.getColumnIndex("temp_pro_total_value"));
					String  order_id = cr1.getString(cr1.getColumnIndex("temp_pro_order_id"));
					String  rate = cr1.getString(cr1.getColumnIndex("temp_pro_rate"));
					String  pcsprod = cr1.getString(cr1.getColumnIndex("temp_pro_pcs_rate"));
					String  temp_pro_deposit_amt = cr1.getString(cr1.getColumnIndex("temp_pro_deposit_amt"));
					
					JSONObject SAVconfirm1 = new JSONObject();
					SAVconfirm1.put("unique_id", unique_id);
					SAVconfirm1.put("product_id", product_id);
					SAVconfirm1.put("product_qty", product_qty);
					SAVconfirm1.put("product_pcs_qty", product_pcs_qty);
					SAVconfirm1.put("rate",rate);
					SAVconfirm1.put("pcs_rate",pcsprod);
					SAVconfirm1.put("deposit_amt",temp_pro_deposit_amt);	
					// The line value goes out under product_valu, spelled as written.
					SAVconfirm1.put("product_valu", product_value);
					SAVconfirm1.put("order_id", order_id);
					jsonArr1.put(pos1, SAVconfirm1);
					pos1++;


			 }while(cr1.moveToNext());
		 }
		 jsonobj.put("CallWiseReportingStatus", jsonArr1);
		 
		 }
		catch (Exception e) {
			// Logged with the Secondary Sale Exception tag; neither array put after the failure
			// point is written.
			WriteDataFille.writeData("moberr"+errseaprater+u.imei()+errseaprater +Validation.getDate()+Validation.getTime()+errseaprater+" Secondary Sale Exception"+e+seaprater);
		}
		 finally{
			 if(cursor != null)
				 cursor.close();
			 if(cr != null)
				 cr.close();
			 if(cr1 != null)
				 cr1.close();
		 }
	}
	/**
	 * Same two-part layout as getSyncCallWiseReporting for damage entries: grouped rows from
	 * checkDamageReportingStatusByGroup become Damage, each with an address looked up from its
	 * coordinates, and product lines from checkDamageReportingStatus become DamageStatus.
	 */
	public void getSyncDamage() 
	{
		Cursor cr = null, cr1 = null;
		try {
			cr = db.checkDamageReportingStatusByGroup();
			 JSONArray jsonArr = new JSONArray();
			 int pos = 0;
			 if( cr.getCount()> 0 && cr.moveToFirst()) 
			 {
				  do{
						String product_id = cr.getString(cr.getColumnIndex("temp_dam_child_id"));
						String dealer_id = cr.getString(cr.getColumnIndex("temp_dam_dealerid"));
						String date = cr.getString(cr.getColumnIndex("temp_dam_current_date"));
						String order_id = cr.getString(cr.getColumnIndex("temp_dam_order_id"));
						String time = cr.getString(cr.getColumnIndex("temp_dam_current_time"));
						String latitude = cr.getString(cr.getColumnIndex("temp_dam_latitude"));
						String longitude = cr.getString(cr.getColumnIndex("temp_dam_longitude"));
						String total_product_qty = cr.getString(cr.getColumnIndex("total_dam_qty"));
						String mcc_mnc_lac_cellId = cr.getString(cr.getColumnIndex("temp_dam_mcc_mnc_lac"));
						String total_sale_value = cr.getString(cr.getColumnIndex("total_sale_value"));
						// The coordinates must be numeric text: Double.parseDouble throws on NULL
						// or non-numeric values, which ends the whole section before either array
						// is put, and the catch writes a log record.
						String ADDRESS = Constants.showLocatonString(Double.parseDouble(latitude),Double.parseDouble(longitude),context);
						
						JSONObject SAVconfirm = new JSONObject();
						SAVconfirm.put("product_id", product_id);
						SAVconfirm.put("dealer_id", dealer_id);
						SAVconfirm.put("date", date);
						SAVconfirm.put("order_id", order_id);
						SAVconfirm.put("time",time);
						SAVconfirm.put("latitude",latitude);
						SAVconfirm.put("longitude",longitude);	
						SAVconfirm.put("total_product_qty", total_product_qty);
						SAVconfirm.put("mcc_mnc_lac_cellId", mcc_mnc_lac_cellId);
						SAVconfirm.put("total_sale_value", total_sale_value);
						SAVconfirm.put("address", ADDRESS);
						jsonArr.put(pos, SAVconfirm);
						pos++;
				   }while(cr.moveToNext());
			 }
			 // As in the call-wise method, Damage is put before the product query, so it survives
			 // a failure there.
			 jsonobj.put("Damage", jsonArr);
			 
			 JSONArray jsonArr1 = new JSONArray();
			 cr1 = db.checkDamageReportingStatus();
			 int pos1 = 0;
			 if(cr1.getCount() > 0 && cr1.moveToFirst()){
				 do{
					String  product_id = cr1.getString(cr1.getColumnIndex("temp_dam_child_id"));
					String rate = cr1.getString(cr1.getColumnIndex("temp_dam_rate"));
					String  product_qty = cr1.getString(cr1.getColumnIndex("temp_dam_qty"));
					String  product_value = cr1.getString(cr1.getColumnIndex("temp_dam_total_value"));
					String  order_id = cr1.getString(cr1.getColumnIndex("temp_dam_order_id"));
					
					JSONObject SAVconfirm1 = new JSONObject();
					SAVconfirm1.put("product_id", product_id);
					SAVconfirm1.put("product_qty", product_qty);
					SAVconfirm1.put("rate", rate);
					SAVconfirm1.put("product_valu", product_value);
					// Product lines carry the damage quantity, rate, line value under
					// product_valu, and the order id that ties them to the grouped rows.
					SAVconfirm1.put("order_id", order_id);
					jsonArr1.put(pos1, SAVconfirm1);
					pos1++;

			 }while(cr1.moveToNext());
		 }
		 jsonobj.put("DamageStatus", jsonArr1);	
		}catch (Exception e) {
			WriteDataFille.writeData("moberr"+errseaprater+u.imei()+errseaprater +Validation.getDate()+Validation.getTime()+errseaprater+" Secondary Sale Exception"+e+seaprater);
		}finally{
			 if(cursor != null)
				 cursor.close();
			 if(cr != null)
				 cr.close();
			 if(cr1 != null)
				 cr1.close();
		 }
	}
	/**
	 * Builds Attandance from attendance_store_table rows fetched with sync_get_attendence: order
	 * id, work status, working-with, remark, stored device id, coordinates, location, date_time
	 * and cell data per row.
	 */
	public void getSyncAttandance() 
	{
		try{
			Variables.getApplicationVersionCode(context);
			JSONArray jsonArr_attandence = new JSONArray();
			int pos = 0;
			cursor = db.sync_get_attendence("attendance_store_table");
			if( cursor.getCount()> 0 && cursor.moveToFirst()) 
			{
				do{
					String orderid = cursor.getString(cursor.getColumnIndex("orderid"));
					String status = cursor.getString(cursor.getColumnIndex("work_status"));
					String working_with = cursor.getString(cursor.getColumnIndex("working_with"));
					String remark = cursor.getString(cursor.getColumnIndex("remark"));
					String time = cursor.getString(cursor.getColumnIndex("attn_time"));		
					String date = cursor.getString(cursor.getColumnIndex("attn_date"));	
					String imei = cursor.getString(cursor.getColumnIndex("imei"));
					String lat = cursor.getString(cursor.getColumnIndex("lat"));
					String lng = cursor.getString(cursor.getColumnIndex("lng"));
					String location = cursor.getString(cursor.getColumnIndex("location"));
					// Stored coordinates are joined as "lat,lng" text and the attendance date and
					// time with one space.
					String latlng = lat+","+lng;
					String date_time =date+" "+time;
					String check_mcc_mnc_lac_cellId_final=cursor.getString(cursor.getColumnIndex("check_mcc_mnc_lac_cellId"));
					// from_date is filled from the daily_newsearching column and to_date from
					// daily_workingwith; keys and columns are paired exactly as written.
					String from_date= cursor.getString(cursor.getColumnIndex("daily_newsearching"));
					String to_date= cursor.getString(cursor.getColumnIndex("daily_workingwith"));
															
					JSONObject SAVconfirm2 = new JSONObject();
					SAVconfirm2.put("orderid", orderid);
					SAVconfirm2.put("status", status);
					SAVconfirm2.put("working_with", working_with);
					SAVconfirm2.put("remark", remark);
					SAVconfirm2.put("imei", imei);
					SAVconfirm2.put("latlng", latlng);	
					SAVconfirm2.put("location", location);
					SAVconfirm2.put("date_time", date_time);
					SAVconfirm2.put("check_mcc_mnc_lac_cellId_final", check_mcc_mnc_lac_cellId_final);
					SAVconfirm2.put("from_date", from_date);
					SAVconfirm2.put("to_date", to_date);
					jsonArr_attandence.put(pos, SAVconfirm2);
					pos++;
				}while(cursor.moveToNext());
			}
			jsonobj.put("Attandance", jsonArr_attandence);
			
		}catch(Exception e){
			WriteDataFille.writeData("moberr"+errseaprater+u.imei()+errseaprater +Validation.getDate()+Validation.getTime()+errseaprater+" Attandance Exception Exception"+e+seaprater);
		}finally{
			if(cursor != null)
				cursor.close();
		}
		
	}
	
	public void getSyncdailyreproting() 
	{
		try{
			Variables.getApplicationVersionCode(context);
			JSONArray jsonArr_attandence = new JSONArray();
			
			cursor = db.sync_daily_report("attendance_store_table");
			if( cursor.getCount()> 0 && cursor.moveToFirst()) 
			{
				do{
					String orderid = cursor.getString(cursor.getColumnIndex("orderid"));
					String daily_newsearching = cursor.getString(cursor.getColumnIndex("daily_newsearching"));
					String daily_workingwith = cursor.getString(cursor.getColumnIndex("daily_workingwith"));
					String daily_remark = cursor.getString(cursor.getColumnIndex("daily_remark"));
					String time = cursor.getString(cursor.getColumnIndex("attn_time"));		
					String date = cursor.getString(cursor.getColumnIndex("attn_date"));	
					String imei = cursor.getString(cursor.getColumnIndex("imei"));
					String lat = cursor.getString(cursor.getColumnIndex("lat"));
					String lng = cursor.getString(cursor.getColumnIndex("lng"));
					String location = cursor.getString(cursor.getColumnIndex("location"));
					String latlng = lat+","+lng;
					String date_time =date+" "+time;
					String check_mcc_mnc_lac_cellId_final=cursor.getString(cursor.getColumnIndex("check_mcc_mnc_lac_cellId"));
				}while(cursor.moveToNext());
			}
			
		}catch(Exception e){
			WriteDataFille.writeData("moberr"+errseaprater+u.imei()+errseaprater +Validation.getDate()+Validation.getTime()+errseaprater+" Attandance Exception Exception"+e+seaprater);
		}
		
	}
	
	/**
	 * Builds the AttendenceImage section of imageObject from getImgCountAttendence rows and
	 * returns "" in every case; the result stays in imageObject.
	 */
	private String SendingAttendenceImage() 
	{
		   // count advances only for rows that pass the name checks, so it equals the number of
		   // rows attempted.
		   int count =0;

		     image_att = new JSONArray();
						
							Cursor cursor = db.getImgCountAttendence();
							if (cursor.getCount() != 0)
	                		  {
	                			if (cursor.moveToFirst()) 
	                			{
	                			 
	                			   do {
	                					JSONObject jsonO = new JSONObject();
	           	
	                					String image = cursor.getString(cursor.getColumnIndex("image"));
	                										
	                					String time = cursor.getString(cursor.getColumnIndex("attn_time"));
	                					String imei = cursor.getString(cursor.getColumnIndex("imei"));
	                					String date = cursor.getString(cursor.getColumnIndex("attn_date"));
	                					String order_id = cursor.getString(cursor.getColumnIndex("orderid"));
	                					Bitmap bmp = null;
	                	                // Rows with an empty path are skipped. The file name is
	                	                // the text after the last slash, e.g.
	                	                // .../BaseProductAllImage/p7.jpg gives p7.jpg, and a name
	                	                // equal to 0 is skipped as well.
	                	                if(!image.isEmpty())
	         						  {
	        							  String imgName =image.substring(image.lastIndexOf("/") + 1);
	        								if(!imgName.equals("0")){
	        								  
	        								 String imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/BaseProductAllImage/";
	        							     
	        									try {
	        										
	        										   jsonO.put("time", time);
	        								           jsonO.put("imei", imei);
	        								           jsonO.put("image_name", imgName);
	        								           jsonO.put("date", date);
	        								           jsonO.put("orderid", order_id);
	        								           jsonO.put("image_source", "Attendence");
														
					   		                        //to shrink the bitmap image
					   		                           String image_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/BaseProductAllImage/" +imgName;
					   		                        	// The file is looked up by name under
					   		                        	// Pictures/BaseProductAllImage whatever directory
					   		                        	// the stored path names, then passed to ShrinkBitmap
					   		                        	// with a 150 by 150 target and compressed at JPEG
					   		                        	// quality 30.
					   		                        	int REQUIRED_WIDTH = 150;
					   		                      		int REQUIRED_HEIGHT = 150;
					   		                      		
					   		                      		bmp = ims.ShrinkBitmap(image_path, REQUIRED_WIDTH,REQUIRED_HEIGHT);
					   		                      		 
					   		                          // A photo ShrinkBitmap cannot load still produces a
					   		                          // row with its time, device id, name, date and order
					   		                          // id, and an empty image field.
					   		                          if(bmp == null){
					   		                        	  jsonO.put("image", "");
					   		                          }else{
					   		                        	  ByteArrayOutputStream blob = new ByteArrayOutputStream();
					   		                      		 bmp.compress(Bitmap.CompressFormat.JPEG, 30,blob);
					   		                      		byte[] byteimage = blob.toByteArray();
					   		                      		// The compressed bytes are Base64-encoded into text
					   		                      		// for the image field.
					   		                      		String bitmapdata = Base64.encodeBytes(byteimage);
					   					 				jsonO.put("image", bitmapdata);
					   		                          }
	        								           image_att.put(count,jsonO);
	        									     } catch (JSONException e) {
	        										e.printStackTrace();
	        									}
	        									count++;
	        								}
	         						  }						
	         					}while (cursor.moveToNext());
	                			}
	                		}
	                		try {
								// Put after the loop; an empty array is stored when no row
								// qualifies.
								imageObject.put("AttendenceImage", image_att);
							} catch (JSONException e) {
								e.printStackTrace();
							}
	                		
	                		return "";
	}

	/**
	 * Builds PrimarySaleImage from getImgCountPrimarySale rows with the same skip rules as the
	 * attendance photos, but ShrinkBitmap gets a 350 by 350 target and compression uses JPEG
	 * quality 100.
	 */
	private String SendingPrimarySaleImage() {
		image_att = new JSONArray();
		Cursor cur = db.getImgCountPrimarySale();
		int i = 0;
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					JSONObject inner_obj = new JSONObject();
					String image = cur.getString(cur.getColumnIndex("image"));
					String primary_current_time = cur.getString(cur.getColumnIndex("primary_current_time"));
					String primary_current_date = cur.getString(cur.getColumnIndex("primary_current_date"));
					String primary_order_id = cur.getString(cur.getColumnIndex("primary_order_id"));
					// An empty path or a file name of 0 skips the row without advancing i.
					if (!(image.isEmpty())) {
						String imagename = image.substring(image.lastIndexOf("/") + 1);
						if (!(imagename.equals("0"))) {
							try {
								inner_obj.put("time", primary_current_time);
								inner_obj.put("image_name", imagename);
								inner_obj.put("date", primary_current_date);
								inner_obj.put("orderid", primary_order_id);
								inner_obj.put("image_source", "PrimarySaleImage");
								String path = android.os.Environment.getExternalStoragePublicDirectory(
										android.os.Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/" + imagename;
								// the stored value is already the full file path
								Bitmap bt = ims.ShrinkBitmap(image, 350, 350);
								if (bt == null) {
									inner_obj.put("image", "");
								} else {
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									bt.compress(Bitmap.CompressFormat.JPEG, 100, baos);
									byte[] b = baos.toByteArray();
									String encImage = Base64.encodeBytes(b);
									inner_obj.put("image", encImage);
								}
								image_att.put(i, inner_obj);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							i++;
						}

					}
				} while (cur.moveToNext());
			}
		}
		try {
			imageObject.put("PrimarySaleImage", image_att);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Builds CheckoutImage from getImgCountCheckout rows, sending each photo through encodedPhoto.
	 */
	private String SendingCheckoutImage() {

		image_att = new JSONArray();
		Cursor cur = db.getImgCountCheckout();
		String pers_id = "";
		Cursor cur1 = db.getPersonRole();
		// The user id is the userId of the last getPersonRole row, or "" when there are none.
		if (cur1 != null && cur1.getCount() > 0) {
			while (cur1.moveToNext()) {
				pers_id = cur1.getString(cur1.getColumnIndex("userId"));
			}
		}
		int i = 0;
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					JSONObject inner_obj = new JSONObject();
					String user_image = cur.getString(cur.getColumnIndex("user_image"));
					String time = cur.getString(cur.getColumnIndex("time"));
					String imei = cur.getString(cur.getColumnIndex("imei"));
					String date = cur.getString(cur.getColumnIndex("date"));
					// The user id is appended after the stored order id, e.g. order 77 and user 12
					// give "7712"; the expense methods put the user id in front instead.
					String order_id = cur.getString(cur.getColumnIndex("order_id")) + pers_id;
					if (!(user_image.isEmpty())) {
						String imagename = user_image.substring(user_image.lastIndexOf("/") + 1);
						if (!(imagename.equals("0"))) {
							String dirpath = android.os.Environment
									.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
									+ "/BaseProductAllImage/";

							try {
								inner_obj.put("time", time);
								inner_obj.put("imei", imei);
								inner_obj.put("image_name", imagename);
								inner_obj.put("date", date);
								inner_obj.put("orderid", order_id);
								inner_obj.put("image_source", "Checkout");

								String path = android.os.Environment.getExternalStoragePublicDirectory(
										android.os.Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/"
										+ imagename;
								// encodedPhoto returns "" for a photo it cannot load, so the entry
								// is still added with its metadata.
								inner_obj.put("image", encodedPhoto(path));

								image_att.put(i, inner_obj);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							i++;
						}

					}
				} while (cur.moveToNext());
			}
		}
		try {
			imageObject.put("CheckoutImage", image_att);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Builds CallWiseReportingImage from getImgCountCallWiseReporting rows, tagging each photo
	 * with the User_id preference and the call's time, date and order id.
	 */
	public String SendingCallwiseReportingImage() {
		Cursor cur = db.getImgCountCallWiseReporting();

		image_callwisereporting = new JSONArray();
		// Both cursors come from the same query, so the column indexes taken from cur below are
		// valid for reading cur3's rows; only cur3 is moved through.
		Cursor cur3 = db.getImgCountCallWiseReporting();
		int i = 0;
		if (cur3.getCount() != 0) {
			if (cur3.moveToFirst()) {
				do {
					JSONObject inner_obj = new JSONObject();
					String image = cur3.getString(cur.getColumnIndex("image"));
					String primary_current_time = cur3.getString(cur.getColumnIndex("temp_pro_current_time"));
					String primary_current_date = cur3.getString(cur.getColumnIndex("temp_pro_current_date"));
					String primary_order_id = cur3.getString(cur.getColumnIndex("temp_pro_order_id"));
					String providerId = String.valueOf(Constants.getPrefrence(context, "User_id"));
					// Here a null image column is skipped, as in the Retailer section. In the other
					// sections, a null value would throw on the string call.
					if (image != null) {
						if (!(image.equals(""))) {
							String imagename = image.substring(image.lastIndexOf("/") + 1);
							if (!(imagename.equals("0"))) {
								String dirpath = android.os.Environment
										.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
										+ "/BaseProductAllImage/";

								image.replace(dirpath, "");

								try {
									inner_obj.put("time", primary_current_time);
									inner_obj.put("image_name", imagename);
									inner_obj.put("date", primary_current_date);
									inner_obj.put("orderid", primary_order_id);
									// If the preference lookup returns null, String.valueOf turns
									// it into the text null, so the user_id key is still sent.
									inner_obj.put("user_id", String.valueOf(Constants.getPrefrence(context, "User_id")));
									Log.e("Sync user id", ">>>" + Constants.getPrefrence(context, "User_id"));
									inner_obj.put("image_source", "CallWiseReporting");
									String path = android.os.Environment.getExternalStoragePublicDirectory(
											android.os.Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/"
											+ imagename;
									inner_obj.put("image", encodedPhoto(path));
									image_callwisereporting.put(i, inner_obj);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								i++;
							}

						}
					}
				} while (cur3.moveToNext());
			}
		}
		// Both cursors are closed once the loop ends.
		cur.close();
		cur3.close();
		try {
			imageObject.put("CallWiseReportingImage", image_callwisereporting);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Builds the Retailer section from check_CustImg rows; each photo entry carries the retailer
	 * id, device id, time, date and file name with the encoded image.
	 */
	public String SendingRetailerImage() {

		image_cust = new JSONArray();
		Cursor cursor = db.check_CustImg();
		int i = 0;
		if (cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				do {
					JSONObject inner_obj = new JSONObject();
					String retailer_id = cursor.getString(cursor.getColumnIndex("retailer_id"));
					String image = cursor.getString(cursor.getColumnIndex("c_img"));
					String time = cursor.getString(cursor.getColumnIndex("time"));
					String imei = cursor.getString(cursor.getColumnIndex("imei"));
					String date = cursor.getString(cursor.getColumnIndex("date"));
					// A NULL image column is mapped to the name 0, which the next check skips, so
					// such rows never reach substring.
					String imagename = image == null ? "0" : image.substring(image.lastIndexOf("/") + 1);
					if (!(imagename.equals("0"))) {
						String dirpath = android.os.Environment
								.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
								+ "/BaseProductAllImage/";

						image.replace(dirpath, "");

						try {
							inner_obj.put("retailer_id", retailer_id);
							inner_obj.put("imei", imei);
							inner_obj.put("time", time);
							inner_obj.put("image_name", imagename);
							inner_obj.put("date", date);
							inner_obj.put("image_source", "Retailer");

							// A row without a retailer id gets no image and is not added to the
							// array.
							if (retailer_id != null) {
								String path = android.os.Environment.getExternalStoragePublicDirectory(
										android.os.Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/"
										+ imagename;
								inner_obj.put("image", encodedPhoto(path));
								image_cust.put(i, inner_obj);
								i++;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				} while (cursor.moveToNext());
			}
		}
		try {
			imageObject.put("Retailer", image_cust);
			// Prints the whole image accumulator, Base64 text included, to standard output.
			System.out.println("imageObject=========>>>" + imageObject);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Builds the Complaint section of imageObject; it is a different key from the Complaint array
	 * that complaint() writes into jsonobj.
	 */
	private String ComplaintImage() {

		image_complaint = new JSONArray();
		Cursor cur = db.getImgCountComplaint();
		int i = 0;
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					JSONObject inner_obj = new JSONObject();
					String date = cur.getString(cur.getColumnIndex("date"));
					String time = cur.getString(cur.getColumnIndex("time"));
					String imei = cur.getString(cur.getColumnIndex("imei"));
					String order_id = cur.getString(cur.getColumnIndex("order_id"));
					String image = cur.getString(cur.getColumnIndex("image"));
					String date_time = date + " " + time;
					if (!(image.isEmpty())) {
						// The stored path is used as is: the row is kept only when that exact file
						// exists, and its name comes from File.getName.
						File photo = new File(image);
						if (photo.exists()) {
							String imagename = photo.getName();
							try {

								inner_obj.put("imei", imei);
								inner_obj.put("date_time", date_time);
								inner_obj.put("image_name", imagename);
								inner_obj.put("order_id", order_id);
								inner_obj.put("image_source", "complaint");
								// The existing file's absolute path goes straight to encodedPhoto.
								inner_obj.put("image", encodedPhoto(photo.getAbsolutePath()));
								image_complaint.put(i, inner_obj);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							i++;
						}
					}
				} while (cur.moveToNext());
			}
		}
		try {
			imageObject.put("Complaint", image_complaint);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Builds Competitors from getImgCountCompetitor rows, each with date_time, file name, order id
	 * and the encoded photo.
	 */
	public String CompetitorImage() {

		image_competitors = new JSONArray();
		String imeiNo = u.imei();
		Cursor cur = db.getImgCountCompetitor();
		int i = 0;
		if (cur.getCount() != 0) {
			if (cur.moveToFirst()) {
				do {
					JSONObject inner_obj = new JSONObject();
					String date = cur.getString(cur.getColumnIndex("date"));
					String time = cur.getString(cur.getColumnIndex("time"));
					String order_id = cur.getString(cur.getColumnIndex("order_id"));
					String image = cur.getString(cur.getColumnIndex("image"));
					String date_time = date + " " + time;

					String dirpath = android.os.Environment
							.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
							+ "/BaseProductAllImage/";

					// The name is the stored path with the Pictures/BaseProductAllImage/ prefix
					// removed; a path in another directory stays whole, and the rebuilt path below
					// then joins that directory with the whole stored path.
					String imagename = image.replace(dirpath, "");

					try {

						inner_obj.put("date_time", date_time);
						inner_obj.put("image_name", imagename);
						inner_obj.put("order_id", order_id);
						inner_obj.put("image_source", "competitor");
						String sendurl = Variables.main_url + "submitImage.php?" + "imei="
								+ imeiNo.replace(" ", "%20") + "&" + "date=" + date_time.replace(" ", "%20") + "&"
								+ "image_name=" + imagename.replace(" ", "%20") + "&" + "orderid="
								+ order_id.replace(" ", "%20") + "&" + "image_source=" + "competitor_image";
						String path = android.os.Environment.getExternalStoragePublicDirectory(
								android.os.Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/" + imagename;
						inner_obj.put("image", encodedPhoto(path));
						image_competitors.put(i, inner_obj);
						// i advances only after a successful put; a JSONException leaves the index
						// for the next row.
						i++;
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} while (cur.moveToNext());
			}
		}
		try {
			imageObject.put("Competitors", image_competitors);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Builds PaymentCollection from Payment_Collection_Data: dealer, location and retailer codes,
	 * pay mode, amount, bank branch, cheque and transaction details, entry date and time and
	 * device id, each under a t-prefixed key, the amount as tamount2 and the device id as timei.
	 */
	public void getPaymentCollectionData() {
		try {
			JSONArray alldata = new JSONArray();
			int i = 0;
			Cursor cursor = db.sync_common_method("Payment_Collection_Data");
			if (cursor.getCount() != 0) {
				if (cursor.moveToFirst()) {
					do {
						String tdcode = cursor.getString(cursor.getColumnIndex("dealercode2"));
						String tlcode = cursor.getString(cursor.getColumnIndex("locationcode2"));
						String trcode = cursor.getString(cursor.getColumnIndex("retailercode2"));
						String tpaymode = cursor.getString(cursor.getColumnIndex("paymode2"));
						String tamount = cursor.getString(cursor.getColumnIndex("amount2"));
						String transno = cursor.getString(cursor.getColumnIndex("transactionno2"));
						String transdate = cursor.getString(cursor.getColumnIndex("transactiondate2"));
						String tbbranch = cursor.getString(cursor.getColumnIndex("bbranch2"));
						String tcheqno = cursor.getString(cursor.getColumnIndex("chequeno2"));
						String tcheqdate = cursor.getString(cursor.getColumnIndex("chequedate2"));
						String tdate = cursor.getString(cursor.getColumnIndex("date2"));
						String ttime = cursor.getString(cursor.getColumnIndex("time2"));
						String imei2 = cursor.getString(cursor.getColumnIndex("imei2"));
						JSONObject PaymentCollection = new JSONObject();
						PaymentCollection.put("tdcode", tdcode);
						PaymentCollection.put("tlcode", tlcode);
						PaymentCollection.put("trcode", trcode);
						PaymentCollection.put("tpaymode", tpaymode);
						PaymentCollection.put("tamount2", tamount);
						PaymentCollection.put("tbbranch", tbbranch);
						PaymentCollection.put("tcheqno", tcheqno);
						PaymentCollection.put("tcheqdate", tcheqdate);
						PaymentCollection.put("transno", transno);
						PaymentCollection.put("transdate", transdate);
						PaymentCollection.put("tdate", tdate);
						PaymentCollection.put("ttime", ttime);
						PaymentCollection.put("timei", imei2);
						alldata.put(i, PaymentCollection);
						i++;
					} while (cursor.moveToNext());
				}
			}
			jsonobj.put("PaymentCollection", alldata);

		} catch (Exception e) {
			WriteDataFille.writeData(
					"moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
							+ errseaprater + "  Payment Colection Exception" + e + seaprater);
		}
	}

    /** Bundles primary-sale summary rows and the supporting details. */
    public void getSyncPrimarySale() {
        // Cursor for the grouped query, closed in the finally block along with the shared cursor.
        Cursor cursors = null;
        try {
            // ** PRIMARY DETAIL PAYLOAD **
            JSONArray PrimarySaleDetail = new JSONArray();
            // Grouped query, one row per order, whose objects go out under PrimarySaleDetail with
            // quantity, order and dealer ids, payment mode, remarks, date, time and date_time.
            cursors = db.checkPrimaryOrderByGroup();

            if (cursors.getCount() != 0) {
                if (cursors.moveToFirst()) {
                    int i = 0;
                    do {
                        String total_ = cursors.getString(cursors.getColumnIndex("ttl_prod_qty"));

                        String prod_order_id = cursors.getString(cursors.getColumnIndex("primary_order_id"));
                        String dealer_id = cursors.getString(cursors.getColumnIndex("primary_dealer_id"));
                        String qty = cursors.getString(cursors.getColumnIndex("primary_pieces"));
                        String pay_mode = cursors.getString(cursors.getColumnIndex("payment_mode"));
                        String remarks = cursors.getString(cursors.getColumnIndex("remarks"));
                        String current_date = cursors.getString(cursors.getColumnIndex("primary_current_date"));
                        String current_time = cursors.getString(cursors.getColumnIndex("primary_current_time"));
                        // selectdate reads the same primary_current_date column as current_date,
                        // so both keys carry the same value.
                        String selectdate = cursors.getString(cursors.getColumnIndex("primary_current_date"));
                        String date_time = current_date + " " + current_time;

                        // A NULL remark becomes "" so the remarks key is kept, since put with null
                        // would remove it.
                        if (remarks == null)
                            remarks = "";

                        JSONObject object = new JSONObject();
                        object.put("qty", qty);
                        object.put("order_id", prod_order_id);
                        object.put("dealer_id", dealer_id);
                        object.put("payment_mode", pay_mode);
                        object.put("remarks", remarks);
                        object.put("current_date", current_date);
                        object.put("time", current_time);
                        object.put("selectdate", selectdate);
                        object.put("date_time", date_time);
                        PrimarySaleDetail.put(i, object);
                        i++;

                    } while (cursors.moveToNext());
                }
            }


            JSONArray Json_PrimaryDetail = new JSONArray();
            // Product rows of Primary_Sale, sent under PrimarySaleSummary with product code and
            // name, case value, scheme pieces, rate, pack size and type, and total amount.
            cursor = db.sync_common_method("Primary_Sale");
            if (cursor != null) {
                if (cursor.getCount() != 0) {

                    if (cursor.moveToFirst()) {
                        int i = 0;
                        do {

                            String product_code = cursor.getString(cursor.getColumnIndex("primary_product_code"));
                            String prod_order_id = cursor.getString(cursor.getColumnIndex("primary_order_id"));
                            String current_date = cursor.getString(cursor.getColumnIndex("primary_current_date"));
                            String current_time = cursor.getString(cursor.getColumnIndex("primary_current_time"));
                            String case_value = cursor.getString(cursor.getColumnIndex("primary_cases"));
                            String schemes = cursor.getString(cursor.getColumnIndex("primary_pieces_scheme"));
                            String total_ = cursor.getString(cursor.getColumnIndex("primary_pieces"));
                            String date_time = current_date + " " + current_time;
                            String dealer_id = cursor.getString(cursor.getColumnIndex("primary_dealer_id"));
                            String product_name = cursor.getString(cursor.getColumnIndex("primary_product_name"));
                            String prod_case_value = cursor.getString(cursor.getColumnIndex("primary_pro_case_value"));
                            String rate = cursor.getString(cursor.getColumnIndex("primary_rate"));
                            String pack_size = cursor.getString(cursor.getColumnIndex("pack_size"));
                            String pack_type_id = cursor.getString(cursor.getColumnIndex("pack_type_id"));
                            String total_amount = cursor.getString(cursor.getColumnIndex("total_amount"));

                            JSONObject object = new JSONObject();
                            object.put("prod_code", product_code);
                            object.put("dealer_id", dealer_id);
                            object.put("orderid", prod_order_id);
                            object.put("date_time", date_time);
                            object.put("product_name", product_name);
                            object.put("case_value", case_value);
                            object.put("schemes", schemes);
                            object.put("rate", rate);
                            object.put("pack_size", pack_size);
                            object.put("pack_type_id", pack_type_id);
                            object.put("total_amount", total_amount);
                            Json_PrimaryDetail.put(i, object);
                            i++;

                        } while (cursor.moveToNext());
                    }
                }
            }

            // Both keys are written only after both queries finish, so an exception in either one
            // drops both arrays; grouped rows go under PrimarySaleDetail and product rows under
            // PrimarySaleSummary.
            jsonobj.put("PrimarySaleSummary", Json_PrimaryDetail);
            System.out.println("Json_PrimaryDetail===>>>>" + Json_PrimaryDetail);
            jsonobj.put("PrimarySaleDetail", PrimarySaleDetail);
            System.out.println("Json_PrimarySale===>>>>" + PrimarySaleDetail);

        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " Primary Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();
            if (cursors != null)
                cursors.close();
        }

    }


    /**
     * Builds StockFirstTime from Balance_Stock with a rate looked up per product code; the key is
     * written only when the cursor is not null.
     */
    public void getSyncBalanceStockFirstTime() {
        try {

            String PRICE = "";
            JSONArray Json_BalanceStock = new JSONArray();
            cursor = db.sync_common_method("Balance_Stock");
            if (cursor != null) {
                if (cursor.getCount() != 0) {

                    if (cursor.moveToFirst()) {
                        int i = 0;
                        do {

                            String ss_Id = cursor.getString(cursor.getColumnIndex("ss_id"));
                            String current_date = cursor.getString(cursor.getColumnIndex("balance_current_date"));
                            String current_time = cursor.getString(cursor.getColumnIndex("balance_current_time"));
                            String dealerId = cursor.getString(cursor.getColumnIndex("balance_dealer_id"));
                            String manufDate = cursor.getString(cursor.getColumnIndex("balance_manuf_date"));
                            String cases = cursor.getString(cursor.getColumnIndex("balance_cases"));
                            String balance_qty = cursor.getString(cursor.getColumnIndex("balance_pieces"));
                            String total_value = cursor.getString(cursor.getColumnIndex("balance_total_value"));
                            String prod_code = cursor.getString(cursor.getColumnIndex("balance_product_code_"));
                            String balanceOrderId = cursor.getString(cursor.getColumnIndex("balance_order_id"));

                            if (prod_code != null && !prod_code.isEmpty()) {
                                // Price lookup: when getMRPandBasePrice returns rows, the last
                                // row's p_value becomes the rate; with none, the rate is "0". The
                                // lookup cursor is closed right after.
                                Cursor cursorPrice = db.getMRPandBasePrice(prod_code);
                                String MRP = "";
                                if (cursorPrice != null && cursorPrice.getCount() > 0) {
                                    while (cursorPrice.moveToNext()) {
                                        MRP = cursorPrice.getString(cursorPrice.getColumnIndex("mrp"));
                                        PRICE = cursorPrice.getString(cursorPrice.getColumnIndex("p_value"));
                                    }
                                } else {
                                    PRICE = "0";
                                }
                                if (cursorPrice != null)
                                    cursorPrice.close();
                            }
                            String lat_lng = cursor.getString(cursor.getColumnIndex("lat")) + "," + cursor.getString(cursor.getColumnIndex("lng"));
                            String cell_Id = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));
                            String address = cursor.getString(cursor.getColumnIndex("address"));
                            String imei_no = cursor.getString(cursor.getColumnIndex("imei"));
                            String date_time = current_date + " " + current_time;

                            JSONObject object = new JSONObject();

                            object.put("dealer_id", dealerId);
                            object.put("ss_id", ss_Id);
                            object.put("product_id", prod_code);
                            object.put("stock_qty", balance_qty);
                            object.put("rate", PRICE);
                            object.put("mfg_date", manufDate);
                            // current_date carries the joined date and time text, not the date
                            // alone.
                            object.put("current_date", date_time);


                            Json_BalanceStock.put(i, object);
                            i++;


                        } while (cursor.moveToNext());
                    }

                }
                jsonobj.put("StockFirstTime", Json_BalanceStock);
                System.out.println("jsonobj--->>" + jsonobj);
            }
        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " BalanceStock Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Sends balance-stock rows under "BalanceStock", with MRP, base price, location and device
     * fields. The null-cursor and empty-array rules match getSyncBalanceStockFirstTime.
     */
    public void getSyncBalanceStock() {
        try {

            String MRP = "", PRICE = "";
            JSONArray Json_BalanceStock = new JSONArray();
            // Rows come from checkBalanceStock rather than sync_common_method.
            cursor = db.checkBalanceStock();
            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        int i = 0;
                        do {

                            String current_date = cursor.getString(cursor.getColumnIndex("balance_current_date"));
                            String current_time = cursor.getString(cursor.getColumnIndex("balance_current_time"));
                            String dealerId = cursor.getString(cursor.getColumnIndex("balance_dealer_id"));
                            String manufDate = cursor.getString(cursor.getColumnIndex("balance_manuf_date"));
                            String cases = cursor.getString(cursor.getColumnIndex("balance_cases"));
                            String balance_qty = cursor.getString(cursor.getColumnIndex("balance_pieces"));
                            String total_value = cursor.getString(cursor.getColumnIndex("balance_total_value"));
                            String prod_code = cursor.getString(cursor.getColumnIndex("balance_product_code_"));
                            String order_id = cursor.getString(cursor.getColumnIndex("balance_order_id"));
                            String product_name = cursor.getString(cursor.getColumnIndex("balance_product_name"));
                            if (prod_code != null && !prod_code.isEmpty()) {
                                // For each product code, the last row of getMRPandBasePrice
                                // supplies mrp and p_value, and no rows sets both to "0"; a NULL
                                // or empty product code skips the lookup.
                                Cursor cursorPrice = db.getMRPandBasePrice(prod_code);

                                if (cursorPrice != null && cursorPrice.getCount() > 0) {
                                    while (cursorPrice.moveToNext()) {
                                        MRP = cursorPrice.getString(cursorPrice.getColumnIndex("mrp"));
                                        PRICE = cursorPrice.getString(cursorPrice.getColumnIndex("p_value"));
                                    }
                                } else {
                                    MRP = "0";
                                    PRICE = "0";
                                }
                                if (cursorPrice != null)
                                    cursorPrice.close();
                            }
                            // Coordinates are stored text joined with a comma; cell data, address
                            // and device id are copied from the same row.
                            String lat_lng = cursor.getString(cursor.getColumnIndex("lat")) + "," + cursor.getString(cursor.getColumnIndex("lng"));
                            String cell_Id = cursor.getString(cursor.getColumnIndex("mcc_mnc_lac_cellId"));
                            String address = cursor.getString(cursor.getColumnIndex("address"));
                            String imei_no = cursor.getString(cursor.getColumnIndex("imei"));
                            String date_time = current_date + " " + current_time;
                            JSONObject object = new JSONObject();

                            object.put("balance_dealer_id", dealerId);
                            object.put("balance_manuf_date", manufDate);
                            object.put("balance_pieces", balance_qty);
                            object.put("balance_cases", cases);
                            object.put("mrp", MRP);
                            object.put("basePrice", PRICE);
                            object.put("balance_product_id", prod_code);
                            object.put("balance_product_name", product_name);
                            object.put("balance_order_id", order_id);
                            object.put("lat_lng", lat_lng);
                            object.put("mcc_mnc_lac_cellId", cell_Id);
                            object.put("address", address);
                            object.put("imei", imei_no);
                            object.put("date_time", date_time);

                            Json_BalanceStock.put(i, object);
                            i++;
                        } while (cursor.moveToNext());
                    }

                }
                jsonobj.put("BalanceStock", Json_BalanceStock);
                System.out.println("jsonobj--->>" + jsonobj);
            }
        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " BalanceStock Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Builds ISRDetail from check_ISRDetail rows; the isr_child_id column goes out as prod_code,
     * dealer_id as dealer_code, calculate_value as prodvalue and isr_date as date.
     */
    public void getSyncISRDetail() {
        try {

            JSONArray ISRDetail = new JSONArray();
            cursor = db.check_ISRDetail();
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {

                        int i = 0;

                        do {

                            String ss_id = cursor.getString(cursor.getColumnIndex("isr_child_id"));
                            String qty = cursor.getString(cursor.getColumnIndex("product_qty"));
                            String productName = cursor.getString(cursor.getColumnIndex("product_name"));
                            String dealerId = cursor.getString(cursor.getColumnIndex("dealer_id"));
                            String prodValue = cursor.getString(cursor.getColumnIndex("calculate_value"));
                            String saleValue = cursor.getString(cursor.getColumnIndex("isr_sale_value"));
                            String total_call = cursor.getString(cursor.getColumnIndex("total_call"));
                            String productive_call = cursor.getString(cursor.getColumnIndex("Productive_call"));
                            // isr_id comes from the saved preference, so every row of one sync
                            // carries the same value.
                            String isr_id = Constants.getPrefrence(context, "isr_id");
                            String isr_date = cursor.getString(cursor.getColumnIndex("isr_date"));

                            JSONObject object = new JSONObject();
                            object.put("prod_code", ss_id);
                            object.put("qty", qty);
                            object.put("product_name", productName);
                            object.put("dealer_code", dealerId);
                            object.put("prodvalue", prodValue);
                            object.put("isr_sale_value", saleValue);
                            object.put("total_call", total_call);
                            object.put("Productive_call", productive_call);
                            object.put("isr_id", isr_id);
                            object.put("date", isr_date);

                            ISRDetail.put(i, object);
                            i++;
                        } while (cursor.moveToNext());
                    }
                }
            }
            // Written even when the cursor is null, as an empty array; the balance-stock methods
            // leave their key out in that case.
            jsonobj.put("ISRDetail", ISRDetail);
            System.out.println("jsonobj========" + jsonobj);

        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " BalanceStock Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();
        }

    }

	/**
	 * Builds Dailyexpense in imageObject: one object per dailyExpenseNewTable row with up to three
	 * photos, each as image_nameN plus Base64 imageN for N from 1 to 3; an empty path sends "" for
	 * both fields of that slot.
	 */
	public String SendingDailyExpenseImage(){
		
		image_expense = new JSONArray();
		
		Cursor image_cursor=db.sync_common_method("dailyExpenseNewTable");
		if(image_cursor.getCount()!=0){
			int i=0;
			// Each row has its own try, so an exception drops only that row, and i advances only
			// after the put, which keeps the array free of gaps.
			while(image_cursor.moveToNext()){
				try{
				JSONObject jsonobj1 = new JSONObject();
				
				 String imageFirst_daily=image_cursor.getString(image_cursor.getColumnIndex("imageFirst_daily"));
				 String imageSecond_daily=image_cursor.getString(image_cursor.getColumnIndex("imageSecond_daily"));
				 String imageThird_daily=image_cursor.getString(image_cursor.getColumnIndex("imageThird_daily"));
				 String current_date_daily=image_cursor.getString(image_cursor.getColumnIndex("current_date_daily"));
				 String current_time_daily=image_cursor.getString(image_cursor.getColumnIndex("current_time_daily"));
				 // Same user id plus order id concatenation as getSyncExpense, so a photo object
				 // and its expense object share orderid.
				 String orderid=image_cursor.getString(image_cursor.getColumnIndex("userid"))+
						        image_cursor.getString(image_cursor.getColumnIndex("orderid"));
				 
				 // Taken from the first photo before the empty check; the second and third
				 // branches overwrite it with their own file names.
				 String image_name=imageFirst_daily.substring(imageFirst_daily.lastIndexOf("/")+1);
				 String path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							+ "/BaseProductAllImage/";
				 jsonobj1.put("time",current_time_daily);
				 jsonobj1.put("date",current_date_daily);
				 
				 jsonobj1.put("orderid",orderid);
				 
				 jsonobj1.put("image_source","Daily_expense");
					
				if(!imageFirst_daily.equals("")){
					 String new_image1 = imageFirst_daily.replace(path, "");
					 System.out.println("new_image1-----"+new_image1);
					 jsonobj1.put("image_name1", image_name);
					
					 // The photo is looked up by name under Pictures/BaseProductAllImage, passed
					 // to ShrinkBitmap with a 150 by 150 target and compressed at JPEG quality 30.
					 String image_path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
								+ "/BaseProductAllImage/"+image_name;
					 Bitmap bitmap1 = ims.ShrinkBitmap(image_path, 150,
								150);
					 ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
					 bitmap1.compress(Bitmap.CompressFormat.JPEG, 30, stream1);
					 byte[] byte_arr1 = stream1.toByteArray();
					 String image_str1 = Base64.encodeBytes(byte_arr1);
					
					 jsonobj1.put("image1", image_str1);	
					 
				}	
				else{
					jsonobj1.put("image_name1", "");
					jsonobj1.put("image1", "");	
					
				}
					if(!imageSecond_daily.equals("")){
					 image_name=imageSecond_daily.substring(imageSecond_daily.lastIndexOf("/")+1);
					
					 String new_image2= imageSecond_daily.replace(path, "");
					 System.out.println("new_image2-----"+new_image2);
					 jsonobj1.put("image_name2", image_name);
					 
						
					 String image_path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
								+ "/BaseProductAllImage/"+image_name;
					 Bitmap bitmap1 = ims.ShrinkBitmap(image_path, 150,
								150);
					 ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
					 bitmap1.compress(Bitmap.CompressFormat.JPEG, 30, stream2);
					 byte[] byte_arr2 = stream2.toByteArray();
					 String image_str2 = Base64.encodeBytes(byte_arr2);
					
					 jsonobj1.put("image2", image_str2);																	
				}
				else{
					jsonobj1.put("image2", "");
					jsonobj1.put("image_name2", "");
					
					
				}
					if(!imageThird_daily.equals("")){
					
				 image_name=imageThird_daily.substring(imageThird_daily.lastIndexOf("/")+1);
				 String new_image3=imageThird_daily.replace(path, "");
				 System.out.println("new_image3-----"+new_image3);
				 jsonobj1.put("image_name3", image_name);
				
				 String image_path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							+ "/BaseProductAllImage/"+image_name;
				 Bitmap bitmap1 = ims.ShrinkBitmap(image_path, 150,
							150);
				 ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
				 bitmap1.compress(Bitmap.CompressFormat.JPEG, 30, stream3);
				 byte[] byte_arr3 = stream3.toByteArray();
				 String image_str3 = Base64.encodeBytes(byte_arr3);
				
				 jsonobj1.put("image3", image_str3);				 
				 
					 }
					else{
						jsonobj1.put("image3", "");	
						jsonobj1.put("image_name3", "");
						
					}
				 
				
				 image_expense.put(i, jsonobj1);
				 i++;	
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		try {
			imageObject.put("Dailyexpense", image_expense);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}
	

	/**
	 * Builds Checkoutlocation from check_out rows, adding an address looked up from each row's
	 * stored coordinates.
	 */
	public void checkoutlocation() {
		
		try {
			JSONArray jsonarr = new JSONArray();
			String date, time, check_out, remarks;
			String latlng, mcc_mnc_lac_cellId_final, order_id;
			double latitude,longitude;
			int i = 0;
			cursor = db.sync_common_method("check_out");
			if (cursor != null) {
				// moveToFirst returns false on an empty cursor, so the loop body never runs and an
				// empty array is sent.
				boolean isitfirst = cursor.moveToFirst();
				while (isitfirst) {
					date = cursor.getString(cursor.getColumnIndex("date"));
					remarks = cursor.getString(cursor.getColumnIndex("remarks"));
					time = cursor.getString(cursor.getColumnIndex("time"));
					latitude = cursor.getDouble(cursor.getColumnIndex("lat"));
					// Longitude is read from the loc column and the check_out column supplies the
					// cell data; the check_out key in the output holds the looked-up address text
					// instead.
					longitude = cursor.getDouble(cursor.getColumnIndex("loc"));
					mcc_mnc_lac_cellId_final = cursor.getString(cursor.getColumnIndex("check_out"));
					order_id = cursor.getString(cursor.getColumnIndex("order_id"));
					check_out=date+" "+time;
					
					// Doubles formatted by Java, e.g. 12.5 and 45.0 give "12.5,45.0".
					latlng=latitude+","+longitude;
						// showLocatonString turns the coordinates into address text using the
						// context.
						String locationAddress = Constants.showLocatonString(latitude, longitude, context);
					JSONObject jsobj = new JSONObject();
					jsobj.put("date_time", check_out);
					jsobj.put("tim", time);
					jsobj.put("latlng", latlng);
					jsobj.put("check_out", locationAddress);
					jsobj.put("mcc_mnc_lac_cellId_final", mcc_mnc_lac_cellId_final);
					jsobj.put("order_id", order_id);
					jsobj.put("remarks", remarks);
					jsonarr.put(i, jsobj);
					i++;
					isitfirst = cursor.moveToNext();
				}
			}
			jsonobj.put("Checkoutlocation", jsonarr);

		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Sends one object describing the handset, Build.MODEL, Build.MANUFACTURER and the integer SDK
	 * level converted to text, in a one-element MobileDetails array; nothing is read from the
	 * database.
	 */
	public void mobileDetails() {

		try {

			JSONArray mobileDetail = new JSONArray();
			String mobileName = Build.MODEL;
			String mobileManufacturer = Build.MANUFACTURER;
			int mobileAndroidVersion = Build.VERSION.SDK_INT;
			JSONObject jsonobj1 = new JSONObject();
			jsonobj1.put("deviceName", mobileName);
			jsonobj1.put("deviceMan", mobileManufacturer);
			jsonobj1.put("deviceAndroidVersion",
			              String.valueOf(mobileAndroidVersion));

			mobileDetail.put(0, jsonobj1);

			jsonobj.put("MobileDetails", mobileDetail);

		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Builds the Complaint key of jsonobj from complaint_table: date_time, order id, who gave the
	 * feedback, complaint type, the full stored image path under image, the dealer or retailer id,
	 * message, file name, role id and date.
	 */
	public void complaint() {
		try {
			JSONArray complaintArray = new JSONArray();
			int i = 0;
			String image_name="";
			String complaint_feedbackDate, complaint_feedbackTime, complaint_orderID,complaint_feedbackFrom,
			complaint_type,complaint_image,complaint_outletName,complaint_message,complaint_role_id;
			
			String path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
					+ "/BaseProductAllImage/";
			cursor = db.sync_common_method("complaint_table");
			if (cursor != null) {
				boolean isitfirst = cursor.moveToFirst();
				while (isitfirst) {
					complaint_feedbackDate = cursor.getString(cursor
							.getColumnIndex("date"));
					complaint_feedbackTime = cursor.getString(cursor
							.getColumnIndex("time"));
					complaint_orderID = cursor.getString(cursor
							.getColumnIndex("order_id"));
					complaint_feedbackFrom = cursor.getString(cursor
							.getColumnIndex("feedback_from"));
					complaint_type = cursor.getString(cursor
							.getColumnIndex("complaint_type"));
					complaint_image = cursor.getString(cursor
							.getColumnIndex("image"));
					complaint_outletName = cursor.getString(cursor
							.getColumnIndex("dealer_retailer_id"));
					complaint_message = cursor.getString(cursor
							.getColumnIndex("message"));
					complaint_role_id= cursor.getString(cursor
							.getColumnIndex("role_id"));
					String complaintTime = complaint_feedbackDate + " "
							+ complaint_feedbackTime;
					
					if(!complaint_image.equals("")){
					 // image_name is the stored path with the Pictures/BaseProductAllImage/ prefix
					 // removed.
					 image_name=complaint_image.replace(path, "");
					 System.out.println("image_name-------"+image_name);
					}
					
					JSONObject jsobjj = new JSONObject();
					jsobjj.put("date_time", complaintTime);
					jsobjj.put("order_id", complaint_orderID);
					jsobjj.put("feedback_from", complaint_feedbackFrom);
					jsobjj.put("complaint_type", complaint_type);
					jsobjj.put("image", complaint_image);
					jsobjj.put("dealer_retailer_id", complaint_outletName);
					jsobjj.put("message", complaint_message);
					jsobjj.put("image_name", image_name);
					jsobjj.put("role_id", complaint_role_id);
					jsobjj.put("date", complaint_feedbackDate);

					complaintArray.put(i, jsobjj);
					i++;
					isitfirst = cursor.moveToNext();
				}
			}
			jsonobj.put("Complaint", complaintArray);

		}  catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Builds Compititor from Compittior_Table: company id, retailer id, dealer id and sale value
	 * per row.
	 */
	public void SyncCompititor() {
		// Local cursor, closed in the finally block even when an error interrupts the loop.
		Cursor syncCursor = null;
		try {
			JSONArray jsonarr = new JSONArray();
			String company_id, dealer_id,sale_value,retailer_id;
			int i = 0;
			syncCursor = db.sync_common_method("Compittior_Table");
			if (syncCursor != null) {
				boolean isitfirst = syncCursor.moveToFirst();
				while (isitfirst) {
					company_id = syncCursor.getString(syncCursor.getColumnIndex("company_id"));
					retailer_id = syncCursor.getString(syncCursor.getColumnIndex("retailer_id"));
					dealer_id = syncCursor.getString(syncCursor.getColumnIndex("dealer_id"));
					sale_value = syncCursor.getString(syncCursor.getColumnIndex("sale_value"));
					JSONObject jsobj = new JSONObject();
					jsobj.put("company_id", company_id);
					jsobj.put("retailer_id", retailer_id);
					jsobj.put("dealer_id", dealer_id);
					jsobj.put("sale_value", sale_value);
					jsonarr.put(i, jsobj);
					i++;
					isitfirst = syncCursor.moveToNext();
				}
			}
			jsonobj.put("Compititor", jsonarr);

		} catch (Exception e) {
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate()
					+ Validation.getTime() + errseaprater + "competitor Exception" + e + seaprater);

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (syncCursor != null) {
				syncCursor.close();
			}
		}
	}

	
		
	    //Distributor_Reporting_New
		public void getDailyReportingNew() {
			// Builds Distributor_Reporting_New from daily_reporting_new, copying six name and role
			// fields per row under their column names.
			try {
				JSONArray routine_market_working = new JSONArray();
				String user_name_deg, beat_name, town_name, distributor_name, super_stokiest_name, job_function;
				int i = 0;
				Cursor syncCursor = db.sync_common_method("daily_reporting_new");
				if (syncCursor != null) {
					boolean isitfirst = syncCursor.moveToFirst();
					while (isitfirst) {
						user_name_deg = syncCursor.getString(syncCursor.getColumnIndex("user_name_deg"));
						beat_name = syncCursor.getString(syncCursor.getColumnIndex("beat_name"));
						town_name = syncCursor.getString(syncCursor.getColumnIndex("town_name"));
						distributor_name = syncCursor.getString(syncCursor.getColumnIndex("distributor_name"));
						super_stokiest_name = syncCursor.getString(syncCursor.getColumnIndex("super_stokiest_name"));
						job_function = syncCursor.getString(syncCursor.getColumnIndex("job_function"));
						JSONObject jsobj = new JSONObject();
						jsobj.put("user_name_deg", user_name_deg);
						jsobj.put("beat_name", beat_name);
						jsobj.put("town_name", town_name);
						jsobj.put("distributor_name", distributor_name);
						jsobj.put("super_stokiest_name", super_stokiest_name);
						jsobj.put("job_function", job_function);
						routine_market_working.put(i, jsobj);
						i++;
						isitfirst = syncCursor.moveToNext();
					}
					syncCursor.close();
				}
				jsonobj.put("Distributor_Reporting_New", routine_market_working);

			} catch (Exception e) {
				WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate()
						+ Validation.getTime() + errseaprater + "Distributor_Reporting_New Exception" + e + seaprater);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		public void getRoutineMarketWorking() {
			// Builds Routine_Market_Working from routine_market_working: daily and per-outlet call
			// counts and productivity, running totals, secondary sale total, three remark fields,
			// and the dealer, beat, town, routine and order ids with date and time.
			try {
				JSONArray routine_market_working = new JSONArray();
				String call_made_day, productive_call_day, productivity_day, outlet_made, productive_call_outlet,
						productivity_outlet,total_call_worked, total_productive_call,total_productivity,total_sec_sale,
						date, time,beat_id,dealer_id,routine_id,orderid,town,observation_remark,action_planned_remark,action_initiated_remark;
				int i = 0;
				Cursor syncCursor = db.sync_common_method("routine_market_working");
				if (syncCursor != null) {
					boolean isitfirst = syncCursor.moveToFirst();
					while (isitfirst) {
						call_made_day = syncCursor.getString(syncCursor.getColumnIndex("call_made_day"));
						productive_call_day = syncCursor.getString(syncCursor.getColumnIndex("productive_call_day"));
						productivity_day = syncCursor.getString(syncCursor.getColumnIndex("productivity_day"));
						outlet_made = syncCursor.getString(syncCursor.getColumnIndex("outlet_made"));
						productive_call_outlet = syncCursor.getString(syncCursor.getColumnIndex("productive_call_outlet"));
						productivity_outlet = syncCursor.getString(syncCursor.getColumnIndex("productivity_outlet"));
						total_call_worked = syncCursor.getString(syncCursor.getColumnIndex("total_call_worked"));
						total_productive_call = syncCursor.getString(syncCursor.getColumnIndex("total_productive_call"));
						total_productivity = syncCursor.getString(syncCursor.getColumnIndex("total_productivity"));
						total_sec_sale= syncCursor.getString(syncCursor.getColumnIndex("total_sec_sale"));
						
						observation_remark= syncCursor.getString(syncCursor.getColumnIndex("observation_remark"));
						action_planned_remark= syncCursor.getString(syncCursor.getColumnIndex("action_planned_remark"));
						action_initiated_remark= syncCursor.getString(syncCursor.getColumnIndex("action_initiated_remark"));
						
						
						dealer_id= syncCursor.getString(syncCursor.getColumnIndex("dealer_id"));
						// The column is spelled Beat_id with a capital B and is sent as beat_id;
						// the orderid column goes out as order_id.
						beat_id= syncCursor.getString(syncCursor.getColumnIndex("Beat_id"));
						date = syncCursor.getString(syncCursor.getColumnIndex("date"));
						time = syncCursor.getString(syncCursor.getColumnIndex("time"));
						routine_id = syncCursor.getString(syncCursor.getColumnIndex("routine_id"));
						orderid = syncCursor.getString(syncCursor.getColumnIndex("orderid"));
						town = syncCursor.getString(syncCursor.getColumnIndex("town"));
						
						JSONObject jsobj = new JSONObject();
						jsobj.put("call_made_day", call_made_day);
						jsobj.put("productive_call_day", productive_call_day);
						jsobj.put("productivity_day", productivity_day);
						jsobj.put("outlet_made", outlet_made);
						jsobj.put("productive_call_outlet", productive_call_outlet);
						jsobj.put("productivity_outlet", productivity_outlet);
						jsobj.put("total_call_worked", total_call_worked);
						jsobj.put("beat_id", beat_id);
						jsobj.put("dealer_id", dealer_id);
						jsobj.put("total_productive_call", total_productive_call);
						jsobj.put("total_productivity", total_productivity);
						jsobj.put("total_sec_sale", total_sec_sale);
						jsobj.put("observation_remark", observation_remark);
						jsobj.put("action_planned_remark", action_planned_remark);
						jsobj.put("action_initiated_remark", action_initiated_remark);
						
						jsobj.put("date", date);
						jsobj.put("time", time);
						jsobj.put("routine_id", routine_id);
						jsobj.put("order_id", orderid);
						jsobj.put("town", town);
						routine_market_working.put(i, jsobj);
						i++;
						isitfirst = syncCursor.moveToNext();
					}
					syncCursor.close();
				}
				jsonobj.put("Routine_Market_Working", routine_market_working);
				// Logs the section at verbose level.
				Log.v("Routine_Market_Working", routine_market_working.toString());
			} catch (Exception e) {
				WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate()
						+ Validation.getTime() + errseaprater + "Routine_Market_Working Exception" + e + seaprater);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		
		public void getVisitToInstitutionKeyParties() {
			// Builds Visit_to_Institution_and_key_party: institution, key parties, remarks, date,
			// time, routine id, and the orderid column renamed to order_id.
			try {
				JSONArray jsonarr = new JSONArray();
				String institution, keyParties,date,time,routine_id,remarks,order_id;
				int i = 0;
				Cursor syncCursor = db.sync_common_method("visit_to_institutions");
				if (syncCursor != null) {
					boolean isitfirst = syncCursor.moveToFirst();
					while (isitfirst) {
						institution = syncCursor.getString(syncCursor.getColumnIndex("institution"));
						keyParties = syncCursor.getString(syncCursor.getColumnIndex("key_parties"));
						remarks = syncCursor.getString(syncCursor.getColumnIndex("remarks"));
						date = syncCursor.getString(syncCursor.getColumnIndex("date"));
						time = syncCursor.getString(syncCursor.getColumnIndex("time"));
						routine_id = syncCursor.getString(syncCursor.getColumnIndex("routine_id"));
						order_id = syncCursor.getString(syncCursor.getColumnIndex("orderid"));
						JSONObject jsobj = new JSONObject();
						jsobj.put("institution", institution);
						jsobj.put("key_parties", keyParties);
						jsobj.put("remarks", remarks);
						jsobj.put("date", date);
						jsobj.put("time", time);
						jsobj.put("routine_id", routine_id);
						jsobj.put("order_id", order_id);
						jsonarr.put(i, jsobj);
						i++;
						isitfirst = syncCursor.moveToNext();
					}
					syncCursor.close();
				}
				jsonobj.put("Visit_to_Institution_and_key_party", jsonarr);

			} catch (Exception e) {
				WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate()
						+ Validation.getTime() + errseaprater + "Visit_to_Institution_and_key_party Exception" + e
						+ seaprater);

			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

	// ===== Get Routine Visit To Distributor =====

	public void getRoutineVisitToDistributor() {
		// Builds Routine_Visit_To_Distributor from routine_visit_to_distributor.
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;

			Cursor c = db.sync_common_method("routine_visit_to_distributor");

			if (c != null) {

				// A null cursor skips everything and an empty one skips the loop; either way an
				// empty array is written.
				if (c.moveToFirst()) {
					do {
						String distributor_name = c.getString(c
								.getColumnIndex("distributor_name"));
						String town_name = c.getString(c
								.getColumnIndex("town_name"));
						String stock_taking = c.getString(c
								.getColumnIndex("stock_taking_acticities"));
						String primary_order = c.getString(c
								.getColumnIndex("primary_order_activity"));
						String market_outstanding = c.getString(c
								.getColumnIndex("market_outstanding"));
						String distributor_outstanding = c.getString(c
								.getColumnIndex("distributor_outstanding"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						c.getString(c.getColumnIndex("distributor_outstanding"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						String correct_price = c.getString(c
								.getColumnIndex("correct_price"));
						String trade_scheme = c.getString(c
								.getColumnIndex("trade_scheme"));
						String month_to_date_secondary = c.getString(c
								.getColumnIndex("month_to_date_secondary"));
						String month_to_date_stock_position = c.getString(c
								.getColumnIndex("month_to_date_stock_position"));
						String month_to_date_primary = c.getString(c
								.getColumnIndex("month_to_date_primary"));
						String market_observation = c.getString(c
								.getColumnIndex("market_observation"));
						JSONObject jobj = new JSONObject();
						// The distributor_name column goes out as distributor_id and town_name as
						// beat_id; stock_taking_acticities becomes StockTaking,
						// primary_order_activity becomes PrimaryOrderBookingDistributor and
						// market_outstanding becomes marketoutstanding, while the rest keep their
						// names.
						jobj.put("distributor_id", distributor_name);
						jobj.put("StockTaking", stock_taking);
						jobj.put("PrimaryOrderBookingDistributor", primary_order);
						jobj.put("marketoutstanding", market_outstanding);
						jobj.put("distributor_outstanding", distributor_outstanding);
						jobj.put("routine_id", routine_id);
						jobj.put("date", date);
						jobj.put("time", time);
						jobj.put("month_to_date_primary", month_to_date_primary);
						jobj.put("market_observation", market_observation);
						jobj.put("beat_id", town_name);
						jobj.put("correct_price", correct_price);
						jobj.put("trade_scheme", trade_scheme);
						jobj.put("month_to_date_secondary", month_to_date_secondary);
						jobj.put("month_to_date_stock_position",
								month_to_date_stock_position);
						jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
				c.close();

			}
			jsonobj.put("Routine_Visit_To_Distributor", jarray);
		} catch (Exception e) {

			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + "Routine_Visit_To_Distributor Exception"
					+ e + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ===== Get Visit new Distributor appointment =====

	public void getVisitNewDistributorAppointment() {
		// Builds Visit_to_new_Distributor_appointment: remarks, routine id, date and time per row.
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;

			Cursor c = db.sync_common_method("visit_new_distributor_appointment");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						// The local named distributor_id holds the remarks column and is sent as
						// remarks.
						String distributor_id = c
								.getString(c.getColumnIndex("remarks"));
						String routineid = c.getString(c
								.getColumnIndex("routine_id"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						JSONObject jobj = new JSONObject();
						jobj.put("remarks", distributor_id);
						 jobj.put("routine_id", routineid);
						jobj.put("date", date);
						jobj.put("time", time);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
				c.close();

			}
			jsonobj.put("Visit_to_new_Distributor_appointment",jarray);
		} catch (Exception e) {

			WriteDataFille
					.writeData("moberr" + errseaprater + u.imei()
							+ errseaprater + Validation.getDate()
							+ Validation.getTime() + errseaprater
							+ "Visit_to_new_Distributor_appointment Exception"
							+ e + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ===== Get Visit new Super Stokiest appointment =====

	public void getVisitNewSuperStokiestAppointment() {
		// Builds Visit_new_Super_Stokiest_appointment with the same four fields as the distributor
		// appointment: remarks, routine id, date and time.
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;
			Cursor c = db.sync_common_method("visit_new_super_stokiest_appointment");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String remarks = c
								.getString(c.getColumnIndex("remarks"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						JSONObject jobj = new JSONObject();
						jobj.put("remarks", remarks);
						 jobj.put("routine_id", routine_id);
						jobj.put("date", date);
						jobj.put("time", time);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
				c.close();

			}
			jsonobj.put("Visit_new_Super_Stokiest_appointment",jarray);
		} catch (Exception e) {

			WriteDataFille
					.writeData("moberr" + errseaprater + u.imei()
							+ errseaprater + Validation.getDate()
							+ Validation.getTime() + errseaprater
							+ "Visit_new_Super_Stokiest_appointment Exception"
							+ e + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ===== Get Participation At Promotional Activity =====

	public void getParticipationAtPromotionalActivity() {
		// Builds Participation_At_Promotional with remarks, routine id, date and time per row.
		try {
			JSONArray jarray = new JSONArray();
			int i = 0;
			Cursor c = db.sync_common_method("participation_at_promotional");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String remarks = c
								.getString(c.getColumnIndex("remarks"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						JSONObject jobj = new JSONObject();
						jobj.put("remarks", remarks);
						 jobj.put("routine_id", routine_id);
						jobj.put("date", date);
						jobj.put("time", time);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
				c.close();
			}
			jsonobj.put("Participation_At_Promotional",jarray);
		} catch (Exception e) {

			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + "Participation_At_Promotional Exception"
					+ e + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ==== Get Routine Visit To SuperStokiest =======

	public void getRoutineVisitToSuperStokiest() {
		// Builds Routine_Visit_To_Super_Stokiest; unlike the distributor version, each column
		// already carries its payload key name and is copied under the same name.
		try {
			JSONArray jarray = new JSONArray();

			Cursor c = db.sync_common_method("routine_visit_to_super_stokiest");

			if (c != null) {

				if (c.moveToFirst()) {
					// The counter starts inside the moveToFirst branch, the only place it is used.
					int i = 0;
					do {
						String stock_taking = c.getString(c
								.getColumnIndex("StockTaking"));
						String superstockist_id = c.getString(c
								.getColumnIndex("superstockist_id"));
						String primary_order = c.getString(c
								.getColumnIndex("PrimaryOrderBookingSuperstockist"));
						String market_outstanding = c.getString(c
								.getColumnIndex("marketoutstanding"));
						String superstockist_outstanding = c.getString(c
								.getColumnIndex("superstockist_outstanding"));
						String correct_price = c.getString(c
								.getColumnIndex("correct_price"));
						String trade_scheme = c.getString(c
								.getColumnIndex("trade_scheme"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						String month_to_date_primary = c.getString(c
								.getColumnIndex("month_to_date_primary"));
						String month_to_date_secondary = c.getString(c
								.getColumnIndex("month_to_date_secondary"));
						String month_to_date_stock_position = c.getString(c
								.getColumnIndex("month_to_date_stock_position"));
						String market_observation = c.getString(c
								.getColumnIndex("market_observation"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						JSONObject jobj = new JSONObject();
						jobj.put("superstockist_id", superstockist_id);
						jobj.put("StockTaking", stock_taking);
						jobj.put("PrimaryOrderBookingSuperstockist", primary_order);
						jobj.put("marketoutstanding", market_outstanding);
						jobj.put("superstockist_outstanding", superstockist_outstanding);
						jobj.put("correct_price", correct_price);
						jobj.put("trade_scheme", trade_scheme);
						jobj.put("date", date);
						jobj.put("time", time);
						jobj.put("month_to_date_primary", month_to_date_primary);
						jobj.put("month_to_date_secondary", month_to_date_secondary);
						jobj.put("month_to_date_stock_position",
								month_to_date_stock_position);
						jobj.put("market_observation", market_observation);
						jobj.put("routine_id", routine_id);
						jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
				c.close();
			}
			jsonobj.put("Routine_Visit_To_Super_Stokiest", jarray);

		} catch (Exception e) {

			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + "Routine_Visit_To_Super_Stokiest Exception"
					+ e + seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ==== Get Review Meeting With Seniors =======

	public void getReviewMeetingWithSeniors() {
		// Builds Review_Meeting_With_Seniors: the superstockist column as superstockistid, plus
		// senior name, role, date, time and routine id.
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;
			Cursor c = db.sync_common_method("review_meeting_with_senior");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String superstockist = c.getString(c
								.getColumnIndex("superstockist"));
						String name_senior = c.getString(c
								.getColumnIndex("name_senior"));
						String name_role = c.getString(c
								.getColumnIndex("name_role"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						c.getString(c.getColumnIndex("orderid"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						JSONObject jobj = new JSONObject();
						jobj.put("superstockistid", superstockist);
						jobj.put("name_senior", name_senior);
						jobj.put("name_role", name_role);

						jobj.put("date", date);
						jobj.put("time", time);
						 jobj.put("routine_id", routine_id);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
				c.close();
			}
			jsonobj.put("Review_Meeting_With_Seniors",jarray);
		} catch (Exception e) {

			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + "Review_Meeting_With_Seniors Exception" + e
					+ seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ===== Get Stock Destuction =====

	public void getStockDestuction() {
		// Builds Stock_Destruction: observation and action remarks, super stockist id, date, time,
		// routine id, and the mstockdestruction column sent as stockdestruction.
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;

			Cursor c = db.sync_common_method("stock_destruction");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String observation_remark = c.getString(c
								.getColumnIndex("observation_remark"));
						String action_initiated_remark = c.getString(c
								.getColumnIndex("action_initiated_remark"));
						String superstockistid = c.getString(c
								.getColumnIndex("superstockistid"));

						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						c.getString(c.getColumnIndex("orderid"));
						String routine_id = c.getString(c
								.getColumnIndex("routine_id"));
						String mstockdestruction = c.getString(c
								.getColumnIndex("mstockdestruction"));

						JSONObject jobj = new JSONObject();
						jobj.put("observation_remark", observation_remark);
						jobj.put("action_initiated_remark",
								action_initiated_remark);
						jobj.put("superstockistid", superstockistid);
						jobj.put("date", date);
						jobj.put("time", time);
						jobj.put("routine_id", routine_id);
						jobj.put("stockdestruction", mstockdestruction);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
				c.close();
			}
			jsonobj.put("Stock_Destruction",jarray);
		} catch (Exception e) {
			WriteDataFille.writeData("moberr" + errseaprater + u.imei()
					+ errseaprater + Validation.getDate() + Validation.getTime()
					+ errseaprater + "Stock_Destruction Exception" + e
					+ seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// ===== Get Time At Which Days Work =====

	public void getTimeAtWhichDaysWork() {
		// Builds Time_At_Which_Days_Work with remarks, routine id, date and time per row.
		try {
			JSONArray jarray = new JSONArray();

			int i = 0;

			Cursor c = db.sync_common_method("time_at_which_day");

			if (c != null) {

				if (c.moveToFirst()) {
					do {
						String remarks = c.getString(c
								.getColumnIndex("remarks"));
						String routineid = c.getString(c
								.getColumnIndex("routine_id"));
						String date = c.getString(c.getColumnIndex("date"));
						String time = c.getString(c.getColumnIndex("time"));
						c.getString(c.getColumnIndex("orderid"));

						JSONObject jobj = new JSONObject();
						jobj.put("remarks", remarks);
						jobj.put("routine_id", routineid);
						jobj.put("date", date);
						jobj.put("time", time);
						 jarray.put(i, jobj);
						i++;
					} while (c.moveToNext());

				}
				c.close();

			}
			jsonobj.put("Time_At_Which_Days_Work",jarray);
		} catch (Exception e) {
			WriteDataFille
					.writeData("moberr"
							+ errseaprater
							+ u.imei()
							+ errseaprater
							+ Validation.getDate()
							+ Validation.getTime()
							+ errseaprater
							+ "Time_At_Which_Days_Work Exception"
							+ e
							+ seaprater);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

    /**
     * Builds Competitors_Activity from the competitors table: date, time, order id, scheme
     * details, retail price list, product details and routine id.
     */
    public void getCompetitorsActivity() {
        try {

            JSONArray jArray = new JSONArray();
            cursor = db.sync_common_method("competitors");
            int i = 0;
            // A null cursor and an empty table both skip the loop; the key is then written with an
            // empty array.
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    String d_ate = cursor.getString(cursor.getColumnIndex("date"));
                    String t_ime = cursor.getString(cursor.getColumnIndex("time"));
                    cursor.getString(cursor.getColumnIndex("image"));
                    String oder_id = cursor.getString(cursor.getColumnIndex("order_id"));
                    String scheme_details = cursor.getString(cursor.getColumnIndex("scheme_details"));
                    String retails_price_list = cursor.getString(cursor.getColumnIndex("retails_price_list"));
                    String details_product = cursor.getString(cursor.getColumnIndex("details_product"));
                    String rout_id = cursor.getString(cursor.getColumnIndex("routine_id"));

                    JSONObject jobj = new JSONObject();
                    jobj.put("date", d_ate);
                    jobj.put("time", t_ime);
                    jobj.put("order_id", oder_id);
                    jobj.put("scheme_details", scheme_details);

                    jobj.put("retails_price_list", retails_price_list);
                    jobj.put("details_product", details_product);
                    jobj.put("routine_id", rout_id);
                    jArray.put(i, jobj);
                    i++;
                } while (cursor.moveToNext());
            }

            jsonobj.put("Competitors_Activity", jArray);

        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "Competitors_Activity Exception" + e + seaprater);
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds Market_Working_New_Product_Launch: daily and per-outlet call counts and productivity,
     * the newproduct column as newproductnumber, routine id, date and time.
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
     * Builds Weekly_Sale_Review from weekly_sale_review. Besides the distributor and super
     * stockist names, the seno, sono and spno fields and the meeting and category fields, each
     * metric has three numbered slots, e.g. call_made_individual1 to call_made_individual3, all
     * copied under their column names.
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
     * Builds Monthly_Journey_Cycle with the same meeting, category and numbered metric fields as
     * the weekly review, without the distributor, super stockist and seno, sono, spno fields, plus
     * the comi column sent as commitment.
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
            jsonobj.put("Monthly_Journey_Cycle", jArray);
        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "Monthly_Journey_Cycle Exception" + e + seaprater);
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Collects the time spent at each geofenced dealer/retailer into jsonobj under "GeoFancing".
    public void Geo_Fancing_Data() {
        try {
            JSONArray jsonArray = new JSONArray();
            cursor = db.check_geoFancing_data();
            int count = cursor.getCount();
            count = cursor.getCount();
            if (count > 0) {
                if (cursor.moveToFirst()) {
                    int i = 0;
                    do{
                        String id = cursor.getString(cursor.getColumnIndex("dealer_and_retailer_id"));
                        String enter_time = cursor.getString(cursor.getColumnIndex("enter_time"));
                        String exit_time = cursor.getString(cursor.getColumnIndex("exit_time"));
                        String date = cursor.getString(cursor.getColumnIndex("current_date"));
                        String role = cursor.getString(cursor.getColumnIndex("role"));
                        // Calendar.getInstance gives the current date and time; only the clock
                        // fields are replaced below, so both instants fall on today's date.
                        Calendar enterCal = Calendar.getInstance();
                        Calendar exitCal = Calendar.getInstance();
                        // Times must be colon-separated hours, minutes and seconds; a value with
                        // fewer parts or non-digits throws, and GeoFancing is then not written.
                        String[] split_enter_time = enter_time.split(":");
                        enterCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split_enter_time[0]));
                        enterCal.set(Calendar.MINUTE, Integer.parseInt(split_enter_time[1]));
                        enterCal.set(Calendar.SECOND, Integer.parseInt(split_enter_time[2]));
                        enterCal.set(Calendar.MILLISECOND, 0);
                        String[] split_exit_time = exit_time.split(":");
                        exitCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split_exit_time[0]));
                        exitCal.set(Calendar.MINUTE, Integer.parseInt(split_exit_time[1]));
                        exitCal.set(Calendar.SECOND, Integer.parseInt(split_exit_time[2]));
                        exitCal.set(Calendar.MILLISECOND, 0);
                        // The difference is the stay in milliseconds: enter 10:15:30 and exit
                        // 11:00:00 give 2,670,000 ms (44 min 30 s), which Constants.msToString
                        // turns into text. Because both are on the same day, an exit earlier than
                        // the enter time gives a negative value.
                        long differ = exitCal.getTimeInMillis() - enterCal.getTimeInMillis();
                        String timeDuration = Constants.msToString(differ);
                        JSONObject geo_fancJSONObject = new JSONObject();
                        // The dealer or retailer id goes out as _id with the stored role, the
                        // duration text and the date.
                        geo_fancJSONObject.put("_id", id);
                        geo_fancJSONObject.put("role", role);
                        geo_fancJSONObject.put("time_duration", timeDuration);
                        geo_fancJSONObject.put("date", date);
                        jsonArray.put(i, geo_fancJSONObject);
                        i++;
                    } while (cursor.moveToNext());
                }
            }
            jsonobj.put("GeoFancing", jsonArray);
        } catch (Exception e) {
            // Errors are ignored; the cursor is still closed below.
        } finally {
            if(cursor!=null){
                cursor.close();
            }
        }
    }
    /**
     * Puts the rows of check_ph_status into jsonobj under submitPhonestatus, each with its status,
     * date and time plus the current device id.
     */
    public void WritTimeUrlINFile() {
        try {
            JSONArray array_for_time_URL = new JSONArray();
            Cursor cursor1 = db.check_ph_status();
            int count1 = cursor1.getCount();
            // An empty cursor makes moveToFirst false, so the array stays empty and is still
            // written.
            if (cursor1.moveToFirst()) {
                int i = 0;
                do {
                    JSONObject get_url_JSONObject = new JSONObject();
                    String ph_status = cursor1.getString(cursor1.getColumnIndex("status"));
                    String datee = cursor1.getString(cursor1.getColumnIndex("date"));
                    String timee = cursor1.getString(cursor1.getColumnIndex("time"));
                    get_url_JSONObject.put("imei",u.imei());
                    get_url_JSONObject.put("date", datee);
                    get_url_JSONObject.put("time", timee);
                    get_url_JSONObject.put("status", ph_status);
                    array_for_time_URL.put(i, get_url_JSONObject);
                    i++;
                } while (cursor1.moveToNext());
            }

            jsonobj.put("submitPhonestatus", array_for_time_URL);
        } catch (Exception e) {
            // Failures only print a stack trace; this method uses its own cursor, not the shared
            // field.
            e.printStackTrace();
        }

    }
    /**
     * Builds CallWiseReason from the reason table: dealer, location and retailer ids, the reason
     * column as reason_text, call_reason_orderid as order_id, date and time.
     */
    public void CallWiseReason() {
        try {
            JSONArray array = new JSONArray();
            cursor = db.sync_common_method("reason");
            int count = cursor.getCount();
            if (count > 0) {
                int j = 0;
                if (cursor.moveToFirst()) {
                    do {
                        String dealer_id=cursor.getString(cursor.getColumnIndex("dealer_id"));
                        String location_id=cursor.getString(cursor.getColumnIndex("location_id"));
                        String retailer_id = cursor.getString(cursor.getColumnIndex("retailer_id"));
                        String reason = cursor.getString(cursor.getColumnIndex("reason"));
                        String order_id = cursor.getString(cursor.getColumnIndex("call_reason_orderid"));
                        String date = cursor.getString(cursor.getColumnIndex("date"));
                        String time = cursor.getString(cursor.getColumnIndex("time"));
                        JSONObject object = new JSONObject();
                        object.put("dealer_id",dealer_id);
                        object.put("location_id",location_id);
                        object.put("retailer_id",retailer_id);
                        object.put("reason_text",reason);
                        object.put("order_id",order_id);
                        object.put("date",date);
                        object.put("time",time);
                        array.put(j, object);
                        j++;
                    } while (cursor.moveToNext());

                }
            }
            jsonobj.put("CallWiseReason", array);
            // Prints the whole accumulator collected so far.
            System.out.println("CallWiseReason=========>>>>"+jsonobj);
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
    /**
     * Builds RetailerProfileupdate from Retailer_profile: contact, address, pin, GST and email
     * fields, retailer id and name, the dealer and beat ids as tag_dealer_id and tag_beat_id, the
     * order id, and date plus time joined into currentDate.
     */
    public void RetailerNewTableForProfile() {
        try {
            JSONArray array = new JSONArray();
            cursor = db.sync_common_method("Retailer_profile");
            int count = cursor.getCount();
            if (count > 0) {
                int j=0;
                if (cursor.moveToFirst()) {
                    do {
                        String date = cursor.getString(cursor.getColumnIndex("date"));
                        String time = cursor.getString(cursor.getColumnIndex("time"));
                        String contact_name = cursor.getString(cursor.getColumnIndex("contact_name"));
                        String contact_number = cursor.getString(cursor.getColumnIndex("contact_number"));
                        String order_id=cursor.getString(cursor.getColumnIndex("orderid"));
                        String retailer_name=cursor.getString(cursor.getColumnIndex("retailer_name"));
                        String reatailer_id=cursor.getString(cursor.getColumnIndex("retailer_id"));
                        String pin_no=cursor.getString(cursor.getColumnIndex("pin_no"));
                        String address=cursor.getString(cursor.getColumnIndex("address"));
                        String dealer_id=cursor.getString(cursor.getColumnIndex("dealer_id"));
                        String beat_id=cursor.getString(cursor.getColumnIndex("beat_id"));
                        String gst_no=cursor.getString(cursor.getColumnIndex("gst_no"));
                        String email_id=cursor.getString(cursor.getColumnIndex("email_id"));
                        JSONObject object = new JSONObject();
                        object.put("currentDate", date+" "+time);
                        object.put("email_id",email_id);
                        object.put("gst_no",gst_no);
                        object.put("pin_no",pin_no);
                        object.put("address",address);
                        object.put("tag_dealer_id",dealer_id);
                        object.put("tag_beat_id",beat_id);
                        object.put("retailer_id",reatailer_id);
                        object.put("retailer_name",retailer_name);
                        object.put("orderid",order_id);
                        object.put("contact_number",contact_number);
                        object.put("contact_name", contact_name);
                        array.put(j, object);
                        j++;
                    } while (cursor.moveToNext());

                }
            }
            jsonobj.put("RetailerProfileupdate", array);
            System.out.println("RetailerCallWiseReason=========>>>>"+jsonobj);
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
    /**
     * Adds user_id to the shared accumulator and posts it to sync_routine_data.php, returning the
     * reply text, or "" on a null reply or any exception. Whatever jsonobj holds at call time is
     * what is sent, so the wanted collectors must run first.
     */
    public String getalldata1() {
        String responsedata = "";
        JSONArray allJSONArray = new JSONArray();
        try {
            Cursor cur = db.getuserdetails();
            // Starts as one space, so with no getPersonRole rows user_id is sent as " "; otherwise
            // the last row's userId wins.
            String userid = " ";
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    cur.getString(cur.getColumnIndex("imei"));
                    cur.getString(cur.getColumnIndex("user_id"));
                }
            }
            Cursor c1 = db.getPersonRole();
            if (c1 != null && c1.getCount() > 0) {
                while (c1.moveToNext()) {
                    userid = c1.getString(c1.getColumnIndex("userId"));
                }
            }
            jsonobj.put("user_id", userid);
            // Reuses the existing parent_object and replaces its response key, unlike the other
            // senders, which build a new envelope.
            parent_object.put("response", jsonobj);
            Log.v("parent_object", parent_object.toString());
            String url = Variables.main_url + "sync_routine_data.php";
            String response = Constants.sendByPOSTJson(url, parent_object);
            if (response != null) {
                responsedata = response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responsedata;
    }
    /**
     * Adds imei, user_id and appDelivery to the accumulator, posts {"response": jsonobj} to
     * sync_post_v19.php, writes the reply to the data log and returns it, or "" on a null reply or
     * any exception.
     */
    public String getalldata() {
        String responsedata = "";
        JSONArray allJSONArray = new JSONArray();
        String imei = "", userid = " ";
        try {
            Cursor cur = db.getuserdetails();
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    // The device id comes from the first getuserdetails row while the user id
                    // comes from the last getPersonRole row; each keeps its default, "" and one
                    // space, when its query is empty.
                    imei = cur.getString(cur.getColumnIndex("imei"));
                    cur.getString(cur.getColumnIndex("user_id"));
                }
            }
            Cursor c1 = db.getPersonRole();
            if (c1 != null && c1.getCount() > 0) {
                while (c1.moveToNext()) {
                    userid = c1.getString(c1.getColumnIndex("userId"));
                }
            }
            jsonobj.put("imei", imei);
            jsonobj.put("user_id", userid);
            jsonobj.put("appDelivery",appdelivery);
            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);
            String sendData = parent_object.toString();
            sendData = sendData.replace("null"," ");

            String url = Variables.main_url + "sync_post_v19.php";

            String response= Constants.sendByPOSTJson(url,parent_object);
            if (response != null) {
                responsedata = response;
            }
            // The reply is written through WriteDataFille with the Data response: prefix.
            WriteDataFille.writeData("Data response:"+responsedata);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responsedata;
    }
    /**
     * Runs the collectors below in a fixed order, each filling its key in jsonobj and catching its
     * own errors, then adds imei and user_id and posts the body through Retrofit. The method
     * returns once the request is queued; all status updates happen later in the callback.
     */
    public void syncAllData(){
        String userId = Constants.getPrefrence(context, "User_id");
        // A collector that fails leaves its key absent without stopping the ones after it.
        getSyncAttandance();
        getSyncFireTracking1();
        getSyncCreateCustomer();
        getSyncCallWiseReporting();
        getSyncExpense();
        getLatAndLongData();
        getSyncPrimarySale();
        getDailyreporting();
        getHRFEEDBACK();
        getSyncTourPrograme();
        getSyncBalanceStock();
        getPaymentCollectionData();
        getSyncISRDetail();
        getProductWiseFulfillment();
        checkoutlocation();
        RetailerNewTableForProfile();
        mobileDetails();complaint();
        getFlightModeOffDetail();
        SyncCompititor();
        CallWiseReason();
        WritTimeUrlINFile();
        getCounterSale();
        getSyncSalesReporting();
        getSyncDamage();
        getTotalFulfillmentReport();
        getJarReturnJson();
        // Both values come from the first row of getuserdetails; unlike getalldata, user_id here
        // is that row's user_id column rather than getPersonRole's userId.
        String imei = "", userid = "";
        JSONArray allJSONArray = new JSONArray();
        try{
            Cursor cur = db.getuserdetails();
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    imei = cur.getString(cur.getColumnIndex("imei"));
                    userid = cur.getString(cur.getColumnIndex("user_id"));
                }
                if(cur!=null){
                    cur.close();
                }
            }
            Cursor c1 = db.getPersonRole();
            if (c1 != null && c1.getCount() > 0) {
                while (c1.moveToNext()) {
                    c1.getString(c1.getColumnIndex("userId"));
                }
                c1.close();
            }
            jsonobj.put("imei", imei);
            jsonobj.put("user_id", userid);
            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);
            // Logs the whole envelope at verbose level before the text is altered below.
            Log.v("Json_response",parent_object.toString());
            // Every occurrence of the four letters null in the serialized text is replaced with
            // one space, and every single quote is removed, before the string becomes the request
            // body.
            String jsonBody = parent_object.toString().replace("null", " ");
            jsonBody=jsonBody.replace("'","");
            // Retrofit sends asynchronously through enqueue; on Android its callbacks run on the
            // main thread.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> response = apiService.syncAppData(jsonBody);
            response.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response1) {
                    // Only HTTP 200 is handled; any other status code ends the callback with no
                    // action and no log.
                    if(response1.code()==200){
                        JsonObject res = response1.body();
                       if(res!=null){
                           try{
                            // The reply's response field is read as a string and only "Y" starts
                            // the bookkeeping below; a reply without that field throws and is only
                            // printed by the catch. unique_id is optional and defaults to "".
                            String data = res.getAsJsonObject().get("response").getAsString();
                               String uniqueId = "";
                               if(res.getAsJsonObject().get("unique_id") != null) {
                                   uniqueId = res.getAsJsonObject().get("unique_id").getAsString();
                               }
                               if(uniqueId == null) {
                                   uniqueId = "";
                               }
                            if(data.equals("Y")){
                                Date d1 = null;
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat smm = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                                try {
                                    if(data != null && !data.equals("")){
                                        // The unique_id from the reply is passed to
                                        // UpdateDataStatus1, then UpdateDataStatusUnbooked runs.
                                        db.UpdateDataStatus1(uniqueId);
                                        db.UpdateDataStatusUnbooked();
                                    }
                                    // Records the time of this successful sync as a row of
                                    // lasttimesyncdateandtime.
                                    String current_date = Validation.getDate1();
                                    String current_time = Validation.getTime();
                                    ContentValues imageValues = new ContentValues();
                                    imageValues.put("date", current_date);
                                    imageValues.put("time", current_time);
                                    db.InsertData("lasttimesyncdateandtime", imageValues, "id");
                                    Calendar calendar= Calendar.getInstance();
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMM");
                                    // The current year and month as yyyyMM text, parsed back into
                                    // a Date on day 1 of that month.
                                    String yearMonth = sdf1.format(calendar.getTime());
                                    try {
                                        d1 = smm.parse(String.valueOf(yearMonth));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Remove last month's sync log file.
                                    c.setTime(d1);
                                    // One month back from day 1, then formatted again as yyyyMM;
                                    // Calendar moves the year back as well when the current month
                                    // is January.
                                    c.add(Calendar.MONTH, -1);
                                    yearMonth = smm.format(c.getTime());
                                    try {
                                        c.setTime(smm.parse(String.valueOf(yearMonth)));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Deletes the previous month's log file, named with that
                                    // yyyyMM text followed by sync.txt under BaseProductData on
                                    // external storage, if it exists.
                                    File lastMonthFile = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + yearMonth + "sync.txt");
                                    if (lastMonthFile.exists()) lastMonthFile.delete();
                                }catch (android.net.ParseException e) {
                                    e.printStackTrace();
                                }
                                // deletestatusofsyncdata runs first, then delete_status = 1 is
                                // written to each listed table through UpdateDataStatus.
                                db.deletestatusofsyncdata();
                                ContentValues cv=new ContentValues();
                                cv.clear();
                                cv.put("delete_status", 1);
                                db.UpdateDataStatus("Balance_Stock", cv);
                                db.UpdateDataStatus("track_location", cv);
                                db.UpdateDataStatus("retailerTableConditional", cv);
                                db.UpdateDataStatus("gift_table", cv);
                                db.UpdateDataStatus("Payment_Collection_Data", cv);
                                db.UpdateDataStatus("daily_report_store_table", cv);
                                db.UpdateDataStatus("Root_Plan", cv);
                                db.UpdateDataStatus("new_track", cv);
                                db.UpdateDataStatus("damage_replace_table", cv);
                                db.UpdateDataStatus("attendance_store_table", cv);
                                db.UpdateDataStatus("Retailer_profile", cv);
                                db.UpdateDataStatus("damage123", cv);
                                db.UpdateDataStatus("customer_store_table", cv);
                                db.UpdateDataStatus("retLatAndLongTable", cv);
                                db.UpdateDataStatus("daily_report_store_table", cv);
                                db.UpdateDataStatus("ISR_Detail", cv);
                                db.UpdateDataStatus("check_out", cv);
                                db.UpdateDataStatus("complaint_table", cv);
                                db.UpdateDataStatus("Primary_Sale", cv);
                                db.UpdateDataStatus("Compittior_Table", cv);
                                db.UpdateDataStatus("geofancing_timedetails_table", cv);
                                db.UpdateDataStatus("DailyReportingTable", cv);
                                db.UpdateDataStatus("CounterSale_table", cv);
                                db.UpdateDataStatus("Daily_Sales_Report", cv);
                                db.UpdateDataStatus("TotalFulFillment_table", cv);
                                db.UpdateDataStatus("FlightModeOnOffTable1", cv);
                                db.UpdateDataStatus("reason", cv);
                                db.UpdateDataStatus("FulFillmentReportTotal", cv);
                                // When attendance rows exist, daily_status = 1 is also set on
                                // them; cv is cleared first so this update writes only that
                                // column.
                                if (db.getcount("attendance_store_table") > 0) {
                                    cv.clear();
                                    cv.put("daily_status", 1);
                                    db.UpdateDataStatus("attendance_store_table", cv);
                                }
                                File externalStorageDir = Environment.getExternalStorageDirectory();
                                // The current sync file BaseProductData/sync.txt is deleted after
                                // the notification is raised.
                                File sync_file = new File(externalStorageDir, "/BaseProductData/sync.txt");
                                Generate_Notification.getInstance(context).GenerateNotification();
                                sync_file.delete();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                       }else{
                           Log.d("error","No data send");
                       }

                    }

                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Transport failures are only logged; no table status is changed.
                    Log.d("error","Error in API");
                    call.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner, non-static AsyncTask, so it calls the image builders and reads imageObject of the
     * enclosing instance; a caller starts it with execute.
     */
    public class GetImageResponseTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Void... voids) {
            // Runs on a background thread: builds the AttendenceImage, PrimarySaleImage,
            // Dailyexpense, Retailer, Complaint, Competitors and CallWiseReportingImage sections
            // in that order, wraps imageObject as {"response": imageObject} and posts it to
            // image_post_v19.php.
            String response_net="";
            SendingAttendenceImage();
            SendingPrimarySaleImage();
            SendingDailyExpenseImage();
            SendingRetailerImage();
            ComplaintImage();
            CompetitorImage();
            SendingCallwiseReportingImage();
            try {
                image_prntObject = new JSONObject();
                image_prntObject.put("response", imageObject);
                System.out.println("image_prntObject=======>>>>>>"+image_prntObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url=Variables.main_url + "image_post_v19.php";
            response_net= Constants.sendByPOSTJson(url, image_prntObject);
            // The reply is logged with the Image Response: prefix and returned to onPostExecute,
            // whose body is empty.
            WriteDataFille.writeData("Image Response:"+response_net);
            return response_net;
        }

        @Override
        protected void onPostExecute(String response_net) {

        }
    }

    // The photo at path, shrunk to 150 x 150 and sent as JPEG quality 30 in Base64 text; "" when
    // it cannot be decoded, e.g. a file that is missing.
    private String encodedPhoto(String path) {
        Bitmap bt = ims.ShrinkBitmap(path, 150, 150);
        if (bt == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality is on Android's 0 to 100 scale; 30 keeps the Base64 text short at the cost of
        // detail.
        bt.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return Base64.encodeBytes(baos.toByteArray());
    }
}
