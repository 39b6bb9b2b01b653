// Stands in for Obsalio's analytics and push service (its servers can't be had here): what the SDK sends is kept in
// memory, and push is on once the SDK has registered a push token.
package standin.obsalio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObsalioService {
    private static final ObsalioService INSTANCE = new ObsalioService();

    public final List<String> events = new CopyOnWriteArrayList<>();
    public volatile String advertisingId;
    public volatile String pushToken;

    public static ObsalioService get() {
        return INSTANCE;
    }

    public void sendEvent(String eventCode) {
        events.add(eventCode);
    }

    public void sendAdvertisingId(String id) {
        advertisingId = id;
    }

    public void registerPushToken(String token) {
        pushToken = token;
    }

    public boolean isPushEnabled() {
        return pushToken != null;
    }
}
