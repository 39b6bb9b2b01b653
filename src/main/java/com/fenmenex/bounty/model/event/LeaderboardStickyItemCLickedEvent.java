/*
 * Carries one final int list type, set in the constructor and returned unchanged by getListType.
 */
package com.fenmenex.bounty.model.event;

public class LeaderboardStickyItemCLickedEvent {

    public final int listType;

    public LeaderboardStickyItemCLickedEvent(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return this.listType;
    }
}
