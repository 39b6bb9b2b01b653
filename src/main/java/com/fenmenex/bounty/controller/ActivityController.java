package com.fenmenex.bounty.controller;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The controller handed to activities by ApplicationComponent.activityController(); the screens
 * call nothing on it yet.
 */
@Singleton
public class ActivityController {

    @Inject
    public ActivityController() {
    }
}
