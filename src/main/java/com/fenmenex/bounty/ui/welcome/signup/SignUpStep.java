/*
 * A fragment that shows a title and description from string resources, plus a next button. The
 * texts come from the arguments set by newInstance, or fall back to the location strings when
 * there are no arguments. Subclasses can override both lookups. The listener is a plain field, set
 * by whoever shows the page, and may be null.
 */
package com.fenmenex.bounty.ui.welcome.signup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.fragment.BaseFragment;

/**
 * A step page shown over the host's question layout: a title, a text and a next button. Next
 * takes the page away and tells the listener to show the questions and go on.
 */
public class SignUpStep extends BaseFragment {

    /**
     * Null unless the code that shows the page sets it; when it is null, onNext removes the page
     * and does nothing else.
     */
    public SignUpStepListener listener;

    public static SignUpStep newInstance(int titleRes, int descriptionRes) {
        SignUpStep step = new SignUpStep();
        Bundle args = new Bundle();
        // These keys must match the ones read in getTitleRes and getDescriptionRes.
        args.putInt("sign.up.step.title", titleRes);
        args.putInt("sign.up.step.description", descriptionRes);
        step.setArguments(args);
        return step;
    }

    public int getTitleRes() {
        // When arguments exist but lack the key, getInt gives 0 rather than the fallback string.
        return getArguments() != null ? getArguments().getInt("sign.up.step.title") : R.string.sign_up_location_title;
    }

    public int getDescriptionRes() {
        return getArguments() != null ? getArguments().getInt("sign.up.step.description") : R.string.sign_up_location_description;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_up_step_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_step_title)).setText(getTitleRes());
        ((TextView) view.findViewById(R.id.tv_step_description)).setText(getDescriptionRes());
        view.findViewById(R.id.btn_step_next).setOnClickListener(v -> onNext());
    }

    public void onNext() {
        FragmentManager fragmentManager = getParentFragmentManager();
        // Pops the top entry of the parent manager when it has any; otherwise this fragment is
        // removed directly.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // Both removal paths are asynchronous, so the listener's calls run before the page has
        // actually gone.
        if (listener != null) {
            listener.showQuestionLayout();
            listener.showNextStep();
        }
    }

    /**
     * Host of the step pages. Each host answers the calls it needs.
     */
    public interface SignUpStepListener {

        default void showQuestionLayout() {
        }

        default void showNextStep() {
        }

        default void showPreviousStep() {
        }

        default void requestLocationPermissions() {
        }
    }
}
