/*
 * Connects each annotated view field of a MovieDetails activity to the view with the matching id,
 * and clears those fields again. bind looks up every view through the Finder, casts it to the
 * field's type and assigns it. The five rating stars are gathered into one list. unbind sets every
 * field it filled back to null.
 */
package com.norrolix.mastivideos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MovieDetails$$ViewBinder<T extends MovieDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field in the quoted text when the layout has
    // no view with this id, so a missing id stops binding here.
    view = finder.findRequiredView(source, R.id.movie_title, "field 'title'");
    target.title = finder.castView(view, R.id.movie_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.movie_overview, "field 'overview'");
    target.overview = finder.castView(view, R.id.movie_overview, "field 'overview'");
    view = finder.findRequiredView(source, R.id.movie_release_date, "field 'release_date'");
    target.release_date = finder.castView(view, R.id.movie_release_date, "field 'release_date'");
    view = finder.findRequiredView(source, R.id.movie_user_rating, "field 'rating'");
    target.rating = finder.castView(view, R.id.movie_user_rating, "field 'rating'");
    view = finder.findRequiredView(source, R.id.movie_poster, "field 'movie_poster'");
    target.movie_poster = finder.castView(view, R.id.movie_poster, "field 'movie_poster'");
    view = finder.findRequiredView(source, R.id.button_watch_trailer, "field 'watch_trailer'");
    target.watch_trailer = finder.castView(view, R.id.button_watch_trailer, "field 'watch_trailer'");
    // The list keeps the star order from first to fifth, so index 0 is the first star;
    // updateRatingBar depends on this order when it fills stars by index.
    target.ratingStarViews = ButterKnife.Finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.rating_first_star, "field 'ratingStarViews'"), 
        finder.<ImageView>findRequiredView(source, R.id.rating_second_star, "field 'ratingStarViews'"), 
        finder.<ImageView>findRequiredView(source, R.id.rating_third_star, "field 'ratingStarViews'"), 
        finder.<ImageView>findRequiredView(source, R.id.rating_fourth_star, "field 'ratingStarViews'"), 
        finder.<ImageView>findRequiredView(source, R.id.rating_fifth_star, "field 'ratingStarViews'")
    );
  }

  /**
   * Nulling the fields means the activity no longer holds references to the views once they are
   * unbound.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.overview = null;
    target.release_date = null;
    target.rating = null;
    target.movie_poster = null;
    target.watch_trailer = null;
    target.ratingStarViews = null;
  }
}
