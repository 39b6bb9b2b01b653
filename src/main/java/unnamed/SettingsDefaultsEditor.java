package unnamed;

import com.quavatix.usagemonitor.android.settings.PersistentStore;

/**
 * Writes default values: each only where the store has none yet, or after clear.
 */
public class SettingsDefaultsEditor extends PersistentStoreEditor {
    public SettingsDefaultsEditor(PersistentStore store) {
        super(store);
    }

    public void putBoolean(String key, boolean value) {
        setDefaultBoolean(key, value);
    }

    public void putInt(String key, int value) {
        setDefaultInt(key, value);
    }

    public void putLong(String key, long value) {
        setDefaultLong(key, value);
    }

    public void commit() {
        apply();
    }
}
