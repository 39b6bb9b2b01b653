/*
 * Seeds, reads and updates the app's persisted settings in one shared singleton that observers can
 * watch. On first use, init calls createDefaults. createDefaults saves a few identity values,
 * optionally clears the store, and writes defaults through one PersistentStoreEditor.
 * applyServerDefaults and updateUrls both get their server-group URL set from getServerUrls and
 * write it to the same store. The difference is that applyServerDefaults writes through
 * setDefaultString on a caller's editor, while updateUrls writes through setString and applies its
 * own editor. postSettingsChangedEvent passes each changed-key set to every registered observer in
 * turn.
 */
package com.quavatix.usagemonitor.android.settings

import android.os.Build
import com.quavatix.usagemonitor.android.utils.RMLog
import unnamed.ObservableSettings
import unnamed.PersistentStoreEditor
import unnamed.ServerEnvironment
import unnamed.SettingsObserver

/**
 * A singleton over the persistent store named "UMSettings", with SettingsObserver as its observer
 * type. All members below read and write that one store through the inherited persistentStore and
 * getters.
 */
object PassiveSettings : ObservableSettings<SettingsObserver>("UMSettings") {

    /**
     * Each constant is the literal store key used by the getters and editors. Changing a value
     * makes the code read and write a different entry, so anything already saved under the old
     * string is no longer seen.
     */
    object PassiveKeys {
        /**
         * isRegistered counts the device as registered only while this entry holds a non-empty
         * string.
         */
        const val STR_PASSIVE_CLIENT_KEY = "clientId"
        /**
         * Holds the server group string that getServerUrls matches on, which is the first pair it
         * always returns.
         */
        const val STR_SERVER_GROUP_ID = "serverDomainUrl"
        const val STR_DEVICE_ID_GUID = "deviceIdGuid"
        const val STR_INSTALL_REFERRER = "installReferrer"
        /**
         * getSettingsRevision reads this; createDefaults seeds it to 0.
         */
        const val INT_PASSIVE_SETTINGS_REVISION = "revision"
        const val BOOL_HELP_ENABLED = "helpEnabled"
        const val STR_PING_URL = "pingUrl"
        const val STR_REGISTRATION_URL = "urlRegistration"
        const val STR_IPV4_DETECT_URL = "ipv4DetectUrl"
        const val STR_IPV6_DETECT_URL = "ipv6DetectUrl"
        const val STR_EXCLUDE_FROM_BACKGROUND_POWER_USAGE_PATTERN = "androidExcludeFromBackgroundPowerUsagePattern"
        const val BOOL_ONBOARDING_REQUIRE_BACKGROUND_RUNNING = "androidOnboardingRequireBackgroundRunning"
        const val BOOL_ONBOARDING_REQUIRE_BATTERY_OPTIMISATION = "androidOnboardingRequireBatteryOptimisation"
        const val BOOL_ONBOARDING_REQUIRE_AUTO_START = "androidOnboardingRequireAutoStart"
        const val BOOL_ONBOARDING_REQUIRE_LOCK_THE_APP = "androidOnboardingRequireLockTheApp"
        const val BOOL_ONBOARDING_REQUIRE_BACKGROUND_POWER_USAGE = "androidOnboardingRequireBackgroundPowerUsage"
        const val STR_EXCLUDE_FROM_RECENTS_PATTERN = "androidExcludeFromRecentsPattern"
        const val STR_PROMPT_FOR_BACKGROUND_RUNNING_PATTERN = "androidPromptForBackgroundRunningPattern"
        const val STR_PROMPT_FOR_AUTO_START_PATTERN = "androidPromptForAutoStartPattern"
        const val STR_PROMPT_FOR_BACKGROUND_POWER_USAGE_PATTERN = "androidPromptForBackgroundPowerUsagePattern"
        const val STR_PROMPT_TO_LOCK_TO_RECENTS_SCREEN_PATTERN = "androidPromptToLockToRecentsScreenPattern"
        const val STR_SHOW_SWIPE_AWAY_WARNING_PATTERN = "androidShowSwipeAwayWarningPattern"
        const val STR_PROMPT_TO_IGNORE_BATTERY_OPTIMISATION_PATTERN = "androidPromptToIgnoreBatteryOptimisationPattern"
        const val INT_APP_MONITOR_POLL_INTERVAL = "appMonitorAppPollInterval"
        const val INT_APP_RUNNING_NOTIFICATION_PRIORITY = "androidAppRunningNotificationPriority"
        const val BOOL_SHOW_APP_UPGRADE_AVAILABLE = "androidShowAppUpdateAvailable"
        const val STR_DASHBOARD_URL = "dashboardUrl"
        const val STR_DASHBOARD_URL_LABEL = "dashboardUrlLabel"
        const val BOOL_DEACTIVATE_DEVICE = "deactivateDevice"
        const val BOOL_DISABLE_RE_REGISTRATION = "disableReRegistration"
        const val BOOL_DISABLE_UPLOAD_BUTTON_AND_TEXT = "disableUploadButtonAndText"
        const val BOOL_ENABLE_ACCESSIBILITY_SERVICE = "enableAccessibilityService"
        const val INT_MIN_API_LEVEL_FOR_ACCESSIBILITY = "androidMinAPILevelForAccessibility"
        const val STR_ACCESSIBILITY_RULES = "accessibilityRules"
        const val STR_ACCESSIBILITY_RULES_URL = "accessibilityRulesUrl"
        const val BOOL_ACCESSIBILITY_USE_SMART_NODE_REFRESH = "accessibilityUseSmartNodeRefresh"
        const val INT_ACCESSIBILITY_MAX_EVENT_AGE = "accessibilityMaxEventAge"
        const val INT_BROWSER_LAUNCHER_INTERVAL = "browserLauncherInterval"
        const val BOOL_ENABLE_BROWSER_LAUNCHER = "enableBrowserLauncher"
        const val BOOL_BROWSER_LAUNCHER_ON_REGISTRATION = "browserLauncherOnRegistration"
        const val STR_BROWSER_LAUNCHER_URL = "browserLauncherUrl"
        const val STR_BROWSER_LAUNCHER_NOTIFICATION_TITLE = "browserLauncherNotificationTitle"
        const val STR_BROWSER_LAUNCHER_NOTIFICATION_TEXT = "browserLauncherNotificationText"
        /**
         * createDefaults seeds this to 0 with setDefaultLong.
         */
        const val LONG_LAST_BROWSER_LAUNCHER_NOTIFICATION_TIME = "lastBrowserLauncherNotificationTime"
        const val STR_PRIVACY_POLICY_URL = "privacyPolicyUrl"
        const val STR_TERMS_URL = "termsUrl"
        const val STR_COUNTRY_CODE = "countryCode"
        const val STR_LANGUAGE_CODE = "languageCode"
        const val STR_USER_SELECTABLE_LANGUAGES = "userSelectableLanguages"
        const val INT_CPU_POLL_INTERVAL = "cpuPollInterval"
        const val STR_DISPLAY_NAME = "displayName"
        const val INT_AUDIO_POLL_INTERVAL = "audioPollInterval"
        const val STR_SUPPORT_EMAIL = "supportEmail"
        const val STR_SUPPORT_PASSCODE = "supportPasscode"
        const val BOOL_SUPPORT_SCREEN_ENABLED = "supportScreenEnabled"
        const val INT_DGP_INTERVAL = "dgpInterval"
        const val INT_DGP_UPLOAD_INTERVAL = "dgpUploadIntervalNonroaming"
        const val LONG_DGP_UPLOAD_FILE_SIZE_THRESHOLD = "dgpUploadFileSizeThreshold"
        const val INT_DISPLAY_BRIGHTNESS_POLL_INTERVAL = "displayBrightnessPollInterval"
        const val INT_DISPLAY_BRIGHTNESS_VALUE_THRESHOLD = "displayBrightnessValueThreshold"
        const val INT_HEARTBEAT_INTERVAL = "heartbeatInterval"
        const val STR_HOME_NETWORK_URL = "urlHomeNetwork"
        const val STR_HOME_NETWORK_MATCH_STRING = "homeNetworkMatchString"
        const val STR_GET_SETTINGS_URL = "urlGetSettings"
        const val INT_SETTINGS_INTERVAL = "settingsInterval"
        const val STR_DGP_UPLOAD_URL = "urlDgpUpload"
        const val INT_LOCATION_POLL_INTERVAL = "locationPollInterval"
        const val BOOL_USE_FINE_ACCURACY_LOCATION = "locationUseFineAccuracy"
        const val INT_LOCATION_MIN_BATTERY_LEVEL = "locationMinBatteryLevel"
        const val INT_LOCATION_CELL_CHANGE_MIN_INTERVAL = "locationCellChangeMinInterval"
        const val BOOL_LOCATION_PAUSE_WHEN_CAMPED_ON_WIFI = "locationPauseWhenCampedOnWifi"
        const val BOOL_LOCATION_FIX_ON_CELL_CHANGE = "locationFixOnCellChange"
        const val INT_LOCATION_CELL_BUFFER_LENGTH = "locationCellBufferLength"
        const val INT_MEDIA_MONITOR_BROWSER_SERVICE_POLL_INTERVAL = "mediaMonitorBrowserServicePollInterval"
        const val BOOL_SURVEYS_ENABLED = "surveysEnabled"
        const val INT_NETWORK_REQUIRED_SIGNAL_STRENGTH_CHANGE = "networkRequiredSignalStrengthChange"
        const val INT_NETWORK_REQUIRED_TIME_SINCE_SIGNAL_STRENGTH_CHANGE = "networkRequiredTimeSinceSignalStrengthChange"
        const val INT_PASSIVE_NETWORK_WIFI_INTERVAL = "networkPassiveWifiInterval"
        const val INT_TRAFFIC_STATS_POLL_INTERVAL = "networkTrafficStatsPollInterval"
        const val INT_TRAFFIC_STATS_LONG_TERM_THRESHOLD = "networkTrafficStatsLongTermThreshold"
        const val INT_TRAFFIC_STATS_SHORT_TERM_THRESHOLD = "networkTrafficStatsShortTermThreshold"
        const val INT_PERSON_GOOGLE_ACCOUNTS_POLL_INTERVAL = "personGoogleAccountsPollInterval"
        const val BOOL_PLAY_STORE_REVIEW_PROMPT_IMMEDIATELY = "androidPlayStoreReviewPromptImmediately"
        const val INT_PLAY_STORE_REVIEW_PROMPT_INTERVAL = "androidPlayStoreReviewPromptInterval"
        const val INT_POWER_REQUIRED_BATTERY_LEVEL_CHANGE = "powerRequiredBatteryLevelChange"
        const val BOOL_PRIVACY_MODE_ENABLED = "privacyModeEnabled"
        const val LONG_JITTER_THRESHOLD = "jitterThreshold"
        const val INT_TAG_MEASUREMENT_MODE = "tagMeasurementMode"
        const val STR_TAG_MEASUREMENT_OPT_IN_DOMAIN_MAP = "tagMeasurementOptInDomainMap"
        const val STR_TAG_MEASUREMENT_REDIRECT_HOST = "tagMeasurementRedirectHost"
        const val BOOL_PROMPT_FOR_USAGE_STATS_PERMISSION = "androidPromptForUsageStatsPermission"
        const val INT_MIN_API_LEVEL_FOR_USAGE_STATS = "androidMinAPILevelForUsageStats"
        const val INT_USAGE_STATS_MAXIMUM_STITCHING_INTERVAL = "androidUsageStatsMaximumStitchingInterval"
        const val STR_USER_EMAIL_ADDRESS = "userEmailAddress"
        const val STR_USER_FAMILY_MEMBERS = "userFamilyMembers"
        const val BOOL_PROMPT_FOR_ACCESSIBILITY_SERVICE_RESTART =
            "androidPromptForAccessibilityServiceRestart"
        const val BOOL_PROMPT_FOR_USAGE_STATS_PERMISSION_NOTIFICATION = "androidPromptForUsageStatsPermissionNotification"
        const val STR_PII_SCRUB_DOMAIN_ONLY_URLS = "piiScrubDomainOnlyUrls"
        const val STR_FAQ_URL = "faqUrl"
        const val STR_APP_STRINGS_URL = "appStringsUrl"
        const val STR_ACR4_LICENCE = "acr4Licence"
        const val STR_ACR4_DEVICE_ID = "acr4DeviceId"
        const val STR_ACR_APP_BLACKLIST = "acrAndroidAppBlacklist"
        const val STR_KEYWORD_SEARCH_URL_REGEX = "keywordSearchUrlRegex"
        const val STR_KEYWORD_SEARCH_MIME_TYPE_REGEX = "keywordSearchMimeTypeRegex"
        const val STR_KEYWORD_SEARCH_INPUT_URL = "keywordSearchInputUrl"
        const val BOOL_ENABLE_KEYWORD_SEARCH = "enableKeywordSearch"
        const val BOOL_ANDROID_IGNORE_LOCATION_PERMISSION_FOR_NETWORK = "androidIgnoreLocationPermissionForNetwork"
        const val BOOL_VPN_ENABLED = "vpnEnabled"
        const val STR_VPN_DISALLOWED_ANDROID_APPS = "vpnDisallowedAndroidApps"
        const val STR_VPN_ON_DEVICE_CAPTURE_EXTRA_HEADERS = "vpnOnDeviceAndroidCaptureExtraHeaders"
        const val INT_VPN_MAX_PERMISSION_REJECTED_COUNT = "vpnMaxPermissionRejectedCount"
        const val STR_LICENCE_URL = "licenceUrl"
        const val STR_VPN_WHITELISTED_ANDROID_APPS = "vpnWhitelistedAndroidApps"
        const val BOOL_PAUSE_MONITORING_ON_LEGALS_URL_CHANGE = "pauseMonitoringOnLegalsUrlChange"
        const val STR_VPN_ON_DEVICE_SSL_WHITELIST = "vpnOnDeviceAndroidSslWhitelist"
        const val STR_TAG_MEASUREMENT_TRACKER_DOMAIN_MAP = "tagMeasurementTrackerDomainMap"
        const val STR_TAG_MEASUREMENT_TARGET_HOST_REGEX = "tagMeasurementTargetHostRegex"
        const val STR_WEB_ACCESSIBILITY_PARAMS_FOR_BROWSER_URL = "webAccessibilityParamsForBrowserUrl"
        const val STR_WEB_HTTPS_DONT_ENCRYPT_FOR_URL = "webHttpsDontEncryptForUrl"
        const val STR_SUPPORT_PHONE_NUMBER = "supportPhoneNumber"
        const val STR_VPN_ON_DEVICE_CERTIFICATE = "vpnOnDeviceCertificate"
        const val BOOL_VPN_ON_DEVICE_CERTIFICATE_INSTALLED = "vpnOnDeviceCertificateInstalled"
        const val BOOL_VPN_POWER_MANAGER_ENABLED = "vpnPowerManagerEnabled"
        const val BOOL_ANDROID_APP_REPORT_INSTALLED_APPS = "androidAppReportInstalledApps"
        const val STR_VPN_REQUEST_BODY_WHITELIST = "webRequestBodyWhiteList"
        const val STR_VPN_RESPONSE_BODY_WHITELIST = "webResponseBodyWhiteList"
        const val BOOL_ABOUT_PAGE_SHOW_PANELIST_ID = "aboutPageShowPanelistId"
        const val STR_CUSTOMER_PUBLIC_KEY = "customerPublicKey"
        const val STR_CUSTOMER_PUBLIC_KEY_FILE_NAME = "customerPublicKeyFileName"
        const val STR_IN_APP_MESSAGING_STATUS_URL = "inAppMessagingStatusUrl"
        const val STR_IN_APP_MESSAGING_SUBSCRIBE_URL = "inAppMessagingSubscribeUrl"
        const val STR_PANELIST_ID = "panelistId"
        const val STR_PROV_ID = "provId"
        /**
         * One of the six group-dependent URLs that getServerUrls adds for a known server group.
         */
        const val STR_TIME_SYNC_URL = "timeSyncUrl"
    }

    /**
     * Runs once, the first time the object is accessed, so every later getter sees a store that
     * has already been through createDefaults(false).
     */
    init {
        // ensure defaults are in place as soon as the settings are first used
        createDefaults(false)
    }

    /**
     * Builds all defaults in a single editor and applies them once at the end. Identity values are
     * read before any clear so that a reset does not lose them. The server group is then resolved
     * and its URL set written, followed by the fixed per-feature defaults. With reset=false
     * nothing is cleared before the defaults are written.
     */
    override fun createDefaults(reset: Boolean) {

        // Collects every write below; none reach the store until editor.apply() at the end of this
        // method.
        val editor = PersistentStoreEditor(persistentStore)

        // Some settings need to be capture before they're removed
        var serverDomainUrl = getString(PassiveKeys.STR_SERVER_GROUP_ID)
        // Read before editor.clear() so that a reset store is re-seeded with the same GUID rather
        // than an empty one.
        val deviceIdGuid = getString(PassiveKeys.STR_DEVICE_ID_GUID)
        val installReferrer = getString(PassiveKeys.STR_INSTALL_REFERRER)

        // when the environment requires it, anything other than the staging group falls back to production
        if (ServerEnvironment.current.isServerGroupLocked() && serverDomainUrl != "dev.monitor-server.example") {
            // With the group locked, any captured value other than the staging one, including null
            // or empty, becomes the production group. For example, a null serverDomainUrl here
            // becomes the production string, so applyServerDefaults then gets the production URLs.
            serverDomainUrl = "www.monitor-server.example"
        }

        // if requested, reset the store
        if (reset) {
            // Runs only after the three captured values above are held in locals, since the clear
            // discards them from the store.
            editor.clear()
        }

        // First set defaults for properly-named default settings - these are allowed to be empty
        editor.setDefaultString(PassiveKeys.STR_SERVER_GROUP_ID, serverDomainUrl ?: "")
        editor.setDefaultString(PassiveKeys.STR_DEVICE_ID_GUID, deviceIdGuid ?: "")
        editor.setDefaultString(PassiveKeys.STR_INSTALL_REFERRER, installReferrer ?: "")

        // then set sane defaults for the selected server group
        applyServerDefaults(editor, serverDomainUrl)

        // then set defaults for other properties
        editor.setDefaultInt(PassiveKeys.INT_PASSIVE_SETTINGS_REVISION, 0)
        editor.setDefaultBoolean(PassiveKeys.BOOL_HELP_ENABLED, true)
        editor.setDefaultBoolean(PassiveKeys.BOOL_ONBOARDING_REQUIRE_BACKGROUND_RUNNING, true)
        editor.setDefaultBoolean(PassiveKeys.BOOL_ONBOARDING_REQUIRE_BATTERY_OPTIMISATION, true)
        editor.setDefaultBoolean(PassiveKeys.BOOL_ONBOARDING_REQUIRE_AUTO_START, true)
        editor.setDefaultBoolean(PassiveKeys.BOOL_ONBOARDING_REQUIRE_LOCK_THE_APP, true)
        editor.setDefaultBoolean(PassiveKeys.BOOL_ONBOARDING_REQUIRE_BACKGROUND_POWER_USAGE, true)
        editor.setDefaultBoolean(PassiveKeys.BOOL_PROMPT_FOR_USAGE_STATS_PERMISSION, true)
        editor.setDefaultBoolean(PassiveKeys.BOOL_SUPPORT_SCREEN_ENABLED, true)
        editor.setDefaultInt(PassiveKeys.INT_ACCESSIBILITY_MAX_EVENT_AGE, 2000)
        editor.setDefaultInt(PassiveKeys.INT_APP_MONITOR_POLL_INTERVAL, 10)
        editor.setDefaultInt(PassiveKeys.INT_APP_RUNNING_NOTIFICATION_PRIORITY, 3)
        // 7 * 24 * 60 * 60 evaluates to 604800.
        editor.setDefaultInt(PassiveKeys.INT_BROWSER_LAUNCHER_INTERVAL, 7 * 24 * 60 * 60)
        editor.setDefaultInt(PassiveKeys.INT_CPU_POLL_INTERVAL, 2)
        editor.setDefaultInt(PassiveKeys.INT_AUDIO_POLL_INTERVAL, 30)
        // 30 * 60 is 1800; the upload interval on the next line is 60 * 60 = 3600.
        editor.setDefaultInt(PassiveKeys.INT_DGP_INTERVAL, 30 * 60)
        editor.setDefaultInt(PassiveKeys.INT_DGP_UPLOAD_INTERVAL, 60 * 60)
        editor.setDefaultInt(PassiveKeys.INT_DISPLAY_BRIGHTNESS_POLL_INTERVAL, 0)
        editor.setDefaultInt(PassiveKeys.INT_DISPLAY_BRIGHTNESS_VALUE_THRESHOLD, 1)
        // 60 * 15 is 900, the same value the accounts poll interval gets from 15 * 60 below.
        editor.setDefaultInt(PassiveKeys.INT_HEARTBEAT_INTERVAL, 60 * 15)
        editor.setDefaultInt(PassiveKeys.INT_LOCATION_POLL_INTERVAL, 30)
        editor.setDefaultInt(PassiveKeys.INT_MEDIA_MONITOR_BROWSER_SERVICE_POLL_INTERVAL, 5)
        // Stored as the platform constant's integer, KITKAT = 19; the usage-stats minimum on the
        // next line is LOLLIPOP = 21.
        editor.setDefaultInt(PassiveKeys.INT_MIN_API_LEVEL_FOR_ACCESSIBILITY, Build.VERSION_CODES.KITKAT)
        editor.setDefaultInt(PassiveKeys.INT_MIN_API_LEVEL_FOR_USAGE_STATS, Build.VERSION_CODES.LOLLIPOP)
        editor.setDefaultInt(PassiveKeys.INT_NETWORK_REQUIRED_SIGNAL_STRENGTH_CHANGE, 5)
        // 5 * 60 evaluates to 300.
        editor.setDefaultInt(PassiveKeys.INT_NETWORK_REQUIRED_TIME_SINCE_SIGNAL_STRENGTH_CHANGE, 5 * 60)
        editor.setDefaultInt(PassiveKeys.INT_PASSIVE_NETWORK_WIFI_INTERVAL, 0)
        editor.setDefaultInt(PassiveKeys.INT_PERSON_GOOGLE_ACCOUNTS_POLL_INTERVAL, 15 * 60)
        editor.setDefaultInt(PassiveKeys.INT_POWER_REQUIRED_BATTERY_LEVEL_CHANGE, 5)
        editor.setDefaultInt(PassiveKeys.INT_SETTINGS_INTERVAL, 60 * 60)
        editor.setDefaultInt(PassiveKeys.INT_TAG_MEASUREMENT_MODE, 1)
        editor.setDefaultInt(PassiveKeys.INT_USAGE_STATS_MAXIMUM_STITCHING_INTERVAL, 1000)
        editor.setDefaultInt(PassiveKeys.INT_VPN_MAX_PERMISSION_REJECTED_COUNT, 3)
        // 50 * 1024 evaluates to 51200, written here through setDefaultInt.
        editor.setDefaultInt(PassiveKeys.LONG_DGP_UPLOAD_FILE_SIZE_THRESHOLD, 50 * 1024)

        // These two keys go through setDefaultLong, so readers of them use getLong.
        editor.setDefaultLong(PassiveKeys.LONG_JITTER_THRESHOLD, 2000)
        editor.setDefaultLong(PassiveKeys.LONG_LAST_BROWSER_LAUNCHER_NOTIFICATION_TIME, 0)

        editor.setDefaultString(PassiveKeys.STR_BROWSER_LAUNCHER_NOTIFICATION_TEXT, "")
        editor.setDefaultString(PassiveKeys.STR_BROWSER_LAUNCHER_NOTIFICATION_TITLE, "")
        editor.setDefaultString(PassiveKeys.STR_BROWSER_LAUNCHER_URL, "")
        editor.setDefaultString(PassiveKeys.STR_DASHBOARD_URL_LABEL, "")
        editor.setDefaultString(PassiveKeys.STR_IPV4_DETECT_URL, "https://ipv4detect.prod-zone.example/")
        editor.setDefaultString(PassiveKeys.STR_IPV6_DETECT_URL, "https://ipv6detect.prod-zone.example/")

        editor.setDefaultString(PassiveKeys.STR_SUPPORT_EMAIL, "support@vendor.example")

        editor.setDefaultString(PassiveKeys.STR_SUPPORT_PASSCODE, "SUPPORT_PASSCODE")

        editor.setDefaultString(PassiveKeys.STR_USER_FAMILY_MEMBERS, "")

        // Commits the clear (if any) and every default in one batch.
        editor.apply()
    }

    /**
     * Reads the stored revision integer that createDefaults seeds to 0.
     */
    override fun getSettingsRevision(): Int = getInteger(PassiveKeys.INT_PASSIVE_SETTINGS_REVISION)

    /**
     * Returns whatever URL the current server group wrote under STR_GET_SETTINGS_URL. Under an
     * unknown group getServerUrls adds no such URL.
     */
    override fun getUrlForSettingsRequest(): String? = getString(PassiveKeys.STR_GET_SETTINGS_URL)

    override fun postSettingsChangedEvent(keysAffected : Set<String>) {
        // Iterates the observers in order and hands each one the same keysAffected set instance.
        observers.forEach { observer ->
            observer.onSettingsChanged(keysAffected)
        }
    }

    /**
     * Both null (key never written) and "" count as not registered.
     */
    fun isRegistered(): Boolean = !getString(PassiveKeys.STR_PASSIVE_CLIENT_KEY).isNullOrEmpty()

    /**
     * Collects the names of store keys that sit under filterPrefix followed by a dot, returning
     * each with that prefix removed. Keys the store reports as excluded are skipped.
     */
    fun getDgpFilterSpec(filterPrefix: String): Array<String> {
        val dgpFileList = ArrayList<String>()
        // The trailing dot keeps sibling prefixes out. With filterPrefix "abc", the key "abc.x"
        // matches but "abcd.x" does not. An empty filterPrefix matches only keys that start with
        // ".".
        val keyPrefix = "$filterPrefix."
        val stripLength = keyPrefix.length
        val storeKeys = persistentStore.keys()
        for (storeKey in storeKeys) {
            if(storeKey.startsWith(keyPrefix) && !persistentStore.isExcluded(storeKey)) {
                // With keyPrefix "abc." (length 4), the key "abc.foo.log" yields "foo.log".
                val value = storeKey.substring(stripLength) // strip prefix from filename

                dgpFileList.add(value)
            }
        }

        // The order follows persistentStore.keys(); an empty array is returned when nothing
        // matches.
        return dgpFileList.toTypedArray()
    }

    /**
     * Maps a server group string to the key/value pairs to write for it. The first pair is always
     * the group itself, even for null or unknown input. Either known group adds six URLs, for 7
     * pairs in all. Any other value, null included, logs an error and returns just the one group
     * pair.
     */
    fun getServerUrls(serverGroup : String?) : List<Pair<String,String?>> {
        val serverUrlFields : MutableList<Pair<String, String?>> = ArrayList(5)

        serverUrlFields.add(Pair(PassiveKeys.STR_SERVER_GROUP_ID, serverGroup))

        // An exact, case-sensitive string comparison; a value with extra whitespace or a different
        // case falls to the else branch.
        if (serverGroup == "www.monitor-server.example") {
            serverUrlFields.add(Pair(PassiveKeys.STR_TIME_SYNC_URL, "https://time.prod-zone.example"))
            serverUrlFields.add(Pair(PassiveKeys.STR_REGISTRATION_URL, "https://api.vendor.example/v1/registration"))
            serverUrlFields.add(Pair(PassiveKeys.STR_GET_SETTINGS_URL, "https://api.vendor.example/v1/settings"))
            serverUrlFields.add(Pair(PassiveKeys.STR_DGP_UPLOAD_URL, "https://upload.monitor-server.example/v1/dgp"))
            serverUrlFields.add(Pair(PassiveKeys.STR_IN_APP_MESSAGING_SUBSCRIBE_URL, "https://api.prod-zone.example/v1/pubnub-gateway/subscribe"))
            serverUrlFields.add(Pair(PassiveKeys.STR_IN_APP_MESSAGING_STATUS_URL, "https://api.prod-zone.example/v1/inapp-messaging/statuses"))
        }
        else if (serverGroup == "dev.monitor-server.example") {
            serverUrlFields.add(Pair(PassiveKeys.STR_TIME_SYNC_URL, "https://time.dev-zone.example"))
            serverUrlFields.add(Pair(PassiveKeys.STR_REGISTRATION_URL, "https://api-dev.dev-zone.example/v1/registration"))
            serverUrlFields.add(Pair(PassiveKeys.STR_GET_SETTINGS_URL, "https://api-dev.dev-zone.example/v1/settings"))
            serverUrlFields.add(Pair(PassiveKeys.STR_DGP_UPLOAD_URL, "https://api.dev-zone.example/v1/dgp"))
            serverUrlFields.add(Pair(PassiveKeys.STR_IN_APP_MESSAGING_SUBSCRIBE_URL, "https://secondary-api-dev.dev-zone.example/v1/pubnub-gateway/subscribe"))
            serverUrlFields.add(Pair(PassiveKeys.STR_IN_APP_MESSAGING_STATUS_URL, "https://secondary-api-dev.dev-zone.example/v1/inapp-messaging/statuses"))
        }
        else {
            // Logs only; the group pair added above is still returned and written by the callers.
            RMLog.logE("PassiveSettings.getServerUrls - unknown server id: $serverGroup")
        }

        return serverUrlFields
    }

    /**
     * Picks the group to use, then passes each pair from getServerUrls to editor.setDefaultString.
     * It never applies the editor, so the caller must call apply. In createDefaults,
     * STR_SERVER_GROUP_ID therefore goes through setDefaultString twice: first with the captured
     * value or "", then with the group resolved here.
     */
    fun applyServerDefaults(editor: PersistentStoreEditor, serverDomainUrl: String?) {
        // A null or empty domain falls back to the current environment's default domain.
        val serverUrls = if (serverDomainUrl != null && serverDomainUrl.isNotEmpty()) {
            getServerUrls(serverDomainUrl)
        } else {
            getServerUrls(ServerEnvironment.current.defaultServerDomain())
        }
        for (override in serverUrls) {
            editor.setDefaultString(override.first, override.second)
            RMLog.logV( "setDefault ${override.first} = ${override.second}")
        }
    }

    /**
     * Switches the stored URLs to serverGroupId with setString instead of setDefaultString, and
     * applies its own editor. It does not call postSettingsChangedEvent, so observers are not told
     * about these writes. An unknown id writes only the group key itself.
     */
    fun updateUrls(serverGroupId : String) {
        val serverUrls = getServerUrls(serverGroupId)

        val editor = PersistentStoreEditor(persistentStore)

        for (override in serverUrls) {
            editor.setString(override.first, override.second)
            RMLog.logV("set ${override.first} = ${override.second}")
        }

        editor.apply()
    }

}
