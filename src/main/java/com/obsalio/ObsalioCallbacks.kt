/*
 * Holds the context, state, sender, event dispatcher, push manager and logger, and declares no
 * behaviour.
 */
package com.obsalio

import android.content.Context

internal class ObsalioCallbacks(val context: Context, val stateManager: StateManager, val requestSender: RequestSender,
                                val eventDispatcher: EventDispatcher, val pushManager: PushManager, val logger: ObsalioLogger)
