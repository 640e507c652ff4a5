package pritalor.patanjali.PrimarySale;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;

/**
 * Last step of a primary sale: payment mode, remarks and an optional photo go into this order's
 * Primary_Sale rows (payment_mode, remarks, image), which are then marked Done for the sync.
 */
public class PrimarySalePaymentMode extends Activity {

    private Context mContext;
    private DataBaseManipulate db;
    private Spinner payment_mode;
    private EditText remarks;
    private TextView image_name;
    private String order_id = "";
    // Full path of the photo; "0" means none, which the image sync skips.
    private String image_path = "0";
    private File mediaFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.primary_sale_payment_mode);
        mContext = this;
        if (savedInstanceState != null && savedInstanceState.getString("media_file") != null) {
            mediaFile = new File(savedInstanceState.getString("media_file"));
        }
        db = new DataBaseManipulate(mContext);
        order_id = Constants.getPrefrence(mContext, "PRIMARYSALE_ORDERID");
        payment_mode = (Spinner) findViewById(R.id.spinner_payment_mode);
        remarks = (EditText) findViewById(R.id.edit_primary_remarks);
        image_name = (TextView) findViewById(R.id.txt_primary_image);
        payment_mode.setAdapter(new ArrayAdapter<String>(mContext, R.layout.spinner_item,
                new String[]{"Select Payment Mode", "Cash", "Cheque", "RTGS"}));

        findViewById(R.id.btn_primary_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    dir.mkdirs();
                    mediaFile = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "pritalor.patanjali.provider", mediaFile));
                    startActivityForResult(intent, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.btn_primary_payment_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payment_mode.getSelectedItemPosition() == 0) {
                    ToastMessage.getInstance(mContext).showSmallMessage("Please Select Payment Mode");
                    return;
                }
                ContentValues cv = new ContentValues();
                cv.put("payment_mode", payment_mode.getSelectedItem().toString());
                cv.put("remarks", remarks.getText().toString());
                cv.put("image", image_path);
                cv.put("primary_order_status", "Done");
                if (db.UpdateData("Primary_Sale", cv, "primary_order_id", order_id) > 0) {
                    db.insertstatusofsyncdata();
                    ToastMessage.getInstance(mContext).showSmallMessage("Primary Sale Submitted Successfully... ");
                    startActivity(new Intent(mContext, Home.class));
                    finish();
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                } else {
                    ToastMessage.getInstance(mContext).showSmallMessage("Please Fill Some Product First !!");
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mediaFile != null) {
            outState.putString("media_file", mediaFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && mediaFile != null) {
            image_path = mediaFile.getPath();
            image_name.setText(mediaFile.getName());
        }
    }
}
