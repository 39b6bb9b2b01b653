/*
 * Lets a separate debug app read and replace the stored accessibility rules over broadcasts, and
 * sends overlay text to it. registerReceiver must run before any request is served, and
 * unregisterReceiver with the same context undoes it. Both use the one shared receiver object. A
 * request_settings action is answered with a send_settings broadcast carrying the stored rules,
 * and an update_settings action overwrites those rules in PassiveSettings.
 */
package com.quavatix.usagemonitor.android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.quavatix.usagemonitor.android.settings.PassiveSettings
import com.quavatix.usagemonitor.android.settings.UMSettingsEditor

internal object DebugInterface {
    fun registerReceiver(context: Context) {
        val rcvFilter = IntentFilter("com.quavatix.request_settings")
        rcvFilter.addAction("com.quavatix.update_settings")
        // Because of the permission argument, only senders holding the debug permission reach this
        // receiver. The null scheduler means onReceive runs on the main thread.
        context.registerReceiver(mDebugBroadcastReceiver, rcvFilter, "com.quavatix.analyzeme.debug", null)
    }

    fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(mDebugBroadcastReceiver)
    }

    fun sendOverlay(context: Context, activeRules: String) {
        val intent = Intent("com.quavatix.overlay")
        intent.putExtra("accessibility_rules_text", activeRules)
        // Only receivers that hold the same debug permission get this broadcast.
        context.sendBroadcast(intent, "com.quavatix.analyzeme.debug")
    }

    private fun sendSettings(context: Context, settings: String) {
        val intent = Intent("com.quavatix.send_settings")
        intent.putExtra("accessibility_rules_setting", settings)
        context.sendBroadcast(intent, "com.quavatix.analyzeme.debug")
    }

    private val mDebugBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (action != null) {
                if (action == "com.quavatix.request_settings") {
                    RMLog.logV("Received request for settings from Debug app")

                    // Nothing is sent while no rules are stored, so the requester gets no reply in
                    // that case.
                    val lastSettings = PassiveSettings.getString("accessibilityRules")
                    if (lastSettings != null) {
                        sendSettings(context, lastSettings)
                    }
                } else if (action == "com.quavatix.update_settings") {
                    RMLog.logV("Received new settings from Debug app")

                    // A missing or null extra leaves the stored rules untouched. Otherwise the new
                    // value replaces the old one and is committed at once.
                    if (intent.hasExtra("accessibility_rules_setting")) {
                        val newSettings = intent.getStringExtra("accessibility_rules_setting")
                        if (newSettings != null) {
                            val editor: UMSettingsEditor = PassiveSettings.editor
                            editor.set("accessibilityRules", newSettings)
                            editor.commit()
                        }
                    }
                }
            }
        }
    }
}
