/*
 * Shows one movie's details, taken from the "EXTRA_MOVIES" parcelable in the starting intent.
 * onCreate sets up the toolbar, loads an ad and sends an analytics screen view. It then binds the
 * views and fills title, overview, release date and poster. If check finds a trailer id, the watch
 * button opens TrailerVideoPlay with that id; otherwise the button is hidden. updateRatingBar then
 * shows the numeric rating and fills the five star images from it.
 */
package com.norrolix.mastivideos;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pojo.MovieInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MovieDetails extends AppCompatActivity {

    @Bind(R.id.movie_title)
    TextView title;

    @Bind(R.id.movie_overview)
    TextView overview;

    @Bind(R.id.movie_release_date)
    TextView release_date;

    @Bind(R.id.movie_user_rating)
    TextView rating;

    @Bind(R.id.movie_poster)
    ImageView movie_poster;

    @Bind(R.id.button_watch_trailer)
    Button watch_trailer;

    @Bind({R.id.rating_first_star, R.id.rating_second_star, R.id.rating_third_star, R.id.rating_fourth_star, R.id.rating_fifth_star})
    List<ImageView> ratingStarViews;

    public AdView adView;

    /**
     * Static, so the trailer click listener reads whatever value the most recent onCreate stored
     * here, not a copy taken when the listener was made.
     */
    public static String video;

    public static MovieInfo movieInfo;

    public Tracker tracker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation arrow simply finishes the activity, returning to whichever screen started
        // it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("BDF591382832CDA5F0A40A98B41E4143").build();
        adView.loadAd(adRequest);

        AppController appController = (AppController) getApplication();
        tracker = appController.getDeafulttracker();
        tracker.setScreenName("Movie Details Activity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());


        // Binding must happen before the fields below are used; until this call, title, overview
        // and the other bound views are still null.
        ButterKnife.bind(this);


        final Intent intent = getIntent();

        // The intent must carry extras with an "EXTRA_MOVIES" parcelable, because movieInfo is
        // dereferenced below without a null check.
        movieInfo = intent.getExtras().getParcelable("EXTRA_MOVIES");

        // fill the detail views
        if (movieInfo.getReleaseDate() != null) {
            release_date.setText(movieInfo.getReleaseDate());
        }
        getSupportActionBar().setTitle(movieInfo.getTitle());
        toolbar.setTitleTextColor(getResources().getColor(R.color.tabsScrollColor));

        if (movieInfo.getTitle() != null) {
            title.setText(movieInfo.getTitle());
        }
        if (movieInfo.getDescription() != null) {
            overview.setText(movieInfo.getDescription());
        }

        if (movieInfo.getPosterPath() != null) {
            Picasso.with(this).load(movieInfo.getPosterPath()).into(movie_poster);
        }

        // The trailer link must not be null, because check calls equals on it; an empty link
        // yields null and hides the button.
        video = check(movieInfo.getTrailerLink());
        if (video != null) {
            watch_trailer.setEnabled(true);
            watch_trailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startNewActivity = new Intent(MovieDetails.this, TrailerVideoPlay.class);
                    startNewActivity.putExtra("video", video);
                    startActivity(startNewActivity);
                }
            });
        } else {
            watch_trailer.setEnabled(false);
            watch_trailer.setVisibility(View.INVISIBLE);

        }
        updateRatingBar();
    }


    /**
     * user rating
     */
    private void updateRatingBar() {
        // A rating of exactly 0 hides the text, and the star images keep whatever the layout gave
        // them.
        if (movieInfo.getRating() == 0) {
            rating.setVisibility(View.GONE);
        } else {
            String ratingStr = getResources().getString(R.string.user_rating_movie,
                    movieInfo.getRating());
            rating.setText(ratingStr);
            float ratRes = movieInfo.getRating();

            // Worked example: rating 3.6 gives ratfull 3, so stars 0 to 2 become full, and
            // Math.round gives 4, so star 3 becomes half. A rating of 3.4 rounds to 3, so no half
            // star is drawn. Indexes stay within the five stars only while the rating is at most
            // 5; at 5.0, round equals ratfull, so index 5 is never touched.
            int ratfull = (int) ratRes;
            for (int i = 0; i < ratfull; i++) {
                ratingStarViews.get(i).setImageResource(R.drawable.ic_star_black_24dp);
            }

            int roundedRating = Math.round(ratRes);
            if (roundedRating > ratfull) {
                ratingStarViews.get(ratfull).setImageResource(R.drawable.ic_star_half_black_24dp);
            }
        }
    }


    // the video id is the last 11 characters of the link
    public static String getVideoId(String youtubelink) {
        // A link shorter than 11 characters makes substring throw; for a 20-character link, the
        // result starts at index 9.
        return youtubelink.substring(youtubelink.length() - 11);
    }


    public String check(String link) {
        if (link.equals("")) {
            return null;
        }
        return getVideoId(link);
    }


}
