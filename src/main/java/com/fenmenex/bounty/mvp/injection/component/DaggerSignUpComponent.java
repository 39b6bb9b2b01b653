/*
 * Implements SignUpComponent by hand. SignUpComponent.Builder.build() checks and defaults the
 * modules, then passes itself to the constructor, which copies the four references. Each inject
 * overload asks SignUpModule for the target's presenter, passing the client and session controller
 * as the application component returns them at that moment, so nothing is cached between
 * injections. Only the start fragment also receives the analytics controller.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SignUpModule;
import com.fenmenex.bounty.mvp.injection.module.SignUpNavigationModule;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.ui.fragment.dialog.InviteCodeDialogFragment;
import com.fenmenex.bounty.ui.welcome.LoginFragment;
import com.fenmenex.bounty.ui.welcome.StartFragment;
import com.fenmenex.bounty.ui.welcome.forgotpassword.ForgotPasswordFragment;
import com.fenmenex.bounty.ui.welcome.forgotpassword.ForgotPasswordValidationFragment;
import com.fenmenex.bounty.ui.welcome.signup.SignUpActivity;

import dagger.internal.Preconditions;

/**
 * SignUpComponent over the application component: each injection gets a new presenter from
 * SignUpModule.
 */
public final class DaggerSignUpComponent implements SignUpComponent {

    public final ActivityModule activityModule;
    public final SignUpModule signUpModule;
    public final SignUpNavigationModule signUpNavigationModule;
    public final ApplicationComponent applicationComponent;

    /**
     * Package-private, so code outside this package gets the component only through the builder.
     * By this point build() has required activityModule and applicationComponent and created any
     * of the two other modules left null.
     */
    DaggerSignUpComponent(SignUpComponent.Builder builder) {
        this.activityModule = builder.activityModule;
        this.signUpModule = builder.signUpModule;
        this.signUpNavigationModule = builder.signUpNavigationModule;
        this.applicationComponent = builder.applicationComponent;
    }

    /**
     * Returns the subclass of SignUpComponent.Builder, which adds nothing, so its fields and
     * build() are the parent's.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Read again on each call. checkNotNullFromComponent throws NullPointerException if the
     * application component returns null, so presenters never receive a null client.
     */
    public BountyClient bountyClient() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.bountyClient());
    }

    public SessionController sessionController() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.sessionController());
    }

    @Override
    public void inject(StartFragment fragment) {
        // If analyticsController() returns null, the NullPointerException comes after presenter
        // has already been set.
        fragment.presenter = signUpModule.provideStartPresenter(bountyClient(), sessionController());
        fragment.analytics = Preconditions.checkNotNullFromComponent(applicationComponent.analyticsController());
    }

    @Override
    public void inject(LoginFragment fragment) {
        fragment.presenter = signUpModule.provideLoginPresenter(bountyClient(), sessionController());
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
        fragment.presenter = signUpModule.provideForgotPasswordPresenter(bountyClient());
    }

    @Override
    public void inject(ForgotPasswordValidationFragment fragment) {
        fragment.presenter = signUpModule.provideForgotPasswordValidationPresenter(bountyClient());
    }

    @Override
    public void inject(InviteCodeDialogFragment fragment) {
        fragment.presenter = signUpModule.provideCodePresenter(bountyClient());
    }

    @Override
    public void inject(SignUpActivity activity) {
        activity.presenter = signUpModule.provideSignUpPresenter(bountyClient(), sessionController());
    }

    public static final class Builder extends SignUpComponent.Builder {
    }
}
