// Stands in for the Obsalio analytics/push SDK's entry point (not served here): events are only logged locally, nothing is sent.
package com.obsalio;

import android.util.Log;

public final class Obsalio {
    private Obsalio() {
    }

    public static void sendEvent(ObsalioEvent event) {
        Log.d("Obsalio", event.eventCode());
    }

    public static boolean isPushEnabled() {
        return true;
    }
}
