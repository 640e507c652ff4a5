package pritalor.patanjali.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

/** Job 9: deactivating a retailer of a beat; the server then leaves it out of the retailer list. */
@RunWith(RobolectricTestRunner.class)
public class RetailerActivationTest {

    private final ReportFixture f = new ReportFixture();

    @After
    public void stop() {
        f.stop();
    }

    @Test
    public void checkedLastRetailerIsRejectedOnTheServer() throws Exception {
        f.login("102", "SR", "1:North Traders");
        DataBaseManipulate dm = new DataBaseManipulate(RuntimeEnvironment.getApplication());
        for (String[] r : new String[][]{{"201", "Corner Store"}, {"202", "Daily Needs"}}) {
            ContentValues v = new ContentValues();
            v.put("c_code", r[0]);
            v.put("c_name", r[1]);
            v.put("l_id", "11");
            v.put("status", "1");
            dm.InsertData("retailer_data_insert", v, null);
        }
        Constants.setPrefrence(RuntimeEnvironment.getApplication(), "RetailerBeatId", "11");

        RetailerApprovalListItem screen = Robolectric.buildActivity(RetailerApprovalListItem.class).setup().get();
        ListView list = ReportFixture.list(screen, R.id.listView_merchandise);
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getView(1, null, list).findViewById(R.id.checkBox_Merchandise).performClick();
        screen.findViewById(R.id.next_button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        JSONObject answer = new JSONParser().getJSONFromUrl(Variables.main_url + "user_retailer_update_v15.php?user_id=102");
        String retailers = answer.getJSONArray("result").getJSONObject(0).getJSONArray("updated_retailers").toString();
        assertTrue(retailers.contains("\"201\""));
        assertFalse(retailers.contains("\"202\""));
    }
}
