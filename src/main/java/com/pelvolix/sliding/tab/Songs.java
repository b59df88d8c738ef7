package com.pelvolix.sliding.tab;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.data.SongContract.SongEntry;
import com.lanlevio.adapter.SongListAdapter;
import com.norrolix.mastivideos.AppController;
import com.norrolix.mastivideos.ProgressWheel;
import com.norrolix.mastivideos.R;
import com.norrolix.mastivideos.TrailerVideoPlay;
import com.pojo.SongInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the songs of one JSON feed. feed() and load() are protected so that another feed can be
 * listed by overriding feed().
 */
public class Songs extends Fragment implements SongListAdapter.CallBack {

    public static final String url = "https://YOUR_SONGS_HOST/songs/all";
    public static final String TAG = Songs.class.getName();
    public SongListAdapter adapter;
    public ProgressWheel progressWheel;
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the ViewPager adds the returned view itself.
        View view = inflater.inflate(R.layout.content_movie_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressWheel = view.findViewById(R.id.progress_wheel);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets a fresh, empty adapter before load(), so the response always has an
        // adapter to fill, and a page whose view was let go loads its list again.
        adapter = new SongListAdapter(getActivity(), this, new ArrayList<SongInfo>());
        recyclerView.setAdapter(adapter);
        load();
    }

    /**
     * The feed this tab lists.
     */
    protected String feed() {
        return url;
    }

    protected void load() {
        JsonArrayRequest songReq = new JsonArrayRequest(feed(),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, response.toString());
                        ArrayList<SongInfo> songInfos = new ArrayList<>();
                        for (int i = 0; i < response.length(); i++) {
                            // A malformed entry, such as one missing a key, throws here. It is
                            // logged and skipped, and the rest are still listed.
                            try {
                                JSONObject obj = response.getJSONObject(i);
                                songInfos.add(new SongInfo(obj.getString(SongEntry.TITLE),
                                        obj.getString(SongEntry.MOVIE_NAME),
                                        obj.getString(SongEntry.SONG_LINK),
                                        obj.getString(SongEntry.SONG_ID)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        adapter.add(songInfos);
                        // The wheel is stopped only after the list is handed over, and the tests
                        // wait on exactly that.
                        hidePDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                hidePDialog();
                // Uses the application context, so the toast does not depend on the fragment still
                // being attached when the error arrives. The list stays empty.
                Toast.makeText(AppController.getInstance(), "Could not load the list", Toast.LENGTH_SHORT).show();
            }
        });
        // Every load goes to the network, so a reopened tab shows the current feed and not
        // Volley's cached copy.
        songReq.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(songReq);
    }

    /**
     * Acts at most once per view: the field is nulled after the first stop, and onCreateView sets
     * it again for a new view.
     */
    protected void hidePDialog() {
        if (progressWheel != null) {
            progressWheel.stopSpinning();
            progressWheel = null;
        }
    }

    @Override
    public void show(SongInfo songInfo, int position) {
        Intent play = new Intent(getActivity(), TrailerVideoPlay.class);
        // The "video" extra is the song's link, which the player reads under that key.
        play.putExtra("video", songInfo.getLink());
        startActivity(play);
    }
}
