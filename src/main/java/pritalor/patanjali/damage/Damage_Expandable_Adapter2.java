/*
 * Backs an expandable list of damage entries: groups come from a list of DamageGrpModel, and each
 * group's rows come from a map keyed by that same group model. Each row shows a product name, its
 * rate in a non-focusable field, and editable quantity and total fields. Watchers on the quantity
 * and total fields write back into the row's DamageChildModel, which they find through the tag on
 * the field. Typing a quantity computes the total as rate times quantity and pushes the row to the
 * activity's setValue8, while typing a total pushes it as typed. setActivity must be called before
 * rows are edited or bound with stored values, because those paths call the activity.
 */
package pritalor.patanjali.damage;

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

public class Damage_Expandable_Adapter2 extends BaseExpandableListAdapter {

    /**
     * Group order for the list; each element is also the key for its rows in _listDataChild.
     */
    private List<DamageGrpModel> _listDataHeader;
    /**
     * Rows per group, looked up by the group model itself, so getChildrenCount and getChild need
     * every header to have an entry here.
     */
    private HashMap<DamageGrpModel, List<DamageChildModel>> _listDataChild;
    /**
     * One holder instance for the whole adapter: it is tagged onto every inflated row, its fields
     * are re-pointed at the current row's widgets in getChildView, and the watchers use its fields
     * ending in 2 as scratch.
     */
    ChildClassViewHolder childClassViewHolder = new ChildClassViewHolder();
    Context context;
    GroupClassViewHolder groupClassViewHolder;
    /**
     * Scratch for MyQtyTextWatcher holding the parsed quantity of the field last edited, or 0 when
     * that field is blank.
     */
    int int_quantity;
    /**
     * Receives every row change through setValue8; it is null until setActivity is called.
     */
    Damage_Product_Activity2 activity;

    public Damage_Expandable_Adapter2(Context context, List<DamageGrpModel> listDataHeader,
                                      HashMap<DamageGrpModel, List<DamageChildModel>> listChildData) {
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.context = context;
    }

    public void setActivity(Damage_Product_Activity2 activity) {

        this.activity = activity;

    }


    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they are reported as not stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A new holder is made on each call, and the views are found again every time instead of
        // being cached in a tag.
        groupClassViewHolder = new GroupClassViewHolder();

        DamageGrpModel group = (DamageGrpModel) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.damage_expandable_header, parent, false);
        }

        groupClassViewHolder.mGroupNameTextView = (TextView) convertView.findViewById(R.id.damage_product_header_text);
        groupClassViewHolder.mArrowImageView = (ImageView) convertView.findViewById(R.id.damage_product_header_image);

        groupClassViewHolder.mGroupNameTextView.setText(group.getDamageGrpName());

        // The arrow shows the collapse drawable while the group is open and the expand drawable
        // while it is closed.
        if (isExpanded) {
            groupClassViewHolder.mArrowImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.collapse));
        } else {
            groupClassViewHolder.mArrowImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.expand));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        DamageChildModel childModel = (DamageChildModel) getChild(groupPosition, childPosition);

        // A new row gets its views wired once: the rate is shown read-only, quantity and total
        // start blank, and a watcher bound to this row view is added to each editable field. The
        // blank texts are set before the watchers are added, so they trigger no callbacks.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.damage_product_child, parent, false);
            childClassViewHolder.mQuantityEditText = (EditText) convertView.findViewById(R.id.damage_pro_qty_child);
            childClassViewHolder.mTotalValueEditView = (EditText) convertView.findViewById(R.id.damage_pro_value_child);
            childClassViewHolder.mMrpEditView = (EditText) convertView.findViewById(R.id.damage_pro_mrp_child);

            childClassViewHolder.mMrpEditView.setFocusable(false);
            childClassViewHolder.mMrpEditView.setText(childModel.getChildRate());
            childClassViewHolder.mQuantityEditText.setText("");
            childClassViewHolder.mTotalValueEditView.setText("");

            // Quantity field
            childClassViewHolder.mQuantityEditText.addTextChangedListener(new MyQtyTextWatcher(convertView));
            // Total field
            childClassViewHolder.mTotalValueEditView.addTextChangedListener(new MyTotalTextWatcher(convertView));

            // The tag is the shared holder, so the else branch gets that same instance back.
            convertView.setTag(childClassViewHolder);
        } else {
            childClassViewHolder = (ChildClassViewHolder) convertView.getTag();
        }


        // The widgets are looked up again on both paths so that the shared holder points at this
        // row's views before they are filled.
        childClassViewHolder.mChildNameTextView = (TextView) convertView.findViewById(R.id.damage_proname_child);
        childClassViewHolder.mChildNameTextView.setText(childModel.getChildName());

        childClassViewHolder.mQuantityEditText = (EditText) convertView.findViewById(R.id.damage_pro_qty_child);
        // The model is tagged on the quantity and total fields before their text is set, because
        // setText fires the watchers, which read the model from these tags; a recycled row
        // therefore writes into the model it now shows.
        childClassViewHolder.mQuantityEditText.setTag(childModel);

        childClassViewHolder.mMrpEditView = (EditText) convertView.findViewById(R.id.damage_pro_mrp_child);
        childClassViewHolder.mMrpEditView.setFocusable(false);
        childClassViewHolder.mMrpEditView.setText(childModel.getChildRate());

        childClassViewHolder.mTotalValueEditView = (EditText) convertView.findViewById(R.id.damage_pro_value_child);
        childClassViewHolder.mTotalValueEditView.setTag(childModel);

        // Restoring a stored quantity fires MyQtyTextWatcher, which recomputes the total and calls
        // setValue8. With a blank quantity the watcher only blanks the total field, since the
        // model holds no quantity.
        if (childModel.getChildQty() != null && !childModel.getChildQty().isEmpty()) {
            childClassViewHolder.mQuantityEditText.setText(childModel.getChildQty());
        } else {

            childClassViewHolder.mQuantityEditText.setText("");
        }

        // This runs after the quantity, so it shows the model total as the quantity watcher may
        // just have recomputed it. Setting it fires MyTotalTextWatcher, which reports the row once
        // more.
        if (childModel.getTotalValue() != null && !childModel.getTotalValue().isEmpty()) {
            childClassViewHolder.mTotalValueEditView.setText(childModel.getTotalValue());
        } else {
            childClassViewHolder.mTotalValueEditView.setText("");
        }


        return convertView;
    }


    /**
     * Rows are not selectable; input goes through their EditText fields.
     */
    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return false;
    }


    /**
     * Watches the total field of one row view. A typed total is stored on the model as entered,
     * without being checked against rate times quantity, and is reported with the model's current
     * quantity.
     */
    class MyTotalTextWatcher implements TextWatcher {
        View view;

        public MyTotalTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The model comes from the field's tag set in getChildView, so the watcher follows
            // whichever model the recycled row currently shows.
            childClassViewHolder.mTotalValueEditView2 = (EditText) view.findViewById(R.id.damage_pro_value_child);
            final DamageChildModel childModel = (DamageChildModel) childClassViewHolder.mTotalValueEditView2.getTag();

            String str_total = editable.toString();
            // An emptied total does nothing here; the model keeps its last total until the key
            // listener below runs.
            if (str_total != null && !str_total.isEmpty()) {
                childModel.setTotalValue(str_total);
                String childName = childModel.getChildName();
                String childId = childModel.getChildId();
                String rate = childModel.getChildRate();
                String quantity = childModel.getChildQty();
                String totalValue = childModel.getTotalValue();

                String catName = childModel.getCategoryName();
                String catCode = childModel.getCategoryId();
                String subCatCode = childModel.getCategoryId();
                activity.setValue8(quantity, totalValue, childName, rate, childId, catName, catCode);


                // The listener is replaced on each non-empty change. A view's OnKeyListener runs
                // before the EditText handles the key, so a length of 0 means the field was
                // already empty when delete was pressed. In that case the model total is cleared
                // and the row is reported with its quantity and a total of "0". Returning false
                // lets the EditText still process the key.
                childClassViewHolder.mTotalValueEditView2.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int i, KeyEvent keyEvent) {

                        if (i == KeyEvent.KEYCODE_DEL) {
                            if (((EditText) view).getText().length()==0)
                            {

                                String childName = childModel.getChildName();
                                String childId = childModel.getChildId();

                                String rate = childModel.getChildRate();
                                String quantity = childModel.getChildQty();
                                String totalValue = "";
                                childModel.setTotalValue(totalValue);
                                String catName = childModel.getCategoryName();
                                String catCode = childModel.getCategoryId();
                                String subCatCode = childModel.getCategoryId();
                                activity.setValue8(quantity, "0", childName, rate, childId, catName, catCode);


                            }
                        }


                        return false;
                    }

                });

            }

        }
    }


// Child on change listeners classes


    class MyQtyTextWatcher implements TextWatcher //Quantity field on change for which listener have to set
    {
        /**
         * The row view this watcher was attached to; the fields are found inside it by id.
         */
        View view;

        public MyQtyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }

        /**
         * The quantity must be a whole-number string for Integer.valueOf, and the model rate must
         * be numeric for Double.valueOf, otherwise NumberFormatException is thrown.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String str_qty = s.toString();
            childClassViewHolder.mQuantityEditText2 = (EditText) view.findViewById(R.id.damage_pro_qty_child);
            childClassViewHolder.mTotalValueEditView2 = (EditText) view.findViewById(R.id.damage_pro_value_child);
            final DamageChildModel childModel = (DamageChildModel) childClassViewHolder.mQuantityEditText2.getTag();

            //get the string,convert to int,multiply with rate and set in total value of child

            if (str_qty != null && !str_qty.isEmpty()) {
                int_quantity = Integer.valueOf(str_qty);
            } else {
                int_quantity = 0;
            }

            if (str_qty != null && !str_qty.isEmpty()) {
                // The total is rate times quantity as a Double turned into a string: rate "12.5"
                // with quantity "3" gives 37.5, stored as "37.5", and rate "10" with quantity "2"
                // gives "20.0".
                double rate = (Double.valueOf(childModel.getChildRate()));
                Double dec_total = rate * int_quantity;
                String tot_value = String.valueOf(dec_total);
                childModel.setChildQty(str_qty);
                childModel.setTotalValue(tot_value);

                // Setting the total field fires MyTotalTextWatcher on the same row, which reports
                // these values first, so the activity receives them again from the setValue8 call
                // below.
                childClassViewHolder.mTotalValueEditView2.setText(childModel.getTotalValue());

                String childName = childModel.getChildName();
                String childId = childModel.getChildId();
                String rate1 = childModel.getChildRate();
                String quantity = childModel.getChildQty();
                String totalValue = childModel.getTotalValue();
                String catName = childModel.getCategoryName();
                String catCode = childModel.getCategoryId();
                String subCatCode = childModel.getCategoryId();
                activity.setValue8(quantity, totalValue, childName, rate1, childId, catName, catCode);


                // When delete is pressed in an already empty quantity field, both model fields are
                // cleared and "0" is reported for quantity and total.
                childClassViewHolder.mQuantityEditText2.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int i, KeyEvent keyEvent) {
                        if (i == KeyEvent.KEYCODE_DEL) {
                            if (((EditText) view).getText().length()==0)
                            {
                                String childName = childModel.getChildName();
                                String childId = childModel.getChildId();
                                String rate = childModel.getChildRate();
                                String quantity = "";
                                String totalValue = "";

                                childModel.setChildQty(quantity);
                                childModel.setTotalValue(totalValue);

                                String catName = childModel.getCategoryName();
                                String catCode = childModel.getCategoryId();
                                String subCatCode = childModel.getCategoryId();
                                activity.setValue8("0", "0", childName, rate, childId, catName, catCode);


                            }
                        }

                        return false;
                    }
                });
            } else {
                // Clearing the quantity text blanks the total field, and a row that had a quantity
                // has its model quantity and total cleared and reported as "0".
                childClassViewHolder.mTotalValueEditView2.setText("");
                if (childModel.getChildQty() != null && !childModel.getChildQty().isEmpty()) {
                    childModel.setChildQty("");
                    childModel.setTotalValue("");
                    activity.setValue8("0", "0", childModel.getChildName(), childModel.getChildRate(), childModel.getChildId(), childModel.getCategoryName(), childModel.getCategoryId());
                }
            }

        }
    }


    // CHILD VIEW
    class ChildClassViewHolder {
        //CHILD ITEM
        TextView mChildNameTextView;
        /**
         * Re-pointed on each getChildView call; because the holder is shared, these refer to the
         * row bound most recently.
         */
        EditText mQuantityEditText;
        EditText mMrpEditView;
        EditText mTotalValueEditView;

        /**
         * Scratch references set by the watchers from their own row view, leaving the fields above
         * to getChildView.
         */
        EditText mQuantityEditText2;
        EditText mTotalValueEditView2;

    }

    // GROUP VIEW
    class GroupClassViewHolder {
        TextView mGroupNameTextView;
        ImageView mArrowImageView;
    }
}
