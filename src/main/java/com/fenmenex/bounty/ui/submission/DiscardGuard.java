package com.fenmenex.bounty.ui.submission;

/**
 * Set while the task form records a video: leaving the camera then asks before the recording is
 * thrown away.
 */
public final class DiscardGuard {

    private static volatile boolean active;

    private DiscardGuard() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }
}
