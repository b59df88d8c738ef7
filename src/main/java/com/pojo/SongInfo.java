/*
 * Holds one song's title, movie name, link and id, which are fixed in the constructor; no method
 * changes them afterwards.
 */
package com.pojo;

public class SongInfo {

    private String title;
    private String movieName;
    private String link;
    private String id;

    /**
     * All four arguments are Strings, so the compiler cannot catch a swapped order.
     */
    public SongInfo(String title, String movieName, String link, String id) {
        this.title = title;
        this.movieName = movieName;
        this.link = link;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getLink() {
        return link;
    }

    public String getId() {
        return id;
    }
}
