package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.presenter.InvitePresenter;
import com.fenmenex.bounty.mvp.repository.InviteRepository;
import com.fenmenex.bounty.rest.BountyClient;

/**
 * Makes the invite screen's repository and presenter; they need only the client and analytics of
 * what the factories hand over.
 */
public class InviteModule {

    public InviteRepository provideInviteRepository(AppController appController, SessionController sessionController,
                                                    AnalyticsController analyticsController, BountyClient bountyClient) {
        return new InviteRepository(bountyClient, analyticsController);
    }

    public InvitePresenter provideInvitePresenter(InviteRepository repository, BountyClient bountyClient, SessionController sessionController) {
        return new InvitePresenter(repository);
    }
}
