package pritalor.patanjali.AllSyncMethod;

import android.content.Context;
import android.database.Cursor;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.WriteExternalStorage.WriteDataFille;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects sync payloads from the local database into a single JSONObject.
 * Each method reads its rows and puts them under a named JSON key.
 */
public class GetSyncData {

    /**
     * Shared output object. Each getSync method adds one or two keys to it, so it must be assigned
     * before any of them runs. Keys added by earlier calls stay in place when a later call fails.
     */
    public JSONObject jsonobj;

    /**
     * The balance-stock and ISR methods reuse this field, and every finally block closes whatever
     * it holds at that moment, so these methods must not run at the same time.
     */
    Cursor cursor;
    /** Separators used when writing error records. */
    String seaprater = "##|##", errseaprater = "#=#";
    /**
     * db and u must be set before a sync method runs. If u is unset, the catch block itself throws
     * and the exception leaves the method.
     */
    private DataBaseManipulate db;
    private static Context context;
    Util u;

    /** Bundles primary-sale summary rows and the supporting details. */
    public void getSyncPrimarySale() {
        // Both arrays go into jsonobj only after both cursors are read. An exception anywhere
        // leaves neither key set and only writes an error record.
        try {
            // ** PRIMARY DETAIL PAYLOAD **
            JSONArray PrimarySaleDetail = new JSONArray();
            // This result is not null-checked, so a null cursor goes straight to the catch.
            Cursor cursors = db.checkPrimaryOrderByGroup();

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
                        // Same column as current_date, so selectdate always equals current_date.
                        String selectdate = cursors.getString(cursors.getColumnIndex("primary_current_date"));
                        // A null date or time is joined as the text "null". A date "D" and time
                        // "T" give "D T".
                        String date_time = current_date + " " + current_time;

                        // JSONObject.put with a null value removes the key, so this keeps
                        // "remarks" present as an empty string. Other null columns are left out of
                        // the object.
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
                        // put(i, ...) with i counting up from 0 appends in cursor order.
                        PrimarySaleDetail.put(i, object);
                        i++;

                    } while (cursors.moveToNext());
                }
            }


            JSONArray Json_PrimaryDetail = new JSONArray();
            // A null or empty cursor here still sends an empty array.
            Cursor cursor = db.sync_common_method("Primary_Sale");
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

            // The per-product array goes under "PrimarySaleSummary" and the grouped array goes
            // under "PrimarySaleDetail".
            jsonobj.put("PrimarySaleSummary", Json_PrimaryDetail);
            System.out.println("Json_PrimaryDetail===>>>>" + Json_PrimaryDetail);
            jsonobj.put("PrimarySaleDetail", PrimarySaleDetail);
            System.out.println("Json_PrimarySale===>>>>" + PrimarySaleDetail);

        } catch (Exception e) {
            // Error record layout is moberr#=#imei#=#date+time#=#message plus exception, ending
            // with ##|##. Date and time are joined with no separator.
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " Primary Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();
        }

    }


    /**
     * Sends balance-stock rows under "StockFirstTime", with a looked-up price per product. The key
     * is set only when the cursor is not null, and zero rows give an empty array.
     */
    public void getSyncBalanceStock12() {
        try {

            // Declared outside the loop, so a row whose product code is null or empty reuses the
            // previous row's price. The first such row sends "".
            String PRICE = "";
            JSONArray Json_BalanceStock = new JSONArray();
            cursor = db.sync_common_method("Balance_Stock");
            if (cursor != null) {
                if (cursor.getCount() != 0) {

                    if (cursor.moveToFirst()) {
                        int i = 0;
                        do {

                            // A column missing from the query gives index -1 and the read throws.
                            // That ends the whole method in the catch, with no key added.
                            String ss_Id = cursor.getString(cursor.getColumnIndex("ss_id"));
                            String current_date = cursor.getString(cursor.getColumnIndex("balance_current_date"));
                            String current_time = cursor.getString(cursor.getColumnIndex("balance_current_time"));
                            String dealerId = cursor.getString(cursor.getColumnIndex("balance_dealer_id"));
                            String manufDate = cursor.getString(cursor.getColumnIndex("balance_manuf_date"));
                            String cases = cursor.getString(cursor.getColumnIndex("balance_cases"));
                            String balance_qty = cursor.getString(cursor.getColumnIndex("balance_pieces"));
                            String total_value = cursor.getString(cursor.getColumnIndex("balance_total_value"));
                            String prod_code = cursor.getString(cursor.getColumnIndex("balance_product_code_"));
                            String prod_name = cursor.getString(cursor.getColumnIndex("balance_order_id"));

                            if (prod_code != null && !prod_code.isEmpty()) {
                                // When the lookup returns several rows, the last row's values win.
                                Cursor cursorPrice = db.getMRPandBasePrice(prod_code);
                                String MRP = "";
                                if (cursorPrice != null && cursorPrice.getCount() > 0) {
                                    while (cursorPrice.moveToNext()) {
                                        MRP = cursorPrice.getString(cursorPrice.getColumnIndex("mrp"));
                                        PRICE = cursorPrice.getString(cursorPrice.getColumnIndex("p_value"));
                                    }
                                } else {
                                    // A product with no price row sends "0" as the rate.
                                    PRICE = "0";
                                }
                            }
                            // Two null columns become "null,null".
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
                            // "current_date" carries the combined date and time, not the date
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
     * fields. The null-cursor and empty-array rules match getSyncBalanceStock12.
     */
    public void getSyncBalanceStock() {
        try {

            // Both values live across rows, so a row with an empty product code repeats the
            // previous row's MRP and base price.
            String MRP = "", PRICE = "";
            JSONArray Json_BalanceStock = new JSONArray();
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
                                Cursor cursorPrice = db.getMRPandBasePrice(prod_code);

                                if (cursorPrice != null && cursorPrice.getCount() > 0) {
                                    while (cursorPrice.moveToNext()) {
                                        MRP = cursorPrice.getString(cursorPrice.getColumnIndex("mrp"));
                                        PRICE = cursorPrice.getString(cursorPrice.getColumnIndex("p_value"));
                                    }
                                } else {
                                    // Both become "0" here, and later rows without a product code
                                    // inherit that "0".
                                    MRP = "0";
                                    PRICE = "0";
                                }
                            }
                            // Two null columns become "null,null".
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
                            // date_time joins the date and time columns with one space.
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
     * Sends ISR rows under "ISRDetail". The key is set even when the cursor is null or empty, as
     * an empty array.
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
                            // Read from preferences on every row, so all rows carry the same
                            // isr_id value.
                            String isr_id = Constants.getPrefrence(context, "isr_id");
                            String isr_date = cursor.getString(cursor.getColumnIndex("isr_date"));

                            JSONObject object = new JSONObject();
                            object.put("prod_code", ss_id);
                            object.put("qty", qty);
                            object.put("product_name", productName);
                            object.put("dealer_code", dealerId);
                            object.put("prodvalue", prodValue);
                            object.put("isr_sale_value", prodValue);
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
            // Set after the loop, so an exception during the rows leaves "ISRDetail" unset.
            jsonobj.put("ISRDetail", ISRDetail);
            System.out.println("jsonobj========" + jsonobj);

        } catch (Exception e) {
            WriteDataFille.writeData("moberr" + errseaprater + u.imei() + errseaprater + Validation.getDate() + Validation.getTime() + errseaprater + " BalanceStock Exception Exception" + e + seaprater);
        } finally {
            if (cursor != null)
                cursor.close();
        }

    }
}
