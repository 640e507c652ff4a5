package pritalor.patanjali.WriteExternalStorage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The sales log: one file a month, BaseProductData/yyyyMMsales.txt on external storage.
 */
public class WriteDataSales {

    public static void writeData1(String record) {
        String month = new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
        WriteDataFille.append(month + "sales.txt", record);
    }
}
