package com.fenmenex.bounty.model.rest.response;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.rest.response.core.BaseResponse;
import com.fenmenex.bounty.model.user.UserModel;

import java.util.List;

public class LeaderboardResponse extends BaseResponse {
    @SerializedName("data")
    public LeaderboardTop leaderboard;

    public class LeaderboardTop {
        @SerializedName("me")
        public UserModel me;

        @SerializedName("previous")
        public UserModel previous;

        @SerializedName("top")
        public List<UserModel> userModelList;
    }

    public LeaderboardTop getLeaderboard() {
        return leaderboard;
    }

    /**
     * These shortcut getters read through leaderboard, so they throw NullPointerException when
     * data was absent.
     */
    public UserModel getMe() {
        return leaderboard.me;
    }

    public UserModel getPrevious() {
        return leaderboard.previous;
    }

    public List<UserModel> getUserModelList() {
        return leaderboard.userModelList;
    }
}
