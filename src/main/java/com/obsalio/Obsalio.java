package com.obsalio;

import android.content.Context;

import standin.obsalio.ObsalioService;

/**
 * The Obsalio SDK's entry point: the app's analytics events and its push state go to Obsalio's
 * service; init starts the SDK's own objects and its push-token and advertising-id jobs.
 */
public final class Obsalio {
    private Obsalio() {
    }

    public static void init(Context context) {
        ObsalioKoin.startKoin(context.getApplicationContext());
        NMTokenWorker.createAndStart(context);
        ObsalioKoinJavaComponent.get(ObsalioExecutor.class).fetchAdvertisingId();
    }

    public static void sendEvent(ObsalioEvent event) {
        ObsalioService.get().sendEvent(event.eventCode());
    }

    public static boolean isPushEnabled() {
        return ObsalioService.get().isPushEnabled();
    }
}
