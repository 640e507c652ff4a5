/*
 * Lists dealers from the local database with a live name filter. For a chosen dealer, it builds an
 * .xls sheet of that dealer's report rows for the current date and hands it to WhatsApp through a
 * FileProvider URI. onCreate binds the views and fills four parallel lists; three of them are
 * static so the adapter can look up a dealer's id and divisions by list position. Each change to
 * the filter text re-queries the database and rebuilds the adapter. The export path runs sharedata
 * and then exportToExcel, which writes the file, closes the cursor and starts the share intent.
 */
package pritalor.patanjali.sharedata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class ShareDealerDataSecondary extends Activity
{


    /**
     * Search box whose whole text is passed to the dealer query on every change.
     */
    EditText filterdealer;
    private ListView listview;
    private Context mContext;
    private ShareDealerDataSecondaryAdapter dealer_adapter;
    private DataBaseManipulate db;
    private TextView info_text;
    /**
     * Names shown in the list; index i here matches index i of the three static lists below.
     */
    public ArrayList<String> Dealer_namearray;
    public static ArrayList<String> Dealer_dealer_division;
    public static ArrayList<String> Dealer_product_division;
    /**
     * Static so ShareDealerDataSecondaryAdapter can read ids by row position through getDealerId;
     * initData replaces it with a new list on each onCreate.
     */
    public static ArrayList<String> Dealer_idarray;

    String d_name = "";
    Context mCtx;

    /**
     * Full path of the last exported workbook, rebuilt from the storage root before every share.
     */
    private static String SYNC_FILE_PATH;
    private String value, value_to, date,retailer,p_qty,p_value,p_name,per ;
    /**
     * Running sum of the amount column; exportToExcel resets it to zero before each export.
     */
    private Double totalAmount = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_call_wise_dealer_2);
        // initData must run first: prepareListData needs db and the lists it creates, and the
        // watcher below needs filterdealer.
        initData();
        // Fills the lists with an empty filter before the visibility check below reads their size.
        prepareListData("");
        filterdealer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try
                {
                    // Each change re-queries with the full current text and replaces the adapter;
                    // an exception here is only logged, so typing keeps working.
                    prepareListData(s.toString());
                    setDealers();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Visibility is chosen once from the initial list; later filtering only swaps the adapter
        // and leaves these views as set here.
        if (Dealer_namearray.size() == 0) {
            info_text.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            info_text.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            setDealers();
        }

    }

    /**
     * Clears and refills the name, id and division lists in the same loop, so index i in each refers
     * to the same dealer row.
     */
    private void prepareListData(String name) {
        Dealer_namearray.clear();
        Dealer_idarray.clear();
        Dealer_dealer_division.clear();
        Dealer_product_division.clear();
        // A cursor with no rows leaves all four lists empty, which the adapter then shows as an
        // empty list.
        Cursor cursor = db.getAllsearchDealers(name);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    String d_id = cursor.getString(cursor
                            .getColumnIndex("_id"));
                    d_name = cursor.getString(cursor
                            .getColumnIndex("DealerName"));
                    String dealer_div = cursor.getString(cursor
                            .getColumnIndex("dealer_division"));
                    String product_div = cursor.getString(cursor
                            .getColumnIndex("product_division"));

                    Dealer_dealer_division.add(dealer_div);
                    Dealer_product_division.add(product_div);
                    Dealer_namearray.add(d_name);
                    Dealer_idarray.add(d_id);
                } while (cursor.moveToNext());
            }
        }
        // The cursor is closed whether or not any rows were read.
        if (cursor != null)
            cursor.close();
    }
    @Override
    public void onBackPressed() {
        // Goes back by starting DashActivity explicitly and finishing this screen, instead of
        // returning through the back stack.
        Intent i = new Intent(mContext, DashActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }

    //here both are static so you can access from every where in project
    public static String getDealerId(int position) {
        return Dealer_idarray.get(position);
    }

    /**
     * Reads the same position as getDealerId, relying on prepareListData filling both lists in
     * step.
     */
    public static String getDealerDivision(int position) {
        return Dealer_dealer_division.get(position);
    }

    public static String getProductDivision(int position) {
        return Dealer_product_division.get(position);
    }


    private void initData()
    {
        mContext=this;
        // One database helper serves both the dealer search query and the report query in
        // sharedata.
        db = new DataBaseManipulate(mContext);
        // New lists are created on each onCreate, and the static ones are replaced too, so the
        // adapter always reads the lists of the latest instance.
        Dealer_namearray = new ArrayList<>();
        Dealer_idarray = new ArrayList<>();
        Dealer_dealer_division = new ArrayList<>();
        Dealer_product_division = new ArrayList<>();

        filterdealer = (EditText) findViewById(R.id.editdealer);
        listview = (ListView) findViewById(R.id.dealerlistview);
        info_text = (TextView) findViewById(R.id.dealerinfoText);


    }
    private void setDealers() {
        // Only the second setting stays in effect, so the list's descendants are blocked from
        // taking focus.
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Each call builds a new adapter over the same Dealer_namearray object, so the names just
        // refilled by prepareListData appear.
        dealer_adapter = new ShareDealerDataSecondaryAdapter(this,Dealer_namearray);
        listview.setAdapter(dealer_adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the device clock is not set automatically, a dialog from Variables is shown on
        // every resume.
        if(Variables.isTimeAutomatic(this)){
        } else {
            Variables.dialogAutomaticDateTime(this);
        }
    }
    /**
     * Queries this dealer's report rows for the date given by Validation.getDate. The loop walks
     * the cursor past its last row and leaves only the final row's values in the fields;
     * exportToExcel rewinds with moveToFirst before writing.
     */
    public void sharedata (final String dealer_id)
    {
        Cursor dr = null;

        String date;
        date =  Validation.getDate();
        dr = db.ReportDealer(date, dealer_id);

        if (dr != null) {

            try {
                if (dr.getCount()>0)
                {

                    while (dr.moveToNext()) {
                        p_name = dr.getString(dr.getColumnIndex("temp_pro_child_name"));
                        p_qty = dr.getString(dr.getColumnIndex("temp_pro_qty"));
                        p_value = dr.getString(dr.getColumnIndex("temp_pro_total_value"));
                        retailer = dr.getString(dr.getColumnIndex("retailer_name"));

                    }
                }
            } catch (CursorIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With an empty cursor, the file holds only the header row and is still shared.
        exportToExcel(dr);
    }

    private void exportToExcel(Cursor dr) {
        totalAmount=0.00;
        String ExcelFileName = "RetailerList";

        String filename = ExcelFileName + ".xls";

        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();

        String dir = storage + "/dsrretailer.todo";


        File f = new File(dir);
        if (f.isDirectory()) {
        } else {
            // mkdirs also creates missing parent folders; its result is not checked, so a failure
            // appears as the IOException from createWorkbook.
            f.mkdirs();
        }

        File file = new File(f, filename);

        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(new Locale("en", "EN"));

        WritableWorkbook workbook;


        try {
            workbook = Workbook.createWorkbook(file, wbSettings);

            WritableSheet sheet = workbook.createSheet("MyDSR", 0);
            try {


                WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
                headerFont.setBoldStyle(WritableFont.BOLD);
                headerFont.setColour(Colour.BLACK);

                WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
                headerFormat.setWrap(false);
                headerFormat.setShrinkToFit(true);

                // Row 0 holds the five headers; data rows start at row 1.
                Label header1 = new Label(0, 0, "RETAILER NAME", headerFormat);
                Label header2 = new Label(1, 0, "PRODUCT NAME", headerFormat);
                Label header3 = new Label(2, 0, "PRODUCT QUANTITY", headerFormat);
                Label header4 = new Label(3, 0, "SCHEME QUANTITY", headerFormat);
                Label header5 = new Label(4, 0, "PRODUCT AMOUNT", headerFormat);

                sheet.addCell(header1);
                sheet.addCell(header2);
                sheet.addCell(header3);
                sheet.addCell(header4);
                sheet.addCell(header5);

                // jxl widths are in characters, so each of the five columns is 20 characters wide.
                sheet.setColumnView(0, 20);
                sheet.setColumnView(1, 20);
                sheet.setColumnView(2, 20);
                sheet.setColumnView(3, 20);
                sheet.setColumnView(4, 20);
                if (dr.moveToFirst()) {
                    //Next, loop through database rows and add stuff to Excel sheet
                    do {
                        String name = dr.getString(dr.getColumnIndex("retailer_name"));
                        String pname = dr.getString(dr.getColumnIndex("temp_pro_child_name"));
                        String pqty = dr.getString(dr.getColumnIndex("temp_pro_qty"));
                        String pamt = dr.getString(dr.getColumnIndex("temp_pro_total_value"));

                        int j = dr.getPosition() + 1; //sheet row for this cursor row, below the header
                        Label Column1 = new Label(0, j, name);
                        Label Column2 = new Label(1, j, pname);
                        Label Column3 = new Label(2, j, pqty);
                        // The amount goes to column 4 under PRODUCT AMOUNT; column 3 gets no cell
                        // in data rows.
                        Label Column4 = new Label(4, j, pamt);

                        sheet.addCell(Column1);
                        sheet.addCell(Column2);
                        sheet.addCell(Column3);
                        sheet.addCell(Column4);

                        // A null or non-numeric amount throws here and leaves the method, since
                        // only WriteException and IOException are caught; the finally block still
                        // closes the cursor.
                        totalAmount = totalAmount + Double.valueOf(pamt);

                    } while (dr.moveToNext());

                    // After the loop the cursor sits past the last row, so its position equals the
                    // row count. For example, 3 rows sit at positions 0 to 2 (sheet rows 1 to 3),
                    // so k is 4, the row just below the data.
                    int k = dr.getPosition() + 1;
                    Label totalLabel = new Label(3, k, "TOTAL AMOUNT", headerFormat);
                    sheet.addCell(totalLabel);
                    // Rounds to two decimals: 10.456 becomes 1045.6, rounds to 1046, and divides
                    // back to 10.46.
                    long total = Math.round(totalAmount * 100);
                    double tot = total;
                    double finaltot = tot / 100;
                    Label Column5 = new Label(4, k, String.valueOf(finaltot), headerFormat);
                    sheet.addCell(Column5);
                }

                //Close the cursor
                dr.close();
            } catch (WriteException e) {
                e.printStackTrace();
            }

            // write must come before close; an IOException from either goes to the outer catch and
            // shows the failure toast.
            workbook.write();
            try {
                workbook.close();
            } catch (WriteException e) {
                e.printStackTrace();
                Toast.makeText(this, "Excel file not created !", Toast.LENGTH_SHORT).show();
                return;
            }

        } catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Excel file not created !", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            // Runs on every path, including both early returns, so the cursor is closed even when
            // writing fails.
            if (dr != null) {
                dr.close();
            }
        }
        // Same file as the one just written, with the path rebuilt from the storage root.
        SYNC_FILE_PATH = Environment.getExternalStorageDirectory()+"/dsrretailer.todo/"+filename;
        Intent share = new Intent();
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under a path it exposes, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "pritalor.patanjali.provider", new File(SYNC_FILE_PATH));
        share.setAction(Intent.ACTION_SEND);
        share.setType("application/vnd.ms-excel");
        share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding storage permission itself.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("application/vnd.ms-excel");
        // Sharing targets WhatsApp only; without it the user sees a message and DashActivity
        // starts, while this activity is not finished.
        boolean installed = isPackageInstalled("com.whatsapp", mContext);
        if (installed) {
            //The below line is used for sharing particular application
            share.setPackage("com.whatsapp");
            // Request code 1 is returned to this activity's onActivityResult when the share screen
            // closes.
            startActivityForResult(share, 1);

        } else {
            Toast.makeText(mContext, "Please Install Whatsapp", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(mContext, DashActivity.class);
            startActivity(i);
        }
    }



    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, and that case
     * maps to false.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
