package pritalor.patanjali.newRetailerReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pritalor.patanjali.R;
import pritalor.patanjali.RetailerReport.Retailer_DateWise_Report;
import pritalor.patanjali.Retailerinformation.RetailerInformation;
import pritalor.patanjali.reports.ReportTestBase;

/** A retailer's sale and details, and a senior approving the retailers a junior created. */
@RunWith(RobolectricTestRunner.class)
public class RetailerReportsTest extends ReportTestBase {

    /** Login as the salesman, with beat 11 and its retailer Corner Store in the master tables. */
    private void salesman() {
        login("102", "rep", "rep123", "SR", "2", "1:North Traders");
        insert("location_data_insert_sale_table", "l_code", "11", "l_name", "Market Road", "dis_id", "1");
        insert("retailer_data_insert", "c_code", "201", "c_name", "Corner Store", "l_id", "11");
    }

    /** Picks the first retailer the name box suggests, as a tap on the suggestion does. */
    private static void chooseRetailer(android.app.Activity screen, int box) {
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView name = screen.findViewById(box);
        ListView choices = new ListView(screen);
        choices.setAdapter(name.getAdapter());
        name.getOnItemClickListener().onItemClick(choices, null, 0, 0);
    }

    /** The salesman's two-SKU call at Corner Store, reported for today as the retailer's sale. */
    private Retailer_DateWise_Report retailerSale() throws Exception {
        salesman();
        uploadCall("102", "9001", "1", "11", "201", "301:2:1200", "302:1:1500");
        Retailer_DateWise_Report screen = fromMenu(R.id.report_retailer_wise_sale_report, Retailer_DateWise_Report.class);
        chooseRetailer(screen, R.id.retailer_name);
        pick(screen, R.id.report_fromdate_edit);
        pick(screen, R.id.report_todate_edit);
        screen.findViewById(R.id.report_submit_one).performClick();
        settle(() -> !text(screen, R.id.retailer_value).isEmpty());
        return screen;
    }

    @Test
    public void retailerSaleThenOneSkuOfIt() throws Exception {
        Retailer_DateWise_Report screen = retailerSale();
        assertEquals(2700, Double.parseDouble(text(screen, R.id.retailer_value)), 0.001);

        Spinner skus = screen.findViewById(R.id.report_product_spin);
        assertEquals(2, skus.getCount());
        skus.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.report_submit_two).performClick();
        assertEquals("0", text(screen, R.id.report_total_value));
        settle(() -> !text(screen, R.id.report_total_value).equals("0"));
        assertEquals(1500, Double.parseDouble(text(screen, R.id.report_total_value)), 0.001);
        assertEquals("1", text(screen, R.id.report_total_qty));
    }

    @Test
    public void retailerSaleThatCannotBeFetchedShowsNoEarlierTotal() throws Exception {
        Retailer_DateWise_Report screen = retailerSale();
        backEnd.stop();
        screen.findViewById(R.id.report_submit_one).performClick();
        settle();
        assertEquals("", text(screen, R.id.retailer_value));
        assertEquals(0, ((Spinner) screen.findViewById(R.id.report_product_spin)).getCount());
    }

    @Test
    public void retailerInformationShowsTheUploadedProfileChange() throws Exception {
        salesman();
        upload("102", "RetailerProfileupdate", row("retailer_id", "201", "orderid", "1", "contact_number", "9111111111"));

        RetailerInformation screen = fromMenu(R.id.report_retailer_info_report, RetailerInformation.class);
        chooseRetailer(screen, R.id.retailer_complete_name);
        screen.findViewById(R.id.retailer_submitbutton).performClick();
        settle(() -> !text(screen, R.id.retailer_shop_name).isEmpty());
        assertEquals("Corner Store", text(screen, R.id.retailer_shop_name));
        assertEquals("9111111111", text(screen, R.id.retailer_Contact_no));
        assertEquals("Amit", text(screen, R.id.retailer_contact_person_name));
        assertEquals("Grocery", text(screen, R.id.retailer_outlet_type));
    }

    @Test
    public void approvedRetailerLeavesTheApprovalList() throws Exception {
        login("101", "lead", "lead123", "ASM", "2", "1:North Traders");
        upload("102", "CreateCustomer", row("id", "20261217000001", "d_code", "1", "l_code", "11", "r_name", "New Shop",
                "cont_name", "Neha", "r_contact_no", "9000000999"));

        NewRetailerJuniorReport juniors = Robolectric.buildActivity(NewRetailerJuniorReport.class).setup().get();
        ListView j = juniors.findViewById(R.id.lv_111);
        settle(() -> rows(j) == 1);
        NewRetailerBeatReport beats = open(juniors, j, 0, NewRetailerBeatReport.class);
        ListView b = beats.findViewById(R.id.lv_111);
        settle(() -> rows(b) == 1);
        newRetailerRetailerWiseASMReport approval = open(beats, b, 0, newRetailerRetailerWiseASMReport.class);
        ListView r = approval.findViewById(R.id.lv_111);
        settle(() -> rows(r) == 1);

        r.getAdapter().getView(0, null, r).findViewById(R.id.retailer_selection_chk).performClick();
        approval.findViewById(R.id.btn_newRetailer_savebtn).performClick();
        settle();
        Intent back = shadowOf(approval).getNextStartedActivity();
        assertEquals(NewRetailerBeatReport.class.getName(), back.getComponent().getClassName());

        Intent again = new Intent().putExtra("juniorId", "102").putExtra("BeatId", "11");
        newRetailerRetailerWiseASMReport after = Robolectric.buildActivity(newRetailerRetailerWiseASMReport.class, again).setup().get();
        ListView none = after.findViewById(R.id.lv_111);
        settle(() -> none.getAdapter() != null);
        assertEquals(0, none.getAdapter().getCount());
    }

    @Test
    public void approvalTheServerNeverGotSaysItWasNotSaved() throws Exception {
        login("101", "lead", "lead123", "ASM", "2", "1:North Traders");
        upload("102", "CreateCustomer", row("id", "20261217000001", "d_code", "1", "l_code", "11", "r_name", "New Shop",
                "cont_name", "Neha", "r_contact_no", "9000000999"));
        Intent beat = new Intent().putExtra("juniorId", "102").putExtra("BeatId", "11");
        newRetailerRetailerWiseASMReport approval = Robolectric.buildActivity(newRetailerRetailerWiseASMReport.class, beat).setup().get();
        ListView r = approval.findViewById(R.id.lv_111);
        settle(() -> rows(r) == 1);

        r.getAdapter().getView(0, null, r).findViewById(R.id.retailer_selection_chk).performClick();
        backEnd.stop();
        approval.findViewById(R.id.btn_newRetailer_savebtn).performClick();
        settle();
        assertEquals(" Data not Saved on server due to internet speed slow", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitOfflineBeforeTheListLoadedSendsNothing() throws Exception {
        login("101", "lead", "lead123", "ASM", "2", "1:North Traders");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Intent offline = new Intent().putExtra("juniorId", "102").putExtra("BeatId", "11");
        newRetailerRetailerWiseASMReport approval = Robolectric.buildActivity(newRetailerRetailerWiseASMReport.class, offline).setup().get();
        approval.findViewById(R.id.btn_newRetailer_savebtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(approval).getNextStartedActivity());
    }
}
