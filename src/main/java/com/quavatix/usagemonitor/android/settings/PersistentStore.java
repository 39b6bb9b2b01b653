package com.quavatix.usagemonitor.android.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavatix.usagemonitor.android.init.ContextProvider;

import java.util.Set;

/**
 * A named store of settings kept in the app's SharedPreferences. A key stored as false is
 * excluded from the filter lists built from the store.
 */
public class PersistentStore {
    final SharedPreferences preferences;

    public PersistentStore(String name) {
        preferences = ContextProvider.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Set<String> keys() {
        return preferences.getAll().keySet();
    }

    public boolean isExcluded(String key) {
        return Boolean.FALSE.equals(get(key));
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public Object get(String key) {
        return preferences.getAll().get(key);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }
}
