/*
 * Lets the user change their password and acts as the view for ChangePasswordPresenter. On submit
 * it passes the three field texts to the presenter, which then calls back to show or hide
 * progress, show errors, show a confirmation dialog or go back. The presenter field stays null
 * until onViewCreated injects it and attaches this view, and onResume, onPause and onDestroy
 * forward to its resume, pause and destroy. Closing the confirmation dialog reaches onDismissed,
 * which matches the dialog's tag and calls the presenter's onPasswordChangeConfirmed. Going back
 * uses the hosting activity, and onAttach requires that activity to implement
 * ProfileFragmentInteractor.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.presenter.profile.ChangePasswordPresenter;
import com.fenmenex.bounty.mvp.view.profile.ChangePasswordView;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.listener.ProfileFragmentInteractor;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyEditText;

import javax.inject.Inject;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView,
        InformationDialogFragment.DismissListener {

    /**
     * Given to the confirmation dialog and matched in onDismissed; if the two stop matching,
     * closing the dialog no longer reaches the presenter.
     */
    private static final String TAG_PASSWORD_CHANGED_INFORMATION_DIALOG =
            "information.password.changed";

    @Inject
    public ChangePasswordPresenter presenter;

    @BindView(R.id.et_old_password)
    public BountyEditText bountyEditTextOldPassword;

    @BindView(R.id.et_new_password)
    public BountyEditText bountyEditTextNewPassword;

    @BindView(R.id.et_new_confirm_password)
    public BountyEditText bountyEditTextNewConfirmPassword;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    /**
     * Set from the activity in onAttach and cleared in onDetach, so navigateBack does nothing
     * while the fragment is detached.
     */
    public ProfileFragmentInteractor interactor;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_change_password;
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
    public void showError(ErrorModel errorModel) {
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void showPasswordChangedDialog() {
        // Passing this fragment as the dismiss listener is what makes closing the dialog call
        // onDismissed with the tag below.
        InformationDialogFragment.show(
                getChildFragmentManager(),
                getString(R.string.tv_password_changed_information_title),
                getString(R.string.tv_password_changed_information_content),
                false,
                TAG_PASSWORD_CHANGED_INFORMATION_DIALOG,
                this);
    }

    @Override
    public void navigateBack() {
        if (interactor != null) {
            interactor.onBackPressed();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is cast; with any other context interactor stays null. An
        // activity that does not implement ProfileFragmentInteractor fails here with a message
        // naming it, rather than later during navigation.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                interactor = (ProfileFragmentInteractor) activity;
            } catch (ClassCastException castException) {
                throw new ClassCastException(activity.toString()
                        + " must implement ProfileFragmentInteractor");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the toolbar title and color below
        // are never applied.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getBaseActivity().getSupportActionBar()
                .setTitle(getString(R.string.title_fragment_change_password_title));
        getBaseActivity().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_blue));
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        interactor = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before attachView, because the presenter field is null until this
        // call.
        getComponent(ProfileComponent.class).inject(this);
        presenter.attachView(this);

        // The listener returns true for every event, so touches on this container are consumed and
        // not passed on to views behind it.
        frameLayout.setOnTouchListener(ChangePasswordFragment::consumeTouch);
    }

    // Consumes every touch on the container.
    public static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onDismissed(String tag) {
        // A null tag is ignored, and a tag that matches no case falls through the switch with no
        // effect.
        if (tag == null) return;
        switch (tag) {
            case TAG_PASSWORD_CHANGED_INFORMATION_DIALOG:
                presenter.onPasswordChangeConfirmed();
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    protected void changePassword() {
        TouchpointHelper.hideKeyboard(getActivity());

        // The fragment runs no checks of its own and passes the raw text of all three fields to
        // the presenter, including empty strings.
        presenter.changePassword(bountyEditTextOldPassword.getText().toString(),
                bountyEditTextNewPassword.getText().toString(),
                bountyEditTextNewConfirmPassword.getText().toString());
    }
}
