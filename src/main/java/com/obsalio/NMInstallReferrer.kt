/*
 * An abstract holder of the context, state manager, request sender and logger. It has one subclass
 * for Google services and one for Huawei, and both only pass their arguments to the base class
 * without adding behaviour.
 */
package com.obsalio

import android.content.Context

internal abstract class NMInstallReferrer(val context: Context, val stateManager: StateManager,
                                          val requestSender: RequestSender, val logger: ObsalioLogger)

internal class GmsInstallReferrer(context: Context, stateManager: StateManager, requestSender: RequestSender, logger: ObsalioLogger) :
    NMInstallReferrer(context, stateManager, requestSender, logger)

internal class HMSInstallReferrer(context: Context, stateManager: StateManager, requestSender: RequestSender, logger: ObsalioLogger) :
    NMInstallReferrer(context, stateManager, requestSender, logger)
