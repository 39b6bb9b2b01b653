package unnamed;

import android.content.Context;

import com.quavatix.usagemonitor.android.UMSDK;
import com.quavatix.usagemonitor.android.core.SdkStateRegistry;
import com.quavatix.usagemonitor.android.receivers.ShutdownReceiver;
import com.quavatix.usagemonitor.android.settings.InternalSettings;
import com.quavatix.usagemonitor.android.utils.RMLog;
import com.quavatix.usagemonitor.android.utils.VirtualClock;

/**
 * Starts and stops the SDK's monitoring as the device and the settings change. It runs while the
 * SDK is activated, the user is registered, onboarding is complete and guest mode is off; while
 * it runs, the shutdown receiver is registered.
 */
public final class SdkServiceManager {
    private SdkServiceManager() {
    }

    public static void handleBootEvent(Context context, String event, long delayMillis) {
        RMLog.logV("SdkServiceManager.handleBootEvent " + event);
        // Uptime starts again at boot, so the virtual clock's boot time is set anew.
        VirtualClock.INSTANCE.onAppStart();
        TaskScheduler.INSTANCE.schedule(context, TaskScheduler.TASK_REFRESH_STATE, delayMillis);
    }

    public static void handlePackageReplaced(Context context, String event) {
        RMLog.logV("SdkServiceManager.handlePackageReplaced " + event);
        refreshState(context);
    }

    public static void handleShutdownEvent(Context context, String event) {
        RMLog.logV("SdkServiceManager.handleShutdownEvent " + event);
        applyState(context, false);
    }

    public static void refreshState(Context context) {
        InternalSettings settings = InternalSettings.INSTANCE;
        applyState(context, UMSDK.isSDKActivated() && UMSDK.isUserRegistered()
                && settings.getBoolean(InternalSettings.InternalKeys.INTERNAL_BOOL_ONBOARDING_COMPLETE)
                && !settings.getBoolean(InternalSettings.InternalKeys.INTERNAL_BOOL_GUEST_MODE_ACTIVE));
    }

    private static void applyState(Context context, boolean active) {
        if (SdkStateRegistry.isActive() == active) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (active) {
            ShutdownReceiver.Companion.registerShutdownReceiver(applicationContext);
        } else {
            ShutdownReceiver.Companion.unregisterShutdownReceiver(applicationContext);
        }
        SdkStateRegistry.setActive(active);
    }
}
