/*
 * Inflates the layout_listview78 screen and looks up its two list views; nothing here fills them
 * or attaches an adapter.
 */
package pritalor.patanjali.NotPunched;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import pritalor.patanjali.R;

public class SalesHeadActivity extends Activity {

    ListView mListView,mDataListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview78);
        onSetParamter();
    }

    /**
     * Must run after setContentView, or findViewById finds no views and both fields stay null.
     */
    public void onSetParamter()
    {
       mListView= (ListView) findViewById(R.id.attendance_listview);
        mDataListView= (ListView) findViewById(R.id.lv_134);
    }
}
