/*
 * Drives the news screen. loadFeeds clears any old error, shows the progress and asks the
 * interactor for the feed list; its callback hides the progress and gives the view either the
 * feeds or an error. onFeedClicked records a story-click event tagged with the user's country
 * code, then opens the feed. The view must be attached with attachView before either call, because
 * both use it without a null check.
 */
package com.fenmenex.bounty.mvp.presenter;

import android.util.Pair;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.project.FeedModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.FeedListResponse;
import com.fenmenex.bounty.mvp.interactor.NewsInteractor;
import com.fenmenex.bounty.mvp.view.NewsView;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Loads the news list and opens the item the user picks.
 */
public class NewsPresenterImpl implements NewsPresenter {

    public final NewsInteractor interactor;
    public final SessionController sessionController;
    public final AnalyticsController analyticsController;
    /**
     * Set by attachView and never cleared in this class, so callbacks that arrive later still
     * reach the same view.
     */
    public NewsView view;

    public NewsPresenterImpl(NewsInteractor interactor, SessionController sessionController, AnalyticsController analyticsController) {
        this.interactor = interactor;
        this.sessionController = sessionController;
        this.analyticsController = analyticsController;
    }

    public void attachView(NewsView view) {
        this.view = view;
    }

    @Override
    public void loadFeeds() {
        view.hideError();
        view.showLoading();
        interactor.loadFeeds(new MainThreadCallback<FeedListResponse>() {
            @Override
            public void onSuccess(Response response, FeedListResponse body) {
                view.hideLoading();
                // A null body and a null list both become an empty list, so showFeeds is never
                // handed null.
                view.showFeeds(body == null || body.getFeedModels() == null ? new ArrayList<>() : body.getFeedModels());
            }

            @Override
            public void onError(WaspError error) {
                view.hideLoading();
                view.showError(d.a(error));
            }
        });
    }

    @Override
    public void onFeedClicked(FeedModel feed) {
        // A missing user or country throws while the event's arguments are built, before
        // trackEvent runs. The catch skips only the event, and the feed still opens below.
        try {
            analyticsController.trackEvent(EventType.CLICKED_STORY,
                    new Pair<>("Country_Code", sessionController.currentUser.getCountryModel().getCode()));
        } catch (NullPointerException e) {
            // The user or the country may not be available
        }
        view.openFeed(feed);
    }
}
