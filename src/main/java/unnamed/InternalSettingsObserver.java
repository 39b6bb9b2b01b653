/*
 * Callback told which internal settings keys changed.
 */
package unnamed;

import java.util.Set;

public interface InternalSettingsObserver {
    void onInternalSettingsChanged(Set<String> keysAffected);
}
