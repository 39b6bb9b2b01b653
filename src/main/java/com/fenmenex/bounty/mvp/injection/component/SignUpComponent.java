/*
 * Adds the login fragment overload to DialogComponent and carries the builder whose fields
 * DaggerSignUpComponent reads.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SignUpModule;
import com.fenmenex.bounty.mvp.injection.module.SignUpNavigationModule;
import com.fenmenex.bounty.ui.welcome.LoginFragment;

import dagger.internal.Preconditions;

/**
 * Component of the welcome, login and sign-up screens, built with builder(): set the modules and
 * the application component, then build().
 */
public interface SignUpComponent extends DialogComponent {

    void inject(LoginFragment fragment);

    /**
     * Returns DaggerSignUpComponent.Builder, which adds nothing, so callers configure the fields
     * below.
     */
    static Builder builder() {
        return new DaggerSignUpComponent.Builder();
    }

    class Builder {
        /**
         * The modules have no setters, so callers assign these fields directly.
         */
        public ActivityModule activityModule;
        public SignUpModule signUpModule;
        public SignUpNavigationModule signUpNavigationModule;
        public ApplicationComponent applicationComponent;

        public Builder appComponent(ApplicationComponent applicationComponent) {
            // Rejects null at once with NullPointerException.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Order: activityModule must be set or IllegalStateException is thrown, then the two
         * modules left null are created, then applicationComponent must be set. The builder itself
         * is passed to the constructor.
         */
        public SignUpComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            if (signUpModule == null) {
                signUpModule = new SignUpModule();
            }
            if (signUpNavigationModule == null) {
                signUpNavigationModule = new SignUpNavigationModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerSignUpComponent(this);
        }
    }
}
