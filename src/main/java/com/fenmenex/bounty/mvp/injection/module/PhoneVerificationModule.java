/*
 * Supplies the presenters of the phone verification flow, each built fresh from the REST client
 * and the session.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.presenter.LogoutPresenter;
import com.fenmenex.bounty.mvp.presenter.verification.OverviewPresenter;
import com.fenmenex.bounty.mvp.presenter.verification.PhoneVerificationPresenter;
import com.fenmenex.bounty.mvp.presenter.verification.VerificationPresenter;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * Presenters of the phone verification screens.
 */
@Module
public class PhoneVerificationModule {

    @Provides
    public OverviewPresenter provideOverviewPresenter(BountyClient bountyClient, SessionController sessionController) {
        return new OverviewPresenter(bountyClient, sessionController);
    }

    @Provides
    public VerificationPresenter provideVerificationPresenter(BountyClient bountyClient, SessionController sessionController) {
        // The verification presenter gets its own LogoutPresenter, made here from the same client
        // and session rather than injected, so every call creates a new pair.
        return new VerificationPresenter(bountyClient, sessionController, new LogoutPresenter(bountyClient, sessionController));
    }

    @Provides
    public PhoneVerificationPresenter providePhoneVerificationPresenter(BountyClient bountyClient, SessionController sessionController) {
        return new PhoneVerificationPresenter(bountyClient, sessionController);
    }
}
