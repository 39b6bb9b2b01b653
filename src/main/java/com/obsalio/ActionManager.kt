/*
 * Holds the context, state, request sender and logger given to it, and declares no behaviour.
 */
package com.obsalio

import android.content.Context

internal class ActionManager(val context: Context, val stateManager: StateManager, val requestSender: RequestSender, val logger: ObsalioLogger)
