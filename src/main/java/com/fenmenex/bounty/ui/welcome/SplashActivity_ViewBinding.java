/*
 * Binds a SplashActivity's bountyProgress view and clears it again. The constructor looks up
 * R.id.bounty_progress in source as a required BountyProgress, and unbind nulls both the activity
 * reference and the field.
 */
package com.fenmenex.bounty.ui.welcome;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class SplashActivity_ViewBinding implements Unbinder {
	public SplashActivity activity;

	@UiThread
	public SplashActivity_ViewBinding(SplashActivity activity, View source) {
		this.activity = activity;
		activity.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SplashActivity activity = this.activity;
		// A second unbind finds activity already null and throws.
		if (activity == null) throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;
		activity.bountyProgress = null;
	}
}
