package pritalor.patanjali.Common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date, time and id text in the forms the screens store, parse and send. Months passed in are
 * zero-based, as DatePicker gives them.
 */
public class Validation {

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private static String monthOf(String pattern, int month, int day, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    /** Today as yyyy-MM-dd. */
    public static String getDate() {
        return now("yyyy-MM-dd");
    }

    /** Now as HH:mm:ss (24 hours). */
    public static String getTime() {
        return now("HH:mm:ss");
    }

    /** Today as dd/MM/yyyy, the form of the date fields. */
    public static String getDate1() {
        return now("dd/MM/yyyy");
    }

    /** Id of a daily-reporting row: now as yyyyMMddHHmmss. */
    public static String getDate_deleteRecord() {
        return now("yyyyMMddHHmmss");
    }

    /** A fresh order id: now as yyyyMMddHHmmss. */
    public static String orderId() {
        return now("yyyyMMddHHmmss");
    }

    /** Now as HHmmss, which callers parse as an int. */
    public static String timeUniqueId() {
        return now("HHmmss");
    }

    /** A picked date as yyyy-MM-dd. */
    public static String dateFormat(int month, int day, int year) {
        return monthOf("yyyy-MM-dd", month, day, year);
    }

    /** A picked month as yyyy-MM. */
    public static String dateFormatyyyymm(int month, int year) {
        return monthOf("yyyy-MM", month, 1, year);
    }

    /** A picked month as MM-yyyy. */
    public static String dateFormatmmyy(int month, int year) {
        return monthOf("MM-yyyy", month, 1, year);
    }

    /**
     * Minutes from time1 to time2, both HH:mm:ss of the same day; 0 when either does not parse.
     */
    public static long getDiffernceMinute(String time1, String time2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
            long diff = format.parse(time2).getTime() - format.parse(time1).getTime();
            return diff / (60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
