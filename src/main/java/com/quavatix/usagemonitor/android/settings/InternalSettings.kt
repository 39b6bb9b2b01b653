package com.quavatix.usagemonitor.android.settings

import android.util.Base64

import java.util.Date

import unnamed.InternalSettingsObserver
import unnamed.SettingsDefaultsEditor

internal object InternalSettings: BaseSettings<InternalSettingsObserver>("InternalSettings")
{
    /**
     * These string values are the keys under which the values are stored, so changing one leaves
     * anything saved under the old name unreachable.
     */
    object InternalKeys
    {
        const val INTERNAL_INT_VPN_PERMISSION_REJECTED_COUNT                                = "vpnPermissionRejectedCount"
        const val INTERNAL_BOOL_VPN_PERMISSION_REQUIRED                                     = "vpnPermissionRequired"
        const val INTERNAL_BOOL_PLAY_STORE_REVIEW_POSTED									= "playStoreReviewPosted"
        const val INTERNAL_BOOL_GUEST_MODE_ACTIVE											= "guestModeActive"
        const val INTERNAL_BOOL_ENABLE_AUTOSTART_NOTIFICATION                               = "enableAutostartNotification"


        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_CERTIFICATE_STEP                                   = "onboardingUserDeclinedCertificateStep"
        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_ANDROID_PERMISSIONS_STEP                           = "onboardingUserDeclinedAndroidPermissionsStep"
        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_ACCESSIBILITY_STEP                                 = "onboardingUserDeclinedAccessibilityStep"


        const val INTERNAL_BOOL_ONBOARDING_REPORT_INSTALLED_APPS_PERMISSION_GRANTED                         = "onboardingReportInstalledAppsPermissionGranted"

        const val INTERNAL_BOOL_APP_UPDATE_AVAILABLE                                                        = "appUpdateAvailable"

        //This is used to keep track of the time the privacy mode ends
        const val INTERNAL_LONG_PRIVACY_MODE_END_TIME                                                       = "privacyModeEndTime"
        const val INTERNAL_LONG_LAST_SET_PRIVACY_MODE_DURATION                                              = "lastSetPrivacyModeDuration"


        //This is used to keep track of the virtual time of the last DGP created
        const val INTERNAL_LONG_LAST_DGP_CREATED_VIRTUAL_TIME                                               = "lastDgpCreatedVirtualTime"
        //This is used to keep track of the virtual time of the last DGP uploaded
        const val INTERNAL_LONG_LAST_DGP_UPLOAD_VIRTUAL_TIME                                               = "lastDgpUploadVirtualTime"
        //This is used to keep track of the time (NOT virtual time) of the last Play Store Review notification has been shown to the user
        const val INTERNAL_LONG_LAST_PLAY_STORE_REVIEW_NOTIFICATION_TIME                                   = "lastPlayStoreReviewNotificationTime"

        //This is used to keep track of the virtual time of the last SDK settings file downloaded
        const val INTERNAL_LONG_LAST_SETTINGS_DOWNLOAD_VIRTUAL_TIME                                         = "lastSettingsDownloadVirtualTime"
        //This is used to keep track of the user's external (recorded by the servers) IP address
        const val INTERNAL_STR_IPV4_ADDRESS_EXTERNAL                                                        = "ipV4AddressExternal"
        //This is used to keep track of the user's  external (recorded by the servers) IP address
        const val INTERNAL_STR_IPV6_ADDRESS_EXTERNAL                                                        = "ipV6AddressExternal"
        // currently used to keep track of Advertiser ID
        const val INTERNAL_STR_ADVERTISER_ID                                                                = "advertiserId"
        //This is used to keep track of the last Accessibility Rules URL loaded by the settings file
        const val INTERNAL_STR_LAST_ACCESSIBILITY_RULES_URL_LOADED                                          = "lastAccessibilityRulesUrlLoaded"
        //This is used to keep track of the last Keyword Search Input URL loaded by the settings file
        const val INTERNAL_STR_LAST_KEYWORD_SEARCH_INPUT_URL_LOADED                                         = "lastKeywordSearchInputUrlLoaded"
        //This is used to keep track of the last App Strings URL loaded by the settings file
        const val INTERNAL_STR_LAST_APP_STRINGS_URL_LOADED                                                  = "lastAppStringsUrlLoaded"
        const val INTERNAL_BOOL_ONBOARDING_PERMISSIONS_PHASE_NEEDED                                         = "onboardingPermissionsPhaseNeeded"
        const val INTERNAL_BOOL_ONBOARDING_DATA_COLLECTION_PHASE_NEEDED                                     = "onboardingDataCollectionPhaseNeeded"
        const val INTERNAL_BOOL_ONBOARDING_KEEP_RUNNING_PHASE_NEEDED                                        = "onboardingKeepRunningPhaseNeeded"
        //we keep track of where they were in the onboarding process
        const val INTERNAL_STR_CURRENT_ONBOARDING_PHASE                                                     = "currentOnboardingPhase"
        const val INTERNAL_BOOL_ONBOARDING_DO_NOT_START_MONITORING_YET                                      = "onboardingDoNotStartMonitoringYet"
        //if this is true the onboarding process has concluded
        const val INTERNAL_BOOL_ONBOARDING_COMPLETE                                                         = "onboardingComplete"
        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_INSTALL_VPN_STEP                                   = "onboardingUserDeclinedInstallVpnStep"
        //This is used to keep track of the currently accepted in app message Channels as a JSON Array
        const val INTERNAL_STR_IN_APP_MESSAGE_CHANNELS_AS_JSON_ARRAY                                        = "inAppMessageChannelsAsJsonArray"
        //This is used to keep track of the in app message subscribe key
        const val INTERNAL_STR_IN_APP_MESSAGE_SUBSCRIBE_KEY                                                 = "inAppMessageSubscribeKey"
        //This is used to keep track of the in app message cipher key
        const val INTERNAL_STR_IN_APP_MESSAGE_CIPHER_KEY                                                    = "inAppMessageCipherKey"
        //This is used to keep track of the in app message auth key
        const val INTERNAL_STR_IN_APP_MESSAGE_AUTH_KEY                                                      = "inAppMessageAuthKey"
        //This is used to keep track of the Firebase Cloud Messaging token
        const val INTERNAL_STR_FIREBASE_TOKEN                                                               = "firebaseToken"
        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_LOCK_THE_APP_STEP                                  = "onboardingUserDeclinedLockTheAppStep"



        const val INTERNAL_BOOL_ONBOARDING_ATTEMPTED_BACKGROUND_POWER_USAGE_STEP                                    = "onboardingAttemptedBackgroundPowerUsageStep"
        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_BACKGROUND_POWER_USAGE_STEP                                    = "onboardingUserDeclinedBackgroundPowerUsageStep"


        const val INTERNAL_BOOL_ONBOARDING_ATTEMPTED_BACKGROUND_RUNNING_STEP                                    = "onboardingAttemptedBackgroundRunningStep"
        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_BACKGROUND_RUNNING_STEP                                    = "onboardingUserDeclinedBackgroundRunningStep"


        // Holds the secret as Base64 text written by encodeAndSaveTotpSecret, not the raw bytes.
        const val INTERNAL_STR_BASE_64_ENCODED_TOTP_SECRET_KEY                                              = "totpSec"

        const val INTERNAL_BOOL_ONBOARDING_ATTEMPTED_DISABLE_BATTERY_OPTIMISATION_STEP                      = "onboardingAttemptedDisableBatteryOptimisationStep"
        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_BATTERY_OPTIMISATION_STEP                      = "onboardingUserDeclinedBatteryOptimisationStep"

        const val INTERNAL_BOOL_ONBOARDING_ATTEMPTED_AUTO_START_STEP                                        = "onboardingAttemptedAutoStartStep"
        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_AUTO_START_STEP                                    = "onboardingUserDeclinedAutoStartStep"
        const val INTERNAL_BOOL_ONBOARDING_ATTEMPTED_LOCK_THE_APP_STEP                                      = "onboardingAttemptedLockTheAppStep"

        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_REPORT_INSTALLED_APPS_STEP                                    = "onboardingUserDeclinedReportInstalledAppsStep"
        const val INTERNAL_BOOL_ONBOARDING_USER_DECLINED_USAGE_STATS_STEP                                    = "onboardingUserDeclinedUsageStatsStep"

        const val INTERNAL_SDK_ACTIVATED         = "sdkActivated"

        //TEST KEYS STARTING WITH test: these allow testers to test independent features of the SDK
    const val INTERNAL_BOOL_TEST_EXCLUDE_FROM_BACKGROUND_POWER_USAGE                            = "testExcludeFromBackgroundPowerUsage"
        const val INTERNAL_BOOL_TEST_EXCLUDE_FROM_RECENTS                            = "testExcludeFromRecents"
        const val INTERNAL_BOOL_TEST_IGNORE_BATTERY_OPTIMISATION                     = "testIgnoreBatteryOptimisation"
        const val INTERNAL_BOOL_TEST_PROMPT_FOR_AUTO_START                            = "testPromptForAutoStart"
        const val INTERNAL_BOOL_TEST_SHOW_SWIPE_AWAY_WARNING                            = "testShowSwipeAwayWarning"
        const val INTERNAL_BOOL_TEST_PROMPT_TO_LOCK_TO_RECENTS_SCREEN                            = "testPromptToLockToRecentsScreen"
        const val INTERNAL_BOOL_TEST_BACKGROUND_POWER_USAGE                            = "testBackgroundPowerUsage"
    }

    /**
     * Runs on first access to the object, before any caller can read a setting. The flag is false,
     * so stored values are not cleared first.
     */
    init {
        createDefaults(false)
    }

    /**
     * With bForced true, every stored internal setting is wiped and only the defaults below are
     * written back.
     */
    override fun createDefaults(bForced: Boolean)
    {
        val editor = SettingsDefaultsEditor(persistentStore)

        // Read before the optional clear, so a forced reset keeps the current autostart
        // notification choice instead of losing it.
        val bEnableAutostartNotification = this.getBoolean(InternalKeys.INTERNAL_BOOL_ENABLE_AUTOSTART_NOTIFICATION)

        if(bForced)
        {
            editor.clear()
        }


        editor.putBoolean(InternalKeys.INTERNAL_BOOL_ENABLE_AUTOSTART_NOTIFICATION, bEnableAutostartNotification)
        // Defaults the SDK to activated. A forced reset therefore re-enables it, and Task then
        // runs jobs again.
        editor.putBoolean(InternalKeys.INTERNAL_SDK_ACTIVATED, true)
        // The privacy end time and the virtual times below start at 0. They are written with
        // putInt even though their names mark them as long values.
        editor.putInt(InternalKeys.INTERNAL_LONG_PRIVACY_MODE_END_TIME, 0)
        editor.putInt(InternalKeys.INTERNAL_LONG_LAST_SET_PRIVACY_MODE_DURATION, 0)
        editor.putInt(InternalKeys.INTERNAL_INT_VPN_PERMISSION_REJECTED_COUNT, 0)
        editor.putInt(InternalKeys.INTERNAL_LONG_LAST_DGP_CREATED_VIRTUAL_TIME, 0)
        editor.putInt(InternalKeys.INTERNAL_LONG_LAST_DGP_UPLOAD_VIRTUAL_TIME, 0)
        // Unlike the virtual times, this is wall-clock milliseconds. It is stamped with the time
        // the defaults are written, so the review notification timing starts from that moment
        // rather than from 0.
        editor.putLong(InternalKeys.INTERNAL_LONG_LAST_PLAY_STORE_REVIEW_NOTIFICATION_TIME,  Date().time)
        editor.putInt(InternalKeys.INTERNAL_LONG_LAST_SETTINGS_DOWNLOAD_VIRTUAL_TIME, 0)

        // Nothing is persisted until this commit.
        editor.commit()
    }

    /**
     * Returns the Base64 text that was stored. Null input stores nothing, keeps any earlier secret
     * and returns null. An empty array produces an empty string, which is still saved.
     */
    fun encodeAndSaveTotpSecret(totpSecretBytes: ByteArray?): String?
    {
        var totpSecretAsBase64: String? = null
        if(totpSecretBytes != null)
        {
            // NO_WRAP keeps the output on one line with no line breaks. For example, 20 bytes
            // become 28 characters.
            totpSecretAsBase64 = Base64.encodeToString(totpSecretBytes, Base64.NO_WRAP)
        }

        if(totpSecretAsBase64 != null)
        {
            val settingsEditor = editor
            settingsEditor[InternalKeys.INTERNAL_STR_BASE_64_ENCODED_TOTP_SECRET_KEY] = totpSecretAsBase64
            // Written right away, so the secret is stored before the caller gets the encoded
            // value.
            settingsEditor.commit()
        }
        return totpSecretAsBase64
    }

    /**
     * Each observer gets the same set of changed keys, in the order the observers are held.
     */
    override fun postSettingsChangedEvent(keysAffected: Set<String>) {
        for (observer in observers) {
            observer.onInternalSettingsChanged(keysAffected)
        }
    }
}
