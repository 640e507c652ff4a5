package pritalor.patanjali.Databasefiles;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseManipulate {

    private static class OpenHelper extends SQLiteOpenHelper {

        // Applies the schema changes for a single version step; each step only runs on its exact old/new pair.
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // SQLiteOpenHelper runs onUpgrade inside one transaction, so if any statement throws,
            // every change rolls back and the stored version stays at the old number.
            if (oldVersion == 2 && newVersion == 3) {
                // ADD COLUMN fails if the column already exists, so each statement may succeed
                // only once per database; rows already present get NULL here.
                db.execSQL("ALTER TABLE sku_user_table ADD COLUMN sku_user_quantity_pcs Text");
                db.execSQL("ALTER TABLE product_data_insert_sale_table ADD COLUMN pcs_rate Text");
                db.execSQL("ALTER TABLE product_data_insert_sale_table ADD COLUMN pcs_mrp Text");
                db.execSQL("ALTER TABLE tempdatastore ADD COLUMN temp_pro_pcs_rate Text");
                db.execSQL("ALTER TABLE tempdatastore ADD COLUMN temp_pro_pcs_mrp Text");
                db.execSQL("ALTER TABLE tempdatastore ADD COLUMN temp_pro_deposit_amt Text");
                db.execSQL("ALTER TABLE FulfillmentTempDataStore ADD COLUMN temp_pro_pcs_rate Text");
                db.execSQL("ALTER TABLE FulfillmentTempDataStore ADD COLUMN temp_pro_pcs_mrp Text");
            }
            if (oldVersion == 3 && newVersion == 4) {
                // The new table starts empty on upgraded devices.
                db.execSQL("CREATE TABLE non_productive_list (id INTEGER PRIMARY KEY AUTOINCREMENT, lid Text, name Text)");
                db.execSQL("ALTER TABLE tempdatastore ADD COLUMN temp_non_pro_list_id Text");
                db.execSQL("ALTER TABLE check_out ADD COLUMN user_image Text");
                // The column has no declared type, and existing check_out rows read 0 rather than
                // NULL.
                db.execSQL("ALTER TABLE check_out ADD COLUMN image_status default 0");
            }
            if (oldVersion == 4 && newVersion == 5) {
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN primary_pieces_scheme Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN payment_mode Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN image Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN images_status Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN remarks Text");
                db.execSQL("CREATE TABLE hr_feedback (id INTEGER PRIMARY KEY AUTOINCREMENT,  message Text,delete_status Integer default 0 )");
                db.execSQL("create table primarysale_packtype_table(id INTEGER primary key Autoincrement,packtypeId TEXT,packtypeName TEXT);");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN pack_size Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN pack_type_id Text");
                db.execSQL("ALTER TABLE Primary_Sale ADD COLUMN total_amount Text");
            }
        }
    }

}
