/*
 * When this app's own package is replaced and the SDK is activated, passes the packageReplaced
 * event to SdkServiceManager; any other action, or an inactive SDK, does nothing.
 */
package com.quavatix.usagemonitor.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.quavatix.usagemonitor.android.UMSDK
import com.quavatix.usagemonitor.android.utils.RMLog

import unnamed.SdkServiceManager

//Receiver that is called when package is replaced (e.g. auto-updated).
class PackageReplacedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if(UMSDK.isSDKActivated() && intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            RMLog.logV("PackageReplacedReceiver.onReceive")
            SdkServiceManager.handlePackageReplaced(context, "packageReplaced")
        }
    }
}
