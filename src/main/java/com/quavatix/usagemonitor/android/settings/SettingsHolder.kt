package com.quavatix.usagemonitor.android.settings

/**
 * The settings that hold the SDK's own running state (clock and event counters).
 */
object SettingsHolder {
    val current: BaseSettings<*>
        get() = InternalSettings
}
