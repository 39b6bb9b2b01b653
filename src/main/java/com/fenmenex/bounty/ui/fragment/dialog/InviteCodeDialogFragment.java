/*
 * Presents an invite-code entry dialog backed by an injected CodePresenter and acting as its
 * InviteCodeView. onCreate injects the presenter from the host activity's component, and
 * onCreateDialog binds the views, attaches the view and forwards each code-entry event to
 * presenter.submitCode. The presenter calls back into showProgress, hideProgress, hideError,
 * onError or onSuccess. An error marks the dialog as failed and dismisses it. Success plays an
 * animation that reveals the referrer's avatar and name, and a later touch dismisses it. Every
 * dismissal reports the entered code and the failed flag to ResultListener.
 */
package com.fenmenex.bounty.ui.fragment.dialog;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.DialogComponent;
import com.fenmenex.bounty.mvp.presenter.CodePresenter;
import com.fenmenex.bounty.mvp.view.InviteCodeView;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.CodeEditText;

public class InviteCodeDialogFragment extends BaseDialogFragment implements InviteCodeView {

	@Inject
	public CodePresenter presenter;

	@BindView(R.id.bounty_progress)
	public BountyProgress bountyProgress;
	@BindView(R.id.code_edit_text)
	public CodeEditText codeEditText;
	@BindView(R.id.animation_view)
	public LottieAnimationView animationView;
	@BindView(R.id.content)
	public ViewGroup contentLayout;
	@BindView(R.id.result_layout)
	public ViewGroup resultLayout;
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.iv_user_avatar)
	public ImageView userImage;
	@BindView(R.id.user_progress)
	public BountyProgressView userProgress;
	@BindView(R.id.result_text)
	public TextView resultText;

	/**
	 * Stays false unless onError runs, and is read once in onDismiss to tell the listener whether
	 * the code was rejected.
	 */
	public boolean failed;
	/**
	 * Set directly by the caller; a null listener means dismissal results are not delivered.
	 */
	public ResultListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity must implement HasComponent or the cast throws; when its component is
		// null, injection is skipped and presenter stays null.
		if (HasComponent.class.cast(getActivity()).getComponent() != null) {
			((DialogComponent) HasComponent.class.cast(getActivity()).getComponent()).inject(this);
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.invite_dialog_fragment, null);
		ButterKnife.bind(this, dialogView);

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
		dialogBuilder.setView(dialogView);
		AlertDialog alertDialog = dialogBuilder.create();
		alertDialog.setCancelable(true);

		// Attaching only when injected keeps a presenter-less dialog usable as plain UI.
		if (presenter != null) {
			presenter.attachView(this);
		}

		// Each code event submits the current value whether or not isFinished is set. A dialog
		// restored before its component existed has no presenter and ignores it.
		codeEditText.setCodeEventListener((text, isFinished) -> {
			if (presenter != null) {
				presenter.submitCode(text.getValue());
			}
		});
		return alertDialog;
	}

	@Override
	public void onError(ErrorModel error) {
		// Set before dismiss so that onDismiss, reached through the dismissal, already sees the
		// failure.
		failed = true;
		dismiss();
	}

	@Override
	public void showProgress() {
		bountyProgress.showProgress();
	}

	@Override
	public void hideProgress() {
		bountyProgress.hideProgress();
	}

	@Override
	public void hideError() {
		bountyProgress.hideError();
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		if (listener != null) {
			// Reports whatever value the code view holds at dismissal time, together with the
			// failed flag, for success, error and user cancel alike.
			listener.onResult(codeEditText.getValue(), failed);
		}
	}

	@Override
	public void onSuccess(UserModel user) {
		// Clears the code input views and fades out the entry content so the result layout can
		// take its place.
		codeEditText.removeAllViews();
		contentLayout.animate().alpha(0).start();

		animationView.addAnimatorListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				// Revealed when the animation starts, so the avatar load and greeting run
				// alongside the animation, not after it.
				resultLayout.setVisibility(View.VISIBLE);
				Glide.with(getContext())
					.load(user.getPhotoURL())
					.apply(new RequestOptions().centerCrop().placeholder(R.drawable.icn_profile_avatar))
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// Null-checked because the load may finish after the bindings have
							// been cleared.
							if (userProgress != null) {
								userProgress.hideProgress();
							}
							// Returning false leaves Glide's own handling in place, so the
							// placeholder or image is still applied to the target.
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							if (userProgress != null) {
								userProgress.hideProgress();
							}
							return false;
						}
					})
					.into(userImage);

				// The greeting string is formatted with the referrer's first name.
				resultText.setText(getString(R.string.tv_refer_a_friend_code_success_description, user.getFirstName()));
				resultLayout.animate().alpha(1).start();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Hidden at the end so the finished animation no longer covers the result layout.
				animationView.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		animationView.playAnimation();

		// Any touch on the root closes the dialog after success; returning false lets the touch
		// continue to other handlers.
		root.setOnTouchListener((v, event) -> {
			dismiss();
			return false;
		});
	}

	public interface ResultListener {

		void onResult(String code, boolean failed);

	}
}
