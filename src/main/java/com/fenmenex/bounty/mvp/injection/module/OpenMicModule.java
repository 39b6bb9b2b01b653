/*
 * Supplies the four open mic presenters to the Dagger graph. Every method is unscoped and returns
 * a new presenter built on the REST client.
 */
package com.fenmenex.bounty.mvp.injection.module;

import android.app.Activity;

import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicAnswerPresenter;
import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicCreatePresenter;
import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicPresenter;
import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicReportPresenter;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * The presenters of the open mic screens.
 */
@Module
public class OpenMicModule {

    @Provides
    public OpenMicPresenter provideOpenMicPresenter(BountyClient bountyClient) {
        return new OpenMicPresenter(bountyClient);
    }

    @Provides
    public OpenMicAnswerPresenter provideOpenMicAnswerPresenter(BountyClient bountyClient) {
        return new OpenMicAnswerPresenter(bountyClient);
    }

    /**
     * Only the create screen's presenter also takes the activity, so a component using it needs an
     * Activity binding such as ActivityModule.
     */
    @Provides
    public OpenMicCreatePresenter provideOpenMicCreatePresenter(Activity activity, BountyClient bountyClient) {
        return new OpenMicCreatePresenter(activity, bountyClient);
    }

    @Provides
    public OpenMicReportPresenter provideOpenMicReportPresenter(BountyClient bountyClient) {
        return new OpenMicReportPresenter(bountyClient);
    }
}
