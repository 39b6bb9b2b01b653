/*
 * A process-wide flag that any thread can read because it is volatile. setActive notifies
 * listeners only when the new value differs from the current one.
 */
package com.quavatix.usagemonitor.android.core

import java.util.concurrent.CopyOnWriteArrayList

import unnamed.SdkStateListener

/**
 * Whether the SDK is running; its listeners hear each change.
 */
object SdkStateRegistry {
    /**
     * A copy-on-write list lets listeners be added or removed while a notification loop runs,
     * without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<SdkStateListener>()
    @Volatile
    private var active = false

    @JvmStatic
    fun isActive(): Boolean = active

    @JvmStatic
    fun setActive(isActive: Boolean) {
        if (active != isActive) {
            active = isActive
            listeners.forEach { it.onSdkStateChanged() }
        }
    }

    fun addListener(listener: SdkStateListener) {
        // addIfAbsent keeps each listener, compared by equals, in the list at most once.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: SdkStateListener) {
        listeners.remove(listener)
    }
}
