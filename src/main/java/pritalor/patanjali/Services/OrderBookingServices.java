/*
 * Runs on each start command: it reads the user table through DataBaseManipulate, keeps the
 * user_id of the last row in userid, and shows a toast when ConnectionDetector reports no
 * internet. The helpers it uses are built once in onCreate. AttendanceAsyncTask fetches JSON from
 * the userUrl field and walks the rows of its "result" array in onPostExecute.
 */
package pritalor.patanjali.Services;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderBookingServices extends Service {


    protected Handler handler;
    protected Toast mToast;
    protected Util util;
    JSONArray user;
    ConnectionDetector cd;

    ContentValues cv;
    DataBaseManipulate dm;
    String userUrl,userid;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        util = new Util(this);
        cv = new ContentValues();
        dm = new DataBaseManipulate(this);
        cd=new ConnectionDetector(this);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.v("Service", "onStartCommand");
        reportSubmit();
        // 2 is START_NOT_STICKY: if the process is killed, the service is not recreated until a
        // new start command arrives.
        return 2;
    }

    private void reportSubmit(){

        Cursor cursor = dm.getuserdetails();
        String date = Validation.getDate();
        // Each row overwrites userid, so the last row wins; with no rows userid keeps its previous
        // value, null on the first run.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                userid = cursor.getString(cursor.getColumnIndex("user_id"));


            }
        }
        // The cursor is closed whether or not it had rows; a null cursor is skipped.
        if (cursor != null) cursor.close();
        if (!cd.isConnectingToInternet()) {
            // onStartCommand runs on the main thread, so the toast can be shown directly.
            Toast.makeText(OrderBookingServices.this, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        public AttendanceAsyncTask() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected JSONObject doInBackground(String... sUrl) {

            JSONParser jParser = new JSONParser();

            // The request uses the userUrl field; the arguments given to execute are ignored.
            JSONObject json = jParser.getJSONFromUrl(userUrl); // receive JSON from Url

            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            try {
                // A missing or non-array "result" throws JSONException, which is only printed.
                user = json.getJSONArray("result"); // getting array of JSON

                if (user != null || user.equals("null") || !user.equals("")) {
                    for (int i = 0; i < user.length(); i++) {

                        JSONObject c = user.getJSONObject(i);

                        String dist = c.getString("full_name");


                        ContentValues cv = new ContentValues();
                    }
                }
                Log.e("Distr", "Fail");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
