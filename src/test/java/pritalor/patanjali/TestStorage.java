package pritalor.patanjali;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.shadows.ShadowEnvironment;

/** Test set-up for the screens that take photos through the app's FileProvider. */
public final class TestStorage {
    private TestStorage() {
    }

    /**
     * Puts external storage where the public Pictures folder is (they differ on the test host), and
     * forgets the roots that FileProvider cached statically for an earlier test's folders.
     */
    public static void alignExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toPath().getParent());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }

    /** What the camera app does: writes a JPEG to the file behind the FileProvider address it was handed. */
    public static File takePhoto(Intent camera) throws IOException {
        String path = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        File photo = new File(Environment.getExternalStorageDirectory(), path.replace("/external_files/", ""));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }
}
