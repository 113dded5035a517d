// Stand-in for the phone's contacts and call-log providers (authorities "com.android.contacts" and
// "call_log"), which Robolectric lacks: an in-memory SQLite database of phones and calls.
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

public final class ContactsProvider extends ContentProvider {
    private SQLiteDatabase db;

    /** Creates the provider and registers it with Robolectric for both authorities. */
    public static ContactsProvider install() {
        ContactsProvider provider = Robolectric.setupContentProvider(ContactsProvider.class);
        ShadowContentResolver.registerProviderInternal(Phone.CONTENT_URI.getAuthority(), provider);
        ShadowContentResolver.registerProviderInternal(CallLog.Calls.CONTENT_URI.getAuthority(), provider);
        return provider;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE phones (" + Phone._ID + " INTEGER PRIMARY KEY, "
                + Phone.DISPLAY_NAME + " TEXT, " + Phone.NUMBER + " TEXT)");
        db.execSQL("CREATE TABLE calls (" + CallLog.Calls._ID + " INTEGER PRIMARY KEY, "
                + CallLog.Calls.CACHED_NAME + " TEXT, " + CallLog.Calls.NUMBER + " TEXT, "
                + CallLog.Calls.TYPE + " INTEGER, " + CallLog.Calls.DATE + " INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        return CallLog.AUTHORITY.equals(uri.getAuthority()) ? "calls" : "phones";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The URI's path is ignored, so an id appended to it doesn't narrow the rows as it would
        // with the platform providers.
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Deletes and updates change nothing and report zero rows here, unlike the platform providers.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
