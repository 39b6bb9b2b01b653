package com.quavatix.usagemonitor.android.settings

/**
 * How many users of a shared device are active, as the SDK last stored it.
 */
object ActiveUserTracker {
    fun getActiveCount(): Int = InternalSettings.getInteger("activeUserCount")
}
