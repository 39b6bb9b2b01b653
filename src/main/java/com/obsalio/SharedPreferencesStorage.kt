/*
 * Keeps strings in the private SharedPreferences file named obsalio, where a missing key reads as
 * null.
 */
package com.obsalio

import android.content.Context

internal class SharedPreferencesStorage(context: Context) : PreferenceStorage {
    private val preferences = context.getSharedPreferences("obsalio", Context.MODE_PRIVATE)

    override fun getString(key: String): String? = preferences.getString(key, null)

    override fun putString(key: String, value: String?) {
        // apply writes to disk asynchronously, but later reads in this process see the new value
        // at once.
        preferences.edit().putString(key, value).apply()
    }
}
