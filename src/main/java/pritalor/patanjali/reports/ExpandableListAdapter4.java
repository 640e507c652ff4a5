/*
 * Backs an expandable list in which each group is a retailer order (DetailFullFillmentModel) and
 * each child is a product line (DetailFullFillmentChildModel). The children of a group are found
 * by using the group model as the key into the child map. Child rows show the ordered case and
 * piece quantities next to editable dispatch fields with plus and minus buttons. Two text watchers
 * write what is typed back into the child model and recompute the line value from the case and
 * piece rates. Group rows keep a selection checkbox flag on the group model. Their add-product
 * button first writes every child's fulfil amount and its group's selection to the database, then
 * opens AddProductFulfillmentActvity for the tapped group.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

/**
 * Group position indexes _listDataHeader, and each header model is also the key into
 * _listDataChild, so every header must be present in the map.
 */
public class ExpandableListAdapter4 extends BaseExpandableListAdapter {
	private DetailFullFillmentActivity activirty;
	int quan,child5, chl23,pcs_qty;
	int group5, grp23;
	String temp;
	String childText45;
	Context context;
	ArrayList<DetailFullFillmentModel> _listDataHeader; // header
														// titles
	String dealerId, locationId;
	// child data in format of header title, child title
	HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>> _listDataChild;
	DetailFullFillmentChildModel objDetailFullFillmentChildModel;
	
	DetailFullFillmentChildModel objDetailFullFillmentChildModel4;
	
	DetailFullFillmentChildModel objDetailFullFillmentChildModel45;
	DetailFullFillmentActivity detailFullFillmentActivity;
	
	/**
	 * Shared by all child rows: each getChildView call points this at the holder of the row being
	 * bound, and both watchers store the views they look up into whichever holder was bound last.
	 */
	ViewHolder viewHolder;
	
	DetailFullFillmentModel groupModel,groupModel2,groupModelToSave,tappedGroupModel;
	
	DetailFullFillmentChildModel childModel,childModel2,childModel3,collapsedChildModel;
	HashMap<String, DetailFullFillmentChildModel> arrggg = new HashMap<String, DetailFullFillmentChildModel>();
	HashMap<String, DetailFullFillmentChildModel> arrggg1 = new HashMap<String, DetailFullFillmentChildModel>();
	DistRetModel distretModel;
	/**
	 * Compared with each group's name in getGroupView; it stays "0" until setMatchName replaces
	 * it.
	 */
	String matchName="0";
	Double retailerTotal,orderTotal123=0.0,retTotalWise=0.0;
	ArrayList<DetailFullFillmentChildModel> arrchildfulfillment00123=new ArrayList<>();
	ArrayList<DistRetModel> arrDistRetModel=new ArrayList<>();
	ArrayList<DistRetModel> arrDistRetModel678=new ArrayList<>();
	HashMap<String, DetailFullFillmentModel> arrgrp678 = new HashMap<String, DetailFullFillmentModel>();
	ArrayList<DetailFullFillmentModel> arrSaveResult=new ArrayList<>();
	ArrayList<DetailFullFillmentChildModel> arrSaveChildResult=new ArrayList<>();
	HashMap<String, DistRet2> arrdistRet0056 = new HashMap<String, DistRet2>();
	/**
	 * Pattern "#.##" prints at most two decimals and drops trailing zeros, so 170.0 prints as
	 * "170" and 3.456 as "3.46".
	 */
	DecimalFormat df;
	String[] arrtemp;
	HashMap<String,ArrayList<DetailFullFillmentModel>> arrhashmodel=new HashMap<String,ArrayList<DetailFullFillmentModel>>();
	String new_orderid="";
	DataBaseManipulate dm;
	private Holder holder;
	/**
	 * Keeps the caller's own list and map references, so edits made through the child models are
	 * visible to the caller through get_listDataChild. The DataBaseManipulate created here is what
	 * the add-product click uses to store fulfil quantities.
	 */
	public ExpandableListAdapter4(ArrayList<DetailFullFillmentModel> listDataHeader,
								  HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>> listDataChild,
								  Context context, int group, int child,String dealerId,String locationId,String new_orderid) {
		this._listDataHeader = listDataHeader;

		df = new DecimalFormat("#.##");

		this._listDataChild = listDataChild;
		this.context = context;
		
		this.new_orderid=new_orderid;
		this.dealerId=dealerId;
		this.locationId=locationId;
		dm = new DataBaseManipulate(context);
		arrtemp=new String[4000];
	}

	public void setActivity(DetailFullFillmentActivity activirty) {

		this.activirty = activirty;

	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Looks up the group's model first, then indexes that group's child list; a header missing
		// from the map makes the first get return null.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which is why hasStableIds reports false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosititon,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A fresh holder is built on every call but is only kept when a new view is inflated; for
		// a recycled view it is replaced by the holder stored in the view's tag.
		viewHolder = new ViewHolder();
		childModel2 = new DetailFullFillmentChildModel();
		childModel3 = new DetailFullFillmentChildModel();
		groupModel2 = new DetailFullFillmentModel();

		 objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) getChild(groupPosition, childPosititon);
		// Watchers are attached only when a view is inflated, so each row view carries exactly one
		// pair of them. The positions they were built with stay fixed, but they find the model
		// through the EditText tag, which is reset on every bind.
		if (convertView == null) {

			 childModel=((DetailFullFillmentChildModel) getChild(
						groupPosition, childPosititon));

			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(
					R.layout.detailfulfillment_childlistitem2, null);

			viewHolder.mProductDispatchValue = (EditText) convertView
					.findViewById(R.id.detailfullfillment_productdispatchvalue_edt);
			
			
			viewHolder.mProductPCSDispatchValue = (EditText) convertView
					.findViewById(R.id.detailfullfillment_pcs_productdispatchvalue_edt);
			
			
		
			// The fields are cleared before the watchers are attached so that clearing them does
			// not fire a watcher.
			viewHolder.mProductDispatchValue.setText("");
			viewHolder.mProductPCSDispatchValue.setText("");
			viewHolder.mProductDispatchValue
					.addTextChangedListener(new MyTextWatcher(convertView,
							groupPosition,
							childPosititon));
			
			
			viewHolder.mProductPCSDispatchValue
			.addTextChangedListener(new MyPCSTextWatcher(convertView,
					groupPosition,
					childPosititon));
		

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		  viewHolder.mProductName = (TextView)
		  convertView.findViewById(R.id.detailfullfillment_productname_tv);
		  
		  viewHolder.mAllViewLinearLayout = (LinearLayout)
		  convertView.findViewById(R.id.ll_123_122);
		  
		  // Only the first child of each group shows the ll_123_122 block; GONE on the other rows
		  // also removes the space it would take.
		  if(childPosititon==0) { viewHolder.mAllViewLinearLayout.setVisibility(View.VISIBLE); }else {
		  viewHolder.mAllViewLinearLayout.setVisibility(View.GONE); }
		  
		  viewHolder.mFooterTotalValue = (TextView)
		  convertView.findViewById(R.id.tv_footerTotalVLaue);
		  
		  viewHolder.mProductName.setTag(objDetailFullFillmentChildModel);
		  
		  viewHolder.mPlusImagevew = (ImageView)
		  convertView.findViewById(R.id.iv_plus_expandablelistadapter2);
		  viewHolder.mMinusImageview = (ImageView)
		  convertView.findViewById(R.id.iv_minus_expandablelistadapter2);
		  
		  viewHolder.mPlusPCSImagevew = (ImageView)
				  convertView.findViewById(R.id.iv_plus_pcs_expandablelistadapter2);
				  viewHolder.mMinusPCSImageview = (ImageView)
				  convertView.findViewById(R.id.iv_minus_pcs_expandablelistadapter2);
		  
		  viewHolder.mProductQty = (TextView)
		  convertView.findViewById(R.id.detailfullfillment_productqty_tv);
		  
		  
		  viewHolder.mProductPCSQty= (TextView)
				  convertView.findViewById(R.id.detailfullfillment_pcs_productqty_tv);
		  
		  
		  viewHolder.mFooterLinearLayout = (LinearLayout)
		  convertView.findViewById(R.id.ll_123_12212);
		  
		  viewHolder.mProductSaleValue = (TextView)
		  convertView.findViewById(R.id.detailfullfillment_productvalue_tv);
		  
		  viewHolder.mProductName.setText(objDetailFullFillmentChildModel.
		  getChildName().trim());
		  
		  objDetailFullFillmentChildModel.getProduct_id().toString();
		  viewHolder.mProductQty.setText(objDetailFullFillmentChildModel.
		  getQuantity().toString());
		  
		  // An empty piece quantity is shown as "0" rather than left blank.
		  if(!objDetailFullFillmentChildModel.getPcsquantity().isEmpty()) {
		  viewHolder.mProductPCSQty.setText(objDetailFullFillmentChildModel.
		  getPcsquantity().toString()); }else { viewHolder.mProductPCSQty.setText("0");
		  }
		 

		viewHolder.mProductDispatchValue = (EditText) convertView
				.findViewById(R.id.detailfullfillment_productdispatchvalue_edt);
		
		viewHolder.mProductPCSDispatchValue = (EditText) convertView
				.findViewById(R.id.detailfullfillment_pcs_productdispatchvalue_edt);
		
		
		// setOnClickListener replaces the previous listener, so each bind gives the buttons a
		// listener for the row's current positions. Each listener re-reads the model by position
		// instead of relying on the shared field.
		viewHolder.mPlusImagevew
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) getChild(
								groupPosition, childPosititon);
						quan = objDetailFullFillmentChildModel.getFf_amount();

						// For an int, df.format gives plain digits with no separators, so 4 + 1
						// gives "5", which parses back to 5.
						objDetailFullFillmentChildModel.setFf_amount(Integer
								.valueOf(df.format(quan + 1)));

						// The refresh rebinds the row, and the setText in the bind fires
						// MyTextWatcher, which recomputes the line value for the new amount.
						notifyDataSetChanged();

					}

				});
		viewHolder.mMinusImageview
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) getChild(
								groupPosition, childPosititon);
						quan = objDetailFullFillmentChildModel
								.getFf_amount();

						// The amount never goes below zero; at zero nothing is changed and no
						// refresh happens.
						if (quan < 1) {
							quan = 0;
						} else {

							objDetailFullFillmentChildModel.setFf_amount(quan
									- 1);
							notifyDataSetChanged();
						}
					}
				});
		
		viewHolder.mPlusPCSImagevew
		.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) getChild(
						groupPosition, childPosititon);
				// Same step as the case plus button, but applied to the piece amount
				// ff_pcs_amount.
				pcs_qty = objDetailFullFillmentChildModel.getFf_pcs_amount();

				objDetailFullFillmentChildModel.setFf_pcs_amount(Integer
						.valueOf(df.format(pcs_qty + 1)));

				notifyDataSetChanged();

			}

		});
viewHolder.mMinusPCSImageview
		.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) getChild(
						groupPosition, childPosititon);
				pcs_qty = objDetailFullFillmentChildModel
						.getFf_pcs_amount();

				// Piece amount is floored at zero in the same way as the case amount.
				if (pcs_qty < 1) {
					pcs_qty = 0;
				} else {

					objDetailFullFillmentChildModel.setFf_pcs_amount(pcs_qty
							- 1);
					notifyDataSetChanged();
				}
			}
		});
		
		// Both EditTexts are tagged before their text is set below, because setText fires the
		// watchers and they read the model from this tag. In the other order a recycled row would
		// write into the previous item's model.
		viewHolder.mProductDispatchValue
				.setTag(objDetailFullFillmentChildModel);
		
viewHolder.mProductPCSDispatchValue
.setTag(objDetailFullFillmentChildModel);
		


		// Shows the entered case amount rather than the ordered quantity, and only when an ordered
		// quantity exists.
		if (objDetailFullFillmentChildModel.getQuantity() != null) {
			viewHolder.mProductDispatchValue
					.setText(String.valueOf(objDetailFullFillmentChildModel
							.getFf_amount()));
		} else {
			viewHolder.mProductDispatchValue.setText("");
		}
		if (objDetailFullFillmentChildModel.getPcsquantity() != null) {
			viewHolder.mProductPCSDispatchValue
					.setText(String.valueOf(objDetailFullFillmentChildModel
							.getFf_pcs_amount()));
		} else {
			viewHolder.mProductPCSDispatchValue.setText("");
		}

		// Line value is formatted with df; for example 12.50 shows as "12.5".
		if (objDetailFullFillmentChildModel.getTotalValueProductWise() != null) {

			viewHolder.mProductSaleValue.setText(df.format(objDetailFullFillmentChildModel
					.getTotalValueProductWise()));

		} else {
			viewHolder.mProductSaleValue.setText("");
		}

		return convertView;
	}
	public void setRetailerTotal(Double retailerTotal)
	{
		this.retailerTotal=retailerTotal;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Same map lookup as getChild; the size of the group's list is the child count.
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
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Like the child holder, a new Holder is discarded when the view is recycled and the
		// tagged one is used instead.
		this.holder=new Holder();
		groupModel = (DetailFullFillmentModel) getGroup(groupPosition);

		if (convertView == null) {
			new DetailFullFillmentModel();

			LayoutInflater layoutInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(
					R.layout.detailfullfillment_listitem, null);
			
			holder.mAllCheckbox = (CheckBox) convertView
					.findViewById(R.id.chkSelected_FillAttendenceActivity123);
			
			// Added once per inflated view. The group is taken from the checkbox tag, which is set
			// on every bind, so a recycled view toggles the group it currently shows. The flag
			// lives on the model and the refresh redraws the checkbox from it.
			holder.mAllCheckbox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v;
					final DetailFullFillmentModel clickedGroup = (DetailFullFillmentModel) cb
							.getTag();

					if (cb.isChecked()) {
						clickedGroup.setSelected(true);
						notifyDataSetChanged();
					} else {
						clickedGroup.setSelected(false);
						notifyDataSetChanged();
					}

				}
			});
			
			
			
			convertView.setTag(holder);
		} else {
			holder=(Holder)convertView.getTag();
		}
		holder.mAllCheckbox = (CheckBox) convertView
				.findViewById(R.id.chkSelected_FillAttendenceActivity123);
		// setChecked does not fire the OnClickListener, so restoring the state here causes no
		// refresh loop.
		holder.mAllCheckbox.setChecked(groupModel.getSelected());
		holder.mAllCheckbox.setTag(groupModel);
		
		
		holder.mRetailerName = (TextView) convertView.findViewById(R.id.groupview_tv);
		// Both fields resolve to the same groupview_tv TextView.
		holder.mTotalAmountTextView = (TextView) convertView.findViewById(R.id.groupview_tv);
		 holder.mAddNewProduct = (Button) convertView.findViewById(R.id.btn_addnewproduct_ExpandableListAdapter2);
		 
		 holder.mRetailerName.setText(groupModel.getName());
		 holder.mRetailerName.setTypeface(null, Typeface.BOLD);
		
		 // matchName starts as "0" and is replaced through setMatchName.
		 if(groupModel.getName().equals(matchName))
		 {
			 holder.mTotalAmountTextView.setText(matchName);
		 }
		 
		
		 // Rebuilt on every bind so that groupPosition refers to the group this view is showing
		 // now.
		 holder.mAddNewProduct.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context,AddProductFulfillmentActvity.class);
				
				// Store the entered fulfil quantities of every product before opening the add-product screen
				int grpCount = getGroupCount();
				// Walks every group and every child, not only the tapped group. Each row is
				// updated through a key of product id, new_orderid and retailer id.
				for (int i = 0; i < grpCount; i++)
				{
					groupModelToSave = (DetailFullFillmentModel) getGroup(i);
					int childconut = getChildrenCount(i);
					for (int j = 0; j < childconut; j++) 
					{
						
						DetailFullFillmentChildModel 	objDetailFullFillmentChildModel = (DetailFullFillmentChildModel)getChild(i, j);
						String ret_id=objDetailFullFillmentChildModel.getRetailerId();
						String ret_name= groupModelToSave.getName();
						String prod_id=objDetailFullFillmentChildModel.getProduct_id();
						String prod_name= objDetailFullFillmentChildModel.getChildName();
						String prodQty=objDetailFullFillmentChildModel.getQuantity();
						// Only the case amount ff_amount is written, converted to its decimal
						// string.
						String fulfillQty=String.valueOf(objDetailFullFillmentChildModel.getFf_amount());
						
						Log.e("Expandablelist","prod_name562=="+prod_name+","+"prodQty==" +fulfillQty+",ret_name="+ret_name);
					
						
						ContentValues cv = new ContentValues(); 
						cv.put("fulfillQty", fulfillQty);
						
					
						// Selection is stored per group, so all children of a group get the same
						// selStatus; selValue is always "1".
						if(groupModelToSave.getSelected())
						{
							cv.put("selStatus", "true");
						}
						else
						{
							cv.put("selStatus", "false");
						}
						cv.put("selValue", "1");
						// A positive result is only logged; the activity is started whatever the
						// update returns.
						long data_updated=dm.UpdateFulfillProductLine(cv,prod_id,new_orderid,ret_id);
						if (data_updated > 0) 
						
						{
								Log.e("Expandablelist","data_updatedRTY943=="+data_updated);
						}
					}
					
				}
				
				// Fetched by the position captured at this bind, after all rows have been written.
				tappedGroupModel = (DetailFullFillmentModel) getGroup(groupPosition);
				
				intent.putExtra("dealerId", tappedGroupModel.getDealer_id());
				intent.putExtra("retailerName", tappedGroupModel.getName());
				
				intent.putExtra("retailerId", tappedGroupModel.getId());
				
				intent.putExtra("locationId", tappedGroupModel.getBeat_id());
				intent.putExtra("orderDate", tappedGroupModel.getDate());
				intent.putExtra("orderId", tappedGroupModel.getOrderid());
				
				String selsts="false";
		// Produces the same "true"/"false" string that String.valueOf would give for the flag.
		if(tappedGroupModel.getSelected())
		{
			selsts="true";
		}
		else
		{
			selsts="false";
		}
				intent.putExtra("selStatus", selsts);
				context.startActivity(intent);
				
			}
		});

		// The button is shown only while the group is expanded. INVISIBLE rather than GONE keeps
		// its space, so the row height does not change.
		if (isExpanded) {

			holder.mAddNewProduct.setVisibility(View.VISIBLE);
			
		} else {
			holder.mAddNewProduct.setVisibility(View.INVISIBLE);
		}

		
		return convertView;
	}
	/**
	 * Used by getGroupView, so it takes effect when group rows are next bound.
	 */
	public void setMatchName(String matchName)
	{
		this.matchName=matchName;
	}

	@Override
	public boolean hasStableIds() {
		// Returning false matches the position-based ids from getGroupId and getChildId.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Runs the base behaviour, then reads each child's retailer id and the group's id and name;
	 * only the log call has an effect.
	 */
	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
		String groupPos = String.valueOf(groupPosition);
		int count = getChildrenCount(groupPosition);
		for (int i = 0; i < count; i++) {
			
			DetailFullFillmentChildModel collapsedChildModel= (DetailFullFillmentChildModel) getChild(
					groupPosition, i);
			DetailFullFillmentModel collapsedGroupModel = (DetailFullFillmentModel) getGroup(groupPosition);
			
			
			Log.e("ExpandableListAdapter2", groupPosition + "" + i);
			String childRetailerId = collapsedChildModel.getRetailerId();
			String ret_code=collapsedGroupModel.getId();
			String ret_name=collapsedGroupModel.getName();
			
		}
		
	}

	/**
	 * Returns the same map given to the constructor, including amounts and line values written by
	 * the watchers and buttons.
	 */
	public HashMap<DetailFullFillmentModel, List<DetailFullFillmentChildModel>> get_listDataChild() {
		return _listDataChild;
	}

	/**
	 * Caches a child row's views; mProductDispatchValue2 and mProductSaleValue2 are filled in by
	 * the watchers rather than by getChildView.
	 */
	class ViewHolder {

		TextView mProductName, mProductQty, mProductPCSQty,mProductSaleValue2,mFooterTotalValue;
		ImageView mPlusImagevew, mMinusImageview,mPlusPCSImagevew, mMinusPCSImageview;
		EditText mProductDispatchValue,mProductPCSDispatchValue,mProductDispatchValue2;
		LinearLayout mAllViewLinearLayout, mFooterLinearLayout;
		TextView mProductSaleValue;
		Button mSaveButton;
		int childposition_value;

	}

	/**
	 * Caches a group row's views; mRetailerName and mTotalAmountTextView end up on the same
	 * TextView.
	 */
	class Holder {
		CheckBox mAllCheckbox;
		Button mAddNewProduct;
		TextView mRetailerName,mTotalAmountTextView;
	}
	/**
	 * Watches the case dispatch field: it stores the typed count as ff_amount, recomputes the line
	 * value with the current piece amount, and shows the value in its own row.
	 */
	public class MyTextWatcher implements TextWatcher {

		private View view;
		int rowGroupPos;
		int rowChildPos;
		int quantity;
		Double totalProductWise;

		private MyTextWatcher(View view, int rowGroupPos, int rowChildPos) 
		{
			this.view = view;
			this.rowGroupPos = rowGroupPos;
			this.rowChildPos = rowChildPos;

		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			DecimalFormat df = new DecimalFormat("#.##");

			// Blank text counts as 0. Integer.valueOf throws NumberFormatException on text that is
			// not a whole number, such as "2.5".
			String strquantity = s.toString().trim();
			quantity = 0;
			if (strquantity != null && !strquantity.isEmpty()) {
				quantity = Integer.valueOf(strquantity);

			} else {
				quantity = 0;
			}

			// Looks up the EditText inside this watcher's own row view and takes the model from
			// its tag, so the update follows the item the row currently shows.
			viewHolder.mProductDispatchValue2 = (EditText) view.findViewById(R.id.detailfullfillment_productdispatchvalue_edt);
			final DetailFullFillmentChildModel objDetailFullFillmentChildModel;
			objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) viewHolder.mProductDispatchValue2
					.getTag();
			
			// getQuantity returns a String and quantity is boxed to an Integer, so equals is false
			// for any non-null quantity and the body runs on every change.
			if (!objDetailFullFillmentChildModel.getQuantity().equals(quantity)) {
				objDetailFullFillmentChildModel.setFf_amount(quantity);
				
				
				Double Rate= objDetailFullFillmentChildModel.getRate();
				
				
					if(objDetailFullFillmentChildModel.getFf_amount()!=0) {
						Rate= objDetailFullFillmentChildModel.getRate();
					}
					// Example: 3 cases at rate 50.0 and 4 pieces at piece rate 5.0 gives 3*50.0 +
					// 4*5.0 = 170.0, shown as "170".
					Double pcs_Rate= objDetailFullFillmentChildModel.getPcs_rate();
					Double pcsCost=0.0;
					int pcs_qty=0;
					// Piece cost is added only when a piece amount is set; this local pcs_qty
					// hides the field of the same name.
					if(objDetailFullFillmentChildModel.getFf_pcs_amount()!=0) {
						pcs_qty=objDetailFullFillmentChildModel.getFf_pcs_amount();
						
						pcsCost=pcs_qty*pcs_Rate;
						pcs_qty=objDetailFullFillmentChildModel.getFf_pcs_amount();

					}
					totalProductWise=quantity*Rate+pcsCost;
				
				objDetailFullFillmentChildModel.setTotalValueProductWise(totalProductWise);
			
			

					viewHolder.mProductSaleValue2 = (TextView) view.findViewById(R.id.detailfullfillment_productvalue_tv);
					
					// Shows "0" directly when both amounts are zero instead of formatting the
					// stored value.
					if(quantity==0&&pcs_qty==0) {
					viewHolder.mProductSaleValue2.setText("0");
					}else {
					double aaa= objDetailFullFillmentChildModel.getTotalValueProductWise();
					
					viewHolder.mProductSaleValue2.setText(df.format(aaa));
					}
			
			
					String pcheck = objDetailFullFillmentChildModel.getProduct_id();
					String checkchildname = objDetailFullFillmentChildModel.getChildName();
					String check =objDetailFullFillmentChildModel.getQuantity();
					int checkEnteredQty =quantity;
					String cname=objDetailFullFillmentChildModel.getChildName();
					Double sale_value=objDetailFullFillmentChildModel.getSale_value();
					Double totalValueProductWise=objDetailFullFillmentChildModel.getTotalValueProductWise();
					String retailerId=String.valueOf(objDetailFullFillmentChildModel.getRetailerId());
					String orderId=objDetailFullFillmentChildModel.getOrderId();
					
					// childModel2 is created anew on each getChildView call, so after an edit it
					// holds a copy of the values last typed since the latest child bind.
					childModel2.setProduct_id(objDetailFullFillmentChildModel.getProduct_id());
					childModel2.seChildtName(objDetailFullFillmentChildModel.getChildName());
					childModel2.setFf_amount((quantity));
					childModel2.setFf_pcs_amount(pcs_qty);
					childModel2.setQuantity(objDetailFullFillmentChildModel.getQuantity());
					childModel2.setPcsquantity(objDetailFullFillmentChildModel.getPcsquantity());
					childModel2.setCasequantity(objDetailFullFillmentChildModel.getCasequantity());
					childModel2.setTotalValueProductWise(objDetailFullFillmentChildModel.getTotalValueProductWise());
					
					childModel2.setSale_value(objDetailFullFillmentChildModel.getSale_value());
					childModel2.setRetailerId(objDetailFullFillmentChildModel.getRetailerId());
					childModel2.setOrderId(objDetailFullFillmentChildModel.getOrderId());

				
			}

		
	}}
	
	
	
	/**
	 * Mirror of MyTextWatcher for the piece field: it stores the typed count as ff_pcs_amount and
	 * recomputes the same line value.
	 */
	public class MyPCSTextWatcher implements TextWatcher {

		private View view;
		int rowGroupPos;
		int rowChildPos;
		int pcs_quantity;
		Double totalProductWise;

		private MyPCSTextWatcher(View view, int rowGroupPos, int rowChildPos) 
		{
			this.view = view;
			this.rowGroupPos = rowGroupPos;
			this.rowChildPos = rowChildPos;

		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			DecimalFormat df = new DecimalFormat("#.##");

			String strquantity = s.toString().trim();
			pcs_quantity = 0;
			if (strquantity != null && !strquantity.isEmpty()) {
				pcs_quantity = Integer.valueOf(strquantity);

			} else {
				pcs_quantity = 0;
			}

			// Reads the model from the case EditText's tag; both fields in a row are tagged with
			// the same model, so either gives the row's item.
			viewHolder.mProductDispatchValue2 = (EditText) view.findViewById(R.id.detailfullfillment_productdispatchvalue_edt);
			final DetailFullFillmentChildModel objDetailFullFillmentChildModel;
			objDetailFullFillmentChildModel = (DetailFullFillmentChildModel) viewHolder.mProductDispatchValue2
					.getTag();
			
			// As in MyTextWatcher, a String compared with an Integer never matches, so any
			// non-null piece quantity leads into the body.
			if (!objDetailFullFillmentChildModel.getPcsquantity().equals(pcs_quantity)) {
				objDetailFullFillmentChildModel.setFf_pcs_amount(pcs_quantity);
				
				
				int qty=0;
				Double rate=0.0;
				
					// The piece rate is used only for a non-zero piece amount; with zero pieces,
					// rate stays 0.0 and that term is 0 anyway.
					if(objDetailFullFillmentChildModel.getFf_pcs_amount()!=0) {
						rate= objDetailFullFillmentChildModel.getPcs_rate();
					}
					Double fullRate= objDetailFullFillmentChildModel.getRate();
					Double fullqtyCost=0.0;
					
					qty=objDetailFullFillmentChildModel.getFf_amount();
					
					// Example: 6 pieces at 2.5 and 2 cases at 40.0 gives 6*2.5 + 2*40.0 = 95.0,
					// shown as "95".
					if(qty!=0) {
						fullqtyCost=Double.valueOf(qty)*fullRate;
						qty=objDetailFullFillmentChildModel.getFf_amount();

					}
				totalProductWise=pcs_quantity*rate+fullqtyCost;
				
				objDetailFullFillmentChildModel.setTotalValueProductWise(totalProductWise);
			
			

					viewHolder.mProductSaleValue2 = (TextView) view.findViewById(R.id.detailfullfillment_productvalue_tv);
					
					// Zero pieces and zero cases show "0" directly.
					if(pcs_quantity==0&&qty==0) {
					viewHolder.mProductSaleValue2.setText("0");
					}else {
					double aaa= objDetailFullFillmentChildModel.getTotalValueProductWise();
					
					viewHolder.mProductSaleValue2.setText(df.format(aaa));
					}
			
			
					String pcheck = objDetailFullFillmentChildModel.getProduct_id();
					String checkchildname = objDetailFullFillmentChildModel.getChildName();
					String check =objDetailFullFillmentChildModel.getQuantity();
					int checkEnteredQty =pcs_quantity;
					String cname=objDetailFullFillmentChildModel.getChildName();
					Double sale_value=objDetailFullFillmentChildModel.getSale_value();
					Double totalValueProductWise=objDetailFullFillmentChildModel.getTotalValueProductWise();
					String retailerId=String.valueOf(objDetailFullFillmentChildModel.getRetailerId());
					String orderId=objDetailFullFillmentChildModel.getOrderId();
					
					// Copies the edited line into the shared childModel2, with the case amount
					// taken from the model and the piece amount from the typed text.
					childModel2.setProduct_id(objDetailFullFillmentChildModel.getProduct_id());
					childModel2.seChildtName(objDetailFullFillmentChildModel.getChildName());
					childModel2.setFf_amount((qty));
					childModel2.setFf_pcs_amount(pcs_quantity);
					childModel2.setQuantity(objDetailFullFillmentChildModel.getQuantity());
					childModel2.setPcsquantity(objDetailFullFillmentChildModel.getPcsquantity());
					childModel2.setCasequantity(objDetailFullFillmentChildModel.getCasequantity());
					childModel2.setTotalValueProductWise(objDetailFullFillmentChildModel.getTotalValueProductWise());
					
					childModel2.setSale_value(objDetailFullFillmentChildModel.getSale_value());
					childModel2.setRetailerId(objDetailFullFillmentChildModel.getRetailerId());
					childModel2.setOrderId(objDetailFullFillmentChildModel.getOrderId());

				
			}

		
	}}

}
