/*
 * Shows a list of news feed entries in a RecyclerView and lets the user open one. onCreate wires
 * the dependencies by hand and attaches a NewsPresenterImpl to this activity, then asks it to
 * loadFeeds. The presenter reports back through the NewsView callbacks, which show and hide the
 * progress view and hand the feeds to the adapter. A fromSource flag comes from the launching
 * intent and is kept across recreation; when set, back navigation goes to the dashboard instead of
 * the previous screen.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.FeedModel;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.AppProvidersModule;
import com.fenmenex.bounty.mvp.injection.component.ControllerModule;
import com.fenmenex.bounty.mvp.injection.module.ActivityBindingModule;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.NewsModule;
import com.fenmenex.bounty.mvp.injection.module.NewsPresenterModule;
import com.fenmenex.bounty.mvp.interactor.NewsInteractor;
import com.fenmenex.bounty.mvp.presenter.NewsPresenter;
import com.fenmenex.bounty.mvp.presenter.NewsPresenterImpl;
import com.fenmenex.bounty.mvp.view.NewsView;
import com.fenmenex.bounty.ui.adapter.NewsAdapter;
import com.fenmenex.bounty.ui.common.SpacingItemDecoration;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.List;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public class NewsActivity extends BaseActivity implements NewsView {

    @BindView(R.id.news_recycler_view)
    public RecyclerView newsRecyclerView;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    public NewsPresenter presenter;
    public NewsAdapter adapter;

    /**
     * True when the screen was opened with "news.source" set. It is read in onCreate, saved in
     * onSaveInstanceState under the same key and checked in onBackPressed.
     */
    public boolean fromSource;


    // ============================================================================================
    // Public static methods
    // ============================================================================================

    public static Intent createIntent(Activity activity, boolean fromSource) {
        Intent intent = new Intent(activity, NewsActivity.class);
        // The key "news.source" must match the one read in onCreate and written in
        // onSaveInstanceState, or the flag is lost.
        intent.putExtra("news.source", fromSource);
        return intent;
    }


    // ============================================================================================
    // Progress and error callbacks
    // ============================================================================================

    @Override
    public void showLoading() {
        bountyProgress.showProgress();
    }

    @Override
    public void showError(ErrorModel error) {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void hideLoading() {
        bountyProgress.hideProgress();
    }


    // ============================================================================================
    // Implementation of NewsView interface
    // ============================================================================================

    @Override
    public void showFeeds(List<FeedModel> feeds) {
        // Replaces the adapter's whole list with the new one and redraws every row, so nothing is
        // merged with earlier feeds.
        NewsAdapter adapter = this.adapter;
        adapter.feeds = feeds;
        adapter.notifyDataSetChanged();
    }


    // ============================================================================================
    // Overriding activity life cycle methods
    // ============================================================================================

    @Override
    public void onBackPressed() {
        // When opened with the flag set, back starts DashboardActivity and finishes this screen,
        // rather than returning to whatever lies below it in the task.
        if (fromSource) {
            startActivity(DashboardActivity.createIntent((Activity) this));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationComponent appComponent = getAppComponent();
        // throw null raises a NullPointerException, so the screen cannot start without the
        // application component.
        if (appComponent == null) {
            throw null;
        }
        ActivityModule activityModule = new ActivityModule(this);
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        NewsModule newsModule = new NewsModule();
        Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
        AppProvidersModule appProvidersModule = new AppProvidersModule(appComponent);
        ControllerModule controllerModule = new ControllerModule(appComponent);
        // DoubleCheck wraps the module so that every get() on this provider after the first
        // returns the same NewsInteractor instance.
        Provider interactorProvider = DoubleCheck.provider(new NewsPresenterModule(newsModule, appProvidersModule, controllerModule));
        DoubleCheck.provider(new ActivityBindingModule(activityModule));
        // These checks make creation fail early with a NullPointerException if the component hands
        // back a null context or session controller.
        Preconditions.checkNotNull(appComponent.context());
        Preconditions.checkNotNull(appComponent.sessionController());
        LocationController locationController = appComponent.locationController();
        Preconditions.checkNotNull(locationController);
        // Stores the location controller in a field inherited from BaseActivity.
        this.locationController = locationController;
        // The provider is raw, so the result is cast to NewsInteractor.
        NewsInteractor interactor = (NewsInteractor) interactorProvider.get();
        SessionController sessionController = appComponent.sessionController();
        Preconditions.checkNotNull(sessionController);
        AnalyticsController analyticsController = appComponent.analyticsController();
        Preconditions.checkNotNull(analyticsController);
        NewsPresenterImpl newsPresenter = new NewsPresenterImpl(interactor, sessionController, analyticsController);
        Preconditions.checkNotNullFromProvides(newsPresenter);
        presenter = newsPresenter;
        // The presenter must be attached before loadFeeds runs at the end of this method, because
        // its results come back through this view.
        newsPresenter.attachView(this);

        if (getIntent() != null) {
            if (getIntent().hasExtra("news.source")) {
                // Defaults to false when the extra is missing or is not a boolean.
                fromSource = getIntent().getBooleanExtra("news.source", false);
            }
        }

        // A saved state takes priority over the intent, so the flag survives recreation.
        if (savedInstanceState != null) {
            fromSource = savedInstanceState.getBoolean("news.source");
        }


        // Taps on a feed row are passed to the presenter rather than handled here. openFeed is the
        // view callback that starts FeedActivity for a chosen feed.
        adapter = new NewsAdapter(feed -> {
            presenter.onFeedClicked(feed);
        });
        // getDimension returns pixels as a float, so the cast drops the fraction; for example,
        // 12.75 becomes 12.
        newsRecyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.row_item_margin)));
        newsRecyclerView.setAdapter(adapter);

        // Runs last so the adapter is already set on the list before any feeds can arrive.
        presenter.loadFeeds();
    }

    @Override
    public void openFeed(FeedModel feed) {
        startActivity(FeedActivity.newIntent(this, feed));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate when the activity is recreated.
        outState.putBoolean("news.source", fromSource);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.news_activity;
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        setBackIcon();
        toolbar.setTitle(R.string.title_activity_news);
    }
}
