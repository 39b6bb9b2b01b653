package com.fenmenex.bounty.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.obsalio.NMGMSAdInfoWorker;
import com.obsalio.NMHMSAdInfoWorker;
import com.obsalio.NMTokenWorker;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioKoinJavaComponent;
import com.obsalio.StateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.UUID;

/** Obsalio's init enqueues its push-token and advertising-id workers; WorkManager runs them and they store and send what they got (push is on once the token is sent). */
@RunWith(RobolectricTestRunner.class)
public class ObsalioWorkersTest {

    @Test
    public void workersRegisterTokenAndAdvertisingId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager runs work only in the app's main process, which Robolectric leaves unnamed.
        // BountyApp.onCreate has started Obsalio, with a WorkManager that saw no main process and so runs nothing;
        // the test starts it again in the main process, with a WorkManager made there on a database of its own.
        ShadowApplication.setProcessName(app.getPackageName());
        Configuration configuration = new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        WorkManager workManager = WorkManager.getInstance(app);

        assertFalse(Obsalio.isPushEnabled());
        // No Play services under Robolectric: the Huawei advertising-id worker is the one started.
        Obsalio.init(app);
        awaitSucceeded(() -> workManager.getWorkInfosByTag(NMTokenWorker.class.getName()).get());
        awaitSucceeded(() -> workManager.getWorkInfosByTag(NMHMSAdInfoWorker.class.getName()).get());
        StateManager state = ObsalioKoinJavaComponent.get(StateManager.class);
        assertEquals(com.huawei.hms.aaid.HmsInstanceId.getInstance(app).getToken(), state.getPushToken());
        assertTrue(Obsalio.isPushEnabled());
        assertEquals(com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), state.getAdvertisingId());

        UUID gms = UUID.fromString(NMGMSAdInfoWorker.Companion.createAndStart(app));
        awaitSucceeded(() -> List.of(workManager.getWorkInfoById(gms).get()));
        assertEquals(androidx.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(app).get().getId(), state.getAdvertisingId());
    }

    private interface Infos {
        List<WorkInfo> get() throws Exception;
    }

    private static void awaitSucceeded(Infos infos) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (infos.get().isEmpty() || infos.get().get(0).getState() != WorkInfo.State.SUCCEEDED) {
            if (System.currentTimeMillis() > end) {
                fail("work not done: " + infos.get());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
