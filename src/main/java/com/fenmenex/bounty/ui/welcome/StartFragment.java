/*
 * Runs the first welcome screen, where the user picks Facebook, Google, email sign-in or sign-up
 * and may enter an invite code. The fragment is the view for StartPresenter. Clicks wired by the
 * binding class go to the presenter or start a provider flow. Provider results come back through
 * onActivityResult, and the presenter calls back into the navigation and progress methods here.
 * Setup order matters: onAttach captures the host, onCreateView builds the navigator, Google
 * client and Facebook callback, and onViewCreated injects and attaches the presenter.
 */
package com.fenmenex.bounty.ui.welcome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.b;
import com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.c;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.squareup.otto.Subscribe;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.injection.component.DialogComponent;
import com.fenmenex.bounty.mvp.presenter.StartPresenter;
import com.fenmenex.bounty.mvp.view.StartView;
import com.fenmenex.bounty.ui.activity.BlockedUserActivity;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InviteCodeDialogFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.profile.ProfileDetailActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.welcome.signup.SignUpActivity;
import com.fenmenex.bounty.ui.welcome.signup.listener.SignUpStepListener;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;

import java.util.Arrays;

public class StartFragment extends BaseFragment implements StartView, SignUpStepListener, InviteCodeDialogFragment.ResultListener {
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;
    @BindView(R.id.invite_code_button)
    public TextView inviteCodeButton;
    public Activity activity;
    public WelcomeNavigator navigator;
    public StartPresenter presenter;
    public AnalyticsController analytics;
    public CallbackManager callbackManager;
    public FusedLocationProviderClient locationClient;
    public boolean locationRetried;
    public GoogleSignInClient mGoogleSignInClient;
    public String inviteCode;
    /**
     * Registered with b.a() in onStart and unregistered in onStop, so it only receives c events
     * while the fragment is started. It replays their a, b and c fields as request code, result
     * code and intent through onActivityResult, so these results take the same branches as ones
     * the activity forwards.
     */
    public final Object busListener = new Object() {
        @Subscribe
        public void onActivityResultReceived(c event) {
            int requestCode = event.a;
            int resultCode = event.b;
            Intent data = event.c;
            StartFragment.this.onActivityResult(requestCode, resultCode, data);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.welcome_start_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // presenter is never assigned in this class, so this injection has to fill it before
        // attachView uses it.
        getComponent(DialogComponent.class).inject(this);

        presenter.attachView(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // onCreateView later casts this field to WelcomeActivity, so hosting the fragment in any
        // other activity type fails there with a ClassCastException.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onAttach runs before onCreateView, so activity is already set when the navigator is
        // built.
        navigator = new WelcomeNavigator((WelcomeActivity) activity);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getBaseActivity(), gso);

        // Facebook login results reach FacebookLoginCallback only through this manager, which
        // onActivityResult feeds in its fallback branch.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // presenter is only set once onViewCreated has run, so a fragment destroyed before its
        // view existed would throw here without the check.
        if (presenter != null) {
            presenter.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        b.a().register(busListener);
    }

    /**
     * InviteCodeDialogFragment calls this through its listener field. The code is stored and
     * passed to the presenter even when wrong is true; in that case the error is shown and the
     * button keeps its previous text. Otherwise a code such as "X7" sets the button to the invite
     * title followed by " X7", and a null or empty code restores the default title.
     */
    @Override
    public void onResult(String code, boolean wrong) {
        inviteCode = code;
        presenter.setInviteCode(code);

        if (wrong) {
            bountyProgress.showError(R.string.tv_refer_a_friend_code_wrong_description);
        } else {
            if (code != null && !code.isEmpty()) {
                inviteCodeButton.setText(getString(R.string.tv_refer_a_friend_invite_code_title) + " " + code);
            } else {
                inviteCodeButton.setText(getString(R.string.tv_refer_a_friend_code_button_title));
            }
        }
    }

    @Override
    public void doNothing() {

    }

    @Override
    public void onStop() {
        b.a().unregister(busListener);
        super.onStop();
    }

    @Override
    @OnClick(R.id.facebook_button)
    public void connectWithFacebook() {
        // Shows progress before the Facebook screen opens; the outcome arrives later in
        // onActivityResult and goes to callbackManager.
        bountyProgress.hideError();
        analytics.logEvent(EventType.CLICKED_FACEBOOK);

        showProgress();
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2016 is the request code used by requestLocationPermission. With result code 1 the
        // presenter is told a location arrived but is given null. Any other result for 2016, and
        // any code other than 2016 or 2021, falls through to the Facebook callback manager.
        if (requestCode == 2016 && resultCode == 1) {
            showProgress();
            presenter.onLocationReceived(null);
        } else if (requestCode == 2021) {
            // 2021 is the Google button's request code. getResult throws ApiException when sign-in
            // failed; then the progress shown at click time is hidden and an error dialog appears.
            // Otherwise the account goes to the presenter.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                presenter.loginWithGoogle(account);
            } catch (ApiException e) {
                hideProgress();
                InformationDialogFragment.show(getChildFragmentManager(), getString(R.string.tv_google_login_error_title), getString(R.string.tv_google_login_error_content), true, null, null);
                d.a(e, "GoogleLogin", "signInResult:failed code=" + e.getStatusCode());
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestLocation() {
        // Created on the first call and reused afterwards, including by the single retry below.
        if (locationClient == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(getBaseActivity());
        }
        if (hasLocationPermission()) {
            // getLastLocation can return null when no location is cached. If location is enabled,
            // the settings check runs and the request is retried once; after that, as when location
            // is disabled, only the progress is hidden.
            locationClient.getLastLocation().addOnSuccessListener(getBaseActivity(), location -> {
                if (location == null) {
                    hideProgress();
                    if (getBaseActivity().isLocationEnabled() && !locationRetried) {
                        locationRetried = true;
                        getBaseActivity().checkLocationSettings();
                        requestLocation();
                    }
                } else {
                    presenter.onLocationReceived(
                            new LocationModel(
                                    location.getLatitude(),
                                    location.getLongitude(),
                                    false
                            )
                    );
                }
            });
        } else {
            // Without both permissions no location is requested at all.
            hideProgress();
        }
    }

    @Override
    public boolean hasLocationPermission() {
        // Fine and coarse location must both be granted; either one alone gives false.
        return ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the Facebook error title and text in a dialog on the given fragment's child fragment
     * manager.
     */
    public static void showFacebookLoginError(StartFragment fragment) {
        InformationDialogFragment.show(fragment.getChildFragmentManager(), fragment.getString(R.string.tv_facebook_login_error_title), fragment.getString(R.string.tv_facebook_login_error_content), true, null, null);
    }

    @Override
    public void openProfile(UserModel user) {
        // This method, openPhoneVerification, showBlockedUserScreen and openDashboard each finish
        // the base activity after starting the next screen, so the welcome screen is not left
        // behind it.
        getBaseActivity().startActivity(ProfileDetailActivity.createIntent(getBaseActivity(), user));
        getBaseActivity().finish();
    }

    @Override
    public void openPhoneVerification() {
        startActivity(PhoneVerificationActivity.createIntent(getBaseActivity(), PhoneVerificationActivity.Source.LOGIN));
        getBaseActivity().finish();
    }

    @Override
    public void requestLocationPermission() {
        // Started from the host activity, so the result reaches that activity's onActivityResult;
        // WelcomeActivity forwards it to this fragment under request code 2016.
        getBaseActivity().startActivityForResult(new Intent(getBaseActivity(), LocationPermissionActivity.class), 2016);
    }

    @Override
    public void showProgress() {
        // The binding's unbind sets bountyProgress to null, so showProgress, hideProgress and
        // showError do nothing once the view is gone.
        if (bountyProgress != null) {
            bountyProgress.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (bountyProgress != null) {
            bountyProgress.hideProgress();
        }
    }

    @Override
    public void showError(ErrorModel errorModel) {
        if (bountyProgress != null) {
            bountyProgress.showError(getChildFragmentManager(), errorModel);
        }
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void showBlockedUserScreen() {
        startActivity(BlockedUserActivity.createIntent(getBaseActivity()));
        getBaseActivity().finish();
    }

    @Override
    public void openSignUpScreen() {
        // Carries the invite code under "invite.code" whenever onResult has stored one, including
        // a code reported as wrong.
        Intent intent = new Intent(navigator.activity, SignUpActivity.class);
        if (inviteCode != null) {
            intent.putExtra("invite.code", inviteCode);
        }
        navigator.activity.startActivity(intent);
    }

    @Override
    public void openLoginScreen() {
        navigator.showLogin();
    }

    @Override
    public void openDashboard() {
        startActivity(DashboardActivity.createIntent((Activity) getBaseActivity()));
        getBaseActivity().finish();
    }
}
