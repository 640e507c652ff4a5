/*
 * Shows one retailer's stored profile, lets the user edit its contact fields and save them, and
 * records a location entry for that retailer. onCreate binds the views, reads the retailer id and
 * order id from preferences, fills the form from db.getRetailerInformation, and attaches the click
 * and selection listeners. Save inserts a Retailer_profile row and then updates the matching
 * retailer_data_insert row. Only when both writes report success does it mark sync status and
 * return to Retailer_Activity12. The location button instead inserts a row into retLatAndLongTable
 * that carries the retailer's dealer and beat ids.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.CreateRetailer.Retailer_Activity12;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.MapsRetailer.RetailersOnMap;
import pritalor.patanjali.R;

public class RetailerProfile extends Activity
{

    DataBaseManipulate db;
    /**
     * Despite the "TextView" suffix in several names, every one of these is an EditText bound by
     * id in onCreate.
     */
    EditText mOutletnameTextView, mContactNameTextView, mContactTextView, mGSTextView, mEmailTextView, mAddressEditText, mAddressEdittext, mPINEdittext, mLatitudeTextview, mLongitudeTextview, mDistributorNameEdittext, mBeatNameEditText, mLatAndLongAddressEditText;
    Context mCtx;
    Button mNextButton, mSaveButton, mPickOnMapButton;
    Button mSaveLocationButton;
    Spinner mOutletCategorySpinner, mOutletTypeSpinner;
    /**
     * Fixed choices for the category spinner; the selected letter is copied into myData by that
     * spinner's listener.
     */
    String[] cust_type = {"A", "B", "C", "D"};
    /**
     * Guards the outlet-type listener: outletTypeId is updated only while this is at least 1.
     */
    int outletTypeCount = 0;
    String myData;
    /**
     * Filled from the "RETAILERID12" preference; it is the key for every retailer lookup here and
     * for the retailer_data_insert update.
     */
    String retailer_id = "";
    String retailer_name = "";
    /**
     * Filled from the "new_orderid" preference and stored only with the location row.
     */
    String orderID = "";
    TextView mEditTextview, mEditLatAndLongTextview;
    private GPSTracker gps;
    String outletTypeId = "";
    /**
     * Row id of the selected outlet type, narrowed from long to int; outletTypeId holds the same
     * number as text.
     */
    int outletcode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_profile);

        mCtx = RetailerProfile.this;
        gps = new GPSTracker(mCtx);

        db = new DataBaseManipulate(RetailerProfile.this);

        mSaveLocationButton = findViewById(R.id.save_latAndLong_button12);
        // The listener reads retailer_id when clicked, so it sees the value assigned later in
        // onCreate.
        mSaveLocationButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Re-reads the retailer row only for dealer_id and l_id. If several rows match,
                // the last one wins; if none match, both stay "" and are still inserted.
                Cursor cursor1 = db.getRetailerInformation(retailer_id);
                String dealer_id = "";
                String beat_id = "";
                if (cursor1 != null && cursor1.getCount() > 0)
                {
                    while (cursor1.moveToNext())
                    {
                        dealer_id = cursor1.getString(cursor1.getColumnIndex("dealer_id"));
                        String addressOnBasisOfLatAndLong = cursor1.getString(cursor1.getColumnIndex("addressOnBasisOfLatAndLong"));
                        beat_id = cursor1.getString(cursor1.getColumnIndex("l_id"));
                    }
                }
                if (cursor1 != null)
                {
                    cursor1.close();
                }

                // Latitude and longitude come from the text fields as currently shown, not from
                // the GPS tracker.
                ContentValues cv = new ContentValues();
                cv.put("lat", mLatitudeTextview.getText().toString());
                cv.put("long", mLongitudeTextview.getText().toString());
                cv.put("ret_id", retailer_id);
                cv.put("orderId", orderID);
                cv.put("dealer_id", dealer_id);
                cv.put("beat_id", beat_id);
                cv.put("addressOnBasisOfLatAndLong", mLatAndLongAddressEditText.getText().toString());

                long addQuestIsSu = db.InsertData("retLatAndLongTable", cv, "id");
                // Any result of 0 or less leaves the user on this screen with no message.
                if (addQuestIsSu > 0)
                {

                    Toast.makeText(mCtx, "Data updated Successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mCtx, Retailer_Activity12.class);
                    // The same extra value is sent after a profile save, so the next screen gets
                    // the same tag from both paths.
                    intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                }

            }
        });


        // The order id is read before the views are bound; it does not depend on them.
        orderID = Constants.getPrefrence(mCtx, "new_orderid");
        mOutletCategorySpinner = findViewById(R.id.customer12);
        mOutletTypeSpinner = findViewById(R.id.cust_outlet_sp12);
        mContactNameTextView = findViewById(R.id.contact_name);
        mEmailTextView = findViewById(R.id.email_id);
        mGSTextView = findViewById(R.id.gst_no);

        mDistributorNameEdittext = findViewById(R.id.et_distributorName);
        mBeatNameEditText = findViewById(R.id.et_beatName);
        mLatAndLongAddressEditText = findViewById(R.id.et_address12);


        mAddressEditText = findViewById(R.id.et_address);
        mPINEdittext = findViewById(R.id.et_pin);
        mPickOnMapButton = findViewById(R.id.save_latAndLong_button);
        mEditLatAndLongTextview = findViewById(R.id.tv_EditLatAndLong);
        mOutletnameTextView = findViewById(R.id.retailer_name12);
        mContactTextView = findViewById(R.id.contact_no);
        mSaveButton = findViewById(R.id.save_button);
        mNextButton = findViewById(R.id.next_button);
        mLatitudeTextview = findViewById(R.id.et_latitude);
        mLongitudeTextview = findViewById(R.id.et_longitude);

        //========================================  Outlet Type Spinner Start =========================

        mOutletTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                if (outletTypeCount >= 1)
                {
                    // With a cursor adapter, the selected item id is the row's _id column, so this
                    // is the outlet type's database id, not its list position.
                    outletcode = (int) mOutletTypeSpinner.getSelectedItemId();
                    outletTypeId = "" + outletcode;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });


        // Raw ArrayAdapter over the four letters; each row shows the string itself.
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(RetailerProfile.this, R.layout.spinner_item, cust_type);
        mOutletCategorySpinner.setAdapter(spinnerArrayAdapter);
        // The cursor stays open because the adapter reads from it for as long as the spinner shows
        // it. CursorAdapter also needs an "_id" column in this result.
        final Cursor cursor = db.getAllOutletTypes();
        // Each row shows outlet_names in txtDeptName; the adapter supplies row ids from _id.
        SimpleCursorAdapter customerTypeAdapter = new SimpleCursorAdapter(RetailerProfile.this, R.layout.deptspinnerrow, cursor, new String[]{"outlet_names", "_id"}, new int[]{R.id.txtDeptName}, 0);
        mOutletTypeSpinner.setAdapter(customerTypeAdapter);

        //==================  Outlet Category Spinner Start=====================

        mOutletCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id)
            {
                // Stores the chosen letter, e.g. "B", whenever the category selection changes.
                myData = mOutletCategorySpinner.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });

        mPickOnMapButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Passes the retailer id under the extra key "ret_id34" so the map screen knows
                // which retailer to show.
                Intent intent = new Intent(RetailerProfile.this, RetailersOnMap.class);
                intent.putExtra("ret_id34", retailer_id);
                startActivity(intent);


            }
        });
        mEditLatAndLongTextview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            }
        });

        // Assigned after the listeners above are attached; they read the field only when clicked,
        // so they see this value.
        retailer_id = Constants.getPrefrence(mCtx, "RETAILERID12");
        mEditTextview = (TextView) findViewById(R.id.tv_EditProfile);
        mEditTextview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Only these six fields are switched on by this link; name, distributor, beat and
                // coordinates are not touched.
                mEmailTextView.setEnabled(true);
                mGSTextView.setEnabled(true);
                mContactNameTextView.setEnabled(true);
                mAddressEditText.setEnabled(true);
                mPINEdittext.setEnabled(true);
                mContactTextView.setEnabled(true);

                // Each call moves focus and asks for the keyboard, so focus ends on the last field
                // requested, the contact number.
                showFocus(mEmailTextView);
                showFocus(mGSTextView);
                showFocus(mContactNameTextView);
                showFocus(mContactTextView);
                showFocus(mPINEdittext);
                showFocus(mContactTextView);


            }
        });
        retailer_name = Constants.getPrefrence(mCtx, "RETAILERNAME");

//========================================  Cursor Window ===============================================================

        Cursor cursor1 = db.getRetailerInformation(retailer_id);
        // Fills the form from the retailer row. Every row overwrites the same fields, so with
        // several matches the last row is what the user sees.
        if (cursor1 != null && cursor1.getCount() > 0 && cursor1.moveToFirst())
        {
            do
            {
                String dealer_id = cursor1.getString(cursor1.getColumnIndex("dealer_id"));
                String addressOnBasisOfLatAndLong = cursor1.getString(cursor1.getColumnIndex("addressOnBasisOfLatAndLong"));
                // Dealer and beat ids are turned into display names through separate database
                // lookups.
                String dealer_name = db.getDealerNameOrEmpty(dealer_id);
                String beat_id = cursor1.getString(cursor1.getColumnIndex("l_id"));
                String beat_name = db.getBeatName(beat_id);

                String c_name = cursor1.getString(cursor1.getColumnIndex("c_name"));
                String cust_number = cursor1.getString(cursor1.getColumnIndex("cust_number"));
                String email_id = cursor1.getString(cursor1.getColumnIndex("email_id"));
                String gst = cursor1.getString(cursor1.getColumnIndex("gst"));
                String contact_name = cursor1.getString(cursor1.getColumnIndex("contact_name"));
                String lan = cursor1.getString(cursor1.getColumnIndex("lat"));
                String lng = cursor1.getString(cursor1.getColumnIndex("long"));
                String l_name = cursor1.getString(cursor1.getColumnIndex("l_name"));
                String category = cursor1.getString(cursor1.getColumnIndex("category"));
                String outlet_type_id = cursor1.getString(cursor1.getColumnIndex("outlet_type_id"));
                String pin_no = cursor1.getString(cursor1.getColumnIndex("pin_no"));
                String addressMain = cursor1.getString(cursor1.getColumnIndex("address"));

                // Some stored values are the literal text "null"; these checks turn that text into
                // "" so the field shows blank. l_name, category and outlet_type_id keep a real
                // null; the later fields turn both null and "null" into "".
                if (l_name != null)
                {
                    if (l_name.equals("null"))
                    {
                        l_name = "";
                    }
                }

                if (category != null)
                {
                    if (category.equals("null"))
                    {
                        category = "";
                    }
                }
                if (outlet_type_id != null)
                {
                    if (outlet_type_id.equals("null"))
                    {
                        outlet_type_id = "";
                    }
                }
                if (pin_no == null || pin_no.equals("null"))
                {
                    pin_no = "";
                }
                if (addressMain == null || addressMain.equals("null"))
                {
                    addressMain = "";
                }
                if (cust_number == null || cust_number.equals("null"))
                {
                    cust_number = "";
                }
                if (email_id == null || email_id.equals("null"))
                {
                    email_id = "";
                }
                if (gst == null || gst.equals("null"))
                {
                    gst = "";
                }
                if (contact_name == null || contact_name.equals("null"))
                {
                    contact_name = "";
                }
                // Name, coordinates and the location address are shown without the "null" cleanup,
                // so a stored "null" appears as text.
                mOutletnameTextView.setText(c_name);
                mEmailTextView.setText(email_id);
                mGSTextView.setText(gst);

                mContactNameTextView.setText(contact_name);
                mContactTextView.setText(cust_number);
                mLongitudeTextview.setText(lng);
                mLatitudeTextview.setText(lan);

                mPINEdittext.setText(pin_no);
                mAddressEditText.setText(addressMain);
                mLatAndLongAddressEditText.setText(addressOnBasisOfLatAndLong);
                mDistributorNameEdittext.setText(dealer_name);
                mBeatNameEditText.setText(beat_name);


            } while (cursor1.moveToNext());
        }
        cursor1.close();
        if (cursor1 != null)
        {
            cursor1.close();
        }
//========================================  Cursor Close ===================================================

        mSaveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Looks up dealer_id and l_id again, the same way the location save does, so the
                // profile row can carry them.
                Cursor cursor = db.getRetailerInformation(retailer_id);
                String dealer_id = "";
                String beat_id = "";
                if (cursor != null && cursor.getCount() > 0)
                {
                    while (cursor.moveToNext())
                    {
                        dealer_id = cursor.getString(cursor.getColumnIndex("dealer_id"));
                        beat_id = cursor.getString(cursor.getColumnIndex("l_id"));

                    }
                }
                if (cursor != null)
                {
                    cursor.close();
                }
                // Getting Retailer Information
                String retailerName = mOutletnameTextView.getText().toString();
                String contactNameInput = mContactNameTextView.getText().toString();
                String contactNumberInput = mContactTextView.getText().toString();
                String gstNumberInput = mGSTextView.getText().toString();
                String retailerAddress = mAddressEditText.getText().toString();
                String pin = mPINEdittext.getText().toString();
                String mailIdInput = mEmailTextView.getText().toString();
                String dealerNameInput = mDistributorNameEdittext.getText().toString();
                String beatNameInput = mBeatNameEditText.getText().toString();


                // This length limit is the only input check: a 10-digit number or an empty field
                // passes, while 15 or more characters are refused.
                if (contactNumberInput.length() >= 15)
                {
                    Toast.makeText(mCtx, "Please fill valid mobile no. ", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Snapshot row for the profile table. Its order id comes from
                    // Validation.orderId(), not from the orderID field used for the location row.
                    ContentValues cv = new ContentValues();
                    cv.put("retailer_name", retailerName);
                    cv.put("retailer_id", retailer_id);
                    cv.put("contact_name", contactNameInput);
                    cv.put("contact_number", contactNumberInput);
                    cv.put("gst_no", gstNumberInput);
                    cv.put("email_id", mailIdInput);
                    cv.put("time", Validation.getTime());
                    cv.put("date", Validation.getDate());
                    cv.put("orderid", Validation.orderId());
                    cv.put("pin_no", pin);
                    cv.put("address", retailerAddress);
                    cv.put("dealer_id", dealer_id);
                    cv.put("beat_id", beat_id);

                    // The insert runs first. If it succeeds but the update below returns 0, the
                    // profile row stays written while the user gets no message and stays on this
                    // screen.
                    long addQuestIsSu = db.InsertData("Retailer_profile", cv, "CounterSaleId");
                    if (addQuestIsSu > 0)
                    {

                        // Mirrors the edits into the retailer row whose c_code equals retailer_id.
                        // Its column names differ from the profile table (cust_number vs
                        // contact_number, gst vs gst_no).
                        ContentValues retailerDataCv = new ContentValues();
                        retailerDataCv.put("c_name", retailerName);
                        retailerDataCv.put("contact_name", contactNameInput);
                        retailerDataCv.put("cust_number", contactNumberInput);
                        retailerDataCv.put("gst", gstNumberInput);
                        retailerDataCv.put("email_id", mailIdInput);
                        retailerDataCv.put("pin_no", pin);
                        retailerDataCv.put("address", retailerAddress);
                        long quid1 = db.UpdateData("retailer_data_insert", retailerDataCv, "c_code", retailer_id);

                        if (quid1 > 0)
                        {
                            Toast.makeText(mCtx, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
                            // Sync status is recorded only after both the insert and the update
                            // succeed.
                            db.insertstatusofsyncdata();

                            Intent intent = new Intent(mCtx, Retailer_Activity12.class);
                            intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                            finish();
                        }
                    }
                }
            }
        });

    }


    /**
     * Moves focus to the field and asks the input method to show the keyboard implicitly, which
     * the system may decline.
     */
    public void showFocus(EditText editText)
    {
        editText.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Opens Retailer_Activity12 without calling super or finish(), so this activity stays on the
     * back stack.
     */
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(mCtx, Retailer_Activity12.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }
}
