/*
 * Loads the logged-in user's sale-order products for the current date from the server and lists
 * them grouped by retailer, then opens Fulfilledprod5 with the products of whichever retailer is
 * tapped. onCreate runs initView, which sets up the user id, date and list listener, and then
 * starts the download. DetailFullFillmentAsyncTask parses the nested result, retailer and products
 * arrays into DetailFullFillmentModel groups, each holding DetailFullFillmentChildModel items, and
 * binds them to the ListView through RetailerListView. onItemClick then reads the same groupList
 * the adapter was built from, so tapping works only once a response has been parsed.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FulfillmentReport5 extends Activity implements AdapterView.OnItemClickListener
{
	Context mCtx;
	RetailerListView retailerListView;
	ListView mRetailerListView;
	ConnectionDetector mConnectionDetector;
	String mUserId;
	String userUrl;
	JSONArray user = null;
	JSONArray retailer = null;
	JSONArray product = null;
	/**
	 * Filled by onPostExecute and read by onItemClick; its indexes line up with the adapter rows
	 * because the adapter is built from this same list.
	 */
	ArrayList<DetailFullFillmentModel> groupList;
	ArrayList<DetailFullFillmentChildModel> ch_list;
	/**
	 * Reused across taps; cleared before each fill so only one retailer's products are passed on.
	 */
	ArrayList<DistRetModel> arrdi;
	DetailFullFillmentModel mGroupModel;
	DetailFullFillmentChildModel mChildModel;
	String mRetailerId, mRetailerName;
	String mProductId, mProductName, mProductQty, mProductSalesValue,
			mProductFFAmount;
	Button mSubmitButton;
	DataBaseManipulate dm;
	String mCurrentDate;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_retsailerfulfillment);
		// initView must run first because it sets mUserId and mCurrentDate, which the request URL
		// is built from.
		initView();
		detailFullFillmentDetails();
	}

	private void initView()
	{
		mCtx = this;
		mRetailerListView = (ListView) findViewById(R.id.lv_retailer_lv);
		arrdi = new ArrayList<DistRetModel>();
		dm = new DataBaseManipulate(mCtx);
		mUserId = Constants.getPrefrence(mCtx, "User_id");
		mCurrentDate = Validation.getDate();
		mRetailerListView.setOnItemClickListener(this);
	}

	public void detailFullFillmentDetails()
	{
		mConnectionDetector = new ConnectionDetector(mCtx);
		if (mConnectionDetector.isConnectingToInternet())
		{
			try
			{
				// Only spaces in the date are encoded as %20; the user id and other characters of
				// the date go into the query unchanged.
				userUrl = Variables.main_url
						+ "list_all_skus_sale_order_by_userid_of_all_retailer.php?userid="
						+ mUserId + "&report_date="
						+ mCurrentDate.replace(" ", "%20");
				// The URL is passed as an argument, but doInBackground reads the userUrl field
				// instead, so the field must be assigned before execute.
				new DetailFullFillmentAsyncTask().execute(userUrl);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			// With no connection no request is made and the list stays empty.
			Toast.makeText(mCtx,
					getResources().getString(R.string.attendance_nointernet),
					Toast.LENGTH_LONG).show();
		}
	}

	private class DetailFullFillmentAsyncTask extends
			AsyncTask<String, String, JSONObject>
	{
		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// The dialog cannot be cancelled by touch or back, so the screen stays blocked until
			// onPostExecute dismisses it.
			pDialog = new ProgressDialog(mCtx);
			pDialog.setMessage("Loading ...");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... args)
		{
			JSONParser jParser = new JSONParser();
			return jParser.getJSONFromUrl(userUrl);
		}

		@Override
		protected void onPostExecute(final JSONObject json)
		{

			// Dismissing first means the dialog closes even when parsing below throws.
			pDialog.dismiss();
			try
			{
				user = json.getJSONArray("result");
				if (user != null || (!user.equals("null")) || (!user.equals("")))
				{
					for (int i = 0; i < user.length(); i++)
					{
						// Null entries in the result array are skipped without any message.
						if (!user.isNull(i))
						{
							JSONObject c = user.getJSONObject(i);

							// A fresh group list is made for each result entry, so with several
							// entries only the last entry's retailers remain in groupList.
							groupList = new ArrayList<DetailFullFillmentModel>();
							retailer = c.getJSONArray("retailer");
							if (retailer != null || (!retailer.equals("null"))
									|| (!retailer.equals("")))
							{
								for (int j = 0; j < retailer.length(); j++)
								{
									JSONObject b = retailer.getJSONObject(j);
									mGroupModel = new DetailFullFillmentModel();
									mRetailerId = b.getString("id");
									mRetailerName = b.getString("name");
									mGroupModel.setId(mRetailerId);
									mGroupModel.setName(mRetailerName);
									// Each retailer gets its own child list, so products never
									// leak between groups.
									ch_list = new ArrayList<DetailFullFillmentChildModel>();
									product = b.getJSONArray("products");
									if (product != null
											|| (!product.equals("null"))
											|| (!product.equals("")))
									{
										for (int k = 0; k < product.length(); k++)
										{
											JSONObject d = product
													.getJSONObject(k);
											mChildModel = new DetailFullFillmentChildModel();
											mProductId = d
													.getString("product_id");
											mProductName = d.getString("name");
											mProductQty = d
													.getString("quantity");
											mProductSalesValue = d
													.getString("sale_value");
											// sale_value must parse as a double, and ff_amount as
											// a whole number. A value like "12.5" in ff_amount
											// throws NumberFormatException, which is caught
											// below and ends the list at this product.
											double mSaleValue = Double
													.valueOf(Double
															.parseDouble(mProductSalesValue));
											mProductFFAmount = d
													.getString("ff_amount");
											int mFullFillmentAmount = Integer
													.parseInt(mProductFFAmount);
											if (mRetailerId != null)
											{
												mChildModel
														.setRetailerId(mRetailerId);
											}
											else
											{
												mRetailerId = "0";
												mChildModel
														.setRetailerId(mRetailerId);
											}

											Log.e("ArrayList of Child is\n",
													"Retailer Id "
															+ mRetailerId
															+ "\n"
															+ "Product Id "
															+ mProductId
															+ "\n"
															+ "Product Name "
															+ mProductName
															+ "\n"
															+ "Product Qty "
															+ mProductQty
															+ "\n"
															+ "Product Salesvalue "
															+ mProductSalesValue
															+ "\n"
															+ "Product Fullfillment "
															+ mProductFFAmount);
											mChildModel
													.setProduct_id(mProductId);
											mChildModel
													.seChildtName(mProductName);
											mChildModel
													.setQuantity(mProductQty);
											mChildModel.setSale_value(mSaleValue);
											mChildModel.setFf_amount(mFullFillmentAmount);
											ch_list.add(mChildModel);
										} // for childModel
									}
									// Copies this retailer's parsed products into the group before
									// the group joins the list.
									mGroupModel.getItems().addAll(ch_list);
									groupList.add(mGroupModel);
									for (DetailFullFillmentModel item : groupList)
									{
										item.getName();
										item.getId();
									}
									// The adapter is rebuilt after every retailer, so the final
									// adapter holds every group parsed from the current entry.
									retailerListView = new RetailerListView(
											groupList, mCtx);
									mRetailerListView
											.setAdapter(retailerListView);
								} // for Group Model
							}
							else
							{
								Toast.makeText(
										mCtx,
										getResources()
												.getString(
														R.string.detailfullfillment_alert),
										Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
				else
				{
					Toast.makeText(
							mCtx,
							getResources().getString(
									R.string.detailfullfillment_alert),
							Toast.LENGTH_SHORT).show();
				}
			}
			catch (JSONException e)
			{
				// A JSON error stops parsing, but groups already bound to the list stay visible.
				e.printStackTrace();
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		String temp=null;

		// The row position indexes groupList directly, because the adapter was built from that
		// list.
		String retailerId = groupList.get(position).getId().toString();
		Log.e("dwd", "In listView");
		Log.e("retailer Id is: ", "" + retailerId);
		
		// Only the tapped retailer's products are passed on.
		arrdi.clear();
		for (DetailFullFillmentModel item : groupList)
		{
			// Matching by id means that if two groups share an id, the products of both are sent.
			if (item.getId().equals(retailerId))
			{
				for (DetailFullFillmentChildModel child : item.getItems())
				{
					String skuId = child.getProduct_id();
					temp=child.getChildName();
					String skuQty = child.getQuantity();
					// Each row carries retailer id, SKU id, product name, quantity, fulfillment
					// amount and sale value, in that order.
					arrdi.add(new DistRetModel(retailerId, skuId, temp, skuQty, child.getFf_amount(), child.getSale_value()));
				}
			}
		}
		Intent intent = new Intent(mCtx, Fulfilledprod5.class);
		// The list travels as Parcelable extras under the key "contact", which the next screen
		// must read with the same key.
		intent.putParcelableArrayListExtra("contact", arrdi);
		startActivity(intent);

	}
}
