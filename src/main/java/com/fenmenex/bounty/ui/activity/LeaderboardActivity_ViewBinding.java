/*
 * Connects LeaderboardActivity's fields to views found by id in the source view, and gives two
 * buttons click handlers that step the time filter left and right; unbind reverses all of it. The
 * constructor must run before the activity uses any bound field. unbind may run only once, and
 * afterwards the fields are null.
 */
package com.fenmenex.bounty.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.BountyViewPager;

public class LeaderboardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public LeaderboardActivity target;

    /**
     * Kept so that unbind can detach its listener.
     */
    public View leftButton;

    public View rightButton;

    @UiThread
    public LeaderboardActivity_ViewBinding(final LeaderboardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails when the id is missing, and the quoted text names the field in that
        // error. The AsType variants also check the view's class.
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.bountyViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_leader_board, "field 'bountyViewPager'", BountyViewPager.class);
        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
        target.userProfilePic = Utils.findRequiredViewAsType(source, R.id.user_profile_pic, "field 'userProfilePic'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userScore = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'userScore'", TextView.class);
        target.userWeeklyScore = Utils.findRequiredViewAsType(source, R.id.user_weekly_score, "field 'userWeeklyScore'", TextView.class);
        target.userLastWeekScore = Utils.findRequiredViewAsType(source, R.id.user_last_week_score, "field 'userLastWeekScore'", TextView.class);
        target.listTimeText = Utils.findRequiredViewAsType(source, R.id.list_time_text, "field 'listTimeText'", TextView.class);
        target.scoreIndicator = Utils.findRequiredView(source, R.id.score_indicator, "field 'scoreIndicator'");
        target.linearLayoutStickyUserContainer = Utils.findRequiredViewAsType(source, R.id.ll_sticky_user, "field 'linearLayoutStickyUserContainer'", LinearLayout.class);
        target.viewLeaderboardShadow = Utils.findRequiredView(source, R.id.v_leaderboard_shadow, "field 'viewLeaderboardShadow'");
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.left_button, "method 'onLeftButtonClick'");
        leftButton = view;
        // DebouncingOnClickListener ignores rapid repeat clicks. The left button steps the filter
        // back and the right button steps it forward.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchTimeFilter(false);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_button, "method 'onRightButtonClick'");
        rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchTimeFilter(true);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws because the first call set target to null. The target is cleared
        // before its fields so that this check holds.
        LeaderboardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.tabLayout = null;
        target.bountyViewPager = null;
        target.bountyProgress = null;
        target.userProfilePic = null;
        target.userName = null;
        target.userScore = null;
        target.userWeeklyScore = null;
        target.userLastWeekScore = null;
        target.listTimeText = null;
        target.scoreIndicator = null;
        target.linearLayoutStickyUserContainer = null;
        target.viewLeaderboardShadow = null;
        target.appBar = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // activity.
        leftButton.setOnClickListener(null);
        leftButton = null;
        rightButton.setOnClickListener(null);
        rightButton = null;
    }
}
