package com.quavatix.usagemonitor.android.touchpoints;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.anggrayudi.storage.media.FileDescription;
import com.anggrayudi.storage.media.MediaFile;
import com.anggrayudi.storage.media.MediaStoreCompat;
import com.facebook.internal.AttributionIdentifiers;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.ui.listener.PushTokenCallback;
import com.fenmenex.bounty.ui.view.button.BountyEditText;
import com.fenmenex.bounty.util.common.FontUtils;
import com.fenmenex.bounty.util.common.FormatUtil;


import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;


/**
 * App helpers of the usage monitor (screen, files, text, keyboard, error logging) plus the
 * Dagger and jsoup checks that the generated code calls.
 */
public final class TouchpointHelper {

    private TouchpointHelper() {
    }

    /** Density as a whole multiple, e.g. 3 for xxhdpi ("3x"). */
    public static int getScreenDensity(Context context) {
        return Math.round(context.getResources().getDisplayMetrics().density);
    }

    /** Screen size in pixels as "width x height", e.g. "1080x1920". */
    public static String getScreenDimensions(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /** Must run off the main thread; the callback is posted to the handler, with null when no id can be read. */
    public static void requestAdvertisingId(Context context, Handler handler, PushTokenCallback callback) {
        String advertisingId = null;
        try {
            AttributionIdentifiers identifiers = AttributionIdentifiers.getAttributionIdentifiers(context);
            if (identifiers != null) {
                advertisingId = identifiers.getAndroidAdvertiserId();
            }
        } catch (Exception e) {
            logError(e, "AdvertisingId", e.getLocalizedMessage());
        }
        final String playAdId = advertisingId;
        handler.post(() -> callback.onTokenReceived(playAdId));
    }

    public static boolean isValidMediaFile(MediaFile mediaFile) {
        return mediaFile != null && !mediaFile.isEmpty();
    }

    /** A new JPEG in the shared pictures collection, or null when it cannot be created. */
    public static MediaFile createImageFile(Context context) {
        return MediaStoreCompat.createImage(context,
                new FileDescription("bounty_IMG_" + System.currentTimeMillis() + ".jpg", "", "image/jpeg"));
    }

    /** A file:// uri is shared through the app's FileProvider; other uris are returned as they are. */
    public static Uri getContentUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(uri.getPath()));
        }
        return uri;
    }

    public static Intent createPickerIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public static void copyFile(MediaFile source, MediaFile target) throws IOException {
        try (InputStream in = source.openInputStream(); OutputStream out = target.openOutputStream()) {
            if (in == null || out == null) {
                throw new IOException("Cannot open " + source.getUri() + " or " + target.getUri());
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static void logError(Throwable throwable, String tag, String message) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void reportException(Exception exception, String tag, String message) {
        logError(exception, tag, message);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setCash(TextView textView, CashModel cash) {
        textView.setText(FormatUtil.formatCash(cash));
    }

    public static void setCashText(TextView textView, CashModel cash) {
        setCash(textView, cash);
    }

    /** Lays the (detached) view out at its wrapped size and draws it into a bitmap, e.g. for a map marker icon. */
    public static Bitmap createBitmapFromView(Activity activity, View view) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static void setTypeface(TextView textView, String fontName, Context context) {
        textView.setTypeface(FontUtils.getTypeface(fontName, context));
    }

    /**
     * The free-text field shown under an option that takes an extra payload. It shows the
     * option's payload and writes every edit back into it.
     */
    public static EditText createExtraInput(Context context, OptionModel option, boolean visible, boolean enabled) {
        EditText editText = new BountyEditText(context);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setText(option.getExtraPayload());
        editText.setVisibility(visible ? View.VISIBLE : View.GONE);
        editText.setEnabled(enabled);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                option.setExtraPayload(s.toString());
            }
        });
        return editText;
    }

    /** Prefix for a media file name; files go straight into their media collection's folder. */
    public static String getDirectoryPath(int mediaType) {
        return "";
    }
}
