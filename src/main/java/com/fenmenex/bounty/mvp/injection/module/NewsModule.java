/*
 * Builds the news interactor from the REST client and the session; each call returns a new
 * interactor.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.interactor.NewsInteractor;
import com.fenmenex.bounty.rest.BountyClient;

/**
 * Makes the news screen's interactor.
 */
public class NewsModule {

    public NewsInteractor provideInteractor(BountyClient bountyClient, SessionController sessionController) {
        return new NewsInteractor(bountyClient, sessionController);
    }
}
