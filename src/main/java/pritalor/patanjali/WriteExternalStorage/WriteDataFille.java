package pritalor.patanjali.WriteExternalStorage;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The sync log: one file a month, BaseProductData/yyyyMMsync.txt on external storage, shared by
 * DataDumpActivity and deleted a month later after a successful sync.
 */
public class WriteDataFille {

    public static void writeData(String record) {
        String month = new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
        append(month + "sync.txt", record);
    }

    /**
     * Appends record and a line break to the named file under BaseProductData; a failure is only
     * printed.
     */
    static void append(String fileName, String record) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "BaseProductData");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true), "UTF-8");
            try {
                writer.write(record);
                writer.write("\n");
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
