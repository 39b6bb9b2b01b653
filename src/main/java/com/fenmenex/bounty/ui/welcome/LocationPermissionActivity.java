/*
 * Sign-up screen that asks for location permission before the user can continue. onCreate builds
 * the sign-up injection component returned by getComponent, picks the description text by API
 * level, and wires two buttons. The location button requests permissions, and Next finishes with
 * result 1. It also pushes a SignUpFragment onto the back stack with this activity as its
 * listener. onResume and the permission callback both drive updateLocationState, which enables
 * Next only while permission is held. Back either pops that fragment and reveals the question
 * layout, or, with an empty stack, returns 1 or 0 to a calling activity.
 */
package com.fenmenex.bounty.ui.welcome;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerSignUpComponent;
import com.fenmenex.bounty.mvp.injection.component.SignUpComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SignUpModule;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.welcome.signup.SignUpFragment;
import com.fenmenex.bounty.ui.welcome.signup.SignUpStep;

import java.util.ArrayList;

public class LocationPermissionActivity extends BaseActivity implements SignUpStep.SignUpStepListener, HasComponent {

    public enum Source {
        FACEBOOK_SIGN_UP
    }

    public SignUpComponent component;
    public Button locationButton;
    public Button nextButton;

    @Override
    public int getLayoutResId() {
        return R.layout.location_permission_activity;
    }

    /**
     * Restores the same state that onBackPressed leaves after popping the fragment: question
     * layout visible and back icon shown.
     */
    @Override
    public void showQuestionLayout() {
        findViewById(R.id.question_layout).setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.icn_back);
    }

    /**
     * The navigation icon is removed here and again in onCreate, and it only comes back once the
     * question layout is shown.
     */
    @Override
    public void configureToolbar(Toolbar toolbar) {
        toolbar.setLogo(null);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setNavigationIcon(null);
    }

    @Override
    public void onBackPressed() {
        // With nothing to pop, super.onBackPressed is never called, so back does nothing unless a
        // caller is waiting for a result.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // When started for a result, report whether location permission is granted
            if (getCallingActivity() != null) {
                setResult(hasLocationPermissions() ? 1 : 0);
                finish();
            }
        } else {

            FragmentManager fragmentManager = getSupportFragmentManager();

            // The fragment is removed with an exit animation, and its back stack entry from
            // onCreate is then popped so the two stay in step.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right)
                    .remove(fragmentManager.getFragments().get(0)).commitAllowingStateLoss();
            fragmentManager.popBackStack();

            findViewById(R.id.question_layout).setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.drawable.icn_back);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init component
        DaggerSignUpComponent.Builder signUpComponentBuilder = DaggerSignUpComponent.builder();
        signUpComponentBuilder.appComponent(getAppComponent());
        signUpComponentBuilder.activityModule = new ActivityModule(this);
        signUpComponentBuilder.signUpModule = new SignUpModule();
        this.component = signUpComponentBuilder.build();

        TextView location_permission_description = findViewById(R.id.location_permission_description);
        // API levels up to Q use the original question text; newer levels use the alternate text
        // at 20sp.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            location_permission_description.setText(R.string.sign_up_location_question);
        } else {
            location_permission_description.setText(R.string.sign_up_location_question_new);
            location_permission_description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        locationButton = findViewById(R.id.location_button);
        locationButton.setOnClickListener(view -> {
            ArrayList<String> permissionList = new ArrayList<>();

            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);

            // Background location is requested only on exactly Q; other levels ask for fine and
            // coarse location only.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                permissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }

            // The outcome arrives in onRequestPermissionsResult, which acts only when the request
            // code equals REQUEST_PERMISSIONS.
            requestPermissions(permissionList);

        });

        nextButton = findViewById(R.id.next_button);
        nextButton.setText(R.string.sign_up_email_button);
        nextButton.setOnClickListener(view -> {
            // Result 1 is the same value onBackPressed returns when permission is held.
            setResult(1);
            finish();
        });


        toolbar.setNavigationIcon(null);


        FragmentManager fragmentManager = getSupportFragmentManager();
        SignUpStep locationPermissionSignUpFragment = new SignUpFragment();
        // The listener is set before the transaction so the fragment's callbacks reach this
        // activity.
        locationPermissionSignUpFragment.listener = this;
        // addToBackStack gives onBackPressed an entry to pop before it falls back to returning a
        // result.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right,
                        R.anim.enter_from_right, R.anim.exit_to_left)
                .addToBackStack(null).replace(R.id.container, locationPermissionSignUpFragment).commitAllowingStateLoss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSIONS) {
            // Only the first result is checked, and that is fine location since it is first in the
            // request list. A denial changes nothing here, and onResume rechecks later.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateLocationState(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecking on every resume picks up permissions granted or revoked outside this screen.
        updateLocationState(hasLocationPermissions());
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * When allowed, the location button turns filled blue with a white icon and is disabled, and
     * Next is enabled at full alpha. Otherwise the button is outlined and clickable, and Next is
     * disabled at 0.7 alpha.
     */
    public void updateLocationState(boolean allowed) {
        locationButton.setText(allowed ? R.string.sign_up_location_button_allowed : R.string.sign_up_location_button_not_allowed);
        locationButton.setBackgroundResource(allowed ? R.drawable.blue_button_background : R.drawable.blue_border_button_background);
        locationButton.setCompoundDrawablesWithIntrinsicBounds(allowed ? R.drawable.ic_location_button_white : R.drawable.ic_location_button_blue, 0, 0, 0);
        locationButton.setTextColor(locationButton.getResources().getColor(allowed ? R.color.background : R.color.sign_up_button_background));
        locationButton.setEnabled(!allowed);
        nextButton.setEnabled(allowed);
        nextButton.setAlpha(allowed ? 1.0f : 0.7f);
    }
}
