// Stand-in for Google Play services ads, which no registry reached here serves: a plain request.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Drops deviceId; Play services records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
