/*
 * Binds product rows that show a name, case and piece prices, editable case, piece and deposit
 * quantities and a read-only line total, and keeps running order figures up to date as those
 * quantities change. The plus and minus buttons and the case and piece text watchers all follow
 * one path: read the row's ChildModel, recompute its line total as cases times base price plus
 * pieces times piece rate, add the difference to orderTotal and the quantity change to orderQuan
 * or orderPCSQuan, then write the figures to TV_Total, TV_Number and TV_PCS_Number on the host
 * AddSecondaryProduct. The context must be that activity, because the handlers that change totals
 * cast it. A scheme icon opens dialogs listing the product's scheme strings from the database, and
 * getAllData returns the rows holding a non-zero quantity.
 */
package pritalor.patanjali.CallWiseReporting;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * mProductArraylist is the caller's list itself, not a copy, so every quantity and total written
 * by the handlers below lands on the caller's ChildModel objects and is what getAllData later
 * filters.
 */
public class MustClassAdapter2 extends BaseAdapter {
    Context mCtx;
    /**
     * One holder field shared by the whole adapter: getView points it at the holder of the row
     * being bound and the text watchers write into it, so at any moment its widget fields belong
     * to whichever row was handled most recently.
     */
    ChildViewHolder childViewHolder;
    ArrayList<ChildModel> mProductArraylist;
    /**
     * Scratch copies of a row's case or piece quantity string, overwritten at the start of each
     * plus or minus click and read back only within that same click.
     */
    String quan = "";
    String pcs_quan = "";
    /**
     * Scheme strings of the last bound row, used only to choose the scheme icon's visibility; the
     * dialog's click handler runs its own query into a local array of the same name.
     */
    String[] sch_names_count;
    /**
     * Running order figures that start at zero and change only by the differences added in the
     * handlers and watchers, so they count what was changed through this adapter. Example: two
     * rows each raised from 0 to 2 cases leave orderQuan at 4.
     */
    Double orderTotal = 0.0d;
    int orderQuan = 0;
    int orderPCSQuan = 0;
    /**
     * Used here only to look up the scheme strings of a product, both for the icon's visibility
     * and for the dialog contents.
     */
    DataBaseManipulate dm;
    /**
     * At most two decimals, no grouping and a '.' separator from Locale.US, so a formatted value
     * such as "1234.5" parses back with Double.valueOf, and a whole number such as "3" parses with
     * Integer.parseInt.
     */
    DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

    /**
     * Takes the list by reference and creates the database helper; the context must be an
     * AddSecondaryProduct, because the quantity handlers cast it to reach its total and count
     * views.
     */
    MustClassAdapter2(Context context, ArrayList<ChildModel> array) {
        this.dm = new DataBaseManipulate(context);
        this.mCtx = context;
        this.mProductArraylist = array;
        this.childViewHolder = new ChildViewHolder();
    }

    @Override
    public int getCount() {
        return this.mProductArraylist.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mProductArraylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable if the list is reordered or changed.
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        final ChildModel childModel = this.mProductArraylist.get(position);
        // Watchers are added only when a view is first inflated, so each field carries exactly one
        // watcher for its lifetime; adding them on every bind would stack watchers that each apply
        // the same change to the order totals.
        if (v == null) {
            v = ((LayoutInflater) this.mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_expenitem, parent, false);
            this.childViewHolder.mQuantityEditText = (EditText) v.findViewById(R.id.et_product_quantity1);
            this.childViewHolder.mQuantityEditText.addTextChangedListener(new MyTextWatcher(v));
            this.childViewHolder.mPCSQuantityEditText = (EditText) v.findViewById(R.id.et_product_pcs_quantity1);
            this.childViewHolder.mPCSQuantityEditText.addTextChangedListener(new MyPCSTextWatcher(v));
            this.childViewHolder.mProductDeposit = (EditText) v.findViewById(R.id.et_product_deposit1);
            this.childViewHolder.mProductDeposit.addTextChangedListener(new DepositTextWatcher(v));
            // The holder stored as the tag is the shared field's current object, and a recycled
            // view hands it back so later lookups start from it.
            v.setTag(this.childViewHolder);
        } else {
            this.childViewHolder = (ChildViewHolder) v.getTag();
        }
        this.childViewHolder.mShowSchemeImageview = (ImageView) v.findViewById(R.id.iv_scheme_expandablelistadapter2);
        this.childViewHolder.mPlusPcsImgView = (ImageView) v.findViewById(R.id.iv_plus_pcs_expandablelistadapter2);
        this.childViewHolder.mMinusPcsImgView = (ImageView) v.findViewById(R.id.iv_minus_pcs_expandablelistadapter2);
        this.childViewHolder.mPlusImagevew = (ImageView) v.findViewById(R.id.iv_plus_expandablelistadapter2);
        this.childViewHolder.mMinusImageview = (ImageView) v.findViewById(R.id.iv_minus_expandablelistadapter2);
        String prod_id = childModel.getProductId();
        // Queried on every bind; an empty array hides the icon with GONE so it takes no space,
        // otherwise the icon is shown.
        this.sch_names_count = this.dm.getProductScheme(prod_id);
        if (this.sch_names_count.length == 0) {
            this.childViewHolder.mShowSchemeImageview.setVisibility(View.GONE);
        } else {
            this.childViewHolder.mShowSchemeImageview.setVisibility(View.VISIBLE);
        }
        // Opens a dialog listing the product's scheme strings, queried again at click time;
        // tapping an entry opens a second dialog with that string as its message and a CANCEL
        // button.
        this.childViewHolder.mShowSchemeImageview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MustClassAdapter2.this.mCtx);
                builder.setTitle(Html.fromHtml("<u><font color='#ee3136'>Scheme</font></u>"));
                String prod_id = childModel.getProductId();
                String[] sch_names_count = MustClassAdapter2.this.dm.getProductScheme(prod_id);
                final ArrayAdapter arrayAdapter = new ArrayAdapter(MustClassAdapter2.this.mCtx, R.layout.product_scheme_layout);
                arrayAdapter.addAll(sch_names_count);
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // getItem(which) is the scheme string at the tapped index, shown in full
                        // as the message of the follow-up dialog.
                        String product_qty = (String) arrayAdapter.getItem(which);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MustClassAdapter2.this.mCtx);
                        builder.setMessage(product_qty);
                        builder.setTitle("");
                        builder.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                });
                builder.show();
            }
        });
        // Adds one case to this row. Example with base price 120, piece rate 10, 3 pieces and 2
        // cases: the count becomes 3, the line total goes from 270 to 390, orderTotal rises by 120
        // and orderQuan by 1.
        this.childViewHolder.mPlusImagevew.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The model is read from the list at the captured position on each click rather
                // than taken from the bind, so the handler acts on whatever object the list holds
                // there now.
                ChildModel childModel = MustClassAdapter2.this.mProductArraylist.get(position);
                if (childModel.getCasequantity() != null && !childModel.getCasequantity().isEmpty()) {
                    MustClassAdapter2.this.quan = childModel.getCasequantity();
                    String oldQty = childModel.getCasequantity();
                    // The current count must be a whole-number string for Integer.valueOf; n+1
                    // formatted through df gives a plain whole number such as "3", which the later
                    // Integer.parseInt calls accept.
                    childModel.setCasequantity(MustClassAdapter2.this.df.format(new Double(Integer.valueOf(MustClassAdapter2.this.quan).intValue() + 1)));
                    // The stored line total must parse as a number; a null or empty total makes
                    // parseDouble throw before any figure changes.
                    Double oldTotal = Double.valueOf(Double.parseDouble(childModel.getProdTotalPrice()));
                    Double prodBasePrice = Double.valueOf(Double.parseDouble(childModel.getProdBasePrice()));
                    childModel.getProductcase();
                    Double pcsrate = Double.valueOf(childModel.getPcsrate());
                    Double pcsSum = Double.valueOf(0.0d);
                    if (childModel.getQuantity() != null && !childModel.getQuantity().isEmpty()) {
                        pcsSum = Double.valueOf(((double) Integer.valueOf(childModel.getQuantity()).intValue()) * pcsrate.doubleValue());
                    }
                    // Line total is cases times base price plus pieces times piece rate; with 3
                    // cases at 120 and 3 pieces at 10 that is 360 + 30 = 390.
                    Double prodUnitPrice = Double.valueOf((prodBasePrice.doubleValue() * ((double) Integer.parseInt(childModel.getCasequantity()))) + pcsSum.doubleValue());
                    // The difference is rounded to two decimals through df and parsed back, so
                    // orderTotal grows by rounded steps: 390 - 270 gives 120.
                    Double diff = Double.valueOf(MustClassAdapter2.this.df.format(prodUnitPrice.doubleValue() - oldTotal.doubleValue()));
                    MustClassAdapter2.this.orderTotal = Double.valueOf(MustClassAdapter2.this.orderTotal.doubleValue() + diff.doubleValue());
                    ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Total.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderTotal)));
                    childModel.setProdTotalPrice(MustClassAdapter2.this.df.format(prodUnitPrice));
                    if (childModel.getCasequantity() != null && !childModel.getCasequantity().isEmpty()) {
                        int newQty = Integer.parseInt(childModel.getCasequantity());
                        int oldQ = Integer.parseInt(oldQty);
                        newQty = Integer.parseInt(childModel.getCasequantity());
                        // The change in cases is an int, so formatting and parsing it leaves it as
                        // is; here it is +1, added to orderQuan and shown in TV_Number.
                        newQty = Double.valueOf(MustClassAdapter2.this.df.format(newQty - oldQ)).intValue() + MustClassAdapter2.this.orderQuan;
                        MustClassAdapter2.this.orderQuan = newQty;
                        ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Number.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderQuan)));
                    }
                    // Rebinding shows the new count and total; the watcher that may fire on the
                    // count field then finds the text equal to the stored count and changes
                    // nothing.
                    MustClassAdapter2.this.notifyDataSetChanged();
                    return;
                }
                // An empty count is treated as 0 and then raised to 1. Example with base price 120
                // and 2 pieces at 10: the line total becomes 120 + 20 = 140, and the difference
                // from the old stored total is added to orderTotal.
                childModel.setCasequantity("0");
                MustClassAdapter2.this.quan = childModel.getCasequantity();
                String oldQty = childModel.getCasequantity();
                childModel.setCasequantity(MustClassAdapter2.this.df.format(new Double(Integer.valueOf(MustClassAdapter2.this.quan).intValue() + 1)));
                Double prodBasePrice = Double.valueOf(Double.parseDouble(childModel.getProdBasePrice()));
                Double oldTotal = Double.valueOf(Double.parseDouble(childModel.getProdTotalPrice()));
                Double pcsrate = Double.valueOf(childModel.getPcsrate());
                Double pcsSum = Double.valueOf(0.0d);
                if (childModel.getQuantity() != null && !childModel.getQuantity().isEmpty()) {
                    pcsSum = Double.valueOf(((double) Integer.valueOf(childModel.getQuantity()).intValue()) * pcsrate.doubleValue());
                }
                Double prodUnitPrice = Double.valueOf((prodBasePrice.doubleValue() * ((double) Integer.parseInt(childModel.getCasequantity()))) + pcsSum.doubleValue());
                // The new total is stored before the difference is taken, which is harmless
                // because oldTotal was read earlier.
                childModel.setProdTotalPrice(MustClassAdapter2.this.df.format(prodUnitPrice));
                Double diff = Double.valueOf(MustClassAdapter2.this.df.format(prodUnitPrice.doubleValue() - oldTotal.doubleValue()));
                MustClassAdapter2.this.orderTotal = Double.valueOf(MustClassAdapter2.this.orderTotal.doubleValue() + diff.doubleValue());
                if (childModel.getCasequantity() != null && !childModel.getCasequantity().isEmpty()) {
                    int newQty = Integer.parseInt(childModel.getCasequantity());
                    int oldQ = Integer.parseInt(oldQty);
                    newQty = Integer.parseInt(childModel.getCasequantity());
                    newQty = Double.valueOf(MustClassAdapter2.this.df.format(newQty - oldQ)).intValue() + MustClassAdapter2.this.orderQuan;
                    MustClassAdapter2.this.orderQuan = newQty;
                    ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Number.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderQuan)));
                }
                ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Total.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderTotal)));
                MustClassAdapter2.this.notifyDataSetChanged();
            }
        });
        // Removes one case from this row while the count is at least 1; the difference, negative
        // here, is added to orderTotal and the count change to orderQuan.
        this.childViewHolder.mMinusImageview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChildModel model = MustClassAdapter2.this.mProductArraylist.get(position);
                if (model.getCasequantity() != null && !model.getCasequantity().isEmpty()) {
                    MustClassAdapter2.this.quan = model.getCasequantity();
                    // At or below zero, the count is pinned at "0" and, with no pieces, the line
                    // total set to "0.00". orderTotal and orderQuan are left alone and no redraw
                    // is requested.
                    if (Integer.parseInt(MustClassAdapter2.this.quan) < 1) {
                        MustClassAdapter2.this.quan = "0";
                        model.setCasequantity(MustClassAdapter2.this.quan);
                        if (model.getQuantity() == null || model.getQuantity().isEmpty() || Integer.parseInt(model.getQuantity()) == 0) {
                            childModel.setProdTotalPrice("0.00");
                        }
                    } else {
                        String oldQty = model.getCasequantity();
                        // Example: 3 cases become 2; with base price 120 and 3 pieces at 10 the
                        // line total drops from 390 to 270, so orderTotal falls by 120 and
                        // orderQuan by 1.
                        model.setCasequantity(String.valueOf(Integer.parseInt(MustClassAdapter2.this.quan) - 1));
                        Double oldTotal = Double.valueOf(Double.parseDouble(model.getProdTotalPrice()));
                        Double prodBasePrice = Double.valueOf(Double.parseDouble(model.getProdBasePrice()));
                        Double pcsrate = Double.valueOf(model.getPcsrate());
                        Double pcsSum = Double.valueOf(0.0d);
                        if (model.getQuantity() != null && !model.getQuantity().isEmpty()) {
                            pcsSum = Double.valueOf(((double) Integer.valueOf(model.getQuantity()).intValue()) * pcsrate.doubleValue());
                        }
                        Double prodUnitPrice = Double.valueOf((prodBasePrice.doubleValue() * ((double) Integer.parseInt(model.getCasequantity()))) + pcsSum.doubleValue());
                        // The formatted total is kept in priceTotal and written to the model only
                        // after the count bookkeeping, just before the redraw.
                        String priceTotal = MustClassAdapter2.this.df.format(prodUnitPrice);
                        Double diff = Double.valueOf(MustClassAdapter2.this.df.format(prodUnitPrice.doubleValue() - oldTotal.doubleValue()));
                        MustClassAdapter2.this.orderTotal = Double.valueOf(MustClassAdapter2.this.orderTotal.doubleValue() + diff.doubleValue());
                        ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Total.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderTotal)));
                        if (model.getCasequantity() != null && !model.getCasequantity().isEmpty()) {
                            int newQty = Integer.parseInt(model.getCasequantity());
                            int oldQ = Integer.parseInt(oldQty);
                            newQty = Integer.parseInt(model.getCasequantity());
                            newQty = Double.valueOf(MustClassAdapter2.this.df.format(newQty - oldQ)).intValue() + MustClassAdapter2.this.orderQuan;
                            MustClassAdapter2.this.orderQuan = newQty;
                            ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Number.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderQuan)));
                        }
                        model.setProdTotalPrice(priceTotal);
                        MustClassAdapter2.this.notifyDataSetChanged();
                    }
                } else {
                    // An empty case quantity is stored as "0". Since that is below 1, the next
                    // check always takes the reset path, so an empty field only becomes "0", with a
                    // line total of "0.00" when there are no pieces.
                    model.setCasequantity("0");
                    MustClassAdapter2.this.quan = model.getCasequantity();
                    if (Integer.parseInt(MustClassAdapter2.this.quan) < 1) {
                        MustClassAdapter2.this.quan = "0";
                        model.setCasequantity(MustClassAdapter2.this.quan);
                        if (model.getQuantity() == null || model.getQuantity().isEmpty() || Integer.parseInt(model.getQuantity()) == 0) {
                            childModel.setProdTotalPrice("0.00");
                        }
                    } else {
                        String oldQty = model.getCasequantity();
                        model.setCasequantity(String.valueOf(Integer.parseInt(MustClassAdapter2.this.quan) - 1));
                        Double prodBasePrice = Double.valueOf(Double.parseDouble(model.getProdBasePrice()));
                        Double oldTotal = Double.valueOf(Double.parseDouble(model.getProdTotalPrice()));
                        Double pcsrate = Double.valueOf(model.getPcsrate());
                        Double pcsSum = Double.valueOf(0.0d);
                        if (model.getQuantity() != null && !model.getQuantity().isEmpty()) {
                            pcsSum = Double.valueOf(((double) Integer.valueOf(model.getQuantity()).intValue()) * pcsrate.doubleValue());
                        }
                        Double prodUnitPrice = Double.valueOf((prodBasePrice.doubleValue() * ((double) Integer.parseInt(model.getCasequantity()))) + pcsSum.doubleValue());
                        model.setProdTotalPrice(MustClassAdapter2.this.df.format(prodUnitPrice));
                        Double diff = Double.valueOf(MustClassAdapter2.this.df.format(prodUnitPrice.doubleValue() - oldTotal.doubleValue()));
                        MustClassAdapter2.this.orderTotal = Double.valueOf(MustClassAdapter2.this.orderTotal.doubleValue() + diff.doubleValue());
                        if (model.getCasequantity() != null && !model.getCasequantity().isEmpty()) {
                            int newQty = Integer.parseInt(model.getCasequantity());
                            int oldQ = Integer.parseInt(oldQty);
                            newQty = Integer.parseInt(model.getCasequantity());
                            newQty = Double.valueOf(MustClassAdapter2.this.df.format(newQty - oldQ)).intValue() + MustClassAdapter2.this.orderQuan;
                            MustClassAdapter2.this.orderQuan = newQty;
                            ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Number.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderQuan)));
                        } else {
                            String zero = "0";
                            int newQ = Integer.parseInt(zero);
                            int currentQ = Integer.parseInt(model.getCasequantity());
                            model.setCasequantity(String.valueOf(newQ));
                            int oldQ = Integer.parseInt(oldQty);
                            MustClassAdapter2.this.orderQuan = Double.valueOf(MustClassAdapter2.this.df.format(currentQ - oldQ)).intValue() + MustClassAdapter2.this.orderQuan;
                            ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Number.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderQuan)));
                        }
                        ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Total.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderTotal)));
                        MustClassAdapter2.this.notifyDataSetChanged();
                    }
                }
            }
        });
        // Adds one piece to this row, mirroring the case handler with the roles swapped: pieces
        // times piece rate plus cases times base price. Example with 2 cases at 120 and pieces
        // going from 0 to 1 at 10: the line total goes from 240 to 250, orderTotal rises by 10 and
        // orderPCSQuan by 1.
        this.childViewHolder.mPlusPcsImgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChildModel childModel = MustClassAdapter2.this.mProductArraylist.get(position);
                if (childModel.getQuantity() != null && !childModel.getQuantity().isEmpty()) {
                    MustClassAdapter2.this.pcs_quan = childModel.getQuantity();
                    String oldQty = childModel.getQuantity();
                    // The current piece count must be a whole-number string; the raised count is
                    // formatted through df as a plain whole number for the parses that follow.
                    childModel.setQuantity(MustClassAdapter2.this.df.format(new Double(Integer.valueOf(MustClassAdapter2.this.pcs_quan).intValue() + 1)));
                    Double oldTotal = Double.valueOf(Double.parseDouble(childModel.getProdTotalPrice()));
                    childModel.getProdBasePrice();
                    Double pcsrate = Double.valueOf(childModel.getPcsrate());
                    Double prodBasePrice = Double.valueOf(Double.parseDouble(childModel.getProdBasePrice()));
                    Double caseSum = Double.valueOf(0.0d);
                    if (childModel.getCasequantity() != null && !childModel.getCasequantity().isEmpty()) {
                        caseSum = Double.valueOf(((double) Integer.valueOf(childModel.getCasequantity()).intValue()) * prodBasePrice.doubleValue());
                    }
                    // With 2 cases at 120 and 1 piece at 10 this gives 10 + 240 = 250.
                    Double prodUnitPrice = Double.valueOf((pcsrate.doubleValue() * ((double) Integer.parseInt(childModel.getQuantity()))) + caseSum.doubleValue());
                    Double diff = Double.valueOf(MustClassAdapter2.this.df.format(prodUnitPrice.doubleValue() - oldTotal.doubleValue()));
                    MustClassAdapter2.this.orderTotal = Double.valueOf(MustClassAdapter2.this.orderTotal.doubleValue() + diff.doubleValue());
                    ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Total.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderTotal)));
                    childModel.setProdTotalPrice(MustClassAdapter2.this.df.format(prodUnitPrice));
                    if (childModel.getQuantity() != null && !childModel.getQuantity().isEmpty()) {
                        int newPcsQty = Integer.parseInt(childModel.getQuantity());
                        int oldPq = Integer.parseInt(oldQty);
                        newPcsQty = Integer.parseInt(childModel.getQuantity());
                        // The change in pieces, here +1, is added to orderPCSQuan and shown in
                        // TV_PCS_Number.
                        newPcsQty = Double.valueOf(MustClassAdapter2.this.df.format(newPcsQty - oldPq)).intValue() + MustClassAdapter2.this.orderPCSQuan;
                        MustClassAdapter2.this.orderPCSQuan = newPcsQty;
                        ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_PCS_Number.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderPCSQuan)));
                    }
                    MustClassAdapter2.this.notifyDataSetChanged();
                    return;
                }
                // An empty piece count is treated as 0 and raised to 1; the rest follows the same
                // steps, with the new total stored before the difference is taken from the earlier
                // oldTotal.
                childModel.setQuantity("0");
                MustClassAdapter2.this.pcs_quan = childModel.getQuantity();
                String oldQty = childModel.getQuantity();
                childModel.setQuantity(MustClassAdapter2.this.df.format(new Double(Integer.valueOf(MustClassAdapter2.this.pcs_quan).intValue() + 1)));
                childModel.getProdBasePrice();
                Double pcsrate = Double.valueOf(childModel.getPcsrate());
                Double oldTotal = Double.valueOf(Double.parseDouble(childModel.getProdTotalPrice()));
                Double prodBasePrice = Double.valueOf(Double.parseDouble(childModel.getProdBasePrice()));
                Double caseSum = Double.valueOf(0.0d);
                if (childModel.getCasequantity() != null && !childModel.getCasequantity().isEmpty()) {
                    caseSum = Double.valueOf(((double) Integer.valueOf(childModel.getCasequantity()).intValue()) * prodBasePrice.doubleValue());
                }
                Double prodUnitPrice = Double.valueOf((pcsrate.doubleValue() * ((double) Integer.parseInt(childModel.getQuantity()))) + caseSum.doubleValue());
                childModel.setProdTotalPrice(MustClassAdapter2.this.df.format(prodUnitPrice));
                Double diff = Double.valueOf(MustClassAdapter2.this.df.format(prodUnitPrice.doubleValue() - oldTotal.doubleValue()));
                MustClassAdapter2.this.orderTotal = Double.valueOf(MustClassAdapter2.this.orderTotal.doubleValue() + diff.doubleValue());
                if (childModel.getQuantity() != null && !childModel.getQuantity().isEmpty()) {
                    int newPcsQty = Integer.parseInt(childModel.getQuantity());
                    int oldPq = Integer.parseInt(oldQty);
                    newPcsQty = Integer.parseInt(childModel.getQuantity());
                    newPcsQty = Double.valueOf(MustClassAdapter2.this.df.format(newPcsQty - oldPq)).intValue() + MustClassAdapter2.this.orderPCSQuan;
                    MustClassAdapter2.this.orderPCSQuan = newPcsQty;
                    ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_PCS_Number.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderPCSQuan)));
                }
                ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Total.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderTotal)));
                MustClassAdapter2.this.notifyDataSetChanged();
            }
        });
        // Removes one piece while the piece count is at least 1, adding the negative difference to
        // orderTotal and the count change to orderPCSQuan.
        this.childViewHolder.mMinusPcsImgView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChildModel model = MustClassAdapter2.this.mProductArraylist.get(position);
                if (model.getQuantity() != null && !model.getQuantity().isEmpty()) {
                    MustClassAdapter2.this.pcs_quan = model.getQuantity();
                    // At or below zero, the piece count is pinned at "0" and, with no cases, the
                    // line total set to "0.00". orderTotal and orderPCSQuan are left alone and no
                    // redraw is requested.
                    if (Integer.parseInt(MustClassAdapter2.this.pcs_quan) < 1) {
                        MustClassAdapter2.this.pcs_quan = "0";
                        model.setQuantity(MustClassAdapter2.this.pcs_quan);
                        if (model.getCasequantity() == null || model.getCasequantity().isEmpty() || Integer.parseInt(model.getCasequantity()) == 0) {
                            childModel.setProdTotalPrice("0.00");
                        }
                    } else {
                        String oldQty = model.getQuantity();
                        // Example: 4 pieces become 3; with piece rate 10 and 2 cases at 120 the
                        // line total drops from 280 to 270, so orderTotal falls by 10 and
                        // orderPCSQuan by 1.
                        model.setQuantity(String.valueOf(Integer.parseInt(MustClassAdapter2.this.pcs_quan) - 1));
                        Double oldTotal = Double.valueOf(Double.parseDouble(model.getProdTotalPrice()));
                        model.getProdBasePrice();
                        Double pcsrate = Double.valueOf(model.getPcsrate());
                        Double prodBasePrice = Double.valueOf(Double.parseDouble(model.getProdBasePrice()));
                        Double caseSum = Double.valueOf(0.0d);
                        if (model.getCasequantity() != null && !model.getCasequantity().isEmpty()) {
                            caseSum = Double.valueOf(((double) Integer.valueOf(model.getCasequantity()).intValue()) * prodBasePrice.doubleValue());
                        }
                        Double prodUnitPrice = Double.valueOf((pcsrate.doubleValue() * ((double) Integer.parseInt(model.getQuantity()))) + caseSum.doubleValue());
                        String priceTotal = MustClassAdapter2.this.df.format(prodUnitPrice);
                        Double diff = Double.valueOf(MustClassAdapter2.this.df.format(prodUnitPrice.doubleValue() - oldTotal.doubleValue()));
                        MustClassAdapter2.this.orderTotal = Double.valueOf(MustClassAdapter2.this.orderTotal.doubleValue() + diff.doubleValue());
                        ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Total.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderTotal)));
                        if (model.getQuantity() != null && !model.getQuantity().isEmpty()) {
                            int newPcsQty = Integer.parseInt(model.getQuantity());
                            int oldPq = Integer.parseInt(oldQty);
                            newPcsQty = Integer.parseInt(model.getQuantity());
                            newPcsQty = Double.valueOf(MustClassAdapter2.this.df.format(newPcsQty - oldPq)).intValue() + MustClassAdapter2.this.orderPCSQuan;
                            MustClassAdapter2.this.orderPCSQuan = newPcsQty;
                            ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_PCS_Number.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderPCSQuan)));
                        }
                        // The total computed above is written only after the piece count
                        // bookkeeping, then the list is redrawn.
                        model.setProdTotalPrice(priceTotal);
                        MustClassAdapter2.this.notifyDataSetChanged();
                    }
                } else {
                    // An empty piece quantity is stored as "0". Since that is below 1, the next
                    // check always takes the reset path, so an empty field only becomes "0", with a
                    // line total of "0.00" when there are no cases.
                    model.setQuantity("0");
                    MustClassAdapter2.this.pcs_quan = model.getQuantity();
                    if (Integer.parseInt(MustClassAdapter2.this.pcs_quan) < 1) {
                        MustClassAdapter2.this.pcs_quan = "0";
                        model.setQuantity(MustClassAdapter2.this.pcs_quan);
                        if (model.getCasequantity() == null || model.getCasequantity().isEmpty() || Integer.parseInt(model.getCasequantity()) == 0) {
                            childModel.setProdTotalPrice("0.00");
                        }
                    } else {
                        String oldQty = model.getQuantity();
                        model.setQuantity(String.valueOf(Integer.parseInt(MustClassAdapter2.this.pcs_quan) - 1));
                        model.getProdBasePrice();
                        Double pcsrate = Double.valueOf(model.getPcsrate());
                        Double oldTotal = Double.valueOf(Double.parseDouble(model.getProdTotalPrice()));
                        Double prodBasePrice = Double.valueOf(Double.parseDouble(model.getProdBasePrice()));
                        Double caseSum = Double.valueOf(0.0d);
                        if (model.getCasequantity() != null && !model.getCasequantity().isEmpty()) {
                            caseSum = Double.valueOf(((double) Integer.valueOf(model.getCasequantity()).intValue()) * prodBasePrice.doubleValue());
                        }
                        Double prodUnitPrice = Double.valueOf((pcsrate.doubleValue() * ((double) Integer.parseInt(model.getQuantity()))) + caseSum.doubleValue());
                        model.setProdTotalPrice(MustClassAdapter2.this.df.format(prodUnitPrice));
                        Double diff = Double.valueOf(MustClassAdapter2.this.df.format(prodUnitPrice.doubleValue() - oldTotal.doubleValue()));
                        MustClassAdapter2.this.orderTotal = Double.valueOf(MustClassAdapter2.this.orderTotal.doubleValue() + diff.doubleValue());
                        if (model.getQuantity() != null && !model.getQuantity().isEmpty()) {
                            int newPcsQty = Integer.parseInt(model.getQuantity());
                            int oldPq = Integer.parseInt(oldQty);
                            newPcsQty = Integer.parseInt(model.getQuantity());
                            newPcsQty = Double.valueOf(MustClassAdapter2.this.df.format(newPcsQty - oldPq)).intValue() + MustClassAdapter2.this.orderPCSQuan;
                            MustClassAdapter2.this.orderPCSQuan = newPcsQty;
                            ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_PCS_Number.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderPCSQuan)));
                        } else {
                            String zero = "0";
                            int newQ = Integer.parseInt(zero);
                            int currentQ = Integer.parseInt(model.getQuantity());
                            model.setQuantity(String.valueOf(newQ));
                            int oldPq = Integer.parseInt(oldQty);
                            MustClassAdapter2.this.orderPCSQuan = Double.valueOf(MustClassAdapter2.this.df.format(currentQ - oldPq)).intValue() + MustClassAdapter2.this.orderPCSQuan;
                            ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_PCS_Number.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderPCSQuan)));
                        }
                        ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Total.setText(String.valueOf(MustClassAdapter2.this.df.format(MustClassAdapter2.this.orderTotal)));
                        MustClassAdapter2.this.notifyDataSetChanged();
                    }
                }
            }
        });
        // These widgets are looked up on every bind because the shared holder may have been
        // repointed at another row since this view was inflated.
        this.childViewHolder.mProductNameTextView = (TextView) v.findViewById(R.id.callwise_product_name1);
        this.childViewHolder.mBasePriceTextView = (TextView) v.findViewById(R.id.callwise_product_mrp);
        this.childViewHolder.mPCSMrpTextView = (TextView) v.findViewById(R.id.callwise_product_pcs_mrp);
        this.childViewHolder.mQuantityEditText = (EditText) v.findViewById(R.id.et_product_quantity1);
        this.childViewHolder.mPCSQuantityEditText = (EditText) v.findViewById(R.id.et_product_pcs_quantity1);
        this.childViewHolder.mProductDeposit = (EditText) v.findViewById(R.id.et_product_deposit1);
        this.childViewHolder.mProductLayout = (LinearLayout) v.findViewById(R.id.main_layout_prod);
        this.childViewHolder.imageView = (ImageView) v.findViewById(R.id.callwise_imageview);
        // Each edit field's tag names the ChildModel that its watcher will update, and it is reset
        // on every bind so a recycled view edits its new row.
        this.childViewHolder.mQuantityEditText.setTag(childModel);
        this.childViewHolder.mPCSQuantityEditText.setTag(childModel);
        this.childViewHolder.mProductDeposit.setTag(childModel);
        this.childViewHolder.mTotalPriceEditText = (EditText) v.findViewById(R.id.et_product_value1);
        // The line total is display only: it takes no focus and changes only through the handlers
        // and watchers.
        this.childViewHolder.mTotalPriceEditText.setFocusable(false);
        if (childModel.getProdTotalPrice() == null || childModel.getProdTotalPrice().isEmpty()) {
            this.childViewHolder.mTotalPriceEditText.setText("");
        } else {
            this.childViewHolder.mTotalPriceEditText.setText(childModel.getProdTotalPrice());
        }
        // A stored "0" shows as a blank field; if the watcher runs on this text it maps blank back
        // to "0", which equals the stored value, so rebinding a zero row changes no totals.
        if (childModel.getCasequantity() == null || childModel.getCasequantity().isEmpty()) {
            this.childViewHolder.mQuantityEditText.setText("");
        } else if (childModel.getCasequantity().equals("0")) {
            this.childViewHolder.mQuantityEditText.setText("");
        } else {
            this.childViewHolder.mQuantityEditText.setText(childModel.getCasequantity());
        }
        // Same display rule for the piece count: empty or "0" is shown blank so that only real
        // quantities appear.
        if (childModel.getQuantity() == null || childModel.getQuantity().isEmpty()) {
            this.childViewHolder.mPCSQuantityEditText.setText("");
        } else if (childModel.getQuantity().equals("0")) {
            this.childViewHolder.mPCSQuantityEditText.setText("");
        } else {
            this.childViewHolder.mPCSQuantityEditText.setText(childModel.getQuantity());
        }
        // A missing deposit or "0" is shown blank; any other stored text is shown as it is.
        if (childModel.getDeposit_amt() == null || childModel.getDeposit_amt().equals("0")) {
            this.childViewHolder.mProductDeposit.setText("");
        } else {
            this.childViewHolder.mProductDeposit.setText(childModel.getDeposit_amt());
        }
        String prodName = childModel.getProdutName();
        // Prices are shown as stored with a rupee sign in front; no rounding or formatting is
        // applied here.
        String prodMrp = "₹" + childModel.getProdMrp();
        String pcsMrp = "₹" + childModel.getPcsmrp();
        this.childViewHolder.mBasePriceTextView.setText(prodMrp);
        this.childViewHolder.mPCSMrpTextView.setText(pcsMrp);
        this.childViewHolder.mProductNameTextView.setText(prodName);
        return v;
    }

    /**
     * Returns a new list holding the rows with at least one non-zero quantity, in list order; the
     * models are the same objects as in the adapter.
     */
    public ArrayList<ChildModel> getAllData() {
        ArrayList<ChildModel> list = new ArrayList<>();
        for (ChildModel model : this.mProductArraylist) {
            // A row passes when either count is non-empty and the two are not both "0". Example:
            // cases "0" with pieces "2" is kept, "0" with "0" is dropped, and two nulls are
            // dropped. The second test calls equals on both values, so it relies on each being
            // non-null once the first test passes.
            if (((model.getCasequantity() != null && !model.getCasequantity().isEmpty()) || (model.getQuantity() != null && !model.getQuantity().isEmpty())) && (!model.getCasequantity().equals("0") || !model.getQuantity().equals("0"))) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Widget references for one row view; the fields ending in 2 are filled by the text watchers
     * from their own row view, apart from those filled by getView.
     */
    private class ChildViewHolder {
        TextView stck;
        ImageView imageView;
        TextView mBasePriceTextView;
        ImageView mMinusImageview;
        ImageView mMinusPcsImgView;
        TextView mPCSMrpTextView;
        EditText mPCSQuantityEditText;
        EditText mPCSQuantityEditText2;
        ImageView mPlusImagevew;
        ImageView mPlusPcsImgView;
        EditText mProductDeposit;
        EditText mProductDeposit2;
        LinearLayout mProductLayout;
        TextView mProductNameTextView;
        EditText mQuantityEditText;
        EditText mQuantityEditText2;
        ImageView mShowSchemeImageview;
        EditText mTotalPriceEditText;
        EditText mTotalPriceEditText2;

        private ChildViewHolder() {
        }
    }

    /**
     * Watches the case quantity field of the single row view it was built with, recomputes that
     * row's line total and the order figures as text is typed, and takes the row's model from the
     * field's tag.
     */
    private class MyTextWatcher implements TextWatcher {
        View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            // Uses Locale.US so the rounded difference has a '.' separator and parses back with
            // Double.valueOf.
            DecimalFormat df = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
            s.toString();
            MustClassAdapter2.this.childViewHolder.mQuantityEditText2 = (EditText) this.view.findViewById(R.id.et_product_quantity1);
            MustClassAdapter2.this.childViewHolder.mTotalPriceEditText2 = (EditText) this.view.findViewById(R.id.et_product_value1);
            // The tag set in getView supplies the model, so after recycling the watcher updates
            // the row now shown, not the one the view was first inflated for.
            ChildModel childModel2 = (ChildModel) MustClassAdapter2.this.childViewHolder.mQuantityEditText2.getTag();
            String prodQty = "";
            // A blank or all-space field counts as 0 cases.
            if (s.toString().trim().equals("")) {
                prodQty = "0";
            } else {
                prodQty = s.toString().trim();
            }
            // Nothing happens when the text already matches the stored count, which keeps
            // rebinding and the plus and minus redraws from counting a change twice. The
            // comparison needs a non-null stored count.
            if (!childModel2.getCasequantity().equals(prodQty)) {
                // Integer.parseInt needs the trimmed text to be a whole number such as "5".
                int newProdQty = Integer.parseInt(prodQty);
                String oldCaseQty = childModel2.getCasequantity();
                Double prodBasePrice = Double.valueOf(Double.parseDouble(childModel2.getProdBasePrice()));
                Double oldTotal = Double.valueOf(Double.parseDouble(childModel2.getProdTotalPrice()));
                Double pcsrate = Double.valueOf(childModel2.getPcsrate());
                Double pcsSum = Double.valueOf(0.0d);
                if (childModel2.getQuantity() != null && !childModel2.getQuantity().isEmpty()) {
                    pcsSum = Double.valueOf(((double) Integer.valueOf(childModel2.getQuantity()).intValue()) * pcsrate.doubleValue());
                }
                // Same formula as the buttons, using the typed count: 5 cases at 120 plus 3 pieces
                // at 10 gives 630.
                Double prodUnitPrice = Double.valueOf((prodBasePrice.doubleValue() * ((double) newProdQty)) + pcsSum.doubleValue());
                Double diff = Double.valueOf(df.format(prodUnitPrice.doubleValue() - oldTotal.doubleValue()));
                String priceTotal = df.format(prodUnitPrice);
                MustClassAdapter2.this.orderTotal = Double.valueOf(MustClassAdapter2.this.orderTotal.doubleValue() + diff.doubleValue());
                ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Total.setText(String.valueOf(df.format(MustClassAdapter2.this.orderTotal)));
                // The untrimmed text is stored; when it is empty the check below fails and the
                // count is set to "0" instead.
                childModel2.setCasequantity(s.toString());
                childModel2.setProdTotalPrice(priceTotal);
                if (childModel2.getCasequantity() != null && !childModel2.getCasequantity().isEmpty()) {
                    int newQty = Integer.parseInt(childModel2.getCasequantity());
                    // The old stored count must also be a whole-number string. Example: 2 changed
                    // to 5 adds 3 to orderQuan.
                    newQty = Double.valueOf(df.format(newProdQty - Integer.parseInt(oldCaseQty))).intValue() + MustClassAdapter2.this.orderQuan;
                    MustClassAdapter2.this.orderQuan = newQty;
                    ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Number.setText(String.valueOf(df.format(MustClassAdapter2.this.orderQuan)));
                } else {
                    // Reached when the field was cleared: the count is stored as "0" and orderQuan
                    // drops by the old count. Example: clearing 2 cases with 3 pieces at 10 leaves
                    // a line total of 30 and lowers orderQuan by 2.
                    String zero = "0";
                    int newQ = Integer.parseInt(zero);
                    childModel2.setCasequantity(String.valueOf(newQ));
                    newQ = Double.valueOf(df.format(newProdQty - Integer.parseInt(oldCaseQty))).intValue() + MustClassAdapter2.this.orderQuan;
                    MustClassAdapter2.this.orderQuan = newQ;
                    ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Number.setText(String.valueOf(df.format(MustClassAdapter2.this.orderQuan)));
                }
                // Only this row's total field is refreshed here; the list is not redrawn.
                MustClassAdapter2.this.childViewHolder.mTotalPriceEditText2.setText(childModel2.getProdTotalPrice());
            }
        }
    }

    /**
     * Watches the piece quantity field of its row view and mirrors the case watcher, with the line
     * total computed as pieces times piece rate plus cases times base price and the count change
     * applied to orderPCSQuan.
     */
    private class MyPCSTextWatcher implements TextWatcher {
        View view;

        public MyPCSTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            DecimalFormat df = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
            s.toString();
            MustClassAdapter2.this.childViewHolder.mPCSQuantityEditText2 = (EditText) this.view.findViewById(R.id.et_product_pcs_quantity1);
            MustClassAdapter2.this.childViewHolder.mTotalPriceEditText2 = (EditText) this.view.findViewById(R.id.et_product_value1);
            ChildModel childModel2 = (ChildModel) MustClassAdapter2.this.childViewHolder.mPCSQuantityEditText2.getTag();
            String prodQty = "";
            if (s.toString().trim().equals("")) {
                prodQty = "0";
            } else {
                prodQty = s.toString().trim();
            }
            childModel2.getQuantity();
            // Skipped when the text matches the stored piece count, so the same change is not
            // counted twice; the stored count must be non-null here.
            if (!childModel2.getQuantity().equals(prodQty)) {
                int newPcsQty = Integer.parseInt(prodQty);
                Double prodBasePrice = Double.valueOf(Double.parseDouble(childModel2.getProdBasePrice()));
                Double pcsrate = Double.valueOf(childModel2.getPcsrate());
                Double oldTotal = Double.valueOf(Double.parseDouble(childModel2.getProdTotalPrice()));
                Double caseSum = Double.valueOf(0.0d);
                if (childModel2.getCasequantity() != null && !childModel2.getCasequantity().isEmpty()) {
                    caseSum = Double.valueOf(((double) Integer.valueOf(childModel2.getCasequantity()).intValue()) * prodBasePrice.doubleValue());
                }
                // Example: 4 typed pieces at 10 with 2 cases at 120 gives 40 + 240 = 280.
                Double prodUnitPrice = Double.valueOf((pcsrate.doubleValue() * ((double) newPcsQty)) + caseSum.doubleValue());
                Double diff = Double.valueOf(df.format(prodUnitPrice.doubleValue() - oldTotal.doubleValue()));
                String priceTotal = df.format(prodUnitPrice);
                MustClassAdapter2.this.orderTotal = Double.valueOf(MustClassAdapter2.this.orderTotal.doubleValue() + diff.doubleValue());
                ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_Total.setText(String.valueOf(df.format(MustClassAdapter2.this.orderTotal)));
                // The old count is read after the total is computed but before it is overwritten,
                // because the change in pieces needs it.
                String oldPcsQty = childModel2.getQuantity();
                childModel2.setQuantity(s.toString());
                childModel2.setProdTotalPrice(priceTotal);
                if (childModel2.getQuantity() != null && !childModel2.getQuantity().isEmpty()) {
                    int newQty = Integer.parseInt(childModel2.getQuantity());
                    // Example: 1 changed to 4 adds 3 to orderPCSQuan.
                    newQty = Double.valueOf(df.format(newPcsQty - Integer.parseInt(oldPcsQty))).intValue() + MustClassAdapter2.this.orderPCSQuan;
                    MustClassAdapter2.this.orderPCSQuan = newQty;
                    ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_PCS_Number.setText(String.valueOf(df.format(MustClassAdapter2.this.orderPCSQuan)));
                } else {
                    // Reached when the field was cleared: the piece count is stored as "0" and
                    // orderPCSQuan drops by the old count.
                    String zero = "0";
                    int newQ = Integer.parseInt(zero);
                    childModel2.setQuantity(String.valueOf(newQ));
                    newQ = Double.valueOf(df.format(newPcsQty - Integer.parseInt(oldPcsQty))).intValue() + MustClassAdapter2.this.orderPCSQuan;
                    MustClassAdapter2.this.orderPCSQuan = newQ;
                    ((AddSecondaryProduct) MustClassAdapter2.this.mCtx).TV_PCS_Number.setText(String.valueOf(df.format(MustClassAdapter2.this.orderPCSQuan)));
                }
                // Only this row's total field is refreshed; the list is not redrawn.
                MustClassAdapter2.this.childViewHolder.mTotalPriceEditText2.setText(childModel2.getProdTotalPrice());
            }
        }
    }

    /**
     * Copies the deposit field into its row's ChildModel as typed; the deposit takes no part in
     * the line total or the order figures.
     */
    private class DepositTextWatcher implements TextWatcher {
        View view;

        public DepositTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            String Deposit;
            DecimalFormat df = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
            MustClassAdapter2.this.childViewHolder.mProductDeposit2 = (EditText) this.view.findViewById(R.id.et_product_deposit1);
            ChildModel childModel2 = (ChildModel) MustClassAdapter2.this.childViewHolder.mProductDeposit2.getTag();
            if (s.toString().trim().equals("")) {
                Deposit = "0";
            } else {
                Deposit = s.toString().trim();
            }
            // The trimmed text is stored without parsing, with blank stored as "0", so getView
            // shows it blank again on the next bind.
            childModel2.setDeposit_amt(Deposit);
        }
    }
}
