/*
 * An abstract holder of the context, state manager, request sender and logger. Its Google and
 * Huawei subclasses only pass their arguments to the base class and add no behaviour.
 */
package com.obsalio

import android.content.Context

internal abstract class NMLocationManager(val context: Context, val stateManager: StateManager,
                                          val requestSender: RequestSender, val logger: ObsalioLogger)

internal class GmsLocationManager(context: Context, stateManager: StateManager, requestSender: RequestSender, logger: ObsalioLogger) :
    NMLocationManager(context, stateManager, requestSender, logger)

internal class HmsLocationManager(context: Context, stateManager: StateManager, requestSender: RequestSender, logger: ObsalioLogger) :
    NMLocationManager(context, stateManager, requestSender, logger)
