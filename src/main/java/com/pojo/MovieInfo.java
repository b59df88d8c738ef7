/*
 * Carries one movie's details, from ids and titles to ratings, money figures and poster path,
 * between Android components as a Parcelable. writeToParcel flattens the eighteen fields in a
 * fixed order, and CREATOR rebuilds an object by reading them back in that same order through the
 * Parcel constructor. The public constructor and setters fill an object before it is sent. Only
 * some fields have getters.
 */
package com.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieInfo implements Parcelable {

    private String id;
    private String imdbId;
    private String originalTitle;
    private String title;
    private String description;
    private String trailerLink;
    private String country;
    private String trailerEmbedCode;
    private String region;
    private String genre;
    private int ratingCount;
    private int rating;
    private String censorRating;
    private String releaseDate;
    private int runtime;
    private int budget;
    private int revenue;
    private String posterPath;

    /**
     * Leaves every String null and every int 0 until the setters are called.
     */
    public MovieInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel stores no field
     * names, so a swapped or missing step makes every later read take the wrong value.
     */
    protected MovieInfo(Parcel in) {
        id = in.readString();
        imdbId = in.readString();
        originalTitle = in.readString();
        title = in.readString();
        description = in.readString();
        trailerLink = in.readString();
        country = in.readString();
        trailerEmbedCode = in.readString();
        region = in.readString();
        genre = in.readString();
        ratingCount = in.readInt();
        rating = in.readInt();
        censorRating = in.readString();
        releaseDate = in.readString();
        runtime = in.readInt();
        budget = in.readInt();
        revenue = in.readInt();
        posterPath = in.readString();
    }

    /**
     * flags is ignored. Null Strings survive the round trip because Parcel.writeString records
     * null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position.
        dest.writeString(id);
        dest.writeString(imdbId);
        dest.writeString(originalTitle);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(trailerLink);
        dest.writeString(country);
        dest.writeString(trailerEmbedCode);
        dest.writeString(region);
        dest.writeString(genre);
        dest.writeInt(ratingCount);
        dest.writeInt(rating);
        dest.writeString(censorRating);
        dest.writeString(releaseDate);
        dest.writeInt(runtime);
        dest.writeInt(budget);
        dest.writeInt(revenue);
        dest.writeString(posterPath);
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to unparcel the class, so it must stay
     * public, static and so named.
     */
    public static final Creator<MovieInfo> CREATOR = new Creator<MovieInfo>() {
        @Override
        public MovieInfo createFromParcel(Parcel in) {
            return new MovieInfo(in);
        }

        @Override
        public MovieInfo[] newArray(int size) {
            return new MovieInfo[size];
        }
    };

    public void setId(String id) {
        this.id = id;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTrailerLink() {
        return trailerLink;
    }

    public void setTrailerLink(String trailerLink) {
        this.trailerLink = trailerLink;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setTrailerEmbedCode(String trailerEmbedCode) {
        this.trailerEmbedCode = trailerEmbedCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public void setRevenue(int revenue) {
        this.revenue = revenue;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }
}
