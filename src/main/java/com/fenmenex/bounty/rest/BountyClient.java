/*
 * Builds the app's HTTP layer: two Retrofit instances, one for the main mobile API and one for the
 * c2c path, each on its own OkHttpClient. The six service interfaces are created once in the
 * constructor and exposed through fields and getters. Every request passes through interceptors
 * that add the session token, an optional location and client headers, then retry rate-limited
 * responses and log bodies. The session and location controllers are read at request time, so
 * token or location changes apply without rebuilding anything. Device sync gathers hardware facts,
 * the FCM token and the advertising ID, caches the result in the session and preferences, then
 * uploads it.
 */
package com.fenmenex.bounty.rest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.fenmenex.bounty.controller.JsonConfig;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.user.DeviceModel;
import com.fenmenex.bounty.rest.service.OpenMicService;
import com.fenmenex.bounty.rest.service.ProjectService;
import com.fenmenex.bounty.rest.service.SubmissionService;
import com.fenmenex.bounty.rest.service.TaskService;
import com.fenmenex.bounty.rest.service.UploadService;
import com.fenmenex.bounty.rest.service.UserService;
import com.fenmenex.bounty.ui.listener.DeviceSyncListener;
import com.fenmenex.bounty.ui.listener.PushTokenCallback;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Bounty Retrofit Client Service Class.
 */

@Instrumented
public class BountyClient {

    /**
     * Shared with the interceptors and device sync. The token and location are read from these
     * controllers on every request rather than copied here. userController also owns the device
     * cache and the preferences storage that syncDeviceInformation writes to.
     */
    public final Context context;
    public final SessionController userController;
    public final LocationController locationController;
    public final UserService userService;
    public final ProjectService projectService;
    public final OpenMicService openMicService;
    public final TaskService taskService;
    public final SubmissionService submissionService;
    public final UploadService uploadService;

    public BountyClient(Context context, Gson gson, SessionController userController, LocationController locationController) {
        this.context = context;
        this.userController = userController;
        this.locationController = locationController;

        // Callbacks run on the main thread, as Retrofit does on Android; off Android it uses OkHttp's threads.
        // Converter factories are tried in order, so Gson handles bodies, while the enum factory
        // only supplies string conversion for path and query parameters. Retrofit requires base
        // URLs to end with a slash.
        Retrofit bountyRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("bounty.api.root", "https://api.mobile-service.example/") + "mobile_api/")
                .client(getHttpClient())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(new EnumRetrofitConverterFactory())
                .build();

        // Only OpenMicService resolves against this root. Both roots append their path to the
        // bounty.api.root property directly, so that value must end with a slash; the default
        // yields .../c2c/mobile_api/.
        Retrofit openMicRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("bounty.api.root", "https://api.mobile-service.example/") + "c2c/mobile_api/")
                .client(getHttpClient())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(new EnumRetrofitConverterFactory())
                .build();

        // Retrofit.create returns a proxy that builds calls on demand. The instances live as long
        // as this client and are reused by every caller.
        userService = bountyRetrofit.create(UserService.class);
        projectService = bountyRetrofit.create(ProjectService.class);
        openMicService = openMicRetrofit.create(OpenMicService.class);
        taskService = bountyRetrofit.create(TaskService.class);
        submissionService = bountyRetrofit.create(SubmissionService.class);
        uploadService = bountyRetrofit.create(UploadService.class);
    }

    public OpenMicService getOpenMicService() {
        return openMicService;
    }

    public ProjectService getProjectService() {
        return projectService;
    }

    public SubmissionService getSubmissionService() {
        return submissionService;
    }

    public TaskService getTaskService() {
        return taskService;
    }

    public UploadService getUploadService() {
        return uploadService;
    }

    public SessionController getUserController() {
        return userController;
    }

    public UserService getUserService() {
        return userService;
    }

    /**
     * Called once per Retrofit instance, so each gets a separate OkHttpClient with its own
     * connection pool and interceptors. Application interceptors run in the order added. Headers
     * are attached first, the 429 retry wraps what follows, and the logger is innermost, so it
     * sees the final headers and logs each retry attempt separately.
     */
    private OkHttpClient getHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keep the session token out of the request logs
        httpLoggingInterceptor.redactHeader("Authorization");

        // A zero duration means no timeout in OkHttp, so connect, read and write never time out on
        // their own. retryOnConnectionFailure is separate from the 429 retry below.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(0, TimeUnit.NANOSECONDS)
                .readTimeout(0, TimeUnit.NANOSECONDS)
                .writeTimeout(0, TimeUnit.NANOSECONDS)
                .addInterceptor(getRequestInterceptor())
                .addInterceptor(getTooManyRequestInterceptor())
                .addInterceptor(httpLoggingInterceptor);

        return builder.build();
    }

    /**
     * Token and location are read when each request is sent, so a login or location update affects
     * the next request.
     */
    private Interceptor getRequestInterceptor() {
        return chain -> {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            String token = userController.token;
            // With no token the request is still sent, without an Authorization header; the raw
            // token is used as the header value.
            if (token != null) {
                requestBuilder.addHeader("Authorization", String.valueOf(token));
            }
            LocationModel location = locationController.location;
            // Sent only when both coordinates are present and neither is exactly zero; latitude
            // 0.0 with any longitude omits the header. The value is whatever
            // LocationModel.toString produces.
            if (location != null &&
                    location.getLatitude() != null &&
                    location.getLongitude() != null &&
                    location.getLatitude() != 0 &&
                    location.getLongitude() != 0) {
                requestBuilder.addHeader("Geo-Location", location.toString());
            }
            // Language is upper-cased here, e.g. en becomes EN, while device sync sends the
            // lower-case form. Screen type is the density plus x, e.g. 3 becomes 3x.
            requestBuilder
                    .addHeader("X-Platform", "ANDROID")
                    .addHeader("X-Application", "bounty")
                    .addHeader("X-Client-Version", "2.24.12")
                    .addHeader("X-OS-Version", String.valueOf(Build.VERSION.RELEASE))
                    .addHeader("Accept-Language", Locale.getDefault().getLanguage().toUpperCase())
                    .addHeader("X-Screen-Type", TouchpointHelper.getScreenDensity(context) + "x")
                    .addHeader("X-Screen-Dimensions", TouchpointHelper.getScreenDimensions(context));


            // The request is built through OkHttp3Instrumentation rather than
            // requestBuilder.build(), then passed on to the retry and logging interceptors.
            return chain.proceed(OkHttp3Instrumentation.build(requestBuilder));
        };
    }

    /**
     * Repeats a request immediately, with no delay, while the server answers 429, for up to
     * MAX_RETRY extra attempts: at most four calls. Each rejected response is closed before
     * retrying to release its connection. The last response is returned whether it succeeded or
     * not.
     */
    private Interceptor getTooManyRequestInterceptor() {
        final int MAX_RETRY = 3;
        return chain -> {
            //Perform request
            Request request = chain.request();
            Response response = chain.proceed(request);
            int tryCount = 0;

            // If we have 429 status code, retry MAX_RETRY
            while (!response.isSuccessful() && response.code() == 429 && tryCount < MAX_RETRY) {
                response.close();
                response = chain.proceed(request);
                tryCount++;
            }
            // Return last response.
            return response;
        };
    }

    /**
     * Does nothing, and calls no listener, unless a session is logged in. Device facts are
     * captured on the calling thread. The push token and advertising ID are fetched
     * asynchronously, and the device is saved and uploaded only after both arrive.
     */
    public void syncDeviceInformation(final DeviceSyncListener listener) {
        if (userController != null && userController.loggedIn) {

            final String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            final String manufacturer = Build.MANUFACTURER;
            final String model = Build.MODEL;
            final String osVersion = Build.VERSION.RELEASE;
            final String carrier = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
            final int density = TouchpointHelper.getScreenDensity(context);
            final String dimensions = TouchpointHelper.getScreenDimensions(context);
            final String preferredLanguage = Locale.getDefault().getLanguage().toLowerCase();
            // A rooted value already stored on the session's device is reused, so the su probe is
            // skipped on later syncs.
            final Boolean rooted = getRootedStatus();

            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                // On token failure the sync stops: nothing is stored or uploaded and the listener
                // gets no callback.
                if (!task.isSuccessful()) {
                    Log.w("FirebaseCrashlytics", "Fetching FCM registration token failed", task.getException());
                    return;
                }

                final String pushToken = task.getResult();
                // Runs once the advertising ID is available, combining it with pushToken and the
                // values captured above.
                PushTokenCallback pushTokenCallback = playAdId -> {
                    DeviceModel device = new DeviceModel(
                            androidId,
                            playAdId,
                            pushToken,
                            "ANDROID",
                            manufacturer,
                            model,
                            osVersion,
                            "2.24.12",
                            carrier,
                            String.valueOf(density),
                            dimensions,
                            preferredLanguage,
                            rooted
                    );

                    // Keep the device data locally before sending it to the server
                    userController.device = device;
                    // commit writes synchronously, so the cached device is on disk before the
                    // upload starts; a failed upload leaves the local copy in place.
                    SharedPreferences.Editor editor = userController.storage.context
                            .getSharedPreferences(SessionController.PREFERENCES, Context.MODE_PRIVATE).edit();
                    editor.putString(SessionController.KEY_DEVICE, GsonInstrumentation.toJson(JsonConfig.gson, device));
                    editor.commit();
                    // The result arrives through CallbackWrapper on the main thread via the
                    // Retrofit callback executor. A non-success status goes to onError, and the
                    // listener may be null.
                    getUserService().updateDevice(device).enqueue(new CallbackWrapper<Void>() {
                        @Override
                        public void onSuccess(retrofit2.Response response, Void body) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onError(WaspError error) {
                            if (listener != null) {
                                listener.onError(error);
                            }
                        }
                    });
                };
                // Moves the advertising ID lookup off the calling thread. shutdown right after
                // execute still lets the queued task finish, then frees the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(() -> TouchpointHelper.requestAdvertisingId(context, handler, pushTokenCallback));
                executor.shutdown();
            });
        }
    }

    /**
     * Returns the session's stored value when one exists. Otherwise it checks Build.TAGS for
     * test-keys, then runs which su and treats any output line as rooted. With release-keys tags
     * and no su binary the result is false. Any failure starting or reading the process also
     * yields false, and the process is destroyed once started.
     */
    private Boolean getRootedStatus() {
        if (userController != null &&
                userController.device != null &&
                userController.device.getRooted() != null) {
            return userController.device.getRooted();
        }

        Boolean isRooted;

        String buildTags = Build.TAGS;
        isRooted = buildTags != null && buildTags.contains("test-keys");
        if (!isRooted) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                isRooted = (in.readLine() != null);
            } catch (Throwable e) {
                isRooted = false;
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }

        }
        return isRooted;
    }
}
