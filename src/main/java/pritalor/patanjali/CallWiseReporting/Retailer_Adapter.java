/*
 * Lists retailer names as clickable cards and opens a call-outcome dialog for the tapped retailer.
 * getView colours each card from two database counts for today's date. It looks up the tapped
 * retailer's id and name through Retailer_Activity's static getters by row position. In the
 * dialog, "connected" stores the retailer and a fresh order id in preferences and moves on to
 * AddSecondaryProduct. "Not connected" reveals a reason field, and its submit writes a row to the
 * reason table and returns to DashActivity. Both paths cast the context to Activity to finish it,
 * so the adapter needs an Activity context.
 */
package pritalor.patanjali.CallWiseReporting;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.Common.Validation;
import pritalor.patanjali.CreateRetailer.Retailer_Activity12;
import pritalor.patanjali.DashActivity;
import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class Retailer_Adapter extends BaseAdapter {
    private Context _context;
    private ArrayList<String> _retailername_list;
    /**
     * Held at class level, but getView reassigns it on every call, so it only refers to the row
     * being bound at that moment.
     */
    ViewPlaceHolder holder;
    /**
     * Retailer ids in the same order as the names, read by position to query today's counts; it
     * must be at least as long as the name list or binding later rows fails.
     */
    ArrayList<String> Retailer_idarray;
    private DataBaseManipulate db;
    private String activity_tag="";
    private String recent_bookedorder_retailerid="";

    public static class ViewPlaceHolder {
        TextView dealer_name;
        LinearLayout background_color;
        LinearLayout  background_color1;
    }
    /**
     * Row index of the retailer id saved under RECENT_BOOKEDORDER_RETAILERID, as found by
     * Retailer_Activity.getPosition; in the shown code it is only printed in getView's log lines.
     */
    private int selected_position = -1;

    public Retailer_Adapter(Context context, ArrayList<String> menulist, ArrayList<String> dealeridarray) {

        notifyDataSetChanged();
        this._context = context;
        this._retailername_list = menulist;
        this.Retailer_idarray = dealeridarray;
        db = new DataBaseManipulate(_context);
        // Preferences are read once at construction, so later changes to them are not seen by this
        // adapter instance.
        activity_tag=  Constants.getPrefrence(context,"HOME_TO_RETAILER_ACTIVITY");
        recent_bookedorder_retailerid=Constants.getPrefrence(context,"RECENT_BOOKEDORDER_RETAILERID");
        selected_position=Retailer_Activity.getPosition(recent_bookedorder_retailerid);
    }

    @Override
    public int getCount() {
        return _retailername_list.size();
    }

    @Override
    public Object getItem(int position) {
        return _retailername_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }






    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewPlaceHolder();
            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.common_adapter_list, parent, false);
            convertView.setTag(holder);
        } else {
            holder = (ViewPlaceHolder) convertView.getTag();
        }

        // Views are looked up again on every bind, whether the row is new or recycled, so the
        // holder fields always point into this row's view.
        holder.dealer_name = (TextView) convertView.findViewById(R.id.listview_text);
        holder.background_color = (LinearLayout) convertView.findViewById(R.id.adapter_background);

        holder.dealer_name.setText(_retailername_list.get(position));



            // A retailer with at least one record counted by Retailercount for today gets the
            // selected card style; otherwise the plain card is set, which also clears a style left
            // on a recycled row.
            if (db.Retailercount(Validation.getDate(), Retailer_idarray.get(position)) > 0) {
                System.out.println(position+"condition if"+selected_position);

                holder.background_color.setBackgroundResource(R.drawable.selected_card_background);

            } else {
                System.out.println(position+"condition else"+selected_position);
                holder.background_color.setBackgroundResource(R.drawable.card_background);
            }

        // This runs after the card style is chosen, so a not-contacted mark for today wins: the
        // yellow colour replaces the drawable background.
        if (db.NotContactedCount(Validation.getDate(), Retailer_idarray.get(position)) > 0) {
            holder.background_color.setBackgroundColor(_context.getResources().getColor(R.color.yellow));
        }


        // toast when the last row of a list with at least eight rows is shown
        if (position == _retailername_list.size() - 1 && position >= 7) {
            ToastMessage.getInstance(_context).showSmallMessage("No More Retailer !!");
        }
        holder.dealer_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id and name come from Retailer_Activity by position, not from this adapter's
                // lists, so both must hold rows in the same order; an empty id makes the tap do
                // nothing.
                final String retailer_id = Retailer_Activity.getRetailerId(position);
                final String retailer_name = Retailer_Activity.getRetailername(position);

                if (!retailer_id.equals("")) {

                    // The profile list (CreateRetailer.Retailer_Activity12) opens the retailer's
                    // profile instead of the call dialog.
                    if (_context instanceof Retailer_Activity12) {
                        Constants.setPrefrence(_context, "RETAILERID12", retailer_id);
                        Constants.setPrefrence(_context, "RETAILERNAME", retailer_name);
                        _context.startActivity(new Intent(_context, RetailerProfile.class));
                        return;
                    }
                    showDailogForinformation(retailer_id,retailer_name);

                }
            }
        });
        return convertView;
    }
    private void showDailogForinformation(final String retailer_id, final String retailer_name) {
        final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogwithradiobutton);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The dialog is widened to the full screen width while its height follows the content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView titile_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        final EditText txtMessage = (EditText) dialog.findViewById(R.id.reason_edit);
        final LinearLayout edittext_layout = (LinearLayout) dialog.findViewById(R.id.layout_dialog_edittext);
        final LinearLayout bttn_layout = (LinearLayout) dialog.findViewById(R.id.layout_dialog_buttons);
        Button submit = (Button) dialog.findViewById(R.id.submit_btn);

        titile_icon.setImageDrawable(_context.getResources().getDrawable(android.R.drawable.ic_dialog_alert));
        dialog_title.setText("Information");
        RadioGroup radiogroup = (RadioGroup) dialog.findViewById(R.id.radio_gp_dialog);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Connected: the dialog closes at once and the flow continues in
                // AddSecondaryProduct, which gets the ACTIVITY_TAG extra and reads the retailer
                // stored under RETAILERID and RETAILERNAME.
                if (i == R.id.connected) {

                    edittext_layout.setVisibility(View.GONE);
                    bttn_layout.setVisibility(View.GONE);
                   dialog.dismiss();
                    String user_id = Constants.getPrefrence(_context,"User_id");
                    Intent intent = new Intent(_context, AddSecondaryProduct.class);
                    intent.putExtra("ACTIVITY_TAG","retailer_activity");

                    Constants.setPrefrence(_context, "RETAILERID",retailer_id);
                    Constants.setPrefrence(_context, "RETAILERNAME",retailer_name);

                    // The order id is the current local time as 14 digits from year down to
                    // second, so it has one-second resolution; it is saved under both
                    // New_OrderId456 and new_orderid.
                    String New_OrderId= new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    Log.e("Retailer_Adapter12","new_"+New_OrderId);

                    Constants.setPrefrence(_context, "New_OrderId456",New_OrderId);

                        Constants.setPrefrence(_context, "new_orderid",New_OrderId);
                    _context.startActivity(intent);
                    ((Activity) _context).finish();
                    ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);



                } else if (i == R.id.notconnected) {

                    // Not connected: a new time-based id is stored each time this choice is made,
                    // and the reason field and buttons are shown so a reason can be typed.
                    String orderno=  new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    Constants.setPrefrence(_context, "call_reason_orderid",orderno);
                    edittext_layout.setVisibility(View.VISIBLE);
                    bttn_layout.setVisibility(View.VISIBLE);

                }


            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = txtMessage.getText().toString();
                // The id read here is the one stored when "not connected" was last chosen, in this
                // or an earlier dialog.
                String order_id = Constants.getPrefrence(_context,"call_reason_orderid");

                if (!reason.equals("")) {

                    ContentValues args = new ContentValues();
                    args.clear();
                    // Dealer and beat come from preferences set elsewhere, while date and time are
                    // taken at the moment of submit.
                    args.put("dealer_id", Constants.getPrefrence(_context, "DEALERID"));
                    args.put("location_id", Constants.getPrefrence(_context, "BEATID"));
                    args.put("call_reason_orderid",order_id);
                    args.put("retailer_id", (retailer_id));
                    args.put("reason", reason);
                    args.put("date", Validation.getDate());
                    args.put("time", Validation.getTime());
                    // Only a successful insert, a result above zero, marks data for sync, closes
                    // the dialog and returns to DashActivity; otherwise the dialog stays open with
                    // no message.
                    if (db.InsertData("reason", args, "id") > 0) {

                        args.clear();
                        db.insertstatusofsyncdata();

                        dialog.dismiss();
                        _context.startActivity(new Intent(_context, DashActivity.class));
                        ((Activity) _context).finish();
                        ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                    }
                } else {
                    // An empty reason only sets an error on the field, and nothing is stored.
                    txtMessage.setError("Fill Reason");
                }
            }
        });
        dialog.show();
    }

}
