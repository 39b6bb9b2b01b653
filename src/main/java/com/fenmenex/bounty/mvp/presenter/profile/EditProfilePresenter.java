/*
 * Each action shows progress, runs a request through the base enqueue or post, stores the returned
 * user in the session controller and then updates the view. So every successful load or save
 * refreshes the session copy of the user. The avatar path runs both of its requests blocking on
 * one background thread and still delivers its outcome through post. viewTakesEvents is set so the
 * base registers the view on the event bus while resumed.
 */
package com.fenmenex.bounty.mvp.presenter.profile;

import android.net.Uri;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.error.NetworkErrorModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.ProfileUpdateRequest;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.view.profile.EditProfileView;
import com.fenmenex.bounty.rest.BountyClient;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Loads the profile and saves the names and the avatar; the phone number changes through phone
 * verification.
 */
public class EditProfilePresenter extends BaseProfilePresenter<EditProfileView> {

    public final BountyClient bountyClient;
    public final SessionController sessionController;
    public final AnalyticsController analyticsController;

    @Inject
    public EditProfilePresenter(BountyClient bountyClient, SessionController sessionController, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
        this.analyticsController = analyticsController;
        viewTakesEvents = true;
    }

    public void loadProfile() {
        analyticsController.trackEvent(EventType.OPENED_EDIT_PROFILE);
        view.showProgress();
        enqueue(bountyClient.getUserService().getProfile(), response -> {
            // The session is updated first, so sessionController.user already holds the loaded
            // profile when showProfile runs.
            sessionController.setUser(response.getUserModel());
            view.hideProgress();
            view.showProfile(response.getUserModel());
        }, this::showError);
    }

    public void updateProfile(String firstName, String lastName) {
        // Only the two names are set on a fresh model, and only this partial model is sent.
        UserModel update = new UserModel();
        update.setFirstName(firstName);
        update.setLastName(lastName);
        view.hideError();
        view.showProgress();
        enqueue(bountyClient.getUserService().updateProfile(new ProfileUpdateRequest(update)), response -> {
            analyticsController.trackEvent(EventType.UPDATED_PROFILE);
            sessionController.setUser(response.getUserModel());
            view.hideProgress();
            view.showProfileUpdatedDialog();
        }, this::showError);
    }

    /**
     * Uploads the picture off the main thread, then saves its address as the profile picture.
     */
    public void uploadPhoto(Uri photoUri) {
        view.showProgress();
        new Thread(() -> {
            try {
                // A blocking call; its result, not photoUri, becomes the picture address sent in
                // the update.
                String photoUrl = d.a(bountyClient.getUploadService(), "users", "image/jpeg", photoUri);
                UserModel update = new UserModel();
                update.setPhotoURL(photoUrl);
                Response<UserResponse> response = bountyClient.getUserService().updateProfile(new ProfileUpdateRequest(update)).execute();
                // A failed status and an empty body both end as an error built from the response.
                // The error model is made here on the background thread, and only its display is
                // posted.
                if (!response.isSuccessful() || response.body() == null) {
                    ErrorModel errorModel = d.a(new WaspError(response));
                    post(() -> showError(errorModel));
                    return;
                }
                UserModel user = response.body().getUserModel();
                post(() -> {
                    sessionController.setUser(user);
                    view.hideProgress();
                    // The avatar is loaded from the address the server returned.
                    view.loadAvatar(user.getPhotoURL());
                });
            } catch (IOException e) {
                // An IOException from either step ends as a generic network error, not the
                // server's message.
                d.a(e, "EditProfile", e.getLocalizedMessage());
                post(() -> showError(new NetworkErrorModel()));
            }
        }).start();
    }

    public void changePhoneNumber() {
        view.navigateToPhoneVerification();
    }

    public void finishEditing() {
        view.navigateBack();
    }

    public void showError(ErrorModel errorModel) {
        view.hideProgress();
        view.showError(errorModel);
    }

    @Override
    public void destroy() {
        analyticsController.trackEvent(EventType.CLOSED_EDIT_PROFILE);
        super.destroy();
    }
}
