package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.scope.PerActivity;
import com.fenmenex.bounty.ui.submission.SubmissionLocationActivity;

import dagger.Component;

/**
 * Component of the task location map.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface SubmissionLocationComponent {

    void inject(SubmissionLocationActivity activity);
}
