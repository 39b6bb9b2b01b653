package unnamed;

import com.quavatix.usagemonitor.android.settings.InternalSettings;
import com.quavatix.usagemonitor.android.settings.UMSettingsEditor;

/**
 * The SDK's strings follow the device language: after a change the next settings load fetches
 * them again.
 */
public final class LocaleChangeHandler {
    private LocaleChangeHandler() {
    }

    public static void onLocaleChanged() {
        UMSettingsEditor editor = InternalSettings.INSTANCE.getEditor();
        editor.remove(InternalSettings.InternalKeys.INTERNAL_STR_LAST_APP_STRINGS_URL_LOADED);
        editor.commit();
    }
}
