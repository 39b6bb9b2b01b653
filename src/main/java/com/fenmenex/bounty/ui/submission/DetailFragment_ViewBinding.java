/*
 * Binds DetailFragment's WebView and BountyProgress by view ID, and clears both again on unbind.
 */
package com.fenmenex.bounty.ui.submission;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class DetailFragment_ViewBinding implements Unbinder {
  public DetailFragment target;

  @UiThread
  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the ID is missing or the view
    // has another type.
    target.webViewTaskDetail = Utils.findRequiredViewAsType(source, R.id.ww_task_detail, "field 'webViewTaskDetail'", WebView.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again on
    // the same fragment.
    this.target = null;

    target.webViewTaskDetail = null;
    target.bountyProgress = null;
  }
}
