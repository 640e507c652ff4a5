/*
 * Fetches daily report entries for this device over a date range and shows them in a searchable
 * list. onCreate runs initData, reads the date extras, starts the request through markAttendance
 * and hooks the search box to the adapter's filter. The background task requests a URL built from
 * the device IMEI and the dates, turns each "result" row into a DailyOnlineReportModel with
 * fallbacks for a null dealer or beat, and then either shows the list or hides it with a message.
 * Back starts DailyReportfromToDate.
 */
package pritalor.patanjali.DailyReportingOnline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class dailyreportonlinereport extends Activity{
	Context context;
	ConnectionDetector mConnectionDetector;
	ArrayList<DailyOnlineReportModel>arrmodel;
	DailyOnlineReportAdapter adapter;
	/**
	 * Holds the last model built in onPostExecute; it decides whether the list is shown.
	 */
	DailyOnlineReportModel model;
	ListView  mDataListView;
	/**
	 * Set per row from whether user_name is JSON null; only the last row's value is left after the
	 * loop.
	 */
	int flag2=0;
	String userUrl="";
    JSONArray user=null;
    String userId="";
    String fromDate="";
	String toDate="";
	EditText search_edittext;
	Util u;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dailyreportlistview);
		// initData must run before markAttendance, which needs context and u.
		initData();
		fromDate=getIntent().getStringExtra("fromDate");
		toDate=getIntent().getStringExtra("toDate");
		
		markAttendance();
		
		search_edittext.addTextChangedListener(new TextWatcher() {
         
         @Override
         public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
          // the adapter only exists once the report has been loaded
          if (adapter != null) {
           // Filter.filter runs asynchronously, so each keystroke starts a new pass over the full
           // list.
           adapter.getFilter().filter(cs.toString());
          }
         }
         
         @Override
         public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                 int arg3) {
         }
         
         @Override
         public void afterTextChanged(Editable arg0) {
         }
     });
	}
	public void initData(){
		context=this;
		mDataListView=(ListView)findViewById(R.id.mtppreview_listview);
		search_edittext = (EditText)findViewById(R.id.search_edittext);
		arrmodel=new ArrayList<DailyOnlineReportModel>();
		u = new Util(context);
	}
	
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent exitintent =new Intent(dailyreportonlinereport.this,DailyReportfromToDate.class);
        startActivity(exitintent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
		
	}
	
	/**************** Async Task ***********************/
	
	public void markAttendance()
    {
        // Without a connection only a toast appears and adapter stays null, so the search box has
        // no effect.
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet())
        {
            try
            {
                // doInBackground reads this field, not its argument; a missing date extra appears
                // here as the text "null".
                userUrl = Variables.main_url+ "dailyreporting.php?imei=" + u.imei()  +"&from_date=" + fromDate + "&to_date="+ toDate;
                new AttendanceAsyncTask().execute(userUrl);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            Toast.makeText(context,getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }
    /**********************************************************Attendance Async Task**************************************************************************/

    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject>
    {
        private ProgressDialog pDialog;

        protected void onPreExecute()
        {
            super.onPreExecute();
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected JSONObject doInBackground(String... args)
        {
            JSONParser jParser = new JSONParser();
            return jParser.getJSONFromUrl(userUrl);
        }

        protected void onPostExecute(JSONObject json)
        {
            // Dismissed before parsing so the dialog also closes when parsing throws.
            pDialog.dismiss();

            try
            {
                	// A missing or non-array "result" throws JSONException, caught below, which
                	// leaves the list unset with no message.
                	user = json.getJSONArray("result");
                	
                	if (user != null || user.equals("null") || !user.equals("")) {
                		
                        for (int i = 0; i < user.length(); i++) {
                            final JSONObject c = user.getJSONObject(i);
                            
                            // Android's org.json getString turns a JSON null into the text "null",
                            // so isNull is used to tell a null name apart.
                            String userName=c.getString("user_name");
                            if (c.isNull("user_name")) {
                            	flag2 = 1;
                            }else{
                            	flag2 = 0;
                            }
                            
                            String date=c.getString("wdate");
                            String dealerName=c.getString("dealer_name");
                            
                            // A JSON null dealer or beat gets a readable placeholder in place of
                            // the text "null".
                            if (c.isNull("dealer_name")) {
                                dealerName = "No dealer";
                            }  
                              
                            String beat=c.getString("beat");
                            	if (c.isNull("beat")) {
                                  beat = "No beat";
                            }  
                            // Work status, work-with and remarks keep the text "null" when JSON
                            // null; a missing key throws, ending the loop with no adapter set.
                            String workStatus = c.getString("work_status");
                              
                            c.isNull("work_status");
                            String workWith = c.getString("working_with");
                            
                            c.isNull("working_with");
                            
                            String remarks = c.getString("remarks");
                                                 
                                model=new DailyOnlineReportModel(userName,date,dealerName,beat,workStatus,workWith,remarks);
                		        arrmodel.add(model);
                            
                        }
                        // Example: three rows where only the last has a null user_name give flag2
                        // 1 and an empty list; if only the first is null, flag2 ends at 0 and all
                        // three show.
                        if (flag2 == 1){
                        	arrmodel.clear();
                        
                        }if (model == null || model.getUserName().equals("null")){
                        	mDataListView.setVisibility(mDataListView.GONE);
                        	Toast.makeText(context, "Data is available not on this date", Toast.LENGTH_LONG).show();
                        }else{
                        	
                        	// The adapter is created only here, and from then on the search box
                        	// filters this list.
                        	adapter=new DailyOnlineReportAdapter(context,arrmodel);
                        	mDataListView.setAdapter(adapter);
                        }
                        
                    } 
                   

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

}
