/*
 * Shows a fixed list of fourteen daily-reporting activity labels on screen. onCreate inflates the
 * layout, finds the ListView and binds the label array to it through an ArrayAdapter.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import pritalor.patanjali.R;

public class ListForm extends Activity {

    private ListView menuList;
    /**
     * Labels in the same order as the job-function choices in MyFormActivity, minus its
     * placeholder entry.
     */
    private String[] menuItems = { "Routine Market Working", "Visit to Institution & Key Parties", "Routine Visit to Distributors", "Visit for new distributors appointment",
            "Visit for new Super Stockiest appointment", "Participation at Promotional Activity Vanue", "Routine Visit to Super Stockiest", "Weekkly Sales Review With Local Head Quarter Sales Team",
            "Monthly Journey Cycle Meet for the month of", "Review Meeting with Seniors", "Value of Stock Destruction Activity At Super Stockiest in Thousand",
            "Market Working for New Product Launching", "Competitors Activity Details", "Time at which days work was concluded"
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_form);
        menuList = (ListView)findViewById(R.id.menu_list);
        // Each array entry becomes one row drawn with the platform's simple_spinner_item layout.
        // No click listener is attached, so the rows only display.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, menuItems);
        menuList.setAdapter(adapter);
    }
}
