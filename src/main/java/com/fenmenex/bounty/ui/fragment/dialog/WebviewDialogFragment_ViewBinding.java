/*
 * Binds the dialog's layout views to the fragment's public fields and wires the OK view to close
 * the dialog, and unbind undoes this exactly once.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class WebviewDialogFragment_ViewBinding implements Unbinder {

	public WebviewDialogFragment target;

	public View okView;

	@UiThread
	public WebviewDialogFragment_ViewBinding(final WebviewDialogFragment target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing from source, naming the field or method in its
		// message, and the typed form also checks the view's class.
		target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_dialog_title, "field 'textViewTitle'", BountyTextView.class);
		target.viewTitleDivider = Utils.findRequiredView(source, R.id.tv_webview_dialog_title_divider, "field 'viewTitleDivider'");
		target.webView = Utils.findRequiredViewAsType(source, R.id.ww_content, "field 'webView'", WebView.class);
		target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
		view = Utils.findRequiredView(source, R.id.iv_ok, "method 'onClickPositive'");
		okView = view;
		// The debouncing listener ignores further clicks until the first has been handled, so a
		// double tap calls dismiss only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.dismiss();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WebviewDialogFragment target = this.target;
		// A second unbind throws, since target is cleared the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textViewTitle = null;
		target.viewTitleDivider = null;
		target.webView = null;
		target.bountyProgress = null;

		// The listener is removed so the OK view no longer refers to the fragment after unbinding.
		okView.setOnClickListener(null);
		okView = null;
	}
}
