/*
 * An activity that shows retailer approval rows from an in-memory list. onCreate sets the layout,
 * then initData creates the database helper, the empty list and the list view. displayData adds
 * one hard-coded row, and only after that is an adapter over the same list attached. Finally it
 * calls the database helper's getPersonRole.
 */
package pritalor.patanjali.newRetailerReport;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class JuniorRetailerApproved extends Activity {

    ListView mDataListView;
    ArrayList<SalemanRetailerApprovModel> arrmodel;
    SalemanRetailerApprovAdapter adapter;
    Context context;

    DataBaseManipulate dm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview65);
        // initData must run before displayData, because displayData adds to the list that initData
        // creates.
        initData();
        displayData();
        adapter=new SalemanRetailerApprovAdapter(arrmodel, context);
        mDataListView.setAdapter(adapter);
        dm.getPersonRole();
    }

    public void initData() {
        context=JuniorRetailerApproved.this;
        dm=new DataBaseManipulate(context);
        arrmodel=new ArrayList<SalemanRetailerApprovModel>();
        mDataListView=(ListView) findViewById(R.id.lv_111);
    }

    public void displayData() {
      SalemanRetailerApprovModel model=new SalemanRetailerApprovModel("Anil","Anil Trading Co","Approved","555555555");
        arrmodel.add(model);
    }
}
