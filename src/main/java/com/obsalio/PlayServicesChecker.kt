/*
 * Returns true only when Google Play services report SUCCESS for this context. Any other result
 * code, such as missing or outdated services, gives false.
 */
package com.obsalio

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal object PlayServicesChecker {
    fun isPlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
