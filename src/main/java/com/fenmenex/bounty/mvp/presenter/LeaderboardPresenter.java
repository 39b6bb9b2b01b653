/*
 * Loads one leaderboard, chosen by list type and time filter, for whichever views are attached.
 * The list view (LeaderboardView) gets the users or a no-friends state, and the header view
 * (LeaderboardView2) gets the current user's entry or an empty state. Both views may be attached
 * and are fed from one response. resume registers one view on the event bus, the list view when
 * present, and destroy unregisters that same choice before clearing both. The attached views must
 * therefore not change between those two calls.
 */
package com.fenmenex.bounty.mvp.presenter;

import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.LeaderboardResponse;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.view.LeaderboardView;
import com.fenmenex.bounty.mvp.view.LeaderboardView2;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.util.common.FormatUtil;
import com.quavatix.usagemonitor.android.touchpoints.d;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Loads a leaderboard (GET v1/leaderboards/{city|global|friends}) for the screen's header
 * (LeaderboardView2) or for one of its lists (LeaderboardView). From its first resume until it is
 * destroyed, the attached view receives the leaderboard events of the bus.
 */
public class LeaderboardPresenter {

    /**
     * leaderboard_type by time filter: 0 last week, 1 this week, 2 general.
     */
    public static final String[] TIME_TYPES = {"last_week", "this_week", "general"};

    /**
     * List type treated as the friends list: with one user or fewer it shows the no-friends state
     * instead of the list.
     */
    public static final int FRIENDS = 2;

    public final BountyClient bountyClient;
    public LeaderboardView listView;
    public LeaderboardView2 screenView;
    public boolean registered;

    @Inject
    public LeaderboardPresenter(BountyClient bountyClient) {
        this.bountyClient = bountyClient;
    }

    public void attachView(LeaderboardView view) {
        listView = view;
    }

    public void attachView(LeaderboardView2 view) {
        screenView = view;
    }

    public void loadLeaderboard(int listType, int timeType) {
        if (listView != null) {
            listView.hideError();
            listView.showLoading();
        }
        if (screenView != null) {
            screenView.showLoading();
        }
        // timeType indexes TIME_TYPES directly, so it must be 0, 1 or 2; for example 1 sends
        // "this_week". listType becomes the scope name through FormatUtil.
        bountyClient.getUserService().getLeaderboard(FormatUtil.getScopeName(listType), TIME_TYPES[timeType])
                .enqueue(new MainThreadCallback<LeaderboardResponse>() {
                    @Override
                    public void onSuccess(Response response, LeaderboardResponse body) {
                        // me is taken only when the response and its leaderboard are both present;
                        // a missing leaderboard makes me null, and everything below depends on me.
                        UserModel me = body == null || body.getLeaderboard() == null ? null : body.getMe();
                        if (listView != null) {
                            listView.hideLoading();
                            // Without me the user list is replaced by an empty one. Example: a
                            // friends list with two users and me set shows the list, while one
                            // user, or me null, shows no-friends.
                            List<UserModel> users = me == null || body.getUserModelList() == null ? new ArrayList<>() : body.getUserModelList();
                            if (listType == FRIENDS && users.size() <= 1) {
                                listView.showNoFriends();
                            } else {
                                listView.showFriendsList();
                                listView.showUsers(users, me);
                            }
                        }
                        if (screenView != null) {
                            screenView.hideLoading();
                            if (me == null) {
                                screenView.showEmptyState();
                            } else {
                                screenView.bindUser(me);
                            }
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        if (listView != null) {
                            listView.hideLoading();
                            listView.showError(d.a(error));
                        }
                        if (screenView != null) {
                            screenView.hideLoading();
                            screenView.showError(d.a(error));
                        }
                    }
                });
    }

    public void resume() {
        // The list view wins when both are attached, and only that one is registered.
        Object view = listView != null ? listView : screenView;
        // registered keeps repeated resumes from registering the view twice.
        if (view != null && !registered) {
            EventBusProvider.getInstance().register(view);
            registered = true;
        }
    }

    public void pause() {
    }

    public void destroy() {
        if (registered) {
            EventBusProvider.getInstance().unregister(listView != null ? listView : screenView);
            registered = false;
        }
        listView = null;
        screenView = null;
    }
}
