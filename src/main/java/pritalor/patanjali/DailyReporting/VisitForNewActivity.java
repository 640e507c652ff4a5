/*
 * Saves a remark about a visit for a new distributor appointment as one row of
 * visit_new_distributor_appointment. initdata binds the remark field and the submit_btn button and
 * opens DataBaseManipulate; onCreate then reads routine_id from preferences. On submit a non-empty
 * remark is inserted with routine_id, a Validation order id, date and time. Success updates sync
 * status and opens DailyReportingOthers, while failure or an empty remark shows a toast and keeps
 * the screen.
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
 * This class is used for visit for new distributor appointment
 */
public class VisitForNewActivity extends Activity {
    private Context context;
    private DataBaseManipulate dm;
    EditText remark;
    Button submit;

    String routine_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visit_for_new);
        TextView tv_header = (TextView) findViewById(R.id.header_text);
        tv_header.setText("Visit For New Distributor Appointment");

        initdata();

        routine_id = Constants.getPrefrence(context, "routine_id");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ContentValues contentValues = new ContentValues();

                String remarks = remark.getText().toString();
                // Order id, date and time are produced on each tap, so each saved row carries
                // values from the moment of submit.
                String orderId = Validation.orderId();
                String date = Validation.getDate();

                String time = Validation.getTime();


                // The check compares against the exact empty string, so text made only of
                // whitespace is accepted.
                if (! remarks.equals("")) {

                    contentValues.clear();
                    contentValues.put("remarks", remarks);
                    contentValues.put("routine_id", routine_id);
                    contentValues.put("orderid", orderId);
                    contentValues.put("date", date);
                    contentValues.put("time", time);
                    final long d_id = dm.InsertData("visit_new_distributor_appointment", contentValues, "id");

                    if (d_id > 0) {

                        // This runs only when InsertData returned a positive id.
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
        remark = (EditText) findViewById(R.id.visit_new_dis_remark);
        submit = (Button)findViewById(R.id.submit_btn);


    }

    @Override
    public void onBackPressed() {
        // Back always goes to DailyReportingOthers and closes this screen.
        Intent intemp = new Intent(context, DailyReportingOthers.class);
        startActivity(intemp);
        finish();
    }


}
