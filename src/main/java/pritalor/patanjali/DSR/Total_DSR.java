package pritalor.patanjali.DSR;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportActivity;

/**
 * Daily sales report hub: picks a distributor and a date (today by default), shows the calls,
 * productive calls and sale value booked on that day from tempdatastore, and opens the retailer,
 * productive and SKU lists. Those screens read the choice from the preferences dcodeforsale,
 * dateforsale and status ("P" = productive calls only).
 */
public class Total_DSR extends Activity {

    Context context;
    DataBaseManipulate db;
    Spinner dealerSpinner;
    EditText date_e;
    TextView totalCalls, productiveCalls, saleValue;
    ArrayList<String> dealerIds = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.total_dsr);
        context = this;
        db = new DataBaseManipulate(context);
        ((TextView) findViewById(R.id.header_text)).setText("Daily Sales Report");
        dealerSpinner = (Spinner) findViewById(R.id.total_dsr_dealer_spin);
        date_e = (EditText) findViewById(R.id.total_dsr_date_edit);
        totalCalls = (TextView) findViewById(R.id.total_dsr_calls_txt);
        productiveCalls = (TextView) findViewById(R.id.total_dsr_productive_txt);
        saleValue = (TextView) findViewById(R.id.total_dsr_value_txt);
        date_e.setFocusable(false);
        date_e.setText(Validation.getDate());

        ArrayList<String> names = new ArrayList<String>();
        Cursor c = db.getAllDealers();
        while (c.moveToNext()) {
            dealerIds.add(c.getString(c.getColumnIndex("_id")));
            names.add(c.getString(c.getColumnIndex("DealerName")));
        }
        c.close();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dealerSpinner.setAdapter(adapter);
        dealerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showTotals();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                date_e.setText(Validation.dateFormat(monthOfYear, dayOfMonth, year));
                showTotals();
            }
        };
        date_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(context, odsl, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        findViewById(R.id.total_dsr_calls_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(dsr_retailer_adapter.class, "A");
            }
        });
        findViewById(R.id.total_dsr_productive_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(Today_Saleing_Record.class, "P");
            }
        });
        findViewById(R.id.total_dsr_sku_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(SkuReport.class, "A");
            }
        });
        showTotals();
    }

    /** Calls = retailers visited, productive = retailers with a booked order, value = their sum. */
    void showTotals() {
        if (dealerIds.isEmpty()) {
            return;
        }
        String dcode = dealerIds.get(dealerSpinner.getSelectedItemPosition());
        String date = date_e.getText().toString();
        Cursor all = db.today_dealerwisecust_recordAll(date, dcode);
        ArrayList<String> called = new ArrayList<String>();
        while (all.moveToNext()) {
            String id = all.getString(all.getColumnIndex("temp_pro_retailerid"));
            if (!called.contains(id)) called.add(id);
        }
        all.close();
        Cursor productive = db.today_dealerwisecust_record(date, dcode);
        int productiveCount = productive.getCount();
        productive.close();
        double value = 0;
        Cursor sum = db.today_sku1_with_pcs(date, dcode);
        while (sum.moveToNext()) {
            value += sum.getDouble(sum.getColumnIndex("temp_pro_total_value"));
        }
        sum.close();
        totalCalls.setText("Total Calls: " + called.size());
        productiveCalls.setText("Productive Calls: " + productiveCount);
        saleValue.setText("Sale Value: " + String.format("%.2f", value));
    }

    void open(Class<?> screen, String status) {
        if (dealerIds.isEmpty()) {
            Toast.makeText(context, "No distributor found", Toast.LENGTH_LONG).show();
            return;
        }
        Constants.setPrefrence(context, "dcodeforsale", dealerIds.get(dealerSpinner.getSelectedItemPosition()));
        Constants.setPrefrence(context, "dateforsale", date_e.getText().toString());
        Constants.setPrefrence(context, "status", status);
        startActivity(new Intent(context, screen));
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(context, ReportActivity.class));
        finish();
    }
}
