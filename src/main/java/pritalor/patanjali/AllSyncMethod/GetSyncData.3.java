package pritalor.patanjali.AllSyncMethod;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;

import pritalor.patanjali.Common.Base64;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ImageSenderClass;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.WriteExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the sync payload: each getSync method reads pending rows and writes JSON arrays under
 * fixed keys into jsonobj, and attendance images go into imageObject. The db, u, ims, context,
 * jsonobj and imageObject fields must be set before any method is called.
 */
@SuppressWarnings("deprecation")
public class GetSyncData {
	/**
	 * Static, so every instance shares the last context assigned.
	 */
	private static Context context;
	private DataBaseManipulate db;
	String seaprater="##|##";
	String errseaprater="#=#";
	public JSONObject jsonobj,imageObject;
	Cursor cursor;
	ImageSenderClass ims;
	JSONArray image_att;
	public void getSyncCallWiseReporting(){
		 try 
		 {
			 Cursor cr = db.checkCallWiseReportingStatusByGroup();
			 JSONArray jsonArr = new JSONArray();
			 int pos = 0;
			 // An empty cursor skips the loop, and an empty array is still written under the key.
			 if( cr.getCount()> 0 && cr.moveToFirst()) 
			 {
				  do{
						String product_id = cr.getString(cr.getColumnIndex("temp_pro_child_id"));
						// A missing product id is sent as "" rather than JSON null.
						if(product_id == null || product_id.isEmpty()){ product_id = "";}
						
						String retailer_id = cr.getString(cr.getColumnIndex("temp_pro_retailerid"));
						String dealer_id = cr.getString(cr.getColumnIndex("temp_pro_dealerid"));
						String beat_id = cr.getString(cr.getColumnIndex("temp_pro_beatid"));
						String date = cr.getString(cr.getColumnIndex("temp_pro_current_date"));
						String order_id = cr.getString(cr.getColumnIndex("temp_pro_order_id"));
						String time = cr.getString(cr.getColumnIndex("temp_pro_current_time"));
						String latitude = cr.getString(cr.getColumnIndex("temp_pro_latitude"));
						// A stored literal "null" string counts as missing, like SQL NULL and "".
						// The coordinate is sent as "0.0".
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
						// geo_status is always "1" for call-wise rows.
						SAVconfirm.put("geo_status","1");
						SAVconfirm.put("mcc_mnc_lac_cellId", mcc_mnc_lac_cellId);
						SAVconfirm.put("total_sale_value", total_sale_value);
						SAVconfirm.put("booked_order_type", bookedordertype);
						// Address is always sent empty here. getSyncDamage resolves it from the
						// coordinates instead.
						SAVconfirm.put("address", "");
						SAVconfirm.put("status_reason", reason_id);
						// pos starts at 0 and rises by one per row, so put(pos, ...) fills the
						// array in cursor order with no gaps.
						jsonArr.put(pos, SAVconfirm);
						pos++;

				   }while(cr.moveToNext());
			 }
			 // Written only after the loop completes. An exception in any row jumps to the catch,
			 // so neither CallWiseReporting nor CallWiseReportingStatus is written on this run.
			 jsonobj.put("CallWiseReporting", jsonArr);
			 
			 JSONArray jsonArr1 = new JSONArray();
			 Cursor cr1 = db.checkCallWiseReportingStatus();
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
					// The key is spelled "product_valu" in both status arrays, and the receiving
					// side reads it by that name.
					SAVconfirm1.put("product_valu", product_value);
					SAVconfirm1.put("order_id", order_id);
					jsonArr1.put(pos1, SAVconfirm1);
					pos1++;


			 }while(cr1.moveToNext());
		 }
		 jsonobj.put("CallWiseReportingStatus", jsonArr1);
		 
		 }
		catch (Exception e) {
			// Log line layout: "moberr#=#<imei>#=#<date><time>#=# Secondary Sale
			// Exception<e>##|##". Date and time are joined with no separator.
			WriteDataFille.writeData("moberr"+errseaprater+u.imei()+errseaprater +Validation.getDate()+Validation.getTime()+errseaprater+" Secondary Sale Exception"+e+seaprater);
		}
		 finally{
			 if(cursor != null)
				 cursor.close();
		 }
	}
	public void getSyncDamage() 
	{
		try {
			Cursor cr = db.checkDamageReportingStatusByGroup();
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
						// Both coordinates must parse as doubles. A null or non-numeric value
						// throws, the catch logs it, and neither Damage nor DamageStatus is
						// written.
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
			 // Same ordering as the call-wise keys: the group array is written before the detail
			 // cursor is opened. A failure in the detail loop therefore leaves Damage present and
			 // DamageStatus absent.
			 jsonobj.put("Damage", jsonArr);
			 
			 JSONArray jsonArr1 = new JSONArray();
			 Cursor cr1 = db.checkDamageReportingStatus();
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
		 }
	}
	Util u;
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
					// String concatenation, so lat "28.6" and lng "77.2" give "28.6,77.2". Null
					// columns give "null,null".
					String latlng = lat+","+lng;
					// For example, date "01-02-2020" and time "10:15" give "01-02-2020 10:15".
					String date_time =date+" "+time;
					String check_mcc_mnc_lac_cellId_final=cursor.getString(cursor.getColumnIndex("check_mcc_mnc_lac_cellId"));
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
					// from_date and to_date carry the daily_newsearching and daily_workingwith
					// columns under these names.
					SAVconfirm2.put("from_date", from_date);
					SAVconfirm2.put("to_date", to_date);
					jsonArr_attandence.put(pos, SAVconfirm2);
					pos++;
				}while(cursor.moveToNext());
			}
			// Written only if the whole loop succeeds. An exception leaves the Attandance key
			// absent.
			jsonobj.put("Attandance", jsonArr_attandence);
			
		}catch(Exception e){
			WriteDataFille.writeData("moberr"+errseaprater+u.imei()+errseaprater +Validation.getDate()+Validation.getTime()+errseaprater+" Attandance Exception Exception"+e+seaprater);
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
	 * Packs attendance image rows into image_att and writes them under "AttendenceImage". Always
	 * returns "".
	 */
	private String SendingAttendenceImage() 
	{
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
	                	                // Rows with an empty image path add nothing and do not
	                	                // advance count.
	                	                if(!image.isEmpty())
	         						  {
	        							  // Keeps the text after the last "/", so "/a/b/pic.jpg"
	        							  // gives "pic.jpg". With no slash, lastIndexOf returns -1
	        							  // and the whole string is kept.
	        							  String imgName =image.substring(image.lastIndexOf("/") + 1);
	        								// A file name of "0" is skipped, like an empty path.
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
					   		                        	int REQUIRED_WIDTH = 150;
					   		                      		int REQUIRED_HEIGHT = 150;
					   		                      		
					   		                      		// 150 x 150 is the target size passed to
					   		                      		// ShrinkBitmap.
					   		                      		bmp = ims.ShrinkBitmap(image_path, REQUIRED_WIDTH,REQUIRED_HEIGHT);
					   		                      		 
					   		                          // If no bitmap comes back, the row is still sent,
					   		                          // with an empty image string.
					   		                          if(bmp == null){
					   		                        	  jsonO.put("image", "");
					   		                          }else{
					   		                        	  ByteArrayOutputStream blob = new ByteArrayOutputStream();
					   		                      		 // JPEG quality 30 on the 0 to 100 scale, then Base64
					   		                      		 // text so the bytes fit in a JSON string.
					   		                      		 bmp.compress(Bitmap.CompressFormat.JPEG, 30,blob);
					   		                      		byte[] byteimage = blob.toByteArray();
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
								// Written even when no rows qualified, as an empty array.
								imageObject.put("AttendenceImage", image_att);
							} catch (JSONException e) {
								e.printStackTrace();
							}
	                		
	                		return "";
	}
}
