package com.fenmenex.bounty.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * The country's social media accounts that the follow dialog links to; a missing key leaves its link null.
 */
public class SocialMediaAccountsModel {
    @SerializedName("facebook")
    public String facebookLink;

    @SerializedName("twitter")
    public String twitterLink;

    @SerializedName("instagram")
    public String instagramLink;

    public SocialMediaAccountsModel() {
    }

    public String getFacebookLink() {
        return facebookLink;
    }

    public String getTwitterLink() {
        return twitterLink;
    }

    public String getInstagramLink() {
        return instagramLink;
    }
}
