/*
 * Turns each EventType into an Obsalio event by reflection and sends it. An event with no matching
 * class is dropped. logEvent and track are other names for trackEvent. It also tracks which
 * activity is in the foreground.
 */
package com.fenmenex.bounty.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.google.common.base.CaseFormat;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioEvent;
import com.fenmenex.bounty.model.enums.EventType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends the app's analytics events to Obsalio as the event class of model.event.netmeraevent
 * named after the constant (CLOSED_ACTIVE_TASK is ClosedActiveTask), where there is one.
 */
@Singleton
public class AnalyticsController implements EventTracker {

    /**
     * Ends with a dot so the class name can be appended directly.
     */
    public static final String OBSALIO_EVENT_PACKAGE = "com.fenmenex.bounty.model.event.netmeraevent.";

    /**
     * The activity in the foreground, null while the app is in the background.
     */
    public Activity foregroundActivity;

    @Inject
    public AnalyticsController(Context context) {
    }

    @SafeVarargs
    @Override
    public final void trackEvent(EventType type, Pair<String, ?>... properties) {
        ObsalioEvent event = createObsalioEvent(type);
        if (event != null) {
            Obsalio.sendEvent(event);
        }
    }

    @SafeVarargs
    public final void logEvent(EventType type, Pair<String, ?>... properties) {
        trackEvent(type, properties);
    }

    @SafeVarargs
    public final void track(EventType type, Pair<String, ?>... properties) {
        trackEvent(type, properties);
    }

    public void trackForegroundLifecycle(Activity activity) {
        foregroundActivity = activity;
    }

    public void trackBackground(Activity activity) {
        // Clears only when the activity going to the background is the one recorded. A late call
        // from an older activity, after a newer one has come to the front, then keeps the newer
        // one.
        if (foregroundActivity == activity) {
            foregroundActivity = null;
        }
    }

    public static ObsalioEvent createObsalioEvent(EventType type) {
        try {
            // EVENT_NAME becomes EventName, so CLOSED_ACTIVE_TASK loads the class ClosedActiveTask
            // in OBSALIO_EVENT_PACKAGE through its no-argument constructor.
            String className = CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, type.name());
            return (ObsalioEvent) Class.forName(OBSALIO_EVENT_PACKAGE + className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
