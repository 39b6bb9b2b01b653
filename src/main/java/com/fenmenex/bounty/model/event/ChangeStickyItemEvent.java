/*
 * Bundles a snapshot of list scroll state for a sticky item: its index, the last fully and partly
 * visible positions, an offset and a visibility flag. All fields are final and set once by the
 * constructor, so a receiver reads exactly the values the sender passed.
 */
package com.fenmenex.bounty.model.event;

public class ChangeStickyItemEvent {
    public final int stickyItemIndex;
    public final int lastCompletelyVisibleItemPosition;
    public final int lastVisibleItemPosition;
    public final int offset;
    public final boolean isVisible;

    /**
     * Arguments are stored unchecked; no range or ordering between the two positions is enforced.
     */
    public ChangeStickyItemEvent(int stickyItemIndex, int lastCompletelyVisibleItemPosition, int lastVisibleItemPosition, int offset, boolean isVisible) {
        this.stickyItemIndex = stickyItemIndex;
        this.lastCompletelyVisibleItemPosition = lastCompletelyVisibleItemPosition;
        this.lastVisibleItemPosition = lastVisibleItemPosition;
        this.offset = offset;
        this.isVisible = isVisible;
    }

    public int getLastCompletelyVisibleItemPosition() {
        return lastCompletelyVisibleItemPosition;
    }

    public int getLastVisibleItemPosition() {
        return lastVisibleItemPosition;
    }

    public int getOffset() {
        return offset;
    }

    public int getStickyItemIndex() {
        return stickyItemIndex;
    }

    public boolean isVisible() {
        return isVisible;
    }

}
