/*
 * Holds a context, a storage and a logger, and declares no behaviour.
 */
package com.obsalio

import android.content.Context

internal class SessionStore(val context: Context, val storage: PreferenceStorage, val logger: ObsalioLogger)
