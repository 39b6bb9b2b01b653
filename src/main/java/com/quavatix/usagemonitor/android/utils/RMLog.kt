/*
 * Sends verbose and error messages to Android's log, all under the tag RMLog.
 */
package com.quavatix.usagemonitor.android.utils

import android.util.Log

object RMLog {
    @JvmStatic
    fun logV(message: String) {
        Log.v("RMLog", message)
    }

    @JvmStatic
    fun logE(message: String) {
        Log.e("RMLog", message)
    }
}
