package com.obsalio

import android.content.Context

/**
 * The SDK's state kept in its storage: the advertising id and the push token last sent.
 */
internal class StateManager(val context: Context, private val storage: PreferenceStorage, private val logger: ObsalioLogger) {
    fun getAdvertisingId(): String? = storage.getString("advertisingId")

    fun setAdvertisingId(advertisingId: String?) {
        storage.putString("advertisingId", advertisingId)
    }

    fun getPushToken(): String? = storage.getString("pushToken")

    fun setPushToken(pushToken: String?) {
        storage.putString("pushToken", pushToken)
    }
}
