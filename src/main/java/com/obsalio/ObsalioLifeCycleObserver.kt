/*
 * Holds the SDK state object it is given, and declares no behaviour.
 */
package com.obsalio

internal class ObsalioLifeCycleObserver(val sdkState: SdkState)
