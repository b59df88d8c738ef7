/*
 * Fills and clears the four annotated view fields of a SongListAdapter.ViewHolder. bind looks up
 * each id in the item view and assigns it to the matching field. unbind sets those same fields to
 * null.
 */
package com.lanlevio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.norrolix.mastivideos.R;

public class SongListAdapter$ViewHolder$$ViewBinder<T extends SongListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView casts to the
    // field's declared type. The quoted field name only appears in that error message.
    view = finder.findRequiredView(source, R.id.ittitle, "field 'title'");
    target.title = finder.castView(view, R.id.ittitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'thumbnil'");
    target.thumbnil = finder.castView(view, R.id.image_view, "field 'thumbnil'");
    view = finder.findRequiredView(source, R.id.movie_name, "field 'movie_name'");
    target.movie_name = finder.castView(view, R.id.movie_name, "field 'movie_name'");
    view = finder.findRequiredView(source, R.id.po_image0, "field 'shineButton'");
    target.shineButton = finder.castView(view, R.id.po_image0, "field 'shineButton'");
  }

  /**
   * Drops the view references so the holder no longer keeps them reachable.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.thumbnil = null;
    target.movie_name = null;
    target.shineButton = null;
  }
}
