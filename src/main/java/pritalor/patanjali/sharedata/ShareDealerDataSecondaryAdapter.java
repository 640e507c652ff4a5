/*
 * Binds the dealer names shown by ShareDealerDataSecondary to list rows. When a name is tapped, it
 * exports that dealer's report rows for the current date to an .xls file and shares it through
 * WhatsApp. A tap reads the dealer id from the activity's static lists by row position, so those
 * lists must stay in the same order as the names given here. The export runs sharedata and then
 * exportToExcel, which writes five columns including case and piece quantities, closes the cursor
 * and starts the share intent from the hosting activity.
 */
package pritalor.patanjali.sharedata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class ShareDealerDataSecondaryAdapter extends BaseAdapter  {


    /**
     * Holds the activity's own name list by reference, so refills made by prepareListData show
     * once the list is bound again.
     */
    private ArrayList<String> _dealername_list;
    /**
     * Typed as Activity rather than Context because the share intent is started with
     * startActivityForResult.
     */
    private Activity _context;
    private String date, value, value_to,retailer,c_qty,p_qty,p_value,p_name,per;
    private static String SYNC_FILE_PATH;
    /**
     * Sum of the amount column; exportToExcel resets it at the start of each export.
     */
    private Double totalAmount = 0.00;
    DataBaseManipulate db;

    public ShareDealerDataSecondaryAdapter(Activity context,
                                           ArrayList<String> item) {
        this._context = context;
        this._dealername_list = item;
        // Opens its own database helper, separate from the activity's.
        db = new DataBaseManipulate(_context);
    }

    @Override
    public int getCount() {
        return _dealername_list.size();
    }

    @Override
    public Object getItem(int position) {
        return _dealername_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewPlaceHolder viewPlaceHolder = null;
        // Inflates a new row only when no view is offered for reuse; a reused view already carries
        // its holder in its tag.
        if (view == null) {
            viewPlaceHolder = new ViewPlaceHolder();
            LayoutInflater layoutInflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.common_adapter_list, parent,
                    false);
            view.setTag(viewPlaceHolder);

        } else {
            viewPlaceHolder = (ViewPlaceHolder) view.getTag();
        }

        // The TextView is looked up on every bind, including for reused views.
        viewPlaceHolder.dealer_name = (TextView) view
                .findViewById(R.id.listview_text);


        viewPlaceHolder.dealer_name.setText(_dealername_list.get(position));
        // Shows the notice when the last row is bound and the list has at least eight names. With
        // 10 names it fires at position 9; with 5 names it never fires. It can show again each
        // time that row is rebound.
        if (position == _dealername_list.size() - 1 && position >= 7) {

            ToastMessage.getInstance(_context).showSmallMessage("No More Dealer !!");
        }
        viewPlaceHolder.dealer_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // position indexes the activity's static lists, which prepareListData fills in
                // step with the names shown here.
                String d_id = ShareDealerDataSecondary.getDealerId(position);
                String d_div = ShareDealerDataSecondary.getDealerDivision(position);
                String p_div = ShareDealerDataSecondary.getProductDivision(position);

                // An empty id skips the export.
                if (!d_id.equals("")) {
                    sharedata(d_id);

                }
            }
        });
        return view;
    }

    /**
     * Holds the row's TextView and is stored in the row view's tag.
     */
    public static class ViewPlaceHolder {
        TextView dealer_name;
    }

    /**
     * Queries the dealer's report rows for the date from Validation.getDate. The loop leaves only
     * the last row's values in the fields and the cursor past its end; exportToExcel rewinds with
     * moveToFirst.
     */
    public void sharedata(final String dealer_id) {
        Cursor dr = null;

        String date;
        date = Validation.getDate();
        dr = db.ReportDealer(date, dealer_id);

        if (dr != null) {


            try {
                if (dr.getCount()>0)
                {

                    while (dr.moveToNext()) {
                        p_name = dr.getString(dr.getColumnIndex("temp_pro_child_name"));
                        c_qty = dr.getString(dr.getColumnIndex("temp_pro_qty"));
                        p_qty= dr.getString(dr.getColumnIndex("temp_pro_pcs_qty"));
                        p_value = dr.getString(dr.getColumnIndex("temp_pro_total_value"));
                        retailer = dr.getString(dr.getColumnIndex("retailer_name"));

                    }
                }
            } catch (CursorIndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            catch (Exception e)
            {
                e.printStackTrace();
            }


        }
        // With no rows, the file holds only headers and is still shared.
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
            // mkdirs creates missing parent folders too; if it fails, createWorkbook raises the
            // IOException handled below.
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

                Label header1 = new Label(0, 0, "RETAILER NAME", headerFormat);
                Label header2 = new Label(1, 0, "PRODUCT NAME", headerFormat);
                // Columns 2 and 3 take the case and piece quantities read from temp_pro_qty and
                // temp_pro_pcs_qty.
                Label header3 = new Label(2, 0, "PRODUCT CASE QUANTITY", headerFormat);
                Label header4 = new Label(3, 0, "PRODUCT PIECE QUANTITY", headerFormat);
                Label header5 = new Label(4, 0, "PRODUCT AMOUNT", headerFormat);

                sheet.addCell(header1);
                sheet.addCell(header2);
                sheet.addCell(header3);
                sheet.addCell(header4);
                sheet.addCell(header5);

                // Widths are in characters, so each column is 20 characters wide.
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
                        String per = dr.getString(dr.getColumnIndex("temp_pro_qty"));
                        String pcs = dr.getString(dr.getColumnIndex("temp_pro_pcs_qty"));
                        String pamt = dr.getString(dr.getColumnIndex("temp_pro_total_value"));

                        int j = dr.getPosition() + 1; //sheet row for this cursor row, below the header
                        Label Column1 = new Label(0, j, name);
                        Label Column2 = new Label(1, j, pname);
                        Label Column3 = new Label(2, j, per);
                        Label Column4 = new Label(3, j, pcs);
                        Label Column5 = new Label(4, j, pamt);


                        sheet.addCell(Column1);
                        sheet.addCell(Column2);
                        sheet.addCell(Column3);
                        sheet.addCell(Column4);
                        sheet.addCell(Column5);
                        // A null or non-numeric amount throws out of the method, as only
                        // WriteException and IOException are caught; the finally block still
                        // closes the cursor.
                        totalAmount = totalAmount + Double.valueOf(pamt);

                    } while (dr.moveToNext());
                    // The cursor is past the last row here. With 4 data rows (sheet rows 1 to 4),
                    // k is 5: the label goes in column 3 and the total in column 4 of that row.
                    int k = dr.getPosition() + 1;
                    Label totalLabel = new Label(3, k, "TOTAL AMOUNT", headerFormat);
                    sheet.addCell(totalLabel);
                    // Rounds to two decimals: 23.678 becomes 2367.8, rounds to 2368, and divides
                    // back to 23.68.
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

            // Both write and close can throw IOException, which goes to the outer catch and shows
            // the failure toast.
            workbook.write();
            try {
                workbook.close();
            } catch (WriteException e) {
                e.printStackTrace();
                Toast.makeText(_context, "Excel file not created !", Toast.LENGTH_SHORT).show();
                return;
            }

        } catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(_context, "Excel file not created !", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            // Runs on every path, including the early returns.
            if (dr != null) {
                dr.close();
            }
        }
        SYNC_FILE_PATH = Environment.getExternalStorageDirectory()+"/dsrretailer.todo/"+filename;
        Intent share = new Intent();
        // The authority must match a FileProvider declared for the app that covers this path, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(_context, "pritalor.patanjali.provider", new File(SYNC_FILE_PATH));
        share.setAction(Intent.ACTION_SEND);
        share.setType("application/vnd.ms-excel");
        share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("application/vnd.ms-excel");

        // Sharing is limited to WhatsApp; when it is absent the user is told, and DashActivity
        // starts on top of the current screen.
        boolean installed = isPackageInstalled("com.whatsapp", _context);
        if (installed) {
            //The below line is used for sharing particular application
            share.setPackage("com.whatsapp");
            // Request code 1 delivers the result to the hosting activity's onActivityResult, not
            // to this adapter.
            _context.startActivityForResult(share, 1);

        } else {
            Toast.makeText(_context, "Please Install Whatsapp", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(_context, DashActivity.class);
            _context.startActivity(i);
        }
    }


    /**
     * NameNotFoundException from getPackageInfo means the package is absent, which maps to false.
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
