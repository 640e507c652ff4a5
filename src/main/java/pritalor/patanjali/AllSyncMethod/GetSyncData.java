package pritalor.patanjali.AllSyncMethod;
import android.content.Context;
import android.database.Cursor;
import java.text.SimpleDateFormat;
import java.util.Locale;
import pritalor.patanjali.Common.ImageSenderClass;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.WriteExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the sync payload. Each get method reads one local table and stores its rows as a JSON
 * array under its own key in jsonobj. All of them reassign the shared cursor field, and most close
 * it, so calls on one instance should not overlap.
 */
public class GetSyncData {
    private static Context context;
    /**
     * seaprater ends each error-log record and errseaprater splits the fields inside it.
     */
    String appdelivery = "", seaprater = "##|##", errseaprater = "#=#";
    public JSONObject image_prntObject, jsonobj, imageObject;
    Cursor cursor;
    String userId;
    Util u;
    JSONArray image_sales, image_callwisereporting, image_complaint, image_expense, image_cust, image_att, image_competitors, finalresult;
    StringBuffer sb;
    ImageSenderClass ims;
    private DataBaseManipulate db;
    private JSONObject parent_object = new JSONObject();

    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public GetSyncData(Context context) {
        // The context is static, so every instance shares the one passed to the most recent
        // constructor.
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
     * Sales rows come from db.check_dailyStatus rather than from the sync_common_method table
     * query used by the other methods.
     */
    public void getSyncSalesReporting()//Sales Reporting
    {
        try {
            try {
                int i = 0;
                JSONArray totalsalesReporting = new JSONArray();
                JSONObject objsales;

                // The cursor is not null-checked here. A null cursor throws at getCount, the catch
                // below logs it, and the finally skips the close.
                cursor = db.check_dailyStatus();
                if (cursor.getCount() > 0) {
                    // moveToFirst is needed because the do-while reads a row before it advances.
                    // The other methods use while(moveToNext) instead, which relies on a new
                    // cursor starting before its first row.
                    if (cursor.moveToFirst())
                        do {
                            String distributor = cursor.getString(cursor
                                    .getColumnIndex("distributor"));
                            String location = cursor.getString(cursor.getColumnIndex("location"));
                            // The column is spelled daily_totel_call, while the JSON key below is
                            // daily_total_call. The two spellings must stay as they are.
                            int daily_total_call = cursor.getInt(cursor
                                    .getColumnIndex("daily_totel_call"));
                            int daily_total_prod = cursor.getInt(cursor
                                    .getColumnIndex("daily_total_prod"));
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
                            // Each count is sent twice: as a number under its plain key and as
                            // decimal text under the key ending in 1. A call count of 7 gives 7
                            // and "7".
                            String daily_total_call1 = daily_total_call + "";
                            String daily_total_prod1 = daily_total_prod + "";
                            String daily_totalvalue1 = daily_totalvalue + "";

                            // Fetched again for every row, so each record carries the current
                            // u.imei() value rather than one stored in the table.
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
                            // Putting at index i, with i counting from 0, appends the rows in
                            // cursor order.
                            totalsalesReporting.put(i, objsales);
                            i++;
                        } while (cursor.moveToNext());
                }
                // Reached even when the table has no rows, so the key then holds an empty array.
                // If anything above throws, this put is skipped and SalesReporting is absent from
                // jsonobj altogether.
                jsonobj.put("SalesReporting", totalsalesReporting);
            } catch (Exception e) {
                // One log record looks like "moberr#=#<imei>#=#<date><time>#=# Error in
                // salereporting<exception>##|##". Date and time are joined with no separator
                // between them.
                WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " Error in salereporting" + e + seaprater);
            }
        } finally {
            // The close happens even when the catch has run. Nothing here resets the field, so it
            // still refers to the closed cursor afterwards.
            if (cursor != null)
                cursor.close();
        }

    }

    //counter sales

    public void getCounterSale() {
        // Sends each CounterSale_table row with its columns renamed to Date, DistributorId,
        // TotalSale and Remarks. All values are read and sent as strings.
        JSONArray totalcounterSale = new JSONArray();
        JSONObject objcounterSale;
        int i = 0;
        String CounterSaleDate, CounterSaleDistributorId, CounterSaleDistributorTotalSale, CounterSaleDistributorRemarks;

        try {
            cursor = db.sync_common_method("CounterSale_table");

            if (cursor != null && cursor.getCount() > 0) {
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
            // If any read or put above throws, this line is skipped. TotalCounterSale is then
            // missing from jsonobj and nothing is logged.
            jsonobj.put("TotalCounterSale", totalcounterSale);
        } catch (Exception e) {
        }
    }


    // JarReturn

    public void getJarReturnJson() {
        // Sends each jarReturn_TABLE row as strings, with the separate date and time columns
        // merged into date_time.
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
                    // Date and time are joined by one space, so "d" and "t" give "d t". A null
                    // part becomes the text "null" through string concatenation.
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
            // On failure this put is skipped, so JarReturn is absent. The exception only goes to
            // the stack trace, not to the error file.
            jsonobj.put("JarReturn", totalReturntable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//>>>>>>>>>>>FLIGHT MODE JSON<<<<<<<<

    public void getFlightModeOffDetail() {
        // Sends each FlightModeOnOffTable1 row as Date, Time and Status strings.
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
            // An exception above skips this put without any logging, leaving FlightModeOff out of
            // jsonobj.
            jsonobj.put("FlightModeOff", totalFlight);

        } catch (Exception e) {
        }

    }

//=====Daily Reporting=====


    public void getDailyreporting() {
        // Sends each DailyReportingTable row, including the fields under the other_ keys. Latitude
        // and longitude are merged into one value, and so are date and time.
        JSONArray totaldailyReport = new JSONArray();
        JSONObject objdailyReport;
        int i = 0;
        String dailyReportingworkingWith, dailyReportingRemark, dailyReportingDate, dailyReportingTime, dailyReportingDistributorId, dailyReportingIMEI, dailyReportingDistributorCheckInLat, dailyReportingDistributorCheckInLong, dailyReportingMccMncLacCellId, dailyReportingLocation, dailyReportingDailyReportingOrderid, dailyReportingDailyReportingBeatId, dailyReportingCallStatus, dailyReportingName, dailyReportingAddress, dailyReportingContactPerson, dailyReportingContactNumber, dailyReportingBrandName, dailyReportingSalesPerMonth, dailyReportingspecialDiscount, dailyReportingbranding, dailyReportingsupport, dailyReportingProspect, dailyReportingremarksOther, Schedule_ID;

        try {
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

                        // Latitude and longitude are joined by a comma with no space, so 1.5 and
                        // 2.5 give "1.5,2.5". Missing values give "null,null".
                        String latLng = dailyReportingDistributorCheckInLat + "," + dailyReportingDistributorCheckInLong;
                        String dateTime = dailyReportingDate + " " + dailyReportingTime;
                        objdailyReport = new JSONObject();
                        objdailyReport.put("working_with", dailyReportingworkingWith);
                        objdailyReport.put("remark", dailyReportingRemark);
                        objdailyReport.put("date_time", dateTime);
                        objdailyReport.put("dealerid", dailyReportingDistributorId);
                        // location_id carries the beat id column, while location below carries the
                        // location text column.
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
                // Put even for an empty table. An exception anywhere above skips this put
                // silently, and the finally still closes the cursor.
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
        // Sends each hr_feedback row with its message, date and time columns under keys of the
        // same names.
        JSONArray totaldailyReport = new JSONArray();
        JSONObject objdailyReport;
        int i = 0;
        String dailyReportingworkingWith, dailyReportingRemark, dailyReportingdateTime;

        try {
            try {
                cursor = db.sync_common_method("hr_feedback");
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {

                        // The variable names do not match the data. This one holds message, the
                        // next holds date and the one after holds time, and the keys below follow
                        // the columns.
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
        // Sends each TotalFulFillment_table row as retailer id, product id, fulfilled quantity and
        // total amount, all as strings.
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
                // Key names go into the payload exactly as written, spelling included. Renaming
                // one changes what is sent.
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
        // Sends each FulFillmentReportTotal row as date, total sale and dealer id.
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
                e.printStackTrace();
                // Logged both to the stack trace and to the error file, in the same record layout
                // as the sales log.
                WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + "No data for TotalFulfillmentReport " + e + seaprater);

            }
        } finally {
            // Runs whether or not the build succeeded, so the cursor is closed even when the key
            // was never put.
            if (cursor != null)
                cursor.close();
        }
    }

}
