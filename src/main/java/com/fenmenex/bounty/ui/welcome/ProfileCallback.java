package com.fenmenex.bounty.ui.welcome;

import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Profile read after the token exchange of the splash screen. The user is kept and the status is
 * read next, which routes on; a rejected token ends the session, other errors offer the migration
 * dialog again.
 */
public class ProfileCallback extends CallbackWrapper<UserResponse> {

    public final SplashActivity activity;

    public ProfileCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response response, UserResponse body) {
        activity.tokenRequestInFlight = false;
        activity.progressDialog.dismiss();
        activity.sessionController.setUser(body.getUserModel());
        activity.fetchStatus();
    }

    @Override
    public void onError(WaspError error) {
        activity.tokenRequestInFlight = false;
        activity.progressDialog.dismiss();
        if (error != null && error.getResponse() != null && error.getResponse().code() == 401) {
            activity.sessionController.clearSession();
            activity.fetchStatus();
        } else if (activity.resumed) {
            SplashActivity.showMigrationDialog(activity);
            activity.bountyProgress.showError(activity.getSupportFragmentManager(), d.a(error));
        }
    }
}
