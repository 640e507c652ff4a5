package pritalor.patanjali.Common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads photos at a reduced size for upload.
 */
public class ImageSenderClass {

    /**
     * Decodes the image file subsampled by the power of two that keeps it at least width x
     * height; null when the file cannot be decoded.
     */
    public Bitmap ShrinkBitmap(String file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file, options);
    }
}
