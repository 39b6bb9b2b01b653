package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.model.project.FeedModel;

/**
 * What the news screen asks of its presenter.
 */
public interface NewsPresenter {

    void loadFeeds();

    void onFeedClicked(FeedModel feed);
}
