/*
 * Hosts a multi-step sign-up. A navigator swaps step fragments into a container, while a
 * horizontal list of step items and a row of indicators track the current position. Each step
 * reports back through a listener method, which stores the names, then the country code and phone,
 * and offers the location step only if permission was missing at start. The credential step then
 * calls the presenter's signUp with everything gathered. The presenter drives progress, errors,
 * permission requests, location fixes and the final move to phone verification or the dashboard
 * through the view methods.
 */
package com.fenmenex.bounty.ui.welcome.signup;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.LocationModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.DialogComponent;
import com.fenmenex.bounty.mvp.injection.component.SignUpComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SignUpModule;
import com.fenmenex.bounty.mvp.injection.module.SignUpNavigationModule;
import com.fenmenex.bounty.mvp.presenter.SignUpPresenter;
import com.fenmenex.bounty.mvp.view.SignUpView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.adapter.InputIndicatorAdapter;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.helper.IndicatorSynchronizer;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.welcome.signup.widget.FirstStepItem;
import com.fenmenex.bounty.ui.welcome.signup.widget.FragmentStepItem;
import com.fenmenex.bounty.ui.welcome.signup.widget.LastStepItem;
import com.fenmenex.bounty.ui.welcome.signup.widget.NotScrollableLayoutManager;
import com.fenmenex.bounty.ui.welcome.signup.widget.OptionalStepItem;
import com.fenmenex.bounty.ui.welcome.signup.widget.StepItem;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;


public class SignUpActivity extends BaseActivity implements SignUpView,
        InputIndicatorAdapter.OnIndicatorClickListener, SignUpListener, SignUpStep.SignUpStepListener,
        HasComponent {
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @Inject
    public SignUpPresenter presenter;

    /**
     * Index of the step shown in the list. It is -1 until showNextStep first runs, which moves it
     * to 0 without scrolling.
     */
    public int currentPosition = -1;
    public StepAdapter stepAdapter;
    public InputIndicatorAdapter indicatorAdapter;
    /**
     * Raised together with layoutManager.scrollEnabled before every programmatic scroll in this
     * class.
     */
    public boolean navigating;
    /**
     * Set in onCreate only when location permission is missing, which is also the only case in
     * which the optional step item is added.
     */
    private boolean hasOptionalStep;
    public RecyclerView recyclerView;
    public RecyclerView indicatorRecyclerView;
    public NotScrollableLayoutManager layoutManager;

    /**
     * Built in onCreate and returned by getComponent, so it is null before onCreate runs.
     */
    public DialogComponent injectionComponent;
    public SignUpNavigator navigator;

    public FusedLocationProviderClient locationClient;
    /**
     * Limits requestLocation to one retry after a null fix; nothing in this class resets it.
     */
    public boolean locationRetried;
    /**
     * These fields hold what the steps gather: names from the first step, country code and phone
     * from the second, email and password from the credential step. onSaveInstanceState stores
     * only the invite code, so these values live only in the fields.
     */
    public String email;
    public String firstName;
    public String lastName;
    public String password;
    public String inviteCode;
    public Toolbar toolbar2;
    public View questionLayout;
    public String countryCode;
    public String phoneNumber;

    @Override
    public int getLayoutResId() {
        return R.layout.sign_up_activity;
    }

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context with ViewPump so that its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {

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
    public void showError(ErrorModel errorModel) {
        bountyProgress.showError(getSupportFragmentManager(), errorModel);
    }

    @Override
    public void showEmailMissingError() {
        InformationDialogFragment.show(getSupportFragmentManager(), null,
                getString(R.string.error_signup_email_missing), true, "", null);
    }

    @Override
    public void showNextStep() {
        setBackNavigationVisible(true);
        // Only scroll if a step was already shown before advancing
        int previousPosition = currentPosition++;
        // The post-increment hands back the old value. From -1 the index becomes 0 with previous
        // -1, so nothing scrolls. From 1 it becomes 2 and the list scrolls to item 2.
        if (previousPosition >= 0) {
            setBackNavigationVisible(true);
            layoutManager.scrollEnabled = true;
            navigating = true;
            recyclerView.smoothScrollToPosition(currentPosition);
        }
    }

    @Override
    public void showPreviousStep() {
        setBackNavigationVisible(false);
        // Hides back navigation and goes to the last step fragment through the navigator, leaving
        // currentPosition unchanged.
        navigator.showLastStep();
    }

    @Override
    public void openPhoneVerification() {
        startActivity(
                PhoneVerificationActivity.createIntent(this, PhoneVerificationActivity.Source.SIGN_UP));
        // finish closes sign-up, so pressing back from verification does not return here.
        finish();
    }

    @Override
    public void openDashboard() {
        startActivity(DashboardActivity.createIntent((Activity) this));
        finish();
    }

    @Override
    public void requestLocationPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(permission.ACCESS_FINE_LOCATION);
        permissions.add(permission.ACCESS_COARSE_LOCATION);
        // Background location is added only on API level 29; every other level requests just fine
        // and coarse location.
        if (Build.VERSION.SDK_INT == 29) {
            permissions.add(permission.ACCESS_BACKGROUND_LOCATION);
        }
        // The result arrives in onRequestPermissionsResult, which checks only the first entry,
        // fine location, as long as the order of this list is kept.
        requestPermissions(permissions);
    }

    @Override
    public void onSecondStepCompleted(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        setBackNavigationVisible(false);
        // The optional step is offered only if onCreate found location permission missing;
        // otherwise the flow goes straight to the last step.
        if (hasOptionalStep) {
            navigator.showOptionalStep();
        } else {
            navigator.showLastStep();
        }
    }

    @Override
    public void onCredentialsEntered(String email, String password) {
        this.email = email;
        this.password = password;

        // The language is the default locale's code in upper case, for example en becomes EN.
        // Location is null here, while requestLocation sends the same fields with coordinates.
        presenter.signUp(firstName, lastName, email, password, countryCode, phoneNumber,
                Locale.getDefault().getLanguage().toUpperCase(), null);
    }

    @Override
    public void onFirstStepCompleted(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
        setBackNavigationVisible(false);
        navigator.showSecondStep();
    }

    public void setBackNavigationVisible(boolean visible) {
        // Shows or hides the question layout and the back icon together; the back handling in
        // onBackPressed does not depend on this.
        if (visible) {
            questionLayout.setVisibility(View.VISIBLE);
            toolbar2.setNavigationIcon(R.drawable.icn_back);
        } else {
            questionLayout.setVisibility(View.GONE);
            toolbar2.setNavigationIcon(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps the list back only when it is past the first item and no fragment transaction is
        // on the back stack. For example, position 2 with an empty stack scrolls to 1. Position 0,
        // or any stacked fragment, falls through to the default back handling.
        if (currentPosition > 0 && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            --currentPosition;
            setBackNavigationVisible(true);

            layoutManager.scrollEnabled = true;
            navigating = true;
            recyclerView.smoothScrollToPosition(currentPosition);
        } else {
            setBackNavigationVisible(true);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component needs the app component and three modules before build. Injection then
        // fills presenter, so attachView below must follow it.
        SignUpComponent.Builder builder = SignUpComponent.builder();
        builder.appComponent(getAppComponent());
        builder.activityModule = new ActivityModule(this);
        builder.signUpModule = new SignUpModule();
        builder.signUpNavigationModule = new SignUpNavigationModule();
        injectionComponent = builder.build();

        injectionComponent.inject(this);

        // The invite code is read from the launch intent first. A saved state, when present,
        // overrides it using the same key that onSaveInstanceState writes.
        if (getIntent() != null) {
            inviteCode = getIntent().getStringExtra("invite.code");
        }
        if (savedInstanceState != null) {
            inviteCode = savedInstanceState.getString("invite.code");
        }
        presenter.attachView(this);
        presenter.setInviteCode(inviteCode);

        questionLayout = findViewById(R.id.question_layout);

        toolbar2 = findViewById(R.id.action_bar_toolbar);

        toolbar2.setLogo(null);
        toolbar2.setTitle("");
        toolbar2.setBackgroundColor(Color.TRANSPARENT);

        // Recreated on every onCreate, because it is constructed from this activity.
        navigator = new SignUpNavigator(this, this);
        // The first step fragment is added only on a fresh start, since after recreation the
        // fragment manager restores the fragments it already had.
        if (savedInstanceState == null) {
            setBackNavigationVisible(false);
            // Show the first sign-up step
            SignUpNavigator signUpNavigator = navigator;
            SignUpStep firstStep = new FirstSignUpStep();
            firstStep.listener = signUpNavigator.listener;
            // commitAllowingStateLoss lets the transaction run even if state has already been
            // saved.
            signUpNavigator.fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right,
                            R.anim.exit_to_left)
                    .replace(signUpNavigator.containerId, firstStep).commitAllowingStateLoss();
        }

        setSupportActionBar(toolbar2);
        findViewById(R.id.toolbar_logo).setVisibility(View.GONE);

        recyclerView = findViewById(R.id.sign_up_recycler_view);
        // If the list already has a layout manager, its first fully visible position is read
        // before the manager is replaced, then restored with scrollToPosition. With no manager
        // set, the list starts at 0.
        int topPosition = 0;
        if (recyclerView.getLayoutManager() != null) {
            topPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        layoutManager = new NotScrollableLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerTouchBlocker(this));
        recyclerView.scrollToPosition(topPosition);

        indicatorRecyclerView = findViewById(R.id.recycler_view_indicator);
        // The indicator row falls back to the step list's position when it has no layout manager
        // yet.
        int indicatorTopPosition = topPosition;
        if (indicatorRecyclerView.getLayoutManager() != null) {
            indicatorTopPosition = ((LinearLayoutManager) indicatorRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        LinearLayoutManager indicatorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        indicatorRecyclerView.setLayoutManager(indicatorLayoutManager);
        indicatorRecyclerView.scrollToPosition(indicatorTopPosition);
        indicatorRecyclerView.addOnItemTouchListener(new IndicatorTouchBlocker(this));

        // Steps are first, fragment, optional (only without location permission) and last. The
        // list therefore has three or four items, and the indicator count matches it.
        ArrayList<StepItem> stepItems = new ArrayList<>();
        stepItems.add(FirstStepItem.create(recyclerView));
        stepItems.add(FragmentStepItem.create(getSupportFragmentManager(), recyclerView));
        if (!hasLocationPermissions()) {
            hasOptionalStep = true;
            stepItems.add(OptionalStepItem.create(recyclerView));
        }
        stepItems.add(LastStepItem.create(recyclerView));
        // An adapter that is already set is kept rather than rebuilt. Stable ids are turned on
        // before the adapter is attached to the list.
        if (stepAdapter == null) {
            stepAdapter = new StepAdapter(stepItems, this);
            stepAdapter.setHasStableIds(true);
        }
        recyclerView.setAdapter(stepAdapter);
        if (indicatorAdapter == null) {
            indicatorAdapter = new InputIndicatorAdapter(this, stepItems.size());
        }
        indicatorRecyclerView.setAdapter(indicatorAdapter);
        // Links the step list and the indicator row, sending page callbacks to an
        // IndicatorSyncListener built with this activity.
        IndicatorSynchronizer indicatorSynchronizer = new IndicatorSynchronizer(recyclerView, indicatorRecyclerView, 7, false);
        indicatorSynchronizer.pageListener = new IndicatorSyncListener(this);
        indicatorSynchronizer.synchronize();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button routes to onBackPressed, so it follows the same step-back
        // rules.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only grantResults[0] is checked, so granting fine location alone is enough. The step
        // adapter is then flagged and fully rebound, while the optional step item stays in the
        // list.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            StepAdapter stepAdapter = this.stepAdapter;
            stepAdapter.locationPermissionGranted = true;
            stepAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("invite.code", inviteCode);

        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestLocation() {
        // The fused location client is created lazily on the first request and reused afterwards.
        if (locationClient == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(this);
        }

        // Without permission, no location is requested, progress is hidden, and no signUp call
        // follows from here.
        if (hasLocationPermissions()) {
            // Because the listener is bound to this activity, the Tasks API removes it when the
            // activity stops.
            locationClient.getLastLocation().addOnSuccessListener(this, location -> {
                // getLastLocation can return null when no fix is cached. Progress is then hidden,
                // and one retry happens only if location is enabled.
                if (location == null) {
                    bountyProgress.hideProgress();

                    if (isLocationEnabled() && !locationRetried) {
                        locationRetried = true;
                        checkLocationSettings();
                        requestLocation();
                    }
                } else {
                    presenter.signUp(firstName, lastName, email, password, countryCode, phoneNumber,
                            Locale.getDefault().getLanguage().toUpperCase(), new LocationModel(
                                    location.getLatitude(), location.getLongitude(), false));
                }
            });
        } else {
            bountyProgress.hideProgress();
        }
    }

    @Override
    public Object getComponent() {
        return injectionComponent;
    }

    public static void applySelectedButtonStyle(@NonNull SignUpActivity activity, @NonNull FloatingActionButton button,
                                                float positionOffset) {
        // The scale shrinks as the offset grows: offset 0 gives 1.0, 0.5 gives 0.8 and 1 gives
        // 0.6. The tint call is given the selected color as both its start and end.
        float finalScale = (1.0F - positionOffset) * 0.4F + 0.6F;
        // Any exception while styling is ignored, which can leave the scale applied but the tint
        // unchanged.
        try {
            button.setScaleX(finalScale);
            button.setScaleY(finalScale);
            @ColorInt int tintColor = ContextCompat.getColor(activity, R.color.bg_taskform_input_answer_selected);
            button.setBackgroundTintList(ColorStateList.valueOf(
                    com.quavatix.usagemonitor.android.touchpoints.d.c(tintColor, tintColor, positionOffset)));
        } catch (Exception ignore) {

        }
    }

    public static void applyEmptyButtonStyle(@NonNull SignUpActivity activity, @NonNull FloatingActionButton button,
                                             float positionOffset) {
        // The scale grows the opposite way: offset 0 gives 0.6, 0.5 gives 0.8 and 1 gives 1.0. The
        // tint call gets the empty color as its start and the selected color as its end.
        float finalScale = 0.4F * positionOffset + 0.6F;
        try {
            button.setScaleX(finalScale);
            button.setScaleY(finalScale);
            @ColorInt int startTintColor = ContextCompat.getColor(activity, R.color.bg_taskform_input_answer_empty);
            @ColorInt int endTintColor = ContextCompat.getColor(activity, R.color.bg_taskform_input_answer_selected);
            button.setBackgroundTintList(ColorStateList.valueOf(
                    com.quavatix.usagemonitor.android.touchpoints.d.c(startTintColor, endTintColor, positionOffset)));
        } catch (Exception ignore) {

        }
    }

    public static void applyRightButtonStyle(@NonNull SignUpActivity activity, @NonNull FloatingActionButton button,
                                             float positionOffset) {
        // Uses the same scale curve as applyEmptyButtonStyle, with the right-answer color as the
        // start and the selected color as the end. Exceptions are swallowed here as well.
        float finalScale = 0.4F * positionOffset + 0.6F;
        try {
            button.setScaleX(finalScale);
            button.setScaleY(finalScale);
            @ColorInt int startTintColor = ContextCompat.getColor(activity, R.color.bg_taskform_input_answer_right);
            @ColorInt int endTintColor = ContextCompat.getColor(activity, R.color.bg_taskform_input_answer_selected);
            button.setBackgroundTintList(ColorStateList.valueOf(
                    com.quavatix.usagemonitor.android.touchpoints.d.c(startTintColor, endTintColor, positionOffset)));
        } catch (Exception ignore) {

        }
    }
}
