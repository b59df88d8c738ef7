/*
 * Gives the inherited Songs logic the address of the old-hits feed through feed().
 */
package com.pelvolix.sliding.tab;

public class OldHits extends Songs {

    public static final String url = "https://YOUR_SONGS_HOST/songs/old";

    @Override
    protected String feed() {
        return url;
    }
}
