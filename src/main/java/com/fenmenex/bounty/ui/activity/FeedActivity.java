/*
 * Shows one feed item in a WebView. It either loads the item's URL or renders its HTML, and it
 * lets the user share the item or open URL items in an outside browser. The FeedModel comes
 * wrapped by Parcels in the launch intent and is wrapped again into saved state, so a recreated
 * activity shows the same item. onCreate must set the feed before anything else runs, because the
 * toolbar, WebView, share action and browser button all read that one field. Analytics events are
 * sent on resume, pause and share, each tagged with the session's country code.
 */
package com.fenmenex.bounty.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.project.FeedModel;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.WebClient;

import unnamed.Parcels;

public class FeedActivity extends BaseActivity {

    private static final String BUNDLE_FEED_DETAIL = "feed.detail";
    @BindView(R.id.ww_feed_content)
    public WebView webViewFeedContent;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;
    @BindView(R.id.fab_feed_on_in_browser)
    public FloatingActionButton fabOpenInBrowser;
    /**
     * Set in onCreate and read by every later handler.
     */
    public FeedModel feed;
    public AnalyticsController analyticsController;
    public SessionController sessionController;

    /**
     * The feed is stored under BUNDLE_FEED_DETAIL. onCreate and onSaveInstanceState read and write
     * that same key in the same Parcels form, so all three must change together.
     */
    public static Intent newIntent(Activity activity, FeedModel feed) {
        final Intent intent = new Intent(activity, FeedActivity.class);
        intent.putExtra(BUNDLE_FEED_DETAIL, Parcels.wrap(feed));
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionController = getAppComponent().getSessionController();
        analyticsController = getAppComponent().getAnalyticsController();

        if (getIntent() != null) {
            feed = (FeedModel) Parcels.unwrap(getIntent().getParcelableExtra(BUNDLE_FEED_DETAIL));
        }
        // Saved state is read after the intent, so it overwrites it: a recreated activity keeps
        // the feed it saved even if the intent holds another.
        if (savedInstanceState != null) {
            feed = (FeedModel) Parcels.unwrap(savedInstanceState.getParcelable(BUNDLE_FEED_DETAIL));
        }

        toolbar.setTitle(feed.getTitle());
        // The size is given in raw pixels because getDimensionPixelSize has already converted the
        // dimension to pixels.
        toolbar.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.feed_title_text_size));
        setSupportActionBar(toolbar);


        final WebSettings webSettings = webViewFeedContent.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Only the URL and HTML types load anything, so a null or any other type leaves the
        // WebView empty.
        if (feed.getType() != null && feed.getType().equals(FeedModel.Type.URL)) {
            webViewFeedContent.loadUrl(feed.getContent());
        } else if (feed.getType() != null && feed.getType().equals(FeedModel.Type.HTML)) {
            // Two line breaks are added after the markup, which leaves blank space below the last
            // line of content.
            webViewFeedContent.loadDataWithBaseURL("", feed.getContent() + "<br/><br/>", "text/html", "UTF-8", null);
        }
        webViewFeedContent.setWebViewClient(new WebClient(bountyProgress, false));

        // Returning true consumes every long press, so the WebView's own long-press handling does
        // not run.
        webViewFeedContent.setOnLongClickListener(view -> true);

        // The browser button is shown only for URL feeds, so openFeedInBrowser can only be reached
        // with content that is meant to be a link.
        if (feed.getType() != null && feed.getType().equals(FeedModel.Type.URL)) {
            fabOpenInBrowser.setVisibility(View.VISIBLE);
        } else {
            fabOpenInBrowser.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_share_feed) {

            // For URL feeds the shared text is the link itself; for HTML feeds it is the raw
            // markup.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, feed.getTitle());
            sendIntent.putExtra(Intent.EXTRA_TEXT, feed.getContent());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.action_share)));

            // A null anywhere along analyticsController, sessionController, config or the country
            // model throws NullPointerException here, and the catch drops the event without
            // affecting the share that has already started.
            try {
                analyticsController.trackEvent(EventType.SHARED_STORY,
                        new Pair<>("Country_Code", sessionController.config.getCountryModel().getCode()),
                        new Pair<>("Source", "Catalog"));
            } catch (NullPointerException exception) {

            }

        }
        // Every item falls through to the base class, including share, so the base handling still
        // runs after sharing.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Paired with onResume: each time the screen leaves the foreground, including when it is being
     * recreated, a CLOSED_STORY follows the earlier OPENED_STORY.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            analyticsController.trackEvent(EventType.CLOSED_STORY,
                    new Pair<>("Country_Code", sessionController.config.getCountryModel().getCode()),
                    new Pair<>("Source", "Catalog"));
        } catch (NullPointerException exception) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            analyticsController.trackEvent(EventType.OPENED_STORY,
                    new Pair<>("Country_Code", sessionController.config.getCountryModel().getCode()),
                    new Pair<>("Source", "Catalog"));
        } catch (NullPointerException exception) {

        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The feed is put into the bundle before super is called, so it is present when the base
        // class handles the state.
        bundle.putParcelable(BUNDLE_FEED_DETAIL, Parcels.wrap(feed));
        super.onSaveInstanceState(bundle);
    }

    @OnClick(R.id.fab_feed_on_in_browser)
    void openFeedInBrowser() {
        // The content string of a URL feed is parsed as the target URI, and whatever app handles
        // ACTION_VIEW for it opens the page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(feed.getContent())));
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.feed_toolbar_background));
        setBackIcon();
        toolbar.setTitle("");
        toolbar.setLogo(android.R.color.transparent);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feed;
    }

}
