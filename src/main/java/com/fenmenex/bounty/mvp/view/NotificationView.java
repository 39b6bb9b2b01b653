package com.fenmenex.bounty.mvp.view;

import com.fenmenex.bounty.model.NotificationModel;
import com.fenmenex.bounty.model.error.ErrorModel;

import java.util.List;

/**
 * The notification list: pages of notifications and whether more follow.
 */
public interface NotificationView {

    void showLoading();

    void hideLoading();

    void showError(ErrorModel error);

    void hideError();

    void onRefreshComplete();

    void onLoadMoreComplete();

    void showNotifications(List<NotificationModel> notifications, boolean hasMore);
}
