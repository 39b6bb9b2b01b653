/*
 * Declares one inject overload per target, and implementations fill that target's fields.
 * SignUpComponent extends this interface with an overload for the login fragment.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.ui.fragment.dialog.InviteCodeDialogFragment;
import com.fenmenex.bounty.ui.welcome.StartFragment;
import com.fenmenex.bounty.ui.welcome.forgotpassword.ForgotPasswordFragment;
import com.fenmenex.bounty.ui.welcome.forgotpassword.ForgotPasswordValidationFragment;
import com.fenmenex.bounty.ui.welcome.signup.SignUpActivity;

/**
 * Injects the welcome screens, the sign-up and the invite code dialog.
 */
public interface DialogComponent {

    void inject(StartFragment fragment);

    void inject(ForgotPasswordFragment fragment);

    void inject(ForgotPasswordValidationFragment fragment);

    void inject(InviteCodeDialogFragment fragment);

    /**
     * The only overload that takes an activity rather than a fragment; DaggerSignUpComponent sets
     * its presenter field.
     */
    void inject(SignUpActivity activity);
}
