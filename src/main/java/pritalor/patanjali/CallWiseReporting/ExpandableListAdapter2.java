/*
 * Adapter for an expandable product list used to enter order quantities, where groups are header
 * strings and children are ChildModel products. getChildView builds each product row, looks up its
 * code, unit price and MRP in the database, and shows a blinking icon while a scheme for the
 * product is in date. It records each row's data in maps keyed by the row key, and a typed
 * quantity becomes value = price × quantity in those maps and in per-row text buffers. When a
 * group collapses, onGroupCollapsed stores every row of that group that has a quantity in the
 * "tempdatastore" table for the order, then refreshes the host's total value and count. The host
 * context must be an AddSecondaryProduct, because it is cast to read ids and to update the total
 * views.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class ExpandableListAdapter2 extends BaseExpandableListAdapter {

    AddSecondaryProduct addSecondaryProduct = new AddSecondaryProduct();
    /**
     * Written into the "remarks" column of every row saved on collapse.
     */
    String remark="";
    /**
     * Row key string to typed quantity; a row is stored on collapse only if it has an entry here,
     * and entries exist only while its quantity text is non-empty.
     */
    HashMap<String, String> quantityhashmap = new HashMap<String, String>();
    /**
     * Row key string to the computed value, formatted to two decimals.
     */
    HashMap<String, String> valuehashmap = new HashMap<String, String>();
    /**
     * Row key string to product code, which is parsed as an int at save time.
     */
    HashMap<String, String> procodehmap = new HashMap<String, String>();
    HashMap<String, String> schemehashmap = new HashMap<String, String>();
    HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    /**
     * Filled with "0" for every displayed row and saved as the stock value.
     */
    HashMap<String, String> product_balance_qty = new HashMap<String, String>();
    /**
     * Row key string to the product's p_value, used as the unit price for both the value
     * calculation and the saved rate.
     */
    HashMap<String, String> productpricehashmap = new HashMap<String, String>();
    HashMap<String, String> productmrphashmap = new HashMap<String, String>();

    int sumyy = 0;
    double val = 0.0;
    double ty = 0.0;
    /**
     * Scratch fields that getChildView resets and refills for each row; they hold only the last
     * lookup.
     */
    private String value = "";
    private String pro_code = "";
    private String qunty = "";
    private String scheme = "";
    private String mrp = "";
    /**
     * Formats to two decimals, so 12.5 becomes "12.50".
     */
    DecimalFormat dc = new DecimalFormat("0.00");
    /**
     * Set when at least one row of the collapsing group was inserted.
     */
    boolean inserted = false;
    String tyk;
    Activity activity;
    OnDataChangeListener mOnDataChangeListener;
    LayoutInflater inflater;
    private Context _context;
    private List<String> _listDataHeader;
    /**
     * Header string to its children; getChild looks children up by header text, so equal headers
     * would share one list.
     */
    private HashMap<String, List<ChildModel>> _listDataChild;
    String orderid;
    private DataBaseManipulate db;
    /**
     * Buffers of 20000 slots indexed by row key that hold the quantity and value text shown in
     * each row, so a freshly inflated row view shows what was typed earlier; a key of 20000 or
     * more throws out of getChildView.
     */
    private String[] allQuntity_edit;
    private String[] alltotalvalueedit;
    private String[] Allproscheme;
    ArrayList<String> mBuyQuantity, mEndDate, mStartDate, mSchemQuantity;
    DataTransferInterface dtInterface;
    /**
     * One ContentValues reused for every insert; each put replaces the same key's previous value.
     */
    ContentValues cv;

    /**
     * Sets only the activity, transfer interface and inflater; _context, the lists and db stay
     * unset, so the list methods need the other constructor.
     */
    public ExpandableListAdapter2(Activity activity, DataTransferInterface dtInterface) {
        this.activity = activity;
        this.dtInterface = dtInterface;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {

        mOnDataChangeListener = onDataChangeListener;

    }


    public interface OnDataChangeListener {
        public void onDataChanged(int size);
    }

    private void doButtonOneClickActions(TextView quantity, int selectedTypeOfRequest) {
        quantityhashmap.remove(selectedTypeOfRequest);
        notifyDataSetChanged();
    }

    /**
     * Sets up everything the list methods use: data, database helper and the three 20000-slot text
     * buffers.
     */
    public ExpandableListAdapter2(Context context, List<String> listDataHeader,
                                  HashMap<String, List<ChildModel>> listChildData, String orderid, String dealerId) {
        this.orderid = orderid;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        db = new DataBaseManipulate(_context);

        allQuntity_edit = new String[20000];
        alltotalvalueedit = new String[20000];
        Allproscheme = new String[20000];

        Log.e("Parent size", " " + _listDataHeader.size());
        Log.e("Parent size", " " + _listDataChild.size());
        cv = new ContentValues();
    }

    /**
     * Resolves the header string for the group, then indexes that header's child list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildModel child = (ChildModel) getChild(groupPosition, childPosition);
        final ViewPlaceHolder holder = new ViewPlaceHolder();

        LayoutInflater infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.layout_expandable_list_adapter_2, parent, false);
        holder.product_name = (TextView) convertView.findViewById(R.id.callwise_product_name1);
        holder.product_mrp = (TextView) convertView.findViewById(R.id.callwise_product_mrp);
        holder.prod_quantity = (EditText) convertView.findViewById(R.id.et_product_quantity1);
        holder.prod_value = (EditText) convertView.findViewById(R.id.et_product_value1);
        holder.imagevied = (ImageView) convertView.findViewById(R.id.callwise_imageview);

        // The value field is display-only and is filled only by the quantity watcher or the
        // buffer.
        holder.prod_value.setEnabled(false);
        holder.prod_value.setFocusable(false);

        // Row key: the row's position counted across all groups
        holder.childposition_qty = rowKey(groupPosition, childPosition);
        holder.childposition_scheme = rowKey(groupPosition, childPosition);
        holder.childposition_value = rowKey(groupPosition, childPosition);

        // Restores buffered text for this row; an empty slot holds null and shows as an empty
        // field.
        holder.prod_quantity.setText(allQuntity_edit[rowKey(groupPosition, childPosition)]);
        holder.prod_value.setText(alltotalvalueedit[rowKey(groupPosition, childPosition)]);

        holder.product_name.setText(child.getProdutName());


        noOp();


        // A failure anywhere in the lookup is printed and the row is still returned, but the maps
        // may lack this row's data.
        try {
            String Proid = child.getProductId();
            // Cleared first so a product with no code row gets empty strings instead of the
            // previous row's values.
            pro_code = "";
            value = "";
            mrp = "";
            // If several rows match, the last one's code, value and MRP win.
            Cursor cur_code = db.check_product_code2(Proid);
            if (cur_code != null) {
                if (cur_code.moveToFirst()) {
                    do {
                        pro_code = cur_code.getString(cur_code.getColumnIndex("p_code"));
                        value = cur_code.getString(cur_code.getColumnIndex("p_value"));
                        mrp = cur_code.getString(cur_code.getColumnIndex("mrp"));

                        // The icon blinks when the current time lies within a scheme's start and
                        // end, inclusive: start 1000, end 2000, now 1500 shows it. A scheme row
                        // out of range hides it, and a null cursor leaves its layout default.
                        Cursor getSchmeCodem = db.check_scheme_code(pro_code);
                        Calendar rightNow = Calendar.getInstance();
                        long guniTime = rightNow.getTimeInMillis();

                        if (getSchmeCodem != null) {
                            if (getSchmeCodem.getCount() > 0) {
                                while (getSchmeCodem.moveToNext()) {
                                    // Both bounds are stored as millisecond strings; a non-numeric
                                    // one throws, and the outer catch then skips the map updates
                                    // below.
                                    long fmTime = Long.parseLong(getSchmeCodem.getString(getSchmeCodem.getColumnIndex("startdateInMillisecond")));
                                    long tmTime = Long.parseLong(getSchmeCodem.getString(getSchmeCodem.getColumnIndex("enddateinMillisecond")));
                                    if ((guniTime >= fmTime) && (guniTime <= tmTime)) {
                                        Animation startAnimation = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
                                        holder.imagevied.setVisibility(View.VISIBLE);
                                        holder.imagevied.startAnimation(startAnimation);
                                        break;
                                    } else {
                                        holder.imagevied.setVisibility(View.INVISIBLE);
                                    }
                                }
                            } else {
                                holder.imagevied.setVisibility(View.INVISIBLE);
                            }
                            getSchmeCodem.close();
                        }

                    } while (cur_code.moveToNext());
                }
                cur_code.close();
            }

            // Opens and closes the quantity status cursor; the balance recorded for the row is
            // fixed at "0".
            Cursor cur = db.getAddProductQuantityStatus(pro_code);
            int cur_count = cur.getCount();
            cur.close();
            qunty = "0";

            // Prefixes the MRP with the rupee sign.
            holder.product_mrp.setText("\u20B9" + mrp);
            // These maps are filled only when a row is drawn, so onGroupCollapsed can store only
            // rows that were displayed.
            procodehmap.put("" + rowKey(groupPosition, childPosition), pro_code);
            prodnamehashmap.put("" + rowKey(groupPosition, childPosition), child.getProdutName());
            product_balance_qty.put("" + rowKey(groupPosition, childPosition), qunty);
            productpricehashmap.put("" + rowKey(groupPosition, childPosition), value);
            productmrphashmap.put("" + rowKey(groupPosition, childPosition), mrp);

            // Reads the code from the map at click time, then opens the scheme list for it.
            holder.imagevied.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String getpro_code = procodehmap.get("" + rowKey(groupPosition, childPosition));
                    showSchemeDialog(getpro_code);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Keeps the buffers and maps in step with the typed quantity.
        holder.prod_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Buffers the raw text first, so it survives a recreated view even when it
                    // cannot be parsed.
                    allQuntity_edit[holder.childposition_qty] = s.toString();
                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");
                    String quantity = holder.prod_quantity.getText().toString();
                    if (!quantity.equals("")) {

                        // Uses the stored unit price, not the MRP: price "12.5" and quantity "4"
                        // give 50.0, stored as "50.00". A null price or an unparseable quantity
                        // throws into the catch, leaving earlier map entries in place.
                        double mrp = Double.parseDouble(productpricehashmap.get("" + rowKey(groupPosition, childPosition)));

                        double qt = Double.parseDouble(quantity);

                        val = mrp * qt;
                        String val_s = String.valueOf(dc.format(val));
                        alltotalvalueedit[holder.childposition_value] = val_s;
                        holder.prod_value.setText(alltotalvalueedit[rowKey(groupPosition, childPosition)]);
                        valuehashmap.put("" + rowKey(groupPosition, childPosition), val_s);
                        quantityhashmap.put("" + rowKey(groupPosition, childPosition), quantity);

                    } else {
                        // Clearing the text drops both map entries, so the row is not stored when
                        // its group collapses.
                        holder.prod_value.setText("");
                        alltotalvalueedit[holder.childposition_value] = "";
                        valuehashmap.remove("" + rowKey(groupPosition, childPosition));
                        quantityhashmap.remove("" + rowKey(groupPosition, childPosition));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        return convertView;
    }

    /**
     * Per-row view references plus the row key used by the watcher; a new holder is created for
     * every row view.
     */
    private static class ViewPlaceHolder {
        private EditText prod_quantity, prod_value, prod_scheme;
        private TextView product_name, product_price;
        private TextView product_qty, product_mrp;
        ImageView imagevied;

        private int childposition_qty, childposition_scheme, childposition_value;
    }

    /**
     * Needs the four lists already created by showSchemeDialog. Each scheme row becomes a
     * "buy+scheme" string, such as buyquantity 10 and schemequantity 1 giving "10+1", with its
     * start and end dates at the same index in the date lists.
     */
    private void prepareListData(String mProduct_pcode) {

        mBuyQuantity.clear();
        mStartDate.clear();
        mEndDate.clear();

        Cursor getAllSchemeType = db.getAllSchemeType(mProduct_pcode);
        int kk1 = getAllSchemeType.getCount();

        if (getAllSchemeType != null && (getAllSchemeType.getCount() > 0)) {
            if (getAllSchemeType.moveToFirst()) {
                do {
                    String getBQ = getAllSchemeType.getString(getAllSchemeType.getColumnIndex("buyquantity"));
                    String getSQ = getAllSchemeType.getString(getAllSchemeType.getColumnIndex("schemequantity"));
                    String getsdd = getAllSchemeType.getString(getAllSchemeType.getColumnIndex("startdate"));
                    String getend = getAllSchemeType.getString(getAllSchemeType.getColumnIndex("enddate"));

                    mBuyQuantity.add(getBQ + "+" + getSQ);
                    mStartDate.add(getsdd);
                    mEndDate.add(getend);
                } while (getAllSchemeType.moveToNext());
            }

        }
        getAllSchemeType.close();
        if (getAllSchemeType != null) {
            getAllSchemeType.close();
        }
    }

    /**
     * Throws if the group's header has no entry in the child map.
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
     * Inflates a fresh header view each call and picks the collapse icon when the group is
     * expanded and the expand icon otherwise.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);

        LayoutInflater infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_group, parent,
                false);

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        ImageView expendimg = (ImageView) convertView.findViewById(R.id.expendicon);

        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        if (isExpanded) {
            expendimg.setImageDrawable(_context.getResources().getDrawable(R.drawable.collapse));
        } else {
            expendimg.setImageDrawable(_context.getResources().getDrawable(R.drawable.expand));
        }

        return convertView;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

        super.onGroupCollapsed(groupPosition);

        inserted = false;
        String group = String.valueOf(groupPosition);

        System.out.println("quantityhashmap values=======================" + quantityhashmap);
        int childrenCount = getChildrenCount(groupPosition);

        for (int i = 0; i < childrenCount; i++) {

            try {
                String provalue = "";
                String proqty = "";
                String provalue1 = "";

                // Every row is looked up by the same row key that getChildView used when filling
                // the maps.
                String uid = Validation.timeUniqueId();
                provalue = valuehashmap.get("" + rowKey(groupPosition, i));
                proqty = procodehmap.get("" + rowKey(groupPosition, i));
                provalue1 = quantityhashmap.get("" + rowKey(groupPosition, i));
                String product_name = prodnamehashmap.get("" + rowKey(groupPosition, i));
                String balqty = product_balance_qty.get("" + rowKey(groupPosition, i));

                // Both parses run before anything is written, so a row whose code is missing or
                // not an integer, or whose generated id is not an integer, is skipped with no
                // delete.
                int productId = Integer.parseInt(proqty);
                int chid = Integer.parseInt(uid);
                // The stored uid is the quantity text followed by Validation.orderId().
                String vic = provalue1 + Validation.orderId();
                String price = productpricehashmap.get("" + rowKey(groupPosition, i));

                if (provalue1 != null) {
                    // An earlier row of this product in this order is replaced, so the product
                    // keeps one stored row.
                    db.deleteproductfrom_table("tempdatastore", orderid, proqty);
                    cv.put("temp_pro_child_name", product_name);
                    cv.put("temp_pro_qty", provalue1);
                    cv.put("temp_pro_total_value", provalue);
                    cv.put("temp_pro_uid", vic);
                    cv.put("temp_pro_group_id", groupPosition);
                    cv.put("temp_pro_child_id", proqty);
                    cv.put("temp_pro_stock_value", balqty);
                    // Group and child positions joined as text, so group 1 and child 12 give
                    // "112".
                    cv.put("temp_pro_grpId_childId", groupPosition + "" + i);
                    cv.put("remarks", remark);
                    cv.put("temp_pro_rate", price);
                    cv.put("temp_pro_order_id", orderid);
                    // The ids come from the host activity; if the context is not an
                    // AddSecondaryProduct, the cast throws and this row is skipped.
                    cv.put("temp_pro_dealerid", ((AddSecondaryProduct) _context).dealer_id);
                    cv.put("temp_pro_beatid", ((AddSecondaryProduct) _context).beat_id);
                    cv.put("temp_pro_retailerid", ((AddSecondaryProduct) _context).retailer_id);
                    cv.put("temp_pro_grpId_childId", groupPosition + "" + i);

                    // A returned row id above zero counts as success and triggers an immediate
                    // refresh of the on-screen totals.
                    long insert2 = db.InsertData("tempdatastore", cv, "id");

                    if (insert2 > 0) {
                        inserted = true;
                        setTotalValueOrderBookingAndQty(db);

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (inserted) {
            System.out.println("value inserted");
        }
        // Quantities are removed after saving, so a later collapse stores a row again only after
        // its quantity is edited, even though its field still shows the buffered text.
        for (int i = 0; i < childrenCount; i++) {
            quantityhashmap.remove("" + rowKey(groupPosition, i));
        }
        schemehashmap.clear();
        notifyDataSetChanged();

    }

    /**
     * Reads the order's summed value and quantity and shows them on the host; "1234.5" displays as
     * "1234.50". A null or empty result shows "0.00" and "0", and a non-numeric sum throws to the
     * caller.
     */
    public void setTotalValueOrderBookingAndQty(DataBaseManipulate mDatabaseDealer) {

        String getsomeOrderBooking = mDatabaseDealer.getTotalsomeOrderBooking(orderid);
        String getCount = mDatabaseDealer.getTotalsomeOrderBookingQty(orderid);

        if (getsomeOrderBooking != null && !getsomeOrderBooking.isEmpty()) {
            DecimalFormat formatter = new DecimalFormat("0.00");
            Double sum_N_Value = Double.valueOf(getsomeOrderBooking);

            ((AddSecondaryProduct) _context).TV_Total.setText("" + formatter.format(sum_N_Value));

        } else {
            ((AddSecondaryProduct) _context).TV_Total.setText("0.00");
        }

        if (getCount != null && !getCount.isEmpty()) {
            ((AddSecondaryProduct) _context).TV_Number.setText(getCount);
        } else {
            ((AddSecondaryProduct) _context).TV_Number.setText("0");
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Builds a full-width centred dialog, creates fresh scheme lists, fills them through
     * prepareListData, and shows them through SchemeAdapter until cancel dismisses it.
     */
    private void showSchemeDialog(String mProduct_pcode) {


        final Dialog SchemeDialog = new Dialog(_context, R.style.DialogSlideAnim);
        SchemeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SchemeDialog.setContentView(R.layout.schemedialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(SchemeDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        SchemeDialog.getWindow().setAttributes(lp);

        // The lists must exist before prepareListData, which clears and fills them.
        mBuyQuantity = new ArrayList<>();
        mSchemQuantity = new ArrayList<>();
        mStartDate = new ArrayList<>();
        mEndDate = new ArrayList<>();

        Button mDialogCancel_btn = (Button) SchemeDialog.findViewById(R.id.scheme_cancel_btn11);
        prepareListData(mProduct_pcode);
        ListView mSchemeList = (ListView) SchemeDialog.findViewById(R.id.schemeList11);
        SchemeAdapter schemeAdapter = new SchemeAdapter(_context, mBuyQuantity, mStartDate, mEndDate);
        mSchemeList.setAdapter(schemeAdapter);

        mDialogCancel_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SchemeDialog.dismiss();
            }
        });
        SchemeDialog.show();

    }

    private void noOp() {
        // no impl
    }

    /**
     * Every map and buffer in this adapter is keyed through this method, so the drawing, watcher
     * and save steps must all use it to reach the same slot.
     */
    private int rowKey(int groupPosition, int childPosition) {
        return Constants.slotOf(this, groupPosition, childPosition);
    }
}
