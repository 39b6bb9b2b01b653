package com.fenmenex.bounty.ui.listener;

/**
 * Host of the login screen: opens the password reset form.
 */
public interface WelcomeActivityFragmentListener {

    void onFormReset();
}
