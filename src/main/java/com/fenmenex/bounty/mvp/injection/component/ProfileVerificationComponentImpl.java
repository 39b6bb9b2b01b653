package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.ProfileModule;
import com.fenmenex.bounty.mvp.presenter.profile.ProfileVerificationPresenter;

import javax.inject.Provider;

/**
 * The ProfileVerificationComponent of one screen: its presenter comes from the profile module with
 * the app-wide objects of the application component.
 */
public final class ProfileVerificationComponentImpl implements ProfileVerificationComponent {

    public final ActivityModule activityModule;
    public final ProfileModule profileModule;
    public final ApplicationComponent applicationComponent;
    public final Provider<ProfileVerificationPresenter> presenterProvider;

    /**
     * The last argument is unused.
     */
    public ProfileVerificationComponentImpl(ActivityModule activityModule, ProfileModule profileModule,
                                            ApplicationComponent applicationComponent, Object unused) {
        this.activityModule = activityModule;
        this.profileModule = profileModule;
        this.applicationComponent = applicationComponent;
        this.presenterProvider = () -> profileModule.provideProfileVerificationPresenter(
                applicationComponent.bountyClient(), applicationComponent.analyticsController());
    }
}
