/*
 * Posts a submission-uploading notification through AppStartInfoFactory and checks its text. It
 * then sends the tap intent through a Parcel write and read, the way the system delivers a
 * PendingIntent. The intent that comes back must still target SplashActivity and carry the push
 * flag and a notification that can be unwrapped with its count.
 */
package com.fenmenex.bounty.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.model.notification.BaseNotification;
import com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification;
import com.fenmenex.bounty.ui.welcome.SplashActivity;
import com.fenmenex.bounty.util.factory.AppStartInfoFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Parcels;

/** J6: a tap on a local notification opens SplashActivity with the extras it reads, after the trip through a parcel. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {

    @Test
    public void tapOpensSplashWithTheNotification() {
        BountyApp app = (BountyApp) RuntimeEnvironment.getApplication();
        // With a count of 2, the shown text must read "Uploading 2 submissions".
        AppStartInfoFactory.showNotification(app, new SubmissionUploadingNotification(2));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(SubmissionUploadingNotification.NOTIFICATION_ID);
        assertEquals("Uploading 2 submissions", shown.extras.getString(Notification.EXTRA_TEXT));

        Parcel parcel = Parcel.obtain();
        // Writing the saved intent out and reading it back means any extra that cannot be
        // parcelled would fail here rather than on a real tap.
        shadowOf(shown.contentIntent).getSavedIntent().writeToParcel(parcel, 0);
        // Reading has to start at the beginning of the data just written.
        parcel.setDataPosition(0);
        Intent tap = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.hasExtra("PUSH_FLAG") && tap.hasExtra("notification"));
        // The parcelled extra must unwrap back to the concrete notification type with its count
        // intact.
        BaseNotification read = (BaseNotification) Parcels.unwrap(tap.getParcelableExtra("notification"));
        assertEquals(2, ((SubmissionUploadingNotification) read).submissionCount);
    }
}
