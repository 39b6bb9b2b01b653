package com.fenmenex.bounty.ui.listener;

/**
 * Host of the welcome screens: after a reset mail was requested it opens the code screen.
 */
public interface WelcomeFragmentListener extends WelcomeActivityFragmentListener {

    void onPasswordResetRequested();
}
