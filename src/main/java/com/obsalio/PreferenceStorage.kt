package com.obsalio

/**
 * Where the SDK keeps its state between runs.
 */
internal interface PreferenceStorage {
    fun getString(key: String): String?
    fun putString(key: String, value: String?)
}
