/*
 * Handles the server reply to the profile update of ProfileDetailActivity, and hides the progress
 * indicator in both outcomes. On success it stores the returned user, records the analytics event
 * and replaces the screen with the dashboard. On error it shows the error through bountyProgress.
 */
package com.fenmenex.bounty.ui.profile;

import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.UserResponse;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.quavatix.usagemonitor.android.touchpoints.d;

import retrofit2.Response;

/**
 * Answer to the gender and birth date update: the user is kept and the dashboard opened.
 */
public class ProfileUpdateCallback extends CallbackWrapper<UserResponse> {

    public final ProfileDetailActivity activity;

    public ProfileUpdateCallback(ProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response response, UserResponse body) {
        activity.bountyProgress.hideProgress();
        activity.sessionController.setUser(body.getUserModel());
        activity.analyticsController.trackEvent(EventType.CHANGED_AGE_GENDER);
        activity.startActivity(DashboardActivity.createIntent(activity));
        // Finishing keeps the profile screen from staying behind the dashboard in the back stack.
        activity.finish();
    }

    @Override
    public void onError(WaspError error) {
        activity.bountyProgress.hideProgress();
        activity.bountyProgress.showError(activity.getSupportFragmentManager(), d.a(error));
    }
}
