package pritalor.patanjali.Common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Base64;
import android.widget.ExpandableListAdapter;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;

/**
 * App-wide static helpers: the preference store, the JSON upload, telephony and address look-ups,
 * the database backup and a few device switches.
 */
public class Constants {

    /**
     * The same file LoginActivity and DailyReporting open directly for the "override" key.
     */
    private static final String PREFS_NAME = "getprefrance";

    private static final String DATABASE_NAME = "baseproduct.objSqliteDB";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key never written reads as "".
     */
    public static String getPrefrence(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setPrefrence(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static void clearpreference(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }

    /**
     * A row's position counted across all of the adapter's groups in order, the key under which
     * the entry lists keep a row's typed values. Joining the two positions as text gave rows of
     * different groups one key (group 1, child 23 and group 12, child 3 both gave 123).
     */
    public static int slotOf(ExpandableListAdapter adapter, int groupPosition, int childPosition) {
        int index = childPosition;
        for (int g = 0; g < groupPosition; g++) {
            index += adapter.getChildrenCount(g);
        }
        return index;
    }

    /**
     * A salted PBKDF2 hash of a password, as "salt:hash" in Base64, to keep on the device in place
     * of the password itself.
     */
    public static String hashPassword(String password) {
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Posts body as the raw JSON request body and returns the reply text exactly as sent, or null
     * when the request fails.
     */
    public static String sendByPOSTJson(String url, JSONObject body) {
        return SimpleHTTPConnection.send(url, "POST", body.toString());
    }

    /**
     * "mcc_mnc_lac_cellid" of the serving cell, or "false" when no SIM is ready.
     */
    public static String getMcc_Mnc_Lac_CellId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getNetworkOperator();
            if (tm.getSimState() != TelephonyManager.SIM_STATE_READY || operator == null || operator.length() < 4) {
                return "false";
            }
            int lac = 0, cellId = 0;
            try {
                CellLocation location = tm.getCellLocation();
                if (location instanceof GsmCellLocation) {
                    lac = ((GsmCellLocation) location).getLac();
                    cellId = ((GsmCellLocation) location).getCid();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            return operator.substring(0, 3) + "_" + operator.substring(3) + "_" + lac + "_" + cellId;
        } catch (Exception e) {
            e.printStackTrace();
            return "false";
        }
    }

    /**
     * Address lines of the first Geocoder match joined with ", "; "" when there is none.
     */
    public static String showLocatonString(double latitude, double longitude, Context context) {
        StringBuilder text = new StringBuilder();
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i > 0) {
                        text.append(", ");
                    }
                    text.append(address.getAddressLine(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    public static String showLocationString(double latitude, double longitude, Context context) {
        return showLocatonString(latitude, longitude, context);
    }

    /**
     * Copies the database to the root of external storage, where DataDumpActivity shares it from.
     * Returns "true" on success and "false" otherwise.
     */
    public static String backupDatabase() {
        File sd = Environment.getExternalStorageDirectory();
        return copyFile(DataBaseManipulate.databaseFile(), new File(sd, DATABASE_NAME));
    }

    /**
     * Copies the backup from the root of external storage over the database. Returns "true" on
     * success and "false" otherwise.
     */
    public static String importDatabase() {
        File sd = Environment.getExternalStorageDirectory();
        return copyFile(new File(sd, DATABASE_NAME), DataBaseManipulate.databaseFile());
    }

    private static String copyFile(File from, File to) {
        if (!from.exists()) {
            return "false";
        }
        try {
            InputStream in = new FileInputStream(from);
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return "true";
        } catch (Exception e) {
            e.printStackTrace();
            return "false";
        }
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches mobile data through TelephonyManager.setDataEnabled, which needs a system
     * permission; the callers catch what it throws.
     */
    public static void DataConnectionOn(Context context, boolean enabled) throws Exception {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Method setDataEnabled = TelephonyManager.class.getMethod("setDataEnabled", boolean.class);
        setDataEnabled.invoke(tm, enabled);
    }

    /**
     * When the GPS provider is off, toggles it through the settings power widget (honoured only
     * by old platform versions).
     */
    public static void turnGPSOn(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent poke = new Intent();
            poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
            poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
            poke.setData(Uri.parse("3"));
            context.sendBroadcast(poke);
        }
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distFrom(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return earthRadius * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * A duration as "HH:mm:ss"; a negative one gets a leading "-".
     */
    public static String msToString(long ms) {
        String sign = ms < 0 ? "-" : "";
        long seconds = Math.abs(ms) / 1000;
        return sign + String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
