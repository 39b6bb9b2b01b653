package com.obsalio

import android.content.Context

import standin.obsalio.ObsalioService

/**
 * Talks to Obsalio's service through the interface the network module gives.
 */
internal class ApiClient(val context: Context, val api: ObsalioService, val stateManager: StateManager,
                         val sessionStore: SessionStore, val logger: ObsalioLogger)
