package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.rest.BountyClient;

/**
 * Component of the profile screens (ProfileActivity, ProfileDetailActivity,
 * ServiceUnavailableActivity), built through ComponentBuilderProvider.
 */
public interface ProfileComponent {

    SessionController sessionController();

    AnalyticsController analyticsController();

    BountyClient bountyClient();

    AppContextController getAppContextController();
}
