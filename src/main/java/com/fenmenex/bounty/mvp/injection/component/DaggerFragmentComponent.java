/*
 * Serves the three phone verification fragments. Each inject call asks PhoneVerificationModule for
 * a new presenter, built from a BountyClient and a SessionController fetched from the application
 * component at that moment. eventTracker() passes the application component's tracker through to
 * callers of FragmentComponent.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.EventTracker;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.PhoneVerificationModule;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationCodeFragment;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationNumberFragment;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationOverviewFragment;

import dagger.internal.Preconditions;

/**
 * FragmentComponent over the application component; the last constructor argument is unused.
 */
public final class DaggerFragmentComponent implements FragmentComponent {

    public final ActivityModule activityModule;
    public final PhoneVerificationModule phoneVerificationModule;
    public final ApplicationComponent applicationComponent;

    /**
     * No argument is null-checked here, unlike CatalogComponentImpl. A null
     * phoneVerificationModule or applicationComponent fails only at the first inject or accessor
     * call.
     */
    public DaggerFragmentComponent(ActivityModule activityModule, PhoneVerificationModule phoneVerificationModule,
                                   ApplicationComponent applicationComponent, Object unused) {
        this.activityModule = activityModule;
        this.phoneVerificationModule = phoneVerificationModule;
        this.applicationComponent = applicationComponent;
    }

    /**
     * Both helpers throw through checkNotNullFromComponent if the application component returns
     * null, so presenters never receive a null dependency from them.
     */
    public BountyClient bountyClient() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.bountyClient());
    }

    public SessionController sessionController() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.sessionController());
    }

    @Override
    public EventTracker eventTracker() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.eventTracker());
    }

    /**
     * The overview, number and code fragments each use a different factory method of the module
     * but the same two dependencies.
     */
    @Override
    public void inject(PhoneVerificationOverviewFragment fragment) {
        fragment.presenter = phoneVerificationModule.provideOverviewPresenter(bountyClient(), sessionController());
    }

    @Override
    public void inject(PhoneVerificationNumberFragment fragment) {
        fragment.presenter = phoneVerificationModule.provideVerificationPresenter(bountyClient(), sessionController());
    }

    @Override
    public void inject(PhoneVerificationCodeFragment fragment) {
        fragment.presenter = phoneVerificationModule.providePhoneVerificationPresenter(bountyClient(), sessionController());
    }
}
