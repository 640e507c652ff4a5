package pritalor.patanjali.NewReports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The list part the report adapters of this package share: one row layout inflated per item of
 * the caller's list, the row bound by the subclass.
 */
public abstract class ReportRowAdapter<T> extends BaseAdapter {
    Context mCtx;
    private ArrayList<T> mListData;
    private int layout;

    ReportRowAdapter(Context ctx, ArrayList<T> mListData, int layout) {
        mCtx = ctx;
        this.mListData = mListData;
        this.layout = layout;
    }

    /** Shows the item's values in its row. */
    abstract void bind(View view, T model);

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mCtx).inflate(layout, parent, false);
        }
        bind(view, mListData.get(position));
        return view;
    }
}
