package com.fenmenex.bounty.mvp.injection.module;

import dagger.Module;

/**
 * Module of the sign-up steps' navigation; the steps are swapped by SignUpNavigator, so it binds
 * nothing.
 */
@Module
public class SignUpNavigationModule {
}
