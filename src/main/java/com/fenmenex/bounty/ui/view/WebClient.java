/*
 * Hooks a WebView's page lifecycle to a BountyProgress: the start callback shows it, and the
 * finish callback hides it and then passes the URL to an optional PageLoadListener. Link
 * navigation either stays in the WebView or goes to an ACTION_VIEW intent, depending on a flag
 * fixed at construction.
 */
package com.fenmenex.bounty.ui.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the progress view while a page loads and reports each loaded page. With openLinksOutside,
 * links the user follows open in another app instead of replacing the page.
 */
public class WebClient extends WebViewClient {

    public final BountyProgress bountyProgress;
    public final boolean openLinksOutside;
    public final PageLoadListener listener;

    public WebClient(BountyProgress bountyProgress, boolean openLinksOutside) {
        // Without a listener, a finished page only hides the progress.
        this(bountyProgress, openLinksOutside, null);
    }

    public WebClient(BountyProgress bountyProgress, boolean openLinksOutside, PageLoadListener listener) {
        this.bountyProgress = bountyProgress;
        this.openLinksOutside = openLinksOutside;
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        bountyProgress.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        bountyProgress.hideProgress();
        // The listener is optional because the two-argument constructor leaves it null.
        if (listener != null) {
            listener.onPageLoaded(url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load the URL itself.
        if (!openLinksOutside) {
            return false;
        }
        // The URL goes to whichever activity handles ACTION_VIEW, and returning true keeps the
        // WebView from loading it as well.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
        return true;
    }

    public interface PageLoadListener {

        void onPageLoaded(String url);
    }
}
