/*
 * Shows a cancelable alert dialog whose body is a WebView that either loads a URL or renders an
 * HTML string, with an optional title above it. The static show method puts type, title and
 * content into the fragment arguments under the same three keys that onSaveInstanceState writes.
 * onCreateDialog reads the arguments first and then lets saved state overwrite them, so a
 * recreated dialog shows the same page. The layout is bound through ButterKnife before any bound
 * view is touched, and the analytics controller is taken from the application's component while
 * the dialog is built.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.WebClient;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.Objects;

public class WebviewDialogFragment extends BaseDialogFragment {

	@BindView(R.id.tv_webview_dialog_title)
	public BountyTextView textViewTitle;

	@BindView(R.id.tv_webview_dialog_title_divider)
	public View viewTitleDivider;

	@BindView(R.id.ww_content)
	public WebView webView;

	@BindView(R.id.bounty_progress)
	public BountyProgress bountyProgress;

	/**
	 * Chooses how content is loaded in onCreateDialog; when it is null nothing is loaded into the
	 * WebView.
	 */
	public Type type;

	public String title;

	public String content;

	public AnalyticsController controller;


	public enum Type {

		URL,
		CONTENT

	}


	public WebviewDialogFragment() {

	}

	/**
	 * type must be non-null because its name is stored with toString, while a null title hides the
	 * title row. The transaction uses commitAllowingStateLoss, so this can run after the host has
	 * saved its state, but then the dialog may not come back when that state is restored.
	 */
	public static WebviewDialogFragment show(FragmentManager fragmentManager, Type type, String title, String content) {

		WebviewDialogFragment dialogFragment = new WebviewDialogFragment();

		Bundle args = new Bundle();
		args.putString("webview.dialog.type", type.toString());
		args.putString("webview.dialog.title", title);
		args.putString("webview.dialog.content", content);
		dialogFragment.setArguments(args);

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(dialogFragment, "WebviewDialogFragment");
		transaction.commitAllowingStateLoss();

		return dialogFragment;
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Inflated with a null parent because the AlertDialog builder attaches the view itself;
		// binding right away fills the fields the rest of this method uses.
		View genericDialog = getActivity().getLayoutInflater().inflate(R.layout.fragment_webview_dialog, null);
		ButterKnife.bind(this, genericDialog);

		if (getArguments() != null) {

			type = Type.valueOf(getArguments().getString("webview.dialog.type"));

			title = getArguments().getString("webview.dialog.title");

			content = getArguments().getString("webview.dialog.content");
		}

		// Saved state wins over the arguments; the stored type name must match a Type constant for
		// valueOf to succeed.
		if (savedInstanceState != null) {

			type = Type.valueOf(savedInstanceState.getString("webview.dialog.type"));

			title = savedInstanceState.getString("webview.dialog.title");

			content = savedInstanceState.getString("webview.dialog.content");
		}


		controller = ((BountyApp) getActivity().getApplication()).appComponent.analyticsController();

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(genericDialog);
		AlertDialog alertDialog = builder.create();
		alertDialog.setCancelable(true);

		// A null title hides both the title text and its divider, so no empty header is left.
		if (title == null) {
			textViewTitle.setVisibility(View.GONE);
			viewTitleDivider.setVisibility(View.GONE);
		} else {
			textViewTitle.setText(title);
			textViewTitle.setVisibility(View.VISIBLE);
			viewTitleDivider.setVisibility(View.VISIBLE);
		}

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		if (type != null) {
			if (type.equals(Type.URL)) {
				webView.loadUrl(content);
			} else if (type.equals(Type.CONTENT)) {
				// An empty base URL is passed, and two line breaks are appended after the HTML to
				// leave space below the content.
				webView.loadDataWithBaseURL("", content + "<br/><br/>", "text/html", "UTF-8", null);
			}
		}

		webView.setWebViewClient(new WebClient(bountyProgress, false));


		// Consume long clicks on the web view
		webView.setOnLongClickListener(v -> true);

		return alertDialog;
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onPause() {

		if (type != null
				&& type.equals(Type.URL)) {
			Objects.requireNonNull(controller);
		} else {
			Objects.requireNonNull(controller);
		}

		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();

		if (type != null
				&& type.equals(Type.URL)) {
			Objects.requireNonNull(controller);
		} else {
			Objects.requireNonNull(controller);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {

		// The type is saved by name, or as null when unset, under the keys that show and
		// onCreateDialog use.
		bundle.putString("webview.dialog.type", type == null ? null : type.toString());

		bundle.putString("webview.dialog.title", title);

		bundle.putString("webview.dialog.content", content);

		super.onSaveInstanceState(bundle);
	}
}
