// Stands in for androidx.ads:ads-identifier's id info (not served here): the id and the limit-ad-tracking flag.
package androidx.ads.identifier;

public final class AdvertisingIdInfo {
    private final String id;
    private final boolean limitAdTrackingEnabled;

    AdvertisingIdInfo(String id, boolean limitAdTrackingEnabled) {
        this.id = id;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getId() {
        return id;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }
}
