// Stand-in for Google Play services analytics, which no registry reached here serves: each hit is
// written to the log under the tag "Analytics" with the current screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.i("Analytics", trackingId + " screen=" + screenName + " " + params);
    }
}
