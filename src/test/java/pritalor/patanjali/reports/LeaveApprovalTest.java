package pritalor.patanjali.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.R;

/** A junior's leave day: approved by the senior, then shown as approved in the status report. */
@RunWith(RobolectricTestRunner.class)
public class LeaveApprovalTest extends ReportTestBase {

    private LeaveApplyListActivity pending() throws Exception {
        LeaveApprovalActivity dates = fromMenu(R.id.leave_approval, LeaveApprovalActivity.class);
        pick(dates, R.id.leave_from_date, 2024, 3, 1);
        pick(dates, R.id.leave_to_date, 2024, 3, 31);
        dates.findViewById(R.id.leave_approval_btn).performClick();
        LeaveApplyListActivity list = next(dates, LeaveApplyListActivity.class);
        settle();
        return list;
    }

    /** Two undecided leave requests of the lead's team. */
    private static ArrayList<LeaveApplyData> twoLeaves() {
        ArrayList<LeaveApplyData> leaves = new ArrayList<>();
        leaves.add(new LeaveApplyData("Field Rep", "fever", "2024-03-05", "1", "", "101", "102", "1"));
        leaves.add(new LeaveApplyData("Second Rep", "trip", "2024-03-06", "2", "", "101", "103", "2"));
        return leaves;
    }

    @Test
    public void remarkTypedInARecycledRowStaysWithItsLeave() {
        ArrayList<LeaveApplyData> leaves = twoLeaves();
        LeaveApplyAdapter adapter = new LeaveApplyAdapter(app, leaves);
        LeaveApplyAdapter.ViewAdapter row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        ((EditText) row.itemView.findViewById(R.id.remark_leave)).setText("no cover");
        assertEquals("no cover", leaves.get(1).getApprovelstutusremarks());
        assertNull(leaves.get(0).getApprovelstutusremarks());
    }

    @Test
    public void recycledRowShowsItsOwnLeavesDecision() {
        ArrayList<LeaveApplyData> leaves = twoLeaves();
        LeaveApplyAdapter adapter = new LeaveApplyAdapter(app, leaves);
        LeaveApplyAdapter.ViewAdapter row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.rb_leave_no).performClick();
        ((EditText) row.itemView.findViewById(R.id.remark_leave)).setText("no cover");
        adapter.onBindViewHolder(row, 1);
        assertEquals(-1, ((RadioGroup) row.itemView.findViewById(R.id.RG_leave)).getCheckedRadioButtonId());
        assertEquals("", ((EditText) row.itemView.findViewById(R.id.remark_leave)).getText().toString());
        adapter.onBindViewHolder(row, 0);
        assertEquals(R.id.rb_leave_no, ((RadioGroup) row.itemView.findViewById(R.id.RG_leave)).getCheckedRadioButtonId());
        assertEquals("no cover", ((EditText) row.itemView.findViewById(R.id.remark_leave)).getText().toString());
        assertEquals("", leaves.get(1).getStrapprovelstutus());
    }

    @Test
    public void approvedLeaveLeavesThePendingListAndShowsAsApproved() throws Exception {
        // Working status 3 is "Leave" in the seed.
        upload("102", "Attandance", row("orderid", "20240305090000", "status", "3", "remark", "fever", "date_time", "2024-03-05 09:00:00"));
        login("101", "lead", "lead123", "ASM", "2");
        LeaveApplyListActivity screen = pending();
        RecyclerView list = screen.findViewById(R.id.leave_user_listview);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Field Rep", text(list.getChildAt(0), R.id.userName_tv45));
        list.getChildAt(0).findViewById(R.id.rb_leave_yes).performClick();
        screen.findViewById(R.id.leave_submit_btn).performClick();
        settle();
        assertEquals(ReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Decided leaves are no longer pending.
        pending();
        assertEquals("no record found", ShadowToast.getTextOfLatestToast());

        LeaveApprovalReportActivity dates = fromMenu(R.id.leave_approval_report, LeaveApprovalReportActivity.class);
        pick(dates, R.id.leave_from_date, 2024, 3, 1);
        pick(dates, R.id.leave_to_date, 2024, 3, 31);
        dates.findViewById(R.id.leave_approval_btn).performClick();
        LeaveApprovalListActivity report = next(dates, LeaveApprovalListActivity.class);
        settle();
        ListView rows = report.findViewById(R.id.leave_user_listview);
        assertEquals(1, rows(rows));
        assertEquals("Field Rep", text(item(rows, 0), R.id.userName_tv45));
        assertEquals("Lead Officer", text(item(rows, 0), R.id.approval_name));
    }
}
