/*
 * Collects one day's travel and expense entry, keeps a running total of the amount fields, lets
 * the user attach up to three camera photos, and saves the result to the local database. onCreate
 * first runs initData to find the views and build the db, util and gps helpers, then fills the
 * travel-mode spinner and beat suggestions, and reads location and cell data once. Each amount
 * field's watcher calls final_total_listerner, which rewrites total_txt, and submit sends that
 * text as the total. An image button stores its slot in button_id before the camera opens, and
 * previewCapturedImage reads it when the result returns to decide which slot gets the photo.
 * Submit checks four required fields, settles the travel mode, and writes an expense row and an
 * image row that share one timestamp orderid; a positive row id moves the user to DashActivity.
 */
package pritalor.patanjali.DailyExpenses;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;

public class Daily_Expense  extends Activity {
    Context context;
    File file;
    /**
     * Content URI made by getOutputMediaFile, handed to the camera as its output target, and
     * copied into the chosen slot's URI by previewCapturedImage.
     */
    private Uri fileUri;
    Spinner travel_mode;
    /**
     * Travel mode id as text for db.daily_report. It is set by the spinner callback, or on submit
     * from the first travel mode row when travel_mode_id is 0.
     */
    String mode_str;
    GPSTracker gps;
    /**
     * For a cursor adapter, getSelectedItemId is the _id of the selected row. It stays 0 until the
     * selection callback runs, and 0 triggers the fallback on submit.
     */
    private int travel_mode_id;
    /**
     * l_code of the beat picked in the visit box, passed as the last argument of daily_report.
     */
    String beat_code = "";
    EditText start_jrny, end_jrny, remark, tot_calls, ta_edit, da_edit, other_misc, other_postage, other_telecom, hotelrent;
    Button daily_report_submit, capture_image;
    /**
     * Image paths start as "", so any slot without a photo is saved as an empty path.
     */
    String da_edit_str, other_postage_str = "", other_telecom_str = "", Oneimage = "", twoimage = "", threeimage = "", hotel_rent = "";
    int da, ta, total, misc, postage, telecom;
    /**
     * orderid is a timestamp to the second, built on submit and passed to both inserts so the
     * expense row and the image row can be matched.
     */
    String date, time, ta_edit_str = null, remark_str, daily_respo, misc_edit_str, tot_calls_str, total_str, start_jrny_str, end_jrny_str, timeStamp = "", orderid = "";
    ImageView loginback;
    AutoCompleteTextView visit;
    TextView total_txt;
    ImageButton image_1, image_2, image_3;
    /**
     * Read once in onCreate. They are 0.0 when no location source is available, and they also stay
     * 0.0 if reading them throws.
     */
    private double check_in_lat, check_in_long;
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_GALLERY = 2;
    Util util;
    private static final int REQUEST_SELFIE = 123;
    /**
     * All three permissions are requested together whenever camera permission is missing.
     */
    private static String[] PERMISSIONS_SELFIE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private Uri imageone_uri = null, imagetwo_uri = null, imagethree_uri = null;
    /**
     * Text from Constants.getMcc_Mnc_Lac_CellId. The value "false" is logged as no SIM card, and
     * the text is stored with the expense as returned.
     */
    String check_mcc_mnc_lac_cellId = "", location = "";
    private DataBaseManipulate db;
    /**
     * Photo slot 1, 2 or 3 chosen by the last image button tapped. It is read after the camera
     * returns, so a later tap changes which slot the pending photo fills.
     */
    private int button_id;
    String travelNameNotSel1 = "", travelIdNotSel1 = "";
    /**
     * The file the camera writes into. previewCapturedImage decodes the photo from this path.
     */
    File mediaFile = null;
    boolean imageone = false, imagetwo = false, imagethree = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_report);
        // initData must run first because setSpinner and getLat_Long_Mcc_Mnc_Lac_Cellid use the
        // db, gps, context and view fields it assigns.
        initData();
        setSpinner();
        getLat_Long_Mcc_Mnc_Lac_Cellid();

        travel_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                travel_mode_id = (int) travel_mode.getSelectedItemId();
                mode_str = "" + travel_mode_id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each of the six amount fields (TA, hotel rent, DA, postage, telecom, misc) gets a
        // watcher like this one that recomputes the total after every edit, so total_txt follows
        // the current text.
        ta_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                final_total_listerner();
            }
        });
        hotelrent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                final_total_listerner();

            }
        });
        da_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                final_total_listerner();


            }
        });
        other_postage.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                final_total_listerner();


            }
        });
        other_telecom.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                final_total_listerner();


            }
        });
        visit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text of the chosen suggestion is the lookup key for the beat's l_code.
                String visit_type = parent.getItemAtPosition(position).toString();
                try {
                    Cursor check_beat_code = db.check_beat_code(visit_type);

                    // When several rows match, the last row's l_code wins. When none match,
                    // beat_code keeps its previous value, which is "" before any pick.
                    if (check_beat_code != null && check_beat_code.moveToFirst()) {
                        do {
                            beat_code = check_beat_code.getString(check_beat_code.getColumnIndex("l_code"));

                        } while (check_beat_code.moveToNext());
                    }
                    if (check_beat_code != null) {
                        check_beat_code.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        other_misc.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                final_total_listerner();


            }
        });
        // The slot is recorded before showDialog1 because the photo result arrives later. When
        // permission is still missing, the slot is set but no camera opens.
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                button_id = 1;
                showDialog1();
                imageone = true;
            }
        });
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                button_id = 2;
                showDialog1();
                imagetwo = true;
            }
        });
        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                button_id = 3;
                showDialog1();
                imagethree = true;
            }
        });
        daily_report_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds the location text from the coordinates read at startup. If this
                    // throws, location keeps its previous value, which starts as "".
                    location = Constants.showLocatonString(check_in_lat, check_in_long, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                start_jrny_str = start_jrny.getText().toString();
                end_jrny_str = end_jrny.getText().toString();
                tot_calls_str = tot_calls.getText().toString();
                ta_edit_str = ta_edit.getText().toString();
                da_edit_str = da_edit.getText().toString();
                other_postage_str = other_postage.getText().toString();

                other_telecom_str = other_telecom.getText().toString();

                misc_edit_str = other_misc.getText().toString();
                hotel_rent = hotelrent.getText().toString();
                // Built at submit time, so two submits within the same second get the same
                // orderid.
                orderid = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                date = Validation.getDate();
                time = Validation.getTime();


                // Start, end, distance (tot_calls) and DA are required. TA, postage, telecom, misc
                // and hotel rent are optional and are saved as typed, which may be "".
                if (!start_jrny_str.equals("") && !start_jrny_str.equals(null) && !end_jrny_str.equals("") && !end_jrny_str.equals(null) && !tot_calls_str.equals("") && !tot_calls_str.equals(null) && !da_edit_str.equals("") && !da_edit_str.equals(null)) {

                    try {
                        // If the selection callback never produced a nonzero id, mode_str is taken
                        // from the first travel mode row's _id, so the insert still carries a
                        // mode.
                        if (travel_mode_id == 0) {

                            Cursor travellingModes = db.getAllTravellingModes();

                            if (travellingModes != null && travellingModes.getCount() > 0) {

                                // On a fresh cursor, moveToNext lands on the first row, so only
                                // the first travel mode is read.
                                if (travellingModes.moveToNext()) {

                                    travelNameNotSel1 = travellingModes.getString(travellingModes.getColumnIndex("travelling_mode_names"));
                                    travelIdNotSel1 = travellingModes.getString(travellingModes.getColumnIndex("_id"));
                                }
                                // This runs only when rows exist. With no rows, mode_str keeps its
                                // prior value, which is null if the spinner callback never ran.
                                mode_str = travelIdNotSel1;

                                Log.e("mode_Str", "modestr=" + mode_str);
                                Log.e("sasa", "sdsd");
                            }
                            if (travellingModes != null) {
                                travellingModes.close();
                            }
                        }

                        Cursor travellingModes = db.getAllTravellingModes();
                        if (travellingModes != null) {
                            travellingModes.getCount();
                            travellingModes.close();
                        }

                        // The total sent is the text final_total_listerner last wrote into
                        // total_txt; it is not recomputed here. Coordinates are converted to text,
                        // so a missing fix is saved as "0.0".
                        long insert_daily_expense = db.daily_report(mode_str, start_jrny_str, end_jrny_str, tot_calls_str, ta_edit_str, da_edit_str, misc_edit_str, total_txt.getText().toString(), date, time, util.imei(), orderid, Oneimage, twoimage, threeimage, other_postage_str, other_telecom_str, String.valueOf(check_in_lat), String.valueOf(check_in_long), location, check_mcc_mnc_lac_cellId, hotel_rent, beat_code);
                        System.out.println("Daily expense Data count----------- " + insert_daily_expense);
                        // Uses the same orderid, date and time as the expense row. Its result is
                        // only logged and does not affect whether the submit counts as successful.
                        long img_insert_daily_expense = db.img_insert_daily_expense(Oneimage, time, util.imei(), date, orderid, twoimage, threeimage);
                        System.out.println("image Daily Expense count----------- " + img_insert_daily_expense);

                        // Success needs the expense insert to return a positive row id.
                        // Only then is the sync status recorded and the screen replaced by
                        // DashActivity.
                        if (insert_daily_expense > 0) {
                            db.insertstatusofsyncdata();
                            startActivity(new Intent(context, DashActivity.class));
                            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                            finish();
                            Toast.makeText(context, "Daily Expense Report Submitted.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "Daily Expense Report Not Submitted.", Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        // Any exception during the mode lookup or the inserts goes to
                        // SDCard_Location.SD, and no toast is shown in that case.
                        SDCard_Location.SD(e);
                    }


                } else {

                    // Field errors are set for start, end and distance. A missing DA shows only
                    // the toast.
                    if (start_jrny_str.equals("") || start_jrny_str.equals(null)) {

                        start_jrny.setError("Please fill start position");
                    }
                    if (end_jrny_str.equals("") || end_jrny_str.equals(null)) {

                        end_jrny.setError("Please fill end position");
                    }
                    if (tot_calls_str.equals("") || tot_calls_str.equals(null)) {

                        tot_calls.setError("Please fill distance");
                        if (tot_calls_str.equals("") || tot_calls_str.equals(null)) {

                            tot_calls.setError("Please fill distance");

                        }
                    }

                    // This toast is shown every time validation fails, together with any field
                    // errors set above.
                    Toast.makeText(context, "please submit all mandatory value", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Crops the image to a circle. It fills a circle on a transparent ARGB bitmap, and SRC_IN then
     * keeps only the image pixels inside that circle. The circle is centred and its radius is half
     * the height, so a 300x200 image gives centre (150,100) and radius 100, and the 50 columns on
     * each side become transparent.
     */
    public void setImage(Bitmap image) {
        if (image != null) {

            Bitmap output = Bitmap.createBitmap(image.getWidth(),
                    image.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawCircle(image.getWidth() / 2, image.getHeight() / 2,
                    image.getHeight() / 2, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(image, rect, rect, paint);
            // The slot path comes from the file field, and the circular bitmap goes to the
            // ImageView for the same slot.
            if (button_id == 1) {
                Oneimage = file.getPath().toString();
                ImageView my_image = (ImageView) findViewById(R.id.image_daily_expense);
                my_image.setImageBitmap(output);
                my_image.setVisibility(View.VISIBLE);

            }
            if (button_id == 2) {
                twoimage = file.getPath().toString();
                ImageView my_image2 = (ImageView) findViewById(R.id.image_daily_expense2);
                my_image2.setImageBitmap(output);
                my_image2.setVisibility(View.VISIBLE);

            }
            if (button_id == 3) {
                threeimage = file.getPath().toString();
                ImageView my_image3 = (ImageView) findViewById(R.id.image_daily_expense3);
                my_image3.setImageBitmap(output);
                my_image3.setVisibility(View.VISIBLE);

            }
        }


    }

    /**
     * Only the camera result decides the branch, and the request branch asks for all three
     * permissions at once.
     */
    public void showDialog1() {

        int isRExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int isWExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int isCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        // The camera opens when camera permission is granted. The request branch does not open
        // the camera itself.
        if (isCamera != PackageManager.PERMISSION_GRANTED) {

            requestCameraAndExternalPermission();
        } else {

            Camera_On();

        }
    }


    private void requestCameraAndExternalPermission() {

        ActivityCompat.requestPermissions(this, PERMISSIONS_SELFIE, REQUEST_SELFIE
        );
    }


    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {

        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);

        // The "false" result is only logged; the value is still saved with the expense.
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {

            System.out.println("no sim card");
        }

        try {

            // Any one of the three GPSTracker flags is enough to read coordinates; otherwise both
            // are set to 0.0.
            if (gps.canGetLocation || gps.isGPSEnabled || gps.isNetworkEnabled) {
                check_in_lat = gps.getLatitude();
                check_in_long = gps.getLongitude();


            } else {

                check_in_lat = 0.0;
                check_in_long = 0.0;
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    private void initData() {

        // context must be set first because DataBaseManipulate, Util and GPSTracker are all built
        // from it below.
        context = Daily_Expense.this;
        TextView header_name = (TextView) findViewById(R.id.header_text);
        header_name.setText("Daily Expenses");
        daily_report_submit = (Button) findViewById(R.id.daily_report_submitbtn);
        travel_mode = (Spinner) findViewById(R.id.travelling_mode_spinner);

        start_jrny = (EditText) findViewById(R.id.daily_start_jrny);
        end_jrny = (EditText) findViewById(R.id.daily_end_jrny);
        tot_calls = (EditText) findViewById(R.id.daily_totel_call_edit);
        ta_edit = (EditText) findViewById(R.id.daily_ta_edit);
        da_edit = (EditText) findViewById(R.id.daily_da_edit);
        other_misc = (EditText) findViewById(R.id.expense_other_miscellaneous);
        other_postage = (EditText) findViewById(R.id.expense_other_postage);
        other_telecom = (EditText) findViewById(R.id.expense_other_telecom);
        hotelrent = (EditText) findViewById(R.id.daily_hotelrent);
        total_txt = (TextView) findViewById(R.id.daily_total);
        start_jrny.requestFocus();
        visit = (AutoCompleteTextView) findViewById(R.id.visited);
        db = new DataBaseManipulate(context);
        util = new Util(context);

        image_1 = (ImageButton) findViewById(R.id.image_daily_expense);
        image_2 = (ImageButton) findViewById(R.id.image_daily_expense2);
        image_3 = (ImageButton) findViewById(R.id.image_daily_expense3);

        // Created here so that getLat_Long_Mcc_Mnc_Lac_Cellid, which onCreate calls right after
        // setSpinner, can read it.
        gps = new GPSTracker(context);

    }

    private void setSpinner() {

        // The cursor stays open because the adapter reads rows from it for as long as the spinner
        // shows them. A cursor adapter also needs an _id column, and that column supplies
        // getSelectedItemId.
        Cursor travellingModes = db.getAllTravellingModes();
        String[] from = new String[]{"travelling_mode_names", "_id"}; // database column
        int[] to = new int[]{R.id.txtDeptName}; // fields from resources

        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, travellingModes, from, to, 0);
        travel_mode.setAdapter(adapter);

        try {

            String[] allbeat = db.getallbeat();
            for (int k = 0; k < allbeat.length - 1; k++) {
            }

            // Beat names from the database become the suggestions for the visit box. If getallbeat
            // throws, the box has no adapter and offers no suggestions.
            ArrayAdapter<String> mAdapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, allbeat);
            visit.setAdapter(mAdapter1);
            // Suggestions appear after the first typed character.
            visit.setThreshold(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when the device reports no camera. Request code 100 must match the check in
     * onActivityResult, or the photo is never previewed.
     */
    public void Camera_On() {
        try {
            final PackageManager packageManager = this.getPackageManager();
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The output URI is created before the camera starts, so the photo is written into
                // mediaFile.
                fileUri = getOutputMediaFile();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private Uri getOutputMediaFile() {
        Uri uri = null;
        File myDir = null;
        try {
            // Photos go into the BaseProductAllImage folder under the public Pictures directory.
            myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

            // The file name is a timestamp to the second, so two captures in the same second use
            // the same file, and createNewFile is skipped because the file already exists.
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

            mediaFile = new File(myDir.getPath() + File.separator + timeStamp + ".jpg");
            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The authority string must match a FileProvider configured for the app, or getUriForFile
        // throws. This call is outside the try, so that exception reaches Camera_On's catch.
        uri = FileProvider.getUriForFile(Daily_Expense.this, "pritalor.patanjali.provider", mediaFile);

        return uri;
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        // Only successful captures with request code 100 are previewed. A cancelled capture leaves
        // the slot's thumbnail and path as they were.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            try {
                previewCapturedImage();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void previewCapturedImage() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at 1/8 width and height. For example, a 4000x3000 photo becomes 500x375,
            // which is 1/64 of the pixels and enough for the button thumbnail.
            options.inSampleSize = 8;
            Bitmap mBitmap = BitmapFactory.decodeFile(mediaFile.getPath(), options);

            // The slot stores the path part of the content URI from fileUri. Taking a new photo
            // for the same slot overwrites both its thumbnail and its path.
            if (button_id == 1) {
                imageone_uri = fileUri;
                image_1.setImageBitmap(mBitmap);
                Oneimage = imageone_uri.getPath();
                System.out.println("Oneimage-----------" + Oneimage);
            }
            if (button_id == 2) {
                imagetwo_uri = fileUri;
                image_2.setImageBitmap(mBitmap);
                twoimage = imagetwo_uri.getPath();
                System.out.println("twoimage-----------" + twoimage);
            }
            if (button_id == 3) {
                imagethree_uri = fileUri;
                image_3.setImageBitmap(mBitmap);
                threeimage = imagethree_uri.getPath();
                System.out.println("threeimage-----------" + threeimage);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * super.onBackPressed already finishes this screen. DashActivity is then started with the same
     * transition used after a successful submit.
     */
    @Override

    public void onBackPressed() {

        super.onBackPressed();

        startActivity(new Intent(getBaseContext(), DashActivity.class));

        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Blank fields count as 0. For example, TA 120, DA 200, blank postage, telecom 50, blank misc
     * and hotel rent 800 sum to 1170. It also writes hotel_rent, but submit reads the field again
     * before saving.
     */
    private void final_total_listerner() {

        String ta_edit = Daily_Expense.this.ta_edit.getText().toString();
        String da_edit = Daily_Expense.this.da_edit.getText().toString();
        String other_postage = Daily_Expense.this.other_postage.getText().toString();
        String other_telecom = Daily_Expense.this.other_telecom.getText().toString();
        String other_misc = Daily_Expense.this.other_misc.getText().toString();
        hotel_rent = Daily_Expense.this.hotelrent.getText().toString();

        if (ta_edit.equals("")) {
            ta_edit = "0";
        }
        if (da_edit.equals("")) {

            da_edit = "0";
        }
        if (other_postage.equals("")) {
            other_postage = "0";

        }
        if (other_telecom.equals("")) {
            other_telecom = "0";

        }
        if (other_misc.equals("")) {

            other_misc = "0";
        }
        if (hotel_rent.equals("")) {
            hotel_rent = "0";

        }
        try {
            // Sums as long. Text that Long.valueOf cannot parse, such as "12.5" or a lone "-",
            // throws, and total_txt then keeps its previous value.
            long total_amt = Long.valueOf(ta_edit) + Long.valueOf(da_edit) + Long.valueOf(other_postage) + Long.valueOf(other_telecom) + Long.valueOf(other_misc) + Long.valueOf(hotel_rent);
            total_txt.setText(String.valueOf(total_amt));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
