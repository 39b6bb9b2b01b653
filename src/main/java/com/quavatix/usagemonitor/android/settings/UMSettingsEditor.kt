/*
 * Batches typed writes against a BaseSettings store and records which keys actually change. Each
 * setter compares the new value with what mSettings currently returns and queues a write only on a
 * difference. commit applies the batch and notifies mSettings's observers only when at least one
 * key changed.
 */
package com.quavatix.usagemonitor.android.settings

import unnamed.PersistentStoreEditor

/**
 * The caller must call commit; until then queued writes stay in editor and nothing is notified.
 */
class UMSettingsEditor internal constructor(val mSettings: BaseSettings<*>, store: PersistentStore) {
    val editor: PersistentStoreEditor = PersistentStoreEditor(store)
    val changedKeys : HashSet<String> = HashSet()

    // Write all pending changes at once and notify observers of the affected keys.
    fun commit() {

        // An edit session with no real changes writes nothing and sends no event.
        if (changedKeys.size > 0) {
            editor.apply()

            mSettings.postSettingsChangedEvent(changedKeys)
        }
    }

    fun remove(key: String) {
        // Removing a key that is absent is not recorded, so it cannot trigger a change event
        // alone.
        if (mSettings.exists(key)) {
            changedKeys.add(key)

            editor.remove(key)
        }
    }

    operator fun set(key: String, value: Boolean) {
        // The comparison uses the stored value, not one queued earlier in this same session.
        val currentValue = mSettings.getBoolean(key)

        if (currentValue != value) {
            changedKeys.add(key)

            editor.setBoolean(key, value)
        }
    }

    operator fun set(key: String, value: Int) {
        val currentValue = mSettings.getInteger(key)

        if (currentValue != value) {
            changedKeys.add(key)

            editor.setInt(key, value)
        }
    }

    operator fun set(key: String, value: Long) {
        val currentValue = mSettings.getLong(key)

        if (currentValue != value) {
            changedKeys.add(key)

            editor.setLong(key, value)
        }
    }

    operator fun set(key: String, value: String) {
        val currentValue = mSettings.getString(key)

        if (currentValue == null || currentValue != value) {
            changedKeys.add(key)

            editor.setString(key, value)
        }
    }
}
