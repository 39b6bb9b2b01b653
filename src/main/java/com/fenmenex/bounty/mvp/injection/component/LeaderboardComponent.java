package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.LeaderboardModule;
import com.fenmenex.bounty.mvp.presenter.LeaderboardPresenter;
import com.fenmenex.bounty.ui.fragment.leaderboard.LeaderboardListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Component of the leaderboard screen and its list fragments. The application component comes in
 * as an instance: it offers each controller under several names, which Dagger would take for
 * duplicate bindings of a component dependency.
 */
@Component(modules = {ActivityModule.class, LeaderboardModule.class})
public interface LeaderboardComponent extends FragmentComponent3 {

    LeaderboardPresenter presenter();

    /**
     * The list fragment's presenter field is set by hand: each list gets a presenter of its own.
     */
    default void inject(LeaderboardListFragment fragment) {
        fragment.presenter = presenter();
    }

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder applicationComponent(ApplicationComponent applicationComponent);

        Builder activityModule(ActivityModule activityModule);

        Builder leaderboardModule(LeaderboardModule leaderboardModule);

        LeaderboardComponent build();
    }
}
