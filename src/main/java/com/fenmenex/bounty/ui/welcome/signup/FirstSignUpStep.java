/*
 * Overrides both text lookups of SignUpStep with fixed first-step strings, so any arguments are
 * ignored.
 */
package com.fenmenex.bounty.ui.welcome.signup;

import com.fenmenex.bounty.R;

/**
 * First page of the sign-up.
 */
public class FirstSignUpStep extends SignUpStep {

    @Override
    public int getTitleRes() {
        return R.string.sign_up_first_step_title;
    }

    @Override
    public int getDescriptionRes() {
        return R.string.sign_up_first_step_description;
    }
}
