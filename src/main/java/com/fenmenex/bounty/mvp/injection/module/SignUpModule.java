/*
 * Supplies the presenters of the welcome, login, sign-up, password recovery and code screens. All
 * six methods are unscoped, so each injection gets a new presenter. The start, login and sign-up
 * presenters take the session as well as the client, while the two password presenters and the
 * code presenter need the client alone.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.mvp.presenter.CodePresenter;
import com.fenmenex.bounty.mvp.presenter.ForgotPasswordPresenter;
import com.fenmenex.bounty.mvp.presenter.ForgotPasswordValidationPresenter;
import com.fenmenex.bounty.mvp.presenter.LoginPresenter;
import com.fenmenex.bounty.mvp.presenter.SignUpPresenter;
import com.fenmenex.bounty.mvp.presenter.StartPresenter;
import com.fenmenex.bounty.rest.BountyClient;

import dagger.Module;
import dagger.Provides;

/**
 * Presenters of the welcome and sign-up screens.
 */
@Module
public class SignUpModule {

    @Provides
    public StartPresenter provideStartPresenter(BountyClient bountyClient, SessionController sessionController) {
        return new StartPresenter(bountyClient, sessionController);
    }

    @Provides
    public LoginPresenter provideLoginPresenter(BountyClient bountyClient, SessionController sessionController) {
        return new LoginPresenter(bountyClient, sessionController);
    }

    @Provides
    public SignUpPresenter provideSignUpPresenter(BountyClient bountyClient, SessionController sessionController) {
        return new SignUpPresenter(bountyClient, sessionController);
    }

    @Provides
    public ForgotPasswordPresenter provideForgotPasswordPresenter(BountyClient bountyClient) {
        return new ForgotPasswordPresenter(bountyClient);
    }

    @Provides
    public ForgotPasswordValidationPresenter provideForgotPasswordValidationPresenter(BountyClient bountyClient) {
        return new ForgotPasswordValidationPresenter(bountyClient);
    }

    @Provides
    public CodePresenter provideCodePresenter(BountyClient bountyClient) {
        return new CodePresenter(bountyClient);
    }
}
