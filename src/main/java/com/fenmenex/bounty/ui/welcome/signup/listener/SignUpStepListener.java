package com.fenmenex.bounty.ui.welcome.signup.listener;

/**
 * A screen that asks for the location before a social sign-up is sent.
 */
public interface SignUpStepListener {

    boolean hasLocationPermission();

    void requestLocationPermission();

    void requestLocation();

    void doNothing();
}
