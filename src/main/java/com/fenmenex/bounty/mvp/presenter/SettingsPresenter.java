/*
 * Backs the settings screen. refreshProfile fetches the current user, saves it on the
 * SessionController and passes it to the view; each click method forwards its row straight to the
 * view. resume registers the view on the shared event bus once, tracked by registered, and destroy
 * unregisters it and drops the view. The callbacks check for a null view, so a response that
 * arrives after destroy is ignored. attachView must come first, because refreshProfile and the
 * click handlers use the view without a check.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.view.BountyView;
import com.fenmenex.bounty.rest.BountyClient;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * The settings screen: keeps the signed-in user fresh (GET v1/users/me) and sends each row's tap
 * to what it opens. From its first resume until it is destroyed, the view receives the bus's
 * profile events.
 */
public class SettingsPresenter {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public BountyView view;
    /**
     * True while the view is registered on the bus. It keeps repeated resumes from registering
     * twice and lets destroy unregister only what was registered.
     */
    public boolean registered;

    public SettingsPresenter(BountyClient bountyClient, SessionController sessionController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
    }

    public void attachView(BountyView view) {
        this.view = view;
    }

    public void refreshProfile() {
        view.hideError();
        view.showProgress();
        bountyClient.getUserService().getProfile().enqueue(new MainThreadCallback<UserResponse>() {
            @Override
            public void onSuccess(Response response, UserResponse body) {
                if (view == null) return;
                view.hideProgress();
                // A null body or user leaves the stored user unchanged, though the progress is
                // already hidden.
                if (body != null && body.getUserModel() != null) {
                    sessionController.setUser(body.getUserModel());
                    view.onUserLoaded(body.getUserModel());
                }
            }

            @Override
            public void onError(WaspError error) {
                if (view == null) return;
                view.hideProgress();
                view.showError(d.a(error));
            }
        });
    }

    public void openUrl(String url) {
        view.openUrl(url);
    }

    public void onShareClicked() {
        view.shareApp();
    }

    public void onRateClicked() {
        view.rateApp();
    }

    public void onFollowClicked() {
        UserModel user = sessionController.currentUser;
        // With no user or no country, the dialog gets null instead of the accounts.
        view.showFollowDialog(user == null || user.getCountryModel() == null ? null : user.getCountryModel().getSocialMediaAccountsModel());
    }

    public void onTermsClicked() {
        view.showTermsDialog();
    }

    public void onPrivacyPolicyClicked() {
        view.showPrivacyPolicy();
    }

    public void onAskQuestionClicked() {
        view.showSupportWidget();
    }

    public void onAboutClicked() {
        view.showAboutDialog();
    }

    public void resume() {
        // pause does nothing and registered stays true across pause and resume, so the view is
        // registered once until destroy.
        if (view != null && !registered) {
            EventBusProvider.getInstance().register(view);
            registered = true;
        }
    }

    public void pause() {
    }

    public void destroy() {
        // Unregisters before view is cleared, so the same object that was registered is passed to
        // the bus.
        if (registered) {
            EventBusProvider.getInstance().unregister(view);
            registered = false;
        }
        view = null;
    }
}
