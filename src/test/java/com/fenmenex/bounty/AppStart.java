package com.fenmenex.bounty;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.fenmenex.bounty.auth.AuthTestBase;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        // The providers a device starts with the app (Robolectric creates none): Firebase, Facebook
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.fenmenex.bounty.firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.fenmenex.bounty.FacebookInitProvider");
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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String link = System.getProperty("bounty.link");
        if (link != null && !link.isEmpty()) launch.setData(Uri.parse(link));
        Activity front = settle(app, Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get());
        // -Dbounty.taps=id,id=text,...: taps each view (text: types it) in the dialog or screen in front, as a user would
        for (String tap : System.getProperty("bounty.taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            String[] name = tap.split("=", 2);
            String[] item = name[0].split("#", 2);
            int id = app.getResources().getIdentifier(item[0], "id", app.getPackageName());
            Dialog shown = ShadowDialog.getLatestDialog();
            View view = shown != null && shown.isShowing() ? shown.findViewById(id) : null;
            if (view == null) view = front.findViewById(id);
            // "text:Yes" taps the view showing that text or described by it (e.g. an answer whose id is not a resource)
            if (item[0].startsWith("text:")) view = withText(front.getWindow().getDecorView(), item[0].substring(5));
            System.out.println("Tap " + tap + (view == null ? ": no such view" : ""));
            if (view == null) break;
            if (name.length > 1) ((TextView) view).setText(name[1]);
            else if (item.length > 1 && view instanceof AdapterView) {
                int position = Integer.parseInt(item[1]);
                AdapterView<?> list = (AdapterView<?>) view;
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
            } else if (item.length > 1 && view instanceof RecyclerView) {
                ((RecyclerView) view).findViewHolderForAdapterPosition(Integer.parseInt(item[1])).itemView.performClick();
            } else if (item.length > 1) ((ViewGroup) view).getChildAt(Integer.parseInt(item[1])).performClick();
            else view.performClick();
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
            notices.add(String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        System.out.println("Notifications: " + notices);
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

    /** The services running, by class name. */
    static final Map<String, ServiceController<?>> SERVICES = new HashMap<>();

    /** The screens under the one in front, as the device's back stack holds them. */
    static final Deque<Activity> BACK_STACK = new ArrayDeque<>();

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
            // Robolectric hands the started activities back newest first: they open oldest first
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next);
            for (Intent next : started) {
                if (next.getComponent() == null) continue;
                System.out.println("Opened " + next.getComponent().getShortClassName());
                BACK_STACK.push(front);
                front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                quietSince = System.currentTimeMillis();
            }
            // A finished screen gives way to the one under it, which gets its result if it asked for one
            while (front.isFinishing() && !BACK_STACK.isEmpty()) {
                Activity under = BACK_STACK.pop();
                if (under.isFinishing()) continue;
                System.out.println("Back to " + under.getClass().getSimpleName());
                try {
                    shadowOf(under).receiveResult(front.getIntent(), shadowOf(front).getResultCode(), shadowOf(front).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // it was started without asking for a result
                }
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
