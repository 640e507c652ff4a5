/*
 * Feeds an Android ExpandableListView with product groups and their child rows, where each child
 * row lets the user type a case quantity and a piece quantity. Group rows come from the
 * prodheader2 list, and each group's children are looked up in the alldata2 map keyed by that
 * group object. Each child row's two edit fields are tagged with the ChildModel currently shown,
 * so the text watchers attached once per inflated row find the right model even after the row is
 * recycled. Every non-empty edit writes the quantity into that model and sends the row's values to
 * the activity through setValue8, so setActivity must be called before the user can type.
 */
package pritalor.patanjali.PrimarySale;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.R;

public class PrimarySaleDataAdapter2 extends BaseExpandableListAdapter {
    Context context;
    PrimarySale2 activity;
    GroupViewHolder groupViewHolder;
    /**
     * Shared by every child bind; getChildView overwrites it on each call, so it only holds the
     * most recently bound row.
     */
    ChildViewHolder childViewHolder = new ChildViewHolder();
    private List<GrpModel> prodheader2;
    private HashMap<GrpModel, List<ChildModel>> alldata2;

    /**
     * Sets only the context; prodheader2 and alldata2 stay null.
     */
    public PrimarySaleDataAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Each group in prodheader2 must be a key in alldata2, otherwise getChildrenCount and getChild
     * get null from the map and throw NullPointerException.
     */
    public PrimarySaleDataAdapter2(HashMap<GrpModel, List<ChildModel>> alldata2, List<GrpModel> prodheader2, Context context) {
        this.alldata2 = alldata2;
        this.prodheader2 = prodheader2;
        this.context = context;
    }

    public void setActivity(PrimarySale2 activity) {
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return this.prodheader2.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.alldata2.get(this.prodheader2.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.prodheader2.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The child position indexes into that group's list, so it must be below getChildrenCount
        // for the same group.
        return this.alldata2.get(this.prodheader2.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        // A fresh holder is built on every call and never stored as a tag, so both views are
        // looked up again even when convertView is reused.
        groupViewHolder = new GroupViewHolder();
        GrpModel grpModel = (GrpModel) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.primaryheader, parent,
                    false);
        }
        groupViewHolder.mGroupNameTextView = (TextView) convertView.findViewById(R.id.header);

        groupViewHolder.mArrowNameImageView = (ImageView) convertView.findViewById(R.id.image);

        groupViewHolder.mGroupNameTextView.setText(grpModel
                .getGrpName());

        // The arrow image follows the expansion state passed in, so a recycled header always shows
        // the right icon.
        if (isExpanded) {
            groupViewHolder.mArrowNameImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.collapse));
        } else {
            groupViewHolder.mArrowNameImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.expand));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosititon,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildModel child = (ChildModel) getChild(groupPosition,
                childPosititon);

        // Only a newly inflated row gets watchers; a recycled row keeps its original watchers,
        // which find the model through the tags set below rather than holding it directly.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.primarychild, parent,
                    false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.mCaseEditText = (EditText) convertView.findViewById(R.id.pro_case);
            childViewHolder.mPieceEditText = (EditText) convertView.findViewById(R.id.pro_piece);
            // Clearing happens before the watchers are attached, so these calls fire no callbacks.
            childViewHolder.mCaseEditText.setText("");
            childViewHolder.mPieceEditText.setText("");
            childViewHolder.mCaseEditText.addTextChangedListener(new MyTextWatcherCase(convertView));
            childViewHolder.mPieceEditText.addTextChangedListener(new MyTextWatcherPiece(convertView));
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Re-tagging on every bind points the row's watchers at the item now shown; the piece
        // field is reached through the holder instead of a fresh lookup.
        childViewHolder.mCaseEditText = (EditText) convertView.findViewById(R.id.pro_case);
        childViewHolder.mCaseEditText.setTag(child);

        childViewHolder.mChildNameTextView = (TextView) convertView.findViewById(R.id.primary_child);

        childViewHolder.mPieceEditText.setTag(child);


        childViewHolder.mChildNameTextView.setText(child.getChildName());

        // The watchers are already attached, so this setText runs afterTextChanged. For a child
        // with case "3" and piece null, the case field shows "3" and setValue8 is called again
        // with those values, while the piece field is cleared and, being empty, triggers no call.
        if (child.getChildCaseQty() != null && !child.getChildCaseQty().isEmpty()) {
            childViewHolder.mCaseEditText.setText(child.getChildCaseQty());
        } else {
            childViewHolder.mCaseEditText.setText("");
        }

        if (child.getChildPieceQty() != null && !child.getChildPieceQty().isEmpty()) {
            childViewHolder.mPieceEditText.setText(child.getChildPieceQty());
        } else {
            childViewHolder.mPieceEditText.setText("");
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows cannot be selected; all input goes through the edit fields.
        return false;
    }

    /**
     * Watches the case field of one inflated row view and mirrors typed values into the model
     * tagged on that field.
     */
    class MyTextWatcherCase implements TextWatcher {

        View view;

        public MyTextWatcherCase(View view) {
            this.view = view;
        }

        /**
         * The holder comes from the row's tag and the model from the case field's tag, both set in
         * getChildView. Empty text is skipped here, so clearing the field leaves the model
         * unchanged until the key listener below runs.
         */
        public void afterTextChanged(Editable s) {
            final ChildViewHolder holder = (ChildViewHolder) this.view.getTag();
            holder.mCaseEditText2 = (EditText) this.view.findViewById(R.id.pro_case);
            final ChildModel childModel = (ChildModel) holder.mCaseEditText2.getTag();
            String casenew = s.toString();
            if (casenew != null && !casenew.isEmpty()) {
                childModel.setChildCaseQty(casenew);
                String childName = childModel.getChildName();
                String childId = childModel.getChildId();
                String childCaseQty = childModel.getChildCaseQty();
                String childPieceQty = childModel.getChildPieceQty();
                String childCaseVAlue = childModel.getChildCaseVAlue();
                String childPieceValue = childModel.getChildPieceValue();
                String childCategoryId = childModel.getChildCategoryId();
                // The activity receives the piece quantity before the case quantity, in that
                // argument order.
                activity.setValue8(childCategoryId, childName, childId, childCaseVAlue, childPieceValue, childPieceQty, childCaseQty);
                // Each non-empty edit replaces the field's key listener with one that captures
                // this holder and model.
                holder.mCaseEditText2.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {


                        // When delete arrives while the case field is empty, the model's case
                        // quantity becomes "0" and the activity is sent "0" for it.
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            int piece = holder.mPieceEditText.getText().length();
                            if (holder.mCaseEditText2.getText().length() == 0) {
                                String childName1 = childModel.getChildName();
                                String childId1 = childModel.getChildId();
                                String childPieceQty1 = childModel.getChildPieceQty();
                                childModel.setChildCaseQty("0");
                                String childCaseVAlue1 = childModel.getChildCaseVAlue();
                                String childPieceValue1 = childModel.getChildPieceValue();
                                String childCategoryId1 = childModel.getChildCategoryId();
                                activity.setValue8(childCategoryId1, childName1, childId1, childCaseVAlue1, childPieceValue1, childPieceQty1, "0");

                            }
                        }


                        // Returning false leaves the key event for the EditText to handle
                        // normally.
                        return false;
                    }
                });
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }

    /**
     * Watches the piece field of one inflated row view, mirroring the case watcher.
     */
    class MyTextWatcherPiece implements TextWatcher {

        View view;

        public MyTextWatcherPiece(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable s) {
            final ChildViewHolder holder = (ChildViewHolder) this.view.getTag();
            // The piece field is taken from the holder, not looked up in the view as the case
            // watcher does.
            holder.mPieceEditText2 = holder.mPieceEditText;
            final ChildModel childModel = (ChildModel) holder.mPieceEditText2.getTag();
            String piecenew = s.toString();
            // Empty text is ignored, so only non-empty entries reach the model and the activity.
            if (piecenew != null && !piecenew.isEmpty()) {
                childModel.setChildPieceQty(piecenew);
                String childName = childModel.getChildName();
                String childId = childModel.getChildId();
                String childCaseQty = childModel.getChildCaseQty();
                String childPieceQty = childModel.getChildPieceQty();
                String childCaseVAlue = childModel.getChildCaseVAlue();
                String childPieceValue = childModel.getChildPieceValue();
                String childCategoryId = childModel.getChildCategoryId();
                activity.setValue8(childCategoryId, childName, childId, childCaseVAlue, childPieceValue, childPieceQty, childCaseQty);
                // Replaced on each non-empty edit, capturing the current holder and model.
                holder.mPieceEditText2.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {


                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            int piece = holder.mPieceEditText2.getText().length();

                            // With the piece field empty on delete, the model's piece quantity is
                            // set to an empty string while the activity is sent "0".
                            if (holder.mPieceEditText2.getText().length() == 0) {
                                String childName1 = childModel.getChildName();
                                String childId1 = childModel.getChildId();
                                String childCaseQty1 = childModel.getChildCaseQty();
                                childModel.setChildPieceQty("");
                                String childCaseVAlue1 = childModel.getChildCaseVAlue();
                                String childPieceValue1 = childModel.getChildPieceValue();
                                String childCategoryId1 = childModel.getChildCategoryId();
                                activity.setValue8(childCategoryId1, childName1, childId1, childCaseVAlue1, childPieceValue1, "0", childCaseQty1);

                            }
                        }


                        // Returning false lets the EditText still process the key.
                        return false;
                    }
                });

            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }


    }


    /**
     * Holds the header label and arrow image for one group row.
     */
    class GroupViewHolder {
        TextView mGroupNameTextView;
        ImageView mArrowNameImageView;

    }

    /**
     * Tagged on each inflated child row so recycled rows and their watchers can reach the row's
     * views.
     */
    class ChildViewHolder {
        TextView mChildNameTextView;
        EditText mCaseEditText;
        /**
         * The two fields ending in 2 are filled only by the text watchers when an edit arrives.
         */
        EditText mCaseEditText2;
        EditText mPieceEditText;
        EditText mPieceEditText2;

    }
}
