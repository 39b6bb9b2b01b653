/*
 * Checks an invite code typed by the user. submitCode clears any old error, shows progress and
 * enqueues the referral-code lookup on the user service. The callback hides progress and hands
 * either the user who owns the code or the converted error to the attached view. attachView must
 * run before submitCode, because the view is used at once.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.ReferralCodeCheckResponse;
import com.fenmenex.bounty.mvp.view.InviteCodeView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Invite code: GET v1/referral_codes/{code} answers with the user who owns the code.
 */
public class CodePresenter {

    public final BountyClient bountyClient;
    public InviteCodeView view;

    public CodePresenter(BountyClient bountyClient) {
        this.bountyClient = bountyClient;
    }

    public void attachView(InviteCodeView view) {
        this.view = view;
    }

    public void submitCode(String code) {
        view.hideError();
        view.showProgress();
        bountyClient.getUserService().checkReferralCode(code).enqueue(new CallbackWrapper<ReferralCodeCheckResponse>() {
            @Override
            public void onSuccess(Response response, ReferralCodeCheckResponse body) {
                view.hideProgress();
                view.onSuccess(body.getUser());
            }

            @Override
            public void onError(WaspError error) {
                view.hideProgress();
                view.onError(d.a(error));
            }
        });
    }
}
