package pritalor.patanjali.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.R;

/** The counter-sale report of a senior: his team's day per rep and dealer, then one rep's products. */
@RunWith(RobolectricTestRunner.class)
public class CounterSaleReportTest extends ReportTestBase {

    @Before
    public void setUp() throws Exception {
        login("101", "lead", "lead123", "ASM", "2");
        FulfilmentTest.uploadTodaysOrder(this);
    }

    private static String text(Activity screen, int row, int id) {
        ListView list = screen.findViewById(R.id.listView);
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Searches "For The Day" with today picked and waits for the answer's list. */
    private ListView searchToday(Activity screen) throws Exception {
        ((Spinner) screen.findViewById(R.id.filter_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        pick(screen, R.id.et_select_current_date);
        screen.findViewById(R.id.button_report_search).performClick();
        ListView list = screen.findViewById(R.id.listView);
        settle(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void teamDayOpensTheRepsProducts() throws Exception {
        Activity screen = Robolectric.buildActivity(CounterSaleReportActivity.class).setup().get();
        ListView list = searchToday(screen);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Field Rep", text(screen, 0, R.id.tv_name));
        assertEquals("Lead Officer", text(screen, 0, R.id.tv_sr_name));
        assertEquals("2040", text(screen, 0, R.id.total_sale_value));

        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("102", next.getStringExtra("key"));
        assertEquals(Validation.getDate(), next.getStringExtra("to_date"));
        Activity detail = Robolectric.buildActivity(CounterSaleDetailActivity.class, next).setup().get();
        ListView products = detail.findViewById(R.id.listView);
        settle(() -> products.getAdapter() != null);
        assertEquals(2, products.getAdapter().getCount());
        assertEquals("Rice 1 kg", text(detail, 0, R.id.tv_product_name));
        assertEquals("3", text(detail, 0, R.id.total_pcs_qty));
        assertEquals("1080", text(detail, 0, R.id.total_sale_value));
    }

    @Test
    public void searchWithoutAPeriodFindsNothing() throws Exception {
        Activity screen = Robolectric.buildActivity(CounterSaleReportActivity.class).setup().get();
        screen.findViewById(R.id.button_report_search).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondSearchWithoutRowsLeavesNoOldRowToTap() throws Exception {
        Activity screen = Robolectric.buildActivity(CounterSaleReportActivity.class).setup().get();
        ListView list = searchToday(screen);
        pick(screen, R.id.et_select_current_date, 2020, 1, 1);
        screen.findViewById(R.id.button_report_search).performClick();
        settle();
        assertEquals("Something went wrong !", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, rows(list));
    }
}
