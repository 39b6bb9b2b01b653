/*
 * Logs the user out. logout sends the session's stored device to the server, and either outcome
 * ends in finish. finish clears the local session, logs out of the Facebook SDK login manager and
 * runs done. The local logout waits only for the call to complete, not for it to succeed, and done
 * must not be null.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.facebook.login.LoginManager;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.LogoutRequest;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;

import retrofit2.Response;

/**
 * Logout: POST v1/users/sign_out with this device, then the session is cleared, whatever the
 * answer, and done runs.
 */
public class LogoutPresenter {

    public final BountyClient bountyClient;
    public final SessionController sessionController;

    public LogoutPresenter(BountyClient bountyClient, SessionController sessionController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
    }

    public void logout(Runnable done) {
        bountyClient.getUserService().logout(new LogoutRequest(sessionController.device)).enqueue(new CallbackWrapper<Void>() {
            @Override
            public void onSuccess(Response response, Void body) {
                finish(done);
            }

            @Override
            public void onError(WaspError error) {
                finish(done);
            }
        });
    }

    public void finish(Runnable done) {
        sessionController.logout();
        LoginManager.getInstance().logOut();
        done.run();
    }
}
