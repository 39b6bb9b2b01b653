package com.fenmenex.bounty;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.facebook.login.LoginManager;
import com.fenmenex.bounty.auth.AuthTestBase;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import standin.signin.GoogleSignInStandIn;

/**
 * Starts the app in its host, Robolectric, against the stand-in server (not a test; README "Start"):
 * launches the manifest's MAIN/LAUNCHER activity, with -Dbounty.link=bounty://... as its data,
 * follows the activities the app starts until it settles, then prints the activity in front and
 * its texts and saves a picture of the screen to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AuthTestBase.ShadowPlayServices.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends StandInSession {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's content providers, created as a device creates them with the app, highest initOrder first (Robolectric creates none)
        List<ProviderInfo> providers = new ArrayList<>(List.of(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers));
        providers.sort((a, b) -> b.initOrder - a.initOrder);
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // The device's id, and the alarms it fires when their time comes
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
        ShadowAlarmManager.setAutoSchedule(true);
        // WorkManager runs work only in the app's main process, whose ApplicationInfo Robolectric leaves without a name. Once the
        // app's first WorkManager has stored the work it was given (in order, off the main thread), a WorkManager made in the
        // named main process with the app's configuration schedules it (Obsalio's push-token and advertising-id workers) and what comes
        WorkManager.getInstance(app).getWorkInfosByTag(app.getPackageName()).get();
        app.getApplicationInfo().processName = app.getPackageName();
        Configuration configuration = ((Configuration.Provider) app).getWorkManagerConfiguration();
        WorkManagerImpl workManager = new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), false);
        WorkManagerImpl.setDelegate(workManager);
        workManager.getWorkTaskExecutor().executeOnBackgroundThread(workManager::rescheduleEligibleWork);
        String user = System.getProperty("bounty.user");
        if (user != null && !user.isEmpty()) {
            // Signed in as that demo user (password password1), as the login screen leaves the session
            StandInSession.logIn(user);
        }
        if (System.getProperty("bounty.location") != null) {
            // The user has let the app use the device's location
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // and the device's location manager has its fix there (the fused location stand-in reads the property)
            shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, LocationServices.lastLocation());
        }
        // -Dbounty.allow=RECORD_AUDIO,CAMERA: other permissions the user has given the app
        for (String permission : System.getProperty("bounty.allow", "").split(",")) {
            if (!permission.isEmpty()) shadowOf(app).grantPermissions("android.permission." + permission);
        }
        if (System.getProperty("bounty.pick") != null) {
            // -Dbounty.pick=<image file>: the device has a gallery and a camera app, which hand back that image (see answer)
            ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
            IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String link = System.getProperty("bounty.link");
        if (link != null && !link.isEmpty()) launch.setData(Uri.parse(link));
        Activity front = settle(app, open(launch));
        // -Dbounty.taps=step,step,...: each step as a user or the device takes it (README "Start"); a step starts with a letter,
        // so a comma followed by anything else stays in its step (a map point, an admin call's JSON)
        for (String tap : System.getProperty("bounty.taps", "").split(",(?=[A-Za-z])")) {
            if (tap.isEmpty()) continue;
            System.out.println("Tap " + tap);
            String missing = step(app, front, tap);
            if (missing != null) {
                System.out.println("  " + missing);
                break;
            }
            front = settle(app, front);
        }

        View root = front.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collectTexts(dialog.getWindow().getDecorView(), texts);
        System.out.println("Front activity: " + front.getClass().getName() + (link != null ? "  (link " + link + ")" : ""));
        System.out.println("Texts shown: " + texts);
        List<String> notices = new ArrayList<>();
        for (Notification notice : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            notices.add(notice.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notice.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        System.out.println("Notifications: " + notices);
        List<String> work = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfos(WorkQuery.Builder.fromStates(List.of(WorkInfo.State.values())).build()).get()) {
            work.add(info.getTags() + " " + info.getState());
        }
        System.out.println("Work: " + work);
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        try {
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File("target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen picture: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No screen picture (" + e + ")");
        }
    }

    /** Takes one step of -Dbounty.taps in the dialog or screen in front; returns what was not there, or null. */
    static String step(Application app, Activity front, String tap) throws Exception {
        if (tap.equals("back")) front.onBackPressed();
        else if (tap.equals("jobs")) System.clearProperty("bounty.jobs");
        else if (tap.startsWith("admin:")) System.out.println(admin(tap.substring(6)));
        else if (tap.startsWith("time:")) {
            // The stand-in server's clock and the device's move on; the alarms that come due fire (see settle)
            long seconds = Long.parseLong(tap.substring(5));
            System.out.println(admin("POST /__admin/clock/advance {\"seconds\":" + seconds + "}"));
            for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) MOVED.merge(alarm, seconds * 1000, Long::sum);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        } else if (tap.startsWith("broadcast:")) {
            String action = tap.substring(10);
            app.sendBroadcast(new Intent(action.contains(".") ? action : "android.intent.action." + action));
        } else if (tap.startsWith("notice:")) {
            for (Notification notice : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                if (tap.substring(7).equals(String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                    notice.contentIntent.send();
                    return null;
                }
            }
            return "no such notification";
        } else if (tap.startsWith("marker:") || tap.startsWith("map:")) {
            // The maps in front, tapped through the maps stand-in: the n-th marker (the app's markers have no title), the
            // info window a marker tap opened, or a place
            List<GoogleMap> maps = new ArrayList<>();
            onMaps(((FragmentActivity) front).getSupportFragmentManager(), maps::add);
            shadowOf(Looper.getMainLooper()).idle();
            for (GoogleMap map : maps) {
                if (tap.equals("map:window")) map.performInfoWindowClick();
                else if (tap.startsWith("map:")) {
                    String[] at = tap.substring(4).split(",");
                    map.performMapClick(new LatLng(Double.parseDouble(at[0]), Double.parseDouble(at[1])));
                } else if (map.getMarkers().size() > Integer.parseInt(tap.substring(7))) {
                    map.performMarkerClick(map.getMarkers().get(Integer.parseInt(tap.substring(7))));
                    return null;
                }
            }
            return maps.isEmpty() ? "no map" : tap.startsWith("map:") ? null : "no such marker";
        } else return tapView(app, front, tap);
        return null;
    }

    /** Taps (or types into) a view by its id name or its text (see step); returns what was not there, or null. */
    static String tapView(Application app, Activity front, String tap) throws Exception {
        String[] name = tap.split("=", 2);
        String[] item = name[0].split("#", 2);
        // an id of the app's, or of the framework's (android:id/button1)
        int id = app.getResources().getIdentifier(item[0], "id", app.getPackageName());
        Dialog shown = ShadowDialog.getLatestDialog();
        View dialog = shown != null && shown.isShowing() ? shown.getWindow().getDecorView() : null;
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) view = front.findViewById(id);
        // "text:Yes" taps the view showing that text or described by it (e.g. an answer whose id is not a resource)
        if (item[0].startsWith("text:")) {
            view = dialog != null ? withText(dialog, item[0].substring(5)) : null;
            if (view == null) view = withText(front.getWindow().getDecorView(), item[0].substring(5));
        }
        if (view == null) return "no such view";
        // "=@code" types the code the stand-in server sent last (its outbox)
        if (name.length > 1 && name[1].equals("@code")) {
            JSONArray outbox = new JSONArray(admin("GET /__admin/outbox").split(" ", 2)[1]);
            name[1] = outbox.getJSONObject(outbox.length() - 1).getString("code");
        }
        if (name.length > 1) ((TextView) view).setText(name[1]);
        else if (item.length > 1 && view instanceof Spinner) ((Spinner) view).setSelection(Integer.parseInt(item[1]));
        else if (item.length > 1 && view instanceof AdapterView) {
            int position = Integer.parseInt(item[1]);
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        } else if (item.length > 1 && view instanceof RecyclerView) {
            ((RecyclerView) view).findViewHolderForAdapterPosition(Integer.parseInt(item[1])).itemView.performClick();
        } else if (item.length > 1) ((ViewGroup) view).getChildAt(Integer.parseInt(item[1])).performClick();
        else view.performClick();
        return null;
    }

    /** Hands each map shown in these fragments (and theirs) to the callback. */
    static void onMaps(FragmentManager fragments, OnMapReadyCallback callback) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof SupportMapFragment && fragment.isVisible()) ((SupportMapFragment) fragment).getMapAsync(callback);
            if (fragment.isAdded()) onMaps(fragment.getChildFragmentManager(), callback);
        }
    }

    /** Calls the stand-in server, e.g. "POST /__admin/submissions/1/accept {...}"; returns its status and answer. */
    static String admin(String call) throws IOException {
        String[] part = call.split(" ", 3);
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + part[1].substring(1)).openConnection();
        connection.setRequestMethod(part[0]);
        if (part.length > 2) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(part[2].getBytes(StandardCharsets.UTF_8));
        }
        InputStream answer = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return connection.getResponseCode() + " " + new String(answer.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** What the device's account pickers, gallery and camera hand back for a request the app starts, or null (-Dbounty.google, -Dbounty.facebook, -Dbounty.pick). */
    static Intent answer(Application app, Intent request) throws IOException {
        String action = String.valueOf(request.getAction());
        String google = System.getProperty("bounty.google"), facebook = System.getProperty("bounty.facebook"), pick = System.getProperty("bounty.pick");
        if (google != null && String.valueOf(request.getComponent()).contains("SignInHubActivity")) return GoogleSignInStandIn.result(google);
        if (facebook != null && action.equals(LoginManager.ACTION_LOGIN)) {
            String[] name = facebook.split("@")[0].split("\\.", 2);
            return LoginManager.standInResult("fb-" + facebook, facebook, name[0], name.length > 1 ? name[1] : "");
        }
        if (pick != null && (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT))) {
            return new Intent().setData(Uri.fromFile(new File(pick).getAbsoluteFile()));
        }
        if (pick != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                Files.copy(new File(pick).toPath(), out);
            }
            return new Intent().setData(output);
        }
        return null;
    }

    /** The services running, by class name. */
    static final Map<String, ServiceController<?>> SERVICES = new HashMap<>();

    /** How far time: steps have moved the device's clock on since each alarm was set. */
    static final Map<ScheduledAlarm, Long> MOVED = new HashMap<>();

    /** The screens under the one in front, as the device's back stack holds them. */
    static final Deque<Activity> BACK_STACK = new ArrayDeque<>();

    /** Each screen's lifecycle, which the device drives as screens open over it and close. */
    static final Map<Activity, ActivityController<? extends Activity>> SCREENS = new HashMap<>();

    /** Creates, starts and resumes the screen the intent names. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        SCREENS.put(screen.get(), screen);
        return screen.get();
    }

    /** Runs the app until it has started no activity for 3 s (at most 30 s); returns the activity in front. */
    static Activity settle(Application app, Activity front) throws Exception {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 30_000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 3_000) {
            shadowOf(Looper.getMainLooper()).idle();
            // Services the app starts run as on a device, until it stops them
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                System.out.println("Service " + service.getComponent().getShortClassName());
                SERVICES.put(service.getComponent().getClassName(), Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(Service.class), service).create().startCommand(0, 1));
            }
            for (Intent service; (service = shadowOf(app).getNextStoppedService()) != null; ) {
                ServiceController<?> running = SERVICES.remove(service.getComponent().getClassName());
                if (running != null) running.destroy();
            }
            // An alarm on the wall clock fires when the device's clock (the time steps moved it on) reaches it: the app sets
            // them (RTC) by System.currentTimeMillis, which Robolectric leaves as it is in the app's code, while the alarms it
            // schedules itself all wait for SystemClock.elapsedRealtime to reach their time
            ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
            for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                if (alarm.getType() > AlarmManager.RTC || alarm.getTriggerAtMs() - MOVED.getOrDefault(alarm, 0L) > System.currentTimeMillis()) continue;
                alarms.fireAlarm(alarm);
                quietSince = System.currentTimeMillis();
            }
            // Robolectric hands the started activities back newest first: they open oldest first
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next);
            for (Intent next : started) {
                // a request the device answers: the front screen gets its result
                Intent answer = answer(app, next);
                if (answer != null) {
                    System.out.println("Answered " + (next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction()));
                    shadowOf(front).receiveResult(next, Activity.RESULT_OK, answer);
                    quietSince = System.currentTimeMillis();
                    continue;
                }
                if (next.getComponent() == null) continue;
                System.out.println("Opened " + next.getComponent().getShortClassName());
                BACK_STACK.push(front);
                // the screen under it pauses, and stops once the new one shows (its exit transition ends there)
                SCREENS.get(front).pause();
                Activity opened = open(next);
                SCREENS.get(front).stop();
                front = opened;
                // opened over another screen, it is not its task's root: back finishes it
                shadowOf(front).setIsTaskRoot(false);
                quietSince = System.currentTimeMillis();
            }
            // A finished screen gives way to the one under it, which gets its result if it asked for one
            while (front.isFinishing() && !BACK_STACK.isEmpty()) {
                Activity under = BACK_STACK.pop();
                if (under.isFinishing()) continue;
                System.out.println("Back to " + under.getClass().getSimpleName());
                // it starts again, gets the result if it asked for one, and resumes (its views come back, laid out again);
                // the finished one stops and is destroyed
                SCREENS.get(front).pause();
                SCREENS.get(under).restart();
                try {
                    shadowOf(under).receiveResult(front.getIntent(), shadowOf(front).getResultCode(), shadowOf(front).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // it was started without asking for a result
                }
                SCREENS.get(under).resume();
                SCREENS.remove(front).stop().destroy();
                front = under;
                quietSince = System.currentTimeMillis();
            }
            // Work the app queues for its JobIntentServices runs as the device's job scheduler would run it
            // (-Dbounty.jobs=wait: the scheduler has not run it yet)
            JobScheduler scheduler = app.getSystemService(JobScheduler.class);
            for (JobInfo job : "wait".equals(System.getProperty("bounty.jobs")) ? List.<JobInfo>of() : scheduler.getAllPendingJobs()) {
                Class<?> type = Class.forName(job.getService().getClassName());
                if (!JobIntentService.class.isAssignableFrom(type)) continue;
                scheduler.cancel(job.getId());
                System.out.println("Job " + job.getService().getShortClassName());
                Service service = Robolectric.buildService(type.asSubclass(Service.class)).create().get();
                Thread worker = new Thread(() -> ReflectionHelpers.callInstanceMethod(JobIntentService.class, service, "onHandleWork",
                        ReflectionHelpers.ClassParameter.from(Intent.class, new Intent())));
                worker.start();
                while (worker.isAlive()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        return front;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) || view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        // A web view's page (its HTML as text, or the address it loads)
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            texts.add(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) texts.add(shadowOf((WebView) view).getLastLoadedUrl());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
