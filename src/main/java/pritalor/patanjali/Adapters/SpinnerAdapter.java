/*
 * Spinner adapter over a fixed string array that draws both the closed spinner and its drop-down
 * rows with the platform's simple_spinner_item layout at an adjustable text size. Entries come
 * either from a string-array resource or from a caller-supplied array. They are kept in items and
 * also handed to the ArrayAdapter superclass, which supplies the count.
 */
package pritalor.patanjali.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SpinnerAdapter extends ArrayAdapter<String> {
    String[] items = new String[] {};
    Context context;
    /**
     * Passed to TextView.setTextSize(float), so it is in scaled pixels; it stays 20 until
     * setSpinnerTextSize changes it.
     */
    private int textSize = 20;
    // resource names a string array of the entries and textViewResourceId the row layout, as
    // textViewResId does below; the superclass gets the same entries, so getCount matches items.
    public SpinnerAdapter(Context context, int resource, int textViewResourceId) {
        super(context, textViewResourceId, context.getResources().getStringArray(resource));
        items = context.getResources().getStringArray(resource);
        this.context = context;
    }

    public SpinnerAdapter(Context ctx, int textViewResId,
                               String[] objects) {
        super(ctx, textViewResId, objects);
        items = objects;
        context = ctx;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        // Both views take their text from items by position rather than from getItem, and they
        // reuse the passed view when one is given.
        if (cnvtView == null)
            cnvtView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, prnt, false);
        TextView tv = (TextView) cnvtView.findViewById(android.R.id.text1);
        tv.setText(items[position]);
        tv.setTextSize(textSize);
        return cnvtView;
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        if (cnvtView == null)
            cnvtView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, prnt, false);
        TextView tv = (TextView) cnvtView.findViewById(android.R.id.text1);
        tv.setText(items[pos]);
        tv.setTextSize(textSize);
        return cnvtView;
    }
    /**
     * Only views bound after this call use the new size; views already shown keep the old size
     * until getView or getDropDownView binds them again.
     */
    public void setSpinnerTextSize(int textSize) {
        this.textSize = textSize;
    }
    public int getSpinnerTextSize() {
        return textSize;
    }
}
