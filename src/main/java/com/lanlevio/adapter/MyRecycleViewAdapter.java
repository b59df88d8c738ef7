/*
 * Shows a grid of movie posters, loading each image with Picasso and passing taps to CallBack with
 * the movie and its position. movieList is what gets displayed. add replaces movieList and stores
 * a copy of it in allMovies. filter then rebuilds movieList in place from allMovies, keeping
 * titles that contain the query text regardless of case. Until add has run, allMovies is empty, so
 * filter leaves the grid empty.
 */
package com.lanlevio.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pojo.MovieInfo;
import com.squareup.picasso.Picasso;
import com.norrolix.mastivideos.R;

import java.util.ArrayList;
import java.util.Locale;

public class MyRecycleViewAdapter extends RecyclerView.Adapter<MyRecycleViewAdapter.CustomViewHolder> {

    public ArrayList<MovieInfo> movieList;
    /**
     * Unfiltered source that filter reads from; only add refills it.
     */
    private ArrayList<MovieInfo> allMovies = new ArrayList<>();
    public CallBack callBack;
    public Context context;
    public MyRecycleViewAdapter(CallBack callBack,Context context, ArrayList<MovieInfo> movieList){
          this.callBack = callBack;
          this.context = context;
          this.movieList = movieList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.content_music_videos, viewGroup, false);
        Context context = view.getContext();
        // The parent width is divided as an integer before scaling. A 1000 px parent with 3
        // columns gives 333, times 1.5 is 499.5, and the item is 499 px tall.
        int gridColsNumber = context.getResources().getInteger(R.integer.grid_number_cols);
        // Item height is one and a half times the column width
        view.getLayoutParams().height = (int) ((viewGroup.getWidth() / gridColsNumber)*1.5f);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder viewHolder, int i) {
        final MovieInfo movie = movieList.get(i);
        Picasso.with(context)
                .load(movie.getPosterPath())
                .into(viewHolder.imageView);

        // A fresh listener is set on each bind. The position is read at click time, so it reflects
        // later changes to the list.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.show(movie,viewHolder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {

        return movieList.size();
    }

    /**
     * Copies the input into a new list, so later edits to the caller's list do not reach the
     * adapter. allMovies is reset to the same contents.
     */
    public void add(ArrayList<MovieInfo> movieInfoArrayList){
        movieList = new ArrayList<>();
        movieList.addAll(movieInfoArrayList);
        allMovies = new ArrayList<>(movieList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, which filter clears and refills in place.
     */
    public ArrayList<MovieInfo> getMovieList() {
        return movieList;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView imageView;
        public TextView title;
        public CustomViewHolder(View view) {
            super(view);
            this.view = view;
            this.imageView = view.findViewById(R.id.thumbnail);
        }
    }
    /**
     * The query and each title are lowercased with the default locale, so "Dil" keeps titles
     * containing "dil" in any case. Because movieList is cleared and refilled from allMovies, an
     * empty query restores every movie.
     */
    public  void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        movieList.clear();
        if (charText.length() == 0) {
            movieList.addAll(allMovies);
        } else {
            for (MovieInfo movie : allMovies) {
                if (charText.length() != 0 && movie.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    movieList.add(movie);
                }
            }
        }
        notifyDataSetChanged();
    }

    public interface CallBack{
        public void show(MovieInfo movieInfo,int position);
    }
}
