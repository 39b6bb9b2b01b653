package com.fenmenex.bounty.ui.listener;

/**
 * Receives the advertising id (null when it cannot be read) on the handler's thread.
 */
public interface PushTokenCallback {

    void onTokenReceived(String playAdId);
}
