/*
 * The two registrars share one rule in onToken. The Firebase registrar reaches it asynchronously
 * from a task listener, while the Huawei registrar calls it directly with a token read in the same
 * call.
 */
package com.obsalio

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.aaid.HmsInstanceId

/**
 * Gets the device's push token from its push service and sends it to Obsalio when it changed.
 */
internal abstract class NMTokenRegistrar(val stateManager: StateManager, val pushManager: PushManager,
                                         val requestSender: RequestSender, val logger: ObsalioLogger) {
    abstract fun registerToken(context: Context)

    protected fun onToken(pushToken: String?) {
        // A null or empty token is dropped, and a token equal to the stored one is not sent again.
        // The stored token is updated before the send.
        if (!pushToken.isNullOrEmpty() && pushToken != stateManager.getPushToken()) {
            stateManager.setPushToken(pushToken)
            requestSender.sendPushToken(pushToken)
        }
    }
}

internal class GmsTokenRegistrar(stateManager: StateManager, pushManager: PushManager, requestSender: RequestSender, logger: ObsalioLogger) :
    NMTokenRegistrar(stateManager, pushManager, requestSender, logger) {
    override fun registerToken(context: Context) {
        // The token arrives asynchronously. On failure only the exception is logged, and nothing
        // is stored or sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) onToken(task.result) else logger.i("FCM token error: ${task.exception}")
        }
    }
}

internal class HmsTokenRegistrar(stateManager: StateManager, pushManager: PushManager, requestSender: RequestSender, logger: ObsalioLogger) :
    NMTokenRegistrar(stateManager, pushManager, requestSender, logger) {
    override fun registerToken(context: Context) {
        // The token is read and handled within this call, on the caller's thread.
        onToken(HmsInstanceId.getInstance(context).getToken())
    }
}
