/*
 * Screen opened from a geofence notification that shows the passed message and offers three
 * buttons. OK opens Home, cancel closes the screen, and book-order runs only for an entry
 * notification with role "1". Book-order reads the retailer's name and beat from the local
 * database and finds the dealer for that beat. It stores these, with a timestamp order id, in
 * preferences before opening AddSecondaryProduct. initData fills every field from the launching
 * intent before any button can be pressed.
 */
package pritalor.patanjali.geofancing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.patanjali.CallWiseReporting.AddSecondaryProduct;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

public class GeoFance_Activity extends Activity {

    private Context mContext;
    /**
     * role and entring_status come from intent extras and are compared with equals, so the
     * launching intent must carry both.
     */
    private String data = "", r_id = "", role = "", entring_status = "", retailer_name = "", beat_id = "", dealer_id = "";
    private DataBaseManipulate db;
    private TextView infoText;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.geo_notification);
        // Must run before the listeners fire, because they read mContext, db and the extras that
        // initData sets.
        initData();

        findViewById(R.id.okbuttonnotification).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens Home but leaves this screen on the back stack, unlike the other
                        // two buttons.
                        Intent ok = new Intent(mContext, Home.class);
                        startActivity(ok);


                    }
                });

        findViewById(R.id.cancelbuttonnotification).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        findViewById(R.id.bookorderbuttonnotification).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Geo_Fance sets entring_status to "true" only when it inserts an entry
                        // row for role "1", so exit notifications and other roles always get the
                        // toast.
                        if (role.equals("1") && entring_status.equals("true")) {
                            Cursor c1 = db.getRetailerBeat_and_name(r_id);
                            if (c1.getCount() > 0) {
                                c1.moveToFirst();
                                // When several rows come back, the last row's c_name and l_id win;
                                // with no rows, both keep their previous values (empty on first
                                // use).
                                do {
                                    retailer_name = c1.getString(c1
                                            .getColumnIndex("c_name"));
                                    beat_id = c1.getString(c1
                                            .getColumnIndex("l_id"));
                                } while (c1.moveToNext());
                            }

                            c1.close();

                            // The dealer is found through the beat, so an empty beat_id from a
                            // missing retailer row is passed on as is.
                            dealer_id = db.getDealer_id(beat_id);


                            Intent intent = new Intent(mContext, AddSecondaryProduct.class);
                            intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                            Constants.setPrefrence(mContext, "RETAILERID", r_id);
                            Constants.setPrefrence(mContext, "RETAILERNAME", retailer_name);
                            Constants.setPrefrence(mContext, "DEALERID", dealer_id);
                            Constants.setPrefrence(mContext, "BEATID", beat_id);
                            // The pattern yields a 14-digit string of year, month, day, hour,
                            // minute and second, so two bookings made in the same second share one
                            // order id.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

                            String new_orderid = sdf.format(new Date());
                            Constants.setPrefrence(mContext, "new_orderid", new_orderid);
                            startActivity(intent);
                            // finish runs before overridePendingTransition, so the slide animation
                            // applies to the switch to AddSecondaryProduct.
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        } else {
                            ToastMessage.getInstance(mContext).showSmallMessage("You aren't able to Book Order");
                        }

                    }
                });

    }

    /**
     * Copies the notification's extras into fields and shows the message text; any missing extra
     * leaves its field null.
     */
    private void initData() {
        mContext = this;
        infoText = (TextView) findViewById(R.id.textnotification);
        data = getIntent().getStringExtra("data");
        r_id = getIntent().getStringExtra("dataid");
        role = getIntent().getStringExtra("role");
        db = new DataBaseManipulate(mContext);
        entring_status = getIntent().getStringExtra("entring_status");
        infoText.setText(data);
    }
}
