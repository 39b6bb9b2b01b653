/*
 * Each test starts from the settings written in registeredUserAfterOnboarding: a client id plus
 * the activated and onboarded flags. It then flips single flags to reach other branches. broadcast
 * sends a system action and idles the main looper, so the manifest receivers have run before
 * anything is asserted. Monitoring state is read from SdkStateRegistry, and scheduled work from
 * the JobScheduler.
 */
package com.fenmenex.bounty.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;

import com.quavatix.usagemonitor.android.core.SdkStateRegistry;
import com.quavatix.usagemonitor.android.init.ContextProvider;
import com.quavatix.usagemonitor.android.scheduler.Task;
import com.quavatix.usagemonitor.android.settings.InternalSettings;
import com.quavatix.usagemonitor.android.settings.PassiveSettings;
import com.quavatix.usagemonitor.android.settings.UMSettingsEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The usage monitor's manifest handlers: boot schedules the Task job, which starts monitoring; shutdown, locale and update broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class UsageMonitorHandlersTest {

    private Application app;

    /**
     * Registers the SDK's ContextProvider by hand, then stores a client id and sets sdkActivated
     * and onboardingComplete, the state of a registered user.
     */
    @Before
    public void registeredUserAfterOnboarding() {
        app = RuntimeEnvironment.getApplication();
        // Android creates the SDK's context provider at app start; Robolectric leaves manifest providers to the test.
        Robolectric.setupContentProvider(ContextProvider.class);
        UMSettingsEditor passive = PassiveSettings.INSTANCE.getEditor();
        passive.set("clientId", "client-1");
        passive.commit();
        setInternal("sdkActivated", true);
        setInternal("onboardingComplete", true);
    }

    /**
     * Commits each flag right away, so the handlers triggered next read the new value.
     */
    private static void setInternal(String key, boolean value) {
        UMSettingsEditor internal = InternalSettings.INSTANCE.getEditor();
        internal.set(key, value);
        internal.commit();
    }

    /**
     * Idling the main looper runs the receivers synchronously before the caller's assertions.
     */
    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Boot only schedules the Task job, with a 20000 ms minimum latency, so monitoring is still
     * off until the job runs. The test runs the job itself: onStartJob returns false and
     * monitoring turns on, and the shutdown broadcast turns it off again.
     */
    @Test
    public void bootSchedulesTaskThatStartsMonitoringUntilShutdown() {
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(Task.class.getName(), job.getService().getClassName());
        assertEquals(20000, job.getMinLatencyMillis());
        assertFalse(SdkStateRegistry.isActive());

        Task task = Robolectric.setupService(Task.class);
        // The JobParameters carry the pending job's id; the other arguments are left empty.
        assertFalse(task.onStartJob(new JobParameters(null, null, job.getId(), null, null, null, 0, false, false, false, null, null, null)));
        assertTrue(SdkStateRegistry.isActive());

        broadcast(Intent.ACTION_SHUTDOWN);
        assertFalse(SdkStateRegistry.isActive());
    }

    /**
     * The locale change must clear the stored strings address and leave monitoring active. An app
     * update while onboarding is marked incomplete must leave monitoring off.
     */
    @Test
    public void localeChangeReloadsStringsAndUpdateRefreshesState() {
        UMSettingsEditor internal = InternalSettings.INSTANCE.getEditor();
        internal.set("lastAppStringsUrlLoaded", "https://strings.example/en");
        internal.commit();
        broadcast(Intent.ACTION_LOCALE_CHANGED);
        assertNull(InternalSettings.INSTANCE.getString("lastAppStringsUrlLoaded"));
        assertTrue(SdkStateRegistry.isActive());

        setInternal("onboardingComplete", false);
        broadcast(Intent.ACTION_MY_PACKAGE_REPLACED);
        assertFalse(SdkStateRegistry.isActive());
    }

    @Test
    public void deactivatedSdkIgnoresBoot() {
        // With sdkActivated false, the boot broadcast must schedule no job at all.
        setInternal("sdkActivated", false);
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertTrue(app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
    }
}
