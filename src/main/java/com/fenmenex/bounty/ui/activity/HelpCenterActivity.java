/*
 * Shows a help center page in a WebView, loading the URL passed in the launch intent. The URL is
 * kept in the url field and written back to saved state, so a recreated activity reloads the same
 * page. The page runs with JavaScript enabled, and long presses are consumed.
 */
package com.fenmenex.bounty.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.WebClient;

public class HelpCenterActivity extends BaseActivity {

    private static final String BUNDLE_HELP_CENTER_URL = "help.center.url";
    @BindView(R.id.ww_help_center_content)
    public WebView webViewHelpCenterContent;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;
    /**
     * Null when neither the intent nor saved state holds it, and then no page is loaded.
     */
    public String url;
    public AnalyticsController analyticsController;

    public static Intent newIntent(Activity activity, String url) {
        final Intent intent = new Intent(activity, HelpCenterActivity.class);
        intent.putExtra(BUNDLE_HELP_CENTER_URL, url);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().getSessionController();
        analyticsController = getAppComponent().getAnalyticsController();

        if (getIntent() != null) {
            url = getIntent().getStringExtra(BUNDLE_HELP_CENTER_URL);
        }
        // Read after the intent extra, so a saved value wins when the activity is recreated.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(BUNDLE_HELP_CENTER_URL);
        }

        toolbar.setTitle(getString(R.string.title_activity_help_center));
        // Uses the same title size as the feed screen so both web screens have matching toolbars;
        // the value is in raw pixels from getDimensionPixelSize.
        toolbar.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.feed_title_text_size));
        setSupportActionBar(toolbar);


        final WebSettings webSettings = webViewHelpCenterContent.getSettings();
        webSettings.setJavaScriptEnabled(true);


        if (url != null) {
            webViewHelpCenterContent.loadUrl(url);
        }
        webViewHelpCenterContent.setWebViewClient(new WebClient(bountyProgress, false));
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        webViewHelpCenterContent.setOnLongClickListener(view -> true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // May store null; in that case onCreate finds no URL on recreation and loads nothing.
        bundle.putString(BUNDLE_HELP_CENTER_URL, url);
        super.onSaveInstanceState(bundle);
    }


    @Override
    public void configureToolbar(Toolbar toolbar) {
        setBackIcon();
        toolbar.setTitle("");
        toolbar.setLogo(android.R.color.transparent);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help_center;
    }

}
