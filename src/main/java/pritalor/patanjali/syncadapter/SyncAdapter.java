package pritalor.patanjali.syncadapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import pritalor.patanjali.AllSyncMethod.GetSyncData;

/**
 * The sync the account requests (DashActivity.sync): the same upload of every pending table as the
 * menu's sync, through GetSyncData.syncAllData, which marks the rows sent when the server says Y.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        new GetSyncData(getContext()).syncAllData();
    }
}
