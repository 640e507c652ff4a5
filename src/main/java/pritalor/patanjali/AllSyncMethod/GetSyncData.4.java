package pritalor.patanjali.AllSyncMethod;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;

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
 * Collects pending rows from the local database into sections of jsonobj and imageObject. Each
 * image is shrunk, compressed to JPEG and Base64-encoded inside its JSON entry, so the image
 * travels in the same payload as its metadata. Each method sets its own key, so calling it again
 * replaces that section rather than appending to it.
 */
public class GetSyncData {
	private DataBaseManipulate db;
	private static Context context;
	/**
	 * In an error log line, seaprater ends the record and errseaprater separates its fields.
	 */
	String seaprater = "##|##", errseaprater = "#=#";
	public JSONObject jsonobj;
	public JSONObject imageObject;
	Cursor cursor;
	Util u;
	ImageSenderClass ims;
	JSONArray image_att, image_cust, image_competitors, image_complaint, image_callwisereporting;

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
					if (!(image.isEmpty())) {
						// The name is the text after the last '/', or the whole value if it has no
						// '/'. For example, ".../BaseProductAllImage/p1.jpg" gives "p1.jpg".
						String imagename = image.substring(image.lastIndexOf("/") + 1);
						// An image name of "0" means the row has no real image, so the row is
						// skipped. i is not advanced, so kept entries stay at consecutive indexes.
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
								// The entry is still sent when the file cannot be decoded, with an
								// empty image field, so the order's metadata is not lost.
								if (bt == null) {
									inner_obj.put("image", "");
								} else {
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									// Primary sale images use a larger bound (350) and full
									// quality (100). The other sections use 150 and quality 30,
									// which keeps each entry much smaller.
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
			// The key is written even when no row qualified, so the payload always holds this
			// section, possibly as an empty array.
			imageObject.put("PrimarySaleImage", image_att);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The return value is always empty. The result is written into imageObject.
		return "";
	}

	private String SendingCheckoutImage() {

		image_att = new JSONArray();
		Cursor cur = db.getImgCountCheckout();
		String pers_id = "";
		Cursor cur1 = db.getPersonRole();
		if (cur1 != null && cur1.getCount() > 0) {
			// Only the userId of the last row is kept.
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
					// The order id sent is the stored id with the user id appended. It has no
					// suffix when getPersonRole returns no rows.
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
								// Checkout reads the file by name from the shared
								// BaseProductAllImage directory, not from the stored path.
								Bitmap bt = ims.ShrinkBitmap(path, 150, 150);
								if (bt == null) {
									inner_obj.put("image", "");
								} else {
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									bt.compress(Bitmap.CompressFormat.JPEG, 30, baos);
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
			imageObject.put("CheckoutImage", image_att);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	public String SendingCallwiseReportingImage() {
		Cursor cur = db.getImgCountCallWiseReporting();

		image_callwisereporting = new JSONArray();
		Cursor cur3 = db.getImgCountCallWiseReporting();
		int i = 0;
		if (cur3.getCount() != 0) {
			if (cur3.moveToFirst()) {
				do {
					JSONObject inner_obj = new JSONObject();
					// These column indexes come from cur, not cur3. They still match because both
					// cursors come from the same query and have the same column layout.
					String image = cur3.getString(cur.getColumnIndex("image"));
					String primary_current_time = cur3.getString(cur.getColumnIndex("temp_pro_current_time"));
					String primary_current_date = cur3.getString(cur.getColumnIndex("temp_pro_current_date"));
					String primary_order_id = cur3.getString(cur.getColumnIndex("temp_pro_order_id"));
					String providerId = String.valueOf(Constants.getPrefrence(context, "User_id"));
					// Here a null image column is skipped. In the other sections, a null value
					// would throw on the string call.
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
									// The user id is read from preferences for every row, so all
									// entries in this section carry the current user.
									inner_obj.put("user_id", String.valueOf(Constants.getPrefrence(context, "User_id")));
									Log.e("Sync user id", ">>>" + Constants.getPrefrence(context, "User_id"));
									inner_obj.put("image_source", "CallWiseReporting");
									String path = android.os.Environment.getExternalStoragePublicDirectory(
											android.os.Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/"
											+ imagename;
									Bitmap bt = ims.ShrinkBitmap(path, 150, 150);
									ByteArrayOutputStream baos = new ByteArrayOutputStream();
									bt.compress(Bitmap.CompressFormat.JPEG, 30, baos);
									byte[] b = baos.toByteArray();
									String encImage = Base64.encodeBytes(b);
									inner_obj.put("image", encImage);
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
		try {
			imageObject.put("CallWiseReportingImage", image_callwisereporting);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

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
					String imagename = image.substring(image.lastIndexOf("/") + 1);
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
							// array, but i still advances.
							if (retailer_id != null) {
								String path = android.os.Environment.getExternalStoragePublicDirectory(
										android.os.Environment.DIRECTORY_PICTURES) + "/BaseProductAllImage/"
										+ imagename;
								Bitmap bt = ims.ShrinkBitmap(path, 150, 150);
								ByteArrayOutputStream baos = new ByteArrayOutputStream();
								bt.compress(Bitmap.CompressFormat.JPEG, 30, baos);
								byte[] b = baos.toByteArray();
								String encImage = Base64.encodeBytes(b);
								inner_obj.put("image", encImage);
								image_cust.put(i, inner_obj);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						i++;
					}

				} while (cursor.moveToNext());
			}
		}
		try {
			imageObject.put("Retailer", image_cust);
			System.out.println("imageObject=========>>>" + imageObject);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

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
						// Complaint images are read from the stored path itself, and only rows
						// whose file exists on disk are sent.
						File photo = new File(image);
						if (photo.exists()) {
							String imagename = photo.getName();
							try {

								inner_obj.put("imei", imei);
								inner_obj.put("date_time", date_time);
								inner_obj.put("image_name", imagename);
								inner_obj.put("order_id", order_id);
								inner_obj.put("image_source", "complaint");
								Bitmap bt = ims.ShrinkBitmap(photo.getAbsolutePath(), 150, 150);
								ByteArrayOutputStream baos = new ByteArrayOutputStream();
								bt.compress(Bitmap.CompressFormat.JPEG, 30, baos);
								byte[] b = baos.toByteArray();
								String encImage = Base64.encodeBytes(b);
								inner_obj.put("image", encImage);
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

					// The name is the stored value with the pictures directory prefix removed. For
					// example, "<Pictures>/BaseProductAllImage/c1.jpg" becomes "c1.jpg". A value
					// without that prefix stays unchanged.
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
						Bitmap bt = ims.ShrinkBitmap(path, 150, 150);

						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						bt.compress(Bitmap.CompressFormat.JPEG, 30, baos);
						byte[] b = baos.toByteArray();
						String encImage = Base64.encodeBytes(b);
						inner_obj.put("image", encImage);
						image_competitors.put(i, inner_obj);
						// i advances only after a successful put, so a row that throws
						// JSONException leaves no gap.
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
	 * Copies every Payment_Collection_Data row into jsonobj under "PaymentCollection". Field
	 * values are sent as the strings stored in the table.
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
						// These key names are the ones placed in each JSON entry, and they differ
						// from the column names, such as dealercode2 becoming tdcode.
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
			// The section is written only after all rows are read. Any exception before this point
			// leaves PaymentCollection out of jsonobj entirely, with no partial array.
			jsonobj.put("PaymentCollection", alldata);

		} catch (Exception e) {
			// The failure is written as one record: "moberr", the IMEI, then date and time joined
			// with no separator, then the message. Fields are separated by errseaprater and the
			// record ends with seaprater.
			WriteDataFille.writeData(
					"moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime()
							+ errseaprater + "  Payment Colection Exception" + e + seaprater);
		}
	}

}
