package pritalor.patanjali.WriteExternalStorage;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import pritalor.patanjali.Common.Validation;

/**
 * The error log: BaseProductData/error.txt on external storage, one dated stack trace per entry.
 */
public class SDCard_Location {

    public static void SD(Exception e) {
        Log.e("SDCard_Location", "logged", e);
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        WriteDataFille.append("error.txt", Validation.getDate() + " " + Validation.getTime() + " " + trace);
    }
}
