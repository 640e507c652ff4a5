/*
 * Collects a monthly meeting report on one Android screen and saves it as one row in the local
 * monthly_journey_cycle_meet table each time submit is pressed. onCreate must call initdata first,
 * because it binds the views and creates the context and database helper that every later step
 * uses. onCreate then fills the distributor and super stockist spinners from database cursors and
 * wires the radio groups, the percentage watchers and two selection spinners. The topic spinner
 * either shows one of three sections or opens a text or checkbox dialog, and each answer goes into
 * a shared field or an on-screen EditText. Submit reads those fields and views back, inserts the
 * row, flags sync status and moves on to DailyReportingOthers.
 */
package pritalor.patanjali.DailyReporting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.model.DistributorMod;

/**
 * All form state lives in instance fields shared by the anonymous listeners registered in onCreate
 * and by the dialog helpers, so whatever a dialog or listener wrote last is what submit reads.
 */
public class MonthlyJourneyCycleMeet extends Activity {
	/**
	 * spinner picks the report topic and meetSpinner the meeting place; distributor and
	 * superstokiest are filled from database cursors that their adapters keep open until
	 * onDestroy.
	 */
	private Spinner spinner, meetSpinner,distributor,superstokiest;
	private Context context;
	private DataBaseManipulate dm;
	/**
	 * One builder shared by openEdittext and chackingDistributors, so each call overwrites the
	 * message, view and buttons left by the previous one, while settings it does not reset carry
	 * over.
	 */
	AlertDialog.Builder alert;
	/**
	 * ll2 is the meeting place section, t1 the individual productivity table and t2 the new outlet
	 * table; each non-prompt topic in the spinner leaves at most one of them visible.
	 */
	LinearLayout ll2;
	TableLayout t1,t2;
	RadioButton  mDoneRadioButton,mPendingRadioButton;
	Button submit;
	/**
	 * Each numbered field forms a triple with the productive and productivity field of the same
	 * number: made and productive are typed, and productivity is filled in by the watchers as a
	 * percentage.
	 */
	EditText callMadeIndividual1,callMadeIndividual2,callMadeIndividual3;
	EditText callMadeProductive1,callMadeProductive2,callMadeProductive3;
	EditText callMadeProductivity1,callMadeProductivity2,callMadeProductivity3;
	EditText  newOutletMadeProductivity1,newOutletMadeProductivity2,newOutletMadeProductivity3;
	EditText  newOutletMadeProductive1,newOutletMadeProductive2,newOutletMadeProductive3;
	EditText   newOutletMade1,newOutletMade2,newOutletMade3;
	EditText mLastMonthanalysisEditText,mGolyEditText,mFocusProductEditText,mCommitMentEditText;
	EditText NameSEIndividual,NameSOIndividual,NameSPIndividual;
	EditText NameSEOutlet,NameSOOutlet,NameSPOutlet;
	EditText mCategoryTeamWiseEditText;
	EditText seNo,soNo,spNo;
	RadioGroup mCategoryRadioGroup;
	private RadioGroup mCategoryRadioGroupNew;
	int u_code,s_code,d_code;
	ArrayList<DistributorMod> arrdistribMod,arrsuperstokiestMod,arruserMod;
	List<String> allItems = new ArrayList<String>();
	List<String> meetList = new ArrayList<String>();
	/**
	 * Labels for the checkbox dialog, matching the radio button texts; selectedReceivers holds the
	 * ticked labels and outlives each dialog, so a later dialog opens with the same boxes ticked.
	 */
	protected CharSequence[] receivers = { "Done", "Pending" };
	protected ArrayList<CharSequence> selectedReceivers = new ArrayList<CharSequence>();
	/**
	 * checkdisBill1 is written by both radio groups and by the checkbox dialog, and submit saves
	 * whichever wrote last as category_check. MeetConduct holds the place saved as
	 * meet_conduct_at, either a spinner label or the text typed for Any Other Place.
	 */
	String CategoryWiseIndividual="",LastMonthAnalysis="",GOLY="",LastMontAnalysisRemark="",checkdisBill1="",checkdisBill2="",OtherRemark="",productNameSKU="",workingStatusName="",text1="",text2="",text3="",MeetConduct="";
	/**
	 * Done or Pending from the second radio group, saved as category_individual; it stays null
	 * until that group is checked.
	 */
	private String statusNew;
	/**
	 * Read from preferences in onCreate and stored with every row this screen saves.
	 */
	String routine_id = "";



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.monthly_journey);
		TextView txtHead = (TextView) findViewById(R.id.header_text);
		txtHead.setText("Monthly Journey Cycle Meet");
		// Must run first, because it sets context and dm and binds the views that later lines
		// dereference, including the preference read on the next line.
		initdata();
		routine_id = Constants.getPrefrence(context, "routine_id");

		mLastMonthanalysisEditText = (EditText) findViewById(R.id.lastmonth_salesanalysis);
		mGolyEditText = (EditText) findViewById(R.id.goly);
		mFocusProductEditText = (EditText) findViewById(R.id.focus_products_sku_shortlisted);
		mCategoryRadioGroup = (RadioGroup) findViewById(R.id.radio_gp_routinevisit_correct_price1);
		mCategoryRadioGroupNew = (RadioGroup) findViewById(R.id.radio_gp_categorywisesales_individual);
		mDoneRadioButton = (RadioButton) findViewById(R.id.routine_visit_correct_done1);
		mPendingRadioButton = (RadioButton) findViewById(R.id.routine_visit_correct_pending);

		mCommitMentEditText = (EditText) findViewById(R.id.commitment);

		// When rows exist, each loader leaves its cursor open inside a spinner adapter, and
		// onDestroy closes it.
		getDistributorData();
		getSuperStokiest("");
		// Picking Done or Pending makes the matching radio button visible and records the label in
		// checkdisBill1.
		mCategoryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// checkedId is the id of the button just checked, so its text is the label from
				// the layout; the checks below depend on that text being exactly Done or Pending.
				RadioButton radioSexButton = (RadioButton) findViewById(checkedId);
				checkdisBill1 = radioSexButton.getText().toString();

				if (checkdisBill1.equals("Done")) {
					mDoneRadioButton.setVisibility(View.VISIBLE);
				}

				if (checkdisBill1.equals("Pending")) {
					mPendingRadioButton.setVisibility(View.VISIBLE);
				}

			}
		});

		// Same label capture as the first group, but the label also goes into statusNew; any other
		// text leaves statusNew unchanged.
		mCategoryRadioGroupNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton radioSexButton = (RadioButton) findViewById(checkedId);
				checkdisBill1 = radioSexButton.getText().toString();

				if (checkdisBill1.equals("Done")) {
					statusNew="Done";
				}

				if (checkdisBill1.equals("Pending")) {
					statusNew="Pending";
				}

			}
		});


		// productivity = productive count as a percentage of the count made
		callMadeProductive1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {


			}

			// Recomputes the row 1 call percentage after every edit of the productive count.
			// Example: 8 calls made and 6 productive give 100*6/8 = 75, shown as 75%; 3 made and 2
			// productive give 66.666..., which prints as 66.67%.
			@Override
			public void afterTextChanged(Editable editable) {
				String toCalculate = editable.toString();
				// Runs only when both the productive count and the calls made are non-empty, and
				// calls made is not zero.
				if(!callMadeProductive1.getText().toString().equals("") && callMadeProductive1!=null && !callMadeIndividual1.getText().toString().equals("") && Double.parseDouble(callMadeIndividual1.getText().toString()) != 0)
				{
					// Calls made is the divisor; the guard has already ruled out empty text and
					// zero.
					double d2 = Double.parseDouble(callMadeIndividual1.getText().toString());
					double answer = 100*Double.parseDouble(callMadeProductive1.getText().toString())/d2;
					// The ##.## pattern keeps at most two decimals and drops trailing zeros, so
					// 50.0 prints as 50.
					DecimalFormat df = new DecimalFormat("##.##");
					callMadeProductivity1.setText(df.format(answer)+"%");

					// Clears the percentage when Delete is pressed while either input is empty;
					// returning false lets the key still reach the field. setOnKeyListener
					// replaces any listener set by an earlier valid computation.
					callMadeProductive1.setOnKeyListener(new View.OnKeyListener() {

						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_DEL && (callMadeProductive1.getText().length() == 0 || callMadeIndividual1.getText().length() == 0)) {
								callMadeProductivity1.setText("");
							}
							return false;
						}

					});

				}
				else
				{
					// Also reached when the productive field itself is emptied, so clearing it
					// shows this message and blanks the percentage.
					Toast.makeText(context, "Please fill No. of call Made first", Toast.LENGTH_LONG).show();
					callMadeProductivity1.setText("");
				}
			}
		});

		// Row 2 of the call table, with the same rule as row 1 applied to the row 2 fields.
		callMadeProductive2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {


			}

			@Override
			public void afterTextChanged(Editable editable) {
				String toCalculate = editable.toString();
				if(!callMadeProductive2.getText().toString().equals("") && callMadeProductive2!=null && !callMadeIndividual2.getText().toString().equals("") && Double.parseDouble(callMadeIndividual2.getText().toString()) != 0)
				{
					double d2 = Double.parseDouble(callMadeIndividual2.getText().toString());
					double answer = 100*Double.parseDouble(callMadeProductive2.getText().toString())/d2;
					DecimalFormat df = new DecimalFormat("##.##");
					callMadeProductivity2.setText(df.format(answer)+"%");

					callMadeProductive2.setOnKeyListener(new View.OnKeyListener() {

						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_DEL && (callMadeProductive2.getText().length() == 0 || callMadeIndividual2.getText().length() == 0)) {
								callMadeProductivity2.setText("");
							}
							return false;
						}

					});
				}
				else
				{
					Toast.makeText(context, "Please fill No. of call Made first", Toast.LENGTH_LONG).show();
					callMadeProductivity2.setText("");
				}
			}
		});


		// Row 3 of the call table, with the same rule applied to the row 3 fields.
		callMadeProductive3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {


			}

			@Override
			public void afterTextChanged(Editable editable) {
				String toCalculate = editable.toString();
				if(!callMadeProductive3.getText().toString().equals("") && callMadeProductive3!=null && !callMadeIndividual3.getText().toString().equals("") && Double.parseDouble(callMadeIndividual3.getText().toString()) != 0)
				{
					double d2 = Double.parseDouble(callMadeIndividual3.getText().toString());
					double answer = 100*Double.parseDouble(callMadeProductive3.getText().toString())/d2;
					DecimalFormat df = new DecimalFormat("##.##");
					callMadeProductivity3.setText(df.format(answer)+"%");

					callMadeProductive3.setOnKeyListener(new View.OnKeyListener() {

						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_DEL && (callMadeProductive3.getText().length() == 0 || callMadeIndividual3.getText().length() == 0)) {
								callMadeProductivity3.setText("");
							}
							return false;
						}
					});
				}
				else
				{
					Toast.makeText(context, "Please fill No. of call Made first", Toast.LENGTH_LONG).show();
					callMadeProductivity3.setText("");
				}
			}
		});

		// New outlet rows use the same rule: productive outlets divided by outlets made, times
		// 100. Example: 4 made and 1 productive give 25%.
		newOutletMadeProductive1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {


			}

			@Override
			public void afterTextChanged(Editable editable) {
				String toCalculate = editable.toString();
				// Outlets made must be non-empty and non-zero before dividing; otherwise the else
				// branch warns and blanks the result.
				if(!newOutletMadeProductive1.getText().toString().equals("") && newOutletMadeProductive1!=null && !newOutletMade1.getText().toString().equals("") && Double.parseDouble(newOutletMade1.getText().toString()) != 0)
				{
					double d2 = Double.parseDouble(newOutletMade1.getText().toString());
					double answer = 100*Double.parseDouble(newOutletMadeProductive1.getText().toString())/d2;
					DecimalFormat df = new DecimalFormat("##.##");
					newOutletMadeProductivity1.setText(df.format(answer)+"%");

					newOutletMadeProductive1.setOnKeyListener(new View.OnKeyListener() {

						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_DEL && (newOutletMadeProductive1.getText().length() == 0 || newOutletMade1.getText().length() == 0)) {
								newOutletMadeProductivity1.setText("");
							}
							return false;
						}
					});
				}
				else
				{
					// Also shown when the productive outlet field is emptied, together with
					// clearing the percentage.
					Toast.makeText(context, "Please fill No. of outlet Made first", Toast.LENGTH_LONG).show();
					newOutletMadeProductivity1.setText("");
				}
			}
		});

		// Row 2 of the outlet table, same rule as row 1.
		newOutletMadeProductive2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {


			}

			@Override
			public void afterTextChanged(Editable editable) {
				String toCalculate = editable.toString();
				if(!newOutletMadeProductive2.getText().toString().equals("") && newOutletMadeProductive2!=null && !newOutletMade2.getText().toString().equals("") && Double.parseDouble(newOutletMade2.getText().toString()) != 0)
				{
					double d2 = Double.parseDouble(newOutletMade2.getText().toString());
					double answer = 100*Double.parseDouble(newOutletMadeProductive2.getText().toString())/d2;
					DecimalFormat df = new DecimalFormat("##.##");
					newOutletMadeProductivity2.setText(df.format(answer)+"%");

					newOutletMadeProductive2.setOnKeyListener(new View.OnKeyListener() {

						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_DEL && (newOutletMadeProductive2.getText().length() == 0 || newOutletMade2.getText().length() == 0)) {
								newOutletMadeProductivity2.setText("");
							}
							return false;
						}

					});
				}
				else
				{
					Toast.makeText(context, "Please fill No. of outlet Made first", Toast.LENGTH_LONG).show();
					newOutletMadeProductivity2.setText("");
				}
			}
		});


		// Row 3 of the outlet table, same rule as row 1.
		newOutletMadeProductive3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {


			}

			@Override
			public void afterTextChanged(Editable editable) {
				String toCalculate = editable.toString();
				if(!newOutletMadeProductive3.getText().toString().equals("") && newOutletMadeProductive3!=null && !newOutletMade3.getText().toString().equals("") && Double.parseDouble(newOutletMade3.getText().toString()) != 0)
				{
					double d2 = Double.parseDouble(newOutletMade3.getText().toString());
					double answer = 100*Double.parseDouble(newOutletMadeProductive3.getText().toString())/d2;
					DecimalFormat df = new DecimalFormat("##.##");
					newOutletMadeProductivity3.setText(df.format(answer)+"%");

					newOutletMadeProductive3.setOnKeyListener(new View.OnKeyListener() {

						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_DEL && (newOutletMadeProductive3.getText().length() == 0 || newOutletMade3.getText().length() == 0)) {
								newOutletMadeProductivity3.setText("");
							}
							return false;
						}
					});
				}
				else
				{
					Toast.makeText(context, "Please fill No. of outlet Made first", Toast.LENGTH_LONG).show();
					newOutletMadeProductivity3.setText("");
				}
			}
		});

		// These handle the other direction: editing a made count recomputes the percentage from
		// the productive count already entered. They must come after initdata, which binds all six
		// triples.
		recalcOnMadeChange(callMadeIndividual1, callMadeProductive1, callMadeProductivity1);
		recalcOnMadeChange(callMadeIndividual2, callMadeProductive2, callMadeProductivity2);
		recalcOnMadeChange(callMadeIndividual3, callMadeProductive3, callMadeProductivity3);
		recalcOnMadeChange(newOutletMade1, newOutletMadeProductive1, newOutletMadeProductivity1);
		recalcOnMadeChange(newOutletMade2, newOutletMadeProductive2, newOutletMadeProductivity2);
		recalcOnMadeChange(newOutletMade3, newOutletMadeProductive3, newOutletMadeProductivity3);

		// The order matters, because the listener looks up the chosen label by its position in
		// this list.
		meetList.add("Super Stokiest Points");
		meetList.add("Company Office");
		meetList.add("Any Other Place");
		// The adapter reads meetList itself, so the three labels are added before it is attached.
		final ArrayAdapter meetSpinnerAdapter = new ArrayAdapter(this, R.layout.spinner_item, meetList);
		meetSpinner.setAdapter(meetSpinnerAdapter);
		meetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				String m = meetList.get(i);
				// The label is stored first, so the two fixed places are saved as their labels;
				// for Any Other Place the label is replaced only when the dialog's Ok is pressed.
				MeetConduct = m;
				// Only the free-text option prompts; openEdittext puts its text in MeetConduct in
				// place of the label.
				if(m.equals("Any Other Place"))
				{
					openEdittext("Any Other Place");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		// Positions in this list are the case numbers in the switch below. Index 0 is a prompt
		// that falls to the default branch, so the selection a Spinner reports when it is first
		// shown opens no dialog.
		allItems.add("Please Select Option");
		allItems.add("Meeting Conducted At");
		allItems.add("Category Wise,Division Wise Primary & Secondary Sales Target Bifurcation Individual & Team Wise");
		allItems.add("Category Wise,Division Wise Primary & Secondary Sales Target Bifurcation Distributor wise,Super Stokiest Wise & Area /State Wise");
		allItems.add("Weekly Primary Sales Target (Distributor Wise,Super Stokiest Wise & Individual Wise & For Area/State");
		allItems.add("Last Month's Sales Analysis");
		allItems.add("Category Wise GOLY(Growth Over Last Year) & Business Contribution");
		allItems.add("Individual Productivity Performance");
		allItems.add("Number of New Outlets added During the week");
		allItems.add("Focus Product/SKU shortlisted for the month");
		allItems.add("Commitment on month & Qtr Plan Division Wise From the Team Individually");
		final ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item, allItems);
		spinner.setAdapter(arrayAdapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				Log.e("position here", i+"");
				switch (i) {
					// Meeting place: only the meet section is shown, and the place itself is
					// chosen in meetSpinner.
					case 1:
						ll2.setVisibility(View.VISIBLE);
						t2.setVisibility(View.GONE);
						t1.setVisibility(View.GONE);
						break;
					// Cases 2, 4, 5, 6, 9 and 10 hide all three sections and prompt for free text;
					// the prompt must equal a branch label in openEdittext for the typed text to
					// be kept anywhere.
					case 2:
						ll2.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t1.setVisibility(View.GONE);
						openEdittext("Category Wise,Division Wise Primary & Secondary Sales Target Bifurcation Individual & Team Wise");
						break;
					// Opens the Done/Pending checkbox dialog, whose OK writes the first ticked
					// label into checkdisBill1.
					case 3:
						ll2.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t1.setVisibility(View.GONE);
						dialogForCkeckBoxes("Category Wise,Division Wise Primary & Secondary Sales Target Bifurcation Distributor wise,Super Stokiest Wise & Area /State Wise");
						break;
					case 4:
						ll2.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t1.setVisibility(View.GONE);
						openEdittext("Weekly Primary Sales Target (Distributor Wise,Super Stokiest Wise & Individual Wise & For Area/State");
						break;
					case 5:
						ll2.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t1.setVisibility(View.GONE);
						openEdittext("Last Month's Sales Analysis");
						break;
					case 6:
						ll2.setVisibility(View.GONE);
						t1.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						openEdittext("Category Wise GOLY(Growth Over Last Year) & Business Contribution");
						break;
					// Shows only the individual productivity table.
					case 7:
						ll2.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t1.setVisibility(View.VISIBLE);
						break;
					// Shows only the new outlet table.
					case 8:
						ll2.setVisibility(View.GONE);
						t2.setVisibility(View.VISIBLE);
						t1.setVisibility(View.GONE);
						break;
					case 9:
						openEdittext("Focus Product/SKU shortlisted for the month");
						ll2.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t1.setVisibility(View.GONE);
						break;
					case 10:
						openEdittext("Commitment on month & Qtr Plan Division Wise From the Team Individually");
						ll2.setVisibility(View.GONE);
						t2.setVisibility(View.GONE);
						t1.setVisibility(View.GONE);
						break;

					// Index 0 leaves whatever sections were visible before.
					default:

						break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});


		// Every value is read when the button is clicked, so edits made after a dialog or watcher
		// update are what get saved.
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContentValues initialValues = new ContentValues();
				// Date, time and order id come from the Validation helpers, taken once per click.
				String date = Validation.getDate();
				String time = Validation.getTime();
				String orderId = Validation.orderId();

				// Snapshot of shared fields set by listeners and dialogs; statusNew may be null
				// and checkdisBill1 empty if the user never touched them.
				String meetConduct=MeetConduct;
				String categoryIndiviual=statusNew;
				String checkCategoryIndividual=checkdisBill1;
				String lastMonthAnalysis=mLastMonthanalysisEditText.getText().toString();
				String goly=mGolyEditText.getText().toString();
				String focusProduct=mFocusProductEditText.getText().toString();
				String commitment=mCommitMentEditText.getText().toString();

				String nameSEindividual=NameSEIndividual.getText().toString();
				String nameSOindividual=NameSOIndividual.getText().toString();
				String nameSpindividual=NameSPIndividual.getText().toString();
				String nameSE=NameSEOutlet.getText().toString();
				String nameSO=NameSOOutlet.getText().toString();
				String nameSP=NameSPOutlet.getText().toString();

				String callMadeIndividualItem1=callMadeIndividual1.getText().toString();
				String callMadeIndividualItem2=callMadeIndividual2.getText().toString();
				String callMadeIndividualItem3=callMadeIndividual3.getText().toString();
				String callProductiveItem1=callMadeProductive1.getText().toString();
				String callProductiveItem2=callMadeProductive2.getText().toString();
				String callProductiveItem3=callMadeProductive3.getText().toString();

				// Percentages are saved as the shown text including the % sign, e.g. 75%, or as
				// empty text when no valid ratio was computed.
				String callProductivityItem1=callMadeProductivity1.getText().toString();
				String callProductivityItem2=callMadeProductivity2.getText().toString();
				String callProductivityItem3=callMadeProductivity3.getText().toString();

				String newOutletMadeItem1=newOutletMade1.getText().toString();
				String newOutletMadeItem2=newOutletMade2.getText().toString();
				String newOutletMadeItem3=newOutletMade3.getText().toString();
				String newOutletProductiveItem1=newOutletMadeProductive1.getText().toString();
				String newOutletProductiveItem2=newOutletMadeProductive2.getText().toString();
				String newOutletProductiveItem3=newOutletMadeProductive3.getText().toString();
				String newOutletProductivityItem1=newOutletMadeProductivity1.getText().toString();
				String newOutletProductivityItem2=newOutletMadeProductivity2.getText().toString();
				String newOutletProductivityItem3=newOutletMadeProductivity3.getText().toString();

				initialValues.clear();
				// Keys must match the column names of monthly_journey_cycle_meet; every value,
				// counts included, is put as a string.
				initialValues.put("meet_conduct_at",meetConduct);
				initialValues.put("category_individual",categoryIndiviual);
				initialValues.put("category_check",checkCategoryIndividual);
				initialValues.put("last_month_analysis",lastMonthAnalysis);
				initialValues.put("goly",goly);
				initialValues.put("date", date);
				initialValues.put("comi",commitment);
				initialValues.put("time",time);
				initialValues.put("orderid", orderId);
				initialValues.put("routine_id", routine_id);
				initialValues.put("focus_product",focusProduct);

				initialValues.put("se_name_individual",nameSEindividual);
				initialValues.put("so_name_individual",nameSOindividual);
				initialValues.put("sp_name_individual",nameSpindividual);
				initialValues.put("se_name_outlet",nameSE);
				initialValues.put("so_name_outlet",nameSO);
				initialValues.put("sp_name_outlet",nameSP);
				initialValues.put("call_made_individual1",callMadeIndividualItem1);
				initialValues.put("call_made_individual2",callMadeIndividualItem2);
				initialValues.put("call_made_individual3",callMadeIndividualItem3);
				initialValues.put("call_made_productive1",callProductiveItem1);
				initialValues.put("call_made_productive2",callProductiveItem2);
				initialValues.put("call_made_productive3",callProductiveItem3);
				initialValues.put("call_made_productivity1",callProductivityItem1);
				initialValues.put("call_made_productivity2",callProductivityItem2);
				initialValues.put("call_made_productivity3",callProductivityItem3);
				initialValues.put("new_outlet_made1",newOutletMadeItem1);
				initialValues.put("new_outlet_made2",newOutletMadeItem2);
				initialValues.put("new_outlet_made3",newOutletMadeItem3);
				initialValues.put("new_outlet_made_productive1",newOutletProductiveItem1);
				initialValues.put("new_outlet_made_productive2",newOutletProductiveItem2);
				initialValues.put("new_outlet_made_productive3",newOutletProductiveItem3);
				initialValues.put("new_outlet_made_productivity1",newOutletProductivityItem1);
				initialValues.put("new_outlet_made_productivity2",newOutletProductivityItem2);
				initialValues.put("new_outlet_made_productivity3",newOutletProductivityItem3);

				// The result is treated as a row id: a value above zero means the insert
				// succeeded.
				long i=dm.InsertData("monthly_journey_cycle_meet", initialValues,
						"id");
				if (i > 0) {
					// Called only after a successful insert, so sync status is flagged only when a
					// row was written.
					dm.insertstatusofdailyreportingsyncdata();
					Toast.makeText(context, "Data Saved Successfully",
							Toast.LENGTH_LONG).show();
					Intent intent = new Intent(context,
							DailyReportingOthers.class);
					// This activity is not finished here, so it stays below DailyReportingOthers
					// on the back stack.
					startActivity(intent);
				} else {
					Toast.makeText(context, "Data Not Saved",
							Toast.LENGTH_LONG).show();
				}


			}
		});

	}

	/**
	 * Binds every view and creates the context and database helper; onCreate relies on this
	 * running before any listener is added or the database is read.
	 */
	private void initdata() {
		context = MonthlyJourneyCycleMeet.this;
		dm = new DataBaseManipulate(context);
		spinner = (Spinner) findViewById(R.id.job_fnctn);
		alert = new AlertDialog.Builder(this);
		ll2=(LinearLayout) findViewById(R.id.meet_Conduct);
		distributor = (Spinner) findViewById(R.id.sp_distributorName_spin);
		superstokiest = (Spinner) findViewById(R.id.super_stockiest_name_spin);
		// Created empty here; each loader clears its list before refilling it.
		arrdistribMod = new ArrayList<DistributorMod>();
		arrsuperstokiestMod = new ArrayList<DistributorMod>();

		meetSpinner=(Spinner)findViewById(R.id.meeting_conducted);
		t1=(TableLayout) findViewById(R.id.individual_layout);
		t2=(TableLayout) findViewById(R.id.newOutlet_layout);
		submit=(Button) findViewById(R.id.submit_btn);

		NameSEIndividual=(EditText)findViewById(R.id.name_se_individual);
		NameSOIndividual=(EditText)findViewById(R.id.name_so_individual);
		NameSPIndividual=(EditText)findViewById(R.id.name_sp_individual);

		NameSEOutlet=(EditText)findViewById(R.id.name_se_outlet);
		NameSOOutlet=(EditText)findViewById(R.id.name_so_outlet);
		NameSPOutlet=(EditText)findViewById(R.id.name_sp_outlet);


		callMadeIndividual1=(EditText)findViewById(R.id.call1_individual);
		callMadeIndividual2=(EditText)findViewById(R.id.call2_individual);
		callMadeIndividual3=(EditText)findViewById(R.id.call3_individual);


		callMadeProductive1=(EditText)findViewById(R.id.productive1_individual);
		callMadeProductive2=(EditText)findViewById(R.id.productive2_individual);
		callMadeProductive3=(EditText)findViewById(R.id.productive3_individual);

		callMadeProductivity1=(EditText)findViewById(R.id.productivity1_individual);
		callMadeProductivity2=(EditText)findViewById(R.id.productivity2_individual);
		callMadeProductivity3=(EditText)findViewById(R.id.productivity3_individual);

		newOutletMade1=(EditText)findViewById(R.id.outlet1_outlet);
		newOutletMade2=(EditText)findViewById(R.id.outlet2_outlet);
		newOutletMade3=(EditText)findViewById(R.id.outlet3_outlet);

		newOutletMadeProductive1=(EditText)findViewById(R.id.productive1_outlet);
		newOutletMadeProductive2=(EditText)findViewById(R.id.productive2_outlet);
		newOutletMadeProductive3=(EditText)findViewById(R.id.productive3_outlet);

		newOutletMadeProductivity1=(EditText)findViewById(R.id.productivity1_outlet);
		newOutletMadeProductivity2=(EditText)findViewById(R.id.productivity2_outlet);
		newOutletMadeProductivity3=(EditText)findViewById(R.id.productivity3_outlet);

		seNo=(EditText)findViewById(R.id.number_of_se);
		soNo=(EditText)findViewById(R.id.number_of_so);
		spNo=(EditText)findViewById(R.id.no_of_sp);


	}

	/**
	 * Reads every dealer row into arrdistribMod, then hands the same cursor to the spinner
	 * adapter, which shows DealerName in txtDeptName; only the first from column is bound because
	 * there is one target view. The adapter requires the _id column. With no rows the cursor is
	 * closed at once and the spinner gets no adapter.
	 */
	private void getDistributorData(){
		Cursor c=dm.getAllDealers();
		arrdistribMod.clear();
		if (c != null && c.getCount() > 0) {
			// The loop leaves the cursor past the last row; the adapter moves it to each position
			// itself when drawing rows.
			while(c.moveToNext()){
				String id = c.getString(c.getColumnIndex("_id"));
				String dealer = c.getString(c.getColumnIndex("DealerName"));
				DistributorMod dis = new DistributorMod(id, dealer);
				arrdistribMod.add(dis);
			}
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(
					this, R.layout.deptspinnerrow, c,
					new String[] { "DealerName", "_id" },
					new int[] { R.id.txtDeptName }, 0);
			distributor.setAdapter(adapter);
		} else if (c != null) {
			c.close();
		}}

	/**
	 * Same pattern as getDistributorData, for super stockist rows shown by their ss_name column.
	 */
	private void getSuperStokiest(String dealer_id) {
		Cursor c = dm.getAllDealers_ss();
		arrsuperstokiestMod.clear();
		if (c != null && c.getCount() > 0) {
			while (c.moveToNext()) {
				String id = c.getString(c
						.getColumnIndex("_id"));
				String ss_name = c.getString(c
						.getColumnIndex("ss_name"));
				DistributorMod ss = new DistributorMod(id, ss_name);
				arrsuperstokiestMod.add(ss);
			}
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
					R.layout.deptspinnerrow, c, new String[] {
					"ss_name",
					"_id" }, new int[] { R.id.txtDeptName }, 0);
			superstokiest.setAdapter(adapter);
		} else if (c != null) {
			c.close();
		}
	}




	/**
	 * Shows a one-field text dialog on the shared builder with str as its message. On Ok, an exact
	 * match on str decides where the text goes: four labels write it into on-screen EditTexts that
	 * submit reads, Any Other Place also replaces MeetConduct, and others keep it in a field. A
	 * str that matches no branch only logs the text.
	 */
	public void openEdittext(final String str)
	{
		// A new EditText for each call, so each dialog reads its own input.
		final EditText edittext = new EditText(this);
		alert.setMessage(str);
		alert.setTitle("Title");
		alert.setView(edittext);

		// Replaces any Ok listener left on the shared builder by an earlier call.
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Editable YouEditTextValue = edittext.getText();
				String value = edittext.getText().toString();
				if(str.equals("Category Wise,Division Wise Primary & Secondary Sales Target Bifurcation Individual & Team Wise"))
				{
					CategoryWiseIndividual = edittext.getText().toString();
				}
				else if(str.equals("Enter Primary Order Booking of Distributer"))
				{
					LastMonthAnalysis = edittext.getText().toString();
				}
				else if(str.equals("Checking on Marketing Outstanding & Distributer's Outstanding"))
				{
					GOLY = edittext.getText().toString();
				}
				else if(str.equals("Any Other Place"))
				{
					OtherRemark = edittext.getText().toString();
					// The typed place replaces the spinner label that submit saves as
					// meet_conduct_at.
					MeetConduct = OtherRemark;
				}
				else if(str.equals("Focus Product/SKU shortlisted for the month"))
				{
					productNameSKU = edittext.getText().toString();
					mFocusProductEditText.setText(productNameSKU);
				}
				else if(str.equals("Last Month's Sales Analysis"))
				{
					LastMontAnalysisRemark = edittext.getText().toString();
					mLastMonthanalysisEditText.setText(LastMontAnalysisRemark);
				}
				else if(str.equals("Category Wise GOLY(Growth Over Last Year) & Business Contribution"))
				{
					mGolyEditText.setText(value);
				}
				else if(str.equals("Commitment on month & Qtr Plan Division Wise From the Team Individually"))
				{
					mCommitMentEditText.setText(value);
				}

				Log.e("value", value);
			}
		});

		// show() creates a new dialog from the builder's current state.
		alert.show();
	}


	/**
	 * Builds a picker with two tappable lines, each opening the Done/Pending checkbox dialog
	 * titled with that line's text. It uses the shared builder, so its non-cancelable setting
	 * stays on for later openEdittext dialogs, while its view and button are overwritten by them.
	 */
	public void chackingDistributors(String job)
	{
		alert.setTitle("Select..");



		final TextView txt1 = new TextView(this);
		txt1.setText("Correct Price List:");
		txt1.setTextSize(25);


		final TextView txt2 = new TextView(this);
		txt2.setText("Trade Scheme Operated:");
		txt2.setTextSize(25);


		LinearLayout ll=new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.addView(txt1);
		ll.addView(txt2);
		alert.setView(ll);

		txt1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogForCkeckBoxes("Correct Price List");
			}
		});
		txt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogForCkeckBoxes("Trade Scheme Operated");
			}
		});

		alert.setCancelable(false);
		// The only button is labelled Cancel and just closes the dialog.
		alert.setPositiveButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Canceled.
					}
				});

		AlertDialog alertDialog = alert.create();
		alertDialog.show();



	}

	/**
	 * Shows Done and Pending as checkboxes seeded from selectedReceivers; ticking adds a label and
	 * unticking removes it. On OK the first label in the list goes to checkdisBill1: ticking
	 * Pending then Done leaves [Pending, Done] and sets Pending. With nothing ticked,
	 * checkdisBill1 keeps its earlier value.
	 */
	protected void dialogForCkeckBoxes(final String job) {
		boolean[] receiverSelectionStatus = new boolean[receivers.length];
		int count = receivers.length;
		for (int i = 0; i < count; i++) {
			// The ticked state is rebuilt on each call from the shared list, so ticks carry over
			// between calls and between topics.
			receiverSelectionStatus[i] = selectedReceivers.contains(receivers[i]);
		}
		DialogInterface.OnMultiChoiceClickListener receiverSelectionDialogListener = new DialogInterface.OnMultiChoiceClickListener() {
			public void onClick(DialogInterface dialog, int indexSelected,
								boolean isChecked) {
				if (isChecked) {
					selectedReceivers.add(receivers[indexSelected]);
				} else {
					selectedReceivers.remove(receivers[indexSelected]);
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(job)
				.setMultiChoiceItems(receivers, receiverSelectionStatus,
						receiverSelectionDialogListener)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {

						if (!selectedReceivers.isEmpty()) {
							checkdisBill1 = selectedReceivers.get(0)
									.toString();
						}


						dialog.dismiss();// dismiss the alertbox after chooseing option
					}
				});

		builder.create().show();

	}

	/**
	 * Adds the reverse watcher to one made field: after each edit of the made count it recomputes
	 * the percentage from the productive count already entered. If productive is empty it leaves
	 * productivity untouched; if made is empty or zero it blanks productivity instead of dividing.
	 * Example: with productive 5, changing made from 10 to 20 moves the result from 50% to 25%.
	 */
	private void recalcOnMadeChange(final EditText made, final EditText productive, final EditText productivity) {
		made.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int a, int b, int c) {
			}

			@Override
			public void onTextChanged(CharSequence s, int a, int b, int c) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (productive.getText().toString().equals("")) {
					return;
				}
				String m = made.getText().toString();
				if (m.equals("") || Double.parseDouble(m) == 0) {
					productivity.setText("");
				} else {
					double answer = 100*Double.parseDouble(productive.getText().toString())/Double.parseDouble(m);
					productivity.setText(new DecimalFormat("##.##").format(answer)+"%");
				}
			}
		});
	}

	/**
	 * Closes the cursors held by the two spinner adapters; each check is skipped when its loader
	 * found no rows and set no adapter.
	 */
	@Override
	protected void onDestroy() {
		if (distributor.getAdapter() instanceof SimpleCursorAdapter) {
			((SimpleCursorAdapter) distributor.getAdapter()).getCursor().close();
		}
		if (superstokiest.getAdapter() instanceof SimpleCursorAdapter) {
			((SimpleCursorAdapter) superstokiest.getAdapter()).getCursor().close();
		}
		super.onDestroy();
	}

	/**
	 * Returns by starting DailyReportingOthers and finishing this screen, so nothing typed here is
	 * saved.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(context, DailyReportingOthers.class);
		startActivity(intent);
		finish();
	}
}
