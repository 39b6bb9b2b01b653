/*
 * Thin layer over the user service and analytics: the caller's callback receives the invite code
 * response directly, and track forwards one event type unchanged. It keeps no state beyond its two
 * collaborators.
 */
package com.fenmenex.bounty.mvp.repository;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.rest.response.ReferralCodeResponse;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;

/**
 * The user's invite code (POST v1/referral_codes returns it, making one the first time) and the
 * invite events.
 */
public class InviteRepository {

    public final BountyClient bountyClient;
    public final AnalyticsController analyticsController;

    public InviteRepository(BountyClient bountyClient, AnalyticsController analyticsController) {
        this.bountyClient = bountyClient;
        this.analyticsController = analyticsController;
    }

    public void loadInviteCode(CallbackWrapper<ReferralCodeResponse> callback) {
        // The request is queued at once; results and errors reach only the given callback.
        bountyClient.getUserService().getReferralCode().enqueue(callback);
    }

    public void track(EventType eventType) {
        analyticsController.trackEvent(eventType);
    }
}
