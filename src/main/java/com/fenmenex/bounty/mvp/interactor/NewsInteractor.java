/*
 * Requests the news feed for the signed-in user's country and hands the answer to the caller's
 * callback. It keeps no state of its own.
 */
package com.fenmenex.bounty.mvp.interactor;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.rest.response.FeedListResponse;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;

/**
 * Fetches the news of the signed-in user's country (GET v1/countries/{country_id}/feeds).
 */
public class NewsInteractor {

    public final BountyClient bountyClient;
    public final SessionController sessionController;

    public NewsInteractor(BountyClient bountyClient, SessionController sessionController) {
        this.bountyClient = bountyClient;
        this.sessionController = sessionController;
    }

    public void loadFeeds(CallbackWrapper<FeedListResponse> callback) {
        // Needs a signed-in user: currentUser is read when the call is made, and its country id
        // picks which feed is requested.
        bountyClient.getProjectService().getFeeds(sessionController.currentUser.getCountryId()).enqueue(callback);
    }
}
