package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.FeedModel;

import java.util.List;

/**
 * The news list and the news item it opens.
 */
public interface NewsView {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel error);

    void hideError();

    void showFeeds(List<FeedModel> feeds);

    void openFeed(FeedModel feed);
}
