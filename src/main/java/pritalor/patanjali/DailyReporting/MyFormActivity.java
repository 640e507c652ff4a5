/*
 * Collects the header of a daily report: the stored user's name and role, town and beat typed in,
 * a distributor and a super stockiest picked from database-backed spinners, and a job function
 * picked from a fixed list. Picking a job function also opens that function's detailed form, while
 * its label is kept in job for the submit step. Submit requires every field, inserts one row into
 * daily_reporting_new and returns to Home. onCreate calls initdata before the loaders, because it
 * creates the views, lists and database helper they fill, and it calls addSpinnerVlues before the
 * job adapter is built from that list.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.model.DistributorMod;

public class MyFormActivity extends Activity{

    private Context context;
    private Spinner distributor;
    private Spinner superstokiest;
    private Spinner jobFnctnSpnr;
    EditText userName,town,beat;
    /**
     * Filled with (id, name) pairs from the dealer query; the distributor spinner itself reads
     * from the cursor.
     */
    ArrayList<DistributorMod> arrdistribMod;
    ArrayList<DistributorMod> arrsuperstokiestMod;
    ArrayList<DistributorMod> arruserMod;
    private Util util;
    private DataBaseManipulate dm;
    private GPSTracker gps;
    /**
     * Dealer cursor that stays open while the distributor spinner's adapter reads rows from it;
     * onDestroy closes it.
     */
    private Cursor dealerCursor;
    Button submit;
    /**
     * Job-function labels, where index 0 is the placeholder. The job spinner's adapter wraps this
     * list, and the switch in its listener depends on the index order.
     */
    List<String> jobFnctnValues = new ArrayList<>();
    List<String> routineDistriValue = new ArrayList<>();
    List<String> routineStockiestValue = new ArrayList<>();
    int d_code,s_code,u_code;
    String job = "";
    String workingStatusName = "";
    /**
     * text1 and text2 hold the selected distributor and super-stockiest ids as strings. They stay
     * empty until a selection is reported, and submit refuses empty values.
     */
    String text1="",text2="",text3="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_form);
        initdata();
        getDistributorData();
        getSuperStokiest("");
        getRole();
        addSpinnerVlues();

        distributor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With a cursor-backed adapter the selected item id is the row's _id column, so a
                // dealer whose _id is 7 gives d_code 7 and text1 "7". The spinner also reports its
                // first selection after layout, so text1 is usually set without the user touching
                // it.
                d_code = (int) distributor.getSelectedItemId();
                text1 = d_code+"";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                int sizeOfArray = arrdistribMod.size();
                for(int i=0; i<arrdistribMod.size(); i++){
                    if(Integer.parseInt(arrdistribMod.get(i).getDistributorid()) == parent.getId()){
                        d_code = Integer.parseInt(arrdistribMod.get(i).getDistributorname());
                    }
                    text1 = d_code+"";
                }


            }

        });
        superstokiest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same scheme as the distributor spinner: s_code becomes the selected super
                // stockiest's _id, and text2 is that id as text.
                s_code = (int) superstokiest.getSelectedItemId();
                text2 = s_code+"";

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                int arraysize = arrsuperstokiestMod.size();
                for(int i=0; i<arrsuperstokiestMod.size(); i++){
                    if(Integer.parseInt(arrsuperstokiestMod.get(i).getDistributorid()) == parent.getId()){
                        s_code = Integer.parseInt(arrsuperstokiestMod.get(i).getDistributorname());
                    }
                    text2 = s_code+"";
                }
            }

        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentValues values = new ContentValues();
                // The name field comes pre-filled by getRole, but its current text, including any
                // edits, is what gets saved.
                String user_name_deg = userName.getText().toString();
                String beat_name= beat.getText().toString();
                String town_name= town.getText().toString();
                String distributor = text1;
                String super_stokiest = text2;
                // Holds the label of the chosen job function, or empty while the placeholder is selected.
                String jobFunction = jobFnctnSpnr.getSelectedItemPosition() > 0 ? job : "";


                // The distributor or super-stockiest value is empty only if no selection was ever
                // reported, for example when its table has no rows and the spinner got no adapter.
                if(!user_name_deg.equals("") && !beat_name.equals("") && !town_name.equals("") && !distributor.equals("") && !super_stokiest.equals("") && !jobFunction.equals("")){
                    values.clear();
                    values.put("user_name_deg",user_name_deg);
                    values.put("beat_name",beat_name);
                    values.put("town_name",town_name);
                    values.put("distributor_name",distributor);
                    values.put("super_stokiest_name", super_stokiest);
                    values.put("job_function", jobFunction);

                    // A return value greater than 0 counts as success. On success the activity is
                    // finished, so back from Home does not return to this form.
                    long in = dm.InsertData("daily_reporting_new", values, "id");
                    if (in > 0) {

                        Toast.makeText(context,"Data Saved Successfully",Toast.LENGTH_LONG).show();
                        Intent i = new Intent(context,Home.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(context,"Data not Saved",Toast.LENGTH_LONG).show();
                    }

                }
                else{
                    Toast.makeText(context,"Please fill all value",Toast.LENGTH_LONG).show();
                }
            }
        });

        // Built after addSpinnerVlues has filled jobFnctnValues, so all fifteen entries appear,
        // with the placeholder first.
        ArrayAdapter<String> jobFnctnAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, jobFnctnValues);
        jobFnctnSpnr.setAdapter(jobFnctnAdapter);
        jobFnctnSpnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Logs the selected index at error level under the tag "position".
                Log.e("position", position + "");
                // Updated on every selection, including the placeholder, so submit also checks the
                // spinner position rather than relying on job alone.
                job = jobFnctnValues.get(position);
                // Positions 1 to 14 follow the label order in addSpinnerVlues, so adding or
                // reordering labels requires the same change here. Position 0 falls to default, so
                // the automatic first selection of the placeholder opens no form. For example,
                // choosing "Market Working for New Product Launching" at index 12 opens
                // MarketWorkingActivity.
                switch(position) {
                    case 1:
                        startActivity(new Intent(context,RoutineMrktActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(context,VisitInstitutions.class));
                        break;
                    case 3:
                        startActivity(new Intent(context,RoutineVisitActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(context, VisitForNewActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(context, VisitForNewSuprActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(context, ParticipationAtActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(context, RoutineVisitSuperActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(context, WeeklySalesReview.class));
                        break;
                    case 9:
                        startActivity(new Intent(context, MonthlyJourneyCycleMeet.class));
                        break;
                    case 10:
                        startActivity(new Intent(context, ReviewMeetingActivity.class));
                        break;
                    case 11:
                        startActivity(new Intent(context, ReValueStockActivity.class));
                        break;
                    case 12:
                        startActivity(new Intent(context, MarketWorkingActivity.class));
                        break;
                    case 13:
                        startActivity(new Intent(context, CompetitorsActivity.class));
                        break;
                    case 14:
                        startActivity(new Intent(context, TimeAtWhichActivity.class));
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Fills the name field as "fullname (role)" from the user cursor. With several rows, each one
     * overwrites the text, so the last row wins; with no rows the field is left as it was. The
     * cursor is closed afterwards.
     */
    private void getRole() {
        Cursor cursor = dm.getUser();
        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                String user_id = cursor.getString(cursor.getColumnIndex("_id"));
                String personRole = cursor.getString(cursor.getColumnIndex("personrole"));
                String fullName = cursor.getString(cursor.getColumnIndex("person_fullname"));

                userName.setText(fullName+" ("+personRole+")");

            }
        }
        if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * Loads super stockists into arrsuperstokiestMod and hands the same cursor to the spinner's
     * adapter, which reads rows from it while they are shown. With an empty or null result the
     * spinner gets no adapter and text2 stays empty.
     */
    private void getSuperStokiest(String dealers) {
        Cursor cursor = dm.getAllDealers_ss();
        arrsuperstokiestMod.clear();

        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("ss_name"));
                DistributorMod distributorMod = new DistributorMod(id,name);
                arrsuperstokiestMod.add(distributorMod);
            }
            // The to array has one view, so only ss_name is shown in txtDeptName. Flag 0 registers
            // no content observer, so later table changes are not reflected.
            SimpleCursorAdapter simple = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cursor,
                    new String[]{"ss_name", "_id"}, new int[]{R.id.txtDeptName}, 0);
            superstokiest.setAdapter(simple);
        }
    }

    /**
     * Binds the views and creates the helpers and the three DistributorMod lists. It must run
     * before the loaders, which call clear() and add() on those lists and query through dm.
     */
    public void initdata(){
        context = this;
        distributor=(Spinner)findViewById(R.id.sp_distributorName_spin);
        superstokiest = (Spinner)findViewById(R.id.super_stockiest_name_spin);
        userName = (EditText)findViewById(R.id.user_name_deg);
        jobFnctnSpnr=(Spinner)findViewById(R.id.job_fnctn_respns);
        util = new Util(context);
        dm= new DataBaseManipulate(context);
        gps = new GPSTracker(context);
        submit = (Button) findViewById(R.id.submit_btn);
        arrdistribMod = new ArrayList<DistributorMod>();
        arrsuperstokiestMod = new ArrayList<DistributorMod>();
        arruserMod = new ArrayList<DistributorMod>();
        town = (EditText)findViewById(R.id.town_name);
        beat = (EditText)findViewById(R.id.beat_name);
    }

    /**
     * Appends fifteen labels, the placeholder first. A second call would add duplicates, because
     * the list is never cleared.
     */
    public void addSpinnerVlues() {
        jobFnctnValues.add("Please choose options");
        jobFnctnValues.add("Routine Market Working");
        jobFnctnValues.add("Visite to Institutions & Key Parties");
        jobFnctnValues.add("Routine Visit to Distributors");
        jobFnctnValues.add("Visit for new distributors appointment");
        jobFnctnValues.add("Visit for new Super Stockiest appointment");
        jobFnctnValues.add("Participation at Promotional Activity Vanue");
        jobFnctnValues.add("Routine Visit to Super Stockiest");
        jobFnctnValues.add("Weekkly Sales Review With Local Head Quarter Sales Team");
        jobFnctnValues.add("Monthly Journey Cycle Meet for the month of");
        jobFnctnValues.add("Review Meeting with Seniors");
        jobFnctnValues.add("Value of Stock Destruction Activity At Super Stockiest in Thousand");
        jobFnctnValues.add("Market Working for New Product Launching");
        jobFnctnValues.add("Competitors Activity Details");
        jobFnctnValues.add("Time at which days work was concluded");
    }

    /**
     * Appends eight distributor-visit item labels to routineDistriValue.
     */
    public void addRoutineSpnrValues(){
        routineDistriValue.add("Stock Training");
        routineDistriValue.add("Primary Order Booking of Distributer");
        routineDistriValue.add("Checking on Marketing Outstanding & Distributer's Outstanding");
        routineDistriValue.add("Discussion regarding market observation & action plan drawn on the same");
        routineDistriValue.add("Checking of Distributor's bills for correct price list and trade schemes operted");
        routineDistriValue.add("Primary Sales Re. Value in Lacs");
        routineDistriValue.add("Secondary Sales Re. Value in Lacs");
        routineDistriValue.add("Stock Position");
    }

    /**
     * Appends eight super-stockist-visit item labels to routineStockiestValue, parallel to the
     * distributor list.
     */
    public void addRoutineStockiestValue(){
        routineStockiestValue.add("Stock Taking");
        routineStockiestValue.add("Primary order Booking of Super Stockiest");
        routineStockiestValue.add("Checking on Distributor Outstanding & Super Stockiest Outstanding");
        routineStockiestValue.add("Discussion regarding market observation & action plan drawn on the same");
        routineStockiestValue.add("Checking of Super Stockiest bills for correct price list and trade schemes operted");
        routineStockiestValue.add("Primary Sales Re. Value in Lacs");
        routineStockiestValue.add("Secondary Sales Re. Value in Lacs");
        routineStockiestValue.add("Stock Position");
    }

    /**
     * Mirrors getSuperStokiest for dealers, showing the DealerName column. It also keeps the
     * cursor in dealerCursor so it can be closed in onDestroy, and it closes an empty cursor at
     * once, since no adapter takes it.
     */
    private void getDistributorData() {
        Cursor cursor = dm.getAllDealers();
        arrdistribMod.clear();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("DealerName"));
                DistributorMod distributorMod = new DistributorMod(id, name);
                arrdistribMod.add(distributorMod);
            }
            SimpleCursorAdapter simple = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, cursor,
                    new String[]{"DealerName", "_id"}, new int[]{R.id.txtDeptName}, 0);
            distributor.setAdapter(simple);
            dealerCursor = cursor;
        } else if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed only after the activity is going away, because the distributor adapter reads from
        // this cursor for as long as the spinner exists.
        if (dealerCursor != null) {
            dealerCursor.close();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing Home in the task. The
        // custom exit animation is applied and this form is then finished.
        Intent i = new Intent(getApplicationContext(), Home.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
        finish();
    }
}
