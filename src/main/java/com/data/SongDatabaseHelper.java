/*
 * Opens song.db at schema version 1 and creates the SONG table when the file is first made.
 * SongProvider does all of its reads and writes through this helper.
 */
package com.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import static android.provider.BaseColumns._ID;
import static com.data.SongContract.SongEntry.MOVIE_NAME;
import static com.data.SongContract.SongEntry.SONG_ID;
import static com.data.SongContract.SongEntry.SONG_LINK;
import static com.data.SongContract.SongEntry.TABLE_NAME;
import static com.data.SongContract.SongEntry.TITLE;

public class SongDatabaseHelper extends SQLiteOpenHelper {


    /**
     * This is the schema that onCreate runs: an integer _ID primary key plus four NOT NULL text
     * columns. An insert that leaves out id, title, movie_name or link fails. Nothing is declared
     * unique, so the same song id can be stored more than once.
     */
    final String SQL_CREATE_SONGS_TABLE = "CREATE TABLE "+TABLE_NAME+" ("+_ID+" INTEGER PRIMARY KEY," +
            SONG_ID+" TEXT NOT NULL, "+
            TITLE+" TEXT NOT NULL, "+
            MOVIE_NAME+" TEXT NOT NULL, "+
            SONG_LINK+" TEXT NOT NULL "+
            " );";
    public static final String CREATE_DATABASE = "CREATE TABLE"+TABLE_NAME+" ("+_ID+
            "INTEGER PRIMARY KEY,"+
            TITLE+" TEXT NOT NULL, "+
                    SONG_LINK+" TEXT NOT NULL, "+
            SONG_ID+" TEXT NOT NULL, "+
            MOVIE_NAME+" TEXT NOT NULL "+" );";
    private static final String DATABASE_NAME = "song.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * A null factory means the default cursor is used. The database file is only opened or created
     * on the first getReadableDatabase or getWritableDatabase call.
     */
    public SongDatabaseHelper(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_SONGS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
