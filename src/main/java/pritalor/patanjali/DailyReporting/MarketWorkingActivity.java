/*
 * Records a "market working for new product launch" report. Two TextWatcher pairs keep the per-day
 * and per-outlet productivity percentages in step with the counts typed above them. Submit reads
 * every field and checks that the six count and percentage fields are filled. It then inserts one
 * row into market_working_product_launching together with the routine id read from preferences,
 * the date, the time and an order id. A successful insert records a sync status and opens
 * DailyReportingOthers, and the back key also leads there.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class MarketWorkingActivity extends Activity{

    /**
     * Database helper built in initdata. The submit handler uses it for the insert and for the
     * follow-up sync-status call.
     */
    private DataBaseManipulate dm;
    private Context context;
    EditText callMadeInDay, ProductiveCallDay, ProductivityDay, OutletMade, OutletProductiveCall, OutletProductivity,newproduct;
    Button submit;
    /**
     * Read once in onCreate from the "routine_id" preference and stored with each saved row.
     */
    String routine_id;
    String d_id;
    String l_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_wrkng_layout);
        TextView text=(TextView)findViewById(R.id.header_text);
        text.setText("Market Working For New Product");
        // Must run before the preference read and the watcher setup, because it assigns context,
        // dm and every view those steps use.
        initdata();
        routine_id = Constants.getPrefrence(context, "routine_id");
        // One watcher instance is shared by the calls-made and productive-call fields.
        // afterTextChanged ignores the edited text s and reads both fields directly, so the result
        // is the same whichever field fired it.
        TextWatcher dayWatcher = new TextWatcher() {
                                                     @Override
                                                     public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                     }

                                                     @Override
                                                     public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                     }

                                                     @Override
                                                     public void afterTextChanged(Editable s) {
                                                         String text = s.toString();
                                                         // Runs when either the productive-call field or the
                                                         // calls-made field changes, so the shown productivity
                                                         // always follows both counts.
                                                         if(!ProductiveCallDay.getText().toString().equals("")&&ProductiveCallDay!=null && callMadeInDay.getText().length() != 0) {
                                                             // Both counts are parsed as doubles, so decimal
                                                             // input such as "2.5" is accepted as well as whole
                                                             // numbers.
                                                             double totalCall = Double.parseDouble(callMadeInDay.getText().toString());
                                                             double productiveCall = Double.parseDouble(ProductiveCallDay.getText().toString());
                                                             double productivityMade;
                                                             // Percent of calls that were productive, e.g. 3 of 4
                                                             // calls gives 75 and 2 of 3 gives 66.666... With 0
                                                             // calls made, the double division gives Infinity, or
                                                             // NaN when productive calls are 0 too, so the
                                                             // productivity is left blank in that case.
                                                             productivityMade = (productiveCall * 100)/totalCall;
                                                             // "##.##" keeps at most two fraction digits and
                                                             // drops trailing zeros. For example 66.666...
                                                             // becomes "66.67", 75.0 becomes "75" and 100.0
                                                             // becomes "100", since the integer part is not
                                                             // limited to two digits.
                                                             DecimalFormat alltotalsales = new DecimalFormat("##.##");
                                                             ProductivityDay.setText(totalCall == 0 ? "" : alltotalsales.format(productivityMade)+""+"%");
                                                             // Attached only after a percentage has been
                                                             // computed. On a delete key it blanks the
                                                             // productivity when either count is already empty.
                                                             // It returns false so the key still reaches the
                                                             // field and removes the character.
                                                             ProductiveCallDay.setOnKeyListener(new View.OnKeyListener() {
                                                                 public boolean onKey(View v, int keyCode, KeyEvent event) {
                                                                     if(keyCode == KeyEvent.KEYCODE_DEL){
                                                                         String text = "";
                                                                         if(ProductiveCallDay.getText().length() == 0 || callMadeInDay.getText().length() == 0) {
                                                                             ProductivityDay.setText(text);
                                                                         }
                                                                     }
                                                                     return false;
                                                                 }
                                                             });
                                                         }
                                                         else{
                                                             ProductivityDay.setText("");
                                                         }

                                                     }
                                                 };
        // Registering the same watcher on both inputs recomputes the percentage after an edit to
        // either count.
        ProductiveCallDay.addTextChangedListener(dayWatcher);
        callMadeInDay.addTextChangedListener(dayWatcher);



        // Per-outlet counterpart of dayWatcher: it reads outlets made and outlet productive calls
        // and writes OutletProductivity.
        TextWatcher outletWatcher = new TextWatcher() {
                                                        @Override
                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                        }

                                                        @Override
                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                        }

                                                        @Override
                                                        public void afterTextChanged(Editable s) {
                                                            String text = s.toString();
                                                            // Same rule as the per-day pair, with outlets made
                                                            // as the divisor. So 5 productive of 20 outlets
                                                            // shows "25%", and 0 outlets leaves it blank.
                                                            if(!OutletProductiveCall.getText().toString().equals("")&&OutletProductiveCall!=null && OutletMade.getText().length() != 0) {
                                                                double outletmade = Double.parseDouble(OutletMade.getText().toString());
                                                                double outletproductiveCall = Double.parseDouble(OutletProductiveCall.getText().toString());
                                                                double outletproductivityMade;
                                                                outletproductivityMade = (outletproductiveCall * 100)/outletmade;
                                                                DecimalFormat alltotalsales = new DecimalFormat("##.##");
                                                                OutletProductivity.setText(outletmade == 0 ? "" : alltotalsales.format(outletproductivityMade)+""+"%");
                                                                // Same delete-key handling as on the per-day field:
                                                                // it blanks the outlet productivity when either
                                                                // outlet count is empty and lets the key through by
                                                                // returning false.
                                                                OutletProductiveCall.setOnKeyListener(new View.OnKeyListener() {
                                                                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                                                                        if(keyCode == KeyEvent.KEYCODE_DEL){
                                                                            String text = "";
                                                                            if(OutletProductiveCall.getText().length() == 0 || OutletMade.getText().length() == 0) {
                                                                                OutletProductivity.setText(text);
                                                                            }
                                                                        }
                                                                        return false;
                                                                    }
                                                                });
                                                            }
                                                            else{
                                                                OutletProductivity.setText("");
                                                            }

                                                        }
                                                    };
        // Registered on both outlet fields, so a change to either count refreshes the outlet
        // percentage.
        OutletProductiveCall.addTextChangedListener(outletWatcher);
        OutletMade.addTextChangedListener(outletWatcher);

        // Collects every field as text at click time, validates the required ones and performs the
        // insert.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentValues values = new ContentValues();
                String no_call_made = callMadeInDay.getText().toString();
                String productive_call_day = ProductiveCallDay.getText().toString();
                String productive_precentage_day = ProductivityDay.getText().toString();
                String no_outlet_made = OutletMade.getText().toString();
                String productive_call_outlet = OutletProductiveCall.getText().toString();
                String productive_percentage_outlet = OutletProductivity.getText().toString();
                String new_product=newproduct.getText().toString();
                // Date, time and order id are generated by Validation when the button is pressed,
                // not when the screen opened.
                String date = Validation.getDate();
                String time = Validation.getTime();
                String oid = Validation.orderId();

                // The new-product text is not part of this check and may be saved empty. The two
                // percentage fields are non-empty only when the watchers computed them, which
                // requires both counts filled and a non-zero divisor. So entering 0 calls made
                // blocks the save.
                if(!no_call_made.equals("") && !productive_call_day.equals("") && !productive_precentage_day.equals("") && !no_outlet_made.equals("") && !productive_call_outlet.equals("")
                        && !productive_percentage_outlet.equals("")){
                    values.clear();
                    values.put("call_made_day",no_call_made);
                    values.put("productive_call_day",productive_call_day);
                    // Stored exactly as displayed, including the percent sign, for example "75%".
                    values.put("productivity_day",productive_precentage_day);
                    values.put("outlet_made",no_outlet_made);
                    values.put("productive_call_outlet",productive_call_outlet);
                    values.put("productivity_outlet",productive_percentage_outlet);
                    values.put("newproduct",new_product);
                    values.put("routine_id",routine_id);
                    values.put("date", date);
                    values.put("time", time);
                    values.put("orderid", oid);

                    // A positive return value is taken as a successful insert; zero or a negative
                    // value shows the failure toast.
                    long in = dm.InsertData("market_working_product_launching", values, "id");
                    if (in > 0) {
                        // Called only after a successful insert, before the confirmation toast and
                        // the move to DailyReportingOthers.
                        dm.insertstatusofdailyreportingsyncdata();
                        Toast.makeText(context,"Data Saved Successfully",Toast.LENGTH_LONG).show();
                        Intent i = new Intent(context,DailyReportingOthers.class);
                        // This activity is not finished here, so it stays beneath
                        // DailyReportingOthers on the back stack.
                        startActivity(i);

                    } else {
                        Toast.makeText(context,"Data not Saved",Toast.LENGTH_LONG).show();
                    }

                }
                else{
                    Toast.makeText(context,"Please fill all data",Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Sets context to this activity and creates dm before looking up the input views and the
     * submit button by id. The layout must already be inflated, which onCreate does first.
     */
    private void initdata(){
        context = this;
        dm = new DataBaseManipulate(context);
        callMadeInDay =(EditText)findViewById(R.id.no_of_call_made);
        ProductiveCallDay = (EditText)findViewById(R.id.productive_call_made);
        ProductivityDay = (EditText)findViewById(R.id.productivity_percent_made);
        OutletMade = (EditText)findViewById(R.id.no_of_outlet_made);
        OutletProductiveCall = (EditText)findViewById(R.id.productive_call_outlet);
        OutletProductivity = (EditText)findViewById(R.id.productivity_percent_outlet);
        submit= (Button) findViewById(R.id.routine_submit_btn);
        newproduct=(EditText)findViewById(R.id.market_working_new_product);
    }


     /* to handle back button from hardware */
    @Override
    public void onBackPressed() {

        // Back always leads to DailyReportingOthers rather than the previous screen. finish()
        // removes this form from the stack.
        Intent i = new Intent(context,DailyReportingOthers.class);
        startActivity(i);
        finish();
    }

}
