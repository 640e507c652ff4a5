package pritalor.patanjali;

import android.os.Environment;
import android.support.v4.content.FileProvider;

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
}
