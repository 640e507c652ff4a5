/*
 * Lists per-product quantity and sale for one distributor, salesman, location and retailer over a
 * date range, fetched from a web service, with totals shown above the list. onCreate reads the
 * extras, initData binds the views and the empty list, and markAttendance builds the URL and
 * starts the task. onPostExecute then appends each product, updates both totals and binds a new
 * adapter. Back returns to the retailer-wise report with every filter except the retailer.
 */
package pritalor.patanjali.reports.wholesaleproduct;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;
import pritalor.patanjali.distributorsaleReport.ProductWiseDistributorModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductWiseDistReportActivity2 extends Activity
{

	ListView mAllProductListView;
	Context context;

	ArrayList<ProductWiseDistributorModel> arrmodel;
	ProductWiseDistReportAdapter2 adapter;
	ConnectionDetector mConnectionDetector;
	JSONArray user;

	String distId, salemanId, fromdate, todate, locId, retId;

	String userId, userUrl;

	TextView mTotalQtyTextView, mTotalSaleTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_productwisedistreportactivity2);

		// Extras are read under the keys "fromdate", "todate", "distId", "salemanId", "locId" and
		// "reTId"; an absent key leaves the field null, which the URL then carries as "null".
		fromdate = getIntent().getStringExtra("fromdate");
		todate = getIntent().getStringExtra("todate");
		distId = getIntent().getStringExtra("distId");
		salemanId = getIntent().getStringExtra("salemanId");
		locId = getIntent().getStringExtra("locId");
		retId = getIntent().getStringExtra("reTId");

		// initData has to run before markAttendance because it sets context and userId, which the
		// request needs.
		initData();
		markAttendance();

		adapter = new ProductWiseDistReportAdapter2(arrmodel, context);
		mAllProductListView.setAdapter(adapter);
	}

	public void markAttendance()
	{
		mConnectionDetector = new ConnectionDetector(context);

		// When offline, only a toast is shown and the list and totals stay empty.
		if (mConnectionDetector.isConnectingToInternet())
		{
			try
			{
				// Adds locationid and retailerid to the filters used for the location list; all
				// values are inserted into the URL as they are.
				userUrl = Variables.main_url + "list_all_prods_for_dealerid_userid_locationid_retailerid" + "_with_total_sale_ws.php?" + "userid=" + userId + "&fromdate=" + fromdate + "&todate=" + todate + "&dealerid=" + distId + "&salespersonid=" + salemanId + "&locationid=" + locId + "&retailerid=" + retId;

				// doInBackground reads userUrl rather than this argument.
				new AttendanceAsyncTask().execute(userUrl);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
		}
	}

	public void prepareData()
	{
		ProductWiseDistributorModel model = new ProductWiseDistributorModel("1", "Namkeen", "10", "5000", "11");

		arrmodel.add(model);

	}

	public void initData()
	{
		context = this;

		userId = Constants.getPrefrence(context, "User_id");

		mAllProductListView = (ListView) findViewById(R.id.lv_AlProduct_ProductWiseDistReport);

		mTotalQtyTextView = (TextView) findViewById(R.id.juniorsalesdis_totalqty_txtview);
		mTotalSaleTextView = (TextView) findViewById(R.id.juniorsalesdis_totalsale_txtview);

		// This list is shared with the adapter and the task, and each response appends to it.
		arrmodel = new ArrayList<ProductWiseDistributorModel>();

		mConnectionDetector = new ConnectionDetector(context);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		// Back rebuilds the retailer-level screen under the keys "fromDate", "toDate", "distId",
		// "salemanId" and "locId", then finishes this one.
		Intent intent = new Intent(context, RetailerWiseDistReportActivity12.class);
		intent.putExtra("fromDate", fromdate);
		intent.putExtra("toDate", todate);
		intent.putExtra("distId", distId);
		intent.putExtra("salemanId", salemanId);
		intent.putExtra("locId", locId);
		startActivity(intent);
		overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
		finish();
	}

	private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject>
	{
		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			pDialog = new ProgressDialog(context);
			pDialog.setMessage("Please wait ...");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... args)
		{
			JSONParser jParser = new JSONParser();

			// Getting JSON from URL
			return jParser.getJSONFromUrl(userUrl);
		}

		@Override
		protected void onPostExecute(JSONObject json)
		{
			// The dialog is dismissed before parsing, so it closes even if a JSONException is
			// thrown.
			pDialog.dismiss();

			try
			{
				// If "result" is missing or null, everything is skipped and the list and totals
				// stay empty.
				if (!json.isNull("result"))
				{
					user = json.getJSONArray("result");

					if (user != null || !user.equals("null") || !user.equals(""))
					{

						// totalSale sums "sale" as a double, and totalQty sums "quantity" as an
						// int.
						double totalSale = 0;
						int totalQty = 0;

						for (int i = 0; i < user.length(); i++)
						{
							JSONObject c = user.getJSONObject(i);

							String prodId = c.getString("prod_id");
							String prodName = c.getString("prod_name");

							String salesQty = c.getString("quantity");
							// productValue reads the same "quantity" text as salesQty.
							String productValue = c.getString("quantity");
							String productSale = c.getString("sale");

							// Quantity must be whole-number text; Integer.parseInt throws
							// NumberFormatException for "2.5" or "", and the JSONException catch
							// does not handle that.
							totalQty = totalQty + Integer.parseInt(c.getString("quantity"));
							int totalQty1 = Integer.parseInt(c.getString("quantity"));

							totalSale = totalSale + Double.parseDouble(c.getString("sale"));

							ProductWiseDistributorModel model = new ProductWiseDistributorModel(prodId, prodName, salesQty, productSale, productValue);

							arrmodel.add(model);

							// Totals are rewritten on each pass; for example, rows (3, 120.5) and
							// (2, 80) end with "5" and "200.50".
							mTotalQtyTextView.setText(String.valueOf(totalQty));

							// "##.00" always shows two decimals and drops a zero integer part, so
							// 0.5 shows as ".50".
							DecimalFormat df = new DecimalFormat("##.00");
							mTotalSaleTextView.setText(String.valueOf(df.format(totalSale)));
						}

						// Binding a new adapter over the filled list makes the ListView redraw.
						adapter = new ProductWiseDistReportAdapter2(arrmodel, context);
						mAllProductListView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
