/*
 * Blocked-account screen on top of BaseActivity: it strips the toolbar to a transparent bar, opens
 * Freshchat conversations from the help button, and logs an analytics event each time the screen
 * comes to the foreground and each time it leaves.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.model.enums.EventType;
import com.freshchat.consumer.sdk.Freshchat;

/**
 * Shown instead of the app to a user whose account is blocked; support can still be reached.
 */
public class BlockedUserActivity extends BaseActivity {

    public AnalyticsController analyticsController;

    public static Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, BlockedUserActivity.class);
        // If this screen is already in the task, the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blocked_user;
    }

    /**
     * Replaces the default without calling super, so setupToolbar never runs here.
     */
    @Override
    public void configureToolbar(Toolbar toolbar) {
        toolbar.setLogo(null);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which always comes before the onResume and onPause that use it.
        analyticsController = getAppComponent().analyticsController();
        findViewById(R.id.btn_help).setOnClickListener(v -> Freshchat.showConversations(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsController.trackEvent(EventType.OPENED_BLOCKED_USER);
    }

    @Override
    public void onPause() {
        // Paired with the open event in onResume, so each visit logs one of each.
        analyticsController.trackEvent(EventType.CLOSED_BLOCKED_USER);
        super.onPause();
    }
}
