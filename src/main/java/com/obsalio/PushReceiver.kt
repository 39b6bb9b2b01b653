/*
 * Holds the push manager, state, sender and logger, and declares no behaviour.
 */
package com.obsalio

import android.content.Context

internal class PushReceiver(val context: Context, val pushManager: PushManager, val stateManager: StateManager,
                            val requestSender: RequestSender, val logger: ObsalioLogger)
