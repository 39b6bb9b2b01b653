/*
 * Sends the install-referrer broadcast to the app's own package. It checks that the package
 * manager resolves exactly one exported receiver, ReferralBroadcastReceiver, and that the
 * application's shadow holds an instance of it. The test then delivers the broadcast and idles the
 * main looper; it passes as long as receiving raises nothing.
 */
package com.fenmenex.bounty.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.service.ReferralBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J5: the Play Store's install-referrer broadcast reaches the manifest's exported receiver, which takes it and does nothing. */
@RunWith(RobolectricTestRunner.class)
public class ReferralBroadcastReceiverTest {

    @Test
    public void installReferrerBroadcastIsReceived() {
        BountyApp app = (BountyApp) RuntimeEnvironment.getApplication();
        // The package is set on the intent so only this app's receivers can resolve it.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()).putExtra("referrer", "utm_source=store");

        List<ResolveInfo> resolved = app.getPackageManager().queryBroadcastReceivers(referrer, 0);
        assertEquals(1, resolved.size());
        assertEquals(ReferralBroadcastReceiver.class.getName(), resolved.get(0).activityInfo.name);
        // The receiver must be exported, or the store app could not deliver the broadcast.
        assertTrue(resolved.get(0).activityInfo.exported);
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(referrer);
        assertTrue(receivers.get(0) instanceof ReferralBroadcastReceiver);

        app.sendBroadcast(referrer);
        // Idling runs the receiver's onReceive; any exception it throws fails the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
