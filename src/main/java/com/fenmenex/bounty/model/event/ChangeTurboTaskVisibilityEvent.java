/*
 * Carries one final boolean visibility flag, fixed at construction and read through isVisible.
 */
package com.fenmenex.bounty.model.event;

public class ChangeTurboTaskVisibilityEvent {

    public final boolean isVisible;

    public ChangeTurboTaskVisibilityEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean isVisible() {
        return this.isVisible;
    }
}
