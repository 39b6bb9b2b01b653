package com.fenmenex.bounty.mvp.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.fenmenex.bounty.model.NotificationModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.NotificationListResponse;
import com.fenmenex.bounty.mvp.view.NotificationView;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.profile.ProfileActivity;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Loads the user's notifications page by page (GET v1/notifications; the server counts the ones
 * it returns as read) and opens what a notification is about.
 */
public class NotificationPresenter {

    public static final int PAGE_SIZE = 20;

    public final Activity activity;
    public final BountyClient bountyClient;
    public NotificationView view;

    public NotificationPresenter(Activity activity, BountyClient bountyClient) {
        this.activity = activity;
        this.bountyClient = bountyClient;
    }

    public void attachView(NotificationView view) {
        this.view = view;
    }

    /**
     * Offset 0 is a first load or a refresh and shows the screen's progress; later pages show the
     * list's own loading row.
     */
    public void loadNotifications(int offset) {
        if (view == null) return;
        view.hideError();
        if (offset == 0) {
            view.showLoading();
        }
        bountyClient.getUserService().getNotifications(offset, PAGE_SIZE).enqueue(new MainThreadCallback<NotificationListResponse>() {
            @Override
            public void onSuccess(Response response, NotificationListResponse body) {
                if (view == null) return;
                List<NotificationModel> notifications = body == null || body.getNotificationModels() == null
                        ? new ArrayList<>() : body.getNotificationModels();
                view.hideLoading();
                view.showNotifications(notifications, notifications.size() >= PAGE_SIZE);
                if (offset == 0) {
                    view.onRefreshComplete();
                } else {
                    view.onLoadMoreComplete();
                }
            }

            @Override
            public void onError(WaspError error) {
                if (view == null) return;
                view.hideLoading();
                view.showError(d.a(error));
            }
        });
    }

    /**
     * Opens the screen the notification is about: the task history for a reviewed submission,
     * the profile with its earnings for a payment request, the store page for a new version.
     */
    public void read(NotificationModel notification) {
        if (notification.getType() == null) return;
        switch (notification.getType()) {
            case SUBMISSION_ACCEPTED:
            case SUBMISSION_REJECTED:
                activity.startActivity(ProfileActivity.createIntent(activity, ProfileActivity.OpeningPage.TASK_HISTORY));
                break;
            case PAYMENT_REQUEST_COMPLETED:
            case PAYMENT_REQUEST_REJECTED:
                activity.startActivity(ProfileActivity.createIntent(activity, ProfileActivity.OpeningPage.PROFILE));
                break;
            case NEW_VERSION:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            default:
                break;
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        view = null;
    }
}
