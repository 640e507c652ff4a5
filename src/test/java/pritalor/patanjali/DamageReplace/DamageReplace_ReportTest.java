package pritalor.patanjali.DamageReplace;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.R;
import pritalor.patanjali.damage.Damage_Report_preview;
import pritalor.patanjali.reports.ReportTestBase;

/** The day's damage: the distributors concerned, then each one's damaged products and total. */
@RunWith(RobolectricTestRunner.class)
public class DamageReplace_ReportTest extends ReportTestBase {

    @Test
    public void distributorsThenTheirDamagedProducts() throws Exception {
        upload("102", "Damage", row("order_id", "D1", "dealer_id", "1", "date", "2024-03-05", "time", "10:00:00"));
        upload("102", "DamageStatus", row("order_id", "D1", "product_id", "301", "product_qty", "3", "rate", "50", "product_valu", "150"),
                row("order_id", "D1", "product_id", "305", "product_qty", "1", "rate", "110", "product_valu", "110"));
        login("102", "rep", "rep123", "SR", "2");
        DamageReplace_Report screen = fromMenu(R.id.report_damage_replace_report, DamageReplace_Report.class);
        pick(screen, R.id.damage_date, 2024, 3, 5);
        screen.findViewById(R.id.damage_report).performClick();
        settle();
        GridView grid = screen.findViewById(R.id.grid_retailer);
        assertEquals(1, rows(grid));
        assertEquals("North Traders", text(item(grid, 0), R.id.AllRetailername));

        Damage_Report_preview preview = open(screen, grid, 0, Damage_Report_preview.class);
        ListView lines = preview.findViewById(R.id.damage_grid_preview);
        assertEquals(2, rows(lines));
        assertEquals("Rice 1 kg", text(item(lines, 0), R.id.tv_name_123));
        assertEquals("260", text(preview.getWindow().getDecorView(), R.id.damage_totalvalue).replace(".0", ""));
    }

    @Test
    public void rangeReportWithOnlyTheStartDatePickedListsTheDaysDistributors() throws Exception {
        upload("102", "Damage", row("order_id", "D2", "dealer_id", "1", "date", TODAY, "time", "10:00:00"));
        login("102", "rep", "rep123", "SR", "2");
        DamageReplace_Report1 screen = Robolectric.buildActivity(DamageReplace_Report1.class).setup().get();
        pick(screen, R.id.damage_date);
        screen.findViewById(R.id.damage_report).performClick();
        settle();
        GridView grid = screen.findViewById(R.id.grid_retailer);
        assertEquals(1, rows(grid));
        assertEquals("North Traders", text(item(grid, 0), R.id.AllRetailername));
    }
}
