/*
 * Adapter that feeds an ExpandableListView with product groups, each child row showing a product
 * name, an editable quantity and a read-only total. Children are found by using the group model
 * from the header list as the key into the child map. Each new child row gets a MyTextWatcher;
 * when the quantity changes, it multiplies base price by quantity, writes the quantity and total
 * into the row's ChildModel, and reports the row to the AddSecondaryProduct2 activity through
 * setValue8. Clearing the quantity reports zeros instead, so setActivity must be called before any
 * quantity text changes.
 */
package pritalor.patanjali.CallWiseReporting;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.R;

public class ExpandableListAdapter4 extends BaseExpandableListAdapter {
    /**
     * Each header object is also the key into _listDataChild, so a group's children are found by
     * HashMap key equality on GrpModel.
     */
    private List<GrpModel> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<GrpModel, List<ChildModel>> _listDataChild;
  /**
   * One holder instance, created in the constructor: getChildView attaches it as the tag of each
   * new row and reloads it from a recycled row's tag, and MyTextWatcher stores the views it looks
   * up into it.
   */
  ChildViewHolder childViewHolder;
    GroupViewHolder groupViewHolder;
    Context context;
    AddSecondaryProduct2 activity;
    /**
     * Set in afterTextChanged from the parsed quantity text and read right after to compute the
     * total.
     */
    int int_quantity;
    String remarks;

    String neworderid;


    /**
     * Keeps the given header list and child map by reference, so later changes to them show on the
     * next redraw.
     */
    public ExpandableListAdapter4(Context context,
                                  List<GrpModel> listDataHeader,
                                  HashMap<GrpModel, List<ChildModel>> listChildData,
                                  String neworderid,
                                  String remarks
    ) {
        this.childViewHolder = new ChildViewHolder();
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.context = context;
        this.neworderid = neworderid;
        this.remarks = remarks;
    }

    public ExpandableListAdapter4(TextWatcher textWatcher, List<GrpModel> listDataHeader,
                                  HashMap<GrpModel, List<ChildModel>> listChildData,
                                  String neworderid,
                                  String remarks) {


    }

    /**
     * Receiver of every setValue8 report from MyTextWatcher and its key listener.
     */
    public void setActivity(AddSecondaryProduct2 activity) {
        this.activity = activity;
    }

    /**
     * Two-step lookup: the header at groupPosition is the map key, and the child list it maps to
     * is indexed by childPosititon.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    /**
     * Ids are plain positions, consistent with hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * Inflates list_expenitem only for new rows and gives each one its own MyTextWatcher bound to
     * that row view; recycled rows keep their watcher and are rebound from the current ChildModel.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildModel childModel = (ChildModel) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_expenitem, parent,
                    false);
            childViewHolder.mQuantityEditText = (EditText) convertView.findViewById(R.id.et_product_quantity1);
            // Cleared before the watcher is added, so this setText triggers no callback.
            childViewHolder.mQuantityEditText.setText("");
            final MyTextWatcher mTextWatcher = new MyTextWatcher(convertView);
            childViewHolder.mQuantityEditText.addTextChangedListener(mTextWatcher);

            convertView.setTag(childViewHolder);

        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.mProductNameTextView = (TextView) convertView.findViewById(R.id.callwise_product_name1);
        childViewHolder.mProductNameTextView.setText(childModel.getProdutName());

        childViewHolder.mQuantityEditText = (EditText) convertView.findViewById(R.id.et_product_quantity1);
        childViewHolder.mTotalPriceEditText = (EditText) convertView.findViewById(R.id.et_product_value1);

        // The total is filled only by code, from the model or by the watcher, never by the user.
        childViewHolder.mTotalPriceEditText.setFocusable(false);
        childViewHolder.mTotalPriceEditText.setClickable(false);


        // Tagged before the quantity setText below, because setText fires the watcher, which reads
        // the model from this tag; done the other way, a recycled row would update the previous
        // child's model.
        childViewHolder.mQuantityEditText
                .setTag(childModel);

        String prodName = childModel.getProdutName();
        childViewHolder.mProductNameTextView.setText(childModel
                .getProdutName());

        // A stored quantity is shown again; its setText re-runs the watcher, which recomputes the
        // total and reports the row to the activity once more.
        if (childModel.getQuantity() != null
                && !childModel.getQuantity().isEmpty()) {
            // For example, a model holding quantity "4" puts "4" in the field, and the watcher
            // then recomputes the total from that model's base price.
            childViewHolder.mQuantityEditText.setText(childModel
                    .getQuantity());

        } else
            childViewHolder.mQuantityEditText.setText("");

        // The total comes from the model, so a recycled row shows the value saved for its own
        // product.
        if (childModel.getProdTotalPrice() != null
                && !childModel.getProdTotalPrice().isEmpty()) {
            childViewHolder.mTotalPriceEditText.setText(childModel
                    .getProdTotalPrice());

        } else
            childViewHolder.mTotalPriceEditText.setText("");


        return convertView;
    }

    /**
     * Same lookup as getChild: the header at groupPosition is the key, and the size of its child
     * list is returned.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ignores convertView and inflates list_group on every call, and calls expandGroup each time,
     * so a group is expanded again whenever it is drawn.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        groupViewHolder = new GroupViewHolder();

        GrpModel groupModel = (GrpModel) getGroup(groupPosition);

            // Requires the parent to be the ExpandableListView this adapter is attached to, or the
            // cast throws.
            ExpandableListView mExpandableListView = (ExpandableListView) parent;
            mExpandableListView.expandGroup(groupPosition);

        LayoutInflater infalInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_group, parent,
                false);
        groupViewHolder.mCategoryNameTextView = (TextView) convertView.findViewById(R.id.lblListHeader);

        groupViewHolder.mArrowImageView = (ImageView) convertView.findViewById(R.id.expendicon);

        groupViewHolder.mCategoryNameTextView.setText(groupModel.getProductname());
        groupViewHolder.mCategoryNameTextView.setTypeface(null,
                Typeface.BOLD);

        return convertView;
    }

    class GroupViewHolder {
        TextView mCategoryNameTextView;
        ImageView mArrowImageView;
    }

    /**
     * The plain fields are filled by getChildView and the "2" fields by MyTextWatcher from its own
     * row view.
     */
    class ChildViewHolder {
        TextView mProductNameTextView;
        EditText mQuantityEditText, mQuantityEditText2;
        EditText mTotalPriceEditText, mTotalPriceEditText2;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public String get(int groupPosition) {
        return null;
    }


    /**
     * Bound to one inflated child row; only afterTextChanged does any work.
     */
    public class MyTextWatcher implements TextWatcher {

        View view;


        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable s) {
            final String Update_StrProdQuantityMeasured = s.toString();


            // Looks up the fields inside its own row view, so it edits the row whose text changed.
            childViewHolder.mQuantityEditText2 = (EditText) view.findViewById(R.id.et_product_quantity1);
            childViewHolder.mTotalPriceEditText2 = (EditText) view.findViewById(R.id.et_product_value1);


            // The model tag is set by getChildView on each bind, so it points to the child
            // currently shown in this row.
            final ChildModel _mModel = (ChildModel) childViewHolder.mQuantityEditText2.getTag();

            if (Update_StrProdQuantityMeasured != null
                    && !Update_StrProdQuantityMeasured.isEmpty()) {

                // The whole text is parsed as an int; text Integer.valueOf cannot parse throws
                // NumberFormatException.
                int_quantity = Integer
                        .valueOf(Update_StrProdQuantityMeasured);
            }

            String TotalPrice;

            if (Update_StrProdQuantityMeasured != null
                    && !Update_StrProdQuantityMeasured.isEmpty()) {


                // Total is base price times quantity: base "10.333" and quantity 3 give about
                // 30.999, formatted as "31.00".
                Double product_Price = Double.valueOf(_mModel.getProdBasePrice());
                Double dblOrdQty = Double.valueOf(int_quantity);

                Double productsPrice = product_Price * dblOrdQty;
                // String.format uses the default locale, so the decimal separator follows the
                // device setting.
                TotalPrice = String.format("%.2f", new BigDecimal(productsPrice));


                // Saving back into the model lets a recycled row show the same quantity and total
                // when it is bound again.
                _mModel.setQuantity(Update_StrProdQuantityMeasured);
                _mModel.setProdTotalPrice(TotalPrice);

                childViewHolder.mTotalPriceEditText2.setText(_mModel
                        .getProdTotalPrice());

                String prodName = _mModel.getProdutName();
                String prodId = _mModel.getProductId();
                String quantity = _mModel.getQuantity();
                String TotalPrice2 = _mModel.getProdTotalPrice();
                String ProdMrp = _mModel.getProdMrp();
                String ProdBasePrice = _mModel.getProdBasePrice();
                 String catId = _mModel.getCategoryId();
                 String prod_cat_id = _mModel.getBalanceStock();
                String ProdutNameCase = _mModel.getCasequantity();
                String productCase = _mModel.getProductcase();
                String pcsrate = _mModel.getPcsrate();
                String pcsmrp = _mModel.getPcsmrp();

                Log.e("ExpandableListAdapter4", "prodName=" + prodName);
                Log.e("ExpandableListAdapter4", "prodId=" + prodId);
                Log.e("ExpandableListAdapter4", "quantity=" + quantity);
                Log.e("ExpandableListAdapter4", "TotalPrice=" + TotalPrice2);
                Log.e("ExpandableListAdapter4", "ProdMrp=" + ProdMrp);
                Log.e("ExpandableListAdapter4", "ProdBasePrice=" + ProdBasePrice);

                // Argument order matters: case quantity comes before quantity, then total, MRP and
                // base price.
                activity.setValue8(prodName, prodId, ProdutNameCase, quantity, TotalPrice2, ProdMrp, ProdBasePrice, catId, prod_cat_id,productCase,pcsrate,pcsmrp);

                // Set on every non-empty change; a View holds one OnKeyListener, so each call
                // replaces the last one and captures the current model.
                childViewHolder.mQuantityEditText2.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Quantity cleared with backspace: report zero case quantity, quantity and total
                        if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                            // The key listener runs before the field handles the key, so length 0
                            // means delete was pressed on a field that was already empty.
                            if (childViewHolder.mQuantityEditText2
                                    .getText().length() == 0) {
                                String prodName = _mModel.getProdutName();
                                String prodId = _mModel.getProductId();
                                String quantity = "0";
                                String TotalPrice = "0";
                                String ProdMrp = _mModel.getProdMrp();
                                String catId = _mModel.getCategoryId();
                                String prod_cat_id = _mModel.getBalanceStock();
                                String ProdBasePrice = _mModel.getProdBasePrice();
                                String productCase = _mModel.getProductcase();
                                String pcsrate = _mModel.getPcsrate();
                                String pcsmrp = _mModel.getPcsmrp();

                                activity.setValue8(prodName, prodId, "0", quantity, TotalPrice, ProdMrp, ProdBasePrice, catId, prod_cat_id,productCase,pcsrate,pcsmrp);

                                Log.e("ExpandableListAdapter4", "prodName=" + prodName);
                                Log.e("ExpandableListAdapter4", "prodId=" + prodId);
                                Log.e("ExpandableListAdapter4", "quantity=" + quantity);
                                Log.e("ExpandableListAdapter4", "TotalPrice=" + TotalPrice);
                                Log.e("ExpandableListAdapter4", "ProdMrp=" + ProdMrp);
                                Log.e("ExpandableListAdapter4", "ProdBasePrice=" + ProdBasePrice);
                            }
                        }
                        // Returning false lets the field still process the key as usual.
                        return false;
                    }
                });

            }
            else {


                // Clearing the field empties the displayed total. If the model held a quantity,
                // it is cleared and the activity is told the quantity and total are zero.
                childViewHolder.mTotalPriceEditText2.setText("");
                // Reports only when the model still held a quantity, so clearing an already empty
                // field, such as a rebind with no quantity, sends nothing.
                if (_mModel.getQuantity() != null && !_mModel.getQuantity().isEmpty()) {
                    _mModel.setQuantity("");
                    _mModel.setProdTotalPrice("");
                    activity.setValue8(_mModel.getProdutName(), _mModel.getProductId(), "0", "0", "0", _mModel.getProdMrp(), _mModel.getProdBasePrice(), _mModel.getCategoryId(), _mModel.getBalanceStock(), _mModel.getProductcase(), _mModel.getPcsrate(), _mModel.getPcsmrp());
                }
            }
        }

        /**
         * Not used; all handling happens after the text has changed.
         */
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
    }

}
