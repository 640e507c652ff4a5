package pritalor.patanjali.AllSyncMethod;

import android.content.Context;
import android.database.Cursor;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.WriteExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects locally stored rows into the shared jsonobj, one JSON array per key. getApprovalList
 * wraps jsonobj and posts it, so it sends every array the other methods added before it.
 */
public class GetSyncData {

    private static Context context;
    /**
     * Shared by every method, which each reassign and close it. Two methods running at once on one
     * instance would close each other's cursor.
     */
    Cursor cursor;
    String userId;

    // Separators used in the error log lines
    String seaprater = "##|##";
    String errseaprater = "#=#";

    private DataBaseManipulate db;

    /**
     * Must be set before any method runs. Every catch block calls u.imei() while building the log
     * line, so a null u would make the handler itself throw.
     */
    Util u;
    /**
     * Must be assigned before any method runs. Otherwise each put throws, and the failure shows up
     * only as an error-log line. Calling a method twice replaces that method's key.
     */
    public JSONObject jsonobj;
    private JSONObject parent_object = new JSONObject();

    public void getLatAndLongData() {
        try {
            cursor = db.sync_common_method("retLatAndLongTable");
            JSONArray jsonarray = new JSONArray();
            int i = 0;
            // On an empty table the loop is skipped, but the key below is still written, with an
            // empty array.
            if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                do {
                    String lat=cursor.getString(cursor.getColumnIndex("lat"));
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
                    // Index i runs 0, 1, 2, …, so this appends. Skipping an index would leave a
                    // null gap in the array.
                    jsonarray.put(i,json);
                    i++;

                }while(cursor.moveToNext());

            }
            // Present whenever the query succeeds, even with no rows, so the receiver gets []
            // rather than a missing key.
            jsonobj.put("UpdateRetailerLatlong", jsonarray);
        } catch (Exception e) {
            // Log line layout: "moberr#=#<imei>#=#<date><time>#=#<message><exception>##|##". Date
            // and time are joined with no separator.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
                    + errseaprater +"No data for UpdatedLatAndLong"+ e +seaprater);

        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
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
                    Double Lat_Daily = cursor.getDouble(cursor.getColumnIndex("str_lat_daily"));
                    Double Long_Daily = cursor.getDouble(cursor.getColumnIndex("str_lng_daily"));
                    String mcc_mnc_daily = cursor.getString(cursor.getColumnIndex("mcc_mnc_daily"));
                    // Sent order id is userid followed by orderid with no separator, e.g. "U7" +
                    // "3" gives "U73". A null column becomes the text "null".
                    String orderId = cursor.getString(cursor.getColumnIndex("userid")) + cursor.getString(cursor.getColumnIndex("orderid"));

                    // Joined with a single space, e.g. "2020-01-05" and "10:30" give "2020-01-05
                    // 10:30".
                    String current_Date_Time = Current_date_daily + " " + Current_time_daily;
                    // Doubles print through Double.toString, e.g. 28.6 and 77.2 give "28.6,77.2".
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
            // Expense rows go under "Expense". Field names are renamed to the exp_* keys above.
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
            // Tour plan rows are sent under "Mtp".
            jsonobj.put("Mtp", jsonarray);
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
    public void getSyncFireTracking1() {
        try {
            // Tracking rows come from a different query method than the other syncs.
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
                    // Built from the raw strings. A null latitude or longitude appears as "null"
                    // in the pair.
                    String latlng = lati + "," + longi;

                    JSONObject json = new JSONObject();
                    // Short keys "dat" and "tim" are the names sent for date and time.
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
                    json.put("date_time", Ldate + " " + time);
                    jsonarray.put(i, json);
                    i++;

                } while (cursor.moveToNext());
            }
            // A fresh cursor starts before the first row, so the while loop visits every row.
            // userId ends up holding the last row's value. With no rows it keeps whatever value it
            // had before.
            Cursor cur = db.getPersonRole();
            if (cur != null && cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    userId = cur.getString(cur.getColumnIndex("userId"));
                }
            }

            // In org.json, putting a null value removes the key. So if userId was never set,
            // "user_id" is absent rather than null.
            jsonobj.put("user_id", userId);
            jsonobj.put("Reject_Retailer", jsonarray);

            // Rebuilt on every call, so the payload wraps the current jsonobj under "response".
            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);
            parent_object.toString().replace("null", " ");
            // The returned string is whatever sendByPOSTJson gives back. A null reply leaves
            // result empty.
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

        // Empty when the post failed, threw, or returned null. Callers cannot tell these cases
        // apart.
        return result;
    }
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

                    // These three fields are always sent as "0" for every created customer.
                    String currac = "0";
                    String bankid = "0";
                    String swipe = "0";
                    String adres_str = cursor.getString(cursor
                            .getColumnIndex("adres_str"));

                    String track_address = cursor.getString(cursor.getColumnIndex("track_address"));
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
                    // The local retailer id is sent under "id".
                    json.put("id", retailer_id);
                    // "full_address" carries track_address, while "add_str" and "geo_address"
                    // carry their own columns.
                    json.put("full_address", track_address);
                    json.put("add_str", adres_str);

                    json.put("geo_address", geo_address);

                    jsonarray1.put(k, json);
                    k = k + 1;

                } while (cursor.moveToNext());
            }
            // Created customers go under "CreateCustomer". The loop uses k in the same contiguous
            // way as i elsewhere.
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

}
