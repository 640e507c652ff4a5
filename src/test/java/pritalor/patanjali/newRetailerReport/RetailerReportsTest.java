package pritalor.patanjali.newRetailerReport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.RetailerReport.Retailer_DateWise_Report;
import pritalor.patanjali.Retailerinformation.RetailerInformation;
import pritalor.patanjali.reports.ReportFixture;

/** Jobs 8 and 9: a retailer's sale and details, and a senior approving the retailers a junior created. */
@RunWith(RobolectricTestRunner.class)
public class RetailerReportsTest {

    private final ReportFixture f = new ReportFixture();

    @After
    public void stop() {
        f.stop();
    }

    /** Login as the salesman, with beat 11 and its retailer Corner Store in the master tables. */
    private void salesman() {
        f.login("102", "SR", "1:North Traders");
        DataBaseManipulate dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        ContentValues beat = new ContentValues();
        beat.put("l_code", "11");
        beat.put("l_name", "Market Road");
        beat.put("dis_id", "1");
        dm.InsertData("location_data_insert_sale_table", beat, null);
        ContentValues shop = new ContentValues();
        shop.put("c_code", "201");
        shop.put("c_name", "Corner Store");
        shop.put("l_id", "11");
        dm.InsertData("retailer_data_insert", shop, null);
    }

    /** Picks the first retailer the name box suggests, as a tap on the suggestion does. */
    private static void chooseRetailer(android.app.Activity screen, int box) {
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView name = screen.findViewById(box);
        ListView choices = new ListView(screen);
        choices.setAdapter(name.getAdapter());
        name.getOnItemClickListener().onItemClick(choices, null, 0, 0);
    }

    @Test
    public void retailerSaleThenOneSkuOfIt() throws Exception {
        salesman();
        f.uploadCall("102", "9001", "1", "11", "201", "301:2:1200", "302:1:1500");
        Retailer_DateWise_Report screen = Robolectric.buildActivity(Retailer_DateWise_Report.class).setup().get();
        chooseRetailer(screen, R.id.retailer_name);
        ReportFixture.pickToday(screen, R.id.report_fromdate_edit);
        ReportFixture.pickToday(screen, R.id.report_todate_edit);
        screen.findViewById(R.id.report_submit_one).performClick();
        ReportFixture.waitUntil(() -> !ReportFixture.text(screen, R.id.retailer_value).isEmpty());
        assertEquals(2700, Double.parseDouble(ReportFixture.text(screen, R.id.retailer_value)), 0.001);

        Spinner skus = screen.findViewById(R.id.report_product_spin);
        assertEquals(2, skus.getCount());
        skus.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.report_submit_two).performClick();
        assertEquals("0", ReportFixture.text(screen, R.id.report_total_value));
        ReportFixture.waitUntil(() -> !ReportFixture.text(screen, R.id.report_total_value).equals("0"));
        assertEquals(1500, Double.parseDouble(ReportFixture.text(screen, R.id.report_total_value)), 0.001);
        assertEquals("1", ReportFixture.text(screen, R.id.report_total_qty));
    }

    @Test
    public void retailerInformationShowsTheUploadedProfileChange() throws Exception {
        salesman();
        f.upload("102", new JSONObject().put("RetailerProfileupdate", new JSONArray().put(new JSONObject()
                .put("retailer_id", "201").put("orderid", "1").put("contact_number", "9111111111"))));

        RetailerInformation screen = Robolectric.buildActivity(RetailerInformation.class).setup().get();
        chooseRetailer(screen, R.id.retailer_complete_name);
        screen.findViewById(R.id.retailer_submitbutton).performClick();
        ReportFixture.waitUntil(() -> !ReportFixture.text(screen, R.id.retailer_shop_name).isEmpty());
        assertEquals("Corner Store", ReportFixture.text(screen, R.id.retailer_shop_name));
        assertEquals("9111111111", ReportFixture.text(screen, R.id.retailer_Contact_no));
        assertEquals("Amit", ReportFixture.text(screen, R.id.retailer_contact_person_name));
    }

    @Test
    public void approvedRetailerLeavesTheApprovalList() throws Exception {
        f.login("101", "ASM", "1:North Traders");
        f.upload("102", new JSONObject().put("CreateCustomer", new JSONArray().put(new JSONObject()
                .put("id", "20261217000001").put("d_code", "1").put("l_code", "11").put("r_name", "New Shop")
                .put("cont_name", "Neha").put("r_contact_no", "9000000999"))));

        NewRetailerJuniorReport juniors = Robolectric.buildActivity(NewRetailerJuniorReport.class).setup().get();
        ListView j = ReportFixture.list(juniors, R.id.lv_111);
        ReportFixture.waitUntil(() -> j.getAdapter() != null && j.getAdapter().getCount() == 1);
        NewRetailerBeatReport beats = ReportFixture.open(juniors, j, 0, NewRetailerBeatReport.class);
        ListView b = ReportFixture.list(beats, R.id.lv_111);
        ReportFixture.waitUntil(() -> b.getAdapter() != null && b.getAdapter().getCount() == 1);
        newRetailerRetailerWiseASMReport approval = ReportFixture.open(beats, b, 0, newRetailerRetailerWiseASMReport.class);
        ListView r = ReportFixture.list(approval, R.id.lv_111);
        ReportFixture.waitUntil(() -> r.getAdapter() != null && r.getAdapter().getCount() == 1);

        r.getAdapter().getView(0, null, r).findViewById(R.id.retailer_selection_chk).performClick();
        approval.findViewById(R.id.btn_newRetailer_savebtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(approval).getNextStartedActivity();
        assertEquals(NewRetailerBeatReport.class.getName(), back.getComponent().getClassName());

        Intent again = new Intent().putExtra("juniorId", "102").putExtra("BeatId", "11");
        newRetailerRetailerWiseASMReport after = Robolectric.buildActivity(newRetailerRetailerWiseASMReport.class, again).setup().get();
        ListView none = ReportFixture.list(after, R.id.lv_111);
        ReportFixture.waitUntil(() -> none.getAdapter() != null);
        assertEquals(0, none.getAdapter().getCount());
    }
}
