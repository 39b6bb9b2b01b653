/*
 * Opens the video preview twice on a small cached file. The first run confirms, and the result
 * must carry code 900 and the same file URI. The second run cancels and accepts the confirmation
 * dialog, and it must leave the file deleted, the activity finishing and code 902.
 */
package com.fenmenex.bounty.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.farukcankaya.awesomecam.internal.ui.BaseCameraActivity;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.submission.SubmissionVideoPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * C8: the video preview hands back the user's choice: keep the video (900) or delete it after a
 * confirmation (902); an uploaded video cannot be re-recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {

    /**
     * Each call builds a fresh preview for the video capture action on the given file, taken
     * through setup to resumed.
     */
    private static SubmissionVideoPreviewActivity open(File video) {
        Intent intent = SubmissionVideoPreviewActivity.newIntentWithVideoCapture(RuntimeEnvironment.getApplication(),
                BaseCameraActivity.MEDIA_ACTION_VIDEO, Uri.fromFile(video), false, false);
        return Robolectric.buildActivity(SubmissionVideoPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void keepsOrDeletesTheVideo() throws Exception {
        // The file must exist with content so the delete path has something to remove and the
        // final exists check is meaningful.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{1, 2, 3});
        }

        SubmissionVideoPreviewActivity preview = open(video);
        // For a preview opened this way the re-take control is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.re_take_media).getVisibility());
        preview.findViewById(R.id.confirm_media_result).performClick();
        // The extra is read with a default of 0, so a result with no code fails the check.
        assertEquals(900, shadowOf(preview).getResultIntent().getIntExtra("response_code_arg", 0));
        assertEquals(Uri.fromFile(video), shadowOf(preview).getResultIntent().getParcelableExtra("file_uri_arg"));

        // A new preview is needed because the first one has already set its result.
        preview = open(video);
        preview.findViewById(R.id.cancel_media_action).performClick();
        // Idling runs the dialog's fragment transaction so the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("ConfirmationDialogFragment");
        dialog.getDialog().findViewById(R.id.iv_confirmation_ok).performClick();
        // A second idle lets the confirmed deletion and finish run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        assertTrue(preview.isFinishing());
        assertEquals(902, shadowOf(preview).getResultIntent().getIntExtra("response_code_arg", 0));
    }
}
