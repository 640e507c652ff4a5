package pritalor.patanjali.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

/** Deactivating a retailer of a beat; the server then leaves it out of the retailer list. */
@RunWith(RobolectricTestRunner.class)
public class RetailerActivationTest extends ReportTestBase {

    @Test
    public void checkedLastRetailerIsRejectedOnTheServer() throws Exception {
        login("102", "rep", "rep123", "SR", "2", "1:North Traders");
        insert("retailer_data_insert", "c_code", "201", "c_name", "Corner Store", "l_id", "11", "status", "1");
        insert("retailer_data_insert", "c_code", "202", "c_name", "Daily Needs", "l_id", "11", "status", "1");
        insert("location_data_insert_sale_table", "l_code", "11", "l_name", "Market Road");

        RetailerActivate beats = fromMenu(R.id.retailer_activate, RetailerActivate.class);
        ListView b = beats.findViewById(R.id.beatlistview);
        b.getAdapter().getView(0, null, b).findViewById(R.id.listview_text).performClick();
        RetailerApprovalListItem screen = next(beats, RetailerApprovalListItem.class);
        ListView list = screen.findViewById(R.id.listView_merchandise);
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).findViewById(R.id.checkBox_Merchandise).performClick();
        screen.findViewById(R.id.next_button1).performClick();
        settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        JSONObject answer = new JSONParser().getJSONFromUrl(Variables.main_url + "user_retailer_update_v15.php?user_id=102");
        String retailers = answer.getJSONArray("result").getJSONObject(0).getJSONArray("updated_retailers").toString();
        assertTrue(retailers.contains("\"201\""));
        assertFalse(retailers.contains("\"202\""));
    }
}
