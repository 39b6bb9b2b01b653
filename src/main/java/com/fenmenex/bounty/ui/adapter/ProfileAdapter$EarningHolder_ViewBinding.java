/*
 * Binds an EarningHolder's pager and page indicator fields to views looked up by id in the row
 * view, and clears them again on unbind. The constructor must run before unbind, and unbind may
 * run only once: a second call finds target null and throws.
 */
package com.fenmenex.bounty.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyViewPager;

public class ProfileAdapter$EarningHolder_ViewBinding implements Unbinder {
  public ProfileAdapter.EarningHolder target;

  @UiThread
  public ProfileAdapter$EarningHolder_ViewBinding(ProfileAdapter.EarningHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", BountyViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdapter.EarningHolder target = this.target;
    // Setting target to null before clearing the fields is what makes a repeated unbind fail here
    // rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circleIndicator = null;
  }
}
