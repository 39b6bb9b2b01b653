/*
 * Carries one final int time type, set by the constructor and returned by getTimeType.
 */
package com.fenmenex.bounty.model.event;

public class UserChangedLeaderboardTimeEvent {

    public final int timeType;

    public UserChangedLeaderboardTimeEvent(int timeType) {
        this.timeType = timeType;
    }

    public int getTimeType() {
        return this.timeType;
    }
}
