package pritalor.patanjali.Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Device identity and the attendance-date check for one context.
 */
public class Util {

    private final Context context;

    public Util(Context context) {
        this.context = context;
    }

    /**
     * The telephony device id, or the ANDROID_ID when the platform withholds it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public String imei() {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            id = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id == null || id.length() == 0) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    /**
     * Days from the attendance date kept in LOGIN_check_status to today; 0 when none is kept.
     */
    public int getdiff() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            String path = context.getDatabasePath("baseproduct.objSqliteDB").getPath();
            db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            cursor = db.rawQuery("select attn_status from LOGIN_check_status", null);
            if (!cursor.moveToFirst() || cursor.getString(0) == null) {
                return 0;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long millis = format.parse(Validation.getDate()).getTime() - format.parse(cursor.getString(0)).getTime();
            return (int) Math.round(millis / 86400000.0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }
}
