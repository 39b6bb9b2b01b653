/*
 * Shows a two-button message dialog whose content and cancelable flag come from the argument
 * bundle, or from saved state on recreation. onCreateDialog inflates and binds the layout, copies
 * those values into fields and hides the message view when it is empty. Both buttons dismiss the
 * dialog. The positive button also opens the profile screen on its verification page using the
 * context reached through the listener.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.home.HomeFragmentHost;
import com.fenmenex.bounty.ui.profile.ProfileActivity;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class VerificationDialogFragment extends BaseDialogFragment {

	/**
	 * Must actually be a HomeFragmentHost, because both click handlers cast it to that type.
	 */
	public VerificationListener listener;

	@BindView(R.id.tv_message)
	public BountyTextView textViewContent;
	@BindView(R.id.iv_ok)
	public BountyTextView imageViewButtonOk;
	@BindView(R.id.iv_cancel)
	public BountyTextView imageViewButtonCancel;

	public String content = "";
	/**
	 * Read from the argument bundle and saved only when non-null; they are not applied to the
	 * button views.
	 */
	public String positiveText = null, negativeText = null;
	public boolean cancelable = true;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.fragment_verification_dialog, null);
		ButterKnife.bind(this, dialogView);

		if (getArguments() != null) {
			content = getArguments().getString("confirmation.content");
			positiveText = getArguments().getString("confirmation.button.positive");
			negativeText = getArguments().getString("confirmation.button.negative");
			cancelable = getArguments().getBoolean("confirmation.is.cancelable");
		}

		if (savedInstanceState != null) {
			content = savedInstanceState.getString("confirmation.content");
			positiveText = getArguments().getString("confirmation.button.positive");
			negativeText = getArguments().getString("confirmation.button.negative");
			cancelable = savedInstanceState.getBoolean("confirmation.is.cancelable");
		}

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
		dialogBuilder.setView(dialogView);

		AlertDialog alertDialog = dialogBuilder.create();
		// Only the AlertDialog's cancelable flag is set here, unlike the fragment-level
		// setCancelable used by the information dialog.
		alertDialog.setCancelable(cancelable);

		// Null or empty content hides the message view instead of showing a blank line.
		if (!TextUtils.isEmpty(content)) {
			textViewContent.setText(content);
			textViewContent.setVisibility(View.VISIBLE);
		} else {
			textViewContent.setVisibility(View.GONE);
		}

		return alertDialog;
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("confirmation.content", content);
		// Null button texts are left out of the bundle, so reading them back yields null.
		if (positiveText != null) {
			outState.putString("confirmation.button.positive", positiveText);
		}
		if (negativeText != null) {
			outState.putString("confirmation.button.negative", negativeText);
		}
		outState.putBoolean("confirmation.is.cancelable", cancelable);
		super.onSaveInstanceState(outState);
	}

	@OnClick(R.id.iv_ok)
	void onClickPositive() {
		dismiss();
		if (listener != null) {
			// The cast throws if the listener is not a HomeFragmentHost; the context it reaches
			// must also be an Activity for the cast below.
			HomeFragmentHost host = (HomeFragmentHost) listener;
			Context context = host.parent.context;
			// Opens ProfileActivity directly on its verification page after the dialog has been
			// dismissed.
			context.startActivity(ProfileActivity.createIntent((Activity) context, ProfileActivity.OpeningPage.VERIFICATION));
		}
	}

	@OnClick(R.id.iv_cancel)
	void onClickNegative() {
		dismiss();
		if (listener != null) {
			HomeFragmentHost host = (HomeFragmentHost) listener;
		}
	}

	/**
	 * Has no methods; it serves only as the declared type of the listener field.
	 */
	public interface VerificationListener {
	}
}
