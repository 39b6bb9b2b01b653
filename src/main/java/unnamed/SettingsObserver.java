/*
 * Callback that receives the set of setting keys one change affected.
 */
package unnamed;

import java.util.Set;

public interface SettingsObserver {
    void onSettingsChanged(Set<String> keysAffected);
}
