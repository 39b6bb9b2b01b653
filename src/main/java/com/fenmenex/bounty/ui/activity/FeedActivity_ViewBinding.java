/*
 * Connects FeedActivity's three annotated view fields to views in its layout and sends clicks on
 * the browser button to openFeedInBrowser. The constructor fills the fields; unbind clears them
 * and the listener, and it may be called only once.
 */
package com.fenmenex.bounty.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class FeedActivity_ViewBinding implements Unbinder {
  public FeedActivity target;

  /**
   * Kept apart from the typed field so that unbind can remove the click listener from the same
   * view.
   */
  public View fabOpenInBrowserView;

  @UiThread
  public FeedActivity_ViewBinding(final FeedActivity target, View source) {
    this.target = target;

    View view;
    target.webViewFeedContent = Utils.findRequiredViewAsType(source, R.id.ww_feed_content, "field 'webViewFeedContent'", WebView.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    // Looked up once as a plain View and then cast, so a single lookup serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.fab_feed_on_in_browser, "field 'fabOpenInBrowser' and method 'openFeedInBrowser'");
    target.fabOpenInBrowser = Utils.castView(view, R.id.fab_feed_on_in_browser, "field 'fabOpenInBrowser'", FloatingActionButton.class);
    fabOpenInBrowserView = view;
    // DebouncingOnClickListener filters quick repeated clicks, so rapid taps do not start several
    // browser intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFeedInBrowser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewFeedContent = null;
    target.bountyProgress = null;
    target.fabOpenInBrowser = null;

    fabOpenInBrowserView.setOnClickListener(null);
    fabOpenInBrowserView = null;
  }
}
