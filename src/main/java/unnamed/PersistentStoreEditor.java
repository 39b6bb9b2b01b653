/*
 * Wraps one SharedPreferences.Editor taken from the store. Each setDefault method checks the
 * store's current contents, or the cleared flag, before it hands off to the matching set method.
 * Nothing reaches the store until apply.
 */
package unnamed;

import android.content.SharedPreferences;

import com.quavatix.usagemonitor.android.settings.PersistentStore;

/**
 * Collects writes to a PersistentStore and applies them together. A default is written only
 * where the store has no value yet, or after clear.
 */
public class PersistentStoreEditor {
    private final PersistentStore store;
    private final SharedPreferences.Editor editor;
    /**
     * Set by clear and never reset. After clear, every default is written, even for keys the store
     * still holds.
     */
    private boolean cleared;

    public PersistentStoreEditor(PersistentStore store) {
        this.store = store;
        this.editor = store.edit();
    }

    /**
     * Checks the store as last applied, not the edits pending in this editor. For example,
     * setString then setDefaultString on a new key writes both, and the later default wins.
     */
    private boolean needsDefault(String key) {
        return cleared || !store.contains(key);
    }

    public void setDefaultString(String key, String value) {
        if (needsDefault(key)) {
            setString(key, value);
        }
    }

    public void setDefaultInt(String key, int value) {
        if (needsDefault(key)) {
            setInt(key, value);
        }
    }

    public void setDefaultBoolean(String key, boolean value) {
        if (needsDefault(key)) {
            setBoolean(key, value);
        }
    }

    public void setDefaultLong(String key, long value) {
        if (needsDefault(key)) {
            setLong(key, value);
        }
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void setLong(String key, long value) {
        editor.putLong(key, value);
    }

    public void remove(String key) {
        editor.remove(key);
    }

    public void clear() {
        editor.clear();
        cleared = true;
    }

    public void apply() {
        editor.apply();
    }
}
