/*
 * Binds the error report activity's toolbar frame to its view and clears that field again on
 * unbind. A second unbind throws.
 */
package com.fenmenex.bounty.ui.error;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;

public class ErrorReportActivity_ViewBinding implements Unbinder {
  public ErrorReportActivity target;

  @UiThread
  public ErrorReportActivity_ViewBinding(ErrorReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view there is not a
    // FrameLayout.
    target.frameLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'frameLayoutToolbar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutToolbar = null;
  }
}
