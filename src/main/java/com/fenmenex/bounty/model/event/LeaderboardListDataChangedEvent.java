/*
 * Pairs a UserModel with an int list type in final fields; the constructor's userModel argument is
 * stored as currentUser.
 */
package com.fenmenex.bounty.model.event;

import com.fenmenex.bounty.model.user.UserModel;

public class LeaderboardListDataChangedEvent {
    public final UserModel currentUser;
    public final int listType;

    public LeaderboardListDataChangedEvent(UserModel userModel, int listType) {
        this.currentUser = userModel;
        this.listType = listType;
    }

    public UserModel getCurrentUser() {
        return this.currentUser;
    }

    public int getListType() {
        return this.listType;
    }
}
