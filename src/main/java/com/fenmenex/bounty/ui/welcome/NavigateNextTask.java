package com.fenmenex.bounty.ui.welcome;

import java.util.TimerTask;

/**
 * Timer task of the splash screen: routes on the main thread.
 */
public class NavigateNextTask extends TimerTask {

    public final SplashActivity activity;

    public NavigateNextTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> SplashActivity.navigateNext(activity));
    }
}
