/*
 * Inflates the location page once. On each bind it sets the allow button from the adapter's
 * permission flag: when the permission is granted, the button shows the allowed text and is
 * disabled. Otherwise it stays enabled and asks the activity for permissions. Continue returns
 * control to the activity whether or not the permission was given.
 */
package com.fenmenex.bounty.ui.welcome.signup.widget;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.welcome.signup.StepAdapter;

/**
 * Location permission, only asked while it is not granted; it may be skipped.
 */
public class OptionalStepItem extends StepItem {

    public OptionalStepItem(RecyclerView parent) {
        super(inflate(parent, R.layout.sign_up_location_step));
    }

    public static OptionalStepItem create(RecyclerView parent) {
        return new OptionalStepItem(parent);
    }

    @Override
    public void bind(StepAdapter adapter) {
        Button allowButton = view.findViewById(R.id.btn_location_allow);
        // The flag is read only here, so the item must be rebound after the flag changes for the
        // button to reflect it.
        allowButton.setText(adapter.locationPermissionGranted ? R.string.sign_up_location_button_allowed : R.string.sign_up_location_button_not_allowed);
        allowButton.setEnabled(!adapter.locationPermissionGranted);
        allowButton.setOnClickListener(v -> adapter.activity.requestLocationPermissions());
        view.findViewById(R.id.btn_location_continue).setOnClickListener(v -> adapter.activity.showPreviousStep());
    }
}
