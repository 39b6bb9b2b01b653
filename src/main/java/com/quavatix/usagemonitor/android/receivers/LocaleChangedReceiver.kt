/*
 * While the SDK is activated, a locale-change broadcast first refreshes service state, then lets
 * the UI controller, if there is one, and LocaleChangeHandler react to the new locale.
 */
package com.quavatix.usagemonitor.android.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.quavatix.usagemonitor.android.UMSDK
import com.quavatix.usagemonitor.android.utils.RMLog

import unnamed.LocaleChangeHandler
import unnamed.SdkComponents
import unnamed.SdkServiceManager

//Receiver that receives locale changed broadcasts
class LocaleChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored, even while the SDK is activated.
        if(UMSDK.isSDKActivated() && intent.action == Intent.ACTION_LOCALE_CHANGED) {
            RMLog.logV("LocaleChangedReceiver called.")
            SdkServiceManager.refreshState(context)
            SdkComponents.getUiController()?.onLocaleChanged(context)
            LocaleChangeHandler.onLocaleChanged()
        }
    }
}
