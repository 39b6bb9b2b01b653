/*
 * Gathers the push-side collaborators: state, request sender, logger, action handling, carousel
 * and image fetching. It declares no behaviour of its own.
 */
package com.obsalio

import android.content.Context

internal class PushManager(val context: Context, val stateManager: StateManager, val requestSender: RequestSender,
                           val logger: ObsalioLogger, val actionManager: ActionManager, val actionProcessor: ActionProcessor,
                           val carouselManager: NMCarouselManager, val imageFetcher: ImageFetcher)
