/*
 * Tests the movie detail screens and the trailer player. One test follows a tap from the Top 10
 * grid through MovieDetails to TrailerVideoPlay. The others build a detail screen straight from a
 * MovieInfo that detailsOf puts under the extra EXTRA_MOVIES.
 */
package com.norrolix.mastivideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cinemalytics.CinemalyticsServer;

import com.pojo.MovieInfo;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest {

    /**
     * The key must match the one the detail activities read; the intent targets the given activity
     * class.
     */
    private static Intent detailsOf(MovieInfo movie, Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_MOVIES", movie);
    }

    @Test
    public void aTappedPosterOpensItsDetailsAndTrailer() throws Exception {
        CinemalyticsServer stub = CinemalyticsServer.start(LocalDate.parse(Screens.TODAY));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = Screens.loaded(Screens.showPage(main, 0));
        // The server stops once the grid is loaded, so everything below must come from the
        // MovieInfo carried by the intent.
        stub.stop();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric records the started intent without running it; building MovieDetails with it
        // replays the launch.
        Intent details = shadowOf(main).getNextStartedActivity();
        MovieDetails screen = Robolectric.buildActivity(MovieDetails.class, details).setup().get();
        assertEquals("Bombay Beats", ((TextView) screen.findViewById(R.id.movie_title)).getText().toString());
        assertEquals("A drummer from Dharavi chases one last big show.",
                ((TextView) screen.findViewById(R.id.movie_overview)).getText().toString());
        assertEquals("2026-10-02", ((TextView) screen.findViewById(R.id.movie_release_date)).getText().toString());
        assertEquals("User rating: 5/5", ((TextView) screen.findViewById(R.id.movie_user_rating)).getText().toString());
        assertEquals("Bombay Beats", screen.getSupportActionBar().getTitle());
        // For this movie's rating, the fifth star is expected to have a drawable.
        assertNotNull(((ImageView) screen.findViewById(R.id.rating_fifth_star)).getDrawable());

        screen.findViewById(R.id.button_watch_trailer).performClick();
        Intent trailer = shadowOf(screen).getNextStartedActivity();
        // The trailer intent carries only the video id; the player builds the embed address from
        // it.
        assertEquals("Kq7mN2xYp0A", trailer.getStringExtra("video"));
        TrailerVideoPlay player = Robolectric.buildActivity(TrailerVideoPlay.class, trailer).setup().get();
        // The player's WebView is the first child of the content frame, read here to check the
        // address it loaded.
        WebView video = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/Kq7mN2xYp0A", shadowOf(video).getLastLoadedUrl());

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked, which includes its navigation button; that
        // button must finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noTrailerAndNoRatingHideTheirViews() {
        MovieInfo movie = new MovieInfo();
        movie.setTitle("Raja Rani");
        // An empty link counts as no trailer, and the rating is left unset.
        movie.setTrailerLink("");
        MovieDetails screen = Robolectric.buildActivity(MovieDetails.class, detailsOf(movie, MovieDetails.class)).setup().get();
        Button trailer = screen.findViewById(R.id.button_watch_trailer);
        assertFalse(trailer.isEnabled());
        // INVISIBLE keeps the button's space in the layout, while GONE takes the rating line out
        // of it.
        assertEquals(View.INVISIBLE, trailer.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.movie_user_rating).getVisibility());
    }

    @Test
    public void theSimpleDetailScreenShowsTheTitle() {
        MovieInfo movie = new MovieInfo();
        movie.setTitle("Kesari Skies");
        // MovieDetalActivity reads its movie from the same extra key.
        MovieDetalActivity screen = Robolectric.buildActivity(MovieDetalActivity.class,
                detailsOf(movie, MovieDetalActivity.class)).setup().get();
        assertEquals("Kesari Skies", ((TextView) screen.findViewById(R.id.movie_title)).getText().toString());
    }
}
