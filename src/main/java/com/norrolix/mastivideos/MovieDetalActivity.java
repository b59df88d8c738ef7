/*
 * Shows a movie's poster and title from the "EXTRA_MOVIES" parcelable passed in the starting
 * intent, under a toolbar set as the action bar.
 */
package com.norrolix.mastivideos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.pojo.MovieInfo;
import com.squareup.picasso.Picasso;

public class MovieDetalActivity extends AppCompatActivity {

    public Context context;

    public MovieInfo movieInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detal);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();

        MovieInfo movieInfo = intent.getExtras().getParcelable("EXTRA_MOVIES");
        ImageView movie_poster=findViewById(R.id.movie_poster);

        // The poster path is handed to Picasso without a null check, unlike the checked load in
        // MovieDetails.
        Picasso.with(this).load(movieInfo.getPosterPath()).into(movie_poster);

        TextView title=findViewById(R.id.movie_title);
        // Concatenating with an empty string shows a null title as the text "null" rather than
        // throwing.
        title.setText(""+movieInfo.getTitle());

    }
}
