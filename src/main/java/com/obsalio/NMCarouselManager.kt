/*
 * Holds a context and an ImageFetcher, and declares no behaviour of its own.
 */
package com.obsalio

import android.content.Context

internal class NMCarouselManager(val context: Context, val imageFetcher: ImageFetcher)
