package pritalor.patanjali.AllSyncMethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;

/**
 * Sync of images, the task the image-sync menu runs: the retailer photos go to image_post_v19.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSyncTest {

    @Rule
    public final BackEndRule server = new BackEndRule();
    private final Context context = RuntimeEnvironment.getApplication();

    private void photo(String retailerId, String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ContentValues cv = new ContentValues();
        cv.put("retailer_id", retailerId);
        cv.put("c_img", new File(dir, name).getPath());
        cv.put("imei", "0000");
        cv.put("date", Validation.getDate());
        cv.put("time", Validation.getTime());
        new DataBaseManipulate(context).InsertData("cust_img", cv, null);
    }

    @Test
    public void retailerPhotosAreUploadedWithoutTheOneLackingARetailer() throws Exception {
        photo(null, "shop0.jpg");
        photo("501", "shop1.jpg");
        photo("502", "shop2.jpg");

        GetSyncData sync = new GetSyncData(context);
        String reply = sync.new GetImageResponseTask().execute().get();

        assertTrue(reply, reply.contains("Y"));
        List<JsonObject> rows = server.rows("Retailer");
        assertEquals(2, rows.size());
        assertEquals("shop1.jpg", rows.get(0).get("image_name").getAsString());
        assertTrue(rows.get(1).get("image").getAsString().length() > 0);
        JSONArray sent = sync.imageObject.getJSONArray("Retailer");
        assertEquals(2, sent.length());
        assertEquals("502", sent.getJSONObject(1).getString("retailer_id"));
    }
}
