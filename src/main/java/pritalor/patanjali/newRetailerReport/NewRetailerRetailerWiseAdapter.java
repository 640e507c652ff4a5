/*
 * Lists retailer rows with a selection checkbox, keeping the checked state in each
 * NewRetailerRetailerWiseModel rather than in the row view. getView binds the name, shop name and
 * mobile number, sets the checkbox from the model and tags the checkbox with that model. The
 * checkbox's click listener writes the new state back to whichever model is tagged, and
 * getAllCheckedData collects the selected models from the same list.
 */
package pritalor.patanjali.newRetailerReport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import pritalor.patanjali.R;

public class NewRetailerRetailerWiseAdapter extends BaseAdapter {

    ArrayList<NewRetailerRetailerWiseModel> arrmodel=new ArrayList<NewRetailerRetailerWiseModel>();
    Context context;
    ViewHolder viewholder;
    String attendance_status[];

    HashMap<String,NewRetailerRetailerWiseModel> arrhashmap;
    String approvalvar="approval";
    String rejectedvar="rejected";


    public   NewRetailerRetailerWiseAdapter(ArrayList<NewRetailerRetailerWiseModel> arrmodel, Context context)
    {
        this.arrmodel=arrmodel;
        this.context=context;
        attendance_status = new String[arrmodel.size()];
        arrhashmap = new HashMap<>();
    }
    @Override
    public int getCount() {
        return arrmodel.size();
    }

    @Override
    public Object getItem(int i) {
        return arrmodel.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        viewholder=new ViewHolder();
        if(view==null)
        {
            view=View.inflate(context, R.layout.layout_newretailerretailerwise,null);
            viewholder.mRetailerNameTextView=(TextView)view.findViewById(R.id.retailername_value_tv);
            viewholder.mRetailerShopNameTextView=(TextView)view.findViewById(R.id.retailershop_name_value_tv);
            viewholder.mRetailerMobileNumberTextView=(TextView)view.findViewById(R.id.retailermobile_value_tv);
            viewholder.mCheckbox=(CheckBox) view.findViewById(R.id.retailer_selection_chk);
            // The listener is attached once per inflated row and finds its model through the
            // checkbox tag at click time, so it follows the row when the row is recycled for
            // another position.
            viewholder.mCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox cb = (CheckBox) view;

                    NewRetailerRetailerWiseModel contact = (NewRetailerRetailerWiseModel) cb.getTag();

                    if (cb.isChecked()) {
                        // Writing to the model keeps the choice when the row scrolls away and its
                        // view is reused.
                        contact.setFirstChecked(true);
                    } else {
                        contact.setFirstChecked(false);
                    }
                }
            });
            view.setTag(viewholder);
        }
        else
        {
            viewholder=(ViewHolder) view.getTag();
        }
        viewholder.mRetailerNameTextView.setText(arrmodel.get(i).getRetailerName());
        viewholder.mRetailerMobileNumberTextView.setText(arrmodel.get(i).getMobileNo());
        viewholder.mRetailerShopNameTextView.setText(arrmodel.get(i).getRetailershopname());

        // Restored from the model on every bind, since a recycled checkbox still shows the
        // previous row's state; setChecked does not fire the OnClickListener, so binding never
        // changes a model.
        viewholder.mCheckbox.setChecked(arrmodel.get(i).isFirstChecked());

        // Re-tagging must follow every bind so that a later click updates this position's model,
        // not the one the row showed before.
        viewholder.mCheckbox.setTag(arrmodel.get(i));
        return view;
    }
    /**
     * Returns a new list of the checked models in list order, holding the same objects; for
     * example, with rows 0 and 2 of three checked it returns those two, and with none checked it
     * is empty.
     */
    public ArrayList<NewRetailerRetailerWiseModel> getAllCheckedData()
    {
        ArrayList<NewRetailerRetailerWiseModel> arrlist=new ArrayList<NewRetailerRetailerWiseModel>();
        for (NewRetailerRetailerWiseModel c : arrmodel) {
            if (c.isFirstChecked()) {
                arrlist.add(c);
            }
        }
        return arrlist;
    }

    public class ViewHolder
    {
        TextView mRetailerNameTextView;
        TextView mRetailerShopNameTextView;
        TextView mRetailerMobileNumberTextView;
        TextView mStatusTextView;
        CheckBox mCheckbox;
    }
}
