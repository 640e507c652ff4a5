/*
 * Records a phone_status row with id 0, status 0 and the current date and time for every broadcast
 * it gets, the counterpart to ReadyReciever's id 1 row. Only for ACTION_SHUTDOWN does it go on to
 * create GetSyncData.
 */
package pritalor.patanjali.Receivers;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;

public class shutdownReciever extends BroadcastReceiver {

    DataBaseManipulate dm;
    ContentValues cv;

    @Override
    public void onReceive(Context context, Intent intent) {
        dm = new DataBaseManipulate(context);

        cv = new ContentValues();
        cv.clear();

        cv.put("id", "0");
        cv.put("date", Validation.getDate());
        cv.put("time", Validation.getTime());
        cv.put("status", "0");
        dm.InsertData("phone_status", cv, null);
        // The row is inserted before this check, so other actions still record it.
        if (intent.getAction().equals("android.intent.action.ACTION_SHUTDOWN")) {
            System.out.println("shutdown called");
            new GetSyncData(context);
            System.out.println("shutdown Successfully Done");
        }
    }
}
