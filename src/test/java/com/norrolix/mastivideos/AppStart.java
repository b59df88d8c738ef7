/*
 * Starts the local Cinemalytics server on a date that the "today" system property can override,
 * then builds MainActivity. On each movie page it waits for the list and prints its titles on one
 * line. Finally it draws the window's decor view into a bitmap and stores it as PNG.
 */
package com.norrolix.mastivideos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cinemalytics.CinemalyticsServer;

import com.lanlevio.adapter.MyRecycleViewAdapter;
import com.pojo.MovieInfo;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (see README): MainActivity on the Cinemalytics stand-in's sample data; prints each
 * movie tab's titles and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The date decides which sample movies fall in this week, next week or upcoming; -Dtoday
        // with an ISO date changes it.
        CinemalyticsServer stub = CinemalyticsServer.start(LocalDate.parse(System.getProperty("today", Screens.TODAY)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the first four pager pages hold movie grids, at indices 0 to 3 in MainActivity's
        // order.
        String[] tabs = {"Top 10", "This Week", "Next Week", "Coming Soon"};
        for (int i = 0; i < tabs.length; i++) {
            RecyclerView grid = Screens.loaded(Screens.showPage(activity, i));
            MyRecycleViewAdapter movies = (MyRecycleViewAdapter) grid.getAdapter();
            StringBuilder titles = new StringBuilder(tabs[i] + ":");
            for (MovieInfo movie : movies.getMovieList()) {
                titles.append(" [").append(movie.getTitle()).append(']');
            }
            System.out.println(titles);
        }
        // The loop leaves page 3 showing, so page 0 is shown again and awaited before the
        // screenshot.
        Screens.loaded(Screens.showPage(activity, 0));
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. Under NATIVE graphics mode, draw()
        // fills it with real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
        stub.stop();
    }
}
