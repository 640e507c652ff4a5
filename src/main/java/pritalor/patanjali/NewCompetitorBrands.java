package pritalor.patanjali;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.CallWiseReporting.CompetitorBrandsAdapter;
import pritalor.patanjali.CallWiseReporting.Retailer_Activity;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;

/**
 * Opened by CreateRetailer after a new retailer is saved. Lists the competitor companies of the
 * "competitor" master, one sale-value field each, and stores every filled value for the new
 * retailer in Compittior_Table, which the sync sends under "Compititor".
 */
public class NewCompetitorBrands extends Activity {

    private Context mContext;
    private DataBaseManipulate db;
    private LinearLayout list;
    private ArrayList<CompetitorBrandsListItem> companies = new ArrayList<>();
    private String dealer_id = "", retailer_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_competitor_brands);
        mContext = NewCompetitorBrands.this;
        db = new DataBaseManipulate(mContext);

        dealer_id = getIntent().getStringExtra("dealer_id");
        retailer_id = getIntent().getStringExtra("retailer_id");
        ((TextView) findViewById(R.id.competitor_retailer_name)).setText(getIntent().getStringExtra("ret_name"));

        Cursor c = db.getCompetitors();
        while (c.moveToNext()) {
            companies.add(new CompetitorBrandsListItem(c.getString(c.getColumnIndex("_id")),
                    c.getString(c.getColumnIndex("compititor_name"))));
        }
        c.close();

        // Every row stays on screen (no recycling), so each field keeps what was typed in it.
        list = (LinearLayout) findViewById(R.id.competitor_list);
        CompetitorBrandsAdapter adapter = new CompetitorBrandsAdapter(mContext, companies);
        for (int i = 0; i < adapter.getCount(); i++) {
            list.addView(adapter.getView(i, null, list));
        }

        findViewById(R.id.competitor_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSaleValues();
            }
        });
    }

    /**
     * One Compittior_Table row per company whose field is filled; empty fields are skipped.
     */
    private void saveSaleValues() {
        int saved = 0;
        for (int i = 0; i < companies.size(); i++) {
            String value = ((EditText) list.getChildAt(i).findViewById(R.id.ET_total_sale_value)).getText().toString().trim();
            if (value.isEmpty()) {
                continue;
            }
            ContentValues cv = new ContentValues();
            cv.put("company_id", companies.get(i).getCompanyId());
            cv.put("retailer_id", retailer_id);
            cv.put("dealer_id", dealer_id);
            cv.put("sale_value", value);
            if (db.InsertData("Compittior_Table", cv, "company_id") > 0) {
                saved++;
            }
        }
        if (saved > 0) {
            db.insertstatusofsyncdata();
        }
        Toast.makeText(mContext, saved + " sale value(s) saved", Toast.LENGTH_SHORT).show();

        // Back where the new-retailer form was opened from, as CreateRetailer's Back does.
        if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("RETAILER_ACTIVITY")) {
            startActivity(new Intent(mContext, Retailer_Activity.class));
        } else {
            startActivity(new Intent(mContext, DashActivity.class));
        }
        finish();
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }
}
