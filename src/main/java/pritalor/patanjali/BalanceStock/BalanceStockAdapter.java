/*
 * Adapter for an expandable list of product categories (group names in prodheader) whose child
 * rows are products; each row takes a manufacture date, cases and pieces for a balance-stock
 * entry. Typed values live in arrays indexed by the row's slot and in hash maps keyed by that slot
 * as text, so both survive row rebuilds. The add-more button computes a total of cases times the
 * product's case value plus pieces, inserts a Balance_Stock row through DataBaseManipulate and
 * appends a removable line under the row. Collapsing a group saves each child's pending entries
 * through insertToTable and clears most maps. getChildView must have run for a slot before
 * add-more or collapse, because it fills the product code, name and case-value maps those steps
 * read.
 */
package pritalor.patanjali.BalanceStock;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.CallWiseReporting.ChildModel;
import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class BalanceStockAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private LinearLayout group_header;
    /**
     * Group names in display order; each name must also be a key of alldata, or getChild and
     * getChildrenCount throw a NullPointerException.
     */
    private List<String> prodheader;
    /**
     * Scratch values from the latest product lookup in getChildView, reset to empty before each
     * lookup.
     */
    private String pro_code = "";
    private String casevalue = "";
 //HashMaps
    private HashMap<String, List<ChildModel>> alldata;
    /**
     * Slot key to cases text as typed; the Case watcher removes the entry when the field is
     * cleared, and add-more puts a null value after a save.
     */
    private HashMap<String, String> casehashmap = new HashMap<>();
    private HashMap<String, String> procodehmap = new HashMap<>();
    private HashMap<String, String> piecehashmap = new HashMap<>();
    private HashMap<String, String> prodnamehashmap = new HashMap<>();
    /**
     * Slot key to the product's case value, the multiplier applied to cases when a total is
     * computed; an empty value makes that computation fail to parse.
     */
    private HashMap<String, String> casevaluehashmap = new HashMap<>();
    /**
     * Slot key to the balance_total_value read for the product; onGroupCollapsed reads it back
     * into product_old_value.
     */
    private HashMap<String, String> productStockValue = new HashMap<>();
    private HashMap<String, String> basePricehashmap = new HashMap<>();
    /**
     * Slot key to the date chosen in the picker; onGroupCollapsed does not clear this map.
     */
    private HashMap<String, String> manuf_date_hashmap = new HashMap<>();
    private int delete_row_db;
    private String str_lng;

    private String[] procase;
    private String[] propiece;
    String db_unique_id = "";
    private String[] pro_manuf_date;

    private String[] pro_add_more;
    private HashMap<String, String> add_more_hashmap = new HashMap<>();
    private String dealer_id = "",order_id = "";

    /**
     * Shared scratch fields: the saved-row reload loop and the add-more click both write them, so
     * their values are only meaningful right after being set.
     */
    String child_manuf="",child_cases="",child_piece="",child_cases_value = "";
    /**
     * Location and device values copied into every inserted Balance_Stock row.
     */
    private String str_lat="",str_mcc_mnc_lac_cellId="",str_address="", strImei="";
    /**
     * Group position being collapsed; insertToTable writes it as balance_catagory_id, so it must
     * be set before that call.
     */
    private int grpid;
    String prodcaseval = "";
    String gpid = "";
    private DataBaseManipulate dm;
    String procode = "";

    /**
     * onGroupCollapsed sets proname, procode and GRPNMAE here before calling insertToTable, which
     * reads these fields rather than taking them as parameters.
     */
    String manuf_date = "",cases = "",piecesVal = "",proname = "",price = "",GRPNMAE = "",
            balance_total_value = "",product_old_value="";

    /**
     * One ContentValues reused by both insert paths; each path clears it first so no column from
     * an earlier insert carries over.
     */
    private ContentValues cv;
    /**
     * Rebuilt as empty lists on every getChildView call, so they only hold the lines added for the
     * row built last.
     */
    List<TextView> list_manuf_date;
    List<TextView> list_cases;
    List<TextView> list_pieces;
    List<ImageView> list_img_remove;

    /**
     * Sized from lists that were just created empty, so each array has length zero.
     */
    private String[] arr_manuf_date,arr_cases,arr_pieces;
    String Balance_Dealer_ss_Id;
    private String[] arr_img_remove;

    /**
     * Stores nothing, so alldata, prodheader and dm stay null and every list callback that reads
     * them would throw.
     */
    public BalanceStockAdapter(Context context) {
    }

    /**
     * dealer_id, order_id and ss_id go into every inserted row; order_id also scopes the saved-row
     * query and the delete calls.
     */
    public BalanceStockAdapter(Context mContext, List<String> prodheader,
                               HashMap<String, List<ChildModel>> alldata,
                               String dealer_id,
                               String order_id,
                               String str_lat,
                               String str_lng,
                               String str_mcc_mnc_lac_cellId,
                               String str_address,
                               String strImei,
                               String ss_id) {
        this.mContext = mContext;
        this.alldata = alldata;
        this.prodheader = prodheader;
        // These arrays are indexed by the row's slot (see slotOf). They keep typed values while
        // rows are rebuilt.
        procase = new String[99999];
        propiece = new String[99999];
        pro_manuf_date = new String[99999];
        pro_add_more = new String[99999];
        // One database helper for the adapter's lifetime, shared by lookups, inserts and deletes.
        dm = new DataBaseManipulate(mContext);
        cv = new ContentValues();
        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.str_lat = str_lat;
        this.Balance_Dealer_ss_Id = ss_id;
        this.str_lng = str_lng;
        this.str_mcc_mnc_lac_cellId = str_mcc_mnc_lac_cellId;
        this.str_address = str_address;
        this.strImei = strImei;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the group name first, then indexes that group's list; an out-of-range
        // childPosition throws IndexOutOfBoundsException.
        return alldata.get(prodheader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not rely on
        // them across data changes.
        return childPosition;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return alldata.get(prodheader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return prodheader.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return prodheader.size();
    }

    /**
     * Reuses the recycled header view when given and only refreshes its text and arrow.
     */
    @SuppressLint("ShowToast")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        final String groupName = (String) getGroup(groupPosition);
        ImageView imgUpDown;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.balance_stock_header, parent, false);
        }
        TextView item = (TextView) view.findViewById(R.id.balance_stock_header);
        imgUpDown = (ImageView) view.findViewById(R.id.balance_stock_header_image);
        // Overwritten on each call, so it ends up holding the header of whichever group was drawn
        // last.
        group_header = (LinearLayout)view.findViewById(R.id.balance_stock_group_header);
        item.setText(groupName);

        // Arrow follows the state the list passes in: collapse drawable when open, expand drawable
        // when closed.
        if (isExpanded) {
            imgUpDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.collapse));
        } else {
            imgUpDown.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expand));
        }
        return view;
    }

    /**
     * Builds one product row: restores typed values, looks up code, case value and stock total,
     * re-creates lines for rows already saved, then wires the date picker, the two text watchers
     * and add-more.
     */
    @Override
    @SuppressWarnings("static-accesss")
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,View convertView, ViewGroup parent) {
        final ChildModel childobject = (ChildModel) getChild(groupPosition, childPosition);
        final holderids holder = new holderids();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is never reused; every call inflates a fresh row, so its container starts
        // empty and saved lines are always rebuilt from the database.
        convertView = inflater.inflate(R.layout.balance_stock_child, parent, false);
        convertView.setTag(holder);

        holder.manuf_date = (EditText) convertView.findViewById(R.id.pro_manuf_balance_child);
        holder.Case = (EditText) convertView.findViewById(R.id.pro_case_balance_child);
        holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece_balance_child);
        holder.proname = (TextView) convertView.findViewById(R.id.proname_balance_child);
        holder.add_more = (ImageView) convertView.findViewById(R.id.addmore_balance_child);

        holder.container = (LinearLayout) convertView.findViewById(R.id.container);

        // Row key: the row's position counted across all groups
        holder.childposition = slotOf(groupPosition, childPosition);
        // These setText calls run before the text watchers are attached further down, so restoring
        // text here does not write back into the maps.
        holder.manuf_date.setText(pro_manuf_date[slotOf(groupPosition, childPosition)]);
        holder.Case.setText(procase[slotOf(groupPosition, childPosition)]);
        holder.Piece.setText(propiece[slotOf(groupPosition, childPosition)]);
        holder.proname.setText(childobject.getProdutName());
        // Not focusable, so the field can't be typed into and its value comes only from the date
        // picker opened by its click listener.
        holder.manuf_date.setFocusable(false);

        list_manuf_date = new ArrayList();
        list_cases  = new ArrayList();
        list_pieces = new ArrayList();
        list_img_remove = new ArrayList();
        arr_manuf_date = new String[list_manuf_date.size()];
        arr_cases = new String[list_cases.size()];
        arr_pieces = new String[list_pieces.size()];
        arr_img_remove = new String[list_img_remove.size()];

        try {
            Cursor product_code_c;
            // Cleared first so a failed or empty lookup cannot leave the previous row's code and
            // case value in place.
            pro_code = "";
            casevalue = "";
            product_code_c = dm.check_product_code_by_p_code(childobject.getProductId());
            // Only the last row of the cursor is kept. When the cursor is null or empty, pro_code
            // and casevalue stay empty.
            if (product_code_c != null) {
                if (product_code_c.moveToFirst()) {
                    do {
                        pro_code = product_code_c.getString(product_code_c.getColumnIndex("p_code"));
                        casevalue = product_code_c.getString(product_code_c.getColumnIndex("casevalue"));

                    } while (product_code_c.moveToNext());
                }
                product_code_c.close();
            }



            // Keys are the slot as text, for example slot 7 is stored under "7"; every later
            // lookup must build the key the same way.
            procodehmap.put("" + slotOf(groupPosition, childPosition), pro_code);
            prodnamehashmap.put("" + slotOf(groupPosition, childPosition), childobject.getProdutName());
            casevaluehashmap.put("" + slotOf(groupPosition, childPosition), casevalue);

            // Runs with an empty pro_code when the product lookup found nothing.
            Cursor balance_stock_product_c = dm.getBalanceStockProductTotalQty(pro_code);

            // With several rows the last one's value wins; with none the stored total is "0".
            if(balance_stock_product_c.getCount() > 0){
                if (balance_stock_product_c.moveToFirst()) {
                    do {

                        balance_total_value = balance_stock_product_c.getString(balance_stock_product_c.getColumnIndex("balance_total_value"));

                    } while (balance_stock_product_c.moveToNext());
                }
            }else{
                balance_total_value = "0";
            }
            balance_stock_product_c.close();
            productStockValue.put("" + slotOf(groupPosition, childPosition), balance_total_value);
            System.out.println("productStockValue------"+productStockValue.toString());
        } catch (Exception e) {
            // On an exception, maps written after the failing step keep no entry for this slot, so
            // later lookups for it return null.
            e.printStackTrace();
        }


        // Rows already saved for this product
        Cursor balance_child_c = dm.checkChildViewProduct("" + slotOf(groupPosition, childPosition),order_id);
        if (balance_child_c.getCount() > 0) {
            if (balance_child_c.moveToFirst()) {
                do {

                    child_manuf = balance_child_c.getString(balance_child_c.getColumnIndex("balance_manuf_date"));
                    child_cases = balance_child_c.getString(balance_child_c.getColumnIndex("balance_cases"));
                    child_piece = balance_child_c.getString(balance_child_c.getColumnIndex("balance_pieces"));
                    // Becomes the remove button's tag, the id passed to the delete call.
                    db_unique_id = balance_child_c.getString(balance_child_c.getColumnIndex("balance_remove_unique_id"));

                    LayoutInflater infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View viewAdd = infalter.inflate(R.layout.balance_child_view_dynamic, null);
                    final TextView dynamicManufDate = (TextView)viewAdd.findViewById(R.id.dynamic_manuf_date);
                    final TextView dynamicCases = (TextView)viewAdd.findViewById(R.id.dynamic_cases);
                    final TextView dynamicPieces = (TextView)viewAdd.findViewById(R.id.dynamic_piece);
                    final ImageView img_remove = (ImageView)viewAdd.findViewById(R.id.dynamic_img_remove);

                    viewAdd.setTag(holder);

                    list_manuf_date.add(dynamicManufDate);
                    list_cases.add(dynamicCases);
                    list_pieces.add(dynamicPieces);
                    list_img_remove.add(img_remove);


                    dynamicManufDate.setText(child_manuf);
                    dynamicCases.setText(child_cases);
                    dynamicPieces.setText(child_piece);
                    img_remove.setTag(db_unique_id);

                    // For every saved row the pending entries for the slot are dropped and the
                    // three inputs blanked, so a row with saved lines shows empty inputs.
                    manuf_date_hashmap.remove("" + slotOf(groupPosition, childPosition));
                    casehashmap.remove("" + slotOf(groupPosition, childPosition));
                    piecehashmap.remove("" + slotOf(groupPosition, childPosition));


                    pro_manuf_date[holder.childposition] = "";
                    holder.manuf_date.setText(pro_manuf_date[slotOf(groupPosition, childPosition)]);

                    procase[holder.childposition] = "";
                    holder.Case.setText(procase[slotOf(groupPosition, childPosition)]);

                    propiece[holder.childposition] = "";
                    holder.Piece.setText(propiece[slotOf(groupPosition, childPosition)]);



                    // Deletes by tag, order and slot, and removes the line from the screen only
                    // when the delete reports at least one affected row.
                    img_remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String get_delete_id = (String)img_remove.getTag();

                            int delete_status = dm.deleteBalnckStock_ChildData("Balance_Stock",order_id,get_delete_id,"" + slotOf(groupPosition, childPosition));
                            if(delete_status > 0){
                                ((LinearLayout)viewAdd.getParent()).removeView(viewAdd);
                                System.out.println("deletestatus_1---------"+delete_status);
                            }else{
                                System.out.println("deletestatus_1---------"+delete_status);
                            }
                        }
                    });




                    holder.container.addView(viewAdd);

                } while (balance_child_c.moveToNext());
            }
        }else{
            System.out.println("No Child View Items------");
        }
        balance_child_c.close();




        // The picker opens at the current date; a chosen date goes into both the array (for
        // redraws) and manuf_date_hashmap (for saving).
        holder.manuf_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();

                DatePickerDialog dialogprice = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,int month, int day) {
                        // DatePicker passes a zero-based month; the values are handed to
                        // Validation.dateFormat in month, day, year order.
                        String smonth = Validation.dateFormat(month, day, year);
                        pro_manuf_date[holder.childposition]=smonth;
                        holder.manuf_date.setText(pro_manuf_date[slotOf(groupPosition, childPosition)]);
                        manuf_date_hashmap.put("" + slotOf(groupPosition, childPosition), smonth);
                        System.out.println("manuf_date_hashmap----------" + manuf_date_hashmap.toString());
                    }
                }, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                dialogprice.show();
            }
        });

        // Keeps procase and casehashmap in step with the Case field; also fires when the code
        // itself sets the text after a save.
        holder.Case.addTextChangedListener(new TextWatcher() {

            @SuppressLint("SdCardPath")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SdCardPath")
            @Override
            public void afterTextChanged(Editable s) {
                // The raw text is kept even when empty so a rebuilt row shows what was typed.
                // Clearing the field removes its entry from casehashmap.
                procase[holder.childposition] = s.toString();
                String cse = holder.Case.getText().toString();
                if(!cse.equals("")){
                    casehashmap.put("" + slotOf(groupPosition, childPosition), cse);
                    System.out.println("casehashmap------------" + casehashmap.toString());
                } else {
                    casehashmap.remove("" + slotOf(groupPosition, childPosition));
                }
            }
        });
        // Same pattern as the Case watcher, for pieces; the try block keeps any exception from
        // reaching the text system.
        holder.Piece.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SdCardPath")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SdCardPath")
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The array keeps the text as typed. Clearing the field removes its entry from
                    // piecehashmap.
                    propiece[holder.childposition] = s.toString();
                    String pieces = holder.Piece.getText().toString();
                    if(!pieces.equals("")){

                        piecehashmap.put("" + slotOf(groupPosition, childPosition), pieces);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                    } else {
                        piecehashmap.remove("" + slotOf(groupPosition, childPosition));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Code For Add More !
        holder.add_more.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SdCardPath")
            @Override
            public void onClick(View v) {

                // A missing date becomes "0", which is then saved as the manufacture date.
                child_manuf = manuf_date_hashmap.get("" + slotOf(groupPosition, childPosition));

                if(child_manuf == null){
                    child_manuf = "0";
                }

                if(child_manuf != null) {
                    // Case value and product code come from maps filled when the row was built;
                    // missing cases or pieces default to "0" below.
                    child_cases_value = casevaluehashmap.get("" + slotOf(groupPosition, childPosition));
                    child_cases = casehashmap.get("" + slotOf(groupPosition, childPosition));
                    child_piece = piecehashmap.get("" + slotOf(groupPosition, childPosition));
                    proname = prodnamehashmap.get("" + slotOf(groupPosition, childPosition));
                    GRPNMAE = (String)getGroup(groupPosition);
                    procode = procodehmap.get("" + slotOf(groupPosition, childPosition));

                    //---------------Null Values Check-----
                    if (child_cases == null) {
                        child_cases = "0";
                    }
                    if (child_piece == null) {
                        child_piece = "0";
                    }

                    // A missing case value becomes empty, which makes the parse below throw, so
                    // nothing is inserted and the toast is shown.
                    if (child_cases_value == null) {
                        child_cases_value = "";
                    }
                    //----------------------------------------

                    try {

                        // Non-integer input such as "2.5" or an empty string throws
                        // NumberFormatException and skips to the toast in the catch block.
                        long normal_Case = Long.valueOf(child_cases);
                        long case_valueint = Long.valueOf(child_cases_value);
                        long pieces_valueint1 = Long.valueOf(child_piece);

                        //check wheather case is zero or not by using signum funtion
                        int signsof = Long.signum(normal_Case);
                        // Example: cases "2", case value "12", pieces "5" gives 2 * 12 + 5 = 29 as
                        // balance_total_value.
                        long actual_case_price = normal_Case * case_valueint;
                        long actual_value = actual_case_price + pieces_valueint1;

                        System.out.println("actual value" + actual_value);

                        cv.clear();
                        cv.put("balance_dealer_id", dealer_id);
                        cv.put("balance_product_name", proname);
                        cv.put("balance_manuf_date", child_manuf);
                        cv.put("balance_cases", child_cases);
                        cv.put("balance_pieces", child_piece);
                        cv.put("balance_total_value", actual_value);
                        // Here the category id is groupPosition; insertToTable writes the grpid
                        // field instead.
                        cv.put("balance_catagory_id", groupPosition);
                        cv.put("balance_catagory_name", GRPNMAE);
                        cv.put("balance_product_code_", procode);
                        cv.put("ss_id", Balance_Dealer_ss_Id);

                        cv.put("balance_order_id", order_id);
                        cv.put("balance_grpID_childId", "" + slotOf(groupPosition, childPosition));

                        cv.put("balance_current_date", Validation.getDate());
                        cv.put("balance_current_time", Validation.getTime());
                        cv.put("lat", str_lat);
                        cv.put("lng", str_lng);
                        cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
                        cv.put("address", str_address);
                        cv.put("imei", strImei);

                        //Insert data

                        long ins2 = dm.InsertData("Balance_Stock", cv, "balance_order_id");
                        if (ins2 > 0) {
                            LayoutInflater infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            final View viewAdd = infalter.inflate(R.layout.balance_child_view_dynamic, null);
                            final TextView dynamicManufDate = (TextView)viewAdd.findViewById(R.id.dynamic_manuf_date);
                            final TextView dynamicCases = (TextView)viewAdd.findViewById(R.id.dynamic_cases);
                            final TextView dynamicPieces = (TextView)viewAdd.findViewById(R.id.dynamic_piece);
                            final ImageView img_remove = (ImageView)viewAdd.findViewById(R.id.dynamic_img_remove);

                            viewAdd.setTag(holder);

                            list_manuf_date.add(dynamicManufDate);
                            list_cases.add(dynamicCases);
                            list_pieces.add(dynamicPieces);
                            list_img_remove.add(img_remove);


                            dynamicManufDate.setText(child_manuf);
                            dynamicCases.setText(child_cases);
                            dynamicPieces.setText(child_piece);

                            // Timestamp used as the unique id of the inserted row
                            SimpleDateFormat sdfd = new SimpleDateFormat("yyyyMMddHHmmssmsSSS");
                            String currentDateTimeString = sdfd.format(new Date());

                            // Both this tag and the reloaded rows' balance_remove_unique_id are
                            // passed to the same delete call.
                            img_remove.setTag(currentDateTimeString);

                            // Called with the same timestamp string the remove button carries.
                            dm.UpdateColumn("Balance_Stock",currentDateTimeString);


                            //--------Delete Old Data---------
                            img_remove.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    String get_delete_id = (String)img_remove.getTag();

                                    int delete_status = dm.deleteBalnckStock_ChildData("Balance_Stock",order_id,get_delete_id,"" + slotOf(groupPosition, childPosition));
                                    if(delete_status > 0){
                                        ((LinearLayout)viewAdd.getParent()).removeView(viewAdd);
                                        System.out.println("deletestatus_2---------"+delete_status);
                                    }else{
                                        System.out.println("deletestatus_2---------"+delete_status);
                                    }
                                }
                            });


                            //------------------------
                            holder.container.addView(viewAdd);

                            // Clearing the Case and Piece fields fires their watchers, which store
                            // "" in the arrays and remove the map entries; the put calls then
                            // re-add each key with null, so lookups still return null and
                            // onGroupCollapsed sees empty values and saves nothing twice.
                            pro_manuf_date[holder.childposition] = "";
                            holder.manuf_date.setText(pro_manuf_date[slotOf(groupPosition, childPosition)]);
                            manuf_date_hashmap.put("" + slotOf(groupPosition, childPosition), null);

                            procase[holder.childposition] = "";
                            holder.Case.setText(procase[slotOf(groupPosition, childPosition)]);
                            casehashmap.put("" + slotOf(groupPosition, childPosition), null);

                            propiece[holder.childposition] = "";
                            holder.Piece.setText(propiece[slotOf(groupPosition, childPosition)]);
                            piecehashmap.put("" + slotOf(groupPosition, childPosition), null);

                            // Resets the shared scratch fields so the next click starts from the
                            // maps, not from this save.
                            child_manuf = "";
                            child_cases = "";
                            child_piece = "";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastMessage.getInstance(mContext).showSmallMessage("Please Check Cases And Pieces");
                    }
                } else {
                    ToastMessage.getInstance(mContext).showSmallMessage("Please Enter Manuf.Date");

                }
            }
        });

        System.out.println("manuf_date_hashmap-------" + manuf_date_hashmap.toString());
        System.out.println("casehashmap-------" + casehashmap.toString());
        System.out.println("piecehashmap-------" + piecehashmap.toString());


        return convertView;
    }

    /**
     * Saves each child's pending entries of the collapsing group, clears the per-slot maps and
     * asks the list to rebuild its rows.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {

        // Stored in the field because insertToTable writes grpid, not its own argument, as the
        // category id.
        grpid = groupPosition;
        super.onGroupCollapsed(grpid);
        // insertToTable reads GRPNMAE as balance_catagory_name.
        GRPNMAE = (String)getGroup(groupPosition);
        int prdctcnt = getChildrenCount(groupPosition);

        boolean value_btn_saved = false;
        // Walks every child slot of the group; value_btn_saved ends up holding only the result of
        // the last child that reached insertToTable.
        for (int i = 0; i <prdctcnt ; i++)
        {
            // Keys are rebuilt the same way as in getChildView, the row's slot as text.
            prodcaseval = casevaluehashmap.get("" + slotOf(grpid, i));
            procode = procodehmap.get("" + slotOf(grpid, i));
            cases = casehashmap.get("" + slotOf(grpid, i));
            proname = prodnamehashmap.get("" + slotOf(grpid, i));
            piecesVal = piecehashmap.get("" + slotOf(grpid, i));
            product_old_value = productStockValue.get("" + slotOf(grpid, i));
            manuf_date = manuf_date_hashmap.get("" + slotOf(grpid, i));

            // Missing map entries become "", so the checks below compare strings only.
            if (cases == null) {
                cases = "";
            }if(piecesVal == null){
                piecesVal = "";
            }if(prodcaseval == null){
                prodcaseval = "";
            }if(manuf_date == null){
                manuf_date = "";
            }

            try {

                // Date, cases and case value present with no pieces: pieces becomes "0". Example:
                // cases "3", case value "12" gives a total of 3 * 12 + 0 = 36.
                if (!manuf_date.equals("") && !cases.equals("") && piecesVal.equals("") && !prodcaseval.equals("")) {
                    piecesVal = "0";
                    value_btn_saved = insertToTable(manuf_date, cases, piecesVal, prodcaseval,"" + slotOf(grpid, i));
                } else if (!manuf_date.equals("") && cases.equals("") && !piecesVal.equals("") && !prodcaseval.equals("")) {
                    cases = "0";

                    value_btn_saved = insertToTable(manuf_date, cases, piecesVal, prodcaseval,"" + slotOf(grpid, i));
                } else if ((manuf_date.equals("") || !cases.equals("") || !piecesVal.equals("") || prodcaseval.equals(""))
                        && (!manuf_date.equals("") || !cases.equals("") || !piecesVal.equals("") || !prodcaseval.equals(""))) {

                    value_btn_saved = insertToTable(manuf_date, cases, piecesVal, prodcaseval,"" + slotOf(grpid, i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if(value_btn_saved) {

            System.out.println("value Inserted");

        }

        // getChildView refills the code, name and case-value maps and the watchers refill the
        // entry maps; dates and stock totals stay.
        casevaluehashmap.clear();
        procodehmap.clear();
        casehashmap.clear();
        prodnamehashmap.clear();
        piecehashmap.clear();

        // Forces the rows to be rebuilt, which reloads saved lines through getChildView.
        notifyDataSetChanged();
    }

    /**
     * Parses the three numbers, computes cases times case value plus pieces and inserts one
     * Balance_Stock row; returns true only when InsertData reports a value above zero, and false
     * when any parse fails.
     */
    private boolean insertToTable(String manuf_date,
                                  String cases,
                                  String piecesVal,
                                  String prodcaseval,
                                  String grpid_childid) {

        long normal_Case = 0;
        long case_valueint = 0;
        long pieces_valueint1 = 0;
        try {

            // Any non-numeric argument, including an empty string, throws here and the method
            // returns false with nothing inserted.
            normal_Case = Long.valueOf(cases);
            case_valueint = Long.valueOf(prodcaseval);
            pieces_valueint1 = Long.valueOf(piecesVal);

            //check wheather case is zero or not by using signum funtion
            int signsof = Long.signum(normal_Case);
            long actual_case_price = normal_Case * case_valueint;
            long actual_value = actual_case_price + pieces_valueint1;

            System.out.println("actual value" + actual_value);


            cv.clear();
            cv.put("balance_dealer_id", dealer_id);
            cv.put("balance_product_name", proname);
            cv.put("balance_manuf_date", manuf_date);
            cv.put("balance_cases", cases);
            cv.put("balance_pieces", piecesVal);
            cv.put("balance_total_value", actual_value);
            cv.put("balance_catagory_id", grpid);
            cv.put("balance_catagory_name", GRPNMAE);
            cv.put("balance_product_code_", procode);
            cv.put("ss_id", Balance_Dealer_ss_Id);
            cv.put("balance_order_id", order_id);
            cv.put("balance_grpID_childId", grpid_childid);

            cv.put("balance_current_date", Validation.getDate());
            cv.put("balance_current_time", Validation.getTime());
            cv.put("lat", str_lat);
            cv.put("lng", str_lng);
            cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
            cv.put("address", str_address);
            cv.put("imei", strImei);

            //Insert data

            long ins2 = dm.InsertData("Balance_Stock", cv, "balance_order_id");
            if(ins2 > 0){
                return true;
            }else{
                return false;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * Every array index and map key goes through this method, so all of them agree on which slot a
     * row owns; slots must stay below the 99999-element array length.
     */
    private int slotOf(int groupPosition, int childPosition) {
        return Constants.slotOf(this, groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Positions are used as ids, so ids change when the data does.
        return false;
    }


    /**
     * Views of one child row. childposition holds the row's slot used as the array index.
     */
    private static class holderids {
        private ImageView add_more;
        private EditText manuf_date;
        private EditText Case;
        private EditText Piece;
        private TextView proname;
        private int childposition;
        /**
         * Receives the lines for saved entries, reloaded and newly added alike.
         */
        private LinearLayout container;
    }
}
