package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SettingsModule;
import com.fenmenex.bounty.mvp.presenter.SettingsPresenter;

import javax.inject.Provider;

/**
 * The settings screen's component, written in the shape of a Dagger-generated one:
 * SettingsActivity calls its constructor and reads its fields directly.
 */
public final class DaggerSettingsActivityComponent implements SettingsComponent {

    public final ApplicationComponent applicationComponent;
    public final Provider<SettingsPresenter> settingsPresenterProvider;

    public DaggerSettingsActivityComponent(ActivityModule activityModule, SettingsModule settingsModule,
                                           ApplicationComponent applicationComponent, Object builder) {
        this.applicationComponent = applicationComponent;
        this.settingsPresenterProvider = () -> settingsModule.providePresenter(applicationComponent.bountyClient(), applicationComponent.sessionController());
    }
}
