/*
 * Stores the access token, then chains two requests: the status first and, once it arrives, the
 * profile. Each result is saved on the SessionController, the device information is synced, and
 * route picks the next screen from the saved status and user. A failure in either request ends the
 * chain with Route.onError, and the profile is not fetched when the status fails. route can also
 * be called on its own when the session already holds both values.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.StatusResponse;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.model.status.StatusModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Opens the session after a sign-in: keeps the token, reads the status and the profile, and tells
 * which screen comes next, in the order SplashActivity checks them.
 */
public class SessionLoader {

    /**
     * Where the session should lead; each route call invokes exactly one of these, and start also
     * reports request failures through onError.
     */
    public interface Route {

        void onBlocked();

        void onProfileIncomplete(UserModel user);

        void onPhoneVerificationRequired();

        void onReady();

        void onError(ErrorModel error);
    }

    public static void start(BountyClient bountyClient, SessionController sessionController, String accessToken, Route route) {
        // Saved first, before either request is sent.
        sessionController.setAccessToken(accessToken);
        bountyClient.getUserService().getStatus().enqueue(new CallbackWrapper<StatusResponse>() {
            @Override
            public void onSuccess(Response response, StatusResponse body) {
                sessionController.setStatus(body.getStatus());
                bountyClient.getUserService().getProfile().enqueue(new CallbackWrapper<UserResponse>() {
                    @Override
                    public void onSuccess(Response response, UserResponse body) {
                        sessionController.setUser(body.getUserModel());
                        bountyClient.syncDeviceInformation(null);
                        route(sessionController, route);
                    }

                    @Override
                    public void onError(WaspError error) {
                        route.onError(d.a(error));
                    }
                });
            }

            @Override
            public void onError(WaspError error) {
                route.onError(d.a(error));
            }
        });
    }

    public static void route(SessionController sessionController, Route route) {
        StatusModel status = sessionController.status;
        UserModel user = sessionController.user;
        // The checks run in priority order, so a blocked account wins over everything: a blocked
        // user with no gender still gets onBlocked. A missing status or personal block skips both
        // status checks, which leaves only the profile check and onReady.
        if (status != null && status.getPersonal() != null && status.getPersonal().isBlocked()) {
            route.onBlocked();
        } else if (user.getGender() == null || user.getGender().isEmpty() || user.getBirthdate() == null) {
            route.onProfileIncomplete(user);
        } else if (status != null && status.getPersonal() != null && status.getPersonal().isForcePhoneNumberVerification()
                && user.getPhoneNumber() == null) {
            route.onPhoneVerificationRequired();
        } else {
            route.onReady();
        }
    }
}
