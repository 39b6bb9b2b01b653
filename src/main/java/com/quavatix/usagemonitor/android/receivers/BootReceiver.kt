/*
 * Forwards boot and wake-up broadcasts to SdkServiceManager as named events, but only while the
 * SDK is activated; otherwise the broadcast is ignored.
 */
package com.quavatix.usagemonitor.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.quavatix.usagemonitor.android.UMSDK
import com.quavatix.usagemonitor.android.utils.RMLog

import unnamed.SdkServiceManager

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if(UMSDK.isSDKActivated()) {
            RMLog.logV("BootReceiver called.")
            // Any action other than ACTION_BOOT_COMPLETED that reaches this receiver is reported
            // as deviceWakeUp.
            val event = if(intent.action == Intent.ACTION_BOOT_COMPLETED) {
                "deviceBoot"
            } else {
                "deviceWakeUp"
            }
            SdkServiceManager.handleBootEvent(context, event, 20000)
        }
    }

    companion object
}
