/*
 * Shows a fulfillment summary (location, productive and non-productive calls, sale, dispatch
 * total) for a date the user picks, and lets the user edit and submit the fulfillment total. The
 * Report button needs a picked date and calls fullfillmentDetails, whose task fills the text views
 * from the server's result array. Edit unlocks the fulfillment field only when a non-zero sale is
 * shown, and Save sends the IMEI, date, sale and fulfillment value through
 * dispatchQtyTotalAsyncTask. A "Y" reply locks the field and reloads the summary. Both tasks share
 * the userUrl and user fields, and both URL builders depend on mCurrentDate, which only the date
 * picker sets.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Common.Variables;
import pritalor.patanjali.Connectivity.ConnectionDetector;
import pritalor.patanjali.Json.JSONParser;
import pritalor.patanjali.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullFillMentReportActivity extends Activity implements
		View.OnClickListener
{

	Context mCtx;
	ConnectionDetector mConnectionDetector;
	/**
	 * mCurrentDate stays null until a date is chosen; Report checks the date field text before any
	 * URL uses it.
	 */
	String mUserId, mId, mLocation, mTotalSale, mTotalProductive,
			mTotalNonProductive, mTotalDispatchQty, mCurrentDate;
	EditText mCurrentDateEditText;
	TextView mLocationTextView, mProductiveCallTextView,
			mTotalNonProductiveCallTextView, mTotalSaleTextView;
	EditText mTotalFullFillmentEditText;
	Button mSaveButton, mReportButton, mDetailViewButton, mEditButton;
	FullFillMentReportModel mFullFillmentModel;
	ArrayList<FullFillMentReportModel> fullfillReportList;
	ArrayList<FullFillMentReportModel> saveFullFillmentReportList;
	JSONArray user = null;
	/**
	 * Shared by both tasks; each doInBackground reads this field rather than its argument, so it
	 * always holds the most recently built URL.
	 */
	String userUrl;
	LinearLayout mDetailViewLinearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullfillmentreport);
		bindView();
	}

	private void bindView()
	{
		mCtx = this;
		mUserId = Constants.getPrefrence(mCtx, "User_id");
		((TextView) findViewById(R.id.header_text)).setText(getResources()
				.getString(R.string.fullfillment_title));

		mDetailViewLinearLayout = (LinearLayout) findViewById(R.id.fullfillmentreport_ll);
		mLocationTextView = (TextView) findViewById(R.id.fullfillmentreport_locationvalue_txtview);
		mProductiveCallTextView = (TextView) findViewById(R.id.fullfillmentreport_totalproductivecallsvalue_txtview);
		mTotalNonProductiveCallTextView = (TextView) findViewById(R.id.fullfillmentreport_totalnonproductivecallsvalue_txtview);
		mTotalSaleTextView = (TextView) findViewById(R.id.fullfillmentreport_totalsalevalue_txtview);
		mTotalFullFillmentEditText = (EditText) findViewById(R.id.fullfillment_totalfullfillmentvalue_edittext);
		mCurrentDateEditText = (EditText) findViewById(R.id.fullfillmentreport_date_edittext);
		mEditButton = (Button) findViewById(R.id.fullfillment_edit_btn);
		mSaveButton = (Button) findViewById(R.id.fullfillment_save_btn);
		mReportButton = (Button) findViewById(R.id.fullfillmentreport_report_btn);

		initDate();

		mReportButton.setOnClickListener(this);
		mEditButton.setOnClickListener(this);
		mSaveButton.setOnClickListener(this);
	}

	private void initDate()
	{
		final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener()
		{
			public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth)
			{
				// The picker's month is zero-based, as Android's DatePicker gives it, and is
				// handed to Validation.dateFormat unchanged.
				String date = Validation.dateFormat(month, dayOfMonth, year);

				mCurrentDateEditText.setText(date);
				// The stored date is read back from the field, so the URL date always matches what
				// the user sees.
				mCurrentDate = mCurrentDateEditText.getText().toString();
			}
		};

		mCurrentDateEditText.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// The picker always opens on today's date, not on a previously chosen one.
				new DatePickerDialog(mCtx, odsl, Calendar.getInstance().get(
						Calendar.YEAR), Calendar.getInstance().get(
						Calendar.MONTH), Calendar.getInstance().get(
						Calendar.DAY_OF_MONTH)).show();
			}
		});
	}

	public void fullfillmentDetails()
	{
		mConnectionDetector = new ConnectionDetector(mCtx);
		if (mConnectionDetector.isConnectingToInternet())
		{
			try
			{
				// Only spaces in the date are encoded; the user id is appended as-is.
				userUrl = Variables.main_url
						+ "send_fulfilment_details.php?userid=" + mUserId
						+ "&report_date=" + mCurrentDate.replace(" ", "%20");
				new FullFillMentAsyncTask().execute(userUrl);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			Toast.makeText(mCtx,
					getResources().getString(R.string.attendance_nointernet),
					Toast.LENGTH_LONG).show();
		}
	}

	private class FullFillMentAsyncTask extends
			AsyncTask<String, String, JSONObject>
	{
		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDialog = new ProgressDialog(mCtx);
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
			return jParser.getJSONFromUrl(userUrl);
		}

		@Override
		protected void onPostExecute(final JSONObject json)
		{

			// Dismissing first keeps the dialog from staying open if parsing throws.
			pDialog.dismiss();

			try
			{
				user = json.getJSONArray("result");
				// The list is rebuilt on every load, so earlier results are dropped.
				fullfillReportList = new ArrayList<FullFillMentReportModel>();
				if (user != null && !user.equals("") && !user.equals("null"))
				{
					for (int i = 0; i < user.length(); i++)
					{
						// A null entry resets the display to blank and zero values, shows a toast,
						// and continue skips the display step below.
						if (user.isNull(i))
						{
							mLocationTextView.setText("");
							mProductiveCallTextView.setText("0");
							mTotalNonProductiveCallTextView.setText("0");
							mTotalSaleTextView.setText("0");
							mTotalFullFillmentEditText.setText("0");
							Toast.makeText(mCtx, "No Data Found",
									Toast.LENGTH_SHORT).show();
							continue;
						}
						else
						{
							JSONObject c = user.getJSONObject(i);
							mFullFillmentModel = new FullFillMentReportModel();
							mId = c.getString("id");
							mTotalSale = c.getString("sale");
							mTotalProductive = c.getString("p");
							mLocation = c.getString("location");
							mTotalDispatchQty = c.getString("total_dispatch_qty");
							mTotalNonProductive = c.getString("n");

							mFullFillmentModel.setFullfillmentId(mId);
							mFullFillmentModel.setSale(mTotalSale);
							mFullFillmentModel
									.setTotalproductive(mTotalProductive);
							mFullFillmentModel.setLocation(mLocation);
							mFullFillmentModel
									.setTotaldispatchqty(mTotalDispatchQty);
							mFullFillmentModel
									.setTotalnonproductive(mTotalNonProductive);
							fullfillReportList.add(mFullFillmentModel);
						}
						// A non-null entry's values are shown. With several entries, the last
						// one read wins.
						mLocationTextView.setText(mLocation);
						mProductiveCallTextView.setText(mTotalProductive);
						mTotalNonProductiveCallTextView
								.setText(mTotalNonProductive);
						mTotalSaleTextView.setText(mTotalSale);
						mTotalFullFillmentEditText
								.setText(mTotalDispatchQty);						
					}
				}
				else
				{
					// Reached when the result array fails the check above; the display falls back
					// to blank and zero values.
					mLocationTextView.setText("");
					mProductiveCallTextView.setText("0");
					mTotalNonProductiveCallTextView.setText("0");
					mTotalSaleTextView.setText("0");
					mTotalFullFillmentEditText.setText("0");
					Toast.makeText(mCtx, "No Data Found", Toast.LENGTH_SHORT)
							.show();
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	public void saveFullfillment()
	{
		mConnectionDetector = new ConnectionDetector(mCtx);
		if (mConnectionDetector.isConnectingToInternet())
		{
			try
			{
				//get IMEI Number
				Util obj=new Util(mCtx);
				String imeiNumber=obj.imei();
				// The sale value is read from the text view, so it is whatever the last report
				// load displayed; the fulfillment value is whatever the user typed.
				String SaleValue = mTotalSaleTextView.getText().toString();
				String FullfillmentValue = mTotalFullFillmentEditText.getText()
						.toString();
				// Apart from spaces in the date, no value is URL-encoded, so characters such as &
				// typed into the fulfillment field go into the query unescaped.
				userUrl = Variables.main_url + "submit_fulfillment.php?imei="
						+imeiNumber
						+ "&report_date="
						+ mCurrentDate.replace(" ", "%20") 
						+ "&sale_value="
						+ SaleValue
						+ "&fulfillment_value=" 
						+ FullfillmentValue;
				new dispatchQtyTotalAsyncTask().execute(userUrl);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			Toast.makeText(mCtx,
					getResources().getString(R.string.attendance_nointernet),
					Toast.LENGTH_LONG).show();
		}
	}

	private class dispatchQtyTotalAsyncTask extends
			AsyncTask<String, String, JSONObject>
	{
		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDialog = new ProgressDialog(mCtx);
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
			return jParser.getJSONFromUrl(userUrl);
		}

		@Override
		protected void onPostExecute(final JSONObject json)
		{

			pDialog.dismiss();
			// The detail layout is shown as soon as a save reply arrives, before its status is
			// read.
			mDetailViewLinearLayout.setVisibility(View.VISIBLE);
			try
			{
				user = json.getJSONArray("result");

				if (user != null || (!user.equals("null")) || (!user.equals("")))
				{
					for (int i = 0; i < user.length(); i++)
					{
						JSONObject c = user.getJSONObject(i);
						String status = c.getString("status");
						// An empty status changes nothing on screen.
						if (status != null && !status.isEmpty())
						{
							if (status.equals("Y"))
							{
								// On success the field is locked, and fullfillmentDetails starts a
								// new request, so the field is then refilled with the server's
								// total_dispatch_qty.
								mTotalFullFillmentEditText.setEnabled(false);
								mTotalFullFillmentEditText.setFocusable(false);
								mTotalFullFillmentEditText
										.setFocusableInTouchMode(false);
								Toast.makeText(mCtx,
										"FullFillment Report Save Successfully",
										Toast.LENGTH_SHORT).show();
								fullfillmentDetails();
							}

							if (status.equals("N"))
							{
								// On failure the field is also locked, so the user must press Edit
								// again before retrying.
								mTotalFullFillmentEditText.setEnabled(false);
								mTotalFullFillmentEditText.setFocusable(false);
								mTotalFullFillmentEditText
										.setFocusableInTouchMode(false);
								Toast.makeText(mCtx,
										"FullFillment Report not saved",
										Toast.LENGTH_SHORT).show();
							}
						}

					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.fullfillment_edit_btn:
		{
			String SaleValue=mTotalSaleTextView.getText().toString();
			// The check compares strings, so a shown sale of "0" keeps the field locked while
			// "0.00" unlocks it.
			if(SaleValue!=null && !SaleValue.equals("") && !SaleValue.equals("0"))
			{
			mTotalFullFillmentEditText.setEnabled(true);
			mTotalFullFillmentEditText.setFocusable(true);
			mTotalFullFillmentEditText.setFocusableInTouchMode(true);
			}
			else
			{
				mTotalFullFillmentEditText.setEnabled(false);
				mTotalFullFillmentEditText.setFocusable(false);
				mTotalFullFillmentEditText.setFocusableInTouchMode(false);
			}
			break;
		}
		case R.id.fullfillment_save_btn:
		{
			// Same string test as Edit: saving is refused only for an empty or exactly "0" sale
			// text.
			if(mTotalSaleTextView.getText().toString() != null && !mTotalSaleTextView.getText().toString().equals("")
					&& !mTotalSaleTextView.getText().toString().equals("0"))
            {
            	saveFullfillment();
            }
            else
            {
            	Toast.makeText(mCtx, "Data not saved. Sales Value is zero or empty", Toast.LENGTH_SHORT).show();
            }
			break;
		}
		case R.id.fullfillmentreport_report_btn:
		{
			// Only the field's text is checked; a non-empty date lets fullfillmentDetails run.
			if (mCurrentDateEditText.getText().toString() != null
					&& !mCurrentDateEditText.getText().toString().isEmpty())
			{
				fullfillmentDetails();
			}
			else
			{
				Toast.makeText(mCtx,
						getResources().getString(R.string.attendance_date_alert),
						Toast.LENGTH_LONG).show();

			}

			break;
		}
		}
	}

	 @Override
	 public void onBackPressed()
	 {	
		 // Back goes explicitly to ReportActivity with a slide-out animation and finishes this
		 // screen, instead of returning to whatever came before.
		 startActivity(new Intent(mCtx, ReportActivity.class));
		 this.overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
		 FullFillMentReportActivity.this.finish();
	 }	
}
