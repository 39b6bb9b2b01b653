/*
 * Camera screen built on the library's Camera2Activity. S1 refuses with a toast while i.o is below
 * s. When DiscardGuard is active, a back press shows a confirmation dialog with resource strings
 * before the media file built from t is deleted and the screen is left.
 */
package com.fenmenex.bounty.ui.submission;

import android.widget.Toast;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;

public class Camera2Activity extends com.farukcankaya.awesomecam.internal.ui.camera2.Camera2Activity {

    @Override
    public boolean S1() {
        if (i.o < s) {
            // Example: with s = 61999, integer division gives totalSeconds 61, minutes 1 and
            // seconds 1, shown as "01:01" inside the tv_minimum_video_record text.
            long totalSeconds = s / 1000;
            long minutes = (totalSeconds / 60);
            long seconds = (totalSeconds - (minutes * 60));
            Toast.makeText(Camera2Activity.this, String.format(getString(R.string.tv_minimum_video_record), String.format("%02d:%02d", minutes, seconds)), Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    @Override
    public void onBackPressed() {
        if (!DiscardGuard.isActive()) {
            super.onBackPressed();
        } else {
            ConfirmationDialogFragment.show(getSupportFragmentManager(),
                    getString(R.string.tv_back_from_video_confirmation_title),
                    getString(R.string.tv_back_from_video_confirmation_content),
                    false, null, new ConfirmationDialogFragment.ConfirmationListener() {
                        @Override
                        public void onPositive(String caller) {
                            new com.anggrayudi.storage.media.MediaFile(getApplicationContext(),t).delete();
                            // The qualified super call is needed here: a plain super would refer
                            // to the listener, and this.onBackPressed would reopen the dialog.
                            Camera2Activity.super.onBackPressed();
                        }

                        // Cancelling leaves both the file and the activity in place.
                        @Override
                        public void onNegative(String caller) {

                        }
                    });
        }
    }
}
