/*
 * Shows the UI controller's select-user screen when shared mode is on, meaning ActiveUserTracker
 * reports a positive active count. It listens to screen broadcasts and an in-app
 * showSelectUserActivity broadcast, and it also watches setting and SDK-state changes, which call
 * SdkServiceManager.refreshState. The screenUnlocked flag, set in startListening from the keyguard
 * state, makes the selector appear once per unlock, not on both screen-on and user-present.
 * startListening and stopListening must be paired, since stopListening unregisters both receivers
 * and removes all three observers.
 */
package com.quavatix.usagemonitor.android.receivers

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.quavatix.usagemonitor.android.UMSDK
import com.quavatix.usagemonitor.android.core.SdkStateRegistry
import com.quavatix.usagemonitor.android.init.ContextProvider
import com.quavatix.usagemonitor.android.settings.ActiveUserTracker
import com.quavatix.usagemonitor.android.settings.InternalSettings
import com.quavatix.usagemonitor.android.settings.PassiveSettings
import com.quavatix.usagemonitor.android.utils.ErrorLogger
import com.quavatix.usagemonitor.android.utils.RMLog

import unnamed.InternalSettingsObserver
import unnamed.PassiveSettingsObserver
import unnamed.SdkComponents
import unnamed.SdkServiceManager
import unnamed.SdkStateListener

object SharedModeController : SdkStateListener, PassiveSettingsObserver, InternalSettingsObserver {

    /**
     * Shows the selector whenever the showSelectUserActivity broadcast arrives; applySharedMode
     * still rechecks the active count.
     */
    private val mSharedModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            applySharedMode(context)
        }
    }

    /**
     * True while the device is taken as unlocked; a screen-off or a locked screen-on clears it, so
     * the next unlock shows the selector again.
     */
    private var screenUnlocked = false

    private val mScreenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // Configured means onboarding is complete and a user is registered.
                val configured = InternalSettings.getBoolean("onboardingComplete") && UMSDK.isUserRegistered()
                if (configured && SdkStateRegistry.isActive() && isSharedModeEnabled()) {

                    // Service state is refreshed on every qualifying broadcast, before the unlock
                    // decision.
                    refreshState(context)

                    var isKeyguardLocked = false
                    context.getSystemService(Context.KEYGUARD_SERVICE)?.let {
                        val keyguardManager = it as KeyguardManager?
                        isKeyguardLocked = keyguardManager?.isKeyguardLocked ?: false
                    }
                    // For example, an unlocked screen-on followed by user-present: the first sets
                    // screenUnlocked and shows the selector, the second finds it set and does
                    // nothing; screen-off resets it.
                    when (intent.action) {
                        Intent.ACTION_SCREEN_ON -> if (!isKeyguardLocked) {
                            if (!screenUnlocked) {
                                screenUnlocked = true
                                applySharedMode(context)
                            }
                        } else {
                            screenUnlocked = false
                        }
                        Intent.ACTION_USER_PRESENT -> if (!screenUnlocked) {
                            screenUnlocked = true
                            applySharedMode(context)
                        }
                        else -> screenUnlocked = false
                    }
                }
            } catch (exception: Exception) {
                // The failure is reported and swallowed, so no exception leaves onReceive.
                ErrorLogger.reportError("Exception in SharedModeController.ScreenReceiver.onReceive()", exception)
            }
        }
    }

    fun applySharedMode(context: Context) {
        if (isSharedModeEnabled()) {
            SdkComponents.getUiController()?.showSelectUserActivity(context)
        }
    }

    fun startListening(context: Context) {
        RMLog.logV("SharedModeController.startListening")
        try {
            // A missing keyguard counts as unlocked, so no selector appears until the screen goes
            // off and unlocks again.
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            val isKeyguardLocked = keyguardManager?.isKeyguardLocked ?: false
            screenUnlocked = !isKeyguardLocked
        } catch (exception: Exception) {
            ErrorLogger.reportError("Exception in SharedModeController.startListening()", exception)
        }
        IntentFilter(Intent.ACTION_SCREEN_ON).apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
            context.registerReceiver(mScreenReceiver, this)
        }
        // From Android 13 on, the in-app broadcast receiver is registered as not exported, so it
        // does not receive this action from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mSharedModeReceiver, IntentFilter("showSelectUserActivity"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(mSharedModeReceiver, IntentFilter("showSelectUserActivity"))
        }

        InternalSettings.addObserver(this)
        PassiveSettings.addObserver(this)
        SdkStateRegistry.addListener(this)
        // Refreshes once at start so the state matches the current settings before any change
        // event arrives.
        refreshState(context)
    }


    fun stopListening(context: Context) {
        RMLog.logV("SharedModeController.stopListening")
        context.unregisterReceiver(mSharedModeReceiver)
        context.unregisterReceiver(mScreenReceiver)
        InternalSettings.removeObserver(this)
        PassiveSettings.removeObserver(this)
        SdkStateRegistry.removeListener(this)
    }

    /**
     * Zero or a negative count means shared mode is off.
     */
    fun isSharedModeEnabled(): Boolean {
        val pendingTasks = ActiveUserTracker.getActiveCount()
        return pendingTasks > 0
    }

    override fun onSdkStateChanged() {
        refreshState(ContextProvider.applicationContext)
    }

    /**
     * Only a change to clientId or userEmailAddress triggers a refresh.
     */
    override fun onPassiveSettingsChanged(keysAffected: Set<String>) {
        if (keysAffected.contains("clientId") ||
            keysAffected.contains("userEmailAddress")) {
            refreshState(ContextProvider.applicationContext)
        }
    }

    /**
     * Only a change to guestModeActive or onboardingComplete triggers a refresh.
     */
    override fun onInternalSettingsChanged(keysAffected: Set<String>) {
        if (keysAffected.contains("guestModeActive") ||
            keysAffected.contains("onboardingComplete")) {
            refreshState(ContextProvider.applicationContext)
        }
    }

    fun refreshState(context: Context) = SdkServiceManager.refreshState(context)
}
