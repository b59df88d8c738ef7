/*
 * Application subclass that stores itself in a static field when the system creates it, then
 * builds two shared objects only on their first request: a Volley request queue and an analytics
 * tracker. Each is kept in a field and handed back on later calls. getInstance() returns null
 * until onCreate has run.
 */
package com.norrolix.mastivideos;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    public static final String TRACKING_ID = "YOUR_TRACKING_ID";

    private static AppController mInstance;
    private RequestQueue mRequestQueue;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance() gives null, so nothing may call it before the application
        // is created.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built on the application context, which lives as long as the process, so the queue
            // holds no activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request queued here carries TAG, so the whole group can be cancelled with the
        // queue's cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Synchronized, so two first calls at once still create one tracker.
     */
    public synchronized Tracker getDeafulttracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return mTracker;
    }
}
