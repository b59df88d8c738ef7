/*
 * Builds the main screen. Six fragment pages go into a ViewPager through TabViewPagerAdapter, and
 * a TabLayout is bound to that pager, so the tabs and the pages move together.
 */
package com.norrolix.mastivideos;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.movie.sliding.tab.CommingSoon;
import com.movie.sliding.tab.ReleasedNextWeek;
import com.movie.sliding.tab.ReleasedThisWeek;
import com.movie.sliding.tab.Top10Movies;
import com.pelvolix.sliding.tab.Favourites;
import com.pelvolix.sliding.tab.SongSlidingTab;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.pager);
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getSupportFragmentManager());
        // The order of these calls fixes each page's index: Top 10 is 0, Songs is 4 and Favourites
        // is 5. The tests open pages by these indices, so reordering them breaks those tests.
        adapter.addFragment(new Top10Movies(), "Top 10");
        adapter.addFragment(new ReleasedThisWeek(), "This Week");
        adapter.addFragment(new ReleasedNextWeek(), "Next Week");
        adapter.addFragment(new CommingSoon(), "Coming Soon");
        adapter.addFragment(new SongSlidingTab(), "Songs");
        adapter.addFragment(new Favourites(), "Favourites");
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The TabLayout builds one tab per adapter page and takes each tab's text from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}
