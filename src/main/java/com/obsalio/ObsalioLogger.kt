/*
 * Writes info messages to Android's log under the fixed tag Obsalio.
 */
package com.obsalio

import android.util.Log

internal class ObsalioLogger {
    fun i(message: String) {
        Log.i("Obsalio", message)
    }
}
