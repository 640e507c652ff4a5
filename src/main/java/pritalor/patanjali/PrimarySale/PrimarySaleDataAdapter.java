/*
 * Shows product categories as expandable groups whose child rows are order lines with case,
 * scheme, piece, rate, pack size and pack type inputs, and saves filled lines to the Primary_Sale
 * table. getChildView rebuilds each row from per-slot arrays and attaches watchers that copy edits
 * into those arrays and into slot-keyed string maps, computing a line total as cases times rate.
 * When a group collapses, onGroupCollapsed reads the maps for each of its children, passes
 * complete rows to insertToTable and then empties the maps. The arrays are not cleared, so a
 * reopened group shows what was typed before.
 */
package pritalor.patanjali.PrimarySale;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class PrimarySaleDataAdapter extends BaseExpandableListAdapter {

    /**
     * Maps each header in prodheader to its product names; every header must have an entry,
     * because getChild and getChildrenCount use the looked-up list without a null check.
     */
    private HashMap<String, List<String>> alldata;
    private Context mContext;
    /**
     * Name of the group being collapsed, set in onGroupCollapsed before any insert because
     * insertToTable writes it as the category name.
     */
    String GRPNMAE = "";
    /**
     * List position of the collapsing group, written by insertToTable as the row's category id; it
     * is the group's position, not a value read from the database.
     */
    int grpid;
    /**
     * Replaced on every getGroupView call, so it refers to the header view built last.
     */
    private LinearLayout group_header;
    private String value = "";
    /**
     * The product lookup in getChildView overwrites these and the slot maps copy them right after;
     * one set of fields is shared by every row.
     */
    private String pro_code = "";
    private String casevalue = "";
    private String headerproid = "";
    private String schemevalue = "";
    private String pack_id = "";
    private String pack_name = "";
    Double orderTotal = 0.0;
    /**
     * Formats totals with exactly two decimals, so 3 cases at rate 12.5 show as "37.50".
     */
    DecimalFormat dc= new DecimalFormat("0.00");

    /**
     * Pack type ids and names in query order, rebuilt on every child bind and shared by all rows;
     * a spinner position indexes both lists.
     */
    ArrayList<String> arr_packtype_id;
    ArrayList<String> arr_packtype_name;
    private List<String> prodheader;
    /**
     * Keys in these maps are the decimal string of slotOf for a row; getChildView and the watchers
     * fill them, onGroupCollapsed reads and empties them, except prodheaderids, which it never
     * clears.
     */
    private HashMap<String, String> casehashmap = new HashMap<String, String>();
    private HashMap<String, String> packsizehashmap = new HashMap<String, String>();
    private HashMap<String, String> totalamounthashmap = new HashMap<String, String>();
    private HashMap<String, String> packtypehashmap = new HashMap<String, String>();
    private HashMap<String, String> ratehashmap = new HashMap<String, String>();
    private HashMap<String, String> schemehashmap = new HashMap<String, String>();
    private HashMap<String, String> procodehmap = new HashMap<String, String>();
    private HashMap<String, String> piecehashmap = new HashMap<String, String>();
    private HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    private HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
    private HashMap<String, String> prodheaderids = new HashMap<String, String>();

    /**
     * Set once by the constructor and written into every row that insertToTable saves.
     */
    private String dealer_id="";
    private String order_id="";
    private String current_date="";
    private String current_time="";
    private String strPackName="";
    private String strPackId="";

    /**
     * Per-slot copies of typed values used to refill freshly inflated rows; unlike the maps they
     * survive a collapse.
     */
    private String[] procase;
    private String[] propackSize;
    private String[] prorate;
    private String[] propiece;
    private String[] proscheme;
    private String[] proamount;
    private String[] propacktype;

    /**
     * Working values for the row being saved: onGroupCollapsed sets them for each child, and
     * insertToTable reads proname and procode from these fields rather than from its parameters.
     */
    String prodcaseval="" ;
    String gpid="" ;
    String procode="" ;
    String packtype="" ;
    String cases="" ;
    String rates="" ;
    String packsizes="" ;
    String total_amount="" ;
    String schemes="" ;
    String piecesVal="" ;
    String proname="" ;
    String price="";

    private DataBaseManipulate db;
    /**
     * One ContentValues reused for every insert; insertToTable clears it before filling it.
     */
    private ContentValues cv;

    /**
     * Sets no fields, so an adapter built this way has no data, database helper or per-slot
     * arrays.
     */
    public PrimarySaleDataAdapter(Context mContext) {

    }

    /**
     * Opens the database helper and allocates the per-slot arrays; dealer, order, date and time
     * are kept here for every row insertToTable writes.
     */
    public PrimarySaleDataAdapter(Context context, List<String> prodheader, HashMap<String, List<String>> alldata, String mdealerIdStr,String morderIdStr,String mcurrent_date,String mCurrent_time) {
        this.mContext = context;
        this.alldata = alldata;
        this.prodheader = prodheader;
        // Each array is indexed by the row's slot (see slotOf), so the list must hold fewer than
        // 99999 products.
        procase= new String[99999];
        propackSize= new String[99999];
        prorate= new String[99999];
        propiece= new String[99999];
        proscheme= new String[99999];
        proamount= new String[99999];
        propacktype= new String[99999];
        db = new DataBaseManipulate(this.mContext);
        cv = new ContentValues();
        this.dealer_id=mdealerIdStr;
        this.order_id=morderIdStr;
        this.current_date=mcurrent_date;
        this.current_time=mCurrent_time;
    }


    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Throws NullPointerException if alldata holds no list for the header at groupPosition.
        return this.alldata.get(this.prodheader.get(groupPosition)).get(childPosititon);
    }


    @Override
    public void onGroupExpanded(int groupPosition) {

        super.onGroupExpanded(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Same requirement as getChild: the header at groupPosition must have a list in alldata.
        return this.alldata.get(this.prodheader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.prodheader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.prodheader.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent)
    {

        String headerTitle = (String) getGroup(groupPosition);

        LayoutInflater inflater = (LayoutInflater) this.mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        // A new header view is inflated on every call; convertView is not reused.
        convertView = inflater.inflate(R.layout.primaryheader, parent,false);


        TextView heading_text = (TextView) convertView
                .findViewById(R.id.header);

        ImageView image = (ImageView)convertView
                .findViewById(R.id.image);

        group_header=(LinearLayout)convertView.findViewById(R.id.groupheader);
        heading_text.setText(headerTitle);

        // The arrow follows isExpanded: the collapse drawable while open, the expand drawable
        // while closed.
        if (isExpanded) {


            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.collapse));

        } else {
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expand));
        }
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (child 0 of every group gets 0), which the list accepts
        // because hasStableIds returns false.
        return childPosition;
    }

    /**
     * Holds a row's views and its slot index; the watchers capture it and write through the
     * childposition fields, which all get the same slot value.
     */
    private static class holderids
    {
        TextView proname,total_amount;
        EditText Case,Scheme, Piece,rate,pack_size;
        Spinner pack_type;
        private int childposition,childposition_rate,childposition_caseqty,childposition_total_amount,childpositionpacktype;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, final ViewGroup parent) {
        final String child_text = (String) getChild(groupPosition, childPosition);
        // A new holder and view are made on every call; a row's state lives in the arrays and
        // maps, not in the view.
        final holderids holder=new holderids();

        LayoutInflater inflater = (LayoutInflater) this.mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);

        convertView = inflater.inflate(R.layout.primarychild, parent,false);
        convertView.setTag(holder);

        holder.Case=(EditText)convertView.findViewById(R.id.pro_case);
        holder.proname=(TextView)convertView.findViewById(R.id.primary_child);
        holder.Scheme=(EditText)convertView.findViewById(R.id.pro_scheme);
        holder.Piece=(EditText)convertView.findViewById(R.id.pro_piece);
        holder.rate=(EditText)convertView.findViewById(R.id.pro_rate);
        holder.pack_size=(EditText)convertView.findViewById(R.id.pro_pack_size);
        holder.pack_type=(Spinner)convertView.findViewById(R.id.pro_pack_type);
        holder.total_amount=(TextView)convertView.findViewById(R.id.total_amount);


        // row values are stored by the row's position counted across all groups
        holder.childposition =slotOf(groupPosition, childPosition);
        // Text is restored before any watcher is attached, so these setText calls do not run the
        // watchers or write into the maps.
        holder.Case.setText(procase[slotOf(groupPosition, childPosition)]);
        holder.Scheme.setText(proscheme[slotOf(groupPosition, childPosition)]);
        holder.Piece.setText(propiece[slotOf(groupPosition, childPosition)]);
        holder.pack_size.setText(propackSize[slotOf(groupPosition, childPosition)]);
        holder.rate.setText(prorate[slotOf(groupPosition, childPosition)]);
        holder.total_amount.setText(proamount[slotOf(groupPosition, childPosition)]);
        // The total is display-only and changes only through the case and rate watchers.
        holder.total_amount.setEnabled(false);
        holder.total_amount.setFocusable(false);
        holder.childposition_rate= slotOf(groupPosition, childPosition);
        holder.childposition_caseqty= slotOf(groupPosition, childPosition);
        holder.childposition_total_amount= slotOf(groupPosition, childPosition);
        holder.childpositionpacktype= slotOf(groupPosition, childPosition);

        holder.proname.setText(child_text);

        // pack_type_pos stays 0, selecting the first pack type, when the stored id is null or
        // matches no row; equalsIgnoreCase returns false for null.
        int pack_type_pos=0;
        int pos=0;
        try {

            arr_packtype_id = new ArrayList<String>();
            arr_packtype_name = new ArrayList<String>();
            Cursor cursor = db.getallPackTypeList();
            if(cursor != null && cursor.moveToFirst())
            {
                do {
                    pack_id = (cursor.getString(cursor.getColumnIndex("packtypeId")));
                    pack_name = (cursor.getString(cursor.getColumnIndex("packtypeName")));
                    // Example: if the stored id matches the third cursor row, pos is 2 at that
                    // moment, so the spinner is later set to position 2.
                    if(pack_id.equalsIgnoreCase(propacktype[slotOf(groupPosition, childPosition)]))
                    {
                        pack_type_pos=pos;
                    }
                    pos++;
                    arr_packtype_id.add(pack_id);
                    arr_packtype_name.add(pack_name);
                }
                while (cursor.moveToNext());
            }
            if (cursor != null) cursor.close();

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, arr_packtype_name);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.pack_type.setAdapter(dataAdapter);
            holder.pack_type.setSelection(pack_type_pos);


            // If several rows match the product name, the loop leaves the values of the last one.
            Cursor cursor_proname = db.check_product_code(child_text);
            if(cursor_proname != null && cursor_proname.moveToFirst())
            {
                do
                {
                    pro_code = (cursor_proname.getString(cursor_proname.getColumnIndex("p_code")));
                    casevalue=(cursor_proname.getString(cursor_proname.getColumnIndex("casevalue")));
                    headerproid = (cursor_proname.getString(cursor_proname.getColumnIndex("categoryid")));

                } while(cursor_proname.moveToNext());
            }
            if (cursor_proname != null) cursor_proname.close();

            holder.pack_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The chosen id goes to the map for saving and to the array for redisplay.
                    strPackId = arr_packtype_id.get(i);
                    strPackName = arr_packtype_name.get(i);;
                    packtypehashmap.put("" + slotOf(groupPosition, childPosition), strPackId);
                    propacktype[holder.childpositionpacktype]=strPackId;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // These maps are keyed by the same slot string that onGroupCollapsed
            // rebuilds for each child.
            procodehmap.put("" + slotOf(groupPosition, childPosition),pro_code);
            prodnamehashmap.put("" + slotOf(groupPosition, childPosition),child_text);
            casevaluehashmap.put("" + slotOf(groupPosition, childPosition),casevalue);
            prodheaderids.put("" + slotOf(groupPosition, childPosition),headerproid);

        }catch (Exception e){
            e.printStackTrace();
        }

        holder.Case.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s)
            {

                // A blank field becomes "0", so mCaseVal is never empty and the product branch
                // below runs; a cleared case entry is stored as "0" with a total of "0.00".
                String mCaseVal = "0";
                if (holder.Case.getText().toString().trim().equals("")) {
                    mCaseVal = "0";
                } else {
                    mCaseVal = holder.Case.getText().toString().trim();
                }

                    String mProductRate = holder.rate.getText().toString();
                    // Reset first, so if parsing fails and the method returns early the row shows
                    // "0.0" while proamount keeps its older value.
                    holder.total_amount.setText("0.0");
                    double double_a = 0;
                    double double_b = 0;

                    if(!mCaseVal.equals(""))
                    {
                        String mCaseValue = holder.Case.getText().toString();
                        String mRate = mProductRate;
                        if (holder.Case.getText().toString().equals("") || holder.Case.getText().toString() == null) {
                            mCaseValue = "0.0";
                        }
                        if (mProductRate.equals("")) {
                            mRate = "0.0";
                        }
                        try {
                            double_a = Double.parseDouble(mCaseValue);
                            double_b = Double.parseDouble(mRate);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Example: cases "3" and rate "12.5" give 37.5, formatted "37.50" and
                        // stored in proamount, the total map and the view.
                        double prodTamount=double_a*double_b;
                        String tAmtStr = String.valueOf(dc.format(prodTamount));
                        proamount[holder.childposition_total_amount]=tAmtStr;

                        totalamounthashmap.put("" + slotOf(groupPosition, childPosition),tAmtStr);
                        holder.total_amount.setText(proamount[slotOf(groupPosition, childPosition)]);
                        // Cases are stored only after both values parse, so an entry such as "3a"
                        // never reaches casehashmap or procase.
                        casehashmap.put("" + slotOf(groupPosition, childPosition), mCaseVal);
                        procase[holder.childposition_caseqty]=mCaseVal;

                    }
                    else {
                        holder.total_amount.setText("");
                    }

            }

            public void beforeTextChanged(
                    CharSequence s, int start, int end, int after) {


            }

            public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
            }
        });

        holder.rate.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s)
            {

                try {
                    String mProductCase = "0.0";
                    // Mirrors the case watcher: a blank rate becomes "0", and a blank case count
                    // is read as "0.0".
                    if (holder.rate.getText().toString().trim().equals("")) {
                        mProductCase = "0";
                    } else {
                        mProductCase = holder.rate.getText().toString().trim();
                    }

                    String mCaseVal = holder.Case.getText().toString();

                    holder.total_amount.setText("0.0");
                    if (!mProductCase.equals("")) {

                        String mRateValue = holder.rate.getText().toString();
                        if (holder.rate.getText().toString().equals("") || holder.rate.getText().toString() == null) {
                            mRateValue = "0.0";
                        }
                        String mCASEVAL;

                        if (!mCaseVal.equals("")) {
                            mCASEVAL = mCaseVal;
                        } else {
                            mCASEVAL = "0.0";
                        }
                        // A non-numeric value throws here; the catch below prints it, the row
                        // shows "0.0" and the rate is not stored.
                        double mCASEQTY = Double.parseDouble(mRateValue);
                        double mRATEQTY = Double.parseDouble(mCASEVAL);
                        double prodTamount=mCASEQTY*mRATEQTY;
                        String tAmtStr = String.valueOf(dc.format(prodTamount));
                        proamount[holder.childposition_total_amount]=tAmtStr;

                        totalamounthashmap.put("" + slotOf(groupPosition, childPosition),tAmtStr);
                        holder.total_amount.setText(proamount[slotOf(groupPosition, childPosition)]);

                        // Only a parsed rate is saved; for example rate "10" with cases "4" stores
                        // the total "40.00" and the rate "10".
                        ratehashmap.put("" + slotOf(groupPosition, childPosition),mProductCase);
                        prorate[holder.childposition_rate]=mProductCase;

                    } else {

                        holder.total_amount.setText("");
                    }
                }catch (Exception e )
                {
                    e.printStackTrace();
                }

            }

            public void beforeTextChanged(
                    CharSequence s, int start, int end, int after) {

            }

            public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
            }
        });


        holder.pack_size.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s)
            {
                // The array takes every change, including an empty one, but the map takes only
                // non-empty text, so clearing the field keeps the earlier size in the map until
                // the group collapses.
                propackSize[holder.childposition]= String.valueOf(s);

                String mPackSize = holder.pack_size.getText().toString();
                if(!mPackSize.equals("")){
                    packsizehashmap.put("" + slotOf(groupPosition, childPosition), mPackSize);
                }

            }

            public void beforeTextChanged(
                    CharSequence s, int start, int end, int after) {

            }

            public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
            }
        });


        holder.Scheme.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s)
            {
                // Same pattern as pack size: the array follows every edit, the map keeps the last
                // non-empty scheme.
                proscheme[holder.childposition]= String.valueOf(s);

                String mSchemeQty = holder.Scheme.getText().toString();
                if(!mSchemeQty.equals("")){
                    schemehashmap.put("" + slotOf(groupPosition, childPosition), mSchemeQty);
                }

            }

            public void beforeTextChanged(
                    CharSequence s, int start, int end, int after) {

            }

            public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
            }
        });


        holder.Piece.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s)
            {
                try {

                    // Same pattern as pack size and scheme: the array follows every edit, and only
                    // non-empty text reaches piecehashmap.
                    propiece[holder.childposition]= String.valueOf(s);

                    String mPcsQty = holder.Piece.getText().toString();

                    if(!mPcsQty.equals("")){
                        // A piece value stored here is saved with the row in onGroupCollapsed.
                        piecehashmap.put("" + slotOf(groupPosition, childPosition), String.valueOf(s));
                    }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

            }

            public void beforeTextChanged(
                    CharSequence s, int start, int end, int after) {

            }

            public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
            }
        });



        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }



    // saves the entered rows of the collapsed group and clears the collected values
    @Override
    public void onGroupCollapsed(int groupPosition) {

        // Position and name are kept in fields first because insertToTable reads them as the
        // category id and name.
        this.grpid=groupPosition;
        super.onGroupCollapsed(groupPosition);

        GRPNMAE=(String) getGroup(groupPosition) ;
        System.out.println("GRPNMAE------"+GRPNMAE);
        int groupChild_count=getChildrenCount(groupPosition);

        System.out.println("groupChild_count-----------"+groupChild_count);
        for(int i=0;i<groupChild_count;i++)
        {

            // Children are looked up by rebuilding the slot key for each index. Rows
            // never edited since the last collapse have no entries and are left as null.
            prodcaseval=casevaluehashmap.get("" + slotOf(groupPosition, i));
            procode=procodehmap.get("" + slotOf(groupPosition, i));
            cases=casehashmap.get("" + slotOf(groupPosition, i));
            packsizes=packsizehashmap.get("" + slotOf(groupPosition, i));
            total_amount=totalamounthashmap.get("" + slotOf(groupPosition, i));
            rates=ratehashmap.get("" + slotOf(groupPosition, i));
            schemes=schemehashmap.get("" + slotOf(groupPosition, i));
            piecesVal=piecehashmap.get("" + slotOf(groupPosition, i));
            proname=prodnamehashmap.get("" + slotOf(groupPosition, i));
            packtype=packtypehashmap.get("" + slotOf(groupPosition, i));

            // Missing entries become empty strings so the equals checks below compare strings
            // instead of calling methods on null.
            if(cases==null){
                cases="";
            }
            if(rates==null){
                rates="";
            }
            if(total_amount==null){
                total_amount="";
            }
            if(packsizes==null){
                packsizes="";
            }
            if(schemes==null){
                schemes="";
            }
            if(piecesVal==null){
                piecesVal="";
            }
            if(prodcaseval==null){
                prodcaseval="";
            }
            if(packtype==null){
                packtype="";
            }
            try {
                // A row is saved only when cases, rate, pack size, pack type, total and case value
                // are all present. Empty pieces are saved as "0".
                if (!cases.equals("") && !schemes.equals("") && !prodcaseval.equals("") && !rates.equals("") && !packsizes.equals("") && !packtype.equals("") && !total_amount.equals("")) {
                    if (piecesVal.equals("")) {
                        piecesVal = "0";
                    }
                    insertToTable(cases, piecesVal, schemes, prodcaseval, "" + slotOf(groupPosition, i), rates, packsizes, packtype, total_amount);
                }
                else if(!cases.equals("") && schemes.equals("") && !prodcaseval.equals("") && !rates.equals("") && !packsizes.equals("") && !packtype.equals("") && !total_amount.equals("")){
                    if (piecesVal.equals("")) {
                        piecesVal = "0";
                    }
                    schemes="0";
                    insertToTable(cases, piecesVal, schemes, prodcaseval, "" + slotOf(groupPosition, i), rates, packsizes, packtype, total_amount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // After this, the next collapse saves only rows edited or rebound since now; rows bound
        // again get code, name and case value back from getChildView, but cases, rate and the rest
        // need a new edit.
        casevaluehashmap.clear();
        procodehmap.clear();
        casehashmap.clear();
        packsizehashmap.clear();
        ratehashmap.clear();
        schemehashmap.clear();
        piecehashmap.clear();
        prodnamehashmap.clear();
        totalamounthashmap.clear();
        packtypehashmap.clear();
        // Redraws the list so rows are rebuilt from the per-slot arrays.
        notifyDataSetChanged();
    }



    /**
     * This saves one product row for the current order, replacing any earlier row with the same
     * slot key. It returns true only when InsertData gives a positive row id.
     */
    private boolean insertToTable(String cases, String pieces, String scheme, String prodcaseval, String groupPos, String rates, String packsizes, String packtype, String total_amount) {
       boolean yes=false;
        long produ_Case_val;
        long Prod_Case_qty;
        long produ_scheme_qty;
        long acc_produ_case_val;
        long Prod_Piece_qty;

        long total_product_value=0;
        try{
            Cursor order_cursor;
            // A saved row is identified by its slot key together with the order id.
            order_cursor = db.checkPreviousprimaryproduct(groupPos,order_id);

            if(order_cursor.getCount()>0){
                db.previousdatadelete( groupPos,order_id);
                System.out.println("Delete data----------");
            }
            order_cursor.close();

            // Counts must be whole numbers: "2.5" in cases, scheme, case value or pieces throws
            // NumberFormatException, which is caught below, so nothing is inserted and false is
            // returned.
            acc_produ_case_val = Long.valueOf(cases);
            produ_scheme_qty = Long.valueOf(scheme);
            Prod_Case_qty = Long.valueOf(cases);
            produ_Case_val = Long.valueOf(prodcaseval);
            Prod_Piece_qty = Long.valueOf(pieces);

            // Total units are cases times units per case plus loose pieces; 3 cases of 24 with 5
            // pieces gives 77.
            total_product_value = (acc_produ_case_val) * (produ_Case_val) + Prod_Piece_qty;
            cv.clear();
            cv.put("primary_dealer_id", dealer_id);
            // proname and procode come from the fields that onGroupCollapsed set for this child,
            // not from parameters.
            cv.put("primary_product_name", proname);
            cv.put("primary_cases", cases);
            cv.put("primary_pieces_scheme", scheme);
            cv.put("primary_pieces", pieces);
            cv.put("primary_total_value", total_product_value);
            cv.put("primary_catagory_id", grpid);
            cv.put("primary_catagory_name", GRPNMAE);
            cv.put("primary_product_code", procode);
            cv.put("primary_order_id", order_id);
            cv.put("primary_current_date", current_date);
            cv.put("primary_current_time", current_time);
            cv.put("primary_grpId_childId", groupPos);
            cv.put("primary_pro_case_value", prodcaseval);
            cv.put("primary_rate", rates);
            cv.put("pack_size", packsizes);
            cv.put("pack_type_id", packtype);
            cv.put("total_amount", total_amount);
            long flag = db.InsertData("Primary_Sale", cv, "id");

            if (flag > 0) {
                yes=true;
            }

        }  catch(Exception e){
            e.printStackTrace();
            System.out.println("Problem in Insertion");
        }

        return yes;

    }

    private int slotOf(int groupPosition, int childPosition) {
        // Every array index and map key goes through here, so a row's array slot and its map key
        // always come from the same value.
        return Constants.slotOf(this, groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

}
