/*
 * Small menu screen with two buttons. One opens JuniorSaleReport1, the other starts this same menu
 * again on top of the current one, and Back leaves for the report menu.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import pritalor.patanjali.JuniorReport.JuniorSaleReport1;
import pritalor.patanjali.R;

public class JuniorSalesCommutative extends Activity {
    Context mCtx;
    Button mCommutativeButton, mTentativeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commutativeandtentaive);
        initData();
    }

    /**
     * mCtx is set before the listeners are made, since the intents they build use it.
     */
    private void initData() {
        mCtx=this;
        mCommutativeButton=(Button)findViewById(R.id.report_commutative_btn);
        mTentativeButton=(Button)findViewById(R.id.report_tentative_btn);

        mCommutativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(mCtx, JuniorSaleReport1.class);
                startActivity(intent);
            }
        });
        mTentativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new copy of this same screen rather than a separate report screen.
                Intent intent  = new Intent(mCtx, JuniorSalesCommutative.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first, and the start and finish calls after it
        // still run.
        super.onBackPressed();
        // Back finishes this screen and opens the report menu, as the junior sales report's back
        // does.
        Intent i = new Intent(mCtx, ReportActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
