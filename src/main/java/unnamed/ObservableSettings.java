package unnamed;

import com.quavatix.usagemonitor.android.settings.BaseSettings;

/**
 * Settings that the SDK's server sends, in revisions, from the URL they name.
 */
public abstract class ObservableSettings<O> extends BaseSettings<O> {
    protected ObservableSettings(String name) {
        super(name);
    }

    public abstract int getSettingsRevision();

    public abstract String getUrlForSettingsRequest();
}
