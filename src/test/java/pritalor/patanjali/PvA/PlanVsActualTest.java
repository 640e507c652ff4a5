package pritalor.patanjali.PvA;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.R;
import pritalor.patanjali.reports.ReportTestBase;

/** A day's plan beside what was done: the tour plan against the calls made. */
@RunWith(RobolectricTestRunner.class)
public class PlanVsActualTest extends ReportTestBase {

    private static String field(PlanVsActual a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void planBesideTheCallsOfTheDay() throws Exception {
        upload("101", "Mtp", row("date", "2024-03-05", "status", "1", "distri", "1", "beat", "11", "tot_call", "12", "total_sale", "3000"));
        upload("101", "CallWiseReporting", row("order_id", "1", "retailer_id", "201", "dealer_id", "2", "beat_id", "13",
                "date", "2024-03-05", "time", "11:00:00", "total_sale_value", "700", "booked_order_type", "true"));
        login("101", "lead", "lead123", "ASM", "2");
        PlanVsActual screen = fromMenu(R.id.report_planned_actual, PlanVsActual.class);
        pick(screen, R.id.date_editplanvsactual, 2024, 3, 5);
        screen.findViewById(R.id.reportplan).performClick();
        settle(() -> !field(screen, R.id.actualtotalcalls_edit).isEmpty() && !field(screen, R.id.plantotalcalls_edit).isEmpty());

        assertEquals("North Traders", field(screen, R.id.plandealer_edit));
        assertEquals("12", field(screen, R.id.plantotalcalls_edit));
        assertEquals("South Supplies", field(screen, R.id.actualdealer_edit));
        assertEquals("Lake Side", field(screen, R.id.actualLocation_edit));
        assertEquals("1", field(screen, R.id.actualtotalcalls_edit));
        assertEquals("700.00", field(screen, R.id.actualtotalsale_edit));
    }
}
