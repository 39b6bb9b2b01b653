/*
 * Holds only the context it is given, and declares no behaviour.
 */
package com.obsalio

import android.content.Context

internal class ImageFetcher(val context: Context)
