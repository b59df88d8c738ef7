/*
 * Robolectric tests of the songs page, the favourites page and the songs content provider. songTab
 * opens page 4, then one tab of that page's own pager, and waits for its list. title reads the
 * text of a row that is laid out. The provider test uses only the application's content resolver,
 * with no activity and no server.
 */
package com.norrolix.mastivideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cinemalytics.CinemalyticsServer;

import com.data.SongContract.SongEntry;
import com.lanlevio.adapter.SongListAdapter;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SongsTest {

    /**
     * The songs page is shown first, since its inner pager exists only in that page's view.
     */
    private static RecyclerView songTab(MainActivity main, int position) throws InterruptedException {
        View songs = Screens.showPage(main, 4).getView();
        return Screens.loaded(Screens.showPage(songs, R.id.viewpager, position));
    }

    private static String title(RecyclerView list, int position) {
        // Reads the row as drawn, so the expected text includes the "Title: " prefix.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ittitle)).getText().toString();
    }

    @Test
    public void aSongTabListsItsFeedAndATapPlaysTheSong() throws Exception {
        CinemalyticsServer stub = CinemalyticsServer.start(LocalDate.parse(Screens.TODAY));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server picks the songs whose feeds array names the requested feed, so each tab
        // fetches its own list.
        assertEquals(4, songTab(main, 0).getAdapter().getItemCount());
        RecyclerView hits = songTab(main, 2);
        // The server is stopped before the tap, so playing a song needs no network.
        stub.stop();
        assertEquals(2, hits.getAdapter().getItemCount());
        assertEquals("Title: Dil Ki Raat", title(hits, 0));

        hits.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(TrailerVideoPlay.class.getName(), play.getComponent().getClassName());
        // The song's link travels to the player as the video id, the same extra the movie trailer
        // uses.
        assertEquals("Rb4tY9aZd0W", play.getStringExtra("video"));
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesASongOnTheFavouritesPage() throws Exception {
        CinemalyticsServer stub = CinemalyticsServer.start(LocalDate.parse(Screens.TODAY));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView allSongs = songTab(main, 0);
        stub.stop();
        SongListAdapter.ViewHolder row = (SongListAdapter.ViewHolder) allSongs.findViewHolderForAdapterPosition(0);
        ShineButton favourite = row.itemView.findViewById(R.id.po_image0);
        // The first click stores song 0 as a favourite and shows the toast.
        favourite.performClick();
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        // the row, reused for a song that is no favourite, shows it so
        SongListAdapter songs = (SongListAdapter) allSongs.getAdapter();
        // Binding position 1 into the same row must clear the checked state. Position 0 is then
        // bound back, so later clicks act on song 0 again.
        songs.onBindViewHolder(row, 1);
        assertFalse(favourite.isChecked());
        songs.onBindViewHolder(row, 0);

        // Page 5 lists the stored favourites: only the song just added, shown as checked.
        RecyclerView favourites = Screens.loaded(Screens.showPage(main, 5));
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("Title: Baarish Ki Dhun", title(favourites, 0));
        assertTrue(((ShineButton) favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.po_image0)).isChecked());

        // Leaving page 5 and showing it again later gives it the chance to reload after the
        // removal.
        Screens.showPage(main, 4);
        favourite.performClick();
        // The removal is awaited by polling isFavourite for song s1 until it returns false.
        Screens.waitFor(() -> !songs.isFavourite("s1"));
        Screens.showPage(main, 5);
        // The same grid object is read again, so page 5 must refresh its existing list when shown.
        assertEquals(0, favourites.getAdapter().getItemCount());
    }

    @Test
    public void theProviderUpdatesSongsAndRefusesOtherUris() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues song = new ContentValues();
        song.put(SongEntry.SONG_ID, "s9");
        song.put(SongEntry.TITLE, "Old title");
        song.put(SongEntry.MOVIE_NAME, "Raja Rani");
        song.put(SongEntry.SONG_LINK, "Ab1cD2eF3gH");
        // Inserts one song row through the provider's content URI.
        resolver.insert(SongEntry.CONTENT_URI, song);

        ContentValues retitle = new ContentValues();
        retitle.put(SongEntry.TITLE, "New title");
        // update must report exactly one changed row for the SONG_ID selection.
        assertEquals(1, resolver.update(SongEntry.CONTENT_URI, retitle, SongEntry.SONG_ID + " = ?", new String[]{"s9"}));
        // A query with no selection returns every row, so the moveToNext check below proves only
        // one row exists.
        Cursor cursor = resolver.query(SongEntry.CONTENT_URI, SongEntry.SONG_COLUMNS, null, null, null);
        assertTrue(cursor.moveToFirst());
        // Columns are read by the COL_ indices, which must follow the order of SONG_COLUMNS passed
        // as the projection.
        assertEquals("New title", cursor.getString(SongEntry.COL_SONG_TITLE));
        assertEquals("Ab1cD2eF3gH", cursor.getString(SongEntry.COL_SONG_LINK));
        assertFalse(cursor.moveToNext());
        cursor.close();

        try {
            // A path the provider does not match must throw UnsupportedOperationException with the
            // message "Unknown uri".
            resolver.query(Uri.parse("content://com.norrolix.hindimovie/movie"), null, null, null, null);
            fail("an unknown uri was answered");
        } catch (UnsupportedOperationException expected) {
            assertEquals("Unknown uri", expected.getMessage());
        }
    }
}
