package pritalor.patanjali.Attendance_;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** The device's own attendance over a period, with the distance tracked each day. */
@RunWith(RobolectricTestRunner.class)
public class AttendenceReportTest extends ReportTestBase {

    private AttendenceReport open() {
        login("102", "rep", "rep123", "SR", "2");
        // Nothing in the app opens this older screen; the host starts it.
        return Robolectric.buildActivity(AttendenceReport.class, new Intent(app, AttendenceReport.class)).setup().get();
    }

    @Test
    public void attendanceDaysWithTheirDistance() throws Exception {
        upload("102", "Attandance", row("orderid", "1", "status", "1", "remark", "ok", "working_with", "Self-Working",
                "date_time", "2024-03-05 09:30:00"));
        upload("102", "Tracking", row("dat", "2024-03-05", "tim", "10:00:00", "latlng", "19.0760,72.8777"),
                row("dat", "2024-03-05", "tim", "11:00:00", "latlng", "19.0850,72.8777"));
        AttendenceReport screen = open();
        pick(screen, R.id.ed_report_freom_date, 2024, 3, 1);
        pick(screen, R.id.ed_report_to_date, 2024, 3, 31);
        screen.findViewById(R.id.btn_report_attendence).performClick();
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(Arrays.asList("2024-03-05"), shown.getStringArrayListExtra("array_date"));
        assertEquals(Arrays.asList("1.00"), shown.getStringArrayListExtra("dist"));
        AttendenceReportPreview preview = Robolectric.buildActivity(AttendenceReportPreview.class, shown).setup().get();
        ListView list = preview.findViewById(R.id.att_report_listview);
        assertEquals("Market working", text(item(list, 0), R.id.att_list_work_sts));
    }

    @Test
    public void emptyDatesAreMarked() {
        AttendenceReport screen = open();
        screen.findViewById(R.id.btn_report_attendence).performClick();
        assertEquals("Please fill From Date", ((EditText) screen.findViewById(R.id.ed_report_freom_date)).getError().toString());
        assertEquals("Please fill To Date", ((EditText) screen.findViewById(R.id.ed_report_to_date)).getError().toString());
    }
}
