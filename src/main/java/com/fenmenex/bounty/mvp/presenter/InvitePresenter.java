/*
 * Backs the invite screen. loadInviteCode asks the repository for the user's referral code and
 * shows it or the error, with results delivered on the main thread through MainThreadCallback. The
 * copy and share handlers only record an analytics event through the same repository. attachView
 * must come first, because the view is used without null checks.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.ReferralCodeResponse;
import com.fenmenex.bounty.mvp.repository.InviteRepository;
import com.fenmenex.bounty.mvp.view.InviteView;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Loads the invite code into the invite screen and records its copy and share taps.
 */
public class InvitePresenter {

    public final InviteRepository repository;
    public InviteView view;

    public InvitePresenter(InviteRepository repository) {
        this.repository = repository;
    }

    public void attachView(InviteView view) {
        this.view = view;
    }

    public void loadInviteCode() {
        view.hideError();
        view.showProgress();
        repository.loadInviteCode(new MainThreadCallback<ReferralCodeResponse>() {
            @Override
            public void onSuccess(Response response, ReferralCodeResponse body) {
                view.hideProgress();
                view.setInviteCode(body.getReferralCode());
            }

            @Override
            public void onError(WaspError error) {
                view.hideProgress();
                view.showError(d.a(error));
            }
        });
    }

    public void onInviteCodeCopied() {
        repository.track(EventType.COPIED_INVITE_CODE);
    }

    public void onInviteShared() {
        repository.track(EventType.CLICKED_INVITE_FRIENDS);
    }
}
