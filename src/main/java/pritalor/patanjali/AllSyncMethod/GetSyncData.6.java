package pritalor.patanjali.AllSyncMethod;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;

import pritalor.patanjali.Common.Base64;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ImageSenderClass;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.WriteExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON sections sent during sync, one method per local table. Nothing here assigns db,
 * jsonobj, imageObject, u or ims, so they must be set before any method runs. Each method replaces
 * its own key in jsonobj or imageObject.
 */
public class GetSyncData {


	private DataBaseManipulate db;
	private static Context context;
	/**
	 * Marks the end of one error record written by WriteDataFille.
	 */
	String seaprater = "##|##";
	Cursor cursor;
	/**
	 * Separates fields inside one error record, e.g.
	 * "moberr#=#<imei>#=#<date><time>#=#<message>##|##". Date and time are joined with no
	 * separator.
	 */
	String errseaprater = "#=#";
	public JSONObject jsonobj;
	public JSONObject imageObject;
	 Util u ;
     ImageSenderClass ims;
	JSONArray image_expense;
	/**
	 * Fills imageObject under "Dailyexpense" with one entry per row of dailyExpenseNewTable and
	 * always returns an empty string.
	 */
	public String SendingDailyExpenseImage(){
		
		image_expense = new JSONArray();
		
		// This cursor must not be null: the getCount call below sits outside any try.
		Cursor image_cursor=db.sync_common_method("dailyExpenseNewTable");
		if(image_cursor.getCount()!=0){
			int i=0;
			while(image_cursor.moveToNext()){
				// The try wraps a single row, so a row that throws is skipped and the remaining
				// rows still go out.
				try{
				JSONObject jsonobj1 = new JSONObject();
				
				 String imageFirst_daily=image_cursor.getString(image_cursor.getColumnIndex("imageFirst_daily"));
				 String imageSecond_daily=image_cursor.getString(image_cursor.getColumnIndex("imageSecond_daily"));
				 String imageThird_daily=image_cursor.getString(image_cursor.getColumnIndex("imageThird_daily"));
				 String current_date_daily=image_cursor.getString(image_cursor.getColumnIndex("current_date_daily"));
				 String current_time_daily=image_cursor.getString(image_cursor.getColumnIndex("current_time_daily"));
				 // User id and order id are concatenated with no separator, e.g. "12" + "345"
				 // gives "12345".
				 String orderid=image_cursor.getString(image_cursor.getColumnIndex("userid"))+
						        image_cursor.getString(image_cursor.getColumnIndex("orderid"));
				 
				 // Keeps only the text after the last "/", e.g. "/a/b/x.jpg" gives "x.jpg". With
				 // no "/", lastIndexOf returns -1, so the whole string is kept.
				 String image_name=imageFirst_daily.substring(imageFirst_daily.lastIndexOf("/")+1);
				 String path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							+ "/BaseProductAllImage/";
				 jsonobj1.put("time",current_time_daily);
				 jsonobj1.put("date",current_date_daily);
				 
				 jsonobj1.put("orderid",orderid);
				 
				 jsonobj1.put("image_source","Daily_expense");
					
				// An empty path means no image for this slot, but both keys are still written with
				// empty values so every entry has the same fields. A null column value throws here
				// and drops the row.
				if(!imageFirst_daily.equals("")){
					 // Used only for the log line below; the sent name comes from image_name.
					 String new_image1 = imageFirst_daily.replace(path, "");
					 System.out.println("new_image1-----"+new_image1);
					 jsonobj1.put("image_name1", image_name);
					
					 // The file is reopened from the fixed Pictures/BaseProductAllImage folder by
					 // name alone, whatever directory the stored path named.
					 String image_path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
								+ "/BaseProductAllImage/"+image_name;
					 // Requested at 150 by 150, then JPEG at quality 30 and Base64, to keep the
					 // payload small. If no bitmap comes back, compress throws and the row is
					 // dropped.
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
					 // image_name is reassigned so that slot 2 sends its own file name, not the
					 // first slot's.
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
				 
				
				 // i counts only rows that reached this point, so a skipped row leaves no gap in
				 // the array.
				 image_expense.put(i, jsonobj1);
				 i++;	
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Written even when there were no rows, so the server receives an empty array rather than
		// a missing key.
		try {
			imageObject.put("Dailyexpense", image_expense);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}
	

	/**
	 * Sends the check_out table under "Checkoutlocation".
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
				boolean isitfirst = cursor.moveToFirst();
				while (isitfirst) {
					date = cursor.getString(cursor.getColumnIndex("date"));
					remarks = cursor.getString(cursor.getColumnIndex("remarks"));
					time = cursor.getString(cursor.getColumnIndex("time"));
					latitude = cursor.getDouble(cursor.getColumnIndex("lat"));
					longitude = cursor.getDouble(cursor.getColumnIndex("loc"));
					// The table's "check_out" column holds the cell identifiers. The JSON
					// "check_out" key below gets the resolved address instead.
					mcc_mnc_lac_cellId_final = cursor.getString(cursor.getColumnIndex("check_out"));
					order_id = cursor.getString(cursor.getColumnIndex("order_id"));
					// Date, a space, then time.
					check_out=date+" "+time;
					
					// Double-to-string formatting, e.g. 28.5 and 77.25 give "28.5,77.25".
					latlng=latitude+","+longitude;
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
			// Reached only if every row converted. Any exception above skips this put and is
			// swallowed, so the section is left out rather than sent partly.
			jsonobj.put("Checkoutlocation", jsonarr);

		} catch (Exception e) {

		} finally {
			// Closes the shared cursor field that this method assigned above.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * A one-element array describing the handset.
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
			// The SDK level is sent as text, e.g. 29 becomes "29".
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
	 * Sends complaint_table under "Complaint". A single failing row, such as a null image, loses
	 * the whole section, because the try encloses the loop.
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
					
					// Only a non-empty image path updates image_name.
					if(!complaint_image.equals("")){
					 // Strips the Pictures/BaseProductAllImage/ prefix. A path stored anywhere
					 // else passes through unchanged. The full path is still sent under "image".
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
					jsobjj.put("date", complaint_role_id);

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
	 * Sends Compittior_Table under "Compititor". Unlike the methods above, a failure is appended
	 * to the error file instead of being dropped silently.
	 */
	public void SyncCompititor() {
		try {
			JSONArray jsonarr = new JSONArray();
			String company_id, dealer_id,sale_value,retailer_id;
			int i = 0;
			// A local cursor, separate from the shared cursor field.
			Cursor syncCursor = db.sync_common_method("Compittior_Table");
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
			// u must be set, or building this error line itself throws from inside the catch.
			WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate()
					+ Validation.getTime() + errseaprater + "competitor Exception" + e + seaprater);

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	
		
	    //Distributor_Reporting_New
		public void getDailyReportingNew() {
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
		/**
		 * Sends routine_market_working under "Routine_Market_Working" and logs the array at
		 * verbose level.
		 */
		public void getRoutineMarketWorking() {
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
						// The column is spelled "Beat_id", but it is sent as "beat_id".
						beat_id= syncCursor.getString(syncCursor.getColumnIndex("Beat_id"));
						date = syncCursor.getString(syncCursor.getColumnIndex("date"));
						time = syncCursor.getString(syncCursor.getColumnIndex("time"));
						routine_id = syncCursor.getString(syncCursor.getColumnIndex("routine_id"));
						// Read from "orderid" and sent under "order_id".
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
				}
				jsonobj.put("Routine_Market_Working", routine_market_working);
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
		
		/**
		 * Sends visit_to_institutions under "Visit_to_Institution_and_key_party".
		 */
		public void getVisitToInstitutionKeyParties() {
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
						// Read from "orderid" and sent under "order_id", as in the routine market
						// working section.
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
	
}
