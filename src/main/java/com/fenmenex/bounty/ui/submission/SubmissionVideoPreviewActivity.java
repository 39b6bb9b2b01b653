/*
 * Customizes the video preview screen inherited from PreviewActivity. onCreate relabels the
 * confirm, re-take and delete buttons, can hide re-take, and adds a touch handler on c_3. onClick
 * turns each button into a result for the calling screen: confirm returns at once, while re-take
 * and delete remove the media only after a confirmation dialog. The static factories build launch
 * intents with growing sets of extras, and both URI helpers return the activity's field a.
 */
package com.fenmenex.bounty.ui.submission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.anggrayudi.storage.media.MediaFile;
import com.farukcankaya.awesomecam.internal.ui.preview.PreviewActivity;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;

public class SubmissionVideoPreviewActivity extends PreviewActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups must follow super.onCreate, since findViewById only finds views once a
        // content view has been set.
        TextView confirmVideoUse = findViewById(R.id.confirm_media_result);
        TextView recordVideoAgain = findViewById(R.id.re_take_media);
        TextView cancelVideoCapture = findViewById(R.id.cancel_media_action);

        confirmVideoUse.setText(getString(R.string.btn_use_video));
        recordVideoAgain.setText(getString(R.string.btn_re_recod_video));
        cancelVideoCapture.setText(getString(R.string.btn_delete_video));
        // Defaults to true when the extra is absent, so among the factories here only
        // newIntentWithVideoCapture can turn re-take off. INVISIBLE rather than GONE keeps the
        // button's space, so the other buttons stay in place.
        boolean isVideoCapture = getIntent().getBooleanExtra("submission.video.preview.is_video_capture", true);
        recordVideoAgain.setEnabled(isVideoCapture);
        recordVideoAgain.setVisibility(isVideoCapture ? View.VISIBLE : View.INVISIBLE);

        // The listener returns false in every branch, so the touch is never consumed and still
        // reaches other handling.
        c_3.setOnTouchListener((v, event) -> {
            if (i == null) return false;

            if (i.isShowing()) {
                i.hide();
            } else {
                i.show();
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        // A new result intent is built per click and captured by the dialog listeners, so it is
        // filled in only if the user confirms.
        Intent result = new Intent();
        if (view.getId() == R.id.confirm_media_result) {
            // Confirm returns code 900 together with field a, under the same file_uri_arg key the
            // factories use for the input URI.
            result.putExtra("response_code_arg", 900).putExtra("file_uri_arg", a);
            setResult(RESULT_OK, result);
            finish();
        } else if (view.getId() == R.id.re_take_media) {
            // Re-take deletes the file from getFileUri only after the user confirms, then returns
            // 901; a negative answer leaves the preview open with no result set.
            ConfirmationDialogFragment.show(getSupportFragmentManager(),
                    getString(R.string.tv_delete_video_confirmation_title),
                    null,
                    false,
                    null,
                    new ConfirmationDialogFragment.ConfirmationListener() {
                        @Override
                        public void onPositive(String text) {
                            new MediaFile(getApplicationContext(), getFileUri(SubmissionVideoPreviewActivity.this)).delete();
                            result.putExtra("response_code_arg", 901);
                            setResult(RESULT_OK, result);
                            finish();
                        }

                        @Override
                        public void onNegative(String text) {
                        }
                    });

        } else if (view.getId() == R.id.cancel_media_action) {
            // Delete follows the same confirm-then-delete path, using getMediaUri, but returns
            // 902.
            ConfirmationDialogFragment.show(getSupportFragmentManager(),
                    getString(R.string.tv_delete_video_confirmation_title),
                    null,
                    false,
                    null,
                    new ConfirmationDialogFragment.ConfirmationListener() {
                        @Override
                        public void onPositive(String text) {
                            new MediaFile(getApplicationContext(), getMediaUri(SubmissionVideoPreviewActivity.this)).delete();
                            result.putExtra("response_code_arg", 902);
                            setResult(RESULT_OK, result);
                            finish();
                        }

                        @Override
                        public void onNegative(String text) {
                        }
                    });
        }
    }

    /**
     * The URI travels as a string, and String.valueOf turns a null uri into the text "null"
     * instead of leaving the extra out.
     */
    public static Intent newIntent(Context context, int action, Uri uri) {
        return new Intent(context, SubmissionVideoPreviewActivity.class)
                .putExtra("media_action_arg", action)
                .putExtra("file_uri_arg", String.valueOf(uri));
    }

    /**
     * Adds the hide-capture flag to the newIntent extras. The is_video_capture extra is left unset
     * here, so re-take stays visible by default.
     */
    public static Intent newIntentWithHideCapture(Context context, int action, Uri uri, boolean hideCaptureButtons) {
        return new Intent(context, SubmissionVideoPreviewActivity.class)
                .putExtra("media_action_arg", action)
                .putExtra("file_uri_arg", String.valueOf(uri))
                .putExtra("hide_capture_buttons_arg", hideCaptureButtons);
    }

    /**
     * The only factory here that sets is_video_capture, which onCreate reads to show or hide
     * re-take.
     */
    public static Intent newIntentWithVideoCapture(Context context, int action, Uri uri, boolean hideCaptureButtons, boolean isVideoCapture) {
        return new Intent(context, SubmissionVideoPreviewActivity.class)
                .putExtra("media_action_arg", action)
                .putExtra("file_uri_arg", String.valueOf(uri))
                .putExtra("hide_capture_buttons_arg", hideCaptureButtons)
                .putExtra("submission.video.preview.is_video_capture", isVideoCapture);
    }

    /**
     * getMediaUri and getFileUri both return field a of the given activity.
     */
    public static Uri getMediaUri(SubmissionVideoPreviewActivity activity) {
        return activity.a;
    }

    public static Uri getFileUri(SubmissionVideoPreviewActivity activity) {
        return activity.a;
    }
}
