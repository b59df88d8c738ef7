/*
 * Gives the inherited Songs logic the address of the hits feed through feed().
 */
package com.pelvolix.sliding.tab;

public class Top15 extends Songs {

    public static final String url = "https://YOUR_SONGS_HOST/songs/hits";

    @Override
    protected String feed() {
        return url;
    }
}
