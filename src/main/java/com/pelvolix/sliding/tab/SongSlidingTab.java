/*
 * A fragment that inflates a tab layout over a view pager and fills the pager with four song list
 * pages: Songs, New, Hit Songs and Old Songs. onCreateView binds the two views, sets the activity
 * title, attaches the adapter and then links the tabs to the pager.
 */
package com.pelvolix.sliding.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrolix.mastivideos.R;
import com.norrolix.mastivideos.TabViewPagerAdapter;

public class SongSlidingTab extends Fragment {

    @Bind(R.id.tablayout)
    TabLayout tabLayout;

    @Bind(R.id.viewpager)
    ViewPager pager;

    public SongSlidingTab()
    {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.content_song_sliding_tab, container, false);
        // Binding must come before setupViewPager, because pager and tabLayout are null until this
        // call.
        ButterKnife.bind(this, v);
        getActivity().setTitle(getResources().getString(R.string.app_name));
        setupViewPager(pager);
        // This runs after the adapter is set, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(pager);
        return(v);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because these pages are nested inside this fragment.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(
                getChildFragmentManager());
        // The order of the addFragment calls sets the order of the pages and tabs, from left to
        // right.
        adapter.addFragment(new Songs(), "Songs");
        adapter.addFragment(new JustAdded(), "New");
        adapter.addFragment(new Top15(), "Hit Songs");
        adapter.addFragment(new OldHits(), "Old Songs");
        viewPager.setAdapter(adapter);
    }
}
