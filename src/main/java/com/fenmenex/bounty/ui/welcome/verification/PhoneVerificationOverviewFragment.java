/*
 * Shows the first step of phone verification: the presenter loads the user once the view exists,
 * and the next button, wired in the matching _ViewBinding, asks the host VerificationListener to
 * show the number screen. Loading and error states are shown through BountyProgress. The presenter
 * is attached after injection, follows the fragment's resume and pause, and is destroyed with it.
 */
package com.fenmenex.bounty.ui.welcome.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.injection.component.FragmentComponent;
import com.fenmenex.bounty.mvp.presenter.verification.OverviewPresenter;
import com.fenmenex.bounty.mvp.view.verification.PhoneVerificationOverviewView;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.listener.VerificationListener;
import com.fenmenex.bounty.ui.view.BountyProgress;

/**
 * Phone verification overview fragment
 */
public class PhoneVerificationOverviewFragment extends BaseFragment implements PhoneVerificationOverviewView {

    /**
     * Injected in onViewCreated; it is null before then, which is why onDestroy checks it.
     */
    @Inject
    public OverviewPresenter presenter;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    /**
     * Read by the binding's next-button handler at tap time and cleared on detach.
     */
    public VerificationListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.phone_info_fragment;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // A host without VerificationListener fails here at attach time rather than on the first
        // tap.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            try {
                listener = (VerificationListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement PhoneVerificationActivityFragmentListener");
            }
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must happen before attachView and loadUser, since both use the injected
        // presenter.
        getComponent(FragmentComponent.class).inject(this);
        presenter.attachView(this);

        // Runs on each view creation, so the user is loaded again when the view is rebuilt, for
        // example on returning from the back stack.
        presenter.loadUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        // Pauses the presenter before the fragment's own pause, the reverse of the order in
        // onResume.
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Guarded because onDestroy can run without onViewCreated having injected the presenter.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Unlike the number fragment, there is no null check, so these calls must arrive only while
     * the view is bound.
     */
    @Override
    public void showLoading() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideLoading() {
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
    public void showUser(UserModel userModel) {

    }
}
