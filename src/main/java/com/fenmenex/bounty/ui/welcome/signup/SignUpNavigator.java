/*
 * Builds SignUpStep pages with fixed title and description strings and swaps them into the
 * activity's container. Each page gets the listener given at construction before it is shown,
 * because the page reads that field when next is pressed. No animation pair is set for popping,
 * and none of these swaps adds a back-stack entry.
 */
package com.fenmenex.bounty.ui.welcome.signup;

import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.R;

/**
 * Shows the step page before each group of sign-up questions in the activity's container.
 */
public class SignUpNavigator {

    public final SignUpActivity activity;
    public final SignUpStep.SignUpStepListener listener;
    public final FragmentManager fragmentManager;
    public final int containerId = R.id.container;

    public SignUpNavigator(SignUpActivity activity, SignUpStep.SignUpStepListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public void showSecondStep() {
        show(SignUpStep.newInstance(R.string.sign_up_second_step_title, R.string.sign_up_second_step_description));
    }

    public void showOptionalStep() {
        show(SignUpStep.newInstance(R.string.sign_up_location_title, R.string.sign_up_location_description));
    }

    public void showLastStep() {
        show(SignUpStep.newInstance(R.string.sign_up_last_step_title, R.string.sign_up_last_step_description));
    }

    public void show(SignUpStep step) {
        // The listener is set on the instance rather than in the arguments, so a page recreated by
        // the system comes back without it. onNext then only removes the page.
        step.listener = listener;
        // Without a back-stack entry, the previous step page is simply replaced, and the new one
        // stays until another replace or onNext removes it.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left)
                .replace(containerId, step).commitAllowingStateLoss();
    }
}
