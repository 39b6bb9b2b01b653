package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SubmissionPresenterModule;
import com.fenmenex.bounty.ui.submission.DetailFragment;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component of the task form and the panels it shows. The application component comes in as an
 * instance: it offers each controller under several names, which Dagger would take for duplicate
 * bindings of a component dependency.
 */
@Component(modules = {ActivityModule.class, SubmissionPresenterModule.class})
public interface SubmissionComponent {

    void inject(SubmissionTaskformActivity activity);

    void inject(DetailFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder applicationComponent(ApplicationComponent applicationComponent);

        Builder activityModule(ActivityModule activityModule);

        Builder submissionPresenterModule(SubmissionPresenterModule submissionPresenterModule);

        SubmissionComponent build();
    }
}
