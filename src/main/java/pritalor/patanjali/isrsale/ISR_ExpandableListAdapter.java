/*
 * Adapter for an expandable list in which each category group holds product names and each row
 * lets the user type a quantity that is priced against the product's base value. When a row is
 * drawn, getChildView looks up the product code and base price by name, plus any quantity already
 * saved today for the dealer, and records them in maps keyed by slotOf. A TextWatcher on the
 * quantity field computes the value and fills the typed-input maps. When a group collapses,
 * onGroupCollapsed writes that group's typed rows to ISR_Detail, updating today's row for a
 * product or inserting a new one, then clears the typed maps and redraws.
 */
package pritalor.patanjali.isrsale;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * Category list view Adapter
 */
public class ISR_ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * All maps share one key: the child's position counted across all groups in order, from
     * slotOf. The quantity, value and price maps hold typed input. The maps ending
     * in 1, together with code, base price and name, hold saved data and lookups.
     */
    private  HashMap<String, String> quantityhashmap = new HashMap<>();
    private  HashMap<String, String> quantityhashmap1 = new HashMap<>();
    private  HashMap<String, String> valuehashmap = new HashMap<>();
    private  HashMap<String, String> valuehashmap1 = new HashMap<>();
    private  HashMap<String, String> basepricehashmap = new HashMap<>();
    private  HashMap<String, String> pricehashmap = new HashMap<>();

    private  HashMap<String, String> procodehmap = new HashMap<>();
    private  HashMap<String, String> prodnamehashmap = new HashMap<>();
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Indexed by the same key as an int, so the product count must stay below 20000. These arrays
     * keep typed quantities and values when a row is inflated again.
     */
    private String[] allQuntity_edit;
    private String[] alltotalvalueedit;
    /**
     * Every ISR_Detail row written on collapse is tagged with this order id, and the delete_status
     * reset targets it.
     */
    private String orderid = "";
    private DataBaseManipulate db;

    /**
     * Scratch fields for the row being drawn; getChildView resets them before each lookup so one
     * row never inherits another's code or price.
     */
    private String value = "",pro_code="",ToatalCall="";
    private String ProductiveCall="",isr_sale_value="",isr_dealerid="";
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Set when any insert during a collapse succeeds; it is only used for a log line.
     */
    boolean inserted = false;

    /**
     * The last saved quantity and value found for the row being drawn, shown in the row's second
     * pair of fields.
     */
    String qty="";
    String product_value="";


    ISR_ExpandableListAdapter(Context context, List<String> listDataHeader,
                              HashMap<String, List<String>> listChildData, String order_id, String dealer_id) {
        this.orderid = order_id;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.isr_dealerid=dealer_id;


        allQuntity_edit = new String[20000];
        alltotalvalueedit = new String[20000];

        db = new DataBaseManipulate(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The group position selects a header title, and that title keys the child list, so each
        // child is a product name string.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The product name is both the row label and the key used to find the product code below.
        final String childText = (String) getChild(groupPosition, childPosition);

        final ViewPlaceHolder holder = new ViewPlaceHolder();

        // a fresh row is inflated every time; recycled views are not reused
        LayoutInflater layoutInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = layoutInflater.inflate(R.layout.isr_list_child1, parent,
                false);

        holder.product_name = (TextView) convertView.findViewById(R.id.isr_product_name);
        holder.prod_quantity = (EditText) convertView.findViewById(R.id.isr_product_quantity);
        holder.prod_value = (EditText) convertView.findViewById(R.id.isr_product_value);
        holder.prod_quantity1 = (TextView) convertView.findViewById(R.id.isr_product_quantity1);
        holder.prod_value1 = (TextView) convertView.findViewById(R.id.isr_product_value1);


        holder.mPreviousLinearLayout = (LinearLayout) convertView.findViewById(R.id.isr_main_layout1);

        // Both indexes come from the same row key, see slotOf.
        holder.childposition_qty = slotOf(groupPosition, childPosition);

        holder.childposition_value = slotOf(groupPosition, childPosition);

        // Restores text typed earlier for this slot, so input survives each fresh inflation. This
        // runs before the watcher is attached at the end, so restoring does not fire it.
        holder.prod_quantity.setText(allQuntity_edit[slotOf(groupPosition, childPosition)]);
        holder.prod_value.setText(alltotalvalueedit[slotOf(groupPosition, childPosition)]);
        holder.product_name.setText(childText);

        try {
            // Cleared first so that, if the name finds no product, the row shows and records empty
            // values.
            pro_code = "";
            value = "";
            qty = "";
            product_value = "";
            Cursor pro_code1 = db.check_product_code(childText);

            // If several product rows match the name, each pass overwrites the code and price, so
            // the last row wins.
            if(pro_code1 != null && pro_code1.moveToFirst()){
                do{
                    pro_code = pro_code1.getString(pro_code1.getColumnIndex("p_code"));
                    // Looks for an entry already saved for this product, this dealer and today's
                    // date.
                    Cursor cursor_checking = db.check_product_code_in_isr(pro_code,isr_dealerid,Validation.getDate());

                    // When saved rows exist, the last one's quantity and value are kept. Otherwise
                    // both stay empty.
                    if(cursor_checking.getCount()>0)
                    {
                        if(cursor_checking != null && cursor_checking.moveToFirst()) {
                            do{
                                qty=cursor_checking.getString(cursor_checking.getColumnIndex("product_qty"));
                                product_value=cursor_checking.getString(cursor_checking.getColumnIndex("calculate_value"));

                            }while (cursor_checking.moveToNext());

                        }
                    }
                    else
                    {
                        qty="";
                        product_value="";
                    }
                    cursor_checking.close();


                    // The product's base price, which the watcher multiplies by the typed
                    // quantity.
                    value= pro_code1.getString(pro_code1.getColumnIndex("p_value"));
                }while (pro_code1.moveToNext());
            }
            if (pro_code1 != null) pro_code1.close();
            holder.prod_quantity1.setText(qty);
            holder.prod_value1.setText(product_value);

            // Hides the saved-data section when nothing was saved today or the saved quantity is
            // "0".
            if(qty.isEmpty() || qty.equals("0"))
            {
                holder.mPreviousLinearLayout.setVisibility(View.GONE);
            }

            // Records this slot's lookups. onGroupCollapsed later reads the code and name, and the
            // watcher reads the base price.
            quantityhashmap1.put("" + slotOf(groupPosition, childPosition),qty);
            procodehmap.put("" + slotOf(groupPosition, childPosition),pro_code);
            basepricehashmap.put("" + slotOf(groupPosition, childPosition),value);
            prodnamehashmap.put("" + slotOf(groupPosition, childPosition),childText);
            valuehashmap1.put("" + slotOf(groupPosition, childPosition),product_value);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }



        // Attached after the text is restored, so only the user's own edits reach these handlers.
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
                    // The raw text is stored first, so even input that later fails to parse is
                    // kept for re-inflation.
                    allQuntity_edit[holder.childposition_qty] = s.toString();
                    String productqauntity1= holder.prod_quantity.getText().toString();
                    // Filled during getChildView. If the lookup failed it is empty or null, and
                    // parsing it throws into the catch below.
                    String real_price= basepricehashmap.get("" + slotOf(groupPosition, childPosition));


                    // A cleared quantity empties the value field and puts empty strings in the
                    // typed maps, so the collapse loop skips this row.
                    if (productqauntity1.equals("")) {

                        allQuntity_edit[holder.childposition_qty] = s.toString();
                        alltotalvalueedit[holder.childposition_value] ="";
                        holder.prod_value.setText(alltotalvalueedit[slotOf(groupPosition, childPosition)]);
                        valuehashmap.put("" + slotOf(groupPosition, childPosition),"");
                        quantityhashmap.put("" + slotOf(groupPosition, childPosition),"");

                    }

                    if (!productqauntity1.equals("")) {
                        // For example, base price "12.5" and quantity "3" give 37.5, formatted as
                        // "37.50". Non-numeric text throws, and the value field then keeps its
                        // previous text.
                        double total_value_prod = Double.parseDouble(real_price)* Double.parseDouble(productqauntity1);
                        String string_total_value=String.valueOf(df.format(total_value_prod));


                        alltotalvalueedit[holder.childposition_value] = string_total_value;
                        holder.prod_value.setText(alltotalvalueedit[slotOf(groupPosition, childPosition)]);
                        valuehashmap.put("" + slotOf(groupPosition, childPosition),string_total_value);
                        quantityhashmap.put("" + slotOf(groupPosition, childPosition),productqauntity1);
                        // The price map is filled only here, so a row has a stored price only once
                        // a non-empty quantity was typed.
                        pricehashmap.put("" + slotOf(groupPosition, childPosition),real_price);
                        // Prints the typed-input maps to standard output after each valid edit.
                        System.out.println(""+String.valueOf(quantityhashmap));
                        System.out.println(""+String.valueOf(valuehashmap));
                        System.out.println(""+String.valueOf(pricehashmap));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the views of one inflated row together with its slot indexes. A new holder is made for
     * every row drawn.
     */
    private static class ViewPlaceHolder {
        private TextView product_name,prod_quantity1,prod_value1;
        private EditText prod_quantity ,prod_value;
        private int childposition_qty,childposition_value;

        LinearLayout mPreviousLinearLayout;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the product names stored under the group's header title.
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
        // Group ids are plain positions, in line with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // Unlike child rows, group views are reused when the list passes one in.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.isr_list_group, parent,
                    false);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.isr_ListHeader);
        ImageView imagview = (ImageView) convertView.findViewById(R.id.isr_expendicon);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        // The icon shows the collapse drawable while the group is open and the expand drawable
        // while it is closed.
        if(isExpanded) {
           imagview.setImageDrawable(_context.getResources().getDrawable(R.drawable.collapse));
        }
        else {


            imagview.setImageDrawable(_context.getResources().getDrawable(R.drawable.expand));
        }
        return convertView;
    }

    /**
     * Delegates to Constants.slotOf with this adapter. The result is the shared key for every map
     * and for both input arrays.
     */
    private int slotOf(int groupPosition, int childPosition) {
        return Constants.slotOf(this, groupPosition, childPosition);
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
     * Runs whenever the list collapses a group, including the collapses ISRsale triggers when
     * another group opens and on submit, so this is where typed quantities reach the database.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        inserted = false;
        String.valueOf(groupPosition);

        String gp_text = (String) getGroup(groupPosition);
        Cursor cursor = db.checkISRProducts(groupPosition,orderid);
        System.out.println("aaa"+cursor);
        cursor.getCount();
        cursor.close();
        int count = getChildrenCount(groupPosition);
        for (int i = 0; i < count; i++) {
            try {
                String total = valuehashmap.get("" + slotOf(groupPosition, i));
                String pc = procodehmap.get("" + slotOf(groupPosition, i));
                String q = quantityhashmap.get("" + slotOf(groupPosition, i));
                String PN =prodnamehashmap.get("" + slotOf(groupPosition, i));
                String price =pricehashmap.get("" + slotOf(groupPosition, i));
                // These return the header values ISRsale last stored in its static fields, which
                // start as empty strings.
                ToatalCall = ISRsale.GetTotalCallvalue();
                ProductiveCall=ISRsale.GetProductiveCallvalue();
                isr_sale_value=ISRsale.sale_value();

                ContentValues cv = new ContentValues();
                // Resets delete_status to 0 on every ISR_Detail row of this order. The update
                // repeats for each child in the loop.
                cv.put("delete_status", 0);

                db.UpdateData("ISR_Detail", cv, "isr_order_id", orderid);

                // Same lookup as in getChildView: product code, dealer and today's date decide
                // between updating and inserting.
                Cursor cursor_checking = db.check_product_code_in_isr(pc,isr_dealerid,Validation.getDate());

                if(cursor_checking.getCount()>0)
                {
                    // Only a non-empty typed quantity is written. A row the user never touched has
                    // a null quantity and leaves the saved row unchanged.
                    if (q != null && !q.isEmpty()) {
                        db.UpdateCountersale("ISR_Detail", q, orderid, pc,isr_dealerid,Validation.getDate());
                        db.UpdateCountersaleValue("ISR_Detail", total, orderid, pc,isr_dealerid,Validation.getDate());
                    }
                }
                else
                {
                    // A new row carries the current header values, the group position as
                    // isr_group_id, the product code as isr_child_id and the category title.
                    if ((q != null && !q.isEmpty())) {
                        ContentValues cv1 = new ContentValues();

                        cv1.put("product_name", PN);
                        cv1.put("product_qty", q);
                        cv1.put("price_value", price);
                        cv1.put("calculate_value", total);
                        cv1.put("dealer_id", isr_dealerid);
                        cv1.put("isr_sale_value", isr_sale_value);
                        cv1.put("total_call",ToatalCall);
                        cv1.put("isr_date",Validation.getDate());
                        cv1.put("Productive_call",ProductiveCall);
                        cv1.put("isr_group_id", groupPosition);
                        cv1.put("isr_child_id", pc);
                        cv1.put("product_category", gp_text);
                        cv1.put("isr_order_id", orderid);
                        cv1.put("delete_status", 0);


                        long insert = db.InsertData("ISR_Detail", cv1, "id");

                        if (insert > 0) {
                            inserted = true;
                        }
                    }
                }
                cursor_checking.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (inserted)
            System.out.println("value inserted");

        // Only the typed-input maps are cleared. The lookup maps and the input arrays are kept, so
        // the fields still show text after the redraw, but collapsing again without new edits
        // writes nothing.
        quantityhashmap.clear();
        valuehashmap.clear();
        pricehashmap.clear();


        // Redrawing makes getChildView reload the saved quantity and value from the database for
        // each visible row.
        notifyDataSetChanged();
    }
}
