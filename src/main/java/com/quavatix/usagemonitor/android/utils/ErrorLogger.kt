/*
 * Collects error records as JSON objects in an in-memory array, which a caller later drains with
 * getAndClearErrors. reportError is the capped entry point: it reads the current count and hands
 * off to logError. logError builds a record with the message, an optional stack trace and a time,
 * appends it under the object's lock, and also writes it to RMLog. Draining replaces the array, so
 * the cap starts again from zero.
 */
package com.quavatix.usagemonitor.android.utils

import com.quavatix.usagemonitor.android.UMSDK

import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.DateFormatter

object ErrorLogger {
    private var errors: JSONArray = JSONArray()

    /**
     * The first element is "ClassName: message", followed by one "class.method (file:line)" string
     * per frame, in the throwable's own frame order.
     */
    fun stackTraceToJson(e: Throwable): JSONArray {
        val jsonArray = JSONArray()
        val stackTrace = e.stackTrace
        jsonArray.put(e.javaClass.name + ": " + e.message)
        val length = stackTrace.size

        for (i in 0 until length) {
            jsonArray.put(
                stackTrace[i].className
                        + "."
                        + stackTrace[i].methodName
                        + " ("
                        + stackTrace[i].fileName
                        + ":"
                        + stackTrace[i].lineNumber
                                + ")"
            )
        }

        return jsonArray
    }

    fun logError(errMsg: String, exception: Throwable? = null) {
        // Any JSONException while building the record discards it without logging anything.
        try {
            val errObj = JSONObject()
            if (exception != null) errObj.put("stacktrace", stackTraceToJson(exception))

            val clock = VirtualClock
            // The virtual timestamp also advances the error and global event counters and stores a
            // new clock drift. Before the SDK is active, or before VirtualClock.onAppStart has
            // run, a plain formatted device date is used instead.
            if (UMSDK.isSDKActivated() && clock.initialised) {
                val errTime = clock.createRealtimeTimestamp(VirtualClock.EventCounters.ERROR_EVENT)
                errTime.appendToJson(errObj, "time")
            } else {
                errObj.put("time", DateFormatter.format(Date()))
            }

            errObj.put("message", errMsg)
            synchronized(this) {
                errors.put(errObj)
            }

            if (exception != null) RMLog.logE(errMsg + " " + exception.message) else RMLog.logE(errMsg)
        } catch (ex: JSONException) {
        }
    }

    fun getAndClearErrors(): JSONArray {
        // Copy the current error log and replace it with an empty one
        val chosenErrors = JSONArray()
        synchronized(this) {
            val length = errors.length()
            for (i in 0 until length) {
                try {
                    chosenErrors.put(errors.get(i))
                } catch (e: JSONException) {
                    // Continue to append
                }
            }
            errors = JSONArray()
        }
        return chosenErrors
    }

    @JvmOverloads
    fun reportError(message: String, exception: Throwable? = null) {
        val length = synchronized(this) {
            errors.length()
        }
        // Ten real errors can be stored, at counts 0 to 9. At count 10 one cap notice is stored as
        // the 11th entry. From 11 on, reports are dropped until getAndClearErrors empties the
        // array.
        if (length < 10) {
            logError(message, exception)
        } else if (length == 10) {
            logError("Maximum error count exceeded. No more errors will be reported in this DGP.")
        }
    }
}
