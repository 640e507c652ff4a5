/*
 * Lists the retailers of the beat stored in the "BEATID" preference and narrows the list as the
 * user types in the filter field. prepareListData refills two static lists, ids and names, from
 * db.getRetailer and counts the rows. setRetailers then shows that count and binds a new adapter
 * over both lists. initData must run first because it creates the database helper and the lists.
 * The static lists and accessors let other classes map a list position to a retailer id or name.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.CreateRetailer.CreateRetailer;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class Retailer_Activity extends Activity
{
    private Context mContext;
    private ListView listview;
    /**
     * Kept index-aligned with Retailer_idarray: position i in both lists refers to the same
     * retailer. It is recreated in initData, so it holds the most recently created instance's
     * data.
     */
    public static ArrayList<String> Retailer_namearray;
    EditText filterretailer;
    public static ArrayList<String> Retailer_idarray;
    private Retailer_Adapter retailer_adapter;
    private DataBaseManipulate db;
    private String beat_id = "";
    private TextView info_text;
    TextView mCountTextView;
    int retIdCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_retailer2);
        // Runs before prepareListData, which uses db and the static lists it creates.
        initData();

        beat_id = Constants.getPrefrence(mContext, "BEATID");
        prepareListData(beat_id, "");
        // The empty-state message is chosen only here; later filtering rebinds the list but does
        // not switch visibility.
        if (Retailer_idarray.size() == 0)
        {
            info_text.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
        else
        {
            info_text.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            setRetailers();
        }

        findViewById(R.id.retailer_new).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mContext, CreateRetailer.class);
                Constants.setPrefrence(mContext, "ACTIVITY_TAG_RETAILER", "RETAILER_ACTIVITY");
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
            }
        });

        filterretailer.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                try
                {
                    // Each text change re-queries with the full current text and replaces the
                    // adapter.
                    prepareListData(beat_id, s.toString());
                    setRetailers();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }


    private void prepareListData(String beatID, String filter)
    {
        // Reset so the count shown reflects only this query's rows.
        retIdCount = 0;

        Retailer_idarray.clear();
        Retailer_namearray.clear();
        Cursor cursor = db.getRetailer(beatID, filter);
        // Appends rows in cursor order, taking the id from c_code; e.g. 3 rows give both lists
        // size 3 and retIdCount 3.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst())
        {
            do
            {
                String id = cursor.getString(cursor.getColumnIndex("c_code"));
                String name = cursor.getString(cursor.getColumnIndex("c_name"));
               retIdCount = retIdCount+1;
                Log.e("Retailer_Activity12", "count==" + retIdCount);

                Retailer_idarray.add(id);
                Retailer_namearray.add(name);

            } while (cursor.moveToNext());
        }
        cursor.close();
        if (cursor != null)
        {
            cursor.close();
        }
    }

    @Override
    public void onBackPressed()
    {
        String flag = Constants.getPrefrence(mContext, "HOME_TO_BEAT_ACTIVITY");
        // Both "TRUE" and "FALSE" become "TRUE"; any other stored value is left as it is.
        if (flag.equals("TRUE") || flag.equals("FALSE"))
        {
            Constants.setPrefrence(mContext, "HOME_TO_BEAT_ACTIVITY", "TRUE");
        }
        startActivity(new Intent(mContext, Beat_Activity.class));
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
    }

    public static String getRetailerId(int i)
    {
        return Retailer_idarray.get(i);
    }

    public static int getPosition(String retailerId)
    {
        // Returns -1 when the id is not in the current, possibly filtered, list.
        return Retailer_idarray.indexOf(retailerId);
    }

    public static String getRetailername(int i)
    {
        return Retailer_namearray.get(i);
    }

    private void initData()
    {

        mContext = Retailer_Activity.this;
        db = new DataBaseManipulate(mContext);

        mCountTextView = findViewById(R.id.tv_retCount);
        Retailer_namearray = new ArrayList<>();
        Retailer_idarray = new ArrayList<>();
        filterretailer = (EditText) findViewById(R.id.editretailer);
        listview = (ListView) findViewById(R.id.retailerlistview);
        info_text = (TextView) findViewById(R.id.retailerinfoText);
    }

    private void setRetailers()
    {
        mCountTextView.setText(""+retIdCount);
        // The final setting blocks focus for row children, so the rows themselves receive focus
        // and clicks.
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        retailer_adapter = new Retailer_Adapter(mContext, Retailer_namearray, Retailer_idarray);
        listview.setAdapter(retailer_adapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Checked on every resume, so the dialog reappears each time while automatic time is off.
        if (!Variables.isTimeAutomatic(this))
        {
            Variables.dialogAutomaticDateTime(this);
        }
    }

}
