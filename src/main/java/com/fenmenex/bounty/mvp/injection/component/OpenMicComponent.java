/*
 * Fills the open mic screens from OpenMicModule. The list, answer and report screens get a
 * module-made presenter at each injection, built from the value of an AppProvidersModule over the
 * application component. The create question activity and its fragment instead read one presenter
 * through openMicCreatePresenter(). The builder must receive the activity module and application
 * component before build(), because the constructor is private.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.OpenMicModule;
import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicCreatePresenter;
import com.fenmenex.bounty.ui.openmic.OMAnswerActivity;
import com.fenmenex.bounty.ui.openmic.OMCreateQuestionActivity;
import com.fenmenex.bounty.ui.openmic.OMReportActivity;
import com.fenmenex.bounty.ui.openmic.OpenMicActivity;
import com.fenmenex.bounty.ui.openmic.OpenMicCreateFragment;

import dagger.internal.Preconditions;

/**
 * The OpenMicActivityComponent of one open mic screen, built with builder(): set the activity
 * module and the application component (the open mic module is made when not set), then build().
 * The create screen and its fragment share one OpenMicCreatePresenter.
 */
public final class OpenMicComponent implements OpenMicActivityComponent {

    public final ActivityModule activityModule;
    public final OpenMicModule openMicModule;
    public final AppProvidersModule bountyClientProvider;
    /**
     * Null until the first create-screen injection; after that it holds that presenter for the
     * component's lifetime. Assigning it from outside changes what later create injections
     * receive.
     */
    public OpenMicCreatePresenter openMicCreatePresenter;

    private OpenMicComponent(ActivityModule activityModule, OpenMicModule openMicModule, ApplicationComponent applicationComponent) {
        this.activityModule = activityModule;
        this.openMicModule = openMicModule;
        // One AppProvidersModule per component; its get() is called each time a presenter is
        // created, not here.
        this.bountyClientProvider = new AppProvidersModule(applicationComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    public OpenMicCreatePresenter openMicCreatePresenter() {
        // Example: injecting OMCreateQuestionActivity first finds null and calls the module with
        // the activity and the client. Injecting OpenMicCreateFragment afterwards finds the stored
        // presenter and gets the same instance. The same holds in the other order.
        if (openMicCreatePresenter == null) {
            openMicCreatePresenter = openMicModule.provideOpenMicCreatePresenter(activityModule.provideActivity(), bountyClientProvider.get());
        }
        return openMicCreatePresenter;
    }

    @Override
    public void inject(OpenMicActivity activity) {
        activity.presenter = openMicModule.provideOpenMicPresenter(bountyClientProvider.get());
    }

    @Override
    public void inject(OMAnswerActivity activity) {
        activity.presenter = openMicModule.provideOpenMicAnswerPresenter(bountyClientProvider.get());
    }

    @Override
    public void inject(OMCreateQuestionActivity activity) {
        activity.presenter = openMicCreatePresenter();
    }

    @Override
    public void inject(OpenMicCreateFragment fragment) {
        fragment.presenter = openMicCreatePresenter();
    }

    @Override
    public void inject(OMReportActivity activity) {
        activity.presenter = openMicModule.provideOpenMicReportPresenter(bountyClientProvider.get());
    }

    public static final class Builder {
        /**
         * No setter is declared for the two modules, so callers assign these fields directly
         * before build().
         */
        public ActivityModule activityModule;
        public OpenMicModule openMicModule;
        public ApplicationComponent applicationComponent;

        public Builder appComponent(ApplicationComponent applicationComponent) {
            // Fails at once with NullPointerException on null, instead of waiting for build().
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Does the same as appComponent, under the other name.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            return appComponent(applicationComponent);
        }

        public OpenMicActivityComponent build() {
            // Throws IllegalStateException if activityModule was never assigned. The open mic
            // module is then defaulted before the application component is checked the same way.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            if (openMicModule == null) {
                openMicModule = new OpenMicModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new OpenMicComponent(activityModule, openMicModule, applicationComponent);
        }
    }
}
