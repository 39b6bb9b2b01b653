/*
 * Holds the state manager, session store and logger, and declares no behaviour.
 */
package com.obsalio

internal class SdkState(val stateManager: StateManager, val sessionStore: SessionStore, val logger: ObsalioLogger)
