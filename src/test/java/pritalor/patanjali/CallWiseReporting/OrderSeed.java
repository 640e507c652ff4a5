package pritalor.patanjali.CallWiseReporting;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Settings;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;

/** What the login leaves for the order jobs: the user, one dealer, beat, retailer and two products. */
final class OrderSeed {
    private OrderSeed() {
    }

    static DataBaseManipulate seed(Context context) {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        DataBaseManipulate dm = new DataBaseManipulate(context);
        insert(dm, "UserName_Return", "user", "asha", "pass", "x", "imei", "351756051523999", "user_id", "7");
        insert(dm, "Dealer", "id", "11", "DealerName", "Sharma Traders", "dealer_division", "1", "product_division", "1");
        insert(dm, "location_data_insert_sale_table", "l_code", "21", "l_name", "Civil Lines", "dis_id", "11", "beat_type", "R");
        insert(dm, "retailer_data_insert", "c_code", "31", "c_name", "Gupta Stores", "l_id", "21", "dealer_id", "11");
        insert(dm, "product_data_insert_sale_table", "p_code", "41", "p_name", "Ghee 1L", "p_value", "480", "mrp", "550",
                "categoryid", "1", "p_case_qty", "12", "pcs_rate", "40", "pcs_mrp", "46", "product_Division", "1");
        insert(dm, "product_data_insert_sale_table", "p_code", "42", "p_name", "Honey 500g", "p_value", "200", "mrp", "240",
                "categoryid", "1", "p_case_qty", "24", "pcs_rate", "9", "pcs_mrp", "10", "product_Division", "1");
        insert(dm, "product_sort_table", "product_id", "41", "product_name", "Ghee 1L");
        insert(dm, "non_productive_list", "lid", "5", "name", "Shop closed");
        return dm;
    }

    static void insert(DataBaseManipulate dm, String table, String... kv) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) {
            cv.put(kv[i], kv[i + 1]);
        }
        dm.InsertData(table, cv, null);
    }
}
