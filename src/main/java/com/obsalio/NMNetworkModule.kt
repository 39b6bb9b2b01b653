/*
 * Logs the app's package name, then returns the service instance from ObsalioService.get().
 */
package com.obsalio

import android.content.Context

import standin.obsalio.ObsalioService

internal object NMNetworkModule {
    fun getApiInterface(context: Context, logger: ObsalioLogger): ObsalioService {
        logger.i("Obsalio API for ${context.packageName}")
        return ObsalioService.get()
    }
}
