/*
 * Lists the retailers that are waiting for approval in the beat saved under the "RetailerBeatId"
 * preference, and lets the user tick some of them. On Next, each ticked retailer gets a row in
 * retailer_approve_table with status "0" and a call to UpdateRetailerStatus. If the last insert
 * succeeded, a background task fetches the approval list and then opens ReportActivity. onCreate
 * must call initData first, because it sets mCtx. Then prepareListData has to fill gift_dbarray
 * before setProducts hands that list to CustomAdapter.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import pritalor.patanjali.AllSyncMethod.GetSyncData;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerApprovalListItem extends Activity {
    ListView mMerchandiseItemListView;
    DataBaseManipulate db;
    ImageView merchandiseimage;
    Context mCtx;
    Button mNextButton, mSkipButton;
    String beat_id, dealer_id;
    ArrayList<ModelMerchandise> gift_dbarray;
    String rtrns, text1 = "", retailer_id;
    CustomAdapter mDealerStockAdapter;
    public boolean isEmpty, isCheck;
    boolean b;
    static String ss = "";
    GetSyncData syncdata;
    private ImageView img_attendence;
    private Uri fileUri;
    private File mediaFile = null;
    String timeStamp="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchandiselistitem);
        initData();
        mSkipButton = (Button) findViewById(R.id.skip_button1);

        // Built only after initData, because mCtx is still null until initData assigns it.
        db = new DataBaseManipulate(mCtx);
        gift_dbarray = new ArrayList<ModelMerchandise>();
        beat_id = Constants.getPrefrence(mCtx, "RetailerBeatId");


        prepareListData();
        setProducts();

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds only the result of the last insert in the loop. Suppose two rows are
                // ticked and only the second insert returns a positive id: l is still greater than
                // 0. If no row is ticked, l stays 0 and nothing happens.
                long l = 0;
                // Runs up to the ListView's item count but reads gift_dbarray at the same index,
                // so the adapter's count and the list's size have to be equal.
                for (int i = 0; i < mMerchandiseItemListView.getCount(); i++) {
                    if (gift_dbarray.get(i).isChecked()) {
                        String Date = Validation.getDate();
                        String Time = Validation.getTime();
                        // This local shadows the retailer_id field. The value is the c_code that
                        // prepareListData stored as the model's gift id.
                        String retailer_id = gift_dbarray.get(i).getGift_id();

                        ContentValues cv = new ContentValues();
                        cv.put("date", Date);
                        cv.put("time", Time);
                        cv.put("retailer_id", retailer_id);
                        cv.put("beat_id", beat_id);
                        cv.put("status", "0");
                        l = db.InsertData("retailer_approve_table", cv, "id");
                        // Called for every ticked row, whether or not the insert above succeeded.
                        db.UpdateRetailerStatus("retailer_data_insert", retailer_id);
                    }
                }

                if (l > 0) {
                    Toast.makeText(mCtx, "Data Saved Successfully",
                            Toast.LENGTH_SHORT).show();

                    // The fetch runs off the UI thread. onPostExecute opens ReportActivity and
                    // closes this screen once it has finished.
                    new PostDataAsyncTask(mCtx).execute();
                }
            }
        });
    }

    /**
     * initializing the objects
     */
    private void initData() {
        mCtx = this;
        mMerchandiseItemListView = (ListView) findViewById(R.id.listView_merchandise);
        merchandiseimage = (ImageView) findViewById(R.id.image_attendence);
        mNextButton = (Button) findViewById(R.id.next_button1);
        // Preference value read into the field; the Next handler uses its own local of the same
        // name.
        retailer_id = Constants.getPrefrence(mCtx,
                "RETAILERID");
        syncdata = new GetSyncData(mCtx);
    }

    /**
     * setting the products
     */
    private void setProducts() {
        mDealerStockAdapter = new CustomAdapter(mCtx, gift_dbarray);

        mMerchandiseItemListView.setAdapter(mDealerStockAdapter);
    }

    /**
     * reading the retailers of the selected beat
     */
    private void prepareListData() {
        // Cleared first, so reloading does not add the same retailers a second time.
        gift_dbarray.clear();

        Cursor c = db.getRetailerPendingApproval(beat_id, "");

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String giftid = c.getString(c
                            .getColumnIndex("c_code"));
                    String gift_pname = c
                            .getString(c
                                    .getColumnIndex("c_name"));
                    // Every row starts unticked, with c_code as its id and c_name as its name.
                    ModelMerchandise item = new ModelMerchandise(giftid,
                            gift_pname, false);
                    gift_dbarray.add(item);

                } while (c.moveToNext());
            }
        }

        if (c != null) {
            c.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
    }


    /**
     * Shows a modal progress dialog while GetSyncData.getApprovalList runs on a worker thread,
     * then leaves for ReportActivity.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {

        private ProgressDialog dialog;
        String result = "";

        public PostDataAsyncTask(Context activity) {
            dialog = new ProgressDialog(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setTitle("Please Wait!!");

            // Not cancelable, so the user cannot dismiss the dialog while the fetch is running.
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected String doInBackground(String... params) {

            result = syncdata.getApprovalList();
            return result;
        }


        /**
         * The dialog is dismissed before anything else, so a JSON error cannot leave it on screen.
         */
        protected void onPostExecute(String result) {

            dialog.dismiss();

            try {
                JSONObject obj = new JSONObject(result);
                // The "response" value is read but not used. A missing key or malformed text
                // throws JSONException, which is logged, and the code goes on to navigate anyway.
                String response = obj.getString("response");


            } catch (JSONException e) {
                e.printStackTrace();
            }

            Intent i = new Intent(mCtx, ReportActivity.class);
            startActivity(i);
            // Closes this screen, so pressing back in ReportActivity does not return to the
            // already submitted list.
            finish();

        }
    }


}
