/*
 * Records a free-text remark on when the day's work ended as a row of time_at_which_day. onCreate
 * runs initdata to bind the remark box and submit button and open DataBaseManipulate, then reads
 * the routine_id preference for the row. Submit refuses an empty remark; otherwise it inserts the
 * remark, routine_id, date, time and a generated order id, and on success updates sync status and
 * returns to DailyReportingOthers.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * This class is used for what was the actual time at which the days work was concluded?
 */
public class TimeAtWhichActivity extends Activity {



    private Context context;
    private DataBaseManipulate dm;
    EditText remark;
    String routine_id;

    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_at_which);
        TextView tv_header = (TextView) findViewById(R.id.header_text);
        tv_header.setText("Time at which days work concluded");

        initdata();

        // This is read after initdata, which sets the context it needs; the value goes unchanged
        // into every row saved from this screen.
        routine_id = Constants.getPrefrence(context, "routine_id");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentValues contentValues = new ContentValues();

                String remarks = remark.getText().toString();
                String date = Validation.getDate();

                String time = Validation.getTime();
                String orderid = Validation.orderId();

                // Only the exact empty string is refused; a remark made of just spaces passes and
                // is saved.
                if (! remarks.equals("")) {


                    contentValues.clear();
                    contentValues.put("remarks", remarks);
                    contentValues.put("routine_id", routine_id);
                    contentValues.put("date", date);
                    contentValues.put("time", time);
                    contentValues.put("orderid", orderid);

                    // A positive return is taken as the new row id; on failure the remark stays in
                    // the box for another try.
                    final long d_id = dm.InsertData("time_at_which_day", contentValues, "id");

                    if (d_id > 0) {

                        dm.insertstatusofdailyreportingsyncdata();
                        Toast.makeText(context, "Saved Successfully", Toast.LENGTH_LONG).show();

                        Intent intent = new Intent(context, DailyReportingOthers.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(context, "Data not Saved", Toast.LENGTH_LONG).show();

                    }
                }
                else
                {
                    Toast.makeText(context, "Please fill all value", Toast.LENGTH_LONG).show();
                }

            }
        });


    }

    private void initdata() {
        context = this;
        dm = new DataBaseManipulate(context);
        remark = (EditText) findViewById(R.id.time_at_which_remark);
        submit = (Button)findViewById(R.id.routine_submit_btn);
    }

    @Override
    public void onBackPressed() {
        // Back leads to DailyReportingOthers and finishes this screen rather than popping the
        // stack.
        Intent intemp = new Intent(context, DailyReportingOthers.class);
        startActivity(intemp);
        finish();
    }
}
