package pritalor.patanjali.CallWiseReporting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pritalor.patanjali.BackEndRule;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.LoginActivityTest;
import pritalor.patanjali.R;

/** The dashboard's call-wise tile after a real login: the dealer list, or today's retailer list. */
@RunWith(RobolectricTestRunner.class)
public class CallWiseTileTest {
    @Rule
    public final BackEndRule backEnd = new BackEndRule();
    private DashActivity dash;

    @Before
    public void logIn() throws Exception {
        LoginActivityTest.prepareDevice();
        dash = LoginActivityTest.openDashboard("rep", "rep123");
    }

    @After
    public void forgetWork() throws Exception {
        LoginActivityTest.forgetQueuedWork();
    }

    @Test
    public void tileOpensTheDealersOfTheSignIn() {
        dash.findViewById(R.id.call_wise_reporting).performClick();
        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(Dealer_Activity.class.getName(), next.getComponent().getClassName());
        ListView dealers = BookOrderTest.open(next).findViewById(R.id.dealerlistview);
        assertEquals("North Traders", ((TextView) dealers.getChildAt(0).findViewById(R.id.listview_text)).getText().toString());
    }

    @Test
    public void retailerWithAnOrderTodayReopensItsRetailerList() {
        OrderSeed.insert(new DataBaseManipulate(dash), "tempdatastore", "temp_pro_order_id", "20261217093000",
                "temp_pro_retailerid", "31", "temp_pro_dealerid", "2", "temp_pro_beatid", "12",
                "temp_pro_current_date", Validation.getDate());
        Constants.setPrefrence(dash, "RECENT_BOOKEDORDER_RETAILERID", "31");
        dash.findViewById(R.id.call_wise_reporting).performClick();
        assertEquals(Retailer_Activity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", Constants.getPrefrence(dash, "DEALERID"));
        assertEquals("12", Constants.getPrefrence(dash, "BEATID"));
    }
}
