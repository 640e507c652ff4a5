package pritalor.patanjali;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Gpsfile.GPSTracker;

/**
 * Screen for entering one day's expense: date, route, kms, allowance amounts, an allowance type
 * and up to three photos. On submit it saves a photo row and an expense row to the local database,
 * both keyed by the same orderID.
 */
public class DailyExpenseNew extends AppCompatActivity implements AdapterView.OnItemSelectedListener
{

    Calendar calendar;
    TextView header_text;
    EditText ET_date_select,ET_to_select,ET_courier,ET_misc,
            ET_from_select,ET_kms_select,ET_local_select,ET_ho_allowance,
            ET_ex_ho_allowance,ET_outstation_da,ET_daily_total;
    Button  daily_report_submitbtn;
    Spinner SP_allowance_type_select;
    String timeStamp ="";
    private static final int REQUEST_SELFIE = 123;
    private static String[] PERMISSIONS_SELFIE = { Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    private Context mContext;
    ImageButton image_1,image_2,image_3;
    List<String> id;
    GPSTracker gpsTracker;
    DataBaseManipulate dataBaseManipulate;
    String idForAllowanceType="",Oneimage="",twoimage="",threeimage="";
    /**
     * Both start at 0.0, because the chained assignment sets strlat inside strlng's initializer.
     * If reading the location throws on submit, the earlier values are kept.
     */
    Double strlat,strlng=strlat=0.0;
    private Uri fileUri;
    private int button_id;
    String orderID = "";
    File mediaFile = null;
    private Uri imageone_uri = null;
    private Uri imagetwo_uri = null;
    private Uri imagethree_uri = null;
    boolean imageone=false,imagetwo=false,imagethree=false;

    DatePickerDialog.OnDateSetListener date;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_expense_new);

        calendar = Calendar.getInstance();
        // The date field gets no keyboard focus, so a tap goes to the click listener and opens the
        // date picker instead.
        mContext = new DailyExpenseNew();

        ET_date_select              = (EditText)findViewById(R.id.ET_date_select);
        ET_date_select.setFocusable(false);
        ET_from_select              = (EditText)findViewById(R.id.ET_from_select);
        ET_to_select                = (EditText)findViewById(R.id.ET_to_select);
        ET_kms_select               = (EditText)findViewById(R.id.ET_kms_select);
        ET_local_select             = (EditText)findViewById(R.id.ET_local_select);
        ET_ho_allowance             = (EditText)findViewById(R.id.ET_ho_allowance);
        ET_ex_ho_allowance          = (EditText)findViewById(R.id.ET_ex_ho_allowance);
        ET_outstation_da            = (EditText)findViewById(R.id.ET_outstation_da);
        ET_courier                  = (EditText)findViewById(R.id.ET_courier);
        ET_misc                     = (EditText)findViewById(R.id.ET_misc);
        ET_daily_total              = (EditText)findViewById(R.id.ET_daily_total);
        header_text                 = (TextView) findViewById(R.id.header_text);
        image_1                     = (ImageButton)findViewById(R.id.image_daily_expense);
        image_2                     = (ImageButton)findViewById(R.id.image_daily_expense2);
        image_3                     = (ImageButton)findViewById(R.id.image_daily_expense3);
        daily_report_submitbtn      = (Button)findViewById(R.id.daily_report_submitbtn);
        SP_allowance_type_select    = (Spinner)findViewById(R.id.SP_allowance_type_select);
        gpsTracker                  = new GPSTracker(this);
        dataBaseManipulate          = new DataBaseManipulate(this);
        // One orderID per activity instance: 14 digits from year down to second. Every submit from
        // this instance reuses it for both the photo row and the expense row.
        orderID = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        SP_allowance_type_select.setOnItemSelectedListener(this);
        // This must run after dataBaseManipulate is created, and before any selection event reads
        // the id list it fills.
        loadingData();
        header_text.setText("Daily Expense");
        header_text.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        // The picked date is written into the shared calendar. The next picker then opens on that
        // date, and updateLabel shows it.
        date = new DatePickerDialog.OnDateSetListener()
        {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth)
            {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };


        ET_date_select.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                new DatePickerDialog(DailyExpenseNew.this, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        image_1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // button_id tells previewCapturedImage which slot gets the photo. It must be set
                // before the camera starts, because the result comes back later through
                // onActivityResult.
                button_id = 1;
                showDialog1();
                imageone = true;
            }
        });

        image_2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                button_id = 2;
                showDialog1();
                imagetwo = true;
            }
        });

        image_3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                button_id = 3;
                showDialog1();
                imagethree = true;
            }
        });

        daily_report_submitbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String str_date_feed_daily              = ET_date_select.getText().toString();
                String str_from_daily_expense           = ET_from_select.getText().toString();
                String str_to_daily_expense             = ET_to_select.getText().toString();
                String str_kms_Daily                    = ET_kms_select.getText().toString();
                String str_local_daily                  = ET_local_select.getText().toString();
                String str_ho_allowance_daily           = ET_ho_allowance.getText().toString();
                String str_ex_ho_allowance_daily        = ET_ex_ho_allowance.getText().toString();
                String str_outstation_da_daily          = ET_outstation_da.getText().toString();
                String str_courier_daily                = ET_courier.getText().toString();
                String str_misc_daily                   = ET_misc.getText().toString();
                String str_total_daily                  = ET_daily_total.getText().toString();
                try
                {
                    // Any one of these three conditions is enough to read the tracker. If none
                    // holds, the row is saved at 0.0, 0.0.
                    if (gpsTracker.canGetLocation() || gpsTracker.isGPSEnabled || gpsTracker.isNetworkEnabled)
                    {
                        strlat = gpsTracker.getLatitude();
                        strlng = gpsTracker.getLongitude();
                    }
                    else
                    {
                        strlat = 0.0;
                        strlng = 0.0;
                    }
                }catch (Exception e){e.printStackTrace();}
                // Fields are checked in screen order and only the first empty one is reported. Kms
                // and the text fields must be non-empty but are not parsed here.
                if (str_date_feed_daily!= null && !str_date_feed_daily.isEmpty())
                {
                    if (str_from_daily_expense != null && !str_from_daily_expense.isEmpty())
                    {
                        if (str_to_daily_expense != null&& !str_to_daily_expense.isEmpty())
                        {
                            if (str_kms_Daily != null && !str_kms_Daily.isEmpty())
                            {
                                if (str_local_daily != null&& !str_local_daily.isEmpty())
                                {
                                    if (str_ho_allowance_daily != null&& !str_ho_allowance_daily.isEmpty())
                                    {
                                        if (str_ex_ho_allowance_daily != null && !str_ex_ho_allowance_daily.isEmpty())
                                        {
                                            if (str_outstation_da_daily != null && !str_outstation_da_daily.isEmpty())
                                            {
                                                if (str_courier_daily != null && !str_courier_daily.isEmpty())
                                                {
                                                    if (str_misc_daily != null&& !str_misc_daily.isEmpty())
                                                    {
                                                        if (str_total_daily != null&& !str_total_daily.isEmpty())
                                                        {
                                                            ContentValues CV = new ContentValues();
                                                            CV.put("date_feed_daily",str_date_feed_daily);
                                                            CV.put("from_daily_expense",str_from_daily_expense);
                                                            CV.put("to_daily_expense",str_to_daily_expense);
                                                            CV.put("kms_daily",str_kms_Daily);
                                                            CV.put("local_daily",str_local_daily);
                                                            CV.put("ho_allowance_daily",str_ho_allowance_daily);
                                                            CV.put("ex_ho_allowance_daily",str_ex_ho_allowance_daily);
                                                            CV.put("outstation_daily",str_outstation_da_daily);
                                                            CV.put("courier_daily",str_courier_daily);
                                                            CV.put("misc_daily",str_misc_daily);
                                                            CV.put("total_daily",str_total_daily);
                                                            CV.put("allowance_type_id",idForAllowanceType);
                                                            CV.put("current_date_daily",Validation.getDate());
                                                            CV.put("current_time_daily",Validation.getTime());
                                                            // These are stored as Doubles, unlike the other
                                                            // columns, which are stored as strings.
                                                            CV.put("str_lat_daily",strlat);
                                                            CV.put("str_lng_daily",strlng);
                                                            // A slot with no photo is saved as an empty string.
                                                            CV.put("imageFirst_daily",Oneimage);
                                                            CV.put("imageSecond_daily",twoimage);
                                                            CV.put("imageThird_daily",threeimage);
                                                            CV.put("orderid",orderID);
                                                            CV.put("userid",Constants.getPrefrence(DailyExpenseNew.this,"User_id"));
                                                            CV.put("mcc_mnc_daily",Constants.getMcc_Mnc_Lac_CellId(DailyExpenseNew.this));

                                                            //************  For Allowance Image ********************//
                                                            ContentValues CVIMAGE = new ContentValues();
                                                            CVIMAGE.put("image_firstImage", Oneimage);
                                                            CVIMAGE.put("image_secondImage", twoimage);
                                                            CVIMAGE.put("image_thirdImage", threeimage);
                                                            CVIMAGE.put("image_date", Validation.getDate());
                                                            CVIMAGE.put("image_orderID", orderID);
                                                            CVIMAGE.put("image_userid", Constants.getPrefrence(DailyExpenseNew.this, "User_id"));
                                                            CVIMAGE.put("image_current_time", Validation.getTime());

                                                            // The photo row is inserted before the expense row,
                                                            // even when no photo was taken.
                                                            // insertstatusofsyncdata runs once after each
                                                            // successful insert, so it can run twice per submit.
                                                            Long chk_id = dataBaseManipulate.InsertData("dailyExpenseImageNewTable",CVIMAGE, "id");
                                                            if(chk_id > 0)
                                                            {
                                                                Toast.makeText(DailyExpenseNew.this,"Data saved successfully",Toast.LENGTH_SHORT).show();
                                                                dataBaseManipulate.insertstatusofsyncdata();
                                                            }
                                                            Long id = dataBaseManipulate.InsertData("dailyExpenseNewTable",CV, "id");
                                                            // The user is sent to DashActivity only when the
                                                            // expense row was inserted. This activity is not
                                                            // finished here, so it stays on the back stack.
                                                            if(id > 0)
                                                            {
                                                                dataBaseManipulate.insertstatusofsyncdata();
                                                                Snackbar.make(findViewById(android.R.id.content), "Data Saved Successfully", Snackbar.LENGTH_SHORT).show();
                                                                Intent i= new Intent(DailyExpenseNew.this,DashActivity.class);

                                                                startActivity(i);
                                                            }

                                                        }
                                                        else
                                                        {
                                                            Toast.makeText(DailyExpenseNew.this,"Total field cannot be empty!",Toast.LENGTH_SHORT).show();
                                                        }

                                                    }
                                                    else
                                                    {
                                                        Toast.makeText(DailyExpenseNew.this, "Please fill Misc!", Toast.LENGTH_SHORT).show();
                                                    }

                                                }
                                                else
                                                {
                                                    Toast.makeText(DailyExpenseNew.this, "Please fill Courier!", Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                            else
                                            {
                                                Toast.makeText(DailyExpenseNew.this, "Please fill Out Station!", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                        else
                                        {
                                            Toast.makeText(DailyExpenseNew.this, "Please fill Ex H.O. Allowance!", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                    else
                                    {
                                        Toast.makeText(DailyExpenseNew.this, "Please fill H.O. Allowance!", Toast.LENGTH_SHORT).show();
                                    }

                                }
                                else
                                {
                                    Toast.makeText(DailyExpenseNew.this, "Please fill Local!", Toast.LENGTH_SHORT).show();
                                }

                            }
                            else
                            {
                                Toast.makeText(DailyExpenseNew.this, "Please fill Kms!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(DailyExpenseNew.this, "Please fill To!", Toast.LENGTH_SHORT).show();
                        }

                    }
                    else
                    {
                        Toast.makeText(DailyExpenseNew.this, "Please fill From!", Toast.LENGTH_SHORT).show();
                    }

                }
                else
                {
                    Toast.makeText(DailyExpenseNew.this, "Please Select Date!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Six amount fields each recompute the total whenever they change. Kms is not part of the
        // total, and the total field has no watcher of its own, so typing into it does not loop
        // back.
        ET_ho_allowance.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                ET_daily_total.setText(addAllCalculateValue());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {}

            @Override
            public void afterTextChanged(Editable s)
            {}
        });

        ET_ex_ho_allowance.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                ET_daily_total.setText(addAllCalculateValue());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {}

            @Override
            public void afterTextChanged(Editable s)
            {}
        });

        ET_local_select.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                ET_daily_total.setText(addAllCalculateValue());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        ET_outstation_da.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                ET_daily_total.setText(addAllCalculateValue());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        ET_courier.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                ET_daily_total.setText(addAllCalculateValue());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        ET_misc.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                ET_daily_total.setText(addAllCalculateValue());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    private void updateLabel()
    {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device locale is. The saved date is always
        // in yyyy-MM-dd form.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        ET_date_select.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Opens the system camera so it writes into a new file under the app's provider. Request code
     * 100 must match the check in onActivityResult. On a device without a camera nothing happens.
     */
    public void Camera_On()
    {
        try
        {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
            {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                fileUri = getOutputMediaFile();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, 100);
            }
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Creates Pictures/BaseProductAllImage/<yyyyMMddHHmmss>.jpg in public storage and returns a
     * content URI for it. Two captures within the same second get the same file name. The
     * authority string must match the provider declared for this app.
     */
    private Uri getOutputMediaFile()
    {
        try
        {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
            timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // mediaFile is kept in a field because previewCapturedImage decodes the file from here
            // after the camera returns.
            mediaFile = new File(mediaStorageDir.getPath() + File.separator+timeStamp+".jpg");
            if (!mediaFile.exists())
            {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        }catch (Exception e){e.printStackTrace();}
        return FileProvider.getUriForFile(this,"pritalor.patanjali.provider",mediaFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only results from the camera launched by Camera_On are handled. A cancelled capture
        // leaves the slot unchanged.
        if (requestCode == 100)
        {
            if (resultCode == RESULT_OK)
            {
                try
                {
                    previewCapturedImage();
                }catch (Exception e){e.printStackTrace();}

            }
        }

    }
    /**
     * Shows the captured photo on the button chosen by button_id and records it for saving. The
     * saved value is the path part of the content URI, not mediaFile's filesystem path.
     */
    private void previewCapturedImage()
    {
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at 1/8 width and 1/8 height, which is 1/64 of the pixels. For example, a
            // 4000x3000 photo becomes 500x375. This keeps three previews small in memory.
            options.inSampleSize = 8;
            final Bitmap bitmap = BitmapFactory.decodeFile(mediaFile.getPath(),options);
            if(button_id==1){
                imageone_uri = fileUri;
                image_1.setImageBitmap(bitmap);
                Oneimage = imageone_uri.getPath();
                System.out.println("Oneimage-----------"+Oneimage);
            }
            if(button_id==2){

                imagetwo_uri = fileUri;
                image_2.setImageBitmap(bitmap);
                twoimage = imagetwo_uri.getPath();
                System.out.println("twoimage-----------"+twoimage);
            }
            if(button_id==3){

                imagethree_uri = fileUri;
                image_3.setImageBitmap(bitmap);
                threeimage = imagethree_uri.getPath();
                System.out.println("threeimage-----------"+threeimage);
            }

        }catch (NullPointerException e){e.printStackTrace();}
    }

    /**
     * The permission request is made when the camera permission is denied. Otherwise the camera
     * is launched directly.
     */
    public void showDialog1()
    {
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraAndExternalPermission();
        }
        else
        {
            Camera_On();
        }

    }
    private void requestCameraAndExternalPermission()
    {
        ActivityCompat.requestPermissions(this,PERMISSIONS_SELFIE,REQUEST_SELFIE);
    }
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    /**
     * super.onBackPressed already finishes this screen. DashActivity is then started with the exit
     * animation.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent i = new Intent(getBaseContext(), DashActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * The spinner labels and the id list come from two separate queries. onItemSelected relies on
     * both lists having the same order and length.
     */
    private void loadingData()
    {
        List<String> categoriesforspinner = dataBaseManipulate.getAllTravelMode();
        id = dataBaseManipulate.getAllTravelModeID();
        ArrayAdapter<String> dataAdapterforspinner = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, categoriesforspinner);
        dataAdapterforspinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SP_allowance_type_select.setAdapter(dataAdapterforspinner);
    }

    /**Total all text value calculate; if any field fails to parse, an empty total is returned **/
    public String addAllCalculateValue()
    {
        // Each field starts at 0.0, so an empty field adds nothing. For example, H.O. 100 and Misc
        // 50.5 with the rest empty gives 150.5.
        Double hoallow=0.0,exhoallow=0.0,localall=0.0,outstationall=0.0,courierall=0.0,miscall=0.0;
        try
        {
            hoallow = Double.valueOf(!ET_ho_allowance.getText().toString().isEmpty()?ET_ho_allowance.getText().toString():"0.0");
            exhoallow = Double.valueOf(!ET_ex_ho_allowance.getText().toString().isEmpty() ? ET_ex_ho_allowance.getText().toString():"0.0");
            outstationall = Double.valueOf(!ET_outstation_da.getText().toString().isEmpty() ? ET_outstation_da.getText().toString() : "0.0");
            courierall = Double.valueOf(!ET_courier.getText().toString().isEmpty() ? ET_courier.getText().toString() : "0.0");
            miscall = Double.valueOf(!ET_misc.getText().toString().isEmpty() ? ET_misc.getText().toString() : "0.0");
            localall = Double.valueOf(!ET_local_select.getText().toString().isEmpty() ? ET_local_select.getText().toString() : "0.0");
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
            return "";
        }
        Double finalTotal =  hoallow+exhoallow+outstationall+courierall+miscall+localall ;
        // "#.##" rounds to at most two decimals and drops trailing zeros, so 20.0 shows as "20".
        // The decimal separator follows the device's default locale.
        DecimalFormat df = new DecimalFormat("#.##");
        return String.valueOf(df.format(finalTotal));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The listener is attached only to the allowance spinner, but the view id is checked
        // anyway. The position indexes the id list that loadingData filled.
        switch (parent.getId())
        {
            case R.id.SP_allowance_type_select:
                // If no item is ever selected, idForAllowanceType stays empty and is saved that
                // way.
                idForAllowanceType= DailyExpenseNew.this.id.get(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
