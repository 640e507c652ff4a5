/*
 * Shows the reports menu. onCreate reads the signed-in person's role and city from the local
 * database and uses them to show or hide the daily-report buttons. It then wires each menu button
 * to open one report screen. Every handler except the retailer-activate one starts its screen with
 * a right-to-left slide and finishes this activity, so the menu does not stay on the back stack
 * behind the report. Role and city are read once per onCreate and only control visibility; the
 * click handlers never check them. Back press leads to DashActivity.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import pritalor.patanjali.Attendance_.AttendanceActivity;
import pritalor.patanjali.Attendance_.NoAttendanceActivity;
import pritalor.patanjali.BSUR.DistributorReport;
import pritalor.patanjali.DSR.Total_DSR;
import pritalor.patanjali.DailyReportingForOthers.NameActivity;
import pritalor.patanjali.DailyReportingOnline.DailyReportfromToDate;
import pritalor.patanjali.DamageReplace.DamageReplace_Report;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.JSROnline;
import pritalor.patanjali.JarReturnReportActivity;
import pritalor.patanjali.JuniorReport.JuniorSaleReport1;
import pritalor.patanjali.JuniorReport.JuniorSalesRetailerWiseActivity;
import pritalor.patanjali.MTPReport.MonthlymtpReport;
import pritalor.patanjali.NewReports.DistributorStockReport;
import pritalor.patanjali.NewReports.MTPViewReportActivity;
import pritalor.patanjali.NewReports.PrimarySaleReport;
import pritalor.patanjali.PvA.PlanVsActual;
import pritalor.patanjali.R;
import pritalor.patanjali.RetailerReport.Retailer_DateWise_Report;
import pritalor.patanjali.Retailerinformation.RetailerInformation;
import pritalor.patanjali.distributorsaleReport.DistWiseFromToReport;
import pritalor.patanjali.reports.wholesaleproduct.FromToReport12;

public class ReportActivity extends Activity {

	/**
	 * Most listeners below look their button up by id directly rather than through these fields;
	 * of this group only jear_return_report and retailerApprove are assigned in onCreate.
	 */
	Button jear_return_report,DistributorStockReport, PrimarySaleReport,
			attendance_approval,attendance_report,retailerApprove, mNewRetailerButton,report_mtp_view_report;

	/**
	 * The two daily report buttons whose visibility depends on both role and city.
	 */
	Button mDailyReportButton, mDailyReportOnlineForOthers;
	/**
	 * Role read from the database. It stays "" when the cursor is null or has no rows, and ""
	 * falls into the non-SR/DSM branch below.
	 */
	String personrolevar = "";
	Context mContext;
	DataBaseManipulate dm;
	/**
	 * City id read together with the role. It stays "" unless a row is found. For non-SR/DSM
	 * roles, any value other than "1", including "", hides the own daily report button.
	 */
	String cityid = "";
	TextView header_text;
	private Button btn_counter_sale_report;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		// The activity itself, kept so the anonymous listeners below can use it as the intent
		// source.
		mContext = this;
		header_text = (TextView)findViewById(R.id.header_text);
		header_text.setText("Reports");
		mDailyReportOnlineForOthers = (Button) findViewById(R.id.DailyReportOnlineForOthers);
		jear_return_report = (Button) findViewById(R.id.jear_return_report);
		mDailyReportButton = (Button) findViewById(R.id.DailyReportOnline12);
		retailerApprove = (Button) findViewById(R.id.retailer_activate);
		// The database helper must exist before the role query just below.
		dm = new DataBaseManipulate(mContext);

		// The loop reads every row but overwrites both fields each time, so with several rows the
		// last one wins. The cursor is closed once reading is done.
		Cursor prole = dm.getPersonRole();
		if (prole != null) {
			if (prole.getCount() > 0) {
				while (prole.moveToNext()) {
					personrolevar = prole.getString(prole
							.getColumnIndex("personrole"));
					cityid = prole.getString(prole
							.getColumnIndex("person_cityid"));
				}
			}
			prole.close();
		}

		// SR or DSM, in any letter case, hides both daily report buttons. Any other role shows
		// exactly one of them, chosen by city: cityid "1" shows DailyReportOnline12 and hides
		// DailyReportOnlineForOthers, while "7" or "" does the reverse.
		if (personrolevar.equalsIgnoreCase("SR")
				|| personrolevar.equalsIgnoreCase("DSM")) {
			mDailyReportButton.setVisibility(View.GONE);
			mDailyReportOnlineForOthers.setVisibility(View.GONE);
			Log.e("ReportActivity", "I AM ASM");
		} else {
			// These VISIBLE settings are always overwritten by the city check just below, so they
			// only set a starting state.
			mDailyReportButton.setVisibility(View.VISIBLE);
			mDailyReportOnlineForOthers.setVisibility(View.VISIBLE);
			if(!cityid.equalsIgnoreCase("1")) {
				mDailyReportButton.setVisibility(View.GONE);
				mDailyReportOnlineForOthers.setVisibility(View.VISIBLE);
				Log.e("ReportActivity", "I AM ASM");
			}else{
				mDailyReportButton.setVisibility(View.VISIBLE);
				mDailyReportOnlineForOthers.setVisibility(View.GONE);
			}
			Log.e("ReportActivity", "I AM NOT ASM");
		}

		// Both branches hide the retailer-activate button, so it starts hidden for every role.
		if (personrolevar.equalsIgnoreCase("DSM")
				|| personrolevar.equalsIgnoreCase("SR")) {
			retailerApprove.setVisibility(View.GONE);
			Log.e("ReportActivity", "I AM SR/DSM");
		} else {
			retailerApprove.setVisibility(View.GONE);
			Log.e("ReportActivity", "I AM NOT SR/DSM");
		}
		// Each handler below builds an explicit intent to one report activity and plays the slide
		// transition. It then calls finish, so backing out of the report does not find this menu
		// underneath.
		findViewById(R.id.report_mtp_view_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(mContext,
								MTPViewReportActivity.class);
						startActivity(i);
						// The transition is set right after startActivity so that it applies to
						// that launch.
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}

				});

		// Intent takes a Class, so DistributorStockReport.class names the imported activity type,
		// not the Button field of the same name.
		findViewById(R.id.DistributorStockReport).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(mContext,
								DistributorStockReport.class);
						startActivity(i);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.PrimarySaleReport).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// As above, PrimarySaleReport.class is the imported activity class, not
						// the Button field sharing its name.
						Intent i = new Intent(mContext, PrimarySaleReport.class);
						startActivity(i);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_attendence_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(mContext, AttendanceActivity.class);
						startActivity(i);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.no_attendence)
		.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(mContext,
						NoAttendanceActivity.class);
				startActivity(i);
				overridePendingTransition(
						R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				finish();
			}
		});

		// This is the same view already held in the jear_return_report field.
		findViewById(R.id.jear_return_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(mContext, JarReturnReportActivity.class);
						startActivity(i);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		// The same view as mDailyReportOnlineForOthers, so it can only be tapped when the city
		// rule above left it visible, i.e. for non-SR/DSM roles whose cityid is not "1".
		findViewById(R.id.DailyReportOnlineForOthers).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(mContext, NameActivity.class);
						startActivity(i);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_daily_sales_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext, Total_DSR.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_planned_actual).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext, PlanVsActual.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_mtp_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext,
								MonthlymtpReport.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_damage_replace_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext,
								DamageReplace_Report.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_balance_stock_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext,
								DistributorReport.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.wholesaleproduct).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(mContext, FromToReport12.class);

						startActivity(i);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.order_tracking_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(mContext, DistributorOrderReport.class);

						startActivity(i);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_retailer_info_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(mContext,
								RetailerInformation.class);
						startActivity(i);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_retailer_wise_sale_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent i = new Intent(mContext, Retailer_DateWise_Report.class);
						startActivity(i);
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_junior_sales_report).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						startActivity(new Intent(mContext, JuniorSaleReport1.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_junior_sales_report_online)
		.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, JSROnline.class));
				overridePendingTransition(
						R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				finish();
			}
		});

		findViewById(R.id.btn_counter_sale_report)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext,
								CounterSaleReportActivity.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});


		findViewById(R.id.report_juniorsale_retailerwise)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext,
								JuniorSalesRetailerWiseActivity.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_fullfillment)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext,
								FullFillMentReportActivity2.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		findViewById(R.id.report_detailwise_fullfillment)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext,
								DetailFullFillmentActivity.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});


		findViewById(R.id.DistributorSaleReport)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext,DistWiseFromToReport.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});
		// The same view as mDailyReportButton, so it is reachable only for non-SR/DSM roles with
		// cityid "1".
		findViewById(R.id.DailyReportOnline12)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext,DailyReportfromToDate.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});
		findViewById(R.id.leave_approval)
		.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext,LeaveApprovalActivity.class));
				overridePendingTransition(
						R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
				finish();
			}
		});

		findViewById(R.id.leave_approval_report)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext,
								LeaveApprovalReportActivity.class));
						overridePendingTransition(
								R.anim.animation_enter_from_right,
								R.anim.animation_leave_out_to_left);
						finish();
					}
				});

		// Unlike the other handlers this one does not call finish, so RetailerActivate opens on
		// top of this menu and back returns here.
		findViewById(R.id.retailer_activate)
		.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext,
						RetailerActivate.class));
				overridePendingTransition(
						R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
			}
		});
	}

	/**
	 * super.onBackPressed already finishes this activity. DashActivity is then started explicitly,
	 * so back lands on the dashboard with the exit animation whatever lies beneath this screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startActivity(new Intent(mContext,DashActivity.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}

}
