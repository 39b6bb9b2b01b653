package com.fenmenex.bounty.model.project;

import com.google.gson.annotations.SerializedName;

/**
 * A news item. content holds the address for URL feeds and the markup for HTML feeds.
 */
public class FeedModel {

    public enum Type {
        @SerializedName("url")
        URL,
        @SerializedName("html")
        HTML,
        @SerializedName("video")
        VIDEO,
        @SerializedName("deep_link")
        DEEP_LINK
    }

    @SerializedName("id")
    public Integer id;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("type")
    public Type type;

    public FeedModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Type getType() {
        return type;
    }
}
