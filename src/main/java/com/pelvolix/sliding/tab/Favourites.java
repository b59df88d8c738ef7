/*
 * Lists the saved favourite songs by querying the song content provider for every row and handing
 * the cursor to the inherited adapter, reloading each time the page becomes visible.
 */
package com.pelvolix.sliding.tab;

import android.database.Cursor;

import com.data.SongContract.SongEntry;

/**
 * The songs saved as favourites, read again whenever the page is shown.
 */
public class Favourites extends Songs {

    @Override
    protected void load() {
        Cursor cursor = getActivity().getContentResolver().query(SongEntry.CONTENT_URI,
                SongEntry.SONG_COLUMNS, null, null, null);
        if (cursor != null) {
            adapter.add(cursor);
            cursor.close();
        }
        hidePDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips loading while adapter is still unset.
        if (isVisibleToUser && adapter != null) {
            load();
        }
    }
}
