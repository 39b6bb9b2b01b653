// Stands in for the base of the in-app camera library's camera screens (awesomecam, minified; not served here).
// There is no camera device: the capture button writes a placeholder photo (a small JPEG) or video clip to the
// output file t and returns it to the caller. Field names follow the library's shrunken ones that the app reads.
package com.farukcankaya.awesomecam.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class BaseCameraActivity extends AppCompatActivity {

    public static final int MEDIA_ACTION_VIDEO = 100;
    public static final int MEDIA_ACTION_PHOTO = 101;
    public static final String MEDIA_ACTION_ARG = "media_action_arg";
    public static final String MINIMUM_DURATION_ARG = "minimum_video_duration_arg";
    public static final String FILE_PATH_ARG = "file_path_arg";

    /** The recorder; o is the length of the current recording in milliseconds. */
    public static class Recorder {
        public long o;
        public long startedAt = -1;
    }

    public Recorder i = new Recorder();
    /** Minimum video length in milliseconds. */
    public long s;
    /** Output file of the capture. */
    public Uri t;
    public int mediaAction;
    public Button captureButton;

    public static Intent newIntent(Context context, Class<? extends BaseCameraActivity> screen, int mediaAction, long minimumDuration) {
        return new Intent(context, screen).putExtra(MEDIA_ACTION_ARG, mediaAction).putExtra(MINIMUM_DURATION_ARG, minimumDuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaAction = getIntent().getIntExtra(MEDIA_ACTION_ARG, MEDIA_ACTION_PHOTO);
        s = getIntent().getLongExtra(MINIMUM_DURATION_ARG, 0);
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        t = Uri.fromFile(new File(dir, "bounty_" + System.currentTimeMillis() + (mediaAction == MEDIA_ACTION_VIDEO ? ".mp4" : ".jpg")));
        captureButton = new Button(this);
        captureButton.setText(mediaAction == MEDIA_ACTION_VIDEO ? "REC" : "SHOT");
        captureButton.setOnClickListener(v -> onCaptureClick());
        setContentView(captureButton);
    }

    /** Photo: takes it. Video: the first press starts recording, the next one stops it if S1() accepts the length. */
    public void onCaptureClick() {
        if (mediaAction == MEDIA_ACTION_VIDEO && i.startedAt < 0) {
            i.startedAt = SystemClock.elapsedRealtime();
            i.o = 0;
            return;
        }
        if (mediaAction == MEDIA_ACTION_VIDEO) {
            i.o = SystemClock.elapsedRealtime() - i.startedAt;
            if (!S1()) {
                return;
            }
        }
        try (FileOutputStream out = new FileOutputStream(t.getPath())) {
            if (mediaAction == MEDIA_ACTION_VIDEO) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            } else {
                Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.GRAY);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().setData(t).putExtra(FILE_PATH_ARG, t.getPath()));
        finish();
    }

    /** Whether a finished recording may be kept; the library accepts every length. */
    public boolean S1() {
        return true;
    }
}
