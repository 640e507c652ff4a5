package pritalor.patanjali.Common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;

/**
 * The server address and facts about the installed app and the device clock.
 */
public class Variables {

    /**
     * Base address of the back end, ending in "/". Taken from the system property main_url;
     * assignable so a start or a test can point it elsewhere.
     */
    public static String main_url = System.getProperty("main_url", "http://localhost:8080/");

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getApplicationVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getApplicationVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * True when the device takes its date and time from the network (the platform default).
     */
    public static boolean isTimeAutomatic(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1) == 1;
    }

    /**
     * Asks the user to turn on automatic date and time and opens the date settings.
     */
    public static void dialogAutomaticDateTime(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Date & Time")
                .setMessage("Please turn on automatic date and time.")
                .setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        context.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                    }
                })
                .show();
    }
}
