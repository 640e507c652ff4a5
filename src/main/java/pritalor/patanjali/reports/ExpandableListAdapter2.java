/*
 * Drives an ExpandableListView of retailer groups, each holding product lines. Each group row
 * shows a retailer name, a selection checkbox and an add-product button. Each child row shows the
 * ordered quantity, an editable fulfilled quantity with plus and minus buttons, and the line's
 * sale value. Children are found by taking the group object at a position in the header list and
 * using it as the key into the child map, so both collections must hold the same group objects.
 * The plus and minus buttons change the child model's ff_amount and redraw, while typing goes
 * through MyTextWatcher, which stores the quantity and quantity times rate on the model. The
 * add-product button writes each child's fulfilled quantity to the database through
 * DataBaseManipulate before opening AddProductFulfillmentActvity for that group.
 */
package pritalor.patanjali.reports;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * Touch handling toggles focusability on the row's fields, and child clicks are reported as not
 * consumed, so the list's default handling still runs.
 */
public class ExpandableListAdapter2 extends BaseExpandableListAdapter implements
		View.OnTouchListener, ExpandableListView.OnChildClickListener {

	Double retailerTotal;
	int chl23, grp23, child5, group5;
	/**
	 * Reassigned on every getGroupView call, so it refers to the holder of whichever group row was
	 * bound last.
	 */
	private Holder holder;
	Context context;
	DetailFullFillmentChildModel childModel;
	private DetailFullFillmentActivity activirty;
	DetailFullFillmentModel groupModel, groupModel2, groupModelToSave;
	ArrayList<DetailFullFillmentModel> _listDataHeader;
	DetailFullFillmentActivity detailFullFillmentActivity;
	HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>> _listDataChild;

	int quan;
	String temp;
	/**
	 * Reassigned on every getChildView call; MyTextWatcher also writes its row's views into this
	 * shared holder.
	 */
	ViewHolder viewHolder;
	DetailFullFillmentChildModel objDetailFullFillmentChildModel,
			childModel2, childModel3, objDetailFullFillmentChildModel2, collapsedChildModel,objDetailFullFillmentChildModel45,objDetailFullFillmentChildModel4;
	HashMap<String, DetailFullFillmentChildModel> arrggg = new HashMap<String, DetailFullFillmentChildModel>();
	HashMap<String, DetailFullFillmentChildModel> arrggg1 = new HashMap<String, DetailFullFillmentChildModel>();
	String matchName = "0",locationId, dealerId,
			new_orderid = "", childText45;
	Double retTotalWise = 0.0, orderTotal123 = 0.0;

	ArrayList<DetailFullFillmentChildModel> arrchildfulfillment00123 = new ArrayList<DetailFullFillmentChildModel>();
	ArrayList<DistRetModel> arrDistRetModel = new ArrayList<DistRetModel>();

	ArrayList<DistRetModel> arrDistRetModel678 = new ArrayList<DistRetModel>();

	HashMap<String, DetailFullFillmentModel> arrgrp678 = new HashMap<String, DetailFullFillmentModel>();

	ArrayList<DetailFullFillmentModel> arrSaveResult = new ArrayList<DetailFullFillmentModel>();

	ArrayList<DetailFullFillmentChildModel> arrSaveChildResult = new ArrayList<DetailFullFillmentChildModel>();
	HashMap<String, DistRet2> arrdistRet0056 = new HashMap<String, DistRet2>();

	/**
	 * Keeps at most two fraction digits and drops trailing zeros, so 37.5 prints as "37.5" and
	 * 62.0 prints as "62".
	 */
	DecimalFormat df = new DecimalFormat("#.##");

	HashMap<String, ArrayList<DetailFullFillmentModel>> arrhashmodel = new HashMap<String, ArrayList<DetailFullFillmentModel>>();

	DistRetModel distretModel;
	DataBaseManipulate dm;
	String[] arrtemp;

	/**
	 * The group list and child map are kept by reference, not copied; the order id given here is
	 * the one used as a key when the add-product button updates product lines.
	 */
	public ExpandableListAdapter2(
			ArrayList<DetailFullFillmentModel> listDataGroup,
			HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>> listDataChild2,
			Context context, int chl123, int grp1234, String dealerId,
			String locationId, String newOrderId) {
		this._listDataHeader = listDataGroup;
		this._listDataChild = listDataChild2;
		this.context = context;
		this.dealerId = dealerId;
		this.locationId = locationId;
		this.new_orderid = newOrderId;
		dm = new DataBaseManipulate(context);
		arrtemp = new String[4000];

	}

	public void setActivity(DetailFullFillmentActivity a) {
		this.activirty = a;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Looks up the group object by position and then uses it as the key into the child map; if
		// the map has no entry for that group, the call on the result throws NullPointerException.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition,
			final int childPosititon, boolean isLastChild, View convertView,
			ViewGroup parent) {

		viewHolder = new ViewHolder();

		// childModel2 starts empty on every child bind, and MyTextWatcher copies the edited line's
		// values into it.
		childModel2 = new DetailFullFillmentChildModel();
		childModel3 = new DetailFullFillmentChildModel();
		groupModel2 = new DetailFullFillmentModel();

		objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) (this
				.getChild(groupPosition, childPosititon));

		objDetailFullFillmentChildModel2 = (DetailFullFillmentChildModel) (this
				.getChild(groupPosition, childPosititon));

		// Views are inflated only when no recycled row is offered, so the text watcher is attached
		// once per row view. The watcher finds its model through the EditText tag, which is re-set
		// on every bind, so it tracks the row's current model rather than the positions captured
		// here.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			childModel = (DetailFullFillmentChildModel) getChild(groupPosition,
					childPosititon);

			convertView = infalInflater.inflate(
					R.layout.detailfullfillment_childlistitem, null);

			viewHolder.mProductDispatchValue = (EditText) convertView
					.findViewById(R.id.detailfullfillment_productdispatchvalue_edt);

			// Cleared before the watcher is added, so this reset does not trigger a model update.
			viewHolder.mProductDispatchValue.setText("");

			viewHolder.mProductDispatchValue
					.addTextChangedListener(new MyTextWatcher(convertView,
							groupPosition, childPosititon));

			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) convertView.getTag();

		}

		viewHolder.mProductName = (TextView) convertView
				.findViewById(R.id.detailfullfillment_productname_tv);

		viewHolder.mAllViewLinearLayout = (LinearLayout) convertView
				.findViewById(R.id.ll_123_122);
		// The ll_123_122 block is shown only above the first product of each group and is hidden
		// on every later child.
		if (childPosititon == 0) {

			viewHolder.mAllViewLinearLayout.setVisibility(View.VISIBLE);
		}

		else {

			viewHolder.mAllViewLinearLayout.setVisibility(View.GONE);

		}

		viewHolder.mProductName.setTag(objDetailFullFillmentChildModel);

		viewHolder.mPlusImagevew = (ImageView) convertView
				.findViewById(R.id.iv_plus_expandablelistadapter2);

		viewHolder.mMinusImageview = (ImageView) convertView
				.findViewById(R.id.iv_minus_expandablelistadapter2);

		viewHolder.mProductQty = (TextView) convertView
				.findViewById(R.id.detailfullfillment_productqty_tv);

		viewHolder.mFooterLinearLayout = (LinearLayout) convertView
				.findViewById(R.id.ll_123_12212);

		viewHolder.mProductSaleValue = (TextView) convertView
				.findViewById(R.id.detailfullfillment_productvalue_tv);

		viewHolder.mProductName.setText(objDetailFullFillmentChildModel
				.getChildName().trim());

		String strPID = objDetailFullFillmentChildModel.getProduct_id()
				.toString();

		viewHolder.mProductQty.setText(objDetailFullFillmentChildModel
				.getQuantity().toString());

		viewHolder.mProductDispatchValue = (EditText) convertView
				.findViewById(R.id.detailfullfillment_productdispatchvalue_edt);

		// Reads the model again through the captured positions and raises ff_amount by one.
		// df.format on an int yields a whole-number string, so 4 becomes "5" and then 5. The
		// redraw sets the EditText text, which fires the watcher. With a rate of 12.5, the watcher
		// stores a total of 62.5.
		viewHolder.mPlusImagevew.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) (getChild(
						groupPosition, childPosititon));

				quan = objDetailFullFillmentChildModel.getFf_amount();

				objDetailFullFillmentChildModel
						.setFf_amount(Integer.valueOf(df.format(quan + 1)));

				notifyDataSetChanged();

			}
		});

		// Keeps ff_amount from going below zero. A value of 1 becomes 0, and the redraw passes "0"
		// through the watcher, which zeroes the total. A value already below 1 is clamped to 0
		// here and its total is cleared directly.
		viewHolder.mMinusImageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) (getChild(
						groupPosition, childPosititon));

				quan = objDetailFullFillmentChildModel
						.getFf_amount();

				if (quan < 1) {

					quan = 0;

					objDetailFullFillmentChildModel.setFf_amount(quan);

					objDetailFullFillmentChildModel.setTotalValueProductWise(00.00);

					objDetailFullFillmentChildModel.setTotalValueProductWise(00.00);

					((viewHolder.mProductSaleValue)).setText(df.format(Double.valueOf(objDetailFullFillmentChildModel
							.getTotalValueProductWise())));

					notifyDataSetChanged();

				} else {

					objDetailFullFillmentChildModel.setFf_amount(quan - 1);

					notifyDataSetChanged();

				}

			}

		});

		// Must come before the setText below, because setText fires the watcher, which reads the
		// model from this tag.
		viewHolder.mProductDispatchValue.setTag(objDetailFullFillmentChildModel);

		// The fulfilled amount is shown whenever the ordered quantity is non-null; otherwise the
		// field is emptied, which the watcher treats as quantity 0.
		if (objDetailFullFillmentChildModel.getQuantity() != null) {
			viewHolder.mProductDispatchValue
					.setText(String.valueOf(objDetailFullFillmentChildModel
							.getFf_amount()));

		} else {
			viewHolder.mProductDispatchValue.setText("");

		}

		if (objDetailFullFillmentChildModel.getTotalValueProductWise() != null) {
			viewHolder.mProductSaleValue.setText(df.format(objDetailFullFillmentChildModel
					.getTotalValueProductWise()));

		} else {

			viewHolder.mProductSaleValue.setText("");

		}

		return convertView;
	}

	public void setRetailerTotal(Double newTotal) {
		retailerTotal = newTotal;
	}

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

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * EditText views become focusable on touch. Any other view must carry a ViewHolder tag, or the
	 * cast throws ClassCastException, and its sale value view is made non-focusable. Returning
	 * false leaves the touch to normal handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (v instanceof EditText) {
			EditText etView = (EditText) v;
			etView.setFocusable(true);
			etView.setFocusableInTouchMode(true);
		} else {
			ViewHolder holder3 = (ViewHolder) v.getTag();
			TextView etView = holder3.mProductSaleValue;

			etView.setFocusable(false);
			etView.setFocusableInTouchMode(false);

		}
		return false;

	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		holder = new Holder();

		groupModel = (DetailFullFillmentModel) getGroup(groupPosition);

		if (convertView == null) {
			new DetailFullFillmentModel();
			final LayoutInflater layoutExpandableLisstAdapter2 = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = layoutExpandableLisstAdapter2.inflate(
					R.layout.detailfullfillment_listitem, null);

			holder.mAllCheckbox = (CheckBox) convertView
					.findViewById(R.id.chkSelected_FillAttendenceActivity123);

			// Attached only when the row is inflated. The checkbox tag is re-set to the bound
			// group on each bind, so a click toggles the selected flag of whichever group the row
			// shows now.
			holder.mAllCheckbox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v1) {

					CheckBox mAllCheckbox = (CheckBox) v1;
					DetailFullFillmentModel clickedGroup = (DetailFullFillmentModel) mAllCheckbox
							.getTag();

					if (mAllCheckbox.isChecked()) {
						clickedGroup.setSelected(true);
						notifyDataSetChanged();
					}

					else {

						clickedGroup.setSelected(false);
						notifyDataSetChanged();
					}

				}
			});

			convertView.setTag(holder);

		} else {
			holder = (Holder) convertView.getTag();

		}

		holder.mAllCheckbox = (CheckBox) convertView
				.findViewById(R.id.chkSelected_FillAttendenceActivity123);

		// setChecked does not fire the OnClickListener, so restoring the state here does not loop
		// back into the click handler.
		holder.mAllCheckbox.setChecked(groupModel.getSelected());

		holder.mAllCheckbox.setTag(groupModel);

		holder.mRetailerName = (TextView) convertView
				.findViewById(R.id.groupview_tv);

		holder.mTotalAmountTextView = (TextView) convertView
				.findViewById(R.id.groupview_tv);

		holder.mAddNewProduct = (Button) convertView
				.findViewById(R.id.btn_addnewproduct_ExpandableListAdapter2);

		holder.mRetailerName.setText(groupModel.getName());

		holder.mRetailerName.setTypeface(null, Typeface.BOLD);

		// matchName starts as "0" and is changed through setMatchName.
		if (groupModel.getName().equals(matchName)) {

			holder.mTotalAmountTextView.setText(matchName);
		}

		// A new listener is set on every bind so that it captures the current groupPosition.
		holder.mAddNewProduct.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent addNewProductIntent = new Intent(context,
						AddProductFulfillmentActvity.class);
				Toast.makeText(context,
						"Pos==" + String.valueOf(groupPosition),
						Toast.LENGTH_SHORT).show();

				groupModelToSave = (DetailFullFillmentModel) getGroup(groupPosition);

				int cntChild = getChildrenCount(groupPosition);

				// Persists every child line of the group before leaving. Each row is keyed by
				// product id, the constructor's order id and the child's retailer id, and gets its
				// fulfilled quantity plus selValue "1". A positive update count is only logged.
				for (int i = 0; i < cntChild; i++) {

					DetailFullFillmentChildModel gt = (DetailFullFillmentChildModel) getChild(groupPosition,
							i);

					String child_retailer_id = gt.getRetailerId();

					String group_name = groupModelToSave.getName();

					String prod_id = gt.getProduct_id();
					String prod_name = gt.getChildName();
					gt.getQuantity();
					String fulfill_qty = String.valueOf(gt.getFf_amount());

					Log.e("Expandablelist", "prod_name562==" + prod_name
							+ ",prodQty==" + fulfill_qty + ",ret_name="
							+ group_name);

					// store the fulfilled quantity of this product
					ContentValues cvDisRet = new ContentValues();
					cvDisRet.put("fulfillQty", fulfill_qty);
					cvDisRet.put("selValue", "1");
					long updateCount = dm.UpdateFulfillProductLine(cvDisRet,
							prod_id, new_orderid, child_retailer_id
						);

					if (updateCount > 0) {

						Log.e("Expandablelist", "data_updatedRTY943=="
								+ updateCount);
					}

				}

				// The extras come from the group model; the order id passed on is the group's own
				// order id, not the constructor's new_orderid.
				addNewProductIntent.putExtra("dealerId",
						groupModelToSave.getDealer_id());
				addNewProductIntent.putExtra("retailerName",
						groupModelToSave.getName());
				addNewProductIntent.putExtra("retailerId",
						groupModelToSave.getId());

				addNewProductIntent.putExtra("locationId",
						groupModelToSave.getBeat_id());

				addNewProductIntent.putExtra("orderDate",
						groupModelToSave.getDate());
				addNewProductIntent.putExtra("orderId",
						groupModelToSave.getOrderid());

				context.startActivity(addNewProductIntent);

			}

		});

		// INVISIBLE rather than GONE keeps the button's space, so a collapsed group row keeps the
		// same layout.
		if (isExpanded) {

			holder.mAddNewProduct.setVisibility(View.VISIBLE);

		}

		else {

			holder.mAddNewProduct.setVisibility(View.INVISIBLE);

		}

		return convertView;
	}

	public void setMatchName(String newMatchName) {

		matchName = newMatchName;

	}

	/**
	 * Per-row view cache for child rows. The fields ending in 2 are filled by MyTextWatcher, not
	 * by getChildView.
	 */
	class ViewHolder {

		TextView mProductName;
		TextView mProductQty;
		EditText mProductDispatchValue;
		EditText mProductDispatchValue2;
		TextView mProductSaleValue;
		TextView mProductSaleValue2;

		ImageView mPlusImagevew;
		ImageView mMinusImageview;
		Button mSaveButton;
		int childposition_value;
		LinearLayout mFooterLinearLayout, mAllViewLinearLayout;
	}

	class Holder {
		CheckBox mAllCheckbox;
		TextView mRetailerName;
		TextView mTotalAmountTextView;
		Button mAddNewProduct;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Attached to a child row's EditText when the row is inflated; view is that row's root and is
	 * used to find the sibling views.
	 */
	public class MyTextWatcher implements TextWatcher {

		private View view;
		int quantity;
		Double totalProductWise;
		int rowGroupPos, rowChildPos;

		private MyTextWatcher(View view, int groupPosition,
				int childPos) {
			this.view = view;
			this.rowGroupPos = groupPosition;
			this.rowChildPos = childPos;
		}

		/**
		 * Only onTextChanged does any work; the other two callbacks are empty.
		 */
		public void afterTextChanged(Editable s) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			DecimalFormat saleValueFormat = new DecimalFormat("#.##");
			String temp = s.toString().trim();
			viewHolder.mProductDispatchValue2 = (EditText) view
					.findViewById(R.id.detailfullfillment_productdispatchvalue_edt);
			// Moves the cursor to the end so typing continues after text set programmatically.
			int ie = viewHolder.mProductDispatchValue2.getText().length();
			viewHolder.mProductDispatchValue2.setSelection(ie, ie);
			viewHolder.mProductName = (TextView) view
					.findViewById(R.id.tv_retailerName);
			viewHolder.mProductSaleValue2 = (TextView) view
					.findViewById(R.id.detailfullfillment_productvalue_tv);

			// The model bound in getChildView through the EditText tag; this local hides the
			// adapter field of the same name.
			DetailFullFillmentChildModel objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) (viewHolder.mProductDispatchValue2
					.getTag());

			// Integer.valueOf throws NumberFormatException for text that is not a whole number in
			// int range; empty text counts as 0.
			if (temp != null && !temp.isEmpty()) {
				quantity = Integer.valueOf(temp);
			} else {
				quantity = 0;
				objDetailFullFillmentChildModel.setTotalValueProductWise(00.00);

				viewHolder.mProductSaleValue2.setText(saleValueFormat
						.format(objDetailFullFillmentChildModel
								.getTotalValueProductWise()));

			}

			// A quantity of zero clears both the fulfilled amount and the line total.
			if (quantity == 0) {
				objDetailFullFillmentChildModel.setFf_amount(quantity);
				objDetailFullFillmentChildModel.setTotalValueProductWise(00.00);

				viewHolder.mProductSaleValue2.setText(saleValueFormat
						.format(objDetailFullFillmentChildModel
								.getTotalValueProductWise()));

			}

			// The line total is quantity times the model's rate, so "3" at a rate of 12.5 stores
			// 37.5 and shows "37.5".
			if (quantity != 0) {

				objDetailFullFillmentChildModel.setFf_amount(quantity);

				Double saleRate = objDetailFullFillmentChildModel.getRate();

				totalProductWise = (quantity * saleRate);

				objDetailFullFillmentChildModel
						.setTotalValueProductWise(totalProductWise);

				viewHolder.mProductSaleValue2 = (TextView) view
						.findViewById(R.id.detailfullfillment_productvalue_tv);

				if (quantity != 0) {

					double prodSaleValue = objDetailFullFillmentChildModel
							.getTotalValueProductWise();

					retTotalWise = retTotalWise + prodSaleValue;
					viewHolder.mProductSaleValue2.setText(saleValueFormat
							.format(prodSaleValue));

				} else {
					viewHolder.mProductSaleValue2.setText("");
				}

				String product_id = objDetailFullFillmentChildModel
						.getProduct_id();
				String prod_name = objDetailFullFillmentChildModel
						.getChildName();
				String od_qty = objDetailFullFillmentChildModel.getQuantity();
				String Ff_qty = String.valueOf(quantity);
				String prod_name1 = objDetailFullFillmentChildModel
						.getChildName();
				Double sale_price = objDetailFullFillmentChildModel
						.getSale_value();
				double product_total = objDetailFullFillmentChildModel
						.getTotalValueProductWise();
				String child_retailer_id = String
						.valueOf(objDetailFullFillmentChildModel
								.getRetailerId());

				String child_order_id = objDetailFullFillmentChildModel
						.getOrderId();

				// Copies the edited line, including the new fulfilled quantity and total, into the
				// adapter's childModel2.
				childModel2.setProduct_id(product_id);
				childModel2.seChildtName(prod_name);
				childModel2.setFf_amount(Integer.valueOf(Ff_qty));
				childModel2.setQuantity(od_qty);

				childModel2.setTotalValueProductWise(product_total);
				childModel2.setSale_value(sale_price);
				childModel2.setRetailerId(child_retailer_id);
				childModel2.setOrderId(child_order_id);

			}
		}
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {

		super.onGroupCollapsed(groupPosition);

		// Walks the collapsed group's children. The log joins the two positions with no separator,
		// so group 2, child 10 logs "210".
		String groupPosText = String.valueOf(groupPosition);

		int cntChild = getChildrenCount(groupPosition);

		for (int i = 0; i < cntChild; i++) {
			DetailFullFillmentChildModel gt = (DetailFullFillmentChildModel) getChild(groupPosition, i);

			DetailFullFillmentModel group = (DetailFullFillmentModel) getGroup(groupPosition);

			Log.e("ExpandableListAdapter2", groupPosition + "" + i);

			String childRetailerId = gt.getRetailerId();
			String retailer_id = group.getId();
			String retailer_name = group.getName();

		}

	}

	/**
	 * Returns the live map the adapter reads from, so changes made through it appear after
	 * notifyDataSetChanged.
	 */
	public HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>> get_listDataChild() {
		return _listDataChild;
	}

	/**
	 * Returns false so the click is not consumed.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		return false;
	}
}
