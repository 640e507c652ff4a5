/*
 * Lists ModelMerchandise items as a name plus a checkbox, and writes each checkbox change back
 * into the item's checked flag. Each checkbox carries its row's current item as a tag, and the tag
 * is re-pointed whenever a recycled row is rebound. This way the one listener attached at
 * inflation updates whichever item the row now shows. The caller's item objects are changed in
 * place.
 */
package pritalor.patanjali.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

class CustomAdapter extends BaseAdapter {

    private ArrayList<ModelMerchandise> gift_dbarray;
    private Context mCtx;
    DataBaseManipulate db;

    public CustomAdapter(Context context, ArrayList<ModelMerchandise> employees) {
        mCtx = context;
        gift_dbarray = employees;
        db = new DataBaseManipulate(mCtx);

    }

    @Override
    public int getCount() {
        return gift_dbarray.size();
    }

    @Override
    public Object getItem(int position) {
        return gift_dbarray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView mMerchandiseTextView;
        CheckBox mMerchandiseCheckBox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.merchandisecheckeditem, parent, false);

            final Holder holder = new Holder();
            holder.mMerchandiseTextView = (TextView) convertView.findViewById(R.id.textView_merchandise);
            holder.mMerchandiseCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox_Merchandise);
            // Attached once per inflated view. It reads the item from the tag at event time, not
            // from a captured position, so it stays correct after recycling.
            holder.mMerchandiseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ModelMerchandise g = (ModelMerchandise) holder.mMerchandiseCheckBox.getTag();
                    g.setChecked(buttonView.isChecked());
                }
            });
            convertView.setTag(holder);
            // The tag must be set before setChecked below, because setChecked can fire the
            // listener, which writes into the tagged item.
            holder.mMerchandiseCheckBox.setTag(gift_dbarray.get(position));
        } else {
            Holder h2 = (Holder) convertView.getTag();
            // Re-pointing the tag first keeps setChecked from writing this row's state into the
            // item the recycled view showed before.
            h2.mMerchandiseCheckBox.setTag(gift_dbarray.get(position));
        }
        Holder holder2 = (Holder) convertView.getTag();
        holder2.mMerchandiseTextView.setText(gift_dbarray.get(position).getGiftname());
        // If the state changes, this fires the listener, but the tag already holds this item, so
        // it only stores the same value again.
        holder2.mMerchandiseCheckBox.setChecked(gift_dbarray.get(position).isChecked());
        return convertView;
    }
}
