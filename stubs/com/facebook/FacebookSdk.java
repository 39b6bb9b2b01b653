// Stand-in for the Facebook SDK's FacebookSdk (replaces the library's class): the SDK's start-up fetches its settings
// and sends app events to Facebook's servers, which can't be had here. The library's FacebookInitProvider (registered
// in the manifest, as the library's manifest does) hands in the context; the app reads it back. The SDK's own features
// (advertiser-id collection, logging) stay off. Members are the ones the app and the library classes it loads call.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static final FacebookSdk INSTANCE = new FacebookSdk();
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new FacebookSdkNotInitializedException("FacebookSdk.sdkInitialize has not run");
        }
        return applicationContext;
    }

    public static boolean getAdvertiserIDCollectionEnabled() {
        return false;
    }

    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        return false;
    }
}
