package pritalor.patanjali.Attendance_;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.R;
import pritalor.patanjali.Services.NoAttendanceService;
import pritalor.patanjali.reports.ReportTestBase;

/** Who in the user's team has no attendance on a day. */
@RunWith(RobolectricTestRunner.class)
public class NoAttendanceActivityTest extends ReportTestBase {

    @Test
    public void listsTheTeamMembersWithoutAttendance() throws Exception {
        upload("102", "Attandance", row("orderid", "20240305093000", "status", "1", "date_time", "2024-03-05 09:30:00"));
        login("101", "lead", "lead123", "ASM", "2");
        NoAttendanceActivity screen = fromMenu(R.id.no_attendence, NoAttendanceActivity.class);
        pick(screen, R.id.attendance_date_edittext, 2024, 3, 5);
        screen.findViewById(R.id.attendence_report_btn).performClick();
        settle();

        ListView list = screen.findViewById(R.id.attendance_listview);
        assertEquals(2, rows(list));
        assertEquals("Lead Officer", text(item(list, 0), R.id.attendance_usernamelistitem_txtview));
        assertEquals("Second Rep", text(item(list, 1), R.id.attendance_usernamelistitem_txtview));
        assertEquals("No attendance", text(item(list, 1), R.id.attendance_checkinlistitem_txtview));
    }

    @Test
    public void aDayTheWholeTeamAttendedSaysSo() throws Exception {
        for (String user : new String[] {"101", "102", "103"}) {
            upload(user, "Attandance", row("orderid", "20240305093000", "status", "1", "date_time", "2024-03-05 09:30:00"));
        }
        login("101", "lead", "lead123", "ASM", "2");
        NoAttendanceActivity screen = fromMenu(R.id.no_attendence, NoAttendanceActivity.class);
        pick(screen, R.id.attendance_date_edittext, 2024, 3, 5);
        screen.findViewById(R.id.attendence_report_btn).performClick();
        settle();

        assertEquals(0, rows(screen.findViewById(R.id.attendance_listview)));
        assertEquals("No data found !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServiceNotifiesTheLoggedInUsersTeam() throws Exception {
        login("102", "rep", "rep123", "SR", "2");
        Robolectric.buildService(NoAttendanceService.class).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        settle(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals("Field Rep (SR) - No attendance",
                shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }
}
