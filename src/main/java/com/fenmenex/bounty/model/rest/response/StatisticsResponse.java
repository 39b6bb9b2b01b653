package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.statistics.StatisticsModel;

/**
 * Statistics object parsed from data. Null when the body has no data key.
 */
public class StatisticsResponse extends BaseResponse {
    @SerializedName("data")
    public StatisticsModel statistics;

    public StatisticsModel getStatistics() {
        return statistics;
    }
}
