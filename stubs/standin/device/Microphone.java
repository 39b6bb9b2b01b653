// Stand-in for the device microphone (MediaRecorder): nothing is recorded. Between start and stop it measures the
// time, and stop writes a short placeholder audio clip (an M4A file header) to the target and returns the length.
package standin.device;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import java.io.IOException;
import java.io.OutputStream;

public class Microphone {

    private static final byte[] CLIP = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 0, 0, 0, 0, 'M', '4', 'A', ' ', 'm', 'p', '4', '2'};

    private final Context context;
    private Uri target;
    private long startedAt;

    public Microphone(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start(Uri target) {
        this.target = target;
        startedAt = SystemClock.elapsedRealtime();
    }

    public boolean isRecording() {
        return target != null;
    }

    /** Writes the clip and returns the recorded length in milliseconds. */
    public long stop() throws IOException {
        Uri uri = target;
        target = null;
        if (uri == null) {
            return 0;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("Cannot write " + uri);
            }
            out.write(CLIP);
        }
        return SystemClock.elapsedRealtime() - startedAt;
    }
}
