/*
 * Shows one day of the monthly route plan as read-only fields, for the date passed in the
 * launching intent. The "actual" extra picks the query: "1" reads through getRootPlanbydate and
 * any other value through getRootPlanbydateActual, so that extra must be present. The cursor rows
 * are copied into string fields, those fields fill the EditTexts, and the cursor is then closed.
 * Pressing back opens MonthlymtpReport again.
 */
package pritalor.patanjali.MTPReport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class Monthalywise_Mtp extends Activity {

    /**
     * These EditTexts are only written to here. Each one shows a single column of the chosen row.
     */
    EditText date, dealer_name, location_name, total_calls, total_sales, status, fromedit, toedit, travlemode,
            totaldistance;

    /**
     * These start empty, and each cursor row overwrites them in the loop below.
     */
    String date1 = "", dealarname = "", loc_name = "", toatal_calls = "", toa_sells = "", tto = "", tfrom = "", tdistnace = "", tstatus = "",
            tmode = "", remarks="";

    TextView header_text;
    Context context;
    DataBaseManipulate db;
    Cursor routePlanCursor;
    EditText mRemarksEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monthwise_mtp_view);
        context = this;
        header_text = (TextView) findViewById(R.id.header_text);
        header_text.setText("Monthly Report Preview");
        db = new DataBaseManipulate(context);

        Intent intent = getIntent();
        String date_intent = intent.getStringExtra("date");
        String actualplanned = intent.getStringExtra("actual");

        date = (EditText) findViewById(R.id.date);
        dealer_name = (EditText) findViewById(R.id.dealer_name);
        location_name = (EditText) findViewById(R.id.location_name);
        total_calls = (EditText) findViewById(R.id.total_calls);
        total_sales = (EditText) findViewById(R.id.total_sales);
        status = (EditText) findViewById(R.id.status);
        travlemode = (EditText) findViewById(R.id.tmode);
        fromedit = (EditText) findViewById(R.id.fromedit);
        toedit = (EditText) findViewById(R.id.toedit);
		mRemarksEditText = (EditText) findViewById(R.id.remarks123);
        totaldistance = (EditText) findViewById(R.id.totaldistance);
        // MonthlymtpReport sends "1" from its planned grid and "2" from its actual grid. Any value
        // other than "1" selects the actual-data query.
        if (actualplanned.equalsIgnoreCase("1")) {

            routePlanCursor = db.getRootPlanbydate(date_intent);
        } else {
            routePlanCursor = db.getRootPlanbydateActual(date_intent);
        }

        // On an empty cursor no view is filled, so the layout defaults stay. The cursor is still
        // closed afterwards.
        if (routePlanCursor.getCount() != 0) {
            if (routePlanCursor.moveToFirst()) {
                // Every pass overwrites all the fields, so with several rows for one date only the
                // last row is displayed. For example, two dealers visited on the same day show
                // only the second dealer.
                do {
                    date1 = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("date"));
                    dealarname = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("dealer"));
                    loc_name = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("location"));
                    toatal_calls = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("totalcalls"));
                    toa_sells = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("totalsale"));
                    tto = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("tto"));
                    tfrom = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("tfrom"));
                    tmode = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("tmode"));
                    tstatus = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("status"));
                    tdistnace = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("totaldistance"));
					
					remarks = routePlanCursor.getString(routePlanCursor
                            .getColumnIndex("remarks"));

                } while (routePlanCursor.moveToNext());
            }

            // The date shown comes from the intent rather than from date1 read off the cursor.
            date.setText(date_intent);
            dealer_name.setText(dealarname);
            location_name.setText(loc_name);
            total_calls.setText(toatal_calls);
            total_sales.setText(toa_sells);
            status.setText(tstatus);
			mRemarksEditText.setText(remarks);
            travlemode.setText(tmode);
            totaldistance.setText(tdistnace);
            fromedit.setText(tfrom);
            toedit.setText(tto);
        }
        // The cursor can be closed here because every value has already been copied into strings
        // and views, and nothing reads it later.
        routePlanCursor.close();

    }

    @Override
    public void onBackPressed() {
        // This starts a fresh MonthlymtpReport instead of relying on the back stack, then finishes
        // this screen. The exit animation pair makes the screen slide out to the right.
        Intent intent = new Intent(getApplicationContext(),
                MonthlymtpReport.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
