/*
 * Binds each NotificationLayoutModel to a card row showing time, title, date, message and image,
 * and wires its delete and share buttons. Delete removes the row from the database first and drops
 * it from the list only when that succeeds. Share sends the saved image with the text, or the text
 * alone, to WhatsApp through a chooser.
 */
package pritalor.patanjali.Notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import pritalor.patanjali.Databasefiles.DataBaseManipulate;
import pritalor.patanjali.R;

public class NotificationLayoutAdapter extends BaseAdapter {

    ArrayList<NotificationLayoutModel> arrayList;
    Context context;
    /**
     * Reassigned on every getView call; the click listeners below capture position, not this
     * field.
     */
    ViewHolder viewHolder;
    /**
     * Recreated on each getView call; listeners read the field when clicked, so they use whichever
     * helper was created last.
     */
    DataBaseManipulate dm;

    public NotificationLayoutAdapter(ArrayList<NotificationLayoutModel> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes for later rows after a delete.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on each call but is replaced by the tag when a recycled view is
        // passed in.
        viewHolder = new ViewHolder();

        dm = new DataBaseManipulate(context);

        // Views are inflated and looked up only for a new row; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_notificationadapter, null);
            viewHolder.mTitleTextview = (TextView) convertView.findViewById(R.id.tv_title_NotificationAdapter);
            viewHolder.mDateTextview = (TextView) convertView.findViewById(R.id.tv_datetime_NotificationAdapter);
            viewHolder.mMessageTextview = (TextView) convertView.findViewById(R.id.tv_message_NotificationAdapter);
            viewHolder.mTimeTextview = (TextView) convertView.findViewById(R.id.tv_time_NotificationAdapter);
            viewHolder.mShareDataImageview = (ImageView) convertView.findViewById(R.id.iv_shareData_NotificationAdapter);
            viewHolder.mDeleteDataImageview = (ImageView) convertView.findViewById(R.id.iv_delete_NotificationAdapter);
            viewHolder.mAllDataImageview = (ImageView) convertView.findViewById(R.id.iv_allData_12);
            viewHolder.mBackgroundColor = (CardView) convertView.findViewById(R.id.cardlist_item);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTimeTextview.setText(arrayList.get(position).getTime());
        viewHolder.mTitleTextview.setText(arrayList.get(position).getTitle());
        viewHolder.mDateTextview.setText(arrayList.get(position).getDate());
        // Rows built by NotificationLayoutActivity have "" rather than null when there is no
        // image, so this check passes for them, and a null bitmap clears any image left in a
        // recycled view.
        if (arrayList.get(position).getImage_path() != null)
            viewHolder.mAllDataImageview.setImageBitmap(arrayList.get(position).getBitmap());

        // position is captured when the row is bound. After a delete, notifyDataSetChanged rebinds
        // the rows, so deleting position 1 of 4 turns the old positions 2 and 3 into 1 and 2
        // before their next click.
        viewHolder.mDeleteDataImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list entry is removed only when deleteNotification reports more than zero
                // rows.
                if (dm.deleteNotification(arrayList.get(position).getId()) > 0) {
                    arrayList.remove(position);
                    notifyDataSetChanged();
                    Toast.makeText(context, "Data deleted", Toast.LENGTH_SHORT).show();
                }
            }
        });
        viewHolder.mShareDataImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty stored path selects the image share; otherwise only the title and
                // message are sent.
                if (arrayList.get(position).getImage_path() != null && !arrayList.get(position).getImage_path().isEmpty()) {

                    shareImageAndTextData(arrayList.get(position).getImageName1(), arrayList.get(position).getImage_path(),
                            arrayList.get(position).getTitle(), arrayList.get(position).getMsg());
                } else {

                    shareTextData(arrayList.get(position).getTitle(), arrayList.get(position).getMsg());

                }
            }
        });
        viewHolder.mMessageTextview.setText(arrayList.get(position).getMsg());

        arrayList.get(position).getFlag().equals("0");


        return convertView;
    }

    public class ViewHolder {

        TextView mTitleTextview, mTimeTextview, mDateTextview, mMessageTextview;
        CardView mBackgroundColor;
        ImageView mShareDataImageview, mDeleteDataImageview, mAllDataImageview;

    }

    /**
     * Shares the image and text through WhatsApp only. If WhatsApp is not installed, a toast asks
     * the user to install it. The stored file is handed over the app's file provider.
     */
    public void shareImageAndTextData(String imageName, String imagepath, String title, String Message) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/png");
        // FileProvider.getUriForFile needs the authority declared for the app's provider and
        // throws IllegalArgumentException for a file outside its configured paths.
        sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "pritalor.patanjali.provider", new File(imagepath)));
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The text is built as Title:<title>, a newline, then Message:<message>.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Title:" + title + "\n" + "Message:" + Message);
        boolean isAppInstalled = isPackageInstalled("com.whatsapp", context);
        if (isAppInstalled) {
            sendIntent.setPackage("com.whatsapp");
            context.startActivity(Intent.createChooser(sendIntent, "Share Image"));
        } else {

            Toast.makeText(context, "Please Install Whatsapp", Toast.LENGTH_LONG).show();
        }
    }

    public void shareTextData(String title, String Message) {
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        String text = "Title:" + title + "\n" + "Message:" + Message;

        try {
            // A missing package is only printed; the intent below is addressed to WhatsApp either
            // way, unlike in shareImageAndTextData.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        waIntent.setPackage("com.whatsapp");


        waIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(waIntent, "Share with"));

    }

    /**
     * Returns true for any package that is found; only NameNotFoundException returns false.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
