package pritalor.patanjali.DailyReportingForOthers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.LoginActivity;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** Which juniors sent a routine report (sync_routine_data.php) in a period. */
@RunWith(RobolectricTestRunner.class)
public class NameActivityTest extends ReportTestBase {

    @After
    public void forgetWork() throws Exception {
        LoginActivityTest.forgetQueuedWork();
    }

    @Test
    public void showsWhoSentTheRoutine() throws Exception {
        upload("sync_routine_data.php", "102", "Routine_Market_Working", row("routine_id", "1", "date", "2024-03-05", "order_id", "9"));
        LoginActivityTest.prepareDevice();
        LoginActivity login = LoginActivityTest.typeAndLogin("lead", "lead123");
        LoginActivityTest.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        NameActivity screen = fromMenu(R.id.DailyReportOnlineForOthers, NameActivity.class);
        pick(screen, R.id.et_fromdate_distwisefromtoreport, 2024, 3, 1);
        pick(screen, R.id.et_todate_distwisefromtoreport, 2024, 3, 31);
        screen.findViewById(R.id.btn_submit_distwisefromtoreport).performClick();
        settle();

        ListView list = screen.findViewById(R.id.lv_AllDistributor_DistributorWiseReport);
        assertEquals(2, rows(list));
        assertEquals("Field Rep", text(item(list, 0), R.id.NameForStatus));
        assertEquals("YES", text(item(list, 0), R.id.StatusForName));
        assertEquals("Second Rep", text(item(list, 1), R.id.NameForStatus));
        assertEquals("NO", text(item(list, 1), R.id.StatusForName));

        // Routine 12: rep2 sent a Competitors report (its own upload section).
        upload("sync_routine_data.php", "103", "Competitors_Activity", row("routine_id", "12", "date", "2024-03-06", "order_id", "10"));
        ((Spinner) screen.findViewById(R.id.mMasterStatus)).setSelection(11);
        settle();
        screen.findViewById(R.id.btn_submit_distwisefromtoreport).performClick();
        settle();
        assertEquals("NO", text(item(list, 0), R.id.StatusForName));
        assertEquals("YES", text(item(list, 1), R.id.StatusForName));
    }
}
