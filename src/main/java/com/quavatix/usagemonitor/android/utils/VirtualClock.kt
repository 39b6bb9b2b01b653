package com.quavatix.usagemonitor.android.utils

import android.os.SystemClock

import com.quavatix.usagemonitor.android.settings.PassiveSettings
import com.quavatix.usagemonitor.android.settings.SettingsHolder
import com.quavatix.usagemonitor.android.settings.UMSettingsEditor

import java.util.Date

import kotlin.math.abs

import unnamed.TimeSyncRequest

// Provides timestamps made of device time, virtual time (device time corrected by the clock drift) and event counters
object VirtualClock {
    /**
     * Set only by onAppStart, after bootDateTime has been stored. ErrorLogger checks it before
     * asking for a realtime timestamp.
     */
    var initialised: Boolean = false
    private val lock = Any()

    /*
    * The event counters establish the order of events in the data. Each counter ID has its own
    * counter, which is stored in the settings and accessed under the lock.
    * */
    object EventCounters {
        const val WEB_URL_TIME = 20
        const val APP_INSTALLED = 30
        const val APP_UNINSTALLED = 31
        const val APP_SESSION_START = 32
        const val APP_SESSION_END = 33
        const val APP_SESSION_SCREEN_START = 34
        const val APP_SESSION_SCREEN_END = 35
        const val APP_SESSION_EVENT = 36
        const val CALLS_CALLIN_INCOMING = 40
        const val CALLS_CALLIN_END = 41
        const val CALLS_CALLOUT_DIAL = 42
        const val CALLS_CALLOUT_END = 43
        const val AUDIO_METRIC = 50
        const val LOCATION_FIX = 60
        const val POWER_EVENT = 70
        const val CPU_METRIC = 80
        const val ERROR_EVENT = 90
        const val NETWORK_CELLULAR_STATUS = 100
        const val NETWORK_WIFI_STATUS = 101
        const val NETWORK_TRAFFIC_STATS = 102
        const val NETWORK_SIGNAL_STRENGTH = 103
        const val NETWORK_CELL = 104
        const val DGP_START = 1
        const val DGP_END = 2

        const val SURVEY_DGP_START = 200
        const val SURVEY_DGP_END = 201
        const val SURVEY_QUESTION_START_DISPLAY = 202
        const val SURVEY_QUESTION_END_DISPLAY = 203
        const val SURVEY_SETTINGS_MODIFIED = 204
        const val SURVEY_DAY_MODIFIED = 205

        const val SCREEN_BRIGHTNESS = 230

        const val ACR4_DETECTION = 222

        const val USER_STATE_CHANGE = 320
        const val USER_ACCOUNT = 321

        const val ACCESSIBILITY_APP_SESSION_START = 132
        const val ACCESSIBILITY_APP_SESSION_END = 133
        const val ACCESSIBILITY_APP_SESSION_EVENT = 134

        const val ACCEPTED_TERMS_TIME = 530
        const val ACCEPTED_PRIVACY_POLICY_TIME = 531

        const val ACCESSIBILITY_SESSION_START_TIME = 540
        const val ACCESSIBILITY_SESSION_END_TIME = 541

        const val VIDEO_PLAYBACK_START_TIME = 510
        const val VIDEO_PLAYBACK_END_TIME = 511

        const val MEDIA_START_TIME = 450
        const val MEDIA_END_TIME = 451

        const val MEDIA_MEDIABROWSERSERVICE_EVENT = 460

        // VPN events
        const val VPN_SESSION_BEGIN = 520
        const val VPN_SESSION_START = 521
        const val VPN_SESSION_END = 522

        // UsageStats events
        const val USAGE_STATS_BACKGROUND = 411
        const val USAGE_STATS_FOREGROUND = 412

        const val PASSIVE_WIFI = 500

        // Device screen status
        const val DEVICE_SCREEN_STATUS_START = 431
        const val DEVICE_SCREEN_STATUS_END = 432
    }

    /*
    * Returns the current value of the given event counter (at least 0) and stores the next value.
    * */
    private fun incrementEventCounter(eventCounterId: Int): Long {
        // Each counter ID has its own stored key. A stored 5 returns 5 and stores 6. A negative
        // value counts as 0. Callers hold the lock, so the read and the write cannot interleave.
        val counterKey = "eventCounter_$eventCounterId"
        var eventCounter = getLongSetting(counterKey)
        if (eventCounter < 0) {
            eventCounter = 0
        }
        val editor: UMSettingsEditor = SettingsHolder.current.editor
        editor.set(counterKey, eventCounter + 1)
        editor.commit()
        return eventCounter
    }

    fun getLongSetting(name: String): Long {
        return SettingsHolder.current.getLong(name)
    }

    /*
    * Returns the stored boot date time plus the time elapsed since boot
    * */
    val currentVirtualTime: Long
        get() = getLongSetting("bootDateTime") + SystemClock.elapsedRealtime()

    /*
    * Converts a device time to virtual time using the stored clock drift
    * */
    fun getQueriedVirtualTime(deviceTime: Long): Long {
        val clockDrift = getLongSetting("clockDrift")
        // Wrapping in Date leaves the value unchanged. A device time of 10,000 with drift 250
        // gives 10,250.
        return Date(deviceTime + clockDrift).time
    }

    /*
    * Returns a timestamp for the current time without incrementing any counter
    * */
    fun createCurrentTimestamp(): VirtualDate {
        val deviceTime = Date()
        val elapsedTime = SystemClock.elapsedRealtime()
        // Reads the counters without advancing them. The values are the ones the next realtime
        // timestamp would take.
        val nowVirtualTime = getLongSetting("bootDateTime") + elapsedTime
        val virtualTime = Date(nowVirtualTime)

        // Lock to ensure consistency of counter with time
        var globalEventCounter: Long
        var eventCounter: Long

        synchronized(lock) {
            globalEventCounter = VirtualClock.getLongSetting("globalEventCounter")

            // Reads the WEB_URL_TIME counter, whatever event the timestamp describes.
            eventCounter = getLongSetting("eventCounter_" + EventCounters.WEB_URL_TIME)
            if (eventCounter < 0) {
                eventCounter = 0
            }
        }

        return VirtualDate(virtualTime, deviceTime, elapsedTime, eventCounter, globalEventCounter, false)
    }

    fun cloneTimestamp(sourceDate: VirtualDate, eventCounterType: Int, isLoggedTime: Boolean): VirtualDate {
        // Lock to ensure consistency of counter with time
        var eventCounter: Long
        synchronized(lock) {
            eventCounter = incrementEventCounter(eventCounterType)
        }

        // Keeps the source's times and global counter but takes a fresh per-type counter. Once a
        // timestamp is marked cloned, its clones stay marked.
        return VirtualDate(sourceDate.virtualTime, sourceDate.deviceTime, sourceDate.deviceUptime, eventCounter, sourceDate.globalEventCounter, isLoggedTime || sourceDate.cloned)
    }

    fun createQueriedEventTimestamp(eventTime: Date, eventCounterType: Int): VirtualDate {
        val clockDrift = getLongSetting("clockDrift")
        // Queried timestamps carry no uptime or global counter. Both stay -1 and are left out by
        // appendToJson.
        val eventVirtualTime = Date(eventTime.time + clockDrift)

        // Lock to ensure consistency of counter with time
        var eventCounter: Long
        synchronized(lock) {
            eventCounter = incrementEventCounter(eventCounterType)
        }

        return VirtualDate(eventVirtualTime, eventTime, eventCounter, false)
    }

    fun createQueriedEventTimestampFromVirtualTime(eventVirtualTime: Date, eventCounterType: Int): VirtualDate {
        val clockDrift = getLongSetting("clockDrift")
        // The inverse of createQueriedEventTimestamp: a virtual 10,250 with drift 250 gives device
        // time 10,000.
        val deviceEventTime = Date(eventVirtualTime.time - clockDrift)

        // Lock to ensure consistency of counter with time
        var eventCounter: Long
        synchronized(lock) {
            eventCounter = incrementEventCounter(eventCounterType)
        }

        return VirtualDate(eventVirtualTime, deviceEventTime, eventCounter, false)
    }

    /*
    * Creates a timestamp for the current time and stores the current clock drift
    * */
    fun createRealtimeTimestamp(eventCounterType: Int): VirtualDate {
        val deviceTime = Date()
        val elapsedTime = SystemClock.elapsedRealtime()
        // Lock to ensure consistency of counter with time
        var globalEventCounter: Long
        var eventCounter: Long
        var virtualTime: Date
        synchronized(lock) {
            val nowVirtualTime = getLongSetting("bootDateTime") + elapsedTime
            virtualTime = Date(nowVirtualTime)
            // Both counters are taken in one locked section, so their order matches across
            // threads.
            globalEventCounter = nextGlobalEventCounter()
            eventCounter = incrementEventCounter(eventCounterType)
            // Example: virtual 2,010,300 and device clock 2,010,000 store a drift of 300. A later
            // change to the device clock shows up in the drift here.
            val clockDrift = nowVirtualTime - deviceTime.time
            val editor: UMSettingsEditor = SettingsHolder.current.editor
            editor.set("clockDrift", clockDrift)
            editor.commit()
        }

        return VirtualDate(virtualTime, deviceTime, elapsedTime, eventCounter, globalEventCounter, false)
    }

    /**
     * Callers must hold the lock. This read and write is not atomic on its own.
     */
    private fun nextGlobalEventCounter(): Long {
        val globalCounter = getLongSetting("globalEventCounter")
        val editor: UMSettingsEditor = SettingsHolder.current.editor
        editor.set("globalEventCounter", globalCounter + 1)
        editor.commit()
        return globalCounter
    }

    /*
    * Recomputes the boot date time from the current time and the stored clock drift.
    * */
    fun onAppStart() {
        val timeNow = System.currentTimeMillis()
        val uptime = SystemClock.elapsedRealtime()
        // Makes currentVirtualTime equal device time plus drift at this moment. Example: now
        // 2,000,000, drift 300, uptime 50,000 gives 1,950,300.
        val bootDateTime = timeNow + getLongSetting("clockDrift") - uptime
        val editor: UMSettingsEditor = SettingsHolder.current.editor
        editor.set("bootDateTime", bootDateTime)
        editor.commit()
        RMLog.logV("Timenow $timeNow")
        RMLog.logV("Boot time $bootDateTime")
        initialised = true
    }

    /*
    * Performs a clock sync and calculates the clock drift
    * */
    fun performTimeSync() {
        val currentSettings = PassiveSettings

        // Without a sync URL or client ID, no request is made and the stored values stay as they
        // are.
        val timeSyncUrl = currentSettings.getString("timeSyncUrl") ?: return
        val clientId = currentSettings.getString("clientId") ?: return
        val clockSyncUrl = "$timeSyncUrl/$clientId"
        val now = createCurrentTimestamp()

        val timeSync = TimeSyncRequest(clockSyncUrl, now)
        val result = timeSync.run()
        if (result.succeeded()) {
            val remoteTime = result.remoteTime()

            val nowDate = Date()
            val newBootDateTime = remoteTime - SystemClock.elapsedRealtime()

            val oldBootDateTime = getLongSetting("bootDateTime")
            val timeSyncResolution = currentSettings.getLong("jitterThreshold")

            // Differences within jitterThreshold are ignored. Example: threshold 1,000, old
            // 1,950,300, new 1,950,900 differ by 600, so nothing changes.
            if (abs(newBootDateTime - oldBootDateTime) > timeSyncResolution) {
                val newClockDrift = remoteTime - nowDate.time

                // Boot time and drift are written in one commit, so they are stored as a pair.
                synchronized(lock) {
                    val editor: UMSettingsEditor = SettingsHolder.current.editor
                    editor.set("bootDateTime", newBootDateTime)
                    editor.set("clockDrift", newClockDrift)
                    editor.commit()
                }
            }
        }
    }
}
