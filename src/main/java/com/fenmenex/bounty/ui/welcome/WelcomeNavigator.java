/*
 * Switches the welcome flow's fragments inside one container of WelcomeActivity. The fragment
 * manager is taken once, in the constructor. showStart swaps without animation and leaves the
 * toolbar navigation as it is. The other screens go through show.
 */
package com.fenmenex.bounty.ui.welcome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.welcome.forgotpassword.ForgotPasswordFragment;
import com.fenmenex.bounty.ui.welcome.forgotpassword.ForgotPasswordValidationFragment;

/**
 * Swaps the welcome screens in the host's container. The start screen replaces whatever is shown;
 * every other screen goes on the back stack and shows the back icon.
 */
public class WelcomeNavigator {

    public final WelcomeActivity activity;
    public final FragmentManager fragmentManager;
    public final int containerId = R.id.container;

    public WelcomeNavigator(WelcomeActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public void showStart() {
        // commitAllowingStateLoss lets the swap go ahead even after the activity has saved its
        // state, but then the change is not restored with it.
        fragmentManager.beginTransaction().replace(containerId, new StartFragment()).commitAllowingStateLoss();
    }

    public void showLogin() {
        show(new LoginFragment());
    }

    public void showForgotPassword() {
        show(new ForgotPasswordFragment());
    }

    public void showForgotPasswordValidation() {
        show(new ForgotPasswordValidationFragment());
    }

    public void show(Fragment fragment) {
        // The four animations are enter, exit and the pop pair: new screens slide in from the
        // right, and going back slides in from the left.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        // The transaction is only scheduled at this point, so the back icon turns on before the
        // new screen is actually shown.
        activity.setToolbarNavigation(true);
    }
}
