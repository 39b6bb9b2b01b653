/*
 * Carries one final int type, fixed at construction and exposed by getType.
 */
package com.fenmenex.bounty.model.event;

public class OpenLeaderboardEvent {
    public final int type;

    public OpenLeaderboardEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
