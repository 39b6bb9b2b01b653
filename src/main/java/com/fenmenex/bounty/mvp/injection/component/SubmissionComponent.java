package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SubmissionPresenterModule;
import com.fenmenex.bounty.mvp.injection.scope.PerActivity;
import com.fenmenex.bounty.ui.submission.DetailFragment;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;

import dagger.Component;

/**
 * Component of the task form and the panels it shows.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, SubmissionPresenterModule.class})
public interface SubmissionComponent {

    void inject(SubmissionTaskformActivity activity);

    void inject(DetailFragment fragment);
}
