/*
 * Builds and saves a new retailer from a form. onCreate binds the views (initData), fills the
 * outlet, dealer and customer-type spinners (setAllSpinner) and attaches listeners. Choosing a
 * dealer reloads the beat spinner through dataShow1. Submit checks the required fields and a
 * six-character pin, then offers a photo: "No" calls submitCustomer directly, while "Yes" runs
 * Camera_On, getOutputMediaFile and onActivityResult, which saves the customer and adds an image
 * row only if customerSaved was set. The geo address comes back from RetailersOnMap through a
 * shared preference that onResume reads.
 */
package pritalor.patanjali.CreateRetailer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.patanjali.CallWiseReporting.Retailer_Activity;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.NewCompetitorBrands;
import pritalor.patanjali.R;
import pritalor.patanjali.MapsRetailer.RetailersOnMap;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;
import pritalor.patanjali.geofancing.Geo_Fance;
import pritalor.patanjali.model.DistributorMod;
import pritalor.patanjali.model.LocationMod;

/**
 * The activity registers as OnItemSelectedListener, but its own two callbacks are empty. Each
 * spinner gets its own anonymous listener in onCreate instead.
 */
public class CreateRetailer extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private EditText retailer_edit, cont_person_edit, retailer_mobile_edit, address_edt, city_edit, district_edit;
    private EditText pin_edit, e_mail_edit, tin_edit, remark_edit;
    private EditText outlet_type_edit;
    private Button cust_submit, Same_button;
    private Spinner swipe, current_ac, bankname, outlet_sp, dealer, location, customer_type;
    /**
     * These four letters fill the customer_type spinner. The chosen letter is copied into myData
     * and saved in the customer_type column.
     */
    private String[] cust_type = {"A", "B", "C", "D"};
    private String[] swipe_arrey = {"Yes", "No"};
    /**
     * Holds the text of the selected customer type, set by the customer_type listener. It is
     * written as-is into the saved row.
     */
    private String myData;
    private Context mContext;
    private String dealerCode;
    DataBaseManipulate db;
    ArrayList<DistributorMod> arrdistribMod;
    ArrayList<LocationMod> arrlocmod;
    SharedPreferences preferences;
    private Button geoAddressButton;
    private EditText ET_geoAddress;
    /**
     * Counts calls to the location spinner's onItemSelected. Only the first call (count 0)
     * restores the stored beat position. Every later call takes the selected row id as l_code.
     */
    int count = 0;
private  EditText cust_avg;
    /**
     * d_code and l_code are the dealer and beat row ids. A value of 0 means none has been taken
     * yet, and submitCustomer then falls back to the first dealer or the first beat of the dealer.
     */
    private int outletcode, d_code, l_code, bankcode;
    /**
     * timeStamp is the base name of the captured image and doubles as its flag: null means the
     * camera was declined, so no image name is saved. mcc_mnc_lac_cellId is fetched on each submit
     * and is "false" when no SIM is present.
     */
    private String timeStamp, imei, mcc_mnc_lac_cellId = "";
    private String img_str, custimagename = "", listDealerid = "", listDealername = "", listLocid = "", listLocname = "";
    /**
     * retailerid_ is a yyyyMMddHHmmss string made on each submit click and later parsed to a long.
     * Fourteen digits fit easily in a long. address stays "" until onResume copies in a picked map
     * address.
     */
    private String cust_respo, address = "", customer_type007 = "", cust_avg_str = "", cust_associate_str = "", retailerid_, dealer_str = "", location_str = "";
    private String retailer_str = "", cont_person_str = "", mob_str = "", outlet_str = "", date = "", time = "", outlet_type_str = "", adres_str = "", pin_str = "", e_mail_str = "";
    /**
     * ll holds the beat id restored on the first location selection. It is stored as the location
     * of the image row, apart from l_code.
     */
    private String tin_str = "", firstLocid = "", createlocation, dl = "", ll = "";
    private String bankid = "", swipefacility = "", currntac = "", bnkname = "", outletTypeId = "", firstDealerid = "";
    private Uri fileUri;
    private File mediaFile;
    /**
     * Set to false at the start of each submitCustomer and to true only after the main customer
     * insert returns an id above 0. onActivityResult reads it to decide whether to store the image
     * row.
     */
    private boolean customerSaved;
    private EditText cust_owner_edit;
    private EditText cust_head_plumber_name;
    private EditText cust_head_plumber_no;
    private EditText cust_plumber_name;
    private EditText cust_plumber_no;
    private EditText personrelatedtoshop;

    private GPSTracker gps;
    /**
     * Stay 0.0 when no location provider is usable at submit time. These values are then saved as
     * "0.0".
     */
    double latitude = 0.0;
    double longitude = 0.0;
    Util util;
    LinearLayout llayout;


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_customer2);
        mContext = CreateRetailer.this;
        util = new Util(mContext);
        // The device id is read once here. submitCustomer reads it again for the row it saves, and
        // onActivityResult uses this copy for the image row.
        imei = util.imei();
        // Must run before setAllSpinner and the listener wiring below, because it creates db and
        // assigns every spinner and field these use.
        initData();
        // Clears any address left from an earlier map pick. onResume runs right after onCreate,
        // and without this it would fill the geo address with a stale value.
        Constants.clearpreference(CreateRetailer.this, "retailer_location");
        geoAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the map picker. Its result does not come back through the intent. It
                // arrives in the "retailer_location" preference, which onResume reads.
                Intent intent = new Intent(CreateRetailer.this, RetailersOnMap.class);
                startActivity(intent);

            }
        });
        // The lists must exist before setAllSpinner, which clears and fills them.
        arrdistribMod = new ArrayList<>();
        arrlocmod = new ArrayList<>();
        setAllSpinner();
        try {

            outlet_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent,
                                           View v, int position, long id) {
                    // With a SimpleCursorAdapter the item id is the row's _id column, so
                    // outletcode is the outlet type's database id, not the list position.
                    outletcode = (int) outlet_sp.getSelectedItemId();
                    outletTypeId = outletcode + "";

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            dealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                    // When opened from Retailer_Activity, every dealer selection event reapplies
                    // the position stored in "dealer_position". The dealer therefore stays the one
                    // carried over from that screen.
                    if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("RETAILER_ACTIVITY")) {
                        String dealer_s_position = Constants.getPrefrence(mContext, "dealer_position");
                        dealer.setSelection(Integer.valueOf(dealer_s_position));
                    }
                    // The dealer row _id drives the beat list. dataShow1 swaps the location
                    // adapter, which raises a new location selection event that goes through the
                    // count logic below.
                    d_code = (int) dealer.getSelectedItemId();
                    String dealerid = d_code + "";

                    dataShow1(d_code);


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                    Log.e("CreateRetailer","In Nothing Selected");

                    Log.e("CreateRetailer","In DEaler array="+arrlocmod.size());
                int arr_size=arrdistribMod.size();
                    for (int wl = 0; wl < arr_size; wl++) {
                        if (Integer.parseInt(arrdistribMod.get(wl).getDistributorid()) == parent.getId()) {

                            d_code = Integer.parseInt(arrdistribMod.get(wl).getDistributorid());

                        }
                    }
                }
            });
            location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {


                    // After the first event, the chosen beat's row id becomes l_code. For example,
                    // picking a beat whose _id is 7 gives l_code 7, which is then saved as l_code
                    // "7".
                    if (count >= 1) {
                        l_code = (int) location.getSelectedItemId();

                        Log.e("Location Position", ">>" + position);
                        Log.e("CreateRetailer","l_code1="+l_code);
                        location.setSelection(position);

                        String dealerid = l_code + "";
                    } else {
                        // Only the first location event runs here, and only when opened from
                        // Retailer_Activity. The stored "BEAT_POSITION" is reapplied and the row
                        // id lands in ll. l_code is left unchanged here, so submitCustomer then
                        // picks the dealer's first beat unless the user later selects one.
                        if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("RETAILER_ACTIVITY")) {
                            String locatino_s_position = Constants.getPrefrence(mContext, "BEAT_POSITION");
                            String location_id = getIntent().getStringExtra("BEAT_ID");
                            location.setSelection(Integer.valueOf(locatino_s_position));
                            Log.e("Location Position", ">>" + locatino_s_position);
                            int posi= (int) location.getSelectedItemId();
                            Log.e("CreateRetailer","l_code2="+posi);

                            ll = posi + "";

                        }

                    }


                    // Counts every event, including the one fired when an adapter is first set, so
                    // that initial event is the one that restores the stored beat.
                    count++;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                    Log.e("CreateRetailer","In Nothing Selected of loc");
                    Log.e("CreateRetailer","In location array="+arrlocmod.size());
                    int arr_size=arrlocmod.size();
                    for (int wl = 0; wl < arr_size; wl++) {

                        if (Integer.parseInt(arrlocmod.get(wl).getId()) == parent.getSelectedItemPosition()) {

                            l_code = Integer.parseInt(arrlocmod.get(wl).getId());

                        }


                    }
                }
            });
            Same_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Copies the owner name into the contact-person field, but only when the owner
                    // field is not empty. An existing contact name is never cleared.
                    String name = cust_owner_edit.getText().toString();
                    if (!name.equals("") && name != null) {
                        cont_person_edit.setText(name);
                    }
                }
            });
            customer_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Runs once when the adapter is attached, so myData holds "A" even if the user
                    // never touches the spinner.
                    myData = customer_type.getSelectedItem().toString();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {


            e.printStackTrace();
        }
        retailer_mobile_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The duplicate check runs only when the mobile field loses focus. It looks up
                // retailers already stored with the typed number and shows a dialog if any exist.
                if (hasFocus == false) {
                    String email = retailer_mobile_edit.getText().toString();

                    Cursor c = db.getMobileNumberOfRetailer(email);
                    if (c.getCount() > 0) {

                        final Dialog mdialog = new Dialog(mContext, R.style.DialogSlideAnim);
                        mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        mdialog.setCanceledOnTouchOutside(false);
                        mdialog.setCancelable(false);
                        mdialog.setContentView(R.layout.dialog);
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        Window window = mdialog.getWindow();
                        lp.copyFrom(window.getAttributes());
                        //This makes the dialog take up the full width
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.gravity = Gravity.CENTER;
                        window.setAttributes(lp);
                        ImageView title_icon = (ImageView) mdialog.findViewById(R.id.title_icon);
                        TextView txt_dialog_title = (TextView) mdialog.findViewById(R.id.txt_dialog_title);
                        TextView text_dialog = (TextView) mdialog.findViewById(R.id.text_dialog);
                        Button btn_cancel = (Button) mdialog.findViewById(R.id.btn_cancel);
                        Button btn_ok = (Button) mdialog.findViewById(R.id.Ok_btn);
                        title_icon.setImageDrawable(mContext.getResources().getDrawable(
                                R.drawable.retailer));
                        txt_dialog_title.setText("Retailer Information");
                        btn_cancel.setText("Cancel");
                        btn_ok.setText("Ok");
                        // Each row overwrites the dialog text, so with several matching retailers
                        // only the last row's c_name is shown.
                        if (c != null && c.moveToFirst()) {
                            do {

                                String name = c.getString(c.getColumnIndex("c_name"));

                                text_dialog.setText("This Retailer Already Exist.. \n\n Retailer Name : - " + name);
                            } while (c.moveToNext());
                        }
                        btn_ok.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mdialog.dismiss();

                            }
                        });

                        btn_cancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                mdialog.dismiss();

                            }
                        });
                        mdialog.show();

                    }
                    // Closed after the dialog is built, because the names were already copied into
                    // the TextView. It is also closed when nothing matched.
                    c.close();
                }
            }
        });


        cust_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new id is made on each click at one-second resolution, so two submits in the
                // same second share the same retailer id.
                retailerid_ = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

                mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);

                // Only warns. The submission goes on, and the string "false" is stored as the cell
                // info.
                if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
                    Toast.makeText(mContext, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
                }


                // Any one of the three conditions is enough to read coordinates from the tracker.
                // Otherwise both are reset to 0.0.
                if (gps.canGetLocation() || gps.isGPSEnabled || gps.isNetworkEnabled) {
                    latitude = gps.getLatitude();
                    longitude = gps.getLongitude();
                } else {
                    latitude = 0.0;
                    longitude = 0.0;
                }

                cont_person_str = cont_person_edit.getText().toString();

                retailer_str = retailer_edit.getText().toString();
                mob_str = retailer_mobile_edit.getText().toString();


                String outletName = outlet_sp.getSelectedItem().toString();

                adres_str = address_edt.getText().toString();

                pin_str = pin_edit.getText().toString();
                e_mail_str = e_mail_edit.getText().toString();
                tin_str = tin_edit.getText().toString();
                // This gate only checks that retailer name, contact person, outlet, pin and mobile
                // are present. The mobile is also not the literal "null". Length rules for the
                // mobile are applied later in submitCustomer.
                if (!retailer_str.equalsIgnoreCase("") && !cont_person_str.equalsIgnoreCase("") && !outletName.equalsIgnoreCase("")
                        && !pin_str.equalsIgnoreCase("") && !pin_str.equalsIgnoreCase("") && !mob_str.equalsIgnoreCase("") && !mob_str.equalsIgnoreCase("null")) {
                    try {
                        // Accepts exactly six characters. For example, "11000" fails and "110001"
                        // passes, and only the length is checked here.
                        if ((pin_edit.getText().toString().length() >= 6) && (pin_edit.getText().toString().length() <= 6)) {


                            // Asks whether to photograph the shop. Both buttons lead to
                            // submitCustomer, either directly or after the camera returns.
                            final Dialog mdialog = new Dialog(mContext, R.style.DialogSlideAnim);
                            mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            mdialog.setCanceledOnTouchOutside(false);
                            mdialog.setCancelable(false);
                            mdialog.setContentView(R.layout.dialog);
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                            Window window = mdialog.getWindow();
                            lp.copyFrom(window.getAttributes());
                            //This makes the dialog take up the full width
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            lp.gravity = Gravity.CENTER;
                            window.setAttributes(lp);
                            ImageView title_icon = (ImageView) mdialog.findViewById(R.id.title_icon);
                            TextView txt_dialog_title = (TextView) mdialog.findViewById(R.id.txt_dialog_title);
                            TextView text_dialog = (TextView) mdialog.findViewById(R.id.text_dialog);
                            Button btn_cancel = (Button) mdialog.findViewById(R.id.btn_cancel);
                            Button btn_ok = (Button) mdialog.findViewById(R.id.Ok_btn);
                            title_icon.setImageDrawable(mContext.getResources().getDrawable(
                                    R.drawable.cameraicon));
                            txt_dialog_title.setText("Capture Image");
                            text_dialog.setText("Do you want to capture image ?");
                            btn_cancel.setText("No");
                            btn_ok.setText("Yes");
                            btn_ok.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    mdialog.dismiss();
                                    // The customer is not saved now. Saving happens in
                                    // onActivityResult once the camera returns RESULT_OK.
                                    Camera_On();

                                }
                            });

                            btn_cancel.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    mdialog.dismiss();
                                    // Clearing the timestamp makes submitCustomer store an empty
                                    // image name.
                                    timeStamp = null;

                                    submitCustomer();
                                }
                            });
                            mdialog.show();

                        } else {
                            pin_edit.setError("Please fill valid pin number");
                            Toast.makeText(mContext, "Please fill valid pin number", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached when a required value is missing. The nested branches stop at the
                    // first problem: a missing pin means contact and mobile get no error on this
                    // click.
                    if (retailer_str.equalsIgnoreCase("") || retailer_str.equalsIgnoreCase(null)) {
                        retailer_edit.setError("Please fill retailer name");
                    }

                    if (pin_str.equalsIgnoreCase("") || pin_str.equalsIgnoreCase(null)) {
                        pin_edit.setError("Please fill Pin Number");
                    } else {
                        if (cont_person_str.equalsIgnoreCase("") || cont_person_str.equalsIgnoreCase(null)) {
                            cont_person_edit.setError("Please fill contact person name");
                        } else {
                            if (mob_str.equalsIgnoreCase("") || mob_str.equalsIgnoreCase(null)) {
                                retailer_mobile_edit.setError("Please fill contact number");

                            } else if ((retailer_mobile_edit.getText().toString().length() >= 4) && (retailer_mobile_edit.getText().toString().length() <= 13)) {

                            } else {
                                retailer_mobile_edit.setError("Please fill valid contact number");
                            }
                        }
                    }


                }
            }
        });

    }

    /**
     * Without a camera feature nothing happens, and the customer is not saved on the "Yes" path.
     */
    public void Camera_On() {
        try {
            if (getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Besides returning the content Uri, this sets mediaFile and timeStamp, which
                // onActivityResult and submitCustomer rely on.
                fileUri = getOutputMediaFile();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // Request code 100 is the only one onActivityResult handles.
                startActivityForResult(intent, 100);
            }
        } catch (Exception r) {
            r.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture returns here, so choosing "Yes" and then backing out of the camera
        // saves nothing.
        if (requestCode != 100 || resultCode != RESULT_OK)
            return;
        try {
            if (mediaFile != null) {
                // getCount is never negative, so the branch below runs whenever the query returns
                // a cursor.
                Cursor c = db.getCustImgCount();
                int imgCount = c.getCount();
                c.close();

                if (imgCount >= 0) {
                    try {

                        // Must run before the image insert, because it sets customerSaved and uses
                        // retailerid_, which becomes the image row's key.
                        submitCustomer();


                        if (customerSaved) {
                            db.cust_img_insert(retailerid_, fileUri.getPath(), ll + "", Validation.getTime(), imei, Validation.getDate());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            } else {
                Toast.makeText(this, "Something went wrong !!!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes an empty timestamp-named .jpg under the public Pictures folder in
     * "BaseProductAllImage". It returns a FileProvider content Uri whose authority must match a
     * provider declared for the app.
     */
    private Uri getOutputMediaFile() {
        try {
            File mediaStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "BaseProductAllImage");

            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new java.util.Date());

            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + timeStamp + ".jpg");

            // Creates the folder and an empty placeholder file that the camera app then writes the
            // photo into.
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            SDCard_Location.SD(e);
        }
        // The Uri is built from mediaFile, which the camera intent needs as its output target.
        return FileProvider.getUriForFile(CreateRetailer.this, "pritalor.patanjali.provider", mediaFile);
    }

    /**
     * Loads the beats of dealer wr into the location spinner. The l_name column is displayed, and
     * _id becomes each item's id.
     */
    @SuppressLint("NewApi")
    protected void dataShow1(int wr) {
        try {

            String v = wr + "";
            Cursor loc_c = db.check_location(v);

            SimpleCursorAdapter init_v = new SimpleCursorAdapter(
                    CreateRetailer.this, R.layout.deptspinnerrow, loc_c,
                    new String[]{"l_name", "_id"}, new int[]{R.id.txtDeptName}, 0);
            SpinnerAdapter oldAdapter = location.getAdapter();
            location.setAdapter(init_v);
            // The previous cursor is released only after the new adapter is in place.
            // changeCursor(null) closes it, so the spinner never reads a closed cursor.
            if (oldAdapter instanceof SimpleCursorAdapter) {
                ((SimpleCursorAdapter) oldAdapter).changeCursor(null);
            }

        } catch (Exception e) {
            SDCard_Location.SD(e);
        }
    }

    public void submitCustomer() {

        retailer_str = retailer_edit.getText().toString();
        cont_person_str = cont_person_edit.getText().toString();
        // The saved name is the firm name with the contact in brackets, e.g. "Shop" and "Owner"
        // become "Shop[Owner]".
        retailer_str = retailer_str + "[" + cont_person_str + "]";
        mob_str = retailer_mobile_edit.getText().toString();
        String outletId = String.valueOf((int) outlet_sp.getSelectedItemId());
        adres_str = address_edt.getText().toString();
        pin_str = pin_edit.getText().toString();
        e_mail_str = e_mail_edit.getText().toString();
        tin_str = tin_edit.getText().toString();
        customerSaved = false;
        // timeStamp is assigned only in getOutputMediaFile and is cleared when the user declines
        // the camera, in which case no image name is stored.
        custimagename = timeStamp != null ? timeStamp + ".jpg" : "";

        if (String.valueOf(d_code) != null && String.valueOf(l_code) != null) {

            // The save is refused if a field is empty or the mobile is not 10 to 13 characters.
            // The nested checks then set an error only on the first failing field, in this order:
            // name, contact, mobile, length, outlet.
            if (retailer_str.equals("") || cont_person_str.equals("") || mob_str.equals("")
                    || mob_str.length() < 10 || mob_str.length() > 13 || outletId.equals("")) {

                if (!retailer_str.equals("") && !retailer_str.equals(null)) {
                    if (!cont_person_str.equals("") && !cont_person_str.equals(null)) {
                        if (!mob_str.equals("") && !mob_str.equals(null)) {
                            if (retailer_mobile_edit.getText().toString().length() >= 10
                                    && retailer_mobile_edit.getText().toString().length() <= 13) {
                                if (!outletId.equals("") && !outletId.equals(null)) {
                                    if (cust_associate_str.equals("") || cust_associate_str.equals(null)) {
                                        remark_edit.setError("Please fill customer association No.");
                                    }
                                } else {
                                    outlet_type_edit.setError("Please fill outlet type");
                                }
                            } else {
                                retailer_mobile_edit
                                        .setError("Please fill valid contact number");
                            }
                        } else {
                            retailer_mobile_edit.setError("Please fill contact number");
                        }
                    } else {
                        cont_person_edit.setError("Please fill contact person name");
                    }
                } else {
                    retailer_edit.setError("Please fill retailer name");
                }

            } else {
                try {
                    String deviceIdd = util.imei();
                    // When no dealer has been taken yet, the first row from getAllDealers is used.
                    // If there are no dealers, d_code stays 0.
                    if (d_code == 0) {
                        Cursor c = db.getAllDealers();
                        if (c != null) {
                            if (c.getCount() > 0) {

                                if (c.moveToNext()) {
                                    firstDealerid = c.getString(c.getColumnIndex("_id"));


                                }
                                d_code = Integer.parseInt(firstDealerid);
                            }
                            c.close();
                        }
                    }
                    // With no beat chosen, the first beat of the dealer is used. If the dealer has
                    // no beats, firstLocid keeps whatever it held before. If it is still "", parseInt
                    // throws and the save ends in the catch below without a toast.
                    if (l_code == 0) {
                        Cursor loc_c = db.check_location(String.valueOf(d_code));

                        if (loc_c != null && loc_c.getCount() > 0 && loc_c.moveToNext()) {
                            firstLocid = loc_c.getString(loc_c.getColumnIndex("_id"));
                        }
                        if (loc_c != null) {
                            loc_c.close();
                        }
                        l_code = Integer.parseInt(firstLocid);
                    }

                    dealer_str = d_code + "";
                    location_str = l_code + "";
                    Log.e("CreateRetailer", "location_str" + location_str);

                    retailer_str = retailer_edit.getText().toString();
                    cont_person_str = cont_person_edit.getText().toString();
                    retailer_str = retailer_str + "[" + cont_person_str + "]";
                    mob_str = retailer_mobile_edit.getText().toString();
                    adres_str = address_edt.getText().toString();

                    pin_str = pin_edit.getText().toString();
                    e_mail_str = e_mail_edit.getText().toString();
                    tin_str = tin_edit.getText().toString();

                    date = Validation.getDate();
                    time = Validation.getTime();
                    String latitude_str = String.valueOf(latitude);
                    String longitude_str = String.valueOf(longitude);
                    // The timestamp id becomes the numeric retailer_id. The same value is reused
                    // as c_code and in the geofence row.
                    long r_id = Long.parseLong(retailerid_);

                    ContentValues values = new ContentValues();
                    values.put("retailer_id", r_id);
                    values.put("d_code", dealer_str);
                    values.put("l_code", location_str);
                    values.put("c_name", retailer_str);
                    values.put("contact_name", cont_person_str);
                    values.put("c_mob", mob_str);
                    values.put("create_date", date);
                    values.put("create_time", time);
                    values.put("imei", deviceIdd);
                    values.put("pin", pin_str);
                    values.put("e_mail", e_mail_str);
                    values.put("outlettype", outletTypeId);
                    values.put("tin", tin_str);
                    values.put("lat", latitude_str);
                    values.put("longi", longitude_str);
                    values.put("imagename", custimagename);
                    values.put("mcc_mnc_lac_cellId", mcc_mnc_lac_cellId);
                    values.put("adres_str", adres_str);
                    values.put("geo_address", address);
                    // geo_address is "" unless a map pick arrived through onResume. customer_type
                    // is whatever the spinner last reported.
                    values.put("customer_type", myData);


                    // A returned id above 0 counts as success. Only then are the linked rows
                    // written and the next screen opened.
                    long insert_id = db.InsertData("customer_store_table", values, "retailer_id");
                    if (insert_id > 0) {
                        customerSaved = true;
                        ContentValues values1 = new ContentValues();

                        // Adds the retailer to the beat's retailer list under the same id, with
                        // cCom "0" and status "1".
                        values1.put("c_code", String.valueOf(r_id));
                        values1.put("c_name", retailer_str);
                        values1.put("l_id", location_str);
                        values1.put("cust_number", mob_str);
                        values1.put("cCom", "0");
                        values1.put("status", "1");


                        long insert_id1 = db.InsertData("retailer_data_insert", values1, "id");
                        System.out.println("addes in table" + insert_id1);

                        values1.clear();

                        // Stores the submit-time coordinates with role "1" so the geofence logic
                        // can include this retailer.
                        values1.put("dealer_and_retailer_id", String.valueOf(r_id));
                        values1.put("latitude", String.valueOf(latitude));
                        values1.put("longitude", String.valueOf(longitude));
                        values1.put("role", "1");
                        values1.put("name", retailer_str);
                        long geo_id = db.InsertData("geo_fancing_table", values1, "id");

                        if (geo_id > 0) {

                            // The sync status is recorded only when the geofence row was written.
                            db.insertstatusofsyncdata();

                            // restart the geofence timer so the new retailer is picked up
                            Geo_Fance.getInstance(mContext).stoptimertask();
                            // The Handler is created on the UI thread, where click and result
                            // callbacks run. The geofence data is rebuilt about one second after
                            // the timer is stopped.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    Geo_Fance.getInstance(mContext).prepareLatLongData();
                                }
                            }, 1000);

                        }

                        Toast.makeText(mContext, "Customer Created Successfully.", Toast.LENGTH_LONG).show();

                        // The next screen receives the dealer id, the bracketed name and the
                        // string form of the retailer id.
                        Intent intent = new Intent(mContext, NewCompetitorBrands.class);
                        intent.putExtra("dealer_id", dealer_str);
                        intent.putExtra("ret_name", retailer_str);
                        intent.putExtra("retailer_id", retailerid_);
                        startActivity(intent);
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);


                    } else {
                        Toast.makeText(mContext, "Customer Not Created Successfully.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(mContext, "Please wait for 5 minute  and try again", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    @Override
    public void onBackPressed() {
        finish();
        // Which screen opens depends on the "ACTIVITY_TAG_RETAILER" preference. With any other
        // value the activity just closes.
        if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("RETAILER_ACTIVITY")) {

            Intent intent = new Intent(mContext, Retailer_Activity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            finish();
        } else if (Constants.getPrefrence(mContext, "ACTIVITY_TAG_RETAILER").equalsIgnoreCase("HOME_ACTIVITY")) {
            Intent intent = new Intent(mContext, DashActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            finish();
        }

    }

    /**
     * Binds every view the listeners use and creates the GPS tracker and database helper. An
     * exception here is only printed, leaving the later fields unassigned.
     */
    private void initData() {
        try {


            TextView txt = (TextView) findViewById(R.id.header_text);
            txt.setText("New Retailer");
            retailer_edit = (EditText) findViewById(R.id.cust_firm_name);
            cust_owner_edit = (EditText) findViewById(R.id.cust_owner_name);
            cont_person_edit = (EditText) findViewById(R.id.cust_retailer_name);
            retailer_mobile_edit = (EditText) findViewById(R.id.cust_Contact_no);
            address_edt = (EditText) findViewById(R.id.cust_address);

            pin_edit = (EditText) findViewById(R.id.cust_pin);
            e_mail_edit = (EditText) findViewById(R.id.cust_email);
            customer_type = (Spinner) findViewById(R.id.customer);

            tin_edit = (EditText) findViewById(R.id.cust_tin);

            dealer = (Spinner) findViewById(R.id.cust_dealer_name);
            location = (Spinner) findViewById(R.id.cust_location_name);
            outlet_sp = (Spinner) findViewById(R.id.cust_outlet_sp);
            cust_submit = (Button) findViewById(R.id.cust_submit_btn);
            Same_button=(Button)findViewById(R.id.samebtn);
            geoAddressButton=(Button)findViewById(R.id.geoAddressButton);
            ET_geoAddress=(EditText)findViewById(R.id.ET_geoAddress);
            // The geo address field takes no typing. It is filled only from the map pick in
            // onResume.
            ET_geoAddress.setFocusable(false);
            retailer_edit.requestFocus();
            gps = new GPSTracker(mContext);
            db = new DataBaseManipulate(mContext);

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    private void setAllSpinner() {
        // Outlet types are shown by "outlet_names", and their _id becomes the item id read by the
        // outlet listener.
        Cursor c = db.getAllOutletTypes();

        SimpleCursorAdapter init_v = new SimpleCursorAdapter(CreateRetailer.this,
                R.layout.deptspinnerrow, c, new String[]{"outlet_names", "_id"}, new int[]{R.id.txtDeptName}, 0);
        outlet_sp.setAdapter(init_v);


        Cursor c1 = db.getAllDealers();
        arrdistribMod.clear();
        arrlocmod.clear();
        if (c1 != null) {

            int ds = c1.getCount();

            if (ds > 0) {
                // The same dealer cursor is walked to build arrdistribMod and then given to the
                // adapter. The adapter repositions the cursor itself, so the walk does not affect
                // the spinner.
                while (c1.moveToNext()) {

                    listDealerid = c1.getString(c1
                            .getColumnIndex("_id"));
                    listDealername = c1.getString(c1
                            .getColumnIndex("DealerName"));

                    DistributorMod distribMod = new DistributorMod(listDealerid, listDealername);

                    arrdistribMod.add(distribMod);

                    Log.e("CreateRetailer", "arrdistMod=" + arrdistribMod.size());
                }
            }
        }
        SimpleCursorAdapter init_v1 = new SimpleCursorAdapter(CreateRetailer.this,
                R.layout.deptspinnerrow, c1, new String[]{"DealerName", "_id"}, new int[]{R.id.txtDeptName}, 0);
        dealer.setAdapter(init_v1);

        // listDealerid holds the last dealer row's _id, or "" when there are no dealers.
        Cursor loc_c = db.check_location(listDealerid);

        if (loc_c != null) {

            if (loc_c.getCount() > 0) {
                while (loc_c.moveToNext()) {
                    // arrlocmod ends up holding the beats of the dealer named by listDealerid. The
                    // location listener's onNothingSelected searches this list.
                    listLocid = loc_c.getString(loc_c.getColumnIndex("_id"));
                    listLocname = loc_c.getString(loc_c.getColumnIndex("l_name"));

                    LocationMod location = new LocationMod(listLocid, listLocname);

                    arrlocmod.add(location);


                }
            }
            loc_c.close();
        }
        // A plain array adapter over the four letters; the first one, "A", is selected at start.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.spinner_item, cust_type);

        customer_type.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("ONRESUME", "ONRESUME");
        // RetailersOnMap leaves the picked address in this preference. It is read and cleared on
        // return so each pick is used once.
        String picked = Constants.getPrefrence(CreateRetailer.this, "retailer_location");
        if (picked != null && !picked.isEmpty()) {
            address = picked;
            // The picked address is shown here and later saved as geo_address by submitCustomer.
            ET_geoAddress.setText(address);
            Constants.clearpreference(CreateRetailer.this, "retailer_location");

        }

    }
}
