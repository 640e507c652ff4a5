/*
 * Collects a free-text HR query, stores it with the current date and time as one row of the local
 * hr_feedback table, and on success opens the dashboard. An empty query is refused with a prompt,
 * and a failed insert re-enables the button so the user can try again.
 */
package pritalor.patanjali.hrfeedback;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class HRFeedBackActivity extends AppCompatActivity {
    Context mCtx;
    EditText message_et;
    Button submit_btn;
    private String message, date, time;
    DataBaseManipulate dm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_feedback);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("HR Query");
        mCtx = this;
        message_et = (EditText) findViewById(R.id.message_et);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        dm = new DataBaseManipulate(mCtx);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date and time are taken at the moment of the tap, not when the screen opened.
                message = message_et.getText().toString();
                date = Validation.getDate();
                time = Validation.getTime();
                if (!message.equals("") && !message.equals(null)) {

                    // The button is disabled before the insert so a second tap cannot store a
                    // duplicate row. It is enabled again only on the failure branch.
                    submit_btn.setEnabled(false);
                    ContentValues cv = new ContentValues();
                    cv.clear();
                    cv.put("message", message);
                    cv.put("date", date);
                    cv.put("time", time);
                    // InsertData's result is read as a row id, so only a value above zero counts
                    // as stored.
                    long insert = dm.InsertData("hr_feedback", cv, "id");
                    if (insert > 0)
                    {
                        // Called only after a successful insert, before leaving the screen.
                        dm.insertstatusofsyncdata();
                        // This activity is not finished here, so it stays on the back stack under
                        // the dashboard.
                        Intent hrfeedbacksuccess = new Intent(mCtx, DashActivity.class);
                        startActivity(hrfeedbacksuccess);
                        Toast.makeText(mCtx, "  Data has been submitted ", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        submit_btn.setEnabled(true);
                        Toast.makeText(mCtx, " Data did not Submit", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    ToastMessage.getInstance(mCtx).showSmallMessage("Please Fill Query");
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The default handling finishes this screen, and a new dashboard is then started on top.
        super.onBackPressed();
        Intent dashActivity = new Intent(mCtx, DashActivity.class);
        startActivity(dashActivity);
    }
}
