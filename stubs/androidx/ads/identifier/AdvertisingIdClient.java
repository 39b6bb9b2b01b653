// Stands in for androidx.ads:ads-identifier (not served here): a provider is always there and gives one id for the
// process, with ad tracking not limited.
package androidx.ads.identifier;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public final class AdvertisingIdClient {
    private static final AdvertisingIdInfo INFO = new AdvertisingIdInfo(UUID.randomUUID().toString(), false);

    private AdvertisingIdClient() {
    }

    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return true;
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFuture(INFO);
    }
}
