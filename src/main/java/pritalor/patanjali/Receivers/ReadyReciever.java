/*
 * Handles a broadcast that marks the device as on: it sets status to 0 in trcking_time_master,
 * records a phone_status row with id 1, status 1 and the current date and time, and creates
 * GetSyncData.
 */
package pritalor.patanjali.Receivers;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;

public class ReadyReciever extends BroadcastReceiver {
    GetSyncData sync;

    @Override
    public void onReceive(Context context, Intent intent) {
        DataBaseManipulate dm = new DataBaseManipulate(context);

        ContentValues cv = new ContentValues();
        cv.put("status", 0);
        dm.UpdateDataStatus("trcking_time_master", cv);

        System.out.println("ReadyReciever called");

        Cursor c = dm.check_ph_status();
        int count = c.getCount();
        c.close();
        // The insert runs only when check_ph_status returns at least one row; the cursor is closed
        // right after counting it.
        if (count > 0) {

            cv.clear();

            cv.put("id", "1");
            cv.put("date", Validation.getDate());
            cv.put("time", Validation.getTime());
            cv.put("status", "1");
            sync = new GetSyncData(context);
            System.out.println("Device is on Called");
            dm.InsertData("phone_status", cv, null);
        }

        // Runs on every broadcast, so when a row was inserted GetSyncData is constructed twice.
        sync = new GetSyncData(context);
        System.out.println("Device is on Called");
    }
}
