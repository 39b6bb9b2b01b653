/*
 * Shows a one-button information dialog with an optional title, HTML-formatted content and an
 * optional text label for its OK control. The static show methods pack the inputs into the
 * argument bundle and add the fragment through a transaction. onCreateDialog then inflates the
 * layout, binds the views and reads those values back into fields, and onSaveInstanceState writes
 * the fields out under the same keys. A tap on the OK area dismisses the dialog and reports the
 * type string to the DismissListener. onDismiss calls onConfirm on the listener only when it is
 * also a ConfirmListener and the dialog is cancelable.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.util.common.FormatUtil;

public class InformationDialogFragment extends BaseDialogFragment {

	@BindView(R.id.tv_information_title)
	public BountyTextView textViewTitle;
	@BindView(R.id.tv_information_content)
	public BountyTextView textViewContent;
	@BindView(R.id.iv_information_ok)
	public ImageView imageViewOK;
	@BindView(R.id.tv_information_ok)
	public BountyTextView textViewOK;

	/**
	 * Defaults that stay in place only when neither arguments nor saved state supply a value;
	 * fetching from a bundle can replace them with null.
	 */
	public String title = "", content = "", button = "";
	public boolean cancelable = true;
	/**
	 * Caller-chosen tag passed back to every listener callback so one listener can serve several
	 * dialogs.
	 */
	public String type = null;
	/**
	 * Held only in this field and never written to a bundle, so a fragment recreated by the system
	 * has a null listener and its callbacks are skipped.
	 */
	public DismissListener listener;

	/**
	 * Convenience overload that passes a null button label, so the image OK control stays visible.
	 */
	public static InformationDialogFragment show(FragmentManager fragmentManager, String title, String content, boolean cancelable, String type, DismissListener listener) {
		return show(fragmentManager, title, content, cancelable, type, null, listener);
	}

	public static InformationDialogFragment show(FragmentManager fragmentManager, String title, String content, boolean cancelable, String type, String button, DismissListener listener) {
		InformationDialogFragment dialogFragment = new InformationDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("confirmation.title", title);
		bundle.putString("confirmation.content", content);
		bundle.putBoolean("confirmation.is.cancelable", cancelable);
		bundle.putString("confirmation.type", type);
		// The bundle keys must match those read in onCreateDialog and written in
		// onSaveInstanceState, or values are silently dropped.
		bundle.putString("confirmation.button", button);
		dialogFragment.setArguments(bundle);
		dialogFragment.listener = listener;

		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(dialogFragment, "InformationDialogFragment");
		// commitAllowingStateLoss lets show run even after the host has saved its state, at the
		// cost that the added dialog may not survive a restore.
		fragmentTransaction.commitAllowingStateLoss();
		return dialogFragment;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.fragment_information_dialog, null);
		// Binding must come before the text and visibility calls below, which dereference the
		// bound views.
		ButterKnife.bind(this, dialogView);

		if (getArguments() != null) {
			title = getArguments().getString("confirmation.title");
			content = getArguments().getString("confirmation.content");
			cancelable = getArguments().getBoolean("confirmation.is.cancelable");
			type = getArguments().getString("confirmation.type");
			button = getArguments().getString("confirmation.button");
		}

		if (savedInstanceState != null) {
			title = savedInstanceState.getString("confirmation.title");
			content = savedInstanceState.getString("confirmation.content");
			cancelable = savedInstanceState.getBoolean("confirmation.is.cancelable");
			type = getArguments().getString("confirmation.type");
			button = getArguments().getString("confirmation.button");
		}

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
		dialogBuilder.setView(dialogView);

		AlertDialog alertDialog = dialogBuilder.create();
		// Set on both the fragment and the AlertDialog, so back presses and outside touches follow
		// the same flag.
		setCancelable(cancelable);
		alertDialog.setCancelable(cancelable);

		// A null title hides the title view entirely, while an empty string leaves it visible with
		// no text.
		if (title == null) {
			textViewTitle.setVisibility(View.GONE);
		} else {
			textViewTitle.setText(title);
		}

		// If converting the content to spanned HTML throws, the exception is reported and the raw
		// string is shown instead, so bad markup never blocks the dialog.
		try {
			textViewContent.setText(FormatUtil.toSpannedHtml(content));
		} catch (Exception e) {
			d.a(e, "InformationDialogFragment", content);
			textViewContent.setText(content);
		}

		// A non-empty label swaps the OK image for the text view; with a null or empty label the
		// layout's defaults stay unchanged.
		if (!TextUtils.isEmpty(button)) {
			imageViewOK.setVisibility(View.GONE);
			textViewOK.setText(button);
			textViewOK.setVisibility(View.VISIBLE);
		}

		return alertDialog;
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		if (cancelable) {
			super.onDismiss(dialog);
			if (listener != null) {
				if (cancelable) {
					// onConfirm fires only for a ConfirmListener; a plain DismissListener hears
					// nothing here and is notified only by the OK click.
					if (listener instanceof ConfirmListener) {
						((ConfirmListener) listener).onConfirm(type);
					}
				} else {
					listener.onDismissed(type);
				}
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Mirrors the argument keys so that a restored dialog rebuilds with the same title,
		// content and flags.
		outState.putString("confirmation.title", title);
		outState.putString("confirmation.content", content);
		outState.putBoolean("confirmation.is.cancelable", cancelable);
		outState.putString("confirmation.type", type);
		outState.putString("confirmation.button", button);
		super.onSaveInstanceState(outState);
	}

	@OnClick(R.id.ll_information_ok)
	void onClickPositive() {
		// Any exception from dismiss is reported and swallowed, so the listener below is still
		// notified.
		try {
			dismiss();
		} catch (Exception e) {
			d.a(e);
		}
		if (listener != null) {
			listener.onDismissed(type);
		}
	}

	/**
	 * Extends DismissListener, so one implementation receives both the OK click and the dismiss
	 * confirmation.
	 */
	public interface ConfirmListener extends DismissListener {

		void onConfirm(String type);

	}

	public interface DismissListener {

		void onDismissed(String type);

	}
}
