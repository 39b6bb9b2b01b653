/*
 * Bundles the SDK's collaborators, and fetchAdvertisingId is its only behaviour. That method picks
 * a provider by whether Google Play services are available and returns whatever that worker's
 * createAndStart returns.
 */
package com.obsalio

import android.content.Context

internal class ObsalioExecutor(val context: Context, val stateManager: StateManager, val requestSender: RequestSender,
                               val eventDispatcher: EventDispatcher, val sdkState: SdkState, val locationManager: NMLocationManager,
                               val tokenRegistrar: NMTokenRegistrar, val installReferrer: NMInstallReferrer,
                               val pushManager: PushManager, val sessionStore: SessionStore, val logger: ObsalioLogger) {

    /**
     * Reads the advertising id from Google's or Huawei's provider, whichever the device has.
     */
    fun fetchAdvertisingId(): String {
        // Any result other than SUCCESS leads to the Huawei worker, including when Play services
        // are installed but need an update.
        return if (PlayServicesChecker.isPlayServicesAvailable(context)) {
            NMGMSAdInfoWorker.createAndStart(context)
        } else {
            NMHMSAdInfoWorker.createAndStart(context)
        }
    }
}
