package com.fenmenex.bounty.controller;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app-wide controller handed to screens by ApplicationComponent.appController(); the screens
 * call nothing on it yet.
 */
@Singleton
public class AppController {

    @Inject
    public AppController() {
    }
}
