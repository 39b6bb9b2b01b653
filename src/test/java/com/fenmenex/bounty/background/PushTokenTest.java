/*
 * Syncs device information for a signed-in user and checks that the push token reached both the
 * server record and the local session. The Firebase init provider is installed by hand first, and
 * a fixed ANDROID_ID is set so the device has an id. The sync listener records the outcome in an
 * AtomicReference, and the test waits until either callback has set it.
 */
package com.fenmenex.bounty.background;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.ui.listener.DeviceSyncListener;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.push.PushTokenRegistrar;

/** J6: device sync sends the push token (from the push service stand-in) with the device to the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest extends StandInSession {

    @Test
    public void deviceSyncRegistersPushToken() throws Exception {
        BountyApp app = (BountyApp) RuntimeEnvironment.getApplication();
        // The system installs the manifest's providers at process start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.fenmenex.bounty.firebaseinitprovider");
        // ANDROID_ID is written before the sync so the device information the client sends has an
        // id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        ServerSession.signIn(app);
        AtomicReference<String> result = new AtomicReference<>();
        // Either callback fills result, so the wait below ends on failure as well as success.
        app.appComponent.getBountyClient().syncDeviceInformation(new DeviceSyncListener() {
            @Override
            public void onSuccess() {
                result.set("synced");
            }

            @Override
            public void onError(WaspError error) {
                result.set("error");
            }
        });
        StandInSession.waitFor(() -> result.get() != null);

        assertEquals("synced", result.get());
        // The server's copy of the device must carry PushTokenRegistrar.TOKEN under
        // firebase_token.
        assertEquals(PushTokenRegistrar.TOKEN, ServerSession.adminUser().getAsJsonObject("device").get("firebase_token").getAsString());
        // The session's device keeps the same token, so the local state matches the server.
        assertEquals(PushTokenRegistrar.TOKEN, app.appComponent.getSessionController().device.getFirebaseToken());
    }
}
