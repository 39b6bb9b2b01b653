/*
 * Decodes the image in a MediaFile fully into memory and closes the input before any writing. The
 * output then goes over the same file. A file that can't be decoded, or can't be opened for
 * writing, raises IOException.
 */
package com.fenmenex.bounty.util.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.anggrayudi.storage.media.MediaFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shrinks a photo in place before it is uploaded: at most MAX_SIZE pixels on its longer side, saved
 * as a JPEG of QUALITY.
 */
public final class ImageCompressor {

    public static final int MAX_SIZE = 1280;
    public static final int QUALITY = 80;

    private ImageCompressor() {
    }

    public static void compress(MediaFile file) throws IOException {
        Bitmap bitmap;
        try (InputStream in = file.openInputStream()) {
            // decodeStream gives null for data it can't decode, and a null stream is treated the
            // same way.
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + file.getUri());
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIZE) {
            // For example, 4000x3000 gives a scale of 0.32, which yields 1280x960.
            float scale = MAX_SIZE / (float) longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        // Writing starts only after the input stream is closed.
        try (OutputStream out = file.openOutputStream(false)) {
            if (out == null) {
                throw new IOException("Cannot write " + file.getUri());
            }
            // Smaller images are re-encoded too, so every input, PNG included, ends up as JPEG at
            // QUALITY.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
    }
}
