/*
 * Loads the signed-in user's profile, stores it in the session and shows it, with loading and
 * error states around the call. The view must be attached before loadUser, which uses it without a
 * check. The callbacks do check it, because destroy may have cleared it in the meantime.
 */
package com.fenmenex.bounty.mvp.presenter.verification;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.mvp.view.verification.PhoneVerificationOverviewView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Overview of the phone verification: reads the profile (GET v1/users/me).
 */
public class OverviewPresenter {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public PhoneVerificationOverviewView view;

    public OverviewPresenter(BountyClient bountyClient, SessionController sessionController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
    }

    public void attachView(PhoneVerificationOverviewView view) {
        this.view = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        // Only drops the view; a request already sent still completes and updates the session.
        view = null;
    }

    public void loadUser() {
        view.hideError();
        view.showLoading();
        bountyClient.getUserService().getProfile().enqueue(new CallbackWrapper<UserResponse>() {
            @Override
            public void onSuccess(Response response, UserResponse body) {
                // The session is updated even when the view is already gone, so the fresh profile
                // is kept.
                sessionController.setUser(body.getUserModel());
                if (view != null) {
                    view.hideLoading();
                    view.showUser(body.getUserModel());
                }
            }

            @Override
            public void onError(WaspError error) {
                if (view != null) {
                    view.hideLoading();
                    view.showError(d.a(error));
                }
            }
        });
    }
}
