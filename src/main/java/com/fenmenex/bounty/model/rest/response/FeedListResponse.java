package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.FeedModel;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;

import java.util.List;

/**
 * Feed entries from the data array, kept in the order the server sent them.
 */
public class FeedListResponse extends BaseResponse {
    @SerializedName("data")
    public List<FeedModel> feedModels;

    public List<FeedModel> getFeedModels() {
        return feedModels;
    }
}
