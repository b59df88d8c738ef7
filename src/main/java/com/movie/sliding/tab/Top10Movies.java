/*
 * Shows a grid of top movies fetched as a JSON array over the network, lets the user narrow it by
 * title from the action bar's search field, and opens a details screen for a tapped movie.
 * onCreateView creates the grid, records a screen view and makes the empty backing list.
 * onViewCreated attaches the adapter, restores any list saved under "top10" and queues a Volley
 * request whose listener refills movieList and pushes it to the adapter. movieList always holds
 * the unfiltered result that search and menu-collapse read from. The progress wheel is stopped by
 * whichever callback, success or error, runs first.
 */
package com.movie.sliding.tab;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlevio.adapter.MyRecycleViewAdapter;
import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pojo.MovieInfo;
import com.norrolix.mastivideos.AppController;
import com.norrolix.mastivideos.MainActivity;
import com.norrolix.mastivideos.MovieDetails;
import com.norrolix.mastivideos.ProgressWheel;
import com.norrolix.mastivideos.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives item taps from the adapter through CallBack and typed queries from the SearchView,
 * keeping both kinds of event in this fragment.
 */
public class Top10Movies extends Fragment implements  MyRecycleViewAdapter.CallBack, SearchView.OnQueryTextListener{

    /**
     * Requested on every view creation; also used as the cache key removed before the request is
     * queued.
     */
    public  static  final String url = "https://api.cinemalytics.com/v1/analytics/TopMovies/?auth_token=YOUR_AUTH_TOKEN";
    public static final String TAG = MainActivity.class.getName();
    public MyRecycleViewAdapter adapter;
    public ProgressWheel progressWheel;
    public RecyclerView recyclerView;
    private GridLayoutManager lLayout;
    /**
     * Unfiltered list from the last load or restore; search builds new lists from it and never
     * changes it.
     */
    private ArrayList<MovieInfo> movieList;
    public Context context;
    public Tracker tracker;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View view = inflater.inflate(R.layout.content_movie_list,container,false);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The column count is an integer resource, so it can vary with screen configuration.
        lLayout= new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_number_cols));
        recyclerView.setLayoutManager(lLayout);

        // Assumes the application is an AppController; a different application class makes this
        // cast throw.
        AppController application = (AppController) getActivity().getApplication();
        tracker = application.getDeafulttracker();
        tracker.setScreenName("Coming Soon Movie");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Must exist before onViewCreated, which hands this same list to the adapter.
        movieList = new ArrayList<MovieInfo>();
        // Required for this fragment's onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);

        progressWheel = view.findViewById(R.id.progress_wheel);
        // The colours are read and set back unchanged, keeping the wheel as styled in the layout.
        int barColor = progressWheel.getBarColor();
        int rimColor = progressWheel.getRimColor();
        progressWheel.setBarColor(barColor);
        progressWheel.setRimColor(rimColor);

        return view;
    }

    /**
     * Called by the adapter on a tap; the movie is passed to MovieDetails as the "EXTRA_MOVIES"
     * extra, relying on MovieInfo being Parcelable as it is when saved in onSaveInstanceState.
     */
    @Override
    public void show(MovieInfo movie, int position) {

        Intent goToDetails = new Intent(getActivity(), MovieDetails.class);

        goToDetails.putExtra("EXTRA_MOVIES", movie);

        // In makeCustomAnimation's argument order, R.anim.close animates the incoming activity and
        // R.anim.open the outgoing one.
        Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.close, R.anim.open).toBundle();
        getActivity().startActivity(goToDetails, bndlanimation);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets the list from onCreateView; later updates all go through adapter.add.
        adapter = new MyRecycleViewAdapter(this, getActivity(), movieList);
        recyclerView.setAdapter(adapter);

        // A saved list is shown right away after recreation, but the request below still runs and
        // its response clears and refills that restored list.
        if((savedInstanceState != null) && (savedInstanceState.containsKey("top10"))){
            movieList = savedInstanceState.getParcelableArrayList("top10");
            adapter.add(movieList);

        }

        // Obtained so the stored entry for this URL can be removed before sending.
        Cache cache = AppController.getInstance().getRequestQueue().getCache();

        // Making a request to get the movie list.
        JsonArrayRequest movieReq = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, response.toString());
                        // Stopped before parsing, so the wheel goes away even if nothing parses.
                        hidePDialog();
                        // Clearing first makes each response replace the list rather than add
                        // duplicates to it.
                        movieList.clear();

                        // Parsing json
                        for (int i = 0; i < response.length(); i++) {
                            // The try is per object, so one object with a missing key or a
                            // non-numeric int field is skipped while the others are still kept.
                            try {

                                JSONObject obj = response.getJSONObject(i);
                                MovieInfo movieInfo = new MovieInfo();

                                movieInfo.setId(obj.getString("Id"));
                                movieInfo.setImdbId(obj.getString("ImdbId"));
                                movieInfo.setOriginalTitle(obj.getString("OriginalTitle"));
                                movieInfo.setTitle(obj.getString("Title"));
                                movieInfo.setDescription(obj.getString("Description"));
                                movieInfo.setTrailerLink(obj.getString("TrailerLink"));
                                movieInfo.setCountry(obj.getString("Country"));
                                movieInfo.setTrailerEmbedCode(obj.getString("TrailerEmbedCode"));
                                movieInfo.setRegion(obj.getString("Region"));
                                movieInfo.setGenre(obj.getString("Genre"));
                                // getInt drops any fractional part, so a value of 4.8 is stored as
                                // 4.
                                movieInfo.setRatingCount(obj.getInt("RatingCount"));
                                movieInfo.setRating(obj.getInt("Rating"));
                                movieInfo.setCensorRating(obj.getString("CensorRating"));
                                movieInfo.setReleaseDate(obj.getString("ReleaseDate"));
                                movieInfo.setRuntime(obj.getInt("Runtime"));
                                movieInfo.setBudget(obj.getInt("Budget"));
                                movieInfo.setRevenue(obj.getInt("Revenue"));
                                movieInfo.setPosterPath(obj.getString("PosterPath"));

                                // adding movie to movie list
                                movieList.add(movieInfo);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // notifying list adapter about data changes
                        // so that it renders the list view with updated data
                        adapter.add(movieList);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // Stopped on error too, so a failed load does not leave the wheel spinning.
                hidePDialog();
                // The application context keeps the toast working even if the fragment is already
                // detached when the error arrives.
                Toast.makeText(AppController.getInstance(), "Could not load the list", Toast.LENGTH_SHORT).show();
            }
        });

        // With caching off and the old entry removed, each load fetches fresh data instead of
        // reusing a stored response.
        movieReq.setShouldCache(false);
        cache.remove(url);

        // Adding request to volley request queue
        AppController.getInstance().addToRequestQueue(movieReq);
    }

    /**
     * Stores what the adapter currently shows, possibly a filtered subset; onViewCreated restores
     * exactly that.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ArrayList<MovieInfo> list = adapter.getMovieList();

        // Nothing is written for a null list, which is why onViewCreated checks containsKey first.
        if(list != null) {
            outState.putParcelableArrayList("top10",list);
        }

    }

    /**
     * Safe to call from both callbacks: the first call stops the wheel and nulls the field, so any
     * later call does nothing.
     */
    private void hidePDialog() {
        if (progressWheel != null) {
            progressWheel.stopSpinning();
            progressWheel = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_fragment, menu);

        final MenuItem myActionMenuItem = menu.findItem( R.id.action_search);

        // Assumes the search item's action view is the androidx SearchView; another view class
        // makes this cast throw.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem); // Initialise search
        // Routes each text change to onQueryTextChange, so the grid filters as the user types.
        searchView.setOnQueryTextListener(this);


        MenuItemCompat.setOnActionExpandListener(myActionMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // Returning true allows the search field to expand.
                return true;
            }
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Collapsing restores the full list; with nothing loaded a toast is shown and the
                // grid keeps its last filtered content.
                if(movieList.isEmpty()){
                    Toast.makeText(getActivity(), "Array list is empty", Toast.LENGTH_SHORT).show();
                }
                else {
                    adapter.add(movieList);
                }
                return true;
            }
        });

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default behaviour; filtering is
        // already done on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String str) {


        // Always filters the full movieList, so removing characters brings back movies a longer
        // query had hidden.
        ArrayList<MovieInfo> movieInfoArrayList = filter(movieList, str);

        adapter.add(movieInfoArrayList);

        return true;
    }

    /**
     * Case-insensitive title substring match preserving input order. With titles "Night Run" and
     * "Day One", the query "RUN" becomes "run" and only "Night Run" is kept. Each title must be
     * non-null.
     */
    private ArrayList<MovieInfo> filter(ArrayList<MovieInfo> movies, String query) {
        query = query.toLowerCase();
        String text;
        final ArrayList<MovieInfo> filteredMovies = new ArrayList<>();
        for (MovieInfo model : movies) {
            text = model.getTitle().toLowerCase();
            if (text.contains(query)) {
                filteredMovies.add(model);
            }
        }
        return filteredMovies;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items each send an analytics event and open an external page via ACTION_VIEW;
        // other ids go to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                // The market scheme with this app's package name opens its store listing;
                // startActivity throws ActivityNotFoundException if no app handles the scheme.
                Intent rateApp = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getActivity().getPackageName()));
                AppController application = (AppController) getActivity().getApplication();
                // The tracker field is fetched again and replaced before every event sent from
                // this menu.
                tracker = application.getDeafulttracker();
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Rate us")
                        .setAction("Rate us")
                        .setLabel("Rate us")
                        .build());
                startActivity(rateApp);
                return true;
            case R.id.more_app:
                // A web URL, so it can open in a browser or store app.
                Intent morApp = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/search?q=samplestudio&hl"));
                AppController application1 = (AppController) getActivity().getApplication();
                tracker = application1.getDeafulttracker();
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("More Apps")
                        .setAction("More Apps")
                        .setLabel("More Apps")
                        .build());
                startActivity(morApp);
                return true;
            case R.id.hindi_movies:
                Intent hollywoodApp = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.hollywoodMovie"));
                AppController application2 = (AppController) getActivity().getApplication();
                tracker = application2.getDeafulttracker();
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Hollywood Movie App Download")
                        .setAction("Hollywood Movie App Download")
                        .setLabel("Hollywood App Download")
                        .build());
                startActivity(hollywoodApp);
                return true;
        }

        // Gives the activity and other fragments a chance to handle items not matched above.
        return super.onOptionsItemSelected(item);
    }
}
