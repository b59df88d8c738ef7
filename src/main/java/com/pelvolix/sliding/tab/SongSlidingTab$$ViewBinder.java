/*
 * Finds the view pager and tab layout in a SongSlidingTab's inflated view, casts them to the field
 * types and assigns them. bind fails with the quoted field name if either id is missing. unbind
 * clears both fields again.
 */
package com.pelvolix.sliding.tab;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.norrolix.mastivideos.R;

public class SongSlidingTab$$ViewBinder<T extends SongSlidingTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.viewpager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.tabLayout = null;
  }
}
