/*
 * Reports shutdown or hibernate broadcasts to SdkServiceManager while the SDK is activated. The
 * companion holds one shared instance, so registerShutdownReceiver and unregisterShutdownReceiver
 * act on the same object. The filter adds two quickboot power-off actions beside ACTION_SHUTDOWN.
 */
package com.quavatix.usagemonitor.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.quavatix.usagemonitor.android.UMSDK
import com.quavatix.usagemonitor.android.utils.RMLog

import unnamed.SdkServiceManager

class ShutdownReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if(UMSDK.isSDKActivated()) {
            RMLog.logV("ShutdownReceiver called.")
            // Any action other than ACTION_SHUTDOWN, including both quickboot actions, is reported
            // as deviceHibernate.
            val event = if(intent.action == Intent.ACTION_SHUTDOWN) {
                "deviceShutdown"
            } else {
                "deviceHibernate"
            }
            SdkServiceManager.handleShutdownEvent(context, event)
        }
    }

    companion object {
        private val INSTANCE: ShutdownReceiver = ShutdownReceiver()
        val instance: ShutdownReceiver
            get() = INSTANCE

        fun registerShutdownReceiver(context: Context) {
            IntentFilter(Intent.ACTION_SHUTDOWN).apply {
                addAction("android.intent.action.QUICKBOOT_POWEROFF")
                addAction("com.htc.intent.action.QUICKBOOT_POWEROFF")
                context.registerReceiver(instance, this)
            }
        }

        /**
         * Must follow registerShutdownReceiver on the same context, because Android throws when
         * unregistering a receiver that is not registered.
         */
        fun unregisterShutdownReceiver(context: Context) = context.unregisterReceiver(instance)
    }
}
