/*
 * Hosts the welcome flow's fragments in one activity. onCreate builds the injection component that
 * getComponent returns and reads an opening-screen name and a user from the launching intent. On a
 * fresh start it then picks the fragments to show through WelcomeNavigator. The toolbar back icon
 * follows the back stack and survives recreation. Every activity result is passed on to the
 * fragments, since they start their requests from this activity.
 */
package com.fenmenex.bounty.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.DialogComponent;
import com.fenmenex.bounty.mvp.injection.component.SignUpComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SignUpModule;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.listener.WelcomeFragmentListener;
import com.fenmenex.bounty.ui.welcome.forgotpassword.ForgotPasswordValidationFragment;

import unnamed.ParcelWrapper;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class WelcomeActivity extends BaseActivity implements WelcomeFragmentListener, HasComponent {

    public UserModel user;
    public DialogComponent component;
    public String openingFragment;
    public WelcomeNavigator navigator;
    public FragmentManager fragmentManager;
    public boolean toolbarNavigationVisible = false;

    @Override
    public int getLayoutResId() {
        return R.layout.welcome_activity;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstance) {
        // On recreation onCreate reads back only the toolbar flag from this bundle;
        // openingFragment and user are read again from the intent.
        savedInstance.putBoolean("activity.home.toolbar.status", toolbarNavigationVisible);
        if (openingFragment != null) {
            savedInstance.putString("activity.home.opening.fragment", openingFragment);
        }

        if (user != null) {
            savedInstance.putParcelable("activity.home.facebook.auth.fragment.user.data", ParcelWrapper.wrap(user));
        }

        super.onSaveInstanceState(savedInstance);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before any fragment is added below, so fragments that call getComponent while
        // setting up their views find it ready.
        SignUpComponent.Builder builder = SignUpComponent.builder();
        builder.appComponent(getAppComponent());
        builder.activityModule = new ActivityModule(this);
        builder.signUpModule = new SignUpModule();
        component = builder.build();

        if (getIntent() != null) {
            openingFragment = getIntent().getStringExtra("activity.home.opening.fragment");
            user = (UserModel) ParcelWrapper.unwrap(getIntent().getParcelableExtra("activity.home.facebook.auth.fragment.user.data"));
        }
        navigator = new WelcomeNavigator(this);
        fragmentManager = getSupportFragmentManager();

        // Only a fresh start adds fragments; after recreation the fragment manager restores them
        // itself.
        if (savedInstanceState == null) {
            if (openingFragment != null) {
                // Names are matched by simple class name, as written by createIntent:
                // createIntent(ctx, LoginFragment.class) stores "LoginFragment", which leads to
                // showLogin.
                if (openingFragment.equals(LoginFragment.class
                        .getSimpleName())) {
                    navigator.showLogin();
                } else if (openingFragment.equals(StartFragment.class
                        .getSimpleName())) {
                    navigator.showStart();
                } else if (openingFragment.equals(ForgotPasswordValidationFragment.class
                        .getSimpleName())) {
                    // The validation screen is reached by showing start, login, forgot password
                    // and validation in turn, not by opening it alone.
                    navigator.showStart();
                    navigator.showLogin();
                    navigator.showForgotPassword();
                    navigator.showForgotPasswordValidation();
                } else {
                    // An unrecognised name falls back to the intro screen, as does a missing extra
                    // below.
                    navigator.fragmentManager.beginTransaction().replace(navigator.containerId, new WelcomeIntroFragment()).commitAllowingStateLoss();
                }
            } else {
                navigator.fragmentManager.beginTransaction().replace(navigator.containerId, new WelcomeIntroFragment()).commitAllowingStateLoss();
            }

        } else {
            setToolbarNavigation(savedInstanceState.getBoolean("activity.home.toolbar.status"));
        }
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        toolbar.setLogo(null);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Checked after super has popped: popping the last entry leaves a count of 0, which
        // removes the back icon.
        setToolbarNavigation(fragmentManager.getBackStackEntryCount() != 0);
    }

    @Override
    public Object getComponent() {
        return component;
    }

    public static Intent createIntent(Context context, Class fragment) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        // CLEAR_TOP closes any activities above an existing WelcomeActivity in the task instead of
        // stacking another instance on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activity.home.opening.fragment", fragment.getSimpleName());
        return intent;
    }

    @Override
    public void onFormReset() {
        navigator.showForgotPassword();
    }

    @Override
    public void onPasswordResetRequested() {
        navigator.showForgotPasswordValidation();
    }

    public void setToolbarNavigation(boolean canGoBackToHome) {
        // The flag mirrors the icon so that onSaveInstanceState can store the same state.
        if (canGoBackToHome) {
            toolbar.setNavigationIcon(R.drawable.icn_back);
            toolbarNavigationVisible = true;
        } else {
            toolbar.setNavigationIcon(null);
            toolbarNavigationVisible = false;
            d.b(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requests such as 2016 and 2021 are started with this activity's startActivityForResult,
        // so their results land here. Each top-level fragment gets every result and has to ignore
        // codes that are not its own.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
