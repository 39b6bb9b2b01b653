/*
 * Static helpers called by short names. Most forward to TouchpointHelper, AppStartInfoFactory,
 * Dagger's Preconditions or a library, while the error mapper, the file-descriptor opener and the
 * pre-signed upload hold real logic. The upload reaches the app context through the static field
 * b_3, so b_3 must be set before it runs. Overloads of a differ only in parameter types, so the
 * argument's static type picks the helper: an int id cancels a notification, but an Integer shows
 * the uploaded notice.
 */
package com.quavatix.usagemonitor.android.touchpoints;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.ColorUtils;

import com.anggrayudi.storage.media.MediaFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.error.APIErrorModel;
import com.fenmenex.bounty.model.error.AuthorizationErrorModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.error.NetworkErrorModel;
import com.fenmenex.bounty.model.error.ServiceNotAvailableErrorModel;
import com.fenmenex.bounty.model.error.UnknownErrorModel;
import com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification;
import com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification;
import com.fenmenex.bounty.model.project.taskform.input.OptionModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.PreSignedRequest;
import com.fenmenex.bounty.model.rest.response.ErrorResponse;
import com.fenmenex.bounty.model.rest.response.PreSignedResponse;
import com.fenmenex.bounty.rest.service.UploadService;
import com.fenmenex.bounty.util.common.FormatUtil;
import com.fenmenex.bounty.util.factory.AppStartInfoFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.github.inflationx.calligraphy3.CalligraphyUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Okio;
import retrofit2.Response;
import dagger.internal.Preconditions;

/**
 * Shared static helpers under their short names (see TouchpointHelper for the named ones).
 */
public final class d {

    /**
     * Log tag used by a(Throwable).
     */
    private static final String TAG = "Touchpoints";

    /** The app's session (set by SessionController when it is made); its status is b_3.h. */
    public static SessionController b_3;

    private d() {
    }

    /** Dagger's null check of a component or provider result. */
    public static <T> T a(T reference) {
        // Throws NullPointerException on null; otherwise returns the same reference.
        return Preconditions.checkNotNull(reference);
    }

    public static <T> void a(T requirement, Class<T> clazz) {
        // Dagger's builder check throws IllegalStateException naming clazz when the requirement is
        // null.
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static void a(Throwable throwable) {
        // A null message is logged as the text "null".
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void a(Throwable throwable, String tag, String message) {
        TouchpointHelper.logError(throwable, tag, message);
    }

    /**
     * Error model of a failed call: no response (I/O failure) gives NetworkErrorModel, 401
     * AuthorizationErrorModel, 503 ServiceNotAvailableErrorModel with the body's message, an
     * ErrorResponse body with messages APIErrorModel, anything else UnknownErrorModel.
     */
    public static ErrorModel a(WaspError error) {
        // A null error counts as an I/O failure too.
        if (error == null || error.getResponse() == null) {
            return new NetworkErrorModel();
        }
        int code = error.getResponse().code();
        // 401 is checked before the body is read, so that body is never consumed.
        if (code == 401) {
            return new AuthorizationErrorModel();
        }
        String body = null;
        try {
            ResponseBody errorBody = error.getResponse().errorBody();
            // string() consumes the body, which can be read only once. The text is kept in body so
            // the fallback model can still use it.
            body = errorBody != null ? errorBody.string() : null;
            Gson gson = new Gson();
            if (code == 503) {
                // Gson returns null for a null or empty body, and in that case a model with no
                // parsed fields is made instead.
                ServiceNotAvailableErrorModel serviceError = gson.fromJson(body, ServiceNotAvailableErrorModel.class);
                return serviceError != null ? serviceError : new ServiceNotAvailableErrorModel();
            }
            // Any other code, such as 400 or 500, is tried as an ErrorResponse. An API error
            // without messages falls through to UnknownErrorModel.
            ErrorResponse errorResponse = gson.fromJson(body, ErrorResponse.class);
            APIErrorModel apiError = errorResponse != null ? errorResponse.getApiErrorModel() : null;
            if (apiError != null && apiError.getMessages() != null) {
                return apiError;
            }
        } catch (Exception e) {
            // A read or parse failure on 503 still yields the service model. For other codes it
            // falls through with whatever body was read, which may be null.
            if (code == 503) {
                return new ServiceNotAvailableErrorModel();
            }
        }
        // For example, code 500 with the body "oops" fails to parse as an object. The exception is
        // caught, and the result is UnknownErrorModel(500, "oops").
        return new UnknownErrorModel(code, body);
    }

    public static int a(Context context, float dp) {
        return TouchpointHelper.dpToPx(context, dp);
    }

    /** Cancels the notification shown under this id. */
    public static void a(Context context, int notificationId) {
        // Cancels directly through NotificationManagerCompat, whereas the Integer overload goes
        // through AppStartInfoFactory.
        NotificationManagerCompat.from(context).cancel(notificationId);
    }

    /** The submission is uploaded: the uploading notice gives way to the uploaded one. */
    public static void a(Context context, Integer submissionId) {
        // The uploading notice is cancelled first, then the uploaded notice is shown.
        AppStartInfoFactory.cancelNotification(context, SubmissionUploadingNotification.NOTIFICATION_ID);
        AppStartInfoFactory.showNotification(context, new SubmissionUploadedNotification());
    }

    public static void a(TextView textView, CashModel cash) {
        TouchpointHelper.setCash(textView, cash);
    }

    /** Opens the uri for writing; the descriptor stays valid while the file is written. */
    public static FileDescriptor a(Context context, Uri uri) throws FileNotFoundException {
        // try-with-resources closes the ParcelFileDescriptor on return, and its descriptor with
        // it. Os.dup makes an independent copy that outlives it, and the caller owns that copy and
        // must close it.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "w")) {
            return Os.dup(pfd.getFileDescriptor());
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so it is caught here first to
            // rethrow it as is rather than wrap it.
            throw e;
        } catch (ErrnoException | IOException e) {
            // dup and close errors become a FileNotFoundException carrying the uri, with the
            // original exception as its cause, to match the declared throws.
            FileNotFoundException notFound = new FileNotFoundException(uri.toString());
            notFound.initCause(e);
            throw notFound;
        }
    }

    /** Shares the written image file through the system chooser. */
    public static void a(Activity activity, MediaFile file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, TouchpointHelper.getContentUri(activity, file.getUri()));
        // Gives the receiving app read access to that content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void a(TextView textView, String fontName, Context context) {
        TouchpointHelper.setTypeface(textView, fontName, context);
    }

    /** Applies the font named by the view's fontPath attribute (a path under assets, e.g. fonts/AmsiPro-Bold.ttf). */
    public static void a(View view, Context context, AttributeSet attrs) {
        // Only a TextView that comes with an attribute set is handled.
        if (!(view instanceof TextView) || attrs == null) return;
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.fontPath});
        String fontPath = array.getString(0);
        // The typed array is recycled right after the one read and is not used again.
        array.recycle();
        // With no fontPath attribute, the view keeps its current font.
        if (!TextUtils.isEmpty(fontPath)) {
            CalligraphyUtils.applyFontToTextView(context, (TextView) view, fontPath);
        }
    }

    /** Opens turn-by-turn directions from the given origin (if known) to the destination. */
    public static void a(Activity activity, LatLng origin, LatLng destination) {
        // For example, a destination of 1.5,2.5 yields the query destination=1.5,2.5. The origin
        // is appended in the same form only when it is known.
        String url = "https://www.google.com/maps/dir/?api=1&destination=" + destination.latitude + "," + destination.longitude;
        if (origin != null) {
            url += "&origin=" + origin.latitude + "," + origin.longitude;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static EditText a(Context context, OptionModel option, boolean visible, boolean enabled) {
        return TouchpointHelper.createExtraInput(context, option, visible, enabled);
    }

    /**
     * Uploads a local file through a pre-signed post and returns its remote URL (the post's url
     * followed by its key). Blocks until the upload is done.
     */
    public static String a(UploadService uploadService, String scope, String contentType, Uri uri) throws IOException {
        // execute runs synchronously, as does the upload below, so this whole method must run off
        // the main thread.
        Response<PreSignedResponse> presigned = uploadService.getPresignedUrl(new PreSignedRequest(scope, contentType)).execute();
        // A failed status, an empty body or missing fields stop here with the HTTP code.
        if (!presigned.isSuccessful() || presigned.body() == null || presigned.body().getKeyValuePairs() == null) {
            throw new IOException("Pre-signed post failed with " + presigned.code());
        }
        // The fields are copied into a LinkedHashMap so url can be removed without touching the
        // response, and so the form fields keep their order.
        Map<String, String> fields = new LinkedHashMap<>(presigned.body().getKeyValuePairs());
        // url is where the post goes rather than a form field, so it is taken out before the
        // fields become parts.
        String url = fields.remove("url");
        String fileName = uri.getLastPathSegment();
        String key = fields.get("key");
        if (key != null) {
            // Replaces the literal ${filename} with the uri's last path segment. For example, the
            // key uploads/${filename} with a uri ending in photo.jpg gives uploads/photo.jpg, and
            // a null segment becomes "null".
            key = key.replace("${filename}", String.valueOf(fileName));
            fields.put("key", key);
        }

        Map<String, RequestBody> params = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Each remaining field is sent as a text/plain part, and a null value is sent as the
            // text "null".
            params.put(field.getKey(), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(field.getValue())));
        }
        byte[] bytes;
        // A uri with no scheme or with the file scheme is read from its path. Other schemes go
        // through the content resolver reached via b_3.
        try (InputStream in = uri.getScheme() == null || "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : b_3.storage.context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null, and that case is reported as not found.
            if (in == null) throw new FileNotFoundException(uri.toString());
            // The whole file is read into memory before the upload starts.
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        }
        // The file part is named file and carries the uri's last segment as its name, with the
        // caller's content type.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", fileName,
                RequestBody.create(MediaType.parse(contentType), bytes));

        // The upload goes to the url taken from the pre-signed response, with the remaining fields
        // as form parts.
        Response<ResponseBody> upload = uploadService.uploadFile(url, params, file).execute();
        if (!upload.isSuccessful()) {
            throw new IOException("Upload failed with " + upload.code());
        }
        // Joins url and key with exactly one slash. For example, url .../files with key a.jpg
        // gives .../files/a.jpg, a url already ending in / gets no second slash, and with no key
        // the url is returned alone.
        return key == null ? url : (url.endsWith("/") ? url : url + "/") + key;
    }

    public static void b(Activity activity) {
        TouchpointHelper.hideKeyboard(activity);
    }

    public static MediaFile b(Context context) {
        return TouchpointHelper.createImageFile(context);
    }

    public static void b(ImageView imageView, String url) {
        // Glide ties the load to the view's context and centre-crops the image to fit the view.
        Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    public static int c(int fromColor, int toColor, float ratio) {
        // Blends each ARGB channel linearly: ratio 0 gives fromColor and 1 gives toColor. For
        // example, opaque black and white at 0.5 give 0xFF7F7F7F.
        return ColorUtils.blendARGB(fromColor, toColor, ratio);
    }

    /** Recording time as mm:ss. */
    public static String e(long millis) {
        return FormatUtil.formatDuration(millis);
    }

    public static String f(Context context) {
        return context.getString(R.string.static_terms_and_conditions_url);
    }

    /** True while one of the app's processes is in the foreground. */
    public static boolean g(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing manager or a null process list is read as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly as the package counts, so processes named
            // package:suffix do not.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean h(Context context) {
        // Compares the configuration's resolved layout direction, which is right-to-left for
        // locales such as Arabic.
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
