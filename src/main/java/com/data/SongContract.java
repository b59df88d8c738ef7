/*
 * Holds the constants that the provider, the database helper and the song adapter share. These are
 * the collection content URI, the directory MIME type that getType returns, the table name and the
 * four column names. Cursors read back by position must be queried with SONG_COLUMNS as the
 * projection.
 */
package com.data;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class SongContract {

    public static final String CONTENT_AUTHORITY = "com.norrolix.hindimovie";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://"+CONTENT_AUTHORITY);
    public static final String PATH_SONG = "song";


    public static final class SongEntry implements BaseColumns{
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendPath(PATH_SONG).build();
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/com.norrolix.hindimovie/"+PATH_SONG;
        public static final String TABLE_NAME = "SONG";
        public static final String TITLE ="title";
        public static final String SONG_ID = "id";
        public static final String MOVIE_NAME = "movie_name";
        public static final String SONG_LINK = "link";
        /**
         * The COL_ indices below depend on this order: title 0, id 1, movie name 2, link 3.
         * Reordering the array means renumbering them too.
         */
        public static final String[] SONG_COLUMNS = {
                TITLE,
                SONG_ID,
                MOVIE_NAME,
                SONG_LINK
        };
        public static final int COL_SONG_TITLE = 0;
        public static final int COL_SONG_ID = 1;
        public static final int COL_MOVIE_TITLE = 2;
        public static final int COL_SONG_LINK = 3;

        /**
         * Appends the row id as a last path segment, so id 7 gives the song collection URI
         * followed by /7. The provider's insert returns this URI for a new row.
         */
        public static Uri buildSongUri(long id){
            return ContentUris.withAppendedId(CONTENT_URI,id);
        }

    }
}
