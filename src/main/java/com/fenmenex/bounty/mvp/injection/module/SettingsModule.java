/*
 * Builds the settings screen's presenter from the REST client and the session; each call to
 * providePresenter returns a new presenter.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.presenter.SettingsPresenter;
import com.fenmenex.bounty.rest.BountyClient;

/**
 * Makes the settings screen's presenter.
 */
public class SettingsModule {

    public SettingsPresenter providePresenter(BountyClient bountyClient, SessionController sessionController) {
        return new SettingsPresenter(bountyClient, sessionController);
    }
}
