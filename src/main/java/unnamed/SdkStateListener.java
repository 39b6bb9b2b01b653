/*
 * No-argument callback for SDK state changes; the new state isn't passed.
 */
package unnamed;

public interface SdkStateListener {
    void onSdkStateChanged();
}
