package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.NotificationModule;
import com.fenmenex.bounty.mvp.presenter.NotificationPresenter;

import javax.inject.Provider;

/**
 * The notification screen's component, written in the shape of a Dagger-generated one:
 * NotificationActivity calls its constructor and reads its fields directly.
 */
public final class DaggerNotificationComponent implements NotificationSubcomponent {

    public final ApplicationComponent applicationComponent;
    public final Provider<NotificationPresenter> presenterProvider;

    public DaggerNotificationComponent(ActivityModule activityModule, NotificationModule notificationModule,
                                       ApplicationComponent applicationComponent, Object builder) {
        this.applicationComponent = applicationComponent;
        this.presenterProvider = () -> notificationModule.providePresenter(activityModule.provideActivity(), applicationComponent.bountyClient());
    }
}
