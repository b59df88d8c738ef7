/*
 * Shows a grid of movies from a second JSON endpoint, fetched with Volley and searchable by title,
 * with the same lifecycle as the coming-soon tab. onCreateView sets up the grid, the analytics
 * screen view and an empty movieList. onViewCreated attaches the adapter, shows any list saved
 * under "NEXT", and queues a request whose response refills movieList. Search typing, search
 * collapse and the response each pass a list to adapter.add, and show opens the details screen for
 * a tapped item. The list and RecyclerView created in onCreateView must exist before onViewCreated
 * runs.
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

public class ReleasedNextWeek extends Fragment implements MyRecycleViewAdapter.CallBack, SearchView.OnQueryTextListener {
    /**
     * Fetched on every onViewCreated; the same string is used as the key for removing its cached
     * response.
     */
    public final static String url = "https://api.cinemalytics.com/v1/movie/nextchange?auth_token=YOUR_CINEMALYTICS_AUTH_TOKEN";
    /**
     * The tag is MainActivity's class name, so these log lines appear under that activity's tag.
     */
    public final static String TAG = MainActivity.class.getName();
    public MyRecycleViewAdapter adapter;
    public Tracker tracker;
    private GridLayoutManager lLayout;
    /**
     * Unfiltered parsed results. Filtering and search collapse both read from it, so only the
     * response handler and a restore should replace its contents.
     */
    private ArrayList<MovieInfo> movieList;
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Loading spinner; hidePDialog stops it and sets this field to null.
     */
    public ProgressWheel progressWheel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_movie_list, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The number of columns is read from a resource integer, so it can vary by screen
        // configuration.
        lLayout = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.grid_number_cols));
        recyclerView.setLayoutManager(lLayout);

        // Reaching the tracker needs the attached activity's application cast to AppController.
        AppController application = (AppController) getActivity().getApplication();
        tracker = application.getDeafulttracker();
        tracker.setScreenName("Coming Soon Movie");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Must exist before onViewCreated, which gives this instance to the adapter.
        movieList = new ArrayList<MovieInfo>();
        setHasOptionsMenu(true);
        progressWheel = rootView.findViewById(R.id.progress_wheel);
        int colorBar = progressWheel.getBarColor();
        int colorRim = progressWheel.getRimColor();
        progressWheel.setBarColor(colorBar);
        progressWheel.setRimColor(colorRim);
        return rootView;
    }

    /**
     * Called by the adapter for a tapped item. It sends the movie to MovieDetails as EXTRA_MOVIES
     * with the custom close/open transition; position is unused.
     */
    @Override
    public void show(MovieInfo clickedDataItem, int position) {
        Intent goToDetails = new Intent(getActivity(), MovieDetails.class);
        goToDetails.putExtra("EXTRA_MOVIES", clickedDataItem);
        Bundle b = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.close, R.anim.open).toBundle();
        getActivity().startActivity(goToDetails, b);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built here, after onCreateView has assigned recyclerView and movieList.
        adapter = new MyRecycleViewAdapter(ReleasedNextWeek.this, getActivity(),
                movieList);
        recyclerView.setAdapter(adapter);
        // A list that onSaveInstanceState stored under "NEXT" is shown straight away, and
        // movieList is switched to refer to it.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("NEXT")) {
                movieList = savedInstanceState.getParcelableArrayList("NEXT");
                adapter.add(movieList);
            }
        }
        // A fresh request is queued even when a list was restored, so the response later replaces
        // what the restore showed.
        JsonArrayRequest movieReq = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, response.toString());
                        // Stopping the spinner first means it disappears even when the array holds
                        // no parsable element.
                        hidePDialog();
                        // Clearing before the loop makes a reload replace the list instead of
                        // adding duplicates.
                        movieList.clear();
                        for (int i = 0; i < response.length(); i++) {
                            // The try wraps each element, so a missing key or a non-integer
                            // Rating, Runtime, Budget or Revenue drops only that entry. With three
                            // elements where the second lacks Title, two movies are added.
                            try {
                                JSONObject obj = response.getJSONObject(i);
                                MovieInfo information = new MovieInfo();
                                information.setId(obj.getString("Id"));
                                information.setImdbId(obj.getString("ImdbId"));
                                information.setOriginalTitle(obj.getString("OriginalTitle"));
                                information.setTitle(obj.getString("Title"));
                                information.setDescription(obj.getString("Description"));
                                information.setTrailerLink(obj.getString("TrailerLink"));
                                information.setCountry(obj.getString("Country"));
                                information.setTrailerEmbedCode(obj.getString("TrailerEmbedCode"));
                                information.setRegion(obj.getString("Region"));
                                information.setGenre(obj.getString("Genre"));
                                information.setRatingCount(obj.getInt("RatingCount"));
                                information.setRating(obj.getInt("Rating"));
                                information.setCensorRating(obj.getString("CensorRating"));
                                information.setReleaseDate(obj.getString("ReleaseDate"));
                                information.setRuntime(obj.getInt("Runtime"));
                                information.setBudget(obj.getInt("Budget"));
                                information.setRevenue(obj.getInt("Revenue"));
                                information.setPosterPath(obj.getString("PosterPath"));
                                movieList.add(information);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Passes the complete parsed list to the adapter; a response with no
                        // elements leaves the grid empty.
                        adapter.add(movieList);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are logged, the spinner is stopped, and a toast is raised through the
                // application instance instead of the fragment's activity.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                hidePDialog();
                Toast.makeText(AppController.getInstance(), "Could not load the list", Toast.LENGTH_SHORT).show();
            }

        });
        // Caching is disabled and any stored entry for this URL is removed, so every load hits the
        // network.
        movieReq.setShouldCache(false);
        AppController.getInstance().getRequestQueue().getCache().remove(url);
        AppController.getInstance().addToRequestQueue(movieReq);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's current list under "NEXT", the key onViewCreated checks; a null list
        // is not saved.
        ArrayList<MovieInfo> displayInfos = adapter.getMovieList();
        if (displayInfos != null) {
            outState.putParcelableArrayList("NEXT", displayInfos);
        }
    }

    /**
     * Stops the spinner once; the field is set to null, so any further call is a no-op.
     */
    private void hidePDialog() {
        if (progressWheel != null) {
            progressWheel.stopSpinning();
            progressWheel = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the fragment menu and makes this fragment the listener for the search view's
        // text.
        inflater.inflate(R.menu.menu_fragment, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        // Returning true from both callbacks lets the item expand and collapse. Collapsing
        // restores the full movieList in the adapter, or shows a toast when nothing has been
        // loaded yet.
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (movieList.isEmpty()) {
                    Toast.makeText(getActivity(), "Array list is empty", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.add(movieList);
                }
                return true;
            }
        });
    }

    /**
     * Returning false lets the SearchView handle submission its default way; the list is already
     * filtered while typing.
     */
    @Override
    public boolean onQueryTextSubmit(String newText) {
        return false;
    }

    /**
     * Always filters the complete movieList, so a shorter query brings back titles dropped by a
     * longer one.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        final ArrayList<MovieInfo> filteredModelList = filter(movieList, newText);
        adapter.add(filteredModelList);
        return true;
    }

    /**
     * Keeps movies whose lowercased title contains the lowercased query. For example, "STAR"
     * matches "Lone Star Road". An empty string matches every title, and the input list is not
     * changed.
     */
    private ArrayList<MovieInfo> filter(ArrayList<MovieInfo> movies, String query) {
        query = query.toLowerCase();
        final ArrayList<MovieInfo> filteredMovies = new ArrayList<MovieInfo>();
        String text;
        for (MovieInfo movie : movies) {
            text = movie.getTitle().toLowerCase();
            if (text.contains(query)) {
                filteredMovies.add(movie);
            }
        }
        return filteredMovies;
    }

    /**
     * Each handled item sends an analytics event and starts an ACTION_VIEW intent for a store
     * page, then returns true; unhandled ids fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                // Builds a market link from this app's package name, so the store opens the app's
                // own listing for rating.
                Intent msgIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName()));
                AppController application = (AppController) getActivity().getApplication();
                tracker = application.getDeafulttracker();
                tracker.send(new HitBuilders.EventBuilder().setCategory("Rate us").setAction("Rate us").setLabel("Rate us").build());
                startActivity(msgIntent1);
                break;
            case R.id.more_app:
                Intent msgIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=exampledev&hl"));
                AppController application1 = (AppController) getActivity().getApplication();
                tracker = application1.getDeafulttracker();
                tracker.send(new HitBuilders.EventBuilder().setCategory("More Apps").setAction("More Apps").setLabel("More Apps").build());
                startActivity(msgIntent2);
                break;
            case R.id.hindi_movies:
                Intent msgIntent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.hollywoodMovie"));
                AppController application3 = (AppController) getActivity().getApplication();
                tracker = application3.getDeafulttracker();
                tracker.send(new HitBuilders.EventBuilder().setCategory("Hollywood Movie App Download").setAction("Hollywood Movie App Download").setLabel("Hollywood App Download").build());
                startActivity(msgIntent3);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
