package unnamed;

import java.util.Set;

/**
 * Observes the passive settings, which post their changes as settings changes.
 */
public interface PassiveSettingsObserver extends SettingsObserver {
    void onPassiveSettingsChanged(Set<String> keysAffected);

    @Override
    default void onSettingsChanged(Set<String> keysAffected) {
        onPassiveSettingsChanged(keysAffected);
    }
}
