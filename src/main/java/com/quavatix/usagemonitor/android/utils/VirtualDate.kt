/*
 * Holds one event timestamp: virtual time, device time, an optional uptime, a per-type event
 * counter, an optional global counter and a cloned flag. VirtualClock builds these. appendToJson
 * writes one into an outgoing record as a readable string plus a bundle. serialiseToJson and
 * fromJson round-trip the raw millisecond values.
 */
package com.quavatix.usagemonitor.android.utils

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import unnamed.DateFormatter

class VirtualDate {
    val virtualTime: Date
    val deviceTime: Date
    /**
     * -1 means unknown. Only the six-argument constructor sets this field, and appendToJson leaves
     * out "up" while it is -1.
     */
    var deviceUptime: Long = -1
        private set

    val eventCounter: Long
    /**
     * As with deviceUptime, -1 means unknown, and appendToJson then omits "gec".
     */
    var globalEventCounter: Long = -1
        private set
    val cloned: Boolean

    /**
     * Used for queried event times, which carry no uptime or global counter, so both stay at -1.
     */
    constructor(virtualTime: Date, deviceTime: Date, eventCounter: Long, cloned: Boolean) {
        this.virtualTime = virtualTime
        this.deviceTime = deviceTime
        this.eventCounter = eventCounter
        this.cloned = cloned
    }

    constructor(virtualTime: Date, deviceTime: Date, deviceUptime: Long, eventCounter: Long, globalEventCounter: Long, cloned: Boolean) {
        // Defines a timestamp
        this.virtualTime = virtualTime
        this.deviceTime = deviceTime
        this.deviceUptime = deviceUptime
        this.eventCounter = eventCounter
        this.globalEventCounter = globalEventCounter
        this.cloned = cloned
    }

    /**
     * Example: with timeFieldName "time", this writes "time" as the formatted device time and
     * "timeBundle" as {vt, dt, up, ec, gec, cloned}, skipping up and gec when they are -1. A JSON
     * error is only logged, and it may leave "time" written without its bundle.
     */
    fun appendToJson(jsonObj: JSONObject, timeFieldName: String) {
        try {
            val virtualTimeTs = DateFormatter.format(virtualTime)
            val deviceTimeTs = DateFormatter.format(deviceTime)
            // Append a normal string timestamp so that it is easily accessible in the DGP
            // We also append the other elements in their own 'bundle'
            jsonObj.put(timeFieldName, deviceTimeTs)

            val virtualTimeBundle = JSONObject()
            virtualTimeBundle.put("vt", virtualTimeTs)
            virtualTimeBundle.put("dt", deviceTimeTs)

            if (this.deviceUptime != (-1).toLong()) virtualTimeBundle.put("up", this.deviceUptime)

            virtualTimeBundle.put("ec", this.eventCounter)

            if (this.globalEventCounter != (-1).toLong())
                virtualTimeBundle.put("gec", this.globalEventCounter)

            virtualTimeBundle.put("cloned", this.cloned)

            jsonObj.put("${timeFieldName}Bundle", virtualTimeBundle)
        } catch (e: JSONException) {
            RMLog.logE(e.toString())
        }
    }

    /**
     * Unlike appendToJson, times here are epoch milliseconds and -1 values are written unchanged,
     * so fromJson can read every key back.
     */
    @Throws(JSONException::class)
    fun serialiseToJson(): JSONObject {
        val serialiseObj = JSONObject()
        serialiseObj.put("vt", this.virtualTime.time)
        serialiseObj.put("dt", this.deviceTime.time)
        serialiseObj.put("up", this.deviceUptime)
        serialiseObj.put("ec", this.eventCounter)
        serialiseObj.put("gec", this.globalEventCounter)
        serialiseObj.put("cloned", this.cloned)
        return serialiseObj
    }

    companion object {
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): VirtualDate? {
            return VirtualDate(
                Date(jsonObject.getLong("vt")),
                Date(jsonObject.getLong("dt")),
                jsonObject.getLong("up"),
                jsonObject.getLong("ec"),
                jsonObject.getLong("gec"),
                jsonObject.getBoolean("cloned")
            )
        }
    }
}
