package com.norrolix.mastivideos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.function.BooleanSupplier;

/** Drives the app the way a user does: picks a page, waits for what the network brings. */
final class Screens {

    /** The day the sample data in stubs/cinemalytics is written for. */
    static final String TODAY = "2026-12-11";

    private Screens() {
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 15 s with "timed out". Each pass runs the main looper, where Volley
        // delivers responses, and the sleep lets network threads progress.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Shows a page of MainActivity's pager (R.id.pager) or SongSlidingTab's (R.id.viewpager). */
    static Fragment showPage(View parent, int pagerId, int position) {
        ViewPager pager = parent.findViewById(pagerId);
        // Without smooth scrolling the page changes within this call.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // instantiateItem returns the fragment the manager already holds for this position, and
        // finishUpdate commits any fragment transaction it started.
        Fragment shown = (Fragment) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        return shown;
    }

    static Fragment showPage(MainActivity activity, int position) {
        return showPage(activity.getWindow().getDecorView(), R.id.pager, position);
    }

    /** Waits until the page's progress wheel has stopped, and gives its list. */
    static RecyclerView loaded(Fragment page) throws InterruptedException {
        View view = page.getView();
        // The stopped wheel is the only done signal, so a page that never hides its wheel times
        // out.
        waitFor(() -> view.findViewById(R.id.progress_wheel).getVisibility() == View.GONE);
        // One more idle pass lets RecyclerView lay out the rows added in that turn.
        shadowOf(Looper.getMainLooper()).idle();
        return view.findViewById(R.id.recycler_view);
    }
}
