/*
 * Builds the notification screen's presenter, handing both the activity and the REST client to a
 * new presenter on each call.
 */
package com.fenmenex.bounty.mvp.injection.module;

import android.app.Activity;

import com.fenmenex.bounty.mvp.presenter.NotificationPresenter;
import com.fenmenex.bounty.rest.BountyClient;

/**
 * Makes the notification screen's presenter.
 */
public class NotificationModule {

    public NotificationPresenter providePresenter(Activity activity, BountyClient bountyClient) {
        return new NotificationPresenter(activity, bountyClient);
    }
}
