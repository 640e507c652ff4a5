package pritalor.patanjali.AllSyncMethod;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.google.gson.JsonObject;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Notification.Generate_Notification;
import pritalor.patanjali.WriteExternalStorage.WriteDataFille;
import pritalor.patanjali.rest.ApiClient;
import pritalor.patanjali.rest.ApiInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Collects pending records from the local database into JSON and uploads them to the server.
public class GetSyncData {

    private static Context context;
    private JSONObject parent_object = new JSONObject();
    public JSONObject imageObject,jsonobj;
    public JSONObject image_prntObject;
    private DataBaseManipulate db;
    Cursor cursor;
    String appdelivery="";
    Util u;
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
                        Calendar enterCal = Calendar.getInstance();
                        Calendar exitCal = Calendar.getInstance();
                        // The times must be "HH:mm:ss". Fewer than three parts, or a non-number,
                        // throws, and then "GeoFancing" is not added to jsonobj.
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
                        // Both calendars keep today's date with only the clock fields replaced, so
                        // the difference depends only on the two times. For example, enter
                        // 10:15:00 and exit 11:45:30 give 5,430,000 ms. An exit earlier than the
                        // entry gives a negative value.
                        long differ = exitCal.getTimeInMillis() - enterCal.getTimeInMillis();
                        String timeDuration = Constants.msToString(differ);
                        JSONObject geo_fancJSONObject = new JSONObject();
                        geo_fancJSONObject.put("_id", id);
                        geo_fancJSONObject.put("role", role);
                        geo_fancJSONObject.put("time_duration", timeDuration);
                        geo_fancJSONObject.put("date", date);
                        jsonArray.put(i, geo_fancJSONObject);
                        i++;
                    } while (cursor.moveToNext());
                }
            }
            // This is reached only if every row parsed. An empty table still adds an empty array.
            jsonobj.put("GeoFancing", jsonArray);
        } catch (Exception e) {
            // Errors are ignored; the cursor is still closed below.
        } finally {
            // cursor is a field shared by several collectors. The finally block closes whatever
            // this method last assigned to it, even when parsing failed.
            if(cursor!=null){
                cursor.close();
            }
        }
    }
    public void WritTimeUrlINFile() {
        try {
            JSONArray array_for_time_URL = new JSONArray();
            // One entry is made per phone-status row. The same imei from u is repeated in every
            // entry.
            Cursor cursor1 = db.check_ph_status();
            int count1 = cursor1.getCount();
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

            // If the table is empty, an empty array is still sent under "submitPhonestatus".
            jsonobj.put("submitPhonestatus", array_for_time_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void CallWiseReason() {
        try {
            JSONArray array = new JSONArray();
            // Reads the "reason" table, which is flagged with delete_status after a successful
            // upload.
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
            System.out.println("CallWiseReason=========>>>>"+jsonobj);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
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
                        // The server expects date and time joined by one space in a single field.
                        object.put("currentDate", date+" "+time);
                        object.put("email_id",email_id);
                        object.put("gst_no",gst_no);
                        object.put("pin_no",pin_no);
                        object.put("address",address);
                        // Dealer and beat are sent under the "tag_" names that the server payload
                        // uses.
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
        }
    }
    public String getalldata1() {
        String responsedata = "";
        JSONArray allJSONArray = new JSONArray();
        try {
            Cursor cur = db.getuserdetails();
            String userid = " ";
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    cur.getString(cur.getColumnIndex("imei"));
                    cur.getString(cur.getColumnIndex("user_id"));
                }
            }
            Cursor c1 = db.getPersonRole();
            if (c1 != null && c1.getCount() > 0) {
                // Only the last row's userId is kept. With no rows, userid stays a single space.
                while (c1.moveToNext()) {
                    userid = c1.getString(c1.getColumnIndex("userId"));
                }
            }
            // jsonobj must already hold the collected sections. This method only adds user_id and
            // wraps the result under "response".
            jsonobj.put("user_id", userid);
            // parent_object is not recreated here, so a "response" entry from an earlier call is
            // overwritten in the same object.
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
    public String getalldata() {
        String responsedata = "";
        JSONArray allJSONArray = new JSONArray();
        String imei = "", userid = " ";
        try {
            Cursor cur = db.getuserdetails();
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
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
            // Recreated on each call so that keys from a previous upload are not resent.
            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);
            String sendData = parent_object.toString();
            sendData = sendData.replace("null"," ");

            String url = Variables.main_url + "sync_post_v19.php";

            String response= Constants.sendByPOSTJson(url,parent_object);
            if (response != null) {
                responsedata = response;
            }
            // The log gets an empty string when the POST returned null.
            WriteDataFille.writeData("Data response:"+responsedata);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responsedata;
    }
    /**
     * Each collector adds its own section to jsonobj before the user fields are added and the
     * upload starts. db and jsonobj must be set before this is called.
     */
    public void syncAllData(){
        String userId = Constants.getPrefrence(context, "User_id");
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
        getSyncDamage();
        getTotalFulfillmentReport();
        getJarReturnJson();
        // Here user_id comes from getuserdetails, while getalldata takes it from the last
        // getPersonRole row.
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
            // A fresh wrapper is built so that nothing from an earlier upload is carried into this
            // body.
            parent_object = new JSONObject();
            parent_object.put("response", jsonobj);
            Log.v("Json_response",parent_object.toString());
            // Every occurrence of the text "null" in the body becomes a single space, including
            // inside string values. For example, a value "annulled" is sent as "an ed".
            String jsonBody = parent_object.toString().replace("null", " ");
            // All single quotes are stripped from the whole body, including apostrophes inside
            // names or addresses.
            jsonBody=jsonBody.replace("'","");
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonObject> response = apiService.syncAppData(jsonBody);
            // The call is enqueued, so syncAllData returns before the server answers. The status
            // updates below run later, on the callback.
            response.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response1) {
                    // Only HTTP 200 is handled. Any other code leaves every row unflagged, so it
                    // is collected again on the next sync.
                    if(response1.code()==200){
                        JsonObject res = response1.body();
                       if(res!=null){
                           try{
                            // The "response" field must be present, and "Y" means the upload was
                            // accepted. If the field is missing, get returns null and the
                            // exception is caught below, so nothing is marked as sent.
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
                                        db.UpdateDataStatus1(uniqueId);
                                        db.UpdateDataStatus1ww();
                                    }
                                    String current_date = Validation.getDate1();
                                    String current_time = Validation.getTime();
                                    ContentValues imageValues = new ContentValues();
                                    imageValues.put("date", current_date);
                                    imageValues.put("time", current_time);
                                    db.InsertData("lasttimesyncdateandtime", imageValues, "id");
                                    Calendar calendar= Calendar.getInstance();
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMM");
                                    String date11 = sdf1.format(calendar.getTime());
                                    try {
                                        d1 = smm.parse(String.valueOf(date11));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Remove last month's sync log file.
                                    c.setTime(d1);
                                    // Calendar rolls the year back as well, so the first month of
                                    // a year gives the last month of the previous year.
                                    c.add(Calendar.MONTH, -1);
                                    date11 = smm.format(c.getTime());
                                    try {
                                        c.setTime(smm.parse(String.valueOf(date11)));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // This is last month's log, named "<yyyyMM>sync.txt" in
                                    // BaseProductData on external storage.
                                    File this_month = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + date11 + "sync.txt");
                                    if (this_month.exists()) this_month.delete();
                                }catch (android.net.ParseException e) {
                                    e.printStackTrace();
                                }
                                db.deletestatusofsyncdata();
                                ContentValues cv=new ContentValues();
                                cv.clear();
                                // delete_status = 1 marks rows as uploaded. The same values object
                                // is reused for every table, so it must hold only this column
                                // until the loop of updates ends.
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
                                db.UpdateDataStatus("TotalFulFillment_table", cv);
                                db.UpdateDataStatus("FlightModeOnOffTable1", cv);
                                db.UpdateDataStatus("reason", cv);
                                db.UpdateDataStatus("FulFillmentReportTotal", cv);
                                if (db.getcount("attendance_store_table") > 0) {
                                    // The values are cleared first so only daily_status is
                                    // written. It is set only when attendance rows exist.
                                    cv.clear();
                                    cv.put("daily_status", 1);
                                    db.UpdateDataStatus("attendance_store_table", cv);
                                }
                                File base_product_data_dir = Environment.getExternalStorageDirectory();
                                File sync_file = new File(base_product_data_dir, "/BaseProductData/sync.txt");
                                // The notification is raised before the local sync.txt is deleted.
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
                    Log.d("error","Error in API");
                    // Nothing is flagged on failure, so the pending rows stay and are resent on
                    // the next run.
                    call.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * doInBackground runs off the main thread, which is where the blocking POST must happen.
     */
    public class GetImageResponseTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Void... voids) {
            String response_net="";
            SendingAttendenceImage();
            SendingPrimarySaleImage();
            SendingDailyExpenseImage();
            SendingRetailerImage();
            ComplaintImage();
            SendingCallwiseReportingImage();
            try {
                image_prntObject = new JSONObject();
                // org.json removes the key when the value is null, so a null imageObject sends an
                // empty "response".
                image_prntObject.put("response", imageObject);
                System.out.println("image_prntObject=======>>>>>>"+image_prntObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url=Variables.main_url + "image_post_v19.php";
            response_net= Constants.sendByPOSTJson(url, image_prntObject);
            WriteDataFille.writeData("Image Response:"+response_net);
            return response_net;
        }

        @Override
        protected void onPostExecute(String response_net) {

        }
    }
}
