/*
 * Two static checks. Activation reads a flag from the internal settings, and registration is
 * answered by PassiveSettings.
 */
package com.quavatix.usagemonitor.android

import com.quavatix.usagemonitor.android.settings.InternalSettings
import com.quavatix.usagemonitor.android.settings.PassiveSettings

object UMSDK {
    @JvmStatic
    fun isSDKActivated(): Boolean = InternalSettings.getBoolean(InternalSettings.InternalKeys.INTERNAL_SDK_ACTIVATED)

    @JvmStatic
    fun isUserRegistered(): Boolean = PassiveSettings.isRegistered()
}
