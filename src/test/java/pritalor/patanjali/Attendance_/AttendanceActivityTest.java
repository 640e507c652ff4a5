package pritalor.patanjali.Attendance_;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.Spinner;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** Attendance report of the user's team, for a day or a period, from the uploaded attendance. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest extends ReportTestBase {

    private AttendanceActivity open() {
        login("101", "lead", "lead123", "ASM", "2");
        return fromMenu(R.id.report_attendence_report, AttendanceActivity.class);
    }

    @Test
    public void dayReportListsTheJuniorsAttendance() throws Exception {
        upload("102", "Attandance", row("orderid", "20240305093000", "status", "1", "remark", "market", "working_with",
                "Self-Working", "date_time", "2024-03-05 09:30:00"));
        upload("102", "CallWiseReporting", row("order_id", "77", "retailer_id", "201", "dealer_id", "1", "date", "2024-03-05",
                "time", "10:15:00", "total_sale_value", "500", "booked_order_type", "true"));
        upload("102", "Checkoutlocation", row("order_id", "20240305093000", "date_time", "2024-03-05", "tim", "18:00:00"));
        AttendanceActivity screen = open();
        ((Spinner) screen.findViewById(R.id.mDateCheckSpinnerAttandance)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        pick(screen, R.id.attendance_singledate_edittext, 2024, 3, 5);
        screen.findViewById(R.id.attendence_onereport_btn).performClick();
        settle();

        ListView list = screen.findViewById(R.id.attendance_listview);
        assertEquals(1, rows(list));
        android.view.View row = item(list, 0);
        assertEquals("Field Rep", text(row, R.id.attendance_usernamelistitem_txtview));
        assertEquals("Market working\n09:30 AM", text(row, R.id.attendance_checkinlistitem_txtview));
        assertEquals("18:00:00", text(row, R.id.attendance_checkoutlistitem_txtview));
        assertEquals("10:15:00", text(row, R.id.attendance_firstcalllistitem_txtview));
        assertEquals("Lead Officer", text(row, R.id.senior_name));
    }

    @Test
    public void periodWithoutAttendanceGivesAnEmptyList() throws Exception {
        AttendanceActivity screen = open();
        pick(screen, R.id.attendance_date_edittext, 2024, 3, 1);
        pick(screen, R.id.attendance_todate_edittext, 2024, 3, 31);
        screen.findViewById(R.id.attendence_report_btn).performClick();
        settle();
        assertEquals(0, rows(screen.findViewById(R.id.attendance_listview)));
    }

    @Test
    public void toDateBeforeFromDateIsRefused() {
        AttendanceActivity screen = open();
        pick(screen, R.id.attendance_date_edittext, 2024, 3, 6);
        pick(screen, R.id.attendance_todate_edittext, 2024, 3, 5);
        screen.findViewById(R.id.attendence_report_btn).performClick();
        assertEquals("insert correct from & to date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyDateIsAskedFor() {
        AttendanceActivity screen = open();
        screen.findViewById(R.id.attendence_report_btn).performClick();
        assertEquals(screen.getString(R.string.attendance_date_alert), ShadowToast.getTextOfLatestToast());
    }
}
