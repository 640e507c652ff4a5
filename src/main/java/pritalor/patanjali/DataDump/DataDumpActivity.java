/*
 * Lets the user share, from the com.whatsapp package, a monthly sync text file, a copy of the
 * database at the external storage root, or both. onCreate binds the views through initialize,
 * unchecks both boxes and sets a click handler that picks one of three share methods by which
 * boxes are checked. Each share method turns file paths into FileProvider content URIs, grants
 * read access and opens a chooser limited to that package, or shows a toast when it is not
 * installed. Pressing back returns to DashActivity.
 */
package pritalor.patanjali.DataDump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.R;

public class DataDumpActivity extends Activity
{

    CheckBox mSendFileCheckbox, mSendDatabaseCheckbox;
    Button mSubmitButton;
    /**
     * Set in onCreate before the click listener exists; shareUri and every share method depend on
     * it being non-null.
     */
    Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_datadumpactivity);
        initialize();

        // Both boxes start unchecked, so pressing submit before choosing anything matches no
        // branch and does nothing.
        mSendDatabaseCheckbox.setChecked(false);
        mSendFileCheckbox.setChecked(false);

        context = this;
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The both-checked case must be tested first; otherwise the single-box branches
                // below would take it and send only one file.
                if(mSendDatabaseCheckbox.isChecked()&&mSendFileCheckbox.isChecked())
                {
                    // The database branches go ahead only when this returns "true" in any letter
                    // case; any other value makes the click do nothing, with no message.
                    if (Constants.backupDatabase().equalsIgnoreCase("true")) {

                        File sd = Environment.getExternalStorageDirectory();
                        File data = Environment.getDataDirectory();
                        File currentDBPath = new File(data, "//data//pritalor.patanjali//databases//baseproduct.objSqliteDB");
                        String DATABASE_NAME = "baseproduct.objSqliteDB";
                        // The shared copy is this file at the external storage root, not the path
                        // under the data directory.
                        File backupDB = new File(sd, DATABASE_NAME);

                        Calendar c = Calendar.getInstance();
                        // "yyyyMM" gives four year digits then two month digits, e.g. month 06
                        // gives a name ending in "06sync.txt", so every click in one month points
                        // at the same file.
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
                        String formattedDate = df.format(c.getTime());

                        File theDir = new File(Environment.getExternalStorageDirectory() + "/BaseProductData");
                        // mkdir creates only this last folder level, and its result is not
                        // checked.
                        if (!theDir.exists()) {
                            theDir.mkdir();
                        }
                        File file = null;
                        file = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + formattedDate + "sync.txt");
                        // The database copy must exist for anything to be sent; the text file's
                        // existence is not checked before sharing.
                        if (backupDB.exists()) {
                            shareImageAndTextData4("sync", file.getAbsolutePath(), "hello", "sir", backupDB.getAbsolutePath());
                        }
                    }
                }
                else if(mSendFileCheckbox.isChecked())
                {
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
                    String formattedDate = df.format(c.getTime());

                    File theDir = new File(Environment.getExternalStorageDirectory() + "/BaseProductData");
                    if (!theDir.exists()) {
                        theDir.mkdir();
                    }
                    File file = null;
                    file = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + formattedDate + "sync.txt");

                    // Only the second argument becomes the attachment; the text file path is
                    // passed as built.
                    shareImageAndTextData("sync", file.getAbsolutePath(), "hello", "sir");
                }
                else if(mSendDatabaseCheckbox.isChecked())
                {
                    if (Constants.backupDatabase().equalsIgnoreCase("true")) {

                        File sd = Environment.getExternalStorageDirectory();
                        File data = Environment.getDataDirectory();
                        File currentDBPath = new File(data, "//data//pritalor.patanjali//databases//baseproduct.objSqliteDB");
                        String DATABASE_NAME = "baseproduct.objSqliteDB";
                        File backupDB = new File(sd, DATABASE_NAME);
                        if (backupDB.exists()) {
                            shareImageAndTextData2("sync", backupDB.getAbsolutePath(), "hello", "sir");
                        }
                    }
                }
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; onCreate
     * calls it before touching the boxes.
     */
    public void initialize()
    {
        mSendFileCheckbox = (CheckBox)findViewById(R.id.ch_sendfile);
        mSendDatabaseCheckbox = (CheckBox)findViewById(R.id.ch_sendDatabse);
        mSubmitButton = (Button)findViewById(R.id.btn_submit);
    }

    /**
     * Treats a successful package lookup as installed and a NameNotFoundException as not
     * installed.
     */
    private boolean isPackageInstalled(String packagename, Context context)
    {
        PackageManager pm = context.getPackageManager();
        try
        {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;

        }
    }

    // A content address of the app's file provider, which the receiving app may read.
    private Uri shareUri(String path) {
        // getUriForFile throws IllegalArgumentException when the path lies outside the roots
        // configured for this provider authority.
        return FileProvider.getUriForFile(context, "pritalor.patanjali.provider", new File(path));
    }

    /**
     * Sends a single file with ACTION_SEND and the text "File"; only the image argument is read.
     */
    public void shareImageAndTextData(String message, String image, String textFile, String csv) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "File");
        intent.setType("application");
        intent.putExtra(Intent.EXTRA_STREAM, shareUri(image));
        // Without this grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (isPackageInstalled("com.whatsapp",context))
        {
            // Setting the package limits the chooser to that one app.
            intent.setPackage("com.whatsapp");
            context.startActivity(Intent.createChooser(intent, "Share Data"));
        }
        else
        {
            Toast.makeText(context, "Please Install Whatsapp", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Same flow as shareImageAndTextData, but the text label is "Database" and txt_file is the
     * attachment.
     */
    public void shareImageAndTextData2(String message, String txt_file, String textFile, String csv) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("application");
        sendIntent.putExtra(Intent.EXTRA_STREAM, shareUri(txt_file));
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Database");

        if (isPackageInstalled("com.whatsapp",context))
        {
            sendIntent.setPackage("com.whatsapp");
            context.startActivity(Intent.createChooser(sendIntent, "Share Data"));
        }
        else
        {
            Toast.makeText(context, "Please Install Whatsapp", Toast.LENGTH_LONG).show();
        }
    }

    public void shareImageAndTextData4(String message, String txt_file, String textFile, String csv, String dbpath)
    {
        // Sends both the sync text file and the database backup together
        ArrayList<Parcelable> databaseUris = new ArrayList<Parcelable>();
        databaseUris.add(shareUri(txt_file));
        databaseUris.add(shareUri(dbpath));

        // ACTION_SEND_MULTIPLE is needed because EXTRA_STREAM here holds a list of two URIs, text
        // file first, then database.
        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.setType("application");
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, databaseUris);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Database");

        if (isPackageInstalled("com.whatsapp",context))
        {
            sendIntent.setPackage("com.whatsapp");
            context.startActivity(Intent.createChooser(sendIntent, "Share Data"));
        }
        else
        {
            Toast.makeText(context, "Please Install Whatsapp", Toast.LENGTH_LONG).show();
        }
    }



    @Override
    public void onBackPressed() {
        // The superclass call already finishes the activity; the next steps still open
        // DashActivity with the slide-out animation.
        super.onBackPressed();

        Intent intent = new Intent(this, DashActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
