package pritalor.patanjali.Tracking;

import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;

/**
 * Records each change of flight mode in FlightModeOnOffTable1 for the sync: a row with status "1"
 * when it was switched on, "0" when it was switched off. Both rows of one flight-mode period carry
 * the same order id, kept in the preferences while the period is open.
 */
public class Track {

    private static final String OPEN_ORDER_ID = "FLIGHT_MODE_ORDER_ID";

    Context context;
    DataBaseManipulate db;

    public Track(Context context) {
        this.context = context;
        db = new DataBaseManipulate(context);
    }

    @SuppressWarnings("deprecation")
    public void checkFLightMode() {
        int on;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            on = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        } else {
            on = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        }
        String openOrderId = Constants.getPrefrence(context, OPEN_ORDER_ID);
        // Only a change is recorded: on while no period is open, off while one is.
        if (on != 0 && openOrderId.equals("")) {
            String orderId = Validation.orderId();
            if (insert("1", orderId) > 0) {
                Constants.setPrefrence(context, OPEN_ORDER_ID, orderId);
            }
        } else if (on == 0 && !openOrderId.equals("")) {
            if (insert("0", openOrderId) > 0) {
                Constants.setPrefrence(context, OPEN_ORDER_ID, "");
            }
        }
    }

    private long insert(String status, String orderId) {
        ContentValues cv = new ContentValues();
        cv.put(DataBaseManipulate.colFlightModeOnOffDate, Validation.getDate());
        cv.put(DataBaseManipulate.colFlightModeOnOffTime, Validation.getTime());
        cv.put(DataBaseManipulate.colFlightModeOnOffStatus, status);
        cv.put(DataBaseManipulate.colFlightModeOnOffOrderId, orderId);
        return db.InsertData(DataBaseManipulate.FlightModeOnOffTable, cv, null);
    }
}
