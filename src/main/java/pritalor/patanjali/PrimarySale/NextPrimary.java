/*
 * Shows the saved rows of one order in a grid, backed by a database cursor chosen by the "type"
 * extra, and opens an edit dialog for a tapped row. A tap reads that row's columns into an
 * EmployeePrimary and passes it to one of two ShowEditDialog overloads. The dialog widgets live in
 * static fields, so each dialog built overwrites them and every instance shares them. onDestroy
 * closes the cursor, clears the static grid and dialog references and empties the app cache. Back
 * always opens Home and finishes.
 */
package pritalor.patanjali.PrimarySale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;

import pritalor.patanjali.Beanclasses.EmployeePrimary;
import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.Home;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;

/**
 * Preview grid of a dealer's saved rows. The "type" extra chooses between balance stock and
 * primary sale rows, wording and dialog.
 */
public class NextPrimary extends Activity {
	/**
	 * Static, so it outlives one activity instance; onDestroy clears it only while it still
	 * belongs to that instance, so a newer instance's grid is not dropped.
	 */
	public static GridView grid;
	Spinner spinDept1;
	TextView deler_txt;
	Context context;
	String dealer_nam;
	String d_id = "";
	String Tm = "", orderId = "", Dept = "", type = "";

	String timeStamp;

	Util util;
	DataBaseManipulate db;
	TextView txtTest, header_text;
	EditText cust;
	/**
	 * Held so onDestroy can close the cursor the grid adapter reads from.
	 */
	Cursor previewCursor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.next_primary);

		context = this;
		header_text = (TextView) findViewById(R.id.header_text);

		util = new Util(context);
		db = new DataBaseManipulate(context);
		grid = (GridView) findViewById(R.id.gridprimary);
		deler_txt = (TextView) findViewById(R.id.dealerprimary);
		// Get Value From Previous Intent
		dealer_nam = getIntent().getStringExtra("del");
		type=getIntent().getStringExtra("type");
		// The "type" extra must be present. A null value throws here, before the grid listener is
		// attached. Any case of "b" selects the balance stock title and this order's rows; any
		// other value the primary sale title and this order's rows.
		if (type.equalsIgnoreCase("b")) {
			header_text.setText("Balance Stock Preview");
			previewCursor = db.getBalanceStockPreview(getIntent().getStringExtra("order"));
		} else {
			header_text.setText("Primary Sale Preview");
			previewCursor = db.getPrimarySalePreview(getIntent().getStringExtra("order"));
		}
		// Flag 0 registers no content observer, so the grid shows the rows as queried here. Each
		// row maps product_name, qty and scheme_value to its three text views; a CursorAdapter
		// also needs an "_id" column in the cursor.
		grid.setAdapter(new SimpleCursorAdapter(this, R.layout.gridrow1, previewCursor,
				new String[]{"product_name", "qty", "scheme_value"}, new int[]{R.id.productName_pooja, R.id.productqty_pooja, R.id.productqty_pcs_pooja}, 0));

		d_id = getIntent().getStringExtra("code");
		deler_txt.setText(dealer_nam);

		try {
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long id) {
					try {
						// A cursor adapter returns its cursor moved to the tapped position, so the
						// reads below come from that row.
						SQLiteCursor s = (SQLiteCursor) arg0
								.getItemAtPosition(position);
						String prodCode = s.getString(s
								.getColumnIndex("prodcode"));
						String productName = s
								.getString(s
										.getColumnIndex("product_name"));
						String qty = s.getString(s
								.getColumnIndex("qty"));
						String schemeValue = s
								.getString(s
										.getColumnIndex("scheme_value"));
						String dealerId = s.getString(s
								.getColumnIndex("dealer_id"));

						System.out.println(prodCode + "value" + productName);

						EmployeePrimary employee = new EmployeePrimary(prodCode,
								productName, qty, dealerId,
								schemeValue);
						// id is the adapter's row id, taken from the cursor's "_id" column and
						// narrowed to int.
						employee.SetID((int) id);
						Dialog dialog;
						// This test is case-sensitive: only "B" opens the balance stock dialog.
						// With "b", onCreate shows the balance stock title, but this opens the
						// primary sale dialog.
						if (type.equals("B")) {
							dialog = ShowEditDialog(employee, type);
						}else {
							dialog = ShowEditDialog(employee);
						}
						dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {

							}
						});
					} catch (Exception e) {
						// Exceptions from reading the row or building the dialog are written to
						// the SD card log instead of ending the activity.
						SDCard_Location.SD(e);
					}
				}
			});

		} catch (Exception e) {
			SDCard_Location.SD(e);
		}

	}

	/**
	 * Builds and shows the balance stock dialog and returns it already showing. It stores its
	 * views in the shared static fields, so those always point at the latest dialog built.
	 */
	public Dialog ShowEditDialog(final EmployeePrimary emp,
			String balancestock) {
		final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.editdialog);

		// The current window attributes are copied first so that only width, height and gravity
		// change. The dialog spans the screen width and is centred.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(layoutParams);
		edit_dialog_title = (TextView) dialog.findViewById(
				R.id.edit_dialog_title);
		edit_dialog_title.setText("BalanceStock Details");

		txtName = (EditText) dialog.findViewById(R.id.txtDelName);
		txtAge = (EditText) dialog.findViewById(R.id.txtDelAge);
		spin = (EditText) dialog.findViewById(R.id.spinDiagDept);

		modify = (Button) dialog.findViewById(R.id.Modify);
		delete = (Button) dialog.findViewById(R.id.Delete);
		censel = (Button) dialog.findViewById(R.id.Cancel);

		txtName.setText(emp.getName());
		// The product name is shown for reference only and cannot be edited.
		txtName.setFocusable(false);
		txtAge.setText(String.valueOf(emp.getQty()));
		spin.setText(String.valueOf(emp.getScheme()));

		modify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies the three edited texts back into emp. Only that in-memory object changes
				// here.
				emp.setName(txtName.getText().toString());
				emp.setQty(String.valueOf(txtAge.getText().toString()));
				emp.setScheme(String.valueOf(spin.getText().toString()));

			}
		});

		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		censel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel also dismisses the dialog, so the dismiss listener attached in
				// onItemClick still runs.
				dialog.cancel();
			}
		});

		dialog.show();
		return dialog;
	}

	/**
	 * Same layout and sizing as the balance stock variant, with the primary sale title. Only
	 * Cancel gets a listener here.
	 */
	public Dialog ShowEditDialog(final EmployeePrimary emp) {

		final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.editdialog);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(layoutParams);

		edit_dialog_title = (TextView) dialog.findViewById(
				R.id.edit_dialog_title);
		edit_dialog_title.setText("PrimarySale Details");

		txtName = (EditText) dialog.findViewById(R.id.txtDelName);
		txtAge = (EditText) dialog.findViewById(R.id.txtDelAge);
		spin = (EditText) dialog.findViewById(R.id.spinDiagDept);

		modify = (Button) dialog.findViewById(R.id.Modify);
		delete = (Button) dialog.findViewById(R.id.Delete);
		censel = (Button) dialog.findViewById(R.id.Cancel);

		txtName.setText(emp.getName());
		txtName.setFocusable(false);
		txtAge.setText(String.valueOf(emp.getQty()));
		spin.setText(String.valueOf(emp.getScheme()));

		censel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		dialog.show();
		return dialog;
	}

	@Override
	public void onStart() {
		// Runs each time the activity becomes visible. It re-reads the extras, so type and the
		// dealer label follow the current intent; Dept takes the dealer code.
		try {
			super.onStart();
			dealer_nam = getIntent().getStringExtra("del");
			d_id = getIntent().getStringExtra("code");
			type = getIntent().getStringExtra("type");
			Dept = d_id;
			deler_txt.setText(dealer_nam);

		} catch (Exception e) {
			SDCard_Location.SD(e);
		}

	}

	/**
	 * Static dialog widgets shared by all instances. Each ShowEditDialog call reassigns them.
	 */
	static EditText txtName, txtAge, spin;
	static TextView edit_dialog_title;
	static Button modify, delete, censel;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (previewCursor != null) {
			previewCursor.close();
			previewCursor = null;
		}
		// Compares contexts so the grid is cleared only if it was inflated by this instance.
		if (grid != null && grid.getContext() == this) {
			grid = null;
		}
		// Cleared so the static fields do not keep views of a destroyed activity.
		txtName = txtAge = spin = null;
		edit_dialog_title = null;
		modify = delete = censel = null;
		try {
			// The cache is emptied on every destroy, including one caused by a configuration
			// change.
			trimCache(this);

		} catch (Exception e) {
			SDCard_Location.SD(e);
		}
	}

	/**
	 * Deletes the contents of the app's cache directory.
	 * 
	 * @param context
	 *            : any exception is written to the SDCard log file
	 */
	public static void trimCache(Context context) {
		try {
			File dir = context.getCacheDir();
			if (dir != null && dir.isDirectory()) {
				deleteDir(dir);
			}
		} catch (Exception e) {
			SDCard_Location.SD(e);
		}
	}

	/**
	 * Recursively deletes the given file or directory.
	 * 
	 * @param dir
	 *            : file or directory to delete
	 * @return : false as soon as one entry could not be deleted, else the
	 *         result of deleting dir itself
	 */
	public static boolean deleteDir(File dir) {
		// A plain file skips the loop and is deleted directly. For example, cache/a/x is removed
		// as x, then a, then cache itself.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	@Override
	public void onBackPressed() {
		// Starts a new Home instead of returning to the previous screen, then uses the exit
		// animation.
		startActivity(new Intent(context, Home.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}

}
