/*
 * Shows beat names as card rows. Tapping a name opens RetailerApprovalListItem for that beat. The
 * beat id and name come from RetailerActivate's static lookups by row position, so this list has
 * to be in the same order as RetailerActivate's data. The beat id is saved as the "RetailerBeatId"
 * preference, which the next screen reads in onCreate. A short toast says there are no more beats
 * when the last row of a long list is shown.
 */
package pritalor.patanjali.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.patanjali.Common.Constants;
import pritalor.patanjali.Common.ToastMessage;
import pritalor.patanjali.R;

public class RetailerApproveBeatAdapter extends BaseAdapter {
    private Context _context;
    private ArrayList<String> _beatname_list;
    private ArrayList<String> beatidArrayList;
    private String mtp_beat_id = "", mtp_tag = "";
    private int mtp_bid_position = -1;

    public static class ViewPlaceHolder {
        TextView beat_name;
        LinearLayout background_color;
    }

    public RetailerApproveBeatAdapter(Context context,
                                      ArrayList<String> beatname_list) {
        this._context = context;
        this._beatname_list = beatname_list;
    }

    public int getCount() {
        return this._beatname_list.size();
    }

    public Object getItem(int position) {
        return this._beatname_list.get(position);
    }

    public long getItemId(int p) {
        return p;
    }

    @Override
    public View getView(final int position, View vi, ViewGroup parent) {
        ViewPlaceHolder holder;
        if (vi == null) {
            holder = new ViewPlaceHolder();
            vi = ((LayoutInflater) _context
                    .getSystemService(_context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.common_adapter_list, parent, false);
            vi.setTag(holder);
        } else {
            holder = (ViewPlaceHolder) vi.getTag();
        }

        holder.beat_name = (TextView) vi.findViewById(R.id.listview_text);
        holder.background_color = (LinearLayout) vi
                .findViewById(R.id.adapter_background);
        // Reapplied on every bind, so a recycled row always gets the card background.
        holder.background_color
                .setBackgroundResource(R.drawable.card_background);

        // A new listener is made on every bind, so the captured position always belongs to the row
        // currently shown.
        holder.beat_name
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String beat_id = RetailerActivate.getBeatId(position);
                        String beat_name = RetailerActivate
                                .getBeatName(position);

                        // An empty id means there is no beat at this position, and nothing opens.
                        if (!beat_id.equals("")) {
                            Intent intent = new Intent(_context,
                                    RetailerApprovalListItem.class);
                            Constants.setPrefrence(_context, "RetailerBeatId",
                                    beat_id);
                            // Stored as text, for example "3" for the fourth row.
                            Constants.setPrefrence(_context, "BEAT_POSITION",
                                    "" + position);
                            // Despite its key, this extra carries the row position. The actual id
                            // travels under "Beat_id5".
                            intent.putExtra("BEAT_ID", position);
                            intent.putExtra("Beat_name", beat_name);
                            intent.putExtra("Beat_id5", beat_id);
                            _context.startActivity(intent);

                            ((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        }
                    }
                });
        // Runs whenever the last row is bound and the list has at least 8 beats (position 7 or
        // higher). With 10 beats, showing row 9 gives the toast; with 5 beats, row 4 is below 7
        // and gives none. It shows again each time the last row is bound again.
        if (position == _beatname_list.size() - 1) {
            if (position >= 7)
                ToastMessage.getInstance(_context).showSmallMessage(
                        "No More Beat's !!");
        }
        holder.beat_name.setText(this._beatname_list.get(position));

        return vi;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
