/*
 * Each send first logs a fixed line that leaves out the value, then calls the matching method on
 * the API held by the given client.
 */
package com.obsalio

internal class RequestSender(private val client: ApiClient, private val stateManager: StateManager, private val logger: ObsalioLogger) {
    fun sendAdvertisingId(advertisingId: String?) {
        logger.i("Sending advertising id")
        client.api.sendAdvertisingId(advertisingId)
    }

    fun sendPushToken(pushToken: String) {
        logger.i("Sending push token")
        client.api.registerPushToken(pushToken)
    }
}
