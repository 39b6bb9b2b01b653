/*
 * Attaches the navigation row holder to its layout by looking up the address text, the navigation
 * button and the container by id. Unbind drops the held target and clears the address and button
 * fields, and calling it twice throws.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class TaskAdapter$NavigationHolder_ViewBinding implements Unbinder {
  public TaskAdapter.NavigationHolder target;

  @UiThread
  public TaskAdapter$NavigationHolder_ViewBinding(TaskAdapter.NavigationHolder target,
      View source) {
    this.target = target;

    target.bountyTextViewAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'bountyTextViewAddress'", BountyTextView.class);
    // Unlike the typed lookups, this one only checks that the id exists, so no type check can fail
    // here.
    target.fabNavigationIcon = Utils.findRequiredView(source, R.id.fab_navigation, "field 'fabNavigationIcon'");
    target.linearLayoutNavigationContainer = Utils.findRequiredViewAsType(source, R.id.ll_navigation_container, "field 'linearLayoutNavigationContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.NavigationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bountyTextViewAddress = null;
    target.fabNavigationIcon = null;
  }
}
