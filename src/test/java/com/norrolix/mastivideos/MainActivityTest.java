/*
 * Robolectric tests of the main screen against the local Cinemalytics server. Each test starts the
 * server for a date, builds MainActivity, moves pagers through Screens and asserts on what the
 * grids' adapters hold. The @After hook stops the server kept in stub, so every test must set that
 * field; a test that leaves it null fails there. The small helpers turn a grid, a TabLayout or the
 * action bar into titles, tab texts or the options menu.
 */
package com.norrolix.mastivideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cinemalytics.CinemalyticsServer;

import com.google.android.material.tabs.TabLayout;
import com.lanlevio.adapter.MyRecycleViewAdapter;
import com.pojo.MovieInfo;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private CinemalyticsServer stub;
    /**
     * Kept so a test can recreate the activity it started.
     */
    private ActivityController<MainActivity> controller;

    /**
     * The server and its https routing come first, so the lists requested while setup() runs
     * already reach it. today is an ISO date.
     */
    private MainActivity start(String today) throws Exception {
        stub = CinemalyticsServer.start(LocalDate.parse(today));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    /**
     * Reads titles from the adapter's movie list, not from the rows laid out on screen.
     */
    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (MovieInfo movie : ((MyRecycleViewAdapter) grid.getAdapter()).getMovieList()) {
            titles.add(movie.getTitle());
        }
        return titles;
    }

    private static List<String> tabs(TabLayout tabLayout) {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" instead of throwing.
            tabs.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return tabs;
    }

    private static Menu menu(MainActivity activity) {
        // AppCompat's action bar is a Toolbar with this id, so its menu holds the activity's
        // options items such as R.id.action_search.
        Toolbar actionBar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        return actionBar.getMenu();
    }

    @Test
    public void showsSixPagesAndTheFourSongTabs() throws Exception {
        MainActivity activity = start(Screens.TODAY);
        assertEquals(List.of("Top 10", "This Week", "Next Week", "Coming Soon", "Songs", "Favourites"),
                tabs(activity.findViewById(R.id.tabs)));
        // Page 4 is the songs page, which has its own TabLayout with four tabs.
        View songs = Screens.showPage(activity, 4).getView();
        assertEquals(List.of("Songs", "New", "Hit Songs", "Old Songs"), tabs(songs.findViewById(R.id.tablayout)));
    }

    @Test
    public void eachMovieTabShowsItsListFromCinemalytics() throws Exception {
        MainActivity activity = start(Screens.TODAY);
        // The Top 10 order is the server's sort by Rating, highest first, cut to at most ten.
        assertEquals(List.of("Bombay Beats", "Dilwale Nights", "Monsoon Express", "Chhota Safar", "Raja Rani", "Kesari Skies"),
                titles(Screens.loaded(Screens.showPage(activity, 0))));
        // Screens.TODAY is a Friday, so this week runs from the Monday three days before it to the
        // Sunday after, and next week is the seven days after that.
        assertEquals(List.of("Monsoon Express", "Chhota Safar"), titles(Screens.loaded(Screens.showPage(activity, 1))));
        assertEquals(List.of("Raja Rani"), titles(Screens.loaded(Screens.showPage(activity, 2))));
        RecyclerView comingSoon = Screens.loaded(Screens.showPage(activity, 3));
        assertEquals(List.of("Chhota Safar", "Raja Rani", "Kesari Skies"), titles(comingSoon));
        // getChildCount counts rows actually laid out: all three fit in the two-column grid.
        assertEquals(3, comingSoon.getChildCount());
        assertEquals(2, ((GridLayoutManager) comingSoon.getLayoutManager()).getSpanCount());
        // back on a tab whose view was let go, the list loads again
        assertEquals(6, Screens.loaded(Screens.showPage(activity, 0)).getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersByTitleAndClosingRestoresTheList() throws Exception {
        MainActivity activity = start(Screens.TODAY);
        RecyclerView grid = Screens.loaded(Screens.showPage(activity, 0));
        MenuItem search = menu(activity).findItem(R.id.action_search);
        // Setting the query without submitting it (false) drives the filter through text changes.
        // The expected match on the upper-case query shows it ignores case.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("DIL", false);
        assertEquals(List.of("Dilwale Nights"), titles(grid));
        search.collapseActionView();
        assertEquals(6, grid.getAdapter().getItemCount());
        // the adapter's own filter does the same
        MyRecycleViewAdapter adapter = (MyRecycleViewAdapter) grid.getAdapter();
        adapter.filter("DIL");
        assertEquals(List.of("Dilwale Nights"), titles(grid));
        // An empty filter text gives back the full list of six.
        adapter.filter("");
        assertEquals(6, adapter.getItemCount());
    }

    @Test
    public void whenTheServerIsDownEachListStopsItsWheelAndSaysSo() throws Exception {
        // Stopping at once keeps the https routing pointed at a port where no server listens, so
        // every list request fails.
        stub = CinemalyticsServer.start(LocalDate.parse(Screens.TODAY));
        stub.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each page must hide its wheel after a failure too; otherwise Screens.loaded fails with
        // "timed out" after 15 seconds.
        for (int page = 0; page < 4; page++) {
            assertEquals(0, Screens.loaded(Screens.showPage(activity, page)).getAdapter().getItemCount());
        }
        View songs = Screens.showPage(activity, 4).getView();
        // The first song tab sits inside the songs page's own pager, R.id.viewpager.
        assertEquals(0, Screens.loaded(Screens.showPage(songs, R.id.viewpager, 0)).getAdapter().getItemCount());
        // Only the latest toast is read, so this proves that at least one failed list reported it.
        assertEquals("Could not load the list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheSearchOnAnEmptyListSaysSo() throws Exception {
        // On this date the This Week list comes back empty, so closing the search runs on an empty
        // list.
        MainActivity activity = start("2027-06-01");
        Screens.loaded(Screens.showPage(activity, 1));
        MenuItem search = menu(activity).findItem(R.id.action_search);
        search.expandActionView();
        search.collapseActionView();
        assertEquals("Array list is empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuLinksOpenTheStoreAndSendTheirEvents() throws Exception {
        MainActivity activity = start(Screens.TODAY);
        String[][] links = {
                {"market://details?id=com.norrolix.mastivideos", "Rate us"},
                {"https://play.google.com/store/search?q=samplestudio&hl", "More Apps"},
                {"https://play.google.com/store/apps/details?id=com.samplestudio.hollywoodMovie", "Hollywood Movie App Download"}};
        int[] items = {R.id.action_settings, R.id.more_app, R.id.hindi_movies};
        for (int i = 0; i < items.length; i++) {
            // Cleared each round, so entry 0 of the Analytics log belongs to this item.
            ShadowLog.clear();
            menu(activity).performIdentifierAction(items[i], 0);
            // The intent is only recorded, not run, so each link is checked without leaving the
            // activity.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i][0], opened.getDataString());
            // The tracker's hit is read back from the log, and its category must equal the menu
            // text paired in links.
            assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("category=" + links[i][1]));
        }
    }

    @Test
    public void aRecreatedActivityShowsItsListOnce() throws Exception {
        start(Screens.TODAY);
        // Page 0 is loaded before recreate(), so the new activity restores its fragment. A count
        // of six, not twelve, shows the list was not added twice.
        Screens.loaded(Screens.showPage(controller.get(), 0));
        controller.recreate();
        RecyclerView grid = Screens.loaded(Screens.showPage(controller.get(), 0));
        assertEquals(6, grid.getAdapter().getItemCount());
    }
}
