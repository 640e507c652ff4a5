package pritalor.patanjali.Databasefiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pritalor.patanjali.Beanclasses.CheckStatusVo;

/**
 * The login job's DAO calls on a database that onCreate has just built: the wipe and the
 * master-data inserts after signin, and the user, role and tracking reads around them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBaseManipulateTest {

    /** Each table LoginActivity fills after signin, with the ContentValues keys it puts. */
    private static final String[][] MASTER_DATA = {
            {"constants_flag", "id,callwisereporting,personrole,salessummry,debug_on,trackatsale,mtpapproverequire,"
                    + "mtpextended,buffurdays,userId,person_fullname,person_cityid,person_cityname"},
            {"Dealer", "id,DealerName,ss_id,dealer_division,product_division,stock_status"},
            {"location_data_insert_sale_table", "l_code,l_name,dis_id,beat_type"},
            {"beat_insert_table", "b_code,b_name,dis_id,beat_type"},
            {"retailer_data_insert", "c_code,c_name,l_id,l_name,dealer_id,address,addressOnBasisOfLatAndLong,category,"
                    + "contact_name,cust_number,email_id,gst,lat,long,outlet_type_id,pin_no,status,total_sale"},
            {"product_data_insert_sale_table", "p_code,p_name,categoryid,casevalue,f_start_date,f_end_date,focus,mrp,"
                    + "p_case,p_case_qty,p_value,pcs_mrp,pcs_rate,prefpreference_id,product_Division,unit"},
            {"SCHEME_TYPE", "schid,schname,product_id,buyquantity,schemequantity,startdate,enddate,"
                    + "startdateInMillisecond,enddateinMillisecond"},
            {"product_category_table", "category_id,category_name,classificationid"},
            {"product_sort_table", "product_id,product_name"},
            {"damageproduct_category_table", "category_id,category_name"},
            {"damageproduct_data_insert_sale_table", "id,p_code,p_name,rate"},
            {"ISR", "id,DealerName"},
            {"dealer_ss", "ss_id,ss_name"},
            {"complaint_types", "com_Id,com_name"},
            {"feedback_from", "feed_Id,feed_name"},
            {"DailyReporting_Routine_Master", "did,name"},
            {"geo_fancing_table", "dealer_and_retailer_id,latitude,longitude,name,role"},
            {"outlets", "id,outlet_names"},
            {"non_productive_list", "lid,name"},
            {"ownership_type", "id,ownership_type"},
            {"role_table", "id,role"},
            {"field_experience", "id,filed_experience"},
            {"attn_status_table", "id,attn_status"},
            {"Working_With_Status", "working_id,working_name"},
            {"primarysale_packtype_table", "packtypeId,packtypeName"},
            {"gifts", "gift_id,gift"},
            {"daily_reporting", "id,new_searching"},
            {"marital_status_table", "id,marital_status"},
            {"competitor", "compititor_id,compititor_name"},
            {"constants_tracking", "id,time"},
            {"startend_time", "t1"},
            {"userNamePass_Store_from_url", "user,pass,imei"},
    };

    @Test
    public void signinWipesAndRefillsTheMasterTables() {
        DataBaseManipulate dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());

        dm.delete_entries("retailer_data_insert", "'R1'", "c_code").close();
        dm.delete_entries("location_data_insert_sale_table", "'L1'", "l_code").close();
        dm.delete_entries("product_data_insert_sale_table", "'P1'", "p_code").close();
        dm.delete_entries("beat_insert_table", "'B1'", "b_code").close();
        dm.DeleteDealer();
        dm.deleteAlldealer();
        dm.deleteAllLocation();
        dm.deleteAllBeat();
        dm.deleteAllComplaintTypes();
        dm.deleteallss();
        dm.deleteallscheme();
        dm.deleteAllGeoFancingTableData();
        dm.deleteAllFeedback_FromTypes();
        dm.deleteAllCustomer();
        dm.deleteAllProduct();
        dm.deleteAllCat();
        dm.deleteAllSortProduct();
        dm.deleteAlldamageCat();
        dm.deleteAlldamageCatproduct();
        dm.deleteAllConstants();
        dm.deleteAllIsr();
        dm.deleteTable("non_productive_list");
        dm.deletetable("daily_reporting");
        dm.deletetable("Working_With_Status");
        dm.deletetable("primarysale_packtype_table");
        dm.deleteCompititor();
        dm.deleteAllUrlUser();
        dm.deleteAllTrackingTime();

        for (String[] table : MASTER_DATA) {
            ContentValues cv = new ContentValues();
            for (String column : table[1].split(",")) {
                cv.put(column, "1");
            }
            assertTrue(table[0], dm.InsertData(table[0], cv, null) > 0);
        }
        assertTrue(dm.travelling_mode_insert(1, "Bus") > 0);
        assertTrue(dm.track("09:00:00") > 0);
        assertTrue(dm.user_insert_from_url("asm1", "pw", "42", "7") > 0);
        Cursor booked = dm.getRetailerIdOFCurrentDayBookedOrder("2024-05-02");
        assertEquals(0, booked.getCount());
        booked.close();
    }

    @Test
    public void userRoleAndTrackingReadsSeeWhatLoginStored() {
        DataBaseManipulate dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        ContentValues role = new ContentValues();
        role.put("id", 1);
        role.put("personrole", "DSM");
        dm.InsertData("constants_flag", role, "id");
        dm.user_insert_from_url("asm1", "pw", "42", "7");
        dm.inserting(new CheckStatusVo("2024-05-02"));
        ContentValues tracking = new ContentValues();
        tracking.put("id", 1);
        tracking.put("time", "2014-1-1");
        dm.InsertData("constants_tracking", tracking, "id");
        dm.track("09:00:00");
        dm.track("09:30:00");

        Cursor user = dm.getuserdetails();
        assertTrue(user.moveToFirst());
        assertEquals("42", user.getString(user.getColumnIndex("imei")));
        assertEquals("7", user.getString(user.getColumnIndex("user_id")));
        user.close();
        Cursor stored = dm.check_user_pass();
        assertTrue(stored.moveToFirst());
        assertEquals("asm1", stored.getString(stored.getColumnIndex("user")));
        stored.close();
        Cursor roleRow = dm.getUser();
        assertTrue(roleRow.moveToFirst());
        assertEquals("DSM", roleRow.getString(roleRow.getColumnIndex("personrole")));
        assertEquals(1, roleRow.getLong(roleRow.getColumnIndex("_id")));
        roleRow.close();
        assertEquals("2024-05-02", dm.getStatusDate());
        assertEquals("2014-1-1", dm.SelectConstantsTrack());
        assertEquals("09:00:00", dm.checkStarttime());
        assertEquals("09:30:00", dm.getLastTrack());
    }
}
