/*
 * Shows the leaderboard screen: a tabbed pager of leaderboard lists, a header with the current
 * user's scores, a pinned row for that user, and a time filter that cycles between last week, this
 * week and general. onCreate builds the Dagger component, injects the fields, attaches the
 * presenter and wires the pager, then asks the presenter to load; the presenter answers through
 * bindUser. Page changes, time filter changes and pinned row clicks go out on the shared event
 * bus. List data and scroll state come back as events that rebind the pinned row and fade its
 * colors as the list scrolls. The share menu item renders the content view into a JPEG, with the
 * app logo painted over the toolbar area.
 */
package com.fenmenex.bounty.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.ChangeStickyItemEvent;
import com.fenmenex.bounty.model.event.LeaderboardListDataChangedEvent;
import com.fenmenex.bounty.model.event.LeaderboardStickyItemCLickedEvent;
import com.fenmenex.bounty.model.event.OpenLeaderboardEvent;
import com.fenmenex.bounty.model.event.UserChangedLeaderboardTimeEvent;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerLeaderboardComponent;
import com.fenmenex.bounty.mvp.injection.component.FragmentComponent3;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.LeaderboardModule;
import com.fenmenex.bounty.mvp.presenter.LeaderboardPresenter;
import com.fenmenex.bounty.mvp.view.LeaderboardView2;
import com.fenmenex.bounty.ui.adapter.LeaderboardPagerAdapter;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.BountyViewPager;
import com.fenmenex.bounty.ui.view.holder.UserViewHolder;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * Serves as the presenter's view and the pager's page listener. getComponent returns the component
 * built in onCreate, so it returns null before onCreate runs.
 */
@Instrumented
public class LeaderboardActivity extends BaseActivity implements HasComponent, LeaderboardView2, ViewPager.OnPageChangeListener {

    // Views
    @BindView(R.id.content)
    public View content;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager_leader_board)
    public BountyViewPager bountyViewPager;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;
    @BindView(R.id.user_profile_pic)
    public ImageView userProfilePic;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.user_score)
    public TextView userScore;
    @BindView(R.id.user_weekly_score)
    public TextView userWeeklyScore;
    @BindView(R.id.user_last_week_score)
    public TextView userLastWeekScore;
    @BindView(R.id.list_time_text)
    public TextView listTimeText;
    @BindView(R.id.score_indicator)
    public View scoreIndicator;
    @BindView(R.id.ll_sticky_user)
    public LinearLayout linearLayoutStickyUserContainer;
    @BindView(R.id.v_leaderboard_shadow)
    public View viewLeaderboardShadow;

    @BindView(R.id.app_bar)
    public AppBarLayout appBar;

    // 0: last week, 1: this week, 2: general
    public int timeFilter = 1;

    // Adapter
    public LeaderboardPagerAdapter pagerAdapter;
    /**
     * Created in bindUser and null until the presenter first binds the user, which is why the
     * click listener and updateStickyItem check it.
     */
    public UserViewHolder stickyUserViewHolder;

    /**
     * Scroll offset recorded when the user's row first nears the visible end of the list. -1 means
     * not yet recorded, and it is restored whenever the time filter or the list data changes.
     */
    public int stickyItemPosition = -1;
    /**
     * Measured height of the pinned row in pixels. It stays zero until onChangeStickyItemEvent
     * measures it, and it sets the fade distance.
     */
    public int stickyItemHeight;

    @Override
    public void configureToolbar(Toolbar toolbar) {
        toolbar.setLogo(android.R.color.transparent);
        toolbar.setTitle(getString(R.string.title_activity_leader_board));
    }

    // Dependencies
    public FragmentComponent3 activityComponent;

    @Inject
    public LeaderboardPresenter presenter;

    @Inject
    public SessionController sessionController;

    @Inject
    public AnalyticsController analyticsController;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_leaderboard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackIcon();

        // Inject Component
        activityComponent = DaggerLeaderboardComponent.builder()
                .applicationComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .leaderboardModule(new LeaderboardModule())
                .build();

        // Inject self
        activityComponent.inject(this);

        // Inject view
        presenter.attachView(this);

        // Setup Adapter
        bountyViewPager.setOffscreenPageLimit(3);
        // Injection and attachView must come before this, because presenter is null until inject
        // fills it. The offscreen limit of 3 keeps up to three pages on each side of the current
        // one alive.
        pagerAdapter = new LeaderboardPagerAdapter(this, getSupportFragmentManager());

        // The adapter must be set before tabLayout.setupWithViewPager, which builds the tabs from
        // the adapter's pages. The sticky OpenLeaderboardEvent(0) stays on the bus for subscribers
        // that register later, and the load uses the selected tab and the starting filter of 1.
        bountyViewPager.setAdapter(pagerAdapter);

        // Listener
        bountyViewPager.addOnPageChangeListener(this);

        // Set up page indicator
        tabLayout.setupWithViewPager(bountyViewPager);

        // Notify event bus
        EventBusProvider.getInstance().eventBus.postSticky(new OpenLeaderboardEvent(0));

        // Load leaderboard state
        presenter.loadLeaderboard(tabLayout.getSelectedTabPosition(), timeFilter);


    }

    /**
     * Moves the filter one step right or left and wraps around: right from 2 gives (2+1)%3 = 0,
     * and left from 0 gives (0+2)%3 = 2, so adding 2 acts as subtracting 1 without going negative.
     * It also resets the recorded sticky offset, updates the label and icon, and posts the new
     * value on the bus.
     */
    public final void switchTimeFilter(boolean isRightDirection) {
        stickyItemPosition = -1;

        // Cycle forwards or backwards through the three time filters
        timeFilter = isRightDirection ? ((timeFilter + 1) % 3) : ((timeFilter + 2) % 3);
        switch (timeFilter) {
            case 0:
                listTimeText.setText(R.string.tv_leaderboard_last_week);
                listTimeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_last_week, 0, 0, 0);
                break;
            case 1:
                listTimeText.setText(R.string.tv_leaderboard_this_week);
                listTimeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_this_week, 0, 0, 0);
                break;
            case 2:
                listTimeText.setText(R.string.tv_leaderboard_general);
                listTimeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_general, 0, 0, 0);
                break;
        }

        // The adapter gets the new value before the event is posted, so it already holds the new
        // filter when subscribers react.
        pagerAdapter.timeFilter = timeFilter;
        EventBusProvider.getInstance().eventBus.post(new UserChangedLeaderboardTimeEvent(timeFilter));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public Object getComponent() {
        return activityComponent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_leaderboard, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_share_leaderboard) {

            ArrayList<String> permissions = new ArrayList<>();
            // Up to API 29 storage read permission is requested, and up to API 28 write permission
            // as well. On newer versions the list is empty.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            // The capture runs only when requestPermissions returns false.
            if (!requestPermissions(permissions)) {
                bountyProgress.showProgress();
                // This handler runs on the main thread, where runOnUiThread executes the block at
                // once. hideProgress below therefore runs after the image has been written or has
                // failed.
                runOnUiThread(() -> {
                    try {
                        int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
                        final View v = content;
                        v.setDrawingCacheEnabled(true);
                        // The drawing cache is copied into a separate bitmap before caching is
                        // turned off, because turning it off discards the cache.
                        Bitmap contentBitmap = Bitmap.createBitmap(v.getDrawingCache());
                        v.setDrawingCacheEnabled(false);

                        final Bitmap logo = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icn_logo_toolbar);
                        final Bitmap temp = Bitmap.createBitmap(contentBitmap.getWidth(), contentBitmap.getHeight(), contentBitmap.getConfig());
                        Paint paint = new Paint();
                        paint.setColor(ContextCompat.getColor(this, R.color.app_blue));
                        final Canvas canvas = new Canvas(temp);

                        canvas.drawBitmap(contentBitmap, 0f, 0f, null);
                        // Paints a blue bar over the top-left corner, as high as the toolbar and
                        // twice the logo's width, then draws the logo centered vertically in it.
                        // For example, with a 168-pixel toolbar and a 96-pixel logo, the logo's
                        // top is (168 - 96) / 2 = 36.
                        canvas.drawRect(new Rect(0, 0, logo.getWidth() * 2, actionBarHeight), paint);
                        canvas.drawBitmap(logo, d.a(getApplicationContext(), 16f), (actionBarHeight - logo.getHeight()) / 2, null);


                        Context context = getApplicationContext();
                        if (context != null) {
                            // Writing happens only when both the context and the storage entry are
                            // non-null. The image is written as JPEG at quality 100 through the
                            // file descriptor for the entry's URI.
                            com.anggrayudi.storage.media.MediaFile storageDocument = d.b(context);
                            if (storageDocument != null) {

                                FileDescriptor fd = d.a(context, storageDocument.getUri());
                                FileOutputStream outStream = new FileOutputStream(fd);
                                temp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

                                outStream.flush();
                                outStream.close();
                                d.a(this, storageDocument);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during the capture or the write ends the block here and is
                        // handed to d.a, so the progress indicator is still hidden.
                        d.a(e);
                    }

                });
                bountyProgress.hideProgress();
            }
            // The share item is reported as handled even when no image is made.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int listType;
        // Positions 0 and 1 pass through as the list type, and any higher position posts list type
        // 2.
        switch (position) {
            case 0:
                listType = 0;
                break;
            case 1:
                listType = 1;
                break;
            default:
                listType = 2;
                break;
        }
        // Each page change posts an OpenLeaderboardEvent with the list type. onCreate posts the
        // first one, for type 0, as sticky.
        EventBusProvider.getInstance().eventBus.post(new OpenLeaderboardEvent(listType));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the superclass teardown.
        presenter.destroy();
        super.onDestroy();
    }

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, LeaderboardActivity.class);
    }

    /**
     * These four view callbacks are empty, so loading, error and empty-state calls from the
     * presenter change nothing on screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(ErrorModel error) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void bindUser(UserModel user) {
        // The photo and the name come from the session's current user, while the three scores come
        // from the argument.
        Glide.with(this).load(sessionController.currentUser.getPhotoURL())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.icn_profile_avatar))
                .into(userProfilePic);
        userName.setText(sessionController.currentUser.getFullName());
        userScore.setText(String.valueOf(user.getAllTimeScore()));
        // The indicator is yellow when last week's score equals this week's, green when this
        // week's is higher, and red otherwise. mutate gives this view its own drawable state, so
        // the color change does not spread to other views that use the same background resource.
        if (user.getLastWeekScore() != null && user.getLastWeekScore().equals(user.getThisWeekScore()))
            ((GradientDrawable) scoreIndicator.getBackground().mutate()).setColor(ContextCompat.getColor(this, R.color.score_indicator_yellow));
        else {
            if (user.getThisWeekScore().intValue() > user.getLastWeekScore().intValue())
                ((GradientDrawable) scoreIndicator.getBackground().mutate()).setColor(ContextCompat.getColor(this, R.color.score_indicator_green));
            else
                ((GradientDrawable) scoreIndicator.getBackground().mutate()).setColor(ContextCompat.getColor(this, R.color.score_indicator_red));
        }
        userWeeklyScore.setText(String.valueOf(user.getThisWeekScore()));
        userLastWeekScore.setText(String.valueOf(user.getLastWeekScore()));

        // A new holder wraps the pinned container on each bind. Its click listener collapses the
        // app bar and posts the selected tab's position.
        stickyUserViewHolder = new UserViewHolder(linearLayoutStickyUserContainer);
        linearLayoutStickyUserContainer.setOnClickListener(view -> {
            if (stickyUserViewHolder != null) {
                appBar.setExpanded(false);
                EventBusProvider.getInstance().eventBus.post(new LeaderboardStickyItemCLickedEvent(tabLayout.getSelectedTabPosition()));
            }
        });
        stickyUserViewHolder.makeSticky();
    }

    /**
     * Shows the pinned row only while isVisible is true and the last completely visible item comes
     * before stickyItemIndex. The first call in which the last visible item reaches
     * stickyItemIndex - 1 or beyond records offset as the start; every other call first resets the
     * row to its default colors and a fully opaque shadow. Past the start, the fade ratio is the
     * scroll distance over twice the row height, capped at 1.
     */
    public final void updateStickyItem(int stickyItemIndex, int lastCompletelyVisibleItemPosition, int lastVisibleItemPosition, int offset, boolean isVisible) {

        if (isVisible && lastCompletelyVisibleItemPosition < stickyItemIndex) {
            linearLayoutStickyUserContainer.setVisibility(View.VISIBLE);
        } else {
            linearLayoutStickyUserContainer.setVisibility(View.GONE);
        }
        if (stickyUserViewHolder != null) {
            if (stickyItemPosition == -1 && lastVisibleItemPosition > stickyItemIndex - 2) {
                stickyItemPosition = offset;
            } else {
                stickyUserViewHolder.getLinearLayoutContainer().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_leaderboard_default));
                stickyUserViewHolder.getBountyTextViewUserNameSurname().setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_leaderboard_gray));
                stickyUserViewHolder.getBountyTextViewUserScore().setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_leaderboard_gray));
                stickyUserViewHolder.getBountyTextViewUserScoreLabel().setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bg_leaderboard_gray));
                stickyUserViewHolder.getBountyTextViewUserOrder().setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
                ViewCompat.setBackground(stickyUserViewHolder.getFrameLayoutUserOrder(), ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_user_order_circle_blue));
                viewLeaderboardShadow.setAlpha(1f);
            }
            // On the call that records the start, scrollDiff is 0, so no fade is applied. For
            // example, with a 60-pixel row and 30 pixels scrolled, the ratio is 30 / 120 = 0.25
            // and the shadow alpha becomes 0.75.
            int scrollDiff = offset - stickyItemPosition;
            if (stickyItemPosition != -1 && scrollDiff > 0) {
                // Fade the sticky item's colors over twice its height of scrolling
                float ratio = Math.min(scrollDiff, stickyItemHeight * 2) / (stickyItemHeight * 1f * 2);
                // Each pair of colors goes to d.c with the ratio as the third argument. The white
                // circle drawable is then tinted by multiplying it with the circle result.
                int newBackGroundColor = d.c(ContextCompat.getColor(getApplicationContext(), R.color.bg_leaderboard_default), ContextCompat.getColor(getApplicationContext(), R.color.app_blue), ratio);
                int newColor = d.c(ContextCompat.getColor(getApplicationContext(), R.color.bg_leaderboard_gray), ContextCompat.getColor(getApplicationContext(), android.R.color.white), ratio);
                int newOrderTextColor = d.c(ContextCompat.getColor(getApplicationContext(), android.R.color.white), ContextCompat.getColor(getApplicationContext(), R.color.app_blue), ratio);
                int newCircleColor = d.c(ContextCompat.getColor(getApplicationContext(), R.color.app_blue), ContextCompat.getColor(getApplicationContext(), android.R.color.white), ratio);
                Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_user_order_circle_white);
                drawable.setColorFilter(new PorterDuffColorFilter(newCircleColor, PorterDuff.Mode.MULTIPLY));

                stickyUserViewHolder.getLinearLayoutContainer().setBackgroundColor(newBackGroundColor);
                stickyUserViewHolder.getBountyTextViewUserNameSurname().setTextColor(newColor);
                stickyUserViewHolder.getBountyTextViewUserScore().setTextColor(newColor);
                stickyUserViewHolder.getBountyTextViewUserScoreLabel().setTextColor(newColor);
                stickyUserViewHolder.getBountyTextViewUserOrder().setTextColor(newOrderTextColor);
                ViewCompat.setBackground(stickyUserViewHolder.getFrameLayoutUserOrder(), drawable);
                viewLeaderboardShadow.setAlpha(1f - ratio);
            }
        }

    }

    @Override
    public void onPause() {
        // Throws at once if injection has not run. A missing user or country only skips the log
        // event, and the presenter still pauses.
        if (analyticsController == null) {
            throw new NullPointerException();
        }
        try {
            analyticsController.logEvent(EventType.CLOSED_LEADERBOARD, new Pair<>("Country_Code", sessionController.currentUser.getCountryModel().getCode()));
        } catch (NullPointerException e) {
            // The user or the country may not be available
        }
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same rule as onPause. The opened event is logged after super.onResume and before the
        // presenter resumes.
        if (analyticsController == null) {
            throw new NullPointerException();
        }
        try {
            analyticsController.logEvent(EventType.OPENED_LEADERBOARD, new Pair<>("Country_Code", sessionController.currentUser.getCountryModel().getCode()));
        } catch (NullPointerException e) {
            // The user or the country may not be available
        }
        presenter.resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaderboardListDataChangedEvent(LeaderboardListDataChangedEvent event) {
        // The recorded offset is reset for every list. The pinned row is rebound only when the
        // event's list type matches the selected tab and the event carries a current user.
        stickyItemPosition = -1;
        if (tabLayout.getSelectedTabPosition() == event.getListType()) {
            if (event.getCurrentUser() != null) {
                stickyUserViewHolder.bind(event.getCurrentUser());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeStickyItemEvent(ChangeStickyItemEvent event) {
        // The height is measured once. While it is zero, the update waits in a posted runnable
        // until after the requested layout; once it is non-zero, it is reused for all later
        // events.
        linearLayoutStickyUserContainer.requestLayout();
        if (stickyItemHeight == 0) {
            // Wait for the layout pass to know the sticky item's height
            linearLayoutStickyUserContainer.post(() -> {
                stickyItemHeight = linearLayoutStickyUserContainer.getMeasuredHeight();
                updateStickyItem(event.getStickyItemIndex(), event.getLastCompletelyVisibleItemPosition(), event.getLastVisibleItemPosition(), event.getOffset(), event.isVisible());
            });
        } else {
            updateStickyItem(event.getStickyItemIndex(), event.getLastCompletelyVisibleItemPosition(), event.getLastVisibleItemPosition(), event.getOffset(), event.isVisible());
        }
    }
}
