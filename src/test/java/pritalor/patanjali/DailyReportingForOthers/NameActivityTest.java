package pritalor.patanjali.DailyReportingForOthers;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** Which juniors sent a routine report (sync_routine_data.php) in a period. */
@RunWith(RobolectricTestRunner.class)
public class NameActivityTest extends ReportTestBase {

    @Test
    public void showsWhoSentTheRoutine() throws Exception {
        insert("DailyReporting_Routine_Master", "did", "4", "name", "Routine market working");
        upload("sync_routine_data.php", "102", "Routine_Market_Working", row("routine_id", "4", "date", "2024-03-05", "order_id", "9"));
        login("101", "lead", "lead123", "ASM", "2");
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
    }
}
