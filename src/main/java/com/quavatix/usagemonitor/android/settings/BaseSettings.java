/*
 * Subclasses supply the store name, the defaults and the change events. Reads go straight to the
 * store and check the type of the raw value, while writes go through a UMSettingsEditor built on
 * this object and its store. The observer type O is chosen by each subclass.
 */
package com.quavatix.usagemonitor.android.settings;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Settings kept in a PersistentStore of their name; their observers hear the keys each commit
 * changed. A missing value reads as false, 0 or null.
 */
public abstract class BaseSettings<O> {
    protected final PersistentStore persistentStore;
    /**
     * Copy-on-write, so observers can be added or removed while a change event iterates over them.
     */
    protected final List<O> observers = new CopyOnWriteArrayList<>();

    protected BaseSettings(String name) {
        persistentStore = new PersistentStore(name);
    }

    public abstract void createDefaults(boolean reset);

    public abstract void postSettingsChangedEvent(Set<String> keysAffected);

    public boolean exists(String key) {
        return persistentStore.contains(key);
    }

    public boolean getBoolean(String key) {
        Object value = persistentStore.get(key);
        // A value of another type, such as the string "true", also reads as false.
        return value instanceof Boolean && (Boolean) value;
    }

    public int getInteger(String key) {
        Object value = persistentStore.get(key);
        // Any stored Number is narrowed. For example, a stored long of 4294967297 reads as 1
        // through intValue.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String key) {
        Object value = persistentStore.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public String getString(String key) {
        Object value = persistentStore.get(key);
        return value instanceof String ? (String) value : null;
    }

    public UMSettingsEditor getEditor() {
        return new UMSettingsEditor(this, persistentStore);
    }

    public void addObserver(O observer) {
        // An observer already present by equals is not added a second time.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(O observer) {
        observers.remove(observer);
    }
}
