/*
 * Builds the camera activities under Robolectric and drives them through their capture buttons. In
 * video mode a 90-second minimum rejects an immediate stop with a toast. Once DiscardGuard is
 * active, the back button asks for confirmation, and confirming deletes the recording and
 * finishes. In photo mode one capture ends with RESULT_OK and a non-empty file. DiscardGuard is a
 * static flag, so an After hook resets it.
 */
package com.fenmenex.bounty.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.farukcankaya.awesomecam.internal.ui.BaseCameraActivity;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.submission.Camera1Activity;
import com.fenmenex.bounty.ui.submission.Camera2Activity;
import com.fenmenex.bounty.ui.submission.DiscardGuard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * C5: the camera screens refuse a video shorter than the minimum, and leaving a recording camera
 * asks first and then deletes the recording. A photo comes back as a file.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    /**
     * Resets the static guard so a failed test cannot leave it on for later tests.
     */
    @After
    public void clearGuard() {
        DiscardGuard.setActive(false);
    }

    @Test
    public void shortVideoIsRefusedAndLeavingDeletesTheRecording() throws Exception {
        // The minimum length is 90_000 ms, which the toast shows as 01:30.
        Intent intent = BaseCameraActivity.newIntent(RuntimeEnvironment.getApplication(), Camera2Activity.class,
                BaseCameraActivity.MEDIA_ACTION_VIDEO, 90_000);
        Camera2Activity camera = Robolectric.buildActivity(Camera2Activity.class, intent).setup().get();

        camera.captureButton.performClick();
        // A second click stops the recording at once, well short of the minimum, so the screen
        // refuses it and stays open.
        camera.captureButton.performClick();
        assertEquals("The video must be at least 01:30 long.", ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());

        // One byte is written to the file at that path so its deletion can be observed.
        File recording = new File(camera.t.getPath());
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(1);
        }
        DiscardGuard.setActive(true);
        // With the guard active, the back button must show a confirmation dialog instead of
        // finishing.
        camera.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(camera.isFinishing());
        DialogFragment dialog = (DialogFragment) camera.getSupportFragmentManager().findFragmentByTag("ConfirmationDialogFragment");
        // Confirming through the OK view deletes the recording and finishes the activity.
        dialog.getDialog().findViewById(R.id.iv_confirmation_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(recording.exists());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void photoComesBackAsAFile() {
        Intent intent = BaseCameraActivity.newIntent(RuntimeEnvironment.getApplication(), Camera1Activity.class,
                BaseCameraActivity.MEDIA_ACTION_PHOTO, 0);
        Camera1Activity camera = Robolectric.buildActivity(Camera1Activity.class, intent).setup().get();
        // A photo capture sets RESULT_OK with a result URI whose file must be non-empty.
        camera.captureButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getData().getPath()).length() > 0);
    }
}
