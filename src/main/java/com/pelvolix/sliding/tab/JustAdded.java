/*
 * Gives the inherited Songs logic the address of the new-songs feed through feed().
 */
package com.pelvolix.sliding.tab;

public class JustAdded extends Songs {

    public static final String url = "https://YOUR_SONGS_HOST/songs/new";

    @Override
    protected String feed() {
        return url;
    }
}
