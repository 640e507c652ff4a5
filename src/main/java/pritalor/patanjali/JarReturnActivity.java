/*
 * Records one jar return for the retailer, beat and dealer held in preferences, then leads the
 * user through an optional photo and an optional Excel share before returning to the dashboard.
 * onCreate fills the read-only header fields and the product dropdown. Submit validates the
 * product and four count fields, inserts a row into jarReturn_TABLE and records sync status, while
 * skip jumps straight to the photo prompt. The photo prompt either checks permissions and opens
 * the camera, whose result writes the image path into tempdatastore, or moves on to the share
 * prompt. Sharing builds RetailerList.xls from today's order rows for this retailer and opens a
 * chooser; the chooser's result and a successful image update both end on DashActivity.
 */
package pritalor.patanjali;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;

public class JarReturnActivity extends AppCompatActivity {
    EditText beatName_mode_edittext,retailerName_mode_editext,distributorTown_mode_edittext;
    Button jar_return_skip_button,jar_return_submitbtn;
    /**
     * Ids and names read from preferences in onCreate; retailer_id also selects the rows that
     * sharedata exports.
     */
    String retailer_id="",beat_id="",dealer_id="",dealerName = "",retailerName = "";
    DataBaseManipulate dataBaseManipulate;
    String beat_name = "";
    AutoCompleteTextView productJarName;
    /**
     * id_product and listProductName are filled together in loadingDataForProduct and read as
     * parallel lists, so the id for a name sits at that name's index. id_retailer is not assigned
     * in this class.
     */
    List<String> id_product,id_retailer,listProductName;
    /**
     * p_name through scheme end up holding the last row read by sharedata; timeStamp names the
     * photo file, and image holds the saved photo path or "0".
     */
    String product_auto_id = "",p_name = "", p_qty = "", p_value = "",retailer = "",scheme = "",timeStamp = "",image ="",orderidForRemarks = "";
    EditText ET_qty,ET_forwarding,ET_receiving,ET_pending;
    /**
     * Raw text of the four count fields, stored in jarReturn_TABLE exactly as typed, with no
     * numeric parsing.
     */
    String quantity = "",forwarding = "",receiving = "",pending = "";
    /**
     * totalAmount is reset and summed in exportToExcel; dis stays 0.0 in this class, so the
     * sheet's discount row shows 0.0.
     */
    private Double totalAmount = 0.0,dis = 0.0;
    /**
     * Set just before sharing to the same path the workbook was written to.
     */
    private static String SYNC_FILE_PATH;

    //CAMERA METHOD
    private static final int REQUEST_SELFIE = 123;
    /**
     * These are requested together; onRequestPermissionsResult opens the camera only if every one
     * of them is granted.
     */
    private static String[] PERMISSIONS_SELFIE = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
    /**
     * Set when the camera is launched and read in onActivityResult, so it must keep its value
     * until the capture returns.
     */
    private Uri fileUri;
    private File mediaFile = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jar_return);
        dataBaseManipulate = new DataBaseManipulate(this);
        jar_return_skip_button = findViewById(R.id.jar_return_skip_button);
        jar_return_submitbtn = findViewById(R.id.jar_return_submitbtn);
        distributorTown_mode_edittext = findViewById(R.id.distributorTown_mode_edittext);
        retailerName_mode_editext = findViewById(R.id.retailerName_mode_editext);
        beatName_mode_edittext = findViewById(R.id.beatName_mode_edittext);
        productJarName = findViewById(R.id.productJarName);
        ET_qty = findViewById(R.id.ET_qty);
        ET_forwarding = findViewById(R.id.ET_forwarding);
        ET_receiving = findViewById(R.id.ET_receiving);
        ET_pending = findViewById(R.id.ET_pending);

        // The header fields are display only; their text comes from preferences and the dealer
        // lookup below.
        distributorTown_mode_edittext.setFocusable(false);
        retailerName_mode_editext.setFocusable(false);
        beatName_mode_edittext.setFocusable(false);

        //DEALER
        dealer_id = Constants.getPrefrence(this, "DEALERID");
        // dealerName stays empty when the lookup returns no row.
        Cursor dealerName1 = dataBaseManipulate.getDealerName1(dealer_id);
        if (dealerName1.getCount() > 0 && dealerName1.moveToNext()) {
            dealerName = dealerName1.getString(dealerName1.getColumnIndex("DealerName"));
        }
        dealerName1.close();

        retailerName = Constants.getPrefrence(this, "RETAILERNAME");
        retailer_id = Constants.getPrefrence(this, "RETAILERID");
        beat_id = Constants.getPrefrence(this, "BEATID");
        beat_name = Constants.getPrefrence(this, "BEATNAME");


        retailerName_mode_editext.setText(retailerName);
        distributorTown_mode_edittext.setText(dealerName);
        beatName_mode_edittext.setText(beat_name);

        loadingDataForProduct();


        // Skip saves nothing and goes straight to the photo prompt.
        jar_return_skip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickImageOnOrderBooking();
            }
        });

        jar_return_submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productSelectedName = productJarName.getEditableText().toString();

                // The typed name is checked against the products; the product_id saved below is
                // that name's, whether it was picked from the dropdown or typed in full.
                Cursor c = dataBaseManipulate.matchingProductName(productSelectedName);
                int matchCount = c.getCount();
                c.close();

                if (matchCount <= 0) {
                    Toast.makeText(JarReturnActivity.this,"Please Select Existing Product Name !",Toast.LENGTH_SHORT).show();
                }else {
                    // This works only because the two lists share one order; indexOf returns the
                    // first match, so if names repeat, the first one's id is used.
                    product_auto_id = id_product.get(listProductName.indexOf(productSelectedName));
                    quantity = ET_qty.getText().toString();
                    forwarding = ET_forwarding.getText().toString();
                    receiving = ET_receiving.getText().toString();
                    pending = ET_pending.getText().toString();


                    // The checks run in the order quantity, forwarding, receiving, pending; the
                    // first empty field shows its toast and nothing is saved. An entry of "0"
                    // passes, since only emptiness is tested.
                    if (quantity==null || quantity.isEmpty()){
                        Toast.makeText(JarReturnActivity.this,"Please fill Quantity !",Toast.LENGTH_SHORT).show();
                    }else {
                        if (forwarding==null || forwarding.isEmpty()){
                            Toast.makeText(JarReturnActivity.this,"Please fill forwarding !",Toast.LENGTH_SHORT).show();
                        }else {
                            if (receiving==null || receiving.isEmpty()){
                                Toast.makeText(JarReturnActivity.this,"Please fill receiving !",Toast.LENGTH_SHORT).show();
                            }else {
                                if (pending==null || pending.isEmpty()){
                                    Toast.makeText(JarReturnActivity.this,"Please fill pending !",Toast.LENGTH_SHORT).show();
                                }else{

                                    ContentValues cv = new ContentValues();
                                    cv.put("dealerID", dealer_id);
                                    cv.put("retailerID", retailer_id);
                                    cv.put("beatID", beat_id);

                                    cv.put("product_id", product_auto_id);

                                    cv.put("quantity", quantity);
                                    cv.put("forwarding", forwarding);
                                    cv.put("receiving", receiving);
                                    cv.put("pending", pending);

                                    cv.put("current_date", Validation.getDate());
                                    cv.put("current_time", Validation.getTime());
                                    // Links the return to the order id kept in preferences for the
                                    // current call.
                                    cv.put("order_id", Constants.getPrefrence(JarReturnActivity.this,"orderid_callwise"));

                                    // A result above zero counts as success; only then is sync
                                    // status recorded and the photo prompt shown, so a failed
                                    // insert leaves the user on the form to retry.
                                    long id = dataBaseManipulate.InsertData("jarReturn_TABLE", cv, "id");
                                    if (id > 0) {
                                        dataBaseManipulate.insertstatusofsyncdata();
                                        clickImageOnOrderBooking();
                                    } else {
                                        Toast.makeText(JarReturnActivity.this,"Data not saved !",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Both lists are read fresh from the database. The dropdown filters listProductName as the
     * user types, and the submit handler maps the chosen name back to an id through the same
     * lists.
     */
    private void loadingDataForProduct() {
        listProductName = dataBaseManipulate.getAllProductName();
        id_product = dataBaseManipulate.getAllProductID();

        // Creating adapter for the product names
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, listProductName);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to the product field
        productJarName.setAdapter(dataAdapter);
    }

    /**
     * This is the first step after submit or skip. Back and outside touches cannot dismiss the
     * dialog, so the user must pick Yes (camera) or No (share prompt).
     */
    public void clickImageOnOrderBooking() {
        final Dialog dialog = new Dialog(JarReturnActivity.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
        // Copying the window's current attributes first keeps its other settings while width,
        // height and gravity are overridden.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);

        ImageView icon = dialog.findViewById(R.id.title_icon);
        TextView textTitle = dialog.findViewById(R.id.txt_dialog_title);
        TextView textDisplay = dialog.findViewById(R.id.text_dialog);
        Button Btncancel = dialog.findViewById(R.id.btn_cancel);
        Button BtnOk = dialog.findViewById(R.id.Ok_btn);
        icon.setImageDrawable(getResources().getDrawable((R.drawable.retailer)));
        textTitle.setText("Retailer Information");
        textTitle.setText("Capture Image");
        textDisplay.setText("Do you want to capture image ?");
        Btncancel.setText("No");
        BtnOk.setText("Yes");

        // The prompt is dismissed first so it is gone before the permission request or the camera
        // takes over.
        BtnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();


                showDialog1();

            }
        });
        Btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                sharedatadialog();
            }
        });
        dialog.show();
    }


    /**
     * All three permissions must already be held for the camera to open at once. If any one is
     * missing, all three are requested, and the camera opens from onRequestPermissionsResult.
     */
    public void showDialog1() {
        // request the permissions if any of them is missing
        if (ContextCompat.checkSelfPermission(JarReturnActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(JarReturnActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(JarReturnActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraAndExternalPermission();
        } else {
            Camera_On();
        }
    }

    private void requestCameraAndExternalPermission() {
        ActivityCompat.requestPermissions(JarReturnActivity.this,
                PERMISSIONS_SELFIE, REQUEST_SELFIE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_SELFIE) {
            // An empty result array, as when the request is interrupted, counts as refused;
            // results {granted, denied, granted} also give false. On refusal nothing opens and the
            // user stays on this screen with no dialog.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                Camera_On();
            }
        }
    }

    public void Camera_On(){
        // Any exception, for example while creating the photo file, is printed and the camera is
        // not launched. The same happens on a device without a camera feature, leaving the user on
        // this screen.
        try {
            //Creating the instance of PackageManager
            PackageManager pm = getPackageManager();
            //Check if camera is available in device

            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                Intent cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes the full-size photo into the file behind this content URI;
                // request code 100 identifies its result.
                fileUri = getOutputMediaFile();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(cameraIntent, 100);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds Pictures/BaseProductAllImage/<yyyyMMddHHmmss>.jpg and creates the folder and an empty
     * file so the camera has a target. Two captures in the same second share one name, and the
     * second reuses the existing file.
     */
    private Uri getOutputMediaFile() {

        try {
            File mediaStorageDir = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "BaseProductAllImage");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            timeStamp = sdf.format(new Date());
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");

            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        // The authority must match a FileProvider declared for the app, and the file must lie
        // under a path that provider exposes, or getUriForFile throws.
        return FileProvider.getUriForFile(this, "pritalor.patanjali.provider", mediaFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the share chooser started in exportToExcel. The dashboard opens whatever the
        // result, and this activity is not finished here.
        if (requestCode == 1) {
            startActivity(new Intent(this, DashActivity.class));
        }
        // Code 100 is the camera. A cancelled capture, or any other result, saves nothing and
        // leaves the user here.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            try {
                if (fileUri != null) {
                    // This is the path part of the content URI from getOutputMediaFile, not a
                    // filesystem path.
                    image = fileUri.getPath();
                } else {
                    image = "0";
                }

                ContentValues cv_qty1 = new ContentValues();
                cv_qty1.clear();

                // The image is stored on the tempdatastore row whose temp_pro_order_id equals this
                // preference value.
                String orderid = Constants.getPrefrence(JarReturnActivity.this, "New_OrderId456");

                cv_qty1.put("image", image);

                long id = dataBaseManipulate.UpdateData("tempdatastore",
                        cv_qty1, "temp_pro_order_id",
                        orderid);
                // Only an update that changes a row leads on to the dashboard; otherwise the user
                // stays here with no message.
                if (id > 0) {
                    startActivity(new Intent(JarReturnActivity.this,DashActivity.class));
                    finish();
                    overridePendingTransition(R.anim.animation_enter_from_right,
                            R.anim.animation_leave_out_to_left);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * The second prompt, reached from No on the photo prompt. Yes builds and shares the Excel
     * file; No ends the flow on the dashboard.
     */
    public void sharedatadialog() {
        final Dialog dialog = new Dialog(JarReturnActivity.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);

        ImageView icon = dialog.findViewById(R.id.title_icon);
        TextView textTitle = dialog.findViewById(R.id.txt_dialog_title);
        TextView textDisplay = dialog.findViewById(R.id.text_dialog);
        Button Btncancel = dialog.findViewById(R.id.btn_cancel);
        Button BtnOk = dialog.findViewById(R.id.Ok_btn);
        icon.setImageDrawable(getResources().getDrawable((R.drawable.retailer)));
        textTitle.setText("Retailer Order");
        textTitle.setText("Share Data");
        textDisplay.setText("Do you want to Share Data ?");
        Btncancel.setText("No");
        BtnOk.setText("Yes");

        BtnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sharedata();
            }
        });
        // Ends the flow without sharing; finish removes this screen, so back does not return to
        // the form.
        Btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                startActivity(new Intent(JarReturnActivity.this, DashActivity.class));
                finish();
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);

            }
        });
        dialog.show();
    }

    /**
     * Reads today's rows for this retailer. The loop leaves the fields holding the last row's
     * values and the cursor past its end, which is why exportToExcel rewinds with moveToFirst
     * before writing.
     */
    public void sharedata() {
        //SHARE DATA
        String current_date = Validation.getDate();
        Cursor c21 = dataBaseManipulate.ReportRetailer(current_date, retailer_id);
        if (c21 != null) {
            try {
                if (c21.getCount() > 0) {
                    while (c21.moveToNext()) {
                        p_name = c21.getString(c21.getColumnIndex("temp_pro_child_name"));
                        p_qty = c21.getString(c21.getColumnIndex("temp_pro_qty"));
                        p_value = c21.getString(c21.getColumnIndex("temp_pro_total_value"));
                        retailer = c21.getString(c21.getColumnIndex("retailer_name"));
                        scheme = c21.getString(c21.getColumnIndex("temp_pro_scheme"));
                    }
                }
            } catch (CursorIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The same cursor is handed on, and exportToExcel closes it after writing the rows.
        exportToExcel(c21);
    }

    private void exportToExcel(Cursor cursor) {
        final String fileName = "RetailerList.xls";


        String baseDir = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        String filePath = baseDir + "/Patanjaliretailer.todo";
        File file = new File(filePath);
        // mkdirs also creates any missing parent folders.
        if (!file.isDirectory())
            file.mkdirs();


        //create a new file
        File newFile = new File(file, fileName);

        //creating a new workbook
        int rowCount = 0;
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook wwb = null;
        try {
            wwb = Workbook.createWorkbook(newFile, wbSettings);

            //create a new write sheet in workbook
            WritableSheet sheet = wwb.createSheet("MyDSR", 0);
            try {
                // Bold 10pt Times is used for the header and the total labels only; data cells use
                // the default format.
                WritableFont fontBold = new WritableFont(WritableFont.TIMES, 10);
                fontBold.setBoldStyle(WritableFont.BOLD);
                fontBold.setColour(jxl.format.Colour.BLACK);
                WritableCellFormat cellFormatBold = new WritableCellFormat(fontBold);
                cellFormatBold.setWrap(false);
                cellFormatBold.setShrinkToFit(true);

                Label retailer_name = new Label(0, 0, "RETAILER NAME", cellFormatBold);
                Label product_name = new Label(1, 0, "PRODUCT NAME", cellFormatBold);
                Label product_quantity = new Label(2, 0, "PRODUCT QUANTITY", cellFormatBold);
                Label scheme_quantity = new Label(3, 0, "SCHEME QUANTITY", cellFormatBold);
                Label amount = new Label(4, 0, "PRODUCT AMOUNT", cellFormatBold);

                sheet.addCell(retailer_name);
                sheet.addCell(product_name);
                sheet.addCell(product_quantity);
                sheet.addCell(scheme_quantity);
                sheet.addCell(amount);

                // Each of the five columns is given a width of 20 characters.
                sheet.setColumnView(0, 20);
                sheet.setColumnView(1, 20);
                sheet.setColumnView(2, 20);
                sheet.setColumnView(3, 20);
                sheet.setColumnView(4, 20);


                // Reset on each export, since the field keeps its value across calls.
                totalAmount = 0.0;
                // An empty cursor leaves only the header row, with no total rows.
                if (cursor.moveToFirst()) {


                    do {

                        String retailer_name1 = cursor.getString(cursor.getColumnIndex("retailer_name"));
                        String product_name1 = cursor.getString(cursor.getColumnIndex("temp_pro_child_name"));
                        String product_quantity1 = cursor.getString(cursor.getColumnIndex("temp_pro_qty"));
                        String scheme_quantity1 = cursor.getString(cursor.getColumnIndex("temp_pro_scheme"));
                        String amount1 = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));

                        // Row 0 is the header, so cursor position p goes to sheet row p+1; with
                        // three rows, the data lands on rows 1 to 3.
                        rowCount = cursor.getPosition() + 1;
                        sheet.addCell(new Label(0, rowCount, retailer_name1));
                        sheet.addCell(new Label(1, rowCount, product_name1));
                        sheet.addCell(new Label(2, rowCount, product_quantity1));
                        sheet.addCell(new Label(3, rowCount, scheme_quantity1));
                        sheet.addCell(new Label(4, rowCount, amount1));


                       // Each amount string is parsed and added to the running total.
                       totalAmount = totalAmount + Double.valueOf(amount1);
                    } while (cursor.moveToNext());




                    // The totals go in the three rows after the last data row, with labels in
                    // column 3 and values in column 4; with data on rows 1 to 3 they fill rows 4,
                    // 5 and 6.
                    Label TotalSale = new Label(3, rowCount + 1, "TOTAL AMOUNT", cellFormatBold);
                    Label Discount = new Label(3, rowCount + 2, "DISCOUNT VALUE", cellFormatBold);
                    Label TotalNetSale = new Label(3, rowCount + 3, "FINAL AMOUNT", cellFormatBold);
                    sheet.addCell(TotalSale);
                    sheet.addCell(Discount);
                    sheet.addCell(TotalNetSale);

                    // total rounded to two decimals
                    long h = Math.round(totalAmount * 100);
                    // For example, a total of 12.3456 gives h = 1235 and d = 12.35.
                    double d = h;
                    d = d / 100;

                    Label NetSaleValue = new Label(4, rowCount + 1, String.valueOf(d), cellFormatBold);
                    Label discountValue = new Label(4, rowCount + 2, String.valueOf(dis), cellFormatBold);
                Label TotalValue = new Label(4, rowCount + 3, String.valueOf( totalAmount - dis), cellFormatBold);
                    sheet.addCell(NetSaleValue);
                    sheet.addCell(discountValue);
                    sheet.addCell(TotalValue);
                }
                // Reached only when no WriteException occurs while adding cells.
                cursor.close();
            } catch (WriteException e) {
                // A failure while adding cells is only printed; the workbook is still written and
                // shared with whatever cells were added.
                e.printStackTrace();
            }


            // write() saves the workbook to the file and close() then releases it; a failure in
            // either skips the share.
            wwb.write();
            try {
                wwb.close();
            } catch (WriteException e) {
                e.printStackTrace();
                exportFailed();
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            exportFailed();
            return;
        }

        // Rebuilt from the same folder and file name as newFile, so it points at the workbook just
        // written.
        SYNC_FILE_PATH = Environment.getExternalStorageDirectory() + "/Patanjaliretailer.todo/" + fileName;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile(this, "pritalor.patanjali.provider", new File(SYNC_FILE_PATH));
        shareIntent.setType("application/vnd.ms-excel");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the chosen app read access to the content URI; without it the receiving app
        // cannot open the file.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 1 sends the return from the chooser to the dashboard in onActivityResult.
        startActivityForResult(Intent.createChooser(shareIntent, "Share via"), 1);
    }

    // Nothing is shared when the file could not be written; the flow ends on the dashboard, as
    // after a share.
    private void exportFailed() {
        // Unlike the dashboard paths in the dialogs, this one does not finish the activity, so
        // back returns here.
        Toast.makeText(this, "Excel file not created !", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, DashActivity.class));
    }

}
