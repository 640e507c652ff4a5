package pritalor.patanjali.syncadapter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The content provider behind the account's sync (authority "pritalor.patanjali", the one
 * LoginActivity.createAccount and DashActivity.sync name). The app keeps its data in its own
 * SQLite database and uploads it itself, so the provider holds no data: it gives the sync its
 * authority and the dashboard the URI it observes.
 */
public class SyncProvider extends ContentProvider {

    public static final String AUTHORITY = "pritalor.patanjali";
    public static final Uri URI = Uri.parse("content://" + AUTHORITY);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
