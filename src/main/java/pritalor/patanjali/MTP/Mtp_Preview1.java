/*
 * Lists the stored monthly tour plan entries in a grid and, when one is tapped, loads its full
 * record and opens the Mtp screen with every column passed as an extra. LoadGrid binds a cursor
 * from db.select_Root_Plan to the grid through a SimpleCursorAdapter. The click handler finds the
 * tapped entry's Root_plan_id from the text in its mtp_sn view, then reads that plan's row into
 * the activity's fields before building the Bundle. Back also returns to Mtp, and onDestroy closes
 * the grid's cursor and drops the static grid reference.
 */
package pritalor.patanjali.MTP;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import pritalor.patanjali.Common.Util;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;
import pritalor.patanjali.WriteExternalStorage.SDCard_Location;

public class Mtp_Preview1 extends Activity {

    /**
     * Static, so it can outlive this activity instance; onDestroy clears it when it still points
     * at this activity's grid.
     */
    public static GridView grid_root_plan_priview;
    /**
     * Hold the plan row last read by the click handler and are copied into the Bundle sent to Mtp;
     * if a later lookup fails they keep the values from an earlier tap.
     */
    String date, status, distri, beat, tot_call, tot_sale_val, dcode,
            lcode;
    /**
     * Starts as a single space rather than null, so the category extra is a space if no row has
     * been read yet.
     */
    String cat = " ";
    Context context;
    String mode, sscode, dealerssid, dcodeid, statusid, beatid, travelimgmode, sfrom, sto, stotaldistnce, day;
    int root_plan_id;
    /**
     * Root plan id of the tapped entry, sent to Mtp as the int extra pos.
     */
    int p = 0;
    Util u;
    String pos;
    Bundle b = null;
    DataBaseManipulate db;
    TextView header_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.root_plan_preview);
        context = this;
        ((TextView) findViewById(R.id.header_text)).setText("Monthly Tour Plan Details");
        u = new Util(context);
        db = new DataBaseManipulate(context);
        grid_root_plan_priview = (GridView) findViewById(R.id.grid_root_plan_preview);
        // The grid is filled before the click listener is attached; the listener reads the mtp_sn
        // view of the cells this adapter creates.
        LoadGrid();

        try {

            // Opens the tapped plan entry in Mtp with all its stored details
            grid_root_plan_priview
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            Cursor c1 = null;

                            try {

                                // LoadGrid binds mtp_sn to the date column, so the tapped cell's
                                // date text is the key used to look up the plan id.
                                TextView tt = (TextView) view.findViewById(R.id.mtp_sn);
                                String nn = tt.getText().toString();


                                c1 = db.getRootPlan1(nn);
                                if (c1 != null && c1.moveToFirst()) {

                                    pos = c1.getString(c1.getColumnIndex("Root_plan_id"));
                                }


                                // pos is a field, so when no row matched it still holds the
                                // previous tap's id, or null on the first tap, in which case
                                // parseInt throws and the catch below takes over.
                                p = Integer.parseInt(pos);


                                // The first cursor is closed before the variable is reused for the
                                // second query, leaving only the second one for finally to close.
                                if (c1 != null) c1.close();
                                c1 = db.getRootPlan1(p);
                                if (c1.getCount() != 0 && c1.moveToFirst()) {
                                    // Every matching row overwrites the same fields, so when
                                    // several rows share this id the values of the last one are
                                    // sent.
                                    do {

                                        date = c1.getString(c1.getColumnIndex("date"));

                                        status = c1.getString(c1.getColumnIndex("status"));

                                        distri = c1.getString(c1.getColumnIndex("distributor"));

                                        beat = c1.getString(c1.getColumnIndex("beat"));

                                        tot_call = c1.getString(c1.getColumnIndex("Total_call"));
                                        tot_sale_val = c1.getString(c1.getColumnIndex("Total_cell_value"));

                                        dcode = c1.getString(c1.getColumnIndex("DCode"));

                                        lcode = c1.getString(c1.getColumnIndex("LCode"));

                                        cat = c1.getString(c1.getColumnIndex("category"));

                                        root_plan_id = c1.getInt(c1.getColumnIndex("Root_plan_id"));
                                        mode = c1.getString(c1.getColumnIndex("mode"));
                                        sscode = c1.getString(c1.getColumnIndex("sscode"));
                                        dealerssid = c1.getString(c1.getColumnIndex("dealerssid"));
                                        dcodeid = c1.getString(c1.getColumnIndex("dcodeid"));
                                        statusid = c1.getString(c1.getColumnIndex("statusid"));
                                        beatid = c1.getString(c1.getColumnIndex("beatid"));
                                        travelimgmode = c1.getString(c1.getColumnIndex("travelimgmode"));
                                        day = c1.getString(c1.getColumnIndex("mtpday"));
                                        sfrom = c1.getString(c1.getColumnIndex("fromlocation"));
                                        sto = c1.getString(c1.getColumnIndex("tolocation"));
                                        stotaldistnce = c1.getString(c1.getColumnIndex("totaldtnce"));
                                    } while (c1.moveToNext());
                                }

                            } catch (Exception e) {

                                // Failures are only printed; execution carries on and Mtp is still
                                // opened with whatever the fields currently hold.
                                e.printStackTrace();
                            } finally {
                                if (c1 != null) c1.close();
                            }


                            Intent go = new Intent(context, Mtp.class);
                            Bundle b = new Bundle();
                            // Prefixing with "" turns a null field into the text "null", while
                            // extras without the prefix, such as cat and mode, pass null through
                            // unchanged.
                            b.putString("date", "" + date);
                            b.putString("Root_plan_id", "" + root_plan_id);

                            b.putString("status", "" + status);

                            b.putString("distri", "" + distri);

                            b.putString("beat", "" + beat);

                            b.putString("tot_call", "" + tot_call);
                            b.putString("tot_sale_val", "" + tot_sale_val);
                            b.putString("dcode", "" + dcode);
                            b.putString("lcode", "" + lcode);
                            b.putString("cat", cat);

                            b.putString("mode", mode);
                            b.putString("sscode", sscode);
                            b.putString("dealerssid", dealerssid);
                            b.putString("dcodeid", dcodeid);
                            b.putString("statusid", statusid);
                            b.putString("beatid", beatid);
                            b.putString("travelimgmode", travelimgmode);
                            b.putInt("pos", p);

                            b.putString("sfrom", sfrom);
                            b.putString("sto", sto);
                            b.putString("stotaldistnce", stotaldistnce);
                            b.putString("day", day);
                            go.putExtras(b);
                            startActivity(go);
                            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                            // Finishing here removes the preview from the back stack, so Back from
                            // Mtp does not return to it.
                            finish();

                        }
                    });

        } catch (Exception e) {
            SDCard_Location.SD(e);
        }

    }

    public void LoadGrid() {

        try {

            Cursor cur = db.select_Root_Plan();

            // Each from column fills the view at the same index in to: date goes to mtp_sn,
            // distributor to mtp_dis, beat to mtp_beat and Total_call to mtp_totelcalls.
            // SimpleCursorAdapter also requires the cursor to contain an _id column.
            String[] from = {"date", "distributor", "beat", "Total_call"};
            int[] to = {R.id.mtp_sn, R.id.mtp_dis, R.id.mtp_beat, R.id.mtp_totelcalls};

            // Flag 0 registers no content observer, so the grid does not refresh by itself when
            // the table changes, and the adapter does not close the cursor; onDestroy does.
            SimpleCursorAdapter myAdapter = new SimpleCursorAdapter(Mtp_Preview1.this, R.layout.root_plan_preview1,
                    cur, from, to, 0);

            grid_root_plan_priview.setAdapter(myAdapter);

        } catch (Exception e) {
            SDCard_Location.SD(e);

            // On failure the grid is left without an adapter and the error text is shown in a long
            // toast.
            Toast.makeText(context, "Load Grid Eror=" + e, Toast.LENGTH_LONG)
                    .show();
        }

    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(context, Mtp.class);
        // CLEAR_TOP brings forward an Mtp already in the back stack and removes the activities
        // above it; NO_HISTORY keeps the started Mtp out of history once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

        finish();
    }

    @Override
    protected void onDestroy() {
        // The grid's cursor is closed here because nothing else closes it once the activity goes
        // away.
        GridView grid = (GridView) findViewById(R.id.grid_root_plan_preview);
        if (grid != null && grid.getAdapter() instanceof SimpleCursorAdapter) {
            Cursor cur = ((SimpleCursorAdapter) grid.getAdapter()).getCursor();
            if (cur != null && !cur.isClosed()) cur.close();
        }
        // The static reference is cleared only when it still points at this activity's grid, so a
        // grid set by a newer instance is left in place.
        if (grid_root_plan_priview == grid) grid_root_plan_priview = null;
        super.onDestroy();
    }
}
