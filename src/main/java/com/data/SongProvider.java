/*
 * Publishes the SONG table through a content provider that knows a single collection URI. Each
 * operation matches the incoming URI against that one path and throws
 * UnsupportedOperationException for anything else, including per-row URIs. Query, insert, delete
 * and update go straight to the database opened by the helper made in onCreate. Writes that change
 * at least one row call notifyChange on the collection URI, so cursors registered in query are
 * told their data changed.
 */
package com.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.data.SongContract.SongEntry;

import static com.data.SongContract.SongEntry.TABLE_NAME;

public class SongProvider extends ContentProvider {
    /**
     * Only the provider authority plus the song path maps to the code songs. Any other URI gives
     * NO_MATCH and lands in the default branch of each switch.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();
    private SongDatabaseHelper songDatabaseHelper;
    static final int songs = 100;

    private static UriMatcher buildUriMatcher(){
        final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = SongContract.CONTENT_AUTHORITY;
        uriMatcher.addURI(authority,SongContract.PATH_SONG,songs);
        return uriMatcher;
    }

    @Override
    public boolean onCreate() {
        // Only the helper object is built here; the database itself opens on the first query or
        // write.
        songDatabaseHelper = new SongDatabaseHelper(getContext());
        return false;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        switch (sUriMatcher.match(uri)){
            case songs:
                 // Group-by and having are null, so this is a plain filtered select; a null
                 // projection returns every column.
                 cursor =   songDatabaseHelper.getReadableDatabase().query(TABLE_NAME,projection,selection,selectionArgs,
                         null,null,sortOrder);
                 // Registering the URI ties this cursor to the notifyChange calls in insert,
                 // delete and update.
                 if(getContext()!=null)
                 cursor.setNotificationUri(getContext().getContentResolver(),uri);
                 return cursor;
                 default:
                 throw new UnsupportedOperationException("Unknown uri");
        }

    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        final int match = sUriMatcher.match(uri);
        switch (match){
            case songs:
                 return SongEntry.CONTENT_TYPE;
            default:
                throw new UnsupportedOperationException("Unknown uri"+uri);
        }

    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db =  songDatabaseHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        Uri returnUri;
        switch (match){
            case songs: {
                // SQLiteDatabase.insert returns the new row id, or -1 on error such as a missing
                // NOT NULL column. Any id that is not positive is turned into an SQLException.
                long _id = db.insert(TABLE_NAME, null, values);
                if (_id > 0) {
                    returnUri = SongEntry.buildSongUri(_id);
                } else {
                    throw new SQLException("Failed to insert " + uri);
                }
                break;
            }
            default:
                throw new UnsupportedOperationException("Failed to insert row data into uri"+uri);
        }
        // This point is only reached after a successful insert, because both failure paths throw
        // first.
        if (getContext()!=null) {
            getContext().getContentResolver().notifyChange(uri, null);

        }
        return returnUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = songDatabaseHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        int rowDelet;
        // With a null where clause, SQLiteDatabase.delete removes all rows but reports 0. The
        // clause "1" also removes all rows and returns the real count, so the notification check
        // below still fires.
        if(selection == null){
            selection="1";
        }
        switch (match){
            case songs:{
                rowDelet = db.delete(TABLE_NAME,selection,selectionArgs);
                // If nothing was deleted, for example when an id is not stored, no observers are
                // notified.
                if(rowDelet!=0) {
                    if (getContext() != null) {
                        getContext().getContentResolver().notifyChange(uri, null);

                    }
                }
                break;
            }
            default:
                throw new UnsupportedOperationException("Unknown uri"+uri);
        }
        return rowDelet;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = songDatabaseHelper.getWritableDatabase();
        final int match = sUriMatcher.match(uri);
        int rowUpdate;
        switch (match) {
            case songs:
                // Returns the number of rows changed; a null selection updates every row.
                rowUpdate = db.update(TABLE_NAME, values, selection, selectionArgs);
                if (rowUpdate != 0) {
                    if (getContext() != null) {
                        getContext().getContentResolver().notifyChange(uri, null);

                    }
                }
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri "+uri);
        }
        return rowUpdate;
    }
}
